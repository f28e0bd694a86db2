/*
 * Plain serializable data holder for a goods entry, with nested static types for its tag groups
 * (TagsBean and its four element types) and its user agreement (UserAgreementBean). Outside
 * TagsBean, every setter stores its argument unchecked and returns the same instance, so calls
 * chain, e.g. new GoodsNew().setId("1").setProductName("x"). Every String getter turns an unset
 * field into "". The two photo list getters turn an unset field into a new empty list. Getters for
 * Object, TagsBean, UserAgreementBean and the tag lists pass null through. Each accessor touches
 * only its own field, so setters may be called in any order.
 */
package com.evnolio.base.bean.goods;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Serializable makes Java serialization walk every field, so tags, userAgreement,
 * both photo lists and whatever agreement and divide hold must be serializable at that moment, or
 * writeObject throws NotSerializableException. No serialVersionUID is declared, so the JVM
 * computes one from the class shape, and adding or removing a field makes earlier serialized
 * instances fail with InvalidClassException.
 */
public class GoodsNew implements Serializable {

    private String id;
    private String orderNo;
    private String productCode;
    private String productId;
    private String productName;
    private String productPic;
    /**
     * Kept as text like the other scalars here. A caller that parses it as a number gets "" from
     * the getter when it is unset, and Integer.parseInt("") throws NumberFormatException, so check
     * isEmpty() first.
     */
    private String productCount;
    private String specifications;
    private String unit;
    private String brand;
    private String factory;
    /**
     * Like productOriPrice, this is a String with no format check: the setter accepts any text, so
     * any numeric validation is up to the caller.
     */
    private String productPrice;
    private String state;
    /**
     * Held as a String, not a boolean; getIsFirstBuy gives "" when unset, so any test on it must
     * be an explicit string comparison.
     */
    private String isFirstBuy;
    private String createTime;
    private String providerType;
    private String serviceProvider;
    /**
     * Typed as Object, so any value is accepted and the getter returns it unchanged, null
     * included; unlike the String fields it has no empty default.
     */
    private Object agreement;
    private String virtualAgreement;
    private String userAgreementId;
    /**
     * Handled the same way as agreement: null passes through getDivide, and a caller must cast to
     * whatever type was stored.
     */
    private Object divide;
    private String integral;
    private String productOriPrice;
    /**
     * Null until setTags is called, and getTags does not substitute an empty TagsBean, so a chain
     * such as getTags().getInvoice() throws NullPointerException on a record whose tags are unset.
     */
    private TagsBean tags;
    private String serviceProviderName;
    /**
     * Also null until set, with the same null pass-through as tags.
     */
    private UserAgreementBean userAgreement;
    /**
     * The two photo lists are the only reference fields here whose getters replace null, and they
     * do it with a new empty list on each call (see getMainPhoto).
     */
    private List<String> mainPhoto;
    private List<String> detailPhoto;

    /**
     * Returns "" rather than null, so a caller cannot tell an unset id from one set to "". Every
     * String getter in this file follows the same null-to-empty rule.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * Stores the argument without checks, null included, and returns this so several setters can
     * be chained in one expression.
     */
    public GoodsNew setId(String id) {
        this.id = id;
        return this;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public GoodsNew setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getProductCode() {
        return productCode == null ? "" : productCode;
    }

    public GoodsNew setProductCode(String productCode) {
        this.productCode = productCode;
        return this;
    }

    public String getProductId() {
        return productId == null ? "" : productId;
    }

    public GoodsNew setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public GoodsNew setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public String getProductPic() {
        return productPic == null ? "" : productPic;
    }

    public GoodsNew setProductPic(String productPic) {
        this.productPic = productPic;
        return this;
    }

    public String getProductCount() {
        return productCount == null ? "" : productCount;
    }

    public GoodsNew setProductCount(String productCount) {
        this.productCount = productCount;
        return this;
    }

    public String getSpecifications() {
        return specifications == null ? "" : specifications;
    }

    public GoodsNew setSpecifications(String specifications) {
        this.specifications = specifications;
        return this;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public GoodsNew setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public String getBrand() {
        return brand == null ? "" : brand;
    }

    public GoodsNew setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public String getFactory() {
        return factory == null ? "" : factory;
    }

    public GoodsNew setFactory(String factory) {
        this.factory = factory;
        return this;
    }

    public String getProductPrice() {
        return productPrice == null ? "" : productPrice;
    }

    public GoodsNew setProductPrice(String productPrice) {
        this.productPrice = productPrice;
        return this;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public GoodsNew setState(String state) {
        this.state = state;
        return this;
    }

    public String getIsFirstBuy() {
        return isFirstBuy == null ? "" : isFirstBuy;
    }

    public GoodsNew setIsFirstBuy(String isFirstBuy) {
        this.isFirstBuy = isFirstBuy;
        return this;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public GoodsNew setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getProviderType() {
        return providerType == null ? "" : providerType;
    }

    public GoodsNew setProviderType(String providerType) {
        this.providerType = providerType;
        return this;
    }

    public String getServiceProvider() {
        return serviceProvider == null ? "" : serviceProvider;
    }

    public GoodsNew setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
        return this;
    }

    /**
     * May return null; check before casting the result or calling methods on it.
     */
    public Object getAgreement() {
        return agreement;
    }

    public GoodsNew setAgreement(Object agreement) {
        this.agreement = agreement;
        return this;
    }

    public String getVirtualAgreement() {
        return virtualAgreement == null ? "" : virtualAgreement;
    }

    public GoodsNew setVirtualAgreement(String virtualAgreement) {
        this.virtualAgreement = virtualAgreement;
        return this;
    }

    public String getUserAgreementId() {
        return userAgreementId == null ? "" : userAgreementId;
    }

    public GoodsNew setUserAgreementId(String userAgreementId) {
        this.userAgreementId = userAgreementId;
        return this;
    }

    public Object getDivide() {
        return divide;
    }

    public GoodsNew setDivide(Object divide) {
        this.divide = divide;
        return this;
    }

    public String getIntegral() {
        return integral == null ? "" : integral;
    }

    public GoodsNew setIntegral(String integral) {
        this.integral = integral;
        return this;
    }

    public String getProductOriPrice() {
        return productOriPrice == null ? "" : productOriPrice;
    }

    public GoodsNew setProductOriPrice(String productOriPrice) {
        this.productOriPrice = productOriPrice;
        return this;
    }

    /**
     * Returns the stored reference itself, or null, so changes made through it alter this record's
     * tags directly.
     */
    public TagsBean getTags() {
        return tags;
    }

    public GoodsNew setTags(TagsBean tags) {
        this.tags = tags;
        return this;
    }

    public String getServiceProviderName() {
        return serviceProviderName == null ? "" : serviceProviderName;
    }

    public GoodsNew setServiceProviderName(String serviceProviderName) {
        this.serviceProviderName = serviceProviderName;
        return this;
    }

    /**
     * Returns the stored UserAgreementBean reference, or null; changes made through it are seen by
     * anyone holding this GoodsNew.
     */
    public UserAgreementBean getUserAgreement() {
        return userAgreement;
    }

    public GoodsNew setUserAgreement(UserAgreementBean userAgreement) {
        this.userAgreement = userAgreement;
        return this;
    }

    /**
     * When the field is unset, a fresh ArrayList is built and returned without being stored, so
     * adding to it leaves this object unchanged and two calls give two different lists. When the
     * field is set, the stored list itself is returned and changes to it do stick. To add photos
     * to an unset record, build a list and pass it to setMainPhoto.
     */
    public List<String> getMainPhoto() {
        return mainPhoto == null ? new ArrayList<>() : mainPhoto;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits the caller makes to
     * that list show through getMainPhoto.
     */
    public GoodsNew setMainPhoto(List<String> mainPhoto) {
        this.mainPhoto = mainPhoto;
        return this;
    }

    /**
     * Same rule as getMainPhoto: null yields a new, unsaved empty list; otherwise the stored list
     * is returned as it is.
     */
    public List<String> getDetailPhoto() {
        return detailPhoto == null ? new ArrayList<>() : detailPhoto;
    }

    /**
     * Stores the reference as given, like setMainPhoto.
     */
    public GoodsNew setDetailPhoto(List<String> detailPhoto) {
        this.detailPhoto = detailPhoto;
        return this;
    }

    /**
     * Groups four lists of tag entries. Unlike the rest of the file, its getters return null for
     * unset lists and its setters return void, so they cannot be chained.
     */
    public static class TagsBean implements Serializable {
        private List<NavigationTagBean> navigationTag;
        private List<InvoiceBean> invoice;
        private List<PostalBean> postal;
        private List<TypeBean> type;

        /**
         * Returns null until setNavigationTag is called, so iterate over the result only after a
         * null check.
         */
        public List<NavigationTagBean> getNavigationTag() {
            return navigationTag;
        }

        /**
         * Stores the list reference without copying it, so the caller's later edits to that list
         * appear here.
         */
        public void setNavigationTag(List<NavigationTagBean> navigationTag) {
            this.navigationTag = navigationTag;
        }

        public List<InvoiceBean> getInvoice() {
            return invoice;
        }

        public void setInvoice(List<InvoiceBean> invoice) {
            this.invoice = invoice;
        }

        public List<PostalBean> getPostal() {
            return postal;
        }

        public void setPostal(List<PostalBean> postal) {
            this.postal = postal;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public void setType(List<TypeBean> type) {
            this.type = type;
        }

        /**
         * Inside GoodsNew, this nested type shadows the top-level NavigationTagBean class of the
         * same package, so code here that names NavigationTagBean means this element type. Code
         * outside must qualify or import GoodsNew.TagsBean.NavigationTagBean to reach it.
         */
        public static class NavigationTagBean implements Serializable {
            private String id;
            private String name;
            private String type;
            private String state;
            /**
             * officeCode and check are Object and are returned as stored, with no empty default.
             * The other fields are Strings read through the null-to-"" rule.
             */
            private Object officeCode;
            private String expand;
            private String orderNum;
            private String createTime;
            private Object check;
            private String pid;

            public String getId() {
                return id == null ? "" : id;
            }

            public NavigationTagBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public NavigationTagBean setName(String name) {
                this.name = name;
                return this;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public NavigationTagBean setType(String type) {
                this.type = type;
                return this;
            }

            public String getState() {
                return state == null ? "" : state;
            }

            public NavigationTagBean setState(String state) {
                this.state = state;
                return this;
            }

            public Object getOfficeCode() {
                return officeCode;
            }

            public NavigationTagBean setOfficeCode(Object officeCode) {
                this.officeCode = officeCode;
                return this;
            }

            public String getExpand() {
                return expand == null ? "" : expand;
            }

            public NavigationTagBean setExpand(String expand) {
                this.expand = expand;
                return this;
            }

            public String getOrderNum() {
                return orderNum == null ? "" : orderNum;
            }

            public NavigationTagBean setOrderNum(String orderNum) {
                this.orderNum = orderNum;
                return this;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public NavigationTagBean setCreateTime(String createTime) {
                this.createTime = createTime;
                return this;
            }

            public Object getCheck() {
                return check;
            }

            public NavigationTagBean setCheck(Object check) {
                this.check = check;
                return this;
            }

            public String getPid() {
                return pid == null ? "" : pid;
            }

            public NavigationTagBean setPid(String pid) {
                this.pid = pid;
                return this;
            }
        }

        /**
         * Has the same fields as the sibling element beans, except that expand is an Object and
         * orderNum is a primitive int.
         */
        public static class InvoiceBean implements Serializable {
            private String id;
            private String name;
            private String type;
            private String state;
            private Object officeCode;
            private Object expand;
            /**
             * As an int it starts at 0 and can never be null, so an unset value and an explicit 0
             * look the same through getOrderNum.
             */
            private int orderNum;
            private String createTime;
            private Object check;
            private String pid;

            public String getId() {
                return id == null ? "" : id;
            }

            public InvoiceBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public InvoiceBean setName(String name) {
                this.name = name;
                return this;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public InvoiceBean setType(String type) {
                this.type = type;
                return this;
            }

            public String getState() {
                return state == null ? "" : state;
            }

            public InvoiceBean setState(String state) {
                this.state = state;
                return this;
            }

            public Object getOfficeCode() {
                return officeCode;
            }

            public InvoiceBean setOfficeCode(Object officeCode) {
                this.officeCode = officeCode;
                return this;
            }

            /**
             * Returns null when unset, whereas getExpand in the other element beans returns "".
             */
            public Object getExpand() {
                return expand;
            }

            public InvoiceBean setExpand(Object expand) {
                this.expand = expand;
                return this;
            }

            /**
             * Returns the int directly, so it compares numerically. The other beans store orderNum
             * as a String, which compares as text, so "10" sorts before "9".
             */
            public int getOrderNum() {
                return orderNum;
            }

            public InvoiceBean setOrderNum(int orderNum) {
                this.orderNum = orderNum;
                return this;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public InvoiceBean setCreateTime(String createTime) {
                this.createTime = createTime;
                return this;
            }

            public Object getCheck() {
                return check;
            }

            public InvoiceBean setCheck(Object check) {
                this.check = check;
                return this;
            }

            public String getPid() {
                return pid == null ? "" : pid;
            }

            public InvoiceBean setPid(String pid) {
                this.pid = pid;
                return this;
            }
        }

        /**
         * Field for field the same as NavigationTagBean: officeCode and check are Object, and
         * expand and orderNum are String.
         */
        public static class PostalBean implements Serializable {
            private String id;
            private String name;
            private String type;
            private String state;
            private Object officeCode;
            private String expand;
            private String orderNum;
            private String createTime;
            private Object check;
            private String pid;

            public String getId() {
                return id == null ? "" : id;
            }

            public PostalBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public PostalBean setName(String name) {
                this.name = name;
                return this;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public PostalBean setType(String type) {
                this.type = type;
                return this;
            }

            public String getState() {
                return state == null ? "" : state;
            }

            public PostalBean setState(String state) {
                this.state = state;
                return this;
            }

            public Object getOfficeCode() {
                return officeCode;
            }

            public PostalBean setOfficeCode(Object officeCode) {
                this.officeCode = officeCode;
                return this;
            }

            public String getExpand() {
                return expand == null ? "" : expand;
            }

            public PostalBean setExpand(String expand) {
                this.expand = expand;
                return this;
            }

            public String getOrderNum() {
                return orderNum == null ? "" : orderNum;
            }

            public PostalBean setOrderNum(String orderNum) {
                this.orderNum = orderNum;
                return this;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public PostalBean setCreateTime(String createTime) {
                this.createTime = createTime;
                return this;
            }

            public Object getCheck() {
                return check;
            }

            public PostalBean setCheck(Object check) {
                this.check = check;
                return this;
            }

            public String getPid() {
                return pid == null ? "" : pid;
            }

            public PostalBean setPid(String pid) {
                this.pid = pid;
                return this;
            }
        }

        /**
         * Same shape as PostalBean. Its own type field is separate from TagsBean.getType, which
         * returns the list of these beans.
         */
        public static class TypeBean implements Serializable {
            private String id;
            private String name;
            private String type;
            private String state;
            private Object officeCode;
            private String expand;
            private String orderNum;
            private String createTime;
            private Object check;
            private String pid;

            public String getId() {
                return id == null ? "" : id;
            }

            public TypeBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public TypeBean setName(String name) {
                this.name = name;
                return this;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public TypeBean setType(String type) {
                this.type = type;
                return this;
            }

            public String getState() {
                return state == null ? "" : state;
            }

            public TypeBean setState(String state) {
                this.state = state;
                return this;
            }

            public Object getOfficeCode() {
                return officeCode;
            }

            public TypeBean setOfficeCode(Object officeCode) {
                this.officeCode = officeCode;
                return this;
            }

            public String getExpand() {
                return expand == null ? "" : expand;
            }

            public TypeBean setExpand(String expand) {
                this.expand = expand;
                return this;
            }

            public String getOrderNum() {
                return orderNum == null ? "" : orderNum;
            }

            public TypeBean setOrderNum(String orderNum) {
                this.orderNum = orderNum;
                return this;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public TypeBean setCreateTime(String createTime) {
                this.createTime = createTime;
                return this;
            }

            public Object getCheck() {
                return check;
            }

            public TypeBean setCheck(Object check) {
                this.check = check;
                return this;
            }

            public String getPid() {
                return pid == null ? "" : pid;
            }

            public TypeBean setPid(String pid) {
                this.pid = pid;
                return this;
            }
        }
    }

    /**
     * Every setter returns this. htmlContent and remarks are Object and their getters return null
     * when unset, while the other fields follow the String null-to-"" rule.
     */
    public static class UserAgreementBean implements Serializable {
        private String id;
        private String name;
        private String url;
        /**
         * Any value is accepted here, so a caller must check for null and cast before using the
         * result of getHtmlContent.
         */
        private Object htmlContent;
        private Object remarks;
        private String delFlag;
        private String createTime;
        private String updateTime;
        private String type;

        public String getId() {
            return id == null ? "" : id;
        }

        public UserAgreementBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public UserAgreementBean setName(String name) {
            this.name = name;
            return this;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public UserAgreementBean setUrl(String url) {
            this.url = url;
            return this;
        }

        public Object getHtmlContent() {
            return htmlContent;
        }

        public UserAgreementBean setHtmlContent(Object htmlContent) {
            this.htmlContent = htmlContent;
            return this;
        }

        public Object getRemarks() {
            return remarks;
        }

        public UserAgreementBean setRemarks(Object remarks) {
            this.remarks = remarks;
            return this;
        }

        /**
         * Stored as a String, not a boolean; the getter returns "" when unset, so any flag test
         * needs an explicit string comparison.
         */
        public String getDelFlag() {
            return delFlag == null ? "" : delFlag;
        }

        public UserAgreementBean setDelFlag(String delFlag) {
            this.delFlag = delFlag;
            return this;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public UserAgreementBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getUpdateTime() {
            return updateTime == null ? "" : updateTime;
        }

        public UserAgreementBean setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
            return this;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public UserAgreementBean setType(String type) {
            this.type = type;
            return this;
        }
    }
}
