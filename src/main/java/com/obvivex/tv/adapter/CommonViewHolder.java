/*
 * Generic row holder: get either inflates a fresh row for the given layout and tags it with a new
 * holder, or returns the holder already tagged on a recycled view. Child views are found by id on
 * first use and cached. The setters return this so calls can be chained, ending with
 * getConvertView to hand the row back from an adapter's getView.
 */
package com.obvivex.tv.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivex.common.player.utils.ImageLoaderHelper;
import com.obvivex.tv.widget.CustomTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CommonViewHolder {

	 /**
	  * Child views keyed by view id; SparseArray avoids boxing the int keys.
	  */
	 private final SparseArray<View> views;
	    private View convertView;
	    /**
	     * Set only at construction, so on a recycled row it holds the position the holder was
	     * first created for.
	     */
	    private int position;


	 private CommonViewHolder(Context context, ViewGroup parent, int layoutId,
	            int position) {
	        this.position = position;
	        this.views = new SparseArray<View>();
	        // Inflating against the parent without attaching applies the root's layout params and
	        // leaves adding the view to the list.
	        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
	        convertView.setTag(this);
	    }


	    public static CommonViewHolder get(Context context, View convertView,ViewGroup parent, int layoutId, int position) {
	        if (convertView == null) {
	            return new CommonViewHolder(context, parent, layoutId, position);
	        }
	        // The tag is a CommonViewHolder only for views made by this class.
	        return (CommonViewHolder) convertView.getTag();
	    }

	    public View getConvertView() {
	        return convertView;
	    }

	    public int getPosition() {
	        return position;
	    }

	    /**
	     * Unchecked cast: the type the caller assigns to must match the real view, e.g. setText on
	     * an ImageView id throws ClassCastException.
	     */
	    public <T extends View> T getView(int viewId) {
	        View view = views.get(viewId);
	        if (view == null) {
	            // A missing id yields null, which is not kept, so the next call searches again and
	            // the setters would throw NullPointerException.
	            view = convertView.findViewById(viewId);
	            views.put(viewId, view);
	        }
	        return (T) view;
	    }

	    public CommonViewHolder setTextCustom(int viewId, String text) {
	        CustomTextView view = getView(viewId);
	        view.setText(text);
	        return this;
	    }
	    public CommonViewHolder setText(int viewId, String text) {
	    	TextView view = getView(viewId);
	        view.setText(text);
	        return this;
	    }
	    /**
	     * Ignores the cached views and loads into the given ImageView with a loader from
	     * ImageLoaderHelper.newInstance and no listeners.
	     */
	    public CommonViewHolder setImageByUrl(ImageView view,String url,DisplayImageOptions options) {
	    	ImageLoaderHelper.loadingImage(ImageLoaderHelper.newInstance(), url, view, options, null, null);
	        return this;
	    }
	    public CommonViewHolder setImageBitmap(int viewId,Bitmap bitmap) {
	    	ImageView view = getView(viewId);
	    	view.setImageBitmap(bitmap);
	        return this;
	    }
	    public CommonViewHolder setImageResource(int viewId, int resId) {
	        ImageView view = getView(viewId);
	        view.setImageResource(resId);
	        return this;
	    }
	    public CommonViewHolder setImageByUrl(ImageLoader imageLoader,String url,ImageView view,DisplayImageOptions options,com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener,com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener proListener) {
	    	ImageLoaderHelper.loadingImage(imageLoader, url, view, options, listener, proListener);
	        return this;
	    }
}
