/*
 * Demo activity whose four buttons drive the statistics SDK. One obtains the SDK instance and
 * calls setLoginType(true), one opens the SDK login view and reports the outcome, and two send
 * recharge events with a time-based order id. The activity's resume and pause are forwarded to the
 * SDK's static lifecycle hooks. Layout and listeners are set up once, in onCreate through
 * initView.
 */
package com.calsario.xogame.event;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.calsario.jallatro.sdk.login.UserBean;
import com.calsario.xiaoaosdk.comm.XLog;
import com.calsario.xiaoaosdk.comm.XoLoginCallBack;
import com.calsario.xiaoaosdk.comm.XoStatisticsSdk;
import com.jallatro.sgw.R;

/**
 * Demo screen that wires four buttons to the statistics SDK.
 */
public class MainActivity extends Activity
{
	/**
	 * Assigned only when the init button is pressed; the other buttons fetch the instance again
	 * through getInstance.
	 */
	XoStatisticsSdk xoSdk;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initView();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Reports each return to the foreground to the SDK, after the framework's own handling.
		XoStatisticsSdk.onResume(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		XoStatisticsSdk.onPause(this);
	}

	public void initView()
	{
		Button init = findViewById(R.id.init);
		init.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				xoSdk = XoStatisticsSdk.getInstance(MainActivity.this);
				xoSdk.setLoginType(true);
			}
		});

		Button login = findViewById(R.id.login);
		login.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// On success a long toast shows the user id; on failure the message is only
				// logged.
				XoStatisticsSdk.getInstance(MainActivity.this).showLoginView(
						new XoLoginCallBack()
						{
							@Override
							public void loginSuccess(UserBean userBean)
							{
								XLog.v("loginSuccess=" + userBean.getUserId()
										+ ",,=" + userBean.getUserName());
								Toast.makeText(MainActivity.this,
										"登录成功：" + userBean.getUserId(), Toast.LENGTH_LONG)
										.show();
							}

							@Override
							public void loginFail(String msg)
							{
								XLog.v("loginFail=" + msg);
							}
						});
			}
		});

		Button rechargeEvent = findViewById(R.id.rechargeEvent);
		rechargeEvent.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The current time in milliseconds, as text, is the order id, so clicks in
				// different milliseconds give different ids; the amount is the string 100 and the
				// product is fixed.
				String ordderId = System.currentTimeMillis() + "";
				String amt = 100 + "";
				String productid = "shop1";
				XoStatisticsSdk.getInstance(MainActivity.this);
				XoStatisticsSdk.doRechargeEvent(ordderId, amt, productid);
				Toast.makeText(MainActivity.this, "支付前", Toast.LENGTH_SHORT).show();
			}
		});
		Button paySuccess = findViewById(R.id.paySuccess);
		paySuccess.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String ordderId = System.currentTimeMillis() + "";
				String amt = 100 + "";
				String productid = "shop1";
				// A new order id is built here, so it does not match the id sent earlier by the
				// recharge button.
				XoStatisticsSdk.getInstance(MainActivity.this)
						.doRechargeSuccessEvent(ordderId, amt, productid);
				Toast.makeText(MainActivity.this, "支付后", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Returns true without adding items, so the options menu has no entries.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return super.onOptionsItemSelected(item);
	}
}
