/*
 * An Enemy placed with its centre at the given x and y.
 */
package com.drarano.twentyonegameads;

public class Heliboy extends Enemy {
	public Heliboy(int x, int y) {
		this.setCenterX(x);
		this.setCenterY(y);
	
	}
}
