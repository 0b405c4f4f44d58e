/*
 * Lets the user edit their profile: avatar, nickname, sex, education, target country and immigrant
 * status. On creation it binds four presenters to itself and asks for the current profile, whose
 * callback fills the on-screen fields. Avatar changes go from camera or gallery through a 200×200
 * crop into the crop file held by BGAPhotoHelper. Save uploads that crop file first when its path
 * is non-empty and only then sends the update, using the returned value as the head image. A
 * non-empty update response closes the screen.
 */
package com.garmera.company.module.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;
import cn.bingoogolapple.photopicker.imageloader.BGAImage;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.R;
import com.garmera.company.base.ActivityStackManager;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.CountryEntity;
import com.garmera.company.entity.CustomerEntity;
import com.garmera.company.module.immigrant.iview.CountryDataView;
import com.garmera.company.module.immigrant.presenter.CountryDataPresenter;
import com.garmera.company.module.me.iview.CustomerInfoView;
import com.garmera.company.module.me.iview.UpdateCustomerView;
import com.garmera.company.module.me.iview.UploadSingleView;
import com.garmera.company.module.me.presenter.CustomerInfoPresenter;
import com.garmera.company.module.me.presenter.UpdateCustomerPresenter;
import com.garmera.company.module.me.presenter.UploadSinglePresenter;
import com.garmera.company.utils.GlideUtil;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.ToastUtil;
import com.garmera.company.widget.IosBottomMenuFragment;
import com.garmera.company.widget.IosMenuItem;
import com.garmera.company.widget.IosMenuItemOnClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered with ARouter under this path, so other modules open the screen by path rather than by
 * class.
 */
@Route(path = "/me/editinfo")
public class EditMeDataActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, UploadSingleView, UpdateCustomerView,
        CountryDataView, CustomerInfoView {


    /**
     * This shares the value 1 with the permission code below. The two never clash, because one
     * comes back through onActivityResult and the other through the EasyPermissions callbacks.
     */
    private final static int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private final static int REQUEST_CODE_PERMISSION_CHOOSE_PHOTO = 1;

    /**
     * 请求拍照的请求码
     */
    private final static int REQUEST_CODE_TAKE_PHOTO = 2;
    /**
     * This permission code equals REQUEST_CODE_TAKE_PHOTO, but the two travel through separate
     * callbacks in the same way as the value 1 above.
     */
    private final static int REQUEST_CODE_PERMISSION_TAKE_PHOTO = 2;

    /**
     * 请求裁剪图片的请求码
     */
    private final static int REQUEST_CODE_CROP = 3;

    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;
    @BindView(R.id.iv_user)
    RoundedImageView iv_user;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.iv_editName)
    ImageView iv_editName;
    @BindView(R.id.et_userName)
    EditText et_userName;
    @BindView(R.id.rl_sex)
    RelativeLayout rl_sex;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.rl_education)
    RelativeLayout rl_education;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.rl_targetCountry)
    RelativeLayout rl_targetCountry;
    @BindView(R.id.tv_targetCountry)
    TextView tv_targetCountry;
    @BindView(R.id.rl_immigrantState)
    RelativeLayout rl_immigrantState;
    @BindView(R.id.tv_immigrantState)
    TextView tv_immigrantState;

    /**
     * Holds the camera and crop file paths between the separate onActivityResult calls of the
     * pick, crop and display flow. It is created in init, so every use comes after onCreate.
     */
    private BGAPhotoHelper mPhotoHelper;

    /**
     * The avatar menu fragment and its items are built on the first avatar tap and reused on later
     * taps.
     */
    private IosBottomMenuFragment iosBottomMenuFragment;
    private List<IosMenuItem> menuItemList;
    /**
     * Only the most recently opened picker is kept here; every picker click builds a new one and
     * replaces it.
     */
    private OptionsPickerView pvOptions;

    private CountryDataPresenter countryDataPresenter;
    /**
     * Each list is filled the first time its picker opens. The size check stops a second tap from
     * adding duplicate entries. The target-country list is filled from the server instead.
     */
    private List<String> options1ItemsSex = new ArrayList<>();
    private List<String> options1ItemsEducation = new ArrayList<>();
    private List<String> options1ItemsTargetCountry = new ArrayList<>();
    private List<String> options1ItemsImmigrantState = new ArrayList<>();

    private CustomerInfoPresenter customerInfoPresenter;

    /**
     * Copied from the loaded profile only when the server value is non-null; otherwise they stay
     * empty.
     */
    private String realName = "";
    private String cardNum = "";

    @Override
    public int generateLayout() {
        return R.layout.activity_edit_me_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The right-hand "save" text dispatches into onViewClicked, where the
        // include_title_right_tv case starts the save.
        titleManager.showBackView()
                .showRightText("保存", this::onViewClicked)
                .buildTitleBar(R.string.editinfo_title, R.color.color_262626)
                .buildTitleBarBgColor(R.color.color_F0F0F0);
        init();
    }


    @Override
    public void onBackPressed() {
        // With more than one fragment on the back stack the top one is popped; otherwise the
        // keyboard is hidden. In both cases finish() runs next, so back always closes this screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            //如果返回开始是打开了键盘需要隐藏
            KeyboardUtils.hideSoftInput(EditMeDataActivity.this);
        }
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void init() {
        BarUtils.setStatusBarColor(this, ResourceUtils.getColor(mContext, R.color.color_F0F0F0), true);
        // From API 23 the status bar gets dark icons to suit the light grey bar colour. Older
        // versions instead push the title bar down by the status bar height.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        // All presenters get this activity as their viewer before postGetCustomerInfo runs, so the
        // profile callback has a view to deliver to.
        uploadSinglePresenter = new UploadSinglePresenter();
        uploadSinglePresenter.setViewer(this);
        updateCustomerPresenter = new UpdateCustomerPresenter();
        updateCustomerPresenter.setViewer(this);
        countryDataPresenter = new CountryDataPresenter();
        countryDataPresenter.setViewer(this);
        customerInfoPresenter = new CustomerInfoPresenter();
        customerInfoPresenter.setViewer(this);

        // Requests the saved profile; onPostGetCustomerInfo copies it into the views.
        postGetCustomerInfo();

        // Camera and crop files go into a "garmera" folder on external storage, which is why
        // both photo paths ask for WRITE_EXTERNAL_STORAGE.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "garmera");
        // The helper is only used from later clicks and activity results, so creating it after the
        // profile request is enough.
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets EasyPermissions call onPermissionsGranted or onPermissionsDenied. It also re-runs
        // the @AfterPermissionGranted method whose code matches once every permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful gallery or camera result leads to a crop request, and a successful crop is
        // shown in the avatar. A crop that does not return RESULT_OK deletes both temporary files.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                try {
                    // The gallery Uri is turned into a file path for the crop intent. Any
                    // exception, such as crop being unsupported, removes the crop file and shows a
                    // toast instead.
                    startActivityForResult(mPhotoHelper.getCropIntent(BGAPhotoHelper.getFilePathFromUri(data.getData()), 200, 200), REQUEST_CODE_CROP);
                } catch (Exception e) {
                    mPhotoHelper.deleteCropFile();
                    BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_crop);
                    e.printStackTrace();
                }
            } else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
                try {
                    // The camera wrote to the helper's own camera file, so that path feeds the
                    // crop. On failure both temporary files are removed.
                    startActivityForResult(mPhotoHelper.getCropIntent(mPhotoHelper.getCameraFilePath(), 200, 200), REQUEST_CODE_CROP);
                } catch (Exception e) {
                    mPhotoHelper.deleteCameraFile();
                    mPhotoHelper.deleteCropFile();
                    BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_crop);
                    e.printStackTrace();
                }
            } else if (requestCode == REQUEST_CODE_CROP) {
                // Shows the cropped file with the default avatar as placeholder at 200 dp. The
                // file stays on disk, so a later save can upload it.
                BGAImage.display(iv_user, R.drawable.ic_userdefault, mPhotoHelper.getCropFilePath(), BGABaseAdapterUtil.dp2px(200));
            }
        } else if (requestCode == REQUEST_CODE_CROP) {
            // 裁剪取消时删除拍照和裁剪的临时文件
            mPhotoHelper.deleteCameraFile();
            mPhotoHelper.deleteCropFile();
        }
    }


    /**
     * The avatar opens the bottom menu, the four rows open option pickers, and the title's right
     * text saves.
     */
    @OnClick({R.id.include_title_right_tv, R.id.iv_editName, R.id.iv_user, R.id.tv_userName,
            R.id.rl_sex, R.id.rl_education, R.id.rl_targetCountry, R.id.rl_immigrantState})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_editName:
            case R.id.tv_userName://编辑用户名称
                showEditUserName();
                break;
            case R.id.iv_user://弹窗底部弹窗菜单
                // Item 1 is a title row; item 2 starts the camera flow and item 3 the gallery
                // flow. Both go through permission checks first.
                if (iosBottomMenuFragment == null) {

                    iosBottomMenuFragment = new IosBottomMenuFragment();
                    menuItemList = new ArrayList<>();
                    IosMenuItem item1 = new IosMenuItem();
                    item1.setText("选择头像");
                    item1.setStyle(IosMenuItem.MenuItemStyle.TITLE);
                    IosMenuItem item2 = new IosMenuItem();
                    item2.setText("拍照");
                    item2.setStyle(IosMenuItem.MenuItemStyle.COMMON);
                    IosMenuItem item3 = new IosMenuItem();
                    item3.setText("从相册选择");
                    item3.setStyle(IosMenuItem.MenuItemStyle.COMMON);

                    item2.setMenuItemOnClickListener(new IosMenuItemOnClickListener(iosBottomMenuFragment, item2) {
                        @Override
                        public void onClickMenuItem(View view, IosMenuItem item) {
                            takePhoto();
                        }
                    });
                    item3.setMenuItemOnClickListener(new IosMenuItemOnClickListener(iosBottomMenuFragment, item3) {
                        @Override
                        public void onClickMenuItem(View view, IosMenuItem item) {
                            choosePhoto();
                        }
                    });

                    menuItemList.add(item1);
                    menuItemList.add(item2);
                    menuItemList.add(item3);

                    iosBottomMenuFragment.setIosMenuItems(menuItemList);

                }

                // The same fragment instance is shown again on every tap.
                iosBottomMenuFragment.show(getFragmentManager(), "IosBottomMenuFragment");
                break;

            case R.id.rl_sex://性别
                // Filled only on first use, so the list keeps exactly two entries however often
                // the picker is opened.
                if (options1ItemsSex.size() == 0) {
                    options1ItemsSex.add("男");
                    options1ItemsSex.add("女");
                }
                // The listener maps the chosen index to the list text. For example, options1 = 1
                // sets the second entry.
                pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tv_sex.setText(options1ItemsSex.get(options1));
                    }
                }).build();
                pvOptions.setPicker(options1ItemsSex);
                pvOptions.show();
                break;
            case R.id.rl_education://学历
                // Filled once, in the same order as the "1" to "5" education codes handled in
                // onPostGetCustomerInfo.
                if (options1ItemsEducation.size() == 0) {
                    options1ItemsEducation.add("小学");
                    options1ItemsEducation.add("初中");
                    options1ItemsEducation.add("高中");
                    options1ItemsEducation.add("大学");
                    options1ItemsEducation.add("研究生");
                }
                pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tv_education.setText(options1ItemsEducation.get(options1));
                    }
                }).build();
                pvOptions.setPicker(options1ItemsEducation);
                pvOptions.show();
                break;
            case R.id.rl_targetCountry://目标国
                // On the first tap the countries are fetched, and onGetCountries opens the picker
                // when they arrive. If the server returns nothing, the list stays empty and the
                // next tap fetches again.
                if (options1ItemsTargetCountry.size() == 0) {
                    getCountries();
                } else {
                    pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            tv_targetCountry.setText(options1ItemsTargetCountry.get(options1));
                        }
                    }).build();
                    pvOptions.setPicker(options1ItemsTargetCountry);
                    pvOptions.show();
                }
                break;
            case R.id.rl_immigrantState://移民状态
                // Filled once; index 0 and 1 line up with the "0" and "1" status codes read from
                // the profile.
                if (options1ItemsImmigrantState.size() == 0) {
                    options1ItemsImmigrantState.add("想移民");
                    options1ItemsImmigrantState.add("已移民");
                }
                pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tv_immigrantState.setText(options1ItemsImmigrantState.get(options1));
                    }
                }).build();
                pvOptions.setPicker(options1ItemsImmigrantState);
                pvOptions.show();
                break;
            case R.id.include_title_right_tv://保存
                // When the helper reports a crop path, the file is uploaded first and
                // onUploadFileSingle sends the update with the returned value. Otherwise the
                // update goes out at once with an empty head image.
                if (!StringUtils.isEmpty(mPhotoHelper.getCropFilePath())) {
                    uploadFileSingle(mPhotoHelper.getCropFilePath());
                } else {
                    // Fields are sent as the trimmed text shown on screen, such as the sex label
                    // rather than the "1"/"0" code. The nickname comes from et_userName, which
                    // showEditUserName fills.
                    postUpdateCustomer("", et_userName.getText().toString().trim(), tv_sex.getText().toString().trim(), tv_education.getText().toString().trim(), tv_targetCountry.getText().toString().trim(), tv_immigrantState.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * 拍照
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_TAKE_PHOTO)
    public void takePhoto() {
        // Taking a photo needs both storage and camera access. When either is missing, a request
        // goes out with code 2, and once all are granted EasyPermissions calls this method again
        // because of the annotation.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(EditMeDataActivity.this, perms)) {
            try {
                // Building the camera intent can throw, for example when no file can be prepared;
                // the user then gets a toast.
                Intent takePhotoIntent = mPhotoHelper.getTakePhotoIntent();
                startActivityForResult(takePhotoIntent, REQUEST_CODE_TAKE_PHOTO);
            } catch (Exception e) {
                BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_take_photo);
            }
        } else {
            EasyPermissions.requestPermissions(this, "请开起存储空间和相机权限，以正常使用", REQUEST_CODE_PERMISSION_TAKE_PHOTO, perms);
        }
    }

    /**
     * 从相册选择图片
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_CHOOSE_PHOTO)
    public void choosePhoto() {
        // The gallery needs storage access only; a grant re-runs this method through code 1.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(EditMeDataActivity.this, perms)) {
            Intent chooseSystemGalleryIntent = mPhotoHelper.getChooseSystemGalleryIntent();
            startActivityForResult(chooseSystemGalleryIntent, REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "请开起存储空间权限，以正常使用", REQUEST_CODE_PERMISSION_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Only explains the refusal with a toast; the photo flow is not retried.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_PERMISSION_TAKE_PHOTO) {
            ToastUtil.showToast("您拒绝了「拍照」所需要的相关权限!");
        } else if (requestCode == REQUEST_CODE_PERMISSION_CHOOSE_PHOTO) {
            ToastUtil.showToast("您拒绝了「选择照片」所需要的相关权限!");
        }
    }


    /**
     * Assigned in init and used only by the upload delegation below.
     */
    private UploadSinglePresenter uploadSinglePresenter;

    @Override
    public void uploadFileSingle(String docFilePath) {
        // The presenter does the upload and reports back through onUploadFileSingle.
        uploadSinglePresenter.uploadFileSingle(docFilePath);
    }

    @Override
    public void onUploadFileSingle(String object) {
        // An empty upload result skips the update, so the screen stays open with nothing saved.
        if (!StringUtils.isEmpty(object)) {
            postUpdateCustomer(object, et_userName.getText().toString().trim(), tv_sex.getText().toString().trim(), tv_education.getText().toString().trim(), tv_targetCountry.getText().toString().trim(), tv_immigrantState.getText().toString().trim());
        }
    }

    private UpdateCustomerPresenter updateCustomerPresenter;

    @Override
    public void postUpdateCustomer(String headImg, String nickName, String sex, String educationType, String targetCountry, String immigrantStatus) {
        // The presenter sends the update and reports through onPostUpdateCustomer.
        updateCustomerPresenter.postUpdateCustomer(headImg, nickName, sex, educationType, targetCountry, immigrantStatus);
    }

    @Override
    public void onPostUpdateCustomer(String entity) {
        // Only a non-empty response counts as success; it shows a toast and removes this activity
        // through ActivityStackManager.
        if (!StringUtils.isEmpty(entity)) {
            ToastUtil.showToast(R.string.toast_editinfo_success);
            ActivityStackManager.getInstance().finishActivity(EditMeDataActivity.this);
        }
    }

    @Override
    public void getCountries() {
        // Asks the presenter for countries with the "BUSINESS_TYPE_IMMIGRANT" filter; the answer
        // arrives in onGetCountries.
        countryDataPresenter.getCountries("BUSINESS_TYPE_IMMIGRANT");
    }


    @Override
    public void onGetCountries(List<CountryEntity> list) {
        // A null or empty answer opens no picker and leaves the list empty, so the next tap
        // requests it again.
        if (list != null && list.size() > 0) {
            // Names are appended in server order, so a picker index is also an index into this
            // list.
            for (int i = 0; i < list.size(); i++) {
                options1ItemsTargetCountry.add(list.get(i).getName());
            }
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    tv_targetCountry.setText(options1ItemsTargetCountry.get(options1));
                }
            }).build();
            pvOptions.setPicker(options1ItemsTargetCountry);
            pvOptions.show();
        }
    }

    @Override
    public void postGetCustomerInfo() {
        customerInfoPresenter.postGetCustomerInfo();
    }

    @Override
    public void onPostGetCustomerInfo(CustomerEntity entity) {
        // A null profile leaves every view with its layout default.
        if (entity != null) {

            // Without an image URL the default avatar drawable is loaded, and the same drawable
            // serves as the error image.
            if (!StringUtils.isEmpty(entity.headImg)) {
                GlideUtil.loadUrlCustomError(mContext, entity.headImg, iv_user, R.drawable.ic_userdefault);
            } else {
                GlideUtil.loadUrlCustomError(mContext, R.drawable.ic_userdefault, iv_user, R.drawable.ic_userdefault);
            }

            if (!StringUtils.isEmpty(entity.nickName)) {
                tv_userName.setText(entity.nickName);
            } else {
                // An empty nickname shows the "not logged in" label instead.
                tv_userName.setText("未登录");
            }

            if (!StringUtils.isEmpty(entity.sex)) {
                // Code "1" shows the first sex option and "0" the second. Any other value leaves
                // the text as it is.
                switch (entity.sex) {
                    case "1":
                        tv_sex.setText("男");
                        break;
                    case "0":
                        tv_sex.setText("女");
                        break;
                    default:
                        break;
                }
            }


            if (!StringUtils.isEmpty(entity.educationType)) {
                // Codes "1" to "5" map to the five education labels in picker order. For example,
                // "3" shows the third entry; unknown codes change nothing.
                switch (entity.educationType) {
                    case "1":
                        tv_education.setText("小学");
                        break;
                    case "2":
                        tv_education.setText("初中");
                        break;
                    case "3":
                        tv_education.setText("高中");
                        break;
                    case "4":
                        tv_education.setText("大学");
                        break;
                    case "5":
                        tv_education.setText("研究生");
                        break;
                    default:
                        break;
                }
            }


            // The country is stored as plain text, so it is shown as is with no code mapping.
            if (!StringUtils.isEmpty(entity.targetCountry)) {
                tv_targetCountry.setText(entity.targetCountry);
            }

            if (!StringUtils.isEmpty(entity.immigrantStatus)) {
                // "0" shows the first status label and "1" the second, matching the picker list
                // order.
                switch (entity.immigrantStatus) {
                    case "0":
                        tv_immigrantState.setText("想移民");
                        break;
                    case "1":
                        tv_immigrantState.setText("已移民");
                        break;
                    default:
                        break;
                }

            }

            // The null checks keep the empty-string defaults when the profile lacks these values.
            if (entity.realName != null) {
                realName = entity.realName;
            }

            if (entity.idCard != null) {
                cardNum = entity.idCard;
            }

        }
    }

    /**
     * 修改用户名
     */
    private void showEditUserName() {
        // Swaps the nickname label for the edit field; save reads its text from the edit field.
        tv_userName.setVisibility(View.GONE);
        et_userName.setVisibility(View.VISIBLE);

        // Prefills from the nickname stored under "SP_NICKNAME" in SPUtils. With nothing stored,
        // the field starts blank.
        if (!StringUtils.isEmpty(SPUtils.getInstance().getString("SP_NICKNAME"))) {
            et_userName.setText(SPUtils.getInstance().getString("SP_NICKNAME"));
        } else {
            et_userName.setText("");
        }

        // The field has to be focusable and focused before showSoftInput, which otherwise has no
        // target to open the keyboard for.
        et_userName.setFocusable(true);
        et_userName.setFocusableInTouchMode(true);
        et_userName.requestFocus();

        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up; onBackPressed hides it again when no extra fragments
        // are stacked.
        inputManager.showSoftInput(et_userName, InputMethodManager.SHOW_FORCED);
    }


}
