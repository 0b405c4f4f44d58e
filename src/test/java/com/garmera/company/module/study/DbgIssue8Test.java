package com.garmera.company.module.study;

import static com.garmera.company.module.study.StudyTest.*;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;
import org.junit.Test;

public class DbgIssue8Test extends AppTestCase {
    @Test
    public void dbg() {
        StudyDetailActivity b = open("/study/detail", "ID", "301");
        waitFor(() -> false);
        RecyclerView rv = b.findViewById(R.id.recyclerView);
        View h = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayout();
        tap(h.findViewById(R.id.iv_fee));
        Intent adv = nextStarted();
        Activity a = launch(adv);
        waitFor(() -> false);
        System.out.println("DBG fee " + texts(a.getWindow().getDecorView()));
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            System.out.println("DBG frag " + f + " vis=" + f.getUserVisibleHint() + " " + (f.getView() == null ? null : texts(f.getView())));
        }
    }
}
