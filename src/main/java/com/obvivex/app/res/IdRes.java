package com.obvivex.app.res;

/**
 * View id resource ids.
 */
public final class IdRes {
   /**
    * Generated Android view id constant.
    */
   public static final int btn;

   static {
      btn = 2131362298;
   }
}
