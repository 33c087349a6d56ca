/*
 * Revives a crashed run through the coin button at (500, 525), with 600 run coins, and follows the
 * wind power it starts: the run must outlast the obstacles it meets, show a crash burst for a hit,
 * blink near the end and then leave no trace.
 */
package com.gartavio.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gartavio.GameTest;
import com.gartavio.objects.Player;
import com.gartavio.scenes.GameScene;

import java.lang.reflect.Field;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class WindPowerTest extends GameTest
{
	@Test
	public void theReviveWindPowerBreaksObstaclesForEightSecondsThenBlinksOut() throws Exception
	{
		toMenu();
		GameScene gs = startRun();
		gs.updateCoinScore(600);
		ObjectsManager om = gs.objMan;
		crash(gs);
		ResourceManager rm = ResourceManager.getInstance();
		int winds = rm.wind_Sound.getPlayCount(), dies = rm.die_Sound.getPlayCount();
		tap(500, 525);
		for (int i = 0; i < 100 && !om.isWindPowerCollide; i++)
			play(0.016);
		assertTrue(om.isWindPowerCollide);
		assertEquals(winds + 1, rm.wind_Sound.getPlayCount());
		Sprite wind = ((WindPower) om.objects.stream().filter(o -> o instanceof WindPower).findFirst().get()).getSprite();
		Player p = gs.player;
		Field f = Player.class.getDeclaredField("coll_AnimSp");
		f.setAccessible(true);
		// The burst sprite left by the crash itself; only a different sprite attached to playerSp
		// later in the loop counts as a hit during the power.
		Object crashBurst = f.get(p);
		boolean burst = false, blink = false;
		// 570 frames of 0.016 s make 9.12 s of play with the power on.
		for (int i = 0; i < 570; i++)
		{
			play(0.016);
			assertFalse(om.isGameOver);
			assertTrue(om.isWindPowerCollide);
			Sprite b = (Sprite) f.get(p);
			burst |= b != crashBurst && b.getParent() == p.playerSp;
			// 495 frames is 7.92 s: until then the wind sprite must stay fully opaque, and in the
			// frames after it at least one must show alpha 0.
			if (i < 495)
				assertEquals(1, wind.getAlpha(), 0);
			else
				blink |= wind.getAlpha() == 0;
		}
		assertTrue("an obstacle hit shows the burst", burst);
		assertTrue(blink);
		assertEquals(dies, rm.die_Sound.getPlayCount());
		// 0.4 s more, 9.52 s in all, by which the power must have ended.
		play(0.4);
		assertFalse(om.isWindPowerCollide);
		assertFalse(p.isWndPowerAct);
		assertFalse(om.objects.stream().anyMatch(o -> o instanceof WindPower));
	}
}
