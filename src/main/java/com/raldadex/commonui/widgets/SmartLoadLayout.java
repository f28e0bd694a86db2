/*
 * Stacks four inflated placeholder screens (loading, empty, error and no network) inside one
 * FrameLayout and switches which one is visible by an integer state code. Both constructors call
 * build, which inflates the screens, looks up their image, text and reload-button children and
 * adds each screen as a child; every later setter and getter relies on those lookups. Codes 0 and
 * 3 select the error screen, 2 the no-network screen and 4 the empty screen. The last code is kept
 * as currentState and reported to the OnReloadListener when a reload area is clicked, and the
 * ByChild variants detach a screen so a caller can place it in another parent.
 */
package com.raldadex.commonui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.R;

/**
 * 带加载状态的缺省页
 */
public class SmartLoadLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Click-area modes for setReloadClickArea, not screen state codes; build starts in BUTTON
     * mode.
     */
    public static final int FULL = 0; //全布局点击重试
    public static final int BUTTON = 1; //根据按钮位置去重试

    /**
     * Each of these four roots is inflated without a parent and then added as a child in build, so
     * it gets this FrameLayout's default layout params.
     */
    private View loadingView; //内容View
    private View emptyView; //内容View
    private View errorView; //内容View
    private View noNetworkView; //内容View

    /**
     * Containers inside the empty, error and no-network screens; in FULL mode these receive clicks
     * as well as or instead of the buttons.
     */
    private View emptyLayout;
    private View errorLayout;
    private View noNetWorkLayout;

    private ImageView emptyImg;
    private ImageView errorImg;
    private ImageView noNetworkImg;

    private TextView loadingTv;
    private TextView emptyTv;
    private TextView errorTv;
    private TextView noNetworkTv;


    private TextView emptyReloadBtn;
    private TextView errorReloadBtn;
    private TextView noNetWorkReloadBtn;

    private Context mContext;
    /**
     * Last code given to a getViewByState variant or setCurrentState; it is zero until one is
     * called, and onClick reports it.
     */
    private int currentState; //当前状态

    /**
     * Null until set, and clicks are then ignored.
     */
    private OnReloadListener onReloadListener;

    public SmartLoadLayout(@NonNull Context context) {
        super(context);
        // mContext must be set before build, because build inflates every screen with it.
        this.mContext = context;
        build();
    }

    public SmartLoadLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        build();
    }

    /**
     * 初始化控件
     */
    public void build() {
        // A null root means the layout params written on each XML root are not applied; addView
        // below supplies defaults instead.
        loadingView = LayoutInflater.from(mContext).inflate(R.layout.common_widget_loading_view, null);
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.common_widget_empty_view, null);
        errorView = LayoutInflater.from(mContext).inflate(R.layout.common_widget_error_view, null);
        noNetworkView = LayoutInflater.from(mContext).inflate(R.layout.common_widget_no_network_view, null);

        // Only the loading text setters check their field for null; all other setters assume these
        // ids exist in the inflated layouts.
        emptyLayout = emptyView.findViewById(R.id.empty_layout);
        errorLayout = errorView.findViewById(R.id.error_layout);
        noNetWorkLayout = noNetworkView.findViewById(R.id.no_network_layout);

        emptyImg = emptyView.findViewById(R.id.empty_img);
        errorImg = errorView.findViewById(R.id.error_img);
        noNetworkImg = noNetworkView.findViewById(R.id.no_network_img);

        loadingTv = loadingView.findViewById(R.id.loading_text);
        emptyTv = emptyView.findViewById(R.id.empty_text);
        errorTv = errorView.findViewById(R.id.error_text);
        noNetworkTv = noNetworkView.findViewById(R.id.no_network_text);

        emptyReloadBtn = emptyView.findViewById(R.id.empty_reload_btn);
        errorReloadBtn = errorView.findViewById(R.id.error_reload_btn);
        noNetWorkReloadBtn = noNetworkView.findViewById(R.id.no_network_reload_btn);
        // Registers this class as the click listener on the three reload buttons.
        setReloadClickArea(BUTTON);

        // Children are added in this order, so if several screens are visible at once, the
        // no-network screen draws on top.
        addView(loadingView);
        addView(emptyView);
        addView(errorView);
        addView(noNetworkView);
    }

    /**
     * 根据状态返回对应View
     */
    public View getViewByState(int state) {
        // Records the code, then makes one placeholder screen visible and hides the rest,
        // including the loading screen. For example, state 2 returns noNetworkView with only that
        // screen VISIBLE. Any code other than 0, 2, 3 or 4 returns null and leaves every
        // visibility unchanged, though currentState still takes the code.
        View v;
        this.currentState = state;
        switch (state) {
            // Codes 0 and 3 both show the error screen.
            case 0:
                v = this.getErrorView();
                loadingView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
                errorView.setVisibility(VISIBLE);
                noNetworkView.setVisibility(GONE);
                break;
            case 3:
                v = this.getErrorView();
                loadingView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
                errorView.setVisibility(VISIBLE);
                noNetworkView.setVisibility(GONE);
                break;
            case 2:
                v = this.getNoNetworkView();
                loadingView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                noNetworkView.setVisibility(VISIBLE);
                break;
            case 4:
                v = this.getEmptyView();
                loadingView.setVisibility(GONE);
                emptyView.setVisibility(VISIBLE);
                errorView.setVisibility(GONE);
                noNetworkView.setVisibility(GONE);
                break;
            default:
                v = null;
                break;
        }
        return v;
    }


    /**
     * 根据状态返回对应View
     */
    public View getViewByStateChild(int state) {
        // Same selection as getViewByState, but it also detaches the chosen screen from this
        // layout, because Android refuses to add a view that already has a parent.
        View v;
        this.currentState = state;
        switch (state) {
            case 0:
                v = this.getErrorView();
                loadingView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
                errorView.setVisibility(VISIBLE);
                noNetworkView.setVisibility(GONE);
                break;
            case 3:
                v = this.getErrorView();
                loadingView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
                errorView.setVisibility(VISIBLE);
                noNetworkView.setVisibility(GONE);
                break;
            case 2:
                v = this.getNoNetworkView();
                loadingView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                noNetworkView.setVisibility(VISIBLE);
                break;
            case 4:
                v = this.getEmptyView();
                loadingView.setVisibility(GONE);
                emptyView.setVisibility(VISIBLE);
                errorView.setVisibility(GONE);
                noNetworkView.setVisibility(GONE);
                break;
            default:
                v = null;
                break;
        }
        removeView(v);
        return v;
    }

    /**
     * 根据状态返回对应View
     */
    public View getViewByStateChild(int state, ViewGroup parentView) {
        // Like getViewByStateChild(int), and it also sizes the detached screen to parentView's
        // measured size.
        View v;
        this.currentState = state;
        switch (state) {
            case 0:
                v = this.getErrorView();
                loadingView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
                errorView.setVisibility(VISIBLE);
                noNetworkView.setVisibility(GONE);
                break;
            case 3:
                v = this.getErrorView();
                loadingView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
                errorView.setVisibility(VISIBLE);
                noNetworkView.setVisibility(GONE);
                break;
            case 2:
                v = this.getNoNetworkView();
                loadingView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                noNetworkView.setVisibility(VISIBLE);
                break;
            case 4:
                v = this.getEmptyView();
                loadingView.setVisibility(GONE);
                emptyView.setVisibility(VISIBLE);
                errorView.setVisibility(GONE);
                noNetworkView.setVisibility(GONE);
                break;
            default:
                v = null;
                break;
        }
        removeView(v);
        if (parentView != null && v != null) {
            // After removeView the view still holds the params it got from addView in build, so
            // they can be edited here. For example, a parent measured at 1080 by 1920 pixels gives
            // the screen those exact sizes; before the parent's first measure pass, both sizes
            // read 0.
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.width = parentView.getMeasuredWidth();
            params.height = parentView.getMeasuredHeight();
            v.setLayoutParams(params);
        }
        return v;
    }

    /**
     * 获取loading View
     */
    public View getLoadingView() {
        // Returns the attached loading screen without changing any visibility; no state code shows
        // or hides it.
        return loadingView;
    }

    /**
     * 获取loading View
     */
    public View getLoadingViewByChild() {
        // Detaches the loading screen before returning it, so the caller can add it to another
        // parent.
        removeView(loadingView);
        return loadingView;
    }

    /**
     * 获取Empty View
     */
    public View getEmptyView() {
        return emptyView;
    }

    /**
     * 获取Error View
     */
    public View getErrorView() {
        return errorView;
    }

    /**
     * 获取NoNet View
     */
    public View getNoNetworkView() {
        return noNetworkView;
    }

    /**
     * 获取NoNet View
     */
    public View getNoNetworkViewByChild() {
        removeView(noNetworkView);
        return noNetworkView;
    }

    public SmartLoadLayout setEmptyText(String tipText) {
        // No null check, so this relies on build having found the empty text view.
        emptyTv.setText(tipText);
        return this;
    }

    public SmartLoadLayout setErrorText(String errorText) {
        errorTv.setText(errorText);
        return this;
    }

    public SmartLoadLayout setNoNetWorkText(String tipText) {
        noNetworkTv.setText(tipText);
        return this;
    }

    /**
     * 设置loading文字
     */
    public SmartLoadLayout setLoadingText(String tipText) {
        if (loadingTv != null)
            loadingTv.setText(tipText);
        return this;
    }

    /**
     * 设置loading字体大小
     *
     * @param size 字体大小
     */
    public SmartLoadLayout setLoadingTextSize(int size) {
        // The value goes to TextView.setTextSize(float), which reads it in scaled sp units.
        if (loadingTv != null)
            loadingTv.setTextSize(size);
        return this;
    }

    /**
     * 设置loading字体颜色
     *
     * @param color 字体颜色
     */
    public SmartLoadLayout setLoadingTextColor(int color) {
        // color is a color resource id resolved through getColor, not an ARGB value.
        if (loadingTv != null)
            loadingTv.setTextColor(getColor(color));
        return this;
    }

    public SmartLoadLayout setEmptyImage(int index) {
        // index is a drawable resource id.
        emptyImg.setImageResource(index);
        return this;
    }

    public SmartLoadLayout setErrorImage(int index) {
        errorImg.setImageResource(index);
        return this;
    }

    public SmartLoadLayout setNoNetWorkImage(int index) {
        noNetworkImg.setImageResource(index);
        return this;
    }
    public SmartLoadLayout setEmptyImageVisible(boolean isShow) {
        if (isShow) {
            // GONE rather than INVISIBLE, so a hidden image takes no space in the screen's layout.
            emptyImg.setVisibility(VISIBLE);
        } else {
            emptyImg.setVisibility(GONE);
        }
        return this;
    }

    public SmartLoadLayout setErrorImageVisible(boolean isShow) {
        if (isShow) {
            errorImg.setVisibility(VISIBLE);
        } else {
            errorImg.setVisibility(GONE);
        }
        return this;
    }

    public SmartLoadLayout setNoNetWorkImageVisible(boolean isShow) {
        if (isShow) {
            noNetworkImg.setVisibility(VISIBLE);
        } else {
            noNetworkImg.setVisibility(GONE);
        }
        return this;
    }

    public SmartLoadLayout setEmptyReloadBtnText(String btnText) {
        emptyReloadBtn.setText(btnText);
        return this;
    }

    public SmartLoadLayout setNoNetWorkReloadBtnText(String btnText) {
        noNetWorkReloadBtn.setText(btnText);
        return this;
    }

    public SmartLoadLayout setErrorReloadBtnText(String btnText) {
        errorReloadBtn.setText(btnText);
        return this;
    }

    public SmartLoadLayout setReloadBtnText(String btnText) {
        // The same text goes to all three buttons and overwrites any per-screen text set earlier.
        emptyReloadBtn.setText(btnText);
        errorReloadBtn.setText(btnText);
        noNetWorkReloadBtn.setText(btnText);
        return this;
    }

    /**
     * 设置按钮字体大小
     *
     * @param size 字体大小
     */
    public SmartLoadLayout setReloadBtnTextSize(int size) {
        emptyReloadBtn.setTextSize(size);
        errorReloadBtn.setTextSize(size);
        noNetWorkReloadBtn.setTextSize(size);
        return this;
    }

    /**
     * 设置按钮字体颜色
     *
     * @param color 字体颜色
     */
    public SmartLoadLayout setReloadBtnTextColor(int color) {
        // The resource id is resolved once per button, and all three get the same color.
        emptyReloadBtn.setTextColor(getColor(color));
        errorReloadBtn.setTextColor(getColor(color));
        noNetWorkReloadBtn.setTextColor(getColor(color));
        return this;
    }

    /**
     * 设置按钮背景
     *
     * @param drawableRes 背景Resource
     */
    public SmartLoadLayout setReloadBtnBackgroundResource(int drawableRes) {
        // -1 leaves the backgrounds unchanged; any other value is used as a drawable resource id
        // for all three buttons.
        if (drawableRes != -1) {
            emptyReloadBtn.setBackgroundResource(drawableRes);
            errorReloadBtn.setBackgroundResource(drawableRes);
            noNetWorkReloadBtn.setBackgroundResource(drawableRes);
        }
        return this;
    }


    public SmartLoadLayout setReloadBtnVisible(boolean isShow) {
        if (isShow) {
            // Visibility is applied to the buttons of all three screens together.
            emptyReloadBtn.setVisibility(VISIBLE);
            errorReloadBtn.setVisibility(VISIBLE);
            noNetWorkReloadBtn.setVisibility(VISIBLE);
        } else {
            emptyReloadBtn.setVisibility(GONE);
            errorReloadBtn.setVisibility(GONE);
            noNetWorkReloadBtn.setVisibility(GONE);
        }
        return this;
    }

    private int getColor(int bgColor) {
        // Resolves a color resource id against the context from the constructor.
        return ContextCompat.getColor(mContext, bgColor);
    }

    public int getStatus() {
        // Same value that onClick passes to the listener.
        return currentState;
    }

    public SmartLoadLayout setCurrentState(int state) {
        // Changes only the recorded code and not which screen is visible, so onClick will report
        // the new code.
        this.currentState = state;
        return this;
    }

    public SmartLoadLayout setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
        return this;
    }

    /**
     * 设置重试点击区域
     *
     * @param type FULL 或 BUTTON
     */
    public SmartLoadLayout setReloadClickArea(int type) {
        // Calls only add listeners, so switching from BUTTON to FULL keeps the button listeners
        // and both areas trigger reload. Any other type value does nothing.
        switch (type) {
            case FULL:
                emptyLayout.setOnClickListener(this);
                errorLayout.setOnClickListener(this);
                noNetWorkLayout.setOnClickListener(this);
                break;
            case BUTTON:
                emptyReloadBtn.setOnClickListener(this);
                errorReloadBtn.setOnClickListener(this);
                noNetWorkReloadBtn.setOnClickListener(this);
                break;
        }
        return this;
    }

    @Override
    public void onClick(View view) {
        // Only the six reload-related ids reach the listener; the clicked layout or button is
        // passed along as is.
        if (view.getId() == R.id.empty_layout || view.getId() == R.id.empty_reload_btn || view.getId() == R.id.error_layout ||
                view.getId() == R.id.error_reload_btn || view.getId() == R.id.no_network_layout || view.getId() == R.id.no_network_reload_btn) {
            if (onReloadListener != null) {
                onReloadListener.onReload(view, getStatus());
            }
        }
    }

    /**
     * 设置整个View数据信息
     *
     * @param state                状态
     * @param tipText              标题
     * @param tipImg               图片
     * @param showReload           是否显示重试按钮
     * @param showReloadBtnContent 重试按钮文字
     */
    public View setViewData(int state, String tipText, int tipImg, boolean showReload, String showReloadBtnContent) {
        // Shows the screen for the state first, then fills that screen's image and text. A tipImg
        // of 0 or less, or a null or empty tipText, keeps the current content. For example,
        // setViewData(4, "No data", 0, false, null) shows the empty screen, sets its text, keeps
        // its image, leaves the button text unchanged and hides all three reload buttons.
        View setView = getViewByState(state);
        // An unknown state skips the content step but still applies the button settings below, and
        // the method returns null.
        switch (state) {
            case 4:
                if (tipImg > 0) {
                    setEmptyImage(tipImg);
                }
                if (!StringUtils.isEmpty(tipText)) {
                    setEmptyText(tipText);
                }
                break;
            case 0:
            case 3:
                if (tipImg > 0) {
                    setErrorImage(tipImg);
                }
                if (!StringUtils.isEmpty(tipText)) {
                    setErrorText(tipText);
                }
                break;
            case 2:
                if (tipImg > 0) {
                    setNoNetWorkImage(tipImg);
                }
                if (!StringUtils.isEmpty(tipText)) {
                    setNoNetWorkText(tipText);
                }
                break;
        }
        // Button text and visibility apply to all three screens, not only to the one being shown.
        if (!StringUtils.isEmpty(showReloadBtnContent)) {
            setReloadBtnText(showReloadBtnContent);
        }
        setReloadBtnVisible(showReload);
        return setView;
    }

    /**
     * Called from onClick with the clicked view and the recorded state code.
     */
    public interface OnReloadListener {
        void onReload(View view, int status);
    }

    /**
     * Gives callers direct access to the empty screen's button and image for styling not covered
     * by the setters.
     */
    public TextView getEmptyReloadBtn() {
        return emptyReloadBtn;
    }

    public ImageView getEmptyImg() {
        return emptyImg;
    }
}
