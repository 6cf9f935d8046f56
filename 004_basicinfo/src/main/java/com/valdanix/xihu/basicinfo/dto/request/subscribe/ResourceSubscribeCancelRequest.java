/*
 * Carries only the resourceId for a cancel request.
 */
package com.valdanix.xihu.basicinfo.dto.request.subscribe;

import lombok.Data;

@Data
public class ResourceSubscribeCancelRequest {

    private Long resourceId;

}
