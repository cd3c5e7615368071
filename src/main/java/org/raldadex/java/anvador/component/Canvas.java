package org.raldadex.java.anvador.component;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.JComponent;

/**
 * The canvas for drawing.
 */
public class Canvas extends JComponent {

	/**
	 * Default width for canvas.
	 */
	public static final int WIDTH = 640;

	/**
	 * Default height for canvas.
	 */
	public static final int HEIGHT = 400;

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	private float alpha = 1;

	/**
	 * Image to show.
	 */
	private Image image;

	/**
	 * Graphics2D instance of image.
	 */
	private Graphics2D graphics2d;

	/**
	 * Initialize this canvas.
	 */
	public void initialize() {

		// createImage returns null until the component is displayable, which is why Window shows
		// the frame before calling initialize.
		image = createImage(WIDTH, HEIGHT);

		setVisible(true);

		graphics2d = (Graphics2D)image.getGraphics();
		// draw grid lines
		for(int i = 0; i < HEIGHT; i += 10) {
			// Grid spacing is 10 pixels, giving 40 horizontal and 64 vertical lines.
			graphics2d.drawLine(0, i, WIDTH, i);
		}
		for(int i = 0; i < WIDTH; i += 10) {
			graphics2d.drawLine(i, 0, i, HEIGHT);
		}
	}


	/**
	 * Get graphics2D component.
	 */
	public Graphics2D getGraphics2D() {
		return graphics2d;
	}

	/**
	 * Set alpha value
	 * @param alpha alpha value.
	 */
	public void setAlpha(final float alpha) {
		this.alpha = alpha;
	}

	/**
	 * Paint image.
	 */
	public void paint(final Graphics g) {
		// Painting holds this canvas's lock, so it does not interleave with other code that
		// synchronizes on the same instance.
		synchronized(this) {
			// Any alpha other than 1 clears the area first, then blends the off-screen image over
			// it with SRC_OVER.
			if(alpha != 1) {
				g.clearRect(0, 0, WIDTH, HEIGHT);
				((Graphics2D)g).setComposite(
						AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
			}
			g.drawImage(image, 0, 0, this);
		}
	}
}

// end of file
