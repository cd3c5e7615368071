/*
 * Keeps the enemy formation as a 7-row, 11-column grid anchored at a stage cell, with one filled
 * row per stage number. Stage calls move every tick, which steps the grid one cell sideways and
 * drops it a row at each wall. It also calls checkCollision with the live shot, which empties the
 * hit cell and narrows the bounds that move uses for the walls and the failure row.
 */
package org.raldadex.java.anvador.stage;

import org.raldadex.java.anvador.manager.StageManager;
import org.raldadex.java.anvador.manager.WorldInformation;

public class EnemyGroup extends StageObject {
	private static final int HEIGHT = 7;
	private static final int WIDTH = 11;

	/**
	 * Indexed [row][column]; null marks an empty cell.
	 */
	private Enemy[][] enemys = new Enemy[HEIGHT][WIDTH];

	// 左上角の座標
	private int pointX;
	private int pointY;

	// 残り
	private int rest;

	// 端
	private int left;
	private int right;
	/**
	 * Grid indices of the outermost occupied columns and of the lowest occupied row.
	 */
	private int top;

	// タイマー
	private int timer;

	// 進行方向
	private Direct direct;

	public EnemyGroup(Stage stage) {
		super(stage);

		StageManager sm = WorldInformation.getInstance().getStageManager();
		int currentStage = sm.getCurrentStage();

		// 位置, 残量, 各端セット
		pointX = 0;
		pointY = 0;
		// One full row per stage, so stage 3 starts with 33 enemies.
		rest = currentStage * WIDTH;
		left = 0;
		right = WIDTH - 1;
		top = currentStage - 1;

		// タイマーセット, 進行方向セット
		timer = 0;
		direct = Direct.RIGHT;

		// currentStageの数だけ行を並べる
		for (int y = 0; y <= currentStage - 1; y++) {
			for (int x = 0; x < WIDTH; x++) {
				// Row 0 takes the highest image number: at stage 3, rows 0 to 2 use enemy3, enemy2
				// and enemy1.
				enemys[y][x] = new Enemy("enemy" + (currentStage - y));
			}
		}
		for (int y = currentStage; y < HEIGHT; y++) {
			for (int x = 0; x < WIDTH; x++) {
				enemys[y][x] = null;
			}
		}
	}

	public Enemy[][] getEnemys() {
		return enemys;
	}

	public int getX() {
		return pointX;
	}

	public int getY() {
		return pointY;
	}

	// 移動
	public void move() {
		StageManager sm = WorldInformation.getInstance().getStageManager();
		int currentStage = sm.getCurrentStage();

		// タイマーにステージ数を足し、残り数以上になったら動く
		timer += currentStage;
		// Fewer enemies mean faster steps: at stage 2 with 22 left, the group moves every 11
		// ticks; with 11 left, every 6.
		if (timer >= rest) {
			timer = 0;
			switch (direct) {
			// 左端が画面端に達していなければ左へ、達していれば一段下がって反転
			case LEFT:
				if (pointX + left > 0) {
					pointX--;
				} else {
					pointY++;
					direct = Direct.RIGHT;
					// Row 24 is the stage's last row, so the lowest enemies reaching it fail the
					// stage.
					if (pointY + top == 24) {
						stage.setStatus(Stage.Status.STAGEFAILURE);
					}
				}
				break;
			case RIGHT:
				if (pointX + right < Stage.WIDTH - 1) {
					pointX++;
				} else {
					pointY++;
					direct = Direct.LEFT;
					if (pointY + top == 24) {
						stage.setStatus(Stage.Status.STAGEFAILURE);
					}
				}
				break;
			}
		}
	}

	// 進行方向
	private enum Direct {
		LEFT, RIGHT
	}

	// 当たり判定
	public void checkCollision(Shot shot) {
		int x = shot.getX();
		int y = shot.getY();
		// Subtracting the anchor turns the shot's stage cell into a grid cell; the range covers
		// the whole grid, empty columns included.
		if (x >= pointX && x < pointX + WIDTH) {
			if (y >= pointY && y < pointY + HEIGHT) {
				if (enemys[y - pointY][x - pointX] != null) {
					// 撃たれた部分をnullにする
					enemys[y - pointY][x - pointX] = null;
					rest--;
					stage.clearShot();

					// 一個も残ってないときにステージクリアに変更
					if (rest != 0) {

						// 残りの端を更新
						for (; left < WIDTH; left++) {
							// Bounds only move inward, and each scan stops at the first column or
							// row that still holds an enemy.
							boolean b = false;
							for (int q = 0; q < HEIGHT; q++) {
								if (enemys[q][left] != null) {
									b = true;
									break;
								}
							}
							if (b) {
								break;
							}
						}
						for (; right >= 0; right--) {
							boolean b = false;
							for (int q = 0; q < HEIGHT; q++) {
								if (enemys[q][right] != null) {
									b = true;
									break;
								}
							}
							if (b) {
								break;
							}
						}
						for (; top >= 0; top--) {
							boolean b = false;
							for (int p = 0; p < WIDTH; p++) {
								if (enemys[top][p] != null) {
									b = true;
									break;
								}
							}
							if (b) {
								break;
							}
						}
					} else {
						stage.setStatus(Stage.Status.STAGECLEAR);
					}
				}
			}
		}
	}

}
