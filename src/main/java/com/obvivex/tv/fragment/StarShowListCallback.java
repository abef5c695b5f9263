/*
 * Receives the actor list: shows the first person's brief, makes the first actor name current and
 * schedules the star detail load 200 ms later; an empty list clears the brief, and a null list
 * sets star state 4.
 */
package com.obvivex.tv.fragment;

import java.util.List;

import com.obvivex.tv.callback.EntityListBackListener;
import com.obvivex.tv.entities.PersonInfo;

class StarShowListCallback implements EntityListBackListener {
    final VideoDetailsStarShowFragment fragment;

    StarShowListCallback(VideoDetailsStarShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void back(List<PersonInfo> result) {
        if (result != null) {
            fragment.setStarList(result);
            if (result.size() > 0 && result.get(0) != null) {
                fragment.showStarBrief(result.get(0));
                // Takes the name from actorNames rather than from result, so actorNames needs an
                // entry 0 after setStarList.
                fragment.currentStar = fragment.actorNames.get(0);
                // Removing first leaves a single pending detail load, even if one was already
                // queued.
                fragment.handler.removeMessages(VideoDetailsStarShowFragment.MSG_STAR_DETAIL);
                fragment.handler.sendEmptyMessageDelayed(VideoDetailsStarShowFragment.MSG_STAR_DETAIL, 200);
            } else {
                fragment.showStarBrief(null);
            }
            fragment.setStarState(1);
        } else {
            fragment.setStarState(4);
        }
    }
}
