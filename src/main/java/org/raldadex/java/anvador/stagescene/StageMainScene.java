/*
 * Plays a stage. Each trigger advances the Stage one step, redraws it and checks its status to
 * switch to StageFailureScene or StageClearScene. Keys move left or right, fire a shot, give up
 * into StageFailureScene, or cancel to the title.
 */
package org.raldadex.java.anvador.stagescene;

import org.raldadex.java.anvador.key.KeyType;
import org.raldadex.java.anvador.scene.ChangeScene;
import org.raldadex.java.anvador.scene.Scene;
import org.raldadex.java.anvador.scene.TitleScene;
import org.raldadex.java.anvador.stage.Stage;
import org.raldadex.java.anvador.stagedrawer.DefaultDrawer;

public class StageMainScene extends Scene {

	private Stage stage;

	public StageMainScene(Stage stage, KeyType keyType) {
		// stageを指定
		// stageの描画を設定
		this.stage = stage;
		// The key that left StageWaitScene is applied once, as the first move or shot.
		this.stage.setStageDrawer(new DefaultDrawer());
		// 一回処理を行う
		pressed(keyType);
	}

	@Override
	public Scene triggered() {
		// stageに対して、triggeredの命令を行う
		stage.triggered();
		// Drawing before the status check means the frame that ends the stage is shown before the
		// scene switches.
		draw();
		// 状態チェック
		switch (stage.getStatus()) {
			case STAGEFAILURE:
				return new StageFailureScene(stage);
			case STAGECLEAR:
				return new StageClearScene(stage);
			default:
				return this;
		}
	}

	@Override
	public Scene pressed(KeyType keyType) {
		// keyTypeに応じて処理を行う
		// Cancelの時にTitleSceneに戻る
		switch (keyType) {
			case LEFT:
				stage.moveLeft();
				break;
			case RIGHT:
				stage.moveRight();
				break;
			case ENTER:
				stage.makeShot();
				break;
			case GIVE_UP:
				return new StageFailureScene(stage);
			case CANCEL:
				return new ChangeScene(new TitleScene());
			default:
				break;
		}

		return this;
	}

	private void draw() {
		stage.draw();
		canvas.repaint();
	}
}
