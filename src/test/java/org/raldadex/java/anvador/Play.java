/*
 * Lets tests run the game on their own thread. `start` builds the window and scenes without the
 * loop. `tick` runs one step by asking the current scene for its successor, read by reflection
 * from SceneManager's private `scene` field. `screen` paints the canvas into an image, and `cell`
 * reads a stage square at its centre: squares are 16 pixels and start 80 pixels from the left, so
 * square (4, 24) is read at (152, 392).
 */
package org.raldadex.java.anvador;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import org.raldadex.java.anvador.component.Canvas;
import org.raldadex.java.anvador.key.KeyType;
import org.raldadex.java.anvador.manager.SceneManager;
import org.raldadex.java.anvador.manager.WorldInformation;
import org.raldadex.java.anvador.scene.InitialScene;
import org.raldadex.java.anvador.scene.Scene;
import org.raldadex.java.anvador.scene.TitleScene;

/**
 * テストからゲームを動かします。<br>
 * 部品は Anvador と同じ順につなぎ、ゲームループの一回分は tick で進めます。
 */
final class Play {
	/**
	 * One WorldInformation, shared by every test class.
	 */
	static final WorldInformation WORLD = WorldInformation.getInstance();

	/** Anvador.startThread と同じ部品を作ります（ループのスレッドは起こしません）。 */
	static void start() {
		WORLD.getWindowManager().initialize();
		WORLD.getSceneManager().initialize();
	}

	/** SceneManager が今持っているシーン */
	static Scene scene() {
		try {
			Field field = SceneManager.class.getDeclaredField("scene");
			field.setAccessible(true);
			return (Scene) field.get(WORLD.getSceneManager());
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** SceneManager.run の一回分 */
	static void tick() {
		// `triggered` returns the scene for the next step, possibly the same one, and `setScene`
		// installs it.
		WORLD.getSceneManager().setScene(scene().triggered());
	}

	static void tickUntil(Class<? extends Scene> type, int max) {
		for (int i = 0; !type.isInstance(scene()); i++) {
			// Fails after max ticks, naming the scene it stuck in; with max 0 the target must
			// already be current.
			assertTrue(i < max, type.getSimpleName() + " not reached, still " + scene().getClass().getSimpleName());
			tick();
		}
	}

	/** 読み込みからやり直し、タイトル画面を一度描きます */
	static void load() {
		WORLD.getSceneManager().setScene(new InitialScene());
		tickUntil(TitleScene.class, 100);
		// The extra tick after reaching the title lets it draw once, so `screen` shows it.
		tick();
	}

	static void press(KeyType... keys) {
		for (KeyType key : keys) {
			// Keys go straight to `pressed` in order, with no tick between them.
			WORLD.getSceneManager().pressed(key);
		}
	}

	/** 今の画面 */
	static BufferedImage screen() {
		BufferedImage image = new BufferedImage(Canvas.WIDTH, Canvas.HEIGHT, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		WORLD.getWindowManager().getCanvas().paint(g);
		g.dispose();
		return image;
	}

	/** 単色の仮画像の色 */
	static int colour(String file) throws IOException {
		// Only pixel (0, 0) is read.
		return ImageIO.read(new File(file)).getRGB(0, 0);
	}

	/** ステージのマス (x, y) の色 */
	static int cell(BufferedImage screen, int x, int y) {
		return screen.getRGB(80 + x * 16 + 8, y * 16 + 8);
	}

	static List<String> lines(String file) throws IOException {
		return Files.readAllLines(Path.of(file));
	}
}
