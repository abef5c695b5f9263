/*
 * Caches one grid row's icon and title views; SourceGridAdapter.getView fills it once and stores
 * it as the row's tag.
 */
package com.obvivex.common.player.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder
{
    ImageView icon;
    final SourceGridAdapter owner;
    TextView title;

    ViewHolder(SourceGridAdapter sourcegridadapter)
    {
        owner = sourcegridadapter;
    }
}
