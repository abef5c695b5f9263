/*
 * Selects the popup's stored position in its grid; VideoListPopup.show() posts it with a 500 ms
 * delay.
 */
package com.obvivex.tv.common.popup;

class VideoListSelectRunnable implements Runnable {
    final VideoListPopup popup;

    VideoListSelectRunnable(VideoListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.gridView.setSelection(popup.selectedPosition);
    }
}
