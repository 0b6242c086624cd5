/*
 * Settings screen made of one check box, built in code, that reads and writes the stored push flag
 * through CommUtil.
 */
package com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.act;

import android.os.Bundle;
import android.widget.CheckBox;

import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.SCSDBaseActivity;
import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.util.CommUtil;

public class ActMore extends SCSDBaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CheckBox pushView = new CheckBox(this);
		pushView.setText("接收推送消息");
		// Shows checked when nothing is stored yet, because getPushType defaults to true.
		pushView.setChecked(CommUtil.getPushType(this));
		pushView.setOnCheckedChangeListener((buttonView, isChecked) -> CommUtil.setPushType(this, isChecked));
		setContentView(pushView);
	}
}
