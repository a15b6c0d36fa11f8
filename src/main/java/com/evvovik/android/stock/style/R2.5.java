package com.evvovik.android.stock.style;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 * Style and string resource ID constants.
 */
public final class R2 {
  /**
   * Each field is a static final int set from a literal, so it is a compile-time constant. javac
   * copies the value into every class that reads it, and it can serve as an annotation argument or
   * a switch case label. A changed number here reaches already compiled callers only after they
   * are rebuilt.
   */
  public static final class string {
    @StringRes
    public static final int ACCOUNTS_rationale_ask_again=3021;

    @StringRes
    public static final int LOCATION_rationale_ask_again=3022;

    @StringRes
    public static final int PHONE_rationale_ask_again=3023;

    @StringRes
    public static final int RECORD_AUDIO_rationale_ask_again=3024;

    @StringRes
    public static final int abc_action_bar_home_description=3025;

    @StringRes
    public static final int abc_action_bar_home_description_format=3026;

    @StringRes
    public static final int abc_action_bar_home_subtitle_description_format=3027;

    @StringRes
    public static final int abc_action_bar_up_description=3028;

    @StringRes
    public static final int abc_action_menu_overflow_description=3029;

    @StringRes
    public static final int abc_action_mode_done=3030;

    @StringRes
    public static final int abc_activity_chooser_view_see_all=3031;

    @StringRes
    public static final int abc_activitychooserview_choose_application=3032;

    @StringRes
    public static final int abc_capital_off=3033;

    @StringRes
    public static final int abc_capital_on=3034;

    @StringRes
    public static final int abc_font_family_body_1_material=3035;

    @StringRes
    public static final int abc_font_family_body_2_material=3036;

    @StringRes
    public static final int abc_font_family_button_material=3037;

    @StringRes
    public static final int abc_font_family_caption_material=3038;

    @StringRes
    public static final int abc_font_family_display_1_material=3039;

    @StringRes
    public static final int abc_font_family_display_2_material=3040;

    @StringRes
    public static final int abc_font_family_display_3_material=3041;

    @StringRes
    public static final int abc_font_family_display_4_material=3042;

    @StringRes
    public static final int abc_font_family_headline_material=3043;

    @StringRes
    public static final int abc_font_family_menu_material=3044;

    @StringRes
    public static final int abc_font_family_subhead_material=3045;

    @StringRes
    public static final int abc_font_family_title_material=3046;

    @StringRes
    public static final int abc_menu_alt_shortcut_label=3047;

    @StringRes
    public static final int abc_menu_ctrl_shortcut_label=3048;

    @StringRes
    public static final int abc_menu_delete_shortcut_label=3049;

    @StringRes
    public static final int abc_menu_enter_shortcut_label=3050;

    @StringRes
    public static final int abc_menu_function_shortcut_label=3051;

    @StringRes
    public static final int abc_menu_meta_shortcut_label=3052;

    @StringRes
    public static final int abc_menu_shift_shortcut_label=3053;

    @StringRes
    public static final int abc_menu_space_shortcut_label=3054;

    @StringRes
    public static final int abc_menu_sym_shortcut_label=3055;

    @StringRes
    public static final int abc_prepend_shortcut_label=3056;

    @StringRes
    public static final int abc_search_hint=3057;

    @StringRes
    public static final int abc_searchview_description_clear=3058;

    @StringRes
    public static final int abc_searchview_description_query=3059;

    @StringRes
    public static final int abc_searchview_description_search=3060;

    @StringRes
    public static final int abc_searchview_description_submit=3061;

    @StringRes
    public static final int abc_searchview_description_voice=3062;

    @StringRes
    public static final int abc_shareactionprovider_share_with=3063;

    @StringRes
    public static final int abc_shareactionprovider_share_with_application=3064;

    @StringRes
    public static final int abc_toolbar_collapse_description=3065;

    @StringRes
    public static final int after_amount=3066;

    @StringRes
    public static final int after_balance=3067;

    @StringRes
    public static final int app_name=3068;

    @StringRes
    public static final int appbar_scrolling_view_behavior=3069;

    @StringRes
    public static final int bottom_sheet_behavior=3070;

    @StringRes
    public static final int camera_rationale_ask_again=3071;

    @StringRes
    public static final int cancel=3072;

    @StringRes
    public static final int character_counter_content_description=3073;

    @StringRes
    public static final int character_counter_pattern=3074;

    @StringRes
    public static final int cube_ptr_hours_ago=3075;

    @StringRes
    public static final int cube_ptr_last_update=3076;

    @StringRes
    public static final int cube_ptr_minutes_ago=3077;

    @StringRes
    public static final int cube_ptr_pull_down=3078;

    @StringRes
    public static final int cube_ptr_pull_down_to_refresh=3079;

    @StringRes
    public static final int cube_ptr_refresh_complete=3080;

    @StringRes
    public static final int cube_ptr_refreshing=3081;

    @StringRes
    public static final int cube_ptr_release_to_refresh=3082;

    @StringRes
    public static final int cube_ptr_seconds_ago=3083;

    @StringRes
    public static final int default_str=3084;

    @StringRes
    public static final int fab_transformation_scrim_behavior=3085;

    @StringRes
    public static final int fab_transformation_sheet_behavior=3086;

    @StringRes
    public static final int hide_bottom_view_on_scroll_behavior=3087;

    @StringRes
    public static final int hlkb_keyboard_delete_bigspace=3088;

    @StringRes
    public static final int hlkb_keyboard_eng_123=3089;

    @StringRes
    public static final int hlkb_keyboard_num_0=3090;

    @StringRes
    public static final int hlkb_keyboard_num_000=3091;

    @StringRes
    public static final int hlkb_keyboard_num_002=3092;

    @StringRes
    public static final int hlkb_keyboard_num_1=3093;

    @StringRes
    public static final int hlkb_keyboard_num_2=3094;

    @StringRes
    public static final int hlkb_keyboard_num_3=3095;

    @StringRes
    public static final int hlkb_keyboard_num_300=3096;

    @StringRes
    public static final int hlkb_keyboard_num_4=3097;

    @StringRes
    public static final int hlkb_keyboard_num_5=3098;

    @StringRes
    public static final int hlkb_keyboard_num_6=3099;

    @StringRes
    public static final int hlkb_keyboard_num_600=3100;

    @StringRes
    public static final int hlkb_keyboard_num_601=3101;

    @StringRes
    public static final int hlkb_keyboard_num_7=3102;

    @StringRes
    public static final int hlkb_keyboard_num_8=3103;

    @StringRes
    public static final int hlkb_keyboard_num_9=3104;

    @StringRes
    public static final int hlkb_keyboard_num_abc=3105;

    @StringRes
    public static final int hlkb_keyboard_num_clear=3106;

    @StringRes
    public static final int hlkb_keyboard_num_hide=3107;

    @StringRes
    public static final int hlkb_keybord_delete=3108;

    @StringRes
    public static final int hlkb_keybord_eng_enter=3109;

    @StringRes
    public static final int hlkb_keybord_num_enter=3110;

    @StringRes
    public static final int hlqb_quote_financial_future_stock_index_name=3111;

    /**
     * These hlsdb_ names with a capital letter after the prefix (3112 to 3118) come before
     * hlsdb_assets_liability_lable (3119) for the same reason: capitals have lower character
     * codes.
     */
    @StringRes
    public static final int hlsdb_CommonLoadingMoreDataLable=3112;

    @StringRes
    public static final int hlsdb_CommonLoadingMoreLable=3113;

    @StringRes
    public static final int hlsdb_CommonLoadingNoMoreDataLable=3114;

    @StringRes
    public static final int hlsdb_CommonLoadingRequestNoDataLable=3115;

    @StringRes
    public static final int hlsdb_CommonLondingMoreRequestDataLable=3116;

    @StringRes
    public static final int hlsdb_Level2_process_btn=3117;

    @StringRes
    public static final int hlsdb_Level2_process_info=3118;

    @StringRes
    public static final int hlsdb_assets_liability_lable=3119;

    @StringRes
    public static final int hlsdb_basic_eps_lable=3120;

    /**
     * bid10 gets 3121, one below bid1 at 3122, because '0' sorts before '_'. The values do not
     * follow the numeric suffix, so a bid ID cannot be computed from bid1 plus an offset. For
     * example, bid1 + 9 = 3131, which is hlsdb_bsi_my_double, not bid10.
     */
    @StringRes
    public static final int hlsdb_bid10_label=3121;

    @StringRes
    public static final int hlsdb_bid1_label=3122;

    @StringRes
    public static final int hlsdb_bid2_label=3123;

    @StringRes
    public static final int hlsdb_bid3_label=3124;

    @StringRes
    public static final int hlsdb_bid4_label=3125;

    @StringRes
    public static final int hlsdb_bid5_label=3126;

    @StringRes
    public static final int hlsdb_bid6_label=3127;

    @StringRes
    public static final int hlsdb_bid7_label=3128;

    @StringRes
    public static final int hlsdb_bid8_label=3129;

    @StringRes
    public static final int hlsdb_bid9_label=3130;

    @StringRes
    public static final int hlsdb_bsi_my_double=3131;

    @StringRes
    public static final int hlsdb_business_income_Lable=3132;

    @StringRes
    public static final int hlsdb_capital_stock_Lable=3133;

    @StringRes
    public static final int hlsdb_capital_stock_circulation_a_Lable=3134;

    @StringRes
    public static final int hlsdb_capital_stock_circulation_a_radio_Lable=3135;

    @StringRes
    public static final int hlsdb_capital_stock_total_Lable=3136;

    @StringRes
    public static final int hlsdb_company_industry_Lable=3137;

    @StringRes
    public static final int hlsdb_company_intruduce_Lable=3138;

    @StringRes
    public static final int hlsdb_company_name_Lable=3139;

    @StringRes
    public static final int hlsdb_company_profile_Lable=3140;

    @StringRes
    public static final int hlsdb_company_work_address_Lable=3141;

    @StringRes
    public static final int hlsdb_eps_lable=3142;

    @StringRes
    public static final int hlsdb_hold_sum_lable=3143;

    @StringRes
    public static final int hlsdb_home_quote=3144;

    @StringRes
    public static final int hlsdb_is_insti_lable=3145;

    @StringRes
    public static final int hlsdb_level2_buy_already=3146;

    @StringRes
    public static final int hlsdb_level2_tel_number=3147;

    @StringRes
    public static final int hlsdb_middle_report_2014_Lable=3148;

    @StringRes
    public static final int hlsdb_mt_qii_news=3149;

    @StringRes
    public static final int hlsdb_mt_qii_notice=3150;

    @StringRes
    public static final int hlsdb_mt_qii_quote=3151;

    @StringRes
    public static final int hlsdb_naps_lable=3152;

    /**
     * The offer labels follow the same pattern: offer10 is 3153 and offer1 is 3154. offer1 + 9 =
     * 3163 lands on hlsdb_pct_of_total_shares_lable.
     */
    @StringRes
    public static final int hlsdb_offer10_label=3153;

    @StringRes
    public static final int hlsdb_offer1_label=3154;

    @StringRes
    public static final int hlsdb_offer2_label=3155;

    @StringRes
    public static final int hlsdb_offer3_label=3156;

    @StringRes
    public static final int hlsdb_offer4_label=3157;

    @StringRes
    public static final int hlsdb_offer5_label=3158;

    @StringRes
    public static final int hlsdb_offer6_label=3159;

    @StringRes
    public static final int hlsdb_offer7_label=3160;

    @StringRes
    public static final int hlsdb_offer8_label=3161;

    @StringRes
    public static final int hlsdb_offer9_label=3162;

    @StringRes
    public static final int hlsdb_pct_of_total_shares_lable=3163;

    @StringRes
    public static final int hlsdb_sh_list_lable=3164;

    @StringRes
    public static final int hlsdb_share_holder_Lable=3165;

    @StringRes
    public static final int hlsdb_share_holder_average_number_Lable=3166;

    @StringRes
    public static final int hlsdb_share_holder_first_Lable=3167;

    @StringRes
    public static final int hlsdb_share_holder_first_radio_Lable=3168;

    @StringRes
    public static final int hlsdb_share_holder_number_Lable=3169;

    @StringRes
    public static final int hlsdb_share_holder_orgination_radio_Lable=3170;

    @StringRes
    public static final int hlsdb_stock_info_finals=3171;

    @StringRes
    public static final int hlsdb_stock_info_means=3172;

    @StringRes
    public static final int hlsdb_ten_share_holder_lable=3173;

    @StringRes
    public static final int hlsdb_total_assets_lable=3174;

    @StringRes
    public static final int hlsdb_total_current_assets_lable=3175;

    @StringRes
    public static final int hlsdb_total_current_liability_lable=3176;

    @StringRes
    public static final int hlsdb_total_liability_lable=3177;

    @StringRes
    public static final int hlsdb_total_non_current_assets_lable=3178;

    @StringRes
    public static final int hlsdb_total_oper_revenueps_lable=3179;

    @StringRes
    public static final int hlsdb_total_shareholder_equity_lable=3180;

    @StringRes
    public static final int hlsdlg_Level2_process_btn=3181;

    @StringRes
    public static final int hlsdlg_Level2_process_info=3182;

    /**
     * The hlsdlg_ block repeats many hlsdb_ suffixes, but each field has its own ID, so the two
     * sets are not interchangeable. For example, hlsdb_bid1_label is 3122 and hlsdlg_bid1_label is
     * 3184. Here too, bid10 (3183) precedes bid1.
     */
    @StringRes
    public static final int hlsdlg_bid10_label=3183;

    @StringRes
    public static final int hlsdlg_bid1_label=3184;

    @StringRes
    public static final int hlsdlg_bid2_label=3185;

    @StringRes
    public static final int hlsdlg_bid3_label=3186;

    @StringRes
    public static final int hlsdlg_bid4_label=3187;

    @StringRes
    public static final int hlsdlg_bid5_label=3188;

    @StringRes
    public static final int hlsdlg_bid6_label=3189;

    @StringRes
    public static final int hlsdlg_bid7_label=3190;

    @StringRes
    public static final int hlsdlg_bid8_label=3191;

    @StringRes
    public static final int hlsdlg_bid9_label=3192;

    @StringRes
    public static final int hlsdlg_level2_buy_already=3193;

    @StringRes
    public static final int hlsdlg_level2_tel_number=3194;

    /**
     * offer10 is 3195 and offer1 is 3196, following the same '0' before '_' ordering as the hlsdb_
     * offers.
     */
    @StringRes
    public static final int hlsdlg_offer10_label=3195;

    @StringRes
    public static final int hlsdlg_offer1_label=3196;

    @StringRes
    public static final int hlsdlg_offer2_label=3197;

    @StringRes
    public static final int hlsdlg_offer3_label=3198;

    @StringRes
    public static final int hlsdlg_offer4_label=3199;

    @StringRes
    public static final int hlsdlg_offer5_label=3200;

    @StringRes
    public static final int hlsdlg_offer6_label=3201;

    @StringRes
    public static final int hlsdlg_offer7_label=3202;

    @StringRes
    public static final int hlsdlg_offer8_label=3203;

    @StringRes
    public static final int hlsdlg_offer9_label=3204;

    @StringRes
    public static final int hlsdlg_qii_bsi_my_double=3205;

    @StringRes
    public static final int mtrl_chip_close_icon_content_description=3206;

    @StringRes
    public static final int needPerms=3207;

    @StringRes
    public static final int password_toggle_content_description=3208;

    @StringRes
    public static final int path_password_eye=3209;

    @StringRes
    public static final int path_password_eye_mask_strike_through=3210;

    @StringRes
    public static final int path_password_eye_mask_visible=3211;

    @StringRes
    public static final int path_password_strike_through=3212;

    @StringRes
    public static final int pwdChars=3213;

    @StringRes
    public static final int pwdCharsLetter=3214;

    @StringRes
    public static final int pwdCharsNum=3215;

    @StringRes
    public static final int qmui_tool_fixellipsize=3216;

    @StringRes
    public static final int search_menu_title=3217;

    @StringRes
    public static final int setting=3218;

    @StringRes
    public static final int status_bar_notification_info_overflow=3219;

    @StringRes
    public static final int storage_rationale_ask_again=3220;

    /**
     * This is the last string ID. The style block starts at 3851, so no string ID equals a style
     * ID.
     */
    @StringRes
    public static final int whyWeNeedUPermissions=3221;
  }

  /**
   * Style IDs run from 3851 to 3914 in steps of one, 64 entries, under the same ordering rule as
   * the string block. The Widget_ names start with a capital and so come first. These are
   * compile-time constants too, inlined into callers.
   */
  public static final class style {
    @StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=3851;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=3852;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=3853;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=3854;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=3855;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=3856;

    @StyleRes
    public static final int Widget_MaterialComponents_Toolbar=3857;

    @StyleRes
    public static final int Widget_MaterialProgressBar_ProgressBar=3858;

    @StyleRes
    public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal=3859;

    @StyleRes
    public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal_NoPadding=3860;

    @StyleRes
    public static final int Widget_MaterialProgressBar_ProgressBar_Large=3861;

    @StyleRes
    public static final int Widget_MaterialProgressBar_ProgressBar_Large_NoPadding=3862;

    @StyleRes
    public static final int Widget_MaterialProgressBar_ProgressBar_NoPadding=3863;

    @StyleRes
    public static final int Widget_MaterialProgressBar_ProgressBar_Small=3864;

    @StyleRes
    public static final int Widget_MaterialProgressBar_ProgressBar_Small_NoPadding=3865;

    @StyleRes
    public static final int Widget_Support_CoordinatorLayout=3866;

    /**
     * activity_animation (3867) directly follows Widget_Support_CoordinatorLayout (3866) because
     * lowercase names sort after all capitalised ones.
     */
    @StyleRes
    public static final int activity_animation=3867;

    @StyleRes
    public static final int hlkb_QwKeyboardButtonStyle=3868;

    @StyleRes
    public static final int hlkb_QwKeyboardDividerStyle=3869;

    @StyleRes
    public static final int hlkb_QwKeyboardRowStyle=3870;

    @StyleRes
    public static final int hlkb_QwKeyboardTableButtonStyle=3871;

    @StyleRes
    public static final int hlsdb_QW_quote_nomal_label=3872;

    @StyleRes
    public static final int hlsdb_bidoffer_label_Text_Style=3873;

    @StyleRes
    public static final int hlsdb_bidoffer_price_Text_Style=3874;

    @StyleRes
    public static final int hlsdb_bidoffer_volume_Text_Style=3875;

    @StyleRes
    public static final int hlsdb_home_bar_nomal_value=3876;

    @StyleRes
    public static final int hlsdb_level2_label_Text_Style=3877;

    @StyleRes
    public static final int hlsdb_level2_price_Text_Style=3878;

    @StyleRes
    public static final int hlsdb_level2_volume_Text_Style=3879;

    @StyleRes
    public static final int hlsdb_progress_dialog=3880;

    @StyleRes
    public static final int hlsdb_quote_bar_nomal_value=3881;

    @StyleRes
    public static final int hlsdb_stock_info_final_value_txt_style=3882;

    @StyleRes
    public static final int hlsdb_stock_info_means_header_txt_style=3883;

    @StyleRes
    public static final int hlsdb_stock_info_means_txt_style=3884;

    @StyleRes
    public static final int hlsdb_stock_info_means_txt_style_two=3885;

    @StyleRes
    public static final int hlsdb_stock_info_means_value_txt_style_one=3886;

    @StyleRes
    public static final int hlsdb_stock_info_means_value_txt_style_three=3887;

    @StyleRes
    public static final int hlsdb_stock_info_means_value_txt_style_two=3888;

    @StyleRes
    public static final int hlsdb_stock_info_ten_share_holder_value2_style=3889;

    @StyleRes
    public static final int hlsdb_stock_info_ten_share_holder_value3_style=3890;

    @StyleRes
    public static final int hlsdlg_QW_quote_nomal_label=3891;

    @StyleRes
    public static final int hlsdlg_qii_bidoffer_label_Text_Style=3892;

    @StyleRes
    public static final int hlsdlg_qii_bidoffer_price_Text_Style=3893;

    @StyleRes
    public static final int hlsdlg_qii_bidoffer_volume_Text_Style=3894;

    @StyleRes
    public static final int hlsdlg_qii_head_title_button_style=3895;

    @StyleRes
    public static final int hlsdlg_qii_level2_label_Text_Style=3896;

    @StyleRes
    public static final int hlsdlg_qii_level2_price_Text_Style=3897;

    @StyleRes
    public static final int hlsdlg_qii_level2_volume_Text_Style=3898;

    @StyleRes
    public static final int hlsdlg_qii_quote_focus_info_label=3899;

    @StyleRes
    public static final int hlsdlg_qii_quote_focus_info_value=3900;

    @StyleRes
    public static final int hlsdlg_stock_info_final_value_txt_style=3901;

    @StyleRes
    public static final int hlsdlg_stock_info_means_header_txt_style=3902;

    @StyleRes
    public static final int hlsdlg_stock_info_means_txt_style=3903;

    @StyleRes
    public static final int hlsdlg_stock_info_means_txt_style_two=3904;

    @StyleRes
    public static final int hlsdlg_stock_info_means_value_txt_style_one=3905;

    @StyleRes
    public static final int hlsdlg_stock_info_means_value_txt_style_three=3906;

    @StyleRes
    public static final int hlsdlg_stock_info_means_value_txt_style_two=3907;

    @StyleRes
    public static final int hlsdlg_stock_info_ten_share_holder_value2_style=3908;

    @StyleRes
    public static final int hlsdlg_stock_info_ten_share_holder_value3_style=3909;

    @StyleRes
    public static final int qmui_dialog_wrap=3910;

    @StyleRes
    public static final int qmui_tab_sign_count_view=3911;

    @StyleRes
    public static final int qmui_tip_dialog_wrap=3912;

    @StyleRes
    public static final int succinctProgressDialog=3913;

    /**
     * This is the last style ID. An entry appended after it in sorted order takes 3915.
     */
    @StyleRes
    public static final int succinct_dialog=3914;
  }
}
