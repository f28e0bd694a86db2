/*
 * Models a shipment-tracking response: BaseModel carries a DataBean with the carrier's code and
 * name, the tracking number, a state string, a success flag and a list of TracesBean entries, each
 * a station text with its time. Every String getter turns null into an empty string, while setters
 * store whatever they get, null included, and return the bean for chaining.
 */
package com.evnolio.base.bean.order;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息
 */

public class LogisticsInfo extends BaseModel<LogisticsInfo.DataBean> {

    public static class DataBean implements Serializable {

        /**
         * ShipperCode : YD
         * State : 3
         * Success : true
         * ShipperName :圆通速递
         */

        private String LogisticCode;
        private String ShipperCode;
        private String ShipperName;
        /**
         * State is kept as text, so compare it with equals against strings such as "3" rather than
         * as a number.
         */
        private String State;
        private String EBusinessID;
        /**
         * Success is a primitive boolean, so it reads false until setSuccess is called.
         */
        private boolean Success;
        private List<TracesBean> Traces;

        public String getLogisticCode() {
            return LogisticCode == null ? "" : LogisticCode;
        }

        public DataBean setLogisticCode(String logisticCode) {
            LogisticCode = logisticCode;
            return this;
        }

        public String getShipperName() {
            return ShipperName == null ? "" : ShipperName;
        }

        public DataBean setShipperName(String shipperName) {
            ShipperName = shipperName;
            return this;
        }

        public String getShipperCode() {
            return ShipperCode == null ? "" : ShipperCode;
        }

        public DataBean setShipperCode(String shipperCode) {
            ShipperCode = shipperCode;
            return this;
        }

        public String getState() {
            return State == null ? "" : State;
        }

        public DataBean setState(String state) {
            State = state;
            return this;
        }

        public String getEBusinessID() {
            return EBusinessID == null ? "" : EBusinessID;
        }

        public DataBean setEBusinessID(String EBusinessID) {
            this.EBusinessID = EBusinessID;
            return this;
        }

        public boolean isSuccess() {
            return Success;
        }

        public DataBean setSuccess(boolean success) {
            Success = success;
            return this;
        }


        /**
         * When Traces is null this hands back a new empty list on each call, so items added to
         * that list are not kept; call setTraces to attach a list that persists.
         */
        public List<TracesBean> getTraces() {
            return Traces == null ? new ArrayList<TracesBean>() : Traces;
        }

        public DataBean setTraces(List<TracesBean> traces) {
            Traces = traces;
            return this;
        }


    }

    /**
     * One tracking step; AcceptTime is held as raw text like the sample, so ordering steps by time
     * means parsing it first.
     */
    public static class TracesBean implements Serializable {
        /**
         * AcceptStation : 四川省成都市金牛区蜀西路基层站已收件
         * AcceptTime : 2017-07-24 17:08:17
         * Reason : null
         * Action : null
         */


        private String AcceptStation;
        private String AcceptTime;

        public String getAcceptStation() {
            return AcceptStation == null ? "" : AcceptStation;
        }

        public TracesBean setAcceptStation(String acceptStation) {
            AcceptStation = acceptStation;
            return this;
        }

        public String getAcceptTime() {
            return AcceptTime == null ? "" : AcceptTime;
        }

        public TracesBean setAcceptTime(String acceptTime) {
            AcceptTime = acceptTime;
            return this;
        }
    }
}
