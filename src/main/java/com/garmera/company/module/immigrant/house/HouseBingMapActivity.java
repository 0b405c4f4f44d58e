/*
 * Shows a map screen reached through the "/house/map" route. onCreate styles the title bar and
 * calls init, which colours the status bar, sets the title from TITLE, parses LATITUDE and
 * LONGITUDE to doubles and passes them to initializeBingMap. That method loads a road-style map
 * centred on the point. It also registers a listener that pins the point on a layer named "gps"
 * once the map reports it is available. The two zoom buttons step the map's zoom level in and out.
 */
package com.garmera.company.module.immigrant.house;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garmera.company.R;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.utils.ResourceUtils;

import org.bingmaps.sdk.BingMapsView;
import org.bingmaps.sdk.Coordinate;
import org.bingmaps.sdk.EntityLayer;
import org.bingmaps.sdk.MapLoadedListener;
import org.bingmaps.sdk.Point;
import org.bingmaps.sdk.Pushpin;
import org.bingmaps.sdk.PushpinOptions;

@Route(path = "/house/map")
public class HouseBingMapActivity extends BaseActivity {

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.mapView)
    BingMapsView bingMapsView;
    @BindView(R.id.btnZoomIn)
    ImageButton btnZoomIn;
    @BindView(R.id.btnZoomOut)
    ImageButton btnZoomOut;
    @Autowired
    public String TITLE;
    @Autowired
    public String LATITUDE;

    @Autowired
    public String LONGITUDE;


    @Override
    public int generateLayout() {
        return R.layout.activity_house_bing_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager.showBackView().buildTitleBarBgColor(R.color.white);
        init();
    }

    /**
     * Pops the fragment back stack only when it holds more than one entry; with one entry or none
     * the activity finishes, so a stack of 1 closes the screen instead of popping its last entry.
     */
    @Override
    public void onBackPressed() {
        int sizeBackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (sizeBackEntryCount > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        // On API 23 and later the light-status-bar flag draws dark status icons on the white bar;
        // older versions instead push the title bar down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        titleManager.buildTitleBar(TITLE, R.color.color_262626);


        // parseDouble throws NullPointerException when an extra was missing and
        // NumberFormatException when it is not a number, so both extras must be present and
        // numeric.
        double LATITUDEd = Double.parseDouble(LATITUDE);
        double LONGITUDEd = Double.parseDouble(LONGITUDE);
        initializeBingMap(LATITUDEd, LONGITUDEd);

    }


    @OnClick({R.id.btnZoomIn, R.id.btnZoomOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnZoomIn:
                bingMapsView.zoomIn();
                break;
            case R.id.btnZoomOut:
                bingMapsView.zoomOut();
                break;
        }
    }

    /**
     * The coordinate is final because the anonymous listener below captures it and pins it after
     * the map finishes loading.
     */
    private void initializeBingMap(double LATITUDEd, double LONGITUDEd) {
        final Coordinate coordinate = new Coordinate(LATITUDEd, LONGITUDEd);

        bingMapsView.setMapStyle("Microsoft.Maps.MapTypeId.road");

        bingMapsView.loadMap("YOUR_BING_MAPS_KEY", coordinate, 15);

        bingMapsView.setCenterAndZoom(coordinate,10);

        //注册地图加载完成监听
        bingMapsView.setMapLoadedListener(new MapLoadedListener() {
            @Override
            public void onAvailableChecked() {

                // Reuses the layer manager's existing "gps" layer when there is one, otherwise
                // creates it; either way the layer is then added and redrawn.
                EntityLayer gpsLayer = (EntityLayer) bingMapsView.getLayerManager().getLayerByName("gps");
                if (gpsLayer == null) {
                    gpsLayer = new EntityLayer("gps");
                }

                //位置图片显示
                PushpinOptions poiOptions = new PushpinOptions();
                // 加载本地图标
                poiOptions.Icon = "file:///android_asset/pin_gps.png";
                // dp2px turns the density-independent sizes into pixels for the current screen, so
                // the 20 by 35 dp icon keeps its physical size across devices.
                poiOptions.Width = SizeUtils.dp2px(20);
                poiOptions.Height = SizeUtils.dp2px(35);
                //设置锚点
                poiOptions.Anchor = new Point(SizeUtils.dp2px(11), SizeUtils.dp2px(10));

                //显示指定位置
                Pushpin pushpin = new Pushpin(coordinate, poiOptions);
                if (pushpin.Location != null) {
                    gpsLayer.add(pushpin);
                }

                //添加Pushpin到图形层
                bingMapsView.getLayerManager().addLayer(gpsLayer);
                gpsLayer.updateLayer();
            }
        });
    }
}
