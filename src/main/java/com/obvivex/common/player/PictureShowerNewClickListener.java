package com.obvivex.common.player;

import android.view.View;

/**
 * Click handler for the panel close control; it reads and writes the shower's panel fields
 * directly.
 */
class PictureShowerNewClickListener implements View.OnClickListener
{
    final PictureShowerNew shower;

    PictureShowerNewClickListener(PictureShowerNew pictureshower)
    {
        shower = pictureshower;
    }

    // Hides the panel and resets its state
    @Override
    public void onClick(View view)
    {
        // When restoreOnClose is set, option 3 is run before the panel is hidden.
        if(shower.restoreOnClose)
        {
            PictureShowerNew pictureshower = shower;
            pictureshower.onOptionsItemSelected(3);
        }
        // 4 is View.INVISIBLE: the panel keeps its layout space, unlike GONE.
        shower.controlBar.setVisibility(4);
        shower.isMenuVisible = false;
        // isMenuVisible and panelState are reset together so the next open starts from state 0.
        shower.panelState = 0;
    }
}
