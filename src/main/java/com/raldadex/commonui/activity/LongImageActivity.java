/*
 * Shows one image loaded from a URL under a title bar. The static starter puts the URL and title
 * into intent extras, initParam reads them back, and initView sets the title and loads the image
 * with the Glide helper only when the URL is not empty.
 */
package com.raldadex.commonui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.R;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.helper.GlideHelper;

/**
 * 显示长图界面
 */
public class LongImageActivity extends BaseActivity {

    private String picUrl;
    private String title;
    private ImageView iv_image;
    /**
     * 跳转长图界面
     *
     * @param context
     */
    public static void startLongImageActivity(Context context, String picUrl,String title) {
        // The context is cast to Activity, so a non-Activity context throws ClassCastException.
        Intent intent = new Intent(context, LongImageActivity.class);
        intent.putExtra("picUrl", picUrl);
        intent.putExtra("title", title);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_image;
    }

    @Override
    protected void initParam() {
        picUrl = getIntent().getStringExtra("picUrl");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1,title);
        iv_image = findViewById(R.id.iv_image);

        // A null or empty URL leaves the image view without an image.
        if (!StringUtils.isEmpty(picUrl)){
            GlideHelper.setDefaultImage(picUrl,iv_image);
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void SuccessBack(int type, Object object) {

    }

    @Override
    public void FailBack(int code, String err) {

    }
}
