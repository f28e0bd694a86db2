/*
 * Holds one order as flat String fields, from product, quantity and price through payment, up to
 * three shipping name-and-code pairs, contact details and timestamps. Unlike the chained beans
 * beside it, setters return void and getters hand back fields unchanged, so any value never set
 * reads as null and callers must null-check before comparing or parsing. Nothing here validates,
 * converts or links fields to each other.
 */
package com.evnolio.base.bean.order;

import java.io.Serializable;

public class OrderInfo implements Serializable {


    private String orderId;
    private String orderNo;
    //      商品编号
    private String productId;
    //      所需支付金额(单价乘以数量)
    private String price;
    //      购买数量
    private String pCount;
    //      订单所属用户编号
    private String userId;
    //      考试人编号
    private String examineeId;
    //      联系人(家庭编号形式)
    private String contactsId;
    //      用户收货地址
    private String orderAddress;
    //      电子邮箱
    private String email;
    //      标记已没有没有支付 0 未支付 1 已支付
    private String orderstate;
    //      支付方式 1 微信 2 支付宝
    private String paytype;
    //      支付编号
    private String payId;
    //      物流名称(用/分割)
    private String expressname1;
    //      物流编号(用/分割)
    private String expresscode1;

    /**
     * This pair and the third one below mirror pair 1; the three slots are independent, so a
     * reader must check each for null rather than assume the earlier slots are filled.
     */
    private String expressname2;
    private String expresscode2;

    private String expressname3;
    private String expresscode3;
    //     报告图片路径
    private String reportPath;
    //      物流运费
    private String expressFee;
    //      快递单号
    private String packageId;
    //      产品名字
    private String productName;
    //      演示港币价格
    private String productPrice;
    private String familyno;
    private String remarks;
    //      软删标识 -1 删除
    private String isdelete;
    //      联系人用户名
    private String contactsuser;
    //      联系人电话
    private String contactsphone;
    //      图片路径
    private String imagePath;
    //      创建日期
    private String createtimestr;
    //      最后修改日期
    private String lastmodifytimestr;
    //      创建时间
    private String createTime;

    //      最后一次修改时间
    private String lastModifyTime;
    //      支付编号
    private String payNo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Returns the stored total as text; it is never recomputed, so raising pCount from "2" to "3"
     * for a unit of 50 leaves price at "100" instead of "150" until setPrice is called too.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * getpCount and setpCount keep the lowercase p so that, under JavaBeans naming, the property
     * is pCount like the field; a getPCount pair would be read as property PCount.
     */
    public String getpCount() {
        return pCount;
    }

    public void setpCount(String pCount) {
        this.pCount = pCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getExamineeId() {
        return examineeId;
    }

    public void setExamineeId(String examineeId) {
        this.examineeId = examineeId;
    }

    public String getContactsId() {
        return contactsId;
    }

    public void setContactsId(String contactsId) {
        this.contactsId = contactsId;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(String orderAddress) {
        this.orderAddress = orderAddress;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the state code as a String or null, so test with "1".equals(getOrderstate()) rather
     * than calling equals on the result.
     */
    public String getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(String orderstate) {
        this.orderstate = orderstate;
    }

    /**
     * Same String-or-null form as the state; comparing with "1".equals(...) avoids a
     * NullPointerException when no pay type was set.
     */
    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    /**
     * Per the field note one name may hold several carriers joined by /, so splitting on / yields
     * them, after guarding against a null field.
     */
    public String getExpressname1() {
        return expressname1;
    }

    public void setExpressname1(String expressname1) {
        this.expressname1 = expressname1;
    }

    public String getExpresscode1() {
        return expresscode1;
    }

    public void setExpresscode1(String expresscode1) {
        this.expresscode1 = expresscode1;
    }

    public String getExpressname2() {
        return expressname2;
    }

    public void setExpressname2(String expressname2) {
        this.expressname2 = expressname2;
    }

    public String getExpresscode2() {
        return expresscode2;
    }

    public void setExpresscode2(String expresscode2) {
        this.expresscode2 = expresscode2;
    }

    public String getExpressname3() {
        return expressname3;
    }

    public void setExpressname3(String expressname3) {
        this.expressname3 = expressname3;
    }

    public String getExpresscode3() {
        return expresscode3;
    }

    public void setExpresscode3(String expresscode3) {
        this.expresscode3 = expresscode3;
    }

    public String getReportPath() {
        return reportPath;
    }

    public void setReportPath(String reportPath) {
        this.reportPath = reportPath;
    }

    /**
     * createTime and createtimestr are stored separately and never synced, so setting one leaves
     * the other as it was.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * expressFee is text separate from price; a total of the two means parsing both and handling
     * null.
     */
    public String getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(String expressFee) {
        this.expressFee = expressFee;
    }

    /**
     * packageId has its own accessor apart from the expresscode slots; nothing here fills one from
     * the other.
     */
    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getFamilyno() {
        return familyno;
    }

    public void setFamilyno(String familyno) {
        this.familyno = familyno;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the raw flag; callers detect soft deletion by comparing with "-1", and null means
     * the flag was never set.
     */
    public String getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(String isdelete) {
        this.isdelete = isdelete;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getContactsuser() {
        return contactsuser;
    }

    public void setContactsuser(String contactsuser) {
        this.contactsuser = contactsuser;
    }

    public String getContactsphone() {
        return contactsphone;
    }

    public void setContactsphone(String contactsphone) {
        this.contactsphone = contactsphone;
    }

    public String getCreatetimestr() {
        return createtimestr;
    }

    public void setCreatetimestr(String createtimestr) {
        this.createtimestr = createtimestr;
    }

    /**
     * lastmodifytimestr is likewise independent of lastModifyTime; updating either does not touch
     * the other.
     */
    public String getLastmodifytimestr() {
        return lastmodifytimestr;
    }

    public void setLastmodifytimestr(String lastmodifytimestr) {
        this.lastmodifytimestr = lastmodifytimestr;
    }
}
