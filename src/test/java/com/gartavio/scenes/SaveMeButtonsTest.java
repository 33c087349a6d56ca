package com.gartavio.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.gartavio.GameTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class SaveMeButtonsTest extends GameTest
{
	@Test
	public void offlinePurchaseToastsAndCloseGoesToGameOver()
	{
		play(2.1);
		tap(760, 570);
		tap(640, 400);
		tap(365, 400);
		GameScene gs = (GameScene) scene();
		tap(640, 400);
		for (int i = 0; i < 300 && !gs.objMan.isGameOver; i++)
			play(0.1);
		assertTrue(gs.objMan.isGameOver);
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		play(0.6);
		tap(740, 525);
		assertEquals("No Internet Connection Available", ShadowToast.getTextOfLatestToast());
		tap(960, 208);
		assertSame(gs, scene());
		play(0.6);
		assertTrue(scene() instanceof GameOverScene);
	}
}
