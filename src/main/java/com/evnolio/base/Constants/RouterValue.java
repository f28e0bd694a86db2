/*
 * Defines the route path strings, one per page or action described in the Javadoc. Every path
 * except ACT_SCHEME, ALL and APP itself is APP plus a slash and a name, giving two-segment values
 * such as /app/app_main that all share the app group segment. Each field is a String built only
 * from literals and other constants, so it is a compile-time constant that javac copies into every
 * class that reads it. After a value here changes, those classes must be rebuilt, or they keep the
 * old string. Nothing here holds state or depends on the order of calls.
 */
package com.evnolio.base.Constants;

/**
 * Interface fields are implicitly public, static and final, so each entry is one shared constant,
 * read as RouterValue.NAME or inherited by implementing classes. If an implementing class also
 * inherits a field of the same name from another interface, an unqualified reference to that name
 * is ambiguous and will not compile.
 */
public interface RouterValue {
    String ACT_SCHEME="";

    /**
     * All:/all/all
     */
    String ALL="/all/all";
    /**
     * app:/app
     */
    String APP="/app";
    /**
     * app主页:/app/app_main
     */
    String APP_MAIN=APP+"/app_main";
    /**
     * 登陆页面:/app/app_login_page
     */
    String APP_LOGIN_PAGE=APP+"/app_login_page";
    /**
     * 登陆:/app/app_login
     */
    String APP_LOGIN=APP+"/app_login";
    /**
     * 三方登陆:/app/app_wx_login
     */
    String APP_WX_LOGIN=APP+"/app_wx_login";
    /**
     * 注册页面介绍:/app/app_register_page
     */
    String APP_REGISTER_PAGE=APP+"/app_register_page";
    /**
     * 注册:/app/app_register
     */
    String APP_REGISTER=APP+"/app_register";
    /**
     * 注册成功信息设置:/app/app_register_info
     */
    String APP_REGISTER_INFO=APP+"/app_register_info";
    /**
     * 代注册:/app/app_register_replace
     */
    String APP_REGISTER_REPLACE=APP+"/app_register_replace";

    /**
     * 病种方案主页:/app/msg
     */
    String APP_MSG = APP + "/msg";
    /**
     * 病种方案主页:/app/msg_list
     */
    String APP_MSG_LIST = APP + "/msg_list";
    /**
     * 病种主页:/app/plan_list
     */
    String APP_MSG_PLAN_LIST = APP + "/plan_list";
    /**
     * 病种详情:/app/daily_plan
     */
    String APP_MSG_DAILY_PLAN = APP + "/daily_plan";
    /**
     * 切换病种:/app/msg_tab
     */
    String APP_MSG_TAB = APP + "/msg_tab";
    /**
     * 更新通知:/app/update_notice
     */
    String APP_MSG_UPDATE_NOTICE = APP + "/update_notice";

    /**
     * 通知:/app/
     */
    String APP_NOTICE_LOOK = APP + "/notice_look";
    /**
     * This resolves to /app/notice_detail. Like notice_look above and notice_sos below, its path
     * uses a notice_ prefix without the app_ that most other names here carry, so the path text
     * cannot be predicted from the constant name.
     */
    String APP_NOTICE_DETAIL = APP + "/notice_detail";
    /**
     * This resolves to /app/notice_sos. It is a different string from APP_SOS_LIST and APP_SOS_ADD
     * further down, which use the app_sos_ prefix, so an SOS route and a notice SOS route never
     * compare equal.
     */
    String APP_NOTICE_SOS = APP + "/notice_sos";
    /**
     * This resolves to /app/app_web_notice. The constant name puts NOTICE after WEB, but the path
     * puts web before notice. To trace its uses, search for the constant name or for the full path
     * text, not for a guessed string.
     */
    String APP_NOTICE_WEB = APP + "/app_web_notice";

    /**
     * 病种方案列表:/app/app_disease_plan_list
     */
    String APP_DISEASE_PLAN_LIST = APP+"/app_disease_plan_list";
    /**
     * 病种方案详情:/app/app_disease_plan_detail
     */
    String APP_DISEASE_PLAN_DETAIL = APP+"/app_disease_plan_detail";
    /**
     * 主页:/app/app_home
     */
    String APP_HOME = APP + "/app_home";
    /**
     * 网页:/app/app_web
     */
    String APP_WEB = APP + "/app_web";
    /**
     * 在线问诊列表:/app/app_web_home
     */
    String APP_WEB_HOME = APP + "/app_web_home";
    /**
     * 在线问诊建议:/app/app_inquiry_suggest
     */
    String APP_INQUIRY_SUGGEST = APP + "/app_inquiry_suggest";
    /**
     * 查找药房:/app/app_pick_point_add
     */
    String APP_PICK_POINT_ADD = APP + "/app_pick_point_add";

    /**
     * app订单:/app/app_order_tab
     */
    String APP_ORDER_TAB = APP + "/app_order_tab";
    /**
     * app订单详情:/app/app_order_detail
     */
    String APP_ORDER_DETAIL = APP + "/app_order_detail";
    /**
     * app商品查询:/app/app_goods_list
     */
    String APP_GOODS_LIST = APP + "/app_goods_list";
    /**
     * app商城链接:/app/shop_web
     */
    String APP_SHOP_WEB = APP + "/shop_web";
    /**
     * app商品详情:/app/app_goods_detail
     */
    String APP_GOODS_DETAIL = APP + "/app_goods_detail";
    /**
     * app商品下单:/app/app_goods_order
     */
    String APP_GOODS_ORDER = APP + "/app_goods_order";
    /**
     * app商品购买成功:/app/app_goods_buy_success
     */
    String APP_GOODS_BUY_SUCCESS = APP + "/app_goods_buy_success";
    /**
     * app我的主页:/app/app_my_main
     */
    String APP_MY_MAIN = APP + "/app_my_main";
    /**
     * app设置:/app/app_my_set
     */
    String APP_MY_SET = APP + "/app_my_set";
    /**
     * app我的二维码:/app/app_my_qr
     */
    String APP_MY_QR = APP + "/app_my_qr";
    /**
     * app积分二维码:/app/app_integral_qr
     */
    String APP_INTEGRAL_QR = APP + "/app_integral_qr";
    /**
     * app我的信息:/app/app_my_info
     */
    String APP_MY_INFO = APP + "/app_my_info";
    /**
     * app我的实名认证页面:/app/app_my_real_name
     */
    String APP_MY_REAL_NAME = APP + "/app_my_real_name";
    /**
     * app修改密码:/app/app_my_edit_psw
     */
    String APP_MY_EDIT_PSW = APP + "/app_my_edit_psw";
    /**
     * app修改地址:/app/app_my_edit_address
     */
    String APP_MY_EDIT_ADDRESS = APP + "/app_my_edit_address";
    /**
     * app我的地址:/app/app_my_address_list
     */
    String APP_MY_ADDRESS_LIST = APP + "/app_my_address_list";
    /**
     * app添加我的地址:/app/app_my_address_add
     */
    String APP_MY_ADDRESS_ADD = APP + "/app_my_address_add";
    /**
     * app地图:/app/app_my_map
     */
    String APP_MY_MAP = APP + "/app_my_map";
    /**
     * app修改手机:/app/app_my_edit_phone
     */
    String APP_MY_EDIT_PHONE = APP + "/app_my_edit_phone";
    /**
     * app服务:/app/app_my_server
     */
    String APP_MY_SERVER = APP + "/app_my_server";
    /**
     * app我的服务信息:/app/app_my_service_info
     */
    String APP_MY_SERVICE_INFO = APP + "/app_my_service_info";
    /**
     * app服务消息:/app/app_service_infomation_list
     */
    String APP_SERVICE_INFOMATION_LIST = APP + "/app_service_infomation_list";
    /**
     * app服务消息:/app/app_service_info
     */
    String APP_SERVICE_INFO = APP + "/app_service_info";
    /**
     * app服务消息详情:/app/app_service_detail
     */
    String APP_SERVICE_DETAIL = APP + "/app_service_detail";
    //家庭成员
    /**
     * app家庭成员列表:/app/app_family_list
     */
    String APP_FAMILY_LIST = APP + "/app_family_list";
    /**
     * app家庭成员二维码:/app/app_family_qr
     */
    String APP_FAMILY_QR = APP + "/app_family_qr";
    /**
     * app完善家庭成员:/app/app_family_ferfect
     */
    String APP_FAMILY_PERFECT = APP + "/app_family_ferfect";
    /**
     * app家庭成员服务列表:/app/app_family_service_list
     */
    String APP_FAMILY_SERVICE_LIST = APP + "/app_family_service_list";
    /**
     * app家庭成员添加:/app/app_family_add
     */
    String APP_FAMILY_ADD = APP + "/app_family_add";
    /**
     * app家庭成员信息添加:/app/app_family_info_add
     */
    String APP_FAMILY_INFO_ADD = APP + "/app_family_info_add";
    /**
     * app家庭成员身份证:/app/app_family_idcard_edit
     */
    String APP_FAMILY_IDCARD_EDIT = APP + "/app_family_idcard_edit";
    /**
     * app家庭成员修改手机号:/app/app_family_phone_edit
     */
    String APP_FAMILY_PHONE_EDIT = APP + "/app_family_phone_edit";
    /**
     * app家庭成员添加手机号:/app/app_family_phone_add
     */
    String APP_FAMILY_PHONE_ADD = APP + "/app_family_phone_add";
    /**
     * app服务介绍:/app/app_server_introduce
     */
    String APP_SERVER_INTRODUCE = APP + "/app_server_introduce";
    /**
     * app服务协议:/app/app_server_agreement
     */
    String APP_SERVER_AGREEMENT = APP + "/app_server_agreement";
    /**
     * app我的策略:/app/app_my_policy
     */
    String APP_MY_POLICY = APP + "/app_my_policy";
    /**
     * app我的记录:/app/app_my_recond
     */
    String APP_MY_RECOND = APP + "/app_my_recond";
    /**
     * app我的记录:/app/app_my_recond_select
     */
    String APP_MY_RECOND_SELECT = APP + "/app_my_recond_select";
    /**
     * app我的记录:/app/app_my_recond_medicate
     */
    String APP_MY_RECOND_MEDICATE = APP + "/app_my_recond_medicate";
    /**
     * app我的记录:/app/app_my_recond_illness
     */
    String APP_MY_RECOND_ILLNESS = APP + "/app_my_recond_illness";
    /**
     * app我的记录:/app/app_my_recond_eat_sport
     */
    String APP_MY_RECOND_EAT_SPORT = APP + "/app_my_recond_eat_sport";
    /**
     * app我的记录:/app/app_my_recond_drink_smoking
     */
    String APP_MY_RECOND_DRINK_SMOKING = APP + "/app_my_recond_drink_smoking";
    /**
     * app搜索:/app/app_user_search
     */
    String APP_URSE_SEARCH = APP + "/app_user_search";
    /**
     * app查找医生:/app/app_doctor_search_list
     */
    String APP_DOCTOR_SEARCH_LIST = APP + "/app_doctor_search_list";
    /**
     * app医生列表:/app/app_doctor_list
     */
    String APP_DOCTOR_LIST = APP + "/app_doctor_list";
    /**
     * app疾病列表:/app/app_illness_list
     */
    String APP_ILLNESS_LIST = APP + "/app_illness_list";
    /**
     * app疾病详情:/app/app_illness_detail
     */
    String APP_ILLNESS_DETAIL = APP + "/app_illness_detail";
    /**
     * app医生:/app/app_doctor
     */
    String APP_DOCTOR = APP + "/app_doctor";
    /**
     * app我的设备列表:/app/app_equipment_list
     */
    String APP_MY_EQUIPMENT_LIST = APP + "/app_equipment_list";
    /**
     * app绑定设备:/app/app_equipment_bind
     */
    String APP_MY_EQUIPMENT_BIND = APP + "/app_equipment_bind";
    /**
     * app上传:/app/app_recond_send
     */
    String APP_RECOND_SEND = APP + "/app_recond_send";
    /**
     * app上传报告:/app/app_recond_report
     */
    String APP_RECOND_REPORT = APP + "/app_recond_report";
    /**
     * app报告历史:/app/app_recond_report_history
     */
    String APP_RECOND_REPORT_HISTORY = APP + "/app_recond_report_history";
    /**
     * app记录血糖:/app/app_recond_input_sugar
     */
    String APP_RECOND_INPUT_SUGAR = APP + "/app_recond_input_sugar";
    /**
     * app记录体温:/app/app_recond_input_temp
     */
    String APP_RECOND_INPUT_TEMP = APP + "/app_recond_input_temp";
    /**
     * app手动输入:/app/app_recond_input_manual
     */
    String APP_RECOND_INPUT_MANUAL = APP + "/app_recond_input_manual";
    /**
     * app血糖报告历史:/app/app_recond_sugar_report_history
     */
    String APP_RECOND_SUGAR_REPORT_HISTORY = APP + "/app_recond_sugar_report_history";
    /**
     * app运动计划:/app/app_recond_sports_plan
     */
    String APP_RECOND_SPORTS_PLAN = APP + "/app_recond_sports_plan";
    /**
     * app上传记录:/app/app_recond_list_tab
     */
    String APP_RECOND_LIST_TAB = APP + "/app_recond_list_tab";
    /**
     * app用户信息:/app/app_edit_user_info
     */
    String APP_EDIT_USER_INFO = APP + "/app_edit_user_info";
    /**
     * app上传信息:/app/app_recond_input_info
     */
    String APP_RECOND_INPUT_INFO = APP + "/app_recond_input_info";
    /**
     * app记录主页:/app/app_my_recond_main
     */
    String APP_RECOND_MAIN = APP + "/app_my_recond_main";
    /**
     * app评估:/app/assessment
     */
    String APP_ASSESSMENT = APP + "/assessment";
    /**
     * app评估详情:/app/assessment_detail
     */
    String APP_ASSESSMENT_DETAIL = APP + "/assessment_detail";
    /**
     * app评估列表:/app/assessment_list
     */
    String APP_ASSESSMENT_LIST = APP + "/assessment_list";
    /**
     * app积分:/app/app_integral_list
     */
    String APP_INTEGRAL_LIST = APP + "/app_integral_list";
    /**
     * app积分活动:/app/app_integral_activity
     */
    String APP_INTEGRAL_ACTIVITY = APP + "/app_integral_activity";
    /**
     * app积分商品:/app/app_integral_goods
     */
    String APP_INTEGRAL_GOODS = APP + "/app_integral_goods";
    /**
     * app积分详情:/app/app_integral_detail
     */
    String APP_INTEGRAL_DETAIL = APP + "/app_integral_detail";
    /**
     * app文章咨询:/app/app_infomation_list
     */
    String APP_INFOMATION_LIST = APP + "/app_infomation_list";
    /**
     * app文章咨询:/app/app_infomation_detail
     */
    String APP_INFOMATION_DETAIL = APP + "/app_infomation_detail";
    /**
     * app物流详情:/app/app_logistics_detail
     */
    String APP_LOGISTICS_DETAIL = APP + "/app_logistics_detail";
    /**
     * app求助列表:/app/app_sos_list
     */
    String APP_SOS_LIST = APP + "/app_sos_list";
    /**
     * app添加求助:/app/app_sos_add
     */
    String APP_SOS_ADD = APP + "/app_sos_add";
    /**
     * This resolves to /app/app_video_play. A route added after it should keep the same APP +
     * "/name" form, so that it stays under the /app segment and remains a compile-time constant
     * that callers can use as a case label or an annotation value.
     */
    String APP_VIDEO_PLAY = APP + "/app_video_play";
}
