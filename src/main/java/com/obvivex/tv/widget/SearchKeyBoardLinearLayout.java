/*
 * Builds an on-screen search keyboard for D-pad input from one inflated panel, with a search field
 * and four input modes: T9, pinyin, stroke and full keys. A saved preference picks the starting
 * mode; that mode's panel is shown, the others are hidden, and its tab is marked selected. Every
 * key and tab gets a listener object built with this layout, so those listeners can reach the
 * package-private fields here. Those fields include the button arrays, the panels, the current
 * input type and the two callbacks set from outside. Edge keys get extra D-pad listeners for the
 * keys passed with them. All wiring happens in the constructors, so the arrays and panels are
 * filled before any setter can run.
 */
package com.obvivex.tv.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.common.popup.KeyHintPopupWindow;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.common.utils.Logger2;

public class SearchKeyBoardLinearLayout extends LinearLayout {
	/**
	 * Kept from the constructor; showInputMethodPopup casts it to Activity, so the layout must be
	 * created with an Activity context before that method is called.
	 */
	Context 	context;
	OnKeyDownEditText searchEditText;
	/**
	 * Slots 0 to 9 hold the digit keys 0 to 9, slot 10 holds clean and slot 11 holds delete.
	 */
	private OnKeyDownButton t9Buttons[] = new OnKeyDownButton[12];
	/**
	 * Slots 0 to 4 hold the five stroke keys, slot 5 holds clean and slot 6 holds delete.
	 */
	private OnKeyDownButton bihuaButtons[] = new OnKeyDownButton[7];
	/**
	 * Slots 0 to 25 hold letters a to z, slots 26 to 35 hold digits 0 to 9, slot 36 holds clean
	 * and slot 37 holds delete.
	 */
	private OnKeyDownButton allKeyButtons[] = new OnKeyDownButton[38];
	/**
	 * Ordered T9, pinyin, stroke, all keys, so the index equals inputType; addViews relies on this
	 * when it selects the starting tab.
	 */
	OnKeyDownButton tabButtons[] = new OnKeyDownButton[4];

	CustomTextView promptView ;
	/**
	 * Type 0 (T9) and type 1 (pinyin) both show this panel; only the prompt text tells them apart.
	 */
	GridLayout t9Panel;
	GridLayout bihuaPanel;
	GridLayout allKeysPanel;

	/**
	 * Holds 0 to 3 and is used directly as an index into tabButtons; it stays 0 if the saved
	 * preference is non-empty but matches none of "0" to "3".
	 */
	int inputType;

	final static String TAG = SearchKeyBoardLinearLayout.class.getSimpleName();

	/**
	 * Both callbacks are null until their setters run; they are package-private, so other classes
	 * in this package can read them.
	 */
	InputBackListener 	keyBoardListener;
	KeyPressListener    keyRightListener;

	public SearchKeyBoardLinearLayout(Context context) {
		super(context);
		this.context = context;
		addViews();
	}

	public SearchKeyBoardLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		addViews();
	}

	/**
	 * Inflates a fresh hint popup on every call. The popup is 50 px wider and 70 px taller than
	 * the parent's last measured size, so a 100 x 60 key gives a 150 x 130 popup; the parent must
	 * already have been measured, or the popup gets only the padding.
	 */
	final void showInputMethodPopup(int visibility, View parent) {
		View popContentView = ((Activity)context).getLayoutInflater().inflate(R.layout.input_method_key_pop, null);
		KeyHintPopupWindow keyHintPop = new KeyHintPopupWindow(popContentView,
				parent.getMeasuredWidth() + 50, parent.getMeasuredHeight() + 70,
				new KeyboardBackListener(this));       
		keyHintPop.show(visibility, parent);
	}

	/**
	 * Scales the drawable to two thirds of the given size before placing it on the left of the
	 * field; for example, 30 x 30 gives bounds 0,0 to 20,20. The bounds must be set because
	 * setCompoundDrawables, unlike the intrinsic-bounds variant, draws using the drawable's own
	 * bounds.
	 */
	private void setEditDrawable(OnKeyDownEditText searchEditText,int iDrawable,float x,float y){
		Drawable drawable = getResources().getDrawable(iDrawable);
		drawable.setBounds(0, 0, (int) (x/ 1.5), (int) (y / 1.5));
		searchEditText.setCompoundDrawables(drawable, null, null, null);
	}

	/**
	 * Runs from both constructors. Each call inflates a new panel, looks up every view again,
	 * reassigns all fields and adds the panel as another child. The order matters: the arrays must
	 * be filled before the listener loops run, and inputType must be set before it is used to
	 * index tabButtons.
	 */
	public void addViews(){
		Logger2.debug(TAG, "addViews()");
		// Inflated with no root, so the panel is attached by the addView call at the end of this
		// method.
		View keyPanel= LayoutInflater.from(context).inflate(R.layout.input_method_panel, null);
		searchEditText = (OnKeyDownEditText)keyPanel.findViewById(R.id.search_content_et);
		// One dimension serves as both width and height, so the search icon stays square.
		float leftRangle = getResources().getDimension(R.dimen.key_board_edit_drawalbe_left_width_height);
		setEditDrawable(searchEditText, R.drawable.ic_search,leftRangle,leftRangle);

		t9Panel = (GridLayout) keyPanel.findViewById(R.id.input_method_t9_pinyin_panel);
		bihuaPanel = (GridLayout)keyPanel.findViewById(R.id.input_method_bihua_panel);
		allKeysPanel = (GridLayout)keyPanel.findViewById(R.id.input_method_all_keys_panel);
		promptView = (CustomTextView)keyPanel.findViewById(R.id.input_method_prompt_tv_1);

		t9Buttons[0] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_t9_pinyin_zore);
		t9Buttons[1] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_t9_pinyin_1);
		t9Buttons[2] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_t9_pinyin_2);
		t9Buttons[3] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_t9_pinyin_3);
		t9Buttons[4] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_t9_pinyin_4);
		t9Buttons[5] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_t9_pinyin_5);
		t9Buttons[6] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_t9_pinyin_6);
		t9Buttons[7] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_t9_pinyin_7);
		t9Buttons[8] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_t9_pinyin_8);
		t9Buttons[9] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_t9_pinyin_9);

		t9Buttons[10] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_t9_pinyin_clean);
		t9Buttons[11] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_t9_pinyin_del);
		// The keys at 3, 6, 9 and delete get a navigation listener for D-pad right, and delete
		// also gets one for down; every listener is built with this layout.
		t9Buttons[3].setOnKeyDownListener(new KeyboardNavigationListener(this), new int[]{KeyEvent.KEYCODE_DPAD_RIGHT});
		t9Buttons[6].setOnKeyDownListener(new KeyboardNavigationListener(this), new int[]{KeyEvent.KEYCODE_DPAD_RIGHT});
		t9Buttons[9].setOnKeyDownListener(new KeyboardNavigationListener(this), new int[]{KeyEvent.KEYCODE_DPAD_RIGHT});
		t9Buttons[11].setOnKeyDownListener(new KeyboardNavigationListener(this), new int[]{KeyEvent.KEYCODE_DPAD_RIGHT,KeyEvent.KEYCODE_DPAD_DOWN});
		// Key 0 and clean get a navigation listener for D-pad down only.
		t9Buttons[0].setOnKeyDownListener(new KeyboardNavigationListener(this), new int[]{KeyEvent.KEYCODE_DPAD_DOWN});
		t9Buttons[10].setOnKeyDownListener(new KeyboardNavigationListener(this), new int[]{KeyEvent.KEYCODE_DPAD_DOWN});

		bihuaButtons[0] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_bihua_heng);
		bihuaButtons[1] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_bihua_pie);
		bihuaButtons[2] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_bihua_shu);
		bihuaButtons[3] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_bihua_la);
		bihuaButtons[4] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_bihua_zhe);

		bihuaButtons[5] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_bihua_clean);
		bihuaButtons[6] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_bihua_del);
		// The stroke keys at indices 1 and 4 and delete get the right-key listener, and delete and
		// clean get the down-key listener, as on the T9 panel.
		bihuaButtons[1].setOnKeyDownListener(new KeyboardNavigationListener(this), new int[]{KeyEvent.KEYCODE_DPAD_RIGHT});
		bihuaButtons[4].setOnKeyDownListener(new KeyboardNavigationListener(this), new int[]{KeyEvent.KEYCODE_DPAD_RIGHT});
		bihuaButtons[6].setOnKeyDownListener(new KeyboardNavigationListener(this), new int[]{KeyEvent.KEYCODE_DPAD_RIGHT,KeyEvent.KEYCODE_DPAD_DOWN});
		bihuaButtons[5].setOnKeyDownListener(new KeyboardNavigationListener(this), new int[]{KeyEvent.KEYCODE_DPAD_DOWN});


		allKeyButtons[0] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_a);
		allKeyButtons[1] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_b);
		allKeyButtons[2] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_c);
		allKeyButtons[3] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_d);
		allKeyButtons[4] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_e);
		allKeyButtons[5] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_f);
		allKeyButtons[6] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_g);
		allKeyButtons[7] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_h);
		allKeyButtons[8] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_i);
		allKeyButtons[9] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_j);
		allKeyButtons[10] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_k);
		allKeyButtons[11] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_l);
		allKeyButtons[12] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_m);
		allKeyButtons[13] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_n);
		allKeyButtons[14] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_o);
		allKeyButtons[15] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_p);
		allKeyButtons[16] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_q);
		allKeyButtons[17] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_r);
		allKeyButtons[18] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_s);
		allKeyButtons[19] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_t);
		allKeyButtons[20] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_u);
		allKeyButtons[21] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_v);
		allKeyButtons[22] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_w);
		allKeyButtons[23] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_x);
		allKeyButtons[24] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_y);
		allKeyButtons[25] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_z);
		allKeyButtons[26] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_0);
		allKeyButtons[27] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_1);
		allKeyButtons[28] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_2);
		allKeyButtons[29] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_3);
		allKeyButtons[30] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_4);			
		allKeyButtons[31] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_5);
		allKeyButtons[32] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_6);
		allKeyButtons[33] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_7);
		allKeyButtons[34] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_8);
		allKeyButtons[35] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_9);
		allKeyButtons[36] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_clean);
		allKeyButtons[37] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_all_keys_del);

		// Every sixth full key (indices 5, 11, 17, 23, 29 and 35) and delete get a listener for
		// D-pad right; delete and clean also get one for down.
		allKeyButtons[5].setOnKeyDownListener(new KeyboardNavigationListener(this), new int[]{KeyEvent.KEYCODE_DPAD_RIGHT});
		allKeyButtons[11].setOnKeyDownListener(new KeyboardNavigationListener(this), new int[]{KeyEvent.KEYCODE_DPAD_RIGHT});
		allKeyButtons[17].setOnKeyDownListener(new KeyboardNavigationListener(this), new int[]{KeyEvent.KEYCODE_DPAD_RIGHT});
		allKeyButtons[23].setOnKeyDownListener(new KeyboardNavigationListener(this), new int[]{KeyEvent.KEYCODE_DPAD_RIGHT});
		allKeyButtons[29].setOnKeyDownListener(new KeyboardNavigationListener(this), new int[]{KeyEvent.KEYCODE_DPAD_RIGHT});
		allKeyButtons[35].setOnKeyDownListener(new KeyboardNavigationListener(this), new int[]{KeyEvent.KEYCODE_DPAD_RIGHT});
		allKeyButtons[37].setOnKeyDownListener(new KeyboardNavigationListener(this), new int[]{KeyEvent.KEYCODE_DPAD_RIGHT,KeyEvent.KEYCODE_DPAD_DOWN});
		allKeyButtons[36].setOnKeyDownListener(new KeyboardNavigationListener(this), new int[]{KeyEvent.KEYCODE_DPAD_DOWN});		


		tabButtons[0] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_board_tab_t9);
		tabButtons[1]= (OnKeyDownButton)keyPanel.findViewById(R.id.key_board_tab_pinyin);
		tabButtons[2] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_board_tab_bihua);
		tabButtons[3] = (OnKeyDownButton)keyPanel.findViewById(R.id.key_board_tab_all_keys);
		// The last tab gets a navigation listener for right, in addition to the return-super
		// listener for up and right registered below.
		tabButtons[3].setOnKeyDownListener(new KeyboardNavigationListener(this), new int[]{KeyEvent.KEYCODE_DPAD_RIGHT});

		// Every tab gets a key-down listener for D-pad up; the all-keys tab also gets one for
		// right.
		tabButtons[0].setOnKeyDownReturnSuperListener(new KeyboardKeyDownListener(this), new int[]{KeyEvent.KEYCODE_DPAD_UP});
		tabButtons[1].setOnKeyDownReturnSuperListener(new KeyboardKeyDownListener(this), new int[]{KeyEvent.KEYCODE_DPAD_UP});
		tabButtons[2].setOnKeyDownReturnSuperListener(new KeyboardKeyDownListener(this), new int[]{KeyEvent.KEYCODE_DPAD_UP});
		tabButtons[3].setOnKeyDownReturnSuperListener(new KeyboardKeyDownListener(this), new int[]{KeyEvent.KEYCODE_DPAD_UP,KeyEvent.KEYCODE_DPAD_RIGHT});
		// The saved mode string picks the starting panel and prompt; for example, "2" shows only
		// the stroke panel with its prompt, and "3" shows only the full-key panel and hides the
		// prompt.
		String strInputType = ToolUtils.getSharedPreferences(context, "video.default_input");
		if( !TextUtils.isEmpty(strInputType)){
			if( "0".equals(strInputType)){
				inputType = 0;
				t9Panel.setVisibility(View.VISIBLE);
				bihuaPanel.setVisibility(View.GONE);
				allKeysPanel.setVisibility(View.GONE);
				promptView.setVisibility(View.VISIBLE);
				promptView.setText(R.string.input_method_t9_prompt);
			}else if( "1".equals(strInputType)){
				inputType = 1;
				t9Panel.setVisibility(View.VISIBLE);
				bihuaPanel.setVisibility(View.GONE);
				allKeysPanel.setVisibility(View.GONE);
				promptView.setVisibility(View.VISIBLE);
				promptView.setText(R.string.input_method_pinyin_prompt);
			}else if( "2".equals(strInputType)){
				inputType = 2;
				t9Panel.setVisibility(View.GONE);
				bihuaPanel.setVisibility(View.VISIBLE);
				allKeysPanel.setVisibility(View.GONE);
				promptView.setVisibility(View.VISIBLE);
				promptView.setText(R.string.input_method_bihua_prompt);
			}else if( "3".equals(strInputType)){
				inputType = 3;
				t9Panel.setVisibility(View.GONE);
				bihuaPanel.setVisibility(View.GONE);
				allKeysPanel.setVisibility(View.VISIBLE);
				promptView.setVisibility(View.GONE);
			}
		}else{
			// With no saved value, pinyin is chosen, but panel and prompt visibility are left as
			// set in the layout XML.
			inputType = 1;
		}
		// Marks the current mode's tab; this works only because tabButtons is ordered to match
		// inputType.
		tabButtons[inputType].setSelected(true);

		searchEditText.addTextChangedListener(new InputTextWatcher(this));
		for( int i =0;i < t9Buttons.length;i++ ){ 		
			// Tags join the index and a group suffix, such as "3ping" for T9 key 3 or "37all" for
			// full-key delete, so a shared click listener can tell keys apart.
			t9Buttons[i].setTag(i+"ping");
			t9Buttons[i].setOnClickListener( new DigitKeyClickListener(this)) ;
		}

		for( int i =0;i < bihuaButtons.length;i++ ){ 		
			bihuaButtons[i].setTag(i+"bihua");
			bihuaButtons[i].setOnClickListener(new StrokeClickListener(this));
		} 

		for( int i =0;i < allKeyButtons.length;i++ ){ 		
			allKeyButtons[i].setTag(i+"all");
			allKeyButtons[i].setOnClickListener(new AllKeysClickListener(this));
		} 

		// Tabs get focus, click and key listeners but are then made non-focusable, so D-pad focus
		// cannot land on them directly.
		for( int i =0;i < tabButtons.length;i++ ){ 		
			tabButtons[i].setTag(i+"type");
			tabButtons[i].setOnFocusChangeListener(new InputTypeFocusListener(this)) ;
			tabButtons[i].setOnClickListener( new InputTypeClickListener(this) );
			tabButtons[i].setOnKeyListener(new InputFootTabKeyListener(this));
			tabButtons[i].setFocusable(false);
		}
		// The panel becomes the only child this method adds to the layout.
		addView(keyPanel);		
	}

	/**
	 * Setting null clears the field; the text watcher added in addViews sees this change like any
	 * other edit.
	 */
	public void cleanSearchEditText(){
		searchEditText.setText(null);		
	}

	public EditText getSearchContentET() {
		return searchEditText;
	}

	/**
	 * Points D-pad right from the stroke delete key (slot 6) at the given view id.
	 */
	public void setBDelBtnNextFocusRight(int resid) {
		bihuaButtons[6].setNextFocusRightId(resid);
	} 

	public void setSearchKeyBoardListener(InputBackListener keyListener){
		this.keyBoardListener = keyListener;
	}

	public void setSearchKeyRightListener(KeyPressListener keyRightListener){
		this.keyRightListener = keyRightListener;
	}

	/**
	 * Points D-pad right from the T9 delete key (slot 11) at the given view id.
	 */
	public void setTDelBtnNextFocusRight(int resid) {
		t9Buttons[11].setNextFocusRightId(resid);
	} 

	/**
	 * Points D-pad right from the T9 digit 9 key (slot 9) at the given view id.
	 */
	public void setTNineBtnNextFocusRight(int resid) {
		t9Buttons[9].setNextFocusRightId(resid);
	} 
}
