/*
 * Defines six delivery channels for a message, each with a numeric code from 1 to 6 and a Chinese
 * label, plus a reverse lookup by code.
 */
package com.valdanix.xihu.message.api.enums;

import lombok.Getter;

@Getter
public enum MessageSendTypeEnum {
    INNER(1,"站内消息"),
    SMS(2,"短信"),
    APP(3,"app消息"),
    EMAIL(4,"邮件"),
    TELEPHONE(5,"电话"),
    DINGDING(6,"钉钉"),
    ;

    private Integer type;
    private String desc;

    MessageSendTypeEnum(Integer type, String desc){
        this.type = type;
        this.desc = desc;
    }
    /**
     * Compares with equals on the boxed code, so a null or unmatched code such as 7 returns null
     * rather than throwing.
     */
    public static MessageSendTypeEnum getEnumByType(Integer type) {
        MessageSendTypeEnum dataTypeEnum = null;
        for (MessageSendTypeEnum enums : values()) {
            if (enums.getType().equals(type)) {
                dataTypeEnum = enums;
            }
        }
        return dataTypeEnum;
    }
}
