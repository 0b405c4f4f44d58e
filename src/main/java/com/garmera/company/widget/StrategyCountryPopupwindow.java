/*
 * Drops down a single-choice tag list of countries. setData records the chosen country id and
 * builds a TagFlowLayout adapter over the CountryEntity list showing each name, pre-selecting the
 * entry with that id. Tapping a tag closes the popup and passes the tapped entity to
 * StrategyCountrySelectedListener.
 */
package com.garmera.company.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.R;
import com.garmera.company.entity.CountryEntity;
import com.garmera.company.listener.StrategyCountrySelectedListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimationUtils;

public class StrategyCountryPopupwindow extends BasePopupWindow {
    private TagFlowLayout flowlayout;
    private Context context;
    private String countryId;
    private StrategyCountrySelectedListener strategyCountrySelectedListener;

    public StrategyCountryPopupwindow(Context context, StrategyCountrySelectedListener strategyCountrySelectedListener) {
        super(context);
        this.context = context;
        this.strategyCountrySelectedListener = strategyCountrySelectedListener;
        // Looked up in the content view from onCreateContentView, which reuses the
        // single-condition layout.
        flowlayout = findViewById(R.id.flowlayout);
        setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(-1f, 0f, 200))
                .setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0f, -1f, 200));
        setAlignBackground(true);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_study_condition_single);
    }

    private void initFlowlayout(final List<CountryEntity> list) {
        final LayoutInflater mInflater = LayoutInflater.from(context);
        flowlayout.setMaxSelectCount(1);
        flowlayout.setAdapter(new TagAdapter<CountryEntity>(list) {
            @Override
            public View getView(FlowLayout parent, int position, CountryEntity texts) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_story_country, flowlayout, false);
                // Tags display the name, but pre-selection below matches on id, so two countries
                // sharing a name are still told apart.
                tv.setText(texts.getName());
                return tv;
            }
        });
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                dismiss();
                strategyCountrySelectedListener.onStrategyCountrySelected(list.get(position));
                return true;
            }
        });

        // A null or empty countryId skips pre-selection. Otherwise countryId is compared to each
        // getId with equals, and only the first match is marked. If the second entry's id equals
        // countryId, index 1 is selected and the loop stops.
        if (!StringUtils.isEmpty(countryId)) {
            for (int i = 0; i < list.size(); i++) {
                if (countryId.equals(list.get(i).getId())) {
                    flowlayout.getAdapter().setSelectedList(i);
                    return;
                }
            }
        }
    }

    public void setData(List<CountryEntity> list, String countryId) {
        // countryId is stored first because initFlowlayout reads it for pre-selection. Each call
        // installs a fresh adapter and click listener.
        this.countryId = countryId;
        initFlowlayout(list);
    }
}
