import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The fielding side's bowling attack: the bowler list and each bowler's figures, the bowler-choice
 * screen at the start of each over, the user's aiming controls when the user bowls, and the run-up
 * panel at the bottom of the screen. The images are static and shared with the bowl-out, so only
 * the instance built with load set loads them.
 */
public final class BowlerSprites
{
	/**
	 * Figures are indexed by bowler number in bowlerNames, not by player; buildList reads at most
	 * 11 pairs, so 11 slots are enough.
	 */
	public MatchScreen ms;
	public GameCanvas gc;

	// run-up backdrop (/e/running_stadium.png) and run-up strip (/e/running.png)
	public static Image stadiumImage = null;
	public static Image runFrames = null;
	public static Image bowlSprites = null;

	// (name, role) pairs of the fielding side's bowlers; bowler i sits at 2*i
	public Vector bowlerNames = new Vector();
	public byte[] wicketsTaken = new byte[11];
	public byte[] overCounts = new byte[11];
	public int[] runsConceded = new int[11];
	public byte currentBowler = 0;

	public boolean active = false;
	public boolean awaitingInput = true;
	public boolean keyEnabled = false;
	public boolean overPending = false;
	public boolean messageBlocked = false;
	public boolean waitingForBall = false;

	// run-up frame: 0 starts a new run-up, a spinner starts at 6
	public byte runupFrame = 0;
	// one row a frame: {x of the frame in the strip, x on screen}; frames are 64 px wide and the
	// frame drawn at x+20 stays inside the 106-wide backdrop centred on the 240-wide screen
	public short[][] positions = {
			{0,50},{64,53},{128,56},{192,59},{256,62},{320,65},
			{0,68},{64,71},{128,74},{192,77},{256,80},{320,83}};

	// highlighted row of the choice list
	private byte listCursor = 0;

	// aiming while the user bowls
	private boolean powerRising = true;
	private boolean powerLocked = false;
	private boolean aimLocked = false;
	private boolean lengthLocked = false;
	private boolean swingBack = false;
	private int powerLevel = 5;
	private int lineX = 120, lengthY = 115;

	public BowlerSprites(MatchScreen screen, GameCanvas can, boolean load)
	{
		this.ms = screen;
		this.gc = can;
		// A second instance (the umpire's) shares the images already loaded; loading again would
		// overwrite them.
		if(load)
		{
			new ImageLoader("/e/running.png", ms.team2Ratings);
			runFrames = ImageLoader.getImage();
			try {
				stadiumImage = Image.createImage("/e/running_stadium.png");
			} catch (IOException e) {
				System.out.println("Excp  running_stadium  " + e);
			}
		}
		buildList();
	}

	/**
	 * Collects the fielding side's bowlers, by role as the bowl-out does, and zeroes the figures.
	 */
	private void buildList()
	{
		Vector players = ms.homeBatting ? ms.awayPlayers : ms.homePlayers;
		bowlerNames.removeAllElements();
		// Only the first 11 (name, role) pairs are read, and i+1 < size keeps a trailing name with
		// no role from being read.
		for(int i=0; i<22 && i+1<players.size(); i=i+2)
		{
			String role = String.valueOf(players.elementAt(i+1)).trim();
			if(role.equals("2") || role.equals("22") || role.equals("222") || role.equals("02") ||
					role.equals("03") || role.equals("12") || role.equals("122") || role.equals("1222"))
			{
				bowlerNames.addElement(players.elementAt(i));
				bowlerNames.addElement(players.elementAt(i+1));
			}
		}
		wicketsTaken = new byte[11];
		overCounts = new byte[11];
		runsConceded = new int[11];
		currentBowler = 0;
		listCursor = 0;
		awaitingInput = true;
	}

	/**
	 * Bowler type from the role: 3 fast, 2 medium, 1 spinner. "02" has no type in the bowl-out;
	 * here it bowls medium.
	 */
	private byte typeOf(int bowler)
	{
		// The role of bowler i sits at 2*i+1, just after the name.
		String role = String.valueOf(bowlerNames.elementAt(2*bowler+1)).trim();
		if(role.equals("2") || role.equals("12"))
		{
			return (byte)3;
		}else if(role.equals("222") || role.equals("1222") || role.equals("03"))
		{
			return (byte)1;
		}
		return (byte)2;
	}

	// The bowler of the over just ended cannot bowl the next one; -1 before the first over.
	private int barredBowler()
	{
		// After the first over currentBowler still holds whoever bowled the over just ended.
		if(ms.batting.oversBowled > 0)
		{
			return currentBowler;
		}
		return -1;
	}

	/**
	 * While the user aims: the power meter and, once power is locked, the aimer. Otherwise one
	 * frame of the run-up panel; after the last frame the run-up ends and the stride takes over.
	 */
	public final void draw(Graphics g)
	{
		if(!active)
		{
			return;
		}
		if(keyEnabled)
		{
			g.setColor(255,50,50);
			g.drawRect(5,gc.screenHeight-50, 10, 30);
			g.setColor(50,50,255);
			g.fillRect(6,gc.screenHeight-20-powerLevel, 9, powerLevel);
			if(powerLocked) ms.batting.paintAimer(g);
			return;
		}
		// A new run-up takes the bowler's type; a spinner's run-up is shorter.
		if(runupFrame==0)
		{
			ms.batting.bowlerKind = typeOf(currentBowler);
			if(ms.batting.bowlerKind==1)
			{
				// Starting at 6 means a spinner draws only frames 6 to 11, half the twelve of the
				// others.
				runupFrame = 6;
			}
		}
		// A frame of -1 or one past the table ends the run-up straight away.
		if(runupFrame!=-1&&runupFrame<positions.length)
		{
			messageBlocked = true;
			int w = stadiumImage.getWidth();
			int h = stadiumImage.getHeight();
			g.setClip(gc.screenWidth/2-w/2, gc.screenHeight-h, w, h);
			// Two copies of the backdrop are drawn side by side, each shifted left by the frame
			// number, so it scrolls under the clip while the second copy fills the gap at the
			// right.
			g.drawImage(stadiumImage, gc.screenWidth/2+w/2-runupFrame, gc.screenHeight-h, 0);
			g.drawImage(stadiumImage, gc.screenWidth/2-w/2-runupFrame, gc.screenHeight-h, 0);

			g.setColor(0,0,0);
			g.drawRect(gc.screenWidth/2-w/2, gc.screenHeight-h, w-1, h-1);
			g.drawRect(gc.screenWidth/2-w/2+1, gc.screenHeight-h+1, w-2, h-2);

			// current frame of the run-up
			int y = gc.screenHeight-h+runFrames.getHeight()/2-20;
			g.setClip(positions[runupFrame][1]+20, y, 64, 83);
			// Strip x positions[f][0] lands at screen x positions[f][1]+20; for frame 1 the strip
			// is drawn at 53-64+20 = 9, so its x 64 shows at 73.
			g.drawImage(runFrames, positions[runupFrame][1]-positions[runupFrame][0]+20, y, 0);

			g.setClip(0, 0, gc.screenWidth, gc.screenHeight);
			runupFrame++;
		}
		else
		{
			ms.batting.ballX = 60;
			ms.batting.ballY = 185;
			runupFrame = 0;
			active = false;
			messageBlocked = false;
			gc.frameDelay = 100;
		}
	}

	/**
	 * Full-screen list of the fielding side's bowlers for the next over. The bowler of the over
	 * just ended is drawn in colour and cannot be picked.
	 */
	public final void drawBowlerChoice(Graphics g)
	{
		overPending = true;
		int barred = barredBowler();
		int count = bowlerNames.size()/2;
		// Only one row is ever barred, so moving off it once is enough; with a single bowler the
		// cursor stays on the barred row and no pick is taken.
		if(listCursor == barred && count > 1)
		{
			listCursor = (byte)((listCursor+1)%count);
		}

		g.setColor(75,115,65);
		g.fillRect(0,0, gc.screenWidth, gc.screenHeight);
		g.setColor(20,60,20);
		g.fillRect(0,0, gc.screenWidth, 19);
		gc.textRenderer.drawText(g, ms.homeBatting ? ms.opponentName : ms.teamName, 0, 3,1,1,1);

		g.setColor(60,50,250);
		g.drawLine(0,19, gc.screenWidth, 19);
		g.setColor(180,180,100);
		// The highlight starts 3 px above each row's text (37 against 40), with rows 25 px apart.
		g.fillRect(3,37+listCursor*25,gc.screenWidth, 18);
		for(int i=0; i<count; i++)
		{
			int colour = (i == barred) ? 1 : 0;
			gc.textRenderer.drawText(g, (String) bowlerNames.elementAt(2*i), 5, 40+i*25,0,0,colour);
			byte type = typeOf(i);
			gc.textRenderer.drawText(g, type == 3 ? "FASTER" : (type == 2 ? "MEDIUM" : "SPINNER"), -2, 40+i*25,2,0,colour);
		}
	}

	public final void handleKey(int c)
	{
		if(awaitingInput)
		{
			int barred = barredBowler();
			int count = bowlerNames.size()/2;
			if(c == -1 || c == 50)   //UI_UP
			{
				// move to the nearest row above that may bowl; stay put if there is none
				int row = listCursor-1;
				// Skipping the barred row once is enough because no other row is barred; a row of
				// -1 leaves the cursor where it was.
				if(row == barred) row--;
				if(row >= 0) listCursor = (byte)row;
			}else if(c == -2 || c == 56)  //UI_DOWN
			{
				int row = listCursor+1;
				if(row == barred) row++;
				if(row < count) listCursor = (byte)row;
			}else if(c == 53 || c == -5 || c == -6)
			{
				// listCursor < count also refuses a pick from an empty list.
				if(listCursor != barred && listCursor < count)
				{
					currentBowler = listCursor;
					ms.batting.bowlerKind = typeOf(currentBowler);
					awaitingInput = false;
					overPending = false;
					keyEnabled = true;
					runupFrame = 0;
				}
			}
		}
		else if(c == 53)   //ACTION
		{
			// Each press locks the next stage: power, then swing, then length, then release.
			// Release hands over to the run-up and clears the locks for the next ball. The press
			// that brings the meter back after a ball (the last ball still settled) locks nothing.
			if(!powerLocked)
			{
				// While the last ball is still settled this press leaves power unlocked, so the
				// next press is the one that locks it.
				powerLocked = !ms.batting.ballSettled;
			}else if(!aimLocked)
			{
				aimLocked = true;
			}else if(!lengthLocked)
			{
				lengthLocked = true;
			}else
			{
				powerLocked = false;
				aimLocked = false;
				lengthLocked = false;
				keyEnabled = false;
				runupFrame = 0;
			}
		}
	}

	/**
	 * One aiming step a frame while the user bowls: power, then swing, then length, then line cycle
	 * until locked, and the delivery is recomputed from them.
	 */
	public final void advance()
	{
		if(!powerLocked)
		{
			// power bounces between 5 and 25 in steps of 5
			if(powerLevel == 25)
			{
				powerRising = false;
			}else if(powerLevel == 5)
			{
				powerRising = true;
			}
			if(powerLevel < 25&&powerRising)
			{
				powerLevel += 5;
			}else if(powerLevel > 5&&!powerRising)
			{
				powerLevel -= 5;
			}
		}else if(!aimLocked)
		{
			// swing cycles 0, 1, -1
			ms.batting.swingDirection = (byte)(ms.batting.swingDirection == 1 ? -1 : ms.batting.swingDirection + 1);
		}else if(!lengthLocked)
		{
			// length toggles between 115 and 145, one value in each band
			lengthY = (lengthY == 115) ? 145 : 115;
		}else
		{
			// line swings between 90 and 150 in steps of 15
			if(lineX == 90)
			{
				swingBack = true;
			}else if(lineX == 150)
			{
				swingBack = false;
			}
			// lineX starts at 120 moving down (105, 90), then climbs to 150 and back, so it only
			// ever takes 90, 105, 120, 135 and 150.
			if(lineX > 90&&lineX<=150&&!swingBack)
			{
				lineX -= 15;
			}else if(lineX >=90&&lineX<150&&swingBack)
			{
				lineX += 15;
			}
		}

		if(lineX == 105)  // pitch in or out point
		{
			ms.batting.spinFactor = -1;
			ms.batting.pitchX = 120;
		}else if(lineX == 135)
		{
			ms.batting.spinFactor = 1;
			ms.batting.pitchX = 120;
		}else
		{
			ms.batting.pitchX = lineX;
		}
		ms.batting.landingLength = lengthY;
		// power 5 gives speed 1, 15 gives 2 and 25 gives 3
		ms.batting.bowlingType = (byte)(powerLevel/10+1);
		ms.batting.computeDelivery();
		if(powerLocked)
		{
			// The pitch point is worked out only once power is locked.
			ms.batting.computePitchPosition();
			ms.batting.bowlerKind = typeOf(currentBowler);
		}
	}

	/**
	 * The computer's bowler for the next over while the user bats: the next bowler in the list
	 * after the one who bowled the last over.
	 */
	public final void pickNextBowler()
	{
		int count = bowlerNames.size()/2;
		// The first over keeps the opening bowler; a lone bowler keeps every over.
		if(barredBowler() != -1 && count > 1)
		{
			// After the last row the choice wraps back to bowler 0.
			currentBowler = (byte)((currentBowler+1)%count);
		}
		ms.batting.bowlerKind = typeOf(currentBowler);
		runupFrame = 0;
		overPending = false;
	}

	/**
	 * Stops the run-up and the controls; the static images stay for the bowl-out.
	 */
	public final void clear()
	{
		active = false;
		keyEnabled = false;
		overPending = false;
		messageBlocked = false;
		runupFrame = 0;
		powerLocked = false;
		aimLocked = false;
		lengthLocked = false;
	}

	/**
	 * After the innings changes: the other side now fields, so its bowlers and fresh figures.
	 */
	public final void update()
	{
		// clear comes first so that no run-up or aiming lock carries over into the other side's
		// list.
		clear();
		buildList();
	}
}
