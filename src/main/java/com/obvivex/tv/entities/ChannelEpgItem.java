/*
 * Holds one program-guide entry as public string fields, filled either field by field after the
 * empty constructor or all at once from a CurrentChannelEpgInfo.ShowInfo.
 */
package com.obvivex.tv.entities;

public class ChannelEpgItem {
	public String startTime;
	public String endTime;
	public String percentage;
	public String intervalTime;
	public String englishName;
	public String chaneseName;
	public String title;
	public String classId;
	public String videoId;
	public String director;
	public String actor;
	public String desc;
	public String now;
	public String next;
	public String bpic;
	public String imageLink;

	public ChannelEpgItem() {
	}

	/**
	 * Copies each of the sixteen same-named ShowInfo fields across one to one, sharing the string
	 * references; a null program throws NullPointerException on the first read.
	 */
	public ChannelEpgItem(CurrentChannelEpgInfo.ShowInfo program) {
		startTime = program.startTime;
		endTime = program.endTime;
		percentage = program.percentage;
		intervalTime = program.intervalTime;
		englishName = program.englishName;
		chaneseName = program.chaneseName;
		title = program.title;
		classId = program.classId;
		videoId = program.videoId;
		director = program.director;
		actor = program.actor;
		desc = program.desc;
		now = program.now;
		next = program.next;
		bpic = program.bpic;
		imageLink = program.imageLink;

	}
}
