/*
 * Screen that only takes its title from the "_titlename" extra of the intent that started it.
 */
package com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.act;

import android.os.Bundle;

import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.SCSDBaseActivity;

public class ActCompanyInfo extends SCSDBaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("_titlename"));
	}
}
