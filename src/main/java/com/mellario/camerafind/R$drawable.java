/*
 * Maps each drawable resource name to the int ID that the Android resource system uses to look it
 * up, so code can pass R$drawable.some_name to calls such as Resources.getDrawable or
 * ImageView.setImageResource instead of a raw number. Each ID follows the standard 0xPPTTEEEE
 * layout: a package byte 0x7f, a type byte 0x08 shared by every entry here, and a 16-bit entry
 * index. The entries are listed in name order, and each index is one above the previous, so the
 * indices form one unbroken run from 0x0006 to 0x014a. Nothing here runs or holds state. The
 * values only mean anything while they match the resource table packaged with the app.
 */
package com.mellario.camerafind;

/**
 * The class is final and every field is a static final int set from a literal, so Java treats each
 * one as a compile-time constant. It copies the value into every class that refers to it, which
 * also lets these names appear as switch case labels. If a value here changes and those classes
 * are not recompiled, they keep the old number.
 */
public final class R$drawable {
    /**
     * Worked decode of the first entry: 0x7f080006 splits into package 0x7f, type 0x08 and entry
     * 0x0006, so this is index 6 in the drawable table. No two names may share an ID, because
     * lookup works on the int alone and both names would then resolve to the same drawable.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
    public static final int abc_action_bar_item_background_material = 0x7f080007;
    public static final int abc_btn_borderless_material = 0x7f080008;
    public static final int abc_btn_check_material = 0x7f080009;
    /**
     * The suffixes _000 and _015 are part of the names, not parameters. Each is its own resource
     * with its own ID (0x0a and 0x0b), and code must name the exact constant it wants.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
    public static final int abc_btn_colored_material = 0x7f08000c;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
    public static final int abc_btn_radio_material = 0x7f08000e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
    /**
     * The digit suffixes are compared as text, so _00001 (0x11) sorts before _00012 (0x12).
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
    public static final int abc_cab_background_internal_bg = 0x7f080013;
    public static final int abc_cab_background_top_material = 0x7f080014;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
    public static final int abc_control_background_material = 0x7f080016;
    public static final int abc_dialog_material_background = 0x7f080017;
    public static final int abc_edit_text_material = 0x7f080018;
    public static final int abc_ic_ab_back_material = 0x7f080019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
    public static final int abc_ic_clear_material = 0x7f08001b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
    public static final int abc_ic_go_search_api_material = 0x7f08001d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_menu_overflow_material = 0x7f080020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_search_api_material = 0x7f080024;
    public static final int abc_ic_star_black_16dp = 0x7f080025;
    public static final int abc_ic_star_black_36dp = 0x7f080026;
    public static final int abc_ic_star_black_48dp = 0x7f080027;
    public static final int abc_ic_star_half_black_16dp = 0x7f080028;
    public static final int abc_ic_star_half_black_36dp = 0x7f080029;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
    public static final int abc_ic_voice_search_api_material = 0x7f08002b;
    public static final int abc_item_background_holo_dark = 0x7f08002c;
    public static final int abc_item_background_holo_light = 0x7f08002d;
    public static final int abc_list_divider_material = 0x7f08002e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;
    public static final int abc_list_focused_holo = 0x7f080030;
    public static final int abc_list_longpressed_holo = 0x7f080031;
    public static final int abc_list_pressed_holo_dark = 0x7f080032;
    public static final int abc_list_pressed_holo_light = 0x7f080033;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080037;
    public static final int abc_list_selector_holo_dark = 0x7f080038;
    public static final int abc_list_selector_holo_light = 0x7f080039;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003b;
    public static final int abc_ratingbar_indicator_material = 0x7f08003c;
    public static final int abc_ratingbar_material = 0x7f08003d;
    public static final int abc_ratingbar_small_material = 0x7f08003e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;
    public static final int abc_seekbar_thumb_material = 0x7f080044;
    public static final int abc_seekbar_tick_mark_material = 0x7f080045;
    public static final int abc_seekbar_track_material = 0x7f080046;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;
    public static final int abc_spinner_textfield_background_material = 0x7f080048;
    public static final int abc_switch_thumb_material = 0x7f080049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;
    public static final int abc_tab_indicator_material = 0x7f08004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;
    public static final int abc_text_cursor_material = 0x7f08004d;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_material = 0x7f080058;
    /**
     * This is the last abc_ entry, at index 0x59 = 89. The abc_ block therefore spans 0x06 to
     * 0x59, 84 constants in all.
     */
    public static final int abc_vector_test = 0x7f080059;
    /**
     * The arrow_ group takes indices 0x5a to 0x5d. arrow_down decodes to entry 90, directly after
     * abc_vector_test at 89, since 'ab' sorts before 'ar'.
     */
    public static final int arrow_down = 0x7f08005a;
    public static final int arrow_go_out = 0x7f08005b;
    public static final int arrow_right = 0x7f08005c;
    public static final int arrow_up = 0x7f08005d;
    /**
     * avd_hide_password and avd_show_password are two separate IDs, 0x5e and 0x5f. Code that
     * switches between them must pick one constant per state, because the int carries no link to
     * the other.
     */
    public static final int avd_hide_password = 0x7f08005e;
    public static final int avd_show_password = 0x7f08005f;
    public static final int bg_et = 0x7f080060;
    public static final int bg_keyboard_dialog = 0x7f080061;
    public static final int bg_keyboard_dialog_button = 0x7f080062;
    public static final int bg_keyboard_done = 0x7f080063;
    public static final int bg_keyboard_done_layout_trans = 0x7f080064;
    public static final int btn_home_search = 0x7f080065;
    public static final int checkbox_style = 0x7f080066;
    /**
     * The four clear_button_ entries, 0x67 to 0x6a, are distinct resources even where the names
     * differ only by a suffix such as _enable or _selector. Passing the wrong one still compiles,
     * because all of them are plain ints.
     */
    public static final int clear_button_bg = 0x7f080067;
    public static final int clear_button_bg_enable = 0x7f080068;
    public static final int clear_button_bg_selector = 0x7f080069;
    public static final int clear_button_text_selector = 0x7f08006a;
    /**
     * The design_ entries take 0x6b to 0x70, six IDs.
     */
    public static final int design_bottom_navigation_item_background = 0x7f08006b;
    public static final int design_fab_background = 0x7f08006c;
    public static final int design_ic_visibility = 0x7f08006d;
    public static final int design_ic_visibility_off = 0x7f08006e;
    public static final int design_password_eye = 0x7f08006f;
    public static final int design_snackbar_background = 0x7f080070;
    public static final int dialog_background = 0x7f080071;
    public static final int dialog_bg_common = 0x7f080072;
    public static final int ensure_button_bg = 0x7f080073;
    /**
     * The gdt_ block runs from gdt_ic_back at 0x74 (entry 116) to gdt_ic_volume_on at 0x8f (entry
     * 143), 28 constants. Name ordering keeps each prefix group together, so its IDs form one
     * unbroken range.
     */
    public static final int gdt_ic_back = 0x7f080074;
    public static final int gdt_ic_browse = 0x7f080075;
    public static final int gdt_ic_download = 0x7f080076;
    public static final int gdt_ic_enter_fullscreen = 0x7f080077;
    public static final int gdt_ic_exit_fullscreen = 0x7f080078;
    public static final int gdt_ic_express_back_to_port = 0x7f080079;
    public static final int gdt_ic_express_close = 0x7f08007a;
    public static final int gdt_ic_express_enter_fullscreen = 0x7f08007b;
    public static final int gdt_ic_express_pause = 0x7f08007c;
    public static final int gdt_ic_express_play = 0x7f08007d;
    public static final int gdt_ic_express_volume_off = 0x7f08007e;
    public static final int gdt_ic_express_volume_on = 0x7f08007f;
    public static final int gdt_ic_gesture_arrow_down = 0x7f080080;
    public static final int gdt_ic_gesture_arrow_right = 0x7f080081;
    public static final int gdt_ic_gesture_hand = 0x7f080082;
    public static final int gdt_ic_native_back = 0x7f080083;
    public static final int gdt_ic_native_download = 0x7f080084;
    public static final int gdt_ic_native_volume_off = 0x7f080085;
    public static final int gdt_ic_native_volume_on = 0x7f080086;
    public static final int gdt_ic_pause = 0x7f080087;
    public static final int gdt_ic_play = 0x7f080088;
    public static final int gdt_ic_progress_thumb_normal = 0x7f080089;
    public static final int gdt_ic_replay = 0x7f08008a;
    public static final int gdt_ic_seekbar_background = 0x7f08008b;
    public static final int gdt_ic_seekbar_progress = 0x7f08008c;
    public static final int gdt_ic_video_detail_close = 0x7f08008d;
    public static final int gdt_ic_volume_off = 0x7f08008e;
    public static final int gdt_ic_volume_on = 0x7f08008f;
    /**
     * home_complete_btn and home_open_wifi_btn take 0x90 and 0x91, between the gdt_ and ic_
     * groups.
     */
    public static final int home_complete_btn = 0x7f080090;
    public static final int home_open_wifi_btn = 0x7f080091;
    /**
     * The ic_ group spans 0x92 to 0xad, 28 entries. ic_ names come before icon_ names because the
     * underscore, 0x5F in ASCII, sorts before the letter o at 0x6F. That is why ic_zhifubao (0xad)
     * is directly followed by icon_capital_default (0xae).
     */
    public static final int ic_back = 0x7f080092;
    public static final int ic_close = 0x7f080093;
    public static final int ic_common_selected = 0x7f080094;
    public static final int ic_common_unselect = 0x7f080095;
    public static final int ic_delete = 0x7f080096;
    public static final int ic_denglu_qq = 0x7f080097;
    public static final int ic_denglu_weibo = 0x7f080098;
    public static final int ic_denglu_weixin = 0x7f080099;
    public static final int ic_denglu_zhifubao = 0x7f08009a;
    public static final int ic_detail = 0x7f08009b;
    public static final int ic_home_notice = 0x7f08009c;
    public static final int ic_launcher_background = 0x7f08009d;
    public static final int ic_mtrl_chip_checked_black = 0x7f08009e;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08009f;
    public static final int ic_mtrl_chip_close_circle = 0x7f0800a0;
    public static final int ic_qq_common = 0x7f0800a1;
    public static final int ic_result_complete = 0x7f0800a2;
    public static final int ic_setting = 0x7f0800a3;
    public static final int ic_setting_agreement = 0x7f0800a4;
    public static final int ic_setting_feedback = 0x7f0800a5;
    public static final int ic_setting_help = 0x7f0800a6;
    public static final int ic_setting_hide = 0x7f0800a7;
    public static final int ic_setting_open = 0x7f0800a8;
    public static final int ic_setting_policy = 0x7f0800a9;
    public static final int ic_setting_score = 0x7f0800aa;
    public static final int ic_weibo = 0x7f0800ab;
    public static final int ic_weixin = 0x7f0800ac;
    public static final int ic_zhifubao = 0x7f0800ad;
    public static final int icon_capital_default = 0x7f0800ae;
    public static final int icon_capital_selected = 0x7f0800af;
    public static final int icon_capital_selected_lock = 0x7f0800b0;
    public static final int icon_ok = 0x7f0800b1;
    public static final int icon_recommend = 0x7f0800b2;
    /**
     * icon_selected0 differs from icon_selected only by its trailing digit and sorts right after
     * it, at 0xb4 against 0xb3. The two are unrelated IDs, so a typo between them yields a
     * different image with no compile error.
     */
    public static final int icon_selected = 0x7f0800b3;
    public static final int icon_selected0 = 0x7f0800b4;
    public static final int icon_yiwen = 0x7f0800b5;
    public static final int img_back_circle = 0x7f0800b6;
    public static final int img_home_netline = 0x7f0800b7;
    public static final int img_light_spot = 0x7f0800b8;
    public static final int img_loading = 0x7f0800b9;
    public static final int img_splash = 0x7f0800ba;
    public static final int item_head = 0x7f0800bb;
    public static final int item_select = 0x7f0800bc;
    public static final int item_unselect = 0x7f0800bd;
    /**
     * Nine keyboard_ entries, 0xbe to 0xc6.
     */
    public static final int keyboard_bg_default = 0x7f0800be;
    public static final int keyboard_change = 0x7f0800bf;
    public static final int keyboard_change_trans = 0x7f0800c0;
    public static final int keyboard_done = 0x7f0800c1;
    public static final int keyboard_done_img = 0x7f0800c2;
    public static final int keyboard_press_bg = 0x7f0800c3;
    public static final int keyboard_press_bg_trans = 0x7f0800c4;
    public static final int keyboard_preview_bg = 0x7f0800c5;
    public static final int keyboard_transparent = 0x7f0800c6;
    /**
     * mtrl_snackbar_background and mtrl_tabs_default_indicator (0xc7, 0xc8) are apart from
     * design_snackbar_background at 0x70. Similar names in different prefix groups are separate
     * resources with separate IDs.
     */
    public static final int mtrl_snackbar_background = 0x7f0800c7;
    public static final int mtrl_tabs_default_indicator = 0x7f0800c8;
    public static final int navigation_empty_icon = 0x7f0800c9;
    /**
     * The notification_ entries cover 0xca to 0xd4, eleven IDs. notify_panel_notification_icon_bg
     * follows at 0xd5, because at the sixth letter 'i' sorts before 'y'.
     */
    public static final int notification_action_background = 0x7f0800ca;
    public static final int notification_bg = 0x7f0800cb;
    public static final int notification_bg_low = 0x7f0800cc;
    public static final int notification_bg_low_normal = 0x7f0800cd;
    public static final int notification_bg_low_pressed = 0x7f0800ce;
    public static final int notification_bg_normal = 0x7f0800cf;
    public static final int notification_bg_normal_pressed = 0x7f0800d0;
    public static final int notification_icon_background = 0x7f0800d1;
    public static final int notification_template_icon_bg = 0x7f0800d2;
    public static final int notification_template_icon_low_bg = 0x7f0800d3;
    public static final int notification_tile_bg = 0x7f0800d4;
    public static final int notify_panel_notification_icon_bg = 0x7f0800d5;
    /**
     * The np_ IDs run from 0xd6 to 0xdc, seven entries.
     */
    public static final int np_bg_ad_click = 0x7f0800d6;
    public static final int np_bg_ad_click_black = 0x7f0800d7;
    public static final int np_bg_ad_flag = 0x7f0800d8;
    public static final int np_bg_banner_close = 0x7f0800d9;
    public static final int np_bg_splash_skip = 0x7f0800da;
    public static final int np_ic_ad_close = 0x7f0800db;
    public static final int np_ic_close = 0x7f0800dc;
    public static final int preview_dialog_header_bg = 0x7f0800dd;
    public static final int progress_bar_drawable = 0x7f0800de;
    /**
     * radio_checked, radio_selector and radio_unchecked sit at 0xdf, 0xe0 and 0xe1 in name order,
     * so the selector's ID falls between the two state images. ID order follows spelling, not any
     * relation between the resources.
     */
    public static final int radio_checked = 0x7f0800df;
    public static final int radio_selector = 0x7f0800e0;
    public static final int radio_unchecked = 0x7f0800e1;
    public static final int rate_dialog_background = 0x7f0800e2;
    public static final int seek_bar_blue_style = 0x7f0800e3;
    public static final int seek_bar_thumb_style = 0x7f0800e4;
    public static final int shape_dialog_header_bg = 0x7f0800e5;
    /**
     * The name is used exactly as spelled, so every reference must match it letter for letter or
     * it will not compile.
     */
    public static final int tab_backgrouond = 0x7f0800e6;
    public static final int tab_left_background = 0x7f0800e7;
    public static final int tab_right_background = 0x7f0800e8;
    public static final int tooltip_frame_dark = 0x7f0800e9;
    public static final int tooltip_frame_light = 0x7f0800ea;
    /**
     * The tt_appdownloader_ entries (0xeb to 0xf1, seven) sort before the ttdownloader_ entries
     * because the underscore after tt is lower in ASCII than d.
     */
    public static final int tt_appdownloader_action_bg = 0x7f0800eb;
    public static final int tt_appdownloader_action_new_bg = 0x7f0800ec;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0800ed;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f0800ee;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0800ef;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0800f0;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0800f1;
    /**
     * The ttdownloader_ block runs from 0xf2 to 0xfc, eleven IDs, and is followed by
     * utils_toast_bg at 0xfd.
     */
    public static final int ttdownloader_bg_appinfo_btn = 0x7f0800f2;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7f0800f3;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f0800f4;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f0800f5;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f0800f6;
    public static final int ttdownloader_bg_transparent = 0x7f0800f7;
    public static final int ttdownloader_bg_white_corner = 0x7f0800f8;
    public static final int ttdownloader_dash_line = 0x7f0800f9;
    public static final int ttdownloader_icon_back_arrow = 0x7f0800fa;
    public static final int ttdownloader_icon_download = 0x7f0800fb;
    public static final int ttdownloader_icon_yes = 0x7f0800fc;
    public static final int utils_toast_bg = 0x7f0800fd;
    /**
     * The wm_ block is the largest after abc_: 77 IDs from 0xfe to 0x14a.
     */
    public static final int wm_auth_selector = 0x7f0800fe;
    public static final int wm_bg_blue_18f_radius_100 = 0x7f0800ff;
    /**
     * Worked carry: wm_bg_blue_18f_radius_100 is 0x7f0800ff and this entry is 0x7f080100. The
     * index grows from 255 to 256 inside its 16-bit field, so the package and type bytes stay 0x7f
     * and 0x08.
     */
    public static final int wm_bg_blue_28f_radius_100 = 0x7f080100;
    public static final int wm_bg_blue_28f_radius_100_stroke = 0x7f080101;
    public static final int wm_bg_blue_28f_radius_45 = 0x7f080102;
    public static final int wm_bg_dialog_captcha = 0x7f080103;
    public static final int wm_bg_edittext_cursor = 0x7f080104;
    public static final int wm_bg_function_feedback_dialog_cancel_btn = 0x7f080105;
    public static final int wm_bg_function_feedback_dialog_send_btn = 0x7f080106;
    public static final int wm_bg_green_28f_radius_100 = 0x7f080107;
    public static final int wm_bg_loading_dialog = 0x7f080108;
    public static final int wm_bg_pay_dialog_pay = 0x7f080109;
    public static final int wm_bg_pay_dialog_suggest = 0x7f08010a;
    public static final int wm_bg_phone_login_btn = 0x7f08010b;
    public static final int wm_bg_phone_login_get_code = 0x7f08010c;
    public static final int wm_bg_phone_login_input = 0x7f08010d;
    public static final int wm_bg_score_dialog = 0x7f08010e;
    public static final int wm_bg_score_dialog_cancel = 0x7f08010f;
    public static final int wm_bg_score_dialog_sure = 0x7f080110;
    public static final int wm_bg_stroke_blue_28f_radius_100 = 0x7f080111;
    public static final int wm_bg_transparent = 0x7f080112;
    public static final int wm_bg_white_dialog = 0x7f080113;
    public static final int wm_bg_white_dialog_update = 0x7f080114;
    public static final int wm_btn_weixin_white = 0x7f080115;
    public static final int wm_btn_zhifubao_white = 0x7f080116;
    public static final int wm_captcha_container_backgroud = 0x7f080117;
    public static final int wm_captcha_po_seekbar = 0x7f080118;
    public static final int wm_captcha_right = 0x7f080119;
    public static final int wm_captcha_thumb = 0x7f08011a;
    public static final int wm_captcha_wrong = 0x7f08011b;
    public static final int wm_dialog_login_bg = 0x7f08011c;
    public static final int wm_dialog_login_btn_bg = 0x7f08011d;
    public static final int wm_dialog_login_change_login_btn_bg = 0x7f08011e;
    public static final int wm_dialog_login_phone_login_btn_bg = 0x7f08011f;
    public static final int wm_dialog_unregister_bg = 0x7f080120;
    public static final int wm_dialog_unregister_edit_bg = 0x7f080121;
    /**
     * wm_ic_ali, wm_ic_ali_1 and wm_ic_ali_pay are three separate IDs, 0x122 to 0x124, with no
     * link between them beyond the shared spelling.
     */
    public static final int wm_ic_ali = 0x7f080122;
    public static final int wm_ic_ali_1 = 0x7f080123;
    public static final int wm_ic_ali_pay = 0x7f080124;
    public static final int wm_ic_awesome = 0x7f080125;
    public static final int wm_ic_awesome_normal = 0x7f080126;
    public static final int wm_ic_awesome_pressed = 0x7f080127;
    public static final int wm_ic_back = 0x7f080128;
    public static final int wm_ic_captcha_bg = 0x7f080129;
    public static final int wm_ic_captcha_close = 0x7f08012a;
    public static final int wm_ic_captcha_thumb = 0x7f08012b;
    public static final int wm_ic_close = 0x7f08012c;
    public static final int wm_ic_close_1 = 0x7f08012d;
    public static final int wm_ic_complaint_add = 0x7f08012e;
    public static final int wm_ic_delete = 0x7f08012f;
    public static final int wm_ic_email = 0x7f080130;
    public static final int wm_ic_login_by_phone = 0x7f080131;
    public static final int wm_ic_password_invisible = 0x7f080132;
    public static final int wm_ic_password_visible = 0x7f080133;
    public static final int wm_ic_pay_choose = 0x7f080134;
    public static final int wm_ic_pay_no_choose = 0x7f080135;
    public static final int wm_ic_phone = 0x7f080136;
    public static final int wm_ic_phone_1 = 0x7f080137;
    public static final int wm_ic_phone_login_password = 0x7f080138;
    public static final int wm_ic_phone_login_phone = 0x7f080139;
    public static final int wm_ic_qq = 0x7f08013a;
    public static final int wm_ic_stamp = 0x7f08013b;
    public static final int wm_ic_stamp_normal = 0x7f08013c;
    public static final int wm_ic_stamp_pressed = 0x7f08013d;
    public static final int wm_ic_upload_cancel = 0x7f08013e;
    public static final int wm_ic_upload_file = 0x7f08013f;
    public static final int wm_ic_weibo = 0x7f080140;
    public static final int wm_ic_wx = 0x7f080141;
    public static final int wm_ic_wx_1 = 0x7f080142;
    public static final int wm_ic_wx_pay = 0x7f080143;
    public static final int wm_icon_del = 0x7f080144;
    public static final int wm_icon_shield = 0x7f080145;
    public static final int wm_img_complain_success = 0x7f080146;
    public static final int wm_radius_10_solid_white_bg = 0x7f080147;
    public static final int wm_radius_20_solid_white_bg = 0x7f080148;
    public static final int wm_selector_blue_x8f_radius_100 = 0x7f080149;
    /**
     * This is the last entry, index 0x14a = 330. The table therefore holds 325 drawable IDs (330 -
     * 6 + 1), far below the 65535 that the 16-bit entry field allows.
     */
    public static final int wm_shape_complain_file = 0x7f08014a;

    /**
     * Instances hold no state because every member is static, so callers read the constants
     * through the class name.
     */
    public R$drawable() {
    }
}
