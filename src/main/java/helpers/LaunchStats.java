package helpers;

/**
 * In-process counters for the rate prompt; they start again with each process.
 */
public final class LaunchStats {

    // Screen starts in this process; 0 only before the first screen has started.
    public static int launches;
    /**
     * Being static, it starts false in each new process.
     */
    public static boolean rateDialogShown;

}
