import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * A 40-pixel panel with two markers that slide in opposite directions as slidePosition moves
 * through 0..160 in steps of 40.
 */
public final class SidePanel{

    
    public GameCanvas game; 
    /**
     * Clamped to 0..160 by updateSlide; 241 - slidePosition and 80 + slidePosition keep both
     * markers inside the panel's frame.
     */
    public static short slidePosition = 0; //Between 0 and 160
    public boolean moving = false;
    public byte direction = 0;
    public boolean atRest = true;
    public boolean onLeft = true;
    public short xOffset = 0;

    public Random random;

    public SidePanel(MatchScreen m,GameCanvas g) {
        game = g;

        random = new Random();
    }

    public final void drawPanel(Graphics graphics) {

       // While the home side fields, the panel starts moving on its own whenever it is idle,
       // enabled and the stadium is not finished.
       if(!game.m_GP.homeBatting && !moving && GameFlags.animating && !game.m_GP.stadium.overlayActive)
           startRandomMove();
        if (onLeft) {
            xOffset = 0;
        } else {
            // Otherwise the panel is drawn at the right edge, 198 pixels from the left.
            xOffset = 198;
        }
        updateSlide();
        graphics.setColor(171, 161, 113);
        graphics.fillRect(0 + xOffset, 75, 40, 175);
        graphics.setColor(50, 50, 50);
        graphics.drawRect(0 + xOffset, 75, 40, 175);
        graphics.setColor(225, 225, 225);
        graphics.fillRect(0 + xOffset, 85, 40, 1);
        graphics.fillRect(0 + xOffset, 239, 40, 1);
        graphics.fillArc(13 + xOffset, 75, 4, 4, 0, 360);
        graphics.fillArc(18 + xOffset, 75, 4, 4, 0, 360);
        graphics.fillArc(23 + xOffset, 75, 4, 4, 0, 360);
        graphics.fillArc(13 + xOffset, 246, 4, 4, 0, 360);
        graphics.fillArc(18 + xOffset, 246, 4, 4, 0, 360);
        graphics.fillArc(23 + xOffset, 246, 4, 4, 0, 360);
        if(moving) {
        }
        graphics.fillArc(2 + xOffset, 241 - slidePosition, 4, 4, 0, 360);
        graphics.fillArc(32 + xOffset, 80 + slidePosition, 4, 4, 0, 360);
    }

    public final void onKeyPress(int keyCode) {
        // Key '5' only works while the home side bats; each press flips the direction and sets the
        // panel moving.
        if (keyCode == '5'&& game.m_GP.homeBatting && slidePosition>=0 && slidePosition<=160) {
            moving = true;
            direction = (byte) (direction == 0 ? 1 : 0);
        }
    }

    private void updateSlide() {
        if (moving) {

            // While the umpire is showing the out signal (1) the position is not advanced, so the panel
            // stays where it is.
            if(game.m_GP.umpire.action!=1)
                slidePosition += (direction == 0 ? -40 : 40);

            // Steps of 40 land exactly on the ends, e.g. 120 + 40 = 160, and the clamp keeps any
            // overshoot inside 0..160.
            slidePosition = (slidePosition <= 0 ? 0 : (slidePosition >= 160 ? 160 : slidePosition));
            if (slidePosition > 0 && slidePosition < 160)
            {
                moving = true;
                atRest = false;
                return;
            }

            // batting.ballRuns only goes up when a move ends at the end matching its parity: 160
            // when even, 0 when odd; every other arrival at an end just stops the panel.
            if (direction == 1 && slidePosition == 160 && game.m_GP.batting.ballRuns%2==0) {
                moving = false;
                atRest = true;
                game.m_GP.batting.ballRuns++;

                return;
            }
            if (direction == 0 && slidePosition == 0 && game.m_GP.batting.ballRuns%2==1 && game.m_GP.umpire.action!=1) {
                moving = false;
                atRest = true;


                game.m_GP.batting.ballRuns++;

                return;
            }
            if (direction == 1 && slidePosition == 160 || direction == 0 && slidePosition == 0) {
                moving = false;
                atRest = true;
            }
        }
    }

    /**
     * Stops the panel at position 0 but keeps its direction and the toggle count.
     */
    public final void reset() {
        moving=false;
        slidePosition = 0;
        atRest = true;
    }
    
    
    private void startRandomMove() {
        if (!game.m_GP.homeBatting && slidePosition >= 0 && slidePosition <= 160) {
            long time=System.currentTimeMillis();
            // Waits a short random time; gives up once the start conditions no longer hold
            while(System.currentTimeMillis()-time<Math.abs(random.nextLong())%4*5 ) {

                if(!(!game.m_GP.homeBatting && !moving && GameFlags.animating && !game.m_GP.stadium.overlayActive))
                    return;
            }

            moving = true;
            direction = (byte) (direction == 0 ? 1 : 0);
        }
    }


}
