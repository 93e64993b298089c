/*
 * Shows a three-page help screen. It loads and scales a background, a board, three page images and
 * the arrow and home button sprites, then paints the current page with the buttons that apply to
 * it. Touch, soft keys or navigation keys move between pages or return to the main menu.
 * initScreenSize must run before initScreen, which builds the compPostion helper that readImage
 * and resizeImage use. Leaving through switchToMainMenu hands the display back to the main canvas
 * and drops every image, so initScreen must run again before this canvas is shown.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class helpCanvas extends Canvas implements CommandListener{
	/**
	 * Resource folder prefix that every image file name is appended to.
	 */
	final String imagePath = "/images/";
	Image bg = null;
	Image board = null;
	Image help1 = null;
	Image help2 = null;
	Image help3 = null;
	Image curImage = null;
	
	Sprite button1 = null;
	Sprite button2 = null;
	Sprite button3 = null;
	/**
	 * Created in initScreen and used for sizing and scaling, so readImage and resizeImage need
	 * initScreen to have set it first.
	 */
	private compPostion cp = null;
	
	int butW = 0;
	int butH = 0;

	/**
	 * Index of the page shown: 0 is infoscreen, 1 is infoabout, 2 is policy. The navigation checks
	 * keep it within 0 to totolScreen-1.
	 */
	int currentScreen = 0;
	int totolScreen = 3;
	
	boolean gameScreen = false;
	
	boolean help = true;
	boolean aboutf = false;
	boolean renderEn = false;

	private int screenWidth;
	private int screenHeight;
	
	protected String platformString = System.getProperty("microedition.platform");

	Command backCommand;
	
	/**
	 * Key focus position: 2 and 4 mean the next arrow (button1), 3 the home button and 5 the back
	 * arrow. It starts at 0 with nothing focused.
	 */
	int currentCtrlPos = 0;
	
	public helpCanvas() {
	}
	
	public void initScreenSize(int screenW, int screenH){
		screenWidth = screenW;
		screenHeight = screenH;
	}
	
	public void readImage() {
		
		try {
			Image img = null;
			
			// Buttons are square, with the side taken from cp.calcW(10, "PER").
			butW = cp.calcW(10 , "PER");
			butH = butW;
			
			help = true;
			aboutf = false;
		

			bg = Image.createImage(imagePath + "Hbg.jpg");
			bg = resizeImage("optionImage", bg,screenWidth, screenHeight);
			
			board = Image.createImage(imagePath + "board.png");
			board = resizeImage("optionImage", board, screenWidth, screenHeight);
			
			help1 = Image.createImage(imagePath + "infoscreen.png");
			help1 = resizeImage("optionImage", help1,screenWidth, screenHeight);
			
			help2 = Image.createImage(imagePath + "infoabout.png");
			help2 = resizeImage("optionImage", help2,screenWidth, screenHeight);
			
			help3 = Image.createImage(imagePath + "policy.png");
			help3 = resizeImage("optionImage", help3,screenWidth, screenHeight);
			
			curImage = help1;
			
			// The arrow and home images each hold two frames side by side, so they are scaled to
			// twice the button width and cut into butW by butH frames. Frame 0 is the normal look;
			// frame 1 shows while the button is pressed or focused.
			img = Image.createImage(imagePath + "arrow.png");
			img = resizeImage("optionImage", img,butW*2, butH);
			button1 = new Sprite(img, butW, butH);
			// Both arrows share one image, and paint mirrors button1 so it points the other way.
			button2 = new Sprite(img, butW, butH);

			img = null;
			img = Image.createImage(imagePath + "home.png");
			img = resizeImage("optionImage", img,butW*2, butH);
			button3 = new Sprite(img, butW, butH);
			
			img = null;
			
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	
	public void initScreen() {
		cp = new compPostion(screenWidth,screenHeight);
		// The Back command is added only on platforms whose name starts with Nokia50;
		// commandAction checks the same prefix.
		if (platformString.startsWith("Nokia50")) {
			backCommand = new Command("Back", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(this);
		}
		
		readImage();
	}
	

	private Image resizeImage(String name, Image srcImage, int dstW, int dstH) {
		Image dstImage = null;
		
		// Both branches scale the image; the else branch also logs, because the target is larger
		// than the source in at least one dimension.
		if (srcImage.getWidth() >= dstW && srcImage.getHeight() >= dstH) {
			
			dstImage = cp.resize(srcImage, dstW, dstH, true, false);
			
		} else {
			 System.out.println("ERROR in ResizeImage. Wrong Destination Width & Height in " + name);
			 dstImage = cp.resize(srcImage, dstW, dstH, true, false);
		}
		
		return dstImage;
	}
	/**
	 * Picks the page image from currentScreen, draws background, board and page at the origin,
	 * then draws the buttons that apply to this page.
	 */
	protected void paint(Graphics g) {
		
		if (currentScreen == 0)
			curImage = help1;
		else if (currentScreen == 1)
			curImage = help2;
		else if (currentScreen == 2)
			curImage = help3;
		
		g.drawImage(bg, 0,0,Graphics.TOP | Graphics.LEFT);
		g.drawImage(board, 0,0,Graphics.TOP | Graphics.LEFT);
		g.drawImage(curImage, 0,0,Graphics.TOP | Graphics.LEFT);
		
		
		// The next arrow shows on every page but the last. On page 0 the home button takes the
		// left edge, where the back arrow would otherwise be.
		if (currentScreen != totolScreen-1){
			button1.setTransform(Sprite.TRANS_MIRROR);
			button1.setPosition(screenWidth-butW-1, screenHeight/2-butH/2);
			button1.paint(g);
			
			if (currentScreen == 0) {
				button3.setPosition(1, screenHeight/2-butH/2);
				button3.paint(g);
			}
		}
		
		if (currentScreen != 0){
			button2.setPosition(1, screenHeight/2-butH/2);
			button2.paint(g);
		
			// Inside this block currentScreen is not 0, so only the last page gets here, and home
			// is drawn at the right edge in place of the next arrow. Both branches of the
			// gameScreen test place it the same way.
			if (currentScreen == 0 || currentScreen == totolScreen-1) {
				
				int homeX = 10;
				if (currentScreen == totolScreen-1)
					homeX = screenWidth-butW-1;
				
				if (gameScreen && currentScreen == 0) {
			        button3.setPosition(homeX, screenHeight/2-butH/2);
					button3.paint(g);
				}
				else {
					button3.setPosition(homeX, screenHeight/2-butH/2);
					button3.paint(g);
				}
			}
		}
	}
	
	/**
	 * Hit tests use strict bounds, so a touch on a button's edge pixel misses. A hit shows frame 1
	 * only when that button is visible on the current page.
	 */
	protected void pointerPressed(int x, int y){
		if ( x > button1.getX() && x < (button1.getX() + butW) && y > button1.getY()  && y < (button1.getY() + butH)
		&& currentScreen != totolScreen-1)
			button1.setFrame(1);
		
		else if ( x > button2.getX() && x < (button2.getX() + butW) && y > button2.getY()  && y < (button2.getY() + butH)
		&& currentScreen != 0)
			button2.setFrame(1);
		
		else if ( x > button3.getX() && x < (button3.getX() + butW) && y > button3.getY()  && y < (button3.getY() + butH)
		&& (currentScreen == 0 || currentScreen == totolScreen-1))
			button3.setFrame(1);
		
		repaint();
	}
	
	/**
	 * All frames are reset first so no button stays pressed if the pointer left it. The release
	 * position then decides the action; for example, on page 1 a release inside button2 moves to
	 * page 0.
	 */
	protected void pointerReleased(int x, int y){
		button1.setFrame(0);
		button2.setFrame(0);
		button3.setFrame(0);
		if ( x > button1.getX() && x < (button1.getX() + butW) && y > button1.getY()  && y < (button1.getY() + butH)
			&& (currentScreen != totolScreen-1)) {
			button1.setFrame(0);
			currentScreen++;
		}
		
		else if ( x > button2.getX() && x < (button2.getX() + butW) && y > button2.getY()  && y < (button2.getY() + butH)
			&& currentScreen != 0) {
			button2.setFrame(0);
			currentScreen--;
		}
		
		else if ( x > button3.getX() && x < (button3.getX() + butW) && y > button3.getY()  && y < (button3.getY() + butH)
			&& (currentScreen == 0 || currentScreen == totolScreen-1)){
			button3.setFrame(0);
			switchToMainMenu();
		}
		
		repaint();
	}
	
	protected void keyPressed(int key) {
		int keyCode = getGameAction(key);
		String KeyValue = getKeyName(key);
		
        if (KeyValue.equals("SOFT2") || KeyValue.equals("Right selection key")) {

		}
        
		repaint();
	}
	
	protected void keyReleased(int key) {
		int keyCode = getGameAction(key);
		String KeyValue = getKeyName(key);
		
        // Soft keys report different names on different devices, so both naming styles are
        // checked. The right soft key leaves the help screen and the left soft key acts on the
        // focused button.
        if (KeyValue.equals("SOFT2") || KeyValue.equals("Right selection key")) {
        	button1.setFrame(0);
        	button2.setFrame(0);
        	button3.setFrame(0);
        	switchToMainMenu();
        }
        else if (KeyValue.equals("SOFT1") || KeyValue.equals("Left selection key")) {
        	fireAction();
        }
        else
        	keyPressedHandler(keyCode);
        
		repaint();
	}
	
    /**
     * Left and right move key focus and fire acts on it. For example, starting from 0, RIGHT goes
     * to 2 (next arrow), RIGHT again to 4, then to 3 (home); LEFT from 3 goes to 5 (back arrow).
     */
    private boolean keyPressedHandler(int keyCode) {
        boolean repaintEnable = false;
        
        if (keyCode == Canvas.LEFT || keyCode == Canvas.KEY_NUM4) {
            switch (currentCtrlPos) {
                case 0:
                	currentCtrlPos = 3;
                	button1.setFrame(0);
                	button2.setFrame(0);
                	button3.setFrame(1);
                    repaintEnable = true;
                    break;
                case 1:
                    repaintEnable = true;
                    break;
                case 2:
                	// Page 0 has no back arrow, so moving left from the next arrow lands on the
                	// home button instead.
                	if(currentScreen == 0) {
                		currentCtrlPos = 3;
            			button1.setFrame(0);
                    	button2.setFrame(0);
                    	button3.setFrame(1);
            			repaintEnable = true;
            			break;
                	}
            		else {
            			currentCtrlPos = 5;
            			button1.setFrame(0);
                    	button2.setFrame(1);
                    	button3.setFrame(0);
            			repaintEnable = true;
            			break;
            		}
                case 3:
                	currentCtrlPos = 5;
                	button1.setFrame(0);
                	button2.setFrame(1);
                	button3.setFrame(0);
                    repaintEnable = true;
                    break;
                case 4:
                	currentCtrlPos = 5;
                	button1.setFrame(0);
                	button2.setFrame(1);
                	button3.setFrame(0);
                    repaintEnable = true;
                    break;
                case 5:
                	currentCtrlPos = 3;
                	button1.setFrame(0);
                	button2.setFrame(0);
                	button3.setFrame(1);
                    repaintEnable = true;
                    break;
            }
        }
        
        else if (keyCode == Canvas.RIGHT || keyCode == Canvas.KEY_NUM6) {
            switch (currentCtrlPos) {
                case 0:
                    currentCtrlPos = 2;
                    button1.setFrame(1);
                	button2.setFrame(0);
                	button3.setFrame(0);
                    repaintEnable = true;
                    break;
                case 2:
                	currentCtrlPos = 4;
                	button1.setFrame(1);
                	button2.setFrame(0);
                	button3.setFrame(0);
                    repaintEnable = true;
                    break;
                case 3:
                	currentCtrlPos = 2;
                	button1.setFrame(1);
                	button2.setFrame(0);
                	button3.setFrame(0);
                    break;
                case 4:
                	currentCtrlPos = 3;
                	button1.setFrame(0);
                	button2.setFrame(0);
                	button3.setFrame(1);
                    repaintEnable = true;
                    break;
                case 5:
                	currentCtrlPos = 2;
                	button1.setFrame(1);
                	button2.setFrame(0);
                	button3.setFrame(0);
                    break;
            }
        }
        
        else if (keyCode == Canvas.FIRE || keyCode == Canvas.KEY_NUM5) {
        	repaintEnable = fireAction();
        }
        
        return repaintEnable;
    }
    
    /**
     * Positions 2 and 4 advance one page, 5 goes back one page and 3 leaves. The bounds checks
     * stop paging before page 0 or past the last page. The result is always false.
     */
    private boolean fireAction() {
        boolean repaintEnable = false;
        
        switch (currentCtrlPos) {
            case 2:
            	button1.setFrame(0);
            	if (currentScreen != totolScreen-1)
            		currentScreen++;
                break;
            case 3:
            	button3.setFrame(0);
            	switchToMainMenu();
                break;
            case 4:
            	button1.setFrame(0);
            	if (currentScreen != totolScreen-1)
            		currentScreen++;
                break;
            case 5:
            	button2.setFrame(0);
            	if (currentScreen != 0)
            		currentScreen--;
                break;
        }
        
        return repaintEnable;
    }

	
	/**
	 * The same strict inside test the pointer handlers use, applied to any given rectangle.
	 */
	public boolean press(int x, int y, int bx, int by, int bw, int bh) {
		if ( x > bx && x < (bx + bw) && y > by  && y < (by + bh))
			 return true;
		return false;
	}
	
	/**
	 * Resumes and shows the main canvas and clears its setting flag, then releases this canvas's
	 * images, sprites and helper.
	 */
	public void switchToMainMenu() {
		BublexIAPV10.mCanvas.resume();
		BublexIAPV10.display.setCurrent(BublexIAPV10.mCanvas);
		BublexIAPV10.mCanvas.reActiavate();
		BublexIAPV10.mCanvas.setting = false;
		
		nullObjects();
	}
	

	/**
	 * After this, paint and the pointer handlers need initScreen to run again before they can draw
	 * or hit-test.
	 */
	public void nullObjects() {
		if (bg != null) {
			bg = null;
		}
		if (board != null) {
			board = null;
		}
		if (help1 != null) {
			help1 = null;
		}
		if (help2 != null) {
			help2 = null;
		}
		if (help3 != null) {
			help3 = null;
		}
		if (curImage != null) {
			curImage = null;
		}
		if (button1 != null) {
			button1 = null;
		}
		if (button2 != null) {
			button2 = null;
		}
		if (button3 != null) {
			button3 = null;
		}
		if (cp != null) {
			cp = null;
		}
	}
	
	/**
	 * Reacts only to the Back command, and only on Nokia50 platforms, where initScreen added it.
	 */
	public void commandAction(Command c, Displayable s) {
	    if (platformString.startsWith("Nokia50")) {
			if (c == backCommand) {
				switchToMainMenu();
			}
	    }
	}
}
