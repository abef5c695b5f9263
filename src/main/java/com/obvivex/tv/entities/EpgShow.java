package com.obvivex.tv.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * A show's image links, ids, title, description and cast as strings, plus an EpgProgram list
 * created empty so additions never meet null.
 */
public class EpgShow {
	public String imageLink;
	public String lpic;
	public String bpic;
	public String classId;
	public String videoId;
	public String title;
	public String desc;
	public String director;
	public String actor;
	public String epgs;
	public List<EpgProgram> epgList = new ArrayList<EpgProgram>();

}
