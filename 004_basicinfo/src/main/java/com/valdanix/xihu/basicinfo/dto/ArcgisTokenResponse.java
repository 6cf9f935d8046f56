/*
 * Holds a returned token and its expiry, both kept as strings.
 */
package com.valdanix.xihu.basicinfo.dto;

import lombok.Data;

@Data
public class ArcgisTokenResponse {

    private String expires;
    private String token;

}
