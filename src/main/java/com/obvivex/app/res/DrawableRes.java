package com.obvivex.app.res;

/**
 * Drawable resource ids.
 */
public final class DrawableRes {
   /**
    * Generated Android resource id constant.
    */
   public static final int ic_launcher = 2130837629;
}
