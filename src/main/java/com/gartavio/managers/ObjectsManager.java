/*
 * Spawns and drives the scrolling objects on the game scene. Repeating timers add obstacles, coins
 * and power-ups to the shared objects vector, and a per-frame handler moves each object and checks
 * it against the player. isSaveMode pauses every callback without unregistering it. isObjgen links
 * the obstacle timer to the coin timer, so one coin is skipped right after an obstacle. Pickups
 * such as MagnetPower reach in through the public flags and unRegHandler.
 */
package com.gartavio.managers;

import com.gartavio.basepack.GameActivity;
import com.gartavio.objects.GoldCoin;
import com.gartavio.objects.Knife;
import com.gartavio.objects.Obstacles;
import com.gartavio.objects.Spike;
import com.gartavio.objects.Weapon;
import com.gartavio.objects.Wood;
import com.gartavio.scenes.GameScene;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ObjectsManager {
	public Vector<Object> objects;
	/**
	 * The obstacle timer sets isObjgen and the coin timer clears it; the magnet pickup writes
	 * isMagnetActive.
	 */
	public boolean isObjgen,isSaveMode,isWindPowerCollide,isMagnetActive,isRebirth;
	private IUpdateHandler updateHandler;
	private TimerHandler timerHandler,coinTimerHandler;
	/**
	 * Index of the next pooled coin to place; it wraps from 14 back to 0.
	 */
	private int coinIndex = 0;
	private float yPos;
	private int objectTypes;
	private GameScene gameScene;
	private VertexBufferObjectManager vbom;
	private ArrayList<GoldCoin> coinsArray;
	private TimerHandler powerHandler;
	public boolean isGameOver;

	public ObjectsManager(GameScene _gameScene, VertexBufferObjectManager _vbom) {

		gameScene = _gameScene;
		vbom = _vbom;
		initCoins();

		yPos = getRandomYpos();
		objectTypes = 8;
		objects = new Vector<Object>();
		initTimer(2.5f);
		updateHandler();
		coinsGen();
		powerGen();
	}

	/**
	 * The coins are built once, hidden and stopped, and coinsGen reuses them instead of creating
	 * new ones.
	 */
	private void initCoins() {
		coinsArray = new ArrayList<GoldCoin>();

		for (int j = 0; j <= 15; j++) {

			GoldCoin gCoin = new GoldCoin(gameScene,
					ResourceManager.getInstance().coin_region, vbom);
			gCoin.setSpeed(0);
			gCoin.setVisible(false);
			gCoin.setActive(false);
			coinsArray.add(gCoin);
		}
	}

	/**
	 * A second call swaps in a timer with the new period and raises objectTypes, for example from
	 * 8 to 9. A draw of 9 matches no case, so that tick spawns nothing.
	 */
	public void initTimer(float pSec) {

		if (timerHandler != null) {
			gameScene.unregisterUpdateHandler(timerHandler);
			timerHandler = null;
			objectTypes++;
		}

		gameScene.registerUpdateHandler(timerHandler = new TimerHandler(pSec,
				true, new ITimerCallback() {

					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {

						if (!isSaveMode) {
							isObjgen = true;
							generateObjects();
							// Coins after an obstacle use a random lane minus 50, so 350 becomes
							// 300.
							yPos = getRandomYpos() - 50;
						}

					}
				}));
	}

	private void coinsGen() {
		gameScene.registerUpdateHandler(coinTimerHandler = new TimerHandler(
				0.23f, true, new ITimerCallback() {

					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {

						if (!isSaveMode) {
							// On the tick right after an obstacle spawns, no coin is placed and
							// isObjgen is cleared.
							if (!isObjgen) {
								objects.add(coinsArray.get(coinIndex));
								coinsArray.get(coinIndex).setPosition(GameActivity.CAMERA_WIDTH,
										yPos);
								coinsArray.get(coinIndex).setSpeed(15);
								coinsArray.get(coinIndex).setVisible(true);
								coinsArray.get(coinIndex).setActive(true);

								if (coinIndex == 14)
									coinIndex = 0;
								else
									coinIndex++;

								// Each coin placed also adds 1 to the scene's distance.
								gameScene.updateDist(1);
							} else {
								isObjgen = !isObjgen;
							}
						}

					}
				}));
	}

	private void updateHandler() {

		gameScene.registerUpdateHandler(updateHandler = new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

				if (!isSaveMode) {

					for (int i = 0; i < objects.size(); i++) {
						Obstacles obstacle = ((Obstacles) objects.elementAt(i));
						obstacle.update();
						// Only the first collision ends the game; objects still update after that.
						if (obstacle.isCollide(gameScene.player.dummySp)
								&& !isGameOver) {
							gameScene.player.playerDie();
							isGameOver = true;
							gameScene.gameOver();
						}
					}
				}

			}
		});
	}

	private void powerGen() {

		gameScene.registerUpdateHandler(powerHandler = new TimerHandler(19f,
				true, new ITimerCallback() {

					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {

						if (!isSaveMode) {

							int pos = getRandomValue(1, 2);
							switch (pos) {

							case 1:
								// While isRebirth is set, a draw of 1 spawns nothing that cycle.
								if (!isRebirth)
									objects.add(new WindPower(
											ResourceManager.getInstance().windPower_region,
											gameScene, vbom));
								break;
							case 2:
								objects.add(new MagnetPower(
										ResourceManager.getInstance().magnet_region,
										gameScene, vbom));
								break;
							}

						}

					}
				}));
	}

	private void generateObjects() {

		// Weapon sits under both 1 and 8, so with the starting range of 8 it comes up 2 times in
		// 8.
		int pos = getRandomValue(1, objectTypes);

		switch (pos) {

		case 1:
			objects.add(new Weapon(
					ResourceManager.getInstance().weapons_region, gameScene,
					vbom));
			break;
		case 2:
			objects.add(new Wood(
					ResourceManager.getInstance().double_Trunk_region,
					gameScene, vbom, true));
			break;
		case 3:
			objects.add(new Wood(
					ResourceManager.getInstance().single_Trunk_region,
					gameScene, vbom, false));
			break;
		case 4:
			objects.add(new Spike(ResourceManager.getInstance().spike1_region,
					gameScene, vbom, false));
			break;
		case 5:
			objects.add(new Spike(ResourceManager.getInstance().spike2_region,
					gameScene, vbom, true));
			break;
		case 6:
			objects.add(new Spike(ResourceManager.getInstance().spike3_region,
					gameScene, vbom, false));
			break;
		case 7:
			objects.add(new Knife(
					ResourceManager.getInstance().throwKnife_region, gameScene,
					vbom));
			break;
		case 8:
			objects.add(new Weapon(
					ResourceManager.getInstance().weapons_region, gameScene,
					vbom));
			break;

		}

	}

	public int getRandomValue(int min, int max) {

		// Both bounds are inclusive: (1,3) gives nextInt(3) in 0..2, plus 1, which is 1..3.
		return new Random().nextInt((max - min) + 1) + min;
	}

	public float getRandomYpos() {
		int pos = getRandomValue(1, 3);
		float randomY = 0f;

		switch (pos) {

		case 1:
			randomY = 350f;
			break;
		case 2:
			randomY = 450f;
			break;
		case 3:
			randomY = 250f;
			break;
		}
		return randomY;
	}

	/**
	 * Pausing only sets the flag that every callback checks; the handlers stay registered.
	 */
	public void pauseHandlers() {
		isSaveMode = true;
	}

	public void resumeHandlers() {
		isSaveMode = false;
	}

	/**
	 * Stops the update handler and all three timers, then empties the coin pool and the object
	 * list.
	 */
	public void removeHandlers() {

		if(updateHandler!=null) {
			gameScene.unregisterUpdateHandler(updateHandler);
			updateHandler = null;
		}
		unRegHandler(timerHandler);
		unRegHandler(coinTimerHandler);
		unRegHandler(powerHandler);
		
		if (coinsArray != null)
			coinsArray.clear();
		if (objects != null)
			objects.clear();
	}
	
	/**
	 * Does nothing on null; MagnetPower also calls this to drop its own timer.
	 */
	public void unRegHandler(final TimerHandler _timerHandler){
		if (_timerHandler != null)
			gameScene.unregisterUpdateHandler(_timerHandler);
	}

}
