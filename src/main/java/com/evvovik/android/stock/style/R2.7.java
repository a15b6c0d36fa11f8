package com.evvovik.android.stock.style;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

/**
 * Holder of resource ID constants.
 */
public final class R2 {

    /**
     * Color resource IDs. The 28 entries run without gaps from 944 to 971 (971 - 944 + 1 = 28),
     * one ID per name, in ascending character order of the names. Each value is a static final int
     * initialized with a literal, so it is a compile-time constant. Java copies it into every
     * class that reads it, and changing a number here has no effect on already compiled users
     * until they are rebuilt.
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
         * This is the last and highest color ID, 971. Adding a color name that sorts after app_bg
         * would take 972 only if the sequence stays contiguous. Inserting a name in the middle
         * shifts every later value by one.
         */
        @ColorRes
        public static final int app_bg = 971;
    }

    /**
     * Dimension resource IDs. The 258 entries run without gaps from 1349 to 1606 (1606 - 1349 + 1
     * = 258), in ascending character order of the names. This range does not overlap the color
     * range of 944 to 971, so no ID is shared between the two classes. The same compile-time
     * inlining applies as for the color constants.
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
         * dp16, dp4 and dp60 also follow character order rather than numeric order: '1' sorts
         * before '4', which sorts before '6'. That gives them 1412, 1413 and 1414.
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
         * font_size_10 through font_size_20 happen to ascend in both name and number. From
         * font_size_22 on, character order still matches numeric order only up to font_size_48.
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
        /**
         * font_size_8 comes after font_size_48 because the entries are ordered by character, not
         * by number: '8' sorts after '4'. A lookup that assumes the font sizes ascend numerically
         * with the ID breaks here. Size 8 has the highest ID of the group, 1435, while size 10 has
         * the lowest, 1418.
         */
        @DimenRes
        public static final int font_size_8 = 1435;
        /**
         * The fs_ entries are ordered by character: fs_l, fs_m, fs_n, fs_s, fs_xs, fs_xss. The IDs
         * follow that order from 1436 to 1441 and do not follow any size ranking the suffixes
         * might suggest.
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
         * hlsdb_gridView_oneLine_Height (1456) precedes hlsdb_gridview_column_width (1457) because
         * uppercase 'V' (86) sorts before lowercase 'v' (118). Adding an entry by case-insensitive
         * order would misplace it.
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
         * mtrl_bottomappbar_fabOffsetEndMode sorts before the fab_cradle entries because uppercase
         * 'O' (79) comes before '_' (95). This is the same character ordering the rest of the
         * class follows.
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
         * The qmui_ entries fill the contiguous block 1575 to 1593 (19 IDs) between
         * notification_top_pad_large_text (1574) and subtitle_corner_radius (1594).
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
        /**
         * This and the next entry differ only in textSize versus text_size. They are two separate
         * constants with different values, 1581 and 1582. Code that uses one will not pick up a
         * change made to the other. textSize comes first because 'S' (83) sorts before '_' (95).
         */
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
        /**
         * A name that is a prefix of another sorts first. Here minSize gets 1591 and
         * minSize_with_text gets 1592.
         */
        @DimenRes
        public static final int qmui_tab_sign_count_view_minSize = 1591;
        @DimenRes
        public static final int qmui_tab_sign_count_view_minSize_with_text = 1592;
        @DimenRes
        public static final int qmui_tips_point_size = 1593;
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
        /**
         * This is the last and highest dimension ID, 1606. Because every entry is a separate
         * literal, renaming or removing a constant breaks compilation at each use site. It does
         * not shift the other values.
         */
        @DimenRes
        public static final int tooltip_y_offset_touch = 1606;
    }

}
