/*
 * Binds a toolbar layout by fixed view ids inside a given root view, installs its Toolbar as the
 * activity's support action bar, and offers setters for the back area, title, right-side text or
 * icon, and app bar background. Any view reference is null when the layout lacks that id, and
 * every setter checks for null, so partial layouts work. The constructor runs initView, so the
 * setters act only on views found at that point. A click on the back area calls onBack, which
 * finishes the activity.
 */
package com.raldadex.commonui.helper;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.raldadex.commonui.R;
import com.raldadex.commonui.listener.ToolbarRightOnClickListener;

/**
 * toolbar
 */
public class ToolBarHelper {
    /**
     * Used to resolve colour resources and to finish the screen in onBack.
     */
    private Activity mActivity;
    private View mRootView;


    /**
     * 自定义toolbar
     */
    protected AppBarLayout appBarLayout;//容器
    /**
     * Each of these is null when the root view has no view with the matching id.
     */
    protected Toolbar mToolbar;
    protected View mbackLL;
    protected ImageView mbackIV;
    protected TextView mbackTV;
    protected TextView mtitleTV;
    protected ImageView mrightIV;
    protected TextView mrightTV;


    public ToolBarHelper(@NonNull Activity activity, View view) {
        this.mActivity = activity;
        this.mRootView = view;
        // A subclass override of initView runs here, before that subclass's own field
        // initializers.
        initView(activity, view);
    }

    /**
     * 初始化
     *
     * @param activity
     * @param view
     */
    public void initView(Activity activity, View view) {

        appBarLayout = view.findViewById(R.id.appbar);
        mToolbar = view.findViewById(R.id.toolbar);

        mbackLL = view.findViewById(R.id.ll_back);
        mbackIV = view.findViewById(R.id.iv_back);
        mbackTV = view.findViewById(R.id.tv_back);

        mtitleTV = view.findViewById(R.id.tv_title);

        mrightTV = view.findViewById(R.id.tv_right);
        mrightIV = view.findViewById(R.id.iv_right);
        // With a toolbar present, the activity must be an AppCompatActivity or the cast throws
        // ClassCastException. The navigation icon and default title are cleared so that only the
        // custom back area and title view show.
        if (mToolbar != null) {
            ((AppCompatActivity) activity).setSupportActionBar(mToolbar);
            mToolbar.setNavigationIcon(null);
            ((AppCompatActivity) activity).getSupportActionBar().setTitle("");//隐藏默认title

            // The back click listener is attached only inside the toolbar check, so a layout that
            // has a back area but no toolbar gets no back action.
            if (mbackLL != null) {
                mbackLL.setOnClickListener((View v) -> {
                    onBack();
                });
            }

        }
    }

    /**
     * 设置toolbar 样式
     *
     * @param isShowBack    是否显示返回按钮
     * @param showData      显示的title
     * @param titleColorRes title  颜色
     * @param appbarColor   appbar 颜色
     */
    public void setToolBarStyle(boolean isShowBack, String showData, int titleColorRes, int appbarColor) {
        // Passes -1 for the icon and back colour and null for the back text; the full overload
        // skips these, so the back views keep their current look.
        setToolBarStyle(isShowBack, -1, null, -1, showData, titleColorRes, appbarColor);
    }

    /**
     * 设置toolbar 样式
     *
     * @param isShowBack     是否显示返回按钮
     * @param backIconResID  返回按钮icon
     * @param backData       显示的back
     * @param backColorRedId 显示的back text 颜色
     * @param showData       显示的title
     * @param titleColorRes  title  颜色
     * @param appbarColor    appbar 颜色
     */
    public void setToolBarStyle(boolean isShowBack, int backIconResID, String backData, int backColorRedId, String showData, int titleColorRes, int appbarColor) {
        // Each resource id is applied only when it is greater than 0, and each text only when it
        // is non-empty. For example, (true, -1, null, -1, "Home", R.color.white, -1) shows the
        // back area, sets the title text and colour, and leaves the back views and app bar
        // background as they were.
        if (mbackLL != null) {
            mbackLL.setVisibility(isShowBack ? View.VISIBLE : View.GONE);
        }
        if (mbackIV != null && backIconResID > 0) {
            // The icon is set as the view's background, not its image source, so any src already
            // on the ImageView stays.
            mbackIV.setBackgroundResource(backIconResID);
        }
        if (mbackTV != null) {
            if (!StringUtils.isEmpty(backData)) {
                mbackTV.setText(backData);
            }
            if (backColorRedId > 0) {
                // Resolved against the activity with ContextCompat, so the id must name a colour
                // resource.
                mbackTV.setTextColor(ContextCompat.getColor(mActivity, backColorRedId));
            }
        }
        if (mtitleTV != null) {
            if (!StringUtils.isEmpty(showData)) {
                mtitleTV.setText(showData);
            }
            if (titleColorRes > 0) {
                mtitleTV.setTextColor(ContextCompat.getColor(mActivity, titleColorRes));
            }
        }
        if (appBarLayout != null && appbarColor > 0) {
            // appbarColor is used as a resource id, colour or drawable; for a packed ARGB value
            // use setToolBarColor instead.
            appBarLayout.setBackgroundResource(appbarColor);

        }
    }


    /**
     * 设置标题栏样式
     *
     * @param titleBarType
     * @param showData
     */
    public void setTitleBarType(int titleBarType, String showData) {
        // Cases 0 and 2 use the R.mipmap.ic_back_black icon, R.color.text_color_main title and
        // R.color.white bar. Cases 1 and 3 use R.mipmap.ic_back, a white title and
        // R.color.text_color_gren. Cases 2 and 3 hide the back area, and any other value changes
        // nothing.
        switch (titleBarType) {
            case 0: //白背景带黑色返回，并且显示返回按钮
                setToolBarStyle(true, R.mipmap.ic_back_black, null, -1, showData,
                        R.color.text_color_main, R.color.white);
                break;
            case 1: //颜色与button颜色保持一致
                setToolBarStyle(true, R.mipmap.ic_back, null, -1, showData,
                        R.color.white, R.color.text_color_gren);
                break;
            case 2:  //白背景带黑色返回，不显示返回按钮
                setToolBarStyle(false, R.mipmap.ic_back_black, null, -1, showData,
                        R.color.text_color_main, R.color.white);
                break;
            case 3:  //颜色与button颜色保持一致，不显示返回按钮
                setToolBarStyle(false, R.mipmap.ic_back, null, -1, showData,
                        R.color.white, R.color.text_color_gren);
                break;
        }
    }

    /**
     * 设置toolbar  颜色
     *
     * @param colorRes
     */
    public void setToolBarColorByResId(int colorRes) {
        // Takes a resource id, while setToolBarColor below takes a packed colour value.
        if (appBarLayout != null) {
            appBarLayout.setBackgroundResource(colorRes);
        }
    }


    /**
     * 设置toolbar  颜色
     *
     * @param color
     */

    public void setToolBarColor(int color) {
        if (appBarLayout != null) {
            appBarLayout.setBackgroundColor(color);
        }
    }


    public void setAppBarBackImage(int resourceId) {
        if (appBarLayout != null) {
            appBarLayout.setBackgroundResource(resourceId);
        }
    }

    /**
     * 设置导航图标
     *
     * @param resourceId
     */
    protected void setBlackImage(int resourceId) {
        if (mToolbar != null) {
            // Sets the Toolbar's own navigation icon, which initView cleared; it is separate from
            // the custom back ImageView.
            mToolbar.setNavigationIcon(resourceId);
        }
    }

    /**
     * 设置标题颜色
     *
     * @param colorRes
     */
    protected void setTitleTextColor(int colorRes) {
        if (mtitleTV != null) {
            mtitleTV.setTextColor(ContextCompat.getColor(mActivity, colorRes));
        }
    }

    /**
     * 设置标题
     *
     * @param title
     */
    protected void setToolbarTitle(String title) {
        if (mtitleTV != null) {
            mtitleTV.setText(title);
        }
    }


    /**
     * 去除返回键
     */
    public void setToolbarNoBack() {
        // Hides only the back text; the back layout and its icon stay visible and clickable.
        if (mToolbar != null)
            mToolbar.setNavigationIcon(null);
        if (mbackTV != null)
            mbackTV.setVisibility(View.GONE);
    }


    /**
     * 设置toolbar   右边Text
     *
     * @param rightText
     * @param resColor
     */
    public void setToolbarRightText(String rightText, int resColor, final ToolbarRightOnClickListener listener) {
        // Right text and right image are kept mutually exclusive: showing the text hides the
        // image. A null listener leaves any earlier click listener attached.
        if (mrightTV != null) {
            mrightTV.setText(rightText);
            mrightTV.setTextColor(ContextCompat.getColor(mActivity, resColor));
            mrightTV.setVisibility(View.VISIBLE);
            if (mrightIV != null) {
                mrightIV.setVisibility(View.GONE);
            }
            if (null != listener) {
                mrightTV.setOnClickListener((View v) -> {
                    listener.rightClickAction();
                });
            }
        }
    }

    /**
     * 设置toolbar   右边图片
     *
     * @param imgResId
     */
    public void setToolbarRightImage(int imgResId, final ToolbarRightOnClickListener listener) {
        // The text is cleared as well as hidden, so its old value does not come back if it is made
        // visible without setting new text.
        if (mrightTV != null) {
            mrightTV.setVisibility(View.GONE);
            mrightTV.setText("");
        }
        if (mrightIV != null) {
            mrightIV.setVisibility(View.VISIBLE);
            mrightIV.setImageResource(imgResId);
            if (null != listener) {
                mrightIV.setOnClickListener((View v) -> {
                    listener.rightClickAction();
                });
            }
        }
    }

    /**
     * These getters return null when the layout lacks the matching view.
     */
    public TextView getMrightTV() {
        return mrightTV;
    }

    public View getMbackLL() {
        return mbackLL;
    }

    public ImageView getMbackIV() {
        return mbackIV;
    }

    public ImageView getMrightIV() {
        return mrightIV;
    }

    /**
     * Used by the back area click, which ignores the returned value.
     */
    public boolean onBack() {
        mActivity.finish();
        return true;
    }
}
