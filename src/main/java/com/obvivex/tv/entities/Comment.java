/*
 * Flat set of string fields for one comment; reCommentList starts empty and holds further Comment
 * objects nested under this one, so nesting can go to any depth.
 */
package com.obvivex.tv.entities;

import java.util.ArrayList;
import java.util.List;

public class Comment {
	
	public String userId;
	public String list;
	public String content;
	public String layer;
	public String u_nick;
	public String user_nick;
	public String videoId;
	public String commentId;
	public String classId;
	public String time;
	public String id;
	public String existReply;
	public String listsize;
	public String avatar;
	public String clientIp;
	public List<Comment> reCommentList = new ArrayList<Comment>();
}
