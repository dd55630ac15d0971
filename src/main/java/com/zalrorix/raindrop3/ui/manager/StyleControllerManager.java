/*
 * Makes a new page fragment on every call from a LoadModuleManager load id; only WEB is known.
 */
package com.zalrorix.raindrop3.ui.manager;

import com.zalrorix.android.fragment.BaseFragment;
import com.zalrorix.raindrop3.ui.fragment.WebFragment;

public class StyleControllerManager {
	/** 按加载id新建页面, 未知id返回 null */
	public BaseFragment searchStyle(int id) {
		return id == LoadModuleManager.WEB ? new WebFragment() : null;
	}
}
