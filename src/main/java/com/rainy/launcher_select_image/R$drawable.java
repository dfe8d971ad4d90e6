/*
 * Holds drawable resource identifiers as public int constants, with no methods and no instance
 * state. Fields are sorted by name, and their values rise strictly in that order under the shared
 * high half 0x7f08. The values form contiguous runs separated by jumps, such as 0x7f0800eb to
 * 0x7f0801ac. Every field but ps_ic_placeholder gets its value from an inline constant; that one
 * is filled in by the static initializer at the end of the class. So callers read each identifier
 * by name rather than deriving it from another.
 */
package com.rainy.launcher_select_image;

/**
 * The fields with inline constant initializers are compile-time constants, which javac copies into
 * every class that reads them; after a change here, those readers must be recompiled.
 * ps_ic_placeholder differs: it has no constant initializer, so readers load it from this class at
 * run time, which first triggers class initialization. That also means it cannot be used as a case
 * label in a switch statement.
 */
public final class R$drawable {
  /**
   * The opening run is contiguous: 79 fields from 0x7f08009d to 0x7f0800eb. Inside it, a value
   * equals 0x7f08009d plus the field's offset in the run. For example, abc_btn_check_material is
   * fourth, offset 3, giving 0x7f0800a0. This holds only inside the run.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08009d;

  public static final int abc_action_bar_item_background_material = 0x7f08009e;

  public static final int abc_btn_borderless_material = 0x7f08009f;

  public static final int abc_btn_check_material = 0x7f0800a0;

  public static final int abc_btn_check_material_anim = 0x7f0800a1;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f0800a2;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f0800a3;

  public static final int abc_btn_colored_material = 0x7f0800a4;

  public static final int abc_btn_default_mtrl_shape = 0x7f0800a5;

  public static final int abc_btn_radio_material = 0x7f0800a6;

  public static final int abc_btn_radio_material_anim = 0x7f0800a7;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f0800a8;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f0800a9;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f0800aa;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f0800ab;

  public static final int abc_cab_background_internal_bg = 0x7f0800ac;

  public static final int abc_cab_background_top_material = 0x7f0800ad;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f0800ae;

  public static final int abc_control_background_material = 0x7f0800af;

  public static final int abc_dialog_material_background = 0x7f0800b0;

  public static final int abc_edit_text_material = 0x7f0800b1;

  public static final int abc_ic_ab_back_material = 0x7f0800b2;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f0800b3;

  public static final int abc_ic_clear_material = 0x7f0800b4;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800b5;

  public static final int abc_ic_go_search_api_material = 0x7f0800b6;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800b7;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0800b8;

  public static final int abc_ic_menu_overflow_material = 0x7f0800b9;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800ba;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800bb;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0800bc;

  public static final int abc_ic_search_api_material = 0x7f0800bd;

  public static final int abc_ic_voice_search_api_material = 0x7f0800be;

  public static final int abc_item_background_holo_dark = 0x7f0800bf;

  public static final int abc_item_background_holo_light = 0x7f0800c0;

  public static final int abc_list_divider_material = 0x7f0800c1;

  public static final int abc_list_divider_mtrl_alpha = 0x7f0800c2;

  public static final int abc_list_focused_holo = 0x7f0800c3;

  public static final int abc_list_longpressed_holo = 0x7f0800c4;

  public static final int abc_list_pressed_holo_dark = 0x7f0800c5;

  public static final int abc_list_pressed_holo_light = 0x7f0800c6;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800c7;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f0800c8;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f0800c9;

  public static final int abc_list_selector_disabled_holo_light = 0x7f0800ca;

  public static final int abc_list_selector_holo_dark = 0x7f0800cb;

  public static final int abc_list_selector_holo_light = 0x7f0800cc;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800cd;

  public static final int abc_popup_background_mtrl_mult = 0x7f0800ce;

  public static final int abc_ratingbar_indicator_material = 0x7f0800cf;

  public static final int abc_ratingbar_material = 0x7f0800d0;

  public static final int abc_ratingbar_small_material = 0x7f0800d1;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800d2;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800d3;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800d4;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800d5;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800d6;

  public static final int abc_seekbar_thumb_material = 0x7f0800d7;

  public static final int abc_seekbar_tick_mark_material = 0x7f0800d8;

  public static final int abc_seekbar_track_material = 0x7f0800d9;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f0800da;

  public static final int abc_spinner_textfield_background_material = 0x7f0800db;

  public static final int abc_star_black_48dp = 0x7f0800dc;

  public static final int abc_star_half_black_48dp = 0x7f0800dd;

  public static final int abc_switch_thumb_material = 0x7f0800de;

  public static final int abc_switch_track_mtrl_alpha = 0x7f0800df;

  public static final int abc_tab_indicator_material = 0x7f0800e0;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800e1;

  public static final int abc_text_cursor_material = 0x7f0800e2;

  public static final int abc_text_select_handle_left_mtrl = 0x7f0800e3;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f0800e4;

  public static final int abc_text_select_handle_right_mtrl = 0x7f0800e5;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800e6;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f0800e7;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800e8;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800e9;

  public static final int abc_textfield_search_material = 0x7f0800ea;

  /**
   * Closes the opening run at 0x7f0800eb. The next field jumps to 0x7f0801ac, so the offset
   * arithmetic above stops here.
   */
  public static final int abc_vector_test = 0x7f0800eb;

  /**
   * The two avd_ fields take adjacent values, 0x7f0801ac and 0x7f0801ad, well above the preceding
   * run. Name order and value order still agree, as they do throughout this class.
   */
  public static final int avd_hide_password = 0x7f0801ac;

  public static final int avd_show_password = 0x7f0801ad;

  /**
   * The btn_ fields form two runs of four: 0x7f08026a to 0x7f08026d, then 0x7f080271 to
   * 0x7f080274. Values 0x7f08026e to 0x7f080270 appear nowhere in this class, so the second group
   * does not start one after the first.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08026a;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08026b;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08026c;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08026d;

  public static final int btn_radio_off_mtrl = 0x7f080271;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080272;

  public static final int btn_radio_on_mtrl = 0x7f080273;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080274;

  /**
   * The five design_ fields run contiguously from 0x7f0802b5 to 0x7f0802b9.
   */
  public static final int design_fab_background = 0x7f0802b5;

  public static final int design_ic_visibility = 0x7f0802b6;

  public static final int design_ic_visibility_off = 0x7f0802b7;

  public static final int design_password_eye = 0x7f0802b8;

  public static final int design_snackbar_background = 0x7f0802b9;

  /**
   * The three focus_ fields are contiguous, 0x7f08042d to 0x7f08042f. The ic_ fields after them
   * are scattered: 0x7f080484, then 0x7f0804bf, then short runs starting at 0x7f0804c7 and
   * 0x7f0804da.
   */
  public static final int focus_failed = 0x7f08042d;

  public static final int focus_focused = 0x7f08042e;

  public static final int focus_focusing = 0x7f08042f;

  public static final int ic_clock_black_24dp = 0x7f080484;

  public static final int ic_keyboard_black_24dp = 0x7f0804bf;

  public static final int ic_m3_chip_check = 0x7f0804c7;

  public static final int ic_m3_chip_checked_circle = 0x7f0804c8;

  public static final int ic_m3_chip_close = 0x7f0804c9;

  public static final int ic_mtrl_checked_circle = 0x7f0804da;

  public static final int ic_mtrl_chip_checked_black = 0x7f0804db;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0804dc;

  public static final int ic_mtrl_chip_close_circle = 0x7f0804dd;

  /**
   * The m3_ fields run contiguously from 0x7f080701 to 0x7f080708. material_cursor_drawable
   * follows at 0x7f08070a, skipping 0x7f080709, and the material_ic_ fields resume at 0x7f08070c.
   */
  public static final int m3_appbar_background = 0x7f080701;

  public static final int m3_popupmenu_background_overlay = 0x7f080702;

  public static final int m3_radiobutton_ripple = 0x7f080703;

  public static final int m3_selection_control_ripple = 0x7f080704;

  public static final int m3_tabs_background = 0x7f080705;

  public static final int m3_tabs_line_indicator = 0x7f080706;

  public static final int m3_tabs_rounded_line_indicator = 0x7f080707;

  public static final int m3_tabs_transparent_background = 0x7f080708;

  public static final int material_cursor_drawable = 0x7f08070a;

  public static final int material_ic_calendar_black_24dp = 0x7f08070c;

  public static final int material_ic_clear_black_24dp = 0x7f08070d;

  public static final int material_ic_edit_black_24dp = 0x7f08070e;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08070f;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080710;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080711;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080712;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080713;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080714;

  /**
   * Ten contiguous mtrl_ values, from 0x7f08073d to 0x7f080746.
   */
  public static final int mtrl_dialog_background = 0x7f08073d;

  public static final int mtrl_dropdown_arrow = 0x7f08073e;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08073f;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080740;

  public static final int mtrl_ic_cancel = 0x7f080741;

  public static final int mtrl_ic_error = 0x7f080742;

  public static final int mtrl_navigation_bar_item_background = 0x7f080743;

  public static final int mtrl_popupmenu_background = 0x7f080744;

  public static final int mtrl_popupmenu_background_overlay = 0x7f080745;

  public static final int mtrl_tabs_default_indicator = 0x7f080746;

  /**
   * This field stands alone at 0x7f080759. The notification_ fields start two values later, at
   * 0x7f08075b, and run without a break through notify_panel_notification_icon_bg at 0x7f080766.
   */
  public static final int navigation_empty_icon = 0x7f080759;

  public static final int notification_action_background = 0x7f08075b;

  public static final int notification_bg = 0x7f08075c;

  public static final int notification_bg_low = 0x7f08075d;

  public static final int notification_bg_low_normal = 0x7f08075e;

  public static final int notification_bg_low_pressed = 0x7f08075f;

  public static final int notification_bg_normal = 0x7f080760;

  public static final int notification_bg_normal_pressed = 0x7f080761;

  public static final int notification_icon_background = 0x7f080762;

  public static final int notification_template_icon_bg = 0x7f080763;

  public static final int notification_template_icon_low_bg = 0x7f080764;

  public static final int notification_tile_bg = 0x7f080765;

  public static final int notify_panel_notification_icon_bg = 0x7f080766;

  /**
   * Four contiguous picture_ic_ values, 0x7f080775 to 0x7f080778. The ps_ fields then begin at
   * 0x7f080782.
   */
  public static final int picture_ic_camera = 0x7f080775;

  public static final int picture_ic_flash_auto = 0x7f080776;

  public static final int picture_ic_flash_off = 0x7f080777;

  public static final int picture_ic_flash_on = 0x7f080778;

  /**
   * The ps_ run holds 61 contiguous values, 0x7f080782 to 0x7f0807be. That count includes
   * ps_ic_placeholder, whose value comes from the static initializer at the end of the class
   * rather than from an inline constant.
   */
  public static final int ps_album_bg = 0x7f080782;

  public static final int ps_anim_progress = 0x7f080783;

  public static final int ps_audio_placeholder = 0x7f080784;

  public static final int ps_btn_left_bottom_selector = 0x7f080785;

  public static final int ps_btn_left_normal = 0x7f080786;

  public static final int ps_btn_left_select = 0x7f080787;

  public static final int ps_btn_right_bottom_selector = 0x7f080788;

  public static final int ps_btn_right_normal = 0x7f080789;

  public static final int ps_btn_right_select = 0x7f08078a;

  public static final int ps_btn_selector = 0x7f08078b;

  public static final int ps_cancel_default_bg = 0x7f08078c;

  public static final int ps_checkbox_selector = 0x7f08078d;

  public static final int ps_default_num_oval_normal = 0x7f08078e;

  public static final int ps_default_num_oval_selected = 0x7f08078f;

  public static final int ps_default_num_selector = 0x7f080790;

  public static final int ps_dialog_loading_bg = 0x7f080791;

  public static final int ps_dialog_shadow = 0x7f080792;

  public static final int ps_gif_tag = 0x7f080793;

  public static final int ps_ic_audio = 0x7f080794;

  public static final int ps_ic_audio_placeholder = 0x7f080795;

  public static final int ps_ic_audio_play = 0x7f080796;

  public static final int ps_ic_audio_play_cover = 0x7f080797;

  public static final int ps_ic_audio_stop = 0x7f080798;

  public static final int ps_ic_back = 0x7f080799;

  public static final int ps_ic_black_back = 0x7f08079a;

  public static final int ps_ic_camera = 0x7f08079b;

  public static final int ps_ic_default_arrow = 0x7f08079c;

  public static final int ps_ic_delete = 0x7f08079d;

  public static final int ps_ic_editor = 0x7f08079e;

  public static final int ps_ic_fast_play = 0x7f08079f;

  public static final int ps_ic_grey_arrow = 0x7f0807a0;

  public static final int ps_ic_no_data = 0x7f0807a1;

  public static final int ps_ic_normal = 0x7f0807a2;

  public static final int ps_ic_normal_back = 0x7f0807a3;

  /**
   * A blank static final, which Java requires to be assigned exactly once in a static initializer.
   * The block at the end assigns 0x7f0807a4, which fits between ps_ic_normal_back (0x7f0807a3) and
   * ps_ic_preview_selected (0x7f0807a5) and keeps the run contiguous. Because the field is not a
   * constant expression, its value is never inlined into readers, and a switch cannot use it as a
   * case label.
   */
  public static final int ps_ic_placeholder;

  public static final int ps_ic_preview_selected = 0x7f0807a5;

  public static final int ps_ic_progress = 0x7f0807a6;

  public static final int ps_ic_seek_bar_thumb = 0x7f0807a7;

  public static final int ps_ic_selected = 0x7f0807a8;

  public static final int ps_ic_shadow_bg = 0x7f0807a9;

  public static final int ps_ic_slow_audio = 0x7f0807aa;

  public static final int ps_ic_trans_1px = 0x7f0807ab;

  public static final int ps_ic_video = 0x7f0807ac;

  public static final int ps_ic_video_play = 0x7f0807ad;

  public static final int ps_image_placeholder = 0x7f0807ae;

  public static final int ps_item_select_bg = 0x7f0807af;

  public static final int ps_layer_progress = 0x7f0807b0;

  public static final int ps_num_oval = 0x7f0807b1;

  public static final int ps_orange_oval = 0x7f0807b2;

  public static final int ps_original_checkbox = 0x7f0807b3;

  public static final int ps_original_wechat_normal = 0x7f0807b4;

  public static final int ps_original_wechat_selected = 0x7f0807b5;

  public static final int ps_preview_checkbox_selector = 0x7f0807b6;

  public static final int ps_preview_gallery_bg = 0x7f0807b7;

  public static final int ps_preview_gallery_frame = 0x7f0807b8;

  public static final int ps_seek_bar_thumb_normal = 0x7f0807b9;

  public static final int ps_seek_bar_thumb_pressed = 0x7f0807ba;

  public static final int ps_select_complete_bg = 0x7f0807bb;

  public static final int ps_select_complete_normal_bg = 0x7f0807bc;

  public static final int ps_view_normal = 0x7f0807bd;

  public static final int ps_view_press = 0x7f0807be;

  /**
   * After ps_view_press at 0x7f0807be, values jump to 0x7f08084e. The two test_ fields take
   * 0x7f08084e and 0x7f08084f, and the two tooltip_ fields take 0x7f08085c and 0x7f08085d.
   */
  public static final int test_custom_background = 0x7f08084e;

  public static final int test_level_drawable = 0x7f08084f;

  public static final int tooltip_frame_dark = 0x7f08085c;

  public static final int tooltip_frame_light = 0x7f08085d;

  /**
   * The final run holds 21 contiguous ucrop_ values, 0x7f080874 to 0x7f080888; the last is the
   * highest value in the class.
   */
  public static final int ucrop_crop = 0x7f080874;

  public static final int ucrop_gallery_bg = 0x7f080875;

  public static final int ucrop_gallery_current = 0x7f080876;

  public static final int ucrop_ic_angle = 0x7f080877;

  public static final int ucrop_ic_crop = 0x7f080878;

  public static final int ucrop_ic_crop_unselected = 0x7f080879;

  public static final int ucrop_ic_cross = 0x7f08087a;

  public static final int ucrop_ic_done = 0x7f08087b;

  public static final int ucrop_ic_next = 0x7f08087c;

  public static final int ucrop_ic_reset = 0x7f08087d;

  public static final int ucrop_ic_rotate = 0x7f08087e;

  public static final int ucrop_ic_rotate_unselected = 0x7f08087f;

  public static final int ucrop_ic_scale = 0x7f080880;

  public static final int ucrop_ic_scale_unselected = 0x7f080881;

  public static final int ucrop_rotate = 0x7f080882;

  public static final int ucrop_scale = 0x7f080883;

  public static final int ucrop_shadow_upside = 0x7f080884;

  public static final int ucrop_vector_ic_crop = 0x7f080885;

  public static final int ucrop_vector_loader = 0x7f080886;

  public static final int ucrop_vector_loader_animated = 0x7f080887;

  public static final int ucrop_wrapper_controls_shape = 0x7f080888;

  static {
    // Runs once, during class initialization, which completes before any read of ps_ic_placeholder
    // returns. Without this assignment the blank final would be left unassigned, and javac rejects
    // that.
    ps_ic_placeholder = 0x7f0807a4;
  }
}
