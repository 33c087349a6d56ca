/*
 * Runs one level of a side-scrolling runner. createScene builds a level-specific parallax
 * background, the player and hidden slide and jump buttons, then covers the screen with a dimmed
 * overlay whose release starts the run and builds the revive dialog. Player and ObjectsManager
 * call back into the public methods to report coins and distance, remove obstacles, pause or
 * resume scrolling and end the run. gameOver freezes play and slides in the revive dialog with a
 * countdown; closeSaveDial then either resumes the run after a revive or hands distance and coins
 * to the game-over scene. objMan exists only once the overlay has been released, and the dialog
 * only after initSaveMeDial.
 */
package com.gartavio.scenes;

import com.gartavio.basepack.BaseScene;
import com.gartavio.basepack.GameActivity;
import com.gartavio.extra.AdmobAds;
import com.gartavio.managers.ObjectsManager;
import com.gartavio.managers.SceneManager;
import com.gartavio.managers.WindPower;
import com.gartavio.objects.Obstacles;
import com.gartavio.objects.Player;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

public class GameScene extends BaseScene {
	private Sprite bgSp, layer1_Sp, layer2_Sp, layer3_Sp,
			layer4_Sp, coinHudSp;
	/**
	 * Scrolls all background layers; it is created with a rate of 0, so nothing moves until
	 * startGame.
	 */
	private AutoParallaxBackground autoParallaxBackground;
	/**
	 * Revive-dialog countdown; registered in displaySaveMeDial and unregistered when it runs out
	 * or the dialog closes.
	 */
	private TimerHandler countDownTimer; 
	private TiledSprite slideSp, jumpSp, coinsBtnSp, watchSp;
	public Player player;
	private float parallaxValue;
	private Rectangle rectangle;
	/**
	 * Coins and distance earned in this run; both go to the game-over scene and are reset in
	 * disposeScene.
	 */
	private int coins,dist;
	/**
	 * Static, so its value outlives this scene; disposeScene puts it back to 15.
	 */
	public static float speedX = 15;
	private Text coinsText, distText, countDownText, availCoinsText;
	public ObjectsManager objMan;
	private HUD hud;
	/**
	 * Seconds left on the revive countdown; the timer decrements it and a revive sets it back to
	 * 5.
	 */
	private int changeValue = 5;
	private Sprite saveMeSp, closeSp;
	private MoveYModifier saveDialModif;
	private IEntityModifier.IEntityModifierListener saveMeListener;
	/**
	 * Outcome of the revive dialog, read by closeSaveDial's finish listener: true resumes the run,
	 * false ends it.
	 */
	private boolean isSave;

	@Override
	public void createScene() {
		// Scroll rate while running; stopParallax sets the rate to 0 and startParallax restores
		// this value.
		parallaxValue = 5;
		// Must run before initAutoParallax, which attaches the sprites created here.
		initLevel(GameActivity.level_No);
		initAutoParallax();
		initGame();
		clickToStart();
		GameActivity.isGameLoaded = true;
		if(!isMusicOff){
			resourceManager.bgMusic.play();
		}
		AdmobAds.showInstAds(gameActivity);
	} 
	
	 private void startGame(){
		 autoParallaxBackground.setParallaxChangePerSecond(parallaxValue);
			player.playerRunning();
			player.playerParallax();
			objMan = new ObjectsManager(this, vbom);
			initHUD();
			showControlsBtns();
	 }

	private void initLevel(int level_No) {
		// Any level number other than 1 or 2 uses the third set of art.
		if (level_No == 1) {

			initBg(resourceManager.ss1_bg);
			initLayers(resourceManager.ss1_layer1, resourceManager.ss1_layer2,
					resourceManager.ss1_layer3, resourceManager.ss1_layer4);
			initLayersYpos(320, 250, 300, 100);

		} else if (level_No == 2) {
			initBg(resourceManager.ss2_bg);
			initLayers(resourceManager.ss2_layer1, resourceManager.ss2_layer2,
					resourceManager.ss2_layer3, resourceManager.ss2_layer4);
			initLayersYpos(490, 150, 175, 75);

		} else {
			initBg(resourceManager.ss3_bg);
			initLayers(resourceManager.ss3_layer1, resourceManager.ss3_layer2,
					resourceManager.ss3_layer3, resourceManager.ss3_layer4);
			initLayersYpos(350, 400, 100, 0);
		}
	}

	private void initLayersYpos(int y1, int y2, int y3, int y4) {
		// Each layer is offset by half its width so its middle sits at x=640; a 400 px wide layer
		// lands at x=440. Only y varies by level.
		layer1_Sp.setPosition(640 - layer1_Sp.getWidth() / 2, y1);
		layer2_Sp.setPosition(640 - layer2_Sp.getWidth() / 2, y2);
		layer3_Sp.setPosition(640 - layer3_Sp.getWidth() / 2, y3);
		layer4_Sp.setPosition(640 - layer4_Sp.getWidth() / 2, y4);
	}

	private void initLayers(ITextureRegion layer1, ITextureRegion layer2,
			ITextureRegion layer3, ITextureRegion layer4) {
		layer1_Sp = new Sprite(0, 0, layer1, vbom);
		layer2_Sp = new Sprite(0, 0, layer2, vbom);
		layer3_Sp = new Sprite(0, 0, layer3, vbom);
		layer4_Sp = new Sprite(0, 0, layer4, vbom);

	}

	private void initBg(ITextureRegion bg_region) {
		bgSp = new Sprite(0, 0, bg_region, vbom) {
			// Turns on GL dithering before the background is drawn, so its color gradients show
			// less banding.
			public void preDraw(GLState pGlState, Camera pCamera) {
				pGlState.enableDither();
				super.preDraw(pGlState, pCamera);
			};
		};
		bgSp.setPosition(640 - bgSp.getWidth() / 2, 400 - bgSp.getHeight() / 2);
	}

	private void initAutoParallax() {
		// Clears to dark grey and starts with a change rate of 0, so the layers stay still until
		// startGame sets parallaxValue.
		autoParallaxBackground = new AutoParallaxBackground(0.3f, 0.3f, 0.3f,
				0.0f);

		// Each entity's offset is the running parallax value times its factor. At a rate of 5 per
		// second the background drifts 0.5 px per second, while layer1 at -100 moves 500 px per
		// second the other way, so nearer layers scroll faster.
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.1f,
				bgSp));
		autoParallaxBackground
				.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-5f, layer4_Sp));
		autoParallaxBackground
				.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-10f, layer3_Sp));
		autoParallaxBackground
				.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-50f, layer2_Sp));
		autoParallaxBackground
				.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-100f, layer1_Sp));

		setBackground(autoParallaxBackground);

	}

	private void initGame() {
		player = new Player(0, 0, 125, 125, resourceManager.playerRegion, vbom);
		// Gives the player a back-reference to this scene.
		player.initGS(this);
		slideSp = new TiledSprite(0, 0, resourceManager.slide_jump_Btns_region,
				vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Input is ignored while the game is over, that is, while the revive dialog is up;
				// returning false leaves the touch free for other areas.
				if (!objMan.isGameOver) {
					if (pEvent.isActionDown()) {
						player.playerSlide();
						player.isSlideDown = true;
						// Tiles 0 and 1 are the slide button up and pressed; tiles 2 and 3 are the
						// jump button.
						slideSp.setCurrentTileIndex(1);
					} else if (pEvent.isActionUp()) {
						player.playerRunning();
						player.isSlideDown = false;
						slideSp.setCurrentTileIndex(0);
					}
				}

				return false;
			}
		};
		slideSp.setCurrentTileIndex(0);
		// Provisional placement; hideControlBtns at the end of initGame moves both buttons
		// off-screen.
		slideSp.setPosition(slideSp.getWidth() / 2 + 10, GameActivity.CAMERA_HEIGHT - slideSp.getHeight());
		registerTouchArea(slideSp);
		attachChild(slideSp);
		jumpSp = new TiledSprite(0, 0, resourceManager.slide_jump_Btns_region,
				vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (!objMan.isGameOver) {
					if (pEvent.isActionDown()) {
						// The first press jumps, a press while airborne double-jumps once, and
						// further presses only change the tile.
						if (!player.isJump) {
							player.playerJump();
						} else {
							if (!player.isDoubleJump) {
								player.playerDoubleJump();
							}
						}
						jumpSp.setCurrentTileIndex(3);
					} else if (pEvent.isActionUp()) {
						jumpSp.setCurrentTileIndex(2);
					}
				}
				return false;
			}
		};
		jumpSp.setCurrentTileIndex(2);
		jumpSp.setPosition(GameActivity.CAMERA_WIDTH - ((3 * jumpSp.getWidth()) / 2) - 10, GameActivity.CAMERA_HEIGHT
				- jumpSp.getHeight());
		registerTouchArea(jumpSp);
		attachChild(jumpSp);
		hideControlBtns();
	}

	private void clickToStart() {
		rectangle = new Rectangle(0, 0, GameActivity.CAMERA_WIDTH, GameActivity.CAMERA_HEIGHT, vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only the release starts the game; the press is ignored.
				if (event.isActionDown()) {
				} else if (event.isActionUp()) {
					// startGame creates objMan, which the button handlers and gameOver depend on,
					// and initSaveMeDial builds the dialog that gameOver later shows.
					startGame();
					removeStartElements();
					initSaveMeDial(); 
				}
				return false;
			}
		};

		rectangle.setPosition(640 - rectangle.getWidth() / 2, 400
				- rectangle.getHeight() / 2);
		rectangle.setColor(Color.BLACK);
		// Half-transparent black dims the still scene behind the start prompt.
		rectangle.setAlpha(0.5f);

		Sprite clkSp = new Sprite(0, 0, resourceManager.clk_start_region, vbom);
		clkSp.setPosition(rectangle.getWidth() / 2 - clkSp.getWidth() / 2,
				rectangle.getHeight() / 2 - clkSp.getHeight() / 2);
		rectangle.attachChild(clkSp);
		registerTouchArea(rectangle);
		attachChild(rectangle);

	}

	protected void removeStartElements() {
		// Deferred to the update thread so the overlay is not detached and disposed while the
		// touch that triggered this is still being dispatched; the isDisposed check stops a
		// repeated call from disposing twice.
		gameActivity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				unregisterTouchArea(rectangle);
				rectangle.detachSelf();
				if (!rectangle.isDisposed())
					rectangle.dispose();
			}
		});
	}

	/**
	 * Detaches the obstacle's sprite and drops it from the manager's list.
	 */
	public void removeObj(Obstacles obj) {
		detachSprites(obj.getSprite());
		objMan.objects.remove(obj);
	}

	public void stopParallax() {
		autoParallaxBackground.setParallaxChangePerSecond(0f);
	}

	public void startParallax() {
		autoParallaxBackground.setParallaxChangePerSecond(parallaxValue);

	}

	public void gameOver() {

		// All steps run on the update thread: object handlers pause, the player's modifiers are
		// cleared, scrolling stops, the collision animation plays, the buttons hide and the revive
		// dialog slides in.
		gameActivity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				objMan.pauseHandlers();
				player.playerSp.clearEntityModifiers();
				stopParallax();
				player.coll_Anim();
				hideControlBtns();
				displaySaveMeDial();
			}
		});
	}

	private void initSaveMeDial() {
		saveMeSp = new Sprite(0, 0, resourceManager.saveMe_Bg_region,
				vbom);
		// Starts half its height below the bottom edge so displaySaveMeDial can slide it up to the
		// center.
		saveMeSp.setPosition(640 - saveMeSp.getWidth() / 2, GameActivity.CAMERA_HEIGHT
				+ saveMeSp.getHeight() / 2);

		closeSp = new Sprite(0, 0, resourceManager.close_region, vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					closeSp.setScale(0.9f);
				} else if (event.isActionUp()) {
					closeSp.setScale(1f);
					isSave = false;
					closeSaveDial();
				}
				return false;
			}
		};
		// The close button sits in the dialog's top-right corner, 3 px from the top.
		closeSp.setPosition(saveMeSp.getWidth() - closeSp.getWidth(), 3);

		coinsBtnSp = new TiledSprite(0, 0,
				resourceManager.saveMe_Btns_region, vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Payment happens on press, not release. With 700 coins this run, coins drops to
				// 200 and the saved total is untouched; with 200 this run and 400 saved, ttCoins
				// is 600, the run's coins become 0 and 100 is saved back.
				if (event.isActionDown()) {
					coinsBtnSp.setScale(0.9f);
					// a revive costs 500 coins, taken from this run first, then from the saved total
					int ttCoins = gameActivity.loadCoins()+coins;
					if (coins >= 500) {
							isSave = true;
							coins = coins - 500;
							addWindPower();
							closeSaveDial();
							coinsText.setText("" + coins);
					} else {
						if(ttCoins>=500){
							isSave = true;
							coins = 0;
							ttCoins = ttCoins-500;
							gameActivity.saveCoins(ttCoins);
							coinsText.setText("" + coins);
							addWindPower();
							closeSaveDial();
						}else
						showToast("You have not enough Coins");
					}
				} else if (event.isActionUp()) {
					coinsBtnSp.setScale(1f);
				}
				return false;
			}
		};
		coinsBtnSp.setCurrentTileIndex(0);
		coinsBtnSp.setPosition((saveMeSp.getWidth() / 2) - coinsBtnSp.getWidth()-30,
				(saveMeSp.getHeight()) - (coinsBtnSp.getHeight() * 3) / 2);

		watchSp = new TiledSprite(0, 0,
				resourceManager.saveMe_Btns_region, vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					watchSp.setScale(0.9f);
					// This button only starts a purchase flow when online; it does not set isSave
					// or close the dialog itself.
					if (connectionDetector.isConnectingToInternet()) {
						gameActivity.purchaseClick(gameActivity);
					} else {
						showToast("No Internet Connection Available");
					}

				} else if (event.isActionUp()) {
					watchSp.setScale(1f);
				}
				return false;
			}
		};
		watchSp.setCurrentTileIndex(1);
		watchSp.setPosition(
				(saveMeSp.getWidth() / 2) - 10,
				(saveMeSp.getHeight()) - (watchSp.getHeight() * 3) / 2);

		// AndEngine sizes a Text's glyph buffer from its initial string, so the spaces reserve
		// room for the countdown digits; the longer placeholder below does the same for the coin
		// total.
		countDownText = new Text(0, 0, resourceManager.largeFont, "   ", vbom);
		countDownText.setText("   ");
		countDownText.setPosition((saveMeSp.getWidth() / 2)
				- countDownText.getWidth() / 2 - 10,
				(saveMeSp.getHeight()) / 2 - countDownText.getHeight() / 2);

		availCoinsText = new Text(0, 0, resourceManager.smallFont,
				" Total Coins :        ", vbom);
		availCoinsText.setText("Total Coins  : " + gameActivity.loadCoins());
		availCoinsText.setPosition((saveMeSp.getWidth() / 2) - availCoinsText.getWidth() / 2 ,
				(availCoinsText.getHeight() * 3));

		saveMeSp.attachChild(closeSp);
		saveMeSp.attachChild(coinsBtnSp);
		saveMeSp.attachChild(watchSp);
		saveMeSp.attachChild(countDownText);
		saveMeSp.attachChild(availCoinsText);
	}

	private void displaySaveMeDial() {
		// Starting from 5, the dialog opens showing 5; each tick shows the current value and then
		// decrements it, so the ticks show 5, 4, 3, 2, 1, 0, and the sixth tick leaves -1 and
		// closes the dialog.
		countDownText.setText(changeValue + "");
		// The total shown is the saved coins plus this run's coins, the same sum the coins button
		// checks against 500.
		availCoinsText.setText("Total Coins  : "
				+ (gameActivity.loadCoins() + coins));
		availCoinsText.setPosition((saveMeSp.getWidth() / 2) - availCoinsText.getWidth() / 2 ,
				(availCoinsText.getHeight() * 3));
		attachChild(saveMeSp);
		
		// counts down once per second; when it runs out the dialog closes without a revive
		countDownTimer = new TimerHandler(1.0f, true, new ITimerCallback() {

			public void onTimePassed(final TimerHandler pTimerHandler) {
				countDownText.setText("" + changeValue--);
				if (changeValue == -1) {
					unregisterUpdateHandler(countDownTimer);
					countDownTimer = null;
					isSave = false;
					closeSaveDial();
				}
			}
		});
		registerUpdateHandler(countDownTimer);

		saveMeListener = new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				// The buttons take touches only once the slide-in finishes, so they cannot be
				// pressed while the dialog is still moving.
				gameActivity.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						registerTouchArea(closeSp);
						registerTouchArea(coinsBtnSp);
						registerTouchArea(watchSp);
						saveMeSp.unregisterEntityModifier(saveDialModif);
					}
				});
			}
		};
		// Slides from the current y to the y that centers the dialog on 400, over half a second.
		saveDialModif = new MoveYModifier(0.5f, saveMeSp.getY(),
				400 - (saveMeSp.getHeight()) / 2, saveMeListener);
		saveMeSp.registerEntityModifier(saveDialModif);

	}

	private void closeSaveDial() {
		// A revive can be bought while the countdown is still running, so it is stopped as the
		// dialog starts to close: a last tick during the slide-out would close it again. The
		// buttons stop taking touches too, so a second press cannot pay or close twice.
		unregisterUpdateHandler(countDownTimer);
		gameActivity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				unregisterTouchArea(closeSp);
				unregisterTouchArea(coinsBtnSp);
				unregisterTouchArea(watchSp);
			}
		});
		// A new listener replaces the slide-in one, so the slide-out runs the revive-or-end logic
		// when it finishes.
		saveMeListener = new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				gameActivity.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						saveMeSp.unregisterEntityModifier(saveDialModif);
						saveMeSp.detachSelf();
						// Without a revive, the dialog, handlers and buttons are torn down and the
						// run's distance and coins go to the game-over scene. With a revive, the
						// dialog is kept for the next crash, the run resumes and the countdown is
						// reset to 5.
						if (!isSave) {
							saveMeSp.dispose();
							objMan.removeHandlers();
							removeControlBtns();
							SceneManager.getInstance().createGameOverScene(dist,coins);
						} else {
							showControlsBtns();
							objMan.resumeHandlers();
							// Clearing isGameOver lets the slide and jump handlers respond again.
							objMan.isGameOver = false;
							player.reBirth();
							player.playerParallax();
							startParallax();
							changeValue = 5;

						}
					}
				});
			}
		};
		// Slides back to half its height below the bottom edge, the same start position set in
		// initSaveMeDial.
		saveDialModif = new MoveYModifier(0.5f, saveMeSp.getY(),
				GameActivity.CAMERA_HEIGHT + (saveMeSp.getHeight()) / 2, saveMeListener);
		saveMeSp.registerEntityModifier(saveDialModif);
	}


	/**
	 * Hides both buttons and also parks them below the bottom of the screen.
	 */
	private void hideControlBtns() {
		slideSp.setVisible(false);
		jumpSp.setVisible(false);
		
		slideSp.setPosition(slideSp.getWidth() / 2 + 10, 
				GameActivity.CAMERA_HEIGHT + slideSp.getHeight());
		jumpSp.setPosition(GameActivity.CAMERA_WIDTH - ((3 * jumpSp.getWidth()) / 2 + 10) ,
				GameActivity.CAMERA_HEIGHT + jumpSp.getHeight());
	}
	private void showControlsBtns(){
		slideSp.setVisible(true);
		jumpSp.setVisible(true);
		
		// The shown position is 1.5 button heights above the bottom edge and 20 px in from each
		// side.
		slideSp.setPosition(slideSp.getWidth() / 2 + 20, 
				GameActivity.CAMERA_HEIGHT - (3*slideSp.getHeight()) / 2 );
		jumpSp.setPosition(GameActivity.CAMERA_WIDTH - ((3 * jumpSp.getWidth()) / 2 + 20) ,
				GameActivity.CAMERA_HEIGHT - (3*jumpSp.getHeight()) / 2);
	}

	private void removeControlBtns() {
		// Used only when the run really ends: the buttons stop taking touches and leave the scene.
		unregisterTouchArea(slideSp);
		detachSprites(slideSp);
		unregisterTouchArea(jumpSp);
		detachSprites(jumpSp);
	}

	private void addWindPower() {
		// Spawns a WindPower object at the player's current position, adds it to the manager's
		// objects and sets isRebirth on the manager; only the coins button calls this, after a
		// successful payment.
		WindPower windPower = new WindPower(resourceManager.windPower_region,
				this, vbom);
		windPower.getSprite().setPosition(player.playerSp.getX(),
				player.playerSp.getY());
		objMan.objects.add(windPower);
		objMan.isRebirth = true;
	}

	private void initHUD() {
		hud = new HUD();
		// The HUD is fixed to the camera, so the coin counter and distance stay put while the
		// background scrolls; disposeScene sets it back to null.
		camera.setHUD(hud);

		coinHudSp = new Sprite(0, 0, resourceManager.coinHud_region, vbom);
		coinHudSp.setPosition(coinHudSp.getWidth(), (coinHudSp.getHeight()*3 )/2);

		coinsText = new Text(0, 0, resourceManager.smallFont, "      ", vbom);
		coinsText.setText("" + coins);
		
		// The count is a child of the coin icon, placed to its right and centered on its height.
		coinsText.setPosition(coinHudSp.getWidth(),
				coinHudSp.getHeight() / 2 - coinsText.getHeight() / 2);
		coinHudSp.attachChild(coinsText);
		
		distText = new Text(0, 0, resourceManager.smallFont, "Dist :         ", vbom);
		distText.setText("Dist : " + dist);
		distText.setPosition(GameActivity.CAMERA_WIDTH - ((3 * distText.getWidth()) / 2), (distText.getHeight()*5));
		hud.attachChild(distText);

		// Only level 1 draws the HUD text in black; other levels keep the default color.
		if (GameActivity.level_No == 1) {
			coinsText.setColor(Color.BLACK);
			distText.setColor(Color.BLACK);
		}
		hud.attachChild(coinHudSp);
	}

	/**
	 * Called with increments; the running totals are what closeSaveDial passes to
	 * createGameOverScene, and a paid revive lowers coins as well.
	 */
	public void updateCoinScore(int _coin) {
		coins += _coin;
		coinsText.setText("" + coins);
	}
	public void updateDist(int _dist){
		dist += _dist;
		distText.setText("Dist : " + dist);
	}

	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public void disposeScene() {
		// Resets the static speed, the totals and the HUD so the next GameScene starts from
		// scratch, rewinds the music and sets isGameLoaded back to false.
		objMan.isGameOver = false;
		speedX = 15f;
		detachSprites(bgSp);
		detachSprites(layer1_Sp);
		detachSprites(layer2_Sp);
		detachSprites(layer3_Sp);
		detachSprites(layer4_Sp);
		distText = null;
		coinsText = null;
		coins = 0;
		dist = 0;
		camera.setHUD(null);
		if(!isMusicOff){
			resourceManager.bgMusic.pause();
			resourceManager.bgMusic.seekTo(0);
		}
		GameActivity.isGameLoaded = false;
	}

}
