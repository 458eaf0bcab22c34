/*
 * Runs the main menu: paint draws the buttons, the checkboxes and the saved high score and deck
 * count, and update turns touch releases into actions. Every position is offset by topLine, which
 * paint and the hit boxes in update share. Clearing data works through two static fields,
 * waitingOnConf and pressedYes: clearData sets them before opening the confirmation screen, and
 * update reads them back later. The music and sound toggles write Settings directly.
 */
package com.drarano.twentyonegameads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;

import com.drarano.framework.Game;
import com.drarano.framework.Graphics;
import com.drarano.framework.Image;
import com.drarano.framework.Input.TouchEvent;
import com.drarano.framework.Screen;

import java.util.List;

public class MainMenuScreen extends Screen {
	
	private Image musicCheck;
	private Image soundCheck;
	private Image checkon, checkoff;
	private Animation checks;
	/**
	 * Vertical offset added to every y in paint and update. At -50, the new game button starts at
	 * y 120.
	 */
	private int topLine = -50;	

	/**
	 * 0 means nothing is pending. clearData and ShowScoresScreen set it to 1, and update acts only
	 * on 2.
	 */
	public static int waitingOnConf = 0;
	public static boolean pressedYes;
	/** The score server's address; a run can point it elsewhere with the system property scoreServer. */
	public static String scoreServer = System.getProperty("scoreServer", "https://scores.example");
	public static String currentURL = scoreServer + "/highscores/viewscores.php?echoScores=3&gameIdIs=5";
	
	public MainMenuScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

		int len = touchEvents.size();
		if (len > 0) {
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				// Only releases are handled; other touch types are ignored.
				if (event.type == TouchEvent.TOUCH_UP) {
					
					// Each hit box is checked on its own. None of these boxes overlap, so one
					// release triggers at most one action.
					if (inBounds(event, 20, topLine + 590, 35, 35)) {
						
						clearData(null);

					}						
					
					if (inBounds(event, 112, topLine + 680, 257, 94)) { //high scores
						ShowScoresScreen(null);

						
					}	
					
					if (inBounds(event, 400, topLine + 587, 74, 37)) { //share button
						
						sendMessage(null);	
						
					}					
					
					
					if (inBounds(event, 112, topLine + 170, 257, 94)) { //new game
						
						Settings.saveGame();
						
			            game.setScreen(new GameScreen(game));
					}
					
					// The music toggle flips Settings.musicOn and stops or plays the theme at
					// once. The musicCheck set here is replaced on the next paint, which rebuilds
					// it from Settings.
					if(inBounds(event, 120, topLine + 305, 73, 91)) { //sound boxes - music
						
						if (Settings.musicOn == 1) {
							musicCheck = checkoff;
							Settings.musicOn = 0;
				             Assets.theme.stop();
				             System.out.println("music: " + Settings.musicOn);							
							
						} else {
							musicCheck = checkon;
							Settings.musicOn = 1;
				             Assets.theme.play();
				             System.out.println("music: " + Settings.musicOn);	
						}
						

						
					}
					
					// The sound toggle only flips Settings.soundOn; nothing plays or stops here.
					if(inBounds(event, 120, topLine + 430, 73, 91)) { //sound boxes - sound
						
						if (Settings.soundOn == 1) {
							soundCheck = Assets.checkoff;
							Settings.soundOn = 0;
							 System.out.println("sound: " + Settings.soundOn);							
						} else {
							soundCheck = Assets.checkon;
							Settings.soundOn = 1;
							 System.out.println("sound: " + Settings.soundOn);	
						}						

					}					

				}
			}
		}

		// Only state 2 does any work. With pressedYes, the high score becomes 0 and the deck
		// record 1, and both are saved. The state returns to 0 either way, while state 1 is left
		// waiting.
		if (waitingOnConf != 0) {
		    switch (waitingOnConf) {
		    case 1:
		                
		        break;
		    case 2:
		        if (pressedYes) {
		        	//do delete here
		        	System.out.println("User pressed Yes");
		        	
		        	Settings.highscore = 0;
		    		Settings.highestDecks = 1;
		    		Settings.saveGame();
		    		Settings.save(game.getFileIO());		        	
		        }
		        waitingOnConf = 0;

		        break;
		    }
		}

	}

	/**
	 * Both bounds are strict, so the accepted range is x+1 to x+width-2. For the new game box at
	 * 112 with width 257, that is 113 to 367.
	 */
	private boolean inBounds(TouchEvent event, int x, int y, int width,
			int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawImage(Assets.menu, 0, 0);
		Paint paint = new Paint();
	     paint.setTextSize(30);
	     paint.setTextAlign(Paint.Align.LEFT);
	     paint.setAntiAlias(true);	
	     paint.setColor(Color.WHITE); 
	     // Draws black at alpha 155 of 255 over the menu image, dimming it before the buttons go
	     // on top.
	     g.drawARGB(155, 0, 0, 0);
	     g.drawImage(Assets.buttonstart, 112, topLine + 170);	
	     
	     
	     //setup sound/music checkboxes
	 	checkon = Assets.checkon;
	 	checkoff = Assets.checkoff;
	 	
	 	checks = new Animation();
	 	checks.addFrame(checkoff, 1250);
	 	checks.addFrame(checkon, 1250);	     
	     
	     // Checkbox images are chosen from Settings on every frame, so toggles made in update show
	     // up on the next paint.
	     if (Settings.musicOn==1) {
	     	musicCheck = Assets.checkon;
	     } else {
	     	musicCheck = Assets.checkoff;
	     }
	
	     if(Settings.soundOn==1) {
	    	 soundCheck = Assets.checkon;
	     }  else {
	    	 soundCheck = Assets.checkoff;
	     }	     
	     
	     g.drawImage(musicCheck, 120, topLine + 305);	
	     g.drawImage(Assets.musictext, 200, topLine + 337);	
	     
	     g.drawImage(soundCheck, 120, topLine + 430);	
	     g.drawImage(Assets.soundtext, 200, topLine + 462);	
	     
	     g.drawString("High Score:", 110, topLine + 590, paint);
	     g.drawString("Most decks:", 110, topLine + 630, paint);
	     
	     g.drawString("" + Settings.highscore, 300, topLine + 590, paint);
	     g.drawString("" + Settings.highestDecks, 300, topLine + 630, paint);
	     
	     g.drawImage(Assets.share, 400, topLine + 587);
	     
	     g.drawImage(Assets.deleteBut, 20, topLine + 590);

	     
	     g.drawImage(Assets.highscoresbut, 110, topLine + 680);
	     
   	     g.drawImage(Assets.botlogo,0, 751);				
		
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
		
		
	}

	@Override
	public void dispose() {
		
	}
	
    /**
     * The context argument is ignored; the share uses the application context from MyApplication.
     * FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context. The
     * text includes the current high score.
     */
    private void sendMessage(Context context) {
    	final Context appContext = MyApplication.getAppContext();
        Intent intent;
                final String text = "I scored " + Settings.highscore + " on 21 Solitaire Game!  Download from Google Play:  https://play.google.com/store/apps/details?id=com.drarano.twentyonegameads";
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "21 Solitaire Game");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.getApplicationContext().startActivity(intent);
            
        
    }    

    /**
     * Opens the confirmation screen and resets the shared flags, so an earlier yes is not applied
     * when state 2 is reached.
     */
    private void clearData(Context context) { 
        

		game.setScreen(new confirmDialog(game));
		pressedYes = false;
		waitingOnConf = 1;    	      
 

    } 
    
    private void ShowScoresScreen(Context context) {

		game.setScreen(new showScores(game));
		pressedYes = false;
		waitingOnConf = 1;    	      


    } 

	@Override
	public void backButton() {
		// Back from the menu ends the whole process at once instead of returning to an earlier
		// screen.
		android.os.Process.killProcess(android.os.Process.myPid());
		
	}

	@Override
	public void helpScreen() {
		
	}
}
