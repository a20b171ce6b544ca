/*
 * Shows a full-screen interim canvas: first a sound on/off prompt, then a loading screen with
 * animated dots over the menu art or a splash logo, while a background thread hands control to the
 * next screen. The thread is started either by the constructor that takes a GameCanvas or by a
 * soft-key answer to the prompt. It waits 500 ms, then on its first pass either builds the match
 * on the supplied GameCanvas or shows a new WorldCupCanvas, and keeps repainting for about three
 * seconds in all. It then drops the shared menu images and, when a match was set up, switches the
 * display to the game and starts its animation.
 */
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class BackgroundPainter extends Canvas implements Runnable {

	public Display display;
	public WorldCupCanvas teamMenu;
	public GameCanvas gameCanvas;
	public Thread repaintThread;
	public Midlet midlet;


	/**
	 * loadStep counts finished setup passes; the load loop acts only while it is 0, so the match
	 * setup or menu switch runs once per thread.
	 */
	public int loadStep = 0;
	public boolean startGame;
	/**
	 * Cycles 0 to 3, one step per loading paint, and picks one to four dots after LOADING.
	 */
	public byte dotFrame = 0;

	public Thread loadThread;

	/**
	 * Static, so every instance shares these images and each constructor reloads and overwrites
	 * them; tiledBackground and tiledHeader are 180-degree rotated copies.
	 */
	public static Image menuBackground = null, tiledBackground = null, menuHeader, tiledHeader, splashLogo = null;
	/**
	 * Static, so once either soft key answers the prompt, later instances skip it and paint the
	 * loading screen.
	 */
	public static boolean showSoundPrompt = true;
	/**
	 * Drops the four menu images but keeps splashLogo, asks for collection, then busy-waits 400 ms
	 * on the clock, which holds up the load thread before it switches the display.
	 */
	private static void clearImages() {
		menuBackground = null;
		tiledBackground = null;
		menuHeader = null;
		tiledHeader = null;
		System.gc();
		long t = System.currentTimeMillis();
		while(System.currentTimeMillis()-t<400);
	}

	/**
	 * Loads only the menu images; no thread starts, and midlet and display stay null.
	 */
	public BackgroundPainter(){
		setFullScreenMode(true);
		try {
			menuBackground = Image.createImage("/menu/background.png");
			tiledBackground = Image.createImage(menuBackground, 0, 0, menuBackground.getWidth(),menuBackground.getHeight(), Sprite.TRANS_ROT180);
			menuHeader = Image.createImage("/menu/header.png");
			tiledHeader = Image.createImage(menuHeader, 0, 0, menuHeader.getWidth(),menuHeader.getHeight(), Sprite.TRANS_ROT180);
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	/**
	 * Loads the menu images and the splash logo but starts no thread; the load thread is begun
	 * only by keyPressed, and only while the sound prompt is showing.
	 */
	public BackgroundPainter(Midlet midlet,Display currentDisplay,boolean callForNextStage){                        
		setFullScreenMode(true);
		this.midlet = midlet;
		display = currentDisplay;                 
		startGame = callForNextStage;

		try{
			menuBackground = Image.createImage("/menu/background.png");
			tiledBackground = Image.createImage(menuBackground, 0, 0, menuBackground.getWidth(),menuBackground.getHeight(), Sprite.TRANS_ROT180);

			menuHeader = Image.createImage("/menu/header.png");
			tiledHeader = Image.createImage(menuHeader, 0, 0, menuHeader.getWidth(),menuHeader.getHeight(), Sprite.TRANS_ROT180);
			splashLogo = Image.createImage("/handygo_logo.png");
		}catch(IOException e){
			e.printStackTrace();
		}

		System.out.println("calling paint "+showSoundPrompt);
		this.repaint();
	}

	/**
	 * Keeps the game and team menu for startMatchSetup and starts the load thread at once, without
	 * waiting for the prompt.
	 */
	public BackgroundPainter(Display display,GameCanvas game,WorldCupCanvas teamMenu,boolean callForNextStage){                        
		setFullScreenMode(true);
		this.gameCanvas = game;                 
		this.display = display;
		this.teamMenu = teamMenu;
		startGame = callForNextStage;

		try{
			menuBackground = Image.createImage("/menu/background.png");
			tiledBackground = Image.createImage(menuBackground, 0, 0, menuBackground.getWidth(),menuBackground.getHeight(), Sprite.TRANS_ROT180);

			menuHeader = Image.createImage("/menu/header.png");
			tiledHeader = Image.createImage(menuHeader, 0, 0, menuHeader.getWidth(),menuHeader.getHeight(), Sprite.TRANS_ROT180);
		}catch(IOException e){
			e.printStackTrace();
		}

		loadThread = new Thread(this);
		loadThread.start();                         
	}

	public final void run() {

		// One run method serves two threads, told apart by identity with the stored fields; a
		// thread matching neither returns at once.
		if(Thread.currentThread() == loadThread){

			// Six passes of 500 ms give about three seconds of loading screen, with the setup done
			// on the first pass after its sleep. Clearing loadThread in hideNotify does not end
			// this loop, since the identity check is made only on entry.
			for(int i = 1;i<7;i++){
				try{
					Thread.sleep(500);
					repaint();
					if(startGame && loadStep == 0){
						startMatchSetup();
						loadStep++;
					}else{
						if(loadStep == 0){
							showMenu();
							loadStep++;
						}
					}
				}catch(InterruptedException ine){
					System.out.println("error "+ine.toString());
				}
			}
			// Runs after all six passes, so the menu images are gone before the game is shown;
			// with startGame false, the WorldCupCanvas shown on the first pass is already current.
			clearImages();
			if(startGame){
				display.setCurrent(gameCanvas);
				gameCanvas.startAnimation();
			}
			return;
		}

		// A thread held in repaintThread repaints once after 100 ms and ends.
		if(Thread.currentThread() == repaintThread){
			try{
				Thread.sleep(100);
				repaint();
			}catch(InterruptedException ine){
				ine.printStackTrace();
			}    
			return;
		}
	}

	/**
	 * The prompt takes priority. Otherwise the splash variant is used whenever splashLogo is set,
	 * and since clearImages leaves it set, that holds for any later instance too.
	 */
	public final void paint(Graphics g){
		if(showSoundPrompt) {
			drawSoundPrompt(g);
		}else {
			if(splashLogo != null) {
				g.setColor(225, 225, 225);
				g.fillRect(0, 0, getWidth(), getHeight());
				// The logo is centred on x = 100, not on the screen width; a 60-pixel-wide logo is
				// drawn from x = 70.
				g.drawImage(splashLogo , 100-splashLogo.getWidth()/2, 150, 0);
				String dots = dotFrame == 0?".":dotFrame == 1?"..":dotFrame == 2?"...":"....";
				HeaderRenderer textRenderer = new HeaderRenderer();
				textRenderer.drawText(g, "LOADING" + dots, 25, 140, 0, 1, 1);
				g.setColor(2,2,2);
			}else {
				draw(g);
				String dots = dotFrame == 0?".":dotFrame == 1?"..":dotFrame == 2?"...":"....";
				new HeaderRenderer().drawText(g, "LOADING"+dots, 25, 80, 0, 1, 1);
			}

			// Advances after each loading paint: 0, 1, 2, 3, then back to 0.
			if(dotFrame < 3) {
				dotFrame ++;
			}else {
				dotFrame = 0;
			}
		}
	}

	/**
	 * Only drops the reference; a load thread already in its loop keeps running.
	 */
	public final void hideNotify(){
		loadThread = null;                 
	}                 

	private void showMenu(){
		display.setCurrent(new WorldCupCanvas(midlet,display));
	}

	/**
	 * Reads the chosen teams and mode flags from WorldCupCanvas statics and hands them to
	 * gameCanvas and teamMenu, so it needs the third constructor's fields; exactly one of
	 * challenge, ODI or bowl-out is started.
	 */
	private void startMatchSetup(){
		int i=0;
		Runtime.getRuntime().gc();
		byte K=0,L=0;
		// K and L become the gName indexes of the two selected teams, and stay 0 if no code
		// matches.
		for(i=0;i<WorldCupCanvas.gName.length;i++){
			if(WorldCupCanvas.resultStore.readCountries()[WorldCupCanvas.selectedCountry].equals(WorldCupCanvas.gName[i])){
				K = (byte)i;
			}
			if(WorldCupCanvas.resultStore.readCountries()[WorldCupCanvas.cpuTeam].equals(WorldCupCanvas.gName[i])){
				L = (byte)i;
			}
		}
		
		if (WorldCupCanvas.challengeMode) {
		    // Passing true clears GameCanvas.firstInnings, so this match opens as a chase of the
		    // target computed below.
		    GameCanvas.setMatchPending(true);
			// Overs come out as 4 to 7.
			WorldCupCanvas.overs = (byte)(Math.abs(teamMenu.random.nextInt() % 4) + 4);
            // target is overs times 10 to 16, plus -4 to 4 since the last remainder keeps its
            // sign; with 5 overs, 12 an over and -3, target is 57, and the full range is 36 to
            // 116.
            int target = WorldCupCanvas.overs * (10 + (Math.abs(teamMenu.random.nextInt() % 7))) + teamMenu.random.nextInt() % 5;
		    gameCanvas.setStage((byte)WorldCupCanvas.matchStage, (byte)WorldCupCanvas.currentSlot);
		    String battingTeam = WorldCupCanvas.resultStore.readCountries()[WorldCupCanvas.selectedCountry];
		    String bowlingTeam = WorldCupCanvas.resultStore.readCountries()[WorldCupCanvas.cpuTeam];
		    Vector playerListA = teamMenu.getTeamPlayers(WorldCupCanvas.selectedCountry);
		    Vector playerListB = teamMenu.getTeamPlayers(WorldCupCanvas.cpuTeam);
		    gameCanvas.startChase(target, battingTeam, bowlingTeam, playerListA, playerListB, teamMenu.playerBatsFirst, WorldCupCanvas.overs, K, L);
		    Random random = new Random();
		    // The division binds to the remainder. With target 62, bestRuns is 20 plus 0 to
		    // 30, so 20 to 50.
		    gameCanvas.bestRuns = (byte)(target / 3 + Math.abs(random.nextInt() % target / 2));
		    // inningsWickets is 3 to 10, and bestWickets is 2 to inningsWickets-1. When
		    // inningsWickets is 3, the modulus is 1 and bestWickets is always 2.
		    gameCanvas.inningsWickets = (byte)(3 + Math.abs(random.nextInt() % 8));
		    gameCanvas.bestWickets = (byte)Math.abs(2 + Math.abs(random.nextInt() % (gameCanvas.inningsWickets - 2)));
		    Vector playerNames = new Vector();
		    Vector humanTeam = null;
		    String[] players = new String[11];
		    int teamSlot = 0;
		    if (teamMenu.playerBatsFirst) {
		       humanTeam = teamMenu.getTeamPlayers(WorldCupCanvas.selectedCountry);
		    } else {
		       humanTeam = teamMenu.getTeamPlayers(WorldCupCanvas.cpuTeam);
		    }

		    // Team vectors hold 22 entries in pairs, a name at each even index and its role code
		    // at the next odd one; names whose code is in the listed set fill players from index
		    // 0, and teamSlot counts them.
		    for (int n = 0; n < 22; n += 2) {
		       String role = String.valueOf(humanTeam.elementAt((n + 1))).trim();
		       if (role.equals("2") || role.equals("22") || role.equals("222") || role.equals("02") || role.equals("03") || role.equals("12") || role.equals("122") || role.equals("1222")) {
		          players[teamSlot] = (String)humanTeam.elementAt(n);
		          ++teamSlot;
		       }
		    }

		    // teamSlot is the modulus, so at least one listed role must be found. This name comes
		    // from the player's team when playerBatsFirst, else from the CPU team, and
		    // bestRunsName below comes from the other team.
		    String pickedName = players[Math.abs(random.nextInt() % teamSlot)];
		    gameCanvas.bestWicketsName = pickedName;
		    if (!teamMenu.playerBatsFirst) {
		       humanTeam = teamMenu.getTeamPlayers(WorldCupCanvas.selectedCountry);
		    } else {
		       humanTeam = teamMenu.getTeamPlayers(WorldCupCanvas.cpuTeam);
		    }

		    // Picks an even index from 0 to 20, so any of the 11 names.
		    pickedName = (String)humanTeam.elementAt(2 * Math.abs(random.nextInt() % 11));
		    gameCanvas.bestRunsName = pickedName;
		    } else if (WorldCupCanvas.odiMode) {
				// ODI and bowl-out set firstInnings back to true.
				GameCanvas.setMatchPending(false);
				gameCanvas.setStage((byte)WorldCupCanvas.matchStage, (byte)WorldCupCanvas.currentSlot);
				gameCanvas.startMatchFull(WorldCupCanvas.resultStore.readCountries()[WorldCupCanvas.selectedCountry], WorldCupCanvas.resultStore.readCountries()[WorldCupCanvas.cpuTeam], teamMenu.getTeamPlayers(WorldCupCanvas.selectedCountry), teamMenu.getTeamPlayers(WorldCupCanvas.cpuTeam), teamMenu.playerBatsFirst, WorldCupCanvas.overs, K, L);
			}else{
				GameCanvas.setMatchPending(false);
				gameCanvas.setStage((byte)WorldCupCanvas.matchStage, (byte)WorldCupCanvas.currentSlot);
				gameCanvas.startBowlOut(WorldCupCanvas.resultStore.readCountries()[WorldCupCanvas.selectedCountry], WorldCupCanvas.resultStore.readCountries()[WorldCupCanvas.cpuTeam], teamMenu.getTeamPlayers(WorldCupCanvas.selectedCountry), teamMenu.getTeamPlayers(WorldCupCanvas.cpuTeam), WorldCupCanvas.bowlOutMode, K, L);
			}                                   
		}

	/**
	 * Stacks the background below the header with its rotated copy under it, then the header on
	 * top. The rotated header is bottom-anchored 15 pixels below the screen edge, so its last 15
	 * rows fall off screen. Nothing is drawn until the background is loaded.
	 */
	public final void draw(Graphics g) {  
		if(menuBackground!=null){                            
			g.drawImage(menuBackground, 0,menuHeader.getHeight(),0);
			g.drawImage(tiledBackground,0,menuBackground.getHeight() + menuHeader.getHeight(), 0);
			g.drawImage(menuHeader,0,0,0);
			g.drawImage(tiledHeader,0,this.getHeight() + 15, Graphics.BOTTOM | Graphics.LEFT);
		}                      
	}             

	/**
	 * A light fill with a 20-pixel dark bar at the bottom, where the YES and NO labels sit at the
	 * left and right edges.
	 */
	private void drawSoundPrompt(Graphics g) {
		// Background
		g.setColor(245, 245, 245);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(2, 2, 2);
		g.fillRect(0, getHeight() - 20, getWidth(), 20);
		// Prompt text
		new HeaderRenderer().drawText(g, "DO YOU WANT TO ENABLE", 0, getHeight()/2 - 5, 1, 0, 1);
		new HeaderRenderer().drawText(g, "SOUND", 0, getHeight()/2 + 10, 1, 0, 1);
		// Menu options

		new HeaderRenderer().drawText(g, "YES", 0, getHeight() - 15, 0, 0, 0);
		new HeaderRenderer().drawText(g, "NO", -2, getHeight() - 15, 2, 0, 0);
		
	}

	public final void keyPressed(int keyCode) {
		if (showSoundPrompt) {
			// Both answers set the sound flag, hide the prompt, play the splash sound and start
			// the load thread; any other key is ignored, and presses after the prompt is gone do
			// nothing.
			if (keyCode == -6) { // Yes selected
				HeaderRenderer.soundOn = true;
				showSoundPrompt = false;
				loadThread = new Thread(this); // Continue with normal flow
				midlet.soundPlayer.play("splash");
				loadThread.start();
			} else if (keyCode == -7) { // No selected
				HeaderRenderer.soundOn = false;
				showSoundPrompt = false;
				loadThread = new Thread(this); // Continue with normal flow
				midlet.soundPlayer.play("splash");
				loadThread.start();
			}
		}
	}

}
