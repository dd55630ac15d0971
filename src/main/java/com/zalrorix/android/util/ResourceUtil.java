/*
 * Resolves a string resource by its name at run time, searching the context's own package.
 */
package com.zalrorix.android.util;

import android.content.Context;

public class ResourceUtil {
	private Context context;

	private ResourceUtil(Context context) {
		this.context = context;
	}

	public static ResourceUtil getInstance(Context context) {
		return new ResourceUtil(context);
	}

	/** 按名字取字符串资源 */
	public String getString(String name) {
		// An unknown name yields id 0, and getString(0) throws Resources.NotFoundException.
		return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
	}
}
