/*
 * Runs the manifest's launcher activity, a HomeActivity, under Robolectric with the packaged
 * channel data and checks the home menu from the user's side. It covers four channel buttons plus
 * More, the first channel opened at start, pages hidden and shown by tag rather than rebuilt, the
 * colours of the checked button, the channels after the fourth listed under More, the checked page
 * restored after recreation, and the More button marked and cleared by the message broadcast.
 * Buttons are tapped by child index, which equals their id because MenuCreator numbers the channel
 * buttons 0 to 3 and More 4.
 */
package com.zalrorix.raindrop3.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalrorix.raindrop3.ui.fragment.MoreFragment;
import com.zalrorix.raindrop3_package1032.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	/**
	 * After recreate, get() returns the new activity, so the helpers always look at the current
	 * one.
	 */
	private ActivityController<HomeActivity> controller;

	/** Starts the manifest's launcher activity and waits for its menu. */
	@SuppressWarnings("unchecked")
	private HomeActivity start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class is taken from the launch intent rather than named, so the test follows the
		// manifest; the cast is unchecked and fails only where the instance is used as a
		// HomeActivity.
		Class<HomeActivity> type = (Class<HomeActivity>) Class.forName(intent.getComponent().getClassName());
		// setup() takes the activity through create, start, postCreate, resume and visible, so its
		// views exist before the wait.
		controller = Robolectric.buildActivity(type, intent).setup();
		return waitForMenu();
	}

	private HomeActivity waitForMenu() throws Exception {
		// The channels are read on ChannelThread's worker, so each round sleeps 10 ms of real time
		// for it and then drains the main looper of whatever was posted back. After 500 rounds,
		// about 5 s, it returns anyway and the assertions fail instead.
		for (int i = 0; i < 500 && group().getChildCount() == 0; i++) {
			Thread.sleep(10);
			idle();
		}
		return controller.get();
	}

	private void idle() {
		// Runs the tasks already due on the main looper without moving its clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private RadioGroup group() {
		return (RadioGroup) controller.get().findViewById(R.id.home_group);
	}

	private Fragment shown() {
		return controller.get().getSupportFragmentManager().findFragmentById(R.id.layout_container);
	}

	/** Taps a menu button as a user does. */
	private void check(int id) {
		// Clicking a RadioButton checks it, which fires the listener the menu installed; whatever
		// that listener queues, such as a committed fragment transaction, runs on the following
		// idle.
		group().getChildAt(id).performClick();
		idle();
	}

	@Test
	public void launcherOpensFirstChannelWithFourChannelsAndMore() throws Exception {
		start();
		// The data has six channels (four buttons here and two under More in a later test), so
		// count is capped at 4 and More is the fifth child.
		assertEquals(5, group().getChildCount());
		assertEquals("Life", ((RadioButton) group().getChildAt(3)).getText().toString());
		assertEquals("More", ((RadioButton) group().getChildAt(4)).getText().toString());
		// No button was tapped, so the activity opened the first channel by itself, tagged "news".
		assertEquals("news", shown().getTag());
	}

	@Test
	public void switchingBackReusesEarlierPageAndMarksCheckedButton() throws Exception {
		HomeActivity activity = start();
		Fragment first = shown();
		check(1);
		Fragment sports = activity.getSupportFragmentManager().findFragmentByTag("sports");
		assertTrue(sports.isVisible() && first.isHidden());
		check(0);
		// The same instance comes back after switching: pages are hidden and shown, never rebuilt.
		assertSame(first, activity.getSupportFragmentManager().findFragmentByTag("news"));
		assertTrue(first.isVisible() && sports.isHidden());
		int checked = activity.getResources().getColor(R.color.menu_checked);
		assertEquals(checked, ((RadioButton) group().getChildAt(0)).getCurrentTextColor());
		// changeStyle recolours every button, so button 1, which was checked a moment earlier, is
		// back to menu_normal.
		assertEquals(activity.getResources().getColor(R.color.menu_normal), ((RadioButton) group().getChildAt(1)).getCurrentTextColor());
	}

	@Test
	public void moreShowsChannelsAfterTheFourth() throws Exception {
		HomeActivity activity = start();
		check(4);
		Fragment more = activity.getSupportFragmentManager().findFragmentByTag("more");
		assertTrue(more instanceof MoreFragment && more.isVisible());
		// the support library wraps the fragment's view
		ListView list = (ListView) ((ViewGroup) more.getView()).getChildAt(0);
		// Six channels minus the four that have buttons leaves two rows, in data order.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Travel", list.getAdapter().getItem(0));
		assertEquals("Weather", list.getAdapter().getItem(1));
	}

	@Test
	public void recreationReopensLastChannelOrMore() throws Exception {
		start();
		check(2);
		controller.recreate();
		// The new activity reads the channels again, so the menu must be awaited once more before
		// checking that button 2 and its "video" page came back.
		waitForMenu();
		assertEquals(2, group().getCheckedRadioButtonId());
		assertEquals("video", shown().getTag());
		check(4);
		controller.recreate();
		waitForMenu();
		// The same holds for More: id 4 is checked again, and its page is a MoreFragment rather
		// than a channel page.
		assertEquals(4, group().getCheckedRadioButtonId());
		assertTrue(shown() instanceof MoreFragment);
	}

	@Test
	public void messageBroadcastMarksAndClearsMore() throws Exception {
		HomeActivity activity = start();
		RadioButton more = (RadioButton) group().getChildAt(4);
		Intent intent = new Intent(HomeBaseActivity.ACTION_MESSAGE);
		// LocalBroadcastManager delivers on the main looper after the send returns, hence the idle
		// after each broadcast; the receiver is the one HomeBaseActivity registers in initReady.
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent.putExtra(HomeBaseActivity.EXTRA_HAS_MESSAGE, true));
		idle();
		// setBackgroundResource with a colour resource gives a ColorDrawable holding that colour.
		assertEquals(activity.getResources().getColor(R.color.menu_msg), ((ColorDrawable) more.getBackground()).getColor());
		// The same intent is reused, and putExtra overwrites the flag with false.
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent.putExtra(HomeBaseActivity.EXTRA_HAS_MESSAGE, false));
		idle();
		// Resource 0 clears the background to null.
		assertNull(more.getBackground());
	}
}
