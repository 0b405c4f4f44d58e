package com.garmera.company.module.testevaluation;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garmera.company.R;

/**
 * 雅思页面
 */
@Route(path = "/evaluation/englishlevel")
public class YasiActivity extends SpeciesStepActivity {
    @Autowired
    public String VALUE_LIKECOUNTRY;
    @Autowired
    public String VALUE_IMMIGRANTRESON;
    @Autowired
    public String VALUE_JOBTYPE;

    @Override
    public int generateLayout() {
        return R.layout.activity_yasi;
    }

    @Override
    protected String speciesCategory() {
        //获取雅思相关list
        return "31";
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
        return ARouter.getInstance().build("/evaluation/age")
                .withString("VALUE_YASILEVEL", chosenIds)
                .withString("VALUE_LIKECOUNTRY", VALUE_LIKECOUNTRY)
                .withString("VALUE_IMMIGRANTRESON", VALUE_IMMIGRANTRESON)
                .withString("VALUE_JOBTYPE", VALUE_JOBTYPE);
    }
}
