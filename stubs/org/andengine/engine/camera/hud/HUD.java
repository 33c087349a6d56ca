/* Stand-in for the AndEngine engine: a scene laid over the camera, updated and touched first. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene { }
