package com.evnolio.deerstewardphone.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evnolio.base.bean.family.FamilyInfo;
import com.evnolio.deerstewardphone.AppTestSupport;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.family.add.AddFamilyInfoActivity;
import com.evnolio.deerstewardphone.family.add.AddFamilyPhoneActivity;
import com.evnolio.deerstewardphone.family.addpage.FamilyAddListActivity;
import com.evnolio.deerstewardphone.family.edit.EditFamilyIdCardActivity;
import com.evnolio.deerstewardphone.family.edit.EditFamilyPhoneActivity;
import com.evnolio.deerstewardphone.family.group.FamilyListActivity;
import com.evnolio.deerstewardphone.login.register.RegPageActivity;
import com.evnolio.deerstewardphone.my.qr.MyQRActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import standin.host.AppRunner;

/** The family jobs, run from the launcher against the backend stand-in. */
@RunWith(AppRunner.class)
public class FamilyJobsTest {

    /**
     * Starts at 100, so the first number drawn is 101; phone() and idCard() both draw from it,
     * each call taking a new number.
     */
    private static final AtomicInteger NEXT = new AtomicInteger(100);
    private final AppTestSupport app = new AppTestSupport();

    // ------------------------------------------------------------------ family group

    @Test
    public void theMasterSeesTheFamilyRenamesItAndRemovesAMember() {
        // The member to be removed gets an identity name, and the list is expected to show that
        // name, 赵强, which the removal prompt then quotes.
        String master = account("户主"), kept = account("王芳"), removed = account("小强");
        app.backend().setIdentity(removed, "赵强", idCard());
        app.backend().joinFamily(kept, master);
        app.backend().joinFamily(removed, master);
        openFamily(master);
        // Three members: the master and the two who joined.
        assertTrue(app.describe(), app.shows("家庭成员(3)") && app.shows("王芳") && app.shows("赵强") && app.shows("添加家人"));

        app.click(R.id.stv_name);
        app.type(app.dialogInput(), "幸福一家");
        app.clickText("确定");
        app.idleUntil(() -> app.shows("幸福一家"));
        // The new name is checked in the backend too, as the master's familyName.
        assertEquals("幸福一家", person(master).get("familyName").getAsString());

        app.click(rowControl("赵强"));
        assertTrue(app.shows("确定要删除赵强,该成员持有的设备也一并会删除？"));
        app.clickText("确定");
        app.idleUntil(() -> app.shows("家庭成员(2)"));
        assertFalse(app.shows("赵强"));
        // Removal takes out only the removed member; the other one still shares the master's
        // familyMaster.
        assertFalse(sameFamily(removed, master));
        assertTrue(sameFamily(kept, master));
    }

    @Test
    public void aMemberLeavesTheFamilyOnlyWhenConfirming() {
        String master = account("户主"), member = account("孙丽");
        app.backend().joinFamily(member, master);
        openFamily(member);
        assertFalse(app.describe(), app.shows("添加家人"));
        // A plain member sees no add entry and no remove control on the master's row.
        assertFalse(rowControl("户主").isShown());

        app.clickText("退出家庭");
        assertTrue(app.shows("确定要退出此家庭群吗？"));
        app.clickText("取消");
        // Gives any request a cancelled dialog might start 300 ms to land before the backend is
        // checked.
        app.idleFor(300);
        assertTrue(sameFamily(member, master));
        assertTrue(app.current() instanceof FamilyListActivity);

        app.press(R.id.rb_exit);
        app.clickText("确定");
        app.idleUntil(() -> !(app.current() instanceof FamilyListActivity));
        assertFalse(sameFamily(member, master));
    }

    @Test
    public void renamingNeedsANameAndCancelledRemovalKeepsTheMember() {
        String master = account("户主"), member = account("周杰");
        app.backend().joinFamily(member, master);
        openFamily(master);

        app.click(R.id.stv_name);
        // An empty name disables the dialog's confirm button, so the default name 我的家庭 stays in
        // the backend.
        app.type(app.dialogInput(), "");
        assertFalse(app.viewWithText("确定").isEnabled());
        app.clickText("取消");
        assertEquals("我的家庭", person(master).get("familyName").getAsString());

        app.click(rowControl("周杰"));
        app.clickText("取消");
        app.idleFor(300);
        assertTrue(sameFamily(member, master));
        assertTrue(app.shows("家庭成员(2)"));
    }

    // ------------------------------------------------------------------ add by phone

    @Test
    public void theMasterFindsAnAccountByPhoneAndAddsItToTheFamily() {
        String master = account("户主"), other = account("吴敏");
        openFamily(master);
        app.clickText("添加家人");
        app.waitFor(FamilyAddListActivity.class);

        // Searches for the other account's phone, which account() returned.
        app.type(R.id.et_phone, other);
        app.click(R.id.tv_search);
        // ll_add is the result for a registered account outside the family, ll_reg the one for an
        // unknown phone, and ll_un_add the one for a current member, as the tests below use them.
        app.idleUntil(() -> shown(R.id.ll_add));
        assertTrue(app.shows(other));

        app.click(R.id.rb_add);
        assertTrue(app.shows("是否添加该用户为家人(" + other + ")"));
        app.clickText("确定");
        app.idleUntil(() -> app.shows("添加家人成功！\n新账号可通过此手机号直接登录"));
        assertTrue(sameFamily(other, master));

        app.clickText("去查看");
        app.waitFor(FamilyListActivity.class);
        app.idleUntil(() -> app.shows("家庭成员(2)"));
        assertTrue(app.shows("吴敏"));
    }

    @Test
    public void anUnregisteredPhoneIsRegisteredOnTheMembersBehalf() {
        // phone() without account() gives a number the backend does not know.
        String master = account("户主"), newcomer = phone();
        openFamily(master);
        app.clickText("添加家人");
        app.type(R.id.et_phone, newcomer);
        app.click(R.id.tv_search);
        app.idleUntil(() -> shown(R.id.ll_reg));

        app.click(R.id.rb_reg);
        app.waitFor(RegPageActivity.class);
        // The register page arrives with the searched phone already filled in.
        assertEquals(newcomer, app.centerEdit(R.id.stv_phone).getText().toString());
        app.click(R.id.rb_code);
        app.idleUntil(() -> app.backend().lastSmsCode(newcomer) != null);
        app.type(app.centerEdit(R.id.stv_code), app.backend().lastSmsCode(newcomer));
        app.type(app.centerEdit(R.id.stv_now_psw), "pass1234");
        app.type(app.centerEdit(R.id.stv_retry_psw), "pass1234");
        app.click(R.id.rb_reg);
        app.idleUntil(() -> app.shows("注册成功!"));

        assertNotNull(person(newcomer));
        // Registering from the family page also puts the new account in the master's family.
        assertTrue(sameFamily(newcomer, master));
    }

    @Test
    public void searchingWithoutAPhoneAsksForOneAndAFamilyMemberShowsAsAdded() {
        String master = account("户主"), member = account("郑爽");
        app.backend().joinFamily(member, master);
        openFamily(master);
        app.clickText("添加家人");
        app.click(R.id.tv_search);
        assertEquals("请输入搜索手机号", app.toast());
        assertFalse(shown(R.id.ll_add));

        app.type(R.id.et_phone, member);
        app.click(R.id.tv_search);
        app.idleUntil(() -> shown(R.id.ll_un_add));
        assertTrue(app.shows("郑爽"));
    }

    // ------------------------------------------------------------------ add by name and ID number

    @Test
    public void aMemberIsAddedByNameAndIdNumberThenPhoneAndCode() {
        String master = account("户主"), idCard = idCard(), phone = phone();
        loginAs(master);
        // The add-by-identity page is opened by route with the master's userId, read from the
        // backend.
        app.go(app.route("/app/app_family_info_add").withString("masterId", userId(master)));
        app.waitFor(AddFamilyInfoActivity.class);
        app.type(R.id.ce_name, "钱多多");
        app.type(R.id.ce_idcard, idCard);
        app.click(R.id.rb_sure);

        app.waitFor(AddFamilyPhoneActivity.class);
        app.type(R.id.ce_account, phone);
        app.click(R.id.rb_code);
        app.idleUntil(() -> app.backend().lastSmsCode(phone) != null);
        app.type(R.id.ce_code, app.backend().lastSmsCode(phone));
        app.click(R.id.rb_sure);
        // Success shows as a toast, then both add pages must close.
        app.idleUntil(() -> "添加家人成功".equals(app.toast()));
        app.idleUntil(() -> !(app.current() instanceof AddFamilyPhoneActivity) && !(app.current() instanceof AddFamilyInfoActivity));

        // The new member's account is keyed by the phone given on the second step.
        JsonObject added = person(phone);
        assertEquals("钱多多", added.get("name").getAsString());
        assertEquals(idCard, added.get("idCard").getAsString());
        assertTrue(sameFamily(phone, master));
    }

    @Test
    public void anIdNumberOfAnAccountWithAPhoneIsAddedAtOnce() {
        String master = account("户主"), other = account("冯晓"), idCard = idCard();
        // An existing account gets this name and ID number, so the first step finds it and adds it
        // with no phone step.
        app.backend().setIdentity(other, "冯晓", idCard);

        loginAs(master);
        app.go(app.route("/app/app_family_info_add").withString("masterId", userId(master)));
        app.type(R.id.ce_name, "冯晓");
        app.type(R.id.ce_idcard, idCard);
        app.click(R.id.rb_sure);
        app.idleUntil(() -> "添加家人成功".equals(app.toast()));
        assertTrue(sameFamily(other, master));
    }

    @Test
    public void nameAndIdMistakesAreToldAndTheFieldCleared() {
        String master = account("户主");
        loginAs(master);
        app.go(app.route("/app/app_family_info_add").withString("masterId", userId(master)));

        // A non-Chinese name is refused with a toast, and the name field is emptied.
        app.type(R.id.ce_name, "Tom");
        app.type(R.id.ce_idcard, idCard());
        app.click(R.id.rb_sure);
        assertEquals("姓名请输入中文", app.toast());
        assertEquals("", ((EditText) app.view(R.id.ce_name)).getText().toString());

        app.type(R.id.ce_name, "陈晨");
        // Birth month 13 makes this 18-digit ID number invalid.
        app.type(R.id.ce_idcard, "110101199013011234");
        app.press(R.id.rb_sure);
        assertEquals("输入身份证号错误，请重新输入", app.toast());
        assertTrue(app.current() instanceof AddFamilyInfoActivity);
    }

    @Test
    public void anEmptySmsCodeIsAskedForOnThePhoneStep() {
        String master = account("户主"), phone = phone();
        loginAs(master);
        // Opens the phone step directly with the name and ID already given, to reach the
        // empty-code case.
        app.go(app.route("/app/app_family_phone_add").withString("masterId", userId(master))
                .withString("idcard", idCard()).withString("name", "林立"));
        app.type(R.id.ce_account, phone);
        app.click(R.id.rb_sure);
        assertEquals("请输入验证码", app.toast());
        // No account was created for the phone.
        assertNull(person(phone));
    }

    // ------------------------------------------------------------------ complete a member's ID or phone

    @Test
    public void aMembersIdNumberAndPhoneAreCompleted() {
        String master = account("户主"), member = account("小宝"), idCard = idCard(), newPhone = phone();
        app.backend().joinFamily(member, master);
        loginAs(master);
        // The member's backend JSON becomes the FamilyInfo the edit pages take; the same object
        // serves both edits.
        FamilyInfo info = new Gson().fromJson(person(member), FamilyInfo.class);

        app.go(app.route("/app/app_family_idcard_edit").withSerializable("info", info));
        app.waitFor(EditFamilyIdCardActivity.class);
        assertEquals(member, textOf(R.id.tv_phone));
        app.type(R.id.et_name, "何小宝");
        app.type(R.id.ev_idcard, idCard);
        app.click(R.id.rb_sure);
        app.idleUntil(() -> !(app.current() instanceof EditFamilyIdCardActivity));
        assertEquals(idCard, person(member).get("idCard").getAsString());
        assertEquals("何小宝", person(member).get("name").getAsString());

        app.go(app.route("/app/app_family_phone_edit").withSerializable("info", info));
        app.waitFor(EditFamilyPhoneActivity.class);
        // Ten digits, one short, so the code request is refused with a toast.
        app.type(R.id.et_phone, newPhone.substring(0, 10));
        app.click(R.id.rb_code);
        assertEquals("请正确输入手机号", app.toast());
        app.type(R.id.et_phone, newPhone);
        app.press(R.id.rb_code);
        app.idleUntil(() -> app.backend().lastSmsCode(newPhone) != null);
        app.type(R.id.et_code, app.backend().lastSmsCode(newPhone));
        app.click(R.id.rb_sure);
        app.idleUntil(() -> !(app.current() instanceof EditFamilyPhoneActivity));
        // After the change the old phone finds no person, and the new phone belongs to the
        // master's family.
        assertNull(person(member));
        assertEquals(userId(master), person(newPhone).get("familyMaster").getAsString());
    }

    // ------------------------------------------------------------------ QR codes

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myQrCodeIsShownAndSavedToTheGallery() throws Exception {
        String me = account("扫码人");
        loginAs(me);
        app.tab("我的");
        app.click(R.id.ll_qr_code);
        MyQRActivity screen = app.waitFor(MyQRActivity.class);
        app.idleUntil(() -> ((android.widget.ImageView) app.view(R.id.iv_qr)).getDrawable() != null);

        // what the gallery keeps for the first picture inserted into the media store
        ShadowContentResolver resolver = Shadows.shadowOf(screen.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The shadow resolver sends writes to the first media-store image URI into saved, so the
        // PNG the page stores can be read back.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        app.click(R.id.ll_down);

        assertEquals("已经保存到相册！", app.toast());
        // The first insert the resolver recorded must be a PNG.
        assertEquals("image/png", resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
        Bitmap png = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        // Decoding the saved PNG as a QR code must give the backend's web URL, then
        // native/user?phone=, then the account's phone.
        assertEquals(app.backend().webUrl() + "native/user?phone=" + me, readQr(png));
    }

    @Test
    public void theFamilyQrEntryOpensTheFamilyCodePage() {
        openFamily(account("户主"));
        app.click(R.id.stv_qr_code);
        app.waitFor(com.evnolio.deerstewardphone.family.qrcode.FamilyQRCodeActivity.class);
    }

    // ------------------------------------------------------------------ helpers

    /** A fresh account of the stand-in with this nickname and its own family; gives its phone. */
    private String account(String nickName) {
        String phone = phone();
        app.backend().addAccount(phone, AppTestSupport.PASSWORD, nickName);
        return phone;
    }

    private static String phone() {
        // 1391717 plus the counter padded to four digits, e.g. 101 gives 13917170101; the result
        // stays at eleven digits while the counter is below 10000.
        return "1391717" + String.format("%04d", NEXT.incrementAndGet());
    }

    /** A valid 18-digit ID number (born 1990-01-01) not used before in this class. */
    private static String idCard() {
        // Region 110101, birth date 19900101 and a three-digit sequence from the counter mod 1000,
        // then the check character: the 17 digits times their weights, summed mod 11, index into
        // 10X98765432. For counter 101 the body 11010119900101101 sums to 114, and 114 mod 11 = 4
        // gives 8, so the result is 110101199001011018.
        String body = "11010119900101" + String.format("%03d", NEXT.incrementAndGet() % 1000);
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int s = 0;
        for (int i = 0; i < 17; i++) s += (body.charAt(i) - '0') * w[i];
        return body + "10X98765432".charAt(s % 11);
    }

    private void loginAs(String phone) {
        app.login(phone, AppTestSupport.PASSWORD);
    }

    /** Logs in and opens 我的 → 亲情列表. */
    private void openFamily(String phone) {
        loginAs(phone);
        app.tab("我的");
        app.click(R.id.tv_family);
        app.waitFor(FamilyListActivity.class);
        // Loading is done once the member count header shows and isn't (0).
        app.idleUntil(() -> app.texts().stream().anyMatch(t -> t.startsWith("家庭成员(") && !t.equals("家庭成员(0)")));
    }

    private boolean shown(int id) {
        View v = app.current().findViewById(id);
        // A view that is missing or hidden counts as not shown.
        return v != null && v.isShown();
    }

    private JsonObject person(String phone) {
        String json = app.backend().person(phone);
        // Gives null when the backend has no person for the phone, which the tests use to check
        // that no account exists.
        return json == null ? null : JsonParser.parseString(json).getAsJsonObject();
    }

    private String userId(String phone) {
        return person(phone).get("userId").getAsString();
    }

    private boolean sameFamily(String a, String b) {
        return person(a).get("familyMaster").getAsString().equals(person(b).get("familyMaster").getAsString());
    }

    /** The remove control (R.id.right) of the member row showing this name. */
    private View rowControl(String name) {
        // Climbs from the name's view until its parent contains R.id.right, which reaches the row
        // that holds the control, then returns that control.
        View v = app.viewWithText(name);
        while (((ViewGroup) v.getParent()).findViewById(R.id.right) == null) v = (View) v.getParent();
        return ((ViewGroup) v.getParent()).findViewById(R.id.right);
    }

    private String textOf(int id) {
        return ((android.widget.TextView) app.view(id)).getText().toString();
    }

    private static String readQr(Bitmap bitmap) throws Exception {
        // Copies the bitmap's pixels into an ARGB array, wraps them as a luminance source and
        // decodes them with ZXing's MultiFormatReader, which throws when no code is found.
        int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), px);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
