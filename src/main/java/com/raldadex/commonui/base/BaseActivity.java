/*
 * Base screen class that builds each subclass screen in a fixed order inside onCreate. It applies
 * the theme, portrait lock, layout and status bar styling, then runs initParam, view binding,
 * toolbar setup, presenter attach, initView, initListener and initPresenter. The presenter of type
 * T is attached during that sequence, and in onDestroy the view bindings are released and the
 * presenter is detached. It also offers confirm-dialog helpers and a click throttle that keeps a
 * view disabled for 1.5 seconds.
 */
package com.raldadex.commonui.base;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raldadex.commonui.R;
import com.raldadex.commonui.helper.DialogHelper;
import com.raldadex.commonui.helper.ToolBarHelper;
import com.raldadex.commonui.utils.Density;
import com.jaeger.library.StatusBarUtil;
import com.noober.background.BackgroundLibrary;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class BaseActivity<T extends BaseContract.BasePresenter> extends RxAppCompatActivity implements BaseContract.BaseView {
    /**
     * Presenter for this screen; attachView and detachView skip it while it is null.
     */
    protected T mPresenter;
    private Unbinder unbinder;
    protected ToolBarHelper toolBarHelper;
    protected boolean canClose = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so it is in place before any layout is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setTheme(R.style.MainActTheme);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A window feature must be requested before setContentView, so this line cannot move below
        // it.
        requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        int layoutid = getLayoutId();
        // Runs before setContentView, so whatever it sets for this screen is in effect when the
        // layout is inflated.
        Density.setDefault(this);
        setContentView(layoutid);
        //顶部电池条颜色
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.transparent), 0);
        //白底黑字
        StatusBarUtil.setLightMode(this);
        // initParam runs before ButterKnife.bind, so bound fields are still null inside it;
        // initView and initListener run after the bindings and the toolbar helper exist.
        initParam();
        unbinder = ButterKnife.bind(this);
        initToolBar();
        attachView();
        initView();
        initListener();
        initPresenter();
    }


    /**
     * 初始化ToolBar
     */
    private void initToolBar() {
        // The helper is given the window's content view, which holds the inflated layout.
        toolBarHelper = new ToolBarHelper(this, getWindow().getDecorView().findViewById(android.R.id.content));
    }


    /**
     * 是否显示菜单 显示回退填写 true
     */
    protected boolean showHomeAsUp() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // The system back action runs only when the toolbar helper allows it; otherwise the press
        // is consumed here.
        if (toolBarHelper != null && toolBarHelper.onBack()) {
            super.onBackPressed();
        }
    }


    public void hideDialog(AlertDialog dialog) {
        // Unlike closeDialog, this skips dismissing while the screen is finishing.
        if (!isFinishing() && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected void closeDialog(AlertDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showDialog(AlertDialog dialog, String title, String msg, DialogInterface.OnClickListener onPosclick) {
        if (!isFinishing()) {
            // A dialog built here is not handed back, so a caller that passes null gets a new
            // dialog on every call.
            if (dialog == null) {
                dialog = DialogHelper.getConfirmDialog(this, title, msg, getString(R.string.sure), getString(R.string.cancle), onPosclick).create();
            }
            dialog.show();
            // Styled after show, since an AlertDialog's buttons are created when it is shown.
            DialogHelper.setDialogButtonStyle(dialog);
        }

    }

    public void onViewClicked(View view) {
        view.setEnabled(false);
        // Re-enables the view on the main thread 1500 ms later, so further taps in that window are
        // ignored.
        Observable.just("click delay").delay(1500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> view.setEnabled(true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detachView runs after unbinding, which leaves the presenter without a view reference.
        unbinder.unbind();
        detachView();
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Streams composed with this transformer end at the matching lifecycle event of this
        // screen.
        return bindToLifecycle();
    }

    private void attachView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    private void detachView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initParam();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initPresenter();


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
