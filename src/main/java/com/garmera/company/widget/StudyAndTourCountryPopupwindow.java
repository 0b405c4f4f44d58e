/*
 * Shows a single-choice grid of countries in a popup that slides down from above. It reports the
 * tapped country to the listener passed to the constructor. The caller builds the popup, then
 * calls setData with the country list and the id to preselect. setData stores that id and rebuilds
 * the adapter and click handling over the list. A tap closes the popup and hands the listener the
 * entity at the tapped position.
 */
package com.garmera.company.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.R;
import com.garmera.company.entity.TourCountryEntity;
import com.garmera.company.listener.StudyAndTourCountrySelectedListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimationUtils;

//自由行和留学的国家弹窗
public class StudyAndTourCountryPopupwindow extends BasePopupWindow {
    private TagFlowLayout flowlayout;
    private Context context;
    private StudyAndTourCountrySelectedListener studyAndTourCountrySelectedListener;

    private String countryId;

    public StudyAndTourCountryPopupwindow(Context context, StudyAndTourCountrySelectedListener studyAndTourCountrySelectedListener) {
        super(context);
        this.context = context;
        this.studyAndTourCountrySelectedListener = studyAndTourCountrySelectedListener;
        flowlayout = findViewById(R.id.flowlayout);
        // Slides in from one full height above to its resting place over 200 ms; the dismiss
        // animation below runs the same path in reverse.
        setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(-1.0f, 0f, 200));
        setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0f, -1.0f, 200));
        setAlignBackground(true);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_study_condition_single);
    }

    private void initFlowlayout(final List<TourCountryEntity> list) {
        final LayoutInflater mInflater = LayoutInflater.from(context);
        // At most one tag can be selected, so the preselection below and a user tap cannot leave
        // two countries highlighted.
        flowlayout.setMaxSelectCount(1);
        flowlayout.setAdapter(new TagAdapter<TourCountryEntity>(list) {
            @Override
            public View getView(FlowLayout parent, int position, TourCountryEntity country) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_story_country, flowlayout, false);
                tv.setText(country.getCountryName());
                return tv;
            }
        });
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                dismiss();
                // list is the one captured by this call of initFlowlayout, so position indexes the
                // same list the adapter draws from.
                studyAndTourCountrySelectedListener.onStudyAndTourCountrySelected(list.get(position));
                return true;
            }
        });

        // A null or empty countryId skips preselection; otherwise the first entity whose getId()
        // equals it is highlighted, and nothing is highlighted if none match.
        if (!StringUtils.isEmpty(countryId)) {
            for (int i = 0; i < (list.size()); i++) {
                if (countryId.equals(list.get(i).getId())) {
                    flowlayout.getAdapter().setSelectedList(i);
                    break;
                }
            }
        }
    }


    public void setData(List<TourCountryEntity> list, String countryId) {
        this.countryId = countryId;
        initFlowlayout(list);
    }
}
