/*
 * Four callbacks: one takes a boolean, a MusicInfo and an int index, two take one boolean each,
 * and one takes an int.
 */
package com.obvivex.tv.callback;

import com.obvivex.tv.entities.MusicInfo;

public interface BackPlayerListener {
	void backPlayerNext(boolean idPre,MusicInfo musicInfo,int index);
	void backPlayerMode(boolean isShow);
	void backPlayerCollect(boolean isBackCollect);
	void backPlayerGetDurrection(int soundDurrection);

}
