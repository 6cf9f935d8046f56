/*
 * Drives the asiangames endpoints through MockMvc as a logged-in user and checks the JSON they
 * return, reading values with JsonPath. Every call goes through send or read and then body, which
 * adds the token header, requires status 200 and decodes the body as UTF-8; id then pulls a number
 * out of that body. The local ArcGIS server starts when the class loads, so its port is known by
 * the time arcgisUrl feeds it into the Spring context. Its handler leaves the last decoded request
 * body in EDITS for the polygon test. setUp stores both tokens in Redis and stubs the file client
 * before each test.
 */
package com.valdanix.xihu.asiangames.application;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.ArgumentMatchers.anyList;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;
import com.sun.net.httpserver.HttpServer;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.dto.Result;
import com.valdanix.xihu.asiangames.application.service.AsianProjectService;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoPolygon;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.cloud.stream.binder.test.TestChannelBinderConfiguration;
import org.springframework.context.annotation.Import;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;

/**
 * The asiangames jobs through the real controllers, services, mappers and H2 (reference rows from data.sql); each test
 * rolls back. The dfs file service is mocked, staff tokens are put in the Redis on localhost:6379, and the ArcGIS
 * feature service is a small server that keeps the last applyEdits body.
 */
@SpringBootTest(properties = {"eureka.client.enabled=false", "spring.cloud.stream.default-binder=integration",
        "spring.sql.init.data-locations=classpath:data.sql"})
@AutoConfigureMockMvc
@Import(TestChannelBinderConfiguration.class)
@Transactional
class AsianGamesJobsTest {

    // Token payload for role type 1 with staffId 5, stored under TOKEN:t-admin; send and read use
    // this token unless one is given.
    private static final String ADMIN = "{\"roleResources\":{\"roles\":[{\"type\":1,\"code\":\"a\"}]},\"staffAccount\":{\"staffId\":5}}";
    // Token payload for role type 2 with orgId 3 in staffInfo; the salesman test shows saves
    // succeed for dutyOrgId 3 and fail for 9.
    private static final String SALESMAN = "{\"roleResources\":{\"roles\":[{\"type\":2,\"code\":\"000050\"}]},"
            + "\"staffInfo\":{\"depId\":7,\"orgId\":3}}";
    // Single-slot array so the handler lambda can record what it received; each request overwrites
    // the slot, and nothing clears it between tests.
    private static final String[] EDITS = new String[1];
    // Built in the static initializer, so the server is already listening before arcgisUrl reads
    // its port.
    private static final HttpServer ARCGIS = arcgis();

    @Resource
    private MockMvc mvc;
    @Resource
    private RedisTemplate<Object, Object> redisTemplate;
    @Resource
    private AsianProjectService asianProjectService;
    // Replaces the Feign client bean in the context, so no dfs service is contacted; its behaviour
    // comes only from the stub in setUp.
    @MockBean
    private IFileRecordFeignClient fileClient;

    private static HttpServer arcgis() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                // The body is URL-decoded so that later assertions can match literal JSON
                // fragments such as "updates":[{ instead of their percent-encoded form.
                EDITS[0] = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
                byte[] body = "[]".getBytes(StandardCharsets.UTF_8);
                // The declared length must equal the bytes written, here 2 for "[]", or the client
                // would wait for more data.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                // Closing ends the exchange; without it the caller's request would not complete.
                exchange.close();
            });
            server.start();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @DynamicPropertySource
    static void arcgisUrl(DynamicPropertyRegistry registry) {
        registry.add("arcgis.url", () -> "http://127.0.0.1:" + ARCGIS.getAddress().getPort() + "/FeatureServer/");
    }

    // Tokens are written again for every test because Redis writes are outside the JDBC
    // transaction that @Transactional rolls back.
    @BeforeEach
    void setUp() {
        redisTemplate.opsForValue().set("TOKEN:t-admin", ADMIN);
        redisTemplate.opsForValue().set("TOKEN:t-sales", SALESMAN);
        // For any id list, returns a Result with code 0 and one record per id whose fid is "f"
        // plus the id, so an icon "i1" comes back as "fi1" and pics "p1,p2" come back as "fp1" and
        // "fp2".
        when(fileClient.details(anyList())).thenAnswer(call -> new Result<>(0, ((List<String>) call.getArgument(0)).stream()
                .map(id -> { FileRecordDto r = new FileRecordDto(); r.setId(id); r.setFid("f" + id); return r; })
                .collect(Collectors.toList()), null));
    }

    // Builds root A and its child B, checks tree, page, detail and contact views, rejects an empty
    // name, and shows that deleting an inventory is refused once a project hangs below it.
    @Test
    void inventoryTreeContactsAndDelete() throws Exception {
        // A top-level node is sent with parentId 0 and path "/"; the child's path is "/" plus the
        // root id plus "/", e.g. "/17/".
        long root = id(send("/projectInventory/saveAndModify", "{\"parentId\":0,\"path\":\"/\",\"name\":\"A\",\"icon\":\"i1\","
                + "\"contactsList\":[{\"type\":2,\"name\":\"w\",\"phone\":\"1\"}]}"), "$.data.id");
        long child = id(send("/projectInventory/saveAndModify", "{\"parentId\":" + root + ",\"path\":\"/" + root + "/\",\"name\":\"B\",\"pic\":\"p1,p2\"}"), "$.data.id");
        String tree = read("/projectInventory/tree");
        assertThat((List<Object>) JsonPath.read(tree, "$.data[?(@.name=='A')].child[0].level")).containsExactly(2);
        String page = read("/projectInventory/page?parentId=0");
        assertThat((List<String>) JsonPath.read(page, "$.data.records[0].contactsDTOS[*].typeName")).containsExactly("应急保障");
        assertThat((String) JsonPath.read(page, "$.data.records[0].icon.fid")).isEqualTo("fi1");
        assertThat((List<String>) JsonPath.read(read("/projectInventory/detail?id=" + child), "$.data.picList[*].fid")).containsExactly("fp1", "fp2");
        assertThat(read("/projectInventory/listByParentId?parentId=" + root)).contains("\"name\":\"B\"");
        assertThat(read("/projectInvContacts/typeList")).contains("长效管理");
        // An empty name is refused with 400 before any row is written, so this call goes through
        // mvc directly instead of body, which would demand 200.
        mvc.perform(post("/projectInventory/saveAndModify").contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"\"}"))
                .andExpect(status().isBadRequest());

        // Linking a project to child B is what makes the two deletes below fail.
        send("/asianProject/saveAndModify", "{\"name\":\"P\",\"inventoryId\":" + child + "}");
        // A failure that no handler turns into a response escapes perform as an exception, so
        // assertThrows catches it. Here both the root and the child are refused, while the
        // unlinked spare node deletes fine.
        assertThrows(Exception.class, () -> send("/projectInventory/deleteBatches", "{\"ids\":[" + root + "]}"));
        assertThrows(Exception.class, () -> send("/projectInventory/deleteBatches", "{\"ids\":[" + child + "]}"));
        long spare = id(send("/projectInventory/saveAndModify", "{\"parentId\":0,\"path\":\"/\",\"name\":\"C\"}"), "$.data.id");
        assertThat(send("/projectInventory/deleteBatches", "{\"ids\":[" + spare + "]}")).contains("\"data\":true");
    }

    // A project under B gets two progress entries, 40 then 70; the views must report the later
    // one, count its file, and support removal and export.
    @Test
    void projectsShowTheirLatestProgress() throws Exception {
        long root = id(send("/projectInventory/saveAndModify", "{\"parentId\":0,\"path\":\"/\",\"name\":\"A\"}"), "$.data.id");
        long child = id(send("/projectInventory/saveAndModify", "{\"parentId\":" + root + ",\"path\":\"/" + root + "/\",\"name\":\"B\"}"), "$.data.id");
        // Projects return their key as objectid, not id, so this path differs from the inventory
        // saves.
        long project = id(send("/asianProject/saveAndModify", "{\"name\":\"P\",\"bigType\":1,\"smallType\":2,\"inventoryId\":" + child
                + ",\"fileList\":[{\"type\":1,\"fileIds\":[\"x\"]}]}"), "$.data.objectid");
        send("/projectProgress/saveAndModify", "{\"projectId\":" + project + ",\"progressValue\":40,\"assess\":1,\"status\":1}");
        send("/projectProgress/saveAndModify", "{\"projectId\":" + project + ",\"progressValue\":70,\"assess\":2,\"status\":2}");

        // Filtering by the root inventory still finds the project saved under child B, and
        // inventoryName joins the names along the path as "A-B".
        String page = read("/asianProject/page?inventoryId=" + root);
        assertThat((Integer) JsonPath.read(page, "$.data.total")).isEqualTo(1);
        assertThat((String) JsonPath.read(page, "$.data.records[0].inventoryName")).isEqualTo("A-B");
        assertThat((String) JsonPath.read(page, "$.data.records[0].assessName")).isEqualTo("滞后");
        assertThat((Integer) JsonPath.read(page, "$.data.records[0].progressValue")).isEqualTo(70);
        assertThat((Integer) JsonPath.read(page, "$.data.records[0].fileNum")).isEqualTo(1);
        // Zero results for assess=1 because the project's latest entry has assess 2; the earlier
        // assess 1 entry does not count.
        assertThat((Integer) JsonPath.read(read("/asianProject/page?assess=1"), "$.data.total")).isZero();
        String one = read("/asianProject/findOneById?id=" + project);
        assertThat((String) JsonPath.read(one, "$.data.smallTypeName")).isEqualTo("河道整治");
        assertThat((String) JsonPath.read(one, "$.data.fileDTOS[0].fid")).isEqualTo("fx");
        // The list is newest first: 70 then 40.
        assertThat((List<Integer>) JsonPath.read(read("/projectProgress/list?projectId=" + project), "$.data[*].progressValue")).containsExactly(70, 40);
        // records[1] is the older entry, value 40, on the assumption that the page is ordered like
        // the list.
        long first = ((Number) JsonPath.read(read("/projectProgress/page?projectId=" + project), "$.data.records[1].id")).longValue();
        assertThat(read("/projectProgress/remove?id=" + first)).contains("\"data\":true");
        // Only the response content type is checked, which must be application/vnd.ms-excel.
        assertThat(mvc.perform(get("/asianProject/export").header("token", "t-admin")).andReturn().getResponse().getContentType())
                .isEqualTo("application/vnd.ms-excel");
        assertThat(read("/asianProject/remove?id=" + project)).contains("\"data\":true");
        // After removal the lookup still answers 200 but with data null.
        assertThat(read("/asianProject/findOneById?id=" + project)).contains("\"data\":null");
        // A token with no Redis entry makes the request throw instead of returning an error body.
        assertThrows(Exception.class, () -> mvc.perform(get("/asianProject/page").header("token", "nobody")));
    }

    // With orgId 3, both a new save and an update of the salesman's own project fail when
    // dutyOrgId is 9. A role type 2 token with no staffInfo cannot save at all.
    @Test
    void salesmanSavesOnlyForOwnOrganisation() throws Exception {
        assertThrows(Exception.class, () -> send("t-sales", "/asianProject/saveAndModify", "{\"name\":\"P\",\"dutyOrgId\":9}"));
        long own = id(send("t-sales", "/asianProject/saveAndModify", "{\"name\":\"P\",\"dutyOrgId\":3}"), "$.data.objectid");
        assertThrows(Exception.class, () -> send("t-sales", "/asianProject/saveAndModify", "{\"objectid\":" + own + ",\"name\":\"P\",\"dutyOrgId\":9}"));
        redisTemplate.opsForValue().set("TOKEN:t-none", "{\"roleResources\":{\"roles\":[{\"type\":2,\"code\":\"zz\"}]}}");
        assertThrows(Exception.class, () -> send("t-none", "/asianProject/saveAndModify", "{\"name\":\"P\"}"));
    }

    // Saving files for an id and type replaces that pair's earlier set: after saving a and b and
    // then only b, the list holds just fb. The same holds for progress files.
    @Test
    void filesOfProjectsAndProgress() throws Exception {
        assertThat(send("/asianProjectFile/save", "{\"id\":1,\"type\":2,\"fileIds\":[\"a\",\"b\"]}")).contains("\"data\":true");
        send("/asianProjectFile/save", "{\"id\":1,\"type\":2,\"fileIds\":[\"b\"]}");
        String files = read("/asianProjectFile/list?projectId=1");
        assertThat((List<String>) JsonPath.read(files, "$.data[*].fid")).containsExactly("fb");
        // The fileId value read from the list row is what deleteBatches takes as its id.
        send("/asianProjectFile/deleteBatches", "{\"ids\":[" + JsonPath.read(files, "$.data[0].fileId") + "]}");
        assertThat(read("/asianProjectFile/list?projectId=1")).contains("\"data\":[]");

        send("/projectProgressFile/save", "{\"id\":8,\"type\":1,\"fileIds\":[\"c\"]}");
        String progressFiles = read("/projectProgressFile/list?projectProgressId=8");
        assertThat((List<String>) JsonPath.read(progressFiles, "$.data[*].fid")).containsExactly("fc");
        send("/projectProgressFile/deleteBatches", "{\"ids\":[" + JsonPath.read(progressFiles, "$.data[0].fileId") + "]}");
        assertThat(read("/projectProgressFile/list?projectProgressId=8")).contains("\"data\":[]");

        // one file kept under two types still lists
        send("/asianProjectFile/save", "{\"id\":2,\"type\":1,\"fileIds\":[\"d\"]}");
        send("/asianProjectFile/save", "{\"id\":2,\"type\":2,\"fileIds\":[\"d\"]}");
        assertThat((List<String>) JsonPath.read(read("/asianProjectFile/list?projectId=2"), "$.data[*].fid")).contains("fd");
        // A progress entry saved with a fileList stores its files in the progress file list, and
        // the project's progress list shows them under fileDtos.
        long progress = id(send("/projectProgress/saveAndModify", "{\"projectId\":2,\"progressValue\":10,"
                + "\"fileList\":[{\"type\":1,\"fileIds\":[\"e\"]},{\"type\":2,\"fileIds\":[\"e\"]}]}"), "$.data.id");
        assertThat((List<String>) JsonPath.read(read("/projectProgressFile/list?projectProgressId=" + progress), "$.data[*].fid")).contains("fe");
        assertThat((List<String>) JsonPath.read(read("/projectProgress/list?projectId=2"), "$.data[0].fileDtos[*].fid")).contains("fe");
    }

    // Three projects: P0 has bigType 4 under B, P1 has bigType 1 under B with assess 2, and P2 has
    // bigType 1 directly under A. Their progress values are 0, 30 and 60.
    @Test
    void cockpitViews() throws Exception {
        long root = id(send("/projectInventory/saveAndModify", "{\"parentId\":0,\"path\":\"/\",\"name\":\"A\"}"), "$.data.id");
        long child = id(send("/projectInventory/saveAndModify", "{\"parentId\":" + root + ",\"path\":\"/" + root + "/\",\"name\":\"B\"}"), "$.data.id");
        for (int i = 0; i < 3; i++) {
            long p = id(send("/asianProject/saveAndModify", "{\"name\":\"P" + i + "\",\"bigType\":" + (i == 0 ? 4 : 1)
                    + ",\"inventoryId\":" + (i == 2 ? root : child) + "}"), "$.data.objectid");
            send("/projectProgress/saveAndModify", "{\"projectId\":" + p + ",\"progressValue\":" + (30 * i) + ",\"assess\":" + (i == 1 ? 2 : 1) + "}");
        }
        String overview = read("/cockpit/projectOverview");
        assertThat((Integer) JsonPath.read(overview, "$.data.total")).isEqualTo(3);
        // 30 is the mean of 0, 30 and 60.
        assertThat((Integer) JsonPath.read(overview, "$.data.progressRate")).isEqualTo(30);
        // Two projects, P0 and P2, were saved with assess 1.
        assertThat((List<Integer>) JsonPath.read(overview, "$.data.assessTotalDTOS[?(@.assess==1)].total")).containsExactly(2);
        // Only P0 and P1 sit under child B, hence 2; typeIds=4 matches only P0.
        assertThat((Integer) JsonPath.read(read("/cockpit/projectList?inventoryIds=" + child), "$.data.total")).isEqualTo(2);
        assertThat((Integer) JsonPath.read(read("/cockpit/projectList?typeIds=4"), "$.data.total")).isEqualTo(1);
        String inventories = read("/cockpit/projectInventoryList?level=1");
        // The level-1 entry for A counts all 3 projects, P2 directly and P0 and P1 through B, and
        // has one child inventory.
        assertThat((List<Integer>) JsonPath.read(inventories, "$.data.inventoryDTOList[*].total")).containsExactly(3);
        assertThat((List<Integer>) JsonPath.read(inventories, "$.data.inventoryDTOList[*].childInventoryCount")).containsExactly(1);
        // Category 1 has projectCount 2, matching P1 and P2 with bigType 1.
        assertThat((List<Integer>) JsonPath.read(read("/cockpit/projectCategoryList?level=1"), "$.data[?(@.id==1)].projectCount")).containsExactly(2);
        assertThat((Integer) JsonPath.read(read("/projectCategory/tree"), "$.data[0].child[0].child[0].level")).isEqualTo(3);
    }

    // The first bind links entity type 6 to ids 11 and 12 and type 7 to id 21. The second bind
    // sends only type 6 with id 12. Two names remain afterwards, so 11 was dropped while type 7,
    // which the second request left out, kept 21.
    @Test
    void spatialBindingsKeepTheGivenEntities() throws Exception {
        send("/spatialAnalysisRel/bind", "{\"businessId\":1,\"businessType\":1,\"items\":[{\"businessId\":1,\"entityType\":6,\"entityIds\":[11,12]},"
                + "{\"businessId\":1,\"entityType\":7,\"entityIds\":[21]}]}");
        send("/spatialAnalysisRel/bind", "{\"businessId\":1,\"businessType\":1,\"items\":[{\"businessId\":1,\"entityType\":6,\"entityIds\":[12]}]}");
        String list = read("/spatialAnalysisRel/listByBusinessId?businessId=1&businessType=1");
        assertThat((List<String>) JsonPath.read(list, "$.data[*].rels[*].entityName")).containsExactlyInAnyOrder("文新泵站", "保洁船一号");
        // Omitting businessType is answered with 400.
        mvc.perform(get("/spatialAnalysisRel/listByBusinessId?businessId=1")).andExpect(status().isBadRequest());
    }

    // When the object id matches a saved project, the edit sent to layer 66 is an update carrying
    // that OBJECTID. For an id 100 higher, which no project has, it is an add with IS_DELETED 0.
    @Test
    void projectPolygonGoesToTheArcgisLayer() throws Exception {
        long project = id(send("/asianProject/saveAndModify", "{\"name\":\"P\"}"), "$.data.objectid");
        GeoModel<GeoPolygon> geo = new GeoModel<>();
        geo.setObjectId(project);
        geo.setGeometry(new GeoPolygon());
        asianProjectService.updateGeoPolygon(geo, new HashMap<>());
        // EDITS can be read straight away because updateGeoPolygon has already sent its request
        // when it returns.
        assertThat(EDITS[0]).contains("\"id\":66", "\"updates\":[{", "\"OBJECTID\":" + project);
        geo.setObjectId(project + 100);
        asianProjectService.updateGeoPolygon(geo, new HashMap<>());
        assertThat(EDITS[0]).contains("\"adds\":[{", "\"IS_DELETED\":0");
    }

    // Posts JSON with the t-admin token.
    private String send(String url, String json) throws Exception {
        return send("t-admin", url, json);
    }

    private String send(String token, String url, String json) throws Exception {
        return body(post(url).header("token", token).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    private String read(String url) throws Exception {
        return body(get(url).header("token", "t-admin"));
    }

    // Decodes the body as UTF-8 explicitly so that the Chinese names compare correctly, and fails
    // the test on any status other than 200.
    private String body(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    // JsonPath yields an Integer or a Long depending on the value's size, so it goes through
    // Number.
    private static long id(String json, String path) {
        return ((Number) JsonPath.read(json, path)).longValue();
    }
}
