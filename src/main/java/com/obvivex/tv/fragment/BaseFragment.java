/*
 * Base for the app's fragments: reports page start and end to StatisticsAgent by class name on
 * resume and pause, stores a key-down listener, and offers scale animations for gaining and losing
 * focus. The animations use the protected animHelper, which this class never assigns, so a
 * subclass must set it or override the animation methods, as ApplicationCenterItemFragment does.
 */
package com.obvivex.tv.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.obvivex.tv.common.utils.AnimationBuilder;
import com.obvivex.tv.common.utils.FocusAnimator;
import com.obvivex.tv.common.utils.Logger2;
import com.obvivex.tv.callback.AbleStateListener;

import obvivex.android.analytics.StatisticsAgent;

public class BaseFragment extends Fragment {
	private static final String		TAG				= BaseFragment.class.getSimpleName();
	public AbleStateListener		mOnkeyDownAbleListener;
	protected AnimationBuilder		animHelper;
	protected FocusAnimator			effectHelper;

	protected ImageView				imageView;

	/**
	 * Empty hook; showEffectFly calls it with false, so any visible effect comes from a subclass
	 * override.
	 */
	protected void applyEffect(boolean isVisible, View view) {

	}

	@Override
	public void onPause() {
		super.onPause();
		// Uses the runtime subclass name, so each subclass is tracked as its own page; onResume
		// sends the matching start.
		StatisticsAgent.statisticsOnPageEnd(this.getClass().getSimpleName());
	}

	@Override
	public void onResume() {
		super.onResume();
		StatisticsAgent.statisticsOnPageStart(this.getClass().getSimpleName());
	}

	public void setOnKeyDownAbleListener(AbleStateListener listener) {
		this.mOnkeyDownAbleListener = listener;
	}

	protected void showEffectFly(View targetView) {
		Logger2.debug(TAG, "showEffectFly");
		applyEffect(false, targetView);
	}

	public void showLooseFocusAinimation(View view) {
		animHelper.setAttributs(1.1f, 1.0f, 1.1f, 1.0f, 100);
		view.startAnimation(animHelper.createAnimation());
	}

	/**
	 * Same as the one-argument form but with scales chosen by the caller; the last argument stays
	 * 100.
	 */
	public void showLooseFocusAinimation(View view, float startFromXScale, float toXScale, float startFromYScale,
			float toYScale) {
		animHelper.setAttributs(startFromXScale, toXScale, startFromYScale, toYScale, 100);
		view.startAnimation(animHelper.createAnimation());
	}

	public void showOnFocusAnimation(View view) {
		animHelper.setAttributs(1.0f, 1.1f, 1.0f, 1.1f, 100);
		view.startAnimation(animHelper.createAnimation());
	}

	public void showOnFocusAnimation(View view, float startFromXScale, float toXScale, float startFromYScale,
			float toYScale) {
		animHelper.setAttributs(startFromXScale, toXScale, startFromYScale, toYScale, 100);
		view.startAnimation(animHelper.createAnimation());
	}

}
