// Stand-in for Baidu's map engine: no renderer and no key server. The key check is refused
// every time; start, stop and destroy only log the engine's state.
package com.baidu.mapapi;

import android.content.Context;
import android.util.Log;

public class BMapManager {
	private static final String TAG = "BMapManager";

	public BMapManager(Context context) {
	}

	/**
	 * Returns nothing here; Baidu's init returns whether initialization succeeded.
	 */
	public void init(String key, MKGeneralListener listener) {
		listener.onGetPermissionState(300);
	}

	public void start() {
		Log.i(TAG, "start");
	}

	public void stop() {
		Log.i(TAG, "stop");
	}

	public void destroy() {
		Log.i(TAG, "destroy");
	}
}
