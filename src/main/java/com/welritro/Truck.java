package com.welritro;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.joints.WheelJoint;
import com.badlogic.gdx.physics.box2d.joints.WheelJointDef;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * The truck, facing right: a chassis whose floor is the cargo bed between the tailgate and the cab,
 * and two wheels on sprung axles whose motors drive it. It is dropped from just above the highest
 * terrain and settles on the ground under the rack's pallets.
 */
public class Truck {

	/**
	 * Box2D works in metres. Pixel lengths and positions are divided by this ratio.
	 */
	private static final float PIXEL_TO_METER = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
	// The chassis art is the truck's side: a floor 40 px high along its whole width, with the cab
	// (80 px wide, 64 high) on the front of it and the tailgate (8 px wide, 40 high) on the rear.
	private static final float FLOOR_HEIGHT = 40, CAB_WIDTH = 80, CAB_HEIGHT = 64, TAILGATE_WIDTH = 8, TAILGATE_HEIGHT = 40;
	// The chassis starts with its wheels at y 340, above the terrain of every level.
	private static final float FLOOR_Y = 270;
	// Wheel centres: 40 px in from each end of the chassis and 10 px below it.
	private static final float AXLE_INSET = 40, AXLE_DROP = 10;
	// Motor speeds in radians a second and torques in newton metres: loaded, the truck drives
	// slower and pulls more gently so the cargo stays on the bed.
	private static final float EMPTY_SPEED = 20, LOADED_SPEED = 12, REVERSE_SPEED = 8;
	private static final float EMPTY_TORQUE = 40, LOADED_TORQUE = 15, ROLLING_TORQUE = 1, BRAKE_TORQUE = 100;
	private static final float LEAN_TORQUE = 300;

	public Sprite Chassis;
	public Body chassisBody;
	private WheelJoint[] axles = new WheelJoint[2];

	public Truck(Scene scene, MenuTextures menuTextures, PhysicsWorld physicsWorld, Main base, int x) {
		// Sprite y is the top edge, so the floor's bottom lands at 270 + 40 = 310 px whatever the
		// art's height.
		Chassis = new Sprite(x, FLOOR_Y + FLOOR_HEIGHT - menuTextures.Chassis1.getHeight(), menuTextures.Chassis1, base.getVertexBufferObjectManager());
		BodyDef chassisDef = new BodyDef();
		chassisDef.type = BodyDef.BodyType.DynamicBody;
		// A Box2D body's position is its centre, so the sprite's centre is converted to metres.
		chassisDef.position.set((Chassis.getX() + Chassis.getWidth() / 2) / PIXEL_TO_METER, (Chassis.getY() + Chassis.getHeight() / 2) / PIXEL_TO_METER);
		chassisBody = physicsWorld.createBody(chassisDef);
		// Each box is placed by its left and bottom edges, in pixels from the chassis' left and bottom.
		addBox(0, 0, Chassis.getWidth(), FLOOR_HEIGHT);
		// The cab sits on the right, the front of a truck facing right. The tailgate sits on the
		// left.
		addBox(Chassis.getWidth() - CAB_WIDTH, FLOOR_HEIGHT, CAB_WIDTH, CAB_HEIGHT);
		addBox(0, FLOOR_HEIGHT, TAILGATE_WIDTH, TAILGATE_HEIGHT);
		// The physics body moves and rotates the chassis sprite.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(Chassis, chassisBody, true, true));
		scene.attachChild(Chassis);

		// Density 1, no bounce, friction 1.5: the tyres grip more than the chassis boxes (0.8).
		FixtureDef wheelFixtureDef = PhysicsFactory.createFixtureDef(1, 0, 1.5f);
		for (int i = 0; i < axles.length; i++) {
			// i 0 is the rear (left) wheel; i 1 is the front wheel.
			float wheelX = i == 0 ? x + AXLE_INSET : x + Chassis.getWidth() - AXLE_INSET;
			// Example: 270 + 40 + 10 = 320 px for both wheel centres.
			float wheelY = FLOOR_Y + FLOOR_HEIGHT + AXLE_DROP;
			Sprite wheel = new Sprite(wheelX - menuTextures.Wheel1.getWidth() / 2, wheelY - menuTextures.Wheel1.getHeight() / 2, menuTextures.Wheel1, base.getVertexBufferObjectManager());
			// The circle's radius comes from the wheel sprite's size.
			Body wheelBody = PhysicsFactory.createCircleBody(physicsWorld, wheel, BodyDef.BodyType.DynamicBody, wheelFixtureDef);
			// The strut stays upright over the wheel's centre.
			Sprite suspension = new Sprite(wheelX - menuTextures.Suspensions1.getWidth() / 2, wheelY - menuTextures.Suspensions1.getHeight() / 2, menuTextures.Suspensions1, base.getVertexBufferObjectManager());
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(suspension, wheelBody, true, false));
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(wheel, wheelBody, true, true));
			scene.attachChild(suspension);
			scene.attachChild(wheel);

			WheelJointDef axle = new WheelJointDef();
			// Anchored at the wheel centre. The spring travels along the chassis' vertical axis.
			axle.initialize(chassisBody, wheelBody, wheelBody.getPosition(), new Vector2(0, 1));
			axle.enableMotor = true;
			// With speed 0 and this small torque, a coasting truck meets slight rolling
			// resistance.
			axle.maxMotorTorque = ROLLING_TORQUE;
			// A 4 Hz spring, damped below critical (0.7), lets the body bounce a little and then
			// settle.
			axle.frequencyHz = 4;
			axle.dampingRatio = 0.7f;
			axles[i] = (WheelJoint) physicsWorld.createJoint(axle);
		}
	}

	private void addBox(float left, float bottom, float width, float height) {
		// Converts edges measured upward from the chassis bottom into a y-down offset from the
		// sprite's centre. Example: the floor (left 0, bottom 0, height 40) gets centreX 0 and
		// centreY H/2 - 20, which is 20 px above the bottom edge.
		float centerX = left + width / 2 - Chassis.getWidth() / 2, centerY = Chassis.getHeight() / 2 - bottom - height / 2;
		PolygonShape box = new PolygonShape();
		box.setAsBox(width / 2 / PIXEL_TO_METER, height / 2 / PIXEL_TO_METER, new Vector2(centerX / PIXEL_TO_METER, centerY / PIXEL_TO_METER), 0);
		FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(1, 0, 0.8f);
		fixtureDef.shape = box;
		chassisBody.createFixture(fixtureDef);
		// The fixture holds its own copy of the shape, so the native shape can be freed here.
		box.dispose();
	}

	/**
	 * Drives forward (1), back (-1) or coasts (0). Acceleration mode 1, with cargo in reach, drives
	 * forward slower and more gently than mode 0; back, the motors brake before they reverse.
	 */
	public void drive(int direction, int accelerationMode) {
		float speed = 0, torque = ROLLING_TORQUE;
		if (direction > 0) {
			speed = accelerationMode == 1 ? LOADED_SPEED : EMPTY_SPEED;
			torque = accelerationMode == 1 ? LOADED_TORQUE : EMPTY_TORQUE;
		} else if (direction < 0) {
			// A negative speed; with only LOADED_TORQUE the motors slow a forward-rolling truck
			// before they turn it back.
			speed = -REVERSE_SPEED;
			torque = LOADED_TORQUE;
		}
		setMotors(speed, torque);
	}

	/** Leans the truck back (-1) or forward (1); called every frame while a lean button is held. */
	public void lean(int direction) {
		// true wakes a sleeping body so the torque takes effect.
		chassisBody.applyTorque(direction * LEAN_TORQUE, true);
	}

	/** Holds the wheels still. */
	public void stop() {
		// Target speed 0 with a large torque locks the wheels.
		setMotors(0, BRAKE_TORQUE);
	}

	private void setMotors(float speed, float torque) {
		for (WheelJoint axle : axles) {
			axle.setMotorSpeed(speed);
			axle.setMaxMotorTorque(torque);
		}
	}
}
