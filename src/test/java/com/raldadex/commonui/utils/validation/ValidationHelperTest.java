/*
 * Exercises ValidationHelper with the validator types a form uses: empty, regex, phone, ID number,
 * positive number and length range. The validate helper builds a fresh helper, types into one
 * shared EditText and runs validate(). A pass must leave the text as typed and show no toast. A
 * failure must empty the field and toast a message, read back from the toast view's tag. Messages
 * are the given text prefixed with the field name, or only the text when the name is omitted or
 * empty, and validators are checked in the order they were added.
 */
package com.raldadex.commonui.utils.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.raldadex.commonui.utils.validation.validationtype.BaseValidate;
import com.raldadex.commonui.utils.validation.validationtype.EmptyValidate;
import com.raldadex.commonui.utils.validation.validationtype.IDNumberValidate;
import com.raldadex.commonui.utils.validation.validationtype.NumberValidate;
import com.raldadex.commonui.utils.validation.validationtype.PhoneValidate;
import com.raldadex.commonui.utils.validation.validationtype.RangeValidate;
import com.raldadex.commonui.utils.validation.validationtype.RegexValidate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Screens add validators for their fields, call validate() and the helper toasts the first failure
 * and empties that field. Validators are built the way the screens build them.
 */
@RunWith(RobolectricTestRunner.class)
public class ValidationHelperTest {

    /**
     * One field shared by every validator and call; each validate call overwrites its text first.
     */
    private final EditText field = new EditText(RuntimeEnvironment.getApplication());

    /** Types the text and validates; null when it passes, else the message toasted. */
    private String validate(String text, BaseValidate... validators) {
        // A new helper per call, so validators from an earlier call do not carry over.
        ValidationHelper helper = new ValidationHelper();
        for (BaseValidate v : validators) {
            helper.addValidation(v);
        }
        field.setText(text);
        int shown = ShadowToast.shownToastCount();
        boolean ok = helper.validate();
        shadowOf(Looper.getMainLooper()).idle();
        if (ok) {
            assertEquals("no toast when it passes", shown, ShadowToast.shownToastCount());
            assertEquals(text, field.getText().toString());
            return null;
        }
        assertEquals("", field.getText().toString());
        return String.valueOf(ShadowToast.getLatestToast().getView().getTag());
    }

    @Test
    public void emptyFieldAsksForItByNameBeforeLaterRulesOfTheChain() {
        // RealNameActivity: name must be given, then be Chinese.
        BaseValidate empty = new EmptyValidate(field, "", "姓名");
        BaseValidate chinese = new RegexValidate(field, "请输入中文", "姓名", "^[\\u4e00-\\u9fa5]+$");
        // The empty check runs first, so "" reports "请输入" plus the name and never reaches the
        // regex. "Tom" passes it and then fails the regex, giving name plus message: "姓名请输入中文".
        assertEquals("请输入姓名", validate("", empty, chinese));
        assertEquals("姓名请输入中文", validate("Tom", empty, chinese));
        assertNull(validate("张三", empty, chinese));
    }

    @Test
    public void phoneMustBeAnElevenDigitMobileNumber() {
        // AddressAddActivity
        BaseValidate phone = new PhoneValidate(field, "输入错误", "手机号");
        // Ten digits fail for length. The next number has eleven digits but starts with 12 and
        // still fails, while 13800000001 passes.
        assertEquals("手机号输入错误", validate("1380000000", phone));
        assertEquals("手机号输入错误", validate("12800000001", phone));
        assertNull(validate("13800000001", phone));
    }

    @Test
    public void idNumberMustHaveEighteenCharacters() {
        // RealNameActivity
        BaseValidate id = new IDNumberValidate(field, "输入身份证号错误，请重新输入", "");
        // 16 characters fail; 18 with a trailing X pass. The name is empty, so the message stands
        // alone.
        assertEquals("输入身份证号错误，请重新输入", validate("1101051949123100", id));
        assertNull(validate("11010519491231002X", id));
    }

    @Test
    public void numberMustBeAPositiveWholeNumber() {
        BaseValidate number = new NumberValidate(field, "请输入正整数", "数量");
        // Zero and a decimal both fail; only a whole number above zero such as 12 passes.
        assertEquals("数量请输入正整数", validate("0", number));
        assertEquals("数量请输入正整数", validate("1.5", number));
        assertNull(validate("12", number));
    }

    @Test
    public void lengthMustLieInTheRangeBothEndsIncluded() {
        // EditPasswordActivity: an empty message names the range.
        BaseValidate range = new RangeValidate(field, "", "新密码", 6, 20);
        // Lengths 5 and 21 fail, 6 and 20 pass, so both ends are included. With an empty message
        // the helper writes name plus "长度为6-20位".
        assertEquals("新密码长度为6-20位", validate("12345", range));
        assertEquals("新密码长度为6-20位", validate("123456789012345678901", range));
        assertNull(validate("123456", range));
        assertNull(validate("12345678901234567890", range));
    }

    @Test
    public void regexWithoutNameReportsItsMessage() {
        // The three-argument form takes no name, so the failure is the message only.
        BaseValidate code = new RegexValidate(field, "验证码为6位数字", "^\\d{6}$");
        assertEquals("验证码为6位数字", validate("12a456", code));
        assertNull(validate("123456", code));
    }
}
