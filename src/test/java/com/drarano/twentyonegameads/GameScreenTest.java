/*
 * Drives GameScreen through GameHarness. Each test starts a game from the menu with real taps,
 * overwrites upcoming cards in the shuffled deck by reflection, drags the current card onto
 * columns, and then reads the screen's fields to check scores, columns, passes, decks and state.
 * The coordinates are frame-buffer pixels, which the harness scales to the view.
 */
package com.drarano.twentyonegameads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.drarano.framework.Image;

import org.junit.Test;

/** A game played from the menu through touches on the game's view. */
public class GameScreenTest extends GameHarness {
    /** Taps the menu's new-game button, then touches once to leave Ready. */
    private GameScreen newGame() {
        // A tap at (200,160) on the menu opens GameScreen in Ready, and a tap at (240,40) then
        // starts it running.
        tap(200, 160);
        GameScreen g = (GameScreen) screen();
        assertEquals(GameScreen.GameState.Ready, g.state);
        tap(240, 40);
        assertEquals(GameScreen.GameState.Running, g.state);
        return g;
    }

    /** Makes the next cards clubs of these ranks (1 is the ace, 11 to 13 the court cards). */
    private void deal(GameScreen g, int... ranks) throws Exception {
        // Writes into the screen's own cardsShuffled array from cardPointer onward, so deal(g, 10,
        // 5) makes the current card a 10 and the next one a 5.
        System.arraycopy(ranks, 0, GameHarness.<int[]>field(g, "cardsShuffled"), g.cardPointer, ranks.length);
    }

    /** Presses on the current card and drags it to a column (0 to 3). */
    private void playOn(int column) {
        // (170,220) is on the current card; the release points 60, 180, 300 and 415 at y=500 fall
        // on columns 0 to 3.
        drag(170, 220, new int[] {60, 180, 300, 415}[column], 500);
    }

    private int column(GameScreen g, int column) throws Exception {
        // ColValues holds each column's running total.
        return GameHarness.<int[]>field(g, "ColValues")[column];
    }

    @Test
    public void playingACardAddsItToTheColumnAndTheColumnTotalToTheScore() throws Exception {
        GameScreen g = newGame();
        deal(g, 10, 5, 9);
        playOn(2);
        playOn(2);
        // After each play the score adds the column's new total: 10, then 15, giving 25.
        assertEquals(15, column(g, 2));
        assertEquals(10 + 15, g.scoreIs);
        // 9 would make 24: refused, and it stays the current card.
        playOn(2);
        assertEquals(15, column(g, 2));
        assertEquals(25, g.scoreIs);
        // The pointer stays at index 2, the refused 9.
        assertEquals(2, g.cardPointer);
    }

    @Test
    public void aColumnOfExactly21ScoresItsBonusAndIsCleared() throws Exception {
        GameScreen g = newGame();
        deal(g, 12, 1);
        playOn(1);
        playOn(1);
        // The queen counts 10 and the ace 11, making 21: 10 + 21 points, plus 40 for the bonus.
        // The column then resets to 0, and the first image of cardC2 turns blank.
        assertEquals(10 + 21 + 40, g.scoreIs);
        assertEquals(0, column(g, 1));
        assertEquals("Blackjack - 40 point bonus", g.gameMessages[3]);
        assertSame(Assets.cblank, GameHarness.<Image[]>field(g, "cardC2")[0]);
    }

    /** Plays these ranks in turn on column 0 of a new game and returns the score. */
    private int score(int... ranks) throws Exception {
        // Every card goes on column 0; then (335,330) ends the game and (200,555) returns to the
        // menu, and the score is read from the screen after it has been left.
        GameScreen g = newGame();
        deal(g, ranks);
        for (int i = 0; i < ranks.length; i++) {
            playOn(0);
        }
        tap(335, 330);
        tap(200, 555);
        return g.scoreIs;
    }

    @Test
    public void playCardRules() throws Exception {
        // The ace on 12 counts 1: totals of 10, 12 and 13 sum to 35.
        assertEquals("ace as 1 once the column is 11 or more", 10 + 12 + 13, score(10, 2, 1));
        // Each expectation sums the column's totals after every card, plus bonuses; these special
        // 21s score their own hand's bonus instead of the 40.
        assertEquals("three 7s", 7 + 14 + 21 + 200, score(7, 7, 7));
        assertEquals("5 card charlie", 2 + 5 + 9 + 14 + 21 + 100, score(2, 3, 4, 5, 7));
        assertEquals("straight", 6 + 13 + 21 + 300, score(6, 7, 8));
        assertEquals("full house, also 5 cards", 3 + 6 + 9 + 15 + 21 + 100 + 300, score(3, 3, 3, 6, 6));
        // Eleven cards bring the total to 18, the aces counting 1 once the column is at 12 or
        // more; the twelfth card, an ace, is refused because the column is full.
        assertEquals("a column holds 11 cards", 2 + 4 + 6 + 8 + 10 + 12 + 13 + 14 + 15 + 16 + 18,
                score(2, 2, 2, 2, 2, 2, 1, 1, 1, 1, 2, 1));
        GameScreen g = newGame();
        deal(g, 13, 10, 1, 1);
        for (int column : new int[] {0, 1, 0, 1}) {
            playOn(column);
        }
        // A king and a 10 go on columns 0 and 1, then an ace on each: both columns make 21 for 40
        // apiece, and the second 21 in a row adds 80.
        assertEquals("2 in a row", 10 + 10 + 21 + 40 + 21 + 40 + 80, g.scoreIs);
    }

    @Test
    public void passMovesTheCardToThePassPileAtMostFourTimesADeck() throws Exception {
        GameScreen g = newGame();
        Image first = field(g, "card1");
        // A release over the pass pile passes as the button does.
        drag(170, 220, 380, 230);
        // The passed card's image becomes the first in cardP.
        assertSame(first, GameHarness.<Image[]>field(g, "cardP")[0]);
        for (int i = 0; i < 4; i++) {
            tap(178, 327);
        }
        // The drag and the four taps on the pass button at (178,327) attempt five passes, but only
        // four count, so the pointer moved four times and the button is off.
        assertEquals(4, g.passedCards);
        assertEquals(4, g.cardPointer);
        assertFalse(g.but_pass_state);
    }

    @Test
    public void newDeckDealsFortyFiveCardsOnceTheLastCardIsPlayed() throws Exception {
        GameScreen g = newGame();
        // Tapping the new-deck button at (58,327) while the deck still has cards leaves deckNum at
        // 1.
        tap(58, 327);
        assertEquals(1, g.deckNum);
        // Jumps to the deck's last two cards, positions 43 and 44 of 45, and makes them a 9 and a
        // 5; the pass skips the 9, and the 5 is then played.
        g.cardPointer = 43;
        g.cardsLeft = 2;
        deal(g, 9, 5);
        tap(178, 327);
        playOn(0);
        assertEquals(5, g.scoreIs);
        // Playing the deck's last card turns the new-deck button on.
        assertTrue(g.but_new_state);
        // The last card is played: a release over a column plays nothing more.
        playOn(0);
        assertEquals(5, g.scoreIs);
        tap(58, 327);
        assertEquals(2, g.deckNum);
        // A new deck refills cardsLeft to 45, zeroes the pass count and turns the pass button back
        // on.
        assertEquals(45, g.cardsLeft);
        assertEquals(0, g.passedCards);
        assertTrue(g.but_pass_state);
        assertFalse(g.but_new_state);
    }

    @Test
    public void helpShowsTheHelpScreenAndItsResumeReturnsToPlay() {
        GameScreen g = newGame();
        // (430,330) opens help, which the screen marks with the GameOver state; the help screen's
        // resume button at (200,690) returns it to Running.
        tap(430, 330);
        assertEquals(GameScreen.GameState.GameOver, g.state);
        tap(200, 690);
        assertEquals(GameScreen.GameState.Running, g.state);
    }

    @Test
    public void endGamePausesThenResumeRestartOrMenu() throws Exception {
        GameScreen g = newGame();
        // (335,330) ends the game and pauses it, and (200,215) resumes play.
        tap(335, 330);
        assertEquals(GameScreen.GameState.Paused, g.state);
        tap(200, 215);
        assertEquals(GameScreen.GameState.Running, g.state);

        g.scoreIs = 400;
        g.deckNum = 3;
        tap(335, 330);
        // Restart at (200,435) records 400 and 3 as highscore and highestDecks, then resets the
        // score, the cards left and the deck count.
        tap(200, 435);
        assertEquals(GameScreen.GameState.Running, g.state);
        assertEquals(400, Settings.highscore);
        assertEquals(3, Settings.highestDecks);
        assertEquals(0, g.scoreIs);
        assertEquals(45, g.cardsLeft);
        assertEquals(1, g.deckNum);

        g.scoreIs = 600;
        tap(335, 330);
        // Menu at (200,555) leaves for MainMenuScreen, storing 600 as the high score both in
        // Settings and in toGamePrefs as a string.
        tap(200, 555);
        assertTrue(screen() instanceof MainMenuScreen);
        assertEquals(600, Settings.highscore);
        assertEquals("600", game.getSharedPreferences("toGamePrefs", 0).getString("highScore", null));
    }

    @Test
    public void backPausesARunningGame() {
        GameScreen g = newGame();
        // The activity's back press reaches the running game and pauses it.
        game.onBackPressed();
        assertEquals(GameScreen.GameState.Paused, g.state);
    }
}
