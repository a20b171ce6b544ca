import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * The bowler-choice rules of BowlerSprites: the bowler of the over just ended is barred from the
 * next (cursor and pick skip him), the over's figures go to the bowler picked, when the user
 * bats the computer hands each new over to another bowler, and each ball's aiming starts afresh.
 */
public class BowlerChoiceRulesTest {

	@Test
	public void previousOversBowlerIsBarredAndFiguresGoToThePickedBowler() {
		GameCanvas gc = ChallengeTest.startChallenge(false);
		MatchScreen m = gc.m_GP;
		BowlerSprites b = m.bowlers;
		GameHarness.key(53);
		GameHarness.waitUntil(() -> !m.introShowing);
		// With the animation stopped, the direct calls below don't race the game loop.
		gc.stopAnimation(); // the rules are driven by hand from here
		GameHarness.pause(500);
		// drawBowlerChoice moves the cursor off the barred row while it draws, so it is drawn
		// offscreen before each pick.
		Image screen = Image.createImage(240, 220);

		// first over: nobody is barred, the cursor stays on the first row
		b.drawBowlerChoice(screen.getGraphics());
		b.handleKey(-5);
		assertEquals(0, b.currentBowler);

		// the over ends on its sixth ball, bowled past the bat onto the stumps
		m.batting.ballsInOver = 5;
		m.batting.initialized = true;
		m.batting.ballX = 120;
		m.batting.ballY = 185;
		m.batting.ballPitchX = 120;
		m.batting.savedVelX = 0;
		m.batting.swingDirection = 0;
		m.batting.landingLength = 140;
		while (m.batting.initialized) m.batting.finishDelivery();
		assertEquals(1, b.overCounts[0]);
		assertEquals(1, b.wicketsTaken[0]);
		assertTrue("a new over needs a bowler", b.awaitingInput);

		// the cursor leaves the barred row, up cannot reach it, and the pick is someone else
		b.drawBowlerChoice(screen.getGraphics());
		// Drawing moved the cursor from barred row 0 to 1; up reaches only 0, which is barred, so
		// the cursor stays on 1.
		b.handleKey(-1);
		b.handleKey(-5);
		assertEquals(1, b.currentBowler);

		// next over: bowler 1 is barred, so down from row 0 skips to row 2
		b.awaitingInput = true;
		// With overs bowled, bowler 1 is now the barred one; up moves to 0, and down from 0 jumps
		// over 1 to 2.
		m.batting.oversBowled = 2;
		b.handleKey(-1);
		b.handleKey(-2);
		b.handleKey(53);
		assertEquals(2, b.currentBowler);

		// when the user bats, the computer changes bowler at each new over
		b.pickNextBowler();
		assertEquals(3, b.currentBowler);
		m.batting.oversBowled = 0;
		b.pickNextBowler();
		assertEquals("the first over keeps the opening bowler", 3, b.currentBowler);

		// aiming: after a ball the first '5' only brings the meter back; then power, swing,
		// length and release
		b.awaitingInput = false;
		b.keyEnabled = true;
		m.batting.ballSettled = true;
		// The ball is still settled, so this press locks nothing and the four presses after it are
		// needed.
		b.handleKey(53);
		m.batting.ballSettled = false; // the meter runs (advance -> computeDelivery)
		b.handleKey(53);
		b.handleKey(53);
		b.handleKey(53);
		assertTrue("not released yet", b.keyEnabled);
		b.handleKey(53);
		assertFalse("released", b.keyEnabled);
	}
}
