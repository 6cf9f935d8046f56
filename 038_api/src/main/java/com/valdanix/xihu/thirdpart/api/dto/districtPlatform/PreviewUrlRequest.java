/*
 * Lombok @Data holder for preview request parameters; only device_no carries a validation
 * constraint.
 */
package com.valdanix.xihu.thirdpart.api.dto.districtPlatform;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class PreviewUrlRequest {
  @NotNull
  private String device_no;

  private int streamType;
  /**
   * These defaults hold until a setter overwrites them; streamType, being an int, starts at 0.
   */
  private String protocol = "hls";
  private Integer transmode = 1;
  private String expand;
}
