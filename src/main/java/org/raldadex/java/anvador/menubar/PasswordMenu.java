/*
 * Lets the player view the current password, enter one to jump to its stage, or reset progress.
 * Entering and clearing both change StageManager, which saves the settings, and then send the game
 * through ChangeScene to the title scene. The view and enter dialogs prefill the password of the
 * highest stage reached.
 */
package org.raldadex.java.anvador.menubar;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.raldadex.java.anvador.manager.SceneManager;
import org.raldadex.java.anvador.manager.StageManager;
import org.raldadex.java.anvador.manager.WorldInformation;
import org.raldadex.java.anvador.scene.ChangeScene;
import org.raldadex.java.anvador.scene.TitleScene;

/**
 * パスワード(P)のメニューバーを管理します。
 *
 */
public class PasswordMenu extends DefaultMenu {
	private static final long serialVersionUID = 1L;
	private JMenuItem getpass;
	private JMenuItem setpass;
	private JMenuItem clear;

	public PasswordMenu() {
		getpass = new JMenuItem("パスワード確認(G)");
		setpass = new JMenuItem("パスワード入力(S)");
		clear = new JMenuItem("パスワードクリア(C)");

		setText("パスワード(P)");
		setMnemonic('P');

		add(getpass);
		getpass.addActionListener(this);
		getpass.setMnemonic('G');

		add(setpass);
		setpass.addActionListener(this);
		setpass.setMnemonic('S');

		add(clear);
		clear.addActionListener(this);
		clear.setMnemonic('C');
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		SceneManager scm = WorldInformation.getInstance().getSceneManager();
		StageManager stm = WorldInformation.getInstance().getStageManager();
		if (e.getSource() == getpass) {
			JOptionPane jop = new JOptionPane();
			jop.setMessage("現在のパスワードです。");
			jop.setMessageType(JOptionPane.INFORMATION_MESSAGE);
			jop.setOptionType(JOptionPane.DEFAULT_OPTION);
			jop.setWantsInput(true);//参照用
			// The field lets the password be selected and copied, and any edit is discarded.
			jop.setInitialSelectionValue(stm.getPassword());
			jop.createDialog(null, WorldInformation.WINDOW).setVisible(true);
		} else if (e.getSource() == setpass) {
			JOptionPane jop = new JOptionPane();
			jop.setMessage("パスワードを入力します。");
			jop.setOptionType(JOptionPane.OK_CANCEL_OPTION);
			jop.setWantsInput(true);
			jop.setInitialSelectionValue(stm.getPassword());
			jop.createDialog(null, WorldInformation.WINDOW).setVisible(true);
			//OKのときのみ受け付ける（閉じた場合は値がnull）
			if (new Integer(JOptionPane.OK_OPTION).equals(jop.getValue())) {
				String passdata = (String)jop.getInputValue();
				// Trimming drops spaces around a pasted password before the exact comparison in
				// StageManager.
				passdata = passdata.trim();
				// true makes a match save the new stage at once, and a miss changes nothing.
				boolean isOK = stm.setPassword(passdata, true);
				if (isOK) {
					jop = new JOptionPane();
					jop.setMessage("パスワードを受け付けました。");
					jop.setMessageType(JOptionPane.INFORMATION_MESSAGE);
					jop.setOptionType(JOptionPane.DEFAULT_OPTION);
					jop.createDialog(null, WorldInformation.WINDOW).setVisible(true);
					// The scene switch happens only after the modal confirmation dialog closes.
					scm.setScene(new ChangeScene(new TitleScene()));
				} else {
					jop = new JOptionPane();
					jop.setMessage("パスワードは間違っていました。");
					jop.setMessageType(JOptionPane.WARNING_MESSAGE);
					jop.setOptionType(JOptionPane.DEFAULT_OPTION);
					jop.createDialog(null, WorldInformation.WINDOW).setVisible(true);
				}
			}

		} else if (e.getSource() == clear) {
			JOptionPane jop = new JOptionPane();
			jop.setMessage("パスワードをクリアします。");
			jop.setOptionType(JOptionPane.OK_CANCEL_OPTION);
			jop.createDialog(null, WorldInformation.WINDOW).setVisible(true);
			// As above, closing the dialog gives null and does nothing.
			if (new Integer(JOptionPane.OK_OPTION).equals(jop.getValue())) {
				// Resets both stages to 1 and saves, so the saved password becomes the first
				// stage's.
				stm.clearStage();
				scm.setScene(new ChangeScene(new TitleScene()));
			}
		}
	}
}
