/*
 * Masks personal data for display, with each constant choosing its own masking rule in
 * desensitized. The weight arguments are read only by CUSTOM.
 */
package com.valdanix.xihu.permissioncenter.api;

import cn.hutool.core.util.StrUtil;

/**
 * 敏感类型
 */
public enum SensitiveType {
    /**
     * 姓名{@link SensitiveType#desensitized}
     **/
    PERSON_NAME,
    /**
     * 身份证号{@link SensitiveType#desensitized}
     **/
    IDENTIFICATION_NUMBER,
    /**
     * 车牌号 {@link SensitiveType#desensitized}
     **/
    LICENSE_NUMBER,
    /**
     * 手机号 {@link SensitiveType#desensitized}
     **/
    MOBILE_PHONE_NUMBER,
    /**
     * 固定电话 {@link SensitiveType#desensitized}
     **/
    TELEPHONE_NUMBER,
    /**
     * 邮箱{@link SensitiveType#desensitized}
     **/
    EMAIL,
    /**
     * 银行卡号 {@link SensitiveType#desensitized}
     **/
    BANK_CARD_NUMBER,
    /**
     * 自定义 {@link SensitiveType#desensitized}
     **/
    CUSTOM;

    /**
     * 脱敏
     * @param totalWeight 总权重， 大于0时生效，否则默认隐藏中间三分之一的长度
     * @param startWeight 隐藏开始位置权重， 不大于总权重时生效，否则默认隐藏中间三分之一的长度
     * @param endWeight 隐藏结束位置权重， 不大于总权重时生效，否则默认隐藏中间三分之一的长度
     */
    public String desensitized(String value, int totalWeight, int startWeight, int endWeight) {
        // Blank input is returned unchanged, so null or whitespace never reaches the masking
        // below.
        if(StrUtil.isBlank(value)){
            return  value;
        }
        int length = StrUtil.length(value);
        switch (this) {
            case PERSON_NAME: {
                // Masks only the first character, e.g. a two-character name keeps its second
                // character.
                return StrUtil.hide(value, 0, 1);
            }
            case IDENTIFICATION_NUMBER: {
                // Needs a run of exactly 18 word characters: it keeps the 1st, 5th–12th and 18th
                // and stars the rest.
                return value.replaceAll("(\\w)\\w{3}(\\w{8})\\w{5}(\\w)", "$1***$2*****$3");
            }
            case LICENSE_NUMBER: {
                return StrUtil.hide(value, length / 3, length * 2 / 3);
            }
            case MOBILE_PHONE_NUMBER: {
                // Keeps the first 3 and last 4 characters, e.g. length 11 gives hide(3, 7).
                return StrUtil.hide(value, 3, length - 4);
            }
            case TELEPHONE_NUMBER: {
                return StrUtil.hide(value, 4, length - 4);
            }
            case EMAIL: {
                // Keeps up to 3 leading word characters before '@', collapsing the rest of the
                // local part to three stars.
                return value.replaceAll("(\\w{1,3})\\w*(\\@\\w*)", "$1***$2");
            }
            case BANK_CARD_NUMBER: {
                return StrUtil.hide(value, 6, length - 4);
            }
            case CUSTOM: {
                if(totalWeight > 0 && startWeight <= totalWeight && endWeight <= totalWeight) {
                    // Hides the span at the given fractions of length, e.g. length 12, weights
                    // 4/1/3 gives hide(3, 9).
                    return StrUtil.hide(value, length * startWeight / totalWeight, length * endWeight / totalWeight);

                }
                // Falls back to hiding the middle third, e.g. length 9 gives hide(3, 6).
                return StrUtil.hide(value, length / 3, length * 2 / 3);
            }
			default:
				return StrUtil.hide(value, length / 3, length * 2 / 3);
        }
    }
}
