/*
 * Runs a screen where the user writes a story with a title, a body, one country tag and photos,
 * then publishes it or keeps it as a local draft. Pressing the title-bar action first checks the
 * fields. It then scans the body for sensitive words on a background thread and passes the result
 * to mHandler. If the body is clean, every photo is compressed with Luban, the compressed paths go
 * to uploadMorePresenter, the returned list goes to publishStoryDataPresenter, and
 * onPostPublishStory closes the screen. TYPE drives draft handling: "1" inserts a new draft, "2"
 * loads DRAFT and overwrites it, and after publishing TYPE becomes "3" or "4" so that savaDraft
 * skips or deletes the draft.
 */
package com.garmera.company.module.community;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.garmera.company.R;
import com.garmera.company.base.ActivityStackManager;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.base.BaseApplication;
import com.garmera.company.entity.CountryEntity;
import com.garmera.company.entity.DraftEntity;
import com.garmera.company.module.community.iview.PublishStoryDataView;
import com.garmera.company.module.community.presenter.PublishStoryDataPresenter;
import com.garmera.company.module.immigrant.iview.CountryDataView;
import com.garmera.company.module.immigrant.presenter.CountryDataPresenter;
import com.garmera.company.module.me.iview.UploadMoreView;
import com.garmera.company.module.me.presenter.UploadMorePresenter;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.ToastUtil;
import com.garmera.company.utils.filter.SensitiveWordFilter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 社区---发表故事
 */
@Route(path = "/publish/story")
public class PublishStoryActivity extends BaseActivity implements
        EasyPermissions.PermissionCallbacks,
        BGASortableNinePhotoLayout.Delegate,
        CountryDataView,
        UploadMoreView,
        PublishStoryDataView {

    private final static int PRC_PHOTO_PICKER = 1;
    /**
     * Results from this request are appended to the grid, while RC_PHOTO_PREVIEW results replace
     * the grid; see onActivityResult.
     */
    private final static int RC_CHOOSE_PHOTO = 2;
    private final static int RC_PHOTO_PREVIEW = 3;

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.tv_title_wordnumber)
    TextView tv_title_wordnumber;//文章标题字数统计
    @BindView(R.id.tv_content_wordnumber)
    TextView tv_content_wordnumber;//文章内容字数统计

    /**
     * Entry values compared here are "1" (new story) and "2" (opened from a draft). Publishing
     * rewrites them to "3" or "4". Null or any other value makes savaDraft do nothing.
     */
    @Autowired
    public String TYPE;//当时草稿跳转过来的时候，类型为：2
    /**
     * Read whenever TYPE is "2" or "4". It must then be non-null, because init, initFlowlayout and
     * savaDraft call it without checking.
     */
    @Autowired
    public DraftEntity DRAFT;//草稿实体类

    private CountryDataPresenter countryDataPresenter;
    private UploadMorePresenter uploadMorePresenter;
    private PublishStoryDataPresenter publishStoryDataPresenter;

    /**
     * Absolute paths of compressed photos, added as each compression finishes. It is cleared
     * before each compression round.
     */
    private List<String> listFilePath = new ArrayList<>();
    /**
     * Counts compressed photos in the current round; the upload starts when it equals the number
     * of photos in the grid.
     */
    private int num = 0;
    /**
     * An empty string means no country is chosen. Publishing stops at the country check, and
     * savaDraft leaves the draft's stored country unchanged.
     */
    private String countryId = "";

    @Override
    public int generateLayout() {
        return R.layout.activity_publish_story;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The right-hand title text is wired to onViewClicked, which acts only when the clicked
        // view's id is include_title_right_tv.
        titleManager
                .showBackView()
                .showRightTextColor("发布", R.color.colorPrimary, this::onViewClicked)
                .buildTitleBar(R.string.publishstory_title, R.color.color_262626)
                .buildTitleBarBgColor(R.color.white);
        init();
    }

    @Override
    public void onBackPressed() {
        // When more than one fragment is on the back stack, back only pops a fragment. Otherwise
        // the form is saved as a draft according to TYPE, and then the screen closes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            savaDraft();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        //6.0以上 修改状态栏字体颜色为黑色
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // On API 23 and above, dark status-bar icons keep the white bar readable; on older
            // versions the title bar is instead pushed down by the status bar height.
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        // Each presenter gets this activity as its view, so its results come back through the
        // on... callbacks below.
        countryDataPresenter = new CountryDataPresenter();
        countryDataPresenter.setViewer(this);
        uploadMorePresenter = new UploadMorePresenter();
        uploadMorePresenter.setViewer(this);
        publishStoryDataPresenter = new PublishStoryDataPresenter();
        publishStoryDataPresenter.setViewer(this);

        mPhotosSnpl.setDelegate(this);
        // The country list loads asynchronously; a draft's country is selected in initFlowlayout
        // once the list arrives.
        getCountries();
        // Restores a draft's title, body and only those photo paths still present on disk. For
        // example, a draft holding three paths where one file was deleted shows two photos; if
        // none exist, the grid stays empty.
        if (!StringUtils.isEmpty(TYPE) && TYPE.equals("2")) {
            et_title.setText(DRAFT.getTitle());
            et_content.setText(DRAFT.getContent());
            List<String> filePathList = DRAFT.getImgPath();
            List<String> listImgPath = new ArrayList<>();
            if (filePathList != null && filePathList.size() > 0) {
                for (int i = 0; i < filePathList.size(); i++) {
                    if (FileUtils.isFileExists(filePathList.get(i))) {
                        listImgPath.add(filePathList.get(i));
                    }
                }
                if (listImgPath.size() > 0) {
                    mPhotosSnpl.setData(listImgPath);
                }
            }
        }
    }

    @OnClick({R.id.include_title_right_tv})
    public void onViewClicked(View v) {
        // Checks run in the order title, content, country, photos; the first failure shows its
        // toast and stops. The rest of publishing continues in mHandler.
        switch (v.getId()) {
            case R.id.include_title_right_tv:
                //点击发布
                String title = et_title.getText().toString().trim();
                String content = et_content.getText().toString().trim();
                if (StringUtils.isEmpty(title)) {
                    ToastUtil.showToast(R.string.toast_input_title);
                    return;
                }
                if (StringUtils.isEmpty(content)) {
                    ToastUtil.showToast(R.string.toast_input_content);
                    return;
                }
                if (StringUtils.isEmpty(countryId)) {
                    ToastUtil.showToast(R.string.toast_select_story_location);
                    return;
                }

                // An empty grid blocks publishing, so at least one photo is required.
                if (mPhotosSnpl.getData()==null || mPhotosSnpl.getData().size() <= 0) {
                    ToastUtil.showToast(R.string.toast_select_story_pic);
                    return;
                }

                // Only the trimmed body is scanned; the title is not passed to the filter.
                filterSensitiveWords(content);


                break;
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the add tile goes through the permission check before the picker opens.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Only the grid's list changes here; no file is touched.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview opens with every current photo marked as selected. Whatever selection comes
        // back replaces the grid in onActivityResult.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(true) // 是否是拍完照后跳转过来
                .build();
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // re-run the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PRC_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // Both external-storage write and camera access must be held before the picker opens.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Camera shots go to the external "garmera" directory. Luban writes into this same
            // folder, and onUploadFileMore deletes it after an upload.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "garmera");
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
                    .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            // Without the permissions, a rationale is shown and a request is made. On grant, the
            // annotation calls this method again.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are appended only on RESULT_OK; the preview branch runs for any result
        // code and replaces the whole grid.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
    }

    @Override
    public void goLogin() {
        super.goLogin();
    }

    @Override
    public void getCountries() {
        // The business-type key is passed to the presenter as it stands; the list returns in
        // onGetCountries.
        countryDataPresenter.getCountries("BUSINESS_TYPE_ALLCOUNTRY");
    }

    @Override
    public void onGetCountries(List<CountryEntity> list) {
        // A null or empty list leaves the tag layout without an adapter, so no country can be
        // chosen and publishing stops at the country check.
        if (list != null && list.size() > 0) {
            initFlowlayout(list);
        }
    }

    @Override
    public void uploadFileMore(List<String> filePath) {
        uploadMorePresenter.uploadFileMore(filePath);
    }

    @Override
    public void onUploadFileMore(List<String> listInfoEntities) {
        // Title and body are read again from the fields at this point, so edits made during
        // compression are included. An empty upload result stops the flow here.
        if (listInfoEntities != null && listInfoEntities.size() > 0) {
            //上传文章
            String title = et_title.getText().toString().trim();
            String content = et_content.getText().toString().trim();
            // Resets the compression counter for the next round.
            num = 0;
            postPublishStory(title, content, countryId, listInfoEntities);

            // Removing the "garmera" directory clears both camera shots and compressed copies; any
            // exception is ignored.
            try {
                //清空【拍照存储】存储的数据
                FileUtils.deleteDir(Environment.getExternalStorageDirectory().getAbsolutePath() + "/garmera");
            } catch (Exception E) {

            }
        }
    }

    @Override
    public void postPublishStory(String title, String content, String countryId, List<String> imgs) {
        publishStoryDataPresenter.postPublishStory(title, content, countryId, imgs);
    }

    @Override
    public void onPostPublishStory(String s) {
        // Any non-empty response string counts as success; an empty one leaves the screen open.
        if (!StringUtils.isEmpty(s)) {
            //发布成功
            ToastUtil.showToast(R.string.toast_story_publish_success);

            //清空草稿数据
            if (!StringUtils.isEmpty(TYPE)) {
                // TYPE is rewritten so savaDraft can tell that a publish happened: "1" becomes
                // "3", which needs no draft work, and "2" becomes "4", which deletes the draft in
                // the call below.
                if (TYPE.equals("1")) {
                    //从其他页面跳转到此页面的状态
                    TYPE = "3";
                }
                if (TYPE.equals("2")) {
                    //从草稿页面跳转到此页面的状态
                    TYPE = "4";
                    savaDraft();
                }
            }
            // Closing through the stack manager bypasses onBackPressed, so no second draft save
            // runs.
            ActivityStackManager.getInstance().finishActivity(PublishStoryActivity.this);
        }
    }

    private void filterSensitiveWords(final String message) {
        // The filter runs off the main thread. Its Boolean result is posted as what = 1 so that
        // mHandler can touch views.
        new Thread() {
            @Override
            public void run() {
                SensitiveWordFilter filter = new SensitiveWordFilter();
                // True means at least one sensitive word was found in the message.
                boolean isOk = filter.isContaintSensitiveWord(message, SensitiveWordFilter.MIN_MATCH_TYPE);
                Message msg = mHandler.obtainMessage();
                msg.what = 1;
                msg.obj = isOk;
                mHandler.sendMessage(msg);
            }

        }.start();
    }

    private void initFlowlayout(final List<CountryEntity> list) {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        // At most one country tag can be selected at a time.
        flowlayout.setMaxSelectCount(1);
        flowlayout.setAdapter(new TagAdapter<CountryEntity>(list) {
            @Override
            public View getView(FlowLayout parent, int position, CountryEntity countryEntity) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_story_country, flowlayout, false);
                tv.setText(countryEntity.getName());
                return tv;
            }
        });
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The selected set is read after the tap. If the tapped tag is now selected, its
                // id is stored; tapping it again to deselect clears countryId.
                countryId = flowlayout.getSelectedList().contains(position) ? list.get(position).getId() : "";
                return true;
            }
        });

        // A draft's country is restored by matching ids. If the saved id is no longer in the list,
        // nothing is selected and countryId stays empty.
        if (!StringUtils.isEmpty(TYPE) && TYPE.equals("2")) {
            //从草稿页面跳转到此页面的状态
            String cid = DRAFT.getCountryId();
            if (StringUtils.isEmpty(cid)) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                if (cid.equals(list.get(i).getId())) {
                    flowlayout.getAdapter().setSelectedList(i);
                    countryId = cid;
                    break;
                }
            }
        }
    }

    /**
     * Built with the callback-only constructor, so messages are handled on the looper of the
     * thread that created the activity.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only what = 1, the filter result, is handled; any other message falls through to the
            // return below.
            if (msg.what == 1) {
                boolean isOk = (boolean) msg.obj;
                if (isOk) {
                    //有敏感词汇
                    ToastUtil.showToast(R.string.toast_story_sensitive_words);
                } else {
                    //没有敏感词汇，压缩全部图片后上传
                    listFilePath.clear();
                    // Clears paths and the counter before a new round so that a retried publish
                    // does not mix in files from an earlier attempt.
                    num = 0;
                    // Every selected photo is compressed; files under 100 KB are kept as they are.
                    // Output goes to the same "garmera" folder the camera uses, which is
                    // deleted after the upload succeeds.
                    Luban.with(mContext)
                            .load(mPhotosSnpl.getData())
                            .ignoreBy(100)
                            .setTargetDir(new File(Environment.getExternalStorageDirectory(), "garmera").getAbsolutePath())
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    showLoadingDialog("正在压缩图片");
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Paths are appended as each file finishes compressing.
                                    listFilePath.add(file.getAbsolutePath());
                                    num = num + 1;
                                    // The upload fires once the count matches the grid size; for
                                    // example, three photos give three onSuccess calls and the
                                    // third triggers it. A failed file only hides the dialog in
                                    // onError, so the count never matches and nothing is uploaded.
                                    if (mPhotosSnpl != null && mPhotosSnpl.getData() != null && num == mPhotosSnpl.getData().size()) {
                                        uploadFileMore(listFilePath);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    cancelLoadingDialog();
                                }
                            }).launch();

                }

            }
            // Returning false marks the message as not consumed by this callback.
            return false;
        }
    });

    @OnTextChanged(value = R.id.et_title, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void titleEditTextChange(Editable s) {
        // The remaining count is 50 minus the current length; for example, 12 characters show
        // "还可输入38字符". The counter is hidden while the field is empty.
        int length = s.length();
        tv_title_wordnumber.setText("还可输入" + (50 - length) + "字符");
        if (length > 0) {
            tv_title_wordnumber.setVisibility(View.VISIBLE);
        } else {
            tv_title_wordnumber.setVisibility(View.GONE);
        }
    }

    @OnTextChanged(value = R.id.et_content, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void contentEditTextChange(Editable s) {
        int length = s.length();
        // Same rule as the title counter, with a limit of 20000; for example, 500 characters show
        // 19500 remaining.
        tv_content_wordnumber.setText("还可输入" + (20000 - length) + "字符");
        if (length > 0) {
            tv_content_wordnumber.setVisibility(View.VISIBLE);
        } else {
            tv_content_wordnumber.setVisibility(View.GONE);
        }
    }

    /**
     * 保存草稿
     */
    private void savaDraft() {
        // Trimmed text is saved, so whitespace-only fields count as empty and no draft is written.
        String title = et_title.getText().toString().trim();
        String content = et_content.getText().toString().trim();
        // For TYPE "1", each call inserts a new row, stamped with the current time and the
        // customer id stored under "SP_ID". Both title and body must be non-empty.
        if (!StringUtils.isEmpty(TYPE) && TYPE.equals("1")) {
            //从其他页面跳转到此页面的状态,=1
            if (StringUtils.isEmpty(title) || StringUtils.isEmpty(content)) {
                return;
            }
            DraftEntity draftEntity = new DraftEntity();
            draftEntity.setTitle(title);
            draftEntity.setContent(content);
            draftEntity.setCustomerId(SPUtils.getInstance().getString("SP_ID"));
            Long nowLong = TimeUtils.getNowMills();
            draftEntity.setCreateTime(nowLong);
            draftEntity.setUpdateTime(nowLong);
            if (!StringUtils.isEmpty(countryId)) {
                draftEntity.setCountryId(countryId);
            }
            // Photo paths are stored only when the grid has at least one photo.
            if (mPhotosSnpl.getData().size() > 0) {
                draftEntity.setImgPath(mPhotosSnpl.getData());
            }
            BaseApplication.getDaoSession().insert(draftEntity);
            ToastUtil.showToast("草稿保存成功");
        } else if (!StringUtils.isEmpty(TYPE) && TYPE.equals("2")) {
            //从草稿页面跳转到此页面的状态,=2
            if (StringUtils.isEmpty(title) || StringUtils.isEmpty(content)) {
                return;
            }
            // For TYPE "2", the passed draft is updated in place and written with insertOrReplace.
            // A cleared country or an empty grid leaves the draft's earlier values as they were.
            DRAFT.setTitle(title);
            DRAFT.setContent(content);
            DRAFT.setUpdateTime(TimeUtils.getNowMills());
            if (!StringUtils.isEmpty(countryId)) {
                DRAFT.setCountryId(countryId);
            }
            if (mPhotosSnpl.getData().size() > 0) {
                DRAFT.setImgPath(mPhotosSnpl.getData());
            }
            BaseApplication.getDaoSession().insertOrReplace(DRAFT);
            ToastUtil.showToast("草稿保存成功");
        } else {
            // These branches run only after a successful publish has rewritten TYPE.
            if (!StringUtils.isEmpty(TYPE) && TYPE.equals("3")) {
                //新建页面发布以后，没有草稿需要处理
            } else if (!StringUtils.isEmpty(TYPE) && TYPE.equals("4")) {
                //从草稿页面跳转到此页面的状态,=2，发布以后，直接在草稿表里删除这条草稿
                BaseApplication.getDaoSession().delete(DRAFT);
            }

        }
    }
}
