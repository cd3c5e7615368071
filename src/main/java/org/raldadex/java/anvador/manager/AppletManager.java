/*
 * Holds the applet instance, if any. Other managers call isApplet to skip disk access and desktop
 * browsing when the game runs as an applet.
 */
package org.raldadex.java.anvador.manager;

import java.applet.Applet;

/**
 * アプレットの情報を管理します。
 *
 */
public class AppletManager {
	private Applet applet;

	public void setApplet(Applet applet) {
		this.applet = applet;
	}

	public Applet getApplet() {
		return applet;
	}

	public boolean isApplet() {
		if (applet != null) {
			return true;
		}
		return false;
	}
}
