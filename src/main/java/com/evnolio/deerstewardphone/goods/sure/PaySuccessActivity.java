/*
 * Shows the payment-success screen for a goods order, reading the order from the application-wide
 * appMap in initParam before initView uses it. initView shows the paid amount minus the express
 * fee and the awarded points, and it hides the points text and hint when no points were awarded.
 * The two buttons both finish the screen: one routes to the order tab, the other posts an event on
 * the bus asking for the main screen.
 */
package com.evnolio.deerstewardphone.goods.sure;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.base.BaseApplication;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.evnolio.base.bean.order.OrderNewInfo;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;

public class PaySuccessActivity extends BaseActivity<PaySuccessPresenter> implements PaySuccessContract.View {
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_jkdr)
    TextView tvJKDR;
    @BindView(R.id.tv_gift_integral)
    TextView tvGiftIntegral;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_look_order)
    TextView tvLookOrder;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;
    @BindView(R.id.ll_hint)
    View llHint;
    private OrderNewInfo info;

    @Override
    protected void initParam() {
        // The order comes from the shared appMap under "payGoodsBean". A missing entry leaves info
        // null, and initView then skips the price and points block. An entry of another type fails
        // on this cast.
        info = (OrderNewInfo) BaseApplication.getmInstance().appMap.get("payGoodsBean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "购买成功");
        if (info != null) {
            // Unparsable or null strings fall back to 0. For example, price "120.5" with fee "10"
            // shows ¥ followed by getPrice of "110.5".
            float p = ConvertUtils.string2float(info.getPrice(), 0);
            float fare = ConvertUtils.string2float(info.getExpressFee(), 0);
            float pp = p - fare;
            tvPrice.setText("¥" + ConvertUtils.getPrice(pp + ""));
            int integral = ConvertUtils.string2int(info.getAddIntegral(), 0);
            tvIntegral.setText(integral + "");
            // The points text and the hint appear only for a positive integral. Both "0" and
            // unparsable text hide them.
            tvGiftIntegral.setVisibility(integral > 0 ? View.VISIBLE : View.GONE);
            llHint.setVisibility(integral > 0 ? View.VISIBLE : View.GONE);
        }
        // This runs even when info is null, because it depends only on DataHelper and not on the
        // order.
        tvJKDR.setVisibility(DataHelper.isJKDR() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) mPresenter = new PaySuccessPresenter(this);
    }

    @Override
    public void SuccessBack(int methodCode, Object info) {

    }

    @Override
    public void FailBack(int methodCode, String error) {

    }

    @Override
    @OnClick({R.id.tv_look_order, R.id.tv_back_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look_order:
                // The screen finishes after routing, so going back from the order tab does not
                // return to this success page.
                ARouter.getInstance().build("/app/app_order_tab").navigation();
                finish();
                break;
            case R.id.tv_back_home:
                // Nothing is started from here. The event carries the main route with type 6 and
                // result 0, and whichever bus subscriber handles that type does the navigation.
                BusManager.getBus().post(new ActivityEvent()
                        .setRouterValue("/app/app_main")
                        .setType(6)
                        .setResult(0));
                finish();
                break;
        }
    }
}
