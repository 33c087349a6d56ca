package com.gartavio.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gartavio.GameTest;
import com.gartavio.scenes.GameScene;

import org.junit.Test;

public class MagnetPowerTest extends GameTest
{
	@Test
	public void aPickedUpMagnetPlaysItsSoundAndLastsTenSeconds()
	{
		toMenu();
		GameScene gs = startRun();
		ResourceManager rm = ResourceManager.getInstance();
		int sounds = rm.magnet_Sound.getPlayCount();
		gs.objMan.objects.add(new MagnetPower(rm.magnet_region, gs, rm.vbom));
		for (int i = 0; i < 150 && !gs.objMan.isMagnetActive; i++)
			play(0.016);
		assertTrue(gs.objMan.isMagnetActive);
		assertEquals(sounds + 1, rm.magnet_Sound.getPlayCount());
		// Needed: obstacles from 2.5 s on would end the run within the 10 s, and a crash ends the
		// magnet early; pausing, as the game does on a crash, keeps the magnet's own timer running.
		gs.objMan.pauseHandlers();
		play(9.5);
		assertTrue(gs.objMan.isMagnetActive);
		play(1);
		assertFalse(gs.objMan.isMagnetActive);
	}
}
