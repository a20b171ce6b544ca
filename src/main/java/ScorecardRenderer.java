/*
 * Draws the match's score and records screens: the batting and bowling scorecards, a scorecard
 * options menu, a records menu and one page per stored record. Each screen first paints the pitch
 * image and centres the wickets image so its bottom edge sits at y 95, then lays out text through
 * game.textRenderer. All figures are read at draw time from game.m_GP's batting, bowlers and
 * records objects and from GameCanvas fields. The static menuSelection and subMenuSelection choose
 * which menu entry is drawn highlighted, and the record list's order 0..7 matches the page numbers
 * drawRecordPage accepts.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ScorecardRenderer{

    /**
     * Index of the highlighted item in drawRecordList, expected in 0..7; any other value leaves
     * every item unhighlighted.
     */
    public static byte menuSelection = 0;
    /**
     * Index of the highlighted item in drawScorecardMenu, expected in 0..2; any other value draws
     * none of the three entries.
     */
    public static byte subMenuSelection = 0;

    /**
     * Supplies screen size, the text renderer, innings state, the target and, through m_GP, all
     * match and record data; it is dereferenced on every draw, so it must not be null.
     */
    public GameCanvas game;
    /**
     * Used by drawScorecard, drawBowlingScorecard and drawRecordPage; the two menu methods draw on
     * the Graphics passed to them instead.
     */
    public Graphics graphics;

    public ScorecardRenderer(GameCanvas g, Graphics graphics) {
        game = g;
        this.graphics = graphics;

        // When the home side is batting, construction already draws through the bowlers object
        // onto the given Graphics before any draw method is called.
        if (game.m_GP.homeBatting) {
            game.m_GP.bowlers.draw(this.graphics);
        }
    }

    /**
     * Expects 11 batter slots: runs and status need indices 0..10 and names needs at least 21
     * elements, because the name for batter j is read at index 2j. The per-batter balls, fours and
     * sixes come from m_GP.batting rather than from the arguments.
     */
    public final void drawScorecard(Vector names, int[] runs, byte[] status, int wickets, int totalOvers) {
        graphics.drawImage(MatchScreen.pitchImage, 0, 0, 0);
        // The x value centres the image horizontally, e.g. a 240-pixel screen and a 40-pixel image
        // give x = 100; subtracting the height from 95 puts its bottom edge at y 95.
        graphics.drawImage(MatchScreen.wicketsImage, (game.screenWidth - MatchScreen.wicketsImage.getWidth()) / 2, 95 - MatchScreen.wicketsImage.getHeight(), 0);
        graphics.setColor(75, 115, 65);
        graphics.fillRect(0, 0, game.screenWidth, 18);
        // The home team name is listed first when the home side bats, otherwise the opponent name
        // comes first.
        if (game.m_GP.homeBatting) {
            game.textRenderer.drawText(graphics, game.m_GP.teamName + " V/S " + game.m_GP.opponentName, -5, 8, 1, 1, 1);
        } else {
            game.textRenderer.drawText(graphics, game.m_GP.opponentName + " V/S " + game.m_GP.teamName, -5, 8, 1, 1, 1);
        }
        graphics.setColor(60, 50, 250);
        graphics.drawLine(0, 25, 240, 25);
        game.textRenderer.drawText(graphics, "NAME", 5, 33, 0, 0, 1);
        game.textRenderer.drawText(graphics, "R(B) 4  6", -2, 33, 2, 0, 1);
        // i walks the even name indices 0..20 while j counts batters 0..10, so each row sits 20
        // pixels below the last, e.g. batter 3 is drawn at y = 50 + 6 * 10 = 110.
        for (int i = 0, j = 0; i < 22; i += 2, j++) {
            // Status 1 draws the whole row with the last drawText argument set to 1, the same
            // value the menus use for the highlighted entry.
            if (status[j] == 1) {
                game.textRenderer.drawText(graphics, (String) names.elementAt(i), 5, 50 + i * 10, 0, 0, 1);
                game.textRenderer.drawText(graphics, "" + runs[j] + "(" + game.m_GP.batting.ballsFacedByBatter[j] + ")", -50, 50 + i * 10, 2, 0, 1);
                game.textRenderer.drawText(graphics, "" + game.m_GP.batting.foursByBatter[j], -30, 50 + i * 10, 2, 0, 1);
                game.textRenderer.drawText(graphics, "" + game.m_GP.batting.sixesByBatter[j], -2, 50 + i * 10, 2, 0, 1);
            } else {
                game.textRenderer.drawText(graphics, (String) names.elementAt(i), 5, 50 + i * 10, 0, 0, 0);
                // Status 2 shows only the name; any other status other than 1 shows the name and
                // the figures with the last argument 0.
                if (status[j] != 2) {
                    game.textRenderer.drawText(graphics, "" + runs[j] + "(" + game.m_GP.batting.ballsFacedByBatter[j] + ")", -50, 50 + i * 10, 2, 0, 0);
                    game.textRenderer.drawText(graphics, "" + game.m_GP.batting.foursByBatter[j], -30, 50 + i * 10, 2, 0, 0);
                    game.textRenderer.drawText(graphics, "" + game.m_GP.batting.sixesByBatter[j], -2, 50 + i * 10, 2, 0, 0);
                }
            }
        }
        // The target line appears only in the second innings.
        if (!game.firstInnings) {
            game.textRenderer.drawText(graphics, "TARGET " + game.target, -18, game.screenHeight - 38, 2, 0, 1);
        }
        // Extras are the sum of leg byes and wides; the total below uses the wickets argument with
        // m_GP.runs.
        game.textRenderer.drawText(graphics, "EXTRA " + (game.m_GP.batting.legByeRuns + game.m_GP.batting.wideRuns), 5, game.screenHeight - 38, 0, 0, 1);
        game.textRenderer.drawText(graphics, "TOTAL " + game.m_GP.runs + " / " + wickets, -18, game.screenHeight - 20, 2, 0, 1);
        // Mid-over the overs show as completed.balls, e.g. 4 overs and 3 balls give "OVERS 4.3";
        // on an over boundary the totalOvers argument is shown instead of batting.oversBowled.
        if (game.m_GP.batting.ballsInOver != 0) {
            game.textRenderer.drawText(graphics, "OVERS " + game.m_GP.batting.oversBowled + "." + game.m_GP.batting.ballsInOver, 5, game.screenHeight - 20, 0, 0, 1);
        } else {
            game.textRenderer.drawText(graphics, "OVERS " + totalOvers, 5, game.screenHeight - 20, 0, 0, 1);
        }
    }

    /**
     * Takes no arguments and reads everything from m_GP, including m_GP.wicketsLost for the total;
     * the batting scorecard takes its wicket count from its caller.
     */
    public final void drawBowlingScorecard() {
        graphics.drawImage(MatchScreen.pitchImage, 0, 0, 0);
        graphics.drawImage(MatchScreen.wicketsImage, (game.screenWidth - MatchScreen.wicketsImage.getWidth()) / 2, 95 - MatchScreen.wicketsImage.getHeight(), 0);
        graphics.setColor(75, 115, 65);
        graphics.fillRect(0, 0, game.screenWidth, 18);
        graphics.setColor(255, 180, 0);
        if (game.m_GP.homeBatting) {
            game.textRenderer.drawText(graphics, game.m_GP.teamName + " V/S " + game.m_GP.opponentName, 0, 8, 1, 1, 1);
        } else {
            game.textRenderer.drawText(graphics, game.m_GP.opponentName + " V/S " + game.m_GP.teamName, 0, 8, 1, 1, 1);
        }
        graphics.setColor(60, 50, 250);
        graphics.drawLine(0, 25, 240, 25);
        game.textRenderer.drawText(graphics, "BOWLER", 2, 33, 0, 0, 1);
        game.textRenderer.drawText(graphics, "OVERS", -5, 33, 1, 0, 1);
        game.textRenderer.drawText(graphics, "RUNS", 45, 33, 1, 0, 1);
        game.textRenderer.drawText(graphics, "WKTS", 90, 33, 1, 0, 1);
        // bowlerNames holds two entries per bowler with the name at the even index, so bowler k is
        // i / 2 and rows are 24 pixels apart, e.g. the bowler at i = 4 is bowler 2 at y = 118.
        for (int i = 0; i < game.m_GP.bowlers.bowlerNames.size(); i += 2) {
            game.textRenderer.drawText(graphics, (String) game.m_GP.bowlers.bowlerNames.elementAt(i), 2, 70 + i * 12, 0, 0, 0);
            // Only the bowler currently on gets the partial over appended while an over is in
            // progress, e.g. 2 completed overs and ballsInOver 4 show " 2.4"; everyone else shows
            // whole overs.
            if (game.m_GP.batting.ballsInOver != 0 && game.m_GP.bowlers.currentBowler == ((i / 2))) {
                game.textRenderer.drawText(graphics, " " + game.m_GP.bowlers.overCounts[i / 2] + "." + game.m_GP.batting.ballsInOver, -game.screenWidth / 2 + 10, 70 + i * 12, 2, 0, 0);
            } else {
                game.textRenderer.drawText(graphics, "" + game.m_GP.bowlers.overCounts[i / 2], -game.screenWidth / 2 + 3, 70 + i * 12, 2, 0, 0);
            }
            game.textRenderer.drawText(graphics, "" + game.m_GP.bowlers.runsConceded[i / 2], -game.screenWidth / 2 + 50, 70 + i * 12, 2, 0, 0);
            game.textRenderer.drawText(graphics, "" + game.m_GP.bowlers.wicketsTaken[i / 2], -game.screenWidth / 2 + 100, 70 + i * 12, 2, 0, 0);
        }
        // In the second innings the target and the match's over limit are added above the total.
        if (!game.firstInnings) {
            game.textRenderer.drawText(graphics, "TARGET " + game.target, 5, game.screenHeight - 38, 0, 0, 1);
            game.textRenderer.drawText(graphics, "TOTAL OVERS " + game.m_GP.totalOvers, -5, game.screenHeight - 38, 2, 0, 1);
        }
        game.textRenderer.drawText(graphics, "TOTAL " + game.m_GP.runs + " / " + game.m_GP.wicketsLost, -20, game.screenHeight - 20, 2, 0, 1);
        if (game.m_GP.batting.ballsInOver != 0) {
            game.textRenderer.drawText(graphics, "OVERS " + game.m_GP.batting.oversBowled + "." + game.m_GP.batting.ballsInOver, 5, game.screenHeight - 20, 0, 0, 1);
        } else {
            // On an over boundary this screen shows batting.oversBowled, while the batting scorecard
            // shows its totalOvers argument at the same point.
            game.textRenderer.drawText(graphics, "OVERS " + game.m_GP.batting.oversBowled, 5, game.screenHeight - 20, 0, 0, 1);
        }
    }

    /**
     * Draws all eight labels with style 0 and then repaints the selected one with style 1 at the
     * same spot; rows are 15 pixels apart starting at y 135.
     */
    public final void drawRecordList(Graphics graphics) {
        graphics.drawImage(MatchScreen.pitchImage, 0, 0, 0);
        graphics.drawImage(MatchScreen.wicketsImage, (game.screenWidth - MatchScreen.wicketsImage.getWidth()) / 2, 95 - MatchScreen.wicketsImage.getHeight(), 0);
        game.textRenderer.drawText(graphics, "OPTIONS", 0, 110, 1, 0, 0);
        graphics.setColor(60, 50, 250);
        graphics.drawLine(85, 124, 156, 124);
        graphics.drawLine(85, 125, 156, 125);
        game.textRenderer.drawText(graphics, "HIGHEST RUNS", 1, 135, 1, 0, 0);
        game.textRenderer.drawText(graphics, "HIGHEST WKTS", 1, 150, 1, 0, 0);
        game.textRenderer.drawText(graphics, "LAST HIGHEST TOTAL", 1, 165, 1, 0, 0);
        game.textRenderer.drawText(graphics, "LOWEST TOTAL", 1, 180, 1, 0, 0);
        game.textRenderer.drawText(graphics, "HATTRICKS", 1, 195, 1, 0, 0);
        game.textRenderer.drawText(graphics, "MAX SIXES", 1, 210, 1, 0, 0);
        game.textRenderer.drawText(graphics, "FASTEST FIFTY", 1, 225, 1, 0, 0);
        game.textRenderer.drawText(graphics, "FASTEST HUNDRED", 1, 240, 1, 0, 0);
        // Each case repeats its label's text and position exactly, so a label change must be made
        // in both places or the highlight will not cover the plain text.
        switch (menuSelection) {
            case 0:
                game.textRenderer.drawText(graphics, "HIGHEST RUNS", 1, 135, 1, 0, 1);
                break;
            case 1:
                game.textRenderer.drawText(graphics, "HIGHEST WKTS", 1, 150, 1, 0, 1);
                break;
            case 2:
                game.textRenderer.drawText(graphics, "LAST HIGHEST TOTAL", 1, 165, 1, 0, 1);
                break;
            case 3:
                game.textRenderer.drawText(graphics, "LOWEST TOTAL", 1, 180, 1, 0, 1);
                break;
            case 4:
                game.textRenderer.drawText(graphics, "HATTRICKS", 1, 195, 1, 0, 1);
                break;
            case 5:
                game.textRenderer.drawText(graphics, "MAX SIXES", 1, 210, 1, 0, 1);
                break;
            case 6:
                game.textRenderer.drawText(graphics, "FASTEST FIFTY", 1, 225, 1, 0, 1);
                break;
            case 7:
                game.textRenderer.drawText(graphics, "FASTEST HUNDRED", 1, 240, 1, 0, 1);
                break;
        }
    }

    /**
     * page follows the record list order 0..7; any other value draws only the background and the
     * dark box. Each record Vector must hold enough elements for the indices read below.
     */
    public final void drawRecordPage(byte page) {
        graphics.drawImage(MatchScreen.pitchImage, 0, 0, 0);
        graphics.drawImage(MatchScreen.wicketsImage, (game.screenWidth - MatchScreen.wicketsImage.getWidth()) / 2, 95 - MatchScreen.wicketsImage.getHeight(), 0);
        graphics.setColor(20, 20, 20);
        // Page 4 is a full-screen list starting at y 20, so the 80-pixel box centred on the
        // screen's middle is left out for it.
        if (page != 4) {
            graphics.fillRect(3, game.screenHeight / 2 - 40, game.screenWidth - 6, 80);
        }
        switch (page) {
            case 0:
                game.textRenderer.drawText(graphics, " HIGHEST RUNS ", 0, game.screenHeight / 2 - 30, 1, 0, 1);
                game.textRenderer.drawText(graphics, "NAME", 4, game.screenHeight / 2 - 15, 0, 0, 1);
                game.textRenderer.drawText(graphics, "R(B) 4  6", -18, game.screenHeight / 2 - 15, 2, 0, 1);
                // batsmanRecord is read by index: 0 is the name, 2 and 3 form the runs(balls)
                // column, 4 and 5 the fours and sixes, and 1 and 6 are joined by " VS " on the
                // last line.
                game.textRenderer.drawText(graphics, "" + game.m_GP.records.batsmanRecord.elementAt(0), 5, game.screenHeight / 2, 0, 0, 0);
                game.textRenderer.drawText(graphics, "" + game.m_GP.records.batsmanRecord.elementAt(2) + "(" + game.m_GP.records.batsmanRecord.elementAt(3) + ")", -72, game.screenHeight / 2, 2, 0, 0);
                game.textRenderer.drawText(graphics, "" + game.m_GP.records.batsmanRecord.elementAt(4), -47, game.screenHeight / 2, 2, 0, 0);
                game.textRenderer.drawText(graphics, "" + game.m_GP.records.batsmanRecord.elementAt(5), -18, game.screenHeight / 2, 2, 0, 0);
                game.textRenderer.drawText(graphics, "" + game.m_GP.records.batsmanRecord.elementAt(1) + " VS " + game.m_GP.records.batsmanRecord.elementAt(6), 0, game.screenHeight / 2 + 20, 1, 0, 0);
                break;
            case 1:
                game.textRenderer.drawText(graphics, " HIGHEST WKTS ", 0, game.screenHeight / 2 - 30, 1, 0, 1);
                game.textRenderer.drawText(graphics, "BOWLER", 2, game.screenHeight / 2 - 15, 0, 0, 1);
                game.textRenderer.drawText(graphics, "OVERS", 0, game.screenHeight / 2 - 15, 1, 0, 1);
                game.textRenderer.drawText(graphics, "RUNS", 50, game.screenHeight / 2 - 15, 1, 0, 1);
                game.textRenderer.drawText(graphics, "WKTS", 95, game.screenHeight / 2 - 15, 1, 0, 1);
                game.textRenderer.drawText(graphics, "" + game.m_GP.records.wicketsRecord.elementAt(0), 2, game.screenHeight / 2, 0, 0, 0);
                // Element 2 is read as a ball count and split into overs and balls, e.g. 27 gives
                // 27 / 6 = 4 and 27 % 6 = 3, shown "4.3"; its text must parse as an int.
                game.textRenderer.drawText(graphics, "" + Integer.parseInt(game.m_GP.records.wicketsRecord.elementAt(2).toString()) / 6 + "." + Integer.parseInt(game.m_GP.records.wicketsRecord.elementAt(2).toString()) % 6, -game.screenWidth / 2 + 10, game.screenHeight / 2, 2, 0, 0);
                game.textRenderer.drawText(graphics, "" + game.m_GP.records.wicketsRecord.elementAt(3), -game.screenWidth / 2 + 50, game.screenHeight / 2, 2, 0, 0);
                game.textRenderer.drawText(graphics, "" + game.m_GP.records.wicketsRecord.elementAt(4), -game.screenWidth / 2 + 95, game.screenHeight / 2, 2, 0, 0);
                game.textRenderer.drawText(graphics, "" + game.m_GP.records.wicketsRecord.elementAt(1) + " VS " + game.m_GP.records.wicketsRecord.elementAt(5), 0, game.screenHeight / 2 + 20, 1, 0, 0);
                break;

            case 2:
                game.textRenderer.drawText(graphics, "LAST HIGHEST TOTAL", 0, game.screenHeight / 2 - 20, 1, 0, 1);
                // Element 0 starts both lines: followed by runs/wickets from elements 1 and 2,
                // then by " VS " and element 3.
                game.textRenderer.drawText(graphics, "" + game.m_GP.records.highestTeamRecord.elementAt(0) + "  " + game.m_GP.records.highestTeamRecord.elementAt(1) + "/" + game.m_GP.records.highestTeamRecord.elementAt(2), 0, game.screenHeight / 2, 1, 0, 0);
                game.textRenderer.drawText(graphics, "" + game.m_GP.records.highestTeamRecord.elementAt(0) + " VS " + game.m_GP.records.highestTeamRecord.elementAt(3), 0, game.screenHeight / 2 + 20, 1, 0, 0);
                break;

            case 3:
                game.textRenderer.drawText(graphics, "LOWEST TOTAL", 0, game.screenHeight / 2 - 20, 1, 0, 1);
                // An element 1 of -1 means no lowest total is stored, and only the heading is
                // drawn; the element's text must parse as an int either way.
                if (Integer.parseInt(game.m_GP.records.lowestTeamRecord.elementAt(1).toString()) != -1) {
                    game.textRenderer.drawText(graphics, "" + game.m_GP.records.lowestTeamRecord.elementAt(0) + "  " + game.m_GP.records.lowestTeamRecord.elementAt(1) + "/" + game.m_GP.records.lowestTeamRecord.elementAt(2), 0, game.screenHeight / 2, 1, 0, 0);
                    game.textRenderer.drawText(graphics, "" + game.m_GP.records.lowestTeamRecord.elementAt(0) + " VS " + game.m_GP.records.lowestTeamRecord.elementAt(3), 0, game.screenHeight / 2 + 20, 1, 0, 0);
                }
                break;

            case 4:
                game.textRenderer.drawText(graphics, "PLAYER", 5, 20, 0, 0, 1);
                game.textRenderer.drawText(graphics, "TEAM", 0, 20, 1, 0, 1);
                game.textRenderer.drawText(graphics, "AGAINST", -5, 20, 2, 0, 1);
                // hattrickRecord stores one hattrick per three elements (player, team, against),
                // so its size must be a multiple of three; row n is at y = 40 + 12n, e.g. i = 6 is
                // row 2 at y 64.
                for (int i = 0; i < game.m_GP.records.hattrickRecord.size(); i += 3) {
                    game.textRenderer.drawText(graphics, "" + game.m_GP.records.hattrickRecord.elementAt(i), 5, 40 + (i / 3) * 12, 0, 0, 0);
                    game.textRenderer.drawText(graphics, "" + game.m_GP.records.hattrickRecord.elementAt(i + 1), 0, 40 + (i / 3) * 12, 1, 0, 0);
                    game.textRenderer.drawText(graphics, "" + game.m_GP.records.hattrickRecord.elementAt(i + 2), -15, 40 + (i / 3) * 12, 2, 0, 0);
                }
                break;

            case 5:
                // The six count from element 2 goes in the heading and the name from element 0 on
                // the line below.
                game.textRenderer.drawText(graphics, "MAX SIXES " + game.m_GP.records.maxSixRecord.elementAt(2), 0, game.screenHeight / 2 - 20, 1, 0, 1);
                game.textRenderer.drawText(graphics, "BY " + game.m_GP.records.maxSixRecord.elementAt(0), 0, game.screenHeight / 2, 1, 0, 0);
                game.textRenderer.drawText(graphics, "" + game.m_GP.records.maxSixRecord.elementAt(1) + " VS " + game.m_GP.records.maxSixRecord.elementAt(3), 0, game.screenHeight / 2 + 20, 1, 0, 0);
                break;

            case 6:
                game.textRenderer.drawText(graphics, "FASTEST FIFTY ", 0, game.screenHeight / 2 - 20, 1, 0, 1);
                // Unlike the other pages, all three lines of this page and the next are drawn with
                // the last argument 1.
                game.textRenderer.drawText(graphics, " " + game.m_GP.records.fastestFiftyRecord.elementAt(0) + " BALLS " + game.m_GP.records.fastestFiftyRecord.elementAt(2), 0, game.screenHeight / 2, 1, 0, 1);
                game.textRenderer.drawText(graphics, "" + game.m_GP.records.fastestFiftyRecord.elementAt(1) + " VS " + game.m_GP.records.fastestFiftyRecord.elementAt(3), 0, game.screenHeight / 2 + 20, 1, 0, 1);
                break;

            case 7:
                game.textRenderer.drawText(graphics, "FASTEST HUNDRED ", 0, game.screenHeight / 2 - 20, 1, 0, 1);
                game.textRenderer.drawText(graphics, " " + game.m_GP.records.fastestHundredRecord.elementAt(0) + " BALLS " + game.m_GP.records.fastestHundredRecord.elementAt(2), 0, game.screenHeight / 2, 1, 0, 1);
                game.textRenderer.drawText(graphics, "" + game.m_GP.records.fastestHundredRecord.elementAt(1) + " VS " + game.m_GP.records.fastestHundredRecord.elementAt(3), 0, game.screenHeight / 2 + 20, 1, 0, 1);
                break;
        }
    }

    /**
     * Draws on the Graphics passed in and, like drawRecordList, paints the same OPTIONS heading
     * and double underline.
     */
    public final void drawScorecardMenu(Graphics graphics) {
        graphics.drawImage(MatchScreen.pitchImage, 0, 0, 0);
        graphics.drawImage(MatchScreen.wicketsImage, (game.screenWidth - MatchScreen.wicketsImage.getWidth()) / 2, 95 - MatchScreen.wicketsImage.getHeight(), 0);
        game.textRenderer.drawText(graphics, "OPTIONS", 0, 110, 1, 0, 0);
        graphics.setColor(60, 50, 250);
        graphics.drawLine(85, 124, 156, 124);
        graphics.drawLine(85, 125, 156, 125);
        // Each case draws all three entries, passing 1 as the last argument only for the selected
        // one.
        switch (subMenuSelection) {
            case 0:
                game.textRenderer.drawText(graphics, "BATTING SCORECARD", 0, 140, 1, 0, 1);
                game.textRenderer.drawText(graphics, "BOWLING SCORECARD", 0, 170, 1, 0, 0);
                game.textRenderer.drawText(graphics, "PREVIOUS RECORDS", 0, 200, 1, 0, 0);
                break;
            case 1:
                game.textRenderer.drawText(graphics, "BATTING SCORECARD", 0, 140, 1, 0, 0);
                game.textRenderer.drawText(graphics, "BOWLING SCORECARD", 0, 170, 1, 0, 1);
                game.textRenderer.drawText(graphics, "PREVIOUS RECORDS", 0, 200, 1, 0, 0);
                break;
            case 2:
                game.textRenderer.drawText(graphics, "BATTING SCORECARD", 0, 140, 1, 0, 0);
                game.textRenderer.drawText(graphics, "BOWLING SCORECARD", 0, 170, 1, 0, 0);
                game.textRenderer.drawText(graphics, "PREVIOUS RECORDS", 0, 200, 1, 0, 1);
                break;
        }
    }
}
