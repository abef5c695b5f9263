/*
 * Holds one person's id, name, sex, region, birthday, image links and profile, all as public
 * strings.
 */
package com.obvivex.tv.entities;

/**
 * 说明:人物信息
 */
public class PersonInfo {

	public String id ;
	public String name ;
	public String sex ;
	public String region ;
	public String birthday ;
	public String imageLink ;
	public String localImageMid ;
	public String profile ;
}
