/*
 * Progress dialog whose message is set once at construction; SCSDBaseActivity makes a new one for
 * each showing.
 */
package com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.view;

import android.app.ProgressDialog;
import android.content.Context;

public class SCSDDialog extends ProgressDialog {
	
	public SCSDDialog(Context context, String message) {
		super(context);
		setMessage(message);
	}
}
