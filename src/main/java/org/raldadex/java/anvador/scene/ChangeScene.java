/*
 * Fades the canvas out over 16 ticks, then returns the wrapped scene so it takes over; key presses
 * are ignored during the fade.
 */
package org.raldadex.java.anvador.scene;

import org.raldadex.java.anvador.key.KeyType;

public class ChangeScene extends Scene {
	private int timer = 0;
	private Scene nextScene;
	
	public ChangeScene(Scene nextScene) {
		this.nextScene = nextScene;
	}
	
	public Scene triggered() {
		if (timer < 16) {
			if (timer % 2 == 0)
				draw();
			
			this.timer++;
			
			return this;
		}
		else {
			// Full opacity is restored before handing over, so the next scene draws visibly.
			canvas.setAlpha(1.0f);
			
			return this.nextScene;
		}
	}

	public Scene pressed(KeyType keyType) {
		return this;
	}


	private void draw() {
		// Alpha falls from 16/16 at timer 0 to 2/16 at timer 14, updated on even ticks only.
		this.canvas.setAlpha((16 - timer) / 16f);
		this.canvas.repaint();
	}
}
