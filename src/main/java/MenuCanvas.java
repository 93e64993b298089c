/*
 * Runs a touch- and key-driven main menu on a full-screen MIDP Canvas: it lays out and loads the
 * menu graphics, animates them in a frame loop, and routes taps and key presses to play, help,
 * sound, link and exit actions. Setup must run in the order initscreenSize then initScreen, which
 * computes positions first and then loads images sized from them; the first paint starts the loop
 * through resume. gameMainRun repaints about every 33 ms while isPlay holds and blocks on this
 * object's monitor while isPaused, and resume, pause, hideNotify, showNotify and sizeChanged
 * change those volatile flags from other threads. The setting flag chooses which of each paired
 * button set moves and paints, and currentCtrlPos holds the key-navigation focus that
 * keyPressedHandler moves and fireAction acts on. Choosing play or help hands control to a
 * loadingProgressBar and a separate screen thread.
 */
import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

public class MenuCanvas extends Canvas implements CommandListener {

    /**
     * Resource folder prefix; readImages appends file names to it, so "bg.JPG" is loaded from
     * "/images/bg.JPG" inside the application archive.
     */
    static final String imagePath = "/images/";
    MIDlet midlet;
    private Image bgImage = null;
    /**
     * Read once when the canvas is built; a prefix test on it decides whether a Back command is
     * added, whether the close button is painted and whether touching close exits.
     */
    protected String platformString = System.getProperty("microedition.platform");
    Command backCommand;
    Sprite settingSprite = null;
    insertAd adIns;
    /**
     * Addresses passed to platformRequest by FBurl, twitterurl and moreGameUrl.
     */
    String FBurl = "http://www.facebook.com/pages/SampleStudio/100000000000000?fref=ts";
    String twitterurl = "https://twitter.com/SampleStudio";
    String more = "http://store.ovi.com/publisher/SampleStudio/";
    /**
     * Each settings-panel control exists twice: the plain instance and its _2 twin share one image
     * but get their two coordinate pairs swapped, and the setting flag decides which of the pair
     * moves and paints.
     */
    private Buttons playButton, infoButton, infoButton_2, moreGames, moreGames_2, soundButton_1,
            soundButton_2, fbButton, fbButton_2, tButton, tButton_2, exitButton;
    /**
     * Pixel positions and sizes filled by initComPosition; the touch handlers hit-test against
     * these same values, so layout and hit areas stay in step only if both use them.
     */
    private int closeBtnX, closeBtnY, playBtnX, playBtnY, playBtnW, playBtnH;
    private int helpBtnX, helpBtnY, helpBtnEX, helpBtnEY;
    private int mGBtnEX, mGBtnEY;
    private int soundEX, soundEY;
    private int fbbX, fbbY, fbbEX, fbbEY;
    private int tbX, tbY, tbEX, tbEY;
    /**
     * Width and height of every small square control; also the frame size of each image strip
     * built in readImages.
     */
    int setW, setH;
    /**
     * Toggled by setSoundStatus; when false and the panel is open, paintButtons shows the sound
     * button's third frame.
     */
    boolean soundEnable = true;
    /**
     * True while the settings panel is open; every panel control's touch and key branch requires
     * it.
     */
    boolean setting = false;
    /**
     * Key-navigation focus: 0 means nothing focused yet, 2 play, 3 settings icon, 4 close, 5 more
     * games, 6 info, 7 facebook, 8 sound, 10 twitter, matching the hover each branch sets.
     */
    int currentCtrlPos = 0;
    /**
     * Set around playButtonPressed and helpButtonPressed so that a key or touch arriving during
     * the hand-off returns early instead of starting a second action.
     */
    boolean buttonPressed = false;
    /**
     * Set by sizeChanged when the width flips between 240 and 320; paint then draws the landscape
     * warning over the menu.
     */
    private boolean drawSizeChanged = false;
    /**
     * Volatile because the loop thread reads these while UI callbacks write them; isPlay ends
     * gameMainRun's loop and isPaused parks it in wait.
     */
    private volatile boolean isPlay = false;
    public volatile boolean isPaused = false;
    /**
     * Set once play is chosen; from then on paint draws nothing and both pointer handlers return
     * at once.
     */
    public boolean playb = false;
    int screenWidth = 0;
    int screenHeight = 0;
    boolean firstPaint = true;
    /**
     * Mode strings passed to compPostion's calc methods, as a percentage of the screen or as an
     * absolute value.
     */
    static final String PER = "PER";
    static final String ABS = "ABS";
    public final int SHOW = 0;
    public final int HIDE = 1;
    /**
     * Holds SHOW or HIDE as last reported by showNotify or hideNotify; sizeChanged ignores events
     * while it is HIDE.
     */
    public int notifyStatus;
    private compPostion cp = null;
    loadingProgressBar lp;
    helpCanvas hc;
    GameCanvas gc;
    boolean Button2Activate = false;
    boolean Button3Activate = false;
    boolean Button4Activate = false;
    boolean Button5Activate = false;
    boolean Button6Activate = false;
    boolean Button7Activate = false;
    boolean Button8Activate = false;
    boolean Button9Activate = false;
    boolean Button10Activate = false;
    boolean Button11Activate = false;
    boolean Button12Activate = false;
    boolean Button1Activate = true;

    /**
     * Only stores the MIDlet, which is needed later for platformRequest and notifyDestroyed;
     * nothing is laid out until initscreenSize and initScreen run.
     */
    public MenuCanvas(MIDlet m) {
        midlet = m;
    }

    /**
     * Must be called before initScreen, because initComPosition, readImages and the
     * loadingProgressBar all take their sizes from these two fields.
     */
    public void initscreenSize(int screenW, int screenH) {
        screenWidth = screenW;
        screenHeight = screenH;
    }

    public void initScreen() {
        // Positions go first: readImages sizes every image from setW, setH and the play button
        // dimensions computed here.
        initComPosition();
        readImages();
        lp = new loadingProgressBar();
        lp.setScreenSize(screenWidth, screenHeight);
        lp.initScreen();
        lp.setFullScreenMode(true);

        // The ad object is only created in the unpaid build; destroyedApp follows the same flag to
        // choose between an exit ad and ending at once.
        if (!BublexIAPV10.paidVersion) {
            adIns = new insertAd(midlet);
            adIns.initscreenSize(screenWidth, screenHeight);
            adIns.start();
        }
    }

    /**
     * Builds a compPostion for the current screen and converts percentage layout values to pixels;
     * on a 240x320 screen the small controls take 14 percent of the width and close sits at 86
     * percent, elsewhere 10 and 89 percent.
     */
    public void initComPosition() {
        cp = new compPostion(screenWidth, screenHeight);

        // Only platforms whose name starts with this prefix get a soft Back command; on them the
        // painted close button is hidden and commandAction handles exit instead.
        if (platformString.startsWith("Nokia50")) {
            backCommand = new Command("Back", Command.BACK, 1);
            this.addCommand(backCommand);
            this.setCommandListener(this);
        }

        if (screenWidth == 240 && screenHeight == 320) {
            setW = cp.calcW(14F, PER);
            // The height is derived from the width in ABS mode rather than as a percentage of
            // screen height, so the icon keeps one size on both axes of the calculation.
            setH = cp.calcH(setW, ABS);
            closeBtnX = cp.calcX(86F, PER);
            closeBtnY = cp.calcY(1F, PER);
        } else {
            setW = cp.calcW(10F, PER);
            setH = cp.calcH(setW, ABS);
            closeBtnX = cp.calcX(89F, PER);
            closeBtnY = cp.calcY(1F, PER);
        }

        // The play button's rectangle feeds both the image resize in readImages and the hit test
        // in both pointer handlers.
        playBtnX = cp.calcX(40F, PER);
        playBtnY = cp.calcY(52F, PER);
        playBtnW = cp.calcW(22F, PER);
        playBtnH = cp.calcH(18F, PER);
        helpBtnX = cp.calcX(0F, PER);
        helpBtnY = cp.calcY(0F, PER);
        helpBtnEX = cp.calcX(20F, PER);
        helpBtnEY = cp.calcY(0F, PER);
        mGBtnEX = cp.calcX(0F, PER);               // more Games
        mGBtnEY = cp.calcY(25F, PER);
        soundEX = cp.calcX(15F, PER);
        // The y coordinate reuses the x value computed from a width percentage.
        soundEY = soundEX;
        fbbX = cp.calcX(-20F, PER);
        fbbY = cp.calcY(45F, PER);
        fbbEX = cp.calcX(0F, PER);
        fbbEY = cp.calcY(45F, PER);
        tbX = cp.calcX(-20F, PER);
        tbY = cp.calcY(45F, PER);
        tbEX = cp.calcX(15F, PER);
        tbEY = cp.calcY(45F, PER);

    }

    /**
     * Loads each PNG or JPG, scales it to a multiple of the control size and wraps it in a Sprite
     * or Buttons; a strip twice setW wide gives two frames of setW by setH, the sound strip three.
     */
    public void readImages() {
        try {
            bgImage = Image.createImage(imagePath + "bg.JPG");
            bgImage = resizeImage("bgImage", bgImage, screenWidth, screenHeight);

            // Two-frame settings sprite: frame 0 is drawn at rest and frame 1 while pressed or
            // focused.
            Image img = Image.createImage(imagePath + "setting.png");
            img = resizeImage("fb", img, setW * 2, setH);
            settingSprite = new Sprite(img, setW, setH);
            img = null;

            img = Image.createImage(imagePath + "close.png");
            img = resizeImage("closeBtnImage", img, setW * 2, setH);
            // An IOException from any createImage skips every later step, leaving the remaining
            // buttons null; the null checks in gameMainRun and paintButtons exist for that case.
            exitButton = new Buttons(img, screenWidth, closeBtnY, closeBtnX, closeBtnY,
                    setW, setH, "", 0, 0, 0.5f, 30, 1, false);
            img = null;

            img = Image.createImage(imagePath + "play.png");
            img = resizeImage("playImage", img, playBtnW * 2, playBtnH);
            playButton = new Buttons(img, playBtnX, 0, playBtnX, playBtnY,
                    playBtnW, playBtnH, "", 0, 0, 0.5f, 30, 2, false);
            img = null;

            img = Image.createImage(imagePath + "pauseinfo.png");
            img = resizeImage("infoImage", img, setW * 2, setH);
            infoButton = new Buttons(img, helpBtnX, helpBtnY, helpBtnEX, helpBtnEY,
                    setW, setH, "", 0, 0, 0.5f, 30, 0, false);
            // Same image as infoButton with the coordinate pairs reversed, so one instance runs
            // while the panel opens and the twin while it closes.
            infoButton_2 = new Buttons(img, helpBtnEX, helpBtnEY, helpBtnX, helpBtnY,
                    setW, setH, "", 0, 0, 0.5f, 30, 1, false);
            img = null;

            img = Image.createImage(imagePath + "mgame.png");
            img = resizeImage("infoImage", img, setW * 2, setH);
            moreGames = new Buttons(img, helpBtnX, helpBtnY, mGBtnEX, mGBtnEY,
                    setW, setH, "", 0, 0, 0.5f, 30, 2, false);
            moreGames_2 = new Buttons(img, mGBtnEX, mGBtnEY, helpBtnX, helpBtnY,
                    setW, setH, "", 0, 0, 0.5f, 30, 3, false);
            img = null;

            // Three frames wide: frame 2 marks sound off, as paintButtons sets it whenever
            // soundEnable is false and the button is not hovered.
            img = Image.createImage(imagePath + "pausesound.png");
            img = resizeImage("infoImage", img, setW * 3, setH);
            soundButton_1 = new Buttons(img, helpBtnX, helpBtnY, soundEX, soundEY,
                    setW, setH, "", 0, 0, 0.5f, 30, 4, false);
            soundButton_2 = new Buttons(img, soundEX, soundEY, helpBtnX, helpBtnY,
                    setW, setH, "", 0, 0, 0.5f, 30, 5, false);
            img = null;

            img = Image.createImage(imagePath + "fb.png");
            img = resizeImage("infoImage", img, setW * 2, setH);
            fbButton = new Buttons(img, fbbX, fbbY, fbbEX, fbbEY, setW, setH, "",
                    0, 0, 0.5f, 30, 0, false);
            fbButton_2 = new Buttons(img, fbbEX, fbbEY, fbbX, fbbY, setW, setH, "",
                    0, 0, 0.5f, 30, 1, false);

            img = null;

            img = Image.createImage(imagePath + "twit.png");
            img = resizeImage("infoImage", img, setW * 2, setH);
            tButton = new Buttons(img, tbX, tbY, tbEX, tbEY, setW, setH, "", 0, 0,
                    0.5f, 30, 0, false);
            tButton_2 = new Buttons(img, tbEX, tbEY, tbX, tbY, setW, setH, "", 0, 0,
                    0.5f, 30, 1, false);
            img = null;

        } catch (IOException e) {

        }
    }

    /**
     * Both branches scale the same way; the size check only adds a console message when the source
     * is smaller than the target in either dimension, that is when the image would be enlarged.
     */
    private Image resizeImage(String name, Image srcImage,
            int dstW, int dstH) {
        Image dstImage = null;
        if (srcImage.getWidth() >= dstW && srcImage.getHeight() >= dstH) {
            dstImage = cp.resize(srcImage, dstW, dstH, true,
                    false);
        } else {
            System.out.println("ERROR in ResizeImage. Wrong Destination Width & Height in " + name);
            dstImage = cp.resize(srcImage, dstW, dstH, true,
                    false);
        }
        return dstImage;
    }

    /**
     * Clearing isPlay first makes resume take its else branch, so a new MenuAnimationThread is
     * always started here.
     */
    private void initAnimation() {
        isPlay = false;
        isPaused = false;
        resume();
    }

    /**
     * When the loop already runs, clears the pause and wakes the thread blocked in gameMainRun's
     * wait; otherwise marks it running and starts a fresh MenuAnimationThread given this canvas.
     */
    public void resume() {
        if (isPlay) {
            isPaused = false;
            // notifyAll must be called while holding this object's monitor, the same one
            // gameMainRun waits on.
            synchronized (this) {

                this.notifyAll();
            }
        } else {
            isPlay = true;
            Thread animationThread = new MenuAnimationThread(this);
            animationThread.start();
        }
    }

    /**
     * Frame loop: each pass waits out any pause, advances button motion, requests a repaint, then
     * sleeps off the rest of a 33 ms budget, roughly 30 passes a second.
     */
    public void gameMainRun() {
        int cpuThrottle = 0;
        while (isPlay) {
            if (isPaused) {
                synchronized (this) {
                    try {
                        // Re-checking isPaused in a loop keeps the thread waiting after a wake-up
                        // that did not clear the flag; an interrupt simply falls through to the
                        // next pass.
                        while (isPaused)
                            this.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }

            // Truncating the millisecond clock to int is undone by the later subtraction, which
            // still gives the pass time for short passes.
            cpuThrottle = (int) System.currentTimeMillis();

            // Skips motion until readImages has built these buttons, which also covers an image
            // load that failed.
            if (playButton != null && infoButton != null && exitButton != null && moreGames != null
                    && soundButton_1 != null && fbButton != null && tButton != null && infoButton_2 != null
                    && moreGames_2 != null && soundButton_2 != null && fbButton_2 != null) {

                playButton.doMovement();
                // With the panel open the plain buttons move and their twins are reactivated for
                // the next close; when it is closed the roles swap.
                if (setting) {
                    infoButton.doMovement();
                    infoButton_2.ReActivate(true);
                    moreGames.doMovement();
                    moreGames_2.ReActivate(true);
                    soundButton_1.doMovement();
                    soundButton_2.ReActivate(true);
                    fbButton.doMovement();
                    fbButton_2.ReActivate(true);
                    tButton.doMovement();
                    tButton_2.ReActivate(true);
                } else {
                    infoButton_2.doMovement();
                    infoButton.ReActivate(true);
                    moreGames_2.doMovement();
                    moreGames.ReActivate(true);
                    soundButton_2.doMovement();
                    soundButton_1.ReActivate(true);
                    fbButton_2.doMovement();
                    fbButton.ReActivate(true);
                    tButton_2.doMovement();
                    tButton.ReActivate(true);
                }
                exitButton.doMovement();
            }
            // repaint only queues a paint call; painting happens on the UI thread, not inside this
            // loop.
            this.repaint();
            cpuThrottle = (int) System.currentTimeMillis() - cpuThrottle;
            // Example: a pass that took 12 ms leaves 33 - 12 = 21 ms of sleep; one that took 40 ms
            // yields -7 and the loop continues without sleeping.
            cpuThrottle = 33 - cpuThrottle;
            if (cpuThrottle > 0) {
                try {
                    Thread.sleep(cpuThrottle);
                } catch (InterruptedException e) {
                }
            }

        }
    }

    /**
     * Draws background, then buttons, then the landscape warning on top when needed; nothing is
     * drawn once play has been chosen.
     */
    protected void paint(Graphics g) {
        if (playb) {
            return;
        } else if (!playb) {

            paintBackGround(g);
            paintButtons(g);
            if (drawSizeChanged) {
                landScapeMsg(g);
            }
            // The frame loop starts only on the first paint, so it does not run before the canvas
            // is actually shown.
            if (firstPaint) {
                firstPaint = false;
                initAnimation();
            }
        }
    }

    /**
     * Asks the device to open the facebook address; a ConnectionNotFoundException is only printed,
     * and the menu stays where it is.
     */
    public void FBurl() {
        try {
            midlet.platformRequest(FBurl);
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();

        }
    }

    public void twitterurl() {
        try {
            midlet.platformRequest(twitterurl);
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();

        }
    }

    public void moreGameUrl() {
        try {
            midlet.platformRequest(more);
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Reacts to rotation only after the first paint and while shown; a width that swaps 240 and
     * 320 against the width given to initscreenSize pauses the loop and flags the warning, any
     * other width clears it and resumes.
     */
    public void sizeChanged(int width, int height) {
        if (firstPaint) {
            return;
        }
        if (notifyStatus == HIDE) {

            return;
        }
        // Example: started at 240x320 and turned to width 320, this branch pauses; turned back to
        // width 240, neither test matches, so the else branch resumes.
        if (width == 320 && screenWidth == 240) {
            drawSizeChanged = true;
            if (!isPaused) {
                isPaused = true;
                repaint();
            }
        } else if (width == 240 && screenWidth == 320) {
            drawSizeChanged = true;
            if (!isPaused) {
                isPaused = true;
                repaint();
            }
        } else {
            // This branch also runs for unrelated size changes, and resume starts a new loop
            // thread if none is running.
            drawSizeChanged = false;
            resume();
        }
        repaint();
    }

    /**
     * Blacks out a fixed 640 by 360 area and draws a grey box with a red outline and two lines of
     * text asking for portrait orientation.
     */
    public void landScapeMsg(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, 640, 360);
        g.setColor(0xD6D6D6);
        g.fillRect(15, 150, 610, 70);
        g.setColor(0xff0000);
        g.drawRect(15, 150, 610, 70);
        g.setColor(0x3920F3);
        g.drawString("LandScape Mode is not Supported.", 25, 160, Graphics.TOP | Graphics.LEFT);
        g.drawString("Please Switch to Portrait.", 25, 185, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Only gives visual feedback on touch-down; the action itself happens in pointerReleased.
     * Branches are tested in order and the first matching rectangle wins.
     */
    protected void pointerPressed(int x, int y) {
        if (buttonPressed) {
            return;
        } else if (!buttonPressed) {
            if (playb) {
                return;
            }
            // Bounds are strict: with playBtnX 96 and playBtnW 52, x from 97 through 147 hits,
            // while 96 and 148 miss.
            if (x > playBtnX && x < (playBtnX + playBtnW) && y > playBtnY
                    && y < (playBtnY + playBtnH)) {
                playButton.ShowHover(true);
            } else if (x > helpBtnEX && x < (helpBtnEX + setW) && y > helpBtnEY
                    && y < (helpBtnEY + setH)
                    && setting == true) {
                infoButton.ShowHover(true);
            } else if (x > closeBtnX && x < closeBtnX + setW + 25 && y > closeBtnY
                    && y < (closeBtnY + setH + 25)) {
                // The close button's hit area extends 25 pixels past setW to the right and past
                // setH downward, making a larger target than the drawn icon.
                exitButton.ShowHover(true);

            } else if (x > helpBtnX && x < (helpBtnX + setW) && y > helpBtnY
                    && y < helpBtnY + setH) {
                // The settings icon is a Sprite rather than a Buttons, so pressing shows its
                // second frame directly.
                settingSprite.setFrame(1);
            } else if (x > soundEX && x < soundEX + setW && y > soundEY
                    && y < soundEY + setH
                    && setting == true) {
                soundButton_1.ShowHover(true);
            } else if (x > mGBtnEX && x < mGBtnEX + setW && y > mGBtnEY
                    && y < mGBtnEY + setH
                    && setting == true) {
                moreGames.ShowHover(true);
            } else if (x > fbbEX && x < fbbEX + setW && y > fbbEY
                    && y < fbbEY + setH
                    && setting == true) {
                fbButton.ShowHover(true);
            } else if (x > tbEX && x < tbEX + setW && y > tbEY
                    && y < tbEY + setH
                    && setting == true) {
                tButton.ShowHover(true);
            }
        }
    }

    /**
     * Clears any hover left by pointerPressed, then acts on the control under the release point; a
     * press that slides off a control and is released elsewhere does nothing.
     */
    protected void pointerReleased(int x, int y) {
        if (playb) {
            return;
        } else if (!playb) {
            // Resets the settings icon to its rest frame on every release, wherever it lands.
            settingSprite.setFrame(0);
            if (playButton.getHoverState()) {
                playButton.ShowHover(false);
            }
            if (moreGames.getHoverState()) {
                moreGames.ShowHover(false);
            }
            if (fbButton.getHoverState()) {
                fbButton.ShowHover(false);
            }
            if (tButton.getHoverState()) {
                tButton.ShowHover(false);
            }
            if (infoButton.getHoverState()) {
                infoButton.ShowHover(false);
            }
            if (exitButton.getHoverState()) {
                exitButton.ShowHover(false);
            }
            if (soundButton_1.getHoverState()) {
                soundButton_1.ShowHover(false);
            }
            // Returns here if a hand-off is still in progress, but only after the hovers above
            // have been cleared.
            if (buttonPressed) {
                return;
            } else if (x > playBtnX && x < (playBtnX + playBtnW) && y > playBtnY
                    && y < (playBtnY + playBtnH)) {
                // playb is set before the hand-off so paint and further touch events stop at once.
                playb = true;
                buttonPressed = true;
                playButtonPressed();
                buttonPressed = false;
            } else if (x > helpBtnEX && x < (helpBtnEX + setW) && y > helpBtnEY
                    && y < (helpBtnEY + setH) && setting == true) {
                buttonPressed = true;
                helpButtonPressed();
                buttonPressed = false;
            } else if (x > helpBtnX && x < (helpBtnX + setW) && y > helpBtnY
                    && y < helpBtnY + setH) {
                // Tapping the settings icon toggles the panel; gameMainRun and paintButtons pick
                // up the new value on their next pass.
                if (!setting) {
                    setting = true;
                } else {
                    setting = false;
                }
            } else if (x > soundEX && x < soundEX + setW && y > soundEY
                    && y < soundEY + setH
                    && setting == true) {
                setSoundStatus();
            } else if (x > mGBtnEX && x < mGBtnEX + setW && y > mGBtnEY
                    && y < mGBtnEY + setH
                    && setting == true) {
                moreGames.ShowHover(false);
                moreGameUrl();
            } else if (x > fbbEX && x < fbbEX + setW && y > fbbEY
                    && y < fbbEY + setH && setting == true) {
                fbButton.ShowHover(false);
                FBurl();
            } else if (x > tbEX && x < tbEX + setW && y > tbEY && y < tbEY + setH
                    && setting == true) {
                tButton.ShowHover(false);
                twitterurl();
            } else if (x > closeBtnX && x < closeBtnX + setW + 25
                    && y > closeBtnY
                    && y < (closeBtnY + setH + 25)) {
                // On platforms with the Back command, touching close does nothing; exit goes
                // through commandAction instead.
                if (platformString.startsWith("Nokia50")) {
                } else {

                    destroyedApp();
                }

            }
        }
    }

    /**
     * Key presses only give feedback: the right soft key highlights the close button, matched by
     * the device's key name since soft keys have no standard game action.
     */
    protected void keyPressed(int key) {
        int keyCode = this.getGameAction(key);
        String KeyValue = this.getKeyName(key);

        if (buttonPressed) {
            return;
        } else if (KeyValue.equals("SOFT2") || KeyValue.equals("Right selection key")) {
            // Two key-name spellings are accepted because getKeyName returns device-specific text.
            exitButton.ShowHover(true);
        }


    }

    /**
     * Acts on release: left soft key fires the focused control, right soft key exits, and any
     * other key moves focus through keyPressedHandler.
     */
    protected void keyReleased(int key) {
        int keyCode = this.getGameAction(key);
        String KeyValue = this.getKeyName(key);

        // The highlight set in keyPressed is cleared first, on every release.
        if (exitButton.getHoverState()) {
            exitButton.ShowHover(false);
        }

        if (buttonPressed) {
            return;
        } else if (KeyValue.equals("SOFT1") || KeyValue.equals("Left selection key")) {
            // The left soft key behaves like FIRE, acting on whatever currentCtrlPos points at.
            fireAction();
        } else if (KeyValue.equals("SOFT2") || KeyValue.equals("Right selection key")) {
            destroyedApp();
        } else {
            keyPressedHandler(keyCode);
        }
    }

    /**
     * Moves currentCtrlPos by arrow or number key and updates hovers to match; returns whether the
     * step asked for a repaint, though the frame loop repaints anyway.
     */
    private boolean keyPressedHandler(int keyCode) {
        boolean repaintEnable = false;
        // Example trace with the panel closed: from 0, DOWN goes to play (2), DOWN to the settings
        // icon (3), DOWN again back to play; RIGHT from play goes to close (4).
        if (keyCode == UP || keyCode == Canvas.KEY_NUM2) {
            switch (currentCtrlPos) {
                case 0:                                                                       //play
                    currentCtrlPos = 2;
                    playButton.ShowHover(true);
                    exitButton.ShowHover(false);
                    repaintEnable = true;
                    break;
                case 2:                                                                       //setting
                    currentCtrlPos = 3;
                    playButton.ShowHover(false);
                    settingSprite.setFrame(1);
                    exitButton.ShowHover(false);

                    break;
                case 3:                                                                           //setting
                    currentCtrlPos = 5;
                    playButton.ShowHover(false);
                    infoButton.ShowHover(false);
                    exitButton.ShowHover(false);
                    repaintEnable = true;
                    break;
                case 4:                                                                             //close
                    currentCtrlPos = 7;
                    playButton.ShowHover(false);
                    infoButton.ShowHover(false);
                    exitButton.ShowHover(false);
                    repaintEnable = true;
                    break;

                case 5:                                                          //more games
                    currentCtrlPos = 3;
                    settingSprite.setFrame(1);
                    moreGames.ShowHover(false);
                    repaintEnable = true;
                    break;

                case 6:                                             //info button
                    currentCtrlPos = 2;
                    playButton.ShowHover(true);
                    exitButton.ShowHover(false);
                    repaintEnable = true;
                    break;


                case 7:                          //fb positive
                    currentCtrlPos = 5;
                    moreGames.ShowHover(true);
                    fbButton.ShowHover(false);
                    repaintEnable = true;
                    break;
                case 8:                        //info hover
                    currentCtrlPos = 6;
                    infoButton.ShowHover(true);
                    soundButton_1.ShowHover(false);
                    repaintEnable = true;
                    break;

                case 10:                       //twit positive
                    currentCtrlPos = 8;
                    soundButton_1.ShowHover(true);
                    tButton.ShowHover(false);
                    repaintEnable = true;
                    break;
                default:
                    break;
            }
        } else if (keyCode == DOWN || keyCode == Canvas.KEY_NUM8) {
            switch (currentCtrlPos) {
                // Example with the panel open: from the settings icon (3), DOWN moves to more
                // games (5), then facebook (7), then back to play (2) while closing the panel.
                case 0:
                    currentCtrlPos = 2;
                    playButton.ShowHover(true);
                    settingSprite.setFrame(0);
                    infoButton.ShowHover(false);
                    exitButton.ShowHover(false);
                    repaintEnable = true;
                    break;
                case 1:
                    currentCtrlPos = 6;
                    playButton.ShowHover(false);
                    infoButton.ShowHover(false);
                    exitButton.ShowHover(false);
                    repaintEnable = true;
                    break;
                case 2:                                                     //setting Button
                    currentCtrlPos = 3;
                    playButton.ShowHover(false);
                    settingSprite.setFrame(1);
                    repaintEnable = true;
                    break;
                case 3:                                                     //setting Button
                    // An open panel sends focus into its first control; a closed one sends it back
                    // to play.
                    if (setting) {
                        currentCtrlPos = 5;
                        moreGames.ShowHover(true);
                        settingSprite.setFrame(0);
                        repaintEnable = true;
                        break;
                    }
                    currentCtrlPos = 2;
                    settingSprite.setFrame(0);
                    playButton.ShowHover(true);
                    setting = false;
                    break;
                case 4:                                                    //close
                    currentCtrlPos = 2;
                    playButton.ShowHover(true);
                    infoButton.ShowHover(false);
                    exitButton.ShowHover(false);
                    break;
                case 5:                                                    //more games
                    currentCtrlPos = 7;
                    fbButton.ShowHover(true);
                    moreGames.ShowHover(false);
                    settingSprite.setFrame(0);
                    repaintEnable = true;
                    break;
                case 6:
                    currentCtrlPos = 8;                                      //info
                    infoButton.ShowHover(false);
                    soundButton_1.setFrame(1);
                    repaintEnable = true;
                    break;
                case 7:                                              // fb positive
                    currentCtrlPos = 2;
                    playButton.ShowHover(true);
                    fbButton.ShowHover(false);
                    settingSprite.setFrame(0);
                    setting = false;
                    repaintEnable = true;
                    break;
                case 8:                                           //sound
                    currentCtrlPos = 10;
                    tButton.setFrame(1);
                    soundButton_1.setFrame(0);
                    repaintEnable = true;
                    break;

                case 10:                                         //twit
                    currentCtrlPos = 2;
                    tButton.setFrame(0);
                    playButton.ShowHover(true);
                    setting = false;
                    repaintEnable = true;
                    break;
                default:
                    break;
            }
        } else if (keyCode == LEFT || keyCode == Canvas.KEY_NUM4) {
            switch (currentCtrlPos) {
                case 0:
                    currentCtrlPos = 2;
                    playButton.ShowHover(true);
                    exitButton.ShowHover(false);
                    settingSprite.setFrame(0);
                    repaintEnable = true;
                    break;
                case 1:
                    currentCtrlPos = 5;
                    playButton.ShowHover(false);
                    exitButton.ShowHover(false);
                    settingSprite.setFrame(0);
                    repaintEnable = true;
                    break;
                case 2:
                    currentCtrlPos = 3;
                    settingSprite.setFrame(1);
                    playButton.ShowHover(false);
                    exitButton.ShowHover(false);
                    repaintEnable = true;
                    break;
                case 3:
                    // LEFT from the settings icon enters the info button when the panel is open
                    // and jumps to close otherwise.
                    if (setting) {
                        currentCtrlPos = 6;
                        infoButton.ShowHover(true);
                        settingSprite.setFrame(0);
                        break;
                    }
                    currentCtrlPos = 4;
                    settingSprite.setFrame(0);
                    exitButton.ShowHover(true);
                    playButton.ShowHover(false);
                    break;
                case 4:
                    currentCtrlPos = 2;
                    playButton.ShowHover(true);
                    exitButton.ShowHover(false);
                    setting = false;
                    settingSprite.setFrame(0);
                    repaintEnable = true;
                    break;
                case 6:
                    currentCtrlPos = 3;
                    infoButton.ShowHover(false);
                    exitButton.ShowHover(false);
                    settingSprite.setFrame(1);
                    break;
                case 8:
                    currentCtrlPos = 5;
                    moreGames.ShowHover(true);
                    soundButton_1.ShowHover(false);
                    settingSprite.setFrame(0);
                    repaintEnable = true;
                    break;
                case 10:
                    currentCtrlPos = 7;
                    fbButton.ShowHover(true);
                    tButton.ShowHover(false);
                    repaintEnable = true;
                    break;
                default:
                    break;
            }
        } else if (keyCode == RIGHT || keyCode == Canvas.KEY_NUM6) {
            // RIGHT steps across the top row from play to close, and from the panel controls back
            // to play or close, closing the panel on the way.
            switch (currentCtrlPos) {
                case 0:
                    currentCtrlPos = 2;                                                  //play
                    playButton.ShowHover(true);
                    exitButton.ShowHover(false);
                    repaintEnable = true;
                    break;
                case 2:                                                                 //close
                    currentCtrlPos = 4;
                    exitButton.ShowHover(true);
                    playButton.ShowHover(false);
                    repaintEnable = true;
                    break;
                case 3:                                                                 //setting
                    if (setting == true) {
                        currentCtrlPos = 6;
                        infoButton.ShowHover(true);
                        settingSprite.setFrame(0);
                    } else {
                        currentCtrlPos = 4;
                        playButton.ShowHover(false);
                        settingSprite.setFrame(0);
                        exitButton.ShowHover(true);
                    }
                    repaintEnable = true;
                    break;
                case 5:
                    currentCtrlPos = 8;                                            // more games
                    moreGames.setFrame(0);
                    infoButton.ShowHover(false);
                    soundButton_1.setFrame(1);
                    repaintEnable = true;
                    break;
                case 6:
                    currentCtrlPos = 4;                                      //info
                    setting = false;
                    exitButton.ShowHover(true);
                    infoButton.ShowHover(false);
                    break;
                case 7:
                    currentCtrlPos = 10;                                            // fb positive
                    soundButton_1.setFrame(0);
                    fbButton.ShowHover(false);
                    tButton.setFrame(1);
                    break;
                case 8:
                    currentCtrlPos = 2;                                  // musicvolume
                    setting = false;
                    playButton.ShowHover(true);
                    soundButton_1.ShowHover(false);

                    break;

                case 10:
                    currentCtrlPos = 2;
                    setting = false;
                    playButton.ShowHover(true);
                    tButton.ShowHover(false);
                    exitButton.ShowHover(false);
                    repaintEnable = true;
                    break;
                default:
                    break;
            }
        } else if (keyCode == FIRE || keyCode == Canvas.KEY_NUM5) {

            // FIRE and the number 5 key act on the current focus rather than moving it.
            repaintEnable = fireAction();
        }
        return repaintEnable;
    }

    /**
     * Runs the action for currentCtrlPos; focus 0 only moves to play, so the first press
     * highlights before any action happens.
     */
    private boolean fireAction() {
        boolean repaintEnable = false;
        switch (currentCtrlPos) {
            case 0:                                          //play button
                currentCtrlPos = 2;
                playButton.ShowHover(true);
                exitButton.ShowHover(false);
                repaintEnable = true;
                break;
            case 2:                                           //play Button
                playButton.ShowHover(true);
                infoButton.ShowHover(false);
                exitButton.ShowHover(false);
                // Same sequence as a tap on play: the buttonPressed guard is held during the
                // hand-off and playb stops painting and touch handling.
                buttonPressed = true;
                playb = true;
                playButtonPressed();
                buttonPressed = false;

                break;
            case 3:                                           //setting Button
                playButton.ShowHover(false);
                exitButton.ShowHover(false);
                settingSprite.setFrame(1);
                // FIRE on the settings icon toggles the panel, as a tap does.
                if (!setting) {
                    setting = true;
                } else {
                    setting = false;
                }
                repaintEnable = true;
                break;
            case 4:                                           //close Button
                playButton.ShowHover(false);
                exitButton.ShowHover(false);
                settingSprite.setFrame(0);
                destroyedApp();
                break;
            case 5:                                         //More games
                moreGames.ShowHover(false);
                setting = false;
                moreGameUrl();
                break;
            case 6:
                buttonPressed = true;
                helpButtonPressed();
                buttonPressed = false;
                infoButton.ShowHover(false);
                // After opening help, focus returns to 0, so the next key press starts again from
                // the play button.
                currentCtrlPos = 0;
                break;
            case 7:
                fbButton.ShowHover(false);
                setting = false;
                FBurl();
                break;
            case 8:
                soundButton_1.setFrame(0);
                setSoundStatus();                                          //sound volume
                break;
            case 10:
                tButton.setFrame(0);
                setting = false;
                twitterurl();
                break;
            default:
                break;
        }

        return repaintEnable;
    }

    /**
     * Calls ReActivate(true) on all twelve buttons, both members of every pair included.
     */
    public void reActiavate() {
        playButton.ReActivate(true);
        infoButton.ReActivate(true);
        exitButton.ReActivate(true);
        infoButton_2.ReActivate(true);
        moreGames.ReActivate(true);
        moreGames_2.ReActivate(true);
        soundButton_1.ReActivate(true);
        soundButton_2.ReActivate(true);
        fbButton.ReActivate(true);
        fbButton_2.ReActivate(true);
        tButton.ReActivate(true);
        tButton_2.ReActivate(true);
    }

    /**
     * Tests playButton rather than bgImage, so after nullImages clears the buttons the background
     * is skipped too.
     */
    private void paintBackGround(Graphics g) {
        if (playButton != null) {
            g.drawImage(bgImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Draws play, then one member of each pair according to setting, then close unless the
     * Back-command platform is in use, and the settings sprite last so it sits on top.
     */
    private void paintButtons(Graphics g) {
        if (playButton != null && infoButton != null && exitButton != null && moreGames != null
                && soundButton_1 != null && fbButton != null && tButton != null && infoButton_2 != null
                && moreGames_2 != null && soundButton_2 != null && fbButton_2 != null && settingSprite != null) {
            playButton.doPaint(g);
            if (setting) {
                infoButton.doPaint(g);
                moreGames.doPaint(g);
                soundButton_1.doPaint(g);
                fbButton.doPaint(g);
                tButton.doPaint(g);
            } else {
                infoButton_2.doPaint(g);
                moreGames_2.doPaint(g);
                soundButton_2.doPaint(g);
                fbButton_2.doPaint(g);
                tButton_2.doPaint(g);
            }
            if (!platformString.startsWith("Nokia50")) {
                exitButton.doPaint(g);
            }
            // The sound-off frame is set just before the next frame is drawn, and only when not
            // hovered so a highlight still shows.
            if (setting && !soundEnable) {
                if (!soundButton_1.getHoverState()) {
                    soundButton_1.setFrame(2);
                }
            }
            // The settings sprite is repositioned on every paint, so its position always follows
            // helpBtnX and helpBtnY.
            paintSprite(g, settingSprite, helpBtnX, helpBtnY);
        }
    }

    /**
     * Shows the progress bar first, then starts the game-screen thread.
     */
    private void playButtonPressed() {
        progressBarThread();
        switchToGameScreen();
    }

    /**
     * Unlike the play path, the help path leaves the frame loop unpaused.
     */
    private void helpButtonPressed() {
        progressBarThread();
        switchToHelpScreen();
    }

    /**
     * Flips the flag only; the sound button's frame follows on the next paint.
     */
    private void setSoundStatus() {
        if (soundEnable) {
            soundEnable = false;
        } else {
            soundEnable = true;
        }
    }

    /**
     * Sprite.paint draws at the sprite's own position, so it must be set first.
     */
    private void paintSprite(Graphics g, Sprite sprite, int x, int y) {
        sprite.setPosition(x, y);
        sprite.paint(g);
    }

    /**
     * Pausing first parks the menu loop before GameScreenThread, given this canvas, takes over.
     */
    private void switchToGameScreen() {
        isPaused = true;
        Thread th = new GameScreenThread(this);
        th.start();
    }

    private void switchToHelpScreen() {
        Thread th = new HelpScreenThread(this);
        th.start();
    }

    /**
     * Calls nullObjects on each button and drops the reference; each null check makes a step a
     * no-op for a button already released, so a repeat call does nothing.
     */
    public void nullButtons() {
        if (infoButton != null) {
            infoButton.nullObjects();
            infoButton = null;
        }
        if (playButton != null) {
            playButton.nullObjects();
            playButton = null;
        }
        if (exitButton != null) {
            exitButton.nullObjects();
            exitButton = null;
        }
        if (moreGames != null) {
            moreGames.nullObjects();
            moreGames = null;
        }
        if (fbButton != null) {
            fbButton.nullObjects();
            fbButton = null;
        }
        if (tButton != null) {
            tButton.nullObjects();
            tButton = null;
        }

        if (infoButton_2 != null) {
            infoButton_2.nullObjects();
            infoButton_2 = null;
        }
        if (moreGames_2 != null) {
            moreGames_2.nullObjects();
            moreGames_2 = null;
        }
        if (soundButton_1 != null) {
            soundButton_1.nullObjects();
            soundButton_1 = null;
        }
        if (moreGames != null) {
            moreGames.nullObjects();
            moreGames = null;
        }
        if (soundButton_2 != null) {
            soundButton_2.nullObjects();
            soundButton_2 = null;
        }
        if (fbButton_2 != null) {
            fbButton_2.nullObjects();
            fbButton_2 = null;
        }
        if (tButton_2 != null) {
            tButton_2.nullObjects();
            tButton_2 = null;
        }

    }

    /**
     * Drops the background and settings sprite, then the buttons; with playButton null both paint
     * helpers draw nothing afterwards.
     */
    final void nullImages() {
        if (bgImage != null) {
            bgImage = null;
        }
        if (settingSprite != null) {
            settingSprite = null;
        }
        nullButtons();
    }

    /**
     * With no loadingProgressBar yet, one is built and set up but not shown; otherwise the
     * existing one is started and made the current Displayable.
     */
    private void progressBarThread() {
        if (lp == null) {
            lp = new loadingProgressBar();
            lp.setScreenSize(screenWidth, screenHeight);
            lp.initScreen();
            lp.setFullScreenMode(true);
        } else {
            // Start before setCurrent, so the bar is already running when it appears.
            lp.start();
            BublexIAPV10.display.setCurrent(lp);
        }
    }

    /**
     * Stops the frame loop flags and releases the progress bar's objects; the unpaid build then
     * asks BublexIAPV10.ad for an exit ad instead of ending, while the paid build ends the MIDlet
     * directly.
     */
    private void destroyedApp() {
        isPlay = false;
        isPaused = false;
        // Relies on initScreen having created the progress bar, since it is used without a null
        // check.
        lp.nullObjects();
        if (gc != null) {
            gc = null;
        }
        if (!BublexIAPV10.paidVersion) {
            BublexIAPV10.ad.requestExitAd();
        } else {
            isPlay = false;
            isPaused = false;
            midlet.notifyDestroyed();
        }
    }

    /**
     * Only sets the flag; gameMainRun blocks at the start of its next pass.
     */
    public void pause() {
        isPaused = true;
    }

    /**
     * Marking HIDE makes sizeChanged ignore events while the canvas is off screen.
     */
    protected void hideNotify() {
        notifyStatus = HIDE;
        pause();
    }

    /**
     * Resumes only if paused, so a canvas shown for the first time leaves the loop to the first
     * paint.
     */
    protected void showNotify() {
        notifyStatus = SHOW;
        if (isPaused) {
            resume();
        }
    }

    /**
     * Handles the Back command that initComPosition adds only on platforms with the checked
     * prefix; it exits like the close button.
     */
    public void commandAction(Command c, Displayable d) {
        if (platformString.startsWith("Nokia50")) {
            if (c == backCommand) {
                destroyedApp();
            }
        }
    }
}
