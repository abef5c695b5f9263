package com.obvivex.tv.entities;

/**
 * Public string fields for one program slot, with no constructors or logic; ChannelEpgItem carries
 * these twelve names plus four more.
 */
public class EpgProgram {
	
	public  String startTime;
	public  String endTime;
	public  String percentage;
	public  String intervalTime;
	public  String englishName;
	public  String chaneseName;
	public  String title;
	public  String classId;
	public  String videoId;
	
	public  String director;
	public  String actor;
	public  String desc;
}
