import static org.junit.Assert.*;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The two team sheets, -7 switches sides, -5 PLAY goes through LOADING to the match. */
public class TeamSheetTest {

	/** Loads ImageLoader afresh, handing it resource streams that report one byte available, as phones may. */
	static class ShortStreams extends ClassLoader {
		ShortStreams() {
			super(ImageLoader.class.getClassLoader());
		}

		/**
		 * Only ImageLoader is defined by this loader, so its resource reads come here; every other
		 * class is delegated to the parent.
		 */
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			if (!name.equals("ImageLoader")) {
				return super.loadClass(name, resolve);
			}
			try {
				// The bytes come from the parent, because delegating the load itself would return
				// the parent's class.
				byte[] code = getParent().getResourceAsStream("ImageLoader.class").readAllBytes();
				return defineClass(name, code, 0, code.length);
			} catch (IOException e) {
				throw new ClassNotFoundException(name, e);
			}
		}

		public InputStream getResourceAsStream(String name) {
			return new FilterInputStream(getParent().getResourceAsStream(name)) {
				public int available() {
					return 1;
				}
			};
		}
	}

	@Test
	public void sheetsSwitchAndPlayLoadsTheMatchWithBothSquads() throws Exception {
		WorldCupCanvas menu = MatchSetup.toTeamSheet(true);
		String[] countries = WorldCupCanvas.resultStore.readCountries();
		Vector own = menu.getTeamPlayers(WorldCupCanvas.selectedCountry);
		Vector opp = menu.getTeamPlayers(WorldCupCanvas.cpuTeam);
		// 22 entries; the odd indexes are checked after the match loads.
		assertEquals(22, own.size());
		assertFalse(own.elementAt(0).equals(opp.elementAt(0)));
		// -7 toggles between sheets 15 and 16, and the third press leaves the opponent's sheet
		// showing.
		GameHarness.key(-7);
		assertEquals(16, WorldCupCanvas.screenState);
		GameHarness.key(-7);
		assertEquals(15, WorldCupCanvas.screenState);
		GameHarness.key(-7);
		GameHarness.key(-5); // PLAY from the opponent's sheet
		// Either LOADING or the match may show first.
		GameHarness.waitUntil(() -> GameHarness.current() instanceof BackgroundPainter || GameHarness.current() instanceof GameCanvas);
		GameCanvas game = MatchSetup.play();
		MatchScreen m = game.m_GP;
		assertEquals(countries[WorldCupCanvas.selectedCountry], m.teamName);
		assertEquals(countries[WorldCupCanvas.cpuTeam], m.opponentName);
		assertEquals(own, m.homePlayers);
		assertEquals(opp, m.awayPlayers);
		for (int i = 1; i < 22; i += 2) {
			assertTrue(String.valueOf(own.elementAt(i)).trim().matches("0?[1-4]2*|4"));
		}
		GameHarness.paint();

		// a second start while the match animates leaves one loop repainting it
		GameHarness.waitUntil(() -> game.animThread != null);
		// A second start on a canvas that is already animating.
		game.startAnimation();
		GameHarness.pause(300);
		// Counts the live threads with GameCanvas.run on their stack; a second loop would make
		// this 2.
		assertEquals(1, Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
				.anyMatch(f -> f.getClassName().equals("GameCanvas") && f.getMethodName().equals("run"))).count());

		// the match art reads whole from a stream that reports less than the resource up front
		Class<?> loader = new ShortStreams().loadClass("ImageLoader");
		loader.getConstructor(String.class, short[].class).newInstance("/bowler.png", m.team2Ratings);
		Image bowler = (Image) loader.getMethod("getImage").invoke(null);
		assertEquals(360, bowler.getWidth());
	}
}
