/*
 * Holds a user profile payload together with that user's list of plans, bound to BaseModel through
 * DataBean. Every scalar in DataBean and PlansBean is a String, including numbers and flags, and
 * every String getter returns "" for a null field. Callers therefore always see text and must
 * parse it themselves before any arithmetic. getPlans returns a new empty list when no plans are
 * set, and setters return this so calls can be chained.
 */
package com.evnolio.base.bean.service;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ManagePlanList extends BaseModel<ManagePlanList.DataBean> {

    /**
     * The profile fields and the plans list sit on the same object, so one response carries both;
     * the setters do no validation or trimming.
     */
    public static class DataBean implements Serializable {

        /**
         * userId :
         * officeId : 1
         * height : 167
         * weight : 65
         * waist : 56
         * idCard :
         * birth :
         * password :
         * altPhone :
         * hypertension : 0
         * diabetes : 1
         * xcxOpenId :
         * gzhOpenId :
         * unionId :
         * imAccount :
         * nickName :
         * headImg :
         * healthCenter :
         * area :
         * remark :
         * source : 1
         * status : 1
         * createTime : 2020-10-06 22:23:43
         * lastLoginTime : 2020-10-06 15:51:00
         * age : 67
         * name :
         * sex : 1
         * nation : 汉族
         * phone :
         * proxyReg : Y
         * nurse : 啦啦啦
         * workNo : 123456
         * integral : 200
         */

        private String userId;
        private String officeId;
        /**
         * Height, weight and waist are text. Convert them with Integer.parseInt or
         * Double.parseDouble only after checking for the empty string the getters return on null,
         * because parsing "" throws NumberFormatException.
         */
        private String height;
        private String weight;
        private String waist;
        private String idCard;
        private String birth;
        private String password;
        private String altPhone;
        /**
         * Hypertension and diabetes are flags held as text (0 and 1 in the sample), so test them
         * with a string comparison such as equals("1"). An unset flag reads as "", which matches
         * neither value.
         */
        private String hypertension;
        private String diabetes;
        /**
         * These three ids are independent strings; nothing here keeps them consistent with each
         * other or with userId.
         */
        private String xcxOpenId;
        private String gzhOpenId;
        private String unionId;
        private String imAccount;
        private String nickName;
        private String headImg;
        private String healthCenter;
        private String area;
        private String remark;
        /**
         * source and status are text codes (1 in the sample) and should be compared as strings.
         */
        private String source;
        private String status;
        /**
         * createTime and lastLoginTime are timestamps held as text in yyyy-MM-dd HH:mm:ss form in
         * the sample. Parse them with a matching formatter, and handle the "" the getters return
         * before parsing.
         */
        private String createTime;
        private String lastLoginTime;
        /**
         * address has no entry in the sample above but is handled like the other fields, reading
         * as "" when absent.
         */
        private String address;
        /**
         * age is text stored independently of birth; nothing here derives one from the other.
         */
        private String age;
        private String name;
        private String sex;
        private String nation;
        private String phone;
        /**
         * proxyReg holds a single-letter flag in the sample (Y); compare it as a string.
         */
        private String proxyReg;
        /**
         * Here nurse is plain text, unlike GuidanceSuggestInfo, where it is a nested object with
         * an id and a name; the two cannot be assigned to each other.
         */
        private String nurse;
        private String workNo;
        /**
         * integral is a number held as text (200 in the sample); parse it before arithmetic, after
         * checking for "".
         */
        private String integral;
        /**
         * plans
         */
        private List<PlansBean> plans;

        public String getUserId() {
            // Because null becomes "", isEmpty() is the test for a missing value, and an empty
            // string sent in the payload cannot be told apart from an absent one.
            return userId == null ? "" : userId;
        }

        public DataBean setUserId(String userId) {
            // Setters in this class store the argument unchanged, including null; only the getter
            // substitutes "", so the field itself can still be null.
            this.userId = userId;
            return this;
        }

        public String getOfficeId() {
            return officeId == null ? "" : officeId;
        }

        public DataBean setOfficeId(String officeId) {
            this.officeId = officeId;
            return this;
        }

        public String getHeight() {
            // Returns text such as "167". With height "167" and weight "65", adding the strings
            // concatenates them to "16765" instead of giving 232, so parse both before adding or
            // dividing.
            return height == null ? "" : height;
        }

        public DataBean setHeight(String height) {
            this.height = height;
            return this;
        }

        public String getWeight() {
            return weight == null ? "" : weight;
        }

        public DataBean setWeight(String weight) {
            this.weight = weight;
            return this;
        }

        public String getWaist() {
            return waist == null ? "" : waist;
        }

        public DataBean setWaist(String waist) {
            this.waist = waist;
            return this;
        }

        public String getAge() {
            // Returns the age text as stored ("67" in the sample); Integer.parseInt(getAge())
            // throws NumberFormatException when the field is unset and the getter returns "".
            return age == null ? "" : age;
        }

        public DataBean setAge(String age) {
            this.age = age;
            return this;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public DataBean setName(String name) {
            this.name = name;
            return this;
        }

        public String getIdCard() {
            return idCard == null ? "" : idCard;
        }

        public DataBean setIdCard(String idCard) {
            this.idCard = idCard;
            return this;
        }

        public String getBirth() {
            // birth is text with no format enforced here; the sample leaves it blank, which reads
            // as "".
            return birth == null ? "" : birth;
        }

        public DataBean setBirth(String birth) {
            this.birth = birth;
            return this;
        }

        public String getSex() {
            return sex == null ? "" : sex;
        }

        public DataBean setSex(String sex) {
            this.sex = sex;
            return this;
        }

        public String getPassword() {
            return password == null ? "" : password;
        }

        public DataBean setPassword(String password) {
            this.password = password;
            return this;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public DataBean setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public String getAltPhone() {
            return altPhone == null ? "" : altPhone;
        }

        public DataBean setAltPhone(String altPhone) {
            this.altPhone = altPhone;
            return this;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public DataBean setAddress(String address) {
            this.address = address;
            return this;
        }

        public String getNation() {
            return nation == null ? "" : nation;
        }

        public DataBean setNation(String nation) {
            this.nation = nation;
            return this;
        }

        public String getHypertension() {
            // Returns the flag text; with the field unset this is "", which is neither "0" nor
            // "1", so code branching on the two sample values needs a third case.
            return hypertension == null ? "" : hypertension;
        }

        public DataBean setHypertension(String hypertension) {
            this.hypertension = hypertension;
            return this;
        }

        public String getDiabetes() {
            return diabetes == null ? "" : diabetes;
        }

        public DataBean setDiabetes(String diabetes) {
            this.diabetes = diabetes;
            return this;
        }

        public String getXcxOpenId() {
            return xcxOpenId == null ? "" : xcxOpenId;
        }

        public DataBean setXcxOpenId(String xcxOpenId) {
            this.xcxOpenId = xcxOpenId;
            return this;
        }

        public String getGzhOpenId() {
            return gzhOpenId == null ? "" : gzhOpenId;
        }

        public DataBean setGzhOpenId(String gzhOpenId) {
            this.gzhOpenId = gzhOpenId;
            return this;
        }

        public String getUnionId() {
            return unionId == null ? "" : unionId;
        }

        public DataBean setUnionId(String unionId) {
            this.unionId = unionId;
            return this;
        }

        public String getImAccount() {
            return imAccount == null ? "" : imAccount;
        }

        public DataBean setImAccount(String imAccount) {
            this.imAccount = imAccount;
            return this;
        }

        public String getNickName() {
            return nickName == null ? "" : nickName;
        }

        public DataBean setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public String getHeadImg() {
            return headImg == null ? "" : headImg;
        }

        public DataBean setHeadImg(String headImg) {
            this.headImg = headImg;
            return this;
        }

        public String getHealthCenter() {
            return healthCenter == null ? "" : healthCenter;
        }

        public DataBean setHealthCenter(String healthCenter) {
            this.healthCenter = healthCenter;
            return this;
        }

        public String getArea() {
            return area == null ? "" : area;
        }

        public DataBean setArea(String area) {
            this.area = area;
            return this;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public DataBean setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public String getSource() {
            return source == null ? "" : source;
        }

        public DataBean setSource(String source) {
            this.source = source;
            return this;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }

        public DataBean setStatus(String status) {
            this.status = status;
            return this;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public DataBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getProxyReg() {
            return proxyReg == null ? "" : proxyReg;
        }

        public DataBean setProxyReg(String proxyReg) {
            this.proxyReg = proxyReg;
            return this;
        }

        public String getNurse() {
            // Returns the nurse as a single string; there is no separate id here to look the nurse
            // up by.
            return nurse == null ? "" : nurse;
        }

        public DataBean setNurse(String nurse) {
            this.nurse = nurse;
            return this;
        }

        public String getWorkNo() {
            return workNo == null ? "" : workNo;
        }

        public DataBean setWorkNo(String workNo) {
            this.workNo = workNo;
            return this;
        }

        public String getIntegral() {
            // "200" parses to 200. Adding points means parsing the text, adding, then storing the
            // result with setIntegral(String.valueOf(sum)), since the field has no numeric setter.
            return integral == null ? "" : integral;
        }

        public DataBean setIntegral(String integral) {
            this.integral = integral;
            return this;
        }

        public String getLastLoginTime() {
            // Returns the last login time text, or "" when absent; nothing here orders it against
            // createTime.
            return lastLoginTime == null ? "" : lastLoginTime;
        }

        public DataBean setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
            return this;
        }

        public List<PlansBean> getPlans() {
            // A null plans field yields a new empty ArrayList that is not written back, so adding
            // to it does not attach plans to this bean. Build the list and pass it to setPlans
            // instead.
            return plans == null ? new ArrayList<>() : plans;
        }

        public DataBean setPlans(List<PlansBean> plans) {
            // Stores the caller's list reference directly, so later changes to that list show
            // through getPlans.
            this.plans = plans;
            return this;
        }
    }

    /**
     * One plan entry, declared beside DataBean rather than inside it but reached through
     * DataBean.getPlans. Every field is text, with the same null-to-"" getters and chaining
     * setters.
     */
    public static class PlansBean implements Serializable {
        /**
         * id : 158ef4255fbeb8a0ad37d137748c2527
         * code : 35285667
         * servListId : 35285667
         * month : 01
         * title : 订单编号35285667
         * personId :
         * userId :
         * signature :
         * statement :
         * analysis : 38.53
         * managementGoal : 1
         * achievedGoal : 1
         * dietSuggest : 2
         * sportSuggest : 3
         * nutrientSuggest : 4
         * pushDate :
         * pushState : 未推送
         * createTime : 2021-12-07 10:38:11
         * createBy : 1
         */

        private String id;
        /**
         * code and servListId are separate fields; the sample shows the same value in both, but
         * nothing here keeps them equal.
         */
        private String code;
        private String servListId;
        /**
         * month is text with a leading zero in the sample (01), so compare it as a string or parse
         * it first. As text, "10" sorts before "9" but after "09".
         */
        private String month;
        private String title;
        private String personId;
        private String userId;
        private String signature;
        private String statement;
        /**
         * analysis is a decimal held as text (38.53 in the sample). Double.parseDouble turns it
         * into 38.53, while parsing the "" from an unset field throws.
         */
        private String analysis;
        /**
         * managementGoal, achievedGoal and the three suggestion fields are held as text codes;
         * nothing here maps them to other values.
         */
        private String managementGoal;
        private String achievedGoal;
        private String dietSuggest;
        private String sportSuggest;
        private String nutrientSuggest;
        /**
         * pushDate and pushState are separate fields, and nothing keeps them consistent; in the
         * sample pushDate is blank while pushState carries text.
         */
        private String pushDate;
        private String pushState;
        private String createTime;
        private String createBy;

        public String getId() {
            return id == null ? "" : id;
        }

        public PlansBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getCode() {
            return code == null ? "" : code;
        }

        public PlansBean setCode(String code) {
            this.code = code;
            return this;
        }

        public String getServListId() {
            return servListId == null ? "" : servListId;
        }

        public PlansBean setServListId(String servListId) {
            this.servListId = servListId;
            return this;
        }

        public String getMonth() {
            // Returns the month text unchanged, so "01" stays "01"; Integer.parseInt turns it into
            // 1.
            return month == null ? "" : month;
        }

        public PlansBean setMonth(String month) {
            this.month = month;
            return this;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public PlansBean setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getPersonId() {
            return personId == null ? "" : personId;
        }

        public PlansBean setPersonId(String personId) {
            this.personId = personId;
            return this;
        }

        public String getUserId() {
            return userId == null ? "" : userId;
        }

        public PlansBean setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public String getSignature() {
            return signature == null ? "" : signature;
        }

        public PlansBean setSignature(String signature) {
            this.signature = signature;
            return this;
        }

        public String getStatement() {
            return statement == null ? "" : statement;
        }

        public PlansBean setStatement(String statement) {
            this.statement = statement;
            return this;
        }

        public String getAnalysis() {
            return analysis == null ? "" : analysis;
        }

        public PlansBean setAnalysis(String analysis) {
            this.analysis = analysis;
            return this;
        }

        public String getManagementGoal() {
            return managementGoal == null ? "" : managementGoal;
        }

        public PlansBean setManagementGoal(String managementGoal) {
            this.managementGoal = managementGoal;
            return this;
        }

        public String getAchievedGoal() {
            return achievedGoal == null ? "" : achievedGoal;
        }

        public PlansBean setAchievedGoal(String achievedGoal) {
            this.achievedGoal = achievedGoal;
            return this;
        }

        public String getDietSuggest() {
            return dietSuggest == null ? "" : dietSuggest;
        }

        public PlansBean setDietSuggest(String dietSuggest) {
            this.dietSuggest = dietSuggest;
            return this;
        }

        public String getSportSuggest() {
            return sportSuggest == null ? "" : sportSuggest;
        }

        public PlansBean setSportSuggest(String sportSuggest) {
            this.sportSuggest = sportSuggest;
            return this;
        }

        public String getNutrientSuggest() {
            return nutrientSuggest == null ? "" : nutrientSuggest;
        }

        public PlansBean setNutrientSuggest(String nutrientSuggest) {
            this.nutrientSuggest = nutrientSuggest;
            return this;
        }

        public String getPushDate() {
            return pushDate == null ? "" : pushDate;
        }

        public PlansBean setPushDate(String pushDate) {
            this.pushDate = pushDate;
            return this;
        }

        public String getPushState() {
            return pushState == null ? "" : pushState;
        }

        public PlansBean setPushState(String pushState) {
            this.pushState = pushState;
            return this;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public PlansBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getCreateBy() {
            return createBy == null ? "" : createBy;
        }

        public PlansBean setCreateBy(String createBy) {
            this.createBy = createBy;
            return this;
        }
    }
}
