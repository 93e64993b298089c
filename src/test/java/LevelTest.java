/*
 * Plays level 1 and checks the hero's aim and shot, a burst of three, two that do not burst,
 * losing when the chain reaches its end, clearing by emptying the chain, and the timer's end at
 * 999. Most tests hold the game's loop with Phone.hold and then call doMovements by hand, so the
 * chain's states follow one another without depending on timing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.Test;

/** Job 10, a level, with the rules it rests on: a burst, the chain's end, the empty chain, the timer. */
public class LevelTest {

	GameCanvas game;
	MovingBall chain;

	@Before
	public void levelOne() {
		game = Phone.playLevelOne(Phone.firstRun());
		chain = game.mball;
	}

	private MovingBall.Balls ball(int index) {
		// arrBallSeq keeps the chain's order as strings of indexes into arrBalls; position 0 is
		// the lead ball.
		return chain.arrBalls[Integer.parseInt((String) chain.arrBallSeq.elementAt(index))];
	}

	private boolean onScreen(int index) {
		MovingBall.Balls ball = ball(index);
		// A ball counts as on the screen only when it lies a full ball width and height inside
		// every edge of the 240x320 screen.
		return ball.rpath.X > chain.W && ball.rpath.X < 240 - chain.W && ball.rpath.Y > chain.H && ball.rpath.Y < 320 - chain.H;
	}

	/** Holds the loop once the first balls are on the screen, colours the chain and shoots a red ball at one of them. */
	private int shootRedWhere(boolean allRed) {
		assertTrue(Phone.waitFor(() -> onScreen(2), 20000));
		Phone.hold(game);
		for (int i = 0; i < chain.arrBallSeq.size(); i++)
			ball(i).COLOR = allRed ? chain.RED : chain.BLUE + i % 2;
		MovingBall.Balls target = ball(1);
		// checkCollision is called directly at ball 1's place. colBallIdx then holds the chain
		// position of the ball it hit, which the callers use as hit.
		assertTrue("the shot hits the chain", chain.checkCollision(chain.MOVING_BALLS, target.rpath.X, target.rpath.Y, chain.RED));
		return chain.colBallIdx;
	}

	private void step(int times) {
		for (int i = 0; i < times; i++)
			chain.doMovements();
	}

	@Test
	public void heroTurnsWithKeysAndTouchAndShootsWhileTheTimerCounts() {
		// AOD is private, so it is read by reflection; the test treats a smaller value as a
		// clockwise turn.
		double aim = (Double) Phone.field(game, "AOD");
		Phone.hold(Phone.RIGHT, 500);
		double right = (Double) Phone.field(game, "AOD");
		assertTrue("the right key turns the hero clockwise", right < aim);
		Phone.hold(Phone.LEFT, 500);
		assertTrue("the left key turns it back", (Double) Phone.field(game, "AOD") > right);

		Phone.tap(20, 20);
		// After the tap, AOD must equal getTanTheta2 toward the tapped point exactly, with no
		// tolerance.
		assertEquals("a touch aims at it", game.getTanTheta2(20, 20), (Double) Phone.field(game, "AOD"), 0.0);
		Player shot = (Player) Phone.field(game.shooting, "player");
		assertTrue("and shoots", Phone.waitFor(() -> shot.getState() == Player.STARTED, 3000));
		assertTrue("the timer counts seconds", Phone.waitFor(() -> game.paintTimeDur >= 2, 5000));
	}

	@Test
	public void threeOfAColourBurstAndScore() {
		int hit = shootRedWhere(false);
		// With the shot joining behind the hit ball, one more red gives three in a row; for
		// example, hit 4 turns balls 3 and 4 red and the shot takes place 5.
		if (hit > 0)
			ball(hit - 1).COLOR = chain.RED;
		else
			ball(hit + 2).COLOR = chain.RED;
		ball(hit).COLOR = chain.RED;
		int balls = chain.arrBallSeq.size();
		for (int i = 0; i < 1000 && chain.STATE != chain.BLAST; i++)
			step(1);
		assertEquals("three reds burst", chain.BLAST, chain.STATE);
		assertEquals(30, chain.score);
		step(10);
		assertEquals(balls - 3, chain.arrBallSeq.size());
		assertFalse(game.levelendok);
	}

	@Test
	public void twoOfAColourDoNotBurst() {
		int hit = shootRedWhere(false);
		int balls = chain.arrBallSeq.size();
		step(1); // the chain checks its colours once the shot ball has its place
		for (int i = 0; i < 1000 && chain.STATE == chain.CHKBLAST; i++)
			step(1);
		assertEquals(chain.MOVING, chain.STATE);
		assertEquals(0, chain.score);
		assertEquals(balls, chain.arrBallSeq.size());
		assertEquals("the shot ball joins the chain behind the ball it hit", chain.RED, ball(hit + 1).COLOR);
	}

	@Test
	public void theChainReachingItsEndLosesTheLevel() {
		Phone.hold(game);
		// The steps run by hand, up to 200000 of them, instead of waiting for the real loop to
		// carry the chain to its end.
		for (int i = 0; i < 200000 && !game.gameOver; i++)
			game.doMovements();
		assertTrue(game.gameOver);
		assertFalse(game.levelendok);
		assertTrue("the end screen asks for the mid ad", game.adActive);
	}

	@Test
	public void theLeadBallAtItsEndWhenABurstBehindItEndsLosesTheLevel() {
		int hit = shootRedWhere(false);
		for (int i = 1; i <= Math.max(hit + 1, 3); i++)
			ball(i).COLOR = chain.RED; // the burst starts right behind the lead ball
		for (int i = 0; i < 1000 && chain.STATE != chain.BLAST; i++)
			step(1);
		assertEquals(chain.BLAST, chain.STATE);
		// getRandomPath is called until the lead ball's path STATE is 0, so it stands at its end
		// before the burst behind it finishes.
		while (ball(0).rpath.STATE != 0)
			ball(0).rpath.getRandomPath(0, 0);
		for (int i = 0; i < 20 && chain.STATE == chain.BLAST; i++)
			step(1);
		// One step past BLAST lets the chain choose its next state, which with the lead at its end
		// must be FASTFWD.
		step(1);
		assertEquals("the chain runs to its end", chain.FASTFWD, chain.STATE);
		for (int i = 0; i < 200000 && !game.gameOver; i++)
			game.doMovements();
		assertTrue(game.gameOver);
	}

	@Test
	public void anEmptyChainClearsTheLevelKeepsTheBestPlayAndOkReturnsToTheUnlockedNext() {
		shootRedWhere(true);
		for (int i = 0; i < 2000 && chain.arrBallSeq.size() > 0; i++)
			step(1);
		assertEquals("every ball burst", 0, chain.arrBallSeq.size());
		// Phone.hold set isPaused; resume lets the game's loop run again, so it can reach the end
		// screen and its stars.
		game.resume();
		assertTrue(Phone.waitFor(() -> game.levelendok && game.gstar1, 3000));
		// paintTimeDur1 holds the clearing time, which must become level 1's best play.
		int time = game.paintTimeDur1;
		assertTrue("a quick clear earns three stars", game.gstar2 && game.gstar3);

		final Buttons ok = game.okButton;
		assertTrue(Phone.waitFor(() -> ok.KeyActivate(), 5000));
		Phone.tapButton(ok);
		assertTrue("OK returns to the level screen", Phone.waitFor(() -> game.curScreen == 0, 3000));
		assertEquals("the best play is kept", time, game.level1BestPlay);
		assertTrue("level 2 is unlocked", BublexIAPV10.mCanvas.Button2Activate);
		assertEquals(3, game.levelC.starlevel1Button.getFrame());

		final int[] midAds = { 0 };
		// The counting ad is set only after the clear, so only requests made on leaving the level
		// screen are counted.
		BublexIAPV10.ad = new billBoardAd(BublexIAPV10.midlet) {
			public void requestMidAd() {
				midAds[0]++;
				super.requestMidAd();
			}
		};
		Phone.tap(game.levelC.ExitBut.getX() + 5, game.levelC.ExitBut.getY() + 5);
		Phone.waitForScreen(MenuCanvas.class);
		assertEquals("after a played level the way back runs through the mid ad", 1, midAds[0]);
	}

	@Test
	public void theTimerEndsTheLevelAt999() {
		assertTrue(Phone.waitFor(() -> game.timerFlag, 5000));
		// Starting at 997, two counted seconds reach 999, well inside the 5 s wait.
		game.paintTimeDur = 997;
		assertTrue(Phone.waitFor(() -> game.gameOver, 5000));
		assertEquals(999, game.paintTimeDur);
		assertFalse(game.timerFlag);
		assertTrue(game.adActive);
	}
}
