/*
 * Shows one order's product type, contract status and progress timeline. The order, product and
 * type ids come from the intent extras. The timeline is loaded by OrderProgressPresenter for
 * customerProductId on creation, on pull to refresh, on retry and on every onRestart, and each
 * reply replaces the whole list. Each reply also sets the status label and decides whether the
 * title bar offers adding progress. Tapping the product row opens the detail page picked by the
 * type id.
 */
package com.garmera.company.module.me;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.R;
import com.garmera.company.adapter.OrderProgressAdapter;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.constant.Constants;
import com.garmera.company.constant.Page;
import com.garmera.company.entity.OrderProgessListEntity;
import com.garmera.company.module.me.iview.OrderProgressView;
import com.garmera.company.module.me.presenter.OrderProgressPresenter;
import com.garmera.company.utils.ResourceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollerix.statusview.StatusRelativeLayout;

/**
 * 订单详情-进度
 */
@Route(path = Page.PAGE_ORDER_DETAILS_PROGRESS)
public class OrderDetailsActivity extends BaseActivity implements OrderProgressView {

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.rl_product)
    RelativeLayout rl_product;
    @BindView(R.id.tv_productType)
    TextView tv_productType;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Extras of the route (no ARouter Autowired helper exists for this class): the order, its
     * product and the product type (1 移民, 2 置业, 3 留学, 7 签证, 12 游学).
     */
    private String customerProductId;
    private String productId;
    private String productTypeId;

    private OrderProgressAdapter orderProgressAdapter;
    private OrderProgressPresenter orderProgressPresenter;

    @Override
    public int generateLayout() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager.showBackView().buildTitleBar(R.string.orderprogress_title, R.color.color_262626).buildTitleBarBgColor(R.color.white);
        // Any of these may be null when the route omits them. The type and product helpers below
        // then fall back to nothing, while the timeline request is still sent with the null id.
        customerProductId = getIntent().getStringExtra(Constants.CUSTOMER_PRODUCTID);
        productId = getIntent().getStringExtra(Constants.PRODUCTID);
        productTypeId = getIntent().getStringExtra(Constants.PRODUCT_TYPEID);
        init();
    }

    /**
     * Coming back to the screen (e.g. from adding a progress entry) reloads the timeline.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // No loading view is shown here; the reply simply replaces the list and status.
        getOrderProgressData(customerProductId);
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }

        // Set once from the extra; unknown or missing types leave the label empty.
        tv_productType.setText(getProductTypeName(productTypeId));
        rl_product.setOnClickListener(v -> toProductDetail());

        orderProgressPresenter = new OrderProgressPresenter();
        orderProgressPresenter.setViewer(this);

        orderProgressAdapter = new OrderProgressAdapter();
        recyclerView.setAdapter(orderProgressAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The timeline arrives as one unpaged list, so only pull to refresh is offered.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> getOrderProgressData(customerProductId));

        statusRelativeLayout.setOnItemClickListener(R.id.iv_empty, v -> {
            statusRelativeLayout.showLoadingContent();
            getOrderProgressData(customerProductId);
        });

        // Both listeners are in place before the first request, so a fast reply or error finds
        // them set.
        statusRelativeLayout.showLoadingContent();
        getOrderProgressData(customerProductId);
    }

    @Override
    public void getOrderProgressData(String orderId) {
        orderProgressPresenter.getOrderProgressData(orderId);
    }

    @Override
    public void onGetOrderProgressData(OrderProgessListEntity orderProgessListEntity) {
        // Runs before the checks, so the refresh spinner stops on every reply, null included.
        smartRefreshLayout.finishRefresh();
        if (orderProgessListEntity == null) {
            statusRelativeLayout.showErrorContent();
            return;
        }
        // Applied before the list check, so an order with no entries still shows its status and
        // the add action.
        showContractStatus(orderProgessListEntity.getContractStatus());
        if (orderProgessListEntity.getList() != null && orderProgessListEntity.getList().size() > 0) {
            // Replaces rather than appends, because every load fetches the full timeline.
            orderProgressAdapter.setNewData(orderProgessListEntity.getList());
            statusRelativeLayout.showContent();
        } else {
            statusRelativeLayout.showEmptyContent();
            ((ImageView) statusRelativeLayout.findViewById(R.id.iv_empty)).setImageResource(R.drawable.ic_exception_noorder);
            ((TextView) statusRelativeLayout.findViewById(R.id.tv_empty)).setText("暂无订单进度");
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        smartRefreshLayout.finishRefresh();
        // If rows are already shown, for example on a failed refresh after onRestart, they stay
        // and only the error message appears.
        if (orderProgressAdapter.getData().isEmpty()) {
            statusRelativeLayout.showErrorContent();
        }
    }

    /**
     * ContractStatus：0-进行中  1-已完成；进行中的订单可以添加进度
     */
    private void showContractStatus(String contractStatus) {
        // Looked up before any change; it may be null if the title bar has no such view.
        View addProgress = findViewById(R.id.include_title_right_tv);
        if ("0".equals(contractStatus)) {
            tv_status.setText("进行中");
            tv_status.setTextColor(ResourceUtils.getColor(mContext, R.color.color_FF420F));
            // Re-set on every ongoing reply; the add screen gets only the order id.
            titleManager.showRightText("添加进度", v -> ARouter.getInstance()
                    .build(Page.PAGE_ORDER_ADDPROGRESS)
                    .withString(Constants.CUSTOMER_PRODUCTID, customerProductId)
                    .navigation());
        } else {
            if ("1".equals(contractStatus)) {
                tv_status.setText("已完成");
                tv_status.setTextColor(ResourceUtils.getColor(mContext, R.color.color_969696));
            } else {
                // Any status other than "0" or "1" clears the label and also hides the add action.
                tv_status.setText("");
            }
            // Hides the add action so that a finished order cannot get new entries.
            if (addProgress != null) {
                addProgress.setVisibility(View.GONE);
            }
        }
    }

    private String getProductTypeName(String typeId) {
        // An empty or null id returns "" instead of going into the switch.
        if (StringUtils.isEmpty(typeId)) return "";
        switch (typeId) {
            case "1":
                return ResourceUtils.getString(mContext, R.string.immigrant_title);
            case "2":
                return ResourceUtils.getString(mContext, R.string.house_title);
            case "3":
                return ResourceUtils.getString(mContext, R.string.study_title);
            case "7":
                return ResourceUtils.getString(mContext, R.string.visa_title);
            case "12":
                return "游学研学";
            default:
                return "";
        }
    }

    /**
     * 查看签约的项目
     */
    private void toProductDetail() {
        // Without both ids the tap does nothing.
        if (StringUtils.isEmpty(productTypeId) || StringUtils.isEmpty(productId)) return;
        String path;
        switch (productTypeId) {
            case "1":
                path = Page.PAGE_IMMIGRANT_DETAIL;
                break;
            case "2":
                path = Page.PAGE_HOUSE_DETAIL;
                break;
            case "3":
                path = Page.PAGE_STUDY_DETAIL;
                break;
            case "7":
                path = Page.PAGE_VISA_DETAIL;
                break;
            case "12":
                path = Page.PAGE_TOUR_DETAIL;
                break;
            default:
                // Types without a detail page are ignored, so the tap does nothing.
                return;
        }
        // The product id goes to the detail page under the "ID" extra, the same key for every
        // type.
        ARouter.getInstance().build(path).withString("ID", productId).navigation();
    }
}
