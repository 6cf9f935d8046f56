/*
 * Fallback bean for PatPlanFeignClient that returns the inherited callbackResult when the monthly
 * plan request fails.
 */
package com.valdanix.xihu.pmms.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.pmms.api.AbstractClientCallback;
import com.valdanix.xihu.pmms.api.dto.response.PatPlanDTO;
import com.valdanix.xihu.pmms.api.rpc.PatPlanFeignClient;

import java.time.LocalDate;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 日巡查计划
 */
@Component
public class PatPlanCallBack extends AbstractClientCallback implements PatPlanFeignClient {

  /**
   * The date argument is ignored; every month gets the same result.
   */
  @Override
  public Result<List<PatPlanDTO>> listByMonth(LocalDate time) {
    return this.callbackResult;
  }
}
