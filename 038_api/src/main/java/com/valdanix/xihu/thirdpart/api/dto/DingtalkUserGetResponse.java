/*
 * Holds a DingTalk user's ids, name, mobile, email, avatar, job number and position. A field that
 * is renamed or retyped here is no longer filled by the property copy.
 */
package com.valdanix.xihu.thirdpart.api.dto;

import lombok.Data;

/**
 * 钉钉用户详情：与 OapiUserGetResponse 同名同类型的属性由 BeanUtils.copyProperties 填入
 */
@Data
public class DingtalkUserGetResponse {

    private String userid;
    private String unionid;
    private String name;
    private String mobile;
    private String email;
    private String avatar;
    private String jobnumber;
    private String position;
}
