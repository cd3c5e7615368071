/*
 * Saves and restores the player's progress password and chosen image set in a two-line text file
 * in the working directory, and decides at start whether to run in network mode. Every method
 * returns at once when an applet is registered, so an applet never touches the disk. load pushes
 * the values into StageManager and the image set menu, and save reads them back in the same order,
 * so both need those managers ready first.
 */
package org.raldadex.java.anvador.manager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JOptionPane;

/**
 * アプリケーションの情報を管理します。<br>
 * ディスクの入出力操作を行います。
 *
 */
public class ApplicationManager {
	private static final String FILE = "setting.txt";
	private boolean isNetworkMode = false;

	public void initialize() {
		AppletManager am = WorldInformation.getInstance().getAppletManager();
		if (am.isApplet()) {
			return;
		}
		File file = new File("data/image.txt");//要注意
		// Network mode is on exactly when the local data file is absent.
		isNetworkMode = !(file.exists());
	}

	public boolean isNetworkMode() {
		return isNetworkMode;
	}

	public void load() {
		AppletManager am = WorldInformation.getInstance().getAppletManager();
		if (am.isApplet()) {
			return;
		}
		String password = "";
		int imageset = 0;
		// A missing or unreadable file leaves the defaults, an empty password and image set 0.
		try {
			BufferedReader br = new BufferedReader(new FileReader(FILE));
			password = br.readLine();
			imageset = Integer.parseInt(br.readLine());
			br.close();
		} catch (IOException e) {
		}
		StageManager sm = WorldInformation.getInstance().getStageManager();
		// Passing false keeps these setters from calling save again, which would write the file
		// before both values are restored.
		sm.setPassword(password, false);
		WindowManager wm = WorldInformation.getInstance().getWindowManager();
		wm.getMenuBar().getImageSetMenu().setCurrent(imageset, false);
	}

	public void save() {
		AppletManager am = WorldInformation.getInstance().getAppletManager();
		if (am.isApplet()) {
			return;
		}
		StageManager sm = WorldInformation.getInstance().getStageManager();
		String password = sm.getPassword();
		WindowManager wm = WorldInformation.getInstance().getWindowManager();
		int imageset = wm.getMenuBar().getImageSetMenu().getCurrent();
		try {
			BufferedWriter bw =
				new BufferedWriter(new FileWriter(FILE));
			PrintWriter pw = new PrintWriter(bw);
			// Line order must match load: password first, then the image set index.
			pw.println(password);
			pw.println(imageset);
			pw.close();
		} catch (IOException e) {
			// A write failure is only reported in a dialog titled with the window name, and
			// progress stays in memory.
			JOptionPane jop = new JOptionPane();
			jop.setMessage("設定ファイルの書き込みに失敗しました。");
			jop.setMessageType(JOptionPane.INFORMATION_MESSAGE);
			jop.setOptionType(JOptionPane.DEFAULT_OPTION);
			jop.createDialog(null, WorldInformation.WINDOW).setVisible(true);
		}
	}
}
