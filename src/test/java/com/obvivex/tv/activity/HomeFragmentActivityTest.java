package com.obvivex.tv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obvivex.tv.R;
import com.obvivex.tv.fragment.HomeCategoryFragment;
import com.obvivex.tv.fragment.HomeMykankeFragment;
import com.obvivex.tv.fragment.HomeOnlineFragment;
import com.obvivex.tv.fragment.HomeRecMultipleFragment;
import com.obvivex.tv.fragment.HomeSettingFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.StandIns;

/** The home screen: reached from the splash screen, its tabs, MENU and BACK. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class HomeFragmentActivityTest {

	@BeforeClass
	public static void startStandIns() throws Exception {
		StandIns.start();
	}

	@AfterClass
	public static void stopStandIns() {
		StandIns.stop();
	}

	/**
	 * Advances only looper time, with no real sleep. Callers that wait on background threads add
	 * Thread.sleep themselves.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the splash screen until it starts the next screen (init.json comes from the stand-in). */
	private static HomeFragmentActivity startHome() throws InterruptedException {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent intent = null;
		// Up to 100 rounds of 100 ms looper time and 20 ms real time, ending as soon as the splash
		// screen has started something.
		for (int i = 0; i < 100 && intent == null; i++) {
			idle(100);
			Thread.sleep(20);
			intent = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(HomeFragmentActivity.class.getName(), intent.getComponent().getClassName());
		HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class, intent).setup().get();
		idle(100);
		return home;
	}

	/** Sends a key; an arrow nobody takes moves the focus, as the window would. */
	private static void press(HomeFragmentActivity home, int keyCode) {
		// Only the ACTION_DOWN result decides whether the key was taken; the ACTION_UP result is
		// ignored.
		boolean handled = home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		// Only RIGHT and DOWN get the focus move. Any other key maps to 0, and focus stays where
		// it is.
		int direction = keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT
				: keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN : 0;
		if (!handled && direction != 0) {
			View next = focused(home.getWindow().getDecorView()).focusSearch(direction);
			if (next != null) {
				next.requestFocus(direction);
			}
		}
		// 600 ms lets the pager settle after a tab change.
		idle(600);
	}

	/**
	 * Depth-first search that returns the first focused view found, or null when none is focused.
	 */
	private static View focused(View view) {
		if (view.isFocused()) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View child = focused(((ViewGroup) view).getChildAt(i));
				if (child != null) {
					return child;
				}
			}
		}
		return null;
	}

	private static Fragment tab(HomeFragmentActivity home, int index) {
		// instantiateItem returns Object, hence the cast.
		return (Fragment) home.homeAdapter.instantiateItem(home.mainViewPager, index);
	}

	/** True once the view shows something: text, or an image. */
	private static boolean showsData(View page, int id) {
		View view = page.findViewById(id);
		// Any view that is not a TextView is cast to ImageView, so every id passed must be one of
		// the two.
		return view instanceof TextView ? ((TextView) view).getText().length() > 0
				: ((ImageView) view).getDrawable() != null;
	}

	@Test
	public void splashOpensHomeWithFiveTabsReachedByDpad() throws InterruptedException {
		HomeFragmentActivity home = startHome();
		assertTrue(home.application.getListActity().contains(home));
		assertEquals(5, home.homeAdapter.getCount());
		assertTrue(home.findViewById(R.id.recommend_btn).isFocused());

		Class<?>[] tabs = { HomeRecMultipleFragment.class, HomeOnlineFragment.class, HomeCategoryFragment.class,
				HomeMykankeFragment.class, HomeSettingFragment.class };
		// a view of each tab that the stand-ins' data (or the tab's own tiles) fill
		int[] shown = { R.id.rec_video_title_imageOther0_big, R.id.tv_channel_video_name, R.id.image_movie,
				R.id.image0, R.id.setting_aboutus_content_version_code };
		for (int i = 0; i < tabs.length; i++) {
			// The first nav button already has focus on start, so tab 0 needs no key press.
			if (i > 0) {
				press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
			}
			assertTrue(home.findViewById(home.navButtonIds[i]).isFocused());
			assertEquals(i, home.mainViewPager.getCurrentItem());
			assertEquals(i, home.currentNavIndex);
			Fragment fragment = tab(home, i);
			assertSame(tabs[i], fragment.getClass());
			// Waits up to 50 rounds of 100 ms looper time and 20 ms real time for the tab's data.
			for (int wait = 0; wait < 50 && !showsData(fragment.getView(), shown[i]); wait++) {
				idle(100);
				Thread.sleep(20);
			}
			assertTrue("tab " + i, showsData(fragment.getView(), shown[i]));
		}
		// DOWN on the settings button hands the focus to the settings tab.
		press(home, KeyEvent.KEYCODE_DPAD_DOWN);
		assertFalse(home.findViewById(R.id.setting_btn).isFocused());
		// hasFocus is true when the tab's view or any of its descendants is focused.
		assertTrue(tab(home, 4).getView().hasFocus());
	}

	@Test
	public void backAsksBeforeQuittingAndConfirmFinishes() throws InterruptedException {
		HomeFragmentActivity home = startHome();
		press(home, KeyEvent.KEYCODE_BACK);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.cancel_exit_btn).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());

		press(home, KeyEvent.KEYCODE_BACK);
		// The second BACK shows the same dialog instance again.
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.confirm_exit_btn).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void menuOpensRecommendCategoriesAndBackLeavesThem() throws InterruptedException {
		HomeFragmentActivity home = startHome();
		press(home, KeyEvent.KEYCODE_MENU);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());

		GridView grid = (GridView) popup.getContentView().findViewById(R.id.home_rec_window_gv);
		// The item view is built through the adapter so that a real view is passed with position
		// and id 2.
		View item = grid.getAdapter().getView(2, null, grid);
		grid.performItemClick(item, 2, 2);
		idle(1000);
		// savedIndex records the category position that was clicked.
		assertEquals(2, home.savedIndex);
		assertEquals(View.VISIBLE, home.recommendViewPager.getVisibility());
		assertEquals(View.GONE, home.mainViewPager.getVisibility());

		// BACK first leaves the category pages for the tabs; it does not ask to quit.
		press(home, KeyEvent.KEYCODE_BACK);
		assertEquals(View.GONE, home.recommendViewPager.getVisibility());
		assertEquals(View.VISIBLE, home.mainViewPager.getVisibility());
		assertTrue(home.findViewById(R.id.recommend_btn).isFocused());
		assertFalse(home.isFinishing());
	}
}
