/* Stand-in for the AndEngine Box2D extension (no registry serves it), handing on to libGDX's Box2D; written from this game's calls. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.shape.IAreaShape;

/** Makes fixture definitions, and bodies the size of a shape's scaled bounds around its centre. */
public class PhysicsFactory {
	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	public static Body createBoxBody(PhysicsWorld pPhysicsWorld, IAreaShape pAreaShape, BodyDef.BodyType pBodyType, FixtureDef pFixtureDef) {
		final PolygonShape box = new PolygonShape();
		box.setAsBox(toMeters(pAreaShape.getWidthScaled()) / 2, toMeters(pAreaShape.getHeightScaled()) / 2);
		return createBody(pPhysicsWorld, pAreaShape, pBodyType, pFixtureDef, box);
	}

	public static Body createCircleBody(PhysicsWorld pPhysicsWorld, IAreaShape pAreaShape, BodyDef.BodyType pBodyType, FixtureDef pFixtureDef) {
		final CircleShape circle = new CircleShape();
		circle.setRadius(toMeters(pAreaShape.getWidthScaled()) / 2);
		return createBody(pPhysicsWorld, pAreaShape, pBodyType, pFixtureDef, circle);
	}

	private static Body createBody(PhysicsWorld pPhysicsWorld, IAreaShape pAreaShape, BodyDef.BodyType pBodyType, FixtureDef pFixtureDef, Shape pShape) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		// The body's centre here comes from the shape's own position and unscaled size, with no
		// parent offset, unlike AndEngine, which takes the shape's scene centre coordinates.
		bodyDef.position.set(toMeters(pAreaShape.getX() + pAreaShape.getWidth() / 2), toMeters(pAreaShape.getY() + pAreaShape.getHeight() / 2));
		bodyDef.angle = pAreaShape.getRotation() * MathUtils.degreesToRadians;
		final Body body = pPhysicsWorld.createBody(bodyDef);
		pFixtureDef.shape = pShape;
		body.createFixture(pFixtureDef);
		pShape.dispose();
		return body;
	}

	private static float toMeters(float pPixels) {
		return pPixels / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
	}
}
