/*
 * Holds a job identifier and its status, both as strings.
 */
package com.valdanix.xihu.basicinfo.rpc.dto.geo;

import lombok.Data;

@Data
public class JobResult {

    private String jobId;

    private String jobStatus;
}
