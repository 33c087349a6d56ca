/* Stand-in for the AndEngine engine: the root entity; has a background and touch areas. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final List<ITouchArea> mTouchAreas = new ArrayList<>();
    private IBackground mBackground;

    public void setBackground(IBackground background) { mBackground = background; }
    public void registerTouchArea(ITouchArea area) { mTouchAreas.add(area); }
    public boolean unregisterTouchArea(ITouchArea area) { return mTouchAreas.remove(area); }

    @Override
    protected void onUpdateBackground(float secondsElapsed) {
        if (mBackground != null) mBackground.onUpdate(secondsElapsed);
    }

    /** Last registered area first; stops at the first that returns true. */
    public boolean onSceneTouchEvent(TouchEvent event) {
        // No child scene, scene touch listener or touch-down binding is consulted, as AndEngine's
        // Scene does.
        List<ITouchArea> areas = new ArrayList<>(mTouchAreas);
        for (int i = areas.size() - 1; i >= 0; i--) {
            ITouchArea a = areas.get(i);
            if (!a.contains(event.getX(), event.getY())) continue;
            float[] local = a.convertSceneToLocalCoordinates(event.getX(), event.getY());
            if (a.onAreaTouched(event, local[0], local[1])) return true;
        }
        return false;
    }
}
