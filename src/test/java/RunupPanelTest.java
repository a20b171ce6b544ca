import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * The run-up panel (BowlerSprites.draw, the arithmetic of CricketCanvas.drawBowler): each frame of
 * the runner strip is drawn inside the backdrop at the bottom of the screen, a fast bowler's
 * run-up is 12 frames and a spinner's starts at frame 6, and then the ball is launched.
 */
public class RunupPanelTest {

	@Test
	public void everyRunupFrameStaysInsideTheBackdrop() {
		GameCanvas gc = ChallengeTest.startChallenge(false);
		MatchScreen m = gc.m_GP;
		BowlerSprites b = m.bowlers;
		// Stopped so that only this loop's draw calls advance the run-up; the pause lets a paint
		// already under way finish.
		gc.stopAnimation();
		GameHarness.pause(500);
		int w = BowlerSprites.stadiumImage.getWidth(), h = BowlerSprites.stadiumImage.getHeight();
		// The backdrop is centred on the 240-pixel width and sits on the screen's bottom edge; a
		// 200-wide image would give left = 20.
		int left = 120 - w / 2, top = gc.screenHeight - h;
		for (int bowler = 0; bowler <= 2; bowler += 2) { // NADIS (12) fast, LAPIP (1222) spinner
			b.currentBowler = (byte) bowler;
			b.active = true;
			int frames = 0, seen = 0;
			while (b.active) {
				Image screen = Image.createImage(240, gc.screenHeight);
				b.draw(screen.getGraphics());
				// The call that ends the run-up launches the ball and clears active, so that call
				// is not counted as a frame.
				if (!b.active) break;
				frames++;
				int[] px = new int[240 * gc.screenHeight];
				screen.getRGB(px, 0, 240, 0, 0, 240, gc.screenHeight);
				for (int i = 0; i < px.length; i++) {
					int x = i % 240, y = i / 240;
					if ((px[i] & 0xffffff) == 0x5050aa) { // the runner strip's colour
						seen++;
						assertTrue("runner at " + x + "," + y, x >= left && x < left + w && y >= top);
					}
				}
			}
			assertEquals(bowler == 0 ? 12 : 6, frames);
			assertTrue(seen > 0);
			assertEquals(185, m.batting.ballY);
		}
	}
}
