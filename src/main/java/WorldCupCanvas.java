/*
 * Drives the menu side of a cricket tournament game on one full-screen MIDP canvas, from the title
 * menu through the country, stage, fixture, results, mode, overs, toss and team screens, until it
 * hands the display to a GameCanvas. screenState chooses what paint draws and how keyPressed
 * reacts. keyPressed moves the cursor in selectedIndex and calls confirmSelection, which sets the
 * next screenState and calls repaint. Most state is static and shared with other classes. Byte
 * counters (drawStep, dataLoadStep, recordLoadStep, randomStep) make paint load data or roll dice
 * only on its first pass after resetGame. Saved results live in MIDP record stores that are read
 * and wiped here and through ResultStore.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public final class WorldCupCanvas extends Canvas
{

    /**
     * Reads the screen size first, because width and height are static and feed menuBarX and the
     * later layout code. Images load before HeaderRenderer and ResultStore are built, and
     * screenState 1 makes the first paint draw the title menu.
     */
    public WorldCupCanvas(Midlet midlet1, Display display1)
    {
        setFullScreenMode(true);
        midlet = midlet1;
        display = display1;
        height = getHeight();
        width = getWidth();
        introPlayed = false;
        tossStarted = false;
        playerBatsFirst = false;
        // Menu bars are drawn at menuBarX - 5, so on a screen 240 wide they start at x 45. The
        // exit bar starts at -90 and is drawn at exitBarX - 6, left of the visible area.
        menuBarX = width - 190;
        exitBarX = -90;
        random = new Random();
        inputReady = 0;
        selectedIndex = 0;
        screenState = 1;
        // These replace the arrays made by the field initializers, so a new canvas starts its
        // Super 8 tallies at zero.
        superPlayed = new int[8];
        superWon = new int[12];
        // Each group fixture table holds triples: two gName codes followed by a one-digit string.
        teamAFixture = new String[] {
            "SAF", "WI", "1", "WI", "BAN", "1", "SAF", "BAN", "1"
        };
        teamBFixture = new String[] {
            "AUS", "ZIM", "1", "ZIM", "ENG", "0", "AUS", "ENG", "1"
        };
        teamCFixture = new String[] {
            "NZL", "KEN", "1", "SL", "KEN", "1", "SL", "NZL", "0"
        };
        teamDFixture = new String[] {
            "PAK", "SCO", "1", "IND", "SCO", "1", "IND", "PAK", "1"
        };
        // Two triples in the same layout as the group tables.
        semiFixtures = new String[] {
            "SAF", "IND", "1", "AUS", "NZL", "1"
        };
        // Must run before any paint, since the drawing paths read these static images.
        loadImages();
        textRenderer = new HeaderRenderer();
        // Built last and kept in the static resultStore, through which the screens read countries,
        // match info and standings.
        resultStore = new ResultStore(this);
    }

    /**
     * Loads the menu images into static fields inside one try block. If any resource fails, the
     * exception skips every load after it, leaves those fields null and only prints a stack trace.
     */
    private static void loadImages()
    {
        try
        {
            headerImage = Image.createImage("/menu/header.png");
            highlightImage = Image.createImage("/menu/higlighter.png");
            // The footer band reuses the header artwork, turned round, so it
            // needs no image of its own.
            footerImage = Image.createImage(headerImage, 0, 0, headerImage.getWidth(), headerImage.getHeight(), Sprite.TRANS_ROT180);
            textImage = Image.createImage("/menu/text.png");
            barImage = Image.createImage("/menu/bar.png");
            playerImage = Image.createImage("/menu/player.png");
            circleImage = Image.createImage("/menu/circle.png");
            backImage = Image.createImage("/menu/background.png");
            // backImage2 is backImage turned 180 degrees. The draw methods place it directly below
            // backImage, so the two fill the area under the header.
            backImage2 = Image.createImage(backImage, 0, 0, backImage.getWidth(), backImage.getHeight(), Sprite.TRANS_ROT180);
            bowlerImage = Image.createImage("/menu/bowler.png");
            battingImage = Image.createImage("/menu/batting.png");
            wicketImage = Image.createImage("/menu/wicket.png");
            Image image;
            // The cap icon is mirrored left to right; the unmirrored image is kept only in the
            // local variable.
            capImage = Image.createImage(image = Image.createImage("/menu/cap.png"), 0, 0, image.getWidth(), image.getHeight(), Sprite.TRANS_MIRROR);
            // Used as a strip of 36 px wide cells: cell n is shown by drawing the image n * 36 px
            // to the left under a 36 px clip.
            flagsImage = Image.createImage("/Flag/flags.png");
            // Used as a strip of 16 px frames; the toss screens clip to one frame.
            coinsImage = Image.createImage("/menu/coins.png");
            stadiumImage = Image.createImage("/e/running_stadium.png");
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Drops the references the menu screens hold, including BackgroundPainter's splash logo and
     * the fixture and tally arrays, then calls System.gc. keyPressed calls it in states 15 and 16
     * just before it constructs the GameCanvas.
     */
    private void releaseImages()
    {
        backImage = null;
        backImage2 = null;
        BackgroundPainter.splashLogo = null;
        bowlerImage = null;
        battingImage = null;
        wicketImage = null;
        playerImage = null;
        capImage = null;
        barImage = null;
        circleImage = null;
        mapImage = null;
        headerImage = null;
        highlightImage = null;
        textImage = null;
        footerImage = null;
        flagsImage = null;
        coinsImage = null;
        stadiumImage = null;
        teamAFixture = null;
        teamBFixture = null;
        teamCFixture = null;
        teamDFixture = null;
        semiFixtures = null;
        superPlayed = null;
        superWon = null;
        countries_full = null;
        System.gc();
        // give the garbage collector a second before the next screen loads
        long l = System.currentTimeMillis();
        do
            if(System.currentTimeMillis() - l >= 1000L)
                return;
        while(true);
    }

    /**
     * Lays out the standard screen: the two background halves stacked under the full-height
     * header, the header at the top and the footer at the bottom. The method is static, so it
     * reads the static height and images. The header and footer are drawn after the background so
     * they stay on top.
     */
    private static void drawBackground(Graphics g)
    {
        g.drawImage(backImage, 0, headerImage.getHeight(), 0);
        g.drawImage(backImage2, 0, backImage.getHeight() + headerImage.getHeight(), 0);
        g.drawImage(headerImage, 0, 0, 0);
        // Anchor 36 is BOTTOM|LEFT. footerImage is the header rotated 180 degrees, aligned to a
        // baseline 15 px below the screen bottom.
        g.drawImage(footerImage, 0, height + 15, 36);
    }

    /**
     * Variant of drawBackground for the title menu. The header is raised so that only its last 12
     * rows show at the top, and the footer is lowered so that only its first 12 rows show at the
     * bottom. For a header 40 high, the header is drawn at y -28 and the footer spans height - 12
     * to height + 28. The method also saves g in screenGraphics, which drawBullet and drawFixtures
     * draw through.
     */
    private void drawFrame(Graphics g)
    {
        try
        {
            screenGraphics = g;
            g.drawImage(backImage, 0, 6, 0);
            g.drawImage(backImage2, 0, backImage.getHeight() + 6, 0);
            g.drawImage(headerImage, 0, 12 - headerImage.getHeight(), 0);
            g.drawImage(footerImage, 0, height + (headerImage.getHeight() - 12), 36);
            // Anchor 17 is TOP|HCENTER, so the text image is centred 2 px right of the middle, 28
            // px down.
            g.drawImage(textImage, width / 2 + 2, 28, 17);
            return;
        }
        catch(Exception exception)
        {
            // On any failure a fixed 176 by 220 area is painted black with the exception text, in
            // place of the frame.
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, 176, 220);
            g.setColor(255, 255, 255);
            g.drawString((new StringBuffer()).append("error in drawmain ").append(exception).toString(), 10, 120, 0);
        }
    }

    /**
     * Draws the title-menu bars and their labels from menuItems. On the first call after resetGame
     * (drawStep 0) it asks ResultStore how many matches are saved. With any saved, CONTINUE is
     * offered and the cursor starts on it; with none, CONTINUE is skipped and the cursor starts on
     * NEW GAME. MenuAnimator.menuCount sets how many bars are drawn, and one more item goes on the
     * separate exit bar at exitBarX, barY.
     */
    private void drawMenuBars(Graphics g)
    {
        // Saved so that drawBullet and drawFixtures can draw through it later.
        screenGraphics = g;
        g.setColor(255, 255, 255);
        if(drawStep == 0)
        {
            savedCount = resultStore.loadMatchInfo();
            drawProgress = 1;
            // Advancing drawStep keeps this block to one pass until resetGame sets it back to 0.
            drawStep++;
            if(savedCount > 0)
                selectedIndex = 0;
            else
                selectedIndex = 1;
            if(savedCount > 0)
            {
                // menuLimit counts the selectable items: 5 when CONTINUE is shown and 4 when it is
                // not.
                menuLimit = 5;
                continueFlag = true;
            } else
            {
                menuLimit = 4;
                continueFlag = false;
            }
        }
        // drawProgress records the last step reached, shown if drawing fails
        drawProgress = 2;
        try
        {
            drawProgress = 3;
            // Bar i1 sits at y 155 + (i1 - 1) * 25, so bars 1 to 4 are at 155, 180, 205 and 230.
            for(int i1 = 1; i1 <= MenuAnimator.menuCount; i1++)
            {
                drawProgress = 4;
                g.drawImage(barImage, menuBarX - 5, 155 + (i1 - 1) * 25, 0);
                // With continueFlag, bar i1 shows menuItems[i1 - 1], starting from CONTINUE.
                // Without it, the bar shows menuItems[i1], so CONTINUE is skipped. selectedIndex
                // is compared with the same item index, so the highlight follows the item, not the
                // bar.
                if(continueFlag)
                {
                    drawProgress = 5;
                    if(selectedIndex == i1 - 1)
                    {
                        drawProgress = 6;
                        // Anchor 24 is TOP|RIGHT, so the highlight's right edge is at x 230. The
                        // label is drawn after it so the text stays on top.
                        g.drawImage(highlightImage, 230, 155 + (i1 - 1) * 25, 24);
                        textRenderer.drawText(g, menuItems[i1 - 1], menuBarX + 80, 155 + (i1 - 1) * 25 + 3, 0, 0, 0);
                    } else
                    {
                        drawProgress = 7;
                        textRenderer.drawText(g, menuItems[i1 - 1], menuBarX + 80, 155 + (i1 - 1) * 25 + 3, 0, 0, 0);
                    }
                } else
                {
                    drawProgress = 8;
                    if(selectedIndex == i1)
                    {
                        drawProgress = 9;
                        g.drawImage(highlightImage, 230, 155 + (i1 - 1) * 25, 24);
                        textRenderer.drawText(g, menuItems[i1], menuBarX + 80, 155 + (i1 - 1) * 25 + 3, 0, 0, 0);
                    } else
                    {
                        drawProgress = 10;
                        textRenderer.drawText(g, menuItems[i1], menuBarX + 80, 155 + (i1 - 1) * 25 + 3, 0, 0, 0);
                    }
                }
            }

            drawProgress = 11;
            // Anchor 20 is TOP|LEFT. The exit bar shows the item after the last regular bar. With
            // continueFlag and menuCount 5 that is menuItems[5], EXIT. Without continueFlag and
            // with menuCount 4 it is menuItems[5] as well.
            g.drawImage(barImage, exitBarX - 6, barY, 20);
            drawProgress = 12;
            if(continueFlag)
            {
                drawProgress = 13;
                if(selectedIndex == MenuAnimator.menuCount)
                {
                    drawProgress = 14;
                    g.drawImage(highlightImage, exitBarX - 8, barY, 0);
                    textRenderer.drawText(g, menuItems[MenuAnimator.menuCount], exitBarX + 80, barY + 3, 0, 0, 0);
                } else
                {
                    drawProgress = 15;
                    textRenderer.drawText(g, menuItems[MenuAnimator.menuCount], exitBarX + 80, barY + 3, 0, 0, 0);
                }
            } else
            {
                drawProgress = 16;
                if(selectedIndex == MenuAnimator.menuCount + 1)
                {
                    drawProgress = 17;
                    g.drawImage(highlightImage, exitBarX - 8, barY, 0);
                    textRenderer.drawText(g, menuItems[MenuAnimator.menuCount + 1], exitBarX + 80, barY + 3, 0, 0, 0);
                } else
                {
                    drawProgress = 18;
                    textRenderer.drawText(g, menuItems[MenuAnimator.menuCount + 1], exitBarX + 80, barY + 3, 0, 0, 0);
                }
            }
            drawProgress = 19;
            // The circle and player pictures are drawn last, over the bars.
            g.drawImage(circleImage, 0, 135, 0);
            drawProgress = 20;
            drawProgress = 21;
            g.drawImage(playerImage, 10, 75, 0);
            drawProgress = 22;
            return;
        }
        catch(Exception exception)
        {
            // On failure, the message and the last drawProgress step are painted in a fixed 176 by
            // 220 black area, so the step that failed can be read on the device.
            System.out.println((new StringBuffer()).append("error in fc.drawbars ").append(exception).toString());
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, 176, 220);
            g.setColor(255, 255, 255);
            g.drawString((new StringBuffer()).append("error in drawbars ").append(exception).toString(), 10, 120, 0);
            g.drawString((new StringBuffer()).append("error ").append(drawProgress).toString(), 10, 140, 0);
            exception.printStackTrace();
        }
    }

    /**
     * Remembers the current screen in returnScreen so that the NO key (-7) in state 17 can go back
     * to it, then switches to the quit dialog.
     */
    private void showQuitScreen()
    {
        returnScreen = screenState;
        screenState = 17;
        repaint();
    }

    /**
     * Draws the fixture list for matchStage and the two flags of the highlighted match, through
     * screenGraphics. dataLoadStep spreads the loads over several paints. At 0 it runs
     * ResultStore.initCountries. At 1 it reads the country list and, for the group and Super 8
     * stages, the fixture table. Step 2 is left for the results screen, which moves it to 3 after
     * computing standings.
     */
    private void drawFixtures()
    {
        try
        {
            if(dataLoadStep < 1)
            {
                dataLoadStep++;
                resultStore.initCountries();
            }
        }
        catch(Exception exception1)
        {
            exception1.printStackTrace();
        }
        // Group stage: groupFixtures holds four words per country, an opponent code and another
        // word, twice. Country c's matches are therefore words 4c to 4c + 3.
        if(matchStage == 0)
        {
            if(dataLoadStep == 1)
            {
                countries = resultStore.readCountries();
                tableReader = new TextResourceReader("GroupS");
                groupFixtures = tableReader.readWords();
                dataLoadStep++;
            }
            (new StringBuffer()).append(countries[selectedCountry]).append(" v/s ").append(groupFixtures.elementAt(selectedCountry * 4 + selectedIndex * 2).toString()).toString();
            // Rows are 18 px per word, so match k is at y 100 + 2k * 18: match 0 at 100 and match
            // 1 at 136. The bullet goes to the left of the selected row.
            drawBullet(22, 100 + selectedIndex * 2 * 18);
            for(int i1 = 0; i1 < 4; i1 += 2)
                textRenderer.drawText(screenGraphics, (new StringBuffer()).append(countries[selectedCountry]).append(" V/S ").append(groupFixtures.elementAt(selectedCountry * 4 + i1).toString()).toString(), 22, 100 + i1 * 18, 0, 0, 0);

            // The selected match is drawn again with last argument 1, the form the selected
            // entries use on the other screens.
            textRenderer.drawText(screenGraphics, (new StringBuffer()).append(countries[selectedCountry]).append(" V/S ").append(groupFixtures.elementAt(selectedCountry * 4 + selectedIndex * 2).toString()).toString(), 22, 100 + selectedIndex * 2 * 18, 0, 0, 1);
            // Each odd word is drawn as "SEP " plus the word, on the row of the match before it,
            // using the x -15 and mode 2 pattern that the footer uses for its right-hand label.
            for(int j1 = 1; j1 < 4; j1 += 2)
                textRenderer.drawText(screenGraphics, (new StringBuffer()).append("SEP ").append(groupFixtures.elementAt(selectedCountry * 4 + j1).toString()).toString(), -15, 100 + (j1 - 1) * 18, 2, 0, 0);

            // Scans gName from the last code down. It records the player's country in
            // leftFlagIndex and the opponent in rightFlagIndex, and stops once both are found. A
            // name that matches no code leaves the previous index in place. The player's name is
            // trimmed before comparing.
            int length = gName.length;
            for(int found = 0; length > 0; length--)
            {
                if(countries[selectedCountry].trim().equals(gName[length - 1].trim()))
                {
                    leftFlagIndex = (byte)(length - 1);
                    found++;
                } else
                if(groupFixtures.elementAt(selectedCountry * 4 + selectedIndex * 2).toString().trim().equals(gName[length - 1].trim()))
                {
                    rightFlagIndex = (byte)(length - 1);
                    found++;
                }
                if(found == 2)
                    break;
            }

            screenGraphics.setColor(255, 255, 255);
            // Each flag gets a white 38 by 20 box. The 36 by 18 clip inside it leaves a 1 px
            // border and shows one cell of the flag strip. For index 3 on a screen 240 wide, the
            // clip starts at x 62 and the strip is drawn at x -46, so cell 3 (pixels 108 to 143)
            // lands on x 62 to 97.
            screenGraphics.fillRect(width / 2 - 59, 50, 38, 20);
            screenGraphics.fillRect(width / 2 + 80 - 59, 50, 38, 20);
            screenGraphics.setClip(width / 2 - 58, 51, 36, 18);
            screenGraphics.drawImage(flagsImage, -leftFlagIndex * 36 + width / 2 - 58, 51, 20);
            screenGraphics.setClip(width / 2 + 80 - 58, 51, 36, 18);
            screenGraphics.drawImage(flagsImage, -rightFlagIndex * 36 + width / 2 + 80 - 58, 51, 20);
            // Resets the clip to the full screen; otherwise the later text of this paint would be
            // cut to the right flag box.
            screenGraphics.setClip(0, 0, width, height);
            textRenderer.drawText(screenGraphics, "V/S", 0, 55, 1, 0, 1);
        }
        // Super 8: six words per country, three matches of an opponent and another word. Rows are
        // 15 px per word, so match k is at y 100 + 30k.
        if(matchStage == 1)
        {
            if(dataLoadStep == 1)
            {
                countries = resultStore.readCountries();
                tableReader = new TextResourceReader("SuperS");
                superFixtures = tableReader.readWords();
                dataLoadStep++;
            }
            (new StringBuffer()).append(countries[selectedCountry]).append(" v/s ").append(superFixtures.elementAt(selectedCountry * 6 + selectedIndex * 2).toString()).toString();
            drawBullet(13, 100 + selectedIndex * 2 * 15);
            for(int i1 = 0; i1 < 6; i1 += 2)
                textRenderer.drawText(screenGraphics, (new StringBuffer()).append(countries[selectedCountry]).append(" V/S ").append(superFixtures.elementAt(selectedCountry * 6 + i1).toString()).toString(), 13, 100 + i1 * 15, 0, 0, 0);

            textRenderer.drawText(screenGraphics, (new StringBuffer()).append(countries[selectedCountry]).append(" V/S ").append(superFixtures.elementAt(selectedCountry * 6 + selectedIndex * 2).toString()).toString(), 13, 100 + selectedIndex * 2 * 15, 0, 0, 1);
            for(int l1 = 1; l1 < 6; l1 += 2)
                textRenderer.drawText(screenGraphics, (new StringBuffer()).append("SEP ").append(superFixtures.elementAt(selectedCountry * 6 + l1).toString()).toString(), -4, 100 + (l1 - 1) * 15, 2, 0, 0);

            int length = gName.length;
            for(int found = 0; length > 0; length--)
            {
                if(countries[selectedCountry].trim().equals(gName[length - 1].trim()))
                {
                    leftFlagIndex = (byte)(length - 1);
                    found++;
                } else
                if(superFixtures.elementAt(selectedCountry * 6 + selectedIndex * 2).toString().trim().equals(gName[length - 1].trim()))
                {
                    rightFlagIndex = (byte)(length - 1);
                    found++;
                }
                if(found == 2)
                    break;
            }

            screenGraphics.setColor(255, 255, 255);
            screenGraphics.fillRect(width / 2 - 59, 50, 38, 20);
            screenGraphics.fillRect(width / 2 + 80 - 59, 50, 38, 20);
            screenGraphics.setClip(width / 2 - 58, 51, 36, 18);
            screenGraphics.drawImage(flagsImage, -leftFlagIndex * 36 + width / 2 - 58, 51, 20);
            screenGraphics.setClip(width / 2 + 80 - 58, 51, 36, 18);
            screenGraphics.drawImage(flagsImage, -rightFlagIndex * 36 + width / 2 + 80 - 58, 51, 20);
            screenGraphics.setClip(0, 0, width, height);
            textRenderer.drawText(screenGraphics, "V/S", 0, 55, 1, 0, 1);
        }
        // Semifinal: the pairings are fixed by position in the country list, 0 against 3 and 1
        // against 2, the same pairs confirmSelection uses for cpuTeam. Each pairing is drawn as
        // one highlighted row at height / 2 - 30.
        if(matchStage == 2)
        {
            if(dataLoadStep == 1)
            {
                countries = resultStore.readCountries();
                dataLoadStep++;
            }
            // If selectedCountry is outside 0 to 3, neither pair is drawn and the flags keep their
            // previous indexes.
            if(selectedCountry == 0 || selectedCountry == 3)
            {
                (new StringBuffer()).append(countries[0]).append(" v/s ").append(countries[3]).toString();
                drawBullet(13, height / 2 - 30);
                textRenderer.drawText(screenGraphics, (new StringBuffer()).append(countries[0]).append(" V/S ").append(countries[3]).toString(), 13, height / 2 - 30, 0, 0, 1);
                textRenderer.drawText(screenGraphics, "SEP 22", -4, height / 2 - 30, 2, 0, 0);
                int length = gName.length;
                for(int found = 0; length > 0; length--)
                {
                    if(countries[0].trim().equals(gName[length - 1].trim()))
                    {
                        leftFlagIndex = (byte)(length - 1);
                        found++;
                    } else
                    if(countries[3].trim().equals(gName[length - 1].trim()))
                    {
                        rightFlagIndex = (byte)(length - 1);
                        found++;
                    }
                    if(found == 2)
                        break;
                }

            } else
            if(selectedCountry == 1 || selectedCountry == 2)
            {
                (new StringBuffer()).append(countries[1]).append(" v/s ").append(countries[2]).toString();
                drawBullet(13, height / 2 - 30);
                textRenderer.drawText(screenGraphics, (new StringBuffer()).append(countries[1]).append(" V/S ").append(countries[2]).toString(), 13, height / 2 - 30, 0, 0, 1);
                textRenderer.drawText(screenGraphics, "SEP 22", -4, height / 2 - 30, 2, 0, 0);
                int length = gName.length;
                for(int found = 0; length > 0; length--)
                {
                    if(countries[1].trim().equals(gName[length - 1].trim()))
                    {
                        leftFlagIndex = (byte)(length - 1);
                        found++;
                    } else
                    if(countries[2].trim().equals(gName[length - 1].trim()))
                    {
                        rightFlagIndex = (byte)(length - 1);
                        found++;
                    }
                    if(found == 2)
                        break;
                }

            }
            screenGraphics.setColor(255, 255, 255);
            screenGraphics.fillRect(width / 2 - 59, 50, 38, 20);
            screenGraphics.fillRect(width / 2 + 80 - 59, 50, 38, 20);
            screenGraphics.setClip(width / 2 - 58, 51, 36, 18);
            screenGraphics.drawImage(flagsImage, -leftFlagIndex * 36 + width / 2 - 58, 51, 20);
            screenGraphics.setClip(width / 2 + 80 - 58, 51, 36, 18);
            screenGraphics.drawImage(flagsImage, -rightFlagIndex * 36 + width / 2 + 80 - 58, 51, 20);
            screenGraphics.setClip(0, 0, width, height);
            textRenderer.drawText(screenGraphics, "V/S", 0, 55, 1, 0, 1);
        }
        // Final: the row is countries 0 against 1, with its own fixed "SEP" label.
        if(matchStage == 3)
        {
            if(dataLoadStep == 1)
            {
                countries = resultStore.readCountries();
                dataLoadStep++;
            }
            (new StringBuffer()).append(countries[0]).append(" v/s ").append(countries[1]).toString();
            drawBullet(13, height / 2 - 30);
            textRenderer.drawText(screenGraphics, (new StringBuffer()).append(countries[0]).append(" V/S ").append(countries[1]).toString(), 13, height / 2 - 30, 0, 0, 1);
            textRenderer.drawText(screenGraphics, "SEP 24", -4, height / 2 - 30, 2, 0, 0);
            int length = gName.length;
            for(int found = 0; length > 0; length--)
            {
                if(countries[0].trim().equals(gName[length - 1].trim()))
                {
                    leftFlagIndex = (byte)(length - 1);
                    found++;
                } else
                if(countries[1].trim().equals(gName[length - 1].trim()))
                {
                    rightFlagIndex = (byte)(length - 1);
                    found++;
                }
                if(found == 2)
                    break;
            }

            screenGraphics.setColor(255, 255, 255);
            screenGraphics.fillRect(width / 2 - 59, 50, 38, 20);
            screenGraphics.fillRect(width / 2 + 80 - 59, 50, 38, 20);
            screenGraphics.setClip(width / 2 - 58, 51, 36, 18);
            screenGraphics.drawImage(flagsImage, -leftFlagIndex * 36 + width / 2 - 58, 51, 20);
            screenGraphics.setClip(width / 2 + 80 - 58, 51, 36, 18);
            screenGraphics.drawImage(flagsImage, -rightFlagIndex * 36 + width / 2 + 80 - 58, 51, 20);
            screenGraphics.setClip(0, 0, width, height);
            textRenderer.drawText(screenGraphics, "V/S", 0, 55, 1, 0, 1);
        }
    }

    /**
     * Draws the marker beside a selected row: bowlerImage with its right edge 2 px left of x and
     * its top at y. The method is static and draws through screenGraphics, the Graphics last saved
     * by drawFrame or drawMenuBars, not the one paint received.
     */
    private static void drawBullet(int i1, int j1)
    {
        screenGraphics.drawImage(bowlerImage, i1 - 2 - bowlerImage.getWidth(), j1, 20);
    }

    /**
     * Lists one team's eleven players with role icons. playerInfo is read from the PlayerInfo
     * resource once per canvas and holds 22 words per team: names at even offsets and role codes
     * at odd offsets. Names and icons share rows 26 px apart from y 70. When a row would pass y
     * 270, the rest move to a second column near the right edge, so the first 8 names go left and
     * the last 3 go right.
     */
    private void drawPlayerInfo(int i1)
    {
        if(playerInfoLoaded == 0)
        {
            tableReader = new TextResourceReader("PlayerInfo");
            playerInfo = tableReader.readWords();
            playerInfoLoaded++;
        }
        int j1 = 22;
        int l1 = 0;
        screenGraphics.setColor(255, 255, 255);
        int i2 = 0;
        do
        {
            if(i2 >= 22)
                break;
            if(70 + l1 * 26 > 270)
            {
                j1 = width - 85;
                l1 = 0;
            }
            textRenderer.drawText(screenGraphics, (String)playerInfo.elementAt(i1 * 22 + i2), j1, 70 + l1 * 26, 0, 0, 0);
            i2 += 2;
            l1++;
        } while(true);
        // Icons walk the odd offsets. j2 counts by 2 and is multiplied by 13, so icon row j2 lands
        // on the same y as name row j2 / 2. Anchor 24 is TOP|RIGHT, so each icon ends at x1, to
        // the left of its name.
        int x1 = 12;
        int j2 = 0;
        int l = 1;
        do
        {
            if(l >= 22)
                break;
            if(70 + j2 * 13 > 270)
            {
                x1 = width - 95;
                j2 = 0;
            }
            screenGraphics.setColor(255, 255, 255);
            // Role codes: "01", "02" and "03" draw the cap followed by battingImage, bowlerImage
            // or nothing. "1" draws battingImage, and "2", "22" and "222" draw bowlerImage. "12",
            // "122" and "1222" draw both, and "4" draws wicketImage. Any other code leaves the row
            // without an icon.
            if(String.valueOf(playerInfo.elementAt(i1 * 22 + l)).trim().equals("01"))
            {
                screenGraphics.drawImage(capImage, x1, 70 + j2 * 13, 24);
                screenGraphics.drawImage(battingImage, x1 + 9, 70 + j2 * 13, 24);
            } else
            if(String.valueOf(playerInfo.elementAt(i1 * 22 + l)).trim().equals("02"))
            {
                screenGraphics.drawImage(capImage, x1, 70 + j2 * 13, 24);
                // Bowler icons are drawn 2 px lower than the others.
                screenGraphics.drawImage(bowlerImage, x1 + 9, 72 + j2 * 13, 24);
            } else
            if(String.valueOf(playerInfo.elementAt(i1 * 22 + l)).trim().equals("03"))
            {
                screenGraphics.drawImage(capImage, x1, 70 + j2 * 13, 24);
            } else
            if(String.valueOf(playerInfo.elementAt(i1 * 22 + l)).trim().equals("1"))
                screenGraphics.drawImage(battingImage, x1, 70 + j2 * 13, 24);
            else
            if(String.valueOf(playerInfo.elementAt(i1 * 22 + l)).trim().equals("2") || String.valueOf(playerInfo.elementAt(i1 * 22 + l)).trim().equals("22") || String.valueOf(playerInfo.elementAt(i1 * 22 + l)).trim().equals("222"))
            {
                screenGraphics.drawImage(bowlerImage, x1, 72 + j2 * 13, 24);
            } else
            if(String.valueOf(playerInfo.elementAt(i1 * 22 + l)).trim().equals("12") || String.valueOf(playerInfo.elementAt(i1 * 22 + l)).trim().equals("122") || String.valueOf(playerInfo.elementAt(i1 * 22 + l)).trim().equals("1222"))
            {
                screenGraphics.drawImage(battingImage, x1, 70 + j2 * 13, 24);
                screenGraphics.drawImage(bowlerImage, x1 + 9, 72 + j2 * 13, 24);
            } else
            if(String.valueOf(playerInfo.elementAt(i1 * 22 + l)).trim().equals("4"))
                screenGraphics.drawImage(wicketImage, x1, 70 + j2 * 13, 24);
            l += 2;
            j2 += 2;
        } while(true);
    }

    /**
     * Returns the 22 PlayerInfo words of the team at position i1 in ResultStore's country list. It
     * finds that name's index in gName, then copies words index * 22 to index * 22 + 21 into a new
     * Vector. The resource is re-read on each call. The country name is trimmed before comparing;
     * gName entries are compared as they are.
     */
    public final Vector getTeamPlayers(int i1)
    {
        String s = resultStore.readCountries()[i1];
        int j1 = 0;
        while(j1 < 16)
        {
            if(s.trim().equals(gName[j1]))
                break;
            j1++;
        }
        int i2 = j1;
        tableReader = new TextResourceReader("PlayerInfo");
        Vector vector = tableReader.readWords();
        Vector vector1 = new Vector();
        for(int l = 0; l < 22; l++)
            vector1.addElement(vector.elementAt(i2 * 22 + l));

        return vector1;
    }

    // maps a short team code to its full name
    private String expandCountryName(String s)
    {
        // Picks the countries_full entry by switching on String.hashCode, whose value for a given
        // string is fixed by the Java language. Each case label stands for one code. Any other
        // string falls to default and is returned unchanged, including a code with spaces, since
        // callers pass countries entries untrimmed. Renaming a code requires new case labels.
        switch(s.hashCode())
        {
        case 2649:
            s = countries_full[6];
            break;

        case 2770:
            s = countries_full[4];
            break;

        case 65183:
            s = countries_full[1];
            break;

        case 65519:
            s = countries_full[8];
            break;

        case 68798:
            s = countries_full[5];
            break;

        case 72639:
            s = countries_full[3];
            break;

        case 74292:
            s = countries_full[10];
            break;

        case 77824:
            s = countries_full[2];
            break;

        case 78970:
            s = countries_full[7];
            break;

        case 81848:
            s = countries_full[0];
            break;

        case 81919:
            s = countries_full[11];
            break;

        case 88830:
            s = countries_full[9];
            break;

        default:
            break;
        }
        return s;
    }

    /**
     * Draws the screen chosen by screenState, then the popup over it when popupOpen is set. While
     * paused (set by hideNotify), only the options box with CONTINUE and EXIT is drawn, over what
     * the screen last showed. Some cases load data on their first paint through the step counters,
     * so the order in which screens are visited keeps those loads in sequence.
     */
    public final void paint(Graphics g)
    {
        if(!paused)
        {
            switch(screenState)
            {
            case 1:
                // Reaching the title menu clears the toss flag and sets adAvailable, which
                // confirmSelection clears again when the player leaves the menu.
                tossStarted = false;
                adAvailable = true;
                // Until introPlayed is set, each paint here creates a MenuAnimator with this
                // canvas, start y 200 and this Graphics, and runs it on its own thread. Once
                // introPlayed is set, the bars are drawn directly.
                if(!introPlayed)
                {
                    drawFrame(g);
                    animStartY = 200;
                    animator = new MenuAnimator(this, animStartY, g);
                    (new Thread(animator)).start();
                } else
                {
                    drawFrame(g);
                    drawMenuBars(g);
                }
                break;

            case 2:
                drawBackground(g);
                // Country map: the map is drawn TOP|HCENTER. Two black line pairs and a pale
                // triangle form a pointer 20 px tall whose tip is at arrowX[arrowIndex],
                // arrowY[arrowIndex].
                g.drawImage(mapImage, width / 2, 70, 17);
                g.setColor(0, 0, 0);
                g.drawLine(arrowX[arrowIndex], arrowY[arrowIndex], arrowX[arrowIndex] - 3, arrowY[arrowIndex] - 20);
                g.drawLine(arrowX[arrowIndex] - 1, arrowY[arrowIndex], arrowX[arrowIndex] - 3 - 1, arrowY[arrowIndex] - 20);
                g.drawLine(arrowX[arrowIndex], arrowY[arrowIndex], arrowX[arrowIndex] + 3, arrowY[arrowIndex] - 20);
                g.drawLine(arrowX[arrowIndex] + 1, arrowY[arrowIndex], arrowX[arrowIndex] + 3 + 1, arrowY[arrowIndex] - 20);
                g.setColor(220, 220, 200);
                g.fillTriangle(arrowX[arrowIndex], arrowY[arrowIndex], arrowX[arrowIndex] - 3, arrowY[arrowIndex] - 20, arrowX[arrowIndex] + 3, arrowY[arrowIndex] - 20);
                // The flag sits above the pointer, with the clip keeping one 36 px cell chosen by
                // selectedCountry. For arrowIndex 0 the tip is at x 74 and the cell at x 56, so
                // country 4's strip is drawn at -144 + 56 = -88.
                g.setClip(arrowX[arrowIndex] - 18, arrowY[arrowIndex] - 20 - flagsImage.getHeight(), 36, 18);
                g.drawImage(flagsImage, -selectedCountry * 36 + arrowX[arrowIndex] - 18, arrowY[arrowIndex] - 20 - flagsImage.getHeight(), 20);
                textRenderer.drawText(g, countries_full[selectedCountry], 2, height - 85, 1, 0, 0);
                // The ranking shown is the country's position in countries_full plus one.
                String s = (new Integer(selectedCountry + 1)).toString();
                textRenderer.drawText(g, (new StringBuffer()).append("ICC RANKING ").append(s).toString(), 2, height - 60, 1, 0, 0);
                drawTitle(g, "SELECT COUNTRY");
                drawFooterPair(g, "OPTIONS", "QUIT");
                break;

            case 3:
                drawBackground(g);
                drawTitle(g, "OPTION");
                // The sound line reads HeaderRenderer.soundOn on each paint, so the toggle in
                // keyPressed only needs a repaint to show.
                if(HeaderRenderer.soundOn)
                {
                    if(selectedIndex == 0)
                    {
                        drawBullet(80, 115);
                        textRenderer.drawText(g, "SOUND  ON", 80, 115, 0, 0, 1);
                    } else
                    {
                        textRenderer.drawText(g, "SOUND  ON", 80, 115, 0, 0, 0);
                    }
                } else
                if(selectedIndex == 0)
                {
                    drawBullet(80, 115);
                    textRenderer.drawText(g, "SOUND  OFF", 80, 115, 0, 0, 1);
                } else
                {
                    textRenderer.drawText(g, "SOUND  OFF", 80, 115, 0, 0, 0);
                }
                if(selectedIndex == 1)
                {
                    drawBullet(80, 145);
                    textRenderer.drawText(g, "BACK", 80, 145, 0, 0, 1);
                } else
                {
                    textRenderer.drawText(g, "BACK", 80, 145, 0, 0, 0);
                }
                drawFooter(g, "SELECT");
                break;

            case 4:
                // The screen is filled white first; drawBackground then covers it before the help
                // text, title and footer are drawn.
                g.setColor(255, 255, 255);
                g.fillRect(0, 0, width, height);
                drawBackground(g);
                textRenderer.drawHelp(g);
                drawTitle(g, "HELP");
                drawFooter(g, "BACK");
                break;

            case 5:
                drawBackground(g);
                // The logo is loaded from the resource on each paint and centred on x 120, and the
                // text lines are placed below it using its height. If loading fails, only the
                // white fill remains. The caller's colour is restored afterwards.
                int color = g.getColor();
                g.setColor(255, 255, 255);
                g.fillRect(0, 0, width, height);
                try
                {
                    Image image = Image.createImage("/studio_logo.png");
                    g.drawImage(image, 120 - image.getWidth() / 2, 70, 0);
                    textRenderer.drawText(g, "TWENTY 20", 0, 90 + image.getHeight(), 1, 1, 1);
                    textRenderer.drawText(g, "WORLD CUP", 0, 110 + image.getHeight(), 1, 1, 1);
                    textRenderer.drawText(g, "VERSION 1.0", 0, 130 + image.getHeight(), 1, 0, 1);
                    textRenderer.drawText(g, "COPYRIGHT 2008", 0, 145 + image.getHeight(), 1, 0, 1);
                    textRenderer.drawText(g, "BACK", 2, height - 15, 0, 0, 1);
                }
                catch(IOException _ex) { }
                g.setColor(color);
                break;

            // matchStage decides which row carries the bullet. stageLocked lays a black box with a
            // two-line notice and an OK footer over the list.
            case 6:
                drawBackground(g);
                drawTitle(g, "SELECT STAGE");
                if(continueFlag)
                    drawFooterPair(g, "SELECT", "QUIT");
                else
                    drawFooterPair(g, "OPTIONS", "QUIT");
                if(matchStage == 0)
                {
                    drawBullet(80, 55);
                    textRenderer.drawText(g, "GROUP MATCH", 80, 55, 0, 0, 1);
                } else
                {
                    textRenderer.drawText(g, "GROUP MATCH", 80, 55, 0, 0, 0);
                }
                if(matchStage == 1)
                {
                    drawBullet(80, 80);
                    textRenderer.drawText(g, "SUPER 8", 80, 80, 0, 0, 1);
                } else
                {
                    textRenderer.drawText(g, "SUPER 8", 80, 80, 0, 0, 0);
                }
                if(matchStage == 2)
                {
                    drawBullet(80, 105);
                    textRenderer.drawText(g, "SEMIFINAL", 80, 105, 0, 0, 1);
                } else
                {
                    textRenderer.drawText(g, "SEMIFINAL", 80, 105, 0, 0, 0);
                }
                if(matchStage == 3)
                {
                    drawBullet(80, 130);
                    textRenderer.drawText(g, "FINAL", 80, 130, 0, 0, 1);
                } else
                {
                    textRenderer.drawText(g, "FINAL", 80, 130, 0, 0, 0);
                }
                if(stageLocked)
                {
                    g.setColor(0, 0, 0);
                    g.fillRect(width / 4 - 26, height / 4, width / 2 + 52, height / 2);
                    textRenderer.drawText(g, "FIRST COMPELETE", 0, height / 2 - 10, 1, 0, 0);
                    textRenderer.drawText(g, "THIS STAGE", 0, height / 2 + 5, 1, 0, 0);
                    g.fillRect(0, height - 15, width, 17);
                    drawFooter(g, "OK");
                }
                break;

            case 7:
                // Match info is reloaded through ResultStore on each paint of the fixture screen,
                // before the fixtures are drawn.
                resultStore.loadMatchInfo();
                drawBackground(g);
                switch(matchStage)
                {
                case 0:
                    drawTitle(g, "GROUP STAGE");
                    break;

                case 1:
                    drawTitle(g, "SUPER 8");
                    break;

                case 2:
                    drawTitle(g, "SEMIFINAL");
                    break;

                case 3:
                    drawTitle(g, "FINAL");
                    break;

                default:
                    break;
                }
                drawFooterPair(g, "OPTIONS", "QUIT");
                drawFixtures();
                break;

            case 8:
                drawBackground(g);
                drawFooterPair(g, "OPTIONS", "QUIT");
                try
                {
                    // recordLoadStep keeps initResults to one call until resetGame sets it back to
                    // 0.
                    if(recordLoadStep < 1)
                    {
                        resultStore.initResults();
                        recordLoadStep++;
                    }
                }
                catch(Exception exception3)
                {
                    exception3.printStackTrace();
                }
                // Column headings. The numbers below them are drawn at width / 2 - 15, 2 * width /
                // 3 - 3 and width - 35.
                textRenderer.drawText(g, "PLAYED", width / 2 - 45, 50, 0, 0, 1);
                textRenderer.drawText(g, "WON", width / 2 + 25, 50, 0, 0, 1);
                textRenderer.drawText(g, "LOST", -12, 50, 2, 0, 1);
                // Group results: dataLoadStep 2, left by drawFixtures, triggers one standings
                // computation and country re-read and moves it to 3. At any other step the tallies
                // are drawn as they are.
                if(matchStage == 0)
                {
                    drawTitle(g, "GROUP RESULTS");
                    if(dataLoadStep == 2)
                    {
                        resultStore.computeStandings();
                        countries = resultStore.readCountries();
                        dataLoadStep++;
                    }
                    // groupIndex picks the group, whose members are every fourth country, so group
                    // 2 lists countries 2, 6 and 10.
                    switch(groupIndex)
                    {
                    case 0:
                        textRenderer.drawText(g, countries[0], 20, 80, 0, 0, 0);
                        textRenderer.drawText(g, countries[4], 20, 110, 0, 0, 0);
                        textRenderer.drawText(g, countries[8], 20, 140, 0, 0, 0);
                        break;

                    case 1:
                        textRenderer.drawText(g, countries[1], 20, 80, 0, 0, 0);
                        textRenderer.drawText(g, countries[5], 20, 110, 0, 0, 0);
                        textRenderer.drawText(g, countries[9], 20, 140, 0, 0, 0);
                        break;

                    case 2:
                        textRenderer.drawText(g, countries[2], 20, 80, 0, 0, 0);
                        textRenderer.drawText(g, countries[6], 20, 110, 0, 0, 0);
                        textRenderer.drawText(g, countries[10], 20, 140, 0, 0, 0);
                        break;

                    case 3:
                        textRenderer.drawText(g, countries[3], 20, 80, 0, 0, 0);
                        textRenderer.drawText(g, countries[7], 20, 110, 0, 0, 0);
                        textRenderer.drawText(g, countries[11], 20, 140, 0, 0, 0);
                        break;

                    default:
                        break;
                    }
                    // The number columns show teamXWins, teamXLosses and wins minus losses, on
                    // rows 80, 110 and 140.
                    textRenderer.drawText(g, (new StringBuffer()).append("").append(teamAWins).toString(), width / 2 - 15, 80, 0, 0, 0);
                    textRenderer.drawText(g, (new StringBuffer()).append("").append(teamBWins).toString(), width / 2 - 15, 110, 0, 0, 0);
                    textRenderer.drawText(g, (new StringBuffer()).append("").append(teamCWins).toString(), width / 2 - 15, 140, 0, 0, 0);
                    textRenderer.drawText(g, (new StringBuffer()).append("").append(teamALosses).toString(), (2 * width) / 3 - 3, 80, 0, 0, 0);
                    textRenderer.drawText(g, (new StringBuffer()).append("").append(teamBLosses).toString(), (2 * width) / 3 - 3, 110, 0, 0, 0);
                    textRenderer.drawText(g, (new StringBuffer()).append("").append(teamCLosses).toString(), (2 * width) / 3 - 3, 140, 0, 0, 0);
                    textRenderer.drawText(g, (new StringBuffer()).append("").append(teamAWins - teamALosses).toString(), width - 35, 80, 0, 0, 0);
                    textRenderer.drawText(g, (new StringBuffer()).append("").append(teamBWins - teamBLosses).toString(), width - 35, 110, 0, 0, 0);
                    textRenderer.drawText(g, (new StringBuffer()).append("").append(teamCWins - teamCLosses).toString(), width - 35, 140, 0, 0, 0);
                } else
                if(matchStage == 1)
                {
                    // Super 8: resultsShown switches to the stored group table from the precords
                    // store. Otherwise eight rows are drawn 22 px apart with superPlayed, superWon
                    // and their difference.
                    if(resultsShown)
                    {
                        displayGroupMatches(g, readRecords());
                    } else
                    {
                        drawTitle(g, "SUPER 8 RESULTS");
                        g.setColor(255, 255, 255);
                        // The left-pointing triangle at the left edge marks that key -3 leads to
                        // the earlier stage's results.
                        g.fillTriangle(2, height / 2, 7, height / 2 - 3, 7, height / 2 + 3);
                        if(dataLoadStep == 2)
                        {
                            countries = resultStore.readCountries();
                            resultStore.computeStandings();
                            dataLoadStep++;
                        }
                        for(int j1 = 0; j1 < 8; j1++)
                        {
                            textRenderer.drawText(g, countries[j1], 15, 80 + j1 * 22, 0, 0, 0);
                            textRenderer.drawText(g, (new StringBuffer()).append("").append(superPlayed[j1]).toString(), width / 2 - 15, 80 + j1 * 22, 0, 0, 0);
                            textRenderer.drawText(g, (new StringBuffer()).append("").append(superWon[j1]).toString(), (2 * width) / 3 - 3, 80 + j1 * 22, 0, 0, 0);
                            textRenderer.drawText(g, (new StringBuffer()).append("").append(superPlayed[j1] - superWon[j1]).toString(), width - 35, 80 + j1 * 22, 0, 0, 0);
                        }

                    }
                } else
                if(matchStage == 2)
                {
                    // Semifinal: with resultsShown, resultsView chooses the stored table, 0 for
                    // group and anything else for Super 8. Otherwise four rows are drawn 30 px
                    // apart with each team's wins, losses and difference.
                    if(resultsShown)
                    {
                        String as[] = readRecords();
                        if(resultsView == 0)
                            displayGroupMatches(g, as);
                        else
                            displaySuperResults(g, as);
                    } else
                    {
                        drawTitle(g, "SEMIFINAL RESULT");
                        g.setColor(255, 255, 255);
                        g.fillTriangle(1, height / 2, 6, height / 2 - 3, 6, height / 2 + 3);
                        if(dataLoadStep == 2)
                        {
                            countries = resultStore.readCountries();
                            resultStore.computeStandings();
                            dataLoadStep++;
                        }
                        for(int k1 = 0; k1 < 4; k1++)
                            textRenderer.drawText(g, countries[k1], 15, 80 + k1 * 30, 0, 0, 0);

                        textRenderer.drawText(g, (new StringBuffer()).append("").append(teamAWins).toString(), width / 2 - 25, 80, 0, 0, 0);
                        textRenderer.drawText(g, (new StringBuffer()).append("").append(teamBWins).toString(), width / 2 - 25, 110, 0, 0, 0);
                        textRenderer.drawText(g, (new StringBuffer()).append("").append(teamCWins).toString(), width / 2 - 25, 140, 0, 0, 0);
                        textRenderer.drawText(g, (new StringBuffer()).append("").append(teamDWins).toString(), width / 2 - 25, 170, 0, 0, 0);
                        textRenderer.drawText(g, (new StringBuffer()).append("").append(teamALosses).toString(), (2 * width) / 3 - 3, 80, 0, 0, 0);
                        textRenderer.drawText(g, (new StringBuffer()).append("").append(teamBLosses).toString(), (2 * width) / 3 - 3, 110, 0, 0, 0);
                        textRenderer.drawText(g, (new StringBuffer()).append("").append(teamCLosses).toString(), (2 * width) / 3 - 3, 140, 0, 0, 0);
                        textRenderer.drawText(g, (new StringBuffer()).append("").append(teamDLosses).toString(), (2 * width) / 3 - 3, 170, 0, 0, 0);
                        textRenderer.drawText(g, (new StringBuffer()).append("").append(teamAWins - teamALosses).toString(), width - 35, 80, 0, 0, 0);
                        textRenderer.drawText(g, (new StringBuffer()).append("").append(teamBWins - teamBLosses).toString(), width - 35, 110, 0, 0, 0);
                        textRenderer.drawText(g, (new StringBuffer()).append("").append(teamCWins - teamCLosses).toString(), width - 35, 140, 0, 0, 0);
                        textRenderer.drawText(g, (new StringBuffer()).append("").append(teamDWins - teamDLosses).toString(), width - 35, 170, 0, 0, 0);
                    }
                } else
                if(matchStage == 3)
                {
                    // Final: same layout as the semifinal, but the first column is the literal "1"
                    // and the third is 1 minus losses.
                    if(resultsShown)
                    {
                        String as1[] = readRecords();
                        if(resultsView == 0)
                            displayGroupMatches(g, as1);
                        else
                            displaySuperResults(g, as1);
                    } else
                    {
                        drawTitle(g, "SEMIFINAL RESULT");
                        g.setColor(255, 255, 255);
                        g.fillTriangle(1, height / 2, 6, height / 2 - 3, 6, height / 2 + 3);
                        if(dataLoadStep == 2)
                        {
                            countries = resultStore.readCountries();
                            resultStore.computeStandings();
                            dataLoadStep++;
                        }
                        for(int l1 = 0; l1 < 4; l1++)
                            textRenderer.drawText(g, countries[l1], 15, 80 + l1 * 30, 0, 0, 0);

                        textRenderer.drawText(g, "1", width / 2 - 25, 80, 0, 0, 0);
                        textRenderer.drawText(g, "1", width / 2 - 25, 110, 0, 0, 0);
                        textRenderer.drawText(g, "1", width / 2 - 25, 140, 0, 0, 0);
                        textRenderer.drawText(g, "1", width / 2 - 25, 170, 0, 0, 0);
                        textRenderer.drawText(g, (new StringBuffer()).append("").append(teamALosses).toString(), (2 * width) / 3 - 3, 80, 0, 0, 0);
                        textRenderer.drawText(g, (new StringBuffer()).append("").append(teamBLosses).toString(), (2 * width) / 3 - 3, 110, 0, 0, 0);
                        textRenderer.drawText(g, (new StringBuffer()).append("").append(teamCLosses).toString(), (2 * width) / 3 - 3, 140, 0, 0, 0);
                        textRenderer.drawText(g, (new StringBuffer()).append("").append(teamDLosses).toString(), (2 * width) / 3 - 3, 170, 0, 0, 0);
                        textRenderer.drawText(g, (new StringBuffer()).append("").append(1 - teamALosses).toString(), width - 35, 80, 0, 0, 0);
                        textRenderer.drawText(g, (new StringBuffer()).append("").append(1 - teamBLosses).toString(), width - 35, 110, 0, 0, 0);
                        textRenderer.drawText(g, (new StringBuffer()).append("").append(1 - teamCLosses).toString(), width - 35, 140, 0, 0, 0);
                        textRenderer.drawText(g, (new StringBuffer()).append("").append(1 - teamDLosses).toString(), width - 35, 170, 0, 0, 0);
                    }
                }
                break;

            case 9:
                drawBackground(g);
                // Shows the flags left in leftFlagIndex and rightFlagIndex by the fixture screen,
                // and three modes 30 px apart from height / 4 + 40.
                drawTitle(g, "SELECT MODE");
                drawFooterPair(g, "OPTIONS", "QUIT");
                g.setColor(255, 255, 255);
                g.fillRect(width / 2 - 59, 50, 38, 20);
                g.fillRect(width / 2 + 80 - 59, 50, 38, 20);
                g.setClip(width / 2 - 58, 51, 36, 18);
                g.drawImage(flagsImage, -leftFlagIndex * 36 + width / 2 - 58, 51, 20);
                g.setClip(width / 2 + 80 - 58, 51, 36, 18);
                g.drawImage(flagsImage, -rightFlagIndex * 36 + width / 2 + 80 - 58, 51, 20);
                g.setClip(0, 0, width, height);
                textRenderer.drawText(g, "V/S", 0, 55, 1, 0, 1);
                if(selectedIndex == 0)
                {
                    drawBullet(width / 2 - 30, height / 4 + 40);
                    textRenderer.drawText(g, "CHALLENGE", width / 2 - 30, height / 4 + 40, 0, 0, 1);
                } else
                {
                    textRenderer.drawText(g, "CHALLENGE", width / 2 - 30, height / 4 + 40, 0, 0, 0);
                }
                if(selectedIndex == 1)
                {
                    drawBullet(width / 2 - 30, height / 4 + 70);
                    textRenderer.drawText(g, "O.D.I.", width / 2 - 30, height / 4 + 70, 0, 0, 1);
                } else
                {
                    textRenderer.drawText(g, "O.D.I.", width / 2 - 30, height / 4 + 70, 0, 0, 0);
                }
                if(selectedIndex == 2)
                {
                    drawBullet(width / 2 - 30, height / 4 + 100);
                    textRenderer.drawText(g, "BOWL OUT", width / 2 - 30, height / 4 + 100, 0, 0, 1);
                } else
                {
                    textRenderer.drawText(g, "BOWL OUT", width / 2 - 30, height / 4 + 100, 0, 0, 0);
                }
                break;

            case 10:
                drawBackground(g);
                drawTitle(g, "SELECT CHOICE");
                g.setColor(255, 255, 255);
                g.fillRect(width / 2 - 59, 50, 38, 20);
                g.fillRect(width / 2 + 80 - 59, 50, 38, 20);
                g.setClip(width / 2 - 58, 51, 36, 18);
                g.drawImage(flagsImage, -leftFlagIndex * 36 + width / 2 - 58, 51, 20);
                g.setClip(width / 2 + 80 - 58, 51, 36, 18);
                g.drawImage(flagsImage, -rightFlagIndex * 36 + width / 2 + 80 - 58, 51, 20);
                g.setClip(0, 0, width, height);
                textRenderer.drawText(g, "V/S", 0, 55, 1, 0, 1);
                // The left footer label tells what key -6 does here: in challenge mode it opens
                // the popup, otherwise it confirms. keyPressed state 10 follows the same rule.
                if(challengeMode)
                    drawFooterPair(g, "OPTIONS", "QUIT");
                else
                    drawFooterPair(g, "OK", "QUIT");
                if(selectedIndex == 0)
                {
                    drawBullet(width / 2 - 30, height / 4 + 60);
                    textRenderer.drawText(g, "BATTING", width / 2 - 30, height / 4 + 60, 0, 0, 1);
                } else
                {
                    textRenderer.drawText(g, "BATTING", width / 2 - 30, height / 4 + 60, 0, 0, 0);
                }
                if(selectedIndex == 1)
                {
                    drawBullet(width / 2 - 30, height / 4 + 90);
                    textRenderer.drawText(g, "BOWLING", width / 2 - 30, height / 4 + 90, 0, 0, 1);
                } else
                {
                    textRenderer.drawText(g, "BOWLING", width / 2 - 30, height / 4 + 90, 0, 0, 0);
                }
                // When the player chooses, nothing more is drawn; otherwise the opponent's choice
                // is shown.
                if(playerChooses)
                    break;
                // the opponent won the toss and picks at random
                if(randomStep < 1)
                {
                    // nextInt() % 20 lies in -19 to 19, so its absolute value is 0 to 19. Rolls 0
                    // to 6, about 7 in 20, mean the opponent bats. randomStep keeps one roll per
                    // visit, and confirmSelection state 10 reads the same randomRoll.
                    randomRoll = Math.abs(random.nextInt() % 20);
                    randomStep++;
                }
                g.setColor(255, 255, 255);
                if(randomRoll <= 6)
                    textRenderer.drawText(g, (new StringBuffer()).append(countries[cpuTeam]).append(" CHOOSE TO BAT").toString(), 0, height / 4 + 30, 1, 0, 0);
                else
                    textRenderer.drawText(g, (new StringBuffer()).append(countries[cpuTeam]).append(" CHOOSE TO BOWL").toString(), 0, height / 4 + 30, 1, 0, 0);
                break;

            case 11:
                drawBackground(g);
                drawTitle(g, "SELECT CHOICE");
                drawFooterPair(g, "OPTIONS", "QUIT");
                g.setColor(255, 255, 255);
                g.fillRect(width / 2 - 59, 50, 38, 20);
                g.fillRect(width / 2 + 80 - 59, 50, 38, 20);
                g.setClip(width / 2 - 58, 51, 36, 18);
                g.drawImage(flagsImage, -leftFlagIndex * 36 + width / 2 - 58, 51, 20);
                g.setClip(width / 2 + 80 - 58, 51, 36, 18);
                g.drawImage(flagsImage, -rightFlagIndex * 36 + width / 2 + 80 - 58, 51, 20);
                g.setClip(0, 0, width, height);
                textRenderer.drawText(g, "V/S", 0, 55, 1, 0, 1);
                if(selectedIndex == 0)
                {
                    drawBullet(width / 2 - 30, height / 4 + 50);
                    textRenderer.drawText(g, "5 OVERS", width / 2 - 30, height / 4 + 50, 0, 0, 1);
                } else
                {
                    textRenderer.drawText(g, "5 OVERS", width / 2 - 30, height / 4 + 50, 0, 0, 0);
                }
                if(selectedIndex == 1)
                {
                    drawBullet(width / 2 - 30, height / 4 + 80);
                    textRenderer.drawText(g, "10 OVERS", width / 2 - 30, height / 4 + 80, 0, 0, 1);
                } else
                {
                    textRenderer.drawText(g, "10 OVERS", width / 2 - 30, height / 4 + 80, 0, 0, 0);
                }
                break;

            case 12:
                drawBackground(g);
                drawTitle(g, "TOSS");
                drawFooter(g, "OK");
                g.setColor(255, 255, 255);
                // tossCaller 0 means the player's country calls the toss; 1 means the opponent
                // calls.
                if(tossCaller == 0)
                    textRenderer.drawText(g, expandCountryName(countries[selectedCountry]), 0, 56, 1, 0, 0);
                else
                    textRenderer.drawText(g, expandCountryName(countries[cpuTeam]), 0, 56, 1, 0, 0);
                textRenderer.drawText(g, "IS INVITED FOR TOSS", 0, 76, 1, 0, 0);
                if(selectedIndex == 0)
                {
                    drawBullet(10, height / 4 + 20);
                    textRenderer.drawText(g, "HEAD", 10, height / 4 + 20, 0, 0, 1);
                } else
                {
                    textRenderer.drawText(g, "HEAD", 10, height / 4 + 20, 0, 0, 0);
                }
                if(selectedIndex == 1)
                {
                    drawBullet(10, height / 4 + 40);
                    textRenderer.drawText(g, "TAIL", 10, height / 4 + 40, 0, 0, 1);
                } else
                {
                    textRenderer.drawText(g, "TAIL", 10, height / 4 + 40, 0, 0, 0);
                }
                // Toss scene: a 106 px wide clip holds a blue band and the stadium picture. A 16
                // px clip then shows the first coin frame at the middle of the screen.
                g.setClip(width / 2 - 63 + 20, height / 2 - stadiumImage.getHeight() / 2 + 15, 106, stadiumImage.getHeight());
                g.setColor(46, 120, 254);
                g.fillRect(width / 2 - 63 + 20, height / 2 - stadiumImage.getHeight() / 2 - 15, 106, 30);
                g.drawImage(stadiumImage, width / 2, height / 2 + 57 - stadiumImage.getHeight(), 17);
                g.setClip(width / 2, height / 2 + 40, 16, 16);
                g.drawImage(coinsImage, width / 2, height / 2 + 40, 20);
                g.setClip(0, 0, width, height);
                break;

            case 13:
                drawBackground(g);
                drawTitle(g, "TOSS");
                if(inputReady == 1)
                    drawFooter(g, "OK");
                if(selectedIndex == 0)
                {
                    drawBullet(10, height / 4 + 20);
                    textRenderer.drawText(g, "HEAD", 10, height / 4 + 20, 0, 0, 1);
                } else
                {
                    textRenderer.drawText(g, "HEAD", 10, height / 4 + 20, 0, 0, 0);
                }
                if(selectedIndex == 1)
                {
                    drawBullet(10, height / 4 + 40);
                    textRenderer.drawText(g, "TAIL", 10, height / 4 + 40, 0, 0, 1);
                } else
                {
                    textRenderer.drawText(g, "TAIL", 10, height / 4 + 40, 0, 0, 0);
                }
                // coinFrame is wrapped into 0 to 4, the five 16 px frames of coinsImage. Frame 2,
                // for example, draws the strip at width / 2 - 32.
                if(coinFrame < 0)
                    coinFrame = 4;
                if(coinFrame > 4)
                    coinFrame = 0;
                g.setClip(width / 2 - 63 + 20, height / 2 - stadiumImage.getHeight() / 2 + 15, 106, stadiumImage.getHeight());
                // coinOffset moves the band and stadium down and lightens the band, while the coin
                // rises by five times the offset. With offset 4 the coin rises 20 px and the band
                // colour becomes 50, 124, 254.
                g.setColor(46 + coinOffset, 120 + coinOffset, 254);
                g.fillRect(width / 2 - 63 + 20, height / 2 - stadiumImage.getHeight() / 2 - 15 + coinOffset, stadiumImage.getWidth(), 30);
                g.drawImage(stadiumImage, width / 2, height / 2 + 57 - stadiumImage.getHeight() + coinOffset, 17);
                g.setClip(width / 2, height / 2 + 40 - coinOffset * 5, 16, 16);
                g.drawImage(coinsImage, width / 2 - coinFrame * 16, height / 2 + 40 - coinOffset * 5, 20);
                g.setClip(0, 0, width, height);
                g.setColor(255, 255, 255);
                // Until the toss has started, the result text stays hidden and inputReady stays 0.
                if(!tossStarted)
                {
                    tossHidden = 1;
                    inputReady = 0;
                }
                if(tossHidden == 0)
                {
                    // The caller wins when the call equals the coin. playerChooses records whether
                    // the player then chooses between bat and bowl.
                    if(coinToss.trim().equals(tossCall.trim()))
                    {
                        // If the caller won, the caller's side picks bat or bowl: the player if
                        // the player called, the opponent otherwise. inputReady becomes 1 in each
                        // branch, and that is what lets keyPressed act again.
                        if(tossCaller == 0)
                        {
                            textRenderer.drawText(g, (new StringBuffer()).append(countries[selectedCountry]).append(" WON TOSS").toString(), 0, 56, 1, 0, 0);
                            playerChooses = true;
                            inputReady = 1;
                        } else
                        {
                            textRenderer.drawText(g, (new StringBuffer()).append(countries[cpuTeam]).append(" WON TOSS").toString(), 0, 56, 1, 0, 0);
                            playerChooses = false;
                            inputReady = 1;
                        }
                    } else
                    if(tossCaller == 0)
                    {
                        textRenderer.drawText(g, (new StringBuffer()).append(countries[selectedCountry]).append(" LOOSE TOSS").toString(), 0, 56, 1, 0, 0);
                        playerChooses = false;
                        inputReady = 1;
                    } else
                    {
                        textRenderer.drawText(g, (new StringBuffer()).append(countries[cpuTeam]).append(" LOOSE TOSS").toString(), 0, 56, 1, 0, 0);
                        playerChooses = true;
                        inputReady = 1;
                    }
                }
                break;

            case 15:
                drawBackground(g);
                // State 15 shows the player's team and state 16 the opponent's. The index passed
                // to drawPlayerInfo is the team's position in gName, found by the trimmed name;
                // with no match the search stops at 12.
                drawTitle(g, expandCountryName(countries[selectedCountry]));
                drawFooterPair(g, "PLAY", "OPPONENT");
                String s1 = resultStore.readCountries()[selectedCountry];
                int j2 = 0;
                while(j2 < 12)
                {
                    if(s1.trim().equals(gName[j2]))
                        break;
                    j2++;
                }
                drawPlayerInfo(j2);
                break;

            case 16:
                drawBackground(g);
                drawFooterPair(g, "PLAY", "BACK");
                drawTitle(g, expandCountryName(countries[cpuTeam]));
                // j2 is the local declared in the state 15 case. All cases of a switch share one
                // scope, so it is reassigned here before use.
                j2 = 0;
                while(j2 < 12 && !countries[cpuTeam].trim().equals(gName[j2]))
                    j2++;
                drawPlayerInfo(j2);
                break;

            case 17:
                // quitDrawn lets the dialog draw only on the first paint in state 17. Later paints
                // leave the screen as it is until confirmSelection or the NO key clears the flag.
                if(!quitDrawn)
                {
                    quitDrawn = true;
                    g.setColor(255, 255, 255);
                    // Anchor 3 is HCENTER|VCENTER, so backImage is centred inside a white frame 2
                    // px wider on each side.
                    g.fillRect(width / 2 - backImage.getWidth() / 2 - 2, height / 2 - backImage.getHeight() / 2 - 2, backImage.getWidth() + 4, backImage.getHeight() + 4);
                    g.drawImage(backImage, width / 2, height / 2, 3);
                    textRenderer.drawText(g, "DO YOU REALLY WANT TO", 0, height / 2 - 10, 1, 0, 1);
                    textRenderer.drawText(g, "QUIT", 0, height / 2 + 10, 1, 0, 1);
                    g.setColor(0, 0, 0);
                    g.fillRect(0, height - 30, width, 30);
                    drawFooterPair(g, "YES", "NO");
                }
                break;

            default:
                break;
            }
            // The popup is drawn after the screen, over its bottom-left corner, and the method
            // returns there. popupSelection 0 highlights OK and 1 highlights BACK.
            if(popupOpen)
            {
                g.setColor(0, 8, 8);
                g.fillRect(0, height - 70, 65, 64);
                g.drawImage(footerImage, 0, height + 15, 36);
                drawFooterPair(g, "SELECT", "CANCEL");
                if(popupSelection == 0)
                {
                    textRenderer.drawText(g, " BACK", 2, height - 42, 0, 0, 0);
                    textRenderer.drawText(g, " OK", 2, height - 64, 0, 0, 1);
                } else
                {
                    textRenderer.drawText(g, " BACK", 2, height - 42, 0, 0, 1);
                    textRenderer.drawText(g, " OK", 2, height - 64, 0, 0, 0);
                }
                return;
            }
        } else
        {
            // optionsInitialized counts up once per pause; hideNotify sets it back to 0.
            if(optionsInitialized == 0)
                optionsInitialized++;
            g.setColor(255, 255, 255);
            g.fillRect(width / 2 - backImage.getWidth() / 2 - 2, height / 2 - backImage.getHeight() / 2 - 2, backImage.getWidth() + 4, backImage.getHeight() + 4);
            g.drawImage(backImage, width / 2, height / 2, 3);
            textRenderer.drawText(g, "OPTIONS", 0, height / 2 - 20, 1, 0, 0);
            g.drawLine(width / 2 - 30, height / 2 - 5, width / 2 + 30, height / 2 - 5);
            // optionsSelection 0 highlights CONTINUE and 1 highlights EXIT, both centred below a
            // 60 px rule.
            if(optionsSelection == 0)
            {
                textRenderer.drawText(g, "CONTINUE", 0, height / 2 + 5, 1, 0, 1);
                textRenderer.drawText(g, "EXIT", 0, height / 2 + 20, 1, 0, 0);
            } else
            {
                textRenderer.drawText(g, "CONTINUE", 0, height / 2 + 5, 1, 0, 0);
                textRenderer.drawText(g, "EXIT", 0, height / 2 + 20, 1, 0, 1);
            }
        }
    }

    /**
     * Reads each record of the precords store as one readUTF string (a two-byte length followed by
     * modified UTF-8) into a 20-slot array. Record id n goes into slot n - 1, and slots with no
     * record stay null. Each record is copied into the same 100-byte buffer, and both streams are
     * reset after each read so the next readUTF starts at byte 0 again. The group table uses slots
     * 0 to 3 and the Super 8 table slots 4 to 19.
     */
    private static String[] readRecords()
    {
        byte abyte0[] = new byte[100];
        String as[] = new String[20];
        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(abyte0);
        DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
        try
        {
            // The store is opened without create, so a missing store throws RecordStoreException,
            // which is printed, and the array comes back empty.
            precordStore = RecordStore.openRecordStore("precords", false);
            int i1 = precordStore.getNumRecords();
            for(int j1 = 1; j1 <= i1; j1++)
            {
                precordStore.getRecord(j1, abyte0, 0);
                as[j1 - 1] = datainputstream.readUTF();
                datainputstream.reset();
                bytearrayinputstream.reset();
            }

        }
        catch(RecordStoreException recordstoreexception)
        {
            recordstoreexception.printStackTrace();
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
        }
        finally
        {
            try
            {
                precordStore.closeRecordStore();
                bytearrayinputstream.close();
                datainputstream.close();
            }
            catch(RecordStoreNotOpenException recordstorenotopenexception1)
            {
                recordstorenotopenexception1.printStackTrace();
            }
            catch(RecordStoreException recordstoreexception1)
            {
                recordstoreexception1.printStackTrace();
            }
            catch(IOException ioexception1)
            {
                ioexception1.printStackTrace();
            }
        }
        return as;
    }

    /**
     * Left footer label, 15 px above the bottom edge.
     */
    private void drawFooter(Graphics g, String s1)
    {
        textRenderer.drawText(g, s1, 2, height - 15, 0, 0, 0);
    }

    /**
     * Left and right footer labels. The right one uses x -1 with mode 2, the pattern this class
     * uses for right-hand text.
     */
    private void drawFooterPair(Graphics g, String s1, String s2)
    {
        textRenderer.drawText(g, s1, 2, height - 15, 0, 0, 0);
        textRenderer.drawText(g, s2, -1, height - 15, 2, 0, 0);
    }

    /**
     * Screen title at y 13, using x 0 and mode 1 as the centred headings do.
     */
    private void drawTitle(Graphics g, String s1)
    {
        textRenderer.drawText(g, s1, 0, 13, 1, 1, 1);
    }

    /**
     * Shows the quit dialog and sets introPlayed. If the player answers YES and reaches the title
     * menu, paint then draws the bars directly instead of starting a MenuAnimator.
     */
    private void exitToTitle()
    {
        showQuitScreen();
        introPlayed = true;
    }

    /**
     * Starts a new tournament. It clears the cursor, toss, stage, counters and tallies, selects
     * country 4 with its map, and deletes the precords, matchinfo, country and result stores.
     * Resetting dataLoadStep, recordLoadStep, randomStep and drawStep makes the screens load their
     * data again on their next paint.
     */
    private void resetGame()
    {
        MenuAnimator.menuCount = 0;
        barY = 155;
        arrowIndex = 0;
        selectedIndex = 0;
        selectedCountry = 4;
        mapImage = null;
        // Country 4 is countryOrder[0], the country arrowIndex 0 points at, so the map screen
        // opens with the pointer and the map in agreement.
        mapImage = loadMapImage(4);
        selectedSlot = 0;
        tossCall = null;
        screenState = 1;
        matchStage = 0;
        odiMode = false;
        challengeMode = false;
        tossCaller = 0;
        tossStarted = false;
        coinSide = 0;
        randomRoll = 0;
        dataLoadStep = 0;
        recordLoadStep = 0;
        randomStep = 0;
        tossHidden = 0;
        drawStep = 0;
        teamAWins = 0;
        teamBWins = 0;
        teamCWins = 0;
        teamDWins = 0;
        teamALosses = 0;
        teamBLosses = 0;
        teamCLosses = 0;
        teamDLosses = 0;
        // Only the first eight entries of each tally array are cleared, matching the eight Super 8
        // rows.
        for(int i1 = 0; i1 < 8; i1++)
        {
            superPlayed[i1] = 0;
            superWon[i1] = 0;
        }

        currentSlot = 0;
        try
        {
            // Opening with create set does not fail just because the store is missing. A store
            // with records is closed before deleteRecordStore, because MIDP refuses to delete an
            // open store; an empty store is just closed and kept.
            precordStore = RecordStore.openRecordStore("precords", true);
            if(precordStore.getNumRecords() <= 0)
                precordStore.closeRecordStore();
            else
            {
                precordStore.closeRecordStore();
                RecordStore.deleteRecordStore("precords");
            }
            matchInfoStore = RecordStore.openRecordStore("matchinfo", true);
            if(matchInfoStore.getNumRecords() <= 0)
                matchInfoStore.closeRecordStore();
            else
            {
                matchInfoStore.closeRecordStore();
                RecordStore.deleteRecordStore("matchinfo");
            }
        }
        catch(Exception exception)
        {
            // A failure here skips the rest of this block but not clearRecordStores, which runs
            // after the try.
            exception.printStackTrace();
        }
        clearRecordStores();
    }

    /**
     * Acts on the item under selectedIndex for the current screen and moves to the next screen,
     * resetting selectedIndex where that screen has its own list. It also runs when OK is chosen
     * in the popup. quitDrawn is cleared first, so the quit dialog draws again the next time it is
     * shown.
     */
    private void confirmSelection()
    {
        quitDrawn = false;
        switch(screenState)
        {
        case 1:
            // selectedIndex follows menuItems: 0 CONTINUE, 1 NEW GAME, 2 OPTIONS, 3 HELP, 4 ABOUT,
            // 5 EXIT.
            if(selectedIndex == 0)
            {
                // Leaving the menu clears adAvailable, so a later YES in the quit dialog returns
                // to the menu instead of the closing display. CONTINUE goes straight to the
                // fixtures with the cursor on currentSlot.
                adAvailable = false;
                screenState = 7;
                selectedIndex = currentSlot;
                repaint();
                return;
            }
            if(selectedIndex == 1)
            {
                // NEW GAME sets four menu bars and resets the tournament before opening the
                // country map. resetGame sets screenState to 1, so state 2 has to be assigned
                // after that call.
                MenuAnimator.menuCount = 4;
                if(continueFlag)
                    barY -= 17;
                adAvailable = false;
                resetGame();
                screenState = 2;
                selectedIndex = 0;
                repaint();
                return;
            }
            if(selectedIndex == 2)
            {
                adAvailable = false;
                screenState = 3;
                selectedIndex = 0;
                repaint();
                return;
            }
            if(selectedIndex == 3)
            {
                adAvailable = false;
                screenState = 4;
                selectedIndex = 0;
                HeaderRenderer.scrollOffset = 0;
                repaint();
                return;
            }
            if(selectedIndex == 4)
            {
                adAvailable = false;
                screenState = 5;
                selectedIndex = 0;
                repaint();
                return;
            }
            if(selectedIndex == 5)
            {
                showQuitScreen();
                return;
            }
            break;

        // Country chosen: go on to the fixture screen.
        case 2:
            selectedIndex = 0;
            screenState = 7;
            repaint();
            return;

        // Options, help and about handle their confirm keys themselves in keyPressed.
        case 3:
            return;

        case 4:
            return;

        case 5:
            return;

        case 6:
            // Stage chosen: on to the fixture screen with the cursor on currentSlot.
            selectedIndex = currentSlot;
            screenState++;
            repaint();
            return;

        case 7:
            // Fixture chosen: keep the slot and look up the opponent's position in countries as
            // cpuTeam.
            selectedSlot = selectedIndex;
            if(matchStage == 0 || matchStage == 1)
            {
                countries = resultStore.readCountries();
                String s1 = null;
                if(matchStage == 0)
                    s1 = groupFixtures.elementAt(selectedCountry * 4 + selectedSlot * 2).toString().trim();
                else
                if(matchStage == 1)
                    s1 = superFixtures.elementAt(selectedCountry * 6 + selectedSlot * 2).toString().trim();
                // The loop does not stop at a match, so the last equal name wins; if no name
                // matches, cpuTeam keeps its previous value. For selectedCountry 2 and slot 1 in
                // the group stage, the opponent is word 2 * 4 + 2 = 10 of groupFixtures.
                for(int i1 = 0; i1 < 12; i1++)
                    if(countries[i1].trim().equals(s1))
                        cpuTeam = i1;

            } else
            if(matchStage == 2)
            {
                // Partners by position: in the semifinal 0 plays 3 and 1 plays 2, the pairs
                // drawFixtures shows; in the final 0 plays 1.
                if(selectedCountry == 0)
                    cpuTeam = 3;
                else
                if(selectedCountry == 3)
                    cpuTeam = 0;
                else
                if(selectedCountry == 2)
                    cpuTeam = 1;
                else
                if(selectedCountry == 1)
                    cpuTeam = 2;
            } else
            if(matchStage == 3)
                if(selectedCountry == 0)
                    cpuTeam = 1;
                else
                if(selectedCountry == 1)
                    cpuTeam = 0;
            // Match info is saved only when the chosen slot is below currentSlot. With currentSlot
            // 2, slot 1 is saved and slot 2 is not.
            if(currentSlot > selectedIndex)
                resultStore.saveMatchInfo(selectedCountry, matchStage, selectedIndex);
            selectedIndex = 0;
            screenState++;
            repaint();
            return;

        // Results seen: go on to mode select with the standings view restored.
        case 8:
            resultsShown = false;
            screenState++;
            repaint();
            return;

        // CHALLENGE goes to the bat or bowl choice, O.D.I. to the overs choice and BOWL OUT
        // straight to the team screen.
        case 9:
            if(selectedIndex == 0)
            {
                screenState = 10;
                challengeMode = true;
                odiMode = false;
            } else
            if(selectedIndex == 1)
            {
                screenState = 11;
                selectedIndex = 0;
                odiMode = true;
                challengeMode = false;
            } else
            {
                bowlOutMode = true;
                odiMode = false;
                challengeMode = false;
                screenState = 15;
            }
            repaint();
            return;

        // Sets playerBatsFirst. In challenge mode, or after a toss that lets the player choose,
        // selection 0 (BATTING) means bat first. Otherwise the opponent's randomRoll decides: 0 to
        // 6 means the opponent bats, so the player bowls.
        case 10:
            if(challengeMode && !odiMode)
            {
                if(selectedIndex != 0)
                    playerBatsFirst = false;
                else
                    playerBatsFirst = true;
            } else
            if(playerChooses)
            {
                if(selectedIndex != 0)
                    playerBatsFirst = false;
                else
                    playerBatsFirst = true;
            } else
            if(randomRoll <= 6)
                playerBatsFirst = false;
            else
                playerBatsFirst = true;
            selectedIndex = 0;
            screenState = 15;
            repaint();
            return;

        case 11:
            countries = resultStore.readCountries();
            // Selection 0 gives 5 overs and selection 1 gives 10.
            overs = (byte)(5 * (selectedIndex + 1));
            selectedIndex = 0;
            // nextInt() % 2 is -1, 0 or 1, so its absolute value is 0 or 1. 0 lets the player call
            // the toss; 1 has the opponent call.
            tossCaller = Math.abs(random.nextInt() % 2);
            if(tossCaller == 0)
            {
                screenState = 12;
                repaint();
                return;
            }
            if(tossCaller == 1)
            {
                // the opponent calls the toss on its own
                inputReady = 0;
                // serviceRepaints paints state 12 at once, so the invitation shows before the
                // opponent's call. The call is shown by moving selectedIndex onto HEAD or TAIL.
                screenState = 12;
                repaint();
                serviceRepaints();
                coinSide = Math.abs(random.nextInt() % 2);
                if(coinSide == 0)
                {
                    selectedIndex = 0;
                    tossCall = "HEAD";
                } else
                {
                    selectedIndex = 1;
                    tossCall = "TAIL";
                }
                try
                {
                    // The two waits spin on currentTimeMillis for 2 s and then 1 s inside this
                    // call, holding each stage of the toss on screen before state 13 is set.
                    long l = System.currentTimeMillis();
                    do
                        if(System.currentTimeMillis() - l >= 2000L)
                            break;
                    while(true);
                    repaint();
                    l = System.currentTimeMillis();
                    do
                        if(System.currentTimeMillis() - l >= 1000L)
                            break;
                    while(true);
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                }
                // The coin is tossed independently of the call, so the call matches it about half
                // the time.
                if(Math.abs(random.nextInt() % 2) == 0)
                    coinToss = "HEAD";
                else
                    coinToss = "TAIL";
                screenState = 13;
                repaint();
                return;
            }
            break;

        case 12:
            // Only the player's call is taken here; when the opponent called, the result was
            // already set in state 11.
            if(tossCaller == 0)
            {
                if(selectedIndex == 0)
                    tossCall = "HEAD";
                else
                    tossCall = "TAIL";
                if(Math.abs(random.nextInt() % 2) == 0)
                    coinToss = "HEAD";
                else
                    coinToss = "TAIL";
                screenState++;
                repaint();
                return;
            }
            break;

        case 13:
            // After the toss result, go to the bat or bowl screen, where playerChooses decides who
            // picks.
            screenState = 10;
            repaint();
            break;

        default:
            break;
        }
    }

    /**
     * Opens the OK/BACK popup over the current screen; while it is open, keyPressed sends every
     * key to it.
     */
    private void openPopup()
    {
        popupOpen = true;
        repaint();
    }

    /**
     * Handles key presses, but only when inputReady is 1. While paused, keys drive the options
     * box; while the popup is open, they drive the popup; otherwise screenState picks the handler.
     * Key codes are compared as raw numbers: -1 lowers and -2 raises selectedIndex, -3 and -4 step
     * the map pointer or the results view, -5 confirms, -6 confirms or opens the popup depending
     * on the screen, and -7 leaves or goes back.
     */
    public final void keyPressed(int keyCode)
    {
        // All key input is ignored unless inputReady is 1.
        if(inputReady != 1)
            return;
        if(!paused)
        {
            // A "hit" sound plays for each key handled while not paused.
            midlet.soundPlayer.play("hit");
            if(popupOpen)
            {
                // In the popup, -1 selects OK (0) and -2 selects BACK (1). -5 or -6 acts on the
                // selection, and -7 closes the popup without acting.
                if(keyCode == -1)
                    popupSelection = 0;
                else
                if(keyCode == -2)
                    popupSelection = 1;
                else
                if(keyCode == -6 || keyCode == -5)
                {
                    popupOpen = false;
                    if(popupSelection == 1)
                    {
                        // BACK steps to the screen before. State 7 returns to the title menu if a
                        // game could be continued, else to the country map. State 11 returns to 9,
                        // since the overs screen is reached from mode select. Other screens go to
                        // screenState - 1, so 8 returns to 7, 9 to 8 and 10 to 9.
                        if(screenState == 7)
                        {
                            if(continueFlag)
                                screenState = 1;
                            else
                                screenState = 2;
                        } else
                        if(screenState == 11)
                            screenState = 9;
                        else
                            screenState--;
                    } else
                    if(popupSelection == 0)
                        confirmSelection();
                    popupSelection = 0;
                } else
                if(keyCode == -7)
                {
                    popupOpen = false;
                    popupSelection = 0;
                }
                repaint();
                return;
            }
            switch(screenState)
            {
            case 1:
                // -1 wraps from the first item to EXIT (5); the first item is 0 with CONTINUE and
                // 1 without it. -2 wraps from 5 back to that first item. With no saved game,
                // pressing -1 on NEW GAME (1) moves to 5.
                if(keyCode == -1 || keyCode == -2 || keyCode == -5 || keyCode == -6)
                {
                    if(keyCode == -1)
                    {
                        selectedIndex--;
                        if(continueFlag && selectedIndex < 0)
                            selectedIndex = 5;
                        if(!continueFlag && selectedIndex < 1)
                            selectedIndex = 5;
                        repaint();
                        return;
                    }
                    if(keyCode == -2)
                    {
                        selectedIndex++;
                        if(selectedIndex > 5)
                            if(continueFlag)
                                selectedIndex = 0;
                            else
                                selectedIndex = 1;
                        repaint();
                        return;
                    }
                    if(keyCode == -5 || keyCode == -6)
                    {
                        confirmSelection();
                        return;
                    }
                }
                break;

            case 2:
                // Country map: -3 and -4 move the pointer round the twelve positions with
                // wraparound. The country under the pointer, taken from countryOrder, becomes
                // selectedCountry and gets a freshly built map.
                if(keyCode == -1 || keyCode == -2 || keyCode == -5 || keyCode == -6 || keyCode == -7 || keyCode == -3 || keyCode == -4)
                    if(keyCode == -7)
                        exitToTitle();
                    else
                    if(keyCode == -3)
                    {
                        arrowIndex--;
                        if(arrowIndex < 0)
                            arrowIndex = 11;
                        // For example, arrowIndex 0 moved by -3 wraps to 11, and countryOrder[11]
                        // makes selectedCountry 2.
                        selectedCountry = countryOrder[arrowIndex];
                        mapImage = null;
                        mapImage = loadMapImage(selectedCountry);
                        repaint();
                    } else
                    if(keyCode == -4)
                    {
                        arrowIndex++;
                        if(arrowIndex > 11)
                            arrowIndex = 0;
                        selectedCountry = countryOrder[arrowIndex];
                        mapImage = null;
                        mapImage = loadMapImage(selectedCountry);
                        repaint();
                    } else
                    if(keyCode == -5)
                        confirmSelection();
                    else
                    if(keyCode == -6)
                        openPopup();
                break;

            case 3:
                // Options: -1 and -2 move between SOUND (0) and BACK (1) with wraparound.
                if(keyCode == -1 || keyCode == -2 || keyCode == -5 || keyCode == -6)
                    if(keyCode == -1)
                    {
                        selectedIndex--;
                        if(selectedIndex < 0)
                            selectedIndex = 1;
                        repaint();
                    } else
                    if(keyCode == -2)
                    {
                        selectedIndex++;
                        if(selectedIndex > 1)
                            selectedIndex = 0;
                        repaint();
                    } else
                    if(selectedIndex == 0 && (keyCode == -5 || keyCode == -6))
                    {
                        // Confirming on SOUND flips HeaderRenderer.soundOn. Confirming on BACK
                        // returns to the title menu with the cursor on OPTIONS (2).
                        if(HeaderRenderer.soundOn)
                            HeaderRenderer.soundOn = false;
                        else
                            HeaderRenderer.soundOn = true;
                        repaint();
                    } else
                    if(selectedIndex == 1 && (keyCode == -5 || keyCode == -6))
                    {
                        selectedIndex = 2;
                        screenState = 1;
                        repaint();
                    }
                break;

            case 4:
                // Help: -5 or -6 returns to the menu with HELP (3) selected. -1 and -2 scroll in
                // steps of 20 through HeaderRenderer's static scroll fields, -2 only while its
                // textY is above 220.
                if((keyCode == -1 || keyCode == -2 || keyCode == -5 || keyCode == -6) && (keyCode == -6 || keyCode == -5))
                {
                    selectedIndex = 3;
                    screenState = 1;
                    repaint();
                } else
                if(keyCode == -1 || keyCode == -2)
                {
                    if(keyCode == -1 && HeaderRenderer.canScrollUp)
                    {
                        HeaderRenderer.scrollEnabled = true;
                        HeaderRenderer.scrollOffset += 20;
                        repaint();
                    } else
                    if(keyCode == -2 && HeaderRenderer.scrollEnabled && HeaderRenderer.textY > 220)
                    {
                        HeaderRenderer.canScrollUp = true;
                        HeaderRenderer.scrollOffset -= 20;
                        repaint();
                    }
                }
                break;

            case 5:
                // About: -5 or -6 returns to the menu with ABOUT (4) selected; the other keys do
                // nothing here.
                if((keyCode == -1 || keyCode == -2 || keyCode == -5 || keyCode == -6 || keyCode == -7) && (keyCode == -6 || keyCode == -5))
                {
                    selectedIndex = 4;
                    screenState = 1;
                    repaint();
                }
                break;

            case 6:
                if(keyCode == -1 || keyCode == -2 || keyCode == -5 || keyCode == -6 || keyCode == -7)
                {
                    // Stage screen: -1 or -2 sets stageLocked, which shows the notice. While the
                    // notice is up, any of the five keys just clears it.
                    if(!stageLocked)
                    {
                        if(keyCode == -7)
                        {
                            exitToTitle();
                            return;
                        }
                        if(keyCode == -5)
                            confirmSelection();
                        else
                        if(keyCode == -6)
                            openPopup();
                        else
                            stageLocked = true;
                    } else
                    {
                        stageLocked = false;
                    }
                }
                break;

            case 7:
                // Fixtures: -1 and -2 move between slot 0 and currentSlot with wraparound; with
                // currentSlot 0 the cursor stays at 0.
                if(keyCode == -1 || keyCode == -2 || keyCode == -5 || keyCode == -6 || keyCode == -7)
                    if(keyCode == -5)
                        confirmSelection();
                    else
                    if(keyCode == -6)
                        openPopup();
                    else
                    if(keyCode == -7)
                        exitToTitle();
                    else
                    if(keyCode == -1)
                    {
                        selectedIndex--;
                        if(selectedIndex < 0)
                            selectedIndex = currentSlot;
                        repaint();
                    } else
                    if(keyCode == -2)
                    {
                        selectedIndex++;
                        if(selectedIndex > currentSlot)
                            selectedIndex = 0;
                        repaint();
                    }
                break;

            case 8:
                // Results: -3 goes further back through the stored results and -4 comes back. In
                // Super 8, -3 shows the group table and -4 hides it. In the semifinal and final,
                // the first -3 shows the Super 8 table (resultsView 1) and a second -3 the group
                // table (0); -4 steps from group to Super 8, then back to the standings.
                if(keyCode == -1 || keyCode == -2 || keyCode == -5 || keyCode == -6 || keyCode == -7 || keyCode == -3 || keyCode == -4)
                {
                    if(keyCode == -5)
                    {
                        confirmSelection();
                        return;
                    }
                    if(keyCode == -6)
                    {
                        openPopup();
                        return;
                    }
                    if(keyCode == -7)
                    {
                        exitToTitle();
                        return;
                    }
                    if(keyCode == -3)
                    {
                        switch(matchStage)
                        {
                        case 1:
                            resultsShown = true;
                            return;

                        case 2:
                        case 3:
                            if(!resultsShown)
                            {
                                resultsShown = true;
                                resultsView = 1;
                                return;
                            }
                            resultsView = 0;
                            return;

                        default:
                            return;
                        }
                    }
                    if(keyCode == -4)
                        switch(matchStage)
                        {
                        case 1:
                            if(resultsShown)
                                resultsShown = false;
                            break;

                        case 2:
                        case 3:
                            if(resultsView == 1 && resultsShown)
                                resultsShown = false;
                            else
                                resultsView = 1;
                            break;

                        default:
                            break;
                        }
                }
                break;

            case 9:
                // Mode select: -1 and -2 wrap across the three modes; -5 confirms, -6 opens the
                // popup and -7 leaves.
                if(keyCode == -1 || keyCode == -2 || keyCode == -5 || keyCode == -6 || keyCode == -7)
                {
                    if(keyCode == -1)
                    {
                        selectedIndex--;
                        if(selectedIndex < 0)
                            selectedIndex = 2;
                        repaint();
                        return;
                    }
                    if(keyCode == -2)
                    {
                        selectedIndex++;
                        if(selectedIndex > 2)
                            selectedIndex = 0;
                        repaint();
                        return;
                    }
                    if(keyCode == -5)
                    {
                        confirmSelection();
                        return;
                    }
                    if(keyCode == -6)
                    {
                        openPopup();
                        return;
                    }
                    if(keyCode == -7)
                        exitToTitle();
                }
                break;

            case 10:
                if(keyCode == -1 || keyCode == -2 || keyCode == -5 || keyCode == -6 || keyCode == -7)
                {
                    // Up and down work only when the player may choose. -6 confirms in ODI mode
                    // and opens the popup in challenge mode, matching the footer labels.
                    if(keyCode == -1 && playerChooses)
                    {
                        selectedIndex--;
                        if(selectedIndex < 0)
                            selectedIndex = 1;
                        repaint();
                        return;
                    }
                    if(keyCode == -2 && playerChooses)
                    {
                        selectedIndex++;
                        if(selectedIndex > 1)
                            selectedIndex = 0;
                        repaint();
                        return;
                    }
                    if(keyCode == -5 || (keyCode == -6 && odiMode))
                    {
                        confirmSelection();
                        return;
                    }
                    if(keyCode == -6 && challengeMode)
                    {
                        openPopup();
                        return;
                    }
                    if(keyCode == -7)
                        exitToTitle();
                }
                break;

            case 11:
                // Overs: -1 and -2 toggle between 5 and 10 with wraparound; -5 confirms, -6 opens
                // the popup and -7 leaves.
                if(keyCode == -1 || keyCode == -2 || keyCode == -5 || keyCode == -6 || keyCode == -7)
                    if(keyCode == -1)
                    {
                        selectedIndex--;
                        if(selectedIndex < 0)
                            selectedIndex = 1;
                        repaint();
                    } else
                    if(keyCode == -2)
                    {
                        selectedIndex++;
                        if(selectedIndex > 1)
                            selectedIndex = 0;
                        repaint();
                    } else
                    if(keyCode == -5)
                        confirmSelection();
                    else
                    if(keyCode == -6)
                        openPopup();
                    else
                    if(keyCode == -7)
                        exitToTitle();
                break;

            case 12:
                if(keyCode == -1 || keyCode == -2 || keyCode == -5 || keyCode == -6 || keyCode == -7)
                    if(keyCode == -1 || keyCode == -2)
                    {
                        // Either -1 or -2 flips the call between HEAD and TAIL.
                        if(selectedIndex == 0)
                            selectedIndex = 1;
                        else
                            selectedIndex = 0;
                        repaint();
                    } else
                    if(keyCode == -5 || keyCode == -6)
                        confirmSelection();
                break;

            // Only -5 or -6 continues from the toss result. Keys reach this point only after paint
            // has set inputReady, so the result is already on screen.
            case 13:
                if(keyCode == -1 || keyCode == -2 || keyCode == -5 || keyCode == -6 || keyCode == -7)
                    if(keyCode == -5 || keyCode == -6)
                        confirmSelection();
                break;

            case 15:
                if(keyCode == -1 || keyCode == -2 || keyCode == -5 || keyCode == -6 || keyCode == -7)
                {
                    // Play: the animator is dropped and the menu images are released, then a
                    // GameCanvas is built with the midlet's sound player and shown through a
                    // BackgroundPainter. confirmSelection has no state 15 case, so here it only
                    // clears quitDrawn.
                    if(keyCode == -6 || keyCode == -5)
                    {
                        animator = null;
                        confirmSelection();
                        releaseImages();
                        GameCanvas gameCanvas = new GameCanvas(display, midlet, midlet.soundPlayer);
                        BackgroundPainter backgroundpainter = new BackgroundPainter(display, gameCanvas, this, true);
                        display.setCurrent(backgroundpainter);
                    }
                    if(keyCode == -7)
                    {
                        // -7 shows the opponent's squad; -7 on that screen comes back here.
                        screenState = 16;
                        repaint();
                        return;
                    }
                }
                break;

            case 16:
                if(keyCode == -6 || keyCode == -5)
                {
                    animator = null;
                    confirmSelection();
                    releaseImages();
                    GameCanvas gameCanvas1 = new GameCanvas(display, midlet, midlet.soundPlayer);
                    BackgroundPainter backgroundpainter1 = new BackgroundPainter(display, gameCanvas1, this, true);
                    display.setCurrent(backgroundpainter1);
                    return;
                }
                if(keyCode == -7)
                {
                    screenState = 15;
                    repaint();
                    return;
                }
                break;

            case 17:
                if(keyCode == -1 || keyCode == -2 || keyCode == -5 || keyCode == -6 || keyCode == -7)
                    if(keyCode == -5 || keyCode == -6)
                    {
                        // YES from the title menu (adAvailable set) hands a Hashtable of settings
                        // and the midlet to a new object, calls its showAtEnd and leaves
                        // screenState unchanged. From other screens, YES returns to the title menu
                        // with the cursor on its first item, clears inputReady and resets
                        // playerChooses.
                        if(adAvailable)
                        {
                            vservConfigHashTable = new Hashtable();
                            vservConfigHashTable.put("showAt", "both");
                            vservConfigHashTable.put("appId_end", "YOUR_APP_ID");
                            vservConfigHashTable.put("viewMandatory_end", "false");
                            VSERV_BCI_CLASS_000 vserv_bci_class_000 = new VSERV_BCI_CLASS_000(midlet, vservConfigHashTable);
                            vserv_bci_class_000.showAtEnd();
                            return;
                        }
                        if(continueFlag)
                            selectedIndex = 0;
                        else
                            selectedIndex = 1;
                        inputReady = 0;
                        screenState = 1;
                        playerChooses = true;
                        repaint();
                        return;
                    } else
                    if(keyCode == -7)
                    {
                        // NO returns to the screen saved by showQuitScreen and lets the dialog
                        // draw again next time.
                        screenState = returnScreen;
                        quitDrawn = false;
                        repaint();
                    }
                break;

            default:
                break;
            }
            return;
        }
        // Paused options: -1 and -2 move between CONTINUE (0) and EXIT (1) without wrapping. -5 on
        // CONTINUE unpauses; -5 on EXIT runs the same closing path as YES on the title menu.
        if(keyCode == -1 && optionsSelection > 0)
            optionsSelection--;
        else
        if(keyCode == -2 && optionsSelection < 1)
            optionsSelection++;
        else
        if(keyCode == -5)
        {
            if(optionsSelection != 0)
            {
                vservConfigHashTable = new Hashtable();
                vservConfigHashTable.put("showAt", "both");
                vservConfigHashTable.put("appId_end", "YOUR_APP_ID");
                vservConfigHashTable.put("viewMandatory_end", "false");
                VSERV_BCI_CLASS_000 vserv_bci_class_000 = new VSERV_BCI_CLASS_000(midlet, vservConfigHashTable);
                vserv_bci_class_000.showAtEnd();
                return;
            }
            paused = false;
        }
        repaint();
    }

    /**
     * Deletes the country and result stores if they hold records, using the same open, close,
     * delete order as resetGame; an empty store is left in place. A RecordStoreException at any
     * point is printed and stops the rest.
     */
    private static void clearRecordStores()
    {
        try
        {
            countryStore = RecordStore.openRecordStore("country", true);
            if(countryStore.getNumRecords() <= 0)
                countryStore.closeRecordStore();
            else
            {
                countryStore.closeRecordStore();
                RecordStore.deleteRecordStore("country");
            }
            resultRecordStore = RecordStore.openRecordStore("result", true);
            if(resultRecordStore.getNumRecords() <= 0)
            {
                resultRecordStore.closeRecordStore();
                return;
            }
            resultRecordStore.closeRecordStore();
            RecordStore.deleteRecordStore("result");
        }
        catch(RecordStoreException recordstoreexception)
        {
            recordstoreexception.printStackTrace();
        }
    }

    /**
     * MIDP calls this when the canvas leaves the screen. It saves screenState and this canvas in
     * the midlet, resets the options box to CONTINUE and sets paused, so the next paint shows the
     * options box. The animator reference is dropped.
     */
    public final void hideNotify()
    {
        midlet.status = (byte)screenState;
        midlet.savedScreen = this;
        optionsInitialized = 0;
        optionsSelection = 0;
        paused = true;
        animator = null;
    }

    /**
     * MIDP calls this when the canvas is shown again. It restores screenState from the midlet and
     * rebuilds ResultStore and HeaderRenderer if they were cleared. paused stays set, so the
     * options box shows until CONTINUE is picked.
     */
    public final void showNotify()
    {
        screenState = midlet.status;
        if(resultStore == null)
            resultStore = new ResultStore(this);
        if(textRenderer == null)
            textRenderer = new HeaderRenderer();
    }

    /**
     * Draws the stored group table. as[0] is the group number g, which picks the gName codes g, g
     * + 4 and g + 8; as[1] to as[3] are their wins. Each team shows 2 played, its wins, and 2
     * minus wins as lost, so if as[2] is "1" the row at y 110 reads 2, 1, 1. A missing or
     * non-numeric entry throws, is printed, and stops the drawing. Rows are drawn from the bottom
     * up, so lower rows may already be on screen.
     */
    private void displayGroupMatches(Graphics g, String as[])
    {
        try
        {
            drawTitle(g, "GROUP RESULTS");
            g.setColor(255, 255, 255);
            // The right-pointing triangle at the right edge marks that -4 leads back toward the
            // later view.
            g.fillTriangle(width - 3, height / 2, width - 8, height / 2 - 3, width - 8, height / 2 + 3);
            switch(Integer.parseInt(as[0].trim()))
            {
            case 0:
                textRenderer.drawText(g, gName[0], 25, 80, 0, 0, 0);
                textRenderer.drawText(g, gName[4], 25, 110, 0, 0, 0);
                textRenderer.drawText(g, gName[8], 25, 140, 0, 0, 0);
                break;

            case 1:
                textRenderer.drawText(g, gName[1], 25, 80, 0, 0, 0);
                textRenderer.drawText(g, gName[5], 25, 110, 0, 0, 0);
                textRenderer.drawText(g, gName[9], 25, 140, 0, 0, 0);
                break;

            case 2:
                textRenderer.drawText(g, gName[2], 25, 80, 0, 0, 0);
                textRenderer.drawText(g, gName[6], 25, 110, 0, 0, 0);
                textRenderer.drawText(g, gName[10], 25, 140, 0, 0, 0);
                break;

            case 3:
                textRenderer.drawText(g, gName[3], 25, 80, 0, 0, 0);
                textRenderer.drawText(g, gName[7], 25, 110, 0, 0, 0);
                textRenderer.drawText(g, gName[11], 25, 140, 0, 0, 0);
                break;

            default:
                break;
            }
            for(int k1 = 2; k1 >= 0; k1--)
            {
                textRenderer.drawText(g, "2", width / 2 - 17, 80 + k1 * 30, 0, 0, 0);
                textRenderer.drawText(g, as[k1 + 1], (2 * width) / 3 - 5, 80 + k1 * 30, 0, 0, 0);
                textRenderer.drawText(g, (new StringBuffer()).append("").append(2 - Integer.parseInt(as[k1 + 1].trim())).toString(), width - 35, 80 + k1 * 30, 0, 0, 0);
            }
        }
        catch(Exception exception1)
        {
            exception1.printStackTrace();
        }
    }

    /**
     * Draws the stored Super 8 table: eight rows 22 px apart, row j taking its name from as[2j +
     * 4] and its wins from as[2j + 5]. Each row shows 3 played and 3 minus wins as lost; row 0
     * uses slots 4 and 5 and row 7 slots 18 and 19. Rows are drawn from 7 up to 0, and a bad entry
     * ends the drawing at that row. The triangles at both edges mark that both -3 and -4 lead to
     * other views.
     */
    private void displaySuperResults(Graphics g, String as[])
    {
        try
        {
            drawTitle(g, "SUPER 8 RESULTS");
            g.setColor(255, 255, 255);
            g.fillTriangle(width - 3, height / 2, width - 8, height / 2 - 3, width - 8, height / 2 + 3);
            g.fillTriangle(1, height / 2, 6, height / 2 - 3, 6, height / 2 + 3);
            for(int j1 = 7; j1 >= 0; j1--)
            {
                textRenderer.drawText(g, as[j1 * 2 + 4], 25, 80 + j1 * 22, 0, 0, 0);
                textRenderer.drawText(g, "3", width / 2 - 15, 80 + j1 * 22, 0, 0, 0);
                textRenderer.drawText(g, as[j1 * 2 + 5], (2 * width) / 3 - 3, 80 + j1 * 22, 0, 0, 0);
                textRenderer.drawText(g, (new StringBuffer()).append("").append(3 - Integer.parseInt(as[j1 * 2 + 5].trim())).toString(), width - 35, 80 + j1 * 22, 0, 0, 0);
            }
        }
        catch(Exception exception1)
        {
            exception1.printStackTrace();
        }
    }

    // Rebuilds the map image: a run of three equal bytes equal to the
    // country's number is recoloured to mark it, other country runs are blanked.
    private Image loadMapImage(int i1)
    {
        // Reads the map PNG one byte at a time into mapBytes and rewrites runs as it goes, then
        // builds the image from the rewritten bytes. The first byte after a break becomes j1 and
        // counts 1, each equal byte adds one, and a different byte resets the count without being
        // counted itself. In 5, 7, 7, 7, 7 the first 7 only breaks the run; the next three reach a
        // count of 3, and those three bytes are rewritten.
        int index = 0;
        int j1 = 0;
        try
        {
            mapStream = getClass().getResourceAsStream("/menu/map.png");
            // The buffer starts at the size available() reports and grows while the stream has
            // more.
            mapSize = mapStream.available();
            mapBytes = new byte[mapSize];
            while((mapByte = mapStream.read()) != -1)
            {
                // When the buffer is full, it is replaced by one 512 bytes longer.
                if(index == mapBytes.length)
                    mapBytes = ImageLoader.resize(mapBytes, index + 512);
                // read() returns 0 to 255; values above 128 are stored in their signed byte form.
                if(mapByte > 128)
                    mapBytes[index] = (byte)(mapByte - 256);
                else
                    mapBytes[index] = (byte)mapByte;
                if(runStart)
                {
                    j1 = mapByte;
                    runStart = false;
                }
                if(mapByte == j1)
                    repeatCount++;
                else
                {
                    repeatCount = 0;
                    runStart = true;
                }
                if(repeatCount == 3)
                {
                    // The selected country's run (byte value i1 + 1) becomes -1, 0, 0. Any other
                    // run of a value from 1 to 12 becomes -1, -1, -1. Runs of other values are
                    // left unchanged.
                    if(mapByte == i1 + 1)
                    {
                        mapBytes[index - 2] = -1;
                        mapBytes[index - 1] = 0;
                        mapBytes[index] = 0;
                    } else
                    if(mapByte >= 1 && mapByte <= 12)
                    {
                        mapBytes[index - 2] = -1;
                        mapBytes[index - 1] = -1;
                        mapBytes[index] = -1;
                    }
                    // After a rewrite the count starts over, so a fourth equal byte begins a new
                    // run.
                    runStart = true;
                    repeatCount = 0;
                }
                index++;
            }
            // Trims the buffer to the number of bytes actually read, so only those bytes are
            // decoded.
            mapBytes = ImageLoader.resize(mapBytes, index);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            try
            {
                mapStream.close();
            }
            catch(IOException ioexception)
            {
                ioexception.printStackTrace();
            }
            mapStream = null;
        }
        mapImage = null;
        // Image.createImage decodes the rewritten PNG bytes into the image shown on the country
        // map.
        mapImage = Image.createImage(mapBytes, 0, mapBytes.length);
        return mapImage;
    }

    public static int width;
    public static int height;
    /**
     * keyPressed acts only when this is 1. It is set to 1 when paint state 13 shows the toss
     * result, and to 0 in the constructor, before an opponent's toss call, while the toss has not
     * started and after YES in the quit dialog.
     */
    public static int inputReady;
    /**
     * Set by hideNotify and cleared by CONTINUE. While true, paint shows only the options box and
     * keys drive it.
     */
    public boolean paused = false;
    public byte optionsSelection = 0;
    public byte optionsInitialized = 0;
    /**
     * Current screen: 1 title menu, 2 country map, 3 options, 4 help, 5 about, 6 stage select, 7
     * fixtures, 8 results, 9 mode, 10 bat or bowl, 11 overs, 12 toss call, 13 toss result, 15
     * player's team, 16 opponent's team, 17 quit dialog. It is saved in the midlet while the
     * canvas is hidden.
     */
    public static int screenState = 1;
    /**
     * Cursor shared by the list screens. confirmSelection sets it for each next screen, and on the
     * fixture screen it is the match slot.
     */
    public int selectedIndex;
    public byte popupSelection;
    /**
     * The player's country. On the map it indexes gName, countries_full and the flag strip; on
     * later screens it is a position in the country list from ResultStore.
     */
    public static int selectedCountry;
    /**
     * Fixture slot picked on state 7, copied from selectedIndex by confirmSelection.
     */
    public static int selectedSlot;
    /**
     * The call, "HEAD" or "TAIL"; paint state 13 compares it trimmed with coinToss.
     */
    public static String tossCall;
    /**
     * The coin's result, "HEAD" or "TAIL", drawn at random in confirmSelection.
     */
    public static String coinToss;
    /**
     * 0 group, 1 Super 8, 2 semifinal, 3 final; it chooses the fixture and results layouts and the
     * opponent lookup.
     */
    public static int matchStage;
    /**
     * Highest slot the cursor may reach on the fixture screen; 0 after resetGame.
     */
    public static int currentSlot;
    public TextResourceReader tableReader;
    /**
     * Graphics saved by drawFrame and drawMenuBars and reused by drawBullet and drawFixtures.
     */
    public static Graphics screenGraphics;
    public Random random;
    /**
     * Set by the mode screen: odiMode for O.D.I., challengeMode for CHALLENGE, bowlOutMode for
     * BOWL OUT.
     */
    public static boolean odiMode;
    public static boolean challengeMode;
    public static boolean bowlOutMode;
    /**
     * Who calls the toss: 0 the player, 1 the opponent.
     */
    public int tossCaller;
    /**
     * The opponent's call, 0 for HEAD and 1 for TAIL.
     */
    public int coinSide;
    /**
     * The opponent's bat or bowl roll, 0 to 19; 0 to 6 means it bats.
     */
    public int randomRoll;
    /**
     * Result of the bat or bowl choice, set in confirmSelection state 10.
     */
    public boolean playerBatsFirst;
    /**
     * Pointer tip x positions on the map for the twelve arrowIndex values; arrowY holds the
     * matching y values.
     */
    public static int arrowX[] = {
        74, 118, 116, 134, 139, 146, 164, 167, 172, 173,
        203, 225
    };
    public static int arrowY[] = {
        157, 129, 122, 187, 178, 164, 152, 152, 158, 168,
        178, 201
    };
    /**
     * Country index for each arrowIndex, so -3 and -4 walk the map in this order. It lists each of
     * 0 to 11 exactly once.
     */
    public static byte countryOrder[] = {
        4, 5, 11, 0, 9, 10, 7, 3, 8, 6,
        1, 2
    };
    /**
     * Full names in the same order as gName, so index n is the full name of code n;
     * expandCountryName and the map screen read it.
     */
    public String countries_full[] = {
        "SOUTH AFRICA", "AUSTRALIA", "NEWZEALAND", "INDIA", "WESTINDIES", "ENGLAND", "SRILANKA", "PAKISTAN", "BANGLADESH", "ZIMBABWE",
        "KENYA", "SCOTLAND"
    };
    /**
     * Team codes. Their positions index the flag strip and the 22-word blocks of PlayerInfo.
     */
    public static String gName[] = {
        "SAF", "AUS", "NZL", "IND", "WI", "ENG", "SL", "PAK", "BAN", "ZIM",
        "KEN", "SCO"
    };
    /**
     * Group fixtures, four words per country; read from the GroupS resource by drawFixtures.
     */
    public static Vector groupFixtures;
    /**
     * Super 8 fixtures, six words per country; read from the SuperS resource.
     */
    public static Vector superFixtures;
    /**
     * Country names from ResultStore; they are trimmed before comparison with gName.
     */
    public static String countries[];
    public static ResultStore resultStore;
    public static String teamAFixture[];
    public static String teamBFixture[];
    public static String teamCFixture[];
    public static String teamDFixture[];
    public static String semiFixtures[];
    /**
     * Which group the group results screen lists, 0 to 3.
     */
    public static int groupIndex;
    /**
     * Standings for up to four rows (y 80, 110, 140, 170), read by paint state 8.
     */
    public static int teamAWins;
    public static int teamBWins;
    public static int teamCWins;
    public static int teamDWins;
    public static int teamALosses;
    public static int teamBLosses;
    public static int teamCLosses;
    public static int teamDLosses;
    /**
     * Super 8 played and won counts per row. The constructor replaces these arrays, and resetGame
     * zeroes the first eight entries of each.
     */
    public static int superPlayed[] = new int[8];
    public static int superWon[] = new int[12];
    /**
     * While false, paint state 13 keeps the toss result hidden.
     */
    public static boolean tossStarted;
    /**
     * Toss animation: coinOffset lifts the coin and shifts the band, and coinFrame picks the coin
     * frame, wrapped to 0 to 4.
     */
    public static int coinOffset;
    public static int coinFrame;
    /**
     * Screen to go back to when the quit dialog is answered NO.
     */
    public int returnScreen;
    /**
     * Set by openPopup and cleared when the popup acts or closes.
     */
    public boolean popupOpen;
    public static Midlet midlet;
    public MenuAnimator animator;
    /**
     * x of the menu bars, then y and x of the exit bar. barY starts at 155, the y of the first
     * bar.
     */
    public static int menuBarX;
    public static int barY = 155;
    public static int exitBarX;
    public int animStartY;
    /**
     * Once set, the title menu draws its bars directly instead of starting a MenuAnimator.
     */
    public static boolean introPlayed;
    /**
     * True when a saved game exists; it shows CONTINUE and moves the menu's first index to 0.
     */
    public boolean continueFlag;
    public static Image flagsImage;
    public static Image mapImage;
    public static Image stadiumImage;
    public static Image backImage;
    public static Image backImage2;
    public static Image circleImage;
    /**
     * Step counters that let paint load or roll once after resetGame: dataLoadStep 0 to 3 for
     * countries, fixtures and standings, then results, toss roll and menu setup.
     */
    public byte dataLoadStep = 0;
    public byte recordLoadStep = 0;
    public byte randomStep = 0;
    public byte drawStep = 0;
    /**
     * 0 lets paint state 13 show the toss result; set to 1 while the toss has not started.
     */
    public static byte tossHidden = 0;
    /**
     * Handles for the country, precords, result and matchinfo record stores, opened and closed
     * within each method that uses them.
     */
    public static RecordStore countryStore;
    public static RecordStore precordStore;
    /**
     * The opponent's position in the country list, found in confirmSelection state 7.
     */
    public static int cpuTeam;
    public static RecordStore resultRecordStore;
    public static RecordStore matchInfoStore;
    /**
     * Overs for the match, 5 or 10; it starts at 10.
     */
    public static byte overs = 10;
    /**
     * Whether the player picks bat or bowl; set by the toss result and reset to true by YES in the
     * quit dialog.
     */
    private boolean playerChooses = true;
    /**
     * Keeps the quit dialog to a single draw until cleared.
     */
    private boolean quitDrawn;
    public static Image highlightImage;
    /**
     * Shows the stage notice on the stage screen until any key clears it.
     */
    private boolean stageLocked;
    public static Image coinsImage;
    public static Image bowlerImage;
    public static Image battingImage;
    /**
     * Pointer position on the map, 0 to 11, wrapped by -3 and -4.
     */
    private int arrowIndex;
    public static Image wicketImage;
    public static Image capImage;
    public Display display;
    /**
     * With resultsShown, 0 shows the stored group table and 1 the Super 8 table.
     */
    public static byte resultsView;
    /**
     * True while a stored results table replaces the current standings.
     */
    public static boolean resultsShown;
    public HeaderRenderer textRenderer;
    /**
     * Set on the title menu; chooses the closing path for YES in the quit dialog.
     */
    public boolean adAvailable;
    public static Image textImage;
    public static Image barImage;
    public static Image headerImage;
    public static Image footerImage;
    public static Image playerImage;
    public static byte menuLimit;
    /**
     * Title menu labels in selectedIndex order.
     */
    public static String menuItems[] = {
        "CONTINUE", "NEW GAME", "OPTIONS", "HELP", "ABOUT", "EXIT"
    };
    /**
     * Number of saved matches reported by ResultStore on the menu's first draw.
     */
    public int savedCount = 0;
    /**
     * Last step drawMenuBars reached, printed if it fails.
     */
    public int drawProgress;
    /**
     * Flag strip cells for the two sides of the current match, 0 to 11.
     */
    public byte leftFlagIndex = 0;
    public byte rightFlagIndex = 0;
    /**
     * Makes drawPlayerInfo read PlayerInfo only once per canvas.
     */
    public int playerInfoLoaded = 0;
    public Vector playerInfo;
    /**
     * State of loadMapImage: the resource stream, the byte buffer, the size available() reported
     * and the byte just read.
     */
    public static InputStream mapStream;
    public static byte mapBytes[] = null;
    public int mapSize = 0;
    public int mapByte;
    /**
     * Run tracking for loadMapImage. Both are fields, so their values remain between calls.
     */
    public int repeatCount;
    public boolean runStart = true;
    /**
     * Settings table rebuilt before each closing display.
     */
    static Hashtable vservConfigHashTable;
}
