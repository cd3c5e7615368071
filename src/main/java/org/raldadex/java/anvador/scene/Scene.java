/*
 * Base class for every scene; each one fetches the extended graphics and the canvas from the
 * window manager when it is constructed. Subclasses implement triggered for per-tick work and
 * pressed for key input, and each returns the scene that should run next, either itself or a
 * replacement.
 */
package org.raldadex.java.anvador.scene;

import org.raldadex.java.anvador.component.Canvas;
import org.raldadex.java.anvador.graphics.ExtendGraphics;
import org.raldadex.java.anvador.key.KeyType;
import org.raldadex.java.anvador.manager.WindowManager;
import org.raldadex.java.anvador.manager.WorldInformation;

public abstract class Scene {
	/**
	 * 拡張されたグラフィックです。
	 */
	protected ExtendGraphics eg;
	
	/**
	 * キャンバスです。
	 */
	protected Canvas canvas;
		
	/**
	 * 抽象クラスのコンストラクタです。
	 */
	public Scene() {
		// Because these lookups run in the constructor, a scene can only be created once
		// WorldInformation has a window manager.
		WindowManager wm = WorldInformation.getInstance().getWindowManager();
		
		this.eg = wm.getExtendGraphics();
		this.canvas = wm.getCanvas();
	}

	/**
	 * 一定間隔ごとに描画を行います。
	 * @return 次のシーン
	 */
	public abstract Scene triggered();
	
	/**
	 * キーが入力された際に動作を行います。
	 * @param keyType キーの種類
	 * @return 次のシーン
	 */
	public abstract Scene pressed(KeyType keyType);
}
