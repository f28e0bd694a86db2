/*
 * Types a BaseModel response whose payload holds the family, whether the current user is its
 * master, and the list of member-device entries. The nested DataBean has the same fields and
 * behaviour as FamilyInfo.DataBean.
 */
package com.evnolio.base.bean.my;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FamilyDevInfo extends BaseModel<FamilyDevInfo.DataBean> {

    public static class DataBean implements Serializable {
        private FamilyBean family;//家庭圈
        private boolean isMaster;//当前用户是否是群主
        private List<MemberDevsBean> members;

        public FamilyBean getFamily() {
            // This may return null when no family was set, because there is no default object
            // here.
            return family;
        }

        public DataBean setFamily(FamilyBean family) {
            this.family = family;
            return this;
        }

        public boolean isMaster() {
            return isMaster;
        }

        public DataBean setMaster(boolean master) {
            isMaster = master;
            return this;
        }

        public List<MemberDevsBean> getMembers() {
            // When members is null, this returns a new empty list each call, so items added to it
            // are not kept. Use setMembers to store a list.
            return members == null ? new ArrayList<>() : members;
        }

        public DataBean setMembers(List<MemberDevsBean> members) {
            this.members = members;
            return this;
        }
    }

}
