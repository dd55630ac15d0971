/*
 * Reads the channels XML resource into a ChannelListModel off the main thread and hands it to a
 * ChannelCallBackListener. Loads run one at a time, in call order, on a single worker thread, and
 * the callback also runs on that worker, so a caller must switch to the main thread before
 * touching views. Any exception while parsing is logged and reported as null, and channels already
 * read are dropped. After endTask, loads already queued still finish, but a new loadMenuXml throws
 * RejectedExecutionException.
 */
package com.zalrorix.raindrop3.service.net;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.zalrorix.android.util.LogUtil;
import com.zalrorix.raindrop3.service.model.Channel;
import com.zalrorix.raindrop3.service.model.ChannelListModel;
import com.zalrorix.raindrop3_package1032.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChannelThread {
	private ExecutorService executor = Executors.newSingleThreadExecutor();

	/**
	 * 在后台线程读取菜单文件, 把 ChannelListModel 交给 onResult, 读不到时交 null
	 */
	public void loadMenuXml(final Context context, final ChannelCallBackListener listener) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				ChannelListModel model = null;
				try {
					XmlResourceParser parser = context.getResources().getXml(R.xml.channels);
					List<Channel> channels = new ArrayList<Channel>();
					for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
						// Only start tags named channel make a Channel, and a missing attribute
						// becomes null; all other tags, text and nesting are skipped.
						if (event == XmlPullParser.START_TAG && parser.getName().equals("channel")) {
							channels.add(new Channel(parser.getAttributeValue(null, "id"), parser.getAttributeValue(null, "name"),
									parser.getAttributeValue(null, "module"), parser.getAttributeValue(null, "url")));
						}
					}
					parser.close();
					model = new ChannelListModel(channels);
				} catch (Exception e) {
					LogUtil.i("ChannelThread", "menu not read: " + e);
				}
				listener.onResult(model);
			}
		});
	}

	public void endTask() {
		executor.shutdown();
	}
}
