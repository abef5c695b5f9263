/*
 * Turns choices in the two-level left menu of the hot-news or sports fragment into category fields
 * and a delayed reload. Each choice stores the chosen item's name_zh, or its value when name_zh is
 * null or empty. Then it replaces any pending message 0 on the fragment's handler with a
 * refreshing one.
 */
package com.obvivex.tv.fragment;

import android.os.Message;

import com.obvivex.tv.entities.DecadeFilter;
import com.obvivex.tv.entities.FeatureThrTagInfo;
import com.obvivex.tv.widget.MenuSelectionCallback;

class HotNewsCascadeSelectListener implements MenuSelectionCallback
{
    final ChannelHotNewsOrSportsFragment hotNewsFragment;

    HotNewsCascadeSelectListener(ChannelHotNewsOrSportsFragment fragment)
    {
        hotNewsFragment = fragment;
    }

    @Override
    public void onChildItemSelected(DecadeFilter item, int position)
    {
        hotNewsFragment.subCategoryId = item.name_zh;
        if (hotNewsFragment.subCategoryId == null || "".equals(hotNewsFragment.subCategoryId))
        {
            hotNewsFragment.subCategoryId = item.value;
        }
        // Removing pending message 0 first means only the latest child choice reloads, with
        // refresh true, 500 ms after it is made.
        hotNewsFragment.handler.removeMessages(0);
        Message message = hotNewsFragment.handler.obtainMessage(0);
        message.obj = true;
        hotNewsFragment.handler.sendMessageDelayed(message, 500);
        hotNewsFragment.selectedIndex = position;
    }

    @Override
    public void onParentItemSelected(FeatureThrTagInfo parentItem)
    {
        /*
         * when featureName is not '足球'，categoryId is ''
         */
        if ("足球".equals(hotNewsFragment.featureName))
        {
            // For the feature 足球, the parent's name is the category and its first child gives the
            // subcategory, so featureThrContents must not be empty. This branch queues no reload.
            hotNewsFragment.categoryId = parentItem.name_zh;
            hotNewsFragment.subCategoryId = parentItem.featureThrContents.get(0).name_zh;
            if (hotNewsFragment.subCategoryId == null || "".equals(hotNewsFragment.subCategoryId))
            {
                hotNewsFragment.subCategoryId = parentItem.featureThrContents.get(0).value;
            }
        }
        else
        {
            hotNewsFragment.categoryId = "";
            hotNewsFragment.subCategoryId = parentItem.name_zh;
            if (hotNewsFragment.subCategoryId == null || "".equals(hotNewsFragment.subCategoryId))
            {
                hotNewsFragment.subCategoryId = parentItem.value;
            }
            // For other features, the category is empty and the reload is sent 800 ms after a
            // parent choice, compared with 500 ms for a child choice.
            hotNewsFragment.handler.removeMessages(0);
            Message message = hotNewsFragment.handler.obtainMessage(0);
            message.obj = true;
            hotNewsFragment.handler.sendMessageDelayed(message, 800);
        }
    }
}
