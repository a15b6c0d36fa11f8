package com.evvovik.android.stock.style;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * It can appear in annotation arguments and switch case labels, where a non-final field could not.
 * javac copies the value into each class that reads it, so changing a number here has no effect on
 * callers compiled earlier until they are rebuilt as well.
 */
public final class R2 {

	/**
	 * Style identifiers run consecutively from 3222 to 3374 with no gaps, which gives 3374 - 3222
	 * + 1 = 153 entries. Each name has its own number. If two names shared a value, they would
	 * collide as switch case labels and could not be told apart at run time.
	 */
	public static final class style {
		@StyleRes
		public static final int ActionBarBase = 3222;

		@StyleRes
		public static final int ActionBarTitleTextBase = 3223;

		@StyleRes
		public static final int AlertDialog_AppCompat = 3224;

		@StyleRes
		public static final int AlertDialog_AppCompat_Light = 3225;

		@StyleRes
		public static final int Animation_AppCompat_Dialog = 3226;

		@StyleRes
		public static final int Animation_AppCompat_DropDownUp = 3227;

		@StyleRes
		public static final int Animation_AppCompat_Tooltip = 3228;

		@StyleRes
		public static final int Animation_Design_BottomSheetDialog = 3229;

		@StyleRes
		public static final int AppBaseTheme = 3230;

		/**
		 * Each _Compat name sits directly after its counterpart and takes the next number, as with
		 * 3230 and 3231. The pairing holds only because of this position, and the values
		 * themselves carry no link between the two names.
		 */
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

		@StyleRes
		public static final int AutoCompleteTextView = 3237;

		@StyleRes
		public static final int AutoCompleteTextViewBase = 3238;

		@StyleRes
		public static final int AutoCompleteTextViewBase_Compat = 3239;

		@StyleRes
		public static final int AutoCompleteTextView_Compat = 3240;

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

		@StyleRes
		public static final int Base_Widget_AppCompat_ActionBar = 3373;

		/**
		 * This is the last style entry. A style added after it with the next number, 3375, still
		 * stays below 4859, where the styleable range begins. A style numbered 4859 or higher
		 * would share values with styleable entries, and a bare int would no longer identify its
		 * kind.
		 */
		@StyleRes
		public static final int Base_Widget_AppCompat_ActionBar_Solid = 3374;

	}

	/**
	 * Styleable identifiers run consecutively from 4859 to 4937, which does not overlap the style
	 * range above. A raw value is therefore enough to tell which nested class it belongs to. Names
	 * follow the pattern Owner_attribute, so Toolbar_titleMargin pairs the Toolbar group with its
	 * titleMargin attribute. A name with android_ after the owner, such as
	 * Toolbar_android_gravity, refers to the platform attribute of that name.
	 */
	public static final class styleable {
		@StyleableRes
		public static final int TextAppearance_textAllCaps = 4859;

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

		@StyleableRes
		public static final int ThemeEnforcement_android_textAppearance = 4888;

		@StyleableRes
		public static final int ThemeEnforcement_enforceMaterialTheme = 4889;

		@StyleableRes
		public static final int ThemeEnforcement_enforceTextAppearance = 4890;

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
		 * The seven TrendChartView values follow straight after Toolbar with no gap. Adding or
		 * removing an attribute in this block shifts every later number, from
		 * View_android_focusable onward, by the same amount. Every caller that holds one of those
		 * constants must then be recompiled.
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

		@StyleableRes
		public static final int ViewBackgroundHelper_android_background = 4932;

		@StyleableRes
		public static final int ViewBackgroundHelper_backgroundTint = 4933;

		@StyleableRes
		public static final int ViewBackgroundHelper_backgroundTintMode = 4934;

		@StyleableRes
		public static final int ViewStubCompat_android_id = 4935;

		@StyleableRes
		public static final int ViewStubCompat_android_inflatedId = 4936;

		/**
		 * This is the last styleable entry. The class holds 4937 - 4859 + 1 = 79 entries, and each
		 * owner's attributes sit in one contiguous block. For example, Toolbar spans 4891 to 4919
		 * and TrendChartView spans 4920 to 4926.
		 */
		@StyleableRes
		public static final int ViewStubCompat_android_layout = 4937;

	}
}
