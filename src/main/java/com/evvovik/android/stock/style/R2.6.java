package com.evvovik.android.stock.style;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

/**
 * Holds resource numbers as compile-time int constants, grouped by resource type in nested
 * classes. Each field is a constant variable, so the Java compiler copies its value into every
 * class that reads it. After any number here changes, all code that uses it must be recompiled;
 * otherwise that code keeps the old value and nothing reports an error.
 */
public final class R2 {

    /**
     * View id constants. Within this class the values run without gaps from 0xa34 to 0xb11, which
     * is 222 entries, each one above the field before it. Because they are constants, they may
     * appear as switch case labels and as annotation arguments. Two fields sharing a value would
     * make such a switch fail to compile with a duplicate label, so every value in this class has
     * to stay distinct.
     */
    public static final class id {
        @IdRes
        public static final int ptr_classic_header_rotate_view_header_last_update = 0xa34;
        @IdRes
        public static final int ptr_classic_header_rotate_view_header_text = 0xa35;
        @IdRes
        public static final int ptr_classic_header_rotate_view_header_title = 0xa36;
        @IdRes
        public static final int ptr_classic_header_rotate_view_progressbar = 0xa37;
        @IdRes
        public static final int qii_bid_offer_bar = 0xa38;
        @IdRes
        public static final int qii_quote_focus_info_label_1 = 0xa39;
        @IdRes
        public static final int qii_quote_focus_info_label_2 = 0xa3a;
        @IdRes
        public static final int qii_quote_focus_info_label_3 = 0xa3b;
        @IdRes
        public static final int qii_quote_focus_info_label_4 = 0xa3c;
        @IdRes
        public static final int qii_quote_focus_info_label_5 = 0xa3d;
        @IdRes
        public static final int qii_quote_focus_info_label_6 = 0xa3e;
        @IdRes
        public static final int qii_quote_focus_info_label_7 = 0xa3f;
        @IdRes
        public static final int qii_quote_focus_info_value_1 = 0xa40;
        @IdRes
        public static final int qii_quote_focus_info_value_2 = 0xa41;
        @IdRes
        public static final int qii_quote_focus_info_value_3 = 0xa42;
        @IdRes
        public static final int qii_quote_focus_info_value_4 = 0xa43;
        @IdRes
        public static final int qii_quote_focus_info_value_5 = 0xa44;
        @IdRes
        public static final int qii_quote_focus_info_value_6 = 0xa45;
        @IdRes
        public static final int qii_widget_level2_detail_title_buy = 0xa46;
        @IdRes
        public static final int qii_widget_level2_detail_title_imagebtn = 0xa47;
        @IdRes
        public static final int qii_widget_level2_detail_title_sell = 0xa48;
        @IdRes
        public static final int qii_widget_level2_portrait_offer = 0xa49;
        @IdRes
        public static final int qii_widget_level2_zhubi_left = 0xa4a;
        @IdRes
        public static final int qii_widget_level2_zhubi_right = 0xa4b;
        @IdRes
        public static final int qmui_dialog_edit_input = 0xa4c;
        @IdRes
        public static final int qmui_dialog_edit_right_icon = 0xa4d;
        @IdRes
        public static final int qmui_tab_segment_item_id = 0xa4e;
        @IdRes
        public static final int qmui_topbar_item_left_back = 0xa4f;
        @IdRes
        public static final int qmui_view_can_not_cache_tag = 0xa50;
        @IdRes
        public static final int qmui_view_offset_helper = 0xa51;
        @IdRes
        public static final int qmui_window_inset_keyboard_area_consumer = 0xa52;
        @IdRes
        public static final int quote_bid_offer_view = 0xa53;
        @IdRes
        public static final int quote_bidoffer_deal_widget = 0xa54;
        @IdRes
        public static final int quote_deal_price = 0xa55;
        @IdRes
        public static final int quote_deal_time = 0xa56;
        @IdRes
        public static final int quote_deal_volume = 0xa57;
        @IdRes
        public static final int quote_kline_mode = 0xa58;
        @IdRes
        public static final int quote_kline_tec = 0xa59;
        @IdRes
        public static final int quote_kline_view = 0xa5a;
        @IdRes
        public static final int quote_last = 0xa5b;
        @IdRes
        public static final int quote_trend_view = 0xa5c;
        @IdRes
        public static final int quote_updown = 0xa5d;
        @IdRes
        public static final int quote_updown_percent = 0xa5e;
        /**
         * The quotre_ entries come after the quote_ ones because names are ordered by character
         * code, and 'r' sorts after 'e'. The numbers simply continue the run, from 0xa5e to 0xa5f.
         */
        @IdRes
        public static final int quotre_bid1_tr = 0xa5f;
        @IdRes
        public static final int quotre_bid2_tr = 0xa60;
        @IdRes
        public static final int quotre_bid3_tr = 0xa61;
        @IdRes
        public static final int quotre_bid4_tr = 0xa62;
        @IdRes
        public static final int quotre_bid5_tr = 0xa63;
        /**
         * With only five levels, quotre_bid_price1 to quotre_bid_price5 are consecutive (0xa64 to
         * 0xa68). That run depends on name order. A tenth level named the same way would sort
         * between 1 and 2 and break it.
         */
        @IdRes
        public static final int quotre_bid_price1 = 0xa64;
        @IdRes
        public static final int quotre_bid_price2 = 0xa65;
        @IdRes
        public static final int quotre_bid_price3 = 0xa66;
        @IdRes
        public static final int quotre_bid_price4 = 0xa67;
        @IdRes
        public static final int quotre_bid_price5 = 0xa68;
        @IdRes
        public static final int quotre_bid_sell_table = 0xa69;
        @IdRes
        public static final int quotre_bid_volume1 = 0xa6a;
        @IdRes
        public static final int quotre_bid_volume2 = 0xa6b;
        @IdRes
        public static final int quotre_bid_volume3 = 0xa6c;
        @IdRes
        public static final int quotre_bid_volume4 = 0xa6d;
        @IdRes
        public static final int quotre_bid_volume5 = 0xa6e;
        @IdRes
        public static final int quotre_offer1_tr = 0xa6f;
        @IdRes
        public static final int quotre_offer2_tr = 0xa70;
        @IdRes
        public static final int quotre_offer3_tr = 0xa71;
        @IdRes
        public static final int quotre_offer4_tr = 0xa72;
        @IdRes
        public static final int quotre_offer5_tr = 0xa73;
        @IdRes
        public static final int quotre_offer_price1 = 0xa74;
        @IdRes
        public static final int quotre_offer_price2 = 0xa75;
        @IdRes
        public static final int quotre_offer_price3 = 0xa76;
        @IdRes
        public static final int quotre_offer_price4 = 0xa77;
        @IdRes
        public static final int quotre_offer_price5 = 0xa78;
        @IdRes
        public static final int quotre_offer_volume1 = 0xa79;
        @IdRes
        public static final int quotre_offer_volume2 = 0xa7a;
        @IdRes
        public static final int quotre_offer_volume3 = 0xa7b;
        @IdRes
        public static final int quotre_offer_volume4 = 0xa7c;
        @IdRes
        public static final int quotre_offer_volume5 = 0xa7d;
        @IdRes
        public static final int radio = 0xa7e;
        @IdRes
        public static final int refresh_button = 0xa7f;
        @IdRes
        public static final int right = 0xa80;
        /**
         * right10_amount comes before right1_amount because '0' sorts below '_'. The number order
         * follows the name order, not the level. right1_amount is 0xa83 and right2_amount is
         * 0xa85, a step of two, yet right10_amount is 0xa81, below both. So a level's id cannot be
         * computed as right1_amount plus an offset.
         */
        @IdRes
        public static final int right10_amount = 0xa81;
        @IdRes
        public static final int right10_price = 0xa82;
        @IdRes
        public static final int right1_amount = 0xa83;
        @IdRes
        public static final int right1_price = 0xa84;
        @IdRes
        public static final int right2_amount = 0xa85;
        @IdRes
        public static final int right2_price = 0xa86;
        @IdRes
        public static final int right3_amount = 0xa87;
        @IdRes
        public static final int right3_price = 0xa88;
        @IdRes
        public static final int right4_amount = 0xa89;
        @IdRes
        public static final int right4_price = 0xa8a;
        @IdRes
        public static final int right5_amount = 0xa8b;
        @IdRes
        public static final int right5_price = 0xa8c;
        @IdRes
        public static final int right6_amount = 0xa8d;
        @IdRes
        public static final int right6_price = 0xa8e;
        @IdRes
        public static final int right7_amount = 0xa8f;
        @IdRes
        public static final int right7_price = 0xa90;
        @IdRes
        public static final int right8_amount = 0xa91;
        @IdRes
        public static final int right8_price = 0xa92;
        @IdRes
        public static final int right9_amount = 0xa93;
        @IdRes
        public static final int right9_price = 0xa94;
        @IdRes
        public static final int right_btn_c = 0xa95;
        @IdRes
        public static final int right_icon = 0xa96;
        @IdRes
        public static final int right_lable_1 = 0xa97;
        /**
         * The same text ordering applies here. right_lable_10 (0xa98) sits between right_lable_1
         * (0xa97) and right_lable_2 (0xa99), so these ten labels are not contiguous in level
         * order.
         */
        @IdRes
        public static final int right_lable_10 = 0xa98;
        @IdRes
        public static final int right_lable_2 = 0xa99;
        @IdRes
        public static final int right_lable_3 = 0xa9a;
        @IdRes
        public static final int right_lable_4 = 0xa9b;
        @IdRes
        public static final int right_lable_5 = 0xa9c;
        @IdRes
        public static final int right_lable_6 = 0xa9d;
        @IdRes
        public static final int right_lable_7 = 0xa9e;
        @IdRes
        public static final int right_lable_8 = 0xa9f;
        @IdRes
        public static final int right_lable_9 = 0xaa0;
        @IdRes
        public static final int right_side = 0xaa1;
        @IdRes
        public static final int rll_rotate = 0xaa2;
        @IdRes
        public static final int save_image_matrix = 0xaa3;
        @IdRes
        public static final int save_non_transition_alpha = 0xaa4;
        @IdRes
        public static final int save_scale_type = 0xaa5;
        @IdRes
        public static final int screen = 0xaa6;
        /**
         * Uppercase letters sort below lowercase ones. That is why scrollIndicatorDown and
         * scrollIndicatorUp (0xaa7, 0xaa8) come before scrollView (0xaa9), which in turn comes
         * before scrollable (0xaaa).
         */
        @IdRes
        public static final int scrollIndicatorDown = 0xaa7;
        @IdRes
        public static final int scrollIndicatorUp = 0xaa8;
        @IdRes
        public static final int scrollView = 0xaa9;
        @IdRes
        public static final int scrollable = 0xaaa;
        @IdRes
        public static final int search_badge = 0xaab;
        @IdRes
        public static final int search_bar = 0xaac;
        @IdRes
        public static final int search_button = 0xaad;
        @IdRes
        public static final int search_close_btn = 0xaae;
        @IdRes
        public static final int search_edit_frame = 0xaaf;
        @IdRes
        public static final int search_go_btn = 0xab0;
        @IdRes
        public static final int search_mag_icon = 0xab1;
        @IdRes
        public static final int search_plate = 0xab2;
        @IdRes
        public static final int search_src_text = 0xab3;
        @IdRes
        public static final int search_voice_btn = 0xab4;
        @IdRes
        public static final int second_title = 0xab5;
        @IdRes
        public static final int second_title_container = 0xab6;
        @IdRes
        public static final int select_dialog_listview = 0xab7;
        @IdRes
        public static final int selected = 0xab8;
        @IdRes
        public static final int sell_lable_1 = 0xab9;
        /**
         * sell_lable_10 (0xaba) likewise falls between sell_lable_1 (0xab9) and sell_lable_2
         * (0xabb). Any loop over levels has to list the ten constants explicitly rather than step
         * from the first one.
         */
        @IdRes
        public static final int sell_lable_10 = 0xaba;
        @IdRes
        public static final int sell_lable_2 = 0xabb;
        @IdRes
        public static final int sell_lable_3 = 0xabc;
        @IdRes
        public static final int sell_lable_4 = 0xabd;
        @IdRes
        public static final int sell_lable_5 = 0xabe;
        @IdRes
        public static final int sell_lable_6 = 0xabf;
        @IdRes
        public static final int sell_lable_7 = 0xac0;
        @IdRes
        public static final int sell_lable_8 = 0xac1;
        @IdRes
        public static final int sell_lable_9 = 0xac2;
        @IdRes
        public static final int selllist_tv = 0xac3;
        @IdRes
        public static final int share_button = 0xac4;
        @IdRes
        public static final int shortcut = 0xac5;
        @IdRes
        public static final int showCustom = 0xac6;
        @IdRes
        public static final int showHome = 0xac7;
        @IdRes
        public static final int showTitle = 0xac8;
        @IdRes
        public static final int smallLabel = 0xac9;
        @IdRes
        public static final int snackbar_action = 0xaca;
        @IdRes
        public static final int snackbar_text = 0xacb;
        @IdRes
        public static final int spacer = 0xacc;
        @IdRes
        public static final int split_action_bar = 0xacd;
        @IdRes
        public static final int src_atop = 0xace;
        @IdRes
        public static final int src_in = 0xacf;
        @IdRes
        public static final int src_over = 0xad0;
        @IdRes
        public static final int start = 0xad1;
        @IdRes
        public static final int status_bar_latest_event_content = 0xad2;
        @IdRes
        public static final int stockInfomationlinearLayout = 0xad3;
        @IdRes
        public static final int stock_code = 0xad4;
        @IdRes
        public static final int stock_name = 0xad5;
        @IdRes
        public static final int stock_price = 0xad6;
        @IdRes
        public static final int stock_related_block_icon = 0xad7;
        @IdRes
        public static final int stock_related_block_icon_layout = 0xad8;
        @IdRes
        public static final int stretch = 0xad9;
        @IdRes
        public static final int submenuarrow = 0xada;
        @IdRes
        public static final int submit_area = 0xadb;
        @IdRes
        public static final int switcher = 0xadc;
        @IdRes
        public static final int tabMode = 0xadd;
        @IdRes
        public static final int tag_transition_group = 0xade;
        @IdRes
        public static final int tag_unhandled_key_event_manager = 0xadf;
        @IdRes
        public static final int tag_unhandled_key_listeners = 0xae0;
        @IdRes
        public static final int ten_buy_sell = 0xae1;
        @IdRes
        public static final int ten_buy_sell_detail = 0xae2;
        @IdRes
        public static final int ten_buy_sell_detail_title = 0xae3;
        @IdRes
        public static final int text = 0xae4;
        @IdRes
        public static final int text2 = 0xae5;
        @IdRes
        public static final int textSpacerNoButtons = 0xae6;
        @IdRes
        public static final int textSpacerNoTitle = 0xae7;
        @IdRes
        public static final int textViewMessage = 0xae8;
        @IdRes
        public static final int text_input_password_toggle = 0xae9;
        @IdRes
        public static final int textinput_counter = 0xaea;
        @IdRes
        public static final int textinput_error = 0xaeb;
        @IdRes
        public static final int textinput_helper_text = 0xaec;
        @IdRes
        public static final int time = 0xaed;
        @IdRes
        public static final int title = 0xaee;
        @IdRes
        public static final int titleDividerNoCustom = 0xaef;
        @IdRes
        public static final int title_back = 0xaf0;
        @IdRes
        public static final int title_right = 0xaf1;
        @IdRes
        public static final int title_template = 0xaf2;
        @IdRes
        public static final int title_txt = 0xaf3;
        @IdRes
        public static final int titlelayout = 0xaf4;
        @IdRes
        public static final int top = 0xaf5;
        @IdRes
        public static final int topC = 0xaf6;
        @IdRes
        public static final int topPanel = 0xaf7;
        @IdRes
        public static final int touch_outside = 0xaf8;
        @IdRes
        public static final int transition_current_scene = 0xaf9;
        @IdRes
        public static final int transition_layout_save = 0xafa;
        @IdRes
        public static final int transition_position = 0xafb;
        @IdRes
        public static final int transition_scene_layoutid_cache = 0xafc;
        @IdRes
        public static final int transition_transform = 0xafd;
        @IdRes
        public static final int tv_desc = 0xafe;
        @IdRes
        public static final int tv_refresh = 0xaff;
        @IdRes
        public static final int tv_time = 0xb00;
        @IdRes
        public static final int tv_toast_view = 0xb01;
        @IdRes
        public static final int type_circle = 0xb02;
        @IdRes
        public static final int type_rect = 0xb03;
        @IdRes
        public static final int uniform = 0xb04;
        @IdRes
        public static final int unlabeled = 0xb05;
        @IdRes
        public static final int up = 0xb06;
        @IdRes
        public static final int useLogo = 0xb07;
        @IdRes
        public static final int value = 0xb08;
        @IdRes
        public static final int vertical = 0xb09;
        @IdRes
        public static final int view_offset_helper = 0xb0a;
        @IdRes
        public static final int visible = 0xb0b;
        @IdRes
        public static final int withText = 0xb0c;
        @IdRes
        public static final int wrap_content = 0xb0d;
        @IdRes
        public static final int zhubi_detail = 0xb0e;
        @IdRes
        public static final int zhubi_detail_title = 0xb0f;
        @IdRes
        public static final int zhubi_detail_title_iv = 0xb10;
        /**
         * Last id in the run. A new name that sorts after this one would continue at 0xb12.
         * Keeping the run gap-free while inserting a name earlier in the order means renumbering
         * every field after it. Each of those values is copied into its readers, so all of them
         * need a rebuild.
         */
        @IdRes
        public static final int zhubi_detail_title_tv = 0xb11;
    }

    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x647;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x648;
        @DrawableRes
        public static final int abc_btn_borderless_material = 0x649;
        @DrawableRes
        public static final int abc_btn_check_material = 0x64a;
        /**
         * Suffixes such as _000 and _015 are part of the name and sort as text. That keeps these
         * two next to each other (0x64b, 0x64c), after abc_btn_check_material because 't' sorts
         * after 'm'. They also stay ahead of abc_btn_checkbox_checked_mtrl because '_' sorts below
         * 'b'.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0x64b;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0x64c;
        @DrawableRes
        public static final int abc_btn_checkbox_checked_mtrl = 0x64d;
        @DrawableRes
        public static final int abc_btn_checkbox_unchecked_mtrl = 0x64e;
        @DrawableRes
        public static final int abc_btn_colored_material = 0x64f;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0x650;
        @DrawableRes
        public static final int abc_btn_radio_material = 0x651;
        @DrawableRes
        public static final int abc_btn_radio_off_mtrl = 0x652;
        @DrawableRes
        public static final int abc_btn_radio_on_mtrl = 0x653;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x654;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x655;
        @DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 0x656;
        @DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 0x657;
        /**
         * The ordering is by text, not by the number in the suffix. _00001 (0x658) comes before
         * _00012 (0x659) only because their characters compare that way.
         */
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x658;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x659;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x65a;
        @DrawableRes
        public static final int abc_cab_background_top_material = 0x65b;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x65c;
        @DrawableRes
        public static final int abc_control_background_material = 0x65d;
        @DrawableRes
        public static final int abc_dialog_material_background = 0x65e;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 0x65f;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 0x660;
        @DrawableRes
        public static final int abc_edit_text_material = 0x661;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 0x662;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x663;
        @DrawableRes
        public static final int abc_ic_clear_material = 0x664;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x665;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x666;
        @DrawableRes
        public static final int abc_ic_menu_copy_material = 0x667;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x668;
        @DrawableRes
        public static final int abc_ic_menu_cut_material = 0x669;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x66a;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x66b;
        @DrawableRes
        public static final int abc_ic_menu_paste_material = 0x66c;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x66d;
        @DrawableRes
        public static final int abc_ic_menu_selectall_material = 0x66e;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x66f;
        @DrawableRes
        public static final int abc_ic_menu_share_material = 0x670;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x671;
        @DrawableRes
        public static final int abc_ic_search_api_material = 0x672;
        @DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 0x673;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 0x674;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 0x675;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 0x676;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0x677;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0x678;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 0x679;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x67a;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x67b;
        @DrawableRes
        public static final int abc_item_background_holo_light = 0x67c;
        @DrawableRes
        public static final int abc_list_divider_material = 0x67d;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x67e;
        @DrawableRes
        public static final int abc_list_focused_holo = 0x67f;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 0x680;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0x681;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0x682;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0x683;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0x684;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0x685;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0x686;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0x687;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 0x688;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x689;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0x68a;
        @DrawableRes
        public static final int abc_ratingbar_full_material = 0x68b;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0x68c;
        @DrawableRes
        public static final int abc_ratingbar_material = 0x68d;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 0x68e;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x68f;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x690;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x691;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 0x692;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 0x693;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 0x694;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 0x695;
        @DrawableRes
        public static final int abc_seekbar_track_material = 0x696;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 0x697;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 0x698;
        @DrawableRes
        public static final int abc_switch_thumb_material = 0x699;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 0x69a;
        @DrawableRes
        public static final int abc_tab_indicator_material = 0x69b;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 0x69c;
        @DrawableRes
        public static final int abc_text_cursor_material = 0x69d;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 0x69e;
        /**
         * Last drawable in the run. A name sorting after this one would take 0x6a0. A name
         * inserted earlier would shift every later drawable by one, and each of those values must
         * then be recompiled into the code that reads it.
         */
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 0x69f;
    }
}
