import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Canvas that shows a looping sprite animation and "Please Wait,.." on a black screen. A
 * background thread repaints it every 100 ms between start and stop.
 */
public class loadingProgressBar extends Canvas {

    // <editor-fold defaultstate="collapsed" desc="Variable Declarations">
    volatile boolean isRunning = false;
    volatile boolean firstPaint = false;
    volatile boolean progressThreadCompleted = false;
    Image progressBar;
    Sprite progressBarSprite;
    int pbarW, pbarH;
    private compPostion cp;
    private static String progress = "/progressBarImages/";
    private int screenWidth = 0;
    String sx = "";
    private int screenHeight = 0;
    // </editor-fold>

    /**
     * Loads the progress bar images and builds the sprite
     */
    public void initScreen() {
        // setScreenSize must run first, because readAllImages and initSprite use cp, pbarW and
        // pbarH. If the image fails to load, progressBar stays null when the Sprite is built.
        readAllImages();
        initSprite();
    }

    /**
     * Method to set the screen width to the variable screenW, and setting the
     * height of progressBar
     *
     * @param screenW
     * @param screenH
     */
    public void setScreenSize(int screenW, int screenH) {
        screenWidth = screenW;
        screenHeight = screenH;
        cp = new compPostion(screenWidth, screenHeight);
        // A 640-wide screen gets calcW(8f, "PER") and any other width gets calcW(12f, "PER").
        if (screenWidth == 640) {
            pbarW = cp.calcW(8f, "PER");
        } else {
            pbarW = cp.calcW(12f, "PER");
        }

        // The frames are square.
        pbarH = pbarW;
    }

    /**
     * This method will start the animation thread
     */
    public void start() {
        // Cleared so the new thread waits for a fresh paint before it starts repainting.
        firstPaint = false;
        isRunning = true;
        progressBarThread();
    }

    /**
     * This method will stop the animation thread and wait for it to finish
     */
    public void stop() {
        isRunning = false;
        // progressBarThread sets progressThreadCompleted to true while its repaint loop runs and
        // false once the loop ends. If stop comes before the first paint, this returns at once and
        // the thread exits later without repainting.
        while (progressThreadCompleted) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) {
            }
        }
    }

    /**
     * To read the all the images that required for progress bar
     */
    public void readAllImages() {
        try {
            progressBar = Image.createImage(progress + "progress.png");
            // The strip is scaled to 8 frame widths by one frame height, so the Sprite gets 8
            // frames. For example, pbarW 30 gives a 240x30 strip of eight 30x30 frames.
            progressBar = cp.resize(progressBar, pbarW * 8, pbarH, true, false);
        } catch (Exception e) {
        }
    }

    /**
     * This method is used to initialize the progress bar sprite
     *
     */
    private void initSprite() {
        progressBarSprite = new Sprite(progressBar, pbarW, pbarH);
        // The 25-pixel offset is fixed and does not depend on pbarW.
        progressBarSprite.setPosition((screenWidth / 2) - 25, (screenHeight / 2) - 25);
        // The Sprite keeps the image, so this field is no longer needed.
        progressBar = null;
    }

    /**
     * This method is used to paint the graphics on the canvas. This in turn
     * will call the drawProgress
     *
     *
     * @param g a Graphics when called back.
     */
    protected void paint(Graphics g) {
        // Setting this releases the waiting thread, which then starts repainting.
        firstPaint = true;
        g.setColor(0x0);
        // The whole screen is cleared each frame so the previous sprite frame does not show
        // through.
        g.fillRect(0, 0, screenWidth, screenHeight);
        drawProgress(g);
    }

    /**
     * This method will start the progress thread
     *
     */
    private void progressBarThread() {
        Thread progressBarthread = new Thread() {

            public void run() {
                progress();
            }
        };
        progressBarthread.start();
    }

    /**
     * This method is used to control the loop of the progress animation
     *
     */
    final void progress() {
        while (!firstPaint) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
            }
        }
        progressThreadCompleted = true;
        while (isRunning) {
            repaint();
            try {
                // One sprite frame per repaint every 100 ms, so the 8-frame cycle takes about 0.8
                // s.
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }
        progressThreadCompleted = false;
    }

    /**
     * this method is used to draw the progress and the words "Please Wait,..".
     *
     * @param g a Graphics when called back.
     */
    public void drawProgress(Graphics g) {
        progressBarSprite.paint(g);
        // Advances after painting, and wraps to the first frame after the last one.
        progressBarSprite.nextFrame();
        g.setColor(0xffffff);
        // The text sits 80 pixels below the sprite top on 640-wide screens and 60 pixels below
        // otherwise.
        if (screenWidth == 640) {
            g.drawString("Please Wait,..",
                    screenWidth / 2, (progressBarSprite.getY() + 80), Graphics.HCENTER | Graphics.TOP);
        } else {
            g.drawString("Please Wait,..",
                    screenWidth / 2, (progressBarSprite.getY() + 60), Graphics.HCENTER | Graphics.TOP);
        }
    }

    /**
     * This method is used to release the memory for the unused objects
     *
     *
     */
    public void nullObjects() {
        // After this, drawProgress must not run, because the sprite is gone. Call it only after
        // stop.
        if (progressBar != null) {
            progressBar = null;
        }
        if (progressBarSprite != null) {
            progressBarSprite = null;
        }
    }
}
