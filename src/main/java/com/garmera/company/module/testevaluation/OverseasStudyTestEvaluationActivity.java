/*
 * Shows a study-abroad questionnaire of five single-choice option grids (grade, age, GPA, English
 * level, family assets) plus phone and email fields, and submits one chosen id per grid. init
 * creates the presenter, registers this activity as its viewer and requests the option lists. The
 * presenter answers in onGetStudySpecies, which builds each grid through initData. A tap on tv_ok
 * reaches onViewClicked, which validates the input and forwards the first selected id of each grid
 * through postSubmitStudyInfo; onPostSubmitStudyInfo then closes the screen. The five adapter
 * fields are shared by initData, the per-grid check listeners and the submit handler, and stay
 * null until the option lists arrive.
 */
package com.garmera.company.module.testevaluation;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garmera.company.R;
import com.garmera.company.base.ActivityStackManager;
import com.garmera.company.base.BaseActivity;
import com.garmera.company.entity.SpeciesEntity;
import com.garmera.company.entity.StudySpeciesEntity;
import com.garmera.company.listener.IEditTextChangeListener;
import com.garmera.company.module.testevaluation.adapter.EvaluationSpeciesSelectAdapter;
import com.garmera.company.module.testevaluation.iview.SpeciesOverseasStudyDataView;
import com.garmera.company.module.testevaluation.listener.OnEvaluationItemCheckSpeciesListener;
import com.garmera.company.module.testevaluation.presenter.SpeciesOverseasStudyDataPresenter;
import com.garmera.company.utils.ResourceUtils;
import com.garmera.company.utils.ToastUtil;
import com.garmera.company.utils.WorksSizeCheckUtil;
import com.garmera.company.view.ClearEditText;

import java.util.List;

/**
 * 留学评测
 */
@Route(path = "/evaluation/overseasstudy")
public class OverseasStudyTestEvaluationActivity extends BaseActivity implements SpeciesOverseasStudyDataView {
    /**
     * Title bar container; on devices below API 23, init gives it a top margin equal to the status
     * bar height instead of using the light-status-bar flag.
     */
    @BindView(R.id.include_title_rl)
    RelativeLayout include_title_rl;

    //年级
    @BindView(R.id.recyclerView_grade)
    RecyclerView recyclerView_grade;
    //年龄
    @BindView(R.id.recyclerView_age)
    RecyclerView recyclerView_age;
    //GPA 绩点
    @BindView(R.id.recyclerView_gpa)
    RecyclerView recyclerView_gpa;
    //雅思
    @BindView(R.id.recyclerView_yasi)
    RecyclerView recyclerView_yasi;
    //家庭资产
    @BindView(R.id.recyclerView_assets)
    RecyclerView recyclerView_assets;

    /**
     * Its trimmed text must be non-empty and must pass RegexUtils.isMobileSimple before a submit
     * is sent.
     */
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    /**
     * Its trimmed text must be non-empty and must pass RegexUtils.isEmail before a submit is sent.
     */
    @BindView(R.id.et_email)
    ClearEditText et_email;

    /**
     * Submit button; the change listener set in init switches its enabled state and colours, and
     * its click runs onViewClicked.
     */
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    /**
     * Created in init; both requests go through it, and their results come back through
     * onGetStudySpecies and onPostSubmitStudyInfo.
     */
    private SpeciesOverseasStudyDataPresenter speciesOverseasStudyDataPresenter;
    /**
     * 年级(留学测评)
     */
    private EvaluationSpeciesSelectAdapter gradeEvaluationSpeciesSelectAdapter;
    /**
     * 年龄(留学测评)
     */
    private EvaluationSpeciesSelectAdapter ageEvaluationSpeciesSelectAdapter;
    /**
     * GPA 绩点(留学测评)
     */
    private EvaluationSpeciesSelectAdapter gpaEvaluationSpeciesSelectAdapter;
    /**
     * 雅思(留学测评)
     */
    private EvaluationSpeciesSelectAdapter yasiEvaluationSpeciesSelectAdapter;
    /**
     * 家庭资产(留学测评)
     */
    private EvaluationSpeciesSelectAdapter assetsEvaluationSpeciesSelectAdapter;

    /**
     * The title bar is configured before init, which then styles the status bar and starts loading
     * the option lists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleManager.showBackView().buildTitleBar(R.string.testevaluation_title, R.color.color_262626).buildTitleBarBgColor(R.color.white);
        init();
    }

    @Override
    public int generateLayout() {
        return R.layout.activity_overseas_study_test_evaluation;
    }

    /**
     * Defers to the default back handling only when more than one fragment is on the back stack;
     * with zero or one entry the activity finishes directly rather than popping a lone fragment.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    private void init() {
        //如果可以,那么设置较高版本手机状态为白色填充通知栏样式
        BarUtils.setStatusBarColor(OverseasStudyTestEvaluationActivity.this, ResourceUtils.getColor(mContext, R.color.white), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//设置更高版本的白色通知栏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {//不同系统通知栏增加状态栏的高度的方式不同
            BarUtils.addMarginTopEqualStatusBarHeight(include_title_rl);
        }
        // setViewer runs before getStudySpecies so that the presenter already has this activity to
        // report the loaded options to.
        speciesOverseasStudyDataPresenter = new SpeciesOverseasStudyDataPresenter();
        speciesOverseasStudyDataPresenter.setViewer(this);
        getStudySpecies();

        //提交按钮的可用性
        new WorksSizeCheckUtil.textChangeListener(tv_ok).addAllEditText(et_phone, et_email);
        // The flag switches tv_ok between enabled with white text on the primary background and
        // disabled with dark grey text on a light grey background. onViewClicked re-checks both
        // fields itself, so this styling is not the only guard against empty input.
        WorksSizeCheckUtil.setChangeListener(new IEditTextChangeListener() {
            @Override
            public void textChange(boolean aBoolean) {
                if (aBoolean) {
                    tv_ok.setEnabled(true);
                    tv_ok.setTextColor(ResourceUtils.getColor(R.color.white));
                    tv_ok.setBackgroundResource(R.drawable.shape_rectangle_primary_20dp);
                } else {
                    tv_ok.setEnabled(false);
                    tv_ok.setTextColor(ResourceUtils.getColor(R.color.color_333333));
                    tv_ok.setBackgroundResource(R.drawable.shape_rectangle_e3e3e3_22dp);
                }

            }
        });
    }

    /**
     * Only delegates to the presenter; the result arrives later in onGetStudySpecies.
     */
    @Override
    public void getStudySpecies() {
        speciesOverseasStudyDataPresenter.getStudySpecies();
    }

    /**
     * A null entity builds no grids and leaves every adapter null, so any later submit shows the
     * select-all toast. Each list is passed with a label that must match one of initData's case
     * strings exactly, or that grid is skipped silently. The English-level list fills the yasi
     * grid.
     */
    @Override
    public void onGetStudySpecies(StudySpeciesEntity studySpeciesEntity) {
        if (studySpeciesEntity != null) {
            List<SpeciesEntity> educationTypeList = studySpeciesEntity.getEducationType();//年级
            List<SpeciesEntity> agesList = studySpeciesEntity.getAges();//年龄
            List<SpeciesEntity> gpaList = studySpeciesEntity.getGpa();//GPA
            List<SpeciesEntity> englishLevelList = studySpeciesEntity.getEnglishLevel();//英语水平
            List<SpeciesEntity> familyAssetList = studySpeciesEntity.getFamilyAsset();//家庭资产
            //初始化留学测评的年级布局
            initData(educationTypeList, "年级");
            //初始化留学测评的年龄布局
            initData(agesList, "年龄");
            //初始化留学测评的GPA布局
            initData(gpaList, "GPA");
            //初始化留学测评的英语水平布局
            initData(englishLevelList, "英语水平");
            //初始化留学测评的家庭资产布局
            initData(familyAssetList, "家庭资产");
        }
    }

    /**
     * Passes the seven strings unchanged and in the same order: phone, email, then the grade, age,
     * GPA, English-level and asset ids.
     */
    @Override
    public void postSubmitStudyInfo(String phone, String email, String gradeId, String ageId, String gpaId, String yasiId, String assetsId) {
        speciesOverseasStudyDataPresenter.postSubmitStudyInfo(phone, email, gradeId, ageId, gpaId, yasiId, assetsId);
    }

    /**
     * Only a non-empty response counts as success, shows the toast and finishes this activity
     * through ActivityStackManager; an empty response leaves the screen open without any message.
     */
    @Override
    public void onPostSubmitStudyInfo(String str) {
        if (!StringUtils.isEmpty(str)) {
            ToastUtil.showToast(R.string.toast_submit_test_success);
            ActivityStackManager.getInstance().finishActivity(this);
        }
    }

    /**
     * The checks run in a fixed order: phone empty, email empty, phone format, email format, then
     * the grid selections. The first failure shows its toast and returns, so each tap gives at
     * most one message. For example, phone "123" with an empty email shows the email-empty toast,
     * because the emptiness checks come before the format checks.
     */
    @OnClick(R.id.tv_ok)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_ok) {//提交
            String phone = et_phone.getText().toString().trim();
            String email = et_email.getText().toString().trim();
            if (StringUtils.isEmpty(phone)) {
                ToastUtil.showToast(R.string.toast_input_phone);
                return;
            }
            if (StringUtils.isEmpty(email)) {
                ToastUtil.showToast(R.string.toast_input_email);
                return;
            }

            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtil.showToast(R.string.toast_input_realphone);
                return;
            }

            if (!RegexUtils.isEmail(email)) {
                ToastUtil.showToast(R.string.toast_input_realemail);
                return;
            }

            // The adapters are created only in onGetStudySpecies, so a tap before that callback,
            // or after a null entity, finds a null adapter and is treated as no selection.
            if (gradeEvaluationSpeciesSelectAdapter != null && gradeEvaluationSpeciesSelectAdapter.getSelectedList().size() > 0
                    && ageEvaluationSpeciesSelectAdapter != null && ageEvaluationSpeciesSelectAdapter.getSelectedList().size() > 0
                    && gpaEvaluationSpeciesSelectAdapter != null && gpaEvaluationSpeciesSelectAdapter.getSelectedList().size() > 0
                    && yasiEvaluationSpeciesSelectAdapter != null && yasiEvaluationSpeciesSelectAdapter.getSelectedList().size() > 0
                    && assetsEvaluationSpeciesSelectAdapter != null && assetsEvaluationSpeciesSelectAdapter.getSelectedList().size() > 0) {
                // Each grid allows one choice while maxCount is 1, so get(0) takes the only
                // selected entry of each list, cast to SpeciesEntity to read its id.
                postSubmitStudyInfo(phone, email, ((SpeciesEntity) gradeEvaluationSpeciesSelectAdapter.getSelectedList().get(0)).getId(),
                        ((SpeciesEntity) ageEvaluationSpeciesSelectAdapter.getSelectedList().get(0)).getId(),
                        ((SpeciesEntity) gpaEvaluationSpeciesSelectAdapter.getSelectedList().get(0)).getId(),
                        ((SpeciesEntity) yasiEvaluationSpeciesSelectAdapter.getSelectedList().get(0)).getId(),
                        ((SpeciesEntity) assetsEvaluationSpeciesSelectAdapter.getSelectedList().get(0)).getId());
            } else {
                // Reached when any grid has nothing selected or was never built.
                ToastUtil.showToast(R.string.toast_select_test);
            }

        }
    }

    /**
     * Read by all five check listeners and never reassigned in this class. At 1, every check takes
     * the single-choice branch, and the "at most N items" branch stays unreached.
     */
    private int maxCount = 1;

    /**
     * 初始化留学测评数据
     */
    private void initData(List<SpeciesEntity> speciesEntityList, String type) {
        switch (type) {
            case "年级":
                GridLayoutManager gridLayoutManager_grade = new GridLayoutManager(OverseasStudyTestEvaluationActivity.this, 4);
                recyclerView_grade.setLayoutManager(gridLayoutManager_grade);
                // Turns off the RecyclerView's own nested scrolling so the grid moves with the
                // enclosing page instead of scrolling separately.
                recyclerView_grade.setNestedScrollingEnabled(false);
                if (gradeEvaluationSpeciesSelectAdapter == null) {
                    gradeEvaluationSpeciesSelectAdapter = new EvaluationSpeciesSelectAdapter(OverseasStudyTestEvaluationActivity.this,
                            speciesEntityList, 4, "BUSINESS_TYPE_TEST_STUDY");
                    recyclerView_grade.setAdapter(gradeEvaluationSpeciesSelectAdapter);
                    recyclerView_grade.setSelected(true);
                } else {
                    gradeEvaluationSpeciesSelectAdapter.notifyDataSetChanged();
                }
                // Returning true lets the adapter accept the tap, and false rejects it. In
                // single-choice mode, tapping an entry that containsThisImg already finds in the
                // selection clears nothing. For example, with grade A selected, a tap on B finds B
                // absent from [A], clears that list to [] and redraws before returning true, so A
                // is dropped.
                gradeEvaluationSpeciesSelectAdapter.setOnItemCheckListener(new OnEvaluationItemCheckSpeciesListener() {
                    @Override
                    public boolean onItemCheck(int position, SpeciesEntity speciesEntity, int selectedSize) {
                        //判断点击数是否大于1
                        if (maxCount <= 1) {
                            List<SpeciesEntity> newDatas = gradeEvaluationSpeciesSelectAdapter.getSelectedList();
                            if (gradeEvaluationSpeciesSelectAdapter.containsThisImg(speciesEntity, newDatas)) {//已存在
                            } else {
                                newDatas.clear();
                                gradeEvaluationSpeciesSelectAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Only used when maxCount is above 1: with maxCount 3, a selectedSize
                            // of 4 shows "最多可选择3项" and rejects the tap.
                            if (selectedSize > maxCount) {
                                ToastUtil.showToast(String.format("最多可选择%1$d项", maxCount));
                                return false;
                            }
                        }
                        return true;
                    }
                });
                break;
            // Same single-choice logic as the grade grid, applied to the age grid and its adapter.
            case "年龄":
                GridLayoutManager gridLayoutManager_age = new GridLayoutManager(OverseasStudyTestEvaluationActivity.this, 4);
                recyclerView_age.setLayoutManager(gridLayoutManager_age);
                recyclerView_age.setNestedScrollingEnabled(false);
                if (ageEvaluationSpeciesSelectAdapter == null) {
                    ageEvaluationSpeciesSelectAdapter = new EvaluationSpeciesSelectAdapter(OverseasStudyTestEvaluationActivity.this,
                            speciesEntityList, 4, "BUSINESS_TYPE_TEST_STUDY");
                    recyclerView_age.setAdapter(ageEvaluationSpeciesSelectAdapter);
                    recyclerView_age.setSelected(true);
                } else {
                    ageEvaluationSpeciesSelectAdapter.notifyDataSetChanged();
                }
                ageEvaluationSpeciesSelectAdapter.setOnItemCheckListener(new OnEvaluationItemCheckSpeciesListener() {
                    @Override
                    public boolean onItemCheck(int position, SpeciesEntity speciesEntity, int selectedSize) {
                        //判断点击数是否大于1
                        if (maxCount <= 1) {
                            List<SpeciesEntity> newDatas = ageEvaluationSpeciesSelectAdapter.getSelectedList();
                            if (ageEvaluationSpeciesSelectAdapter.containsThisImg(speciesEntity, newDatas)) {//已存在
                            } else {
                                newDatas.clear();
                                ageEvaluationSpeciesSelectAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (selectedSize > maxCount) {
                                ToastUtil.showToast(String.format("最多可选择%1$d项", maxCount));
                                return false;
                            }
                        }
                        return true;
                    }
                });
                break;
            // Same single-choice logic as the grade grid, applied to the GPA grid and its adapter.
            case "GPA":
                GridLayoutManager gridLayoutManager_gpa = new GridLayoutManager(OverseasStudyTestEvaluationActivity.this, 4);
                recyclerView_gpa.setLayoutManager(gridLayoutManager_gpa);
                recyclerView_gpa.setNestedScrollingEnabled(false);
                if (gpaEvaluationSpeciesSelectAdapter == null) {
                    gpaEvaluationSpeciesSelectAdapter = new EvaluationSpeciesSelectAdapter(OverseasStudyTestEvaluationActivity.this,
                            speciesEntityList, 4, "BUSINESS_TYPE_TEST_STUDY");
                    recyclerView_gpa.setAdapter(gpaEvaluationSpeciesSelectAdapter);
                    recyclerView_gpa.setSelected(true);
                } else {
                    gpaEvaluationSpeciesSelectAdapter.notifyDataSetChanged();
                }
                gpaEvaluationSpeciesSelectAdapter.setOnItemCheckListener(new OnEvaluationItemCheckSpeciesListener() {
                    @Override
                    public boolean onItemCheck(int position, SpeciesEntity speciesEntity, int selectedSize) {
                        //判断点击数是否大于1
                        if (maxCount <= 1) {
                            List<SpeciesEntity> newDatas = gpaEvaluationSpeciesSelectAdapter.getSelectedList();
                            if (gpaEvaluationSpeciesSelectAdapter.containsThisImg(speciesEntity, newDatas)) {//已存在
                            } else {
                                newDatas.clear();
                                gpaEvaluationSpeciesSelectAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (selectedSize > maxCount) {
                                ToastUtil.showToast(String.format("最多可选择%1$d项", maxCount));
                                return false;
                            }
                        }
                        return true;
                    }
                });
                break;
            // The English-level options go into the yasi grid, laid out in 3 columns; the check
            // logic matches the grade grid.
            case "英语水平":
                GridLayoutManager gridLayoutManager_yasi = new GridLayoutManager(OverseasStudyTestEvaluationActivity.this, 3);
                recyclerView_yasi.setLayoutManager(gridLayoutManager_yasi);
                recyclerView_yasi.setNestedScrollingEnabled(false);
                if (yasiEvaluationSpeciesSelectAdapter == null) {
                    yasiEvaluationSpeciesSelectAdapter = new EvaluationSpeciesSelectAdapter(OverseasStudyTestEvaluationActivity.this,
                            speciesEntityList, 3, "BUSINESS_TYPE_TEST_STUDY");
                    recyclerView_yasi.setAdapter(yasiEvaluationSpeciesSelectAdapter);
                    recyclerView_yasi.setSelected(true);
                } else {
                    yasiEvaluationSpeciesSelectAdapter.notifyDataSetChanged();
                }
                yasiEvaluationSpeciesSelectAdapter.setOnItemCheckListener(new OnEvaluationItemCheckSpeciesListener() {
                    @Override
                    public boolean onItemCheck(int position, SpeciesEntity speciesEntity, int selectedSize) {
                        //判断点击数是否大于1
                        if (maxCount <= 1) {
                            List<SpeciesEntity> newDatas = yasiEvaluationSpeciesSelectAdapter.getSelectedList();
                            if (yasiEvaluationSpeciesSelectAdapter.containsThisImg(speciesEntity, newDatas)) {//已存在
                            } else {
                                newDatas.clear();
                                yasiEvaluationSpeciesSelectAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (selectedSize > maxCount) {
                                ToastUtil.showToast(String.format("最多可选择%1$d项", maxCount));
                                return false;
                            }
                        }
                        return true;
                    }
                });
                break;
            // Family-asset options use 2 columns; the check logic matches the grade grid.
            case "家庭资产":
                GridLayoutManager gridLayoutManager_assets = new GridLayoutManager(OverseasStudyTestEvaluationActivity.this, 2);
                recyclerView_assets.setLayoutManager(gridLayoutManager_assets);
                recyclerView_assets.setNestedScrollingEnabled(false);
                if (assetsEvaluationSpeciesSelectAdapter == null) {
                    assetsEvaluationSpeciesSelectAdapter = new EvaluationSpeciesSelectAdapter(OverseasStudyTestEvaluationActivity.this,
                            speciesEntityList, 2, "BUSINESS_TYPE_TEST_STUDY");
                    recyclerView_assets.setAdapter(assetsEvaluationSpeciesSelectAdapter);
                    recyclerView_assets.setSelected(true);
                } else {
                    assetsEvaluationSpeciesSelectAdapter.notifyDataSetChanged();
                }
                assetsEvaluationSpeciesSelectAdapter.setOnItemCheckListener(new OnEvaluationItemCheckSpeciesListener() {
                    @Override
                    public boolean onItemCheck(int position, SpeciesEntity speciesEntity, int selectedSize) {
                        //判断点击数是否大于1
                        if (maxCount <= 1) {
                            List<SpeciesEntity> newDatas = assetsEvaluationSpeciesSelectAdapter.getSelectedList();
                            if (assetsEvaluationSpeciesSelectAdapter.containsThisImg(speciesEntity, newDatas)) {//已存在
                            } else {
                                newDatas.clear();
                                assetsEvaluationSpeciesSelectAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (selectedSize > maxCount) {
                                ToastUtil.showToast(String.format("最多可选择%1$d项", maxCount));
                                return false;
                            }
                        }
                        return true;
                    }
                });
                break;

        }
    }
}
