/*
 * Lays a splash view over the Unity player and keeps it until two things have happened: a
 * ten-second timer has fired and the game has reported that it started. show adds the view, starts
 * its two animations and then arms the timer. The timer hops to the UI thread before it sets its
 * flag. SdkActivity.getVersionInfo sets unityStarted and also calls hideSplashIfReady, so
 * whichever event comes second hides the view.
 */
package rennera.sloperun.ballfalling.gp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreen {

    private static View splashView;

    private static boolean splashTimeUp = false;
    public static boolean unityStarted = false;

    public static void show() {
        addSplashView();
        startSplashAnimations();
        scheduleSplashTimeout();
    }

    static void addSplashView() {
        LayoutInflater layoutInflater = UnityPlayerActivity.currentActivity.getLayoutInflater();
        splashView = layoutInflater.inflate(R.layout.splash_layout, null);
        View decorView = UnityPlayerActivity.currentActivity.getWindow().getDecorView();
        FrameLayout contentGroup = (FrameLayout)decorView.findViewById(android.R.id.content);
        ViewGroup unityGroup = (ViewGroup)contentGroup.getChildAt(0);
        // The view goes into child 0 of the content frame, which is the Unity player.
        // setContentView must therefore have run first, and UnityPlayerActivity.onCreate calls
        // show after it.
        unityGroup.addView(splashView);
    }

    static void startSplashAnimations() {
        // These lookups find the views only because addSplashView has already attached the
        // inflated layout, so the call order in show matters.
        LottieAnimationView animView = (LottieAnimationView) UnityPlayerActivity.currentActivity.findViewById(R.id.splash_view);
        animView.playAnimation();
        animView.setSpeed(0.1F);
        LottieAnimationView bottomAnimView = (LottieAnimationView) UnityPlayerActivity.currentActivity.findViewById(R.id.splash_bg_view);
        bottomAnimView.playAnimation();
    }

    static void scheduleSplashTimeout() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                // Timer callbacks run on a background thread, and view visibility must be changed
                // on the UI thread.
                UnityPlayerActivity.currentActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        splashTimeUp = true;
                        hideSplashIfReady();
                        // The task runs only once, so cancelling here ends the timer's thread
                        // after its single firing.
                        timer.cancel();
                    }
                });
            }
        }, 10 * 1000);
    }

    private static void hideSplashView() {
        splashView.setVisibility(View.GONE);
    }

    public static void hideSplashIfReady() {
        // Suppose the game starts at 4 s: nothing happens then, and the timer hides the view at 10
        // s. If the game starts at 12 s instead, the 10 s call does nothing and the 12 s call
        // hides the view.
        if (splashTimeUp && unityStarted) {
            hideSplashView();
        }
    }
}
