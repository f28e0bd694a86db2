/*
 * Shows one person's health record and lets the user change height, weight and waist in place.
 * refresh picks one of two presenter loads by type. SuccessBack stores the result for tag 0 or 3,
 * and setData fills the rows from it, caching personBean and personInfoBean. Tapping a measurement
 * row opens a picker that is built once and reused; popupWindowBack then updates that row and
 * sends the one field through editPerson. Tapping a history row opens an editing screen with
 * request code 100, and onActivityResult reloads when the result code is above 100. Picker edits
 * need a loaded person.
 */
package com.evnolio.deerstewardphone.my.recond;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.widgets.popup.PickerListData;
import com.raldadex.commonui.widgets.popup.PickerListPopu;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.evnolio.base.bean.my.PersonBean;
import com.evnolio.base.bean.my.PersonInfo;
import com.evnolio.base.bean.my.PersonInfoBean;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;

import java.util.HashMap;
import java.util.List;

/**
 * <b>功能描述：</b>健康档案 <br>
 */
public class MyRecondActivity extends BaseActivity<MyRecondPresenter> implements MyRecondContract.View , PickerListPopu.PopupWindowListen {


    /**
     * Twelve rows are bound by the generated binder, and seven of them also send clicks to
     * onViewClicked.
     */
    @BindView(R.id.stv_name)
    SuperTextView stvName;
    @BindView(R.id.stv_sex)
    SuperTextView stvSex;
    @BindView(R.id.stv_height)
    SuperTextView stvHeight;
    @BindView(R.id.stv_weight)
    SuperTextView stvWeight;
    @BindView(R.id.stv_waistline)
    SuperTextView stvWaistline;
    @BindView(R.id.stv_hospital)
    SuperTextView stvHospital;
    @BindView(R.id.stv_dept)
    SuperTextView stvDept;
    @BindView(R.id.stv_team)
    SuperTextView stvTeam;
    @BindView(R.id.stv_history_disease)
    SuperTextView stvHistoryDisease;
    @BindView(R.id.stv_history_medication)
    SuperTextView stvHistoryMedication;
    @BindView(R.id.stv_sports_diet)
    SuperTextView stvSportsDiet;
    @BindView(R.id.stv_smoking_drinking)
    SuperTextView stvSmokingDrinking;

    /**
     * The last loaded record, replaced on each tag 0 or tag 3 success; setData does nothing while
     * it is null.
     */
    private PersonInfo.DataBean personInfo;
    // 0: load via getPersonDetail, otherwise via getArchives
    private int type;
    /**
     * Taken from personInfo in setData. popupWindowBack ignores a picker result while it is null,
     * that is before a person has loaded.
     */
    private PersonBean personBean;
    /**
     * The history part of the record, passed as the "bean" extra to all four history screens; it
     * is null until a load succeeds and can stay null if the record has none.
     */
    private PersonInfoBean personInfoBean;
    /**
     * Read once in initParam and used for both loads and for every history navigation.
     */
    private String personId;
    /**
     * Each picker is built on its first click and then reused; its data list is replaced by the
     * list the picker hands back in popupWindowBack.
     */
    private PickerListPopu heightPicker;
    private List<PickerListPopu.DataBean> heightPickerData;
    private PickerListPopu weightPicker;
    private List<PickerListPopu.DataBean> weightPickerData;
    private PickerListPopu waistPicker;
    private List<PickerListPopu.DataBean> waistPickerData;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_recond;
    }

    @Override
    protected void initParam() {
        // A missing extra leaves personId null, and that null goes on to the presenter unchanged.
        personId = getIntent().getStringExtra("personId");
        // Defaults to 0, so without the extra the record loads through getPersonDetail.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1,"健康档案");
    }

    @Override
    protected void initPresenter() {
        // The first load happens here, and so does the presenter's creation.
        refresh();
    }

    /**
     * Creates the presenter on first use, so the same call serves the first load and later reloads
     * from onActivityResult; the reply arrives in SuccessBack with tag 0 or 3.
     */
    public void refresh() {
        if (mPresenter == null)
            mPresenter = new MyRecondPresenter(this);
        if (type == 0) {
            mPresenter.getPersonDetail(personId);
        } else {
            mPresenter.getArchives(personId);
        }
    }
    /**
     * Name and sex come from DataHelper, not from the loaded record. A measurement shows its value
     * plus a unit, or 请输入 when empty, so a height of "170.5" shows as "170.5 cm". The hospital,
     * area and nurse rows show 暂无 when empty.
     */
    private void setData(){
        if (personInfo != null) {
            stvName.setRightString(DataHelper.getName());
            stvSex.setRightString(DataHelper.getSex());
            // Cached so popupWindowBack can edit it; a null person resets all six rows to their
            // placeholders.
            personBean = personInfo.getPerson();
            if (personBean != null) {
                stvHeight.setRightString(StringUtils.isEmpty(personBean.getHeight()) ? "请输入" : personBean.getHeight()+" cm");
                stvWeight.setRightString(StringUtils.isEmpty(personBean.getWeight()) ? "请输入" : personBean.getWeight()+" kg");
                stvWaistline.setRightString(StringUtils.isEmpty(personBean.getWaist()) ? "请输入" : personBean.getWaist()+" cm");
                stvHospital.setRightString(StringUtils.isEmpty(personBean.getHealthCenter()) ? "暂无" : personBean.getHealthCenter());
                stvDept.setRightString(StringUtils.isEmpty(personBean.getArea()) ? "暂无" : personBean.getArea());
                stvTeam.setRightString(StringUtils.isEmpty(personBean.getNurseName()) ? "暂无" : personBean.getNurseName());
            } else {
                stvHeight.setRightString("请输入");
                stvWeight.setRightString("请输入");
                stvWaistline.setRightString("请输入");
                stvHospital.setRightString("暂无");
                stvDept.setRightString("暂无");
                stvTeam.setRightString("暂无");
            }
            // Each history row shows 已填写 when its check finds a filled field and 请填写 otherwise; a
            // null personInfoBean gives 请填写 on all four.
            personInfoBean = personInfo.getPersonInfo();
            stvHistoryDisease.setRightString(hasIllness(personInfoBean) ? "已填写" : "请填写");
            stvHistoryMedication.setRightString(hasMedicate(personInfoBean) ? "已填写" : "请填写");
            stvSportsDiet.setRightString(hasSportEat(personInfoBean) ? "已填写" : "请填写");
            stvSmokingDrinking.setRightString(hasDrinkSmoking(personInfoBean) ? "已填写" : "请填写");
        }
    }

    /**
     * True when any of the six illness fields is non-empty, so a record with only diabetes filled
     * still counts as filled.
     */
    private boolean hasIllness(PersonInfoBean bean) {
        if (bean != null) {
            return !StringUtils.isEmpty(bean.getHypertension()) || !StringUtils.isEmpty(bean.getDiabetes()) || !StringUtils.isEmpty(bean.getCoronaryHeart()) || !StringUtils.isEmpty(bean.getBloodErr()) || !StringUtils.isEmpty(bean.getFattyLiver()) || !StringUtils.isEmpty(bean.getOtherSickness());
        }
        return false;
    }

    private boolean hasMedicate(PersonInfoBean bean) {
        if (bean != null) {
            return !StringUtils.isEmpty(bean.getUsedMedicate());
        }
        return false;
    }

    /**
     * True when either the sport or the eating field is non-empty.
     */
    private boolean hasSportEat(PersonInfoBean bean) {
        if (bean != null) {
            return !StringUtils.isEmpty(bean.getSportInfo()) || !StringUtils.isEmpty(bean.getEatingStyle());
        }
        return false;
    }

    /**
     * True when either the smoking or the drinking field is non-empty.
     */
    private boolean hasDrinkSmoking(PersonInfoBean bean) {
        if (bean != null) {
            return !StringUtils.isEmpty(bean.getSmoking()) || !StringUtils.isEmpty(bean.getDrinking());
        }
        return false;
    }

    /**
     * Tags 0 and 3 share one handler and the cast assumes a PersonInfo for both; results of the
     * edit requests (tags 1 and 2) are ignored.
     */
    @Override
    public void SuccessBack(int tag, Object data) {
        switch (tag) {
            case 0:
            case 3:
                PersonInfo info = (PersonInfo) data;
                // If the response holds null data, personInfo becomes null and setData leaves the
                // rows as they were.
                personInfo = info.getData();
                setData();
                break;
        }
    }

    @Override
    public void FailBack(int tag, String message) {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.stv_height,R.id.stv_history_disease,R.id.stv_history_medication,R.id.stv_sports_diet,R.id.stv_smoking_drinking,R.id.stv_weight,R.id.stv_waistline})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_waistline:
                // The type passed as the last argument (3 here, 2 for weight, 1 for height) is how
                // popupWindowBack tells the pickers apart; show() is called only on clicks after
                // the one that builds the picker.
                if (waistPicker == null) {
                    waistPickerData = PickerListData.getWaistPickerList();
                    waistPicker = new PickerListPopu(this, view, this, waistPickerData, true, 3);
                    waistPicker.showChildTitle(false);
                } else {
                    waistPicker.show();
                }
                break;
            case R.id.stv_weight:
                if (weightPicker == null) {
                    weightPickerData = PickerListData.getWeightPickerList();
                    weightPicker = new PickerListPopu(this, view, this, weightPickerData, true, 2);
                    weightPicker.showChildTitle(false);
                } else {
                    weightPicker.show();
                }
                break;
            case R.id.stv_height:
                if (heightPicker == null) {
                    heightPickerData = PickerListData.getHeightPickerList();
                    heightPicker = new PickerListPopu(this, view, this, heightPickerData, true, 1);
                    heightPicker.showChildTitle(false);
                } else {
                    heightPicker.show();
                }
                break;
            // Each history row opens its own screen with the person id and the current
            // personInfoBean, using request code 100.
            case R.id.stv_history_disease:
                ARouter
                        .getInstance()
                        .build("/app/app_my_recond_illness")
                        .withString("personId",personId)
                        .withSerializable("bean",personInfoBean)
                        .navigation(this,100);
                break;
            case R.id.stv_history_medication:
                ARouter
                        .getInstance()
                        .build("/app/app_my_recond_medicate")
                        .withString("personId",personId)
                        .withSerializable("bean",personInfoBean)
                        .navigation(this,100);
                break;
            case R.id.stv_smoking_drinking:
                ARouter
                        .getInstance()
                        .build("/app/app_my_recond_drink_smoking")
                        .withString("personId",personId)
                        .withSerializable("bean",personInfoBean)
                        .navigation(this,100);
                break;
            case R.id.stv_sports_diet:
                ARouter
                        .getInstance()
                        .build("/app/app_my_recond_eat_sport")
                        .withString("personId",personId)
                        .withSerializable("bean",personInfoBean)
                        .navigation(this,100);
                break;
        }
        // The base class also receives every click, after the row handling above.
        super.onViewClicked(view);
    }

    @Override
    public void popupWindowBack(int what, List<PickerListPopu.DataBean> data, int type) {
        // A picker result that arrives before the first load is dropped, since there is no person
        // to change and no user id to send.
        if (personBean == null) {
            return;
        }
        // Holds the display text for whichever of the three measurements was picked.
        String height  ;
        switch (type) {
            case 1:
                heightPickerData = data;
                // Columns 0 and 1 are joined with a dot and column 2 follows after a space. With
                // selections "170", "5" and "cm" the row shows "170.5 cm", while only "170.5" is
                // stored and sent.
                height = data.get(0).getSelectStr() + "." + data.get(1).getSelectStr()
                        + " " + data.get(2).getSelectStr();
                stvHeight.setRightString(height);
                final String heightValue = data.get(0).getSelectStr() + "." + data.get(1).getSelectStr();
                // The cached bean changes before the request is sent, so the local value is
                // updated even if the server edit fails.
                personBean.setHeight(heightValue);
                // A one-entry map built with an instance initializer; editPerson adds the userId
                // entry to it.
                mPresenter.editPerson(new HashMap<String,String>(){
                    {
                        put("height", heightValue);
                    }
                },personBean.getUserId());
                break;
            // Weight follows the same steps as height, storing and sending the "weight" field.
            case 2:
                weightPickerData = data;
                height = data.get(0).getSelectStr() + "." + data.get(1).getSelectStr()
                        + " " + data.get(2).getSelectStr();
                stvWeight.setRightString(height);
                final String weightValue = data.get(0).getSelectStr() + "." + data.get(1).getSelectStr();
                personBean.setWeight(weightValue);
                mPresenter.editPerson(new HashMap<String,String>(){
                    {
                        put("weight", weightValue);
                    }
                },personBean.getUserId());
                break;
            // Waist follows the same steps, storing and sending the "waist" field.
            case 3:
                waistPickerData = data;
                height = data.get(0).getSelectStr() + "." + data.get(1).getSelectStr()
                        + " " + data.get(2).getSelectStr();
                stvWaistline.setRightString(height);
                final String waistValue = data.get(0).getSelectStr() + "." + data.get(1).getSelectStr();
                personBean.setWaist(waistValue);
                mPresenter.editPerson(new HashMap<String,String>(){
                    {
                        put("waist", waistValue);
                    }
                },personBean.getUserId());
                break;
        }

    }

    /**
     * The request code is not checked. Any result code above 100 triggers a reload, but RESULT_OK
     * (-1) and RESULT_CANCELED (0) do not, so a history screen must return a custom code above 100
     * for its changes to show here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode > 100) {
            refresh();
        }
    }
}
