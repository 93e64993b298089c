/*
 * Checks game rules directly on the game's own classes on a 240x320 phone. The rules covered are
 * button slides, score digits and the flying plus, shot and arrowhead motion, a track's reverse
 * and fast-forward, stars and best play, screen switching, record stores, a sound that can't play,
 * and purchase credits. The phone starts once for the whole class, so every test shares its record
 * stores. The store tests delete or overwrite what they write before reading it back.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the jobs rest on, each on the game's own class, with the phone on for images and record stores. */
public class RulesTest {

	@BeforeClass
	public static void phoneOn() {
		// Runs once before any test, since images and record stores need the phone; the
		// right-to-left button below starts at x 240, this width.
		Phone.start(240, 320);
	}

	@Test
	public void buttonsSlideToTheirEndAndBackToTheirStartOnReActivate() {
		Image frames = Image.createImage(20, 10);
		// The second to fifth arguments are the start and end points, as the asserts bear out: -30
		// to 50 across, -40 to 20 down, and 240 to 100 back.
		Buttons leftToRight = new Buttons(frames, -30, 5, 50, 5, 10, 10, "", 0, 0, 0.5f, 30, Buttons.L2RState, false);
		Buttons topToBottom = new Buttons(frames, 5, -40, 5, 20, 10, 10, "", 0, 0, 0.5f, 30, Buttons.T2BState, false);
		Buttons rightToLeft = new Buttons(frames, 240, 5, 100, 5, 10, 10, "", 0, 0, 0.5f, 30, Buttons.R2LState, false);
		leftToRight.doMovement();
		assertTrue("one step, not a jump", leftToRight.getX() > -30 && leftToRight.getX() < 50);
		// Twenty more calls bring all three exactly to their ends, 80 across, 60 down and 140
		// back, so each slide stops at its end rather than passing it.
		for (int i = 0; i < 20; i++) {
			leftToRight.doMovement();
			topToBottom.doMovement();
			rightToLeft.doMovement();
		}
		assertEquals(50, leftToRight.getX());
		assertEquals(20, topToBottom.getY());
		assertEquals(100, rightToLeft.getX());
		assertTrue("a button takes keys once in place", leftToRight.KeyActivate());
		// ReActivate(true) puts the button back at its start, and it refuses keys again until it
		// has slid in.
		leftToRight.ReActivate(true);
		assertEquals(-30, leftToRight.getX());
		assertFalse(leftToRight.KeyActivate());
	}

	@Test
	public void scoreShowsItsDigitsNeverBelowZeroAndItsPlusFliesUp() {
		Score score = new Score();
		// A 100x10 strip of 10x10 frames gives ten digit frames; dopaint leaves the frame on the
		// last digit drawn, so 305 ends on frame 5.
		score.ScoreSprite = new Sprite(Image.createImage(100, 10), 10, 10);
		score.ScoreW = 10;
		score.Score = 305;
		score.dopaint(Image.createImage(100, 10).getGraphics());
		assertEquals("the last digit painted", 5, score.ScoreSprite.getFrame());
		// The paint itself clamps a negative score to 0.
		score.Score = -20;
		score.dopaint(Image.createImage(100, 10).getGraphics());
		assertEquals(0, score.Score);

		score.PlusSprite = new Sprite(Image.createImage(120, 10), 10, 10);
		score.PlusStartY = 100;
		score.PlusEndY = 90;
		score.PlusNum = 30;
		score.plusScore = true;
		score.FlyingPlusScore();
		for (int i = 0; i < 3; i++)
			score.dopaintNum(Image.createImage(100, 120).getGraphics());
		// After three paints y is 88, already past PlusEndY 90, yet plusScore is still on; the
		// fourth paint turns it off, so the end check comes one paint after the height is passed.
		assertEquals(88, score.y);
		assertTrue(score.plusScore);
		score.dopaintNum(Image.createImage(100, 120).getGraphics());
		assertFalse("the plus ends at its height", score.plusScore);
	}

	@Test
	public void theShotStartsBesideTheHeroAndFliesWhereItAims() {
		gamePhysics physics = new gamePhysics(120, 150, 0, 0, 0, 0, 0, 0, 0, 0, 240, 320);
		// With angle 0 and 15, the shot starts 15 to the right of the hero at 120,150: 120 + 15 =
		// 135, and y stays 150.
		physics.GamePhysicsForArrowPos(0, 0, 0, 15);
		assertEquals(135, physics.getArrowEndX(), 0.01);
		assertEquals(150, physics.getArrowEndY(), 0.01);
		// At 90 degrees the same 15 comes off y instead, 150 - 15 = 135, since screen y grows
		// downward.
		physics.GamePhysicsForArrowPos(0, 0, 90, 15);
		assertEquals("90 degrees is up the screen", 135, physics.getArrowEndY(), 0.1);
		float y = physics.getArrowEndY();
		// Five calls with 1 and 150 at 90 degrees must carry the shot more than 80 above where it
		// started, while x stays within 10 of 120.
		for (int i = 0; i < 5; i++)
			physics.GamePhysicsForArrowPos(1, 150, 90, 15);
		assertTrue("the shot flies up", physics.getArrowEndY() < y - 80);
		assertEquals(120, physics.getArrowEndX(), 10);

		// The arrowhead's two corners are placed like the shot but 10 out; one call with 1 and 150
		// must then move both by the same amount in y.
		physics.GamePhysicsForTri0Pos(0, 0, 90, 10);
		physics.GamePhysicsForTri1Pos(0, 0, 90, 10);
		float corner1 = physics.getTriangleY1(), corner2 = physics.getTriangleY2();
		physics.GamePhysicsForTri0Pos(1, 150, 90, 10);
		physics.GamePhysicsForTri1Pos(1, 150, 90, 10);
		assertEquals("the arrowhead's corners fly alike", corner1 - physics.getTriangleY1(), corner2 - physics.getTriangleY2(), 0.01);
	}

	@Test
	public void aTrackBacksThroughItsCornersAndWaitsAtItsStart() {
		RandomTrackPath track = new RandomTrackPath(240, 320, 0);
		track.initLevel(1, 1); // from (-12, 256) right to the corner at (48, 256), then up
		track.Start();
		// Thirty forward steps of one each take x from -12 to 18.
		for (int i = 0; i < 30; i++)
			track.getRandomPath(0, 0);
		assertEquals(18, track.X);
		track.setReverse(true); // back at twice the speed
		// Twenty steps back at two each would come to -52, yet x stops at the start, -12, while
		// dist still counts down by 40 to -10.
		for (int i = 0; i < 20; i++)
			track.getRandomPath(0, 0);
		assertEquals("at the start", -12, track.X);
		assertEquals("the steps back are counted", 30 - 20 * 2, track.dist);
		track.setReverse(false);
		// One step forward moves x from -12 to -11, so the negative dist does not delay the next
		// pass.
		track.getRandomPath(0, 0);
		assertEquals("and on again", -11, track.X);

		track.Start();
		// After Start, seventy steps put y at 247 on the upward side, nine above the corner at
		// 256.
		for (int i = 0; i < 70; i++)
			track.getRandomPath(0, 0);
		assertEquals("up the second side", 247, track.Y);
		track.setReverse(true);
		track.setFastFwd(true);
		// With reverse and fast-forward, seven steps bring y back to the corner, and x ends at 27,
		// written as 47 - 20 in the assert.
		for (int i = 0; i < 7; i++)
			track.getRandomPath(0, 0);
		assertEquals("back round the corner", 256, track.Y);
		assertEquals("and left along the first side, twenty at a step", 47 - 20, track.X);
	}

	@Test
	public void starsFollowTheTimeAndTheBestPlayIsKept() {
		GameCanvas game = new GameCanvas(BublexIAPV10.midlet);
		game.Level = 1;
		game.levelendok = true;
		// Each row is a play time and the stars it should earn; the rows sit on either side of the
		// 50 and 60 second limits.
		int[][] timeAndStars = { { 50, 3 }, { 51, 2 }, { 60, 2 }, { 61, 1 } };
		for (int[] row : timeAndStars) {
			// The flags are cleared for each row so that a row can't keep stars left from the one
			// before.
			game.gstar1 = game.gstar2 = game.gstar3 = false;
			game.paintTimeDur1 = row[0];
			game.starSetting();
			int stars = (game.gstar1 ? 1 : 0) + (game.gstar2 ? 1 : 0) + (game.gstar3 ? 1 : 0);
			assertEquals("stars for " + row[0] + " s", row[1], stars);
		}
		game.levelendok = false;
		game.starSetting();
		assertFalse("no stars while the level runs", game.gstar1);

		// checkScore keeps the lowest time for level 1: 45 is taken, 52 is ignored, and 30
		// replaces 45.
		game.paintTimeDur1 = 45;
		game.checkScore();
		assertEquals("a first play is the best", 45, game.level1BestPlay);
		game.paintTimeDur1 = 52;
		game.checkScore();
		assertEquals("a slower play is not", 45, game.level1BestPlay);
		game.paintTimeDur1 = 30;
		game.checkScore();
		assertEquals(30, game.level1BestPlay);
	}

	@Test
	public void screenStateMachineGoesFromLevelToGameAndBackAndOnToLoad() {
		GameCanvas game = new GameCanvas(BublexIAPV10.midlet);
		game.switchToGameScreen = true;
		game.runScreenStateMachine();
		assertEquals(game.GAMESCREEN, game.curScreen);
		game.switchToLevelScreen = true;
		game.runScreenStateMachine();
		assertEquals(game.LEVELSCREEN, game.curScreen);
		game.switchToLoadScreen = true;
		game.runScreenStateMachine();
		assertEquals(game.LOADSCREEN, game.curScreen);
		// Once the game is on the load screen, a switch to the game screen is ignored.
		game.switchToGameScreen = true;
		game.runScreenStateMachine();
		assertEquals("loading leaves the game", game.LOADSCREEN, game.curScreen);
	}

	@Test
	public void recordStoresGiveBackWhatWasWritten() {
		String[] progress = { "4", "40", "55", "70", "0", "0", "0", "0", "0", "0", "0", "0", "0" };
		saveGamedb games = new saveGamedb();
		games.setFileName(progress);
		games.writeRecord();
		saveGamedb read = new saveGamedb();
		// A second instance reads what the first wrote, so the data lives in the phone's record
		// store rather than in the object.
		read.readAllRecords();
		assertArrayEquals("every string of the progress record", progress, read.getFileName());
		// Record ids in a MIDP record store start at 1, so this is the first record written.
		read.readRecord(1);
		assertArrayEquals("every string of one record", progress, read.getFileName());
		String[] longer = { "12", "400", "400", "400", "400", "400", "400", "400", "400", "400", "400", "400", "400" };
		// After deletedb, another instance writes longer strings; games wrote the shorter record,
		// but it must still read the longer one whole.
		games.deletedb();
		saveGamedb other = new saveGamedb();
		other.setFileName(longer);
		other.writeRecord();
		games.readAllRecords();
		assertArrayEquals("a record longer than the one this store wrote", longer, games.getFileName());

		PurchaseDB purchases = new PurchaseDB();
		// Deleting first means no record left by the earlier writes can be read back in place of
		// this one.
		purchases.deletedb();
		purchases.setRecord(new String[] { "0" });
		purchases.writeRecord();
		PurchaseDB readPurchase = new PurchaseDB();
		readPurchase.readAllRecords();
		assertArrayEquals(new String[] { "0" }, readPurchase.getRecord());
	}

	@Test
	public void aSoundThePhoneCannotPlayStaysSilent() {
		// Manager here makes players only for audio/mp3 streams, so audio/x-wav gets none, and
		// PLAY must leave playerState at CREATE.
		AudioPlayer sound = new AudioPlayer("click", 0, "/sound/blast.mp3", "audio/x-wav");
		sound.runAudioAction(AudioPlayer.CREATE);
		sound.runAudioAction(AudioPlayer.PLAY);
		assertEquals(AudioPlayer.CREATE, sound.playerState);
	}

	@Test
	public void purchaseStoreKeepsOneRecordOfCreditsAndTheFeaturesBought() {
		PurchaseStore store = new PurchaseStore("credits");
		// One-element arrays let the lambdas count the callbacks, which come asynchronously;
		// waitFor polls until each count is reached.
		final int[] done = { 0 };
		store.setCredits("coins", 20, () -> done[0]++);
		assertTrue(Phone.waitFor(() -> done[0] == 1, 3000));
		// one at a time, as NIAP calls them: at once they share the store's handle
		store.setCredits("coins", 40, () -> done[0]++);
		assertTrue(Phone.waitFor(() -> done[0] == 2, 3000));
		store.setFeaturePurchased("level pack", () -> done[0]++);
		assertTrue(Phone.waitFor(() -> done[0] == 3, 3000));

		// A new store with the same name reads the record back: the 40 credits replaced the 20,
		// and only the feature that was bought reads as purchased.
		final PurchaseStore restored = new PurchaseStore("credits");
		final boolean[] ready = { false };
		restored.restorePurchasesFromRecordStore(() -> ready[0] = true);
		assertTrue(Phone.waitFor(() -> ready[0], 3000));
		assertEquals("the new credits replace the old record", 40, restored.getCredits("coins"));
		assertTrue(restored.isPurchased("level pack"));
		assertFalse(restored.isPurchased("nothing bought"));
	}
}
