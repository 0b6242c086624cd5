/*
 * Robolectric tests that drive the home screen against a local HTTP server started per test,
 * covering the loaded menu and gallery, failure toasts, clicks, the cached SMS template, the
 * double-back exit, the push setting and the update prompt. Each test calls start first, which
 * points HttpUrl.HOST at that server or, for failures, at port 1. Results come back from a
 * background thread and are posted to the main looper, so the helpers poll with real sleeps while
 * idling that looper.
 */
package com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.act;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.*;
import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.http.HttpUrl;
import com.android.scsd.enterprise7B799591D5994FB5A19753BFB48D37CC.util.CommUtil;
import com.sun.net.httpserver.HttpServer;

import merchant.MerchantServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ActHomeTest {
	
	private HttpServer server;
	
	private ActHome home;
	
	@After
	public void stop() {
		server.stop(0);
	}
	
	/**
	 * HOST is set before the activity is created so that its first requests already use it; start,
	 * resume and visible run only after the checks on the state right after create.
	 */
	void start(boolean served) throws Exception {
		server = MerchantServer.start();
		HttpUrl.HOST = "http://127.0.0.1:" + (served ? server.getAddress().getPort() : 1) + "/";
		ActivityController<ActHome> controller = Robolectric.buildActivity(ActHome.class).create();
		home = controller.get();
		// while the menu loads
		assertEquals(View.VISIBLE, view(R.id.pbMenu).getVisibility());
		assertTrue(view(R.id.iv_setting).getAnimation() != null && view(R.id.lv_info).getAnimation() != null && view(R.id.rl_setting).getAnimation() != null);
		controller.start().resume().visible();
	}
	
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
	
	/**
	 * Up to 250 rounds of 20 ms real sleep, about 5 seconds, each running the due main-looper
	 * tasks; fails the test if done is still false.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			idle(0);
		}
		assertTrue(done.getAsBoolean());
	}
	
	View view(int id) {
		return home.findViewById(id);
	}
	
	ListView loadedMenu() throws InterruptedException {
		waitFor(() -> view(R.id.pbMenu).getVisibility() == View.GONE);
		return (ListView) view(R.id.lv_info);
	}
	
	Gallery loadedGallery() throws InterruptedException {
		waitFor(() -> view(R.id.rl_pic).getVisibility() == View.VISIBLE);
		return (Gallery) view(R.id.gallery);
	}
	
	/**
	 * Menu position 1 asks for the SMS template; the dialog is read right after the click, so the
	 * click must show it at once, and the wait ends when it closes.
	 */
	void fetchTemplate(ListView menu) throws InterruptedException {
		menu.performItemClick(null, 1, 1);
		Dialog progress = ShadowDialog.getLatestDialog();
		waitFor(() -> !progress.isShowing());
	}
	
	boolean toasted(int resId) {
		return ShadowToast.showedToast(home.getString(resId));
	}
	
	/**
	 * Each call takes one started intent off the queue, so calls see starts in order, and it gives
	 * null when none is left.
	 */
	Intent nextStarted() {
		return shadowOf(home).getNextStartedActivity();
	}
	
	/** Also the start: prints what the home screen shows. */
	@Test
	public void homeShowsMenuAndGallery() throws Exception {
		start(true);
		assertEquals(home.getComponentName(), home.getPackageManager().getLaunchIntentForPackage(home.getPackageName()).getComponent());
		ListView menu = loadedMenu();
		for (int i = 0; i < menu.getCount(); i++) {
			System.out.println("menu: " + ((TextView) menu.getAdapter().getView(i, null, menu)).getText());
		}
		assertEquals(View.VISIBLE, menu.getVisibility());
		assertEquals(3, menu.getCount());
		Gallery gallery = loadedGallery();
		ViewGroup points = (ViewGroup) view(R.id.ly_point);
		System.out.println("gallery images: " + gallery.getCount() + ", dots: " + points.getChildCount());
		assertEquals(SCSDApplication.mWidth / 2, view(R.id.rl_pic).getLayoutParams().height);
		assertEquals("2 2", gallery.getCount() + " " + points.getChildCount());
		gallery.setSelection(1);
		idle(0);
		assertTrue(!points.getChildAt(0).isSelected() && points.getChildAt(1).isSelected());
	}
	
	@Test
	public void failedRequestsToast() throws Exception {
		start(false);
		loadedMenu();
		// Both failure toasts must show within one wait; loadedMenu already returned because the
		// spinner hides on failure too.
		waitFor(() -> toasted(R.string.message_submit_fail) && toasted(R.string.dialog_recive_fail));
	}
	
	@Test
	public void clicksOpenCompanyInfoTitled() throws Exception {
		start(true);
		loadedMenu().performItemClick(null, 2, 2);
		assertEquals("产品展示", nextStarted().getStringExtra("_titlename"));
		loadedGallery().performItemClick(null, 0, 0);
		// The activity is built from the intent the gallery click started, so its title can come
		// only from that intent's extra.
		assertEquals("公司简介", Robolectric.buildActivity(ActCompanyInfo.class, nextStarted()).setup().get().getTitle());
	}
	
	@Test
	public void smsTemplateFetchedOnFirstUseThenStored() throws Exception {
		start(true);
		ListView menu = loadedMenu();
		String served = HttpUrl.HOST;
		// Port 1 makes the first fetch fail, so nothing is stored and no SMS screen starts.
		HttpUrl.HOST = "http://127.0.0.1:1/";
		fetchTemplate(menu);
		assertNull(nextStarted());
		HttpUrl.HOST = served;
		fetchTemplate(menu);
		String template = CommUtil.getMessageTemplateForSharP(home);
		assertEquals("您好，欢迎光临本店！", template);
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_SENDTO + " smsto: " + template, intent.getAction() + " " + intent.getData() + " " + intent.getStringExtra("sms_body"));
		// No wait or idle follows this click, so the SMS intent with the stored template must
		// start without a new request.
		menu.performItemClick(null, 1, 1);
		assertEquals(template, nextStarted().getStringExtra("sms_body"));
	}
	
	@Test
	public void backTwiceWithin2000msExits() throws Exception {
		start(true);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		home.dispatchKeyEvent(back);
		assertTrue(toasted(R.string.toast_exsit_app));
		assertFalse(home.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, back));
		idle(1500);
		home.dispatchKeyEvent(back);
		// The second press comes 1500 ms after the first, inside the 2000 ms window; finishing is
		// expected 500 ms after it, and not yet at 450.
		idle(450);
		assertFalse(home.isFinishing());
		idle(50);
		assertTrue(home.isFinishing());
	}
	
	@Test
	public void settingTurnsPushOffForNextStart() throws Exception {
		start(true);
		view(R.id.rl_setting).performClick();
		ViewGroup more = Robolectric.buildActivity(ActMore.class, nextStarted()).setup().get().findViewById(android.R.id.content);
		CheckBox push = (CheckBox) more.getChildAt(0);
		assertTrue(push.isChecked());
		push.performClick();
		// A second home screen after push was switched off must not start push, so only the first
		// start's log line is counted.
		Robolectric.buildActivity(ActHome.class).setup();
		assertEquals(1, ShadowLog.getLogsForTag("PushManager").size());
	}
	
	@Test
	public void newerVersionOffersDownload() throws Exception {
		start(true);
		// Appears only if the served version code is newer than the installed one.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		Intent intent = nextStarted();
		assertEquals(Intent.ACTION_VIEW + " " + HttpUrl.HOST + "app.apk", intent.getAction() + " " + intent.getData());
	}
}
