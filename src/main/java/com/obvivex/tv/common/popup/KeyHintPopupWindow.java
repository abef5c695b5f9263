/*
 * Shows a small popup of five buttons near an anchor view and hands the chosen button label back
 * through TextSelectListener before closing. show first labels and wires the buttons from the
 * T9KeyTable row for a level, then places the popup. A label is chosen by clicking it, or by
 * keeping focus on one of the four outer buttons for 200 ms, which DelayedClickRunnable turns into
 * the same onBack call; a back key-down closes the popup.
 */
package com.obvivex.tv.common.popup;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.T9KeyTable;

public class KeyHintPopupWindow extends PopupWindow implements
		View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener {

	private View contentView;
	/**
	 * Package-private so that DelayedClickRunnable can deliver labels through it too.
	 */
	TextSelectListener listener;

	public KeyHintPopupWindow(View contentView, int w, int h,
			TextSelectListener listener) {
		super(contentView, w, h);
		this.contentView = contentView;
		this.listener = listener;
	}

	/**
	 * Labels all five buttons for the given level, makes them focusable and routes their key,
	 * click and focus events to this window. It has to run before the popup is shown.
	 */
	private void setupButtons(int level, View emptyView) {

		// mRight holds the popup_button_up view and mRight2 the popup_button_right view; the
		// comments below follow the views.
		Button mRight = (Button) contentView
				.findViewById(R.id.popup_button_up);
		Button mLeft = (Button) contentView
				.findViewById(R.id.popup_button_left);
		Button mDown = (Button) contentView
				.findViewById(R.id.popup_button_down);
		Button mRight2 = (Button) contentView
				.findViewById(R.id.popup_button_right);
		Button mEnter = (Button) contentView
				.findViewById(R.id.popup_button_center);

		contentView.setFocusable(true);
		contentView.setFocusableInTouchMode(true);

		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);

		mRight.setFocusable(true);
		mRight.setFocusableInTouchMode(true);
		mLeft.setFocusable(true);
		mLeft.setFocusableInTouchMode(true);
		mDown.setFocusable(true);
		mDown.setFocusableInTouchMode(true);
		mRight2.setFocusable(true);
		mRight2.setFocusableInTouchMode(true);
		mEnter.setFocusable(true);
		mEnter.setFocusableInTouchMode(true);

		// Each table row maps index 0 to the right button, 1 to the center, 2 to the up button, 3
		// to left and 4 to down, and the center button takes focus. Levels outside 2 to 9 change
		// no text and request no focus.
		if (level == 2) {
			mRight2.setText(T9KeyTable.KEY_INDEX_2[0]);
			mEnter.setText(T9KeyTable.KEY_INDEX_2[1]);
			mRight.setText(T9KeyTable.KEY_INDEX_2[2]);
			mLeft.setText(T9KeyTable.KEY_INDEX_2[3]);
			mDown.setText(T9KeyTable.KEY_INDEX_2[4]);

			mEnter.requestFocus();
		} else if (level == 3) {
			mRight2.setText(T9KeyTable.KEY_INDEX_3[0]);
			mEnter.setText(T9KeyTable.KEY_INDEX_3[1]);
			mRight.setText(T9KeyTable.KEY_INDEX_3[2]);
			mLeft.setText(T9KeyTable.KEY_INDEX_3[3]);
			mDown.setText(T9KeyTable.KEY_INDEX_3[4]);

			mEnter.requestFocus();
		} else if (level == 4) {
			mRight2.setText(T9KeyTable.KEY_INDEX_4[0]);
			mEnter.setText(T9KeyTable.KEY_INDEX_4[1]);
			mRight.setText(T9KeyTable.KEY_INDEX_4[2]);
			mLeft.setText(T9KeyTable.KEY_INDEX_4[3]);
			mDown.setText(T9KeyTable.KEY_INDEX_4[4]);

			mEnter.requestFocus();
		} else if (level == 5) {
			mRight2.setText(T9KeyTable.KEY_INDEX_5[0]);
			mEnter.setText(T9KeyTable.KEY_INDEX_5[1]);
			mRight.setText(T9KeyTable.KEY_INDEX_5[2]);
			mLeft.setText(T9KeyTable.KEY_INDEX_5[3]);
			mDown.setText(T9KeyTable.KEY_INDEX_5[4]);
			mEnter.requestFocus();
		} else if (level == 6) {
			mRight2.setText(T9KeyTable.KEY_INDEX_6[0]);
			mEnter.setText(T9KeyTable.KEY_INDEX_6[1]);
			mRight.setText(T9KeyTable.KEY_INDEX_6[2]);
			mLeft.setText(T9KeyTable.KEY_INDEX_6[3]);
			mDown.setText(T9KeyTable.KEY_INDEX_6[4]);
			mEnter.requestFocus();
		}
		if (level == 7) {
			mRight2.setText(T9KeyTable.KEY_INDEX_7[0]);
			mEnter.setText(T9KeyTable.KEY_INDEX_7[1]);
			mRight.setText(T9KeyTable.KEY_INDEX_7[2]);
			mLeft.setText(T9KeyTable.KEY_INDEX_7[3]);
			mDown.setText(T9KeyTable.KEY_INDEX_7[4]);
			mEnter.requestFocus();
		}
		if (level == 8) {
			mRight2.setText(T9KeyTable.KEY_INDEX_8[0]);
			mEnter.setText(T9KeyTable.KEY_INDEX_8[1]);
			mRight.setText(T9KeyTable.KEY_INDEX_8[2]);
			mLeft.setText(T9KeyTable.KEY_INDEX_8[3]);
			mDown.setText(T9KeyTable.KEY_INDEX_8[4]);
			mEnter.requestFocus();
		}
		if (level == 9) {
			mRight2.setText(T9KeyTable.KEY_INDEX_9[0]);
			mEnter.setText(T9KeyTable.KEY_INDEX_9[1]);
			mRight.setText(T9KeyTable.KEY_INDEX_9[2]);
			mLeft.setText(T9KeyTable.KEY_INDEX_9[3]);
			mDown.setText(T9KeyTable.KEY_INDEX_9[4]);
			mEnter.requestFocus();
		}

		// These explicit neighbours link the four outer buttons to one another. Directions not set
		// here fall back to Android's default focus search.
		mRight.setNextFocusLeftId(mLeft.getId());
		mRight.setNextFocusRightId(mRight2.getId());

		mLeft.setNextFocusUpId(mRight.getId());
		mLeft.setNextFocusDownId(mDown.getId());

		mDown.setNextFocusLeftId(mLeft.getId());
		mDown.setNextFocusRightId(mRight2.getId());

		mRight2.setNextFocusUpId(mRight.getId());
		mRight2.setNextFocusDownId(mDown.getId());

		mRight.setOnKeyListener(this);
		mRight2.setOnKeyListener(this);
		mLeft.setOnKeyListener(this);
		mDown.setOnKeyListener(this);
		mEnter.setOnKeyListener(this);

		mRight.setOnClickListener(this);
		mRight2.setOnClickListener(this);
		mLeft.setOnClickListener(this);
		mDown.setOnClickListener(this);
		mEnter.setOnClickListener(this);

		// The center button gets no focus-change listener, so only the four outer buttons commit
		// by holding focus; the center commits only on click.
		mRight.setOnFocusChangeListener(this);
		mRight2.setOnFocusChangeListener(this);
		mLeft.setOnFocusChangeListener(this);
		mDown.setOnFocusChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		Button b = (Button) v;
		String s = (String) b.getText();
		// An empty label is ignored and the popup stays open.
		if (!TextUtils.isEmpty(s)) {
			this.listener.onBack(s);
			dismiss();
		}
	}

	@Override
	public void onFocusChange(View v, boolean flag) {
		// Only focus gains schedule a commit. The runnable reads the button's label when it runs
		// 200 ms later.
		if (flag) {
			Handler handler = new Handler();
			DelayedClickRunnable runnable = new DelayedClickRunnable(this, v);
			handler.postDelayed(runnable, 200L);
		}
	}

	@Override
	public boolean onKey(View v, int k, KeyEvent e) {
		// Key 4 is back and action 0 is key-down. Returning false leaves the event to default
		// handling as well.
		if ((k == 4) && (e.getAction() == 0)) {
			dismiss();
		}
		return false;
	}

	/**
	 * Places the popup's top-left corner 25 px left of and 35 px above the anchor's on-screen
	 * position. The buttons are labelled first.
	 */
	public void show(int level, View totalview) {
		setupButtons(level, totalview);
		int[] position = new int[2];
		totalview.getLocationOnScreen(position);
		showAtLocation(totalview, Gravity.NO_GRAVITY, position[0] - 25,
				position[1] - 35);
	}

}
