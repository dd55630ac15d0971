/*
 * Checks BaiduMapUtil's shared instance against the map engine that logs under "BMapManager". The
 * refused key is reported once, and start, stop and destroy each reach the engine once, in that
 * order. After destroy the engine is gone, so a further start logs nothing.
 */
package com.zalrorix.raindrop3.service.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaiduMapUtilTest {
	/**
	 * Returns the message texts that Robolectric's ShadowLog recorded under the tag, oldest first,
	 * so whole sequences can be compared.
	 */
	private List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void oneEngineIsRefusedTheKeyThenStartsStopsAndIsDestroyed() {
		Context context = RuntimeEnvironment.getApplication();
		BaiduMapUtil util = BaiduMapUtil.getInstance(context);
		assertSame(util, BaiduMapUtil.getInstance(context));
		// Two getInstance calls but only one line: the key refusal is reported once for the shared
		// instance.
		assertEquals(List.of("baidu map auth fail"), logged(""));
		util.startBaiduMap();
		BaiduMapUtil.getInstance(context).stopBaiduMap();
		BaiduMapUtil.getInstance(context).destoryBaiduMap();
		assertNull(util.getMapManger());
		// A start after destroy must add no log line, which the final list checks.
		util.startBaiduMap();
		assertEquals(List.of("start", "stop", "destroy"), logged("BMapManager"));
	}
}
