/*
 * Each time its view is made, builds a fresh WebView and loads the url of the Channel kept under
 * the "channel" argument.
 */
package com.zalrorix.raindrop3.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zalrorix.android.fragment.BaseFragment;
import com.zalrorix.raindrop3.service.model.Channel;

/** 频道页面: 打开频道的网址 */
public class WebFragment extends BaseFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		WebView webView = new WebView(getActivity());
		// Missing arguments or a missing key throw NullPointerException here.
		webView.loadUrl(((Channel) getArguments().getSerializable("channel")).getUrl());
		return webView;
	}
}
