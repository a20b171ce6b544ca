import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class KeeperSprite {
    public int frame = 0;  //The frame of the keeper to be displayed;
    public int mirrored = 0;  //If the image displayed is mirrored or not;
    public static Image keeperImage = null;

    public MatchScreen game;
    public static Image mirroredImage = null;
    public int offsetX = 0;   //if a frame is rendered with an offset;
    public byte idleTicks = 0;
    public KeeperSprite(MatchScreen game){
        this.game = game;
        // Loads into ImageLoader's shared result, read back by getImage.
        new ImageLoader("/d/Keeper.png", game.team2Ratings);
        keeperImage = ImageLoader.getImage();

        // Mirrored copy built once; paint indexes it in reverse frame order.
        mirroredImage = Image.createImage(keeperImage, 0,0,keeperImage.getWidth(), keeperImage.getHeight(), Sprite.TRANS_MIRROR  );
    }

    //Per frame: x of the frame in the image strip, x position on screen
    public short[][] frameTable = { {0, 55},
            {0, 55},
            {80, 55},
            {80, 55},
            {160, 55},
            {160, 55},
            {240, 64},
            {240, 64},
            {320, 64},
            {320, 64},
            {400, 44},
            {400, 44}
                                   };

    public final void draw(Graphics g){
        // Clip to one 80x55 cell so only the current frame of the strip shows; screen x is 10 plus
        // the frame's x position plus offsetX. Frame 6 with offsetX -7 gives a clip starting at
        // 67.
        g.setClip(10 + frameTable[ frame ][1] + offsetX, 10,80,55);
        if(mirrored == 0)
            g.drawImage( keeperImage , -1*frameTable[ frame ][0] + 10 + frameTable[ frame ][1] + offsetX, 8, g.TOP | g.LEFT);
        else
            g.drawImage( mirroredImage , -1*frameTable[ frameTable.length - frame - 1]
                                                      [0] + 5 + frameTable[ frameTable.length - frame - 1][1] + offsetX, 8, g.TOP | g.LEFT );

        // Animation advances once per paint call, after drawing, so the new frame shows on the
        // next call.
        updateKeeper();
        // Restore the full-screen clip so later painting is not cut to the keeper cell.
        g.setClip(0, 0, game.screenWidth, game.screenHeight);
    }


    private void updateKeeper(){
        // Outside ballY 31..90 the keeper is idle; after 7 idle ticks the pose resets and the
        // count restarts.
        if( game.batting.ballY > 90 || game.batting.ballY <= 30 ){
            if( idleTicks < 7)
                idleTicks++;
            else if(idleTicks == 7){
                frame = 0;
                mirrored = 0;
                offsetX = 0;
                idleTicks = 0;
            }
        }else{
            // Each ballX band steps the frame once per tick until its cap, so faster bands
            // stop at an earlier pose.
            if(game.batting.ballX >= 35 &&
                    game.batting.ballX < 60 &&
                    frame < 11){
                    frame++ ;
                 offsetX = -4;
                mirrored = 0;
                if(frame > 6)
                    offsetX = -7;
            }else if( game.batting.ballX >= 60 &&
                      game.batting.ballX < 75 &&
                    frame < 9){
                frame++ ;
                mirrored = 0;
                // With swingDirection 1 the frame is held at 4 by undoing the step.
                if(game.batting.swingDirection == 1 && frame > 4){
                    frame--;
                    offsetX = 0;
                }else if(game.batting.swingDirection == 0)
                    offsetX = 2;
            }else if( game.batting.ballX >= 75 &&
                      game.batting.ballX < 85 &&
                    frame < 7){
                frame++ ;
                mirrored = 0;
            }else if( game.batting.ballX >= 85 &&
                      game.batting.ballX < 105 &&
                    frame < 5){
                frame++ ;
                offsetX = 0;
                // From ballX 85 on the mirrored strip is used with a frame cap that restarts
                // at 5.
                mirrored = Sprite.TRANS_MIRROR;
            }else if( game.batting.ballX >= 105 &&
                      game.batting.ballX < 130 &&
                    frame < 5){
                frame++ ;
                offsetX = 15;
                mirrored = Sprite.TRANS_MIRROR;
            }else if( game.batting.ballX >= 130 &&
                      game.batting.ballX < 150 &&
                    frame < 7){
                frame++ ;
                // swingDirection shifts the pose by 3 pixels per unit; swingDirection 1 gives offsetX 18.
                offsetX = 15 + 3 * game.batting.swingDirection;
                mirrored = Sprite.TRANS_MIRROR;
            }else if( game.batting.ballX >= 150 &&
                      game.batting.ballX < 165 &&
                    frame < 9){
                frame++ ;
                offsetX = 15 + 3 * game.batting.swingDirection;
                mirrored = Sprite.TRANS_MIRROR;
            }else if( game.batting.ballX >= 165 &&
                      game.batting.ballX < 190 &&
                    frame < 11){
                frame++ ;
                offsetX = 15 + 3 * game.batting.swingDirection;
                mirrored = Sprite.TRANS_MIRROR;
            }

            // These extra steps can push the frame past 11, which the clamp below catches.
            if( game.batting.ballHit &&
                game.fielding.shotType == 0 &&
                game.batting.ballVelX < 0){
                frame++;
                offsetX = -6;
            }
            else if(game.batting.bowlingType >= 6 &&
                    frame % 3 == 2 &&
                    game.batting.swingDirection < 0 &&
                    game.batting.ballX < 80){
                frame++;
            }else if( game.batting.bowlingType >= 6 &&
                    frame % 3 == 2 &&
                    game.batting.swingDirection > 0 &&
                    game.batting.ballX > 150 )
                frame++;

            // Keep frame inside the 12-entry frameTable; overflow falls back to 10, not 11.
            if(frame > 11)
                frame = 10;
        }

        // While the umpire is active or fielding is in state 5 or 7, aiming resets the keeper and
        // skips the pause check.
        if(game.umpire.running || game.fielding.shotType == 7 || game.fielding.shotType == 5){
            if(game.batting.wicketHit){
                frame = 0;
                offsetX = 0;
                return;
            }

        }
        if(game.batting.ballSettled) {
            frame = 0;
            offsetX = 0;
        }
    }
}
