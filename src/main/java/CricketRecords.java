/*
 * Keeps eight stored records as Vectors loaded from owner.screenState slots 1 to 8: top individual
 * runs, top wickets, highest and lowest team totals, a growing list of bowler entries, most sixes,
 * and least balls for a fifty and for a hundred. Each check method compares live figures from the
 * owner's batting, fielding and bowlers objects with one position of its record. On a new best it
 * clears the Vector and refills it in a fixed positional layout. The batsman, wickets, sixes,
 * fifty and hundred checks also raise a notice by setting recordChanged and pendingRecordType and
 * resetting noticeFrame. updateRecords runs the remaining checks and writes all eight Vectors back
 * to their slots; numbers go in as Integer objects and are read back through toString and
 * parseInt.
 */
import java.util.Vector;

public final class CricketRecords
{
	
		/**
		 * Each Vector holds one record laid out by position and maps to the screenState slot of
		 * the same order, 1 for batsmanRecord through 8 for fastestHundredRecord.
		 */
		public Vector batsmanRecord,wicketsRecord,highestTeamRecord,lowestTeamRecord,hattrickRecord,maxSixRecord,fastestFiftyRecord,fastestHundredRecord;
    	/**
    	 * The two pending flags mark a record that has been found but not yet written;
    	 * recordChanged is set with each new notice and is never cleared in this class.
    	 */
    	public boolean batsmanRecordPending=false,wicketsRecordPending=false,recordChanged=false;
    	/**
    	 * pendingRecordType takes the slot number of the record behind the latest notice (1, 2, 6,
    	 * 7 or 8). The last indices remember who caused the last batsman and bowler notices, with
    	 * -1 meaning none yet.
    	 */
    	public byte pendingRecordType=0,pendingWicketsIndex=-1,lastBatsmanIndex=-1,lastWicketsIndex=-1;
    	/**
    	 * Each turns true the first time the matching team record is replaced and is not reset
    	 * here.
    	 */
    	public boolean highestRecordUpdated=false,lowestRecordUpdated=false;
    	/**
    	 * Set back to 0 whenever a notice is raised.
    	 */
    	public byte noticeFrame=0;
    	public MatchScreen owner;
    
	/**
	 * Loads each record in slot order 1 to 8. If a read throws, the exception is printed. That
	 * field keeps the empty Vector made just before it, and fields later in the sequence stay
	 * null.
	 */
	public CricketRecords(MatchScreen owner)
	{
		this.owner = owner;
		try
		{
			batsmanRecord=new Vector();
			batsmanRecord.removeAllElements();
			batsmanRecord=this.owner.screenState.readRecord(1);
			
			
			wicketsRecord=new Vector();
			wicketsRecord.removeAllElements();
			wicketsRecord=this.owner.screenState.readRecord(2);
			
			highestTeamRecord=new Vector();
			highestTeamRecord.removeAllElements();
			highestTeamRecord=this.owner.screenState.readRecord(3);
			
			lowestTeamRecord=new Vector();
			lowestTeamRecord.removeAllElements();
			lowestTeamRecord=this.owner.screenState.readRecord(4);
			
			hattrickRecord=new Vector();
			hattrickRecord.removeAllElements();
			hattrickRecord=this.owner.screenState.readRecord(5);
			
			maxSixRecord=new Vector();
			maxSixRecord.removeAllElements();
			maxSixRecord=this.owner.screenState.readRecord(6);
			
			fastestFiftyRecord=new Vector();
			fastestFiftyRecord.removeAllElements();
			fastestFiftyRecord=this.owner.screenState.readRecord(7);

			fastestHundredRecord=new Vector();
			fastestHundredRecord.removeAllElements();
			fastestHundredRecord=this.owner.screenState.readRecord(8);

			}
			catch(Exception e)
			{
				System.out.println(" Excp  "+e);
			}
		
	}
	  /**
	   * Runs only while fielding.waitingForBall is false. After one record is written the flag is
	   * set, so later calls do nothing until other code clears it.
	   */
	  public final synchronized void checkBatsmanRecord()
	  {
		  if(owner.fielding.waitingForBall==false)
		  {
		  try
		  {
			  
			  
			  // The batsman with more runs (batsmanA on a tie) is the one checked against the
			  // stored runs at index 2.
			  if(owner.batting.runsByBatter[owner.fielding.batsmanA]>Integer.parseInt(batsmanRecord.elementAt(2).toString())
					  && owner.batting.runsByBatter[owner.fielding.batsmanA]>=owner.batting.runsByBatter[owner.fielding.batsmanB])
			  {
				 
				  owner.fielding. bestIndex=owner.fielding.batsmanA;
				  batsmanRecordPending=true;
				 
			  }
			  else if(owner.batting.runsByBatter[owner.fielding.batsmanB]>Integer.parseInt(batsmanRecord.elementAt(2).toString()))
			  {
				  owner.fielding. bestIndex=owner.fielding.batsmanB;
				  batsmanRecordPending=true;
			  }
		    
			  // bestIndex must be non-negative because it indexes the per-batter arrays. The
			  // pending flag may come from the tests above or be preset by updateRecords.
			  if(batsmanRecordPending==true && owner.fielding.bestIndex>=0)
			  {
			System.out.println(" Last Record    "+batsmanRecord.elementAt(0)+"   "+batsmanRecord.elementAt(1)+
					   "  R "+Integer.parseInt(batsmanRecord.elementAt(2).toString())+
					   "  B  "+Integer.parseInt(batsmanRecord.elementAt(3).toString()) +
					   "   4s  "+Integer.parseInt(batsmanRecord.elementAt(4).toString())+
					   "   6s "+Integer.parseInt(batsmanRecord.elementAt(5).toString())+
					   " against "+batsmanRecord.elementAt(6));
			  	  
			  // Rebuilt as seven positions: player name, batting team, runs, balls faced, fours,
			  // sixes, opposing team; the tests read runs at position 2. Player names sit at even
			  // positions of the player list, hence 2*index.
			  batsmanRecord.removeAllElements();
			  if(owner.homeBatting)
				  batsmanRecord.addElement((String)owner.homePlayers.elementAt(2*owner.fielding.bestIndex));
			  else
				  batsmanRecord.addElement((String)owner.awayPlayers.elementAt(2*owner.fielding.bestIndex));

			  if(owner.homeBatting)
				  batsmanRecord.addElement(owner.teamName);
			  else
			  	batsmanRecord.addElement(owner.opponentName);

                 batsmanRecord.addElement(Integer.valueOf(Integer.toString(owner.batting.runsByBatter[owner.fielding.bestIndex])));
			  batsmanRecord.addElement(Integer.valueOf(Integer.toString(owner.batting.ballsFacedByBatter[owner.fielding.bestIndex])));
			  batsmanRecord.addElement(Integer.valueOf(Integer.toString(owner.batting.foursByBatter[owner.fielding.bestIndex])));
			  batsmanRecord.addElement(Integer.valueOf(Integer.toString(owner.batting.sixesByBatter[owner.fielding.bestIndex])));
			  
			  
			  if(owner.homeBatting)
				  batsmanRecord.addElement(owner.opponentName);
			  else
				  batsmanRecord.addElement(owner.teamName);
			  
			  System.out.println(" Batsman    "+batsmanRecord.elementAt(0)+"   "+batsmanRecord.elementAt(1)+
					   "  R "+Integer.parseInt(batsmanRecord.elementAt(2).toString())+
					   "  B  "+Integer.parseInt(batsmanRecord.elementAt(3).toString()) +
					   "   4s  "+Integer.parseInt(batsmanRecord.elementAt(4).toString())+
					   "   6s "+Integer.parseInt(batsmanRecord.elementAt(5).toString())+
					   " against "+batsmanRecord.elementAt(6));
			  owner.fielding.  	waitingForBall=true;
			  batsmanRecordPending=false;
			  // A notice is raised only when the holder differs from the one last noticed. When
			  // the same batsman extends his own record, the data changes but no new notice is
			  // raised.
			  if(lastBatsmanIndex!=owner.fielding. bestIndex)
			  {
				
				  pendingRecordType=1;
				  noticeFrame=0;
				  recordChanged=true;
				  lastBatsmanIndex=owner.fielding. bestIndex;
			  }
			  }   
			 
		  }
		  catch(Exception e)
		  {
			  e.printStackTrace();
		  }
		  }
	  }
	 
	  /**
	   * No try block here, so a short record or a non-numeric field throws to the caller; from
	   * updateRecords that skips every save after it. The bowler index stays in
	   * pendingWicketsIndex after a record, so a later call with the pending flag preset rewrites
	   * the record from that bowler's newest figures.
	   */
	  public final synchronized void checkWicketsRecord()
	  {
		  if(owner.bowlers.wicketsTaken[owner.bowlers.currentBowler]>Integer.parseInt(wicketsRecord.elementAt(4).toString()))
		  {
			 
			pendingWicketsIndex=owner.bowlers.currentBowler;
			
			wicketsRecordPending=true;
			
		  }
		 if(wicketsRecordPending==true && pendingWicketsIndex>=0 )
		  {
			System.out.println("Last H. Wkts "+wicketsRecord.elementAt(0)+"  Country  "+wicketsRecord.elementAt(1)+
					   "  Ov "+Integer.parseInt(wicketsRecord.elementAt(2).toString())/6+"."+
					   Integer.parseInt(wicketsRecord.elementAt(2).toString())%6+"  R "+Integer.parseInt(wicketsRecord.elementAt(3).toString())+
					   "  W "+Integer.parseInt(wicketsRecord.elementAt(4).toString())+
					   "   Against  "+wicketsRecord.elementAt(5));
			  	  
			  // Rebuilt as six positions: bowler name, bowler's team, balls bowled, runs conceded,
			  // wickets, batting team. The test compares wickets at position 4.
			  wicketsRecord.removeAllElements();
			  wicketsRecord.addElement((String)owner.bowlers.bowlerNames.elementAt(2*pendingWicketsIndex));
			  if(owner.homeBatting)
				  wicketsRecord.addElement(owner.opponentName);
			  else
				  wicketsRecord.addElement(owner.teamName);
			  
		  System.out.println("  gc.balling.isCaught "+owner.batting.caughtBehind);
		  
			  // the ball just bowled is counted only while the innings is still running
			  if(owner.batting.caughtBehind==false && owner.matchOver==false  && owner.firstInningsOver==false)
				  wicketsRecord.addElement(Integer.valueOf(Integer.toString(owner.bowlers.overCounts[pendingWicketsIndex]*6+owner.batting.ballsInOver+1)));
			  else	
				  wicketsRecord.addElement(Integer.valueOf(Integer.toString(owner.bowlers.overCounts[pendingWicketsIndex]*6+owner.batting.ballsInOver)));
			  wicketsRecord.addElement(Integer.valueOf(Integer.toString(owner.bowlers.runsConceded[pendingWicketsIndex])));
			  wicketsRecord.addElement(Integer.valueOf(Integer.toString(owner.bowlers.wicketsTaken[pendingWicketsIndex])));

			  if(owner.homeBatting)
				  wicketsRecord.addElement(owner.teamName);
			  else
			  	wicketsRecord.addElement(owner.opponentName);
			   
			  // A notice is raised only when this bowler differs from the one last noticed, as
			  // with batsmen.
			  if(lastWicketsIndex!=pendingWicketsIndex)
			  {
				  pendingRecordType=2;
				 noticeFrame=0;
				  recordChanged=true;
				  lastWicketsIndex=pendingWicketsIndex;
				 
			  }
			  wicketsRecordPending=false;

			// Balls bowled print as overs. With 3 completed overs and 2 balls in the over while
			// the innings runs, 3*6+2+1 = 21 is stored and shown as 21/6 "." 21%6, that is 3.3.
			System.out.println(" H. Wkts "+wicketsRecord.elementAt(0)+"  Country  "+wicketsRecord.elementAt(1)+
					   "  Ov "+Integer.parseInt(wicketsRecord.elementAt(2).toString())/6+"."+
					   Integer.parseInt(wicketsRecord.elementAt(2).toString())%6+"  R "+Integer.parseInt(wicketsRecord.elementAt(3).toString())+
					   "  W "+Integer.parseInt(wicketsRecord.elementAt(4).toString())+
					   "   Against  "+wicketsRecord.elementAt(5));

			  
		  }
	  }
	   
	  /**
	   * Runs only from updateRecords. A total equal to the stored one keeps the old record, since
	   * the test is strictly greater. The layout is batting team, runs, wickets lost, opposing
	   * team. No notice fields change; highestRecordUpdated only goes from false to true here.
	   */
	  private synchronized void checkHighestRecord()
	  {
		  try
		  { 
			  if(owner.runs>Integer.parseInt(highestTeamRecord.elementAt(1).toString()))
          		{
				  
				  
                        System.out.println(" Last Highest Record     "+highestTeamRecord.elementAt(0)+"   Scored   "+
								 Integer.parseInt(highestTeamRecord.elementAt(1).toString())+
								 "  against  "+highestTeamRecord.elementAt(2));
		
			   highestTeamRecord.removeAllElements();
			   if(owner.homeBatting)
				  highestTeamRecord.addElement(owner.teamName);
			  else
			    highestTeamRecord.addElement(owner.opponentName);

			   highestTeamRecord.addElement(Integer.valueOf(Integer.toString(owner.runs)));
               highestTeamRecord.addElement(Integer.valueOf(Integer.toString(owner.wicketsLost)));
		   
			  if(owner.homeBatting)
				 highestTeamRecord.addElement(owner.opponentName);
			  else
			    highestTeamRecord.addElement(owner.teamName);
		
              if(highestRecordUpdated==false)
			   		highestRecordUpdated=true;
		   
		   System.out.println("updated highest Record      "+highestTeamRecord.elementAt(0)+"   Scored   "+
								 Integer.parseInt(highestTeamRecord.elementAt(1).toString())+
								 "  against  "+highestTeamRecord.elementAt(3));

	   }
		  }
		  catch(Exception e)
		  {
			  System.out.println("EXCP  "+e);
		  }
	  }
	 
	  /**
	   * Uses the same four-position layout as the highest record, but with a strictly lower test.
	   * It has no try block, so a short or non-numeric record throws to updateRecords.
	   */
	  private synchronized void checkLowestRecord()
	  {
	
          // a stored score of -1 means no lowest record exists yet
          if((owner.runs<Integer.parseInt(lowestTeamRecord.elementAt(1).toString())) || (Integer.parseInt(lowestTeamRecord.elementAt(1).toString())==-1))
          {
		System.out.println(" Last Lowest Record     "+lowestTeamRecord.elementAt(0)+"   Scored   "+
						 Integer.parseInt(lowestTeamRecord.elementAt(1).toString())+
						 "  against  "+lowestTeamRecord.elementAt(2));
		 lowestTeamRecord.removeAllElements();
		  if(owner.homeBatting)
			  lowestTeamRecord.addElement(owner.teamName);
		  else
			lowestTeamRecord.addElement(owner.opponentName);

		lowestTeamRecord.addElement(Integer.valueOf(Integer.toString(owner.runs)));
		lowestTeamRecord.addElement(Integer.valueOf(Integer.toString(owner.wicketsLost)));
		   
		  if(owner.homeBatting)
				 lowestTeamRecord.addElement(owner.opponentName);
		  else
		    lowestTeamRecord.addElement(owner.teamName);
		if(lowestRecordUpdated==false)
			   		lowestRecordUpdated=true;

		   
		   System.out.println("Updated Lowest Record     "+lowestTeamRecord.elementAt(0)+"   Scored   "+
						 Integer.parseInt(lowestTeamRecord.elementAt(1).toString())+
						 "  against  "+lowestTeamRecord.elementAt(3));
	  }
	  }
	 
	  /**
	   * Appends one three-position entry (bowler name, bowler's team, batting team) without
	   * clearing or checking for repeats, so one bowler can appear more than once. No notice is
	   * raised.
	   */
	  public final synchronized void addHattrick()
	  {
		      
		  hattrickRecord.addElement((String)owner.bowlers.bowlerNames.elementAt(2*owner.bowlers.currentBowler));
		  if(owner.homeBatting)
			  hattrickRecord.addElement(owner.opponentName);
		  else
			  hattrickRecord.addElement(owner.teamName);
		  if(owner.homeBatting)
			hattrickRecord.addElement(owner.teamName);
		else
		  	hattrickRecord.addElement(owner.opponentName);
		  
		  // Walks the list in steps of three. This needs the size to be a multiple of three, which
		  // holds while entries are only added as triples.
		  for(int i=0;i<hattrickRecord.size();i+=3)
		  {
			  System.out.println("  "+hattrickRecord.elementAt(i)+"  team    "+hattrickRecord.elementAt(i+1)+"  Against  "+hattrickRecord.elementAt(i+2));
		  }
		  
	  }

	  /**
	   * Compares the current batsman's sixes, strictly greater, with position 2 of a four-position
	   * record: player, batting team, sixes, opposing team. With no last-holder check, each six
	   * past the record raises a notice again: stored 5, a sixth six saves 6, and a seventh beats
	   * that saved 6.
	   */
	  public final synchronized void checkMaxSixRecord()
	  {
		  try
		  {
		 
			  if(owner.batting.sixesByBatter[owner.fielding.currentBatsman]>Integer.parseInt(maxSixRecord.elementAt(2).toString()))
          		{
			 System.out.println("\n **********  "+maxSixRecord.elementAt(0)+"  6s   "+
						Integer.parseInt(maxSixRecord.elementAt(2).toString())+
						"  Against "+maxSixRecord.elementAt(3));
		 maxSixRecord.removeAllElements();
		System.out.println("1  size "+maxSixRecord.size());
		  if(owner.homeBatting)
			  maxSixRecord.addElement((String)owner.homePlayers.elementAt(2*owner.fielding.currentBatsman));
		  else
			maxSixRecord.addElement((String)owner.awayPlayers.elementAt(2*owner.fielding.currentBatsman));
		  
		System.out.println("2  size "+maxSixRecord.size());

		if(owner.homeBatting)
				  maxSixRecord.addElement(owner.teamName);
		  else
			  maxSixRecord.addElement(owner.opponentName);
		
		
		System.out.println("3  size "+maxSixRecord.size());
		
		maxSixRecord.addElement(Integer.valueOf(Integer.toString(owner.batting.sixesByBatter[owner.fielding.currentBatsman])));

		System.out.println("4  size "+maxSixRecord.size());

		 if(owner.homeBatting)
			  maxSixRecord.addElement(owner.opponentName);
		  else
			  maxSixRecord.addElement(owner.teamName);
		 System.out.println("5  size "+maxSixRecord.size());


		  System.out.println("********** updated "+maxSixRecord.elementAt(0)+"  6s   "+
						Integer.parseInt(maxSixRecord.elementAt(2).toString())+
						"  Against "+maxSixRecord.elementAt(3));
		
		  System.out.println("6");
		  recordChanged=true;
		  pendingRecordType=6;
		  noticeFrame=0;
		  
		}
		  }
		  
		  catch(Exception e)
		  {
			  System.out.println("  excp "+e);
		  }
	  }
	 
	  /**
	   * Compares balls faced only, not runs, so the caller decides when a fifty is reached. The
	   * layout has four positions, with balls faced at position 2. Example: stored 30, a fifty
	   * from 25 balls replaces it, while 30 balls ties and keeps the old holder.
	   */
	  public final void checkFastestFifty(byte batsman)
	  {	  
		  
		  try
		  {
			  // a stored ball count of 0 means no fastest fifty exists yet
			  if(owner.batting.ballsFacedByBatter[batsman]<Integer.parseInt(fastestFiftyRecord.elementAt(2).toString()) || Integer.parseInt(fastestFiftyRecord.elementAt(2).toString())==0)
          		{
			System.out.println("\n ********** FASTEST FIFTY "+fastestFiftyRecord.elementAt(0)+"  6s   "+
						Integer.parseInt(fastestFiftyRecord.elementAt(2).toString())+
						"  Against "+fastestFiftyRecord.elementAt(3));
			
			 fastestFiftyRecord.removeAllElements();
			
			System.out.println("1  size "+fastestFiftyRecord.size());
		  if(owner.homeBatting)
			  fastestFiftyRecord.addElement((String)owner.homePlayers.elementAt(2*batsman));
		  else
			fastestFiftyRecord.addElement((String)owner.awayPlayers.elementAt(2*batsman));
		  

			System.out.println("2  size "+fastestFiftyRecord.size());
			if(owner.homeBatting)
				  fastestFiftyRecord.addElement(owner.teamName);
			  else
				  fastestFiftyRecord.addElement(owner.opponentName);
			 
			
			System.out.println("3  size "+fastestFiftyRecord.size());
			
			fastestFiftyRecord.addElement(Integer.valueOf(Integer.toString(owner.batting.ballsFacedByBatter[batsman])));
	
			System.out.println("4  size "+fastestFiftyRecord.size());
	
			 if(owner.homeBatting)
				  fastestFiftyRecord.addElement(owner.opponentName);
			  else
				  fastestFiftyRecord.addElement(owner.teamName);
			 System.out.println("5  size "+fastestFiftyRecord.size());
	
	
			  System.out.println("********** updated "+fastestFiftyRecord.elementAt(0)+"  6s   "+
							Integer.parseInt(fastestFiftyRecord.elementAt(2).toString())+
							"  Against "+fastestFiftyRecord.elementAt(3));
			
			  System.out.println("6");
			  recordChanged=true;
			  pendingRecordType=7;
			  noticeFrame=0;  
		}
		  }
		  catch(Exception e)
		  {
			  System.out.println("  excp "+e);
		  }
		
		  	
	  }
	  
	  /**
	   * Works as checkFastestFifty, using slot 8 and notice type 8; a stored 0 again counts as no
	   * record.
	   */
	  public final void checkFastestHundred(byte batsman)
	  {
		  	  
		  try
		  {
			   System.out.println(" fastestHundred.elementAt(2)  "+fastestHundredRecord.elementAt(2));
	 System.out.println(" batsman Balls  "+owner.batting.ballsFacedByBatter[batsman]);
 
if(owner.batting.ballsFacedByBatter[batsman]<Integer.parseInt(fastestHundredRecord.elementAt(2).toString()) || Integer.parseInt(fastestHundredRecord.elementAt(2).toString())==0)
          	{
		System.out.println("\n ********** FASTEST HUNDERD "+fastestHundredRecord.elementAt(0)+"  6s   "+
					Integer.parseInt(fastestHundredRecord.elementAt(2).toString())+
					"  Against "+fastestHundredRecord.elementAt(3));
		
		 fastestHundredRecord.removeAllElements();
		
		System.out.println("1  size "+fastestHundredRecord.size());
			  if(owner.homeBatting)
			  fastestHundredRecord.addElement((String)owner.homePlayers.elementAt(2*batsman));
			  else
			fastestHundredRecord.addElement((String)owner.awayPlayers.elementAt(2*batsman));
		  

		
		System.out.println("2  size "+fastestHundredRecord.size());
		  if(owner.homeBatting)
				  fastestHundredRecord.addElement(owner.teamName);
			  else
				  fastestHundredRecord.addElement(owner.opponentName);
			 
		
		System.out.println("3  size "+fastestHundredRecord.size());
		
		fastestHundredRecord.addElement(Integer.valueOf(Integer.toString(owner.batting.ballsFacedByBatter[batsman])));

		System.out.println("4  size "+fastestHundredRecord.size());

		 if(owner.homeBatting)
			  fastestHundredRecord.addElement(owner.opponentName);
		  else
			  fastestHundredRecord.addElement(owner.teamName);
		 System.out.println("5  size "+fastestHundredRecord.size());


		  System.out.println("********** updated "+fastestHundredRecord.elementAt(0)+"  6s   "+
						Integer.parseInt(fastestHundredRecord.elementAt(2).toString())+
						"  Against "+fastestHundredRecord.elementAt(3));
		
		  System.out.println("6");
		  recordChanged=true;
		  pendingRecordType=8;
		  noticeFrame=0;
		  
		}
		  }
		  catch(Exception e)
		  {
			  System.out.println("  excp "+e);
		  }
	  }

	  /**
	   * Runs the batsman, wickets, highest and lowest checks, then saves all eight records to the
	   * slots they were loaded from. Slots 5 to 8 are saved as they stand; in this class only
	   * addHattrick and the sixes, fifty and hundred methods change them.
	   */
	  public final synchronized void updateRecords()
	  {
		  
		  // This flag is preset so that checkBatsmanRecord writes a record from bestIndex whenever
		  // fielding.waitingForBall is false.
		  batsmanRecordPending=true;
		  // If waitingForBall is true, checkBatsmanRecord returns at once and batsmanRecordPending
		  // stays true for its next call.
		  checkBatsmanRecord();
		            owner.screenState.saveRecord(1,batsmanRecord);
		  
		  // With the flag preset, checkWicketsRecord rewrites from pendingWicketsIndex even
		  // without a new record, refreshing the last holder's figures. While that index is still
		  // -1, nothing is written.
		  wicketsRecordPending=true;
			checkWicketsRecord();
		owner.screenState.saveRecord(2,wicketsRecord);
				  checkHighestRecord();
		  System.out.println("1111   highestTeamScore size "+highestTeamRecord.size());
			owner.screenState.saveRecord(3,highestTeamRecord);

			  	System.out.println("2222   highestTeamScore size "+highestTeamRecord.size());

		checkLowestRecord();
		System.out.println("Lowest");
			owner.screenState.saveRecord(4,lowestTeamRecord);
			  System.out.println("hattrick");
				owner.screenState.saveRecord(5,hattrickRecord);
			  System.out.println("max six");
				owner.screenState.saveRecord(6,maxSixRecord);
			  System.out.println("fastestfifty");
				owner.screenState.saveRecord(7,fastestFiftyRecord);
			  System.out.println("fastest Hundred");
				owner.screenState.saveRecord(8,fastestHundredRecord);
			  System.out.println("record updated");
			  
		  
		  
	  }

}
