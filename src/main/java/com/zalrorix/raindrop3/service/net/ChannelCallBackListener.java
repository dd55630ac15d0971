/*
 * Receives ChannelThread's result on its worker thread: either a ChannelListModel or null.
 */
package com.zalrorix.raindrop3.service.net;

public interface ChannelCallBackListener {
	public void onResult(Object obj);
}
