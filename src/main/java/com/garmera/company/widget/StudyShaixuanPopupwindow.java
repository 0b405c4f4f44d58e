/*
 * Collects five single-choice school filters in one popup and reports them together. Each filter
 * keeps its chosen value as a type string in its own field, where an empty string means no choice.
 * setData seeds those fields, then initFlowlayout builds one tag grid for each section whose key
 * matches a case and preselects the seeded value. Tag taps only update the fields. The confirm
 * button sends all five to the selected listener; the clear button first resets them to empty
 * strings and sends those. Both buttons then close the popup, which triggers the dismiss listener.
 */
package com.garmera.company.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.R;
import com.garmera.company.entity.ConditionEntity;
import com.garmera.company.entity.StudyConditionEntity;
import com.garmera.company.listener.StudyShaixuanDismissListener;
import com.garmera.company.listener.StudyShaixuanSelectedListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimationUtils;

//筛选
public class StudyShaixuanPopupwindow extends BasePopupWindow {
    private TagFlowLayout flowlayout_schoolType;
    private TagFlowLayout flowlayout_schoolAttribute;
    private TagFlowLayout flowlayout_schoolNature;
    private TagFlowLayout flowlayout_yasi;
    private TagFlowLayout flowlayout_tuofu;
    private TextView tv_clean;
    private TextView tv_ok;
    private Context context;
    private StudyShaixuanDismissListener studyShaixuanDismissListenter;
    private StudyShaixuanSelectedListener studyShaixuanSelectedListener;
    /**
     * Empty string means no choice for this filter; otherwise the value is the getType() of the
     * chosen ConditionEntity, and the same convention holds for the four fields below.
     */
    private String schoolType = "";
    private String schoolAttribute = "";
    private String schoolNature = "";
    private String yasi = "";
    private String tuofu = "";


    public StudyShaixuanPopupwindow(Context context, StudyShaixuanDismissListener studyShaixuanDismissListenter, StudyShaixuanSelectedListener studyShaixuanSelectedListener) {
        super(context);
        this.context = context;
        this.studyShaixuanDismissListenter = studyShaixuanDismissListenter;
        this.studyShaixuanSelectedListener = studyShaixuanSelectedListener;
        // These lookups resolve ids in R.layout.popupwindow_study_shaixuan, the content view
        // returned by onCreateContentView.
        this.tv_clean = findViewById(R.id.tv_clean);
        this.tv_ok = findViewById(R.id.tv_ok);
        flowlayout_schoolType = findViewById(R.id.flowlayout_schoolType);
        flowlayout_schoolAttribute = findViewById(R.id.flowlayout_schoolAttribute);
        flowlayout_schoolNature = findViewById(R.id.flowlayout_schoolNature);
        flowlayout_yasi = findViewById(R.id.flowlayout_yasi);
        flowlayout_tuofu = findViewById(R.id.flowlayout_tuofu);
        // Clearing wipes all five fields before reporting, so the listener receives five empty
        // strings, then the popup closes.
        tv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                schoolType = "";
                schoolAttribute = "";
                schoolNature = "";
                yasi = "";
                tuofu = "";
                studyShaixuanSelectedListener.onStudyShaixuanSelected(schoolType, schoolAttribute, schoolNature, yasi, tuofu);
                StudyShaixuanPopupwindow.this.dismiss();
            }
        });

        // Confirm reports whatever the tag taps left in the fields; nothing reaches the selected
        // listener until this button or the clear button is pressed.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                studyShaixuanSelectedListener.onStudyShaixuanSelected(schoolType, schoolAttribute, schoolNature, yasi, tuofu);
                StudyShaixuanPopupwindow.this.dismiss();
            }
        });

        // Slides in from one full height above over 200 ms and leaves along the same path.
        setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(-1.0f, 0f, 200));
        setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0f, -1.0f, 200));
        setAlignBackground(true);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popupwindow_study_shaixuan);
    }


    /**
     * Each section carries a key and a list of ConditionEntity values. The switch wires the
     * section into the grid belonging to its key. A key matching no case is skipped, and a grid
     * whose key never appears keeps whatever adapter it had. If two sections share a key, the
     * later one replaces the earlier adapter.
     */
    private void initFlowlayout(List<StudyConditionEntity.Shaixuan> mList) {
        final LayoutInflater mInflater = LayoutInflater.from(context);
        for (int i = 0; i < mList.size(); i++) {
            switch (mList.get(i).key) {
                case "\u5b66\u6821\u7c7b\u578b": {//学校类型
                    // One selection per grid; the other four cases repeat this same wiring for
                    // their own grid, list and field.
                    flowlayout_schoolType.setMaxSelectCount(1);
                    // Held in a final local so the adapter and the click listener index the same
                    // list that this section supplied.
                    final List<ConditionEntity> schoolTypes = mList.get(i).value;
                    flowlayout_schoolType.setAdapter(new TagAdapter<ConditionEntity>(schoolTypes) {
                        @Override
                        public View getView(FlowLayout parent, int position, ConditionEntity condition) {
                            // Inflated with attachToRoot false, so the adapter returns the view
                            // for the flow layout to place rather than attaching it here.
                            TextView tv = (TextView) mInflater.inflate(R.layout.item_story_country, flowlayout_schoolType, false);
                            tv.setText(condition.getTitle());
                            return tv;
                        }
                    });
                    flowlayout_schoolType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // The selected list is read when the tap arrives, so the field follows
                            // what the grid shows. For example, a tap that leaves position 2
                            // selected stores schoolTypes.get(2).getType(), while a tap that
                            // leaves it unselected stores an empty string and clears this filter.
                            // Returning true without dismissing lets the user go on adjusting the
                            // other grids.
                            schoolType = flowlayout_schoolType.getSelectedList().contains(position) ? schoolTypes.get(position).getType() : "";
                            return true;
                        }
                    });
                    // Restores the value given to setData: the first entry whose getType() equals
                    // it is highlighted, and a null or empty value, or one not in the list, leaves
                    // the grid with no selection.
                    if (!StringUtils.isEmpty(schoolType)) {
                        for (int j = 0; j < (schoolTypes.size()); j++) {
                            if (schoolType.equals(schoolTypes.get(j).getType())) {
                                flowlayout_schoolType.getAdapter().setSelectedList(j);
                                break;
                            }
                        }
                    }
                    break;
                }
                // Tap handling and preselection for this grid mirror the school type grid, writing
                // to schoolAttribute instead.
                case "\u5b66\u6821\u5c5e\u6027": {//学校属性
                    flowlayout_schoolAttribute.setMaxSelectCount(1);
                    final List<ConditionEntity> schoolAttributes = mList.get(i).value;
                    flowlayout_schoolAttribute.setAdapter(new TagAdapter<ConditionEntity>(schoolAttributes) {
                        @Override
                        public View getView(FlowLayout parent, int position, ConditionEntity condition) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.item_story_country, flowlayout_schoolAttribute, false);
                            tv.setText(condition.getTitle());
                            return tv;
                        }
                    });
                    flowlayout_schoolAttribute.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // Same rule as the school type grid: the field takes this list's type
                            // at position if the tag is selected after the tap, otherwise an empty
                            // string.
                            schoolAttribute = flowlayout_schoolAttribute.getSelectedList().contains(position) ? schoolAttributes.get(position).getType() : "";
                            return true;
                        }
                    });
                    if (!StringUtils.isEmpty(schoolAttribute)) {
                        for (int j = 0; j < (schoolAttributes.size()); j++) {
                            if (schoolAttribute.equals(schoolAttributes.get(j).getType())) {
                                flowlayout_schoolAttribute.getAdapter().setSelectedList(j);
                                break;
                            }
                        }
                    }
                    break;
                }
                case "\u5b66\u6821\u6027\u8d28": {//学校性质
                    flowlayout_schoolNature.setMaxSelectCount(1);
                    final List<ConditionEntity> schoolNatures = mList.get(i).value;
                    flowlayout_schoolNature.setAdapter(new TagAdapter<ConditionEntity>(schoolNatures) {
                        @Override
                        public View getView(FlowLayout parent, int position, ConditionEntity condition) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.item_story_country, flowlayout_schoolNature, false);
                            tv.setText(condition.getTitle());
                            return tv;
                        }
                    });
                    flowlayout_schoolNature.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            schoolNature = flowlayout_schoolNature.getSelectedList().contains(position) ? schoolNatures.get(position).getType() : "";
                            return true;
                        }
                    });

                    // Preselection here and in the two cases below follows the same first-match
                    // rule on getType().
                    if (!StringUtils.isEmpty(schoolNature)) {
                        for (int j = 0; j < (schoolNatures.size()); j++) {
                            if (schoolNature.equals(schoolNatures.get(j).getType())) {
                                flowlayout_schoolNature.getAdapter().setSelectedList(j);
                                break;
                            }
                        }
                    }
                    break;
                }
                case "\u96c5\u601d\u8981\u6c42": {//雅思要求
                    flowlayout_yasi.setMaxSelectCount(1);
                    final List<ConditionEntity> yasis = mList.get(i).value;
                    flowlayout_yasi.setAdapter(new TagAdapter<ConditionEntity>(yasis) {
                        @Override
                        public View getView(FlowLayout parent, int position, ConditionEntity condition) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.item_story_country, flowlayout_yasi, false);
                            tv.setText(condition.getTitle());
                            return tv;
                        }
                    });
                    flowlayout_yasi.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // yasis is this section's own list, so a position never reaches
                            // another grid's entries.
                            yasi = flowlayout_yasi.getSelectedList().contains(position) ? yasis.get(position).getType() : "";
                            return true;
                        }
                    });

                    if (!StringUtils.isEmpty(yasi)) {
                        for (int j = 0; j < (yasis.size()); j++) {
                            if (yasi.equals(yasis.get(j).getType())) {
                                flowlayout_yasi.getAdapter().setSelectedList(j);
                                break;
                            }
                        }
                    }
                    break;
                }
                case "\u6258\u798f\u8981\u6c42": {//托福要求
                    flowlayout_tuofu.setMaxSelectCount(1);
                    final List<ConditionEntity> tuofus = mList.get(i).value;
                    flowlayout_tuofu.setAdapter(new TagAdapter<ConditionEntity>(tuofus) {
                        @Override
                        public View getView(FlowLayout parent, int position, ConditionEntity condition) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.item_story_country, flowlayout_tuofu, false);
                            tv.setText(condition.getTitle());
                            return tv;
                        }
                    });
                    flowlayout_tuofu.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // A tuofu left unchosen is still passed to the listener as an empty
                            // string rather than being left out.
                            tuofu = flowlayout_tuofu.getSelectedList().contains(position) ? tuofus.get(position).getType() : "";
                            return true;
                        }
                    });
                    if (!StringUtils.isEmpty(tuofu)) {
                        for (int j = 0; j < (tuofus.size()); j++) {
                            if (tuofu.equals(tuofus.get(j).getType())) {
                                flowlayout_tuofu.getAdapter().setSelectedList(j);
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }
    }


    /**
     * The arguments are stored before initFlowlayout runs because its preselection loops read
     * these fields; running it first would restore the previous values instead.
     */
    public void setData(List<StudyConditionEntity.Shaixuan> list,String schoolType,String schoolAttribute,String schoolNature,String yasi,String tuofu) {
        this.schoolType = schoolType;
        this.schoolAttribute = schoolAttribute;
        this.schoolNature = schoolNature;
        this.yasi = yasi;
        this.tuofu = tuofu;
        initFlowlayout(list);
    }

    @Override
    public void onDismiss() {
        // Called after any dismissal, including those from the confirm and clear buttons, and
        // carries no values; the selections travel only through onStudyShaixuanSelected.
        super.onDismiss();
        studyShaixuanDismissListenter.onStudyShaixuanDismiss();
    }
}
