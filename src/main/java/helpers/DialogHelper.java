package helpers;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Makes every dialog the app opens: a plain Dialog showing the given layout.
 */
public final class DialogHelper {

    public static Dialog create(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        // This must come before setContentView, because requesting a window feature after content
        // is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        return dialog;
    }

}
