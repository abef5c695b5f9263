/*
 * Handles keys on the comment tab strip of VideoDetailsCommentFragments. Up and down are checked
 * only on key-down (action 0). Up moves to the previous tab, or, from tab 0, hands control to the
 * outer listener. Down moves from tab 0 to tab 1. Left and back sit in the else branch of the
 * action check, so they are handled only for events whose action is not 0. Left sends focus into
 * the matching child fragment's list, and back reports to the outer listener.
 */
package com.obvivex.tv.fragment;

import android.view.KeyEvent;
import android.view.View;

class CommentFragmentsKeyListener implements View.OnKeyListener
{

    final VideoDetailsCommentFragments fragments;
    
    CommentFragmentsKeyListener(VideoDetailsCommentFragments videodetailscommentfragments)
    {
        super();
        fragments = videodetailscommentfragments;
    }

    // key codes: 19 up, 20 down, 21 left, 4 back
    @Override
    public boolean onKey(View view, int i, KeyEvent keyevent)
    {
        if(keyevent.getAction() == 0)
        {
            if(i == 19)
              {
                      // On tab 0, up leaves the tab strip: the outer listener gets direction 2 and
                      // this fragment's position. Up is consumed even when there is no listener.
                      if(fragments.currentTab == 0 && fragments.listener != null)
                      {
                          fragments.listener.onKeyForPosition(2, fragments.position);
                      }else if(fragments.currentTab > 0)
                      {
                          fragments.tabViews[fragments.currentTab - 1].setSelected(true);
                          fragments.tabViews[fragments.currentTab - 1].requestFocus();
                      }
                      return true;
                  }
                  // The range check passes only when currentTab is 0, so down always selects
                  // tabViews[1].
                  if(i == 20 && fragments.currentTab< 1 && fragments.currentTab > -1)
                  {
                      fragments.tabViews[fragments.currentTab + 1].setSelected(true);
                      fragments.tabViews[fragments.currentTab + 1].requestFocus();
                      return true;
                  }
          }else
          if(i == 21)
          {
              // Left only acts when the child fragment for the current tab exists. Otherwise it
              // falls through and returns false.
              if(fragments.currentTab == 0 && fragments.obvivexFragment != null)
              {
                  fragments.obvivexFragment.requestFocusListView();
                  return true;
              }
              if(fragments.currentTab == 1 && fragments.weiboFragment != null)
              {
                  fragments.weiboFragment.requestFocusListView();
                  return true;
              }
          } else
          if(i == 4 && fragments.listener != null)
          {
              fragments.listener.onKeyForPosition(2, fragments.position);
              return true;
          }
        
        // Returning false for unhandled keys lets the view's default key handling continue.
        return false;
    }
    
    
}
