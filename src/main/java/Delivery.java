/*
 * Runs one bowled ball of a cricket match from release to settlement and draws it. resetDelivery
 * clears per-ball flags, picks random bowling values when the home side bats, and then calls
 * computeDelivery and computePitchPosition to turn those values into per-frame velocities and a
 * pitch marker. Each frame, updateBatting or finishDelivery moves the ball, decides hits, edges,
 * wides and wickets, and once the ball is done it counts the ball and rolls the over after six.
 * Scores, wickets and milestone flags live in the arrays here and are shared with the
 * MatchScreen's fielding, bowlers, umpire, records and stadium objects, which these methods read
 * and write directly.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Delivery {

	// ----- sprites -----------------
	public static Image ballSprite;
	public static Image ballSpriteAlt;
	public static Image pointSprite;
	public static Image arrowSprite1;
	public static Image arrowSprite2;
	public static Image arrowSprite3;
	/**
	 * The sprites are static, so every instance draws with the images loaded by the most recent
	 * constructor call; if a load throws, that image and the ones after it in the constructor keep
	 * their earlier values.
	 */
	public static Image shadowSprite = null;

	// ball position for bowling
	// reset after every delivery
	public int ballX = 60;
	/**
	 * (60,185) is the resting position, and the drawing code treats ballX == 60 or ballY == 185 as
	 * "ball not in play" and skips the sprite.
	 */
	public int ballY = 185;
	/**
	 * resetDelivery draws 1 to 3 and then adds 2 * (bowlerKind - 1), and computeDelivery branches
	 * on values 1 to 7, so the resulting type depends on both.
	 */
	public byte bowlingType;		// 1 - medium; 2 - fast; 3 - spin; 4 - yorker
							// 5 - head; 6 - bouncer
	public byte ballVelY = 0;
	public byte ballVelX = 0;
	/**
	 * resetDelivery maps its random 0..2 to 0, 1 or -1; the ball drifts by this many pixels per
	 * frame after pitching, and the sign picks the aiming arrow and how edges rebound.
	 */
	public byte swingDirection;
	// bowling defaults
	public int pitchX;
	/**
	 * resetDelivery draws 115..144; 115–130 is treated as short and 131–145 as good length by
	 * every method that moves the ball.
	 */
	public int landingLength;
	public boolean ballHit = false;
	/**
	 * Set when the bat only edges the ball; it makes the ball count as an extra and keeps the
	 * boundary exit from ending the delivery.
	 */
	public boolean deflected = false;
	public boolean isWide = false;
	public boolean initialized = false;
	public boolean ballLive = false;
	public boolean isLofted = false;
	public boolean pitchedOutside = false;
	public boolean caughtBehind = false;
	/**
	 * False while a ball is in flight; drawStatusBar waits for it before showing the batter's
	 * running score.
	 */
	public boolean ballSettled = true;
	public byte bounces = 0;
	/**
	 * Copies of the velocities taken at the end of computeDelivery, so finishDelivery can replay
	 * the original line even after updateBatting has rewritten ballVelX and ballVelY on a hit.
	 */
	public byte savedVelX;
	public byte savedVelY;
	/**
	 * Selects the hit zones in updateBatting; -1 after resetDelivery matches none of the switch
	 * cases (0, 1, 2, 3, 4, 8).
	 */
	public byte strokeType = -1;
	/**
	 * Cleared on every reset; the first frame after the ball pitches stores its Y in bounceHeight
	 * and sets this back to true, so the bounce point is recorded once per ball.
	 */
	public boolean wasAboveLine = true;
	public int bounceHeight;
	public int shadowOffset = 10;
	/**
	 * Starting off-screen keeps the pitch marker hidden until computePitchPosition runs.
	 */
	public int ballPitchX = -20;
	public int ballPitchY = -20;
	/**
	 * Legal balls in the current over; each method that ends a ball wraps it to 0 and increments
	 * oversBowled when it reaches 6.
	 */
	public byte ballsInOver = 0;
	public byte oversBowled = 0;
	public byte ballRuns = 0;
	public int[] runsByBatter = {0,0,0,0,0,0,0,0,0,0,0};
	public byte[] batterState = {2,2,2,2,2,2,2,2,2,2,2};
	public byte[] ballsFacedByBatter = {0,0,0,0,0,0,0,0,0,0,0};
	public boolean wicketFell = false;
	/**
	 * Indexed by bowler; reset to 0 by a ball without a wicket, and a value of 3 triggers
	 * records.addHattrick.
	 */
	public byte[] consecutiveWickets = {0,0,0,0,0,0,0,0,0,0,0};
	/**
	 * Set by resetDelivery once a batter passes 50 (or 100 below), which is what stops
	 * drawStatusBar's milestone banner.
	 */
	public boolean[] fiftyScored = {false, false, false, false, false, false, false, false, false, false, false, false};
	public boolean[] hundredScored = {false, false, false, false, false, false, false, false, false, false, false, false};
	/**
	 * Frame count for the current status-bar message; messages stop after 25 frames and
	 * resetDelivery sets it back to 0.
	 */
	public byte messageFrames = 0;
	public boolean isNoBall = false;
	public boolean outSoundPlayed = false;
	public byte[] foursByBatter = {0,0,0,0,0,0,0,0,0,0,0};
	public byte[] sixesByBatter = {0,0,0,0,0,0,0,0,0,0,0};
	public byte legByeRuns = 0;
	public byte wideRuns = 0;
	public byte lastWicketIndex = -1;
	public boolean overJustEnded = true;
	public boolean wicketHit = false;
	private java.util.Random random = null;
	public boolean isExtraDelivery = false;
	public byte bowlerKind = 0;
	/**
	 * Added once to ballVelX by computeDelivery and then zeroed, so it affects only the next
	 * delivery.
	 */
	public byte spinFactor = 0;
	public MatchScreen match;
	public GameCanvas display;
	/**
	 * Written when a shot connects, and only while stadium.pendingShot is -1; handed to
	 * stadium.setShot when the ball leaves the field and then cleared.
	 */
	public byte pendingOutcome = -1; // pending stadium-record code (-1 = none)

	/**
	 * Loads all sprites from resources into the static fields; a failed load is printed and not
	 * rethrown, so later drawing can meet a null image.
	 */
	public Delivery(MatchScreen match, GameCanvas display) {
		this.match = match;
		this.display = display;
		try {
			ballSprite = Image.createImage("/ball1.png");
			ballSpriteAlt = Image.createImage("/ball2.png");
			pointSprite = Image.createImage("/bowling_point.png");
			arrowSprite1 = Image.createImage("/ball_arrow1.png");
			arrowSprite2 = Image.createImage("/ball_arrow2.png");
			arrowSprite3 = Image.createImage("/ball_arrow3.png");
			shadowSprite = Image.createImage("/shadow1.png");
		} catch (Exception ex) {
			System.out.println("Image Excp" + ex);
		}
		random = new java.util.Random();
	}

/**
 * Derives per-frame velocities from bowlingType, landingLength and pitchX. Example: type 2, length
 * 120, pitchX 110 gives ballVelY 7 and, from the short-length 108–128 column, ballVelX 6. A pitchX
 * outside 90–150 or a length outside 115–145 assigns no ballVelX, leaving the previous ball's
 * value in place.
 */
public final void computeDelivery()
	{
	ballSettled = false;
	// default values
	ballX = 60;
	ballY = 185;
	ballHit = false;
	// Medium (type 1) gets one extra unit, so types 1 and 2 both travel 7 rows per step.
	ballVelY = (byte) (bowlingType + 5);
	if(bowlingType == 1)
	ballVelY++;
	if(landingLength >= 115 && landingLength <= 130)  // short & bouncer
	{
	if(pitchX >= 90 && pitchX <= 107)
	{
	if(bowlingType == 5 || bowlingType == 6 || bowlingType == 7) //head, bouncer, unnerver
		ballVelX = 6;
	else if(bowlingType == 3 || bowlingType == 4) // spinner, yorker
		ballVelX = 5;
	else if(bowlingType == 1 || bowlingType == 2) // medium, fast
		ballVelX = 3;
	}
	else
	if(pitchX >= 108 && pitchX <= 128)
	{
	if(bowlingType == 5 || bowlingType == 6 || bowlingType == 7) //head, bouncer, unnerver
		ballVelX = 11;
	else if(bowlingType == 3 || bowlingType == 4) // spinner, yorker
		ballVelX = 8;
	else if(bowlingType == 1 || bowlingType == 2) // medium, fast
		ballVelX = 6;
	}
	else
	if(pitchX >= 129 && pitchX <= 150)
	{
	if(bowlingType == 6 || bowlingType == 7) // bouncer, unnerver
		ballVelX = 16;
	else if(bowlingType == 4 || bowlingType == 5) // yorker, head
		ballVelX = 13;
	else if(bowlingType == 1 || bowlingType == 2 || bowlingType == 3) // medium, fast, spinner
		ballVelX = 10;
	}
	}
	else // good length
	if(landingLength >= 131 && landingLength <= 145)
	{
	if(pitchX >= 90 && pitchX <= 107)
	{
	if(bowlingType == 6 || bowlingType == 7) //bouncer,
	{
	ballVelX = 7;
	}
	else
	if(bowlingType == 4 || bowlingType == 5) // yorker, head
	ballVelX = 6;
	else
	if(bowlingType == 1 || bowlingType == 2 || bowlingType == 3) //medium, fast, spinner
	ballVelX = 5;
	}
	else
	if(pitchX >= 108 && pitchX <= 128)
	{
	if(bowlingType == 6 || bowlingType == 7)  // bouncer, unnerver
	ballVelX = 13;
	else
	if(bowlingType == 4 || bowlingType == 5) // yorker, head
	ballVelX = 11;
	else
	if(bowlingType == 1 || bowlingType == 2 || bowlingType == 3) //medium, fast, spinner
	ballVelX = 9;
	}
	else
	if(pitchX >= 129 && pitchX <= 150)
	{
	if(bowlingType == 6 || bowlingType == 7) // bouncer, unnerver
	ballVelX = 19;
	else
	if(bowlingType == 3 || bowlingType == 4 || bowlingType == 5) // yorker, head, spinner
	{
	ballVelX = 14;
	}
	else
	if(bowlingType == 1 || bowlingType == 2) //medium, fast
	ballVelX = 11;
	}
	}

	// spinFactor is scaled by type + 1 below type 5 and by type - 4 from type 5 up; e.g.
	// spinFactor 1 with type 6 adds 2. The byte cast wraps large sums.
	if(bowlingType < 5)
	ballVelX += (byte) (spinFactor * (bowlingType + 1));
	else ballVelX += (byte) ( spinFactor * (bowlingType - 4));

	spinFactor = 0;
	// Snapshot taken after spin is applied, for finishDelivery.
	savedVelX = ballVelX;
	savedVelY = ballVelY;
	}



	/**
	 * Per-frame step for the batting phase. If a shot was played, the stroke type picks boxes
	 * around the ball; a box matches only when the ball is inside it and the batsman animation
	 * frame (fielding.frame) is in its window, which is the timing test. A clean hit sets fixed
	 * velocities and a pending outcome, and an edge mirrors the velocity. The ball then either
	 * flies until it leaves the field or travels up the pitch until it passes y 30, when the ball
	 * is counted.
	 */
	public final void updateBatting()
	{
	// Input returns as soon as the umpire's signal animation is no longer running.
	if(!display.m_GP.umpire.running )
	{
	display.inputEnabled = true;
	}

	if(match.fielding.shotPlayed)
	{
		switch(strokeType)
		{
			// pulled
			case 0:
				if(ballX >= 90 && ballX <= 116)	// for pull,off,cover & straight
				{
					// checking for mid on & sweeper
					if(ballY >= 63 && ballY <= 74 && ballX > 105 && ballX < 116 && (match.fielding.frame >= 4 && match.fielding.frame <= 5))
					{
						ballHit = true; deflected = false;
						isExtraDelivery = false;
						ballVelY = -10;
						// nextLong() % 4 can be negative, so abs gives 0..3 and the value 3 is one
						// chance in four; that shot goes nearly straight and is flagged
						// pitchedOutside, which later cancels the hit near the top of the screen.
						if(Math.abs(random.nextLong()%4) == 3)
						{
						ballVelX = -1;
						pitchedOutside = true;
						}
						else
						{
						ballVelX = -5;
						pitchedOutside = false;
						// Outcome codes are stored only while the stadium holds none, so the first
						// recorded shot of a ball wins.
						if(match.stadium.pendingShot == -1)
				         pendingOutcome = 1;
						isLofted = true;
						}
					}
					// for mid off
					else if(ballY >= 64 && ballY <= 73 && ballX < 111 && (match.fielding.frame >= 4 && match.fielding.frame <= 5))
					{
						ballVelX = -13;
						ballVelY = -7;
						ballHit = true; deflected = false;
						isExtraDelivery = false;
						isLofted = true;
						if(match.stadium.pendingShot == -1)
				            pendingOutcome   = 1;
					}
					// for back of square leg
					else if(ballY > 74 && ballY < 82 && (match.fielding.frame >= 4 && match.fielding.frame <= 5))
					{
						ballVelX = -12;
						ballVelY = 20;
						isLofted = true;
						ballHit = true; deflected = false;
						isExtraDelivery = false;
						if(match.stadium.pendingShot == -1)
				          	pendingOutcome   = 2;
					}
				}
				// for fine leg
				else if(ballX >= 125 && ballX < 140)
				{
					if((ballY >= 80 && ballY < 110) && (match.fielding.frame >= 4 && match.fielding.frame <= 5))
					{
						ballVelX = -5;
						ballVelY = 5;
						ballHit = true; deflected = false;
						isExtraDelivery = false;
						if(match.stadium.pendingShot == -1)
				            	pendingOutcome   = 2;
					}
				}
				// for wicketkeeper
				else if(ballX >= 91 && ballX < 99 && (ballY > 59 && ballY < 80) && (match.fielding.frame > 2 && match.fielding.frame <= 6))
				{
					// Edge: only on first contact, so the rebound is applied once. With
					// swingDirection -1, ballVelX 6, ballVelY 7 the result is vx -7, vy -8; with
					// swingDirection 1 it is vx 7, vy -6.
					if(!ballHit)
					{
						if(swingDirection < 0)
							ballVelX = (byte) (swingDirection + (-ballVelX));
						else ballVelX += swingDirection;
						ballVelY = (byte) (swingDirection + (-ballVelY));
						deflected = true;
						match.sound.ballPlaying = true;
					}
					ballHit = true;
				}

			break;

		// .........................................................................
			// looping
			case 1:
			// Each looping box needs its own frame window; the first sends the ball far to the
			// right with vx 50.
			if(ballY >= 80 && ballY <= 100 && ballX >= 112 && ballX <= 125)	//should be covered by mid wicket
			{
			 if(match.fielding.frame > 2 && match.fielding.frame <= 4)
			 {
			 ballVelY = 30;
			 ballVelX = 50;
			 isLofted = true;
			 ballHit = true; deflected = false;
			 isExtraDelivery = false;
			 if(match.stadium.pendingShot == -1)
			            pendingOutcome = 4;
			 }
			}
			else if(ballY >= 82 && ballY <= 98 && ballX >= 125 && ballX <= 140)
			{
			if(match.fielding.frame >= 4 && match.fielding.frame <= 5)
			{
			ballVelY = 50;
			ballVelX = 65;
			isLofted = true;
			ballHit = true; deflected = false;
			isExtraDelivery = false;
			if(match.stadium.pendingShot == -1)
			            pendingOutcome   = 4;
			}
			}
			else if(ballY >= 77 && ballY < 108 && ballX >= 133 && ballX < 147)
			{
			if(match.fielding.frame > 1 && match.fielding.frame <= 6)
			{
			if(!ballHit)
			{
			if(swingDirection < 0)
			ballVelX = (byte) (swingDirection + (-ballVelX));
			else ballVelX += swingDirection;
			ballVelY = (byte) (swingDirection + (-ballVelY));
			deflected = true;
			match.sound.ballPlaying = true;
			}
			ballHit = true;
			}
			}
			break;

		// ..................................................................
			// for square cut
			case 2:
			if(ballX >= 106 && ballX <= 120)
			{
			if(ballY > 78 && ballY <= 78)
			{
			if(match.fielding.frame >= 1  && match.fielding.frame <= 4)
			{
			ballVelY = 20;
			ballVelX = -20;
			ballHit = true;
			isLofted = true;
			deflected = false;
			isExtraDelivery = false;
			if(match.stadium.pendingShot == -1)
			            pendingOutcome   = 2;
			}
			}
			else if(ballY >= 79 && ballY < 100)
			{
			if(match.fielding.frame >= 2 && match.fielding.frame < 5)
			{
			ballVelY = 15;
			ballVelX = -20;
			ballHit = true; deflected = false;
			isLofted = true;
			isExtraDelivery = false;
			if(match.stadium.pendingShot == -1)
			            pendingOutcome   = 2;
			}
			}
			}
			else if(ballX >= 94 && ballX <= 112)	// for cover & off
			{
			// Cover/off drive: a shallow leftward hit, ballY steps of -5 per frame plus the lofted
			// boost below.
			if(ballY > 63 && ballY < 91)
			{
			if((match.fielding.frame >= 2 && match.fielding.frame <= 5) )
			{
			ballVelY = -5;
			ballVelX = -12;

			ballHit = true;
			isLofted = true;
			System.out.println("T_OFF3");
			deflected = false;
			isExtraDelivery = false;
			if(match.stadium.pendingShot == -1)
		            pendingOutcome   = 1;
			}
			}
			}
			else if(ballX >= 121 && ballX <= 135 && (ballY >= 83 && ballY <= 107))
			{
			if(match.fielding.frame >= 2 && match.fielding.frame < 7)
			{
			if(!ballHit)
			{
			if(swingDirection < 0)
			ballVelX = (byte) (swingDirection + (-ballVelX));
			else ballVelX += swingDirection;
			ballVelY = (byte) (swingDirection + (-ballVelY));
			deflected = true;
			match.sound.ballPlaying = true;
			}
			ballHit = true;
			}
			}
			break;

		//..................................................
			// for pull
			case 3:
			// Two clean-hit boxes, then an edge test that is not chained with else, so it sees the
			// ball on the same frame; the !ballHit guard stops it from overriding a clean hit
			// already made.
			if(ballX >= 109 && ballX <= 131)
			{
			if(ballY >= 76 && ballY <= 109)
			{
			if(match.fielding.frame > 3 && match.fielding.frame < 6)
			{
			ballVelY = 30;
			ballVelX = -25;
			isLofted = true;
			ballHit = true; deflected = false;
			isExtraDelivery = false;
			if(match.stadium.pendingShot == -1)
			            pendingOutcome   = 2;
			}
			}
			}
			else if(ballX >= 132 && ballX <= 154)
			{
			if(ballY >= 71 && ballY <= 98)
			{
			if((match.fielding.frame >= 3) && (match.fielding.frame < 6))
			{
			ballVelY = 15;
			ballVelX = -40;
			isLofted = true;
			ballHit = true; deflected = false;
			isExtraDelivery = false;
			if(match.stadium.pendingShot == -1)
			            pendingOutcome   = 1;
			}
			}
			}

			if(ballX >= 106 && ballX <= 129)
			{
			if(ballY > 75 && ballY < 108)
			{
			if(!ballHit)
			{
			// Unlike the other edge branches, here a negative swing adds -swingDirection to the
			// current ballVelX, keeping its sign: swing -1 with vx 6 gives 7.
			if(swingDirection < 0)
			ballVelX = (byte) (- swingDirection + ballVelX);
			else ballVelX += swingDirection;
			ballVelY = (byte) (swingDirection + (-ballVelY));
			deflected = true;
			match.sound.ballPlaying = true;
			}
			ballHit = true;
			}
			}

			break;

		//................................................
			// for straight drive
			case 4:
			if(ballY >= 87 && ballY < 100)
			{
			if(ballX >= 108 && ballX < 128)
			{
			if(match.fielding.frame >= 2 && match.fielding.frame < 4)
			{
			ballVelY = 20;
			ballVelX = -40;
			ballHit = true;
			deflected = false;
			isExtraDelivery = false;
			isLofted = true;
			if(match.stadium.pendingShot == -1)
			            pendingOutcome   = 8;

			}
			}
			}
			else if(ballY >= 100 && ballY < 120)
			{
			if(ballX >= 108 && ballX < 131)
			{
			if(match.fielding.frame >= 2 && match.fielding.frame < 4)
			{
			ballVelY = 20;
			ballVelX = -25;
			ballHit = true; deflected = false;
			isExtraDelivery = false;
			isLofted = true;
			if(match.stadium.pendingShot == -1)
			            pendingOutcome   = 2;

			}
			}
			}

			// This edge box overlaps the X range of the first drive box at 128; the !ballHit guard
			// keeps a clean hit intact.
			if(ballX >= 128 && ballX <= 140)
			{
			if(ballY > 86 && ballY < 118)
			{
			if(match.fielding.frame >= 2 && match.fielding.frame < 6)
			{
			if(!ballHit)
			{
			if(swingDirection < 0)
			ballVelX = (byte) (swingDirection + (-ballVelX));
			else ballVelX += swingDirection;
			ballVelY = (byte) (swingDirection + (-ballVelY));
			deflected = true;
			match.sound.ballPlaying = true;

			}
			ballHit = true;
			}
			}
			}

			break;

		// ..........................................................
			// for leg glance
			case 8:
			// Square-leg boxes run first; the mid-wicket and stumps checks below are separate ifs,
			// so on an overlapping frame their later assignments replace these velocities and
			// outcome codes.
			if(ballX >= 111 && ballX <= 126)
			{
				if( match.fielding.frame >= 1 && match.fielding.frame < 4)
				{
					// for square leg
					if(ballY > 78 && ballY < 93)
					{
						ballVelY = 5;
						ballVelX = 25;
						ballHit = true; deflected = false;
						isExtraDelivery = false;
						if(match.stadium.pendingShot == -1)
			            	pendingOutcome   = 3;
					}
					else if(ballY >= 93 && ballY < 110)
					{
						ballVelY = 8;
						ballVelX = 30;
						ballHit = true; deflected = false;
						isExtraDelivery = false;
						if(match.stadium.pendingShot == -1)
			            	pendingOutcome   = 3;
					}
				}
			}
			// for mid wicket
			if(match.fielding.frame > 3 && match.fielding.frame < 7)
			{
				if((ballX >= 117 && ballX <= 130) && (ballY > 70 && ballY < 91))
				{
					ballVelY = 15;
					ballVelX = 25;
					isLofted = true;
					ballHit = true; deflected = false;
					isExtraDelivery = false;
					if(match.stadium.pendingShot == -1)
			            	pendingOutcome   = 3;
				}

				// for just at that stumps
				if(ballX >= 110 && ballX <= 116)
				{
					// Ball in line with the stumps: the swing sign decides whether it goes
					// leftward (outcome 8) or rightward (outcome 3).
					if(ballY > 75 && ballY < 90)
					{
			         	// leave
			         	if(swingDirection < 0)
			         	{
			         		ballVelY = 10;
			         		ballVelX = -15;
			         		if(match.stadium.pendingShot == -1)
			            	pendingOutcome   = 8;
			         	}
			         	else
			         	{
			         		ballVelY = 20;
			         		ballVelX = 10;
			         		if(match.stadium.pendingShot == -1)
			            	pendingOutcome   = 3;
			         	}
			         	ballHit = true; deflected = false;
			         	isExtraDelivery = false;
					}
				}
			}

			// for backward short leg
			if(ballX >= 124 && ballX <= 136)
			{
			// The backward-short-leg edge has no animation-frame window, so any frame with the
			// ball in this box edges it if it is not yet hit.
			if(ballY > 79 && ballY < 100)
			{
			if(!ballHit)
			{
			if(swingDirection < 0)
			ballVelX = (byte) (swingDirection + (-ballVelX));
			else ballVelX += swingDirection;
			ballVelY = (byte) (swingDirection + (-ballVelY));
			deflected = true;
			match.sound.ballPlaying = true;
			}
			ballHit = true;
			}
			}
			break;
		}
	// An edge always marks the ball as an extra and sets outcome 6 for a negative swing, except
	// that fielding.shotType 3 or a non-negative swing gives 5.
	if(deflected)
	{
		isExtraDelivery = true;
		if(swingDirection < 0)
		{
			if(match.fielding.shotType == 3)
			{
				if(match.stadium.pendingShot == -1)
			            pendingOutcome   = 5;
			}
			else
			if(match.stadium.pendingShot == -1)
			            pendingOutcome   = 6;
		}
		else
		 {
			if(match.stadium.pendingShot == -1)
			            pendingOutcome   = 5;
		}
	}
	if(deflected)
	{
		// An edge is kept only when the ball pitched with ballPitchX in 110..130; otherwise the
		// edge flag and the global animation flag are cleared and the ball continues as a normal
		// hit.
		if(ballPitchX <= 109 || ballPitchX >= 131)
		{
			deflected = false;
			GameFlags.animating = false;
		}
	}

	}
	// Hit ball: plays the hit sound once per ball via splashPlayed, cancels any wide, and moves
	// the ball until it crosses the screen edge.
	if(ballHit)
	{
	if(!match.splashPlayed)
	{
		display.sound.play("hit");
		match.splashPlayed = true;
	}

	if(isWide)
	isWide = false;

	// checking for outside pitched ball
	if(pitchedOutside && ballY < 45 && ballY > 30)
	ballHit = false;

	// increasing speed when lofted
	if(isLofted && bounces < 3 && ballVelX < 0)
	{
	ballX += ballVelX - 4 * (3 - bounces);
	ballY += ballVelY - 5 * (3 - bounces);
	bounces++;
	}
	else if(isLofted && bounces < 2 && ballVelX >= 0)
	{
	ballX += ballVelX + 10 * (3 - bounces);
	ballY += ballVelY - 12 * (3 - bounces);
	bounces++;
	}
	else
	{
	// After the boost the ball speeds away by bowlingType each frame in its direction of travel,
	// and always moves down-screen by ballVelY + bowlingType.
	if(ballVelX < 0)
	ballX += ballVelX - bowlingType;
	else ballX += ballVelX  + bowlingType;
	ballY += ballVelY + bowlingType;
	}

	// ***** checking whether the ball has remained inside the boundary line
	if((ballX <= 0) || (ballX >= 176) || (ballY >= 208) || (ballY <= 0))
	{
		match.fielding.setShotType((byte) 6);
	}

	// An edged ball stays on the field; any other hit that leaves it ends the ball here, counts it
	// for the batter and over, and returns before the in-flight code.
	if(((ballX <= 0) || (ballX >= 176) || (ballY >= 208) || (ballY <= 0)) && !deflected)
	{
		match.fieldingShown = true;
		match.batsmanFrame = 1;
		ballsInOver++;
		ballsFacedByBatter[match.fielding.currentBatsman]++;
		match.keeper.idleTicks = 0;
		if(pendingOutcome != -1)
		{
			match.stadium.setShot(pendingOutcome);
		}

		// resetting the consecutive wickets
		if(!deflected  && !pitchedOutside && !wicketHit && !isNoBall)
			consecutiveWickets[match.bowlers.currentBowler] = 0;
		else System.out.println("<<<<<<<<<<<      OUT     >>>>>>>>>>");
		pendingOutcome = -1;
		// changing the overs
		if((ballsInOver % 6) == 0)
		{
			oversBowled++;
			ballsInOver = 0;
			overJustEnded = true;
			match.bowlers.overCounts[match.bowlers.currentBowler]++;
			match.bowlers.awaitingInput = true;
			match.bowlers.overPending = false;
		}
		// re-initializing for next coming balls
		ballY = 185;
		ballX = 60;
		match.splashPlayed = false;
		match.ballInPlay = false;
		match.splashPlayed = false;
		match.sound.ballPlaying = false;
		ballLive = false;
		wicketHit = false;
		return;
	}
	}
	else if(!match.fielding.shotPlayed || !ballHit)
	{
	// While the ball is in flight (ballY at or above 30) and not flagged pitchedOutside, a ball
	// between rows 42 and 58 with X outside 87..140 is a wide, and one inside the stumps box
	// counts as a wicket.
	if(ballY >= 30 && (!pitchedOutside) && !ballHit)
	{
		if(ballY >= 42 && ballY <= 58)
		{
			if(ballX < 87 || ballX > 140)
			isWide = true;
		}
		if(ballY > 60 && ballY < 92 && ballX > 112 && ballX < 128 && !ballHit)
		{
			// caught behind
			caughtBehind = true;
			wicketHit = true;
			if(!display.m_GP.splashPlayed)
			{
				display.sound.play("hit");
				display.m_GP.splashPlayed = true;
			}
		}
	// Computer batting (away side with shotType 6) chooses a shot when ballY falls in a window
	// around the pitch point. For type 5 that window is ballPitchY+4 to ballPitchY+17. For types 1
	// and 2 it starts below the pitch point and needs ballPitchX under 120, with a fallback window
	// of the 12 rows up to ballPitchY.
	if(landingLength >= 115 && landingLength <= 130) // short & bouncer
	{
	if(match.fielding.shotType == 6 && !match.homeBatting)
	{
	if(bowlingType == 7) // unnerver
       {
	if(ballY <= (ballPitchY + 4 * (bowlingType - 3) + 13) && ballY > (ballPitchY + 4 * (bowlingType - 3) - 1) && !match.homeBatting)
	match.fielding.chooseShot();
	}
	else if(bowlingType > 2)
		{
	if(ballY <= (ballPitchY + 2 * (bowlingType - 3) + 13) && ballY > (ballPitchY + 2 * (bowlingType - 3) - 1) && !match.homeBatting)
	match.fielding.chooseShot();
	}
	else
		{
	if((ballY <= (ballPitchY + 3 * (bowlingType - 3)) && ballY >= (ballPitchY + 3 * (bowlingType - 3) - 11)) && ballPitchX < 120 && !match.homeBatting)
	match.fielding.chooseShot();
	else if(ballY <= (ballPitchY ) && ballY >= (ballPitchY - 12) && !match.homeBatting)
	match.fielding.chooseShot();
	}
	}

	// Before pitching (ballY >= 120 for short) the ball moves by ballVelX; after that it drifts by
	// swingDirection, which is the same threshold computePitchPosition uses, so the bounce lands
	// on the marker.
	if(ballY >= 120)
	ballX += ballVelX;
	else
	{
	if(!wasAboveLine)
	{
	bounceHeight = ballY;
	wasAboveLine = true;
	}
	ballX += swingDirection;
	}
	}
	else if(landingLength >= 131 && landingLength <= 145) // good length
	{
	if(match.fielding.shotType == 6 && !match.homeBatting)
	{
	if(bowlingType == 7)	// unnerver
	{
	if(ballY <= (ballPitchY + 15) && ballY >= (ballPitchY + 4) && !match.homeBatting)
	match.fielding.chooseShot();
	}
	else
	{
	// For types below 7 the window sits below the pitch point: type 3 gives ballPitchY-14 to
	// ballPitchY-3.
	if(ballY <= (ballPitchY + 2 * (bowlingType - 7) + 5 ) && ballY >= (ballPitchY - 6 + 2 * (bowlingType - 7)) && !match.homeBatting)
	match.fielding.chooseShot();
	}
	}
	if(ballY >= 135)
	ballX += ballVelX;
	else
	{
	if(!wasAboveLine)
	{
	bounceHeight = ballY;
	wasAboveLine = true;
	}
	ballX += swingDirection;
	}
	}
	// Upward step of ballVelY + 1 rows, the same step computePitchPosition walks.
	ballY -= (ballVelY	+ 1);

	}
	else	// resetting the ball default position
	{
	// Ball has passed the batter or was pitched outside: settle it. A wide gives the bowler a run
	// and is not counted as faced, and a wicket is scored only while the umpire has no action
	// running (action -1).
	ballX = 60;
	ballY = 185;

	// resetting the batsman frame
	match.batsmanFrame = 1;

	if(isWide)
	{
	match.umpire.start((byte) 2);
	match.bowlers.runsConceded[match.bowlers.currentBowler]++;
	}
	else ballsFacedByBatter[match.fielding.currentBatsman]++;
	// resetting the consecutive wickets
	if(!wicketHit && !pitchedOutside)
	{
	consecutiveWickets[match.bowlers.currentBowler] = 0;
	}
	else if(match.umpire.action == -1)
	{
	match.umpire.start((byte) 1);
	match.bowlers.wicketsTaken[match.bowlers.currentBowler]++;
	match.records.checkWicketsRecord();
	consecutiveWickets[match.bowlers.currentBowler]++;
	if(consecutiveWickets[match.bowlers.currentBowler] == 3)
	match.records.addHattrick();
	}

	// increamenting balls only when ball is not missed
	if(!isWide && !match.bowlers.awaitingInput)
	{
	ballsInOver++;
	// changing the overs
	if((ballsInOver % 6) == 0)
	{
	oversBowled++;
	ballsInOver = 0;
	overJustEnded = true;
	match.bowlers.overCounts[match.bowlers.currentBowler]++;
	if(!wicketHit)
	match.fielding.processBall();
	match.bowlers.awaitingInput = true;
	match.bowlers.overPending = false;
	isWide = false;
	}
	}
	match.sound.ballPlaying = false;
	if(!match.homeBatting)
	match.bowlers.keyEnabled = true;
	match.ballInPlay = false;
	ballLive = false;
	match.splashPlayed = false;
	ballSettled = true;
	}
	}
	}




	/**
	 * Alternative per-frame path that replays the delivery from savedVelX/savedVelY and scores a
	 * bowled wicket when the ball enters the stumps box. The initialized flag makes its first call
	 * reset position and wicket flags; the flag is cleared again when the ball settles, so the
	 * next delivery re-initializes.
	 */
	public final void finishDelivery()
	{
	if(!initialized)
	{
	// default initialisation
	ballX = 60;
	ballY = 185;
	initialized = true;
	caughtBehind = false;
	wicketHit = false;
	match.umpire.running = false;
	GameFlags.animating = false;
	}
	// Stumps: the pitch must be in 110..130 and the ball inside the box; the umpire is started
	// with action 1 on each frame this holds.
	if(ballPitchX >= 110 && ballPitchX <= 130 && ballY >= 60 && ballY < 91 && ballX > 112 && ballX < 128)
	{
	wicketHit = true;
	if(!display.m_GP.splashPlayed)
	{
	display.sound.play("hit");
	display.m_GP.splashPlayed = true;
	}
	match.umpire.start((byte) 1);
	}

	// Same two-phase flight as updateBatting, using the saved velocities and a wider starting
	// shadow offset.
	if(ballY >= 30)
	{
	if(landingLength >= 115 && landingLength <= 130) // short & bouncer
	{
	if(ballY >= 120)
	ballX += savedVelX;
	else ballX += swingDirection;
	}
	if(landingLength >= 131 && landingLength <= 145) // good length
	{
	if(ballY >= 135)
	ballX += savedVelX;
	else ballX += swingDirection;
	}
	ballY -= (savedVelY + 1);
	shadowOffset = 15;
	}
	else
	{
	// Ball has passed y 30: count it, score or clear the wicket streak, and roll the over after
	// six.
	ballsFacedByBatter[match.fielding.currentBatsman]++;
	match.batsmanFrame = 1;
	if(wicketHit)
	{
	match.bowlers.wicketsTaken[match.bowlers.currentBowler]++;
	match.records.checkWicketsRecord();
	consecutiveWickets[match.bowlers.currentBowler]++;
	// checking for hattrick
	if(consecutiveWickets[match.bowlers.currentBowler] == 3)
	match.records.addHattrick();
	match.fielding.runRecorded = false;
	}
	else
	consecutiveWickets[match.bowlers.currentBowler] = 0;
	ballsInOver++;
	// changing the overs
	if((ballsInOver % 6) == 0)
	{
	oversBowled++;
	ballsInOver = 0;
	overJustEnded = true;
	match.bowlers.overCounts[match.bowlers.currentBowler]++;
	if(!match.umpire.running)
	match.fielding.processBall();
	match.bowlers.awaitingInput = true;
	match.bowlers.overPending = false;
	}
	// Not right after the over wraps, where the block above has already called processBall.
	else if(ballsInOver == 0 && oversBowled != 0 && !match.umpire.running  )
	{
	match.fielding.processBall();
	}
	// reseting for next ball
	deflected = false;
	isExtraDelivery = false;
	initialized = false;
	caughtBehind = false;
	ballHit = false;
	ballLive = false;
	match.splashPlayed = false;

	if(!match.homeBatting)
	match.bowlers.keyEnabled = true;
	match.sound.ballPlaying = false;
	match.ballInPlay = false;
	ballSettled = true;
	}
	}

	/**
	 * The unhit ball uses the alternate sprite just after release (Y above 160) and near the
	 * batter (30..55) and the normal sprite elsewhere above 30. A hit ball gets a
	 * direction-dependent shadow except inside the box x 60..120, y 40..85, and its sprite is
	 * drawn in every case.
	 */
	public final void drawBall(Graphics g)
	{
	if(ballY > 35)
	paintShadow(g);
	if((ballY < 55 && ballY > 30 && !ballHit) || (ballY > 160 && !ballHit))	// ball image changing at high speed
	{
	if(ballX != 60 && ballY != 185)
	g.drawImage(ballSpriteAlt,ballX,ballY,0);
	}
	else
	{
	if(ballX != 60 && ballY != 185 && ballY > 30 && !ballHit)
	g.drawImage(ballSprite,ballX,ballY,0);
	}
	if(ballHit && ballX != 60 && ballY != 185 && ballY >= 30)
	{
	// checking for catch of lob
	if(ballX > 60 && ballX < 120 && ballY < 85 && ballY > 40)
	{
	}
	else
	{
	if(ballVelX <= 0 && ballY > 60)
	g.drawImage(shadowSprite,ballX - ballVelX + 2, ballY + ballVelY + 5,0);
	else if(ballVelX <= 0 && ballY <= 60)
	g.drawImage(shadowSprite,ballX + 3, ballY - ballVelY + 10,0);
	else if(ballVelX < 0 && ballY > 60)
	g.drawImage(shadowSprite,ballX, ballY - ballVelY + 5,0);
	else if(ballVelX > 0 && ballY <= 60)
	g.drawImage(shadowSprite,ballX - 3, ballY + 10,0);
	else if(ballVelX > 0 && ballY > 60)
	g.drawImage(shadowSprite,ballX - 5,ballY + ballVelY,0);
	}

	if(ballX != 60 && ballY != 185)
	g.drawImage(ballSprite,ballX,ballY,0);
	}
	}

	/**
	 * Simulates the pre-bounce flight to find the pitch point. Example: vx 6, vy 7, short length:
	 * Y steps 185, 177, ..., 121 (nine steps at or above 120, so X gains 54) and stops at (114,
	 * 113). A length outside both ranges walks Y down past 30 without moving X.
	 */
	public final void computePitchPosition()
	{
	// default capture before ball comes to the screen
	ballPitchX = 60;
	ballPitchY = 185;
	// ball pitch movement
	while(ballPitchY > 30)
	{
	if(landingLength >= 115 && landingLength <= 130) // short & bouncer
	{
	if(ballPitchY >= 120)
	ballPitchX += ballVelX;
	else
	break;
	}
	else if(landingLength >= 131 && landingLength <= 145) // good length
	{
	if(ballPitchY >= 135)
	ballPitchX += ballVelX;
	else
	break;
	}
	ballPitchY -= (ballVelY  + 1);
	}
	}

	/**
	 * Prepares the next ball: clears every per-ball flag, unlocks appeals, records milestones
	 * reached on the last ball, draws new bowling values when the home side bats, then recomputes
	 * velocities and the pitch point.
	 */
	public final void resetDelivery()
	{
		match.runnersPanel.direction = 0;
		// ball related reset
		ballX = 60;
		ballY = 185;
		strokeType = -1;
		match.splashPlayed = false;
		match.sound.ballPlaying = false;
		match.ballInPlay = false;
		match.fielding.shotChosen = false;
		isLofted = false;
		bounces = 0;
		overJustEnded = false;
		deflected = false;
		pitchedOutside = false;
		isExtraDelivery = false;
		wicketHit = false;
		isWide = false;
		caughtBehind = false;
		ballLive = true;
		wasAboveLine = false;
		isNoBall = false;
		  // unlocking the appeals
		match.appealCount = 0;
		match.umpire.idle = true;
		messageFrames = 0;
		ballRuns = 0;
		match.fielding.runRecorded = false;
		wicketFell = false;
		match.fielding.waitingForBall = false;

		// checking for 50's
	if(runsByBatter[match.fielding.batsmanA] >= 50 && !fiftyScored[match.fielding.batsmanA])
	{
	fiftyScored[match.fielding.batsmanA] = true;
	outSoundPlayed = false;
	}
	if(runsByBatter[match.fielding.batsmanB] >= 50 && !fiftyScored[match.fielding.batsmanB])
	fiftyScored[match.fielding.batsmanB] = true;
	// checking for 100's
	if(runsByBatter[match.fielding.batsmanA] >= 100 && !hundredScored[match.fielding.batsmanA])
	{
	hundredScored[match.fielding.batsmanA] = true;
	outSoundPlayed = false;
	}
	if(runsByBatter[match.fielding.batsmanB] >= 100 && !hundredScored[match.fielding.batsmanB])
	{
	hundredScored[match.fielding.batsmanB] = true;
	outSoundPlayed = false;
	}

	// bowling related reset
	if(match.homeBatting) // away bowling
	{
	// abs(nextInt() % n) gives 0..n-1, so type is 1..3, swing 0..2, pitchX 90..149 and
	// landingLength 115..144 after the offsets below.
	bowlingType = (byte) (Math.abs(random.nextInt()%3) + 1);
	swingDirection = (byte) (Math.abs(random.nextInt()%3)) ;
	pitchX = Math.abs(random.nextInt()%60);
	landingLength = Math.abs(random.nextInt()%30);
	// adjusting the ball delivery to fit to hitting area
	pitchX += 90;
	landingLength += 115;
	// creating compatible to moving to left &right
	if(swingDirection == 2)
	swingDirection = -1;

	// aiming at the center when the bowler is on a hattrick
	if(consecutiveWickets[match.bowlers.currentBowler] == 2)
	{
	// With two consecutive wickets the line is forced to half the screen width instead of the
	// random pitchX.
	pitchX =  (match.screenWidth / 2);
	}
	}
	// delivery computing
	// for the difficulty category
	bowlingType += (2 * (bowlerKind - 1));
	shadowOffset = 10;
	// Order matters here. computeDelivery sets ballVelX/ballVelY, and computePitchPosition then
	// walks the same velocities to place the pitch marker, so swapping these two calls would leave
	// the marker computed from the previous ball.
	computeDelivery();
	computePitchPosition();

	}

	/**
	 * Draws one bottom-bar message per frame, chosen in priority order: last lowest score, extras,
	 * last wicket, batter near a milestone, fifty, hundred, hattrick threat, hattrick. Each of the
	 * first five is limited to 25 frames by messageFrames and hidden while bowlers.messageBlocked
	 * is set; if none applies, the team score and overs are drawn. The second innings also shows a
	 * box alternating OVERS and TARGET by ball parity.
	 */
	public final void drawStatusBar(Graphics g)
	{
	if(!overJustEnded)
	{
	if(GameCanvas.firstInnings)
	{
	}
	else
	{
	g.setColor(150,10,10);
	g.fillRoundRect(display.screenWidth - 110 , display.screenHeight - 30,120,25,20,40);
	if((ballsInOver % 2) == 0)
	display.textRenderer.drawText(g,"OVERS " + match.totalOvers , -8, display.screenHeight - 28 ,2,0,0);
	else
	display.textRenderer.drawText(g , "TARGET " + display.target, -3, display.screenHeight - 28,2,0,0);
	}
	// The record Vectors hold name, runs and wickets at 0, 1 and 2; element 1 is parsed as the run
	// total, and each record type is flagged once via its Updated flag.
	g.setColor(10,60,250);
	// checking for Best/Worst scores
	// best score
	if(!match.records.highestRecordUpdated && Integer.parseInt(match.records.highestTeamRecord.elementAt(1).toString()) != 0)
	{
	if(match.runs > Integer.parseInt(match.records.highestTeamRecord.elementAt(1).toString()))
	{

	System.out.println("XXXXXXXXXXXXX   " + Integer.parseInt(match.records.highestTeamRecord.elementAt(1).toString()));
	match.records.recordChanged = true;
	match.records.noticeFrame = 0;
	match.records.pendingRecordType = 3;
	match.records.highestRecordUpdated = true;
	}
	}
	// worst score
	if(!match.records.lowestRecordUpdated && match.runs < Integer.parseInt(match.records.lowestTeamRecord.elementAt(1).toString())
	 && (match.wicketsLost == 8 || ((match.totalOvers - oversBowled) == 0 && ballsInOver == 2)))
	{
	if(match.fielding.shotType == 6)
	{
	match.records.recordChanged = true;
	match.records.noticeFrame = 0;
	match.records.pendingRecordType = 4;
	match.records.lowestRecordUpdated = true;
	}
	}


	// for checking for last ball lowest
	if(match.runs < Integer.parseInt(match.records.lowestTeamRecord.elementAt(1).toString()) && ((match.wicketsLost == 9) || ((match.totalOvers - oversBowled) == 0 && ballsInOver == 4))
	 && messageFrames < 25 && !match.bowlers.messageBlocked)
	{
	messageFrames++;
	g.fillRect(0,display.screenHeight - 15,display.screenWidth,15 );
	display.textRenderer.drawText(g,"LAST LOWEST " + match.records.lowestTeamRecord.elementAt(0) + " " + match.records.lowestTeamRecord.elementAt(1) +
	"/" + match.records.lowestTeamRecord.elementAt(2),2,display.screenHeight - 11,0,0,1);
	}
	else
	{
	if(((isExtraDelivery && !initialized) || isWide) && messageFrames < 25 && !match.bowlers.messageBlocked)
	{
	messageFrames++;
	// for extra runs
	g.fillRect(0,display.screenHeight - 15,display.screenWidth,15);
	display.textRenderer.drawText(g,"EXTRA " + (legByeRuns + wideRuns) + " L(" + legByeRuns + ") W(" + wideRuns + ")",2,display.screenHeight - 11,0,0,1);
	}
	else
	// display the last wicket
	if((ballsInOver == (lastWicketIndex % 6)) && (lastWicketIndex >= 0) && messageFrames < 25 && !match.bowlers.messageBlocked)
	{
	g.fillRect(0,display.screenHeight - 15,display.screenWidth,15);
	messageFrames++;
	if(match.homeBatting)
	display.textRenderer.drawText(g,"LAST WKT " + (String)match.homePlayers.elementAt(2 * lastWicketIndex) + " " + runsByBatter[lastWicketIndex] + "(" + ballsFacedByBatter[lastWicketIndex] + ")",2,display.screenHeight - 11,0,0,1);
	else
	display.textRenderer.drawText(g,"LAST WKT " + (String)match.awayPlayers.elementAt(2 * lastWicketIndex) + " " + runsByBatter[lastWicketIndex] + "(" + ballsFacedByBatter[lastWicketIndex] + ")",2,display.screenHeight - 11,0,0,1);
	}
	else
	// for displaying the running runs of batsman
	if(((runsByBatter[match.fielding.currentBatsman] >= 45 && runsByBatter[match.fielding.currentBatsman] <= 49) ||
	(runsByBatter[match.fielding.currentBatsman] >= 90 && runsByBatter[match.fielding.currentBatsman] <= 99) ||
	ballRuns == 4 || ballRuns == 6) && (ballY == 185) && messageFrames < 25 && !match.bowlers.messageBlocked && ballSettled)
	{
	g.fillRect(0,display.screenHeight - 15,display.screenWidth,15);
	messageFrames++;
	if(match.homeBatting)
	display.textRenderer.drawText(g,(String)match.homePlayers.elementAt(2 * match.fielding.currentBatsman) + " " + runsByBatter[match.fielding.currentBatsman] + "(" + ballsFacedByBatter[match.fielding.currentBatsman] + ") 4("+ foursByBatter[match.fielding.currentBatsman] + ") 6(" + sixesByBatter[match.fielding.currentBatsman] + ")",2,display.screenHeight - 11,0,0,1);
	else
	display.textRenderer.drawText(g,(String)match.awayPlayers.elementAt(2 * match.fielding.currentBatsman) + " " + runsByBatter[match.fielding.currentBatsman] + "(" + ballsFacedByBatter[match.fielding.currentBatsman] + ") 4("+ foursByBatter[match.fielding.currentBatsman] + ") 6(" + sixesByBatter[match.fielding.currentBatsman] + ")",2,display.screenHeight - 11,0,0,1);
	}
	else
	// for 50's
	if(runsByBatter[match.fielding.batsmanA] >= 50 && !fiftyScored[match.fielding.batsmanA])
	{
	// sound should be played for 50
	if(!outSoundPlayed)
	{
	display.sound.play("outS");
	outSoundPlayed = true;
	}
	g.fillRect(0,display.screenHeight - 15,display.screenWidth,15);
	if(match.homeBatting)
	display.textRenderer.drawText(g,"FIFTY " + (String)match.homePlayers.elementAt(2 * match.fielding.batsmanA) + " " + runsByBatter[match.fielding.batsmanA] + "(" + ballsFacedByBatter[match.fielding.batsmanA] + ")",2,display.screenHeight - 11,0,0,1);
	else
	display.textRenderer.drawText(g,"FIFTY " + (String)match.awayPlayers.elementAt(2 * match.fielding.batsmanA) + " " + runsByBatter[match.fielding.batsmanA] + "(" + ballsFacedByBatter[match.fielding.batsmanA] + ")",2,display.screenHeight - 11,0,0,1);
	}
	else
	if(runsByBatter[match.fielding.batsmanB] >= 50 && !fiftyScored[match.fielding.batsmanB])
	{
	// sound should be played for 50
	if(!outSoundPlayed)
	{
	display.sound.play("outS");
	outSoundPlayed = true;
	}
	g.fillRect(0,display.screenHeight - 15,display.screenWidth,15);
	if(match.homeBatting)
	display.textRenderer.drawText(g,"FIFTY " + (String)match.homePlayers.elementAt(2 * match.fielding.batsmanB) + " " + runsByBatter[match.fielding.batsmanB] + "(" + ballsFacedByBatter[match.fielding.batsmanB] + ")",2,display.screenHeight - 11,0,0,1);
	else
	display.textRenderer.drawText(g,"FIFTY " + (String)match.awayPlayers.elementAt(2 * match.fielding.batsmanB) + " " + runsByBatter[match.fielding.batsmanB] + "(" + ballsFacedByBatter[match.fielding.batsmanB] + ")",2,display.screenHeight - 11,0,0,1);
	}
	else
	// centuries
	if(runsByBatter[match.fielding.batsmanA] >= 100 && !hundredScored[match.fielding.batsmanA])
	{
	// sound should be played for 100
	if(!outSoundPlayed)
	{
	display.sound.play("outS");
	outSoundPlayed = true;
	}
	g.fillRect(0,display.screenHeight - 15,display.screenWidth,15);
	if(match.homeBatting)
	display.textRenderer.drawText(g,"HUNDRED " + (String)match.homePlayers.elementAt(2 * match.fielding.batsmanA) + " " + runsByBatter[match.fielding.batsmanA] + "(" + ballsFacedByBatter[match.fielding.batsmanA] + ")",2,display.screenHeight - 11,0,0,1);
	else
	display.textRenderer.drawText(g,"HUNDRED " + (String)match.awayPlayers.elementAt(2 * match.fielding.batsmanA) + " " + runsByBatter[match.fielding.batsmanA] + "(" + ballsFacedByBatter[match.fielding.batsmanA] + ")",2,display.screenHeight - 11,0,0,1);
	}
	else
	if(runsByBatter[match.fielding.batsmanB] >= 100 && !hundredScored[match.fielding.batsmanB])
	{
	// sound should be played for 100
	if(!outSoundPlayed)
	{
	display.sound.play("outS");
	outSoundPlayed = true;
	}
	g.fillRect(0,display.screenHeight - 15,display.screenWidth,15);
	if(match.homeBatting)
	display.textRenderer.drawText(g,"HUNDRED " + (String)match.homePlayers.elementAt(2 * match.fielding.batsmanB) + " " + runsByBatter[match.fielding.batsmanB] + "(" + ballsFacedByBatter[match.fielding.batsmanB] + ")",2,display.screenHeight - 11,0,0,1);
	else
	display.textRenderer.drawText(g,"HUNDRED " + (String)match.awayPlayers.elementAt(2 * match.fielding.batsmanB) + " " + runsByBatter[match.fielding.batsmanB] + "(" + ballsFacedByBatter[match.fielding.batsmanB] + ")",2,display.screenHeight - 11,0,0,1);
	}
	else
	// bowler on a hattrick
	if(consecutiveWickets[match.bowlers.currentBowler] == 2 && ballY == 185)
	{
	g.fillRect(0,display.screenHeight - 15,display.screenWidth, 15);
	display.textRenderer.drawText(g, (String)match.bowlers.bowlerNames.elementAt(2 * match.bowlers.currentBowler) + " ON HATTRICK",5, match.screenHeight - 11, 0,0,1);
	}
	else
	// for hattrick message
	if(consecutiveWickets[match.bowlers.currentBowler] == 3 && ballY == 185)
	{
	g.fillRect(0,display.screenHeight - 15, display.screenWidth, 15);
	if(!outSoundPlayed)
	{
	display.sound.play("outS");
	outSoundPlayed = true;
	}
	display.textRenderer.drawText(g, "HATTRICK BY " + (String)match.bowlers.bowlerNames.elementAt(2 * match.bowlers.currentBowler),5, match.screenHeight - 11, 0,0,1);
	}
	else
	{
	g.setColor(20,20,90);
	g.fillRect(0,display.screenHeight - 15,display.screenWidth,15);
	g.setColor(10,60,250);
	g.fillRoundRect(-10 , display.screenHeight - 15,120,25,20,40);
	if(match.homeBatting)
	display.textRenderer.drawText(g,match.teamName  + " " + match.runs + "/" + match.wicketsLost,5,display.screenHeight - 11,0,0,0);
	else display.textRenderer.drawText(g,match.opponentName  + " " + match.runs + "/" + match.wicketsLost,5,display.screenHeight - 11,0,0,0);
	display.textRenderer.drawText(g,"OVERS " + oversBowled + "." + ballsInOver ,-3,display.screenHeight - 11,2,0,0);
	}
	}
	}
	}
	/**
	 * The arrow shows the swing sign; the marker is drawn 4 pixels left of the computed pitch
	 * point.
	 */
	public final void paintAimer(Graphics g)
	{
	if(swingDirection < 0)
	g.drawImage(arrowSprite1,14,17,0);
	else if(swingDirection == 0)
	g.drawImage(arrowSprite2,14,17,0);
	else g.drawImage(arrowSprite3,14,17,0);
	g.drawImage(pointSprite,ballPitchX - 4,ballPitchY,0);
	}
	/**
	 * Before the bounce (Y still greater than bounceHeight, since the ball travels up the screen)
	 * the shadow trails by shadowOffset, shrinking 2 pixels a frame. At the bounce it sits just
	 * under the ball, and afterwards it drifts against the swing while the ball is below row 45.
	 */
	private void paintShadow(Graphics g)
	{
	if(!ballHit && ballX != 60 && ballY != 185 && ballY >= 30)
	{
	if( ballY > bounceHeight)
	{
	g.drawImage(shadowSprite,ballX + shadowOffset, ballY + 2,0);
	shadowOffset -= 2;
	}
	else if(ballY == bounceHeight)
	{
	g.drawImage(shadowSprite,ballX + 1,ballY + ballSprite.getHeight() - 1,0);
	shadowOffset -= 2;
	}
	else if(!ballHit && ballX != 60 && ballY != 185 && ballY > 45)
	{
	g.drawImage(shadowSprite,ballX + shadowOffset, ballY + 5,0);
	shadowOffset -= swingDirection;
	}
	}
	}

}
