package org.raldadex.java.anvador.loader;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import org.raldadex.java.anvador.manager.AppletManager;
import org.raldadex.java.anvador.manager.ApplicationManager;
import org.raldadex.java.anvador.manager.WorldInformation;

/**
 * Image loader.
 */
public class ImageLoader {
	
	/**
	 * Media tracker.
	 */
	private MediaTracker mt;
	
	/**
	 * Constructor.
	 * 
	 * @param mt - media tracker
	 */
	public ImageLoader(final MediaTracker mt) {
		
		this.mt = mt;
	}
	
	/**
	 * Loading image.
	 * 
	 * @param name - specifies name for loading
	 * @return the loaded image
	 */
	public Image getImage(final String name) throws MalformedURLException {

		// get applet manager
		final AppletManager am = WorldInformation.getInstance().getAppletManager();
		// get application manager
		final ApplicationManager appm = WorldInformation.getInstance().getApplicationManager();
		
		Image image;
		if(am.isApplet()) {
			final URL baseURL = am.getApplet().getCodeBase();
			// createImage returns at once, and the pixels load asynchronously.
			image = Toolkit.getDefaultToolkit().createImage(new URL(baseURL, name));
		} else if(appm.isNetworkMode()) { 
			// Uses the same anvador.url base and relative resolution as FileLoader.
			final URL baseURL = new URL(System.getProperty("anvador.url", "http://www.sample-host.example/game/anvador/"));
			image = Toolkit.getDefaultToolkit().createImage(new URL(baseURL, name));
		} else {
			// In local mode the name is used as a file path, relative to the working directory.
			image = Toolkit.getDefaultToolkit().createImage(name);
		}

		// Every image is tracked under ID 0, so whoever owns the tracker can wait on that one ID
		// until all images have loaded.
		mt.addImage(image, 0);

		return image;
	}
}

// end of file
