/*
 * Carries only the id; the request holds no target state value of its own.
 */
package com.valdanix.xihu.basicinfo.dto.request.process;

import lombok.Data;

@Data
public class ProcessUpdateStateRequest {

    private Long id;

}
