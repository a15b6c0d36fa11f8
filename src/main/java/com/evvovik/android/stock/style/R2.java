package com.evvovik.android.stock.style;
import androidx.annotation.StyleableRes;

/**
 * Every field is a static final int set to a literal, so javac copies the number into each class
 * that reads it. If a value here changes, classes compiled against the old value keep the old
 * number until they are recompiled.
 */
public final class R2 {
    /**
     * Values run without a gap from 3915 to 4154, and no two fields share one. Keep it that way
     * when adding entries: two fields with the same value could not both be case labels of one
     * switch, and code comparing them could not tell them apart.
     */
    public static final class styleable {
        /**
         * This entry is declared first, but its value, 3944, comes after the whole ActionBar group
         * (3915 to 3943). That is because the group ActionBar sorts before ActionBarLayout.
         */
        @StyleableRes public static final int ActionBarLayout_android_layout_gravity = 3944;

        /**
         * The ActionBar group covers 3915 to 3943, 29 entries, in alphabetical order of attribute
         * name.
         */
        @StyleableRes public static final int ActionBar_background = 3915;
        @StyleableRes public static final int ActionBar_backgroundSplit = 3916;
        @StyleableRes public static final int ActionBar_backgroundStacked = 3917;
        @StyleableRes public static final int ActionBar_contentInsetEnd = 3918;
        @StyleableRes public static final int ActionBar_contentInsetEndWithActions = 3919;
        @StyleableRes public static final int ActionBar_contentInsetLeft = 3920;
        @StyleableRes public static final int ActionBar_contentInsetRight = 3921;
        @StyleableRes public static final int ActionBar_contentInsetStart = 3922;
        @StyleableRes public static final int ActionBar_contentInsetStartWithNavigation = 3923;

        /**
         * The blank lines inside this group do not affect numbering. 3923 is followed directly by
         * 3924.
         */
        @StyleableRes public static final int ActionBar_customNavigationLayout = 3924;
        @StyleableRes public static final int ActionBar_displayOptions = 3925;
        @StyleableRes public static final int ActionBar_divider = 3926;
        @StyleableRes public static final int ActionBar_elevation = 3927;
        @StyleableRes public static final int ActionBar_height = 3928;
        @StyleableRes public static final int ActionBar_hideOnContentScroll = 3929;
        @StyleableRes public static final int ActionBar_homeAsUpIndicator = 3930;
        @StyleableRes public static final int ActionBar_homeLayout = 3931;
        @StyleableRes public static final int ActionBar_icon = 3932;

        @StyleableRes public static final int ActionBar_indeterminateProgressStyle = 3933;
        @StyleableRes public static final int ActionBar_itemPadding = 3934;
        @StyleableRes public static final int ActionBar_logo = 3935;
        @StyleableRes public static final int ActionBar_navigationMode = 3936;
        @StyleableRes public static final int ActionBar_popupTheme = 3937;
        @StyleableRes public static final int ActionBar_progressBarPadding = 3938;
        @StyleableRes public static final int ActionBar_progressBarStyle = 3939;
        @StyleableRes public static final int ActionBar_subtitle = 3940;
        @StyleableRes public static final int ActionBar_subtitleTextStyle = 3941;
        @StyleableRes public static final int ActionBar_title = 3942;
        @StyleableRes public static final int ActionBar_titleTextStyle = 3943;

        /**
         * This group has a single attribute. It sits between ActionBarLayout at 3944 and
         * ActionMode, which starts at 3946.
         */
        @StyleableRes public static final int ActionMenuItemView_android_minWidth = 3945;

        @StyleableRes public static final int ActionMode_background = 3946;
        @StyleableRes public static final int ActionMode_backgroundSplit = 3947;
        @StyleableRes public static final int ActionMode_closeItemLayout = 3948;
        @StyleableRes public static final int ActionMode_height = 3949;
        @StyleableRes public static final int ActionMode_subtitleTextStyle = 3950;
        @StyleableRes public static final int ActionMode_titleTextStyle = 3951;

        @StyleableRes public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 3952;
        @StyleableRes public static final int ActivityChooserView_initialActivityCount = 3953;

        /**
         * An android_ segment after the group name marks an attribute from the platform android
         * namespace. It sorts with the group's other names, so 3954 comes just before
         * buttonIconDimen at 3955.
         */
        @StyleableRes public static final int AlertDialog_android_layout = 3954;

        @StyleableRes public static final int AlertDialog_buttonIconDimen = 3955;
        @StyleableRes public static final int AlertDialog_buttonPanelSideLayout = 3956;
        @StyleableRes public static final int AlertDialog_listItemLayout = 3957;
        @StyleableRes public static final int AlertDialog_listLayout = 3958;
        @StyleableRes public static final int AlertDialog_multiChoiceItemLayout = 3959;
        @StyleableRes public static final int AlertDialog_showTitle = 3960;
        @StyleableRes public static final int AlertDialog_singleChoiceItemLayout = 3961;

        /**
         * Three groups share the AnimatedStateListDrawable prefix, and each keeps its own
         * contiguous block. Compat is 3962 to 3967, Item is 3968 to 3969, and Transition is 3970
         * to 3973.
         */
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_constantSize = 3962;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_dither = 3963;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 3964;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 3965;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_variablePadding = 3966;
        @StyleableRes public static final int AnimatedStateListDrawableCompat_android_visible = 3967;
        @StyleableRes public static final int AnimatedStateListDrawableItem_android_drawable = 3968;
        @StyleableRes public static final int AnimatedStateListDrawableItem_android_id = 3969;
        @StyleableRes public static final int AnimatedStateListDrawableTransition_android_drawable = 3970;
        @StyleableRes public static final int AnimatedStateListDrawableTransition_android_fromId = 3971;
        @StyleableRes public static final int AnimatedStateListDrawableTransition_android_reversible = 3972;
        @StyleableRes public static final int AnimatedStateListDrawableTransition_android_toId = 3973;

        /**
         * AppBarLayout covers 3974 to 3979. Two other groups start with the same text and follow
         * it: AppBarLayoutStates, then AppBarLayout_Layout.
         */
        @StyleableRes public static final int AppBarLayout_android_background = 3974;
        @StyleableRes public static final int AppBarLayout_android_keyboardNavigationCluster = 3975;
        @StyleableRes public static final int AppBarLayout_android_touchscreenBlocksFocus = 3976;
        @StyleableRes public static final int AppBarLayout_elevation = 3977;
        @StyleableRes public static final int AppBarLayout_expanded = 3978;
        @StyleableRes public static final int AppBarLayout_liftOnScroll = 3979;

        /**
         * AppBarLayoutStates (3980 to 3983) comes before AppBarLayout_Layout because 'S' sorts
         * before '_'.
         */
        @StyleableRes public static final int AppBarLayoutStates_state_collapsed = 3980;
        @StyleableRes public static final int AppBarLayoutStates_state_collapsible = 3981;
        @StyleableRes public static final int AppBarLayoutStates_state_liftable = 3982;
        @StyleableRes public static final int AppBarLayoutStates_state_lifted = 3983;

        /**
         * AppBarLayout_Layout is one group whose name contains an underscore. So the group name is
         * not always the text before the first underscore, and its attributes start at
         * layout_scrollFlags.
         */
        @StyleableRes public static final int AppBarLayout_Layout_layout_scrollFlags = 3984;
        @StyleableRes public static final int AppBarLayout_Layout_layout_scrollInterpolator = 3985;

        @StyleableRes public static final int AppCompatImageView_android_src = 3986;
        @StyleableRes public static final int AppCompatImageView_srcCompat = 3987;
        @StyleableRes public static final int AppCompatImageView_tint = 3988;
        @StyleableRes public static final int AppCompatImageView_tintMode = 3989;

        @StyleableRes public static final int AppCompatSeekBar_android_thumb = 3990;
        @StyleableRes public static final int AppCompatSeekBar_tickMark = 3991;

        /**
         * This blank line splits the AppCompatSeekBar group into two runs, but the values continue
         * without a break: 3991, then 3992.
         */
        @StyleableRes public static final int AppCompatSeekBar_tickMarkTint = 3992;
        @StyleableRes public static final int AppCompatSeekBar_tickMarkTintMode = 3993;

        /**
         * AppCompatTextHelper (3994 to 4000) and AppCompatTextView (4001 to 4011) each have their
         * own android_textAppearance entry. These are separate fields with separate values.
         */
        @StyleableRes public static final int AppCompatTextHelper_android_drawableBottom = 3994;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableEnd = 3995;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableLeft = 3996;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableRight = 3997;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableStart = 3998;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableTop = 3999;
        @StyleableRes public static final int AppCompatTextHelper_android_textAppearance = 4000;

        @StyleableRes public static final int AppCompatTextView_android_textAppearance = 4001;
        @StyleableRes public static final int AppCompatTextView_autoSizeMaxTextSize = 4002;
        @StyleableRes public static final int AppCompatTextView_autoSizeMinTextSize = 4003;
        @StyleableRes public static final int AppCompatTextView_autoSizePresetSizes = 4004;
        @StyleableRes public static final int AppCompatTextView_autoSizeStepGranularity = 4005;
        @StyleableRes public static final int AppCompatTextView_autoSizeTextType = 4006;
        @StyleableRes public static final int AppCompatTextView_firstBaselineToTopHeight = 4007;
        @StyleableRes public static final int AppCompatTextView_fontFamily = 4008;
        @StyleableRes public static final int AppCompatTextView_lastBaselineToBottomHeight = 4009;
        @StyleableRes public static final int AppCompatTextView_lineHeight = 4010;
        @StyleableRes public static final int AppCompatTextView_textAllCaps = 4011;

        /**
         * AppCompatTheme is the largest group: 121 entries from 4012 to 4132. Its two platform
         * attributes, android_windowAnimationStyle and android_windowIsFloating, sit in
         * alphabetical order at 4047 and 4048, between alertDialogTheme and
         * autoCompleteTextViewStyle.
         */
        @StyleableRes public static final int AppCompatTheme_actionBarDivider = 4012;
        @StyleableRes public static final int AppCompatTheme_actionBarItemBackground = 4013;
        @StyleableRes public static final int AppCompatTheme_actionBarPopupTheme = 4014;
        @StyleableRes public static final int AppCompatTheme_actionBarSize = 4015;
        @StyleableRes public static final int AppCompatTheme_actionBarSplitStyle = 4016;
        @StyleableRes public static final int AppCompatTheme_actionBarStyle = 4017;
        @StyleableRes public static final int AppCompatTheme_actionBarTabBarStyle = 4018;
        @StyleableRes public static final int AppCompatTheme_actionBarTabStyle = 4019;
        @StyleableRes public static final int AppCompatTheme_actionBarTabTextStyle = 4020;
        @StyleableRes public static final int AppCompatTheme_actionBarTheme = 4021;
        @StyleableRes public static final int AppCompatTheme_actionBarWidgetTheme = 4022;
        @StyleableRes public static final int AppCompatTheme_actionButtonStyle = 4023;
        @StyleableRes public static final int AppCompatTheme_actionDropDownStyle = 4024;
        @StyleableRes public static final int AppCompatTheme_actionMenuTextAppearance = 4025;
        @StyleableRes public static final int AppCompatTheme_actionMenuTextColor = 4026;
        @StyleableRes public static final int AppCompatTheme_actionModeBackground = 4027;
        @StyleableRes public static final int AppCompatTheme_actionModeCloseButtonStyle = 4028;
        @StyleableRes public static final int AppCompatTheme_actionModeCloseDrawable = 4029;
        @StyleableRes public static final int AppCompatTheme_actionModeCopyDrawable = 4030;
        @StyleableRes public static final int AppCompatTheme_actionModeCutDrawable = 4031;
        @StyleableRes public static final int AppCompatTheme_actionModeFindDrawable = 4032;
        @StyleableRes public static final int AppCompatTheme_actionModePasteDrawable = 4033;
        @StyleableRes public static final int AppCompatTheme_actionModePopupWindowStyle = 4034;
        @StyleableRes public static final int AppCompatTheme_actionModeSelectAllDrawable = 4035;
        @StyleableRes public static final int AppCompatTheme_actionModeShareDrawable = 4036;
        @StyleableRes public static final int AppCompatTheme_actionModeSplitBackground = 4037;
        @StyleableRes public static final int AppCompatTheme_actionModeStyle = 4038;
        @StyleableRes public static final int AppCompatTheme_actionModeWebSearchDrawable = 4039;
        @StyleableRes public static final int AppCompatTheme_actionOverflowButtonStyle = 4040;
        @StyleableRes public static final int AppCompatTheme_actionOverflowMenuStyle = 4041;
        @StyleableRes public static final int AppCompatTheme_activityChooserViewStyle = 4042;
        @StyleableRes public static final int AppCompatTheme_alertDialogButtonGroupStyle = 4043;
        @StyleableRes public static final int AppCompatTheme_alertDialogCenterButtons = 4044;
        @StyleableRes public static final int AppCompatTheme_alertDialogStyle = 4045;
        @StyleableRes public static final int AppCompatTheme_alertDialogTheme = 4046;
        @StyleableRes public static final int AppCompatTheme_android_windowAnimationStyle = 4047;
        @StyleableRes public static final int AppCompatTheme_android_windowIsFloating = 4048;
        @StyleableRes public static final int AppCompatTheme_autoCompleteTextViewStyle = 4049;
        @StyleableRes public static final int AppCompatTheme_borderlessButtonStyle = 4050;
        @StyleableRes public static final int AppCompatTheme_buttonBarButtonStyle = 4051;
        @StyleableRes public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 4052;
        @StyleableRes public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 4053;
        @StyleableRes public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 4054;
        @StyleableRes public static final int AppCompatTheme_buttonBarStyle = 4055;
        @StyleableRes public static final int AppCompatTheme_buttonStyle = 4056;
        @StyleableRes public static final int AppCompatTheme_buttonStyleSmall = 4057;
        @StyleableRes public static final int AppCompatTheme_checkboxStyle = 4058;
        @StyleableRes public static final int AppCompatTheme_checkedTextViewStyle = 4059;
        @StyleableRes public static final int AppCompatTheme_colorAccent = 4060;
        @StyleableRes public static final int AppCompatTheme_colorBackgroundFloating = 4061;
        @StyleableRes public static final int AppCompatTheme_colorButtonNormal = 4062;
        @StyleableRes public static final int AppCompatTheme_colorControlActivated = 4063;
        @StyleableRes public static final int AppCompatTheme_colorControlHighlight = 4064;
        @StyleableRes public static final int AppCompatTheme_colorControlNormal = 4065;
        @StyleableRes public static final int AppCompatTheme_colorError = 4066;
        @StyleableRes public static final int AppCompatTheme_colorPrimary = 4067;
        @StyleableRes public static final int AppCompatTheme_colorPrimaryDark = 4068;
        @StyleableRes public static final int AppCompatTheme_colorSwitchThumbNormal = 4069;
        @StyleableRes public static final int AppCompatTheme_controlBackground = 4070;
        @StyleableRes public static final int AppCompatTheme_dialogCornerRadius = 4071;
        @StyleableRes public static final int AppCompatTheme_dialogPreferredPadding = 4072;
        @StyleableRes public static final int AppCompatTheme_dialogTheme = 4073;
        @StyleableRes public static final int AppCompatTheme_dividerHorizontal = 4074;
        @StyleableRes public static final int AppCompatTheme_dividerVertical = 4075;
        @StyleableRes public static final int AppCompatTheme_dropDownListViewStyle = 4076;
        @StyleableRes public static final int AppCompatTheme_dropdownListPreferredItemHeight = 4077;
        @StyleableRes public static final int AppCompatTheme_editTextBackground = 4078;
        @StyleableRes public static final int AppCompatTheme_editTextColor = 4079;
        @StyleableRes public static final int AppCompatTheme_editTextStyle = 4080;
        @StyleableRes public static final int AppCompatTheme_homeAsUpIndicator = 4081;
        @StyleableRes public static final int AppCompatTheme_imageButtonStyle = 4082;
        @StyleableRes public static final int AppCompatTheme_listChoiceBackgroundIndicator = 4083;
        @StyleableRes public static final int AppCompatTheme_listDividerAlertDialog = 4084;
        @StyleableRes public static final int AppCompatTheme_listMenuViewStyle = 4085;
        @StyleableRes public static final int AppCompatTheme_listPopupWindowStyle = 4086;
        @StyleableRes public static final int AppCompatTheme_listPreferredItemHeight = 4087;
        @StyleableRes public static final int AppCompatTheme_listPreferredItemHeightLarge = 4088;
        @StyleableRes public static final int AppCompatTheme_listPreferredItemHeightSmall = 4089;
        @StyleableRes public static final int AppCompatTheme_listPreferredItemPaddingLeft = 4090;
        @StyleableRes public static final int AppCompatTheme_listPreferredItemPaddingRight = 4091;
        @StyleableRes public static final int AppCompatTheme_panelBackground = 4092;
        @StyleableRes public static final int AppCompatTheme_panelMenuListTheme = 4093;
        @StyleableRes public static final int AppCompatTheme_panelMenuListWidth = 4094;
        @StyleableRes public static final int AppCompatTheme_popupMenuStyle = 4095;
        @StyleableRes public static final int AppCompatTheme_popupWindowStyle = 4096;
        @StyleableRes public static final int AppCompatTheme_radioButtonStyle = 4097;
        @StyleableRes public static final int AppCompatTheme_ratingBarStyle = 4098;
        @StyleableRes public static final int AppCompatTheme_ratingBarStyleIndicator = 4099;
        @StyleableRes public static final int AppCompatTheme_ratingBarStyleSmall = 4100;
        @StyleableRes public static final int AppCompatTheme_searchViewStyle = 4101;
        @StyleableRes public static final int AppCompatTheme_seekBarStyle = 4102;
        @StyleableRes public static final int AppCompatTheme_selectableItemBackground = 4103;
        @StyleableRes public static final int AppCompatTheme_selectableItemBackgroundBorderless = 4104;
        @StyleableRes public static final int AppCompatTheme_spinnerDropDownItemStyle = 4105;
        @StyleableRes public static final int AppCompatTheme_spinnerStyle = 4106;
        @StyleableRes public static final int AppCompatTheme_switchStyle = 4107;
        @StyleableRes public static final int AppCompatTheme_textAppearanceLargePopupMenu = 4108;
        @StyleableRes public static final int AppCompatTheme_textAppearanceListItem = 4109;
        @StyleableRes public static final int AppCompatTheme_textAppearanceListItemSecondary = 4110;
        @StyleableRes public static final int AppCompatTheme_textAppearanceListItemSmall = 4111;
        @StyleableRes public static final int AppCompatTheme_textAppearancePopupMenuHeader = 4112;
        @StyleableRes public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 4113;
        @StyleableRes public static final int AppCompatTheme_textAppearanceSearchResultTitle = 4114;
        @StyleableRes public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 4115;
        @StyleableRes public static final int AppCompatTheme_textColorAlertDialogListItem = 4116;
        @StyleableRes public static final int AppCompatTheme_textColorSearchUrl = 4117;
        @StyleableRes public static final int AppCompatTheme_toolbarNavigationButtonStyle = 4118;
        @StyleableRes public static final int AppCompatTheme_toolbarStyle = 4119;
        @StyleableRes public static final int AppCompatTheme_tooltipForegroundColor = 4120;
        @StyleableRes public static final int AppCompatTheme_tooltipFrameBackground = 4121;
        @StyleableRes public static final int AppCompatTheme_viewInflaterClass = 4122;
        @StyleableRes public static final int AppCompatTheme_windowActionBar = 4123;
        @StyleableRes public static final int AppCompatTheme_windowActionBarOverlay = 4124;
        @StyleableRes public static final int AppCompatTheme_windowActionModeOverlay = 4125;
        @StyleableRes public static final int AppCompatTheme_windowFixedHeightMajor = 4126;
        @StyleableRes public static final int AppCompatTheme_windowFixedHeightMinor = 4127;
        @StyleableRes public static final int AppCompatTheme_windowFixedWidthMajor = 4128;
        @StyleableRes public static final int AppCompatTheme_windowFixedWidthMinor = 4129;
        @StyleableRes public static final int AppCompatTheme_windowMinWidthMajor = 4130;
        @StyleableRes public static final int AppCompatTheme_windowMinWidthMinor = 4131;
        @StyleableRes public static final int AppCompatTheme_windowNoTitle = 4132;

        /**
         * AutoAlignTextView covers 4133 to 4138. Its last entry, textSize, comes after a blank
         * line.
         */
        @StyleableRes public static final int AutoAlignTextView_bold = 4133;
        @StyleableRes public static final int AutoAlignTextView_lineSpace = 4134;
        @StyleableRes public static final int AutoAlignTextView_maxLines = 4135;
        @StyleableRes public static final int AutoAlignTextView_text = 4136;
        @StyleableRes public static final int AutoAlignTextView_textColor = 4137;

        /**
         * Blank lines do not mark group edges here. This entry still belongs to AutoAlignTextView,
         * while the next two belong to AutofitTextView.
         */
        @StyleableRes public static final int AutoAlignTextView_textSize = 4138;
        @StyleableRes public static final int AutofitTextView_minTextSize = 4139;
        @StyleableRes public static final int AutofitTextView_precision = 4140;

        /**
         * This entry closes AutofitTextView (4139 to 4141), and the next line starts
         * BaseLineChartView at 4142 with no blank line between them.
         */
        @StyleableRes public static final int AutofitTextView_sizeToFit = 4141;
        /**
         * BaseLineChartView covers 4142 to 4154 in alphabetical order of attribute name. Its
         * lineColor entry holds the highest value in the class.
         */
        @StyleableRes public static final int BaseLineChartView_bottomOffset = 4142;
        @StyleableRes public static final int BaseLineChartView_circleColor = 4143;
        @StyleableRes public static final int BaseLineChartView_circleLineWidth = 4144;
        @StyleableRes public static final int BaseLineChartView_circleRadius = 4145;
        @StyleableRes public static final int BaseLineChartView_decimalPlace = 4146;
        @StyleableRes public static final int BaseLineChartView_endColor = 4147;
        @StyleableRes public static final int BaseLineChartView_extraLength = 4148;
        @StyleableRes public static final int BaseLineChartView_gridLineColor = 4149;
        @StyleableRes public static final int BaseLineChartView_gridLineWidth = 4150;
        @StyleableRes public static final int BaseLineChartView_labelColor = 4151;
        @StyleableRes public static final int BaseLineChartView_leftOffset = 4152;
        @StyleableRes public static final int BaseLineChartView_legendSize = 4153;
        @StyleableRes public static final int BaseLineChartView_lineColor = 4154;
    }
}
