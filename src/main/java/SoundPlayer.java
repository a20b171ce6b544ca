/*
 * Draws a bowler run-up from a sprite strip loaded through ImageLoader, clipping a 45-pixel-wide
 * frame at per-frame x and y offsets and moving one frame per draw until index 7.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SoundPlayer
{
  public MatchScreen game;

  public short[] x={15,22,22,15,22,19,15,10};
  public short[] y={175,165,155,145,135,125,115,110,105,110};

  public byte frameIndex=2;

  public boolean ballPlaying=false;

  public static Image bowlerImage=null;

  public SoundPlayer(MatchScreen gameRef)
  {
    game=gameRef;

    new ImageLoader("/bowler.png",game.team2Ratings);
    bowlerImage=ImageLoader.getImage();
  }

  public final void draw(Graphics g)
  {
    if(game.bowlers.active)

      return;
      g.setClip(x[frameIndex]+25,y[frameIndex]+35,45,101);

      g.drawImage(bowlerImage,x[frameIndex]+25-45*frameIndex,y[frameIndex]+35,Graphics.TOP|Graphics.LEFT);

      //advance to the next frame
      if(frameIndex<x.length-1)
        frameIndex++;
      // Index 5 is seen here only on the draw that moved it from 4, so ballPlaying and
      // batsmanFrame are set once per pass.
      if(frameIndex==5)
      {

        ballPlaying=true;

        game.batsmanFrame=0;
      }

       g.setClip(0,0,game.screenWidth,game.screenHeight);
  }

}
