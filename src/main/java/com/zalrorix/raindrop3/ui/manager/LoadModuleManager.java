/*
 * Turns a channel's module string into the load id that StyleControllerManager reads.
 */
package com.zalrorix.raindrop3.ui.manager;

import com.zalrorix.raindrop3.service.model.Channel;

public class LoadModuleManager {
	// 网页模块
	public static final int WEB = 1;

	/** 频道模块的加载id, 未知模块为 0 */
	public int getLoadId(Channel channel) {
		// Comparing from the constant makes a null module give 0 as well.
		return "web".equals(channel.getModule()) ? WEB : 0;
	}
}
