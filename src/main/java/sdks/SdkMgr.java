package sdks;

import android.content.Context;

import sdks.ad.AdMgr;
import sdks.analysis.AnalyzeMgr;

/**
 * Fans activity lifecycle events out to ads first, then analytics. On resume analytics goes first:
 * it has to see whether an ad caused the return before AdMgr clears that flag.
 */
public class SdkMgr {

	public static void onResume(Context context) {
		AnalyzeMgr.onResume();
		AdMgr.onResume(context);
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
