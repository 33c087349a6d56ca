/*
 * Toggles the menu's sound button at (70, 730) and music button at (190, 730) and checks the
 * static BaseScene flags, the tile each button shows, the click sound count and whether the
 * background music plays once a run starts; the off states carry over to a newly created menu.
 */
package com.gartavio.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gartavio.GameTest;
import com.gartavio.basepack.BaseScene;
import com.gartavio.managers.ResourceManager;
import com.gartavio.managers.SceneManager;

import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;

public class SoundAndMusicTest extends GameTest
{
	private final ResourceManager res = ResourceManager.getInstance();

	/**
	 * Current tile of a private MainMenu TiledSprite of the scene on screen; the asserts use 0 and
	 * 1 for sound on and off, 2 and 3 for music on and off.
	 */
	private int tile(String name) throws Exception
	{
		java.lang.reflect.Field f = MainMenu.class.getDeclaredField(name);
		f.setAccessible(true);
		return ((TiledSprite) f.get(scene())).getCurrentTileIndex();
	}

	private int clicks()
	{
		return res.btnClk_Sound.getPlayCount();
	}

	@Test
	public void togglesSwitchClicksAndRunMusic() throws Exception
	{
		toMenu();
		int c = clicks();
		tap(70, 730);
		assertTrue(BaseScene.isSoundOff);
		assertEquals(1, tile("soundSp"));
		// The tap that turns sound off still counts one click; later, the two taps that switch
		// both back on and the tap at (640, 400) add two more, giving c + 3.
		assertEquals(c + 1, clicks());
		tap(190, 730);
		assertTrue(BaseScene.isMusicOff);
		assertEquals(3, tile("musicSp"));
		tap(640, 400);
		tap(365, 400);
		assertEquals("click with sound off", c + 1, clicks());
		assertTrue(scene() instanceof GameScene);
		assertFalse(res.bgMusic.isPlaying());

		tap(640, 400);
		SceneManager.getInstance().createMenuScene();
		play(0.1);
		assertEquals(1, tile("soundSp"));
		assertEquals(3, tile("musicSp"));
		tap(70, 730);
		tap(190, 730);
		assertFalse(BaseScene.isSoundOff);
		assertFalse(BaseScene.isMusicOff);
		assertEquals(0, tile("soundSp"));
		assertEquals(2, tile("musicSp"));
		tap(640, 400);
		assertEquals(c + 3, clicks());
		tap(365, 400);
		assertTrue(res.bgMusic.isPlaying());
	}
}
