/*
 * Stores seven background-related values, every one as a String, and can be built empty and then
 * filled by setters, or filled at once by the seven-argument constructor.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;

public class BackgroundImageInfo implements Serializable{

	private String bgTotal;
	
	private String bgType;
	
	private String bgWelcome;
	
	private String bgHome;
	
	/**
	 * Day and second counts here stay as text; any arithmetic needs parsing first, which fails on
	 * non-numeric content.
	 */
	private String bgUpdays;
	
	private String bgDownDays;
	
	private String bgSeconds;
	
	public BackgroundImageInfo(){
		
	}
	
	/**
	 * Arguments are all Strings taken by position in the order bgTotal, bgType, bgWelcome, bgHome,
	 * bgUpdays, bgDownDays, bgSeconds, so swapping two still compiles and silently stores them in
	 * the wrong fields.
	 */
	public BackgroundImageInfo(String bgTotal, String bgType,
			String bgWelcome, String bgHome, String bgUpdays, String bgDownDays,
			String bgSeconds) {
		super();
		this.bgTotal = bgTotal;
		this.bgType = bgType;
		this.bgWelcome = bgWelcome;
		this.bgHome = bgHome;
		this.bgUpdays = bgUpdays;
		this.bgDownDays = bgDownDays;
		this.bgSeconds = bgSeconds;
	}
	
	public String getBgDownDays() {
		return bgDownDays;
	}
	
	public String getBgHome() {
		return bgHome;
	}
	
	public String getBgSeconds() {
		return bgSeconds;
	}

	public String getBgTotal() {
		return bgTotal;
	}
	
	public String getBgType() {
		return bgType;
	}
	
	public String getBgUpdays() {
		return bgUpdays;
	}
	
	public String getBgWelcome() {
		return bgWelcome;
	}
	
	public void setBgDownDays(String bgDownDays) {
		this.bgDownDays = bgDownDays;
	}
	
	public void setBgHome(String bgHome) {
		this.bgHome = bgHome;
	}
	
	public void setBgSeconds(String bgSeconds) {
		this.bgSeconds = bgSeconds;
	}
	
	public void setBgTotal(String bgTotal) {
		this.bgTotal = bgTotal;
	}
	
	public void setBgType(String bgType) {
		this.bgType = bgType;
	}
	
	public void setBgUpdays(String bgUpdays) {
		this.bgUpdays = bgUpdays;
	}
	
	public void setBgWelcome(String bgWelcome) {
		this.bgWelcome = bgWelcome;
	}
}
