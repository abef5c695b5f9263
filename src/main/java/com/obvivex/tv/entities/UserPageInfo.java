/*
 * Holds one page of users: paging values kept as strings and a list of nested UserInfo records.
 * Both the page and UserInfo implement Serializable with fixed version ids, so instances can be
 * written to and read back from object streams as long as those ids and a compatible field layout
 * are kept.
 */
package com.obvivex.tv.entities;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息对象
 */
public class UserPageInfo implements Serializable{
	
	private static final long serialVersionUID = -2266688678961271629L;
	public String currentPage;//当前页码数
    public String list;//所属分类
    public String pageSize;//每页显示数
    public String totalPage;//页码总数量
    public String totalrecords;//总记录数
    /**
     * Starts empty rather than null, so a page with no users still yields a list of size zero.
     */
    public List<UserInfo> userList = new ArrayList<UserPageInfo.UserInfo>();
    
	public static class UserInfo implements Serializable {

		private static final long serialVersionUID = -7618520329021727082L;
		public UserInfo(){};
		/**
		 * Copies all thirteen arguments into the fields of the same name, in the order given,
		 * without checks.
		 */
		public UserInfo(String id, String userId, String username, String userpwd,
				String email, String sex, String birthday, String registorTime,
				String lastLoginTime, String avatarImgLink, String code,
				String age, String platForm) {
			super();
			this.id = id;
			this.userId = userId;
			this.username = username;
			this.userpwd = userpwd;
			this.email = email;
			this.sex = sex;
			this.birthday = birthday;
			this.registorTime = registorTime;
			this.lastLoginTime = lastLoginTime;
			this.avatarImgLink = avatarImgLink;
			this.code = code;
			this.age = age;
			this.platForm = platForm;
		}
		public String id;//用户id号
	    public String userId;//用户Id
	    public String username;//用户账户
	    public String userpwd;//用户密码
	    public String email;//用户邮箱
	    public String sex;//性别
	    public String birthday;//出生年月
	    public String registorTime;//注册时间
	    public String lastLoginTime;//上次登录时间
	    public String avatarImgLink;//头像链接
	    public String code;//验证码
	    public String age;//年龄
	    public String platForm;//登录来源
	    /**
	     * Returns true when id or userId is null or has length zero. For example, id "12" with
	     * userId "" counts as empty.
	     */
	    public boolean isEmpty(){
	    	    return TextUtils.isEmpty(id) || TextUtils.isEmpty(userId);
	    }
	}
}
