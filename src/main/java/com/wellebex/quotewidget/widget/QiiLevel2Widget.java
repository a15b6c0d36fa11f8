/*
 * Shows a Level2 market-data panel in a vertical LinearLayout, switching between a prompt area and
 * portrait or landscape data views. Callers first pass a status code to changeLevel2WidgetShow,
 * which rewrites the prompt texts and the button. Once access is granted, they call
 * showLevel2Data, showLevel2PortitcalData or showLevel2LandspaceData. Every user action (login,
 * buy, renew, call) goes to the ILevel2Widget given to setInterface, so that must be set before
 * anything can be tapped. A Handler message with what 1, posted 3000 ms after entering the
 * checking state, turns the prompt into a timeout notice unless status 3, status 4 or the portrait
 * data call removes it first.
 */
package com.wellebex.quotewidget.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.wellebex.quotewidget.item.DealDetails;
import com.wellebex.quotewidget.item.Realtime;
import com.wellebex.quotewidget.item.Stock;
import com.wellebex.quotewidget.utils.QWResUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class QiiLevel2Widget extends LinearLayout {
	
	/**
	 * Status codes for changeLevel2WidgetShow. Only values 1 to 4 have a case there; any other
	 * value leaves the prompt views as they are.
	 */
	public static final int LEVEL2_STATUS_NO_LOGIN = 1;// 未登录

	public static final int LEVEL2_STATUS_LOGIN_NO_CHECK_AUTH = 2;// 已登录，状态检测之前

	public static final int LEVEL2_STATUS_CHECK_AUTH_NO_BUY = 3; // 已登录，无权限，未购买过

	public static final int LEVEL2_STATUS_CHECK_AUTH_NO_RENEW = 4; // 已登录，无权限，已购买,但未续费

	public static final int LEVEL2_STATUS_CHECK_AUTH_RENEW = 5; // 已登录，有权限

	public static final int SCREEN_VERTICAL_MODE = 6; // 竖屏配置
	
	public static final int SCREEN_LANDSPACE_MODE = 7; // 横屏配置

	/**
	 * Each dialog is built on first use and only reshown afterwards, so its text and listeners
	 * stay as they were set the first time.
	 */
	protected AlertDialog mLevel2PopupWindow;
	protected AlertDialog mTelDialog;

	/**
	 * Receives every user action. Button listeners, showLevel2LandspaceData and showLevel2Data
	 * call it without a null check, so it must be set before those run.
	 */
	private ILevel2Widget mInterface;

	private Button mFuncBtn ;
	private TextView mInfo_01;
	private TextView mInfo_02;
	private TextView mInfo_03;
	private View mDivider;
	private TextView mAlreadytxt;
	private TextView mTelnumber;

	private Context mContext;

	/**
	 * Holds the last status passed in. The timeout handler reads it so that it acts only while
	 * still in the checking state.
	 */
	private int mCurrentStatus = LEVEL2_STATUS_NO_LOGIN;
	private int mCurrentScreenMode = SCREEN_VERTICAL_MODE;

	private ViewStub mProcessVb = null;
	private ViewStub mDataVb = null;
	private ViewStub mLandspaceDataVb = null;

	private Stock mStock;

	private QiiLevel2LandscapeWidget mLevel2DataLandspaceWidget;
	private QiiLevel2PortraitWidget mLevel2DataPortWidget;


	private JSONObject mGmuStyleConfig; // 组件的配置文件
	/**
	 * Set true when the user picks continue in the expiry dialog. Nothing shown resets it, so
	 * later calls to remainingDaysNotification skip the dialog for the rest of this widget's life.
	 */
	private boolean contineUse = false;
	/**
	 * Armed on entering status 2; the handler shows the timeout text only while this is true.
	 */
	private boolean checkAuthTimeOut = false;

	/**
	 * Inserted into the greeting for statuses 3 and 4. That text is built inside
	 * changeLevel2WidgetShow, so set the name before calling it.
	 */
	private String mUserNickName = "";

	public QiiLevel2Widget(Context context) {
		this(context, null);
	}

	public void setUserNickName(String nickName){
		mUserNickName = nickName;
	}

	public QiiLevel2Widget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	// 权限验证超时提示
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Acts only on message 1. If the status is still 2 when the message arrives, the
			// loading text is replaced by a timeout notice.
			if (msg != null && msg.what == 1 && checkAuthTimeOut) {
				if (mCurrentStatus == LEVEL2_STATUS_LOGIN_NO_CHECK_AUTH) {
					mInfo_01.setText("抱歉，连接服务器超时...\n请稍后再试！");
				}
			}
		};
	};

	/**
	 * Inflates the layout, resolved by name through QWResUtil, into this view and caches the child
	 * views. It also shows the progress stub so the prompt area appears first.
	 * changeLevel2WidgetShow relies on these cached views without null checks.
	 */
	private void initView(Context context) {
		mContext = context;

		// 创建一个竖向的线性布局
		setOrientation(LinearLayout.VERTICAL);

		inflate(context, QWResUtil.getLayout(getContext(), "hlsdb_widget_level2"), this);

		mProcessVb = findViewById(QWResUtil.getID(getContext(), "hlsdb_Level2ProcessViewStub"));
		mProcessVb.setVisibility(View.VISIBLE);

		// 竖屏布局
		if (mDataVb != null) {
			mDataVb.setVisibility(View.GONE);
		}

		// 横屏布局
		if (mLandspaceDataVb != null) {
			mLandspaceDataVb.setVisibility(View.GONE);
		}

		mInfo_01 = findViewById(QWResUtil.getID(getContext(), "hlsdb_Level2processInfoTv01"));
		mInfo_02 = findViewById(QWResUtil.getID(getContext(), "hlsdb_Level2processInfoTv02"));
		mInfo_03 = findViewById(QWResUtil.getID(getContext(), "hlsdb_Level2processInfoTv03"));
		mAlreadytxt = findViewById(QWResUtil.getID(getContext(), "hlsdb_level2_already_txt"));
		mTelnumber = findViewById(QWResUtil.getID(getContext(), "hlsdb_level2_tel_txt"));
		// Opens the call confirmation dialog. showCallDialog displays only the part after the
		// double slash and passes the full string on.
		mTelnumber.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showCallDialog("tel://000-00000000,0");
			}
		});
		mDivider = findViewById(QWResUtil.getID(getContext(), "hlsdb_level2_divider"));
		mFuncBtn = findViewById(QWResUtil.getID(getContext(), "hlsdb_Level2processBtn"));
	}

	/**
	 * 切换主题的方法
	 */
	public void setTheme(int zhubimairuColor, int zhubimaichuColor, int zhubiBgColor,
						 int djBuyColor, int djSellColor, int djBgColor) {
		// 设置主题
		if (mLevel2DataPortWidget != null) {
			// Only the portrait widget is themed. Until showLevel2PortitcalData has created it,
			// the colours passed here are dropped.
			mLevel2DataPortWidget.setTheme(zhubimairuColor, zhubimaichuColor, zhubiBgColor, djBuyColor, djSellColor,
					djBgColor);
		}
	}

	/**
	 * Rewrites the prompt area for the given status. Each case sets the visibility of the views it
	 * uses and replaces the button's earlier listener. expireDate is read only for status 4.
	 */
	public void changeLevel2WidgetShow(int status,String expireDate) {
		mCurrentStatus = status;

		switch (mCurrentStatus) {

		case LEVEL2_STATUS_NO_LOGIN:
			mInfo_01.setVisibility(View.VISIBLE);
			mInfo_01.setText("您还没有登录\n登录后，可查看更多level2行情");
			
			mInfo_02.setVisibility(View.GONE);
			mInfo_03.setVisibility(View.GONE);
			mAlreadytxt.setVisibility(View.GONE);
			mDivider.setVisibility(View.GONE);
			
			mFuncBtn.setVisibility(View.VISIBLE);
			mFuncBtn.setText("登录");
			// Statuses 3 and 4 never reset this colour, so it carries over after a login.
			mFuncBtn.setTextColor(0xffff0000);
			mFuncBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mInterface.login();
				}
			});

			break;

		case LEVEL2_STATUS_LOGIN_NO_CHECK_AUTH:
			mInfo_01.setVisibility(View.VISIBLE);
			mInfo_01.setText("加载中... \n level2权限验证中");
			
			mInfo_02.setVisibility(View.GONE);
			mAlreadytxt.setVisibility(View.GONE);
			mDivider.setVisibility(View.GONE);
			
			mInfo_03.setVisibility(View.GONE);
			mFuncBtn.setVisibility(View.GONE);
			// Arms the timeout. Entering this status twice posts two messages; removeMessages(1)
			// later clears all of them.
			checkAuthTimeOut = true;
			handler.sendEmptyMessageDelayed(1, 3000);
			break;
		case LEVEL2_STATUS_CHECK_AUTH_NO_BUY:
			handler.removeMessages(1);
			String noBuyString = "亲爱的 " + mUserNickName + "\n您还没有开通Level2权限";
			mInfo_01.setVisibility(View.GONE);
			mInfo_02.setText(noBuyString);
			mInfo_02.setVisibility(View.VISIBLE);
			mInfo_03.setText("Level2把握牛股更准更及时，限量体验活动正在火热进行中");
			mInfo_03.setVisibility(View.VISIBLE);
			mDivider.setVisibility(View.VISIBLE);
			mAlreadytxt.setVisibility(View.VISIBLE);
			mAlreadytxt.setText("已有权限");
			// ORs the underline bit into the existing paint flags, so other flags are kept and
			// applying it again changes nothing.
			mAlreadytxt.getPaint().setFlags(mAlreadytxt.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
			mAlreadytxt.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mInterface.haveToBuy();
				}
			});
			mFuncBtn.setVisibility(View.VISIBLE);
			mFuncBtn.setText("立即抢Level2");
			mFuncBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					mInterface.order();
				}
			});
			break;
		case LEVEL2_STATUS_CHECK_AUTH_NO_RENEW:
			handler.removeMessages(1);
			// Starts as the raw string so that a parse failure still shows something. An
			// eight-digit yyyyMMdd value is reprinted as yyyy-MM-dd; text in any other form is
			// shown unchanged.
			String formattedDate = expireDate;
			try {
				SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd");
				Date date = inputFormat.parse(expireDate);
				SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
				formattedDate = outputFormat.format(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			String noRenewString = "亲爱的" + mUserNickName + "\n您的Level2权限已于"+formattedDate+"到期";
			mInfo_01.setVisibility(View.GONE);
			mInfo_02.setText(noRenewString);
			mInfo_02.setVisibility(View.VISIBLE);
			mInfo_03.setText("开通Level2尊享更多功能，把握牛股节奏更准更及时");
			mInfo_03.setVisibility(View.VISIBLE);
			mDivider.setVisibility(View.VISIBLE);
			mAlreadytxt.setVisibility(View.VISIBLE);
			mAlreadytxt.setText("我已续费");
			mAlreadytxt.getPaint().setFlags(mAlreadytxt.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
			mAlreadytxt.setOnClickListener(new OnClickListener() {
				@Override
                public void onClick(View v) {
					mInterface.haveToRenew();
                }
			});
			mFuncBtn.setVisibility(View.VISIBLE);
			mFuncBtn.setText("立即续费");
			mFuncBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
					mInterface.renew();
                }
            });
			break;
	
		default:
			break;
		}
		
		// 更新控制台主题
		if(mInterface != null) {
			mInterface.updateInfoColor(mInfo_01, mInfo_02, mInfo_03);
		}
	}

	/**
	 * Hides the prompt stub and shows the portrait one, first cancelling any pending timeout so
	 * the loading notice cannot overwrite anything. Making a ViewStub visible inflates its layout
	 * on the first call, which is why the portrait widget is looked up only afterwards; later
	 * calls reuse the stored reference.
	 */
	public void showLevel2PortitcalData(Stock stock) {
		handler.removeMessages(1);
		mStock = stock;

		if (mProcessVb != null) {
			mProcessVb.setVisibility(View.GONE);
		}

		// 竖屏布局
		if (mDataVb == null) {
			mDataVb = findViewById(QWResUtil.getID(getContext(), "hlsdb_Level2DataViewStub"));
		}
		mDataVb.setVisibility(View.VISIBLE);

		if (mLevel2DataPortWidget == null) {
			mLevel2DataPortWidget = findViewById(QWResUtil.getID(getContext(),
					"hlsdb_Level2DataPortraitWidget"));
		}

		// 更新竖屏控制台主题
		if(mInterface != null) {
			mInterface.updatePortraitWidgetColor(mLevel2DataPortWidget);
		}
		
		// Announces through a local broadcast that the data view is shown. Receivers must register
		// for this exact action spelling.
		String S_LEVEL2_CHECK_SUCCESS = "level2_check_sucess";

		Intent intent = new Intent();
		intent.setAction(S_LEVEL2_CHECK_SUCCESS);
		LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
	}

	/**
	 * Landscape counterpart: hides the other views, inflates the landscape stub on first use and
	 * hands the widget to the host. Unlike the portrait path, it neither cancels the timeout
	 * message nor sends the broadcast.
	 */
	public void showLevel2LandspaceData(Stock stock) {
		mStock = stock;

		if (mProcessVb != null) {
			mProcessVb.setVisibility(View.GONE);
		}

		// 竖屏布局
		if (mDataVb != null) {
			mDataVb.setVisibility(View.GONE);
		}

		// 横屏布局
		if (mLandspaceDataVb == null) {
			mLandspaceDataVb = findViewById(QWResUtil.getID(getContext(), "hlsdb_Level2LandspaceDataViewStub"));
		}
		mLandspaceDataVb.setVisibility(View.VISIBLE);

		if (mLevel2DataLandspaceWidget == null) {
			mLevel2DataLandspaceWidget = findViewById(QWResUtil.getID(getContext(),
					"hlsdb_Level2DataLandspaceWidget"));
		}

		mInterface.landspaceCallback(mLevel2DataLandspaceWidget);
	}

	/**
	 * Warns that access ends on expireDate, shown exactly as passed and not reformatted. Until the
	 * user picks continue, the dialog appears; after that, this goes straight to showLevel2Data.
	 */
	public void remainingDaysNotification(Activity activity, Stock stock, String expireDate) {
		String message = "";
		message = "您的Level2权限将于 " + expireDate + " 到期,请及时续费";
		if (contineUse == false) {
			if (mLevel2PopupWindow == null) {
				View contentview = View.inflate(mContext,
						QWResUtil.getLayout(getContext(), "hlsdb_level2_infotip"), null);
				
				TextView tip_Text = (TextView) contentview
						.findViewById(QWResUtil.getID(getContext(), "hlsdb_level2_infotip"));
				TextView right_Btn = (TextView) contentview
						.findViewById(QWResUtil.getID(getContext(), "hlsdb_buyButton"));
				TextView left_Btn = (TextView) contentview
						.findViewById(QWResUtil.getID(getContext(), "hlsdb_continueButton"));

				tip_Text.setText(message);
				// 创建pop对象
				AlertDialog.Builder buidler = new AlertDialog.Builder(mContext);
				// The dialog is shown before its content is swapped, because AlertDialog installs
				// its own layout when first created and would replace a view set earlier.
				mLevel2PopupWindow = buidler.show();
				mLevel2PopupWindow.setContentView(contentview);
				// 点击更新
				right_Btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mInterface.renew();
						mLevel2PopupWindow.dismiss();
					}
				});
				// 继续使用
				left_Btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Records the choice and tells the host, then shows the data and closes
						// the dialog.
						contineUse = true;
						mInterface.continueUse(contineUse);
						showLevel2Data(activity, stock);
						mLevel2PopupWindow.dismiss();
					}
				});
				// 对话框消失的监听
				mLevel2PopupWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {

					}
				});

			} else {
				// Reshows the dialog built on the first call. Its message, and the activity and
				// stock its listener captured, all come from that first call.
				mLevel2PopupWindow.show();
			}
		} else {
			showLevel2Data(activity, stock);
		}
	}


	/**
	 * Shows portrait data only when the host reports it is not the landscape activity. Otherwise
	 * it only hides the progress stub, leaving the landscape view to showLevel2LandspaceData.
	 */
	public void showLevel2Data(Activity activity, Stock stock) {
		
		if (mProcessVb != null) {
			mProcessVb.setVisibility(View.GONE);
		}

		if(mInterface.isStockDetailLandscapeActivity() == false) {
			// 要求非横屏显示level2界面
			showLevel2PortitcalData(stock);
		}
		
	}

	/**
	 * Forwarded only once the portrait widget exists; any realtime data arriving earlier is
	 * dropped.
	 */
	public void setLevel2Realtime(Realtime realtime) {
		if (mLevel2DataPortWidget != null) {
			mLevel2DataPortWidget.setRealtime(realtime);
		}
	}

	/**
	 * Exceptions from the portrait widget are printed and swallowed, so one bad batch of deal
	 * details does not reach the caller.
	 */
	public void setLevel2ZhubiData(DealDetails dealDetails) {
		if (mLevel2DataPortWidget != null) {
			try {
				mLevel2DataPortWidget.setZhubiData(dealDetails);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setTranscation(QiiLevel2PortraitWidget.ITranscation transcation) {
		if (mLevel2DataPortWidget != null) {
			try {
				mLevel2DataPortWidget.setTranscation(transcation);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds the call dialog once from the same tip layout as the expiry dialog, relabelling its
	 * two buttons. The first button hands the full telText to enterBuyLevel2Page; the second only
	 * dismisses. The shown text drops everything up to and including the double slash. With no
	 * slash, indexOf gives -1, so substring starts at index 1 and only the first character is
	 * dropped.
	 */
	private void showCallDialog(final String telText) {
		if (mTelDialog == null) {
			View contentview = View.inflate(mContext,
					QWResUtil.getLayout(getContext(), "hlsdb_level2_infotip"), null);
			
			TextView tip_Text = (TextView) contentview
					.findViewById(QWResUtil.getID(getContext(), "hlsdb_level2_infotip"));
			TextView left_Btn = (TextView) contentview
					.findViewById(QWResUtil.getID(getContext(), "hlsdb_buyButton"));
			TextView right_Btn = (TextView) contentview
					.findViewById(QWResUtil.getID(getContext(), "hlsdb_continueButton"));

			tip_Text.setText(telText.substring(telText.indexOf("//")+2));
			// 创建pop对象
			AlertDialog.Builder buidler = new AlertDialog.Builder(mContext);
			mTelDialog = buidler.show();
			mTelDialog.setContentView(contentview);
			left_Btn.setText("确定");
			right_Btn.setText("取消");
			left_Btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mInterface.enterBuyLevel2Page(getContext(), telText);
					mTelDialog.dismiss();
				}
			});
			right_Btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mTelDialog.dismiss();
				}
			});

		} else {
			mTelDialog.show();
		}
	}
	
	public ILevel2Widget getInterface() {
		return mInterface;
	}

	/**
	 * Call this before the user can tap anything, since the listeners and several show methods use
	 * the interface without checks.
	 */
	public void setInterface(ILevel2Widget interface1) {
		this.mInterface = interface1;
	}

	/**
	 * Callbacks the host implements. The void actions answer taps, isStockDetailLandscapeActivity
	 * picks the path in showLevel2Data, and the update and landscape methods let the host style or
	 * fill the child views this widget creates.
	 */
	public interface ILevel2Widget {
		void renew();
		void login();
		void order();
		void haveToRenew();
		void haveToBuy();
		void landspaceCallback(QiiLevel2LandscapeWidget widget);
		boolean isStockDetailLandscapeActivity();
		void updatePortraitWidgetColor(QiiLevel2PortraitWidget widget);
		void updateInfoColor(TextView info_01, TextView info_02, TextView info_03);
		void continueUse(boolean continueUse);
		/**
		 * 跳转拨打电话界面
		 * @param context
		 * @param tel
		 */
		void enterBuyLevel2Page(Context context, String tel);
	}
}
