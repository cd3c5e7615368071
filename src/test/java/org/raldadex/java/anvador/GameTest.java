/*
 * Runs the game without its loop thread, advancing it one tick at a time through Play and checking
 * a painted screen image and the StageManager. `startGame` records the password list and the
 * colours of the background, ship and shot images, so that cells of the 30 by 25 grid can be told
 * apart. It then deletes setting.txt, builds the window and scenes, and ticks to the title. All
 * tests share this one game, so each sets its own progress with a password and a fresh scene.
 * Tests that rewrite data files restore them in finally blocks.
 */
package org.raldadex.java.anvador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.raldadex.java.anvador.Play.WORLD;
import static org.raldadex.java.anvador.Play.cell;
import static org.raldadex.java.anvador.Play.colour;
import static org.raldadex.java.anvador.Play.lines;
import static org.raldadex.java.anvador.Play.load;
import static org.raldadex.java.anvador.Play.press;
import static org.raldadex.java.anvador.Play.scene;
import static org.raldadex.java.anvador.Play.screen;
import static org.raldadex.java.anvador.Play.tick;
import static org.raldadex.java.anvador.Play.tickUntil;
import static org.raldadex.java.anvador.key.KeyType.CANCEL;
import static org.raldadex.java.anvador.key.KeyType.ENTER;
import static org.raldadex.java.anvador.key.KeyType.GIVE_UP;
import static org.raldadex.java.anvador.key.KeyType.LEFT;
import static org.raldadex.java.anvador.key.KeyType.OTHERS;
import static org.raldadex.java.anvador.key.KeyType.RIGHT;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.raldadex.java.anvador.manager.StageManager;
import org.raldadex.java.anvador.menubar.ImageSetMenu;
import org.raldadex.java.anvador.menubar.MenuBar;
import org.raldadex.java.anvador.scene.ChangeScene;
import org.raldadex.java.anvador.scene.EndingScene;
import org.raldadex.java.anvador.scene.InitialScene;
import org.raldadex.java.anvador.scene.TitleScene;
import org.raldadex.java.anvador.stagescene.StageClearScene;
import org.raldadex.java.anvador.stagescene.StageFailureScene;
import org.raldadex.java.anvador.stagescene.StageFeutureScene;
import org.raldadex.java.anvador.stagescene.StageMainScene;
import org.raldadex.java.anvador.stagescene.StageWaitScene;

class GameTest {
	/**
	 * setting.txt holds the saved password on its first line and the image set index on its
	 * second, as the assertions here and in MenuTest read it.
	 */
	private static final Path SETTING = Path.of("setting.txt");
	private static final StageManager STAGES = WORLD.getStageManager();
	private static List<String> passwords;
	private static int bg;
	private static int ship;
	private static int shot;

	@BeforeAll
	static void startGame() throws IOException {
		passwords = lines("data/password.txt");
		bg = colour("image/default/bg.png");
		ship = colour("image/default/ship.png");
		shot = colour("image/default/shot.png");
		Files.deleteIfExists(SETTING);
		Play.start();
		tickUntil(TitleScene.class, 100);
	}

	@Test
	void startLoadsTheDataAndReachesTheTitleWithTheMenusEnabled() throws IOException {
		Files.deleteIfExists(SETTING);
		// Restarting the scene manager begins loading again; one tick in, the menus must still be
		// disabled, and only after the title is reached and drawn are they enabled.
		WORLD.getSceneManager().initialize();
		tick();
		assertFalse(menusEnabled());
		tickUntil(TitleScene.class, 100);
		tick();
		assertTrue(menusEnabled());
		// Pixel (4, 4) is compared with the colour of the title image, proving the title is what
		// was painted.
		assertEquals(colour("image/default/title.png"), screen().getRGB(4, 4));
	}

	@Test
	void aMissingImageOrPasswordFileEndsInTheLoadErrorAndResetLoadsItOnceItIsBack() throws IOException {
		Path images = Path.of("data/image.txt");
		List<String> list = Files.readAllLines(images);
		Path missing = Path.of("image/default/missing.png");
		try {
			// The image list is cut to one entry naming a file that does not exist, so loading
			// cannot reach the title.
			Files.writeString(images, "ship,missing.png\n");
			assertLoadError();
			// Creating the file and loading again shows that a reset retries and now succeeds.
			Files.copy(Path.of("image/default/ship.png"), missing);
			load();
		} finally {
			Files.deleteIfExists(missing);
			// Writing the saved lines back restores image.txt even when an assertion above failed.
			Files.write(images, list);
		}
		Path file = Path.of("data/password.txt");
		Path away = Path.of("password.away");
		// With the password file moved away, loading stalls the same way.
		Files.move(file, away);
		try {
			assertLoadError();
		} finally {
			Files.move(away, file);
			load();
		}
	}

	/**
	 * Restarting from InitialScene and staying there for 100 ticks, the same bound `load` allows,
	 * shows the load stalled rather than being slow.
	 */
	private static void assertLoadError() {
		WORLD.getSceneManager().setScene(new InitialScene());
		for (int i = 0; i < 100; i++) {
			tick();
		}
		assertInstanceOf(InitialScene.class, scene());
		assertFalse(menusEnabled());
	}

	@Test
	void theTitleChoosesAStageFromOneToTheHighestReached() {
		// With stage 3 reached, four lefts end on stage 1 and four rights on stage 3, so the
		// choice stops at both ends.
		title(3);
		press(LEFT, LEFT, LEFT, LEFT, ENTER);
		assertInstanceOf(StageFeutureScene.class, scene());
		assertEquals(1, STAGES.getCurrentStage());
		WORLD.getSceneManager().setScene(new TitleScene());
		press(RIGHT, RIGHT, RIGHT, RIGHT, ENTER);
		assertEquals(3, STAGES.getCurrentStage());
	}

	@Test
	void theShipMovesAndShootsAndAHitTakesOutOneEnemy() throws IOException {
		toStage(2);
		// Five rights and one left put the ship in column 4 of row 24, which the ship-colour check
		// confirms.
		press(RIGHT, RIGHT, RIGHT, RIGHT, RIGHT, LEFT);
		tick();
		assertEquals(ship, cell(screen(), 4, 24));
		// Stage 2 begins with 22 visible enemies.
		assertEquals(22, enemies(screen(), 0));
		press(ENTER);
		tick();
		// After one tick the shot shows one row above the ship, in the same column.
		assertEquals(shot, cell(screen(), 4, 23));
		// Forty ticks give the shot time to climb; one enemy fewer means the hit removed exactly
		// one.
		for (int i = 0; i < 40; i++) {
			tick();
		}
		assertEquals(21, enemies(screen(), 0));
	}

	@Test
	void clearingAStageMovesOnToTheNextAndSavesTheProgress() throws IOException {
		// With no setting.txt at the start, the password read at the end can only have been
		// written by clearing the stage.
		Files.deleteIfExists(SETTING);
		toStage(1);
		clear();
		tickUntil(StageFeutureScene.class, 100);
		assertEquals(2, STAGES.getCurrentStage());
		assertEquals(2, STAGES.getMaxStage());
		// Stage 2 was reached, and its password is entry 1 of the list.
		assertEquals(passwords.get(1), lines("setting.txt").get(0));
	}

	@Test
	void enemiesReachingTheShipsRowFailTheStageWhichStartsAgain() {
		toStage(7);
		// Any other key leaves the wait scene; nothing is fired, so the swarm comes down
		// unopposed.
		press(OTHERS);
		tickUntil(StageFailureScene.class, 20000);
		// Eleven enemies on row 24 and 77 in all: the whole swarm is intact, with its bottom row
		// on the ship's row.
		assertEquals(11, enemies(screen(), 24));
		assertEquals(77, enemies(screen(), 0));
		// A failure restarts the same stage rather than returning to the title.
		tickUntil(StageFeutureScene.class, 100);
		assertEquals(7, STAGES.getCurrentStage());
	}

	@Test
	void giveUpFailsTheStageAndEscapeGoesBackToTheTitle() {
		toStage(2);
		// GIVE_UP fails the stage at once; once the wait scene is back, CANCEL leaves through a
		// ChangeScene to the title, and the current stage stays at 2.
		press(OTHERS, GIVE_UP);
		assertInstanceOf(StageFailureScene.class, scene());
		tickUntil(StageWaitScene.class, 200);
		press(OTHERS, CANCEL);
		assertInstanceOf(ChangeScene.class, scene());
		tickUntil(TitleScene.class, 20);
		assertEquals(2, STAGES.getCurrentStage());
	}

	@Test
	void clearingStageSevenLeadsToTheEndingAndAllStagesCleared() throws IOException {
		toStage(7);
		clear();
		tickUntil(EndingScene.class, 100);
		// A max stage of 8, one past the last stage, marks all seven as cleared, saved under
		// password entry 7.
		assertEquals(8, STAGES.getMaxStage());
		assertEquals(passwords.get(7), lines("setting.txt").get(0));
		// ENTER right away keeps the ending; only after 200 ticks does ENTER leave it.
		press(ENTER);
		assertInstanceOf(EndingScene.class, scene());
		for (int i = 0; i < 200; i++) {
			tick();
		}
		press(ENTER);
		tickUntil(TitleScene.class, 20);
		press(RIGHT, ENTER);
		assertEquals(7, STAGES.getCurrentStage());
	}

	@Test
	void whatSaveWritesLoadBringsBackAtTheNextStart() throws IOException {
		ImageSetMenu imageSets = WORLD.getWindowManager().getMenuBar().getImageSetMenu();
		// Stage 5 and image set 1 are saved, then both are changed in memory with `false` (no
		// save), so `load` can bring them back only from setting.txt.
		progress(5);
		imageSets.setCurrent(1, false);
		WORLD.getApplicationManager().save();
		progress(1);
		imageSets.setCurrent(0, false);
		try {
			load();
			assertEquals(5, STAGES.getMaxStage());
			assertEquals(1, imageSets.getCurrent());
			assertEquals(colour("image/aqua/title.png"), screen().getRGB(4, 4));
		} finally {
			// Here `true` is passed, unlike the calls above, then the game reloads, leaving set 0
			// for the other tests.
			imageSets.setCurrent(0, true);
			load();
		}
	}

	/** 到達したステージを、そのパスワードで保存せずに決めます */
	private static void progress(int stage) {
		// Stage n's password is entry n - 1 of the list.
		STAGES.setPassword(passwords.get(stage - 1), false);
	}

	private static void title(int stage) {
		progress(stage);
		WORLD.getSceneManager().setScene(new TitleScene());
	}

	/**
	 * Ends in the wait scene before play begins, with no key pressed yet.
	 */
	private static void toStage(int stage) {
		title(stage);
		press(ENTER);
		tickUntil(StageWaitScene.class, 100);
	}

	/** 敵の動きを見越して自機を動かしては撃ち、ステージクリアまで進めます */
	private static void clear() {
		// Each pass scans the grid: x is the ship's column on row 24. Above that row, every cell
		// that is neither background nor shot counts as an enemy. lo and hi are the outermost
		// enemy columns, ty the lowest enemy row and tx its leftmost cell.
		press(OTHERS);
		int left = 0;
		int direct = 1;
		int seen = 0;
		int low = 0;
		int since = 0;
		for (int i = 0; !(scene() instanceof StageClearScene); i++) {
			// Fails after 20000 ticks, or if the stage ends in any scene other than a clear.
			assertTrue(i < 20000 && scene() instanceof StageMainScene, "not cleared");
			BufferedImage screen = screen();
			int count = 0, lo = 30, hi = 0, tx = 0, ty = 0, x = 0;
			for (int y = 0; y < 25; y++) {
				for (int cx = 0; cx < 30; cx++) {
					int c = cell(screen, cx, y);
					if (y == 24 && c == ship) {
						x = cx;
					} else if (y < 24 && c != bg && c != shot) {
						count++;
						lo = Math.min(lo, cx);
						hi = Math.max(hi, cx);
						// tx changes only on the first enemy or when a lower row starts, so the
						// top-to-bottom, left-to-right scan keeps the leftmost cell of the lowest
						// row.
						tx = y > ty || count == 1 ? cx : tx;
						ty = y;
					}
				}
			}
			// When no enemy was lost since the last tick, a move of the left edge gives the
			// direction: lo 3 after 2 means the swarm is moving right.
			if (count == seen && lo != left) {
				direct = lo > left ? 1 : -1;
			}
			// since counts ticks since the swarm last moved; it resets only on a move with the
			// count unchanged, and a kill lets it keep counting.
			since = count == seen && (lo != left || ty != low) ? 0 : since + 1;
			left = lo;
			low = ty;
			seen = count;
			// 弾が一番下の敵の行に着くまでの群れの動きをたどる
			int period = (count + STAGES.getCurrentStage() - 1) / STAGES.getCurrentStage();
			// Steps k ticks ahead while a shot climbing one row a tick is still below ty. On each
			// step where since + k is a multiple of period, the swarm moves a column in direction
			// d, or drops a row and turns back at column 0 or 29.
			for (int k = 1, d = direct; 24 - k >= ty; k++) {
				if ((since + k) % period != 0) {
					continue;
				}
				if (d > 0 ? hi < 29 : lo > 0) {
					tx += d;
					lo += d;
					hi += d;
				} else {
					ty++;
					d = -d;
				}
			}
			// The ship walks one press per column to the predicted tx, then fires and lets one
			// tick pass.
			for (; x < tx; x++) {
				press(RIGHT);
			}
			for (; x > tx; x--) {
				press(LEFT);
			}
			press(ENTER);
			tick();
		}
	}

	/** row 行目から下に見える敵の数 */
	private static int enemies(BufferedImage screen, int row) {
		int count = 0;
		for (int y = row; y < 25; y++) {
			for (int x = 0; x < 30; x++) {
				int c = cell(screen, x, y);
				// Only the three known colours are excluded, so any other colour in a cell counts
				// as an enemy.
				count += c != bg && c != shot && c != ship ? 1 : 0;
			}
		}
		return count;
	}

	private static boolean menusEnabled() {
		MenuBar bar = WORLD.getWindowManager().getMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++) {
			JMenu menu = bar.getMenu(i);
			for (int j = 0; j < menu.getItemCount(); j++) {
				JMenuItem item = menu.getItem(j);
				// Any disabled menu or item makes this false; a null item, which JMenu returns for
				// entries that are not menu items, is skipped, and a menu with no items is never
				// checked.
				if (!menu.isEnabled() || item != null && !item.isEnabled()) {
					return false;
				}
			}
		}
		return true;
	}
}
