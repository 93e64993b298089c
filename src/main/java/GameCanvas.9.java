import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;

/*
 * Key handling for the level selection screen: moves the highlight between the level
 * buttons and the ad, in-app and exit controls, and handles select and back.
 */
public class GameCanvas extends EoCanvas implements CommandListener {

	private int currentCtrlPos = 0; // Menu control position
	
	boolean levelendok = false;
	boolean gameOver = false; // game over
	boolean switchToLoadScreen = false;
	
	boolean levelBack = false;
	
	boolean adHover = false;
	boolean inappHover = false;
	
	levelClass levelC;
	insertAd adinst;
	
	// ----------------------------------------------------------------------------------------------------------------------------------------
	private boolean LevelkeyPressedHandler(int keyCode, String keyValue) {
		boolean repaintEnable = false;
		
		// >>>>>>>>>><<<<<<<<<<<<<<<<<<<< LEVEL SELECT <<<<<<<<<<<<<<<<<<<<<<<<<<<
		// *************************** CONTROL ****************************************
		if (keyValue.equals("SOFT1") || keyValue.equals("Left selection key")) {
			// the left soft key does nothing on this screen
		}
		// back from Level Selection
		else if (keyValue.equals("SOFT2") || keyValue.equals("Right selection key")) {
			writeLevel();
			levelBack = true;
			switchToLoadScreen = true;
			switchDisplay();
		}
			
		// **********************Default level table ***********************************
		else if (keyValue.equals("Left") || keyValue.equals("4") || keyCode == Canvas.LEFT) {
			switch (currentCtrlPos) {
				case 0:
							currentCtrlPos = 1;
							levelC.level1Button.ShowHover3frame(2);
							adHover = false;
							repaintEnable = true;
							break;
				case 1:
							currentCtrlPos = 1;
							levelC.level1Button.ShowHover3frame(2);
							repaintEnable = true;
							break;
				case 2:
							currentCtrlPos = 1;
							levelC.level1Button.ShowHover3frame(2);
							levelC.level2Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 3:
							currentCtrlPos = 2;
							levelC.level2Button.ShowHover3frame(2);
							levelC.level3Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 4:
							currentCtrlPos = 3;
							levelC.level3Button.ShowHover3frame(2);
							levelC.level4Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 5:
							currentCtrlPos = 4;
							levelC.level4Button.ShowHover3frame(2);
							levelC.level5Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 6:
							currentCtrlPos = 5;
							levelC.level5Button.ShowHover3frame(2);
							levelC.level6Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 7:
							currentCtrlPos = 6;
							levelC.level6Button.ShowHover3frame(2);
							levelC.level7Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 8:
							currentCtrlPos = 7;
							levelC.level7Button.ShowHover3frame(2);
							levelC.level8Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 9:
							currentCtrlPos = 8;
							levelC.level8Button.ShowHover3frame(2);
							levelC.level9Button.ShowHover3frame(1);
							repaintEnable = true;
							break;	
				case 10:
							currentCtrlPos = 9;
							levelC.level9Button.ShowHover3frame(2);
							levelC.level10Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 11:
							currentCtrlPos = 10;
							levelC.level10Button.ShowHover3frame(2);
							levelC.level11Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 12:
							currentCtrlPos = 11;
							levelC.level11Button.ShowHover3frame(2);
							levelC.level12Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 13:
							currentCtrlPos = 15;
							levelC.ExitBut.setFrame(0);
							adHover = false;
							inappHover = true;		
							repaintEnable = true;
							break;
				case 14:
							currentCtrlPos = 0;
							levelC.level1Button.ShowHover3frame(2);
							adHover = false;
							repaintEnable = true;
							break;
				case 15:
							currentCtrlPos = 0;
							levelC.level1Button.ShowHover3frame(2);
							adHover = false;
							inappHover = false;
							repaintEnable = true;
							break;
			}	
		if (!BublexIAPV10.paidVersion) { // lite
			if (gameOver || levelendok) {
				if (adinst.levelAdImage != null) {
					adHover = true; // hover for ad
				}
			}
		}
		}
		else if (keyValue.equals("Right") || keyValue.equals("6") || keyCode == Canvas.RIGHT) {
			switch (currentCtrlPos) {
				case 0:
							currentCtrlPos = 1;
							levelC.level1Button.ShowHover3frame(2);
							adHover = false;
							repaintEnable = true;
							break;
				case 1:
							if (BublexIAPV10.mCanvas.Button2Activate) {
								currentCtrlPos = 2;
								levelC.level2Button.ShowHover3frame(2);
								levelC.level1Button.ShowHover3frame(1);
							}
							repaintEnable = true;
							break;
				case 2:
							if (BublexIAPV10.mCanvas.Button3Activate) {
								currentCtrlPos = 3;
								levelC.level3Button.ShowHover3frame(2);
								levelC.level2Button.ShowHover3frame(1);
							}
							repaintEnable = true;
							break;
				case 3:
							if (BublexIAPV10.mCanvas.Button4Activate) {
								currentCtrlPos = 4;
								levelC.level4Button.ShowHover3frame(2);
								levelC.level3Button.ShowHover3frame(1);
							}
							repaintEnable = true;
							break;
				case 4:
							if (BublexIAPV10.mCanvas.Button5Activate) {
								currentCtrlPos = 5;
								levelC.level5Button.ShowHover3frame(2);
								levelC.level4Button.ShowHover3frame(1);
							}
							repaintEnable = true;
							break;
				case 5:
							if (BublexIAPV10.mCanvas.Button6Activate) {
								currentCtrlPos = 6;
								levelC.level6Button.ShowHover3frame(2);
								levelC.level5Button.ShowHover3frame(1);
							}
							repaintEnable = true;
							break;
				case 6:
							if (BublexIAPV10.mCanvas.Button7Activate) {
								currentCtrlPos = 7;
								levelC.level7Button.ShowHover3frame(2);
								levelC.level6Button.ShowHover3frame(1);
							}
							break;
				case 7:
							if (BublexIAPV10.mCanvas.Button8Activate) {
								currentCtrlPos = 8;
								levelC.level8Button.ShowHover3frame(2);
								levelC.level7Button.ShowHover3frame(1);
							}
							break;
				case 8:
							if (BublexIAPV10.mCanvas.Button9Activate) {
								currentCtrlPos = 9;
								levelC.level9Button.ShowHover3frame(2);
								levelC.level8Button.ShowHover3frame(1);
							}
							break;
				case 9:
							if (BublexIAPV10.mCanvas.Button10Activate) {
								currentCtrlPos = 10;
								levelC.level10Button.ShowHover3frame(2);
								levelC.level9Button.ShowHover3frame(1);
							}
							break;
				case 10:
							if (BublexIAPV10.mCanvas.Button11Activate) {
								currentCtrlPos = 11;
								levelC.level11Button.ShowHover3frame(2);
								levelC.level10Button.ShowHover3frame(1);
							}
							break;
				case 11:
							if (BublexIAPV10.mCanvas.Button12Activate) {
								currentCtrlPos = 12;
								levelC.level12Button.ShowHover3frame(2);
								levelC.level11Button.ShowHover3frame(1);
							}
							break;
				case 12:
							currentCtrlPos = 0;
							adHover = true;
							levelC.level12Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 14:
							currentCtrlPos = 0;
							levelC.level1Button.ShowHover3frame(2);
							levelC.ExitBut.setFrame(0);
							adHover = false;
							repaintEnable = true;
							break;
				case 15:
							currentCtrlPos = 13;
							levelC.ExitBut.setFrame(1);
							adHover = false;
							inappHover = false;		
							repaintEnable = true;
							break;
			}	
		if (!BublexIAPV10.paidVersion) { // lite
			if (gameOver || levelendok) {
				if (adinst.levelAdImage != null) {
					adHover = true; // hover for ad
				}
			}
		}
		}
		else if (keyValue.equals("Up") || keyValue.equals("2") || keyCode == Canvas.UP) {
			switch (currentCtrlPos) {
				case 0:
							currentCtrlPos = 1;
							levelC.level1Button.ShowHover3frame(2);
							adHover = false;
							repaintEnable = true;
							break;
				case 1:
				case 2:
				case 3:
				case 4:
							currentCtrlPos = 13;
							levelC.ExitBut.setFrame(1);
							levelC.level1Button.ShowHover3frame(1);
							if (BublexIAPV10.mCanvas.Button2Activate) {
								levelC.level2Button.ShowHover3frame(1);
							}
							if (BublexIAPV10.mCanvas.Button3Activate) {
								levelC.level3Button.ShowHover3frame(1);
							}
							if (BublexIAPV10.mCanvas.Button4Activate) {
								levelC.level4Button.ShowHover3frame(1);
							}
							repaintEnable = true;
							break;
				case 5:
							currentCtrlPos = 1;
							levelC.level1Button.ShowHover3frame(2);
							levelC.level5Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 6:
							currentCtrlPos = 2;
							levelC.level2Button.ShowHover3frame(2);
							levelC.level6Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 7:
							currentCtrlPos = 3;
							levelC.level3Button.ShowHover3frame(2);
							levelC.level7Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 8:
							currentCtrlPos = 4;
							levelC.level4Button.ShowHover3frame(2);
							levelC.level8Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 9:
							currentCtrlPos = 5;
							levelC.level5Button.ShowHover3frame(2);
							levelC.level9Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 10:
							currentCtrlPos = 6;
							levelC.level6Button.ShowHover3frame(2);
							levelC.level10Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 11:
							currentCtrlPos = 7;
							levelC.level7Button.ShowHover3frame(2);
							levelC.level11Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 12:
							currentCtrlPos = 8;
							levelC.level8Button.ShowHover3frame(2);
							levelC.level12Button.ShowHover3frame(1);
							repaintEnable = true;
							break;
				case 14:
							currentCtrlPos = 0;
							levelC.level1Button.ShowHover3frame(2);
							levelC.ExitBut.setFrame(0);
							adHover = false;
							repaintEnable = true;
							break;
				
			}	
		if (!BublexIAPV10.paidVersion) { // lite
			if (gameOver || levelendok) {
				if (adinst.levelAdImage != null) {
					adHover = true; // hover for ad
				}
			}
		}
		}
		else if (keyValue.equals("Down") || keyValue.equals("8") || keyCode == Canvas.DOWN) {
			switch (currentCtrlPos) {
				case 0:
							currentCtrlPos = 1;
							levelC.level1Button.ShowHover3frame(2);
							levelC.ExitBut.setFrame(0);
							adHover = false;
							repaintEnable = true;
							break;
				case 1:
							if (BublexIAPV10.mCanvas.Button5Activate) {
								currentCtrlPos = 5;
								levelC.level5Button.ShowHover3frame(2);
								levelC.level1Button.ShowHover3frame(1);
							} else if (!BublexIAPV10.paidVersion && adinst.levelAdImage != null) {
								currentCtrlPos = 14;
								levelC.level1Button.ShowHover3frame(1);
								adHover = true;
							}
							repaintEnable = true;
							break;
				case 2:
							if (BublexIAPV10.mCanvas.Button6Activate) {
								currentCtrlPos = 6;
								levelC.level6Button.ShowHover3frame(2);
								levelC.level2Button.ShowHover3frame(1);
							} else if (!BublexIAPV10.paidVersion && adinst.levelAdImage != null) {
								currentCtrlPos = 14;
								levelC.level2Button.ShowHover3frame(1);
								adHover = true;
							}
							repaintEnable = true;
							break;
				case 3:
							if (BublexIAPV10.mCanvas.Button7Activate) {
								currentCtrlPos = 7;
								levelC.level7Button.ShowHover3frame(2);
								levelC.level3Button.ShowHover3frame(1);
							} else if (!BublexIAPV10.paidVersion && adinst.levelAdImage != null) {
								currentCtrlPos = 14;
								levelC.level3Button.ShowHover3frame(1);
								adHover = true;
							}
							repaintEnable = true;
							break;
				case 4:
							if (BublexIAPV10.mCanvas.Button8Activate) {
								currentCtrlPos = 8;
								levelC.level8Button.ShowHover3frame(2);
								levelC.level4Button.ShowHover3frame(1);
							} else if (!BublexIAPV10.paidVersion && adinst.levelAdImage != null) {
								currentCtrlPos = 14;
								levelC.level4Button.ShowHover3frame(1);
								adHover = true;
							}
							repaintEnable = true;
							break;
				case 5:
							if (BublexIAPV10.mCanvas.Button9Activate) {
								currentCtrlPos = 9;
								levelC.level9Button.ShowHover3frame(2);
								levelC.level5Button.ShowHover3frame(1);
							} else if (!BublexIAPV10.paidVersion && adinst.levelAdImage != null) {
								currentCtrlPos = 14;
								levelC.level5Button.ShowHover3frame(1);
								adHover = true;
							}
							repaintEnable = true;
							break;
				case 6:
							if (BublexIAPV10.mCanvas.Button10Activate) {
								currentCtrlPos = 10;
								levelC.level10Button.ShowHover3frame(2);
								levelC.level6Button.ShowHover3frame(1);
							} else if (!BublexIAPV10.paidVersion && adinst.levelAdImage != null) {
								currentCtrlPos = 14;
								levelC.level6Button.ShowHover3frame(1);
								adHover = true;
							}
							repaintEnable = true;
							break;
				case 7:
							if (BublexIAPV10.mCanvas.Button11Activate) {
								currentCtrlPos = 11;
								levelC.level11Button.ShowHover3frame(2);
								levelC.level7Button.ShowHover3frame(1);
							} else if (!BublexIAPV10.paidVersion && adinst.levelAdImage != null) {
								currentCtrlPos = 14;
								levelC.level7Button.ShowHover3frame(1);
								adHover = true;
							}
							repaintEnable = true;
							break;
				case 8:
							if (BublexIAPV10.mCanvas.Button12Activate) {
								currentCtrlPos = 12;
								levelC.level12Button.ShowHover3frame(2);
								levelC.level8Button.ShowHover3frame(1);
							} else if (!BublexIAPV10.paidVersion && adinst.levelAdImage != null) {
								currentCtrlPos = 14;
								levelC.level8Button.ShowHover3frame(1);
								adHover = true;
							}
							repaintEnable = true;
							break;
				case 9:
				case 10:
				case 11:
				case 12:
							if (!BublexIAPV10.paidVersion) {
								if (adinst.levelAdImage != null) {
									currentCtrlPos = 14;
									adHover = true;
								}
								
								if (BublexIAPV10.mCanvas.Button9Activate) {
									levelC.level9Button.ShowHover3frame(1);
								}
								if (BublexIAPV10.mCanvas.Button10Activate) {
									levelC.level10Button.ShowHover3frame(1);
								}
								if (BublexIAPV10.mCanvas.Button11Activate) {
									levelC.level11Button.ShowHover3frame(1);
								}
								if (BublexIAPV10.mCanvas.Button12Activate) {
									levelC.level12Button.ShowHover3frame(1);
								}
							}	
							repaintEnable = true;
							break;
				case 13:
							currentCtrlPos = 1;
							levelC.level1Button.ShowHover3frame(2);
							levelC.ExitBut.setFrame(0);		
							repaintEnable = true;
							break;
				case 14:
							currentCtrlPos = 0;
							levelC.level1Button.ShowHover3frame(2);
							levelC.ExitBut.setFrame(0);
							adHover = false;
							repaintEnable = true;
							break;
				case 15:
							currentCtrlPos = 0;
							levelC.level1Button.ShowHover3frame(2);
							levelC.ExitBut.setFrame(0);
							adHover = false;
							inappHover = false;
							repaintEnable = true;
							break;
			}	
		if (!BublexIAPV10.paidVersion) { // lite
			if (gameOver || levelendok) {
				if (adinst.levelAdImage != null) {
					adHover = true; // hover for ad
				}
			}
		}
		}
		else if (keyValue.equals("Select") || keyCode == Canvas.FIRE || keyCode == 0) { 
			repaintEnable = this.fireAction();
		}
		return repaintEnable;
	}

}
