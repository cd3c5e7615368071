/*
 * Runs the game loop: about every 33 ms the current scene's triggered call returns the scene for
 * the next tick, and key presses likewise return the next scene. initialize must come before run
 * or pressed. Every scene swap locks on this object, so the loop thread, key input and menu resets
 * never interleave.
 */
package org.raldadex.java.anvador.manager;

import org.raldadex.java.anvador.key.KeyType;
import org.raldadex.java.anvador.scene.InitialScene;
import org.raldadex.java.anvador.scene.Scene;

/**
 * シーンの情報を管理します。<br>
 * メインゲームループを実行します。<br>
 * <br>
 * シーンのクラスが入れ替わる際にはsetSceneメソッドを呼び出してください。
 *
 */
public class SceneManager implements Runnable {
	private boolean isAlive;
	private Scene scene;

	public void initialize() {
		scene = new InitialScene();
	}

	@Override
	public void run() {
		isAlive = true;
		while (isAlive) {
			synchronized (this) {
				scene = scene.triggered();
			}

			try {
				// 33 ms gives roughly 30 ticks per second, plus the time each tick takes.
				Thread.sleep(33);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public void stopThread() {
		isAlive = false;
	}

	public void pressed(KeyType keyType) {
		synchronized (this) {
			scene = scene.pressed(keyType);
		}
	}

	public void setScene(Scene scene) {
		synchronized (this) {
			this.scene = scene;
		}
	}
}
