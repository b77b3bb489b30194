/*
 * Callback for the completion of the mobile ads SDK's initialization that ignores the reported
 * status entirely.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ExplainEventListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus event) {
    }
}
