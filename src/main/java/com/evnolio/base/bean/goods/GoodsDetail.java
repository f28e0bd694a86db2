/*
 * Holds one product's record, with its shop, location, delivery and listing details, as a
 * serializable value object. Nearly every field is text; four are primitive boolean flags. Each
 * text getter turns a null field into an empty string, so readers never see null. Each setter
 * stores its argument unchanged and returns the same instance, so a record can be filled in one
 * chained expression in any order. Nothing checks, converts or links fields, so values only have
 * meaning to whoever fills and reads them.
 */
package com.evnolio.base.bean.goods;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM computes one from the
 * class's shape. Adding, removing or renaming fields or methods changes it, and instances
 * serialized before the change will then fail to deserialize.
 */
public class GoodsDetail implements Serializable {
    private String productId;
    private String shopId;
    private String productClass;
    private String productClassid;
    private String productName;
    /**
     * Prices are kept as text, and the class does no arithmetic or format checks on them. Any
     * parsing, rounding or comparing of prices is up to the caller.
     */
    private String originalprice;
    private String price;
    /**
     * Stock is a string as well, so nothing here stops a negative or non-numeric value from being
     * stored.
     */
    private String stock;
    private String imagePath;
    private String videoUrl;
    private String productInfo; //商品描述
    private String contacts;
    private String rank;
    private String phone;
    private String shopAddress;
    private String testingAddress;
    /**
     * Coordinates are stored as text with no range check. Callers that need numbers must parse
     * both longitude and latitude themselves.
     */
    private String longitude;
    private String latitude;
    private String shopPhone;
    private String postcode;
    private String province;
    private String cityname;
    private String city;
    private String expressfee;
    private String guaranteeinfo;
    /**
     * These four flags are primitives, so an unset flag reads as false. The text fields behave
     * differently: an unset one reads back as an empty string.
     */
    private boolean isshopaddress;
    private boolean isexpressfee;
    private boolean isinvoice;
    private boolean isguarantee;
    private String salecount;
    private String effective;
    private String createTime;
    private String lastModifyTime;
    private String processtype;
    private String recommend;
    private String thirdId;
    private String productUrl;
    private String productImage;
    /**
     * Stored and read separately from productClassid. Setting one leaves the other unchanged.
     */
    private String pProductClassid;
    private String issale;
    private String taglist;


    public String getProductId() {
        // A caller cannot tell an unset id from one set to "". For example, after
        // setProductId(null), this getter returns "".
        return productId == null ? "" : productId;
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * GoodsDetail().setProductId(id).setShopId(shop). The argument is stored as given, so a null
     * stays null in the field and in serialized form, even though the getter hides it.
     */
    public GoodsDetail setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public String getShopId() {
        return shopId == null ? "" : shopId;
    }

    public GoodsDetail setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public String getProductClass() {
        return productClass == null ? "" : productClass;
    }

    public GoodsDetail setProductClass(String productClass) {
        this.productClass = productClass;
        return this;
    }

    public String getProductClassid() {
        return productClassid == null ? "" : productClassid;
    }

    public GoodsDetail setProductClassid(String productClassid) {
        this.productClassid = productClassid;
        return this;
    }

    public String getProductName() {
        return productName == null ? "" : productName;
    }

    public GoodsDetail setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public String getOriginalprice() {
        return originalprice == null ? "" : originalprice;
    }

    public GoodsDetail setOriginalprice(String originalprice) {
        this.originalprice = originalprice;
        return this;
    }

    public String getPrice() {
        // Returns "" when no price was set, and "" makes Double.parseDouble or new BigDecimal
        // throw NumberFormatException. Callers should check isEmpty() before parsing.
        return price == null ? "" : price;
    }

    public GoodsDetail setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getStock() {
        // Like the price, the stock comes back as "" when unset, so numeric parsing must first
        // handle the empty case.
        return stock == null ? "" : stock;
    }

    public GoodsDetail setStock(String stock) {
        this.stock = stock;
        return this;
    }

    public String getImagePath() {
        return imagePath == null ? "" : imagePath;
    }

    public GoodsDetail setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public GoodsDetail setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    public String getProductInfo() {
        return productInfo == null ? "" : productInfo;
    }

    public GoodsDetail setProductInfo(String productInfo) {
        this.productInfo = productInfo;
        return this;
    }

    public String getContacts() {
        return contacts == null ? "" : contacts;
    }

    public GoodsDetail setContacts(String contacts) {
        this.contacts = contacts;
        return this;
    }

    public String getRank() {
        return rank == null ? "" : rank;
    }

    public GoodsDetail setRank(String rank) {
        this.rank = rank;
        return this;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public GoodsDetail setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getShopAddress() {
        return shopAddress == null ? "" : shopAddress;
    }

    public GoodsDetail setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
        return this;
    }

    public String getTestingAddress() {
        return testingAddress == null ? "" : testingAddress;
    }

    public GoodsDetail setTestingAddress(String testingAddress) {
        this.testingAddress = testingAddress;
        return this;
    }

    public String getLongitude() {
        // Returns the stored text, or "" if it was never set. A caller building a coordinate pair
        // should check that both this and getLatitude are non-empty.
        return longitude == null ? "" : longitude;
    }

    public GoodsDetail setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public GoodsDetail setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public String getShopPhone() {
        return shopPhone == null ? "" : shopPhone;
    }

    public GoodsDetail setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
        return this;
    }

    public String getPostcode() {
        return postcode == null ? "" : postcode;
    }

    public GoodsDetail setPostcode(String postcode) {
        this.postcode = postcode;
        return this;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public GoodsDetail setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getCityname() {
        return cityname == null ? "" : cityname;
    }

    public GoodsDetail setCityname(String cityname) {
        this.cityname = cityname;
        return this;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public GoodsDetail setCity(String city) {
        this.city = city;
        return this;
    }

    public String getExpressfee() {
        return expressfee == null ? "" : expressfee;
    }

    public GoodsDetail setExpressfee(String expressfee) {
        this.expressfee = expressfee;
        return this;
    }

    public String getGuaranteeinfo() {
        return guaranteeinfo == null ? "" : guaranteeinfo;
    }

    public GoodsDetail setGuaranteeinfo(String guaranteeinfo) {
        this.guaranteeinfo = guaranteeinfo;
        return this;
    }

    /**
     * Named without a "get" prefix and returns the primitive directly, so there is no null case.
     * It reads false until setIsshopaddress(true) is called.
     */
    public boolean isshopaddress() {
        return isshopaddress;
    }

    /**
     * Chains like the text setters. Passing false cannot be told apart from never calling this.
     */
    public GoodsDetail setIsshopaddress(boolean isshopaddress) {
        this.isshopaddress = isshopaddress;
        return this;
    }

    public boolean isexpressfee() {
        return isexpressfee;
    }

    public GoodsDetail setIsexpressfee(boolean isexpressfee) {
        this.isexpressfee = isexpressfee;
        return this;
    }

    public boolean isinvoice() {
        return isinvoice;
    }

    public GoodsDetail setIsinvoice(boolean isinvoice) {
        this.isinvoice = isinvoice;
        return this;
    }

    public boolean isguarantee() {
        return isguarantee;
    }

    public GoodsDetail setIsguarantee(boolean isguarantee) {
        this.isguarantee = isguarantee;
        return this;
    }

    public String getSalecount() {
        // The sale count is text with an empty-string default, so an unset count is "" rather than
        // "0".
        return salecount == null ? "" : salecount;
    }

    public GoodsDetail setSalecount(String salecount) {
        this.salecount = salecount;
        return this;
    }

    public String getEffective() {
        return effective == null ? "" : effective;
    }

    public GoodsDetail setEffective(String effective) {
        this.effective = effective;
        return this;
    }

    public String getCreateTime() {
        // The timestamp is kept as the string that was set. No format is enforced, so sorting by
        // it compares characters, not times.
        return createTime == null ? "" : createTime;
    }

    public GoodsDetail setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getLastModifyTime() {
        return lastModifyTime == null ? "" : lastModifyTime;
    }

    public GoodsDetail setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
        return this;
    }

    public String getProcesstype() {
        return processtype == null ? "" : processtype;
    }

    public GoodsDetail setProcesstype(String processtype) {
        this.processtype = processtype;
        return this;
    }

    public String getRecommend() {
        return recommend == null ? "" : recommend;
    }

    public GoodsDetail setRecommend(String recommend) {
        this.recommend = recommend;
        return this;
    }

    public String getThirdId() {
        return thirdId == null ? "" : thirdId;
    }

    public GoodsDetail setThirdId(String thirdId) {
        this.thirdId = thirdId;
        return this;
    }

    public String getProductUrl() {
        return productUrl == null ? "" : productUrl;
    }

    public GoodsDetail setProductUrl(String productUrl) {
        this.productUrl = productUrl;
        return this;
    }

    public String getProductImage() {
        return productImage == null ? "" : productImage;
    }

    public GoodsDetail setProductImage(String productImage) {
        this.productImage = productImage;
        return this;
    }

    /**
     * The accessor has a lower-case p after "get", matching the field name exactly. Code that
     * finds getters by name must use this spelling.
     */
    public String getpProductClassid() {
        return pProductClassid == null ? "" : pProductClassid;
    }

    public GoodsDetail setpProductClassid(String pProductClassid) {
        this.pProductClassid = pProductClassid;
        return this;
    }

    public String getIssale() {
        // Unlike the four boolean flags, this is free text with an empty-string default. Callers
        // must compare the string themselves to decide whether the item is on sale.
        return issale == null ? "" : issale;
    }

    public GoodsDetail setIssale(String issale) {
        this.issale = issale;
        return this;
    }

    public String getTaglist() {
        // All tags are held in one string. Any splitting into separate tags is left to the caller,
        // and an unset list reads as "" rather than as an empty collection.
        return taglist == null ? "" : taglist;
    }

    public GoodsDetail setTaglist(String taglist) {
        // Stores the value with no trimming or validation. Whatever is passed, including null,
        // goes straight into the field.
        this.taglist = taglist;
        return this;
    }
}
