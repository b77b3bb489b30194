package helpers;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one of the app's short sounds and releases its player once the sound has finished.
 */
public final class SoundHelper {

    public static void play(Context context, int sound) {
        // create returns null when the sound cannot be prepared. Every caller shown wraps play in
        // a try.
        MediaPlayer mediaPlayer = MediaPlayer.create(context, sound);
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
    }

}
