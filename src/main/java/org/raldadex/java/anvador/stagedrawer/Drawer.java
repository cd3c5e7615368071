/*
 * Base for drawers that Stage.draw calls in a fixed order: background, ship, shot, enemy group,
 * then foreground. The constructor takes its graphics and canvas from the window manager, so both
 * must exist before any drawer is built.
 */
package org.raldadex.java.anvador.stagedrawer;

import org.raldadex.java.anvador.component.Canvas;
import org.raldadex.java.anvador.graphics.ExtendGraphics;
import org.raldadex.java.anvador.manager.WindowManager;
import org.raldadex.java.anvador.manager.WorldInformation;
import org.raldadex.java.anvador.stage.EnemyGroup;
import org.raldadex.java.anvador.stage.Ship;
import org.raldadex.java.anvador.stage.Shot;

public abstract class Drawer {
	protected ExtendGraphics eg;
	protected Canvas canvas;

	protected static final int SIZE = 16;
	protected static final int BASE_X = 80;

	public Drawer() {
		WindowManager wm = WorldInformation.getInstance().getWindowManager();
		eg = wm.getExtendGraphics();
		canvas = wm.getCanvas();
	}

	public abstract void drawBackground();

	public abstract void draw(Ship ship);

	public abstract void draw(Shot shot);

	public abstract void draw(EnemyGroup enemyGroup);

	/**
	 * Draws nothing by default; subclasses overlay text here.
	 */
	public void drawForeground() {
	}
}
