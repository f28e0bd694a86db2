/*
 * Wraps one person's profile payload. DataBean groups the PersonBean record, a PersonInfoBean
 * history record and lists of related entries, and the outer class passes DataBean as the type
 * argument to BaseModel.
 */
package com.evnolio.base.bean.my;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonInfo extends BaseModel<PersonInfo.DataBean> {

    public static class DataBean implements Serializable {

        private PersonBean person;//用户信息
        private FamilyBean family;
        private PersonInfoBean personInfo;//基本病史信息
        private List<DeviceBean> device;  //设备信息
        private List<MembersBean> members;

        public PersonBean getPerson() {
            return person;
        }

        public DataBean setPerson(PersonBean person) {
            this.person = person;
            return this;
        }

        public FamilyBean getFamily() {
            return family;
        }

        public DataBean setFamily(FamilyBean family) {
            this.family = family;
            return this;
        }

        public List<DeviceBean> getDevice() {
            return device;
        }

        /**
         * Unlike the other setters here, this returns void, so it cannot sit in a setter chain.
         * getDevice passes null through when no list was set.
         */
        public void setDevice(List<DeviceBean> device) {
            this.device = device;
        }


        public PersonInfoBean getPersonInfo() {
            return personInfo;
        }

        public DataBean setPersonInfo(PersonInfoBean personInfo) {
            this.personInfo = personInfo;
            return this;
        }

        /**
         * When the field is null, this builds a new empty list on each call. Items added to that
         * list are not stored until setMembers is called.
         */
        public List<MembersBean> getMembers() {
            return members == null ? new ArrayList<>() : members;
        }

        public DataBean setMembers(List<MembersBean> members) {
            this.members = members;
            return this;
        }

    }
}
