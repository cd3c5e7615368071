/*
 * Tests the menu bar by clicking its items and answering the dialogs they open. `choose` clicks on
 * the Swing event thread. For each expected answer it polls the open windows for a showing
 * JOptionPane and answers it on that thread, and the click finishes once the last dialog closes.
 * Like GameTest it drives the loopless game through Play, so progress and setting.txt carry over
 * between tests. Menus are reached by position: 0 for the system items, 2 for passwords and 3 for
 * help, plus the image set menu.
 */
package org.raldadex.java.anvador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.raldadex.java.anvador.Play.WORLD;
import static org.raldadex.java.anvador.Play.colour;
import static org.raldadex.java.anvador.Play.lines;
import static org.raldadex.java.anvador.Play.load;
import static org.raldadex.java.anvador.Play.scene;
import static org.raldadex.java.anvador.Play.screen;
import static org.raldadex.java.anvador.Play.tick;
import static org.raldadex.java.anvador.Play.tickUntil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.Frame;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.raldadex.java.anvador.manager.StageManager;
import org.raldadex.java.anvador.menubar.ImageSetMenu;
import org.raldadex.java.anvador.menubar.MenuBar;
import org.raldadex.java.anvador.scene.ChangeScene;
import org.raldadex.java.anvador.scene.InitialScene;
import org.raldadex.java.anvador.scene.Scene;
import org.raldadex.java.anvador.scene.TitleScene;

class MenuTest {
	/**
	 * OK and CANCEL click the button whose text is the look and feel's label for the pane's
	 * locale, so they work in any language.
	 */
	private static final Consumer<JOptionPane> OK = pane -> click(pane, "OptionPane.okButtonText");
	private static final Consumer<JOptionPane> CANCEL = pane -> click(pane, "OptionPane.cancelButtonText");
	/**
	 * WARNED requires the pane to be a warning before dismissing it.
	 */
	private static final Consumer<JOptionPane> WARNED = pane -> {
		assertEquals(JOptionPane.WARNING_MESSAGE, pane.getMessageType());
		OK.accept(pane);
	};
	private static final StageManager STAGES = WORLD.getStageManager();
	private static MenuBar bar;
	private static List<String> passwords;

	@BeforeAll
	static void startGame() throws Exception {
		passwords = lines("data/password.txt");
		Files.deleteIfExists(Path.of("setting.txt"));
		Play.start();
		bar = WORLD.getWindowManager().getMenuBar();
		load();
	}

	@Test
	void systemTitleAsksThenFadesToTheTitleAndResetLoadsAgain() throws Exception {
		JMenuItem title = bar.getMenu(0).getItem(0);
		JMenuItem reset = bar.getMenu(0).getItem(2);
		Scene before = new TitleScene();
		WORLD.getSceneManager().setScene(before);
		// Cancel keeps the very same scene object; OK starts a ChangeScene that ends in a new
		// TitleScene.
		choose(title, CANCEL);
		assertSame(before, scene());
		choose(title, OK);
		assertInstanceOf(ChangeScene.class, scene());
		tickUntil(TitleScene.class, 20);
		assertNotSame(before, scene());

		// Reset returns to InitialScene; one tick later the title item is disabled while reset
		// stays usable, until loading completes.
		choose(reset, OK);
		assertInstanceOf(InitialScene.class, scene());
		tick();
		assertFalse(title.isEnabled());
		assertTrue(reset.isEnabled());
		load();
		assertTrue(title.isEnabled());
	}

	@Test
	void anotherImageSetAsksThenSwitchesSavesAndLoadsFromItsFolder() throws Exception {
		ImageSetMenu menu = bar.getImageSetMenu();
		Scene before = scene();
		// Choosing item 0 first makes set 0 current, so cancelling the switch to 1 leaves the
		// scene, the selection and index 0 unchanged.
		choose(menu.getItem(0));
		choose(menu.getItem(1), CANCEL);
		assertSame(before, scene());
		assertTrue(menu.getItem(0).isSelected());
		assertEquals(0, menu.getCurrent());

		choose(menu.getItem(1), OK);
		// Confirming writes index 1 to the second line of setting.txt and restarts loading, after
		// which the title comes from the aqua folder.
		assertEquals("1", lines("setting.txt").get(1));
		assertInstanceOf(InitialScene.class, scene());
		load();
		assertEquals(colour("image/aqua/title.png"), screen().getRGB(4, 4));
	}

	@Test
	void passwordInputTakesARightOneAndRefusesAWrongOrEmptyOne() throws Exception {
		JMenu menu = bar.getMenu(2);
		// With stage 3 reached, item 0 shows that stage's password in its text field.
		STAGES.setPassword(passwords.get(2), false);
		choose(menu.getItem(0), pane -> {
			assertEquals(passwords.get(2), find(pane, JTextField.class).get(0).getText());
			OK.accept(pane);
		});
		// A wrong word and an empty field each draw a warning and leave the max stage at 3.
		choose(menu.getItem(1), type("anvador"), WARNED);
		choose(menu.getItem(1), type(""), WARNED);
		assertEquals(3, STAGES.getMaxStage());

		// Stage 6's password raises the max stage to 6 and is written to setting.txt.
		choose(menu.getItem(1), type(passwords.get(5)), OK);
		assertEquals(6, STAGES.getMaxStage());
		assertEquals(passwords.get(5), lines("setting.txt").get(0));
		// The ticks afterwards bring the title back before the next test.
		tickUntil(TitleScene.class, 20);
	}

	@Test
	void passwordClearAsksThenSetsTheProgressBackToStageOne() throws Exception {
		STAGES.setPassword(passwords.get(4), false);
		// Clearing asks first: cancel keeps stage 5, while OK sets both stages back to 1 and saves
		// stage 1's password.
		choose(bar.getMenu(2).getItem(2), CANCEL);
		assertEquals(5, STAGES.getMaxStage());
		choose(bar.getMenu(2).getItem(2), OK);
		assertEquals(1, STAGES.getMaxStage());
		assertEquals(1, STAGES.getCurrentStage());
		assertEquals(passwords.get(0), lines("setting.txt").get(0));
		tickUntil(TitleScene.class, 20);
	}

	@Test
	void helpOpensTheHelpAndTheVersionsAndOffersTheSiteWhereTheDesktopBrowses() throws Exception {
		JMenu help = bar.getMenu(3);
		choose(help.getItem(0));
		// Items 0 and 2 open frames titled as given, which `shown` finds by their titles.
		assertTrue(shown("簡易ヘルプ").contains("方向キー、ZとX、"));
		choose(help.getItem(2));
		assertTrue(shown("バージョン").contains("ver 1.11"));
		boolean browses = Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE);
		// Where the desktop can browse, the help menu has two more entries: 5 instead of 3.
		assertEquals(browses ? 5 : 3, help.getItemCount());
	}

	/** 項目を選び、開いたダイアログに順に答えます */
	@SafeVarargs
	private static void choose(JMenuItem item, Consumer<JOptionPane>... answers) throws Exception {
		CompletableFuture<Void> done = new CompletableFuture<>();
		// The click runs on the event thread, so a modal dialog blocks there while this thread
		// looks for it; `done` completes only after every dialog has closed.
		SwingUtilities.invokeLater(() -> {
			item.doClick();
			done.complete(null);
		});
		for (Consumer<JOptionPane> answer : answers) {
			JOptionPane pane = null;
			// Polls up to 100 times at 50 ms, about five seconds; the last showing window that
			// holds a pane wins, and if none is found, null is passed to the answer.
			for (int i = 0; i < 100 && pane == null; i++) {
				Thread.sleep(50);
				for (Window window : Window.getWindows()) {
					List<JOptionPane> panes = find(window, JOptionPane.class);
					pane = window.isShowing() && !panes.isEmpty() ? panes.get(0) : pane;
				}
			}
			JOptionPane shown = pane;
			// Answering on the event thread clicks inside the modal loop, which closes the dialog
			// and lets the click go on to the next one.
			SwingUtilities.invokeAndWait(() -> answer.accept(shown));
		}
		// Fails if the click has not returned within five seconds of the last answer.
		done.get(5, TimeUnit.SECONDS);
	}

	private static Consumer<JOptionPane> type(String text) {
		return pane -> {
			find(pane, JTextField.class).get(0).setText(text);
			OK.accept(pane);
		};
	}

	private static void click(JOptionPane pane, String key) {
		for (AbstractButton button : find(pane, AbstractButton.class)) {
			// Every button whose text matches the label is clicked, not only the first.
			if (button.getText().equals(UIManager.getString(key, pane.getLocale()))) {
				button.doClick();
			}
		}
	}

	/** title の窓の文章 */
	private static String shown(String title) {
		for (Frame frame : Frame.getFrames()) {
			if (frame.isShowing() && frame.getTitle().equals(title)) {
				return find(frame, JTextArea.class).get(0).getText();
			}
		}
		// An empty string when no showing frame has that title, so the `contains` checks then
		// fail.
		return "";
	}

	/**
	 * Searches depth first through nested containers, listing each match before the matches inside
	 * it.
	 */
	private static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				found.addAll(find((Container) component, type));
			}
		}
		return found;
	}
}
