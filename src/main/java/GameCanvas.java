/*
 * Runs a match on a full-screen canvas: the MatchScreen in m_GP paints the game, and a thread
 * repaints every frameDelay ms while animThread points at it. A match is built by one of the start
 * methods after setStage, then animated by startAnimation. Keys go to the MatchScreen until the
 * right soft key or a hide opens a pause menu. That menu can resume, toggle sound, show scrolling
 * help drawn by HeaderRenderer, or tear the match down and return to a new WorldCupCanvas. The
 * help scroll state lives in HeaderRenderer's static fields, shared with its drawHelp.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas implements Runnable{
	
	public Midlet midlet;
	public Display display;
	/**
	 * animation thread
	 */
	public Thread animThread;
	/**
	 * cricket field surface
	 */
	public MatchScreen m_GP;
	/**
	 * render font on canvas
	 */
	public HeaderRenderer textRenderer;
	/**
	 * Gates every key sent to the match; each start method sets it to true.
	 */
	public boolean inputEnabled = true;
	/**
	 * Static and changed only through setMatchPending; challenge setup clears it, and ODI and
	 * bowl-out set it.
	 */
	public static boolean firstInnings = true;
	/**
	 * 5000 stays in place unless startChase replaces it.
	 */
	public int target = 5000;

	public boolean inMenu = false;
	public byte selectedOption = 0;
	public HeaderRenderer menuRenderer = null;
	/**
	 * Counts menu paints since the menu opened or sound was toggled; as a byte it wraps past 127.
	 */
	public byte frameCount = 0;
	public boolean showingHelp = false;

	/**
	 * screen_dimensions 
	 */
	public int screenWidth = 0;
	/**
	 * Read after full-screen mode is set, so it covers the whole display.
	 */
	public int screenHeight = 0;
	public byte bestRuns = 0;
	public byte bestWickets = 0;
	public byte inningsWickets = 0;

	public byte stage;
	public byte subStage;

	/**
	 * Sleep between repaints in ms; every key forwarded to the match sets it back to 100.
	 */
	public short frameDelay = 100;
	/**
	 * sound player
	 */
	public SoundPlayer2 sound;

	public String bestRunsName = null;
	public String bestWicketsName = null;

	
	public GameCanvas(Display currentDisplay, Midlet midlet, SoundPlayer2 soundStorage) {
		
		setFullScreenMode(true);
		screenWidth = 240;
		screenHeight = getHeight();    
		System.out.println(" H  "+getHeight());   
		System.out.println(" W  "+getWidth());   
		this.display = currentDisplay;
		this.midlet = midlet;
		this.frameDelay = 100;
		sound = soundStorage;
		textRenderer = new HeaderRenderer();
	}

	public final void paint(Graphics g) {
		if (inMenu) {
			drawMenu(g);
			frameCount ++;
		} else if (m_GP != null) {
			m_GP.paintGame(g);
		}
	}

	public final void run() {
		// The loop runs while animThread is this thread. stopAnimation only clears the field, so a
		// running loop still finishes its current sleep before it sees the change.
		while (this.animThread == Thread.currentThread()) {                         	
			repaint();
			try {
				Thread.sleep(frameDelay);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}                         
		}
	}

	/**
	 * Clearing animThread first makes an old loop exit after its current sleep, since its identity
	 * check then fails; both branches then start a fresh thread.
	 */
	public final void startAnimation() {
		if (this.animThread != null && this.animThread.isAlive()) {
			this.stopAnimation();
			this.animThread = new Thread(this);
			this.animThread.start();
		} else {
			this.animThread = new Thread(this);
			this.animThread.start();

		}                         
	}

	public final void stopAnimation() {
		this.animThread = null;

	}

	/**
	 * Outside the menu, keys reach the match only while input is enabled and either the match is
	 * in ballMode or its umpire is not running. The right soft key (-7) opens the pause menu and
	 * is still passed on to handleKey.
	 */
	public final void keyPressed(int keyCode) {
		if (!inMenu) {
			if (m_GP != null && m_GP.ballMode) {
				if (this.inputEnabled) {
					if (keyCode == -7) {
						menuRenderer = new HeaderRenderer();
						inMenu = true;
						frameCount = 0;
					}
					if (inputEnabled) {
						m_GP.handleKey(keyCode);
						frameDelay = 100;
					}
				}
			} else if (m_GP != null && !m_GP.umpire.running && this.inputEnabled) {
				if (keyCode == -7) {
					menuRenderer = new HeaderRenderer();
					inMenu = true;
					frameCount = 0;
				}
				if (inputEnabled) { 
					m_GP.handleKey(keyCode);
					frameDelay = 100;

				}
			}
		} else {                  
			if (!showingHelp) {
				// Up and down move the highlight within 0 to 3 and stop at the ends.
				if (keyCode == -1 && selectedOption>0) { // UP
					selectedOption--;
				} else if (keyCode == -2 && selectedOption<3) { // DOWN
					selectedOption++;
				} else if (keyCode == -5) { // FIRE
					switch (selectedOption) {
					case 0: // CONTINUE
						inMenu = false;
						break;
					case 1: // SOUND ON/OFF
						HeaderRenderer.soundOn = !HeaderRenderer.soundOn;
						frameCount = 0;
						break;
					case 2: // HELP
						// Entering help resets the scroll to the top.
						HeaderRenderer.scrollOffset = 0;
						HeaderRenderer.scrollEnabled = true;
						HeaderRenderer.canScrollUp = false;
						showingHelp = true;
						break;
					case 3: // EXIT
						// Reset everything cleanly
						stopAnimation();
						// The animation loop is stopped before the match is released, and m_GP is
						// nulled so drawMenu skips the pitch images.
						m_GP.releaseAssets();
						m_GP.clearMatch();
						m_GP = null;
						System.gc();
						// short delay so resources can be released
						long st = System.currentTimeMillis();
						while (System.currentTimeMillis() - st < 500);

						// Reset game state
						midlet.status = 1;

						// Create new instance of WorldCupCanvas
						display.setCurrent(new WorldCupCanvas(midlet, display));
						break;
					}
				}
			} else {
				// The left soft key or fire leaves help and resets the scroll. Key codes 50 and 56
				// are the 2 and 8 number keys, used here as up and down.
				if (keyCode == -6 || keyCode == -5) {
					showingHelp = false;
					HeaderRenderer.scrollOffset = 0;
					HeaderRenderer.scrollEnabled = true;
					HeaderRenderer.canScrollUp = false;
				} else if (keyCode == -1 || keyCode == 50) {
					// Up scrolls back only after a down step has set canScrollUp, so the text
					// cannot move below its starting position by this path.
					if (HeaderRenderer.canScrollUp) {
						HeaderRenderer.scrollEnabled = true;
						HeaderRenderer.scrollOffset += 20;
					}
				} else if( (keyCode == -2 || keyCode == 56) && HeaderRenderer.scrollEnabled && HeaderRenderer.textY > 220) {
					HeaderRenderer.canScrollUp = true;
					HeaderRenderer.scrollOffset -= 20;
				}
			}
			// Repaints at once after any menu key instead of waiting for the next frame.
			repaint();

		}
	}
	


	/**
	 * Builds a full-match MatchScreen, replacing m_GP without releasing the old one's assets as
	 * startChase does.
	 */
	public final void startMatchFull(String playerTeam,String cpuTeam,Vector playerPlayers,Vector cpuPlayers,boolean batsFirst,byte overLimit,byte playerTeamIndex,byte cpuTeamIndex){             
		this.inputEnabled = true; 
		m_GP = new MatchScreen(this,playerTeam,cpuTeam,playerPlayers,cpuPlayers,batsFirst,overLimit,playerTeamIndex,cpuTeamIndex);
	}


	public final void startBowlOut(String playerTeam,String cpuTeam,Vector playerPlayers,Vector cpuPlayers,boolean bowlOut,byte playerTeamIndex,byte cpuTeamIndex){             
		this.inputEnabled = true;
		m_GP = new MatchScreen(this,playerTeam,cpuTeam,playerPlayers,cpuPlayers,bowlOut,playerTeamIndex,cpuTeamIndex);
	}

	/**
	 * Stores the target first, then releases any earlier match before building the new one, so on
	 * this path only one MatchScreen holds assets at a time.
	 */
	public final void startChase(int target,String playerTeam,String cpuTeam,Vector playerPlayers,Vector cpuPlayers,boolean batsFirst,byte overLimit,byte playerTeamIndex,byte cpuTeamIndex){
		this.target = target;
		if (m_GP != null) {
			m_GP.releaseAssets();
			m_GP.clearMatch();
			System.gc(); // Encourage garbage collection
			m_GP = null;
		}

		this.inputEnabled = true;
		m_GP = new MatchScreen(this,playerTeam,cpuTeam,playerPlayers,cpuPlayers,batsFirst,overLimit,playerTeamIndex,cpuTeamIndex);
	}

	/**
	 * In the shown setup only challenge mode passes true, so firstInnings is false only for a
	 * chase.
	 */
	public static void setMatchPending(boolean pending) {
		if (pending) {
			firstInnings = false;
		} else {
			firstInnings = true;
		}
	}

	public final void setStage(byte eventType,byte subEvent) {
		stage = eventType;
		subStage = subEvent;
	}

	/**
	 * With a match present, the pitch is redrawn under the menu and the wickets image is centred
	 * across 240 pixels with its bottom at y = 95; a 40-pixel-wide image is drawn from x = 100.
	 */
	private void drawMenu(Graphics g) {
		
		if(m_GP!=null){
			g.drawImage(MatchScreen.pitchImage, 0, 0, 0);
			g.drawImage(MatchScreen.wicketsImage, (screenWidth-MatchScreen.wicketsImage.getWidth())/2, 95 - MatchScreen.wicketsImage.getHeight(), 0);
		}
		
		if (menuRenderer == null) {
			menuRenderer = new HeaderRenderer();
		}
		// Help replaces the option list entirely, with its own title and a BACK label.
		if (showingHelp) {
			menuRenderer.drawHelp(g);
			menuRenderer.drawText(g, "HELP", 0, 10, 1, 1, 1);
			menuRenderer.drawText(g, "BACK", 2, screenHeight - 15, 0, 0, 0);
			return;
		}
		menuRenderer.drawText(g, "OPTION", 0, screenHeight/2 - 50, 1, 0, 0);
		g.setColor(60,50,250);
		g.drawLine(92, 124, 154, 124);
		g.drawLine(92, 125, 154, 125);
		// Each case draws the same four rows and differs only in which row gets fontColour 1, the
		// coloured small font that marks the selection; the sound row shows the current state.
		switch (selectedOption) {
		case 0:
			menuRenderer.drawText(g, "CONTINUE", 0, screenHeight/2 - 20, 1, 0, 1);
			if(HeaderRenderer.soundOn){
				menuRenderer.drawText(g, "SOUND ON", 0, screenHeight/2 - 3, 1, 0, 0);
			}else{
				menuRenderer.drawText(g, "SOUND OFF", 0, screenHeight/2 - 3, 1, 0, 0);
			}
			menuRenderer.drawText(g, "HELP", 0, screenHeight/2 + 15, 1, 0, 0);
			menuRenderer.drawText(g, "EXIT", 0, screenHeight/2 + 33, 1, 0, 0);
			break;
		case 1: // Sound Toggle
			menuRenderer.drawText(g, "CONTINUE", 0, screenHeight/2 - 20, 1, 0, 0);
			if(HeaderRenderer.soundOn){
				menuRenderer.drawText(g, "SOUND ON", 0, screenHeight/2 - 3, 1, 0, 1);
			}else{
				menuRenderer.drawText(g, "SOUND OFF", 0, screenHeight/2 - 3, 1, 0, 1);
			}                  
			menuRenderer.drawText(g, "HELP", 0, screenHeight/2 + 15, 1, 0, 0);
			menuRenderer.drawText(g, "EXIT", 0, screenHeight/2 + 33, 1, 0, 0);

			break;
		case 2:
			menuRenderer.drawText(g, "CONTINUE", 0, screenHeight/2 - 20, 1, 0, 0);
			if(HeaderRenderer.soundOn){
				menuRenderer.drawText(g, "SOUND ON", 0, screenHeight/2 - 3, 1, 0, 0);
			}else{
				menuRenderer.drawText(g, "SOUND OFF", 0, screenHeight/2 - 3, 1, 0, 0);
			}    
			menuRenderer.drawText(g, "HELP", 0, screenHeight/2 + 15, 1, 0, 1);
			menuRenderer.drawText(g, "EXIT", 0, screenHeight/2 + 33, 1, 0, 0);
			break;
		case 3: // Exit
			menuRenderer.drawText(g, "CONTINUE", 0, screenHeight/2 - 20, 1, 0, 0);
			if(HeaderRenderer.soundOn){
				menuRenderer.drawText(g, "SOUND ON", 0, screenHeight/2 - 3, 1, 0, 0);
			}else{
				menuRenderer.drawText(g, "SOUND OFF", 0, screenHeight/2 - 3, 1, 0, 0);
			}    
			menuRenderer.drawText(g, "HELP", 0, screenHeight/2 + 15, 1, 0, 0);
			menuRenderer.drawText(g, "EXIT", 0, screenHeight/2 + 33, 1, 0, 1);
			break;
		}
	}

	/**
	 * Being hidden opens the pause menu and records this canvas in midlet.savedScreen, so when
	 * shown again the match is paused.
	 */
	public final void hideNotify() {
		this.inMenu = true;
		midlet.savedScreen = this;
	}

	public final void showNotify() {

	}


}
