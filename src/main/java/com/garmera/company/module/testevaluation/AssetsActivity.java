/*
 * Configures the option-picking step for family assets: one category, a single column and a single
 * choice. Unlike the earlier steps, it routes to /assessment/result. It hands over the chosen id
 * as VALUE_ASSETS together with the five answers it received. No ASSMENT_ID is sent, so the result
 * screen submits these answers instead of loading a saved record.
 */
package com.garmera.company.module.testevaluation;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmera.company.R;

/**
 * 家庭资产: last step of the immigrant test; one assets range, then the result screen submits all answers.
 */
@Route(path = "/evaluation/assets")
public class AssetsActivity extends SpeciesStepActivity {
    @Autowired
    public String VALUE_LIKECOUNTRY;//向下传递的喜欢国家的id 多个英文逗号隔开
    @Autowired
    public String VALUE_IMMIGRANTRESON;//向下传递的移民原因的id 多个英文逗号隔开
    @Autowired
    public String VALUE_JOBTYPE;//职业的id
    @Autowired
    public String VALUE_YASILEVEL;//英语水平的id
    @Autowired
    public String VALUE_AGE;//年龄的id

    @Override
    public int generateLayout() {
        return R.layout.activity_assets;
    }

    @Override
    protected String speciesCategory() {
        // "34" is the family assets option category.
        return "34";
    }

    @Override
    protected int maxCount() {
        return 1;
    }

    @Override
    protected int spanCount() {
        return 1;
    }

    @Override
    protected Postcard nextStep(String chosenIds) {
        // These extra names must match the fields AssessmentResultActivity reads, or that value
        // arrives as null.
        return ARouter.getInstance().build("/assessment/result")
                .withString("VALUE_ASSETS", chosenIds)
                .withString("VALUE_LIKECOUNTRY", VALUE_LIKECOUNTRY)
                .withString("VALUE_IMMIGRANTRESON", VALUE_IMMIGRANTRESON)
                .withString("VALUE_JOBTYPE", VALUE_JOBTYPE)
                .withString("VALUE_YASILEVEL", VALUE_YASILEVEL)
                .withString("VALUE_AGE", VALUE_AGE);
    }
}
