/* Stand-in for the AndEngine engine: the steps a game activity goes through. */
package org.andengine.ui;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * AndEngine's interface declares more steps than this stub, such as onReloadResources.
 */
public interface IGameInterface {
    interface OnCreateResourcesCallback { void onCreateResourcesFinished(); }
    interface OnCreateSceneCallback { void onCreateSceneFinished(Scene scene); }
    interface OnPopulateSceneCallback { void onPopulateSceneFinished(); }

    EngineOptions onCreateEngineOptions();
    void onCreateResources(OnCreateResourcesCallback callback) throws Exception;
    void onCreateScene(OnCreateSceneCallback callback) throws Exception;
    void onPopulateScene(Scene scene, OnPopulateSceneCallback callback) throws Exception;
    void onResumeGame();
    void onPauseGame();
}
