package com.obvivex.playerloader;

public interface BooleanCallback {

	public void end(boolean finish);
	
}
