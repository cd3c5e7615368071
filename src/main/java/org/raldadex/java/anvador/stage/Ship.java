/*
 * Tracks the player's column, stepping one cell per call and staying within 0 to Stage.WIDTH-1.
 */
package org.raldadex.java.anvador.stage;

public class Ship extends StageObject {
	// 位置
	int pointX = 0;

	public Ship(Stage stage) {
		super(stage);
	}

	public int getX() {
		return pointX;
	}

	// 移動
	public void moveLeft() {
		if (pointX > 0) {
			pointX--;
		}
	}

	public void moveRight() {
		if (pointX < Stage.WIDTH - 1) {
			pointX++;
		}
	}

}
