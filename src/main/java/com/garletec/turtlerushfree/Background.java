/*
 * Draws one texture stretched over a stored position and size; update does nothing and there is no
 * hit box. The texture loads in the constructor and is freed by its owner through the texture
 * field.
 */
package com.garletec.turtlerushfree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class Background {
	
	Vector2 position;
	Vector2 size;
	
	Texture texture;
	
	
	
	
	public Background(Vector2 position, Vector2 size) {
		
		this.position = position;
		this.size = size;
		
		texture = new Texture(Gdx.files.internal("M-bravoGolf.png"));
	}
	
	
	
	public void update() {
		
	}
	
	public void draw(SpriteBatch batch) {
		
		batch.draw(texture,position.x, position.y, size.x, size.y);
		
	}
	
	public Vector2 getPosition() {
		return position;
	}
	
	public Vector2 getSize() {
		return size;
	}
	
	public void setPosition(Vector2 position) {
		this.position = position;
	}
	
	
	

}
