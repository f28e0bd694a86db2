/*
 * Lets the user record whether a person has used medication and, if so, pick which items from a
 * server-supplied dictionary list, then saves that choice to the person's record. The person id
 * and a PersonInfoBean arrive as intent extras. setData applies the bean's saved yes/no state to
 * the toggles. The presenter first loads the dictionary, and its reply (tag 0) builds the tag
 * layout and preselects saved items. Pressing the confirm button sends the collected map through
 * editPersonInfo, and its reply (tag 1) sets result 102 and finishes.
 */
package com.evnolio.deerstewardphone.my.recond.medicate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.utils.ListUtil;
import com.raldadex.common.utils.StringUtil;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.utils.AppUtil;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.base.bean.app.DictBean;
import com.evnolio.base.bean.app.DictInfo;
import com.evnolio.base.bean.my.PersonInfoBean;
import com.evnolio.deerstewardphone.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectMedicateActivity extends BaseActivity<SelectMedicatePresenter> implements SelectMedicateContract.View {
    @BindView(R.id.tv_use_title)
    TextView tvUseTitle;
    @BindView(R.id.tv_use_no)
    TextView tvUseNo;
    @BindView(R.id.tv_use_yes)
    TextView tvUseYes;
    @BindView(R.id.tv_medicate_title)
    TextView tvMedicateTitle;
    @BindView(R.id.tfl_flowlayout)
    TagFlowLayout tflFlowlayout;
    @BindView(R.id.ll_medicate)
    LinearLayout llMedicate;
    @BindView(R.id.rb_sure)
    RoundButton rbSure;
    /**
     * Holds the chosen dictionary positions as 1-based numbers; initFlowlayout replaces the whole
     * list when the dictionary arrives, and the adapter callbacks then add or remove entries.
     */
    private List<Integer> selects = new ArrayList<>();
    private String personId;
    private PersonInfoBean bean;
    /**
     * Holds the current yes/no answer; it starts from the bean's usedMedicate value ("1" means
     * yes) and the two toggle taps change it.
     */
    private boolean isSelect;
    /**
     * Stays null until the tag 0 reply arrives; initFlowlayout does nothing while it is null or
     * empty.
     */
    private List<DictBean> listDict;


    @Override
    protected void initParam() {
        personId = getIntent().getStringExtra("personId");
        bean = (PersonInfoBean) getIntent().getSerializableExtra("bean");

    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "用药史");
        setData();
    }

    @Override
    protected void initPresenter() {
        if(mPresenter == null) mPresenter = new SelectMedicatePresenter(this);
        mPresenter.getDictBy();
    }

    /**
     * Runs from SuccessBack after the dictionary loads, so it reads isSelect as it stands at that
     * moment.
     */
    protected void initFlowlayout() {
        if (listDict != null && listDict.size() > 0) {
            tflFlowlayout.setAdapter(new TagAdapter<DictBean>(listDict) {
                @Override
                public View getView(FlowLayout parent, int position, DictBean data) {
                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.flowlayout_tv_circle, tflFlowlayout, false);
                    tv.setText(data.getLabel());
                    return tv;
                }

                // saved values are 1-based, adapter positions are 0-based
                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    AppUtil.radiusTextNoEnabled(SelectMedicateActivity.this, true, (TextView) view, 80);
                    ListUtil.add(selects, position + 1);
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    AppUtil.radiusTextNoEnabled(SelectMedicateActivity.this, false, (TextView) view, 80);
                    ListUtil.remove(selects, position + 1);
                }
            });
            // Saved items are preselected only when the answer is yes; otherwise selects is reset
            // so a "no" answer starts with nothing chosen.
            if (isSelect) {
                selects = bean == null || StringUtils.isEmpty(bean.getMedicateInfo()) ? new ArrayList<>():
                        ListUtil.pareListByAdd(ListUtil.pareStringsToInt(bean.getMedicateInfo().split(",")), 0);
                // Turns saved 1-based values back into adapter positions; if the parsed list holds
                // 2 and 5, positions 1 and 4 are preselected.
                Set<Integer> positions = new HashSet<>();
                for (Integer value : selects) positions.add(value - 1);
                tflFlowlayout.getAdapter().setSelectedList(positions);
            } else {
                selects = new ArrayList<>();
            }
        }
    }

    /**
     * Does nothing without a bean, which leaves isSelect false and the toggles unstyled.
     */
    private void setData() {
        if (bean != null) {
            isSelect = "1".equals(bean.getUsedMedicate());
            AppUtil.radiusTextNoEnabled(this, !isSelect, tvUseNo, 80);
            AppUtil.radiusTextNoEnabled(this, isSelect, tvUseYes, 80);
            llMedicate.setVisibility(isSelect? View.VISIBLE:View.GONE);
        }
    }

    /**
     * When the answer is no, medicateInfo is sent as an empty string even if tags are still
     * selected; when yes, selects is joined with ',' so [1, 3] is sent as a comma-separated list.
     */
    private Map<String, String> getData(){
        Map<String, String> data = new HashMap<String, String>(){{
            put("userId",personId);
            put("usedMedicate",isSelect? "1":"0");
            put("medicateInfo",isSelect? StringUtil.listToStr(selects,','):"");
        }};
        return data;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_medicate;
    }

    @Override
    public void SuccessBack(int tag, Object o) {
        switch (tag) {
            case 0:{
                DictInfo dictInfo = (DictInfo) o;
                // The raw cast treats the reply data as a list of DictBean without a check.
                listDict = (List) dictInfo.getData();
                initFlowlayout();
            }
            break;
            case 1:{
                // Result code 102 tells the calling screen that the save succeeded.
                setResult(102);
                finish();
            }
            break;
        }

    }

    @Override
    public void FailBack(int tag, String msg) {

    }


    @Override
    @OnClick({R.id.rb_sure, R.id.tv_use_no, R.id.tv_use_yes})
    public void onViewClicked(View view) {
        // Both toggle branches set isSelect first and then restyle from it, so exactly one of the
        // two texts is marked chosen and the medication panel shows only for yes.
        switch (view.getId()) {
            case R.id.tv_use_no:{
                isSelect = false;
                llMedicate.setVisibility(isSelect? View.VISIBLE:View.GONE);
                AppUtil.radiusTextNoEnabled(this, !isSelect, tvUseNo, 80);
                AppUtil.radiusTextNoEnabled(this, isSelect, tvUseYes, 80);
            }
                break;
            case R.id.tv_use_yes:{
                isSelect = true;
                llMedicate.setVisibility(isSelect? View.VISIBLE:View.GONE);
                AppUtil.radiusTextNoEnabled(this, !isSelect, tvUseNo, 80);
                AppUtil.radiusTextNoEnabled(this, isSelect, tvUseYes, 80);
            }
                break;
            case R.id.rb_sure:
                save();
                break;
        }
        // The base class handler still runs after this class's own handling, for all three views.
        super.onViewClicked(view);
    }

    private void save(){
        mPresenter.editPersonInfo(getData());
    }

}
