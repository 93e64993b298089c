import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.game.Sprite;

public class GameCanvas extends EoCanvas implements CommandListener {

	public boolean bgsoundEnable = false;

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

	int playerCnt;

	int curScreen;

	public int backx;
	public int backy;
	public int backw;
	public int backh;

	private int setX;
	private int setY;
	private int setW;
	private int setH;

	private int arrowstate = 0;
	private float MaxArrowForce;
	private float ArrowForce;
	private double AOD;

	int ScreenHeight;

	public int Level;

	boolean levelendok;

	boolean gameOver;

	boolean startDomov;
	boolean heroFrame;
	boolean heroShooting;
	public boolean pauseScreen;
	boolean switchToLevelScreen;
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

	boolean backToLevel;
	private boolean pointerPressed;

	private boolean LeftKeypressed;
	private boolean LeftKeyReptPressed;
	private boolean RightKeypressed;
	private boolean RightKeyReptPressed;
	private boolean DownKeypressed;
	private boolean DownKeyReptPressed;
	private boolean rotatestate = false;

	public boolean timerFlag;

	boolean adHover ;

	private Sprite setSprite;
	levelClass levelC;
	insertAd adinst;

	pauseScreen pausescreen;

	Buttons okButton;

	MovingBall mball;

	NIAP inApp;


	public void handleUserEvent(UserEvent event) {
		if (!levelBack) {
			if (curScreen == 3) {
				return;
			}
			int action = event.getAction();
			int x = event.getX();
			int y = event.getY();
			int keyCode = event.getKeyCode();
			String keyValue = event.getKeyValue();

			switch (action) {
			case 2: // pointer dragged
				if (rotatestate && playerCnt>=33) {
					if (!pointerPressed) {
						arrowstate = 3;
						ArrowForce = MaxArrowForce;

						if (y > ScreenHeight / 2) {
							AOD = getTanTheta(x, y);
						} else {
							AOD = getTanTheta2(x, y);
						}
					}
				}
				break;

			case 0: // pointer pressed
				if (!mball.collisionWithBall && mball.movingBallStart) {
					if (!pauseScreen) {
						heroFrame = true;
					}
				}
				if (x > backx && x < backx + backw && y > backy
						&& y < backy + backh) {
					if (levelendok || gameOver) {
						pointerPressed = true;
						okButton.setFrame(1);
					}
				}
				if (x > setX - setW / 2 && x < setX + setW + setW / 2
						&& y > setY && y < setY + setH + setH / 2) {
					if (!pauseScreen) {
						pointerPressed = true;
						setSprite.setFrame(1);
					}
				}
				if (pauseScreen) {
					playerCnt=0;
					this.DownKeypressed = false;
					if (x > pausescreen.pauseBtnEndX
							&& x < pausescreen.pauseBtnEndX
									+ pausescreen.pauseBtnW
							&& y > pausescreen.pauseBtnEndY
							&& y < pausescreen.pauseBtnEndY
									+ pausescreen.pauseBtnH) {
						pausescreen.pauseBtn.setFrame(1);
						pointerPressed = true;
						playerCnt=0;
					} else if (x > pausescreen.homeBtnEndX
							&& x < pausescreen.homeBtnEndX
									+ pausescreen.homeBtnW
							&& y > pausescreen.homeBtnEndY
							&& y < pausescreen.homeBtnEndY
									+ pausescreen.homeBtnH) {

						pausescreen.homeBtn.setFrame(1);

					} else if (x > pausescreen.replayBtnEndX
							&& x < pausescreen.replayBtnEndX
									+ pausescreen.replayBtnW
							&& y > pausescreen.replayBtnEndY
							&& y < pausescreen.replayBtnEndY
									+ pausescreen.replayBtnH) {

						pausescreen.replayBtn.setFrame(1);

					} else if (x > pausescreen.soundoffBtnEndX
							&& x < pausescreen.soundoffBtnEndX
									+ pausescreen.replayBtnW
							&& y > pausescreen.soundoffBtnEndY
							&& y < pausescreen.soundoffBtnEndY
									+ pausescreen.replayBtnH) {

						pausescreen.sound.setFrame(1);

					} else if (x > pausescreen.bgsoundoffBtnEndX
							&& x < pausescreen.bgsoundoffBtnEndX
									+ pausescreen.replayBtnW
							&& y > pausescreen.bgsoundoffBtnEndY
							&& y < pausescreen.bgsoundoffBtnEndY
									+ pausescreen.replayBtnH) {

						pausescreen.bgsound.setFrame(1);

					}

				}
				if (rotatestate && playerCnt>=33 ) {
					if (!pointerPressed) {
						arrowstate = 3;
						ArrowForce = MaxArrowForce;
						if (y > ScreenHeight / 2) {
							AOD = getTanTheta(x, y);
						} else {
							AOD = getTanTheta2(x, y);
						}
					}

				}
				break;
			case 1: // pointer released
				
				heroShooting = true;
				okButton.setFrame(0);				
				
				if (!mball.collisionWithBall && mball.movingBallStart) {
					if (!pauseScreen) {
						heroFrame = true;

					}
				}
				if(gameOver ||levelendok  )
				{
					if(!BublexIAPV10.paidVersion)
					{
						if (adinst.gameAdImage != null) {
							adinst.PointerbannerRelease(x,y);
						}
					}
				}
										
				if(playerCnt>=33 ) {
						if (!pointerPressed) {
						if(!levelendok && !gameOver && !pauseScreen){
							this.DownKeypressed = true;
						}	
					}
				}
				this.DownKeyReptPressed = false;

				this.LeftKeypressed = false;
				this.LeftKeyReptPressed = false;

				this.RightKeypressed = false;
				this.RightKeyReptPressed = false;

				if (setSprite.getFrame() == 1) {

					setSprite.setFrame(0);
				}
				
				if (pauseScreen) {
					playerCnt=0;
					
					if (pausescreen.homeBtn.getFrame() == 1) {
						pausescreen.homeBtn.setFrame(0);
					}else if (pausescreen.pauseBtn.getFrame() == 1) {
						pausescreen.pauseBtn.setFrame(0);
					}
					else if (pausescreen.replayBtn.getFrame() == 1) {
						pausescreen.replayBtn.setFrame(0);
					}
					else if (pausescreen.sound.getFrame() == 1) {
						pausescreen.sound.setFrame(0);
					}
					else if (pausescreen.bgsound.getFrame() == 1) {
						pausescreen.bgsound.setFrame(0);
					}
				}
				
				if (x > setX - setW / 2 && x < setX + setW + setW / 2
						&& y > setY && y < setY + setH + setH / 2) {
					if (!pauseScreen && !gameOver &&!levelendok && super.firstPaint) {
						playerCnt=0;
						pointerPressed = true;
						pauseScreen = true;
						this.startDomov = false;
						this.rotatestate = false;
						this.timerFlag = false;
						if (super.soundEnable || bgsoundEnable) {
							super.bgsound.runAudioAction(4);
						}
					}
				}

				if (pauseScreen) {
					this.DownKeypressed = false;

					if (x > pausescreen.pauseBtnEndX
							&& x < pausescreen.pauseBtnEndX
									+ pausescreen.pauseBtnW
							&& y > pausescreen.pauseBtnEndY
							&& y < pausescreen.pauseBtnEndY
									+ pausescreen.pauseBtnH) {

						pointerPressed = true;
						startDomov = true;
						rotatestate=true;
						playerCnt=0;
						if(!gameOver &&!levelendok && super.firstPaint){
							startTimerThread();
							resume();
						}
						pauseScreen = false;
						pausescreen.reActivate();
					} else if (x > pausescreen.homeBtnEndX
							&& x < pausescreen.homeBtnEndX
									+ pausescreen.homeBtnW
							&& y > pausescreen.homeBtnEndY
							&& y < pausescreen.homeBtnEndY
									+ pausescreen.homeBtnH) {

						pointerPressed = true;
						gameOver = false;

						backToLevel = true;
						startDomov = false;
						rotatestate=false;
						this.timerFlag = false;
						pauseScreen = false;
						playerCnt=0;

						switchToLevelScreen = true;
						curScreen = 0;

					}

					else if (x > pausescreen.soundoffBtnEndX
							&& x < pausescreen.soundoffBtnEndX
									+ pausescreen.replayBtnW
							&& y > pausescreen.soundoffBtnEndY
							&& y < pausescreen.soundoffBtnEndY
									+ pausescreen.replayBtnH) {
						if(super.soundEnable){
							super.soundEnable = false;
						}else{
							super.soundEnable = true;
						}
					} else if (x > pausescreen.bgsoundoffBtnEndX
							&& x < pausescreen.bgsoundoffBtnEndX
									+ pausescreen.replayBtnW
							&& y > pausescreen.bgsoundoffBtnEndY
							&& y < pausescreen.bgsoundoffBtnEndY
									+ pausescreen.replayBtnH) {
						
						if(this.bgsoundEnable){
							this.bgsoundEnable = false;
						}else{
							this.bgsoundEnable = true;
						}
					} else if (x > pausescreen.replayBtnEndX
							&& x < pausescreen.replayBtnEndX
									+ pausescreen.replayBtnW
							&& y > pausescreen.replayBtnEndY
							&& y < pausescreen.replayBtnEndY
									+ pausescreen.replayBtnH) {

						reset();

						pauseScreen = false;
						pausescreen.reActivate();
					}

				}
				if (x > backx && x < backx + backw && y > backy
						&& y < backy + backh) {
					if (levelendok || gameOver) {

						pointerPressed = true;
						gameOver = false;
						backToLevel = true;
						this.timerFlag = false;
						startDomov = false;
						rotatestate=false;
						playerCnt=0;

						if (levelendok) {
							this.checkScore();
							if (Level == 1) {
								BublexIAPV10.mCanvas.Button2Activate = true;
								if (value <= L1star1) {
									levelC.starlevel1Button.ShowHover3frame(3);
								} else if (value <= L1star2) {
									levelC.starlevel1Button.ShowHover3frame(2);
								} else {
									levelC.starlevel1Button.ShowHover3frame(1);

								}
							}

							else if (Level == 2) {
								value = value2;
								BublexIAPV10.mCanvas.Button3Activate = true;
								if (value <= L2star1) {
									levelC.starlevel2Button.ShowHover3frame(3);
								} else if (value <= L2star2) {
									levelC.starlevel2Button.ShowHover3frame(2);
								} else {
									levelC.starlevel2Button.ShowHover3frame(1);
								}
							}

							else if (Level == 3) {
								value = value3;
								BublexIAPV10.mCanvas.Button4Activate = true;
								if (value <= L3star1) {
									levelC.starlevel3Button.ShowHover3frame(3);
								} else if (value <= L3star2) {
									levelC.starlevel3Button.ShowHover3frame(2);
								} else {
									levelC.starlevel3Button.ShowHover3frame(1);
								}
							}

							else if (Level == 4) {
								value = value4;
								BublexIAPV10.mCanvas.Button5Activate = true;
								if (value <= L4star1) {
									levelC.starlevel4Button.ShowHover3frame(3);
								} else if (value <= L4star2) {
									levelC.starlevel4Button.ShowHover3frame(2);
								} else {
									levelC.starlevel4Button.ShowHover3frame(1);
								}
							}

							else if (Level == 5) {
								value = value5;
								BublexIAPV10.mCanvas.Button6Activate = true;
								if (value <= L5star1) {
									levelC.starlevel5Button.ShowHover3frame(3);
								} else if (value <= L5star2) {
									levelC.starlevel5Button.ShowHover3frame(2);
								} else {
									levelC.starlevel5Button.ShowHover3frame(1);
								}
							}

							else if (Level == 6) {
								value = value6;
								BublexIAPV10.mCanvas.Button7Activate = true;
								if (value <= L6star1) {
									levelC.starlevel6Button.ShowHover3frame(3);
								} else if (value <= L6star2) {
									levelC.starlevel6Button.ShowHover3frame(2);
								} else {
									levelC.starlevel6Button.ShowHover3frame(1);
								}
							}

							else if (Level == 7) {
								value = value7;
								BublexIAPV10.mCanvas.Button8Activate = true;
								if (value <= L7star1) {
									levelC.starlevel7Button.ShowHover3frame(3);
								} else if (value <= L7star2) {
									levelC.starlevel7Button.ShowHover3frame(2);
								} else {
									levelC.starlevel7Button.ShowHover3frame(1);
								}
							}

							else if (Level == 8) {
								value = value8;
								BublexIAPV10.mCanvas.Button9Activate = true;
								if (value <= L8star1) {
									levelC.starlevel8Button.ShowHover3frame(3);
								} else if (value <= L8star2) {
									levelC.starlevel8Button.ShowHover3frame(2);
								} else {
									levelC.starlevel8Button.ShowHover3frame(1);
								}
							}

							else if (Level == 9) {
								value = value9;
								BublexIAPV10.mCanvas.Button10Activate = true;
								if (value <= L9star1) {
									levelC.starlevel9Button.ShowHover3frame(3);
								} else if (value <= L9star2) {
									levelC.starlevel9Button.ShowHover3frame(2);
								} else {
									levelC.starlevel9Button.ShowHover3frame(1);
								}
							}

							else if (Level == 10) {
								value = value10;
								BublexIAPV10.mCanvas.Button11Activate = true;
								if (value <= L10star1) {
									levelC.starlevel10Button
											.ShowHover3frame(3);
								} else if (value <= L10star2) {
									levelC.starlevel10Button
											.ShowHover3frame(2);
								} else {
									levelC.starlevel10Button
											.ShowHover3frame(1);
								}
							}

							else if (Level == 11) {
								value = value11;
								BublexIAPV10.mCanvas.Button12Activate = true;
								if (value <= L11star1) {
									levelC.starlevel11Button
											.ShowHover3frame(3);
								} else if (value <= L11star2) {
									levelC.starlevel11Button
											.ShowHover3frame(2);
								} else {
									levelC.starlevel11Button
											.ShowHover3frame(1);
								}
							}

							else if (Level == 12) {
								value = value12;
								if (value <= L12star1) {
									levelC.starlevel12Button
											.ShowHover3frame(3);
								} else if (value <= L12star2) {
									levelC.starlevel12Button
											.ShowHover3frame(2);
								} else {
									levelC.starlevel12Button
											.ShowHover3frame(1);
								}
							}
							
						}// end if levelendok
					
						if(!BublexIAPV10.paidVersion){
							inApp.reset();
							adinst.requestAd();
						}	
										
						levelendok = false;
						
						switchToLevelScreen = true;
						curScreen = 0;

					}
				}

				if (rotatestate && playerCnt>=33) {
					if (!pointerPressed) {
						if (y > ScreenHeight / 2) {
							AOD = getTanTheta(x, y);
						} else {
							AOD = getTanTheta2(x, y);
						}
					}
				}
			
				break;

			case 3: // key pressed
				if (!pauseScreen) {
					if (keyCode == 8 || keyValue.equals("Select")
							|| keyValue.equals("5")) {
						okButton.setFrame(1);
						
						if(gameOver||levelendok&&!adHover)
						{
							okButton.setFrame(1);
						}
					}
					if (keyCode == 2 || keyValue.equals("4")
							|| keyValue.equals("F")) {
						this.RightKeypressed = true;

					} else if (keyCode == 5 || keyValue.equals("6")
							|| keyValue.equals("H")) {
						this.LeftKeypressed = true;
					}
					
					if (keyValue.equals("SOFT2") || keyValue.equals("Right selection key")
							) {
						
							pointerPressed=true;
							setSprite.setFrame(1);
					}
					
					// focus the ad on the end screen
					if (keyCode == 6 || keyValue.equals("8")
							) {
						if(!BublexIAPV10.paidVersion){ 
						if (curScreen == 1 && (levelendok || gameOver)) {
							if (adinst.gameAdImage != null) {
								
								adHover = true;
								
							}else{
								adHover = false;
							}
						}
						else{
							adHover = false;
						}
					}
					}

				}
				break;
			case 4: // key released
				
				okButton.setFrame(0);
				setSprite.setFrame(0);

				this.DownKeyReptPressed = false;

				this.LeftKeypressed = false;
				this.LeftKeyReptPressed = false;

				this.RightKeypressed = false;
				this.RightKeyReptPressed = false;
				
				if (!pauseScreen) {


					if (keyCode == 8 || keyValue.equals("Select")
							|| keyValue.equals("5")) {
						if(!BublexIAPV10.paidVersion){
							if (curScreen == 1 && (levelendok || gameOver)&& adinst.gameAdImage != null && adHover && !BublexIAPV10.paidVersion) {	
															
								 adinst.action();						
							}else{
								adHover = false;
							}
						}
						if (playerCnt>=33 ) {
								if (!pointerPressed  && !adHover) {

										this.DownKeypressed = true;
								}	
					}
						if(gameOver||levelendok)
						{
							// a focused ad takes the fire key instead of the OK button
							if((gameOver ||levelendok ) && !adHover){
								okButton.setFrame(0);							
								pointerPressed = true;
								gameOver = false;
								backToLevel = true;
								this.timerFlag = false;
								startDomov = false;
								rotatestate=false;
								playerCnt=0;

								if (levelendok) {
									this.checkScore();
									if (Level == 1) {
										BublexIAPV10.mCanvas.Button2Activate = true;
										if (value <= L1star1) {
											levelC.starlevel1Button
													.ShowHover3frame(3);
										} else if (value <= L1star2) {
											levelC.starlevel1Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel1Button
													.ShowHover3frame(1);

										}
									}

									else if (Level == 2) {
										value = value2;
										BublexIAPV10.mCanvas.Button3Activate = true;
										if (value <= L2star1) {
											levelC.starlevel2Button
													.ShowHover3frame(3);
										} else if (value <= L2star2) {
											levelC.starlevel2Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel2Button
													.ShowHover3frame(1);

										}
									}

									else if (Level == 3) {
										value = value3;
										BublexIAPV10.mCanvas.Button4Activate = true;
										if (value <= L3star1) {
											levelC.starlevel3Button
													.ShowHover3frame(3);
										} else if (value <= L3star2) {
											levelC.starlevel3Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel3Button
													.ShowHover3frame(1);

										}
									}

									else if (Level == 4) {
										value = value4;
										BublexIAPV10.mCanvas.Button5Activate = true;
										if (value <= L4star1) {
											levelC.starlevel4Button
													.ShowHover3frame(3);
										} else if (value <= L4star2) {
											levelC.starlevel4Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel4Button
													.ShowHover3frame(1);

										}
									}

									else if (Level == 5) {
										value = value5;
										BublexIAPV10.mCanvas.Button6Activate = true;
										if (value <= L5star1) {
											levelC.starlevel5Button
													.ShowHover3frame(3);
										} else if (value <= L5star2) {
											levelC.starlevel5Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel5Button
													.ShowHover3frame(1);

										}
									}

									else if (Level == 6) {
										value = value6;
										BublexIAPV10.mCanvas.Button7Activate = true;
										if (value <= L6star1) {
											levelC.starlevel6Button
													.ShowHover3frame(3);
										} else if (value <= L6star2) {
											levelC.starlevel6Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel6Button
													.ShowHover3frame(1);

										}
									}

									else if (Level == 7) {
										value = value7;
										BublexIAPV10.mCanvas.Button8Activate = true;
										if (value <= L7star1) {
											levelC.starlevel7Button
													.ShowHover3frame(3);
										} else if (value <= L7star2) {
											levelC.starlevel7Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel7Button
													.ShowHover3frame(1);

										}
									}

									else if (Level == 8) {
										value = value8;
										BublexIAPV10.mCanvas.Button9Activate = true;
										if (value <= L8star1) {
											levelC.starlevel8Button
													.ShowHover3frame(3);
										} else if (value <= L8star2) {
											levelC.starlevel8Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel8Button
													.ShowHover3frame(1);

										}
									}

									else if (Level == 9) {
										value = value9;
										BublexIAPV10.mCanvas.Button10Activate = true;
										if (value <= L9star1) {
											levelC.starlevel9Button
													.ShowHover3frame(3);
										} else if (value <= L9star2) {
											levelC.starlevel9Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel9Button
													.ShowHover3frame(1);

										}
									}

									else if (Level == 10) {
										value = value10;
										BublexIAPV10.mCanvas.Button11Activate = true;
										if (value <= L10star1) {
											levelC.starlevel10Button
													.ShowHover3frame(3);
										} else if (value <= L10star2) {
											levelC.starlevel10Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel10Button
													.ShowHover3frame(1);
										}
									}
  
									else if (Level == 11) {
										value = value11;
										BublexIAPV10.mCanvas.Button12Activate = true;
										if (value <= L11star1) {
											levelC.starlevel11Button
													.ShowHover3frame(3);
										} else if (value <= L11star2) {
											levelC.starlevel11Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel11Button
													.ShowHover3frame(1);
										}
									}

									else if (Level == 12) {
										value = value12;
										if (value <= L12star1) {
											levelC.starlevel12Button
													.ShowHover3frame(3);
										} else if (value <= L12star2) {
											levelC.starlevel12Button
													.ShowHover3frame(2);
										} else {
											levelC.starlevel12Button
													.ShowHover3frame(1);
										}
									}
								
								}//end if levelendok
							
								if(!BublexIAPV10.paidVersion){
									inApp.reset();
									adinst.requestAd();
								}								
								
								levelendok = false;
								
								switchToLevelScreen = true;
								curScreen = 0;
						}
					}
					}	
					
					// right soft key opens the pause screen
					if ((keyValue.equals("SOFT2") || keyValue.equals("Right selection key"))
							&& !gameOver && !levelendok && super.firstPaint) {
						playerCnt=0;
						pointerPressed = true;
						pauseScreen = true;
						this.startDomov = false;
						this.rotatestate = false;
						this.timerFlag = false;
						if (super.soundEnable || bgsoundEnable) {
							super.bgsound.runAudioAction(4);
						}
					}
					if (keyCode == 6 || keyValue.equals("8")) {
						if (curScreen == 1 && (levelendok || gameOver) && adinst.gameAdImage != null
								&& !BublexIAPV10.paidVersion) {
							adHover = true;
						} else {
							adHover = false;
						}
					}
					if (keyCode == 2 || keyValue.equals("4")
							|| keyValue.equals("F")) {
						this.LeftKeypressed = false;
						this.LeftKeyReptPressed = false;
					} else if (keyCode == 5 || keyValue.equals("6")
							|| keyValue.equals("H")) {
						this.RightKeypressed = false;
						this.RightKeyReptPressed = false;
					}
					if ((keyCode == 1 || keyValue.equals("2")) && !BublexIAPV10.paidVersion) {
						if (curScreen == 1 && (levelendok || gameOver) && adinst.gameAdImage != null
								&& !BublexIAPV10.paidVersion) {
							adHover = false;
						} else {
							adHover = false;
						}
					}
					if (keyCode == 8 || keyValue.equals("Select")
							|| keyValue.equals("5")) {
						if (playerCnt>=33 ) {
							if (!pointerPressed) {

								this.DownKeypressed = true;
							}	
						}
						
					}else if (!keyValue.equals("1")
							&& !keyValue.equals("R")&&!keyValue.equals("3")
					&& !keyValue.equals("Y")) {
						if ((keyValue.equals("SOFT1") || keyValue.equals("Left selection key")
								)) {							
							if (playerCnt>=33 ) {
								if (!pointerPressed) {
									this.DownKeypressed = true;
								}	
							}
						}
					}
					

				} else if (!keyValue.equals("SOFT1") && !keyValue.equals("Left selection key")) {
					keyPressHandler(keyCode);
				} else {
					fireAction_2();
				}
				break;
			case 5: // key repeated
				if (!pauseScreen) {
					if (keyCode == 2 || keyValue.equals("4")
							|| keyValue.equals("F")) {
						this.RightKeyReptPressed = true;
					} else if (keyCode == 5 || keyValue.equals("6")
							|| keyValue.equals("H")) {
						this.LeftKeyReptPressed = true;
					}

				}

				break;

			}
		}
	}

}
