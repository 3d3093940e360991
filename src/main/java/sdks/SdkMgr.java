package sdks;

import android.content.Context;

import sdks.ad.AdMgr;
import sdks.analysis.AnalyzeMgr;

/**
 * Fans activity lifecycle events out to ads first, then analytics.
 */
public class SdkMgr {

	public static void onResume(Context context) {
		AdMgr.onResume(context);
		AnalyzeMgr.onResume();
	}

	public static void onPause(Context context) {
		AdMgr.onPause(context);
		AnalyzeMgr.onPause();
	}

	public static void onDestroy(Context context) {
		AdMgr.onDestroy(context);
		AnalyzeMgr.onDestroy();
	}
}
