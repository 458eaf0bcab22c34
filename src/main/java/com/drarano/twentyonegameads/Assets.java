/*
 * Holds the game's images, sounds and theme music in shared static fields, so any screen can draw
 * or play them without passing them around. LoadingScreen fills the image and sound fields. The
 * load method here only prepares the theme music, which LoadingScreen then starts or stops
 * according to the saved music setting.
 */
package com.drarano.twentyonegameads;

import com.drarano.framework.Image;
import com.drarano.framework.Music;
import com.drarano.framework.Sound;

public class Assets {
    public static Image undone;
	public static Image splash;
	public static Image menu;
	public static Image background;
	public static Image botlogo;
	public static Image share;
	public static Image deleteBut;
	public static Image yesBut;
	public static Image noBut;
	public static Image cback;
	public static Image cblank;
	/**
	 * Card faces for four prefixes, each with 1 to 10 plus j, q and k. LoadingScreen reads each
	 * one from a file of the same name, such as c10.png.
	 */
	public static Image c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, cj, cq, ck;
	public static Image d1, d2, d3, d4, d5, d6, d7, d8, d9, d10, dj, dq, dk;
	public static Image s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, sj, sq, sk;
	public static Image h1, h2, h3, h4, h5, h6, h7, h8, h9, h10, hj, hq, hk;
	public static Image jb, jr;
	public static Image endgame;
	public static Image button_pass_on, button_pass_off, button_new_on, button_new_off;
	public static Image buttonhelp, helpscreen;
	public static Image highscoresbut, submitscorebut, gobackbut;
	/**
	 * Four-frame sets numbered 0 to 3, loaded with an alpha channel.
	 */
	public static Image toanim0, toanim1, toanim2, toanim3;
	public static Image tx3ok0, tx3ok1, tx3ok2, tx3ok3;
	public static Image tok0, tok1, tok2, tok3;
	public static Image fh0, fh1, fh2, fh3;
	public static Image fivecard0, fivecard1, fivecard2, fivecard3;	
	public static Image st0, st1, st2, st3;
	public static Image bj0, bj1, bj2, bj3;
	public static Image bonus0, bonus1, bonus2, bonus3;
	
	public static Image explos1, explos2, explos3, explos4, explos5;
	public static Image explos6, explos7, explos8, explos0;
	

	// buttons
	public static Image button;
	public static Image buttonstart;
	public static Image menubut;
	public static Image resetbut;
	public static Image resumebut;
	public static Image musictext;
	public static Image soundtext;
	public static Image checkoff;
	public static Image checkon;
	
	
	public static Image heliboy; 
	public static Image heliboy2; 
	public static Image heliboy3;
	public static Image heliboy4; 
	public static Image heliboy5;
	
	public static Sound applause;
	public static Sound bloop;
	public static Sound electric;
	public static Sound mario;
	public static Sound swoosh;
	
	
	public static Music theme;
	
	/**
	 * Creates the looping theme from the third tune in the list at three quarters volume and
	 * leaves it paused. It must run before LoadingScreen.update, which calls play or stop on
	 * theme.
	 */
	public static void load(SampleGame game) {
		String[] tunes = {"dramatic.mp3","island.mp3", "jazzy.mp3", "walking.mp3", "heavy.mp3"};
		
		
		theme = game.getAudio().createMusic(tunes[2]);
		theme.setLooping(true);
		theme.setVolume(0.75f);
		theme.pause();
	}
}
