/*
 * Builds the help menu with a short help window, a version window and, when possible, an item that
 * opens the game's site in the desktop browser. Each click on help or version opens a new
 * read-only scrolling window. The site item is added only outside an applet and only when the
 * desktop supports browsing. The constructor reads AppletManager, so the applet must be registered
 * before the menu bar is built.
 */
package org.raldadex.java.anvador.menubar;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.raldadex.java.anvador.manager.AppletManager;
import org.raldadex.java.anvador.manager.WorldInformation;

/**
 * ヘルプ(H)のメニューバーを管理します。<br>
 * 公式サイト項目はアプレット版以外でブラウズが可能な場合のみ追加します。
 *
 */
public class HelpMenu extends DefaultMenu
		implements ActionListener {
	private static final long serialVersionUID = 1L;
	private JMenuItem help;
	private JMenuItem version;
	private JMenuItem site;

	public HelpMenu() {
		help = new JMenuItem("簡易ヘルプ(H)");
		version = new JMenuItem("バージョン(V)");
		site = new JMenuItem("公式サイト(S)");

		/*ヘルプ(Help)項目*/
		setText("ヘルプ(H)");
		setMnemonic('H');

		add(help);
		help.addActionListener(this);
		help.setMnemonic('H');

		addSeparator();

		add(version);
		version.addActionListener(this);
		version.setMnemonic('V');

		AppletManager am = WorldInformation.getInstance().getAppletManager();
		// isDesktopSupported is checked first because getDesktop throws when the platform has no
		// desktop support.
		if (!am.isApplet() && Desktop.isDesktopSupported()) {
			Desktop desktop = Desktop.getDesktop();
			if (desktop.isSupported(Desktop.Action.BROWSE)) {
				addSeparator();

				add(site);
				site.addActionListener(this);
				site.setMnemonic('S');
			}
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == help) {
			JFrame win = new JFrame();
			win.setTitle("簡易ヘルプ");
			JTextArea text = new JTextArea();
			text.setText(
				"■ 概要\n"
				+"　　縦固定画面のシューティングゲームです。\n"
				+"　　自機を方向キーで左右に操作して、\n"
				+"　　敵(ブロック)を全滅させればステージクリアです。\n"
				+"\n"
				+"■ 操作方法\n"
				+"　　方向キー…方向キー、ZとX、あるいは4と6\n"
				+"　　決定キー…スペース、あるいはエンター\n"
				+"　　ギブアップキー…G\n"
				+"　　キャンセルキー…エスケープ(ESC)キー\n"
				+"\n"
				+WorldInformation.URL);
			text.setEditable(false);
			JScrollPane sp = new JScrollPane(text);

			// Each click creates a fresh frame at the same position, and earlier frames stay as
			// they were.
			win.setBounds(32, 32, 480, 480);
			win.getContentPane().add(sp);
			win.setVisible(true);

		} else if (e.getSource() == version) {
			JFrame win = new JFrame();
			win.setTitle("バージョン");
			JTextArea text = new JTextArea();
			text.setText(
				"■ バージョン\n"
				+"　ver 1.11 (2013/08/25)\n"
				+"　　「アクアとフレアの物語 外伝」イメージセット追加。\n"
				+"　ver 1.10 (2013/08/12)\n"
				+"　　ダウンロード対応。ギブアップ対応。\n"
				+"　ver 1.00 (2011/06/20)\n"
				+"　　公開。\n");
			text.setEditable(false);
			JScrollPane sp = new JScrollPane(text);

			win.setBounds(32, 32, 240, 240);
			win.getContentPane().add(sp);
			win.setVisible(true);

		} else if (e.getSource() == site) {
			// Only reachable when the constructor added the item, and the constructor already
			// confirmed BROWSE support. Browse and URI failures are ignored.
			Desktop desktop = Desktop.getDesktop();
			try {
				desktop.browse(new URI(WorldInformation.URL));
			} catch (IOException ex) {
			} catch (URISyntaxException ex) {
			}
		}
	}

	@Override
	public void setEnabled(boolean e) {
		// Ignores the argument and leaves the menu's own enabled state untouched while enabling
		// all three items, so MenuBar's disabling and setEnable never grey out help.
		help.setEnabled(true);
		version.setEnabled(true);
		site.setEnabled(true);
	}
}
