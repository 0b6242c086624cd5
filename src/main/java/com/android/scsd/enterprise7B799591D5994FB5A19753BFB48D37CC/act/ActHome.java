/*
 * Home screen that loads a server-driven function menu into a list and a company image gallery
 * with indicator dots, both filled in asynchronously after onCreate sets up views and animations.
 * Each request's success callback updates the views directly, and the menu result is kept in a
 * field that the gallery's click handler reads later, so the two callbacks may arrive in either
 * order. Tapping a menu row either opens the SMS composer with a template that is cached locally
 * and refreshed from the server, or starts the activity that CommUtil maps from the row's function
 * id. Back must be pressed twice within 2000 ms to exit.
 */
package com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.R;
import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.SCSDApplication;
import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.SCSDBaseActivity;
import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.adapter.CompanyInfoImageAdapter;
import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.adapter.HomeAdapter;
import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.bean.CompanyNewShowEntity;
import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.bean.MessageTemplateEntity;
import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.bean.PrimaryMenusEntity;
import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.http.HttpUrl;
import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.http.ShareCookie;
import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.util.CommUtil;
import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.util.PushMessageUtil;
import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.util.StringUtil;
import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.util.ToastUtil;
import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.view.SCSDDialog;
import com.android.support.httpclient.HttpCallBack;
import com.android.support.httpclient.HttpClientAsync;
import com.android.support.httpclient.HttpParams;

import java.util.ArrayList;

public class ActHome extends SCSDBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	private RelativeLayout mSettingRlayout;
	
	private RelativeLayout mRlLeft_1View;
	
	private LinearLayout mCompicRlayout;
	
	private RelativeLayout mPicRightSecondRlayout;
	
	private RelativeLayout mRlRight_1View;
	
	private RelativeLayout mRlRight_2View;
	
	private ImageView mIvCollect2View;
	
	private ImageView mIvCollect3View;
	
	private ImageView mIvSettingView;
	
	private ListView mLvInfoView;
	
	private HomeAdapter mHomeAdapter;
	
	private ProgressBar mPbMenuView;
	
	private int mWindowWidth;
	
	private int mWindowHeight;
	
	private LinearLayout pointLayout;
	
	/**
	 * One indicator dot per gallery image, in the same order, so a gallery position is also an
	 * index into this list; it is filled only by the company-info success callback.
	 */
	private ArrayList<ImageView> imagepoint = new ArrayList<ImageView>();
	
	private Gallery galleryFlow;
	
	private LinearLayout rl_pic;
	
	/**
	 * Time of the last back press that showed the exit toast; it starts at 0, so the first press
	 * always shows the toast.
	 */
	private long mExitTime;
	
	private SCSDDialog dialog;
	
	/**
	 * Stays null until the menu request succeeds; the gallery click handler checks for that.
	 */
	private PrimaryMenusEntity primaryMenusEntity;
	
	/**
	 * SMS template text, taken from local storage or from the server response.
	 */
	private String mNote;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_home);
		initView();
		
	}
	
	private void initView() {
		
		mWindowWidth = getWindowWidth();
		mWindowHeight = getWindowHeight();
		mSettingRlayout = findViewById(R.id.rl_setting);
		// mCompicRlayout and rl_pic are bound to the same view.
		mCompicRlayout = findViewById(R.id.rl_pic);
		mSettingRlayout.setOnClickListener(this);
		rl_pic = findViewById(R.id.rl_pic);
		mLvInfoView = findViewById(R.id.lv_info);
		mPbMenuView = findViewById(R.id.pbMenu);
		mIvSettingView = findViewById(R.id.iv_setting);
		galleryFlow = findViewById(R.id.gallery);
		
		galleryFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Selects only the dot at the gallery position: with 3 images and position 1, dot
				// 1 is selected and dots 0 and 2 are cleared; before any images arrive the list is
				// empty and nothing changes.
				if (imagepoint.size() > 0) {
					for (int i = 0; i < imagepoint.size(); i++) {
						ImageView imageView = imagepoint.get(i);
						if (position == i) {
							imageView.setSelected(true);
						} else {
							imageView.setSelected(false);
						}
					}
					
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		mRlLeft_1View = findViewById(R.id.rl_left_1);
		// The adapter starts empty and gets its rows from getMenuInfo's success callback.
		mHomeAdapter = new HomeAdapter(this);
		mLvInfoView.setAdapter(mHomeAdapter);
		mLvInfoView.setOnItemClickListener(this);
		mCompicRlayout.setOnClickListener(this);
		pointLayout = findViewById(R.id.ly_point);
		Animation rolate = AnimationUtils.loadAnimation(this, R.anim.rolate);
		mIvSettingView.startAnimation(rolate);
		Animation down = AnimationUtils.loadAnimation(this, R.anim.slide_in_down);
		mLvInfoView.startAnimation(down);
		Animation right = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
		mSettingRlayout.startAnimation(right);
		
		// Both requests below are asynchronous, so the code after them runs before either response
		// has arrived.
		initPush();
		// 获取菜单信息
		getMenuInfo();
		// 获取公司展示图片
		getCompanyInfo(ShareCookie.getCompanyId());
		
		// 检测软件版本
		CommUtil.checkVersion(this);
	}
	
	private void initPush() {
		// 初始化百度云推送
		boolean pushType = CommUtil.getPushType(this);
		// Push is set up only when the stored push setting is true.
		if (pushType)
			PushMessageUtil.initBaiduPush(this);
	}
	
	/**
	 * 获取公司展示图片并显示在首页图库中
	 */
	private void getCompanyInfo(String companyId) {
		HttpClientAsync mClient = HttpClientAsync.getInstance();
		HttpParams mParams = new HttpParams();
		mParams.put("merchantId", companyId);
		// The response is parsed into the class given as the last argument, which is why the
		// success callback can cast result directly.
		mClient.get(HttpUrl.getNewUrl(HttpUrl.URL_GetTurns), mParams, new HttpCallBack() {
			
			@Override
			public void onHttpStarted() {
			}
			
			@SuppressLint("NewApi")
			@Override
			public void onHttpSuccess(Object result) {
				CompanyNewShowEntity companyinfo = (CompanyNewShowEntity) result;
				ArrayList<CompanyNewShowEntity.CompanyNewShowBean> contents = companyinfo.getContents();
				// A null list shows a toast, but an empty list still shows the container, with no
				// dots and no images.
				if (contents != null) {
					mCompicRlayout.setVisibility(View.VISIBLE);
					ViewGroup.LayoutParams params = mCompicRlayout.getLayoutParams();
					// Makes the gallery area full screen width and half that in height, e.g. width
					// 1080 gives 1080 x 540.
					params.height = SCSDApplication.mWidth / 2;
					params.width = SCSDApplication.mWidth;
					mCompicRlayout.setLayoutParams(params);
					for (int i = 0; i < contents.size(); i++) {
						ImageView image_point = new ImageView(ActHome.this);
						image_point.setBackgroundResource(R.drawable.point_check);
						LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						// Setting margins this way takes pixels, so the gap between dots does not
						// scale with screen density.
						pointParams.setMargins(5, 0, 5, 0);
						image_point.setLayoutParams(pointParams);
						imagepoint.add(image_point);
						pointLayout.addView(image_point, pointParams);
					}
					
					CompanyInfoImageAdapter companyInfoImageAdapter = new CompanyInfoImageAdapter(ActHome.this, companyinfo, mImageLoader, "home");
					galleryFlow.setAdapter(companyInfoImageAdapter);
					galleryFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							String title = "关于我们";
							// 菜单可能尚未加载成功，此时使用默认标题
							ArrayList<PrimaryMenusEntity.contentsBean> contents = primaryMenusEntity != null ? primaryMenusEntity.getContents() : null;
							if (contents != null) {
								// The loop does not stop at a match, so if several rows share the
								// id, the last one's title is used; if none match, the default
								// title remains.
								for (int i = 0; i < contents.size(); i++) {
									String functionId = contents.get(i).getFunctionId();
									if ("E6132875-6CFC-4458-91C3-6836D291C5C9".equals(functionId)) {
										title = contents.get(i).getTitle();
									}
								}
							}
							Intent intent = new Intent(ActHome.this, ActCompanyInfo.class);
							intent.putExtra("_titlename", title);
							startActivity(intent);
						}
					});
				} else {
					ToastUtil.showMessage(getStringValue(R.string.dialog_recive_fail));
				}
				
			}
			
			@Override
			public void onHttpFailure(Exception error) {
				ToastUtil.showMessage(getStringValue(R.string.message_submit_fail));
				error.printStackTrace();
			}
		}, CompanyNewShowEntity.class);
	}
	
	/**
	 * 获取主页功能菜单信息
	 */
	private void getMenuInfo() {
		HttpClientAsync mClient = HttpClientAsync.getInstance();
		HttpParams mParams = new HttpParams();
		mParams.put("merchantId", ShareCookie.getCompanyId());
		mClient.get(HttpUrl.getUrl(HttpUrl.URL_HOME), mParams, new HttpCallBack() {
			@Override
			public void onHttpStarted() {
			}
			
			@Override
			public void onHttpSuccess(Object result) {
				// The entity is stored even when its contents are null, and the spinner is hidden
				// on both success and failure.
				primaryMenusEntity = (PrimaryMenusEntity) result;
				if (primaryMenusEntity.getContents() != null) {
					mLvInfoView.setVisibility(View.VISIBLE);
					mHomeAdapter.setData(primaryMenusEntity.getContents());
				}
				mPbMenuView.setVisibility(View.GONE);
			}
			
			@Override
			public void onHttpFailure(Exception error) {
				error.printStackTrace();
				mPbMenuView.setVisibility(View.GONE);
				ToastUtil.showMessage(getStringValue(R.string.dialog_recive_fail));
			}
		}, PrimaryMenusEntity.class);
	}
	
	// 获取短信模板
	private void getMessageTemplate() {
		// With no cached template, the server is asked first and the editor opens when the
		// response comes. With a cached one, the editor opens at once with it, and the cache is
		// refreshed quietly so the next tap gets the server's text.
		mNote = CommUtil.getMessageTemplateForSharP(ActHome.this);
		// 第一次从服务器获取模板，从第二次开始从本地获取模板
		if (StringUtil.isEmpty(mNote)) {
			getSMSTemplate(true);
		} else {
			getSMSTemplate(false);
			openSmsEditor(mNote);
		}
	}
	
	private void openSmsEditor(CharSequence note) {
		Uri uri = Uri.parse("smsto:");
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		// Null or empty text becomes "", so the composer always gets a body extra.
		if (StringUtil.isEmpty(note)) {
			note = "";
		}
		intent.putExtra("sms_body", note);
		startActivity(intent);
	}
	
	/**
	 * 从服务器获取短信模板
	 */
	private void getSMSTemplate(final boolean show) {
		// When true, the request blocks with a progress dialog and opens the SMS editor when it
		// finishes. When false, it only refreshes the cache.
		if (show) {
			showProgressDialog("正在获取数据，请稍侯！");
		}
		HttpClientAsync mClient = HttpClientAsync.getInstance();
		HttpParams mParams = new HttpParams();
		mParams.put("merchantId", ShareCookie.getCompanyId());
		mClient.get(HttpUrl.getUrl(HttpUrl.URL_GetSMSTemplate), mParams, new HttpCallBack() {
			@Override
			public void onHttpStarted() {
			}
			
			@Override
			public void onHttpSuccess(Object result) {
				
				MessageTemplateEntity msgTemplate = (MessageTemplateEntity) result;
				// Only status 0 with content updates mNote and the cache. Otherwise mNote keeps
				// its previous value, so with show true the editor opens with that value, or
				// blank.
				if (msgTemplate.getStatus() == 0 && msgTemplate.getContent() != null) {
					mNote = msgTemplate.getContent().getContent();
					CommUtil.setMessageTemplateForSharP(ActHome.this, mNote);
				}
				if (show) {
					closeProgressDialog();
					openSmsEditor(mNote);
				}
				
			}
			
			@Override
			public void onHttpFailure(Exception error) {
				
				// A failed background refresh is silent, and the cached template stays as it was.
				if (show) {
					closeProgressDialog();
					ToastUtil.showMessage(getStringValue(R.string.message_submit_fail));
				}
				
			}
		}, MessageTemplateEntity.class);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// With the last toast at time t, a press at t+1500 schedules the exit, but a press at
			// t+2500 shows the toast again and resets the time.
			if (System.currentTimeMillis() - mExitTime > 2000) {
				ToastUtil.showMessage(getStringValue(R.string.toast_exsit_app));
				mExitTime = System.currentTimeMillis();
			} else {
				// The Handler binds to this thread's looper, here the main thread, so the exit
				// runs on it after 500 ms.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						CommUtil.exitAPP(ActHome.this);
					}
				}, 500);
			}
		}
		// Only back is consumed, so it never reaches the default handling that finishes the activity.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onClick(View v) {
		// Only the settings panel is handled here; the gallery container also uses this listener
		// but ends in the default case.
		switch (v.getId()) {
			case R.id.rl_setting:
				showActivity(ActMore.class);
				break;
			default:
				break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row at the clicked position gives the function id that picks the branch and the
		// title that is passed on.
		PrimaryMenusEntity.contentsBean menuInfo = mHomeAdapter.getItem(position);
		if (menuInfo.getFunctionId().equals("E6132875-6CFC-4458-91C3-6836D291C5C8")) {
			// 模板消息
			getMessageTemplate();
		} else {
			
			// Every other function id goes to the activity class CommUtil maps it to, and the row
			// title is passed under "_titlename", the key the gallery handler also uses.
			Intent intent = new Intent(this, CommUtil.getFunctionClass(menuInfo.getFunctionId()));
			intent.putExtra("_titlename", menuInfo.getTitle());
			startActivity(intent);
		}
	}
}
