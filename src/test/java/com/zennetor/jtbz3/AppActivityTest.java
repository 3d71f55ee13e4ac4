/*
 * Launches AppActivity under Robolectric and checks the game view, the init toast, the pay flow
 * through GameUIHelper and the quit dialog. Posted work runs only when a test idles the main
 * looper, so every toast, dialog or resume check follows an idle.
 */
package com.zennetor.jtbz3;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import java.util.HashMap;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private AppActivity activity;

	@Before
	public void launch() {
		// The shadows keep static state, so it is cleared here; otherwise results from an earlier
		// test would leak into the assertions.
		ShadowIAPListener.payResults.clear();
		ShadowGameUIHelper.exitRequests = 0;
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void launchShowsGameViewAndInitResult() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(activity.mGLSurfaceView, content.getChildAt(0));
		shadowOf(getMainLooper()).idle();
		assertEquals("初始化结果：billing stand-in ready", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unpaidOrderFailsAndResumesGame() {
		// The pause is checked before idling because onPay pauses the game at once, while the
		// order and its unpaid answer only show up after the looper is idled.
		GameUIHelper.onPay("x", 6, 2, 3);
		assertTrue(activity.mGLSurfaceView.isPaused());
		shadowOf(getMainLooper()).idle();
		assertEquals("30000845286406", SMSPurchase.getInstance().lastPaycode);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("订购结果：失败"));
		assertNull(GameUIHelper.purchase);
		assertNull(GameUIHelper.mListener);
		assertFalse(activity.mGLSurfaceView.isPaused());
		assertTrue(ShadowIAPListener.payResults.isEmpty());
	}

	@Test
	public void paidOrderReportsLatestGood() {
		HashMap<String, String> result = new HashMap<>();
		result.put("Paycode", "30000845286410");
		result.put("TradeID", "T1");
		GameUIHelper.onPay("x", 6, 4, 1);
		// Status 1001 is the paid status, and the game is told status 1 with the good id of the
		// latest onPay.
		GameUIHelper.mListener.onBillingFinish(1001, result);
		assertArrayEquals(new int[] {1, 4}, ShadowIAPListener.payResults.get(0));
		assertFalse(activity.mGLSurfaceView.isPaused());

		// An empty Paycode and no TradeID still report the pending good, 7 here, so the reported
		// id comes from onPay and not from the result map.
		result.put("Paycode", "");
		result.remove("TradeID");
		GameUIHelper.onPay("x", 6, 7, 1);
		GameUIHelper.mListener.onBillingFinish(1001, result);
		assertArrayEquals(new int[] {1, 7}, ShadowIAPListener.payResults.get(1));
	}

	@Test
	public void idsOutsideTableThrowBeforePausing() {
		SMSPurchase.getInstance().lastPaycode = null;
		// Ids 4 and 2 fall outside the paycode table, so onPay throws on the calling thread before
		// it pauses or orders, as the still null paycode shows.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> GameUIHelper.onPay("x", 6, 4, 2));
		shadowOf(getMainLooper()).idle();
		assertFalse(activity.mGLSurfaceView.isPaused());
		assertNull(SMSPurchase.getInstance().lastPaycode);
	}

	@Test
	public void quitDialogFromGameThread() throws InterruptedException {
		AlertDialog dialog = showQuitDialogFromGameThread();
		assertEquals(activity.getString(R.string.quit_dialog_title), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.quit_dialog_msg), shadowOf(dialog).getMessage());
		click(dialog, DialogInterface.BUTTON_POSITIVE, R.string.quit_dialog_btn_ok);
		assertEquals(1, ShadowGameUIHelper.exitRequests);

		click(showQuitDialogFromGameThread(), DialogInterface.BUTTON_NEGATIVE, R.string.quit_dialog_btn_cancel);
		assertEquals(1, ShadowGameUIHelper.exitRequests);
	}

	private AlertDialog showQuitDialogFromGameThread() throws InterruptedException {
		// The quit dialog is asked for off the main thread, as the game would; after join, idling
		// the main looper runs what was posted.
		Thread game = new Thread(GameUIHelper::showQuitDialog);
		game.start();
		game.join();
		shadowOf(getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private void click(AlertDialog dialog, int which, int label) {
		assertEquals(activity.getString(label), dialog.getButton(which).getText());
		dialog.getButton(which).performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
