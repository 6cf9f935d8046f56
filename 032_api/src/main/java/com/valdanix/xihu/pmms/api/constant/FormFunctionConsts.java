package com.valdanix.xihu.pmms.api.constant;

/**
 * Codes are boxed Integers, so compare them with equals rather than ==.
 */
public class FormFunctionConsts {

    /**
     * 按钮种类
     * LEFT_BUTTON = 1;//左侧按钮
     * RIGHT_BUTTON = 2;//右侧按钮
     * CHILD_BUTTON = 3;//子表上方按钮
     */
    public static final Integer LEFT_BUTTON = 1;
    public static final Integer RIGHT_BUTTON = 2;
    public static final Integer CHILD_BUTTON = 3;
}
