package com.evnolio.base.bean.service;

import com.evnolio.base.bean.pub.BeneficiaryBean;
import com.evnolio.base.bean.pub.DoctorBean;
import com.evnolio.base.bean.pub.ServiceBagBean;

import java.io.Serializable;

public class ServiceInfo implements Serializable {

    /**
     * activateCountdown : 0天
     * beneficiary : {"birthday":"","cardNo":"","createDate":"2018-12-07 11:36:14","id":"0ebc12ec2b404078b60f3711661076e1","sex":"0","updateDate":"2018-12-07 11:36:14"}
     * code : 36fa5235d6924a40ac86d1eddeee9c57
     * createBy : null
     * createDate : 2018-12-07 11:36:15
     * deviceLog :
     * doctor : null
     * doctorId : 0
     * endDate :
     * id : 36fa5235d6924a40ac86d1eddeee9c57
     * orderNo : 1121866150
     * personId : 0ebc12ec2b404078b60f3711661076e1
     * productCode : 10000001
     * productId :
     * remarks : null
     * serviceBag : {"code":"","createDate":"2018-12-07 11:36:14","days":0,"endDate":"","id":"","level":0,"name":"","oldPrice":"","order":0,"price":"","productId":"","serviceRemark":"","serviceSpec":"","serviceUnit":"","startDate":"","supplierId":"","supplierName":"","updateDate":"2018-12-07 11:36:14","version":0}
     * serviceBagCode :
     * serviceProviderId : 6
     * serviceProviderName : 测试供应商
     * serviceProviderType : 0
     * source : 0
     * startDate : 2018-12-07
     * state : 1
     * team : null
     * teamId : 0
     * updateBy : null
     * updateDate : 2018-12-07 11:36:15
     */

    private String activateCountdown;
    private BeneficiaryBean beneficiary;
    private String code;
    private Object createBy;
    private String createDate;
    private String deviceLog;
    private DoctorBean doctor;
    private String doctorId;
    private String endDate;
    private String id;
    private String orderNo;
    private String personId;
    private String productCode;
    private String productId;
    private Object remarks;
    private ServiceBagBean serviceBag;
    private String serviceBagCode;
    private String serviceProviderId;
    private String serviceProviderName;
    private String serviceProviderType;
    private String source;
    private String startDate;
    private String state;
    private Object team;
    private String teamId;
    private String updateBy;
    private String updateDate;

    public String getServiceProviderType() {
        return serviceProviderType == null ? "" : serviceProviderType;
    }

    public ServiceInfo setServiceProviderType(String serviceProviderType) {
        this.serviceProviderType = serviceProviderType;
        return this;
    }

    public String getServiceProviderId() {
        return serviceProviderId == null ? "" : serviceProviderId;
    }

    public ServiceInfo setServiceProviderId(String serviceProviderId) {
        this.serviceProviderId = serviceProviderId;
        return this;
    }

    public String getServiceProviderName() {
        return serviceProviderName == null ? "" : serviceProviderName;
    }

    public ServiceInfo setServiceProviderName(String serviceProviderName) {
        this.serviceProviderName = serviceProviderName;
        return this;
    }

    public String getProductId() {
        return productId == null ? "" : productId;
    }

    public ServiceInfo setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public ServiceInfo setId(String id) {
        this.id = id;
        return this;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public ServiceInfo setCode(String code) {
        this.code = code;
        return this;
    }

    public String getPersonId() {
        return personId == null ? "" : personId;
    }

    public ServiceInfo setPersonId(String personId) {
        this.personId = personId;
        return this;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public ServiceInfo setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getDoctorId() {
        return doctorId == null ? "" : doctorId;
    }

    public ServiceInfo setDoctorId(String doctorId) {
        this.doctorId = doctorId;
        return this;
    }

    public String getTeamId() {
        return teamId == null ? "" : teamId;
    }

    public ServiceInfo setTeamId(String teamId) {
        this.teamId = teamId;
        return this;
    }

    public String getProductCode() {
        return productCode == null ? "" : productCode;
    }

    public ServiceInfo setProductCode(String productCode) {
        this.productCode = productCode;
        return this;
    }

    public String getServiceBagCode() {
        return serviceBagCode == null ? "" : serviceBagCode;
    }

    public ServiceInfo setServiceBagCode(String serviceBagCode) {
        this.serviceBagCode = serviceBagCode;
        return this;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public ServiceInfo setState(String state) {
        this.state = state;
        return this;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public ServiceInfo setSource(String source) {
        this.source = source;
        return this;
    }

    public String getStartDate() {
        return startDate == null ? "" : startDate;
    }

    public ServiceInfo setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public String getEndDate() {
        return endDate == null ? "" : endDate;
    }

    public ServiceInfo setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

    public String getDeviceLog() {
        return deviceLog == null ? "" : deviceLog;
    }

    public ServiceInfo setDeviceLog(String deviceLog) {
        this.deviceLog = deviceLog;
        return this;
    }

    public Object getTeam() {
        return team;
    }

    public ServiceInfo setTeam(Object team) {
        this.team = team;
        return this;
    }

    public Object getRemarks() {
        return remarks;
    }

    public ServiceInfo setRemarks(Object remarks) {
        this.remarks = remarks;
        return this;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public ServiceInfo setCreateBy(Object createBy) {
        this.createBy = createBy;
        return this;
    }

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public ServiceInfo setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public String getUpdateBy() {
        return updateBy == null ? "" : updateBy;
    }

    public ServiceInfo setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
        return this;
    }

    public String getUpdateDate() {
        return updateDate == null ? "" : updateDate;
    }

    public ServiceInfo setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
        return this;
    }

    public ServiceInfo setBeneficiary(BeneficiaryBean beneficiary) {
        this.beneficiary = beneficiary;
        return this;
    }

    public ServiceInfo setServiceBag(ServiceBagBean serviceBag) {
        this.serviceBag = serviceBag;
        return this;
    }

    public DoctorBean getDoctor() {
        return doctor;
    }

    public ServiceInfo setDoctor(DoctorBean doctor) {
        this.doctor = doctor;
        return this;
    }
    public BeneficiaryBean getBeneficiary() {
        return beneficiary;
    }

    public ServiceBagBean getServiceBag() {
        return serviceBag;
    }

    public String getActivateCountdown() {
        return activateCountdown == null ? "" : activateCountdown;
    }

    public ServiceInfo setActivateCountdown(String activateCountdown) {
        this.activateCountdown = activateCountdown;
        return this;
    }

}
