/*
 * Fills the activity's home_group RadioGroup with the bottom menu built from a ChannelListModel
 * and links the menu to a MenuManager. Each button's tag holds its page data: a Channel for each
 * of the first four buttons, and a list of the remaining channels for More.
 */
package com.zalrorix.raindrop3.ui.widget.menu;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalrorix.raindrop3.service.model.Channel;
import com.zalrorix.raindrop3.service.model.ChannelListModel;
import com.zalrorix.raindrop3_package1032.R;

import java.util.ArrayList;
import java.util.List;

public class MenuCreator {
	/**
	 * 底部菜单: 前四个频道各一个按钮 (id 0-3), 其后是"更多"按钮 (id 4), 不选中任何按钮
	 */
	public void dispatchMenu(MenuManager manager, ChannelListModel model, Activity activity) {
		RadioGroup group = (RadioGroup) activity.findViewById(R.id.home_group);
		List<Channel> channels = model.getChannelList();
		// Six channels give count 4 and a More list of two; two channels give ids 0 and 1, then
		// More with id 4 and an empty list.
		int count = Math.min(4, channels.size());
		for (int i = 0; i < count; i++) {
			addButton(group, i, channels.get(i).getName(), channels.get(i));
		}
		// Copied into an ArrayList because a subList view is not Serializable and would keep
		// depending on the model's list.
		manager.moreButton = addButton(group, 4, activity.getString(R.string.more),
				new ArrayList<Channel>(channels.subList(count, channels.size())));
		// The listener is read from the manager here, so setOnCheckedChangeListener must run
		// before this; a later call never reaches this group.
		group.setOnCheckedChangeListener(manager.listener);
	}

	private RadioButton addButton(RadioGroup group, int id, String name, Object tag) {
		RadioButton button = new RadioButton(group.getContext());
		button.setId(id);
		button.setText(name);
		button.setTag(tag);
		group.addView(button, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
		return button;
	}
}
