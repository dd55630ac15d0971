/*
 * Keeps the group listener and the More button that MenuCreator stores, and restyles the menu
 * through them. Set the listener before dispatchMenu, and call setMsgBg only after it, since
 * moreButton stays null until then.
 */
package com.zalrorix.raindrop3.ui.widget.menu;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalrorix.raindrop3_package1032.R;

public class MenuManager {
	RadioGroup.OnCheckedChangeListener listener;
	// "更多"按钮
	RadioButton moreButton;

	public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
		this.listener = listener;
	}

	/** 选中的按钮用选中色, 其它用常规色 */
	@SuppressWarnings("deprecation")
	public void changeStyle(RadioGroup group, int checkedId) {
		// Every child is cast to RadioButton, so the group must hold only buttons.
		for (int i = 0; i < group.getChildCount(); i++) {
			RadioButton button = (RadioButton) group.getChildAt(i);
			button.setTextColor(group.getResources().getColor(
					button.getId() == checkedId ? R.color.menu_checked : R.color.menu_normal));
		}
	}

	/** 有新消息时"更多"按钮显示标记色 */
	public void setMsgBg(boolean isHasMessage) {
		// Resource 0 removes the background instead of setting a colour.
		moreButton.setBackgroundResource(isHasMessage ? R.color.menu_msg : 0);
	}
}
