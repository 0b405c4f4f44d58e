/*
 * Configures the shared option-picking step for age: it loads one option category, shows it in a
 * single column, allows a single choice and routes to /evaluation/assets. The four answers
 * received through the intent are copied unchanged onto the next postcard, with the chosen id
 * added as VALUE_AGE. This way every later step sees all earlier answers.
 */
package com.garmera.company.module.testevaluation;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmera.company.R;

/**
 * 年龄: fifth step of the immigrant test; one age range, passed on to the assets step.
 */
@Route(path = "/evaluation/age")
public class AgeActivity extends SpeciesStepActivity {
    @Autowired
    public String VALUE_LIKECOUNTRY;//向下传递的喜欢国家的id 多个英文逗号隔开
    @Autowired
    public String VALUE_IMMIGRANTRESON;//向下传递的移民原因的id 多个英文逗号隔开
    @Autowired
    public String VALUE_JOBTYPE;//职业的id
    @Autowired
    public String VALUE_YASILEVEL;//英语水平的id

    @Override
    public int generateLayout() {
        return R.layout.activity_age;
    }

    @Override
    protected String speciesCategory() {
        // "33" is the age option category.
        return "33";
    }

    @Override
    protected int maxCount() {
        // A limit of 1 makes SpeciesStepActivity replace the earlier pick instead of checking a
        // count.
        return 1;
    }

    @Override
    protected int spanCount() {
        return 1;
    }

    @Override
    protected Postcard nextStep(String chosenIds) {
        return ARouter.getInstance().build("/evaluation/assets")
                .withString("VALUE_AGE", chosenIds)
                .withString("VALUE_LIKECOUNTRY", VALUE_LIKECOUNTRY)
                .withString("VALUE_IMMIGRANTRESON", VALUE_IMMIGRANTRESON)
                .withString("VALUE_JOBTYPE", VALUE_JOBTYPE)
                .withString("VALUE_YASILEVEL", VALUE_YASILEVEL);
    }
}
