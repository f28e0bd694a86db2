/*
 * Wraps an IntegralActList.DataBean as the BaseModel type argument, pairing an integral value with
 * a list of IntegralAct entries; getters substitute empty values for nulls and setters chain.
 */
package com.evnolio.base.bean.integral;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntegralActList extends BaseModel<IntegralActList.DataBean> {
    public static class DataBean implements Serializable {
        private String integral;
        private List<IntegralAct> taskList;

        public String getIntegral() {
            return integral == null ? "" : integral;
        }

        public DataBean setIntegral(String integral) {
            this.integral = integral;
            return this;
        }

        /**
         * When no list was set, each call returns a fresh empty ArrayList that is not stored, so
         * items added to it are lost unless a list is set first.
         */
        public List<IntegralAct> getTaskList() {
            return taskList == null ? new ArrayList<>() : taskList;
        }

        public DataBean setTaskList(List<IntegralAct> taskList) {
            this.taskList = taskList;
            return this;
        }
    }
}
