package com.evnolio.base.bean.service;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;

public class ServiceSpeed extends  BaseModel<ServiceSpeed.DataBean>{

    public static class DataBean implements Serializable{
        /**
         * data : {"gzgz":{"abnormalNum":"","alreadyFulfilNum":"","alreadyStartNum":"","describe":"系统按照服务包生成个性化健康自我管理计划","displayFlag":"0","notStartNum":"","pic":"","planNum":"","title":"工作规则"},"fwbjs":{"abnormalNum":"","alreadyFulfilNum":"","alreadyStartNum":"","describe":"是您与专家/健康顾问之间的沟通桥梁","displayFlag":"0","notStartNum":"","pic":"","planNum":"","title":"服务包介绍"},"glfa":{"abnormalNum":"","alreadyFulfilNum":"","alreadyStartNum":"","describe":"系统按照服务包生成个性化知识管理方案","displayFlag":"0","notStartNum":"","pic":"","planNum":"","title":"管理方案"},"gygz":{"abnormalNum":"","alreadyFulfilNum":"","alreadyStartNum":"","describe":"系统按照服务包生成个性化健康自我管理计划","displayFlag":"0","notStartNum":"","pic":"","planNum":"","title":"工作规则"},"jkkp":{"abnormalNum":"","alreadyFulfilNum":"","alreadyStartNum":"","describe":"3次/月膳食记录\\n4次/月运动记录\\n1次/月了解指定技能","displayFlag":"0","notStartNum":"","pic":"","planNum":"","title":"健康看板"},"mbda":{"abnormalNum":"","alreadyFulfilNum":"","alreadyStartNum":"3天","describe":"系统根据您的实际数据和状态为您设置最合适的健康目标","displayFlag":"0","notStartNum":"4天","pic":"","planNum":"7天","title":"目标档案"},"xlga":{"abnormalNum":"","alreadyFulfilNum":"","alreadyStartNum":"","describe":"专家/健康顾问将根据您的实际数据制定专业的测量方案","displayFlag":"0","notStartNum":"","pic":"","planNum":"","title":"测量方案"},"yspzd":{"abnormalNum":"","alreadyFulfilNum":"","alreadyStartNum":"3次","describe":"领取服务包1天时间，专家/健康顾问将于1个工作日内初步判断患者是否存在风险。","displayFlag":"1","notStartNum":"","pic":"","planNum":"1次","title":"以抽血检查方式初步判断患者是否存在风险"},"zxzx":{"abnormalNum":"1","alreadyFulfilNum":"0","alreadyStartNum":"1","describe":"一个疑问就是一次咨询","displayFlag":"0","notStartNum":"0","pic":"","planNum":"2","title":"免费咨询"}}
         * glfa : {"abnormalNum":"","alreadyFulfilNum":"","alreadyStartNum":"","describe":"系统按照服务包生成个性化知识管理方案","displayFlag":"0","notStartNum":"","pic":"","planNum":"","title":"管理方案"}
         * gygz : {"abnormalNum":"","alreadyFulfilNum":"","alreadyStartNum":"","describe":"系统按照服务包生成个性化健康自我管理计划","displayFlag":"0","notStartNum":"","pic":"","planNum":"","title":"工作规则"}
         * jkkp : {"abnormalNum":"","alreadyFulfilNum":"","alreadyStartNum":"","describe":"3次/月膳食记录\n4次/月运动记录\n1次/月了解指定技能","displayFlag":"0","notStartNum":"","pic":"","planNum":"","title":"健康看板"}
         * mbda : {"abnormalNum":"","alreadyFulfilNum":"","alreadyStartNum":"3天","describe":"系统根据您的实际数据和状态为您设置最合适的健康目标","displayFlag":"0","notStartNum":"4天","pic":"","planNum":"7天","title":"目标档案"}
         * xlga : {"abnormalNum":"","alreadyFulfilNum":"","alreadyStartNum":"","describe":"专家/健康顾问将根据您的实际数据制定专业的测量方案","displayFlag":"0","notStartNum":"","pic":"","planNum":"","title":"测量方案"}
         * yspzd : {"abnormalNum":"","alreadyFulfilNum":"","alreadyStartNum":"3次","describe":"领取服务包1天时间，专家/健康顾问将于1个工作日内初步判断患者是否存在风险。","displayFlag":"1","notStartNum":"","pic":"","planNum":"1次","title":"以抽血检查方式初步判断患者是否存在风险"}
         * zxzx : {"abnormalNum":"1","alreadyFulfilNum":"0","alreadyStartNum":"1","describe":"一个疑问就是一次咨询","displayFlag":"0","notStartNum":"0","pic":"","planNum":"2","title":"免费咨询"}
         */
        private Info fwbjs;
        private Info glfa;
        private Info gygz;
        private Info jkkp;
        private Info mbda;
        private Info xlga;
        private Info yspzd;
        private Info zxzx;
        private Info gzgz;

        public Info getZxzx() {
            return zxzx;
        }

        public DataBean setZxzx(Info zxzx) {
            this.zxzx = zxzx;
            return this;
        }

        public Info getGzgz() {
            return gzgz;
        }

        public DataBean setGzgz(Info gzgz) {
            this.gzgz = gzgz;
            return this;
        }

        public Info getFwbjs() {
            return fwbjs;
        }

        public DataBean setFwbjs(Info fwbjs) {
            this.fwbjs = fwbjs;
            return this;
        }

        public Info getGlfa() {
            return glfa;
        }

        public DataBean setGlfa(Info glfa) {
            this.glfa = glfa;
            return this;
        }

        public Info getGygz() {
            return gygz;
        }

        public DataBean setGygz(Info gygz) {
            this.gygz = gygz;
            return this;
        }

        public Info getJkkp() {
            return jkkp;
        }

        public DataBean setJkkp(Info jkkp) {
            this.jkkp = jkkp;
            return this;
        }

        public Info getMbda() {
            return mbda;
        }

        public DataBean setMbda(Info mbda) {
            this.mbda = mbda;
            return this;
        }

        public Info getXlga() {
            return xlga;
        }

        public DataBean setXlga(Info xlga) {
            this.xlga = xlga;
            return this;
        }

        public Info getYspzd() {
            return yspzd;
        }

        public DataBean setYspzd(Info yspzd) {
            this.yspzd = yspzd;
            return this;
        }
    }

    public static class Info implements Serializable {
        /**
         * abnormalNum :
         * alreadyFulfilNum :
         * alreadyStartNum :
         * describe : 系统按照服务包生成个性化健康自我管理计划
         * displayFlag : 0
         * notStartNum :
         * pic :
         * planNum :
         * title : 工作规则
         */

        private String abnormalNum;
        private String alreadyFulfilNum;
        private String alreadyStartNum;
        private String describe;
        private String displayFlag;
        private String notStartNum;
        private String pic;
        private String planNum;
        private String title;
        private int type;

        public int getType() {
            return type;
        }

        public Info setType(int type) {
            this.type = type;
            return this;
        }

        public String getPlanNum() {
            return planNum == null ? "" : planNum;
        }

        public Info setPlanNum(String planNum) {
            this.planNum = planNum;
            return this;
        }

        public String getNotStartNum() {
            return notStartNum == null ? "" : notStartNum;
        }

        public Info setNotStartNum(String notStartNum) {
            this.notStartNum = notStartNum;
            return this;
        }

        public String getAlreadyStartNum() {
            return alreadyStartNum == null ? "" : alreadyStartNum;
        }

        public Info setAlreadyStartNum(String alreadyStartNum) {
            this.alreadyStartNum = alreadyStartNum;
            return this;
        }

        public String getAlreadyFulfilNum() {
            return alreadyFulfilNum == null ? "" : alreadyFulfilNum;
        }

        public Info setAlreadyFulfilNum(String alreadyFulfilNum) {
            this.alreadyFulfilNum = alreadyFulfilNum;
            return this;
        }

        public String getAbnormalNum() {
            return abnormalNum == null ? "" : abnormalNum;
        }

        public Info setAbnormalNum(String abnormalNum) {
            this.abnormalNum = abnormalNum;
            return this;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public Info setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getDescribe() {
            return describe == null ? "" : describe;
        }

        public Info setDescribe(String describe) {
            this.describe = describe;
            return this;
        }

        public String getPic() {
            return pic == null ? "" : pic;
        }

        public Info setPic(String pic) {
            this.pic = pic;
            return this;
        }

        public String getDisplayFlag() {
            return displayFlag == null ? "" : displayFlag;
        }

        public Info setDisplayFlag(String displayFlag) {
            this.displayFlag = displayFlag;
            return this;
        }


    }
}
