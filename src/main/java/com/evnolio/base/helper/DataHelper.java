/*
 * Holds the signed-in user's session and profile in static fields and copies parts of it to an
 * SPUtils preference store as Gson JSON, so getLogin can rebuild them after a restart. saveLogin
 * or getLogin fill loginDataBean, which also pushes its token into ComDataHelper.token.
 * setPersonInfo splits a PersonInfo into personBean and familyBean. Most profile getters read
 * personBean first, fall back to the person info inside loginDataBean, and then to an empty
 * string. The doctor and chat lists are cached the same way, and each setter writes to preferences
 * only when its isRefresh flag is true.
 */
package com.evnolio.base.helper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.raldadex.common.helper.ComDataHelper;
import com.raldadex.common.utils.StringUtil;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.rxhttp.utils.GsonUtil;
import com.evnolio.base.bean.im.NurseInfo;
import com.evnolio.base.bean.login.LoginBean;
import com.evnolio.base.bean.msg.ChatList;
import com.evnolio.base.bean.my.FamilyBean;
import com.evnolio.base.bean.my.FamilyInfo;
import com.evnolio.base.bean.my.MemberDevsBean;
import com.evnolio.base.bean.my.PersonBean;
import com.evnolio.base.bean.my.PersonInfo;
import com.evnolio.base.bean.service.ServiceState;

import java.util.ArrayList;
import java.util.List;

/**
 * All state is static and shared across the whole process, and nothing here synchronizes access to
 * it.
 */
public class DataHelper {
    /**
     * The current nurse; the doctor lookups by IM account fall back to it when the account is not
     * in doctorList.
     */
    private static NurseInfo.DataBean nurseInfo;
    private static List<NurseInfo.DataBean> doctorList;//我的护士
    /**
     * saveLogin, setLoginFlag and loginOut also write this flag to the isLogin preference key,
     * while setIsLogin changes only memory.
     */
    private static boolean isLogin = false;
    /**
     * Assigned only through setLoginDataBean, so the shared token in ComDataHelper stays in step
     * with it.
     */
    private static LoginBean.DataBean loginDataBean;//登录信息
    private static ServiceState serviceState;
    private static PersonInfo personInfo;//人员信息
    /**
     * personBean and familyBean are never set on their own; setPersonInfo derives both from
     * personInfo.
     */
    private static PersonBean personBean;
    private static FamilyInfo.DataBean familyInfo;//家人信息
    private static FamilyBean familyBean;
    private static List<ChatList.DataBean> chatList;//消息列表

    public static boolean isLogin() {
        return isLogin;
    }

    public static void setIsLogin(boolean isLogin) {
        DataHelper.isLogin = isLogin;
    }

    public static LoginBean.DataBean getLoginDataBean() {
        return loginDataBean;
    }

    public static void setLoginDataBean(LoginBean.DataBean loginDataBean) {
        // A null bean resets the shared token to the empty string instead of leaving the previous
        // user's token.
        ComDataHelper.token = loginDataBean != null ? loginDataBean.getToken() : "";
        DataHelper.loginDataBean = loginDataBean;
    }

    /**
     * Null input is ignored. Otherwise memory is updated first and then the flag and the login
     * JSON are persisted. Last, person info is cleared with isRefresh true, which overwrites
     * person_info with Gson's JSON for null, so getLogin will not restore an earlier user's
     * profile.
     */
    public static void saveLogin(LoginBean.DataBean dataBean) {
        if (dataBean != null) {
            isLogin = true;
            setLoginDataBean(dataBean);
            SPUtils.getInstance("JztYS").put("isLogin", true);
            SPUtils.getInstance("JztYS").put("login", GsonUtil.gson().toJson(dataBean));
            setPersonInfo(null, true);
        }
    }

    public static void setLoginFlag(boolean flag) {
        isLogin = flag;
        SPUtils.getInstance("JztYS").put("isLogin", isLogin);
    }

    /**
     * Defaults to true when the key has never been written.
     */
    public static boolean getAppFristLoad() {
        return SPUtils.getInstance("JztYS").getBoolean("isAppFristLoad", true);
    }

    public static void setAppFristLoad(boolean flag) {
        SPUtils.getInstance("JztYS").put("isAppFristLoad", flag);
    }

    /**
     * 登出
     */
    public static void loginOut() {
        // Only the flag is cleared. loginDataBean, the token and the stored login JSON remain, so
        // a later getLogin restores the bean with isLogin false.
        isLogin = false;
        SPUtils.getInstance("JztYS").put("isLogin", false);
    }

    /**
     * 从缓存中获取用户信息
     */
    public static void getLogin() {
        // Restores state in a fixed order: the flag, then the login bean (which also resets the
        // token), then person info without rewriting preferences, then the doctor list. Any
        // exception, such as malformed JSON, only forces isLogin to false, and fields set before
        // the failure keep their values.
        try {
            //判断是否是登录状态
            if (SPUtils.getInstance("JztYS").getBoolean("isLogin")) {
                isLogin = true;
            } else {
                isLogin = false;
            }
            //从缓存中获取用户信息
            String DataLogin = SPUtils.getInstance("JztYS").getString("login");
            if (!StringUtils.isEmpty(DataLogin)) {
                setLoginDataBean(GsonUtil.gson().fromJson(DataLogin,
                        LoginBean.DataBean.class));
            } else {
                setLoginDataBean(null);
            }

            //从缓存中获取人员信息
            String personInfo = SPUtils.getInstance("JztYS").getString("person_info");
            if (!StringUtils.isEmpty(personInfo)) {
                setPersonInfo(GsonUtil.gson().fromJson(personInfo, PersonInfo.class), false);
            } else {
                setPersonInfo(null, false);
            }

            //从缓存中获取医生信息
            String doctorList = SPUtils.getInstance("JztYS").getString("doctor_list");
            // Unlike the login and person entries, a missing doctor_list leaves the in-memory list
            // as it was instead of clearing it.
            if (!StringUtils.isEmpty(doctorList)) {
                setDoctorList(GsonUtil.gson().fromJson(doctorList,
                        new TypeToken<List<NurseInfo.DataBean>>() {
                        }.getType()), false);
            }
        } catch (Exception e) {
            isLogin = false;
        }
    }

    public static String getToken() {
        return loginDataBean != null ? loginDataBean.getToken() : "";
    }

    public static String getUserSig() {
        return loginDataBean != null ? loginDataBean.getUserSig() : "";
    }

    public static String getIdCard() {
        // The source is chosen by which bean exists, not by whether the value is empty. If
        // personBean is set but its ID card is empty, the result is empty and loginDataBean is not
        // consulted.
        return personBean != null ? personBean.getIdCard() : (loginDataBean != null && loginDataBean.getPersonInfo() != null) ? loginDataBean.getPersonInfo().getIdCard() : "";
    }

    public static String getName() {
        // Within the chosen source, an empty name falls back to the nickname. For example,
        // personBean with name "" and nickName "N" gives "N".
        return personBean != null ? StringUtils.isEmpty(personBean.getName()) ? personBean.getNickName() : personBean.getName() : (loginDataBean != null && loginDataBean.getPersonInfo() != null) ? StringUtils.isEmpty(loginDataBean.getPersonInfo().getName()) ? loginDataBean.getPersonInfo().getNickName() : loginDataBean.getPersonInfo().getName() : "";
    }

    public static String getHealthCenter() {
        return personBean != null ? personBean.getHealthCenter() : (loginDataBean != null && loginDataBean.getPersonInfo() != null) ? loginDataBean.getPersonInfo().getHealthCenter() : "";
    }

    public static String getIMAccount() {
        return personBean != null ? personBean.getImAccount() : (loginDataBean != null && loginDataBean.getPersonInfo() != null) ? loginDataBean.getPersonInfo().getImAccount() : "";
    }

    public static String getUserId() {
        return personBean != null ? personBean.getUserId() : (loginDataBean != null && loginDataBean.getPersonInfo() != null) ? loginDataBean.getPersonInfo().getUserId() : "";
    }

    public static String getHeadImg() {
        return personBean != null ? personBean.getHeadImg() : (loginDataBean != null && loginDataBean.getPersonInfo() != null) ? loginDataBean.getPersonInfo().getHeadImg() : "";
    }

    public static String getNickNameByPatient(PersonBean bean) {
        return bean != null ? getNickNameByData(bean.getName(), bean.getNickName(), bean.getPhone()) : "";
    }

    /**
     * Tries name, then nickName, then a masked phone that keeps only its last four characters, and
     * masks only when the phone is longer than four. For example, phone "12345678" gives
     * "***5678". If every step fails, the empty or null name is returned as is.
     */
    public static String getNickNameByData(String name, String nickName, String phone) {
        if (StringUtils.isEmpty(name)) name = nickName;
        if (StringUtils.isEmpty(name) && !StringUtils.isEmpty(phone) && phone.length() > 4)
            name = "***" + phone.substring(phone.length() - 4, phone.length());
        return name;
    }

    /**
     * Unlike getName, this falls through to loginDataBean when personBean yields an empty name. It
     * then masks the phone from whichever source was read last.
     */
    public static String getNickName() {
        String name = "";
        String phone = "";
        if (StringUtils.isEmpty(name) && personBean != null) {
            name = StringUtils.isEmpty(personBean.getName()) ? personBean.getNickName() : personBean.getName();
            phone = personBean.getPhone();
        }
        if (StringUtils.isEmpty(name) && loginDataBean != null && loginDataBean.getPersonInfo() != null) {
            name = StringUtils.isEmpty(loginDataBean.getPersonInfo().getName()) ? loginDataBean.getPersonInfo().getNickName() : loginDataBean.getPersonInfo().getName();
            phone = loginDataBean.getPersonInfo().getPhone();
        }
        if (StringUtils.isEmpty(name) && !StringUtils.isEmpty(phone) && phone.length() > 4)
            name = "***" + phone.substring(phone.length() - 4, phone.length());
        return name;
    }

    public static String getAddress() {
        return personBean != null ? personBean.getAddress() : (loginDataBean != null && loginDataBean.getPersonInfo() != null) ? loginDataBean.getPersonInfo().getAddress() : "";
    }

    public static String getPhone() {
        return personBean != null ? personBean.getPhone() : (loginDataBean != null && loginDataBean.getPersonInfo() != null) ? loginDataBean.getPersonInfo().getPhone() : "";
    }


    public static String getSex() {
        // The stored raw value is turned into display text by AppUtil.getSex.
        return personBean != null ? AppUtil.getSex(personBean.getSex()) : (loginDataBean != null && loginDataBean.getPersonInfo() != null) ? AppUtil.getSex(loginDataBean.getPersonInfo().getSex()) : "";
    }

    /**
     * 是否有高血压
     */
    public static Boolean hasHypertension() {
        // True only when the field equals the literal "有". Any other value, including null, gives
        // false.
        return personBean != null ? "有".equals(personBean.getHypertension()) : (loginDataBean != null && loginDataBean.getPersonInfo() != null) ? "有".equals(loginDataBean.getPersonInfo().getHypertension()) : false;
    }

    /**
     * 是否有糖尿病
     */
    public static Boolean hasDiabetes() {
        return personBean != null ? "有".equals(personBean.getDiabetes()) : (loginDataBean != null && loginDataBean.getPersonInfo() != null) ? "有".equals(loginDataBean.getPersonInfo().getDiabetes()) : false;
    }

    public static NurseInfo.DataBean getNurseInfo() {
        return nurseInfo;
    }

    public static void setNurseInfo(NurseInfo.DataBean nurseInfo) {
        DataHelper.nurseInfo = nurseInfo;
    }

    public static String getDoctorName() {
        return nurseInfo != null ? nurseInfo.getName() : "";
    }

    /**
     * Linear search of doctorList, where the first matching IM account wins. When no entry
     * matches, the result is the current nurseInfo's photo rather than an empty string.
     */
    public static String getDoctorPhoto(String imAccount) {
        if (StringUtils.isEmpty(imAccount)) return "";
        if (doctorList != null && doctorList.size() > 0) {
            for (NurseInfo.DataBean bean : doctorList) {
                if (imAccount.equals(bean.getImAccount()))
                    return bean.getPhoto();
            }
        }
        return nurseInfo != null ? nurseInfo.getPhoto() : "";
    }

    public static String getDoctorName(String imAccount) {
        // Same lookup and the same nurseInfo fallback as getDoctorPhoto, but returns the name.
        if (StringUtils.isEmpty(imAccount)) return "";
        if (doctorList != null && doctorList.size() > 0) {
            for (NurseInfo.DataBean bean : doctorList) {
                if (imAccount.equals(bean.getImAccount()))
                    return bean.getName();
            }
        }
        return nurseInfo != null ? nurseInfo.getName() : "";
    }

    public static String getDoctorIMUserId() {
        return nurseInfo != null ? nurseInfo.getImAccount() : "";
    }

    public static void setPersonInfo(PersonInfo personInfo, boolean isRefresh) {
        DataHelper.personInfo = personInfo;
        // Both derived beans come from the same PersonInfo. Passing null clears them together, so
        // the profile getters then fall back to loginDataBean.
        personBean = (personInfo != null && personInfo.getData() != null) ? personInfo.getData().getPerson() : null;
        familyBean = (personInfo != null && personInfo.getData() != null) ? personInfo.getData().getFamily() : null;
        // getLogin passes false so that it does not rewrite the value it has just read.
        if (isRefresh)
            SPUtils.getInstance("JztYS").put("person_info", GsonUtil.gson().toJson(personInfo));
    }

    public static PersonBean getPersonBean() {
        return personBean;
    }

    public static String getAccount() {
        // Reads only loginDataBean. The phone is preferred, and the ID card is used when the phone
        // is empty.
        return (loginDataBean != null && loginDataBean.getPersonInfo() != null) ? StringUtils.isEmpty(loginDataBean.getPersonInfo().getPhone()) ? loginDataBean.getPersonInfo().getIdCard() : loginDataBean.getPersonInfo().getPhone() : "";
    }

    public static String getScore() {
        // Defaults to "0" without a person. setScore changes only memory, does not persist, and
        // does nothing while personBean is null.
        return personBean != null ? personBean.getIntegral() : "0";
    }

    public static void setScore(String score) {
        if (personBean != null) personBean.setIntegral(score);
    }

    public static boolean isJKDR() {
        // True only for the exact string "1".
        return personBean != null ? "1".equals(personBean.getIsJKDR()) : false;
    }

    /**
     * 是否认证
     */
    public static boolean isAuth() {
        return personBean != null ? "1".equals(personBean.getIsAuth()) : false;
    }

    public static String getNickName(String name, String nickName) {
        // Both inputs pass through StringUtil.removeNull before the emptiness test. If both are
        // empty the result is the placeholder "--"; otherwise nickName replaces an empty name.
        if (StringUtils.isEmpty(StringUtil.removeNull(name))) {
            if (StringUtils.isEmpty(StringUtil.removeNull(nickName)))
                name = "--";
            else
                name = nickName;
        }
        return name;
    }

    public static String getNickName(String name, String nickName, String phone) {
        if (StringUtils.isEmpty(StringUtil.removeNull(name))) {
            if (StringUtils.isEmpty(StringUtil.removeNull(nickName)))
                name = "";
            else
                name = nickName;
        }
        // When both name and nickName are empty and a phone exists, the result is "***" followed
        // by the phone's last four characters.
        if (StringUtils.isEmpty(name) && !StringUtils.isEmpty(phone))
            name = "***" + phone.substring(phone.length() - 4, phone.length());
        return name;
    }

    public static ServiceState getServiceState() {
        return serviceState;
    }

    public static void setServiceState(ServiceState serviceState) {
        DataHelper.serviceState = serviceState;
    }

    public static List<NurseInfo.DataBean> getDoctorList() {
        // Never returns null, but a new empty list returned here is not stored, so adding to it
        // does not change doctorList.
        return doctorList == null ? new ArrayList<NurseInfo.DataBean>() : doctorList;
    }

    public static void setDoctorList(List<NurseInfo.DataBean> doctorList, boolean isRefresh) {
        DataHelper.doctorList = doctorList;
        if (isRefresh)
            SPUtils.getInstance("JztYS").put("doctor_list", GsonUtil.gson().toJson(doctorList));
    }

    public static void setChatList(List<ChatList.DataBean> chatList, boolean isRefresh) {
        DataHelper.chatList = chatList;
        if (isRefresh)
            SPUtils.getInstance("JztYS").put("im_chat_list", GsonUtil.gson().toJson(chatList));
    }

    public static List<ChatList.DataBean> getChatList() {
        // Loads lazily from im_chat_list only while chatList is null. An empty stored value or a
        // parse failure leaves it null, and null is returned.
        if (chatList == null) {
            try {
                String chatLists = SPUtils.getInstance("JztYS").getString("im_chat_list");
                if (!StringUtils.isEmpty(chatLists)) {
                    setChatList(GsonUtil.gson().fromJson(chatLists,
                            new TypeToken<List<ChatList.DataBean>>() {
                            }.getType()), false);
                }
            } catch (Exception e) {
            }
        }
        return chatList;
    }

    public static void setFamilyInfo(FamilyInfo.DataBean familyInfo) {
        DataHelper.familyInfo = familyInfo;
    }

    public static FamilyInfo.DataBean getFamilyInfo() {
        return familyInfo;
    }

    public static String getNameByPatientId(String patientId) {
        String name = "";
        // The user's own ID resolves through getNickName. Other IDs search the family members,
        // take the first userId match, and resolve it through getNickNameByData. The result is ""
        // when nothing matches.
        if (patientId.equals(getUserId())) {
            name = getNickName();
        } else {
            if (familyInfo != null && familyInfo.getMembers() != null && familyInfo.getMembers().size() > 0)
                for (MemberDevsBean bean : familyInfo.getMembers()) {
                    if (bean.getUserId().equals(patientId)) {
                        name = getNickNameByData(bean.getName(), bean.getNickName(), bean.getPhone());
                        break;
                    }
                }
        }
        return name;
    }
}
