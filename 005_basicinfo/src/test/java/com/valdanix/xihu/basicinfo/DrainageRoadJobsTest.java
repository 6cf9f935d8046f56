/*
 * Exercises drainage, waterlogging, road, sanitation and enforcement endpoints through MockMvc. It
 * reaches mappers, a job and a service directly where a test must seed rows, run a job without
 * Quartz or capture a Feign request. Ids returned by one request feed the next, and login tokens
 * are written straight into Redis in the shape the service reads. Because the database persists
 * across test classes, list checks use hasItem, a name filter or a code prefix rather than exact
 * totals.
 */
package com.valdanix.xihu.basicinfo;

import static org.hamcrest.Matchers.hasItem;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.jayway.jsonpath.JsonPath;
import com.valdanix.xihu.basicinfo.dao.entity.Pipeline;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointTemporary;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointTemporaryFile;
import com.valdanix.xihu.basicinfo.dao.mapper.PipelineMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PondingPointTemporaryFileMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PondingPointTemporaryMapper;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWarningConfigParamDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleWarningConfigParamReqDTO;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipeLineConnectDTO;
import com.valdanix.xihu.basicinfo.job.OverflowDegreeJob;
import com.valdanix.xihu.basicinfo.service.ManHoleService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigBatchSaveRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigDTO;
import java.io.ByteArrayOutputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Collectors;
import javax.annotation.Resource;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.mockito.ArgumentCaptor;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Drainage network, waterlogging, roads, sanitation and urban management: one test a job family.
 * The context is shared with the other test classes, so each test uses names of its own.
 */
class DrainageRoadJobsTest extends BasicinfoTestBase {

    /**
     * Inserts pipes directly and runs the recursive downstream query without going through a
     * controller.
     */
    @Resource
    private PipelineMapper pipelineMapper;

    /**
     * Called directly because Quartz auto-startup is off in the shared context.
     */
    @Resource
    private OverflowDegreeJob overflowDegreeJob;

    /**
     * Seeds a staged point directly, so the modify endpoint is tested against an existing record
     * that already has files.
     */
    @Resource
    private PondingPointTemporaryMapper pondingPointTemporaryMapper;

    /**
     * Inserts the staged point's files and later reads them back to see which ones survived the
     * edit.
     */
    @Resource
    private PondingPointTemporaryFileMapper pondingPointTemporaryFileMapper;

    /**
     * Writes login token entries under the key the service looks up.
     */
    @Resource
    private RedisTemplate<Object, Object> redisTemplate;

    /**
     * Called in-process so the Feign request it builds can be captured.
     */
    @Resource
    private ManHoleService manHoleService;

    /**
     * Sends a JSON POST with no token header and no expectations; callers add their own checks or
     * ignore the response.
     */
    private ResultActions postJson(String url, String json) throws Exception {
        return mockMvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * Reads $.data as the new id. The Number cast covers JsonPath returning Integer for small
     * values and Long for large ones, so a data value of 42 yields 42L.
     */
    private long id(ResultActions actions) throws Exception {
        return ((Number) JsonPath.read(actions.andReturn().getResponse().getContentAsString(), "$.data")).longValue();
    }

    /** The service's UnifiedException reaches the caller (no handler turns it into a Result). */
    private void refused(String message, Executable request) {
        // MockMvc.perform rethrows an unhandled exception wrapped in a servlet exception, so the
        // service's message is looked for on the cause.
        Throwable cause = Assertions.assertThrows(Exception.class, request).getCause();
        // A substring match ignores any prefix; when it fails, the printed cause becomes the
        // assertion message.
        Assertions.assertTrue(cause != null && cause.getMessage().contains(message), String.valueOf(cause));
    }

    @Test
    void waterLevelGaugeIsBoundToOneManHole() throws Exception {
        // Creates the manhole. Its mapNo T-MH-1 is used later to find the gauge, and $.data holds
        // the new id.
        long hole = id(postJson("/manHole/save", "{\"mapNo\":\"T-MH-1\",\"surfH\":5.3,\"useType\":1,\"manHoleName\":\"测试井\"}"));
        // Binds the first gauge; a second binding to the same manhole is refused below.
        long gauge = id(postJson("/manHoleWatDevice/save", "{\"manHoleId\":" + hole + ",\"imei\":\"T-IMEI-1\",\"code\":\"T-SW-1\",\"wellDepth\":2.5}"));
        // the manhole holds one gauge only
        refused("被绑定窨井存已经存在绑定关系", () -> postJson("/manHoleWatDevice/save", "{\"manHoleId\":" + hole + ",\"imei\":\"T-IMEI-2\",\"code\":\"T-SW-2\"}"));
        // Looking up by the manhole's mapNo returns the gauge joined with the manhole's surfH.
        mockMvc.perform(get("/manHoleWatDevice/findWatDevList").param("mapNos", "T-MH-1"))
                .andExpect(jsonPath("$.data[0].id").value(gauge))
                .andExpect(jsonPath("$.data[0].surfH").value(5.3));
        // The warning detail carries the bound gauge's code and well depth.
        mockMvc.perform(get("/manHole/detailWarning").param("objectId", String.valueOf(hole)))
                .andExpect(jsonPath("$.data.deviceCode").value("T-SW-1"))
                .andExpect(jsonPath("$.data.wellDepth").value(2.5));
        // With a gauge bound, the manhole detail reports isMonitor 1.
        mockMvc.perform(get("/manHole/detail").param("id", String.valueOf(hole)))
                .andExpect(jsonPath("$.data.isMonitor").value(1));
    }

    @Test
    void manHoleWarningThresholdsTakeTheRequestsManHoleTypeAndLevel() {
        // Stubbed so the service sees success; an unstubbed Mockito mock would return null.
        when(dataWarningConfigApi.batchSave(any())).thenReturn(Result.success(true));
        ManHoleWarningConfigParamDTO config = new ManHoleWarningConfigParamDTO();
        config.setValue(0.8);
        config.setParamCode("MH_WARNING");
        ManHoleWarningConfigParamReqDTO req = new ManHoleWarningConfigParamReqDTO();
        // entityId, type and warningMsgLevel are set on the request, not on the config DTO, yet
        // are expected on each config sent.
        req.setEntityId(93001L);
        req.setType(5);
        req.setWarningMsgLevel(2);
        req.setConfigs(List.of(config));
        Assertions.assertTrue(manHoleService.saveOrUpdateWarningConfig(req));
        // Captures the single batch the service sends to the warning-config client.
        ArgumentCaptor<DataWarningConfigBatchSaveRequest> sent = ArgumentCaptor.forClass(DataWarningConfigBatchSaveRequest.class);
        verify(dataWarningConfigApi).batchSave(sent.capture());
        // Checks the first entry: type becomes entityType and warningMsgLevel becomes msgLevel,
        // while paramCode is carried over from the config.
        DataWarningConfigDTO saved = sent.getValue().getSaves().get(0);
        Assertions.assertEquals(93001L, saved.getEntityId());
        Assertions.assertEquals(5, saved.getEntityType());
        Assertions.assertEquals(2, saved.getMsgLevel());
        Assertions.assertEquals("MH_WARNING", saved.getParamCode());
    }

    @Test
    void pipeNetworkIsCountedPerRoadAndFollowedDownstream() throws Exception {
        // The three pipes form a cycle: A to B, B to C, then C back to A. Only bc is sewage, and
        // only ca has a non-numeric diameter.
        Pipeline ab = Pipeline.builder().startPoin("T-A").endPoint("T-B").dS("300").roadName("测试路").typeinfo("雨水").shapeLeng(30.0).build();
        Pipeline bc = Pipeline.builder().startPoin("T-B").endPoint("T-C").dS("300").roadName("测试路").typeinfo("污水").shapeLeng(20.0).build();
        Pipeline ca = Pipeline.builder().startPoin("T-C").endPoint("T-A").dS("管涵").roadName("测试路").typeinfo("雨水").shapeLeng(5.0).build();
        // Inserting sets each pipe's objectid, which the expected connect path is built from.
        pipelineMapper.insert(ab);
        pipelineMapper.insert(bc);
        pipelineMapper.insert(ca);
        // the cycle back to T-A stops where the path would repeat a pipe
        List<PipeLineConnectDTO> route = pipelineMapper.findConnectList("T-A");
        // The walk from T-A yields one row per pipe at levels 1, 2 and 3; it ends at ca because
        // going on from T-A would reuse ab.
        Assertions.assertEquals(3, route.size());
        // The path puts a slash before each pipe id in walk order, so ids 10, 11 and 12 give
        // /10/11/12.
        Assertions.assertEquals("/" + ab.getObjectid() + "/" + bc.getObjectid() + "/" + ca.getObjectid(), route.get(2).getConnectPath());
        Assertions.assertEquals(3, route.get(2).getLevel().intValue());
        // diameters that are no number are left out
        mockMvc.perform(get("/pipeNetworkRoad/roadDsStatisticByRoadName").param("roadName", "测试路"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].num").value(2))
                .andExpect(jsonPath("$.data[0].length").value(50.0));
        // The diameter statistic above counts only the two 300 pipes (num 2, length 30 + 20 = 50).
        // After doJob rebuilds road totals, the road's pipelineLength is (30 + 20 + 5) / 1000 =
        // 0.055, so all three pipes count there, and the sewage length is 20 / 1000 = 0.02.
        mockMvc.perform(get("/pipeNetworkRoad/doJob"));
        mockMvc.perform(get("/pipeNetworkRoad/list").param("roadName", "测试路"))
                .andExpect(jsonPath("$.data[0].pipelineLength").value(0.055))
                .andExpect(jsonPath("$.data[0].sewagePipelineLength").value(0.02));
        // Run without expectations; the following getAll check asks only for a number, because
        // pipes from other classes feed the same totals.
        mockMvc.perform(get("/manHole/statisticPipeNetwork"));
        mockMvc.perform(get("/pipeNetworkInfo/getAll")).andExpect(jsonPath("$.data.sewagePipelineLength").isNumber());
        // ab ends at T-B and bc starts there, so two pipes touch the point.
        mockMvc.perform(get("/pipeline/selectByPoint").param("mapNo", "T-B")).andExpect(jsonPath("$.data.length()").value(2));
    }

    @Test
    void pipeFullnessIsStatisticHourly() throws Exception {
        // Both job steps run directly, the distribution first, then the hourly values.
        overflowDegreeJob.generateDisData();
        overflowDegreeJob.generateHourData();
        // The latest distribution has five range rows, the last with rangeType 5.
        mockMvc.perform(get("/overflowDegreeDis/getLastest"))
                .andExpect(jsonPath("$.data.length()").value(5))
                .andExpect(jsonPath("$.data[4].rangeType").value(5));
        // Truncates to the hour, so 14:37 formats as 14:00:00 and the query window spans the
        // previous and the current hour.
        DateTimeFormatter hour = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:00:00");
        mockMvc.perform(get("/overflowDegreeHour/getHis").param("startTime", LocalDateTime.now().minusHours(1).format(hour))
                        .param("endTime", LocalDateTime.now().format(hour)))
                .andExpect(jsonPath("$.data[0].value").value(0.0));
    }

    /** A login token as the login writes it: "TOKEN:" + token holding the staff as JSON. */
    private String login(String token, long staffId, long orgId, int orgType, String role) {
        // Stores the staff id, org id, org type and one role code; the bare token string is what
        // requests then pass in the token header.
        redisTemplate.opsForValue().set("TOKEN:" + token, "{\"staffInfo\":{\"id\":" + staffId + ",\"orgId\":" + orgId
                + ",\"orgType\":" + orgType + "},\"roleResources\":{\"roles\":[{\"code\":\"" + role + "\"}]}}");
        return token;
    }

    @Test
    void waterloggingPointIsDispatchedAndReplied() throws Exception {
        // The dispatching login has orgType 1 and role 000020. The curing login has orgType 2 and
        // role none, and its org 902 is the one dispatched to.
        String center = login("t-center", 801, 901, 1, "000020");
        String curing = login("t-curing", 802, 902, 2, "none");
        // The save answers with the whole point, so the id is read from $.data.objectid as a Long.
        long point = JsonPath.parse(mockMvc.perform(post("/pondingPoint/save").header("token", center).contentType(MediaType.APPLICATION_JSON)
                .content("{\"name\":\"测试积水点\",\"area\":20,\"depth\":0.3,\"dataSourceValue\":1,\"taskNumber\":\"T-JS-1\",\"problem\":1,"
                        + "\"problemSource\":1,\"type1\":1,\"type2\":1,\"status\":2}")).andReturn().getResponse().getContentAsString())
                .read("$.data.objectid", Long.class);
        // The curing login is refused dispatch before any order exists.
        refused("养护单位不能进行派单", () -> mockMvc.perform(post("/pondingOrder/distribution").header("token", curing)
                .contentType(MediaType.APPLICATION_JSON).content("{\"pondingId\":" + point + ",\"curingOrgId\":902,\"timeLength\":2,\"isSubmit\":1}")));
        // The first login dispatches to org 902. There is no expectation here, so the checks that
        // follow show whether it took effect.
        mockMvc.perform(post("/pondingOrder/distribution").header("token", center).contentType(MediaType.APPLICATION_JSON)
                .content("{\"pondingId\":" + point + ",\"curingOrgId\":902,\"timeLength\":2,\"isSubmit\":1}"));
        // the curing org sees the points dispatched to it
        mockMvc.perform(get("/pondingPoint/page").header("token", curing).param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.records[*].objectid", hasItem((int) point)));
        // The reply reports the point as eliminated on behalf of org 902.
        String reply = "{\"pondingPointId\":" + point + ",\"replyContent\":\"积水已消除\",\"isEliminated\":1,\"curingOrgId\":902,"
                + "\"commander\":\"孙八\",\"contactPhone\":\"137\"}";
        mockMvc.perform(post("/pondingPointRep/submit").header("token", curing).contentType(MediaType.APPLICATION_JSON).content(reply));
        // The submitted reply comes back under submittedReplyList.
        mockMvc.perform(get("/pondingPointRep/queryByPondingPointId").header("token", curing).param("pondingPointId", String.valueOf(point)))
                .andExpect(jsonPath("$.data.submittedReplyList[0].commander").value("孙八"));
        // After the reply, the point is listed with status 4 and disposalId 802, the curing
        // login's staff id.
        mockMvc.perform(get("/pondingPoint/list").param("status", "4").param("name", "测试积水点"))
                .andExpect(jsonPath("$.data[0].disposalId").value(802));
        mockMvc.perform(get("/pondingOrder/listByPondingPointId").header("token", center).param("pondingPointId", String.valueOf(point)))
                .andExpect(jsonPath("$.data.orders[0].curingOrgId").value(902));
    }

    @Test
    void waterloggingPointEditedByAnotherStaffKeepsItsCreator() throws Exception {
        // Two logins with different staff and orgs but the same org type and role, so only
        // identity differs.
        String creator = login("t-creator", 811, 911, 1, "000020");
        String editor = login("t-editor", 812, 912, 1, "000020");
        long point = JsonPath.parse(mockMvc.perform(post("/pondingPoint/save").header("token", creator).contentType(MediaType.APPLICATION_JSON)
                .content("{\"name\":\"测试改积水点\",\"taskNumber\":\"T-JS-2\",\"depth\":0.3,\"status\":2}")).andReturn().getResponse().getContentAsString())
                .read("$.data.objectid", Long.class);
        // The second staff edits the depth; code 1 marks success.
        mockMvc.perform(post("/pondingPoint/modify").header("token", editor).contentType(MediaType.APPLICATION_JSON)
                .content("{\"objectid\":" + point + ",\"depth\":0.5,\"status\":2}")).andExpect(jsonPath("$.code").value(1));
        // The depth takes the edit, while createId and source stay 811 and 911, the first login's
        // staff and org.
        mockMvc.perform(get("/pondingPoint/detail").param("objectId", String.valueOf(point)))
                .andExpect(jsonPath("$.data.depth").value(0.5))
                .andExpect(jsonPath("$.data.createId").value(811))
                .andExpect(jsonPath("$.data.source").value(911));
    }

    @Test
    void stagedWaterloggingPointEditKeepsItsVideos() throws Exception {
        // A staged point that is not yet submitted.
        PondingPointTemporary staged = new PondingPointTemporary();
        staged.setName("测试暂存点");
        staged.setTaskNumber("T-ZC-1");
        staged.setIsSubmit(0);
        pondingPointTemporaryMapper.insert(staged);
        // Attaches one file of type 1 (T-ZC-F1) and one of type 2 (T-ZC-F2).
        for (int type = 1; type <= 2; type++) {
            PondingPointTemporaryFile file = new PondingPointTemporaryFile();
            file.setPondingTemporaryId(staged.getObjectid());
            file.setType(type);
            file.setFileId("T-ZC-F" + type);
            pondingPointTemporaryFileMapper.insert(file);
        }
        // Sends only a new picture list; no video list is given.
        postJson("/pondingPointTemporary/modify", "{\"objectid\":" + staged.getObjectid() + ",\"name\":\"测试暂存点\",\"taskNumber\":\"T-ZC-1\","
                + "\"pictureFiles\":[\"T-ZC-F3\"]}").andExpect(jsonPath("$.code").value(1));
        // the new picture replaces the old one, the video stays
        List<String> files = pondingPointTemporaryFileMapper.selectList(new LambdaQueryWrapper<PondingPointTemporaryFile>()
                .eq(PondingPointTemporaryFile::getPondingTemporaryId, staged.getObjectid()).orderByAsc(PondingPointTemporaryFile::getFileId))
                .stream().map(PondingPointTemporaryFile::getFileId).collect(Collectors.toList());
        // Ordering by fileId fixes the list order. Type-1 T-ZC-F1 is gone, replaced by T-ZC-F3,
        // and type-2 T-ZC-F2 remains.
        Assertions.assertEquals(List.of("T-ZC-F2", "T-ZC-F3"), files);
    }

    @Test
    void roadKeepsItsPavement() throws Exception {
        // A save without a name is refused before anything is stored.
        refused("道路名称不能为空", () -> postJson("/road/saveAndModify", "{\"roadLength\":10}"));
        // The save response carries the road, and its id is read from $.data.id.
        long road = JsonPath.parse(postJson("/road/saveAndModify", "{\"name\":\"测试大道\",\"roadLength\":3200,\"roadWide\":\"40\"}")
                .andReturn().getResponse().getContentAsString()).read("$.data.id", Long.class);
        mockMvc.perform(get("/road/leftOverView").param("id", String.valueOf(road)))
                .andExpect(jsonPath("$.data.name").value("测试大道"));
        // Uses hasItem, since roads from other tests may also be listed.
        mockMvc.perform(get("/road/list")).andExpect(jsonPath("$.data[*].name", hasItem("测试大道")));
        postJson("/pavement/saveAndModify", "{\"roadId\":" + road + ",\"commonAsphalt\":1200}");
        // The integer sent comes back as 1200.0.
        mockMvc.perform(get("/pavement/detail").param("roadId", String.valueOf(road)))
                .andExpect(jsonPath("$.data.commonAsphalt").value(1200.0));
    }

    @Test
    void publicToiletsAreImportedByCode() throws Exception {
        // T-GC-1 starts with address 一号, so the import can be seen to overwrite it.
        postJson("/publicToilets/saveAndModify", "{\"name\":\"测试公厕\",\"code\":\"T-GC-1\",\"address\":\"一号\"}");
        // row 3 of the sheet updates T-GC-1 by its code, row 4 adds T-GC-2
        mockMvc.perform(multipart("/publicToilets/import").file(toiletSheet("T-GC-1", "测试公厕", "T-GC-2", "测试公厕二")))
                .andExpect(jsonPath("$.data").value(2));
        // The T-GC filter matches only T-GC-1 and T-GC-2, because the failing imports run later.
        // One address is 新地址, which the import wrote over T-GC-1.
        mockMvc.perform(get("/publicToilets/page").param("code", "T-GC").param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[*].address", hasItem("新地址")));
        // The blank code sits in the first data row, which the message numbers 1, so data rows are
        // counted from 1 below the header.
        refused("第1行公厕编号是必填项", () -> mockMvc.perform(multipart("/publicToilets/import").file(toiletSheet("", "无编号公厕", "T-GC-3", "测试公厕三"))));
        // a new code given twice in one sheet is refused, as saveAndModify refuses a code already stored
        refused("第2行公厕编号已存在", () -> mockMvc.perform(multipart("/publicToilets/import").file(toiletSheet("T-GC-4", "测试公厕四", "T-GC-4", "测试公厕五"))));
    }

    /**
     * Builds an xlsx in memory: a title in row 0, headers in row 1, then the two records in rows 2
     * and 3. The first record has address 新地址 and the second 二号.
     */
    private MockMultipartFile toiletSheet(String code1, String name1, String code2, String name2) throws Exception {
        // Both resources close on return, after the bytes have been copied out.
        try (XSSFWorkbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("合建公厕");
            String[][] rows = {{"编号（必填）", "名称（必填）", "地址（选填）"}, {code1, name1, "新地址"}, {code2, name2, "二号"}};
            for (int r = 0; r < rows.length; r++) {
                // r + 1 keeps the header and the records below the title row.
                Row row = sheet.createRow(r + 1);
                for (int c = 0; c < 3; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            workbook.write(out);
            // The part is named file and carries no content type; its bytes are the finished
            // workbook.
            return new MockMultipartFile("file", "toilets.xlsx", null, out.toByteArray());
        }
    }

    @Test
    void sanitationAndLawEnforcementRecordsAreListed() throws Exception {
        // Each record type below is created and then found in its list; large pages and hasItem
        // allow for rows left by other tests.
        postJson("/envSanRoad/add", "{\"code\":\"T-HW-1\",\"name\":\"测试环卫段\",\"type\":1,\"length\":800}");
        mockMvc.perform(get("/envSanRoad/page").param("current", "1").param("size", "100"))
                .andExpect(jsonPath("$.data.records[*].code", hasItem("T-HW-1")));
        postJson("/envSanitationOffice/save", "{\"name\":\"测试环卫所\"}");
        mockMvc.perform(get("/envSanitationOffice/listAll")).andExpect(jsonPath("$.data[*].name", hasItem("测试环卫所")));
        // An empty body is refused for lack of a name.
        refused("名称不能为空", () -> postJson("/lawEnforcementSquadron/saveAndModify", "{}"));
        postJson("/lawEnforcementSquadron/saveAndModify", "{\"name\":\"测试执法中队\"}");
        mockMvc.perform(get("/lawEnforcementSquadron/page").param("name", "测试执法").param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.records[0].name").value("测试执法中队"));
        // A start time after the end time is refused.
        refused("开始时间不能大于结束时间", () -> postJson("/orderKeeping/saveAndModify",
                "{\"lawEnfoRoadId\":901,\"orderStartTime\":\"2027-01-02T00:00:00\",\"orderEndTime\":\"2027-01-01T00:00:00\"}"));
        postJson("/orderKeeping/saveAndModify", "{\"lawEnfoRoadId\":901,\"orderKeepingUnit\":\"测试中队\"}");
        // Exactly one record exists for road 901, so the refused save above stored nothing.
        mockMvc.perform(get("/orderKeeping/listObjects").param("lawEnfoRoadId", "901")).andExpect(jsonPath("$.data.length()").value(1));
        postJson("/urbanManageStation/save", "{\"name\":\"测试驿站\",\"code\":\"T-YZ-1\"}");
        mockMvc.perform(get("/urbanManageStation/page").param("current", "1").param("size", "100"))
                .andExpect(jsonPath("$.data.records[*].code", hasItem("T-YZ-1")));
    }
}
