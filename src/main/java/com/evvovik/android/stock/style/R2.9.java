package com.evvovik.android.stock.style;

import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;

/**
 * Holds int constants for animation and attribute resources, grouped by resource type in nested
 * classes. Every field is static final and set from an int literal, so each is a compile-time
 * constant. The compiler copies the value into any class that reads it, so after changing a number
 * here, every class that uses it must be recompiled or it keeps the old value. Being constant
 * expressions, the fields can also serve as annotation arguments and switch case labels.
 */
public final class R2 {

    /**
     * Animation constants, numbered 1 through 47 with no gaps. Names go in ascending ASCII order
     * and values rise with them, so every name has its own number. A new entry placed by name in
     * the middle takes the next number and moves everything after it up by one. That changes the
     * inlined values that compiled callers hold.
     */
    public static final class anim {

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
        /**
         * All the abc_ names sort before alpha_in, which is why this run of values ends at 12 and
         * alpha_in takes 13.
         */
        @AnimRes public static final int alpha_in = 13;
        @AnimRes public static final int decelerate_cubic = 14;
        @AnimRes public static final int decelerate_factor_interpolator = 15;
        @AnimRes public static final int decelerate_low_factor_interpolator = 16;
        @AnimRes public static final int design_bottom_sheet_slide_in = 17;
        @AnimRes public static final int design_bottom_sheet_slide_out = 18;
        @AnimRes public static final int design_snackbar_in = 19;
        @AnimRes public static final int design_snackbar_out = 20;
        @AnimRes public static final int grow_from_bottom = 21;
        @AnimRes public static final int grow_from_bottomleft_to_topright = 22;
        @AnimRes public static final int grow_from_bottomright_to_topleft = 23;
        @AnimRes public static final int grow_from_top = 24;
        @AnimRes public static final int grow_from_topleft_to_bottomright = 25;
        @AnimRes public static final int grow_from_topright_to_bottomleft = 26;
        @AnimRes public static final int load_alpha_in = 27;
        @AnimRes public static final int load_alpha_out = 28;
        @AnimRes public static final int load_out = 29;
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
         * This is the highest animation value, 47, and it stays well below the first attribute
         * value of 661. No number in this class repeats one in attr.
         */
        @AnimRes public static final int succinct_animation = 47;
    }

    /**
     * Attribute constants, numbered 661 through 933 with no gaps: 273 entries, since 933 - 661 + 1
     * = 273. Like anim, the values rise in ASCII order of the names. The range starts at 661 and
     * not at 1, and no value is shared with anim. A check on a bare int can therefore tell which
     * nested class it came from.
     */
    public static final class attr {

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
         * In ASCII, "_" (95) sorts before lowercase letters but after uppercase ones. So
         * qmui_s_checkbox and the qmui_s_list_item_* names come before
         * qmui_scrimAnimationDuration, and qmui_rightDivider* comes after qmui_refresh_*. Any new
         * qmui_ name has to be placed by that byte order, not by dictionary order, to keep values
         * rising with names.
         */
        @AttrRes public static final int qmui_s_checkbox = 687;
        @AttrRes public static final int qmui_s_list_item_bg_with_border_bottom = 688;
        @AttrRes public static final int qmui_s_list_item_bg_with_border_bottom_inset = 689;
        @AttrRes public static final int qmui_s_list_item_bg_with_border_bottom_inset_left = 690;
        @AttrRes public static final int qmui_s_list_item_bg_with_border_double = 691;
        @AttrRes public static final int qmui_s_list_item_bg_with_border_none = 692;
        @AttrRes public static final int qmui_s_list_item_bg_with_border_top = 693;
        @AttrRes public static final int qmui_s_list_item_bg_with_border_top_inset_left = 694;
        /**
         * qmui_scrimAnimationDuration and scrimAnimationDuration (767) are separate constants with
         * separate values. The same goes for qmui_scrimVisibleHeightTrigger, qmui_statusBarScrim,
         * qmui_title and qmui_titleEnabled and their unprefixed names. Changing one does not
         * change the other.
         */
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
        /**
         * queryBackground follows qmui_value because "r" (114) sorts above "m" (109). The qmui_
         * block therefore ends at 757 and the rest of the q names pick up at 758.
         */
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
        @AttrRes public static final int text = 851;
        /**
         * The textAppearance* run comes after textAllCaps because "p" sorts above "l" at the fifth
         * letter. The numbered Body1, Headline1 to Headline6 and Subtitle1/Subtitle2 entries rise
         * by digit, so Headline1 is 857 and Headline6 is 862.
         */
        @AttrRes public static final int textAllCaps = 852;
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
        /**
         * title (891) and qmui_title (728) are different constants, as are titleEnabled (892) and
         * qmui_titleEnabled (729). They only share a suffix.
         */
        @AttrRes public static final int title = 891;
        @AttrRes public static final int titleEnabled = 892;
        @AttrRes public static final int titleLegendColor = 893;
        @AttrRes public static final int titleMargin = 894;
        @AttrRes public static final int titleMarginBottom = 895;
        @AttrRes public static final int titleMarginEnd = 896;
        @AttrRes public static final int titleMarginStart = 897;
        @AttrRes public static final int titleMarginTop = 898;
        /**
         * titleMargins comes after titleMarginTop. Lowercase "s" (115) sorts above uppercase "T"
         * (84), so the plural form sits at the end of the titleMargin* group with 899.
         */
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
        @AttrRes public static final int track = 912;
        @AttrRes public static final int trackTint = 913;
        @AttrRes public static final int trackTintMode = 914;
        /**
         * tradeAmountBalanceSize, trendBottomXLabelOffset, trendLineColor, trendTopXLabelOffset
         * and topXLabelOffset are ordered by the same byte rule. "tr" follows "to" and "track*",
         * and "tra" comes before "tre".
         */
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
         * This is the highest attribute value, 933. A new name sorting after xyLabelSize would
         * take 934, and nothing earlier would move. A new name anywhere else moves every later
         * value up by one.
         */
        @AttrRes public static final int xyLabelSize = 933;
    }
}
