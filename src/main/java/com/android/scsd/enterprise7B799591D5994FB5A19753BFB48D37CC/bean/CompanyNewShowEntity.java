/*
 * Image entries, each holding only an image URL, that CompanyInfoImageAdapter turns into gallery
 * views.
 */
package com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.bean;

import java.util.ArrayList;

public class CompanyNewShowEntity {
	
	private ArrayList<CompanyNewShowBean> contents;
	
	public ArrayList<CompanyNewShowBean> getContents() {
		return contents;
	}
	
	public static class CompanyNewShowBean {
		
		private String imgUrl;
		
		public String getImgUrl() {
			return imgUrl;
		}
	}
}
