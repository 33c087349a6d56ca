/*
 * Checks the menu's three level buttons: level 2 first refuses with a toast, then sells when
 * enough coins are saved and is marked bought, after which it, level 1 and level 3, opened once
 * save_lvl3_status is set, each start a GameScene with their own background loaded.
 */
package com.gartavio.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gartavio.GameTest;
import com.gartavio.basepack.GameActivity;
import com.gartavio.managers.ResourceManager;
import com.gartavio.managers.SceneManager;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainMenuLevelsTest extends GameTest
{
	private final ResourceManager res = ResourceManager.getInstance();

	/**
	 * The second tap hits level n's button, spaced 275 apart from x 365: level 1 at 365, level 2
	 * at 640, level 3 at 915.
	 */
	private void openLevel(int n)
	{
		tap(640, 400);
		tap(365 + (n - 1) * 275, 400);
	}

	/**
	 * After checking the run, leaves it for a newly created menu scene, so the next openLevel
	 * starts from a menu.
	 */
	private void assertRun(int n, ITextureRegion bg)
	{
		assertTrue(scene() instanceof GameScene);
		assertEquals(n, GameActivity.level_No);
		assertTrue(bg.getTexture().isLoadedToHardware());
		tap(640, 400);
		SceneManager.getInstance().createMenuScene();
		play(0.1);
	}

	@Test
	public void levelsAreBoughtOrOpenAndStartOnTheirOwnArt() throws Exception
	{
		toMenu();
		openLevel(2);
		assertEquals("You have not enough Coins", ShadowToast.getTextOfLatestToast());
		assertTrue(scene() instanceof MainMenu);

		activity.saveCoins(6000);
		tap(640, 400);
		assertTrue(scene() instanceof MainMenu);
		// 6000 saved minus 1000 left: buying level 2 took 5000.
		assertEquals(1000, activity.loadCoins());
		assertTrue(activity.getSharedPreferences("HighScores", 0).getBoolean("level2Act", false));
		java.lang.reflect.Field f = MainMenu.class.getDeclaredField("levelSp");
		f.setAccessible(true);
		assertEquals(1, ((TiledSprite[]) f.get(scene()))[1].getCurrentTileIndex());

		tap(640, 400);
		assertRun(2, res.ss2_bg);
		openLevel(1);
		assertRun(1, res.ss1_bg);
		activity.save_lvl3_status(true);
		// The menu is created again after the status is saved, and level 3 then opens.
		SceneManager.getInstance().createMenuScene();
		openLevel(3);
		assertRun(3, res.ss3_bg);
	}
}
