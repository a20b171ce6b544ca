/*
 * Runs a bowling duel on a J2ME canvas. The user first picks five home bowlers from a list. The
 * two sides then alternate deliveries, and once at least ten turns are done and the turn count is
 * even, the side with more wickets wins. paint both draws and drives play: on its first call it
 * loads images and builds the away bowler list, and later it steps the run-up through drawBowler,
 * moves the ball with updateDelivery and calls resetForNextBall when the ball reaches the top.
 * keyPressed moves the list cursor, picks bowlers and then locks power, swing, length and line in
 * that order. updateIndicators animates the setting still unlocked. Ball, bowler and sound state
 * live in the shared gc.m_GP objects, which updateIndicators and randomizeDelivery fill before the
 * batting object computes the delivery.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Run-up and ball flight advance one step per paint call, so play speed follows the repaint rate.
 */
public final class CricketCanvas extends Canvas
{
	/**
	 * Direction of the power sweep in updateIndicators: true while powerLevel climbs toward 25,
	 * false while it falls back toward 5.
	 */
	public boolean  powerRising;
	/**
	 * Delivery stages, set in this order by key 53 in keyPressed. updateIndicators animates the
	 * first stage that is still false, and resetForNextBall clears all four.
	 */
	public boolean  powerLocked = false;
	public boolean  aimLocked = false;
	public boolean  ballReleased = false;
	public boolean  lengthLocked = false;
	/**
	 * Direction of the line sweep: true moves lineX up toward 150 in steps of 15, false moves it
	 * down toward 90.
	 */
	public boolean  swingBack = false;
	/**
	 * resetForNextBall acts only while this is true, and drawBowler starts only when it is true.
	 * Both release and reset set it.
	 */
	public boolean  resetReady = true;
	/**
	 * True from the end of the run-up until resetForNextBall. While it is false, paint shows the
	 * power meter and re-enables input.
	 */
	public boolean  ballInFlight = false;
	public boolean  deliveryReady = true;
	/**
	 * Set by updateDelivery on the first frame the ball enters the wicket zone, so one delivery
	 * scores at most one wicket. It also swaps the far stumps for the falling image.
	 */
	public boolean  wicketFallen = false;
	/**
	 * Stays false until drawBowlerList sees five picks. Until then paint shows the list, and
	 * keyPressed treats keys as list navigation.
	 */
	public boolean selectionDone = false;
	/**
	 * Set by randomizeDelivery and cleared by resetForNextBall.
	 */
	public boolean randomDelivery = false;
	/**
	 * Set true when the home side ends with more wickets and false when it ends with fewer.
	 */
	public boolean userWon = false;
	
	/**
	 * team1Wickets grows on odd turns, when the home picks in bowlerName2 bowl. team2Wickets grows
	 * on even turns, when the away list bowls.
	 */
	public byte team1Wickets = 0;
	public byte team2Wickets = 0;
	/**
	 * Grows by one per delivery. Parity picks the bowling side and (turnCount/2)%5 picks its
	 * bowler. For example, turns 0 and 1 use bowler 0 of each list, turns 8 and 9 use bowler 4,
	 * and turn 10 wraps back to bowler 0.
	 */
	public byte turnCount = ((byte)0);
	/**
	 * Meter height in pixels, moved in steps of 5 between 5 and 25. It becomes bowlingType as
	 * powerLevel/10+1, so 5 gives 1, 10 or 15 give 2, and 20 or 25 give 3.
	 */
	public int powerLevel = 5;
	/**
	 * Highlighted row among the eligible home bowlers, counted from 0. drawBowlerList turns it
	 * into selectedIndex.
	 */
	public  byte  listCursor = 0;
	/**
	 * Rows moved during the last up or down scan. It is used to put the cursor back when no unused
	 * bowler lies in that direction.
	 */
	public  byte scrollSteps = 0;
		
	/**
	 * Chosen line and length. lineX sweeps 90..150 in steps of 15, and lengthY toggles between 115
	 * and 145. resetForNextBall restores them to 120 and 115.
	 */
	private int lineX=120,lengthY=115;
	public GameCanvas gc;
	/**
	 * Run-up sprite sheets kept as statics. activeRunnerImage is whichever sheet drawBowler picks
	 * for the bowling side.
	 */
	public static  Image team1RunUpImage=null, activeRunnerImage=null;
	public static  Image team1BowlerImage=null,   team2BowlerImage=null;
	/**
	 * Per-row pick flags for the home list, indexed like listCursor. It stays null until the first
	 * paint, which uses that null as its cue to do setup.
	 */
	public   byte []bowlerUsed;
	/**
	 * Number of home bowlers picked so far, which is also the next free slot in bowlerName2.
	 * Reaching 5 ends selection.
	 */
	public   byte selectedCount=0;
	/**
	 * In paint's setup it counts the away bowlers found. In drawBowlerList it counts the eligible
	 * home rows, and keyPressed uses that as the list length.
	 */
	public   byte listCount=0;
	/**
	 * Index of the highlighted bowler's name in homePlayers. It is always even, and the player's
	 * code sits at selectedIndex+1.
	 */
	public   byte selectedIndex=0;
	
	/**
	 * Away bowlers, filled once in paint. Codes 2/12 give type 3, which the list labels FASTER.
	 * Codes 22/122 give type 2 (MEDIUM). Codes 222/1222/03 give type 1 (SPINNER).
	 */
	public    String []bowlerName=  new String [5];
	public    byte []bowlerType=  new byte [5];
	
	/**
	 * Home picks, filled in selection order by keyPressed with the same code-to-type mapping.
	 */
	public    String []bowlerName2=  new String [5];
	public    byte []bowlerType2=  new byte [5];
	
	/**
	 * Created on the first call to randomizeDelivery.
	 */
	private Random rnd=null;
	
	/**
	 * Only stores the GameCanvas. Images and bowler lists wait for the first paint, which reads
	 * gc.m_GP without a null check, so gc.m_GP must be set by then.
	 */
	public CricketCanvas(GameCanvas can)
	{
		try
		{
			this.gc=can;		
		} catch (Exception e) {
			System.out.println("Excp  .....   " + e);
		} 
	}
	
	public final void paint(Graphics g)
	{
		// Runs on each instance's first paint: loads the static images, resets bowlerUsed and
		// rebuilds the away bowler list.
		if(bowlerUsed==null)
		{
			// Saves the image SoundPlayer holds at first paint as team2BowlerImage, since
			// drawBowler later overwrites SoundPlayer.bowlerImage with one side's image or the
			// other.
			team2BowlerImage = SoundPlayer.bowlerImage;
			 // Both branches load the same two resources with team1Ratings; only the printed label
			 // differs.
			 if(gc.m_GP.homeBatting){
				 new ImageLoader("/e/running.png",gc.m_GP.team1Ratings);
				 team1RunUpImage = ImageLoader.getImage();
				 
				 new ImageLoader("/bowler.png",gc.m_GP.team1Ratings);
				 team1BowlerImage=ImageLoader.getImage();
				 System.out.println("  Team 1  ");
			 }else{
				 new ImageLoader("/e/running.png",gc.m_GP.team1Ratings);
				 team1RunUpImage = ImageLoader.getImage();
				 
				 new ImageLoader("/bowler.png",gc.m_GP.team1Ratings);
				 team1BowlerImage=ImageLoader.getImage();
				 System.out.println("  Team 2  ");
			 }
			 
			 // Ten flags, so at most list rows 0..9 can be marked as used.
			 bowlerUsed = new byte[10];
			 for(int i=0; i<bowlerUsed.length; i++)
			 {
				 bowlerUsed[i] = (byte)0;
			}
			 
			 // awayPlayers alternates name and code: even index i holds a name and i+1 holds its
			 // code. The scan reads up to index 21, which covers 11 players.
			 listCount=0;
			 // collect the first five bowlers of the away side
		     for(int i=0; i<22; i=i+2)
		     {
		    	  // A failure on one pair, such as an index past the end of the vector, is
		    	  // printed, and the scan moves on to the next pair.
		    	  try {
						if (gc == null) {
							System.out.println("Can Null");
						} else if (gc.m_GP == null) {
							System.out.println(" GC Null");
						} else if (gc.m_GP.awayPlayers == null) {
							System.out.println(" Info Country Null");
						}
			    		 
			    		 System.out.println(" can.gc.infoCountry2 size   "+gc.m_GP.awayPlayers.size());
						
                    // Code "02" passes this filter but matches none of the type branches below, so
                    // that slot keeps type 0 from the fresh array.
                    if(
                    		String.valueOf(gc.m_GP.awayPlayers.elementAt(i+1)).trim().equals("2") ||
                    		String.valueOf(gc.m_GP.awayPlayers.elementAt(i+1)).trim().equals("22") ||
                    		String.valueOf(gc.m_GP.awayPlayers.elementAt(i+1)).trim().equals("222") ||
                    		String.valueOf(gc.m_GP.awayPlayers.elementAt(i+1)).trim().equals("02") ||
                    		String.valueOf(gc.m_GP.awayPlayers.elementAt(i+1)).trim().equals("03") ||
                    		String.valueOf(gc.m_GP.awayPlayers.elementAt(i+1)).trim().equals("12") ||
                    		String.valueOf(gc.m_GP.awayPlayers.elementAt(i+1)).trim().equals("122") ||
                    		String.valueOf(gc.m_GP.awayPlayers.elementAt(i+1)).trim().equals("1222")
                    )
                    {
		    	     	bowlerName[listCount] =(String) gc.m_GP.awayPlayers.elementAt(i);
		    	     	if( 
		    	     		((String) gc.m_GP.awayPlayers.elementAt(i+1)).trim().equals("2") ||
		    	     		((String) gc.m_GP.awayPlayers.elementAt(i+1)).trim().equals("12")
		    	     	)
		    	     	{
		    	     		bowlerType[listCount] = (byte)(2+1);
		    	     	}else if( 
		    	     		((String) gc.m_GP.awayPlayers.elementAt(i+1)).trim().equals("22") ||
		    	     		((String) gc.m_GP.awayPlayers.elementAt(i+1)).trim().equals("122")
		    	     	)
		    	     	{
		    	     		bowlerType[listCount] = (byte)(1+1);
		    	     	}else if( 
		    	     		((String) gc.m_GP.awayPlayers.elementAt(i+1)).trim().equals("222") || 
		    	     		((String) gc.m_GP.awayPlayers.elementAt(i+1)).trim().equals("1222")  ||
		    	     		((String) gc.m_GP.awayPlayers.elementAt(i+1)).trim().equals("03") 
		    	     	)
		    	     	{
		    	     		bowlerType[listCount] = (byte)(0+1);
		    	     	}
		    	     	listCount++;
	    	     	}
	    	      // Stops at five, the number of slots in bowlerName and bowlerType.
	    	      if(listCount == 5)
	    	     	{
	    	     		break;
	    	     	}
			     } catch (Exception ex) {
			    	 System.out.println("Excp in List ....   " + ex);
				} 
		     }
		     System.out.println("Images Created");
		}	
		g.drawImage(MatchScreen.pitchImage,0,0,0);
		
		// The far stumps, whose bottom edge is at y 95, are hidden once a wicket falls, and the
		// falling image is drawn instead. The near stumps at y 285 are always drawn.
		if(!wicketFallen)
			g.drawImage(MatchScreen.wicketsImage, (gc.screenWidth-MatchScreen.wicketsImage.getWidth())/2, 95-MatchScreen.wicketsImage.getHeight(), 0);
		g.drawImage(MatchScreen.wicketsImage,  (gc.screenWidth>>1)-(MatchScreen.wicketsImage.getWidth()>>1),285-MatchScreen.wicketsImage.getHeight(), 0);
		
		// Until five picks exist, the list replaces the match view, and the result and delivery
		// code below does not run.
		if(selectionDone==false)
		{
			drawBowlerList(g);
		}
		else
		{
			// The result is checked only at an even turn of at least 10, so both sides have bowled
			// equally often. It also needs ballY at 185, the value resetForNextBall sets. For
			// example, the reset after turn 9 makes turnCount 10, and the next paint decides.
			// Equal wickets match neither branch, so play goes on for two more turns.
			if(turnCount>=10)
			{
				if(turnCount%2==0)
				{
					if(gc.m_GP.batting.ballY==185)
					{
						if(team1Wickets>team2Wickets)
						{
							new BackgroundPainter().draw(g);
							new HeaderRenderer().drawText(g,gc.m_GP.teamName+" V/S "+gc.m_GP.opponentName,0,0+10,1,1,1);
							// Stage 3 loads the cup image from its resource on each paint that
							// reaches here and shows it instead of the match-win image.
							if(gc.stage==3)
							{
								try {
									MatchScreen.resultImage = Image.createImage("/result/winnig_cup.png");
								} catch (IOException e) {
								e.printStackTrace();
								}
								g.drawImage(MatchScreen.resultImage, (gc.screenWidth>>1)-(MatchScreen.resultImage.getWidth()>>1), 0+gc.screenHeight-30-MatchScreen.resultImage.getHeight(), 0);
								gc.textRenderer.drawText(g,"CONGRATULATION",0,gc.screenHeight-30-MatchScreen.resultImage.getHeight()-40,1,0,1);
								gc.textRenderer.drawText(g,gc.m_GP.teamName+" WON THE WORLDCUP",0,gc.screenHeight-30-MatchScreen.resultImage.getHeight()-20,1,0,1);	
								gc.m_GP.bowlers.active=true;
								gc.m_GP.matchOver=true;	
								userWon=true;	
							}
							else{
							new ImageLoader("/result/win_d_match.png",gc.m_GP.team1Ratings);
							MatchScreen.resultImage = ImageLoader.getImage();
							g.drawImage(MatchScreen.resultImage, (gc.screenWidth>>1)-(MatchScreen.resultImage.getWidth()>>1), 0+gc.screenHeight-30-MatchScreen.resultImage.getHeight(), 0);
							// The margin is the wicket difference: for example, 4 to 2 prints WON
							// BY 2 WICKETS.
							gc.textRenderer.drawText(g,gc.m_GP.teamName+" WON BY "+(team1Wickets-team2Wickets)+" WICKETS ",0,gc.screenHeight-30-MatchScreen.resultImage.getHeight()-20,1,0,1);	
							}
							// matchOver skips the match view below, and bowlers.active hides the
							// bottom score bar.
							gc.m_GP.matchOver=true;
							gc.m_GP.bowlers.active=true;
							userWon=true;
						}
						else if(team1Wickets<team2Wickets)
						{
							new BackgroundPainter().draw(g);
							new HeaderRenderer().drawText(g,gc.m_GP.teamName+" V/S "+gc.m_GP.opponentName,0,0+10,1,1,1);
							new ImageLoader("/result/lose_match.png",gc.m_GP.team1Ratings);
							MatchScreen.resultImage = ImageLoader.getImage();
							g.drawImage(MatchScreen.resultImage, gc.screenWidth-MatchScreen.resultImage.getWidth(), 0+gc.screenHeight-30-MatchScreen.resultImage.getHeight(), 0);
							gc.textRenderer.drawText(g,gc.m_GP.teamName+" LOST BY "+(team2Wickets-team1Wickets)+" WICKETS ",0,gc.screenHeight-30-MatchScreen.resultImage.getHeight()-30,1,0,1);
	
							gc.m_GP.matchOver=true;	
							gc.m_GP.bowlers.active=true;
							// In this branch userWon is set false, while the winning branch
							// sets it true.
							userWon=false;
						}
					}	
				}		
			}
		
			if(!gc.m_GP.matchOver)
			{
				// Even turns show opponentName over the pitch, odd turns show teamName.
				if(turnCount%2==0)
				{
					gc.textRenderer.drawText(g,""+gc.m_GP.opponentName,0,20,1,1,0);
				}else{
					gc.textRenderer.drawText(g,""+gc.m_GP.teamName,0,20,1,1,0);
				}
			
				if(wicketFallen)
				{
					g.drawImage(MatchScreen.fallingWicketImage, (gc.screenWidth>>1)-(MatchScreen.fallingWicketImage.getWidth()>>1),95-MatchScreen.fallingWicketImage.getHeight(), 0);
				}
				g.drawImage(MatchScreen.standingImage, (gc.screenWidth>>1)-(MatchScreen.standingImage.getWidth()>>1),gc.screenHeight-MatchScreen.standingImage.getHeight(),  0);
				if(powerLocked) gc.m_GP.batting.paintAimer(g);
				   // The meter is drawn and input re-enabled only while no ball is in flight;
				   // drawBowler turns input off during the run-up. The outline covers 30 pixels
				   // ending at y screenHeight-20, and the fill grows up from that line by
				   // powerLevel, at most 25.
				   if(!ballInFlight)
					   		   	{
						   		    // power meter
						   		    gc.inputEnabled = true;
						   		    g.setColor(255,50,50);
						   		    g.drawRect(5,gc.screenHeight-50, 10, 30);
						   		    g.setColor(50,50,255);
						   		    g.fillRect(6,gc.screenHeight-20-powerLevel, 9,  powerLevel);
						   		}
				
				if(powerLocked) gc.m_GP.batting.paintAimer(g);
				// The marker sits at the pitch point that the batting object computed from the
				// locked settings.
				if(aimLocked)g.drawImage(Delivery.pointSprite,  gc.m_GP.batting.ballPitchX-4,gc.m_GP.batting.ballPitchY,0);
				// After release, paint takes one of three paths. It flies the ball while
				// sound.ballPlaying is on. If that is off but the ball is in flight and no run-up
				// is active, only the sound object draws. Otherwise it steps the run-up until
				// drawBowler sets ballInFlight.
				if(ballReleased)
				{
					if(ballInFlight&&gc.m_GP.sound.ballPlaying)
				{
					// draw ball
					updateDelivery();							
					gc.m_GP.batting.drawBall(g);
					
					gc.m_GP.sound.draw(g);	
					
					// ballY falls every frame, so the delivery ends once the ball reaches y 30 or
					// less.
					if(gc.m_GP.batting.ballY <= 30)resetForNextBall();
				}else {
					if(ballInFlight&&!gc.m_GP.bowlers.active)
					{
						gc.m_GP.sound.draw(g);
					}
					else
					{
						if(resetReady&&!gc.m_GP.sound.ballPlaying)
						{
							drawBowler(g);
						}
					}	   
				}	   		    
			}
			}
		}
		// The bar is hidden while bowlers.active is true, which covers the run-up and the finished
		// match.
		if(!gc.m_GP.bowlers.active)
		{
			g.setColor(20,20,120);
			g.fillRect(0,gc.screenHeight-15,gc.screenWidth,15);	
			
			// During flight the bar names the bowler using the same side and index rule as
			// drawBowler.
			if(ballInFlight&&gc.m_GP.sound.ballPlaying)
			{
				if(turnCount%2!=0)
			     gc.textRenderer.drawText(g, bowlerName2[(turnCount/2)%5],5,gc.screenHeight-11,0,0,0);
				else 	gc.textRenderer.drawText(g, bowlerName[(turnCount/2)%5],5,gc.screenHeight-11,0,0,0);
			}
			else
			{
				// Between balls the bar shows wickets and, in brackets, turns bowled. At an odd
				// turnCount the opponent's figure is one ahead: turnCount 3 gives opponent (2) and
				// team (1).
				if(turnCount%2==0)
				{
					gc.textRenderer.drawText(g,""+gc.m_GP.opponentName+"  "+team2Wickets+"("+(turnCount/2)+")",-5,gc.screenHeight-11,2,0,0);	
				}else{
					gc.textRenderer.drawText(g,""+gc.m_GP.opponentName+"  "+team2Wickets+"("+(((turnCount/2)+1))+")",-5,gc.screenHeight-11,2,0,0);
				}
				gc.textRenderer.drawText(g,""+gc.m_GP.teamName+"  "+team1Wickets+"("+(turnCount/2)+")",5,gc.screenHeight-11,0,0,0);
			}
		}
	}
	
	/**
	 * Moves the ball one frame up the pitch and scores a wicket when it enters the stumps zone.
	 * paint calls it only while the ball is in flight and ballPlaying is on.
	 */
	private void updateDelivery()
	{
		// ball inside the pad zone counts as a wicket
		if(gc.m_GP.batting.ballY>=60&&gc.m_GP.batting.ballY<92&&gc.m_GP.batting.ballX>112&&gc.m_GP.batting.ballX<128)
		{
			System.out.println("OUT");
			// Only the first frame inside the zone counts. Odd turns credit team1Wickets and even
			// turns credit team2Wickets.
			if(!wicketFallen)
			{
				wicketFallen=true;
				if(turnCount%2==0)
				{
					team2Wickets++;
				}else{
					team1Wickets++;
				}
				
			}
			// splashPlayed lets the hit sound play once per delivery; resetForNextBall clears it.
			if(!gc.m_GP.splashPlayed)
			{
				gc.sound.play("hit");
				gc.m_GP.splashPlayed=true;
			}
		}
		
		if(gc.m_GP.batting.ballY>=30)
		{	
			// before the bounce the ball drifts by its velocity, after it by the swing
				if(gc.m_GP.batting.landingLength>=115&&gc.m_GP.batting.landingLength<=130)
			{
				if(gc.m_GP.batting.ballY>=120)
				{
					gc.m_GP.batting.ballX+=gc.m_GP.batting.ballVelX;
				}
				else 
				{	
				   if(!gc.m_GP.batting.wasAboveLine)
				   {
					 gc.m_GP.batting.bounceHeight=gc.m_GP.batting.ballY;
					 gc.m_GP.batting.wasAboveLine=true;
				   }
				   gc.m_GP.batting.ballX+=gc.m_GP.batting.swingDirection;
				}
			}
			else
				
				if(gc.m_GP.batting.landingLength>=131&&gc.m_GP.batting.landingLength<=145)
				{
					
					if(gc.m_GP.batting.ballY>=135)
					{
						gc.m_GP.batting.ballX+=gc.m_GP.batting.ballVelX;   
					}
					else
					{
					   if(!gc.m_GP.batting.wasAboveLine)
					    {
						 gc.m_GP.batting.bounceHeight = gc.m_GP.batting.ballY;
						 gc.m_GP.batting.wasAboveLine = true;
					    }
					   gc.m_GP.batting.ballX+=gc.m_GP.batting.swingDirection;
					}
					
				}
		  // The ball rises by ballVelY+1 each frame. With ballVelY 4 it goes from 185 to 30 in 31
		  // frames.
		  gc.m_GP.batting.ballY = gc.m_GP.batting.ballY - gc.m_GP.batting.ballVelY - 1;
		  gc.m_GP.batting.shadowOffset = 10;
		}
	}
	
	/**
	 * Redraws and recounts the home list on every call, turning listCursor into selectedIndex as
	 * it draws. keyPressed's pick therefore uses the row highlighted at the last paint. Five picks
	 * set selectionDone, which takes effect from the next paint.
	 */
	private void drawBowlerList(Graphics g)
	{
		listCount=0;
		if(selectedCount==5)
		{
			selectionDone=true;
		}
		
		g.setColor(75,115,65);
		g.fillRect(0,0, gc.screenWidth, 19);
		gc.textRenderer.drawText(g,gc.m_GP.teamName,0, 3,1,1,1);

		g.setColor(60,50,250);
		g.drawLine(0,19, 240,  19);
		g.setColor(180,180,100);
		System.out.println("scroll  "+listCursor);
		// Rows are 25 pixels apart starting at y 40, and the highlight bar starts 3 pixels above
		// its row's text.
		g.fillRect(3,37+listCursor*25,gc.screenWidth, 18);
		if (gc == null) {
			System.out.println("Can Null");
		} else if (gc.m_GP == null) {
			System.out.println(" GC Null");
		} else if (gc.m_GP.homePlayers == null) {
			System.out.println(" Info Country Null");
		}
		  // Unlike the away scan, this loop has no cap at five, so every eligible home player
		  // among the 11 pairs gets a row.
		  for(int i=0; i<22; i=i+2)
		  {
		    	  try {
		    		  
		    		  if(
		    				( String.valueOf(gc.m_GP.homePlayers.elementAt(i+1)).trim().equals("2")) ||
		                    ( String.valueOf(gc.m_GP.homePlayers.elementAt(i+1)).trim().equals("22")) ||
		                   (String.valueOf(gc.m_GP.homePlayers.elementAt(i+1)).trim().equals( "222")) ||
		                   (String.valueOf(gc.m_GP.homePlayers.elementAt(i+1)).trim().equals("02")) ||
		                 (String.valueOf(gc.m_GP.homePlayers.elementAt(i+1)).trim().equals("03")) ||
		                                      ( String.valueOf(gc.m_GP.homePlayers.elementAt(i+1)).trim().equals( "12")) ||
		                           (String.valueOf(gc.m_GP.homePlayers.elementAt(i+1)).trim().equals("122")) ||
		                           (String.valueOf(gc.m_GP.homePlayers.elementAt(i+1)).trim().equals( "1222"))
		    		  )
		    		  {
		    			  // The last argument passes the row's bowlerUsed flag to the text
		    			  // renderer.
		    			  gc.textRenderer.drawText(g,(String) gc.m_GP.homePlayers.elementAt(i), 5, 40+listCount*25,0,0,bowlerUsed[listCount]);
		    			  if(
		    					  ((String) gc.m_GP.homePlayers.elementAt(i+1)).trim().equals("2") ||
		    					  ((String) gc.m_GP.homePlayers.elementAt(i+1)).trim().equals("12")
		    			  )
		    			  {
		    				  gc.textRenderer.drawText(g,"FASTER", -2, 40+listCount*25,2,0,bowlerUsed[listCount]);
		    			  }
		    			  else if( 
		    					  ((String) gc.m_GP.homePlayers.elementAt(i+1)).trim().equals("22") ||
		    					  ((String) gc.m_GP.homePlayers.elementAt(i+1)).trim().equals("122")
		    			  )
		    			  {
		    				  gc.textRenderer.drawText(g,"MEDIUM", -2, 40+listCount*25,2,0,bowlerUsed[listCount]);
		    			  }else if(
		    					  ((String) gc.m_GP.homePlayers.elementAt(i+1)).trim().equals("222") ||
		    					  ((String) gc.m_GP.homePlayers.elementAt(i+1)).trim().equals("1222") ||
		    					  ((String) gc.m_GP.homePlayers.elementAt(i+1)).trim().equals("03") 
		    			  )
		    			  {
		    				  gc.textRenderer.drawText(g,"SPINNER", -2, 40+listCount*25,2,0,bowlerUsed[listCount]);
		    			  }
		    			  
		    			  if(listCursor == listCount)
		    			  {
		    				  selectedIndex=(byte) i;
		    			  }
		    			  listCount++;
		    		  }  
			    } catch (Exception ex) {
			    	 System.out.println("Excp in List Info Country 1 ....   " + ex);
				} 
		     }
		  System.out.println(" no of Bowler  "+listCount);
	}

	/**
	 * While selection is open, codes -1/1 move up, -2/6 move down, and 53, -6, -5 or 5 pick. After
	 * selection, only 53 advances a delivery stage.
	 */
	public final void keyPressed(int c)
	{
		if(selectionDone==false)
		{
			if(c == -1||c == 1)   //UI_UP
			{
				   // Scans upward for the nearest unused row. For example, starting at row 3 with
				   // rows 2 and 1 used, it stops at row 0 if row 0 is free. If row 0 is also used,
				   // scrollSteps (3) puts the cursor back on row 3.
				   scrollSteps = 0;
					 while( listCursor != 0)
					 {
						 listCursor--;
						 scrollSteps++;
						 if(bowlerUsed[listCursor] == 0)
						 {
								 break;
						 }
					 }
					 if(bowlerUsed[listCursor] != 0)
					 {
						 listCursor+=scrollSteps;
					 }

			}else if(c == -2||c == 6)  //UI_DOWN
			{
				System.out.println(" ****  no_of_bowlers  "+gc.m_GP.bowlers.bowlerNames.size());
				 // Scans downward the same way, bounded by listCount-1 from the last list paint.
				 // For example, with listCount 6, starting at row 2 with rows 3..5 used, the
				 // cursor reaches row 5 and steps back 3 to row 2.
				 scrollSteps = 0;
				 while(true)
				 {
					 if(listCursor >= listCount-1)
					 {
						 // no free bowler below: go back to where we started
						 if(listCursor == listCount-1)
						 {
							 System.out.println("22  scroll "+listCursor);
							 listCursor-=scrollSteps;
							 System.out.println("33  scroll "+listCursor);
						 }
						 break;
					 }
					 listCursor++;
					 scrollSteps++;
					 if(bowlerUsed[listCursor] == 0)
					 {
						 System.out.println("11  scroll "+listCursor);
							 break;
					 }
				 }
				System.out.println("##########   scroll  "+listCursor);
			}else if(   c == 53 ||c==-6 ||c==-5 ||c ==5)
			{
				// Only an unused row can be picked. Name and code come from homePlayers at
				// selectedIndex and selectedIndex+1, so a repaint must happen after the cursor
				// moves.
				if(bowlerUsed[listCursor] == 0)
				{
					bowlerName2[selectedCount] = (String) gc.m_GP.homePlayers.elementAt(selectedIndex);
					System.out.println(" baller name  "+bowlerName2[selectedCount]); 
					
					if(
		    					  ((String) gc.m_GP.homePlayers.elementAt(selectedIndex+1)).trim().equals("2") ||
		    					  ((String) gc.m_GP.homePlayers.elementAt(selectedIndex+1)).trim().equals("12")
					)
					{
						bowlerType2[selectedCount] = (byte)(2+1);
					}else if( 
							  ((String) gc.m_GP.homePlayers.elementAt(selectedIndex+1)).trim().equals("22") ||
							  ((String) gc.m_GP.homePlayers.elementAt(selectedIndex+1)).trim().equals("122")
					)
					{
						bowlerType2[selectedCount] = (byte)(1+1);
					}else if( 
							  ((String) gc.m_GP.homePlayers.elementAt(selectedIndex+1)).trim().equals("222") ||
							  ((String) gc.m_GP.homePlayers.elementAt(selectedIndex+1)).trim().equals("1222") || 
							  ((String) gc.m_GP.homePlayers.elementAt(selectedIndex+1)).trim().equals("03") 
					)
					{
						bowlerType2[selectedCount] = (byte)(0+1);
					}
					
					selectedCount++;
					// Marking the row makes both scans skip it and stops it being picked twice.
					bowlerUsed[listCursor] = (byte)1;
				}
			}
		}
		else if(c == 53)   //ACTION
		{
			// Four presses lock power, swing, length and finally line by releasing the ball.
			// Further presses do nothing until resetForNextBall clears the stages.
			if(!powerLocked)
			{
				powerLocked = true;
			}else if(!aimLocked)
			{
				aimLocked = true;
			}else if(!lengthLocked)
			{
				lengthLocked = true;
			}else if(!ballReleased)
			{
				// Release leaves ballInFlight false, so the next paint starts the run-up through
				// drawBowler.
				ballReleased = true;
				resetReady = true;
				ballInFlight = false;
				deliveryReady = false;
			}
		}
	}
	
	/**
	 * Advances the run-up one frame per call. runupFrame 0 marks a new run-up, so sprites and
	 * bowlerKind are chosen then. Once runupFrame passes the last entry of positions, the ball is
	 * launched.
	 */
	private  void drawBowler(Graphics g)
	{

		{	
			gc.inputEnabled = false;
			gc.m_GP.bowlers.active=true;
		if(gc.m_GP.bowlers.runupFrame==0)
		{
			// pick the run-up and bowler sprites for the side that is bowling
			if(gc.m_GP.homeBatting){
				if(turnCount%2==0){
					activeRunnerImage = BowlerSprites.runFrames;
					SoundPlayer.bowlerImage=team2BowlerImage;
				}else{				
					activeRunnerImage = team1RunUpImage;
					SoundPlayer.bowlerImage=team1BowlerImage;
				}
				
			}else{
				if(turnCount%2!=0){					
					activeRunnerImage = BowlerSprites.runFrames;
					SoundPlayer.bowlerImage=team2BowlerImage;
				}else{
					activeRunnerImage = team1RunUpImage;
					SoundPlayer.bowlerImage=team1BowlerImage;
				}
			}
		      // Even turns take the kind from the away list and odd turns from the home picks,
		      // both at index (turnCount/2)%5.
		      if(turnCount%2==0)
		    	  gc.m_GP.batting.bowlerKind=bowlerType[((turnCount/2)%5)];
		      else
		    	  gc.m_GP.batting.bowlerKind=bowlerType2[((turnCount/2)%5)];
		      
			// Kind 1 starts at frame 6, giving a shorter run-up than kinds 2 and 3, which start at
			// 0. Any other kind leaves the frame at 0.
			switch (gc.m_GP.batting.bowlerKind)
			{
				case 1:
				{
					gc.m_GP.bowlers.runupFrame = 6;
					break;
				}
				case 2:
				{
					gc.m_GP.bowlers.runupFrame = 0;
					break;
				}
				case 3:
				{
					gc.m_GP.bowlers.runupFrame = 0;
					break;
				}
			}
		}
		if(gc.m_GP.bowlers.runupFrame!=-1&&gc.m_GP.bowlers.runupFrame<gc.m_GP.bowlers.positions.length)
		{
			// Clips to the stadium strip at the bottom centre and draws the strip twice, side by
			// side, shifted left by runupFrame pixels, so the background scrolls as the bowler
			// runs.
			g.setClip(gc.screenWidth/2-((BowlerSprites.stadiumImage).getWidth()/2), gc.screenHeight-(BowlerSprites.stadiumImage).getHeight(), (BowlerSprites.stadiumImage).getWidth(), (BowlerSprites.stadiumImage).getHeight());
             g.drawImage(BowlerSprites.stadiumImage,gc.screenWidth/2+((BowlerSprites.stadiumImage).getWidth()/2)-gc.m_GP.bowlers.runupFrame, gc.screenHeight-(BowlerSprites.stadiumImage).getHeight(),0);
             g.drawImage(BowlerSprites.stadiumImage,gc.screenWidth/2-((BowlerSprites.stadiumImage).getWidth()/2)-gc.m_GP.bowlers.runupFrame, gc.screenHeight-(BowlerSprites.stadiumImage).getHeight(),0);
			
			g.setColor(0,0,0);
			g.drawRect(gc.screenWidth/2-((BowlerSprites.stadiumImage).getWidth()/2), gc.screenHeight-(BowlerSprites.stadiumImage).getHeight(), (BowlerSprites.stadiumImage).getWidth()-1, (BowlerSprites.stadiumImage).getHeight()-1);
			g.drawRect(gc.screenWidth/2-((BowlerSprites.stadiumImage).getWidth()/2)+1, gc.screenHeight-(BowlerSprites.stadiumImage).getHeight()+1, (BowlerSprites.stadiumImage).getWidth()-2, (BowlerSprites.stadiumImage).getHeight()-2);
			
			// current frame of the run-up
			g.setClip(gc.m_GP.bowlers.positions[gc.m_GP.bowlers.runupFrame][1]+20,
					gc.screenHeight-(BowlerSprites.stadiumImage).getHeight()+activeRunnerImage.getHeight()/2-20,
					64, 83);
			// The clip is a 64 by 83 window at positions[frame][1]+20. Drawing the sheet shifted
			// left by positions[frame][0] shows the frame at that offset through the window.
			g.drawImage(activeRunnerImage,
					gc.m_GP.bowlers.positions[gc.m_GP.bowlers.runupFrame][1]
					                               -gc.m_GP.bowlers.positions[gc.m_GP.bowlers.runupFrame][0]
					      +20, gc.screenHeight-(BowlerSprites.stadiumImage).getHeight()+activeRunnerImage.getHeight()/2-20,
					      0);
			
			// Leaves the clip on the lower half of the screen after the run-up frame.
			g.setClip(0,gc.screenHeight/2,gc.screenWidth,gc.screenHeight/2);
			gc.m_GP.bowlers.runupFrame++;
			
		}
		else
		{
			// After the last frame, the ball is placed at (60,185) and runupFrame returns to 0 for
			// the next delivery. bowlers.active is cleared so the score bar returns, and
			// frameDelay is set to 100.
			ballInFlight = true;
			gc.m_GP.batting.ballX = 60;
			gc.m_GP.batting.ballY = 185;
			gc.m_GP.bowlers.runupFrame = 0;
			gc.m_GP.bowlers.active = false;
			gc.frameDelay = 100;
		}
		}
	}
	
	/**
	 * Ends a delivery by moving the ball back to y 185, clearing the stage flags and per-ball
	 * sound state, and advancing turnCount. powerLevel and swingDirection keep their values, so
	 * the indicators resume from where they stopped.
	 */
	private void resetForNextBall()
	{
		if(resetReady) {
			    gc.m_GP.batting.ballY = 185;
				gc.m_GP.batting.wasAboveLine = false;
				gc.m_GP.splashPlayed = false;
				gc.m_GP.sound.ballPlaying = false;
				gc.m_GP.sound.frameIndex = 0;
				lineX = 120;
				lengthY = 115;
				powerLocked = false;
				aimLocked = false;
				ballReleased = false;
				lengthLocked = false;
				resetReady = true;
				ballInFlight = false;
				deliveryReady = true;
				wicketFallen= false;
				randomDelivery=false;
				// The only place turnCount grows, so each finished delivery switches the bowling
				// side.
				turnCount++;
			}  
	}
	
	/**
	 * Fills the delivery with random values and releases it without the four manual stages. After
	 * the offsets, the ranges are bowlingType 1..3, swingDirection -1..1, pitchX 90..149 and
	 * landingLength 115..144, so every length falls in one of updateDelivery's two bounce bands.
	 */
	public final void randomizeDelivery()
	{
		if(rnd == null)
		{
			rnd = new Random();
		}
		// Math.abs of each remainder keeps the value non-negative, and its size stays below the
		// modulus.
		gc.m_GP.batting.bowlingType=(byte)(Math.abs(rnd.nextInt()%3)+1);
		gc.m_GP.batting.swingDirection=(byte)(Math.abs(rnd.nextInt()%3));
		gc.m_GP.batting.pitchX=Math.abs(rnd.nextInt()%60);
		gc.m_GP.batting.landingLength=Math.abs(rnd.nextInt()%30);
		gc.m_GP.batting.pitchX+=90;
		gc.m_GP.batting.landingLength+=115;
		// Remapping 2 to -1 gives -1, 0 or 1 with about equal odds.
		if(gc.m_GP.batting.swingDirection==2) gc.m_GP.batting.swingDirection=-1;		
		gc.m_GP.batting.bowlerKind = bowlerType[(turnCount/2)%5];
		// Stronger bowler types shift the speed range. For example, bowlerKind 3 turns
		// bowlingType 1..3 into 5..7.
		gc.m_GP.batting.bowlingType+=2*(gc.m_GP.batting.bowlerKind-1);
		ballReleased = true;
		randomDelivery = true;
		System.out.println("  Random ");	
		gc.m_GP.batting.shadowOffset=10;
		// Recomputes the delivery from the values just written.
		gc.m_GP.batting.computeDelivery();
	}
	
	 /**
	  * Each call advances only the first setting not yet locked, then writes line, length and
	  * speed into the batting object and recomputes the delivery. Once power is locked, it also
	  * computes the pitch position and takes bowlerKind from the home picks.
	  */
	 public final void updateIndicators()
	 {
	  	if(!powerLocked)
			{
				// Power runs 5, 10, 15, 20, 25 and back down. Each bound flips powerRising before
				// the step.
				if(powerLevel == 25)
				{
					powerRising = false;
				}else if(powerLevel == 5)
				{
					powerRising = true;
				}
				if( powerLevel < 25&&powerRising)
				{
					powerLevel += 5;
				}else if(powerLevel > 5&&!powerRising)
				{
					powerLevel -= 5;
				}
			
			}else if(!aimLocked)
			{
				// Cycles 0 to 1 to -1 and back to 0; any other value is left as it is.
				if(gc.m_GP.batting.swingDirection == 1)
				{
					gc.m_GP.batting.swingDirection = -1;
				}else if(gc.m_GP.batting.swingDirection == 0)
				{
					gc.m_GP.batting.swingDirection = 1;
				}else if(gc.m_GP.batting.swingDirection ==-1)
				{
					gc.m_GP.batting.swingDirection = 0;
				}
				
			}else if(!lengthLocked)
			{
				if(lengthY == 115)
				{
					lengthY = 145;
				}else if(lengthY == 145)
				{
					lengthY = 115;
				}
			}else if(!ballReleased)
			{
				// lineX bounces between 90 and 150: from 120 it goes to 105 and 90, then climbs
				// through 105 to 150, and falls again.
				if(lineX == 90)
				{
					swingBack = true;
				}else if(lineX == 150)
				{
					swingBack = false;
				}
				if(lineX > 90&&lineX<=150&&!swingBack)
				{
					lineX -= 15;
				}else if(lineX >=90&&lineX<150&&swingBack)
				{
					lineX += 15;
				}
			}
			
			// Positions 105 and 135 both pitch at x 120 but set spinFactor to -1 or 1. The other
			// three positions pitch at lineX itself.
			if(lineX == 105)  // pitch in or out Point
			{
				gc.m_GP.batting.spinFactor=-1;
				gc.m_GP.batting.pitchX=120;
			}else if(lineX ==135)
			{
				gc.m_GP.batting.spinFactor=1;
				gc.m_GP.batting.pitchX=120;
			}else
			{
				gc.m_GP.batting.pitchX=(lineX);
			}
			gc.m_GP.batting.landingLength=(lengthY);
			// Integer division maps power 5..25 onto bowlingType 1..3.
			gc.m_GP.batting.bowlingType=(byte)((powerLevel)/10+1);
			gc.m_GP.batting.computeDelivery();
			
			if(powerLocked)
			{
				gc.m_GP.batting.computePitchPosition();
				gc.m_GP.batting.bowlerKind = bowlerType2[((turnCount/2)%5)];
			}	
	 }
}
