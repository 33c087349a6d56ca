/*
 * Loads and shows one shared interstitial ad. loadInstAds builds a new ad object and starts a
 * request. showInstAds runs on the UI thread and shows the ad if it has loaded, or else requests
 * one; each time the ad is closed, another load starts.
 */
package com.gartavio.extra;

import android.content.Context;

import com.gartavio.basepack.GameActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class AdmobAds {
	
	static InterstitialAd interstitialAd;

	
	public static void loadInstAds(Context context){
		
	    interstitialAd= new InterstitialAd(context);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		
		AdRequest adRequest=new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}
	
	public static void showInstAds (final GameActivity context){
	
		context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
				// A null field means no load has started yet, so this call only starts one and
				// shows nothing.
				if(interstitialAd==null)
					loadInstAds(context);
				else{
					
					if(interstitialAd.isLoaded())
						interstitialAd.show();
					else 
						loadInstAds(context);
					
					
					// After a reload the field holds the new object, so the listener goes on
					// whichever ad is current.
					interstitialAd.setAdListener(new AdListener() {
						
						@Override
						public void onAdClosed() {
							
							super.onAdClosed();
							loadInstAds(context);
						}
						
						
					});
					
				}
				
			}
		});
		
		
	}
	
	
}
