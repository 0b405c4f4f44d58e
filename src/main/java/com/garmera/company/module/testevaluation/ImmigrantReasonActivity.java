/*
 * Configures the option-picking step for immigration reasons: options of one category in a
 * three-column grid, with up to three chosen. The comma-separated ids go to /evaluation/job as
 * VALUE_IMMIGRANTRESON, together with the country ids this step received.
 */
package com.garmera.company.module.testevaluation;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmera.company.R;

/**
 * 移民原因: second step of the immigrant test; picks up to three reasons and passes them on to the job step.
 */
@Route(path = "/evaluation/immigrantreason")
public class ImmigrantReasonActivity extends SpeciesStepActivity {
    @Autowired
    public String VALUE_LIKECOUNTRY;//向下传递的喜欢国家的id 多个英文逗号隔开

    @Override
    public int generateLayout() {
        return R.layout.activity_immigrant_reason;
    }

    @Override
    protected String speciesCategory() {
        // "32" is the immigration reason option category.
        return "32";
    }

    @Override
    protected int maxCount() {
        // Because this is above 1, SpeciesStepActivity keeps earlier picks and rejects, with a
        // toast, any pick whose selectedItemCount would exceed 3.
        return 3;
    }

    @Override
    protected int spanCount() {
        return 3;
    }

    @Override
    protected Postcard nextStep(String chosenIds) {
        return ARouter.getInstance().build("/evaluation/job")
                .withString("VALUE_IMMIGRANTRESON", chosenIds)
                .withString("VALUE_LIKECOUNTRY", VALUE_LIKECOUNTRY);
    }
}
