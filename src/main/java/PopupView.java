/*
 * Animates a wicket-keeper popup over the pitch, one step per paint: steps 0 to 3 show keeper
 * sprite cells beside intact stumps, and step 4 holds the last cell beside broken stumps while
 * updating wicket and umpire state on the shared MatchScreen. Steps only advance while the runners
 * are not at rest, but ticks grows on every paint. Once ticks passes 8, close processes the ball,
 * resets the runners and marks the ball settled.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PopupView {
    public MatchScreen game;
    public byte frame = 0;
    // keeper frames: {x offset in the sprite sheet, y position}
    public short[][] keeperFrames = {{0,120},{52,120},{104,120},{156,120}};
    /**
     * Static, so every instance draws the images loaded by the most recent constructor.
     */
    public static Image keeperImage = null;
    public static Image wicketImage = null;
    public static Image brokenWicketImage = null;
    public boolean running = false;
    public boolean leftSide = true;
    public byte frameIndex; // slot being drawn
    public byte clipX; // screen x position
    public boolean runOut = false;
    public byte ticks = 0;

    public PopupView(MatchScreen game) {
        this.game = game;

        // Load keeper popup images
        new ImageLoader("/d/keeper_popup.png", game.team2Ratings);
        keeperImage = ImageLoader.getImage();

        // Load wicket images
        try {
            brokenWicketImage = Image.createImage("/d/wicket2.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            wicketImage = Image.createImage("/d/wicket.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void paint(Graphics g) {
        g.drawImage(MatchScreen.pitchImage, 0, 0, 0);

        if (frame < keeperFrames.length + 1) {
            // Each slot is 52px wide; left side starts at x=75, right side at x=115
            if (leftSide) {
                frameIndex = frame;
                clipX = 75;
            } else {
                frameIndex = (byte) Math.abs(frame - keeperFrames.length + 1);
                clipX = 115;
            }

            if (game.runnersPanel.atRest) {
                // Runners at rest: draw the current frame without advancing
                if (frame < keeperFrames.length) {
                    // Clips to one 52x73 cell and shifts the whole sheet left by that cell's x
                    // offset so only the cell shows. For example, offset 104 at clipX 75 draws the
                    // sheet at x = -29, which exposes sheet columns 104-155 at screen x 75-126,
                    // with the top at 120 - 55 = 65.
                    g.setClip(clipX, keeperFrames[frameIndex][1] - 55, 52, 73);
                    g.drawImage(keeperImage, -keeperFrames[frameIndex][0] + clipX, keeperFrames[frameIndex][1] - 55, 0);
                } else {
                    g.setClip(clipX, keeperFrames[frameIndex - 1][1] - 55, 52, 73);
                    g.drawImage(keeperImage, -keeperFrames[frameIndex - 1][0] + clipX, keeperFrames[frameIndex - 1][1] - 55, 0);
                }
                g.setClip(0, 0, game.screenWidth, game.screenHeight);
                g.drawImage(wicketImage, game.screenWidth / 2 - wicketImage.getWidth() / 2 - 4, 100 - wicketImage.getHeight(), 0);
            } else if (frame < keeperFrames.length) {
                g.setClip(clipX, keeperFrames[frameIndex][1] - 55, 52, 73);
                g.drawImage(keeperImage, -keeperFrames[frameIndex][0] + clipX, keeperFrames[frameIndex][1] - 55, 0);
                g.setClip(0, 0, game.screenWidth, game.screenHeight);
                g.drawImage(wicketImage, game.screenWidth / 2 - wicketImage.getWidth() / 2 - 4, 100 - wicketImage.getHeight(), 0);
                if (frame != keeperFrames.length) {
                    ++frame;
                } else {
                    ++ticks;
                }
            } else {
                g.setClip(clipX, keeperFrames[frameIndex - 1][1] - 55, 52, 73);
                g.drawImage(keeperImage, -keeperFrames[frameIndex - 1][0] + clipX, keeperFrames[frameIndex - 1][1] - 55, 0);
                g.setClip(0, 0, game.screenWidth, game.screenHeight);
                g.drawImage(brokenWicketImage, game.screenWidth / 2 - brokenWicketImage.getWidth() / 2 - 4, 100 - brokenWicketImage.getHeight(), 0);
                if (frame != keeperFrames.length) {
                    ++frame;
                } else {
                    ++ticks;
                }

                // wicketFell stops the batsman swap from repeating on the later paints spent at
                // step 4. The swap toggles currentBatsman between batsmanA and batsmanB.
                if (game.runnersPanel.direction == 1 && !game.batting.wicketFell) {
                    game.fielding.currentBatsman = game.fielding.currentBatsman == game.fielding.batsmanA ? game.fielding.batsmanB : game.fielding.batsmanA;
                    game.batting.wicketFell = true;
                }

                if (!game.runnersPanel.atRest) {
                    game.umpire.start((byte) 1);
                    game.umpire.running = true;
                    game.batting.wicketHit = true;
                    game.batting.ballHit = false;
                    runOut = true;
                }
            }
        }

        // Starting from ticks 0 with the runners moving, four paints take frame to 4 and ticks to
        // 4. Each paint at step 4 then adds 2, so the seventh paint sees 9 here and closes.
        if (ticks > 8) {
            frame = 0;
            game.fieldingShown = false;
            close();
            ticks = 0;
            game.game.frameDelay = 100;
        }

        ++ticks;
        g.setColor(0, 0, 0);
        g.drawRect(35, 4, 165, 135);
        g.drawRect(36, 5, 163, 133);
        g.drawRect(37, 6, 161, 131);
        g.drawRect(38, 7, 159, 129);
        g.setClip(0, 0, game.screenWidth, game.screenHeight);
    }

    private void close() {
        game.fielding.processBall();

        if (!game.homeBatting) {
            game.bowlers.keyEnabled = true;
        }

        // An extra delivery with runs starts the umpire with code 4. A zero-run ball clears the
        // extra flag before the check below.
        if (game.batting.isExtraDelivery && game.batting.ballRuns != 0) {
            game.umpire.start((byte) 4);
            game.umpire.running = true;
        }

        if (game.batting.ballRuns == 0) {
            game.batting.isExtraDelivery = false;
        }

        if (game.batting.isExtraDelivery && game.batting.ballRuns > 0) {
            game.umpire.running = true;
        } else if (game.batting.isExtraDelivery) {
            game.umpire.running = false;
        }

        running = false;
        game.runnersPanel.reset();
        // Requests garbage collection, then spins for 200 ms on the calling thread before marking
        // the ball settled.
        System.gc();
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < 200L) {}
        game.batting.ballSettled = true;
    }
}
