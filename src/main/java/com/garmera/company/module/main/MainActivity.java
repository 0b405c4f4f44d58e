/*
 * Hosts the four bottom-tab fragments of the main screen and runs its startup checks. init wires
 * the update presenter and asks for a version check. It then drops tab fragments restored by the
 * system, adds fresh ones and shows tab 0. After that, the bar listener swaps fragments by hiding
 * all but one, and EventBus string events select a tab through the bar. Startup also reports a
 * one-time activation, gated by a SharedPreferences flag and the READ_PHONE_STATE permission via
 * EasyPermissions. It shows an agreement dialog that alternates with a second dialog until the
 * user accepts or leaves, and onDestroy undoes the EventBus registration and dismisses open
 * dialogs.
 */
package com.garmera.company.module.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.garmera.company.R;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.base.BaseFragment;
import com.garmera.company.constant.Constants;
import com.garmera.company.entity.UpdateVersionEntity;
import com.garmera.company.listener.NotAgreeAgainListener;
import com.garmera.company.listener.NotAgreeListener;
import com.garmera.company.module.community.TabCommunityFragment;
import com.garmera.company.module.find.TabFindFragment;
import com.garmera.company.module.home.TabHomeFragment;
import com.garmera.company.module.main.iview.ActivationAppView;
import com.garmera.company.module.main.iview.UpdateAppView;
import com.garmera.company.module.main.presenter.ActivationAppPresenter;
import com.garmera.company.module.main.presenter.UpdateAppPresenter;
import com.garmera.company.module.me.TabMeFragment;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.widget.AgreeDialog;
import com.garmera.company.widget.AgreeThinkDialog;
import com.garmera.company.widget.UpdateDialog;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/main/main")
public class MainActivity extends BaseActivity implements UpdateAppView, ActivationAppView, EasyPermissions.PermissionCallbacks,
        NotAgreeListener, NotAgreeAgainListener {

    /**
     * Filled in from the layout ids by MainActivity_ViewBinding.
     */
    @BindView(R.id.activity_main_content_fl)
    FrameLayout activity_main_content_fl;
    @BindView(R.id.activity_main_bb)
    BottomNavigationBar mainBb;

    /**
     * Tab fragments in bar order (0 home, 1 find, 2 community, 3 me); showFragment indexes this
     * list with the bar position.
     */
    final List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Current tab; starts at 0 and is changed by the tab listener and by toWhichEvent.
     */
    private int selectedIndex = 0;
    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always show it.
     */
    private long exitTime = 0;
    private UpdateDialog updateDialog;
    private UpdateAppPresenter updateAppPresenter;
    /**
     * Created only in activiationApp while activation is pending; postActivationApp relies on that
     * having run.
     */
    private ActivationAppPresenter activationAppPresenter;
    private AgreeDialog agreeDialog;
    private AgreeThinkDialog agreeThinkDialog;
    private static final int PHONE_PERMISSION = 1;

    @Override
    public int generateLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before init so toWhichEvent can receive events; paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Open dialogs are dismissed before the references are dropped, since a dialog still
        // showing when its activity is destroyed leaks its window.
        ImmersionBar.with(this).destroy();
        if (updateDialog != null && updateDialog.isShowing())
            updateDialog.dismiss();
        updateDialog = null;
        if (agreeDialog != null && agreeDialog.isShowing())
            agreeDialog.dismiss();
        agreeDialog = null;
        if (agreeThinkDialog != null && agreeThinkDialog.isShowing())
            agreeThinkDialog.dismiss();
        agreeThinkDialog = null;
    }

    private void init() {
        // The presenter must exist and have its viewer before checkAppVersion below uses it.
        updateAppPresenter = new UpdateAppPresenter();
        updateAppPresenter.setViewer(this);
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.transparent), true);

        checkAppVersion();
        // Tab fragments restored by the system are removed, since new instances are added below.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        if (restored != null && !restored.isEmpty()) {
            FragmentTransaction removeFt = getSupportFragmentManager().beginTransaction();
            for (Fragment f : restored) {
                // Only fragments placed in the tab container are removed; any others the manager
                // holds are kept.
                if (f != null && f.getId() == R.id.activity_main_content_fl) {
                    removeFt.remove(f);
                }
            }
            // commitAllowingStateLoss lets the removal go through even after state has been saved.
            removeFt.commitAllowingStateLoss();
        }
        fragments.add(TabHomeFragment.newInstance());
        fragments.add(TabFindFragment.newInstance());
        fragments.add(TabCommunityFragment.newInstance());
        fragments.add(TabMeFragment.newInstance());
        // Items are added in the same order as fragments, so a bar position maps directly to a
        // list index.
        mainBb.addItem(new BottomNavigationItem(R.drawable.ic_home_selected, R.string.tab_home).setInactiveIconResource(R.drawable.ic_home_normal))
                .addItem(new BottomNavigationItem(R.drawable.ic_message_selected, R.string.tab_find).setInactiveIconResource(R.drawable.ic_message_normal))
                .addItem(new BottomNavigationItem(R.drawable.ic_community_selected, R.string.tab_community).setInactiveIconResource(R.drawable.ic_community_normal))
                .addItem(new BottomNavigationItem(R.drawable.ic_me_selected, R.string.tab_me).setInactiveIconResource(R.drawable.ic_me_normal))
                .setFirstSelectedPosition(selectedIndex)
                .initialise();
        mainBb.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                selectedIndex = position;
                showFragment(selectedIndex, fragments);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        // The listener was attached after initialise, so the first tab is shown explicitly here.
        showFragment(0, fragments);
        activiationApp();
        checkAgree();
    }

    /**
     * 切换Fragment
     *
     * @param position 下标位置
     * @param list     要切换的pageList
     */
    private void showFragment(int position, List<BaseFragment> list) {
        // position must lie within 0..3 for this list; list.get throws IndexOutOfBoundsException
        // otherwise.
        Fragment newFragment = list.get(position);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        newFragment.onPause();
        //如果之前没有添加过
        if (!newFragment.isAdded()) {
            // A fragment is added to the container only the first time; later switches just show
            // or hide it, so each tab keeps its view state.
            ft.add(R.id.activity_main_content_fl, newFragment);
        } else {
            newFragment.onResume();
        }
        // One fragment ends up visible: the target is shown if hidden and every other one is
        // hidden if visible. For position 2, tabs 0, 1 and 3 are hidden.
        for (int i = 0; i < list.size(); i++) {
            if (position == i) {
                if (list.get(i).isHidden()) {
                    ft.show(list.get(i));
                }
            } else {
                if (!list.get(i).isHidden()) {
                    ft.hide(list.get(i));
                }
            }
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //在这里按返回键的处理
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //如果双击间隔大于2秒
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showToastMessage(getString(R.string.exit_app));
                exitTime = System.currentTimeMillis();//更新时间
            } else {
                finish();
            }
            // Returning true consumes the back press, so the default handling never closes the
            // activity directly.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the Umeng share API so its share and login callbacks can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Delivered on the main thread because the handler touches the bottom bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toWhichEvent(String message) {
        // Both known messages select tab 2, the community tab; EVENT_TOMORENEWS also sets a shared
        // flag in Constants first. Any other string is ignored.
        switch (message) {
            case "EVENT_TOMORENEWS":
                selectedIndex = 2;
                Constants.isToNewsMore = true;
                mainBb.selectTab(selectedIndex);
                break;
            case "EVENT_TOCOMMUNITY":
                selectedIndex = 2;
                mainBb.selectTab(selectedIndex);
                break;
        }
    }

    @Override
    public void goLogin() {
        super.goLogin();
    }

    @Override
    public void checkAppVersion() {
        updateAppPresenter.checkAppVersion();
    }

    @Override
    public void onCheckAppVersion(UpdateVersionEntity entity) {
        // A null entity, or one whose isReplace is false, shows nothing; otherwise any dialog
        // already showing is dismissed so only one update dialog is open.
        if (entity != null) {
            if (entity.isReplace()) {
                if (updateDialog != null && updateDialog.isShowing())
                    updateDialog.dismiss();
                updateDialog = new UpdateDialog(this);
                updateDialog.setUpdateInfo(entity);
                updateDialog.show();
            }
        }
    }

    @Override
    public void postActivationApp(String channel, String phoneSign) {
        activationAppPresenter.postActivationApp(channel, phoneSign);
    }

    @Override
    public void onPostActivationApp(String result) {
        // The stored flag makes activiationApp skip the whole activation step on later launches.
        SPUtils.getInstance().put("SP_APP_ACTIVATION", true);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When the phone permission is refused, activation is still reported with the channel and
        // an empty phone sign, provided a channel exists.
        switch (requestCode) {
            case PHONE_PERMISSION:
                String channel = AnalyticsConfig.getChannel(mContext);
                if (!StringUtils.isEmpty(channel)) {
                    postActivationApp(channel, "");
                }
                break;
        }
    }

    /**
     * EasyPermissions calls this again once PHONE_PERMISSION is granted, so the IMEI path runs
     * then.
     */
    @AfterPermissionGranted(PHONE_PERMISSION)
    private void activiationApp() {
        if (!SPUtils.getInstance().getBoolean("SP_APP_ACTIVATION")) {
            // The presenter is created before the permission check, so the denial callback can use
            // it later.
            activationAppPresenter = new ActivationAppPresenter();
            activationAppPresenter.setViewer(this);
            String channel = AnalyticsConfig.getChannel(mContext);
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                EasyPermissions.requestPermissions(this,
                        "获取手机号码、IMEI、IMSI权限",
                        PHONE_PERMISSION,
                        Manifest.permission.READ_PHONE_STATE);
                return;
            }
            // Activation is posted only when both channel and IMEI are non-empty; otherwise the
            // flag stays false and the check repeats on the next launch.
            String imei = PhoneUtils.getIMEI();
            if (!StringUtils.isEmpty(channel) && !StringUtils.isEmpty(imei)) {
                postActivationApp(channel, imei);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and re-run the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void checkAgree() {
        // The agreement dialog appears whenever SP_ISAGREE is not true; it is created once and
        // reused.
        if (!SPUtils.getInstance().getBoolean("SP_ISAGREE")) {
            if (agreeDialog == null) {
                agreeDialog = new AgreeDialog(mContext, this);
            }
            if (!agreeDialog.isShowing()) {
                agreeDialog.show();
            }
        }
    }

    @Override
    public void notAgree() {
        // Declining shows the second dialog and then dismisses the agreement dialog.
        if (agreeThinkDialog == null) {
            agreeThinkDialog = new AgreeThinkDialog(mContext, this);
        }
        if (!agreeThinkDialog.isShowing()) {
            agreeThinkDialog.show();
        }
        agreeDialog.dismiss();
    }

    @Override
    public void notAgreeAgain() {
        // A second refusal closes the activity.
        finish();
    }

    @Override
    public void thinkAgain() {
        // Choosing to reconsider reopens the agreement dialog, creating it if needed.
        if (agreeDialog == null) {
            agreeDialog = new AgreeDialog(mContext, this);
        }
        if (!agreeDialog.isShowing()) {
            agreeDialog.show();
        }
    }
}
