/*
 * Checks the screen shown for a locked premium category. It shows the category title and the coin
 * balance, and its unlock dialog either spends 200 coins, stores false under the item's key and
 * starts ExplainActivity, or changes nothing. Coins are added through PointsHelper before the
 * screen opens, because the balance is asserted right after setup.
 */
package com.belnoza.guesswhat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import helpers.PointsHelper;
import models.CategoryItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BlockedActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private BlockedActivity open() {
        // The last argument, "crypto", is the key the tests read back from the main preferences
        // file.
        CategoryItem crypto = new CategoryItem(R.drawable.crypto, "Crypto", 0xFFCFD8DC, 0xFF455A64, null, 35, true, "crypto");
        Intent intent = new Intent(context, BlockedActivity.class).putExtra("categoryItem", crypto);
        return Robolectric.buildActivity(BlockedActivity.class, intent).setup().get();
    }

    /**
     * Clicks unlock and returns the confirmation dialog that the click opens.
     */
    private Dialog askToUnlock(BlockedActivity activity) {
        activity.findViewById(R.id.unlock).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void unlockingSpendsTwoHundredCoinsAndOpensTheCategory() {
        // 250 minus the 200-coin price leaves the 50 asserted below.
        PointsHelper.addPoints(context, 250);
        BlockedActivity activity = open();
        assertEquals("Crypto", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("250", ((TextView) activity.findViewById(R.id.numCoins)).getText().toString());

        askToUnlock(activity).findViewById(R.id.confirm).performClick();
        assertEquals(50, PointsHelper.getPoints(context));
        // The default of true makes this pass only if false was actually written.
        assertFalse(context.getSharedPreferences("com.belnoza.guesswhat", 0).getBoolean("crypto", true));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExplainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tooFewCoinsOnlyCloseTheDialogAndCancelOrBackChangeNothing() {
        // 199 is one coin below the price.
        PointsHelper.addPoints(context, 199);
        BlockedActivity activity = open();
        Dialog dialog = askToUnlock(activity);
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(199, PointsHelper.getPoints(context));
        // No screen was started, so confirming without enough coins just closes the dialog.
        assertNull(shadowOf(activity).getNextStartedActivity());

        dialog = askToUnlock(activity);
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
        // The key is still absent or true, so the category stays locked.
        assertTrue(context.getSharedPreferences("com.belnoza.guesswhat", 0).getBoolean("crypto", true));
    }
}
