/*
 * Holds a backdrop image's position and size and draws its texture stretched to that size. It has
 * no hit box, and update does nothing, so callers move it through getPosition or setPosition.
 */
package com.garletec.turtlerushfree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class Scenery {

	Vector2 location, dimensions;
	Texture texture;
	
	public Scenery(Vector2 location, Vector2 dimensions){
		this.location = location;
		this.dimensions = dimensions;
		
		texture = new Texture(Gdx.files.internal("foxtrotSierra.png"));
	}
	
	public void update(){
		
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
	
	public void setPosition(Vector2 position){
		location = position;
	}
}
