/*
 * Serializable type with no fields beyond its fixed version id.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;

/**
 * 说明: 微信本地图片集合
 */
public class WeiXinLocalPictures implements Serializable{

	private static final long serialVersionUID = 459454651654L;
}
