/*
 * Handles supervision orders and their confirmation forms for a project, in two styles. Reads and
 * seal-document changes call SupervisoryOrderService directly and wrap its answer in
 * Result.success. Creating, updating and distributing an order, and saving or committing a
 * confirmation form, instead copy request fields into a domain object, wrap it in a command keyed
 * by project id, and hand it to ENodeCommandHelper. That helper returns a DeferredResult, which
 * Spring completes once the command finishes. The two Word export endpoints build the same
 * document from service data, one taking the project id as a parameter and the other parsing it
 * from a file name.
 */
package com.valdanix.xihu.epms.controller;

import cn.hutool.core.lang.Snowflake;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.request.LicProSupComDocSaveRequest;
import com.valdanix.xihu.epms.api.dto.request.LicProSupDocSaveRequest;
import com.valdanix.xihu.epms.api.dto.response.SupervisoryOrderDTO;
import com.valdanix.xihu.epms.commands.CommitLicProSupComDocCommand;
import com.valdanix.xihu.epms.commands.CreateLicProSupDocCommand;
import com.valdanix.xihu.epms.commands.DistributeLicProSupDocCommand;
import com.valdanix.xihu.epms.commands.SaveLicProSupComDocCommand;
import com.valdanix.xihu.epms.commands.UpdateLicProSupDocCommand;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.common.util.WordDocxUtils;
import com.valdanix.xihu.epms.domain.model.LicProSupConfirmDoc;
import com.valdanix.xihu.epms.domain.model.LicProSupDoc;
import com.valdanix.xihu.epms.helper.ENodeCommandHelper;
import com.valdanix.xihu.epms.service.SupervisoryOrderService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.async.DeferredResult;

/**
 * 监管单 前端控制器
 */
@RestController
@RequestMapping("/supervisoryOrder")
@Api(tags = "监管单")
public class SupervisoryOrderController {

    /**
     * Logs failures from the Word exports before they are rethrown.
     */
    private final static Logger log= LoggerFactory.getLogger(SupervisoryOrderController.class);

   /**
    * Field-injected service for queries, seal-document changes and Word data.
    */
   @Resource
    private SupervisoryOrderService  supervisoryOrderService;

    /**
     * Sends the create, update, distribute, save and commit commands asynchronously.
     */
    @Resource
    private ENodeCommandHelper commandHelper;

    /**
     * Supplies new ids for supervision orders created through addSupDoc.
     */
    @Resource
    private Snowflake snowflake;

    @GetMapping("/findSupByProjId")
    @ApiImplicitParams({@ApiImplicitParam(name = "projectId",value = "项目id")})
    @ApiOperation(value = "根据项目id查询该项目的监管单")
    public Result<SupervisoryOrderDTO> findSupByProjId(@RequestParam(value = "projectId",required = true) Long projectId){
        // Stops a null project id from reaching the service and reports it as a UnifiedException
        // with this message.
        if(projectId==null){
            throw  new UnifiedException("projectId不能为空");
        }
        return Result.success(supervisoryOrderService.findSupByProjId(projectId));
    }

    @GetMapping("/uploadSealDocument")
    @ApiOperation(value = "上传盖章文件")
    @ApiImplicitParams({@ApiImplicitParam(name = "projectId",value = "项目id"),
            @ApiImplicitParam(name = "id",value = "监管单id"),
            @ApiImplicitParam(name = "sealDocuId",value = "盖章文件id")

    })
    public Result<Boolean> uploadSealDocument(@RequestParam Long projectId, @RequestParam Long id, @RequestParam String sealDocuId){
        // All three parameters are required; the service links the seal document id to the order
        // and reports success as a boolean.
        return Result.success(supervisoryOrderService.uploadSealDocument(projectId,id,sealDocuId));
    }

    @GetMapping("/deleteSealDocument")
    @ApiOperation(value = "删除盖章文件")
    @ApiImplicitParams({@ApiImplicitParam(name = "id",value = "监管单id")
    })
    public Result<Boolean> deleteSealDocument(@RequestParam Long id){
        // Only the order id is needed to detach its seal document.
        return Result.success(supervisoryOrderService.deleteSealDocument(id));
    }

    @PostMapping("addSupDoc")
    @ApiOperation("新增监管单")
    public DeferredResult<Result> add(@RequestBody @Valid LicProSupDocSaveRequest request) {
        // A new order gets its id from the snowflake generator here, not from the request, unlike
        // update and distribute, which reuse request.getId().
        Long id = snowflake.nextId();
        LicProSupDoc licProSupDoc = new LicProSupDoc();
        licProSupDoc.setCuringOrgId(request.getCuringOrgId());
        // The request getter is getReviewOptions while the domain setter is setReviewOpinions;
        // they carry the same value.
        licProSupDoc.setReviewOpinions(request.getReviewOptions());
        licProSupDoc.setSupDocId(id);
        // The acting user is fixed at 1 for every command sent from this controller.
        licProSupDoc.setUserId(1L);
        // The project id keys the command, and the DeferredResult is completed when the command
        // helper delivers the outcome.
        return commandHelper.executeAsync(new CreateLicProSupDocCommand(request.getProjectId(), licProSupDoc));
    }

    @PostMapping("updateSupDoc")
    @ApiOperation("更新监管单")
    public DeferredResult<Result> update(@RequestBody @Valid LicProSupDocSaveRequest request) {
        LicProSupDoc licProSupDoc = new LicProSupDoc();
        licProSupDoc.setCuringOrgId(request.getCuringOrgId());
        licProSupDoc.setReviewOpinions(request.getReviewOptions());
        licProSupDoc.setSupDocId(request.getId());
        licProSupDoc.setUserId(1L);
        // Same mapping as creation, but it targets the existing order named by request.getId().
        return commandHelper.executeAsync(new UpdateLicProSupDocCommand(request.getProjectId(), licProSupDoc));
    }

    @PostMapping("distributeSupDoc")
    @ApiOperation("下发监管单")
    public DeferredResult<Result> distributeSupDoc(@RequestBody @Valid LicProSupDocSaveRequest request) {
        LicProSupDoc licProSupDoc = new LicProSupDoc();
        licProSupDoc.setCuringOrgId(request.getCuringOrgId());
        licProSupDoc.setReviewOpinions(request.getReviewOptions());
        licProSupDoc.setSupDocId(request.getId());
        licProSupDoc.setUserId(1L);
        // Distribution sends the same fields as update; only the command type differs.
        return commandHelper.executeAsync(new DistributeLicProSupDocCommand(request.getProjectId(), licProSupDoc));
    }

    @PostMapping("saveSupComDoc")
    @ApiOperation("保存监管确认单")
    public DeferredResult<Result> saveSupComDoc(@RequestBody @Valid LicProSupComDocSaveRequest request) {
        LicProSupConfirmDoc licProSupConfirmDoc = new LicProSupConfirmDoc();
        licProSupConfirmDoc.setAfterPics(request.getAfterPics());
        licProSupConfirmDoc.setBeforePics(request.getBeforePics());
        licProSupConfirmDoc.setDailySupervisorId(request.getDailySupervisorId());
        licProSupConfirmDoc.setProjectId(request.getProjectId());
        licProSupConfirmDoc.setSiteSituation(request.getSiteSituation());
        // The confirmation form id comes from the request, so saving and committing both address
        // an existing or client-chosen id.
        licProSupConfirmDoc.setId(request.getId());
        licProSupConfirmDoc.setUserId(1L);
        // Saving and committing build identical objects; the command class alone decides which
        // action runs.
        return commandHelper.executeAsync(new SaveLicProSupComDocCommand(request.getProjectId(), licProSupConfirmDoc));
    }

    @PostMapping("commitSupComDoc")
    @ApiOperation("提交监管确认单")
    public DeferredResult<Result> commitSupComDoc(@RequestBody @Valid LicProSupComDocSaveRequest request) {
        LicProSupConfirmDoc licProSupConfirmDoc = new LicProSupConfirmDoc();
        licProSupConfirmDoc.setAfterPics(request.getAfterPics());
        licProSupConfirmDoc.setBeforePics(request.getBeforePics());
        licProSupConfirmDoc.setDailySupervisorId(request.getDailySupervisorId());
        licProSupConfirmDoc.setProjectId(request.getProjectId());
        licProSupConfirmDoc.setSiteSituation(request.getSiteSituation());
        licProSupConfirmDoc.setId(request.getId());
        licProSupConfirmDoc.setUserId(1L);
        return commandHelper.executeAsync(new CommitLicProSupComDocCommand(request.getProjectId(), licProSupConfirmDoc));
    }

    @GetMapping("/word")
    @ApiOperation("Word文档导出模板")
    public void word(@RequestParam Long projectId , HttpServletResponse response) {
        //文档具体生成逻辑
        try {
            // The service returns the values to fill into the template for this project.
            Map<String, Object> m=  supervisoryOrderService.word(projectId);
            //生成word主方法
            WordDocxUtils.downloadWord(response, m, "监管单", "template_supervisory_order.docx", "template_supervisory_order.xml.rels","template_supervisory_order.xml", "[Content_Types]_supervisory.xml");
        } catch (Exception e) {
            // Any failure in data building or document writing is logged with its stack trace,
            // then rethrown as UnifiedException carrying the same message.
            log.error(e.getMessage(), e);
            throw new UnifiedException(e.getMessage());
        }
    }

    @GetMapping("/wordStream/{fileName}")
    @ApiOperation("Word文档数据流")
    public void wordStream(@PathVariable("fileName")String fileName, HttpServletResponse response) {
        //文档具体生成逻辑
        try {
            // The project id is the text before the first dot and before the first hyphen;
            // "123-监管单.docx" gives "123-监管单", then "123".
            String[] s=fileName.split("\\.");
            String[] s1 = s[0].split("-");
            // A first segment that is not a number throws NumberFormatException, which the catch
            // below turns into a UnifiedException.
            Map<String, Object> m=  supervisoryOrderService.word(Long.valueOf(s1[0]));
            //生成word主方法
            WordDocxUtils.downloadWord(response, m, "监管单", "template_supervisory_order.docx", "template_supervisory_order.xml.rels","template_supervisory_order.xml", "[Content_Types]_supervisory.xml");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new UnifiedException(e.getMessage());
        }
    }
}
