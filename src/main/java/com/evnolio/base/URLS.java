/*
 * Collects the app's backend endpoint paths, the base addresses they are resolved against, and one
 * check for whether a web page belongs to the app's own web host. Most constants are relative
 * paths with no leading slash, grouped by their first segment. Several contain brace-wrapped
 * placeholder segments that must be replaced before the path names a concrete resource. Three
 * non-final static fields hold the active API, image and web base addresses; each starts at its
 * debug value and can be reassigned at runtime by other code. isAppWebUrl reads BASE_WEB_URL on
 * every call, so its answer follows whatever value that field holds at that moment.
 */
package com.evnolio.base;

import android.net.Uri;

/**
 * Final, so it cannot be subclassed; every member is static and is used without an instance.
 */
public final class URLS {

    /**
     * Order endpoints are split across two prefixes, orderNew/ and order/. The prefix is part of
     * the path, so moving a constant from one group to the other changes which server route it
     * hits.
     */
    public static final String CREATE_ORDER = "orderNew/createOrder";
    public static final String DELETE_ORDER = "orderNew/deleteOrder";
    public static final String GET_ORDER_TIMER = "orderNew/getTimer";
    public static final String GET_LAST_ORDER = "orderNew/getLastOrder";
    public static final String ORDER_DETAIL = "orderNew/getOne";
    public static final String GET_PICK_POINT = "orderNew/getPickPoint";
    public static final String GET_THIRD_PARTY_ORDER = "orderNew/getThirdPartyOrder";
    public static final String ORDER_LIST = "orderNew/page";
    public static final String CLOSE_ORDER = "orderNew/closeOrder";
    public static final String PERSON_SUCCESS = "orderNew/personSuccess";
    public static final String GET_PRODUCT_INFO = "order/getProductInfo";
    public static final String GET_CONTACTS = "order/getContacts";
    public static final String ORDER_EDIT = "order/edit";
    public static final String SAVE_CONTACTS = "order/saveContacts";
    public static final String SET_TOP = "order/setTop";
    /**
     * The {orderNo} segment is a placeholder that stays in the literal string, braces included, so
     * callers must put the order number in its place.
     */
    public static final String GET_DELIVERY = "order/getDelivery/{orderNo}";


    public static final String REFRESH_TOKEN = "login/refreshToken";//刷新token
    /**
     * Like GET_DELIVERY, this path ends in a placeholder, here {code}, that is filled per
     * assessment.
     */
    public static final String GET_ASSESS_DETAIL = "as/getAssessDetail/{code}";//获取评估详情
    public static final String GET_TASK_LIST = "as/getTaskList";//获取评估列表
    public static final String GET_LIST_BY_CODE = "config/getListByCode";//获取配置列表
    public static final String GET_ONE_BY_CODE = "config/getOneByCode";//根据编码获取配置
    public static final String NAVIGATION_TAG = "product/getTagBy/navigationTag";
    public static final String GET_PRODUCTS = "product/getProducts";
    public static final String GET_GOODS_DETAIL = "product/getDetail";

    public static final String GET_PRESSURE_SUGGEST = "message/getPressureSuggest";
    public static final String GET_SUGAR_SUGGEST = "message/getSugarSuggest";
    public static final String GET_TEST_LIST = "message/getSugarListNew";
    public static final String SEARCH_PATIENT_BY_PHONE = "person/searchPhone";//搜索客户
    public static final String GET_BANNER = "banner/getBanner";//获取首页banner图
    /**
     * Holds exactly the same path as GET_DOCTORS_BY_SERBAG below, so both names resolve to one
     * endpoint, and editing one leaves the other unchanged.
     */
    public static final String GET_DOCTOR_LIST = "serBag/getDoctors";//获取专家列表
    public static final String GET_TASK_SPEED = "serBag/getTaskSpeed";//获取服务管理任务完成情况
    public static final String GET_SMAP_SHOT = "serBag/getSnapshot";//获取专家服务包快照
    public static final String GET_DOCTORS_BY_SERBAG = "serBag/getDoctors";//获取服务包里的医护人员列表
    public static final String GET_MAIN_BANNER = "questionnaire/getBanner";//获取首页banner
    public static final String GET_SERVER_MSG = "person/getServPackMsg"; //获取专家服务包服务消息
    public static final String GET_SERVICE_TEMPLATE = "serBag/getTemplate"; //获取服务包服务协议模板
    public static final String SENDSMS = "login/sendSms";//发送验证码
    public static final String SMSLOGIN = "login/smsLogin";//登陆
    /**
     * Registration exists in two path versions, v3 here and v2 in REGISTER; which constant a
     * caller uses decides which server route receives the request.
     */
    public static final String REGISTER3 = "register/register/v3";//注册
    public static final String REGISTER = "register/register/v2";//注册
    public static final String LOGIN = "login/Login";
    public static final String GET_PERSON_SER_BAG_LIST = "serBag/getPersonSerBagList";//获取服务包列表
    public static final String GET_FAMILY_LIST = "serBag/getFamilies"; //获取家人列表
    public static final String ACTIVATE_SERVICE = "serBag/activate";//激活服务
    public static final String GET_LATELY_BLOOD_DATA = "measuredData/getLatelyBloodData";//获取测量数据加治疗信息
    public static final String ADD_FAMILY = "person/addFamily";
    public static final String FIND_CONTACTS = "hp/findContacts";
    /**
     * The {contactsId} placeholder sits between contacts/ and /del, so substitution must replace
     * it in place rather than append the id.
     */
    public static final String DEL_CONTACTS = "contacts/{contactsId}/del";
    public static final String GET_PERSON_DATA = "person/getPersonData";
    public static final String PERSON_PERFECT = "person/perfect";
    public static final String GET_PERSON_INTEGRAL = "score/getPersonIntegral";//获取用户积分
    public static final String GET_ACTIVITY_LIST = "score/getActivityList";
    public static final String ADD_BLOOD_PRESSURE = "person/addBloodPressure";//新增血压指标
    public static final String ADD_BLOOD_SUGAR = "person/addBloodSugar";//新增血糖指标
    public static final String DO_CURRENT_DAY = "score/doCurrentDayActivity";
    public static final String DO_COMMIT = "score/doCommit";

    //相关文章配置接口
    public static final String GET_ART_LIST_BY_SERVID = "articleInfo/getArtListByServId";
    public static final String GET_ART_LIST = "articleInfo/getArtList";
    public static final String GET_DOCTOR_ONE = "articleInfo/getOne";
    public static final String GET_ART_INFO = "articleInfo/getArtInfo";
    public static final String GET_ART_DETAIL = "articleInfo/get";
    public static final String GET_ART_CLICK = "articleInfo/click";
    public static final String GET_ART_UNLIKE = "articleInfo/unlike";
    public static final String GET_BEFORE_AND_AFTER = "articleInfo/getBeforeAndAfter";
    public static final String GET_SERVICE_UNREAD_COUNT = "person/getServPackUnreadCount";
    public static final String GET_PERSON_DEVICE = "person/getPersonDevice";//获取所绑定的设备
    /**
     * Carries a {personId} placeholder, the same segment name used by GET_PESSON_DETAIL and
     * GET_NEW_MOTION_REPORT.
     */
    public static final String GET_PESSON_ARCHIVES = "person/getArchives/{personId}";//获取成员档案
    public static final String GET_PESSON_DETAIL = "person/get/{personId}";//获取成员详情
    public static final String OCR_IDCORD = "file/ocrIdCard";
    public static final String UPLOAD_PIC = "file/uploadPic";//上传图片
    public static final String REAL_NAME_AUTH = "family/realNameAuth";//实名认证接口
    public static final String GET_PESSON_INFO = "person/getInfo";//获取个人资料
    public static final String CHECK_REALNAME_AUTH = "person/checkRealNameAuth";//查询实名认证结果
    public static final String UPDATE_REAL_NAME_AUTH = "person/updateRealNameAuth";//修改患者信息核对
    public static final String COMPLETE_PERSON = "person/completePerson";//补充成员信息
    public static final String EDIT_PERSON = "person/editPerson";//编辑成员信息
    public static final String EDIT_PERSON_INFO = "person/editPersonInfo";//编辑(点击下一步)
    public static final String ADD_MEMBER = "family/addMember";//保存成员信息
    public static final String EDIT_FAMILY_NAME = "family/editFamilyName";//修改家庭名称
    /**
     * The path ends in setDefault and has an {id} placeholder in its middle segment.
     */
    public static final String GET_DEFAULT = "contacts/{id}/setDefault";//设置默认就诊人
    public static final String CANCEL_DEFAULT = "contacts/cancelDefault";//取消默认就诊人
    public static final String GET_NEW_CONTACTS = "contacts/getContacts";//获取默认就诊人
    /**
     * Every absolute base address ends in a slash, so appending a relative path such as
     * orderNew/page yields a full address without a doubled or missing separator.
     */
    public static final String DEBUG_URL = "https://dev.bsi.health-backend.example/wechat/";
    /**
     * PRE_RELEASE_URL and RELEASE_URL hold identical strings, as do the two image addresses that
     * follow. Switching between those environments therefore changes no request target.
     */
    public static final String PRE_RELEASE_URL = "https://bsi.health-backend.example/wechat/";
    public static final String RELEASE_URL = "https://bsi.health-backend.example/wechat/";
    public static final String IMAGE_PRE_RELEASE_URL = "https://bsi.health-backend.example/wechat/";
    public static final String IMAGE_RELEASE_URL = "https://bsi.health-backend.example/wechat/";
    /**
     * Unlike the other image addresses, this one has no wechat/ segment, so in debug, image paths
     * resolve directly under the host root.
     */
    public static final String IMAGE_DEBUG_URL = "https://dev.zdrq.image-host.example/";

    /**
     * Public and non-final, so any code can reassign it; it holds DEBUG_URL until something
     * switches it. A copy taken before a switch keeps the old value.
     */
    public static String BASE_URL = DEBUG_URL;
    /**
     * Reassigned separately from BASE_URL, so the API and image bases can point at different
     * environments if only one of them is switched.
     */
    public static String IMAGE_URL = IMAGE_DEBUG_URL;


    /**
     * These web-page bases are separate from the API bases, and their host is what isAppWebUrl
     * compares against.
     */
    public static final String DEBUG_WEB_URL = "https://dev.oms.health-backend.example/";
    public static final String RELEASE_WEB_URL = "https://oms.health-backend.example/";

    /**
     * Starts at DEBUG_WEB_URL; reassigning it changes which host isAppWebUrl accepts from the next
     * call on.
     */
    public static String BASE_WEB_URL = DEBUG_WEB_URL;

    /** True when the url is on BASE_WEB_URL's host: only such pages are given the token. */
    public static boolean isAppWebUrl(String url) {
        // A null url returns false before any parsing happens.
        if (url == null) return false;
        // getHost yields null for a relative or authority-less string, and the final check turns
        // that into false.
        String host = Uri.parse(url).getHost();
        // Parsed again on every call instead of being cached, so the result tracks the current
        // value of BASE_WEB_URL.
        String baseHost = Uri.parse(BASE_WEB_URL).getHost();
        return host != null && host.equalsIgnoreCase(baseHost);
    }


    /**
     * APP_LOGIN and APP_BIND sit under login/ alongside the sign-in paths declared above.
     */
    public static final String APP_LOGIN = "login/appLogin";
    public static final String APP_BIND = "login/appBind";
    public static final String EXIT_FAMILY = "family/exitFamily";//退出家庭
    public static final String RELEASE_MEMBER = "family/releaseMember";//解绑成员
    public static final String GET_FAMILY_INFO = "family/getFamilyInfo";//获取我的家庭信息
    public static final String SAVE_PERSON_CONTACTS = "contacts/savePersonContacts";//新增个体联系人
    public static final String BAND_DEVICE = "person/bindDevice";//绑定设备
    public static final String GET_FAMILY_QRCODE = "file/getFamilyQRCode";//获取家庭绑定二维码
    /**
     * Holds the same path as SAVE_PERSON_CONTACTS, so saving and updating a personal contact go to
     * one endpoint.
     */
    public static final String UPDATE_CONTACTS = "contacts/savePersonContacts";//修改个体联系人
    public static final String MSG_LIST = "person/msgList";//获取服务消息列表
    public static final String MSG_HOME = "person/msgHome";//主页获取层级信息列表
    /**
     * The trailing {type} placeholder takes the dictionary type name.
     */
    public static final String GET_DIC_BY = "dict/getDictBy/{type}";//通过字典类型名获取字典信息
    public static final String DISTRIBUTION_BLOODDATA = "person/distributionBloodData";//get——派发的血压数据
    public static final String GET_USER_UNTRENTED_BLOOD_DATA = "person/getUserUntreatedBloodData";//get——派发的血压数据未回复
    public static final String GET_UN_READ_COUNT = "person/getUnreadCount";//get——获取未读数
    public static final String GET_CHAT_LIST = "person/getChatList";//get——获取消息Id
    public static final String SAVE_CONVERSATION = "chat/saveConversation";//get——创建新的会话
    /**
     * A second chat-list path under chat/, separate from GET_CHAT_LIST under person/; the two
     * constants point at different routes.
     */
    public static final String GET_CHAT_LIST_NEW = "chat/getChatListNew";  //获取消息ID
    public static final String GET_NURSE_INFO_BY_IM = "chat/getNurseInfoByIm";  //获取聊天信息接口
    public static final String GET_UN_READ_AND_MSG = "person/getUnreadAndNewMsg";
    public static final String GET_CHAT_LOG_LIST = "chat/getChatLogList";  //获取聊天记录


    public static final String ADDRESS_FIND_LIST_BY_PID = "area/findListByPid";//根据上级code获取所有的省市区信息
    public static final String GET_PERSON_SERVEICE_STATE = "serBag/getPersonServState";  //获取服务包状态

    public static final String CHECK_IDCARD = "login/checkIdCard";  //人脸识别
    public static final String GET_SCORE_LOG_PERSONS = "score/getLog";//获取日志积分
    public static final String GET_CON_RECORD_LIST = "chat/getConRecordList";
    public static final String WX_PAY = "pay/wxPay";
    public static final String GET_CONLIST = "chat/getConList";
    /**
     * Shares the measuredData/ prefix with GET_LATELY_BLOOD_DATA.
     */
    public static final String GET_STEPP = "measuredData/addStep";

    public static final String CLOCK_IN = "score/clockIn";

    //增加联系人提交调用接口
    public static final String SAVE_PERSON_TEL = "hp/savePersonTel";
    //紧急救助调用该接口
    public static final String EMERGENCY_RELIEF = "hp/emergencyRelief";
    //实时位置上报
    public static final String LOCATION_COLLECTION = "hp/realTimeLocationCollection";
    //删除联系人信息
    public static final String DEL_PERSON_TEL = "hp/delPersonTel/{id}";
    /**
     * 汉威云
     */

    //获取令牌
    public static final String GET_HW_TOKEN = "nepstar/getToken";
    /**
     * A single bare segment with no prefix group or slash, unlike the other endpoint paths.
     */
    public static final String TEMPERATURE = "temperature";


    public static final String GET_ALL_HEALCENTER = "person/getAllHealCenter";


    /**
     * Motion and day-index reports are addressed by a {taskCode} placeholder, while the newest
     * motion report is addressed by {personId}.
     */
    public static final String GET_MOTION_REPORT = "riskAssessReport/getMotionReport/{taskCode}";
    public static final String GET_NEW_MOTION_REPORT = "riskAssessReport/getNewestMotionReport/{personId}";
    public static final String GET_DAY_INDEX_REPORT = "riskAssessReport/getDayIndexReport/{taskCode}";

    public static final String GET_DISEASE_MANAGE_PLAN = "serBag/getDiseaseManagePlan";
    public static final String GET_TEAM_MESSAGE = "serBag/getTeamMessage";

    public static final String SET_JPUSH_ALIAS = "person/setJPushAlias";

    public static final String DISMISS_ROOM = "chat/dismissRoom";

    public static final String GET_INVITE_QR_CODE = "personInvite/getInviteQrCode";
    public static final String GET_NURSE_INFO = "chat/getNurseInfo";


    public static final String CHANGE_PASSWORD = "person/changePassword";
    public static final String CHANGE_PHONE = "person/changePhone";

    /**
     * The only constant under appUpdate/, pointing at getNewest.
     */
    public static final String GET_NEW_TEST = "appUpdate/getNewest";

}
