/*
 * Models a banner response whose payload is a list of rows, each row holding its own list of
 * banner entries, with List<DataBean> passed to BaseModel as the data type. Each DataBean
 * implements MultiItemEntity, so a multi-item adapter calls getItemType, which derives the view
 * type from the row's layout code rather than from the stored type field.
 */
package com.evnolio.base.bean.recond;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.raldadex.common.base.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannerInfo extends BaseModel<List<BannerInfo.DataBean>> {

    public static class DataBean implements Serializable, MultiItemEntity {
        private String rowType;
        private int type;
        private List<ListBean> list;

        public String getRowType() {
            return rowType==null?"":rowType;
        }

        public DataBean setRowType(String rowType) {
            this.rowType = rowType;
            return this;
        }

        // Maps the row layout code to the adapter item type
        public int getType() {
            // The type field is recomputed and overwritten on every call, so a value given to
            // setType is replaced; an unknown or empty rowType matches no case and yields 0, the
            // same as "ABB", while "BB" gives 2.
            type = 0;
            // getRowType never returns null, which keeps this String switch from throwing
            // NullPointerException when rowType is unset.
            switch (getRowType()) {
                case "ABB":type = 0;
                    break;
                case "BBA":type = 1;
                    break;
                case "BB":type = 2;
                    break;
            }
            return type;
        }

        public DataBean setType(int type) {
            this.type = type;
            return this;
        }

        public List<ListBean> getList() {
            // A null list yields a new empty ArrayList on each call, so adding to that returned
            // list leaves the stored field null.
            return list == null ? new ArrayList<>():list;
        }

        public DataBean setList(List<ListBean> list) {
            this.list = list;
            return this;
        }

        @Override
        public int getItemType() {
            return getType();
        }
    }

    public static class ListBean implements Serializable{

        private String startState;
        private String imgUrl;
        private String appUrl;
        private String endDate;
        private String createMsg;
        private String state;

        public String getEndDate() {
            return endDate==null?"":endDate;
        }

        public ListBean setEndDate(String endDate) {
            // These three setters store "" for null, while setImgUrl, setAppUrl and setState store
            // null as is; the getters convert null anyway, so reads return "" either way.
            this.endDate = endDate==null?"":endDate;
            return this;
        }


        public String getCreateMsg() {
            return createMsg==null?"":createMsg;
        }

        public ListBean setCreateMsg(String createMsg) {
            this.createMsg = createMsg==null?"":createMsg;
            return this;
        }

        public String getStartState() {
            return startState==null?"":startState;
        }

        public ListBean setStartState(String startState) {
            this.startState = startState==null?"":startState;
            return this;
        }

        public String getImgUrl() {
            return imgUrl == null ? "" : imgUrl;
        }

        public ListBean setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        public String getAppUrl() {
            return appUrl == null ? "" : appUrl;
        }

        public ListBean setAppUrl(String appUrl) {
            this.appUrl = appUrl;
            return this;
        }

        public String getState() {
            return state==null?"":state;
        }

        public ListBean setState(String state) {
            this.state = state;
            return this;
        }
    }
}
