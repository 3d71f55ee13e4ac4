/*
 * Bridges the game to an SMS purchase SDK and a quit dialog through static state. init must run
 * first: it stores the context and activity, builds an IAPListener tied to an IAPHandler, and
 * registers app info and that listener with the SDK. onPay looks up a pay code, pauses the GL view
 * and places the order on the main thread; IAPListener later reports the result and resumes the
 * view. showQuitDialog posts a message to a handler that builds the dialog, whose OK button calls
 * native exitGame.
 */
package com.zennetor.jtbz3;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import mm.sms.purchasesdk.SMSPurchase;

public class GameUIHelper {
    
    public static final String   TAG        = "GameUIHelper";  
    private static AppActivity m_Activity ;
    static Context m_Context;
    static final String APPID = "YOUR_APP_ID";
    static final String APPKEY = "YOUR_APP_KEY";
     // 计费接口
    static SMSPurchase purchase;
    static IAPListener mListener;
    private static int m_goodId = 0;
    private static int m_subGoodId = 0;
    /**
     * Indexed by goodId-1 then subGoodId-1, so both ids are 1-based; rows 4, 5 and 7 hold one
     * code, so only subGoodId 1 fits there, and goodId 2 with subGoodId 3 selects
     * "30000845286406".
     */
    private static String[][] m_payCode = new String[][]{ 
    	{"30000845286401","30000845286402","30000845286403"},
    	{"30000845286404","30000845286405","30000845286406"},
    	{"30000845286407","30000845286408","30000845286409"},
    	{"30000845286410"},
    	{"30000845286411"},
    	{"30000845286412","30000845286413","30000845286414"},
    	{"30000845286415"},
    	
    };
	/**
	 * Returns the goodId of the latest onPay call, which IAPListener passes to native code on a
	 * successful billing.
	 */
	public static int getGoodId(){
		return m_goodId;
	}
    public static void init(Context context,AppActivity activity){
        m_Context = context;
        m_Activity = activity;
        mListener = new IAPListener(m_Context, new IAPHandler(m_Activity));
        purchase = SMSPurchase.getInstance();
       
        // Each SDK call has its own try, so a failure in setAppInfo is only printed and smsInit
        // still runs; the init outcome arrives later in IAPListener.onInitFinish.
        try {
          purchase.setAppInfo(APPID, APPKEY);//配置验证信息
        } catch (Exception e1) {
          e1.printStackTrace();
        }
        try {
          purchase.smsInit(m_Context, mListener);//初始化计费通道
        } catch (Exception e) {
          e.printStackTrace();
        }
    }
       
    //define a msg token.
    private static final int MYMSG_ID_SHOW   = 0;

    /**
     * Created when the class is initialized, so it is bound to that thread's looper; the dialog it
     * builds uses m_Context, which only init sets.
     */
    private static Handler   m_quitHandler   = new Handler() {
                                                 public void handleMessage(Message msg) {
                                                     if(msg.what == MYMSG_ID_SHOW) {
                                                         AlertDialog.Builder builder = new AlertDialog.Builder(m_Context);

                                                         builder
                                                                 .setTitle(R.string.quit_dialog_title)
                                                                 .setMessage(R.string.quit_dialog_msg);

                                                         builder.setPositiveButton(R.string.quit_dialog_btn_ok,
                                                                 new DialogInterface.OnClickListener() {
                                                                     @Override
                                                                     public void onClick(DialogInterface dialog, int which) {
                                                                         dialog.dismiss();
                                                                         exitGame();
                                                                     }
                                                                 });

                                                         builder.setNegativeButton(R.string.quit_dialog_btn_cancel,
                                                             new DialogInterface.OnClickListener() {
                                                                 @Override
                                                                 public void onClick(DialogInterface dialog, int which) {
                                                                     dialog.dismiss();
                                                                 }
                                                             });

                                                         builder.create().show();
                                                     }
                                                     super.handleMessage(msg);
                                                 }
                                             };

    private static final int PRODUCT_NUM = 1;
    private int mProductNum;
    private Button billButton;
    private EditText mPaycodeView;
    private String mPaycode;
    private static final String LEASE_PAYCODE = "000000000000000";
    private static ProgressDialog mProgressDialog ;

    /**
     * Returns the same constant on every call; no device identifier is read.
     */
    public static String getIMSI() {
        return "123456789";
    }

    public static String getIMEI() {
        return "ABCDEFGHI";
    }

    /**
     * Only posts a message, so the dialog is built on the handler's thread rather than the
     * caller's.
     */
    public static void showQuitDialog() {
        Log.d(TAG, "[java-------->showQuitDialog]:");

        m_quitHandler.sendEmptyMessage(MYMSG_ID_SHOW);

    }
    /**
     * payDes and price are only logged; the pay code comes solely from goodId and subGoodId, and
     * an index outside m_payCode throws before the view is paused.
     */
    public static void onPay (final String payDes, int price,
            final int goodId ,int subGoodId) {
        Log.d(TAG, "payDes = " + payDes + "price = " + price + "goodId = " + goodId + "subGoodId = "+subGoodId );
        m_goodId = goodId;
        m_subGoodId = subGoodId;
        final String payCode = m_payCode[goodId-1][subGoodId-1];
        // The GL view stays paused until IAPListener.onBillingFinish calls onResume.
        m_Activity.mGLSurfaceView.ignoreSuperPause();
        m_Activity.mGLSurfaceView.onPause();
        // Posting to the main looper runs smsOrder on the main thread whatever thread onPay is
        // called from.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          public void run() {
            try {
              purchase.smsOrder(m_Context,payCode,mListener, "jtbz3");
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
    }
    private static native void onPayResult(int status, int goodId);
    /**
     * Does nothing unless mProgressDialog has been assigned and is currently showing.
     */
    public static void dismissProgressDialog(){
        if(mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
    }

    /**
     * Implemented in native code; called when the quit dialog's OK button is pressed.
     */
    static native void exitGame();
}
