package org.raldadex.java.anvador.graphics;

/**
 * Specify text location.
 * 
 * <pre>
 * (x,y)
 *   +++++++++++++++++++
 *   +LEFT +C(x)ENTER +RIGHT+
 *   +++++++++++++++++++
 * </pre>
 */
public enum TextLocation {

	/**
	 * Left align.
	 */
	LEFT,
	
	/**
	 * Center align.
	 */
	CENTER,
	
	/**
	 * Right align.
	 */
	RIGHT,
}

// end of file
