package org.raldadex.java.anvador.graphics;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;

import org.raldadex.java.anvador.manager.ImageManager;
import org.raldadex.java.anvador.manager.WindowManager;
import org.raldadex.java.anvador.manager.WorldInformation;

/**
 * Extended graphics.
 * This graphics can increase functionality.
 */
public class ExtendGraphics {

	/**
	 * Graphics2D instance.
	 */
	private Graphics2D graphics2d;
	
	/**
	 * Text location.
	 */
	private TextLocation textLocation = TextLocation.LEFT;
	
	/**
	 * Is the border needed.
	 */
	private boolean isBorder;
	
	/**
	 * Color of border.
	 */
	private Color borderColor;
	
	/**
	 * Constructor.
	 * 
	 * @param graphics2d - the graphics2d instance
	 */
	public ExtendGraphics(final Graphics2D graphics2d) {
		// All drawing calls go straight to this graphics instance.
		this.graphics2d = graphics2d;
	}
	
	/**
	 * Clear specified region.
	 * 
	 * @param x - specified x
	 * @param y - specified y
	 * @param width - specified width
	 * @param height - specified height
	 */
	public void clearRect(final int x, final int y, final int width, final int height) {
		
		graphics2d.clearRect(x, y, width, height);
	}
	
	/**
	 * Draw line
	 * 
	 * @param x1 - specified x1
	 * @param y1 - specified y1
	 * @param x2 - specified x2
	 * @param y2 - specified y2
	 */
	public void drawLine(final int x1, final int y1, final int x2, final int y2) {
		
		graphics2d.drawLine(x1, y1, x2, y2);
	}
	
	/**
	 * Fill rect.
	 * 
	 * @param x - specified x
	 * @param y - specified y
	 * @param width - specified width
	 * @param height - specified height
	 */
	public void fillRect(final int x, final int y, final int width, final int height) {
		
		graphics2d.fillRect(x, y, width, height);
	}
	
	/**
	 * Set color.
	 * 
	 * @param color - a color to set
	 */
	public void setColor(final Color color) {

		graphics2d.setColor(color);
	}
	
	/**
	 * Set font.
	 * 
	 * @param font - a font to set
	 */
	public void setFont(final Font font) {
		
		graphics2d.setFont(font);
	}
	
	/**
	 * Set text location.
	 * 
	 * @param textLocation - specifies the text location
	 */
	public void setTextLocation(final TextLocation textLocation) {
		
		this.textLocation = textLocation;
	}
	
	/**
	 * Set border.
	 * 
	 * @param isBorder - set border mode
	 */
	public void setBorder(final boolean isBorder) {
		
		this.isBorder = isBorder;
	}
	
	/**
	 * Set border color.
	 * 
	 * @param borderColor - border's color
	 */
	public void setBorderColor(final Color borderColor) {
		
		this.borderColor = borderColor;
	}
	
	/**
	 * Draw string.
	 * 
	 * @param text - specified string
	 */
	public void drawString(final String text, final int x, final int y) {

		// change location
		int targetX = x;
		switch(textLocation) {
		case CENTER:
			// CENTER shifts the start left by half the string width; for example, a width of 80 at
			// x=320 starts at 280. RIGHT makes the string end at x.
			targetX = x - (graphics2d.getFontMetrics().stringWidth(text) / 2);
			break;
		case RIGHT:
			targetX = x - graphics2d.getFontMetrics().stringWidth(text);
			break;
		case LEFT:
		default:
			targetX = x;
			break;
		}
		
		// If needed, draw border at first.
		if(isBorder) {
			// The outline is drawn in borderColor at the eight surrounding one-pixel offsets, then
			// the caller's colour is restored for the main text.
			final Color oldColor = graphics2d.getColor();
			graphics2d.setColor(borderColor);
			for(int j = -1; j <= 1; j++) {
				for(int i = -1; i <= 1; i++) {
					// The centre offset is skipped because the main text is drawn there last, on
					// top of the outline.
					if((i != 0) || (j != 0)) {
						graphics2d.drawString(text, targetX + i, y + j);
					}
				}
			}
			graphics2d.setColor(oldColor);
		}
		
		// Alignment changes only x; y is always the text baseline.
		graphics2d.drawString(text, targetX, y);
	}
	
	/**
	 * Draw image at specified location.
	 * 
	 * @param imageName - name of image to be drawn
	 * @param x - center's x to be drawn
	 * @param y - center's y to be drawn
	 */
	public void drawImage(final String imageName, final int x, final int y) {
		
		final WindowManager wm = WorldInformation.getInstance().getWindowManager();
		final ImageManager im = WorldInformation.getInstance().getImageManager();
		final Image image = im.getImage(imageName);
		
		// The canvas is passed as the image observer, so it is notified while the image is still
		// loading.
		graphics2d.drawImage(image, x, y, wm.getCanvas());
	}
}

// end of file
