/*
 * Turns a layout resource id and an inflated root view into the matching typed binding object for
 * 48 of the app's layouts, and answers the reverse lookups that a data binding runtime asks of a
 * mapper. A request first passes through INTERNAL_LAYOUT_ID_LOOKUP, which turns the sparse
 * resource id into a dense local number from 1 to 48; the switch in getDataBinder then checks the
 * view's tag string against the one expected for that layout before building the binding.
 * InnerLayoutIdLookup maps tag strings back to resource ids, and InnerBrLookup maps numeric
 * binding-variable ids to their names. collectDependencies hands back fourteen further mappers
 * from other modules, so layouts this class does not know can be looked up elsewhere. All tables
 * are static and filled once when their class is loaded, and nothing here writes to them
 * afterwards.
 */
package com.ralvenex.liandianqi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvenex.liandianqi.databinding.ActivityLoginBindingImpl;
import com.ralvenex.liandianqi.databinding.ActivityMainBindingImpl;
import com.ralvenex.liandianqi.databinding.ActivityNewLoginBindingImpl;
import com.ralvenex.liandianqi.databinding.DialogFreeBindingImpl;
import com.ralvenex.liandianqi.databinding.DialogHelpTipsBindingImpl;
import com.ralvenex.liandianqi.databinding.DialogPermissionBindingImpl;
import com.ralvenex.liandianqi.databinding.DialogPop2BindingImpl;
import com.ralvenex.liandianqi.databinding.DialogPopBindingImpl;
import com.ralvenex.liandianqi.databinding.DialogPopSaveBindingImpl;
import com.ralvenex.liandianqi.databinding.DialogRewardBindingImpl;
import com.ralvenex.liandianqi.databinding.DialogYindao1BindingImpl;
import com.ralvenex.liandianqi.databinding.DialogYindao3BindingImpl;
import com.ralvenex.liandianqi.databinding.DialogYindao4BindingImpl;
import com.ralvenex.liandianqi.databinding.DialogYindao5BindingImpl;
import com.ralvenex.liandianqi.databinding.DialogYindao6BindingImpl;
import com.ralvenex.liandianqi.databinding.DialogYindao7BindingImpl;
import com.ralvenex.liandianqi.databinding.DialogYindao8BindingImpl;
import com.ralvenex.liandianqi.databinding.DialogYindao9BindingImpl;
import com.ralvenex.liandianqi.databinding.FragmentAboutUsBindingImpl;
import com.ralvenex.liandianqi.databinding.FragmentClickParamsSettingBindingImpl;
import com.ralvenex.liandianqi.databinding.FragmentFunctionBindingImpl;
import com.ralvenex.liandianqi.databinding.FragmentGroupParamsSettingBindingImpl;
import com.ralvenex.liandianqi.databinding.FragmentHistoryBindingImpl;
import com.ralvenex.liandianqi.databinding.FragmentHomeBindingImpl;
import com.ralvenex.liandianqi.databinding.FragmentMineBindingImpl;
import com.ralvenex.liandianqi.databinding.FragmentMoveParamsSettingBindingImpl;
import com.ralvenex.liandianqi.databinding.FragmentOtherPermissionBindingImpl;
import com.ralvenex.liandianqi.databinding.FragmentParamsSettingBindingImpl;
import com.ralvenex.liandianqi.databinding.FragmentQuickParamsBindingImpl;
import com.ralvenex.liandianqi.databinding.FragmentSearchWebPageBindingImpl;
import com.ralvenex.liandianqi.databinding.FragmentVestHomeBindingImpl;
import com.ralvenex.liandianqi.databinding.FragmentVestMineBindingImpl;
import com.ralvenex.liandianqi.databinding.FragmentVipBindingImpl;
import com.ralvenex.liandianqi.databinding.ItemAutoScriptBindingImpl;
import com.ralvenex.liandianqi.databinding.ItemEventBindingImpl;
import com.ralvenex.liandianqi.databinding.ItemGoodBindingImpl;
import com.ralvenex.liandianqi.databinding.ItemHomeAutoScriptBindingImpl;
import com.ralvenex.liandianqi.databinding.ItemImageBindingImpl;
import com.ralvenex.liandianqi.databinding.LayoutSuspendEventListBindingImpl;
import com.ralvenex.liandianqi.databinding.WindowChooseEventDialogBindingImpl;
import com.ralvenex.liandianqi.databinding.WindowClickParamsSettingDialogBindingImpl;
import com.ralvenex.liandianqi.databinding.WindowCommonConfirmDialogBindingImpl;
import com.ralvenex.liandianqi.databinding.WindowEventPointBindingImpl;
import com.ralvenex.liandianqi.databinding.WindowGroupParamsSettingDialogBindingImpl;
import com.ralvenex.liandianqi.databinding.WindowHelpTipsDialogBindingImpl;
import com.ralvenex.liandianqi.databinding.WindowMoveParamsSettingDialogBindingImpl;
import com.ralvenex.liandianqi.databinding.WindowPointNewEventBindingImpl;
import com.ralvenex.liandianqi.databinding.WindowSuspendBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts, built on the androidx DataBinderMapper contract. For each
 * layout, five places must agree: its import, its LAYOUT_ constant, its put into
 * INTERNAL_LAYOUT_ID_LOOKUP, its switch case in getDataBinder, and its tag entry in
 * InnerLayoutIdLookup. A layout missing from the first lookup makes getDataBinder return null. A
 * layout missing from the switch also returns null, even though its local number is positive.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 48 without gaps, and each value is distinct. Zero is never
   * used, because SparseIntArray.get returns 0 for an absent key and getDataBinder reads 0 as "not
   * one of ours". A new layout therefore needs a fresh positive number that no other constant
   * already holds.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYNEWLOGIN = 3;

  private static final int LAYOUT_DIALOGFREE = 4;

  private static final int LAYOUT_DIALOGHELPTIPS = 5;

  private static final int LAYOUT_DIALOGPERMISSION = 6;

  private static final int LAYOUT_DIALOGPOP = 7;

  private static final int LAYOUT_DIALOGPOP2 = 8;

  private static final int LAYOUT_DIALOGPOPSAVE = 9;

  private static final int LAYOUT_DIALOGREWARD = 10;

  /**
   * The numbered dialog layouts take consecutive local numbers from 11 to 18. The local numbers
   * follow the order of the constants and do not repeat the digit in each layout name; for
   * example, LAYOUT_DIALOGYINDAO3 is 12.
   */
  private static final int LAYOUT_DIALOGYINDAO1 = 11;

  private static final int LAYOUT_DIALOGYINDAO3 = 12;

  private static final int LAYOUT_DIALOGYINDAO4 = 13;

  private static final int LAYOUT_DIALOGYINDAO5 = 14;

  private static final int LAYOUT_DIALOGYINDAO6 = 15;

  private static final int LAYOUT_DIALOGYINDAO7 = 16;

  private static final int LAYOUT_DIALOGYINDAO8 = 17;

  private static final int LAYOUT_DIALOGYINDAO9 = 18;

  /**
   * Fragment layouts hold local numbers 19 to 33, in the same alphabetical order as their resource
   * names.
   */
  private static final int LAYOUT_FRAGMENTABOUTUS = 19;

  private static final int LAYOUT_FRAGMENTCLICKPARAMSSETTING = 20;

  private static final int LAYOUT_FRAGMENTFUNCTION = 21;

  private static final int LAYOUT_FRAGMENTGROUPPARAMSSETTING = 22;

  private static final int LAYOUT_FRAGMENTHISTORY = 23;

  private static final int LAYOUT_FRAGMENTHOME = 24;

  private static final int LAYOUT_FRAGMENTMINE = 25;

  private static final int LAYOUT_FRAGMENTMOVEPARAMSSETTING = 26;

  private static final int LAYOUT_FRAGMENTOTHERPERMISSION = 27;

  private static final int LAYOUT_FRAGMENTPARAMSSETTING = 28;

  private static final int LAYOUT_FRAGMENTQUICKPARAMS = 29;

  private static final int LAYOUT_FRAGMENTSEARCHWEBPAGE = 30;

  private static final int LAYOUT_FRAGMENTVESTHOME = 31;

  private static final int LAYOUT_FRAGMENTVESTMINE = 32;

  private static final int LAYOUT_FRAGMENTVIP = 33;

  /**
   * List-item layouts hold 34 to 38. Their bindings are built through the same switch as screen
   * layouts, so an adapter inflating one of them takes the same tag check.
   */
  private static final int LAYOUT_ITEMAUTOSCRIPT = 34;

  private static final int LAYOUT_ITEMEVENT = 35;

  private static final int LAYOUT_ITEMGOOD = 36;

  private static final int LAYOUT_ITEMHOMEAUTOSCRIPT = 37;

  private static final int LAYOUT_ITEMIMAGE = 38;

  /**
   * The remaining layouts, 39 to 48, are the suspend list and the window layouts.
   * LAYOUT_WINDOWSUSPEND, at 48, is the highest value, and it matches the capacity passed to both
   * 48-entry tables.
   */
  private static final int LAYOUT_LAYOUTSUSPENDEVENTLIST = 39;

  private static final int LAYOUT_WINDOWCHOOSEEVENTDIALOG = 40;

  private static final int LAYOUT_WINDOWCLICKPARAMSSETTINGDIALOG = 41;

  private static final int LAYOUT_WINDOWCOMMONCONFIRMDIALOG = 42;

  private static final int LAYOUT_WINDOWEVENTPOINT = 43;

  private static final int LAYOUT_WINDOWGROUPPARAMSSETTINGDIALOG = 44;

  private static final int LAYOUT_WINDOWHELPTIPSDIALOG = 45;

  private static final int LAYOUT_WINDOWMOVEPARAMSSETTINGDIALOG = 46;

  private static final int LAYOUT_WINDOWPOINTNEWEVENT = 47;

  private static final int LAYOUT_WINDOWSUSPEND = 48;

  /**
   * Translates an R.layout id into the local number used by the switch. The initial capacity of 48
   * equals the number of puts in the static block below. Because the field is public, static and
   * mutable, any other code could add or change entries. A key that is never put reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Each put pairs a resource id with its local constant. If two resource ids were ever mapped
    // to the same constant, both would reach the same switch case and face the same tag test.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_login, LAYOUT_ACTIVITYNEWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_free, LAYOUT_DIALOGFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_help_tips, LAYOUT_DIALOGHELPTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pop, LAYOUT_DIALOGPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pop_2, LAYOUT_DIALOGPOP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pop_save, LAYOUT_DIALOGPOPSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward, LAYOUT_DIALOGREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yindao_1, LAYOUT_DIALOGYINDAO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yindao_3, LAYOUT_DIALOGYINDAO3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yindao_4, LAYOUT_DIALOGYINDAO4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yindao_5, LAYOUT_DIALOGYINDAO5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yindao_6, LAYOUT_DIALOGYINDAO6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yindao_7, LAYOUT_DIALOGYINDAO7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yindao_8, LAYOUT_DIALOGYINDAO8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yindao_9, LAYOUT_DIALOGYINDAO9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_click_params_setting, LAYOUT_FRAGMENTCLICKPARAMSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_function, LAYOUT_FRAGMENTFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_params_setting, LAYOUT_FRAGMENTGROUPPARAMSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_move_params_setting, LAYOUT_FRAGMENTMOVEPARAMSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_permission, LAYOUT_FRAGMENTOTHERPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_params_setting, LAYOUT_FRAGMENTPARAMSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_params, LAYOUT_FRAGMENTQUICKPARAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_web_page, LAYOUT_FRAGMENTSEARCHWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vest_home, LAYOUT_FRAGMENTVESTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vest_mine, LAYOUT_FRAGMENTVESTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_script, LAYOUT_ITEMAUTOSCRIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event, LAYOUT_ITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_good, LAYOUT_ITEMGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_auto_script, LAYOUT_ITEMHOMEAUTOSCRIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_suspend_event_list, LAYOUT_LAYOUTSUSPENDEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_choose_event_dialog, LAYOUT_WINDOWCHOOSEEVENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_click_params_setting_dialog, LAYOUT_WINDOWCLICKPARAMSSETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_common_confirm_dialog, LAYOUT_WINDOWCOMMONCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_event_point, LAYOUT_WINDOWEVENTPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_group_params_setting_dialog, LAYOUT_WINDOWGROUPPARAMSSETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_help_tips_dialog, LAYOUT_WINDOWHELPTIPSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_move_params_setting_dialog, LAYOUT_WINDOWMOVEPARAMSSETTINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_point_new_event, LAYOUT_WINDOWPOINTNEWEVENT);
    // This is the last of the 48 entries. If a put is dropped here, getDataBinder returns null for
    // that layout even while its switch case stays in place.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_suspend, LAYOUT_WINDOWSUSPEND);
  }

  /**
   * Builds the binding for a single root view. When the layout is unknown, the result is null.
   * When the layout is known but the view has no tag, a RuntimeException is thrown. When the tag
   * does not match the layout, an IllegalArgumentException is thrown.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: passing R.layout.fragment_home yields 24 (LAYOUT_FRAGMENTHOME), while
    // passing a resource id that is not in the table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local number counts as a hit. A zero from a lookup miss skips every check
    // and falls through to the final return of null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours, so a view of a foreign
      // layout is never required to carry a tag.
      final Object tag = view.getTag();
      // A null tag stops the call with an exception rather than returning null. The caller
      // therefore cannot mistake an untagged view for a layout this mapper does not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one shape. It compares a fixed tag string of the form "layout/<resource
      // name>_0" against the view's tag, constructs that layout's binding class with the same
      // component and view, and otherwise throws. None of the cases falls through to the next,
      // because each one either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // The constant is the receiver of equals, so the comparison works with whatever type of
          // object the tag happens to be. A tag that is not a String never matches and goes on to
          // the throw.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // Worked example: a view tagged "layout/activity_main_0" but requested as activity_login
          // ends up here, with the message "The tag for activity_login is invalid. Received:
          // layout/activity_main_0".
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWLOGIN: {
          if ("layout/activity_new_login_0".equals(tag)) {
            return new ActivityNewLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFREE: {
          if ("layout/dialog_free_0".equals(tag)) {
            return new DialogFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_free is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHELPTIPS: {
          if ("layout/dialog_help_tips_0".equals(tag)) {
            return new DialogHelpTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_help_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOP: {
          if ("layout/dialog_pop_0".equals(tag)) {
            return new DialogPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOP2: {
          // The tag for dialog_pop_2 ends in "_2_0". The trailing "_0" follows the numeral that
          // belongs to the resource name, so a tag of "layout/dialog_pop_2" alone would be
          // rejected.
          if ("layout/dialog_pop_2_0".equals(tag)) {
            return new DialogPop2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pop_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOPSAVE: {
          if ("layout/dialog_pop_save_0".equals(tag)) {
            return new DialogPopSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pop_save is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARD: {
          if ("layout/dialog_reward_0".equals(tag)) {
            return new DialogRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYINDAO1: {
          // Each numbered dialog case checks its own tag string. A view inflated from
          // dialog_yindao_3, for example, cannot be bound as dialog_yindao_4, even though the two
          // layout numbers sit next to each other.
          if ("layout/dialog_yindao_1_0".equals(tag)) {
            return new DialogYindao1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yindao_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYINDAO3: {
          if ("layout/dialog_yindao_3_0".equals(tag)) {
            return new DialogYindao3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yindao_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYINDAO4: {
          if ("layout/dialog_yindao_4_0".equals(tag)) {
            return new DialogYindao4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yindao_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYINDAO5: {
          if ("layout/dialog_yindao_5_0".equals(tag)) {
            return new DialogYindao5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yindao_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYINDAO6: {
          if ("layout/dialog_yindao_6_0".equals(tag)) {
            return new DialogYindao6BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yindao_6 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYINDAO7: {
          if ("layout/dialog_yindao_7_0".equals(tag)) {
            return new DialogYindao7BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yindao_7 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYINDAO8: {
          if ("layout/dialog_yindao_8_0".equals(tag)) {
            return new DialogYindao8BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yindao_8 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYINDAO9: {
          if ("layout/dialog_yindao_9_0".equals(tag)) {
            return new DialogYindao9BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yindao_9 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          // The fragment cases from here on follow the same check-then-construct pattern. The
          // binding classes they construct receive the raw view and the component unchanged.
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLICKPARAMSSETTING: {
          if ("layout/fragment_click_params_setting_0".equals(tag)) {
            return new FragmentClickParamsSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_click_params_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUNCTION: {
          if ("layout/fragment_function_0".equals(tag)) {
            return new FragmentFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_function is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPPARAMSSETTING: {
          if ("layout/fragment_group_params_setting_0".equals(tag)) {
            return new FragmentGroupParamsSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_params_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVEPARAMSSETTING: {
          if ("layout/fragment_move_params_setting_0".equals(tag)) {
            return new FragmentMoveParamsSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_move_params_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERPERMISSION: {
          if ("layout/fragment_other_permission_0".equals(tag)) {
            return new FragmentOtherPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARAMSSETTING: {
          if ("layout/fragment_params_setting_0".equals(tag)) {
            return new FragmentParamsSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_params_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUICKPARAMS: {
          if ("layout/fragment_quick_params_0".equals(tag)) {
            return new FragmentQuickParamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_params is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHWEBPAGE: {
          if ("layout/fragment_search_web_page_0".equals(tag)) {
            return new FragmentSearchWebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_web_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVESTHOME: {
          if ("layout/fragment_vest_home_0".equals(tag)) {
            return new FragmentVestHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vest_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVESTMINE: {
          if ("layout/fragment_vest_mine_0".equals(tag)) {
            return new FragmentVestMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vest_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTOSCRIPT: {
          // Item layouts are bound one view at a time through this single-view overload, so a
          // recycled item view keeps whatever tag it was inflated with.
          if ("layout/item_auto_script_0".equals(tag)) {
            return new ItemAutoScriptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auto_script is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENT: {
          if ("layout/item_event_0".equals(tag)) {
            return new ItemEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOOD: {
          if ("layout/item_good_0".equals(tag)) {
            return new ItemGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEAUTOSCRIPT: {
          if ("layout/item_home_auto_script_0".equals(tag)) {
            return new ItemHomeAutoScriptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_auto_script is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUSPENDEVENTLIST: {
          // layout_suspend_event_list is the only layout here whose resource name itself begins
          // with "layout", which produces the doubled prefix "layout/layout_" in its tag.
          if ("layout/layout_suspend_event_list_0".equals(tag)) {
            return new LayoutSuspendEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_suspend_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWCHOOSEEVENTDIALOG: {
          if ("layout/window_choose_event_dialog_0".equals(tag)) {
            return new WindowChooseEventDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_choose_event_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWCLICKPARAMSSETTINGDIALOG: {
          if ("layout/window_click_params_setting_dialog_0".equals(tag)) {
            return new WindowClickParamsSettingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_click_params_setting_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWCOMMONCONFIRMDIALOG: {
          if ("layout/window_common_confirm_dialog_0".equals(tag)) {
            return new WindowCommonConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_common_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWEVENTPOINT: {
          if ("layout/window_event_point_0".equals(tag)) {
            return new WindowEventPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_event_point is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWGROUPPARAMSSETTINGDIALOG: {
          if ("layout/window_group_params_setting_dialog_0".equals(tag)) {
            return new WindowGroupParamsSettingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_group_params_setting_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWHELPTIPSDIALOG: {
          if ("layout/window_help_tips_dialog_0".equals(tag)) {
            return new WindowHelpTipsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_help_tips_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWMOVEPARAMSSETTINGDIALOG: {
          if ("layout/window_move_params_setting_dialog_0".equals(tag)) {
            return new WindowMoveParamsSettingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_move_params_setting_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWPOINTNEWEVENT: {
          if ("layout/window_point_new_event_0".equals(tag)) {
            return new WindowPointNewEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_point_new_event is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWSUSPEND: {
          // This is the last case. Any positive local number without a case, such as a new
          // constant that was added to the lookup but given no case here, leaves the switch and
          // returns null.
          if ("layout/window_suspend_0".equals(tag)) {
            return new WindowSuspendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_suspend is invalid. Received: " + tag);
        }
      }
    }
    // Null is reached for resource ids missing from INTERNAL_LAYOUT_ID_LOOKUP, and for any
    // positive number the switch does not cover.
    return null;
  }

  /**
   * Overload for a layout whose content spans several root views. For a null or empty array it
   * returns null before any lookup is done.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-to-local translation as in the single-view overload. A miss yields 0 and
    // leads straight to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the rest of the array is never inspected.
      final Object tag = views[0].getTag();
      // For a known layout, a null tag on views[0] throws here. With a non-null tag, the call
      // still returns null, since this method constructs no binding for any layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout id, served entirely by
   * InnerLayoutIdLookup.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, which keeps the HashMap lookup away from a
    // null key.
    if (tag == null) {
      return 0;
    }
    // Worked example: "layout/fragment_home_0" gives R.layout.fragment_home, while
    // "layout/fragment_home_1" or "fragment_home" gives no entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing entry returns 0, the same value used for a null tag. The unboxing of tmpVal
    // happens only after the null test, so a miss cannot cause a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name through InnerBrLookup. An id with no entry
   * returns null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // Worked example: 13 gives "item", 37 gives "viewModel", and 38 or any negative id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers for other modules so that layouts from those modules can be resolved too. A
   * new list is built on every call, so callers may keep or change it without affecting the next
   * call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 14 equals the number of mappers added below. Adding another dependency only
    // grows the list and does not change its behaviour.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    // The first mapper comes from the androidx base adapters library. The other thirteen come from
    // module packages, and each add constructs a fresh instance with a no-argument constructor.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welsalia.base.DataBinderMapperImpl());
    result.add(new com.welsalia.common.DataBinderMapperImpl());
    result.add(new com.welsalia.huifualipay.DataBinderMapperImpl());
    result.add(new com.welsalia.huifuwepay.DataBinderMapperImpl());
    result.add(new com.welsalia.qqlogin.DataBinderMapperImpl());
    result.add(new com.welsalia.statistics.DataBinderMapperImpl());
    result.add(new com.welsalia.stop.watch.DataBinderMapperImpl());
    result.add(new com.welsalia.topon.DataBinderMapperImpl());
    result.add(new com.welsalia.wechatloginpay.DataBinderMapperImpl());
    result.add(new com.rainy.base.ahzy.DataBinderMapperImpl());
    result.add(new com.rainy.dialog.DataBinderMapperImpl());
    result.add(new com.rainy.mvvm.databinding.DataBinderMapperImpl());
    result.add(new com.rainy.ui_view.DataBinderMapperImpl());
    // The list holds the mappers in the order they were added.
    return result;
  }

  /**
   * Table of binding-variable ids and their names, read only by convertBrIdToString. Ids are dense
   * from 0 to 37, and the capacity of 38 equals the number of entries.
   */
  public static final class InnerBrLookup {
    /**
     * The SparseArray is public, static and mutable, so any entry added from outside would become
     * visible to convertBrIdToString as well.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(38);

    static {
      // Id 0 is "_all", which stands apart from the named variables. Every other id from 1 to 37
      // maps to a single variable name, and the names appear in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "autoPermissionGranted");
      sKeys.put(2, "checked");
      sKeys.put(3, "descColor");
      sKeys.put(4, "detail");
      sKeys.put(5, "eventClickListener");
      sKeys.put(6, "firstPoint");
      sKeys.put(7, "floatPermissionGranted");
      sKeys.put(8, "goneImage");
      sKeys.put(9, "goneRight");
      sKeys.put(10, "icon");
      sKeys.put(11, "imgRs");
      sKeys.put(12, "isGone");
      sKeys.put(13, "item");
      sKeys.put(14, "lineColor");
      sKeys.put(15, "loadMoreState");
      sKeys.put(16, "msg");
      sKeys.put(17, "onClickBack");
      sKeys.put(18, "onClickCancel");
      sKeys.put(19, "onClickChooseClick");
      sKeys.put(20, "onClickChooseMove");
      sKeys.put(21, "onClickClose");
      sKeys.put(22, "onClickConfirm");
      sKeys.put(23, "onClickGrantAutoPermission");
      sKeys.put(24, "onClickGrantFloatPermission");
      sKeys.put(25, "onClickJump");
      sKeys.put(26, "onClickVip");
      sKeys.put(27, "onClickWatchReward");
      sKeys.put(28, "onItemClickListener");
      sKeys.put(29, "page");
      sKeys.put(30, "position");
      sKeys.put(31, "skin");
      sKeys.put(32, "skinVM");
      sKeys.put(33, "title");
      sKeys.put(34, "titleColor");
      sKeys.put(35, "url");
      sKeys.put(36, "util");
      // 37, "viewModel", is the highest id. Any id above it has no name, and convertBrIdToString
      // returns null for it.
      sKeys.put(37, "viewModel");
    }
  }

  /**
   * Table from tag strings back to layout resource ids, which serves getLayoutId. Its keys are the
   * same 48 tag strings that the switch in getDataBinder expects, and its values are the same
   * resource ids held by INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * HashMap with a starting capacity of 48, one slot for each layout. A duplicate key would
     * overwrite the earlier entry and leave one of the two tags unresolvable.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // The key format "layout/<resource name>_0" must match the string compared in the
      // corresponding switch case exactly. If the two drift apart, getLayoutId still finds the
      // tag, but getDataBinder rejects the same view.
      sKeys.put("layout/activity_login_0", com.ralvenex.liandianqi.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.ralvenex.liandianqi.R.layout.activity_main);
      sKeys.put("layout/activity_new_login_0", com.ralvenex.liandianqi.R.layout.activity_new_login);
      sKeys.put("layout/dialog_free_0", com.ralvenex.liandianqi.R.layout.dialog_free);
      sKeys.put("layout/dialog_help_tips_0", com.ralvenex.liandianqi.R.layout.dialog_help_tips);
      sKeys.put("layout/dialog_permission_0", com.ralvenex.liandianqi.R.layout.dialog_permission);
      sKeys.put("layout/dialog_pop_0", com.ralvenex.liandianqi.R.layout.dialog_pop);
      sKeys.put("layout/dialog_pop_2_0", com.ralvenex.liandianqi.R.layout.dialog_pop_2);
      sKeys.put("layout/dialog_pop_save_0", com.ralvenex.liandianqi.R.layout.dialog_pop_save);
      sKeys.put("layout/dialog_reward_0", com.ralvenex.liandianqi.R.layout.dialog_reward);
      sKeys.put("layout/dialog_yindao_1_0", com.ralvenex.liandianqi.R.layout.dialog_yindao_1);
      sKeys.put("layout/dialog_yindao_3_0", com.ralvenex.liandianqi.R.layout.dialog_yindao_3);
      sKeys.put("layout/dialog_yindao_4_0", com.ralvenex.liandianqi.R.layout.dialog_yindao_4);
      sKeys.put("layout/dialog_yindao_5_0", com.ralvenex.liandianqi.R.layout.dialog_yindao_5);
      sKeys.put("layout/dialog_yindao_6_0", com.ralvenex.liandianqi.R.layout.dialog_yindao_6);
      sKeys.put("layout/dialog_yindao_7_0", com.ralvenex.liandianqi.R.layout.dialog_yindao_7);
      sKeys.put("layout/dialog_yindao_8_0", com.ralvenex.liandianqi.R.layout.dialog_yindao_8);
      sKeys.put("layout/dialog_yindao_9_0", com.ralvenex.liandianqi.R.layout.dialog_yindao_9);
      sKeys.put("layout/fragment_about_us_0", com.ralvenex.liandianqi.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_click_params_setting_0", com.ralvenex.liandianqi.R.layout.fragment_click_params_setting);
      sKeys.put("layout/fragment_function_0", com.ralvenex.liandianqi.R.layout.fragment_function);
      sKeys.put("layout/fragment_group_params_setting_0", com.ralvenex.liandianqi.R.layout.fragment_group_params_setting);
      sKeys.put("layout/fragment_history_0", com.ralvenex.liandianqi.R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", com.ralvenex.liandianqi.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.ralvenex.liandianqi.R.layout.fragment_mine);
      sKeys.put("layout/fragment_move_params_setting_0", com.ralvenex.liandianqi.R.layout.fragment_move_params_setting);
      sKeys.put("layout/fragment_other_permission_0", com.ralvenex.liandianqi.R.layout.fragment_other_permission);
      sKeys.put("layout/fragment_params_setting_0", com.ralvenex.liandianqi.R.layout.fragment_params_setting);
      sKeys.put("layout/fragment_quick_params_0", com.ralvenex.liandianqi.R.layout.fragment_quick_params);
      sKeys.put("layout/fragment_search_web_page_0", com.ralvenex.liandianqi.R.layout.fragment_search_web_page);
      sKeys.put("layout/fragment_vest_home_0", com.ralvenex.liandianqi.R.layout.fragment_vest_home);
      sKeys.put("layout/fragment_vest_mine_0", com.ralvenex.liandianqi.R.layout.fragment_vest_mine);
      sKeys.put("layout/fragment_vip_0", com.ralvenex.liandianqi.R.layout.fragment_vip);
      sKeys.put("layout/item_auto_script_0", com.ralvenex.liandianqi.R.layout.item_auto_script);
      sKeys.put("layout/item_event_0", com.ralvenex.liandianqi.R.layout.item_event);
      sKeys.put("layout/item_good_0", com.ralvenex.liandianqi.R.layout.item_good);
      sKeys.put("layout/item_home_auto_script_0", com.ralvenex.liandianqi.R.layout.item_home_auto_script);
      sKeys.put("layout/item_image_0", com.ralvenex.liandianqi.R.layout.item_image);
      sKeys.put("layout/layout_suspend_event_list_0", com.ralvenex.liandianqi.R.layout.layout_suspend_event_list);
      sKeys.put("layout/window_choose_event_dialog_0", com.ralvenex.liandianqi.R.layout.window_choose_event_dialog);
      sKeys.put("layout/window_click_params_setting_dialog_0", com.ralvenex.liandianqi.R.layout.window_click_params_setting_dialog);
      sKeys.put("layout/window_common_confirm_dialog_0", com.ralvenex.liandianqi.R.layout.window_common_confirm_dialog);
      sKeys.put("layout/window_event_point_0", com.ralvenex.liandianqi.R.layout.window_event_point);
      sKeys.put("layout/window_group_params_setting_dialog_0", com.ralvenex.liandianqi.R.layout.window_group_params_setting_dialog);
      sKeys.put("layout/window_help_tips_dialog_0", com.ralvenex.liandianqi.R.layout.window_help_tips_dialog);
      sKeys.put("layout/window_move_params_setting_dialog_0", com.ralvenex.liandianqi.R.layout.window_move_params_setting_dialog);
      sKeys.put("layout/window_point_new_event_0", com.ralvenex.liandianqi.R.layout.window_point_new_event);
      // Final entry. Its key matches the tag checked in the LAYOUT_WINDOWSUSPEND case, so the two
      // tables close on the same layout.
      sKeys.put("layout/window_suspend_0", com.ralvenex.liandianqi.R.layout.window_suspend);
    }
  }
}
