/*
 * Two click actions, chosen by an integer code. Code 0 appends the word typed on the add-category
 * screen to its word list and shows it as a view. Any other code highlights the info entry of the
 * menu's navigation and swaps an InfoFragment into the fragment container. The activity is kept as
 * the common base type and cast per branch, so it must be the class that its code expects; sound
 * playback errors are swallowed in both branches.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belnoza.guesswhat.AddCategoryActivity;
import com.belnoza.guesswhat.BelnozaActivity;
import com.belnoza.guesswhat.MenuActivity;
import com.belnoza.guesswhat.R;

import categories.InfoFragment;
import helpers.SoundHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Only 0 is special; every other value, negatives included, takes the default menu branch.
     */
    public final int type;
    public final BelnozaActivity activity;
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                MenuActivity menuActivity = (MenuActivity) this.activity;
                // Throws at once if no activity was supplied.
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                try {
                    SoundHelper.play(menuActivity, R.raw.click);
                } catch (Exception unused) {}

                // Runs before the info entry is tinted, so the reset cannot override the new
                // highlight.
                menuActivity.resetNavColors();
                ImageView imageView = menuActivity.infoIcon;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoIcon");
                    throw null;
                }
                menuActivity.tintIcon(imageView, R.color.navIconSelected);

                TextView textView = menuActivity.infoText;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("infoText");
                    throw null;
                }
                textView.setTextColor(menuActivity.getColor(R.color.navIconSelected));
                
                FragmentManager manager = menuActivity.getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
    
                // A new InfoFragment replaces the container's contents on every click, with no
                // back-stack entry.
                transaction.replace(R.id.fragment, new InfoFragment());
                transaction.commit();
                return;
            }
            case 0: {
                AddCategoryActivity addCategoryActivity = (AddCategoryActivity) this.activity;
                Intrinsics.checkNotNullParameter(addCategoryActivity, "this$0");
                try {
                    SoundHelper.play(addCategoryActivity, R.raw.click);
                } catch (Exception unused) {}
                AppCompatEditText wordInput = addCategoryActivity.wordInput;
                if (wordInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wordInput");
                    throw null;
                }
                // Empty input is ignored silently. Text made only of spaces is accepted, and a
                // word already in the list is added again.
                if (!Intrinsics.areEqual(String.valueOf(wordInput.getText()), "")) {
                    List<String> list = addCategoryActivity.words;
                    if (list == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("arrayWords");
                        throw null;
                    }
                    AppCompatEditText wordInput2 = addCategoryActivity.wordInput;
                    if (wordInput2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wordInput");
                        throw null;
                    }
                    // The word goes into the list first and then into a view, so the list and the
                    // on-screen views keep the same order; this list is what the add-category save
                    // reads.
                    list.add(String.valueOf(wordInput2.getText()));
                    
                    AppCompatEditText wordInput3 = addCategoryActivity.wordInput;
                    if (wordInput3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wordInput");
                        throw null;
                    }
                    addCategoryActivity.addWordView(String.valueOf(wordInput3.getText()));
                    
                    TextView textView2 = addCategoryActivity.wordInput;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wordInput");
                        throw null;
                    }
                    // The field is cleared only after both reads of its text; clearing it earlier
                    // would add an empty word view.
                    textView2.setText("");
                    // Set only after a word has really been added; clicks with empty input leave
                    // the flag unchanged.
                    addCategoryActivity.hasInput = true;
                    return;
                }
                return;
            }
        }
    }

    /**
     * The argument order is activity then type, unlike ActionClickListener, whose constructor
     * takes type then target.
     */
    public ActivityClickListener(BelnozaActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

}
