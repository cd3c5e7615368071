/*
 * Paints the standard stage view by mapping stage cells to pixels: column c goes to BASE_X +
 * c*SIZE and row r to r*SIZE, so column 2 lands at x 112.
 */
package org.raldadex.java.anvador.stagedrawer;

import java.awt.Color;

import org.raldadex.java.anvador.component.Canvas;
import org.raldadex.java.anvador.stage.Enemy;
import org.raldadex.java.anvador.stage.EnemyGroup;
import org.raldadex.java.anvador.stage.Ship;
import org.raldadex.java.anvador.stage.Shot;
import org.raldadex.java.anvador.stage.Stage;

public class DefaultDrawer extends Drawer {

	public DefaultDrawer() {
		super();
	}

	// 背景を描画
	@Override
	public void drawBackground() {
		eg.drawImage("bg", 0, 0);
		eg.setColor(new Color(0, 0, 0));
		// A black-white-black divider just left of the playfield, which starts at BASE_X.
		eg.drawLine(77, 0, 77, Canvas.HEIGHT);
		eg.drawLine(75, 0, 75, Canvas.HEIGHT);
		eg.setColor(new Color(255, 255, 255));
		eg.drawLine(76, 0, 76, Canvas.HEIGHT);

		// Right edge of the playfield, 80 + 30*16 = 560, with a matching divider just past it.
		final int x = BASE_X + Stage.WIDTH * SIZE;
		eg.setColor(new Color(0, 0, 0));
		eg.drawLine(x + 3, 0, x + 3, Canvas.HEIGHT);
		eg.drawLine(x + 5, 0, x + 5, Canvas.HEIGHT);
		eg.setColor(new Color(255, 255, 255));
		eg.drawLine(x + 4, 0, x + 4, Canvas.HEIGHT);
	}

	// 船
	@Override
	public void draw(Ship ship) {
		// The ship is always drawn on row 24, the stage's last row.
		eg.drawImage("ship", BASE_X + ship.getX() * SIZE, 24 * SIZE);
	}

	// 玉
	@Override
	public void draw(Shot shot) {
		// Stage passes null when no shot is flying.
		if (shot != null) {
			eg.drawImage("shot", BASE_X + shot.getX() * SIZE, shot.getY() * SIZE);
		}
	}

	// 敵
	@Override
	public void draw(EnemyGroup enemys) {
		Enemy[][] e = enemys.getEnemys();
		for (int y = 0; y < e.length; y++) {
			for (int x = 0; x < e[y].length; x++) {
				if (e[y][x] != null) {
					String imageName = e[y][x].getImageName();
					// Grid cells are offset by the group's anchor cell.
					eg.drawImage(imageName, BASE_X + (enemys.getX() + x) * SIZE, (enemys.getY() + y) * SIZE);
				}
			}
		}
	}

}
