package listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextStyleFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplateItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import app.media.TextStyleHolder;
import material.MaterialItem;

/** The material pages follow their loads: effect pages append only new items, a downloaded style replaces its row, a load error shows on an empty template list. */
@RunWith(RobolectricTestRunner.class)
public class UiLiveDataObserverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void anEffectPageIsAppendedOnlyWhenItBringsNewItems() {
        EffectItemFragment page = new EffectItemFragment();
        page.emptyView = new View(context);
        page.loadingView = new ContentLoadingProgressBar(context);
        page.H.add("stale");
        MutableLiveData<Object> loaded = new MutableLiveData<>();
        loaded.observeForever(new UiLiveDataObserver(page, 4));

        loaded.setValue(Arrays.asList("a", "b"));
        assertEquals(Arrays.asList("a", "b"), page.H);
        assertEquals(View.GONE, page.emptyView.getVisibility());

        page.pageIndex = 1;
        loaded.setValue(Collections.singletonList("a"));
        loaded.setValue(Arrays.asList("b", "c"));
        assertEquals(Arrays.asList("a", "b", "b", "c"), page.H);
    }

    @Test
    public void aDownloadedStyleReplacesItsRowAndBindsWhenSelected() {
        HVEEditorLibraryApplication.setContext(context);
        EditTextStyleFragment panel = new EditTextStyleFragment();
        panel.loadingView = new View(context);
        panel.contentView = new View(context);
        panel.downloading = true;
        MaterialItem listed = new MaterialItem();
        listed.id = "7";
        listed.name = "bold";
        panel.materials.add(listed);
        panel.adapter.selectedItems.add("7");
        panel.adapter.selectedPosition = 0;
        MaterialItem downloaded = new MaterialItem();
        downloaded.id = "7";
        downloaded.name = "bold";
        TextStyleHolder holder = new TextStyleHolder();
        holder.effect = downloaded;
        holder.materialId = "7";

        new UiLiveDataObserver(panel, 6).onChanged(holder);

        assertSame(downloaded, panel.materials.get(0));
        assertFalse(panel.downloading);
        assertTrue(panel.adapter.selectedItems.isEmpty());
        assertEquals("7", panel.helper.id);
    }

    @Test
    public void aLoadErrorShowsOnlyWhileNoTemplatesAreListed() {
        TextTemplateItemFragment page = new TextTemplateItemFragment();
        page.emptyView = new View(context);
        page.loadingView = new ContentLoadingProgressBar(context);
        page.textView = new TextView(context);
        page.contentView = new View(context);
        UiLiveDataObserver observer = new UiLiveDataObserver(page, 9);

        observer.onChanged("timeout");
        assertEquals("timeout", page.textView.getText().toString());

        page.G.add("loaded");
        observer.onChanged("again");
        assertEquals("timeout", page.textView.getText().toString());
    }
}
