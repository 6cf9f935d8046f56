/*
 * Drives the endpoints through MockMvc and checks the outcome with SQL on the same database, one
 * test method per workflow. Every test except the staff-upload test creates its data through
 * project(), which posts a create and reads the new OBJECTID back by code. A repeated code is
 * refused, so each test uses its own codes. Every request goes through call(), and writes that
 * land after the response are polled with eventually(). Generated Word files are checked by
 * searching the XML of the docx body.
 */
package com.valdanix.xihu.epms;

import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDetail;
import com.valdanix.xihu.epms.helper.GeoHelper;
import com.valdanix.xihu.epms.job.ProjectStatusQuartz;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipInputStream;

import javax.annotation.Resource;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.mockito.ArgumentMatchers.anyList;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.asyncDispatch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * One test a job of epms, through controller, service, the enode stand-in (commands, aggregates, denormalizers) and H2.
 * The ArcGIS client and the dfs file service are mocked; the basicinfo Feign clients answer through their fallbacks.
 */
@SpringBootTest(properties = "eureka.client.enabled=false")
@AutoConfigureMockMvc
class EpmsJobsTest {

    @Resource
    private MockMvc mvc;
    @Resource
    private JdbcTemplate jdbc;
    /**
     * The staff test stores an OrgStaffDetail under a token key in Redis. The upload endpoints
     * resolve the token header through that entry.
     */
    @Resource
    private RedisTemplate redisTemplate;
    /**
     * The projectOverdue job is fired by its key through the Quartz scheduler, so it runs as a
     * scheduled job would.
     */
    @Resource
    private Scheduler scheduler;
    /**
     * The inspection jobs are called on this bean directly, so they run on the test thread.
     */
    @Resource
    private ProjectStatusQuartz projectStatusQuartz;
    /**
     * Mockito mock: ArcGIS calls never leave the test, and unstubbed methods return Mockito
     * defaults.
     */
    @MockBean
    private GeoHelper geoHelper;
    @MockBean
    private IFileRecordFeignClient fileRecordFeignClient;

    /** The dfs file service answers every id with a jpeg record. */
    @BeforeEach
    void files() {
        // details echoes the requested id list back as one jpeg record per id, in the same order,
        // inside a Result with code 0.
        when(fileRecordFeignClient.details(anyList())).thenAnswer(call -> new com.valdanix.dto.Result<>(0,
                ((List<String>) call.getArgument(0)).stream().map(EpmsJobsTest::file).collect(Collectors.toList()), null));
        when(fileRecordFeignClient.detail(anyString())).thenAnswer(call -> new com.valdanix.dto.Result<>(0, file(call.getArgument(0)), null));
    }

    /**
     * Builds a record whose id, fid and file name all derive from the given id; for example, "b1"
     * gives fileName "b1.jpeg". Both timestamps are set to the current time.
     */
    private static FileRecordDto file(String id) {
        FileRecordDto file = new FileRecordDto();
        file.setId(id);
        file.setFid(id);
        file.setSuffix("jpeg");
        file.setFileName(id + ".jpeg");
        file.setCreateTime(new Date());
        file.setLastUpdateTime(new Date());
        return file;
    }

    /**
     * Computed once per class load and truncated to whole seconds, so its text form in JSON bodies
     * has no fraction. Every licence date and inspect time in the tests is an offset from it.
     */
    private static final LocalDateTime NOW = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);

    /**
     * Attaches a JSON body only when one is given. The response text is decoded as UTF-8 so
     * Chinese messages can be compared.
     */
    private String call(MockHttpServletRequestBuilder request, String body) throws Exception {
        if (body != null) {
            request.contentType(MediaType.APPLICATION_JSON).content(body);
        }
        // An exception the application does not turn into a response escapes perform. Tests catch
        // it with assertThatThrownBy, while handled errors come back as response text.
        MvcResult result = mvc.perform(request).andReturn();
        // A controller that returns an async result leaves the first response unfinished.
        // asyncDispatch replays the request to collect the real body.
        if (result.getRequest().getAsyncContext() != null) {
            result = mvc.perform(asyncDispatch(result)).andReturn();
        }
        return result.getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    /** Repeats an assertion while the denormalizer of a command answered at CommandExecuted catches up. */
    private static void eventually(Runnable assertion) throws InterruptedException {
        // Makes up to 41 tries, 50 ms apart, for about 2 seconds in all. After the 41st failure
        // the last AssertionError is rethrown, so the report shows the real mismatch.
        for (int i = 0; ; i++) {
            try {
                assertion.run();
                return;
            } catch (AssertionError e) {
                if (i == 40) {
                    throw e;
                }
                Thread.sleep(50);
            }
        }
    }

    /**
     * queryForMap throws unless exactly one row matches, so callers select by a unique key such as
     * the project code.
     */
    private Map<String, Object> row(String sql, Object... args) {
        return jdbc.queryForMap(sql, args);
    }

    /** Creates a licensed project through the create command; returns its id. */
    private long project(String code, int licenceStatus) throws Exception {
        // The licence runs from 30 days ago to 300 days ahead, so a new project is inside its
        // licence period. The overdue test later moves the end into the past.
        String body = call(post("/licProject/add"), String.format("{\"code\":\"%s\",\"name\":\"项目%s\",\"nature\":1,\"licenceStatus\":%d,"
                + "\"applicationTime\":\"%s\",\"completeTime\":\"%s\",\"licenceCode\":\"L%s\",\"counterpart\":\"杭州路桥公司\",\"licenseSummary\":\"改建\","
                + "\"location\":\"文一西路\",\"contacts\":\"张三\",\"contactInfo\":\"138\",\"licenseStartTime\":\"%s\",\"licenseEndTime\":\"%s\",\"gisVisible\":0}",
                code, code, licenceStatus, NOW.minusDays(60), NOW.minusDays(30), code, NOW.minusDays(30), NOW.plusDays(300)));
        // A refused create, such as a duplicate code, throws from call() rather than returning, so
        // only success is checked here.
        assertThat(body).contains("\"code\":1");
        // The create response is not read for the id. The new row is found again by its code
        // instead.
        return ((Number) row("select OBJECTID from SERV_LIC_PROJECT where CODE = ?", code).get("OBJECTID")).longValue();
    }

    /**
     * A docx is a zip archive. The entry containing "<w:document" is the main body and is returned
     * as raw XML so callers can search its words. If no entry matches, "" is returned, and the
     * caller's contains check then fails.
     */
    private static String docxText(byte[] docx) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(docx))) {
            while (zip.getNextEntry() != null) {
                String text = new String(zip.readAllBytes(), "UTF-8");
                if (text.contains("<w:document")) {
                    return text;
                }
            }
        }
        return "";
    }

    @Test
    void projectLifecycleMovesItsRowThroughTheDenormalizer() throws Exception {
        long id = project("LC1", 1);
        assertThat(row("select PROJECT_STATUS, CHECKLIST_STATUS, OVERDUE_STATUS from SERV_LIC_PROJECT where OBJECTID = ?", id))
                .containsEntry("PROJECT_STATUS", "APPROVED").containsEntry("CHECKLIST_STATUS", "UNSUBMIT").containsEntry("OVERDUE_STATUS", 0);
        // A duplicate project code is thrown out of the create rather than answered in the body.
        assertThatThrownBy(() -> project("LC1", 1)).hasRootCauseMessage("项目编号重复！");

        call(post("/supervisoryOrder/addSupDoc"), "{\"projectId\":" + id + ",\"curingOrgId\":21,\"reviewOptions\":\"同意\"}");
        // The first addSupDoc creates the order. The second for the same project is answered, not
        // thrown, with the already-exists message.
        assertThat(call(post("/supervisoryOrder/addSupDoc"), "{\"projectId\":" + id + ",\"curingOrgId\":21,\"reviewOptions\":\"同意\"}")).contains("监管单已存在！");
        Object supId = row("select ID from SERV_LIC_SUPERVISORY_ORDER where PROJECT_ID = ?", id).get("ID");
        // One before picture and two after pictures are sent, which is why three live picture rows
        // are expected after the save.
        String sup = "{\"projectId\":" + id + ",\"id\":" + supId + ",\"dailySupervisorId\":5,\"siteSituation\":\"正常\",\"beforePics\":[\"b1\"],\"afterPics\":[\"a1\",\"a2\"]}";
        call(post("/supervisoryOrder/distributeSupDoc"), "{\"projectId\":" + id + ",\"id\":" + supId + ",\"curingOrgId\":21,\"reviewOptions\":\"同意\"}");
        call(post("/supervisoryOrder/saveSupComDoc"), sup);
        // The picture rows are written by a denormalizer after the response, so the count is
        // polled.
        eventually(() -> assertThat(jdbc.queryForObject("select count(*) from SERV_LIC_SUPERVISORY_ORDER_PIC where PROJECT_ID = ? and IS_DELETED = 0",
                Integer.class, id)).isEqualTo(3));
        call(post("/supervisoryOrder/commitSupComDoc"), sup);
        // Committing the completed supervisory order moves the project to SCENE once the
        // denormalizer runs.
        eventually(() -> assertThat(row("select PROJECT_STATUS from SERV_LIC_PROJECT where OBJECTID = ?", id)).containsEntry("PROJECT_STATUS", "SCENE"));
        assertThat(docxText(mvc.perform(get("/supervisoryOrder/word").param("projectId", "" + id)).andReturn().getResponse().getContentAsByteArray()))
                .contains("项目LC1", "同意");

        String inspection = "{\"projectId\":" + id + ",\"inspection\":\"现场检查\",\"problem\":0,\"inspectorId\":5,\"inspectTime\":\"" + NOW.minusDays(1) + "\",\"pics\":[\"f1\"]}";
        call(post("/licInspection/save"), inspection);
        Object inspectionId = row("select ID from SERV_LIC_INSPECTION where PROJECT_ID = ?", id).get("ID");
        assertThat(jdbc.queryForObject("select count(*) from SERV_LIC_INSPECTION_FILE where INSPECTION_ID = ?", Integer.class, inspectionId)).isEqualTo(1);
        // The commit reuses the save body with the id spliced in after the opening brace. It sets
        // INSPECT_STATUS to 1, after which another save of the same inspection is refused.
        call(post("/licInspection/commit"), inspection.replace("{", "{\"id\":" + inspectionId + ","));
        assertThat(row("select INSPECT_STATUS from SERV_LIC_INSPECTION where ID = ?", inspectionId)).containsEntry("INSPECT_STATUS", 1);
        assertThat(call(post("/licInspection/save"), inspection.replace("{", "{\"id\":" + inspectionId + ","))).contains("已提交的检查单不能再编辑！");
        assertThat(docxText(mvc.perform(get("/licInspection/word/" + inspectionId + "-a.docx")).andReturn().getResponse().getContentAsByteArray()))
                .contains("现场检查", "项目LC1");

        call(post("/licProjFinalReport/saveAndModify"), "{\"projectId\":" + id + ",\"adminLicense\":\"许可\",\"exeSituation\":\"按许可执行\"}");
        Object reportId = row("select ID from SERV_LIC_PROJ_FINAL_REPORT where PROJECT_ID = ?", id).get("ID");
        String finish = "{\"projectId\":" + id + ",\"finalReportId\":" + reportId + "}";
        // Finishing fails while the report has no sealed document. The second saveAndModify adds
        // sealDocuId to the same report id, and finish then succeeds.
        assertThatThrownBy(() -> call(post("/licProject/finish"), finish)).hasRootCauseMessage("结案报告盖章文件不存在！！");
        call(post("/licProjFinalReport/saveAndModify"), "{\"id\":" + reportId + ",\"projectId\":" + id + ",\"sealDocuId\":\"s1\",\"exeSituation\":\"按许可执行\"}");
        assertThat(call(post("/licProject/finish"), finish)).contains("\"code\":1");
        assertThat(row("select PROJECT_STATUS, FINISH_STATUS from SERV_LIC_PROJECT where OBJECTID = ?", id))
                .containsEntry("PROJECT_STATUS", "FINISHED").containsEntry("FINISH_STATUS", "FINISHED");
        // A second finish is answered in the body, not thrown.
        assertThat(call(post("/licProject/finish"), finish)).contains("项目已经被结案！");
        assertThat(docxText(mvc.perform(get("/licProjFinalReport/download/" + id)).andReturn().getResponse().getContentAsByteArray())).contains("按许可执行");

        // Delete is soft: the row stays, with IS_DELETED set to 1.
        call(post("/licProject/delete/" + id), null);
        assertThat(row("select IS_DELETED from SERV_LIC_PROJECT where OBJECTID = ?", id)).containsEntry("IS_DELETED", 1);
    }

    @Test
    void supervisionNeedsALicensedProject() throws Exception {
        // licenceStatus 0 yields an UNAPPROVED project. addSupDoc refuses it, yet the project page
        // still finds it by name.
        long id = project("UN1", 0);
        assertThat(row("select PROJECT_STATUS from SERV_LIC_PROJECT where OBJECTID = ?", id)).containsEntry("PROJECT_STATUS", "UNAPPROVED");
        assertThat(call(post("/supervisoryOrder/addSupDoc"), "{\"projectId\":" + id + ",\"curingOrgId\":21,\"reviewOptions\":\"同意\"}")).contains("该项目未被许可！不能创建监管单！");
        assertThat(call(post("/licProject/page"), "{\"name\":\"项目UN1\",\"ascs\":[],\"descs\":[]}")).contains("\"total\":1");
    }

    @Test
    void contactSheetAskedRepliedAndPrinted() throws Exception {
        long id = project("CS1", 1);
        // A save without a code is answered with the invalid-code message, so the next save
        // supplies LX1.
        assertThat(call(post("/licContactlist/saveAsk"), "{\"projectId\":" + id + ",\"problems\":[{\"description\":\"堆土\"}]}")).contains("无效的编码");
        call(post("/licContactlist/saveAsk"), "{\"code\":\"LX1\",\"projectId\":" + id + ",\"mainOrg\":\"河道所\",\"problems\":[{\"description\":\"堆土占河\"}]}");
        Object contactId = row("select ID from SERV_LIC_CONTACTLIST where CODE = 'LX1'").get("ID");
        // REPLY_STATUS is read right after the reply without polling.
        call(post("/licContactlist/submitReply"), "{\"id\":" + contactId + ",\"report\":\"已清理\",\"rectifys\":[{\"description\":\"清理\"}]}");
        assertThat(row("select REPLY_STATUS from SERV_LIC_CONTACTLIST where ID = ?", contactId)).containsEntry("REPLY_STATUS", 1);
        assertThat(call(post("/licContactlist/page"), "{\"projectId\":" + id + ",\"ascs\":[],\"descs\":[]}")).contains("LX1", "项目CS1");
        assertThat(docxText(mvc.perform(get("/licContactlist/word").param("id", "" + contactId)).andReturn().getResponse().getContentAsByteArray()))
                .contains("LX1", "堆土占河", "已清理");
    }

    @Test
    void rectificationOrderFilteredByDayAndInspector() throws Exception {
        long id = project("RO1", 1);
        String ask = "{\"projectId\":" + id + ",\"code\":\"%s\",\"copyReportDate\":\"%s\",\"location\":\"文一西路\",\"inspectorFirst\":%d,"
                + "\"problems\":[{\"problemName\":\"围堰\",\"detailProblem\":\"尺寸不对\"}]}";
        // ZG1 is only saved and ZG2 is submitted, on consecutive days with inspectors 5 and 6. The
        // filter on ZG1's day and inspector 5 must return ZG1 alone.
        call(post("/licRectifyOrder/saveAsk"), String.format(ask, "ZG1", "2026-03-02T09:30:00", 5));
        call(post("/licRectifyOrder/submitAsk"), String.format(ask, "ZG2", "2026-03-03T09:30:00", 6));
        String page = call(post("/licRectifyOrder/page"), "{\"copyReportDate\":\"2026-03-02\",\"inspectorFirst\":5,\"ascs\":[],\"descs\":[]}");
        assertThat(page).contains("ZG1", "\"total\":1").doesNotContain("ZG2");
        Object orderId = row("select ID from SERV_LIC_RECTIFY_ORDER where CODE = 'ZG1'").get("ID");
        assertThat(docxText(mvc.perform(get("/licRectifyOrder/word").param("id", "" + orderId)).andReturn().getResponse().getContentAsByteArray()))
                .contains("ZG1", "文一西路");
        // The first sheet of the export workbook holds one order per row from the third row on.
        // Column C holds the copy date as text without its time, and the row order is not fixed.
        Sheet sheet = WorkbookFactory.create(new ByteArrayInputStream(mvc.perform(get("/licRectifyOrder/export").param("projectId", "" + id))
                .andReturn().getResponse().getContentAsByteArray())).getSheetAt(0);
        assertThat(List.of(sheet.getRow(2).getCell(2).getStringCellValue(), sheet.getRow(3).getCell(2).getStringCellValue()))
                .containsExactlyInAnyOrder("2026-03-02", "2026-03-03");
    }

    @Test
    void rectificationProblemsEditedPerOrder() throws Exception {
        long id = project("RP1", 1);
        String ask = "{\"projectId\":" + id + ",\"code\":\"%s\",\"copyReportDate\":\"2026-03-02T09:30:00\",\"location\":\"文一西路\",\"inspectorFirst\":5,"
                + "\"problems\":[{\"problemName\":\"围堰\",\"detailProblem\":\"尺寸不对\"}]}";
        call(post("/licRectifyOrder/saveAsk"), String.format(ask, "ZP1"));
        call(post("/licRectifyOrder/saveAsk"), String.format(ask, "ZP2"));
        Object first = row("select ID from SERV_LIC_RECTIFY_ORDER where CODE = 'ZP1'").get("ID");
        Object second = row("select ID from SERV_LIC_RECTIFY_ORDER where CODE = 'ZP2'").get("ID");
        // projectId and rectOrderId are sent as query parameters, and the body is the full problem
        // list, each problem carrying its own detail list.
        call(post("/licRectifyOrderPros/saveAndModify").param("projectId", "" + id).param("rectOrderId", "" + second),
                "[{\"problemName\":\"围堰\",\"problemList\":[{\"detailProblem\":\"高度不够\"}]},{\"problemName\":\"堆土\",\"problemList\":[{\"detailProblem\":\"占河\"}]}]");
        // Selects the rows of one order that are not soft-deleted. The table name is formatted
        // into the query.
        String live = " from %s where RECT_ORDER_ID = ? and IS_DELETED = 0";
        assertThat(jdbc.queryForList("select PROBLEM_NAME" + String.format(live, "SERV_LIC_RECTIFY_ORDER_PROS"), String.class, second))
                .containsExactlyInAnyOrder("围堰", "堆土");
        // Only the two posted details stay live for the second order, so its original detail no
        // longer counts.
        assertThat(jdbc.queryForList("select DETAIL_PROBLEM" + String.format(live, "SERV_LIC_RECTIFY_PROBLEM_LIST"), String.class, second))
                .containsExactlyInAnyOrder("高度不够", "占河");
        // the other order's problem of the same name stays
        assertThat(jdbc.queryForList("select DETAIL_PROBLEM" + String.format(live, "SERV_LIC_RECTIFY_PROBLEM_LIST"), String.class, first)).containsExactly("尺寸不对");
    }

    @Test
    void cofferdamsSavedDemolishedReportedAndExported() throws Exception {
        long id = project("CF1", 1);
        String save = "{\"name\":\"%s\",\"riverId\":1,\"state\":%d,\"aroundCity\":1,\"licProjectId\":" + id + "}";
        call(post("/cofferdam/save"), String.format(save, "围堰A", 1));
        call(post("/cofferdam/save"), String.format(save, "围堰B", 3));
        long a = ((Number) row("select OBJECTID from SERV_COFFERDAM where NAME = '围堰A'").get("OBJECTID")).longValue();
        long b = ((Number) row("select OBJECTID from SERV_COFFERDAM where NAME = '围堰B'").get("OBJECTID")).longValue();
        // Demolishing B moves it onto the history page and off the existing list, while A stays
        // current.
        call(get("/cofferdam/demolition/" + b), null);
        assertThat(call(get("/cofferdam/historyPage"), null)).contains("围堰B").doesNotContain("围堰A");
        assertThat(call(get("/cofferdam/exsitList"), null)).contains("围堰A").doesNotContain("围堰B");
        // The licOrgName filter matches part of the counterpart name that project() posts, so the
        // page lists CF1.
        assertThat(call(get("/cofferdam/page").param("licOrgName", "路桥"), null)).contains("项目CF1");
        // The window runs from a day before NOW to a day after it, so everything created during
        // the test falls inside.
        String dates = "startDate=" + NOW.minusDays(1) + "&endDate=" + NOW.plusDays(1);
        assertThat(docxText(mvc.perform(get("/cofferdam/export?type=1&" + dates)).andReturn().getResponse().getContentAsByteArray())).contains("河道围堰情况");
        // type 1 exports a Word document, and type 2 answers with an .xls attachment name.
        assertThat(mvc.perform(get("/cofferdam/export?type=2&" + dates)).andReturn().getResponse().getHeader("Content-Disposition")).endsWith(".xls");
        // An empty picture list throws. The first non-empty update sets PIC_UPDATED to 1.
        assertThatThrownBy(() -> call(post("/cofferdamPic/update"), "{\"cofferdamId\":" + a + ",\"pics\":[]}")).hasRootCauseMessage("更新图片不能为空~");
        call(post("/cofferdamPic/update"), "{\"cofferdamId\":" + a + ",\"pics\":[\"p1\"],\"remark\":\"现场\"}");
        assertThat(row("select PIC_UPDATED from SERV_COFFERDAM where OBJECTID = ?", a)).containsEntry("PIC_UPDATED", 1);
        // A second update with the same picture id still leaves p1 in the detail response.
        call(post("/cofferdamPic/update"), "{\"cofferdamId\":" + a + ",\"pics\":[\"p1\"],\"remark\":\"复查\"}");
        assertThat(call(get("/cofferdam/detail").param("id", "" + a), null)).contains("\"picId\":\"p1\"");
    }

    @Test
    void cofferdamReportedByStaffAndAudited() throws Exception {
        OrgStaffDetail staff = new OrgStaffDetail();
        staff.setId(77L);
        staff.setName("巡查员");
        // The token header resolves to this staff entry, which is how both CREATE_ID and AUDIT_ID
        // become 77.
        redisTemplate.opsForValue().set("epms-test-token", staff);
        call(post("/cofferdamUpload/addSave").header("token", "epms-test-token"), "{\"name\":\"上报围堰\",\"riverId\":3,\"pics\":[\"u1\"],\"submit\":true}");
        Map<String, Object> upload = row("select ID, CREATE_ID, STATE from SERV_COFFERDAM_UPLOAD where NAME = '上报围堰'");
        // Comparing with 77L relies on the database returning the id column as a Long.
        assertThat(upload).containsEntry("CREATE_ID", 77L);
        assertThat(call(get("/cofferdamUpload/myPage").header("token", "epms-test-token"), null)).contains("上报围堰");
        call(post("/cofferdamUpload/audit").header("token", "epms-test-token"), "{\"adopted\":true,\"cofferdamUploadId\":" + upload.get("ID") + "}");
        // Only a change of STATE is asserted, not its new value.
        assertThat(row("select STATE from SERV_COFFERDAM_UPLOAD where ID = ?", upload.get("ID")).get("STATE")).isNotEqualTo(upload.get("STATE"));
        assertThat(row("select AUDIT_ID from SERV_COFFERDAM_UPLOAD where ID = ?", upload.get("ID"))).containsEntry("AUDIT_ID", 77L);
        // An unknown token makes addSave throw with the no-such-user message.
        assertThatThrownBy(() -> call(post("/cofferdamUpload/addSave").header("token", "no-such-token"), "{\"name\":\"x\",\"riverId\":3}"))
                .hasRootCauseMessage("不存在该用户");
    }

    @Test
    void steelBridgesAndRiverNetMap() throws Exception {
        long id = project("SB1", 1);
        call(post("/steelEasyBridge/addOrUpdate"), "{\"projectId\":" + id + ",\"name\":\"钢便桥1\",\"pierCount\":3,\"status\":1,\"riverId\":1}");
        long bridge = ((Number) row("select OBJECTID from SERV_STEEL_EASY_BRIDGE where NAME = '钢便桥1'").get("OBJECTID")).longValue();
        assertThat(call(get("/riverNetProject/easyBridge").param("id", "" + bridge), null)).contains("项目SB1");
        assertThat(call(get("/licProject/steelEasyBridge").param("id", "" + id), null)).contains("钢便桥1");
        assertThat(call(get("/riverNetProject/basicStatistic"), null)).contains("钢便桥");
        assertThat(call(get("/riverNetProject/approveInfo"), null)).contains("已审批");
        // basicinfo answers through its fallbacks here: no rivers, divisions or orgs
        jdbc.update("update SERV_LIC_PROJECT set RIVER_ID = ',1,', MANAGE_ORG_ID = 21 where OBJECTID = ?", id);
        // RIVER_ID and MANAGE_ORG_ID are set straight in SQL because the create request carries
        // neither. The basicinfo fallbacks still let these endpoints answer with code 1.
        assertThat(call(get("/riverNetProject/projectDetail").param("id", "" + id), null)).contains("项目SB1");
        assertThat(call(get("/riverNetProject/areaOverview").param("type", "1"), null)).contains("\"code\":1");
        assertThat(call(get("/steelEasyBridge/getRiverByProject").param("id", "" + id), null)).contains("\"code\":1");
        assertThat(call(get("/steelEasyBridge/getAll"), null)).contains("钢便桥1");
        // id 0 matches no bridge, yet the endpoint still answers with code 1.
        assertThat(call(get("/riverNetProject/easyBridge").param("id", "0"), null)).contains("\"code\":1");
        assertThat(call(get("/steelEasyBridge/dismantle").param("id", "" + bridge), null)).contains("拆除成功");
        assertThat(call(get("/steelEasyBridge/deleteById").param("id", "" + bridge), null)).contains("删除成功");
        // The first delete already removed the bridge, so the second delete reports failure.
        assertThat(call(get("/steelEasyBridge/deleteById").param("id", "" + bridge), null)).contains("删除失败");
    }

    @Test
    void quartzJobsMarkOverdueAndWeeklyInspectionStatus() throws Exception {
        long inspected = project("QZ1", 1);
        long idle = project("QZ2", 1);
        // Only the inspected project gets a supervisory order and an inspection row dated NOW. The
        // idle project gets neither, and its licence end is moved to a day ago.
        call(post("/supervisoryOrder/addSupDoc"), "{\"projectId\":" + inspected + ",\"curingOrgId\":21,\"reviewOptions\":\"同意\"}");
        jdbc.update("insert into SERV_LIC_INSPECTION(ID, PROJECT_ID, INSPECT_TIME, INSPECT_STATUS) values (?, ?, ?, 0)", 999001L, inspected, NOW);
        jdbc.update("update SERV_LIC_PROJECT set LICENSE_END_TIME = ? where OBJECTID = ?", NOW.minusDays(1), idle);

        // projectOverdue runs on a Quartz thread, so its result is polled.
        scheduler.triggerJob(JobKey.jobKey("projectOverdue"));
        eventually(() -> assertThat(row("select OVERDUE_STATUS from SERV_LIC_PROJECT where OBJECTID = ?", idle)).containsEntry("OVERDUE_STATUS", 1));
        // The inspected project becomes SUBMITTED even though its inspection row has
        // INSPECT_STATUS 0, while the idle project becomes OVERDUEUNSUBMIT.
        projectStatusQuartz.inspection();
        eventually(() -> assertThat(row("select CHECKLIST_STATUS from SERV_LIC_PROJECT where OBJECTID = ?", inspected)).containsEntry("CHECKLIST_STATUS", "SUBMITTED"));
        eventually(() -> assertThat(row("select CHECKLIST_STATUS from SERV_LIC_PROJECT where OBJECTID = ?", idle)).containsEntry("CHECKLIST_STATUS", "OVERDUEUNSUBMIT"));
        // The reset returns SUBMITTED to UNSUBMIT but leaves OVERDUEUNSUBMIT as it is. The idle
        // check needs no polling because that value is already in place.
        projectStatusQuartz.inspectionReset();
        eventually(() -> assertThat(row("select CHECKLIST_STATUS from SERV_LIC_PROJECT where OBJECTID = ?", inspected)).containsEntry("CHECKLIST_STATUS", "UNSUBMIT"));
        assertThat(row("select CHECKLIST_STATUS from SERV_LIC_PROJECT where OBJECTID = ?", idle)).containsEntry("CHECKLIST_STATUS", "OVERDUEUNSUBMIT");
    }
}
