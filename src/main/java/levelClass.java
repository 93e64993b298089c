/*
 * Runs a level-select screen of twelve level tiles, each built from a tile button, a number
 * overlay and a star button, plus a moving background and an exit sprite. Callers fill the image,
 * size and coordinate fields, and call initscreenSize, before initBut builds every Buttons object
 * and drops this object's image references. Each frame, domovement advances every button and then
 * HandleLevel, and doPaint draws them. The per-level ButtonNActivate flags on BublexIAPV10.mCanvas
 * decide which numbers and stars appear and which hover animations start. nullObjects releases the
 * buttons, so initBut must run again before the next domovement or doPaint.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class levelClass {

	/**
	 * Tile buttons for levels 1 to 12; the level number is part of each name, so index-based loops
	 * would need these turned into an array.
	 */
	Buttons level1Button, level2Button, level3Button, level4Button,
			level5Button, level6Button, level7Button, level8Button,
			level9Button, level10Button, level11Button, level12Button;

	/**
	 * Number overlays, one per level; initBut gives each a frame so they share one image but show
	 * different digits.
	 */
	Buttons num1Button, num2Button, num3Button, num4Button, num5Button,
			num6Button, num7Button, num8Button, num9Button, num10Button,
			num11Button, num12Button;
	/**
	 * Star buttons drawn behind each tile and placed starPer pixels away from the tile along one
	 * axis.
	 */
	Buttons starlevel1Button, starlevel2Button, starlevel3Button,
			starlevel4Button, starlevel5Button, starlevel6Button,
			starlevel7Button, starlevel8Button, starlevel9Button,
			starlevel10Button, starlevel11Button, starlevel12Button;
	/**
	 * Background button whose current position also anchors the exit sprite in doPaint.
	 */
	Buttons levelBG;

	/**
	 * Offsets of the exit sprite from the background's top-left corner, applied in doPaint; ExitW
	 * and ExitH are not read in this class.
	 */
	int popUpXoff, popUpYoff, ExitW, ExitH;

	/**
	 * Builds all 37 Buttons from the image and coordinate fields, so those fields and
	 * screenWidth/screenHeight must be set first. Tile, number and star for one level share
	 * position, end value, size and the thirteenth argument, so they move together. Level 2 passes
	 * its end value in the fifth slot with 0 in the fourth, while the other levels use the fourth.
	 * The thirteenth argument varies between 0, 1, 2 and 3 across levels and the background.
	 */
	public void initBut() {

		level1Button = new Buttons(level1ButtonImage, level1ButtonX,
				level1ButtonY, level1ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 0, false);
		num1Button = new Buttons(num1ButtonImage, level1ButtonX, level1ButtonY,
				level1ButtonEndX, 0, level1ButtonW, level1ButtonH, "", 0, 0,
				0.5f, 30, 0, false);
		// The star keeps the tile's X but its Y is shifted by starPer. With level1ButtonY 100 and
		// starPer 10, the star starts at Y 110.
		starlevel1Button = new Buttons(starlevel1ButtonImage, level1ButtonX,
				level1ButtonY + starPer, level1ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 0, false);

		level2Button = new Buttons(level1ButtonImage, level2ButtonX,
				level2ButtonY, 0, level2ButtonEndX, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 2, false);
		num2Button = new Buttons(num1ButtonImage, level2ButtonX, level2ButtonY,
				0, level2ButtonEndX, level1ButtonW, level1ButtonH, "", 0, 0,
				0.5f, 30, 2, false);
		// Unlike the other levels, starPer is added to the end value in the fifth slot here, not
		// to Y.
		starlevel2Button = new Buttons(starlevel1ButtonImage, level2ButtonX,
				level2ButtonY, 0, level2ButtonEndX + starPer, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 2, false);

		level3Button = new Buttons(level1ButtonImage, level3ButtonX,
				level3ButtonY, level3ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 1, false);
		num3Button = new Buttons(num1ButtonImage, level3ButtonX, level3ButtonY,
				level3ButtonEndX, 0, level1ButtonW, level1ButtonH, "", 0, 0,
				0.5f, 30, 1, false);
		starlevel3Button = new Buttons(starlevel1ButtonImage, level3ButtonX,
				level3ButtonY + starPer, level3ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 1, false);

		level4Button = new Buttons(level1ButtonImage, level4ButtonX,
				level4ButtonY, level4ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 1, false);
		num4Button = new Buttons(num1ButtonImage, level4ButtonX, level4ButtonY,
				level4ButtonEndX, 0, level1ButtonW, level1ButtonH, "", 0, 0,
				0.5f, 30, 1, false);
		starlevel4Button = new Buttons(starlevel1ButtonImage, level4ButtonX,
				level4ButtonY + starPer, level4ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 1, false);

		level5Button = new Buttons(level1ButtonImage, level5ButtonX,
				level5ButtonY, level5ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 0, false);
		num5Button = new Buttons(num1ButtonImage, level5ButtonX, level5ButtonY,
				level5ButtonEndX, 0, level1ButtonW, level1ButtonH, "", 0, 0,
				0.5f, 30, 0, false);
		starlevel5Button = new Buttons(starlevel1ButtonImage, level5ButtonX,
				level5ButtonY + starPer, level5ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 0, false);

		level6Button = new Buttons(level1ButtonImage, level6ButtonX,
				level6ButtonY, level6ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 0, false);
		num6Button = new Buttons(num1ButtonImage, level6ButtonX, level6ButtonY,
				level6ButtonEndX, 0, level1ButtonW, level1ButtonH, "", 0, 0,
				0.5f, 30, 0, false);
		starlevel6Button = new Buttons(starlevel1ButtonImage, level6ButtonX,
				level6ButtonY + starPer, level6ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 0, false);

		level7Button = new Buttons(level1ButtonImage, level7ButtonX,
				level7ButtonY, level7ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 1, false);
		num7Button = new Buttons(num1ButtonImage, level7ButtonX, level7ButtonY,
				level7ButtonEndX, 0, level1ButtonW, level1ButtonH, "", 0, 0,
				0.5f, 30, 1, false);
		starlevel7Button = new Buttons(starlevel1ButtonImage, level7ButtonX,
				level7ButtonY + starPer, level7ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 1, false);

		level8Button = new Buttons(level1ButtonImage, level8ButtonX,
				level8ButtonY, level8ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 1, false);
		num8Button = new Buttons(num1ButtonImage, level8ButtonX, level8ButtonY,
				level8ButtonEndX, 0, level1ButtonW, level1ButtonH, "", 0, 0,
				0.5f, 30, 1, false);
		starlevel8Button = new Buttons(starlevel1ButtonImage, level8ButtonX,
				level8ButtonY + starPer, level8ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 1, false);

		level9Button = new Buttons(level1ButtonImage, level9ButtonX,
				level9ButtonY, level9ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 0, false);
		num9Button = new Buttons(num1ButtonImage, level9ButtonX, level9ButtonY,
				level9ButtonEndX, 0, level1ButtonW, level1ButtonH, "", 0, 0,
				0.5f, 30, 0, false);
		starlevel9Button = new Buttons(starlevel1ButtonImage, level9ButtonX,
				level9ButtonY + starPer, level9ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 0, false);

		level10Button = new Buttons(level1ButtonImage, level10ButtonX,
				level10ButtonY, level10ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 0, false);
		num10Button = new Buttons(num1ButtonImage, level10ButtonX,
				level10ButtonY, level10ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 0, false);
		starlevel10Button = new Buttons(starlevel1ButtonImage, level10ButtonX,
				level10ButtonY + starPer, level10ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 0, false);

		level11Button = new Buttons(level1ButtonImage, level11ButtonX,
				level11ButtonY, level11ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 1, false);
		num11Button = new Buttons(num1ButtonImage, level11ButtonX,
				level11ButtonY, level11ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 1, false);
		starlevel11Button = new Buttons(starlevel1ButtonImage, level11ButtonX,
				level11ButtonY + starPer, level11ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 1, false);

		level12Button = new Buttons(level1ButtonImage, level12ButtonX,
				level12ButtonY, level12ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 1, false);
		// Cleared only after level12Button, the last button to receive this image; moving this
		// line earlier would hand later buttons a null image.
		level1ButtonImage = null;
		num12Button = new Buttons(num1ButtonImage, level12ButtonX,
				level12ButtonY, level12ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 1, false);
		num1ButtonImage = null;
		starlevel12Button = new Buttons(starlevel1ButtonImage, level12ButtonX,
				level12ButtonY + starPer, level12ButtonEndX, 0, level1ButtonW,
				level1ButtonH, "", 0, 0, 0.5f, 30, 1, false);
		starlevel1ButtonImage = null;

		// Built at Y = screenHeight with full-screen size, so initscreenSize must have run or the
		// background starts at Y 0 with zero size.
		levelBG = new Buttons(levelBg, 0, screenHeight, 0, 0, screenWidth,
				screenHeight, "", 0, 0, 0.5f, 30, 3, false);
		levelBg = null;

		// Number button N shows frame N-1, so one strip image yields all twelve digits; among
		// tiles only level1Button gets an explicit frame.
		level1Button.setFrame(1);
		num1Button.setFrame(0);
		num2Button.setFrame(1);
		num3Button.setFrame(2);
		num4Button.setFrame(3);
		num5Button.setFrame(4);
		num6Button.setFrame(5);
		num7Button.setFrame(6);
		num8Button.setFrame(7);
		num9Button.setFrame(8);
		num10Button.setFrame(9);
		num11Button.setFrame(10);
		num12Button.setFrame(11);
	}

	/**
	 * Must be called before initBut, because initBut reads these values for the background's start
	 * position and size.
	 */
	public void initscreenSize(int screenW, int screenH) {
		screenWidth = screenW;
		screenHeight = screenH;

	}

	/**
	 * Per-frame update: advances all tiles, numbers, stars and the background, then runs
	 * HandleLevel. It needs initBut first and throws if nullObjects ran since then.
	 */
	public void domovement() {

		level1Button.doMovement();
		level2Button.doMovement();
		level3Button.doMovement();
		level4Button.doMovement();
		level5Button.doMovement();
		level6Button.doMovement();
		level7Button.doMovement();
		level8Button.doMovement();
		level9Button.doMovement();
		level10Button.doMovement();
		level11Button.doMovement();
		level12Button.doMovement();

		num1Button.doMovement();
		num2Button.doMovement();
		num3Button.doMovement();
		num4Button.doMovement();
		num5Button.doMovement();
		num6Button.doMovement();
		num7Button.doMovement();
		num8Button.doMovement();
		num9Button.doMovement();
		num10Button.doMovement();
		num11Button.doMovement();
		num12Button.doMovement();

		starlevel1Button.doMovement();
		starlevel2Button.doMovement();
		starlevel3Button.doMovement();
		starlevel4Button.doMovement();
		starlevel5Button.doMovement();
		starlevel6Button.doMovement();
		starlevel7Button.doMovement();
		starlevel8Button.doMovement();
		starlevel9Button.doMovement();
		starlevel10Button.doMovement();
		starlevel11Button.doMovement();
		starlevel12Button.doMovement();

		levelBG.doMovement();
		// Runs after the buttons have moved, so a hover started here applies from the next
		// movement step.
		HandleLevel();
	}

	// set to 1 once the hover animation of levels 2..12 has been started
	int n1 = 0, n2 = 0, n3 = 0, n4 = 0, n5 = 0, n6 = 0, n7 = 0, n8 = 0,
			n9 = 0, n10 = 0, n11 = 0;

	/**
	 * Checks each unlock flag from level 2 to 12 and calls ShowHover3frame(1) on that tile the
	 * first time its flag is seen true. Because nothing in this class sets n1..n11 back to 0, a
	 * level that is unlocked again after a rebuild gets no second hover.
	 */
	public void HandleLevel() {

		if (BublexIAPV10.mCanvas.Button2Activate) {
			if (n1 == 0) {
				n1 = 1;
				level2Button.ShowHover3frame(1);
			}
		}
		if (BublexIAPV10.mCanvas.Button3Activate) {
			if (n2 == 0) {
				n2 = 1;
				level3Button.ShowHover3frame(1);
			}
		}
		if (BublexIAPV10.mCanvas.Button4Activate) {
			if (n3 == 0) {
				n3 = 1;
				level4Button.ShowHover3frame(1);
			}
		}
		if (BublexIAPV10.mCanvas.Button5Activate) {
			if (n4 == 0) {
				n4 = 1;
				level5Button.ShowHover3frame(1);
			}
		}
		if (BublexIAPV10.mCanvas.Button6Activate) {
			if (n5 == 0) {
				n5 = 1;
				level6Button.ShowHover3frame(1);
			}
		}
		if (BublexIAPV10.mCanvas.Button7Activate) {
			if (n6 == 0) {
				n6 = 1;
				level7Button.ShowHover3frame(1);
			}
		}
		if (BublexIAPV10.mCanvas.Button8Activate) {
			if (n7 == 0) {
				n7 = 1;
				level8Button.ShowHover3frame(1);
			}
		}
		if (BublexIAPV10.mCanvas.Button9Activate) {
			if (n8 == 0) {
				n8 = 1;
				level9Button.ShowHover3frame(1);
			}
		}
		if (BublexIAPV10.mCanvas.Button10Activate) {
			if (n9 == 0) {
				n9 = 1;
				level10Button.ShowHover3frame(1);
			}
		}
		if (BublexIAPV10.mCanvas.Button11Activate) {
			if (n10 == 0) {
				n10 = 1;
				level11Button.ShowHover3frame(1);
			}
		}
		if (BublexIAPV10.mCanvas.Button12Activate) {
			if (n11 == 0) {
				n11 = 1;
				level12Button.ShowHover3frame(1);
			}
		}

	}

	/**
	 * Rectangle outlined in red by doPaint when drawRect is true; set through setRectCood.
	 */
	int rectX, rectY, rectW, rectH;

	public void setRectCood(int x, int y, int w, int h) {
		rectX = x;
		rectY = y;
		rectW = w;
		rectH = h;
	}

	/**
	 * Drops every button reference and the exit sprite so they can be collected. The source images
	 * are not touched here, since initBut already nulled them.
	 */
	public void nullObjects() {
		if (level1Button != null)
			level1Button = null;
		if (level2Button != null)
			level2Button = null;
		if (level3Button != null)
			level3Button = null;
		if (level4Button != null)
			level4Button = null;
		if (level5Button != null)
			level5Button = null;

		if (level6Button != null)
			level6Button = null;
		if (level7Button != null)
			level7Button = null;
		if (level8Button != null)
			level8Button = null;
		if (level9Button != null)
			level9Button = null;
		if (level10Button != null)
			level10Button = null;
		if (level11Button != null)
			level11Button = null;
		if (level12Button != null)
			level12Button = null;

		if (num1Button != null)
			num1Button = null;

		if (num2Button != null)
			num2Button = null;
		if (num3Button != null)
			num3Button = null;
		if (num4Button != null)
			num4Button = null;
		if (num5Button != null)
			num5Button = null;
		if (num6Button != null)
			num6Button = null;
		if (num7Button != null)
			num7Button = null;
		if (num8Button != null)
			num8Button = null;
		if (num9Button != null)
			num9Button = null;
		if (num10Button != null)
			num10Button = null;
		if (num11Button != null)
			num11Button = null;
		if (num12Button != null)
			num12Button = null;

		if (starlevel1Button != null)
			starlevel1Button = null;
		if (starlevel2Button != null)
			starlevel2Button = null;
		if (starlevel3Button != null)
			starlevel3Button = null;
		if (starlevel4Button != null)
			starlevel4Button = null;
		if (starlevel5Button != null)
			starlevel5Button = null;
		if (starlevel6Button != null)
			starlevel6Button = null;
		if (starlevel7Button != null)
			starlevel7Button = null;
		if (starlevel8Button != null)
			starlevel8Button = null;
		if (starlevel9Button != null)
			starlevel9Button = null;
		if (starlevel10Button != null)
			starlevel10Button = null;
		if (starlevel11Button != null)
			starlevel11Button = null;
		if (starlevel12Button != null)
			starlevel12Button = null;

		if (levelBG != null)
			levelBG = null;

		if (ExitBut != null)
			ExitBut = null;

	}

	/**
	 * Source images passed to every tile and every number button in initBut and set to null there
	 * once all twelve have them.
	 */
	Image level1ButtonImage, num1ButtonImage;
	int levelNumButtonW, levelNumButtonH;

	/**
	 * Source image shared by all twelve star buttons, released after starlevel12Button is built.
	 */
	Image starlevel1ButtonImage;
	Image levelBg;

	/**
	 * Exit sprite, set by code outside this class; it is repositioned and painted each frame
	 * unless the platform check in doPaint skips it.
	 */
	Sprite ExitBut;

	int screenWidth, screenHeight;

	/**
	 * Clears the screen with the Graphics' current colour, then draws the background and the
	 * tiles. Level 1 always gets its star, tile and number. For levels 2 to 12 the tile is always
	 * drawn, but the star and number only when that level's ButtonNActivate flag is true. Drawing
	 * order puts the star under the tile and the number over it.
	 */
	public void doPaint(Graphics g) {

		g.fillRect(0, 0, screenWidth, screenHeight);
		levelBG.doPaint(g);

		starlevel1Button.doPaint(g);
		level1Button.doPaint(g);

		num1Button.doPaint(g);

		if (BublexIAPV10.mCanvas.Button2Activate) {
			starlevel2Button.doPaint(g);
		}
		level2Button.doPaint(g);
		if (BublexIAPV10.mCanvas.Button2Activate) {
			num2Button.doPaint(g);
		}

		if (BublexIAPV10.mCanvas.Button3Activate) {
			starlevel3Button.doPaint(g);
		}
		level3Button.doPaint(g);
		if (BublexIAPV10.mCanvas.Button3Activate) {
			num3Button.doPaint(g);
		}

		if (BublexIAPV10.mCanvas.Button4Activate) {
			starlevel4Button.doPaint(g);
		}
		level4Button.doPaint(g);
		if (BublexIAPV10.mCanvas.Button4Activate) {
			num4Button.doPaint(g);
		}

		if (BublexIAPV10.mCanvas.Button5Activate) {
			starlevel5Button.doPaint(g);
		}
		level5Button.doPaint(g);
		if (BublexIAPV10.mCanvas.Button5Activate) {
			num5Button.doPaint(g);
		}

		if (BublexIAPV10.mCanvas.Button6Activate) {
			starlevel6Button.doPaint(g);
		}
		level6Button.doPaint(g);
		if (BublexIAPV10.mCanvas.Button6Activate) {
			num6Button.doPaint(g);

		}

		if (BublexIAPV10.mCanvas.Button7Activate) {
			starlevel7Button.doPaint(g);
		}
		level7Button.doPaint(g);
		if (BublexIAPV10.mCanvas.Button7Activate) {
			num7Button.doPaint(g);

		}

		if (BublexIAPV10.mCanvas.Button8Activate) {
			starlevel8Button.doPaint(g);
		}
		level8Button.doPaint(g);
		if (BublexIAPV10.mCanvas.Button8Activate) {
			num8Button.doPaint(g);

		}

		if (BublexIAPV10.mCanvas.Button9Activate) {
			starlevel9Button.doPaint(g);
		}
		level9Button.doPaint(g);
		if (BublexIAPV10.mCanvas.Button9Activate) {
			num9Button.doPaint(g);

		}

		if (BublexIAPV10.mCanvas.Button10Activate) {
			starlevel10Button.doPaint(g);
		}
		level10Button.doPaint(g);
		if (BublexIAPV10.mCanvas.Button10Activate) {
			num10Button.doPaint(g);

		}

		if (BublexIAPV10.mCanvas.Button11Activate) {
			starlevel11Button.doPaint(g);
		}
		level11Button.doPaint(g);
		if (BublexIAPV10.mCanvas.Button11Activate) {
			num11Button.doPaint(g);

		}

		if (BublexIAPV10.mCanvas.Button12Activate) {
			starlevel12Button.doPaint(g);
		}
		level12Button.doPaint(g);
		if (BublexIAPV10.mCanvas.Button12Activate) {
			num12Button.doPaint(g);

		}

		// On platforms whose name starts with "Nokia50" the exit sprite is neither positioned nor
		// painted.
		if (!platformString.startsWith("Nokia50")) {
			// Placed relative to the background's current position each frame, so it follows the
			// background as it moves.
			ExitBut.setPosition(popUpXoff + levelBG.getX(), popUpYoff
					+ levelBG.getY());
			ExitBut.paint(g);
		}

		if (drawRect) {
			// The four outlines each grow by one pixel on every side, giving a four-pixel border
			// outside the rectangle. For rect (10, 10, 50, 20) the outermost outline is (7, 7, 56,
			// 26). The colour stays red afterwards, and the next fillRect uses it.
			g.setColor(0xff0000);
			g.drawRect(rectX, rectY, rectW, rectH);
			g.drawRect(rectX - 1, rectY - 1, rectW + 2, rectH + 2);
			g.drawRect(rectX - 2, rectY - 2, rectW + 4, rectH + 4);
			g.drawRect(rectX - 3, rectY - 3, rectW + 6, rectH + 6);

		}

	}

	/**
	 * When true, doPaint outlines the rectangle given to setRectCood.
	 */
	boolean drawRect = false;
	/**
	 * Pixel shift of each star from its tile; at 0 the stars sit exactly under their tiles.
	 */
	int starPer = 0;
	/**
	 * Level 1 values are also the source of width and height for all thirty-six tile, number and
	 * star buttons. The per-level W and H fields below are not read in this class.
	 */
	int level1ButtonX, level1ButtonY, level1ButtonEndX, level1ButtonW,
			level1ButtonH;

	int level2ButtonX, level2ButtonY, level2ButtonW, level2ButtonEndX,
			level2ButtonH;

	int level3ButtonX, level3ButtonY, level3ButtonW, level3ButtonEndX,
			level3ButtonH;

	int level4ButtonX, level4ButtonY, level4ButtonEndX, level4ButtonW,
			level4ButtonH;

	int level5ButtonX, level5ButtonY, level5ButtonW, level5ButtonEndX,
			level5ButtonH;

	int level6ButtonX, level6ButtonY, level6ButtonW, level6ButtonEndX,
			level6ButtonH;

	int level7ButtonX, level7ButtonY, level7ButtonEndX, level7ButtonW,
			level7ButtonH;

	int level8ButtonX, level8ButtonY, level8ButtonW, level8ButtonEndX,
			level8ButtonH;

	int level9ButtonX, level9ButtonY, level9ButtonW, level9ButtonEndX,
			level9ButtonH;

	int level10ButtonX, level10ButtonY, level10ButtonW, level10ButtonEndX,
			level10ButtonH;

	int level11ButtonX, level11ButtonY, level11ButtonW, level11ButtonEndX,
			level11ButtonH;

	int level12ButtonX, level12ButtonY, level12ButtonW, level12ButtonEndX,
			level12ButtonH;
	int starlevel5ButtonY;
	/**
	 * Read once when the object is created; doPaint compares it with "Nokia50" to decide whether
	 * the exit sprite is shown.
	 */
	protected String platformString = System
			.getProperty("microedition.platform");

}
