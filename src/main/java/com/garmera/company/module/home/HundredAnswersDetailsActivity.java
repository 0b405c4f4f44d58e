/*
 * Shows one answer, picked by the ID field, with its image, texts, rich-text body and an audio
 * track. init shows the loading state and requests the detail. onGetHundredAnswersDetail then
 * fills the views, renders the body into tv_content and sets up the player. The player's callbacks
 * post numbered messages to handler, so the seek bar, time text and play icon change on the thread
 * that created the activity. isPlaying and isFinish are shared by the play button, the lifecycle
 * methods and handler, and every player call is skipped until the detail arrives, because wlMusic
 * is still null.
 */
package com.garmera.company.module.home;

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
import com.sollerix.statusview.StatusRelativeLayout;
import com.garmera.company.R;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.HundredAnswersDetailEntity;
import com.garmera.company.entity.HundredAnswersEntity;
import com.garmera.company.entity.PagingListEntity;
import com.garmera.company.module.home.iview.HundredAnswersDataView;
import com.garmera.company.module.home.presenter.HundredAnswersDataPresenter;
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

@Route(path = "/hundredanswers/detail")
public class HundredAnswersDetailsActivity extends BaseActivity implements HundredAnswersDataView {

    @Autowired
    public String ID;

    @BindView(R.id.statusRelativeLayout)
    StatusRelativeLayout statusRelativeLayout;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_musicPlay)
    ImageView iv_musicPlay;
    @BindView(R.id.tv_currTime)
    TextView tv_currTime;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.tv_speaker)
    TextView tv_speaker;
    @BindView(R.id.tv_resume)
    TextView tv_resume;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private HundredAnswersDataPresenter hundredAnswersDataPresenter;

    /**
     * Taken from WlMusic.getInstance rather than created, and assigned only in
     * onGetHundredAnswersDetail. Each lifecycle method checks it for null first.
     */
    private WlMusic wlMusic;
    /**
     * Seek target set by the seek bar listener as getDuration() * progress / 100, in the player's
     * duration units; for example, 180 and progress 25 give 45.
     */
    private int position = 0;
    /**
     * Kept in step with the play button icon: true while ic_music_play is shown.
     */
    private boolean isPlaying = false;
    //当前音频文件是播放完成状态
    private boolean isFinish = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager.showBackView().buildTitleBarBgColor(R.color.transparent);
        init();
    }

    @Override
    public int generateLayout() {
        return R.layout.activity_hundred_answers_details;
    }

    /**
     * Stops the player and resets the icon and flag before leaving.
     */
    @Override
    public void onBackPressed() {
        if (wlMusic != null) {
            wlMusic.stop();
        }
        iv_musicPlay.setImageResource(R.drawable.ic_music_pause);
        isPlaying = false;
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    /**
     * Runs on every return to the screen, so once the player exists, playback starts again even if
     * the user had paused it. After a finished track it restarts from the beginning instead of
     * resuming.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (wlMusic != null) {
            iv_musicPlay.setImageResource(R.drawable.ic_music_play);
            isPlaying = true;
            //播放完成后重新开始播放，否则继续播放
            if (isFinish) {
                wlMusic.start();
                isFinish = false;
            } else {
                wlMusic.resume();
            }
        }
    }

    /**
     * Pauses before super.onPause, and onResume undoes it.
     */
    @Override
    protected void onPause() {
        if (wlMusic != null) {
            wlMusic.pause();
            iv_musicPlay.setImageResource(R.drawable.ic_music_pause);
            isPlaying = false;
        }
        super.onPause();
    }

    /**
     * RichText.clear releases what was bound to this activity through bind(this). The player is
     * then stopped before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        //清除缓存
        RichText.clear(this);
        if (wlMusic != null) {
            wlMusic.stop();
            iv_musicPlay.setImageResource(R.drawable.ic_music_pause);
            isPlaying = false;
        }
        super.onDestroy();
    }

    /**
     * Unlike the list screen, the title bar always gets a top margin equal to the status bar
     * height, whatever the API level. The rich-text cache folder is set up before the request,
     * because the body is rendered only once the detail arrives.
     */
    private void init() {
        //更新状态栏颜色
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.transparent), true);
        //上移view，与状态栏融合
        BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        hundredAnswersDataPresenter = new HundredAnswersDataPresenter();
        hundredAnswersDataPresenter.setViewer(this);

        //首次进入显示加载
        statusRelativeLayout.showLoadingContent();

        //初始化缓存文件夹
        RichText.initCacheDir(this);

        // Requested last, after the loading state is visible; the answer arrives in
        // onGetHundredAnswersDetail.
        getHundredAnswersDetail();
    }

    /**
     * Toggles playback. A playing track is paused; a stopped one is resumed, or restarted from the
     * start when the completion message has set isFinish.
     */
    @OnClick(R.id.iv_musicPlay)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_musicPlay:
                // wlMusic is assigned only after detail data arrives, so a tap before that does
                // nothing.
                if (wlMusic == null) {
                    break;
                }
                if (isPlaying) {
                    iv_musicPlay.setImageResource(R.drawable.ic_music_pause);
                    wlMusic.pause();
                    isPlaying = false;
                } else {
                    iv_musicPlay.setImageResource(R.drawable.ic_music_play);
                    isPlaying = true;
                    //播放完成后重新开始播放，否则继续播放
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
    public void getHundredAnswersList() {

    }

    @Override
    public void getHundredAnswersDetail() {
        // ID is null here if the route was opened without the extra.
        hundredAnswersDataPresenter.getHundredAnswersDetail(ID);
    }

    @Override
    public void onGetHundredAnswersList(PagingListEntity<HundredAnswersEntity> entity) {

    }

    /**
     * A null entity shows the empty state and creates no player. Otherwise the views are filled
     * and the player is configured, with listeners attached before setSource and prePared so the
     * prepared, info and completion callbacks find them in place.
     */
    @Override
    public void onGetHundredAnswersDetail(HundredAnswersDetailEntity entity) {
        if (entity != null) {
            GlideUtil.loadUrlCustomError(mContext, entity.getImgUrl(), iv, R.drawable.icon_no_data);

            tv_title.setText(entity.getTitle());
            // durationToSecond turns the duration into whole minutes; for example, "150" and a
            // read count of 37 give "2分钟  |  37次学习".
            tv_time.setText(durationToSecond(entity.getDuration()) + "  |  " + entity.getReadNumber() + "次学习");
            tv_speaker.setText(entity.getAuthorName());
            tv_resume.setText(entity.getResume());

            // Links open in WebViewActivity, and the listener returns true to report the click as
            // handled. Tapped images open a preview at the tapped index, and isFastClick drops
            // repeated fast taps.
            RichText.from(entity.getTextContent()).bind(this)
                    .showBorder(false)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .clickable(true)
                    .urlClick(new OnUrlClickListener() {
                        @Override
                        public boolean urlClicked(String url) {
                            WebViewActivity.toUrl(url);
                            return true;
                        }
                    })
                    .imageClick(new OnImageClickListener() {
                        @Override
                        public void imageClicked(List<String> imageList, int position) {
                            if (!CommonUtil.isFastClick()) {
                                ImagePreview.getInstance().setContext(HundredAnswersDetailsActivity.this)
                                        .setIndex(position)
                                        .setImageList(imageList)
                                        .setShowDownButton(false)
                                        .setShowIndicator(true)
                                        .start();
                            }
                        }
                    })
                    .into(tv_content);

            wlMusic = WlMusic.getInstance();
            wlMusic.setPlayCircle(true);

            // Playback starts as soon as the source is ready, and message 2 switches the icon and
            // isPlaying on the handler's thread.
            wlMusic.setOnPreparedListener(new OnPreparedListener() {
                @Override
                public void onPrepared() {
                    wlMusic.start();
                    Message message = Message.obtain();
                    message.what = 2;
                    handler.sendMessage(message);
                }
            });

            wlMusic.setOnErrorListener(new OnErrorListener() {
                @Override
                public void onError(int code, String msg) {
                }
            });

            wlMusic.setOnLoadListener(new OnLoadListener() {
                @Override
                public void onLoad(boolean load) {
                }
            });

            // Progress updates carry the TimeBean as the message object for case 1.
            wlMusic.setOnInfoListener(new OnInfoListener() {
                @Override
                public void onInfo(TimeBean timeBean) {
                    Message message = Message.obtain();
                    message.obj = timeBean;
                    message.what = 1;
                    handler.sendMessage(message);
                }
            });

            // Completion is message 3. It sets isFinish so the next play restarts from the
            // beginning; that play clears it again.
            wlMusic.setOnCompleteListener(new OnCompleteListener() {
                @Override
                public void onComplete() {
                    Message message = Message.obtain();
                    message.what = 3;
                    handler.sendMessage(message);
                }
            });

            wlMusic.setOnPauseResumeListener(new OnPauseResumeListener() {
                @Override
                public void onPause(boolean pause) {
                }
            });

            // onProgressChanged also fires for setProgress from the handler, so position follows
            // playback. A real seek happens only when a drag starts and again when it ends, each
            // time with the latest position.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    position = wlMusic.getDuration() * progress / 100;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    wlMusic.seek(position, false, false);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    wlMusic.seek(position, true, true);
                }
            });

            wlMusic.setSource("https://app.company.example/vest/" + entity.getVoiceUrl());
            wlMusic.prePared();

            statusRelativeLayout.showContent();
        } else {
            statusRelativeLayout.showEmptyContent();
        }
    }

    /**
     * Parses the string and integer-divides by 60, dropping the remainder: "150" gives 2 and "59"
     * gives 0. A null or non-numeric duration throws NumberFormatException.
     */
    private String durationToSecond(String duration) {
        return Integer.parseInt(duration) / 60 + "分钟";
    }

    /**
     * 借助Handler更新UI控件
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // This Handler is built while the activity is constructed, so it uses the main
            // thread's looper and every case runs there. Returning false also lets the Handler's
            // own handleMessage run, which is the default empty one.
            switch (msg.what) {
                case 1:
                    TimeBean timeBean = (TimeBean) msg.obj;
                    // Converts current seconds to a 0–100 percentage. For example, 45 of 180 gives
                    // 25. A total of 0 (length not known yet) leaves the bar as it is.
                    if (timeBean.getTotalSecs() > 0) {
                        seekBar.setProgress(timeBean.getCurrSecs() * 100 / timeBean.getTotalSecs());
                    }
                    tv_currTime.setText(WlTimeUtil.secdsToDateFormat(timeBean.getCurrSecs(), timeBean.getTotalSecs()) + "/" + WlTimeUtil.secdsToDateFormat(timeBean.getTotalSecs(), timeBean.getTotalSecs()));
                    break;

                case 2:
                    iv_musicPlay.setImageResource(R.drawable.ic_music_play);
                    isPlaying = true;
                    break;

                // Completion resets the button and sets isFinish, so the next play from onResume
                // or the button calls start instead of resume.
                case 3:
                    iv_musicPlay.setImageResource(R.drawable.ic_music_pause);
                    isPlaying = false;
                    //播放完毕标志位
                    isFinish = true;
                    break;
            }
            return false;
        }
    });

}
