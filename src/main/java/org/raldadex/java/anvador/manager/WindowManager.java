/*
 * Creates the game window once in initialize and keeps its canvas, its menu bar and a drawing
 * wrapper around the canvas's Graphics2D. The getters return null until initialize has run.
 * ApplicationManager reaches the image set menu through this class.
 */
package org.raldadex.java.anvador.manager;

import java.awt.Graphics2D;

import org.raldadex.java.anvador.component.Canvas;
import org.raldadex.java.anvador.component.Window;
import org.raldadex.java.anvador.graphics.ExtendGraphics;
import org.raldadex.java.anvador.menubar.MenuBar;

/**
 * ウィンドウ画面・キャンバスの情報を管理します。<br>
 * メニューバーはこのクラスを介して管理します。
 *
 */
public class WindowManager {
	private Window window;
	private Canvas canvas;
	private MenuBar menuBar;
	private ExtendGraphics eg;

	public void initialize() {
		window = new Window();
		window.initialize();
		canvas = window.getCanvas();
		menuBar = window.getSubMenuBar();
		Graphics2D graphics2d = canvas.getGraphics2D();
		// The graphics object is fetched once here, and getExtendGraphics shares it with all
		// drawing.
		eg = new ExtendGraphics(graphics2d);
	}

	public Window getWindow() {
		return window;
	}

	public Canvas getCanvas() {
		return canvas;
	}

	public MenuBar getMenuBar() {
		return menuBar;
	}

	public ExtendGraphics getExtendGraphics() {
		return eg;
	}
}
