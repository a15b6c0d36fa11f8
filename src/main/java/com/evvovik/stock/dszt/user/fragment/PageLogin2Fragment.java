/*
 * Login screen where the user enters a mobile number and an SMS code. Tapping get-code checks for
 * 11 characters, sets a 60-second countdown and asks UserPresenter for a code; on success the
 * handler starts ticking, and on error pending ticks are removed and the button is reset. Tapping
 * login sends the number, code and push registration ID to the presenter. The UserView callbacks
 * then show an error dialog or open the guidance or home screen. The inflated view is cached, so
 * one fragment instance inflates and binds its layout only once.
 */
package com.evvovik.stock.dszt.user.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.evvovik.android.stock.impl.base.BaseSubPage;
import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.netlayer.api.StringMapper;
import com.evvovik.android.stock.netlayer.api.UserLoginResponse;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.stock.dszt.R;
import com.evvovik.stock.dszt.dialog.CustomDialog;
import com.evvovik.stock.dszt.home.AppStatusManager;
import com.evvovik.stock.dszt.home.PageHome;
import com.evvovik.stock.dszt.splash.PageGuidance;
import com.evvovik.strategy.libmvp.mvp.presenter.UserPresenter;
import com.evvovik.strategy.libmvp.mvp.view.UserView;

import java.util.List;

public class PageLogin2Fragment extends BaseSubPage {
	@BindView(R.id.tv_get_code)
	TextView tvGetCode;
	@BindView(R.id.edt_account_input)
	EditText edt_account_input;
	@BindView(R.id.edt_password_input)
	EditText edt_password_input;
	@BindView(R.id.btnLogin)
	Button btnLogin;
	@BindView(R.id.btnClrAcco)
	ImageView btnClrAcco;
	/**
	 * Root view kept across onCreateView calls so the layout is inflated and bound only once.
	 */
	private View view;
	private UserPresenter userPresenter;
	/**
	 * Seconds shown by the countdown; copied into currentSecond when a code is requested.
	 */
	private final static int COUNTDOWN = 60;
	/**
	 * Remaining seconds; set by onViewClicked before the request and counted down by the handler.
	 */
	private int currentSecond = 0;

	/**
	 * Runs the resend countdown. Each tick shows the remaining seconds, decrements, then reposts
	 * itself one second later. Starting from 60 it shows 60s down to 1s, and the tick after that
	 * restores the button. onDestroy drops a pending tick.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Skips the tick while tvGetCode is not bound (null).
			if (tvGetCode != null) {
				if (currentSecond > 0) {
					tvGetCode.setText("重新获取 ("+currentSecond+"s)");
					tvGetCode.setEnabled(false);
					tvGetCode.setTextColor(Color.parseColor("#AEAEAE"));
					currentSecond--;
					handler.sendEmptyMessageDelayed(0,1000);
				} else {
					tvGetCode.setText("获取验证码");
					tvGetCode.setTextColor(Color.parseColor("#FF8A21"));
					tvGetCode.setEnabled(true);
				}
			}
		}

		;
	};

	public PageLogin2Fragment() {

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_login2, container, false);
			ButterKnife.bind(this, view);
			init();
		} else {
			// On a repeat call the cached view may still sit in its old parent; it is removed
			// first because adding a view that already has a parent throws.
			ViewGroup viewGroup = (ViewGroup) view.getParent();
			if (viewGroup != null) {
				viewGroup.removeView(view);
			}
		}

		return view;
	}

	private void init() {
		// The presenter reports back through the userView field, which a field initializer has
		// already set by the time this runs.
		userPresenter = new UserPresenter(getContext(), userView);
		edt_account_input.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Shows the clear button only while the account field has text.
				if (s.length() > 0) {
					btnClrAcco.setVisibility(View.VISIBLE);
				} else {
					btnClrAcco.setVisibility(View.GONE);
				}
			}
		});
		edt_password_input.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Login is enabled only while a code is entered; the account field is not checked
				// here.
				if (s.length() > 0) {
					btnLogin.setEnabled(true);
				} else {
					btnLogin.setEnabled(false);
				}
			}
		});
		// Prefills the saved account and puts the cursor at its end.
		if(!TextUtils.isEmpty(AppUserPreferenceUtil.getAccountId())){
			edt_account_input.setText(AppUserPreferenceUtil.getAccountId());
			edt_account_input.setSelection( AppUserPreferenceUtil.getAccountId().length());
		}

	}

	@OnClick(R.id.btnClrAcco)
	public void clrUid(){
		edt_account_input.setText("");
	}
	@Override
	@OnClick(R.id.btnLogin)
	public void login() {
		// This registration ID is only logged; the request sends "1" as deviceType and reads the
		// ID again for deviceToken.
		String deviceType = JPushInterface.getRegistrationID(getContext());
		Logger.i(getClass().getName(), "devicetype"+deviceType);
		userPresenter.authCodeLogin(StringMapper.newMap("deviceType", "1")
				.put("mobile", edt_account_input.getText().toString())
				.put("authCode", edt_password_input.getText().toString())
				.put("deviceToken", JPushInterface.getRegistrationID(getContext()))
				.put("loginType", "1").toString());
	}

	@Override
	public void onDestroy() {
		// Drops pending countdown ticks so the handler posts nothing after the fragment is
		// destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (userPresenter != null) {
			// Detaches the presenter's view when the hierarchy goes away; the cached view field is
			// kept for reuse.
			userPresenter.detachView();
		}
	}

	UserView userView = new UserView() {

		@Override
		public void onGetSmsCodeSuccess() {
			toast(getString(R.string.verify_success));
			// Starts the countdown; onViewClicked set currentSecond to 60 before the request, so
			// the first tick shows 60s.
			handler.sendEmptyMessage(0);
		}

		@Override
		public void onGetSmsCodeError(String msg) {
			toast(msg);
			tvGetCode.setTextColor(Color.parseColor("#FF8A21"));
			// Removes queued ticks so a pending tick cannot overwrite the reset text.
			handler.removeMessages(0);
			tvGetCode.setText("获取验证码");
			tvGetCode.setEnabled(true);
		}

		@Override
		public void onUserTokenSucces(ResponseEntity<List<UserLoginResponse>> entity) {
			toast(getString(R.string.login_success));
			
			AppStatusManager.getInstance().setAppStatus(1);

			// When the guidance preference is empty PageGuidance opens, otherwise PageHome; either
			// way the host activity finishes with a fade transition.
			if(TextUtils.isEmpty(AppPreferenceImplUtil.getKeyIsshowGuidance())) {
				Intent it = new Intent(getActivity(),PageGuidance.class);
				startActivity(it);
				getActivity().overridePendingTransition(R.anim.load_alpha_in, R.anim.load_alpha_out);
				getActivity().finish();
			}else{
				Intent intent = new Intent(getActivity(), PageHome.class);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.load_alpha_in, R.anim.load_alpha_out);
				getActivity().finish();
			}
		}

		@Override
		public void onUserTokenError(String msg) {
			CustomDialog.Builder customBuilder = new CustomDialog.Builder(getContext());
			customBuilder.setTitle("");
			customBuilder.setMessage(msg);

			customBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			CustomDialog positiveDlg = customBuilder.create();
			// Back and outside taps cannot cancel it, so only the confirm button closes the
			// dialog.
			positiveDlg.setCancelable(false);
			positiveDlg.show();

		}

	};


	@OnClick(R.id.tv_get_code)
	public void onViewClicked() {
		// Only the length is checked, so any 11 characters pass, while a 10-character number gets
		// the toast.
		if (!TextUtils.isEmpty(edt_account_input.getText().toString()) && edt_account_input.getText().length() == 11) {
			// Set before the request so the success callback's first tick has the full count.
			currentSecond = COUNTDOWN;
			userPresenter.getLoginSmsCode(edt_account_input.getText().toString());
		} else {
			toast("输入正确的手机号");
		}

	}
}
