/*
 * Tracks the current stage and the highest stage reached, and maps them to passwords: the password
 * at index i unlocks stage i+1. Changes that matter for resuming go through
 * ApplicationManager.save. setPasswords must be called before any password lookup.
 */
package org.raldadex.java.anvador.manager;

import java.util.ArrayList;

/**
 * ステージの情報を管理します。
 *
 */
public class StageManager {
	public static final int STAGE = 7;
	private ArrayList<String> passwords;
	private int currentStage = 1;
	private int maxStage = 1;

	public void setPasswords(ArrayList<String> passwords) {
		this.passwords = passwords;
	}

	public int getCurrentStage() {
		return currentStage;
	}

	public void setCurrentStage(int stage) {
		currentStage = stage;
	}

	public int getMaxStage() {
		return maxStage;
	}

	/**
	 * Saves on every call, even when maxStage does not change.
	 */
	public void syncMax() {
		if (currentStage > maxStage) {
			maxStage = currentStage;
		}

		ApplicationManager appm = WorldInformation.getInstance().getApplicationManager();
		appm.save();
	}

	public boolean setPassword(String password, boolean isSave) {
		for (int i=0; i<passwords.size(); i++) {
			if (passwords.get(i).equals(password)) {
				currentStage = i+1;
				maxStage = i+1;
				// The list may hold one password past the last stage. Matching it, for example
				// index 7 giving 8, sets maxStage to 8 but clamps currentStage to 7.
				if (currentStage == STAGE+1) {
					currentStage--;
				}
				if (isSave) {
					ApplicationManager appm = WorldInformation.getInstance().getApplicationManager();
					appm.save();
				}
				return true;
			}
		}
		// No match, including null input, leaves both stages unchanged. With duplicates the first
		// match wins.
		return false;
	}

	public String getPassword() {
		// Returns the password of the highest stage reached, so maxStage must stay between 1 and
		// the list size.
		return passwords.get(maxStage-1);
	}

	public void clearStage() {
		currentStage = 1;
		maxStage = 1;

		ApplicationManager appm = WorldInformation.getInstance().getApplicationManager();
		appm.save();
	}
}
