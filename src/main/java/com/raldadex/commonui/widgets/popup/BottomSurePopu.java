/*
 * Bottom confirm dialog. The sure button reports 1 and the cancel button reports -1 to the
 * listener, together with the tag, and either press then closes the popup through the base
 * onClick. Construction stores the anchor, listener and tag, then calls init(), which builds and
 * shows the popup.
 */
package com.raldadex.commonui.widgets.popup;

import android.app.Activity;
import android.view.View;

import com.raldadex.commonui.R;

public class BottomSurePopu extends BasePopupWindow implements View.OnClickListener {
    protected PopuClickInterface popuClickInterface;

    public BottomSurePopu(Activity context, View view, PopuClickInterface popuClickInterface, int tag) {
        super(context);
        mContext = context;
        parentView = view;
        this.popuClickInterface = popuClickInterface;
        this.tag = tag;
        init();
    }

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_bottom_sure_popu, null);
        initView(view);
        tv_sure.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            // A non-null listener is required here. The value in the index slot only tells which
            // button was pressed, not a list position.
            popuClickInterface.PopuClickListen(view, -1, tag);
        } else if (id == R.id.tv_sure) {
            popuClickInterface.PopuClickListen(view, 1, tag);
        }
        super.onClick(view);
    }

    public interface PopuClickInterface {
        void PopuClickListen(View view, int selectIndex, int tag);
    }
}
