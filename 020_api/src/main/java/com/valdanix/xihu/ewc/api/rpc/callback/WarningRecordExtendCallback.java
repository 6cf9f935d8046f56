/*
 * Implements the three WarningRecordExtendApi methods by handing back the callbackResult inherited
 * from AbstractClientCallback. No record is saved or listed, and the DTO or list passed in is
 * never read, even when it is null.
 */
package com.valdanix.xihu.ewc.api.rpc.callback;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarningRecordExtendDTO;
import com.valdanix.xihu.ewc.api.rpc.WarningRecordExtendApi;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class WarningRecordExtendCallback extends AbstractClientCallback implements WarningRecordExtendApi {

    @Override
    public Result<Long> save(WarningRecordExtendDTO warningRecordExtendDTO) {
        return callbackResult;
    }

    @Override
    public Result<Boolean> batchSave(List<WarningRecordExtendDTO> warningRecordExtendDTO) {
        return callbackResult;
    }

    @Override
    public Result<List<WarningRecordExtendDTO>> list(WarningRecordExtendDTO warningRecordExtendDTO) {
        return callbackResult;
    }
}
