/*
 * Serves administrative-division operations over REST under both /division and /feign/division,
 * and nearly every handler just passes its arguments to DivisionService and wraps the return value
 * in Result.success. The two save-and-modify endpoints call the service first. When the request
 * carried a polygon, they then stamp it with the objectid from the service's result and store it
 * through updateGeoPolygon, so the geometry is written against the saved record. The Excel loader
 * reads a classpath spreadsheet and matches each community to a level-1 division by name. It then
 * replaces any same-named community records and writes a one-ring polygon built from that
 * community's rows.
 */
package com.valdanix.xihu.basicinfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.common.util.ExcelHelper;
import com.valdanix.xihu.basicinfo.dao.entity.Division;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;
import com.valdanix.xihu.basicinfo.dto.request.DivisionCommunityReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.DivisionCommunitySaveAndModifyDTO;
import com.valdanix.xihu.basicinfo.dto.request.DivisionTownPageReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.DivisionTownSaveAndModifyDTO;
import com.valdanix.xihu.basicinfo.dto.request.division.ImportCommunityFromExcelDTO;
import com.valdanix.xihu.basicinfo.dto.response.DivisionCommunityPageDTO;
import com.valdanix.xihu.basicinfo.dto.response.DivisionDTO;
import com.valdanix.xihu.basicinfo.dto.response.DivisionOverviewsDTO;
import com.valdanix.xihu.basicinfo.dto.response.DivisionTownAreaDTO;
import com.valdanix.xihu.basicinfo.dto.response.DivisionTownBasicInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.DivisionTownPageDTO;
import com.valdanix.xihu.basicinfo.dto.response.division.DivisionDetailDTO;
import com.valdanix.xihu.basicinfo.service.DivisionService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.aop.OperationLog;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.ClassPathResource;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 行政区划(镇街) 前端控制器
 * </p>
 */
@RestController
@RequestMapping( {"/division", "/feign/division"})
@Api(tags = "行政区划(镇街)")
public class DivisionController {

    // Failures of the Excel import below are written here and then passed on to the caller.
    private static final Logger log = LoggerFactory.getLogger(DivisionController.class);

    @Resource
    private DivisionService divisionService;

    @GetMapping("tree")
    @ApiOperation("获取行政区划树")
    @OperationLog(action = "行政区划(镇街)-获取行政区划树")
    public Result<List<DivisionDTO>> tree() {
        return Result.success(divisionService.tree());
    }

    @GetMapping("listByLevel")
    @ApiOperation("根据等级获取行政区划")
    @ApiImplicitParam(name = "type", value = "等级 1：街道 2：社区 3：网格")
    @OperationLog(action = "行政区划(镇街)-根据等级获取行政区划")
    public Result<List<DivisionDetailDTO>> listByLevel(Integer type) {
        // type has no annotation, so Spring binds it as an optional query parameter and passes
        // null through when it is absent; the API doc lists 1, 2 and 3 as the levels.
        return Result.success(divisionService.listByLevel(type));
    }

    @GetMapping("getTreeById")
    @ApiOperation("查询某一级下的所有级别信息")
    @OperationLog(action = "行政区划(镇街)-查询某一级下的所有级别信息")
    public Result<DivisionDTO> getTreeById(Integer id) {
        // Like type above, id is optional, so a request without it hands null to the service.
        return Result.success(divisionService.getTreeById(id));
    }

    @GetMapping("/townStreetPage")
    @ApiOperation("镇街分页")
    @OperationLog(action = "行政区划(镇街)-镇街分页")
    public Result<Page<DivisionTownPageDTO>> townStreetPage(DivisionTownPageReqDTO reqDTO) {
        return Result.success(divisionService.townStreetPage(reqDTO));
    }

    @GetMapping("/communityPage")
    @ApiOperation("社区分页")
    @OperationLog(action = "行政区划(镇街)-社区分页")
    public Result<Page<DivisionCommunityPageDTO>> communityPage(DivisionCommunityReqDTO reqDTO) {
        return Result.success(divisionService.communityPage(reqDTO));
    }

    @GetMapping("/getAreaIdByTownId")
    @ApiOperation("根据镇街获取片区")
    @OperationLog(action = "行政区划(镇街)-根据镇街获取片区")
    public Result<List<DivisionTownAreaDTO>> getAreaIdByTownId(@RequestParam List<Long> townIds) {
        // @RequestParam makes townIds required, and Spring accepts it either as comma-separated
        // values or as repeated townIds parameters.
        return Result.success(divisionService.getAreaIdByTownId(townIds));
    }

    @PostMapping("/townSaveAndModify")
    @ApiOperation("镇街：新增和编辑")
    @OperationLog(action = "行政区划(镇街)-镇街：新增和编辑")
    public Result<DivisionTownSaveAndModifyDTO> townSaveAndModify(@RequestBody DivisionTownSaveAndModifyDTO reqDTO) {
        // The polygon is stored only after the service returns, because its objectid comes from
        // the result r and not from the request.
        DivisionTownSaveAndModifyDTO r = divisionService.townSaveAndModify(reqDTO);
        if (reqDTO.getGeometryPolygon() != null) {
            GeoModel<GeoPolygon> geometryPolygon = reqDTO.getGeometryPolygon();
            geometryPolygon.setObjectId(r.getObjectid());
            // updateGeoPolygon gets an empty map as its second argument here and in the two other
            // calls in this class.
            divisionService.updateGeoPolygon(geometryPolygon,new HashMap<>());
        }
        return Result.success(r);

    }

    @PostMapping("/communitySaveAndModify")
    @ApiOperation("社区：新增和编辑")
    @OperationLog(action = "行政区划(镇街)-社区：新增和编辑")
    public Result<DivisionCommunitySaveAndModifyDTO> communitySaveAndModify(@RequestBody DivisionCommunitySaveAndModifyDTO reqDTO) {
        // Same order as the town endpoint: save the record first, then store the optional polygon
        // under the returned objectid.
        DivisionCommunitySaveAndModifyDTO r = divisionService.communitySaveAndModify(reqDTO);
        if (reqDTO.getGeometryPolygon() != null) {
            GeoModel<GeoPolygon> geometryPolygon = reqDTO.getGeometryPolygon();
            geometryPolygon.setObjectId(r.getObjectid());
            divisionService.updateGeoPolygon(geometryPolygon,new HashMap<>());
        }
        return Result.success(r);
    }

    @GetMapping("/townDeletes")
    @ApiOperation("镇街:批量删除")
    @OperationLog(action = "行政区划(镇街)-镇街:批量删除")
    public Result<Boolean> townDeletes(@RequestParam List<Long> townIds) {
        // Deletion is exposed through GET, and the service's Boolean result is returned unchanged.
        return Result.success(divisionService.townDeletes(townIds));
    }

    @GetMapping("/comunityDeletes")
    @ApiOperation("社区：批量删除")
    @OperationLog(action = "行政区划(镇街)-社区：批量删除")
    public Result<Boolean> comunityDeletes(@RequestParam List<Long> communityIds) {
        return Result.success(divisionService.comunityDeletes(communityIds));
    }

    @GetMapping("/findCommunitiesByTownId")
    @ApiOperation("查询某一镇街下的所有社区信息")
    @OperationLog(action = "行政区划(镇街)-查询某一镇街下的所有社区信息")
    public Result<List<DivisionCommunityPageDTO>> findCommunitiesByTownId(@RequestParam Long townId) {
        return Result.success(divisionService.findCommunitiesByTownId(townId));
    }

    @GetMapping("/divisionOverview")
    @ApiOperation("区域总览")
    @OperationLog(action = "行政区划(镇街)-区域总览")
    public Result<DivisionOverviewsDTO> divisionOverview() {
        return Result.success(divisionService.divisionOverview());
    }


    @GetMapping("/fingBasicInfoByTownId")
    @ApiOperation("镇街基础信息")
    @OperationLog(action = "行政区划(镇街)-镇街基础信息")
    public Result<DivisionTownBasicInfoDTO> fingBasicInfoByTownId(@RequestParam Long townId) {
        return Result.success(divisionService.fingBasicInfoByTownId(townId));
    }

    @GetMapping("loadComunityFromExcel")
    @ApiOperation("从excel加载社区信息")
    @OperationLog(action = "行政区划(镇街)-从excel加载社区信息")
    public Result<Boolean> loadComunityFromExcel(){
        try {
            ClassPathResource cpr = new ClassPathResource("file"+ File.separator+"社区范围面.xls");
            InputStream in = cpr.getInputStream();
            List<ImportCommunityFromExcelDTO> inputData = ExcelHelper.getInputList(in, ImportCommunityFromExcelDTO.class,0,1);
            // Level-1 divisions are the candidate parents, and the listByLevel API doc names level
            // 1 as street.
            List<DivisionDetailDTO> divisions = divisionService.listByLevel(1);
            Map<String,DivisionDetailDTO> divisionMap = new HashMap<>();
            if(!CollectionUtils.isEmpty(divisions)){
                // Keyed by name; if two level-1 divisions share a name, the merge function keeps
                // the first, so the later one is never chosen as a parent.
                divisionMap.putAll(divisions.stream().collect(Collectors.toMap(DivisionDetailDTO::getName,t->t,(t1,t2)->t1)));
            }
            if(!CollectionUtils.isEmpty(inputData)){
                // Rows are grouped by community name and each row is one boundary vertex, so a
                // community with 4 rows becomes one group of 4 points.
                Map<String,List<ImportCommunityFromExcelDTO>> group = inputData.stream().parallel().collect(Collectors.groupingBy(ImportCommunityFromExcelDTO::getName));
                group.forEach((name,data)->{
                    ImportCommunityFromExcelDTO dto = data.get(0);
                    // Only the first row's location picks the parent, and a group whose location
                    // matches no level-1 name is skipped without error.
                    DivisionDetailDTO parent = divisionMap.get(dto.getLocation());
                    if(parent!=null){
                        // 修改之前的数据
                        Division division = new Division();
                        division.setAreaId(parent.getAreaId());
                        division.setBelongTo(parent.getObjectid());
                        // The lookup below uses the same element type 2 to find earlier copies of
                        // this community.
                        division.setElementType(2);
                        division.setMeasureArea(dto.getArea());
                        division.setName(name);
                        // Earlier records are matched by name and type only, not by parent, so a
                        // same-named community under a different street is replaced as well.
                        List<Division> existCommunitys = divisionService.list(new LambdaQueryWrapper<Division>()
                                .eq(Division::getName,name)
                                .eq(Division::getElementType,2));
                        if(!CollectionUtils.isEmpty(existCommunitys)){
                            // Fields the spreadsheet lacks are copied from the first match before
                            // every match is deleted, so a re-import keeps them while area, parent
                            // and measured area come from the new data.
                            Division existCommunity = existCommunitys.get(0);
                            division.setColor(existCommunity.getColor());
                            division.setDepartment(existCommunity.getDepartment());
                            division.setDescription(existCommunity.getDescription());
                            division.setOfficeLocation(existCommunity.getOfficeLocation());
                            division.setPopulation(existCommunity.getPopulation());
                            division.setPrincipal(existCommunity.getPrincipal());
                            division.setTelephone(existCommunity.getTelephone());
                            divisionService.removeByIds(existCommunitys.stream().map(t->t.getObjectid()).collect(Collectors.toList()));
                        }
                        // The replacement is inserted as a new Division rather than as an update
                        // of a deleted one.
                        divisionService.save(division);
                        // 修改社区范围
                        GeoModel<GeoPolygon> geometryPolygon = new GeoModel<>();
                        GeoPolygon geoPolygon = new GeoPolygon();
                        geoPolygon.setWkid(4326);
                        // One ring holding one longitude, latitude pair per row; with 3 rows the
                        // array is sized [1][3][2], and rings[0][2] holds the third row's point.
                        double[][][] rings = new double[1][data.size()][2];
                        for (int i=0;i<data.size();i++){
                            rings[0][i][0] = Double.valueOf(data.get(i).getLongitude());
                            rings[0][i][1] = Double.valueOf(data.get(i).getLatitude());
                        }
                        geoPolygon.setRings(rings);
                        geometryPolygon.setGeometry(geoPolygon);
                        // division's objectid is read only after save, so this line must stay
                        // below the save call.
                        geometryPolygon.setObjectId(division.getObjectid());
                        divisionService.updateGeoPolygon(geometryPolygon,new HashMap<>());
                    }
                });
            }
        }catch (Exception e){
            log.error(e.getMessage(),e);
            // Any failure, such as a missing file or an unparseable coordinate, is logged and
            // rethrown with the original exception as its cause, so the caller never receives a
            // success Result for a failed run.
            throw new IllegalStateException(e.getMessage(), e);
        }
        // Reports success only when the import completed without an exception.
        return Result.success();
    }
}
