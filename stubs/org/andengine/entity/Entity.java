/* Stand-in for the AndEngine engine: the one scene-graph node class. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.shape.IShape;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

/** Position is the top-left corner relative to the parent; scale is about the centre. */
public class Entity implements IShape, ITouchArea {
    private float mX, mY, mWidth, mHeight, mScale = 1, mRotation, mAlpha = 1;
    private boolean mVisible = true, mDisposed;
    /**
     * Starts null and setColor keeps the given object; AndEngine starts at opaque white and copies
     * the values into its own Color.
     */
    private Color mColor;
    private Entity mParent;
    private final List<Entity> mChildren = new ArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final List<IEntityModifier> mModifiers = new ArrayList<>();

    public Entity() { }

    public Entity(float x, float y, float width, float height) { mX = x; mY = y; mWidth = width; mHeight = height; }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public void setPosition(float x, float y) { mX = x; mY = y; }
    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
    public void setWidth(float width) { mWidth = width; }
    public void setHeight(float height) { mHeight = height; }
    public void setScale(float scale) { mScale = scale; }
    public float getRotation() { return mRotation; }
    public void setRotation(float degrees) { mRotation = degrees; }
    public float getAlpha() { return mAlpha; }
    public void setAlpha(float alpha) { mAlpha = alpha; }
    public boolean isVisible() { return mVisible; }
    public void setVisible(boolean visible) { mVisible = visible; }
    public Color getColor() { return mColor; }
    public void setColor(Color color) { mColor = color; }
    public Entity getParent() { return mParent; }
    public boolean isDisposed() { return mDisposed; }
    public void dispose() { mDisposed = true; }

    public void attachChild(IEntity child) {
        Entity e = (Entity) child;
        if (e.mParent != null) throw new IllegalStateException("Entity already has a parent");
        e.mParent = this;
        mChildren.add(e);
    }

    public boolean detachChild(IEntity child) {
        if (!mChildren.remove(child)) return false;
        ((Entity) child).mParent = null;
        return true;
    }

    public boolean detachSelf() { return mParent != null && mParent.detachChild(this); }

    public void registerUpdateHandler(IUpdateHandler handler) { mUpdateHandlers.add(handler); }
    public boolean unregisterUpdateHandler(IUpdateHandler handler) { return mUpdateHandlers.remove(handler); }
    public void registerEntityModifier(IEntityModifier modifier) { mModifiers.add(modifier); }
    public boolean unregisterEntityModifier(IEntityModifier modifier) { return mModifiers.remove(modifier); }
    public void clearEntityModifiers() { mModifiers.clear(); }

    protected void preDraw(GLState glState, Camera camera) { }

    public void onUpdate(float secondsElapsed) { onManagedUpdate(secondsElapsed); }

    protected void onManagedUpdate(float secondsElapsed) {
        for (IUpdateHandler h : new ArrayList<>(mUpdateHandlers)) h.onUpdate(secondsElapsed);
        onUpdateBackground(secondsElapsed);
        for (IEntityModifier m : new ArrayList<>(mModifiers)) {
            if (!mModifiers.contains(m)) continue;
            m.onUpdate(secondsElapsed, this);
            if (m.isFinished() && m.isAutoUnregisterWhenFinished()) mModifiers.remove(m);
        }
        for (Entity c : new ArrayList<>(mChildren)) if (c.mParent == this) c.onManagedUpdate(secondsElapsed);
    }

    /** A scene moves its background here, between its handlers and its modifiers. */
    protected void onUpdateBackground(float secondsElapsed) { }

    /** left, top, right, bottom in scene coordinates. */
    private float[] sceneBox() {
        // Only the parents' positions are added; rotation and parents' scales are ignored, unlike
        // AndEngine, which maps the corners through the full scene transform.
        float x = mX, y = mY;
        for (Entity p = mParent; p != null; p = p.mParent) { x += p.mX; y += p.mY; }
        float dx = mWidth * (mScale - 1) / 2, dy = mHeight * (mScale - 1) / 2;
        return new float[] { x - dx, y - dy, x + mWidth + dx, y + mHeight + dy };
    }

    public boolean collidesWith(IShape other) {
        float[] a = sceneBox(), b = ((Entity) other).sceneBox();
        return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
    }

    public boolean contains(float sceneX, float sceneY) {
        float[] b = sceneBox();
        return sceneX >= b[0] && sceneX <= b[2] && sceneY >= b[1] && sceneY <= b[3];
    }

    public float[] convertSceneToLocalCoordinates(float sceneX, float sceneY) {
        float[] b = sceneBox();
        return new float[] { (sceneX - b[0]) / mScale, (sceneY - b[1]) / mScale };
    }

    public boolean onAreaTouched(TouchEvent event, float localX, float localY) { return false; }
}
