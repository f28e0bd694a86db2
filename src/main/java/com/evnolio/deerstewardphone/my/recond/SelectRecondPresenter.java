/*
 * Turns a category number into dictionary requests to the server, one or two per category, each
 * sent through BasePresenter.Request with its own tag so the view's reply can be matched to the
 * dictionary that produced it. refresh and loadMore only pass through to the list base class.
 */
package com.evnolio.deerstewardphone.my.recond;

import com.raldadex.commonui.base.BaseListPresenter;
import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.bean.app.DictInfo;
import com.evnolio.base.bean.my.RecondPickerBean;

import java.util.ArrayList;
import java.util.List;

public class SelectRecondPresenter extends BaseListPresenter<SelectRecondContract.View> implements SelectRecondContract.Presenter {

    public SelectRecondPresenter(SelectRecondContract.View view) {
        this.mView = view;
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public boolean loadMore() {
        return super.loadMore();
    }


    /**
     * Category 1 asks for medicateInfo as tag 0, 2 for eatingStyle and sportInfo as tags 1 and 2,
     * and 3 for drinking and smoking as tags 3 and 4; 0 and any other value send nothing.
     */
    public void getDictBy(int type) {

        switch (type) {
            case 0://时间
                break;
            case 1://用药
                getDictBy("medicateInfo", 0);
                break;
            case 2://饮食习惯
                getDictBy("eatingStyle", 1);
                getDictBy("sportInfo", 2);
                break;
            case 3://烟酒
                getDictBy("drinking", 3);
                getDictBy("smoking", 4);
                break;
        }

    }

    public void getDictBy(String dictType, int tag) {

        new BasePresenter.Request<DictInfo>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getDictBy(dictType))
                .setTag(tag)
                .setShowHTTPError(true)
                .http();

    }

    /**
     * For categories 2 and 3 this sends the same requests as getDictBy(int); category 1 sends none
     * here.
     */
    public List<RecondPickerBean> getPickerBeanList(int type) {

        ArrayList<RecondPickerBean> beans = new ArrayList<>();


        switch (type) {
            case 0://时间
                break;
            case 1://用药
                RecondPickerBean bean = new RecondPickerBean();

                break;
            case 2://饮食习惯
                getDictBy("eatingStyle", 1);
                getDictBy("sportInfo", 2);
                break;
            case 3://烟酒
                getDictBy("drinking", 3);
                getDictBy("smoking", 4);
                break;
        }


        return beans;
    }

}
