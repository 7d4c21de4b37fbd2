package com.beldaro.alc.app;

import android.app.Activity;
import android.app.Dialog;

/**
 * Base of the app's screens. It counts the started screens across activities, so it knows when
 * the app has gone to the background and when it comes back. Each time the first screen of the
 * app starts, the registered listener is told, with comingFromBg true on a return from the
 * background. Once the app is marked not accessible, every screen closes as it starts. The
 * app's common dialogs (AppDialogId, e.g. loading 10) can be shown from any screen.
 */
public class AppSessionActivity extends Activity {

    public interface IAppSessionStartedListener {
        void onSessionStarted(AppSessionActivity acty, Boolean comingFromBg);
    }

    private static IAppSessionStartedListener appSessionStartedListener;

    private static boolean appAccessible = true;

    /**
     * Screens of this class started and not yet stopped. Moving between them never drops it to 0,
     * because the next screen starts before the previous one stops; it does drop to 0 while only
     * other activities (another app, or a plain Activity of this one) are in front.
     */
    private static int startedActys = 0;

    private static boolean inBg = false;

    /**
     * The Application registers the listener once, at its start.
     */
    public static void setAppSessionStartedListener(IAppSessionStartedListener listener) {
        appSessionStartedListener = listener;
    }

    public static void setAppAccessible(boolean accessible) {
        appAccessible = accessible;
    }

    @Override
    protected void onStart() {
        super.onStart();
        startedActys++;

        if (!appAccessible) {
            finish();
        } else if (startedActys == 1) {
            boolean comingFromBg = inBg;
            inBg = false;
            if (appSessionStartedListener != null) {
                appSessionStartedListener.onSessionStarted(this, comingFromBg);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        startedActys--;

        // A screen rebuilt for a configuration change (e.g. rotation) is not a trip to the
        // background.
        if (startedActys == 0 && !isChangingConfigurations()) {
            inBg = true;
        }
    }

    /**
     * Builds the common dialogs of AppDialogUtil; any other id gives null, so a subclass handles
     * its own ids.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        return AppDialogUtil.createDialog(id, this);
    }

}
