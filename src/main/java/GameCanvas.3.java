import java.io.IOException;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class GameCanvas extends EoCanvas implements CommandListener {

	private Image clockImage = null;
	private Image goverImage = null;
	private Image levelclrearedImage = null;
	Image herobgImage = null;
	Image headerImage = null;
	Image bgImage = null;
	
	Image AlertgoverImage = null;
	private Image heroImage = null;
	private Image heroImage1 = null;
	private Image heroImage2 = null;
	
	private Sprite progressBarSprite;
	private Sprite ball_common_Sprite;

	int pbarW;
	int pbarH;
	public int bombw;
	public int bombh;

	private int clockW;
	private int clockH;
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

	int heroW;
	int heroH;
	int ballW;
	int ballH;
	int headw;
	int headh;
	
	int bColor;

	int playerCnt;

	public void random_ball() {

		int randVal = mball.getColor();
		if (randVal == 0) {

			ball_common_Sprite = redBall_0_Sprite;

			bColor = 0;
		} else if (randVal == 1) {

			ball_common_Sprite = blueBall_1_Sprite;
			bColor = 1;

		} else if (randVal == 2) {

			ball_common_Sprite = greenBall_2_Sprite;
			bColor = 2;

		} else if (randVal == 3) {

			ball_common_Sprite = yellowBall_3_Sprite;

			bColor = 3;
		}

	}

	private int looserImgW;
	private int looserImgH;
	private int ScoreW;
	private int ScoreH;
	private int winImgW;
	private int winImgH;
	private int flySW;
	private int flySH;
	public int secw;
	public int sech;
	public int goverw;
	public int goverh;
	public int glcw;

	public int glch;
	public int goverscreenW;
	public int goverscreenH;
	public int backx; 
	public int backsy;
	public int backy;
	public int backw; 
	public int backh;
	public int star1x; 
	public int star2x;
	public int star3x; 
	public int stars1x; 
	public int stars2x; 
	public int stars3x; 
	
	public int stary;
	public int starw; 
	public int starh;

	private int setW;
	private int setH;
	int ScreenWidth;
	int ScreenHeight;
	public int Level;
	boolean levelendok;
	boolean gameOver;
	boolean startDomov;
	public boolean pauseScreen;

	public void doMovmentsGameScreen() {
		if (pauseScreen)
			pausescreen.doMovement();
		sc.Score = mball.score;

		starSetting();

		if (startDomov) {
			Moving_Ball();
			CheckInputs();
			if (playerCnt > 33) {
				checkCollision();
				pointerPressed = false;
			} else {
				playerCnt++;
			}
			runArrowState();
			if (!mball.endRunning) {
				gameOver = true;
				adActive = true;
			}
			if (mball.arrBallSeq.size() <= 0) {
				levelendok = true;
				database = true;
				adActive = true;

			}
			if (mball.timer == true) {
				startTimerThread();
				mball.timer = false;
			}
		}

	}

	private void readPauseImages() {
		{
			try {
				if (!BublexIAPV10.paidVersion) {
					inApp.banner = Image.createImage("/images/banner.JPG");
					inApp.banner = resizeImage("LevelImage", inApp.banner,
							inApp.bannerW, inApp.bannerH);
				}
				pausescreen.bgImage = Image
						.createImage("/images/pausescreen1.jpg");
				pausescreen.bgImage = resizeImage("bgImage",
						pausescreen.bgImage, pausescreen.bgW, pausescreen.bgH);
				// + read the Pause Sprite
				pausescreen.pauseImage = Image
						.createImage("/images/pausecontinue.png");
				pausescreen.pauseImage = resizeImage("pausescreen.pauseImage",
						pausescreen.pauseImage,
						(pausescreen.pauseBtnW * 2), pausescreen.pauseBtnH);
				// + Home Button
				pausescreen.homeImage = Image.createImage("/images/levelS.png");
				pausescreen.homeImage = resizeImage("pausescreen.homeImage",
						pausescreen.homeImage, (pausescreen.homeBtnW * 2),
						pausescreen.homeBtnH);
				// + Replay Button
				pausescreen.replayImage = Image
						.createImage("/images/pauserestart.png");
				pausescreen.replayImage = resizeImage(
						"pausescreen.replayImage", pausescreen.replayImage,
						(pausescreen.replayBtnW * 2), pausescreen.replayBtnH);
				// + Sound
				pausescreen.soundImage = Image
						.createImage("/images/pausesound.png");
				pausescreen.soundImage = resizeImage("pausescreen.sound",
						pausescreen.soundImage, (pausescreen.replayBtnW * 3),
						pausescreen.replayBtnH);
				// + BgSound
				pausescreen.bgsoundImage = Image
						.createImage("/images/bgsound.png");
				pausescreen.bgsoundImage = resizeImage("pausescreen.sound",
						pausescreen.bgsoundImage,
						(pausescreen.replayBtnW * 3), pausescreen.replayBtnH);

			} catch (IOException e) {
			}
		}
	}

	private void readAllImages() {

		try {
			Image img = null;

			Image trans_img3 = null;

			trans_img3 = Image.createImage("/images/yellow.png");
			trans_img3 = resizeImage("green", trans_img3, (bombw * 7), bombh);
			mball.ballBlastSprite = new Sprite(trans_img3, bombw, bombh);

			img = Image.createImage("/images/redball.png");
			img = resizeImage("redball", img, mball.W, mball.H);
			mball.redSprite = new Sprite(img, mball.W, mball.H);
			img = null;

			// BLUE BALL
			img = Image.createImage("/images/blueball.png");
			img = resizeImage("blue", img, mball.W, mball.H);
			mball.blueSprite = new Sprite(img, mball.W, mball.H);
			mball.ballBlastSprite = new Sprite(trans_img3, bombw, bombh);
			img = null;
			trans_img3 = null;

			// GREEN BALL
			img = Image.createImage("/images/greenball.png");
			img = resizeImage("greenball", img, mball.W, mball.H);
			mball.greenSprite = new Sprite(img, mball.W, mball.H);
			img = null;

			// YELLOW BALL
			img = Image.createImage("/images/yellowball.png");
			img = resizeImage("yellow", img, mball.W, mball.H);
			mball.yellowSprite = new Sprite(img, mball.W, mball.H);
			img = null;

			// Star Ball
			img = Image.createImage("/images/star.png");
			img = resizeImage("star", img, (mball.W * 6), mball.H);
			mball.starSprite = new Sprite(img, mball.W, mball.H);
			img = null;

			// + read Level
			levelC.level1ButtonImage = Image.createImage("/images/level1.png");
			// + read Level
			levelC.num1ButtonImage = Image.createImage("/images/levelNumbers.png");
			levelC.starlevel1ButtonImage = Image
					.createImage("/images/levelStar.png");
			levelC.starlevel1ButtonImage = resizeImage("Level2Image",
					levelC.starlevel1ButtonImage, (levelC.level1ButtonW * 4),
					levelC.level1ButtonH);
			// + read Level BG
			levelC.levelBg = Image.createImage("/images/Hbg.jpg");

			// Resize All The Images------------------------
			levelC.level1ButtonImage = resizeImage("Level1Image",
					levelC.level1ButtonImage, (levelC.level1ButtonW * 3),
					levelC.level1ButtonH);
			levelC.levelBg = resizeImage("levelBgImage", levelC.levelBg,
					ScreenWidth, ScreenHeight);
			img = Image.createImage("/images/arrow.png");
			img = resizeImage("BackImage", img, (levelC.ExitW * 2),
					levelC.ExitH);
			levelC.ExitBut = new Sprite(img, levelC.ExitW, levelC.ExitH);

			img = null;

			// + resize the level numbers
			levelC.num1ButtonImage = resizeImage("num1ButtonImage",
					levelC.num1ButtonImage, levelC.level1ButtonW * 12,
					levelC.level1ButtonH);

			// Time ...
			clockImage = Image.createImage("/images/clock.png");
			clockImage = resizeImage("clock", clockImage, clockW, clockH);
			
			img = Image.createImage("/images/ok2.png");
			img = resizeImage("backImage", img, (backw * 2), backh);
			okButton = new Buttons(img, backx, backsy, backx, backy, backw,
					backh, "", 0, 0, 0.5f, 30, 2, false);
			img = null;

			// Score board
			
			AlertgoverImage = Image.createImage("/images/scoreboard.jpg");
			AlertgoverImage = resizeImage("cryImage", AlertgoverImage,
					goverscreenW, goverscreenH);
			scoreboardSprite=new Sprite(AlertgoverImage, goverscreenW, goverscreenH);
			
			img = null;

			// SET STAR
			img = Image.createImage("/images/stari.png");
			img = resizeImage("star", img, starw,
					starh);
			star_1 = new Buttons(img,stars1x,stary, star1x,
					stary, starw, starh, "", 0, 0, 0.5f, 80, 0,
					false);
			star_2 = new Buttons(img, stars2x, stary, star2x,
					stary, starw, starh, "", 0, 0, 0.5f, 100, 0,
					false);
			star_3 = new Buttons(img,stars3x,stary, star3x,
					stary, starw, starh, "", 0, 0, 0.5f, 120, 0,
					false);

			img = null;

			
			// GameOver IMage
			goverImage = Image.createImage("/images/Gameover.png");
			goverImage = resizeImage("cryImage", goverImage, goverw,
					goverh);
			
			// Header IMage
			headerImage = Image.createImage("/images/header.jpg");
			headerImage = resizeImage("headerImage", headerImage, headw,
					headh);
			//BG
			bgImage = Image.createImage("/images/bg3.jpg");
			bgImage = resizeImage("bgImage", bgImage, ScreenWidth,
					ScreenHeight);

			// Horizontal Image
			mball.horzImg = Image.createImage("/images/strip01.JPG");
			mball.horzImg = resizeImage("strip01", mball.horzImg,
					mball.horzImgW, mball.horzImgH);

			// Vertical Image
			mball.vertImg = Image.createImage("/images/strip02.JPG");
			mball.vertImg = resizeImage("strip02", mball.vertImg,
					mball.vertImgW, mball.vertImgH);

			// Coner1 Image
			mball.c1Img = Image.createImage("/images/squrec1.JPG");
			mball.c1Img = resizeImage("corner01", mball.c1Img, mball.c1ImgW,
					mball.c1ImgH);

			// Coner2 Image
			mball.c2Img = Image.createImage("/images/squrec2.JPG");
			mball.c2Img = resizeImage("corner02", mball.c2Img, mball.c2ImgW,
					mball.c2ImgH);

			// Coner3 Image
			mball.c3Img = Image.createImage("/images/squrec3.JPG");
			mball.c3Img = resizeImage("corner03", mball.c3Img, mball.c3ImgW,
					mball.c3ImgH);

			// Coner4 Image
			mball.c4Img = Image.createImage("/images/squrec4.JPG");
			mball.c4Img = resizeImage("corner04", mball.c4Img, mball.c4ImgW,
					mball.c4ImgH);
			
			img = Image.createImage("/images/endImg.png");
			img = resizeImage("endImg", img, (mball.epImgW * 7), mball.epImgH);
			mball.endPointSprite = new Sprite(img, mball.epImgW, mball.epImgH);
			img = null;
			// SET
			img = Image.createImage("/images/pause.png");
			img = resizeImage("payLineSprite", img, (setW * 2), setH);
			setSprite = new Sprite(img, setW, setH);
			img = null;

			levelclrearedImage = Image.createImage("/images/levelCleared.png");
			levelclrearedImage = resizeImage("cryImage", levelclrearedImage,
					glcw, glch);
			// Second ...
			img = Image.createImage("/images/sec.png");
			img = resizeImage("secondImage", img, secw, sech);
			secondSprite = new Sprite(img, secw, sech);
			img = null;

			heroImage1 = Image.createImage("/images/hero3.PNG");
			heroImage1 = resizeImage("hero1", heroImage1, heroW, heroH);
			heroImage = heroImage1;
			heroImage2 = Image.createImage("/images/hero4.PNG");
			heroImage2 = resizeImage("hero2", heroImage2, heroW, heroH);
			herobgImage = Image.createImage("/images/herobg.PNG");
			herobgImage = resizeImage("herobgImage", herobgImage, heroW, heroH);
			
			img = Image.createImage("/images/ScoreImage.png");
			img = resizeImage("Score", img, (ScoreW * 10), ScoreH);
			ScoreSprite2 = new Sprite(img, ScoreW, ScoreH);
			TimeSprite2 = new Sprite(img, ScoreW, ScoreH);
			img = null;

			img = Image.createImage("/images/flyingscore.png");
			img = resizeImage("flyingscore", img, (flySW * 12), flySH);
			sc.PlusSprite = new Sprite(img, flySW, flySH);
			img = null;
			
			
			img = Image.createImage("/images/greenball.png");
			img = resizeImage("greenBall_2_Image", img, ballW, ballH);
			greenBall_2_Sprite = new Sprite(img, ballW, ballH);
			img = null;
			
			img = Image.createImage("/images/blueball.png");
			img = resizeImage("blueBall_1_Image", img, ballW, ballH);
			blueBall_1_Sprite = new Sprite(img, ballW, ballH);
			img = null;

			img = Image.createImage("/images/redball.png");
			img = resizeImage("redball", img, ballW, ballH);
			redBall_0_Sprite = new Sprite(img, ballW, ballH);

			img = null;

			img = Image.createImage("/images/yellowball.png");
			img = resizeImage("yellowBall_3_Image", img, ballW, ballH);
			yellowBall_3_Sprite = new Sprite(img, ballW, ballH);
			ball_common_Sprite=greenBall_2_Sprite;
			
			img = null;

			//Progrees Bar Image
			img = Image.createImage("/progressBarImages/progress.png");
			img = resizeImage("progressBarImages", img, (pbarW * 8), pbarH);
			progressBarSprite = new Sprite(img, pbarW, pbarH);
			progressBarSprite.setPosition((ScreenWidth/2)-25, (ScreenHeight/2)-25);
			img = null;
			
			
			img = Image.createImage("/images/ScoreImage.png");
			img = resizeImage("ScoreImage", img, (sc.ScoreW * 10),
					sc.ScoreH);
			sc.ScoreSprite = new Sprite(img, sc.ScoreW, sc.ScoreH);
			TimeSprite = new Sprite(img, sc.ScoreW, sc.ScoreH);
			img = null;
			winImage = Image.createImage("/images/winlogo.png");
				winImage = resizeImage("looserImg", winImage, winImgW,
						winImgH);
				looserImage = Image.createImage("/images/looser.png");
				looserImage = resizeImage("winlogo", looserImage, looserImgW,
						looserImgH);

				readPauseImages();

		} catch (IOException e) {

		}

	}
	
	public Image resizeImage(String name, Image srcImage, int dstW, int dstH) {
		Image dstImage = null;

		if (srcImage.getWidth() >= dstW && srcImage.getHeight() >= dstH) {

			dstImage = (Image) super.cp.resize(srcImage, dstW, dstH, true,
					false);
		} else {
			System.out	.println("ERROR in ResizeImage. Wrong Destination Width & Height"
										+ " in " + name);
			dstImage = null;
		}
		return dstImage;
	}
	public void setScore() {

		checkScore2();
		
	}

	public void writeLevel() {

		if (BublexIAPV10.mCanvas.Button1Activate == true) {

			Level = 1;
		}

		if (BublexIAPV10.mCanvas.Button2Activate == true) {

			Level = 2;
		}

		if (BublexIAPV10.mCanvas.Button3Activate == true) {

			Level = 3;
		}

		if (BublexIAPV10.mCanvas.Button4Activate == true) {

			Level = 4;
		}

		if (BublexIAPV10.mCanvas.Button5Activate == true) {

			Level = 5;
		}

		if (BublexIAPV10.mCanvas.Button6Activate == true) {

			Level = 6;
		}

		if (BublexIAPV10.mCanvas.Button7Activate == true) {

			Level = 7;
		}
		if (BublexIAPV10.mCanvas.Button8Activate == true) {

			Level = 8;
		}
		if (BublexIAPV10.mCanvas.Button9Activate == true) {

			Level = 9;
		}

		if (BublexIAPV10.mCanvas.Button9Activate == true) {

			Level = 10;
		}
		if (BublexIAPV10.mCanvas.Button9Activate == true) {

			Level = 11;
		}

		if (BublexIAPV10.mCanvas.Button9Activate == true) {

			Level = 12;
		}
		sgdb.deletedb();
		String fileStringArray[] = { Level + "", level1BestPlay + "",
				level2BestPlay + "", level3BestPlay + "", level4BestPlay + "",
				level5BestPlay + "", level6BestPlay + "", level7BestPlay + "",
				level8BestPlay + "", level9BestPlay + "", level10BestPlay + "",
				level11BestPlay + "", level12BestPlay + "" };
		sgdb.setFileName(fileStringArray);
		sgdb.writeRecord();

	}

	Score sc;
	private saveGamedb sgdb;
	

	private Sprite redBall_0_Sprite;
	private Sprite blueBall_1_Sprite;
	private Sprite greenBall_2_Sprite;
	private Sprite yellowBall_3_Sprite;
	private boolean pointerPressed;
	private Sprite ScoreSprite2,TimeSprite,TimeSprite2;

	boolean adActive = false;
	boolean database = false;
	


	levelClass levelC;

	public Sprite secondSprite;
	private Sprite setSprite;
	public Sprite scoreboardSprite;
	

	pauseScreen pausescreen;
	Buttons okButton;
	Buttons star_1;
	Buttons star_2;
	Buttons star_3;
	private Image winImage;
	private Image looserImage;
	MovingBall mball;
	NIAP inApp;
}
