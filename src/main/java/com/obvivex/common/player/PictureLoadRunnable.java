/*
 * A task run on the shower's executor that downloads the picture at playUri. If the first try
 * throws and loading was not stopped, it retries once after 200 ms. isCancelled stays true during
 * the download and is cleared before a scaled bitmap is decoded. Message 0 goes to uiHandler
 * whether or not the download or the decode failed.
 */
package com.obvivex.common.player;

class PictureLoadRunnable implements Runnable {
	final PictureShowerNew shower;

	PictureLoadRunnable(PictureShowerNew picture) {
		shower = picture;
	}

	public void run() {
		
		try {
			shower.isCancelled = true;
			shower.downloadPicture(shower.playUri);
		} 
		catch (Throwable e) {
			System.gc();
			if(!shower.isStopLoading){
				try {
					Thread.sleep(200);
				} catch (InterruptedException interrupted) {
				}
				try {
					shower.isCancelled = true;
					shower.downloadPicture(shower.playUri);
				} catch (Throwable retryError) {
					System.gc();
				}
			}
		} finally {
			shower.isCancelled = false;
			try {
				shower.decodeScaledBitmap();
			} catch (Throwable decodeError) {
				System.gc();
			}
			shower.uiHandler.sendEmptyMessage(0);
		}
	}
}
