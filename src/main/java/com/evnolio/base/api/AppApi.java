/*
 * Declares the client side of a backend HTTP API for Retrofit, which generates the implementation
 * at runtime; the interface keeps no state of its own. Endpoints cover login and registration,
 * blood sugar, blood pressure and temperature records, service packs, articles, chat, family
 * members, points, orders, delivery contacts and dictionary lookups. Relative paths resolve
 * against the base URL given when the Retrofit instance is built. Some server paths are bound more
 * than once with different parameters or response types, such as register/register/v2, order/edit,
 * family/getFamilyInfo, serBag/getDoctors and contacts/savePersonContacts.
 */
package com.evnolio.base.api;

import com.raldadex.common.base.BaseModel;
import com.raldadex.common.base.ServerInfoBean;
import com.evnolio.base.bean.app.DictInfo;
import com.evnolio.base.bean.art.ArtBannerList;
import com.evnolio.base.bean.art.ArtDetail;
import com.evnolio.base.bean.art.ArtIllnessList;
import com.evnolio.base.bean.art.ArtInfo;
import com.evnolio.base.bean.art.ArtList;
import com.evnolio.base.bean.art.ArtNextInfo;
import com.evnolio.base.bean.assessment.AssessmentDetail;
import com.evnolio.base.bean.assessment.AssessmentList;
import com.evnolio.base.bean.chat.IMList;
import com.evnolio.base.bean.contacts.ContactsInfo;
import com.evnolio.base.bean.contacts.ContactsList;
import com.evnolio.base.bean.family.FamilyList;
import com.evnolio.base.bean.goods.ContactList;
import com.evnolio.base.bean.goods.ExpressInfo;
import com.evnolio.base.bean.goods.GoodsBean;
import com.evnolio.base.bean.goods.GoodsList;
import com.evnolio.base.bean.goods.GoodsNewBean;
import com.evnolio.base.bean.goods.NavigationTagBean;
import com.evnolio.base.bean.goods.ProductInfo;
import com.evnolio.base.bean.im.DoctorList;
import com.evnolio.base.bean.im.NurseInfo;
import com.evnolio.base.bean.integral.IntegralActList;
import com.evnolio.base.bean.integral.QRInfo;
import com.evnolio.base.bean.integral.ScoreLogList;
import com.evnolio.base.bean.login.LoginBean;
import com.evnolio.base.bean.login.LoginCheckInfo;
import com.evnolio.base.bean.login.LoginInfo;
import com.evnolio.base.bean.msg.ChatList;
import com.evnolio.base.bean.msg.DayIndexInfo;
import com.evnolio.base.bean.msg.MsgCount;
import com.evnolio.base.bean.msg.MsgInfo;
import com.evnolio.base.bean.msg.MsgList;
import com.evnolio.base.bean.msg.NoticeList;
import com.evnolio.base.bean.msg.PersonMsgList;
import com.evnolio.base.bean.my.BannerBean;
import com.evnolio.base.bean.my.DeviceInfo;
import com.evnolio.base.bean.my.FamilyDevInfo;
import com.evnolio.base.bean.my.FamilyInfo;
import com.evnolio.base.bean.my.FamilySearchBean;
import com.evnolio.base.bean.my.LocationIputBean;
import com.evnolio.base.bean.my.MyScoreBean;
import com.evnolio.base.bean.my.PersonInfo;
import com.evnolio.base.bean.order.HWOrderInfo;
import com.evnolio.base.bean.order.LogisticsInfo;
import com.evnolio.base.bean.order.OrderDetail;
import com.evnolio.base.bean.order.OrderNewList;
import com.evnolio.base.bean.order.PickPointBean;
import com.evnolio.base.bean.order.WXOrderInfo;
import com.evnolio.base.bean.pub.AddressInfo;
import com.evnolio.base.bean.recond.BannerInfo;
import com.evnolio.base.bean.recond.BloodData;
import com.evnolio.base.bean.recond.BloodDataInfo;
import com.evnolio.base.bean.recond.BloodHistoryList;
import com.evnolio.base.bean.recond.BloodPersonData;
import com.evnolio.base.bean.recond.BloodPressureSuggest;
import com.evnolio.base.bean.recond.BloodSugarSuggest;
import com.evnolio.base.bean.recond.LastBloodDataInfo;
import com.evnolio.base.bean.recond.SportsPlanInfo;
import com.evnolio.base.bean.service.GuidanceSuggestList;
import com.evnolio.base.bean.service.ManagePlanList;
import com.evnolio.base.bean.service.ServiceDoctor;
import com.evnolio.base.bean.service.ServiceNewBean;
import com.evnolio.base.bean.service.ServiceResInfo;
import com.evnolio.base.bean.service.ServiceSpeed;
import com.evnolio.base.bean.service.ServiceState;
import com.evnolio.base.bean.service.ServiceUnRead;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AppApi {

    //************************************************************************  登录模块
    // 登录
    @FormUrlEncoded
    @POST("login/appLogin")
    Flowable<LoginBean> appLogin(@Field("code") String code);

    // 注册
    @FormUrlEncoded
    @POST("register/register/v2")
    Flowable<LoginBean> register(@Field("phone") String phone,
                                 @Field("idCard") String idCard,
                                 @Field("name") String name,
                                 @Field("registerSms") String registerSms,
                                 @Field("birth") String birth,
                                 @Field("sex") String sex,
                                 @Field("snCode") String snCode);

    // 注册
    @FormUrlEncoded
    @POST("register/register/v2")
    Flowable<BaseModel> registerReplace(@FieldMap Map<String, String> params);

    //判断家庭成员是否建家
    @FormUrlEncoded
    @POST("family/getFamilyInfo")
    Flowable<FamilyDevInfo> getFamilyDevInfo(@Field("idCard") String idCard);

    // 获取当前登录人信息
    @GET("person/getInfo")
    Flowable<LoginInfo> getPersonInfo();

    //------------------------------------------------ appBind
    @FormUrlEncoded
    @POST("login/appBind")
    Flowable<LoginBean> appBind(@Field("phone") String phone, @Field("unionId") String unionId, @Field("smsCode") String smsCode);

    //------------------------------------------------ 账号密码登录
    @FormUrlEncoded
    @POST("login/Login")
    Flowable<LoginBean> login(@Field("account") String account, @Field("password") String password,
                              @Field("inviteCode") String inviteCode);

    //------------------------------------------------ 发送短信
    @FormUrlEncoded
    @POST("login/sendSms")
    Flowable<LoginBean> sendSms(@Field("phone") String phone, @Field("type") String type);

    //------------------------------------------------ 完善个人信息
    @FormUrlEncoded
    @POST("person/perfect")
    Flowable<LoginBean> perfect(@Field("name") String name,
                                @Field("idCard") String idCard,
                                @Field("areaId") String areaId,
                                @Field("address") String address,
                                @Field("personId") String personId);

    //------------------------------------------------ 短信登录接口
    @FormUrlEncoded
    @POST("login/smsLogin")
    Flowable<LoginBean> smsLogin(@Field("phone") String phone, @Field("code") String code, @Field("inviteCode") String inviteCode);

    //------------------------------------------------ 获取地区列表
    @GET("area/findListByPid")
    Flowable<AddressInfo> addressFindListByP(@Query("pId") String pId);


    //************************************************************************  首页模块
    //------------------------------------------------ 获取首页横幅方法
    @GET("questionnaire/getBanner")
    Flowable<BannerInfo> getMainBanner();

    //------------------------------------------------ 获取个人档案
    @GET("person/getArchives/{personId}")
    Flowable<PersonInfo> getArchives(@Path("personId") String personId);

    //------------------------------------------------ 获取个人详情
    @GET("person/get/{personId}")
    Flowable<PersonInfo> getPersonDetail(@Path("personId") String personId);

    //************************************************************************  近期监测模块
    //------------------------------------------------ 获取血压、血糖信息
    @GET("message/getSugarListNew")
    Flowable<BloodHistoryList> getTestList(@Query("type") String type,
                                                 @Query("personId") String personId,
                                                 @Query("pageNum") String pageNum,
                                                 @Query("pageSize") String pageSize);

    //------------------------------------------------ 添加血糖
    @FormUrlEncoded
    @POST("person/addBloodSugar")
    Flowable<BloodDataInfo> addBloodSugar(@Field("bloodSugar") String bloodSugar,
                                          @Field("state") String state,
                                          @Field("dataType") String dataType,
                                          @Field("createTime") String createTime,
                                          @Field("personId") String personId);

    //------------------------------------------------ 添加血压
    @FormUrlEncoded
    @POST("person/addBloodPressure")
    Flowable<BloodDataInfo> addBloodPressure(@Field("highPressure") String highPressure,
                                                   @Field("lowPressure") String lowPressure,
                                                   @Field("heartRate") String heartRate,
                                                   @Field("createTime") String createTime,
                                                   @Field("personId") String personId);

    //------------------------------------------------ 获取血糖分析
    @FormUrlEncoded
    @POST("message/getSugarSuggest")
    Flowable<BloodSugarSuggest> getSugarSuggest(@Field("diseaseLevel") String diseaseLevel,
                                              @Field("bloodSugar") String bloodSugar,
                                              @Field("state") String state,
                                              @Field("personId") String personId);

    //------------------------------------------------ 获取血压分析
    @FormUrlEncoded
    @POST("message/getPressureSuggest")
    Flowable<BloodPressureSuggest> getPressureSuggest(@Field("diseaseLevel") String diseaseLevel,
                                                 @Field("heartRate") String heartRate,
                                                 @Field("highPressure") String highPressure,
                                                 @Field("lowPressure") String lowPressure,
                                                 @Field("personId") String personId);

    //************************************************************************  计划模块
    //------------------------------------------------ 获取最新运动报告
    @GET("riskAssessReport/getNewestMotionReport/{personId}")
    Flowable<SportsPlanInfo> getNewestMotionReport(@Path("personId") String personId);

    //------------------------------------------------ 获取服务模板
    @GET("serBag/getTemplate")
    Flowable<ServiceResInfo> getServiceTemplate(@Query("code") String code);

    //------------------------------------------------ 获取运动报告
    @GET("riskAssessReport/getMotionReport/{taskCode}")
    Flowable<SportsPlanInfo> gettMotionReport(@Path("taskCode") String taskCode);

    //------------------------------------------------ 获取每日监测计划
    @GET("riskAssessReport/getDayIndexReport/{taskCode}")
    Flowable<DayIndexInfo> getDayIndexReport(@Path("taskCode") String taskCode);

    //------------------------------------------------ 获取任务列表
    @GET("as/getTaskList")
    Flowable<AssessmentList> getTaskList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    //------------------------------------------------ 获取评估详情
    @GET("as/getAssessDetail/{code}")
    Flowable<AssessmentDetail> getAssessDetail(@Path("code") String code);


    //************************************************************************  行步数管理
    @FormUrlEncoded
    @POST("measuredData/addStep")
    Flowable<BaseModel> addStep(@Field("step") int step);

    //************************************************************************  服务模块
    //------------------------------------------------ 获取疾病管理计划
    @GET("serBag/getDiseaseManagePlan")
    Flowable<ManagePlanList> getDiseaseManagePlan(@Query("personId") String personId,
                                                  @Query("pageNum") String pageNum,
                                                  @Query("pageSize") String pageSize);

    //------------------------------------------------ 获取服务状态
    @GET("serBag/getPersonServState")
    Flowable<ServiceState> getPersonServState(@Query("personId") String personId);

    //------------------------------------------------ 获取任务进度
    @GET("serBag/getTaskSpeed")
    Flowable<ServiceSpeed> getTaskSpeed(@Query("servListId") String servListId, @Query("personId") String personId);

    //------------------------------------------------ 获取团队信息
    @GET("serBag/getTeamMessage")
    Flowable<ServiceDoctor> getTeamMessage();

    //------------------------------------------------ 获取历史指导方案
    @GET("chat/getChatLogList")
    Flowable<GuidanceSuggestList> getChatLogList(@Query("personId") String personId,
                                                 @Query("timeLine") String timeLine,
                                                 @Query("servListId") String servListId,
                                                 @Query("pageNum") String pageNum,
                                                 @Query("pageSize") String pageSize);


    //************************************************************************  消息模块
    //------------------------------------------------ 获取消息总览
    @GET("person/msgHome")
    Flowable<NoticeList> msgHome();

    //------------------------------------------------ 获取消息列表
    @GET("person/msgList")
    Flowable<PersonMsgList> msgList(@Query("en") String en,
                                    @Query("pageNum") String pageNum,
                                    @Query("pageSize") String pageSize);

    //************************************************************************  健康知识
    //------------------------------------------------ 获取健康知识信息
    @GET("articleInfo/getArtInfo")
    Flowable<ArtInfo> getArtInfo();

    //------------------------------------------------ 我的消息-服务包消息
    @GET("person/getServPackMsg")
    Flowable<MsgList<MsgInfo>> getServPackMsg(@Query("pageNum") String pageNum,
                                              @Query("pageSize") String pageSize);

    //------------------------------------------------ 获取服务包未读数量
    @GET("person/getServPackUnreadCount")
    Flowable<ServiceUnRead> getServPackUnreadCount();

    //------------------------------------------------ 获取健康列表
    @GET("articleInfo/getArtList")
    Flowable<ArtList> getArtList(@Query("pageNum") String pageNum,
                                 @Query("pageSize") String pageSize);

    //------------------------------------------------ 根据服务获取健康列表
    @GET("articleInfo/getArtListByServId")
    Flowable<ArtList> getArtListByServId(@Query("servListId") String servListId,
                                         @Query("pageNum") String pageNum,
                                         @Query("pageSize") String pageSize);

    //------------------------------------------------ 获取文章详情
    @GET("articleInfo/get")
    Flowable<ArtDetail> getArtDetail(@Query("artId") String artId);

    //------------------------------------------------ 获取健康疾病列表
    @GET("articleInfo/getOne")
    Flowable<ArtIllnessList> getDoctorOne(@Query("sicknessId") String sicknessId);

    //------------------------------------------------ 文章点击
    @FormUrlEncoded
    @POST("articleInfo/click")
    Flowable<BaseModel> getArtClick(@Field("type") String type, @Field("artInfoId") String artInfoId);

    //------------------------------------------------ 获取上一篇、下一篇
    @GET("articleInfo/getBeforeAndAfter")
    Flowable<ArtNextInfo> getBeforeAndAfter(@Query("artId") String artId);

    //------------------------------------------------ 文章取消点赞
    @FormUrlEncoded
    @POST("articleInfo/unlike")
    Flowable<BaseModel> getArtUnlike(@Field("artInfoId") String artInfoId);

    //------------------------------------------------ 获取横幅列表
    @GET("config/getListByCode")
    Flowable<ArtBannerList> getListByCode(@Query("code") String code);

    // 获取商品导航标签
    @GET("product/getTagBy/navigationTag")
    Flowable<NavigationTagBean> navigationTag();

    // 获取个人服务包列表
    @GET("serBag/getPersonSerBagList")
    Flowable<ServiceNewBean> getPersonSerBagList(@Query("personId") String personId);

    //************************************************************************  服务-找人聊天列表模块
    //------------------------------------------------ 获取聊天列表
    @GET("person/getChatList")
    Flowable<ChatList> getChatList(@Query("field") String field, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    //------------------------------------------------ 获取聊天列表
    @GET("chat/getChatListNew")
    Flowable<ChatList> getChatListNew(@Query("field") String field, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    //------------------------------------------------ 获取聊天记录
    @GET("chat/getConRecordList")
    Flowable<IMList> getConRecordList(@Query("fromAccount") String fromAccount, @Query("toAccount") String toAccount,
                                         @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    //------------------------------------------------ 保存会话
    @FormUrlEncoded
    @POST("chat/saveConversation")
    Flowable<BaseModel> getConList(@FieldMap Map<String, String> params);

    //------------------------------------------------ 聊天室搜索列表
    @GET("chat/getConList")
    Flowable<BaseModel> getConList(@Query("msgFrom") String msgFrom,
                                   @Query("msgTo") String msgTo,
                                   @Query("pageNum") String pageNum,
                                   @Query("pageSize") String pageSize);

    //------------------------------------------------ 解散聊天室
    @FormUrlEncoded
    @POST("chat/dismissRoom")
    Flowable<BaseModel> dismissRoom(@Field("roomId") String roomId);

    //------------------------------------------------ 获取看护人信息
    @GET("chat/getNurseInfo")
    Flowable<NurseInfo> getNurseInfo(@Query("doctorId") String doctorId);

    //------------------------------------------------ 获取看护人信息
    @GET("chat/getNurseInfoByIm")
    Flowable<NurseInfo> getNurseInfoByIm(@Query("imAccount") String imAccount);

    //------------------------------------------------ 获取可聊天的家庭
    @GET("serBag/getFamilies")
    Flowable<FamilyList> getFamilies();

    // 线下服务 获取团队
    @GET("serBag/getDoctors")
    Flowable<DoctorList> getDoctors(@Query("query") String query);

    // 服务 服务包的计划 获取服务医生
    @GET("serBag/getDoctors")
    Flowable<DoctorList> getDoctorsBySerBag(@Query("serviceListCode") String serviceListCode);

    // 获取联系人
    @GET("hp/findContacts")
    Flowable<ContactsList> findContacts();

    // 紧急救助
    @POST("hp/emergencyRelief")
    Flowable<BaseModel> emergencyRelief(@Body LocationIputBean location);

    // 实时位置上报
    @POST("hp/realTimeLocationCollection")
    Flowable<BaseModel> realTimeLocationCollection(@Body LocationIputBean location);

    // 保存联系电话
    @POST("hp/savePersonTel")
    Flowable<BaseModel> savePersonTel(@Body ContactsInfo contactsInfo);

    // 删除
    @DELETE("hp/delPersonTel/{id}")
    Flowable<BaseModel> delPersonTel(@Path("id") String id);


    //************************************************************************  我的
    // 根据序列号激活服务
    @FormUrlEncoded
    @POST("serBag/activate")
    Flowable<BaseModel> activateService(@Field("serviceBagId") String serviceBagId);

    // 我的豆子
    @GET("score/getPersonIntegral")
    Flowable<MyScoreBean> getPersonIntegral();

    // 获取积分记录
    @GET("score/getLog")
    Flowable<ScoreLogList> scoreLogPersons();

    // 上传温度
    @FormUrlEncoded
    @POST("temperature")
    Flowable<BaseModel> temperature(@Field("personId") String personId,
                                    @Field("temperature") String temperature,
                                    @Field("createTime") String createTime,
                                    @Field("source") String source);

    // 获取积分活动列表
    @GET("score/getActivityList")
    Flowable<IntegralActList> getActivityList();

    // 企业用户信息完善
    @FormUrlEncoded
    @POST("person/completePerson")
    Flowable<BaseModel> completePerson(@Field("phone") String phone,
                                       @Field("code") String code,
                                       @Field("personId") String personId);

    // 日常打卡
    @FormUrlEncoded
    @POST("score/clockIn")
    Flowable<BaseModel> clockIn(@Field("personId") String personId);

    // 提交活动
    @FormUrlEncoded
    @POST("score/doCommit")
    Flowable<BaseModel> doCommit(@Field("activityId") String activityId);

    // 当日活动打卡
    @FormUrlEncoded
    @POST("score/doCurrentDayActivity")
    Flowable<BaseModel> doCurrentDayActivity(@Field("activityId") String activityId);

    // 根据手机号搜索
    @GET("person/searchPhone")
    Flowable<FamilySearchBean> searchPatientByPhone(@Query("phone") String phone);

    // 获取最新版本
    @GET("appUpdate/getNewest")
    Flowable<ServerInfoBean> getNewest(@Query("clientType") String type);

    // 获取横幅
    @GET("banner/getBanner")
    Flowable<BannerBean> getBanner(@Query("position") String position);

    // 企业用户信息完善
    @FormUrlEncoded
    @POST("person/completePerson")
    Flowable<BaseModel> completePersonIdCard(@Field("name") String name,
                                        @Field("idCard") String idCard,
                                        @Field("personId") String personId);

    // 修改家庭名称
    @FormUrlEncoded
    @POST("family/editFamilyName")
    Flowable<BaseModel> editFamilyName(@Field("familyName") String familyName);

    // 退出家庭
    @FormUrlEncoded
    @POST("family/exitFamily")
    Flowable<BaseModel> exitFamily(@Field("idCard") String idCard);

    // 添加家庭成员
    @GET("person/addFamily")
    Flowable<FamilySearchBean> addFamily(@Query("personId") String personId);

    // 设置极光推送别名
    @FormUrlEncoded
    @POST("person/setJPushAlias")
    Flowable<BaseModel> setJPushAlias(@Field("alias") String alias);

    // 刷新token
    @GET("login/refreshToken")
    Flowable<BaseModel<String>> refreshToken();

    //************************************************************************  订单操作
    @GET("order/getProductInfo")
    Flowable<ProductInfo> getProductInfo();

    // 微信支付
    @FormUrlEncoded
    @POST("pay/wxPay")
    Flowable<WXOrderInfo> wxPay(@Field("clientType") String clientType, @Field("oid") String oid);


    //************************************************************************  成员操作
    // 建家成员添加
    @FormUrlEncoded
    @POST("family/addMember")
    Flowable<BaseModel> addMember(@Field("masterId") String masterId,@Field("memberIdCard") String memberIdCard,
                                  @Field("memberName") String memberName);

    // 建家成员获取
    @FormUrlEncoded
    @POST("family/getFamilyInfo")
    Flowable<FamilyInfo> getFamilyInfo(@Field("idCard") String personId);

    // 建家成员解除关系
    @FormUrlEncoded
    @POST("family/releaseMember")
    Flowable<BaseModel> releaseMember(@Field("userId") String userId);

    // 家庭成员实名认证
    @FormUrlEncoded
    @POST("family/realNameAuth")
    Flowable<LoginCheckInfo> realNameAuth(@Field("name") String name,
                                          @Field("idCard") String idCard);

    // 修改订单状态
    @FormUrlEncoded
    @POST("order/edit")
    Flowable<BaseModel> editOrder(@Field("orderstate") String orderstate,
                                  @Field("orderId") String orderId);

    // 删除订单
    @FormUrlEncoded
    @POST("order/edit")
    Flowable<BaseModel> delOrder(@Field("isdelete") String isdelete,
                                  @Field("orderId") String orderId);

    // 获取绑定信息
    @GET("person/getPersonDevice")
    Flowable<DeviceInfo> getPersonDevice(@Query("userId") String userId);

    // 扫码绑定
    @FormUrlEncoded
    @POST("person/bindDevice")
    Flowable<BloodSugarSuggest> bandDevice(@Field("bindCode") String bindCode,
                                           @Field("deviceSn") String deviceSn,
                                           @Field("userId") String userId);

    // 获取血糖血压数据
    @FormUrlEncoded
    @POST("person/getPersonData")
    Flowable<BloodPersonData> getPersonData(@Field("count") String count, @Field("personId") String personId);

    // 检测是否有未处理数据
    @GET("person/getUserUntreatedBloodData")
    Flowable<BloodData> getUserUntreatedBloodData(@Query("userId") String userId);

    // 获取未读数量
    @GET("person/getUnreadCount")
    Flowable<BaseModel> getUnreadCount(@Query("dataCode") String dataCode);

    // 获取未读及最新消息
    @GET("person/getUnreadAndNewMsg")
    Flowable<MsgCount> getUnreadAndNewMsg(@Query("dataCode") String dataCode);

    // 获取最近的测量数据
    @GET("measuredData/getLatelyBloodData")
    Flowable<LastBloodDataInfo> getLatelyBloodData(@Query("dataCode") String dataCode,
                                                   @Query("clientType") String clientType,
                                                   @Query("latelyDays") String latelyDays,
                                                   @Query("userId") String userId);

    // 分配测量数据
    @GET("person/distributionBloodData")
    Flowable<LastBloodDataInfo> distributionBloodData(@Query("dataCode") String dataCode,
                                                      @Query("dataId") String dataId,
                                                      @Query("userId") String userId,
                                                      @Query("bloodSugarState") String bloodSugarState);

    // 验证用户关联唯一码
    @FormUrlEncoded
    @POST("login/checkIdCard")
    Flowable<LoginCheckInfo> checkIdCard(@Field("type") String type,
                              @Field("value") String value);

    // 根据图片进行授权，实名认证
    @FormUrlEncoded
    @POST("file/ocrIdCard")
    Flowable<LoginCheckInfo> ocrIdCard(@Field("type") String type,
                                       @Field("value") String value);

    // 实名认证，基于个人信息
    @FormUrlEncoded
    @POST("person/checkRealNameAuth")
    Flowable<LoginCheckInfo> checkRealNameAuth(@Field("name") String name,
                                           @Field("idCard") String idCard);

    // 登录后实名认证
    @FormUrlEncoded
    @POST("person/updateRealNameAuth")
    Flowable<BaseModel> updateRealNameAuth(@FieldMap Map<String, String> params);

    // 注册（v3）
    @FormUrlEncoded
    @POST("register/register/v3")
    Flowable<BaseModel> registerV3(@Field("phone") String phone, @Field("password") String password,
                       @Field("confirmPassword") String confirmPassword, @Field("registerSms") String registerSms,
                       @Field("areaId") String areaId, @Field("address") String address,
                       @Field("proxyReg") String proxyReg, @Field("autoLoginFlag") boolean autoLoginFlag);

    //------------------------------------------------ 获取所有健康中心
    @GET("person/getAllHealCenter")
    Flowable<BaseModel> getAllHealCenter();

    //------------------------------------------------ 获取家庭二维码
    @GET("file/getFamilyQRCode")
    Flowable<BaseModel> getFamilyQRCode();

    //------------------------------------------------ 邀请注册二维码-一级码
    @GET("personInvite/getInviteQrCode")
    Flowable<QRInfo> getInviteQrCode(@Query("inviteCodeType") String inviteCodeType);

    // ============================================================================================ 商品相关
    // 商品模块 首页获取商品列表
    @GET("product/getProducts")
    Flowable<GoodsList> getProducts(@Query("isDivide") String isDivide, @Query("isVirtual") String isVirtual,
                                    @Query("isIntegral") String isIntegral, @Query("navigationTags") String navigationTags);
    // 商品模块 商品详情
    @GET("product/getDetail")
    Flowable<GoodsBean> getGoodsDetail(@Query("productId") String productId);

    // ============================================================================================ 订单相关
    // 获取token
    @GET("nepstar/getToken")
    Flowable<BaseModel> getHWToken();

    // 获取第三方订单
    @GET("orderNew/getThirdPartyOrder")
    Flowable<HWOrderInfo> getThirdPartyOrder();

    // 获取商品快照
    @GET("serBag/getSnapshot")
    Flowable<GoodsNewBean> getSnapshot(@Query("orderNo") String orderNo);

    // 根据上次使用信息获取方便下次购买
    @GET("orderNew/getLastOrder")
    Flowable<OrderDetail> getLastOrder(@Query("postal") String postal);

    // 我的订单查询
    @GET("orderNew/page")
    Flowable<OrderNewList> getOrderList(@Query("orderId") String orderId,
                                     @Query("orderState") String orderState,
                                     @Query("pageNum") String pageNum,
                                     @Query("pageSize") String pageSize);

    // 关闭订单取消
    @FormUrlEncoded
    @POST("orderNew/closeOrder")
    Flowable<BaseModel> closeOrder(@Field("orderId") String orderId);

    // 删除
    @FormUrlEncoded
    @POST("orderNew/deleteOrder")
    Flowable<BaseModel> deleteOrder(@Field("orderId") String isdelete);

    /**
     * Sends GET orderNew/getTimer with orderId as a query parameter, for example orderId "A1"
     * gives orderNew/getTimer?orderId=A1. If orderId is null, Retrofit drops the parameter and
     * still sends the request instead of failing. The response is the raw BaseModel with no type
     * argument, so no payload type is checked at compile time. Any caller that reads the body has
     * to cast it to whatever it expects, which moves mismatches to run time. Like the other
     * methods here, nothing is sent until the returned Flowable is subscribed, and subscribing
     * twice sends two requests.
     */
    @GET("orderNew/getTimer")
    Flowable<BaseModel> getOrderTimer(@Query("orderId") String orderId);

    // 创建订单
    @FormUrlEncoded
    @POST("orderNew/createOrder")
    Flowable<OrderDetail> createOrder(@FieldMap Map<String, String> params);

    // 订单详情
    @GET("orderNew/getOne")
    Flowable<OrderDetail> getOrderDetail(@Query("id") String id);

    // 订单物流信息
    @GET("order/getDelivery/{orderNo}")
    Flowable<LogisticsInfo> getDelivery(@Path("orderNo") String orderNo);

    // 根据code获取配置
    @GET("config/getOneByCode")
    Flowable<ExpressInfo> getOneByCode(@Query("code") String code);

    // 获取自提点
    @GET("orderNew/getPickPoint")
    Flowable<PickPointBean> getPickPoint(@Query("id") String id);

    // 个人已经签收
    @FormUrlEncoded
    @POST("orderNew/personSuccess")
    Flowable<BaseModel> personSuccess(@Field("orderId") String orderId);

    // 编辑个人信息
    @FormUrlEncoded
    @POST("person/editPerson")
    Flowable<BaseModel> editPerson(@FieldMap Map<String, String> params);

    // 编辑个人信息
    @FormUrlEncoded
    @POST("person/editPersonInfo")
    Flowable<BaseModel> editPersonInfo(@FieldMap Map<String, String> params);

    // 保存地址
    @FormUrlEncoded
    @POST("order/setTop")
    Flowable<BaseModel> setTop(@Field("contacts") String contacts);

    /**
     * Despite its name, this issues a PUT to contacts/{id}/setDefault with a form-encoded body.
     * The first argument fills the path segment, and the second, named contacts, is sent as a form
     * field also called id. For example, getDefault("12", "12") sends PUT contacts/12/setDefault
     * with body id=12. A null first argument throws before anything is sent, and the path value is
     * URL-encoded because encoded is left false. A null second argument is omitted from the body.
     * cancelDefault clears the default through a separate GET that takes no id.
     */
    @FormUrlEncoded
    @PUT("contacts/{id}/setDefault")
    Flowable<BaseModel> getDefault(@Path("id") String id, @Field("id") String contacts);

    // 更换手机号
    @FormUrlEncoded
    @POST("person/changePhone")
    Flowable<BaseModel> changePhone(@Field("newPhone") String newPhone, @Field("code") String code);

    // 用户修改密码
    @FormUrlEncoded
    @POST("person/changePassword")
    Flowable<LoginBean> changePassword(@Field("newPassword") String newPassword, @Field("oldPassword") String oldPassword, @Field("userId") String userId);

    // 获取收货地址
    @GET("order/getContacts")
    Flowable<ContactList> getContacts();

    // 取消默认收货地址
    @GET("contacts/cancelDefault")
    Flowable<BaseModel> cancelDefault();

    // 获取收货地址
    @GET("contacts/getContacts")
    Flowable<ContactList> getNewContacts();

    // 保存收货地址
    @FormUrlEncoded
    @POST("contacts/savePersonContacts")
    Flowable<BaseModel> saveContacts(@FieldMap Map<String, String> params);

    // 更新收货地址
    @FormUrlEncoded
    @POST("contacts/savePersonContacts")
    Flowable<BaseModel> updateContacts(@FieldMap Map<String, String> params);

    // 删除收货地址
    @DELETE("contacts/{contactsId}/del")
    Flowable<BaseModel> delContacts(@Path("contactsId") String contactsId);

    //************************************************************************  字典表模块-根据code查询字典数据
    @GET("dict/getDictBy/{type}")
    Flowable<DictInfo> getDictBy(@Path("type") String type);
}
