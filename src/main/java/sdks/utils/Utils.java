/*
 * Static helpers that report device and app facts, such as screen size, API level, time in
 * seconds, version, debug flag and whether a Facebook app is installed. The version and debug
 * checks read SdkActivity.currentActivity, and the Facebook check reads
 * SdkApplication.currentApplication, so those statics must be set before these are called.
 */
package sdks.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import sdks.SdkActivity;
import sdks.SdkApplication;

public class Utils {

    /**
     * isFacebookExist checks the full app first and falls back to the lite app only when it is
     * missing.
     */
    public static final String PACKAGE_NAME_FACEBOOK = "com.facebook.katana"; // facebook包名
    public static final String PACKAGE_NAME_FACEBOOK_LITE = "com.facebook.lite"; // facebook包名

    public Utils() {
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context ctx) {
        return Settings.System.getString(ctx.getContentResolver(), Settings.System.ANDROID_ID);
    }

    /**
     * Returns pixel size from the default display's metrics, with width at index 0 and height at
     * index 1.
     */
    public static int[] getWindow(Context activity){
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        return new int[]{width,height};
    }

    public static String getModel(){
        Log.e("tag",Build.MODEL);
        return Build.MODEL;
    }

    /**
     * The API level as a decimal string, so level 30 becomes "30".
     */
    public static String getVersion(){
        int v = Build.VERSION.SDK_INT;
        return v+"";
    }

    /**
     * Integer division truncates, so 1700000123999 ms becomes 1700000123 seconds.
     */
    public static long getCurrentTimes() {

        // 得到毫秒 除以1000 得到秒
        long times = System.currentTimeMillis() / 1000;

        return times;
    }

    /**
     * Builds "versionName_versionCode"; if the lookup throws, both parts stay empty and the result
     * is "_", while a null versionName appears as "null".
     */
    public static String getVersionInfo() {
        PackageManager manager = SdkActivity.currentActivity.getPackageManager();
        String name = "";
        String code = "";

        try {
            PackageInfo info = manager.getPackageInfo(SdkActivity.currentActivity.getPackageName(), 0);
            name = info.versionName + "";
            code = info.versionCode + "";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return name + "_" + code;
    }

    /**
     * Any exception, including a null currentActivity, makes this return false.
     */
    public static boolean isApkInDebug() {
        try {
            ApplicationInfo info = SdkActivity.currentActivity.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isFacebookExist() {
        boolean isFacebookExist = Utils.isAppExist(SdkApplication.currentApplication, PACKAGE_NAME_FACEBOOK);
        if (!isFacebookExist) {
            isFacebookExist = Utils.isAppExist(SdkApplication.currentApplication, PACKAGE_NAME_FACEBOOK_LITE);
        }
        return isFacebookExist;
    }

    /**
     * getPackageInfo throws when the package is absent, so any exception means not installed.
     */
    public static boolean isAppExist(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        boolean isAppExist = false;
        LogUtils.i( "isAppExist", "begin");
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SHARED_LIBRARY_FILES);
            isAppExist = true;
        } catch (Exception e) {
            // do nothing
        }
        LogUtils.i("isAppExist", "ended");
        return isAppExist;
    }
}
