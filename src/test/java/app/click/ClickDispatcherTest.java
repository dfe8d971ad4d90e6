package app.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.welsalia.base.arch.list.adapter.BindingViewHolder;
import com.welsalia.base.arch.list.adapter.PageAdapter;
import com.welsalia.base.util.FragmentContainerActivity;
import com.welsalia.common.module.web.WebPageFragment;
import com.welsalia.kjzl.apis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.audio.AudioFileEntity;
import app.audio.AudioFileWrap;

/** A row click reaches the list's listener; an interstitial click is reported and opens its page. */
@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherTest {

    @Test
    public void webClickReportsOpensThePageAndClosesThePopup() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Dialog popup = new Dialog(activity);
        popup.show();
        Map<String, String> content = new HashMap<>();
        content.put("url", "https://example.com/ad");

        new ClickDispatcher(ClickDispatcher.WEB, activity, content, popup).onClick(new View(activity));

        assertTrue(MobclickAgent.events.contains("interactive_ad_interstitial_click"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPageFragment.class.getName(), started.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT));
        Bundle args = started.getBundleExtra(FragmentContainerActivity.EXTRA_ARGS);
        assertEquals("https://example.com/ad", args.getString(WebPageFragment.EXTRA_URL));
        assertFalse(popup.isShowing());
    }

    @Test
    public void rowClickGoesToTheAdaptersListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Object[] got = new Object[3];
        PageAdapter adapter = new PageAdapter(R.layout.item_my_audio, (itemView, view, item, position) -> {
            got[0] = view;
            got[1] = item;
            got[2] = position;
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(list);
        AudioFileWrap row = new AudioFileWrap(new AudioFileEntity(1L, "a.mp3", 1000L, "/a.mp3"),
                new ObservableBoolean(false), new ObservableBoolean(false));
        adapter.submitList(Collections.singletonList(row));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        BindingViewHolder holder = (BindingViewHolder) list.findViewHolderForAdapterPosition(0);
        View clicked = new View(activity);

        new ClickDispatcher(ClickDispatcher.REPORT_ONLY, adapter, row, holder).onClick(clicked);

        assertSame(clicked, got[0]);
        assertSame(row, got[1]);
        assertEquals(0, got[2]);
    }
}
