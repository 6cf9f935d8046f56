/*
 * Serves warehouse stock movements under /inOutBack: one warehouse's history, a batch stock-in,
 * and a spreadsheet download of that history. Handlers delegate to InOutBackService and wrap
 * results in Result. The export calls history() itself, relabels the rows, then lets ExcelHelper
 * write the workbook into the HTTP response.
 */
package com.valdanix.xihu.mwms.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;
import com.valdanix.xihu.mwms.UnifiedException;
import com.valdanix.xihu.mwms.api.dto.request.InWareHouseDTO;
import com.valdanix.xihu.mwms.api.dto.response.InAndOutHistoryDTO;
import com.valdanix.xihu.mwms.service.InOutBackService;
import com.valdanix.xihu.mwms.util.ExcelHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 *@Description 出入库
 *
 */
@RestController
@RequestMapping("/inOutBack")
@Api(tags = "出入库")
public class InOutBackController {

    @Resource
    private InOutBackService inOutBackService;

    @GetMapping("/history")
    @ApiOperation(value = "某一个仓库的历史记录")
    @OperationLog(action = "出入库-某一个仓库的历史记录")
    public Result<List<InAndOutHistoryDTO>> history(@RequestParam Long id){
        // The id is the warehouse whose records the service returns.
        return Result.success(inOutBackService.history(id));
    }

    @PostMapping("/inWareHouse")
    @ApiOperation(value = "入库")
    @OperationLog(action = "出入库-入库")
    public Result<List<InWareHouseDTO>> inWareHouse(@RequestBody List<InWareHouseDTO> inWareHouseDTOS){
        return Result.success(inOutBackService.inWareHouse(inWareHouseDTOS));
    }

    @GetMapping("/exort")
    @ApiOperation(value = "导出")
    @OperationLog(action = "出入库-导出")
    public Result exort(@RequestParam Long id, HttpServletResponse response){
        // The same data as /history for this warehouse id, fetched again for the export.
        List<InAndOutHistoryDTO> history = inOutBackService.history(id);
        if(!CollectionUtils.isEmpty(history)){
            for (int i = 0; i < history.size(); i++) {
                // Database ids are replaced with a 1-based row number, so three records export as
                // 1, 2, 3.
                history.get(i).setId(i + 1L);
                // Event codes map to sheet labels: 1 stock-in, 2 issued, 3 returned to stock, 4
                // loss; any other code leaves the label as it was.
                if(history.get(i).getEventType().intValue() == 1){
                    history.get(i).setEventTypeName("入库");
                }else if(history.get(i).getEventType().intValue() == 2){
                    history.get(i).setEventTypeName("领用");
                }else if(history.get(i).getEventType().intValue() == 3){
                    history.get(i).setEventTypeName("回库");
                }else if(history.get(i).getEventType().intValue() == 4){
                    history.get(i).setEventTypeName("损耗");
                }
            }
        }
        // The first argument is the sheet title, the second the sheet name.
        ExportParams exportParams = new ExportParams("历史记录",
                "仓库历史记录导出");
        try {
            ExcelHelper.exportExcel(response,
                    InAndOutHistoryDTO.class,
                    history,
                    exportParams);
        } catch (IOException e) {
            // A write failure surfaces as the unified error "export failed" rather than a raw
            // IOException.
            throw new UnifiedException("导出失败");
        }
        return Result.success();
    }

}
