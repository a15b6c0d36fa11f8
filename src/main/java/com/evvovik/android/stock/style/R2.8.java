package com.evvovik.android.stock.style;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

// Resource ID constants for colors, booleans and attributes.
public final class R2 {
  /**
   * Every field is static final with a literal value, so it is a compile-time constant. That lets
   * it appear in annotation arguments and switch case labels. It also means javac copies the
   * number into each class that reads it, so classes compiled against an old value keep it until
   * they are recompiled.
   */
  public static final class attr {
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
     * Lowercase names start here, after all the QMUI names. Capital letters compare below
     * lowercase ones, so 'Q' (0x51) sorts ahead of 'a' (0x61).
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
     * Digits sort before letters. That is why avgLineColor1 to avgLineColor4 (110 to 113) come
     * before avgLineM10Color (114). Within the M group, "M10" sorts ahead of "M5" because '1' is
     * below '5'.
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
     * Case-sensitive order places dColor (239) before deaColor (240), since 'C' (0x43) is below
     * 'e' (0x65).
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
    @AttrRes
    public static final int jColor = 347;
    @AttrRes
    public static final int kColor = 348;
    /**
     * The capitals in the second letter put kSignBodyWidth, kSignWidth, kYangColor and kYinColor
     * (349 to 352) ahead of keylines (353).
     */
    @AttrRes
    public static final int kSignBodyWidth = 349;
    @AttrRes
    public static final int kSignWidth = 350;
    @AttrRes
    public static final int kYangColor = 351;
    @AttrRes
    public static final int kYinColor = 352;
    /**
     * Both keylines and the ksw names use a lowercase second letter, so they follow the k-capital
     * group.
     */
    @AttrRes
    public static final int keylines = 353;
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
  }
  /**
   * Bool IDs run from 934 to 943, which is 10 entries. None of them overlaps the attr range (48 to
   * 362) or the color range (1269 to 1276). Because of that, each int in R2 names only one
   * resource, whichever nested class it sits in.
   */
  public static final class bool {
    /**
     * In the abc_action_bar names, the '_' (0x5F) after "embed_tabs" sorts ahead of nothing
     * shorter. The plain name (934) comes before the one with the "_pre_jb" suffix (935).
     */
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
     * The sequence runs abc_, then md_, then mtrl_, following the first letters. Within md_ and
     * mtrl_, 'd' (0x64) sorts below 't' (0x74).
     */
    @BoolRes
    public static final int md_is_tablet = 942;
    @BoolRes
    public static final int mtrl_btn_textappearance_all_caps = 943;
  }
  /**
   * Color IDs run from 1269 to 1276, which is 8 entries. A name added before
   * switch_thumb_normal_material_light would take 1269 and push the rest up by one.
   */
  public static final class color {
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
     * A name that is a prefix of another sorts first. That is why white (1274) precedes white_a
     * (1275) and white_c (1276).
     */
    @ColorRes
    public static final int white = 1274;
    /**
     * There is no white_b between white_a and white_c. The values stay consecutive (1275, 1276),
     * so they follow only the names actually present, not their letters.
     */
    @ColorRes
    public static final int white_a = 1275;
    @ColorRes
    public static final int white_c = 1276;
  }
}
