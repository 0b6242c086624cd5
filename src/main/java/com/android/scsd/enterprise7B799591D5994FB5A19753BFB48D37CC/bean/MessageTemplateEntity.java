/*
 * Response with a numeric status and a nested bean whose content string is the message template
 * text.
 */
package com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.bean;

public class MessageTemplateEntity {
	
	private int status;
	
	private ContentBean content;
	
	public int getStatus() {
		return status;
	}
	
	public ContentBean getContent() {
		return content;
	}
	
	public static class ContentBean {
		
		private String content;
		
		public String getContent() {
			return content;
		}
	}
}
