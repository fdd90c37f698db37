package com.garletec.turtlerushfree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class Mike_BravoGolf {
	
	Vector2 position;
	Vector2 size;
	
	Texture background;
	
	
	
	
	public Mike_BravoGolf(Vector2 pos, Vector2 siz) {
		
		this.position = pos;
		this.size = siz;
		
		background = new Texture(Gdx.files.internal("M-bravoGolf.png"));
	}
	
	
	
	public void update() {
		
	}
	
	public void draw(SpriteBatch batch) {
		
		batch.draw(background,position.x, position.y, size.x, size.y);
		
	}
	
	public Vector2 getPosition() {
		return position;
	}
	
	public Vector2 getSize() {
		return size;
	}
	
	public void setPosition(Vector2 pos) {
		this.position = pos;
	}
	
	
	

}
