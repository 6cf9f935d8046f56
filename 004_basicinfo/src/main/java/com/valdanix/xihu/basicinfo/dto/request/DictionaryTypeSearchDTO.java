/*
 * Paging input whose primitive current and size default to zero.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import lombok.Data;

@Data
public class DictionaryTypeSearchDTO {

    private long size;

    private long current;

}
