package com.zalrorix.raindrop3.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.zalrorix.android.fragment.BaseFragment;
import com.zalrorix.raindrop3.service.model.Channel;
import com.zalrorix.raindrop3.service.model.ChannelListModel;
import com.zalrorix.raindrop3.service.net.ChannelCallBackListener;
import com.zalrorix.raindrop3.service.net.ChannelThread;
import com.zalrorix.raindrop3.ui.fragment.MoreFragment;
import com.zalrorix.raindrop3.ui.manager.LoadModuleManager;
import com.zalrorix.raindrop3.ui.manager.StyleControllerManager;
import com.zalrorix.raindrop3.ui.widget.menu.MenuCreator;
import com.zalrorix.raindrop3.ui.widget.menu.MenuManager;
import com.zalrorix.raindrop3_package1032.R;

import java.io.Serializable;
import java.util.List;

public class HomeActivity extends HomeBaseActivity {
	// 底部菜单管理
	private MenuManager menuManager = new MenuManager();
	// 底部菜单
	private RadioGroup radioGroup;
	// 频道集合
	private ChannelListModel model = null;
	//记录选种的频道
	private Channel selectChannel = null;
    private Fragment currentFragment = null;
    private String currentTag = "";
	// 底部radiogroup监听器
	private RadioGroup.OnCheckedChangeListener checkListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {// 按钮的监听

			// Checked id 4 is the "more" tab. Any other checked id is used directly as an index
			// into the channel list, so menu button ids must match channel positions.
			if (checkedId == 4) {
				toDoMore(group,false);
			} else {
				toDo(checkedId,false);
			}
			// 改变样式
			menuManager.changeStyle(group, checkedId);
		}
	};

	@SuppressWarnings({ "rawtypes" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);
		// These are restored before initMenu runs because its callback reads both to decide which
		// entry to reopen.
		if (savedInstanceState != null) {
			selectChannel = (Channel) savedInstanceState.get("channel");
			currentTag=savedInstanceState.getString("currentTag");
		}
		radioGroup = (RadioGroup) findViewById(R.id.home_group);
		initMenu();
		initData();
		initViews();
		initWidgetActions();
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	protected void initWidgetActions() {
		super.initWidgetActions();
	}

	@SuppressWarnings({ "hiding", "rawtypes" })
	private void setFragment(Fragment fragment,Channel channel) {

		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction ft = manager.beginTransaction();
		BaseFragment subViewFragment;
		String tag=channel.getId();
		// When another fragment is on screen, switching hides it and shows the cached fragment
		// with this tag, or adds a new one, so each channel's fragment keeps its state. For
		// example, going from channel "a" to an already-added "b" only hides "a" and shows "b".
		if(currentFragment!=null&&!currentTag.equals(tag)){
			if(manager.findFragmentByTag(tag)!=null){
				subViewFragment=(BaseFragment)manager.findFragmentByTag(tag);
				ft.hide(currentFragment).show(subViewFragment).commit();
				currentTag=tag;
				currentFragment=subViewFragment;
			}else{
				// A new fragment is picked by style from the channel's load id and receives the
				// channel under "channel"; if no style matches, nothing is committed and
				// currentTag stays as it was.
				subViewFragment=new StyleControllerManager()
				.searchStyle(new LoadModuleManager().getLoadId(channel));
				if(subViewFragment!=null){
					Bundle bundle=new Bundle();
					bundle.putSerializable("channel", channel);  
					subViewFragment.setArguments(bundle);
					ft.hide(currentFragment).add(R.id.layout_container, subViewFragment,tag).commit();
					currentTag=tag;
					currentFragment=subViewFragment;
				}
			}
		}else{
			
			// With nothing on screen, or with the same tag picked again, the container is replaced
			// by a freshly built fragment.
			subViewFragment=new StyleControllerManager()
			.searchStyle(new LoadModuleManager().getLoadId(channel));
			if(subViewFragment!=null){
				Bundle bundle=new Bundle();
				bundle.putSerializable("channel", channel);  
				subViewFragment.setArguments(bundle);
				ft.replace(R.id.layout_container, subViewFragment,tag);
				ft.commit();
				currentTag=tag;
				currentFragment=subViewFragment;
			}
		}


	}

	@SuppressWarnings({ "rawtypes", "unused" })
	/**
	 * 初始化Menu ,为其绑定监听事件
	 */
	private void initMenu() {
		menuManager.setOnCheckedChangeListener(checkListener);
		final ChannelThread thread = new ChannelThread();
		thread.loadMenuXml(this, new ChannelCallBackListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void onResult(final Object obj) {
				// A null result leaves the menu unbuilt, but the thread's task is ended in both
				// cases.
				if (obj != null) {
					runOnUiThread(new Runnable() {
								@Override	
								public void run() {
									// The model is assigned and all fragment work is done here, on
									// the UI thread.
									model = (ChannelListModel) obj;
									if (selectChannel!=null) {
								
										// After a rebuild on the "more" tab, that tab is reopened;
										// otherwise the saved channel is found by id and reopened
										// at its position. If the id is not in the new list,
										// nothing is selected and only initReady runs.
										if(currentTag!=null&&currentTag.equals("more")){
											toDoMore(null,true); 
											initReady();
											return;
										}
										List<Channel> channels=model.getChannelList();
										for(int i=0;i<channels.size();i++){
											if(channels.get(i).getId().equals(selectChannel.getId())){
												toDo(i,true);
												initReady();
												return;
											}
										}
									}else {
										// On a fresh start the first channel is opened.
										toDo(0,true);
									}
									initReady();
								}
							});
				}
				thread.endTask();

			}
		});
	}
	/**
	 * 参数是菜单索引
	 * @param index 菜单索引
	 * @param isFirst 是否是首次进入
	 */
	@SuppressWarnings({ "rawtypes", "unchecked", "deprecation" })
	private void toDo(int index,boolean isFirst) {
		Channel channel = model.getChannelList().get(index);
		// The menu is built only on the first call, from the loaded model.
		if(isFirst){
			new MenuCreator().dispatchMenu(menuManager, model, HomeActivity.this);
		}
	
		int id = new LoadModuleManager().getLoadId(channel);
		// On a restored first call, the fragments the system brought back are popped and removed,
		// currentFragment is cleared and the button at index is checked. This branch attaches no
		// fragment itself.
		if(isFirst&&currentTag!=null&&selectChannel!=null){
			FragmentManager manager=getSupportFragmentManager();
			int entry = manager.getBackStackEntryCount();
			for (int i = 0; i < entry; i++) {
				int id2 =manager.getBackStackEntryAt(i).getId();
				manager.popBackStack(id2,
						FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
			if (manager.findFragmentById(R.id.layout_container) !=null) {
				FragmentTransaction ft= manager.beginTransaction(); 
				ft.remove(manager.findFragmentById(R.id.layout_container));
				ft.commit();
				
			}
			currentFragment=null;
			radioGroup.check(index);
		}else {
			// Otherwise setFragment reuses or builds the fragment for this channel.
			Fragment fragment = new StyleControllerManager().searchStyle(id);
			setFragment(fragment,channel);
		}
		// selectChannel is set in both branches, so the saved state names this channel.
		selectChannel = channel;
	}
	@SuppressWarnings({ "rawtypes", "deprecation", "unused" })
	private void toDoMore(RadioGroup group,boolean isFirst){

		if(isFirst){
			new MenuCreator().dispatchMenu(menuManager, model, HomeActivity.this);
			FragmentManager manager=getSupportFragmentManager();
			int entry = manager.getBackStackEntryCount();
			for (int i = 0; i < entry; i++) {
				int id2 =manager.getBackStackEntryAt(i).getId();
				manager.popBackStack(id2,
						FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
			if (manager.findFragmentById(R.id.layout_container) !=null) {
				FragmentTransaction ft= manager.beginTransaction(); 
				ft.remove(manager.findFragmentById(R.id.layout_container));
				ft.commit();
				
			}
			currentFragment=null;
			radioGroup.check(4);
		}else{
			
			// The checked id is also used as a child index to read that button's tag, which
			// reaches MoreFragment under "intentKey".
			int checkId = group.getCheckedRadioButtonId();
			Serializable object = (Serializable) group.getChildAt(checkId).getTag();

			// Because the tag is fixed, the More fragment is reused by hide and show once it has
			// been added.
			String tag="more";

			FragmentManager manager = getSupportFragmentManager();
			FragmentTransaction ft = manager.beginTransaction();
			BaseFragment subViewFragment;
			if(currentFragment!=null&&!currentTag.equals(tag)){
				if(manager.findFragmentByTag(tag)!=null){
					subViewFragment=(BaseFragment)manager.findFragmentByTag(tag);
					ft.hide(currentFragment).show(subViewFragment).commit();
					currentTag=tag;
					currentFragment=subViewFragment;
				}else{
					subViewFragment=new MoreFragment();
					Bundle bundle=new Bundle();
					bundle.putSerializable("intentKey", object);  
					subViewFragment.setArguments(bundle);
					if(subViewFragment!=null){
						ft.hide(currentFragment).add(R.id.layout_container, subViewFragment,tag).commit();
						currentTag=tag;
						currentFragment=subViewFragment;
					}
				}
			}else{

				subViewFragment=new MoreFragment();
				Bundle bundle=new Bundle();
				bundle.putSerializable("intentKey", object);  
				subViewFragment.setArguments(bundle);
				if(subViewFragment!=null){
					ft.replace(R.id.layout_container, subViewFragment,tag);
					ft.commit();
					currentTag=tag;
					currentFragment=subViewFragment;
				}
			}

		}
	
	}
	@Override
	protected void setMoreButBg(boolean isHasMessage){
		// Passes the message flag on to menuManager.setMsgBg.
		menuManager.setMsgBg(isHasMessage);
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves the two values onCreate reads back; the channel is stored through putSerializable.
		super.onSaveInstanceState(outState);
		outState.putSerializable("channel",selectChannel);  
		outState.putString("currentTag", currentTag);
	}
}
