/*
 * Fallback bean for StaPatrolFormApi that returns the inherited callbackResult when the monthly
 * patrol report request fails.
 */
package com.valdanix.xihu.pmms.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.pmms.api.AbstractClientCallback;
import com.valdanix.xihu.pmms.api.dto.response.StaPatrolFormDTO;
import com.valdanix.xihu.pmms.api.rpc.StaPatrolFormApi;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 巡逻月报表
 */
@Component
public class StaPatrolFormCallback extends AbstractClientCallback implements StaPatrolFormApi {

  /**
   * The time argument is ignored, so the same result is returned for any month.
   */
  @Override
  public Result<List<StaPatrolFormDTO>> listAll(String time) {
    return this.callbackResult;
  }
}
