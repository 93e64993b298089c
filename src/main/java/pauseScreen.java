import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class pauseScreen {
    
    //<editor-fold defaultstate="collapsed" desc="Variables Declration">
    Image bgImage, pauseImage, homeImage, replayImage, soundImage, bgsoundImage;
    
    Buttons bgBtn = null, pauseBtn = null, homeBtn = null, replayBtn = null, sound = null, bgsound = null;
    
    int bgStartX, bgStartY, bgEndX, bgEndY, bgW, bgH;
    int pauseBtnStartX, pauseBtnStartY, pauseBtnEndX, pauseBtnEndY, pauseBtnW, pauseBtnH;
    int soundoffBtnStartX, soundoffBtnStartY, soundoffBtnEndX, soundoffBtnEndY;
    int bgsoundoffBtnStartX, bgsoundoffBtnStartY, bgsoundoffBtnEndX, bgsoundoffBtnEndY;
    int homeBtnStartX, homeBtnStartY, homeBtnEndX, homeBtnEndY, homeBtnW, homeBtnH;
    int replayBtnStartX, replayBtnStartY, replayBtnEndX, replayBtnEndY, replayBtnW, replayBtnH;
    //</editor-fold>
    
    /**
     * To Initialize the buttons; the sound buttons reuse the replay button size
     */
    public void initBut() {
        bgBtn = new Buttons(bgImage, bgStartX, bgStartY,
                bgEndX, bgEndY, bgW,
                bgH, "", 0, 0, 0.5f, 30, 0, false);
        bgImage = null;
        pauseBtn = new Buttons(pauseImage, pauseBtnStartX, pauseBtnStartY,
                pauseBtnEndX, pauseBtnEndY, pauseBtnW,
                pauseBtnH, "", 0, 0, 0.5f, 30, 0, false);
        pauseImage = null;
        
        homeBtn = new Buttons(homeImage, homeBtnStartX, homeBtnStartY,
                homeBtnEndX, homeBtnEndY, homeBtnW,
                homeBtnH, "", 0, 0, 0.5f, 30, 0, false);
        homeImage = null;
        
        replayBtn = new Buttons(replayImage, replayBtnStartX, replayBtnStartY,
                replayBtnEndX, replayBtnEndY, replayBtnW,
                replayBtnH, "", 0, 0, 0.5f, 30, 0, false);
        replayImage = null;
        
        sound = new Buttons(soundImage, soundoffBtnStartX, soundoffBtnStartY,
                soundoffBtnEndX, soundoffBtnEndY, replayBtnW,
                replayBtnH, "", 0, 0, 0.5f, 30, 0, false);
        soundImage = null;
        
        bgsound = new Buttons(bgsoundImage, bgsoundoffBtnStartX, bgsoundoffBtnStartY,
                bgsoundoffBtnEndX, bgsoundoffBtnEndY, replayBtnW,
                replayBtnH, "", 0, 0, 0.5f, 30, 0, false);
        bgsoundImage = null;
    }
    
    /**
     * This method is called by the game canvas to handle the movement
     */
    public void doMovement() {
        bgBtn.doMovement();
        pauseBtn.doMovement();
        
        homeBtn.doMovement();
        replayBtn.doMovement();
        sound.doMovement();
        bgsound.doMovement();
    }
    
    /**
     * This method is called by the game canvas to paint the pause screen items
     *
     *
     * @param g a Graphics when called back.
     */
    public void doPaint(Graphics g) {
        bgBtn.doPaint(g);
        pauseBtn.doPaint(g);
        
        homeBtn.doPaint(g);
        replayBtn.doPaint(g);
        sound.doPaint(g);
        bgsound.doPaint(g);
    }
    
    /**
     * This method is called to reActivate all the pause screen items
     */
    public void reActivate() {
        bgBtn.ReActivate(true);
        pauseBtn.ReActivate(true);
        
        homeBtn.ReActivate(true);
        replayBtn.ReActivate(true);
        sound.ReActivate(true);
        bgsound.ReActivate(true);
    }
    
    /**
     * This method is used to release the memory for the unused objects
     */
    public void nullObjects() {
        if (bgBtn != null) {
            bgBtn = null;
        }
        if (homeBtn != null) {
            homeBtn = null;
        }
        if (replayBtn != null) {
            replayBtn = null;
        }
        if (pauseBtn != null) {
            pauseBtn = null;
        }
        if (sound != null) {
            sound = null;
        }
        if (bgsound != null) {
            bgsound = null;
        }
    }
}
