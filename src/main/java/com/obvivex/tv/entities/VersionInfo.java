/*
 * Serializable holder for an update entry's type, change notes, download url, new version string
 * and contents, read and written through getters and setters.
 */
package com.obvivex.tv.entities;

import java.io.Serializable;

public class VersionInfo implements Serializable{
	
	 	/**
	 	 * A fixed version id of 1 keeps serialized copies readable as long as the field layout
	 	 * stays compatible.
	 	 */
	 	private static final long serialVersionUID = 1L;
	    private String type;//类型
	    private String changes;//更改说明
	    private String url;//下载地址
	    private String newVersion;//新版本号
	    private String contents;//更新内容
		/**
		 * Leaves all five fields null.
		 */
		public VersionInfo() {
			super();
		}
	 
		/**
		 * Stores the five arguments as given in the fields of the same name, with no validation.
		 */
		public VersionInfo(String type, String changes, String url,
				String newVersion, String contents) {
			super();
			this.type = type;
			this.changes = changes;
			this.url = url;
			this.newVersion = newVersion;
			this.contents = contents;
		}
		public String getChanges() {
			return changes;
		}
		public String getContents() {
			return contents;
		}
		public String getNewVersion() {
			return newVersion;
		}
		public String getType() {
			return type;
		}
		public String getUrl() {
			return url;
		}
		public void setChanges(String changes) {
			this.changes = changes;
		}
		public void setContents(String contents) {
			this.contents = contents;
		}
		public void setNewVersion(String newVersion) {
			this.newVersion = newVersion;
		}
		public void setType(String type) {
			this.type = type;
		}
		public void setUrl(String url) {
			this.url = url;
		}
	 
}
