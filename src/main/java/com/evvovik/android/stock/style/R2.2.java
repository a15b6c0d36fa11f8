package com.evvovik.android.stock.style;
import androidx.annotation.StyleableRes;

/**
 * Holds only static int constants with literal initializers, so every field is a compile-time
 * constant. The compiler copies these values into any class that reads them, so a changed number
 * takes effect there only after that class is recompiled too.
 */
public final class R2 {

    /**
     * One constant per attribute, named as the group name, an underscore, then the attribute name.
     * Values run 4155 to 4404 with no gaps or repeats, in the order the names are listed. Because
     * each field is a constant, it can appear as an annotation argument or a switch case label.
     */
    public static final class styleable {
        /**
         * StyleableRes is a lint-only marker. It does not change the value at run time; it lets
         * lint flag an int of another resource kind used where this one is expected. Lint does not
         * check that values are distinct, so keeping them unique is up to this file.
         */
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
         * The same attribute name can appear under several groups with different values. For
         * example, backgroundTint is 4164 here, 4290 under FloatingActionButton and 4376 under
         * MaterialButton. Always use the constant whose prefix matches the component whose
         * attributes are being read.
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
        @StyleableRes
        public static final int BottomNavigationView_menu = 4179;
        /**
         * A group name ending in _Layout, such as BottomSheetBehavior_Layout, is its own group.
         * Its constants are separate from any group with the shorter name.
         */
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 4180;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 4181;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 4182;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 4183;
        @StyleableRes
        public static final int ButtonBarLayout_allowStacking = 4184;
        /**
         * The android_ segment marks a framework attribute, such as android:minHeight, listed
         * inside this group. It is a different attribute from any same-named one without that
         * segment.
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
         * The order public final static means the same as public static final; the mixed order in
         * this file carries no meaning.
         */
        @StyleableRes
        public final static int CardView_contentPaddingRight = 4196;
        @StyleableRes
        public final static int CardView_contentPaddingTop = 4197;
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
         * Groups are ordered by group name, then by attribute name within each group. All Chip
         * entries (4198 to 4231) therefore come before ChipGroup (4232 onward), even though a
         * plain character sort would put ChipGroup_ before Chip_.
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
        @StyleableRes
        public final static int CircularProgress_borderWidths = 4238;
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
         * CollapsingToolbarLayout_Layout is separate from CollapsingToolbarLayout above. Its
         * numbering carries straight on from 4254 to 4255.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 4255;
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 4256;
        /**
         * alpha (4257) and android_alpha (4258) are two distinct constants. Code that accepts
         * either attribute has to look up both.
         */
        @StyleableRes
        public static final int ColorStateListItem_alpha = 4257;
        @StyleableRes
        public static final int ColorStateListItem_android_alpha = 4258;
        @StyleableRes
        public static final int ColorStateListItem_android_color = 4259;
        @StyleableRes
        public static final int CompoundButton_android_button = 4260;
        @StyleableRes
        public static final int CompoundButton_buttonTint = 4261;
        @StyleableRes
        public static final int CompoundButton_buttonTintMode = 4262;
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
         * The group name is used exactly as spelled. Any reference in code or layout attributes
         * must match this spelling character for character to resolve.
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
        @StyleableRes
        public static final int DesignTheme_bottomSheetDialogTheme = 4280;
        @StyleableRes
        public static final int DesignTheme_bottomSheetStyle = 4281;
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
         * The FloatingActionButton_Behavior_Layout group at 4303 comes straight after this group's
         * last entry, useCompatPadding at 4302.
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
         * FlowLayout has just two entries, itemSpacing 4304 and lineSpacing 4305. The next group
         * starts at 4306.
         */
        @StyleableRes
        public static final int FlowLayout_itemSpacing = 4304;
        @StyleableRes
        public final static int FlowLayout_lineSpacing = 4305;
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
         * This group lists each attribute twice, once with android_ and once without. For example,
         * android_fontWeight is 4315 and fontWeight is 4320. Reading only one of the pair misses a
         * value set through the other.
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
        @StyleableRes
        public static final int ForegroundLinearLayout_android_foreground = 4322;
        @StyleableRes
        public static final int ForegroundLinearLayout_android_foregroundGravity = 4323;
        @StyleableRes
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 4324;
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
        @StyleableRes
        public static final int GradientColorItem_android_color = 4337;
        @StyleableRes
        public static final int GradientColorItem_android_offset = 4338;
        /**
         * The numbered names avgLineColor1 to avgLineColor4 (4339 to 4342) are four independent
         * attributes. They are not an array, so code must not compute one from another by adding
         * an offset.
         */
        @StyleableRes
        public static final int KLineChartView_avgLineColor1 = 4339;
        @StyleableRes
        public static final int KLineChartView_avgLineColor2 = 4340;
        @StyleableRes
        public static final int KLineChartView_avgLineColor3 = 4341;
        @StyleableRes
        public static final int KLineChartView_avgLineColor4 = 4342;
        /**
         * Attribute names sort character by character, so avgLineM10Color (4343) comes before
         * avgLineM5Color (4344) because '1' sorts below '5'.
         */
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
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 4365;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_height = 4366;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 4367;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_width = 4368;
        @StyleableRes
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 4369;
        @StyleableRes
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 4370;
        /**
         * The ordering is case-sensitive. MDRootLayout (4371) sorts before MaterialButton (4372)
         * because uppercase 'D' sorts below lowercase 'a'.
         */
        @StyleableRes
        public static final int MDRootLayout_md_reduce_padding_no_title_no_buttons = 4371;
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
         * MaterialCardView reuses the attribute names strokeColor and strokeWidth from
         * MaterialButton with new values: 4388 against 4386, and 4389 against 4387.
         */
        @StyleableRes
        public static final int MaterialCardView_strokeColor = 4388;
        @StyleableRes
        public static final int MaterialCardView_strokeWidth = 4389;
        /**
         * bottomSheetDialogTheme and bottomSheetStyle also appear under DesignTheme as 4280 and
         * 4281. These two here, 4390 and 4391, are separate constants.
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
        /**
         * This is the last entry. The file holds 250 constants in total (4404 - 4155 + 1). An
         * entry added at the end would continue at 4405, and one inserted in sorted position would
         * change every value after it.
         */
        @StyleableRes
        public static final int MaterialComponentsTheme_navigationViewStyle = 4404;
    }
}
