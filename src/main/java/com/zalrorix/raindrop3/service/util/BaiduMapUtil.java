/*
 * Keeps one process-wide holder for the Baidu map engine. The first getInstance call creates a
 * BMapManager and initializes it with the key read from resources and a listener that only writes
 * to the log; later calls reuse that holder. startBaiduMap, stopBaiduMap and destoryBaiduMap act
 * only while the manager is non-null. Destroying sets it to null and the holder is never rebuilt,
 * so afterwards those calls do nothing and getMapManger returns null.
 */
package com.zalrorix.raindrop3.service.util;

import android.content.Context;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.zalrorix.android.util.LogUtil;
import com.zalrorix.android.util.ResourceUtil;

public class BaiduMapUtil {
	private BMapManager mapManager;
	private MyGeneralListener myGeneralListener;
	private String baiduKey;
	
	private static BaiduMapUtil baiduMapUtil;
	
	
    private BaiduMapUtil(Context context) {
    	this.context=context;
    	if (mapManager == null) {
			mapManager = new BMapManager(context);
		}
		baiduKey=ResourceUtil.getInstance(context).getString("baidu_map_key");
		myGeneralListener = new MyGeneralListener();
		mapManager.init(baiduKey, myGeneralListener);
	}
    
    
    private Context context;
    
    /**
     * The first call builds the instance and initializes its BMapManager with the "baidu_map_key"
     * resource; later calls hand back the same instance.
     */
    public static BaiduMapUtil getInstance(final Context context) {
		if (baiduMapUtil == null) {
			baiduMapUtil = new BaiduMapUtil(context);
		}
		return baiduMapUtil;
	}
    
    
    
    public void destoryBaiduMap() {
        if (mapManager != null) {
            mapManager.destroy();
            mapManager = null;
        }
	}
	
	public void startBaiduMap() {
        if (mapManager != null) {
        	mapManager.start();
        }
	}
	
	public void stopBaiduMap() {
        if (mapManager != null) {
        	mapManager.stop();
        }
	}
	
	public BMapManager getMapManger() {
        return mapManager;
	}
    
    
    /**
     * Callbacks handed to mapManager.init; both of them only write to the log.
     */
    final class MyGeneralListener implements MKGeneralListener {  
        
        @Override  
        public void onGetNetworkState(int iError) {  
        	// Writes the same message for every network callback, whatever iError holds.
        	LogUtil.i("", "baidu map connection fail");
        }  
  
        @Override  
        public void onGetPermissionState(int iError) {  
        	// 300: permission denied
        	if (iError == 300) {  
                LogUtil.i("", "baidu map auth fail");
            } else {
            	LogUtil.i("", "baidu map auth true");
            }
        }  
    } 
    
	
}
