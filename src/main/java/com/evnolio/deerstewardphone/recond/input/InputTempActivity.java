/*
 * Screen for entering a body temperature by hand. A picker popup fills tvTemp, a time picker fills
 * tvTime, and the save button sends both to InputTempPresenter. onViewClicked relies on the time
 * picker built in initListener and the presenter built in initPresenter already existing. A
 * successful save shows the server message, posts three bus events and closes the activity.
 */
package com.evnolio.deerstewardphone.recond.input;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.raldadex.common.base.BaseModel;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.utils.MyTimePicker;
import com.raldadex.commonui.widgets.popup.PickerListData;
import com.raldadex.commonui.widgets.popup.PickerListPopu;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;
import com.evnolio.deerstewardphone.R;

import java.util.Date;
import java.util.List;

public class InputTempActivity extends BaseActivity<InputTempPresenter> implements InputTempContract.View, PickerListPopu.PopupWindowListen {
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rb_save)
    RoundButton rbSave;

    private PickerListPopu pickerPopu;
    private List<PickerListPopu.DataBean> pickerData;
    private TimePickerView timePickerView;
    /**
     * Read from the launching intent's "userId" extra. It is passed unchanged to the save request
     * and to the first bus event, including when it is null.
     */
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_temp;
    }

    @Override
    protected void initParam() {
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "手动录入体温");
        // Starts with the current time in the library's default pattern. date2String below and
        // getMillis on save use the same default, so the text parses back; changing only one of
        // them would break the save.
        tvTime.setText(TimeUtils.getString(new Date(), 0L, 1000));
        // The save button starts in its inactive style because no temperature has been chosen yet.
        AppUtil.changeCircleBtn(this, false, rbSave);
    }

    @Override
    protected void initListener() {
        // Built only once, so repeated initListener calls keep the same picker.
        if (null == timePickerView) {
            timePickerView = MyTimePicker.getTimePicker(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelected(Date date, View v) {
                    // only accept times from the last 30 days, not in the future
                    if (date.getTime() > new Date().getTime() || (new Date().getTime() - date.getTime() > 30L * 24 * 3600000)) {
                        // The window is 30 × 24 × 3,600,000 = 2,592,000,000 ms. A date exactly
                        // that old is accepted and one a millisecond older is rejected. A rejected
                        // date leaves tvTime unchanged.
                        ToastImgUtil.showShort("测量时间最早只能早于当前时间一个月");
                    } else {
                        tvTime.setText(TimeUtils.date2String(date));
                        // Re-evaluated here so the save button style follows the current input.
                        AppUtil.changeCircleBtn(InputTempActivity.this, check(), rbSave);
                    }
                }
            });
        }
    }

    @Override
    protected void initPresenter() {
        if (null == mPresenter) {
            mPresenter = new InputTempPresenter(this);
        }
    }

    @Override
    @OnClick({R.id.tv_temp, R.id.ll_time, R.id.rb_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_temp:
                // The first tap builds the popup from the temperature list. Later taps reuse it
                // with show(), so earlier selections stay.
                if (null == pickerPopu) {
                    pickerData = PickerListData.getTemperaturePickerList();
                    pickerPopu = new PickerListPopu(this, view, this,
                            pickerData, true, 1);
                    pickerPopu.showChildTitle(false);
                } else {
                    pickerPopu.show();
                }
                break;
            case R.id.ll_time:
                // Assumes initListener has already created timePickerView.
                timePickerView.show();
                break;
            case R.id.rb_save:
                // Checked again so that a tap while the button looks inactive never sends an empty
                // temperature.
                if (check()) {
                    // The time text is turned back into milliseconds and sent as a decimal string
                    // by concatenating it with an empty string.
                    mPresenter.temperature(userId, tvTemp.getText().toString(), "" + TimeUtils.getMillis(tvTime.getText().toString(), 0L, 1));
                }
                break;
        }
        // After the local handling, every click also goes to the base class handler.
        super.onViewClicked(view);
    }

    @Override
    public void popupWindowBack(int tag, List<PickerListPopu.DataBean> pickerData, int type) {
        // Results with any other type are ignored.
        if (type == 1) {
            this.pickerData = pickerData;
            // Joins entries 0 and 2 with a dot, so selections "36" and "5" give "36.5". Entry 1 is
            // not read, and the list must hold at least three entries.
            String temp = pickerData.get(0).getSelectStr() + "." + pickerData.get(2).getSelectStr();
            tvTemp.setText(temp);
            AppUtil.changeCircleBtn(this, check(), rbSave);
        }
    }

    /**
     * Only the temperature is validated. tvTime is filled in initView, so it is never empty here.
     */
    private boolean check() {
        if (StringUtils.isEmpty(tvTemp.getText().toString())) {
            return false;
        }
        return true;
    }

    @Override
    public void FailBack(int tag, String msg) {

    }

    @Override
    public void SuccessBack(int tag, Object result) {
        // Any tag is treated as a successful save because this screen sends only tag 0. The result
        // is cast to BaseModel to get its message.
        ToastImgUtil.showShort(((BaseModel) result).getMsg());
        // Three events are posted before finish(), each with a route string and a type; only this
        // first one carries userId.
        BusManager.getBus().post(new ActivityEvent()
                .setRouterValue("/app/app_recond_input_manual")
                .setType(1)
                .setId(userId));
        BusManager.getBus().post(new ActivityEvent()
                .setRouterValue("/app/app_my_recond_main")
                .setType(5));
        BusManager.getBus().post(new ActivityEvent()
                .setRouterValue("/app/app_web")
                .setType(4));
        finish();
    }
}
