/*
 * Models one record as a tree of mutable, serializable value objects. The outer class holds scalar
 * fields, references to several nested bean types, and two lists whose elements are further nested
 * beans. Each getter for a String field turns a stored null into the empty string, and each getter
 * for a List field turns null into a fresh empty ArrayList. Getters for Object, int and
 * nested-bean fields return the stored value unchanged, so they can still yield null, or 0 for
 * ints. Every setter stores its argument as given and returns the same instance, so calls can be
 * chained in any order; no method validates, copies or synchronizes, and no field is derived from
 * another.
 */
package com.evnolio.base.bean.order;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Equality is inherited from Object, so two instances holding identical field values compare
 * unequal and hash differently, and sets or list lookups match them by identity only. The class
 * declares no serialVersionUID, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that derived value, and bytes written before the change
 * then fail to load with InvalidClassException. Writing an instance also requires every value
 * reachable through the Object-typed and bean-typed fields to be Serializable at that moment.
 */
public class OrderNewInfo implements Serializable {

    /**
     * Every String field below has a getter that maps null to "", so a caller cannot tell a field
     * that was never set from one set to null or to "". Code that must detect absence has to track
     * it outside the bean.
     */
    private String id;
    private String orderType;
    private String orderNo;
    private String personId;
    private String orderState;
    private String contactsId;
    /**
     * price, priceWithoutExpressFee, integral, deduction, addIntegral, realPrice and expressFee
     * are all held as text, and no method here does arithmetic on them. Because their getters map
     * null to "", a caller that passes an unset getPrice() straight to Double.parseDouble gets a
     * NumberFormatException, not a NullPointerException, and has to test for "" before parsing.
     */
    private String price;
    private String priceWithoutExpressFee;
    private String integral;
    private String deduction;
    private String addIntegral;
    /**
     * payType, payTime, payNo, transactionId and payState are independent Strings. Setting
     * payState does not touch payTime or any other field, so a caller that wants these values to
     * agree with each other must set each one itself.
     */
    private String payType;
    private String payTime;
    private String payNo;
    private String transactionId;
    private String payState;
    private String realPrice;
    private String expressFee;
    /**
     * postal, postalNum, logisticCode and postalDate are stored exactly as passed in. postalDate,
     * like createTime, is a String, so sorting or comparing by it needs the caller to parse it. A
     * plain string comparison only matches time order when every value uses the same fixed-width
     * format.
     */
    private String postal;
    private String postalNum;
    private String logisticCode;
    private String postalDate;
    private String remarks;
    private String createTime;
    /**
     * personSee is the only primitive field of the outer class. It starts at 0 and can never be
     * null, so a bean whose setPersonSee was never called cannot be told apart from one given
     * setPersonSee(0).
     */
    private int personSee;
    /**
     * guide, closeRemarks, autoSuccessPostalDate, autoSuccessDate, invoice, invoiceCode,
     * successDate, royaltyCode and guideInfo are typed as Object. They accept any value, including
     * null. Their getters hand it back unchanged, so callers must test for null and check the
     * runtime type before casting.
     */
    private Object guide;
    private String outBound;
    private String source;
    private String closeStatus;
    private Object closeRemarks;
    private Object autoSuccessPostalDate;
    private Object autoSuccessDate;
    private Object invoice;
    private Object invoiceCode;
    private Object successDate;
    private Object royaltyCode;
    /**
     * contacts, pickPoint, personInfo and outBoundUser point to nested beans. Unlike the String
     * getters, their getters apply no default. For example, getContacts().getName() throws
     * NullPointerException when no ContactsBean was set, so each hop of such a chain needs its own
     * null check.
     */
    private ContactsBean contacts;
    private PickPoint pickPoint;
    private PersonInfoBean personInfo;
    private Object guideInfo;
    private OutBoundUser outBoundUser;
    /**
     * serviceLists and products store the caller's list object itself, not a copy. Later changes
     * the caller makes through its own reference to that list are therefore visible through the
     * getter, and changes made through the getter are visible to the caller.
     */
    private List<ServiceInfo> serviceLists;
    private List<ProductsBean> products;

    /**
     * When serviceLists is null, this builds a new empty ArrayList on every call and does not
     * store it, so additions to the returned list are lost. With nothing set,
     * getServiceLists().add(s) followed by getServiceLists().size() gives 0. Once a list is set,
     * the stored list itself is returned and additions stick: after setServiceLists with a
     * two-element list, getServiceLists().add(s) makes both the bean and the caller's original
     * list report size 3.
     */
    public List<ServiceInfo> getServiceLists() {
        if (this.serviceLists == null)
            return new ArrayList<>();
        else
            return serviceLists;
    }

    /**
     * Accepts null, which sends later getServiceLists calls back to the path that returns a
     * throwaway empty list. No element is inspected, so null entries or duplicates in the passed
     * list are kept as they are.
     */
    public OrderNewInfo setServiceLists(List<ServiceInfo> serviceLists) {
        this.serviceLists = serviceLists;
        return this;
    }

    /**
     * A stored value comes back exactly as set, with no trimming. A value of two spaces stays two
     * spaces and is not turned into "", so only a true null is replaced.
     */
    public String getPostalNum() {
        if (this.postalNum == null)
            return "";
        else
            return postalNum;
    }

    /**
     * Neither null nor "" is rejected or normalised here. After setPostalNum(null), getPostalNum()
     * returns "", exactly as it would if the setter had never been called.
     */
    public OrderNewInfo setPostalNum(String postalNum) {
        this.postalNum = postalNum;
        return this;
    }

    /**
     * outBound is a String and outBoundUser is a separate bean field. Setting one leaves the other
     * untouched, and nothing here checks that the two describe the same thing.
     */
    public String getOutBound() {
        if (this.outBound == null)
            return "";
        else
            return outBound;
    }

    public OrderNewInfo setOutBound(String outBound) {
        this.outBound = outBound;
        return this;
    }

    /**
     * addIntegral, integral and deduction are returned as separate stored texts, and none is
     * computed from the others. A caller that derives one from the rest must parse each value and
     * handle "" for any that is unset.
     */
    public String getAddIntegral() {
        if (this.addIntegral == null)
            return "";
        else
            return addIntegral;
    }

    public OrderNewInfo setAddIntegral(String addIntegral) {
        this.addIntegral = addIntegral;
        return this;
    }

    /**
     * There is no null case for a primitive. A bean created without a setPersonSee call reports 0.
     */
    public int getPersonSee() {
        return personSee;
    }

    /**
     * Any int is accepted, including negatives, because no range is checked before storing.
     */
    public OrderNewInfo setPersonSee(int personSee) {
        this.personSee = personSee;
        return this;
    }

    public String getLogisticCode() {
        if (this.logisticCode == null)
            return "";
        else
            return logisticCode;
    }

    public OrderNewInfo setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
        return this;
    }

    public String getDeduction() {
        if (this.deduction == null)
            return "";
        else
            return deduction;
    }

    public OrderNewInfo setDeduction(String deduction) {
        this.deduction = deduction;
        return this;
    }

    public String getIntegral() {
        if (this.integral == null)
            return "";
        else
            return integral;
    }

    public OrderNewInfo setIntegral(String integral) {
        this.integral = integral;
        return this;
    }

    /**
     * realPrice and price are not linked in this class. After setPrice("10") alone, getRealPrice()
     * still returns "", or whatever was stored before, because no setter recomputes another field.
     */
    public String getRealPrice() {
        if (this.realPrice == null)
            return "";
        else
            return realPrice;
    }

    public OrderNewInfo setRealPrice(String realPrice) {
        this.realPrice = realPrice;
        return this;
    }

    /**
     * id is a String here, but PickPoint keeps its own id as an int. Code that copies identifiers
     * between the two must convert them, and an unset id reads as "" here but as 0 there.
     */
    public String getId() {
        if (this.id == null)
            return "";
        else
            return id;
    }

    /**
     * Because each setter returns this, new OrderNewInfo().setId("7").setOrderNo("A1") sets both
     * fields and evaluates to the same instance that was created. The setters can be called in any
     * order with the same result.
     */
    public OrderNewInfo setId(String id) {
        this.id = id;
        return this;
    }

    public String getOrderType() {
        if (this.orderType == null)
            return "";
        else
            return orderType;
    }

    public OrderNewInfo setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    /**
     * ProductsBean and ServiceInfo each carry their own orderNo field. Nothing here keeps those
     * nested values equal to this one, so they match only if the caller sets them consistently.
     */
    public String getOrderNo() {
        if (this.orderNo == null)
            return "";
        else
            return orderNo;
    }

    public OrderNewInfo setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getPersonId() {
        if (this.personId == null)
            return "";
        else
            return personId;
    }

    public OrderNewInfo setPersonId(String personId) {
        this.personId = personId;
        return this;
    }

    /**
     * orderState, payState and closeStatus are three independent String fields. The class holds no
     * rule about which combinations are allowed, so any pair of values can be stored together.
     */
    public String getOrderState() {
        if (this.orderState == null)
            return "";
        else
            return orderState;
    }

    public OrderNewInfo setOrderState(String orderState) {
        this.orderState = orderState;
        return this;
    }

    public String getContactsId() {
        if (this.contactsId == null)
            return "";
        else
            return contactsId;
    }

    public OrderNewInfo setContactsId(String contactsId) {
        this.contactsId = contactsId;
        return this;
    }

    /**
     * An unset or null price reads as "". A stored "12.50" comes back as "12.50", with no
     * rounding, formatting or currency handling.
     */
    public String getPrice() {
        if (this.price == null)
            return "";
        else
            return price;
    }

    public OrderNewInfo setPrice(String price) {
        this.price = price;
        return this;
    }

    /**
     * priceWithoutExpressFee is stored separately from price and expressFee, and no method checks
     * it against their difference. With price "20" and expressFee "5", this getter still returns
     * whatever was set for it, or "", not "15".
     */
    public String getPriceWithoutExpressFee() {
        if (this.priceWithoutExpressFee == null)
            return "";
        else
            return priceWithoutExpressFee;
    }

    public OrderNewInfo setPriceWithoutExpressFee(String priceWithoutExpressFee) {
        this.priceWithoutExpressFee = priceWithoutExpressFee;
        return this;
    }

    public String getPayType() {
        if (this.payType == null)
            return "";
        else
            return payType;
    }

    public OrderNewInfo setPayType(String payType) {
        this.payType = payType;
        return this;
    }

    public String getPayTime() {
        if (this.payTime == null)
            return "";
        else
            return payTime;
    }

    public OrderNewInfo setPayTime(String payTime) {
        this.payTime = payTime;
        return this;
    }

    public String getPayNo() {
        if (this.payNo == null)
            return "";
        else
            return payNo;
    }

    public OrderNewInfo setPayNo(String payNo) {
        this.payNo = payNo;
        return this;
    }

    public String getTransactionId() {
        if (this.transactionId == null)
            return "";
        else
            return transactionId;
    }

    public OrderNewInfo setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    public String getPayState() {
        if (this.payState == null)
            return "";
        else
            return payState;
    }

    public OrderNewInfo setPayState(String payState) {
        this.payState = payState;
        return this;
    }

    public String getExpressFee() {
        if (this.expressFee == null)
            return "";
        else
            return expressFee;
    }

    public OrderNewInfo setExpressFee(String expressFee) {
        this.expressFee = expressFee;
        return this;
    }

    public String getPostal() {
        if (this.postal == null)
            return "";
        else
            return postal;
    }

    public OrderNewInfo setPostal(String postal) {
        this.postal = postal;
        return this;
    }

    public String getPostalDate() {
        if (this.postalDate == null)
            return "";
        else
            return postalDate;
    }

    public OrderNewInfo setPostalDate(String postalDate) {
        this.postalDate = postalDate;
        return this;
    }

    public String getRemarks() {
        if (this.remarks == null)
            return "";
        else
            return remarks;
    }

    public OrderNewInfo setRemarks(String remarks) {
        this.remarks = remarks;
        return this;
    }

    /**
     * ContactsBean, PickPoint, ProductTagsBean, PersonInfoBean, ProductsBean and BeneficiaryBean
     * each have their own createTime. This getter reads only the outer field, and setting it
     * changes none of the nested ones.
     */
    public String getCreateTime() {
        if (this.createTime == null)
            return "";
        else
            return createTime;
    }

    public OrderNewInfo setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    /**
     * Returns the raw Object, which may be null. A presence test must compare against null, since
     * the empty-string default of the String getters does not apply here.
     */
    public Object getGuide() {
        return guide;
    }

    public OrderNewInfo setGuide(Object guide) {
        this.guide = guide;
        return this;
    }

    public String getSource() {
        if (this.source == null)
            return "";
        else
            return source;
    }

    public OrderNewInfo setSource(String source) {
        this.source = source;
        return this;
    }

    /**
     * closeStatus reads as "" when unset, while its Object-typed neighbour closeRemarks reads as
     * null. Presence checks on these two fields therefore need different tests.
     */
    public String getCloseStatus() {
        if (this.closeStatus == null)
            return "";
        else
            return closeStatus;
    }

    public OrderNewInfo setCloseStatus(String closeStatus) {
        this.closeStatus = closeStatus;
        return this;
    }

    public Object getCloseRemarks() {
        return closeRemarks;
    }

    public OrderNewInfo setCloseRemarks(Object closeRemarks) {
        this.closeRemarks = closeRemarks;
        return this;
    }

    public Object getAutoSuccessPostalDate() {
        return autoSuccessPostalDate;
    }

    public OrderNewInfo setAutoSuccessPostalDate(Object autoSuccessPostalDate) {
        this.autoSuccessPostalDate = autoSuccessPostalDate;
        return this;
    }

    public Object getAutoSuccessDate() {
        return autoSuccessDate;
    }

    public OrderNewInfo setAutoSuccessDate(Object autoSuccessDate) {
        this.autoSuccessDate = autoSuccessDate;
        return this;
    }

    public Object getInvoice() {
        return invoice;
    }

    public OrderNewInfo setInvoice(Object invoice) {
        this.invoice = invoice;
        return this;
    }

    public Object getInvoiceCode() {
        return invoiceCode;
    }

    public OrderNewInfo setInvoiceCode(Object invoiceCode) {
        this.invoiceCode = invoiceCode;
        return this;
    }

    public Object getSuccessDate() {
        return successDate;
    }

    public OrderNewInfo setSuccessDate(Object successDate) {
        this.successDate = successDate;
        return this;
    }

    public Object getRoyaltyCode() {
        return royaltyCode;
    }

    public OrderNewInfo setRoyaltyCode(Object royaltyCode) {
        this.royaltyCode = royaltyCode;
        return this;
    }

    /**
     * Returns the live nested instance, not a copy, so calling its setters changes what this bean
     * holds. When no ContactsBean was set, the result is null.
     */
    public ContactsBean getContacts() {
        return contacts;
    }

    public OrderNewInfo setContacts(ContactsBean contacts) {
        this.contacts = contacts;
        return this;
    }

    /**
     * May return null. The returned PickPoint reports its numeric fields as ints that default to
     * 0, so a present PickPoint with id 0 and an id that was never set look the same.
     */
    public PickPoint getPickPoint() {
        return pickPoint;
    }

    public OrderNewInfo setPickPoint(PickPoint pickPoint) {
        this.pickPoint = pickPoint;
        return this;
    }

    /**
     * PersonInfoBean and ServiceInfo.BeneficiaryBean share most field names, but hypertension,
     * diabetes and proxyReg are String here and Object there. Copying values from one type to the
     * other needs a conversion for those three fields.
     */
    public PersonInfoBean getPersonInfo() {
        return personInfo;
    }

    public OrderNewInfo setPersonInfo(PersonInfoBean personInfo) {
        this.personInfo = personInfo;
        return this;
    }

    public Object getGuideInfo() {
        return guideInfo;
    }

    public OrderNewInfo setGuideInfo(Object guideInfo) {
        this.guideInfo = guideInfo;
        return this;
    }

    /**
     * OutBoundUser and ServiceInfo.DoctorBean share many field names, but expert, summary, video,
     * work, divide, roleIds, doctorType and docTypeNum are String in OutBoundUser and Object in
     * DoctorBean. The empty-string default therefore applies to them in one type but not the
     * other.
     */
    public OutBoundUser getOutBoundUser() {
        return outBoundUser;
    }

    public OrderNewInfo setOutBoundUser(OutBoundUser outBoundUser) {
        this.outBoundUser = outBoundUser;
        return this;
    }

    /**
     * Same pattern as getServiceLists. When products is null, each call returns a new unsaved
     * empty list, so getProducts().add(p) on a fresh bean is lost. Once a list is set, the stored
     * list is returned and changes through it persist.
     */
    public List<ProductsBean> getProducts() {
        if (this.products == null)
            return new ArrayList<>();
        else
            return products;
    }

    /**
     * The reference is stored as passed. If the list is unmodifiable, for example one built with
     * List.of, a later getProducts().add(p) throws UnsupportedOperationException. Passing null
     * returns the getter to the fresh-empty-list path.
     */
    public OrderNewInfo setProducts(List<ProductsBean> products) {
        this.products = products;
        return this;
    }


    /**
     * Declared static, so instances hold no hidden reference to an enclosing OrderNewInfo and can
     * be built and serialized on their own. Every String getter maps null to "", and the areaInfo
     * reference is returned raw.
     */
    public static class ContactsBean implements Serializable {

        private String id;
        private String personId;
        private String userId;
        private String areaId;
        private String name;
        private String address;
        private String phone;
        private String state;
        private String isDefault;
        private String createTime;
        /**
         * areaInfo nests one level deeper. A chain such as getContacts().getAreaInfo().getName()
         * needs a null check at both the contacts hop and the areaInfo hop before the String
         * getter's default applies.
         */
        private AreaInfoBean areaInfo;

        public String getId() {
            if (this.id == null)
                return "";
            else
                return id;
        }

        public ContactsBean setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * personId exists both here and in the outer class as separate fields. Setting one never
         * updates the other.
         */
        public String getPersonId() {
            if (this.personId == null)
                return "";
            else
                return personId;
        }

        public ContactsBean setPersonId(String personId) {
            this.personId = personId;
            return this;
        }

        public String getUserId() {
            if (this.userId == null)
                return "";
            else
                return userId;
        }

        public ContactsBean setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public String getAreaId() {
            if (this.areaId == null)
                return "";
            else
                return areaId;
        }

        public ContactsBean setAreaId(String areaId) {
            this.areaId = areaId;
            return this;
        }

        public String getName() {
            if (this.name == null)
                return "";
            else
                return name;
        }

        public ContactsBean setName(String name) {
            this.name = name;
            return this;
        }

        public String getAddress() {
            if (this.address == null)
                return "";
            else
                return address;
        }

        public ContactsBean setAddress(String address) {
            this.address = address;
            return this;
        }

        public String getPhone() {
            if (this.phone == null)
                return "";
            else
                return phone;
        }

        public ContactsBean setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public String getState() {
            if (this.state == null)
                return "";
            else
                return state;
        }

        public ContactsBean setState(String state) {
            this.state = state;
            return this;
        }

        /**
         * isDefault is stored as a String, not a boolean. An unset value reads as "".
         * Boolean.parseBoolean on "" yields false, so a caller that converts this way cannot tell
         * unset from an explicit false-like value.
         */
        public String getIsDefault() {
            if (this.isDefault == null)
                return "";
            else
                return isDefault;
        }

        public ContactsBean setIsDefault(String isDefault) {
            this.isDefault = isDefault;
            return this;
        }

        public String getCreateTime() {
            if (this.createTime == null)
                return "";
            else
                return createTime;
        }

        public ContactsBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        /**
         * May return null. The result is the stored AreaInfoBean itself, so changes through it
         * affect this ContactsBean.
         */
        public AreaInfoBean getAreaInfo() {
            return areaInfo;
        }

        public ContactsBean setAreaInfo(AreaInfoBean areaInfo) {
            this.areaInfo = areaInfo;
            return this;
        }

        /**
         * Every field is a String except subList, so subList's getter is the only one here that
         * can return null. The audit-style names here (remarks, createBy, createDate, updateBy,
         * updateDate, delFlag) are repeated as separate copies in OutBoundUser, DoctorBean and
         * TeamBean rather than inherited, so a change to one copy does not reach the others.
         */
        public static class AreaInfoBean implements Serializable {

            private String remarks;
            private String createBy;
            private String createDate;
            private String updateBy;
            private String updateDate;
            private String delFlag;
            private String id;
            private String name;
            private String pId;
            private String sname;
            private String level;
            private String cityCode;
            private String yzCode;
            private String merName;
            /**
             * lng and lat are text, so no numeric or range check happens on storing. A caller
             * converting them to numbers must handle "" for an unset value, which
             * Double.parseDouble rejects.
             */
            private String lng;
            private String lat;
            private String pinyin;
            /**
             * subList is typed as Object. It accepts any value and is returned unchanged, so the
             * caller decides how to cast it.
             */
            private Object subList;

            public String getRemarks() {
                if (this.remarks == null)
                    return "";
                else
                    return remarks;
            }

            public AreaInfoBean setRemarks(String remarks) {
                this.remarks = remarks;
                return this;
            }

            public String getCreateBy() {
                if (this.createBy == null)
                    return "";
                else
                    return createBy;
            }

            public AreaInfoBean setCreateBy(String createBy) {
                this.createBy = createBy;
                return this;
            }

            public String getCreateDate() {
                if (this.createDate == null)
                    return "";
                else
                    return createDate;
            }

            public AreaInfoBean setCreateDate(String createDate) {
                this.createDate = createDate;
                return this;
            }

            public String getUpdateBy() {
                if (this.updateBy == null)
                    return "";
                else
                    return updateBy;
            }

            public AreaInfoBean setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
                return this;
            }

            public String getUpdateDate() {
                if (this.updateDate == null)
                    return "";
                else
                    return updateDate;
            }

            public AreaInfoBean setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
                return this;
            }

            public String getDelFlag() {
                if (this.delFlag == null)
                    return "";
                else
                    return delFlag;
            }

            public AreaInfoBean setDelFlag(String delFlag) {
                this.delFlag = delFlag;
                return this;
            }

            public String getId() {
                if (this.id == null)
                    return "";
                else
                    return id;
            }

            public AreaInfoBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getName() {
                if (this.name == null)
                    return "";
                else
                    return name;
            }

            public AreaInfoBean setName(String name) {
                this.name = name;
                return this;
            }

            /**
             * The accessor names copy the field's spelling with a lowercase p, unlike the
             * capitalised style used by the other accessors in this document. Code that finds
             * accessors by name must use getpId and setpId as written.
             */
            public String getpId() {
                if (this.pId == null)
                    return "";
                else
                    return pId;
            }

            public AreaInfoBean setpId(String pId) {
                this.pId = pId;
                return this;
            }

            public String getSname() {
                if (this.sname == null)
                    return "";
                else
                    return sname;
            }

            public AreaInfoBean setSname(String sname) {
                this.sname = sname;
                return this;
            }

            public String getLevel() {
                if (this.level == null)
                    return "";
                else
                    return level;
            }

            public AreaInfoBean setLevel(String level) {
                this.level = level;
                return this;
            }

            public String getCityCode() {
                if (this.cityCode == null)
                    return "";
                else
                    return cityCode;
            }

            public AreaInfoBean setCityCode(String cityCode) {
                this.cityCode = cityCode;
                return this;
            }

            public String getYzCode() {
                if (this.yzCode == null)
                    return "";
                else
                    return yzCode;
            }

            public AreaInfoBean setYzCode(String yzCode) {
                this.yzCode = yzCode;
                return this;
            }

            public String getMerName() {
                if (this.merName == null)
                    return "";
                else
                    return merName;
            }

            public AreaInfoBean setMerName(String merName) {
                this.merName = merName;
                return this;
            }

            public String getLng() {
                if (this.lng == null)
                    return "";
                else
                    return lng;
            }

            public AreaInfoBean setLng(String lng) {
                this.lng = lng;
                return this;
            }

            public String getLat() {
                if (this.lat == null)
                    return "";
                else
                    return lat;
            }

            public AreaInfoBean setLat(String lat) {
                this.lat = lat;
                return this;
            }

            public String getPinyin() {
                if (this.pinyin == null)
                    return "";
                else
                    return pinyin;
            }

            public AreaInfoBean setPinyin(String pinyin) {
                this.pinyin = pinyin;
                return this;
            }

            /**
             * Returns whatever was stored, null included. Unlike the list getters of the outer
             * class, no empty default is built.
             */
            public Object getSubList() {
                return subList;
            }

            public AreaInfoBean setSubList(Object subList) {
                this.subList = subList;
                return this;
            }
        }
    }

    /**
     * Mixes int fields (id, orderId, tagId, state) that default to 0 with String fields that read
     * as "" and two raw references (address, productTags) that may be null. Each field kind
     * therefore has a different "unset" value.
     */
    public static class PickPoint implements Serializable {

        private int id;
        /**
         * orderId is an int, while the outer class keeps id as a String. Linking the two needs a
         * conversion. For example, Integer.parseInt(order.getId()) throws NumberFormatException
         * when that id is unset, because the getter returns "".
         */
        private int orderId;
        private String name;
        private String phone;
        private int tagId;
        /**
         * address is typed Object here, but ContactsBean.address is a String. The same field name
         * carries different types, so its getter can return null here but never in ContactsBean.
         */
        private Object address;
        private int state;
        private String createTime;
        private ProductTagsBean productTags;

        /**
         * Returns 0 when setId was never called, which is the same result as setId(0).
         */
        public int getId() {
            return id;
        }

        public PickPoint setId(int id) {
            this.id = id;
            return this;
        }

        public int getOrderId() {
            return orderId;
        }

        public PickPoint setOrderId(int orderId) {
            this.orderId = orderId;
            return this;
        }

        public String getName() {
            if (this.name == null)
                return "";
            else
                return name;
        }

        public PickPoint setName(String name) {
            this.name = name;
            return this;
        }

        public String getPhone() {
            if (this.phone == null)
                return "";
            else
                return phone;
        }

        public PickPoint setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public int getTagId() {
            return tagId;
        }

        public PickPoint setTagId(int tagId) {
            this.tagId = tagId;
            return this;
        }

        public Object getAddress() {
            return address;
        }

        public PickPoint setAddress(Object address) {
            this.address = address;
            return this;
        }

        /**
         * state is an int here, but ContactsBean and ProductTagsBean each keep a String state.
         * Values moved between these types need conversion, and the unset reading is 0 here versus
         * "" there.
         */
        public int getState() {
            return state;
        }

        public PickPoint setState(int state) {
            this.state = state;
            return this;
        }

        public String getCreateTime() {
            if (this.createTime == null)
                return "";
            else
                return createTime;
        }

        public PickPoint setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        /**
         * May return null, so callers reading tag fields must check it first. Once the
         * ProductTagsBean is present, each of its getters returns non-null text.
         */
        public ProductTagsBean getProductTags() {
            return productTags;
        }

        public PickPoint setProductTags(ProductTagsBean productTags) {
            this.productTags = productTags;
            return this;
        }

        /**
         * All nine fields are Strings, so every getter here returns a non-null value, "" when
         * unset. The class holds no int, Object or nested-bean field.
         */
        public static class ProductTagsBean implements Serializable {

            private String id;
            private String name;
            private String type;
            private String state;
            private String officeCode;
            private String expand;
            /**
             * orderNum is text. Sorting by it as a String puts "10" before "9", so a caller that
             * needs numeric order must parse each value first and decide where "" belongs.
             */
            private String orderNum;
            private String createTime;
            /**
             * This field is spelled pid, with the accessor getPid. AreaInfoBean instead uses pId
             * with getpId, and the two are separate fields in unrelated classes.
             */
            private String pid;

            public String getId() {
                if (this.id == null)
                    return "";
                else
                    return id;
            }

            public ProductTagsBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getName() {
                if (this.name == null)
                    return "";
                else
                    return name;
            }

            public ProductTagsBean setName(String name) {
                this.name = name;
                return this;
            }

            public String getType() {
                if (this.type == null)
                    return "";
                else
                    return type;
            }

            public ProductTagsBean setType(String type) {
                this.type = type;
                return this;
            }

            public String getState() {
                if (this.state == null)
                    return "";
                else
                    return state;
            }

            public ProductTagsBean setState(String state) {
                this.state = state;
                return this;
            }

            public String getOfficeCode() {
                if (this.officeCode == null)
                    return "";
                else
                    return officeCode;
            }

            public ProductTagsBean setOfficeCode(String officeCode) {
                this.officeCode = officeCode;
                return this;
            }

            public String getExpand() {
                if (this.expand == null)
                    return "";
                else
                    return expand;
            }

            public ProductTagsBean setExpand(String expand) {
                this.expand = expand;
                return this;
            }

            public String getOrderNum() {
                if (this.orderNum == null)
                    return "";
                else
                    return orderNum;
            }

            public ProductTagsBean setOrderNum(String orderNum) {
                this.orderNum = orderNum;
                return this;
            }

            public String getCreateTime() {
                if (this.createTime == null)
                    return "";
                else
                    return createTime;
            }

            public ProductTagsBean setCreateTime(String createTime) {
                this.createTime = createTime;
                return this;
            }

            public String getPid() {
                if (this.pid == null)
                    return "";
                else
                    return pid;
            }

            public ProductTagsBean setPid(String pid) {
                this.pid = pid;
                return this;
            }
        }
    }

    /**
     * Every field is a String, and every getter maps null to "". A caller therefore never needs a
     * null check on any single value read from this class, though the PersonInfoBean reference
     * from the outer class may itself be null.
     */
    public static class PersonInfoBean implements Serializable {

        private String userId;
        private String officeId;
        private String name;
        private String idCard;
        private String birth;
        private String sex;
        private String phone;
        private String altPhone;
        private String address;
        private String nation;
        private String headImg;
        private String nickName;
        private String healthCenter;
        /**
         * hypertension and diabetes are Strings here, so unset reads as "". In BeneficiaryBean the
         * same names are Object fields that read as null.
         */
        private String hypertension;
        private String diabetes;
        private String xcxOpenId;
        private String gzhOpenId;
        private String unionId;
        private String imAccount;
        private String area;
        private String remark;
        private String source;
        private String status;
        private String createTime;
        /**
         * height, weight, waist and age are held as text. Any computation from them, such as a
         * ratio of weight to height, needs parsing first. An unset value reads as "", which
         * parsing rejects.
         */
        private String height;
        private String weight;
        private String waist;
        private String age;
        private String proxyReg;
        private String nurse;
        private String workNo;
        /**
         * integral here is independent of OrderNewInfo.integral. Setting either leaves the other
         * unchanged.
         */
        private String integral;
        private String lastLoginTime;

        public String getUserId() {
            if (this.userId == null)
                return "";
            else
                return userId;
        }

        public PersonInfoBean setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public String getOfficeId() {
            if (this.officeId == null)
                return "";
            else
                return officeId;
        }

        public PersonInfoBean setOfficeId(String officeId) {
            this.officeId = officeId;
            return this;
        }

        /**
         * Returns the stored text unchanged. A stored "170" comes back as "170", not as a number,
         * and an unset value as "".
         */
        public String getHeight() {
            if (this.height == null)
                return "";
            else
                return height;
        }

        public PersonInfoBean setHeight(String height) {
            this.height = height;
            return this;
        }

        public String getWeight() {
            if (this.weight == null)
                return "";
            else
                return weight;
        }

        public PersonInfoBean setWeight(String weight) {
            this.weight = weight;
            return this;
        }

        public String getWaist() {
            if (this.waist == null)
                return "";
            else
                return waist;
        }

        public PersonInfoBean setWaist(String waist) {
            this.waist = waist;
            return this;
        }

        public String getAge() {
            if (this.age == null)
                return "";
            else
                return age;
        }

        public PersonInfoBean setAge(String age) {
            this.age = age;
            return this;
        }

        public String getName() {
            if (this.name == null)
                return "";
            else
                return name;
        }

        public PersonInfoBean setName(String name) {
            this.name = name;
            return this;
        }

        public String getIdCard() {
            if (this.idCard == null)
                return "";
            else
                return idCard;
        }

        public PersonInfoBean setIdCard(String idCard) {
            this.idCard = idCard;
            return this;
        }

        public String getBirth() {
            if (this.birth == null)
                return "";
            else
                return birth;
        }

        public PersonInfoBean setBirth(String birth) {
            this.birth = birth;
            return this;
        }

        public String getSex() {
            if (this.sex == null)
                return "";
            else
                return sex;
        }

        public PersonInfoBean setSex(String sex) {
            this.sex = sex;
            return this;
        }

        public String getPhone() {
            if (this.phone == null)
                return "";
            else
                return phone;
        }

        public PersonInfoBean setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public String getAltPhone() {
            if (this.altPhone == null)
                return "";
            else
                return altPhone;
        }

        public PersonInfoBean setAltPhone(String altPhone) {
            this.altPhone = altPhone;
            return this;
        }

        public String getAddress() {
            if (this.address == null)
                return "";
            else
                return address;
        }

        public PersonInfoBean setAddress(String address) {
            this.address = address;
            return this;
        }

        public String getNation() {
            if (this.nation == null)
                return "";
            else
                return nation;
        }

        public PersonInfoBean setNation(String nation) {
            this.nation = nation;
            return this;
        }

        /**
         * Returns the stored text or "". Its value is not interpreted here, and no other field is
         * set from it.
         */
        public String getHypertension() {
            if (this.hypertension == null)
                return "";
            else
                return hypertension;
        }

        public PersonInfoBean setHypertension(String hypertension) {
            this.hypertension = hypertension;
            return this;
        }

        public String getDiabetes() {
            if (this.diabetes == null)
                return "";
            else
                return diabetes;
        }

        public PersonInfoBean setDiabetes(String diabetes) {
            this.diabetes = diabetes;
            return this;
        }

        public String getXcxOpenId() {
            if (this.xcxOpenId == null)
                return "";
            else
                return xcxOpenId;
        }

        public PersonInfoBean setXcxOpenId(String xcxOpenId) {
            this.xcxOpenId = xcxOpenId;
            return this;
        }

        public String getGzhOpenId() {
            if (this.gzhOpenId == null)
                return "";
            else
                return gzhOpenId;
        }

        public PersonInfoBean setGzhOpenId(String gzhOpenId) {
            this.gzhOpenId = gzhOpenId;
            return this;
        }

        public String getUnionId() {
            if (this.unionId == null)
                return "";
            else
                return unionId;
        }

        public PersonInfoBean setUnionId(String unionId) {
            this.unionId = unionId;
            return this;
        }

        public String getImAccount() {
            if (this.imAccount == null)
                return "";
            else
                return imAccount;
        }

        public PersonInfoBean setImAccount(String imAccount) {
            this.imAccount = imAccount;
            return this;
        }

        public String getNickName() {
            if (this.nickName == null)
                return "";
            else
                return nickName;
        }

        public PersonInfoBean setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public String getHeadImg() {
            if (this.headImg == null)
                return "";
            else
                return headImg;
        }

        public PersonInfoBean setHeadImg(String headImg) {
            this.headImg = headImg;
            return this;
        }

        public String getHealthCenter() {
            if (this.healthCenter == null)
                return "";
            else
                return healthCenter;
        }

        public PersonInfoBean setHealthCenter(String healthCenter) {
            this.healthCenter = healthCenter;
            return this;
        }

        public String getArea() {
            if (this.area == null)
                return "";
            else
                return area;
        }

        public PersonInfoBean setArea(String area) {
            this.area = area;
            return this;
        }

        public String getRemark() {
            if (this.remark == null)
                return "";
            else
                return remark;
        }

        public PersonInfoBean setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public String getSource() {
            if (this.source == null)
                return "";
            else
                return source;
        }

        public PersonInfoBean setSource(String source) {
            this.source = source;
            return this;
        }

        public String getStatus() {
            if (this.status == null)
                return "";
            else
                return status;
        }

        public PersonInfoBean setStatus(String status) {
            this.status = status;
            return this;
        }

        public String getCreateTime() {
            if (this.createTime == null)
                return "";
            else
                return createTime;
        }

        public PersonInfoBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        /**
         * proxyReg is a String here, with an empty-string default. In BeneficiaryBean it is an
         * Object that can read as null.
         */
        public String getProxyReg() {
            if (this.proxyReg == null)
                return "";
            else
                return proxyReg;
        }

        public PersonInfoBean setProxyReg(String proxyReg) {
            this.proxyReg = proxyReg;
            return this;
        }

        public String getNurse() {
            if (this.nurse == null)
                return "";
            else
                return nurse;
        }

        public PersonInfoBean setNurse(String nurse) {
            this.nurse = nurse;
            return this;
        }

        public String getWorkNo() {
            if (this.workNo == null)
                return "";
            else
                return workNo;
        }

        public PersonInfoBean setWorkNo(String workNo) {
            this.workNo = workNo;
            return this;
        }

        public String getIntegral() {
            if (this.integral == null)
                return "";
            else
                return integral;
        }

        public PersonInfoBean setIntegral(String integral) {
            this.integral = integral;
            return this;
        }

        public String getLastLoginTime() {
            if (this.lastLoginTime == null)
                return "";
            else
                return lastLoginTime;
        }

        public PersonInfoBean setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
            return this;
        }
    }

    /**
     * Declared static. String fields use the empty-string default, while the nine Object-typed
     * fields are returned raw. Only fields, getters and chained setters are defined, with no
     * validation on any of them.
     */
    public static class OutBoundUser implements Serializable {

        private String id;
        private String officeId;
        private String loginName;
        private String userNo;
        private String password;
        private String name;
        private String email;
        private String idCard;
        private String phone;
        private String workNo;
        private String userType;
        private String photo;
        private String loginIp;
        private String loginDate;
        private String loginFlag;
        private String sex;
        private String workYear;
        private String summary;
        private String expert;
        private String video;
        private String work;
        private String scheduleStart;
        private String scheduleEnd;
        private String imAccount;
        private String divide;
        private String roleIds;
        /**
         * teamIds, isTeamMaster, isHaveTeam, roleList, teamList, fileAddrs, officeName,
         * officeUseable and userRoyaltyCode are typed Object and may read as null. roleIds, just
         * above them, is a String that reads as "", so the two role fields need different checks.
         */
        private Object teamIds;
        private Object isTeamMaster;
        private Object isHaveTeam;
        private Object roleList;
        private Object teamList;
        private Object fileAddrs;
        private Object officeName;
        private Object officeUseable;
        private Object userRoyaltyCode;
        private String doctorType;
        private String docTypeNum;
        private String remarks;
        private String createBy;
        private String createDate;
        private String updateBy;
        private String updateDate;
        private String delFlag;
        private String healthCenter;

        public String getId() {
            if (this.id == null)
                return "";
            else
                return id;
        }

        public OutBoundUser setId(String id) {
            this.id = id;
            return this;
        }

        public String getOfficeId() {
            if (this.officeId == null)
                return "";
            else
                return officeId;
        }

        public OutBoundUser setOfficeId(String officeId) {
            this.officeId = officeId;
            return this;
        }

        public String getLoginName() {
            if (this.loginName == null)
                return "";
            else
                return loginName;
        }

        public OutBoundUser setLoginName(String loginName) {
            this.loginName = loginName;
            return this;
        }

        public String getUserNo() {
            if (this.userNo == null)
                return "";
            else
                return userNo;
        }

        public OutBoundUser setUserNo(String userNo) {
            this.userNo = userNo;
            return this;
        }

        public String getPassword() {
            if (this.password == null)
                return "";
            else
                return password;
        }

        public OutBoundUser setPassword(String password) {
            this.password = password;
            return this;
        }

        public String getName() {
            if (this.name == null)
                return "";
            else
                return name;
        }

        public OutBoundUser setName(String name) {
            this.name = name;
            return this;
        }

        public String getEmail() {
            if (this.email == null)
                return "";
            else
                return email;
        }

        public OutBoundUser setEmail(String email) {
            this.email = email;
            return this;
        }

        public String getIdCard() {
            if (this.idCard == null)
                return "";
            else
                return idCard;
        }

        public OutBoundUser setIdCard(String idCard) {
            this.idCard = idCard;
            return this;
        }

        public String getPhone() {
            if (this.phone == null)
                return "";
            else
                return phone;
        }

        public OutBoundUser setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public String getWorkNo() {
            if (this.workNo == null)
                return "";
            else
                return workNo;
        }

        public OutBoundUser setWorkNo(String workNo) {
            this.workNo = workNo;
            return this;
        }

        public String getUserType() {
            if (this.userType == null)
                return "";
            else
                return userType;
        }

        public OutBoundUser setUserType(String userType) {
            this.userType = userType;
            return this;
        }

        public String getPhoto() {
            if (this.photo == null)
                return "";
            else
                return photo;
        }

        public OutBoundUser setPhoto(String photo) {
            this.photo = photo;
            return this;
        }

        public String getLoginIp() {
            if (this.loginIp == null)
                return "";
            else
                return loginIp;
        }

        public OutBoundUser setLoginIp(String loginIp) {
            this.loginIp = loginIp;
            return this;
        }

        public String getLoginDate() {
            if (this.loginDate == null)
                return "";
            else
                return loginDate;
        }

        public OutBoundUser setLoginDate(String loginDate) {
            this.loginDate = loginDate;
            return this;
        }

        public String getLoginFlag() {
            if (this.loginFlag == null)
                return "";
            else
                return loginFlag;
        }

        public OutBoundUser setLoginFlag(String loginFlag) {
            this.loginFlag = loginFlag;
            return this;
        }

        public String getSex() {
            if (this.sex == null)
                return "";
            else
                return sex;
        }

        public OutBoundUser setSex(String sex) {
            this.sex = sex;
            return this;
        }

        public String getWorkYear() {
            if (this.workYear == null)
                return "";
            else
                return workYear;
        }

        public OutBoundUser setWorkYear(String workYear) {
            this.workYear = workYear;
            return this;
        }

        public String getSummary() {
            if (this.summary == null)
                return "";
            else
                return summary;
        }

        public OutBoundUser setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public String getExpert() {
            if (this.expert == null)
                return "";
            else
                return expert;
        }

        public OutBoundUser setExpert(String expert) {
            this.expert = expert;
            return this;
        }

        public String getVideo() {
            if (this.video == null)
                return "";
            else
                return video;
        }

        public OutBoundUser setVideo(String video) {
            this.video = video;
            return this;
        }

        public String getWork() {
            if (this.work == null)
                return "";
            else
                return work;
        }

        public OutBoundUser setWork(String work) {
            this.work = work;
            return this;
        }

        public String getScheduleStart() {
            if (this.scheduleStart == null)
                return "";
            else
                return scheduleStart;
        }

        public OutBoundUser setScheduleStart(String scheduleStart) {
            this.scheduleStart = scheduleStart;
            return this;
        }

        public String getScheduleEnd() {
            if (this.scheduleEnd == null)
                return "";
            else
                return scheduleEnd;
        }

        public OutBoundUser setScheduleEnd(String scheduleEnd) {
            this.scheduleEnd = scheduleEnd;
            return this;
        }

        public String getImAccount() {
            if (this.imAccount == null)
                return "";
            else
                return imAccount;
        }

        public OutBoundUser setImAccount(String imAccount) {
            this.imAccount = imAccount;
            return this;
        }

        public String getDivide() {
            if (this.divide == null)
                return "";
            else
                return divide;
        }

        public OutBoundUser setDivide(String divide) {
            this.divide = divide;
            return this;
        }

        /**
         * roleIds is text here. DoctorBean.getRoleIds returns an Object that can be null, so code
         * written for one type cannot read the other's value without a check.
         */
        public String getRoleIds() {
            if (this.roleIds == null)
                return "";
            else
                return roleIds;
        }

        public OutBoundUser setRoleIds(String roleIds) {
            this.roleIds = roleIds;
            return this;
        }

        /**
         * Returns the stored Object unchanged, null when unset. The caller must cast it to
         * whatever was stored.
         */
        public Object getTeamIds() {
            return teamIds;
        }

        public OutBoundUser setTeamIds(Object teamIds) {
            this.teamIds = teamIds;
            return this;
        }

        public Object getIsTeamMaster() {
            return isTeamMaster;
        }

        public OutBoundUser setIsTeamMaster(Object isTeamMaster) {
            this.isTeamMaster = isTeamMaster;
            return this;
        }

        public Object getIsHaveTeam() {
            return isHaveTeam;
        }

        public OutBoundUser setIsHaveTeam(Object isHaveTeam) {
            this.isHaveTeam = isHaveTeam;
            return this;
        }

        public Object getRoleList() {
            return roleList;
        }

        public OutBoundUser setRoleList(Object roleList) {
            this.roleList = roleList;
            return this;
        }

        public Object getTeamList() {
            return teamList;
        }

        public OutBoundUser setTeamList(Object teamList) {
            this.teamList = teamList;
            return this;
        }

        public Object getFileAddrs() {
            return fileAddrs;
        }

        public OutBoundUser setFileAddrs(Object fileAddrs) {
            this.fileAddrs = fileAddrs;
            return this;
        }

        public Object getOfficeName() {
            return officeName;
        }

        public OutBoundUser setOfficeName(Object officeName) {
            this.officeName = officeName;
            return this;
        }

        public Object getOfficeUseable() {
            return officeUseable;
        }

        public OutBoundUser setOfficeUseable(Object officeUseable) {
            this.officeUseable = officeUseable;
            return this;
        }

        public Object getUserRoyaltyCode() {
            return userRoyaltyCode;
        }

        public OutBoundUser setUserRoyaltyCode(Object userRoyaltyCode) {
            this.userRoyaltyCode = userRoyaltyCode;
            return this;
        }

        /**
         * doctorType is a String here, with "" when unset. DoctorBean keeps doctorType as an
         * Object with no default.
         */
        public String getDoctorType() {
            if (this.doctorType == null)
                return "";
            else
                return doctorType;
        }

        public OutBoundUser setDoctorType(String doctorType) {
            this.doctorType = doctorType;
            return this;
        }

        public String getDocTypeNum() {
            if (this.docTypeNum == null)
                return "";
            else
                return docTypeNum;
        }

        public OutBoundUser setDocTypeNum(String docTypeNum) {
            this.docTypeNum = docTypeNum;
            return this;
        }

        public String getRemarks() {
            if (this.remarks == null)
                return "";
            else
                return remarks;
        }

        public OutBoundUser setRemarks(String remarks) {
            this.remarks = remarks;
            return this;
        }

        public String getCreateBy() {
            if (this.createBy == null)
                return "";
            else
                return createBy;
        }

        public OutBoundUser setCreateBy(String createBy) {
            this.createBy = createBy;
            return this;
        }

        public String getCreateDate() {
            if (this.createDate == null)
                return "";
            else
                return createDate;
        }

        public OutBoundUser setCreateDate(String createDate) {
            this.createDate = createDate;
            return this;
        }

        public String getUpdateBy() {
            if (this.updateBy == null)
                return "";
            else
                return updateBy;
        }

        public OutBoundUser setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
            return this;
        }

        public String getUpdateDate() {
            if (this.updateDate == null)
                return "";
            else
                return updateDate;
        }

        public OutBoundUser setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
            return this;
        }

        public String getDelFlag() {
            if (this.delFlag == null)
                return "";
            else
                return delFlag;
        }

        public OutBoundUser setDelFlag(String delFlag) {
            this.delFlag = delFlag;
            return this;
        }

        public String getHealthCenter() {
            if (this.healthCenter == null)
                return "";
            else
                return healthCenter;
        }

        public OutBoundUser setHealthCenter(String healthCenter) {
            this.healthCenter = healthCenter;
            return this;
        }
    }

    /**
     * Declared static. Its only non-String field is divide, so divide's getter is the only one
     * here that can return null.
     */
    public static class ProductsBean implements Serializable {

        private String orderNo;
        private String productCode;
        private String productId;
        private String productName;
        private String productPic;
        /**
         * productPrice and productCount are text. A caller computing a line total from "12.5" and
         * "3" must parse both values. An unset count reads as "", and parsing it throws
         * NumberFormatException.
         */
        private String productPrice;
        private String productCount;
        private String specifications;
        private String unit;
        private String factory;
        private String state;
        /**
         * isFirstBuy is a String, not a boolean. An unset value reads as "", so a caller testing
         * it with string equality must decide what "" means.
         */
        private String isFirstBuy;
        private String createTime;
        private String id;
        /**
         * divide is typed Object here and in DoctorBean, but OutBoundUser keeps a String divide.
         * Reading it here can give null.
         */
        private Object divide;

        public String getOrderNo() {
            if (this.orderNo == null)
                return "";
            else
                return orderNo;
        }

        public ProductsBean setOrderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public String getProductCode() {
            if (this.productCode == null)
                return "";
            else
                return productCode;
        }

        public ProductsBean setProductCode(String productCode) {
            this.productCode = productCode;
            return this;
        }

        public String getProductId() {
            if (this.productId == null)
                return "";
            else
                return productId;
        }

        public ProductsBean setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public String getProductName() {
            if (this.productName == null)
                return "";
            else
                return productName;
        }

        public ProductsBean setProductName(String productName) {
            this.productName = productName;
            return this;
        }

        public String getProductPic() {
            if (this.productPic == null)
                return "";
            else
                return productPic;
        }

        public ProductsBean setProductPic(String productPic) {
            this.productPic = productPic;
            return this;
        }

        /**
         * Returns the count as stored text with no conversion. A value such as "03" is returned as
         * "03", not normalised to "3".
         */
        public String getProductCount() {
            if (this.productCount == null)
                return "";
            else
                return productCount;
        }

        public ProductsBean setProductCount(String productCount) {
            this.productCount = productCount;
            return this;
        }

        public String getSpecifications() {
            if (this.specifications == null)
                return "";
            else
                return specifications;
        }

        public ProductsBean setSpecifications(String specifications) {
            this.specifications = specifications;
            return this;
        }

        public String getUnit() {
            if (this.unit == null)
                return "";
            else
                return unit;
        }

        public ProductsBean setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public String getFactory() {
            if (this.factory == null)
                return "";
            else
                return factory;
        }

        public ProductsBean setFactory(String factory) {
            this.factory = factory;
            return this;
        }

        public String getProductPrice() {
            if (this.productPrice == null)
                return "";
            else
                return productPrice;
        }

        public ProductsBean setProductPrice(String productPrice) {
            this.productPrice = productPrice;
            return this;
        }

        public String getState() {
            if (this.state == null)
                return "";
            else
                return state;
        }

        public ProductsBean setState(String state) {
            this.state = state;
            return this;
        }

        public String getIsFirstBuy() {
            if (this.isFirstBuy == null)
                return "";
            else
                return isFirstBuy;
        }

        public ProductsBean setIsFirstBuy(String isFirstBuy) {
            this.isFirstBuy = isFirstBuy;
            return this;
        }

        public String getCreateTime() {
            if (this.createTime == null)
                return "";
            else
                return createTime;
        }

        public ProductsBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getId() {
            if (this.id == null)
                return "";
            else
                return id;
        }

        public ProductsBean setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * Returns the raw Object, null when unset. No empty default is applied.
         */
        public Object getDivide() {
            return divide;
        }

        public ProductsBean setDivide(Object divide) {
            this.divide = divide;
            return this;
        }
    }

    /**
     * Declared static. It carries id-style Strings (doctorId, teamId, personId, orderNo) alongside
     * optional nested beans for the beneficiary, doctor and team. The ids and the beans are stored
     * independently, and nothing here checks that they agree.
     */
    public static class ServiceInfo implements Serializable {

        private String state;
        private String orderNo;
        private String productCode;
        private String id;
        private String code;
        private String personId;
        private String doctorId;
        private String teamId;
        private String serviceBagCode;
        private String source;
        /**
         * startDate and endDate are independent Strings. No check ensures the end is after the
         * start, and an unset value reads as "".
         */
        private String startDate;
        private String endDate;
        /**
         * deviceLog and serviceBag are typed Object and returned unchanged. serviceBagCode is a
         * separate String field, and nothing here ties it to serviceBag.
         */
        private Object deviceLog;
        /**
         * beneficiary, doctor and team are nested bean references whose getters apply no default.
         * Callers must null-check each one before reading its fields.
         */
        private BeneficiaryBean beneficiary;
        private Object serviceBag;
        private DoctorBean doctor;
        private TeamBean team;
        private String remarks;
        private String createBy;
        private String createDate;
        private String updateBy;
        private String updateDate;

        public String getId() {
            if (this.id == null)
                return "";
            else
                return id;
        }

        public ServiceInfo setId(String id) {
            this.id = id;
            return this;
        }

        public String getCode() {
            if (this.code == null)
                return "";
            else
                return code;
        }

        public ServiceInfo setCode(String code) {
            this.code = code;
            return this;
        }

        public String getPersonId() {
            if (this.personId == null)
                return "";
            else
                return personId;
        }

        public ServiceInfo setPersonId(String personId) {
            this.personId = personId;
            return this;
        }

        public String getOrderNo() {
            if (this.orderNo == null)
                return "";
            else
                return orderNo;
        }

        public ServiceInfo setOrderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public String getDoctorId() {
            if (this.doctorId == null)
                return "";
            else
                return doctorId;
        }

        public ServiceInfo setDoctorId(String doctorId) {
            this.doctorId = doctorId;
            return this;
        }

        public String getTeamId() {
            if (this.teamId == null)
                return "";
            else
                return teamId;
        }

        public ServiceInfo setTeamId(String teamId) {
            this.teamId = teamId;
            return this;
        }

        public String getProductCode() {
            if (this.productCode == null)
                return "";
            else
                return productCode;
        }

        public ServiceInfo setProductCode(String productCode) {
            this.productCode = productCode;
            return this;
        }

        public String getServiceBagCode() {
            if (this.serviceBagCode == null)
                return "";
            else
                return serviceBagCode;
        }

        public ServiceInfo setServiceBagCode(String serviceBagCode) {
            this.serviceBagCode = serviceBagCode;
            return this;
        }

        public String getState() {
            if (this.state == null)
                return "";
            else
                return state;
        }

        public ServiceInfo setState(String state) {
            this.state = state;
            return this;
        }

        public String getSource() {
            if (this.source == null)
                return "";
            else
                return source;
        }

        public ServiceInfo setSource(String source) {
            this.source = source;
            return this;
        }

        /**
         * Returns the stored text or "". Callers comparing start and end dates must parse both and
         * handle "" for either one.
         */
        public String getStartDate() {
            if (this.startDate == null)
                return "";
            else
                return startDate;
        }

        public ServiceInfo setStartDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public String getEndDate() {
            if (this.endDate == null)
                return "";
            else
                return endDate;
        }

        public ServiceInfo setEndDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        public Object getDeviceLog() {
            return deviceLog;
        }

        public ServiceInfo setDeviceLog(Object deviceLog) {
            this.deviceLog = deviceLog;
            return this;
        }

        /**
         * May return null. The returned BeneficiaryBean is the stored instance itself, so setting
         * values on it changes this ServiceInfo.
         */
        public BeneficiaryBean getBeneficiary() {
            return beneficiary;
        }

        public ServiceInfo setBeneficiary(BeneficiaryBean beneficiary) {
            this.beneficiary = beneficiary;
            return this;
        }

        public Object getServiceBag() {
            return serviceBag;
        }

        public ServiceInfo setServiceBag(Object serviceBag) {
            this.serviceBag = serviceBag;
            return this;
        }

        /**
         * doctorId is a separate String field from the id inside the returned DoctorBean. Setting
         * one never updates the other, so they match only if the caller sets both.
         */
        public DoctorBean getDoctor() {
            return doctor;
        }

        public ServiceInfo setDoctor(DoctorBean doctor) {
            this.doctor = doctor;
            return this;
        }

        /**
         * teamId and the id inside the returned TeamBean are likewise independent. The result is
         * null when no TeamBean was set.
         */
        public TeamBean getTeam() {
            return team;
        }

        public ServiceInfo setTeam(TeamBean team) {
            this.team = team;
            return this;
        }


        public String getRemarks() {
            if (this.remarks == null)
                return "";
            else
                return remarks;
        }

        public ServiceInfo setRemarks(String remarks) {
            this.remarks = remarks;
            return this;
        }

        public String getCreateBy() {
            if (this.createBy == null)
                return "";
            else
                return createBy;
        }

        public ServiceInfo setCreateBy(String createBy) {
            this.createBy = createBy;
            return this;
        }

        public String getCreateDate() {
            if (this.createDate == null)
                return "";
            else
                return createDate;
        }

        public ServiceInfo setCreateDate(String createDate) {
            this.createDate = createDate;
            return this;
        }

        public String getUpdateBy() {
            if (this.updateBy == null)
                return "";
            else
                return updateBy;
        }

        public ServiceInfo setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
            return this;
        }

        public String getUpdateDate() {
            if (this.updateDate == null)
                return "";
            else
                return updateDate;
        }

        public ServiceInfo setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
            return this;
        }

        /**
         * Shares most field names with PersonInfoBean, but hypertension, diabetes and proxyReg are
         * typed Object here. Those three getters can return null, while every String getter maps
         * null to "".
         */
        public static class BeneficiaryBean implements Serializable {

            private String userId;
            private String officeId;
            private String height;
            private String weight;
            private String waist;
            private String age;
            private String name;
            private String idCard;
            private String birth;
            private String sex;
            private String phone;
            private String altPhone;
            private String address;
            private String nation;
            /**
             * Object-typed here, so the empty-string default does not apply. A caller expecting
             * text must check for null and cast.
             */
            private Object hypertension;
            private Object diabetes;
            private String xcxOpenId;
            private String gzhOpenId;
            private String unionId;
            private String imAccount;
            private String nickName;
            private String headImg;
            private String healthCenter;
            private String area;
            private String remark;
            private String source;
            private String status;
            private String createTime;
            /**
             * proxyReg accepts any Object and is returned unchanged. PersonInfoBean keeps the same
             * name as a String.
             */
            private Object proxyReg;
            private String nurse;
            private String workNo;
            private String integral;
            private String lastLoginTime;

            public String getUserId() {
                if (this.userId == null)
                    return "";
                else
                    return userId;
            }

            public BeneficiaryBean setUserId(String userId) {
                this.userId = userId;
                return this;
            }

            public String getOfficeId() {
                if (this.officeId == null)
                    return "";
                else
                    return officeId;
            }

            public BeneficiaryBean setOfficeId(String officeId) {
                this.officeId = officeId;
                return this;
            }

            public String getHeight() {
                if (this.height == null)
                    return "";
                else
                    return height;
            }

            public BeneficiaryBean setHeight(String height) {
                this.height = height;
                return this;
            }

            public String getWeight() {
                if (this.weight == null)
                    return "";
                else
                    return weight;
            }

            public BeneficiaryBean setWeight(String weight) {
                this.weight = weight;
                return this;
            }

            public String getWaist() {
                if (this.waist == null)
                    return "";
                else
                    return waist;
            }

            public BeneficiaryBean setWaist(String waist) {
                this.waist = waist;
                return this;
            }

            public String getAge() {
                if (this.age == null)
                    return "";
                else
                    return age;
            }

            public BeneficiaryBean setAge(String age) {
                this.age = age;
                return this;
            }

            public String getName() {
                if (this.name == null)
                    return "";
                else
                    return name;
            }

            public BeneficiaryBean setName(String name) {
                this.name = name;
                return this;
            }

            public String getIdCard() {
                if (this.idCard == null)
                    return "";
                else
                    return idCard;
            }

            public BeneficiaryBean setIdCard(String idCard) {
                this.idCard = idCard;
                return this;
            }

            public String getBirth() {
                if (this.birth == null)
                    return "";
                else
                    return birth;
            }

            public BeneficiaryBean setBirth(String birth) {
                this.birth = birth;
                return this;
            }

            public String getSex() {
                if (this.sex == null)
                    return "";
                else
                    return sex;
            }

            public BeneficiaryBean setSex(String sex) {
                this.sex = sex;
                return this;
            }

            public String getPhone() {
                if (this.phone == null)
                    return "";
                else
                    return phone;
            }

            public BeneficiaryBean setPhone(String phone) {
                this.phone = phone;
                return this;
            }

            public String getAltPhone() {
                if (this.altPhone == null)
                    return "";
                else
                    return altPhone;
            }

            public BeneficiaryBean setAltPhone(String altPhone) {
                this.altPhone = altPhone;
                return this;
            }

            public String getAddress() {
                if (this.address == null)
                    return "";
                else
                    return address;
            }

            public BeneficiaryBean setAddress(String address) {
                this.address = address;
                return this;
            }

            public String getNation() {
                if (this.nation == null)
                    return "";
                else
                    return nation;
            }

            public BeneficiaryBean setNation(String nation) {
                this.nation = nation;
                return this;
            }

            /**
             * Returns the raw value, null when unset. Unlike PersonInfoBean.getHypertension, which
             * never returns null, this needs a null check.
             */
            public Object getHypertension() {
                return hypertension;
            }

            public BeneficiaryBean setHypertension(Object hypertension) {
                this.hypertension = hypertension;
                return this;
            }

            public Object getDiabetes() {
                return diabetes;
            }

            public BeneficiaryBean setDiabetes(Object diabetes) {
                this.diabetes = diabetes;
                return this;
            }

            public String getXcxOpenId() {
                if (this.xcxOpenId == null)
                    return "";
                else
                    return xcxOpenId;
            }

            public BeneficiaryBean setXcxOpenId(String xcxOpenId) {
                this.xcxOpenId = xcxOpenId;
                return this;
            }

            public String getGzhOpenId() {
                if (this.gzhOpenId == null)
                    return "";
                else
                    return gzhOpenId;
            }

            public BeneficiaryBean setGzhOpenId(String gzhOpenId) {
                this.gzhOpenId = gzhOpenId;
                return this;
            }

            public String getUnionId() {
                if (this.unionId == null)
                    return "";
                else
                    return unionId;
            }

            public BeneficiaryBean setUnionId(String unionId) {
                this.unionId = unionId;
                return this;
            }

            public String getImAccount() {
                if (this.imAccount == null)
                    return "";
                else
                    return imAccount;
            }

            public BeneficiaryBean setImAccount(String imAccount) {
                this.imAccount = imAccount;
                return this;
            }

            public String getNickName() {
                if (this.nickName == null)
                    return "";
                else
                    return nickName;
            }

            public BeneficiaryBean setNickName(String nickName) {
                this.nickName = nickName;
                return this;
            }

            public String getHeadImg() {
                if (this.headImg == null)
                    return "";
                else
                    return headImg;
            }

            public BeneficiaryBean setHeadImg(String headImg) {
                this.headImg = headImg;
                return this;
            }

            public String getHealthCenter() {
                if (this.healthCenter == null)
                    return "";
                else
                    return healthCenter;
            }

            public BeneficiaryBean setHealthCenter(String healthCenter) {
                this.healthCenter = healthCenter;
                return this;
            }

            public String getArea() {
                if (this.area == null)
                    return "";
                else
                    return area;
            }

            public BeneficiaryBean setArea(String area) {
                this.area = area;
                return this;
            }

            public String getRemark() {
                if (this.remark == null)
                    return "";
                else
                    return remark;
            }

            public BeneficiaryBean setRemark(String remark) {
                this.remark = remark;
                return this;
            }

            public String getSource() {
                if (this.source == null)
                    return "";
                else
                    return source;
            }

            public BeneficiaryBean setSource(String source) {
                this.source = source;
                return this;
            }

            public String getStatus() {
                if (this.status == null)
                    return "";
                else
                    return status;
            }

            public BeneficiaryBean setStatus(String status) {
                this.status = status;
                return this;
            }

            public String getCreateTime() {
                if (this.createTime == null)
                    return "";
                else
                    return createTime;
            }

            public BeneficiaryBean setCreateTime(String createTime) {
                this.createTime = createTime;
                return this;
            }

            /**
             * Returns whatever Object was stored, or null. The caller chooses how to interpret its
             * runtime type.
             */
            public Object getProxyReg() {
                return proxyReg;
            }

            public BeneficiaryBean setProxyReg(Object proxyReg) {
                this.proxyReg = proxyReg;
                return this;
            }

            public String getNurse() {
                if (this.nurse == null)
                    return "";
                else
                    return nurse;
            }

            public BeneficiaryBean setNurse(String nurse) {
                this.nurse = nurse;
                return this;
            }

            public String getWorkNo() {
                if (this.workNo == null)
                    return "";
                else
                    return workNo;
            }

            public BeneficiaryBean setWorkNo(String workNo) {
                this.workNo = workNo;
                return this;
            }

            public String getIntegral() {
                if (this.integral == null)
                    return "";
                else
                    return integral;
            }

            public BeneficiaryBean setIntegral(String integral) {
                this.integral = integral;
                return this;
            }

            public String getLastLoginTime() {
                if (this.lastLoginTime == null)
                    return "";
                else
                    return lastLoginTime;
            }

            public BeneficiaryBean setLastLoginTime(String lastLoginTime) {
                this.lastLoginTime = lastLoginTime;
                return this;
            }

        }

        /**
         * Declared static. Its String fields read as "" when unset, while expert, summary, video,
         * work, divide, fileAddrs, docTypeNum, officeName, teamIds, isTeamMaster, isHaveTeam,
         * roleList, teamList, officeUseable, userRoyaltyCode, doctorType and roleIds are Objects
         * returned raw. Code ported from OutBoundUser must adjust for the fields that change type.
         */
        public static class DoctorBean implements Serializable {

            private String remarks;
            private String createBy;
            private String createDate;
            private String updateBy;
            private String updateDate;
            private String delFlag;
            private String id;
            private String idCard;
            private String loginName;
            private String userNo;
            private String password;
            private String name;
            private String sex;
            private String workNo;
            private String officeId;
            private String phone;
            private String email;
            private String userType;
            private String photo;
            private String loginIp;
            private String loginDate;
            private String loginFlag;
            private String workYear;
            /**
             * expert is an Object here but a String in OutBoundUser. The same pattern holds for
             * summary, video and work just below it.
             */
            private Object expert;
            private String imAccount;
            private String scheduleStart;
            private String scheduleEnd;
            private Object summary;
            private Object video;
            private Object work;
            private Object divide;
            private Object fileAddrs;
            private Object docTypeNum;
            private Object officeName;
            private Object teamIds;
            private Object isTeamMaster;
            private Object isHaveTeam;
            private Object roleList;
            private Object teamList;
            private Object officeUseable;
            private Object userRoyaltyCode;
            private Object doctorType;
            private Object roleIds;

            public String getRemarks() {
                if (this.remarks == null)
                    return "";
                else
                    return remarks;
            }

            public DoctorBean setRemarks(String remarks) {
                this.remarks = remarks;
                return this;
            }

            public String getCreateBy() {
                if (this.createBy == null)
                    return "";
                else
                    return createBy;
            }

            public DoctorBean setCreateBy(String createBy) {
                this.createBy = createBy;
                return this;
            }

            public String getCreateDate() {
                if (this.createDate == null)
                    return "";
                else
                    return createDate;
            }

            public DoctorBean setCreateDate(String createDate) {
                this.createDate = createDate;
                return this;
            }

            public String getUpdateBy() {
                if (this.updateBy == null)
                    return "";
                else
                    return updateBy;
            }

            public DoctorBean setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
                return this;
            }

            public String getUpdateDate() {
                if (this.updateDate == null)
                    return "";
                else
                    return updateDate;
            }

            public DoctorBean setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
                return this;
            }

            public String getDelFlag() {
                if (this.delFlag == null)
                    return "";
                else
                    return delFlag;
            }

            public DoctorBean setDelFlag(String delFlag) {
                this.delFlag = delFlag;
                return this;
            }

            public String getId() {
                if (this.id == null)
                    return "";
                else
                    return id;
            }

            public DoctorBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getOfficeId() {
                if (this.officeId == null)
                    return "";
                else
                    return officeId;
            }

            public DoctorBean setOfficeId(String officeId) {
                this.officeId = officeId;
                return this;
            }

            public String getLoginName() {
                if (this.loginName == null)
                    return "";
                else
                    return loginName;
            }

            public DoctorBean setLoginName(String loginName) {
                this.loginName = loginName;
                return this;
            }

            public String getUserNo() {
                if (this.userNo == null)
                    return "";
                else
                    return userNo;
            }

            public DoctorBean setUserNo(String userNo) {
                this.userNo = userNo;
                return this;
            }

            public String getPassword() {
                if (this.password == null)
                    return "";
                else
                    return password;
            }

            public DoctorBean setPassword(String password) {
                this.password = password;
                return this;
            }

            public String getName() {
                if (this.name == null)
                    return "";
                else
                    return name;
            }

            public DoctorBean setName(String name) {
                this.name = name;
                return this;
            }

            public String getEmail() {
                if (this.email == null)
                    return "";
                else
                    return email;
            }

            public DoctorBean setEmail(String email) {
                this.email = email;
                return this;
            }

            public String getIdCard() {
                if (this.idCard == null)
                    return "";
                else
                    return idCard;
            }

            public DoctorBean setIdCard(String idCard) {
                this.idCard = idCard;
                return this;
            }

            public String getPhone() {
                if (this.phone == null)
                    return "";
                else
                    return phone;
            }

            public DoctorBean setPhone(String phone) {
                this.phone = phone;
                return this;
            }

            public String getWorkNo() {
                if (this.workNo == null)
                    return "";
                else
                    return workNo;
            }

            public DoctorBean setWorkNo(String workNo) {
                this.workNo = workNo;
                return this;
            }

            public String getUserType() {
                if (this.userType == null)
                    return "";
                else
                    return userType;
            }

            public DoctorBean setUserType(String userType) {
                this.userType = userType;
                return this;
            }

            public String getPhoto() {
                if (this.photo == null)
                    return "";
                else
                    return photo;
            }

            public DoctorBean setPhoto(String photo) {
                this.photo = photo;
                return this;
            }

            public String getLoginIp() {
                if (this.loginIp == null)
                    return "";
                else
                    return loginIp;
            }

            public DoctorBean setLoginIp(String loginIp) {
                this.loginIp = loginIp;
                return this;
            }

            public String getLoginDate() {
                if (this.loginDate == null)
                    return "";
                else
                    return loginDate;
            }

            public DoctorBean setLoginDate(String loginDate) {
                this.loginDate = loginDate;
                return this;
            }

            public String getLoginFlag() {
                if (this.loginFlag == null)
                    return "";
                else
                    return loginFlag;
            }

            public DoctorBean setLoginFlag(String loginFlag) {
                this.loginFlag = loginFlag;
                return this;
            }

            public String getSex() {
                if (this.sex == null)
                    return "";
                else
                    return sex;
            }

            public DoctorBean setSex(String sex) {
                this.sex = sex;
                return this;
            }

            public String getWorkYear() {
                if (this.workYear == null)
                    return "";
                else
                    return workYear;
            }

            public DoctorBean setWorkYear(String workYear) {
                this.workYear = workYear;
                return this;
            }

            /**
             * Returns the raw Object, null when unset. OutBoundUser.getSummary would return "" in
             * the same situation.
             */
            public Object getSummary() {
                return summary;
            }

            public DoctorBean setSummary(Object summary) {
                this.summary = summary;
                return this;
            }

            public Object getExpert() {
                return expert;
            }

            public DoctorBean setExpert(Object expert) {
                this.expert = expert;
                return this;
            }

            public Object getVideo() {
                return video;
            }

            public DoctorBean setVideo(Object video) {
                this.video = video;
                return this;
            }

            public Object getWork() {
                return work;
            }

            public DoctorBean setWork(Object work) {
                this.work = work;
                return this;
            }

            public String getScheduleStart() {
                if (this.scheduleStart == null)
                    return "";
                else
                    return scheduleStart;
            }

            public DoctorBean setScheduleStart(String scheduleStart) {
                this.scheduleStart = scheduleStart;
                return this;
            }

            public String getScheduleEnd() {
                if (this.scheduleEnd == null)
                    return "";
                else
                    return scheduleEnd;
            }

            public DoctorBean setScheduleEnd(String scheduleEnd) {
                this.scheduleEnd = scheduleEnd;
                return this;
            }

            public String getImAccount() {
                if (this.imAccount == null)
                    return "";
                else
                    return imAccount;
            }

            public DoctorBean setImAccount(String imAccount) {
                this.imAccount = imAccount;
                return this;
            }

            public Object getDivide() {
                return divide;
            }

            public DoctorBean setDivide(Object divide) {
                this.divide = divide;
                return this;
            }

            /**
             * Returns an Object that may be null. OutBoundUser keeps roleIds as text with an
             * empty-string default.
             */
            public Object getRoleIds() {
                return roleIds;
            }

            public DoctorBean setRoleIds(Object roleIds) {
                this.roleIds = roleIds;
                return this;
            }

            public Object getTeamIds() {
                return teamIds;
            }

            public DoctorBean setTeamIds(Object teamIds) {
                this.teamIds = teamIds;
                return this;
            }

            public Object getIsTeamMaster() {
                return isTeamMaster;
            }

            public DoctorBean setIsTeamMaster(Object isTeamMaster) {
                this.isTeamMaster = isTeamMaster;
                return this;
            }

            public Object getIsHaveTeam() {
                return isHaveTeam;
            }

            public DoctorBean setIsHaveTeam(Object isHaveTeam) {
                this.isHaveTeam = isHaveTeam;
                return this;
            }

            public Object getRoleList() {
                return roleList;
            }

            public DoctorBean setRoleList(Object roleList) {
                this.roleList = roleList;
                return this;
            }

            public Object getTeamList() {
                return teamList;
            }

            public DoctorBean setTeamList(Object teamList) {
                this.teamList = teamList;
                return this;
            }

            public Object getFileAddrs() {
                return fileAddrs;
            }

            public DoctorBean setFileAddrs(Object fileAddrs) {
                this.fileAddrs = fileAddrs;
                return this;
            }

            public Object getOfficeName() {
                return officeName;
            }

            public DoctorBean setOfficeName(Object officeName) {
                this.officeName = officeName;
                return this;
            }

            public Object getOfficeUseable() {
                return officeUseable;
            }

            public DoctorBean setOfficeUseable(Object officeUseable) {
                this.officeUseable = officeUseable;
                return this;
            }

            public Object getUserRoyaltyCode() {
                return userRoyaltyCode;
            }

            public DoctorBean setUserRoyaltyCode(Object userRoyaltyCode) {
                this.userRoyaltyCode = userRoyaltyCode;
                return this;
            }

            /**
             * doctorType here is an Object with no default. Callers comparing it to a String must
             * first check for null and the runtime type.
             */
            public Object getDoctorType() {
                return doctorType;
            }

            public DoctorBean setDoctorType(Object doctorType) {
                this.doctorType = doctorType;
                return this;
            }

            public Object getDocTypeNum() {
                return docTypeNum;
            }

            public DoctorBean setDocTypeNum(Object docTypeNum) {
                this.docTypeNum = docTypeNum;
                return this;
            }
        }

        /**
         * Declared static. The nine audit-style and identity fields are Strings that read as "",
         * while masterId, officeIds, master and offices are Objects returned unchanged, null
         * included.
         */
        public static class TeamBean implements Serializable {

            private String id;
            private String name;
            private String code;
            private String remarks;
            private String createBy;
            private String createDate;
            private String updateBy;
            private String updateDate;
            private String delFlag;
            /**
             * masterId, officeIds, master and offices accept any value. Nothing links masterId to
             * master or officeIds to offices, so the pairs agree only if the caller keeps them in
             * step.
             */
            private Object masterId;
            private Object officeIds;
            private Object master;
            private Object offices;

            public String getId() {
                if (this.id == null)
                    return "";
                else
                    return id;
            }

            public TeamBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getName() {
                if (this.name == null)
                    return "";
                else
                    return name;
            }

            public TeamBean setName(String name) {
                this.name = name;
                return this;
            }

            public String getCode() {
                if (this.code == null)
                    return "";
                else
                    return code;
            }

            public TeamBean setCode(String code) {
                this.code = code;
                return this;
            }

            public String getRemarks() {
                if (this.remarks == null)
                    return "";
                else
                    return remarks;
            }

            public TeamBean setRemarks(String remarks) {
                this.remarks = remarks;
                return this;
            }

            public String getCreateBy() {
                if (this.createBy == null)
                    return "";
                else
                    return createBy;
            }

            public TeamBean setCreateBy(String createBy) {
                this.createBy = createBy;
                return this;
            }

            public String getCreateDate() {
                if (this.createDate == null)
                    return "";
                else
                    return createDate;
            }

            public TeamBean setCreateDate(String createDate) {
                this.createDate = createDate;
                return this;
            }

            public String getUpdateBy() {
                if (this.updateBy == null)
                    return "";
                else
                    return updateBy;
            }

            public TeamBean setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
                return this;
            }

            public String getUpdateDate() {
                if (this.updateDate == null)
                    return "";
                else
                    return updateDate;
            }

            public TeamBean setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
                return this;
            }

            public String getDelFlag() {
                if (this.delFlag == null)
                    return "";
                else
                    return delFlag;
            }

            public TeamBean setDelFlag(String delFlag) {
                this.delFlag = delFlag;
                return this;
            }

            /**
             * Returns the stored Object or null. Unlike getId, no empty-string default is applied.
             */
            public Object getMasterId() {
                return masterId;
            }

            public TeamBean setMasterId(Object masterId) {
                this.masterId = masterId;
                return this;
            }

            public Object getOfficeIds() {
                return officeIds;
            }

            public TeamBean setOfficeIds(Object officeIds) {
                this.officeIds = officeIds;
                return this;
            }

            public Object getMaster() {
                return master;
            }

            public TeamBean setMaster(Object master) {
                this.master = master;
                return this;
            }

            /**
             * Returns the raw Object, null when unset. It is the last accessor in the nesting, and
             * like the others it returns the stored value without copying it.
             */
            public Object getOffices() {
                return offices;
            }

            public TeamBean setOffices(Object offices) {
                this.offices = offices;
                return this;
            }
        }
    }
}
