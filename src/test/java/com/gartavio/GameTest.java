package com.gartavio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.gartavio.basepack.BaseScene;
import com.gartavio.basepack.GameActivity;
import com.gartavio.managers.SceneManager;
import com.gartavio.scenes.GameScene;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Launches GameActivity as Android would, on a 1280x800 landscape screen, so touches on its view
 * land on the same camera coordinates. SceneManager keeps the first engine for the JVM's life,
 * so each test class launches the game once and holds one test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public abstract class GameTest
{
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	@Before
	public void launch()
	{
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	protected void play(double seconds)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected View view()
	{
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	protected void touch(int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		view().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		play(0.05);
	}

	protected void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected BaseScene scene()
	{
		return SceneManager.getInstance().getCurrentScene();
	}

	/** Past the splash, closing the promo of the first open: the menu takes touches. */
	protected void toMenu()
	{
		play(2.1);
		tap(760, 570);
	}

	/** From the menu: PLAY, level 1, then the tap that starts the run. */
	protected GameScene startRun()
	{
		tap(640, 400);
		tap(365, 400);
		GameScene run = (GameScene) scene();
		tap(640, 400);
		return run;
	}

	/** Runs without jumping until an obstacle hits, then lets the save-me dialog slide in. */
	protected void crash(GameScene run)
	{
		for (int i = 0; i < 300 && !run.objMan.isGameOver; i++)
			play(0.1);
		assertTrue(run.objMan.isGameOver);
		play(0.6);
	}

	protected void networkDown()
	{
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
	}
}
