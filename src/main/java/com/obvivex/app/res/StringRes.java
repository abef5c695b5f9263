package com.obvivex.app.res;

/**
 * String resource ids.
 */
public final class StringRes {
   /**
    * Generated Android string id constant.
    */
   public static final int app_name = 2131099648;
}
