/*
 * Plays the stage-clear effect, counting one frame per draw(Ship) call. Over TIME frames it fades
 * the canvas and sends twelve squares outward from the ship in a turning ring, under a STAGE CLEAR
 * banner. Once the timer passes TIME + WAIT, isEnd clears the screen, restores full opacity and
 * returns true.
 */
package org.raldadex.java.anvador.stagedrawer;

import java.awt.Color;
import java.awt.Font;

import org.raldadex.java.anvador.component.Canvas;
import org.raldadex.java.anvador.graphics.TextLocation;
import org.raldadex.java.anvador.stage.Ship;

public class StageClearDrawer extends DefaultDrawer {
	private final int TIME = 48;
	private final int WAIT = 12;
	
	private int timer = 0;
	
	@Override
	public void draw(Ship ship) {
		if (timer <= TIME) {
			// Opacity falls linearly from 1 at frame 0 to 0 at frame 48; frame 24 gives 0.5.
			canvas.setAlpha((float)(TIME - timer) / TIME);
			
			eg.setColor(new Color(0xff, 0xff, 0xff, 0xcc));
			for (int i = 0; i < WAIT; i++) {
				double r = ((double)timer  / TIME) * Canvas.WIDTH / 2;
				// Squares sit 30 degrees apart, and the ring turns 5 degrees per frame.
				double t = (i - timer / 6.0) * 30;
				t = Math.toRadians(t);
				eg.fillRect(
						(int)(BASE_X + ship.getX() * SIZE + r * Math.cos(t)),
						(int)(24 * SIZE + r * Math.sin(t)),
						SIZE, SIZE);
			}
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
		eg.drawString("STAGE CLEAR!", 320, 220);
	}
	
	public boolean isEnd() {
		if (timer > TIME + WAIT) {
			// 画面クリア
			eg.clearRect(0, 0, Canvas.WIDTH, Canvas.HEIGHT);
			canvas.setAlpha(1.0f);
			return true;
		}
		return false;
	}

}
