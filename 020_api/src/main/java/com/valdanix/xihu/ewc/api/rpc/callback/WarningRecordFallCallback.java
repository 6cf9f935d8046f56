/*
 * Returns the callbackResult inherited from AbstractClientCallback from each of the ten
 * WarningRecordApi methods and reads none of their arguments. Writes, event links, lookups by info
 * id and the counts over a river or a time span all get that one object, so none of them reflects
 * stored records.
 */
package com.valdanix.xihu.ewc.api.rpc.callback;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarningRecordDTO;
import com.valdanix.xihu.ewc.api.dto.WarningRecordListRequest;
import com.valdanix.xihu.ewc.api.dto.WarningRecordPageRequest;
import com.valdanix.xihu.ewc.api.rpc.WarningRecordApi;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class WarningRecordFallCallback extends AbstractClientCallback implements WarningRecordApi {

    @Override
    public Result<Long> save(WarningRecordDTO warningRecordDTO) {
        return callbackResult;
    }

    @Override
    public Result<Boolean> batchSave(List<WarningRecordDTO> DTOList) {
        return callbackResult;
    }

    @Override
    public Result<Page<WarningRecordDTO>> page(WarningRecordPageRequest req) {
        return callbackResult;
    }

    @Override
    public Result<List<WarningRecordDTO>> list(WarningRecordListRequest request) {
        return callbackResult;
    }

    @Override
    public Result<WarningRecordDTO> detail(Long id) {
        return callbackResult;
    }

    @Override
    public Result<Boolean> addEvent(Long warningRecordId, Long eventId) {
        return callbackResult;
    }

    @Override
    public Result<WarningRecordDTO> lastDataByInfoId(Long infoId) {
        return callbackResult;
    }

    /**
     * The Double result is not computed from objectId or riverId, because both are ignored.
     */
    @Override
    public Result<Double> getCountByRiverId(Long objectId, Integer riverId) {
        return callbackResult;
    }

    /**
     * start and end are never parsed, so malformed, empty or reversed times give the same result
     * here.
     */
    @Override
    public Result<Integer> findOneByTime(Long infoId, String start, String end) {
        return callbackResult;
    }

    @Override
    public Result<Integer> findNumByTime(Long infoId, String start, String end) {
        return callbackResult;
    }
}
