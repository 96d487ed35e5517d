/*
 * Shows a full-screen ad-payment dialog with a pay button and a close button, and records in a
 * static flag whether it is showing. showOtherDialog builds and shows the dialog, and the pay
 * button passes its click to the listener set by setAdsPayOnClickInterface. The close button and
 * onAdPaySuccess both dismiss it. showOtherDialog must run before dismissDialog, because only it
 * assigns the dialog field.
 */
package com.fennotix.rock.file.explorer.manager.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.rock.file.explorer.manager.R;
import com.fennotix.rock.file.explorer.manager.assist.manager.PayAdsListener;

public class AdsPayDialog implements PayAdsListener {
    private View view;
    private Dialog dialog;
    private Activity mactivity;
    /**
     * Static, so it is shared by every instance: showing sets it, dismissing clears it, and
     * setDialogCondition can overwrite it directly.
     */
    private static boolean isShow =false;

    private adsPayInterface adsPayInterface;

    public  Dialog showOtherDialog(final Context context, Activity activity) {

        dialog = new Dialog(context, R.style.dialog_ads);

        view = View.inflate(context, R.layout.ads_pay_dialog, null);

        dialog.setContentView(view);
        mactivity = activity;

        TextView mTvPayBtn = (TextView) view.findViewById(R.id.ads_pay_dialog_btn_pay);
        ImageView mTvCloseBtn = (ImageView) view.findViewById(R.id.ads_pay_close);

        mTvCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        mTvPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; if none is set, tapping pay does nothing.
                if(adsPayInterface != null){
                    adsPayInterface.onItemClick(v);
                }
            }
        });

        // Full-screen, centered dialog window
        Window dialogWindow =  dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER | Gravity.CENTER);
        WindowManager.LayoutParams lp =dialogWindow.getAttributes();
        dialogWindow.getWindowManager().getDefaultDisplay();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        Window dw = dialog.getWindow();
        lp.gravity = Gravity.CENTER;
        dw.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);

        // Sets MATCH_PARENT width and height on the window again after the attributes are applied,
        // so the dialog fills the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
        isShow = true;

        return dialog;
    }

    @Override
    public void onAdPaySuccess() {
        // A successful payment closes the dialog and clears the shared flag.
        dismissDialog();
    }

    @Override
    public void onAdPayFailed() {
    }

    @Override
    public void onAdClicked() {
    }


    public void setAdsPayOnClickInterface(final adsPayInterface itemOnClickInterface) {
        this.adsPayInterface = itemOnClickInterface;
    }

    public void dismissDialog(){
        // This throws if showOtherDialog was never called, since the dialog field is still null
        // then.
        dialog.dismiss();
        isShow = false;
    }
    public static boolean isShow(){
        return isShow;

    }
    public static void setDialogCondition(boolean condition){
        isShow = condition;

    }
    public interface adsPayInterface
    {
        void onItemClick(View v);
    }
}
