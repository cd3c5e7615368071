/*
 * Builds the menu bar from four menus in a fixed left-to-right order (system, image, password and
 * help), all starting disabled. setEnable switches them together, and the image set menu is kept
 * separately for ApplicationManager's load and save.
 */
package org.raldadex.java.anvador.menubar;

import java.util.ArrayList;

import javax.swing.JMenuBar;

/**
 * メニューバーを管理します。
 *
 */
public class MenuBar extends JMenuBar {
	private static final long serialVersionUID = 1L;
	private ArrayList<DefaultMenu> menus;
	private ImageSetMenu imageSetMenu;

	public MenuBar() {
		menus = new ArrayList<DefaultMenu>();

		menus.add(new SystemMenu());

		/**イメージ(I)*/
		imageSetMenu = new ImageSetMenu();
		menus.add(imageSetMenu);

		/**パスワード(P)*/
		menus.add(new PasswordMenu());

		/**ヘルプ(H)*/
		menus.add(new HelpMenu());

		for (int i=0; i<menus.size(); i++) {
			DefaultMenu menu = menus.get(i);
			// HelpMenu overrides setEnabled, so it stays usable even here.
			menu.setEnabled(false);
			add(menu);
		}
	}

	public void setEnable(boolean e) {
		for (int i=0; i<menus.size(); i++) {
			DefaultMenu menu = menus.get(i);
			menu.setEnabled(e);
		}
	}

	public ImageSetMenu getImageSetMenu() {
		return imageSetMenu;
	}
}
