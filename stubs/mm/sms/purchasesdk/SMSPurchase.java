/*
 * Stand-in for the SMS billing SDK: billing is not rebuilt, so every order answers unpaid
 * (never 1001, the paid status).
 */
package mm.sms.purchasesdk;

import android.content.Context;

public class SMSPurchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_UNPAID = 400;

	private static final SMSPurchase sInstance = new SMSPurchase();
	public String lastPaycode;

	public static SMSPurchase getInstance() {
		return sInstance;
	}

	// The stand-in checks no app info.
	public void setAppInfo(String appId, String appKey) {
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener, String userData) {
		lastPaycode = paycode;
		listener.onBillingFinish(ORDER_UNPAID, null);
	}

	public static String getReason(int status) {
		switch (status) {
		case INIT_OK:
			return "billing stand-in ready";
		case ORDER_UNPAID:
			return "not paid: billing stand-in";
		default:
			return "unknown status " + status;
		}
	}
}
