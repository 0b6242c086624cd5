/*
 * Home menu entries, each with a title that HomeAdapter displays and a function id of the kind
 * CommUtil.getFunctionClass takes.
 */
package com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.bean;

import java.util.ArrayList;

public class PrimaryMenusEntity {
	
	private ArrayList<contentsBean> contents;
	
	public ArrayList<contentsBean> getContents() {
		return contents;
	}
	
	public static class contentsBean {
		
		private String functionId;
		
		private String title;
		
		public String getFunctionId() {
			return functionId;
		}
		
		public String getTitle() {
			return title;
		}
	}
}
