/*
 * Receives the SMS SDK's callbacks: the init status is turned into a readable reason and sent to
 * IAPHandler as an INIT_FINISH message, while a billing result is reported to native code on
 * success or shown as a toast on failure, and the GL view paused by GameUIHelper.onPay is resumed
 * either way.
 */
package com.zennetor.jtbz3;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class IAPListener implements OnSMSPurchaseListener {

	private final String TAG = "IAPListener";

	private AppActivity context;
	private static AppActivity m_Activity;
	private static Context m_Context;

	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		// Throws ClassCastException unless the context is an AppActivity, whose surface view
		// onBillingFinish resumes.
		this.context = (AppActivity) context;
		this.iapHandler = iapHandler;
	}
	private static native void onPayResult(int status,int goodId);
	@Override
	public void onInitFinish(int status) {
		Log.d(TAG, "Init finish, status code = " + status);

		String result = "初始化结果：" + SMSPurchase.getReason(status);

		Message message = iapHandler
				.obtainMessage(IAPHandler.INIT_FINISH);
		message.obj = result;
		message.sendToTarget();
	}

	@Override
	public void onBillingFinish(int status, HashMap orderInfo) {
		Log.d(TAG, "billing finish, status code = " + status);
		String result = "订购结果：订购成功";
		// Only 1001 counts as success; native code then gets status 1 with the goodId saved by the
		// latest onPay.
		if (status == 1001) {
			if (orderInfo != null) {
				String paycode = (String) orderInfo
						.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0) {
					result += ",Paycode:" + paycode;
				}
				String tradeID = (String) orderInfo
						.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result += ",tradeid:" + tradeID;
				}
			}
			onPayResult(1, GameUIHelper.getGoodId());
		} else {

			result = "订购结果：失败，如需享受更多游戏乐趣，请结束游戏进程再开启订购";

			Toast.makeText(context, result, Toast.LENGTH_LONG).show();
			// Clears the SDK instance and listener held by GameUIHelper, and this listener's
			// handler.
			GameUIHelper.purchase = null;
			iapHandler = null;
			GameUIHelper.mListener = null;
 
		}
         this.context.mGLSurfaceView.onResume();
	}

}
