/*
 * Offers the image sets as mutually exclusive radio items and records the chosen index. Choosing
 * another set asks for confirmation, then points ImageManager at the new directory, saves, and
 * restarts from InitialScene. Cancelling restores the old selection. ApplicationManager reads and
 * restores the index through getCurrent and setCurrent.
 */
package org.raldadex.java.anvador.menubar;

import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;

import org.raldadex.java.anvador.manager.ApplicationManager;
import org.raldadex.java.anvador.manager.ImageManager;
import org.raldadex.java.anvador.manager.SceneManager;
import org.raldadex.java.anvador.manager.WorldInformation;
import org.raldadex.java.anvador.scene.InitialScene;

/**
 * イメージセット（イメージ(I))のメニューバーを管理します。
 *
 */
public class ImageSetMenu extends DefaultMenu {
	private static final long serialVersionUID = 1L;
	private final int INIT = 0;
	/**
	 * MODE_MAX must not exceed the length of is, since the loop indexes both arrays by it.
	 */
	private final int MODE_MAX = 2;
	private JRadioButtonMenuItem[] menuitem;
	private ButtonGroup bg;
	private int current;
	private ImageSet[] is = {
		new ImageSet("デフォルト(D)", "image/default/", 'D'),
		new ImageSet("アクアとフレアの物語 外伝(A)", "image/aqua/", 'A')
	};

	public ImageSetMenu() {
		menuitem = new JRadioButtonMenuItem[MODE_MAX];
		bg = new ButtonGroup();

		setText("イメージ(I)");
		setMnemonic('I');

		for (int i=0; i<MODE_MAX; i++) {
			menuitem[i] = new JRadioButtonMenuItem(is[i].getName());
			add(menuitem[i]);
			menuitem[i].addActionListener(this);
			menuitem[i].setMnemonic(is[i].getKey());
			bg.add(menuitem[i]);
		}
		// false avoids writing the settings file merely because the menu was built.
		setCurrent(INIT, false);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		for (int i=0; i<MODE_MAX; i++) {
			if (e.getSource() == menuitem[i]) {
				if (current != i) {//同じメニューでの入れ替えは受け付けない
					JOptionPane jop = new JOptionPane();
					jop.setMessage("イメージ読み直しのためにリセットします。");
					jop.setMessageType(JOptionPane.WARNING_MESSAGE);
					jop.setOptionType(JOptionPane.OK_CANCEL_OPTION);
					jop.createDialog(null, WorldInformation.WINDOW).setVisible(true);
					//OKのときのみ切り替える（閉じた場合は値がnull）
					if (new Integer(JOptionPane.OK_OPTION).equals(jop.getValue())) {
						setCurrent(i, true);
						SceneManager sm = WorldInformation.getInstance().getSceneManager();
						sm.setScene(new InitialScene());
					} else {
						// The radio group has already moved the selection to the clicked item, so
						// it is put back on the current one.
						menuitem[current].setSelected (true);
					}
				}
			}
		}
	}

	public int getCurrent() {
		return current;
	}

	public void setCurrent(int number, boolean isSave) {
		// number must be 0 or 1 here. Any other value throws ArrayIndexOutOfBoundsException before
		// any state changes.
		menuitem[number].setSelected(true);
		ImageManager im = WorldInformation.getInstance().getImageManager();
		// Only the directory changes here. Images take the new directory at the next
		// ImageManager.loadImage.
		im.setDirectory(is[number].getDir());
		current = number;
		if (isSave) {
			ApplicationManager appm = WorldInformation.getInstance().getApplicationManager();
			appm.save();
		}
	}
}
