/* Stand-in for the AndEngine engine: the activity that builds the engine, its view and the first scene. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
    protected Engine mEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EngineOptions options = onCreateEngineOptions();
        mEngine = new Engine(options);
        // This stub sets an orientation only for LANDSCAPE_FIXED, while AndEngine also applies its
        // portrait and sensor orientations.
        if (options.getScreenOrientation() == ScreenOrientation.LANDSCAPE_FIXED)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (options.getWakeLockOptions() == WakeLockOptions.SCREEN_ON)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(new RenderSurfaceView(this, mEngine, options.getResolutionPolicy()),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // This stub runs the resource, scene and populate steps at once inside onCreate, whereas
        // AndEngine starts them only after the GL surface has been created.
        step(() -> onCreateResources(() -> step(() -> onCreateScene(scene -> {
            mEngine.setScene(scene);
            step(() -> onPopulateScene(scene, () -> { }));
        }))));
    }

    private interface Step { void run() throws Exception; }

    private static void step(Step step) {
        try {
            step.run();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeGame();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPauseGame();
    }

    public void onResumeGame() { mEngine.start(); }
    public void onPauseGame() { mEngine.stop(); }

    public Engine getEngine() { return mEngine; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
    public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
    public FontManager getFontManager() { return mEngine.getFontManager(); }
    public SoundManager getSoundManager() { return mEngine.getSoundManager(); }
    public MusicManager getMusicManager() { return mEngine.getMusicManager(); }
    public void runOnUpdateThread(Runnable runnable) { mEngine.runOnUpdateThread(runnable); }
}
