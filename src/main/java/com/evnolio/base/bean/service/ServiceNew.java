package com.evnolio.base.bean.service;

import java.io.Serializable;

public class ServiceNew implements Serializable {

    /**
     * activationDay :
     * agreementId : 7
     * brand : zhijia
     * code : 07dc09648db94f5b9e0033d82e1ce35d
     * createDate : 2019/01/22
     * currentWeek :
     * doctorId : 7
     * endDate :
     * endWeek :
     * id : 07dc09648db94f5b9e0033d82e1ce35d
     * mark :
     * orderNo : 1144923724
     * personId : 0ebc12ec2b404078b60f3711661076e1
     * personName :
     * serviceBagCode : 07059a7686ab40a684af278356b1b32d
     * serviceListName : 血压监测服务
     * serviceProvider :
     * specifications : 脉搏波血压计PPG命令状态流（110S）
     * state : 3
     * unit : 次
     */

    private String activationDay;
    private String agreementId;
    private String brand;
    private String code;
    private String createDate;
    private String currentWeek;
    private String doctorId;
    private String endDate;
    private String endWeek;
    private String id;
    private String mark;
    private String orderNo;
    private String personId;
    private String personName;
    private String serviceBagCode;
    private String serviceListName;
    private String serviceProvider;
    private String specifications;
    private String startDate;
    private String state;
    private String unit;
    private String url;
    private String activateCountdown;
    public String getId() {
        return id == null ? "" : id;
    }

    public ServiceNew setId(String id) {
        this.id = id;
        return this;
    }

    public String getPersonId() {
        return personId == null ? "" : personId;
    }

    public ServiceNew setPersonId(String personId) {
        this.personId = personId;
        return this;
    }

    public String getServiceListName() {
        return serviceListName == null ? "" : serviceListName;
    }

    public ServiceNew setServiceListName(String serviceListName) {
        this.serviceListName = serviceListName;
        return this;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public ServiceNew setCode(String code) {
        this.code = code;
        return this;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public ServiceNew setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getMark() {
        return mark == null ? "" : mark;
    }

    public ServiceNew setMark(String mark) {
        this.mark = mark;
        return this;
    }

    public String getServiceBagCode() {
        return serviceBagCode == null ? "" : serviceBagCode;
    }

    public ServiceNew setServiceBagCode(String serviceBagCode) {
        this.serviceBagCode = serviceBagCode;
        return this;
    }

    public String getActivationDay() {
        return activationDay == null ? "" : activationDay;
    }

    public ServiceNew setActivationDay(String activationDay) {
        this.activationDay = activationDay;
        return this;
    }

    public String getPersonName() {
        return personName == null ? "" : personName;
    }

    public ServiceNew setPersonName(String personName) {
        this.personName = personName;
        return this;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public ServiceNew setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public ServiceNew setState(String state) {
        this.state = state;
        return this;
    }

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public ServiceNew setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public String getStartDate() {
        return startDate == null ? "" : startDate;
    }

    public ServiceNew setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public String getEndDate() {
        return endDate == null ? "" : endDate;
    }

    public ServiceNew setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

    public String getCurrentWeek() {
        return currentWeek == null ? "" : currentWeek;
    }

    public ServiceNew setCurrentWeek(String currentWeek) {
        this.currentWeek = currentWeek;
        return this;
    }

    public String getEndWeek() {
        return endWeek == null ? "" : endWeek;
    }

    public ServiceNew setEndWeek(String endWeek) {
        this.endWeek = endWeek;
        return this;
    }

    public String getSpecifications() {
        return specifications == null ? "" : specifications;
    }

    public ServiceNew setSpecifications(String specifications) {
        this.specifications = specifications;
        return this;
    }

    public String getServiceProvider() {
        return serviceProvider == null ? "" : serviceProvider;
    }

    public ServiceNew setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
        return this;
    }

    public String getBrand() {
        return brand == null ? "" : brand;
    }

    public ServiceNew setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public String getDoctorId() {
        return doctorId == null ? "" : doctorId;
    }

    public ServiceNew setDoctorId(String doctorId) {
        this.doctorId = doctorId;
        return this;
    }

    public String getAgreementId() {
        return agreementId == null ? "" : agreementId;
    }

    public ServiceNew setAgreementId(String agreementId) {
        this.agreementId = agreementId;
        return this;
    }

    public String getActivateCountdown() {
        return activateCountdown == null ? "" : activateCountdown;
    }

    public ServiceNew setActivateCountdown(String activateCountdown) {
        this.activateCountdown = activateCountdown;
        return this;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public ServiceNew setUrl(String url) {
        this.url = url;
        return this;
    }
}
