/*
 * Runs as a background thread that drives menu and toss animations by changing canvas fields and
 * repainting about every 100 ms. Screen state 1 grows the menu bars one after another, and state
 * 13 plays the coin toss once. The thread ends when the state is 15 or 16.
 */
import javax.microedition.lcdui.Graphics;

public final class MenuAnimator extends Thread
{
  public WorldCupCanvas canvas;
  public Graphics g;
  /**
   * Static, so a second animator starts from the count the first one reached.
   */
  public static byte menuCount=0;

  public MenuAnimator(WorldCupCanvas canvasRef,int someInt,Graphics gRef)
  {
    canvas=canvasRef;
    g=gRef;

    WorldCupCanvas.introPlayed=true;
  }


  public void run()
  {
    try
    {
      while(true)
      {

          if(canvas.screenState==1)//animated screen
          {
            // A bar grows 10 px per step. A full bar starts the next one 25 px lower at x -90, and
            // after menuCount bars inputReady is set.
            if(canvas.exitBarX<canvas.menuBarX)
            canvas.exitBarX+=10;
            else//bar filled
            {
              if(menuCount<canvas.menuLimit)
              {
                menuCount++;
                canvas.barY+=25;
                canvas.exitBarX=-90;
              }
              else
              {
                canvas.inputReady=1;
              }
            }
          }
          else if(canvas.screenState==13)
          {
            if(!canvas.tossStarted)//once only
            {
              canvas.tossStarted=true;

              // The toss takes 24 steps of 200 ms each: coinOffset rises by 12 and then falls back
              // by 12, with coinFrame moving alongside it. The toss sound plays at offset 1, just
              // before the coin lands, and other screen states get no updates until the toss is
              // done.
              while (canvas.coinOffset < 12)
              {
                Thread.sleep(200);
                canvas.repaint();

                 //coin rise
                canvas.coinOffset++;
                canvas.coinFrame++;
              }

              while (canvas.coinOffset > 0)
              {
                if(canvas.coinOffset == 1)
                {
                  canvas.midlet.soundPlayer.play("toss");
                }
                Thread.sleep(200);
                canvas.repaint();

                 //coin fall
                canvas.coinOffset--;
                canvas.coinFrame--;
              }

              if(canvas.coinOffset <=0)

                canvas.tossHidden=0;
            }
          }
          canvas.repaint();

          if(canvas.screenState==15)
          {
            return;
          }

          if(canvas.screenState==16)
          {
            return;
          }
        sleep(100);
      }
    }

    catch(InterruptedException ie)
    {
      ie.printStackTrace();

      g.drawString(""+ie,10,10,0);
    }
  }
}
