/*
 * Tracks walking steps from the device step sensors, keeps step baselines in an MMKV store, and
 * uploads a derived step figure through AppApi.addStep. Callers construct it with a Context, call
 * initStep, then registerListener, and later unRegisterListener. Each sensor event updates
 * mStepCounter and passes it to allStep. When the counter has risen more than 10 since the last
 * upload, getRecStep turns it into a figure using the stored FIRST, LATELY and TODAY baselines,
 * and updateStep posts it. The allStep field and the kv keys are the state shared across events.
 */
package com.evnolio.deerstewardphone.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.raldadex.common.base.BaseModel;
import com.raldadex.common.utils.RxSchedulers;
import com.raldadex.rxhttp.http.ViseHttp;
import com.tencent.mmkv.MMKV;
import com.evnolio.base.api.AppApi;

public class StepUtil {

    private SensorManager mSensorManager;
    private MySensorEventListener mListener;

    /**
     * Counts detector events whose value is 1.0. It is used only in the log message.
     */
    private int mStepDetector = 0;
    /**
     * Latest raw cumulative value from TYPE_STEP_COUNTER. It is passed to allStep on every event,
     * detector events included.
     */
    private int mStepCounter = 0;
    /**
     * Counter value that last triggered an upload. It starts at 0, so the first counter reading
     * above 10 uploads.
     */
    private int allStep = 0;

    private static String STEP_MMKV = "STEP_COUNT";

    /**
     * FIRST_* is written only when seeding. LATELY_* moves on the first upload of a new day.
     * TODAY_* is reset when the counter drops below it.
     */
    private static String FIRST_STEP_COUNT = "FIRST_STEP_COUNT";
    private static String FIRST_STEP_TIME = "FIRST_STEP_TIME";
    private static String LATELY_STEP_COUNT = "LATELY_STEP_COUNT";
    private static String LATELY_STEP_TIME = "LATELY_STEP_TIME";
    private static String TODAY_STEP_COUNT = "TODAY_STEP_COUNT";
    private static String TODAY_STEP_TIME = "TODAY_STEP_TIME";

    protected MMKV kv;
    private Context mContext;
    private Long today;
    private Long yesterday;

    /**
     * On API 29 and later, with the permission not yet granted, initStep casts this context to
     * Activity, so there it must be an Activity.
     */
    public StepUtil(Context context) {

        mContext = context;

    }

    //创建
    public void initStep() {

        // kv must be opened here before any sensor event arrives, since getRecStep and the average
        // helpers read it without a null check.
        if (kv == null) {
            kv = MMKV.mmkvWithID(STEP_MMKV);
        }

        // registerListener and unRegisterListener use mSensorManager, so they must run after
        // initStep.
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        mListener = new MySensorEventListener();


        // From API 29 on, step sensors need ACTIVITY_RECOGNITION. It is requested with request
        // code 1, and the result is not handled here.
        if (Build.VERSION.SDK_INT >= 29) {
            //android 10 android.permission.ACTIVITY_RECOGNITION
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 1);
            }
        }


        // The first 10 characters of the current time string (yyyy-MM-dd) are parsed back, giving
        // the millis of today's midnight. The value is computed once per initStep call.
        today = TimeUtils.getMillis(TimeUtils.getNowString().substring(0, 10), TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 0L, 1);
        yesterday = TimeUtils.getMillis(TimeUtils.getNowString().substring(0, 10), TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 0L, 1);
    }


    //添加监听
    public void registerListener() {
        //注册传感器 SENSOR_DELAY_NORMAL：正常频率
        mSensorManager.registerListener(mListener, mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR), SensorManager.SENSOR_DELAY_NORMAL);
        // Both sensors share one listener; onSensorChanged tells them apart by sensor type.
        mSensorManager.registerListener(mListener, mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), SensorManager.SENSOR_DELAY_NORMAL);
    }


    //移除监听
    public void unRegisterListener() {
        //在不需要用户走步数是，取消注册
        mSensorManager.unregisterListener(mListener);
    }

    //判定当前步数和之前步数的差值 超过10就保存
    public void allStep(int step) {
        // The comparison is strict. With allStep at 0, a step of 10 is ignored and 11 uploads and
        // sets allStep to 11.
        if (step > allStep + 10) {
            allStep = step;
            updateStep(Math.abs(getRecStep(allStep)));
        }
    }


    /**
     * When no LATELY count is stored yet (or it is not positive), all three baselines are seeded
     * with the current counter and 0 is returned. Otherwise the figure comes from the TODAY
     * baseline when it is positive, or from getAvaStep when it is not. For example, with TODAY at
     * 5000, LATELY updated today and a step of 5600, the result is 600.
     */
    private int getRecStep(int step) {
        int tempTodayCount = 0;
        Long tempTodayTime = 0l;

        if (kv.contains(TODAY_STEP_COUNT)) {
            tempTodayCount = kv.decodeInt(TODAY_STEP_COUNT);
        }
        if (kv.contains(TODAY_STEP_TIME)) {
            tempTodayTime = kv.decodeLong(TODAY_STEP_TIME);
        }
        Long tempTime = TimeUtils.getNowMills();
        // MMKV returns 0 for keys that are absent, so on first use this branch falls through to
        // seeding.
        int tempLCount = kv.decodeInt(LATELY_STEP_COUNT);
        Long tempLTime = kv.decodeLong(LATELY_STEP_TIME);

        if (tempLCount > 0) {
            if (tempTodayCount > 0) {
                // A counter below the TODAY baseline has restarted (a reboot), so the baseline
                // restarts from it. On a new day only the LATELY baseline moves; TODAY_STEP_COUNT
                // keeps its old value, and getRecAvaStep still measures from it.
                if (step < tempTodayCount) {
                    kv.encode(TODAY_STEP_COUNT, step);
                    kv.encode(TODAY_STEP_TIME, tempTime);
                    return 0;
                } else if (tempLTime < today) {
                    kv.encode(LATELY_STEP_COUNT, step);
                    kv.encode(LATELY_STEP_TIME, tempTime);
                    return getRecAvaStep(step);
                } else {
                    return step - tempTodayCount;
                }
            } else {
                return getAvaStep(step);
            }
        } else {
            kv.encode(LATELY_STEP_COUNT, step);
            kv.encode(LATELY_STEP_TIME, tempTime);

            kv.encode(TODAY_STEP_COUNT, step);
            kv.encode(TODAY_STEP_TIME, tempTime);

            kv.encode(FIRST_STEP_COUNT, step);
            kv.encode(FIRST_STEP_TIME, tempTime);

            return 0;
        }
    }


    /**
     * Average steps per day since the FIRST baseline, or the plain difference when under two whole
     * days have passed. For example, FIRST 1000, a step of 7000 and 3 days elapsed give 2000.
     */
    private int getAvaStep(int step) {
        int tempCount = 0;
        Long tempTime = 0l;
        if (kv.contains(FIRST_STEP_COUNT)) {
            tempCount = kv.decodeInt(FIRST_STEP_COUNT);
        }
        if (kv.contains(FIRST_STEP_TIME)) {
            tempTime = kv.decodeLong(FIRST_STEP_TIME);
        }

        // Integer division truncates to whole days, so 47 hours gives 1 and no averaging.
        Long diffTime = (TimeUtils.getNowMills() - tempTime) / (24l * 60l * 60l * 1000l);

        if (tempCount > 0 && step > 0 && diffTime > 1) {

            return (int) ((step - tempCount) / diffTime);

        } else {
            return step - tempCount;
        }
    }

    /**
     * Same calculation as getAvaStep(int), but measured from the TODAY baseline and its time.
     */
    private int getRecAvaStep(int step) {
        int tempCount = 0;
        Long tempTime = 0l;
        if (kv.contains(TODAY_STEP_COUNT)) {
            tempCount = kv.decodeInt(TODAY_STEP_COUNT);
        }
        if (kv.contains(TODAY_STEP_TIME)) {
            tempTime = kv.decodeLong(TODAY_STEP_TIME);
        }

        Long diffTime = (TimeUtils.getNowMills() - tempTime) / (24l * 60l * 60l * 1000l);

        if (tempCount > 0 && step > 0 && diffTime > 1) {

            return (int) ((step - tempCount) / diffTime);

        } else {
            return step - tempCount;
        }
    }

    /**
     * Averages the steps between the FIRST and TODAY baselines over the whole days between their
     * times. It returns 0 unless both counts are positive and more than one day lies between them.
     */
    private int getAvaStep() {
        int startCount = 0;
        Long startTime = 0l;
        int todayCount = 0;
        Long todayTime = 0l;
        if (kv.contains(FIRST_STEP_COUNT)) {
            startCount = kv.decodeInt(FIRST_STEP_COUNT);
        }
        if (kv.contains(FIRST_STEP_TIME)) {
            startTime = kv.decodeLong(FIRST_STEP_TIME);
        }

        if (kv.contains(TODAY_STEP_COUNT)) {
            todayCount = kv.decodeInt(TODAY_STEP_COUNT);
        }

        if (kv.contains(TODAY_STEP_TIME)) {
            todayTime = kv.decodeLong(TODAY_STEP_TIME);
        }
        // 24 * 60 * 60 * 1000 is 86,400,000, which fits in an int.
        Long diffTime = (todayTime - startTime) / (24 * 60 * 60 * 1000);

        int avaStep = 0;

        if (startCount > 0 && todayCount > 0 && diffTime > 1) {

            avaStep = (int) ((todayCount - startCount) / diffTime);

        }
        return avaStep;
    }


    private void updateStep(int step) {

        // Posts the step value through the Retrofit AppApi. Both callbacks are empty, so the
        // response and any error are dropped.
        ViseHttp.RETROFIT()
                .create(AppApi.class)
                .addStep(step)
                .compose(RxSchedulers.<BaseModel>applySchedulers())
                .subscribe(model -> {
                }, e -> {
                });
    }


    /**
     * Non-static inner class, so it writes the outer instance's counters directly.
     */
    class MySensorEventListener implements SensorEventListener {
        //当传感器精度改变时回调该方法，一般无需处理
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {

            Log.d("3333", "step");
            System.out.println("@@@:" + event.sensor.getType() + "--18--19");
            // A detector event adds one when its value is 1.0. A counter event replaces
            // mStepCounter with the cumulative value, truncated to int.
            if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {

                if (event.values[0] == 1.0f) {
                    mStepDetector++;
                }

            } else if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                //use step counter api
                mStepCounter = (int) event.values[0];

            }
            // A detector event passes the unchanged counter value, which cannot clear the
            // threshold on its own.
            allStep(mStepCounter);
            String desc = String.format("设备检测到您当前走了%d步，自开机以来总数为%d步", mStepDetector, mStepCounter);
            Log.d("3333", desc);
        }
    }

}
