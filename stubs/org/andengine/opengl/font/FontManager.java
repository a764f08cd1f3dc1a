/* Stand-in for AndEngine GLES2 (no registry serves it): no OpenGL, no drawing; written from this game's calls. */
package org.andengine.opengl.font;

/** Would keep the fonts' glyph textures up to date; no glyphs are drawn here. */
public class FontManager {
}
