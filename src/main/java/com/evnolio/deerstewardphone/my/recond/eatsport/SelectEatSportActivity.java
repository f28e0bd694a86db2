/*
 * Lets the user pick one sport habit and any number of eating styles for a person, then saves
 * them. initPresenter asks the presenter for both option dictionaries. Each reply comes back
 * through SuccessBack under its tag, builds its list and pre-selects the person's current values
 * from the bean passed in the intent. Tapping the confirm button sends the selections as a map
 * through editPersonInfo; the screen sets result 103 and closes only when that reply (tag 2)
 * arrives. Stored values are 1-based while list positions are 0-based, so loading subtracts one
 * and saving adds one.
 */
package com.evnolio.deerstewardphone.my.recond.eatsport;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.common.utils.ListUtil;
import com.raldadex.common.utils.StringUtil;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.widgets.recyclerview.SelectListView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.base.bean.app.DictBean;
import com.evnolio.base.bean.app.DictInfo;
import com.evnolio.base.bean.my.PersonInfoBean;
import com.evnolio.deerstewardphone.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <b>Package:</b> com.evnolio.deerstewardphone.my.recond.eatsport <br>
 * <b>ClassName:</b> SelectEatSportActivity <br>
 * <b>Description:</b> 选择运动与饮食<br>
 */
public class SelectEatSportActivity extends BaseActivity<SelectEatSportPresenter> implements SelectEatSportContract.View {

    @BindView(R.id.tv_sport_title)
    TextView tvSportTitle;
    @BindView(R.id.slv_list_sport)
    SelectListView slvListSport;
    @BindView(R.id.tv_medicate_title)
    TextView tvMedicateTitle;
    @BindView(R.id.slv_list_eat)
    SelectListView slvListEat;
    @BindView(R.id.rb_sure)
    RoundButton rbSure;
    private List<Integer> selects = new ArrayList<>();
    /**
     * User id read from the intent; sent back as userId when saving.
     */
    private String personId;
    /**
     * Person record from the intent; its sportInfo and eatingStyle strings seed the initial
     * selection of each list.
     */
    private PersonInfoBean bean;
    /**
     * Eating-style options from the tag 1 reply; null until that reply arrives.
     */
    private List<DictBean> eatList;
    /**
     * Sport options from the tag 0 reply; null until that reply arrives.
     */
    private List<DictBean> sportList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_eat_sport;
    }

    @Override
    protected void initParam() {
        personId = getIntent().getStringExtra("personId");
        bean = (PersonInfoBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "运动与饮食");
        setData();
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new SelectEatSportPresenter(this);
        }
        // Both dictionary requests start together; their replies may arrive in either order, and
        // each builds only its own list.
        mPresenter.getSportDictBy();
        mPresenter.getEatDictBy();
    }

    @Override
    protected void initListener() {

    }

    private void initSportListView() {
        // Skipped when the dictionary is null or empty, so no list and no preselection is shown.
        if (sportList != null && sportList.size() > 0) {

            slvListSport.setData(2, 0, R.layout.item_text_select_listview, 2, sportList, new SelectListView.SelectListener() {
                @Override
                public void convert(BaseViewHolder holder, Object o) {
                    DictBean dictBean = (DictBean) o;
                    holder.setText(R.id.tv_title, dictBean.getLabel());
                }

                // Selecting and unselecting swap the row's rounded background and text colour
                // between white and gray; the eating list repeats the same styling.
                @Override
                public void onSelected(int position, View view) {
                    View llMain = view.findViewById(R.id.ll_main);
                    AppUtil.radiusView(SelectEatSportActivity.this, true, llMain, 80);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    tvTitle.setTextColor(ContextCompat.getColor(SelectEatSportActivity.this, R.color.white));

                }

                @Override
                public void unSelected(int position, View view) {
                    View llMain = view.findViewById(R.id.ll_main);
                    AppUtil.radiusView(SelectEatSportActivity.this, false, llMain, 80);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    tvTitle.setTextColor(ContextCompat.getColor(SelectEatSportActivity.this, R.color.text_color_btn_gray));
                }
            });

            // sportInfo is a 1-based string, so "3" selects position 2; an unparseable value
            // becomes -1, giving position -2. This runs after setData so the list already has
            // items to select.
            slvListSport.setSelect(ConvertUtils.string2int(bean.getSportInfo(), -1) - 1);
        }
    }

    private void initEatListView() {
        if (eatList != null && eatList.size() > 0) {

            slvListEat.setData(2, 1, R.layout.item_text_select_listview, 2, eatList, new SelectListView.SelectListener() {
                @Override
                public void convert(BaseViewHolder holder, Object o) {
                    DictBean dictBean = (DictBean) o;
                    holder.setText(R.id.tv_title, dictBean.getLabel());
                }

                @Override
                public void onSelected(int position, View view) {
                    View llMain = view.findViewById(R.id.ll_main);
                    AppUtil.radiusView(SelectEatSportActivity.this, true, llMain, 80);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    tvTitle.setTextColor(ContextCompat.getColor(SelectEatSportActivity.this, R.color.white));

                }

                @Override
                public void unSelected(int position, View view) {
                    View llMain = view.findViewById(R.id.ll_main);
                    AppUtil.radiusView(SelectEatSportActivity.this, false, llMain, 80);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    tvTitle.setTextColor(ContextCompat.getColor(SelectEatSportActivity.this, R.color.text_color_btn_gray));
                }
            });


            // eatingStyle is a comma list of 1-based codes, so "1,3" becomes positions 0 and 2; a
            // null value leaves nothing selected.
            if (bean.getEatingStyle() != null) {
                slvListEat.setSelects(ListUtil.pareListByAdd(ListUtil.pareStringsToInt(bean.getEatingStyle().split(",")), -1));
            }
        }
    }

    /**
     * Builds the save request body, reversing the offsets applied when loading.
     */
    private Map<String, String> getData() {
        return new HashMap<String, String>() {
            {
                put("userId", personId);
                // Selected position 2 is saved as "3".
                put("sportInfo", "" + (slvListSport.getSelect() + 1));
                // Selected positions 0 and 2 are joined as "1,3".
                put("eatingStyle", StringUtil.listToStr(ListUtil.pareListByAdd(slvListEat.getSelects(), 1), ','));
            }
        };
    }

    /**
     * Tags match the presenter's requests: 0 is the sport dictionary, 1 the eating dictionary, 2 a
     * successful save.
     */
    @Override
    public void SuccessBack(int tag, Object bean) {
        switch (tag) {
            case 0:
                sportList = ((DictInfo) bean).getData();
                initSportListView();
                break;
            case 1:
                eatList = ((DictInfo) bean).getData();
                initEatListView();
                break;
            case 2:
                // The caller gets result code 103 only after the server accepts the edit, not when
                // the button is tapped.
                setResult(103);
                finish();
                break;
        }
    }

    @Override
    public void FailBack(int tag, String msg) {

    }

    @Override
    @OnClick(R.id.rb_sure)
    public void onViewClicked(View view) {
        // save only starts the request; the screen stays open until SuccessBack receives tag 2.
        save();
        super.onViewClicked(view);
    }

    private void save() {
        mPresenter.editPersonInfo(getData());
    }

    private void setData() {


    }
}
