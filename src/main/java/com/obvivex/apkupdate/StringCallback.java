package com.obvivex.apkupdate;

public interface StringCallback {

	public void end(String url);
	
}
