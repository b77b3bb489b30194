/*
 * Binds a number picker and a switch to preferences. Each control starts from the stored value or
 * its default and writes every change back at once, so StartCountdownTimer uses the new round
 * length the next time it finishes.
 */
package categories;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import com.belnoza.guesswhat.R;

/**
 * The menu's settings tab: the round length in seconds ("game_time", default 90) and vibration
 * ("is_vibrate", default on), each stored in its own preferences file.
 */
public final class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_fragment, container, false);
        SharedPreferences gameTime = inflater.getContext().getSharedPreferences("com.belnoza.guesswhat.game_time", 0);
        NumberPicker picker = view.findViewById(R.id.gameTime);
        // The range is set before the value, since NumberPicker keeps its value within the current
        // minimum and maximum.
        picker.setMinValue(30);
        picker.setMaxValue(180);
        picker.setValue(gameTime.getInt("game_time", 90));
        picker.setOnValueChangedListener((numberPicker, oldValue, value) -> gameTime.edit().putInt("game_time", value).apply());

        SharedPreferences vibrate = inflater.getContext().getSharedPreferences("com.belnoza.guesswhat.is_vibrate", 0);
        CompoundButton vibrateSwitch = view.findViewById(R.id.vibrate);
        vibrateSwitch.setChecked(vibrate.getBoolean("is_vibrate", true));
        // Each toggle is written at once; apply saves in the background without blocking the UI.
        vibrateSwitch.setOnCheckedChangeListener((button, checked) -> vibrate.edit().putBoolean("is_vibrate", checked).apply());
        return view;
    }
}
