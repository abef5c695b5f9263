/*
 * Holds style resource id constants for the base and app themes.
 */
package com.obvivex.app.res;

/**
 * Style resource ids.
 */
public final class StyleRes {
   public static final int AppBaseTheme = 2131165184;

   public static final int AppTheme = 2131165185;

}
