/*
 * A GridView that enlarges the focused or selected view and shrinks it back when focus or
 * selection moves on. Two setters install the platform's focus-change and item-selected listeners.
 * Each listener runs the scale animations and then forwards to a listener supplied by the caller.
 * lastPosition remembers the previously selected adapter position, so the selection path can find
 * the old child and shrink it. Both animation methods share one AnimationBuilder that is reset
 * before each use.
 */
package com.obvivex.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.GridView;

import com.obvivex.tv.common.utils.AnimationBuilder;

/**
 *  缩放特效的GridView
 */
public class ScaleEffectGridView extends GridView {

	/** helper for animation */
	private AnimationBuilder animationHelper;

	/**
	 * -1 means nothing has been selected yet. For the first selection the child lookup then gets a
	 * negative index and finds no child.
	 */
	private int lastPosition = -1;
	View focusedView;

	int selectedPosition = -1;

	boolean isAnimating = false;

	public ScaleEffectGridView(Context context) {
		super(context);
		initAnimationHelper();
	}

	public ScaleEffectGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimationHelper();
	}

	public ScaleEffectGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAnimationHelper();
	}

	private void initAnimationHelper() {
		animationHelper = new AnimationBuilder();
	}

	public void setOnScaleGridViewItemFocusListener(final ViewFocusListener viewFocusListener) {

		setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean gainFocus) {
				// The listener is installed on the grid itself, so view here is this GridView and
				// the whole grid is scaled.
				if (gainFocus) {
					bringToFront();
					focusedView = view;
					showOnFocusAnimation(view);

					if (viewFocusListener != null) {
						viewFocusListener.onFocusChange(view, true);
					}

				} else {
					showLooseFocusAinimation(view);
					if (viewFocusListener != null) {
						viewFocusListener.onFocusChange(view, false);
					}

				}
			}
		});
	}

	public void setOnScaleGridViewItemSelectedListener(
			final ItemSelectedListener itemSelectedListener) {
		setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// When the selected position changes and a view exists, the previous item shrinks
				// back and the new one is enlarged; the same position reported again does not animate.
				if (lastPosition != position && view != null) {
					// An adapter position becomes a child index by subtracting the first visible
					// position; for example, lastPosition 12 with first visible 8 gives child 4.
					// If the old item has scrolled off screen, getChildAt returns null and no
					// shrink runs.
					View last = getChildAt(lastPosition - getFirstVisiblePosition());
					if (last != null) {
						showLooseFocusAinimation(last);
					}
					// This bringToFront acts on the grid itself. The chosen child is raised inside
					// showOnFocusAnimation.
					bringToFront();
					showOnFocusAnimation(view);
				}

				if (itemSelectedListener != null) {
					itemSelectedListener.onItemSelected(parent, view, position, id);
				}

				// Updated after the caller's listener has run, even when the position is unchanged
				// or view is null.
				lastPosition = position;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void showLooseFocusAinimation(View view) {
		animationHelper.setAttributs(1.1f, 1.0f, 1.1f, 1.0f, 100);
		Animation run = animationHelper.createAnimation();
		view.startAnimation(run);
	}

	/**
	 * show item magnify into 110%
	 * 
	 * @param view
	 */
	public void showOnFocusAnimation(View view) {
		// Moves the child last in its parent's drawing order, so its enlarged bounds draw over
		// neighbouring cells.
		view.bringToFront();

		animationHelper.setAttributs(1.0f, 1.1f, 1.0f, 1.1f, 100);
		Animation run = animationHelper.createAnimation();
		view.startAnimation(run);
	}

}
