/*
 * Holds what every check shares: the field it reads, a display name, a failure message and a type
 * code, which ValidationHelper switches on to pick a rule. Subclasses set these in their
 * constructors and, for types 9 to 11, override check(); the base check() always passes.
 */
package com.raldadex.commonui.utils.validation.validationtype;

import android.widget.EditText;

/**
 * @类描述：基本校验
 */
public class BaseValidate {
    //错误提示
    public static final String ERROR_MSG = "输入错误，请重新输入";
    //空消息
    public static final String EMPTY_MSG = "请输入";

    /**
     * 基类型
     */
    public static final int TYPE_BASE = 0;

    /**
     * 常用类型
     */
    //非空
    public static final int TYPE_EMPTY = 1;
    //数字
    public static final int TYPE_NUMBER = 2;
    //手机
    public static final int TYPE_PHONE = 3;
    //身份证
    public static final int TYPE_ID_NUMBER = 4;
    //范围
    public static final int TYPE_RANGE = 5;
    //正则
    public static final int TYPE_REGEX = 6;

    /**
     * ValidationHelper handles types 9 and 10 alike: both call check() and fail when it returns
     * false.
     */
    public static final int TYPE_DEFAUT = 9;
    public static final int TYPE_EDIT_DEFAUT = 10;

    /**
     * A custom check whose result comes from the isCheck flag of the object a listener returns, as
     * InCheckValidate does.
     */
    public static final int TYPE_CHECK = 11;

    //等于
    public static final int STATE_EQUALS = 1;
    //不等于
    public static final int STATE_UN_EQUALS = 2;
    //包含
    public static final int STATE_CONTAINS = 3;
    //不包含
    public static final int STATE_UN_CONTAINS = 4;
    //默认，不做比较
    public static final int STATE_BASE = 0;

    protected EditText editText;
    protected String message;
    protected String name;
    protected int type;

    //该字段只能在 type 为 11 的时候生效
    public boolean isCheck = true;

    public BaseValidate() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public BaseValidate setMessage(String message) {
        this.message = message;
        return this;
    }

    public EditText getEditText() {
        return editText;
    }

    public BaseValidate setEditText(EditText editText) {
        this.editText = editText;
        return this;
    }

    public int getType() {
        return type;
    }

    public BaseValidate setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * The default for types with no logic of their own; returning true means a bare BaseValidate
     * of a check-based type always passes.
     */
    public boolean check() {
        return true;
    }

}
