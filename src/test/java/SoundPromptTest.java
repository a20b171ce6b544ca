import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.Test;

/** The sound prompt answered YES and NO, the splash sound, LOADING, then the main menu. */
public class SoundPromptTest {

	/** Answers the prompt on screen and follows LOADING to the menu; returns the splash player's state. */
	static int answer(int key) {
		// Kept before the key, because answering moves the display on from the prompt.
		BackgroundPainter prompt = (BackgroundPainter) GameHarness.current();
		GameHarness.key(key);
		// Read straight after the key, while LOADING is still up.
		int splash = GameHarness.midlet.soundPlayer.splashPlayer.getState();
		assertFalse(BackgroundPainter.showSoundPrompt);
		// The prompt now paints LOADING on the splash screen's light grey, not the prompt's white.
		Image shot = Image.createImage(240, 320);
		// Painted on the event thread, where MIDP runs paint.
		GameHarness.onEventThread(() -> prompt.paint(shot.getGraphics()));
		int[] px = new int[1];
		// The pixel at (5,5) gives the background colour.
		shot.getRGB(px, 0, 1, 5, 5, 1, 1);
		assertEquals(0xE1E1E1, px[0] & 0xFFFFFF);
		GameHarness.waitUntil(() -> GameHarness.current() instanceof WorldCupCanvas && WorldCupCanvas.screenState == 1);
		return splash;
	}

	@Test
	public void yesAndNoSetTheSoundAndLeadThroughLoadingToTheMenu() {
		GameHarness.start();
		assertTrue(BackgroundPainter.showSoundPrompt);
		assertEquals(Player.STARTED, answer(-6));
		assertTrue(HeaderRenderer.soundOn);
		// a sound whose load failed is passed over: the others still play
		GameHarness.midlet.soundPlayer.hitPlayer = null;
		GameHarness.midlet.soundPlayer.play("toss");
		assertEquals(Player.STARTED, GameHarness.midlet.soundPlayer.tossPlayer.getState());

		// The prompt as the next launch shows it (startMainApp puts up a new one), answered NO.
		BackgroundPainter.showSoundPrompt = true;
		// A fresh SoundPlayer2 is needed so that the players started under YES cannot make the NO
		// answer look like it started sound.
		GameHarness.midlet.soundPlayer = new SoundPlayer2();
		GameHarness.midlet.display.setCurrent(new BackgroundPainter(GameHarness.midlet, GameHarness.midlet.display, false));
		GameHarness.waitUntil(() -> GameHarness.current() instanceof BackgroundPainter);
		assertNotEquals(Player.STARTED, answer(-7));
		assertFalse(HeaderRenderer.soundOn);
	}
}
