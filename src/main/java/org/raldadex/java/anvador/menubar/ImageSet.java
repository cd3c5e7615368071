/*
 * Immutable entry for one image set: the menu label, the image directory prefix and the mnemonic
 * key. The directory ends with a slash because ImageManager appends file names to it directly.
 */
package org.raldadex.java.anvador.menubar;

/**
 * イメージセットメニューのデータを管理します。<br>
 *
 */
public class ImageSet {
	private String name;
	private String dir;
	private char key;

	public ImageSet(String name, String dir, char key) {
		this.name = name;
		this.dir = dir;
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public String getDir() {
		return dir;
	}

	public char getKey() {
		return key;
	}
}
