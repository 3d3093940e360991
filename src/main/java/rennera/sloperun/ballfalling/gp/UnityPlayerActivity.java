/*
 * Hosts the Unity player as the whole content view and passes lifecycle, input and SDK events into
 * it. onCreate builds the player, lays the splash over it and then starts the ad layer. Each
 * lifecycle override calls super, which runs SdkMgr, and then the matching player method. Ad and
 * attribution results reach the game as UnitySendMessage calls to the object named by
 * unityObjectName. The argument is either empty or the value as a string.
 */
package rennera.sloperun.ballfalling.gp;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.unity3d.player.UnityPlayer;

import sdks.SdkActivity;
import sdks.ad.AdMgr;

public class UnityPlayerActivity extends SdkActivity {

	protected UnityPlayer unityPlayer;

	//说明正在loading加载窗口展示
	private boolean loadingRewardVideoShowing = false;
	/**
	 * Every UnitySendMessage in this class targets the game object with this name.
	 */
	public static String unityObjectName = "GameMaster(Clone)";

	// Setup activity layout
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		// The window feature is requested before super.onCreate and before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// super.onCreate has already stored this activity in currentActivity, which SplashScreen
		// and AdMgr read.
		unityPlayer = new UnityPlayer(this);
		setContentView(unityPlayer);
		unityPlayer.requestFocus();

		// AdMgr.init comes after show, and both read resources and views through currentActivity.
		SplashScreen.show();
		AdMgr.init(this);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		// Keep the latest intent available through getIntent().
		setIntent(intent);
	}

	// Quit Unity
	@Override protected void onDestroy ()
	{
		// The player is destroyed before super.onDestroy, so SdkMgr.onDestroy runs after Unity has
		// shut down.
		unityPlayer.destroy();
		super.onDestroy();
	}

	// Pause Unity
	@Override protected void onPause()
	{
		super.onPause();
		unityPlayer.pause();
	}

	// Resume Unity
	@Override protected void onResume()
	{
		super.onResume();
		unityPlayer.resume();
	}

	@Override protected void onStart()
	{
		super.onStart();
		unityPlayer.start();
	}

	@Override protected void onStop()
	{
		super.onStop();
		unityPlayer.stop();
	}

	// Low Memory Unity
	@Override public void onLowMemory()
	{
		super.onLowMemory();
		unityPlayer.lowMemory();
	}

	// Trim Memory Unity
	@Override public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Only the critical level reaches Unity; milder trim levels are passed to super alone.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL)
		{
			unityPlayer.lowMemory();
		}
	}

	// Notify Unity of the configuration change.
	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		unityPlayer.configurationChanged(newConfig);
	}

	// Notify Unity of the focus change.
	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		unityPlayer.windowFocusChanged(hasFocus);
	}

	// Inject multiple-key events directly into Unity.
	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Multiple-key events go straight to Unity. All other key events take the normal dispatch
		// path and reach onKeyUp or onKeyDown below.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return unityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	// Pass any events not handled by (unfocused) views straight to UnityPlayer
	@Override public boolean onKeyUp(int keyCode, KeyEvent event)     { return unityPlayer.injectEvent(event); }
	@Override public boolean onKeyDown(int keyCode, KeyEvent event)   { return unityPlayer.injectEvent(event); }
	@Override public boolean onTouchEvent(MotionEvent event)          { return unityPlayer.injectEvent(event); }
	/*API12*/ public boolean onGenericMotionEvent(MotionEvent event)  { return unityPlayer.injectEvent(event); }

	@Override
	public void showLoadingRewardVideoWindow() {
		// The flag is set before the game is told, so a judgeLoadToShow call that follows sees the
		// window as showing.
		loadingRewardVideoShowing = true;
		UnityPlayer.UnitySendMessage(unityObjectName, "ShowLoadingRewardVideoWindow", "");
	}

	@Override
	public void hideLoadingRewardVideoWindow() {
		loadingRewardVideoShowing = false;
		UnityPlayer.UnitySendMessage(unityObjectName, "HideLoadingRewardVideoWindow", "");
	}

	@Override
	public boolean isRewardVideoWindowShowing(){
		return loadingRewardVideoShowing;
	}

	@Override
	public void rewardVideoReward() {
		UnityPlayer.UnitySendMessage(unityObjectName, "WatchRewardVideoComplete", "");
	}

	@Override
	public void onAppsFlyerReturnStatus(int status) {
		// The int is sent as a decimal string, for example 2 becomes "2".
		UnityPlayer.UnitySendMessage(unityObjectName, "OnAppsFlyerReturnStatus", "" + status);
	}

	@Override
	public void onAppsFlyerReturnAdSet(String campaign) {
		UnityPlayer.UnitySendMessage(unityObjectName, "OnAppsFlyerReturnAdSet", campaign);
	}
}
