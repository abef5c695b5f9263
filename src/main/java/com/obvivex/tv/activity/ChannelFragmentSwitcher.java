/*
 * Builds the fragment for the channel screen from the activity's categoryPosition and swaps it
 * into R.id.channel_main_frame. It is a Runnable, so nothing happens until run; run reads the
 * activity's fields at that moment (the logo and icon arrays indexed by categoryPosition,
 * columnType, focusImage, videoFocusImage) and, for a few positions, extras from the Intent given
 * at construction. Any position not matched by a branch falls to the category fragment. The
 * replace is committed allowing state loss.
 */
package com.obvivex.tv.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.obvivex.tv.R;
import com.obvivex.tv.entities.VideoBasePageInfo;
import com.obvivex.tv.fragment.ChannelBehavioralFragment;
import com.obvivex.tv.fragment.ChannelCategoryFragment;
import com.obvivex.tv.fragment.ChannelCustomFragment;
import com.obvivex.tv.fragment.ChannelHotNewsOrSportsFragment;
import com.obvivex.tv.fragment.ChannelHotProgramFragment;
import com.obvivex.tv.fragment.ChannelInfoAndJoyFragment;
import com.obvivex.tv.fragment.ChannelRecommendItuFragment;
import com.obvivex.tv.fragment.ChannelSocialRecommendFragment;
import com.obvivex.tv.fragment.ChannelThirdFragment;
import com.obvivex.tv.fragment.ChannelTopRankFragment;
import com.obvivex.tv.fragment.ChannelTopicFragment;

/********************************************************************
 * [Summary]
 *     To manage the Fragment
 ********************************************************************/
 class ChannelFragmentSwitcher implements Runnable{
	 /**
	  * Read on every run, so categoryPosition and the arrays must already be set when run
	  * executes.
	  */
	 final ChannelActivity activity;
	private final String channelTag;
	private final Intent intent;

	 /**
	  * Only stores the references; the intent is read later, inside run, for positions 17, 4, 11
	  * and 14.
	  */
	 ChannelFragmentSwitcher(ChannelActivity activity,String channelTag,Intent intent){
		 this.activity = activity;
		 this.channelTag = channelTag;
		 this.intent = intent;
	 }
	
	@Override 
	public void run() {
		Fragment fragment = null;
		// The transaction is begun before the branch chooses the fragment, and the same
		// transaction is committed at the end.
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();  
		// Most branches index channelLogoArray and channelIcons with categoryPosition, so both
		// arrays need at least categoryPosition + 1 entries; position 15, for example, reads
		// element 15 of each.
		if (15 == activity.categoryPosition) {// hot program
			fragment = ChannelHotProgramFragment.newInstance(
					activity.channelLogoArray[activity.categoryPosition], activity.channelIcons[activity.categoryPosition], activity.columnType,
					activity.focusImage,activity.videoFocusImage, channelTag);
		} else if (16 == activity.categoryPosition) {// top rank
			fragment = ChannelTopRankFragment.newInstance(
					activity.channelLogoArray[activity.categoryPosition], activity.channelIcons[activity.categoryPosition], activity.columnType,
					activity.focusImage,activity.videoFocusImage, channelTag);
		} else if (17 == activity.categoryPosition) {
			// Position 17 reads no arrays: its page data, title and logo come from the intent, and
			// the logo is 0 when the "logo" extra is absent.
			fragment = ChannelThirdFragment.newInstance(
					(VideoBasePageInfo) intent.getSerializableExtra("videoBasePageInfo"),
					intent.getStringExtra("title"), intent.getIntExtra("logo", 0),
					activity.columnType, activity.videoFocusImage,channelTag);
		} else if (18 == activity.categoryPosition) {// recommend 
			fragment = ChannelRecommendItuFragment.newInstance(
					activity.channelLogoArray[activity.categoryPosition], activity.channelIcons[activity.categoryPosition], activity.columnType,
					activity.focusImage,activity.videoFocusImage, channelTag);
		} else if (19 == activity.categoryPosition) {// behavioral 
			// Positions 19, 20 and 22 all build the same fragment type with identical arguments.
			fragment = ChannelBehavioralFragment.newInstance(
					activity.channelLogoArray[activity.categoryPosition], activity.channelIcons[activity.categoryPosition], activity.columnType,
					activity.focusImage,activity.videoFocusImage, channelTag);
		} else if (20 == activity.categoryPosition) {
			fragment = ChannelBehavioralFragment.newInstance(
					activity.channelLogoArray[activity.categoryPosition], activity.channelIcons[activity.categoryPosition], activity.columnType,
					activity.focusImage,activity.videoFocusImage, channelTag);
		} else if (22 == activity.categoryPosition) {
			fragment = ChannelBehavioralFragment.newInstance(
					activity.channelLogoArray[activity.categoryPosition], activity.channelIcons[activity.categoryPosition], activity.columnType,
					activity.focusImage,activity.videoFocusImage, channelTag);
		}   else if (21 == activity.categoryPosition) {// social recommend
			fragment = ChannelSocialRecommendFragment.newInstance(
					activity.channelLogoArray[activity.categoryPosition], activity.channelIcons[activity.categoryPosition], activity.columnType,
					activity.focusImage,activity.videoFocusImage, channelTag);
		}   else if (3 == activity.categoryPosition) {// topic 
			fragment = ChannelTopicFragment.newInstance(
					activity.channelLogoArray[activity.categoryPosition], activity.channelIcons[activity.categoryPosition], activity.columnType,
					activity.focusImage,activity.videoFocusImage, channelTag);
		} else if (23 == activity.categoryPosition) {// information_joy,
			// Positions 23 and 10 pass the fixed string "information" in place of columnType, and
			// position 9 passes "joy".
			fragment = ChannelInfoAndJoyFragment.newInstance(
					activity.channelLogoArray[activity.categoryPosition], activity.channelIcons[activity.categoryPosition], "information",
					activity.focusImage,activity.videoFocusImage, channelTag);
		}else if (4 == activity.categoryPosition) {// hotNews_hotSports,  
			// getStringExtra returns null when "columnTag" is missing, and that null is passed on;
			// this branch passes no channelTag.
			String columnTag = intent.getStringExtra("columnTag");
			fragment = ChannelHotNewsOrSportsFragment.newInstance(
					activity.channelLogoArray[activity.categoryPosition], activity.channelIcons[activity.categoryPosition], activity.columnType, columnTag,
					activity.focusImage,activity.videoFocusImage);
		} else if (10 == activity.categoryPosition) {// information,
			fragment = ChannelInfoAndJoyFragment.newInstance(
					activity.channelLogoArray[activity.categoryPosition], activity.channelIcons[activity.categoryPosition], "information",
					activity.focusImage,activity.videoFocusImage, channelTag);
		} else if (9 == activity.categoryPosition) {// joy, 
			fragment = ChannelInfoAndJoyFragment.newInstance(
					activity.channelLogoArray[activity.categoryPosition], activity.channelIcons[activity.categoryPosition], "joy",
					activity.focusImage,activity.videoFocusImage, channelTag);
		} else if (11 == activity.categoryPosition) {
			// Positions 11 and 14 differ only in the last argument, 0 versus 1; the logo comes
			// from the intent with 0 as default.
			fragment = ChannelCustomFragment.newInstance(intent.getIntExtra("logo", 0),
					activity.videoFocusImage,0);
		} else if (14 == activity.categoryPosition) {
			fragment = ChannelCustomFragment.newInstance(intent.getIntExtra("logo", 0),
					activity.videoFocusImage,1);
		} else {
			// Every other position, such as 0 or 12, lands here and still indexes both arrays with
			// categoryPosition.
			fragment = ChannelCategoryFragment.newInstance(
					activity.channelLogoArray[activity.categoryPosition], activity.channelIcons[activity.categoryPosition], activity.columnType,
					activity.focusImage,activity.videoFocusImage, channelTag);
		}
		// replace removes whatever fragment currently sits in the frame before adding the new one.
		ft.replace(R.id.channel_main_frame, fragment);  
		// commitAllowingStateLoss does not throw when the activity has already saved its state;
		// the switch can then be lost if the activity is restored.
		ft.commitAllowingStateLoss(); 
	}

 
}
