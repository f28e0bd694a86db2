/*
 * Holds one goods record as mutable, chainable fields: every setter stores its argument and
 * returns the same object, so calls can be strung together. String getters turn a null field into
 * an empty string. The list getters in the nested tag bean turn null into a fresh empty list, so
 * readers of those values never get null back. The two photo fields are typed as Object because
 * the incoming value may be a String or a list, and their list getters resolve this at read time.
 * TagsBean groups option entries by category, and each entry is a TakePointBean.
 */
package com.evnolio.base.bean.goods;

import com.raldadex.common.utils.ConvertUtils;
import com.evnolio.base.bean.pub.ServiceBagBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable so instances can go through Java serialization, which succeeds only when
 * the values held in tags, serviceBagConf and the Object-typed fields are serializable at runtime
 * as well.
 */
public class GoodsInfo  implements Serializable {
    /**
     * Returns the stored bean as-is, so unlike the String getters this can return null when
     * nothing was set.
     */
    public ServiceBagBean getServiceBagConf() {
        return serviceBagConf;
    }

    public GoodsInfo setServiceBagConf(ServiceBagBean serviceBagConf) {
        this.serviceBagConf = serviceBagConf;
        return this;
    }

    /**
     * Starts as false on a new instance, as any boolean field does, until setRouterServiceProtol
     * is called.
     */
    private boolean isRouterServiceProtol;
    // serviceBagConf是否已经去router获取

    public boolean isRouterServiceProtol() {
        return isRouterServiceProtol;
    }

    public GoodsInfo setRouterServiceProtol(boolean routerServiceProtol) {
        isRouterServiceProtol = routerServiceProtol;
        return this;
    }

    /**
     * id : a4f48b4dcedff1065f7c11b513b64332
     * isVirtual : 0
     * productCode : KF2005171000110
     * productName : 测试2（无需改）
     * price : 60.00
     * integral : 0
     * stock : 1991
     * specifications : 灰色盒子
     * unit : 0
     * factory :
     * factoryNo : OF2002141400010
     * registration : JFS2005091500010
     * barCode :
     * productInfo :
     * productUrl :
     * guaranteeInfo :
     * expressFee : 1
     * saleCount : 8
     * state : 0
     * isInvoice : 1
     * orderNum : 1
     * timeSale : 0
     * timeSaleDate :
     * timeOutSale : 0
     * outSaleDate :
     * updateTime : 2020-05-07 16:27:59.0
     * createTime : 2020-05-07 16:27:59.0
     * source :
     * isDivide : 1
     * tags : {"postal":[{"id":"1","name":"非包邮","type":"18","state":"0","officeCode":"KF2002271100010","expand":"1","orderNum":"1","createTime":"2020-02-28 19:21:10.0","pid":""},{"id":"2","name":"包邮","type":"18","state":"0","officeCode":"KF2002271100010","expand":"2","orderNum":"1","createTime":"2020-02-28 19:21:10.0","pid":""}],"type":[{"id":"1","name":"普通商品","type":"19","state":"0","officeCode":"KF2002271100010","expand":"1","orderNum":"1","createTime":"2020-02-28 19:21:10.0","pid":""},{"id":"2","name":"优惠券","type":"19","state":"0","officeCode":"KF2002271100010","expand":"2","orderNum":"2","createTime":"2020-02-28 19:21:10.0","pid":""}],"invoice":[{"id":"1","name":"不开具发票","type":"20","state":"0","officeCode":"KF2002271100010","expand":"1","orderNum":"1","createTime":"2020-02-28 19:21:53.0","pid":""},{"id":"2","name":"开具发票","type":"20","state":"0","officeCode":"KF2002271100010","expand":"2","orderNum":"1","createTime":"2020-02-28 19:21:53.0","pid":""}],"tags":[{"id":"1","name":"测试","type":"21","state":"0","officeCode":"KF2002271100010","expand":"1","orderNum":"1","createTime":"2020-02-28 19:27:34.0","pid":""},{"id":"2","name":"测试","type":"21","state":"0","officeCode":"KF2002271100010","expand":"2","orderNum":"2","createTime":"2020-02-28 19:27:59.0","pid":""}]}
     * ships : []
     */

    private String id;
    private String isVirtual;
    private String productCode;
    private String productName;
    private String serviceBagCode;
    private String productPic;
    private String originalPrice;
    /**
     * Price and the other number-like values are kept as the text received. getPrice returns that
     * text untouched, while getMaxDeduction alone passes its value through ConvertUtils.getPrice.
     */
    private String price;
    private String integral;
    private String stock;
    private String specifications;
    private String unit;
    private String factory;
    private String factoryNo;
    private String registration;
    private String brand;
    private String barCode;
    private String productInfo;
    private String productUrl;
    private String guaranteeInfo;
    private String expressFee;
    private String saleCount;
    private String state;
    private String isInvoice;
    private String orderNum;
    private String timeSale;
    private String timeSaleDate;
    private String timeOutSale;
    private String outSaleDate;
    private String updateTime;
    private String createTime;
    private String createBy;
    private String source;
    private String isDivide;
    private String type;
    private String typeAlias;
    private String userAgreementId;
    private String userAgreementH5;
    private String maxAddIntegral;
    private String maxDeduction;
    private String integralExpense;
    /**
     * getTags returns this reference unguarded, so it is null until set, while the group lists
     * inside TagsBean are null-guarded by their own getters.
     */
    private TagsBean tags;
    private ServiceBagBean serviceBagConf;
    /**
     * Kept as an untyped Object and handed back exactly as stored, with no list conversion like
     * the photo fields get.
     */
    private Object ships;
    /**
     * Declared as Object because the payload may carry a String or a list here; getMainPhotos and
     * setMainPhotos provide the list view over this same field.
     */
    private Object mainPhoto;
    private Object detailPhoto;

    public String getIntegral() {
        // A null field comes back as an empty string, as in every String getter of this class, so
        // a caller parsing the value must accept "" as well as digits.
        return integral == null ? "" : integral;
    }

    public GoodsInfo setIntegral(String integral) {
        // Returns this so setters chain, for example new GoodsInfo().setId(a).setPrice(b); every
        // setter in this class and its nested beans follows the same pattern.
        this.integral = integral;
        return this;
    }

    public String getTypeAlias() {
        return typeAlias == null ? "" : typeAlias;
    }

    public GoodsInfo setTypeAlias(String typeAlias) {
        this.typeAlias = typeAlias;
        return this;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public GoodsInfo setType(String type) {
        this.type = type;
        return this;
    }

    public String getIntegralExpense() {
        return integralExpense == null ? "" : integralExpense;
    }

    public GoodsInfo setIntegralExpense(String integralExpense) {
        this.integralExpense = integralExpense;
        return this;
    }

    public String getUserAgreementId() {
        return userAgreementId == null ? "" : userAgreementId;
    }

    public GoodsInfo setUserAgreementId(String userAgreementId) {
        this.userAgreementId = userAgreementId;
        return this;
    }

    public String getUserAgreementH5() {
        return userAgreementH5 == null ? "" : userAgreementH5;
    }

    public GoodsInfo setUserAgreementH5(String userAgreementH5) {
        this.userAgreementH5 = userAgreementH5;
        return this;
    }

    public String getMaxAddIntegral() {
        return maxAddIntegral == null ? "" : maxAddIntegral;
    }

    public GoodsInfo setMaxAddIntegral(String maxAddIntegral) {
        this.maxAddIntegral = maxAddIntegral;
        return this;
    }

    public String getMaxDeduction() {
        // A null field still yields an empty string, but any non-null value is returned as
        // whatever ConvertUtils.getPrice makes of it rather than the stored text, unlike getPrice,
        // which returns its field unchanged.
        return maxDeduction == null ? "" : ConvertUtils.getPrice(maxDeduction);
    }

    public GoodsInfo setMaxDeduction(String maxDeduction) {
        this.maxDeduction = maxDeduction;
        return this;
    }

    public String getServiceBagCode() {
        return serviceBagCode == null ? "" : serviceBagCode;
    }

    public GoodsInfo setServiceBagCode(String serviceBagCode) {
        this.serviceBagCode = serviceBagCode;
        return this;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public GoodsInfo setId(String id) {
        this.id = id;
        return this;
    }

    public String getIsVirtual() {
        return isVirtual == null ? "" : isVirtual;
    }

    public GoodsInfo setIsVirtual(String isVirtual) {
        this.isVirtual = isVirtual;
        return this;
    }

    public String getProductCode() {
        return productCode == null ? "" : productCode;
    }

    public GoodsInfo setProductCode(String productCode) {
        this.productCode = productCode;
        return this;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public GoodsInfo setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public String getProductPic() {
        return productPic == null ? "" : productPic;
    }

    public GoodsInfo setProductPic(String productPic) {
        this.productPic = productPic;
        return this;
    }

    public String getOriginalPrice() {
        return originalPrice == null ? "" : originalPrice;
    }

    public GoodsInfo setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
        return this;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public GoodsInfo setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getStock() {
        // Stock stays text: with the sample value 1991 a caller comparing quantities has to parse
        // it, and an unset stock arrives as "", which Integer.parseInt would reject with a
        // NumberFormatException.
        return stock == null ? "" : stock;
    }

    public GoodsInfo setStock(String stock) {
        this.stock = stock;
        return this;
    }

    public String getSpecifications() {
        return specifications == null ? "" : specifications;
    }

    public GoodsInfo setSpecifications(String specifications) {
        this.specifications = specifications;
        return this;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public GoodsInfo setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public String getFactory() {
        return factory == null ? "" : factory;
    }

    public GoodsInfo setFactory(String factory) {
        this.factory = factory;
        return this;
    }

    public String getFactoryNo() {
        return factoryNo == null ? "" : factoryNo;
    }

    public GoodsInfo setFactoryNo(String factoryNo) {
        this.factoryNo = factoryNo;
        return this;
    }

    public String getRegistration() {
        return registration == null ? "" : registration;
    }

    public GoodsInfo setRegistration(String registration) {
        this.registration = registration;
        return this;
    }

    public String getBrand() {
        return brand == null ? "" : brand;
    }

    public GoodsInfo setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public String getBarCode() {
        return barCode == null ? "" : barCode;
    }

    public GoodsInfo setBarCode(String barCode) {
        this.barCode = barCode;
        return this;
    }

    public String getProductInfo() {
        return productInfo == null ? "" : productInfo;
    }

    public GoodsInfo setProductInfo(String productInfo) {
        this.productInfo = productInfo;
        return this;
    }

    public String getProductUrl() {
        return productUrl == null ? "" : productUrl;
    }

    public GoodsInfo setProductUrl(String productUrl) {
        this.productUrl = productUrl;
        return this;
    }

    public String getGuaranteeInfo() {
        return guaranteeInfo == null ? "" : guaranteeInfo;
    }

    public GoodsInfo setGuaranteeInfo(String guaranteeInfo) {
        this.guaranteeInfo = guaranteeInfo;
        return this;
    }

    public String getExpressFee() {
        return expressFee == null ? "" : expressFee;
    }

    public GoodsInfo setExpressFee(String expressFee) {
        this.expressFee = expressFee;
        return this;
    }

    public String getSaleCount() {
        return saleCount == null ? "" : saleCount;
    }

    public GoodsInfo setSaleCount(String saleCount) {
        this.saleCount = saleCount;
        return this;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public GoodsInfo setState(String state) {
        this.state = state;
        return this;
    }

    public String getIsInvoice() {
        return isInvoice == null ? "" : isInvoice;
    }

    public GoodsInfo setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
        return this;
    }

    public String getOrderNum() {
        return orderNum == null ? "" : orderNum;
    }

    public GoodsInfo setOrderNum(String orderNum) {
        this.orderNum = orderNum;
        return this;
    }

    public String getTimeSale() {
        return timeSale == null ? "" : timeSale;
    }

    public GoodsInfo setTimeSale(String timeSale) {
        this.timeSale = timeSale;
        return this;
    }

    public String getTimeSaleDate() {
        return timeSaleDate == null ? "" : timeSaleDate;
    }

    public GoodsInfo setTimeSaleDate(String timeSaleDate) {
        this.timeSaleDate = timeSaleDate;
        return this;
    }

    public String getTimeOutSale() {
        return timeOutSale == null ? "" : timeOutSale;
    }

    public GoodsInfo setTimeOutSale(String timeOutSale) {
        this.timeOutSale = timeOutSale;
        return this;
    }

    public String getOutSaleDate() {
        return outSaleDate == null ? "" : outSaleDate;
    }

    public GoodsInfo setOutSaleDate(String outSaleDate) {
        this.outSaleDate = outSaleDate;
        return this;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public GoodsInfo setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public GoodsInfo setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getCreateBy() {
        return createBy == null ? "" : createBy;
    }

    public GoodsInfo setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public GoodsInfo setSource(String source) {
        this.source = source;
        return this;
    }

    public String getIsDivide() {
        return isDivide == null ? "" : isDivide;
    }

    public GoodsInfo setIsDivide(String isDivide) {
        this.isDivide = isDivide;
        return this;
    }

    public TagsBean getTags() {
        return tags;
    }

    public GoodsInfo setTags(TagsBean tags) {
        this.tags = tags;
        return this;
    }

    public Object getShips() {
        return ships;
    }

    public GoodsInfo setShips(Object ships) {
        this.ships = ships;
        return this;
    }

    public Object getMainPhoto() {
        // Returns the raw held value, which may be a String, a List or null, so callers that need
        // a list should go through getMainPhotos.
        return mainPhoto;
    }

    public GoodsInfo setMainPhoto(Object mainPhoto) {
        this.mainPhoto = mainPhoto;
        return this;
    }

    public List<String> getMainPhotos() {
        // When mainPhoto holds a String, a new empty list is returned on each call, so adding to
        // it changes nothing stored. Otherwise the held object is cast, which gives null when
        // mainPhoto is unset and throws ClassCastException when it is neither a String nor a List.
        return mainPhoto instanceof String ? new ArrayList<>() : (List<String>) mainPhoto;
    }

    public GoodsInfo setMainPhotos(List<String> mainPhotos) {
        // Writes the list into mainPhoto as well, so getMainPhoto and getMainPhotos both return
        // this same list after the call.
        this.mainPhotos = mainPhotos;
        this.mainPhoto = mainPhotos;
        return this;
    }

    public Object getDetailPhoto() {
        return detailPhoto;
    }

    public GoodsInfo setDetailPhoto(Object detailPhoto) {
        this.detailPhoto = detailPhoto;
        return this;
    }

    public List<String> getDetailPhotos() {
        // Follows the same rule as getMainPhotos: a String yields a fresh empty list, null stays
        // null, and any other non-list value fails the cast.
        return detailPhoto instanceof String ? new ArrayList<>() : (List<String>) detailPhoto;
    }

    public GoodsInfo setDetailPhotos(List<String> detailPhotos) {
        // Keeps detailPhoto in step with the list, so getDetailPhoto and getDetailPhotos agree
        // after this call.
        this.detailPhotos = detailPhotos;
        this.detailPhoto = detailPhotos;
        return this;
    }

    private List<String> mainPhotos;
    private List<String> detailPhotos;

    /**
     * Groups option entries by category. In the sample above there are postal, type, invoice and
     * tags groups, and within each group the entries share one type value while their id and
     * expand values differ.
     */
    public static class TagsBean implements Serializable {
        private List<TakePointBean> postal;
        private List<TakePointBean> type;
        private List<TakePointBean> invoice;
        private List<TakePointBean> tags;


        /**
         * Not present in the sample payload above; like the other groups, its getter returns an
         * empty list when nothing was set.
         */
        private List<TakePointBean> takePoint;

        public List<TakePointBean> getTakePoint() {
            // When the field is null, a new empty ArrayList is returned on each call without being
            // stored, so items added to that result are lost; attach a list through setTakePoint
            // instead. The other group getters in this class behave the same way.
            return takePoint == null ? new ArrayList<>() : takePoint;
        }

        public TagsBean setTakePoint(List<TakePointBean> takePoint) {
            this.takePoint = takePoint;
            return this;
        }

        public List<TakePointBean> getPostal() {
            return postal == null ? new ArrayList<>() : postal;
        }

        public TagsBean setPostal(List<TakePointBean> postal) {
            this.postal = postal;
            return this;
        }

        public List<TakePointBean> getInvoice() {
            return invoice == null ? new ArrayList<>() : invoice;
        }

        public TagsBean setInvoice(List<TakePointBean> invoice) {
            this.invoice = invoice;
            return this;
        }

        public List<TakePointBean> getType() {
            return type == null ? new ArrayList<>() : type;
        }

        public TagsBean setType(List<TakePointBean> type) {
            this.type = type;
            return this;
        }

        public List<TakePointBean> getTags() {
            return tags == null ? new ArrayList<>() : tags;
        }

        public TagsBean setTags(List<TakePointBean> tags) {
            this.tags = tags;
            return this;
        }

        /**
         * Shared by every group in TagsBean. As in GoodsInfo, its String getters return "" for
         * null and its setters return this.
         */
        public static class TakePointBean implements Serializable {
            /**
             * id : 1
             * name : 非包邮
             * type : 18
             * state : 0
             * officeCode : KF2002271100010
             * expand : 1
             * orderNum : 1
             * createTime : 2020-02-28 19:21:10.0
             * pid :
             */

            private String id;
            private String name;
            private String type;
            private String state;
            private String officeCode;
            private String expand;
            private String orderNum;
            private String createTime;
            private String pid;

            public String getId() {
                return id == null ? "" : id;
            }

            public TakePointBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public TakePointBean setName(String name) {
                this.name = name;
                return this;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public TakePointBean setType(String type) {
                this.type = type;
                return this;
            }

            public String getState() {
                return state == null ? "" : state;
            }

            public TakePointBean setState(String state) {
                this.state = state;
                return this;
            }

            public String getOfficeCode() {
                return officeCode == null ? "" : officeCode;
            }

            public TakePointBean setOfficeCode(String officeCode) {
                this.officeCode = officeCode;
                return this;
            }

            public String getExpand() {
                return expand == null ? "" : expand;
            }

            public TakePointBean setExpand(String expand) {
                this.expand = expand;
                return this;
            }

            public String getOrderNum() {
                return orderNum == null ? "" : orderNum;
            }

            public TakePointBean setOrderNum(String orderNum) {
                this.orderNum = orderNum;
                return this;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public TakePointBean setCreateTime(String createTime) {
                this.createTime = createTime;
                return this;
            }

            /**
             * Empty in every sample entry. Because null is also turned into "", this getter cannot
             * tell a missing pid from an empty one.
             */
            public String getPid() {
                return pid == null ? "" : pid;
            }

            public TakePointBean setPid(String pid) {
                this.pid = pid;
                return this;
            }
        }

    }


}
