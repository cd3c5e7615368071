/*
 * Opens a stage by creating a new Stage with a StageFeutureDrawer and redrawing it on each trigger
 * until that drawer ends. The same Stage is then handed to StageWaitScene, which swaps in its own
 * drawer. Cancel returns to the title.
 */
package org.raldadex.java.anvador.stagescene;

import org.raldadex.java.anvador.key.KeyType;
import org.raldadex.java.anvador.scene.ChangeScene;
import org.raldadex.java.anvador.scene.Scene;
import org.raldadex.java.anvador.scene.TitleScene;
import org.raldadex.java.anvador.stage.Stage;
import org.raldadex.java.anvador.stagedrawer.StageFeutureDrawer;

public class StageFeutureScene extends Scene {

	private Stage stage;
	private StageFeutureDrawer sfd;

	/**
	 * Unlike the other stage scenes, this one takes no Stage and builds its own, so each visit
	 * starts from a new Stage.
	 */
	public StageFeutureScene() {
		// stageの新規作成
		stage = new Stage();
		// drawerの新規作成
		sfd = new StageFeutureDrawer();
		// stageに対して、drawerを設定
		stage.setStageDrawer(sfd);
	}

	@Override
	public Scene triggered() {
		// 描画が終わってなければ続行する
		// 描画が終わってたらStageWaitSceneに進む
		if(!sfd.isEnd()) {
			draw();
			return this;
		} else {
			return new StageWaitScene(stage);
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
