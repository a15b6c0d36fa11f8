/*
 * Declares only integer constants that name Android resources, one nested class per kind: anim,
 * attr, bool, color, dimen, drawable, id, string, style and styleable. Each field carries the
 * androidx annotation for its kind. Every field is a public static final int with a literal
 * initializer, so each is a compile-time constant that can appear where Java demands one, such as
 * annotation arguments and switch case labels. Java copies such a value into every class compiled
 * against it, so a changed number reaches callers only after they are recompiled. There is no
 * state, no method and no call order.
 */
package com.evvovik.android.stock.style;
import androidx.annotation.StyleableRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StringRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.AnimRes;

/**
 * Has no instance state and no methods. Code reads a value as R2.kind.name; for example,
 * R2.string.app_name is 3068. The same simple name can exist in several kinds with different
 * numbers, so the kind qualifier must always be written. R2.id.title is 0xaee (2560 + 238 = 2798),
 * while R2.attr.title is 891. The shown ranges of the kinds do not overlap: anim 1–47, attr from
 * 48, bool 934–943, color from 944, dimen up to 1606, drawable 1607–1695, id 2612–2833, string
 * 3021–3221, style 3222–3914, and styleable from 3915.
 */
public final class R2 {
    public static final class styleable {
        /**
         * Placed first in the text but numbered 3944, one above ActionBar_titleTextStyle (3943).
         * Whole group names are compared before attributes, and ActionBar, being a prefix of
         * ActionBarLayout, sorts first, so all 29 ActionBar_ values come earlier. A plain
         * character sort of full names would put this line first, because 'L' (76) is below '_'
         * (95). Read a value from its literal; never infer it from its position among the lines.
         */
        @StyleableRes public static final int ActionBarLayout_android_layout_gravity = 3944;

        /**
         * ActionBar_ values run from 3915 to 3943: 29 consecutive numbers in character order of
         * the attribute part, from background to titleTextStyle. The blank lines inside this run
         * only separate text and skip no number. For example, contentInsetStart is 3922 and
         * contentInsetStartWithNavigation is 3923, because a name that is a prefix of another
         * sorts first.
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
         * The only ActionMenuItemView entry, 3945. It follows ActionBarLayout (3944) because
         * "ActionB" sorts below "ActionM", and it precedes ActionMode because 'e' (101) is below
         * 'o' (111).
         */
        @StyleableRes public static final int ActionMenuItemView_android_minWidth = 3945;

        /**
         * ActionMode holds six values, 3946 to 3951. Several attribute parts repeat ActionBar's
         * names, but each group numbers its own copy. ActionBar_height is 3928, while
         * ActionMode_height is 3949.
         */
        @StyleableRes public static final int ActionMode_background = 3946;
        @StyleableRes public static final int ActionMode_backgroundSplit = 3947;
        @StyleableRes public static final int ActionMode_closeItemLayout = 3948;
        @StyleableRes public static final int ActionMode_height = 3949;
        @StyleableRes public static final int ActionMode_subtitleTextStyle = 3950;
        @StyleableRes public static final int ActionMode_titleTextStyle = 3951;

        /**
         * ActivityChooserView holds two values, 3952 and 3953. "Activ" sorts after "Actio" because
         * 'v' (118) is above 'o' (111).
         */
        @StyleableRes public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 3952;
        @StyleableRes public static final int ActivityChooserView_initialActivityCount = 3953;

        /**
         * AlertDialog spans 3954 to 3961, eight values. android_layout comes first because 'a'
         * sorts below 'b' in buttonIconDimen. The blank line after it is only spacing:
         * buttonIconDimen is 3955, the next number.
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
         * AnimatedStateListDrawableCompat takes 3962–3967. The longer groups ending in Item
         * (3968–3969) and Transition (3970–3973) follow, in that order. Both of those groups have
         * an android_drawable entry, numbered 3968 and 3970, so the attribute part alone never
         * identifies a constant.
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
         * AppBarLayout owns 3974–3979. Next come AppBarLayoutStates (3980–3983) and then
         * AppBarLayout_Layout (3984–3985). 'S' (83) sorts below '_' (95), so the States group
         * comes before the _Layout group, even though both start with AppBarLayout.
         */
        @StyleableRes public static final int AppBarLayout_android_background = 3974;
        @StyleableRes public static final int AppBarLayout_android_keyboardNavigationCluster = 3975;
        @StyleableRes public static final int AppBarLayout_android_touchscreenBlocksFocus = 3976;
        @StyleableRes public static final int AppBarLayout_elevation = 3977;
        @StyleableRes public static final int AppBarLayout_expanded = 3978;
        @StyleableRes public static final int AppBarLayout_liftOnScroll = 3979;

        /**
         * These four state_ entries are 3980–3983. The attr constants with the same names are
         * 806–809, so the styleable and attr numbers for one attribute are unrelated.
         */
        @StyleableRes public static final int AppBarLayoutStates_state_collapsed = 3980;
        @StyleableRes public static final int AppBarLayoutStates_state_collapsible = 3981;
        @StyleableRes public static final int AppBarLayoutStates_state_liftable = 3982;
        @StyleableRes public static final int AppBarLayoutStates_state_lifted = 3983;

        /**
         * AppBarLayout_Layout has two values, 3984 and 3985. They are placed after both
         * AppBarLayout and AppBarLayoutStates by the group-first ordering.
         */
        @StyleableRes public static final int AppBarLayout_Layout_layout_scrollFlags = 3984;
        @StyleableRes public static final int AppBarLayout_Layout_layout_scrollInterpolator = 3985;

        /**
         * AppCompatImageView spans 3986–3989. The order android_src, srcCompat, tint, tintMode is
         * character order: 'a' < 's' < 't', and tint precedes tintMode as its prefix.
         */
        @StyleableRes public static final int AppCompatImageView_android_src = 3986;
        @StyleableRes public static final int AppCompatImageView_srcCompat = 3987;
        @StyleableRes public static final int AppCompatImageView_tint = 3988;
        @StyleableRes public static final int AppCompatImageView_tintMode = 3989;

        /**
         * AppCompatSeekBar spans 3990–3993. The blank line between tickMark (3991) and
         * tickMarkTint (3992) skips no number.
         */
        @StyleableRes public static final int AppCompatSeekBar_android_thumb = 3990;
        @StyleableRes public static final int AppCompatSeekBar_tickMark = 3991;

        @StyleableRes public static final int AppCompatSeekBar_tickMarkTint = 3992;
        @StyleableRes public static final int AppCompatSeekBar_tickMarkTintMode = 3993;

        /**
         * AppCompatTextHelper holds seven android_ attributes, 3994–4000. The drawable edges
         * appear as Bottom, End, Left, Right, Start, Top, ranked by their capital letters, and
         * textAppearance comes last.
         */
        @StyleableRes public static final int AppCompatTextHelper_android_drawableBottom = 3994;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableEnd = 3995;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableLeft = 3996;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableRight = 3997;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableStart = 3998;
        @StyleableRes public static final int AppCompatTextHelper_android_drawableTop = 3999;
        @StyleableRes public static final int AppCompatTextHelper_android_textAppearance = 4000;

        /**
         * AppCompatTextView spans 4001–4011, eleven values. Its android_textAppearance (4001) is a
         * separate constant from AppCompatTextHelper_android_textAppearance (4000), even though
         * the two numbers are adjacent.
         */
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
         * AppCompatTheme is the longest shown group: 4012 to 4132, which is 4132 − 4012 + 1 = 121
         * values. As a worked check, colorPrimary is 4067 = 4012 + 55, the 56th entry. The fields
         * sit one line apart at a constant step, so counting entries from actionBarDivider gives
         * the offset.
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
        /**
         * android_windowAnimationStyle (4047) sits between alertDialogTheme (4046) and
         * autoCompleteTextViewStyle (4049). This follows from "al" < "an" < "au" in character
         * order; the android_ prefix gets no special placement.
         */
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
         * AutoAlignTextView spans 4133–4138. The blank line before its textSize (4138) falls
         * inside the group, and the next blank line falls inside AutofitTextView. Blank lines in
         * this class therefore do not mark group boundaries.
         */
        @StyleableRes public static final int AutoAlignTextView_bold = 4133;
        @StyleableRes public static final int AutoAlignTextView_lineSpace = 4134;
        @StyleableRes public static final int AutoAlignTextView_maxLines = 4135;
        @StyleableRes public static final int AutoAlignTextView_text = 4136;
        @StyleableRes public static final int AutoAlignTextView_textColor = 4137;

        @StyleableRes public static final int AutoAlignTextView_textSize = 4138;
        /**
         * AutofitTextView holds three values, 4139–4141. "AutoA" precedes "Autof" because
         * uppercase 'A' (65) is below lowercase 'f' (102).
         */
        @StyleableRes public static final int AutofitTextView_minTextSize = 4139;
        @StyleableRes public static final int AutofitTextView_precision = 4140;

        @StyleableRes public static final int AutofitTextView_sizeToFit = 4141;
        /**
         * BaseLineChartView holds 22 values, 4142 to 4163, ordered from bottomOffset to
         * xyLabelSize.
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

        @StyleableRes
        public static final int BaseLineChartView_lineWidth = 4155;
        @StyleableRes
        public static final int BaseLineChartView_rightOffset = 4156;
        @StyleableRes
        public static final int BaseLineChartView_slideLineColor = 4157;
        @StyleableRes
        public static final int BaseLineChartView_slideLineWidth = 4158;
        @StyleableRes
        public static final int BaseLineChartView_startColor = 4159;
        @StyleableRes
        public static final int BaseLineChartView_titleLegendColor = 4160;
        @StyleableRes
        public static final int BaseLineChartView_titleSize = 4161;
        @StyleableRes
        public static final int BaseLineChartView_topOffset = 4162;
        @StyleableRes
        public static final int BaseLineChartView_xyLabelSize = 4163;
        /**
         * BottomAppBar spans 4164–4169. Its backgroundTint is 4164, while
         * FloatingActionButton_backgroundTint is 4290, MaterialButton_backgroundTint is 4376 and
         * attr.backgroundTint is 119. Each group numbers its own copy of a shared attribute.
         */
        @StyleableRes
        public static final int BottomAppBar_backgroundTint = 4164;
        @StyleableRes
        public static final int BottomAppBar_fabAlignmentMode = 4165;
        @StyleableRes
        public static final int BottomAppBar_fabCradleMargin = 4166;
        @StyleableRes
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 4167;
        @StyleableRes
        public static final int BottomAppBar_fabCradleVerticalOffset = 4168;
        @StyleableRes
        public static final int BottomAppBar_hideOnScroll = 4169;
        /**
         * BottomNavigationView spans 4170–4179, ten values. The elevation attribute recurs across
         * groups with distinct numbers: 3927 in ActionBar, 3977 in AppBarLayout, 4170 here, 4293
         * in FloatingActionButton, and 0x117c (4476) in NavigationView.
         */
        @StyleableRes
        public static final int BottomNavigationView_elevation = 4170;
        @StyleableRes
        public static final int BottomNavigationView_itemBackground = 4171;
        @StyleableRes
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 4172;
        @StyleableRes
        public static final int BottomNavigationView_itemIconSize = 4173;
        @StyleableRes
        public static final int BottomNavigationView_itemIconTint = 4174;
        @StyleableRes
        public static final int BottomNavigationView_itemTextAppearanceActive = 4175;
        @StyleableRes
        public static final int BottomNavigationView_itemTextAppearanceInactive = 4176;
        @StyleableRes
        public static final int BottomNavigationView_itemTextColor = 4177;
        @StyleableRes
        public static final int BottomNavigationView_labelVisibilityMode = 4178;
        /**
         * BottomNavigationView_menu is 4179, while NavigationView_menu is 0x1184 (4484). A lookup
         * has to use the constant of the group that declares the attribute.
         */
        @StyleableRes
        public static final int BottomNavigationView_menu = 4179;
        /**
         * BottomSheetBehavior_Layout runs 4180–4183 without a gap. The attr constants for the same
         * four names are 123, 124, 126 and 127, skipping behavior_overlapTop at 125. The two kinds
         * are numbered independently.
         */
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 4180;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 4181;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 4182;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 4183;
        /**
         * ButtonBarLayout has a single entry, 4184. attr.allowStacking is 98.
         */
        @StyleableRes
        public static final int ButtonBarLayout_allowStacking = 4184;
        /**
         * CardView spans 4185–4197, thirteen values. android_minHeight precedes android_minWidth
         * because 'H' (72) is below 'W' (87). contentPadding (4193) precedes its Bottom, Left,
         * Right and Top variants as their prefix.
         */
        @StyleableRes
        public static final int CardView_android_minHeight = 4185;
        @StyleableRes
        public static final int CardView_android_minWidth = 4186;
        @StyleableRes
        public static final int CardView_cardBackgroundColor = 4187;
        @StyleableRes
        public static final int CardView_cardCornerRadius = 4188;
        @StyleableRes
        public static final int CardView_cardElevation = 4189;
        @StyleableRes
        public static final int CardView_cardMaxElevation = 4190;
        @StyleableRes
        public static final int CardView_cardPreventCornerOverlap = 4191;
        @StyleableRes
        public static final int CardView_cardUseCompatPadding = 4192;
        @StyleableRes
        public static final int CardView_contentPadding = 4193;
        @StyleableRes
        public static final int CardView_contentPaddingBottom = 4194;
        @StyleableRes
        public static final int CardView_contentPaddingLeft = 4195;
        /**
         * Declared final static rather than static final. Java ignores the order of modifiers, so
         * this is a constant like its neighbours, and the other final static lines in this file
         * behave the same.
         */
        @StyleableRes
        public final static int CardView_contentPaddingRight = 4196;
        @StyleableRes
        public final static int CardView_contentPaddingTop = 4197;
        /**
         * Chip spans 4198–4231, 34 values. The first five are android_ attributes (4198–4202),
         * then come checkedIcon at 4203 through textStartPadding at 4231.
         */
        @StyleableRes
        public static final int Chip_android_checkable = 4198;
        @StyleableRes
        public static final int Chip_android_ellipsize = 4199;
        @StyleableRes
        public static final int Chip_android_maxWidth = 4200;
        @StyleableRes
        public static final int Chip_android_text = 4201;
        @StyleableRes
        public static final int Chip_android_textAppearance = 4202;
        @StyleableRes
        public static final int Chip_checkedIcon = 4203;
        @StyleableRes
        public static final int Chip_checkedIconEnabled = 4204;
        @StyleableRes
        public static final int Chip_checkedIconVisible = 4205;
        @StyleableRes
        public static final int Chip_chipBackgroundColor = 4206;
        @StyleableRes
        public static final int Chip_chipCornerRadius = 4207;
        @StyleableRes
        public final static int Chip_chipEndPadding = 4208;
        @StyleableRes
        public static final int Chip_chipIcon = 4209;
        @StyleableRes
        public static final int Chip_chipIconEnabled = 4210;
        @StyleableRes
        public static final int Chip_chipIconSize = 4211;
        @StyleableRes
        public final static int Chip_chipIconTint = 4212;
        @StyleableRes
        public static final int Chip_chipIconVisible = 4213;
        @StyleableRes
        public static final int Chip_chipMinHeight = 4214;
        @StyleableRes
        public static final int Chip_chipStartPadding = 4215;
        @StyleableRes
        public static final int Chip_chipStrokeColor = 4216;
        @StyleableRes
        public static final int Chip_chipStrokeWidth = 4217;
        @StyleableRes
        public static final int Chip_closeIcon = 4218;
        @StyleableRes
        public static final int Chip_closeIconEnabled = 4219;
        @StyleableRes
        public static final int Chip_closeIconEndPadding = 4220;
        @StyleableRes
        public static final int Chip_closeIconSize = 4221;
        @StyleableRes
        public static final int Chip_closeIconStartPadding = 4222;
        @StyleableRes
        public static final int Chip_closeIconTint = 4223;
        @StyleableRes
        public static final int Chip_closeIconVisible = 4224;
        @StyleableRes
        public static final int Chip_hideMotionSpec = 4225;
        @StyleableRes
        public static final int Chip_iconEndPadding = 4226;
        @StyleableRes
        public static final int Chip_iconStartPadding = 4227;
        @StyleableRes
        public final static int Chip_rippleColor = 4228;
        @StyleableRes
        public static final int Chip_showMotionSpec = 4229;
        @StyleableRes
        public static final int Chip_textEndPadding = 4230;
        @StyleableRes
        public static final int Chip_textStartPadding = 4231;
        /**
         * ChipGroup spans 4232–4237. All 34 Chip_ values come first because Chip is a prefix of
         * ChipGroup.
         */
        @StyleableRes
        public static final int ChipGroup_checkedChip = 4232;
        @StyleableRes
        public static final int ChipGroup_chipSpacing = 4233;
        @StyleableRes
        public static final int ChipGroup_chipSpacingHorizontal = 4234;
        @StyleableRes
        public static final int ChipGroup_chipSpacingVertical = 4235;
        @StyleableRes
        public static final int ChipGroup_singleLine = 4236;
        @StyleableRes
        public final static int ChipGroup_singleSelection = 4237;
        /**
         * CircularProgress has a single entry, 4238. "Ci" sorts after "Ch" and before "Co", which
         * places it between ChipGroup and CollapsingToolbarLayout.
         */
        @StyleableRes
        public final static int CircularProgress_borderWidths = 4238;
        /**
         * CollapsingToolbarLayout spans 4239–4254, sixteen values. expandedTitleMargin (4243)
         * precedes expandedTitleMarginBottom (4244) because a name that is a prefix of another
         * sorts first.
         */
        @StyleableRes
        public final static int CollapsingToolbarLayout_collapsedTitleGravity = 4239;
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 4240;
        @StyleableRes
        public static final int CollapsingToolbarLayout_contentScrim = 4241;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 4242;
        @StyleableRes
        public final static int CollapsingToolbarLayout_expandedTitleMargin = 4243;
        @StyleableRes
        public final static int CollapsingToolbarLayout_expandedTitleMarginBottom = 4244;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 4245;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 4246;
        @StyleableRes
        public final static int CollapsingToolbarLayout_expandedTitleMarginTop = 4247;
        @StyleableRes
        public final static int CollapsingToolbarLayout_expandedTitleTextAppearance = 4248;
        @StyleableRes
        public final static int CollapsingToolbarLayout_scrimAnimationDuration = 4249;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 4250;
        @StyleableRes
        public static final int CollapsingToolbarLayout_statusBarScrim = 4251;
        @StyleableRes
        public static final int CollapsingToolbarLayout_title = 4252;
        @StyleableRes
        public static final int CollapsingToolbarLayout_titleEnabled = 4253;
        @StyleableRes
        public final static int CollapsingToolbarLayout_toolbarId = 4254;
        /**
         * CollapsingToolbarLayout_Layout takes 4255 and 4256, directly after the sixteen values of
         * the shorter group name.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 4255;
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 4256;
        /**
         * ColorStateListItem spans 4257–4259. alpha (4257) precedes android_alpha (4258) since
         * "al" < "an". attr.alpha is 99.
         */
        @StyleableRes
        public static final int ColorStateListItem_alpha = 4257;
        @StyleableRes
        public static final int ColorStateListItem_android_alpha = 4258;
        @StyleableRes
        public static final int ColorStateListItem_android_color = 4259;
        /**
         * CompoundButton spans 4260–4262.
         */
        @StyleableRes
        public static final int CompoundButton_android_button = 4260;
        @StyleableRes
        public static final int CompoundButton_buttonTint = 4261;
        @StyleableRes
        public static final int CompoundButton_buttonTintMode = 4262;
        /**
         * CoordinatorLayout has 4263 and 4264; its _Layout group follows with seven values,
         * 4265–4271. CoordinatorLayout_Layout_android_layout_gravity (4265) is one of three
         * layout_gravity constants; the others are ActionBarLayout's 3944 and
         * LinearLayoutCompat_Layout's 4365.
         */
        @StyleableRes
        public static final int CoordinatorLayout_keylines = 4263;
        @StyleableRes
        public static final int CoordinatorLayout_statusBarBackground = 4264;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 4265;
        @StyleableRes
        public final static int CoordinatorLayout_Layout_layout_anchor = 4266;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4267;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_behavior = 4268;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4269;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 4270;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_keyline = 4271;
        /**
         * CustomPageIndictor spans 4272–4279, eight values: three android_ entries, then
         * indictorColor through showTip. attr.indictorColor is 329.
         */
        @StyleableRes
        public final static int CustomPageIndictor_android_background = 4272;
        @StyleableRes
        public static final int CustomPageIndictor_android_textColor = 4273;
        @StyleableRes
        public static final int CustomPageIndictor_android_textSize = 4274;
        @StyleableRes
        public static final int CustomPageIndictor_indictorColor = 4275;
        @StyleableRes
        public static final int CustomPageIndictor_selectedBold = 4276;
        @StyleableRes
        public static final int CustomPageIndictor_selectedColor = 4277;
        @StyleableRes
        public static final int CustomPageIndictor_showMarkerPosition = 4278;
        @StyleableRes
        public static final int CustomPageIndictor_showTip = 4279;
        /**
         * DesignTheme holds two values, 4280 and 4281. MaterialComponentsTheme declares the same
         * two attribute names at 4390 and 4391, and attr has them at 135 and 136.
         */
        @StyleableRes
        public static final int DesignTheme_bottomSheetDialogTheme = 4280;
        @StyleableRes
        public static final int DesignTheme_bottomSheetStyle = 4281;
        /**
         * DrawerArrowToggle spans 4282–4289, eight values, from arrowHeadLength to thickness.
         */
        @StyleableRes
        public static final int DrawerArrowToggle_arrowHeadLength = 4282;
        @StyleableRes
        public static final int DrawerArrowToggle_arrowShaftLength = 4283;
        @StyleableRes
        public static final int DrawerArrowToggle_barLength = 4284;
        @StyleableRes
        public static final int DrawerArrowToggle_color = 4285;
        @StyleableRes
        public static final int DrawerArrowToggle_drawableSize = 4286;
        @StyleableRes
        public static final int DrawerArrowToggle_gapBetweenBars = 4287;
        @StyleableRes
        public final static int DrawerArrowToggle_spinBars = 4288;
        @StyleableRes
        public static final int DrawerArrowToggle_thickness = 4289;
        /**
         * FloatingActionButton spans 4290–4302, thirteen values. The longer group
         * FloatingActionButton_Behavior_Layout follows with its single entry at 4303.
         */
        @StyleableRes
        public static final int FloatingActionButton_backgroundTint = 4290;
        @StyleableRes
        public static final int FloatingActionButton_backgroundTintMode = 4291;
        @StyleableRes
        public static final int FloatingActionButton_borderWidth = 4292;
        @StyleableRes
        public static final int FloatingActionButton_elevation = 4293;
        @StyleableRes
        public static final int FloatingActionButton_fabCustomSize = 4294;
        @StyleableRes
        public static final int FloatingActionButton_fabSize = 4295;
        @StyleableRes
        public static final int FloatingActionButton_hideMotionSpec = 4296;
        @StyleableRes
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 4297;
        @StyleableRes
        public static final int FloatingActionButton_maxImageSize = 4298;
        @StyleableRes
        public static final int FloatingActionButton_pressedTranslationZ = 4299;
        @StyleableRes
        public static final int FloatingActionButton_rippleColor = 4300;
        @StyleableRes
        public static final int FloatingActionButton_showMotionSpec = 4301;
        @StyleableRes
        public static final int FloatingActionButton_useCompatPadding = 4302;
        @StyleableRes
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 4303;
        /**
         * FlowLayout has two values, 4304 and 4305.
         */
        @StyleableRes
        public static final int FlowLayout_itemSpacing = 4304;
        @StyleableRes
        public final static int FlowLayout_lineSpacing = 4305;
        /**
         * FontFamily spans 4306–4311, six values, all fontProvider attributes.
         */
        @StyleableRes
        public static final int FontFamily_fontProviderAuthority = 4306;
        @StyleableRes
        public final static int FontFamily_fontProviderCerts = 4307;
        @StyleableRes
        public static final int FontFamily_fontProviderFetchStrategy = 4308;
        @StyleableRes
        public final static int FontFamily_fontProviderFetchTimeout = 4309;
        @StyleableRes
        public final static int FontFamily_fontProviderPackage = 4310;
        @StyleableRes
        public static final int FontFamily_fontProviderQuery = 4311;
        /**
         * FontFamilyFont spans 4312–4321. The five android_ entries each have a plain twin exactly
         * five higher: android_font is 4312 and font is 4317; android_ttcIndex is 4316 and
         * ttcIndex is 4321.
         */
        @StyleableRes
        public static final int FontFamilyFont_android_font = 4312;
        @StyleableRes
        public static final int FontFamilyFont_android_fontStyle = 4313;
        @StyleableRes
        public static final int FontFamilyFont_android_fontVariationSettings = 4314;
        @StyleableRes
        public static final int FontFamilyFont_android_fontWeight = 4315;
        @StyleableRes
        public static final int FontFamilyFont_android_ttcIndex = 4316;
        @StyleableRes
        public final static int FontFamilyFont_font = 4317;
        @StyleableRes
        public static final int FontFamilyFont_fontStyle = 4318;
        @StyleableRes
        public static final int FontFamilyFont_fontVariationSettings = 4319;
        @StyleableRes
        public static final int FontFamilyFont_fontWeight = 4320;
        @StyleableRes
        public final static int FontFamilyFont_ttcIndex = 4321;
        /**
         * ForegroundLinearLayout spans 4322–4324.
         */
        @StyleableRes
        public static final int ForegroundLinearLayout_android_foreground = 4322;
        @StyleableRes
        public static final int ForegroundLinearLayout_android_foregroundGravity = 4323;
        @StyleableRes
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 4324;
        /**
         * GradientColor spans 4325–4336, twelve android_ attributes. centerColor precedes centerX
         * and centerY because 'C' (67) is below 'X' (88) and 'Y' (89).
         */
        @StyleableRes
        public static final int GradientColor_android_centerColor = 4325;
        @StyleableRes
        public static final int GradientColor_android_centerX = 4326;
        @StyleableRes
        public static final int GradientColor_android_centerY = 4327;
        @StyleableRes
        public static final int GradientColor_android_endColor = 4328;
        @StyleableRes
        public static final int GradientColor_android_endX = 4329;
        @StyleableRes
        public static final int GradientColor_android_endY = 4330;
        @StyleableRes
        public static final int GradientColor_android_gradientRadius = 4331;
        @StyleableRes
        public static final int GradientColor_android_startColor = 4332;
        @StyleableRes
        public static final int GradientColor_android_startX = 4333;
        @StyleableRes
        public static final int GradientColor_android_startY = 4334;
        @StyleableRes
        public static final int GradientColor_android_tileMode = 4335;
        @StyleableRes
        public static final int GradientColor_android_type = 4336;
        /**
         * GradientColorItem has two values, 4337 and 4338.
         */
        @StyleableRes
        public static final int GradientColorItem_android_color = 4337;
        @StyleableRes
        public static final int GradientColorItem_android_offset = 4338;
        /**
         * KLineChartView spans 4339–4355, seventeen values. avgLineM10Color (4343) precedes
         * avgLineM5Color (4344) because '1' is below '5'. kColor (4350) precedes kSignBodyWidth
         * because 'C' < 'S', and kYangColor (4353) precedes kYinColor because 'a' < 'i'.
         */
        @StyleableRes
        public static final int KLineChartView_avgLineColor1 = 4339;
        @StyleableRes
        public static final int KLineChartView_avgLineColor2 = 4340;
        @StyleableRes
        public static final int KLineChartView_avgLineColor3 = 4341;
        @StyleableRes
        public static final int KLineChartView_avgLineColor4 = 4342;
        @StyleableRes
        public static final int KLineChartView_avgLineM10Color = 4343;
        @StyleableRes
        public static final int KLineChartView_avgLineM5Color = 4344;
        @StyleableRes
        public static final int KLineChartView_bottomXLabelOffset = 4345;
        @StyleableRes
        public static final int KLineChartView_dColor = 4346;
        @StyleableRes
        public static final int KLineChartView_deaColor = 4347;
        @StyleableRes
        public static final int KLineChartView_diffColor = 4348;
        @StyleableRes
        public static final int KLineChartView_jColor = 4349;
        @StyleableRes
        public static final int KLineChartView_kColor = 4350;
        @StyleableRes
        public static final int KLineChartView_kSignBodyWidth = 4351;
        @StyleableRes
        public static final int KLineChartView_kSignWidth = 4352;
        @StyleableRes
        public static final int KLineChartView_kYangColor = 4353;
        @StyleableRes
        public static final int KLineChartView_kYinColor = 4354;
        @StyleableRes
        public static final int KLineChartView_topXLabelOffset = 4355;
        /**
         * LinearLayoutCompat spans 4356–4364, nine values. android_baselineAligned (4356) precedes
         * android_baselineAlignedChildIndex (4357) by the prefix rule.
         */
        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAligned = 4356;
        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 4357;
        @StyleableRes
        public static final int LinearLayoutCompat_android_gravity = 4358;
        @StyleableRes
        public static final int LinearLayoutCompat_android_orientation = 4359;
        @StyleableRes
        public static final int LinearLayoutCompat_android_weightSum = 4360;
        @StyleableRes
        public static final int LinearLayoutCompat_divider = 4361;
        @StyleableRes
        public final static int LinearLayoutCompat_dividerPadding = 4362;
        @StyleableRes
        public static final int LinearLayoutCompat_measureWithLargestChild = 4363;
        @StyleableRes
        public static final int LinearLayoutCompat_showDividers = 4364;
        /**
         * LinearLayoutCompat_Layout spans 4365–4368, four android_layout_ attributes in the order
         * gravity, height, weight, width.
         */
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 4365;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_height = 4366;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 4367;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_width = 4368;
        /**
         * ListPopupWindow has two values, 4369 and 4370.
         */
        @StyleableRes
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 4369;
        @StyleableRes
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 4370;
        /**
         * MDRootLayout (4371) comes before MaterialButton (4372) because uppercase 'D' (68) is
         * below lowercase 'a' (97).
         */
        @StyleableRes
        public static final int MDRootLayout_md_reduce_padding_no_title_no_buttons = 4371;
        /**
         * MaterialButton spans 4372–4387, sixteen values. The four android_inset entries come
         * first, in the order Bottom, Left, Right, Top.
         */
        @StyleableRes
        public static final int MaterialButton_android_insetBottom = 4372;
        @StyleableRes
        public static final int MaterialButton_android_insetLeft = 4373;
        @StyleableRes
        public static final int MaterialButton_android_insetRight = 4374;
        @StyleableRes
        public static final int MaterialButton_android_insetTop = 4375;
        @StyleableRes
        public static final int MaterialButton_backgroundTint = 4376;
        @StyleableRes
        public static final int MaterialButton_backgroundTintMode = 4377;
        @StyleableRes
        public final static int MaterialButton_cornerRadius = 4378;
        @StyleableRes
        public static final int MaterialButton_icon = 4379;
        @StyleableRes
        public final static int MaterialButton_iconGravity = 4380;
        @StyleableRes
        public static final int MaterialButton_iconPadding = 4381;
        @StyleableRes
        public static final int MaterialButton_iconSize = 4382;
        @StyleableRes
        public static final int MaterialButton_iconTint = 4383;
        @StyleableRes
        public static final int MaterialButton_iconTintMode = 4384;
        @StyleableRes
        public static final int MaterialButton_rippleColor = 4385;
        @StyleableRes
        public static final int MaterialButton_strokeColor = 4386;
        @StyleableRes
        public static final int MaterialButton_strokeWidth = 4387;
        /**
         * MaterialCardView has two values, 4388 and 4389. MaterialButton declares the same
         * strokeColor and strokeWidth names at 4386 and 4387, so these two pairs are adjacent
         * numbers in different groups.
         */
        @StyleableRes
        public static final int MaterialCardView_strokeColor = 4388;
        @StyleableRes
        public static final int MaterialCardView_strokeWidth = 4389;
        /**
         * MaterialComponentsTheme totals 32 values, 4390 to 4421. The first fifteen are written in
         * decimal and the rest in hexadecimal, and the sequence does not break at the switch.
         */
        @StyleableRes
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 4390;
        @StyleableRes
        public static final int MaterialComponentsTheme_bottomSheetStyle = 4391;
        @StyleableRes
        public static final int MaterialComponentsTheme_chipGroupStyle = 4392;
        @StyleableRes
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 4393;
        @StyleableRes
        public static final int MaterialComponentsTheme_chipStyle = 4394;
        @StyleableRes
        public static final int MaterialComponentsTheme_colorAccent = 4395;
        @StyleableRes
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 4396;
        @StyleableRes
        public static final int MaterialComponentsTheme_colorPrimary = 4397;
        @StyleableRes
        public static final int MaterialComponentsTheme_colorPrimaryDark = 4398;
        @StyleableRes
        public static final int MaterialComponentsTheme_colorSecondary = 4399;
        @StyleableRes
        public static final int MaterialComponentsTheme_editTextStyle = 4400;
        @StyleableRes
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 4401;
        @StyleableRes
        public static final int MaterialComponentsTheme_materialButtonStyle = 4402;
        @StyleableRes
        public static final int MaterialComponentsTheme_materialCardViewStyle = 4403;
        @StyleableRes
        public static final int MaterialComponentsTheme_navigationViewStyle = 4404;
    /**
     * Indented less and written in hexadecimal, but still inside styleable; that class closes only
     * after ViewStubCompat. 0x1135 = 4096 + 256 + 48 + 5 = 4405, one above navigationViewStyle at
     * 4404.
     */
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
    /**
     * MaterialProgressBar spans 0x1146 to 0x1152, which is 4422 to 4434, thirteen values. Every
     * attribute part starts with mpb_.
     */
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
     * MenuGroup spans 0x1153–0x1158 (4435–4440), six android_ attributes.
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
    /**
     * MenuItem spans 0x1159–0x116f (4441–4463), 23 values. actionLayout, actionProviderClass,
     * actionViewClass and alphabeticModifiers precede the android_ names because "ac" < "al" <
     * "an".
     */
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
    /**
     * MenuView spans 0x1170–0x1178 (4464–4472), nine values.
     */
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
    /**
     * NavigationView spans 0x1179–0x1184 (4473–4484), twelve values.
     */
    @StyleableRes
    public static final int NavigationView_android_background = 0x1179;
    @StyleableRes
    public static final int NavigationView_android_fitsSystemWindows = 0x117a;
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
     * Listed before the PopupWindow_ lines but numbered 0x1188 (4488), after
     * PopupWindow_overlapAnchor at 0x1187. The shorter group PopupWindow takes 0x1185–0x1187
     * first. A plain sort of full names would reverse this, since 'B' (66) is below '_' (95).
     */
    @StyleableRes
    public static final int PopupWindowBackgroundState_state_above_anchor = 0x1188;
    /**
     * PopupWindow spans 0x1185–0x1187 (4485–4487). These values sit just below the
     * PopupWindowBackgroundState entry printed above them.
     */
    @StyleableRes
    public static final int PopupWindow_android_popupAnimationStyle = 0x1185;
    @StyleableRes
    public static final int PopupWindow_android_popupBackground = 0x1186;
    @StyleableRes
    public static final int PopupWindow_overlapAnchor = 0x1187;
    /**
     * ProfitLineChartView spans 0x1189–0x118b (4489–4491): signBgColor, signLabelColor,
     * signLabelSize.
     */
    @StyleableRes
    public static final int ProfitLineChartView_signBgColor = 0x1189;
    @StyleableRes
    public static final int ProfitLineChartView_signLabelColor = 0x118a;
    @StyleableRes
    public static final int ProfitLineChartView_signLabelSize = 0x118b;
    /**
     * PtrClassicHeader has a single entry, 0x118c (4492). "PtrC" sorts before "PtrF", which is why
     * it precedes PtrFrameLayout.
     */
    @StyleableRes
    public static final int PtrClassicHeader_ptr_rotate_ani_time = 0x118c;
    /**
     * PtrFrameLayout spans 0x118d–0x1194 (4493–4500), eight values. ptr_duration_to_close precedes
     * ptr_duration_to_close_header as its prefix.
     */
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
     * Printed first but numbered 0x11a5 and 0x11a6 (4517, 4518), after all sixteen values of
     * QMUICollapsingTopBarLayout (0x1195–0x11a4). The same group-first rule places
     * AppBarLayout_Layout after AppBarLayout.
     */
    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseMode = 0x11a5;
    @StyleableRes
    public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseParallaxMultiplier = 0x11a6;
    /**
     * QMUICollapsingTopBarLayout holds sixteen qmui_ attributes whose positions match
     * CollapsingToolbarLayout's sixteen, at a fixed offset of 262. qmui_collapsedTitleGravity is
     * 0x1195 = 4501 = 4239 + 262, and qmui_title is 0x11a2 = 4514 = 4252 + 262.
     */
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
    /**
     * QMUICommonListItemView spans 0x11a7–0x11aa (4519–4522).
     */
    @StyleableRes
    public static final int QMUICommonListItemView_qmui_accessory_type = 0x11a7;
    @StyleableRes
    public static final int QMUICommonListItemView_qmui_commonList_detailColor = 0x11a8;
    @StyleableRes
    public static final int QMUICommonListItemView_qmui_commonList_titleColor = 0x11a9;
    @StyleableRes
    public static final int QMUICommonListItemView_qmui_orientation = 0x11aa;
    /**
     * QMUIDialogActionContainerCustomDef spans 0x11ab–0x11ae (4523–4526). ActionContainer precedes
     * ActionStyleDef because 'C' (67) is below 'S' (83).
     */
    @StyleableRes
    public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_custom_space_index = 0x11ab;
    @StyleableRes
    public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_justify_content = 0x11ac;
    @StyleableRes
    public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_height = 0x11ad;
    @StyleableRes
    public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_space = 0x11ae;
    /**
     * QMUIDialogActionStyleDef spans 0x11af–0x11b8 (4527–4536), ten values: six android_
     * attributes, then four qmui_dialog_ attributes.
     */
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
    /**
     * QMUIDialogMenuCheckDef has two values, 0x11b9 and 0x11ba. Its check_mark_margin_hor
     * attribute is repeated in QMUIDialogMenuMarkDef at 0x11c1, a separate constant.
     */
    @StyleableRes
    public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_drawable = 0x11b9;
    @StyleableRes
    public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_mark_margin_hor = 0x11ba;
    /**
     * QMUIDialogMenuContainerStyleDef spans 0x11bb–0x11c0 (4539–4544), six values. The Menu groups
     * sort as Check < Container < Mark < Text.
     */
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
     * QMUIDialogMenuMarkDef has two values, 0x11c1 and 0x11c2 (4545, 4546).
     */
    @StyleableRes
    public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_check_mark_margin_hor = 0x11c1;
    @StyleableRes
    public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_mark_drawable = 0x11c2;
    /**
     * QMUIDialogMenuTextStyleDef spans 0x11c3–0x11c5 (4547–4549).
     */
    @StyleableRes
    public static final int QMUIDialogMenuTextStyleDef_android_gravity = 0x11c3;
    @StyleableRes
    public static final int QMUIDialogMenuTextStyleDef_android_textColor = 0x11c4;
    @StyleableRes
    public static final int QMUIDialogMenuTextStyleDef_android_textSize = 0x11c5;
    /**
     * QMUIDialogMessageTvCustomDef has a single entry, 0x11c6 (4550).
     * attr.qmui_paddingTopWhenNotTitle is 664.
     */
    @StyleableRes
    public static final int QMUIDialogMessageTvCustomDef_qmui_paddingTopWhenNotTitle = 0x11c6;
    /**
     * QMUIDialogTitleTvCustomDef has a single entry, 0x11c7 (4551).
     * attr.qmui_paddingBottomWhenNotContent is 663.
     */
    @StyleableRes
    public static final int QMUIDialogTitleTvCustomDef_qmui_paddingBottomWhenNotContent = 0x11c7;
    /**
     * QMUIEmptyView spans 0x11c8–0x11cb (4552–4555). attr.qmui_show_loading is 703 and
     * attr.qmui_title_text is 730.
     */
    @StyleableRes
    public static final int QMUIEmptyView_qmui_btn_text = 0x11c8;
    @StyleableRes
    public static final int QMUIEmptyView_qmui_detail_text = 0x11c9;
    @StyleableRes
    public static final int QMUIEmptyView_qmui_show_loading = 0x11ca;
    @StyleableRes
    public static final int QMUIEmptyView_qmui_title_text = 0x11cb;
    /**
     * QMUIFloatLayout spans 0x11cc–0x11d0 (4556–4560), five values.
     */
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
    /**
     * QMUIFontFitTextView has two values, 0x11d1 and 0x11d2. qmui_maxTextSize precedes
     * qmui_minTextSize since 'a' < 'i'.
     */
    @StyleableRes
    public static final int QMUIFontFitTextView_qmui_maxTextSize = 0x11d1;
    @StyleableRes
    public static final int QMUIFontFitTextView_qmui_minTextSize = 0x11d2;
    /**
     * QMUIGroupListView has a single entry, 0x11d3 (4563). attr.separatorStyle is 778.
     */
    @StyleableRes
    public static final int QMUIGroupListView_separatorStyle = 0x11d3;
    /**
     * QMUILayout spans 0x11d4–0x11f5 (4564–4597), 0x21 + 1 = 34 values: four android_ size limits,
     * then qmui_ border, divider, outline, radius and shadow attributes.
     */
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
    /**
     * QMUILayout_qmui_radius is 0x11e9 (4096 + 256 + 224 + 9 = 4585), while attr.qmui_radius is
     * 671.
     */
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
    /**
     * QMUILinkTextView has two values, 0x11f6 and 0x11f7 (4598, 4599).
     */
    @StyleableRes
    public static final int QMUILinkTextView_qmui_linkBackgroundColor = 0x11f6;
    @StyleableRes
    public static final int QMUILinkTextView_qmui_linkTextColor = 0x11f7;
    /**
     * QMUILoadingView has two values, 0x11f8 and 0x11f9 (4600, 4601).
     */
    @StyleableRes
    public static final int QMUILoadingView_android_color = 0x11f8;
    @StyleableRes
    public static final int QMUILoadingView_qmui_loading_view_size = 0x11f9;
    /**
     * QMUIPriorityLinearLayout_Layout has two values, 0x11fa and 0x11fb (4602, 4603).
     */
    @StyleableRes
    public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_miniContentProtectionSize = 0x11fa;
    @StyleableRes
    public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_priority = 0x11fb;
    /**
     * QMUIProgressBar spans 0x11fc–0x1204 (4604–4612), nine values. The attr numbers for the same
     * qmui_ names are unrelated: qmui_progress_color is 670 and qmui_value is 757.
     */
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
    /**
     * QMUIPullRefreshLayout spans 0x1205–0x120b (4613–4619), seven values. attr has
     * qmui_refresh_end_offset at 676 and qmui_target_refresh_offset at 721.
     */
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
    /**
     * QMUIQQFaceView spans 0x120c–0x120e (4620–4622), the last hexadecimal styleable values.
     */
    @StyleableRes
    public static final int QMUIQQFaceView_android_ellipsize = 0x120c;
    @StyleableRes
    public static final int QMUIQQFaceView_android_lineSpacingExtra = 0x120d;
    @StyleableRes
    public static final int QMUIQQFaceView_android_maxLines = 0x120e;

		/**
		 * Written in decimal again and indented with tabs. 4859 is above 0x120e (4622), so values
		 * still ascend. The same attribute appears as AppCompatTextView_textAllCaps (4011) and
		 * attr.textAllCaps (852).
		 */
		@StyleableRes
		public static final int TextAppearance_textAllCaps = 4859;

		/**
		 * TextInputLayout spans 4860–4887, 28 values. boxBackgroundColor precedes
		 * boxBackgroundMode because 'C' < 'M'. hintAnimationEnabled, hintEnabled and
		 * hintTextAppearance follow in character order.
		 */
		@StyleableRes
		public static final int TextInputLayout_android_hint = 4860;

		@StyleableRes
		public static final int TextInputLayout_android_textColorHint = 4861;

		@StyleableRes
		public static final int TextInputLayout_boxBackgroundColor = 4862;

		@StyleableRes
		public static final int TextInputLayout_boxBackgroundMode = 4863;

		@StyleableRes
		public static final int TextInputLayout_boxCollapsedPaddingTop = 4864;

		@StyleableRes
		public static final int TextInputLayout_boxCornerRadiusBottomEnd = 4865;

		@StyleableRes
		public static final int TextInputLayout_boxCornerRadiusBottomStart = 4866;

		@StyleableRes
		public static final int TextInputLayout_boxCornerRadiusTopEnd = 4867;

		@StyleableRes
		public static final int TextInputLayout_boxCornerRadiusTopStart = 4868;

		@StyleableRes
		public static final int TextInputLayout_boxStrokeColor = 4869;

		@StyleableRes
		public static final int TextInputLayout_boxStrokeWidth = 4870;

		@StyleableRes
		public static final int TextInputLayout_counterEnabled = 4871;

		@StyleableRes
		public static final int TextInputLayout_counterMaxLength = 4872;

		@StyleableRes
		public static final int TextInputLayout_counterOverflowTextAppearance = 4873;

		@StyleableRes
		public static final int TextInputLayout_counterTextAppearance = 4874;

		@StyleableRes
		public static final int TextInputLayout_errorEnabled = 4875;

		@StyleableRes
		public static final int TextInputLayout_errorTextAppearance = 4876;

		@StyleableRes
		public static final int TextInputLayout_helperText = 4877;

		@StyleableRes
		public static final int TextInputLayout_helperTextEnabled = 4878;

		@StyleableRes
		public static final int TextInputLayout_helperTextTextAppearance = 4879;

		@StyleableRes
		public static final int TextInputLayout_hintAnimationEnabled = 4880;

		@StyleableRes
		public static final int TextInputLayout_hintEnabled = 4881;

		@StyleableRes
		public static final int TextInputLayout_hintTextAppearance = 4882;

		@StyleableRes
		public static final int TextInputLayout_passwordToggleContentDescription = 4883;

		@StyleableRes
		public static final int TextInputLayout_passwordToggleDrawable = 4884;

		@StyleableRes
		public static final int TextInputLayout_passwordToggleEnabled = 4885;

		@StyleableRes
		public static final int TextInputLayout_passwordToggleTint = 4886;

		@StyleableRes
		public static final int TextInputLayout_passwordToggleTintMode = 4887;

		/**
		 * ThemeEnforcement spans 4888–4890. The android_textAppearance entry is one more separate
		 * constant for that attribute, beside 4000 and 4001.
		 */
		@StyleableRes
		public static final int ThemeEnforcement_android_textAppearance = 4888;

		@StyleableRes
		public static final int ThemeEnforcement_enforceMaterialTheme = 4889;

		@StyleableRes
		public static final int ThemeEnforcement_enforceTextAppearance = 4890;

		/**
		 * Toolbar spans 4891–4919, 29 values. Its six contentInset entries (4896–4901) sit exactly
		 * 978 above ActionBar's six (3918–3923). titleMargin (4912) and titleMargins (4917) are
		 * split by Bottom, End, Start and Top, because lowercase 's' (115) is above every capital
		 * letter.
		 */
		@StyleableRes
		public static final int Toolbar_android_gravity = 4891;

		@StyleableRes
		public static final int Toolbar_android_minHeight = 4892;

		@StyleableRes
		public static final int Toolbar_buttonGravity = 4893;

		@StyleableRes
		public static final int Toolbar_collapseContentDescription = 4894;

		@StyleableRes
		public static final int Toolbar_collapseIcon = 4895;

		@StyleableRes
		public static final int Toolbar_contentInsetEnd = 4896;

		@StyleableRes
		public static final int Toolbar_contentInsetEndWithActions = 4897;

		@StyleableRes
		public static final int Toolbar_contentInsetLeft = 4898;

		@StyleableRes
		public static final int Toolbar_contentInsetRight = 4899;

		@StyleableRes
		public static final int Toolbar_contentInsetStart = 4900;

		@StyleableRes
		public static final int Toolbar_contentInsetStartWithNavigation = 4901;

		@StyleableRes
		public static final int Toolbar_logo = 4902;

		@StyleableRes
		public static final int Toolbar_logoDescription = 4903;

		@StyleableRes
		public static final int Toolbar_maxButtonHeight = 4904;

		@StyleableRes
		public static final int Toolbar_navigationContentDescription = 4905;

		@StyleableRes
		public static final int Toolbar_navigationIcon = 4906;

		@StyleableRes
		public static final int Toolbar_popupTheme = 4907;

		@StyleableRes
		public static final int Toolbar_subtitle = 4908;

		@StyleableRes
		public static final int Toolbar_subtitleTextAppearance = 4909;

		@StyleableRes
		public static final int Toolbar_subtitleTextColor = 4910;

		@StyleableRes
		public static final int Toolbar_title = 4911;

		@StyleableRes
		public static final int Toolbar_titleMargin = 4912;

		@StyleableRes
		public static final int Toolbar_titleMarginBottom = 4913;

		@StyleableRes
		public static final int Toolbar_titleMarginEnd = 4914;

		@StyleableRes
		public static final int Toolbar_titleMarginStart = 4915;

		@StyleableRes
		public static final int Toolbar_titleMarginTop = 4916;

		@StyleableRes
		public static final int Toolbar_titleMargins = 4917;

		@StyleableRes
		public static final int Toolbar_titleTextAppearance = 4918;

		@StyleableRes
		public static final int Toolbar_titleTextColor = 4919;

		/**
		 * TrendChartView spans 4920–4926, seven values. attr.avgLineColor is 109 and
		 * attr.trendLineColor is 917.
		 */
		@StyleableRes
		public static final int TrendChartView_avgLineColor = 4920;

		@StyleableRes
		public static final int TrendChartView_itemLineColor = 4921;

		@StyleableRes
		public static final int TrendChartView_itemLineDrawable = 4922;

		@StyleableRes
		public static final int TrendChartView_tradeAmountBalanceSize = 4923;

		@StyleableRes
		public static final int TrendChartView_trendBottomXLabelOffset = 4924;

		@StyleableRes
		public static final int TrendChartView_trendLineColor = 4925;

		@StyleableRes
		public static final int TrendChartView_trendTopXLabelOffset = 4926;

		/**
		 * View spans 4927–4931. android_focusable and android_theme come before paddingEnd,
		 * paddingStart and theme, so android_theme (4928) and theme (4931) are distinct constants.
		 */
		@StyleableRes
		public static final int View_android_focusable = 4927;

		@StyleableRes
		public static final int View_android_theme = 4928;

		@StyleableRes
		public static final int View_paddingEnd = 4929;

		@StyleableRes
		public static final int View_paddingStart = 4930;

		@StyleableRes
		public static final int View_theme = 4931;

		/**
		 * ViewBackgroundHelper spans 4932–4934.
		 */
		@StyleableRes
		public static final int ViewBackgroundHelper_android_background = 4932;

		@StyleableRes
		public static final int ViewBackgroundHelper_backgroundTint = 4933;

		@StyleableRes
		public static final int ViewBackgroundHelper_backgroundTintMode = 4934;

		/**
		 * ViewStubCompat spans 4935–4937. ViewStubCompat_android_layout, at 4937, is the largest
		 * shown styleable value.
		 */
		@StyleableRes
		public static final int ViewStubCompat_android_id = 4935;

		@StyleableRes
		public static final int ViewStubCompat_android_inflatedId = 4936;

		@StyleableRes
		public static final int ViewStubCompat_android_layout = 4937;

    }

	/**
	 * Style constants span 3222 to 3914 and are ordered by character code of the whole name.
	 * Uppercase names come before lowercase ones, so Widget_Support_CoordinatorLayout (3866)
	 * precedes activity_animation (3867). Digits compare one by one, not as numbers.
	 */
	public static final class style {
		/**
		 * ActionBarBase is 3222, the lowest style value and one above string.whyWeNeedUPermissions
		 * (3221). ActionBarTitleTextBase follows at 3223 because 'B' < 'T'.
		 */
		@StyleRes
		public static final int ActionBarBase = 3222;

		@StyleRes
		public static final int ActionBarTitleTextBase = 3223;

		/**
		 * AlertDialog_AppCompat (3224) and Base_AlertDialog_AppCompat (3241) are separate
		 * constants, so a name and its Base_ counterpart can never be swapped by assuming equal
		 * values.
		 */
		@StyleRes
		public static final int AlertDialog_AppCompat = 3224;

		@StyleRes
		public static final int AlertDialog_AppCompat_Light = 3225;

		/**
		 * The Animation_ styles take 3226–3229. Animation_Design_BottomSheetDialog comes last
		 * because "Design" sorts after "AppCompat".
		 */
		@StyleRes
		public static final int Animation_AppCompat_Dialog = 3226;

		@StyleRes
		public static final int Animation_AppCompat_DropDownUp = 3227;

		@StyleRes
		public static final int Animation_AppCompat_Tooltip = 3228;

		@StyleRes
		public static final int Animation_Design_BottomSheetDialog = 3229;

		/**
		 * The App*Theme styles span 3230–3236. Each base name precedes its _Compat variant by the
		 * prefix rule, and the order AppB, AppC, AppR, AppT follows capital letters.
		 */
		@StyleRes
		public static final int AppBaseTheme = 3230;

		@StyleRes
		public static final int AppBaseTheme_Compat = 3231;

		@StyleRes
		public static final int AppConfigTheme = 3232;

		@StyleRes
		public static final int AppConfigTheme_Compat = 3233;

		@StyleRes
		public static final int AppRootTheme = 3234;

		@StyleRes
		public static final int AppRootTheme_Compat = 3235;

		@StyleRes
		public static final int AppTheme = 3236;

		/**
		 * AutoCompleteTextView (3237) precedes AutoCompleteTextViewBase (3238) and
		 * AutoCompleteTextViewBase_Compat (3239). AutoCompleteTextView_Compat comes last, at 3240,
		 * because 'B' (66) is below '_' (95).
		 */
		@StyleRes
		public static final int AutoCompleteTextView = 3237;

		@StyleRes
		public static final int AutoCompleteTextViewBase = 3238;

		@StyleRes
		public static final int AutoCompleteTextViewBase_Compat = 3239;

		@StyleRes
		public static final int AutoCompleteTextView_Compat = 3240;

		/**
		 * Base_ styles begin here at 3241 and run through 3374 in this block.
		 */
		@StyleRes
		public static final int Base_AlertDialog_AppCompat = 3241;

		@StyleRes
		public static final int Base_AlertDialog_AppCompat_Light = 3242;

		@StyleRes
		public static final int Base_Animation_AppCompat_Dialog = 3243;

		@StyleRes
		public static final int Base_Animation_AppCompat_DropDownUp = 3244;

		@StyleRes
		public static final int Base_Animation_AppCompat_Tooltip = 3245;

		@StyleRes
		public static final int Base_CardView = 3246;

		@StyleRes
		public static final int Base_DialogWindowTitleBackground_AppCompat = 3247;

		@StyleRes
		public static final int Base_DialogWindowTitle_AppCompat = 3248;

		/**
		 * Base_TextAppearance_AppCompat and its variants span 3249–3293, 45 values, ending with
		 * Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem.
		 */
		@StyleRes
		public static final int Base_TextAppearance_AppCompat = 3249;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Body1 = 3250;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Body2 = 3251;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Button = 3252;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Caption = 3253;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Display1 = 3254;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Display2 = 3255;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Display3 = 3256;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Display4 = 3257;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Headline = 3258;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Inverse = 3259;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Large = 3260;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Large_Inverse = 3261;

		/**
		 * Lands at 3262, between Large_Inverse (3261) and Medium (3264), since "La" < "Li" < "Me".
		 * An added Light variant moves no neighbour's literal, but its own number must be chosen.
		 */
		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 3262;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 3263;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Medium = 3264;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 3265;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Menu = 3266;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_SearchResult = 3267;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 3268;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 3269;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Small = 3270;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Small_Inverse = 3271;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Subhead = 3272;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 3273;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Title = 3274;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Title_Inverse = 3275;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Tooltip = 3276;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 3277;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 3278;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 3279;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 3280;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 3281;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 3282;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 3283;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Widget_Button = 3284;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 3285;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 3286;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 3287;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 3288;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 3289;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 3290;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 3291;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Widget_Switch = 3292;

		@StyleRes
		public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 3293;

		@StyleRes
		public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 3294;

		@StyleRes
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 3295;

		@StyleRes
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 3296;

		/**
		 * Base_ThemeOverlay_AppCompat (3297) precedes Base_Theme_AppCompat (3306) because 'O' (79)
		 * is below '_' (95).
		 */
		@StyleRes
		public static final int Base_ThemeOverlay_AppCompat = 3297;

		@StyleRes
		public static final int Base_ThemeOverlay_AppCompat_ActionBar = 3298;

		@StyleRes
		public static final int Base_ThemeOverlay_AppCompat_Dark = 3299;

		@StyleRes
		public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 3300;

		@StyleRes
		public static final int Base_ThemeOverlay_AppCompat_Dialog = 3301;

		@StyleRes
		public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 3302;

		@StyleRes
		public static final int Base_ThemeOverlay_AppCompat_Light = 3303;

		@StyleRes
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 3304;

		@StyleRes
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 3305;

		@StyleRes
		public static final int Base_Theme_AppCompat = 3306;

		@StyleRes
		public static final int Base_Theme_AppCompat_CompactMenu = 3307;

		@StyleRes
		public static final int Base_Theme_AppCompat_Dialog = 3308;

		/**
		 * Base_Theme_AppCompat_DialogWhenLarge (3309) comes between Dialog (3308) and Dialog_Alert
		 * (3310), because 'W' (87) is below '_' (95).
		 */
		@StyleRes
		public static final int Base_Theme_AppCompat_DialogWhenLarge = 3309;

		@StyleRes
		public static final int Base_Theme_AppCompat_Dialog_Alert = 3310;

		@StyleRes
		public static final int Base_Theme_AppCompat_Dialog_FixedSize = 3311;

		@StyleRes
		public static final int Base_Theme_AppCompat_Dialog_MinWidth = 3312;

		@StyleRes
		public static final int Base_Theme_AppCompat_Light = 3313;

		@StyleRes
		public static final int Base_Theme_AppCompat_Light_DarkActionBar = 3314;

		@StyleRes
		public static final int Base_Theme_AppCompat_Light_Dialog = 3315;

		@StyleRes
		public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 3316;

		@StyleRes
		public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 3317;

		@StyleRes
		public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 3318;

		@StyleRes
		public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 3319;

		/**
		 * Base_Theme_MaterialComponents and its variants span 3320–3336, seventeen values, each
		 * Light variant after the matching dark one.
		 */
		@StyleRes
		public static final int Base_Theme_MaterialComponents = 3320;

		@StyleRes
		public static final int Base_Theme_MaterialComponents_Bridge = 3321;

		@StyleRes
		public static final int Base_Theme_MaterialComponents_CompactMenu = 3322;

		@StyleRes
		public static final int Base_Theme_MaterialComponents_Dialog = 3323;

		@StyleRes
		public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 3324;

		@StyleRes
		public static final int Base_Theme_MaterialComponents_Dialog_Alert = 3325;

		@StyleRes
		public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 3326;

		@StyleRes
		public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 3327;

		@StyleRes
		public static final int Base_Theme_MaterialComponents_Light = 3328;

		@StyleRes
		public static final int Base_Theme_MaterialComponents_Light_Bridge = 3329;

		@StyleRes
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 3330;

		@StyleRes
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3331;

		@StyleRes
		public static final int Base_Theme_MaterialComponents_Light_Dialog = 3332;

		@StyleRes
		public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 3333;

		@StyleRes
		public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 3334;

		@StyleRes
		public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 3335;

		@StyleRes
		public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 3336;

		/**
		 * The versioned Base_V styles sort by character, not by number: V11, V12, V14, V21, V22,
		 * V23, V26, V28 and then V7. That is why Base_V11_ThemeOverlay_AppCompat_Dialog is the
		 * lowest of them, at 3337.
		 */
		@StyleRes
		public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 3337;

		@StyleRes
		public static final int Base_V11_Theme_AppCompat_Dialog = 3338;

		@StyleRes
		public static final int Base_V11_Theme_AppCompat_Light_Dialog = 3339;

		@StyleRes
		public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 3340;

		@StyleRes
		public static final int Base_V12_Widget_AppCompat_EditText = 3341;

		@StyleRes
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 3342;

		@StyleRes
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 3343;

		@StyleRes
		public static final int Base_V14_Theme_MaterialComponents = 3344;

		@StyleRes
		public static final int Base_V14_Theme_MaterialComponents_Bridge = 3345;

		@StyleRes
		public static final int Base_V14_Theme_MaterialComponents_Dialog = 3346;

		@StyleRes
		public static final int Base_V14_Theme_MaterialComponents_Light = 3347;

		@StyleRes
		public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 3348;

		@StyleRes
		public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 3349;

		@StyleRes
		public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 3350;

		@StyleRes
		public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 3351;

		@StyleRes
		public static final int Base_V21_Theme_AppCompat = 3352;

		@StyleRes
		public static final int Base_V21_Theme_AppCompat_Dialog = 3353;

		@StyleRes
		public static final int Base_V21_Theme_AppCompat_Light = 3354;

		@StyleRes
		public static final int Base_V21_Theme_AppCompat_Light_Dialog = 3355;

		@StyleRes
		public static final int Base_V22_Theme_AppCompat = 3356;

		@StyleRes
		public static final int Base_V22_Theme_AppCompat_Light = 3357;

		@StyleRes
		public static final int Base_V23_Theme_AppCompat = 3358;

		@StyleRes
		public static final int Base_V23_Theme_AppCompat_Light = 3359;

		@StyleRes
		public static final int Base_V26_Theme_AppCompat = 3360;

		@StyleRes
		public static final int Base_V26_Theme_AppCompat_Light = 3361;

		@StyleRes
		public static final int Base_V26_Widget_AppCompat_Toolbar = 3362;

		@StyleRes
		public static final int Base_V28_Theme_AppCompat = 3363;

		@StyleRes
		public static final int Base_V28_Theme_AppCompat_Light = 3364;

		/**
		 * Base_V7_ThemeOverlay_AppCompat_Dialog is 3365, after Base_V28_Theme_AppCompat_Light
		 * (3364), because '7' (55) is above '2' (50).
		 */
		@StyleRes
		public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 3365;

		@StyleRes
		public static final int Base_V7_Theme_AppCompat = 3366;

		@StyleRes
		public static final int Base_V7_Theme_AppCompat_Dialog = 3367;

		@StyleRes
		public static final int Base_V7_Theme_AppCompat_Light = 3368;

		@StyleRes
		public static final int Base_V7_Theme_AppCompat_Light_Dialog = 3369;

		@StyleRes
		public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 3370;

		@StyleRes
		public static final int Base_V7_Widget_AppCompat_EditText = 3371;

		@StyleRes
		public static final int Base_V7_Widget_AppCompat_Toolbar = 3372;

		/**
		 * Base_Widget_AppCompat_ActionBar (3373) and its _Solid variant (3374) are the last
		 * decimal-spaced Base_ lines.
		 */
		@StyleRes
		public static final int Base_Widget_AppCompat_ActionBar = 3373;

		@StyleRes
		public static final int Base_Widget_AppCompat_ActionBar_Solid = 3374;


    /**
     * Indented less and written without spaces around the equals sign, yet still inside style,
     * whose brace closes after succinct_dialog. 3851 is above 3374, so ascending order holds.
     */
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

    /**
     * Widget_MaterialProgressBar_ProgressBar spans 3858–3865, eight values. Each _NoPadding
     * variant follows its base by the prefix rule.
     */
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

    /**
     * Widget_Support_CoordinatorLayout (3866) is the last uppercase style; every later name begins
     * with a lowercase letter.
     */
    @StyleRes
    public static final int Widget_Support_CoordinatorLayout=3866;

    @StyleRes
    public static final int activity_animation=3867;

    /**
     * The hlkb_QwKeyboard styles span 3868–3871. ButtonStyle, DividerStyle, RowStyle and
     * TableButtonStyle are ranked by their first capital letters.
     */
    @StyleRes
    public static final int hlkb_QwKeyboardButtonStyle=3868;

    @StyleRes
    public static final int hlkb_QwKeyboardDividerStyle=3869;

    @StyleRes
    public static final int hlkb_QwKeyboardRowStyle=3870;

    @StyleRes
    public static final int hlkb_QwKeyboardTableButtonStyle=3871;

    /**
     * The hlsdb_ styles span 3872–3890, 19 values. hlsdb_QW_quote_nomal_label comes first because
     * uppercase 'Q' is below every lowercase letter.
     */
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

    /**
     * The hlsdlg_ styles span 3891–3909, 19 values. Its nine stock_info styles (3901–3909) match
     * hlsdb_'s nine (3882–3890) name for name at an offset of 19.
     */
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

    /**
     * The three qmui_ styles span 3910–3912.
     */
    @StyleRes
    public static final int qmui_dialog_wrap=3910;

    @StyleRes
    public static final int qmui_tab_sign_count_view=3911;

    @StyleRes
    public static final int qmui_tip_dialog_wrap=3912;

    /**
     * succinctProgressDialog (3913) precedes succinct_dialog (3914) because 'P' (80) is below '_'
     * (95). succinct_dialog is the highest style value.
     */
    @StyleRes
    public static final int succinctProgressDialog=3913;

    @StyleRes
    public static final int succinct_dialog=3914;
	}
  /**
   * String constants span 3021 to 3221: 201 values in character order of the name. Each int only
   * names a string resource; the text is not in this file.
   */
  public static final class string {
    /**
     * The four uppercase *_rationale_ask_again names take 3021–3024. camera_rationale_ask_again
     * (3071) and storage_rationale_ask_again (3220) are lowercase and sort far away.
     */
    @StringRes
    public static final int ACCOUNTS_rationale_ask_again=3021;

    @StringRes
    public static final int LOCATION_rationale_ask_again=3022;

    @StringRes
    public static final int PHONE_rationale_ask_again=3023;

    @StringRes
    public static final int RECORD_AUDIO_rationale_ask_again=3024;

    /**
     * The abc_ strings span 3025–3065, 41 values.
     */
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

    /**
     * The abc_font_family_ names span 3035–3046. display_1 through display_4 are consecutive at
     * 3039–3042.
     */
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

    /**
     * The abc_menu_*_shortcut_label names span 3047–3055. abc_prepend_shortcut_label (3056)
     * follows because 'p' is above 'm'.
     */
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

    /**
     * after_amount (3066) and after_balance (3067) precede app_name (3068), since "af" < "ap".
     */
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

    /**
     * The cube_ptr_ strings span 3075–3083. pull_down precedes pull_down_to_refresh as its prefix,
     * and refresh_complete precedes refreshing because '_' (95) is below 'i' (105).
     */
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

    /**
     * The hlkb_ strings span 3088–3110, 23 values. The number keys sort by character, not value:
     * num_0 (3090), num_000, num_002, num_1 (3093), num_2, num_3, num_300 (3096). num_abc (3105)
     * follows num_9 because digits are below letters.
     */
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

    /**
     * hlkb_keybord_delete (3108) and the two keybord_ enter names come after all hlkb_keyboard_
     * names, because at the sixth letter 'r' is above 'a'.
     */
    @StringRes
    public static final int hlkb_keybord_delete=3108;

    @StringRes
    public static final int hlkb_keybord_eng_enter=3109;

    @StringRes
    public static final int hlkb_keybord_num_enter=3110;

    /**
     * hlqb_quote_financial_future_stock_index_name is 3111, the only hlqb_ string, between the
     * hlkb_ and hlsdb_ blocks.
     */
    @StringRes
    public static final int hlqb_quote_financial_future_stock_index_name=3111;

    /**
     * The hlsdb_ strings span 3112–3180, 69 values. The names with uppercase C and L after the
     * prefix come first.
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
     * hlsdb_bid10_label (3121) precedes hlsdb_bid1_label (3122) because '0' (48) is below '_'
     * (95). bid2 through bid9 then run 3123–3130. The offer labels repeat this layout at
     * 3153–3162.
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

    /**
     * The hlsdlg_ strings span 3181–3205, 25 values. Its bid labels sit 62 above hlsdb_'s:
     * hlsdlg_bid1_label is 3184 and hlsdb_bid1_label is 3122.
     */
    @StringRes
    public static final int hlsdlg_Level2_process_btn=3181;

    @StringRes
    public static final int hlsdlg_Level2_process_info=3182;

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

    /**
     * After the hlsdlg_ block come mtrl_chip_close_icon_content_description (3206) and needPerms
     * (3207), then password, path and pwd names in character order.
     */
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

    /**
     * pwdChars (3213) precedes pwdCharsLetter (3214) and pwdCharsNum (3215) by the prefix rule;
     * "L" sorts before "N".
     */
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
     * whyWeNeedUPermissions (3221) is the highest string value; the next number, 3222, is
     * style.ActionBarBase.
     */
    @StringRes
    public static final int whyWeNeedUPermissions=3221;
  }

    /**
     * View id constants, written in hexadecimal, span 0xa34 (2612) to 0xb11 (2833), 222 values.
     * Within this class no two shown ids share a number, which matters when ids serve as case
     * labels in one switch: Java rejects a switch with two equal constant labels.
     */
    public static final class id {
        /**
         * The ptr_classic_header_rotate_view_ ids span 0xa34–0xa37 (2612–2615).
         */
        @IdRes
        public static final int ptr_classic_header_rotate_view_header_last_update = 0xa34;
        @IdRes
        public static final int ptr_classic_header_rotate_view_header_text = 0xa35;
        @IdRes
        public static final int ptr_classic_header_rotate_view_header_title = 0xa36;
        @IdRes
        public static final int ptr_classic_header_rotate_view_progressbar = 0xa37;
        /**
         * The qii_ ids span 0xa38–0xa4b (2616–2635), 20 values. qii_bid_offer_bar comes first,
         * then seven focus_info labels (0xa39–0xa3f), six focus_info values (0xa40–0xa45) and six
         * level2 ids.
         */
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
        /**
         * The qmui_ ids span 0xa4c–0xa52 (2636–2642), seven values.
         */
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
        /**
         * The quote_ ids span 0xa53–0xa5e (2643–2654), twelve values. quote_updown precedes
         * quote_updown_percent as its prefix.
         */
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
         * The quotre_ ids span 0xa5f–0xa7d (2655–2685), 31 values. Their order: five bid rows,
         * five bid prices, quotre_bid_sell_table, five bid volumes, then the same three sets of
         * five for offers.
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
         * quotre_bid_price1 (0xa64) follows quotre_bid5_tr (0xa63) because every digit sorts below
         * '_' (95).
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
         * right10_amount (0xa81) and right10_price (0xa82) precede right1_amount (0xa83), since
         * '0' is below '_'. The amount and price pairs fill 0xa81–0xa94, twenty values.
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
        /**
         * right_lable_1 (0xa97) is followed by right_lable_10 (0xa98) and then right_lable_2
         * (0xa99), because the shorter name sorts first and '0' is below '2'.
         */
        @IdRes
        public static final int right_lable_1 = 0xa97;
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
        /**
         * sell_lable_1 through sell_lable_10 fill 0xab9–0xac2 in the same 1, 10, 2…9 order as
         * right_lable_.
         */
        @IdRes
        public static final int sell_lable_1 = 0xab9;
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
        /**
         * stockInfomationlinearLayout (0xad3) precedes stock_code (0xad4) because 'I' (73) is
         * below '_' (95).
         */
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
        /**
         * ten_buy_sell (0xae1), ten_buy_sell_detail (0xae2) and ten_buy_sell_detail_title (0xae3)
         * follow one another by the prefix rule.
         */
        @IdRes
        public static final int ten_buy_sell = 0xae1;
        @IdRes
        public static final int ten_buy_sell_detail = 0xae2;
        @IdRes
        public static final int ten_buy_sell_detail_title = 0xae3;
        /**
         * id.text is 0xae4 (2788), while attr.text is 851. The same simple name in two kinds never
         * shares a value.
         */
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
        /**
         * titleDividerNoCustom (0xaef) falls between title (0xaee) and title_back (0xaf0), since
         * 'D' (68) is below '_' (95).
         */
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
        /**
         * The four zhubi_detail ids fill 0xb0e–0xb11. zhubi_detail_title_tv, at 0xb11 (2833), is
         * the highest id.
         */
        @IdRes
        public static final int zhubi_detail = 0xb0e;
        @IdRes
        public static final int zhubi_detail_title = 0xb0f;
        @IdRes
        public static final int zhubi_detail_title_iv = 0xb10;
        @IdRes
        public static final int zhubi_detail_title_tv = 0xb11;
    }

    /**
     * Drawable constants span 0x647 (1536 + 64 + 7 = 1607) to 0x69f (1695), 89 values, all
     * starting with abc_. 1607 is one above dimen's highest value, 1606.
     */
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
         * abc_btn_check_material (0x64a) and the two check_to_on frames (0x64b, 0x64c) precede
         * abc_btn_checkbox_ (0x64d), because '_' (95) is below 'b' (98).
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
         * abc_btn_switch_to_on_mtrl_00001 (0x658) precedes _00012 (0x659), comparing '0' with '1'
         * at the fourth digit.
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
        /**
         * The star icons fill 0x674–0x679: three abc_ic_star_black_ sizes (16dp, 36dp, 48dp), then
         * the three abc_ic_star_half_black_ sizes, because 'b' is below 'h'.
         */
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
        /**
         * abc_text_select_handle_left_mtrl_dark (0x69e) and _light (0x69f) end the drawable block;
         * 0x69f is the highest drawable value.
         */
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 0x69e;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 0x69f;
    }

    /**
     * Color constants, in decimal, fill 944–971 and 1269–1276. The int only names a color
     * resource; the color is not in this file. 944 is one above bool's highest value, 943.
     */
    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 944;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 945;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 946;
        @ColorRes
        public static final int abc_btn_colored_text_material = 947;
        @ColorRes
        public static final int abc_color_highlight_material = 948;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 949;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 950;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 951;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 952;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 953;
        @ColorRes
        public static final int abc_primary_text_material_dark = 954;
        @ColorRes
        public static final int abc_primary_text_material_light = 955;
        @ColorRes
        public static final int abc_search_url_text = 956;
        @ColorRes
        public static final int abc_search_url_text_normal = 957;
        @ColorRes
        public static final int abc_search_url_text_pressed = 958;
        @ColorRes
        public static final int abc_search_url_text_selected = 959;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 960;
        @ColorRes
        public static final int abc_secondary_text_material_light = 961;
        @ColorRes
        public static final int abc_tint_btn_checkable = 962;
        @ColorRes
        public static final int abc_tint_default = 963;
        @ColorRes
        public static final int abc_tint_edittext = 964;
        @ColorRes
        public static final int abc_tint_seek_thumb = 965;
        @ColorRes
        public static final int abc_tint_spinner = 966;
        @ColorRes
        public static final int abc_tint_switch_thumb = 967;
        @ColorRes
        public static final int abc_tint_switch_track = 968;
        @ColorRes
        public static final int accent_material_dark = 969;
        @ColorRes
        public static final int accent_material_light = 970;
        /**
         * app_bg (971) is the last color in the first run; it follows accent_material_light (970)
         * because "ac" < "ap".
         */
        @ColorRes
        public static final int app_bg = 971;
    /**
     * Indented less but still inside color, whose brace closes after white_c. 1269 is above app_bg
     * at 971, so the values still ascend.
     */
    @ColorRes
    public static final int switch_thumb_normal_material_light = 1269;
    @ColorRes
    public static final int tooltip_background_dark = 1270;
    @ColorRes
    public static final int tooltip_background_light = 1271;
    @ColorRes
    public static final int transparent = 1272;
    @ColorRes
    public static final int video_bg_color = 1273;
    /**
     * white (1274), white_a (1275) and white_c (1276) follow the prefix rule, ending the color
     * block.
     */
    @ColorRes
    public static final int white = 1274;
    @ColorRes
    public static final int white_a = 1275;
    @ColorRes
    public static final int white_c = 1276;
    }

    /**
     * Dimension constants span 1349 to 1606, 258 values. Each int only names a dimension resource;
     * the size is not held here.
     */
    public static final class dimen {
        @DimenRes
        public static final int abc_text_size_menu_material = 1349;
        @DimenRes
        public static final int abc_text_size_small_material = 1350;
        @DimenRes
        public static final int abc_text_size_subhead_material = 1351;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 1352;
        @DimenRes
        public static final int abc_text_size_title_material = 1353;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 1354;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 1355;
        @DimenRes
        public static final int cardview_default_elevation = 1356;
        @DimenRes
        public static final int cardview_default_radius = 1357;
        @DimenRes
        public static final int circular_progress_border = 1358;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 1359;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 1360;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 1361;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 1362;
        @DimenRes
        public static final int compat_control_corner_material = 1363;
        @DimenRes
        public static final int compat_notification_large_icon_max_height = 1364;
        @DimenRes
        public static final int compat_notification_large_icon_max_width = 1365;
        @DimenRes
        public static final int design_appbar_elevation = 1366;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 1367;
        @DimenRes
        public static final int design_bottom_navigation_active_item_min_width = 1368;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 1369;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 1370;
        @DimenRes
        public static final int design_bottom_navigation_height = 1371;
        @DimenRes
        public static final int design_bottom_navigation_icon_size = 1372;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 1373;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 1374;
        @DimenRes
        public static final int design_bottom_navigation_margin = 1375;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 1376;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 1377;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 1378;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 1379;
        @DimenRes
        public static final int design_fab_border_width = 1380;
        @DimenRes
        public static final int design_fab_elevation = 1381;
        @DimenRes
        public static final int design_fab_image_size = 1382;
        @DimenRes
        public static final int design_fab_size_mini = 1383;
        @DimenRes
        public static final int design_fab_size_normal = 1384;
        @DimenRes
        public static final int design_fab_translation_z_hovered_focused = 1385;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 1386;
        @DimenRes
        public static final int design_navigation_elevation = 1387;
        @DimenRes
        public static final int design_navigation_icon_padding = 1388;
        @DimenRes
        public static final int design_navigation_icon_size = 1389;
        @DimenRes
        public static final int design_navigation_item_horizontal_padding = 1390;
        @DimenRes
        public static final int design_navigation_item_icon_padding = 1391;
        @DimenRes
        public static final int design_navigation_max_width = 1392;
        @DimenRes
        public static final int design_navigation_padding_bottom = 1393;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 1394;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 1395;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 1396;
        @DimenRes
        public static final int design_snackbar_elevation = 1397;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 1398;
        @DimenRes
        public static final int design_snackbar_max_width = 1399;
        @DimenRes
        public static final int design_snackbar_min_width = 1400;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 1401;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 1402;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 1403;
        @DimenRes
        public static final int design_snackbar_text_size = 1404;
        @DimenRes
        public static final int design_tab_max_width = 1405;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 1406;
        @DimenRes
        public static final int design_tab_text_size = 1407;
        @DimenRes
        public static final int design_tab_text_size_2line = 1408;
        @DimenRes
        public static final int design_textinput_caption_translate_y = 1409;
        @DimenRes
        public static final int disabled_alpha_material_dark = 1410;
        @DimenRes
        public static final int disabled_alpha_material_light = 1411;
        /**
         * dp16 (1412), dp4 (1413) and dp60 (1414) sort by character, so dp4 lands between the
         * other two, since '1' < '4' < '6'.
         */
        @DimenRes
        public static final int dp16 = 1412;
        @DimenRes
        public static final int dp4 = 1413;
        @DimenRes
        public static final int dp60 = 1414;
        @DimenRes
        public static final int fastscroll_default_thickness = 1415;
        @DimenRes
        public static final int fastscroll_margin = 1416;
        @DimenRes
        public static final int fastscroll_minimum_range = 1417;
        /**
         * font_size_10 (1418) through font_size_48 (1434) ascend by character. font_size_8 comes
         * last, at 1435, because '8' is above '4'.
         */
        @DimenRes
        public static final int font_size_10 = 1418;
        @DimenRes
        public static final int font_size_11 = 1419;
        @DimenRes
        public static final int font_size_12 = 1420;
        @DimenRes
        public static final int font_size_13 = 1421;
        @DimenRes
        public static final int font_size_14 = 1422;
        @DimenRes
        public static final int font_size_15 = 1423;
        @DimenRes
        public static final int font_size_16 = 1424;
        @DimenRes
        public static final int font_size_17 = 1425;
        @DimenRes
        public static final int font_size_18 = 1426;
        @DimenRes
        public static final int font_size_19 = 1427;
        @DimenRes
        public static final int font_size_20 = 1428;
        @DimenRes
        public static final int font_size_22 = 1429;
        @DimenRes
        public static final int font_size_24 = 1430;
        @DimenRes
        public static final int font_size_28 = 1431;
        @DimenRes
        public static final int font_size_32 = 1432;
        @DimenRes
        public static final int font_size_36 = 1433;
        @DimenRes
        public static final int font_size_48 = 1434;
        @DimenRes
        public static final int font_size_8 = 1435;
        /**
         * The fs_ dimens fill 1436–1441 as l, m, n, s, xs, xss. fs_xs precedes fs_xss as its
         * prefix.
         */
        @DimenRes
        public static final int fs_l = 1436;
        @DimenRes
        public static final int fs_m = 1437;
        @DimenRes
        public static final int fs_n = 1438;
        @DimenRes
        public static final int fs_s = 1439;
        @DimenRes
        public static final int fs_xs = 1440;
        @DimenRes
        public static final int fs_xss = 1441;
        @DimenRes
        public static final int highlight_alpha_material_colored = 1442;
        @DimenRes
        public static final int highlight_alpha_material_dark = 1443;
        @DimenRes
        public static final int highlight_alpha_material_light = 1444;
        @DimenRes
        public static final int hint_alpha_material_dark = 1445;
        @DimenRes
        public static final int hint_alpha_material_light = 1446;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 1447;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 1448;
        /**
         * The hlkb_ dimens take 1449–1452, hlqb_table_item_height is 1453, and the hlsdb_ dimens
         * fill 1454–1466.
         */
        @DimenRes
        public static final int hlkb_keyboard_eng_btn_xpadding = 1449;
        @DimenRes
        public static final int hlkb_keyboard_num_btn_xpadding = 1450;
        @DimenRes
        public static final int hlkb_keyboard_num_btn_ypadding = 1451;
        @DimenRes
        public static final int hlkb_keyboard_padding_screen = 1452;
        @DimenRes
        public static final int hlqb_table_item_height = 1453;
        @DimenRes
        public static final int hlsdb_activity_horizontal_margin = 1454;
        @DimenRes
        public static final int hlsdb_activity_vertical_margin = 1455;
        /**
         * hlsdb_gridView_oneLine_Height (1456) precedes hlsdb_gridview_column_width (1457),
         * because uppercase 'V' (86) is below lowercase 'v' (118).
         */
        @DimenRes
        public static final int hlsdb_gridView_oneLine_Height = 1456;
        @DimenRes
        public static final int hlsdb_gridview_column_width = 1457;
        @DimenRes
        public static final int hlsdb_gridview_horizontal_vertical_spacing = 1458;
        @DimenRes
        public static final int hlsdb_gridview_padding = 1459;
        @DimenRes
        public static final int hlsdb_keyboard_num_btn_ypadding = 1460;
        @DimenRes
        public static final int hlsdb_kline_spacetozhibiao_height = 1461;
        @DimenRes
        public static final int hlsdb_navigate_bar_height = 1462;
        @DimenRes
        public static final int hlsdb_navigate_bar_selected_line_height = 1463;
        @DimenRes
        public static final int hlsdb_scroll_table_item_height = 1464;
        @DimenRes
        public static final int hlsdb_table_item_height = 1465;
        @DimenRes
        public static final int hlsdb_trend_line_width = 1466;
        @DimenRes
        public static final int iconA_wh = 1467;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 1468;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 1469;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 1470;
        /**
         * The ksw_md_thumb_ dimens fill 1471–1475. ksw_md_thumb_shadow_inset precedes its _bottom
         * and _top variants by the prefix rule.
         */
        @DimenRes
        public static final int ksw_md_thumb_ripple_size = 1471;
        @DimenRes
        public static final int ksw_md_thumb_shadow_inset = 1472;
        @DimenRes
        public static final int ksw_md_thumb_shadow_inset_bottom = 1473;
        @DimenRes
        public static final int ksw_md_thumb_shadow_inset_top = 1474;
        @DimenRes
        public static final int ksw_md_thumb_solid_inset = 1475;
        /**
         * The md_ dimens span 1476–1511, 36 values, from md_action_corner_radius to
         * md_title_textsize.
         */
        @DimenRes
        public static final int md_action_corner_radius = 1476;
        @DimenRes
        public static final int md_bg_corner_radius = 1477;
        @DimenRes
        public static final int md_button_frame_vertical_padding = 1478;
        @DimenRes
        public static final int md_button_height = 1479;
        @DimenRes
        public static final int md_button_inset_horizontal = 1480;
        @DimenRes
        public static final int md_button_inset_vertical = 1481;
        @DimenRes
        public static final int md_button_min_width = 1482;
        @DimenRes
        public static final int md_button_padding_frame_side = 1483;
        @DimenRes
        public static final int md_button_padding_horizontal = 1484;
        @DimenRes
        public static final int md_button_padding_horizontal_internalexternal = 1485;
        @DimenRes
        public static final int md_button_padding_vertical = 1486;
        @DimenRes
        public static final int md_button_textpadding_horizontal = 1487;
        @DimenRes
        public static final int md_button_textsize = 1488;
        @DimenRes
        public static final int md_content_padding_bottom = 1489;
        @DimenRes
        public static final int md_content_padding_top = 1490;
        @DimenRes
        public static final int md_content_textsize = 1491;
        @DimenRes
        public static final int md_dialog_frame_margin = 1492;
        @DimenRes
        public static final int md_dialog_horizontal_margin = 1493;
        @DimenRes
        public static final int md_dialog_max_width = 1494;
        @DimenRes
        public static final int md_dialog_vertical_margin = 1495;
        @DimenRes
        public static final int md_divider_height = 1496;
        @DimenRes
        public static final int md_icon_margin = 1497;
        @DimenRes
        public static final int md_icon_max_size = 1498;
        @DimenRes
        public static final int md_listitem_control_margin = 1499;
        @DimenRes
        public static final int md_listitem_height = 1500;
        @DimenRes
        public static final int md_listitem_margin_left = 1501;
        @DimenRes
        public static final int md_listitem_textsize = 1502;
        @DimenRes
        public static final int md_listitem_vertical_margin = 1503;
        @DimenRes
        public static final int md_listitem_vertical_margin_choice = 1504;
        @DimenRes
        public static final int md_neutral_button_margin = 1505;
        @DimenRes
        public static final int md_notitle_vertical_padding = 1506;
        @DimenRes
        public static final int md_notitle_vertical_padding_more = 1507;
        @DimenRes
        public static final int md_simplelistitem_padding_top = 1508;
        @DimenRes
        public static final int md_title_frame_margin_bottom = 1509;
        @DimenRes
        public static final int md_title_frame_margin_bottom_less = 1510;
        @DimenRes
        public static final int md_title_textsize = 1511;
        /**
         * The mtrl_ dimens span 1512–1559, 48 values. mtrl_bottomappbar_fabOffsetEndMode (1512)
         * precedes mtrl_bottomappbar_fab_cradle_margin, because 'O' is below '_'.
         */
        @DimenRes
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 1512;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_margin = 1513;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 1514;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 1515;
        @DimenRes
        public static final int mtrl_bottomappbar_height = 1516;
        @DimenRes
        public static final int mtrl_btn_corner_radius = 1517;
        @DimenRes
        public static final int mtrl_btn_dialog_btn_min_width = 1518;
        @DimenRes
        public static final int mtrl_btn_disabled_elevation = 1519;
        @DimenRes
        public static final int mtrl_btn_disabled_z = 1520;
        @DimenRes
        public static final int mtrl_btn_elevation = 1521;
        @DimenRes
        public static final int mtrl_btn_focused_z = 1522;
        @DimenRes
        public static final int mtrl_btn_hovered_z = 1523;
        @DimenRes
        public static final int mtrl_btn_icon_btn_padding_left = 1524;
        @DimenRes
        public static final int mtrl_btn_icon_padding = 1525;
        @DimenRes
        public static final int mtrl_btn_inset = 1526;
        @DimenRes
        public static final int mtrl_btn_letter_spacing = 1527;
        @DimenRes
        public static final int mtrl_btn_padding_bottom = 1528;
        @DimenRes
        public static final int mtrl_btn_padding_left = 1529;
        @DimenRes
        public static final int mtrl_btn_padding_right = 1530;
        @DimenRes
        public static final int mtrl_btn_padding_top = 1531;
        @DimenRes
        public static final int mtrl_btn_pressed_z = 1532;
        @DimenRes
        public static final int mtrl_btn_stroke_size = 1533;
        @DimenRes
        public static final int mtrl_btn_text_btn_icon_padding = 1534;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_left = 1535;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_right = 1536;
        @DimenRes
        public static final int mtrl_btn_text_size = 1537;
        @DimenRes
        public static final int mtrl_btn_z = 1538;
        @DimenRes
        public static final int mtrl_card_elevation = 1539;
        @DimenRes
        public static final int mtrl_card_spacing = 1540;
        @DimenRes
        public static final int mtrl_chip_pressed_translation_z = 1541;
        @DimenRes
        public static final int mtrl_chip_text_size = 1542;
        @DimenRes
        public static final int mtrl_fab_elevation = 1543;
        @DimenRes
        public static final int mtrl_fab_translation_z_hovered_focused = 1544;
        @DimenRes
        public static final int mtrl_fab_translation_z_pressed = 1545;
        @DimenRes
        public static final int mtrl_navigation_elevation = 1546;
        @DimenRes
        public static final int mtrl_navigation_item_horizontal_padding = 1547;
        @DimenRes
        public static final int mtrl_navigation_item_icon_padding = 1548;
        @DimenRes
        public static final int mtrl_snackbar_background_corner_radius = 1549;
        @DimenRes
        public static final int mtrl_snackbar_margin = 1550;
        @DimenRes
        public static final int mtrl_textinput_box_bottom_offset = 1551;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_medium = 1552;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small = 1553;
        @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding = 1554;
        @DimenRes
        public static final int mtrl_textinput_box_padding_end = 1555;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default = 1556;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused = 1557;
        @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding = 1558;
        @DimenRes
        public static final int mtrl_toolbar_default_height = 1559;
        /**
         * The notification_ dimens span 1560–1574, fifteen values.
         */
        @DimenRes
        public static final int notification_action_icon_size = 1560;
        @DimenRes
        public static final int notification_action_text_size = 1561;
        @DimenRes
        public static final int notification_big_circle_margin = 1562;
        @DimenRes
        public static final int notification_content_margin_start = 1563;
        @DimenRes
        public static final int notification_large_icon_height = 1564;
        @DimenRes
        public static final int notification_large_icon_width = 1565;
        @DimenRes
        public static final int notification_main_column_padding_top = 1566;
        @DimenRes
        public static final int notification_media_narrow_margin = 1567;
        @DimenRes
        public static final int notification_right_icon_size = 1568;
        @DimenRes
        public static final int notification_right_side_padding_top = 1569;
        @DimenRes
        public static final int notification_small_icon_background_padding = 1570;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 1571;
        @DimenRes
        public static final int notification_subtext_size = 1572;
        @DimenRes
        public static final int notification_top_pad = 1573;
        @DimenRes
        public static final int notification_top_pad_large_text = 1574;
        /**
         * The qmui_ dimens span 1575–1593. qmui_group_list_section_header_footer_textSize (1581)
         * and _text_size (1582) are two distinct constants, ordered by 'S' (83) < '_' (95).
         */
        @DimenRes
        public static final int qmui_btn_border_width = 1575;
        @DimenRes
        public static final int qmui_btn_text_size = 1576;
        @DimenRes
        public static final int qmui_content_padding_horizontal = 1577;
        @DimenRes
        public static final int qmui_content_spacing_horizontal = 1578;
        @DimenRes
        public static final int qmui_dialog_radius = 1579;
        @DimenRes
        public static final int qmui_group_list_section_header_footer_padding_vertical = 1580;
        @DimenRes
        public static final int qmui_group_list_section_header_footer_textSize = 1581;
        @DimenRes
        public static final int qmui_group_list_section_header_footer_text_size = 1582;
        @DimenRes
        public static final int qmui_list_divider_height = 1583;
        @DimenRes
        public static final int qmui_list_divider_height_negative = 1584;
        @DimenRes
        public static final int qmui_list_item_height = 1585;
        @DimenRes
        public static final int qmui_list_item_height_higher = 1586;
        @DimenRes
        public static final int qmui_list_item_inset_left = 1587;
        @DimenRes
        public static final int qmui_switch_size = 1588;
        @DimenRes
        public static final int qmui_tab_segment_indicator_height = 1589;
        @DimenRes
        public static final int qmui_tab_segment_text_size = 1590;
        @DimenRes
        public static final int qmui_tab_sign_count_view_minSize = 1591;
        @DimenRes
        public static final int qmui_tab_sign_count_view_minSize_with_text = 1592;
        @DimenRes
        public static final int qmui_tips_point_size = 1593;
        /**
         * The four subtitle_ dimens (1594–1597), title_h (1598) and the eight tooltip_ dimens
         * (1599–1606) close the block. tooltip_y_offset_touch, at 1606, is the highest dimen.
         */
        @DimenRes
        public static final int subtitle_corner_radius = 1594;
        @DimenRes
        public static final int subtitle_outline_width = 1595;
        @DimenRes
        public static final int subtitle_shadow_offset = 1596;
        @DimenRes
        public static final int subtitle_shadow_radius = 1597;
        @DimenRes
        public static final int title_h = 1598;
        @DimenRes
        public static final int tooltip_corner_radius = 1599;
        @DimenRes
        public static final int tooltip_horizontal_padding = 1600;
        @DimenRes
        public static final int tooltip_margin = 1601;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 1602;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 1603;
        @DimenRes
        public static final int tooltip_vertical_padding = 1604;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 1605;
        @DimenRes
        public static final int tooltip_y_offset_touch = 1606;
    }

  /**
   * Attribute constants, in decimal, fill 48–362 and 661–933. The twelve uppercase QMUI*Style
   * names (48–59) come before all lowercase names.
   */
  public static final class attr {
    /**
     * QMUIButtonStyle is 48, one above anim.succinct_animation (47), the highest anim value.
     */
    @AttrRes
    public static final int QMUIButtonStyle = 48;
    @AttrRes
    public static final int QMUICommonListItemViewStyle = 49;
    @AttrRes
    public static final int QMUIGroupListSectionViewStyle = 50;
    @AttrRes
    public static final int QMUIGroupListViewStyle = 51;
    @AttrRes
    public static final int QMUILoadingStyle = 52;
    @AttrRes
    public static final int QMUIPullRefreshLayoutStyle = 53;
    @AttrRes
    public static final int QMUIQQFaceStyle = 54;
    @AttrRes
    public static final int QMUIRadiusImageViewStyle = 55;
    @AttrRes
    public static final int QMUITabSegmentStyle = 56;
    @AttrRes
    public static final int QMUITipNewStyle = 57;
    @AttrRes
    public static final int QMUITipPointStyle = 58;
    @AttrRes
    public static final int QMUITopBarStyle = 59;
    /**
     * actionBarDivider is 60, while AppCompatTheme_actionBarDivider is 4012. A theme attribute and
     * its styleable entry are different constants and should not be swapped.
     */
    @AttrRes
    public static final int actionBarDivider = 60;
    @AttrRes
    public static final int actionBarItemBackground = 61;
    @AttrRes
    public static final int actionBarPopupTheme = 62;
    @AttrRes
    public static final int actionBarSize = 63;
    @AttrRes
    public static final int actionBarSplitStyle = 64;
    @AttrRes
    public static final int actionBarStyle = 65;
    @AttrRes
    public static final int actionBarTabBarStyle = 66;
    @AttrRes
    public static final int actionBarTabStyle = 67;
    @AttrRes
    public static final int actionBarTabTextStyle = 68;
    @AttrRes
    public static final int actionBarTheme = 69;
    @AttrRes
    public static final int actionBarWidgetTheme = 70;
    @AttrRes
    public static final int actionButtonStyle = 71;
    @AttrRes
    public static final int actionDropDownStyle = 72;
    @AttrRes
    public static final int actionLayout = 73;
    @AttrRes
    public static final int actionMenuTextAppearance = 74;
    @AttrRes
    public static final int actionMenuTextColor = 75;
    @AttrRes
    public static final int actionModeBackground = 76;
    @AttrRes
    public static final int actionModeCloseButtonStyle = 77;
    @AttrRes
    public static final int actionModeCloseDrawable = 78;
    @AttrRes
    public static final int actionModeCopyDrawable = 79;
    @AttrRes
    public static final int actionModeCutDrawable = 80;
    @AttrRes
    public static final int actionModeFindDrawable = 81;
    @AttrRes
    public static final int actionModePasteDrawable = 82;
    @AttrRes
    public static final int actionModePopupWindowStyle = 83;
    @AttrRes
    public static final int actionModeSelectAllDrawable = 84;
    @AttrRes
    public static final int actionModeShareDrawable = 85;
    @AttrRes
    public static final int actionModeSplitBackground = 86;
    @AttrRes
    public static final int actionModeStyle = 87;
    @AttrRes
    public static final int actionModeWebSearchDrawable = 88;
    @AttrRes
    public static final int actionOverflowButtonStyle = 89;
    @AttrRes
    public static final int actionOverflowMenuStyle = 90;
    @AttrRes
    public static final int actionProviderClass = 91;
    @AttrRes
    public static final int actionViewClass = 92;
    @AttrRes
    public static final int activityChooserViewStyle = 93;
    @AttrRes
    public static final int alertDialogButtonGroupStyle = 94;
    @AttrRes
    public static final int alertDialogCenterButtons = 95;
    @AttrRes
    public static final int alertDialogStyle = 96;
    @AttrRes
    public static final int alertDialogTheme = 97;
    @AttrRes
    public static final int allowStacking = 98;
    /**
     * attr.alpha is 99, while ColorStateListItem_alpha is 4257.
     */
    @AttrRes
    public static final int alpha = 99;
    @AttrRes
    public static final int alphabeticModifiers = 100;
    @AttrRes
    public static final int arrowHeadLength = 101;
    @AttrRes
    public static final int arrowShaftLength = 102;
    @AttrRes
    public static final int autoCompleteTextViewStyle = 103;
    @AttrRes
    public static final int autoSizeMaxTextSize = 104;
    @AttrRes
    public static final int autoSizeMinTextSize = 105;
    @AttrRes
    public static final int autoSizePresetSizes = 106;
    @AttrRes
    public static final int autoSizeStepGranularity = 107;
    @AttrRes
    public static final int autoSizeTextType = 108;
    /**
     * avgLineColor (109) precedes avgLineColor1 to avgLineColor4 (110–113) by the prefix rule.
     * avgLineM10Color (114) precedes avgLineM5Color (115) because '1' < '5'.
     */
    @AttrRes
    public static final int avgLineColor = 109;
    @AttrRes
    public static final int avgLineColor1 = 110;
    @AttrRes
    public static final int avgLineColor2 = 111;
    @AttrRes
    public static final int avgLineColor3 = 112;
    @AttrRes
    public static final int avgLineColor4 = 113;
    @AttrRes
    public static final int avgLineM10Color = 114;
    @AttrRes
    public static final int avgLineM5Color = 115;
    @AttrRes
    public static final int background = 116;
    @AttrRes
    public static final int backgroundSplit = 117;
    @AttrRes
    public static final int backgroundStacked = 118;
    @AttrRes
    public static final int backgroundTint = 119;
    @AttrRes
    public static final int backgroundTintMode = 120;
    @AttrRes
    public static final int barLength = 121;
    @AttrRes
    public static final int behavior_autoHide = 122;
    @AttrRes
    public static final int behavior_fitToContents = 123;
    @AttrRes
    public static final int behavior_hideable = 124;
    @AttrRes
    public static final int behavior_overlapTop = 125;
    @AttrRes
    public static final int behavior_peekHeight = 126;
    @AttrRes
    public static final int behavior_skipCollapsed = 127;
    @AttrRes
    public static final int bold = 128;
    @AttrRes
    public static final int borderWidth = 129;
    @AttrRes
    public static final int borderWidths = 130;
    @AttrRes
    public static final int borderlessButtonStyle = 131;
    @AttrRes
    public static final int bottomAppBarStyle = 132;
    @AttrRes
    public static final int bottomNavigationStyle = 133;
    @AttrRes
    public static final int bottomOffset = 134;
    @AttrRes
    public static final int bottomSheetDialogTheme = 135;
    @AttrRes
    public static final int bottomSheetStyle = 136;
    @AttrRes
    public static final int bottomXLabelOffset = 137;
    @AttrRes
    public static final int boxBackgroundColor = 138;
    @AttrRes
    public static final int boxBackgroundMode = 139;
    @AttrRes
    public static final int boxCollapsedPaddingTop = 140;
    @AttrRes
    public static final int boxCornerRadiusBottomEnd = 141;
    @AttrRes
    public static final int boxCornerRadiusBottomStart = 142;
    @AttrRes
    public static final int boxCornerRadiusTopEnd = 143;
    @AttrRes
    public static final int boxCornerRadiusTopStart = 144;
    @AttrRes
    public static final int boxStrokeColor = 145;
    @AttrRes
    public static final int boxStrokeWidth = 146;
    @AttrRes
    public static final int buttonBarButtonStyle = 147;
    @AttrRes
    public static final int buttonBarNegativeButtonStyle = 148;
    @AttrRes
    public static final int buttonBarNeutralButtonStyle = 149;
    @AttrRes
    public static final int buttonBarPositiveButtonStyle = 150;
    @AttrRes
    public static final int buttonBarStyle = 151;
    @AttrRes
    public static final int buttonGravity = 152;
    @AttrRes
    public static final int buttonIconDimen = 153;
    @AttrRes
    public static final int buttonPanelSideLayout = 154;
    @AttrRes
    public static final int buttonStyle = 155;
    @AttrRes
    public static final int buttonStyleSmall = 156;
    @AttrRes
    public static final int buttonTint = 157;
    @AttrRes
    public static final int buttonTintMode = 158;
    @AttrRes
    public static final int cardBackgroundColor = 159;
    @AttrRes
    public static final int cardCornerRadius = 160;
    @AttrRes
    public static final int cardElevation = 161;
    @AttrRes
    public static final int cardMaxElevation = 162;
    @AttrRes
    public static final int cardPreventCornerOverlap = 163;
    @AttrRes
    public static final int cardUseCompatPadding = 164;
    @AttrRes
    public static final int cardViewStyle = 165;
    @AttrRes
    public static final int checkboxStyle = 166;
    @AttrRes
    public static final int checkedChip = 167;
    @AttrRes
    public static final int checkedIcon = 168;
    @AttrRes
    public static final int checkedIconEnabled = 169;
    @AttrRes
    public static final int checkedIconVisible = 170;
    @AttrRes
    public static final int checkedTextViewStyle = 171;
    @AttrRes
    public static final int chipBackgroundColor = 172;
    @AttrRes
    public static final int chipCornerRadius = 173;
    @AttrRes
    public static final int chipEndPadding = 174;
    @AttrRes
    public static final int chipGroupStyle = 175;
    @AttrRes
    public static final int chipIcon = 176;
    @AttrRes
    public static final int chipIconEnabled = 177;
    @AttrRes
    public static final int chipIconSize = 178;
    @AttrRes
    public static final int chipIconTint = 179;
    @AttrRes
    public static final int chipIconVisible = 180;
    @AttrRes
    public static final int chipMinHeight = 181;
    @AttrRes
    public static final int chipSpacing = 182;
    @AttrRes
    public static final int chipSpacingHorizontal = 183;
    @AttrRes
    public static final int chipSpacingVertical = 184;
    @AttrRes
    public static final int chipStandaloneStyle = 185;
    @AttrRes
    public static final int chipStartPadding = 186;
    @AttrRes
    public static final int chipStrokeColor = 187;
    @AttrRes
    public static final int chipStrokeWidth = 188;
    @AttrRes
    public static final int chipStyle = 189;
    @AttrRes
    public static final int circleColor = 190;
    @AttrRes
    public static final int circleLineWidth = 191;
    @AttrRes
    public static final int circleRadius = 192;
    @AttrRes
    public static final int closeIcon = 193;
    @AttrRes
    public static final int closeIconEnabled = 194;
    @AttrRes
    public static final int closeIconEndPadding = 195;
    @AttrRes
    public static final int closeIconSize = 196;
    @AttrRes
    public static final int closeIconStartPadding = 197;
    @AttrRes
    public static final int closeIconTint = 198;
    @AttrRes
    public static final int closeIconVisible = 199;
    @AttrRes
    public static final int closeItemLayout = 200;
    @AttrRes
    public static final int collapseContentDescription = 201;
    @AttrRes
    public static final int collapseIcon = 202;
    @AttrRes
    public static final int collapsedTitleGravity = 203;
    @AttrRes
    public static final int collapsedTitleTextAppearance = 204;
    /**
     * A field named color inside attr, value 205. R2.attr.color is this int, and R2.color is the
     * nested class. In an expression within attr's body, the simple name color means this field,
     * because Java prefers a variable over a type when a simple name could be either.
     */
    @AttrRes
    public static final int color = 205;
    @AttrRes
    public static final int colorAccent = 206;
    @AttrRes
    public static final int colorBackgroundFloating = 207;
    @AttrRes
    public static final int colorButtonNormal = 208;
    @AttrRes
    public static final int colorControlActivated = 209;
    @AttrRes
    public static final int colorControlHighlight = 210;
    @AttrRes
    public static final int colorControlNormal = 211;
    @AttrRes
    public static final int colorError = 212;
    @AttrRes
    public static final int colorPrimary = 213;
    @AttrRes
    public static final int colorPrimaryDark = 214;
    @AttrRes
    public static final int colorSecondary = 215;
    @AttrRes
    public static final int colorSwitchThumbNormal = 216;
    @AttrRes
    public static final int commitIcon = 217;
    @AttrRes
    public static final int contentDescription = 218;
    @AttrRes
    public static final int contentInsetEnd = 219;
    @AttrRes
    public static final int contentInsetEndWithActions = 220;
    @AttrRes
    public static final int contentInsetLeft = 221;
    @AttrRes
    public static final int contentInsetRight = 222;
    @AttrRes
    public static final int contentInsetStart = 223;
    @AttrRes
    public static final int contentInsetStartWithNavigation = 224;
    @AttrRes
    public static final int contentPadding = 225;
    @AttrRes
    public static final int contentPaddingBottom = 226;
    @AttrRes
    public static final int contentPaddingLeft = 227;
    @AttrRes
    public static final int contentPaddingRight = 228;
    @AttrRes
    public static final int contentPaddingTop = 229;
    @AttrRes
    public static final int contentScrim = 230;
    @AttrRes
    public static final int controlBackground = 231;
    @AttrRes
    public static final int coordinatorLayoutStyle = 232;
    @AttrRes
    public static final int cornerRadius = 233;
    @AttrRes
    public static final int counterEnabled = 234;
    @AttrRes
    public static final int counterMaxLength = 235;
    @AttrRes
    public static final int counterOverflowTextAppearance = 236;
    @AttrRes
    public static final int counterTextAppearance = 237;
    @AttrRes
    public static final int customNavigationLayout = 238;
    /**
     * dColor (239) precedes deaColor (240), decimalPlace (241) and defaultQueryHint (242), because
     * uppercase 'C' (67) is below lowercase 'e' (101).
     */
    @AttrRes
    public static final int dColor = 239;
    @AttrRes
    public static final int deaColor = 240;
    @AttrRes
    public static final int decimalPlace = 241;
    @AttrRes
    public static final int defaultQueryHint = 242;
    @AttrRes
    public static final int dialogCornerRadius = 243;
    @AttrRes
    public static final int dialogPreferredPadding = 244;
    @AttrRes
    public static final int dialogTheme = 245;
    @AttrRes
    public static final int diffColor = 246;
    @AttrRes
    public static final int displayOptions = 247;
    @AttrRes
    public static final int divider = 248;
    @AttrRes
    public static final int dividerHorizontal = 249;
    @AttrRes
    public static final int dividerPadding = 250;
    @AttrRes
    public static final int dividerVertical = 251;
    @AttrRes
    public static final int drawableSize = 252;
    @AttrRes
    public static final int drawerArrowStyle = 253;
    @AttrRes
    public static final int dropDownListViewStyle = 254;
    @AttrRes
    public static final int dropdownListPreferredItemHeight = 255;
    @AttrRes
    public static final int editTextBackground = 256;
    @AttrRes
    public static final int editTextColor = 257;
    @AttrRes
    public static final int editTextStyle = 258;
    @AttrRes
    public static final int elevation = 259;
    @AttrRes
    public static final int endColor = 260;
    @AttrRes
    public static final int enforceMaterialTheme = 261;
    @AttrRes
    public static final int enforceTextAppearance = 262;
    @AttrRes
    public static final int errorEnabled = 263;
    @AttrRes
    public static final int errorTextAppearance = 264;
    @AttrRes
    public static final int expandActivityOverflowButtonDrawable = 265;
    @AttrRes
    public static final int expanded = 266;
    @AttrRes
    public static final int expandedTitleGravity = 267;
    @AttrRes
    public static final int expandedTitleMargin = 268;
    @AttrRes
    public static final int expandedTitleMarginBottom = 269;
    @AttrRes
    public static final int expandedTitleMarginEnd = 270;
    @AttrRes
    public static final int expandedTitleMarginStart = 271;
    @AttrRes
    public static final int expandedTitleMarginTop = 272;
    @AttrRes
    public static final int expandedTitleTextAppearance = 273;
    @AttrRes
    public static final int extraLength = 274;
    @AttrRes
    public static final int fabAlignmentMode = 275;
    @AttrRes
    public static final int fabCradleMargin = 276;
    @AttrRes
    public static final int fabCradleRoundedCornerRadius = 277;
    @AttrRes
    public static final int fabCradleVerticalOffset = 278;
    @AttrRes
    public static final int fabCustomSize = 279;
    @AttrRes
    public static final int fabSize = 280;
    @AttrRes
    public static final int fastScrollEnabled = 281;
    @AttrRes
    public static final int fastScrollHorizontalThumbDrawable = 282;
    @AttrRes
    public static final int fastScrollHorizontalTrackDrawable = 283;
    @AttrRes
    public static final int fastScrollVerticalThumbDrawable = 284;
    @AttrRes
    public static final int fastScrollVerticalTrackDrawable = 285;
    @AttrRes
    public static final int firstBaselineToTopHeight = 286;
    @AttrRes
    public static final int floatingActionButtonStyle = 287;
    @AttrRes
    public static final int font = 288;
    @AttrRes
    public static final int fontFamily = 289;
    @AttrRes
    public static final int fontProviderAuthority = 290;
    @AttrRes
    public static final int fontProviderCerts = 291;
    @AttrRes
    public static final int fontProviderFetchStrategy = 292;
    @AttrRes
    public static final int fontProviderFetchTimeout = 293;
    @AttrRes
    public static final int fontProviderPackage = 294;
    @AttrRes
    public static final int fontProviderQuery = 295;
    @AttrRes
    public static final int fontStyle = 296;
    @AttrRes
    public static final int fontVariationSettings = 297;
    @AttrRes
    public static final int fontWeight = 298;
    @AttrRes
    public static final int foregroundInsidePadding = 299;
    @AttrRes
    public static final int gapBetweenBars = 300;
    @AttrRes
    public static final int goIcon = 301;
    @AttrRes
    public static final int gridLineColor = 302;
    @AttrRes
    public static final int gridLineWidth = 303;
    @AttrRes
    public static final int headerLayout = 304;
    @AttrRes
    public static final int height = 305;
    @AttrRes
    public static final int helperText = 306;
    @AttrRes
    public static final int helperTextEnabled = 307;
    @AttrRes
    public static final int helperTextTextAppearance = 308;
    @AttrRes
    public static final int hideMotionSpec = 309;
    @AttrRes
    public static final int hideOnContentScroll = 310;
    @AttrRes
    public static final int hideOnScroll = 311;
    @AttrRes
    public static final int hintAnimationEnabled = 312;
    @AttrRes
    public static final int hintEnabled = 313;
    @AttrRes
    public static final int hintTextAppearance = 314;
    @AttrRes
    public static final int homeAsUpIndicator = 315;
    @AttrRes
    public static final int homeLayout = 316;
    @AttrRes
    public static final int hoveredFocusedTranslationZ = 317;
    @AttrRes
    public static final int icon = 318;
    @AttrRes
    public static final int iconEndPadding = 319;
    @AttrRes
    public static final int iconGravity = 320;
    @AttrRes
    public static final int iconPadding = 321;
    @AttrRes
    public static final int iconSize = 322;
    @AttrRes
    public static final int iconStartPadding = 323;
    @AttrRes
    public static final int iconTint = 324;
    @AttrRes
    public static final int iconTintMode = 325;
    @AttrRes
    public static final int iconifiedByDefault = 326;
    @AttrRes
    public static final int imageButtonStyle = 327;
    @AttrRes
    public static final int indeterminateProgressStyle = 328;
    @AttrRes
    public static final int indictorColor = 329;
    @AttrRes
    public static final int initialActivityCount = 330;
    @AttrRes
    public static final int insetForeground = 331;
    @AttrRes
    public static final int isLightTheme = 332;
    @AttrRes
    public static final int itemBackground = 333;
    @AttrRes
    public static final int itemHorizontalPadding = 334;
    @AttrRes
    public static final int itemHorizontalTranslationEnabled = 335;
    @AttrRes
    public static final int itemIconPadding = 336;
    @AttrRes
    public static final int itemIconSize = 337;
    @AttrRes
    public static final int itemIconTint = 338;
    @AttrRes
    public static final int itemLineColor = 339;
    @AttrRes
    public static final int itemLineDrawable = 340;
    @AttrRes
    public static final int itemPadding = 341;
    @AttrRes
    public static final int itemSpacing = 342;
    @AttrRes
    public static final int itemTextAppearance = 343;
    @AttrRes
    public static final int itemTextAppearanceActive = 344;
    @AttrRes
    public static final int itemTextAppearanceInactive = 345;
    @AttrRes
    public static final int itemTextColor = 346;
    /**
     * jColor (347), kColor, kSignBodyWidth, kSignWidth, kYangColor and kYinColor (352) all precede
     * keylines (353), because uppercase letters after 'k' sort below 'e'.
     */
    @AttrRes
    public static final int jColor = 347;
    @AttrRes
    public static final int kColor = 348;
    @AttrRes
    public static final int kSignBodyWidth = 349;
    @AttrRes
    public static final int kSignWidth = 350;
    @AttrRes
    public static final int kYangColor = 351;
    @AttrRes
    public static final int kYinColor = 352;
    @AttrRes
    public static final int keylines = 353;
    /**
     * The ksw attributes fill 354–362 in character order. kswBackColor through kswBackRadius are
     * grouped by their shared kswBack prefix.
     */
    @AttrRes
    public static final int kswAnimationDuration = 354;
    @AttrRes
    public static final int kswAutoAdjustTextPosition = 355;
    @AttrRes
    public static final int kswBackColor = 356;
    @AttrRes
    public static final int kswBackDrawable = 357;
    @AttrRes
    public static final int kswBackMeasureRatio = 358;
    @AttrRes
    public static final int kswBackRadius = 359;
    @AttrRes
    public static final int kswFadeBack = 360;
    @AttrRes
    public static final int kswTextMarginH = 361;
    @AttrRes
    public static final int kswTextOff = 362;


        /**
         * Indented more and written on one line each, but still inside attr, whose brace closes
         * after xyLabelSize. 661 is above kswTextOff (362), and from here values rise by one to
         * 933.
         */
        @AttrRes public static final int qmui_outlineInsetRight = 661;
        @AttrRes public static final int qmui_outlineInsetTop = 662;
        @AttrRes public static final int qmui_paddingBottomWhenNotContent = 663;
        @AttrRes public static final int qmui_paddingTopWhenNotTitle = 664;
        @AttrRes public static final int qmui_popup_arrow_down = 665;
        @AttrRes public static final int qmui_popup_arrow_down_margin_bottom = 666;
        @AttrRes public static final int qmui_popup_arrow_up = 667;
        @AttrRes public static final int qmui_popup_arrow_up_margin_top = 668;
        @AttrRes public static final int qmui_popup_bg = 669;
        @AttrRes public static final int qmui_progress_color = 670;
        @AttrRes public static final int qmui_radius = 671;
        @AttrRes public static final int qmui_radiusBottomLeft = 672;
        @AttrRes public static final int qmui_radiusBottomRight = 673;
        @AttrRes public static final int qmui_radiusTopLeft = 674;
        @AttrRes public static final int qmui_radiusTopRight = 675;
        @AttrRes public static final int qmui_refresh_end_offset = 676;
        @AttrRes public static final int qmui_refresh_init_offset = 677;
        @AttrRes public static final int qmui_rightDividerColor = 678;
        @AttrRes public static final int qmui_rightDividerInsetBottom = 679;
        @AttrRes public static final int qmui_rightDividerInsetTop = 680;
        @AttrRes public static final int qmui_rightDividerWidth = 681;
        @AttrRes public static final int qmui_round_btn_bg_color = 682;
        @AttrRes public static final int qmui_round_btn_border_color = 683;
        @AttrRes public static final int qmui_round_btn_border_width = 684;
        @AttrRes public static final int qmui_round_btn_text_color = 685;
        @AttrRes public static final int qmui_round_btn_text_size = 686;
        /**
         * The qmui_s_ attributes fill 687–694. qmui_s_list_item_bg_with_border_bottom precedes its
         * _inset and _inset_left variants by the prefix rule.
         */
        @AttrRes public static final int qmui_s_checkbox = 687;
        @AttrRes public static final int qmui_s_list_item_bg_with_border_bottom = 688;
        @AttrRes public static final int qmui_s_list_item_bg_with_border_bottom_inset = 689;
        @AttrRes public static final int qmui_s_list_item_bg_with_border_bottom_inset_left = 690;
        @AttrRes public static final int qmui_s_list_item_bg_with_border_double = 691;
        @AttrRes public static final int qmui_s_list_item_bg_with_border_none = 692;
        @AttrRes public static final int qmui_s_list_item_bg_with_border_top = 693;
        @AttrRes public static final int qmui_s_list_item_bg_with_border_top_inset_left = 694;
        @AttrRes public static final int qmui_scrimAnimationDuration = 695;
        @AttrRes public static final int qmui_scrimVisibleHeightTrigger = 696;
        @AttrRes public static final int qmui_selected_border_color = 697;
        @AttrRes public static final int qmui_selected_border_width = 698;
        @AttrRes public static final int qmui_selected_mask_color = 699;
        @AttrRes public static final int qmui_shadowAlpha = 700;
        @AttrRes public static final int qmui_shadowElevation = 701;
        @AttrRes public static final int qmui_showBorderOnlyBeforeL = 702;
        @AttrRes public static final int qmui_show_loading = 703;
        @AttrRes public static final int qmui_special_drawable_padding = 704;
        @AttrRes public static final int qmui_statusBarScrim = 705;
        @AttrRes public static final int qmui_stroke_round_cap = 706;
        @AttrRes public static final int qmui_stroke_width = 707;
        /**
         * The qmui_tab_ attributes fill 708–719. qmui_tab_sign_count_view (713) precedes its _bg,
         * _minSize and _padding_horizontal variants.
         */
        @AttrRes public static final int qmui_tab_has_indicator = 708;
        @AttrRes public static final int qmui_tab_icon_position = 709;
        @AttrRes public static final int qmui_tab_indicator_height = 710;
        @AttrRes public static final int qmui_tab_indicator_top = 711;
        @AttrRes public static final int qmui_tab_mode = 712;
        @AttrRes public static final int qmui_tab_sign_count_view = 713;
        @AttrRes public static final int qmui_tab_sign_count_view_bg = 714;
        @AttrRes public static final int qmui_tab_sign_count_view_minSize = 715;
        @AttrRes public static final int qmui_tab_sign_count_view_minSize_with_text = 716;
        @AttrRes public static final int qmui_tab_sign_count_view_padding_horizontal = 717;
        @AttrRes public static final int qmui_tab_space = 718;
        @AttrRes public static final int qmui_tab_typeface_provider = 719;
        @AttrRes public static final int qmui_target_init_offset = 720;
        @AttrRes public static final int qmui_target_refresh_offset = 721;
        @AttrRes public static final int qmui_tip_dialog_bg = 722;
        @AttrRes public static final int qmui_tip_dialog_margin_horizontal = 723;
        @AttrRes public static final int qmui_tip_dialog_min_height = 724;
        @AttrRes public static final int qmui_tip_dialog_min_width = 725;
        @AttrRes public static final int qmui_tip_dialog_padding_horizontal = 726;
        @AttrRes public static final int qmui_tip_dialog_padding_vertical = 727;
        @AttrRes public static final int qmui_title = 728;
        @AttrRes public static final int qmui_titleEnabled = 729;
        @AttrRes public static final int qmui_title_text = 730;
        @AttrRes public static final int qmui_topBarId = 731;
        @AttrRes public static final int qmui_topDividerColor = 732;
        @AttrRes public static final int qmui_topDividerHeight = 733;
        @AttrRes public static final int qmui_topDividerInsetLeft = 734;
        @AttrRes public static final int qmui_topDividerInsetRight = 735;
        /**
         * The qmui_topbar_ attributes span 736–754, nineteen values. qmui_topbar_title_text_size
         * (753) precedes _with_subtitle (754) by the prefix rule.
         */
        @AttrRes public static final int qmui_topbar_bg_color = 736;
        @AttrRes public static final int qmui_topbar_height = 737;
        @AttrRes public static final int qmui_topbar_image_btn_height = 738;
        @AttrRes public static final int qmui_topbar_image_btn_width = 739;
        @AttrRes public static final int qmui_topbar_left_back_drawable_id = 740;
        @AttrRes public static final int qmui_topbar_need_separator = 741;
        @AttrRes public static final int qmui_topbar_separator_color = 742;
        @AttrRes public static final int qmui_topbar_separator_height = 743;
        @AttrRes public static final int qmui_topbar_subtitle_color = 744;
        @AttrRes public static final int qmui_topbar_subtitle_text_size = 745;
        @AttrRes public static final int qmui_topbar_text_btn_color_state_list = 746;
        @AttrRes public static final int qmui_topbar_text_btn_padding_horizontal = 747;
        @AttrRes public static final int qmui_topbar_text_btn_text_size = 748;
        @AttrRes public static final int qmui_topbar_title_color = 749;
        @AttrRes public static final int qmui_topbar_title_container_padding_horizontal = 750;
        @AttrRes public static final int qmui_topbar_title_gravity = 751;
        @AttrRes public static final int qmui_topbar_title_margin_horizontal_when_no_btn_aside = 752;
        @AttrRes public static final int qmui_topbar_title_text_size = 753;
        @AttrRes public static final int qmui_topbar_title_text_size_with_subtitle = 754;
        @AttrRes public static final int qmui_type = 755;
        @AttrRes public static final int qmui_useThemeGeneralShadowElevation = 756;
        @AttrRes public static final int qmui_value = 757;
        @AttrRes public static final int queryBackground = 758;
        @AttrRes public static final int queryHint = 759;
        @AttrRes public static final int radioButtonStyle = 760;
        @AttrRes public static final int ratingBarStyle = 761;
        @AttrRes public static final int ratingBarStyleIndicator = 762;
        @AttrRes public static final int ratingBarStyleSmall = 763;
        @AttrRes public static final int reverseLayout = 764;
        @AttrRes public static final int rightOffset = 765;
        @AttrRes public static final int rippleColor = 766;
        @AttrRes public static final int scrimAnimationDuration = 767;
        @AttrRes public static final int scrimBackground = 768;
        @AttrRes public static final int scrimVisibleHeightTrigger = 769;
        @AttrRes public static final int searchHintIcon = 770;
        @AttrRes public static final int searchIcon = 771;
        @AttrRes public static final int searchViewStyle = 772;
        @AttrRes public static final int seekBarStyle = 773;
        @AttrRes public static final int selectableItemBackground = 774;
        @AttrRes public static final int selectableItemBackgroundBorderless = 775;
        @AttrRes public static final int selectedBold = 776;
        @AttrRes public static final int selectedColor = 777;
        @AttrRes public static final int separatorStyle = 778;
        @AttrRes public static final int showAsAction = 779;
        @AttrRes public static final int showDividers = 780;
        @AttrRes public static final int showMarkerPosition = 781;
        @AttrRes public static final int showMotionSpec = 782;
        @AttrRes public static final int showText = 783;
        @AttrRes public static final int showTip = 784;
        @AttrRes public static final int showTitle = 785;
        @AttrRes public static final int signBgColor = 786;
        @AttrRes public static final int signLabelColor = 787;
        @AttrRes public static final int signLabelSize = 788;
        @AttrRes public static final int singleChoiceItemLayout = 789;
        @AttrRes public static final int singleLine = 790;
        @AttrRes public static final int singleSelection = 791;
        @AttrRes public static final int sizeToFit = 792;
        @AttrRes public static final int slideLineColor = 793;
        @AttrRes public static final int slideLineWidth = 794;
        @AttrRes public static final int snackbarButtonStyle = 795;
        @AttrRes public static final int snackbarStyle = 796;
        @AttrRes public static final int spanCount = 797;
        @AttrRes public static final int spinBars = 798;
        @AttrRes public static final int spinnerDropDownItemStyle = 799;
        @AttrRes public static final int spinnerStyle = 800;
        @AttrRes public static final int splitTrack = 801;
        @AttrRes public static final int srcCompat = 802;
        @AttrRes public static final int stackFromEnd = 803;
        @AttrRes public static final int startColor = 804;
        /**
         * The state_ attributes fill 805–809. Their styleable entries are
         * PopupWindowBackgroundState_state_above_anchor at 0x1188 and the AppBarLayoutStates
         * values at 3980–3983.
         */
        @AttrRes public static final int state_above_anchor = 805;
        @AttrRes public static final int state_collapsed = 806;
        @AttrRes public static final int state_collapsible = 807;
        @AttrRes public static final int state_liftable = 808;
        @AttrRes public static final int state_lifted = 809;
        @AttrRes public static final int statusBarBackground = 810;
        @AttrRes public static final int statusBarScrim = 811;
        @AttrRes public static final int strokeColor = 812;
        @AttrRes public static final int strokeWidth = 813;
        @AttrRes public static final int subMenuArrow = 814;
        @AttrRes public static final int submitBackground = 815;
        @AttrRes public static final int subtitle = 816;
        @AttrRes public static final int subtitleTextAppearance = 817;
        @AttrRes public static final int subtitleTextColor = 818;
        @AttrRes public static final int subtitleTextStyle = 819;
        @AttrRes public static final int suggestionRowLayout = 820;
        @AttrRes public static final int switchMinWidth = 821;
        @AttrRes public static final int switchPadding = 822;
        @AttrRes public static final int switchStyle = 823;
        @AttrRes public static final int switchTextAppearance = 824;
        @AttrRes public static final int tabBackground = 825;
        @AttrRes public static final int tabContentStart = 826;
        @AttrRes public static final int tabGravity = 827;
        @AttrRes public static final int tabIconTint = 828;
        @AttrRes public static final int tabIconTintMode = 829;
        @AttrRes public static final int tabIndicator = 830;
        @AttrRes public static final int tabIndicatorAnimationDuration = 831;
        @AttrRes public static final int tabIndicatorColor = 832;
        @AttrRes public static final int tabIndicatorFullWidth = 833;
        @AttrRes public static final int tabIndicatorGravity = 834;
        @AttrRes public static final int tabIndicatorHeight = 835;
        @AttrRes public static final int tabInlineLabel = 836;
        @AttrRes public static final int tabMaxWidth = 837;
        @AttrRes public static final int tabMinWidth = 838;
        @AttrRes public static final int tabMode = 839;
        @AttrRes public static final int tabPadding = 840;
        @AttrRes public static final int tabPaddingBottom = 841;
        @AttrRes public static final int tabPaddingEnd = 842;
        @AttrRes public static final int tabPaddingStart = 843;
        @AttrRes public static final int tabPaddingTop = 844;
        @AttrRes public static final int tabRippleColor = 845;
        @AttrRes public static final int tabSelectedTextColor = 846;
        @AttrRes public static final int tabStyle = 847;
        @AttrRes public static final int tabTextAppearance = 848;
        @AttrRes public static final int tabTextColor = 849;
        @AttrRes public static final int tabUnboundedRipple = 850;
        /**
         * attr.text is 851, distinct from id.text at 0xae4 (2788).
         */
        @AttrRes public static final int text = 851;
        @AttrRes public static final int textAllCaps = 852;
        /**
         * The textAppearance attributes fill 853–873. MaterialComponentsTheme_textAppearanceBody1,
         * for comparison, is 0x1138 (4096 + 256 + 56 = 4408).
         */
        @AttrRes public static final int textAppearanceBody1 = 853;
        @AttrRes public static final int textAppearanceBody2 = 854;
        @AttrRes public static final int textAppearanceButton = 855;
        @AttrRes public static final int textAppearanceCaption = 856;
        @AttrRes public static final int textAppearanceHeadline1 = 857;
        @AttrRes public static final int textAppearanceHeadline2 = 858;
        @AttrRes public static final int textAppearanceHeadline3 = 859;
        @AttrRes public static final int textAppearanceHeadline4 = 860;
        @AttrRes public static final int textAppearanceHeadline5 = 861;
        @AttrRes public static final int textAppearanceHeadline6 = 862;
        @AttrRes public static final int textAppearanceLargePopupMenu = 863;
        @AttrRes public static final int textAppearanceListItem = 864;
        @AttrRes public static final int textAppearanceListItemSecondary = 865;
        @AttrRes public static final int textAppearanceListItemSmall = 866;
        @AttrRes public static final int textAppearanceOverline = 867;
        @AttrRes public static final int textAppearancePopupMenuHeader = 868;
        @AttrRes public static final int textAppearanceSearchResultSubtitle = 869;
        @AttrRes public static final int textAppearanceSearchResultTitle = 870;
        @AttrRes public static final int textAppearanceSmallPopupMenu = 871;
        @AttrRes public static final int textAppearanceSubtitle1 = 872;
        @AttrRes public static final int textAppearanceSubtitle2 = 873;
        @AttrRes public static final int textColor = 874;
        @AttrRes public static final int textColorAlertDialogListItem = 875;
        @AttrRes public static final int textColorSearchUrl = 876;
        @AttrRes public static final int textEndPadding = 877;
        @AttrRes public static final int textInputStyle = 878;
        @AttrRes public static final int textSize = 879;
        @AttrRes public static final int textStartPadding = 880;
        @AttrRes public static final int theme = 881;
        @AttrRes public static final int thickness = 882;
        @AttrRes public static final int thumbTextPadding = 883;
        @AttrRes public static final int thumbTint = 884;
        @AttrRes public static final int thumbTintMode = 885;
        @AttrRes public static final int tickMark = 886;
        @AttrRes public static final int tickMarkTint = 887;
        @AttrRes public static final int tickMarkTintMode = 888;
        @AttrRes public static final int tint = 889;
        @AttrRes public static final int tintMode = 890;
        @AttrRes public static final int title = 891;
        @AttrRes public static final int titleEnabled = 892;
        @AttrRes public static final int titleLegendColor = 893;
        @AttrRes public static final int titleMargin = 894;
        @AttrRes public static final int titleMarginBottom = 895;
        @AttrRes public static final int titleMarginEnd = 896;
        @AttrRes public static final int titleMarginStart = 897;
        @AttrRes public static final int titleMarginTop = 898;
        @AttrRes public static final int titleMargins = 899;
        @AttrRes public static final int titleSize = 900;
        @AttrRes public static final int titleTextAppearance = 901;
        @AttrRes public static final int titleTextColor = 902;
        @AttrRes public static final int titleTextStyle = 903;
        @AttrRes public static final int toolbarId = 904;
        @AttrRes public static final int toolbarNavigationButtonStyle = 905;
        @AttrRes public static final int toolbarStyle = 906;
        @AttrRes public static final int tooltipForegroundColor = 907;
        @AttrRes public static final int tooltipFrameBackground = 908;
        @AttrRes public static final int tooltipText = 909;
        @AttrRes public static final int topOffset = 910;
        @AttrRes public static final int topXLabelOffset = 911;
        /**
         * track (912), trackTint and trackTintMode come before tradeAmountBalanceSize (915),
         * because 'c' (99) is below 'd' (100) at the fifth letter.
         */
        @AttrRes public static final int track = 912;
        @AttrRes public static final int trackTint = 913;
        @AttrRes public static final int trackTintMode = 914;
        @AttrRes public static final int tradeAmountBalanceSize = 915;
        @AttrRes public static final int trendBottomXLabelOffset = 916;
        @AttrRes public static final int trendLineColor = 917;
        @AttrRes public static final int trendTopXLabelOffset = 918;
        @AttrRes public static final int ttcIndex = 919;
        @AttrRes public static final int useCompatPadding = 920;
        @AttrRes public static final int viewInflaterClass = 921;
        @AttrRes public static final int voiceIcon = 922;
        @AttrRes public static final int windowActionBar = 923;
        @AttrRes public static final int windowActionBarOverlay = 924;
        @AttrRes public static final int windowActionModeOverlay = 925;
        @AttrRes public static final int windowFixedHeightMajor = 926;
        @AttrRes public static final int windowFixedHeightMinor = 927;
        @AttrRes public static final int windowFixedWidthMajor = 928;
        @AttrRes public static final int windowFixedWidthMinor = 929;
        @AttrRes public static final int windowMinWidthMajor = 930;
        @AttrRes public static final int windowMinWidthMinor = 931;
        @AttrRes public static final int windowNoTitle = 932;
        /**
         * xyLabelSize is 933, the highest attr value; bool begins at 934.
         */
        @AttrRes public static final int xyLabelSize = 933;
  }
  /**
   * Boolean constants fill 934 to 943, ten values. The ints only name boolean resources; the true
   * or false values live outside this file.
   */
  public static final class bool {
    @BoolRes
    public static final int abc_action_bar_embed_tabs = 934;
    @BoolRes
    public static final int abc_action_bar_embed_tabs_pre_jb = 935;
    @BoolRes
    public static final int abc_action_bar_expanded_action_views_exclusive = 936;
    @BoolRes
    public static final int abc_allow_stacked_button_bar = 937;
    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 938;
    @BoolRes
    public static final int abc_config_allowActionMenuItemTextWithIcon = 939;
    @BoolRes
    public static final int abc_config_closeDialogWhenTouchOutside = 940;
    @BoolRes
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 941;
    /**
     * md_is_tablet (942) precedes mtrl_btn_textappearance_all_caps (943), since "md" < "mt" in
     * character order.
     */
    @BoolRes
    public static final int md_is_tablet = 942;
    @BoolRes
    public static final int mtrl_btn_textappearance_all_caps = 943;
  }

    /**
     * Animation constants fill 1 to 47, the lowest numbers in R2, in character order of the name.
     */
    public static final class anim {

        /**
         * abc_fade_in is 1. The twelve abc_ animations take 1–12, and alpha_in follows at 13.
         */
        @AnimRes public static final int abc_fade_in = 1;
        @AnimRes public static final int abc_fade_out = 2;
        @AnimRes public static final int abc_grow_fade_in_from_bottom = 3;
        @AnimRes public static final int abc_popup_enter = 4;
        @AnimRes public static final int abc_popup_exit = 5;
        @AnimRes public static final int abc_shrink_fade_out_from_bottom = 6;
        @AnimRes public static final int abc_slide_in_bottom = 7;
        @AnimRes public static final int abc_slide_in_top = 8;
        @AnimRes public static final int abc_slide_out_bottom = 9;
        @AnimRes public static final int abc_slide_out_top = 10;
        @AnimRes public static final int abc_tooltip_enter = 11;
        @AnimRes public static final int abc_tooltip_exit = 12;
        @AnimRes public static final int alpha_in = 13;
        @AnimRes public static final int decelerate_cubic = 14;
        @AnimRes public static final int decelerate_factor_interpolator = 15;
        @AnimRes public static final int decelerate_low_factor_interpolator = 16;
        @AnimRes public static final int design_bottom_sheet_slide_in = 17;
        @AnimRes public static final int design_bottom_sheet_slide_out = 18;
        @AnimRes public static final int design_snackbar_in = 19;
        @AnimRes public static final int design_snackbar_out = 20;
        /**
         * The six grow_from_ animations (21–26) and the six shrink_from_ animations (39–44) list
         * their directions in the same order, so each shrink value is its grow value plus 18.
         */
        @AnimRes public static final int grow_from_bottom = 21;
        @AnimRes public static final int grow_from_bottomleft_to_topright = 22;
        @AnimRes public static final int grow_from_bottomright_to_topleft = 23;
        @AnimRes public static final int grow_from_top = 24;
        @AnimRes public static final int grow_from_topleft_to_bottomright = 25;
        @AnimRes public static final int grow_from_topright_to_bottomleft = 26;
        @AnimRes public static final int load_alpha_in = 27;
        @AnimRes public static final int load_alpha_out = 28;
        @AnimRes public static final int load_out = 29;
        /**
         * The move_ animations fill 30–36, the in and out pairs for bottom, left and right, then
         * move_top_out.
         */
        @AnimRes public static final int move_bottom_in = 30;
        @AnimRes public static final int move_bottom_out = 31;
        @AnimRes public static final int move_left_in = 32;
        @AnimRes public static final int move_left_out = 33;
        @AnimRes public static final int move_right_in = 34;
        @AnimRes public static final int move_right_out = 35;
        @AnimRes public static final int move_top_out = 36;
        @AnimRes public static final int popup_enter = 37;
        @AnimRes public static final int popup_exit = 38;
        @AnimRes public static final int shrink_from_bottom = 39;
        @AnimRes public static final int shrink_from_bottomleft_to_topright = 40;
        @AnimRes public static final int shrink_from_bottomright_to_topleft = 41;
        @AnimRes public static final int shrink_from_top = 42;
        @AnimRes public static final int shrink_from_topleft_to_bottomright = 43;
        @AnimRes public static final int shrink_from_topright_to_bottomleft = 44;
        @AnimRes public static final int slide_in_from_bottom = 45;
        @AnimRes public static final int slide_out_to_bottom = 46;
        /**
         * succinct_animation is 47, the highest anim value; the next number, 48, is
         * attr.QMUIButtonStyle.
         */
        @AnimRes public static final int succinct_animation = 47;
    }
}
