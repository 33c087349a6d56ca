/*
 * Builds the end-of-run screen: the constructor turns a distance and a coin count into a score,
 * adds the coins to the stored coin total, updates the stored best score and lays out three text
 * lines that slide in from the right. createScene later adds a centred background and the retry
 * and menu buttons, which also slide in from off screen. If a particular package is absent and the
 * device is online, it also adds a promo sprite that rises from below and opens that package's
 * store page. Touch handlers switch scenes through SceneManager on release.
 */
package com.gartavio.scenes;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.gartavio.basepack.BaseScene;
import com.gartavio.basepack.GameActivity;
import com.gartavio.extra.AdmobAds;
import com.gartavio.managers.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class GameOverScene extends BaseScene {

    private Sprite bgSp, dialSp, roadRideSp;
    private TiledSprite retrySp, menuSp;
    private Text totalScoreText, bestScoreText, totalcoinsText;
    private int totalScore;
    private int coins;

    public GameOverScene(int dist, int _coins) {
        // Integer division drops the remainder, so dist 1234 with 5 coins gives 123 + 5 = 128.
        totalScore = dist / 10 + _coins;

        coins = _coins;
        // Text is built and scores are saved at construction, so each new instance adds this run's
        // coins to the stored total again.
        addText();
    }

    @Override
    public void createScene() {
        initScene();
        initBtns();
        GameActivity.isGameLoaded = false;
        AdmobAds.showInstAds(gameActivity);
    }

    private void initScene() {
        bgSp = new Sprite(0, 0, resourceManager.goBg_region, vbom) {
            @Override
            public void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };

        // Centres the background on the point (640, 400).
        bgSp.setPosition(640 - bgSp.getWidth() / 2, 400 - bgSp.getHeight() / 2);
        attachChild(bgSp);
    }

    private void addText() {
        // In AndEngine the initial string sets the Text's character capacity, so the trailing
        // spaces leave room for the number that setText appends below. "Total Score :" plus seven
        // spaces allows up to seven digits.
        totalScoreText = new Text(0, 0, resourceManager.smallFont,
                "Total Score :       ", vbom);
        totalcoinsText = new Text(0, 0, resourceManager.smallFont,
                "Total Coins :      ", vbom);
        bestScoreText = new Text(0, 0, resourceManager.smallFont,
                "Best Score :       ", vbom);

        totalScoreText.setText("Total Score :" + totalScore);
        totalScoreText
                .setPosition(totalScoreText.getWidth() + GameActivity.CAMERA_WIDTH, 200);
        totalcoinsText.setText("Total Coins :" + getTotalCoins());
        totalcoinsText.setPosition(totalcoinsText.getWidth() + GameActivity.CAMERA_WIDTH,
                totalScoreText.getY() + totalScoreText.getHeight() + 50);

        // The new score is saved before the best score is read back, so a new record shows at
        // once. Using >= means a tie is also written.
        if (totalScore >= gameActivity.loadHighScore()) {
            gameActivity.saveHighScore(totalScore);
        }

        bestScoreText.setText("Best Score :" + gameActivity.loadHighScore());
        bestScoreText.setPosition(bestScoreText.getWidth() + GameActivity.CAMERA_WIDTH,
                totalcoinsText.getY() + totalcoinsText.getHeight() + 50);

        attachChild(totalScoreText);
        attachChild(totalcoinsText);
        attachChild(bestScoreText);

        applyEffect(totalScoreText);
        applyEffect(totalcoinsText);
        applyEffect(bestScoreText);

    }

    private int getTotalCoins() {
        // Adds this run's coins to the saved total, stores the sum and returns it for display.
        int totalCoins = gameActivity.loadCoins() + coins;
        gameActivity.saveCoins(totalCoins);
        return totalCoins;
    }

    private void initBtns() {

        retrySp = new TiledSprite(0, 0, resourceManager.goBtns_region, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float localX,
                                         float localY) {
                // Pressing shrinks the button. Releasing restores its size and starts a new game
                // scene. Returning false leaves the touch unconsumed.
                if (event.isActionDown()) {
                    retrySp.setScale(0.9f);
                    btnClick();

                } else if (event.isActionUp()) {
                    retrySp.setScale(1);
                    SceneManager.getInstance().createGameScene();
                }
                return false;
            }
        };

        menuSp = new TiledSprite(0, 0, resourceManager.goBtns_region, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float localX,
                                         float localY) {
                // Same press and release pattern as retry, but release opens the menu scene.
                if (event.isActionDown()) {
                    menuSp.setScale(0.9f);
                    btnClick();
                } else if (event.isActionUp()) {
                    menuSp.setScale(1);
                    SceneManager.getInstance().createMenuScene();
                }
                return false;
            }
        };

        // Both buttons share one tiled region. Menu shows tile 1, and retry keeps the default tile
        // 0.
        menuSp.setCurrentTileIndex(1);

        retrySp.setPosition(retrySp.getWidth() + GameActivity.CAMERA_WIDTH,
                retrySp.getHeight() / 2 + 400);
        menuSp.setPosition(menuSp.getWidth() + GameActivity.CAMERA_WIDTH,
                menuSp.getHeight() / 2 + 400);

        // Over 0.75 s, retry's right edge slides to 50 px left of x = 640, and menu's left edge
        // slides to 690, 50 px right of it.
        MoveXModifier retryMoveXmodi = new MoveXModifier(0.75f,
                retrySp.getX(), 640 - retrySp.getWidth() - 50);
        MoveXModifier menuSpMoveXmod = new MoveXModifier(0.75f,
                menuSp.getX(), 690);

        retrySp.registerEntityModifier(retryMoveXmodi);
        menuSp.registerEntityModifier(menuSpMoveXmod);

        registerTouchArea(retrySp);
        registerTouchArea(menuSp);

        attachChild(retrySp);
        attachChild(menuSp);

        // The promo is only added when the package is not found and a connection is reported.
        if (!isGameInstalled()
                && connectionDetector.isConnectingToInternet()) {
            enableHomeAd("com.gartavio.roadride");
        }


    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed, which is
     * mapped to false.
     */
    private boolean isGameInstalled() {
        PackageManager pm = gameActivity.getPackageManager();
        try {
            pm.getPackageInfo("com.gartavio.roadride",
                    PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void enableHomeAd(final String _appname) {
        roadRideSp = new Sprite(0, 0, resourceManager.roadRide_region, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float localX,
                                         float localY) {
                if (event.isActionDown()) {
                    roadRideSp.setScale(0.9f);
                    btnClick();
                } else if (event.isActionUp()) {
                    roadRideSp.setScale(1);
                    // The market: URI asks the device to open the store listing for the given
                    // package id.
                    gameActivity.startActivity(new Intent(
                            Intent.ACTION_VIEW).setData(Uri
                            .parse("market://details?id=" + _appname)));
                }
                return false;
            }
        };

        // Starts horizontally centred just below the visible area, then rises to y = 600 over 0.75
        // s.
        roadRideSp.setPosition(640 - roadRideSp.getWidth() / 2,
                GameActivity.CAMERA_HEIGHT + roadRideSp.getHeight());
        registerTouchArea(roadRideSp);
        MoveYModifier moveYmodi = new MoveYModifier(0.75f,
                roadRideSp.getY(), 600);
        roadRideSp.registerEntityModifier(moveYmodi);
        attachChild(roadRideSp);
    }

    private void applyEffect(Text t) {
        // Slides the text from its off-screen start so that it ends centred on x = 640.
        MoveXModifier textModi = new MoveXModifier(0.75f, t.getX(),
                640 - t.getWidth() / 2);
        t.registerEntityModifier(textModi);
    }

    /**
     * Left empty, so the back key does nothing on this screen.
     */
    @Override
    public void onBackKeyPressed() {

    }

    @Override
    public void disposeScene() {
        // Of all the entities this scene creates, only the background sprite is detached and
        // disposed here.
        detachSp(bgSp);
    }

    private void detachSp(final Sprite sp) {
        // The work is posted to the engine's update thread so the sprite is not removed while a
        // frame is being updated. The isDisposed check avoids disposing it twice.
        gameActivity.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                detachChild(sp);
                if (!sp.isDisposed()) {
                    sp.dispose();
                }
            }
        });
    }

}
