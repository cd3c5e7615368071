/*
 * Maps short image names to loaded images, built from a list file whose lines name an image and
 * its file. The image set menu must set the directory before loadImage runs, because every file
 * name gets that directory as a prefix.
 */
package org.raldadex.java.anvador.manager;

import java.awt.Image;
import java.awt.MediaTracker;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.raldadex.java.anvador.loader.FileLoader;
import org.raldadex.java.anvador.loader.ImageLoader;

/**
 * 画像の情報を管理します。
 *
 */
public class ImageManager {
	private MediaTracker mt;
	private HashMap<String, Image> images;
	private String directory;

	public ImageManager() {
		images = new HashMap<String, Image>();
	}

	public void setMediaTracker(MediaTracker mt) {
		this.mt = mt;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}

	public void loadImage(String fileName)
			throws IOException {
		FileLoader fileLoader = new FileLoader();
		ImageLoader il = new ImageLoader(mt);
		ArrayList<String> lines = fileLoader.loadStrings(fileName);
		for (int i=0; i<lines.size(); i++) {
			// Each line is name,file. For example, "ship,ship.png" with directory "image/default/"
			// loads image/default/ship.png under the key ship. A repeated name replaces the
			// earlier entry.
			String[] items = lines.get(i).split(",");
			images.put(items[0], il.getImage(directory+items[1]));
		}
	}

	public Image getImage(String name) {
		return images.get(name);
	}
}
