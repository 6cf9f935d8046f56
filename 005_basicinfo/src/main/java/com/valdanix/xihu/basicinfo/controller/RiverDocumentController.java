/*
 * Serves paging, lookup, save-or-update, deletion and Excel export for river chart and document
 * records at /riverDocument, delegating every query and write to RiverDocumentService. Paging and
 * export bind the same RiverDocumentRequest from query parameters and validate it with @Valid.
 * Most handlers return the service's Result as is. Batch delete turns the service's boolean into a
 * success or failure message, and export writes the workbook straight into the HttpServletResponse
 * through ExcelHelper.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dto.request.RiverDocumentRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverDocumentDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverDocumentPage;
import com.valdanix.xihu.basicinfo.service.RiverDocumentService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/riverDocument")
@Api(tags = "图表信息")
public class RiverDocumentController {

    @Resource
    private RiverDocumentService riverDocumentService;

    /**
    * 分页
    * @param riverDocumentRequest
    * @return
    */
    @GetMapping("/page")
    @ApiOperation("分页")
    @OperationLog(action="图表信息-分页")
    public Result<Page<RiverDocumentDTO>> page(@Valid RiverDocumentRequest riverDocumentRequest){
        // @Valid on a non-body parameter validates the object that Spring builds from query
        // parameters; a constraint failure raises a binding error instead of calling the service.
        return riverDocumentService.findAllByPage(riverDocumentRequest);
    }

    /**
     * 根据id查询图表信息
     * @param id
     * @return
     */
    @GetMapping("/findOneById")
    @ApiOperation("根据id查询图表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "id")
    })
    @OperationLog(action="图表信息-根据id查询图表信息")
    public Result<RiverDocumentDTO> findOneById(Long id){
        // id is bound as an optional query parameter, so a request without it hands null to the
        // service.
        return riverDocumentService.findOneById(id);
    }

    @GetMapping("/findOneByRiverId")
    @ApiOperation("根据riverId查询图表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "riverId", value = "河道id")
    })
    @OperationLog(action="图表信息-根据riverId查询图表信息")
    public Result<List<RiverDocumentDTO>> findOneByRiverId(Long riverId){
        // Despite the name, this returns the full list for the river as the service's Result
        // carries it.
        return riverDocumentService.findListByRiverId(riverId);
    }

    /**
    * 新增和编辑
    * @param riverDocumentDTO
    * @return
    */
    @PostMapping("/saveAndModify")
    @ApiOperation("新增和编辑")
    @OperationLog(action="图表信息-新增和编辑")
    public Result saveAndModify(@RequestBody @Valid RiverDocumentDTO riverDocumentDTO){
        // The JSON body is bean-validated before this call. The service decides between insert and
        // update and builds the Result.
        return riverDocumentService.saveAndModify(riverDocumentDTO);
    }

    /**
    * 根据id删除
    * @param id
    * @return
    */
    @GetMapping("/remove")
    @ApiOperation("根据id删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "id")
    })
    @OperationLog(action="图表信息-根据id删除")
    public Result remove(Long id){
        return riverDocumentService.remove(id);
    }

    /**
     * 根据id批量删除
     * @param ids
     * @return
     */
    @PostMapping("/removeByIds")
    @ApiOperation("根据id批量删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "ids", value = "id集合")
    })
    @OperationLog(action="图表信息-根据id批量删除")
    public Result removeByIds(@RequestBody List<Long> ids){
        // ids is read from the JSON body as an array of numbers. The single boolean from the
        // service chooses between the two messages below.
        boolean f = riverDocumentService.removeByIds(ids);
        if(f){
            return Result.success("删除成功");
        }
        return Result.fail("删除失败");
    }

    /**
     * 导出
     * @param response
     * @param riverDocumentRequest
     * @return
     */
    @GetMapping("/export")
    @ApiOperation("导出")
    @OperationLog(action="图表信息-导出")
    public Result export(HttpServletResponse response,@Valid RiverDocumentRequest riverDocumentRequest){
        // Rows come back as RiverDocumentPage, the same class handed to ExcelHelper below as the
        // sheet's row type, so its fields define the exported columns.
        List<RiverDocumentPage> list = riverDocumentService.list(riverDocumentRequest);
        String sheetName="河道图表文档信息";
        String title="西湖河道图表文档信息";
        if(!CollectionUtils.isEmpty(list)){
            // Each row's id is overwritten with its 1-based position, so the id column reads as a
            // serial number; for example, the third row gets id 3. A null or empty list skips this
            // loop and exports an empty sheet.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setId(i+1L);
            }
        }
        // EasyPoi's ExportParams takes the title first and the sheet name second.
        ExportParams exportParams = new ExportParams(title,sheetName);
        try {
            ExcelHelper.exportExcel(response, RiverDocumentPage.class,list,exportParams);
        }catch (IOException e){
            // The method declares no checked exceptions, so an IOException while writing the
            // workbook is rethrown as UnifiedException with a fixed message.
            throw new UnifiedException("河道图表文档信息导出失败");
        }
        // Reached only after the workbook has been written to the response.
        return Result.success();
    }
}
