/*
 * Response wrapper whose data holds a paged BaseList of generic items plus an unread counter; the
 * total is read from that inner list.
 */
package com.evnolio.base.bean.msg;

import com.raldadex.common.base.BaseList;
import com.raldadex.common.base.BaseModel;

import java.io.Serializable;

public class MsgList<T> extends BaseModel<MsgList.DataBean<T>> {
    @Override
    public int getTotal() {
        // Returns 0 instead of throwing when either data or its list is null; otherwise it
        // delegates to the list's own total.
        return getData() != null && getData().getList() != null ? getData().getList().getTotal() : 0;
    }

    @Override
    public DataBean<T> getData() {
        return data;
    }

    @Override
    public void setData(DataBean<T> data) {
        this.data = data;
    }

    public static class DataBean<T> implements Serializable {

        private BaseList<T> list;
        private int unreadCount;

        public int getUnreadCount() {
            return unreadCount;
        }

        /**
         * Returns the raw DataBean type, so a chained result must be cast back to DataBean<T> to
         * keep the element type.
         */
        public DataBean setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
            return this;
        }

        public BaseList<T> getList() {
            return list;
        }

        public DataBean setList(BaseList<T> list) {
            this.list = list;
            return this;
        }
    }
}
