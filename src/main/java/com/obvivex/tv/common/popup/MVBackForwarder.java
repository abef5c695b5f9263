/*
 * Forwards MV favourite and play-mode choices from a popup list to the popup's videoMVBackImpl.
 * The field is read at call time, so it may be set later; null names are dropped, as are calls
 * while no callback is set.
 */
package com.obvivex.tv.common.popup;

import com.obvivex.tv.widget.MvBackCallback;

class MVBackForwarder implements MvBackCallback {
    final VideoSettingsPopup owner;
    MVBackForwarder(VideoSettingsPopup popup) {
        this.owner = popup;
    }

    @Override
    public void backMVCollect(String name) {
        if (name!=null) {
            if(owner.videoMVBackImpl!=null){
                owner.videoMVBackImpl.backMVCollect(name);
            }
        }
    }

    @Override
    public void backMVPlayMode(String name) {
        if (name!=null) {
            if(owner.videoMVBackImpl!=null){
                owner.videoMVBackImpl.backMVPlayMode(name);
            }
        }
    }
}
