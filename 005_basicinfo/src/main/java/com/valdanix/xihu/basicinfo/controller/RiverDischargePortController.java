/*
 * Exposes HTTP endpoints under /riverDischargePort for river discharge ports: list, page, detail,
 * add, update, delete, two Excel exports, template download, import and count statistics. Most
 * endpoints forward to RiverDischargePortService and either return its Result directly or wrap its
 * value in Result.success. The exports and the template build workbooks and write them to the
 * servlet response. The template and the import work as a pair: downloadTemplate puts one example
 * row first, and importData drops the first parsed row before passing the rest to the service. The
 * template's dropdown lists are filled at download time from the dictionary, river, division and
 * organisation services.
 */
package com.valdanix.xihu.basicinfo.controller;

import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.common.util.easypoi.ExcelExportUtil;
import com.valdanix.xihu.pmms.util.easypoi.ExcelSelectListUtil;
import com.valdanix.xihu.basicinfo.common.util.easypoi.ExcelStyleUtil;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dao.entity.RiverDischargePort;
import com.valdanix.xihu.basicinfo.dto.NameValueDTO;
import com.valdanix.xihu.basicinfo.dto.request.OrgPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.RiverDischargePortPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.DictionaryDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgPage;
import com.valdanix.xihu.basicinfo.dto.response.RiverDischargePortDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverDischargePortExportDataDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverDischargePortPage;
import com.valdanix.xihu.basicinfo.dto.response.RiverDischargePortSewageExportDTO;
import com.valdanix.xihu.basicinfo.dto.response.division.DivisionDetailDTO;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.enums.OrgTypeValueEnum;
import com.valdanix.xihu.basicinfo.service.DictionaryService;
import com.valdanix.xihu.basicinfo.service.DivisionService;
import com.valdanix.xihu.basicinfo.service.OrgService;
import com.valdanix.xihu.basicinfo.service.RiverDischargePortService;
import com.valdanix.xihu.basicinfo.service.RiverService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 入河排污口 前端控制器
 */
@RestController
@RequestMapping("/riverDischargePort")
@Api(tags = "河道-设施-入河排污口")
public class RiverDischargePortController {

    /**
     * Used only by importData, to record the stack trace of an unexpected import failure before it
     * is replaced by a generic message.
     */
    private static final Logger log = LoggerFactory.getLogger(RiverDischargePortController.class);

    @Resource
    private RiverDischargePortService riverDischargePortService;

    /**
     * Supplies dictionary entries for the discharge-method names in sewageExport and for most of
     * the template dropdown lists.
     */
    @Resource
    private DictionaryService dictionaryService;

    /**
     * Its list() result feeds the river-name dropdown in the template.
     */
    @Resource
    private RiverService riverService;

    /**
     * Queried for level-1 divisions, whose names fill one of the template dropdowns.
     */
    @Resource
    private DivisionService divisionService;

    /**
     * Queried twice per template download, once for supervisor organisations and once for manage
     * organisations.
     */
    @Resource
    private OrgService orgService;


    @GetMapping("list")
    @ApiOperation(value = "根据河道id查询列表")
    @OperationLog(action = "河道-设施-入河排污口-根据河道id查询列表")
    public Result<List<RiverDischargePortPage>> list(Long riverId) {
        return riverDischargePortService.list(riverId);
    }

    @GetMapping("detail")
    @ApiOperation(value = "详情")
    @OperationLog(action = "河道-设施-入河排污口-详情")
    public Result<RiverDischargePortDTO> detail(@RequestParam("id") Long id) {
        // Unlike list and page, the service returns the bare DTO here, so the controller wraps it
        // in Result.success.
        return Result.success(riverDischargePortService.detail(id));
    }


    @GetMapping("page")
    @ApiOperation(value = "分页")
    @OperationLog(action = "河道-设施-入河排污口-分页")
    public Result<IPage<RiverDischargePortPage>> page(@Valid RiverDischargePortPageRequest request) {
        return riverDischargePortService.page(request);
    }

    @PostMapping("add")
    @ApiOperation(value = "新增")
    @OperationLog(action = "河道-设施-入河排污口-新增")
    public Result<Long> add(@RequestBody @Valid RiverDischargePortDTO dto) {
        // Add and update take the same DTO type and the same validation. The Long in the returned
        // Result, and any error Result, come from the service.
        return riverDischargePortService.add(dto);
    }

    @PutMapping("update")
    @ApiOperation(value = "更新")
    @OperationLog(action = "河道-设施-入河排污口-更新")
    public Result<Long> update(@RequestBody @Valid RiverDischargePortDTO dto) {
        return riverDischargePortService.update(dto);
    }

    /**
     * The ids come from a JSON array in the body of a DELETE request, so clients must send a body.
     * The list goes to the service unchanged.
     */
    @DeleteMapping("delete")
    @ApiOperation(value = "删除")
    @OperationLog(action = "河道-设施-入河排污口-删除")
    public Result delete(@RequestBody List<Long> ids) {
        return riverDischargePortService.delete(ids);
    }

    @DeleteMapping("deleteAll")
    @ApiOperation(value = "删除全部")
    @OperationLog(action = "河道-设施-入河排污口-删除全部")
    public Result deleteAll() {
        // Removes, in one call with no other condition, every row whose isDeleted flag is 0. All
        // ports not yet flagged are matched whatever their river, while rows carrying another flag
        // value are left alone.
        riverDischargePortService.remove(new LambdaQueryWrapper<RiverDischargePort>()
                .eq(RiverDischargePort::getIsDeleted, 0));
        return Result.success();
    }

    @GetMapping("export")
    @ApiOperation(value = "导出")
    @OperationLog(action = "河道-设施-入河排污口-导出")
    public Result export(@Valid RiverDischargePortPageRequest request, HttpServletResponse response) {
        // Uses the same service export and the same row class as the page endpoint, so the sheet
        // rows have the paged shape, with no extra names added.
        List<RiverDischargePortPage> list = riverDischargePortService.export(request);

        String sheetName = "排放口";
        String title = "西湖河道入河排放口";
        ExportParams exportParams = new ExportParams(title, sheetName);
        // Only IOException is turned into a UnifiedException with a fixed message. The success
        // Result is returned after the response has been passed to ExcelHelper.
        try {
            ExcelHelper.exportExcel(response, RiverDischargePortPage.class, list,exportParams);
        } catch (IOException e) {
            throw new UnifiedException("西湖河道入河排放口导出失败");
        }
        return Result.success();
    }


    /**
     * Unlike export, this method copies each record into a RiverDischargePortSewageExportDTO, so
     * that readable names for discharge method and state can be added before writing.
     */
    @GetMapping("sewageExport")
    @ApiOperation(value = "排污口导出")
    @OperationLog(action = "河道-设施-入河排污口-排污口导出")
    public Result sewageExport(@Valid RiverDischargePortPageRequest request, HttpServletResponse response) {
        // This exports every matching record, using riverDischargePortService.export like the
        // plain export above.
        List<RiverDischargePortPage> records = riverDischargePortService.export(request);
        // export leaves the discharge method unnamed, so it is named here from DTDS0001, as page
        // names it.
        List<DictionaryDTO> methods = dictionaryService.listByDicTypeCode("DTDS0001");
        // Stays empty when the service returns null or no records. The empty list is still passed
        // to ExcelHelper below.
        List<RiverDischargePortSewageExportDTO> exportList = new ArrayList<>();
        if(!CollectionUtils.isEmpty(records)){
            for(int i=0;i<records.size();i++){
                RiverDischargePortSewageExportDTO dto = new RiverDischargePortSewageExportDTO();
                // The sequence number and the two name fields are set after the property copy, so
                // they override anything the copy wrote to those properties.
                BeanUtils.copyProperties(records.get(i),dto);
                // objectid is a 1-based row sequence within this export, not the stored id. For
                // example, the third exported record gets 3.
                dto.setObjectid(i+1L);
                Integer method = records.get(i).getDischargeMenthod();
                // The first dictionary entry whose value equals the record's code supplies the
                // name. A null code, a null entry value or no match leaves the name unset. For
                // example, a record with code 2 and an entry with value 2 named X gets X.
                methods.stream().filter(m -> m.getValue() != null && m.getValue().equals(method)).findFirst()
                        .ifPresent(m -> dto.setDischargeMenthodName(m.getName()));
                // Only states 1 and 2 get a label. A null state or any other value leaves
                // stateName as the property copy left it.
                if(records.get(i).getState()!=null && records.get(i).getState()==1 ){
                    dto.setStateName("启用");
                }else if(records.get(i).getState()!=null && records.get(i).getState()==2 ){
                    dto.setStateName("停用");
                }
                exportList.add(dto);
            }
        }
        String sheetName = "排污口";
        String title = "西湖河道入河排污口";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // Handles IOException the same way as export, with its own message.
            ExcelHelper.exportExcel(response, RiverDischargePortSewageExportDTO.class, exportList,exportParams);
        } catch (IOException e) {
            throw new UnifiedException("西湖河道入河排污口导出失败");
        }
        return Result.success();
    }


    @GetMapping("listByType")
    @ApiOperation(value = "查询不同类型的排放口")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "type", value = "类型：1.雨水口、2.污水口、3.配水口")
    })
    @OperationLog(action = "河道-设施-入河排污口-查询不同类型的排放口")
    public Result<List<RiverDischargePortPage>> listByType(@RequestParam(required = false) Integer type) {
        // A missing type is passed to the service as null.
        return Result.success(riverDischargePortService.listByType(type));
    }


    /**
     * Returns void because the response body is the workbook itself. The headers are set before
     * anything is written to the output stream, since a response's headers cannot change once its
     * body has started.
     */
    @GetMapping("downloadTemplate")
    @ApiOperation(value = "下载模板")
    @OperationLog(action = "河道-设施-入河排污口-下载模板")
    public void downloadTemplate(HttpServletResponse response) {
        // The template holds exactly this one example row, and importData relies on it being the
        // first data row.
        List<RiverDischargePortExportDataDTO> exports = new ArrayList<>();
        // 添加一行示例数据
        exports.add(getTemplateExampleData());

        String sheetName = "入河排放口模板导出";
        String title = "入河排放口";
        ExportParams exportParams = new ExportParams(title, sheetName);
        try {
            // The filename is URL-encoded as UTF-8 so the Chinese title survives in the header.
            // Removing spaces changes nothing for the current title.
            response.setHeader("Content-Type", "application/vnd.ms-excel");
            response.setHeader("Content-Disposition", "attachment;filename="
                    + URLEncoder.encode(title.replaceAll(" ", ""), "UTF-8") + ".xls");
            response.setCharacterEncoding("UTF-8");
            Workbook workbook = ExcelExportUtil.exportExcel(exportParams, RiverDischargePortExportDataDTO.class, exports);
            // All styling below applies to the first sheet only. The default row height of 20 * 25
            // is in twips, which is 25 points.
            Sheet sheetAt = workbook.getSheetAt(0);


            //---------------设置字体标红---------------
            ExcelStyleUtil.setCellStyleColor(workbook, sheetAt, 2, 1, IndexedColors.RED.getIndex());
            ExcelStyleUtil.setCellStyleColor(workbook, sheetAt, 2, 2, IndexedColors.RED.getIndex());
            ExcelStyleUtil.setCellStyleColor(workbook, sheetAt, 2, 3, IndexedColors.RED.getIndex());
            ExcelStyleUtil.setCellStyleColor(workbook, sheetAt, 2, 4, IndexedColors.RED.getIndex());
            ExcelStyleUtil.setCellStyleColor(workbook, sheetAt, 2, 5, IndexedColors.RED.getIndex());
            //---------------设置默认行高---------------
            sheetAt.setDefaultRowHeight((short) (20 * 25));
            //---------------设置默认列宽---------------
            ExcelStyleUtil.setDefaultColumnStyle(workbook, sheetAt, 30);
            //---------------设置区域下拉---------------
            setTemplatePulldownData(workbook);
            // The workbook is written only after every style and dropdown has been applied. A
            // runtime failure during dropdown setup therefore escapes before any body bytes are
            // sent.
            workbook.write(response.getOutputStream());
        } catch (IOException e) {
            // Any IOException here, including one from getOutputStream or write, becomes a
            // UnifiedException. Other exceptions pass through unchanged.
            throw new UnifiedException("专项养护报表模板导出失败");
        }
    }

    /**
     * Builds the single example row placed first in the template. Its relationCode carries marker
     * text, but importData removes the first row by position and never checks that marker.
     */
    private RiverDischargePortExportDataDTO getTemplateExampleData() {

        RiverDischargePortExportDataDTO item1 = new RiverDischargePortExportDataDTO();
        item1.setRelationCode("A102330106227B01020000006（本行数据为示例）");
        item1.setCode("E002G03-1");
        item1.setDistrictName("运西片");
        item1.setRiverName("测试河道");
        item1.setName("测试排放口");
        item1.setAreaName("测试街道");
        item1.setDrainName("雨水口");
        // Coordinates are set as strings, while elevations and the diameter are doubles, following
        // the DTO's setter types. Dates and the yes/no field are given as text.
        item1.setLongitude("120.1149");
        item1.setLatitude("30.1222");
        item1.setClapDoorAddress("测试地址");
        item1.setDealCompletionTime("2021年01月02日");
        item1.setMonitorOrgName("测试单位");
        item1.setMonOrgContractPhone("13800000000");
        item1.setDutyOrgName("测试单位");
        item1.setDutyOrgContractPhone("13800000000");
        item1.setOutflowFormName("潮汐影响");
        item1.setHaveClapDoorStr("是");
        item1.setDataTimeStr("2021年01月02日");
        item1.setBottomElevation(1.11);
        item1.setDataSourceName("现场测绘");
        item1.setOrderField(1L);
        item1.setFloodConWatLevel(1.11);
        item1.setFacilitiesStatusName("在建");
        item1.setClapDoorMaterialName("复合材料");
        item1.setClapDoorDiameter(1.11);
        item1.setClapDoorTopElevation(1.11);
        item1.setClapDoorBottomElevation(1.11);
        item1.setPortTopElevation(1.11);
        item1.setPortSurfaceElevation(1.11);
        item1.setRemark("备注内容");

        return item1;
    }

    /**
     * Each block loads a source list, keeps the non-null names and registers them with selectList.
     * A null or empty source, or one whose names are all null, adds no dropdown. The last
     * selectList argument runs from 1 to 11, with a distinct value for each list, in the order the
     * blocks run.
     */
    private void setTemplatePulldownData(Workbook workbook) {
        // 所在区域
        List<DictionaryDTO> districtList = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.DISCTRICT.getCode());
        if (!CollectionUtils.isEmpty(districtList)) {
            List<String> districtNameList = districtList.stream().filter(t -> t.getName() != null).
                    map(t -> t.getName()).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(districtNameList)) {
                // The array is sized to the list so toArray fills it in place. Every block below
                // repeats the same conversion.
                String[] districtNames = new String[districtNameList.size()];
                districtNameList.toArray(districtNames);
                ExcelSelectListUtil.selectList(workbook, 4, 2, 2, districtNames, 1);
            }
        }

        // 所属河道
        List<River> riverList = riverService.list();
        if (!CollectionUtils.isEmpty(riverList)) {
            List<String> riverNameList = riverList.stream().filter(t -> t.getName() != null).
                    map(t -> t.getName()).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(riverNameList)) {
                String[] riverNames = new String[riverNameList.size()];
                riverNameList.toArray(riverNames);
                ExcelSelectListUtil.selectList(workbook, 4, 3, 3, riverNames, 2);
            }
        }

        // 所属街道
        List<DivisionDetailDTO> divisionList = divisionService.listByLevel(1);
        if (!CollectionUtils.isEmpty(divisionList)) {
            List<String> divisionNameList = divisionList.stream().filter(t -> t.getName() != null).
                    map(t -> t.getName()).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(divisionNameList)) {
                String[] divisionNames = new String[divisionNameList.size()];
                divisionNameList.toArray(divisionNames);
                ExcelSelectListUtil.selectList(workbook, 4, 5, 5, divisionNames, 3);
            }
        }

        // 排放系统
        List<DictionaryDTO> drainList = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.DRAIN_TYPE.getCode());
        if (!CollectionUtils.isEmpty(drainList)) {
            List<String> drainNameList = drainList.stream().filter(t -> t.getName() != null).
                    map(t -> t.getName()).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(drainNameList)) {
                String[] drainNames = new String[drainNameList.size()];
                drainNameList.toArray(drainNames);
                ExcelSelectListUtil.selectList(workbook, 4, 6, 6, drainNames, 4);
            }
        }

        // 监管单位
        OrgPageRequest request = new OrgPageRequest();
        // One request object is reused. Its type is set to supervisor here and switched to manage
        // before the second query, so these two blocks must stay in this order.
        request.setType(OrgTypeValueEnum.SUPERVISOR.getValue());
        List<OrgPage> orgPages = orgService.list(request);
        if (!CollectionUtils.isEmpty(orgPages)) {
            List<String> orgNameList = orgPages.stream().filter(t -> t.getName() != null).
                    map(t -> t.getName()).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(orgNameList)) {
                String[] orgNames = new String[orgNameList.size()];
                orgNameList.toArray(orgNames);
                ExcelSelectListUtil.selectList(workbook, 4, 11, 11, orgNames, 5);
            }
        }

        // 管养单位
        request.setType(OrgTypeValueEnum.MANAGE.getValue());
        orgPages = orgService.list(request);
        if (!CollectionUtils.isEmpty(orgPages)) {
            List<String> orgNameList = orgPages.stream().filter(t -> t.getName() != null).
                    map(t -> t.getName()).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(orgNameList)) {
                String[] orgNames = new String[orgNameList.size()];
                orgNameList.toArray(orgNames);
                ExcelSelectListUtil.selectList(workbook, 4, 13, 13, orgNames, 6);
            }
        }

        // 排口溢流形式
        List<DictionaryDTO> outflowFormList = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.PORT_OUTFLOW_FORM.getCode());
        if (!CollectionUtils.isEmpty(outflowFormList)) {
            List<String> outflowFormNameList = outflowFormList.stream().filter(t -> t.getName() != null).
                    map(t -> t.getName()).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(outflowFormNameList)) {
                String[] outflowFormNames = new String[outflowFormNameList.size()];
                outflowFormNameList.toArray(outflowFormNames);
                ExcelSelectListUtil.selectList(workbook, 4, 15, 15, outflowFormNames, 7);
            }
        }

        // 是否有闸门
        String[] is = new String[]{"是", "否"};
        // This yes/no list is fixed, so it is added even when every service returns nothing.
        ExcelSelectListUtil.selectList(workbook, 4, 16, 16, is, 8);


        // 数据来源
        List<DictionaryDTO> portDataSourceList = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.PORT_DATA_SOURCE.getCode());
        if (!CollectionUtils.isEmpty(portDataSourceList)) {
            List<String> portDataSourceNameList = portDataSourceList.stream().filter(t -> t.getName() != null).
                    map(t -> t.getName()).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(portDataSourceNameList)) {
                String[] portDataSourceNames = new String[portDataSourceNameList.size()];
                portDataSourceNameList.toArray(portDataSourceNames);
                ExcelSelectListUtil.selectList(workbook, 4, 19, 19, portDataSourceNames, 9);
            }
        }

        // 排口设施状态
        List<DictionaryDTO> portFacilitiesStatusList = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.PORT_FACILITIES_STATUS.getCode());
        if (!CollectionUtils.isEmpty(portFacilitiesStatusList)) {
            List<String> portFacilitiesStatusNameList = portFacilitiesStatusList.stream().filter(t -> t.getName() != null).
                    map(t -> t.getName()).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(portFacilitiesStatusNameList)) {
                String[] portFacilitiesStatusNames = new String[portFacilitiesStatusNameList.size()];
                portFacilitiesStatusNameList.toArray(portFacilitiesStatusNames);
                ExcelSelectListUtil.selectList(workbook, 4, 22, 22, portFacilitiesStatusNames, 10);
            }
        }

        // 闸门材质
        List<DictionaryDTO> portClapDoorMaterialList = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.PORT_CLAP_DOOR_MATERIAL.getCode());
        if (!CollectionUtils.isEmpty(portClapDoorMaterialList)) {
            List<String> portClapDoorMaterialNameList = portClapDoorMaterialList.stream().filter(t -> t.getName() != null).
                    map(t -> t.getName()).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(portClapDoorMaterialNameList)) {
                String[] portClapDoorMaterialNames = new String[portClapDoorMaterialNameList.size()];
                portClapDoorMaterialNameList.toArray(portClapDoorMaterialNames);
                ExcelSelectListUtil.selectList(workbook, 4, 23, 23, portClapDoorMaterialNames, 11);
            }
        }
    }


    @ApiOperation("导入数据")
    @PostMapping("importData")
    @OperationLog(action = "河道-设施-入河排污口-导入数据")
    public Result<Integer> importData(@RequestParam("file") MultipartFile multipartFile) {
        try {
            // The upload is parsed into the same DTO class that downloadTemplate uses to generate
            // the template.
            List<RiverDischargePortExportDataDTO> excelDTOS = ExcelHelper.getInputList(multipartFile.getInputStream(), RiverDischargePortExportDataDTO.class, 1, 2, 1);
            // At least two rows are required because the first is the template's example row. A
            // file with nothing, or with only the example, is rejected as empty.
            if(CollectionUtils.isEmpty(excelDTOS) || excelDTOS.size() < 2){
                throw new UnifiedException("数据为空！");
            }
            // The first row is dropped by position, not by its marker text, so a file whose first
            // row is real data loses that row.
            excelDTOS.remove(0); // 示例数据不导入
            Integer dataNum = riverDischargePortService.importData(excelDTOS);
            return Result.success(dataNum);
        } catch (UnifiedException e1) {
            throw  new UnifiedException( e1.getMessage());
        } catch (Exception e) {
            // Any other exception, including an IO error while reading the upload, is logged with
            // its stack trace and replaced by a fixed message.
            log.error(e.getMessage(), e);
            throw new UnifiedException("数据导入失败！");
        }
    }


    @ApiOperation(value = "统计排口数量")
    @GetMapping("countStatistics")
    @OperationLog(action = "统计排口数量")
    public Result<List<NameValueDTO>> countStatistics() {
        // The service returns a bare list of name/value pairs, which is wrapped in Result.success
        // here.
        return Result.success(riverDischargePortService.countStatistics());
    }


}
