package com.obvivex.apkupdate;

public interface BooleanCallback {

	public void end(boolean finish);
	
}
