/* Stand-in for the AndEngine SVG level-loader extension (no registry serves it); written from this game's calls. */
package org.andengine.extension.svg;

import android.util.Xml;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;

import java.io.InputStream;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.svg.util.exception.SVGLoadException;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.xmlpull.v1.XmlPullParser;

/**
 * Fills an SVGDoc from a level file. Each polygon element (the terrain) becomes a static body along
 * its outline, in level coordinates (32 px a metre), and a shape of its bounds in the document.
 */
public class SVGLoader {
	private final SVGDoc mSVGDoc;
	private final VertexBufferObjectManager mVertexBufferObjectManager;

	public SVGLoader(SVGDoc pSVGDoc, VertexBufferObjectManager pVertexBufferObjectManager) {
		mSVGDoc = pSVGDoc;
		mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	public void loadFromAsset(String pAssetPath) throws SVGLoadException {
		try {
			final InputStream in = mSVGDoc.getContext().getAssets().open(pAssetPath);
			try {
				final XmlPullParser parser = Xml.newPullParser();
				parser.setInput(in, null);
				for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
					if (event == XmlPullParser.START_TAG && parser.getName().equals("polygon")) {
						addPolygon(parser.getAttributeValue(null, "points").trim().split("[\\s,]+"));
					}
				}
			} finally {
				in.close();
			}
		} catch (Exception e) {
			throw new SVGLoadException("Could not load " + pAssetPath, e);
		}
	}

	private void addPolygon(String[] pCoordinates) {
		final float[] vertices = new float[pCoordinates.length];
		float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
		for (int i = 0; i < vertices.length; i += 2) {
			final float x = Float.parseFloat(pCoordinates[i]), y = Float.parseFloat(pCoordinates[i + 1]);
			left = Math.min(left, x);
			right = Math.max(right, x);
			top = Math.min(top, y);
			bottom = Math.max(bottom, y);
			vertices[i] = x / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
			vertices[i + 1] = y / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
		}
		final ChainShape outline = new ChainShape();
		outline.createLoop(vertices);
		final Body body = mSVGDoc.getPhysicsWorld().createBody(new BodyDef());
		body.createFixture(outline, 0);
		outline.dispose();
		mSVGDoc.addElement(new Rectangle(left, top, right - left, bottom - top, mVertexBufferObjectManager), body);
	}
}
