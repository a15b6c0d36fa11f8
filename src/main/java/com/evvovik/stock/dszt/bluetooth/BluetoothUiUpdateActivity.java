/*
 * Checks a connected wristband for over-the-air firmware and UI updates and runs them, using the
 * BLE library's singleton device. onCreate registers the activity as data, connect and
 * auto-connect listener, then, if services are already discovered, writes a version request whose
 * reply lands in onDataCallback and fills the version label. Tapping the check button runs
 * update(), which asks checkOtaVersion; a CAN_OTA result opens a confirm dialog whose OK button
 * calls startOta on the device that update() stored. OTA and BLE callbacks touch views only
 * through runOnUiThread or a main-looper Handler, mostly via the small run*Thread helpers. When
 * service discovery completes, onConectListener writes a bind command built from a random userId
 * and the stored uid.
 */
package com.evvovik.stock.dszt.bluetooth;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.mltcode.blecorelib.bean.VersionBean;
import com.android.mltcode.blecorelib.cmd.Command;
import com.android.mltcode.blecorelib.imp.CmdHandler;
import com.android.mltcode.blecorelib.listener.BleDataListener;
import com.android.mltcode.blecorelib.listener.IAutoConnectListener;
import com.android.mltcode.blecorelib.listener.IConnectListener;
import com.android.mltcode.blecorelib.listener.OnCheckOtaListener;
import com.android.mltcode.blecorelib.listener.OnOtaListener;
import com.android.mltcode.blecorelib.listener.OnReplyCallback;
import com.android.mltcode.blecorelib.listener.WristScannerListener;
import com.android.mltcode.blecorelib.manager.BluetoothWristManager;
import com.android.mltcode.blecorelib.manager.Callback;
import com.android.mltcode.blecorelib.manager.DataManager;
import com.android.mltcode.blecorelib.manager.IBleDevice;
import com.android.mltcode.blecorelib.manager.IUpdateManager;
import com.android.mltcode.blecorelib.mode.CallbackMode;
import com.android.mltcode.blecorelib.mode.DeviceStatus;
import com.android.mltcode.blecorelib.mode.ErrorCode;
import com.android.mltcode.blecorelib.mode.OtaState;
import com.android.mltcode.blecorelib.mode.OtaType;
import com.android.mltcode.blecorelib.mode.ResultMode;
import com.android.mltcode.blecorelib.mode.ScannerStatus;
import com.android.mltcode.blecorelib.mode.UpdateType;
import com.android.mltcode.blecorelib.scanner.ExtendedBluetoothDevice;
import com.android.mltcode.blecorelib.utils.DebugLogger;
import com.android.mltcode.blecorelib.utils.ToastUtils;
import com.evvovik.android.stock.impl.base.BasePage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.style.view.UITitleBar;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.dialog.CustomDialog;
import com.evvovik.stock.dszt.utils.BluetoothPreferenceUtils;
import com.evvovik.stock.dszt.widget.DialProgress;

import java.util.Random;

/**
 * Listens to the scanner, connection, data and auto-connect events of the same BLE device; only
 * the connection and data callbacks do work.
 */
public class BluetoothUiUpdateActivity extends BasePage implements WristScannerListener,
		IConnectListener, BleDataListener, IAutoConnectListener {

	private final String TAG = "PageBluetoothSet";

	@BindView(R.id.ay_cuff_plan_tv)
	TextView ayCuffPlanTv;
	@BindView(R.id.ay_cuff_version_tv)
	TextView ayCuffVersionTv;
	@BindView(R.id.ay_cuff_progress_dp)
	DialProgress ayCuffProgressDp;
	@BindView(R.id.ay_cuff_check_tv)
	TextView ayCuffCheckTv;
	@BindView(R.id.ay_cuff_content_tv)
	TextView ayCuffContentTv;
	/**
	 * Set by update() before the OTA check, and read by the dialog's OK button, which can only
	 * appear after update() has run, so startOta uses the device that was checked.
	 */
	IBleDevice device;
	/**
	 * Holds the manager returned by startOta from either the dialog path or initBluetoothUi.
	 */
	IUpdateManager updateManager;

	private Command command;
	/**
	 * Replaced on each VERSION callback with the reply's data.
	 */
	private VersionBean versionBean;

	/**
	 * Becomes false when a check starts from the button and true again when the user declines the
	 * update dialog.
	 */
	private boolean isChecked = true;

	/**
	 * Set to "0" when the UI-only check reports the latest version.
	 */
	private String types = "";

	/**
	 * Regenerated on each services-completed event and sent in the bind command.
	 */
	private int userId = 0;

	/**
	 * Emptied whenever the device reports a disconnect or no state.
	 */
	private StringBuilder sb = new StringBuilder();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bluetooth_ui_update);
		ButterKnife.bind(this);

		// Listeners are registered before initViews so the reply to the version request it writes
		// reaches onDataCallback.
		BluetoothWristManager.getInstance().getBleDevice().registerDataListenr(this);
		BluetoothWristManager.getInstance().getBleDevice().registerConnectListener(this);
		BluetoothWristManager.getInstance().getBleDevice().setAutoConnect(true, 100, this);

		initStyle();
		initViews();
		// Fixed notice shown before any update: battery, network, Bluetooth and stay-on-page
		// requirements, and expected duration.
		ayCuffContentTv.setText("固件升级前必读：\n" +
				"1.开启固件升级前请确保手环的电量充足;\n" +
				"2.升级过程中请保持网络通畅;\n" +
				"3.固件升级过程中请不要断开蓝牙;\n" +
				"4.手环在升级过程中不要离开此页面;\n" +
				"5.手环升级失败会自动还原到升级之前的版本;\n" +
				"6.本次升级大约需要等待5-10分钟不等;\n" +
				"7.升级过程中如果提示失败并且手环界面失去响应,请在关闭手机系统蓝牙开关之后重新进行操作;\n" +
				" 固件升级过程中若发现其它问题,可咨询您的专属助理进行解答");
	}

	/**
	 * Only asks for the version when services are discovered and device info exists; otherwise the
	 * version label stays empty until a later VERSION callback.
	 */
	private void initViews() {
		if (BluetoothWristManager.getInstance().getBleDevice().getStatus() == DeviceStatus.DISCOVERSERVICES_COMPLETED &&
				BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
			initCommand(DataManager.getVersionBytes(true));
			getMes();
		}
	}

	/**
	 * 初始化页面样式
	 */
	private void initStyle() {
		initTitle(getString(R.string.user_bluetooth_ui)).addLeftAction(new UITitleBar.Action() {
			@Override
			public void performAction(View view) {
				onTitleBack();
			}

			@Override
			public int getDrawable() {
				return R.mipmap.im_w_fh;
			}

			@Override
			public String getText() {
				return null;
			}
		});
	}

	/**
	 * Wraps the bytes in a fresh Command; if getBleDevice returns null the command field keeps its
	 * old value, which is null on first use, so getMes then writes nothing.
	 */
	private void initCommand(byte[] command) {
		if (BluetoothWristManager.getInstance().getBleDevice() != null) {
			this.command = Command.newInstance();
			this.command.data = command;
		}
	}

	/**
	 * Writes the current command; the reply callbacks only log, and the parsed version itself
	 * comes back through onDataCallback with CallbackMode.VERSION.
	 */
	private void getMes() {
		if (command != null && command.data != null && BluetoothWristManager.getInstance().getBleDevice() != null) {
			BluetoothWristManager.getInstance().getBleDevice().writeData(new OnReplyCallback() {
				@Override
				public void success(CmdHandler handler, Command cmd, Object result) {
					Log.e("callback", "callback onResult;" + cmd.tag);
				}

				@Override
				public void error(CmdHandler handler, Command cmd, String errorMsg) {
					Log.e("callback", "commandTag:" + cmd.tag + ";errorMsg:" + errorMsg);
				}

				@Override
				public boolean timeout(CmdHandler handler, Command cmd) {
					Log.e("callback", "callback timeout;" + cmd.tag);
					return false;
				}
			}, command);

		}
	}

	@OnClick({R.id.ay_cuff_check_tv})
	public void onClick(View v) {
		// Only the check button is bound, so this switch has a single case.
		switch (v.getId()) {
			case R.id.ay_cuff_check_tv:
				// No device info means no connection, so ask the user to connect. Info present but
				// services not yet discovered asks the user to wait instead of checking.
				if (BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo() != null) {
					if (BluetoothWristManager.getInstance().getBleDevice().getStatus() == DeviceStatus.DISCOVERSERVICES_COMPLETED) {
						isChecked = false;
						update();
					} else {
						toast("正在获取服务,请稍后再试");
					}
				} else {
					toast("请先连接蓝牙或者打开蓝牙");
				}
				break;
		}
	}

	@Override
	public void onDataCallback(final Callback call) {
		// Data callbacks are handled by mode; each branch posts its view work to the UI thread,
		// and modes other than VERSION and FIND_PHONE are ignored.
		if (call.mode == CallbackMode.VERSION) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The VERSION mode is taken to carry a VersionBean in call.data; the label
					// shows its UI and firmware versions on two lines.
					versionBean = (VersionBean) call.data;
					ayCuffVersionTv.setText("当前UI版本号：" + versionBean.getUiVersion() + "\n" +
							"当前固件版本号：" + versionBean.getFirewareVersion());

				}
			});

		}
		if (call.mode == CallbackMode.FIND_PHONE) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// A find-phone request from the band shows a toast and plays the bundled
					// sound.
					ToastUtils.showShort(getApplicationContext(), "已查找到手机");
					BluetoothPreferenceUtils.playSound(getApplicationContext(), R.raw.video_play);
				}
			});
		}
	}

	/**
	 * Starts a firmware OTA check; the listener reports on a library thread, so every view change
	 * is posted to the main thread.
	 */
	private void update() {
		if (BluetoothWristManager.getInstance().getBleDevice() != null) {
			device = BluetoothWristManager.getInstance().getBleDevice();
			if (device == null) {
				return;
			}
			int companyId = 0;
			// The literal always parses, so companyId is 1000 and the catch is never taken.
			String user_company_id = "1000";
			try {
				companyId = Integer.parseInt(user_company_id);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			device.checkOtaVersion(companyId, false, new OnCheckOtaListener() {
				@Override
				public void onError(final ErrorCode erroCode, final String erro) {
					BluetoothUiUpdateActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The exact message "checking upgrade" is skipped; any other error
							// text replaces the status label.
							if (!erro.equals("checking upgrade")) {
								ayCuffPlanTv.setText(erro);
							}
						}
					});
				}

				@Override
				public void onResult(OtaState otaState, int companyCode, String firewareVersion, String uiVersion, String newVersion, long reqTime) {

					// Only three states are handled; any other OtaState leaves the label
					// unchanged.
					if (otaState == OtaState.CAN_OTA) {
						//Can OTA
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								getCustomDialog();
							}
						});

					} else if (otaState == OtaState.LASTER_VERSION) {
						BluetoothUiUpdateActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ayCuffPlanTv.setText("暂无更新");
							}
						});
					} else if (otaState == OtaState.UPDATE_APP) {
						runUIThread("app版本过低");
					}

				}
			});
		}
	}

	/**
	 * Builds the non-cancelable confirm dialog, so back or outside taps cannot dismiss it and the
	 * user must pick OK or Cancel.
	 */
	private void getCustomDialog() {
		CustomDialog.Builder customBuilder = new CustomDialog.Builder(BluetoothUiUpdateActivity.this);
		customBuilder.setTitle("提示");
		customBuilder.setMessage("升级过程将可能持续10分钟左右,请保证手环至少80%的电量并保持和手机稳定连接状态!");
		customBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				DebugLogger.d(TAG, "can ota");

				// OK starts the OTA on the device stored by update(); progress and phase messages
				// go to the plan label and dial.
				updateManager = device.startOta(new OnOtaListener() {
					@Override
					public void start(OtaType type) {

						if (type == OtaType.DOWNLOAD) {
							runUIThread("下载 开始");
						} else {
							runUIThread("更新 开始");
						}
					}

					@Override
					public void onProgress(OtaType type, float progress) {
						Log.e(TAG, type + " progress=" + progress);
						// Both phases feed the same firmware progress display.
						if (type == OtaType.DOWNLOAD) {
							runBarThread(progress);
						} else {
							runBarThread(progress);
						}
					}

					@Override
					public void finish(OtaType type) {
						if (type == OtaType.DOWNLOAD) {
							runUIThread("下载结束");
						} else {
							runUIThread("更新结束");
						}
						// Runs only after the update finish, so "升级完成" and a reset dial do not
						// appear between the two phases.
						if (type != OtaType.DOWNLOAD) {
							DiaprogressValue();
						}
					}

					@Override
					public void fail(OtaType type, ErrorCode erroCode, String erro) {
						// A failure shows a phase prefix followed by the library's error text in
						// the plan label.
						if (type == OtaType.DOWNLOAD) {
							runUIThread("下载错误" + erro);
						} else {
							runUIThread("更新结束" + erro);
						}
					}

					@Override
					public void cancelDownload(OtaType downloadWork, ResultMode resultMode) {
						runUIThread("取消升级");
					}
				});
			}
		});

		// Cancel leaves the update pending, says a new version was found, and re-enables the
		// checked flag.
		customBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				ayCuffPlanTv.setText("已检测到手环固件新版本");
				isChecked = true;
			}
		});
		CustomDialog customDialog = customBuilder.create();
		customDialog.setCancelable(false);
		customDialog.show();

	}

	/**
	 * Checks for a UI-type OTA with the true flag and starts it at once on CAN_OTA, with no
	 * confirm dialog.
	 */
	private void initBluetoothUi() {
		final IBleDevice device = BluetoothWristManager.getInstance().getBleDevice();
		if (device != null) {
			int companyId = 0;
			String user_company_id = "1000";
			try {
				companyId = Integer.parseInt(user_company_id);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			device.checkOtaVersion(companyId, true, UpdateType.UI, new OnCheckOtaListener() {
				@Override
				public void onError(ErrorCode code, final String erro) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ayCuffPlanTv.setText(erro);
						}
					});
				}

				@Override
				public void onResult(OtaState app, int uiOta, String uiVersion, String verson, String serverN, long time) {
					if (app == OtaState.CAN_OTA) {
						DebugLogger.d(TAG, "can ota");
						updateManager = device.startOta(new OnOtaListener() {
							@Override
							public void start(OtaType type) {
								if (type == OtaType.DOWNLOAD) {
									runUIThread("下载 开始");
								} else {
									runUIThread("更新 开始");
								}
							}

							@Override
							public void onProgress(OtaType type, float progress) {
								Log.e(TAG, type + " progress=" + progress);
								if (type == OtaType.DOWNLOAD) {
									// UI progress uses the label variant that names the UI
									// download.
									runBarGThread(progress);
								} else {
									runBarGThread(progress);
								}
							}

							@Override
							public void finish(OtaType type) {
								if (type == OtaType.DOWNLOAD) {
									runUIThread("下载结束");
								} else {
									runUIThread("更新结束");
								}
								// Runs after every finish, so the dial resets after the download
								// phase too; update() then chains a firmware check.
								DiaprogressValue();
								update();
								ayCuffCheckTv.setText("升级完成");

							}

							@Override
							public void fail(OtaType type, ErrorCode erroCode, String erro) {
								if (type == OtaType.DOWNLOAD) {
									runUIThread("下载错误" + erro);
								} else {
									runUIThread("更新结束" + erro);
								}
							}

							@Override
							public void cancelDownload(OtaType downloadWork, ResultMode resultMode) {
								runUIThread("取消升级");
							}
						});
					} else if (app == OtaState.LASTER_VERSION) {//暂无更新

						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// types and the version label change together on the UI thread
								// when the UI is already current.
								types = "0";
								ayCuffPlanTv.setText("暂无更新");
								ayCuffVersionTv.setVisibility(View.VISIBLE);
							}
						});

					} else if (app == OtaState.UPDATE_APP) {//app过低
						ayCuffVersionTv.setVisibility(View.GONE);
					}
				}
			});

		}
	}

	/**
	 * Resets the dial to zero and marks the update done; posted because OTA callbacks arrive off
	 * the main thread.
	 */
	private void DiaprogressValue() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ayCuffProgressDp.setValue(0.0F);
				ayCuffPlanTv.setText("升级完成");
			}
		});
	}

	/**
	 * Floors the progress for both dial and text; for 42.7 the dial gets 42.0 and, since
	 * Math.floor returns a double, the text reads "固件UI已下载：42.0%请稍等".
	 */
	private void runBarGThread(final float progress) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ayCuffProgressDp.setValue((float) Math.floor(progress));
				ayCuffPlanTv.setText("固件UI已下载：" + Math.floor(progress) + "%请稍等");
			}
		});
	}

	/**
	 * Same flooring as runBarGThread but with the firmware label, e.g. 99.9 shows 99.0.
	 */
	private void runBarThread(final float progress) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ayCuffProgressDp.setValue((float) Math.floor(progress));
				ayCuffPlanTv.setText("固件已下载：" + Math.floor(progress) + "%请稍等");
			}
		});
	}

	/**
	 * Posts any status message to the plan label from whatever thread the caller is on.
	 */
	private void runUIThread(final String str) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ayCuffPlanTv.setText(str);
			}
		});
	}

	/**
	 * Scanner events are not used on this screen.
	 */
	@Override
	public void onScanSuccess(ExtendedBluetoothDevice bluetoothDevice) {

	}

	@Override
	public void onScanFailure(String erro) {

	}

	@Override
	public void onScannerStatus(ScannerStatus scannerStatus) {

	}

	/**
	 * Maps each connection state to a toast on the UI thread; states not listed here are only
	 * logged.
	 */
	@Override
	public void onConectListener(DeviceStatus status) {
		DebugLogger.e(TAG, status.name());
		if (status == DeviceStatus.CONNECTED) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					toast("连接成功");
				}
			});

		} else if (status == DeviceStatus.CONNECTING) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					toast("连接中...");
				}
			});

		} else if (status == DeviceStatus.DISCOVERSERVICESING) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					toast("正在获取服务...");
				}
			});

		} else if (status == DeviceStatus.DISCONNECT || status == DeviceStatus.NONE) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The buffer is cleared on disconnect so a later connection starts empty.
					if (sb != null && sb.length() > 0) {
						sb.delete(0, sb.length());
					}
					toast("蓝牙已断开");
				}
			});
		} else if (status == DeviceStatus.DISCOVERSERVICES_COMPLETED) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// nextInt(1000) yields 0 to 999, so userId falls in 2000 to 2999; a draw of
					// 537 gives 2537.
					Random r = new Random();
					userId = r.nextInt(1000) + 2000;
					toast("获取服务成功");
					// Replaces any version command built earlier, so the command field now holds
					// the bind request.
					command = Command.newInstance();
					// An empty stored uid stops the bind and prompts for a connection. Otherwise
					// the bind command carries userId and the stored uid.
					if (AppUserPreferenceUtil.getBlueUid().equals("")) {
						toast("请连接手环");

					} else {
						command.data = DataManager.getBindDeviceBytes(String.valueOf(userId), AppUserPreferenceUtil.getBlueUid(), true);
						BluetoothWristManager.getInstance().getBleDevice().writeData(command);
					}
				}
			});
		}
	}

	/**
	 * Connection failures and callback failures are not handled here.
	 */
	@Override
	public void onConnectFailure(String erro) {

	}

	@Override
	public void onCallbackFailure(String error) {

	}

	/**
	 * Auto-connect state changes are ignored; auto-connect itself is enabled in onCreate.
	 */
	@Override
	public void onAutoConnectStateChange(boolean enabled, int count) {

	}
}
