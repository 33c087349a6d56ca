/*
 * Follows the shared AdmobAds.interstitialAd field across scenes: the menu has none, starting a
 * run makes one without a listener, and the game-over scene swaps in a new one whose listener
 * replaces it again on close.
 */
package com.gartavio.extra;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import com.gartavio.GameTest;
import com.gartavio.managers.SceneManager;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;

public class AdsTest extends GameTest
{
	@Test
	public void eachSceneLoadsAFreshInterstitialUntilOneIsLoaded()
	{
		toMenu();
		tap(640, 400);
		assertNull(AdmobAds.interstitialAd);
		tap(365, 400);
		InterstitialAd first = AdmobAds.interstitialAd;
		assertNotNull(first);
		assertNull(first.getAdListener());
		tap(640, 200);
		SceneManager.getInstance().createGameOverScene(0, 0);
		play(0.5);
		InterstitialAd second = AdmobAds.interstitialAd;
		assertNotSame(first, second);
		assertNotNull(second.getAdListener());
		// Calling the listener by hand stands for the user dismissing the ad.
		second.getAdListener().onAdClosed();
		assertNotSame(second, AdmobAds.interstitialAd);
	}
}
