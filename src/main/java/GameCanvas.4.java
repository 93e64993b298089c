import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;

// This file shows part of the GameCanvas class. It covers level read-back, star
// display for each level button, best-play score tracking, and the draw dispatch.
// Members used here but declared elsewhere in the class:
//   public void doDrawAll(Graphics g)
//   public void doDrawLevelScreen(Graphics g)
//   private void drawProgress(Graphics g)
public class GameCanvas extends EoCanvas implements CommandListener {

    int curScreen;
    int currentPlay = 0;
    int level1BestPlay = 0;
    int level2BestPlay = 0;
    int level3BestPlay = 0;
    int level4BestPlay = 0;
    int level5BestPlay = 0;
    int level6BestPlay = 0;
    int level7BestPlay = 0;
    int level8BestPlay = 0;
    int level9BestPlay = 0;
    int level10BestPlay = 0;
    int level11BestPlay = 0;
    int level12BestPlay = 0;
    public int L1star1 = 50;
    public int L1star2 = 60;
    public int L2star1 = 60;
    public int L2star2 = 70;
    public int L3star1 = 80;
    public int L3star2 = 90;
    public int L4star1 = 80;
    public int L4star2 = 90;
    public int L5star1 = 100;
    public int L5star2 = 110;
    public int L6star1 = 110;
    public int L6star2 = 120;
    public int L7star1 = 120;
    public int L7star2 = 130;
    public int L8star1 = 120;
    public int L8star2 = 130;
    public int L9star1 = 140;
    public int L9star2 = 150;
    public int L10star1 = 150;
    public int L10star2 = 160;
    public int L11star1 = 150;
    public int L11star2 = 160;
    public int L12star1 = 170;
    public int L12star2 = 180;
    int paintTimeDur1 = 1;
    public int Level;
    boolean levelBack;
    int value;
    int value2;
    int value3;
    int value4;
    int value5;
    int value6;
    int value7;
    int value8;
    int value9;
    int value10;
    int value11;
    int value12;
    private saveGamedb sgdb;
    levelClass levelC;

    public void readLevel() {

        sgdb = new saveGamedb();
        if (sgdb.getNumRecords() == 0) {
            sgdb.deletedb();
            String[] strs = {
                "" + Level + "",
                "" + level1BestPlay + "",
                "" + level2BestPlay + "",
                "" + level3BestPlay + "",
                "" + level4BestPlay + "",
                "" + level5BestPlay + "",
                "" + level6BestPlay + "",
                "" + level7BestPlay + "",
                "" + level8BestPlay + "",
                "" + level9BestPlay + "",
                "" + level10BestPlay + "",
                "" + level11BestPlay + "",
                "" + level12BestPlay + ""
            };
            sgdb.setFileName(strs);
            sgdb.writeRecord();

        }
        if (sgdb.getNumRecords() > 0) {
            sgdb.readAllRecords();
            String[] data = sgdb.getFileName();

            Level = Integer.parseInt(data[0]);
            level1BestPlay = Integer.parseInt(data[1]);
            level2BestPlay = Integer.parseInt(data[2]);
            level3BestPlay = Integer.parseInt(data[3]);
            level4BestPlay = Integer.parseInt(data[4]);
            level5BestPlay = Integer.parseInt(data[5]);
            level6BestPlay = Integer.parseInt(data[6]);
            level7BestPlay = Integer.parseInt(data[7]);
            level8BestPlay = Integer.parseInt(data[8]);
            level9BestPlay = Integer.parseInt(data[9]);
            level10BestPlay = Integer.parseInt(data[10]);
            level11BestPlay = Integer.parseInt(data[11]);
            level12BestPlay = Integer.parseInt(data[12]);
        }
        if (Level == 1) {
            BublexIAPV10.mCanvas.Button1Activate = true;
        } else if (Level == 2) {
            BublexIAPV10.mCanvas.Button1Activate = true;
            BublexIAPV10.mCanvas.Button2Activate = true;
        } else if (Level == 3) {
            BublexIAPV10.mCanvas.Button1Activate = true;
            BublexIAPV10.mCanvas.Button2Activate = true;
            BublexIAPV10.mCanvas.Button3Activate = true;
        } else if (Level == 4) {
            BublexIAPV10.mCanvas.Button1Activate = true;
            BublexIAPV10.mCanvas.Button2Activate = true;
            BublexIAPV10.mCanvas.Button3Activate = true;
            BublexIAPV10.mCanvas.Button4Activate = true;
        } else if (Level == 5) {
            BublexIAPV10.mCanvas.Button1Activate = true;
            BublexIAPV10.mCanvas.Button2Activate = true;
            BublexIAPV10.mCanvas.Button3Activate = true;
            BublexIAPV10.mCanvas.Button4Activate = true;
            BublexIAPV10.mCanvas.Button5Activate = true;
        } else if (Level == 6) {
            BublexIAPV10.mCanvas.Button1Activate = true;
            BublexIAPV10.mCanvas.Button2Activate = true;
            BublexIAPV10.mCanvas.Button3Activate = true;
            BublexIAPV10.mCanvas.Button4Activate = true;
            BublexIAPV10.mCanvas.Button5Activate = true;
            BublexIAPV10.mCanvas.Button6Activate = true;
        } else if (Level == 7) {
            BublexIAPV10.mCanvas.Button1Activate = true;
            BublexIAPV10.mCanvas.Button2Activate = true;
            BublexIAPV10.mCanvas.Button3Activate = true;
            BublexIAPV10.mCanvas.Button4Activate = true;
            BublexIAPV10.mCanvas.Button5Activate = true;
            BublexIAPV10.mCanvas.Button6Activate = true;
            BublexIAPV10.mCanvas.Button7Activate = true;
        } else if (Level == 8) {
            BublexIAPV10.mCanvas.Button1Activate = true;
            BublexIAPV10.mCanvas.Button2Activate = true;
            BublexIAPV10.mCanvas.Button3Activate = true;
            BublexIAPV10.mCanvas.Button4Activate = true;
            BublexIAPV10.mCanvas.Button5Activate = true;
            BublexIAPV10.mCanvas.Button6Activate = true;
            BublexIAPV10.mCanvas.Button7Activate = true;
            BublexIAPV10.mCanvas.Button8Activate = true;
        } else if (Level == 9) {
            BublexIAPV10.mCanvas.Button1Activate = true;
            BublexIAPV10.mCanvas.Button2Activate = true;
            BublexIAPV10.mCanvas.Button3Activate = true;
            BublexIAPV10.mCanvas.Button4Activate = true;
            BublexIAPV10.mCanvas.Button5Activate = true;
            BublexIAPV10.mCanvas.Button6Activate = true;
            BublexIAPV10.mCanvas.Button7Activate = true;
            BublexIAPV10.mCanvas.Button8Activate = true;
            BublexIAPV10.mCanvas.Button9Activate = true;
        } else if (Level == 10) {
            BublexIAPV10.mCanvas.Button1Activate = true;
            BublexIAPV10.mCanvas.Button2Activate = true;
            BublexIAPV10.mCanvas.Button3Activate = true;
            BublexIAPV10.mCanvas.Button4Activate = true;
            BublexIAPV10.mCanvas.Button5Activate = true;
            BublexIAPV10.mCanvas.Button6Activate = true;
            BublexIAPV10.mCanvas.Button7Activate = true;
            BublexIAPV10.mCanvas.Button8Activate = true;
            BublexIAPV10.mCanvas.Button9Activate = true;
            BublexIAPV10.mCanvas.Button10Activate = true;
        } else if (Level == 11) {
            BublexIAPV10.mCanvas.Button1Activate = true;
            BublexIAPV10.mCanvas.Button2Activate = true;
            BublexIAPV10.mCanvas.Button3Activate = true;
            BublexIAPV10.mCanvas.Button4Activate = true;
            BublexIAPV10.mCanvas.Button5Activate = true;
            BublexIAPV10.mCanvas.Button6Activate = true;
            BublexIAPV10.mCanvas.Button7Activate = true;
            BublexIAPV10.mCanvas.Button8Activate = true;
            BublexIAPV10.mCanvas.Button9Activate = true;
            BublexIAPV10.mCanvas.Button10Activate = true;
            BublexIAPV10.mCanvas.Button11Activate = true;
        } else if (Level == 12) {
            BublexIAPV10.mCanvas.Button1Activate = true;
            BublexIAPV10.mCanvas.Button2Activate = true;
            BublexIAPV10.mCanvas.Button3Activate = true;
            BublexIAPV10.mCanvas.Button4Activate = true;
            BublexIAPV10.mCanvas.Button5Activate = true;
            BublexIAPV10.mCanvas.Button6Activate = true;
            BublexIAPV10.mCanvas.Button7Activate = true;
            BublexIAPV10.mCanvas.Button8Activate = true;
            BublexIAPV10.mCanvas.Button9Activate = true;
            BublexIAPV10.mCanvas.Button10Activate = true;
            BublexIAPV10.mCanvas.Button11Activate = true;
            BublexIAPV10.mCanvas.Button12Activate = true;
        }
// For Stars Check
        if (BublexIAPV10.mCanvas.Button1Activate) {
            if (level1BestPlay == 0) {
                levelC.starlevel1Button.ShowHover3frame(0);
            } else if (level1BestPlay <= L1star1) {
                levelC.starlevel1Button.ShowHover3frame(3);
            } else if (level1BestPlay <= L1star2) {
                levelC.starlevel1Button.ShowHover3frame(2);
            } else {
                levelC.starlevel1Button.ShowHover3frame(1);
            }
        }
        if (BublexIAPV10.mCanvas.Button2Activate) {
            if (level2BestPlay == 0) {
                levelC.starlevel2Button.ShowHover3frame(0);
            } else if (level2BestPlay <= L2star1) {
                levelC.starlevel2Button.ShowHover3frame(3);
            } else if (level2BestPlay <= L2star2) {
                levelC.starlevel2Button.ShowHover3frame(2);
            } else {
                levelC.starlevel2Button.ShowHover3frame(1);
            }
        }
        if (BublexIAPV10.mCanvas.Button3Activate) {
            if (level3BestPlay == 0) {
                levelC.starlevel3Button.ShowHover3frame(0);
            } else if (level3BestPlay <= L3star1) {
                levelC.starlevel3Button.ShowHover3frame(3);
            } else if (level3BestPlay <= L3star2) {
                levelC.starlevel3Button.ShowHover3frame(2);
            } else {
                levelC.starlevel3Button.ShowHover3frame(1);
            }
        }
        if (BublexIAPV10.mCanvas.Button4Activate) {
            if (level4BestPlay == 0) {
                levelC.starlevel4Button.ShowHover3frame(0);
            } else if (level4BestPlay <= L4star1) {
                levelC.starlevel4Button.ShowHover3frame(3);
            } else if (level4BestPlay <= L4star2) {
                levelC.starlevel4Button.ShowHover3frame(2);
            } else {
                levelC.starlevel4Button.ShowHover3frame(1);
            }
        }
        if (BublexIAPV10.mCanvas.Button5Activate) {
            if (level5BestPlay == 0) {
                levelC.starlevel5Button.ShowHover3frame(0);
            } else if (level5BestPlay <= L5star1) {
                levelC.starlevel5Button.ShowHover3frame(3);
            } else if (level5BestPlay <= L5star2) {
                levelC.starlevel5Button.ShowHover3frame(2);
            } else {
                levelC.starlevel5Button.ShowHover3frame(1);
            }
        }
        if (BublexIAPV10.mCanvas.Button6Activate) {
            if (level6BestPlay == 0) {
                levelC.starlevel6Button.ShowHover3frame(0);
            } else if (level6BestPlay <= L6star1) {
                levelC.starlevel6Button.ShowHover3frame(3);
            } else if (level6BestPlay <= L6star2) {
                levelC.starlevel6Button.ShowHover3frame(2);
            } else {
                levelC.starlevel6Button.ShowHover3frame(1);
            }
        }
        if (BublexIAPV10.mCanvas.Button7Activate) {
            if (level7BestPlay == 0) {
                levelC.starlevel7Button.ShowHover3frame(0);
            } else if (level7BestPlay <= L7star1) {
                levelC.starlevel7Button.ShowHover3frame(3);
            } else if (level7BestPlay <= L7star2) {
                levelC.starlevel7Button.ShowHover3frame(2);
            } else {
                levelC.starlevel7Button.ShowHover3frame(1);
            }
        }
        if (BublexIAPV10.mCanvas.Button8Activate) {
            if (level8BestPlay == 0) {
                levelC.starlevel8Button.ShowHover3frame(0);
            } else if (level8BestPlay <= L8star1) {
                levelC.starlevel8Button.ShowHover3frame(3);
            } else if (level8BestPlay <= L8star2) {
                levelC.starlevel8Button.ShowHover3frame(2);
            } else {
                levelC.starlevel8Button.ShowHover3frame(1);
            }
        }
        if (BublexIAPV10.mCanvas.Button9Activate) {
            if (level9BestPlay == 0) {
                levelC.starlevel9Button.ShowHover3frame(0);
            } else if (level9BestPlay <= L9star1) {
                levelC.starlevel9Button.ShowHover3frame(3);
            } else if (level9BestPlay <= L9star2) {
                levelC.starlevel9Button.ShowHover3frame(2);
            } else {
                levelC.starlevel9Button.ShowHover3frame(1);
            }
        }
        if (BublexIAPV10.mCanvas.Button10Activate) {
            if (level10BestPlay == 0) {
                levelC.starlevel10Button.ShowHover3frame(0);
            } else if (level10BestPlay <= L10star1) {
                levelC.starlevel10Button.ShowHover3frame(3);
            } else if (level10BestPlay <= L10star2) {
                levelC.starlevel10Button.ShowHover3frame(2);
            } else {
                levelC.starlevel10Button.ShowHover3frame(1);
            }
        }
        if (BublexIAPV10.mCanvas.Button11Activate) {
            if (level11BestPlay == 0) {
                levelC.starlevel11Button.ShowHover3frame(0);
            } else if (level11BestPlay <= L11star1) {
                levelC.starlevel11Button.ShowHover3frame(3);
            } else if (level11BestPlay <= L11star2) {
                levelC.starlevel11Button.ShowHover3frame(2);
            } else {
                levelC.starlevel11Button.ShowHover3frame(1);
            }
        }
        if (BublexIAPV10.mCanvas.Button12Activate) {
            if (level12BestPlay == 0) {
                levelC.starlevel12Button.ShowHover3frame(0);
            } else if (level12BestPlay <= L12star1) {
                levelC.starlevel12Button.ShowHover3frame(3);
            } else if (level12BestPlay <= L12star2) {
                levelC.starlevel12Button.ShowHover3frame(2);
            } else {
                levelC.starlevel12Button.ShowHover3frame(1);
            }
        }

    }

    public void checkScore2() {
        currentPlay = paintTimeDur1;

    }

    public void checkScore() {
        currentPlay = paintTimeDur1;
        if (Level == 1) {
            if (currentPlay != 0 && level1BestPlay == 0) {
                level1BestPlay = currentPlay;
                value = level1BestPlay;
            } else if (currentPlay != 0 && level1BestPlay > currentPlay) {
                value = currentPlay;
                level1BestPlay = value;
            } else {
                value = level1BestPlay;
                level1BestPlay = value;
            }

        } else if (Level == 2) {
            if (currentPlay != 0 && level2BestPlay == 0) {
                level2BestPlay = currentPlay;
                value2 = level2BestPlay;
            } else if (currentPlay != 0 && level2BestPlay > currentPlay) {
                value2 = currentPlay;
                level2BestPlay = value2;
            } else {
                value2 = level2BestPlay;
                level2BestPlay = value2;
            }
        } else if (Level == 3) {
            if (currentPlay != 0 && level3BestPlay == 0) {
                level3BestPlay = currentPlay;
                value3 = level3BestPlay;
            } else if (currentPlay != 0 && level3BestPlay > currentPlay) {
                value3 = currentPlay;
                level3BestPlay = value3;
            } else {
                value3 = level3BestPlay;
                level3BestPlay = value3;
            }
        } else if (Level == 4) {
            if (currentPlay != 0 && level4BestPlay == 0) {
                level4BestPlay = currentPlay;
                value4 = level4BestPlay;
            } else if (currentPlay != 0 && level4BestPlay > currentPlay) {
                value4 = currentPlay;
                level4BestPlay = value4;
            } else {
                value4 = level4BestPlay;
                level4BestPlay = value4;
            }
        } else if (Level == 5) {
            if (currentPlay != 0 && level5BestPlay == 0) {
                level5BestPlay = currentPlay;
                value5 = level5BestPlay;
            } else if (currentPlay != 0 && level5BestPlay > currentPlay) {
                value5 = currentPlay;
                level5BestPlay = value5;
            } else {
                value5 = level5BestPlay;
                level5BestPlay = value5;
            }
        } else if (Level == 6) {
            if (currentPlay != 0 && level6BestPlay == 0) {
                level6BestPlay = currentPlay;
                value6 = level6BestPlay;
            } else if (currentPlay != 0 && level6BestPlay > currentPlay) {
                value6 = currentPlay;
                level6BestPlay = value6;
            } else {
                value6 = level6BestPlay;
                level6BestPlay = value6;
            }
        } else if (Level == 7) {
            if (currentPlay != 0 && level7BestPlay == 0) {
                level7BestPlay = currentPlay;
                value7 = level7BestPlay;
            } else if (currentPlay != 0 && level7BestPlay > currentPlay) {
                value7 = currentPlay;
                level7BestPlay = value7;
            } else {
                value7 = level7BestPlay;
                level7BestPlay = value7;
            }
        } else if (Level == 8) {
            if (currentPlay != 0 && level8BestPlay == 0) {
                level8BestPlay = currentPlay;
                value8 = level8BestPlay;
            } else if (currentPlay != 0 && level8BestPlay > currentPlay) {
                value8 = currentPlay;
                level8BestPlay = value8;
            } else {
                value8 = level8BestPlay;
                level8BestPlay = value8;
            }
        } else if (Level == 9) {
            if (currentPlay != 0 && level9BestPlay == 0) {
                level9BestPlay = currentPlay;
                value9 = level9BestPlay;
            } else if (currentPlay != 0 && level9BestPlay > currentPlay) {
                value9 = currentPlay;
                level9BestPlay = value9;
            } else {
                value9 = level9BestPlay;
                level9BestPlay = value9;
            }
        } else if (Level == 10) {
            if (currentPlay != 0 && level10BestPlay == 0) {
                level10BestPlay = currentPlay;
                value10 = level10BestPlay;
            } else if (currentPlay != 0 && level10BestPlay > currentPlay) {
                value10 = currentPlay;
                level10BestPlay = value10;
            } else {
                value10 = level10BestPlay;
                level10BestPlay = value10;
            }
        } else if (Level == 11) {
            if (currentPlay != 0 && level11BestPlay == 0) {
                level11BestPlay = currentPlay;
                value11 = level11BestPlay;
            } else if (currentPlay != 0 && level11BestPlay > currentPlay) {
                value11 = currentPlay;
                level11BestPlay = value11;
            } else {
                value11 = level11BestPlay;
                level11BestPlay = value11;
            }
        } else if (Level == 12) {
            if (currentPlay != 0 && level12BestPlay == 0) {
                level12BestPlay = currentPlay;
                value12 = level12BestPlay;
            } else if (currentPlay != 0 && level12BestPlay > currentPlay) {
                value12 = currentPlay;
                level12BestPlay = value12;
            } else {
                value12 = level12BestPlay;
                level12BestPlay = value12;

            }
        }
    }


public void doDraw(Graphics g) {
	if (curScreen == 3 && levelBack) {
        drawProgress(g);
	}
	if (!levelBack) {
		if (levelBack || curScreen == 3)
			return;
		if(curScreen == 1){
               if(curScreen == 0)
				return;
		    doDrawAll(g);
                } else if (curScreen == 0) {
			if (curScreen == 1 || levelBack || curScreen == 3)
				return;
			doDrawLevelScreen(g);
		}
	}
}

    
}
