/*
 * Plays one run in 16 ms steps: nothing spawns before the first tap, a touch at the lower left
 * slides, one at the lower right jumps or double jumps, and the distance counter, the first
 * obstacle's time and the end of the run on a hit are checked against the uptime clock started at
 * that tap.
 */
package com.gartavio.scenes;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.gartavio.GameTest;
import com.gartavio.managers.ResourceManager;
import com.gartavio.objects.GoldCoin;
import com.gartavio.objects.Player;

import java.lang.reflect.Field;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class RunTest extends GameTest
{
	private GameScene gs;
	private long t0;
	/**
	 * Seconds from the start tap to the first spawned object that is not a GoldCoin; stays -1
	 * until step sees one.
	 */
	private double firstObstacle = -1;

	@Test
	public void tapStartsARunOfJumpsSlidesObstaclesCoinsAndDistanceThatAHitEnds() throws Exception
	{
		toMenu();
		tap(640, 400);
		tap(365, 400);
		gs = (GameScene) scene();
		play(3);
		assertNull("nothing spawns before the tap", gs.objMan);
		touch(ACTION_DOWN, 640, 400);
		// Taken between down and up, so elapsed() counts from the touch that starts the run.
		t0 = SystemClock.uptimeMillis();
		touch(ACTION_UP, 640, 400);
		Player p = gs.player;
		Sprite box = p.dummySp;

		touch(ACTION_DOWN, 170, 650);
		assertTrue(p.isSlideDown);
		assertEquals(p.playerSp.getHeight(), box.getY() + box.getHeight(), 0);
		touch(ACTION_UP, 170, 650);
		assertFalse(p.isSlideDown);
		assertEquals(50, box.getY(), 0);

		tap(1110, 650);
		assertTrue(p.isJump);
		float apex = apex();
		assertTrue("single jump apex " + apex, apex < 375 && apex > 190);
		int dist = dist();
		// For example 1.15 s after the tap the counter should read 5, give or take 1.
		assertEquals("a coin row every 0.23 s", elapsed() / 0.23, dist, 1);
		assertTrue(gs.objMan.objects.stream().anyMatch(o -> o instanceof GoldCoin));

		tap(1110, 650);
		tap(1110, 650);
		assertTrue(p.isDoubleJump);
		apex = apex();
		assertTrue("double jump apex " + apex, apex < 150);

		while (elapsed() < 2.7)
			step();
		assertTrue("first obstacle at " + firstObstacle, firstObstacle >= 2.45 && firstObstacle <= 2.6);

		int dies = ResourceManager.getInstance().die_Sound.getPlayCount();
		// Up to 30 s of play; with no input the run is expected to end on an obstacle.
		for (int i = 0; i < 300 && !gs.objMan.isGameOver; i++)
			play(0.1);
		assertTrue(gs.objMan.isGameOver);
		assertFalse(gs.objMan.isWindPowerCollide);
		assertEquals(dies + 1, ResourceManager.getInstance().die_Sound.getPlayCount());
		assertTrue(dist() > dist);
		play(0.6);
		Sprite dialog = (Sprite) get("saveMeSp");
		assertSame(gs, dialog.getParent());
		assertEquals(175, dialog.getY(), 0.01);
	}

	private double elapsed()
	{
		return (SystemClock.uptimeMillis() - t0) / 1000.0;
	}

	private void step()
	{
		play(0.016);
		if (firstObstacle < 0 && gs.objMan.objects.stream().anyMatch(o -> !(o instanceof GoldCoin)))
			firstObstacle = elapsed();
	}

	/**
	 * Steps until the jump ends, at most 200 frames, and returns the smallest playerSp y seen,
	 * starting from 800; y grows downward, so the double jump's apex below 150 is higher than the
	 * single one's.
	 */
	private float apex()
	{
		float top = 800;
		for (int i = 0; i < 200 && gs.player.isJump; i++)
		{
			step();
			top = Math.min(top, gs.player.playerSp.getY());
		}
		assertFalse(gs.player.isJump);
		return top;
	}

	/**
	 * Parses distText from its eighth character on, so the label's prefix must stay seven
	 * characters long.
	 */
	private int dist() throws Exception
	{
		return Integer.parseInt(((Text) get("distText")).getText().substring(7));
	}

	private Object get(String name) throws Exception
	{
		Field f = GameScene.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(gs);
	}
}
