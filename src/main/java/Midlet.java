/*
 * Runs a trial-limited game: the first startApp call hands control to an ad component with a start
 * configuration, and later calls go to startMainApp. startMainApp checks an RMS record store for
 * the trial state, then shows either the game screen or an exit alert. The number of records
 * encodes that state: none on first run, two timestamps (first play and last start) during the
 * trial, and a third "Expired" record once the trial ends. Choosing EXIT on the alert shows an end
 * ad through the same ad component. The public fields are shared state, set by constructorMainApp
 * and updated by the check methods.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class Midlet extends MIDlet implements CommandListener{  
	/****** Variables for MainApp *******/
	public byte status;
	/**
	 * Screen captured by pauseApp; when it is non-null, startMainApp shows it again and skips the
	 * validity check.
	 */
	public Displayable savedScreen;
	public SoundPlayer2 soundPlayer;
	public Display display;
	
	/******************************************************************/
	public RecordStore recordStore;
	public String recordStoreName; 
	public boolean isValid;
	public Alert alert;
	/**
	 * Milliseconds per day (86400000, set in constructorMainApp); elapsed time is divided by it to
	 * get whole days.
	 */
	public long dayLengthMillis;
	public Command exitCommand;

	public int trialDays;
	/**
	 * Set when the current time is earlier than the stored last-start time; it takes priority over
	 * isValid both in startMainApp and in the alert text.
	 */
	public boolean clockChanged;

	public void startMainApp(){

		if (savedScreen == null) {
			if(display == null) {
				display = Display.getDisplay(this);
			}

			// checkValidity also sets clockChanged, so it must run before that flag is read below.
			isValid = checkValidity();
			System.out.println("time changed  " + clockChanged);


			if (clockChanged) {
				showExitAlert();
			}

			else {
				if(isValid){
					

					soundPlayer = new SoundPlayer2();
					if(savedScreen == null){
						if(display == null) {
							display = Display.getDisplay(this);
						}
						display.setCurrent(new BackgroundPainter(this, display, false));						
					}
					else{ 
						display.setCurrent(savedScreen);
					}	
				}
				else {
					showExitAlert();	
				}
			}								
		}

		else {
			if(display == null) {
				display = Display.getDisplay(this);
			}
			display.setCurrent(savedScreen);
		}
	}

	public void pauseApp(){
		savedScreen = display.getCurrent();
	}

	public void destroyApp(boolean un){

	}

	/**
	 * Callers reach this only when clockChanged is true or isValid is false, so one of the two
	 * branches below sets the alert.
	 */
	public final void showExitAlert() {
		System.out.println("exitGameMessage");

		if (clockChanged) {
			alert = new Alert ("Message", "Your Phone time is changed, " +
				"Please correct it And then start Game again....", null, AlertType.CONFIRMATION);
		}
		else {
			if(!isValid) {
				System.out.println("Alert");
				alert = new Alert ("Message", "Your game tries are over, " +
					"Please delete the game and download it again.For more games,visit wap.mobilegames.example", null, AlertType.CONFIRMATION);
			}
		}

		// FOREVER keeps the alert on screen until its EXIT command reaches commandAction.
		alert.setTimeout(Alert.FOREVER);

		exitCommand = new Command ("EXIT", Command.EXIT ,0);
		alert.addCommand(exitCommand);

		alert.setCommandListener(this);
		display.setCurrent(alert);
	}

/***************************************************/

	public boolean checkValidity() {
//		get whether game_started or game_expired
		int numRecordsInRecordStore = 0;	
		try {
			// openRecordStore is static and creates the store if it is absent; if opening fails
			// the count stays 0, which is treated as a first run.
			recordStore = recordStore.openRecordStore(this.recordStoreName, true);
			numRecordsInRecordStore = recordStore.getNumRecords();
		}
		catch(Exception error) {
			System.out.println("  openRecordStore  " + error);
		}

		System.out.println("numrec  " + numRecordsInRecordStore);		
		
		// First run: store the start time in two records and allow play.
		if(numRecordsInRecordStore == 0) {

			System.out.println("aaaaaaaaaaaaaaa");
			firstPlay_done();
			return true;
		}
		else {
			if(numRecordsInRecordStore == 2) {
				try {
					System.out.println("sssssssssssssss");
					// Record 1 holds the first-play time; record 2 holds the time of the last
					// valid start.
					byte[] temp = recordStore.getRecord(1);
					ByteArrayInputStream bais = new ByteArrayInputStream(temp);
					DataInputStream dis = new DataInputStream(bais);
					long lastTime = dis.readLong();

					byte[] temp1 = recordStore.getRecord(2);
					System.out.println("   ffffffffffffff");
					ByteArrayInputStream bais1 = new ByteArrayInputStream(temp1);
					System.out.println("wwwwwwwwwwwww");
					DataInputStream dis1 = new DataInputStream(bais1);
					System.out.println("dddddddddddddddd");
					long lastTimeStored = dis1.readLong();
					
					System.out.println(" time    " + lastTime);
					System.out.println("  Last Time Stored   " + lastTimeStored);
					System.out.println("   today  " + System.currentTimeMillis()/dayLengthMillis);					
					System.out.println("  aaaaaa " + (System.currentTimeMillis() - lastTimeStored));
					// A current time earlier than the last start means the clock was set back;
					// this returns true, but startMainApp checks clockChanged first and shows the
					// alert.
					if ((System.currentTimeMillis() - lastTimeStored) < 0) {
							clockChanged = true;
							closeRecord();
							return true;
					}
					else if((System.currentTimeMillis() - lastTime) / dayLengthMillis < trialDays) {					
						// firstPlay_done sees two records and overwrites record 2 with the current
						// time, moving the clock-back baseline forward.
						firstPlay_done();	
						closeRecord();
						System.out.println("11111111111111");			
						return true;
					}
					else {
//						game_expired
						System.out.println("  Validity Expired  ");
						// Adds a third record, so later runs fall into the count-other-than-two
						// branch and fail at once.
						expireGame();
						return false;
					}
				}
				catch (IOException e) {
					e.printStackTrace();
				} 
				catch (RecordStoreNotOpenException e1) {
					e1.printStackTrace();
				} 
				catch (InvalidRecordIDException e2) {
					e2.printStackTrace();
				} 
				catch (RecordStoreException e3) {
					e3.printStackTrace();
				}	
				
				// Reached only when reading a record threw; the method then returns false.
				closeRecord() ;																
			}	
			else {				
				// Any count other than 0 or 2, such as 3 after expiry, means the trial is over.
				closeRecord() ;	
			}		
		}
				
		return false;
	}

	public void closeRecord() {
		try {
			recordStore.closeRecordStore();
		} 
		catch (RecordStoreNotOpenException e) {
			e.printStackTrace();
		} 
		catch (RecordStoreException e1) {
			e1.printStackTrace();
		}		
	}

	/**
	 * Writes the current time as an 8-byte long; it opens the store itself and closes its own
	 * open, independent of the caller's.
	 */
	public void firstPlay_done() {
//		for the first time it create two records
//		game_started
		long time = System.currentTimeMillis();

		ByteArrayOutputStream baos = new ByteArrayOutputStream();  
		DataOutputStream dos = new DataOutputStream(baos);		
		try {
			dos.writeLong(time);
		}
		catch(Exception e) {
			System.out.println("dos  write error " + e);
		}	
		
		byte[] initial_time = baos.toByteArray();

		int numRecords = 0;
		try {
			recordStore = recordStore.openRecordStore(this.recordStoreName, true);
			numRecords = recordStore.getNumRecords();
			
			if(numRecords == 0) {
// this record for the first time only
				if (recordStore.getSizeAvailable() > (initial_time.length)) {					
					recordStore.addRecord(initial_time, 0, initial_time.length);
// for the first time two records are stored one is lastTime and other is lastTimeStored
					recordStore.addRecord(initial_time, 0, initial_time.length);										
				}				
			}
			else {
				// When records already exist, only the last-start time changes; record 1 keeps the
				// first-play time.
				recordStore.setRecord(2, initial_time, 0, initial_time.length);
			}
			System.out.println("  firstPlay_done ");
		}
		catch (Exception e) {
			
		} 		
		try {
			recordStore.closeRecordStore();
		}
		catch (Exception e){
			
		}
	}

	/**
	 * Stores a UTF string record that acts as the expiry marker.
	 */
	public void expireGame() {
//		game_expired
		ByteArrayOutputStream baos = new ByteArrayOutputStream();  
		DataOutputStream dos = new DataOutputStream(baos);		
		try {			
			dos.writeUTF("Expired");
		}
		catch(Exception e) {
			System.out.println("dos  write error " + e);
		}	

		byte[] stopGame_tag = baos.toByteArray();

		try {
			recordStore = recordStore.openRecordStore(this.recordStoreName, true);
			if (recordStore.getSizeAvailable() > (stopGame_tag.length)) {
				recordStore.addRecord(stopGame_tag, 0, stopGame_tag.length);
			}						
		}
		catch (Exception error) {
			System.out.println(" Error in Exit Game " + error);
		}
		try {
			recordStore.closeRecordStore();
		}
		catch (Exception e){
						
		}
		// The second close balances the open made in checkValidity, since RMS counts opens per
		// store.
		closeRecord() ;
	}

	public void commandAction(Command c,Displayable d) {
		// Only the alert's EXIT command is handled.
		if( c == exitCommand ) {
			System.out.println("  EXITCMD ");
			showExitAd();								
		}	
	}

//Exit AD

	static Hashtable vservConfigHashTable = null;

	/**
	 * Replaces the shared static config with end-ad keys and passes control to the ad component's
	 * showAtEnd.
	 */
	public final void showExitAd() {
		//Exit App or Show Exit Ad
		destroyApp(false);
		vservConfigHashTable = new Hashtable();
		String showAtWhen = "both";
		vservConfigHashTable.put("showAt", showAtWhen);

		String appId_end = "YOUR_APP_ID";
		vservConfigHashTable.put("appId_end", appId_end);
		String viewMandatory_end = "false";
		vservConfigHashTable.put("viewMandatory_end", viewMandatory_end);

		VSERV_BCI_CLASS_000 vservBci = new VSERV_BCI_CLASS_000(this,vservConfigHashTable);
		vservBci.showAtEnd();
	}
	//Exit AD

	public void constructorMainApp() {
		// Sets every field to its default; trialDays 60 and dayLengthMillis of 24*60*60*1000 drive
		// checkValidity.
		status = 0x01;
		savedScreen=null;
		soundPlayer = null;
		display = null;
		recordStore=null;
		recordStoreName = "firstPlay_rms";
		isValid = false;
		alert = null;
		dayLengthMillis = 86400000L;
		exitCommand = null;
		trialDays = 60;
		clockChanged = false;
	}

	//Startup AD

	static boolean isStartInstanceRunning = false;

	protected void startApp() {
		// The static flag makes only the first startApp call show the start ad; every later call,
		// such as a resume after pauseApp, runs startMainApp.
		if(!isStartInstanceRunning){
			isStartInstanceRunning = true;

			//initialize ad sdk structures
			vservConfigHashTable = new Hashtable();
			vservConfigHashTable.put("showAt", "both");
			vservConfigHashTable.put("appId_start", "YOUR_APP_ID");
			vservConfigHashTable.put("viewMandatory_start", "false");//Whether ad views are compulsory or not

			//show ad
			VSERV_BCI_CLASS_000 vservBci = new VSERV_BCI_CLASS_000(this,vservConfigHashTable);
			vservBci.showAtStart();
			//Show Ad at startup
		}
		else {						
			startMainApp();
		}
	}
	//Startup AD
}
