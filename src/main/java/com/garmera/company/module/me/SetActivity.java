/*
 * Settings screen that shows the app version and the cache size, clears the app's internal and
 * external cache directories, and offers account cancellation and logout. onCreate builds the
 * title and calls init, which attaches a LogoutPresenter with this activity as its viewer. The
 * logout button calls postLogout, and the presenter answers later through onPostLogout. The login
 * flag in shared preferences is read again on every resume to show or hide the account rows.
 */
package com.garmera.company.module.me;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garmera.company.BuildConfig;
import com.garmera.company.R;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.constant.Page;
import com.garmera.company.module.me.iview.LogoutView;
import com.garmera.company.module.me.presenter.LogoutPresenter;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.widget.CancellationlDialog;

import java.io.File;
import java.util.Locale;

/**
 * 设置
 */
@Route(path = Page.PAGE_MY_SET)
public class SetActivity extends BaseActivity implements LogoutView {

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.ll_about)
    LinearLayout ll_about;
    @BindView(R.id.ll_appVersion)
    LinearLayout ll_appVersion;
    @BindView(R.id.tv_appVersion)
    TextView tv_appVersion;
    @BindView(R.id.ll_clean)
    LinearLayout ll_clean;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.ll_cancellation)
    LinearLayout ll_cancellation;
    @BindView(R.id.tv_logout)
    TextView tv_logout;

    /**
     * Created in init, so postLogout must not run before init has.
     */
    private LogoutPresenter logoutPresenter;
    /**
     * Built lazily on the first cancellation click and reused afterwards.
     */
    private CancellationlDialog cancellationlDialog;

    @Override
    public int generateLayout() {
        return R.layout.activity_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager.showBackView().buildTitleBar("设置", R.color.color_262626).buildTitleBarBgColor(R.color.white);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Settings are open without login; account rows only show for a logged-in user.
        int accountVisibility = SPUtils.getInstance().getBoolean("SP_ISLOGIN") ? View.VISIBLE : View.GONE;
        ll_cancellation.setVisibility(accountVisibility);
        tv_logout.setVisibility(accountVisibility);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before the activity goes away so its window does not
        // outlive the activity, and the reference is then dropped.
        if (cancellationlDialog != null && cancellationlDialog.isShowing()) {
            cancellationlDialog.dismiss();
        }
        cancellationlDialog = null;
        super.onDestroy();
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        // From API 23 on, the light-status-bar flag gives dark status icons on the white bar.
        // Older versions instead push the title bar down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }

        logoutPresenter = new LogoutPresenter();
        logoutPresenter.setViewer(this);

        tv_appVersion.setText("V" + BuildConfig.VERSION_NAME);
        // Measured once at start; after that, only the clean action refreshes it.
        tv_cache.setText(formatSize(getCacheSize()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_about:
                ARouter.getInstance().build(Page.PAGE_ABOUTUS).navigation();
                break;
            case R.id.ll_appVersion:
                showToastMessage("当前版本 V" + BuildConfig.VERSION_NAME);
                break;
            case R.id.ll_clean:
                cleanCache();
                // Measured again after deleting, so anything that could not be removed still
                // counts and the text may not read 0B.
                tv_cache.setText(formatSize(getCacheSize()));
                showToastMessage("清除缓存成功");
                break;
            case R.id.ll_cancellation:
                // The dialog itself opens the cancellation result screen on confirm.
                if (cancellationlDialog == null) {
                    cancellationlDialog = new CancellationlDialog(mContext);
                }
                if (!cancellationlDialog.isShowing()) {
                    cancellationlDialog.show();
                }
                break;
            case R.id.tv_logout:
                postLogout();
                break;
        }
    }

    @Override
    public void postLogout() {
        showLoadingDialog("正在退出...");
        logoutPresenter.postLogout();
    }

    @Override
    public void onPostLogout(String respondKey) {
        cancelLoadingDialog();
        // The server has dropped the token; the local login data goes too, and the me tab shows
        // the logged-out state when it is visible again.
        CommonUtil.clearUserLoginData();
        showToastMessage("已退出登录");
        finish();
    }

    /**
     * 缓存大小：内部与外部缓存目录
     */
    private long getCacheSize() {
        // getExternalCacheDir can return null when external storage is unavailable; getDirSize
        // counts that as 0.
        long size = getDirSize(getCacheDir());
        size += getDirSize(getExternalCacheDir());
        return size;
    }

    private void cleanCache() {
        deleteDirContent(getCacheDir());
        deleteDirContent(getExternalCacheDir());
    }

    /**
     * Sums file lengths recursively. A directory adds only its children's sizes, a null or missing
     * path counts as 0, and a directory whose listFiles returns null counts as empty.
     */
    private static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) return 0;
        if (dir.isFile()) return dir.length();
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getDirSize(file);
            }
        }
        return size;
    }

    /**
     * Removes everything inside dir but leaves dir itself. Subdirectories are emptied first
     * because File.delete fails on a non-empty directory, and the results of delete are not
     * checked, so failures pass silently.
     */
    private static void deleteDirContent(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                deleteDirContent(file);
            }
            file.delete();
        }
    }

    /**
     * Uses the largest unit the size reaches, with two decimals in the default locale: 512 gives
     * "512B", 1536 gives 1536/1024 = "1.50KB", and 3,145,728 gives "3.00MB". The int product
     * 1024*1024*1024 still fits in an int.
     */
    private static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fKB", size / 1024f);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fMB", size / 1024f / 1024f);
        }
        return String.format(Locale.getDefault(), "%.2fGB", size / 1024f / 1024f / 1024f);
    }
}
