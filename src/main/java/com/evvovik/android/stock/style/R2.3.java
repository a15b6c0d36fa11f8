package com.evvovik.android.stock.style;

import androidx.annotation.StyleableRes;

/**
 * Holds int constants keyed by styleable name. Every field is static final with a constant
 * initializer, so javac copies the value into each class that reads it. Changing a number here has
 * no effect on callers that are already compiled until they are recompiled as well. Because the
 * fields are compile-time constants, they can also be used as annotation arguments and switch case
 * labels, which a non-final field could not.
 */
public final class R2 {
  /**
   * Each name joins a styleable group with an attribute name. Platform attributes carry an
   * android_ segment, as in MenuItem_android_title next to MenuItem_iconTint. The values run from
   * 0x1135 to 0x120e with no gaps and no repeats: 0x120e - 0x1135 + 1 = 218 values for 218 fields.
   * So each constant picks out exactly one group-and-attribute pair. Any new field needs a number
   * not already used here.
   */
  public static final class styleable {
    @StyleableRes
    public static final int MaterialComponentsTheme_scrimBackground = 0x1135;
    @StyleableRes
    public static final int MaterialComponentsTheme_snackbarButtonStyle = 0x1136;
    @StyleableRes
    public static final int MaterialComponentsTheme_tabStyle = 0x1137;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceBody1 = 0x1138;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceBody2 = 0x1139;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceButton = 0x113a;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceCaption = 0x113b;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 0x113c;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 0x113d;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 0x113e;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 0x113f;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 0x1140;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 0x1141;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceOverline = 0x1142;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 0x1143;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 0x1144;
    @StyleableRes
    public static final int MaterialComponentsTheme_textInputStyle = 0x1145;
    @StyleableRes
    public static final int MaterialProgressBar_mpb_determinateCircularProgressStyle = 0x1146;
    @StyleableRes
    public static final int MaterialProgressBar_mpb_indeterminateTint = 0x1147;
    @StyleableRes
    public static final int MaterialProgressBar_mpb_indeterminateTintMode = 0x1148;
    @StyleableRes
    public static final int MaterialProgressBar_mpb_progressBackgroundTint = 0x1149;
    @StyleableRes
    public static final int MaterialProgressBar_mpb_progressBackgroundTintMode = 0x114a;
    @StyleableRes
    public static final int MaterialProgressBar_mpb_progressStyle = 0x114b;
    @StyleableRes
    public static final int MaterialProgressBar_mpb_progressTint = 0x114c;
    @StyleableRes
    public static final int MaterialProgressBar_mpb_progressTintMode = 0x114d;
    @StyleableRes
    public static final int MaterialProgressBar_mpb_secondaryProgressTint = 0x114e;
    @StyleableRes
    public static final int MaterialProgressBar_mpb_secondaryProgressTintMode = 0x114f;
    @StyleableRes
    public static final int MaterialProgressBar_mpb_setBothDrawables = 0x1150;
    @StyleableRes
    public static final int MaterialProgressBar_mpb_showProgressBackground = 0x1151;
    @StyleableRes
    public static final int MaterialProgressBar_mpb_useIntrinsicPadding = 0x1152;
    /**
     * The same attribute name can appear under several groups with different numbers.
     * MenuGroup_android_id is 0x1155, while MenuItem_android_id is 0x1162. Use the constant whose
     * group prefix matches the styleable being read.
     */
    @StyleableRes
    public static final int MenuGroup_android_checkableBehavior = 0x1153;
    @StyleableRes
    public static final int MenuGroup_android_enabled = 0x1154;
    @StyleableRes
    public static final int MenuGroup_android_id = 0x1155;
    @StyleableRes
    public static final int MenuGroup_android_menuCategory = 0x1156;
    @StyleableRes
    public static final int MenuGroup_android_orderInCategory = 0x1157;
    @StyleableRes
    public static final int MenuGroup_android_visible = 0x1158;
    @StyleableRes
    public static final int MenuItem_actionLayout = 0x1159;
    @StyleableRes
    public static final int MenuItem_actionProviderClass = 0x115a;
    @StyleableRes
    public static final int MenuItem_actionViewClass = 0x115b;
    @StyleableRes
    public static final int MenuItem_alphabeticModifiers = 0x115c;
    @StyleableRes
    public static final int MenuItem_android_alphabeticShortcut = 0x115d;
    @StyleableRes
    public static final int MenuItem_android_checkable = 0x115e;
    @StyleableRes
    public static final int MenuItem_android_checked = 0x115f;
    @StyleableRes
    public static final int MenuItem_android_enabled = 0x1160;
    @StyleableRes
    public static final int MenuItem_android_icon = 0x1161;
    @StyleableRes
    public static final int MenuItem_android_id = 0x1162;
    @StyleableRes
    public static final int MenuItem_android_menuCategory = 0x1163;
    @StyleableRes
    public static final int MenuItem_android_numericShortcut = 0x1164;
    @StyleableRes
    public static final int MenuItem_android_onClick = 0x1165;
    @StyleableRes
    public static final int MenuItem_android_orderInCategory = 0x1166;
    @StyleableRes
    public static final int MenuItem_android_title = 0x1167;
    @StyleableRes
    public static final int MenuItem_android_titleCondensed = 0x1168;
    @StyleableRes
    public static final int MenuItem_android_visible = 0x1169;
    @StyleableRes
    public static final int MenuItem_contentDescription = 0x116a;
    @StyleableRes
    public static final int MenuItem_iconTint = 0x116b;
    @StyleableRes
    public static final int MenuItem_iconTintMode = 0x116c;
    @StyleableRes
    public static final int MenuItem_numericModifiers = 0x116d;
    @StyleableRes
    public static final int MenuItem_showAsAction = 0x116e;
    @StyleableRes
    public static final int MenuItem_tooltipText = 0x116f;
    @StyleableRes
    public static final int MenuView_android_headerBackground = 0x1170;
    @StyleableRes
    public static final int MenuView_android_horizontalDivider = 0x1171;
    @StyleableRes
    public static final int MenuView_android_itemBackground = 0x1172;
    @StyleableRes
    public static final int MenuView_android_itemIconDisabledAlpha = 0x1173;
    @StyleableRes
    public static final int MenuView_android_itemTextAppearance = 0x1174;
    @StyleableRes
    public static final int MenuView_android_verticalDivider = 0x1175;
    @StyleableRes
    public static final int MenuView_android_windowAnimationStyle = 0x1176;
    @StyleableRes
    public static final int MenuView_preserveIconSpacing = 0x1177;
    @StyleableRes
    public static final int MenuView_subMenuArrow = 0x1178;
    @StyleableRes
    public static final int NavigationView_android_background = 0x1179;
    @StyleableRes
    public static final int NavigationView_android_fitsSystemWindows = 0x117a;
    /**
     * NavigationView_android_maxWidth (0x117b) and QMUILayout_android_maxWidth (0x11d5) both name
     * android:maxWidth but are not interchangeable; each belongs only to its own group.
     */
    @StyleableRes
    public static final int NavigationView_android_maxWidth = 0x117b;
    @StyleableRes
    public static final int NavigationView_elevation = 0x117c;
    @StyleableRes
    public static final int NavigationView_headerLayout = 0x117d;
    @StyleableRes
    public static final int NavigationView_itemBackground = 0x117e;
    @StyleableRes
    public static final int NavigationView_itemHorizontalPadding = 0x117f;
    @StyleableRes
    public static final int NavigationView_itemIconPadding = 0x1180;
    @StyleableRes
    public static final int NavigationView_itemIconTint = 0x1181;
    @StyleableRes
    public static final int NavigationView_itemTextAppearance = 0x1182;
    @StyleableRes
    public static final int NavigationView_itemTextColor = 0x1183;
    @StyleableRes
    public static final int NavigationView_menu = 0x1184;
    /**
     * Fields are ordered by name, not by value. This one holds 0x1188, yet it comes before the
     * three PopupWindow_ fields, which hold 0x1185 to 0x1187. When adding or checking an entry,
     * don't infer its value from the fields around it.
     */
    @StyleableRes
    public static final int PopupWindowBackgroundState_state_above_anchor = 0x1188;
    @StyleableRes
    public static final int PopupWindow_android_popupAnimationStyle = 0x1185;
    @StyleableRes
    public static final int PopupWindow_android_popupBackground = 0x1186;
    @StyleableRes
    public static final int PopupWindow_overlapAnchor = 0x1187;
    @StyleableRes
    public static final int ProfitLineChartView_signBgColor = 0x1189;
    @StyleableRes
    public static final int ProfitLineChartView_signLabelColor = 0x118a;
    @StyleableRes
    public static final int ProfitLineChartView_signLabelSize = 0x118b;
    @StyleableRes
    public static final int PtrClassicHeader_ptr_rotate_ani_time = 0x118c;
    @StyleableRes
    public static final int PtrFrameLayout_ptr_content = 0x118d;
    @StyleableRes
    public static final int PtrFrameLayout_ptr_duration_to_close = 0x118e;
    @StyleableRes
    public static final int PtrFrameLayout_ptr_duration_to_close_header = 0x118f;
    @StyleableRes
    public static final int PtrFrameLayout_ptr_header = 0x1190;
    @StyleableRes
    public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 0x1191;
    @StyleableRes
    public static final int PtrFrameLayout_ptr_pull_to_fresh = 0x1192;
    @StyleableRes
    public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 0x1193;
    @StyleableRes
    public static final int PtrFrameLayout_ptr_resistance = 0x1194;
    /**
     * The name-versus-value ordering also breaks here. The two Layout_ fields (0x11a5, 0x11a6)
     * sort ahead of the qmui_ fields of the same layout, which run from 0x1195 to 0x11a4.
     */
    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseMode = 0x11a5;
    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseParallaxMultiplier = 0x11a6;
    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_collapsedTitleGravity = 0x1195;
    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_collapsedTitleTextAppearance = 0x1196;
    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_contentScrim = 0x1197;
    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleGravity = 0x1198;
    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMargin = 0x1199;
    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginBottom = 0x119a;
    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginEnd = 0x119b;
    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginStart = 0x119c;
    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginTop = 0x119d;
    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleTextAppearance = 0x119e;
    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_scrimAnimationDuration = 0x119f;
    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_scrimVisibleHeightTrigger = 0x11a0;
    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_statusBarScrim = 0x11a1;
    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_title = 0x11a2;
    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_titleEnabled = 0x11a3;
    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_qmui_topBarId = 0x11a4;
    @StyleableRes
    public static final int QMUICommonListItemView_qmui_accessory_type = 0x11a7;
    @StyleableRes
    public static final int QMUICommonListItemView_qmui_commonList_detailColor = 0x11a8;
    @StyleableRes
    public static final int QMUICommonListItemView_qmui_commonList_titleColor = 0x11a9;
    @StyleableRes
    public static final int QMUICommonListItemView_qmui_orientation = 0x11aa;
    @StyleableRes
    public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_custom_space_index = 0x11ab;
    @StyleableRes
    public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_justify_content = 0x11ac;
    @StyleableRes
    public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_height = 0x11ad;
    @StyleableRes
    public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_space = 0x11ae;
    @StyleableRes
    public static final int QMUIDialogActionStyleDef_android_background = 0x11af;
    @StyleableRes
    public static final int QMUIDialogActionStyleDef_android_gravity = 0x11b0;
    @StyleableRes
    public static final int QMUIDialogActionStyleDef_android_minWidth = 0x11b1;
    @StyleableRes
    public static final int QMUIDialogActionStyleDef_android_textColor = 0x11b2;
    @StyleableRes
    public static final int QMUIDialogActionStyleDef_android_textSize = 0x11b3;
    @StyleableRes
    public static final int QMUIDialogActionStyleDef_android_textStyle = 0x11b4;
    @StyleableRes
    public static final int QMUIDialogActionStyleDef_qmui_dialog_action_button_padding_horizontal = 0x11b5;
    @StyleableRes
    public static final int QMUIDialogActionStyleDef_qmui_dialog_action_icon_space = 0x11b6;
    @StyleableRes
    public static final int QMUIDialogActionStyleDef_qmui_dialog_negative_action_text_color = 0x11b7;
    @StyleableRes
    public static final int QMUIDialogActionStyleDef_qmui_dialog_positive_action_text_color = 0x11b8;
    @StyleableRes
    public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_drawable = 0x11b9;
    @StyleableRes
    public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_mark_margin_hor = 0x11ba;
    @StyleableRes
    public static final int QMUIDialogMenuContainerStyleDef_android_paddingBottom = 0x11bb;
    @StyleableRes
    public static final int QMUIDialogMenuContainerStyleDef_android_paddingTop = 0x11bc;
    @StyleableRes
    public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_bottom_when_action_exist = 0x11bd;
    @StyleableRes
    public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_top_when_title_exist = 0x11be;
    @StyleableRes
    public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_single_padding_vertical = 0x11bf;
    @StyleableRes
    public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_item_height = 0x11c0;
    /**
     * qmui_dialog_menu_item_check_mark_margin_hor appears twice: under QMUIDialogMenuCheckDef as
     * 0x11ba and here as 0x11c1. Swapping the two would read the attribute against the wrong
     * group.
     */
    @StyleableRes
    public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_check_mark_margin_hor = 0x11c1;
    @StyleableRes
    public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_mark_drawable = 0x11c2;
    @StyleableRes
    public static final int QMUIDialogMenuTextStyleDef_android_gravity = 0x11c3;
    @StyleableRes
    public static final int QMUIDialogMenuTextStyleDef_android_textColor = 0x11c4;
    @StyleableRes
    public static final int QMUIDialogMenuTextStyleDef_android_textSize = 0x11c5;
    @StyleableRes
    public static final int QMUIDialogMessageTvCustomDef_qmui_paddingTopWhenNotTitle = 0x11c6;
    @StyleableRes
    public static final int QMUIDialogTitleTvCustomDef_qmui_paddingBottomWhenNotContent = 0x11c7;
    @StyleableRes
    public static final int QMUIEmptyView_qmui_btn_text = 0x11c8;
    @StyleableRes
    public static final int QMUIEmptyView_qmui_detail_text = 0x11c9;
    @StyleableRes
    public static final int QMUIEmptyView_qmui_show_loading = 0x11ca;
    @StyleableRes
    public static final int QMUIEmptyView_qmui_title_text = 0x11cb;
    @StyleableRes
    public static final int QMUIFloatLayout_android_gravity = 0x11cc;
    @StyleableRes
    public static final int QMUIFloatLayout_android_maxLines = 0x11cd;
    @StyleableRes
    public static final int QMUIFloatLayout_qmui_childHorizontalSpacing = 0x11ce;
    @StyleableRes
    public static final int QMUIFloatLayout_qmui_childVerticalSpacing = 0x11cf;
    @StyleableRes
    public static final int QMUIFloatLayout_qmui_maxNumber = 0x11d0;
    @StyleableRes
    public static final int QMUIFontFitTextView_qmui_maxTextSize = 0x11d1;
    @StyleableRes
    public static final int QMUIFontFitTextView_qmui_minTextSize = 0x11d2;
    @StyleableRes
    public static final int QMUIGroupListView_separatorStyle = 0x11d3;
    @StyleableRes
    public static final int QMUILayout_android_maxHeight = 0x11d4;
    @StyleableRes
    public static final int QMUILayout_android_maxWidth = 0x11d5;
    @StyleableRes
    public static final int QMUILayout_android_minHeight = 0x11d6;
    @StyleableRes
    public static final int QMUILayout_android_minWidth = 0x11d7;
    @StyleableRes
    public static final int QMUILayout_qmui_borderColor = 0x11d8;
    @StyleableRes
    public static final int QMUILayout_qmui_borderWidth = 0x11d9;
    @StyleableRes
    public static final int QMUILayout_qmui_bottomDividerColor = 0x11da;
    @StyleableRes
    public static final int QMUILayout_qmui_bottomDividerHeight = 0x11db;
    @StyleableRes
    public static final int QMUILayout_qmui_bottomDividerInsetLeft = 0x11dc;
    @StyleableRes
    public static final int QMUILayout_qmui_bottomDividerInsetRight = 0x11dd;
    @StyleableRes
    public static final int QMUILayout_qmui_hideRadiusSide = 0x11de;
    @StyleableRes
    public static final int QMUILayout_qmui_leftDividerColor = 0x11df;
    @StyleableRes
    public static final int QMUILayout_qmui_leftDividerInsetBottom = 0x11e0;
    @StyleableRes
    public static final int QMUILayout_qmui_leftDividerInsetTop = 0x11e1;
    @StyleableRes
    public static final int QMUILayout_qmui_leftDividerWidth = 0x11e2;
    @StyleableRes
    public static final int QMUILayout_qmui_outerNormalColor = 0x11e3;
    @StyleableRes
    public static final int QMUILayout_qmui_outlineExcludePadding = 0x11e4;
    @StyleableRes
    public static final int QMUILayout_qmui_outlineInsetBottom = 0x11e5;
    @StyleableRes
    public static final int QMUILayout_qmui_outlineInsetLeft = 0x11e6;
    @StyleableRes
    public static final int QMUILayout_qmui_outlineInsetRight = 0x11e7;
    @StyleableRes
    public static final int QMUILayout_qmui_outlineInsetTop = 0x11e8;
    @StyleableRes
    public static final int QMUILayout_qmui_radius = 0x11e9;
    @StyleableRes
    public static final int QMUILayout_qmui_rightDividerColor = 0x11ea;
    @StyleableRes
    public static final int QMUILayout_qmui_rightDividerInsetBottom = 0x11eb;
    @StyleableRes
    public static final int QMUILayout_qmui_rightDividerInsetTop = 0x11ec;
    @StyleableRes
    public static final int QMUILayout_qmui_rightDividerWidth = 0x11ed;
    @StyleableRes
    public static final int QMUILayout_qmui_shadowAlpha = 0x11ee;
    @StyleableRes
    public static final int QMUILayout_qmui_shadowElevation = 0x11ef;
    @StyleableRes
    public static final int QMUILayout_qmui_showBorderOnlyBeforeL = 0x11f0;
    @StyleableRes
    public static final int QMUILayout_qmui_topDividerColor = 0x11f1;
    @StyleableRes
    public static final int QMUILayout_qmui_topDividerHeight = 0x11f2;
    @StyleableRes
    public static final int QMUILayout_qmui_topDividerInsetLeft = 0x11f3;
    @StyleableRes
    public static final int QMUILayout_qmui_topDividerInsetRight = 0x11f4;
    @StyleableRes
    public static final int QMUILayout_qmui_useThemeGeneralShadowElevation = 0x11f5;
    @StyleableRes
    public static final int QMUILinkTextView_qmui_linkBackgroundColor = 0x11f6;
    @StyleableRes
    public static final int QMUILinkTextView_qmui_linkTextColor = 0x11f7;
    @StyleableRes
    public static final int QMUILoadingView_android_color = 0x11f8;
    @StyleableRes
    public static final int QMUILoadingView_qmui_loading_view_size = 0x11f9;
    @StyleableRes
    public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_miniContentProtectionSize = 0x11fa;
    @StyleableRes
    public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_priority = 0x11fb;
    @StyleableRes
    public static final int QMUIProgressBar_android_textColor = 0x11fc;
    @StyleableRes
    public static final int QMUIProgressBar_android_textSize = 0x11fd;
    @StyleableRes
    public static final int QMUIProgressBar_qmui_background_color = 0x11fe;
    @StyleableRes
    public static final int QMUIProgressBar_qmui_max_value = 0x11ff;
    @StyleableRes
    public static final int QMUIProgressBar_qmui_progress_color = 0x1200;
    @StyleableRes
    public static final int QMUIProgressBar_qmui_stroke_round_cap = 0x1201;
    @StyleableRes
    public static final int QMUIProgressBar_qmui_stroke_width = 0x1202;
    @StyleableRes
    public static final int QMUIProgressBar_qmui_type = 0x1203;
    @StyleableRes
    public static final int QMUIProgressBar_qmui_value = 0x1204;
    @StyleableRes
    public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_end_offset = 0x1205;
    @StyleableRes
    public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_init_offset = 0x1206;
    @StyleableRes
    public static final int QMUIPullRefreshLayout_qmui_equal_target_refresh_offset_to_refresh_view_height = 0x1207;
    @StyleableRes
    public static final int QMUIPullRefreshLayout_qmui_refresh_end_offset = 0x1208;
    @StyleableRes
    public static final int QMUIPullRefreshLayout_qmui_refresh_init_offset = 0x1209;
    @StyleableRes
    public static final int QMUIPullRefreshLayout_qmui_target_init_offset = 0x120a;
    @StyleableRes
    public static final int QMUIPullRefreshLayout_qmui_target_refresh_offset = 0x120b;
    @StyleableRes
    public static final int QMUIQQFaceView_android_ellipsize = 0x120c;
    @StyleableRes
    public static final int QMUIQQFaceView_android_lineSpacingExtra = 0x120d;
    /**
     * This is the highest value in the class (0x120e). Listing order and value order are separate,
     * so the largest number in use is found by scanning all fields, not just the last line.
     */
    @StyleableRes
    public static final int QMUIQQFaceView_android_maxLines = 0x120e;
  }
}
