/*
 * Base canvas that runs a game loop on its own thread, with empty hooks that subclasses override
 * for movement, drawing and input. resume starts a thread running gameMainRun, which calls
 * doMovements and repaint each frame and then sleeps for whatever is left of the frame budget. The
 * first paint call starts that loop through initGame. isPlay, isPaused and isRunning are shared
 * between the UI thread and the loop thread: a paused loop waits on this canvas's monitor, and
 * resume and exit notify it. Pointer and key callbacks fill one shared UserEvent and pass it to
 * handleUserEvents.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class EoCanvas extends Canvas {

	/**
	 * Volatile so that writes from the UI thread (exit, resume, sizeChanged) are seen by the loop
	 * thread that reads these flags.
	 */
	public volatile boolean isPlay = false;
	public volatile boolean isPaused = false;
	/**
	 * Frame budget in milliseconds; integer division gives 41, so the loop aims for about 24
	 * frames per second.
	 */
	public int frameRate = 1000 / 24;
	public volatile boolean isExit = false;
	public int screenWidth = 0;
	public int screenHeight = 0;
	public boolean soundEnable = false;
       
	/**
	 * True only while the loop thread is inside gameMainRun; exit busy-waits on this flag.
	 */
	volatile boolean isRunning = false;
    public boolean firstPaint = false;
    boolean drawSizeChanged = false;
    public compPostion cp;
    public UserEvent event;
    /**
     * SHOW and HIDE are compared with notifyStatus in sizeChanged, which ignores size changes
     * while notifyStatus equals HIDE.
     */
    public final int SHOW = 0;
    public final int HIDE = 1;
    public int notifyStatus;
    public boolean levelStatus = false;
    public boolean backButtonPressed = false;
    public AudioPlayer addingball=null;
    public AudioPlayer blast=null;
    public AudioPlayer bgsound=null;
    public AudioPlayer shooting=null;
    public EoCanvas() {
            super();            
            event = new UserEvent();
            
        }
		public void setSoundEnable(boolean soundStatus){
			soundEnable = soundStatus;
		}
		
        /**
         * cp must exist before resizeImage is called, because resizeImage dereferences it.
         */
        public void initScreenSize(int screenW, int screenH) {
            cp = new compPostion(screenW, screenH);
		}
        /*initialize sound*/
        public void initsound()
        {
        	addingball=new AudioPlayer("addingball", AudioPlayer.SINGLE, "/sound/addingball.mp3", "audio/mp3");
        	addingball.runAudioAction(AudioPlayer.CREATE);
        	
        	blast=new AudioPlayer("click", AudioPlayer.SINGLE,"/sound/blast.mp3", "audio/mp3");
        	blast.runAudioAction(AudioPlayer.CREATE);
        	
        	shooting=new AudioPlayer("click", AudioPlayer.SINGLE, "/sound/shooting.mp3", "audio/mp3");
        	shooting.runAudioAction(AudioPlayer.CREATE);
        	
        	bgsound=new AudioPlayer("click", AudioPlayer.CONT,"/sound/bgsound.mp3", "audio/mp3");
        	bgsound.runAudioAction(AudioPlayer.CREATE);
        }
        /**
         * Both branches call cp.resize with the same arguments; the size check only decides
         * whether a console message naming the image is printed, e.g. a 100x50 source asked for
         * 120x40 logs it.
         */
        public Image resizeImage(String name, Image srcImage, int dstW, int dstH) {
			Image dstImage = null;

			if (srcImage.getWidth() >= dstW && srcImage.getHeight() >= dstH) {
                dstImage = cp.resize(srcImage, dstW, dstH, true, false);
			} else {
                System.out
                        .println("ERROR in ResizeImage. Wrong Destination Width & Height in "
                                + name);
                dstImage = cp.resize(srcImage, dstW, dstH, true, false);
			}
			return dstImage;
		}
        /**
         * Clearing isPlay makes resume take its else branch and start a new loop thread.
         */
        public void initGame() {
			isExit = false;
			isPlay = false;
			isPaused = false;
			resume();
		}
		/**
		 * If a loop already exists, clears isPaused and wakes the thread blocked in wait;
		 * notifyAll must hold the monitor, hence synchronized(this).
		 */
		public void resume() {
			if (isPlay) {
				isPaused = false;
				synchronized (this) {
					notifyAll();
				}
			} else {
				isPlay = true;
				Thread t = new Thread() {
					public void run() {
						try {
							isRunning = true;
							gameMainRun();
							isRunning = false;
						} catch (Exception e) {
							e.printStackTrace();
							isPaused = false;
							isPlay = false;
							isRunning = false;
						}
					}
				};
				t.start();
			}
		}

		final void gameMainRun() {
			int cpuThrottle = 0;

			while (isPlay) {
				// The unsynchronized check avoids locking every frame; the inner while re-checks
				// isPaused after each wake-up.
				if (isPaused) {
					synchronized (this) {
						try {
							while (isPaused)
								wait();
						} catch (InterruptedException ie) {

						}

					}
				}

				// Times are cut to int, but subtracting two nearby values still gives the right
				// difference. Example: if doMovements plus queueing repaint take 15 ms, the loop
				// sleeps 41 - 15 = 26 ms; at 50 ms it does not sleep at all.
				cpuThrottle = (int) System.currentTimeMillis();
				doMovements();
				repaint();

				cpuThrottle = (int) System.currentTimeMillis() - cpuThrottle;
				cpuThrottle = frameRate - cpuThrottle;
				if (cpuThrottle > 0) {
					try {
						Thread.sleep(cpuThrottle);
					} catch (InterruptedException ie) {

					}
				}
			}
		}

		/**
		 * Runs on the loop thread once per frame, before repaint is requested.
		 */
		public void doMovements() {

		}

		public void doDraw(Graphics g) {

		}

		/**
		 * The overlay is drawn after doDraw so it covers the game frame; starting the loop on the
		 * first paint means it runs only once the canvas is shown.
		 */
		protected void paint(Graphics g) {
			doDraw(g);
			if (drawSizeChanged) {
				landScapeMsg(g);
			}
			if (!firstPaint) {
				firstPaint = true;
				initGame();

			}

		}
        public void doPaint() {
                   repaint();
           }
    
    /**
     * Compares the new width with screenWidth, not the previous width. With screenWidth 240 and
     * width 320 (or 320 and 240) the loop is paused and a repaint shows the message; any other
     * width clears the flag and resumes. The Height argument is not read.
     */
    public void sizeChanged(int width, int Height) {
        if(firstPaint){
            if (notifyStatus != HIDE) {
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
                    drawSizeChanged = false;
                    resume();
                }
            }
        }
    }

    /**
     * Uses a fixed 640x360 area and fixed text positions, whatever the screen size.
     */
    public void landScapeMsg(Graphics g) {
            g.setColor(0x000000);
            g.fillRect(0, 0, 640, 360);
            g.setColor(0xd6d6d6);
            g.fillRect(15, 150, 610, 70);
            g.setColor(0xff0000);
            g.drawRect(15, 150, 610, 70);
            g.setColor(0x3920f3);
            g.drawString("Portrait Mode is not Supported.", 25, 160,
                            Graphics.TOP | Graphics.LEFT);
            g.drawString("Please Switch to LandScape.", 25, 185,
                            Graphics.TOP | Graphics.LEFT);
    }
    /**
     * One instance is reused for every input, so handleUserEvents must copy any value it needs
     * later. The setters are private, but the enclosing canvas can still call them.
     */
    public class UserEvent {
		int x = 0, y = 0, keyCode = 0;
		String keyValue = "";
		int action = 0;
		public static final int actionDown = 0;
		public static final int actionUp = 1;
		public static final int actionMove = 2;
		public static final int keyDown = 3;
		public static final int keyUp = 4;
		public static final int keyRepeated = 5;

		private void setAction(int action) {
			this.action = action;
		}

		public int getAction() {
			return action;
		}

		private void setX(int x) {
			this.x = x;
		}

		public int getX() {
			return x;
		}

		private void setY(int y) {
			this.y = y;
		}

		public int getY() {
			return y;
		}

		private void setKeyCode(int code) {
			keyCode = code;
		}

		public int getKeyCode() {
			return keyCode;
		}

		private void setKeyValue(String value) {
			keyValue = value;
		}

		public String getKeyValue() {
			return keyValue;
		}
	}
    public void handleUserEvents(UserEvent event) {

}
    /**
     * Pointer events set only x, y and action; keyCode and keyValue keep the values of the last
     * key event.
     */
    protected void pointerPressed(int x, int y) {
                    event.setX(x);
                    event.setY(y);
                    event.setAction(event.actionDown);
                    handleUserEvents(event);
    }
    protected void pointerDragged(int x, int y) {
                    event.setX(x);
                    event.setY(y);
                    event.setAction(event.actionMove);
                    handleUserEvents(event);
    }
    protected void pointerReleased(int x, int y) {
                    event.setX(x);
                    event.setY(y);
                    event.setAction(event.actionUp);
                    handleUserEvents(event);
    }
    protected void keyPressed(int key) {
                    // keyCode stores the game action mapped from the key, not the raw key code.
                    event.setKeyCode(getGameAction(key));
                    event.setKeyValue(getKeyName(key));
                    event.setAction(event.keyDown);
                    handleUserEvents(event);

    }
    protected void keyReleased(int key) {
                    event.setKeyCode(getGameAction(key));
                    event.setKeyValue(getKeyName(key));
                    event.setAction(event.keyUp);
                    handleUserEvents(event);

    }
    protected void keyRepeated(int key) {
                    event.setKeyCode(getGameAction(key));
                    event.setKeyValue(getKeyName(key));
                    event.setAction(event.keyRepeated);
                    handleUserEvents(event);

    }
    public void hidenotify() {

}
    protected void hideNotify() {

            hidenotify();
    }
    public void shownotify() {

}
    protected void showNotify() {

            shownotify();

    }
    /**
     * isPaused and isPlay are cleared before notifyAll so the woken thread leaves both its wait
     * loop and its main loop. The method then polls isRunning every 10 ms, so calling it from the
     * loop thread itself would never return.
     */
    public void exit() {
            isExit = true;
            isPaused = false;
            isPlay = false;
            synchronized (this) {
                    notifyAll();
            }
            while (isRunning) {
                    try {
                            Thread.sleep(10);
                    } catch (InterruptedException ie) {

                    }
            }
    }
}
