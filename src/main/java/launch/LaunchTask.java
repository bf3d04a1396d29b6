/*
 * Polls splash.initialized every 50 ms, then posts one step to the UI thread that starts
 * MainActivity and finishes the splash.
 */
package launch;

import android.content.Intent;

import com.dorbero.ronaldostats.MainActivity;
import com.dorbero.ronaldostats.SplashScreen;

/**
 * Waits until the splash ad has answered (SplashScreen.initialized) or `seconds` have passed since
 * startTime, then opens MainActivity and closes the splash on the main thread.
 */
public final class LaunchTask implements Runnable {
    public final SplashScreen splash;
    public final int seconds;
    public final Long startTime;

    public LaunchTask(SplashScreen splash, int seconds, Long startTime) {
        this.splash = splash;
        this.seconds = seconds;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        // Example: seconds 5 allows up to 5000 ms after startTime. startTime is a boxed Long that
        // is unboxed here, so it must not be null.
        while (!splash.initialized && System.currentTimeMillis() - startTime < seconds * 1000L) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the task without opening MainActivity or closing the splash.
                return;
            }
        }
        // Starting the activity and finishing the splash are posted to the UI thread because this
        // loop runs off it.
        splash.runOnUiThread(() -> {
            splash.startActivity(new Intent(splash, MainActivity.class));
            splash.finish();
        });
    }
}
