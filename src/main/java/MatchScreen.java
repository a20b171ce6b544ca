/*
 * Runs one cricket match on a MIDP canvas. The constructors load team values from a text resource,
 * build the helper objects with this and load the shared static images. After that, paintGame
 * draws one frame per call and handleKey reacts to key codes, and both steer through the same
 * public flags such as ballMode, menuActive, shotPending, runPending, introShowing and matchOver.
 * paintGame picks one screen per call in a fixed order: bowl-out, record notice, match end,
 * innings change, result screens, in-play drawing, then scorecard overlays. Once matchOver is set,
 * handleMatchEnd records the result through ResultStore, writes tournament progress to record
 * stores, hands the display to a new WorldCupCanvas and frees state through releaseAssets and
 * clearMatch.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Match state is held in public fields. paintGame chooses what to draw, and handleKey chooses what
 * a key does, by reading the same flags, so a flag changed in one method must be checked against
 * the tests in the other.
 */
public final class MatchScreen {
    /**
     * Score of the side now batting, compared against game.target. In the second innings, runs >=
     * target ends the chase as a win for the batting side. At the end of the first innings
     * startChase is given runs+1, so 180 scored sets a target of 181.
     */
    public short runs;
    /**
     * Wickets of the batting side. A count of 10 or more ends an innings, as does oversBowled
     * reaching totalOvers. Result text uses 10-wicketsLost as a winning margin in wickets.
     */
    public byte wicketsLost;
    /**
     * Set by handleKey when a delivery or a new over starts. paintGame draws the bowler, the aimer
     * or the batsman status only while it is true.
     */
    public boolean ballInPlay = false;
    public GameCanvas game;
    public BowlerSprites bowlers;
    public SoundPlayer sound;
    public ActionQueue umpire;
    public Delivery batting;
    /**
     * While true, paintGame draws the stadium view and side panel in place of the pitch, and
     * handleKey sends keys to runnersPanel.
     */
    public boolean fieldingShown = false;
    /**
     * When set and no exit or pause is active, the overlay section of paintGame draws the batting
     * scorecard for the side at the crease. It is set at the end of an over and by menu option 0.
     */
    public boolean shotPending = false;
    /**
     * When set, the overlay section draws the bowling scorecard. It is tested before shotPending,
     * so it wins if both are true. It is set by menu option 1 and by handleKey during over
     * changes.
     */
    public boolean runPending = false;
    /**
     * Set once a result screen has been held on screen. The next paintGame call then goes to the
     * match-end branch, and the flag also stops the bowl-out branch from drawing.
     */
    public boolean matchOver = false;
    /**
     * Set together with menuActive by key 35. While it is set, paintGame skips the in-play drawing
     * and, with no other overlay pending, draws the record page for
     * ScorecardRenderer.menuSelection.
     */
    public boolean aiming = false;
    /**
     * Makes handleKey treat the navigation and choose keys as menu input. paintGame draws the
     * scorecard menu while it is set without exitRequested or pausedFlag.
     */
    public boolean menuActive = false;
    /**
     * Set by the choose key when the menu is already in its exit or paused state; key 35 turns it
     * back into exitRequested. While it is set, the menu and both scorecards are not drawn.
     */
    public boolean pausedFlag = false;
    /**
     * Set by menu option 2. paintGame then draws the record list, and the two navigation keys also
     * move ScorecardRenderer.menuSelection between 0 and 7.
     */
    public boolean exitRequested = false;
    public CricketRecords records;
    /**
     * Start time of the five-second hold on a result screen.
     */
    public long resultStartTime = 0L;
    /**
     * When true and the match is not over, paintGame hands the whole frame to bowlOut and
     * handleKey sends keys to it. It is set by the bowling-only constructor and when a chase ends
     * level.
     */
    public boolean ballMode = false;
    /**
     * Counts appeal frames after a deflected delivery. The appeal image is drawn while the count
     * is below 3, then the delivery is finished. The settled-ball path draws the ball only once
     * the count exceeds 5.
     */
    public byte appealCount = 0;
	/**
	 * Hold the raw thm and tht values given to the constructor, stored before loadMatch caps its
	 * own copies at 11. They are passed on unchanged to startChase.
	 */
	public byte teamA = 0;
	public byte teamB = 0;
    /**
     * Overs per innings; it is 0 in bowling-only mode.
     */
    public byte totalOvers=0;
    /**
     * The images are static, so they outlive this instance. releaseAssets sets them to null so the
     * memory can be reclaimed after a match.
     */
    public static Image pitchImage = null;
    public static Image wicketsImage = null;
    public static Image fallingWicketImage = null;
    public static Image standingImage = null;
    public static Image resultImage=null;
    public static Image runnerImage=null;
    public static Image appealImage=null;
    /**
     * Working position for redrawing the ball's trail after an appeal. Both values are reset to
     * 60,185 before each trail is drawn, matching the start value 185 that batting.ballY is
     * compared against elsewhere.
     */
    public int ballX=60,ballY=185;
    /**
     * Frame index into runnerImage, which holds 44-pixel-wide frames side by side.
     */
    public byte batsmanFrame = 1;
    
    
    public KeeperSprite keeper;
    public GameFlags stadium;
    public ShotSelector fielding;
    public SidePanel runnersPanel;
    public RecordDatabase screenState;
    public CricketCanvas bowlOut;
    public ScorecardRenderer scorecard;
     /**
      * Eighteen entries, of which loadMatch fills the first 15 from the color_final resource.
      * team1Ratings is handed to ImageLoader with the runner and winning images, and team2Ratings
      * with the losing and appeal images.
      */
     public short[] team1Ratings;
     public short[] team2Ratings;
     public String teamName;
     public String opponentName;
     /**
      * Player i's name is read at index 2*i of each list. clearMatch empties both lists.
      */
     public Vector homePlayers;
     public Vector awayPlayers;
     /**
      * True while teamName's side bats. Result screens report teamName as the side winning or
      * losing, and the flag is flipped when the first innings ends.
      */
     public boolean homeBatting;
     public int screenWidth;
     public int screenHeight;
	
     /**
      * Cleared when the overlay section takes over and set again when the bowler becomes active.
      * The idle batsman status is drawn only while it is true.
      */
     public boolean showBatsman=true;
     /**
      * Set once the out sound has played, so that sound plays one time. Result screens play the
      * splash sound only while this flag is false.
      */
     public boolean splashPlayed=false;
     /**
      * Set on the first call after the first innings ends. The next call does the innings swap,
      * and a wait banner is drawn in between.
      */
     public boolean firstInningsOver=false;
     /**
      * Makes handleMatchEnd decide the result from bowlOut.userWon alone, and makes paintGame skip
      * record handling.
      */
     public boolean bowlOutMatch=false;
     
	     /**
	      * loadMatch runs first so the names, players, overs and rating arrays are filled before
	      * any helper is created with this. A garbage collection is requested between the larger
	      * allocations. If one image fails to load, the images after it keep whatever value their
	      * static fields already held.
	      */
	     public MatchScreen(GameCanvas game, String teamName, String opponentName, Vector homePlayers, Vector awayPlayers,boolean homeBatting, byte overs, byte thm, byte tht) {
	         this.game = game;
	         this.screenWidth = this.game.screenWidth;
	         this.screenHeight = this.game.screenHeight;
	         this.loadMatch(teamName, opponentName, homePlayers, awayPlayers,homeBatting,overs,thm,tht);
	         this.screenState = new RecordDatabase();
	         this.records = new CricketRecords(this);
	         this.bowlOut = new CricketCanvas(this.game);
	         System.gc();
	         this.batting = new Delivery(this, this.game);
	         this.fielding = new ShotSelector(this, this.game, this.batting);
	         System.gc();
	         this.bowlers = new BowlerSprites(this, this.game, true);
	         System.gc();
	         this.keeper = new KeeperSprite(this);
	         System.gc();
	         this.stadium = new GameFlags(this, this.game);
	         System.gc();
	         this.sound = new SoundPlayer(this);
	         System.gc();
	         this.runnersPanel = new SidePanel(this, this.game);
	         this.umpire = new ActionQueue(this.game);
	         try {
	        	 pitchImage = Image.createImage("/pitch.png");
	        	 System.gc();
	        	 wicketsImage=Image.createImage("/wickets.png");
	        	 fallingWicketImage=Image.createImage("/falling_wickt.png");
                 standingImage=Image.createImage("/f/standing.png");
                 // runnerImage is built through ImageLoader with team1Ratings rather than by
                 // Image.createImage like the other images.
                 ImageLoader il=new ImageLoader("/b/runner.png",team1Ratings);
                 runnerImage=il.getImage();
	         }catch (IOException e){
		    System.out.println("e "+e.toString());	 
	         }
	    }
	     
	  
     /**
      * Bowling-only constructor: builds just the delivery canvas, delivery, sound and bowler
      * sprites, and turns on ballMode. Fields such as records, fielding, keeper, stadium, runnersPanel
      * and umpire stay null, so code reached with ballMode set must not touch them.
      */
     public MatchScreen(GameCanvas game, String teamName, String opponentName, Vector homePlayers, Vector awayPlayers,boolean bowlOutMatch, byte thm, byte tht) {
        this.game = game;
        this.screenWidth = this.game.screenWidth;
        this.screenHeight = this.game.screenHeight;
        // With introShowing false, handleKey does not spend the first key press on dismissing the
        // innings intro.
        introShowing=false;
        this.bowlOutMatch=bowlOutMatch;
        // Batting flag true with overs 0, so totalOvers is 0 in this mode.
        this.loadMatch(teamName, opponentName, homePlayers, awayPlayers,true,(byte)0,thm,tht);
       
        this.bowlOut = new CricketCanvas(this.game);
        ballMode =true;
        this.batting = new Delivery(this, this.game);
        this.sound = new SoundPlayer(this);
        this.bowlers = new BowlerSprites(this, this.game, true);
        try {
            pitchImage = Image.createImage("/pitch.png");
            wicketsImage=Image.createImage("/wickets.png");
            fallingWicketImage=Image.createImage("/falling_wickt.png");
            standingImage=Image.createImage("/f/standing.png");
        } catch (IOException e){
            System.out.println("e "+e.toString());
        }
    }
     
    /**
     * Called from paintGame once matchOver is set. Assets are released and the animation thread
     * reference dropped before WorldCupCanvas is built, the result recorded and progress stored.
     * clearMatch runs only after the display has been switched. recordResult gets 1 when
     * teamName's side wins and 0 when it loses.
     */
    private void handleMatchEnd(Graphics g) {
        g.setColor(0,0,0);
        g.fillRect(0,0,game.screenWidth,game.screenHeight);
        g.setColor(255,255,255);
        game.textRenderer.drawText(g, "WAIT....", 10,game.screenHeight/2, 0, 0, 1);
        game.animThread=null;
        releaseAssets();
        Runtime.getRuntime().gc();
        System.gc();
        long ctime=System.currentTimeMillis();
        // Busy-waits 200 ms after the collection request, and the thread does nothing else
        // meanwhile.
        while(System.currentTimeMillis()-ctime<200){
        	
        }
         
        WorldCupCanvas frm = new WorldCupCanvas(game.midlet, game.display);
       
       ResultStore fc = new ResultStore(frm);
        // A bowling-only match is decided only by bowlOut.userWon.
        if(bowlOutMatch) {
        	if(!bowlOut.userWon){
        		fc.recordResult(WorldCupCanvas.selectedCountry,WorldCupCanvas.cpuTeam, 0);
        	 }else {
        		 fc.recordResult(WorldCupCanvas.selectedCountry,WorldCupCanvas.cpuTeam, 1);
        		 
        	 }
        }
        else if(runs >= game.target && !game.firstInnings) {
           if(!homeBatting){
              
        	   fc.recordResult(WorldCupCanvas.selectedCountry,WorldCupCanvas.cpuTeam, 0);
           
           }
            else {
         
            	fc.recordResult(WorldCupCanvas.selectedCountry,WorldCupCanvas.cpuTeam, 1);
            
            }
        }
        else if(batting.oversBowled >= totalOvers ||wicketsLost >= 10) {
           // A score one short of the target means the scores are level, for example target 151
           // and 150 scored; bowlOut.userWon then decides the tie.
           if(runs == game.target-1){
              
        	   if(!bowlOut.userWon){
        		 fc.recordResult(WorldCupCanvas.selectedCountry,WorldCupCanvas.cpuTeam, 0);
               }else {
            	  
            	   fc.recordResult(WorldCupCanvas.selectedCountry,WorldCupCanvas.cpuTeam, 1);
               }
        
           }
           else if(homeBatting) {
        	   // Short of the target with scores not level: 0 when teamName's side was batting,
        	   // and 1 in the else below when it was bowling.
        	   fc.recordResult(WorldCupCanvas.selectedCountry,WorldCupCanvas.cpuTeam, 0);
              
           }
           else {
               fc.recordResult(WorldCupCanvas.selectedCountry,WorldCupCanvas.cpuTeam, 1);
             
           }
        }
       
        // One buffer serves all record writes. After each writeUTF its bytes become one record and
        // reset empties the buffer, so each record holds exactly one UTF string, two length bytes
        // plus the text.
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        byte[] rec = null;
        // Each stage either moves game.stage on with subStage 0 or bumps subStage. The block after
        // the switch saves the match info only when subStage is not 0.
        switch(game.stage) {
        case 0:
           // In stage 0 only subStage 1 leads to a stage decision; any other subStage falls
           // through to the increment below.
           if(game.subStage == 1){
              String[] mpos = fc.readCountries();
              int spos = WorldCupCanvas.selectedCountry;
              // findPosition decides the branch. The earlier value is kept in spos so it can be
              // restored.
              WorldCupCanvas.selectedCountry = fc.findPosition(
            		  WorldCupCanvas.selectedCountry, game.stage, this.teamName);
              // A position above 7 restores the old selectedCountry and rewrites the 12 country
              // names into records 1 to 12 of the "country" store. A position of 7 or below
              // appends progress to "precords" and moves to the next stage.
              if(WorldCupCanvas.selectedCountry > 7){
            	  WorldCupCanvas.selectedCountry = spos;	   
               try {	
                  WorldCupCanvas.countryStore = RecordStore.openRecordStore("country", true);
                 
                  d = new DataOutputStream(b);
                  // Starts at 1 because RecordStore record IDs start at 1. setRecord overwrites,
                  // so records 1 to 12 must already exist; a missing one throws an exception that
                  // the catch below prints, and the later names are not written. mpos needs at
                  // least 12 entries.
                  for(byte i = 1; i <= 12; i = (byte)(i + 1))
                  {
                	 
                     d.writeUTF(mpos[i-1]);
                  
                        rec = b.toByteArray();
                        WorldCupCanvas.countryStore.setRecord(i, rec, 0, rec.length);
                        b.reset();
                  }
                 
                  mpos = fc.readCountries();
               } catch(Exception e) {
                  e.printStackTrace();
               } finally {
                  try {
                     WorldCupCanvas.countryStore.closeRecordStore();
                  } catch(RecordStoreNotOpenException e) {
                     e.printStackTrace();
                  } catch(RecordStoreException e) {
                     e.printStackTrace();
                  }
               }
               }else {
            	  
            	   try{
            		   
                     System.out.println("going to write records");
                      // Opened with create set to true, so the store is made if absent. addRecord
                      // appends, so each pass adds four records after any already there:
                      // groupIndex, then teamALosses, teamBLosses and teamCLosses, each as decimal
                      // text.
                      WorldCupCanvas.precordStore = RecordStore.
                        			  openRecordStore("precords", true);
                              b=new ByteArrayOutputStream();
                              d=new DataOutputStream(b);
                              
                              System.out.println("fc.won_1 "+WorldCupCanvas.teamALosses);
                              System.out.println("fc.won_2 "+WorldCupCanvas.teamBLosses);
                              System.out.println("fc.won_3 "+WorldCupCanvas.teamCLosses);
                              // Appending to an empty StringBuffer turns the number into its
                              // decimal text before writeUTF.
                              d.writeUTF(new StringBuffer().
                              append(WorldCupCanvas.groupIndex).append("").toString());
                              rec = b.toByteArray();
                              WorldCupCanvas.precordStore.addRecord(rec, 0, rec.length);
                              // DataOutputStream over a ByteArrayOutputStream writes straight
                              // through, so the bytes were already in b when toByteArray ran.
                              // reset then clears b for the next value.
                              d.flush();
                              b.reset();
                              d.writeUTF(new StringBuffer().
                              append( WorldCupCanvas.teamALosses).append("").toString());
                              rec = b.toByteArray();
                              WorldCupCanvas.precordStore.addRecord(rec, 0, rec.length);
                              d.flush();
                              b.reset();
                              d.writeUTF(new StringBuffer().
                              append( WorldCupCanvas.teamBLosses).append("").toString());
                              rec = b.toByteArray();
                              WorldCupCanvas.precordStore.addRecord(rec, 0, rec.length);
                              d.flush();
                              b.reset();
                              d.writeUTF(new StringBuffer().
                              append( WorldCupCanvas.teamCLosses).append("").toString());
                              rec = b.toByteArray();
                              WorldCupCanvas.precordStore.addRecord(rec, 0, rec.length);
                              d.flush();
                              b.reset();
            		   
                  }catch (RecordStoreException e) {
            			e.printStackTrace();
        	       
            	   }catch (IOException e) {
            		e.printStackTrace();
        	}
            	   finally {
            		   try{
            			   WorldCupCanvas.precordStore.closeRecordStore();
            		      }catch (RecordStoreNotOpenException e)
        	                {
        	                        e.printStackTrace();
        	                }catch (RecordStoreException e){
        		                    e.printStackTrace();
        	                      }
               }
                   // Moving to stage+1 with subStage 0 closes this stage. The break at the end of
                   // this block skips the subStage increment.
                   game.stage++;
                   game.subStage = 0;
                   
                   
                   try {
                       // Drops the "result" store so the new stage starts with no stored results.
                       // If the store does not exist, the RecordStoreException is printed and the
                       // following steps still run, so initResults and saveMatchInfo store the new
                       // stage.
                       RecordStore.deleteRecordStore("result");
                  } catch(RecordStoreException e) {
                     e.printStackTrace();
                  }
                   
                   WorldCupCanvas.matchStage = game.stage;
                 fc.initResults();
                  fc.saveMatchInfo(WorldCupCanvas.selectedCountry, game.stage, game.subStage);
               
                   }
              break;
           }
           // Any other subStage only advances the count, and forceScan is cleared.
           game.subStage++;
           fc.forceScan = false;
           break;
        case 1:
           // Same pattern as stage 0, at subStage 2 with a threshold of 3. Above it the country
           // records are rewritten; otherwise eight name and win-count pairs go to "precords" and
           // the stage advances.
           if(game.subStage == 2) {
        	   String[] mpos = fc.readCountries();
              int spos = WorldCupCanvas.selectedCountry;
              WorldCupCanvas.selectedCountry =
            		  fc.findPosition(WorldCupCanvas.selectedCountry,
                        game.stage, teamName);
              if(WorldCupCanvas.selectedCountry > 3) {
                 WorldCupCanvas.selectedCountry = spos;
                 try {
                    WorldCupCanvas.countryStore =RecordStore.openRecordStore("country", true);
                   
                    d = new DataOutputStream(b);
                    for(byte i = 1; i<= 12; i = (byte)(i + 1))
                    {
                       d.writeUTF(mpos[i-1]);
                     
                          rec = b.toByteArray();
                          WorldCupCanvas.countryStore.setRecord(i, rec, 0, rec.length);
                          b.reset();
                    }
                 } catch(Exception e) {
                    e.printStackTrace();
                } finally {
                   try {
                      WorldCupCanvas.countryStore.closeRecordStore();
                   } catch(RecordStoreNotOpenException e) {
                      e.printStackTrace();
                   } catch(RecordStoreException e) {
                      e.printStackTrace();
                   }
                }
              } else {
                  
                  System.out.println(
                    		  
                  "going to write records of super 8");
                  try {
                      // Opened with create set to false, so the store must already exist; the
                      // stage 0 branch creates it. If it is absent, the exception is printed and
                      // nothing is appended.
                      WorldCupCanvas.precordStore = RecordStore.
                    			  openRecordStore("precords", false);
                          b=new ByteArrayOutputStream();
                          d=new DataOutputStream(b);
                          // i runs from 7 down to 0, so 7-i walks from 0 to 7. That covers eight
                          // countries, each giving two records, its name then its superWon count
                          // as text: 16 records in all.
                          for(int i = 7;i >= 0;i--) {
                              System.out.println("tempcountry "+mpos[7-i]);
                              d.writeUTF(mpos[7-i]);
                              rec = b.toByteArray();
                              WorldCupCanvas.precordStore.addRecord(rec, 0, rec.length);
                              d.flush();
                              b.reset();
                              System.out.println(
                            		  "fc.wpl "+WorldCupCanvas.superWon[7-i]);
                              d.writeUTF(new StringBuffer().
                              append(WorldCupCanvas.superWon[7-i]).append("").toString());
                              rec = b.toByteArray();
                              WorldCupCanvas.precordStore.addRecord(rec, 0, rec.length);
                              d.flush();
                              b.reset();
                              }
                     }catch(RecordStoreException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }finally {
                        try {
                           WorldCupCanvas.precordStore.closeRecordStore();
                        } catch(RecordStoreNotOpenException e) {
                           e.printStackTrace();
                        } catch(RecordStoreException e) {
                           e.printStackTrace();
                        }
                             }
                  game.stage++;
                  game.subStage = 0;
                  try {
                     RecordStore.deleteRecordStore("result");
                  } catch(RecordStoreException e) {
                     e.printStackTrace();
                  }
                  WorldCupCanvas.matchStage = game.stage;
                  fc.initResults();
                  fc.saveMatchInfo(WorldCupCanvas.selectedCountry, game.stage, game.subStage);
               }
              break;
              }
           game.subStage++;
           fc.forceScan = false;
           break;
        // Stage 2 is decided per match. A win records 1, refreshes selectedCountry and moves to
        // the next stage with subStage 0. A loss records 0 and leaves stage and subStage as they
        // are. The outcome tests repeat those used for recordResult above.
        case 2:
           if(bowlOutMatch){
              if(bowlOut.userWon){
                 fc.recordResult(WorldCupCanvas.selectedCountry,
                      WorldCupCanvas.cpuTeam, 1);
                 WorldCupCanvas.selectedCountry = fc.
                 findPosition(WorldCupCanvas.selectedCountry, game.stage, teamName);
                 game.stage++;
                   game.subStage = 0;
                   fc.saveMatchInfo(WorldCupCanvas.selectedCountry, game.stage,
                   game.subStage);
              } else {
                 fc.recordResult(WorldCupCanvas.selectedCountry,
                 WorldCupCanvas.cpuTeam, 0);
                 
                 fc.forceScan = false;
              }
          }
          else if(runs >= game.target && !game.firstInnings)
         {
              if(!homeBatting)
              {
                  fc.recordResult(WorldCupCanvas.selectedCountry, WorldCupCanvas.cpuTeam, 0);
                  
                  fc.forceScan = false;
              } else {
                  fc.recordResult(WorldCupCanvas.selectedCountry, WorldCupCanvas.cpuTeam, 1);
                  
                  WorldCupCanvas.selectedCountry = fc.
                  findPosition(WorldCupCanvas.selectedCountry, game.stage, teamName);
                  game.stage++;
                  game.subStage = 0;
                  fc.saveMatchInfo(WorldCupCanvas.selectedCountry, game.stage, game.subStage);
               }
          }
          else if(batting.oversBowled >= totalOvers || wicketsLost >= 10){
              // Level scores: bowlOut.userWon decides whether the stage advances.
              if(runs == game.target - 1){
                  if(bowlOut.userWon){
                      fc.recordResult(WorldCupCanvas.selectedCountry, WorldCupCanvas.cpuTeam, 1);
                      WorldCupCanvas.selectedCountry = fc.
                      findPosition(WorldCupCanvas.selectedCountry, game.stage, teamName);
                      game.stage++;
                      game.subStage = 0;
                      fc.saveMatchInfo(WorldCupCanvas.selectedCountry, game.stage, game.subStage);
                   } else {
                      fc.recordResult(WorldCupCanvas.selectedCountry, WorldCupCanvas.cpuTeam, 0);
                     
                      fc.forceScan = false;
                  }
              }
              else if(!homeBatting)
              {
                  fc.recordResult(WorldCupCanvas.selectedCountry, WorldCupCanvas.cpuTeam, 1);
                  
                  WorldCupCanvas.selectedCountry = fc.findPosition(WorldCupCanvas.selectedCountry, game.stage, teamName);
                  game.stage++;
                  game.subStage = 0;
                  fc.saveMatchInfo(WorldCupCanvas.selectedCountry, game.stage, game.subStage);
              } else {
                  fc.recordResult(WorldCupCanvas.selectedCountry, WorldCupCanvas.cpuTeam, 0);
                  
                  fc.forceScan = false;
              }
          }
          break;
        default:
          break;
       }
       // Runs only when no branch reset subStage to 0. Both halves of every inner test make the
       // same saveMatchInfo call, so the info is saved whenever bowlOutMatch is set or one of the
       // other two outcome tests holds.
       if(game.subStage != 0) {
           if(bowlOutMatch){
              if(bowlOut.userWon){
                  fc.saveMatchInfo(WorldCupCanvas.selectedCountry, game.stage, game.subStage);
              } else {
                  fc.saveMatchInfo(WorldCupCanvas.selectedCountry, game.stage, game.subStage);
              }
           }
           else if(runs >= game.target && !game.firstInnings) {
              if(!homeBatting){
                 fc.saveMatchInfo(WorldCupCanvas.selectedCountry, game.stage, game.subStage);
              } else {
                 fc.saveMatchInfo(WorldCupCanvas.selectedCountry, game.stage, game.subStage);
              }
           } else if(batting.oversBowled >= totalOvers ||wicketsLost >= 10){
              if(runs == game.target - 1){
                  if(!bowlOut.userWon){
                     fc.saveMatchInfo(WorldCupCanvas.selectedCountry, game.stage, game.subStage);
                 } else {
                     fc.saveMatchInfo(WorldCupCanvas.selectedCountry, game.stage, game.subStage);
                  }
              }
              else if (!homeBatting)
              {
                  fc.saveMatchInfo(WorldCupCanvas.selectedCountry, game.stage, game.subStage);
              } else{
                  fc.saveMatchInfo(WorldCupCanvas.selectedCountry, game.stage, game.subStage);
              }
           }
       }
     // The display goes to the new canvas before clearMatch frees this match's objects, and
     // clearMatch then blocks for about one second. game.m_GP is cleared and the animation is
     // stopped last.
     game.midlet.status=1;
     game.display.setCurrent(frm);
     this.clearMatch();
     game.m_GP=null;
     System.gc();
     game.stopAnimation();
    }

	/**
	 * Draws one frame and also moves the match along: it swaps innings, starts a bowl-out after a
	 * level chase and sets matchOver after a result screen. Branches are tried in order and most
	 * return early, so one screen is drawn per call. Result screens and the bowl-out switch block
	 * the calling thread with busy waits of five seconds and one second.
	 */
	public final void paintGame(Graphics g){
    	 // When the bowl-out delivery is ready and selection is done on an even turnCount, a
    	 // random delivery is chosen, once, unless randomDelivery is already set. Other turns
    	 // update the indicators instead.
    	 if(ballMode && !matchOver){
        if(bowlOut.deliveryReady){
        	
        		if(bowlOut.selectionDone && bowlOut.turnCount % 2 == 0) {
        			if(!bowlOut.randomDelivery){
        				System.out.println("  selectRandomBallPosition ");
        				bowlOut.randomizeDelivery();
        			}
                 } else{
             		bowlOut.updateIndicators();
             		System.out.println(" setBallPosition  ");
             	
                 }
                }
               
               bowlOut.paint(g);
       } else if(!bowlOutMatch && records.recordChanged && records.noticeFrame < 18)
        {
            // Record notice: the page for pendingRecordType-1 is shown for 18 calls, so type 2
            // shows page 1, and on the 18th call both record fields are cleared. scorecard is
            // created with the Graphics of the first call that needs it, here or in the overlay
            // section.
            if(scorecard == null)
            {
                scorecard = new ScorecardRenderer(this.game, g);
            }
            scorecard.drawRecordPage((byte)(records.pendingRecordType - 1));
            records.noticeFrame++;
            if(records.noticeFrame == 18)
            {
                records.recordChanged = false;
                records.pendingRecordType = 0;
            }
        }
        else if(matchOver) {
               if(!bowlOutMatch)
               records.updateRecords();
               if(!bowlOutMatch){
            	   if(!records.recordChanged)
            		   handleMatchEnd(g);
               }else {
            	   
            	   System.out.println("   ISWon  "+bowlOut.userWon);
            	   handleMatchEnd(g);
               }
           }
           else{
        	   // Entered for normal play and for the second innings. It is skipped only on the
        	   // call after the first innings ends with the ball settled, where the else below
        	   // sets firstInningsOver. That flag then makes this test true, so the swap runs on
        	   // the following call, after records have been updated once.
        	   if((batting.oversBowled < totalOvers && wicketsLost < 10) || !game.firstInnings
        			   || !batting.ballSettled || firstInningsOver) {
            if((batting.oversBowled >= totalOvers || wicketsLost >= 10) && game.firstInnings
            		&& batting.ballSettled){
            	// Scans the 11 players of the finished innings for the best bowler and batter,
            	// with names from index 2*i. Ties keep the earlier player because the comparison
            	// is strict. inningsWickets is copied from wicketsLost.
            	for(byte i13=0;i13<11;i13++){
            		if(game.bestWickets<bowlers.wicketsTaken[i13]) {
            			game.bestWickets =bowlers.wicketsTaken[i13];
            			game.bestWicketsName=(String)bowlers.bowlerNames.elementAt(2*i13);
            		}
            		if(game.bestRuns<batting.runsByBatter[i13]) {
            			game.bestRuns=(byte)batting.runsByBatter[i13];
            			if(homeBatting)
            			 game.bestRunsName=(String)homePlayers.elementAt(2*i13);
            			else
            				game.bestRunsName=(String)awayPlayers.elementAt(2*i13);	
            		}
            		game.inningsWickets=wicketsLost;
            	}
            	// Flips which side bats for the chase.
            	if(homeBatting)
            		homeBatting=false;
            	else
            	    homeBatting=true;
                      game.firstInnings = false;
                      System.out.println(" %%%%%%% CHANGE 2 ");
                      introShowing=true;
                      batting.oversBowled=0;
                      // The target is one more than the first-innings total: 142 scored gives 143
                      // to win. target-1, here 142, is the total shown on the intro and result
                      // screens. oversBowled is zeroed first so the chase starts its own count.
                      game.startChase(runs+1,teamName,opponentName,homePlayers,awayPlayers,homeBatting,totalOvers,teamA,teamB);
                      bowlers.update();
                  }
            }else {
            	// first innings is over: let the records finish before the sides swap
            	firstInningsOver=true;
            	records.updateRecords();
            }
            // Second-innings intro, drawn while introShowing stays true and the ball has settled.
            // handleKey clears introShowing on a key press while batting.ballSettled. Which side
            // gets "YOUR TARGET" depends on homeBatting after the swap.
            if(!game.firstInnings && introShowing && batting.ballSettled){
               g.drawImage(MatchScreen.pitchImage, 0, 0,0);
                 g.drawImage(MatchScreen.wicketsImage,
                        (game.screenWidth-MatchScreen.wicketsImage.getWidth())/2, 95-MatchScreen.wicketsImage.getHeight(), 0);
                 game.textRenderer.drawText(g, teamName+" V/S "+opponentName, 0, 30, 1, 1, 1);
                 if(homeBatting){
                	 game.textRenderer.drawText(g, opponentName+" "+(game.target-1)+"/"+game.inningsWickets, 10, 70, 0,0, 1);
                	 game.textRenderer.drawText(g, game.bestRunsName+" "+game.bestRuns+"(R)", -5, 70,2,0, 1);
                	 game.textRenderer.drawText(g, game.bestWicketsName+" "+game.bestWickets+"(W)", -5, 90,2,0, 1);
                	 game.textRenderer.drawText(g, "YOUR TARGET IS "+game.target, 0, game.screenHeight/2+10+10, 1, 0, 1);
                	 game.textRenderer.drawText(g, "TOTAL OVERS "+totalOvers, 0, game.screenHeight/2+30+10, 1, 0, 1);
                 }else{
                	 game.textRenderer.drawText(g, teamName+" "+(game.target-1)+"/"+game.inningsWickets, 10,70,0,0, 1);
                	 game.textRenderer.drawText(g, game.bestWicketsName+" "+game.bestWickets+"(W)", -5, 70,2,0, 1);
	                 game.textRenderer.drawText(g, game.bestRunsName+" "+game.bestRuns+"(R)", -5, 90,2,0, 1);
	                 game.textRenderer.drawText(g, "OPP TARGET IS "+game.target, 0, game.screenHeight/2+10+10, 1, 0, 1);
	                 game.textRenderer.drawText(g, "TOTAL OVERS "+totalOvers, 0, game.screenHeight/2+30+10, 1, 0, 1);
                 }
                 g.setColor(225,225,225);
               return;
            }
            // Chase complete, so the batting side has won. With teamName batting, the win screen
            // gives the margin in wickets; otherwise the loss screen is shown. Figures for the
            // current innings are rebuilt here from bowlers and batting, while first-innings
            // figures come from the game.best fields.
            if(runs >= game.target && !game.firstInnings && batting.ballSettled){
                if(homeBatting){
                    new BackgroundPainter().draw(g);
                   HeaderRenderer sr = new HeaderRenderer();
                   sr.drawText(g,teamName+" V/S "+opponentName, 0, 15, 1, 1,1);
                   // Stage 3 loads the cup image with Image.createImage instead of ImageLoader. If
                   // the load fails, resultImage keeps its earlier value.
                   if(game.stage==3){
                	   try {
                           MatchScreen.resultImage=Image.createImage("/result/winnig_cup.png");
                       }catch (IOException e){
                           e.printStackTrace();
                       }
                   
                   g.drawImage(MatchScreen.resultImage,
                 	             (game.screenWidth>>1)-(MatchScreen.resultImage.getWidth()>>1), 
                   game.screenHeight-30-MatchScreen.resultImage.getHeight(), 0);
                   game.textRenderer.drawText(g, "CONGRATULATION", 0,game.screenHeight-40-resultImage.getHeight()-40, 1, 0,
                     1);
                   game.textRenderer.drawText(g, teamName+" WON THE WORLDCUP", 0,
                		   game.screenHeight-40-resultImage.getHeight()-20, 1, 0,
                           1);
                   }else{
                       ImageLoader il=new ImageLoader("/result/win_d_match.png",team1Ratings);
                       MatchScreen.resultImage=il.getImage();
                   
                   g.drawImage(MatchScreen.resultImage,
                 	             (game.screenWidth>>1)-(MatchScreen.resultImage.getWidth()>>1), 
                   game.screenHeight-30-MatchScreen.resultImage.getHeight(), 0);
                   
                    // The margin in wickets is 10 minus wickets lost, so chasing with 4 down gives
                    // "WON BY 6 WICKETS".
                    game.textRenderer.drawText(g, teamName+" WON BY "+(10-wicketsLost)+" WICKETS", 0, 
                    game.screenHeight-30-resultImage.getHeight()-50-47, 1, 0,
                           1);
                   // These locals start at zero so the scan reports this innings only.
                   byte maxRuns=0;
                   byte maxWickets=0;
                   String maxWicketTaker=null;
                   String maxRunScorer=null;
                   for(byte i14=0;i14<11; i14++){
                	   if(maxWickets<bowlers.wicketsTaken[i14]) {
                		   maxWickets=bowlers.wicketsTaken[i14];
                		   maxWicketTaker=(String)bowlers.bowlerNames.elementAt(2*i14); 
                	   }
                	   if(maxRuns<batting.runsByBatter[i14]){
                		   maxRuns=(byte)batting.runsByBatter[i14];
                		   // Names come from homePlayers because teamName's side is batting in
                		   // this branch.
                		   maxRunScorer=(String)homePlayers.elementAt(2*i14);
                	   }
                   }
                     game.textRenderer.drawText(g, opponentName+" "+(game.target-1)+"/"+
                    		 game.inningsWickets,2,
                             game.screenHeight-30-resultImage.getHeight()-38-40, 0, 0, 1);
                     game.textRenderer.drawText(g, game.bestRunsName+" "+game.bestRuns+"(R)", -2,
                             game.screenHeight-30-resultImage.getHeight()-38-40, 2, 0, 1);
                    // maxWicketTaker stays null when no bowler took a wicket, so this line is
                    // drawn only for a positive count.
                    if(maxWickets>0){
                        game.textRenderer.drawText(g, maxWicketTaker+" "+maxWickets+"(W)",-2,
                                game.screenHeight-30-resultImage.getHeight()-26-30, 2, 0, 1);
                    }
                     game.textRenderer.drawText(g, teamName+" "+runs+"/"+wicketsLost,2,
                              game.screenHeight-30-resultImage.getHeight()-14-20, 0, 0, 1);
                      game.textRenderer.drawText(g, maxRunScorer+" "+maxRuns+"(R)", -2,
                               game.screenHeight-30-resultImage.getHeight()-14-20, 2, 0, 1);
                     if(game.bestWickets>0){
                         game.textRenderer.drawText(g, game.bestWicketsName+" "+game.bestWickets+"(W)",-2,
                                 game.screenHeight-30-resultImage.getHeight()-2-10, 2, 0, 1);
                     }
                     }
                   
                  if(!splashPlayed){
                      game.sound.play("splash");
                  }
                  resultStartTime=System.currentTimeMillis();
                  // Blocks the thread for five seconds so the result stays on screen, and no input
                  // is handled meanwhile. matchOver is set afterwards so the next frame goes on to
                  // handleMatchEnd.
                  while(System.currentTimeMillis()-resultStartTime<5000){
                	  
                  }
                  matchOver=true;
                  return;
               } else {
                   // Loss screen for teamName when the opponent's chase succeeds. The image is
                   // right-aligned, and run scorers are named from awayPlayers, the side that
                   // batted.
                   new BackgroundPainter().draw(g);
                  HeaderRenderer sr = new HeaderRenderer();
                  sr.drawText(g,teamName+" V/S "+opponentName, 0, 10, 1, 1,1);
                   ImageLoader il=new ImageLoader("/result/lose_match.png",team2Ratings);
                   MatchScreen.resultImage=il.getImage();
                  g.drawImage(MatchScreen.resultImage,
            	             game.screenWidth-resultImage.getWidth(), 
                  game.screenHeight-30-resultImage.getHeight(), 0);
                  
                  game.textRenderer.drawText(g, teamName+" LOST BY "+(10-wicketsLost)+" WICKETS", 0, 
                           game.screenHeight-40-resultImage.getHeight()-90-55, 1, 0, 1);
                  byte maxRuns=0;
                  byte maxWickets=0;
                  String maxWicketTaker=null;
                  String maxRunScorer=null;
                  for(byte i14=0;i14<11; i14++){
               	   if(maxWickets<bowlers.wicketsTaken[i14]) {
               		   maxWickets=bowlers.wicketsTaken[i14];
               		   maxWicketTaker=(String)bowlers.bowlerNames.elementAt(2*i14); 
               	   }
               	   if(maxRuns<batting.runsByBatter[i14]){
               		   maxRuns=(byte)batting.runsByBatter[i14];
               		   maxRunScorer=(String)awayPlayers.elementAt(2*i14);
               	   }
                  }
                     game.textRenderer.drawText(g, opponentName+" "+runs+"/"+wicketsLost,2,
                             game.screenHeight-40-resultImage.getHeight()-75-40, 0, 0, 1);
                     game.textRenderer.drawText(g, maxRunScorer+" "+maxRuns+"(R)",-2,
                               game.screenHeight-40-resultImage.getHeight()-75-40, 2, 0, 1);
                     if(game.bestWickets>0){
                      game.textRenderer.drawText(g, game.bestWicketsName+" "+game.bestWickets+"(W)",-2,
                              game.screenHeight-40-resultImage.getHeight()-60-30, 2, 0, 1);
                     }
                      game.textRenderer.drawText(g, teamName+" "+(game.target-1)+"/"+game.inningsWickets,2,
                              game.screenHeight-40-resultImage.getHeight()-45-20, 0, 0, 1);
                      game.textRenderer.drawText(g, game.bestRunsName+" "+game.bestRuns+"(R)", -2,
                               game.screenHeight-40-resultImage.getHeight()-45-20, 2, 0, 1);
                     if(maxWickets>0){
                         game.textRenderer.drawText(g, maxWicketTaker+" "+maxWickets+"(W)",-2,
                                 game.screenHeight-40-resultImage.getHeight()-30-20, 2, 0, 1);
                     }
                     
                  if(!splashPlayed){
                      game.sound.play("splash");
                  }
                  resultStartTime=System.currentTimeMillis();
                  while(System.currentTimeMillis()-resultStartTime<5000){
                	  
                  }
                  matchOver=true;
                  return;
               }
             }
            // Play continues while overs and wickets remain, during the first innings, or while
            // anything is still moving: field animation, an unsettled ball or the umpire. Only
            // when all of these are done in the second innings does the chain fall to the tie,
            // short-win and short-loss branches below.
            if((batting.oversBowled < totalOvers && wicketsLost < 10) || GameFlags.animating || game.firstInnings
            		|| !batting.ballSettled || umpire.running) {
                // Covers the one call between firstInningsOver being set and the innings swap.
                if(game.firstInnings && firstInningsOver){
                    g.setColor(10,80,250);
                    g.fillRect(0, screenHeight/2-10, screenWidth, 30);
                    game.textRenderer.drawText(g, "SECOND INNING", 0, screenHeight/2-7, 1, 0, 0);
                    game.textRenderer.drawText(g, "PLEASE WAIT...", 0, screenHeight/2+7, 1, 0, 0);
                    return;
                }
                overEnd: {
                    // an over has just ended: the scorecard overlay takes the screen
                    if(batting.overJustEnded && !sound.ballPlaying && batting.ballSettled && !fieldingShown
                            && batting.oversBowled != 0 && !umpire.running
                            && fielding.shotType == 6 && !stadium.overlay.running){
                        break overEnd;
                    }
                    // While aiming, all in-play drawing is skipped and the overlay section below
                    // draws instead.
                    if(!aiming){
                        // At the first ball of an over while the opponent bats and the bowler
                        // waits for input, only the bowler choice is drawn.
                        if(bowlers.active && !homeBatting && batting.ballSettled && bowlers.active
                                && !umpire.running && bowlers.awaitingInput && batting.ballsInOver == 0){
                            bowlers.drawBowlerChoice(g);
                            return;
                        }
                        // Field view: stadium is drawn with any exception printed so the frame
                        // goes on, and the side panel is added unless shotType is 7.
                        if(fieldingShown){
                            try {
                                stadium.paint(g);
                            } catch(Exception e){
                                e.printStackTrace();
                            }
                            if(fielding.shotType != 7){
                                runnersPanel.drawPanel(g);
                                return;
                            }
                            return;
                        }
                        g.drawImage(pitchImage, 0, 0, 0);
                        // Clipping to one 44-pixel cell shows a single frame of the runner strip;
                        // the strip is shifted left by batsmanFrame*44, so frame 2 starts at x =
                        // 150-88 = 62.
                        g.setClip(150, 190, 44, 83);
                        g.drawImage(runnerImage, 150-batsmanFrame*44, 190, 0);
                        // The full-screen clip must be restored before anything else is drawn, or
                        // later images would be cut to the runner cell.
                        g.setClip(0, 0, game.screenWidth, game.screenHeight);
                        // With the umpire active, the wicket image is drawn low at y 285 in place
                        // of the standing figure.
                        if(!umpire.running){
                            g.drawImage(standingImage, game.screenWidth/2-standingImage.getWidth()/2,
                                    game.screenHeight-standingImage.getHeight(), 0);
                        } else {
                            g.drawImage(wicketsImage, screenWidth/2-wicketsImage.getWidth()/2,
                                    285-wicketsImage.getHeight(), 0);
                        }
                        batting.drawStatusBar(g);
                        // A run-out draws the wickets, plays the out sound once and draws the
                        // umpire.
                        if(stadium.overlay.runOut){
                            g.drawImage(wicketsImage, (game.screenWidth-wicketsImage.getWidth())/2,
                                    95-wicketsImage.getHeight(), 0);
                            if(!splashPlayed){
                                game.sound.play("outS");
                                splashPlayed=true;
                            }
                            umpire.draw(g);
                        }
                        // A wicket hit without bat contact, deflection or catch behind draws the
                        // falling wicket while batting.ballY is below 47.
                        if(batting.wicketHit && !batting.ballHit && batting.ballY < 47 && !batting.deflected && !batting.caughtBehind){
                            g.drawImage(fallingWicketImage, screenWidth/2-fallingWicketImage.getWidth()/2,
                                    95-fallingWicketImage.getHeight(), 0);
                        }
                        // This chain draws the wickets with the umpire for a wicket hit, for a
                        // catch behind, or for an extra with runs. Otherwise it draws the plain
                        // wicket image when no deflection is in progress.
                        if(batting.wicketHit && !batting.ballHit && umpire.running && !batting.deflected && !batting.caughtBehind){
                            g.drawImage(wicketsImage, (game.screenWidth-wicketsImage.getWidth())/2,
                                    95-wicketsImage.getHeight(), 0);
                            if(!splashPlayed){
                                game.sound.play("outS");
                                splashPlayed=true;
                            }
                            umpire.draw(g);
                        } else if(batting.caughtBehind && umpire.running && !batting.deflected){
                            g.drawImage(wicketsImage, (game.screenWidth-wicketsImage.getWidth())/2,
                                    95-wicketsImage.getHeight(), 0);
                            if(!splashPlayed){
                                game.sound.play("outS");
                                splashPlayed=true;
                            }
                            umpire.draw(g);
                        } else if(umpire.running && batting.isExtraDelivery && batting.ballRuns > 0){
                            umpire.draw(g);
                            g.drawImage(wicketsImage, (game.screenWidth-wicketsImage.getWidth())/2,
                                    95-wicketsImage.getHeight(), 0);
                        } else if(!batting.deflected && (!batting.wicketHit || batting.ballHit || batting.ballY >= 47
                                || batting.deflected || batting.caughtBehind)){
                            g.drawImage(wicketsImage, (game.screenWidth-wicketsImage.getWidth())/2,
                                    95-wicketsImage.getHeight(), 0);
                        }
                        // A wide adds the umpire regardless of the chain above.
                        if(batting.isWide && umpire.running){
                            umpire.draw(g);
                        }
                        // fielding.update runs on each in-play frame, before fielding is drawn
                        // below.
                        fielding.update();
                        if(batting.ballY > 30){
                            // Appeal after a deflection: for the first three calls the keeper,
                            // wicket, standing figure, fielders, appeal image and status bar are
                            // drawn, with the appeal sound on the first call only. appeal.png is
                            // loaded through ImageLoader on each of those calls. After that the
                            // delivery is finished and the outcome is drawn.
                            if(batting.deflected && batting.ballLive){
                                if(appealCount < 3){
                                    if(appealCount == 0){
                                        game.sound.play("appeal");
                                    }
                                    keeper.draw(g);
                                    g.drawImage(wicketsImage, (game.screenWidth-wicketsImage.getWidth())/2,
                                            95-wicketsImage.getHeight(), 0);
                                    g.drawImage(standingImage, game.screenWidth/2-standingImage.getWidth()/2,
                                            game.screenHeight-standingImage.getHeight(), 0);
                                    fielding.draw(g);
                                    ImageLoader il=new ImageLoader("/a/appeal.png",team2Ratings);
                                    appealImage=il.getImage();
                                    g.drawImage(appealImage, 15, 110, 0);
                                    appealCount++;
                                    batting.drawStatusBar(g);
                                } else {
                                    keeper.frame=0;
                                    keeper.idleTicks=0;
                                    batting.finishDelivery();
                                    if(batting.wicketHit){
                                        g.drawImage(fallingWicketImage, screenWidth/2-fallingWicketImage.getWidth()/2,
                                                95-fallingWicketImage.getHeight(), 0);
                                        if(!splashPlayed){
                                            game.sound.play("outS");
                                            splashPlayed=true;
                                        }
                                        umpire.draw(g);
                                    } else {
                                        g.drawImage(wicketsImage, (game.screenWidth-wicketsImage.getWidth())/2,
                                                95-wicketsImage.getHeight(), 0);
                                    }
                                    // The trail starts at 60,185 and steps upward by savedVelY+1
                                    // until it reaches batting.ballY, drawing the ball sprite at
                                    // each step. With savedVelY 4 the step is 5, so going from 185
                                    // to 100 draws 17 sprites. Sideways drift applies only for
                                    // landingLength 115 to 130 (savedVelX while ballY >= 120, then
                                    // swingDirection) or 131 to 145 (switching at 135); other
                                    // lengths give a straight line.
                                    ballX=60;
                                    ballY=185;
                                    // draw the ball's trail from the bowler down to where it stopped
                                    while(ballY > batting.ballY){
                                        if(ballY >= 30){
                                            if(batting.landingLength >= 115 && batting.landingLength <= 130){
                                                if(ballY >= 120){
                                                    ballX += batting.savedVelX;
                                                } else {
                                                    ballX += batting.swingDirection;
                                                }
                                            } else if(batting.landingLength >= 131 && batting.landingLength <= 145){
                                                if(ballY >= 135){
                                                    ballX += batting.savedVelX;
                                                } else {
                                                    ballX += batting.swingDirection;
                                                }
                                            }
                                        }
                                        ballY -= batting.savedVelY+1;
                                        g.drawImage(Delivery.ballSprite, ballX, ballY, 0);
                                    }
                                }
                            } else {
                                // With the bowler active, the choice screen is drawn at an over's
                                // first ball. Otherwise the bowler is advanced when the opponent
                                // bats and keys are enabled, or the aimer is drawn. With the
                                // bowler idle and nothing pending, the batsman status is shown.
                                if(ballInPlay){
                                    if(bowlers.active){
                                        showBatsman=true;
                                        if(bowlers.awaitingInput && batting.ballsInOver == 0){
                                            bowlers.drawBowlerChoice(g);
                                        } else if(!umpire.running){
                                            if(!homeBatting && bowlers.keyEnabled){
                                                bowlers.advance();
                                                bowlers.draw(g);
                                            } else {
                                                batting.paintAimer(g);
                                                bowlers.draw(g);
                                            }
                                        }
                                    } else if(showBatsman && !umpire.running && !bowlers.active && !runPending && !shotPending){
                                        sound.draw(g);
                                        batting.drawStatusBar(g);
                                    }
                                }
                                // Keeper and fielders are drawn every time; the ball is moved and
                                // drawn only while sound.ballPlaying.
                                keeper.draw(g);
                                fielding.draw(g);
                                if(sound.ballPlaying){
                                    batting.updateBatting();
                                    batting.drawBall(g);
                                }
                            }
                        } else if(batting.initialized){
                            // Ball at or above y 30 with the delivery initialized: finishDelivery
                            // runs on each such call.
                            keeper.draw(g);
                            fielding.draw(g);
                            batting.finishDelivery();
                            if(appealCount > 5){
                                batting.drawBall(g);
                            }
                        } else {
                            if(sound.ballPlaying){
                                batting.updateBatting();
                                batting.drawBall(g);
                            }
                            if(!batting.initialized){
                                keeper.draw(g);
                                fielding.draw(g);
                            }
                            if(ballInPlay && !umpire.running){
                                sound.draw(g);
                                batting.drawStatusBar(g);
                            }
                        }
                        // The score bar is drawn last so it sits over the field, and the return
                        // keeps the overlay code below from running.
                        drawScoreBar(g);
                        return;
                    }
                }
                // Overlay section, reached when aiming or when the over-end test broke out of
                // overEnd. The batsman status stays hidden until the bowler is made active again.
                showBatsman=false;
                if(scorecard == null){
                    scorecard = new ScorecardRenderer(this.game, g);
                }
                // Same conditions as the overEnd break above: once the over ends, the scorecard is
                // queued and inputEnabled is set.
                if(batting.overJustEnded && !sound.ballPlaying && batting.ballSettled && !fieldingShown
                        && batting.oversBowled != 0 && !umpire.running
                        && fielding.shotType == 6 && !stadium.overlay.running){
                    shotPending=true;
                    game.inputEnabled=true;
                }
                // Overlays are tried in a fixed order: menu, bowling scorecard, batting scorecard,
                // record list, record page. The first three are skipped while exitRequested or
                // pausedFlag is set.
                if(menuActive && !exitRequested && !pausedFlag){
                    scorecard.drawScorecardMenu(g);
                    return;
                }
                if(runPending && !exitRequested && !pausedFlag){
                    scorecard.drawBowlingScorecard();
                    return;
                }
                if(shotPending && !exitRequested && !pausedFlag){
                    // The batting scorecard uses the player list of the side batting.
                    if(homeBatting){
                        scorecard.drawScorecard(homePlayers, batting.runsByBatter, batting.batterState, wicketsLost, batting.oversBowled);
                        return;
                    }
                    scorecard.drawScorecard(awayPlayers, batting.runsByBatter, batting.batterState, wicketsLost, batting.oversBowled);
                    return;
                }
                if(exitRequested){
                    scorecard.drawRecordList(g);
                    return;
                }
                if(aiming){
                    scorecard.drawRecordPage(ScorecardRenderer.menuSelection);
                    return;
                }
             } else if(runs == game.target - 1 && !game.firstInnings && !umpire.running){
            	 // The chase ended level, so the match goes to a bowl-out. ballMode is set so the
            	 // next call draws through bowlOut. Field, keeper, fielder and popup images are
            	 // dropped along with stadium and keeper to free memory, and the thread then waits
            	 // one second.
            	 System.out.println("free Bowling");
                 ballMode =true;
                 game.inputEnabled=true;
                 sound.frameIndex=0;
                 GameFlags.afterCatchImage=null; 
        		 GameFlags.ballImage=null;
        		 GameFlags.catchStraightImage=null;
        		 GameFlags.frontFielderImage=null;
        		 GameFlags.pickBallImage=null;
        		 GameFlags.shadowImage=null;
        		 GameFlags.throughImage=null;
        	   	 GameFlags.throughTwoImage=null;
        		 GameFlags.groundImage=null;
        		 GameFlags.groundEdgeImage=null;
        		 GameFlags.mirroredGroundImage=null;
        		 GameFlags.mirroredGroundEdgeImage=null;
        		 GameFlags.tileImage=null;
        		 GameFlags.textLeftImage=null;
        		 GameFlags.textRightImage=null;
        		 GameFlags.topCatchImage=null;
        		 GameFlags.scratchImage=null;
        		 GameFlags.shadowImage=null;
        	  // The popup images are cleared here only while stadium is still set.
        	  if(stadium!=null){	
        		 PopupView.brokenWicketImage=null;
        		 PopupView.keeperImage=null;
        		 PopupView.wicketImage=null;
        	   }	 
        		 
        		 ActionQueue.umpireImage=null;
        		 KeeperSprite.keeperImage=null;
        		 KeeperSprite.mirroredImage=null;
        		 ShotSelector.shotImages=null;
        		 ShotSelector.walkImage=null;
        		 MatchScreen.appealImage=null;
        		 ShotSelector.shotImages=null;
        		 PopupView.brokenWicketImage=null;
        		 PopupView.keeperImage=null;
        		 PopupView.wicketImage=null;
        		 KeeperSprite.mirroredImage=null;
        		 KeeperSprite.keeperImage=null;
        	
        		 stadium.overlay=null;
        		 stadium=null;
        		 keeper=null;
        		 // bowlers.clear runs after keeper and stadium are dropped; the next frame
        		 // draws through bowlOut.paint, which does not use them.
        		 bowlers.clear();
        		 System.gc();
        	     long ctime=System.currentTimeMillis();
                 while(System.currentTimeMillis()-ctime<1000){
              	 
                 }
                 return;
             } else if(!umpire.running && runs < game.target && !game.firstInnings){
               // Second innings finished short of the target with nothing moving. If the opponent
               // was batting, teamName's side wins by target-1-runs: target 121 with 100 scored
               // gives 20 runs.
               if(!homeBatting){
                  new BackgroundPainter().draw(g);
                 game.textRenderer.drawText(g,teamName+" V/S "+opponentName, 0, 15, 1, 1,1);
                if(game.stage==3){
                 try {
                     MatchScreen.resultImage=Image.createImage("/result/winnig_cup.png");
                  }catch (IOException e){
                     e.printStackTrace();
                  }
                 
                 g.drawImage(resultImage,
               	             (game.screenWidth>>1)-(resultImage.getWidth()>>1), 
                 game.screenHeight-30-resultImage.getHeight(), 0);
                 game.textRenderer.drawText(g, "CONGRATULATION", 0,
                 		game.screenHeight-40-resultImage.getHeight()-40, 1, 0,
                   1);
                 game.textRenderer.drawText(g, teamName+" WON THE WORLDCUP", 0,
                 		game.screenHeight-40-resultImage.getHeight()-20, 1, 0,
                         1);
                 }else{
                     ImageLoader il=new ImageLoader("/result/win_d_match.png",team1Ratings);
                     MatchScreen.resultImage=il.getImage();
                
                 g.drawImage(resultImage,
               	             (game.screenWidth>>1)-(resultImage.getWidth()>>1), 
                 game.screenHeight-30-resultImage.getHeight(), 0);
                 
                  game.textRenderer.drawText(g, teamName+" WON BY "+(game.target-1-runs)+" RUNS", 0, 
                		  game.screenHeight-40-resultImage.getHeight()-50-47, 1, 0,
                         1);
                 byte maxRuns=0;
                 byte maxWickets=0;
                 String maxWicketTaker=null;
                 String maxRunScorer=null;
                 for(byte i14=0;i14<11; i14++){
              	   if(maxWickets<bowlers.wicketsTaken[i14]) {
              		   maxWickets=bowlers.wicketsTaken[i14];
              		   maxWicketTaker=(String)bowlers.bowlerNames.elementAt(2*i14); 
              	   }
              	   if(maxRuns<batting.runsByBatter[i14]){
              		   maxRuns=(byte)batting.runsByBatter[i14];
              		   // Run scorers are named from awayPlayers, the side that batted.
              		   maxRunScorer=(String)awayPlayers.elementAt(2*i14);
              	   }
                 }

                 game.textRenderer.drawText(g, opponentName+" "+runs+"/"+wicketsLost,2,
                		 		 game.screenHeight-40-resultImage.getHeight()-38-40, 0, 0, 1);
                game.textRenderer.drawText(g, maxRunScorer+" "+maxRuns+"(R)", -2,
                               game.screenHeight-40-resultImage.getHeight()-38-40, 2, 0, 1);
                if(game.bestWickets>0){
                    game.textRenderer.drawText(g, game.bestWicketsName+" "+game.bestWickets+"(W)",-2,
                            game.screenHeight-40-resultImage.getHeight()-26-30, 2, 0, 1);
                }
                 game.textRenderer.drawText(g, teamName+" "+(game.target-1)+"/"+game.inningsWickets,2,
                		 		game.screenHeight-40-resultImage.getHeight()-14-20, 0, 0, 1);
                 game.textRenderer.drawText(g, game.bestRunsName+" "+game.bestRuns+"(R)", -2,
                         game.screenHeight-30-resultImage.getHeight()-14-20, 2, 0, 1);
                if(maxWickets>0){
                    game.textRenderer.drawText(g, maxWicketTaker+" "+maxWickets+"(W)",-2,
                            game.screenHeight-30-resultImage.getHeight()-2-10, 2, 0, 1);
                }
                 }
                
               if(!splashPlayed){
                   game.sound.play("splash");
               }
               resultStartTime=System.currentTimeMillis();
               while(System.currentTimeMillis()-resultStartTime<5000){
             	  
               }
              
               matchOver=true;
               return;
            } else {
                // Otherwise teamName's side batted and fell short, so the loss screen shows the
                // margin computed the same way.
                new BackgroundPainter().draw(g);
               HeaderRenderer sr = new HeaderRenderer();
               sr.drawText(g,teamName+" V/S "+opponentName, 0, 10, 1, 1,1);
                ImageLoader il=new ImageLoader("/result/lose_match.png",team2Ratings);
                MatchScreen.resultImage=il.getImage();
               g.drawImage(resultImage,
         	             game.screenWidth-resultImage.getWidth(), 
               game.screenHeight-30-resultImage.getHeight(), 0);
               game.textRenderer.drawText(g, teamName+" LOST BY "+(game.target-1-runs)+" RUNS", 0, 
                        game.screenHeight-40-resultImage.getHeight()-90-55, 1, 0, 1);
               
               byte maxRuns=0;
               byte maxWickets=0;
               String maxWicketTaker=null;
               String maxRunScorer=null;
               for(byte i14=0;i14<11; i14++){
            	   if(maxWickets<bowlers.wicketsTaken[i14]) {
            		   maxWickets=bowlers.wicketsTaken[i14];
            		   maxWicketTaker=(String)bowlers.bowlerNames.elementAt(2*i14); 
            	   }
            	   if(maxRuns<batting.runsByBatter[i14]){
            		   maxRuns=(byte)batting.runsByBatter[i14];
            		   maxRunScorer=(String)homePlayers.elementAt(2*i14);
            	   }
               }
               game.textRenderer.drawText(g, opponentName+" "+(game.target-1)+"/"+game.inningsWickets,2,
                       game.screenHeight-40-resultImage.getHeight()-75-40, 0, 0, 1);
               game.textRenderer.drawText(g, game.bestRunsName+" "+game.bestRuns+"(R)", -2,
                         game.screenHeight-40-resultImage.getHeight()-75-40, 2, 0, 1);
              if(maxWickets>0){
                  game.textRenderer.drawText(g, maxWicketTaker+" "+maxWickets+"(W)",-2,
                          game.screenHeight-40-resultImage.getHeight()-60-30, 2, 0, 1);
              }
               game.textRenderer.drawText(g, teamName+" "+runs+"/"+wicketsLost,2,
                       game.screenHeight-40-resultImage.getHeight()-45-20, 0, 0, 1);
               game.textRenderer.drawText(g, maxRunScorer+" "+maxRuns+"(R)", -2,
                         game.screenHeight-40-resultImage.getHeight()-45-20, 2, 0, 1);
              if(game.bestWickets>0){
                  game.textRenderer.drawText(g, game.bestWicketsName+" "+game.bestWickets+"(W)",-2,
                          game.screenHeight-40-resultImage.getHeight()-30-10, 2, 0, 1);
              }
                
               if(!splashPlayed){
                   game.sound.play("splash");
               }
               resultStartTime=System.currentTimeMillis();
               while(System.currentTimeMillis()-resultStartTime<5000){
             	  
               }
               matchOver=true;
               return;
            }
             }
        }
     }

    /**
     * Drawn only while the bowler is inactive, the ball is unhit and it lies between y 60 and its
     * start at 185. In the second innings a box shows runs still needed: target 201 with 160
     * scored gives "REQ 41". Remaining overs appear only mid-over: 5 overs, 2 completed and 4
     * balls bowled give 5-2-1 = 2 and 6-4 = 2, shown as "REM OV 2.2".
     */
    private void drawScoreBar(Graphics g) {
        if(!bowlers.active && !batting.ballHit && batting.ballY > 60 && batting.ballY != 185){
               
        if(!game.firstInnings){
            g.setColor(150,10,10);
            g.fillRoundRect(game.screenWidth-100, game.screenHeight-30, 120, 25, 20, 40);
            	game.textRenderer.drawText(g, "REQ "+(game.target-runs), -12, game.screenHeight-26, 2, 0, 0);
        }
        g.setColor(10,10,60);
        g.fillRect(0, game.screenHeight-15, game.screenWidth, 15);
       
       if(!game.firstInnings && batting.ballsInOver!=0 )
 	      game.textRenderer.drawText(g, "REM OV "+(totalOvers-batting.oversBowled-1)+"."+
         (6-batting.ballsInOver),-3, game.screenHeight-11, 2, 0, 0);
        // At the first ball of an over the bottom line names bowler and batsman; otherwise it
        // shows only the batsman and his runs. Names come from index 2*i of each list.
        if(homeBatting){
           if(batting.ballsInOver == 0){
              game.textRenderer.drawText(g, (String)bowlers.bowlerNames.elementAt(2*bowlers.currentBowler)+" TO "+(String) homePlayers.elementAt(2*fielding.currentBatsman)+" "+batting.runsByBatter[fielding.currentBatsman] , 5, game.screenHeight-11, 0, 0, 0);
           } else {
              game.textRenderer.drawText(g, (String) homePlayers.elementAt(2*fielding.currentBatsman)+" "+
               batting.runsByBatter[fielding.currentBatsman], 5, game.screenHeight-11, 0, 0, 0);
           }
        } else if(batting.ballsInOver == 0){
        	
           game.textRenderer.drawText(g, (String)bowlers.bowlerNames.elementAt(2*bowlers.currentBowler)+" TO "+(String) awayPlayers.elementAt(2*fielding.currentBatsman)+" "+batting.runsByBatter[fielding.currentBatsman] ,5, game.screenHeight-11, 0, 0, 0);
        } else {
           game.textRenderer.drawText(g, (String) awayPlayers.elementAt(2*fielding.currentBatsman)+" "+batting.runsByBatter[fielding.currentBatsman], 5, game.screenHeight-11, 0, 0, 0);
        }
       }
     }
    
    /**
     * Codes 50, 56, 35 and 53 are the MIDP values for the 2, 8, # and 5 keys. In the menu, -1 with
     * 50 and -2 with 56 move the selection, and -5 chooses. The branches run in order (bowl-out,
     * menu, intro, normal play), and in normal play several checks can act on one key press.
     */
    public final void handleKey(int keyID) {
       // In bowl-out mode with the ball at its start, keys go to bowlOut while selection is open
       // or an odd number has been selected. Otherwise the key is ignored, because the other
       // branches belong to the same else-if chain.
       if(batting.ballY == 185 && ballMode ) {
           if(!bowlOut.selectionDone || bowlOut.selectedCount % 2 != 0) {
              bowlOut.keyPressed(keyID);
              return;
           }
        }else if(menuActive){
    	   // Moving back stops subMenuSelection at 0, and with exitRequested set also lowers
    	   // menuSelection. Moving forward caps subMenuSelection at 2 and menuSelection at 7.
    	   if(keyID==-1 || keyID==50) {
               if(menuActive && ScorecardRenderer.subMenuSelection>0)
            	   ScorecardRenderer.subMenuSelection--;
               if(exitRequested && ScorecardRenderer.menuSelection>0){
            	   ScorecardRenderer.menuSelection--;
            	   return;
               } 
    		} else if(keyID==-2 || keyID==56){
    	           if(menuActive && ScorecardRenderer.subMenuSelection<2)
    	        	   ScorecardRenderer.subMenuSelection++;
    	           if(exitRequested&&ScorecardRenderer.menuSelection<7) {
    	        	   ScorecardRenderer.menuSelection++;
    	        	   return;
    	    	 }
    	       }
    	   else if(keyID==-5){
    		   if(menuActive && !exitRequested && !pausedFlag)
    	            {
    	                // Option 0 shows the batting scorecard and option 1 the bowling scorecard,
    	                // both closing the menu. Option 2 keeps the menu open and switches to the
    	                // record list.
    	                switch(ScorecardRenderer.subMenuSelection){	   
    	        		case 0: menuActive=false;
    	        	    shotPending=true;
    	        	    runPending=false;
    	        	    exitRequested=false;
    	        		return;
    	        		case 1: menuActive=false;
    	        		shotPending=false;
    	        	    runPending=true;
    	        	    exitRequested=false;
    	        		return;
  		                case 2:shotPending=false;
		                 runPending=false;
                          exitRequested=true;
		                 break;
		                 default: break;
    					}
    	                 return;
    	            }else{
    	            	// In the exit or paused state, choosing moves to paused, which hides the
    	            	// menu and scorecards.
    	            	exitRequested=false;
    	            	pausedFlag=true;
    	            	return;
    	            }
    	            
    	       } else if(keyID==35) {
    		        // From the top menu, key 35 closes it and clears all overlay flags and
    		        // selections. From the record list it returns to the menu, and when paused it
    		        // returns to the record list.
    		        if(menuActive && !exitRequested && !pausedFlag )
    		        {
    					menuActive=false;
    					aiming=false;
    					pausedFlag=false;
    					exitRequested=false;
    					runPending=false;
    					shotPending=false;
    				    ScorecardRenderer.subMenuSelection=0;
    			        ScorecardRenderer.menuSelection=0;
    				    return;
    		        }else if(menuActive && exitRequested && !pausedFlag) {
    		        	menuActive=true;
    		        	exitRequested=false;
    		        	return;
    		        }else if (menuActive && pausedFlag){
    		            	exitRequested=true;
    		        		pausedFlag=false;
    		        		return;
    		        }
    	        } 
    	       
       } else if(introShowing) {	
            // The intro is dismissed once the ball has settled. The first constructor leaves
            // introShowing true, so its first such key press only clears it.
            if(this.batting.ballSettled)
                  {
                    introShowing = false;
                    return;
                  }
            } else{
            // While the field view is shown, keys go to runnersPanel. When teamName's side bats
            // the method ends there, so the over-change checks below wait for a later key.
            if(this.fieldingShown) {
               this.runnersPanel.onKeyPress(keyID);
               // while the user's ball is fielded, keys only run; the over ends after it
               if(this.homeBatting) return;
            } else {
               // Key 35 opens the menu only when no animation runs and the ball is dead and
               // settled.
               if(keyID == 35) {
                  if(!this.stadium.overlay.running && !GameFlags.animating &&
                        !this.batting.ballLive && this.batting.ballSettled) {
                	  this.aiming =true;
                      menuActive=true;
                     } 
             }else if (keyID == 53) {
                	 // Key 5 makes the bowler active only when no scorecard is pending and nothing
                	 // moves. With bowlers active, the delivery check below can then start a
                	 // delivery in the same call.
                	 if(!runPending && !shotPending) {
                  if(!this.stadium.overlay.running && !GameFlags.animating &&
                        !this.batting.ballLive && this.batting.ballSettled) {                  
                     this.bowlers.active = true;
                     this.showBatsman=false;
                    }}
                 }
             }
             // When teamName's side is bowling and the bowler accepts keys, the key is passed to
             // bowlers as well.
             if(!this.homeBatting &&this.bowlers.keyEnabled && !this.bowlers.awaitingInput) {
               this.bowlers.handleKey(keyID);
               }

             // With teamName batting, an over end or a waiting bowler is settled here. If no
             // scorecard is due (first over, shotPending clear, or runPending set), the next
             // bowler is picked and the over flags cleared. Otherwise the bowling scorecard is
             // queued and the bowler deactivated.
             if(this.homeBatting && (batting.overJustEnded || bowlers.awaitingInput)){
            	 bowlers.awaitingInput=false;
                 if(batting.oversBowled==0||(!shotPending || runPending)) {       	 
                 this.bowlers.pickNextBowler();
                 batting.overJustEnded=false;
                 runPending=false;
                 shotPending=false;
                 
                 } else{
                	 shotPending=false;
                	 runPending=true;
                	 bowlers.active=false;
                 }
              }
             // First ball of an over with the bowler waiting. At an over end, a pending batting
             // scorecard is turned into the bowling scorecard first, and the next press clears
             // both and starts the over. Without an over end, when teamName's side fields, the
             // bowler is activated and a pending over passes the key to bowlers.
             if(this.batting.ballsInOver == 0 &&this.bowlers.awaitingInput) {
            	 if(batting.overJustEnded){
            		 
            			if(shotPending && !runPending) {
            				runPending=true;
            				return;
            			}else{
                		 batting.overJustEnded=false;
                         bowlers.active=true;
                         runPending=false;
                         shotPending=false;
                         ballInPlay=true;
                         sound.frameIndex=0;
                         return;
            	   }
                 
               }else {
            	if(!homeBatting){
               bowlers.active=true;
               batting.overJustEnded=false;
               ballInPlay=true;
               sound.frameIndex=0;
               if (bowlers.overPending && !homeBatting){
                  bowlers.handleKey(keyID);
                  return;
                 }
            	}
              }
            }else if(!sound.ballPlaying &&  keyID == 53  && !runPending && !shotPending) {
               // Key 5 with no ball playing starts a delivery: resetDelivery runs, ballSettled is
               // cleared, ballInPlay is set and sound.frameIndex goes back to 0.
               if(!runPending && !shotPending && !this.stadium.overlay.running &&
                     !GameFlags.animating &&
                     !this.batting.ballLive && bowlers.active) {
                  this.batting.resetDelivery();
                  this.batting.ballSettled=false;
                  ballInPlay=true;
                  sound.frameIndex=0;
                  return;
               }
               } else if(this.homeBatting) {
               // Other keys go to fielding.keyPressed while teamName's side bats.
               this.fielding.keyPressed(keyID);
              }
           }
    }
	      
	     /**
	      * Stores names, players, side and overs, then fills 15 values per team from the words of
	      * color_final. Team index t uses words 15*t to 15*t+14, with t capped at 11, so thm 3
	      * reads words 45 to 59 and the highest word read is 179. With homeBatting true, thm fills
	      * team1Ratings and tht fills team2Ratings; otherwise they are swapped. Each word must
	      * parse as a short or parseShort throws, and entries 15 to 17 stay 0.
	      */
	     private void loadMatch(String teamName, String opponentName, Vector homePlayers, Vector awayPlayers,
				                  boolean homeBatting,byte overs, byte thm, byte tht) {
	         this.teamName = teamName;
	         this.opponentName = opponentName;
	         this.homePlayers = homePlayers;
	         this.awayPlayers = awayPlayers;
	         this.homeBatting = homeBatting;
	         totalOvers=overs;
	         teamA=thm;
	         teamB=tht;
	         team1Ratings=new short[18];
	         team2Ratings=new short[18];
	         TextResourceReader t=new TextResourceReader("color_final");
	         Vector c=t.readWords();
	          int k=0;
	         // The cap changes the local copies only; teamA and teamB have already stored the
	         // uncapped values.
	         if(thm>11)
	        	 thm=11;
	         if(tht>11)
	        	 tht=11;
	       	   for(int i11=15*thm;i11<(15*thm)+(15);i11++){
	       		   if(this.homeBatting)
	       			   team1Ratings[k]=Short.parseShort(String.valueOf(c.elementAt(i11)));
	       		   else
	       			   team2Ratings[k]=Short.parseShort(String.valueOf(c.elementAt(i11)));
	      		   k++;
	      	   }
	       	 int l=0;
	       	   for(int j12=15*tht;j12<(15*tht)+(15);j12++){
	        	   if(this.homeBatting)
	        	      team2Ratings[l]=Short.parseShort(String.valueOf(c.elementAt(j12)));
	        	   else
	        			   team1Ratings[l]=Short.parseShort(String.valueOf(c.elementAt(j12)));
	       		   l++;
	       	   }
	    }
	     /**
	      * Declared here but set before either constructor body runs, as all field initialisers
	      * are. The first constructor leaves it true and the bowling-only one clears it.
	      */
	     public boolean introShowing=true;
	     /**
	      * Fills the screen with one colour, then overlays a grid of patches one shade apart, one
	      * every 40 pixels across and 30 down, each sized from its position. At x 40, y 30 the
	      * patch is 30%21+7 = 16 wide and 40%28+10 = 22 tall.
	      */
	     public final void drawGround(Graphics g){
	         g.setColor(75,115,65);
	         g.fillRect(0, 0, screenWidth, screenHeight);

	         g.setColor(75,117,65);
	         for(int k=0;k<screenHeight;k+=30){
	             for(int k1=0;k1<screenWidth;k1+=40){
	                  g.fillRect(k1, k, k%21+7, k1%28+10);
	             }
	         }
	     }
     /**
      * Unless matchOver is set, this only requests a collection and busy-waits one second. Score
      * arrays are nulled while their owners are still reachable. The player Vectors are the
      * caller's own objects, because loadMatch stores the references, so removeAllElements empties
      * them for the caller too.
      */
     public final void clearMatch() {
        if(matchOver) {
  	     batting.ballsFacedByBatter = null;
           batting.runsByBatter = null;
  	    
           bowlers.overCounts = null;
           bowlers.runsConceded = null;
           bowlers.wicketsTaken = null;
           batting.batterState = null;
           fielding = null;
           sound = null;
           batting = null;
           // stadium.overlay is touched only outside ballMode: the bowling-only constructor never
           // sets stadium, and the level-chase switch nulls it.
           if(!ballMode){
        	   stadium.overlay=null;
           }
           stadium = null;
           runnersPanel = null;
           // bowlerNames is emptied before bowlers itself is dropped.
           bowlers.bowlerNames.removeAllElements();
           bowlers.bowlerNames = null;
           bowlers = null;
           umpire = null;
           keeper = null;
           homePlayers.removeAllElements();
           homePlayers = null;
           awayPlayers.removeAllElements();
           awayPlayers = null;
        }
        System.gc();
        long ctime=System.currentTimeMillis();
        while(System.currentTimeMillis()-ctime<1000){
     	 
        }
  	  
     }
     
  
     /**
      * Empties bowlers through clear, so bowlers must not be null, then nulls the static images of
      * this and the helper classes so they stop being reachable once the match objects go.
      * handleMatchEnd calls this before building the next canvas. PopupView images are cleared
      * only while stadium is set.
      */
     public final void releaseAssets(){
   	 bowlers.clear();
   	 GameFlags.afterCatchImage=null;
   	 GameFlags.ballImage=null;
   	 GameFlags.catchStraightImage=null;
   	 GameFlags.frontFielderImage=null;
   	 GameFlags.pickBallImage=null;
   	 GameFlags.shadowImage=null;
   	 GameFlags.throughImage=null;
   	 GameFlags.throughTwoImage=null;
   	 GameFlags.groundImage=null;
   	 GameFlags.groundEdgeImage=null;
   	 GameFlags.mirroredGroundImage=null;
   	 GameFlags.mirroredGroundEdgeImage=null;
   	 GameFlags.tileImage=null;
   	 GameFlags.textLeftImage=null;
   	 GameFlags.textRightImage=null;
   	 GameFlags.topCatchImage=null;
   	 GameFlags.scratchImage=null;
   	 GameFlags.shadowImage=null;
   	 if(stadium!=null) {
   		
   		PopupView.brokenWicketImage=null;
   		PopupView.keeperImage=null;
   		PopupView.wicketImage=null;
   	 }
   		KeeperSprite.keeperImage=null;
   		KeeperSprite.mirroredImage=null;
   		ShotSelector.shotImages=null;
   		ShotSelector.walkImage=null;
   		SoundPlayer.bowlerImage=null;
   		ActionQueue.umpireImage=null;
   		Delivery.arrowSprite1=null;
   		Delivery.arrowSprite2=null;
   		Delivery.arrowSprite3=null;
   		Delivery.pointSprite=null;
   		Delivery.shadowSprite=null;
   		Delivery.ballSprite=null;
   		Delivery.ballSpriteAlt=null;
   		MatchScreen.appealImage=null;
   	    MatchScreen.pitchImage=null;
   	    MatchScreen.runnerImage=null;
   	    MatchScreen.standingImage=null;
   	    MatchScreen.wicketsImage=null;
   	    MatchScreen.fallingWicketImage=null;
   	    KeeperSprite.keeperImage=null;
   	  	KeeperSprite.mirroredImage=null;
   	    ActionQueue.umpireImage=null;
   	    BowlerSprites.stadiumImage=null;
   	    BowlerSprites.runFrames=null;
   	    BowlerSprites.bowlSprites=null;
   	    CricketCanvas.team2BowlerImage=null;
        CricketCanvas.team1BowlerImage=null;
        CricketCanvas.activeRunnerImage=null;
        CricketCanvas.team1RunUpImage=null;
     }
 }
