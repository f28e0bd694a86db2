/*
 * Lets the user pick a smoking and a drinking level for one person and saves both. Opening the
 * screen reads the person's id and current profile from the intent, then asks the presenter for
 * both dictionaries. Each reply arrives in SuccessBack by tag, is stored, and builds its list with
 * the person's current value preselected. Tapping the confirm button sends the two picks, and only
 * the reply to that save sets the result and closes the screen. Stored values are 1-based codes
 * while list positions are 0-based, so the code is the position plus one.
 */
package com.evnolio.deerstewardphone.my.recond.drinkmoking;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.widgets.recyclerview.SelectListView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.base.bean.app.DictBean;
import com.evnolio.base.bean.app.DictInfo;
import com.evnolio.base.bean.my.PersonInfoBean;
import com.evnolio.deerstewardphone.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDrinkMokingActivity extends BaseActivity<SelectDrinkMokingPresenter> implements SelectDrinkMokingContract.View {


    @BindView(R.id.tv_smoking_title)
    TextView tvSmokingTitle;
    @BindView(R.id.slv_list_smoking)
    SelectListView slvListSmoking;
    @BindView(R.id.tv_drink_title)
    TextView tvDrinkTitle;
    @BindView(R.id.slv_list_drink)
    SelectListView slvListDrink;
    @BindView(R.id.rb_sure)
    RoundButton rbSure;

    /**
     * Sent as userId when saving.
     */
    private String personId;
    /**
     * Current profile, read for the preselected smoking and drinking codes; it must be non-null by
     * the time a dictionary reply arrives.
     */
    private PersonInfoBean bean;
    /**
     * Filled from the dictionary reply with tag 0; drinkList comes from tag 1.
     */
    private List<DictBean> smokingList;
    private List<DictBean> drinkList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_drink_moking;
    }


    @Override
    protected void initParam() {
        personId = getIntent().getStringExtra("personId");
        bean = (PersonInfoBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initView() {

        toolBarHelper.setTitleBarType(1, "吸烟与饮酒");

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        // A presenter already set is kept, but both dictionary requests are sent on every call.
        if (mPresenter == null) {
            mPresenter = new SelectDrinkMokingPresenter(this);
        }
        mPresenter.getSmokingDictBy();
        mPresenter.getDrinkDictBy();
    }

    private void initSmokingListView() {
        if (smokingList != null && smokingList.size() > 0) {

            // Rows show each entry's label; selecting restyles the row's background and turns its
            // text white, and unselecting restores the gray text.
            slvListSmoking.setData(2, 0, R.layout.item_text_select_listview, 2, smokingList, new SelectListView.SelectListener() {
                @Override
                public void convert(BaseViewHolder helper, Object item) {
                    helper.setText(R.id.tv_title, ((DictBean) item).getLabel());
                }

                @Override
                public void onSelected(int position, View itemview) {
                    View ll_main = itemview.findViewById(R.id.ll_main);
                    AppUtil.radiusView(SelectDrinkMokingActivity.this, true, ll_main, 80);

                    ((TextView) itemview.findViewById(R.id.tv_title)).setTextColor(ContextCompat.getColor(SelectDrinkMokingActivity.this, R.color.white));
                }

                @Override
                public void unSelected(int position, View itemview) {
                    View ll_main = itemview.findViewById(R.id.ll_main);
                    AppUtil.radiusView(SelectDrinkMokingActivity.this, false, ll_main, 80);

                    ((TextView) itemview.findViewById(R.id.tv_title)).setTextColor(ContextCompat.getColor(SelectDrinkMokingActivity.this, R.color.text_color_btn_gray));
                }
            });

            // Turns the stored code into a position: "2" selects position 1, while a missing or
            // non-numeric code parses to the default -1 and becomes -2, outside the list.
            slvListSmoking.setSelect(ConvertUtils.string2int(bean.getSmoking(), -1) - 1);
        }
    }

    private void initDrinkListView() {
        if (drinkList != null && drinkList.size() > 0) {
            slvListDrink.setData(2, 0, R.layout.item_text_select_listview, 2, drinkList, new SelectListView.SelectListener() {
                @Override
                public void convert(BaseViewHolder helper, Object item) {
                    helper.setText(R.id.tv_title, ((DictBean) item).getLabel());
                }

                @Override
                public void onSelected(int position, View itemview) {
                    View ll_main = itemview.findViewById(R.id.ll_main);
                    AppUtil.radiusView(SelectDrinkMokingActivity.this, true, ll_main, 80);

                    ((TextView) itemview.findViewById(R.id.tv_title)).setTextColor(ContextCompat.getColor(SelectDrinkMokingActivity.this, R.color.white));
                }

                @Override
                public void unSelected(int position, View itemview) {
                    View ll_main = itemview.findViewById(R.id.ll_main);
                    AppUtil.radiusView(SelectDrinkMokingActivity.this, false, ll_main, 80);

                    ((TextView) itemview.findViewById(R.id.tv_title)).setTextColor(ContextCompat.getColor(SelectDrinkMokingActivity.this, R.color.text_color_btn_gray));
                }
            });
            // Same code-to-position mapping as for smoking, using the drinking code.
            slvListDrink.setSelect(ConvertUtils.string2int(bean.getDrinking(), -1) - 1);
        }
    }

    private void setData() {

    }

    /**
     * Reverses the preselect mapping: position 1 is sent as "2".
     */
    private Map<String, String> getData() {

        return new HashMap<String, String>() {
            {
                put("userId", personId);
                put("smoking", "" + (slvListSmoking.getSelect() + 1));
                put("drinking", "" + (slvListDrink.getSelect() + 1));
            }
        };
    }

    @Override
    public void SuccessBack(int tag, Object data) {
        // Tags match those set in the presenter: 0 is the smoking dictionary, 1 the drinking
        // dictionary and 2 the save.
        switch (tag) {
            case 0:
                smokingList = ((DictInfo) data).getData();
                initSmokingListView();
                break;
            case 1:
                drinkList = ((DictInfo) data).getData();
                initDrinkListView();
                break;
            case 2:
                // Only a successful save sets result code 104 and closes the screen.
                setResult(104);
                finish();
                break;
        }
    }

    /**
     * Nothing happens here, so after a failed request the screen stays as it is.
     */
    @Override
    public void FailBack(int tag, String msg) {

    }

    @OnClick(R.id.rb_sure)
    @Override
    public void onViewClicked(View v) {
        // The save is sent before the base click handling; the screen closes later, when tag 2
        // succeeds.
        save();
        super.onViewClicked(v);
    }


    private void save() {
        mPresenter.editPersonInfo(getData());
    }
}
