/*
 * Supplies a CommonNavigator with one colour-transition title per string in the list and a rounded
 * line indicator under the selected title. Titles fade between the black and green fields, and the
 * indicator also uses green. Those two ints are filled from resources by
 * NavigatorAdapter_ViewBinding; until that runs they hold Java's default 0. A tap on a title
 * reports its index, as a string, to the listener given to setOnIndex.
 */
package com.tellalin.saas.dispatch.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindColor;

import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.widget.HXLinePagerIndicator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class NavigatorAdapter extends CommonNavigatorAdapter {
    private List<String> data;
    @BindColor(R.color.colorPrimary)
    int green;
    @BindColor(R.color.black_25)
    int black;

    public NavigatorAdapter(List<String> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as no titles, so the navigator draws nothing instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setNormalColor(black);
        colorTransitionPagerTitleView.setSelectedColor(green);
        // The index comes from the navigator and lies in 0 to getCount() - 1, so a non-empty list
        // is required here.
        colorTransitionPagerTitleView.setText(data.get(index));
        colorTransitionPagerTitleView.setTextSize(14);

        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is turned into a string, so title 2 reports "2". The listener is
                // called without a null check, so setOnIndex must run before any title can be
                // clicked.
                indexClick.onIndex(String.valueOf(index));
            }
        });
        return colorTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The indicator's sizes are given in dp and converted to pixels for the device: a 3 dp
        // thick and 25 dp wide line with 2 dp corners. The start edge accelerates and the end edge
        // decelerates with factor 2.0 as it slides between titles.
        HXLinePagerIndicator indicator = new HXLinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 25));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setIndicatorColor(green);
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));

        return indicator;
    }

    private onIndexClick indexClick;

    public void setOnIndex(onIndexClick onIndexClick) {
        this.indexClick = onIndexClick;
    }

    public interface onIndexClick {
        void onIndex(String index);
    }
}
