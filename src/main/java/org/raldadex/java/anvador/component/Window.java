package org.raldadex.java.anvador.component;

import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;

import org.raldadex.java.anvador.key.KeyType;
import org.raldadex.java.anvador.manager.AppletManager;
import org.raldadex.java.anvador.manager.SceneManager;
import org.raldadex.java.anvador.manager.WorldInformation;
import org.raldadex.java.anvador.menubar.MenuBar;

/**
 * The window.
 */
public class Window extends JFrame implements KeyListener {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Canvas.
	 */
	private Canvas canvas;

	/**
	 * Menu bar.
	 */
	private MenuBar menuBar;

	/**
	 * Initialized this component.
	 */
	public void initialize() {

		// get applet manager
		final AppletManager am = WorldInformation.getInstance().getAppletManager();

		// set window title
		setTitle(WorldInformation.WINDOW);

		// set close operation
		if(am.isApplet()) {
			// As an applet, closing only disposes the frame and leaves the host JVM running; as an
			// application, closing exits the process.
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		} else {
			setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		}

		// create menu bar
		menuBar = new MenuBar();
		getRootPane().setJMenuBar(menuBar);
		
		canvas = new Canvas();
		getContentPane().add(canvas);

		// The frame must be displayable before canvas.initialize, or the canvas's createImage
		// would return null.
		setVisible(true);

		// initialize lower components
		canvas.initialize();

		// The frame is shown once so getInsets reports the real border sizes, then resized so the
		// content area is exactly 640x400 below the menu bar. For example, insets of 8, 8, 30 and
		// 8 with a 20-pixel menu bar give 656x458.
		setSize(100, 100); 
		setResizable(false);
		setVisible(true);

		// get left-top corner insets
		final Insets inset = getInsets();

		// change window size
		setSize(Canvas.WIDTH + inset.left + inset.right, 
				Canvas.HEIGHT + inset.top + inset.bottom + menuBar.getHeight());
		setResizable(false);

		// add key listner
		this.addKeyListener(this);
		// The listener is registered on both the frame and the canvas, so key presses arrive
		// whichever one has focus.
		canvas.addKeyListener(this);
	}


	/**
	 * Get this window's canvas component.
	 * 
	 * @return the canvas component.
	 */
	public Canvas getCanvas() {
		return canvas;
	}


	/**
	 * Get the menu bar instance.
	 * 
	 * @return menu bar instance
	 */
	public MenuBar getSubMenuBar() {
		return menuBar;
	}

	/**
	 * Called when key was typed.
	 */
	public void keyTyped(final KeyEvent e) {
	}

	/**
	 * Called when key was pressed.
	 */
	public void keyPressed(final KeyEvent e) {
		
		final SceneManager sm = WorldInformation.getInstance().getSceneManager();
		
		switch(e.getKeyCode()) {

		// left
		case KeyEvent.VK_LEFT:
		// The digit-row 4 and 6 keys behave like the numpad keys.
		case KeyEvent.VK_4:
		case KeyEvent.VK_NUMPAD4:
		case KeyEvent.VK_Z:

		case KeyEvent.VK_KP_LEFT:
			sm.pressed(KeyType.LEFT);
			break;

			// right
		case KeyEvent.VK_RIGHT:
		case KeyEvent.VK_6:
		case KeyEvent.VK_NUMPAD6:
		case KeyEvent.VK_X:

		case KeyEvent.VK_KP_RIGHT:
			sm.pressed(KeyType.RIGHT);
			break;

			// enter
		case KeyEvent.VK_SPACE:
		case KeyEvent.VK_ENTER:
		case KeyEvent.VK_ACCEPT:
			sm.pressed(KeyType.ENTER);
			break;

			// cancel
		case KeyEvent.VK_ESCAPE:
			sm.pressed(KeyType.CANCEL);
			break;

			// G - give up
		case KeyEvent.VK_G:
			sm.pressed(KeyType.GIVE_UP);
			break;

			// other
		default:
			sm.pressed(KeyType.OTHERS);
			break;
		}
	}

	/**
	 * Called when the key was released.
	 */
	public void keyReleased(final KeyEvent e) {
	}
}

// end of file
