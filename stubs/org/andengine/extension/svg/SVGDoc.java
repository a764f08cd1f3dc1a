/* Stand-in for the AndEngine SVG level-loader extension (no registry serves it); written from this game's calls. */
package org.andengine.extension.svg;

import android.content.Context;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.PhysicsWorld;

/** An entity holding a level's loaded elements: their shapes as children, their static bodies. */
public class SVGDoc extends Entity {
	private final Context mContext;
	private final PhysicsWorld mPhysicsWorld;
	private final List<Body> mBodies = new ArrayList<Body>();

	public SVGDoc(Context pContext, PhysicsWorld pPhysicsWorld) {
		mContext = pContext;
		mPhysicsWorld = pPhysicsWorld;
	}

	Context getContext() {
		return mContext;
	}

	PhysicsWorld getPhysicsWorld() {
		return mPhysicsWorld;
	}

	void addElement(Entity pShape, Body pBody) {
		attachChild(pShape);
		mBodies.add(pBody);
	}

	/** Drops the loaded elements and their bodies. */
	public void removeElements() {
		detachChildren();
		for (Body body : mBodies) {
			mPhysicsWorld.destroyBody(body);
		}
		mBodies.clear();
	}
}
