/* Stand-in for the AndEngine SVG level-loader extension (no registry serves it); written from this game's calls. */
package org.andengine.extension.svg.util.exception;

public class SVGLoadException extends Exception {
	public SVGLoadException(String pMessage, Throwable pCause) {
		super(pMessage, pCause);
	}
}
