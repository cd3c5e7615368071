/*
 * Shows three lines of text over the title image, revealing one line every 48 ticks, with the
 * middle line replaced by the last password from StageManager. Once every line is visible, any key
 * returns to the title through a fade.
 */
package org.raldadex.java.anvador.scene;

import java.awt.Color;
import java.awt.Font;

import org.raldadex.java.anvador.graphics.TextLocation;
import org.raldadex.java.anvador.key.KeyType;
import org.raldadex.java.anvador.manager.StageManager;
import org.raldadex.java.anvador.manager.WorldInformation;

public class EndingScene extends Scene {
	/** 経過時間 */
	private int timer = 0;

	/** 文章 */
	private String[] str = {"You Cleared All Stages.", "～", "Congratulations!"};
	
	/**
	 * コンストラクタです。
	 */
	public EndingScene() {
		StageManager sm = WorldInformation.getInstance().getStageManager();
		this.str[1] = "Last Password is \"" + sm.getPassword() + "\"";
		
		this.timer = 0;
	}
	
	/**
	 * 画面を描画します。
	 * @return Scene
	 */
	public Scene triggered() {
		draw();
		
		this.timer++;
				
		return this;
	}

	public Scene pressed(KeyType keyType) {
		// With 3 lines the threshold is (3 + 1) * 48 = 192, the tick at which the last line
		// appears, so keys take effect from tick 193.
		if (this.timer > (str.length + 1) * 48) {
			return new ChangeScene(new TitleScene());
		}
			
		return this;
	}
	
	/**
	 * 画面を描画します。
	 * @return なし
	 */
	private void draw() {
		this.eg.drawImage("title", 0, 0);
		
		this.eg.setColor(new Color(255, 255, 255));
		this.eg.setBorder(true);
		this.eg.setBorderColor(new Color(0, 0, 0));
		
		this.eg.setTextLocation(TextLocation.CENTER);
		this.eg.setFont(new Font("SansSerif", Font.PLAIN, 48));
		
		// timer / 48 - 1 lines are shown, capped at the array length: none before tick 96, the
		// first at 96, the second at 144 and the third at 192.
		for (int i = 0; i < this.timer / 48 - 1 && i < this.str.length; i++) {
			// Rows are centered on x 320, starting at y 140 and spaced 60 pixels apart.
			this.eg.drawString(this.str[i], 320, 140 + i * 60);
		}
		
		this.canvas.repaint();
	}
}
