/*
 * Shows one banner ad from the VservAd engine. The class asks for an ad, turns the image it gets
 * back into two sized copies (one for the level screen, one for the game screen), draws the copy
 * for the current screen centred along the bottom edge, and sends taps inside that area to the
 * ad's action. initscreenSize must run before init, because init builds the compPostion helper
 * from the stored screen size. adReqThreadStatus is shared by the request method and both listener
 * callbacks, and it stops a second request from starting while one is still pending.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import vInAppAdEngine.VservAd;
import vInAppAdEngine.VservAdListener;
import vInAppAdEngine.VservManager;

public class insertAd implements VservAdListener {

    /**
     * Created on the first request and reused after that; vservAdReceived ignores callbacks for
     * any other object.
     */
    private VservAd vservAd = null;
    private VservManager vservManager = null;
    final static String imagePath = "/images/";
    String AppZoneId = "YOUR_APP_ID";
    Image levelAdImage = null, gameAdImage = null;
    /**
     * doPaintBanner recomputes AdImageX and AdImageY on every paint, and the tap test and the
     * hover outline use them, so both follow the last painted position.
     */
    int xoff, xoff1, yoff, AdImageX, AdImageY;
    /**
     * gameImgW and gameImgH start as size limits from initComp, then hold the scaled game image's
     * real size after each ad, so the next ad is capped to that size.
     */
    int AdImageW, AdImageH, imgH, gameImgX, gameImgY, gameImgW, gameImgH;
    int screenW, screenH;
    boolean adpress = false;
    boolean AdReceived = false;
    /**
     * True from the start of a request until a callback or a thrown exception clears it.
     */
    boolean adReqThreadStatus = false;
    compPostion cp;
    MIDlet midlet;
    boolean adRequest = false, adFailed = false;
    private int Xoff, Yoff;
    public static final int GAMESCREEN = 1;
    public static final int LEVELSCREEN = 2;        
    int currScreen = LEVELSCREEN;

    public insertAd(MIDlet m) {
        midlet = m;

    }

    public void start() {
        // The engine receives its settings as a Hashtable; the app id is the only entry.
        Hashtable vservConfigTable = new Hashtable();
        vservConfigTable.put("appId", AppZoneId);
        vservManager = new VservManager(midlet, vservConfigTable);

    }

    public void setScreen(int s) {
        currScreen = s;
    }

    public void init() {

        // screenW and screenH are still zero here unless initscreenSize has already run.
        cp = new compPostion(screenW, screenH);
        initComp();
        requestAd();
        
    }

    public void initComp() {
        AdImageX = cp.calcX(((screenW / 2) - 150), "ABS");
        AdImageY = cp.calcY(82.0F, "PER");
        Xoff = cp.calcY(4.0F, "PER");
        Yoff = cp.calcY(2.0F, "PER");
        imgH = cp.calcH(18.0F, "PER");
        gameImgX = cp.calcX(27.0F, "PER");
        gameImgY = 1;
        gameImgW = cp.calcW(70.0F, "PER");
        gameImgH = cp.calcH(15.0F, "PER");
        // Default banner size used until an ad arrives and sets the real image size.
        AdImageW = 300;
        AdImageH = 50;



    }

    /**
     * Call only after isAdReceived returns true; levelAdImage is null before that.
     */
    public int getW() {
        return levelAdImage.getWidth();
    }

    public int getH() {
        return levelAdImage.getHeight();
    }

    public boolean isAdReceived() {
        return AdReceived;
    }

    /*
     * Requests an Ad from the Ad server; requestAd only calls this while
     * adReqThreadStatus is false, so a pending request is not repeated
     */
    public void startAdReq() {
        // Set before the request so requestAd cannot start another one; the catch clears it so a
        // later requestAd can try again.
        adReqThreadStatus = true;
        AdReceived = false;
        try {
            if (vservAd == null) {
                vservAd = new VservAd(this);
               
            }
            vservAd.requestAd();
            
        } catch (Exception e) {
            adReqThreadStatus = false;
        }

    }

    public void requestAd() {
        if (!adReqThreadStatus) {
            startAdReq();
        }
    }

    public void vservAdReceived(Object ad) {
       
        try {
            if (ad == vservAd) {
                if (((VservAd) ad).getAdType().equals("image")) {


                    try {
                        // Kept false while the images are rebuilt, so callers never see a partly
                        // scaled ad.
                        AdReceived = false;
                        if (levelAdImage != null) {
                            levelAdImage = null;
                        }
                        levelAdImage = (Image) (((VservAd) ad).getAd());
                       
                        if (levelAdImage == null) {
                            adReqThreadStatus = false;
                            return;
                        }
                        
                        // Height is capped to imgH first, then width to screenW, so the level copy
                        // fits both limits.
                        if (levelAdImage.getHeight() > imgH) {
                            levelAdImage = cp.resize(levelAdImage, levelAdImage.getWidth(), imgH, true, false);
                        }
                        if (levelAdImage.getWidth() > screenW) {
                            levelAdImage = cp.resize(levelAdImage, screenW, levelAdImage.getHeight(), true, false);
                        }
                        
                        AdImageW = levelAdImage.getWidth();
                        AdImageH = levelAdImage.getHeight();
                        
                        if (gameAdImage != null) {
                            gameAdImage = null;
                        }

                        // The game copy starts from the already scaled level image, then is capped
                        // to gameImgW and after that to gameImgH.
                        gameAdImage = levelAdImage;

                        if (gameAdImage.getWidth() > gameImgW) {
                            gameAdImage = cp.resize(gameAdImage, gameImgW,gameAdImage.getHeight(), true, false);
                        }

                        if (gameAdImage.getHeight() > gameImgH) {
                            gameAdImage = cp.resize(gameAdImage, gameAdImage.getWidth(), gameImgH, true, false);
                        }
                        gameImgW = gameAdImage.getWidth();
                        gameImgH = gameAdImage.getHeight();
                        
                        
                        // Reached only when both copies were built with no exception.
                        AdReceived = true;
                        adFailed = false;
                        
                    } catch (Exception e) {
                    }

                }
                



            }
        } catch (Exception ex) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
        // Also runs for non-image ads and for callbacks from another object; it is skipped only
        // when the outer catch throws.
        adReqThreadStatus = false;
    }

    public void calcH(int x) {
        int k = 0;
        k = ((x * 100) / imgH);
    }

    public void initscreenSize(int screenw, int screenh) {
        screenW = screenw;
        screenH = screenh;

    }

    public void Start() {
    }

    public void Stop() {
    }

    /**
     * The game branch checks against the position from the last doPaintBanner together with the
     * game image's size.
     */
    public void PointerbannerRelease(int x, int y) {
        if (currScreen == LEVELSCREEN) {
            if (levelAdImage != null && press(x, y, AdImageX, AdImageY, AdImageW, AdImageH)) {

                action();

            }
        }
        else if (currScreen == GAMESCREEN) {
            if (gameAdImage != null && press(x, y, AdImageX, AdImageY, gameImgW, gameImgH)) {
                action();

            }
        }

    }

    /**
     * Edges are excluded: with bx=20 and bw=200, x=20 and x=220 miss, and 21 to 219 hit.
     */
    public boolean press(int x, int y, int bx, int by, int bw, int bh) {
        if (x > bx && x < (bx + bw) && y > by && y < (by + bh)) {
            return true;
        }
        return false;
    }

    /**
     * Five outlines shifted 1 to 5 pixels up and to the left make a thick red border; y comes from
     * the image height, not from AdImageY.
     */
    public void paintHover(Graphics g) {
        if (levelAdImage != null && currScreen == LEVELSCREEN) {
            int y = screenH - levelAdImage.getHeight();
            g.setColor(0xff0000);
            g.drawRoundRect(AdImageX - 3, y - 3, AdImageW, AdImageH, Xoff / 2, Yoff);
            g.drawRoundRect(AdImageX - 2, y - 2, AdImageW, AdImageH, Xoff / 2, Yoff);
            g.drawRoundRect(AdImageX - 1, y - 1, AdImageW, AdImageH, Xoff / 2, Yoff);
            g.drawRoundRect(AdImageX - 5, y - 5, AdImageW, AdImageH, Xoff / 2, Yoff);
            g.drawRoundRect(AdImageX - 4, y - 4, AdImageW, AdImageH, Xoff / 2, Yoff);

        } 
        else if (gameAdImage != null && currScreen == GAMESCREEN) {
            int y = screenH - gameAdImage.getHeight();
            g.setColor(0xff0000);
            g.drawRoundRect(AdImageX - 3, y - 3, gameImgW, gameImgH, Xoff / 2, Yoff);
            g.drawRoundRect(AdImageX - 2, y - 2, gameImgW, gameImgH, Xoff / 2, Yoff);
            g.drawRoundRect(AdImageX - 1, y - 1, gameImgW, gameImgH, Xoff / 2, Yoff);
            g.drawRoundRect(AdImageX - 5, y - 5, gameImgW, gameImgH, Xoff / 2, Yoff);
            g.drawRoundRect(AdImageX - 4, y - 4, gameImgW, gameImgH, Xoff / 2, Yoff);
        }
                
         }

    /**
     * Centred along the bottom: with screenW=240, screenH=320 and a 200x50 image, x=(240-200)/2=20
     * and y=320-50=270. Until an image exists, the paint helpers throw inside this try and nothing
     * is drawn.
     */
    public void doPaintBanner(Graphics g) {
        
        try {
            
           
                if (currScreen == LEVELSCREEN) {
                AdImageY = screenH - AdImageH;
                AdImageX = (screenW - AdImageW) / 2;
                levelPaint(AdImageX, AdImageY, g);
            } 
            
            else if (currScreen == GAMESCREEN) {
                AdImageY = screenH - gameImgH;
                AdImageX = (screenW - gameImgW) / 2;
                gamePaint(AdImageX, AdImageY, g);
            }
        } catch (Exception e) {
        }
    }

    private void levelPaint(int x, int y, Graphics g) {
        // Filled in the Graphics object's current colour with a 5-pixel margin on each side, so
        // the box is 10 pixels wider and taller than the image.
        g.fillRoundRect(x - 5, y - 5, levelAdImage.getWidth() + 10, levelAdImage.getHeight() + 10, 5, 5);
        if (levelAdImage != null) {
            g.drawImage(levelAdImage, x, y, Graphics.TOP | Graphics.LEFT);

        } 
    }
    private void gamePaint(int x, int y, Graphics g) {
        g.fillRoundRect(x - 5, y - 5, gameAdImage.getWidth() + 10, gameAdImage.getHeight() + 10, 5, 5);
        if (gameAdImage != null) {
            g.drawImage(gameAdImage, x, y, Graphics.TOP | Graphics.LEFT);

        }
        
    }

    /**
     * Does something only when the received ad reports an action.
     */
    public void action() {
        
        
        if (vservAd.hasAction) {
            vservAd.handleAdAction();

        }

    }

    /**
     * Clearing adReqThreadStatus lets the next requestAd start a new request.
     */
    public void vservAdFailed(Object ad) {
        AdReceived = false;
        adFailed = true;
        adReqThreadStatus = false;
    }

    
}
