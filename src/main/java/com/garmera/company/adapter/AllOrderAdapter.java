/*
 * Binds each OrderEntity to an item_order row. The contract status picks the status text and
 * colour, and the order's type id picks which nested entity (immigrant, property, study abroad,
 * visa or study tour) fills the title and up to three label rows. The isSalesman flag is fixed at
 * construction and decides whether the add-progress button can appear. Both progress buttons are
 * registered as child clicks, so the hosting screen's child-click listener receives taps on them.
 * Every type branch sets the visibility of all three label views, because rows are recycled and
 * must not keep the previous order's layout.
 */
package com.garmera.company.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garmera.company.R;
import com.garmera.company.entity.HouseEntity;
import com.garmera.company.entity.ImmigrantEntity;
import com.garmera.company.entity.OrderEntity;
import com.garmera.company.entity.StudyEntity;
import com.garmera.company.entity.TourDetailEntity;
import com.garmera.company.entity.VisaDetail.VisaDetailEntity;
import com.garmera.company.utils.ResourceUtils;

/**
 * 全部订单
 */
public class AllOrderAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {

    //判断当前登录的身份、是业务员还是客户
    private boolean isSalesman = false;

    /**
     * The no-argument form leaves isSalesman false, so the add-progress button is never shown.
     */
    public AllOrderAdapter() {
        //绑定布局
        super(R.layout.item_order);
    }

    /**
     * Pass true when a salesman is logged in. The add-progress button can then appear on ongoing
     * orders.
     */
    public AllOrderAdapter(boolean isSalesman){
        //绑定布局
        super(R.layout.item_order);
        this.isSalesman = isSalesman;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {

        // All views are looked up on every bind. BaseViewHolder caches them by id after the first
        // lookup.
        TextView name = helper.getView(R.id.tv_name);
        TextView status = helper.getView(R.id.tv_status);
        TextView times = helper.getView(R.id.tv_time);
        TextView labOne = helper.getView(R.id.tv_labOne);
        LinearLayout llLabTwo = helper.getView(R.id.ll_labTwo);
        TextView labTwo = helper.getView(R.id.tv_labTwo);
        LinearLayout llLabThree = helper.getView(R.id.ll_labThree);
        TextView labThree = helper.getView(R.id.tv_labThree);
        TextView customerName = helper.getView(R.id.tv_customerName);
        TextView seeProgress = helper.getView(R.id.tv_seeProgress);
        TextView addProgress = helper.getView(R.id.tv_addProgress);

        // The salesman flag sets the first visibility here; the switch below shows the
        // add-progress button on ongoing orders only for salesmen and hides it on finished
        // orders.
        if (isSalesman) {
            //业务员登录状态
            addProgress.setVisibility(View.VISIBLE);
        } else {
            //普通用户登录状态
            addProgress.setVisibility(View.GONE);
        }
        //添加“查看进度”的点击事件
        helper.addOnClickListener(R.id.tv_seeProgress);
        //添加“添加进度”的点击事件
        helper.addOnClickListener(R.id.tv_addProgress);
        //ContractStatus：0-进行中  1-已完成
        switch (item.getContractStatus()){
            // An ongoing order shows red-orange status text. The add-progress button follows
            // isSalesman again, so a row recycled from a finished order gets the button back for
            // salesmen.
            case "0":
                status.setText("进行中");
                status.setTextColor(ResourceUtils.getColor(R.color.color_FF420F));
                addProgress.setVisibility(isSalesman ? View.VISIBLE : View.GONE);
                break;
            // A finished order shows grey text and hides add-progress for both roles. This means a
            // salesman can only add progress to ongoing orders.
            case "1":
                status.setText("已完成");
                status.setTextColor(ResourceUtils.getColor(R.color.color_969696));
                addProgress.setVisibility(View.GONE);
                break;
        }

        //客户姓名
        customerName.setText(item.getCustomerName());
        //创建时间
        times.setText(item.getCreateTime());
        //订单类型Id  1是移民订单，2是房产，3是出国留学，7是出国旅游签证，12是旅游研学
        switch (item.getTypeId()){
            //移民
            case "1":
                // For type "1" the order must carry an immigrant entity. A null value would make
                // getTitle throw NullPointerException.
                ImmigrantEntity immigrant = item.getImmigrant();
                name.setText(immigrant.getTitle());
                //判断办理周期
                if (!StringUtils.isEmpty(immigrant.getHandlePeriod())){
                    // Each immigrant label is shown only when its value is non-empty and is
                    // prefixed with its caption. For example, a handle period "6-12个月" gives
                    // "办理周期:6-12个月".
                    labOne.setVisibility(View.VISIBLE);
                    labOne.setText("办理周期:"+immigrant.getHandlePeriod());
                }else {
                    labOne.setVisibility(View.GONE);
                }
                //判断投资额度
                if (!StringUtils.isEmpty(immigrant.getMoneyRequired())){
                    llLabTwo.setVisibility(View.VISIBLE);
                    labTwo.setText("投资额度:"+immigrant.getMoneyRequired());
                }else {
                    llLabTwo.setVisibility(View.GONE);
                }
                //判断身份类型
                if (!StringUtils.isEmpty(immigrant.getIdentity())){
                    llLabThree.setVisibility(View.VISIBLE);
                    labThree.setText("身份类型:"+immigrant.getIdentity());
                }else {
                    llLabThree.setVisibility(View.GONE);
                }
                break;
            //房产
            case "2":
                // For type "2" the property entity must be non-null. Price, area and room layout
                // fill labels one to three, and each label is hidden when its value is empty.
                HouseEntity properties = item.getProperties();
                name.setText(properties.getTitle());
                //判断房源价格
                if (!StringUtils.isEmpty(properties.getPrice())){
                    labOne.setVisibility(View.VISIBLE);
                    labOne.setText("房源价格:"+properties.getPrice());
                }else {
                    labOne.setVisibility(View.GONE);
                }
                //判断占地面积
                if (!StringUtils.isEmpty(properties.getArea())){
                    llLabTwo.setVisibility(View.VISIBLE);
                    labTwo.setText("占地面积:"+properties.getArea());
                }else {
                    llLabTwo.setVisibility(View.GONE);
                }
                //判断户型
                if (!StringUtils.isEmpty(properties.getHouseRoom())){
                    llLabThree.setVisibility(View.VISIBLE);
                    labThree.setText("户型:"+properties.getHouseRoom());
                }else {
                    llLabThree.setVisibility(View.GONE);
                }

                break;
            //出国留学
            case "3":
                // Study-abroad orders use only the first label. Labels two and three are hidden
                // before the education type is examined.
                StudyEntity studyAbroad = item.getStudyAbroad();
                name.setText(studyAbroad.getTitle());
                llLabTwo.setVisibility(View.GONE);
                llLabThree.setVisibility(View.GONE);
                //判断教育类型
                if (!StringUtils.isEmpty(studyAbroad.getEducationType())){
                    // labOne is shown here; an unknown code hides it.
                    labOne.setVisibility(View.VISIBLE);
                    // The codes map 1 to 小学, 2 to 初中, 3 to 高中, 4 to 大学 and 5 to 研究生. For example,
                    // "3" shows "教育范围:高中".
                    switch (studyAbroad.getEducationType()) {
                        case "1":
                            labOne.setText("教育范围:小学");
                            break;
                        case "2":
                            labOne.setText("教育范围:初中");
                            break;
                        case "3":
                            labOne.setText("教育范围:高中");
                            break;
                        case "4":
                            labOne.setText("教育范围:大学");
                            break;
                        case "5":
                            labOne.setText("教育范围:研究生");
                            break;
                        default:
                            labOne.setVisibility(View.GONE);
                            break;
                    }
                }else {
                    labOne.setVisibility(View.GONE);
                }
                break;
            //出国旅游签证
            case "7":
                // Visa rows use only the first two labels.
                VisaDetailEntity visa = item.getVisa();
                name.setText(visa.getTitle());
                // Label three is hidden first. Handle period and interview requirement then toggle
                // labels one and two.
                llLabThree.setVisibility(View.GONE);
                //判断办理周期
                if (!StringUtils.isEmpty(visa.getHandlePeriod())){
                    labOne.setVisibility(View.VISIBLE);
                    labOne.setText("办理周期:"+visa.getHandlePeriod());
                }else {
                    labOne.setVisibility(View.GONE);
                }
                //判断面试要求
                if (!StringUtils.isEmpty(visa.getInterviewRequired())){
                    llLabTwo.setVisibility(View.VISIBLE);
                    labTwo.setText("面试要求:"+visa.getInterviewRequired());
                }else {
                    llLabTwo.setVisibility(View.GONE);
                }
                break;
            //旅游研学
            case "12":
                // For type "12" the study-tour entity must be non-null. As with study abroad, only
                // the first label is used.
                TourDetailEntity studyTour = item.getStudyTour();
                name.setText(studyTour.getTitle());
                llLabTwo.setVisibility(View.GONE);
                llLabThree.setVisibility(View.GONE);
                //教育类型
                if (!StringUtils.isEmpty(studyTour.getEducationType())){
                    labOne.setVisibility(View.VISIBLE);
                    // This mapping differs from the study-abroad one: code 4 means 亲子游 here rather
                    // than 大学, and there is no code 5.
                    switch (studyTour.getEducationType()){
                        case "1":
                            labOne.setText("教育范围:小学");
                            break;
                        case "2":
                            labOne.setText("教育范围:初中");
                            break;
                        case "3":
                            labOne.setText("教育范围:高中");
                            break;
                        case "4":
                            labOne.setText("教育范围:亲子游");
                            break;
                    }
                }else {
                    labOne.setVisibility(View.GONE);
                }

                break;

        }

    }
}
