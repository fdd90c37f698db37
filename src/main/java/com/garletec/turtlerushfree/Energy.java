package com.garletec.turtlerushfree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Energy {
	
	Vector2 location, dimensions;
	Rectangle hitBox;
	Texture texture;
	
	float scaleX = Gdx.graphics.getWidth()/1300f;
	float scaleY = Gdx.graphics.getHeight()/660f;
	
	public Energy(Vector2 location, Vector2 dimensions){
		this.location = location;
		this.dimensions = dimensions;
		
		// Starts as 27x48 design units; the first update replaces it with 36x64.
		hitBox = new Rectangle(location.x, location.y, 27*scaleX, 48*scaleY);
		
		texture = new Texture(Gdx.files.internal("Energy.png"));
	}
	
	public void update(){
		hitBox.set(location.x, location.y, 36*scaleX, 64*scaleY);
	}
	
	/**
	 * Drawing also moves the item: x drops by 7*RunScreen.speed*scaleX each call, e.g. 10.5 pixels when
	 * speed is 1 and scaleX is 1.5.
	 */
	public void draw(SpriteBatch batch){
		// moves left with the game speed while drawing
		batch.draw(texture, location.x-=7*RunScreen.speed*scaleX, location.y, dimensions.x, dimensions.y);
	}
	
	/**
	 * Returns the live vector, so changes to it move the item.
	 */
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
		hitBox = bounds;
	}
	
	public void setPosition(Vector2 position){
		location = position;
	}
}
