package com.obvivex.playerloader;

public interface StringCallback {

	public void end(String url);
	
}
