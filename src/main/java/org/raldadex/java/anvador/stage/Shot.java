/*
 * Starts on the last row, Stage.HEIGHT-1, in the firing column and climbs one row per move until
 * Stage drops it above row 0.
 */
package org.raldadex.java.anvador.stage;

public class Shot extends StageObject {

	// 位置
	private int pointX;
	private int pointY;

	public Shot(Stage stage, int x) {
		super(stage);
		pointX = x;
		pointY = Stage.HEIGHT - 1;
	}

	public int getX() {
		return pointX;
	}

	public int getY() {
		return pointY;
	}

	// 移動
	public void move() {
		pointY--;
		if (pointY < 0) {
			stage.clearShot();
		}
	}
}
