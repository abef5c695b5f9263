/*
 * Shows a person's details inside StarDetailsActivity: portrait, name, region, birthday and
 * profile. On activity creation it looks the person up by the activity's name in
 * starDetailInfoHashMap. On a hit it binds at once; otherwise it starts a StarInfoTask whose
 * StarInfoCallback gets the result. Long profiles are shortened, and a show-more button opens a
 * popup with the whole text.
 */
package com.obvivex.tv.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvivex.tv.R;
import com.obvivex.tv.activity.StarDetailsActivity;
import com.obvivex.tv.common.popup.VideoBriefPopup;
import com.obvivex.tv.common.utils.ToolUtils;
import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.common.utils.LayoutUtils;
import com.obvivex.tv.entities.PersonInfo;
import com.obvivex.tv.task.StarInfoTask;
import com.obvivex.tv.widget.CustomTextView;
import com.obvivex.tv.widget.OnKeyDownButton;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class StarDetailsInfoFragment extends BaseFragment implements
		View.OnClickListener {

	private ImageView starLogo;
	private CustomTextView nameText;
	private CustomTextView leftNameText;
	private CustomTextView areaText;
	private CustomTextView birthdayText;
	private CustomTextView briefText;
	private OnKeyDownButton showMoreButton;
	private DisplayImageOptions displayOptions;
	PersonInfo starInfo;

	StarDetailsActivity starActivity;

	/****
	 * 弹出演员信息
	 */
	private void showStarInfoPopup() {
		LayoutInflater inflater = (LayoutInflater) getActivity()
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(
				R.layout.video_details_star_show_popupwindow, null);
		VideoBriefPopup starPopup = new VideoBriefPopup(this, layout, LayoutUtils.getScreenWidthAndHeight(getActivity())[0],
				LayoutUtils.getScreenWidthAndHeight(getActivity())[1]* 3/5, R.id.star_details_info_main_layout);
		starPopup.show(starInfo);

	}

	/*****
	 * 绑定数据
	 * 
	 * @param starInfo2
	 */
	void bindStarInfo(PersonInfo starInfo2) {
		if (starInfo2 != null) {
			// An empty or null imageLink shows the default portrait; otherwise the loader falls
			// back to the same drawable.
			if (TextUtils.isEmpty(starInfo2.imageLink)) {
				starLogo.setImageResource(R.drawable.default_comment_big_logo);
			} else {
				ImageLoaderHelper.loadingImage(starActivity.imageLoader,
						starInfo2.imageLink, starLogo, displayOptions,
						null, null);
			}
			// For name, region and birthday, a value that is empty after trimming, or equal to
			// "null" in any case, shows the no-data string; otherwise the untrimmed value is
			// shown. Each field must be non-null, since trim is called on it.
			nameText.setText((TextUtils.isEmpty(starInfo2.name.trim()))
					|| "null".equalsIgnoreCase(starInfo2.name.trim()) ? starActivity
					.getResources().getString(R.string.video_info_no_data)
					: starInfo2.name);
			leftNameText.setText((TextUtils.isEmpty(starInfo2.name.trim()))
					|| "null".equalsIgnoreCase(starInfo2.name.trim()) ? starActivity
					.getResources().getString(R.string.video_info_no_data)
					: starInfo2.name);
			areaText.setText((TextUtils.isEmpty(starInfo2.region.trim()))
					|| "null".equalsIgnoreCase(starInfo2.region.trim()) ? starActivity
					.getResources().getString(R.string.video_info_no_data)
					: starInfo2.region);
			birthdayText.setText((TextUtils.isEmpty(starInfo2.birthday.trim()))
					|| "null".equalsIgnoreCase(starInfo2.birthday.trim()) ? starActivity
					.getResources().getString(R.string.video_info_no_data)
					: starInfo2.birthday);
			if (TextUtils.isEmpty(starInfo2.profile.trim())
					|| "null".equalsIgnoreCase(starInfo2.profile.trim())) {
				briefText.setText(R.string.video_info_no_data);
				// INVISIBLE keeps the button's layout space here, while the shorter-profile and
				// null branches use GONE, which frees it.
				showMoreButton.setVisibility(View.INVISIBLE);
			} else {
				// All spaces are removed before the length check, so only non-space characters
				// count toward the limit.
				String profile = starInfo2.profile.replace(" ", "");
				briefText.setText(profile);
				// Example: a 400-character profile shows its first 343 characters plus "... ..."
				// with show-more visible, while 344 characters are shown in full. The portrait is
				// made non-focusable while the button is visible and focusable again otherwise.
				if (profile.length() >= 345) {
					showMoreButton.setVisibility(View.VISIBLE);
					starLogo.setFocusable(false);
					starLogo.setFocusableInTouchMode(false);
					briefText.setText(profile.subSequence(0, 343) + "... ...");
				} else {
					showMoreButton.setVisibility(View.GONE);
					starLogo.setFocusable(true);
					starLogo.setFocusableInTouchMode(true);
				}
			}
		} else {
			// With no person data, every field except leftNameText is reset to placeholders.
			starLogo.setImageResource(R.drawable.default_comment_big_logo);
			nameText.setText(starActivity.getResources().getString(
					R.string.video_info_no_data));
			areaText.setText(starActivity.getResources().getString(
					R.string.video_info_no_data));
			birthdayText.setText(starActivity.getResources().getString(
					R.string.video_info_no_data));
			briefText.setText(R.string.video_info_no_data);
			showMoreButton.setVisibility(View.GONE);
		}
	}

	private void loadStarInfo(String starId) {
		// Results already fetched are cached by id in the activity, so revisiting a person skips
		// the network task.
		starInfo = starActivity.starDetailInfoHashMap.get(starId);
		if (starInfo != null) {
			bindStarInfo(starInfo);

		} else {
			new StarInfoTask(getActivity(), starId, new StarInfoCallback(this,
					starId)).executeAsyncTask(ToolUtils.FULL_TASK_EXECUTOR);
		}
	}

	private void bindViews(View view) {
		starLogo = (ImageView) view
				.findViewById(R.id.star_details_info_star_logo);
		nameText = (CustomTextView) view
				.findViewById(R.id.star_details_info_name);
		areaText = (CustomTextView) view
				.findViewById(R.id.star_details_info_area);
		birthdayText = (CustomTextView) view
				.findViewById(R.id.star_details_info_birthday);
		briefText = (CustomTextView) view
				.findViewById(R.id.star_details_info_brief);
		leftNameText = (CustomTextView) view
				.findViewById(R.id.star_details_left_name);
		showMoreButton = (OnKeyDownButton) view
				.findViewById(R.id.star_details_info_show_more);
		showMoreButton.setOnClickListener(this);

	}

	public static StarDetailsInfoFragment newInstance() {
		StarDetailsInfoFragment videoInfoFragment = new StarDetailsInfoFragment();
		return videoInfoFragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		starActivity = (StarDetailsActivity) getActivity();
		displayOptions = ImageLoaderHelper.configurationOption(
				R.drawable.default_comment_big_logo,
				R.drawable.default_comment_big_logo);
		// The activity's name field serves as the lookup id.
		loadStarInfo(starActivity.name);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.star_details_info_show_more:
			// The popup opens only once data has been bound and the profile is non-empty.
			if (starInfo != null
					&& !TextUtils.isEmpty(starInfo.profile)) {
				showStarInfoPopup();
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.star_details_info_fragment,
				container, false);
		bindViews(rootView);
		return rootView;
	}

}
