/*
 * Shows one country-introduction entry. The presenter is asked for the entry named by DETAIL_ID,
 * and its callback fills the image, title and rich-text body, or shows the empty state when the
 * result is null. When the entry has a voice URL, the callback sets up a WlMusic player. The
 * player's listeners post numbered messages to the handler, which updates the seek bar, time label
 * and play icon. isPlaying, isFinish and position are shared by the click handler, lifecycle
 * callbacks, seek-bar listener and handler. wlMusic stays null until audio exists, which onResume,
 * onPause, onDestroy and onBackPressed check for.
 */
package com.garmera.company.module.walkintocountry;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.WalkIntoCountryDetailEntity;
import com.garmera.company.module.walkintocountry.iview.WalkIntoCountryDetailDataView;
import com.garmera.company.module.walkintocountry.presenter.WalkIntoCountryDetailDataPresenter;
import com.garmera.company.module.webview.WebViewActivity;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.GlideUtil;
import com.garmera.company.utils.ResourceUtils;
import com.ywl5320.bean.TimeBean;
import com.ywl5320.libmusic.WlMusic;
import com.ywl5320.listener.OnCompleteListener;
import com.ywl5320.listener.OnErrorListener;
import com.ywl5320.listener.OnInfoListener;
import com.ywl5320.listener.OnLoadListener;
import com.ywl5320.listener.OnPauseResumeListener;
import com.ywl5320.listener.OnPreparedListener;
import com.ywl5320.util.WlTimeUtil;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.List;

@Route(path = "/walkinto/countrydetail")
public class WalkIntoCountryDetailActivity extends BaseActivity implements WalkIntoCountryDetailDataView {
    /**
     * Keys the presenter request; a null extra is passed through unchanged.
     */
    @Autowired
    public String DETAIL_ID;
    /**
     * Joined with MENU_NAME into the title in onCreate; a missing extra appears in the title as
     * the text null.
     */
    @Autowired
    public String COUNTRY_NAME;//国家
    @Autowired
    public String MENU_NAME;//哪个菜单进来的
    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.rl_music)
    RelativeLayout rl_music;
    @BindView(R.id.iv_musicPlay)
    ImageView iv_musicPlay;
    @BindView(R.id.tv_currTime)
    TextView tv_currTime;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    private WalkIntoCountryDetailDataPresenter walkIntoCountryDetailDataPresenter;

    /**
     * Null until onGetCountryIntoDetail receives a non-empty voice URL; the lifecycle methods read
     * null as there being no audio.
     */
    private WlMusic wlMusic;
    /**
     * Seek target derived from seek-bar progress. It is recomputed on every progress change,
     * including those caused by the handler's setProgress, so it tracks playback until the user
     * drags.
     */
    private int position = 0;
    /**
     * Mirrors the icon: true while ic_music_play is shown. The click handler uses it to choose
     * between pause and resume.
     */
    private boolean isPlaying = false;
    /**
     * Set only after a completion message; once true, resuming calls start() instead of resume(),
     * and that start() resets it to false.
     */
    private boolean isFinish = false;

    @Override
    public int generateLayout() {
        return R.layout.activity_walk_into_country_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title reads the prefix, then COUNTRY_NAME, a dash and MENU_NAME, so the injected
        // fields must already be set here.
        titleManager.showBackView()
                .buildTitleBar("走进" + COUNTRY_NAME + "-" + MENU_NAME, R.color.color_262626)
                .buildTitleBarBgColor(R.color.white);
        init();
    }

    @Override
    public void onBackPressed() {
        // Stops audio and resets the icon and flag before the activity leaves.
        if (wlMusic != null) {
            wlMusic.stop();
            iv_musicPlay.setImageResource(R.drawable.ic_music_pause);
            isPlaying = false;
        }
        // With more than one fragment on the back stack, the default handling pops one; with one
        // or none, the activity finishes directly.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes audio whenever the activity returns, even if the user had paused it, because the
        // icon and isPlaying are set to playing unconditionally. After a completed track
        // (isFinish), start() is used instead of resume() and the flag is cleared.
        if (wlMusic != null) {
            iv_musicPlay.setImageResource(R.drawable.ic_music_play);
            isPlaying = true;
            if (isFinish) {
                wlMusic.start();
                isFinish = false;
            } else {
                wlMusic.resume();
            }
        }
    }

    @Override
    protected void onPause() {
        if (wlMusic != null) {
            // Pauses before super.onPause so audio stops whenever the activity leaves the
            // foreground.
            wlMusic.pause();
            iv_musicPlay.setImageResource(R.drawable.ic_music_pause);
            isPlaying = false;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the RichText state that bind(this) tied to this activity in
        // onGetCountryIntoDetail.
        RichText.clear(this);
        if (wlMusic != null) {
            wlMusic.stop();
            iv_musicPlay.setImageResource(R.drawable.ic_music_pause);
            isPlaying = false;
        }
        super.onDestroy();
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext,R.color.white), true);//设置状态栏背景颜色及字体颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // This call replaces all system UI flags with only the light-status-bar flag, giving
            // dark icons on the white bar.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            //6.0以下给标题栏加上状态栏高度的上边距
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        // The viewer is set before any request so the presenter can call back
        // onGetCountryIntoDetail.
        walkIntoCountryDetailDataPresenter = new WalkIntoCountryDetailDataPresenter();
        walkIntoCountryDetailDataPresenter.setViewer(this);
        // The loading view stays up until the callback switches to the content or empty view.
        statusRelativeLayout.showLoadingContent();
        // The cache directory is set before any RichText rendering starts.
        RichText.initCacheDir(this);//设置图片缓存路径
        getCountryIntoDetail();
    }

    @OnClick(R.id.iv_musicPlay)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_musicPlay:
                // Toggles playback: a pause keeps the position; a resume after completion restarts
                // with start(), as in onResume.
                if (isPlaying) {
                    iv_musicPlay.setImageResource(R.drawable.ic_music_pause);
                    wlMusic.pause();
                    isPlaying = false;
                } else {
                    iv_musicPlay.setImageResource(R.drawable.ic_music_play);
                    isPlaying = true;
                    if (isFinish) {
                        wlMusic.start();
                        isFinish = false;
                    } else {
                        wlMusic.resume();
                    }
                }
                break;
        }
    }

    @Override
    public void getCountryIntoDetail() {
        // DETAIL_ID is passed as injected, possibly null.
        walkIntoCountryDetailDataPresenter.getCountryIntoDetail(DETAIL_ID);
    }

    @Override
    public void onGetCountryIntoDetail(WalkIntoCountryDetailEntity entity) {
        // A null entity means nothing came back, so the empty state is shown and no audio is set
        // up.
        if (entity != null) {
            // A failed image load falls back to icon_no_data.
            GlideUtil.loadUrlCustomError(mContext, entity.getImgUrl(), iv, R.drawable.icon_no_data);
            tv.setText(entity.getTitle());
            // The rendered body is bound to this activity and released by RichText.clear in
            // onDestroy.
            RichText.from(entity.getContent())
                    .bind(this)
                    .showBorder(false)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .clickable(true)
                    .urlClick(new OnUrlClickListener() {
                        @Override
                        public boolean urlClicked(String url) {
                            WebViewActivity.toUrl(url);
                            // Returning true marks the link click as handled after it opens in
                            // WebViewActivity.
                            return true;
                        }
                    })
                    .imageClick(new OnImageClickListener() {
                        @Override
                        public void imageClicked(List<String> imageList, int position) {
                            // image的点击事件
                            if (!CommonUtil.isFastClick()) {
                                // The isFastClick guard keeps a rapid double tap from opening two
                                // previews. The preview starts at the tapped image's index within
                                // all of the body's images.
                                ImagePreview
                                        .getInstance()
                                        // 上下文
                                        .setContext(WalkIntoCountryDetailActivity.this)
                                        // 设置从第几张开始看（索引从0开始）
                                        .setIndex(position)
                                        // 图片的路径
                                        .setImageList(imageList)
                                        // 是否开启下载功能
                                        .setShowDownButton(false)
                                        // 是否显示索引页
                                        .setShowIndicator(true)
                                        // 调用开启
                                        .start();

                            }
                        }
                    })
                    .into(tv_content);

            // StringUtils.isEmpty treats null and the empty string alike, so either hides the
            // music row and leaves wlMusic null.
            if (!StringUtils.isEmpty(entity.getVoiceUrl())) {
                rl_music.setVisibility(View.VISIBLE);
                /*******************************************************
                 *  开始执行WlMusic类 相关流程
                 ****************************************************/
                wlMusic = WlMusic.getInstance();
                // 设置是否为循环播放
                wlMusic.setPlayCircle(true);
                // All listeners are registered before prePared() so that onPrepared and the first
                // info callbacks are not missed.
                wlMusic.setOnPreparedListener(new OnPreparedListener() {
                    @Override
                    public void onPrepared() {
                        // 准备好就开始播放
                        wlMusic.start();
                        // Code 2 tells the handler that playback has started, so it shows the play
                        // icon and sets isPlaying.
                        Message message = Message.obtain();
                        message.what = 2;
                        handler.sendMessage(message);
                    }
                });

                // 准备失败
                wlMusic.setOnErrorListener(new OnErrorListener() {
                    @Override
                    public void onError(int type, String msg) {

                    }
                });

                // 加载状态
                wlMusic.setOnLoadListener(new OnLoadListener() {
                    @Override
                    public void onLoad(boolean load) {
                    }
                });

                // 返回当前 播放时间和总时间
                wlMusic.setOnInfoListener(new OnInfoListener() {
                    @Override
                    public void onInfo(TimeBean timeBean) {
                        // Code 1 carries the TimeBean so the handler can update the progress and
                        // time text.
                        Message message = Message.obtain();
                        message.obj = timeBean;
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                });

                // 播放完成
                wlMusic.setOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        // Code 3 marks the track as finished, so the next play uses start()
                        // instead of resume().
                        Message message = Message.obtain();
                        message.what = 3;
                        handler.sendMessage(message);
                    }
                });

                // 暂停或继续
                wlMusic.setOnPauseResumeListener(new OnPauseResumeListener() {
                    @Override
                    public void onPause(boolean pause) {

                    }
                });

                // 滑动条
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Maps percent progress to a position in getDuration's units: with
                        // progress 50 and duration 240, this gives 50 * 240 / 100 = 120.
                        // Multiplying first keeps integer division from truncating the result to
                        // 0.
                        position = progress * wlMusic.getDuration() / 100;
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        // Seeks to the last computed position as the drag begins.
                        wlMusic.seek(position, false, false);
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Seeks to the position at the drag's end, which is where playback
                        // continues.
                        wlMusic.seek(position, true, true);
                    }
                });

                /**
                 * 设置播放源
                 */
                wlMusic.setSource("https://media.example/vest/" + entity.getVoiceUrl());
                /**
                 * 准备播放
                 */
                wlMusic.prePared();
            } else {
                rl_music.setVisibility(View.GONE);
            }
            // Content is shown whether or not the entry has audio.
            statusRelativeLayout.showContent();
        } else {
            statusRelativeLayout.showEmptyContent();
        }
    }

    /*********************************************************************************
     * 更新进度及播放状态
     ***********************************************************************************/
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(new Handler.Callback() {
        // Created without a Looper argument during field initialisation, so it runs on the thread
        // that builds the activity. That is where the view updates below take place. Codes: 1 for
        // time info, 2 for started, 3 for completed.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    TimeBean timeBean = (TimeBean) msg.obj;
                    // 总时长未知时不计算进度
                    if (timeBean.getTotalSecs() > 0) {
                        // Guards against division by zero when the total is unknown. With 30 of
                        // 120 seconds played, progress becomes 30 * 100 / 120 = 25.
                        seekBar.setProgress(timeBean.getCurrSecs() * 100 / timeBean.getTotalSecs());
                    }
                    // Each time is formatted against the total, so both halves of the label should
                    // use the same layout.
                    tv_currTime.setText(WlTimeUtil.secdsToDateFormat(timeBean.getCurrSecs(), timeBean.getTotalSecs()) + "/"
                            + WlTimeUtil.secdsToDateFormat(timeBean.getTotalSecs(), timeBean.getTotalSecs()));
                    break;
                case 2:
                    iv_musicPlay.setImageResource(R.drawable.ic_music_play);
                    isPlaying = true;
                    break;
                case 3:
                    iv_musicPlay.setImageResource(R.drawable.ic_music_pause);
                    isPlaying = false;
                    // Read by onResume and the click handler to restart rather than resume.
                    isFinish = true;
                    break;
                default:
                    break;
            }
            // Returning false lets Handler.handleMessage also run for the same message.
            return false;
        }
    });
}
