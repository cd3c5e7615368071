/*
 * Runs the applet entry point end to end against a local Site. A stub gives the Site root as both
 * document and code base, and `init` and `start` put up a button whose click disables it and
 * starts fetching game data over HTTP. The test waits for that data and for the title scene,
 * checks that the window disposes on close, then finds the thread running SceneManager and checks
 * that `stop` ends it.
 */
package org.raldadex.java.anvador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.raldadex.java.anvador.Play.WORLD;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.Arrays;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;
import org.raldadex.java.anvador.manager.SceneManager;
import org.raldadex.java.anvador.scene.TitleScene;

class AppletTest {

	@Test
	void theButtonStartsTheGameOnTheCodeBaseAndStopEndsTheLoop() throws Exception {
		try (Site site = new Site()) {
			URL base = new URL(site.url());
			Anvador applet = new Anvador();
			// Both bases point at the Site root, so anything the applet loads relative to either
			// is served from the repository and recorded.
			applet.setStub(new AppletStub() {
				public boolean isActive() {
					return true;
				}
				public URL getDocumentBase() {
					return base;
				}
				public URL getCodeBase() {
					return base;
				}
				public String getParameter(String name) {
					return null;
				}
				public AppletContext getAppletContext() {
					return null;
				}
				public void appletResize(int width, int height) {
				}
			});
			applet.init();
			applet.start();
			// Component 0 is cast to the start button; the cast fails if `init` added another
			// component first.
			Button button = (Button) applet.getComponent(0);
			assertEquals("ゲームを始める", button.getLabel());
			// `dispatchEvent` runs the listeners on this thread, so the button is already disabled
			// when the next line checks it.
			button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand()));
			assertFalse(button.isEnabled());

			site.awaitGameData();
			// The applet's own loop thread advances the scenes, so this polls up to 100 times at
			// 100 ms, about ten seconds.
			for (int i = 0; i < 100 && !(Play.scene() instanceof TitleScene); i++) {
				Thread.sleep(100);
			}
			assertEquals(TitleScene.class, Play.scene().getClass());
			assertEquals(JFrame.DISPOSE_ON_CLOSE, WORLD.getWindowManager().getWindow().getDefaultCloseOperation());

			// The loop thread has no handle here, so it is taken as the first thread with a
			// SceneManager frame on its stack, found before `stop` while it is still running.
			Thread loop = Thread.getAllStackTraces().entrySet().stream()
					.filter(e -> Arrays.stream(e.getValue()).anyMatch(f -> f.getClassName().equals(SceneManager.class.getName())))
					.findFirst().orElseThrow().getKey();
			applet.stop();
			loop.join(2000);
			assertFalse(loop.isAlive());
		}
	}
}
