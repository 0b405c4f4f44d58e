/*
 * Binds each AssessmentResultEntity to an item_assessment_result row. It shows the matched
 * immigrant programme's country name and image, the match score, the resume, the money and period
 * requirements, a fixed note, and three optional requirement lines. The contrast button is
 * registered as a child click for the hosting screen.
 */
package com.garmera.company.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.AssessmentResultEntity;
import com.garmera.company.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 评测结果列表
 */
public class AssessmentResultAdapter extends BaseQuickAdapter<AssessmentResultEntity, BaseViewHolder> {

    public AssessmentResultAdapter() {
        //绑定布局
        super(R.layout.item_assessment_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssessmentResultEntity item) {

        RoundedImageView cover = helper.getView(R.id.iv);
        TextView provinceName = helper.getView(R.id.tv_name);
        TextView mateValue = helper.getView(R.id.tv_mateValue);
        TextView reasonValue = helper.getView(R.id.tv_reasonValue);
        TextView money = helper.getView(R.id.tv_money);
        // The view ids do not match the content placed in them: tv_time receives the handle period
        // and tv_note receives the fixed note.
        TextView language = helper.getView(R.id.tv_time);
        TextView education = helper.getView(R.id.tv_note);
        TextView tvEnglish = helper.getView(R.id.tv_english);
        TextView tvSchool = helper.getView(R.id.tv_school);
        TextView tvObjective = helper.getView(R.id.tv_objective);
        TextView tvContrast = helper.getView(R.id.tv_contrast);

        // The immigrant and its country must both be non-null, because name is read directly from
        // the country object. The country's imgUrl is read the same way for the cover image.
        provinceName .setText(item.getImmigrant().getFjCountry().name);

        // The score is shown as a percentage, so a score of 85 becomes "匹配度85%".
        mateValue.setText("匹配度"+item.getScore()+"%");
        reasonValue.setText(item.getImmigrant().getResume());
        money.setText("资金要求:  "+item.getImmigrant().getMoneyRequired());
        language.setText("办理周期:  "+item.getImmigrant().getHandlePeriod());
        education.setText("注：资金要求按照您的家庭资产30%计算。");

        // Optional requirement fields are set when non-empty and cleared otherwise.
        if (!StringUtils.isEmpty(item.getEnglishLevelRequired()))
         tvEnglish.setText("外语要求:  "+item.getEnglishLevelRequired());
        else
         tvEnglish.setText("");
        // The age requirement is shown in the tv_school view. Like the other optional lines, it is
        // cleared when empty so that a recycled row does not show stale text.
        if (!StringUtils.isEmpty(item.getAgeRequired()))
         tvSchool.setText("年龄要求:  "+item.getAgeRequired());
        else
         tvSchool.setText("");
        if (!StringUtils.isEmpty(item.getImmigrantTypeRequired()))
         tvObjective.setText("匹配的移民目的:  "+item.getImmigrantTypeRequired());
        else
         tvObjective.setText("");

        //加载图片
        GlideUtil.loadUrlCustomError(mContext, item.getImmigrant().getFjCountry().imgUrl, cover,R.drawable.icon_no_data);

        // Registering the child click lets the hosting screen handle taps on the contrast button.
        helper.addOnClickListener(R.id.tv_contrast);
    }
}
