/*
 * Common base so MenuBar can keep every menu in one list, with each menu handling its own item
 * clicks.
 */
package org.raldadex.java.anvador.menubar;

import java.awt.event.ActionListener;

import javax.swing.JMenu;

/**
 * メニュー群の基底クラスです。
 *
 */
abstract class DefaultMenu extends JMenu implements ActionListener {
	private static final long serialVersionUID = 1L;
}
