/*
 * Registers the app's screens with the ARouter navigation library, mapping each route path string
 * to a RouteMeta that names the Activity class to open. The router hands in its route table as
 * atlas, and loadInto fills it with one entry per path in group "app". It never reads or clears
 * the map, and it keeps no state of its own, so calling it again just writes the same entries
 * again. Every entry has the same shape: an ACTIVITY route, group "app", no declared parameter
 * types, and the same two trailing integers. Only the path key and the destination class differ
 * from line to line.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evnolio.deerstewardphone.WebActivity;
import com.evnolio.deerstewardphone.assessment.detail.AssessmentDetailActivity;
import com.evnolio.deerstewardphone.assessment.list.AssessmentListActivity;
import com.evnolio.deerstewardphone.doctor.DoctorActivity;
import com.evnolio.deerstewardphone.doctor.list.DoctorListActivity;
import com.evnolio.deerstewardphone.doctor.searchlist.SearchListActivity;
import com.evnolio.deerstewardphone.family.add.AddFamilyInfoActivity;
import com.evnolio.deerstewardphone.family.add.AddFamilyPhoneActivity;
import com.evnolio.deerstewardphone.family.addpage.FamilyAddListActivity;
import com.evnolio.deerstewardphone.family.edit.EditFamilyIdCardActivity;
import com.evnolio.deerstewardphone.family.edit.EditFamilyPhoneActivity;
import com.evnolio.deerstewardphone.family.group.FamilyListActivity;
import com.evnolio.deerstewardphone.family.list.ServiceFamilyListActivity;
import com.evnolio.deerstewardphone.family.perfect.PerfectInfoActivity;
import com.evnolio.deerstewardphone.family.qrcode.FamilyQRCodeActivity;
import com.evnolio.deerstewardphone.goods.detail.GoodsDetailActivity;
import com.evnolio.deerstewardphone.goods.list.GoodsListActivity;
import com.evnolio.deerstewardphone.goods.order.GoodsOrderActivity;
import com.evnolio.deerstewardphone.goods.sure.PaySuccessActivity;
import com.evnolio.deerstewardphone.home.illnessinfo.detail.IllnessInfoDetailActivity;
import com.evnolio.deerstewardphone.home.illnessinfo.list.IllnessInfoListActivity;
import com.evnolio.deerstewardphone.home.infomation.detail.InfomationDetailActivity;
import com.evnolio.deerstewardphone.home.infomation.list.InfomationListActivity;
import com.evnolio.deerstewardphone.home.video.VideoPlayActivity;
import com.evnolio.deerstewardphone.login.edit.EditUserInfoActivity;
import com.evnolio.deerstewardphone.login.login.LoginPageActivity;
import com.evnolio.deerstewardphone.login.register.RegPageActivity;
import com.evnolio.deerstewardphone.login.register.RegisterActivity;
import com.evnolio.deerstewardphone.login.replacereg.RegisterInfoActivity;
import com.evnolio.deerstewardphone.login.replacereg.RegisterReplaceActivity;
import com.evnolio.deerstewardphone.login.wxlogin.WXLoginActivity;
import com.evnolio.deerstewardphone.main.WebHomeActivity;
import com.evnolio.deerstewardphone.msg.MsgTabActivity;
import com.evnolio.deerstewardphone.msg.NoticeWebActivity;
import com.evnolio.deerstewardphone.msg.info.NoticeLookActivity;
import com.evnolio.deerstewardphone.msg.list.MsgListActivity;
import com.evnolio.deerstewardphone.msg.mainlist.MsgMainListActivity;
import com.evnolio.deerstewardphone.msg.notice.NoticeDetailActivity;
import com.evnolio.deerstewardphone.msg.notice.sos.NoticeSosActivity;
import com.evnolio.deerstewardphone.msg.plan.DailyPlanActivity;
import com.evnolio.deerstewardphone.msg.planlist.PlanListActivity;
import com.evnolio.deerstewardphone.msg.updatenotice.UpdateNoticeActivity;
import com.evnolio.deerstewardphone.my.equipment.bind.EquipmentBindActivity;
import com.evnolio.deerstewardphone.my.equipment.list.MyEquipmentListActivity;
import com.evnolio.deerstewardphone.my.info.EditAddressActivity;
import com.evnolio.deerstewardphone.my.info.MyInfoActivity;
import com.evnolio.deerstewardphone.my.info.realname.RealNameActivity;
import com.evnolio.deerstewardphone.my.integral.IntegralQRActivity;
import com.evnolio.deerstewardphone.my.integral.activity.IntegralActActivity;
import com.evnolio.deerstewardphone.my.integral.detailed.IntegralDetailActivity;
import com.evnolio.deerstewardphone.my.integral.goods.IntegralGoodsListActivity;
import com.evnolio.deerstewardphone.my.integral.list.IntegralListActivity;
import com.evnolio.deerstewardphone.my.map.MapDetailActivity;
import com.evnolio.deerstewardphone.my.password.EditPasswordActivity;
import com.evnolio.deerstewardphone.my.phone.EditPhoneActivity;
import com.evnolio.deerstewardphone.my.policy.PolicyActivity;
import com.evnolio.deerstewardphone.my.qr.MyQRActivity;
import com.evnolio.deerstewardphone.my.recond.MyRecondActivity;
import com.evnolio.deerstewardphone.my.recond.SelectRecondActivity;
import com.evnolio.deerstewardphone.my.recond.drinkmoking.SelectDrinkMokingActivity;
import com.evnolio.deerstewardphone.my.recond.eatsport.SelectEatSportActivity;
import com.evnolio.deerstewardphone.my.recond.illness.SelectIllnessActivity;
import com.evnolio.deerstewardphone.my.recond.medicate.SelectMedicateActivity;
import com.evnolio.deerstewardphone.my.server.agreement.ServerAgreementActivity;
import com.evnolio.deerstewardphone.my.server.detail.ServiceDetailActivity;
import com.evnolio.deerstewardphone.my.server.infomation.ServerInfomationListActivity;
import com.evnolio.deerstewardphone.my.server.introduce.ServerIntroduceActivity;
import com.evnolio.deerstewardphone.my.server.my.MyServerListActivity;
import com.evnolio.deerstewardphone.my.server.plan.detail.DiseasePlanDetailActivity;
import com.evnolio.deerstewardphone.my.server.plan.list.DiseasePlanListActivity;
import com.evnolio.deerstewardphone.my.server.video.InquirySuggestActivity;
import com.evnolio.deerstewardphone.my.serviceinfo.ServiceInfoActivity;
import com.evnolio.deerstewardphone.my.set.MySetActivity;
import com.evnolio.deerstewardphone.my.sos.add.SosAddContactsActivity;
import com.evnolio.deerstewardphone.my.sos.list.SosListActivity;
import com.evnolio.deerstewardphone.order.address.add.AddressAddActivity;
import com.evnolio.deerstewardphone.order.address.list.AddressListActivity;
import com.evnolio.deerstewardphone.order.detail.OrderDetailActivity;
import com.evnolio.deerstewardphone.order.list.OrderTabActivity;
import com.evnolio.deerstewardphone.order.logistics.LogisticsDetailActivity;
import com.evnolio.deerstewardphone.order.pickpoint.PickPointAddActivity;
import com.evnolio.deerstewardphone.recond.distribution.RecondSendActivity;
import com.evnolio.deerstewardphone.recond.history.RecondHistoryActivity;
import com.evnolio.deerstewardphone.recond.history.RecondSugarHisActivity;
import com.evnolio.deerstewardphone.recond.input.InputInfoActivity;
import com.evnolio.deerstewardphone.recond.input.InputManualActivity;
import com.evnolio.deerstewardphone.recond.input.InputSugarActivity;
import com.evnolio.deerstewardphone.recond.input.InputTempActivity;
import com.evnolio.deerstewardphone.recond.list.RecordListTabActivity;
import com.evnolio.deerstewardphone.recond.report.RecondReportActivity;
import com.evnolio.deerstewardphone.recond.sport.SportsPlanActivity;
import com.evnolio.deerstewardphone.shop.web.ShopWebActivity;

import java.util.Map;

/**
 * Implements IRouteGroup so the router can load every route whose path begins with "/app/" in one
 * call. The class name and package are the names the router looks up by, so renaming or moving
 * this class would leave the group unfound even though the code still compiles.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Writes into the caller's map and returns nothing. Each of the 93 put calls below adds one
   * route. A null atlas fails with a NullPointerException at the first put, before any route is
   * stored. If a key is already in the map, Map.put replaces its value, so a repeated path here
   * would quietly keep only the last Activity given for it.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Arguments to RouteMeta.build, in order: route type, destination class, path, group,
    // parameter-type map, then two ints. Here the path "/app/app_disease_plan_detail" appears both
    // as the map key and inside the RouteMeta. The two copies must match exactly, because the
    // lookup uses the key and the meta carries the path. The group "app" must equal the path's
    // first segment, or the entry lands in a group the router will not search for this path. The
    // null map means no typed extras are declared for the screen.
    atlas.put("/app/app_disease_plan_detail", RouteMeta.build(RouteType.ACTIVITY, DiseasePlanDetailActivity.class, "/app/app_disease_plan_detail", "app", null, -1, -2147483648));
    // The last two arguments, -1 and -2147483648 (Integer.MIN_VALUE), are the same in every entry
    // in this method. A new route that copies this line gets those same values. Changing one
    // entry's values would make that route differ from all the others here.
    atlas.put("/app/app_disease_plan_list", RouteMeta.build(RouteType.ACTIVITY, DiseasePlanListActivity.class, "/app/app_disease_plan_list", "app", null, -1, -2147483648));
    // Routes are keyed by the full string. "/app/app_doctor" and "/app/app_doctor_list" are
    // separate keys, even though one is a prefix of the other, because Map lookup compares whole
    // strings.
    atlas.put("/app/app_doctor", RouteMeta.build(RouteType.ACTIVITY, DoctorActivity.class, "/app/app_doctor", "app", null, -1, -2147483648));
    atlas.put("/app/app_doctor_list", RouteMeta.build(RouteType.ACTIVITY, DoctorListActivity.class, "/app/app_doctor_list", "app", null, -1, -2147483648));
    // The path segment need not echo the class name. This key says "doctor_search_list", but the
    // destination is SearchListActivity from the doctor.searchlist package. Only the key string
    // decides which screen a caller reaches.
    atlas.put("/app/app_doctor_search_list", RouteMeta.build(RouteType.ACTIVITY, SearchListActivity.class, "/app/app_doctor_search_list", "app", null, -1, -2147483648));
    atlas.put("/app/app_edit_user_info", RouteMeta.build(RouteType.ACTIVITY, EditUserInfoActivity.class, "/app/app_edit_user_info", "app", null, -1, -2147483648));
    atlas.put("/app/app_equipment_bind", RouteMeta.build(RouteType.ACTIVITY, EquipmentBindActivity.class, "/app/app_equipment_bind", "app", null, -1, -2147483648));
    atlas.put("/app/app_equipment_list", RouteMeta.build(RouteType.ACTIVITY, MyEquipmentListActivity.class, "/app/app_equipment_list", "app", null, -1, -2147483648));
    // The entries run in alphabetical order by path. That makes the list easy to scan and keeps
    // duplicates easy to spot, but the order of puts has no effect on lookup. A new route can go
    // anywhere, though keeping the sort helps the next reader.
    atlas.put("/app/app_family_add", RouteMeta.build(RouteType.ACTIVITY, FamilyAddListActivity.class, "/app/app_family_add", "app", null, -1, -2147483648));
    // Callers must pass this path character for character as written here. Lookup is an exact
    // string match, and no other key in this method maps to PerfectInfoActivity.
    atlas.put("/app/app_family_ferfect", RouteMeta.build(RouteType.ACTIVITY, PerfectInfoActivity.class, "/app/app_family_ferfect", "app", null, -1, -2147483648));
    atlas.put("/app/app_family_idcard_edit", RouteMeta.build(RouteType.ACTIVITY, EditFamilyIdCardActivity.class, "/app/app_family_idcard_edit", "app", null, -1, -2147483648));
    atlas.put("/app/app_family_info_add", RouteMeta.build(RouteType.ACTIVITY, AddFamilyInfoActivity.class, "/app/app_family_info_add", "app", null, -1, -2147483648));
    atlas.put("/app/app_family_list", RouteMeta.build(RouteType.ACTIVITY, FamilyListActivity.class, "/app/app_family_list", "app", null, -1, -2147483648));
    // Adding and editing a family member's phone use two separate Activities under two keys, here
    // and on the next line. Pointing one key at the other's class would send both actions to the
    // same screen.
    atlas.put("/app/app_family_phone_add", RouteMeta.build(RouteType.ACTIVITY, AddFamilyPhoneActivity.class, "/app/app_family_phone_add", "app", null, -1, -2147483648));
    atlas.put("/app/app_family_phone_edit", RouteMeta.build(RouteType.ACTIVITY, EditFamilyPhoneActivity.class, "/app/app_family_phone_edit", "app", null, -1, -2147483648));
    atlas.put("/app/app_family_qr", RouteMeta.build(RouteType.ACTIVITY, FamilyQRCodeActivity.class, "/app/app_family_qr", "app", null, -1, -2147483648));
    // The key spells "family_service_list", while the class sits in the family.list package. Again
    // the key, not the package, is what navigation code must use.
    atlas.put("/app/app_family_service_list", RouteMeta.build(RouteType.ACTIVITY, ServiceFamilyListActivity.class, "/app/app_family_service_list", "app", null, -1, -2147483648));
    // PaySuccessActivity comes from the goods.sure package, and the key is
    // "app_goods_buy_success". If the class is moved, only its import changes; the route string
    // can stay as it is.
    atlas.put("/app/app_goods_buy_success", RouteMeta.build(RouteType.ACTIVITY, PaySuccessActivity.class, "/app/app_goods_buy_success", "app", null, -1, -2147483648));
    atlas.put("/app/app_goods_detail", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailActivity.class, "/app/app_goods_detail", "app", null, -1, -2147483648));
    atlas.put("/app/app_goods_list", RouteMeta.build(RouteType.ACTIVITY, GoodsListActivity.class, "/app/app_goods_list", "app", null, -1, -2147483648));
    atlas.put("/app/app_goods_order", RouteMeta.build(RouteType.ACTIVITY, GoodsOrderActivity.class, "/app/app_goods_order", "app", null, -1, -2147483648));
    // Each destination is a class literal resolved at compile time. Deleting or renaming an
    // Activity breaks the build here, rather than failing later at navigation time.
    atlas.put("/app/app_illness_detail", RouteMeta.build(RouteType.ACTIVITY, IllnessInfoDetailActivity.class, "/app/app_illness_detail", "app", null, -1, -2147483648));
    atlas.put("/app/app_illness_list", RouteMeta.build(RouteType.ACTIVITY, IllnessInfoListActivity.class, "/app/app_illness_list", "app", null, -1, -2147483648));
    atlas.put("/app/app_infomation_detail", RouteMeta.build(RouteType.ACTIVITY, InfomationDetailActivity.class, "/app/app_infomation_detail", "app", null, -1, -2147483648));
    atlas.put("/app/app_infomation_list", RouteMeta.build(RouteType.ACTIVITY, InfomationListActivity.class, "/app/app_infomation_list", "app", null, -1, -2147483648));
    atlas.put("/app/app_inquiry_suggest", RouteMeta.build(RouteType.ACTIVITY, InquirySuggestActivity.class, "/app/app_inquiry_suggest", "app", null, -1, -2147483648));
    atlas.put("/app/app_integral_activity", RouteMeta.build(RouteType.ACTIVITY, IntegralActActivity.class, "/app/app_integral_activity", "app", null, -1, -2147483648));
    atlas.put("/app/app_integral_detail", RouteMeta.build(RouteType.ACTIVITY, IntegralDetailActivity.class, "/app/app_integral_detail", "app", null, -1, -2147483648));
    atlas.put("/app/app_integral_goods", RouteMeta.build(RouteType.ACTIVITY, IntegralGoodsListActivity.class, "/app/app_integral_goods", "app", null, -1, -2147483648));
    atlas.put("/app/app_integral_list", RouteMeta.build(RouteType.ACTIVITY, IntegralListActivity.class, "/app/app_integral_list", "app", null, -1, -2147483648));
    atlas.put("/app/app_integral_qr", RouteMeta.build(RouteType.ACTIVITY, IntegralQRActivity.class, "/app/app_integral_qr", "app", null, -1, -2147483648));
    // The login and registration screens, here and at the four register keys further down, are
    // separate routes. A flow that needs several of them must navigate to each path in turn.
    atlas.put("/app/app_login_page", RouteMeta.build(RouteType.ACTIVITY, LoginPageActivity.class, "/app/app_login_page", "app", null, -1, -2147483648));
    atlas.put("/app/app_logistics_detail", RouteMeta.build(RouteType.ACTIVITY, LogisticsDetailActivity.class, "/app/app_logistics_detail", "app", null, -1, -2147483648));
    atlas.put("/app/app_my_address_add", RouteMeta.build(RouteType.ACTIVITY, AddressAddActivity.class, "/app/app_my_address_add", "app", null, -1, -2147483648));
    atlas.put("/app/app_my_address_list", RouteMeta.build(RouteType.ACTIVITY, AddressListActivity.class, "/app/app_my_address_list", "app", null, -1, -2147483648));
    atlas.put("/app/app_my_edit_address", RouteMeta.build(RouteType.ACTIVITY, EditAddressActivity.class, "/app/app_my_edit_address", "app", null, -1, -2147483648));
    atlas.put("/app/app_my_edit_phone", RouteMeta.build(RouteType.ACTIVITY, EditPhoneActivity.class, "/app/app_my_edit_phone", "app", null, -1, -2147483648));
    atlas.put("/app/app_my_edit_psw", RouteMeta.build(RouteType.ACTIVITY, EditPasswordActivity.class, "/app/app_my_edit_psw", "app", null, -1, -2147483648));
    atlas.put("/app/app_my_info", RouteMeta.build(RouteType.ACTIVITY, MyInfoActivity.class, "/app/app_my_info", "app", null, -1, -2147483648));
    atlas.put("/app/app_my_map", RouteMeta.build(RouteType.ACTIVITY, MapDetailActivity.class, "/app/app_my_map", "app", null, -1, -2147483648));
    atlas.put("/app/app_my_policy", RouteMeta.build(RouteType.ACTIVITY, PolicyActivity.class, "/app/app_my_policy", "app", null, -1, -2147483648));
    atlas.put("/app/app_my_qr", RouteMeta.build(RouteType.ACTIVITY, MyQRActivity.class, "/app/app_my_qr", "app", null, -1, -2147483648));
    atlas.put("/app/app_my_real_name", RouteMeta.build(RouteType.ACTIVITY, RealNameActivity.class, "/app/app_my_real_name", "app", null, -1, -2147483648));
    atlas.put("/app/app_my_recond", RouteMeta.build(RouteType.ACTIVITY, MyRecondActivity.class, "/app/app_my_recond", "app", null, -1, -2147483648));
    // The key says "drink_smoking" while the class is SelectDrinkMokingActivity. Renaming the
    // class would not change the route, and renaming the key would break every caller that uses
    // the current string.
    atlas.put("/app/app_my_recond_drink_smoking", RouteMeta.build(RouteType.ACTIVITY, SelectDrinkMokingActivity.class, "/app/app_my_recond_drink_smoking", "app", null, -1, -2147483648));
    atlas.put("/app/app_my_recond_eat_sport", RouteMeta.build(RouteType.ACTIVITY, SelectEatSportActivity.class, "/app/app_my_recond_eat_sport", "app", null, -1, -2147483648));
    atlas.put("/app/app_my_recond_illness", RouteMeta.build(RouteType.ACTIVITY, SelectIllnessActivity.class, "/app/app_my_recond_illness", "app", null, -1, -2147483648));
    atlas.put("/app/app_my_recond_medicate", RouteMeta.build(RouteType.ACTIVITY, SelectMedicateActivity.class, "/app/app_my_recond_medicate", "app", null, -1, -2147483648));
    // "app_my_recond_select" and the four "app_my_recond_*" keys above it each map to their own
    // Activity under my.recond. Sharing a prefix does not group them in any way beyond the
    // alphabetical layout.
    atlas.put("/app/app_my_recond_select", RouteMeta.build(RouteType.ACTIVITY, SelectRecondActivity.class, "/app/app_my_recond_select", "app", null, -1, -2147483648));
    atlas.put("/app/app_my_server", RouteMeta.build(RouteType.ACTIVITY, MyServerListActivity.class, "/app/app_my_server", "app", null, -1, -2147483648));
    // This entry uses the imported ServiceInfoActivity from the my.serviceinfo package. A second
    // class with the same simple name is used at the "/app/app_service_info" key further down.
    atlas.put("/app/app_my_service_info", RouteMeta.build(RouteType.ACTIVITY, ServiceInfoActivity.class, "/app/app_my_service_info", "app", null, -1, -2147483648));
    atlas.put("/app/app_my_set", RouteMeta.build(RouteType.ACTIVITY, MySetActivity.class, "/app/app_my_set", "app", null, -1, -2147483648));
    atlas.put("/app/app_order_detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/app/app_order_detail", "app", null, -1, -2147483648));
    atlas.put("/app/app_order_tab", RouteMeta.build(RouteType.ACTIVITY, OrderTabActivity.class, "/app/app_order_tab", "app", null, -1, -2147483648));
    atlas.put("/app/app_pick_point_add", RouteMeta.build(RouteType.ACTIVITY, PickPointAddActivity.class, "/app/app_pick_point_add", "app", null, -1, -2147483648));
    // The four "app_recond_input_*" routes point to four distinct input Activities in the
    // recond.input package. Each caller picks its screen purely by which path string it passes.
    atlas.put("/app/app_recond_input_info", RouteMeta.build(RouteType.ACTIVITY, InputInfoActivity.class, "/app/app_recond_input_info", "app", null, -1, -2147483648));
    atlas.put("/app/app_recond_input_manual", RouteMeta.build(RouteType.ACTIVITY, InputManualActivity.class, "/app/app_recond_input_manual", "app", null, -1, -2147483648));
    atlas.put("/app/app_recond_input_sugar", RouteMeta.build(RouteType.ACTIVITY, InputSugarActivity.class, "/app/app_recond_input_sugar", "app", null, -1, -2147483648));
    atlas.put("/app/app_recond_input_temp", RouteMeta.build(RouteType.ACTIVITY, InputTempActivity.class, "/app/app_recond_input_temp", "app", null, -1, -2147483648));
    atlas.put("/app/app_recond_list_tab", RouteMeta.build(RouteType.ACTIVITY, RecordListTabActivity.class, "/app/app_recond_list_tab", "app", null, -1, -2147483648));
    atlas.put("/app/app_recond_report", RouteMeta.build(RouteType.ACTIVITY, RecondReportActivity.class, "/app/app_recond_report", "app", null, -1, -2147483648));
    // Two history routes exist: this one and "app_recond_sugar_report_history" further down. They
    // target RecondHistoryActivity and RecondSugarHisActivity, both imported from recond.history.
    atlas.put("/app/app_recond_report_history", RouteMeta.build(RouteType.ACTIVITY, RecondHistoryActivity.class, "/app/app_recond_report_history", "app", null, -1, -2147483648));
    atlas.put("/app/app_recond_send", RouteMeta.build(RouteType.ACTIVITY, RecondSendActivity.class, "/app/app_recond_send", "app", null, -1, -2147483648));
    atlas.put("/app/app_recond_sports_plan", RouteMeta.build(RouteType.ACTIVITY, SportsPlanActivity.class, "/app/app_recond_sports_plan", "app", null, -1, -2147483648));
    atlas.put("/app/app_recond_sugar_report_history", RouteMeta.build(RouteType.ACTIVITY, RecondSugarHisActivity.class, "/app/app_recond_sugar_report_history", "app", null, -1, -2147483648));
    // The register keys ("app_register", "app_register_info", "app_register_page",
    // "app_register_replace") map to four different classes across two packages. Whether one
    // screen leads to another is not decided here.
    atlas.put("/app/app_register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/app/app_register", "app", null, -1, -2147483648));
    atlas.put("/app/app_register_info", RouteMeta.build(RouteType.ACTIVITY, RegisterInfoActivity.class, "/app/app_register_info", "app", null, -1, -2147483648));
    atlas.put("/app/app_register_page", RouteMeta.build(RouteType.ACTIVITY, RegPageActivity.class, "/app/app_register_page", "app", null, -1, -2147483648));
    atlas.put("/app/app_register_replace", RouteMeta.build(RouteType.ACTIVITY, RegisterReplaceActivity.class, "/app/app_register_replace", "app", null, -1, -2147483648));
    atlas.put("/app/app_server_agreement", RouteMeta.build(RouteType.ACTIVITY, ServerAgreementActivity.class, "/app/app_server_agreement", "app", null, -1, -2147483648));
    atlas.put("/app/app_server_introduce", RouteMeta.build(RouteType.ACTIVITY, ServerIntroduceActivity.class, "/app/app_server_introduce", "app", null, -1, -2147483648));
    atlas.put("/app/app_service_detail", RouteMeta.build(RouteType.ACTIVITY, ServiceDetailActivity.class, "/app/app_service_detail", "app", null, -1, -2147483648));
    // The fully qualified name is needed because ServiceInfoActivity is already imported from
    // my.serviceinfo for "/app/app_my_service_info". Writing the simple name here would make this
    // key open that other class, so both routes would show the same screen.
    atlas.put("/app/app_service_info", RouteMeta.build(RouteType.ACTIVITY, com.evnolio.deerstewardphone.my.server.info.ServiceInfoActivity.class, "/app/app_service_info", "app", null, -1, -2147483648));
    atlas.put("/app/app_service_infomation_list", RouteMeta.build(RouteType.ACTIVITY, ServerInfomationListActivity.class, "/app/app_service_infomation_list", "app", null, -1, -2147483648));
    // The SOS add and list screens, here and below, are independent entries. Either can be opened
    // directly by its path without going through the other.
    atlas.put("/app/app_sos_add", RouteMeta.build(RouteType.ACTIVITY, SosAddContactsActivity.class, "/app/app_sos_add", "app", null, -1, -2147483648));
    atlas.put("/app/app_sos_list", RouteMeta.build(RouteType.ACTIVITY, SosListActivity.class, "/app/app_sos_list", "app", null, -1, -2147483648));
    atlas.put("/app/app_video_play", RouteMeta.build(RouteType.ACTIVITY, VideoPlayActivity.class, "/app/app_video_play", "app", null, -1, -2147483648));
    // "/app/app_web", "/app/app_web_home" and "/app/app_web_notice" are three distinct keys that
    // go to WebActivity, WebHomeActivity and NoticeWebActivity. The shared prefix plays no part in
    // the match.
    atlas.put("/app/app_web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/app/app_web", "app", null, -1, -2147483648));
    atlas.put("/app/app_web_home", RouteMeta.build(RouteType.ACTIVITY, WebHomeActivity.class, "/app/app_web_home", "app", null, -1, -2147483648));
    atlas.put("/app/app_web_notice", RouteMeta.build(RouteType.ACTIVITY, NoticeWebActivity.class, "/app/app_web_notice", "app", null, -1, -2147483648));
    atlas.put("/app/app_wx_login", RouteMeta.build(RouteType.ACTIVITY, WXLoginActivity.class, "/app/app_wx_login", "app", null, -1, -2147483648));
    // From here on the path segments lack the "app_" prefix the earlier keys carry. They still
    // belong to group "app", because the group argument and the leading "/app/" segment agree.
    atlas.put("/app/assessment_detail", RouteMeta.build(RouteType.ACTIVITY, AssessmentDetailActivity.class, "/app/assessment_detail", "app", null, -1, -2147483648));
    atlas.put("/app/assessment_list", RouteMeta.build(RouteType.ACTIVITY, AssessmentListActivity.class, "/app/assessment_list", "app", null, -1, -2147483648));
    atlas.put("/app/daily_plan", RouteMeta.build(RouteType.ACTIVITY, DailyPlanActivity.class, "/app/daily_plan", "app", null, -1, -2147483648));
    // "/app/msg" opens MsgMainListActivity, not MsgTabActivity or MsgListActivity. Each of the
    // three msg keys is matched whole, so "/app/msg" never catches "/app/msg_list" or
    // "/app/msg_tab".
    atlas.put("/app/msg", RouteMeta.build(RouteType.ACTIVITY, MsgMainListActivity.class, "/app/msg", "app", null, -1, -2147483648));
    atlas.put("/app/msg_list", RouteMeta.build(RouteType.ACTIVITY, MsgListActivity.class, "/app/msg_list", "app", null, -1, -2147483648));
    atlas.put("/app/msg_tab", RouteMeta.build(RouteType.ACTIVITY, MsgTabActivity.class, "/app/msg_tab", "app", null, -1, -2147483648));
    // "notice_detail", "notice_look" and "notice_sos" map to classes in three different msg
    // subpackages. The route names do not mirror that package layout.
    atlas.put("/app/notice_detail", RouteMeta.build(RouteType.ACTIVITY, NoticeDetailActivity.class, "/app/notice_detail", "app", null, -1, -2147483648));
    atlas.put("/app/notice_look", RouteMeta.build(RouteType.ACTIVITY, NoticeLookActivity.class, "/app/notice_look", "app", null, -1, -2147483648));
    atlas.put("/app/notice_sos", RouteMeta.build(RouteType.ACTIVITY, NoticeSosActivity.class, "/app/notice_sos", "app", null, -1, -2147483648));
    // "/app/plan_list" goes to PlanListActivity in msg.planlist. It is a separate route from
    // "/app/app_disease_plan_list" near the top, which targets DiseasePlanListActivity.
    atlas.put("/app/plan_list", RouteMeta.build(RouteType.ACTIVITY, PlanListActivity.class, "/app/plan_list", "app", null, -1, -2147483648));
    // ShopWebActivity is a web screen with its own route, separate from the three "app_web"
    // routes. Opening it needs this exact key.
    atlas.put("/app/shop_web", RouteMeta.build(RouteType.ACTIVITY, ShopWebActivity.class, "/app/shop_web", "app", null, -1, -2147483648));
    // This is the last put, so after the method returns the map holds these 93 routes along with
    // whatever it held before. The method never removes entries.
    atlas.put("/app/update_notice", RouteMeta.build(RouteType.ACTIVITY, UpdateNoticeActivity.class, "/app/update_notice", "app", null, -1, -2147483648));
  }
}
