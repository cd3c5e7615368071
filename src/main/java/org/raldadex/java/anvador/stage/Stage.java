/*
 * Owns the 30-by-25 cell playfield: the ship, at most one shot, the enemy group, and a status that
 * the objects set to end the stage. Input calls moveLeft, moveRight and makeShot, and triggered
 * advances one tick. draw hands each object to the attached Drawer, which must be set before the
 * first draw.
 */
package org.raldadex.java.anvador.stage;

import org.raldadex.java.anvador.stagedrawer.Drawer;

public class Stage {
	// 一行に並ぶ数
	public static final int WIDTH = 30;
	public static final int HEIGHT = 25;

	// 状態
	public enum Status {
		NONE, STAGEFAILURE, STAGECLEAR,
	}

	// オブジェクト
	private Ship ship;
	private Shot shot;
	private EnemyGroup enemyGroup;
	private Drawer drawer;

	// ステータス
	private Status status;

	public Stage() {
		ship = new Ship(this);
		enemyGroup = new EnemyGroup(this);
		status = Status.NONE;
	}

	// stageの描画
	public void setStageDrawer(Drawer drawer) {
		this.drawer = drawer;
	}

	public void draw() {
		drawer.drawBackground();
		drawer.draw(ship);
		drawer.draw(shot);
		drawer.draw(enemyGroup);
		drawer.drawForeground();
	}

	// shipの動き
	public void moveLeft() {
		ship.moveLeft();
	}

	public void moveRight() {
		ship.moveRight();
	}

	public void makeShot() {
		if (shot == null) {
			shot = new Shot(this, ship.getX());
		}
	}

	public void clearShot() {
		shot = null;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public Status getStatus() {
		return status;
	}

	public void triggered() {
		if (shot != null) {
			shot.move();
		}
		enemyGroup.move();
		// Checked again because moving the shot past the top clears it.
		if (shot != null) {
			enemyGroup.checkCollision(shot);
		}
	}
}
