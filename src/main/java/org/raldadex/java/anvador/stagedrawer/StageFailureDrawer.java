/*
 * Blinks the ship red on even frames up to frame TIME, counting frames in draw(Ship); isEnd turns
 * true once the timer passes TIME + WAIT, 72.
 */
package org.raldadex.java.anvador.stagedrawer;

import java.awt.Color;

import org.raldadex.java.anvador.stage.Ship;

public class StageFailureDrawer extends DefaultDrawer {
	private final int TIME = 36;
	private final int WAIT = 36;
	
	private int timer = 0;
	
	@Override
	public void draw(Ship ship) {
		if (timer <= TIME && timer % 2 == 0) {
			// draw red
			eg.setColor(new Color(0xff, 0x00, 0x0));
			eg.fillRect(BASE_X + ship.getX() * SIZE, 24 * SIZE, SIZE, SIZE);
		}
		else {
			super.draw(ship);
		}
		timer++;
	}

	public boolean isEnd() {
		if (timer > TIME + WAIT) {
			return true;
		}
		return false;
	}

}
