/*
 * Screen for adding or editing one emergency contact. The user picks a priority from a five-entry
 * bottom popup, picks a relation from a picker filled by a dictionary request, and types a name
 * and a phone number. Every change reruns check(), which recolors the two selection rows and feeds
 * the save button state through AppUtil.changeCircleBtn. Saving fills a ContactsInfo and sends it
 * through the presenter, and deleting asks for confirmation first. Edit mode is chosen by the
 * intent's type extra being 1, which shows the delete button and preloads the passed contact.
 */
package com.evnolio.deerstewardphone.my.sos.add;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.bean.IdNameBean;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.listener.OnClickListener;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.utils.validation.ValidationHelper;
import com.raldadex.commonui.utils.validation.validationtype.EmptyValidate;
import com.raldadex.commonui.utils.validation.validationtype.PhoneValidate;
import com.raldadex.commonui.widgets.popup.BottomSelectWithAdapterPopu;
import com.raldadex.commonui.widgets.popup.PickerListData;
import com.raldadex.commonui.widgets.popup.PickerListPopu;
import com.raldadex.rxhttp.utils.GsonUtil;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.evnolio.base.bean.app.DictBean;
import com.evnolio.base.bean.app.DictInfo;
import com.evnolio.base.bean.contacts.ContactsInfo;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;

import java.util.ArrayList;
import java.util.List;

public class SosAddContactsActivity extends BaseActivity<SosAddContactsPresenter> implements SosAddContactsContract.View, BottomSelectWithAdapterPopu.PopuClickInterface, PickerListPopu.PopupWindowListen, TextWatcher {

    @BindView(R.id.stv_priority)
    SuperTextView stv_priority; //联系人优先级
    @BindView(R.id.stv_relationship)
    SuperTextView stv_relationship; //和本人的关系
    @BindView(R.id.stv_name)
    SuperTextView stv_name; //联系人姓名
    @BindView(R.id.stv_phone)
    SuperTextView stv_phone; //联系人手机号
    @BindView(R.id.rb_sure)
    RoundButton rb_sure;//保存按钮
    @BindView(R.id.rb_del)
    RoundButton rb_del;//删除按钮

    /**
     * The index is the stored level: level "0" shows the first label and "4" the fifth. setData
     * and the priority popup both rely on this mapping.
     */
    private static String[] priorityLabels = {"第一联系人", "第二联系人", "第三联系人", "第四联系人", "第五联系人"};
    private BottomSelectWithAdapterPopu bottomSelectWithAdapterPopu;//优先级选择
    private PickerListPopu pickerListPopu; //与本人关系
    /**
     * Starts at 0, so a new contact already passes the priority part of check() before any pick.
     */
    private int selectPriority = 0;//选中的优先级
    /**
     * -1 means no relation yet and keeps check() false. A pick sets it to the picker index plus
     * one, and an edit load sets it to the stored relation number.
     */
    private int selectRelationship = -1;//选中的亲情关系
    private ValidationHelper validationHelper;
    private int type = 0; //0：新增联系人，1：编辑联系人
    /**
     * Passed in when editing. On save it is reused so its other fields go back with the request; a
     * new one is made only when none was passed.
     */
    private ContactsInfo contactsInfo;
    /**
     * Relation dictionary from the request started in initPresenter. It stays null until that
     * request succeeds, and until then tapping the relation row does nothing.
     */
    private List<DictBean> dictList;

    @Override
    protected void initParam() {
        contactsInfo = (ContactsInfo) getIntent().getSerializableExtra("contactsInfo");
        // A missing extra gives 0, and any value other than 1 behaves as add mode.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "添加紧急联系人");
        // Starts the save button with false; later calls pass check()'s result instead.
        AppUtil.changeCircleBtn(this, false, rb_sure);
        rb_del.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        stv_name.getCenterEditText().setHint("请填写");
        stv_phone.getCenterEditText().setHint("请填写");

        stv_name.getCenterEditText().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        stv_phone.getCenterEditText().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        stv_priority.getLeftTextView().setTextColor(ContextCompat.getColor(this, R.color.text_color_ignore));
        stv_relationship.getLeftTextView().setTextColor(ContextCompat.getColor(this, R.color.text_color_ignore));
        stv_priority.getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.xui_config_color_explain_text));
        stv_relationship.getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.xui_config_color_explain_text));

        stv_name.getLeftTextView().setTextColor(ContextCompat.getColor(this, R.color.text_color_ignore));
        // The name is capped at 15 characters and the phone at 11; the phone format itself is
        // checked by PhoneValidate inside check().
        stv_name.getCenterEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        stv_phone.getLeftTextView().setTextColor(ContextCompat.getColor(this, R.color.text_color_ignore));
        stv_phone.getCenterEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    /**
     * Copies the passed contact into the form. Only initListener calls it, in edit mode and after
     * initValidate, because its final check() call needs validationHelper.
     */
    private void setData() {
        if(null != contactsInfo){
            // An unparsable level becomes 0. A level outside 0..4 displays and selects the first
            // label.
            int priority = ConvertUtils.string2int(contactsInfo.getLevel(), 0);
            selectPriority = priority > -1 && priority < priorityLabels.length ? priority : 0;
            stv_priority.setRightString(priority > -1 && priority< priorityLabels.length? priorityLabels[priority] : priorityLabels[0]);
            stv_relationship.setRightString(contactsInfo.getRelationName());
            // An unparsable relation becomes 0, which still passes the > -1 test in check().
            selectRelationship = ConvertUtils.string2int(contactsInfo.getRelation(), 0);
            // Setting these texts also fires onTextChanged, because the watchers are added before
            // setData runs.
            stv_name.setCenterEditString(contactsInfo.getName());
            stv_phone.setCenterEditString(contactsInfo.getPhone());
            AppUtil.changeCircleBtn(this, check(), rb_sure);
        }
    }

    @Override
    protected void initListener() {
        // Must run before setData and before any text change, since check() calls
        // validationHelper.validate.
        initValidate();
        stv_name.getCenterEditText().addTextChangedListener(this);
        stv_phone.getCenterEditText().addTextChangedListener(this);
        if(type == 1) setData();
    }

    private void initValidate() {
        validationHelper = new ValidationHelper();
        validationHelper
                .addValidation(new EmptyValidate(stv_name.getCenterEditText(), "", "联系人姓名"))
                .addValidation(new PhoneValidate(stv_phone.getCenterEditText(), "", "联系手机号"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sos_add_contacts;
    }

    @Override
    protected void initPresenter() {
        // Creates the presenter only once, then requests the relation dictionary at once; its
        // result arrives as order 1 in SuccessBack.
        if (mPresenter == null) {
            mPresenter = new SosAddContactsPresenter(this);
        }
        mPresenter.getDictBy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every keystroke in the name or phone field, so the save button follows the form
        // live.
        AppUtil.changeCircleBtn(this,check(), rb_sure);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void SuccessBack(int order, Object data) {
        // order equals the tag set in the presenter: 0 is save, 1 is dictionary, 2 is delete.
        switch (order){
            case 0:
                // Save and delete both post an event for the /app/app_sos_list route with type 5
                // before closing this screen.
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_sos_list").setType(5));
                finish();
                break;
            case 1:
                // Keeps the relation entries; the picker is built from them on the next tap.
                dictList = ((DictInfo)data).getData();
                break;
            case 2:
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_sos_list").setType(5));
                finish();
                break;
        }
    }

    @Override
    public void FailBack(int order, String msg) {

    }

    /**
     * As a side effect, recolors the priority and relation values: main text color once set,
     * explain color while they still show the 请选择 placeholder. Returns true only when name and
     * phone validate and both selections are non-negative. For example, a new contact with name
     * and phone filled but no relation picked returns false, because selectRelationship is still
     * -1.
     */
    private boolean check() {
        stv_priority.getRightTextView().setTextColor(ContextCompat.getColor(this, !"请选择".equals(stv_priority.getRightString()) ? R.color.text_color_main : R.color.xui_config_color_explain_text));
        stv_relationship.getRightTextView().setTextColor(ContextCompat.getColor(this, !"请选择".equals(stv_relationship.getRightString()) ? R.color.text_color_main : R.color.xui_config_color_explain_text));
        return validationHelper.validate(false, false) && selectPriority > -1 && selectRelationship > -1;
    }

    @Override
    @OnClick({R.id.stv_priority, R.id.stv_relationship, R.id.rb_sure, R.id.rb_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_sure:
                if (check()) {
                    if(null == contactsInfo)
                        contactsInfo = new ContactsInfo();
                    // Relation and level are sent as strings; for example, third priority and
                    // first relation give level "2" and relation "1". The person id comes from
                    // DataHelper.getUserId(), and delFlag is always "1".
                    contactsInfo.setName(stv_name.getCenterEditValue())
                            .setPersonId(DataHelper.getUserId())
                            .setPhone(stv_phone.getCenterEditValue())
                            .setRelation(selectRelationship + "")
                            .setRelationName(stv_relationship.getRightString())
                            .setLevel(selectPriority + "")
                            .setDelFlag("1");
                    mPresenter.savePersonTel(contactsInfo);
                }
                break;
            case R.id.rb_del: //删除亲情联系人
                DialogUtil.getInstance().showTopImageDlg(this, -1, "提示", "确认要删除当前联系人？", "", "", 2, new OnClickListener() {
                    @Override
                    public void click(View view, int entity) {
                        // Only a callback value below 1 starts the delete, using the id of the
                        // contact passed in for editing.
                        if(entity < 1) mPresenter.delPersonTel(contactsInfo.getId());
                    }
                });
                break;
            case R.id.stv_priority:
                // The popup is built on the first tap and reused afterwards; later taps only call
                // show().
                if (null == bottomSelectWithAdapterPopu) {
                    List<IdNameBean> list = new ArrayList<>();
                    // Ids run from "1" to "5", while popup positions start at 0.
                    int i = 1;
                    for (String str : priorityLabels) {
                        IdNameBean idNameBean = new IdNameBean();
                        idNameBean.setId(i + "").setName(str).setCheck(false);
                        i++;
                        list.add(idNameBean);
                    }
                    bottomSelectWithAdapterPopu = new BottomSelectWithAdapterPopu(this, stv_relationship, this, list, 1);
                    bottomSelectWithAdapterPopu.setTitle("请选择联系优先级");

                    // Two rounded 4dp backgrounds: the checked one also gets a 1dp stroke in
                    // btn_color_green. Both are captured by the row binder below.
                    Drawable drawable = AppUtil.getDrawable(com.blankj.utilcode.util.ConvertUtils.dp2px(4.0F), Color.parseColor("#ECF8F4"), ContextCompat.getColor(this, R.color.btn_color_green), com.blankj.utilcode.util.ConvertUtils.dp2px(1.0F));
                    Drawable unDrawable = AppUtil.getDrawable(com.blankj.utilcode.util.ConvertUtils.dp2px(4.0F), Color.parseColor("#F7F8F8"));
                    // Marks the current priority before the rows are bound. For example, an edited
                    // contact with level 2 opens with the third row checked.
                    list.get(selectPriority).setCheck(true);
                    bottomSelectWithAdapterPopu.getClv_list().setData(0, R.layout.item_sos_contacts_select, list, new BaseAdapterListener() {
                        @Override
                        public void convert(int position, BaseViewHolder holder, Object entity) {
                            IdNameBean list = (IdNameBean) entity;
                            holder.setText(R.id.tv_name, list.getName());
                            // Checked rows get the create icon, the bordered background and green
                            // text. Other rows get the normal icon, the plain background and the
                            // main text color.
                            if (list.isCheck()) {
                                ((ImageView) holder.getView(R.id.iv_image)).setBackgroundResource(R.mipmap.ic_assessment_create);
                                holder.getView(R.id.ll_content).setBackground(drawable);
                                holder.setTextColor(R.id.tv_name, ContextCompat.getColor(SosAddContactsActivity.this, R.color.btn_color_green));
                            } else {
                                ((ImageView) holder.getView(R.id.iv_image)).setBackgroundResource(R.mipmap.common_form_normal);
                                holder.getView(R.id.ll_content).setBackground(unDrawable);
                                holder.setTextColor(R.id.tv_name, ContextCompat.getColor(SosAddContactsActivity.this, R.color.text_color_main));
                            }
                            holder.getView(R.id.ll_content).invalidate();
                        }
                    });

                    bottomSelectWithAdapterPopu.getClv_list().getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Single choice: clears every check, sets the tapped row, reports its
                            // position and label through selectPosition, then redraws all rows.
                            if (adapter.getData() != null && adapter.getData().size() > 0) {
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    ((IdNameBean) adapter.getData().get(i)).setCheck(false);
                                }
                                ((IdNameBean) adapter.getData().get(position)).setCheck(true);
                                bottomSelectWithAdapterPopu.selectPosition(position, ((IdNameBean) adapter.getData().get(position)).getName());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    // Indexes priorityLabels directly, so selectPriority must be in 0..4 here.
                    bottomSelectWithAdapterPopu.selectPosition(selectPriority, priorityLabels[selectPriority]);
                } else {
                    bottomSelectWithAdapterPopu.show();
                }
                break;
            case R.id.stv_relationship:
                // Without the dictionary the tap is ignored.
                if(null != dictList && dictList.size() >0) {
                    List<IdNameBean> relationList = new ArrayList<>();
                    // Each dictionary entry becomes an id/label pair; the picker receives them as
                    // JSON under the title 与本人关系.
                    for(DictBean dict : dictList){
                        IdNameBean idNameBean = new IdNameBean();
                        idNameBean.setId(dict.getId() + "").setName(dict.getLabel());
                        relationList.add(idNameBean);
                    }

                    // The list built above is used only when the picker is first created; later
                    // taps show the existing picker.
                    if (null == pickerListPopu) {
                        pickerListPopu = new PickerListPopu(this, view, this, PickerListData.getIdTitieBeanData("与本人关系", GsonUtil.gson().toJson(relationList), 0), false, 1);
                    } else {
                        pickerListPopu.show();
                    }
                }
                break;
        }
        super.onViewClicked(view);
    }

    @Override
    public void PopuClickListen(View showView, int position, String showString, int type) {
        // position is 0-based and matches the priorityLabels index.
        selectPriority = position;
        // For example, tapping the third row sets selectPriority to 2 and shows 第三联系人.
        stv_priority.setRightString(showString);
        AppUtil.changeCircleBtn(this, check(), rb_sure);
    }

    @Override
    public void popupWindowBack(int code, List<PickerListPopu.DataBean> list, int entity) {
        // Only the first picker column is read. Index 0 becomes relation 1, and index 2 becomes
        // relation 3.
        selectRelationship = list.get(0).getSelectIndex() + 1;
        stv_relationship.setRightString(list.get(0).getSelectStr());
        AppUtil.changeCircleBtn(this, check(), rb_sure);
    }
}
