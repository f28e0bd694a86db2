/*
 * Lets the user choose a pick point from the take points passed in the intent, or keep a prefilled
 * one, then enter a receiver name and phone and return the result to the caller. Tapping the pick
 * point row opens a bottom chooser. Its clicks land in PopuClickListen, which records selectIndex
 * and shows the passcode row for the "其他" entry. save checks the fields in a fixed order and
 * returns a PickPointInfo with result code 101.
 */
package com.evnolio.deerstewardphone.order.pickpoint;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.widgets.popup.BottomSelectPopu;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.base.bean.goods.GoodsInfo;
import com.evnolio.base.bean.order.PickPointInfo;
import com.evnolio.base.utils.ZipCodeUtil;
import com.evnolio.deerstewardphone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加自提点
 */
public class PickPointAddActivity extends BaseActivity<PickPointAddPresenter>
        implements PickPointAddContract.View, TextWatcher, BottomSelectPopu.PopuClickInterface {

    @BindView(R.id.ll_pick_point)
    LinearLayout llPickPoint;
    @BindView(R.id.ll_no_other)
    LinearLayout llNoOther;
    @BindView(R.id.tv_pick_point)
    TextView tvPickPoint;
    @BindView(R.id.ll_other)
    View llOther;
    @BindView(R.id.v_other)
    View vOther;
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.et_pick_name)
    EditText etPickName;
    @BindView(R.id.et_pick_tel)
    EditText etPickTel;
    @BindView(R.id.rb_save)
    RoundButton rbSave;
    /**
     * Take points from the intent, possibly null. Their names feed the chooser, and selectIndex
     * indexes into this list.
     */
    private List<GoodsInfo.TagsBean.TakePointBean> takePointList;
    private BottomSelectPopu bottomSelectPopu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_point_add;
    }

    @Override
    protected void initParam() {
        // The unchecked cast assumes that the "takePoint" extra is a list of take points. Either
        // extra may be absent, which leaves its field null.
        takePointList = (List<GoodsInfo.TagsBean.TakePointBean>) getIntent().getSerializableExtra("takePoint");
        pickPointInfo = (PickPointInfo) getIntent().getSerializableExtra("pickPointInfo");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "添加自提点");
        setData();
    }

    /**
     * The prefill from the intent. save either replaces it with a fresh object or updates its name
     * and phone, and then returns it.
     */
    private PickPointInfo pickPointInfo;

    private void setData() {
        if (pickPointInfo != null) {
            // Only a prefill that names a pick point keeps it; name and phone alone still save
            // with the first take point.
            if (!StringUtils.isEmpty(pickPointInfo.getPickName())) selectIndex = -1;
            tvPickPoint.setText(pickPointInfo.getPickName());
            // For a prefilled "其他" point, the passcode row is shown and filled with the stored
            // passcode, so save passes its passcode check without retyping.
            if("其他".equals(pickPointInfo.getPickName())) {
                llOther.setVisibility(View.VISIBLE);
                vOther.setVisibility(View.VISIBLE);
                etOther.setText(PASSWORD);
            }else{
                llOther.setVisibility(View.GONE);
                vOther.setVisibility(View.GONE);
                etOther.setText("");
            }
            etPickName.setText(pickPointInfo.getName());
            etPickTel.setText(pickPointInfo.getTel());
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new PickPointAddPresenter(this);
        }
    }

    private boolean check() {
        return !StringUtils.isEmpty(etPickName.getText()) && !StringUtils.isEmpty(etPickTel.getText()) && !(isOther && StringUtils.isEmpty(etOther.getText())) && etPickTel.getText().length() == 11;
    }

    @OnClick({R.id.ll_pick_point, R.id.tv_pick_point, R.id.rb_save})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pick_point:
            case R.id.ll_pick_point:
                // With no take points the tap does nothing. The chooser is built once from the
                // take point names in list order, so a chooser position is also a takePointList
                // index. The type 0 passed here is the type PopuClickListen checks for, and later
                // taps reuse the chooser.
                if (takePointList != null && takePointList.size() > 0) {
                    if (bottomSelectPopu == null) {
                        List<String> pickPoint = new ArrayList<>();
                        for (GoodsInfo.TagsBean.TakePointBean takePointBean : takePointList) {
                            pickPoint.add(takePointBean.getName());
                        }
                        bottomSelectPopu = new BottomSelectPopu(this, view, this, pickPoint, 0);
                        bottomSelectPopu.setTitle("自提点");
                    } else {
                        bottomSelectPopu.show();
                    }
                }
                break;
            case R.id.rb_save:
                save();
                break;
        }
    }

    /**
     * The passcode that the other field must match in save. setData also writes it into that field
     * for a "其他" prefill.
     */
    private static String PASSWORD = "666";
    /**
     * This defaults to 0, so saving without picking uses the first take point. A prefill that
     * names a pick point sets it to -1, so saving without picking keeps that pick point.
     */
    private int selectIndex;

    private void save() {
        KeyboardUtils.hideSoftInput(this);
        // The passcode check runs only while the other row is visible. An empty or wrong entry
        // shows a toast, clears the field and stops the save.
        if (llOther.getVisibility() == View.VISIBLE) {
            if (StringUtils.isEmpty(etOther.getText().toString())) {
                ToastImgUtil.showShort("请输入口令");
                etOther.setText("");
                return;
            } else {
                if (!PASSWORD.equals(etOther.getText().toString())) {
                    ToastImgUtil.showShort("口令错误，请输入正确的口令");
                    etOther.setText("");
                    return;
                }
            }
        }
        // Next, the name must consist of Chinese characters and the phone must be an exact mobile
        // number. Each failure clears only its own field, so fields checked earlier keep their
        // input.
        if (!RegexUtils.isZh(etPickName.getText().toString())) {
            ToastImgUtil.showShort("请正确输入姓名");
            etPickName.setText("");
            return;
        }
        if (!RegexUtils.isMobileExact(etPickTel.getText().toString())) {
            ToastImgUtil.showShort("请正确输入手机号");
            etPickTel.setText("");
            return;
        }
        // A fresh object is built from the selected take point. Without a selected take point, a
        // prefilled pick point keeps its pick fields and only name and phone are replaced.
        if (takePointList != null && selectIndex > -1 && selectIndex < takePointList.size()) {
            pickPointInfo = new PickPointInfo();
            // The area name is looked up by treating the take point's expand value as a zip code,
            // and the expand value itself is stored as well.
            pickPointInfo.setPickName(takePointList.get(selectIndex).getName())
                    .setAreaName(ZipCodeUtil.getNameByZipCode(takePointList.get(selectIndex).getExpand()))
                    .setExpand(takePointList.get(selectIndex).getExpand())
                    .setPickId(takePointList.get(selectIndex).getId())
                    .setName(etPickName.getText().toString())
                    .setTel(etPickTel.getText().toString());
        } else if (pickPointInfo != null) {
            pickPointInfo.setName(etPickName.getText().toString())
                    .setTel(etPickTel.getText().toString());
        } else {
            ToastImgUtil.showShort("请选择自提点");
            return;
        }
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        // The caller receives result_type 1 and the PickPointInfo under these bundle keys.
        bundle.putInt("result_type", 1);
        bundle.putSerializable("pickPointInfo", pickPointInfo);
        data.putExtras(bundle);
        //resultCode:结果码，结果码用于标识返回数据来自哪个新的Activity
        setResult(101, data);
        PickPointAddActivity.this.finish();
    }

    private boolean isOther = false;

    @Override
    public void SuccessBack(int tag, Object obj) {

    }

    @Override
    public void FailBack(int code, String message) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        check();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void PopuClickListen(View v, int position, int type) {
        // Positions outside takePointList are ignored. Picking any point sets selectIndex to 0 or
        // above, so save then builds a fresh object and drops a prefilled pick point.
        if (type == 0 && position < takePointList.size() && position > -1) {
            tvPickPoint.setText(takePointList.get(position).getName());
            selectIndex=position;
            // Only the "其他" entry swaps the no-other row for the passcode row; any other pick
            // swaps them back.
            if("其他".equals(takePointList.get(position).getName())){
                llOther.setVisibility(View.VISIBLE);
                vOther.setVisibility(View.VISIBLE);
                llNoOther.setVisibility(View.GONE);
            }else {
                llOther.setVisibility(View.GONE);
                vOther.setVisibility(View.GONE);
                llNoOther.setVisibility(View.VISIBLE);
            }
        }
    }
}
