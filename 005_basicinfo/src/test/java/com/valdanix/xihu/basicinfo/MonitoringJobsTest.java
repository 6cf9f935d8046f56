/*
 * Integration tests for the station and monitoring endpoints, run through MockMvc with the mocked
 * feign APIs from BasicinfoTestBase (factorStandardApi, dataStoreApi) and with JdbcTemplate for
 * rows that no endpoint writes. The helpers build the shared steps: postJson sends a JSON body,
 * rejects expects the service to throw with a given message, id reads a generated key, and river
 * creates a river whose name is "河" plus its code. importRow downloads a station's Excel template,
 * fills one data row by header text and uploads it back. Each test uses its own MJ-prefixed codes
 * and names and filters by them, so results from other tests do not match.
 */
package com.valdanix.xihu.basicinfo;

import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;
import com.valdanix.xihu.basicinfo.dto.rpc.WaterQualityData;
import com.valdanix.xihu.common.api.Result;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Jobs of the group "monitoring stations and data": stations, their areas, rivers and facilities, hydrology and
 * water-quality stations, monitor items and the overview views, through the controllers, services, mapper SQL and H2.
 */
class MonitoringJobsTest extends BasicinfoTestBase {

    /**
     * Writes raw rows into SERV_WATER_QUALITY_DATA, which the realData endpoint reads but no
     * tested endpoint fills.
     */
    @Autowired
    private JdbcTemplate jdbcTemplate;

    private ResultActions postJson(String path, String json) throws Exception {
        return mockMvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /** A rule the service checks fails the request with its message. */
    private void rejects(String path, String json, String message) {
        // MockMvc rethrows the exception wrapped in a servlet exception, so getCause() is the
        // service's own exception and its message is compared.
        assertEquals(message, assertThrows(Exception.class, () -> postJson(path, json)).getCause().getMessage());
    }

    private long id(ResultActions actions, String path) throws Exception {
        // JsonPath yields an Integer or a Long depending on size, so the value is read as Number
        // and widened.
        return ((Number) JsonPath.read(actions.andReturn().getResponse().getContentAsString(), path)).longValue();
    }

    private long river(String code) throws Exception {
        // river("MJ-R1") creates a river named 河MJ-R1, which later assertions on river names
        // expect.
        return id(postJson("/river/saveAndModify", "{\"name\":\"河" + code + "\",\"code\":\"" + code + "\"}"), "$.data.objectId");
    }

    @Test
    void hydrologyStationsArePagedByTypeAndCodesStayUnique() throws Exception {
        // The body is reused below so that a second add with the same code hits the duplicate
        // check.
        String body = "{\"name\":\"西溪水位站\",\"code\":\"MJ-HW1\",\"monitorType\":\"水位\",\"monitorDeviceCode\":\"MJ-D1\"}";
        long id = id(postJson("/hydrologyStation/add", body), "$.data.id");
        // hasItem checks that the code appears anywhere in the page, so other stations matching
        // the partial name do not matter.
        mockMvc.perform(get("/hydrologyStation/page").param("current", "1").param("size", "50")
                        .param("monitorType", "水位").param("stationName", "西溪水位"))
                .andExpect(jsonPath("$.data.records[*].code", hasItem("MJ-HW1")));
        mockMvc.perform(get("/hydrologyStation/statistic").param("monitorType", "水位")).andExpect(jsonPath("$.code").value(1));
        // The second add with code MJ-HW1 is refused with the duplicate-code message.
        rejects("/hydrologyStation/add", body, "监测点编号重复！");
        mockMvc.perform(get("/hydrologyStation/findById").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data.monitorDeviceCode").value("MJ-D1"));
    }

    @Test
    void waterQualityStationsCarryTheirRiver() throws Exception {
        long river = river("MJ-R1");
        // belongRiverId links the station to the river; the page below finds it by river name and
        // returns that name as belongRiverName.
        long id = id(postJson("/waterQualityStation/add", "{\"siteName\":\"MJ水质站\",\"siteCode\":\"MJ-WQ1\","
                + "\"deviceCode\":\"MJ-DWQ1\",\"belongRiverId\":" + river + "}"), "$.data.id");
        mockMvc.perform(get("/waterQualityStation/page").param("current", "1").param("size", "10").param("riverName", "河MJ-R1"))
                .andExpect(jsonPath("$.data.records[0].siteCode").value("MJ-WQ1"))
                .andExpect(jsonPath("$.data.records[0].belongRiverName").value("河MJ-R1"));
        // Releasing the station clears its river, so the detail that follows has no belongRiverId.
        mockMvc.perform(get("/waterQualityStation/relieveSubordinate").param("stationId", String.valueOf(id)))
                .andExpect(jsonPath("$.data").value(true));
        mockMvc.perform(get("/waterQualityStation/detail").param("objectid", String.valueOf(id)))
                .andExpect(jsonPath("$.data.belongRiverId").doesNotExist());
        // resetting the warning of a station that does not exist adds none
        mockMvc.perform(get("/waterQualityStation/updateWarnState").param("objectid", "987654321"))
                .andExpect(jsonPath("$.data").value(false));
    }

    /** The station imports fill one row of the service's own template and import it through its endpoint. */
    private void importRow(String station, Map<String, String> values) throws Exception {
        // The template comes from the same station's export/template endpoint, so the columns
        // match what its import expects.
        Workbook book = WorkbookFactory.create(new ByteArrayInputStream(mockMvc.perform(get("/" + station + "/export/template"))
                .andReturn().getResponse().getContentAsByteArray()));
        // Row 1 of the template holds the headers and data is written from row 2.
        Row row = book.getSheetAt(0).createRow(2);
        // A yyyy-mm-dd date style makes the start date a real date cell instead of text.
        CellStyle date = book.createCellStyle();
        date.setDataFormat(book.createDataFormat().getFormat("yyyy-mm-dd"));
        // Values are placed by header text, so the map keys must match the template headers
        // exactly; headers with no value stay blank.
        for (Cell head : book.getSheetAt(0).getRow(1)) {
            String value = values.get(head.getStringCellValue());
            // The start-date column is always written as a date, so the map must contain 启用时间 or
            // LocalDate.parse(null) throws.
            if ("启用时间".equals(head.getStringCellValue())) {
                Cell cell = row.createCell(head.getColumnIndex());
                cell.setCellValue(LocalDate.parse(value));
                cell.setCellStyle(date);
            } else if (value != null) {
                row.createCell(head.getColumnIndex()).setCellValue(value);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        book.write(out);
        // The workbook is sent as the multipart part named file, and the import must answer code
        // 1.
        mockMvc.perform(multipart("/" + station + "/importExcel").file(new MockMultipartFile("file", "s.xls", null, out.toByteArray())))
                .andExpect(jsonPath("$.code").value(1));
    }

    /** The name columns of the station sheets take names, and the stations keep them, their start date and place. */
    @Test
    void stationImportsKeepTheNamesInTheirNameColumns() throws Exception {
        // Map.of takes at most ten pairs and this call uses all ten; one more column would need
        // Map.ofEntries.
        importRow("hydrologyStation", Map.of("检测站名称", "MJ导入站", "监测站编码", "MJ-HI1", "检测功能", "水位", "监测设备编码", "MJ-DI1",
                "关联对象名称", "西溪河", "管理单位名称", "西湖区水利局", "建设单位名称", "西湖水务建设公司", "启用时间", "2023-05-01", "经度", "120.1", "纬度", "30.25"));
        // The start date written as 2023-05-01 comes back as midnight of that day.
        mockMvc.perform(get("/hydrologyStation/page").param("current", "1").param("size", "10").param("stationName", "MJ导入站"))
                .andExpect(jsonPath("$.data.records[0].managerOrgName").value("西湖区水利局"))
                .andExpect(jsonPath("$.data.records[0].constructOrgName").value("西湖水务建设公司"))
                .andExpect(jsonPath("$.data.records[0].monitorLongitude").value("120.1"))
                .andExpect(jsonPath("$.data.records[0].monitorLatitude").value("30.25"))
                .andExpect(jsonPath("$.data.records[0].startUseTime").value("2023-05-01T00:00:00"));
        // The imported station is listed with 西溪河, the related object name from its sheet row.
        mockMvc.perform(get("/hydrologyStation/unBindRiverList"))
                .andExpect(jsonPath("$.data[?(@.code == 'MJ-HI1')].relateObjName", hasItem("西溪河")));
        importRow("waterQualityStation", Map.of("监测点名称", "MJ导入水质站", "监测点编号", "MJ-WI1", "检测设备编码", "MJ-DWI1",
                "镇街名称", "留下街道", "管理单位名称", "西湖区环保局", "启用时间", "2023-05-01"));
        // The value in the 镇街名称 column comes back as divisionName.
        mockMvc.perform(get("/waterQualityStation/page").param("current", "1").param("size", "10").param("stationName", "MJ导入水质站"))
                .andExpect(jsonPath("$.data.records[0].divisionName").value("留下街道"))
                .andExpect(jsonPath("$.data.records[0].managerOrgName").value("西湖区环保局"))
                .andExpect(jsonPath("$.data.records[0].startUseTime").value("2023-05-01T00:00:00"));
    }

    @Test
    void realDataAsksWaterenvForEachFactorByItsId() throws Exception {
        long id = id(postJson("/waterQualityStation/add", "{\"siteName\":\"MJ实时站\",\"siteCode\":\"MJ-WQ3\",\"deviceCode\":\"MJ-DWQ3\"}"),
                "$.data.id");
        // The reading is keyed by the station's device code MJ-DWQ3, not its site code, and its ND
        // value is 0.4.
        jdbcTemplate.update("INSERT INTO SERV_WATER_QUALITY_DATA (SITE_CODE, DATE_TIMESTAMP, ND) VALUES ('MJ-DWQ3', ?, '0.4')", LocalDateTime.now());
        // The stub matches only the arguments 0.4 and 6L; any other call gets Mockito's default,
        // so ndDecide would not be 2.
        when(factorStandardApi.getFactorStandard(0.4, 6L)).thenReturn(Result.success(2L)); // waterenv's XIHU_FACTOR id of 氨氮
        mockMvc.perform(get("/waterQualityStation/realData/" + id)).andExpect(jsonPath("$.data.ndDecide").value(2));
    }

    @Test
    void sluiceAndPumpStationsAreListedCountedAndChecked() throws Exception {
        long river = river("MJ-R2");
        // The first gate with code MJ-SG1 is saved; the second with the same code is refused in
        // the response message rather than by an exception.
        postJson("/staWatGateInfo/saveAndModify", "{\"name\":\"MJ闸\",\"code\":\"MJ-SG1\",\"riverId\":" + river
                + ",\"subordinateWaterGate\":1,\"waterGateType\":1}").andExpect(jsonPath("$.code").value(1));
        postJson("/staWatGateInfo/saveAndModify", "{\"name\":\"MJ闸2\",\"code\":\"MJ-SG1\",\"riverId\":" + river
                + ",\"subordinateWaterGate\":1,\"waterGateType\":1}").andExpect(jsonPath("$.message").value("水闸编号不唯一"));
        // A pump station's key comes back as $.data.objectid.
        long pump = id(postJson("/staPumpInfo/save", "{\"name\":\"MJ泵站\",\"code\":\"MJ-PS1\",\"riverId\":" + river + "}"),
                "$.data.objectid");
        // A pump without a name fails request validation with 400.
        postJson("/staPumpInfo/save", "{\"code\":\"MJ-PS2\"}").andExpect(status().isBadRequest());
        postJson("/staControlCabinet/saveAndModify", "{\"stationId\":" + pump + ",\"model\":\"KZG\"}");
        // The page joins the river name and counts the one control cabinet saved above.
        mockMvc.perform(get("/staPump/page").param("current", "1").param("size", "10").param("pumpName", "MJ泵站"))
                .andExpect(jsonPath("$.data.records[0].riverName").value("河MJ-R2"))
                .andExpect(jsonPath("$.data.records[0].ctlCabNum").value(1));
        // This page endpoint is a POST and takes paging, a name filter and empty sort lists in its
        // body.
        postJson("/staWatGateInfo/page", "{\"current\":1,\"size\":10,\"name\":\"MJ闸\",\"ascs\":[],\"descs\":[]}")
                .andExpect(jsonPath("$.data.records[0].code").value("MJ-SG1"));
        // Two stations are on river MJ-R2: the sluice gate and the pump station.
        mockMvc.perform(get("/station/listByRiverId").param("id", String.valueOf(river)))
                .andExpect(jsonPath("$.data.length()").value(2));
        mockMvc.perform(get("/staPumpInfo/overview").param("stationId", String.valueOf(pump)))
                .andExpect(jsonPath("$.data.controlCabinetNum").value(1));
        // Only the type is checked, since other tests add pump stations too.
        mockMvc.perform(get("/station/count")).andExpect(jsonPath("$.data.pumpNum").isNumber());
    }

    @Test
    void monitorAreasBindStationsByImportance() throws Exception {
        long hyd = id(postJson("/hydrologyStation/add", "{\"name\":\"MJ雨量站\",\"code\":\"MJ-HR1\",\"monitorType\":\"雨量\"}"), "$.data.id");
        // isUse 0 is shown as 停用 in listAll below.
        long area = id(postJson("/monitorStaArea/saveAndModify", "{\"areaName\":\"MJ片区\",\"isUse\":0}"), "$.data.id");
        // The rain station is bound to the area as an importance entry of type 2.
        postJson("/staAreaRel/bind", "{\"areaId\":" + area + ",\"importanceList\":[{\"staId\":" + hyd + ",\"type\":2}]}");
        mockMvc.perform(get("/staAreaRel/findMonitorListByAreaId").param("areaId", String.valueOf(area)))
                .andExpect(jsonPath("$.data.areaName").value("MJ片区"))
                .andExpect(jsonPath("$.data.importanceList[0].staCode").value("MJ-HR1"));
        mockMvc.perform(get("/monitorStaArea/listAll").param("areaName", "MJ片"))
                .andExpect(jsonPath("$.data[0].isUseName").value("停用"));
        // A bind without areaId is refused with its message.
        rejects("/staAreaRel/bind", "{\"importanceList\":[]}", "请输入片区id");
    }

    @Test
    void monitorAreaNamesStayUniqueInBatchEdits() throws Exception {
        long first = id(postJson("/monitorStaArea/saveAndModify", "{\"areaName\":\"MJ批改一\",\"isUse\":1}"), "$.data.id");
        long second = id(postJson("/monitorStaArea/saveAndModify", "{\"areaName\":\"MJ批改二\",\"isUse\":1}"), "$.data.id");
        // Renaming the second area to the first area's existing name is refused.
        rejects("/monitorStaArea/modfiyBatches", "[{\"id\":" + second + ",\"areaName\":\"MJ批改一\",\"isUse\":1}]", "片区名称已经存在");
        // Two entries in one batch taking the same new name are refused with a different message
        // than a clash with a stored name.
        rejects("/monitorStaArea/modfiyBatches", "[{\"id\":" + first + ",\"areaName\":\"MJ批改三\",\"isUse\":1},"
                + "{\"id\":" + second + ",\"areaName\":\"MJ批改三\",\"isUse\":0}]", "修改中的片区名存在重复");
    }

    @Test
    void riversListTheirBoundStations() throws Exception {
        long river = river("MJ-R3");
        long hyd = id(postJson("/hydrologyStation/add", "{\"name\":\"MJ河道站\",\"code\":\"MJ-HW3\",\"monitorType\":\"水位\"}"), "$.data.id");
        // Type 1 binds hydrology stations, which relList returns under hyds.
        postJson("/stationRiverRel/bind", "{\"riverId\":" + river + ",\"stationIds\":[" + hyd + "],\"type\":1}");
        mockMvc.perform(get("/stationRiverRel/relList").param("type", "1").param("riverId", String.valueOf(river)))
                .andExpect(jsonPath("$.data.hyds[0].code").value("MJ-HW3"));
        // The feign relation list includes the pair of this station and its river.
        mockMvc.perform(get("/feign/rel/findList")).andExpect(jsonPath("$.data[?(@.stationId == " + hyd + ")].riverId").value((int) river));
        // relList without type fails with 400.
        mockMvc.perform(get("/stationRiverRel/relList").param("riverId", String.valueOf(river)))
                .andExpect(status().isBadRequest());
    }

    @Test
    void pumpStationFacilitiesAreKeptPerStation() throws Exception {
        long pump = id(postJson("/staPumpInfo/save", "{\"name\":\"MJ设施泵站\",\"code\":\"MJ-PS3\"}"), "$.data.objectid");
        // The stationId fragment is shared by each facility body, so every record lands on this
        // pump station.
        String s = "\"stationId\":" + pump;
        postJson("/staPumpWatPump/saveOne", "{" + s + ",\"name\":\"1号泵\",\"pumpModel\":\"ZLB\",\"pumpType\":1}");
        postJson("/staPumpFac/saveAndModifyOne", "{" + s + ",\"facName\":\"主变\"}");
        postJson("/staPumpHydBld/saveAndModifyOne", "{" + s + ",\"bldName\":\"进水池\"}");
        postJson("/staPumpOtherFac/save", "{" + s + ",\"wall\":\"砖墙\"}");
        postJson("/staPumpEngineering/save", "{" + s + ",\"engineeringLevel\":1}");
        postJson("/staPumpDispach/save", "{" + s + ",\"dispachContent\":\"开泵\"}");
        postJson("/staFixedAssets/saveAndModify", "{" + s + "}");
        postJson("/staTransformer/saveAndModify", "{" + s + ",\"model\":\"S11\"}");
        String q = "?stationId=" + pump;
        mockMvc.perform(get("/staPumpWatPump/listByStationId" + q)).andExpect(jsonPath("$.data[0].name").value("1号泵"));
        mockMvc.perform(get("/staPumpFac/findAllByList" + q)).andExpect(jsonPath("$.data[0].facName").value("主变"));
        mockMvc.perform(get("/staPumpHydBld/findAllByList" + q)).andExpect(jsonPath("$.data[0].bldName").value("进水池"));
        mockMvc.perform(get("/staPumpOtherFac/listByStationId" + q)).andExpect(jsonPath("$.data[0].wall").value("砖墙"));
        mockMvc.perform(get("/staPumpEngineering/detail" + q)).andExpect(jsonPath("$.data.engineeringLevel").value(1));
        mockMvc.perform(get("/staPumpDispach/detail" + q)).andExpect(jsonPath("$.data.dispachContent").value("开泵"));
        // Fixed assets saved with only a station id are found again by that id.
        mockMvc.perform(get("/staFixedAssets/findOneByStationId" + q)).andExpect(jsonPath("$.data.stationId").value(pump));
        mockMvc.perform(get("/staTransformer/findOneByStationId" + q)).andExpect(jsonPath("$.data.model").value("S11"));
        // Other facilities saved without stationId fail with 400.
        postJson("/staPumpOtherFac/save", "{\"wall\":\"砖墙\"}").andExpect(status().isBadRequest());
    }

    /** Records saved without an id land on the station: dispatch info stays one record, list items take its id. */
    @Test
    void pumpStationRecordsSavedWithoutIdsStayOnTheStation() throws Exception {
        long pump = id(postJson("/staPumpInfo/save", "{\"name\":\"MJ调度泵站\",\"code\":\"MJ-PS4\"}"), "$.data.objectid");
        postJson("/staPumpDispach/save", "{\"stationId\":" + pump + ",\"dispachContent\":\"开泵\"}");
        // The second dispatch save, again without an id, replaces the first, so detail shows 关泵.
        postJson("/staPumpDispach/save", "{\"stationId\":" + pump + ",\"dispachContent\":\"关泵\"}");
        mockMvc.perform(get("/staPumpDispach/detail?stationId=" + pump)).andExpect(jsonPath("$.data.dispachContent").value("关泵"));
        // The list items carry no stationId of their own and take the one on the outer body.
        postJson("/staPumpFac/saveAndModifyList", "{\"stationId\":" + pump + ",\"facDTOList\":[{\"facName\":\"备用变\"}]}");
        mockMvc.perform(get("/staPumpFac/findAllByList?stationId=" + pump)).andExpect(jsonPath("$.data[0].facName").value("备用变"));
    }

    @Test
    void sluiceGatesNeedTheirFormAndProjectsAreKept() throws Exception {
        // The sluice save returns its id directly in $.data; the river is created inline.
        long sluice = id(postJson("/staWatGateInfo/saveAndModify", "{\"name\":\"MJ闸站\",\"code\":\"MJ-SG3\",\"riverId\":" + river("MJ-R4") + ","
                + "\"subordinateWaterGate\":1,\"waterGateType\":1}"), "$.data");
        String s = "\"stationId\":" + sluice;
        // A gate without sluiceForm is refused with its message; the save below supplies it with
        // the other gate fields.
        rejects("/staSluiceGate/saveAndModifyOne", "{" + s + ",\"name\":\"1号闸门\"}", "闸门形式必填");
        postJson("/staSluiceGate/saveAndModifyOne", "{" + s + ",\"name\":\"1号闸门\",\"sluiceForm\":1,\"placeType\":1,"
                + "\"sluiceLevel\":1,\"material\":1}");
        postJson("/staWatGateProj/saveAndModify", "{" + s + ",\"isManageHouse\":1}");
        mockMvc.perform(get("/staSluiceGate/findAllByList?stationId=" + sluice)).andExpect(jsonPath("$.data[0].name").value("1号闸门"));
        // The overview document is served from a path ending in .docx and must return 200.
        mockMvc.perform(get("/staSluice/overviewStream/" + sluice + ".docx")).andExpect(status().isOk());
        // Three-dimensional views take the station id as staId, not stationId.
        postJson("/staThreeDimenVisual/save", "{\"staId\":" + sluice + ",\"name\":\"正视\",\"orderIndex\":1}");
        mockMvc.perform(get("/staThreeDimenVisual/listByStaId/" + sluice)).andExpect(jsonPath("$.data[0].name").value("正视"));
    }

    @Test
    void waterQualityCategoriesNameTheirStationsAndFactors() throws Exception {
        long wq = id(postJson("/waterQualityStation/add", "{\"siteName\":\"MJ分类站\",\"siteCode\":\"MJ-WQ2\",\"deviceCode\":\"MJ-DWQ2\"}"),
                "$.data.id");
        // The category takes factor ids 1 and 6, which listAll names as pH,氨氮.
        postJson("/watQuaFacCat/add", "{\"name\":\"MJ五参数\",\"stationIds\":[" + wq + "],\"factorIds\":[1,6]}");
        postJson("/watQuaFunCat/add", "{\"name\":\"MJ考核站\",\"stationIds\":[" + wq + "]}");
        mockMvc.perform(get("/watQuaFacCat/listAll"))
                .andExpect(jsonPath("$.data[?(@.name=='MJ五参数')].factorNames", hasItem("pH,氨氮")));
        mockMvc.perform(get("/watQuaFunCat/listAll"))
                .andExpect(jsonPath("$.data[?(@.name=='MJ考核站')].stationNames", hasItem("MJ分类站")));
        // The test expects exactly five water-quality factors.
        mockMvc.perform(get("/waterQualityFactor/listAll")).andExpect(jsonPath("$.data.length()").value(5));
        // A category without a name fails with 400.
        postJson("/watQuaFunCat/add", "{\"stationIds\":[]}").andExpect(status().isBadRequest());
    }

    @Test
    void waterQualityReceptionShowsTheDevicesOwnReadings() throws Exception {
        // Two readings come back from the stubbed feed: 7.1 from MJ-WQ1 at 08:00 and 9.9 from
        // MJ-WQ2 at 09:00.
        WaterQualityData own = new WaterQualityData();
        own.setSiteCode("MJ-WQ1");
        own.setPh("7.1");
        own.setTimeStamp(LocalDateTime.of(2026, 12, 1, 8, 0));
        WaterQualityData other = new WaterQualityData();
        other.setSiteCode("MJ-WQ2");
        other.setPh("9.9");
        other.setTimeStamp(LocalDateTime.of(2026, 12, 1, 9, 0));
        // The stub matches only these exact time strings, which must equal the startTime and
        // endTime parameters sent below.
        when(dataStoreApi.hisViewByDefenseTimeQuality("2026-12-01 08:00:00", "2026-12-01 10:00:00")).thenReturn(Result.success(List.of(own, other)));
        // The paged and the list endpoints are checked with the same parameters.
        for (String job : new String[]{"receptionPage", "receptionList"}) {
            String body = mockMvc.perform(get("/stationOnlineStatisticRecord/" + job).param("monitorType", "水质").param("monitorDeviceCode", "MJ-WQ1")
                    .param("startTime", "2026-12-01 08:00:00").param("endTime", "2026-12-01 10:00:00").param("uploadToday", "2")
                    .param("current", "1").param("size", "10")).andReturn().getResponse().getContentAsString();
            // The ph values found are 7.1 from MJ-WQ1 and a null; the 9.9 reading from MJ-WQ2 does
            // not appear.
            assertEquals(Arrays.asList("7.1", null), JsonPath.read(body, "$..uploadData.ph"));
        }
    }

    @Test
    void monitorItemsAndGroupsFollowEntityTypes() throws Exception {
        // Entity type code C2000003 is expected to include the flow-speed item F_FLOW_SPEED.
        mockMvc.perform(get("/monitorItem/listByEntityTypeCode").param("entityTypeCode", "C2000003"))
                .andExpect(jsonPath("$.data[*].code", hasItem("F_FLOW_SPEED")));
        // A group can be saved with an empty item list.
        postJson("/monItmGrp/save", "{\"name\":\"MJ流量组\",\"entityTypeId\":17,\"items\":[]}").andExpect(jsonPath("$.data").value(true));
        mockMvc.perform(get("/monItmGrp/list").param("name", "MJ流量组")).andExpect(jsonPath("$.data.length()").value(1));
    }

    @Test
    void overviewsCountStationsAndTheirState() throws Exception {
        postJson("/hydrologyStation/add", "{\"name\":\"MJ总览站\",\"code\":\"MJ-HW4\",\"monitorType\":\"水位\"}");
        // With a water-level station present, the first monitor-warning entry is 水位站.
        mockMvc.perform(get("/brain/monitorWarn")).andExpect(jsonPath("$.data[0].typeName").value("水位站"));
        mockMvc.perform(get("/brain/listByType").param("type", "1")).andExpect(jsonPath("$.code").value(1));
        // The total is expected to come back as a string, not a number.
        mockMvc.perform(get("/pandect/operation").param("type", "2")).andExpect(jsonPath("$.data.total").isString());
        // The current statistics are expected to report 20 monitor items.
        mockMvc.perform(get("/stationOnlineStatisticRecord/currentDeviceStatistics")).andExpect(jsonPath("$.data.monitorItemCount").value(20));
        mockMvc.perform(get("/sluicePump/getRightList")).andExpect(jsonPath("$.code").value(1));
    }
}
