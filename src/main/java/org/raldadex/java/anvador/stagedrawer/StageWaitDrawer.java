/*
 * Draws the normal stage view and overlays a centred, black-bordered READY? banner at 320, 220.
 */
package org.raldadex.java.anvador.stagedrawer;

import java.awt.Color;
import java.awt.Font;

import org.raldadex.java.anvador.graphics.TextLocation;

public class StageWaitDrawer extends DefaultDrawer {

	@Override
	public void drawForeground() {
		// 文字描画
		eg.setColor(new Color(0xff, 0xff, 0xff));
		eg.setBorder(true);
		eg.setBorderColor(new Color(0x0, 0x0, 0x0));
		eg.setTextLocation(TextLocation.CENTER);
		eg.setFont(new Font("SansSerif", Font.PLAIN, 48));
		eg.drawString("READY?", 320, 220);
	}

}
