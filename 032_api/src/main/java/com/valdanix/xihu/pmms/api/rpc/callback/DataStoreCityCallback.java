/*
 * Fallback bean for DataStoreCityApi: when a datastore call fails, Feign invokes the matching
 * method here instead of reaching the remote service. Every method except listCaseNotice returns
 * the callbackResult field inherited from AbstractClientCallback. Callers therefore receive one
 * shared result, whatever the arguments.
 */
package com.valdanix.xihu.pmms.api.rpc.callback;

import com.valdanix.dts.common.dto.CaseNoticesDataResDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.pmms.api.AbstractClientCallback;
import com.valdanix.xihu.pmms.api.dto.rpc.CrimialType;
import com.valdanix.xihu.pmms.api.dto.rpc.CuringReportTarget;
import com.valdanix.xihu.pmms.api.dto.rpc.ProblemSource;
import com.valdanix.xihu.pmms.api.dto.rpc.PullArea;
import com.valdanix.xihu.pmms.api.dto.rpc.PullInspectionTarget;
import com.valdanix.xihu.pmms.api.dto.rpc.PullOrg;
import com.valdanix.xihu.pmms.api.dto.rpc.WaterLevelData;
import com.valdanix.xihu.pmms.api.rpc.DataStoreCityApi;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component because Feign looks up its fallback class as a bean.
 */
@Component
public class DataStoreCityCallback extends AbstractClientCallback implements DataStoreCityApi {

    @Override
    public Result<List<CrimialType>> crimialTypeList() {
        return this.callbackResult;
    }

    @Override
    public Result<List<ProblemSource>> problemSourceList() {
        return this.callbackResult;
    }

    @Override
    public Result<List<PullArea>> pullAreaList() {
        return this.callbackResult;
    }

    @Override
    public Result<List<PullOrg>> listObjectsOrg() {
        return this.callbackResult;
    }

    @Override
    public Result<List<PullInspectionTarget>> listObjectsInspection() {
        return this.callbackResult;
    }

    @Override
    public Result<List<CuringReportTarget>> listObjectsCuringReport() {
        return this.callbackResult;
    }

    @Override
    public Result<WaterLevelData> waterLevelDataRealData(String code) {
        return this.callbackResult;
    }

	@Override
	public Result<Long> countCaseNotice(Long objectId, Integer type, Integer state) {
		return this.callbackResult;
	}

  @Override
  public Result<List<CaseNoticesDataResDTO>> listCaseNotice(Long entityId, Integer entityType, Integer state) {
    return null;
  }
}
