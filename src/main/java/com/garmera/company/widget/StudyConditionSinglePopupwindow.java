/*
 * Shows a single-choice grid of conditions in a popup that slides down from above, for one filter
 * at a time. setData stores the type to preselect plus the whate tag and index, then rebuilds the
 * adapter over the given list. A tag tap closes the popup and passes the tapped entity, together
 * with whate and index, to the selected listener. Any dismissal also reports whate to the dismiss
 * listener, so the caller can tell which filter's popup closed.
 */
package com.garmera.company.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.R;
import com.garmera.company.entity.ConditionEntity;
import com.garmera.company.listener.StudyConditionDismissListener;
import com.garmera.company.listener.StudyConditionSelectedListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimationUtils;

//单选
public class StudyConditionSinglePopupwindow extends BasePopupWindow {
    private TagFlowLayout flowlayout;
    private Context context;
    private StudyConditionSelectedListener studyConditionSelectedListenter;
    private StudyConditionDismissListener studyConditionDismissListenter;

    private String type;
    /**
     * Echoed back unchanged in both callbacks; it is an empty string until setData sets it.
     */
    private String whate = "";
    /**
     * Passed through to onConditionSelected; the three-argument setData leaves it at its previous
     * value, or 0 if it was never set.
     */
    private int index;

    public StudyConditionSinglePopupwindow(Context context, StudyConditionSelectedListener studyConditionSelectedListenter, StudyConditionDismissListener studyConditionDismissListenter) {
        super(context);
        this.context = context;
        this.studyConditionSelectedListenter = studyConditionSelectedListenter;
        this.studyConditionDismissListenter = studyConditionDismissListenter;
        flowlayout = findViewById(R.id.flowlayout);
        setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(-1.0f, 0f, 200));
        setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0f, -1.0f, 200));
        setAlignBackground(true);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_study_condition_single);
    }

    private void initFlowlayout(final List<ConditionEntity> list) {
        final LayoutInflater mInflater = LayoutInflater.from(context);
        flowlayout.setMaxSelectCount(1);
        flowlayout.setAdapter(new TagAdapter<ConditionEntity>(list) {
            @Override
            public View getView(FlowLayout parent, int position, ConditionEntity condition) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_story_country, flowlayout, false);
                tv.setText(condition.getTitle());
                return tv;
            }
        });
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                dismiss();
                // whate and index are read at tap time, so they reflect the latest setData call
                // rather than the one that built this listener.
                studyConditionSelectedListenter.onConditionSelected(list.get(position), whate, index);
                return true;
            }
        });
        // Matches on getType(): a null or empty type skips preselection, and only the first entry
        // with that type is highlighted.
        if (!StringUtils.isEmpty(type)) {
            for (int i = 0; i < (list.size()); i++) {
                if (type.equals(list.get(i).getType())) {
                    flowlayout.getAdapter().setSelectedList(i);
                    break;
                }
            }
        }
    }

    public void setData(List<ConditionEntity> list, String type, String whate, int index) {
        this.type = type;
        this.whate = whate;
        this.index = index;
        initFlowlayout(list);
    }


    public void setData(List<ConditionEntity> list, String type, String whate) {
        this.type = type;
        this.whate = whate;
        initFlowlayout(list);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        studyConditionDismissListenter.onStudyConditionDismiss(whate);
    }
}
