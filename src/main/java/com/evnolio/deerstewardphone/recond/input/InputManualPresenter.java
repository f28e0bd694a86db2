/*
 * Presenter for the manual entry screen: it prepares ruler widgets and their value labels for one
 * of two measurement modes, and sends three server requests through the shared Request helper.
 * Each request carries its own tag (0, 1 or 2) and has HTTP errors shown. The two add requests
 * also start a location upload when a GDLocationUtil reports hasUpload(). That upload starts right
 * after the request is issued, not after it completes.
 */
package com.evnolio.deerstewardphone.recond.input;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.commonui.widgets.ruler.JZTRulerView;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.bean.recond.BaseHealthInfo;
import com.evnolio.deerstewardphone.utils.GDLocationUtil;

/**
 * @Description: 手动录入
 */
public class InputManualPresenter extends BasePresenter<InputManualContract.View> implements InputManualContract.Presenter {


    public InputManualPresenter(InputManualContract.View view) {
        mView = view;
    }

    /**
     * Sets up the rulers for mode indexB and returns their starting values as {first, second}.
     * Mode 0 shows both rulers. Mode 1 hides the second row and the divider and shows
     * llSugarValue. Any other index changes nothing except hiding llSugarValue, which happens
     * first in every case, and returns {0, 0}.
     */
    public float[] setRulerValue(int indexB, JZTRulerView rulerHigh, JZTRulerView rulerLow, LinearLayout llValueLow, View vLine, View llSugarValue, TextView tvValueHigh, TextView tvValueHigher, BaseHealthInfo bean) {
        float value[] = new float[2];
        llSugarValue.setVisibility(View.GONE);
        switch (indexB) {
            case 0:
                llValueLow.setVisibility(View.VISIBLE);
                vLine.setVisibility(View.VISIBLE);
                value = new float[2];
                // With no stored record the defaults 120 and 60 are used. With a record, each
                // getter's text is parsed, and the same numbers are passed as the fallback values.
                if (bean == null) {
                    value[0] = 120;
                    value[1] = 60;
                } else {
                    value[0] = ConvertUtils.string2float(bean.getSystolicpressure(), 120f);
                    value[1] = ConvertUtils.string2float(bean.getDiastolicpressure(), 60f);
                }
                // Both rulers span 20 to 220. The labels round to whole numbers, so a stored
                // "119.6" is shown as 120.
                rulerHigh.setmMaxValue(220).setmMinValue(20).setmStep(1).setValue(value[0], true);
                rulerLow.setmMaxValue(220).setmMinValue(20).setValue(value[1], true);
                tvValueHigh.setText("" + Math.round(value[0]));
                tvValueHigher.setText("" + Math.round(value[1]));

                break;
            case 1:
                llValueLow.setVisibility(View.GONE);
                vLine.setVisibility(View.GONE);
                llSugarValue.setVisibility(View.VISIBLE);
                value = new float[2];
                if (bean == null) {
                    value[0] = 5;
                    value[1] = 0;
                } else {
                    value[0] = ConvertUtils.string2float(bean.getBloodsugar(), 5.0f);
                    value[1] = 0;
                }
                // This ruler spans 0 to 20 in steps of 0.1. The label prints the float as is, so
                // the default shows as "5.0". The second value stays 0 because this mode has no
                // second reading.
                rulerHigh.setmMaxValue(20).setmMinValue(0).setmStep(0.1f).setValue(value[0], true);
                tvValueHigh.setText("" + value[0]);
                break;
        }

        return value;
    }

    public void addBloodPressure(String systolicpressure, String diastolicpressure, String pulserate, String measurementTime, String userCode) {
        new Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).addBloodPressure(systolicpressure, diastolicpressure, pulserate, measurementTime, userCode))
                .setTag(0)
                .setShowHTTPError(true)
                .http();
        // One GDLocationUtil instance is used for the check and a separate one for the upload. The
        // upload runs whether or not the request above later succeeds.
        if (new GDLocationUtil().hasUpload()) {

            new GDLocationUtil().getLocationWithUpload();
        }
    }

    /**
     * The third API argument is fixed to "1", as is the first argument of getPersonData below.
     */
    public void addBloodSugar(String bloodsugar, String detectionTime, String measurementTime, String userCode) {
        new Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).addBloodSugar(bloodsugar, detectionTime, "1", measurementTime, userCode))
                .setTag(1)
                .setShowHTTPError(true)
                .http();
        if (new GDLocationUtil().hasUpload()) {

            new GDLocationUtil().getLocationWithUpload();
        }
    }

    public void getPersonData(String userCode) {
        new Request(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getPersonData("1", userCode))
                .setTag(2)
                .setShowHTTPError(true)
                .http();
    }
}
