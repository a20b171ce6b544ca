/*
 * Draws text from bitmap font strips, one character at a time through a clip window, and lays out
 * the scrolling help page. drawText picks a font and metrics and applies alignment across a
 * 240-pixel width. It then shifts the font image for each byte so that the character's cell falls
 * inside the clip. drawHelp wraps a fixed text into lines and records in static fields where the
 * text ended, which the menu key handling reads to limit scrolling.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class HeaderRenderer {

	public byte[] textBytes;
	/**
	 * scrollOffset moves the help text in 20-pixel steps; textY is set by drawHelp to the y of the
	 * last help line drawn.
	 */
	public static short scrollOffset = 0;
	public static boolean scrollEnabled = true, canScrollUp = false;
	public static int textY;
	/**
	 * Static and reloaded by each constructor, so all instances share the most recently loaded
	 * fonts.
	 */
	public static Image smallColorFont, smallBlackFont, bigFont;
	public static Image background = null;
	public static Image currentFont = null;
	public static boolean soundOn = true;
	
	/**
	 * font_width is the advance per character; font_gap is the cell width in the font strip and
	 * also the clip width.
	 */
	public byte font_width, font_height, font_gap;

	
	
	public HeaderRenderer(){
		try{
			smallBlackFont = Image.createImage("/Font/Small_bla.png");
			smallColorFont = Image.createImage("/Font/Small_col.png");
			bigFont = Image.createImage("/Font/BIG_COL.png");
		}catch(IOException ioe){
			System.out.println("error in drawchar "+ioe);
			ioe.printStackTrace();
		}
	}

	public final void drawText(Graphics graphic,String text,int x,int y,int mode,int fontStyle,int fontColour){
		// fontStyle 0 is the small font, black when fontColour is 0 and coloured otherwise; 1 is
		// the big font at its image height; other values keep the previous settings.
		switch(fontStyle) {
		case 0:
			font_width = 10;
			font_gap = 12;
			font_height = 12;
			if(fontColour==0){
				currentFont = smallBlackFont;
			}else{
				currentFont = smallColorFont;
			}
			break;

		case 1:
			font_width = 15;
			font_gap = 13;
			font_height = (byte)bigFont.getHeight();
			currentFont = bigFont;
			break;

		default:
			break;
		}
		
		// Mode 1 centres and mode 2 right-aligns within 240 pixels by adding to x; any other mode
		// draws from x. SOUND in the big font centres at x + (240 - 75) / 2 = x + 82.
		if(mode==1){
			if(fontStyle==0){
				x += (240-text.length()*10)/2;
			}else{
				x += (240-text.length()*15)/2;
			}
		}else if(mode==2){
			if(fontStyle==0){
				x += 240-text.length()*10;
			}else{
				x += 240-text.length()*15;
			}	
		}
		
		textBytes = text.getBytes();

		for(int textIndex=0;textIndex<textBytes.length;textIndex++){
			graphic.setClip(x, y, font_gap, font_height);
			// Cells are indexed by byte value: A to Z from 65 at cells 0 to 25, bytes 46 to 57
			// ('.', '/' and digits) at 26 to 37, '(' and ')' at 38 and 39, '#' at 40 and ',' at
			// 41. Shifting the strip left by cell times font_gap puts that cell in the clip, so
			// 'C' in the small font draws the strip at x - 24. A space lands right of the clip and
			// shows blank.
			if(textBytes[textIndex]>=46 && textBytes[textIndex]<=57){
				graphic.drawImage(currentFont, x-font_gap*((textBytes[textIndex]-46)+26), y, 0);
			}else if(textBytes[textIndex]==40 || textBytes[textIndex]==41){
				graphic.drawImage(currentFont, x-font_gap*((textBytes[textIndex]-40)+38), y, 0);
			}else if(textBytes[textIndex]==35){
				graphic.drawImage(currentFont, x-font_gap*((textBytes[textIndex]-35)+40), y, 0);
			}else if(textBytes[textIndex]==44){
				graphic.drawImage(currentFont, x-font_gap*((textBytes[textIndex]-44)+41), y, 0);
			}else{
				graphic.drawImage(currentFont, x-font_gap*(textBytes[textIndex]-65), y, 0);
			}
			x += font_width;
		}
		// Resets the clip to a fixed 240 by 320 area, not to the canvas size.
		graphic.setClip(0,0,240,320);
	}

	public final void drawHelp(Graphics g){
		
		String helpText = " THIS GAME IS A SIMULATION FOR THE TWENTY 20 "+ 
		"WORLD CUP.IT ALLOWS YOU TO PLAY TWENTY 20 MATCHES "+
		"BETWEEN ANY OF THE 12 TEAMS INVOLVED IN WORLD CUP 2007. "+
		"ALL THE SQUADS HAVE ACTUAL FINAL 11 PLAYERS,FOR EACH COUNTRY. "+
		"USER WILL GET FIXED TEMPLATES FOR CHOOSING,WHICH MATCH HE "+
		"WOULD LIKE TO PLAY. USER HAS FULL CONTROL OVER GAME LIKE RUNNING,SET POSITIONS AT THE TIME OF BOWLING, BOWLING TYPE, BATTING SHOTS. "+
		"HE MAY ALSO SEE" +
		" DIFFERENT RECORDS LIKE HIGHEST SCORES, LOWEST SCORES, HATTRICKS ETC.THAT "+
		"ARE UPDATED WHEN THE NEW RECORD IS MADE. GAME CAN BE PLAYED IN ONE OF THREE"+
		" MODES, CHALLENGE, ODI OR BOWL OUT. IN CHALLANGE USER MAY CHOOSE EITHER BATTING "+
		"OR BOWLING. ,THERE WILL BE A TARGET WHICH HE/SHE HAS TO ACHIEVE IN GIVEN OVER "+
		"LIMIT, IN ODI MODE USER HAS TO PLAY COMPLETE MATCH, WHILE IN BOWL OUT USER HAS"+
		" TO TAKE MAXIMUM WICKETS TO WIN.                        CONTROLS"+
			"               BATTING                2 OFF DRIVE           4 COVER DRIVE         5 START BOWLING       6 ON DRIVE"+
			"            7 REVERSE SWEEP       8 STRAIGHT DRIVE      9 LEG GLANCE          # SCORECARD/RECORDS   R.SOFT KEY PAUSE"+
			"     BOWLING                5 SELECTION "
			;



		if(background==null){
			try{
				background = Image.createImage("/menu/background.png");
			}catch(IOException e){
				e.printStackTrace();
			}
		}
		if(WorldCupCanvas.headerImage==null){
			try{
				WorldCupCanvas.headerImage = Image.createImage("/menu/header.png");
				WorldCupCanvas.footerImage = Image.createImage(WorldCupCanvas.headerImage, 0, 0, WorldCupCanvas.headerImage.getWidth(), WorldCupCanvas.headerImage.getHeight(), Sprite.TRANS_ROT180);
			}catch(Exception e){
				e.printStackTrace();
			}
		}

		g.drawImage(WorldCupCanvas.headerImage, 0, 0, 0);
		g.drawImage(WorldCupCanvas.footerImage, 0,WorldCupCanvas.height + 5, Graphics.BOTTOM|Graphics.LEFT);

		// At scrollOffset 0 the text starts at y = 60; any offset above -6 counts as the top,
		// where scrolling up is turned off.
		textY = 60 + scrollOffset;

		if(textY>54){
			canScrollUp = false;
			scrollEnabled = true;
		}

		int index = 0;

		StringBuffer sBuff = new StringBuffer();
		int tempI = 0,len = 0;
		String tempS = "";

		// word-wrap the help text into lines no wider than 235 pixels
		while(index!=helpText.length()){
			int spaceIndex;
			// With no space left, the text gathered since the last wrap is drawn as the final
			// line.
			if((spaceIndex = helpText.indexOf(" ",tempI))==-1){
				g.setColor(0,0,0);
				drawText(g,(sBuff.toString()),5,textY,0,0,0);
				break;
			}
			// sBuff always holds helpText from position 0 through the current space, so each word
			// comes with its trailing space and every line keeps a leading one.
			sBuff.append(helpText.substring(tempI, spaceIndex+1));
			len = sBuff.length();
			// A line holds at most 23 characters, since 24 times 10 is 240. On overflow the
			// previous fitting line is drawn, helpText restarts at the last accepted space, and
			// the overflowing word is read again. Runs of spaces count as one-character words and
			// take width like text.
			if(len*10>235){
				drawText(g, tempS, 5, textY, 0, 0, 0);
				textY += smallBlackFont.getHeight()+3;
				// Leaves only the final character, the space that now starts helpText.
				sBuff.delete(0, spaceIndex);
				helpText = helpText.substring(index);
				index = 0;
			}else{
				index = spaceIndex;
				tempS = sBuff.toString();
			}
			tempI = index+1;
		}

		// Redrawing the header and footer over the text hides lines scrolled under them.
		g.drawImage(WorldCupCanvas.headerImage, 0, 0, 0);
		g.drawImage(WorldCupCanvas.footerImage, 0,WorldCupCanvas.height + 5, Graphics.BOTTOM|Graphics.LEFT);
	}
}
