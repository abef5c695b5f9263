/*
 * Keeps the channel fragment's page indicator and its state field in step with the grid's selected
 * position; state stores the raw position.
 */
package com.obvivex.tv.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.tv.widget.VerticalSmoothGridSelectCallback;

class ChannelItemSelectedListener implements VerticalSmoothGridSelectCallback
{
    final ChannelFragment fragment;

    ChannelItemSelectedListener(ChannelFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        fragment.updatePageIndicator(position);
        fragment.state = position;
    }
}
