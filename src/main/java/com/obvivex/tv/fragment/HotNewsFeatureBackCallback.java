/*
 * Handles the feature-tag map returned for the hot-news or sports fragment. The entry keyed by the
 * fragment's sourceType is applied only when the request succeeded and the entry has at least one
 * featureContents item. Every other case sets view state 3: a failed request, a null or empty map,
 * a missing entry, or an empty list.
 */
package com.obvivex.tv.fragment;

import java.util.List;
import java.util.Map;

import com.obvivex.tv.entities.FeatureSecTagInfo;
import com.obvivex.tv.entities.FeatureTagInfo;
import com.obvivex.tv.callback.EntityMapBackListener;

class HotNewsFeatureBackCallback implements EntityMapBackListener
{
    final ChannelHotNewsOrSportsFragment hotNewsFragment;

    HotNewsFeatureBackCallback(ChannelHotNewsOrSportsFragment fragment)
    {
        hotNewsFragment = fragment;
    }

    @Override
    public void onBack(boolean action, Map<String, FeatureTagInfo> source)
    {
        if (action && null != source && !source.isEmpty())
        {
            FeatureTagInfo tagInfo = source.get(hotNewsFragment.sourceType);
            if (tagInfo != null)
            {
                List<FeatureSecTagInfo> data = tagInfo.featureContents;
                if (data != null && data.size() > 0)
                {
                    hotNewsFragment.applyFeatureResult(tagInfo);
                }
                else
                {
                    hotNewsFragment.setViewState(3);
                }
            }
            else
            {
                hotNewsFragment.setViewState(3);
            }
        }
        else
        {
            hotNewsFragment.setViewState(3);
        }
    }
}
