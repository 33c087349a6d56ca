package com.gartavio.basepack;

/**
 * Base of GameActivity: the in-app purchase activity plus the sign-in callbacks that
 * GameActivity overrides. No games client is used, so nothing calls them yet.
 */
public abstract class GBaseGameActivity extends InappActivity
{
	public void onSignInFailed()
	{
	}

	public void onSignInSucceeded()
	{
	}
}
