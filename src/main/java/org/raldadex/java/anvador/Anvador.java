package org.raldadex.java.anvador;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.raldadex.java.anvador.manager.AppletManager;
import org.raldadex.java.anvador.manager.SceneManager;
import org.raldadex.java.anvador.manager.WindowManager;
import org.raldadex.java.anvador.manager.WorldInformation;

/**
 * The "Anvador"'s main class.
 */
public class Anvador extends Applet implements ActionListener {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	private Button button;

	/**
	 * Initialize an applet
	 */
	public void init() {
		System.out.println("init");
	}


	/**
	 * Start an applet
	 */
	public void start() {
		System.out.println("start");

		button = new Button("ゲームを始める");
		button.setSize(getWidth(), getHeight());

		final BorderLayout layout = new BorderLayout(); 
		//レイアウトマネージャを変える
		setLayout(layout);
		//ボタンを追加する
		add(button, BorderLayout.CENTER);

		button.addActionListener(this); 
	}


	/**
	 * Stop an applet
	 */
	public void stop() {
		System.out.println("stop");

		// get scene manager
		final SceneManager sm = WorldInformation.getInstance().getSceneManager();
		// Stops the scene thread that startThread created.
		sm.stopThread();
	}


	/**
	 * Called when the button is pushed.
	 */
	@Override
	public void actionPerformed(final ActionEvent event) {

		//ボタンを無効にする
		button.setEnabled(false);

		// get applet manager
		final AppletManager am = WorldInformation.getInstance().getAppletManager();
		// Registers the applet before startThread, because Window and the loaders check isApplet()
		// during initialization to choose close behaviour and to resolve files against the
		// applet's code base.
		am.setApplet(this);

		// The button is disabled just above, so a second press cannot start a second scene thread.
		startThread();
	}


	/**
	 * The main method.
	 * 
	 * @param args - Arguments
	 */
	public static void main(final String[] args) {
		System.out.println("application");

		final Anvador anvador = new Anvador();
		// No applet is registered on this path, so the window and the loaders take the application
		// branches.
		anvador.startThread();
	}

	
	/**
	 * Start threads.
	 */
	private void startThread() {

		// get window manager
		final WindowManager wm = WorldInformation.getInstance().getWindowManager();
		// create lower components
		wm.initialize();

		// get scene manager
		final SceneManager sm = WorldInformation.getInstance().getSceneManager();
		// create lower components
		sm.initialize();

		// start thread
		final Thread thread = new Thread(sm); 
		// The window and scene manager are both initialized before the scene manager starts on its
		// own thread.
		thread.start();
	}
}

// end of file
