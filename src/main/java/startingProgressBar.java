import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Splash canvas with a full-screen background and two images that move to their end positions. One
 * moves down in Y and the other moves left in X.
 */
public class startingProgressBar extends Canvas 
{
    //<editor-fold defaultstate="collapsed" desc="Variables">
    int progCnt=0;
    
    volatile boolean 
            drawProgressTheme = false,
            drawProgressStrTheme=false,
            logoIsRunning = false,
            strIsRunning=false,
            firstPaint = false,
            logoMoveCompleted=false,
            eversharpMoveCompleted=false,
            logoThreadCompleted = false,
            strThreadCompleted = false;
    
    int eoxysBtnX,eoxysBtnY,eoxysBtnW,eoxysBtnH,eoxysBtnEX,eoxysBtnEY,
            eversharpBtnX,eversharpBtnY,eversharpBtnW,eversharpBtnH,eversharpBtnEX,eversharpBtnEY, logoMovePer,everSharpMovePer;

    Image bgeoxysLogo=null,eoxysButton=null,eversharpButton=null;
    
    private compPostion cp=null;
    private static String progress = "/progressBarImages/";
    private int 
            screenWidth=0,
            screenHeight=0;
    //</editor-fold>

    /**
     * Public Constructor which sets the screen size
     */
    public startingProgressBar() 
    {
       
        // Set before initScreen reads getWidth and getHeight.
        setFullScreenMode(true);
        // Must run before readAllImages, because the image sizes come from the W and H values set
        // in initScreen.
        initScreen();
        readAllImages();
        drawProgressTheme = true;
        drawProgressStrTheme=true;
    }

    /**
     * This method will start the animation threads
     */
    public void start() 
    {
        // Both threads wait for the first paint before they start.
        logoIsRunning = true;
        logoProgressBarThread();
        
        strIsRunning = true;
        strProgressBarThread();
        
       
    }

    /**
     * This method will stop the animation threads and wait for them to finish
     */
    public void stop() 
    {
        logoIsRunning = false;
        strIsRunning = false;
        drawProgressTheme = false;
        drawProgressStrTheme = false;
        
        // Polls every 1000 ms, so stop can block for up to about a second after the logo loop
        // ends.
        while (logoThreadCompleted) 
        {
            
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ex) {
            }
        }
        
        while (strThreadCompleted) 
        {
            try {
                Thread.sleep(10);
            } catch (InterruptedException ex) 
            {
            }
        }
    }

    /**
     * Releasing all the object variables from the individual methods
     */
    public void nullObjects() 
    {
        // After this, paint must not run, because drawImage would get null images.
        if (bgeoxysLogo !=null) 
        { bgeoxysLogo=null;}
        
        if (eoxysButton!=null) 
        {eoxysButton=null;}
        
        if (eversharpButton != null) 
        {  eversharpButton = null; }
    }

    
    /**
     * Initialize the Screen related Parameters like Width and height
     */
    public void initScreen() 
    {
        updatescreenSize(getWidth(),getHeight());
        cp = new compPostion(screenWidth,screenHeight);
        
        eoxysBtnX = cp.calcX(38f,"PER");
        // The eoxys image starts at calcY(-20f) and ends at calcY(67f). Its X is calcX(38f) at
        // both ends.
        eoxysBtnY = cp.calcY(-20f,"PER");
        eoxysBtnW = cp.calcW(25f,"PER");
        eoxysBtnH = cp.calcH(15f,"PER");
        eoxysBtnEX = cp.calcX(38f,"PER");
        eoxysBtnEY =cp.calcY(67f,"PER");
        
        // The eversharp image starts at calcX(120f) and ends at calcX(55f) with a fixed Y.
        eversharpBtnX = cp.calcX(120f,"PER");
        eversharpBtnY = cp.calcY(80f,"PER");
        eversharpBtnW = cp.calcW(20f,"PER");
        eversharpBtnH = cp.calcH(10f,"PER");
        eversharpBtnEX =cp.calcX(55f,"PER");
        eversharpBtnEY = cp.calcY(80f,"PER");
        
        // Per-tick steps: downward for the eoxys image and leftward for the eversharp image.
        logoMovePer= cp.calcY(2f,"PER");
        everSharpMovePer= cp.calcX(2f,"PER");
    }
    public void readAllImages() 
    {
        try 
        {
            updatescreenSize(getWidth(),getHeight());
            bgeoxysLogo = Image.createImage(progress + "logoscreen.jpg");
            bgeoxysLogo =resizeImage("bgeoxyslogo",bgeoxysLogo, screenWidth, screenHeight);
            
            
            
        
        eoxysButton = Image.createImage(progress + "eoxyslogo.png");
        eoxysButton=resizeImage("eoxyslogo",eoxysButton, eoxysBtnW, eoxysBtnH);
        
        
        
           eversharpButton= Image.createImage(progress + "eversharp.png");
           eversharpButton=resizeImage("eversharp",eversharpButton, eversharpBtnW, eversharpBtnH);
           
        } catch (Exception e) 
        {
        }
    }
    /**
     *  Resizes the given Image to the destination size, scaling it up when the
     *  source image is smaller than the destination size
     *  @param name       String name of the image
     *  @param srcImage   Image variable for the source image
     *  @param dstW       width of the dstImage
     *  @param dstH       height of the dstImage
     *  @returns Image    Reference to the resized image
     */
    private Image resizeImage(String name,Image srcImage,int dstW,int dstH)
    {
        Image dstImage=null;
        // Both branches resize with the same arguments. The only difference is the console message
        // when the source is smaller in either dimension, such as a 100x40 source resized to
        // 120x30.
        if((srcImage.getWidth()>= dstW) && (srcImage.getHeight()>= dstH) ) 
        {
            dstImage = cp.resize(srcImage, dstW, dstH, true, false);
        }
        else              //<editor-fold defaultstate="collapsed" desc="Arguments out of Scope">
        {
            System.out.println("ERROR in ResizeImage. Wrong Destination Width & Height in " + name);
            dstImage = cp.resize(srcImage, dstW, dstH, true, false);
        }
        //</editor-fold>
        return dstImage;
    }
    /**
     * This method is used to paint the graphics on the canvas. This in turn
     * will call the drawLogoProgress
     *
     *
     * @param g a Graphics when called back.
     */
    public void paint(Graphics g) 
    {
        if (!firstPaint) 
        {
            firstPaint = true;
            // Only the stored size is refreshed. The positions and sizes from initScreen are not
            // recalculated.
            updatescreenSize(getWidth(),getHeight());
        }
        // The full-screen background erases the previous positions of the moving images each
        // frame.
        g.drawImage(bgeoxysLogo,0,0,Graphics.LEFT|Graphics.TOP);
        drawLogoProgress(g);

    }
     public void drawLogoProgress(Graphics g) 
     {
        
        g.drawImage(eoxysButton,eoxysBtnX,eoxysBtnY, Graphics.LEFT|Graphics.TOP);
        g.drawImage(eversharpButton,eversharpBtnX,eversharpBtnY, Graphics.LEFT|Graphics.TOP);
     }
    /**
     *This method is used for updating the stored screen size
     * @param screenW width of the screen
     * @param screenH height of the screen
     */
    private  void  updatescreenSize(int screenW,int screenH) {
        
        screenWidth = screenW;
        screenHeight = screenH;
    }
    
    /**
     * @returns the current screen Width
     */
    public int getScreenW()
    { return screenWidth;}
    
    /**
     * @returns the currentscreenHeight
     */
    public int getScreenH()
    { return screenHeight;}
    
    /**
     * This method will start the logo progress thread
     *
     */
    private void logoProgressBarThread() {
        Thread progressBarthread = new Thread() {

            public void run() {
                progress();
            }
        };
        progressBarthread.start();
    }

    /**
     * This method is used to control the loop of the logo movement animation
     *
     */
    final void progress() {
        while (!firstPaint) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
            }
        }
        logoThreadCompleted = true;
        // Each tick moves both images and then repaints, every 10 ms.
        while (logoIsRunning) {
            doMovements();
            drawProgressTheme =true;
            repaint();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
            }

        }
        logoThreadCompleted = false;
        }
    public void doMovements()
    {
        // A step can pass the end point, and the next tick snaps back to it. With Y -20, end 67
        // and step 10, Y reaches 70 and then becomes 67. With a step of 0, the image never
        // arrives.
        if(eoxysBtnY <eoxysBtnEY)
        {
            eoxysBtnY +=logoMovePer;
        }
        
        else
        {
            eoxysBtnY =eoxysBtnEY;
            logoMoveCompleted=true;
        }
        
        if(eversharpBtnX >eversharpBtnEX)
        {
           eversharpBtnX -=everSharpMovePer;
        }
        else
        {
            eversharpBtnX=eversharpBtnEX;
            eversharpMoveCompleted=true;
        }
        
    }
    /**
     * This method will start the counter thread
     *
     */
    private void strProgressBarThread() {
        Thread progressBarthread = new Thread() {

            public void run() {
                strProgress();
            }
        };
        progressBarthread.start();
    }

    /**
     * This method is used to control the loop of the progress counter
     *
     */
    final void strProgress() {
        while (!firstPaint) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
            }
        }
        strThreadCompleted = true;
        while (strIsRunning) {
            // Reset to 0 and then incremented, so after each increment progCnt cycles through 1 to
            // 10.
            if(progCnt == 10)
            {
               progCnt=0; 
            }
            drawProgressStrTheme =true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
            }
            progCnt++;
            
            
        }
        strThreadCompleted = false;
    }
}
