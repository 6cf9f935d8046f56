/*
 * Fallback bean for StaChkRecFeignClient that returns the inherited callbackResult when the
 * statement query to pmms fails.
 */
package com.valdanix.xihu.pmms.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.pmms.api.AbstractClientCallback;
import com.valdanix.xihu.pmms.api.dto.response.StaChkRecDTO;
import com.valdanix.xihu.pmms.api.rpc.StaChkRecFeignClient;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 累计提取审核
 */
@Component
public class StaChkRecCallBack extends AbstractClientCallback implements StaChkRecFeignClient {

  /**
   * The checkDate argument is ignored; every period gets the same result.
   */
  @Override
  public Result<List<StaChkRecDTO>> listStaChkRec(String checkDate) {
    return this.callbackResult;
  }
}
