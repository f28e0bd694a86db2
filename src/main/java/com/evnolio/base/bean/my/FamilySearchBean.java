/*
 * Types a BaseModel response whose payload holds an int state, a PersonBean and a description.
 */
package com.evnolio.base.bean.my;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;

public class FamilySearchBean extends BaseModel<FamilySearchBean.DataBean> {

    public static class DataBean implements Serializable {
        private int state;
        private PersonBean person;
        private String desc;

        public int getState() {
            // An unset state reads as 0, since the field is a primitive int.
            return state;
        }

        public DataBean setState(int state) {
            this.state = state;
            return this;
        }

        public PersonBean getPerson() {
            // There is no default here, so this returns null when no person was set.
            return person;
        }

        public DataBean setPerson(PersonBean person) {
            this.person = person;
            return this;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public DataBean setDesc(String desc) {
            this.desc = desc;
            return this;
        }
    }

}
