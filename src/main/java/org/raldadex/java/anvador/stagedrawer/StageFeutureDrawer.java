/*
 * Plays the stage-start effect: six squares spiral in toward the ship over TIME frames, and after
 * that the plain ship is drawn. A banner shows the current stage number throughout. Each
 * draw(Ship) call counts one frame, and isEnd turns true once the timer passes TIME.
 */
package org.raldadex.java.anvador.stagedrawer;

import java.awt.Color;
import java.awt.Font;

import org.raldadex.java.anvador.component.Canvas;
import org.raldadex.java.anvador.graphics.TextLocation;
import org.raldadex.java.anvador.manager.StageManager;
import org.raldadex.java.anvador.manager.WorldInformation;
import org.raldadex.java.anvador.stage.Ship;

public class StageFeutureDrawer extends DefaultDrawer {
	private static final int TIME = 48;

	private int timer = 0;

	@Override
	public void draw(Ship ship) {
		if (timer < TIME) {
			eg.setColor(new Color(0xff, 0xff, 0xff, 0xcc));
			for (int i = 0; i < 6; i++) {
				// The radius shrinks from Canvas.WIDTH at frame 0 to 1/48 of it at frame 47.
				double r = ((double)(TIME - timer) / TIME) * Canvas.WIDTH;
				// Squares sit 60 degrees apart, and the ring turns 5 degrees per frame.
				double t = (i - timer / 12.0) * 60;
				t = Math.toRadians(t);
				eg.fillRect(
						(int)(BASE_X + ship.getX() * SIZE + r * Math.cos(t)),
						(int)(24 * SIZE + r * Math.sin(t)),
						SIZE, SIZE);
			}
		} else {
			super.draw(ship);
		}
		timer++;
	}

	@Override
	public void drawForeground() {
		// 文字描画
		eg.setColor(new Color(0xff, 0xff, 0xff));
		eg.setBorder(true);
		eg.setBorderColor(new Color(0x0, 0x0, 0x0));
		eg.setTextLocation(TextLocation.CENTER);
		eg.setFont(new Font("SansSerif", Font.PLAIN, 48));
		StageManager sm = WorldInformation.getInstance().getStageManager();
		eg.drawString("STAGE " + sm.getCurrentStage(), 320, 220);
	}

	public boolean isEnd() {
		if (timer > TIME) {
			return true;
		}
		return false;
	}

}
