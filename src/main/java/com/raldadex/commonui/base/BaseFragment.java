/*
 * Fragment base that mirrors the screen base. It attaches its presenter in onCreate, inflates and
 * binds its layout in onCreateView, runs the subclass hooks in order, and detaches in onDestroy.
 * It saves whether it is hidden and reapplies that after recreation, and offers the same
 * 1.5-second click throttle.
 */
package com.raldadex.commonui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raldadex.commonui.helper.ToolBarHelper;
import com.raldadex.commonui.utils.Density;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class BaseFragment<T extends BaseContract.BasePresenter> extends RxFragment implements BaseContract.BaseView {
    /**
     * Key in the saved state under which the hidden flag is stored.
     */
    protected static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    /**
     * Kept for the fragment's whole life; inflaterView reuses it when the view is created again.
     */
    protected View mRootView;
    protected T mPresenter;
    protected Unbinder unbinder;
    protected ToolBarHelper toolBarHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Density.setDefaultFragment(this);
        attachView();
        // After recreation, a transaction reapplies the saved flag, so a fragment saved while
        // hidden comes back hidden instead of showing.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initParam runs before binding, so bound fields are still null inside it; initView
        // receives the root view after binding and toolbar setup.
        inflaterView(inflater, container);
        initParam();
        unbinder = ButterKnife.bind(this, mRootView);
        initToolBar(mRootView);
        initView(mRootView);
        initListener();
        initPresenter();
        return mRootView;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    protected void inflaterView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflates only once per instance, so a view rebuilt from the back stack returns the same
        // root view.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
        }
    }

    /**
     * 初始化ToolBar
     */
    protected void initToolBar(View view) {
        toolBarHelper = new ToolBarHelper(getActivity(), view);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate to restore visibility.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Exceptions are swallowed, for example when onCreateView never ran and unbinder is still
        // null.
        try {
            unbinder.unbind();
        } catch (Exception e) {

        }
        detachView();
    }


    public void onViewClicked(View view) {
        // Delegates with showLog set to true.
        onViewClicked(view, true);
    }

    public void onViewClicked(View view, boolean showLog) {
        view.setEnabled(false);
        // Re-enables the view on the main thread 1500 ms later.
        Observable.just("click delay").delay(1500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> view.setEnabled(true));
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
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

    protected abstract void initView(View view);

    protected abstract void initListener();

    protected abstract void initPresenter();

}
