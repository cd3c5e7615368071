/*
 * Plays the stage-failure animation on the given Stage, redrawing it on each trigger until the
 * StageFailureDrawer says it has ended. It then builds a new StageFeutureScene and leaves the
 * StageManager's current stage unchanged. Cancel leads back to the title.
 */
package org.raldadex.java.anvador.stagescene;

import org.raldadex.java.anvador.key.KeyType;
import org.raldadex.java.anvador.scene.ChangeScene;
import org.raldadex.java.anvador.scene.Scene;
import org.raldadex.java.anvador.scene.TitleScene;
import org.raldadex.java.anvador.stage.Stage;
import org.raldadex.java.anvador.stagedrawer.StageFailureDrawer;

public class StageFailureScene extends Scene {

	private Stage stage;
	private StageFailureDrawer sfd;

	public StageFailureScene(Stage stage) {
		// stageを設定
		this.stage = stage;

		// stageの描画を設定
		sfd = new StageFailureDrawer();
		// Keeping sfd as a field lets triggered poll isEnd on the same drawer the Stage draws
		// with.
		this.stage.setStageDrawer(sfd);
	}

	@Override
	public Scene triggered() {
		// 終わってなければ描画を行う
		// おわってたら次のシーンへ移行
		// また、次のシーンはStageFeutureScene
		if(!sfd.isEnd()) {
			draw();
			return this;
		} else {
			return new StageFeutureScene();
		}
	}

	@Override
	public Scene pressed(KeyType keyType) {
		// キーに対応した処理を行う
		// Cancelキーが押された場合TitleSceneに戻る
		switch (keyType) {
			case CANCEL:
				return new ChangeScene(new TitleScene());
			default:
				return this;
		}
	}

	/**
	 * 描画はStage側にしているので、
	 * Stageの描画とcanvasの再描画を命令
	 */
	private void draw() {
		stage.draw();
		canvas.repaint();
	}
}
