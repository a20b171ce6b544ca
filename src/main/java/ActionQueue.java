/*
 * Plays short umpire-signal animations in a 70 by 49 box and applies each one's result to the game
 * state when it ends. start sets a frame range for an action code and marks the queue busy. Each
 * draw paints the current 69-pixel column of the umpire strip and steps frame by tick. reset then
 * updates runs, wickets or flags and clears the animation fields.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ActionQueue
{
  public GameCanvas game;
  public static Image umpireImage=null;

  public BowlerSprites bowlerSprites=null;

  public byte frame=-1;
  public byte endFrame=-1;
  public byte action=-1;//default

  public byte actionCount=0;

  public boolean running=false;
  /**
   * start acts only while idle is true and clears it; reset leaves idle unchanged.
   */
  public boolean idle=true;//idle till action posted

  public int tick=0;

  public ActionQueue(GameCanvas gameRef)
  {
    game=gameRef;
  }

  public final void draw(Graphics g)
  {
    if(umpireImage==null)
    {
      try
      {
        umpireImage=Image.createImage("/f/umpire-2.png");
      }
      catch(IOException ioe)
      {
        System.out.println("error");
      }
    }

      // When frame is -1 or has passed endFrame, the else branch calls reset on every draw, which
      // clears splashPlayed and shotPlayed and re-enables input even when action is -1.
      if(frame<=endFrame&&frame!=-1)
      {
        g.setClip(0,0,70,49);
        g.setColor(100,100,100);
	    g.fillRect(0,0,70,49);

      g.drawImage(umpireImage,-frame*69,0,0);
      g.setClip(0,0,game.screenWidth,game.screenHeight);

      //action due to wicket umpire sign
      if(!game.m_GP.splashPlayed &&frame==4)
      {

          game.sound.play("outS");
        game.m_GP.splashPlayed=true;
      }

      // For action 3, successive draws show frames 4,5,6,5,6,5,6: each even tick at frame 6 steps
      // back and counts, after two counts frame moves on to 7, and the eighth draw resets.
      if(action==3&&frame==endFrame&&actionCount<2)
      {
        if((tick%4)==3&&frame==endFrame)
        {
           running=false;
           reset();
        }
        if((tick%2)==0)
        {
          frame--;
          actionCount++;
        }
        tick++;
      }
      else
      {

        // Action 1 holds frame 7 with the bowler sprites drawn over it, sets shot type 7 at tick 4
        // and resets at tick 14, the fifteenth draw.
        if(action==1&&(tick%15)==14)
        {
          frame++;
          running=false;
          reset();
        }
        else if(action==1)//out walking, animate with out sprites
        {
          if(bowlerSprites==null)
          bowlerSprites=new BowlerSprites(game.m_GP,game,false);

          if(tick==4)
            game.m_GP.fielding.setShotType((byte)7);

          bowlerSprites.draw(g);
        }

        // Frames advance on odd ticks, so action 2 shows 0,0,1,1 and the fifth draw, seeing frame
        // 2, resets; action 0 shows 2,2,3,3 the same way.
        if(action==2||action==0)//runs or wicket
        {
          if(!game.m_GP.splashPlayed &&frame==2&&action==0)
          {
              game.sound.play("outS");
            game.m_GP.splashPlayed=true;
          }

          if(frame==endFrame&&(tick%7)==6)
          {
            frame++;
            running=false;
            reset();
          }
          else if(frame<=endFrame&&(tick%2)==1)
          {
            frame++;
          }
        }

        // Action 4 advances when tick%3 is 2, showing 8,8,8,9,9,9 before the seventh draw resets.
        if(action==4)
        {
          if(frame==endFrame&&(tick%7)==6)
          {
            frame++;
            running=false;
            reset();

          }
          else if(frame<=endFrame&&(tick%3)==2)
          {
            frame++;
          }
        }
        if(action==3)
        {
           frame++;
         }
         tick++;
      }
      g.setColor(0,0,0);
      g.drawRect(0,0,70,48);
      g.drawRect(1,1,68,46);
    }
    else
    {
    reset();
    }
  }

  public final void start(byte actionRef)
  {
    if(idle)
    {
      action=actionRef;
      tick=0;

      switch(actionRef)
      {
        case 0:
          frame=2;
          endFrame=3;
          running=true;
          break;

        case 1:
          //play out walk
          game.inputEnabled=false;

          frame=7;
          endFrame=7;
          running=true;
          break;

        case 2:
          frame=0;
          endFrame=1;
          running=true;
          break;

        case 3:
          frame=4;
          endFrame=6;
          running=true;
          break;

        case 4:
          frame=8;
          endFrame=9;
          break;
      }
      idle=false;
    }
  }

  private void reset()
  {
      game.m_GP.fielding.shotPlayed=false;
      game.m_GP.splashPlayed=false;

      // Codes 0 and 3 set ballRuns to 6 and 4 before processBall, 1 adds a wicket and leaves the
      // bowlers waiting for the ball, 2 adds a run and a wide run, and 4 clears isNoBall.
      switch(action)
      {
        case 0:
          game.m_GP.batting.ballRuns=6;
          game.m_GP.fielding.processBall();
          break;

        case 1:
          game.m_GP.wicketsLost++;
          game.m_GP.batting.caughtBehind=false;
          game.m_GP.stadium.overlay.runOut=false;
          game.m_GP.batting.deflected=false;
          if(!game.m_GP.batting.wicketHit)
            game.m_GP.batting.wicketHit=true;
          game.m_GP.batting.ballHit=false;
          game.m_GP.fielding.processBall();
          game.m_GP.batting.isNoBall=false;
          game.m_GP.bowlers.waitingForBall=true;
          break;

        case 2:
          game.m_GP.runs++;
          game.m_GP.batting.wideRuns++;
          break;

        case 3:
          game.m_GP.batting.ballRuns=4;
          game.m_GP.fielding.processBall();
        break;

      case 4:
        game.m_GP.batting.isNoBall=false;
        break;
      }
    running=false;
    action=-1;//default
    frame=-1;
    endFrame=-1;

    actionCount=0;
    game.inputEnabled=true;

    tick=0;

    // The loop spins the calling thread for 100 ms, so every reset, including those made from
    // draw, holds up that draw by as long.
    System.gc();
    //short pause before the next action
    long timeout=System.currentTimeMillis();
    while (System.currentTimeMillis() - timeout < 100);

    if(!game.m_GP.homeBatting)
      game.m_GP.bowlers.keyEnabled=true;

    game.m_GP.batting.ballSettled=true;
    }
}
