/*
 * Lists channel names from the fragment's arguments in a plain ListView built in code, one
 * simple_list_item_1 row per channel, in list order.
 */
package com.zalrorix.raindrop3.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalrorix.android.fragment.BaseFragment;
import com.zalrorix.raindrop3.service.model.Channel;

import java.util.ArrayList;
import java.util.List;

/** 更多: 列出第四个以后的频道 */
public class MoreFragment extends BaseFragment {
	@SuppressWarnings("unchecked")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		List<String> names = new ArrayList<String>();
		// Needs a List<Channel> under "intentKey". Missing arguments or a missing key throw
		// NullPointerException. Because the cast is unchecked, other element types get through
		// until an element is read as a Channel, which throws ClassCastException.
		for (Channel channel : (List<Channel>) getArguments().getSerializable("intentKey")) {
			names.add(channel.getName());
		}
		ListView listView = new ListView(getActivity());
		listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
		return listView;
	}
}
