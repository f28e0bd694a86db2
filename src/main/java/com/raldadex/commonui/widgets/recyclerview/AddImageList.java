/*
 * Shows a grid of image thumbnails ending in an add tile, for picking, previewing and deleting
 * images. setList appends the "addimage" flag as the last entry and gives the list to the inner
 * adapter, so every earlier position is a real path. Item clicks open either the picture selector
 * or an external preview built from the real paths. Delete clicks remove an entry, refresh the
 * grid and report the remaining paths to the listener. Clicks do nothing until setList has run.
 */
package com.raldadex.commonui.widgets.recyclerview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.StringUtil;
import com.raldadex.commonui.R;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.helper.PictureSelectorHelper;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片添加view(增删预览)
 */
public class AddImageList extends LinearLayout{

    private int rowCount=4;
    /**
     * convert hides grid positions at or beyond this count; with the default 3, only positions 0
     * to 2 show.
     */
    private int rowMaxCount=3;
   private  int radius=4;
    private Context mContext;
    /**
     * Sentinel entry for the add tile, kept as the last element of list.
     */
    private static final String ADD_FLAG="addimage";
    private AddImageListInterface linstener;
    private View mainView;
    private  AddImageAdapter adapter;
    private RecyclerView rv_RecyclerView;
    private List<String> list;
    private  Fragment fragment;

    /**
     * Rebuilt on each item click from the real paths only.
     */
    private List<LocalMedia> medias = new ArrayList<>();

    public AddImageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView(context);
    }
    private void initView(Context context){
        mainView = View.inflate(context, R.layout.common_add_image_list, this);
        rv_RecyclerView=findViewById(R.id.rv_RecyclerView);
        initRecycle(context);
    }
    private void initRecycle(final Context context){
        adapter = new AddImageAdapter();
        // The span count is first set here, during construction; setRowCount updates it
        // afterwards.
        GridLayoutManager layoutManager = new GridLayoutManager(context, rowCount);
        rv_RecyclerView.setAdapter(adapter);
        rv_RecyclerView.setLayoutManager(layoutManager);
        // 绑定到RecyclerView
        adapter.bindToRecyclerView(rv_RecyclerView);
        // 设置条目点击事件
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // 添加按钮的位置去判断触发事件为添加
            if(list!=null&&list.size()>0){
                medias.clear();
                // Stops before the last index to skip the flag; [a, b, addimage] yields media for
                // a and b only.
                for (int i=0;i<list.size()-1;i++){
                    LocalMedia localMedia=new LocalMedia();
                    localMedia.setPath(list.get(i));
                    medias.add(localMedia);
                }
                // The last position is the add tile. mContext must be an Activity for the cast,
                // and 998 is passed as the request code.
                if (position == list.size() - 1) {
                    if(fragment!=null){
                        // With a fragment set, the helper gets an extra true argument, but the
                        // Activity still comes from mContext.
                        PictureSelectorHelper.toPictureAndCameraSelector((Activity) mContext, medias, 998, true);

                    }else{
                        PictureSelectorHelper.toPictureAndCameraSelector((Activity) mContext, medias, 998);

                    }
                }else{
                    // Other positions preview the real images from the tapped one; positions match
                    // medias indexes because the flag is last.
                    Intent intent=new Intent(context,PictureExternalPreviewActivity.class);
                    intent.putExtra("previewSelectList", (Serializable) medias);
                    intent.putExtra("position",position);
                    context.startActivity(intent);
                }
            }
        });
        // item子控件图片删除点击
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() == R.id.ll_del) {
                // The delete button shows only before the last position, so the flag stays.
                // Deleting position 1 of [a, b, c, addimage] leaves [a, c, addimage].
                list.remove(position);
                baseQuickAdapter.notifyDataSetChanged();
                if(linstener!=null){
                    // Passes the remaining paths, without the trailing flag, to
                    // StringUtil.listToStr with ',' as separator.
                    linstener.delLinstener(StringUtil.listToStr(list.subList(0, list.size() - 1),','));
                }
            }
        });
    }
    public AddImageList setRowCount(int rowCount) {
        this.rowCount = rowCount;
        if (rv_RecyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) rv_RecyclerView.getLayoutManager()).setSpanCount(rowCount);
        }
        return this;
    }
    public AddImageList setRadius(int radius) {
        this.radius = radius;
        return this;
    }
    /**
     * Null becomes an empty list. The flag is appended only when not already last: [a] becomes [a,
     * addimage], and [a, addimage] is left as it is. A non-null list has the flag added to it in
     * place.
     */
    public AddImageList setList(List<String> list) {
        if(list==null){
            list=new ArrayList<>();
        }
        if(list.size()==0||(!ADD_FLAG.equals(list.get(list.size()-1)))){
            list.add(ADD_FLAG);
        }
        this.list=list;
        adapter.setNewData(list);
        return this;
    }
    public AddImageList setRowMaxCount(int rowMaxCount) {
        this.rowMaxCount = rowMaxCount;
        return this;
    }

    public AddImageList setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public class   AddImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public AddImageAdapter() {
            super(R.layout.common_item_add_image, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            // 加载图片
            if(StringUtils.isEmpty(item) ){
                ((ImageView) helper.getView(R.id.iv_photo)).setImageResource(R.mipmap.app_logo);
            }else if(ADD_FLAG.equals(item)){
                ((ImageView) helper.getView(R.id.iv_photo)).setImageResource(R.mipmap.ic_addphoto_common);
            }else{
                // Real paths load with the current radius and fall back to the no-data image. An
                // empty entry shows the app logo, and the flag shows the add icon.
                GlideHelper.setDefaultImage(item, ((ImageView) helper.getView(R.id.iv_photo)),radius,R.mipmap.ic_image_nodata);
            }

            // 删除按钮
            if (helper.getLayoutPosition() < adapter.getData().size() - 1) {
                // Every tile except the last, which holds the flag, gets a delete button.
                helper.getView(R.id.ll_del).setVisibility(VISIBLE);
            } else {
                helper.getView(R.id.ll_del).setVisibility(GONE);
            }
            // With rowMaxCount 3, position 3 onward collapses, and this includes the add tile once
            // three images are in the list.
            if(helper.getLayoutPosition()>(rowMaxCount-1)){
                helper.getView(R.id.ll_main).setVisibility(GONE);

            } else {
                helper.getView(R.id.ll_main).setVisibility(VISIBLE);
            }

            // 添加点击事件
            helper.addOnClickListener(R.id.ll_del);
        }
    }
    public  interface  AddImageListInterface{
        void   delLinstener(String ids);
    }

}
