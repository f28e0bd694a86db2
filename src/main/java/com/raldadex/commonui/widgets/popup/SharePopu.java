/*
 * Offers two share targets in a popup and reports which one was tapped through PopuClickInterface:
 * status 1 for the tv_wchat view and 2 for tv_wfriend. initView() inflates the layout and sets
 * this class as click listener on both views. Every click then goes on to the base onClick.
 */
package com.raldadex.commonui.widgets.popup;

import android.app.Activity;
import android.view.View;

import com.raldadex.commonui.R;

/**
 * Describe:分享
 */
public class SharePopu extends BasePopupWindow implements View.OnClickListener {

    protected PopuClickInterface popuClickInterface;

    public SharePopu(Activity mContext, View parentView, PopuClickInterface popuClickInterface, int tag) {
        super(mContext);
        this.mContext = mContext;
        this.parentView = parentView;
        this.popuClickInterface = popuClickInterface;
        this.tag = tag;
        init();
    }

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_share_popu, null);
        initView(view);
        view.findViewById(R.id.tv_wchat).setOnClickListener(this);
        view.findViewById(R.id.tv_wfriend).setOnClickListener(this);
        return view;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any other view id reports nothing and falls through to super.onClick(v).
        if (id == R.id.tv_wchat) {
            popuClickInterface.PopuClickListen(v, 1, tag);
        } else if (id == R.id.tv_wfriend) {
            popuClickInterface.PopuClickListen(v, 2, tag);
        }
        super.onClick(v);
    }

    public interface PopuClickInterface {
        /**
         * status is 1 or 2, matching the tapped share view.
         */
        void PopuClickListen(View v, int status, int tag);
    }
}
