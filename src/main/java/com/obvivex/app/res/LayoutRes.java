/*
 * Holds layout resource id constants; main is set in a static initializer.
 */
package com.obvivex.app.res;

/**
 * Layout resource ids.
 */
public final class LayoutRes {
   public static final int main;

   static {
      main = 2130903100;
   }
}
