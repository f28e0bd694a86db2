/*
 * Shows a popup telling the user how many service packages are not yet activated, with an
 * auto-activation countdown and an agreement checkbox. The first getUnActionDialog call builds the
 * dialog and wires its clicks. The buttons inside only hide it, so later calls re-show the same
 * instance. closeDialog stops the countdown and drops the dialog, so the next call builds it
 * again. Confirming either opens the agreement screen for a single package or the service info
 * screen for several.
 */
package com.evnolio.deerstewardphone.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.base.BaseModel;
import com.raldadex.common.listener.GoBackListener;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.common.utils.RxSchedulers;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.helper.ViewHelper;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.utils.ServiceUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class UnactionDialog {
    private Dialog alertDialog;
    /**
     * Countdown subscription from the most recent build. Only closeDialog disposes it.
     */
    private Disposable disposable;
    /**
     * Agreement checkbox state. It starts checked, and closeDialog does not reset it, so it
     * carries over into a rebuilt dialog.
     */
    private boolean isSelect = true;

    /**
     * The dialog is built on the first call and on the first call after closeDialog. Later calls
     * re-show it, so their size and time are not applied.
     */
    public void getUnActionDialog(Context context, int size, String time) {
        if (alertDialog == null) {
            alertDialog = DialogUtil.getInstance().showDlgByLayout(context, R.layout.common_unactive_popu, true, new DialogUtil.DialogListener() {
                @Override
                public void viewListener(Window window) {
                    ImageView iv_select = window.findViewById(R.id.iv_select);
                    TextView tv_action_info = window.findViewById(R.id.tv_action_info);
                    TextView tv_action_time = window.findViewById(R.id.tv_action_time);

                    tv_action_info.setText(String.format("您有%s个未激活的服务包，\n请尽快去激活使用！", size));
                    try {
                        // time is read as seconds; text that does not parse becomes 0.
                        Double d = ConvertUtils.string2double(time, 0);
                        // Under one day (86400 s), a live countdown runs from round(d)+1 down to
                        // 0. Otherwise only whole days are shown, truncated: 190000 s gives 2天.
                        if (d < (24 * 3600)) {
                            disposable = ViewHelper.viewTimeChange(context, tv_action_time, Math.round(d) + 1, 0, new GoBackListener() {
                                @Override
                                public void SuccessBack(int code, Object obj) {
                                    // When the countdown ends, the line is made invisible but
                                    // keeps its space in the layout.
                                    tv_action_time.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void ProgressBack(int code, Object obj) {
                                    // obj holds the remaining seconds as a Long. For example, 3725
                                    // is shown as 01:02:05.
                                    tv_action_time.setText(String.format("%s%02d:%02d:%02d", "自动激活倒计时", (Long) obj / 3600, (Long) obj / 60 % 60, (Long) obj % 60));
                                }

                                @Override
                                public void FailBack(int code, Object obj) {

                                }
                            });
                        } else {
                            tv_action_time.setText(String.format("%s%d天", "自动激活倒计时", (long) (d / (24 * 60 * 60))));
                        }
                    } catch (Exception e) {

                    }
                    //点击事件监听
                    window.findViewById(R.id.ll_read).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpAgreement();
                        }
                    });
                    iv_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isSelect = !isSelect;
                            iv_select.setImageResource(isSelect ? R.mipmap.common_form_radio : R.mipmap.common_form_normal);
                        }
                    });
                    window.findViewById(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The confirm image acts only while the agreement is checked. size is
                            // the value captured at build time.
                            if (isSelect) {
                                if (size == 1) {
                                    jumpAgreement();
                                } else {
                                    ARouter.getInstance().build("/app/app_service_info").withSerializable("serviceInfoList", DataHelper.getServiceState()).navigation();
                                }
                                // Hide rather than dismiss, so the same dialog and its countdown
                                // survive for the next getUnActionDialog call.
                                alertDialog.hide();
                            } else {
                                ToastImgUtil.showShort("请认真阅读并同意服务协议~");
                            }
                        }
                    });
                    window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing also only hides; the countdown keeps running until
                            // closeDialog.
                            alertDialog.hide();
                        }
                    });
                }
            });
        } else {
            alertDialog.show();
        }
    }

    /**
     * 激活服务包
     */
    private void activateService(String serviceName) {
        // Sends the activation request. On a successful result it shows any non-empty message and
        // opens the service info screen. Failures and errors produce no feedback.
        ViseHttp.RETROFIT().create(AppApi.class).activateService(serviceName)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseModel -> {
                    if (baseModel != null && baseModel.isSuccess()) {
                        if (!StringUtils.isEmpty(baseModel.getMsg()))
                            ToastImgUtil.showShort(baseModel.getMsg());
                        ARouter.getInstance().build("/app/app_service_info").navigation();
                    }
                }, error -> {
                });
    }


    /**
     * Returns null before the first getUnActionDialog call and after closeDialog.
     */
    public Dialog getAlertDialog() {
        return alertDialog;
    }

    public void closeDialog() {
        // The countdown is disposed first, so it stops updating a view that is about to be
        // released.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        // Unlike the in-dialog buttons, this dismisses rather than hides, so the next
        // getUnActionDialog call builds a new dialog and countdown.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }
    //未激活的服务 前往阅读协议
    private void jumpAgreement(){
        // The stored service state's data is treated as a raw list, or null when no state is
        // stored. ServiceUtil picks the unactivated entry to open the agreement for.
        BaseModel serviceInfoModel = DataHelper.getServiceState();
        List unActionService = null;
        if (serviceInfoModel != null) {
            unActionService = (List) serviceInfoModel.getData();
        }
        //获取未激活,未同意过服务，跳转到阅读服务的界面
        ServiceUtil.jumpAgreement(ServiceUtil.getUnActionServiceInfo(unActionService));
    }

    public interface UnactionDialogInterface {
        void click();
    }
}
