/*
 * Declares no fields, so Lombok generates only equals, hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto.rpc;

import lombok.Data;

@Data
public class PullOrg {

}
