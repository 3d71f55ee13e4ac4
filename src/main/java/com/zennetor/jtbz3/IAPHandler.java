/*
 * Shows the billing init result as a long toast on the activity's main thread whenever an
 * INIT_FINISH message arrives, from any thread.
 */
package com.zennetor.jtbz3;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class IAPHandler extends Handler {

	// IAPListener.onInitFinish sends the init result text as this message.
	public static final int INIT_FINISH = 10000;

	private AppActivity context;

	public IAPHandler(AppActivity context) {
		super(context.getMainLooper());
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == INIT_FINISH) {
			// msg.obj must be a String, or this cast throws.
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
		}
	}
}
