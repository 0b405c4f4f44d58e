/*
 * Form screen for adding a progress entry to an order. It takes a title, a content text, a done or
 * ongoing state and an optional picture. Submitting first validates the inputs. If a picture was
 * chosen and not yet uploaded, it goes through UploadSingleInOrderPresenter first, and its
 * callback continues to postAddOrderProcess. Otherwise the save request is sent straight away. A
 * reply from the save shows a toast, sets RESULT_OK and closes the screen. attachmentPath and
 * attachmentUrl are the state shared between these steps.
 */
package com.garmera.company.module.me;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.R;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.constant.Constants;
import com.garmera.company.constant.Page;
import com.garmera.company.module.me.iview.AddOrderProgressDataView;
import com.garmera.company.module.me.iview.UploadSingleInOrderView;
import com.garmera.company.module.me.presenter.AddOrderProgressDataPresenter;
import com.garmera.company.module.me.presenter.UploadSingleInOrderPresenter;
import com.garmera.company.utils.CommonUtil;
import com.garmera.company.utils.ResourceUtils;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;
import cn.bingoogolapple.photopicker.imageloader.BGAImage;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

/**
 * 添加订单进度
 */
@Route(path = Page.PAGE_ORDER_ADDPROGRESS)
public class AddOrderProgressActivity extends BaseActivity implements AddOrderProgressDataView, UploadSingleInOrderView {

    /**
     * Request code that matches the picker result in onActivityResult.
     */
    private final static int REQUEST_CODE_CHOOSE_PHOTO = 1;

    /**
     * The screen has a single attachment slot; its position is what the upload hands back.
     */
    private final static int POSITION_ATTACHMENT = 0;

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.rg_state)
    RadioGroup rg_state;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.iv_attachment)
    ImageView iv_attachment;

    /**
     * Extra of the route (no ARouter Autowired helper exists for this class).
     */
    private String customerProductId;

    /**
     * Local path of the chosen picture, and its server path once uploaded.
     */
    private String attachmentPath;
    private String attachmentUrl;

    /**
     * Both presenters get this activity as their viewer in init, so their callbacks land in the
     * methods below.
     */
    private AddOrderProgressDataPresenter addOrderProgressDataPresenter;
    private UploadSingleInOrderPresenter uploadSingleInOrderPresenter;

    @Override
    public int generateLayout() {
        return R.layout.activity_add_order_progress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager.showBackView().buildTitleBar("添加进度", R.color.color_262626).buildTitleBarBgColor(R.color.white)
                .showRightText("提交", v -> submit());
        // May be null if the route omits the extra; postAddOrderProcess checks for that before
        // sending.
        customerProductId = getIntent().getStringExtra(Constants.CUSTOMER_PRODUCTID);
        init();
    }

    private void init() {
        // Light status bar with dark icons on API 23 and up; older versions only push the title
        // bar down by the status bar height.
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.white), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }

        addOrderProgressDataPresenter = new AddOrderProgressDataPresenter();
        addOrderProgressDataPresenter.setViewer(this);
        uploadSingleInOrderPresenter = new UploadSingleInOrderPresenter();
        uploadSingleInOrderPresenter.setViewer(this);

        // Opens the system image picker. The result arrives in onActivityResult.
        iv_attachment.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // If no app can handle ACTION_PICK, startActivityForResult throws; the exception is
            // only logged, so the tap does nothing.
            try {
                startActivityForResult(intent, REQUEST_CODE_CHOOSE_PHOTO);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or results from other requests are ignored, and the earlier picture is
        // kept.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO && resultCode == RESULT_OK && data != null) {
            // Resolves the content Uri to a file path. An empty result means the picture cannot be
            // used, and the earlier choice stays.
            String path = BGAPhotoHelper.getFilePathFromUri(data.getData());
            if (StringUtils.isEmpty(path)) {
                showToastMessage("无法读取该图片");
                return;
            }
            attachmentPath = path;
            // A new picture replaces an earlier upload.
            attachmentUrl = null;
            // Shows the picked file in the slot at 80 dp, with the add icon as placeholder.
            BGAImage.display(iv_attachment, R.drawable.ic_draft_list_add, attachmentPath, BGABaseAdapterUtil.dp2px(80));
        }
    }

    private void submit() {
        // Repeated taps in quick succession are dropped, so a double tap sends only one save.
        if (CommonUtil.isFastClick()) return;
        if (StringUtils.isEmpty(et_title.getText().toString().trim())) {
            showToastMessage(ResourceUtils.getString(mContext, R.string.toast_input_title));
            return;
        }
        if (StringUtils.isEmpty(et_content.getText().toString().trim())) {
            showToastMessage(ResourceUtils.getString(mContext, R.string.toast_input_content));
            return;
        }
        // The attachment is uploaded first; the entry is saved once its server path is known.
        if (!StringUtils.isEmpty(attachmentPath) && StringUtils.isEmpty(attachmentUrl)) {
            // The save is sent later from onUploadFileSingle. After a successful upload
            // attachmentUrl is set, so a second submit skips this branch and does not upload the
            // same picture again.
            uploadFileSingle(attachmentPath, POSITION_ATTACHMENT);
        } else {
            postAddOrderProcess();
        }
    }

    @Override
    public void uploadFileSingle(String file, int position) {
        // Forwards the local path and slot position. The presenter answers through
        // onUploadFileSingle.
        uploadSingleInOrderPresenter.uploadFileSingle(file, position);
    }

    @Override
    public void onUploadFileSingle(String respondKey, int position) {
        // Only the attachment slot is handled; answers for any other position are ignored.
        if (position != POSITION_ATTACHMENT) return;
        if (StringUtils.isEmpty(respondKey)) {
            showToastMessage("附件上传失败");
            return;
        }
        // Stores the server path before saving, so that postAddOrderProcess appends it and a retry
        // does not upload again.
        attachmentUrl = respondKey;
        postAddOrderProcess();
    }

    /**
     * The save request has no attachment field, so the uploaded file's server path is added to the
     * entry's content.
     */
    @Override
    public void postAddOrderProcess() {
        // The presenter drops a request with an empty order id without any callback.
        if (StringUtils.isEmpty(customerProductId)) {
            showToastMessage("订单不存在");
            return;
        }
        // Only the rb_finish button gives "1". Every other choice, including no choice (id -1),
        // gives "0".
        String dealState = rg_state.getCheckedRadioButtonId() == R.id.rb_finish ? "1" : "0";
        String content = et_content.getText().toString().trim();
        // Example: content "done" with attachmentUrl "a.jpg" is sent as "done", a line break, then
        // "附件：a.jpg".
        if (!StringUtils.isEmpty(attachmentUrl)) {
            content = content + "\n附件：" + attachmentUrl;
        }
        // Shown before the request and cancelled in onPostpostAddOrderProcess.
        showLoadingDialog("正在提交...");
        addOrderProgressDataPresenter.postAddOrderProcess(customerProductId, dealState,
                et_title.getText().toString().trim(), content);
    }

    @Override
    public void onPostpostAddOrderProcess(String respondKey) {
        cancelLoadingDialog();
        // An empty reply shows the standard success text. Any other reply text is shown as it is.
        showToastMessage(StringUtils.isEmpty(respondKey) ? ResourceUtils.getString(mContext, R.string.toast_submit_test_success) : respondKey);
        // The order progress screen reloads its timeline when it shows again.
        setResult(RESULT_OK);
        finish();
    }
}
