/*
 * Image task for one position of the fragment's xmppJsonInfos. runTask copies that entry's media
 * URI into the fragment's imageUrl. onPostExecute then loads fragment.imageUrl into the given
 * ImageView and fires the callback.
 */
package com.obvivex.tv.fragment;

import android.widget.ImageView;

import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.entities.XmppJsonInfo;
import com.obvivex.tv.task.BaseTask;

class WeiXinImageLoadTask extends BaseTask {
    final PlayerWeiXinImagesFragment fragment;
    private ImageView imageView;
    private ImageLoadedCallback callback;
    	private int position = 0;
    WeiXinImageLoadTask(PlayerWeiXinImagesFragment playerweixinimagesfragment,int position, ImageView imgView, ImageLoadedCallback _callback) {
        super();
        fragment = playerweixinimagesfragment;
	this.position=position;
        imageView = imgView;
        callback = _callback;
    }

    protected String runTask(String... s) {
	if(fragment.xmppJsonInfos!=null){
	    // get(position) throws if position is outside the list. With a null list, imageUrl keeps
	    // whatever value it already had.
	    XmppJsonInfo xmppInfo =  fragment.xmppJsonInfos.get(position);
	    fragment.imageUrl = xmppInfo.mediaUri;
	}
	    return super.runTask(s);
    }

    protected void showLoadedImage(String s) {
        super.onPostExecute(s);
        // The image load and the callback both run only when there is a view and a URL. The
        // callback must not be null at that point.
        if (imageView != null && fragment.imageUrl != null) {
            ImageLoaderHelper.loadingImage(fragment.imageUtil, fragment.imageUrl, imageView, fragment.displayOptions, null, null);
            callback.back();
        }
    }

    protected void onPostExecute(Object obj) {
        showLoadedImage((String) obj);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }
}
