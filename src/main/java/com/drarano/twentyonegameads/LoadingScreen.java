/*
 * Loads every image and sound into the static Assets fields, reads the saved settings, and starts
 * or stops the theme music. It then moves to the main menu. All of this happens inside one update
 * call that ends by setting MainMenuScreen; paint only shows the splash image. The lifecycle and
 * button hooks have no work to do on this screen.
 */
package com.drarano.twentyonegameads;

import com.drarano.framework.Game;
import com.drarano.framework.Graphics;
import com.drarano.framework.Graphics.ImageFormat;
import com.drarano.framework.Screen;

public class LoadingScreen extends Screen {
	public LoadingScreen(Game game) {
		super(game);
	
	}

	@Override
	public void update(float deltaTime) {
		// Every load is synchronous, so the frame that reaches update blocks until all files are
		// read. The screen change comes last, so the menu starts only after every field assigned
		// here is set.
		Graphics g = game.getGraphics();
		// Opaque pictures use RGB565, which stores 16 bits per pixel and has no alpha channel.
		Assets.undone = g.newImage("undone.png", ImageFormat.RGB565);
		Assets.background = g.newImage("backdrop.png", ImageFormat.RGB565);
		Assets.menu = g.newImage("menu.png", ImageFormat.RGB565);
		Assets.buttonstart = g.newImage("buttonplay.png", ImageFormat.RGB565);
		Assets.checkon = g.newImage("checkon.png", ImageFormat.RGB565);
		Assets.checkoff = g.newImage("checkoff.png", ImageFormat.RGB565);
		Assets.menubut = g.newImage("menubut.png", ImageFormat.RGB565);	
		Assets.resetbut = g.newImage("resetbut.png", ImageFormat.RGB565);
		Assets.resumebut = g.newImage("resumebut.png", ImageFormat.RGB565);
		Assets.musictext = g.newImage("musictext.png", ImageFormat.RGB565);
		Assets.soundtext = g.newImage("soundtext.png", ImageFormat.RGB565);
		Assets.botlogo = g.newImage("botlogo.png", ImageFormat.RGB565);
		Assets.share = g.newImage("share.png", ImageFormat.RGB565);
		Assets.deleteBut = g.newImage("deleteBut.png", ImageFormat.RGB565);
		Assets.yesBut = g.newImage("yesBut.png", ImageFormat.RGB565);
		Assets.noBut = g.newImage("noBut.png", ImageFormat.RGB565);
		
	    // The nine explosion frames, numbered 0 to 8, use ARGB4444 so their transparent areas are
	    // kept; that format stores 4 bits of alpha per pixel.
	    Assets.explos0 = g.newImage("explos0.png", ImageFormat.ARGB4444);
	    Assets.explos1 = g.newImage("explos1.png", ImageFormat.ARGB4444);
	    Assets.explos2 = g.newImage("explos2.png", ImageFormat.ARGB4444);
	    Assets.explos3 = g.newImage("explos3.png", ImageFormat.ARGB4444);
	    Assets.explos4 = g.newImage("explos4.png", ImageFormat.ARGB4444);
	    Assets.explos5 = g.newImage("explos5.png", ImageFormat.ARGB4444);
	    Assets.explos6 = g.newImage("explos6.png", ImageFormat.ARGB4444);
	    Assets.explos7 = g.newImage("explos7.png", ImageFormat.ARGB4444);
	    Assets.explos8 = g.newImage("explos8.png", ImageFormat.ARGB4444);

	    
	    
		
			// A card back and an empty card image come first, then 52 faces in four runs of 13.
			// Each face's file name matches its field name.
			Assets.cback = g.newImage("b1fv.png", ImageFormat.RGB565);
		 Assets.cblank = g.newImage("blank.png", ImageFormat.RGB565);
		 Assets.c1 = g.newImage("c1.png", ImageFormat.RGB565);
		 Assets.c2 = g.newImage("c2.png", ImageFormat.RGB565);
		 Assets.c3 = g.newImage("c3.png", ImageFormat.RGB565);
		 Assets.c4 = g.newImage("c4.png", ImageFormat.RGB565);
		 Assets.c5 = g.newImage("c5.png", ImageFormat.RGB565);
		 Assets.c6 = g.newImage("c6.png", ImageFormat.RGB565);
		 Assets.c7 = g.newImage("c7.png", ImageFormat.RGB565);
		 Assets.c8 = g.newImage("c8.png", ImageFormat.RGB565);
		 Assets.c9 = g.newImage("c9.png", ImageFormat.RGB565);
		 Assets.c10 = g.newImage("c10.png", ImageFormat.RGB565);
		 Assets.cj = g.newImage("cj.png", ImageFormat.RGB565);
		 Assets.cq = g.newImage("cq.png", ImageFormat.RGB565);
		 Assets.ck = g.newImage("ck.png", ImageFormat.RGB565);		

		 Assets.d1 = g.newImage("d1.png", ImageFormat.RGB565);
		 Assets.d2 = g.newImage("d2.png", ImageFormat.RGB565);
		 Assets.d3 = g.newImage("d3.png", ImageFormat.RGB565);
		 Assets.d4 = g.newImage("d4.png", ImageFormat.RGB565);
		 Assets.d5 = g.newImage("d5.png", ImageFormat.RGB565);
		 Assets.d6 = g.newImage("d6.png", ImageFormat.RGB565);
		 Assets.d7 = g.newImage("d7.png", ImageFormat.RGB565);
		 Assets.d8 = g.newImage("d8.png", ImageFormat.RGB565);
		 Assets.d9 = g.newImage("d9.png", ImageFormat.RGB565);
		 Assets.d10 = g.newImage("d10.png", ImageFormat.RGB565);
		 Assets.dj = g.newImage("dj.png", ImageFormat.RGB565);
		 Assets.dq = g.newImage("dq.png", ImageFormat.RGB565);
		 Assets.dk = g.newImage("dk.png", ImageFormat.RGB565);


		 
		 
		 Assets.s1 = g.newImage("s1.png", ImageFormat.RGB565);
		 Assets.s2 = g.newImage("s2.png", ImageFormat.RGB565);
		 Assets.s3 = g.newImage("s3.png", ImageFormat.RGB565);
		 Assets.s4 = g.newImage("s4.png", ImageFormat.RGB565);
		 Assets.s5 = g.newImage("s5.png", ImageFormat.RGB565);
		 Assets.s6 = g.newImage("s6.png", ImageFormat.RGB565);
		 Assets.s7 = g.newImage("s7.png", ImageFormat.RGB565);
		 Assets.s8 = g.newImage("s8.png", ImageFormat.RGB565);
		 Assets.s9 = g.newImage("s9.png", ImageFormat.RGB565);
		 Assets.s10 = g.newImage("s10.png", ImageFormat.RGB565);
		 Assets.sj = g.newImage("sj.png", ImageFormat.RGB565);
		 Assets.sq = g.newImage("sq.png", ImageFormat.RGB565);
		 Assets.sk = g.newImage("sk.png", ImageFormat.RGB565);

		 
		 
		 Assets.h1 = g.newImage("h1.png", ImageFormat.RGB565);
		 Assets.h2 = g.newImage("h2.png", ImageFormat.RGB565);
		 Assets.h3 = g.newImage("h3.png", ImageFormat.RGB565);
		 Assets.h4 = g.newImage("h4.png", ImageFormat.RGB565);
		 Assets.h5 = g.newImage("h5.png", ImageFormat.RGB565);
		 Assets.h6 = g.newImage("h6.png", ImageFormat.RGB565);
		 Assets.h7 = g.newImage("h7.png", ImageFormat.RGB565);
		 Assets.h8 = g.newImage("h8.png", ImageFormat.RGB565);
		 Assets.h9 = g.newImage("h9.png", ImageFormat.RGB565);
		 Assets.h10 = g.newImage("h10.png", ImageFormat.RGB565);
		 Assets.hj = g.newImage("hj.png", ImageFormat.RGB565);
		 Assets.hq = g.newImage("hq.png", ImageFormat.RGB565);
		 Assets.hk = g.newImage("hk.png", ImageFormat.RGB565);
		 
		 
		 
		 
	    // Pass and new buttons each have an on and an off image, followed by the end-of-game and
	    // help pictures.
	    Assets.button_pass_on = g.newImage("button_pass_on.png", ImageFormat.RGB565);
	    Assets.button_pass_off =  g.newImage("button_pass_off.png", ImageFormat.RGB565);
	    Assets.button_new_on = g.newImage("button_new_on.png", ImageFormat.RGB565);
	    Assets.button_new_off =  g.newImage("button_new_off.png", ImageFormat.RGB565);
	    Assets.endgame =  g.newImage("endgame.png", ImageFormat.RGB565);
	    Assets.buttonhelp = g.newImage("buttonhelp.png", ImageFormat.RGB565);
	    Assets.helpscreen =  g.newImage("helpscreen.png", ImageFormat.RGB565);
	    
		 Assets.highscoresbut = g.newImage("highscoresbut.png", ImageFormat.RGB565);
		 Assets.submitscorebut = g.newImage("submitscorebut.png", ImageFormat.RGB565);
		 Assets.gobackbut = g.newImage("gobackbut.png", ImageFormat.RGB565);
		 
		 
		 
		 // Eight four-frame sets with alpha, frames 0 to 3. For toanim, tx3ok and tok the file
		 // prefixes (21anim, 2x3ok, 3ok) differ from the field names, so renaming either side
		 // needs care.
		 Assets.toanim0 = g.newImage("21anim0.png", ImageFormat.ARGB4444);
		 Assets.toanim1 = g.newImage("21anim1.png", ImageFormat.ARGB4444);
		 Assets.toanim2 = g.newImage("21anim2.png", ImageFormat.ARGB4444);
		 Assets.toanim3 = g.newImage("21anim3.png", ImageFormat.ARGB4444);

		 Assets.tx3ok0 = g.newImage("2x3ok0.png", ImageFormat.ARGB4444);
		 Assets.tx3ok1 = g.newImage("2x3ok1.png", ImageFormat.ARGB4444);
		 Assets.tx3ok2 = g.newImage("2x3ok2.png", ImageFormat.ARGB4444);
		 Assets.tx3ok3 = g.newImage("2x3ok3.png", ImageFormat.ARGB4444);

		 Assets.tok0 = g.newImage("3ok0.png", ImageFormat.ARGB4444);
		 Assets.tok1 = g.newImage("3ok1.png", ImageFormat.ARGB4444);
		 Assets.tok2 = g.newImage("3ok2.png", ImageFormat.ARGB4444);
		 Assets.tok3 = g.newImage("3ok3.png", ImageFormat.ARGB4444);
		 
		 Assets.fh0 = g.newImage("fh0.png", ImageFormat.ARGB4444);
		 Assets.fh1 = g.newImage("fh1.png", ImageFormat.ARGB4444);
		 Assets.fh2 = g.newImage("fh2.png", ImageFormat.ARGB4444);
		 Assets.fh3 = g.newImage("fh3.png", ImageFormat.ARGB4444);
		 
		 
		 Assets.fivecard0 = g.newImage("fivecard0.png", ImageFormat.ARGB4444);
		 Assets.fivecard1 = g.newImage("fivecard1.png", ImageFormat.ARGB4444);
		 Assets.fivecard2 = g.newImage("fivecard2.png", ImageFormat.ARGB4444);
		 Assets.fivecard3 = g.newImage("fivecard3.png", ImageFormat.ARGB4444);

		 Assets.st0 = g.newImage("st0.png", ImageFormat.ARGB4444);
		 Assets.st1 = g.newImage("st1.png", ImageFormat.ARGB4444);
		 Assets.st2 = g.newImage("st2.png", ImageFormat.ARGB4444);
		 Assets.st3 = g.newImage("st3.png", ImageFormat.ARGB4444);	 

		 Assets.bj0 = g.newImage("bj0.png", ImageFormat.ARGB4444);
		 Assets.bj1 = g.newImage("bj1.png", ImageFormat.ARGB4444);
		 Assets.bj2 = g.newImage("bj2.png", ImageFormat.ARGB4444);
		 Assets.bj3 = g.newImage("bj3.png", ImageFormat.ARGB4444);	
		 
		 Assets.bonus0 = g.newImage("bonus0.png", ImageFormat.ARGB4444);
		 Assets.bonus1 = g.newImage("bonus1.png", ImageFormat.ARGB4444);
		 Assets.bonus2 = g.newImage("bonus2.png", ImageFormat.ARGB4444);
		 Assets.bonus3 = g.newImage("bonus3.png", ImageFormat.ARGB4444);	
	    
	    
		 // Short effects are created as Sound objects, unlike the theme, which is Music created in
		 // Assets.load.
		 Assets.applause = game.getAudio().createSound("applause.mp3");
		
	
		 Assets.bloop = game.getAudio().createSound("bloop.mp3");	
		
		 Assets.electric = game.getAudio().createSound("electric.mp3");
		
		 Assets.mario = game.getAudio().createSound("mario.mp3");

		 Assets.swoosh = game.getAudio().createSound("swoosh.mp3");		
		
		 // Preferences must be read before the music check below, because that check uses
		 // Settings.musicOn as loaded here.
		 Settings.LoadPreferences();
	     System.out.println("music from file: " + Settings.musicOn);
	     
	   //start music	
         if ( Settings.musicOn == 1) {
             Assets.theme.play();	    	
         }  else {
             Assets.theme.stop();
         }
		 
		// Setting MainMenuScreen is the last step, after all assets and settings are ready.
		game.setScreen(new MainMenuScreen(game)); 
	}

	@Override
	public void paint(float deltaTime) {
		
		// Draws the splash at 0,0 for as long as this screen is current, and needs none of the
		// fields loaded in update.
		Graphics g = game.getGraphics();
		// Assets.splash was loaded by SplashLoadingScreen before this screen started.
		g.drawImage(Assets.splash, 0, 0);
	}

	/**
	 * The lifecycle and back/help hooks required by Screen are left empty; this screen has no
	 * fields to release or pause.
	 */
	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}


	@Override
	public void backButton() {
	
	}


	@Override
	public void helpScreen() {
	
	}
}
