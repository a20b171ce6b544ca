/*
 * Stand-in for the ad SDK that Midlet and WorldCupCanvas call. It shows no ad: at the start it
 * hands control back to the game as the SDK does after its ad, and at the end it ends the MIDlet.
 */
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VSERV_BCI_CLASS_000 {
	private MIDlet midlet;

	public VSERV_BCI_CLASS_000(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	public void showAtStart() {
		((Midlet) midlet).constructorMainApp();
		((Midlet) midlet).startMainApp();
	}

	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}
