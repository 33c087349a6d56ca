/*
 * Starts a run, presses back, and checks that the exit dialog pauses both the engine and the
 * music, and that its negative button brings both back.
 */
package com.gartavio.basepack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.gartavio.GameTest;
import com.gartavio.managers.ResourceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class BackKeyTest extends GameTest
{
	@Test
	public void backAsksToExitAndCancelGoesOn()
	{
		toMenu();
		startRun();
		play(1);
		assertTrue(ResourceManager.getInstance().bgMusic.isPlaying());

		// True means the activity consumed the key instead of letting Android finish it.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Exit Game", shadowOf(dialog).getTitle().toString());
		assertFalse(activity.getEngine().isRunning());
		assertFalse(ResourceManager.getInstance().bgMusic.isPlaying());

		// The negative button dismisses the dialog and resumes the game.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		play(0.1);
		assertFalse(dialog.isShowing());
		assertTrue(activity.getEngine().isRunning());
		assertTrue(ResourceManager.getInstance().bgMusic.isPlaying());
	}
}
