/*
 * Holds animation resource identifiers as public int constants, with no methods and no instance
 * state. Fields are listed in name order, and their values rise strictly in that same order. Each
 * value keeps the high half 0x7f01, while the low half climbs from 0x0000 to 0x007c. The climb has
 * gaps, so a caller that needs an identifier reads the field by name and must not work out a value
 * from a neighbour or from a field's position.
 */
package com.rainy.launcher_select_image;

/**
 * Every field is a static final int with a constant initializer, so javac copies its value into
 * each class that reads it. A changed value here reaches those readers only after they are
 * recompiled.
 */
public final class R$anim {
  /**
   * This first run is contiguous: twelve values step by one from 0x7f010000 up to abc_tooltip_exit
   * at 0x7f01000b.
   */
  public static final int abc_fade_in = 0x7f010000;

  public static final int abc_fade_out = 0x7f010001;

  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static final int abc_popup_enter = 0x7f010003;

  public static final int abc_popup_exit = 0x7f010004;

  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static final int abc_slide_in_bottom = 0x7f010006;

  public static final int abc_slide_in_top = 0x7f010007;

  public static final int abc_slide_out_bottom = 0x7f010008;

  public static final int abc_slide_out_top = 0x7f010009;

  public static final int abc_tooltip_enter = 0x7f01000a;

  public static final int abc_tooltip_exit = 0x7f01000b;

  /**
   * Here the low half jumps from 0x000b to 0x0012. This field is the thirteenth in the list
   * (offset 12), but its value sits 18 above abc_fade_in, so list position does not give the
   * value.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010012;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010013;

  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010014;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010015;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010016;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010017;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010018;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010019;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001a;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001b;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001c;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001d;

  /**
   * Another jump, from 0x001d to 0x002d. Values stay unique and ascending, but they are not evenly
   * spaced.
   */
  public static final int design_bottom_sheet_slide_in = 0x7f01002d;

  public static final int design_bottom_sheet_slide_out = 0x7f01002e;

  public static final int design_snackbar_in = 0x7f01002f;

  public static final int design_snackbar_out = 0x7f010030;

  public static final int focusview_show = 0x7f010048;

  public static final int fragment_fast_out_extra_slow_in = 0x7f010049;

  public static final int mtrl_bottom_sheet_slide_in = 0x7f010050;

  public static final int mtrl_bottom_sheet_slide_out = 0x7f010051;

  public static final int mtrl_card_lowers_interpolator = 0x7f010052;

  public static final int ps_anim_album_dismiss = 0x7f010057;

  public static final int ps_anim_album_show = 0x7f010058;

  public static final int ps_anim_alpha_enter = 0x7f010059;

  public static final int ps_anim_alpha_exit = 0x7f01005a;

  public static final int ps_anim_anticipate_interpolator = 0x7f01005b;

  public static final int ps_anim_down_out = 0x7f01005c;

  public static final int ps_anim_enter = 0x7f01005d;

  public static final int ps_anim_exit = 0x7f01005e;

  public static final int ps_anim_fade_in = 0x7f01005f;

  public static final int ps_anim_fade_out = 0x7f010060;

  public static final int ps_anim_fall_enter = 0x7f010061;

  public static final int ps_anim_layout_fall_enter = 0x7f010062;

  public static final int ps_anim_modal_in = 0x7f010063;

  public static final int ps_anim_modal_out = 0x7f010064;

  public static final int ps_anim_overshoot_interpolator = 0x7f010065;

  public static final int ps_anim_up_in = 0x7f010066;

  /**
   * The last four fields run contiguously from 0x7f010079 to 0x7f01007c, the highest value in the
   * class.
   */
  public static final int ucrop_item_animation_fall_down = 0x7f010079;

  public static final int ucrop_layout_animation_fall_down = 0x7f01007a;

  public static final int ucrop_loader_circle_path = 0x7f01007b;

  public static final int ucrop_loader_circle_scale = 0x7f01007c;
}
