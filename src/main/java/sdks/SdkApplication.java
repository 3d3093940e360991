/*
 * Stores the running Application instance in a static field as soon as onCreate runs.
 */
package sdks;

import android.app.Application;

public class SdkApplication extends Application {
    public static SdkApplication currentApplication;
    @Override
    public void onCreate() {
        super.onCreate();
        currentApplication = this;
    }
}
