package com.gartavio.basepack;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import com.gartavio.managers.ResourceManager;
import com.gartavio.managers.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.andengine.entity.scene.Scene;

public class GameActivity extends GBaseGameActivity
{
	public static int level_No;

	public static boolean isGameLoaded = false;

	public static boolean isFirstGameOpen;

	public static final int CAMERA_WIDTH = 1280;
	public static final int CAMERA_HEIGHT = 800;

	public static int Ad_count = 0;

	private Camera camera;

	/**
	 * These are the variables related to save High_score. Here Storage system is
	 * used to save High_score for its easy to implement.
	 */
	private static final String HIGHSCORE_DB_NAME = "HighScores";
	private static final String HIGHSCORE_LABEL = "Score";
	private static final String COINS_LABEL = "coins";
	private static final String LEVEL2 = "level2Act";
	private static final String LEVEL3 = "level3Act";

    public static final String LB_ID="YOUR_LEADERBOARD_ID";

	private SharedPreferences scoreDB;
	private SharedPreferences.Editor scoreDbEditor;

	// The method onCreateEngineOptions() is called when BaseGameActivity is
	// created,which need to be overridden.
	@Override
	public EngineOptions onCreateEngineOptions()
	{

		isFirstGameOpen = true;
		/* first create a camera */
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		/* Set the resolution policy to Cropped. */
		IResolutionPolicy resolutionPolicy = new CroppedResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT);

		/* Set Save Scores from here */
		scoreDB = getSharedPreferences(HIGHSCORE_DB_NAME, MODE_PRIVATE);
		scoreDbEditor = scoreDB.edit();

		EngineOptions engineOptions=new EngineOptions(true,ScreenOrientation.LANDSCAPE_FIXED ,resolutionPolicy,camera);

		// Set below line for the game must always be on. Otherwise it will go
		// to standby mode.
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

		engineOptions.getAudioOptions().setNeedsMusic(true)
				.setNeedsSound(true);

        return engineOptions;
	}

	/**
	 * The onCreateResources() prepares the ResourceManager with the engine,
	 * activity, camera and vbom.
	 */
	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception
	{
		// Here we prepare the resourceManager by passing instances of engine,
		// activity, vbom and so on from baseGameActivity.
		ResourceManager.getInstance();
		ResourceManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());

		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	/**
	 * We create the scene depending on the method used in SceneManager.
	 * 
	 * In onCreateScene the splash scene is created by the
	 * createSplashScene() method of SceneManager.
	 */
	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception
	{
		Scene scene = SceneManager.getInstance().createSplashScene();
		pOnCreateSceneCallback.onCreateSceneFinished(scene);
	}

	/**
	 * The onPopulateScene to load the scene and we change the scene using a
	 * delay.
	 */
	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception
	{

		this.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				dimSoftwareIfPossible();
			}
		});
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
				ResourceManager.getInstance().unloadSplashScene();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	// ***************************************************************
	/**
	 * These methods are used to save and load the highest score
	 */

	public boolean saveHighScore(int score_value)
	{
		scoreDbEditor.putInt(HIGHSCORE_LABEL, score_value);
		return scoreDbEditor.commit();
	}

	public int loadHighScore()
	{
		return scoreDB.getInt(HIGHSCORE_LABEL, 0);
	}

	// ***************************************************************

	/**
	 * These methods are used to save and load the Coins (Money)
	 */

	public boolean saveCoins(int coins_value)
	{
		scoreDbEditor.putInt(COINS_LABEL, coins_value);
		return scoreDbEditor.commit();
	}

	public int loadCoins()
	{
		return scoreDB.getInt(COINS_LABEL, 0);
	}
	// ***************************************************************

	/**
	 * These methods are used to save and load the Level2 status
	 */

	public boolean save_lvl2_status(boolean status)
	{
		scoreDbEditor.putBoolean(LEVEL2, status);
		return scoreDbEditor.commit();
	}

	public boolean load_Lvl2_status()
	{
		return scoreDB.getBoolean(LEVEL2, false);
	}
	// ***************************************************************

	/**
	 * These methods are used to save and load the Level3 status
	 */

	public boolean save_lvl3_status(boolean status)
	{
		scoreDbEditor.putBoolean(LEVEL3, status);
		return scoreDbEditor.commit();
	}

	public boolean load_Lvl3_status()
	{
		return scoreDB.getBoolean(LEVEL3, false);
	}

	// ***************************************************************

	@SuppressLint("NewApi")
	private void dimSoftwareIfPossible()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}
	}

	@Override
	public void onSignInFailed()
	{
	}

	@Override
	public void onSignInSucceeded()
	{
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
		{
			dimSoftwareIfPossible();

			
			exitGame();
			
			return true;
		
		}
		else
		{
			return false;
		}
	}

	public void onPause()
	{
		super.onPause();

		if (!BaseScene.isMusicOff && isGameLoaded)
			ResourceManager.getInstance().bgMusic.pause();
		mEngine.stop();

	}

	public void onResume()
	{
		super.onResume();
		dimSoftwareIfPossible();
		
		if (!BaseScene.isMusicOff && isGameLoaded)
			ResourceManager.getInstance().bgMusic.resume();
		 mEngine.start();

	}
	
	public void onResumeGame()
	{
		super.onResumeGame();
		dimSoftwareIfPossible();
		
		if (!BaseScene.isMusicOff && isGameLoaded)
			ResourceManager.getInstance().bgMusic.resume();
		 mEngine.start();

	}
	

	public void onDestroy()
	{
		super.onDestroy();
		System.exit(0);
	}

	/******************************************************************************/

	public void exitGame()
	{

		this.runOnUiThread(new Runnable()
		{
			public void run()
			{
				
				mEngine.stop();

				if (!BaseScene.isMusicOff && isGameLoaded)
					ResourceManager.getInstance().bgMusic.pause();

				new AlertDialog.Builder(GameActivity.this)
						.setTitle("Exit Game")
						.setMessage("Are You Sure to Exit Game")
						.setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener()
						{

							public void onClick(DialogInterface dialog,	int which)
							{
								finish();

								// To make sure the game exit completely.
								System.exit(0);
								android.os.Process.killProcess(android.os.Process.myPid());
								
							}
						})
						.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog,int which)
									{

										mEngine.start();
										if (!BaseScene.isMusicOff&& isGameLoaded)
											ResourceManager.getInstance().bgMusic.resume();
									}

								}).setIcon(android.R.drawable.ic_dialog_alert).show();

				

			}

		
		});

	}

}
