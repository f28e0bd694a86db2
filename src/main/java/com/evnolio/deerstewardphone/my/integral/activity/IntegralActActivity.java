/*
 * Runs the points-task screen: it shows the user's points total, a list of tasks with claim
 * buttons, a separate list for tasks 6, 7 and 8, and up to four goods that can be exchanged for
 * points. initPresenter calls refresh, which asks the presenter for tasks and products. Results
 * come back through SuccessBack by tag, which fills the fields and then builds the matching list
 * view. Tapping a claimable task or the clock-in task sends a request; when it succeeds, the task
 * list reloads and a popup is prepared with the score saved in giftScore. The screen registers on
 * the event bus in initListener and unregisters in onDestroy.
 */
package com.evnolio.deerstewardphone.my.integral.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.activity.LongImageActivity;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.base.URLS;
import com.evnolio.base.bean.goods.GoodsInfo;
import com.evnolio.base.bean.goods.GoodsList;
import com.evnolio.base.bean.integral.IntegralAct;
import com.evnolio.base.bean.integral.IntegralActList;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.widgets.popu.IntegralFailPopu;
import com.evnolio.base.widgets.popu.IntegralPopu;
import com.evnolio.deerstewardphone.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the contract view so the presenter can deliver results to SuccessBack and FailBack,
 * and the fail popup's click interface so PopuClickListen receives its button taps.
 */
public class IntegralActActivity extends BaseActivity<IntegralActPresenter> implements IntegralActContract.View, IntegralFailPopu.PopuClickInterface {

    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.iv_rule)
    ImageView ivRule;
    @BindView(R.id.tv_new_task)
    TextView tvNewTask;
    @BindView(R.id.clv_new_list)
    CommonListView clvNewList;
    @BindView(R.id.clv_middle_list)
    CommonListView clvMiddleList;
    @BindView(R.id.clv_goods_list)
    CommonListView clvGoodsList;
    /**
     * Tasks from the tag 0 response, minus ids 6, 7 and 8. It stays null until the first response
     * arrives, and the row binder reads its size to decide whether to draw the divider.
     */
    private List<IntegralAct> topList;
    /**
     * Starts empty and is replaced with a new list on every task response.
     */
    private List<IntegralAct> middleList = new ArrayList<>();
    /**
     * Trimmed to at most four items in SuccessBack; the child click listener indexes it by adapter
     * position.
     */
    private List<GoodsInfo> goodsInfoList;
    private IntegralFailPopu integralFailPopu;
    private IntegralPopu integralPopu;
    /**
     * Set on every task button tap and read only when a claim or clock-in succeeds (tags 2 and 3).
     * It stays empty if neither button has been tapped.
     */
    private String giftScore = "";

    @Override
    protected void initParam() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_act;
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "积分活动");
        toolBarHelper.setAppBarBackImage(R.color.layout_red);
    }

    @Override
    protected void initListener() {
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        // Data loading starts here, so both lists are requested during screen setup.
        refresh();
    }

    /**
     * Creates the presenter only if it does not exist yet, so refresh can be called again. It
     * sends two independent requests whose replies may arrive in either order; each reply rebuilds
     * only its own list.
     */
    public void refresh() {
        if (null == mPresenter)
            mPresenter = new IntegralActPresenter(this);
        mPresenter.getActivityList();
        mPresenter.getProducts();
    }

    /**
     * Binds topList into the task list. Each row works out an action state from the actionable and
     * remaining counts, then picks the button label, colours, icon and click action from that
     * state and the task id.
     */
    private void initListView() {
        clvNewList.setData(0, R.layout.item_pic_txt_btn_3, topList, new BaseAdapterListener() {
            @Override
            public void convert(int i, BaseViewHolder helper, Object o) {
                IntegralAct bean = (IntegralAct) o;
                helper.setText(R.id.tv_name, bean.getName());
                helper.setText(R.id.tv_content, "+" + bean.getScore() + "积分");
                helper.setTextColor(R.id.tv_content, ContextCompat.getColor(IntegralActActivity.this, R.color.text_color_integral_red));
                helper.setText(R.id.tv_info, bean.getRemarks());
                helper.setText(R.id.tv_count, "剩余" + bean.getRemaining() + "次");
                helper.setVisible(R.id.tv_count, true);
                helper.setVisible(R.id.v_line, helper.getLayoutPosition() < topList.size() - 1);
                // A missing or non-numeric value becomes 0 because of the default, so such a task
                // counts as having no uses left.
                int remain = ConvertUtils.string2int(bean.getRemaining(), 0);
                boolean check = ConvertUtils.string2int(bean.getActionable(), 0) > 0;
                // 0: not yet done, 1: reward can be claimed, 2: finished
                int actionState = check ? 1 : (remain == 0 ? 2 : 0);
                // Example: actionable "0" with remaining "0" gives state 2, a disabled grey
                // "finished" button. Actionable "2" gives state 1 whatever the remaining count is.
                helper.getView(R.id.tv_btn).setEnabled(actionState != 2);
                helper.setText(R.id.tv_btn, actionState == 0 ? "待领取" : (actionState == 1 ? "领取" : "已完成"));
                helper.setTextColor(R.id.tv_btn, ContextCompat.getColor(IntegralActActivity.this, actionState == 0 ? R.color.text_color_remind_info : R.color.white));
                helper.getView(R.id.tv_btn).setBackground(actionState == 0 ? AppUtil.roundGoldenDrawable : (actionState == 1 ? AppUtil.roundGradientYeDrawable : AppUtil.roundGrayDrawable));
                // This generic icon stays for ids with no icon of their own: 1, 6, 7, 8, and any
                // unknown id.
                int image_res = R.mipmap.ic_integral_act_down;
                // An id that does not parse becomes 0, matches no case, and keeps the generic
                // label, icon and visible count.
                int s_id = ConvertUtils.string2int(bean.getId(), 0);
                switch (s_id) {
                    case 1:
                        helper.setVisible(R.id.tv_count, false);
                        break;
                    case 2://关注公众号
                        if (actionState == 0)
                            helper.setText(R.id.tv_btn, "去关注");
                        helper.setVisible(R.id.tv_count, false);
                        image_res = R.mipmap.ic_integral_act_look;
                        break;
                    case 3://发起测量
                        if (actionState == 0)
                            helper.setText(R.id.tv_btn, "去测量");
                        image_res = R.mipmap.ic_integral_act_input;
                        break;
                    case 4://签到
                        if (actionState == 0)
                            helper.setText(R.id.tv_btn, "去签到");
                        helper.setVisible(R.id.tv_count, false);
                        image_res = R.mipmap.ic_integral_act_sign;
                        break;
                    case 5://阅读
                        if (actionState == 0)
                            helper.setText(R.id.tv_btn, "去阅读");
                        image_res = R.mipmap.ic_integral_act_read;
                        break;
                    case 6://购买
                        if (actionState == 0)
                            helper.setText(R.id.tv_btn, "去购买");
                        break;
                    case 7://邀请
                        if (actionState == 0)
                            helper.setText(R.id.tv_btn, "去邀请");
                        break;
                    case 8://邀请
                        if (actionState == 0)
                            helper.setText(R.id.tv_btn, "去邀请");
                        break;
                }
                helper.setImageResource(R.id.iv_image, image_res);
                // The listener is replaced on every bind, so a recycled row acts on the bean and
                // action state it currently shows.
                helper.getView(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: score "5" with actionable "3" gives giftScore "15"; otherwise
                        // the raw score string is kept.
                        if (ConvertUtils.string2int(bean.getActionable(), 0) > 0) {
                            giftScore = ConvertUtils.string2int(bean.getScore(), 0) * ConvertUtils.string2int(bean.getActionable(), 0) + "";
                        } else {
                            giftScore = bean.getScore();
                        }
                        // State 1 claims the reward through doCommit, whose success returns as tag
                        // 2. State 0 goes to the task's own route. State 2 does nothing here.
                        if (actionState == 1) {
                            mPresenter.doCommit(bean.getId());
                        } else if (actionState == 0) {
                            switch (ConvertUtils.string2int(bean.getId(), 0)) {
                                case 2://关注公众号
                                    LongImageActivity.startLongImageActivity(IntegralActActivity.this, "https://img.app.example/deer_images/111.jpg%3FtId=1575527936210", "关注微信公众号");
                                    finish();
                                    break;
                                case 3://发起测量
                                    // The web page URL carries the token, the user id and the
                                    // current time in milliseconds as query values.
                                    ARouter.getInstance().build("/app/app_web")
                                            .withString("url", URLS.BASE_WEB_URL + String.format("h5/distr/Statistics/index.html?active=%s&token=%s&personId=%s&date=%s", "0", DataHelper.getToken(), DataHelper.getUserId(), new Date().getTime()))
                                            .withString("title", "全部测量").navigation();
                                    finish();
                                    break;
                                case 4://签到
                                    // Clock-in stays on this screen; its success comes back as tag
                                    // 3 and reloads the task list.
                                    mPresenter.clockIn();
                                    break;
                                case 5://阅读
                                    // Posts an ActivityEvent addressed to the main route, then
                                    // closes this screen.
                                    IEvent iEvent = new ActivityEvent().setRouterValue("/app/app_main").setType(6).setResult(2);
                                    BusManager.getBus().post(iEvent);
                                    finish();
                                    break;
                                case 6://购买
                                    ARouter.getInstance().build("/app/app_goods_list").navigation();
                                    finish();
                                    break;
                                case 7://邀请
                                    ARouter.getInstance().build("/app/app_integral_qr").withInt("type", 0).navigation();
                                    finish();
                                    break;
                                case 8://邀请
                                    ARouter.getInstance().build("/app/app_integral_qr").withInt("type", 1).navigation();
                                    finish();
                                    break;
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Binds goodsInfoList into the goods list. Each row gets a product image, an exchange button
     * that is enabled only when the item is in stock, and both the row and the button are
     * registered as child click targets.
     */
    private void initGoodsListView() {
        clvGoodsList.setData(2, R.layout.item_pic_txt_btn_v_2, 2, goodsInfoList, new BaseAdapterListener() {
            @Override
            public void convert(int i, BaseViewHolder helper, Object o) {
                GoodsInfo bean = (GoodsInfo) o;
                // An empty picture address shows the built-in placeholder instead of loading
                // through GlideHelper.
                if (StringUtils.isEmpty(bean.getProductPic()))
                    ((ImageView) helper.getView(R.id.iv_image)).setImageResource(R.mipmap.ic_image_nodata);
                else
                    GlideHelper.setDefaultImage(bean.getProductPic(), (ImageView) helper.getView(R.id.iv_image), 7);
                // make the image square once its width is known
                ((ImageView) helper.getView(R.id.iv_image)).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.iv_image).getLayoutParams();
                        layoutParams.width = helper.getView(R.id.iv_image).getMeasuredWidth();
                        layoutParams.height = helper.getView(R.id.iv_image).getMeasuredWidth();
                        helper.getView(R.id.iv_image).setLayoutParams(layoutParams);
                        // Removing the listener after the first layout pass makes the square
                        // sizing run once; without it, every later layout would set the params
                        // again.
                        helper.getView(R.id.iv_image).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                // A stock that is "0", missing or non-numeric counts as out of stock, which
                // disables the button.
                boolean canCommit = !(ConvertUtils.string2int(bean.getStock(), 0) == 0);
                if (canCommit) {
                    helper.setText(R.id.tv_btn, "立即兑换");
                    helper.getView(R.id.tv_btn).setBackground(AppUtil.roundGoldenWhiteDrawable);
                    helper.setTextColor(R.id.tv_btn, Color.parseColor("#FE880E"));
                    helper.getView(R.id.tv_btn).setEnabled(true);
                } else {
                    helper.setText(R.id.tv_btn, "缺货");
                    helper.getView(R.id.tv_btn).setBackground(AppUtil.roundGrayDrawable);
                    helper.setTextColor(R.id.tv_btn, ContextCompat.getColor(IntegralActActivity.this, R.color.white));
                    helper.getView(R.id.tv_btn).setEnabled(false);
                }
                helper.setText(R.id.tv_name, bean.getProductName());
                helper.setText(R.id.tv_content, bean.getIntegral() + "积分+0.1元");
                helper.setTextColor(R.id.tv_content, ContextCompat.getColor(IntegralActActivity.this, R.color.text_color_integral_red));
                // Registering both ids is what routes taps to onItemChildClick below.
                helper.addOnClickListener(R.id.ll_main, R.id.tv_btn);
            }
        });
        // Dispatches by the tapped view's id. The row opens the goods detail page; the button
        // checks the user's points first.
        clvGoodsList.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_main:
                        ARouter.getInstance().build("/app/app_goods_detail").withString("productId", goodsInfoList.get(position).getId()).withBoolean("isIntegral", true).navigation();
                        break;
                    case R.id.tv_btn:
                        // Compares the score cached by SuccessBack with the item's price, both
                        // defaulting to 0. Example: score "80" and price "100" show the fail
                        // popup; "120" and "100" open the order page.
                        if (ConvertUtils.string2int(DataHelper.getScore(), 0) < ConvertUtils.string2int(goodsInfoList.get(position).getIntegral(), 0)) {
                            integralFailPopu = new IntegralFailPopu(IntegralActActivity.this, view, IntegralActActivity.this);
                            integralFailPopu.show();
                        } else {
                            ARouter.getInstance().build("/app/app_goods_order")
                                    .withSerializable("bean", (Serializable) goodsInfoList.get(position))
                                    .withSerializable("expressInfo", null)
                                    .withBoolean("isIntegral", true)
                                    .withBoolean("isnodata", true).navigation();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Binds middleList. The row background is chosen by layout position: 1 and 2 have their own
     * images, and every other position uses the default. Tapping the image routes by task id.
     */
    private void initMiddleListView() {
        clvMiddleList.setData(0, R.layout.item_txt3_pic, middleList, new BaseAdapterListener() {
            @Override
            public void convert(int i, BaseViewHolder helper, Object o) {
                IntegralAct bean = (IntegralAct) o;
                helper.setText(R.id.tv_title, bean.getName());
                helper.setText(R.id.tv_content, "+" + bean.getScore() + "积分");
                helper.setText(R.id.tv_hint, bean.getRemarks());
                int res = R.mipmap.ic_buy_goods_back;
                switch (helper.getLayoutPosition()) {
                    case 1:
                        res = R.mipmap.ic_add_friend_back;
                        break;
                    case 2:
                        res = R.mipmap.ic_frist_login_back;
                        break;
                }
                helper.setBackgroundRes(R.id.ll_content, res);
                // Uses the same routes as tasks 6, 7 and 8 in the top list, but this screen stays
                // open.
                helper.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (ConvertUtils.string2int(bean.getId(), 0)) {
                            case 6://购买
                                ARouter.getInstance().build("/app/app_goods_list").navigation();
                                break;
                            case 7://邀请
                                ARouter.getInstance().build("/app/app_integral_qr").withInt("type", 0).navigation();
                                break;
                            case 8://邀请
                                ARouter.getInstance().build("/app/app_integral_qr").withInt("type", 1).navigation();
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Dispatches on the tag each presenter request sets: 0 for tasks, 1 for products, 2 for a
     * claim, 3 for clock-in.
     */
    @Override
    public void SuccessBack(int tag, Object msg) {
        switch (tag) {
            case 0:
                IntegralActList bean = (IntegralActList) msg;
                // Null data gives an empty list, so the split loop and the adapters still work.
                topList = bean.getData() != null ? bean.getData().getTaskList() : new ArrayList<>();
                middleList = new ArrayList<>();
                // tasks 6, 7 and 8 are shown in the middle list instead of the top list
                for (int i = 0; i < topList.size(); i++) {
                    // The commas around the id make only an exact match count: "6" matches, but
                    // "16" does not.
                    String code = ",6,7,8,";
                    if (code.contains("," + topList.get(i).getId() + ",")) {
                        middleList.add(topList.get(i));
                        topList.remove(i);
                        // Stepping back keeps i on the item that moved into the removed slot.
                        // Example: ids [1,6,7,2] — at i=1, 6 is removed, and the next pass checks
                        // 7 at index 1.
                        i--;
                    }
                }
                String score = "";
                if (bean.getData() != null) {
                    score = bean.getData().getIntegral();
                }
                // The cached score is what the goods exchange button checks against. It is empty
                // when the response has no data.
                DataHelper.setScore(score);
                tvScore.setText(score);
                initListView();
                initMiddleListView();
                break;
            case 1:
                GoodsList list = (GoodsList) msg;
                goodsInfoList = list.getData();
                // Keeps the first four items by removing index 4 until the list has four. Example:
                // seven items lose three.
                if (goodsInfoList != null && goodsInfoList.size() > 4)
                    while (4 < goodsInfoList.size()) {
                        goodsInfoList.remove(4);
                    }
                initGoodsListView();
                break;
            // Both claim and clock-in success reload the tasks and build a popup carrying
            // giftScore and the DataHelper flag.
            case 2:
            case 3:
                mPresenter.getActivityList();
                integralPopu = new IntegralPopu(this, clvNewList);
                integralPopu.setScore(giftScore);
                integralPopu.setJKDR(DataHelper.isJKDR());
                break;
        }
    }

    /**
     * Called through the binding class for the detail, rule and more-goods views.
     */
    @Override
    @OnClick({R.id.tv_detail, R.id.iv_rule, R.id.tv_goods_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_rule://规则
                ARouter.getInstance().build("/app/app_web")
                        .withString("url", URLS.BASE_WEB_URL + "h5/treaty/integralRule.html")
                        .withString("title", "积分规则").navigation();
                break;
            case R.id.tv_detail://详情
                ARouter.getInstance().build("/app/app_integral_detail").navigation();
                break;
            case R.id.tv_goods_more://更多积分商品
                ARouter.getInstance().build("/app/app_integral_goods").navigation();
                break;
        }
    }

    @Override
    public void FailBack(int tag, String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    /**
     * Finishes this screen only for an ActivityEvent with route "/app" and type 4. Any other event
     * is ignored.
     */
    @Subscribe
    public void onBusEvent(IEvent iEvent) {
        if (iEvent != null && iEvent instanceof ActivityEvent) {
            ActivityEvent event = (ActivityEvent) iEvent;
            String router = event.getRouterValue();
            if (router.equals("/app") && event.getType() == 4) {
                finish();
            }
        }
    }

    /**
     * Tag 1 from the fail popup opens the integral activity route and closes this screen; any
     * other tag does nothing.
     */
    @Override
    public void PopuClickListen(View view, int tag) {
        if (tag == 1) {
            ARouter.getInstance().build("/app/app_integral_activity").navigation();
            finish();
        }
    }
}
