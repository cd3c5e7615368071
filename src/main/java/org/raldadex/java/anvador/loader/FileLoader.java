/*
 * Reads a text resource into a list of trimmed lines, dropping blank lines and lines that start
 * with "//". The source comes from shared WorldInformation state: a URL relative to the applet's
 * code base when running as an applet, a URL relative to the "anvador.url" system property in
 * network mode, otherwise a local file path.
 */
package org.raldadex.java.anvador.loader;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

import org.raldadex.java.anvador.manager.AppletManager;
import org.raldadex.java.anvador.manager.ApplicationManager;
import org.raldadex.java.anvador.manager.WorldInformation;

/**
 * File loader.
 */
public class FileLoader {
	
	/**
	 * Load lines of file.
	 * 
	 * @param fileName - specifies the name of file
	 * @return lines
	 * @throws IOException
	 */
	public ArrayList<String> loadStrings(final String fileName) throws IOException {

		// get applet manager
		final AppletManager am = WorldInformation.getInstance().getAppletManager();
		// get application manager
		final ApplicationManager appm = WorldInformation.getInstance().getApplicationManager();
		
		final ArrayList<String> items = new ArrayList<String>();
		BufferedReader br;
		
		// get reader
		if(am.isApplet()) {
			final URL baseURL = am.getApplet().getCodeBase();
			final InputStream is = new URL(baseURL, fileName).openStream();
			// URL sources are decoded as SJIS, while the local-file branch reads with the platform
			// default charset.
			br = new BufferedReader(new InputStreamReader(is, "SJIS"));
		} else if(appm.isNetworkMode()) { 
			final URL baseURL = new URL(System.getProperty("anvador.url", "http://www.sample-host.example/game/anvador/"));
			final InputStream is = new URL(baseURL, fileName).openStream();
			br = new BufferedReader(new InputStreamReader(is, "SJIS"));
		} else {
			br = new BufferedReader(new FileReader(fileName));
		}

		// loading
		String line;
		while((line = br.readLine()) != null) {
			// Trimming first means an indented line such as "  // note" is also skipped as a
			// comment.
			line = line.trim();
			if(line.equals("")) continue;
			// The length check keeps substring from failing on a one-character line.
			if((line.length() >= 2) && (line.substring(0, 2).equals("//"))) continue;
			items.add(line);
		}
		
		// close file
		br.close();
		
		// An empty or comment-only file yields an empty list, never null.
		return items;
	}
}

// end of file
