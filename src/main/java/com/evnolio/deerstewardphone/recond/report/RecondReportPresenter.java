/*
 * Fetches health advice and recent blood readings for a person, and draws a report image that can
 * be shared. getSuggest picks the pressure or sugar advice request from the reading's type and
 * replies under tag 0 or 1. getLatelyBloodData replies under tag 2, so the view's callback tells
 * the three replies apart by tag. getReportBitmap makes no request: it copies a background image
 * for the type, draws the header reading from bean and up to seven rows from the list at fractions
 * of the image size, and returns the copy, or null for a type other than 0 or 1.
 */
package com.evnolio.deerstewardphone.recond.report;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.xuexiang.xui.utils.ResUtils;
import com.evnolio.base.Constants.Constant;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.bean.recond.BloodData;
import com.evnolio.base.bean.recond.BloodPersonData;
import com.evnolio.deerstewardphone.R;

import java.util.List;

public class RecondReportPresenter extends BasePresenter<RecondReportContract.View> implements RecondReportContract.Presenter {

    public RecondReportPresenter(RecondReportContract.View view) {
        mView = view;
    }

    @Override
    public void getSuggest(BloodPersonData.BloodBean bean) {
        // A type other than 0 or 1 matches no case, so no request is sent and the view gets no
        // callback.
        switch (bean.getType()) {
            case 0://血压
                // An empty heart rate is passed as null instead of an empty string; the other
                // pressure fields go through as read from bean.
                new Request<>(mView)
                        .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getPressureSuggest(
                                bean.getDiseaseLevel(),
                                StringUtils.isEmpty(bean.getHeartRate()) ? null : bean.getHeartRate(),
                                bean.getHighPressure(),
                                bean.getLowPressure(),
                                bean.getPersonId()
                        ))
                        .setTag(0)
                        .setShowHTTPError(true)
                        .http();
                break;
            case 1://血糖
                new Request<>(mView)
                        .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getSugarSuggest(
                                bean.getDiseaseLevel(),
                                bean.getBloodSugar(),
                                bean.getState(),
                                bean.getPersonId()
                        ))
                        .setTag(1)
                        .setShowHTTPError(true)
                        .http();
                break;
        }
    }

    @Override
    public void getLatelyBloodData(String personId, String bloodType, String displayNum) {
        // The third argument is always "7", whatever displayNum says; the reply reaches the view
        // under tag 2.
        new Request<BloodData>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getLatelyBloodData(personId, bloodType, "7", displayNum))
                .setTag(2)
                .setShowHTTPError(true)
                .http();
    }

    @Override
    public Bitmap getReportBitmap(int type, List<BloodData.BloodListBean> list, BloodPersonData.BloodBean bean) {

        // day and time stay empty unless createTimeStr has at least 16 characters, so a short or
        // missing stamp draws blank header text instead of failing in substring. day is characters
        // 8–9; time is "/" plus characters 5–6, a space, and characters 11–15.
        String day = "";
        String time = "";
        if (bean != null && !StringUtils.isEmpty(bean.getCreateTimeStr()) &&
                bean.getCreateTimeStr().length()>=16) {
            day = bean.getCreateTimeStr().substring(8, 10);
            time = "/" + bean.getCreateTimeStr().substring(5, 7) + " " +
                    bean.getCreateTimeStr().substring(11, 16);
        }

        // One paint serves every draw. It starts white at size 50 for the header values, then is
        // shrunk to 30 and recoloured for each row, so the order of the setTextSize and setColor
        // calls decides how each text looks.
        Paint paint = new Paint();
        paint.setAntiAlias(true); // 设置画笔的锯齿效果
        paint.setDither(true);
        paint.setTextSize(50);
        paint.setColor(Color.parseColor("#ffffff"));

        // At most seven list rows are drawn: a list of 3 draws 3 rows, and a list of 10 draws its
        // first 7.
        int listSize = 7;

        if (list.size()<=7) {
            listSize = list.size();
        }

        if (type == 0) {
            // 获取 Bitmap 对象
            Bitmap originalBitmap = ((BitmapDrawable) ResUtils.getResources().getDrawable(R.mipmap.ic_report_pressure_back)).getBitmap();
            // 创建可以编辑的 Bitmap
            Bitmap editedBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

            // 创建画布
            Canvas canvas = new Canvas(editedBitmap);


            // Positions are fractions of the background size, so the layout scales with the image.
            // On a 1000×2000 image the header values sit on baseline y 460, with the first one at
            // x 100.
            int width = editedBitmap.getWidth();
            int height = editedBitmap.getHeight();

            canvas.drawText(day, Math.round(width * 0.1f), Math.round(height * 0.14f), paint); // 设置坐标和文本内容

            canvas.drawText(bean.getHighPressure(), Math.round(width * 0.1f), Math.round(height * 0.23f), paint); // 设置坐标和文本内容

            canvas.drawText(bean.getLowPressure(), Math.round(width * 0.45f), Math.round(height * 0.23f), paint); // 设置坐标和文本内容
            canvas.drawText(bean.getHeartRate(), Math.round(width * 0.77f), Math.round(height * 0.23f), paint); // 设置坐标和文本内容

            paint.setTextSize(30);
            // The month and time go 55 pixels right of the day, on the same baseline but in the
            // smaller size.
            canvas.drawText(time, Math.round(width * 0.1f) + 55, Math.round(height * 0.14f), paint);

            // Rows start at 57% of the height and step down 45 pixels each. On a 2000-pixel-high
            // image the seven rows sit at y 1140, 1185, and so on down to 1410.
            int row = Math.round(height * 0.57f);
            for (int i = 0; i < listSize; i++) {
                // Disease levels "0" and "1" draw the row white; any other level draws it in
                // #FF405F, and that colour stays on the paint for the later texts of the row.
                if (list.get(i).getDiseaseLevel().equals("0") || list.get(i).getDiseaseLevel().equals("1")) {
                    paint.setColor(Color.parseColor("#ffffff"));
                } else {
                    paint.setColor(Color.parseColor("#FF405F"));
                }

                canvas.drawText(list.get(i).getHighPressure() + "/" + list.get(i).getLowPressure(), Math.round(width * 0.1f), Math.round(row), paint); // 设置坐标和文本内容
                canvas.drawText(list.get(i).getHeartRate(), Math.round(width * 0.415f), Math.round(row), paint); // 设置坐标和文本内容

                String timeData = list.get(i).getCreateTimeStr();
                // A stamp longer than 16 characters is cut to characters 5 through 15; a shorter
                // one, including one of exactly 16, is drawn unchanged.
                if (!StringUtils.isEmpty(list.get(i).getCreateTimeStr()) && list.get(i).getCreateTimeStr().length() > 16) {
                    timeData = list.get(i).getCreateTimeStr().substring(5, 16);
                }

                canvas.drawText(timeData, Math.round(width * 0.615f), Math.round(row), paint);
                row = row + 45;
            }
            return editedBitmap;

        } else if (type == 1) {
            // 获取 Bitmap 对象
            Bitmap originalBitmap = ((BitmapDrawable) ResUtils.getResources().getDrawable(R.mipmap.ic_report_sugar_back)).getBitmap();
            // 创建可以编辑的 Bitmap
            Bitmap editedBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

            // 创建画布
            Canvas canvas = new Canvas(editedBitmap);

            int width = editedBitmap.getWidth();
            int height = editedBitmap.getHeight();

            canvas.drawText(day + "", Math.round(width * 0.1f), Math.round(height * 0.14f), paint); // 设置坐标和文本内容
            canvas.drawText(bean.getBloodSugar(), Math.round(width * 0.1f), Math.round(height * 0.23f), paint); // 设置坐标和文本内容

            paint.setTextSize(30);
            canvas.drawText(time, Math.round(width * 0.1f) + 55, Math.round(height * 0.14f), paint);

            // The header reading's period comes 1-based, or by its name from the home cards.
            int period = ConvertUtils.string2int(bean.getState(), 0);
            // A numeric state from 1 up to the table length picks that label, so state "2" shows
            // SUGAR_TIME_TYPE[1]. A non-number parses to 0, and any out-of-range value shows the
            // raw state text instead.
            canvas.drawText(period >= 1 && period <= Constant.SUGAR_TIME_TYPE.length ? Constant.SUGAR_TIME_TYPE[period - 1] : bean.getState(), Math.round(width * 0.45f), Math.round(height * 0.23f), paint); // 设置坐标和文本内容

            int row = Math.round(height * 0.57f);
            for (int i = 0; i < listSize; i++) {
                // Unlike the pressure rows, only level "0" is white here, so level "1" is drawn in
                // #FF405F.
                if (list.get(i).getDiseaseLevel().equals("0")) {
                    paint.setColor(Color.parseColor("#ffffff"));
                } else {
                    paint.setColor(Color.parseColor("#FF405F"));
                }

                canvas.drawText(list.get(i).getBloodSugar(), Math.round(width * 0.1f), Math.round(row), paint); // 设置坐标和文本内容
                // List states are read as 1-based indexes, and a non-number defaults to 1, which
                // gives the first label.
                canvas.drawText(Constant.SUGAR_TIME_TYPE[ConvertUtils.string2int(list.get(i).getState(), 1) - 1],
                        Math.round(width * 0.415f), Math.round(row), paint); // 设置坐标和文本内容

                String timeData = list.get(i).getCreateTimeStr();
                if (!StringUtils.isEmpty(list.get(i).getCreateTimeStr()) && list.get(i).getCreateTimeStr().length() > 16) {
                    timeData = list.get(i).getCreateTimeStr().substring(5, 16);
                }

                canvas.drawText(timeData, Math.round(width * 0.615f), Math.round(row), paint);
                row = row + 45;
            }
            return editedBitmap;
        }

        // Reached for any type other than 0 or 1, so the caller receives null and nothing is
        // drawn.
        return null;
    }
}
