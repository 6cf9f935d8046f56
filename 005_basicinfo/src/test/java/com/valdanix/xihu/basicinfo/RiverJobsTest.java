/*
 * Drives the river, facility, section and sampling-point endpoints through MockMvc on the shared
 * Spring context inherited from BasicinfoTestBase. Most tests post JSON to a save endpoint and
 * read the result back from a page or list endpoint. The river helper creates the parent river
 * that most records hang on, and the objectId it returns feeds later request bodies and query
 * parameters. Exports are called on the controllers with a mock response and parsed with POI,
 * while imports build a workbook in memory and upload it as a multipart file. Rows no endpoint
 * creates are inserted through MyBatis mappers.
 */
package com.valdanix.xihu.basicinfo;

import static org.hamcrest.Matchers.greaterThanOrEqualTo;
import static org.hamcrest.Matchers.hasItem;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.jayway.jsonpath.JsonPath;
import com.valdanix.xihu.basicinfo.controller.RiverDischargePortController;
import com.valdanix.xihu.basicinfo.controller.RiverDrainageSourceController;
import com.valdanix.xihu.basicinfo.dao.entity.Org;
import com.valdanix.xihu.basicinfo.dao.entity.RiverGenLine;
import com.valdanix.xihu.basicinfo.dao.entity.RiverSignboardType;
import com.valdanix.xihu.basicinfo.dao.entity.ras.LineDepth;
import com.valdanix.xihu.basicinfo.dao.entity.ras.RiverList;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverGenLineMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverSignboardTypeMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ras.LineDepthMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ras.RiverListMapper;
import com.valdanix.xihu.basicinfo.dto.request.RiverDrainageSourceRequestDTO;
import com.valdanix.xihu.basicinfo.dto.request.RiverDischargePortPageRequest;
import com.valdanix.xihu.basicinfo.enums.GeoCodeEnum;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigBatchSaveRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigDTO;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import javax.annotation.Resource;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;

/**
 * River master data and facilities: one test a job family. The context is shared with the other
 * test classes, so each test works on rivers and names of its own.
 */
class RiverJobsTest extends BasicinfoTestBase {

    /**
     * Used to insert an org directly, so that its generated id can be sent as constructionOrgId.
     */
    @Resource
    private OrgMapper orgMapper;
    /**
     * Seeds the survey river that the section endpoints read; it reaches a system river only
     * through its matchCode.
     */
    @Resource
    private RiverListMapper riverListMapper;
    /**
     * Seeds per-line survey depths, keyed by survey river, line and year-month string.
     */
    @Resource
    private LineDepthMapper lineDepthMapper;
    @Resource
    private RiverSignboardTypeMapper riverSignboardTypeMapper;
    @Resource
    private RiverGenLineMapper riverGenLineMapper;
    /**
     * Both controllers are injected for their export methods, which the tests call without
     * MockMvc.
     */
    @Resource
    private RiverDrainageSourceController riverDrainageSourceController;
    @Resource
    private RiverDischargePortController riverDischargePortController;

    /**
     * Returns the unchecked ResultActions, so each caller decides whether to assert. Many setup
     * calls ignore it, so a failed save shows up only in a later assertion.
     */
    private ResultActions postJson(String url, String json) throws Exception {
        return mockMvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * Saves a river with a fixed length of 1000, a water area of 500 and district 1, and returns
     * $.data.objectId. The JSON is built by concatenation, so name and code must not hold quotes
     * or backslashes. If the save fails, JsonPath.read finds no objectId and throws, which fails
     * the calling test during setup.
     */
    private long river(String name, String code, int level) throws Exception {
        String body = postJson("/river/saveAndModify", "{\"name\":\"" + name + "\",\"code\":\"" + code + "\",\"riverLevel\":" + level
                + ",\"length\":1000,\"waterArea\":500,\"districtId\":1}").andReturn().getResponse().getContentAsString();
        return ((Number) JsonPath.read(body, "$.data.objectId")).longValue();
    }

    @Test
    void riversArePagedCountedAndListedByLevel() throws Exception {
        // The county river (level 3) is created before the city river (level 2), so the level
        // ordering checked below cannot come from creation order.
        long county = river("Q20区河", "Q20R2", 3);
        long city = river("Q20市河", "Q20R1", 2);
        // The name filter matches on part of the name: the city prefix hits only the city river,
        // so the total is 1 and its one record is that river.
        mockMvc.perform(get("/river/page").param("name", "Q20市").param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].objectId").value(city));
        // The ids are passed county first, yet the city river is expected first, so the order
        // comes from the level (2 before 3) and not from the order of the ids.
        mockMvc.perform(get("/river/listByLevel").param("riverIds", county + "," + city))
                .andExpect(jsonPath("$.data[0].name").value("Q20市河"))
                .andExpect(jsonPath("$.data[1].name").value("Q20区河"));
        // Other test classes add rivers to the same data, so only a lower bound can be asserted on
        // the city total.
        mockMvc.perform(get("/river/countInfo")).andExpect(jsonPath("$.data.cityTotalNum", greaterThanOrEqualTo(1)));
    }

    @Test
    void dischargePortsCarryTheirRiver() throws Exception {
        long river = river("Q20排口河", "Q20P", 3);
        // Two ports, of categories 1 and 2. Port 2 is the category-2 port that the drainage source
        // below names by its code.
        for (int c = 1; c <= 2; c++) {
            // A $.code of 1 marks a successful save in the response envelope.
            postJson("/riverDischargePort/add", "{\"name\":\"Q20排口" + c + "\",\"code\":\"Q20P" + c + "\",\"riverId\":" + river
                    + ",\"category\":" + c + ",\"districtId\":1}").andExpect(jsonPath("$.code").value(1));
        }
        // A port without a code is refused in the response body with a message, not with an HTTP
        // error.
        postJson("/riverDischargePort/add", "{\"name\":\"无编码\",\"riverId\":" + river + "}")
                .andExpect(jsonPath("$.message").value("编码不能为空"));
        // Sorting ascending by CODE puts Q20P1 first. The riverName on each record is joined from
        // the river through riverId.
        mockMvc.perform(get("/riverDischargePort/page").param("riverId", String.valueOf(river)).param("current", "1")
                        .param("size", "10").param("ascs", "CODE").param("descs", "ORDER_FIELD"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[0].code").value("Q20P1"))
                .andExpect(jsonPath("$.data.records[1].riverName").value("Q20排口河"));
        // The source's code Q20P2 matches port Q20P2 (category 2), so the export shows that port's
        // name next to the source area.
        postJson("/riverDrainageSource/saveAndModify", "{\"code\":\"Q20P2\",\"sourceArea\":\"Q20工业区\",\"enterpriseNum\":12}");
        // the exports write the file and then return a Result that no converter writes as Excel, so they are called directly
        MockHttpServletResponse response = new MockHttpServletResponse();
        riverDrainageSourceController.export(new RiverDrainageSourceRequestDTO(), response);
        // The export is parsed from the raw response bytes. Row 1 is read as the header row and
        // row 2 as this source's row, so the assertion relies on it being the first data row.
        Sheet sheet = WorkbookFactory.create(new ByteArrayInputStream(response.getContentAsByteArray())).getSheetAt(0);
        Assertions.assertEquals("源头区域", sheet.getRow(1).getCell(3).getStringCellValue());
        Assertions.assertEquals("Q20排口2 Q20工业区", sheet.getRow(2).getCell(1).getStringCellValue() + " " + sheet.getRow(2).getCell(3).getStringCellValue());
        // the drainage page follows the request's paging, and a source whose code names no type-2 port keeps that code
        postJson("/riverDrainageSource/saveAndModify", "{\"code\":\"Q20无口\",\"sourceArea\":\"Q20农田\"}");
        // With size 1, the assertions expect the earlier source (shown with its port's name) on
        // page 2 and the later one (keeping its own code) on page 1.
        mockMvc.perform(get("/riverDrainageSource/page").param("current", "2").param("size", "1"))
                .andExpect(jsonPath("$.data.records[0].name").value("Q20排口2"));
        mockMvc.perform(get("/riverDrainageSource/page").param("current", "1").param("size", "1"))
                .andExpect(jsonPath("$.data.records[0].code").value("Q20无口"));
        // the sewage export writes every port of the river, without paging values, and names the discharge method
        postJson("/dictionaryType/save", "{\"code\":\"DTDS0001\",\"dictionarys\":[{\"code\":\"DTDS0001A\",\"name\":\"Q20直排\",\"value\":1}]}");
        // A third port on the same river, and the only one that sets dischargeMenthod.
        postJson("/riverDischargePort/add", "{\"name\":\"Q20排口3\",\"code\":\"Q20P3\",\"riverId\":" + river + ",\"districtId\":1,\"dischargeMenthod\":1}");
        // Only riverId is set; current and size stay unset.
        RiverDischargePortPageRequest sewageRequest = new RiverDischargePortPageRequest();
        sewageRequest.setRiverId(river);
        MockHttpServletResponse sewageResponse = new MockHttpServletResponse();
        riverDischargePortController.sewageExport(sewageRequest, sewageResponse);
        Sheet sewage = WorkbookFactory.create(new ByteArrayInputStream(sewageResponse.getContentAsByteArray())).getSheetAt(0);
        // Row 4 is expected to hold the third port: its name in column 1 and the dictionary name
        // for its discharge method in column 10.
        Assertions.assertEquals("Q20排口3 Q20直排", sewage.getRow(4).getCell(1).getStringCellValue() + " " + sewage.getRow(4).getCell(10).getStringCellValue());
    }

    /** Saving a document answers the id its row holds, also when a file change stores the row anew. */
    @Test
    void riverDocumentAnswersTheIdOfItsRow() throws Exception {
        // The first save creates the row. Its id is read from $.data.id and sent back with a new
        // fileId.
        long doc = documentId(postJson("/riverDocument/saveAndModify", "{\"riverId\":2001,\"fileId\":\"Q20D1\",\"fileName\":\"a.pdf\"}"));
        // doc is reassigned because the id returned after a file change can differ from the one
        // sent, and the lookup below must use the returned one.
        doc = documentId(postJson("/riverDocument/saveAndModify", "{\"id\":" + doc + ",\"riverId\":2001,\"fileId\":\"Q20D2\",\"fileName\":\"b.pdf\"}"));
        mockMvc.perform(get("/riverDocument/findOneById").param("id", String.valueOf(doc)))
                .andExpect(jsonPath("$.data.fileName").value("b.pdf"));
    }

    /**
     * Reads $.data.id from a save response, unlike the river helper, which reads objectId.
     */
    private long documentId(ResultActions saved) throws Exception {
        return ((Number) JsonPath.read(saved.andReturn().getResponse().getContentAsString(), "$.data.id")).longValue();
    }

    /** The import template is an .xls whose choice columns list the dictionaries, rivers, towns and orgs. */
    @Test
    void dischargePortTemplateOffersTheChoices() throws Exception {
        // Makes sure at least one river exists for the template's river choice list.
        river("Q20模板河", "Q20T", 3);
        // no district dictionary yet, so the river list makes the first hidden sheet
        mockMvc.perform(get("/riverDischargePort/downloadTemplate")).andExpect(status().isOk());
        // Each of the six dictionary types gets one entry, so every dictionary-backed column has a
        // choice to list.
        for (String code : new String[] {"DTRB0004", "DTRF0002", "DTRP0001", "DTRP0002", "DTRP0003", "DTRP0004"}) {
            postJson("/dictionaryType/save", "{\"code\":\"" + code + "\",\"dictionarys\":[{\"code\":\"" + code + "A\",\"name\":\"甲\",\"value\":1}]}");
        }
        // One town and two orgs, of types 3 and 1, fill the town and org choice lists.
        postJson("/division/townSaveAndModify", "{\"townName\":\"Q20街道\"}");
        postJson("/org/add", "{\"name\":\"Q20监理\",\"type\":3}");
        postJson("/org/add", "{\"name\":\"Q20管养\",\"type\":1}");
        Workbook template = WorkbookFactory.create(new ByteArrayInputStream(mockMvc.perform(get("/riverDischargePort/downloadTemplate"))
                .andReturn().getResponse().getContentAsByteArray()));
        // The template must stay in the .xls (HSSF) format.
        Assertions.assertTrue(template instanceof HSSFWorkbook);
        // The count of 11 covers every choice column on the first sheet; adding or dropping a
        // choice column changes it.
        Assertions.assertEquals(11, template.getSheetAt(0).getDataValidations().size());
    }

    @Test
    void riverFacilitiesArePagedByRiverName() throws Exception {
        long river = river("Q20设施河", "Q20F", 3);
        // The record is later found by riverName, so the page joins the river's name onto each
        // record.
        postJson("/riverEcoFacilitiesRec/add", "{\"riverId\":" + river + ",\"facilitiesId\":1,\"unit\":\"台\",\"amount\":3}");
        mockMvc.perform(get("/riverEcoFacilitiesRec/page").param("riverName", "Q20设施河").param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.records[0].amount").value(3))
                .andExpect(jsonPath("$.data.records[0].riverName").value("Q20设施河"));
        // bargeLengthTotal 120.5 must come back from the page as the same number.
        postJson("/riverFacilitiesInfo/save", "{\"riverId\":" + river + ",\"bargeLengthTotal\":120.5}");
        mockMvc.perform(get("/riverFacilitiesInfo/page").param("riverName", "Q20设施河").param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.records[0].bargeLengthTotal").value(120.5));
        // Two signboards of categories 1 and 2 on one river; countByRiverId is expected to answer
        // two entries for it.
        for (int c = 1; c <= 2; c++) {
            postJson("/riverSignboard/add", "{\"riverId\":" + river + ",\"code\":\"Q20S" + c + "\",\"category\":" + c + "}");
        }
        mockMvc.perform(get("/riverSignboard/countByRiverId").param("riverId", String.valueOf(river)))
                .andExpect(jsonPath("$.data.length()").value(2));
        // Without riverId the endpoint answers 400, so the parameter is required.
        mockMvc.perform(get("/riverSignboard/countByRiverId")).andExpect(status().isBadRequest());
        // The type is inserted through the mapper, which fills in the generated id that the
        // listByCategory result must carry.
        RiverSignboardType type = new RiverSignboardType();
        type.setCategory(29);
        riverSignboardTypeMapper.insert(type);
        mockMvc.perform(get("/riverSignboardType/listByCategory").param("category", "29")).andExpect(jsonPath("$.data[0].id").value(type.getId()));
    }

    @Test
    void deletedRiverFacilitiesTakeTheirRailingLine() throws Exception {
        long river = river("Q41设施河", "Q41F", 3);
        // The railing line stores riverId as a double, so the river id is cast to match. Deleting
        // the river's facility info must remove this line.
        riverGenLineMapper.insert(RiverGenLine.builder().type(GeoCodeEnum.FACILITIES_RAILING.getCode()).riverId((double) river).build());
        // The id of the facility-info row is read from $.data.id of the save response.
        long id = ((Number) JsonPath.read(postJson("/riverFacilitiesInfo/save", "{\"riverId\":" + river + "}")
                .andReturn().getResponse().getContentAsString(), "$.data.id")).longValue();
        // The delete is a GET with the id in the path, and it answers true.
        mockMvc.perform(get("/riverFacilitiesInfo/delete/" + id)).andExpect(jsonPath("$.data").value(true));
        // Counting by the same double riverId checks that no generated line of that river remains.
        Assertions.assertEquals(0, riverGenLineMapper.selectCount(new LambdaQueryWrapper<RiverGenLine>()
                .eq(RiverGenLine::getRiverId, (double) river)).intValue());
    }

    @Test
    void chiefsAndConstructionJoinTheirRiverAndOrgs() throws Exception {
        long river = river("Q20河长河", "Q20C", 3);
        // The chief is saved by riverId. The page then finds it by river name and carries the
        // river length of 1000 set by the river helper.
        postJson("/riverChief/addOrUpdate", "{\"riverId\":" + river + ",\"cityChiefName\":\"Q20张三\"}");
        mockMvc.perform(get("/riverChief/getAll").param("riverName", "Q20河长河").param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.records[0].cityChiefName").value("Q20张三"))
                .andExpect(jsonPath("$.data.records[0].riverLength").value(1000.0));
        // The org is inserted directly so that its generated id can be passed as
        // constructionOrgId.
        Org org = new Org();
        org.setName("Q20施工单位");
        orgMapper.insert(org);
        postJson("/riverConstruction/saveAndModify", "{\"riverId\":" + river + ",\"constructionOrgId\":" + org.getId() + "}");
        // findOneByRiverId resolves the stored org id to the org's name.
        mockMvc.perform(get("/riverConstruction/findOneByRiverId").param("riverId", String.valueOf(river)))
                .andExpect(jsonPath("$.data.constructionOrgName").value("Q20施工单位"));
    }

    @Test
    void attachedFacilitiesArePagedByType() throws Exception {
        long river = river("Q20附属河", "Q20A", 3);
        // Two type-1 facilities with an address, whose names share a prefix so that the name
        // filter below matches both.
        for (String name : new String[] {"Q20管理房1", "Q20管理房2"}) {
            postJson("/riverAttachedFac/saveAndModify", "{\"riverId\":" + river + ",\"facType\":1,\"facName\":\"" + name + "\",\"address\":\"文三路\"}");
        }
        // A missing address is not answered as an error body. The exception escapes MockMvc
        // wrapped, and its cause carries the validation message.
        Throwable refused = Assertions.assertThrows(Exception.class,
                () -> postJson("/riverAttachedFac/saveAndModify", "{\"riverId\":" + river + ",\"facType\":1}")).getCause();
        Assertions.assertEquals("地址不能为空", refused.getMessage());
        mockMvc.perform(get("/riverAttachedFac/pageByFacType").param("facType", "1").param("name", "Q20管理房")
                        .param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void bridgesElevationsAndMicroWatersAreListed() throws Exception {
        postJson("/bridge/saveAndModify", "{\"name\":\"Q20桥\",\"length\":\"20\"}");
        // Only a name filter is sent here, no paging parameters.
        mockMvc.perform(get("/bridge/page").param("name", "Q20桥")).andExpect(jsonPath("$.data.records[0].name").value("Q20桥"));
        postJson("/elevation/saveAndModify", "{\"orderNumber\":\"Q20E\",\"longitude\":\"120.1\",\"latitude\":\"30.2\"}");
        // listObjects returns every elevation point, shared with other tests, so hasItem is used
        // instead of an index.
        mockMvc.perform(get("/elevation/listObjects")).andExpect(jsonPath("$.data[*].orderNumber", hasItem("Q20E")));
        postJson("/microWater/addOrUpdate", "{\"name\":\"Q20小微水体\",\"divisionId\":1}");
        // The total of 1 relies on no other micro water sharing this name prefix.
        mockMvc.perform(get("/microWater/getAll").param("name", "Q20小微").param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.total").value(1));
    }

    @Test
    void siltationDataAndSamplingPointsNameTheirRiver() throws Exception {
        long river = river("Q20淤积河", "Q20Y", 3);
        // surveyDate is sent as an ISO local date-time string, and the save answers true.
        postJson("/accumulateMonitorData/save", "{\"riverId\":" + river + ",\"surveyDate\":\"2024-01-01T00:00:00\",\"siltationVolume\":12.5}")
                .andExpect(jsonPath("$.data").value(true));
        // The list joins the river's name through riverId and returns the volume as saved.
        mockMvc.perform(get("/accumulateMonitorData/list").param("riverId", String.valueOf(river)))
                .andExpect(jsonPath("$.data[0].riverName").value("Q20淤积河"))
                .andExpect(jsonPath("$.data[0].siltationVolume").value(12.5));
        // Sampling points refer to their river through belongRiverId.
        postJson("/sampling_point/save", "{\"name\":\"Q20采样点\",\"belongRiverId\":" + river + "}");
        // keywords matches on the point name; other points may be listed too, so hasItem is used.
        mockMvc.perform(get("/sampling_point/list").param("keywords", "Q20采样点"))
                .andExpect(jsonPath("$.data[*].name", hasItem("Q20采样点")));
    }

    /** An imported point updates the river's point of that name, else it is added; its town is kept. */
    @Test
    void samplingPointImportMatchesPointsByRiverAndName() throws Exception {
        long river = river("Q20导入河", "Q20I", 3);
        // The town must exist so that the import can resolve the town name in each row to a
        // division.
        postJson("/division/townSaveAndModify", "{\"townName\":\"Q20导入街道\"}");
        // An existing point on this river with the name of the first import row, so that row
        // updates it instead of adding one.
        postJson("/sampling_point/save", "{\"name\":\"Q20导入点\",\"belongRiverId\":" + river + ",\"position\":\"Q20导入旧\"}");
        // The downloaded template supplies the header row (row 1) that the import reads; data rows
        // are written from row 2.
        Workbook book = WorkbookFactory.create(new ByteArrayInputStream(mockMvc.perform(get("/sampling_point/export_template"))
                .andReturn().getResponse().getContentAsByteArray()));
        Sheet sheet = book.getSheetAt(0);
        String[][] rows = {{"Q20导入点", "Q20导入新"}, {"Q20导入点二", "Q20导入新二"}};
        for (int r = 0; r < rows.length; r++) {
            Row row = sheet.createRow(2 + r);
            // Cells are placed by the text of each header, so the test does not depend on column
            // order; a header missing from the map leaves its cell empty.
            for (Cell head : sheet.getRow(1)) {
                String value = Map.of("行政区划名称(镇街)", "Q20导入街道", "所属河道名称", "Q20导入河", "点位名称", rows[r][0], "采样地点", rows[r][1])
                        .get(head.getStringCellValue());
                if (value != null) {
                    row.createCell(head.getColumnIndex()).setCellValue(value);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        book.write(out);
        // The import answers the number of rows it handled: 2, one update and one insert.
        mockMvc.perform(multipart("/sampling_point/import_excel").file(new MockMultipartFile("file", "p.xls", null, out.toByteArray())))
                .andExpect(jsonPath("$.data").value(2));
        // The old position also contains the filter text, so a length of 2 shows that the first
        // row replaced the existing point rather than adding a third one.
        mockMvc.perform(get("/sampling_point/list").param("position", "Q20导入"))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[?(@.name == 'Q20导入点')].position", hasItem("Q20导入新")))
                .andExpect(jsonPath("$.data[?(@.name == 'Q20导入点二')].divisionName", hasItem("Q20导入街道")));
    }

    @Test
    void archiveImportKeepsOneArchivePerSectionOfARiver() throws Exception {
        long river = river("Q20档案河", "Q20K", 3);
        // Two sections of one river; the archive rows refer to them by section name.
        postJson("/riverFractureSurface/saveAndModify", "{\"riverId\":" + river + ",\"code\":\"Q20K1\",\"name\":\"Q20档案断面一\"}");
        postJson("/riverFractureSurface/saveAndModify", "{\"riverId\":" + river + ",\"code\":\"Q20K2\",\"name\":\"Q20档案断面二\"}");
        // The first listed section's objectid (lower-case in the JSON) selects its archives below.
        Number first = JsonPath.read(mockMvc.perform(get("/riverFractureSurface/list").param("riverId", String.valueOf(river)))
                .andReturn().getResponse().getContentAsString(), "$.data[0].objectid");
        // The same sheet is imported twice, changing only section one's elevation. Each import
        // handles 2 rows, and the page afterwards holds one archive with 1.6, so the second import
        // replaced the first.
        for (String elevation : new String[] {"1.5", "1.6"}) {
            mockMvc.perform(multipart("/accumulateArchives/importExcel").file(archiveSheet(elevation)))
                    .andExpect(jsonPath("$.data").value(2));
        }
        mockMvc.perform(get("/accumulateArchives/page").param("riverFraSurId", first.toString()))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].averageBedElevation").value(1.6));
    }

    /**
     * Builds an in-memory .xls with a title in row 0, headers in row 1, and rows 2 and 3 holding
     * one archive for each section. Both rows carry the river's code, not a section code. The
     * bytes are copied with toByteArray before try-with-resources closes the workbook and the
     * stream.
     */
    private MockMultipartFile archiveSheet(String elevation) throws Exception {
        try (Workbook workbook = new HSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("淤积档案");
            String[][] rows = {{"河道清淤断面", "河道编码", "所属河道", "河床平均高程", "所属区域名称"},
                    {"Q20档案断面一", "Q20K", "Q20档案河", elevation, "西湖区"}, {"Q20档案断面二", "Q20K", "Q20档案河", "2.5", "西湖区"}};
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r + 1);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            workbook.write(out);
            return new MockMultipartFile("file", "archives.xls", null, out.toByteArray());
        }
    }

    @Test
    void siltationSectionsAverageTheSurveyDepths() throws Exception {
        // The system river whose code is Q20M is the one the survey river's matchCode points to,
        // which yields systemRiverName.
        river("Q20测量河", "Q20M", 3);
        // The survey river gets a fixed id so that the depths and the query can refer to it.
        RiverList surveyed = new RiverList();
        surveyed.setId(92001L);
        surveyed.setName("测量河");
        surveyed.setMatchCode("Q20M");
        riverListMapper.insert(surveyed);
        // Two depths for one line in one month: (1.0 + 3.0) / 2 gives avgDepth "2", and maxDepth
        // keeps the stored text "3.0".
        for (String depth : new String[] {"1.0", "3.0"}) {
            LineDepth d = new LineDepth();
            d.setRiversId(92001L);
            d.setLineId(92011L);
            d.setLineOrder(1L);
            d.setDepth(depth);
            // yearMonth is stored as a six-character string and queried with the same string.
            d.setYearMonth("209912");
            lineDepthMapper.insert(d);
        }
        mockMvc.perform(get("/section/getRiverSiltationList").param("riversId", "92001").param("yearMonth", "209912"))
                .andExpect(jsonPath("$.data[0].avgDepth").value("2"))
                .andExpect(jsonPath("$.data[0].maxDepth").value("3.0"))
                .andExpect(jsonPath("$.data[0].systemRiverName").value("Q20测量河"));
        // The line list is expected to report the line's lineId as id.
        mockMvc.perform(get("/section/getLineSiltationList").param("riversId", "92001").param("yearMonth", "209912"))
                .andExpect(jsonPath("$.data[0].id").value(92011))
                .andExpect(jsonPath("$.data[0].maxDepth").value("3.0"));
    }

    @Test
    void linesWithoutDepthsAreOrderedByMaxDepthAsZero() throws Exception {
        for (long line : new long[] {92021L, 92022L}) {
            LineDepth d = new LineDepth();
            d.setRiversId(92002L);
            d.setLineId(line);
            d.setLineOrder(line - 92020L);
            d.setDepth(line == 92022L ? "2.0" : null);
            d.setYearMonth("209911");
            lineDepthMapper.insert(d);
        }
        // Sorted by maxDepth, the line with 2.0 comes first and the line without a depth follows
        // with "0", so a missing depth counts as zero both in the value and in the sort.
        mockMvc.perform(get("/section/getLineSiltationList").param("riversId", "92002").param("yearMonth", "209911").param("order", "maxDepth"))
                .andExpect(jsonPath("$.data[0].maxDepth").value("2.0"))
                .andExpect(jsonPath("$.data[1].maxDepth").value("0"));
        // The riverBind variant pages the same list and keeps the same order.
        mockMvc.perform(get("/riverBind/getLineSiltationList").param("riversId", "92002").param("yearMonth", "209911").param("order", "maxDepth")
                        .param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.records[1].maxDepth").value("0"));
    }

    @Test
    void lineWarningThresholdsTakeTheRequestsLineTypeAndLevel() throws Exception {
        // The remote warning-config API is a mock and must answer success for the endpoint to
        // return true.
        when(dataWarningConfigApi.batchSave(any())).thenReturn(Result.success(true));
        postJson("/lineBind/saveOrUpdateWarningConfig", "{\"entityId\":92031,\"type\":8,\"warningMsgLevel\":3,"
                + "\"configs\":[{\"paramCode\":\"LB_WARNING\",\"value\":5.0}]}").andExpect(jsonPath("$.data").value(true));
        // The captured request shows the field mapping: entityId is kept, type becomes entityType,
        // and warningMsgLevel becomes msgLevel. Only the first saved config is checked.
        ArgumentCaptor<DataWarningConfigBatchSaveRequest> sent = ArgumentCaptor.forClass(DataWarningConfigBatchSaveRequest.class);
        verify(dataWarningConfigApi).batchSave(sent.capture());
        DataWarningConfigDTO saved = sent.getValue().getSaves().get(0);
        Assertions.assertEquals(92031L, saved.getEntityId());
        Assertions.assertEquals(8, saved.getEntityType());
        Assertions.assertEquals(3, saved.getMsgLevel());
    }

    @Test
    void sectionsAndHydrologyOfARiverAreListed() throws Exception {
        long river = river("Q20断面河", "Q20D", 3);
        // waterLevel, sent as 3, comes back as 3.0, and picNum is 0 for a section without
        // pictures.
        postJson("/riverFractureSurface/saveAndModify", "{\"riverId\":" + river + ",\"code\":\"Q20D1\",\"name\":\"Q20断面\",\"waterLevel\":3}");
        mockMvc.perform(get("/riverFractureSurface/list").param("riverId", String.valueOf(river)))
                .andExpect(jsonPath("$.data[0].waterLevel").value(3.0))
                .andExpect(jsonPath("$.data[0].picNum").value(0));
        postJson("/riverHydrology/saveAndModify", "{\"riverId\":" + river + ",\"longitude\":\"120.1\",\"latitude\":\"30.2\"}");
        // The hydrology list for this river holds the one point saved for it.
        mockMvc.perform(get("/riverHydrology/list").param("riverId", String.valueOf(river)))
                .andExpect(jsonPath("$.data.length()").value(1));
    }
}
