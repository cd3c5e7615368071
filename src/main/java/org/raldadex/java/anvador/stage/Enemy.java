/*
 * Holds the image key a drawer uses to paint one enemy.
 */
package org.raldadex.java.anvador.stage;

public class Enemy {
	private String imageName;

	public Enemy(String imageName) {
		this.imageName = imageName;
	}

	public String getImageName() {
		return imageName;
	}
}
