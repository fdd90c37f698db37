/*
 * Holds a ground strip's position and drawn size, a collision rectangle and its texture. The
 * constructor and update both size the hit box at 1300 by 70 design units scaled to the screen,
 * whatever the drawn size. update copies the current location into the box, so getBounds is stale
 * after a move until update runs.
 */
package com.garletec.turtlerushfree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Ground {

	Vector2 location, dimensions;
	Rectangle hitBox;
	Texture texture;
	
	float scaleX = Gdx.graphics.getWidth()/1300f;
	float scaleY = Gdx.graphics.getHeight()/660f;
	
	public Ground(Vector2 location, Vector2 dimensions){
		this.location = location;
		this.dimensions = dimensions;
		
		hitBox = new Rectangle(location.x, location.y, 1300*scaleX, 70*scaleY);
		
		texture = new Texture(Gdx.files.internal("foxtrot.png"));
	}
	
	public void update(){
		hitBox.set(location.x, location.y, 1300*scaleX, 70*scaleY);
	}
	
	public void draw(SpriteBatch batch){
		batch.draw(texture, location.x, location.y, dimensions.x, dimensions.y);
	}
	
	public Vector2 getPosition(){
		return location;
	}
	
	public Vector2 getSize(){
		return dimensions;
	}
	
	public Rectangle getBounds(){
		return hitBox;
	}
	
	public void setBounds(Rectangle bounds){
		// Replaces the box object; the next update overwrites its values with the fixed size.
		hitBox = bounds;
	}
	
	public void setPosition(Vector2 position){
		location = position;
	}
}
