/*
 * Stage-select title screen. It starts at StageManager's current stage and lets left and right
 * move through stages from 1 up to the lower of StageManager.STAGE and the highest reached stage.
 * Enter stores the choice and moves to StageFeutureScene. Each tick it redraws the title image,
 * the highest stage reached or an all-cleared message, and the selected stage.
 */
package org.raldadex.java.anvador.scene;

import java.awt.Color;
import java.awt.Font;

import org.raldadex.java.anvador.graphics.TextLocation;
import org.raldadex.java.anvador.key.KeyType;
import org.raldadex.java.anvador.manager.StageManager;
import org.raldadex.java.anvador.manager.WorldInformation;
import org.raldadex.java.anvador.stagescene.StageFeutureScene;

public class TitleScene extends Scene {
	/** 選択中のステージ */
	private int stage;

	/**
	 * コンストラクタです。
	 */
	public TitleScene() {
		StageManager sm = WorldInformation.getInstance().getStageManager();
		this.stage = sm.getCurrentStage();
	}

	public Scene triggered() {
		draw();
		
		return this;
	}
	
	public Scene pressed(KeyType keyType) {
		StageManager sm = WorldInformation.getInstance().getStageManager();
		
		switch (keyType) {
		case LEFT:
			// Stage 1 is the lower bound.
			if (this.stage > 1) {
				this.stage--;}
				break;
				
		case RIGHT:
			// The upper bound is the smaller of the two limits: with STAGE 5, a max of 3 caps the
			// selection at 3, and a max of 6 (all cleared) caps it at 5.
			if (this.stage < StageManager.STAGE
					&& this.stage < sm.getMaxStage()
					){
				this.stage++;
			}
				
			break;
				
		case ENTER:
			// The selection is written back before leaving, which keeps the stored current stage
			// in step with what was chosen.
			sm.setCurrentStage(this.stage);
			
			return new StageFeutureScene();
		}
		
		return this;
	}
	
	/**
	 * 画面を描画します。
	 * @return なし
	 */
	private void draw() {
		StageManager sm = WorldInformation.getInstance().getStageManager();
		
		this.eg.drawImage("title", 0, 0);
		
		eg.setColor(new Color(255, 255, 255));
		eg.setBorder(true);
		eg.setBorderColor(new Color(0, 0, 0));
		
		eg.setTextLocation(TextLocation.CENTER);
		eg.setFont(new Font("SansSerif", Font.PLAIN, 72));
		
		eg.setFont(new Font("SansSerif", Font.PLAIN, 32));
		// A max stage one past STAGE, for example 6 when STAGE is 5, is treated as all stages
		// cleared.
		if (sm.getMaxStage() == StageManager.STAGE + 1) {
			eg.drawString("ALL STAGE CLEARED!", 320, 250);
		}
		else {
			eg.drawString("MAX: STAGE " + sm.getMaxStage(), 320, 250);
		}
		
		eg.setFont(new Font("SansSerif", Font.PLAIN, 40));
		String currentStage = "STAGE " + this.stage;
		// Arrows are drawn only when more than one stage is selectable.
		if (sm.getMaxStage() > 1) {
			currentStage = "← " + currentStage + " →";}
		eg.drawString(currentStage, 320, 310);
		
		eg.setFont(new Font("SansSerif", Font.PLAIN, 16));
		eg.drawString("左右キーでステージを選択して決定して下さい", 320, 360);
		
		this.canvas.repaint();
	}
}
