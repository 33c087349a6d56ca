package com.gartavio.scenes;

import android.content.Intent;
import android.net.Uri;

import com.gartavio.basepack.BaseScene;
import com.gartavio.basepack.GameActivity;
import com.gartavio.managers.SceneManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

/**
 * Main menu laid out for a 1280x800 view: a play button that opens the level selector, sound and
 * music toggles, and a promo shown on the first open of a launch.
 */
public class MainMenu extends BaseScene {

	// Price in saved coins of each level while it is locked; level 1 is always open.
	private static final int[] LEVEL_PRICE = { 0, 5000, 10000 };
	private static final int LOCKED_TILE = 3;

	private Sprite bgSp, lvlPanelSp, adPromoSp;
	private TiledSprite playSp, soundSp, musicSp, installSp, closeSp;
	private TiledSprite[] levelSp;

	@Override
	public void createScene() {
		bgSp = new Sprite(0, 0, resourceManager.menuBg_region, vbom);
		bgSp.setPosition(640 - bgSp.getWidth() / 2, 400 - bgSp.getHeight() / 2);
		attachChild(bgSp);
		initBtns();
		initLevelSelector();

		// The promo shows once a launch; while it shows, only its own buttons take touches.
		if (GameActivity.isFirstGameOpen) {
			GameActivity.isFirstGameOpen = false;
			initAdPromo();
		} else {
			registerBtns();
		}
	}

	/**
	 * A button scaled to 0.9 and clicking while pressed, which runs its action on release. Only
	 * the play button shows its pressed tile (1).
	 */
	private TiledSprite addButton(ITiledTextureRegion region, int tile, final boolean showsPress,
			float x, float y, final Runnable action) {
		TiledSprite btn = new TiledSprite(0, 0, region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
				if (event.isActionDown()) {
					setScale(0.9f);
					if (showsPress)
						setCurrentTileIndex(1);
					btnClick();
				} else if (event.isActionUp()) {
					setScale(1);
					if (showsPress)
						setCurrentTileIndex(0);
					action.run();
				}
				return false;
			}
		};
		btn.setCurrentTileIndex(tile);
		btn.setPosition(x, y);
		return btn;
	}

	private void initBtns() {
		playSp = addButton(resourceManager.btns_region, 0, true, 540, 360, new Runnable() {
			public void run() {
				showLevelSelector();
			}
		});
		soundSp = addButton(resourceManager.extra_Btns_region, isSoundOff ? 1 : 0, false, 20, 680,
				new Runnable() {
					public void run() {
						isSoundOff = !isSoundOff;
						soundSp.setCurrentTileIndex(isSoundOff ? 1 : 0);
					}
				});
		musicSp = addButton(resourceManager.extra_Btns_region, isMusicOff ? 3 : 2, false, 140, 680,
				new Runnable() {
					public void run() {
						isMusicOff = !isMusicOff;
						musicSp.setCurrentTileIndex(isMusicOff ? 3 : 2);
					}
				});
		attachChild(playSp);
		attachChild(soundSp);
		attachChild(musicSp);
	}

	private void registerBtns() {
		registerTouchArea(playSp);
		registerTouchArea(soundSp);
		registerTouchArea(musicSp);
	}

	private void initLevelSelector() {
		lvlPanelSp = new Sprite(0, 0, resourceManager.dummy_lvl_region, vbom);
		levelSp = new TiledSprite[3];
		lvlPanelSp.setPosition(640 - lvlPanelSp.getWidth() / 2, 400 - lvlPanelSp.getHeight() / 2);
		for (int i = 0; i < 3; i++) {
			final int level = i + 1;
			levelSp[i] = addButton(resourceManager.lvl_Sel_region, isLevelOpen(level) ? i : LOCKED_TILE,
					false, 0, 0, new Runnable() {
						public void run() {
							selectLevel(level);
						}
					});
			// Three buttons spread evenly across the panel, centred vertically.
			float gap = (lvlPanelSp.getWidth() - 3 * levelSp[i].getWidth()) / 4;
			levelSp[i].setPosition(gap + i * (gap + levelSp[i].getWidth()),
					lvlPanelSp.getHeight() / 2 - levelSp[i].getHeight() / 2);
			lvlPanelSp.attachChild(levelSp[i]);
		}
	}

	private void showLevelSelector() {
		unregisterTouchArea(playSp);
		playSp.setVisible(false);
		attachChild(lvlPanelSp);
		for (TiledSprite sp : levelSp)
			registerTouchArea(sp);
	}

	private boolean isLevelOpen(int level) {
		if (level == 2)
			return gameActivity.load_Lvl2_status();
		if (level == 3)
			return gameActivity.load_Lvl3_status();
		return true;
	}

	private void selectLevel(int level) {
		if (!isLevelOpen(level)) {
			buyLevel(level);
			return;
		}
		GameActivity.level_No = level;
		if (level == 1)
			resourceManager.load_SS1_Resources();
		else if (level == 2)
			resourceManager.load_SS2_Resources();
		else
			resourceManager.load_SS3_Resources();
		SceneManager.getInstance().createGameScene();
	}

	/**
	 * A locked level is bought with saved coins; the button then shows it open.
	 */
	private void buyLevel(int level) {
		int savedCoins = gameActivity.loadCoins();
		if (savedCoins < LEVEL_PRICE[level - 1]) {
			showToast("You have not enough Coins");
			return;
		}
		gameActivity.saveCoins(savedCoins - LEVEL_PRICE[level - 1]);
		if (level == 2)
			gameActivity.save_lvl2_status(true);
		else
			gameActivity.save_lvl3_status(true);
		levelSp[level - 1].setCurrentTileIndex(level - 1);
	}

	private void initAdPromo() {
		adPromoSp = new Sprite(0, 0, resourceManager.adPromo_region, vbom);
		adPromoSp.setPosition(640 - adPromoSp.getWidth() / 2, 400 - adPromoSp.getHeight() / 2);
		installSp = addButton(resourceManager.adBtns_region, 0, false, 0, 0, new Runnable() {
			public void run() {
				gameActivity.startActivity(new Intent(Intent.ACTION_VIEW)
						.setData(Uri.parse("market://details?id=com.gartavio.roadride")));
			}
		});
		closeSp = addButton(resourceManager.adBtns_region, 1, false, 0, 0, new Runnable() {
			public void run() {
				unregisterTouchArea(installSp);
				unregisterTouchArea(closeSp);
				detachSprites(adPromoSp);
				registerBtns();
			}
		});
		float btnY = adPromoSp.getHeight() - installSp.getHeight() - 30;
		installSp.setPosition(adPromoSp.getWidth() / 2 - installSp.getWidth() - 20, btnY);
		closeSp.setPosition(adPromoSp.getWidth() / 2 + 20, btnY);
		adPromoSp.attachChild(installSp);
		adPromoSp.attachChild(closeSp);
		registerTouchArea(installSp);
		registerTouchArea(closeSp);
		attachChild(adPromoSp);
	}

	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public void disposeScene() {
		// The level panel and the promo carry their buttons; either may be detached already.
		for (Sprite sp : new Sprite[] { bgSp, playSp, soundSp, musicSp, lvlPanelSp, adPromoSp })
			if (sp != null)
				detachSprites(sp);
		resourceManager.unloadMenuResources();
	}
}
