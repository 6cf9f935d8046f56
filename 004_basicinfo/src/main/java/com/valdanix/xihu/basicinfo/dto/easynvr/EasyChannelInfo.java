/*
 * Declares no fields, so Lombok @Data contributes only equals, hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto.easynvr;

import lombok.Data;

@Data
public class EasyChannelInfo {

}
