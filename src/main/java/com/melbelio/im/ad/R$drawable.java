/*
 * Maps drawable resource names to the fixed int IDs that Android resource APIs such as
 * setImageResource or getDrawable take, as static final int constants in one class that cannot be
 * instantiated. No method runs and no state changes: callers read a field such as close or skip
 * and pass its value to code that loads the matching image, shape or selector. Every value shares
 * the upper half 0x7f07 and the values rise from top to bottom, but the lower half has gaps, so an
 * ID must be taken from its named field and never computed from a neighbour's value.
 */
package com.melbelio.im.ad;

/**
 * Holds 613 constants and nothing else; final and a private constructor leave static field reads
 * as the only way to use it. The lowest entry index is 0x10 (16) and the highest 0x2de (734), a
 * span of 719 indices, so 106 indices inside that span have no field here. Android resource IDs
 * pack a package byte, a type byte and a 16-bit entry index into one int, which is why all values
 * differ only in their low 16 bits.
 */
public final class R$drawable {
  /**
   * Worked example for reading logs: 0x7f070010 is 2131165200 in decimal; subtracting 2131165184
   * (0x7f070000) leaves the entry index 16. A decimal ID printed by a resource error can be
   * matched to a field here the same way, after converting the remainder back to hex.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070010;

  /**
   * Each field is a compile-time constant, so javac copies the literal into every class that reads
   * it rather than reading this class at run time. Changing a value here has no effect on callers
   * already compiled against the old one; if a value and the packaged resource table disagree, a
   * lookup resolves whatever resource sits at that ID or fails with Resources.NotFoundException.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070011;

  /**
   * Because these are constant expressions, they are legal as case labels in a switch. All values
   * in this class are distinct, since they strictly rise down the list, so a switch that uses
   * several of them as labels does not hit a duplicate-label compile error.
   */
  public static final int abc_btn_borderless_material = 0x7f070012;

  public static final int abc_btn_check_material = 0x7f070013;

  /**
   * This selector-style name and its plain counterpart two lines up are separate resources with
   * separate IDs, 0x13 and 0x14; code that wants the animated variant must name this field, as
   * nothing in the values links the two.
   */
  public static final int abc_btn_check_material_anim = 0x7f070014;

  /**
   * The numeric suffix in this name and the next one is part of the identifier, not an index: _000
   * sits at 0x15 (21) and _015 at 0x16 (22). Deriving an ID from a suffix by arithmetic gives the
   * wrong result.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070015;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070016;

  public static final int abc_btn_colored_material = 0x7f070017;

  public static final int abc_btn_default_mtrl_shape = 0x7f070018;

  public static final int abc_btn_radio_material = 0x7f070019;

  public static final int abc_btn_radio_material_anim = 0x7f07001a;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07001b;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07001c;

  /**
   * Same rule as the check and radio pairs above: the suffixes _00001 and _00012 do not match the
   * stored values 0x1d (29) and 0x1e (30), so each frame must be referenced by its field.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07001d;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07001e;

  public static final int abc_cab_background_internal_bg = 0x7f07001f;

  public static final int abc_cab_background_top_material = 0x7f070020;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070021;

  public static final int abc_control_background_material = 0x7f070022;

  public static final int abc_dialog_material_background = 0x7f070023;

  public static final int abc_edit_text_material = 0x7f070024;

  /**
   * Worked example: 0x7f070025 has entry index 0x25, which is 37, and decimal value 2131165184 +
   * 37 = 2131165221.
   */
  public static final int abc_ic_ab_back_material = 0x7f070025;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070026;

  public static final int abc_ic_clear_material = 0x7f070027;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070028;

  public static final int abc_ic_go_search_api_material = 0x7f070029;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07002a;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07002b;

  public static final int abc_ic_menu_overflow_material = 0x7f07002c;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07002d;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07002e;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07002f;

  public static final int abc_ic_search_api_material = 0x7f070030;

  /**
   * The six star constants from here down are consecutive, 0x31 through 0x36, but nothing in this
   * class ties their order to size or fill. Selecting one by adding an offset to this field would
   * silently pick a different drawable if the order differed, so choose each by name.
   */
  public static final int abc_ic_star_black_16dp = 0x7f070031;

  public static final int abc_ic_star_black_36dp = 0x7f070032;

  public static final int abc_ic_star_black_48dp = 0x7f070033;

  public static final int abc_ic_star_half_black_16dp = 0x7f070034;

  public static final int abc_ic_star_half_black_36dp = 0x7f070035;

  public static final int abc_ic_star_half_black_48dp = 0x7f070036;

  public static final int abc_ic_voice_search_api_material = 0x7f070037;

  public static final int abc_item_background_holo_dark = 0x7f070038;

  public static final int abc_item_background_holo_light = 0x7f070039;

  public static final int abc_list_divider_material = 0x7f07003a;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07003b;

  public static final int abc_list_focused_holo = 0x7f07003c;

  public static final int abc_list_longpressed_holo = 0x7f07003d;

  public static final int abc_list_pressed_holo_dark = 0x7f07003e;

  public static final int abc_list_pressed_holo_light = 0x7f07003f;

  /**
   * Long names like this one still map to a single int; the name length has no bearing on the
   * value, which here is 0x40 (64).
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070040;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070041;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070042;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070043;

  public static final int abc_list_selector_holo_dark = 0x7f070044;

  public static final int abc_list_selector_holo_light = 0x7f070045;

  /**
   * The run that began at 0x7f070010 continues without a gap up to abc_vector_test at 0x65, 86
   * constants in all; within it, index arithmetic happens to land on a field, but that does not
   * hold across the whole class.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070046;

  public static final int abc_popup_background_mtrl_mult = 0x7f070047;

  public static final int abc_ratingbar_indicator_material = 0x7f070048;

  public static final int abc_ratingbar_material = 0x7f070049;

  public static final int abc_ratingbar_small_material = 0x7f07004a;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07004b;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07004c;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07004d;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07004e;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07004f;

  public static final int abc_seekbar_thumb_material = 0x7f070050;

  public static final int abc_seekbar_tick_mark_material = 0x7f070051;

  public static final int abc_seekbar_track_material = 0x7f070052;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070053;

  public static final int abc_spinner_textfield_background_material = 0x7f070054;

  public static final int abc_switch_thumb_material = 0x7f070055;

  public static final int abc_switch_track_mtrl_alpha = 0x7f070056;

  public static final int abc_tab_indicator_material = 0x7f070057;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f070058;

  public static final int abc_text_cursor_material = 0x7f070059;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07005a;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f07005b;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f07005c;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f07005d;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f07005e;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f07005f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070060;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070061;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070062;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070063;

  public static final int abc_textfield_search_material = 0x7f070064;

  /**
   * Last constant of the first contiguous run: index 0x65 (101), decimal 2131165285.
   */
  public static final int abc_vector_test = 0x7f070065;

  /**
   * Worked example of a gap: this field holds 0x66 and the next holds 0x67, but the one after that
   * jumps to 0x69. Adding 2 to ad_default_banner_bg's value would give 0x7f070068, which names no
   * constant in this class.
   */
  public static final int ad_default_ad = 0x7f070066;

  public static final int ad_default_banner_bg = 0x7f070067;

  /**
   * Starts a short run at 0x69 through 0x6e (six constants); the step from the previous field is
   * 2, not 1, as traced above.
   */
  public static final int adc_banner_bg = 0x7f070069;

  public static final int adc_button_bg = 0x7f07006a;

  public static final int adc_content_bg = 0x7f07006b;

  public static final int adc_default_ad = 0x7f07006c;

  public static final int adc_default_close = 0x7f07006d;

  public static final int adc_icon_default = 0x7f07006e;

  /**
   * Index jumps from 0x6e to 0x70 here, so 0x6f is another index with no field. From this field
   * onward the values run contiguously for 142 constants, up to 0x7f0700fd.
   */
  public static final int anythink_browser_close_icon = 0x7f070070;

  public static final int anythink_browser_left_icon = 0x7f070071;

  public static final int anythink_browser_refresh_icon = 0x7f070072;

  public static final int anythink_browser_right_icon = 0x7f070073;

  public static final int anythink_browser_unleft_icon = 0x7f070074;

  public static final int anythink_browser_unright_icon = 0x7f070075;

  public static final int anythink_cm_backward_disabled = 0x7f070076;

  public static final int anythink_cm_backward_nor = 0x7f070077;

  public static final int anythink_cm_backward_selected = 0x7f070078;

  /**
   * Index 0x79 (121), decimal 2131165305; a name containing "animation" is still an ordinary int
   * here, and whether it animates depends on the resource it points to, not on this class.
   */
  public static final int anythink_cm_end_animation = 0x7f070079;

  public static final int anythink_cm_exits_nor = 0x7f07007a;

  public static final int anythink_cm_exits_selected = 0x7f07007b;

  public static final int anythink_cm_forward_disabled = 0x7f07007c;

  public static final int anythink_cm_forward_nor = 0x7f07007d;

  public static final int anythink_cm_forward_selected = 0x7f07007e;

  public static final int anythink_cm_head = 0x7f07007f;

  public static final int anythink_cm_highlight = 0x7f070080;

  public static final int anythink_cm_progress = 0x7f070081;

  public static final int anythink_cm_refresh_nor = 0x7f070082;

  public static final int anythink_cm_refresh_selected = 0x7f070083;

  public static final int anythink_cm_tail = 0x7f070084;

  /**
   * Index 0x85 (133), decimal 2131165317.
   */
  public static final int anythink_core_icon_close = 0x7f070085;

  public static final int anythink_core_loading = 0x7f070086;

  public static final int anythink_expressad_alertview_bg = 0x7f070087;

  public static final int anythink_expressad_alertview_cancel_bg = 0x7f070088;

  public static final int anythink_expressad_alertview_cancel_bg_nor = 0x7f070089;

  public static final int anythink_expressad_alertview_cancel_bg_pressed = 0x7f07008a;

  public static final int anythink_expressad_alertview_confirm_bg = 0x7f07008b;

  public static final int anythink_expressad_alertview_confirm_bg_nor = 0x7f07008c;

  public static final int anythink_expressad_alertview_confirm_bg_pressed = 0x7f07008d;

  public static final int anythink_expressad_backward = 0x7f07008e;

  public static final int anythink_expressad_exits = 0x7f07008f;

  public static final int anythink_expressad_forward = 0x7f070090;

  /**
   * Index 0x91 (145); names that end in progress_drawable, like this one, are distinct fields from
   * similarly named ones elsewhere in the file, so each call site must use the exact field it
   * means.
   */
  public static final int anythink_expressad_progress_drawable = 0x7f070091;

  public static final int anythink_expressad_refresh = 0x7f070092;

  public static final int anythink_myoffer_banner_close = 0x7f070093;

  public static final int anythink_myoffer_bg_banner = 0x7f070094;

  public static final int anythink_myoffer_bg_banner_ad_choice = 0x7f070095;

  public static final int anythink_myoffer_bg_bottom_banner = 0x7f070096;

  public static final int anythink_myoffer_bg_btn_cta = 0x7f070097;

  public static final int anythink_myoffer_bg_btn_cta_banner = 0x7f070098;

  public static final int anythink_myoffer_bg_feedback_button = 0x7f070099;

  public static final int anythink_myoffer_bg_feedback_button_normal = 0x7f07009a;

  public static final int anythink_myoffer_bg_feedback_button_normal_half_screen = 0x7f07009b;

  public static final int anythink_myoffer_bg_feedback_button_pressed = 0x7f07009c;

  public static final int anythink_myoffer_bg_feedback_dialog = 0x7f07009d;

  public static final int anythink_myoffer_bg_feedback_submit = 0x7f07009e;

  public static final int anythink_myoffer_bg_feedback_submit_normal = 0x7f07009f;

  public static final int anythink_myoffer_bg_feedback_submit_pressed = 0x7f0700a0;

  public static final int anythink_myoffer_bg_feedback_textview = 0x7f0700a1;

  public static final int anythink_myoffer_bg_feedback_textview_color = 0x7f0700a2;

  public static final int anythink_myoffer_bg_feedback_textview_normal = 0x7f0700a3;

  public static final int anythink_myoffer_bg_feedback_textview_pressed = 0x7f0700a4;

  /**
   * Index 0xa5 (165), decimal 2131165349.
   */
  public static final int anythink_myoffer_bg_native = 0x7f0700a5;

  public static final int anythink_myoffer_btn_close = 0x7f0700a6;

  public static final int anythink_myoffer_btn_close_pressed = 0x7f0700a7;

  public static final int anythink_myoffer_feedback_dialog_close = 0x7f0700a8;

  public static final int anythink_myoffer_full_screen_btn_video_mute = 0x7f0700a9;

  public static final int anythink_myoffer_half_screen_bg_feedback_button = 0x7f0700aa;

  public static final int anythink_myoffer_half_screen_bg_feedback_button_normal = 0x7f0700ab;

  public static final int anythink_myoffer_half_screen_bg_feedback_button_pressed = 0x7f0700ac;

  public static final int anythink_myoffer_half_screen_bg_feedback_normal = 0x7f0700ad;

  public static final int anythink_myoffer_half_screen_bg_feedback_pressed = 0x7f0700ae;

  public static final int anythink_myoffer_half_screen_btn_video_mute = 0x7f0700af;

  public static final int anythink_myoffer_half_screen_close = 0x7f0700b0;

  public static final int anythink_myoffer_half_screen_close_normal = 0x7f0700b1;

  public static final int anythink_myoffer_half_screen_close_pressed = 0x7f0700b2;

  public static final int anythink_myoffer_half_screen_video_mute = 0x7f0700b3;

  public static final int anythink_myoffer_half_screen_video_no_mute = 0x7f0700b4;

  /**
   * Index 0xb5 (181), decimal 2131165365.
   */
  public static final int anythink_myoffer_loading = 0x7f0700b5;

  public static final int anythink_myoffer_panel_textview_1 = 0x7f0700b6;

  public static final int anythink_myoffer_panel_textview_2 = 0x7f0700b7;

  public static final int anythink_myoffer_panel_textview_banner = 0x7f0700b8;

  public static final int anythink_myoffer_splash_ad_bg = 0x7f0700b9;

  public static final int anythink_myoffer_splash_ad_bg_single = 0x7f0700ba;

  public static final int anythink_myoffer_splash_bg_btn_cta_asseblem = 0x7f0700bb;

  public static final int anythink_myoffer_splash_bg_btn_cta_single = 0x7f0700bc;

  public static final int anythink_myoffer_splash_bg_skip_single = 0x7f0700bd;

  public static final int anythink_myoffer_splash_btn = 0x7f0700be;

  public static final int anythink_myoffer_splash_land_bottom_bg = 0x7f0700bf;

  public static final int anythink_myoffer_splash_skip_bg = 0x7f0700c0;

  public static final int anythink_myoffer_splash_star = 0x7f0700c1;

  public static final int anythink_myoffer_splash_star_gray = 0x7f0700c2;

  public static final int anythink_myoffer_video_close = 0x7f0700c3;

  public static final int anythink_myoffer_video_mute = 0x7f0700c4;

  public static final int anythink_myoffer_video_no_mute = 0x7f0700c5;

  public static final int anythink_reward_activity_ad_end_land_des_rl_hot = 0x7f0700c6;

  /**
   * Index 0xc7 (199); this and reward_close_ec at 0xc8 differ only in suffix, and swapping them in
   * a caller changes which drawable appears without any compile error, since both are plain ints.
   */
  public static final int anythink_reward_close = 0x7f0700c7;

  public static final int anythink_reward_close_ec = 0x7f0700c8;

  public static final int anythink_reward_end_close_shape_oval = 0x7f0700c9;

  public static final int anythink_reward_end_land_shape = 0x7f0700ca;

  public static final int anythink_reward_end_pager_logo = 0x7f0700cb;

  public static final int anythink_reward_end_shape_oval = 0x7f0700cc;

  public static final int anythink_reward_flag_cn = 0x7f0700cd;

  public static final int anythink_reward_flag_en = 0x7f0700ce;

  public static final int anythink_reward_notice = 0x7f0700cf;

  public static final int anythink_reward_shape_end_pager = 0x7f0700d0;

  public static final int anythink_reward_shape_progress = 0x7f0700d1;

  public static final int anythink_reward_sound_close = 0x7f0700d2;

  public static final int anythink_reward_sound_open = 0x7f0700d3;

  public static final int anythink_reward_user = 0x7f0700d4;

  public static final int anythink_reward_vast_end_close = 0x7f0700d5;

  public static final int anythink_reward_vast_end_ok = 0x7f0700d6;

  public static final int anythink_video_common_full_star = 0x7f0700d7;

  public static final int anythink_video_common_full_while_star = 0x7f0700d8;

  public static final int anythink_video_common_half_star = 0x7f0700d9;

  /**
   * Opens a block of 36 contiguous constants, 0xda through 0xfd (218 through 253), which closes
   * the 142-value run that began at 0x70. Decimal for this first one is 2131165402.
   */
  public static final int applovin_ic_check_mark_bordered = 0x7f0700da;

  public static final int applovin_ic_check_mark_borderless = 0x7f0700db;

  public static final int applovin_ic_disclosure_arrow = 0x7f0700dc;

  public static final int applovin_ic_mediation_adcolony = 0x7f0700dd;

  public static final int applovin_ic_mediation_admob = 0x7f0700de;

  public static final int applovin_ic_mediation_amazon_tam = 0x7f0700df;

  public static final int applovin_ic_mediation_applovin = 0x7f0700e0;

  public static final int applovin_ic_mediation_chartboost = 0x7f0700e1;

  public static final int applovin_ic_mediation_criteo = 0x7f0700e2;

  public static final int applovin_ic_mediation_facebook = 0x7f0700e3;

  public static final int applovin_ic_mediation_fyber = 0x7f0700e4;

  public static final int applovin_ic_mediation_google_ad_manager = 0x7f0700e5;

  public static final int applovin_ic_mediation_hyprmx = 0x7f0700e6;

  public static final int applovin_ic_mediation_inmobi = 0x7f0700e7;

  public static final int applovin_ic_mediation_ironsource = 0x7f0700e8;

  public static final int applovin_ic_mediation_line = 0x7f0700e9;

  public static final int applovin_ic_mediation_maio = 0x7f0700ea;

  public static final int applovin_ic_mediation_mintegral = 0x7f0700eb;

  public static final int applovin_ic_mediation_mopub = 0x7f0700ec;

  public static final int applovin_ic_mediation_mytarget = 0x7f0700ed;

  public static final int applovin_ic_mediation_nend = 0x7f0700ee;

  public static final int applovin_ic_mediation_ogury_presage = 0x7f0700ef;

  public static final int applovin_ic_mediation_pangle = 0x7f0700f0;

  /**
   * Index 0xf1 (241), decimal 2131165425.
   */
  public static final int applovin_ic_mediation_placeholder = 0x7f0700f1;

  public static final int applovin_ic_mediation_smaato = 0x7f0700f2;

  public static final int applovin_ic_mediation_snap = 0x7f0700f3;

  public static final int applovin_ic_mediation_tapjoy = 0x7f0700f4;

  public static final int applovin_ic_mediation_tiktok = 0x7f0700f5;

  public static final int applovin_ic_mediation_unity = 0x7f0700f6;

  public static final int applovin_ic_mediation_verizon = 0x7f0700f7;

  public static final int applovin_ic_mediation_verve = 0x7f0700f8;

  public static final int applovin_ic_mediation_vungle = 0x7f0700f9;

  public static final int applovin_ic_mediation_yandex = 0x7f0700fa;

  public static final int applovin_ic_share = 0x7f0700fb;

  public static final int applovin_ic_white_small = 0x7f0700fc;

  /**
   * Last value before a jump: 0xfd (253). The next field is at 0x100, so 0xfe and 0xff have no
   * field here.
   */
  public static final int applovin_ic_x_mark = 0x7f0700fd;

  /**
   * Worked example: 0x7f070100 is entry index 256, decimal 2131165440; it is the first value here
   * whose low 16 bits need more than one byte.
   */
  public static final int bg_circle_overlay = 0x7f070100;

  public static final int bg_green = 0x7f070101;

  public static final int bg_green_medium = 0x7f070102;

  public static final int bg_text_overlay = 0x7f070103;

  public static final int btn_checkbox_checked_mtrl = 0x7f070104;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070105;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070106;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070107;

  public static final int btn_radio_off_mtrl = 0x7f070108;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070109;

  public static final int btn_radio_on_mtrl = 0x7f07010a;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07010b;

  /**
   * A short name like close is still unique within this class; its value is 0x10c (268), decimal
   * 2131165452. The shared-name drawables near it such as mute and skip live far apart in value,
   * so sorting by name, not by purpose, decides placement.
   */
  public static final int close = 0x7f07010c;

  /**
   * Opens a contiguous run of 19 constants, 0x10d through 0x11f, ending at the line holding
   * 0x7f07011f.
   */
  public static final int common_full_open_on_phone = 0x7f07010d;

  public static final int common_google_signin_btn_icon_dark = 0x7f07010e;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f07010f;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f070110;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070111;

  public static final int common_google_signin_btn_icon_disabled = 0x7f070112;

  public static final int common_google_signin_btn_icon_light = 0x7f070113;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f070114;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f070115;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f070116;

  public static final int common_google_signin_btn_text_dark = 0x7f070117;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f070118;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f070119;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f07011a;

  public static final int common_google_signin_btn_text_disabled = 0x7f07011b;

  public static final int common_google_signin_btn_text_light = 0x7f07011c;

  public static final int common_google_signin_btn_text_light_focused = 0x7f07011d;

  public static final int common_google_signin_btn_text_light_normal = 0x7f07011e;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f07011f;

  /**
   * Index jumps from 0x11f to 0x126, so the six indices 0x120 through 0x125 have no field here;
   * counting fields from common_full_open_on_phone does not give this value.
   */
  public static final int gnt_rounded_corners_shape = 0x7f070126;

  public static final int googleg_disabled_color_18 = 0x7f070127;

  public static final int googleg_standard_color_18 = 0x7f070128;

  public static final int ia_close = 0x7f070129;

  public static final int ia_collapse = 0x7f07012a;

  public static final int ia_expand = 0x7f07012b;

  public static final int ia_ib_background = 0x7f07012c;

  public static final int ia_ib_close = 0x7f07012d;

  public static final int ia_ib_left_arrow = 0x7f07012e;

  public static final int ia_ib_refresh = 0x7f07012f;

  public static final int ia_ib_right_arrow = 0x7f070130;

  public static final int ia_ib_unleft_arrow = 0x7f070131;

  public static final int ia_ib_unright_arrow = 0x7f070132;

  public static final int ia_mute = 0x7f070133;

  public static final int ia_play = 0x7f070134;

  public static final int ia_progress_bar_drawable = 0x7f070135;

  public static final int ia_round_overlay_bg = 0x7f070136;

  public static final int ia_round_overlay_bg_with_close = 0x7f070137;

  public static final int ia_sel_expand_collapse = 0x7f070138;

  public static final int ia_sel_mute = 0x7f070139;

  public static final int ia_unmute = 0x7f07013a;

  /**
   * Worked example: 0x13b is 315, decimal 2131165499. The next field jumps to 0x140, leaving 0x13c
   * through 0x13f with no field.
   */
  public static final int ic_launcher = 0x7f07013b;

  public static final int ic_notify = 0x7f070140;

  /**
   * Starts a run of 11 contiguous constants, 0x141 through 0x14b.
   */
  public static final int ji_bg_cash_check_account_input = 0x7f070141;

  public static final int ji_bg_cash_check_account_submit = 0x7f070142;

  public static final int ji_bg_cash_tip = 0x7f070143;

  public static final int ji_common_btn_setting_bg = 0x7f070144;

  public static final int ji_common_btn_setting_bg_disable = 0x7f070145;

  public static final int ji_common_dialog_close = 0x7f070146;

  public static final int ji_common_dialog_white_bg = 0x7f070147;

  public static final int ji_ico_bg_cash_tip = 0x7f070148;

  public static final int ji_icon_cash_checkacc_top = 0x7f070149;

  public static final int ji_intecept_img_nonet = 0x7f07014a;

  public static final int ji_network_icon = 0x7f07014b;

  /**
   * Index jumps from 0x14b to 0x153 (seven indices with no field). From here a contiguous run of
   * 110 constants continues to 0x1c0, decimal 2131165523 for this first one.
   */
  public static final int mbridge_banner_close = 0x7f070153;

  public static final int mbridge_bottom_media_control = 0x7f070154;

  public static final int mbridge_choice_video_title = 0x7f070155;

  public static final int mbridge_choice_video_title_en_land = 0x7f070156;

  public static final int mbridge_choice_video_title_en_por = 0x7f070157;

  public static final int mbridge_cm_alertview_bg = 0x7f070158;

  public static final int mbridge_cm_alertview_cancel_bg = 0x7f070159;

  public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f07015a;

  public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f07015b;

  public static final int mbridge_cm_alertview_confirm_bg = 0x7f07015c;

  public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f07015d;

  public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f07015e;

  public static final int mbridge_cm_backward = 0x7f07015f;

  public static final int mbridge_cm_backward_disabled = 0x7f070160;

  public static final int mbridge_cm_backward_nor = 0x7f070161;

  public static final int mbridge_cm_backward_selected = 0x7f070162;

  public static final int mbridge_cm_circle_50black = 0x7f070163;

  public static final int mbridge_cm_end_animation = 0x7f070164;

  public static final int mbridge_cm_exits = 0x7f070165;

  public static final int mbridge_cm_exits_nor = 0x7f070166;

  public static final int mbridge_cm_exits_selected = 0x7f070167;

  public static final int mbridge_cm_feedback_btn_bg = 0x7f070168;

  public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f070169;

  public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f07016a;

  public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f07016b;

  public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f07016c;

  public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f07016d;

  public static final int mbridge_cm_forward = 0x7f07016e;

  public static final int mbridge_cm_forward_disabled = 0x7f07016f;

  public static final int mbridge_cm_forward_nor = 0x7f070170;

  public static final int mbridge_cm_forward_selected = 0x7f070171;

  public static final int mbridge_cm_head = 0x7f070172;

  public static final int mbridge_cm_highlight = 0x7f070173;

  public static final int mbridge_cm_progress = 0x7f070174;

  public static final int mbridge_cm_progress_drawable = 0x7f070175;

  public static final int mbridge_cm_progress_icon = 0x7f070176;

  public static final int mbridge_cm_refresh = 0x7f070177;

  public static final int mbridge_cm_refresh_nor = 0x7f070178;

  public static final int mbridge_cm_refresh_selected = 0x7f070179;

  public static final int mbridge_cm_tail = 0x7f07017a;

  public static final int mbridge_demo_star_nor = 0x7f07017b;

  public static final int mbridge_demo_star_sel = 0x7f07017c;

  public static final int mbridge_download_message_dialog_star_sel = 0x7f07017d;

  /**
   * Must be referenced by its spelling as it stands; a name-based lookup through
   * Resources.getIdentifier with any other spelling returns 0 rather than this value.
   */
  public static final int mbridge_download_message_dilaog_star_nor = 0x7f07017e;

  public static final int mbridge_finger_media_control = 0x7f07017f;

  public static final int mbridge_icon_play_bg = 0x7f070180;

  public static final int mbridge_interstitial_close = 0x7f070181;

  public static final int mbridge_interstitial_over = 0x7f070182;

  public static final int mbridge_native_advanced_close_icon = 0x7f070183;

  public static final int mbridge_native_bg_loading_camera = 0x7f070184;

  public static final int mbridge_nativex_close = 0x7f070185;

  public static final int mbridge_nativex_cta_land_nor = 0x7f070186;

  public static final int mbridge_nativex_cta_land_pre = 0x7f070187;

  public static final int mbridge_nativex_cta_por_nor = 0x7f070188;

  public static final int mbridge_nativex_cta_por_pre = 0x7f070189;

  public static final int mbridge_nativex_full_land_close = 0x7f07018a;

  public static final int mbridge_nativex_full_protial_close = 0x7f07018b;

  public static final int mbridge_nativex_fullview_background = 0x7f07018c;

  public static final int mbridge_nativex_pause = 0x7f07018d;

  public static final int mbridge_nativex_play = 0x7f07018e;

  public static final int mbridge_nativex_play_bg = 0x7f07018f;

  public static final int mbridge_nativex_play_progress = 0x7f070190;

  /**
   * The eight sound-numbered constants from here run 0x191 through 0x198; the digit in each name
   * is one more than its distance from this field, but that relation is a property of the listed
   * values, not something to compute from.
   */
  public static final int mbridge_nativex_sound1 = 0x7f070191;

  public static final int mbridge_nativex_sound2 = 0x7f070192;

  public static final int mbridge_nativex_sound3 = 0x7f070193;

  public static final int mbridge_nativex_sound4 = 0x7f070194;

  public static final int mbridge_nativex_sound5 = 0x7f070195;

  public static final int mbridge_nativex_sound6 = 0x7f070196;

  public static final int mbridge_nativex_sound7 = 0x7f070197;

  public static final int mbridge_nativex_sound8 = 0x7f070198;

  public static final int mbridge_nativex_sound_animation = 0x7f070199;

  public static final int mbridge_nativex_sound_bg = 0x7f07019a;

  public static final int mbridge_nativex_sound_close = 0x7f07019b;

  public static final int mbridge_nativex_sound_open = 0x7f07019c;

  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f07019d;

  public static final int mbridge_reward_close = 0x7f07019e;

  public static final int mbridge_reward_close_ec = 0x7f07019f;

  public static final int mbridge_reward_end_close_shape_oval = 0x7f0701a0;

  public static final int mbridge_reward_end_land_shape = 0x7f0701a1;

  public static final int mbridge_reward_end_pager_logo = 0x7f0701a2;

  public static final int mbridge_reward_end_shape_oval = 0x7f0701a3;

  public static final int mbridge_reward_flag_cn = 0x7f0701a4;

  public static final int mbridge_reward_flag_en = 0x7f0701a5;

  public static final int mbridge_reward_notice = 0x7f0701a6;

  public static final int mbridge_reward_shape_choice = 0x7f0701a7;

  public static final int mbridge_reward_shape_choice_rl = 0x7f0701a8;

  public static final int mbridge_reward_shape_end_pager = 0x7f0701a9;

  public static final int mbridge_reward_shape_mf_selector = 0x7f0701aa;

  public static final int mbridge_reward_shape_mof_like_normal = 0x7f0701ab;

  public static final int mbridge_reward_shape_mof_like_pressed = 0x7f0701ac;

  public static final int mbridge_reward_shape_progress = 0x7f0701ad;

  public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f0701ae;

  public static final int mbridge_reward_sound_close = 0x7f0701af;

  public static final int mbridge_reward_sound_open = 0x7f0701b0;

  public static final int mbridge_reward_user = 0x7f0701b1;

  public static final int mbridge_reward_vast_end_close = 0x7f0701b2;

  public static final int mbridge_reward_vast_end_ok = 0x7f0701b3;

  public static final int mbridge_reward_video_progressbar_bg = 0x7f0701b4;

  public static final int mbridge_reward_video_time_count_num_bg = 0x7f0701b5;

  public static final int mbridge_shape_btn = 0x7f0701b6;

  public static final int mbridge_shape_corners_bg = 0x7f0701b7;

  public static final int mbridge_shape_line = 0x7f0701b8;

  public static final int mbridge_splash_ad = 0x7f0701b9;

  public static final int mbridge_splash_ad_en = 0x7f0701ba;

  public static final int mbridge_splash_close_bg = 0x7f0701bb;

  public static final int mbridge_splash_popview_close = 0x7f0701bc;

  public static final int mbridge_splash_popview_default = 0x7f0701bd;

  public static final int mbridge_video_common_full_star = 0x7f0701be;

  public static final int mbridge_video_common_full_while_star = 0x7f0701bf;

  /**
   * Last value of the 110-constant run, 0x1c0 (448).
   */
  public static final int mbridge_video_common_half_star = 0x7f0701c0;

  /**
   * Index jumps from 0x1c0 to 0x1ca, nine indices with no field; this value is 458, decimal
   * 2131165642.
   */
  public static final int mute = 0x7f0701ca;

  /**
   * Followed by another single-index gap: the next field is 0x1cd, so 0x1cc has no field here.
   */
  public static final int mute_to_unmute = 0x7f0701cb;

  /**
   * Opens a run of 12 contiguous constants, 0x1cd through 0x1d8.
   */
  public static final int notification_action_background = 0x7f0701cd;

  public static final int notification_bg = 0x7f0701ce;

  public static final int notification_bg_low = 0x7f0701cf;

  public static final int notification_bg_low_normal = 0x7f0701d0;

  public static final int notification_bg_low_pressed = 0x7f0701d1;

  public static final int notification_bg_normal = 0x7f0701d2;

  public static final int notification_bg_normal_pressed = 0x7f0701d3;

  public static final int notification_icon_background = 0x7f0701d4;

  public static final int notification_template_icon_bg = 0x7f0701d5;

  public static final int notification_template_icon_low_bg = 0x7f0701d6;

  public static final int notification_tile_bg = 0x7f0701d7;

  public static final int notify_panel_notification_icon_bg = 0x7f0701d8;

  public static final int open_url_background = 0x7f0701d9;

  public static final int pangu_close_confirm_bg = 0x7f0701da;

  public static final int pangu_close_confirm_btn_bg = 0x7f0701db;

  public static final int pangu_video_close_bg = 0x7f0701dc;

  public static final int pangu_video_cta_bg = 0x7f0701dd;

  public static final int pangu_video_skip_bg = 0x7f0701de;

  /**
   * Index 0x1df (479), decimal 2131165663.
   */
  public static final int pn_circular_progress = 0x7f0701df;

  public static final int po_nonet = 0x7f0701e0;

  public static final int po_s_bg = 0x7f0701e1;

  public static final int po_s_bg_corner = 0x7f0701e2;

  public static final int po_s_close = 0x7f0701e3;

  public static final int po_serm = 0x7f0701e4;

  public static final int privacy_icon = 0x7f0701e5;

  public static final int replay = 0x7f0701e6;

  public static final int rounded_button = 0x7f0701e7;

  public static final int rounded_text_view_border = 0x7f0701e8;

  /**
   * Widest gap in the class: the previous field holds 0x1e8 and this one 0x233, so the 74 indices
   * 0x1e9 through 0x232 have no field. Decimal value 2131165747.
   */
  public static final int skip = 0x7f070233;

  /**
   * Starts 22 contiguous constants, 0x234 through 0x249.
   */
  public static final int smaato_sdk_core_back = 0x7f070234;

  public static final int smaato_sdk_core_back_disabled = 0x7f070235;

  public static final int smaato_sdk_core_background = 0x7f070236;

  public static final int smaato_sdk_core_browser_bottom_button_layout_bg = 0x7f070237;

  public static final int smaato_sdk_core_browser_progress_bar = 0x7f070238;

  public static final int smaato_sdk_core_browser_top_button_layout_bg = 0x7f070239;

  public static final int smaato_sdk_core_circle_close = 0x7f07023a;

  public static final int smaato_sdk_core_close = 0x7f07023b;

  public static final int smaato_sdk_core_forward = 0x7f07023c;

  public static final int smaato_sdk_core_forward_disabled = 0x7f07023d;

  public static final int smaato_sdk_core_ic_browser_background_selector = 0x7f07023e;

  public static final int smaato_sdk_core_ic_browser_backward_selector = 0x7f07023f;

  public static final int smaato_sdk_core_ic_browser_forward_selector = 0x7f070240;

  public static final int smaato_sdk_core_ic_browser_secure_connection = 0x7f070241;

  public static final int smaato_sdk_core_lock = 0x7f070242;

  public static final int smaato_sdk_core_open_in_browser = 0x7f070243;

  public static final int smaato_sdk_core_progress_bar = 0x7f070244;

  public static final int smaato_sdk_core_refresh = 0x7f070245;

  public static final int smaato_sdk_core_watermark = 0x7f070246;

  public static final int smaato_sdk_video_muted = 0x7f070247;

  public static final int smaato_sdk_video_skip = 0x7f070248;

  public static final int smaato_sdk_video_unmuted = 0x7f070249;

  /**
   * Index 0x24b; the preceding field is 0x249, so 0x24a has no field here.
   */
  public static final int tooltip_frame_dark = 0x7f07024b;

  public static final int tooltip_frame_light = 0x7f07024c;

  /**
   * Opens the largest contiguous run in the class: 144 constants from 0x24d through 0x2dc (589
   * through 732). Decimal for this first one is 2131165773.
   */
  public static final int tt_ad_backup_bg_top_right = 0x7f07024d;

  public static final int tt_ad_backup_bk = 0x7f07024e;

  public static final int tt_ad_backup_bk2 = 0x7f07024f;

  /**
   * Digits inside this name and the next are part of the identifier; the values are simply 0x250
   * and 0x251 and encode nothing from the name.
   */
  public static final int tt_ad_closed_background_300_250 = 0x7f070250;

  public static final int tt_ad_closed_background_320_50 = 0x7f070251;

  public static final int tt_ad_closed_logo_red = 0x7f070252;

  public static final int tt_ad_cover_btn_begin_bg = 0x7f070253;

  public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f070254;

  public static final int tt_ad_download_progress_bar_horizontal = 0x7f070255;

  public static final int tt_ad_landing_loading_three_left = 0x7f070256;

  public static final int tt_ad_landing_loading_three_mid = 0x7f070257;

  public static final int tt_ad_landing_loading_three_right = 0x7f070258;

  public static final int tt_ad_loading_three_left = 0x7f070259;

  public static final int tt_ad_loading_three_mid = 0x7f07025a;

  public static final int tt_ad_loading_three_right = 0x7f07025b;

  public static final int tt_ad_logo = 0x7f07025c;

  public static final int tt_ad_logo_background = 0x7f07025d;

  public static final int tt_ad_logo_new = 0x7f07025e;

  public static final int tt_ad_logo_reward_full = 0x7f07025f;

  public static final int tt_ad_skip_btn_bg = 0x7f070260;

  public static final int tt_ad_skip_btn_bg2 = 0x7f070261;

  public static final int tt_back_video = 0x7f070262;

  public static final int tt_backup_btn_1 = 0x7f070263;

  public static final int tt_backup_btn_2 = 0x7f070264;

  public static final int tt_browser_download_selector = 0x7f070265;

  public static final int tt_browser_progress_style = 0x7f070266;

  public static final int tt_circle_solid_mian = 0x7f070267;

  public static final int tt_close_move_detail = 0x7f070268;

  public static final int tt_close_move_details_normal = 0x7f070269;

  public static final int tt_close_move_details_pressed = 0x7f07026a;

  public static final int tt_comment_tv = 0x7f07026b;

  public static final int tt_custom_dialog_bg = 0x7f07026c;

  public static final int tt_detail_video_btn_bg = 0x7f07026d;

  public static final int tt_dislike_bottom_seletor = 0x7f07026e;

  public static final int tt_dislike_cancle_bg_selector = 0x7f07026f;

  public static final int tt_dislike_dialog_bg = 0x7f070270;

  public static final int tt_dislike_icon = 0x7f070271;

  public static final int tt_dislike_icon2 = 0x7f070272;

  public static final int tt_dislike_middle_seletor = 0x7f070273;

  public static final int tt_dislike_top_bg = 0x7f070274;

  public static final int tt_dislike_top_seletor = 0x7f070275;

  public static final int tt_download_corner_bg = 0x7f070276;

  public static final int tt_draw_back_bg = 0x7f070277;

  public static final int tt_enlarge_video = 0x7f070278;

  public static final int tt_forward_video = 0x7f070279;

  public static final int tt_full_reward_loading_progress_style = 0x7f07027a;

  public static final int tt_install_bk = 0x7f07027b;

  public static final int tt_install_btn_bk = 0x7f07027c;

  public static final int tt_interact_circle = 0x7f07027d;

  public static final int tt_interact_oval = 0x7f07027e;

  public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f07027f;

  public static final int tt_leftbackicon_selector = 0x7f070280;

  public static final int tt_leftbackicon_selector_for_dark = 0x7f070281;

  public static final int tt_lefterbackicon_titlebar = 0x7f070282;

  public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f070283;

  public static final int tt_lefterbackicon_titlebar_press = 0x7f070284;

  public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f070285;

  /**
   * Index 0x286 (646); this is a separate constant from the unprefixed mute field at 0x1ca, so
   * callers must pick the one whose drawable they want.
   */
  public static final int tt_mute = 0x7f070286;

  public static final int tt_mute_btn_bg = 0x7f070287;

  public static final int tt_new_pause_video = 0x7f070288;

  public static final int tt_new_pause_video_press = 0x7f070289;

  public static final int tt_new_play_video = 0x7f07028a;

  public static final int tt_normalscreen_loading = 0x7f07028b;

  public static final int tt_pangle_ad_banner_logo_bg = 0x7f07028c;

  public static final int tt_pangle_ad_close_btn_bg = 0x7f07028d;

  public static final int tt_pangle_ad_close_drawable = 0x7f07028e;

  public static final int tt_pangle_ad_logo_bg = 0x7f07028f;

  public static final int tt_pangle_ad_mute_btn_bg = 0x7f070290;

  public static final int tt_pangle_ad_ratingbar_style = 0x7f070291;

  public static final int tt_pangle_banner_btn_bg = 0x7f070292;

  public static final int tt_pangle_btn_bg = 0x7f070293;

  public static final int tt_pangle_close_icon = 0x7f070294;

  public static final int tt_pangle_logo_white = 0x7f070295;

  public static final int tt_pangle_star_empty_bg = 0x7f070296;

  public static final int tt_pangle_star_full_bg = 0x7f070297;

  public static final int tt_play_movebar_textpage = 0x7f070298;

  public static final int tt_playable_btn_bk = 0x7f070299;

  public static final int tt_playable_progress_style = 0x7f07029a;

  public static final int tt_privacy_back_icon = 0x7f07029b;

  public static final int tt_privacy_bg = 0x7f07029c;

  public static final int tt_privacy_btn_bg = 0x7f07029d;

  public static final int tt_privacy_webview_bg = 0x7f07029e;

  public static final int tt_refreshing_video_textpage = 0x7f07029f;

  public static final int tt_refreshing_video_textpage_normal = 0x7f0702a0;

  public static final int tt_refreshing_video_textpage_pressed = 0x7f0702a1;

  public static final int tt_reward_countdown_bg = 0x7f0702a2;

  public static final int tt_reward_dislike_icon = 0x7f0702a3;

  public static final int tt_reward_full_new_bar_bg = 0x7f0702a4;

  public static final int tt_reward_full_new_bar_btn_bg = 0x7f0702a5;

  public static final int tt_reward_full_video_backup_btn_bg = 0x7f0702a6;

  public static final int tt_reward_video_download_btn_bg = 0x7f0702a7;

  public static final int tt_seek_progress = 0x7f0702a8;

  public static final int tt_seek_thumb = 0x7f0702a9;

  public static final int tt_seek_thumb_fullscreen = 0x7f0702aa;

  public static final int tt_seek_thumb_fullscreen_press = 0x7f0702ab;

  /**
   * Index 0x2ac (684); a field whose name ends in _selector is still just the ID of one resource,
   * and any state switching happens in that resource, not in this class.
   */
  public static final int tt_seek_thumb_fullscreen_selector = 0x7f0702ac;

  public static final int tt_seek_thumb_normal = 0x7f0702ad;

  public static final int tt_seek_thumb_press = 0x7f0702ae;

  public static final int tt_shadow_btn_back = 0x7f0702af;

  public static final int tt_shadow_btn_back_withoutnight = 0x7f0702b0;

  public static final int tt_shadow_fullscreen_top = 0x7f0702b1;

  public static final int tt_shadow_lefterback_titlebar = 0x7f0702b2;

  public static final int tt_shadow_lefterback_titlebar_press = 0x7f0702b3;

  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f0702b4;

  public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f0702b5;

  public static final int tt_shrink_fullscreen = 0x7f0702b6;

  public static final int tt_shrink_video = 0x7f0702b7;

  public static final int tt_skip_text_bg = 0x7f0702b8;

  public static final int tt_splash_hand = 0x7f0702b9;

  public static final int tt_splash_hand2 = 0x7f0702ba;

  public static final int tt_splash_mute = 0x7f0702bb;

  public static final int tt_splash_rock = 0x7f0702bc;

  public static final int tt_splash_slide_right_bg = 0x7f0702bd;

  public static final int tt_splash_slide_right_circle = 0x7f0702be;

  public static final int tt_splash_slide_up_arrow = 0x7f0702bf;

  public static final int tt_splash_slide_up_bg = 0x7f0702c0;

  public static final int tt_splash_slide_up_circle = 0x7f0702c1;

  public static final int tt_splash_slide_up_finger = 0x7f0702c2;

  public static final int tt_splash_twist = 0x7f0702c3;

  public static final int tt_splash_unmute = 0x7f0702c4;

  public static final int tt_star = 0x7f0702c5;

  public static final int tt_star_thick = 0x7f0702c6;

  public static final int tt_stop_movebar_textpage = 0x7f0702c7;

  public static final int tt_suggestion_logo = 0x7f0702c8;

  public static final int tt_titlebar_close = 0x7f0702c9;

  public static final int tt_titlebar_close_drawable = 0x7f0702ca;

  public static final int tt_titlebar_close_for_dark = 0x7f0702cb;

  public static final int tt_titlebar_close_press = 0x7f0702cc;

  public static final int tt_titlebar_close_press_for_dark = 0x7f0702cd;

  public static final int tt_titlebar_close_seletor = 0x7f0702ce;

  public static final int tt_titlebar_close_seletor_for_dark = 0x7f0702cf;

  public static final int tt_unmute = 0x7f0702d0;

  public static final int tt_up_slide = 0x7f0702d1;

  public static final int tt_user = 0x7f0702d2;

  public static final int tt_video_black_desc_gradient = 0x7f0702d3;

  public static final int tt_video_close = 0x7f0702d4;

  public static final int tt_video_close_drawable = 0x7f0702d5;

  public static final int tt_video_loading_progress_bar = 0x7f0702d6;

  public static final int tt_video_progress = 0x7f0702d7;

  public static final int tt_video_progress_drawable = 0x7f0702d8;

  public static final int tt_video_traffic_continue_play_bg = 0x7f0702d9;

  public static final int tt_white_lefterbackicon_titlebar = 0x7f0702da;

  public static final int tt_white_lefterbackicon_titlebar_press = 0x7f0702db;

  /**
   * Last value of the 144-constant run, 0x2dc (732).
   */
  public static final int tt_white_righterbackicon_titlebar = 0x7f0702dc;

  /**
   * Index 0x2dd; paired with unmute_to_mute below and with mute and mute_to_unmute at 0x1ca and
   * 0x1cb, four separate IDs that a toggle must choose between by state.
   */
  public static final int unmute = 0x7f0702dd;

  /**
   * Highest value in the class: 0x2de (734), decimal 2131165184 + 734 = 2131165918.
   */
  public static final int unmute_to_mute = 0x7f0702de;

  /**
   * Private so no instance can be created; every field is static, so an instance would carry
   * nothing.
   */
  private R$drawable() {}
}
