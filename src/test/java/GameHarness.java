import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game in MicroEmulator's headless host, in this JVM, as the phone starts it, and drives
 * the current screen with keys. The host paints the screen itself whenever the game repaints.
 * Surefire gives every test class a JVM of its own, so each test starts the game afresh.
 */
public class GameHarness {

	public static Midlet midlet;

	/** Starts the MIDlet; returns once the trial check has passed and the sound prompt is up. */
	public static void start() {
		// With the system class loader the test sees the game's own static fields; the in-memory
		// record store starts every run with no saved data, on a 240 x 320 screen.
		Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "--resizableDevice", "240", "320", "Midlet"});
		midlet = (Midlet) MIDletBridge.getCurrentMIDlet();
		waitUntil(() -> current() instanceof BackgroundPainter);
	}

	/** Starts the game, answers the sound prompt and waits for the main menu. */
	public static WorldCupCanvas startToMenu(boolean sound) {
		start();
		key(sound ? -6 : -7);
		waitUntil(() -> current() instanceof WorldCupCanvas && WorldCupCanvas.screenState == 1);
		return (WorldCupCanvas) current();
	}

	public static Displayable current() {
		return Display.getDisplay(midlet).getCurrent();
	}

	/**
	 * Presses each key in turn on the current screen, as the phone's keypad does: on the display's
	 * event thread, after the paints queued before it, so a key never lands in the middle of a paint.
	 */
	public static void key(int... codes) {
		for (int code : codes) {
			// The screen is read before the press is queued, so the key goes to the screen that is
			// current now.
			Displayable d = current();
			Runnable press;
			if (d instanceof BackgroundPainter) {
				press = () -> ((BackgroundPainter) d).keyPressed(code);
			} else if (d instanceof WorldCupCanvas) {
				press = () -> ((WorldCupCanvas) d).keyPressed(code);
			} else if (d instanceof GameCanvas) {
				press = () -> ((GameCanvas) d).keyPressed(code);
			} else if (d instanceof CricketCanvas) {
				press = () -> ((CricketCanvas) d).keyPressed(code);
			} else {
				throw new AssertionError("no keypad on " + d);
			}
			onEventThread(press);
			// Gives the screen time to act on the key before the next one.
			pause(150);
		}
	}

	/** Runs {@code r} on the display's event thread, where the phone paints and takes keys, and waits for it. */
	static void onEventThread(Runnable r) {
		AtomicReference<Throwable> failure = new AtomicReference<>();
		CountDownLatch done = new CountDownLatch(1);
		// callSerially runs the press after the paints already queued, as the phone would.
		Display.getDisplay(midlet).callSerially(() -> {
			try {
				r.run();
			} catch (Throwable t) {
				// A failure on the event thread is kept and rethrown on the test thread, so it
				// fails the test instead of being lost.
				failure.set(t);
			} finally {
				done.countDown();
			}
		});
		try {
			// Twenty seconds without the event thread means it is stuck, and the test fails naming
			// the screen.
			if (!done.await(20, TimeUnit.SECONDS)) {
				throw new AssertionError("event thread busy on " + current());
			}
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		if (failure.get() != null) {
			throw new RuntimeException(failure.get());
		}
	}

	/** Presses a key until the screen takes it (the menu ignores keys while it animates). */
	public static void keyUntil(int code, BooleanSupplier taken) {
		// Gives up after 20 s and names the key and the screen.
		long end = System.currentTimeMillis() + 20000;
		while (!taken.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("key " + code + " not taken on " + current());
			}
			key(code);
			// Waits 300 ms so the screen can take the key before the condition is checked again.
			pause(300);
		}
	}

	/** Paints the current screen onto an offscreen image of the phone's size, on the event thread like the phone's own paints. */
	public static Image paint() {
		// The image is the phone's 240 x 320, so pixel positions match what the phone shows.
		Image image = Image.createImage(240, 320);
		Graphics g = image.getGraphics();
		Displayable d = current();
		onEventThread(() -> {
			if (d instanceof WorldCupCanvas) {
				((WorldCupCanvas) d).paint(g);
			} else if (d instanceof GameCanvas) {
				((GameCanvas) d).paint(g);
			} else if (d instanceof CricketCanvas) {
				((CricketCanvas) d).paint(g);
			} else {
				((BackgroundPainter) d).paint(g);
			}
		});
		return image;
	}

	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out on " + current());
			}
			// Polls every 20 ms until the condition holds or 20 s have passed.
			pause(20);
		}
	}

	public static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
