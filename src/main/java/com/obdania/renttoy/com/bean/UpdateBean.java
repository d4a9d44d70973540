/*
 * Holds a download path and an isHasNew flag kept as a String. Both fields are public, so code can
 * read or write them directly as well as through the accessors.
 */
package com.obdania.renttoy.com.bean;

import java.io.Serializable;

public class UpdateBean extends CommonBean  implements Serializable{
	private static final long serialVersionUID = 4933190081754156748L;
	/**
	 * Public and also behind a getter and setter, so a direct write skips the setter.
	 */
	public String downloadPath;
	public String isHasNew;
	public String getDownloadPath() {
		return downloadPath;
	}
	public void setDownloadPath(String downloadPath) {
		this.downloadPath = downloadPath;
	}
	public String getIsHasNew() {
		return isHasNew;
	}
	public void setIsHasNew(String isHasNew) {
		this.isHasNew = isHasNew;
	}
}
