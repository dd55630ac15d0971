/*
 * Holds the channels in XML order; the given list is stored as is, so later changes to it show
 * through.
 */
package com.zalrorix.raindrop3.service.model;

import java.util.List;

public class ChannelListModel {
	private List<Channel> channelList;

	public ChannelListModel(List<Channel> channelList) {
		this.channelList = channelList;
	}

	public List<Channel> getChannelList() {
		return channelList;
	}
}
