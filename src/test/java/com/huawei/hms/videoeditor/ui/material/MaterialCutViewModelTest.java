package com.huawei.hms.videoeditor.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.huawei.hms.videoeditor.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import material.MaterialItem;
import model.ColumnItem;
import model.ColumnListResult;

/** The cut screen shows the first column's materials, or the empty text when there is no column. */
@RunWith(RobolectricTestRunner.class)
public class MaterialCutViewModelTest {

    private static MaterialItem material(String id) {
        MaterialItem item = new MaterialItem();
        item.id = id;
        return item;
    }

    @Test
    public void postsTheFirstColumnOrTheEmptyText() {
        Application app = RuntimeEnvironment.getApplication();
        MaterialCutViewModel model = new MaterialCutViewModel(app);
        ColumnItem first = new ColumnItem();
        first.contents = Arrays.asList(material("a"), material("b"));
        ColumnItem second = new ColumnItem();
        second.contents = Arrays.asList(material("c"));
        ColumnListResult result = new ColumnListResult();
        result.items = Arrays.asList(first, second);

        MaterialCutViewModel.handleCutContents(model, result);
        ShadowLooper.idleMainLooper();
        assertEquals(2, model.cutItems.getValue().size());
        assertEquals("a", model.cutItems.getValue().get(0).id);
        assertNull(model.emptyMessage.getValue());

        result.items = new ArrayList<>();
        MaterialCutViewModel.handleCutContents(model, result);
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.result_empty), model.emptyMessage.getValue());
    }
}
