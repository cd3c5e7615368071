/*
 * Base for stage parts, giving each a back reference to its Stage.
 */
package org.raldadex.java.anvador.stage;

public abstract class StageObject {
	protected Stage stage;

	public StageObject(Stage stage) {
		this.stage = stage;
	}
	
}
