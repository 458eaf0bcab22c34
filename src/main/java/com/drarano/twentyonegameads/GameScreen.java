/*
 * Runs one screen of a patience-style card game in which a shuffled run of 45 cards is played one
 * at a time onto four columns that score when they reach exactly 21. The framework calls update
 * and paint; update sends touch input to a handler chosen by GameState, and paint draws the board
 * and then an overlay for that state. Dealing, passing and playing all share cardsShuffled,
 * cardPointer and cardsLeft: card1 is always the image at cardsShuffled[cardPointer], and every
 * move that advances the pointer also decrements cardsLeft. shuffleCards must run before card1 is
 * read, because cardsShuffled is filled only there. Column contents, totals, the score and the
 * streak counter are kept in parallel arrays and fields that playCard updates and paint reads.
 */
package com.drarano.twentyonegameads;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.drarano.framework.Game;
import com.drarano.framework.Graphics;
import com.drarano.framework.Image;
import com.drarano.framework.Input.TouchEvent;
import com.drarano.framework.Screen;
import com.drarano.framework.Sound;

import java.util.List;
import java.util.Random;

public class GameScreen extends Screen {
    	
    enum GameState {
        Ready, Running, Paused, GameOver
    }
    
    /**
     * Starts at Ready; only updateReady, pause, resume and helpScreen change it, and the Help
     * overlay reuses the GameOver state.
     */
    GameState state = GameState.Ready;
    /**
     * Static, so getBg1 can reach it without an instance; nullify sets it to null before leaving
     * for the menu.
     */
    private static Background bg1;
    
    /**
     * Marks with 1 each card number already drawn in the current shuffle; index 0 is never chosen.
     */
    private int[] cardsChosen = new int[53] ;
    /**
     * Draw order: slots 0 to 44 hold distinct card numbers from 1 to 52, and slots 45 to 52 stay
     * 0, which deckOfCards maps to the blank image.
     */
    private int[] cardsShuffled = new int[53] ;
    /**
     * Card images by card number: 0 is blank, then four runs of 13 (1 to 13, 14 to 26, 27 to 39,
     * 40 to 52), each running ace to king.
     */
    private Image[] deckOfCards = new Image[53];
    /**
     * Images of up to four passed cards, drawn fanned out from x 280.
     */
    private Image[] cardP = new Image[4];
    
    /**
     * Card images in each column, one slot per card position; ColumnTrack caps a column at 11
     * cards.
     */
    private Image[] cardC1 = new Image[11];
	private Image[] cardC2 = new Image[11];
	private Image[] cardC3 = new Image[11];
	private Image[] cardC4 = new Image[11];
	
	/**
	 * Per-column popup text and size; a size above 18 shrinks by one each frame in paint, and the
	 * text is cleared once it reaches 18. Slot 4 is updated but never drawn.
	 */
	private int[] messageSize = new int[5] ;
	private String[] scoreMessageIs = new String[5] ;
	Paint[] scoremessagesPaint = new Paint[5];
	
	/**
	 * Starts at 22, so animate steps toanim only three times before resetting toanimx.
	 */
	private int toanimFrame = 22;
	int toanimx = -200;
	/**
	 * Number of cards in each column, which is also the slot the next card goes into.
	 */
	private int[] ColumnTrack = new int[4] ;
	/**
	 * Running total of each column, counting each card as it was scored (an ace as 11 or 1).
	 */
	private int[] ColValues = new int[4] ;
	/**
	 * Scored value of each card in each column by position; 0 means an empty slot, which the bonus
	 * checks in playCard rely on.
	 */
	private int cardValTrack[][] = new int[4][11] ;
	/**
	 * Index into cardsShuffled of the current card1.
	 */
	int cardPointer = 0;
	int passedCards = 0;
	/**
	 * Counts down from 45 as cards are played or passed; at 0 the deck is spent and playableCards
	 * drops to 0.
	 */
	int cardsLeft = 45;
	/**
	 * 1 while a current card exists; updateRunning ignores column and pass touches when it is 0.
	 */
	int playableCards = 1;
	int deckNum = 1;
	int scoreIs = 0;
	/**
	 * Count of 21s made by consecutive plays; playCard reads it for the streak bonus.
	 */
	int lastMoveScore = 0;
	/**
	 * Four-line message log, oldest first, drawn at the bottom of the screen.
	 */
	String[] gameMessages = new String[4] ;
	
	/**
	 * Enable the Pass and New Deck buttons and choose their on or off images in paint.
	 */
	boolean but_pass_state = true ;
	boolean but_new_state = false ;
	
	/**
	 * Set when a touch starts on the current card; only then does dragging move the dragged copy.
	 */
	boolean cardHeld = false ;
	
	int livesLeft = 1 ;
		
    private Image cback;
    private Image cblank;
    private Image card1;
    
    
    private Sound applause;
    private Sound bloop;
    private Sound electric;
    private Sound mario;
    private Sound swoosh;
    
    /**
     * Top-left corner of the dragged card image; the drag handler places it 50 px left of and 75
     * px above the finger.
     */
    private int dcardx = 125;
    private int dcardy = 155;
    private Image dcard;
    
    private Animation toanim;
    private Animation defanim;
    private Animation tx3ok;
    private Animation tok;
    private Animation fh;
    private Animation fivecard;
    private Animation st;
    private Animation bj;
    private Animation bonus;
    
    Paint paint;
    Paint paint2;
    Paint colVals;
    Paint deckInfo;
    Paint messageBox;
    
    
    public GameScreen(Game game) {
        super(game);
        
        // Initialize game objects here
        
        bg1 = new Background(0,0);
        
        applause = Assets.applause;
        bloop = Assets.bloop;
        electric = Assets.electric;
        mario = Assets.mario;
        swoosh = Assets.swoosh;
        
        dcardx = 125;
        dcardy = 155;
        
        // Each animation gets eight 40-unit frames that step down through images 3, 2, 1, 0 and
        // then flicker between 1 and 0 before returning toward 2.
        toanim = new Animation();
		toanim.addFrame(Assets.toanim3, 40);
		toanim.addFrame(Assets.toanim2, 40);
		toanim.addFrame(Assets.toanim1, 40);
		toanim.addFrame(Assets.toanim0, 40);
		toanim.addFrame(Assets.toanim1, 40);
		toanim.addFrame(Assets.toanim0, 40);
		toanim.addFrame(Assets.toanim1, 40);
		toanim.addFrame(Assets.toanim2, 40);
		
		defanim = new Animation();
		defanim.addFrame(Assets.toanim3, 40);
		defanim.addFrame(Assets.toanim2, 40);
		defanim.addFrame(Assets.toanim1, 40);
		defanim.addFrame(Assets.toanim0, 40);
		defanim.addFrame(Assets.toanim1, 40);
		defanim.addFrame(Assets.toanim0, 40);
		defanim.addFrame(Assets.toanim1, 40);
		defanim.addFrame(Assets.toanim2, 40);
		
		tx3ok = new Animation();
		tx3ok.addFrame(Assets.tx3ok3, 40);
		tx3ok.addFrame(Assets.tx3ok2, 40);
		tx3ok.addFrame(Assets.tx3ok1, 40);
		tx3ok.addFrame(Assets.tx3ok0, 40);
		tx3ok.addFrame(Assets.tx3ok1, 40);
		tx3ok.addFrame(Assets.tx3ok0, 40);
		tx3ok.addFrame(Assets.tx3ok1, 40);
		tx3ok.addFrame(Assets.tx3ok2, 40);
		
		tok = new Animation();
		tok.addFrame(Assets.tok3, 40);
		tok.addFrame(Assets.tok2, 40);
		tok.addFrame(Assets.tok1, 40);
		tok.addFrame(Assets.tok0, 40);
		tok.addFrame(Assets.tok1, 40);
		tok.addFrame(Assets.tok0, 40);
		tok.addFrame(Assets.tok1, 40);
		tok.addFrame(Assets.tok2, 40);
		
		fh = new Animation();
		fh.addFrame(Assets.fh3, 40);
		fh.addFrame(Assets.fh2, 40);
		fh.addFrame(Assets.fh1, 40);
		fh.addFrame(Assets.fh0, 40);
		fh.addFrame(Assets.fh1, 40);
		fh.addFrame(Assets.fh0, 40);
		fh.addFrame(Assets.fh1, 40);
		fh.addFrame(Assets.fh2, 40);
		
		fivecard = new Animation();
		fivecard.addFrame(Assets.fivecard3, 40);
		fivecard.addFrame(Assets.fivecard2, 40);
		fivecard.addFrame(Assets.fivecard1, 40);
		fivecard.addFrame(Assets.fivecard0, 40);
		fivecard.addFrame(Assets.fivecard1, 40);
		fivecard.addFrame(Assets.fivecard0, 40);
		fivecard.addFrame(Assets.fivecard1, 40);
		fivecard.addFrame(Assets.fivecard2, 40);
		
		st = new Animation();
		st.addFrame(Assets.st3, 40);
		st.addFrame(Assets.st2, 40);
		st.addFrame(Assets.st1, 40);
		st.addFrame(Assets.st0, 40);
		st.addFrame(Assets.st1, 40);
		st.addFrame(Assets.st0, 40);
		st.addFrame(Assets.st1, 40);
		st.addFrame(Assets.st2, 40);
		
		bj = new Animation();
		bj.addFrame(Assets.bj3, 40);
		bj.addFrame(Assets.bj2, 40);
		bj.addFrame(Assets.bj1, 40);
		bj.addFrame(Assets.bj0, 40);
		bj.addFrame(Assets.bj1, 40);
		bj.addFrame(Assets.bj0, 40);
		bj.addFrame(Assets.bj1, 40);
		bj.addFrame(Assets.bj2, 40);
		
		bonus = new Animation();
		bonus.addFrame(Assets.bonus3, 40);
		bonus.addFrame(Assets.bonus2, 40);
		bonus.addFrame(Assets.bonus1, 40);
		bonus.addFrame(Assets.bonus0, 40);
		bonus.addFrame(Assets.bonus1, 40);
		bonus.addFrame(Assets.bonus0, 40);
		bonus.addFrame(Assets.bonus1, 40);
		bonus.addFrame(Assets.bonus2, 40);
		

		
		// Slot 0 is the blank card, so a card number of 0 from cardsShuffled draws nothing
		// visible.
		deckOfCards[0] = Assets.cblank;
		deckOfCards[1] = Assets.c1;
		deckOfCards[2] = Assets.c2;
		deckOfCards[3] = Assets.c3;
		deckOfCards[4] = Assets.c4;
	    deckOfCards[5] = Assets.c5;
		deckOfCards[6] = Assets.c6;
		deckOfCards[7] = Assets.c7;
		deckOfCards[8] = Assets.c8;
		deckOfCards[9] = Assets.c9;
		deckOfCards[10] = Assets.c10;
		deckOfCards[11] = Assets.cj;
		deckOfCards[12] = Assets.cq;
		deckOfCards[13] = Assets.ck;
		
		deckOfCards[14] = Assets.d1;
		deckOfCards[15] = Assets.d2;
		deckOfCards[16] = Assets.d3;
		deckOfCards[17] = Assets.d4;
	    deckOfCards[18] = Assets.d5;
		deckOfCards[19] = Assets.d6;
		deckOfCards[20] = Assets.d7;
		deckOfCards[21] = Assets.d8;
		deckOfCards[22] = Assets.d9;
		deckOfCards[23] = Assets.d10;
		deckOfCards[24] = Assets.dj;
		deckOfCards[25] = Assets.dq;
		deckOfCards[26] = Assets.dk;
		
		deckOfCards[27] = Assets.s1;
		deckOfCards[28] = Assets.s2;
		deckOfCards[29] = Assets.s3;
		deckOfCards[30] = Assets.s4;
	    deckOfCards[31] = Assets.s5;
		deckOfCards[32] = Assets.s6;
		deckOfCards[33] = Assets.s7;
		deckOfCards[34] = Assets.s8;
		deckOfCards[35] = Assets.s9;
		deckOfCards[36] = Assets.s10;
		deckOfCards[37] = Assets.sj;
		deckOfCards[38] = Assets.sq;
		deckOfCards[39] = Assets.sk;
		
		deckOfCards[40] = Assets.h1;
		deckOfCards[41] = Assets.h2;
		deckOfCards[42] = Assets.h3;
		deckOfCards[43] = Assets.h4;
	    deckOfCards[44] = Assets.h5;
		deckOfCards[45] = Assets.h6;
		deckOfCards[46] = Assets.h7;
		deckOfCards[47] = Assets.h8;
		deckOfCards[48] = Assets.h9;
		deckOfCards[49] = Assets.h10;
		deckOfCards[50] = Assets.hj;
		deckOfCards[51] = Assets.hq;
		deckOfCards[52] = Assets.hk;
		
	    // Must come before card1 is set below, since cardsShuffled is all zeros until it runs.
	    shuffleCards();
	    
		for (int i=0; i < 11; i++){
			cardValTrack[0][i] = 0 ;
			cardValTrack[1][i] = 0 ;
			cardValTrack[2][i] = 0 ;
			cardValTrack[3][i] = 0 ;
		}
		
		cback = Assets.cback;
		cblank = Assets.cblank;
		// The first card of the shuffle becomes the current card; cardPointer was reset to 0 by
		// shuffleCards.
		card1 = deckOfCards[cardsShuffled[0]];
		
		dcard = Assets.cblank;
		
		for (int i=0; i < 4; i++){
		cardP[i] = cblank;
		}
		
		for (int i=0; i < 11; i++){
			cardC1[i] = cblank;
			cardC2[i] = cblank;
			cardC3[i] = cblank;
			cardC4[i] = cblank;
		}
		
		ColumnTrack[0] = 0 ;
    	ColumnTrack[1] = 0 ;
    	ColumnTrack[2] = 0 ;
    	ColumnTrack[3] = 0 ;
    	
    	ColValues[0] = 0 ;
    	ColValues[1] = 0 ;
    	ColValues[2] = 0;
    	ColValues[3] = 0;
    	
    	// One paint per popup so each column's text can shrink on its own; the size 16 is already
    	// at or below 18, so nothing shows at start.
    	for (int i=0; i < 5; i++){
    		
			scoremessagesPaint[i] = new Paint();

			scoremessagesPaint[i].setTextSize(16);
			scoremessagesPaint[i].setTextAlign(Paint.Align.CENTER);
			scoremessagesPaint[i].setAntiAlias(true);
		    scoremessagesPaint[i].setColor(Color.WHITE);
		    messageSize[i] = 16 ;
		    scoreMessageIs[i] = "" ;
			
		}
    	
    	paint = new Paint();

		paint.setTextSize(30);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);
	    paint.setColor(Color.WHITE);
	    
	    paint2 = new Paint();

		paint2.setTextSize(30);
		paint2.setTextAlign(Paint.Align.LEFT);
		paint2.setAntiAlias(true);
	    paint2.setColor(Color.WHITE);
	    
	    colVals = new Paint();

		colVals.setTextSize(12);
		colVals.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		colVals.setTextAlign(Paint.Align.CENTER);
		colVals.setAntiAlias(true);
	    colVals.setColor(Color.WHITE);
	    
	    deckInfo = new Paint();

	    deckInfo.setTextSize(12);
	    deckInfo.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
	    deckInfo.setTextAlign(Paint.Align.LEFT);
	    deckInfo.setAntiAlias(true);
	    deckInfo.setColor(Color.WHITE);
	    
	    messageBox = new Paint();

	    messageBox.setTextSize(12);
	    messageBox.setTextAlign(Paint.Align.LEFT);
	    messageBox.setAntiAlias(true);
	    messageBox.setColor(Color.GREEN);
	    
	    // Seeded so the next call shifts "Loading..." up one line, leaving "Game is ready" on the
	    // bottom line.
	    gameMessages[0] = "" ;
	    gameMessages[1] = "" ;
	    gameMessages[2] = "" ;
	    gameMessages[3] = "Loading..." ;
	    
	    setGameMessage("Game is ready");
		
    }
    
    /**
     * Shifts the log up one line and puts the new text in the last slot; the oldest line is
     * dropped.
     */
    public void setGameMessage(String incomingMes){
    	
    	gameMessages[0] = gameMessages[1] ;
    	gameMessages[1] = gameMessages[2] ;
    	gameMessages[2] = gameMessages[3] ;
    	gameMessages[3] = incomingMes;
    }
    
    /**
     * Resets cardPointer, then fills slots 0 to 44 of cardsShuffled with distinct random card
     * numbers by retrying each draw until it hits one not yet marked in cardsChosen.
     */
    public void shuffleCards() {
		
		int randomNum = 0 ;
		cardPointer = 0 ;
		boolean found = false ;
		
		//set cardsChosen array to 0 - nobody is chosen
		for (int i=0; i < 53; i++ ) {
			cardsChosen[i] = 0 ;
			cardsShuffled[i] = 0 ;
		}
		
		
		// Only 45 of the 52 cards are dealt, which matches the 45 that cardsLeft starts from.
		for (int i=0; i < 45; i++ ) {
			
		found = false ;
		
			while (found == false) {
				
			  //randomly select int between 1 and 52 - each int is a number related to a card
	          randomNum = new Random().nextInt(52) + 1;
	          
	            //if that card has not been chosen, set the card as chosen (==1) and set as first in the shuffled array
				if (cardsChosen[randomNum] == 0){
				cardsChosen[randomNum] = 1 ;
					//set that spot in array to picked
					cardsShuffled[i] = randomNum ;
					found = true ;
				}
			}
		}
	}
    
    
    @Override
    public void update(float deltaTime) {
        // The touch list is fetched once per update and passed to whichever state handler applies.
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        
        // Depending on the state of the game, we call different update methods.
        
        if (state == GameState.Ready) 
            updateReady(touchEvents);
        // These checks are not chained with else, so a handler that changes state lets the next
        // one run in the same call on the same events; a tap on the Ready screen is therefore also
        // handled by updateRunning.
        if (state == GameState.Running) 
            updateRunning(touchEvents, deltaTime);
        if (state == GameState.Paused) 
            updatePaused(touchEvents);
        if (state == GameState.GameOver) 
            updateGameOver(touchEvents);
        
    }
    
    /**
     * Any touch event of any type starts the game.
     */
    private void updateReady(List touchEvents) {
        
        // The game starts with a "Ready" screen.
        // When the user touches the screen, the game begins.
        
        if(touchEvents.size() > 0)
            state = GameState.Running;
    }
    
    /**
     * Presses pick up the card or hit the End Game and Help buttons; releases play, pass or deal;
     * drags move the card image. animate runs once after all events.
     */
    private void updateRunning(List<TouchEvent> touchEvents, float deltaTime) {
        
        
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if(event.type == TouchEvent.TOUCH_DOWN) {
                
            	// End Game only pauses; the Paused overlay then offers resume, restart or menu.
            	if (inBounds(event, 285, 310, 100, 40) ) {
            		pause();
            		System.out.println("End game");
            	}
            	
            	// helpScreen switches to GameOver, whose overlay shows the help image.
            	if (inBounds(event, 410, 310, 40, 40) )
                    helpScreen();
                    
                // Covers the area of the current card drawn at (126, 150).
                if(inBounds(event, 125, 155, 110, 300) ) {
                	cardHeld = true;
                }
                
            }
            if(event.type == TouchEvent.TOUCH_UP) {
            	
            	// A card is played by the position of the release alone, whether or not it was
            	// dragged; the four boxes start 8, 126, 244 and 359 px from the left, and each
            	// spans y 381 to 678.
            	if (inBounds(event, 8, 380, 110, 300) && playableCards == 1 ) {
            		playCard(0);}
            		
            		if (inBounds(event, 126, 380, 110, 300) && playableCards == 1){
                		playCard(1);}
            		
            		if (inBounds(event, 244, 380, 110, 300) && playableCards == 1){
                		playCard(2);}
            		
            		if (inBounds(event, 359, 380, 110, 300) && playableCards == 1){
                		playCard(3);}
            		
            	// but_new_state becomes true only in checkDeck, once the deck is spent.
            	if ((inBounds(event, 23, 310, 70, 35)) && (but_new_state == true))
                    {newDeck(); 
                    System.out.println("new deck:");}
            	
            	// A pass can be made with the Pass button or by releasing over the pile of passed
            	// cards at x 280 to 480.
            	if ((inBounds(event, 143, 310, 70, 35) || inBounds(event, 280, 157, 200, 150) ) && (but_pass_state == true) && (playableCards == 1)) {
            		passCard();}
                
            	// Runs on every release, after any play, so the dragged copy disappears whether or
            	// not the card was placed.
            	releaseCard();
            }
            if(event.type == TouchEvent.TOUCH_DRAGGED) {
            	
                 // The whole 480 by 700 area counts, so the drag follows the finger almost
                 // anywhere.
                 if(inBounds(event, 0, 0, 480, 700) && cardHeld) {
                	 dcard = card1;
                	 dcardx = event.x - 50;
                	 dcardy = event.y - 75;
                 }
            
             }
            
        }
        
        // Called even when there were no touch events this update.
        animate();
    }
    
    /**
     * Drops the hold and hides the dragged copy by setting it to the blank image.
     */
    private void releaseCard(){
    	cardHeld = false;
    	dcard = Assets.cblank;
    }
    
    /**
     * Deals a fresh 45-card shuffle and restores the four passes; the columns, their totals, the
     * score and the streak carry over, and deckNum counts how many decks were used.
     */
    private void newDeck(){
    	cardsLeft = 45 ;
		playableCards = 1 ;
		but_new_state = false;
	    shuffleCards();
		
		cback = Assets.cback;
		card1 = deckOfCards[cardsShuffled[0]];
		dcard = Assets.cblank;
		
		
		
		deckNum++ ;
		for (int i=0; i < 4; i++){
			cardP[i] = cblank;
		}
		
		passedCards = 0 ;
		but_pass_state = true;
		
		if (Settings.soundOn == 1)
			swoosh.play(.8f);
		
		setGameMessage("New deck.  Passes reset.");
    	
    }
    
    /**
     * Moves the current card onto the pass pile and deals the next one; four passes per deck are
     * allowed, after which the Pass button is disabled.
     */
    private void passCard(){
    	
    	if ( passedCards < 4 ) {
    		cardP[passedCards] = card1 ;
    		passedCards++ ;
    		
    		// Advancing from the last real card (cardPointer 44) reaches slot 45, which holds 0
    		// and so draws blank.
    		if ( cardsLeft > 0) {
    			cardPointer++ ;
    			cardsLeft-- ;
    			card1 = deckOfCards[cardsShuffled[cardPointer]];
    			
    			if (Settings.soundOn == 1)
    				mario.play(.8f);
    		}
    		// With no cards left the blank image replaces card1 and all play and pass touches are
    		// ignored until a new deck.
    		if (cardsLeft <= 0) {
    			card1 = Assets.cblank;
    			playableCards = 0;
    		}
    		
    		// Disables the button right after the fourth pass rather than waiting for a fifth
    		// attempt.
    		if ( passedCards >= 4 ) {
        		but_pass_state = false;
        	}
    	}
    	else
    		but_pass_state = false;
    		
    		// Runs after either branch, so a spent deck turns on New Deck.
    		checkDeck();
    	
    }
    
    /**
     * When the deck is spent, hides the face-down pile image and enables New Deck.
     */
    private void checkDeck(){
    	
    	if ( cardsLeft <= 0 ) {
    		cback = Assets.cblank;
			but_new_state = true;
    	}
    	
    }
    
    /**
     * Places the current card on column whichCol (0 to 3). A card that would push the column past
     * 21, or land on a column that already holds 11 cards, is refused and ends the streak. A column
     * that reaches exactly 21 scores its bonuses and is then cleared.
     */
    private void playCard(int whichCol){
    	// Reduces the card number to a blackjack value: number 45 gives 45 - 39 = 6, number 30
    	// gives 30 - 26 = 4, and number 51 gives 51 - 39 = 12, which is then capped at 10 as a
    	// face card.
    	int cardValue = cardsShuffled[cardPointer] ;
		
		if ( cardValue > 39)
			cardValue = cardValue - 39 ;
		
		if ( cardValue > 26)
			cardValue = cardValue - 26 ;
		
		if ( cardValue > 13)
			cardValue = cardValue - 13 ;
		
		if ( cardValue > 10 )
			cardValue = 10 ;
		
		// the fit check counts an ace as 1; it is then scored as 11 while the column is below 11
		int colCheck = ColValues[whichCol] + cardValue ;
		
		// For example, an ace on a column of 9 is accepted because 9 + 1 is at most 21, and it
		// adds 11 to make 20; on a column of 12 it adds 1.
		if ( cardValue == 1 && ColValues[whichCol] < 11 )
			cardValue = 11 ;
		
		
			// A refused card stays as card1 and nothing is advanced, but the code below still runs
			// and resets the streak.
			if ( colCheck <= 21 && ColumnTrack[whichCol] < 11 ) {
				
				if (Settings.soundOn == 1)
					bloop.play(.8f);
			
			if ( whichCol == 0 ) {
				cardC1[ColumnTrack[whichCol]] = card1 ;
				toanimx = 8 ;
			}
			if ( whichCol == 1 ){
				cardC2[ColumnTrack[whichCol]] = card1 ;
				toanimx = 124 ;
			}
			if ( whichCol == 2 ){
				cardC3[ColumnTrack[whichCol]] = card1 ;
				toanimx = 240 ;
			}
			if ( whichCol == 3 ){
				cardC4[ColumnTrack[whichCol]] = card1 ;
				toanimx = 356 ;
			}
			
			
						ColValues[whichCol] = ColValues[whichCol] + cardValue ;
						
			// The score grows by the column's new total on each accepted play, so a 9 placed on a
			// 5 adds 14.
			scoreIs = scoreIs + ColValues[whichCol];
			
			// Written before ColumnTrack is incremented, so it fills the same slot as the card
			// image.
			cardValTrack[whichCol][ColumnTrack[whichCol]] = cardValue ;
			
			System.out.println("card add:" + cardValTrack[whichCol][ColumnTrack[whichCol]]);
			
			ColumnTrack[whichCol]++ ;
			
			//go to next card
				if (cardsLeft >0){
					cardPointer++ ;
					cardsLeft-- ;
					card1 = deckOfCards[cardsShuffled[cardPointer]];
				}
				// Same end-of-deck handling as in passCard: the last card leaves card1 blank and
				// stops play.
				if (cardsLeft <= 0) {
					card1 = Assets.cblank;
					playableCards = 0;
				}
			}
			
			// Bonuses below are checked one after another and add up; each later match overwrites
			// the popup text and message before the column is cleared.
			if ( ColValues[whichCol] == 21 ){
				scoreMessageIs[whichCol] = "21" ;
				messageSize[whichCol] = 60 ;
				
				// An empty third slot means the 21 came from exactly two cards, such as an ace
				// scored as 11 with a 10.
				if ( cardValTrack[whichCol][2] == 0 ) {
					scoreIs = scoreIs + 40 ;
					setGameMessage("Blackjack - 40 point bonus");
					if (Settings.soundOn == 1)
						applause.play(.8f);
					scoreMessageIs[whichCol] = "Blackjack" ;
					messageSize[whichCol] = 40 ;
				}
				// Three 7s in the first three slots already make 21, so this fires only when those
				// are the only cards.
				if ( cardValTrack[whichCol][0] == 7 &&  cardValTrack[whichCol][1] == 7 && cardValTrack[whichCol][2] == 7 ) {
					scoreIs = scoreIs + 200 ;
					setGameMessage("3 of a kind - 200 point bonus");
					if (Settings.soundOn == 1)
						applause.play(.8f);
					scoreMessageIs[whichCol] = "Three of a Kind" ;
					messageSize[whichCol] = 40 ;
				}
				// Requires exactly five cards, since slots 0 to 4 are filled and slot 5 is empty.
				if ( cardValTrack[whichCol][0] > 0 &&  cardValTrack[whichCol][1] > 0 && cardValTrack[whichCol][2] > 0  ) {
					if ( cardValTrack[whichCol][3] > 0 && cardValTrack[whichCol][4] > 0 && cardValTrack[whichCol][5] == 0 ) {
					scoreIs = scoreIs + 100 ;
					setGameMessage("5 Card Charlie - 100 point bonus");
					if (Settings.soundOn == 1)
						applause.play(.8f);
					scoreMessageIs[whichCol] = "5 Card Charlie" ;
					messageSize[whichCol] = 40 ;
					}
				}
				
				
				
				//straight check - must have a 6, 7, and 8
				boolean six = false ;
				boolean eight = false ;
				boolean seven = false ;
				
				// Only the first three slots are scanned; a 6, 7 and 8 there total 21, so the
				// column holds just those cards.
				for (int i=0; i < 3; i++){
					if ( cardValTrack[whichCol][i] == 6 )
						six = true ;
					
					if ( cardValTrack[whichCol][i] == 7 )
						seven = true ;
					
					if ( cardValTrack[whichCol][i] == 8 )
						eight = true ;
				}
				if ( six == true && seven == true && eight == true ) {
					scoreIs = scoreIs + 300 ;
					setGameMessage("Straight - 300 point bonus");
					if (Settings.soundOn == 1)
						applause.play(.8f);
					scoreMessageIs[whichCol] = "Straight" ;
					messageSize[whichCol] = 40 ;
				}
				
				// Counts over the first five slots; two 6s and three 3s total 21, so those five
				// are the whole column.
				int sixCount = 0 ;
				int threeCount = 0 ;
				//full house check - must have two 6's and three 3's
				for (int i=0; i < 5; i++){
					if ( cardValTrack[whichCol][i] == 6 )
						sixCount++ ;
					
					if ( cardValTrack[whichCol][i] == 3 )
						threeCount++ ;
					
				}
				if ( sixCount == 2 && threeCount == 3 ) {
					scoreIs = scoreIs + 300 ;
					setGameMessage("Full House - 300 point bonus");
					if (Settings.soundOn == 1)
						applause.play(.8f);
					scoreMessageIs[whichCol] = "Full House" ;
					messageSize[whichCol] = 40 ;
				}
				
				
				
				// lastMoveScore counts the 21s made by consecutive plays. It is read
				// before being increased below, so the second 21 in a row gives 2 * 40 = 80 and
				// the third gives 120.
				if (lastMoveScore > 0) {
					scoreIs = scoreIs + ((lastMoveScore+1) * 40) ;
					setGameMessage(lastMoveScore+1 + " in a row - " + (((lastMoveScore+1)) * 40) + " point bonus");
					if (Settings.soundOn == 1)
						mario.play(.8f);
					scoreMessageIs[whichCol] = "Score Bonus" ;
					messageSize[whichCol] = 40 ;}
				
				
				// A column at 21 is emptied so it can be built again from zero.
				if ( whichCol == 0 ){
					for (int i=0; i < 11; i++){
					cardC1[i] = cblank;
					cardValTrack[whichCol][i] = 0 ;
					}
				}
				if ( whichCol == 1 ){
					for (int i=0; i < 11; i++){
				    cardC2[i] = cblank;
				    cardValTrack[whichCol][i] = 0 ;
					}
					
				}
				if ( whichCol == 2 ){
					for (int i=0; i < 11; i++){
				    cardC3[i] = cblank;
				    cardValTrack[whichCol][i] = 0 ;
					}
				}
				if ( whichCol == 3 ){
					for (int i=0; i < 11; i++){
				    cardC4[i] = cblank;
				    cardValTrack[whichCol][i] = 0 ;
					}
				}
				
				
				ColValues[whichCol] = 0 ;
				ColumnTrack[whichCol] = 0 ;
				
				
				// Increased only after the streak bonus was computed, so the first 21 after a miss
				// earns no streak bonus.
				lastMoveScore = lastMoveScore + 1 ;
			}
			else {
				// Any play that does not make 21, accepted or refused, resets the streak.
				lastMoveScore = 0 ;
			}
			
			// Checked after every play, accepted or refused, in case the last card was just used.
			checkDeck();
			
    }
    
    /**
     * Both edges are exclusive and the far edge is one more pixel in: with x 8 and xpad 110,
     * event.x must be from 9 to 116.
     */
    private boolean inBounds(TouchEvent event, int x, int y, int xpad, int ypad) {
        if(event.x > x && event.x < x + xpad - 1 && 
           event.y > y && event.y < y + ypad - 1)
            return true;
        else
            return false;
    }
    
    /**
     * Only releases are acted on; the three buttons share x 111 to 365 and differ in their y
     * range.
     */
    private void updatePaused(List<TouchEvent> touchEvents) {
        
        //listen for touch
        int len = touchEvents.size();
        System.out.println("len: " + len);
        
        for(int i = 0; i < len; i++) {
        		TouchEvent event = null;
        	try {
            event = touchEvents.get(i);
        	}
        	catch (Exception e) {
        		
        	}
            
        	if(event.type == TouchEvent.TOUCH_UP) {
        		
        		
                
            	//resume button
                if (inBounds(event, 110, 170, 257, 94) ){
                	// Returns to Running; the board is left as it was.
                	resume(); }
                
                //restart button - create a new game
                if (inBounds(event, 110, 390, 257, 94) ){
                	// Restart: records the final score and high scores for the finished game, then
                	// resets every counter, column and button so play begins again from deck 1.
                	resume();
                	setGameMessage("Final score:  " + scoreIs);
                	// Must run before scoreIs and deckNum are zeroed below, or the finished game
                	// would not be recorded.
                	checkHighScores();
                	
                	shuffleCards();
                    
                	if (Settings.soundOn == 1)
    					electric.play(.8f);
                	
                	// shuffleCards already set cardPointer to 0; cardsLeft is set to 45 to match
                	// the new shuffle.
                	cardPointer = 0 ;
                	passedCards = 0 ;
                	cardsLeft = 45 ;
                	playableCards = 1 ;
                	deckNum = 1 ;
                	scoreIs = 0 ;
                	lastMoveScore = 0 ;
                	but_pass_state = true ;
                	but_new_state = false ;

                	for (int j=0; j < 11; j++){
            			cardValTrack[0][j] = 0 ;
            			cardValTrack[1][j] = 0 ;
            			cardValTrack[2][j] = 0 ;
            			cardValTrack[3][j] = 0 ;
            		}
            		
            		cback = Assets.cback;
            		cblank = Assets.cblank;
            		card1 = deckOfCards[cardsShuffled[0]];
            		
            		for (int j=0; j < 4; j++){
            		cardP[j] = cblank;
            		}
            		
            		for (int j=0; j < 11; j++){
            			cardC1[j] = cblank;
            			cardC2[j] = cblank;
            			cardC3[j] = cblank;
            			cardC4[j] = cblank;
            		}
            		
            		ColumnTrack[0] = 0 ;
                	ColumnTrack[1] = 0 ;
                	ColumnTrack[2] = 0 ;
                	ColumnTrack[3] = 0 ;
                	
                	ColValues[0] = 0 ;
                	ColValues[1] = 0 ;
                	ColValues[2] = 0;
                	ColValues[3] = 0;
                	
                	setGameMessage("New Game Started");
                	
                }
                
                //menu button - also store the highscore
                if (inBounds(event, 110, 510, 257, 94) ){
                	// Leaves the game: it drops a few references, saves the high scores, then
                	// replaces this screen with the main menu.
                	nullify();
                	checkHighScores();
                	goToMenu();
                }
                
            }
        }
    }
    
    /**
     * Keeps the best score and the highest deck count reached in Settings and saves them; it runs
     * on both the restart and the menu path.
     */
    private void checkHighScores(){
    	if ( scoreIs > Settings.highscore ){	//set if is a high score	   
    		Settings.highscore = scoreIs ;
    		setGameMessage("You beat your high Score!");
    	}
    	
    	
    	
    	if ( deckNum > Settings.highestDecks ){	//set highest deck num	   
    		Settings.highestDecks = deckNum ;
    	}
    	
    	// Saves on every call, even when neither record changed.
    	Settings.saveGame();
    	System.out.println("scoreIs: " + scoreIs );
    }
    
    /**
     * The Help overlay's only button, at (110, 650), returns to Running.
     */
    private void updateGameOver(List<TouchEvent> touchEvents) {
        
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if(event.type == TouchEvent.TOUCH_UP) {
                if(inBounds(event, 110, 650, 257, 94)) {
                  resume();
                }
            }
        }
    }
    
    
    
    @Override
    public void paint(float deltaTime) {
        // Draws the board first and the overlay for the current state last, so overlays cover the
        // board.
        Graphics g = game.getGraphics();
        
        g.drawImage(Assets.background, bg1.getBgX(), bg1.getBgY());
        
        // cback becomes blank when the deck is spent, so the face-down pile vanishes.
        g.drawImage(cback, 8, 150);
        g.drawImage(card1, 126, 150);
        
        //pass button
        if (but_pass_state == true){
        	g.drawImage(Assets.button_pass_on, 143, 310);}
        else {
        	g.drawImage(Assets.button_pass_off, 143, 310);}
        
        //new deal button
        if (but_new_state == true){
        	g.drawImage(Assets.button_new_on, 23, 310);}
        else {
        	g.drawImage(Assets.button_new_off, 23, 310);}
        
        
        //endgame button
        g.drawImage(Assets.endgame, 285, 310);
        
        //help button
        g.drawImage(Assets.buttonhelp, 410, 310);
        
        // Passed cards overlap, 20 px apart, starting at x 280.
        int xx = 280 ;
        for (int i=0; i < 4; i++){
        g.drawImage(cardP[i], xx, 150);
        xx = xx + 20;
        }
        
        // Each card in a column is drawn 30 px below the one above, starting at y 380.
        int yy = 380 ;
        for ( int i = 0 ; i < 11 ; i++ ){
        	g.drawImage(cardC1[i], 8, yy);
        	g.drawImage(cardC2[i], 126, yy);
        	g.drawImage(cardC3[i], 244, yy);
        	g.drawImage(cardC4[i], 362, yy);
        	yy = yy + 30 ;
        	
        }
        
        g.drawString(""+ColValues[0], 64, 372, colVals);
        g.drawString(""+ColValues[1], 182, 372, colVals);
        g.drawString(""+ColValues[2], 298, 372, colVals);
        g.drawString(""+ColValues[3], 416, 372, colVals);
        
        g.drawString("Cards Left: ", 20, 140, deckInfo);
        g.drawString("Deck num: ", 20, 115, deckInfo);
        
        g.drawString(""+cardsLeft, 80, 140, deckInfo);
        g.drawString(""+deckNum, 80, 115, deckInfo);
        
        g.drawString("Score: " + scoreIs, 180, 130, paint2);
        
        //game messages
        g.drawString(gameMessages[0], 26, 702, messageBox);
        g.drawString(gameMessages[1], 26, 717, messageBox);
        g.drawString(gameMessages[2], 26, 732, messageBox);
        g.drawString(gameMessages[3], 26, 747, messageBox);
        
        // The popups shrink as a side effect of drawing, one step per frame: a size of 60 takes 42
        // frames to fall to 18, at which point its text is cleared.
        for (int i=0; i < 5; i++){
        	if ( messageSize[i] > 18){
        	messageSize[i]-- ;
        	}
        	
        	if ( messageSize[i] <= 18 ){
            	scoreMessageIs[i] = "" ;
            }
        	
        	scoremessagesPaint[i].setTextSize(messageSize[i]);
        }
        
        g.drawString(""+scoreMessageIs[0], 64, 480, scoremessagesPaint[0]);
        g.drawString(""+scoreMessageIs[1], 182, 480, scoremessagesPaint[1]);
        g.drawString(""+scoreMessageIs[2], 298, 480, scoremessagesPaint[2]);
        g.drawString(""+scoreMessageIs[3], 416, 480, scoremessagesPaint[3]);
        
        
        // Drawn after the board so the dragged card appears over the columns, but before the state
        // overlay.
        g.drawImage(dcard, dcardx, dcardy);
        
        // Draw the UI above the game elements.
        if(state == GameState.Ready)
            drawReadyUI();
        if(state == GameState.Running)
            drawRunningUI();
        if(state == GameState.Paused)
            drawPausedUI();
        if(state == GameState.GameOver)
            drawGameOverUI();
        
        
    }
    
    /**
     * Steps toanim by 10 per running update while toanimFrame is below 25; after that each call
     * sets toanimx to -200.
     */
    public void animate() {
    	
    	if (toanimFrame < 25) {
        	toanim.update(10);
        	toanimFrame++ ;
        }
        else 
        	toanimx = -200;
        
    }
    
    
    /**
     * Sets a few references to null and asks the VM to collect garbage before the screen is left.
     */
    private void nullify() {
        
        // Call garbage collector to clean up memory.
        
        paint = null;
        bg1 = null;
        defanim = null;
        System.gc();
    }
    
    private void drawReadyUI() {
        Graphics g = game.getGraphics();
        
        // Alpha 155 darkens the board without hiding it.
        g.drawARGB(155, 0, 0, 0);
        g.drawString("Tap a column to play\nfirst card.", 230, 420, paint);
    }
    
    private void drawRunningUI() {
    }
    
    /**
     * The three images sit on the same hit boxes that updatePaused tests.
     */
    private void drawPausedUI() {
        Graphics g = game.getGraphics();
        // Darken the entire screen so you can display the Paused screen.
        g.drawARGB(155, 0, 0, 0);
        
        g.drawImage(Assets.resumebut, 110, 170);
        g.drawImage(Assets.resetbut, 110, 390);
        g.drawImage(Assets.menubut, 110, 510);
    }
    /**
     * The help image is drawn over the menu image, and the resume button over both.
     */
    private void drawGameOverUI() {
        Graphics g = game.getGraphics();
        g.drawImage(Assets.menu, 0, 0);
        g.drawImage(Assets.helpscreen, 0, 0);
        g.drawImage(Assets.resumebut, 110, 650);
    }
    
    
    @Override
    public void pause() {
        // Only a running game can pause, so calls from Ready or GameOver do nothing.
        if(state == GameState.Running) state = GameState.Paused;
    }
    
    @Override
    public void resume() {
        // Ready is not affected; only a touch in updateReady leaves it.
        if(state == GameState.Paused || state == GameState.GameOver)
            state = GameState.Running;
    }
    
    @Override
    public void dispose() {
        
    }
    @Override
    public void backButton() {
        // The back key pauses instead of leaving the screen.
        pause(); 
    }
    private void goToMenu() {
        // Hands control to a new MainMenuScreen; this screen is no longer updated by the framework
        // after this.
        game.setScreen(new MainMenuScreen(game));
    }
    
	public static Background getBg1() {
		return bg1;
	}
	
	@Override
	public void helpScreen(){
		// Shows help only from Running; the help overlay leaves through resume.
		if(state == GameState.Running)
            state = GameState.GameOver;
	}
}
