/*
 * Holds one page of video resources and can produce an independent copy of itself through Java
 * serialization.
 */
package com.obvivex.tv.entities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoDetailResourcePageInfo implements Serializable{
	
	private static final long serialVersionUID = -2805116918652493761L;
	public String currentPage;
	public String list;
	public String pageSize;
	public String totalPage;
	public String totalrecords;
	public List<VideoDetailResourceInfo> videoDetailResourceInfo = new ArrayList<VideoDetailResourceInfo>();
	
	/**
	 * Writes this object into an in-memory byte array and reads it back, so the result shares no
	 * list or item instances with this one. The caller must cast the returned Object. Stream
	 * errors surface as IOException, and an unknown class on read surfaces as
	 * ClassNotFoundException.
	 */
	public Object deepClone() throws IOException, ClassNotFoundException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		ObjectOutputStream oo = new ObjectOutputStream(bo);
		oo.writeObject(this);
		ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());
		ObjectInputStream oi = new ObjectInputStream(bi);
		return oi.readObject();
	}
}
