/*
 * Eagerly creates one shared holder for all six managers, which reach each other only through
 * getInstance. Manager constructors take no arguments and run before any manager is initialized,
 * so calls between managers belong in their later initialize, load or event methods. WINDOW titles
 * every dialog, and URL is shown in the help text and opened by the site menu item.
 */
package org.raldadex.java.anvador.manager;

/**
 * アプリケーションの全体、すなわち世界のすべての情報を集約します。<br>
 * <br>
 * @see AppletManager
 * @see ApplicationManager
 * @see ImageManager
 * @see SceneManager
 * @see StageManager
 * @see WindowManager
 *
 */
public class WorldInformation {
	public static final String WINDOW = "ANVADOR";
	public static final String URL = "http://www.game-site.example/game/anvador/";
	private static WorldInformation winfo;
	private AppletManager applet;
	private ApplicationManager application;
	private ImageManager image;
	private SceneManager scene;
	private StageManager stage;
	private WindowManager window;

	static {
		// Built in the static initializer, so getInstance never returns null and needs no locking.
		winfo = new WorldInformation();
	}

	private WorldInformation() {
		applet = new AppletManager();
		application = new ApplicationManager();
		image = new ImageManager();
		scene = new SceneManager();
		stage = new StageManager();
		window = new WindowManager();
	}

	public static WorldInformation getInstance() {
		return winfo;
	}

	public AppletManager getAppletManager() {
		return applet;
	}

	public ApplicationManager getApplicationManager() {
		return application;
	}

	public ImageManager getImageManager() {
		return image;
	}

	public SceneManager getSceneManager() {
		return scene;
	}

	public StageManager getStageManager() {
		return stage;
	}

	public WindowManager getWindowManager() {
		return window;
	}
}
