/*
 * Shows a popup where the user picks one of two invoice options and, for the second option, enters
 * an invoice title and a taxpayer number before confirming. Both constructors store the context,
 * parent view and tag, then call init(). initView() inflates the layout, keeps the views in fields
 * and sends the clicks on both option rows and the confirm button to onClick. onClick keeps
 * selectIndex in step with the checked row and shows the info fields only for index 1. On confirm
 * it checks those fields for index 1, then passes the index, both texts and the tag to
 * PopuClickInterface.
 */
package com.evnolio.base.widgets.popu;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.widgets.popup.BasePopupWindow;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.base.R;

import java.util.List;

//发票开具
public class InvoicePopu extends BasePopupWindow implements View.OnClickListener {

    /**
     * Only read in initView(), and nothing in this class sets it to false, so the title row is
     * always made visible.
     */
    private boolean hasTitle = true;
    private boolean hasBottomBtn = true;
    private LinearLayout ll_title;
    private ImageView iv_image1, iv_image2;
    private LinearLayout ll_invoice_info;
    private EditText et_invoice_title, et_invoice_number;
    private RoundButton rb_sure;

    /**
     * Holds 0 for the first option and 1 for the option that needs a title and number. It starts
     * at 0, so confirming without tapping either row reports index 0 and skips all field checks.
     */
    private int selectIndex = 0;

    /**
     * The fields are assigned before init() so that building the view can use them. This
     * constructor leaves popuClickInterface null, so confirming reports to nobody.
     */
    public InvoicePopu(Activity mContext, View parentView, int tag) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        this.tag = tag;
        init();
    }

    private List<String> list;

    /**
     * gravity and hasAnim are set before init() so they are in place when the popup is built: it
     * anchors at the bottom with no animation.
     */
    public InvoicePopu(Activity mContext, View parentView, PopuClickInterface popuClickInterface, List<String> list, int tag) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        this.list = list;
        this.popuClickInterface = popuClickInterface;
        this.tag = tag;
        gravity = Gravity.BOTTOM;

        hasAnim = false;
        init();
    }

    protected PopuClickInterface popuClickInterface;

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_select_invoice_check_popu, null);
        initView(view);

        ll_title = view.findViewById(R.id.ll_title);
        iv_image1 = view.findViewById(R.id.iv_image1);
        iv_image2 = view.findViewById(R.id.iv_image2);
        ll_invoice_info = view.findViewById(R.id.ll_invoice_info);
        et_invoice_title = view.findViewById(R.id.et_invoice_title);
        et_invoice_number = view.findViewById(R.id.et_invoice_number);
        rb_sure = view.findViewById(R.id.rb_sure);

        // Both option rows and the confirm button share this class's onClick, which tells them
        // apart by view id.
        view.findViewById(R.id.ll_t1).setOnClickListener(this);
        view.findViewById(R.id.ll_t2).setOnClickListener(this);

        rb_sure.setOnClickListener(this);

        if (hasTitle) {
            ll_title.setVisibility(View.VISIBLE);
        } else {
            ll_title.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_t1) {
            selectIndex = 0;
            iv_image1.setVisibility(View.VISIBLE);
            iv_image2.setVisibility(View.GONE);
            ll_invoice_info.setVisibility(View.GONE);

        } else if (id == R.id.ll_t2) {
            selectIndex = 1;
            iv_image1.setVisibility(View.GONE);
            iv_image2.setVisibility(View.VISIBLE);
            ll_invoice_info.setVisibility(View.VISIBLE);

        } else if (id == R.id.rb_sure) {
            // Only index 1 is checked. For index 0, any text typed earlier in the hidden fields is
            // still passed to the listener unchanged.
            if (selectIndex == 1) {
                if (StringUtils.isEmpty(et_invoice_title.getText().toString())) {
                    ToastImgUtil.showShort("请输入发票抬头");
                    return;
                }
                if (StringUtils.isEmpty(et_invoice_number.getText().toString())) {
                    ToastImgUtil.showShort("请输入纳税人识别号");
                    return;
                }
                // The whole text must be exactly 18 characters: two from the set of digits and
                // uppercase letters without I, O, S, V and Z, then six digits, then ten more from
                // that set. Lowercase letters or a 17-character entry fail and show the toast.
                if (!RegexUtils.isMatch("[0-9A-HJ-NPQRTUWXY]{2}\\d{6}[0-9A-HJ-NPQRTUWXY]{10}", et_invoice_number.getText().toString())) {
                    ToastImgUtil.showShort("纳税人识别号输入有误，请核对");
                    return;
                }
            }
            // A null listener skips the callback, but super.onClick still runs.
            if (popuClickInterface != null) {
                popuClickInterface.PopuClickListen(view, selectIndex, et_invoice_title.getText().toString(), et_invoice_number.getText().toString(), tag);
            }
            // This is reached only after every check for index 1 has passed. Each failed check
            // returns early with a toast.
            super.onClick(view);
        }
    }

    public interface PopuClickInterface {
        void PopuClickListen(View view, int index, String invocie_title, String invoice_number, int tag);
    }
}
