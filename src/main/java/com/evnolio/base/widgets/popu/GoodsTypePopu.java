/*
 * Shows a bottom-anchored filter popup where the user picks one goods category from a flow of
 * rounded tags, with reset and confirm buttons. The selection lives in the shared list of
 * NavigationTagInfo itself, through each item's select flag. Tapping a tag leaves only that item
 * selected and redraws, reset leaves only the first item selected, and confirm hands the same list
 * back to the listener. Each show builds a new tag adapter from the list, so the tags always
 * reflect the flags the list holds at that moment.
 */
package com.evnolio.base.widgets.popu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.raldadex.commonui.utils.BackgroundUtil;
import com.raldadex.commonui.widgets.popup.BasePopupWindow;
import com.noober.background.drawable.DrawableCreator;
import com.evnolio.base.R;
import com.evnolio.base.bean.goods.NavigationTagInfo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/*
* 商务商品分类
* */

public class GoodsTypePopu extends BasePopupWindow {
    private TextView tv_reset;  //重置
    private TextView tv_sure;  //确定
    private TagFlowLayout tfl_action;  //标签
    /**
     * This list is the caller's and is changed in place, so selection changes reach the caller's
     * objects even without confirming.
     */
    private List<NavigationTagInfo> list; //导航标签
    //监听事件
    private PopuClickInterface listen;
    //标签选中
    private Drawable selectDrawable; //选中背景
    private Drawable unselectDrawable; //未选中背景


    public GoodsTypePopu(Activity context, View parentView, List<NavigationTagInfo> list, PopuClickInterface listen) {
        super(context);
        mContext = context; //本页面
        this.parentView = parentView;
        this.list = list; //导航标签
        this.listen = listen;
        init();
    }

    //重写初始化方法
    @Override
    protected void init() {
        noBackColor = true;
        //圆角size
        selectDrawable = new DrawableCreator.Builder()
                .setCornersRadius(ConvertUtils.dp2px(80))
                .setSolidColor(ContextCompat.getColor(mContext, R.color.btn_color_green))
                .build();
        //未选中
        unselectDrawable = new DrawableCreator.Builder()
                .setCornersRadius(ConvertUtils.dp2px(80))
                .setSolidColor(ContextCompat.getColor(mContext, R.color.base_color_line))
                .build();

        //将要初始化的布局填充到view对象中
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is built only on the first init, and here the dimming comes before setParams. A
        // later init with an existing view goes through show, which rebuilds the adapter.
        if (popuView == null) {
            popuView = initView();
            initView(popuView);
            BackgroundUtil.backgroundAlpha(0.5f, mContext, showBackground);
            setParams(popuView, parentView);
        } else {
            show();
        }
        //设置无标题
        noTitle();
        //设置提示消失
        canOutsideTouchable(true);
        getContentView().measure(0, 0);
        //获取popu高度
        int height = getContentView().getMeasuredHeight();
        int viewHeightSpace = -height;
        showAtLocation(parentView, Gravity.BOTTOM, 0, viewHeightSpace);

    }

    @Override
    public void show() {
        // A new adapter makes every tag redraw from the list's current select flags before the
        // window appears.
        initTag(); // 重置标签
        //设置显示
        super.show();
    }


    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_goods_type_popu, null);
        initView(view);
        //标签
        tfl_action = (TagFlowLayout) view.findViewById(R.id.tfl_action);
        //重置
        tv_reset = (TextView) view.findViewById(R.id.tv_reset);
        //确定文本
        tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        //重置
        view.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选中标签特殊处理
                //判空
                if (list != null && list.size() > 0) {
                    //遍历标签
                    for (NavigationTagInfo navigationTagInfo : list) {
                        navigationTagInfo.setSelect(false);
                    }
                    //恢复全部选中
                    list.get(0).setSelect(true);
                }
                //刷新标签
                tfl_action.getAdapter().notifyDataChanged();
            }
        });
        //确定
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定返回
                if (listen != null) listen.PopuClickListen(v, list);
                hide();
            }
        });
        //初始化标签
        initTag();
        //返回
        return view;
    }


    /*
     * 初始化标签
     * */

    private void initTag() {
        //标签填充
        tfl_action.setAdapter(new TagAdapter<NavigationTagInfo>(list) {
            @Override
            public View getView(FlowLayout parent, int position, NavigationTagInfo t) {
                // The tag is inflated against tfl_action without being attached, so the tag
                // layout's params apply and the flow layout adds the view itself.
                TextView tv = (TextView) mContext.getLayoutInflater()
                        .inflate(R.layout.flowlayout_select_text, tfl_action, false);
                //设置标签名称
                tv.setText(t.getName());
                //标签选中
                if (t.isSelect()) {
                    tv.setBackground(selectDrawable);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    tv.setBackground(unselectDrawable);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_main));
                }
                return tv;
            }


            @Override
            public void onSelected(int position, View view) {
                // Only one tag can be selected. The tapped view is styled first so it changes at
                // once, then selectItem rewrites every flag and notifyDataChanged redraws all tags
                // from them.
                super.onSelected(position, view);
                //选中效果
                selectView(true, (TextView) view);
                //选中单个
                selectItem(position, true);
                //刷新标签
                tfl_action.getAdapter().notifyDataChanged();
            }

            @Override
            public void unSelected(int position, View view) {
                // Only the view's style is reverted; the item's flag stays until another tap or a
                // reset changes it.
                super.unSelected(position, view);
                //选中取消
                selectView(false, (TextView) view);
            }
        });
    }


    /*
     * 修改选中样式
     * */

    private void selectView(boolean isSelect, TextView tv) {
        //标签选中
        if (isSelect) {
            tv.setBackground(selectDrawable);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            tv.setBackground(unselectDrawable);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_main));
        }
    }


    /*
     * 选中元素
     * */
    private void selectItem(int position, boolean isTag) {
        // Positions out of range, negatives included, change nothing. Position 1 in a list of
        // three sets the flags to false, true, false.
        if (list != null && list.size() > 0 && position >= 0 && position < list.size()) {
            for (int i = 0; i < list.size(); i++) {
                //只保留当前选中项
                list.get(i).setSelect(i == position);
            }
        }
    }


    /*
     * 标签值
     *
     * */

    public void setSelectList(List<NavigationTagInfo> selectList) {
        //刷新标签
        tfl_action.getAdapter().notifyDataChanged();
    }

    /*
     * 点击事件接口
     * */
    public interface PopuClickInterface {
        /**
         * list is the popup's working list with its updated flags.
         */
        void PopuClickListen(View v, List<NavigationTagInfo> list);
    }


}
