/*
 * Shows a map screen with a white title bar and two zoom buttons. onCreate sets up the title, and
 * init then styles the status bar and loads the map. After that, the zoom buttons only forward to
 * the map view.
 */
package com.garmera.company.module.bingmap;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.garmera.company.R;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.utils.ResourceUtils;

import org.bingmaps.sdk.BingMapsView;
import org.bingmaps.sdk.Coordinate;

/**
 * 定位: a plain Bing map with zoom buttons; the route carries no position, so the map opens at a
 * fixed default centre.
 */
@Route(path = "/bing/map")
public class BingMapActivity extends BaseActivity {

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.mapView)
    BingMapsView bingMapsView;
    @BindView(R.id.btnZoomIn)
    ImageButton btnZoomIn;
    @BindView(R.id.btnZoomOut)
    ImageButton btnZoomOut;

    @Override
    public int generateLayout() {
        return R.layout.activity_bing_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager.showBackView()
                .buildTitleBar("地图", R.color.color_262626)
                .buildTitleBarBgColor(R.color.white);
        init();
    }

    @Override
    public void onBackPressed() {
        // Pops the fragment back stack only while more than one entry remains; with one or none
        // the activity closes, so back never leaves an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        // From API 23 the light status bar flag darkens the icons over the white bar; on older
        // versions the title bar is instead pushed down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        bingMapsView.setMapStyle("Microsoft.Maps.MapTypeId.road");
        // The map starts at Coordinate(0, 0) with zoom level 2, and no code here moves it later
        // except the zoom buttons.
        bingMapsView.loadMap("YOUR_BING_MAPS_KEY", new Coordinate(0, 0), 2);
    }

    @OnClick({R.id.btnZoomIn, R.id.btnZoomOut})
    public void onViewClicked(View view) {
        // One handler serves both buttons and picks the action by view id.
        switch (view.getId()) {
            case R.id.btnZoomIn:
                bingMapsView.zoomIn();
                break;
            case R.id.btnZoomOut:
                bingMapsView.zoomOut();
                break;
        }
    }
}
