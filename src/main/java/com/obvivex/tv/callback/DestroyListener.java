/*
 * A single callback that takes an Activity, a ChildChannel, an ArrayList of ChildChannel, an int
 * index and three boolean flags.
 */
package com.obvivex.tv.callback;

import android.app.Activity;

import com.obvivex.tv.entities.ChannelClassifyEpgInfo.ChildChannel;

import java.util.ArrayList;

public interface DestroyListener {

	 void mydestory(boolean isAllDestory,Activity act, ChildChannel channel,boolean isDestory,boolean isCloseFirstAct, ArrayList<ChildChannel> list,int channelIndex);
}
