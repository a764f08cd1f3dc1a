package com.welritro;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * The finish post. It has no body: Level.CheckFinish decides the level when the truck's chassis
 * overlaps finishSprite.
 */
public class FinishLine {

	public Sprite finishSprite;

	public FinishLine(Scene scene, MenuTextures menuTextures, PhysicsWorld physicsWorld, Body chassisBody, DigitalController dController, int x, int y, Main base) {
		// x and y are the post's top-left corner in scene pixels.
		finishSprite = new Sprite(x, y, menuTextures.FinishRegion, base.getVertexBufferObjectManager());
		scene.attachChild(finishSprite);
	}
}
