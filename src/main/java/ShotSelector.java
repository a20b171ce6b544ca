/*
 * Drives the batsman sprite for a cricket match: a batsman-picking list when the home side must
 * choose who bats, then shot animations cut from horizontal image strips. chooseShot maps the
 * ball's pitch position to a shot, and keyPressed maps a number key to one; both go through
 * setShotType and write the same stroke code into the Delivery. update is called once per tick and
 * advances frame through spriteFrames until the shot ends, then falls back to the idle loop (type
 * 6); draw renders the current frame. processBall settles each ball: it adds runs, handles a
 * dismissal, rotates strike and queues record checks, with runRecorded keeping it to one
 * settlement.
 */
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ShotSelector
{
    /**
     * While true and the home side bats, draw shows the batsman list and keyPressed moves the list
     * cursor instead of choosing shots.
     */
    public boolean canSelect = true;
    /**
     * Counts confirm presses on the list: 1 fixes the first pick, 2 commits the order; case 7 of
     * update steps it back by one after a dismissal so the next press recommits.
     */
    public byte pressCount = 0;
    /**
     * Row of the first picked batsman; rows hold two homePlayers entries, so row r starts at entry
     * 2*r.
     */
    public byte pivotIndex = -1;
    /**
     * Row of the second picked batsman, also used by case 7 as the pivot replacement when the
     * pivot is out.
     */
    public byte chosenIndex = -1;
    /**
     * Highlighted row in the list, 0 to 10.
     */
    public byte cursor = 0;
    /**
     * Scratch list used to build the new batting order before it is copied back into homePlayers;
     * emptied after each commit.
     */
    public Vector selectedPlayers = new Vector();
    /**
     * Index into shotImages, spriteFrames and clipWidths; 5 is the walk strip, 6 the idle loop, 7
     * the out strip, and -1 means nothing is drawn.
     */
    public byte shotType = 5;
    /**
     * Current row of spriteFrames[shotType]; shot triggers set it to -1 so the next update moves
     * it to 0, and draw skips -1.
     */
    public byte frame = -1;
    /**
     * Strips indexed by shotType, shared by every instance because the field is static.
     */
    public static Image[] shotImages = null;
    public static Image walkImage = null;
    public boolean shotChosen = false;
    public boolean shotPlayed = false;
    public byte currentBatsman = 0;
    public byte batsmanA = 0;
    public byte batsmanB = 1;
    /**
     * Entry 1 of highestTeamRecord is read as a number in processBall, so it must hold an integer
     * string.
     */
    public byte bestIndex = -1;
    public boolean waitingForBall = false;
    /**
     * Batter index that just passed 50 on this ball, or -1; processBall hands it to
     * checkFastestFifty and then clears it.
     */
    public byte fiftyIndex = -1;
    public byte hundredIndex = -1;
    /**
     * Set once a ball has been settled so repeated processBall calls do not add the same runs
     * again; this class never clears it.
     */
    public boolean runRecorded = false;
    /**
     * Top of the sprite on screen; each shot sets its own height and the idle and walk strips put
     * it back to 32.
     */
    public byte drawY = 32;

    public MatchScreen game;
    public GameCanvas view;
    public Delivery ball;
    public int idleTicks = 0;
    public byte shotChoice = 0;
    public Random random = null;

    /**
     * Width of one frame in each strip, indexed by shotType; draw uses it as the clip width so
     * only one frame of the strip shows.
     */
    public static byte[] clipWidths = new byte[]{58, 52, 60, 69, 34, 42, 40, 42, 34};

    /**
     * Loads every strip at construction; a failed load is printed and leaves shotImages unchanged,
     * because the array is only published after all nine loads.
     */
    public ShotSelector(MatchScreen game, GameCanvas view, Delivery ball)
    {
        this.game = game;
        this.view = view;
        this.ball = ball;

        try
        {

            // Each ImageLoader construction is followed by ImageLoader.getImage, so the image is
            // read back from static state and the two calls must stay paired in this order.
            new ImageLoader("/b/walk.png", game.team1Ratings);
            walkImage = ImageLoader.getImage();

            Image[] sprites = new Image[9];

            new ImageLoader("/b/cover_drive.png", game.team1Ratings);
            sprites[0] = ImageLoader.getImage();
            new ImageLoader("/b/on_drive.png", game.team1Ratings);
            sprites[1] = ImageLoader.getImage();

            new ImageLoader("/b/off_square.png", game.team1Ratings);
            sprites[2] = ImageLoader.getImage();
            new ImageLoader("/b/reverse_sweep.png", game.team1Ratings);
            sprites[3] = ImageLoader.getImage();

            new ImageLoader("/b/straight_drive.png", game.team1Ratings);
            sprites[4] = ImageLoader.getImage();
            // straight drive
            sprites[5] = walkImage;
            new ImageLoader("/b/standing.png", game.team1Ratings);
            sprites[6] = ImageLoader.getImage();
            // Index 7 is the walk strip flipped by MIDP transform 2 (Sprite.TRANS_MIRROR), so the
            // same image serves walking the other way.
            sprites[7] = Image.createImage(walkImage, 0, 0, walkImage.getWidth(), walkImage.getHeight(), 2);
            new ImageLoader("/b/gully.png", game.team1Ratings);
            sprites[8] = ImageLoader.getImage();
            shotImages = sprites;

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Only the static reference is dropped; the strip still lives on in shotImages[5] and
        // shotImages[7].
        walkImage = null;
    }

    /**
     * Draws either the batsman list or one animation frame, never both; nothing is drawn while the
     * walk strip is set after ten wickets.
     */
    public final void draw(Graphics g)
    {
        // The list appears only while selection is open, the home side bats and the innings is not
        // over.
        if (canSelect && view.m_GP.homeBatting && !(shotType == 5 && game.wicketsLost >= 10))
        {
            // Draw batsman selection UI
            view.inputEnabled = true;
            g.drawImage(MatchScreen.pitchImage, 0, 0, 0);
            g.drawImage(MatchScreen.wicketsImage, (view.screenWidth - MatchScreen.wicketsImage.getWidth()) / 2, 95 - MatchScreen.wicketsImage.getHeight(), 0);
            g.setColor(75, 115, 65);
            g.fillRect(0, 0, view.screenWidth, 20);
            view.textRenderer.drawText(g, "SELECT BATSMAN", 0, 5, 1, 1, 0);
            g.setColor(60, 50, 250);
            g.drawLine(0, 25, 240, 25);

            if (view.m_GP.homeBatting)
            {
                // Iterate through all players in home team
                for (int i = 0; i < view.m_GP.homePlayers.size(); i += 2)
                {
                    // Rows step by two entries, so rows are 24 pixels apart (y = 30 + 12*i with i
                    // even); both the cursor row and the pivot row are highlighted.
                    if ((i >> 1) == cursor || (i >> 1) == pivotIndex)
                    {
                        // Draw selected player name highlighted
                        view.textRenderer.drawText(g, "" + view.m_GP.homePlayers.elementAt(i), 0, 30 + 12 * i, 0, 0, 1);
                    }
                    else
                    {
                        // Draw unselected player name
                        view.textRenderer.drawText(g, "" + view.m_GP.homePlayers.elementAt(i), 0, 30 + 12 * i, 0, 0, 0);
                    }

                    // Display player status
                    switch (view.m_GP.batting.batterState[i >> 1])
                    {
                        case 0: // OUT
                            view.textRenderer.drawText(g, "OUT", 120, 30 + 12 * i, 0, 0, 0);
                            break;
                        case 1: // ON CREASE

                            view.textRenderer.drawText(g, "ON CREASE", 120, 30 + 12 * i, 0, 0, 1);
                            break;
                        case 2: // YET TO BAT
                            view.textRenderer.drawText(g, "YET TO BAT", 120, 30 + 12 * i, 0, 0, 0);
                            break;
                    }
                }
            }
        }
        else if (!(shotType == 5 && game.wicketsLost >= 10) && shotType != -1 && frame != -1 && frame < spriteFrames[shotType].length)
        {

            // Clips to a window clipWidths[shotType] wide at x = 60 + the frame's screen offset;
            // for cover drive frame 2 ({58, 39}) the window starts at 99 and is 58 wide.
            g.setClip(60 + spriteFrames[shotType][frame][1], drawY, clipWidths[shotType], 100);

            // Shifts the strip left by the frame's source x so that column lands at the window's
            // edge: for {58, 39} the strip is drawn at 41, showing strip pixels 58 to 115.
            g.drawImage(shotImages[shotType], 60 + spriteFrames[shotType][frame][1] - spriteFrames[shotType][frame][0], drawY, Graphics.TOP | Graphics.LEFT);
            // Restores the full-screen clip so later drawing is not cut to the sprite window.
            g.setClip(0, 0, view.screenWidth, view.screenHeight);
        }
    }

    /**
     * Handles both the batsman list and manual shots; number keys are MIDP key codes (48 to 57 for
     * 0 to 9), and the negative codes are alternates for the same actions.
     */
    public final void keyPressed(int keyCode)
    {
        if (canSelect && view.m_GP.homeBatting)
        {
            // Select batsman
            if (keyCode == 53 || keyCode == -5)
            {
                // The first confirm fixes the pivot, the second commits the order.
                pressCount++;
                if (pressCount == 1)
                {
                    // After the first pick the cursor moves off the pivot, down if a row below
                    // exists, otherwise up.
                    pivotIndex = cursor;
                    if (cursor + 1 < 11)
                    {
                        cursor++;
                        return;
                    }
                    if (cursor - 1 > 0)
                    {
                        cursor--;
                        return;
                    }
                }
                else if (pressCount == 2)
                {
                    // Builds the new order in selectedPlayers: first every row already out or on
                    // the crease, keeping their order.
                    for (int i = 0; i < view.m_GP.batting.batterState.length; i++)
                    {
                        if (view.m_GP.batting.batterState[i] == 0 || view.m_GP.batting.batterState[i] == 1)
                        {
                            selectedPlayers.addElement(view.m_GP.homePlayers.elementAt(i * 2));
                            selectedPlayers.addElement(view.m_GP.homePlayers.elementAt(i * 2 + 1));
                        }
                    }
                    // When no row has batted yet, the pivot goes first so the two picks open the
                    // innings.
                    if (selectedPlayers.size() == 0)
                    {
                        selectedPlayers.addElement(view.m_GP.homePlayers.elementAt(pivotIndex * 2));
                        selectedPlayers.addElement(view.m_GP.homePlayers.elementAt(pivotIndex * 2 + 1));
                    }

                    // The second pick follows, then every remaining yet-to-bat row except the two
                    // picks.
                    selectedPlayers.addElement(view.m_GP.homePlayers.elementAt(cursor * 2));
                    selectedPlayers.addElement(view.m_GP.homePlayers.elementAt(cursor * 2 + 1));
                    chosenIndex = cursor;
                    for (int i = 0; i < view.m_GP.homePlayers.size(); i += 2)
                    {
                        if (view.m_GP.batting.batterState[i / 2] != 0 && view.m_GP.batting.batterState[i / 2] != 1)
                        {
                            if (i / 2 != pivotIndex && i / 2 != chosenIndex)
                            {
                                selectedPlayers.addElement(view.m_GP.homePlayers.elementAt(i));
                                selectedPlayers.addElement(view.m_GP.homePlayers.elementAt(i + 1));
                            }
                        }
                    }

                    // Copies the new order back entry by entry; this relies on selectedPlayers
                    // holding as many entries as homePlayers.
                    for (int i = 0; i < view.m_GP.homePlayers.size(); i++)
                    {
                        view.m_GP.homePlayers.removeElementAt(i);
                        view.m_GP.homePlayers.insertElementAt(selectedPlayers.elementAt(i), i);
                    }

                    for (int i = 0; i < view.m_GP.homePlayers.size(); i++)
                    {
                        System.out.println("i " + i + "   " + view.m_GP.homePlayers.elementAt(i));
                    }

                    // Marks up to two yet-to-bat rows as on crease, scanning from the top. If
                    // every row starts as yet to bat, rows 0 and 1 become on crease, pivotIndex
                    // stays 0, chosenIndex becomes 1 and cursor becomes 2.
                    int batterCount = 0; // batsmen now marked on crease

                    for (int i = 0; i < view.m_GP.batting.batterState.length; i++)
                    {

                        if (view.m_GP.batting.batterState[i] == 1)
                        {
                            pivotIndex = (byte) i;
                            batterCount++;
                        }

                        if (view.m_GP.batting.batterState[i] == 2)
                        {
                            view.m_GP.batting.batterState[i] = 1;
                            // pivotIndex is moved only while row 1 is still yet to bat, so in the
                            // opening case it stays on row 0.
                            if (view.m_GP.batting.batterState[1] == 2)
                            {
                                pivotIndex = (byte) i;
                            }
                            chosenIndex = (byte) i;
                            cursor = (byte) (i + 1);
                            batterCount++;
                            if (batterCount == 2)
                            {
                                break;
                            }
                        }
                    }
                    // Closing selection hands control to shot selection until update's case 7
                    // reopens it.
                    canSelect = false;
                    selectedPlayers.removeAllElements();
                    return;
                }
            }
            else // Up/Down keys for cursor movement
            {
                // Up moves the cursor only onto a yet-to-bat row that is not the pivot; while row
                // 1 is still yet to bat it jumps over the pivot by two.
                if (keyCode == 50 || keyCode == -1)
                {
                    if (cursor > 0)
                    {
                        if (cursor - 1 < 0)
                        {
                            System.out.println("=====================================1");
                            cursor--;
                            return;
                        }
                        else if (view.m_GP.batting.batterState[1] == 2 && cursor - 1 > 0 && cursor - 1 == pivotIndex)
                        {
                            System.out.println("=====================================2");
                            cursor -= 2;
                            return;
                        }
                        else if (pivotIndex != cursor - 1 && view.m_GP.batting.batterState[cursor - 1] == 2)
                        {
                            System.out.println("=====================================3");
                            cursor--;
                            return;
                        }
                        else
                        {
                            return;
                        }
                    }
                }
                // Down follows the same rules toward row 10.
                if (keyCode == 56 || keyCode == -2)
                {
                    if (cursor < 10)
                    {
                        if (cursor + 1 > 10)
                        {
                            System.out.println("=====================================4");
                            ++cursor;
                            return;
                        }
                        else if (view.m_GP.batting.batterState[1] == 2 && (cursor + 1 < 10) && (cursor + 1 == pivotIndex))
                        {
                            System.out.println("=====================================5");
                            cursor += 2;
                            return;
                        }
                        else if (pivotIndex != cursor + 1 && view.m_GP.batting.batterState[cursor + 1] == 2)
                        {
                            System.out.println("=====================================6");
                            cursor++;
                            return;
                        }
                        else
                        {
                            return;
                        }
                    }
                }
                return;
            }
        }
        else //   Shot selection UI
        {
            // Manual shots are taken only while the idle loop (type 6) plays, so a key pressed
            // during another shot or the walk is ignored.
            if (shotType == 6)
            {

                if (keyCode == 52)
                {
                    setShotType((byte) 0);
                    // Reset to -1 after setShotType so the first update shows frame 0; the stroke
                    // code is also copied to the Delivery for the ball's flight.
                    frame = -1;
                    ball.strokeType = 0;
                    this.shotPlayed = true;
                    return;
                }
                if (keyCode == 54)
                {
                    setShotType((byte) 1);
                    frame = -1;
                    ball.strokeType = 1;
                    this.shotPlayed = true;
                    return;
                }
                if (keyCode == 55)
                {
                    setShotType((byte) 3);
                    frame = -1;
                    ball.strokeType = 3;
                    this.shotPlayed = true;
                    return;
                }
                if (keyCode == 50)
                {
                    setShotType((byte) 2);
                    frame = -1;
                    ball.strokeType = 2;
                    this.shotPlayed = true;
                    return;
                }
                if (keyCode == 57)
                {
                    setShotType((byte) 8);
                    frame = -1;
                    ball.strokeType = 8;
                    this.shotPlayed = true;
                    return;
                }
                if (keyCode == 56)
                {
                    setShotType((byte) 4);
                    frame = -1;
                    ball.strokeType = 4;
                    this.shotPlayed = true;
                    return;
                }
            }
            return;
        }
    }

    /**
     * Starting a new strip always restarts it at frame 0; callers that want the next update to
     * show frame 0 set frame to -1 afterwards.
     */
    public final void setShotType(byte type)
    {
        this.frame = 0;
        this.shotType = type;
    }

    /**
     * Advances one tick of the current strip; shot strips hold on their last frame until the ball
     * sound stops, then switch to the idle loop.
     */
    public final void update()
    {
        switch (shotType)
        {

            case 0:
                // Cover Drive Animation
                drawY = 18;
                // Cover drive advances only on ticks where idleTicks is 0; the other shots advance
                // every tick.
                if (frame < (byte) spriteFrames[shotType].length - 1)
                {
                    if (idleTicks == 0)
                    {

                        // Once the ball is hit the strip jumps two rows, skipping the duplicate of
                        // each pose. With 7 rows, frame runs 0, 2, 4, 6 after a hit instead of 0
                        // to 6 one by one.
                        if (frame < (byte) spriteFrames[shotType].length - 2 && ball.ballHit)
                        {
                            frame += 2;
                            break;
                        }
                        frame++;
                        break;
                    }
                    break;

                }
                // The last pose stays up until the ball sound ends, so the shot and its sound
                // finish together.
                if (!game.sound.ballPlaying)
                {
                    drawY = 32;
                    setShotType((byte) 6);
                    frame = 0;
                }
                break;

            case 1:
                // On Drive Animation
                drawY = 28;
                if (frame < (byte) spriteFrames[shotType].length - 1)
                {
                    if (frame < (byte) spriteFrames[shotType].length - 2 && ball.ballHit)
                    {
                        frame += 2;
                        break;
                    }
                    frame++;
                    break;

                }
                if (!game.sound.ballPlaying)
                {
                    drawY = 32;
                    setShotType((byte) 6);
                    frame = 0;

                }
                break;

            case 2:
                // Off Side Animation
                drawY = 32;

                if (frame < (byte) spriteFrames[shotType].length - 1)
                {
                    if (frame < (byte) spriteFrames[shotType].length - 2 && ball.ballHit)
                    {
                        frame += 2;
                        break;
                    }
                    frame++;
                    break;

                }
                if (!game.sound.ballPlaying)
                {
                    drawY = 32;
                    setShotType((byte) 6);
                    frame = 0;

                }
                break;

            case 3:
                // Reverse Sweep Animation
                if (frame < (byte) spriteFrames[shotType].length - 1)
                {
                    frame++;
                    break;

                }
                if (!game.sound.ballPlaying)
                {

                    setShotType((byte) 6);
                    frame = 0;
                    // After a reverse sweep when the home side is not batting, bowling keys are
                    // enabled again.
                    if (!game.homeBatting)
                    {
                        game.bowlers.keyEnabled = true;
                    }
                }
                break;

            case 4:
                // Straight Shot Animation
                drawY = 22;
                if (frame < (byte) spriteFrames[shotType].length - 1)
                {
                    if (frame < (byte) spriteFrames[shotType].length - 2 && ball.ballHit)
                    {
                        frame += 2;
                        break;
                    }
                    frame++;
                    break;

                }
                if (!game.sound.ballPlaying)
                {
                    drawY = 32;
                    setShotType((byte) 6);
                    frame = 0;

                }
                break;

            case 5:

                // Loop Walk Animation
                drawY = 32;

                // The walk strip stops two rows before its end, at frame 8, and only moves while
                // selection is closed; an away innings closes it here.
                if (frame < (byte) spriteFrames[shotType].length - 2)
                {
                    if (!view.m_GP.homeBatting)
                    {
                        canSelect = false;
                    }
                    if (!canSelect)
                    {
                        frame++;
                    }

                    break;

                }
                if (!game.sound.ballPlaying)
                {
                    drawY = 32;
                    frame = 0;
                    setShotType((byte) 6);
                }
                break;

            case 6:
                // Idle Loop Animation
                drawY = 32;
                // The idle loop re-enables input each tick and repeats from frame 0, except that
                // it holds its last frame while umpire.action is 1.
                this.view.inputEnabled = true;
                if (frame < (byte) spriteFrames[shotType].length - 1)
                {
                    frame++;

                }
                else
                {
                    if (game.umpire.action == 1)
                    {
                        break;
                    }

                    frame = 0;
                }

                break;

            case 7:
                // Out Animation
                drawY = 32;
                // The out strip runs slowly (500 ms delay, input off) and counts three ticks past
                // its last row; draw skips frames past the end, so the sprite vanishes for those
                // ticks.
                this.view.frameDelay = 500;
                this.view.inputEnabled = false;
                if (frame < (byte) spriteFrames[shotType].length + 2)
                {
                    frame++;
                    break;
                }
                this.view.frameDelay = 100;
                frame = 0;
                // With fewer than nine wickets down the list reopens for the home side; the pivot
                // is replaced by the second pick if the pivot is the one out.
                if (view.m_GP.homeBatting && game.wicketsLost < 9)
                {
                    canSelect = true;
                    this.view.inputEnabled = true;
                    if (view.m_GP.batting.batterState[this.pivotIndex] == 0)
                    {
                        pivotIndex = this.chosenIndex;
                    }
                    // Dropping pressCount to 1 means the next confirm on the list commits the
                    // order at once.
                    pressCount--;
                    setShotType((byte) 5);
                }
                else if (view.m_GP.homeBatting && game.wicketsLost == 9)
                {
                    // At nine wickets down the last row, 10, is put on crease directly, since only
                    // one batsman is left to come in.
                    view.m_GP.batting.batterState[10] = 1;
                    setShotType((byte) 5);
                }
                else
                {
                    setShotType((byte) 5);
                }
                break;
            case 8:
                // Slap Animation
                drawY = 35;
                if (frame < (byte) spriteFrames[shotType].length - 1)
                {
                    if (frame < (byte) spriteFrames[shotType].length - 2 && ball.ballHit)
                    {
                        frame += 2;
                        break;
                    }
                    frame++;
                    break;
                }
                if (!game.sound.ballPlaying)
                {
                    drawY = 32;
                    setShotType((byte) 6);
                    frame = 0;
                }
                break;
        }

    }

    /**
     * Picks the computer's shot from where the ball pitched; it acts once, because shotChosen is
     * set here and never cleared in this class.
     */
    public final void chooseShot()
    {
        System.out.println("Ball X " + ball.ballX + "  BAll Y  " + ball.ballY);
        System.out.println("********      bpx " + ball.ballPitchX + " bpy " + ball.ballPitchY + "    Speed  " + ball.bowlingType + "   swing  " + ball.swingDirection);
        if (!shotChosen)
        {

            shotChosen = true;
            // The generator is created on the first call only.
            if (random == null)
            {
                random = new Random();
                frame = 0;
            }

            // Pitch x from 85 up to 96 always gives a cover drive.
            if (ball.ballPitchX >= 85 && ball.ballPitchX < 96)
            {

                shotChoice = 0; // Cover Drive

            }
            else if (ball.ballPitchX >= 96 && ball.ballPitchX < 110)
            {
                // Math.abs keeps the remainder in 0 to 5, so values 0 to 3 give a cover drive (4
                // in 6) and 4 to 5 the off-side shot (2 in 6).
                shotChoice = (byte) Math.abs(random.nextInt() % 6);
                if (shotChoice < 4)
                {
                    shotChoice = 0; // cover drive
                }
                else if (shotChoice < 6)
                {
                    shotChoice = 2; // offside
                }

            }
            else if (ball.ballPitchX >= 110 && ball.ballPitchX < 117)
            {
                // abs(n % 20) is 0 to 19, and % 6 of that is 0 or 1 four times each and 2 to 5
                // three times each; adding 1 gives 1 to 6, so on drive and off side each come up 4
                // in 20.
                shotChoice = (byte) (Math.abs(random.nextInt() % 20) % 6);
                shotChoice++;

            }
            else if (ball.ballPitchX >= 117 && ball.ballPitchX <= 130)
            {
                shotChoice = (byte) (Math.abs(random.nextInt() % 20) % 6);
                shotChoice++;
            }
            else if (ball.ballPitchX >= 131 && ball.ballPitchX <= 140 && ball.swingDirection < 0)
            {
                // For pitch x 131 to 140 with negative swing, a pitch y of 121 to 134 gives an
                // even split between straight (4) and on drive (1).
                if (ball.ballPitchY > 120 && ball.ballPitchY < 135)
                {
                    shotChoice = (byte) (Math.abs(random.nextInt() % 20) % 2);
                    if (shotChoice == 0)
                    {
                        shotChoice = 4;
                    }
                    else
                    {
                        shotChoice = 1;
                    }
                }
                else
                {
                    // Otherwise 0 to 3 (each 5 in 20) plus 3 gives reverse sweep 3, straight 4 or
                    // 5, or gully 6, so straight comes up half the time.
                    shotChoice = (byte) (Math.abs(random.nextInt() % 20) % 4);
                    shotChoice += 3;
                }
            }
            else if (ball.ballPitchX >= 131 && ball.ballPitchX <= 160)
            {
                // Pitch x 131 to 160 that did not match the case above gives a reverse sweep; a
                // pitch outside every range leaves shotChoice as set by the previous call.
                shotChoice = (byte) 3; // reverse sweep
            }
            // Choice 5 has no shot of its own and is played as a straight drive, so straight gets
            // two of the six draws from the 110 to 130 ranges.
            if (shotChoice == 5)
            {
                shotChoice = 4;
            }
            // Each case mirrors a manual key in keyPressed, setting the same shot type, stroke
            // code and shotPlayed.
            switch (shotChoice)
            {
                case 0:
                    setShotType((byte) 0);
                    frame = -1;
                    ball.strokeType = 0; // cover
                    this.shotPlayed = true;
                    return;

                case 1:
                    setShotType((byte) 1);
                    frame = -1;
                    ball.strokeType = 1;
                    this.shotPlayed = true;
                    return;

                case 2:
                    setShotType((byte) 2);
                    frame = -1;
                    ball.strokeType = 2;
                    this.shotPlayed = true;

                    return;

                case 3:
                    setShotType((byte) 3);
                    frame = -1;
                    ball.strokeType = 3;
                    this.shotPlayed = true;
                    return;

                case 4:
                    setShotType((byte) 4);
                    frame = -1;
                    ball.strokeType = 4;
                    this.shotPlayed = true;
                    return;

                // Choice 6 maps to strip 8, the gully slap.
                case 6:
                    setShotType((byte) 8);
                    frame = -1;
                    ball.strokeType = 8;
                    this.shotPlayed = true;
                    break;
            }
        }
    }

    /**
     * Settles one ball into the scores; runRecorded keeps each branch from running twice, while
     * the record checks at the end run on every call.
     */
    public final void processBall()
    {

        // In an away innings both current batsmen are kept marked on crease before and after the
        // ball is settled.
        if (!view.m_GP.homeBatting)
        {
            ball.batterState[batsmanA] = 1;
            ball.batterState[batsmanB] = 1;
        }

        // Extras add the ball's runs to the leg bye total as well as to the team total below.
        if (!runRecorded)
        {
            if (ball.isExtraDelivery)
            {
                ball.legByeRuns += ball.ballRuns;
                System.out.println("legby  " + ball.legByeRuns);
            }
        }

        // A dismissal still credits runs to the team and bowler; which batter gets them depends on
        // runnersPanel.direction, and no batter is credited on an extra.
        if (ball.wicketHit && !runRecorded)
        {

            game.runs += ball.ballRuns;
            this.game.bowlers.runsConceded[this.game.bowlers.currentBowler] += ball.ballRuns;

            // With direction 0 the striker gets the runs; with direction 1 they go to the batsman
            // who is not fielding.currentBatsman.
            if (game.runnersPanel.direction == 0)
            {
                if (!ball.isExtraDelivery)
                {
                    ball.runsByBatter[currentBatsman] += ball.ballRuns;
                    if (ball.runsByBatter[currentBatsman] >= 50)
                    {
                        if (!ball.fiftyScored[currentBatsman])
                        {
                            fiftyIndex = currentBatsman;
                        }
                    }
                    if (ball.runsByBatter[currentBatsman] >= 100)
                    {
                        if (!ball.hundredScored[currentBatsman])
                        {
                            hundredIndex = currentBatsman;
                        }
                    }
                }
            }
            else if (game.runnersPanel.direction == 1)
            {
                if (game.fielding.currentBatsman == game.fielding.batsmanA)
                {
                    if (!ball.isExtraDelivery)
                    {
                        ball.runsByBatter[batsmanB] += ball.ballRuns;
                        if (ball.runsByBatter[batsmanB] >= 50)
                        {
                            if (!ball.fiftyScored[batsmanB])
                            {
                                fiftyIndex = batsmanB;
                            }
                        }
                        if (ball.runsByBatter[batsmanB] >= 100)
                        {
                            if (!ball.hundredScored[batsmanB])
                            {
                                hundredIndex = batsmanB;
                            }
                        }
                    }
                }
                else
                {
                    if (game.fielding.currentBatsman == game.fielding.batsmanB)
                    {
                        if (!ball.isExtraDelivery)
                        {
                            ball.runsByBatter[batsmanA] += ball.ballRuns;
                            if (ball.runsByBatter[batsmanA] >= 50)
                            {
                                if (!ball.fiftyScored[batsmanA])
                                {
                                    fiftyIndex = batsmanA;
                                }
                            }
                            if (ball.runsByBatter[batsmanA] >= 100)
                            {
                                if (!ball.hundredScored[batsmanA])
                                {
                                    hundredIndex = batsmanA;
                                }
                            }
                        }
                    }

                }
            }
            // The striker is marked out and remembered as the last wicket.
            ball.batterState[currentBatsman] = 0;
            ball.lastWicketIndex = currentBatsman;

            // The out batsman's slot moves to one past the higher of the two indexes. With
            // batsmanA 0, batsmanB 1 and A out, A becomes 2; with A 3, B 1 and A out, A becomes 4.
            if (!(game.fielding.batsmanB >= 10) && !(game.fielding.batsmanA >= 10))
            {
                if (game.fielding.currentBatsman == game.fielding.batsmanA)
                {
                    if (game.fielding.batsmanA > game.fielding.batsmanB)
                    {
                        ++game.fielding.batsmanA;
                    }
                    else
                    {
                        game.fielding.batsmanA = (byte) (game.fielding.batsmanB + 1);
                    }
                    game.fielding.currentBatsman = game.fielding.batsmanA;
                }
                else
                {
                    if (game.fielding.currentBatsman == game.fielding.batsmanB)
                    {
                        if (game.fielding.batsmanA > game.fielding.batsmanB)
                        {
                            game.fielding.batsmanB = (byte) (game.fielding.batsmanA + 1);
                        }
                        else
                        {
                            ++game.fielding.batsmanB;
                        }
                        game.fielding.currentBatsman = game.fielding.batsmanB;
                    }

                }
                // After a dismissal strike changes only when the over has just ended (ballsInOver
                // 0).
                if (ball.ballsInOver == 0)
                {
                    if (currentBatsman == batsmanA)
                    {
                        currentBatsman = batsmanB;
                    }
                    else
                    {
                        currentBatsman = batsmanA;
                    }
                }
            }
            // Clears the over-end flag so the dismissal is not treated as another over change.
            game.batting.overJustEnded = false;
            if (!view.m_GP.homeBatting)
            {
                ball.batterState[batsmanA] = 1;
                ball.batterState[batsmanB] = 1;
            }
            runRecorded = true;

        }
        else
        {
            // Odd runs change strike unless the over has just ended; the two ends cancel, so
            // strike stays. Deflected balls skip scoring in both run branches.
            if (ball.ballRuns % 2 != 0 && !runRecorded && !ball.deflected)
            {

                game.runs += ball.ballRuns;

                if (!game.batting.isExtraDelivery)
                {
                    ball.runsByBatter[currentBatsman] += ball.ballRuns;
                    if (ball.runsByBatter[currentBatsman] >= 50)
                    {
                        if (!ball.fiftyScored[currentBatsman])
                        {
                            fiftyIndex = currentBatsman;
                        }
                    }
                    if (ball.runsByBatter[currentBatsman] >= 100)
                    {
                        if (!ball.hundredScored[currentBatsman])
                        {
                            hundredIndex = currentBatsman;
                        }
                    }

                }
                this.game.bowlers.runsConceded[this.game.bowlers.currentBowler] += ball.ballRuns;
                // 1 run mid-over swaps the striker; 1 run on the last ball of the over leaves the
                // striker as is.
                if (ball.ballsInOver != 0)
                {
                    if (currentBatsman == batsmanA)
                    {
                        currentBatsman = batsmanB;
                    }
                    else
                    {
                        currentBatsman = batsmanA;
                    }
                }
                runRecorded = true;
                game.batting.consecutiveWickets[game.bowlers.currentBowler] = 0;
            }
            else if (ball.ballRuns % 2 == 0 && !runRecorded && !ball.deflected)
            {
                game.runs += ball.ballRuns;

                if (!game.batting.isExtraDelivery)
                {
                    ball.runsByBatter[currentBatsman] += ball.ballRuns;
                    if (ball.runsByBatter[currentBatsman] >= 50)
                    {
                        if (!ball.fiftyScored[currentBatsman])
                        {
                            fiftyIndex = currentBatsman;
                        }
                    }
                    if (ball.runsByBatter[currentBatsman] >= 100)
                    {
                        if (!ball.hundredScored[currentBatsman])
                        {
                            hundredIndex = currentBatsman;
                        }
                    }
                    // Boundaries are counted per batter only on legal balls, and a six also
                    // triggers the six-record check.
                    if (ball.ballRuns == 4)
                    {
                        ball.foursByBatter[currentBatsman]++;
                    }
                    if (ball.ballRuns == 6)
                    {
                        ball.sixesByBatter[currentBatsman]++;
                        this.game.records.checkMaxSixRecord();
                    }
                }
                this.game.bowlers.runsConceded[this.game.bowlers.currentBowler] += ball.ballRuns;
                // Even runs change strike only at the end of an over.
                if (ball.ballsInOver == 0)
                {
                    if (currentBatsman == batsmanA)
                    {
                        currentBatsman = batsmanB;
                    }
                    else
                    {
                        currentBatsman = batsmanA;
                    }
                }
                game.batting.consecutiveWickets[game.bowlers.currentBowler] = 0;
                runRecorded = true;
            }
            else
            {
                // A ball not hit and not otherwise settled still swaps strike at an over end.
                if (ball.overJustEnded && !runRecorded && !ball.ballHit)
                {
                    if (currentBatsman == batsmanA)
                    {
                        currentBatsman = batsmanB;
                    }
                    else
                    {
                        currentBatsman = batsmanA;
                    }
                    runRecorded = true;
                }
            }
        }

        // In an away innings, bowling keys are enabled again once the ball is settled.
        if (!game.homeBatting)
        {
            game.bowlers.keyEnabled = true;
        }

        // Entry 1 of highestTeamRecord is the highest team total on record; 0 means there is none.
        // Passing it queues the new-record page of type 3.
        if (!game.records.highestRecordUpdated && Integer.parseInt(game.records.highestTeamRecord.elementAt(1).toString()) != 0 && game.runs > Integer.parseInt(game.records.highestTeamRecord.elementAt(1).toString()))
        {
            game.records.recordChanged = true;
            game.records.noticeFrame = 0;
            game.records.pendingRecordType = 3;
            game.records.highestRecordUpdated = true;
        }

        // Milestones found above are checked once and then reset to -1, so each passes to the
        // record code only on the ball where it was set.
        game.records.checkBatsmanRecord();
        if (fiftyIndex != -1)
        {
            System.out.println("XXXX   FFFFFFFFFFF");
            game.records.checkFastestFifty(fiftyIndex);
            fiftyIndex = -1;
        }
        if (hundredIndex != -1)
        {
            System.out.println("XXXX   HHHHHHHHHHH");
            game.records.checkFastestHundred(hundredIndex);
            hundredIndex = -1;
        }
    }

    /**
     * Each row is {x of the frame in the strip, screen x offset}, indexed by shotType then frame;
     * most poses appear twice so a pose lasts two ticks unless a hit skips the copy.
     */
    public short[][][] spriteFrames =
    {
        { // cover drive
            { 0, 44 }, { 0, 44 }, { 58, 39 }, { 58, 39 }, { 116, 31 }, { 116, 31 }, { 174, 46 }
        },

        { // on drive
            { 0, 44 }, { 0, 44 }, { 52, 46 }, { 52, 46 }, { 104, 48 }, { 104, 48 }, { 156, 48 }
        },

        { // off square
            { 180, 45 }, { 180, 45 }, { 120, 41 }, { 120, 41 }, { 60, 39 }, { 60, 39 }, { 0, 41 }
        },

        { // reverse sweep
            { 0, 35 }, { 0, 35 }, { 69, 31 }, { 69, 31 }, { 138, 21 }, { 138, 21 }, { 207, 10 }, { 207, 10 }
        },

        { // straight drive
            { 0, 52 }, { 0, 54 }, { 34, 52 }, { 34, 52 }, { 68, 54 }, { 68, 54 }, { 68, 53 }
        },

        { //moving
            { 210, 133 }, { 168, 123 }, { 126, 113 }, { 84, 103 }, { 210, 93 }, { 168, 83 }, { 126, 70 }, { 84, 63 }, { 42, 53 }, { 0, 53 }
        },

        { //standing
            { 0, 49 }, { 40, 48 }, { 80, 46 }, { 0, 49 }, { 0, 49 }, { 0, 49 }, { 0, 49 }, { 0, 49 }, { 0, 49 }, { 0, 49 }
        },

        { // walking
            { 0, 53 }, { 42, 53 }, { 84, 63 }, { 126, 70 }, { 0, 83 }, { 42, 93 }, { 84, 103 }, { 126, 113 }, { 0, 123 }, { 42, 133 }, { 84, 143 }
        },

        { // slap = gully
            { 102, 45 }, { 102, 45 }, { 102, 45 }, { 68, 45 }, { 68, 45 }, { 34, 42 }, { 34, 42 }, { 0, 42 }, { 0, 42 }
        }
    };

}
