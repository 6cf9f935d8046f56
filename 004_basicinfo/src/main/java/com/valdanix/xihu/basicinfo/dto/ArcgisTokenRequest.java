/*
 * Credential and option fields for a token request; Lombok generates a builder, accessors, equals
 * and toString.
 */
package com.valdanix.xihu.basicinfo.dto;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class ArcgisTokenRequest {

    private String f;
    private String username;
    private String password;
    private String client;
    private String referer;
    private String ip;
    private String expiration;

}
