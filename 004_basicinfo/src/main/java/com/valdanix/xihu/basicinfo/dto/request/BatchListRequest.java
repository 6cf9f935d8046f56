/*
 * Same shape as BatchDeleteRequest: a single list of Long ids.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import java.util.List;

import lombok.Data;

@Data
public class BatchListRequest {

    private List<Long> ids;

}
