/*
 * Switches between the splash, menu, game and game over scenes. Each switch disposes the current
 * scene and loads the next scene's resources before building it. The current scene is tracked so
 * the next switch knows what to dispose. createSplashScene must run first, as it sets the first
 * scene without disposing anything.
 */
package com.gartavio.managers;

import com.gartavio.basepack.BaseScene;
import com.gartavio.scenes.GameOverScene;
import com.gartavio.scenes.GameScene;
import com.gartavio.scenes.MainMenu;
import com.gartavio.scenes.SplashScene;

import org.andengine.engine.Engine;

public class SceneManager 
{
	// Singleton instance
	public static final SceneManager INSTANCE = new SceneManager();
	
	//Instances
	private final Engine engine = ResourceManager.getInstance().engine;
	//scenes
	private BaseScene splashScene,menuScene,gameScene,purchaseScene,gameOverScene;
	//basescene
	private BaseScene currentScene;
	
	//Get The Instance
	public static SceneManager getInstance()
	{
		return INSTANCE;
	}
	
	//Set Scene
	public void setScene(BaseScene scene)
	{
		engine.setScene(scene);
		currentScene = scene;
	}
	
	//Current Scene
	public BaseScene getCurrentScene()
	{
		return currentScene;
	}
	
	// Scene Loading Methods
	// =========================================================================
	public BaseScene createSplashScene()
	{
    	// Returns the scene instead of setting it on the engine, leaving that step to the caller.
    	ResourceManager.getInstance().loadSplashScene();
		splashScene = new SplashScene();
		currentScene = splashScene;
		return currentScene;
	}
    
	public void createMenuScene()
	{
    	disposeScene();
    	ResourceManager.getInstance().loadMenuResources();
		menuScene = new MainMenu();
		currentScene = menuScene;
		setScene(currentScene);	
	}
	
	public void createGameScene()
	{
		disposeScene();
		ResourceManager.getInstance().loadGameResources();
		gameScene = new GameScene();
		currentScene = gameScene;
		setScene(gameScene);
	}
	
	
	public void createGameOverScene(int dist, int coins)
	{
		disposeScene();
		ResourceManager.getInstance().loadGameOverResources();
//		BUILD THE GAME OVER SCENE AND PASS COUNT OF COINS AND DISTANCE
		gameOverScene = new GameOverScene(dist,coins);
		currentScene = gameOverScene;
		setScene(gameOverScene);
	}

	// =========================================================================
	
	//Dispose Any Unwanted Scene
	private void disposeScene()
	{
		// Throws if no scene exists yet, which is why createSplashScene must come first.
		currentScene.disposeScene();
		currentScene = null;
	}
}
