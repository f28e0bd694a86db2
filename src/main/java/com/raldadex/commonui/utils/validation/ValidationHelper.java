/*
 * Runs field checks in the order they were added and stops at the first one that fails. For each
 * check it reads the text of the check's EditText, picks a rule by the check's type code, and on
 * failure may show a toast built from the check's name and message and may clear the field. Type
 * codes 5 and 6 are cast to RangeValidate and RegexValidate, so each check's type must match its
 * class; codes 9 to 11 defer to the check's own check() method.
 */
package com.raldadex.commonui.utils.validation;

import android.view.Gravity;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.R;
import com.raldadex.commonui.utils.validation.validationtype.BaseValidate;
import com.raldadex.commonui.utils.validation.validationtype.RangeValidate;
import com.raldadex.commonui.utils.validation.validationtype.RegexValidate;

import java.util.ArrayList;
import java.util.List;

public class ValidationHelper {

    private int resId = R.mipmap.ic_error_popup;

    private int gravity = Gravity.CENTER;

    private List<BaseValidate> validateList = new ArrayList<>();

    public ValidationHelper() {
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * ValidationHelper().addValidation(a).addValidation(b).validate().
     */
    public ValidationHelper addValidation(BaseValidate validate) {
        validateList.add(validate);
        return this;
    }

    public boolean validate() {
        return validate(true, true);
    }

    /**
     * isToast controls whether a failure shows a message, and isClearText whether the failing
     * field is emptied; the no-argument form turns both on. An empty list gives true.
     */
    public boolean validate(boolean isToast, boolean isClearText) {
        if (validateList == null || validateList.size() <= 0) {
            return true;
        }

        for (BaseValidate validate : validateList) {
            // A check without an EditText is tested against an empty string, so rules such as
            // TYPE_EMPTY and TYPE_NUMBER fail for it.
            String valieteStr = "";
            if (validate.getEditText() != null) {
                valieteStr = validate.getEditText().getText().toString();
            }
            // A type code with no case here falls through the switch, so that check passes.
            switch (validate.getType()) {
                //常用校验
                case BaseValidate.TYPE_BASE:
                    break;
                case BaseValidate.TYPE_EMPTY:
                    if (StringUtils.isEmpty(valieteStr)) {
                        // Fills in a default prompt of 请输入 plus the name only when no message was
                        // given; it is stored on the check, so it stays set for later runs.
                        if (StringUtils.isEmpty(validate.getMessage())) {
                            validate.setMessage("请输入" + validate.getName());
                        }
                        validateFail(validate, isToast, isClearText);
                        return false;
                    }
                    break;
                case BaseValidate.TYPE_NUMBER:
                    // Accepts only a positive integer without leading zeros: "12" passes, while
                    // "0", "012" and "" fail.
                    if (!RegexUtils.isMatch("^[1-9]\\d*$", valieteStr)) {
                        validateFail(validate, isToast, isClearText);
                        return false;
                    }
                    break;
                case BaseValidate.TYPE_PHONE:
                    if (!RegexUtils.isMobileExact(valieteStr)) {
                        validateFail(validate, isToast, isClearText);
                        return false;
                    }
                    break;
                case BaseValidate.TYPE_ID_NUMBER:
                    if (!RegexUtils.isIDCard18(valieteStr)) {
                        validateFail(validate, isToast, isClearText);
                        return false;
                    }
                    break;
                //范围检测
                case BaseValidate.TYPE_RANGE:
                    RangeValidate rangeValidate = ((RangeValidate) validate);
                    // Compares the character count with inclusive bounds: with min 6 and max 12, a
                    // 3-character entry fails and a 6-character one passes.
                    if (valieteStr.length() < rangeValidate.getMin() || valieteStr.length() > rangeValidate.getMax()) {
                        validateFail(validate, isToast, isClearText);
                        return false;
                    }
                    break;
                //常用正则
                case BaseValidate.TYPE_REGEX:
                    if (!RegexUtils.isMatch(((RegexValidate) validate).getRegex(), valieteStr)) {
                        validateFail(validate, isToast, isClearText);
                        return false;
                    }
                    break;

                // Codes 9, 10 and 11 all delegate to the subclass's check(), and a false result
                // counts as a failure.
                case BaseValidate.TYPE_DEFAUT:
                    if (!validate.check()) {
                        validateFail(validate, isToast, isClearText);
                        return false;
                    }
                    break;
                case BaseValidate.TYPE_EDIT_DEFAUT:
                    if (!validate.check()) {
                        validateFail(validate, isToast, isClearText);
                        return false;
                    }
                    break;
                case BaseValidate.TYPE_CHECK:
                    if (!validate.check()) {
                        validateFail(validate, isToast, isClearText);
                        return false;
                    }
                    break;
            }
        }

        return true;
    }

    /**
     * 校验文本是否为空
     *
     * @param valStr   校验字符串
     */
    private boolean validateEmpty(BaseValidate validate, String valStr) {
        // Unlike the TYPE_EMPTY branch, this always overwrites the check's message, and it reports
        // through the one-argument validateFail, which neither prefixes the name nor clears the
        // field.
        if (StringUtils.isEmpty(valStr)) {
            validate.setMessage("请输入" + validate.getName());
            validateFail(validate);
            return false;
        }
        return true;
    }

    /**
     * 校验不通过
     */
    private void validateFail(BaseValidate validate) {
        showMessage(validate.getMessage());
    }

    /**
     * Builds the toast text in one of three ways. With no message it is the name plus 输入错误，请重新输入.
     * A message that does not contain the name gets the name put in front, e.g. 手机号 and 格式错误 give
     * 手机号格式错误. Otherwise the message is shown as is.
     */
    private void validateFail(BaseValidate validate, boolean isToast, boolean isClearText) {
        if (validate == null) {
            return;
        }
        if (isToast) {
            String message = "输入错误，请重新输入";
            if (StringUtils.isEmpty(validate.getMessage())) {
                message = validate.getName() + message;
            } else if (validate.getName() != null && !validate.getMessage().contains(validate.getName())) {
                message = validate.getName() + validate.getMessage();
            } else {
                message = validate.getMessage();
            }
            showMessage(message);
        }
        // Clearing happens even when isToast is false, so the field can be emptied without any
        // message.
        if (isClearText && validate.getEditText() != null) {
            validate.getEditText().setText("");
        }
    }

    private void showMessage(String message) {
        ToastImgUtil.showShort(message);
    }
}
