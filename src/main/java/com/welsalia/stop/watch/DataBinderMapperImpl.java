/*
 * Resolves this module's fifteen data-binding layouts to their generated binding classes, and
 * lists other modules' mappers so the data-binding framework can consult them for layouts not
 * handled here. getDataBinder turns a layout resource id into a local number from 1 to 15 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag names the same layout, and only then
 * constructs the binding. getLayoutId goes the other way, from a tag string to a resource id
 * through LayoutIdByTag, and convertBrIdToString turns a variable id into its name through
 * BrIdNames. All three tables are static, filled once by static initializers, and must stay in
 * step with each other and with the switch.
 */
package com.welsalia.stop.watch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.camera.camera2.internal.e0_2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.stop.watch.databinding.ActSettingBindingImpl;
import com.welsalia.stop.watch.databinding.ActVideoBindingImpl;
import com.welsalia.stop.watch.databinding.AdapterFgKillBindingImpl;
import com.welsalia.stop.watch.databinding.DialogRewardNewBindingImpl;
import com.welsalia.stop.watch.databinding.DialogShowBindingImpl;
import com.welsalia.stop.watch.databinding.DialogSkinBindingImpl;
import com.welsalia.stop.watch.databinding.FragmentClockModelBindingImpl;
import com.welsalia.stop.watch.databinding.FragmentKillBindingImpl;
import com.welsalia.stop.watch.databinding.ItemSkinBindingImpl;
import com.welsalia.stop.watch.databinding.ViewCheckboxBindingImpl;
import com.welsalia.stop.watch.databinding.ViewCustomEditBindingImpl;
import com.welsalia.stop.watch.databinding.ViewCustomInvertBindingImpl;
import com.welsalia.stop.watch.databinding.ViewCustomKillBindingImpl;
import com.welsalia.stop.watch.databinding.ViewFloatBindingImpl;
import com.welsalia.stop.watch.databinding.ViewTimeClockBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to its local number. SparseIntArray.get returns 0 for a missing
     * key, so local numbers start at 1 and any result of 0 or less means the layout belongs to
     * some other module.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);
    /**
     * Local numbers for the switch in getDataBinder; they must equal the literal values written
     * into INTERNAL_LAYOUT_ID_LOOKUP below, since the static block puts plain numbers rather than
     * these names.
     */
    private static final int LAYOUT_ACTSETTING = 1;
    private static final int LAYOUT_ACTVIDEO = 2;
    private static final int LAYOUT_ADAPTERFGKILL = 3;
    private static final int LAYOUT_DIALOGREWARDNEW = 4;
    private static final int LAYOUT_DIALOGSHOW = 5;
    private static final int LAYOUT_DIALOGSKIN = 6;
    private static final int LAYOUT_FRAGMENTCLOCKMODEL = 7;
    private static final int LAYOUT_FRAGMENTKILL = 8;
    private static final int LAYOUT_ITEMSKIN = 9;
    private static final int LAYOUT_VIEWCHECKBOX = 10;
    private static final int LAYOUT_VIEWCUSTOMEDIT = 11;
    private static final int LAYOUT_VIEWCUSTOMINVERT = 12;
    private static final int LAYOUT_VIEWCUSTOMKILL = 13;
    private static final int LAYOUT_VIEWFLOAT = 14;
    private static final int LAYOUT_VIEWTIMECLOCK = 15;

    static {
        // Each entry pairs a resource id with the number of its case; renumbering a constant
        // without changing its put here would send that layout to another case, whose tag check
        // would then throw.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_setting, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_video, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_fg_kill, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_new, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_skin, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clock_model, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kill, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skin, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_checkbox, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_edit, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_invert, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_kill, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_float, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_time_clock, 15);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 11 matches the eleven mappers added below, and every call builds
        // a new list with new instances.
        ArrayList<DataBinderMapper> result = new ArrayList<>(11);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welsalia.base.DataBinderMapperImpl());
        result.add(new com.welsalia.common.DataBinderMapperImpl());
        result.add(new com.welsalia.kjzl.apis.DataBinderMapperImpl());
        result.add(new com.welsalia.statistics.DataBinderMapperImpl());
        result.add(new com.welsalia.topon.DataBinderMapperImpl());
        result.add(new com.rainy.base.ahzy.DataBinderMapperImpl());
        result.add(new com.rainy.dialog.DataBinderMapperImpl());
        result.add(new com.rainy.mvvm.databinding.DataBinderMapperImpl());
        result.add(new com.rainy.ui_view.DataBinderMapperImpl());
        result.add(new com.zhihu.matisse.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.dialog_show yields 5 and reaches the LAYOUT_DIALOGSHOW case, while a
        // layout id missing from the table yields 0 and the method returns null without looking at
        // the view.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // A missing tag is an error here rather than a null result, because the layout id has
        // already matched one of this module's entries.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only the tag string for its own layout, the same string LayoutIdByTag
        // uses as a key; any other non-null tag throws IllegalArgumentException with the received
        // tag in the message.
        switch (localizedLayoutId) {
            case LAYOUT_ACTSETTING: {
                if ("layout/act_setting_0".equals(tag)) {
                    return new ActSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException(e0_2.b("The tag for act_setting is invalid. Received: ", tag));
            }
            case LAYOUT_ACTVIDEO: {
                if ("layout/act_video_0".equals(tag)) {
                    return new ActVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException(e0_2.b("The tag for act_video is invalid. Received: ", tag));
            }
            case LAYOUT_ADAPTERFGKILL: {
                if ("layout/adapter_fg_kill_0".equals(tag)) {
                    return new AdapterFgKillBindingImpl(component, view);
                }
                throw new IllegalArgumentException(e0_2.b("The tag for adapter_fg_kill is invalid. Received: ", tag));
            }
            case LAYOUT_DIALOGREWARDNEW: {
                if ("layout/dialog_reward_new_0".equals(tag)) {
                    return new DialogRewardNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException(e0_2.b("The tag for dialog_reward_new is invalid. Received: ", tag));
            }
            case LAYOUT_DIALOGSHOW: {
                if ("layout/dialog_show_0".equals(tag)) {
                    return new DialogShowBindingImpl(component, view);
                }
                throw new IllegalArgumentException(e0_2.b("The tag for dialog_show is invalid. Received: ", tag));
            }
            case LAYOUT_DIALOGSKIN: {
                if ("layout/dialog_skin_0".equals(tag)) {
                    return new DialogSkinBindingImpl(component, view);
                }
                throw new IllegalArgumentException(e0_2.b("The tag for dialog_skin is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTCLOCKMODEL: {
                if ("layout/fragment_clock_model_0".equals(tag)) {
                    return new FragmentClockModelBindingImpl(component, view);
                }
                throw new IllegalArgumentException(e0_2.b("The tag for fragment_clock_model is invalid. Received: ", tag));
            }
            case LAYOUT_FRAGMENTKILL: {
                if ("layout/fragment_kill_0".equals(tag)) {
                    return new FragmentKillBindingImpl(component, view);
                }
                throw new IllegalArgumentException(e0_2.b("The tag for fragment_kill is invalid. Received: ", tag));
            }
            case LAYOUT_ITEMSKIN: {
                if ("layout/item_skin_0".equals(tag)) {
                    return new ItemSkinBindingImpl(component, view);
                }
                throw new IllegalArgumentException(e0_2.b("The tag for item_skin is invalid. Received: ", tag));
            }
            case LAYOUT_VIEWCHECKBOX: {
                if ("layout/view_checkbox_0".equals(tag)) {
                    return new ViewCheckboxBindingImpl(component, view);
                }
                throw new IllegalArgumentException(e0_2.b("The tag for view_checkbox is invalid. Received: ", tag));
            }
            case LAYOUT_VIEWCUSTOMEDIT: {
                if ("layout/view_custom_edit_0".equals(tag)) {
                    return new ViewCustomEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException(e0_2.b("The tag for view_custom_edit is invalid. Received: ", tag));
            }
            case LAYOUT_VIEWCUSTOMINVERT: {
                if ("layout/view_custom_invert_0".equals(tag)) {
                    return new ViewCustomInvertBindingImpl(component, view);
                }
                throw new IllegalArgumentException(e0_2.b("The tag for view_custom_invert is invalid. Received: ", tag));
            }
            case LAYOUT_VIEWCUSTOMKILL: {
                if ("layout/view_custom_kill_0".equals(tag)) {
                    return new ViewCustomKillBindingImpl(component, view);
                }
                throw new IllegalArgumentException(e0_2.b("The tag for view_custom_kill is invalid. Received: ", tag));
            }
            case LAYOUT_VIEWFLOAT: {
                if ("layout/view_float_0".equals(tag)) {
                    return new ViewFloatBindingImpl(component, view);
                }
                throw new IllegalArgumentException(e0_2.b("The tag for view_float is invalid. Received: ", tag));
            }
            case LAYOUT_VIEWTIMECLOCK: {
                if ("layout/view_time_clock_0".equals(tag)) {
                    return new ViewTimeClockBindingImpl(component, view);
                }
                throw new IllegalArgumentException(e0_2.b("The tag for view_time_clock is invalid. Received: ", tag));
            }
        }
        // Every number the lookup holds has a case above, so this return is reached only if an
        // entry is added to INTERNAL_LAYOUT_ID_LOOKUP without a matching case.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-view overload never builds a binding: it returns null for a null or empty
        // array, an unknown layout, or a tagged first view, and throws only when the first view of
        // a known layout has no tag.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // Null and unknown tags both give 0, the same absent value the resource lookup uses; for
        // example "layout/item_skin_0" gives R.layout.item_skin.
        if (tag == null || (tmpVal = LayoutIdByTag.idsByTag.get(tag)) == null) {
            return 0;
        }
        return tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Returns null for an id outside 0 to 27, since SparseArray.get gives null for missing
        // keys.
        return BrIdNames.namesById.get(localId);
    }

    /**
     * As a static nested class, its table is built only when convertBrIdToString first touches it,
     * not when the outer class loads.
     */
    public static final class BrIdNames {
        /**
         * Variable ids run contiguously from 0 to 27, so the capacity of 28 holds every entry; id
         * 0 maps to "_all".
         */
        public static final SparseArray<String> namesById = new SparseArray<>(28);

        static {
            namesById.put(0, "_all");
            namesById.put(1, "checked");
            namesById.put(2, "descColor");
            namesById.put(3, "detail");
            namesById.put(4, "goneImage");
            namesById.put(5, "goneRight");
            namesById.put(6, "icon");
            namesById.put(7, "imgRs");
            namesById.put(8, "isGone");
            namesById.put(9, "item");
            namesById.put(10, "lineColor");
            namesById.put(11, "loadMoreState");
            namesById.put(12, "onClickBack");
            namesById.put(13, "onClickCancel");
            namesById.put(14, "onClickClose");
            namesById.put(15, "onClickConfirm");
            namesById.put(16, "onClickJump");
            namesById.put(17, "onClickVip");
            namesById.put(18, "onClickWatchReward");
            namesById.put(19, "onItemClickListener");
            namesById.put(20, "page");
            namesById.put(21, "position");
            namesById.put(22, "skin");
            namesById.put(23, "skinVM");
            namesById.put(24, "title");
            namesById.put(25, "titleColor");
            namesById.put(26, "url");
            namesById.put(27, "viewModel");
        }
    }

    /**
     * Like BrIdNames, this table is built on first use by getLayoutId.
     */
    public static final class LayoutIdByTag {
        /**
         * Keys are the same tag strings getDataBinder compares against and values the same
         * resource ids INTERNAL_LAYOUT_ID_LOOKUP is keyed by, so a tag round-trips:
         * getLayoutId("layout/view_float_0") gives R.layout.view_float, which looks up to 14 and
         * reaches LAYOUT_VIEWFLOAT.
         */
        public static final HashMap<String, Integer> idsByTag = new HashMap<>(15);

        static {
            idsByTag.put("layout/act_setting_0", R.layout.act_setting);
            idsByTag.put("layout/act_video_0", R.layout.act_video);
            idsByTag.put("layout/adapter_fg_kill_0", R.layout.adapter_fg_kill);
            idsByTag.put("layout/dialog_reward_new_0", R.layout.dialog_reward_new);
            idsByTag.put("layout/dialog_show_0", R.layout.dialog_show);
            idsByTag.put("layout/dialog_skin_0", R.layout.dialog_skin);
            idsByTag.put("layout/fragment_clock_model_0", R.layout.fragment_clock_model);
            idsByTag.put("layout/fragment_kill_0", R.layout.fragment_kill);
            idsByTag.put("layout/item_skin_0", R.layout.item_skin);
            idsByTag.put("layout/view_checkbox_0", R.layout.view_checkbox);
            idsByTag.put("layout/view_custom_edit_0", R.layout.view_custom_edit);
            idsByTag.put("layout/view_custom_invert_0", R.layout.view_custom_invert);
            idsByTag.put("layout/view_custom_kill_0", R.layout.view_custom_kill);
            idsByTag.put("layout/view_float_0", R.layout.view_float);
            idsByTag.put("layout/view_time_clock_0", R.layout.view_time_clock);
        }
    }
}
