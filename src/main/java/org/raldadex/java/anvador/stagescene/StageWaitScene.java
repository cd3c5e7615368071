/*
 * Holds a stage on screen with a StageWaitDrawer, redrawing it on each trigger without advancing
 * it, until a key arrives. Cancel returns to the title. Any other key starts StageMainScene with
 * the same Stage and passes that key on as its first input.
 */
package org.raldadex.java.anvador.stagescene;

import org.raldadex.java.anvador.key.KeyType;
import org.raldadex.java.anvador.scene.ChangeScene;
import org.raldadex.java.anvador.scene.Scene;
import org.raldadex.java.anvador.scene.TitleScene;
import org.raldadex.java.anvador.stage.Stage;
import org.raldadex.java.anvador.stagedrawer.StageWaitDrawer;

public class StageWaitScene extends Scene {

	private Stage stage;

	public StageWaitScene(Stage stage) {
		// stageを設定
		// StageWaitDrawerで設定
		this.stage = stage;
		this.stage.setStageDrawer(new StageWaitDrawer());
	}

	@Override
	public Scene triggered() {
		// 描画のみ行う
		draw();
		// Returning this keeps the scene in place until a key is pressed.
		return this;
	}

	@Override
	public Scene pressed(KeyType keyType) {
		// Cancelの時はTitleSceneに戻る
		// 他のボタンが押されたら次のシーンに進む
		switch (keyType) {
			case CANCEL:
				return new ChangeScene(new TitleScene());
			default:
				return new StageMainScene(stage, keyType);
		}
	}

	private void draw() {
		stage.draw();
		canvas.repaint();
	}
}
