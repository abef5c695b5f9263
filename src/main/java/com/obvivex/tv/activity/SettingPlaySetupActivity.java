/*
 * Builds a TV settings screen for five playback options, each shown as a row with its current
 * value label and a set of choice texts, each choice paired with a check icon. onCreate runs
 * initViews, loadSettings and bindListeners in that order. initViews fills the view arrays by
 * resource id. loadSettings fills the choice texts from string-array resources and restores each
 * option's chosen index from shared preferences. bindListeners attaches focus, click and key
 * listeners, each given this activity and a row or choice index; it and loadSettings dereference
 * the array slots, so both must run after initViews.
 */
package com.obvivex.tv.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvivex.tv.R;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.tv.widget.CustomTextView;

/**
 * 播放设置页面
 */
// layout : setting_play_setup
public class SettingPlaySetupActivity extends BaseActivity implements View.OnClickListener{

	static final String TAG = SettingPlaySetupActivity.class.getSimpleName();

	private ImageView topIcon;

	private CustomTextView topTitle;

	LinearLayout scaleValueLayout;
	LinearLayout articulationValueLayout;
	LinearLayout jumpTitlesValueLayout;
	LinearLayout playerValueLayout;
	LinearLayout onlinePlayerValueLayout;

	/**
	 * Row containers and their value labels, filled by initViews in the order of itemLayoutIds and
	 * itemValueIds; slot i of each belongs to the same option, and the INDEX_ constants below
	 * address these slots.
	 */
	RelativeLayout[] itemLayouts = new RelativeLayout[5];
	CustomTextView[] itemValueViews = new CustomTextView[5];

	private int[] itemLayoutIds = new int[] {
			R.id.video_scale_layout,
			R.id.video_articulation_layout,
			R.id.video_jump_titles_layout,
			R.id.video_player_type_layout,
			R.id.video_online_player_type_layout
	};
	/**
	 * Must stay the same length and order as itemLayoutIds, since initViews reads both arrays with
	 * one loop index.
	 */
	private int[] itemValueIds = new int[] {
			R.id.video_scale_value_tv,
			R.id.video_articulation_value_tv,
			R.id.video_jump_titles_value_tv,
			R.id.video_player_type_value_tv,
			R.id.video_online_player_type_value_tv
	};

	/**
	 * Sized to the choice views in the layout; loadSettings writes one entry per string-array
	 * item, so each resource array must have no more items than its array here or the loop runs
	 * past the end.
	 */
	private CustomTextView[] scaleValueTexts = new CustomTextView[4];
	private CustomTextView[] articulationValueTexts = new CustomTextView[4];
	private CustomTextView[] jumpTitlesValueTexts = new CustomTextView[2];
	private CustomTextView[] playerValueTexts = new CustomTextView[2];
	private CustomTextView[] onlinePlayerValueTexts = new CustomTextView[2];

	/**
	 * One check icon per choice; loadSettings shows only the icon at the stored index and sets the
	 * rest to GONE.
	 */
	ImageView[] scaleValueIcons = new ImageView[4];
	ImageView[] articulationValueIcons = new ImageView[4];
	ImageView[] jumpTitlesValueIcons = new ImageView[2];
	ImageView[] playerValueIcons = new ImageView[2];
	ImageView[] onlinePlayerValueIcons = new ImageView[2];

	String[] scaleValues;
	String[] articulationValues;
	String[] onOffValues;
	String[] playerTypeValues;
	String[] onlinePlayerTypeValues;

	/**
	 * Slot numbers into itemLayouts and itemValueViews; bindListeners hands the row loop index to
	 * the focus listener, so row i and INDEX value i refer to the same option.
	 */
	private static final int INDEX_SCALE = 0;
	private static final int INDEX_ARTICULATION = 1;
	private static final int INDEX_JUMP_TITLES = 2;
	private static final int INDEX_PLAYER_TYPE = 3;
	private static final int INDEX_ONLINE_PLAYER_TYPE = 4;

	/**
	 * Chosen choice per option, restored in loadSettings; each one indexes both its string array
	 * and its icon array.
	 */
	int scaleIndex;
	int articulationIndex;
	int jumpTitlesIndex;
	int playerTypeIndex;
	int onlinePlayerTypeIndex;

	int selectedIndex = 0; // 默认

	private void loadSettings() {
		scaleValues = getResources().getStringArray(R.array.play_setup_video_scale);
		articulationValues = getResources().getStringArray(R.array.play_setup_articulation);
		onOffValues = getResources().getStringArray(R.array.system_setup_on_off);
		playerTypeValues = getResources().getStringArray(R.array.play_setup_decode_way);
		// The online player row reads the same decode-way resource as the local player row, so
		// both rows list identical choices.
		onlinePlayerTypeValues = getResources().getStringArray(R.array.play_setup_decode_way);

		// The loop bound is the resource length, not the view array length.
		for (int i = 0; i < scaleValues.length; i++) {
			scaleValueTexts[i].setText(scaleValues[i]);
		}
		for (int i = 0; i < articulationValues.length; i++) {
			articulationValueTexts[i].setText(articulationValues[i]);
		}
		for (int i = 0; i < onOffValues.length; i++) {
			jumpTitlesValueTexts[i].setText(onOffValues[i]);
		}
		for (int i = 0; i < playerTypeValues.length; i++) {
			playerValueTexts[i].setText(playerTypeValues[i]);
		}
		for (int i = 0; i < onlinePlayerTypeValues.length; i++) {
			onlinePlayerValueTexts[i].setText(onlinePlayerTypeValues[i]);
		}

		// Stored values are strings; a missing or empty one takes the default branch, which also
		// writes the default back so later reads find it. A non-numeric stored string makes
		// parseInt throw, and a number outside the array makes the label lookup throw.
		String settingValue = ToolUtils.getSharedPreferences(this, "video.scale");
		if(!TextUtils.isEmpty(settingValue)){
			scaleIndex = Integer.parseInt(settingValue);
		}else{
			// Scale defaults to choice 1, while the other four options default to 0. Example: with
			// no stored "video.scale", scaleIndex becomes 1, "1" is written, the row shows
			// scaleValues[1] and only scaleValueIcons[1] is visible.
			scaleIndex = Integer.parseInt("1");
			ToolUtils.setSharedPreferences(this, "video.scale", String.valueOf(scaleIndex));
		}
		itemValueViews[INDEX_SCALE].setText(scaleValues[scaleIndex]);
		// Loops over the icons rather than the strings, so every icon slot is set either visible
		// or GONE even when the resource has fewer items.
		for (int i = 0; i < scaleValueIcons.length; i++) {
			if (i == scaleIndex) {
				scaleValueIcons[i].setVisibility(View.VISIBLE);
			}else{
				scaleValueIcons[i].setVisibility(View.GONE);
			}
		}

		settingValue = ToolUtils.getSharedPreferences(this, "video.articulation");
		if(!TextUtils.isEmpty(settingValue)){
			articulationIndex = Integer.parseInt(settingValue);
		}else{
			articulationIndex = Integer.parseInt("0");
			ToolUtils.setSharedPreferences(this, "video.articulation", String.valueOf(articulationIndex));
		}
		itemValueViews[INDEX_ARTICULATION].setText(articulationValues[articulationIndex]);
		for (int i = 0; i < articulationValueIcons.length; i++) {
			if (i == articulationIndex) {
				articulationValueIcons[i].setVisibility(View.VISIBLE);
			}else{
				articulationValueIcons[i].setVisibility(View.GONE);
			}
		}

		// Jump titles uses labels from the shared on/off array, so its index picks between those
		// entries and its two icons.
		settingValue = ToolUtils.getSharedPreferences(this, "video.jump.titles");
		if(!TextUtils.isEmpty(settingValue)){
			jumpTitlesIndex = Integer.parseInt(settingValue);
		}else{
			jumpTitlesIndex = Integer.parseInt("0");
			ToolUtils.setSharedPreferences(this, "video.jump.titles", String.valueOf(jumpTitlesIndex));
		}
		itemValueViews[INDEX_JUMP_TITLES].setText(onOffValues[jumpTitlesIndex]);
		for (int i = 0; i < jumpTitlesValueIcons.length; i++) {
			if (i == jumpTitlesIndex) {
				jumpTitlesValueIcons[i].setVisibility(View.VISIBLE);
			}else{
				jumpTitlesValueIcons[i].setVisibility(View.GONE);
			}
		}

		// The player rows repeat the same read, default and mark steps, keyed by
		// "video.player.type" and "video.online.player.type".
		settingValue = ToolUtils.getSharedPreferences(this, "video.player.type");
		if(!TextUtils.isEmpty(settingValue)){
			playerTypeIndex = Integer.parseInt(settingValue);
		}else{
			playerTypeIndex = Integer.parseInt("0");
			ToolUtils.setSharedPreferences(this, "video.player.type", String.valueOf(playerTypeIndex));
		}
		itemValueViews[INDEX_PLAYER_TYPE].setText(playerTypeValues[playerTypeIndex]);
		for (int i = 0; i < playerValueIcons.length; i++) {
			if (i == playerTypeIndex) {
				playerValueIcons[i].setVisibility(View.VISIBLE);
			}else{
				playerValueIcons[i].setVisibility(View.GONE);
			}
		}

		settingValue = ToolUtils.getSharedPreferences(this, "video.online.player.type");
		if(!TextUtils.isEmpty(settingValue)){
			onlinePlayerTypeIndex = Integer.parseInt(settingValue);
		}else{
			onlinePlayerTypeIndex = Integer.parseInt("0");
			ToolUtils.setSharedPreferences(this, "video.online.player.type", String.valueOf(onlinePlayerTypeIndex));
		}
		itemValueViews[INDEX_ONLINE_PLAYER_TYPE].setText(onlinePlayerTypeValues[onlinePlayerTypeIndex]);
		for (int i = 0; i < onlinePlayerValueIcons.length; i++) {
			if (i == onlinePlayerTypeIndex) {
				onlinePlayerValueIcons[i].setVisibility(View.VISIBLE);
			}else{
				onlinePlayerValueIcons[i].setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Row i gets a focus listener built with i, matching the INDEX_ constants; each choice text
	 * gets a click listener built with its choice index and its own key listener instance.
	 */
	private void bindListeners() {
		for (int i = 0; i < itemLayouts.length; i++) {
			itemLayouts[i].setOnFocusChangeListener(new SettingPlayTabFocusListener(SettingPlaySetupActivity.this,i));
		}
		for (int i = 0; i < scaleValueTexts.length; i++) {
			scaleValueTexts[i].setOnClickListener(new SettingScaleClickListener(SettingPlaySetupActivity.this, i));
			scaleValueTexts[i].setOnKeyListener(new SettingPlayKeyListener(SettingPlaySetupActivity.this));
		}
		for (int i = 0; i < articulationValueTexts.length; i++) {
			articulationValueTexts[i].setOnClickListener(new SettingArticulationClickListener(SettingPlaySetupActivity.this, i));
			articulationValueTexts[i].setOnKeyListener(new SettingPlayKeyListener(SettingPlaySetupActivity.this));
		}
		for (int i = 0; i < jumpTitlesValueTexts.length; i++) {
			jumpTitlesValueTexts[i].setOnClickListener(new SettingJumpTitlesClickListener(SettingPlaySetupActivity.this, i));
			jumpTitlesValueTexts[i].setOnKeyListener(new SettingPlayKeyListener(SettingPlaySetupActivity.this));
		}
		for (int i = 0; i < playerValueTexts.length; i++) {
			playerValueTexts[i].setOnClickListener(new SettingPlayerTypeClickListener(SettingPlaySetupActivity.this, i));
			playerValueTexts[i].setOnKeyListener(new SettingPlayKeyListener(SettingPlaySetupActivity.this));
		}
		for (int i = 0; i < onlinePlayerValueTexts.length; i++) {
			onlinePlayerValueTexts[i].setOnClickListener(new SettingOnlinePlayerClickListener(SettingPlaySetupActivity.this, i));
			onlinePlayerValueTexts[i].setOnKeyListener(new SettingPlayKeyListener(SettingPlaySetupActivity.this));
		}
	}

	/**
	 * Looks up every view by id and registers this activity as the click listener on each row,
	 * value label and value container, though onClick acts on only two of those ids.
	 */
	private void initViews() {
		topIcon = (ImageView) findViewById(R.id.top_icon_iv);
		topTitle = (CustomTextView) findViewById(R.id.top_title_tv);

		topIcon.setImageResource(R.drawable.setting_play_setup);
		topTitle.setText(R.string.setting_play_setup);

		for (int i = 0; i < itemLayoutIds.length; i++) {
			itemLayouts[i] = (RelativeLayout) findViewById(itemLayoutIds[i]);
			itemValueViews[i] = (CustomTextView) findViewById(itemValueIds[i]);

			itemLayouts[i].setOnClickListener(this);
			itemValueViews[i].setOnClickListener(this);
		}
		scaleValueLayout = (LinearLayout) findViewById(R.id.setup_video_scale_value_layout);
		articulationValueLayout = (LinearLayout) findViewById(R.id.setup_video_articulation_value_layout);
		jumpTitlesValueLayout = (LinearLayout) findViewById(R.id.setup_jump_titles_value_layout);
		playerValueLayout = (LinearLayout) findViewById(R.id.setup_video_player_value_layout);
		onlinePlayerValueLayout = (LinearLayout) findViewById(R.id.setup_video_online_player_value_layout);

		// All five containers route clicks to onClick; those for articulation, jump titles and the
		// local player fall through to its default case.
		scaleValueLayout.setOnClickListener(this);
		articulationValueLayout.setOnClickListener(this);
		jumpTitlesValueLayout.setOnClickListener(this);
		onlinePlayerValueLayout.setOnClickListener(this);
		playerValueLayout.setOnClickListener(this);

		// Choice views are bound slot by slot; an id missing from the layout leaves a null slot
		// that loadSettings would then dereference.
		scaleValueTexts[0] = (CustomTextView) findViewById(R.id.setup_scale_value_tv_0);
		scaleValueTexts[1] = (CustomTextView) findViewById(R.id.setup_scale_value_tv_1);
		scaleValueTexts[2] = (CustomTextView) findViewById(R.id.setup_scale_value_tv_2);
		scaleValueTexts[3] = (CustomTextView) findViewById(R.id.setup_scale_value_tv_3);

		scaleValueIcons[0] = (ImageView) findViewById(R.id.setup_scale_value_iv_0);
		scaleValueIcons[1] = (ImageView) findViewById(R.id.setup_scale_value_iv_1);
		scaleValueIcons[2] = (ImageView) findViewById(R.id.setup_scale_value_iv_2);
		scaleValueIcons[3] = (ImageView) findViewById(R.id.setup_scale_value_iv_3);

		articulationValueTexts[0] = (CustomTextView) findViewById(R.id.setup_articulation_value_tv_0);
		articulationValueTexts[1] = (CustomTextView) findViewById(R.id.setup_articulation_value_tv_1);
		articulationValueTexts[2] = (CustomTextView) findViewById(R.id.setup_articulation_value_tv_2);
		articulationValueTexts[3] = (CustomTextView) findViewById(R.id.setup_articulation_value_tv_3);

		articulationValueIcons[0] = (ImageView) findViewById(R.id.setup_articulation_value_iv_0);
		articulationValueIcons[1] = (ImageView) findViewById(R.id.setup_articulation_value_iv_1);
		articulationValueIcons[2] = (ImageView) findViewById(R.id.setup_articulation_value_iv_2);
		articulationValueIcons[3] = (ImageView) findViewById(R.id.setup_articulation_value_iv_3);

		jumpTitlesValueTexts[0] = (CustomTextView) findViewById(R.id.setup_jump_titles_value_tv_0);
		jumpTitlesValueTexts[1] = (CustomTextView) findViewById(R.id.setup_jump_titles_value_tv_1);

		jumpTitlesValueIcons[0] = (ImageView) findViewById(R.id.setup_jump_titles_value_iv_0);
		jumpTitlesValueIcons[1] = (ImageView) findViewById(R.id.setup_jump_titles_value_iv_1);

		playerValueTexts[0] = (CustomTextView) findViewById(R.id.setup_video_player_value_tv_0);
		playerValueTexts[1] = (CustomTextView) findViewById(R.id.setup_video_player_value_tv_1);

		playerValueIcons[0] = (ImageView) findViewById(R.id.setup_video_player_value_iv_0);
		playerValueIcons[1] = (ImageView) findViewById(R.id.setup_video_player_value_iv_1);

		onlinePlayerValueTexts[0] = (CustomTextView) findViewById(R.id.setup_video_online_player_value_tv_0);
		onlinePlayerValueTexts[1] = (CustomTextView) findViewById(R.id.setup_video_online_player_value_tv_1);

		onlinePlayerValueIcons[0] = (ImageView) findViewById(R.id.setup_video_online_player_value_iv_0);
		onlinePlayerValueIcons[1] = (ImageView) findViewById(R.id.setup_video_online_player_value_iv_1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call in the setup methods below.
		setContentView(R.layout.setting_play_setup);

		ImageView baseBackground = (ImageView) findViewById(R.id.base_bg_iv);
		loadBackground(baseBackground);

		initViews();
		loadSettings();
		bindListeners();

		// Paired with removeActivity in onDestroy.
		application.addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Focus goes to the scale row every time the screen resumes, so remote navigation starts
		// from the first option.
		itemLayouts[0].requestFocus();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
		application.removeActivity(this);
	}

	@Override
	public void onClick(View v) {
		// Only two container ids are handled; clicks on rows, value labels and the other three
		// containers do nothing here.
		switch (v.getId()) {
		case R.id.setup_video_scale_value_layout:
			// Builds the scale choice listener for choice 0 and invokes it directly, passing the
			// container as the clicked view.
			new SettingScaleClickListener(this, 0).onClick(scaleValueLayout);
			break;
		case R.id.setup_video_online_player_value_layout:
			// Uses the last online player choice, length-1; with the two entries the view array
			// can hold, that is choice 1.
			new SettingOnlinePlayerClickListener(this, onlinePlayerTypeValues.length-1).onClick(onlinePlayerValueLayout);
			break;
		default:
			break;
		}
	}
}
