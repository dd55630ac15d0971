/*
 * One menu channel as parsed from the channels XML, fixed once it is built; Serializable so that a
 * fragment's argument bundle can carry it alone or inside a list.
 */
package com.zalrorix.raindrop3.service.model;

import java.io.Serializable;

public class Channel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	// 频道加载的模块
	private String module;
	private String url;

	public Channel(String id, String name, String module, String url) {
		this.id = id;
		this.name = name;
		this.module = module;
		this.url = url;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getModule() {
		return module;
	}

	public String getUrl() {
		return url;
	}
}
