/*
 * Base home activity with empty setup hooks for a subclass and a local receiver that hands the
 * flag carried by ACTION_MESSAGE to setMoreButBg. The receiver is registered only in initReady and
 * removed in onDestroy, so broadcasts sent before initReady are missed, and setMoreButBg must be
 * able to run as soon as initReady has been called.
 */
package com.zalrorix.raindrop3.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

public class HomeBaseActivity extends FragmentActivity {
	// 新消息广播
	public static final String ACTION_MESSAGE = "com.zalrorix.raindrop3.MESSAGE";
	public static final String EXTRA_HAS_MESSAGE = "isHasMessage";
	private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// An intent without the extra counts as no message.
			setMoreButBg(intent.getBooleanExtra(EXTRA_HAS_MESSAGE, false));
		}
	};

	protected void initData() {
	}

	protected void initViews() {
	}

	protected void initWidgetActions() {
	}

	/** 菜单就绪后接收新消息广播 */
	protected void initReady() {
		LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter(ACTION_MESSAGE));
	}

	protected void setMoreButBg(boolean isHasMessage) {
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
		super.onDestroy();
	}
}
