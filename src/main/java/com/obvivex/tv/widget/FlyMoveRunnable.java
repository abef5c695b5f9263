/*
 * Runnable that glides the category list's focus frame over 200 ms by the offset from the list's
 * focusLocation to the location captured at construction.
 */
package com.obvivex.tv.widget;

class FlyMoveRunnable implements Runnable
{
  final MvCategoryFocusListener listener;
  private final int[] location;
  
  FlyMoveRunnable(MvCategoryFocusListener m, int[] paramArrayOfInt)
  {
    this.listener = m;
    this.location = paramArrayOfInt;
  }
  
  @Override
  public void run()
  {
	  listener.listView.focusHelper.flyMove(location[0] - listener.listView.focusLocation[0],
              location[1] - listener.listView.focusLocation[1], 200L, false);
  }
}
