/*
 * Carries only the resourceId for a visit request.
 */
package com.valdanix.xihu.basicinfo.dto.request.subscribe;

import lombok.Data;

@Data
public class ResourceSubscribeVisitRequest {

    private Long resourceId;

}
