package com.garmera.company.module.testevaluation;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmera.company.R;

/**
 * Second step of the immigration test flow, reached at this route from the country step. It picks
 * job types and forwards them, together with the two incoming id lists, to
 * "/evaluation/englishlevel".
 */
@Route(path = "/evaluation/job")
public class JobTypeActivity extends SpeciesStepActivity {
    /**
     * Filled from the intent extra of the same name by the generated injector. It stays null if
     * the caller did not pass it, and is forwarded unchanged.
     */
    @Autowired
    public String VALUE_LIKECOUNTRY; //向下传递的喜欢国家的id 多个英文逗号隔开
    @Autowired
    public String VALUE_IMMIGRANTRESON;//向下传递的移民原因的id 多个英文逗号隔开

    @Override
    public int generateLayout() {
        return R.layout.activity_job_type;
    }

    @Override
    protected String speciesCategory() {
        // "36" is passed as the business type for the job type list.
        return "36";
    }

    @Override
    protected int maxCount() {
        return 1;
    }

    @Override
    protected int spanCount() {
        return 3; //三列的列表
    }

    @Override
    protected Postcard nextStep(String chosenIds) {
        return ARouter.getInstance().build("/evaluation/englishlevel")
                .withString("VALUE_JOBTYPE", chosenIds)
                .withString("VALUE_LIKECOUNTRY", VALUE_LIKECOUNTRY)
                .withString("VALUE_IMMIGRANTRESON", VALUE_IMMIGRANTRESON);
    }
}
