/*
 * Handles taps on push notifications by turning the notification's JSON payload into navigation
 * inside the app or to a URL. onMessage parses the intent's "body" extra into a string map and
 * posts it to a handler. The handler then calls doHandleMessage, which picks the route and usually
 * closes this activity. The handler reaches the activity only through a weak reference, and if
 * routing throws it falls back to the default action and finishes. A back press always goes to
 * PageHome instead of the previous screen.
 */
package com.evvovik.stock.dszt.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evvovik.android.stock.runtime.RtEnv;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.home.bean.AppAction;
import com.umeng.message.UmengNotifyClickActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class UMengPushHomeActivity extends UmengNotifyClickActivity {

	/**
	 * Message code that RtEnv hands out once, when the class loads. doHandleMessage acts only on
	 * messages that carry it.
	 */
	public static final int Msg_Body_param = RtEnv.makeMsgID();

	/**
	 * Created as a field, so its messages are handled on the looper of the thread that constructs
	 * the activity.
	 */
	public Handler mHandler = new OwnerHandler(this);

    private static class OwnerHandler extends Handler {
		/**
		 * Weak, so a queued message does not keep a closed activity alive. It can therefore
		 * already be cleared when a message is handled.
		 */
		WeakReference<UMengPushHomeActivity> ownerPage;

		private OwnerHandler() {
		}

		public OwnerHandler(UMengPushHomeActivity ownerPage) {
			this.ownerPage = new WeakReference<>(
					ownerPage);
		}

		@Override
		public void handleMessage(Message msg) {
			boolean deliver_msg = false;
			// If the activity has been collected, get() yields null and this call throws. The
			// catch below then finds no owner and does nothing further.
			try {
				deliver_msg = ownerPage.get().doHandleMessage(msg);

			} catch (Exception err) {
				Logger.d(getClass().getName(), err.getMessage());
				UMengPushHomeActivity owner = ownerPage.get();
				if (owner != null) {
					// The fallback is the same default action used for an empty payload, followed
					// by closing the activity.
					AppAction.skipAction(owner, "", "", "");
					owner.finish();
				}
			}
			// doHandleMessage always returns true, so after a successful run the message is also
			// passed on to the base Handler.
			if (deliver_msg)
				super.handleMessage(msg);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_push_home);

	}

	/**
	 * The order of checks decides the route. "extra" with a nested "jump" wins. Only when "extra"
	 * yields an empty map is "body" used. A non-empty "body.url" opens through ACTION_VIEW.
	 * finish() runs here only when the payload map is non-empty; when routing throws, the handler
	 * routes as for an empty payload and finishes.
	 */
	public boolean doHandleMessage(Message msg){
		if (msg.what == Msg_Body_param) {
			// The map is the one onMessage parsed from the notification's "body" extra. Its
			// "extra" and "body" values are JSON text that is parsed again below.
			Map<String,String> only_param_obj = (Map<String,String>) msg.obj;
			if (only_param_obj != null && only_param_obj.size()>0) {

				Map<String, String> extra_map = JSONObject.parseObject(only_param_obj.get("extra"), new TypeReference<Map<String, String>>() {
				});
				if (extra_map != null && extra_map.size() != 0){
					Map<String, String> jump_map = JSONObject.parseObject(extra_map.get("jump"), new TypeReference<Map<String,String>>() {
					});
					if (jump_map != null && jump_map.size()>0){
						if (!jump_map.containsKey("action")){
							AppAction.skipAction(UMengPushHomeActivity.this,"","","");
						}else {
							AppAction.skipAction(UMengPushHomeActivity.this,jump_map.get("action"),jump_map.get("url"),"");
						}
					}else {
						AppAction.skipAction(UMengPushHomeActivity.this,"","","");
					}


				}else{
					if (only_param_obj.get("body") != null){
						HashMap<String, String> body_map = JSONObject.parseObject("" +only_param_obj.get("body"), new TypeReference<HashMap<String, String>>() {
						});
						if (body_map != null && body_map.size()>0){
							if (body_map.get("url") != null){
								Intent intent = new Intent();
								intent.setAction("android.intent.action.VIEW");
								Uri content_url = Uri.parse(body_map.get("url"));
								intent.setData(content_url);
								startActivity(intent);
							}else {
								// A body with neither "url" nor "after_open" starts nothing, yet
								// finish() below still closes the activity.
								if (body_map.get("after_open") != null){
									AppAction.skipAction(UMengPushHomeActivity.this,"","","");
								}
							}
						}else {
							AppAction.skipAction(UMengPushHomeActivity.this,"","","");
						}
					}
				}
				finish();
			}else{
				// A null or empty payload, including a missing body extra, runs the default action
				// but leaves this activity open.
				AppAction.skipAction(UMengPushHomeActivity.this,"","","");
			}


		}
		return true;
	}
	@Override
	public void onMessage(Intent intent) {
		super.onMessage(intent);
		Bundle bundle = intent.getExtras();
		String body = bundle.getString("body");
		Map<String, String> body_map = JSONObject.parseObject(body, new TypeReference<Map<String, String>>() {
		});
		// Routing is posted through the handler instead of running inline, so the exception
		// fallback in handleMessage applies to it.
		mHandler.sendMessage(Message.obtain(mHandler, Msg_Body_param, body_map));

	}

	/**
	 * 监听按键事件;
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event is intercepted. Repeats from a held key get the default
		// handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			// onTitleBack always returns true, so every intercepted back press opens PageHome and
			// closes this activity.
			if (this.onTitleBack()) {
				return true;
			}
			return super.onKeyDown(keyCode, event);
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	private boolean onTitleBack(){
		Intent intent = new Intent();
		intent.setClass(UMengPushHomeActivity.this, PageHome.class);
		UMengPushHomeActivity.this.startActivity(intent);
		finish();
		return true;
	}

	/**
	 * Both overloads forward to RtEnv.gotoPage with the move-right-in and move-left-out
	 * animations. The one-argument form passes null extras.
	 */
	public void  gotoPage(String url,Bundle params){
		RtEnv.gotoPage(url,params,R.anim.move_right_in,R.anim.move_left_out);
	}
	public void  gotoPage(String url){
		RtEnv.gotoPage(url,null,R.anim.move_right_in,R.anim.move_left_out);
	}

}
