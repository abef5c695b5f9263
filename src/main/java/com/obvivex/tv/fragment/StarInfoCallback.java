package com.obvivex.tv.fragment;

import com.obvivex.tv.callback.EntityItemBackListener;
import com.obvivex.tv.entities.PersonInfo;

/**
 * Caches the loaded person info per star id and shows it; a null result still reaches
 * bindStarInfo.
 */
class StarInfoCallback implements EntityItemBackListener {

    final StarDetailsInfoFragment fragment;

    private final String starId;

    StarInfoCallback(StarDetailsInfoFragment starDetailsInfoFragment, String s) {
        super();
        fragment = starDetailsInfoFragment;
        starId = s;
    }

    public void back(PersonInfo entityitem) {
        if (entityitem != null) {
            // Only non-null results are cached, so a failed lookup is retried next time.
            fragment.starActivity.starDetailInfoHashMap.put(starId, entityitem);
            fragment.starInfo = entityitem;
            fragment.bindStarInfo(entityitem);
        }else{
            fragment.bindStarInfo(null);
        }
    }
}
