/*
 * Registers the app's pages as public static String constants whose values are fully qualified
 * Activity class names, so callers can refer to a page by constant rather than by a literal class
 * name. isAvailablePage checks a string against these values by reflecting over every public field
 * of the class and comparing each value with equals. Only values matter: two constants may hold
 * the same class name, and field names are never compared. Adding a page means adding one more
 * public static String here, and isAvailablePage picks it up with no other change.
 */
package com.evvovik.android.stock.runtime;

import com.evvovik.android.stock.util.Logger;

import java.lang.reflect.Field;

/**
 * 此处定义应用程序中页面与Activity类名的映射关系
 * String定义时，值与路径可相同，如<br />
 * <code>
 *     public static final String pagePath ="com.example.app.activity.Page_MainPage";<br />
 *     <br />
 * 	   public static final String pagePath1 =pagePath;
 * </code>
 * 
 */
public class AppPageMap {
    
	/**
	 * Each constant's value, not its field name, is what isAvailablePage matches; for example
	 * isAvailablePage("com.evvovik.stock.dszt.home.PageHome") returns true, while
	 * isAvailablePage("home_home") returns false.
	 */
	public static final String home_home ="com.evvovik.stock.dszt.home.PageHome";

	/**
	 * Despite the field name, the value is an Activity class name, checked the same way as every
	 * other entry.
	 */
	public static final String survey_url ="com.evvovik.stock.dszt.home.HomeSurveyActivity";
	public static final String market_amount_top ="com.evvovik.stock.dszt.market.PageAmountOfIncrease";
	public static final String market_amount_coturn_top ="com.evvovik.stock.dszt.market.PageCoturnAmountOfIncrease";
	public static final String market_kLineSetting ="com.evvovik.stock.dszt.market.PageKLineSetting";

	public static final String trade_stock_search ="com.evvovik.stock.dszt.trade.PageHomeSearch";
	/**
	 * 通用的图片收藏页面
	 */
	public static final String common_selectPic ="com.evvovik.android.stock.impl.common.PageCommonPicSelect";

	/** 版块消息详情 */
	public static final String pagePlateNewsDetailAtv ="com.evvovik.stock.dszt.trade.PagePlateNewsDetailAtv";

	/** 客服 */
	public static final String CustomerServiceAtv ="com.evvovik.stock.dszt.mvp.ui.CustomerServiceAtv";

	/** 会话 */
	public static final String chatH5Atv ="com.evvovik.stock.dszt.mvp.ui.ChatH5Atv";
	/** 介绍内容 */
	public static final String pageH5Atv ="com.evvovik.stock.dszt.PageH5Atv";
	/** 音频,视频 */
	public static final String AudioH5Atv ="com.evvovik.stock.dszt.AudioH5Atv";

	/** 模拟炒股 */
	public static final String see_clearly ="com.evvovik.stock.dszt.room.SeeClearlyActivity";
	/** 收藏的模拟炒股 */
	public static final String see_clearly_collect ="com.evvovik.stock.dszt.room.SeeClearlyCollectActivity";
	/** 添加票票 */
	public static final String add_ticket_business ="com.evvovik.stock.dszt.room.AddTicketBusinessActivity";
	/**
	 * Named after its class rather than with a path-style key like most constants here; the naming
	 * has no effect on lookup, which uses values only.
	 */
	public static final String PageThreeMin ="com.evvovik.stock.dszt.user.PageThreeMin";
	/** 趋势页 */
	public static final String vip_lm ="com.evvovik.stock.dszt.user.PageTrendTurn";
	/** 微信支付结果 */
	public static final String wx_pay ="com.evvovik.stock.dszt.wxapi.WXPayEntryActivity";

	/**
	 * 直播间
	 */
	public static final String Live_room ="com.evvovik.stock.dszt.room.PageRoomActivity";
	/**
	 * 价格预警
	 */
	public static final String warn_set ="com.evvovik.stock.dszt.room.OptionSetActivity";
	/**
	 * Holds the same class name as warn_set, so both constants resolve to one Activity and
	 * isAvailablePage returns true for that name through whichever field it reaches first.
	 */
	public static final String OptionSetActivity ="com.evvovik.stock.dszt.room.OptionSetActivity";
	/**
	 * option_mes, option_news and option_notice point to three separate classes in the market
	 * package, unlike the two OptionSetActivity entries above, which are in the room package.
	 */
	public static final String option_mes ="com.evvovik.stock.dszt.market.OptionMesActivity";
	public static final String option_news ="com.evvovik.stock.dszt.market.OptionNewsActivity";
	public static final String option_notice ="com.evvovik.stock.dszt.market.OptionNoticeActivity";
	
	/**
	 * 直播，收盘判断
	 */
	public static final String class_room ="com.evvovik.stock.dszt.ClassroomActivity";

	/** 诊股 */
	public static final String znzg_stock_search ="com.evvovik.stock.dszt.browser.DiagnosisSearchActivity";

	/**
	 * Sits directly under the dszt package rather than a subpackage, as do the select-stock and
	 * profile entries that follow.
	 */
	public static final String more_list_dptj ="com.evvovik.stock.dszt.DPTJMoreListActivity";
	/** dmy模拟选股添加股票 */
	public static final String create_select_stock ="com.evvovik.stock.dszt.CreateSelectStockActivity";
	/** dmy模拟选股编辑股票 */
	public static final String edit_select_stock ="com.evvovik.stock.dszt.EditSelectStockActivity";
	/** dmy模拟选股搜索股票 */
	public static final String add_select_stock ="com.evvovik.stock.dszt.AddSelectStockActivity";

	/** 完善用户资料 */
	public static final String improve_user_profile ="com.evvovik.stock.dszt.ImproveUserProfileActivity";
	/** 股票提醒 */
	public static final String user_hint_stock ="com.evvovik.stock.dszt.StockHintActivity";

	// ==============user模块===============
	/** login and register page */
	public static final String user_login ="com.evvovik.stock.dszt.user.PageLoginAndRegister";
	/** login */
	public static final String j_login ="com.evvovik.stock.dszt.JLoginActivity";
	/** phone_login */
	public static final String phone_login ="com.evvovik.stock.dszt.user.PhoneLoginActivity";

	/** user protocol page **/
	public static final String user_protocol ="com.evvovik.stock.dszt.user.ProtocolHelpActivity";

	/** user push page **/
	public static final String user_push ="com.evvovik.stock.dszt.user.PagePushSetting";
	/** modify nick name page **/
	public static final String user_modifyNickName ="com.evvovik.stock.dszt.user.PageModifyNickName";

	/** message center page **/
	public static final String user_message_center ="com.evvovik.stock.dszt.user.PageMessageCenter";

	/** privilege buy page **/
	public static final String user_privilege_buy ="com.evvovik.stock.dszt.user.PagePrivilegeBuy";

	/** notice content page **/
	public static final String user_notice_content ="com.evvovik.stock.dszt.user.PageNoticeContent";
	/** user opinion page **/
	public static final String user_opinion ="com.evvovik.stock.dszt.user.PageUserOpinion";
	/** user opinion record page **/
	public static final String user_opinion_record ="com.evvovik.stock.dszt.user.PageOpinionRecord";

	/** complain page **/
	public static final String user_complain ="com.evvovik.stock.dszt.user.PageComplainActivity";

	/** vip page **/
	public static final String user_vip ="com.evvovik.stock.dszt.user.PageUserVip";

	/**
	 * Bluetooth-related pages: these constants point into the bluetooth package, and the group
	 * from user_sport to user_sleep into its sport subpackage.
	 */
	public static final String user_bluetooth_ui ="com.evvovik.stock.dszt.bluetooth.BluetoothUiUpdateActivity";

	public static final String user_bluetooth_push ="com.evvovik.stock.dszt.bluetooth.BluetoothAppPushActivity";

	public static final String user_bluetooth_setting ="com.evvovik.stock.dszt.bluetooth.SettingRemindActivity";
	
	public static final String user_bluetooth_health ="com.evvovik.stock.dszt.bluetooth.BluetoothHealthManagerActivity";
	
	public static final String user_bluetooth_health_manager ="com.evvovik.stock.dszt.bluetooth.HealthManagerActivity";
	
	public static final String user_sport ="com.evvovik.stock.dszt.bluetooth.sport.SportColumnarActivity";
	
	public static final String user_heart ="com.evvovik.stock.dszt.bluetooth.sport.HeartColumnarActivity";
	
	public static final String user_press ="com.evvovik.stock.dszt.bluetooth.sport.PressColumnarActivity";
	
	public static final String user_calories ="com.evvovik.stock.dszt.bluetooth.sport.CaloriesColumnarActivity";
	
	/**
	 * Last of the sport subpackage entries; the user_* entries after it return to the user
	 * package.
	 */
	public static final String user_sleep ="com.evvovik.stock.dszt.bluetooth.sport.SleepColumnarActivity";
	/** resetPwdSms page **/
	public static final String user_resetPwdSms ="com.evvovik.stock.dszt.user.PageResetPwdAuthSms";
	/** resetPwdDo page **/
	public static final String user_resetPwdDo ="com.evvovik.stock.dszt.user.PageResetPwdDo";
	/** user machine page **/
	public static final String user_machine ="com.evvovik.stock.dszt.user.PageUserMachine";
	/** set the pay pass page **/
	public static final String user_sett_payPass ="com.evvovik.stock.dszt.user.PageResetTradePwd";
	/** user setting page **/
	public static final String user_setting ="com.evvovik.stock.dszt.user.PageUserSetting";
	/** bluetooth connect setting page **/
	public static final String user_blue_setting ="com.evvovik.stock.dszt.user.PageBluetoothSet";
	/** bluetooth connect page **/
	public static final String user_blue_connect ="com.evvovik.stock.dszt.user.PageBluetooth";
	/** sound connect page **/
	public static final String user_sound_connect ="com.evvovik.stock.dszt.user.PageSound";
	/** user buy record **/
	public static final String user_buy_record ="com.evvovik.stock.dszt.user.PageBuyRecord";
	/** user buy vip **/
	public static final String user_buy_vip ="com.evvovik.stock.dszt.user.PageMyVip";
	/** user buy vip success **/
	public static final String user_buy_success ="com.evvovik.stock.dszt.user.PageReservationSuccess";
	/** update water NumebrAtv **/
	public static final String user_update_water ="com.evvovik.stock.dszt.user.PageUpdateNumber";
	/** modify font page **/
	public static final String user_modifyFont ="com.evvovik.stock.dszt.user.ModifyFontActivity";

	/** upload image **/
	public static final String user_clipHead ="com.evvovik.stock.dszt.user.PageClipHead";
	/**
	 * 预警提醒Activity
	 */
	public static final String message_page ="com.evvovik.stock.dszt.message.PageMessage";
	/**
	 * 预警提醒中关注页面
	 */
	
	public static final String message_att_list ="com.evvovik.stock.dszt.message.PageAttenList";
	/**
	 * 板块更多列表
	 */
	public static final String user_plate_list ="com.evvovik.stock.dszt.market.PagePlateListInfo";
	/**
	 * 板块详情页
	 */
	public static final String user_plate_detail ="com.evvovik.stock.dszt.trade.PagePlateDetail";

	/**
	 * 板块内部列表
	 */
	public static final String user_plate_inner_list ="com.evvovik.stock.dszt.market.PagePlateMainInnerList";
	
	/**
	 * 我的积分页
	 */
	
	public static final String pageScoreBrowser ="com.evvovik.stock.dszt.browser.PageScoreBrowser";

	/**
	 * 智能跟踪 - 智能跟踪
	 */

	public static final String browser_PageSmartBrowser ="com.evvovik.stock.dszt.browser.PageSmartBrowser";
	/**
	 * 全局WebView
	 */
	public static final String browser_PageInnerBrowser ="com.evvovik.stock.dszt.browser.PageInnerBrowser";
	public static final String browser_PageInnerBrowser2 ="com.evvovik.stock.dszt.browser.PageInnerBrowser2";
	/**
	 * A further browser page class with its own constant; like every entry here, isAvailablePage
	 * finds it only by its full class name.
	 */
	public static final String browser_PageInnerDiskBrowser ="com.evvovik.stock.dszt.browser.PageInnerDiskBrowser";

    /**
     * 快讯详情 
     */
    public static final String browser_PageInnerInfoDetailsBrowser ="com.evvovik.stock.dszt.browser.PageInnerInfoDetailsBrowser";
    
    /**
     * F10详情 
     */
    public static final String browser_PageF10Browser ="com.evvovik.stock.dszt.browser.PageF10Browser";
    
    public static void main(String[] args){
	}

    /**
     * 判断注册的页面是否存在
     *
     * @param page
     * @return
     */
    public static boolean isAvailablePage(String page) {
    	
        // getFields returns only public fields, here the public static constants, including any a
        // superclass declared; the array order is not specified, so which of two duplicate values
        // matches first is not fixed.
        Field[] fields = AppPageMap.class.getFields();
        // Linear scan with a reflective read per field on every call, so the cost grows with the
        // number of registered pages and a miss always walks the full list.
        for (int i = 0; i < fields.length; i++) {
            try {
            	// Passing null as the instance works because each field is static; an instance
            	// field would make get throw, which the catch below absorbs.
            	Object obj = fields[i].get(null);
            	// A null page never matches and a constant holding null is passed over;
            	// page.equals(obj) is true only for a String with exactly the same characters, so
            	// a differing case or a trailing space returns false.
            	if(obj != null && page != null && page.equals(obj)){
            		return true;
            	}
            } catch (Exception e) {
                // A failing field is logged under the class name and skipped, so one bad field
                // does not stop the search.
                Logger.d(AppPageMap.class.getName(), e.getMessage());
            }
        }
        // Reached when no value matched, which includes a null or empty page string.
        return false;
    }
}
