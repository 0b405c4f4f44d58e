/*
 * Drives the country screen end to end. menu() routes to "/walkinto/country" with a country id and
 * name, launches the Activity that navigation started and waits until the list adapter has items.
 * It then lays the RecyclerView out at a fixed size so that row() can read bound view holders.
 * Every test starts from that menu: one reads the row texts, one clicks a row and inspects only
 * the Intent it starts, and one launches that Intent and checks the detail text and the WlMusic
 * player behind the play button.
 */
package com.garmera.company.module.walkintocountry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garmera.company.AppTestCase;
import com.garmera.company.R;
import com.ywl5320.libmusic.WlMusic;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** A country's topic menu, opening a topic, the topic with its looping audio. */
public class WalkIntoCountryJobsTest extends AppTestCase {

    private static RecyclerView menu(String countryId, String countryName) {
        ARouter.getInstance().build("/walkinto/country").withString("COUNTRY_ID", countryId)
                .withString("COUNTRY_NAME", countryName).navigation();
        Activity act = launch(nextStarted());
        RecyclerView rv = act.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() > 0));
        // A RecyclerView that was never measured and laid out binds no children, so
        // findViewHolderForAdapterPosition would give null; a fixed exact size of 1080 by 4000 px
        // lays the rows out at once.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        assertTrue(texts(act.findViewById(R.id.include_title_rl)).contains("走进" + countryName));
        return rv;
    }

    /**
     * Throws a NullPointerException when the position was not bound by the layout pass in menu().
     */
    private static List<String> row(RecyclerView rv, int position) {
        return texts(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void countryTopicMenu() {
        RecyclerView rv = menu("1", "美国");
        // each group title is followed by its topics
        assertEquals(Arrays.asList("国家概况"), row(rv, 0));
        assertEquals(Arrays.asList("地理位置"), row(rv, 1));
        // Position 2 is not checked here; openTopic shows it is the 气候特点 topic.
        assertEquals(Arrays.asList("人口民族"), row(rv, 3));
        assertEquals(Arrays.asList("生活指南"), row(rv, 4));
        assertEquals(Arrays.asList("医疗保障"), row(rv, 5));
    }

    @Test
    public void openTopic() {
        RecyclerView rv = menu("1", "美国");
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The detail Intent is only read, not launched, so this test checks its extras alone.
        Intent topic = nextStarted();
        assertTrue(topic.getComponent().getClassName().endsWith("WalkIntoCountryDetailActivity"));
        assertEquals("2", topic.getStringExtra("DETAIL_ID"));
        assertEquals("美国", topic.getStringExtra("COUNTRY_NAME"));
        assertEquals("气候特点", topic.getStringExtra("MENU_NAME"));
    }

    @Test
    public void topicWithLoopingAudio() {
        RecyclerView rv = menu("1", "美国");
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity act = launch(nextStarted());
        TextView title = act.findViewById(R.id.tv);
        // The detail text is filled after launch, so the title is polled until it is non-empty
        // before it is compared.
        assertTrue(waitFor(() -> title.length() > 0));
        assertEquals("美国地理位置", title.getText().toString());
        assertTrue(((TextView) act.findViewById(R.id.tv_content)).getText().toString().contains("美国的地理位置介绍。"));
        assertTrue(texts(act.findViewById(R.id.include_title_rl)).contains("走进美国-地理位置"));
        assertEquals(View.VISIBLE, act.findViewById(R.id.rl_music).getVisibility());
        WlMusic music = WlMusic.getInstance();
        assertTrue(waitFor(music::isPlaying));
        assertTrue(music.isPlayCircle());
        assertTrue(music.getSource().endsWith("/vest/audio/into1.mp3"));
        // The same button toggles playback: the first click pauses and the second click resumes.
        act.findViewById(R.id.iv_musicPlay).performClick();
        assertTrue(music.isPause());
        waitFor(() -> true); // lets the next click through
        act.findViewById(R.id.iv_musicPlay).performClick();
        assertTrue(music.isPlaying());
        // WlMusic is a shared singleton, so it is stopped here so that playback does not carry
        // over into later tests.
        music.stop();
    }
}
