/*
 * Login result from a city platform account: the session token and the user id.
 */
package com.valdanix.xihu.thirdpart.api.dto;

import lombok.Data;

/**
 * 市平台账号登录信息
 */
@Data
public class UserInfoDTO {

    private String token;
    private String userId;
}
