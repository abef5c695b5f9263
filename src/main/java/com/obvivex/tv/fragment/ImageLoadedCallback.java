/*
 * Callback with no arguments, fired once an image URL has been handed to the image loader.
 */
package com.obvivex.tv.fragment;

public interface ImageLoadedCallback
{
    public abstract void back();
}
