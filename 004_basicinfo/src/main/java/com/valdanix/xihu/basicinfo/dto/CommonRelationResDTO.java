/*
 * Declares no fields, so Lombok @Data adds only equals, hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto;

import lombok.Data;

@Data
public class CommonRelationResDTO {

}
