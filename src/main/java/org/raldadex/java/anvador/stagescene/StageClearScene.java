/*
 * Runs the stage-clear animation on the finished Stage until its StageClearDrawer reports the end,
 * then moves the StageManager's current stage forward and picks the next scene. When the cleared
 * stage equals StageManager.STAGE it goes to EndingScene, otherwise to a new StageFeutureScene.
 * Cancel returns to the title through a ChangeScene at any time.
 */
package org.raldadex.java.anvador.stagescene;

import org.raldadex.java.anvador.key.KeyType;
import org.raldadex.java.anvador.manager.StageManager;
import org.raldadex.java.anvador.manager.WorldInformation;
import org.raldadex.java.anvador.scene.ChangeScene;
import org.raldadex.java.anvador.scene.EndingScene;
import org.raldadex.java.anvador.scene.Scene;
import org.raldadex.java.anvador.scene.TitleScene;
import org.raldadex.java.anvador.stage.Stage;
import org.raldadex.java.anvador.stagedrawer.StageClearDrawer;

public class StageClearScene extends Scene {

	private Stage stage;
	private StageClearDrawer scd;

	public StageClearScene(Stage stage) {
		// stageを設定
		this.stage = stage;

		// stageの描画を設定
		scd = new StageClearDrawer();
		this.stage.setStageDrawer(scd);
	}

	@Override
	public Scene triggered() {
		// 終わっていなければ描画を行う
		// 終わってたら次のシーンへ移行する
		if(!scd.isEnd()) {
			draw();
			return this;
		} else {
			StageManager sm = WorldInformation.getInstance().getStageManager();
			int currentStage = sm.getCurrentStage();
			// For example, with a current stage of 3 and a STAGE of 3, syncMax runs while the
			// value is 4, and the manager is set back to 3 before EndingScene is returned.
			if(currentStage==StageManager.STAGE) {
				// 最終ステージ: 到達状況だけ進めて現在のステージは戻す
				currentStage++;
				sm.setCurrentStage(currentStage);
				sm.syncMax();
				currentStage--;
				sm.setCurrentStage(currentStage);
				return new EndingScene();
			} else {
				currentStage++;
				sm.setCurrentStage(currentStage);
				sm.syncMax();
				return new StageFeutureScene();
			}
		}
	}

	@Override
	public Scene pressed(KeyType keyType) {
		switch (keyType) {
			case CANCEL:
				return new ChangeScene(new TitleScene());
			default:
				return this;
		}
	}

	private void draw() {
		stage.draw();
		canvas.repaint();
	}
}
