package org.raldadex.java.anvador.key;

/**
 * Specify the key type.
 */
public enum KeyType {
	
	/**
	 * Window maps several physical keys to each value, and every unmapped key becomes OTHERS.
	 */
	LEFT,
	RIGHT,
	ENTER,
	GIVE_UP,
	CANCEL,
	OTHERS
}

// end of file
