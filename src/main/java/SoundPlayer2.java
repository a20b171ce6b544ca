/*
 * Plays short AMR sound effects for named game events through one MMAPI Player per clip. The
 * constructor loads all five clips once, and play maps a key string to its player. Before starting
 * a clip, play first stops every player that is running, so at most one effect sounds at a time.
 * Players keep their realized and prefetched state between calls, so later plays of the same clip
 * reuse the loaded resources.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class SoundPlayer2 {

    /**
     * Each field holds one clip's player; it is created once in the constructor and reused for
     * every play of that sound.
     */
    public Player outPlayer = null;
    public Player splashPlayer = null;
    public Player hitPlayer = null;
    public Player tossPlayer = null;
    public Player appealPlayer = null;

    /**
     * A failed load leaves only that player null; play catches the error of using it, and stopAll
     * passes over it.
     */
    public SoundPlayer2() {
        // All five clips share this content type, so every resource must be AMR audio.
        String sourceType = "audio/amr";
        //----------SOUND LOADING--------------
        try {
            // The stream comes from the application's own resources. Each load has its own try, so
            // one missing file does not stop the others from loading.
            splashPlayer = Manager.createPlayer(this.getClass().getResourceAsStream("/sounds/splash.amr"), sourceType);
        } catch (Exception e) {
            System.out.println("Sound load error  " + e);
        }
        try {
            hitPlayer = Manager.createPlayer(this.getClass().getResourceAsStream("/sounds/hit.amr"), sourceType);
        } catch (Exception e) {
            System.out.println("Sound load error  " + e);
        }
        try {
            outPlayer = Manager.createPlayer(this.getClass().getResourceAsStream("/sounds/out.amr"), sourceType);
        } catch (Exception e) {
            System.out.println("Sound load error  " + e);
        }
        try {
            tossPlayer = Manager.createPlayer(this.getClass().getResourceAsStream("/sounds/toss.amr"), sourceType);
        } catch (Exception e) {
            System.out.println("Sound load error  " + e);
        }
        try {
            appealPlayer = Manager.createPlayer(this.getClass().getResourceAsStream("/sounds/howzatt.amr"), sourceType);
        } catch (Exception e) {
            System.out.println("Sound load error  " + e);
        }
    }

    //----------TO START THE SOUND---------------
    public final void play(String sound) {
        // With sound switched off, every key is ignored and no running clip is stopped.
        if (HeaderRenderer.soundOn) {
            if (sound == "outS") {  //TO INITIALISE ACTIONS WHILE PLAYING OUT
                // Stopping all players first keeps effects from overlapping. The newest event's
                // clip always takes over from any clip still playing.
                stopAll();
                try {

                    // A player that is already started is left alone, so repeated calls do not
                    // restart it mid-clip.
                    if (outPlayer.getState() != Player.STARTED) {
                        outPlayer.stop();
                        // Realize and prefetch are no-ops once the player has reached those
                        // states. This makes them cheap on every play after the first, while the
                        // first play loads and acquires the media here.
                        outPlayer.realize();
                        outPlayer.prefetch();
                        // The loop count can only be set while the player is not started, which
                        // the state check above ensures; 1 plays the clip once.
                        outPlayer.setLoopCount(1);
                        outPlayer.start();
                    }
                } catch (MediaException r) {
                    System.out.println("Sound Media Excp " + r);
                } catch (Exception e) {
                    System.out.println("Sound Excp " + e);
                }
            } else if (sound == "hit") {  //TO INITIALISE ACTIONS WHILE PLAYING HIT
                stopAll();
                try {
                    if (hitPlayer.getState() != Player.STARTED) {
                        hitPlayer.stop();
                        hitPlayer.realize();
                        hitPlayer.prefetch();
                        hitPlayer.setLoopCount(1);
                        hitPlayer.start();
                    }
                } catch (MediaException r) {
                    System.out.println("Sound Media Excp " + r);
                } catch (Exception e) {
                    System.out.println("Sound Excp " + e);
                }
            } else if (sound == "toss") {  //TO INITIALISE ACTIONS WHILE PLAYING TOSS
                stopAll();
                try {
                    if (tossPlayer.getState() != Player.STARTED) {
                        tossPlayer.realize();
                        tossPlayer.prefetch();
                        tossPlayer.setLoopCount(1);
                        tossPlayer.start();
                    }
                } catch (MediaException r) {
                    System.out.println("Sound Media Excp " + r);
                } catch (Exception e) {
                    System.out.println("Sound Excp " + e);
                }
            } else if (sound == "splash") {
                stopAll();
                try {
                    if (splashPlayer.getState() != Player.STARTED) {
                        splashPlayer.realize();
                        splashPlayer.prefetch();
                        // A loop count of 2 plays the splash clip twice in a row, unlike the
                        // single play of the others.
                        splashPlayer.setLoopCount(2);
                        splashPlayer.start();
                    }
                } catch (MediaException r) {
                    System.out.println("Sound Media Excp " + r);
                } catch (Exception e) {
                    System.out.println("Sound Excp " + e);
                }
            }
             // The appeal key is tested after the if-else chain rather than inside it; because the
             // keys differ, one call still runs at most one branch.
             if (sound == "appeal") {
                stopAll();
                try {
                    if (appealPlayer.getState() != Player.STARTED) {
                        appealPlayer.stop();
                        appealPlayer.realize();
                        appealPlayer.prefetch();
                        appealPlayer.setLoopCount(1);
                        appealPlayer.start();
                    }
                } catch (MediaException r) {
                    System.out.println("Sound Media Excp " + r);
                } catch (Exception e) {
                    System.out.println("Sound Excp " + e);
                }
            }

        }
    }

        //----------STOPS EVERY PLAYER THAT IS CURRENTLY STARTED---------------
    private void stopAll() {
        // A MediaException thrown by one stop skips the remaining checks in this block, so players
        // later in this order stay as they are.
        try {
            if (outPlayer != null && outPlayer.getState() == Player.STARTED) {
                outPlayer.stop();
            }

            if (splashPlayer != null && splashPlayer.getState() == Player.STARTED) {
                splashPlayer.stop();
            }
            if (hitPlayer != null && hitPlayer.getState() == Player.STARTED) {
                hitPlayer.stop();
            }
            // A player whose load failed is null and is passed over.
            if (tossPlayer != null && tossPlayer.getState() == Player.STARTED) {
                tossPlayer.stop();
            }

            if (appealPlayer != null && appealPlayer.getState() == Player.STARTED) {
                appealPlayer.stop();
            }
        } catch (MediaException e) {
            e.printStackTrace();
        }
    }
}
