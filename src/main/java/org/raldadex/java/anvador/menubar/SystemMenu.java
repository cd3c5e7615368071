/*
 * Builds a "System" menu with a title item and a reset item, and handles both through the single
 * actionPerformed method that is registered as the listener on each. Choosing either item shows a
 * modal OK/Cancel dialog, and only an OK answer hands a new scene to the scene manager obtained
 * from WorldInformation. Title goes through a fading ChangeScene to the title screen, while reset
 * starts loading again from InitialScene.
 */
package org.raldadex.java.anvador.menubar;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.raldadex.java.anvador.manager.SceneManager;
import org.raldadex.java.anvador.manager.WorldInformation;
import org.raldadex.java.anvador.scene.ChangeScene;
import org.raldadex.java.anvador.scene.InitialScene;
import org.raldadex.java.anvador.scene.TitleScene;

public class SystemMenu extends DefaultMenu {
	private static final long serialVersionUID = 1L;
	
	/** アイテム：タイトル */
	private JMenuItem title = new JMenuItem("タイトル(T)");
	
	/** アイテム：リセット */
	private JMenuItem reset = new JMenuItem("リセット(R)");
	
	/**
	 * コンストラクタです。
	 */
	public SystemMenu() {
		setText("システム(S)");
		setMnemonic('S');
		
		add(this.title);
		// The menu itself listens to both items, so actionPerformed tells them apart by comparing
		// the event source with each field.
		title.addActionListener(this);
		title.setMnemonic('T');
		
		addSeparator();
		
		add(this.reset);
		reset.addActionListener(this);
		reset.setMnemonic('R');
	}
	
	/**
	 * アクションを実行します。
	 * @param e ActionEvent
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		SceneManager sm = WorldInformation.getInstance().getSceneManager();
		
		if (e.getSource() == this.title) {
			JOptionPane jop = new JOptionPane();
			jop.setMessage("タイトル画面へ移動します。");
			jop.setMessageType(JOptionPane.INFORMATION_MESSAGE);
			jop.setOptionType(JOptionPane.OK_CANCEL_OPTION);
			// createDialog returns a modal dialog, so setVisible blocks until the user closes it,
			// and getValue is read only after that.
			jop.createDialog(null, WorldInformation.WINDOW).setVisible(true);
			
			// Pressing a button stores an Integer value; closing the window instead leaves a value
			// that is not OK_OPTION, so equals fails and the current scene stays.
			if (new Integer(JOptionPane.OK_OPTION).equals(jop.getValue())) {
				sm.setScene(new ChangeScene(new TitleScene()));
			}
		}
		else if (e.getSource() == this.reset) {
			JOptionPane jop = new JOptionPane();
			jop.setMessage("リセットします。");
			jop.setMessageType(JOptionPane.INFORMATION_MESSAGE);
			jop.setOptionType(JOptionPane.OK_CANCEL_OPTION);
			jop.createDialog(null, WorldInformation.WINDOW).setVisible(true);
			
			if (new Integer(JOptionPane.OK_OPTION).equals(jop.getValue())) {
				// Unlike the title item, reset switches immediately with no fade.
				sm.setScene(new InitialScene());
			}
		}
	}

	/**
	 * 有効無効の設定をします
	 * 	title は引数に従って設定
	 * 	reset は常に有効
	 */
	@Override
	public void setEnabled(boolean e) {
		this.title.setEnabled(e);
		this.reset.setEnabled(true);
	}

}
