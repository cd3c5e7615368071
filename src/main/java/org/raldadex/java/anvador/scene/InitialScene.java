/*
 * Performs startup loading as a state machine that advances one step per triggered call:
 * initialize the application, load passwords, load settings, load images, then pause briefly and
 * switch to the title scene. A failed step sets LOAD_ERROR; that state has no case, so the scene
 * stays and redraws the error message on every tick. The menu bar is disabled on the first step
 * and enabled again on the first tick after loading succeeds.
 */
package org.raldadex.java.anvador.scene;

import java.awt.Color;
import java.awt.Font;
import java.awt.MediaTracker;
import java.io.IOException;
import java.util.ArrayList;

import org.raldadex.java.anvador.component.Canvas;
import org.raldadex.java.anvador.graphics.TextLocation;
import org.raldadex.java.anvador.key.KeyType;
import org.raldadex.java.anvador.loader.FileLoader;
import org.raldadex.java.anvador.manager.ApplicationManager;
import org.raldadex.java.anvador.manager.ImageManager;
import org.raldadex.java.anvador.manager.StageManager;
import org.raldadex.java.anvador.manager.WindowManager;
import org.raldadex.java.anvador.manager.WorldInformation;

public class InitialScene extends Scene {
	/**
	 * 読み込み状態を表します。
	 */
	private enum Status {
		/** 初期化 */
		INIT,
		/** 設定読み込み */
		LOAD_SETTING,
		/** パスワード読み込み */
		LOAD_PASSWORD,
		/** 画像読み込み */
		LOAD_IMAGE,
		
		/** 読み込み完了 */
		LOAD_OK,
		/** 読み込み異常 */
		LOAD_ERROR,
	};

	/** 読み込み状態 */
	private Status status = Status.INIT;

	/** 経過時間 */
	private int timer = 0;
	
	/**
	 * 画面イベントを実行します。
	 * @return 次のシーン
	 */
	public Scene triggered() {
		WindowManager wm = WorldInformation.getInstance().getWindowManager();
		ImageManager im = WorldInformation.getInstance().getImageManager();
		StageManager sm = WorldInformation.getInstance().getStageManager();
		ApplicationManager appm = WorldInformation.getInstance().getApplicationManager();
		
		// Transitions run INIT, LOAD_PASSWORD, LOAD_SETTING, LOAD_IMAGE, LOAD_OK, so passwords
		// load before settings even though the enum lists them the other way round.
		switch (this.status) {
		case INIT:
			wm.getMenuBar().setEnable(false);
			appm.initialize();
			this.status = Status.LOAD_PASSWORD;
			
			break;
			
		case LOAD_SETTING:
			appm.load();
			this.status = Status.LOAD_IMAGE;
			
			break;
			
		case LOAD_PASSWORD:
			FileLoader fl = new FileLoader();
			ArrayList<String> passwords = null;
			
			try {
				passwords = fl.loadStrings("data/password.txt");
			} catch (IOException e) {
				// break leaves the switch, so setPasswords is skipped and the scene then only
				// draws the error message.
				this.status = Status.LOAD_ERROR;
				break;
			}
			
			sm.setPasswords(passwords);
			this.status = Status.LOAD_SETTING;
			
			break;

		case LOAD_IMAGE:
			// The same tracker is given to the image manager before loading and then waited on
			// below.
			MediaTracker mt = new MediaTracker(wm.getCanvas());
			im.setMediaTracker(mt);
			
			try {
				im.loadImage("data/image.txt");
			} catch (IOException e) {
				this.status = Status.LOAD_ERROR;
				break;
			}
			
			try {
				// waitForAll blocks this tick until all tracked images finish, and it does not
				// report failures; isErrorAny checks for those afterwards.
				mt.waitForAll();
			} catch (InterruptedException e) {
				this.status = Status.LOAD_ERROR;
				break;
			}
			
			if (mt.isErrorAny()) {
				this.status = Status.LOAD_ERROR;
				break;
			}

			this.status = Status.LOAD_OK;
			
			break;
			
		case LOAD_OK:
			this.timer++;
			
			// The first LOAD_OK tick only enables the menu and draws "Load OK."; ticks 2 to 30
			// just draw, and tick 31 returns the title scene.
			if (this.timer == 1) {
				wm.getMenuBar().setEnable(true);
				break;
			}
			if (this.timer > 30) {
				return new TitleScene();
			}
		}
		
		draw();
		return this;
	}
	
	/**
	 * キーイベントを実行します。
	 * @param keyType キーの種類
	 * @return このシーン
	 */
	public Scene pressed(KeyType keyType) {
		return this;
	}
	
	/**
	 * 画面を描画します。
	 * @return なし
	 */
	private void draw() {
		this.eg.clearRect(0, 0, Canvas.WIDTH, Canvas.HEIGHT);
		
		eg.setFont(new Font("SansSerif", Font.PLAIN, 16));
		
		eg.setBorder(true);
		eg.setBorderColor(new Color(0, 0, 0));
		eg.setColor(new Color(255, 255, 255));
		
		eg.setTextLocation(TextLocation.RIGHT);
		
		/* 画面に表示するメッセージ */
		String message;
		
		switch (this.status) {
		// default shares the error message, so any status without its own case shows the error
		// text.
		default:
		case LOAD_ERROR:
			
			message = "Load Error! try reset in menu.";
			break;

		case INIT:
		case LOAD_SETTING:
		case LOAD_PASSWORD:
		case LOAD_IMAGE:
			
			message = "Now Loading...";
			break;

		case LOAD_OK:
			
			message = "Load OK.";
			break;
		}

		// The message is right-aligned, ending at x 624.
		eg.drawString(message, 624, 384);
		
		this.canvas.repaint();
	}
}
