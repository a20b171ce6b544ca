/*
 * Plays short fielding animations for a hit ball, one frame per paint call, and then hands the
 * screen to the umpire's action queue or to a popup. setShot stores a shot id and chooseAnimation
 * turns it into animationId. For shots 1 to 4 it picks at random among three animations, and the
 * third of these now and then becomes a catch. Shots 5 to 9 each map to one fixed animation. While
 * animationId is not -1, each paint runs that animation's case: it draws the ground, a fielder
 * frame cut from a sprite strip through a clip window, and the ball at the next spot of that
 * case's table, then advances the frame counters. The last frame clears the animation state and
 * starts either umpire drawing or the overlay, and the four catch animations also credit a wicket
 * to the current bowler. The sprites are static fields filled by the constructor.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Runs one animation at a time, and animationId -1 means idle. The last frame of every animation
 * resets animating, frameIndex, pendingShot and animationId, plus whichever of delayFrames,
 * slideOffset and scratchImage that animation changed.
 */
public final class GameFlags {
    /**
     * Match state used by the animations: drawGround for the base layer, umpire and overlay
     * hand-offs, runnersPanel, and the bowler, batting and records counters that the catch endings
     * update.
     */
    public MatchScreen game;
    /**
     * Supplies screenWidth and screenHeight for full-screen clip resets and edge-aligned drawing,
     * and receives frameDelay on every paint.
     */
    public GameCanvas canvas;
    /**
     * These sprites are static, so every instance shares them, and each new constructor call
     * replaces them. The strips under /c/ hold several fielder frames side by side, and paint
     * shows one frame at a time through a clip window.
     */
    public static Image pickBallImage = null;
    public static Image throughImage = null;
    public static Image throughTwoImage = null;
    public static Image frontFielderImage = null;
    public static Image catchStraightImage = null;
    public static Image topCatchImage = null;
    public static Image afterCatchImage = null;
    /**
     * Holds a horizontally mirrored copy of one strip for the running animation. It is built
     * lazily on first use, set to null when an animation switches strips so the next frame
     * rebuilds it, and dropped at the end followed by System.gc().
     */
    public static Image scratchImage = null;
    public static Image ballImage = null;
    public static Image shadowImage = null;
    public static Image groundImage = null;
    public static Image groundEdgeImage = null;
    /**
     * Mirrored copies of the two ground layers, built once in the constructor and used by the
     * right-hand layouts (animations 9 to 13).
     */
    public static Image mirroredGroundImage = null;
    public static Image mirroredGroundEdgeImage = null;
    public static Image textRightImage = null;
    public static Image textLeftImage = null;
    public static Image tileImage = null;
    /**
     * Base y for most fielder sprites; several animations add a fixed offset to it, for example
     * pitchY + 30 = 80 in animations 17 and 18.
     */
    public byte pitchY = 50;
    /**
     * Each row is a frame sequence of {frameOffset, screenX} pairs. paint sets the clip at screenX
     * and draws the strip at screenX - frameOffset, so only the frame starting at frameOffset
     * shows. Every screenX here is 50. Example: row 1, entry 2 gives clip x 50 and draw x 50 - 78
     * = -28. Rows 0 and 3 are only read for their lengths, 9 and 6, which set the end frame of
     * animations 5, 6 and 14.
     */
    public short[][][] fielderSpots = {{{0,50},{52,50},{104,50},{156,50},{208,50},{52,50},{104,50},{156,50},{208,50}},
    							 {{0,50},{39,50},{78,50},{117,50},{39,50},{78,50},{117,50},{156,50},{39,50},{78,50},{117,50}},
    							 {{0,50},{45,50},{90,50}},
    							 {{0,50},{52,50},{104,50},{156,50},{208,50},{260,50}},
    							 {{0,50},{59,50},{118,50},{177,50}},
    							 {{0,50},{38,50},{76,50}}};
    /**
     * Same {frameOffset, screenX} layout as fielderSpots, used for the catching strips. Row 0 has
     * 2 frames 44 pixels apart, row 1 has 3 frames 34 apart, and row 2 has 3 frames 44 apart,
     * matching the clip widths paint uses with them.
     */
    public short[][][] catchSpots = {{{0,50},{44,50}},{{0,50},{34,50},{68,50}},{{0,50},{44,50},{88,50}}};
    /**
     * frameIndex counts paints within the animation. pendingShot is the shot id given to setShot.
     * variant holds the random roll from chooseAnimation, and animation 1 also uses it as a height
     * shift.
     */
    public byte frameIndex = 0, animationId = -1, pendingShot = -1, variant;
    /**
     * Grows by 5 each frame in animations 1, 9 and 13 to slide the fielder, and is reset to 0 by
     * those animations' last frames.
     */
    public short slideOffset = 0;
    /**
     * Static, so it is shared by all instances. chooseAnimation sets it and each animation's last
     * frame clears it.
     */
    public static boolean animating = false;
    /**
     * Only ever cleared in this class, at a fixed frame of animations 1, 2, 6, 9, 10 and 14.
     */
    public boolean hitPending = false;
    public PopupView overlay;
    /**
     * When true and no animation runs, paint hands the whole frame to overlay.paint. Animations
     * that end with the popup set it; the others clear it.
     */
    public boolean overlayActive = false;
    /**
     * Counts the spotlight frames (0 to 5) that animations 2, 4, 10 and 12 show before their
     * ground view, and is reset to 0 by those animations' last frames.
     */
    public byte delayFrames = 0;
    public Random random = new Random();
    
    /**
     * Needs parent.team2Ratings and, through PopupView, the parent itself. parent.batting may be
     * null, in which case the ball and shadow always come from the resources.
     */
    public GameFlags(MatchScreen parent, GameCanvas host) {
        // -1 until chooseAnimation rolls a value.
        this.variant = -1;
        this.game = parent;
        this.canvas = host;
        this.overlay = new PopupView(this.game);
        // A failed load skips every later load in this block. Because the fields are static, the
        // skipped ones keep whatever an earlier instance stored, or null on the first
        // construction.
        try {
            // Reuses the ball and shadow sprites already held by Delivery when a batting side
            // exists and Delivery has them, and otherwise loads the default pair.
            if (game.batting != null) {
                if (Delivery.ballSprite != null) {
                    ballImage = Delivery.ballSprite;
                } else {
                    ballImage = Image.createImage("/ball1.png");
                }
                if (Delivery.shadowSprite != null) {
                    shadowImage = Delivery.shadowSprite;
                } else {
                    shadowImage = Image.createImage("/shadow1.png");
                }
            } else {
                ballImage = Image.createImage("/ball1.png");
                shadowImage = Image.createImage("/shadow1.png");
            }
            groundImage = Image.createImage("/c/four_ground.png");
            groundEdgeImage = Image.createImage("/c/four_ground2.png");
            textLeftImage = Image.createImage("/c/text_left.png");
            textRightImage = Image.createImage("/c/text_right.png");
            tileImage = Image.createImage("/c/g1.png");
            // Transform 2 is the MIDP mirror transform, a left-to-right flip of the whole image,
            // which gives the right-hand layouts their ground from the same artwork.
            mirroredGroundImage = Image.createImage(groundImage, 0, 0, groundImage.getWidth(), groundImage.getHeight(), 2);
            mirroredGroundEdgeImage = Image.createImage(groundEdgeImage, 0, 0, groundEdgeImage.getWidth(), groundEdgeImage.getHeight(), 2);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (Exception e2) {
            e2.printStackTrace();
        }
        // getImage is static and the new ImageLoader is never kept, so each image comes from the
        // loader built just before it. Each constructor must stay directly followed by its getImage
        // call. These loads are outside the try block, so an exception here is not caught in this
        // constructor.
        new ImageLoader("/c/pick_ball.png", this.game.team2Ratings);
        pickBallImage = ImageLoader.getImage();
        new ImageLoader("/c/throug.png", this.game.team2Ratings);
        throughImage = ImageLoader.getImage();
        new ImageLoader("/c/through_2.png", this.game.team2Ratings);
        throughTwoImage = ImageLoader.getImage();
        new ImageLoader("/c/catch_straight.png", this.game.team2Ratings);
        catchStraightImage = ImageLoader.getImage();
        new ImageLoader("/c/after_catch.png", this.game.team2Ratings);
        afterCatchImage = ImageLoader.getImage();
        new ImageLoader("/c/top_catch.png", this.game.team2Ratings);
        topCatchImage = ImageLoader.getImage();
        new ImageLoader("/c/front_fielder.png", this.game.team2Ratings);
        frontFielderImage = ImageLoader.getImage();
    }
    
    /**
     * Called once per frame. While an animation runs it draws exactly one frame of it and returns.
     * Otherwise it shows the overlay, the umpire, or nothing, and in the last case it clears
     * game.fieldingShown.
     */
    public final void paint(Graphics graphics) {
        // Set on every call, whichever branch follows.
        canvas.frameDelay = 300;
        // Each animation paints the ground first and then draws its own layer on top. On its last
        // frame it clears animating, frameIndex and pendingShot and hands over to the umpire or
        // the overlay.
        if (animationId != -1) {
            // Stays true for the whole animation. Endings that go to the umpire set it back to
            // false; endings that open the overlay leave it as it is.
            overlay.running = true;
            try {
                // Endings: 1, 2, 6, 9, 10 and 13 reset runnersPanel and draw the umpire; 4, 7, 12
                // and 15 are catches that draw the umpire and add a wicket; 3, 5, 8, 11, 14, 16,
                // 17 and 18 open the overlay. Of the overlay endings, all but 11 and 14 also stop
                // the umpire.
                switch (animationId) {
                    case 1: {
                        this.game.drawGround(graphics);
                        // Left-hand layout: the ground strip at the top, its edge piece aligned to
                        // the bottom of the screen, the left caption, and two ellipses offset by
                        // one pixel that form a two-pixel boundary line. drawArc over 0 to 360
                        // degrees draws a full ellipse.
                        graphics.drawImage(groundImage, 0, 0, 0);
                        graphics.drawImage(groundEdgeImage, 0, canvas.screenHeight - groundEdgeImage.getHeight(), 0);
                        graphics.drawImage(textLeftImage, 5, 20, 0);
                        graphics.setColor(200, 200, 200);
                        graphics.drawArc(2, 40, 500, 320, 0, 360);
                        graphics.drawArc(3, 41, 499, 319, 0, 360);
                        // Built on the first frame and reused until the last frame drops it.
                        if (scratchImage == null) {
                            scratchImage = Image.createImage(frontFielderImage, 0, 0, frontFielderImage.getWidth(), frontFielderImage.getHeight(), 2);
                        }
                        // Plays row 1 backwards: the index |frameIndex - 10| runs 10, 9, …, 0. The
                        // window slides left and down by slideOffset and rises 8 pixels per
                        // variant step. Example: frame 3 with variant 2 has slideOffset 15, uses
                        // entry 7 {156,50}, and puts the clip at x 35, y 50 + 15 - 16 = 49, with
                        // draw x 35 - 156 = -121.
                        graphics.setClip(this.fielderSpots[1][Math.abs(frameIndex - this.fielderSpots[1].length + 1)][1] - slideOffset, 50 + slideOffset - 8 * (int)variant, 39, 81);
                        graphics.drawImage(scratchImage, this.fielderSpots[1][Math.abs(frameIndex - this.fielderSpots[1].length + 1)][1] - slideOffset - this.fielderSpots[1][Math.abs(frameIndex - this.fielderSpots[1].length + 1)][0], pitchY + slideOffset - 8 * (int)variant, 20);
                        graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        // Ball spots for the first five frames only; the fielder keeps moving for
                        // six more frames with no ball drawn.
                        short[][] cutShotPositions = {{160, 177}, {109, 165}, {73, 152}, {26, 143}, {1, 136}};
                        // On the fifth frame the umpire queue starts with code 3, while the
                        // fielder frames still run to frame 10.
                        if (frameIndex == 4) {
                            hitPending = false;
                            final ActionQueue umpire = this.game.umpire;
                            // The result is discarded. The call only throws NullPointerException
                            // when umpire is null, before start is reached.
                            game.umpire.getClass();
                            umpire.start((byte)3);
                        }
                        if (frameIndex < cutShotPositions.length) {
                            // Shifts the ball up 12 pixels per variant step and down 20 overall.
                            // Example: variant 2 on frame 0 draws at (160, 177 - 24 + 20) = (160,
                            // 173).
                            graphics.drawImage(ballImage, cutShotPositions[frameIndex][0], cutShotPositions[frameIndex][1] - 12 * (int)variant + 20, 0);
                        }
                        ++frameIndex;
                        slideOffset += 5;
                        // Ends after 11 paints, one per entry of row 1.
                        if (frameIndex == this.fielderSpots[1].length) {
                            this.game.runnersPanel.reset();
                            scratchImage = null;
                            System.gc();
                            animating = false;
                            frameIndex = 0;
                            overlayActive = false;
                            overlay.running = false;
                            // Draws the umpire in this same frame so the screen does not stay on
                            // the last animation frame.
                            this.game.umpire.draw(graphics);
                            animationId = -1;
                            slideOffset = 0;
                            pendingShot = -1;
                            return;
                        }
                        break;
                    }
                    case 2: {
                        this.game.drawGround(graphics);
                        // The first five paints show the spotlight box over the base ground
                        // instead of the left-hand layout. frameIndex still advances during them,
                        // so the ball table is already playing.
                        if (delayFrames < 5) {
                            drawSpotlight(graphics);
                            ++delayFrames;
                        }
                        else {
                            graphics.drawImage(groundImage, 0, 0, 0);
                            graphics.drawImage(groundEdgeImage, 0, canvas.screenHeight - groundEdgeImage.getHeight(), 0);
                            graphics.drawImage(textLeftImage, 5, 15, 0);
                            graphics.setColor(200, 200, 200);
                            graphics.drawArc(2, 40, 500, 320, 0, 360);
                            graphics.drawArc(3, 41, 499, 319, 0, 360);
                        }
                        short[][] pullShotPositions = {{179, 222}, {155, 190}, {126, 152}, {88, 110}, {54, 101}, {147, 99}, {97, 111}, {47, 120}, {4, 139}};
                        // On the eighth paint the umpire queue starts with code 0, two frames
                        // before the end.
                        if (frameIndex == 7) {
                            hitPending = false;
                            final ActionQueue umpire2 = this.game.umpire;
                            game.umpire.getClass();
                            umpire2.start((byte)0);
                        }
                        if (frameIndex < pullShotPositions.length) {
                            graphics.drawImage(ballImage, pullShotPositions[frameIndex][0], pullShotPositions[frameIndex][1], 0);
                        }
                        ++frameIndex;
                        // Ends after 9 paints, one per ball spot.
                        if (frameIndex == pullShotPositions.length) {
                            delayFrames = 0;
                            this.game.runnersPanel.reset();
                            animating = false;
                            animationId = -1;
                            frameIndex = 0;
                            overlayActive = false;
                            this.game.umpire.draw(graphics);
                            overlay.running = false;
                            pendingShot = -1;
                            return;
                        }
                        break;
                    }
                    case 3: {
                        this.game.drawGround(graphics);
                        graphics.drawImage(groundImage, 0, 0, 0);
                        graphics.drawImage(groundEdgeImage, 0, canvas.screenHeight - groundEdgeImage.getHeight(), 0);
                        graphics.drawImage(textLeftImage, 5, 15, 0);
                        graphics.setColor(200, 200, 200);
                        graphics.drawArc(2, 40, 500, 320, 0, 360);
                        graphics.drawArc(3, 41, 499, 319, 0, 360);
                        // Three phases by frameIndex: 0 to 3 show the front fielder with row 1
                        // entries 7 to 10; 4 to 6 show the pick-up strip with row 2 (index
                        // frameIndex - 4); 7 to 10 show the mirrored throw strip with row 4 (index
                        // k = frameIndex - 7).
                        if (frameIndex + 7 < this.fielderSpots[1].length) {
                            graphics.setClip(this.fielderSpots[1][frameIndex + 7][1], 50, 39, 81);
                            graphics.drawImage(frontFielderImage, this.fielderSpots[1][frameIndex + 7][1] - this.fielderSpots[1][frameIndex + 7][0], pitchY + slideOffset, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        else if (frameIndex - this.fielderSpots[1].length + 7 < this.fielderSpots[2].length) {
                            graphics.setClip(this.fielderSpots[2][frameIndex - this.fielderSpots[1].length + 7][1], 50, 45, 77);
                            graphics.drawImage(pickBallImage, this.fielderSpots[2][frameIndex - this.fielderSpots[1].length + 7][1] - this.fielderSpots[2][frameIndex - this.fielderSpots[1].length + 7][0], pitchY, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        else if (frameIndex - this.fielderSpots[1].length - this.fielderSpots[2].length + 7 < this.fielderSpots[4].length) {
                            if (scratchImage == null) {
                                scratchImage = Image.createImage(throughTwoImage, 0, 0, throughTwoImage.getWidth(), throughTwoImage.getHeight(), 2);
                            }
                            // The clip uses entry |k - 3| and the strip offset also comes from
                            // entry |k - 3|, so the mirrored strip plays offsets 177, 118, 59, 0.
                            // Example: frameIndex 8 gives k = 1, clip x 50, and draw x 50 - 118 =
                            // -68.
                            graphics.setClip(this.fielderSpots[4][Math.abs(frameIndex - this.fielderSpots[1].length - this.fielderSpots[2].length + 7 - 3)][1], 50, 59, 80);
                            graphics.drawImage(scratchImage, this.fielderSpots[4][frameIndex - this.fielderSpots[1].length - this.fielderSpots[2].length + 7][1] - this.fielderSpots[4][Math.abs(frameIndex - this.fielderSpots[1].length - this.fielderSpots[2].length + 7 - 3)][0], pitchY, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        // The (-10, -10) entries place the ball off-screen for frames 0 and 1,
                        // hiding it while the drawing stays uniform. The shadow is drawn at the
                        // same spot as the ball.
                        short[][] hookShotPositions = {{-10, -10}, {-10, -10}, {168, 89}, {133, 94}, {99, 98}};
                        if (frameIndex < hookShotPositions.length) {
                            graphics.drawImage(ballImage, hookShotPositions[frameIndex][0], hookShotPositions[frameIndex][1], 0);
                            graphics.drawImage(shadowImage, hookShotPositions[frameIndex][0], hookShotPositions[frameIndex][1], 0);
                        }
                        ++frameIndex;
                        // True when k reaches 4, that is after frameIndex 10, so this animation
                        // takes 11 paints.
                        if (frameIndex - this.fielderSpots[1].length - this.fielderSpots[2].length + 7 == this.fielderSpots[4].length) {
                            scratchImage = null;
                            System.gc();
                            animating = false;
                            frameIndex = 0;
                            animationId = -1;
                            // Ends on the popup, on its left side, and stops the umpire queue
                            // rather than drawing it.
                            overlayActive = true;
                            overlay.leftSide = true;
                            overlay.paint(graphics);
                            this.game.umpire.running = false;
                            pendingShot = -1;
                            return;
                        }
                        break;
                    }
                    case 4: {
                        this.game.drawGround(graphics);
                        // The (-5, -5) entries hide the ball on frames 8 and 9 while the catch
                        // strip plays.
                        short[][] sweepShotPositions = {{179, 222}, {155, 190}, {126, 152}, {88, 110}, {54, 101}, {154, 30}, {111, 55}, {82, 70}, {-5, -5}, {-5, -5}, {87, 31}};
                        if (delayFrames < 5) {
                            drawSpotlight(graphics);
                            ++delayFrames;
                        }
                        else {
                            graphics.drawImage(groundImage, 0, 0, 0);
                            graphics.drawImage(groundEdgeImage, 0, canvas.screenHeight - groundEdgeImage.getHeight(), 0);
                            graphics.drawImage(textLeftImage, 5, 15, 0);
                            graphics.setColor(200, 200, 200);
                            graphics.drawArc(2, 40, 500, 320, 0, 360);
                            graphics.drawArc(3, 41, 499, 319, 0, 360);
                            // k = frameIndex - delayFrames counts catch frames after the
                            // spotlight: k 0 to 2 show the top-catch strip and k 3 to 5 show the
                            // after-catch strip. Example: k = 1 draws at 50 - 34 - 2 = 14 inside a
                            // clip at x 48.
                            if (frameIndex - delayFrames < this.catchSpots[1].length) {
                                graphics.setClip(this.catchSpots[1][frameIndex - delayFrames][1] - 2, 50, 34, 80);
                                // The screen x comes from fielderSpots row 2, which holds the same
                                // 50 as catchSpots.
                                graphics.drawImage(topCatchImage, this.fielderSpots[2][frameIndex - delayFrames][1] - this.catchSpots[1][frameIndex - delayFrames][0] - 2, pitchY, 20);
                                graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                            }
                            else if (frameIndex - delayFrames - this.catchSpots[1].length < this.catchSpots[1].length) {
                                graphics.setClip(this.catchSpots[2][frameIndex - delayFrames - this.catchSpots[1].length][1], 50, 44, 85);
                                graphics.drawImage(afterCatchImage, this.fielderSpots[2][frameIndex - delayFrames - this.catchSpots[1].length][1] - this.catchSpots[2][frameIndex - delayFrames - this.catchSpots[1].length][0], pitchY, 20);
                                graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                            }
                        }
                        // The ball table has 11 entries, one per paint, covering the spotlight
                        // frames as well.
                        if (frameIndex < sweepShotPositions.length) {
                            graphics.drawImage(ballImage, sweepShotPositions[frameIndex][0], sweepShotPositions[frameIndex][1], 0);
                        }
                        ++frameIndex;
                        // Ends when frameIndex reaches 11, that is 5 spotlight frames plus 6 catch
                        // frames. This caught finish adds a wicket to the bowler's wickets and to
                        // his run of wickets in a row, and calls records.checkWicketsRecord.
                        // The wicket that brings that run to exactly 3 also adds a hattrick.
                        if (frameIndex - delayFrames - this.catchSpots[1].length == this.catchSpots[1].length) {
                            delayFrames = 0;
                            animating = false;
                            frameIndex = 0;
                            animationId = -1;
                            overlayActive = false;
                            this.game.umpire.draw(graphics);
                            overlay.running = false;
                            this.game.bowlers.wicketsTaken[this.game.bowlers.currentBowler]++;
                            this.game.records.checkWicketsRecord();
                            this.game.batting.consecutiveWickets[this.game.bowlers.currentBowler]++;
                            if (this.game.batting.consecutiveWickets[this.game.bowlers.currentBowler] == 3) {
                                this.game.records.addHattrick();
                            }
                            pendingShot = -1;
                            return;
                        }
                        break;
                    }
                    case 5: {
                        this.game.drawGround(graphics);
                        if (frameIndex < this.fielderSpots[2].length) {
                            graphics.setClip(this.fielderSpots[2][frameIndex][1], 50, 45, 77);
                            graphics.drawImage(pickBallImage, this.fielderSpots[2][frameIndex][1] - this.fielderSpots[2][frameIndex][0], pitchY, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        else if (frameIndex - this.fielderSpots[5].length < this.fielderSpots[2].length) {
                            graphics.setClip(this.fielderSpots[5][frameIndex - this.fielderSpots[2].length][1], 50, 38, 83);
                            graphics.drawImage(throughImage, this.fielderSpots[5][frameIndex - this.fielderSpots[2].length][1] - this.fielderSpots[5][frameIndex - this.fielderSpots[2].length][0], pitchY, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        // Entries 2 to 4 keep the ball off-screen while the fielder picks it up;
                        // entry 5 is the thrown ball.
                        short[][] shotPositions = {{148, 72}, {98, 94}, {-10, -10}, {-10, -10}, {-10, -10}, {116, 39}};
                        if (frameIndex < shotPositions.length) {
                            graphics.drawImage(ballImage, shotPositions[frameIndex][0], shotPositions[frameIndex][1], 0);
                        }
                        ++frameIndex;
                        // fielderSpots[3].length - 3 is 3, so the animation ends when frameIndex
                        // reaches 6, after the three pick-up and three throw frames.
                        if (frameIndex - this.fielderSpots[2].length == this.fielderSpots[3].length - 3) {
                            animating = false;
                            frameIndex = 0;
                            animationId = -1;
                            overlayActive = true;
                            // Popup on the left, and the umpire queue is stopped.
                            overlay.leftSide = true;
                            this.game.umpire.running = false;
                            overlay.paint(graphics);
                            pendingShot = -1;
                            return;
                        }
                        break;
                    }
                    case 6: {
                        // Mirrored front fielder, built on the first paint of this animation and
                        // dropped on its last.
                        if (scratchImage == null) {
                            scratchImage = Image.createImage(frontFielderImage, 0, 0, frontFielderImage.getWidth(), frontFielderImage.getHeight(), 2);
                        }
                        this.game.drawGround(graphics);
                        // Runs on the eighth paint, after the fielder frames, while only the
                        // ground layout and the replayed ball are on screen.
                        if (frameIndex == 7) {
                            hitPending = false;
                            final ActionQueue umpire3 = this.game.umpire;
                            game.umpire.getClass();
                            umpire3.start((byte)3);
                        }
                        short[][] driveShotPositions = {{150, 119}, {118, 121}, {89, 124}, {56, 127}, {29, 128}, {2, 132}};
                        // Frames 0 to 5 show the fielder over the base ground only. The window
                        // moves 10 pixels left and the sprite 1 pixel up each frame. Example:
                        // frame 2 uses {78,50}, giving clip x 30 and draw at (-48, 38).
                        if (frameIndex < driveShotPositions.length) {
                            graphics.setClip(this.fielderSpots[1][frameIndex][1] - 10 * frameIndex, 40, 39, 81);
                            graphics.drawImage(scratchImage, this.fielderSpots[1][frameIndex][1] - 10 * frameIndex - this.fielderSpots[1][frameIndex][0], pitchY - 10 - frameIndex, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        else {
                            graphics.drawImage(groundImage, 0, 0, 0);
                            graphics.drawImage(groundEdgeImage, 0, canvas.screenHeight - groundEdgeImage.getHeight(), 0);
                            graphics.drawImage(textLeftImage, 5, 15, 0);
                            graphics.setColor(200, 200, 200);
                            graphics.drawArc(2, 40, 500, 320, 0, 360);
                            graphics.drawArc(3, 41, 499, 319, 0, 360);
                        }
                        if (frameIndex < driveShotPositions.length) {
                            graphics.drawImage(ballImage, driveShotPositions[frameIndex][0], driveShotPositions[frameIndex][1] + 30, 0);
                        }
                        else if (frameIndex < driveShotPositions.length + 6) {
                            graphics.drawImage(ballImage, driveShotPositions[frameIndex - 6][0], driveShotPositions[frameIndex - 6][1] + 30, 0);
                        }
                        ++frameIndex;
                        // fielderSpots[0].length + 5 is 14, so this animation takes 14 paints.
                        if (frameIndex == this.fielderSpots[0].length + 5) {
                            scratchImage = null;
                            this.game.runnersPanel.reset();
                            System.gc();
                            animating = false;
                            frameIndex = 0;
                            animationId = -1;
                            overlayActive = false;
                            this.game.umpire.draw(graphics);
                            overlay.running = false;
                            pendingShot = -1;
                            return;
                        }
                        break;
                    }
                    case 7: {
                        final short[][] shotAnim7 = {{139, 70}, {98, 97}, {-10, -10}, {-10, -10}, {102, 58}};
                        this.game.drawGround(graphics);
                        // Frames 0 and 1 show the straight-catch strip lowered by 25 pixels.
                        // Frames 2 to 4 show the after-catch strip with catchSpots row 2, index
                        // frameIndex - 2. Example: frame 3 puts the clip at x 75 and the sprite at
                        // 75 - 44 = 31, y 80.
                        if (frameIndex < this.catchSpots[0].length) {
                            graphics.setClip(this.catchSpots[0][frameIndex][1] + 10, pitchY + 25, 44, 81);
                            graphics.drawImage(catchStraightImage, this.catchSpots[0][frameIndex][1] + 10 - this.catchSpots[0][frameIndex][0], pitchY + 25, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        else if (frameIndex - this.catchSpots[2].length < this.catchSpots[1].length) {
                            graphics.setClip(this.catchSpots[2][frameIndex - this.catchSpots[0].length][1] + 25, pitchY + 30, 44, 85);
                            graphics.drawImage(afterCatchImage, this.catchSpots[2][frameIndex - this.catchSpots[0].length][1] + 25 - this.catchSpots[2][Math.abs(frameIndex - this.catchSpots[0].length)][0], pitchY + 30, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        // Restores the full clip so the ball is never cut off by a fielder window.
                        graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        // Frames 2 and 3 hide the ball while it is in the fielder's hands.
                        if (frameIndex < shotAnim7.length) {
                            graphics.drawImage(ballImage, shotAnim7[frameIndex][0], shotAnim7[frameIndex][1], 0);
                        }
                        ++frameIndex;
                        // Caught finish with the same score and wicket updates as animation 4,
                        // including the hattrick on the third wicket in a row.
                        if (frameIndex - this.catchSpots[0].length == this.catchSpots[1].length) {
                            animating = false;
                            frameIndex = 0;
                            pendingShot = -1;
                            animationId = -1;
                            overlayActive = false;
                            this.game.bowlers.wicketsTaken[this.game.bowlers.currentBowler]++;
                            this.game.records.checkWicketsRecord();
                            this.game.batting.consecutiveWickets[this.game.bowlers.currentBowler]++;
                            if (this.game.batting.consecutiveWickets[this.game.bowlers.currentBowler] == 3) {
                                this.game.records.addHattrick();
                            }
                            this.game.umpire.draw(graphics);
                            overlay.running = false;
                            return;
                        }
                        break;
                    }
                    case 8: {
                        this.game.drawGround(graphics);
                        // Like animation 5 but with everything at y 90: pick-up on frames 0 to 2
                        // and the throw strip on frames 3 to 5.
                        if (frameIndex < this.fielderSpots[2].length) {
                            graphics.setClip(this.fielderSpots[2][frameIndex][1], 90, 45, 77);
                            graphics.drawImage(pickBallImage, this.fielderSpots[2][frameIndex][1] - this.fielderSpots[2][frameIndex][0], 90, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        else if (frameIndex - this.fielderSpots[2].length < this.fielderSpots[5].length) {
                            graphics.setClip(this.fielderSpots[5][frameIndex - this.fielderSpots[2].length][1], 90, 38, 83);
                            graphics.drawImage(throughImage, this.fielderSpots[5][frameIndex - this.fielderSpots[2].length][1] - this.fielderSpots[5][frameIndex - this.fielderSpots[2].length][0], 90, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        short[][] defensiveShotPositions = {{144, 89}, {95, 127}, {-10, -10}, {-10, -10}, {-10, -10}, {115, 63}, {162, 30}};
                        if (frameIndex < defensiveShotPositions.length) {
                            // The ball is drawn 2 pixels left and 2 down of its table spot. The
                            // shadow appears only on frames 0 and 1, at the exact table spot.
                            graphics.drawImage(ballImage, defensiveShotPositions[frameIndex][0] - 2, defensiveShotPositions[frameIndex][1] + 2, 0);
                            if (frameIndex < 2) {
                                graphics.drawImage(shadowImage, defensiveShotPositions[frameIndex][0], defensiveShotPositions[frameIndex][1], 0);
                            }
                        }
                        ++frameIndex;
                        // Ends when frameIndex reaches 6, so only the first six ball spots are
                        // shown.
                        if (frameIndex - this.fielderSpots[2].length == this.fielderSpots[2].length) {
                            animating = false;
                            frameIndex = 0;
                            overlayActive = true;
                            overlay.leftSide = true;
                            overlay.paint(graphics);
                            this.game.umpire.running = false;
                            pendingShot = -1;
                            animationId = -1;
                            return;
                        }
                        break;
                    }
                    case 9: {
                        final short[][] legGlanceShotPositions = {{8, 108}, {24, 112}, {60, 123}, {107, 139}, {165, 162}};
                        this.game.drawGround(graphics);
                        // Checked before drawing, so the umpire queue starts with code 3 on the
                        // fifth and last paint.
                        if (frameIndex == 4) {
                            hitPending = false;
                            final ActionQueue umpire4 = this.game.umpire;
                            this.game.umpire.getClass();
                            umpire4.start((byte)3);
                        }
                        // Right-hand layout: the mirrored ground, its edge aligned to the
                        // bottom-right corner, the right caption, and two ellipses centred left of
                        // the screen at x -275 to form the boundary on the other side.
                        graphics.drawImage(mirroredGroundImage, 0, 0, 0);
                        graphics.drawImage(mirroredGroundEdgeImage, canvas.screenWidth - mirroredGroundEdgeImage.getWidth(), canvas.screenHeight - mirroredGroundEdgeImage.getHeight(), 0);
                        graphics.drawImage(textRightImage, 5, 15, 0);
                        graphics.setColor(200, 200, 200);
                        graphics.drawArc(-275, 40, 500, 330, 0, 360);
                        graphics.drawArc(-274, 39, 500, 331, 0, 360);
                        // fielderSpots.length is the row count 6, which every frame of this
                        // 5-paint animation is below, so the fielder is drawn each time.
                        if (frameIndex < this.fielderSpots.length) {
                            graphics.setClip(this.fielderSpots[1][Math.abs(frameIndex - this.fielderSpots[1].length + 1)][1] + 10, pitchY + slideOffset - 40, 39, 81);
                            // The clip uses entry |frameIndex - 10| and the offset entry
                            // |frameIndex - 9|. Example: frame 2 has slideOffset 10, uses {156,50}
                            // for the offset, and draws at x 60 - 156 = -96, y 50 + 10 - 40 = 20.
                            graphics.drawImage(frontFielderImage, this.fielderSpots[1][Math.abs(frameIndex - this.fielderSpots[1].length + 2)][1] + 10 - this.fielderSpots[1][Math.abs(frameIndex - this.fielderSpots[1].length + 2)][0], pitchY + slideOffset - 40, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        if (frameIndex < legGlanceShotPositions.length) {
                            // Shifts the whole ball path 60 pixels right. The else branch holds
                            // the last spot if the frame count ever exceeds the table.
                            graphics.drawImage(ballImage, legGlanceShotPositions[frameIndex][0] + 60, legGlanceShotPositions[frameIndex][1], 0);
                        }
                        else {
                            graphics.drawImage(ballImage, legGlanceShotPositions[legGlanceShotPositions.length - 1][0] + 60, legGlanceShotPositions[legGlanceShotPositions.length - 1][1], 0);
                        }
                        ++frameIndex;
                        slideOffset += 5;
                        // Ends after 5 paints, one per ball spot.
                        if (frameIndex == legGlanceShotPositions.length) {
                            this.game.runnersPanel.reset();
                            animating = false;
                            frameIndex = 0;
                            overlayActive = false;
                            this.game.umpire.draw(graphics);
                            overlay.running = false;
                            pendingShot = -1;
                            animationId = -1;
                            slideOffset = 0;
                            return;
                        }
                        break;
                    }
                    case 10: {
                        final short[][] legGlancePositions = {{55, 202}, {69, 179}, {102, 143}, {145, 105}, {190, 90}, {23, 79}, {68, 88}, {127, 94}, {187, 113}, {215, 124}};
                        final short[][] legGlanceAlt = {{22, 134}, {68, 134}, {127, 132}, {187, 127}, {215, 124}};
                        // Checked before drawing, so the umpire queue starts with code 0 on the
                        // eighth of ten paints.
                        if (frameIndex == 7) {
                            hitPending = false;
                            final ActionQueue umpire5 = this.game.umpire;
                            this.game.umpire.getClass();
                            umpire5.start((byte)0);
                        }
                        this.game.drawGround(graphics);
                        // Five spotlight paints, then the right-hand layout. frameIndex advances
                        // throughout, so the ten ball spots span both.
                        if (delayFrames < 5) {
                            drawSpotlight(graphics);
                            ++delayFrames;
                        }
                        else {
                            graphics.drawImage(mirroredGroundImage, 0, 0, 0);
                            graphics.drawImage(mirroredGroundEdgeImage, canvas.screenWidth - mirroredGroundEdgeImage.getWidth(), canvas.screenHeight - mirroredGroundEdgeImage.getHeight(), 0);
                            graphics.drawImage(textRightImage, 5, 15, 0);
                            graphics.setColor(200, 200, 200);
                            graphics.drawArc(-275, 40, 500, 330, 0, 360);
                            graphics.drawArc(-274, 39, 500, 331, 0, 360);
                        }
                        if (frameIndex < legGlancePositions.length) {
                            graphics.drawImage(ballImage, legGlancePositions[frameIndex][0], legGlancePositions[frameIndex][1], 0);
                        }
                        ++frameIndex;
                        if (frameIndex == legGlancePositions.length) {
                            delayFrames = 0;
                            this.game.runnersPanel.reset();
                            animating = false;
                            frameIndex = 0;
                            pendingShot = -1;
                            overlayActive = false;
                            this.game.umpire.draw(graphics);
                            overlay.running = false;
                            animationId = -1;
                            return;
                        }
                        break;
                    }
                    case 11: {
                        this.game.drawGround(graphics);
                        graphics.drawImage(mirroredGroundImage, 0, 0, 0);
                        graphics.drawImage(mirroredGroundEdgeImage, canvas.screenWidth - mirroredGroundEdgeImage.getWidth(), canvas.screenHeight - mirroredGroundEdgeImage.getHeight(), 0);
                        graphics.drawImage(textRightImage, 5, 15, 0);
                        graphics.setColor(200, 200, 200);
                        graphics.drawArc(-275, 40, 500, 330, 0, 360);
                        graphics.drawArc(-274, 39, 500, 331, 0, 360);
                        // Mirror of animation 3 on the right: frames 0 to 3 show the mirrored
                        // front fielder at clip x 70, frames 4 to 6 the mirrored pick-up, and
                        // frames 7 to 10 the unmirrored throw strip.
                        if (frameIndex + 7 < this.fielderSpots[1].length) {
                            if (scratchImage == null) {
                                scratchImage = Image.createImage(frontFielderImage, 0, 0, frontFielderImage.getWidth(), frontFielderImage.getHeight(), 2);
                            }
                            graphics.setClip(this.fielderSpots[1][frameIndex + 7][1] + 20, 50, 39, 81);
                            graphics.drawImage(scratchImage, this.fielderSpots[1][frameIndex + 7][1] + 20 - this.fielderSpots[1][frameIndex + 7][0], pitchY + slideOffset, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        else if (frameIndex - this.fielderSpots[1].length + 7 < this.fielderSpots[2].length) {
                            // frameIndex 4 is the first pick-up frame; nulling scratchImage here
                            // makes the next check rebuild it from the pick-up strip instead of
                            // the front fielder.
                            if (frameIndex + 7 == this.fielderSpots[1].length) {
                                scratchImage = null;
                            }
                            if (scratchImage == null) {
                                scratchImage = Image.createImage(pickBallImage, 0, 0, pickBallImage.getWidth(), pickBallImage.getHeight(), 2);
                            }
                            graphics.setClip(this.fielderSpots[2][frameIndex - this.fielderSpots[1].length + 7][1], pitchY, 45, 77);
                            graphics.drawImage(scratchImage, this.fielderSpots[2][frameIndex - this.fielderSpots[1].length + 7][1] - this.fielderSpots[2][frameIndex - this.fielderSpots[1].length + 7][0], pitchY, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        else if (frameIndex - this.fielderSpots[1].length - this.fielderSpots[2].length + 7 < this.fielderSpots[4].length) {
                            // The clip uses entry |k - 3| with k = frameIndex - 7, but the offset
                            // uses entry k, so the unmirrored throw strip plays offsets 0, 59,
                            // 118, 177.
                            graphics.setClip(this.fielderSpots[4][Math.abs(frameIndex - this.fielderSpots[1].length - this.fielderSpots[2].length + 7 - 3)][1], 50, 59, 80);
                            graphics.drawImage(throughTwoImage, this.fielderSpots[4][frameIndex - this.fielderSpots[1].length - this.fielderSpots[2].length + 7][1] - this.fielderSpots[4][frameIndex - this.fielderSpots[1].length - this.fielderSpots[2].length + 7][0], pitchY, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        short[][] sweepShotPositions2 = {{-10, -10}, {1, 52}, {13, 62}, {32, 75}, {53, 91}, {-10, -10}, {-10, -10}, {-10, -10}, {50, 25}, {9, 18}};
                        if (frameIndex < sweepShotPositions2.length) {
                            // The shadow follows the ball only for frames 0 to 3, sitting 2 pixels
                            // left of it. Frame 0's spot is off-screen.
                            if (frameIndex < 4) {
                                graphics.drawImage(shadowImage, sweepShotPositions2[frameIndex][0] - 2, sweepShotPositions2[frameIndex][1] + 10, 0);
                            }
                            graphics.drawImage(ballImage, sweepShotPositions2[frameIndex][0], sweepShotPositions2[frameIndex][1] + 10, 0);
                        }
                        ++frameIndex;
                        if (frameIndex - this.fielderSpots[1].length - this.fielderSpots[2].length + 7 == this.fielderSpots[4].length) {
                            scratchImage = null;
                            System.gc();
                            animating = false;
                            frameIndex = 0;
                            overlayActive = true;
                            pendingShot = -1;
                            // Popup on the right side. The umpire queue is left running.
                            overlay.leftSide = false;
                            overlay.paint(graphics);
                            animationId = -1;
                            return;
                        }
                        break;
                    }
                    case 12: {
                        this.game.drawGround(graphics);
                        // Unlike the other spotlight animations, frameIndex does not advance
                        // during the five spotlight paints, because its increment is inside the
                        // else.
                        if (delayFrames < 5) {
                            drawSpotlight(graphics);
                            ++delayFrames;
                        }
                        else {
                            graphics.drawImage(mirroredGroundImage, 0, 0, 0);
                            graphics.drawImage(mirroredGroundEdgeImage, canvas.screenWidth - mirroredGroundEdgeImage.getWidth(), canvas.screenHeight - mirroredGroundEdgeImage.getHeight(), 0);
                            graphics.drawImage(textRightImage, 5, 15, 0);
                            graphics.setColor(200, 200, 200);
                            graphics.drawArc(-275, 40, 500, 330, 0, 360);
                            graphics.drawArc(-274, 39, 500, 331, 0, 360);
                            // Catch frames play reversed: top-catch uses catchSpots row 1 entries
                            // 2, 1, 0 for frameIndex 0 to 2. Example: frameIndex 0 clips at x 100
                            // and draws at 100 - 68 = 32, y 100.
                            if (frameIndex < this.catchSpots[1].length) {
                                if (scratchImage == null) {
                                    scratchImage = Image.createImage(topCatchImage, 0, 0, topCatchImage.getWidth(), topCatchImage.getHeight(), 2);
                                }
                                graphics.setClip(this.catchSpots[1][Math.abs(frameIndex - 2)][1] + 50, 100, 34, 80);
                                graphics.drawImage(scratchImage, this.catchSpots[1][Math.abs(frameIndex - 2)][1] - this.catchSpots[1][Math.abs(frameIndex - 2)][0] + 50, pitchY + 50, 20);
                                graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                            }
                            else if (frameIndex - this.catchSpots[1].length < this.catchSpots[1].length) {
                                // Nulled on each after-catch frame, so the mirrored after-catch
                                // strip is rebuilt on frameIndex 3, 4 and 5, which use entries 2,
                                // 1, 0 through |frameIndex - 5|.
                                scratchImage = null;
                                if (scratchImage == null) {
                                    scratchImage = Image.createImage(afterCatchImage, 0, 0, afterCatchImage.getWidth(), afterCatchImage.getHeight(), 2);
                                }
                                graphics.setClip(this.catchSpots[2][Math.abs(frameIndex - this.catchSpots[1].length - 2)][1] + 50, 100, 44, 85);
                                graphics.drawImage(scratchImage, this.fielderSpots[2][Math.abs(frameIndex - this.catchSpots[1].length - 2)][1] - this.catchSpots[2][Math.abs(frameIndex - this.catchSpots[1].length - 2)][0] + 50, pitchY + 50, 20);
                                graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                            }
                            ++frameIndex;
                        }
                        short[][] sweepShotPositions3 = {{55, 202}, {69, 179}, {102, 143}, {145, 105}, {190, 90}, {50, 93}, {74, 103}, {95, 115}, {-5, -5}, {113, 80}, {111, 39}};
                        // Uses frameIndex + delayFrames so the ball keeps moving while frameIndex
                        // is frozen. The first spotlight paint already has delayFrames 1 and draws
                        // entry 1. Paint 6 draws entry 6, and index 11 on the final paint is past
                        // the table, so no ball is drawn then.
                        if (frameIndex + delayFrames < sweepShotPositions3.length) {
                            graphics.drawImage(ballImage, sweepShotPositions3[frameIndex + delayFrames][0], sweepShotPositions3[frameIndex + delayFrames][1], 0);
                        }
                        // Sits outside the else, but frameIndex is 0 during the spotlight, so this
                        // first holds after six catch frames: 11 paints in all. The wicket updates
                        // match animation 4.
                        if (frameIndex - this.catchSpots[1].length == this.catchSpots[1].length) {
                            delayFrames = 0;
                            scratchImage = null;
                            System.gc();
                            animating = false;
                            frameIndex = 0;
                            overlayActive = false;
                            this.game.bowlers.wicketsTaken[this.game.bowlers.currentBowler]++;
                            this.game.records.checkWicketsRecord();
                            this.game.batting.consecutiveWickets[this.game.bowlers.currentBowler]++;
                            if (this.game.batting.consecutiveWickets[this.game.bowlers.currentBowler] == 3) {
                                this.game.records.addHattrick();
                            }
                            this.game.umpire.draw(graphics);
                            overlay.running = false;
                            pendingShot = -1;
                            animationId = -1;
                            return;
                        }
                        break;
                    }
                    case 13: {
                        short[][] glidePositions = {{8, 108}, {24, 112}, {60, 123}, {107, 139}, {8, 108}, {24, 112}, {60, 123}, {107, 139}, {165, 162}};
                        this.game.drawGround(graphics);
                        // Frames 0 to 3 show the unmirrored front fielder over the base ground at
                        // x 64, sliding down by slideOffset. Example: frame 1 uses {39,50} and
                        // draws at (25, 15). Later frames switch to the right-hand layout.
                        if (frameIndex < 4) {
                            graphics.setClip(this.fielderSpots[1][Math.abs(frameIndex - this.fielderSpots[1].length + 1)][1] + 14, pitchY + slideOffset - 40, 39, 81);
                            graphics.drawImage(frontFielderImage, this.fielderSpots[1][Math.abs(frameIndex - this.fielderSpots[1].length + 2)][1] + 14 - this.fielderSpots[1][Math.abs(frameIndex - this.fielderSpots[1].length + 2)][0], pitchY + slideOffset - 40, 20);
                        }
                        else {
                            graphics.drawImage(mirroredGroundImage, 0, 0, 0);
                            graphics.drawImage(mirroredGroundEdgeImage, canvas.screenWidth - mirroredGroundEdgeImage.getWidth(), canvas.screenHeight - mirroredGroundEdgeImage.getHeight(), 0);
                            graphics.drawImage(textRightImage, 5, 15, 0);
                            graphics.setColor(200, 200, 200);
                            graphics.drawArc(-275, 40, 500, 330, 0, 360);
                            graphics.drawArc(-274, 39, 500, 331, 0, 360);
                        }
                        // Starts the umpire queue with code 3 on the eighth paint. Unlike the
                        // other umpire-start frames, hitPending is not touched here.
                        if (frameIndex == 7) {
                            final ActionQueue umpire6 = this.game.umpire;
                            this.game.umpire.getClass();
                            umpire6.start((byte)3);
                        }
                        // The fielder branch above leaves its clip set, so the full screen is
                        // restored here before the ball is drawn.
                        graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        // Frames 0 to 3 draw the first four spots 30 pixels right; frames 4 to 8
                        // redraw the table from its start, 60 pixels right.
                        if (frameIndex < 4) {
                            graphics.drawImage(ballImage, glidePositions[frameIndex][0] + 30, glidePositions[frameIndex][1], 0);
                        }
                        else {
                            graphics.drawImage(ballImage, glidePositions[frameIndex][0] + 60, glidePositions[frameIndex][1], 0);
                        }
                        ++frameIndex;
                        slideOffset += 5;
                        // Ends after 9 paints, one per entry.
                        if (frameIndex == glidePositions.length) {
                            this.game.runnersPanel.reset();
                            animating = false;
                            frameIndex = 0;
                            overlayActive = false;
                            this.game.umpire.draw(graphics);
                            overlay.running = false;
                            pendingShot = -1;
                            animationId = -1;
                            slideOffset = 0;
                            return;
                        }
                        break;
                    }
                    case 14: {
                        this.game.drawGround(graphics);
                        // Frames 0 to 2 show the mirrored pick-up at x 70, y 100, with offsets
                        // read backwards through |frameIndex - 2|. Example: frame 0 draws at 50 -
                        // 90 + 20 = -20.
                        if (frameIndex < this.fielderSpots[2].length) {
                            if (scratchImage == null) {
                                scratchImage = Image.createImage(pickBallImage, 0, 0, pickBallImage.getWidth(), pickBallImage.getHeight(), 2);
                            }
                            graphics.setClip(this.fielderSpots[2][frameIndex][1] + 20, 100, 45, 77);
                            graphics.drawImage(scratchImage, this.fielderSpots[2][frameIndex][1] - this.fielderSpots[2][Math.abs(frameIndex - this.fielderSpots[2].length + 1)][0] + 20, pitchY + 50, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        else if (frameIndex - this.fielderSpots[2].length < this.fielderSpots[2].length) {
                            // Frames 3 to 5 rebuild the mirrored throw strip on every frame. The
                            // offset index |frameIndex - 5| plays entries 2, 1, 0 of row 5.
                            scratchImage = null;
                            if (scratchImage == null) {
                                scratchImage = Image.createImage(throughImage, 0, 0, throughImage.getWidth(), throughImage.getHeight(), 2);
                            }
                            graphics.setClip(this.fielderSpots[5][frameIndex - this.fielderSpots[2].length][1] + 20, 100, 38, 83);
                            graphics.drawImage(scratchImage, this.fielderSpots[5][frameIndex - this.fielderSpots[2].length][1] - this.fielderSpots[5][Math.abs(frameIndex - this.fielderSpots[2].length - this.fielderSpots[2].length + 1)][0] + 20, pitchY + 50, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        short[][] straightDrivePositions = {{12, 78}, {48, 91}, {-10, -10}, {-10, -10}, {-10, -10}, {28, 35}};
                        // Cleared on the sixth and last paint.
                        if (frameIndex == 5) {
                            hitPending = false;
                        }
                        if (frameIndex < straightDrivePositions.length) {
                            // The whole path is drawn 10 pixels left and 50 down, matching the
                            // lowered fielder; entries 2 to 4 keep the ball off-screen.
                            graphics.drawImage(ballImage, straightDrivePositions[frameIndex][0] - 10, straightDrivePositions[frameIndex][1] + 50, 0);
                        }
                        ++frameIndex;
                        // fielderSpots[3].length - 3 is 3, so this ends after 6 paints, with the
                        // popup on the right.
                        if (frameIndex - this.fielderSpots[2].length == this.fielderSpots[3].length - 3) {
                            scratchImage = null;
                            System.gc();
                            animating = false;
                            frameIndex = 0;
                            overlayActive = true;
                            overlay.leftSide = false;
                            overlay.paint(graphics);
                            pendingShot = -1;
                            animationId = -1;
                            return;
                        }
                        break;
                    }
                    case 15: {
                        final short[][] aggressiveDrivePositions = {{16, 78}, {53, 91}, {-10, -10}, {78, 52}, {82, 42}};
                        this.game.drawGround(graphics);
                        // Frames 0 and 1 show the mirrored straight catch at x 60, with offsets
                        // swapped through |frameIndex - 1|. Example: frame 0 draws at 60 - 44 =
                        // 16.
                        if (frameIndex < this.catchSpots[0].length) {
                            if (scratchImage == null) {
                                scratchImage = Image.createImage(catchStraightImage, 0, 0, catchStraightImage.getWidth(), catchStraightImage.getHeight(), 2);
                            }
                            graphics.setClip(this.catchSpots[0][frameIndex][1] + 10, 75, 44, 81);
                            graphics.drawImage(scratchImage, this.catchSpots[0][frameIndex][1] + 10 - this.catchSpots[0][Math.abs(frameIndex - 1)][0], pitchY + 25, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        else if (frameIndex - this.catchSpots[0].length < this.catchSpots[2].length) {
                            scratchImage = null;
                            if (scratchImage == null) {
                                scratchImage = Image.createImage(afterCatchImage, 0, 0, afterCatchImage.getWidth(), afterCatchImage.getHeight(), 2);
                            }
                            graphics.setClip(this.catchSpots[2][frameIndex - this.catchSpots[0].length][1] + 10, pitchY + 30, 44, 85);
                            graphics.drawImage(scratchImage, this.catchSpots[2][frameIndex - this.catchSpots[0].length][1] + 10 - this.catchSpots[2][Math.abs(frameIndex - this.catchSpots[0].length - this.catchSpots[0].length + 1)][0], pitchY + 30, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        // Entry 2 hides the ball for the frame when the catch is taken.
                        if (frameIndex < aggressiveDrivePositions.length) {
                            graphics.drawImage(ballImage, aggressiveDrivePositions[frameIndex][0], aggressiveDrivePositions[frameIndex][1], 0);
                        }
                        ++frameIndex;
                        // Ends after 5 paints. The wicket updates match animation 4.
                        if (frameIndex - this.catchSpots[0].length == this.catchSpots[1].length) {
                            scratchImage = null;
                            System.gc();
                            animating = false;
                            frameIndex = 0;
                            overlayActive = false;
                            this.game.umpire.draw(graphics);
                            overlay.running = false;
                            this.game.bowlers.wicketsTaken[this.game.bowlers.currentBowler]++;
                            this.game.records.checkWicketsRecord();
                            this.game.batting.consecutiveWickets[this.game.bowlers.currentBowler]++;
                            if (this.game.batting.consecutiveWickets[this.game.bowlers.currentBowler] == 3) {
                                this.game.records.addHattrick();
                            }
                            pendingShot = -1;
                            animationId = -1;
                            return;
                        }
                        break;
                    }
                    case 16: {
                        this.game.drawGround(graphics);
                        // Mirrored variant of animation 8 at y 90: pick-up on frames 0 to 2 with
                        // offsets read backwards.
                        if (frameIndex < this.fielderSpots[2].length) {
                            if (scratchImage == null) {
                                scratchImage = Image.createImage(pickBallImage, 0, 0, pickBallImage.getWidth(), pickBallImage.getHeight(), 2);
                            }
                            graphics.setClip(this.fielderSpots[2][frameIndex][1], 90, 45, 77);
                            graphics.drawImage(scratchImage, this.fielderSpots[2][frameIndex][1] - this.fielderSpots[2][Math.abs(frameIndex - this.fielderSpots[2].length + 1)][0], 90, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        else if (frameIndex - this.fielderSpots[2].length < this.fielderSpots[2].length) {
                            // The throw frames 3 to 5 rebuild the mirrored throw strip each frame.
                            // Row 5 has length 3, so the clip index frameIndex - 3 matches the
                            // draw index. Example: frame 4 uses offset entry |4 - 5| = 1, giving
                            // draw x 50 - 38 = 12.
                            scratchImage = null;
                            if (scratchImage == null) {
                                scratchImage = Image.createImage(throughImage, 0, 0, throughImage.getWidth(), throughImage.getHeight(), 2);
                            }
                            graphics.setClip(this.fielderSpots[5][frameIndex - this.fielderSpots[5].length][1], 90, 38, 83);
                            graphics.drawImage(scratchImage, this.fielderSpots[5][frameIndex - this.fielderSpots[2].length][1] - this.fielderSpots[5][Math.abs(frameIndex - this.fielderSpots[2].length - this.fielderSpots[2].length + 1)][0], 90, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        short[][] straightDrivePositions2 = {{13, 115}, {50, 130}, {-10, -10}, {-10, -10}, {-10, -10}, {35, 48}};
                        if (frameIndex < straightDrivePositions2.length) {
                            graphics.drawImage(ballImage, straightDrivePositions2[frameIndex][0] - 2, straightDrivePositions2[frameIndex][1] + 20, 0);
                        }
                        ++frameIndex;
                        // Ends after 6 paints, with the popup on the right and the umpire stopped.
                        if (frameIndex - this.fielderSpots[2].length == this.fielderSpots[2].length) {
                            scratchImage = null;
                            System.gc();
                            animating = false;
                            frameIndex = 0;
                            overlayActive = true;
                            overlay.leftSide = false;
                            this.game.umpire.running = false;
                            overlay.paint(graphics);
                            pendingShot = -1;
                            animationId = -1;
                            return;
                        }
                        break;
                    }
                    case 17: {
                        final short[][] straightDrivePositions3 = {{158, 87}, {110, 96}, {-10, -10}, {-10, -10}, {-10, -10}, {116, 45}, {159, 35}};
                        this.game.drawGround(graphics);
                        // Frames 0 to 2 show the unmirrored pick-up at y 80. Frames 3 to 6 show
                        // the mirrored throw-two strip.
                        if (frameIndex < this.fielderSpots[2].length) {
                            graphics.setClip(this.fielderSpots[2][frameIndex][1], 80, 45, 77);
                            graphics.drawImage(pickBallImage, this.fielderSpots[2][frameIndex][1] - this.fielderSpots[2][frameIndex][0], pitchY + 30, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        else if (frameIndex - this.fielderSpots[2].length < this.fielderSpots[4].length) {
                            if (scratchImage == null) {
                                scratchImage = Image.createImage(throughTwoImage, 0, 0, throughTwoImage.getWidth(), throughTwoImage.getHeight(), 2);
                            }
                            graphics.setClip(this.fielderSpots[4][Math.abs(frameIndex - this.fielderSpots[2].length)][1], 80, 59, 80);
                            // The offset index |frameIndex - 6| plays row 4 entries 3 to 0.
                            // Example: frame 4 draws at 50 - 118 = -68.
                            graphics.drawImage(scratchImage, this.fielderSpots[4][frameIndex - this.fielderSpots[2].length][1] - this.fielderSpots[4][Math.abs(frameIndex - this.fielderSpots[2].length - this.fielderSpots[4].length + 1)][0], pitchY + 30, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        if (frameIndex < straightDrivePositions3.length) {
                            graphics.drawImage(ballImage, straightDrivePositions3[frameIndex][0], straightDrivePositions3[frameIndex][1] + 30, 0);
                        }
                        ++frameIndex;
                        // Ends when frameIndex reaches 7, after all seven ball spots, with the
                        // popup on the left.
                        if (frameIndex - this.fielderSpots[2].length == this.fielderSpots[4].length) {
                            scratchImage = null;
                            System.gc();
                            animating = false;
                            frameIndex = 0;
                            overlayActive = true;
                            overlay.leftSide = true;
                            this.game.umpire.running = false;
                            overlay.paint(graphics);
                            pendingShot = -1;
                            animationId = -1;
                            return;
                        }
                        break;
                    }
                    case 18: {
                        final short[][] straightDrivePositions4 = {{14, 81}, {46, 95}, {-10, -10}, {-10, -10}, {-10, -10}, {50, 52}, {14, 41}};
                        this.game.drawGround(graphics);
                        // Here the pick-up is mirrored, with offsets 90, 45, 0 on frames 0 to 2,
                        // while the throw strip on frames 3 to 6 is drawn unmirrored with offsets
                        // 0, 59, 118, 177.
                        if (frameIndex < this.fielderSpots[2].length) {
                            if (scratchImage == null) {
                                scratchImage = Image.createImage(pickBallImage, 0, 0, pickBallImage.getWidth(), pickBallImage.getHeight(), 2);
                            }
                            graphics.setClip(this.fielderSpots[2][frameIndex][1], 80, 45, 77);
                            graphics.drawImage(scratchImage, this.fielderSpots[2][frameIndex][1] - this.fielderSpots[2][Math.abs(frameIndex - this.fielderSpots[2].length + 1)][0], pitchY + 30, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        else if (frameIndex - this.fielderSpots[2].length < this.fielderSpots[4].length) {
                            graphics.setClip(this.fielderSpots[4][Math.abs(frameIndex - this.fielderSpots[2].length)][1], 80, 59, 80);
                            graphics.drawImage(throughTwoImage, this.fielderSpots[4][frameIndex - this.fielderSpots[2].length][1] - this.fielderSpots[4][frameIndex - this.fielderSpots[2].length][0], pitchY + 30, 20);
                            graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
                        }
                        if (frameIndex < straightDrivePositions4.length) {
                            // Shifts the ball 20 left and 20 down to follow the lowered fielders.
                            graphics.drawImage(ballImage, straightDrivePositions4[frameIndex][0] - 20, straightDrivePositions4[frameIndex][1] + 20, 0);
                        }
                        ++frameIndex;
                        // Ends after 7 paints, with the popup on the right.
                        if (frameIndex - this.fielderSpots[2].length == this.fielderSpots[4].length) {
                            scratchImage = null;
                            System.gc();
                            animating = false;
                            frameIndex = 0;
                            overlayActive = true;
                            overlay.leftSide = false;
                            this.game.umpire.running = false;
                            overlay.paint(graphics);
                            pendingShot = -1;
                            animationId = -1;
                            return;
                        }
                        break;
                    }
                }
            }
            catch (Exception e) {
                System.out.println("error " + e);
                graphics.setColor(0, 0, 0);
                graphics.drawString(e.toString(), 0, 10, 0);
            }
            return;
        }
        // Idle path. The overlay takes priority over the umpire.
        if (overlayActive) {
            overlay.paint(graphics);
        }
        else if (game.umpire.running) {
            game.umpire.draw(graphics);
            overlay.running = false;
        } else {
        	// Nothing is left to show, so fielding display is reported as finished.
        	game.fieldingShown = false;
        }
    }
    
    /**
     * Entry point for a new shot. It replaces any animation in progress, because chooseAnimation
     * resets frameIndex and normally overwrites animationId.
     */
    public final void setShot(byte id) {
        pendingShot = id;
        chooseAnimation();
    }
    
    // Picks a random fielding animation for the pending shot; some variants end in a catch.
    private void chooseAnimation() {
        // Only frameIndex is reset here; delayFrames and slideOffset rely on the previous
        // animation's last frame having zeroed them.
        animating = true;
        frameIndex = 0;
        // Shot ids other than 1 to 9 match no case, so animationId keeps its current value while
        // animating is set.
        switch (pendingShot) {
            case 1: {
                // The runners' panel goes to the right edge for shots 1 and 2 and to the left
                // for shots 3 and 4. Shots 5 to 9 leave it where it is.
                game.runnersPanel.onLeft = false;
                // Math.abs maps the remainder, which can be negative, onto 0 to 2. Example:
                // nextInt -7 gives -7 % 3 = -1, so variant 1. Each value comes out about a third
                // of the time.
                variant = (byte)Math.abs(random.nextInt() % 3);
                switch (variant) {
                    case 0: {
                        animationId = 1;
                        // Re-rolled to 0 to 4, which animation 1 uses to shift the fielder and
                        // ball heights.
                        variant = (byte)Math.abs(random.nextInt() % 5);
                        break;
                    }
                    case 1: {
                        animationId = 2;
                        variant = (byte)Math.abs(random.nextInt() % 5);
                        break;
                    }
                    case 2: {
                        // A roll of 0 out of 5 makes this branch a catch, so shot 1 is caught in
                        // about 1 of 15 attempts (1/3 × 1/5).
                        variant = (byte)Math.abs(random.nextInt() % 5);
                        if (variant == 0) {
                            animationId = 4;
                            // The catch flags are set and the umpire queue is started with code 1
                            // at once, before the catch animation's first frame.
                            game.batting.caughtBehind = true;
                            game.batting.isNoBall = true;
                            System.out.println(" caught ");
                            final ActionQueue umpire = game.umpire;
                            game.umpire.getClass();
                            umpire.start((byte)1);
                            break;
                        }
                        animationId = 3;
                        break;
                    }
                }
                break;
            }
            case 2: {
                variant = (byte)Math.abs(random.nextInt() % 3);
                game.runnersPanel.onLeft = false;
                switch (variant) {
                    case 0: {
                        animationId = 5;
                        break;
                    }
                    case 1: {
                        animationId = 8;
                        break;
                    }
                    case 2: {
                        // Only a roll of 0 out of 20 gives the catch, so about 1 in 60 shots of
                        // this id end caught.
                        variant = (byte)Math.abs(random.nextInt() % 20);
                        if (variant == 0) {
                            game.batting.caughtBehind = true;
                            game.batting.isNoBall = true;
                            final ActionQueue umpire2 = game.umpire;
                            game.umpire.getClass();
                            umpire2.start((byte)1);
                            animationId = 7;
                            break;
                        }
                        animationId = 6;
                        break;
                    }
                }
                break;
            }
            case 3: {
                variant = (byte)Math.abs(random.nextInt() % 3);
                game.runnersPanel.onLeft = true;
                switch (variant) {
                    case 0: {
                        animationId = 13;
                        break;
                    }
                    case 1: {
                        animationId = 16;
                        break;
                    }
                    case 2: {
                        variant = (byte)Math.abs(random.nextInt() % 20);
                        if (variant == 0) {
                            // Shot 3's catch sets caughtBehind but, unlike shots 1 and 2, leaves
                            // isNoBall unchanged.
                            game.batting.caughtBehind = true;
                            final ActionQueue umpire3 = game.umpire;
                            game.umpire.getClass();
                            umpire3.start((byte)1);
                            animationId = 15;
                            break;
                        }
                        animationId = 14;
                        break;
                    }
                }
                break;
            }
            case 4: {
                variant = (byte)Math.abs(random.nextInt() % 3);
                game.runnersPanel.onLeft = true;
                switch (variant) {
                    case 0: {
                        animationId = 9;
                        variant = (byte)Math.abs(random.nextInt() % 5);
                        break;
                    }
                    case 1: {
                        animationId = 10;
                        variant = (byte)Math.abs(random.nextInt() % 5);
                        break;
                    }
                    case 2: {
                        // Same 1 in 15 catch chance as shot 1; like shot 3, isNoBall is not set.
                        variant = (byte)Math.abs(random.nextInt() % 5);
                        if (variant == 0) {
                            game.batting.caughtBehind = true;
                            final ActionQueue umpire4 = game.umpire;
                            game.umpire.getClass();
                            umpire4.start((byte)1);
                            animationId = 12;
                            break;
                        }
                        animationId = 11;
                        break;
                    }
                }
                break;
            }
            // Shots 5 to 9 have no random choice and never lead to a catch; they reuse the fielded
            // animations 5, 16, 17 and 18.
            case 5: {
                animationId = 18;
                break;
            }
            case 6: {
                animationId = 17;
                break;
            }
            case 7: {
                animationId = 17;
                break;
            }
            case 8: {
                animationId = 5;
                break;
            }
            case 9: {
                animationId = 16;
                break;
            }
        }
    }
    
    // Draws a framed 200x200 box with a blue gradient and crowd tiles in the middle of the screen.
    private void drawSpotlight(final Graphics graphics) {
        // Everything in the gradient loop is clipped to a 200 × 200 box centred on the screen.
        graphics.setClip(canvas.screenWidth / 2 - 100, canvas.screenHeight / 2 - 100, 200, 200);
        // Each step fills a 2-pixel band and lightens red and green by 1. Only the first 100 bands
        // fall inside the clip, so the bottom band is (145, 219, 254). The 120 + row test stays
        // false because row never passes 113.
        for (int row = 0; row < 114; ++row) {
            if (120 + row > 255) {
                break;
            }
            graphics.setColor(46 + row, 120 + row, 254);
            graphics.fillRect(canvas.screenWidth / 2 - 100, canvas.screenHeight / 2 - 100 + row * 2, 200, 2);
        }
        // The five small 36 × 42 windows draw the tile shifted 90 pixels left, so each shows the
        // tile's columns 90 to 125 along the lower part of the box.
        graphics.setClip(canvas.screenWidth / 2 - 100, canvas.screenHeight / 2 + 100 - 80, 36, 42);
        graphics.drawImage(GameFlags.tileImage, canvas.screenWidth / 2 - 100 - 90, canvas.screenHeight / 2 + 100 - 80, 0);
        graphics.setClip(canvas.screenWidth / 2 - 100 + 20, canvas.screenHeight / 2 + 100 - 75, 36, 42);
        graphics.drawImage(GameFlags.tileImage, canvas.screenWidth / 2 - 100 - 90 + 20, canvas.screenHeight / 2 + 100 - 75, 0);
        graphics.setClip(canvas.screenWidth / 2 - 100 + 80, canvas.screenHeight / 2 + 100 - 80, 36, 42);
        graphics.drawImage(GameFlags.tileImage, canvas.screenWidth / 2 - 100 - 90 + 80, canvas.screenHeight / 2 + 100 - 80, 0);
        graphics.setClip(canvas.screenWidth / 2 - 100 + 150, canvas.screenHeight / 2 + 100 - 80, 36, 42);
        graphics.drawImage(GameFlags.tileImage, canvas.screenWidth / 2 - 100 - 90 + 150, canvas.screenHeight / 2 + 100 - 80, 0);
        graphics.setClip(canvas.screenWidth / 2 - 100 + 160, canvas.screenHeight / 2 + 100 - 80, 36, 42);
        graphics.drawImage(GameFlags.tileImage, canvas.screenWidth / 2 - 100 - 90 + 160, canvas.screenHeight / 2 + 100 - 80, 0);
        // Three 68-pixel-high windows then draw the tile from its own origin across the bottom,
        // over the smaller pieces.
        graphics.setClip(canvas.screenWidth / 2 - 100, canvas.screenHeight / 2 + 100 - 68, 90, 68);
        graphics.drawImage(GameFlags.tileImage, canvas.screenWidth / 2 - 100, canvas.screenHeight / 2 + 100 - 68, 0);
        graphics.setClip(canvas.screenWidth / 2 - 100 + 90, canvas.screenHeight / 2 + 100 - 68, 90, 68);
        graphics.drawImage(GameFlags.tileImage, canvas.screenWidth / 2 - 100 + 90, canvas.screenHeight / 2 + 100 - 68, 0);
        graphics.setClip(canvas.screenWidth / 2 - 100 + 180, canvas.screenHeight / 2 + 100 - 68, 21, 68);
        graphics.drawImage(GameFlags.tileImage, canvas.screenWidth / 2 - 100 + 180, canvas.screenHeight / 2 + 100 - 68, 0);
        // Restores the full clip so the frame lines can sit just outside the box.
        graphics.setClip(0, 0, canvas.screenWidth, canvas.screenHeight);
        graphics.setColor(0, 0, 0);
        // Two black rectangles one pixel apart form a 2-pixel border around the 200 × 200 box.
        graphics.drawRect(canvas.screenWidth / 2 - 100 - 1, canvas.screenHeight / 2 - 100 - 1, 201, 201);
        graphics.drawRect(canvas.screenWidth / 2 - 100 - 2, canvas.screenHeight / 2 - 100 - 2, 203, 203);
    }
}
