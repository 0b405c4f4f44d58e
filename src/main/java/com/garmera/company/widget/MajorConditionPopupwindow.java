/*
 * Drops down a single-choice tag list of majors. setData stores the chosen major name and builds a
 * TagFlowLayout adapter over the given MajorEntity list, pre-selecting the first entry whose name
 * matches. Tapping a tag closes the popup and hands that entity to MajorConditionSelectedListener.
 * Every dismissal, tap-triggered or not, also notifies MajorConditionDismissListener.
 */
package com.garmera.company.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.R;
import com.garmera.company.entity.MajorEntity;
import com.garmera.company.listener.MajorConditionDismissListener;
import com.garmera.company.listener.MajorConditionSelectedListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimationUtils;

public class MajorConditionPopupwindow extends BasePopupWindow {
    private TagFlowLayout flowlayout;
    private Context context;
    private String majorName;
    private MajorConditionSelectedListener majorConditionSelectedListener;
    private MajorConditionDismissListener majorConditionDismissListener;

    public MajorConditionPopupwindow(Context context, MajorConditionSelectedListener majorConditionSelectedListener, MajorConditionDismissListener majorConditionDismissListener) {
        super(context);
        this.context = context;
        this.majorConditionSelectedListener = majorConditionSelectedListener;
        this.majorConditionDismissListener = majorConditionDismissListener;
        // The flow layout comes from the content view that onCreateContentView supplies, so this
        // lookup has to follow super(context).
        flowlayout = findViewById(R.id.flowlayout);
        // Slides in vertically from -1 to 0 and out from 0 to -1, each over 200 ms.
        setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(-1f, 0f, 200))
                .setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0f, -1f, 200));
        setAlignBackground(true);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_study_condition_single);
    }

    private void initFlowlayout(final List<MajorEntity> list) {
        final LayoutInflater mInflater = LayoutInflater.from(context);
        flowlayout.setMaxSelectCount(1);
        flowlayout.setAdapter(new TagAdapter<MajorEntity>(list) {
            @Override
            public View getView(FlowLayout parent, int position, MajorEntity texts) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_story_country, flowlayout, false);
                tv.setText(texts.getMajorName());
                return tv;
            }
        });
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                dismiss();
                // The tap position indexes the same list the adapter was built on, so the entity
                // handed over is the one displayed.
                majorConditionSelectedListener.onConditionSelected(list.get(position));
                return true;
            }
        });

        // A null or empty majorName skips pre-selection. Otherwise the first exact, case-sensitive
        // name match is selected and the loop ends, so later duplicates stay unselected. For names
        // [Art, Law, Music] and majorName "Law", index 1 is selected; with no match, nothing is
        // selected.
        if (!StringUtils.isEmpty(majorName)) {
            for (int i = 0; i < list.size(); i++) {
                if (majorName.equals(list.get(i).getMajorName())) {
                    flowlayout.getAdapter().setSelectedList(i);
                    return;
                }
            }
        }
    }

    public void setData(List<MajorEntity> list, String majorName) {
        // majorName has to be stored before initFlowlayout runs, since the pre-selection reads it.
        this.majorName = majorName;
        initFlowlayout(list);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        majorConditionDismissListener.onMajorConditionDismiss();
    }
}
