/*
 * Paging input whose primitive size and current default to zero.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import lombok.Data;

@Data
public class RiverOrganisnsRequest {

    private long size;

    private long current;

}
