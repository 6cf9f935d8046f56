/*
 * Exercises the logger from end to end inside one Spring Boot context. Logs pushed over HTTP reach
 * the database and are read back through the search endpoints, the Feign endpoints and the real
 * Feign client. Other tests check three things: that a Redis token overrides the pushed staff,
 * that subscribe replaces a staff member's set, and how the subscription state tree is built from
 * a mocked RoleResourceApi. Helpers build MockMvc requests, format dates the way the server parses
 * them, and make staff and resource fixtures. Nothing is cleaned up between tests, so each test
 * uses its own staff ids and accounts to keep its queries apart.
 */
package com.valdanix.xihu.logger;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.Mockito.when;

import com.jayway.jsonpath.JsonPath;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.basicinfo.dto.response.subscribe.ResourceSubscribeStateDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.logger.api.dto.response.OperateLogResponseDTO;
import com.valdanix.xihu.logger.api.rpc.LogSearchFeignClient;
import com.valdanix.xihu.logger.dao.entity.ResourceSubscribe;
import com.valdanix.xihu.logger.service.ResourceSubscribeService;
import com.valdanix.xihu.permissioncenter.api.dto.ResourceDTO;
import com.valdanix.xihu.permissioncenter.api.dto.RoleResourceDTO;
import com.valdanix.xihu.permissioncenter.api.rpc.RoleResourceApi;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.cloud.stream.binder.test.TestChannelBinderConfiguration;
import org.springframework.context.annotation.Import;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.util.TestSocketUtils;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The logger jobs through the real controllers, services, mappers and H2; the channels on the test binder, which
 * hands what logOutput sends to its destination on to inputLog when the settings give both the same destination;
 * the staff token in the Redis on localhost:6379. The logger also listens on a free port, where its own Feign clients
 * reach it.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT, properties = {"eureka.client.enabled=false", "spring.cloud.stream.default-binder=integration"})
@AutoConfigureMockMvc
@Import(TestChannelBinderConfiguration.class)
class LoggerJobsTest {

    // Chosen once when the class loads, so the server port and the address given to discovery
    // always agree.
    static final int PORT = TestSocketUtils.findAvailableTcpPort();

    @DynamicPropertySource
    static void loggerOnPort(DynamicPropertyRegistry registry) {
        // DEFINED_PORT makes the server listen on server.port, which is overridden here with the
        // free port.
        registry.add("server.port", () -> PORT);
        // Registers this server as instance 0 of the logger service for the simple discovery
        // client, so the logger's Feign clients call back into this same process.
        registry.add("spring.cloud.discovery.client.simple.instances.logger[0].uri", () -> "http://127.0.0.1:" + PORT);
    }

    @Resource
    private MockMvc mvc;
    @Resource
    private RedisTemplate<Object, Object> redisTemplate;
    @Resource
    private JdbcTemplate jdbc;
    @Resource
    private ResourceSubscribeService resourceSubscribeService;
    // Replaces the permission API with a Mockito mock; only the state tree test stubs it, and
    // unstubbed calls return null.
    @MockBean
    private RoleResourceApi roleResourceApi;
    // A real Feign client whose calls travel over HTTP to PORT, unlike the MockMvc calls.
    @Autowired
    private LogSearchFeignClient logSearchFeignClient;

    @Test
    void pushedLogsArriveAndAreFoundBySearchAndRpc() throws Exception {
        // Both pushes share the account prefix li., which the page and account list queries below
        // match on.
        push("{\"staffId\":11,\"account\":\"li.a\",\"type\":1,\"action\":\"新增\",\"createTime\":\"2024-05-01T08:00:00\"}");
        push("{\"staffId\":12,\"account\":\"li.b\",\"type\":1,\"action\":\"删除\",\"createTime\":\"2024-05-02T08:00:00\"}");

        // Two logs match, one per page; page 2 of size 1 holding 新增 means li.b's May 2 log is
        // listed before li.a's May 1 log.
        String page = get("/logSearch/page?account=li.&size=1&current=2", "startTime", day(1), "endTime", day(3));
        assertThat((Integer) JsonPath.read(page, "$.data.total")).isEqualTo(2);
        assertThat((List<String>) JsonPath.read(page, "$.data.records[*].action")).containsExactly("新增");
        // Each staff id and account pair seen in the logs shows up in the account list.
        assertThat(get("/logSearch/accountList?account=li.")).contains("\"staffId\":11,\"account\":\"li.a\"", "\"staffId\":12,\"account\":\"li.b\"");

        // The window from May 2 00:00 to May 3 00:00 holds only li.b's 08:00 log, so li.a's May 1
        // log is left out.
        assertThat((List<String>) JsonPath.read(get("/feign/log/selectListByTime", "sTime", day(2), "eTime", day(3)),
                "$.data[*].account")).containsExactly("li.b");
        // Runs the same query through the Feign client over real HTTP, this time passing
        // LocalDateTime arguments instead of formatted strings.
        assertThat(logSearchFeignClient.selectListByTime(LocalDateTime.of(2024, 5, 2, 0, 0), LocalDateTime.of(2024, 5, 3, 0, 0)).getData())
                .extracting(OperateLogResponseDTO::getAccount).containsExactly("li.b");
        String byAccount = get("/feign/log/selectListByAccount?account=li.a");
        assertThat((List<String>) JsonPath.read(byAccount, "$.data[*].action")).containsExactly("新增");
        // JsonPath returns the numeric id as an Integer, so it is read into Integer here.
        Integer id = JsonPath.read(byAccount, "$.data[0].id");
        assertThat(get("/feign/log/selectById?id=" + id)).contains("\"account\":\"li.a\"");
        // Even for an id 1000 past li.a's, the response carries code 1, the same code that a
        // successful push returns.
        assertThat(get("/feign/log/selectById?id=" + (id + 1000))).contains("\"code\":1");
        // Both logs were pushed with type 1, so both are listed.
        assertThat(get("/feign/log/selectListByType?type=1")).contains("li.a", "li.b");
    }

    @Test
    void tokenNamesTheStaffAndUnknownTokenIsRefused() throws Exception {
        // Stored the way the logger reads a token: the key is TOKEN: followed by the token, and
        // the value is JSON holding staffAccount.
        redisTemplate.opsForValue().set("TOKEN:t-wang", "{\"staffAccount\":{\"staffId\":21,\"account\":\"wang\"}}");
        // The pushed staffId 99 and account forged are replaced by the token's staff 21 and
        // account wang.
        push("{\"token\":\"t-wang\",\"staffId\":99,\"account\":\"forged\",\"action\":\"查询\"}");
        assertThat(get("/feign/log/selectListByAccount?account=wang")).contains("\"staffId\":21");
        // Nothing was stored under the pushed account, which confirms the replacement.
        assertThat(get("/feign/log/selectListByAccount?account=forged")).contains("\"data\":[]");

        // For an unknown token nothing is stored; the exception escapes MockMvc wrapped, and its
        // cause holds the logger's message.
        Exception e = assertThrows(Exception.class, () -> post("/feign/log/push", "{\"token\":\"t-logger-none\",\"action\":\"查询\"}"));
        assertThat(e.getCause().getMessage()).isEqualTo("不存在该用户");
    }

    @Test
    void subscriptionsFollowTheGivenResources() {
        // Both data rows link to resource 7, with update times of May 1 and May 3.
        jdbc.update("INSERT INTO BASIC_DATA_INFO (ID, CODE, DATA_UPDATE_TIME) VALUES (901, 'rain', TIMESTAMP '2024-05-01 08:00:00')");
        jdbc.update("INSERT INTO BASIC_DATA_INFO (ID, CODE, DATA_UPDATE_TIME) VALUES (902, 'level', TIMESTAMP '2024-05-03 08:00:00')");
        jdbc.update("INSERT INTO BASIC_DATA_RESOURCE (ID, DATA_ID, RESOURCE_ID) VALUES (901, 901, 7), (902, 902, 7)");
        LoginInDTO staff = staff(31L);

        // Subscribes staff 31 to resources 7 and 8; resource 8 has no linked data.
        resourceSubscribeService.subscribe(new ArrayList<>(List.of(7L, 8L)), staff);
        // Resource 7 takes the latest DATA_UPDATE_TIME of its linked data, May 3 rather than May
        // 1.
        assertThat(subscribed(31L)).filteredOn(t -> t.getResourceId() == 7L)
                .extracting(ResourceSubscribe::getDataUpdateTime).containsExactly(LocalDateTime.of(2024, 5, 3, 8, 0));
        resourceSubscribeService.subscribe(new ArrayList<>(List.of(8L, 9L)), staff);
        // A second call replaces the set instead of adding to it: 7 is dropped, 8 is kept and 9 is
        // added.
        assertThat(subscribed(31L)).extracting(ResourceSubscribe::getResourceId).containsExactlyInAnyOrder(8L, 9L);
        assertThat(resourceSubscribeService.subscribedList(staff)).hasSize(2);

        // cancel returns true when it removed a row and false when there was none left to remove.
        assertThat(resourceSubscribeService.cancel(8L, staff)).isTrue();
        assertThat(resourceSubscribeService.cancel(8L, staff)).isFalse();
        assertThat(subscribed(31L)).extracting(ResourceSubscribe::getResourceId).containsExactly(9L);
    }

    @Test
    void stateTreeKeepsSubscribableMenusAndMarksSubscribedLeaves() {
        // Menu 1 (type 1, subscribable) has child 2 (type 2, subscribable), child 3 (isSubscribe
        // 0) and child 4 (type 3); node 5 sits at the top level.
        ResourceDTO menu = resource(1L, 1, 1L, resource(2L, 2, 1L), resource(3L, 2, 0L), resource(4L, 3, 1L));
        RoleResourceDTO roleResources = new RoleResourceDTO();
        roleResources.setResourcs(List.of(menu, resource(5L, 2, 1L)));
        // Every staff id gets the same resource tree from the mocked permission API.
        when(roleResourceApi.getAllByStaffId(anyLong())).thenReturn(Result.success(roleResources));
        LoginInDTO staff = staff(41L);
        resourceSubscribeService.subscribe(new ArrayList<>(List.of(2L)), staff);

        List<ResourceSubscribeStateDTO> tree = resourceSubscribeService.resourceListWithSubState(staff);
        // Filtering keeps 1 and 5; under 1 only 2 survives, because 3 is not subscribable and 4
        // has type 3.
        assertThat(tree).extracting(ResourceSubscribeStateDTO::getResourceId).containsExactly(1L, 5L);
        // Node 1 has children, so it is not a leaf.
        assertThat(tree.get(0).getIsLeaf()).isZero();
        assertThat(tree.get(0).getChildren()).extracting(ResourceSubscribeStateDTO::getResourceId).containsExactly(2L);
        // Leaf 2 is among staff 41's subscriptions, so it is marked subscribed.
        assertThat(tree.get(0).getChildren().get(0).getIsSubscribe()).isEqualTo(1);
        // Leaf 5 is subscribable but was never subscribed, so it gets 0.
        assertThat(tree.get(1).getIsSubscribe()).isZero();
    }

    /** Pushes a log; the listener stores it before the call returns (the test binder delivers in the same thread). */
    private void push(String json) throws Exception {
        // Code 1 is the success code this test expects from every push.
        assertThat(post("/feign/log/push", json)).contains("\"code\":1");
    }

    private String post(String url, String json) throws Exception {
        return call(MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /** A GET with the given parameter names and values. */
    private String get(String url, String... params) throws Exception {
        MockHttpServletRequestBuilder request = MockMvcRequestBuilders.get(url);
        // Parameters alternate between name and value, so an odd count would index past the end of
        // the array.
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return call(request);
    }

    /** Midnight of a day in May 2024, as a LocalDateTime request parameter is written (Spring's default, short style). */
    private static String day(int dayOfMonth) {
        // The format follows the JVM's default locale, which the server's parsing also uses, since
        // both run in the same JVM.
        return LocalDateTime.of(2024, 5, dayOfMonth, 0, 0).format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT));
    }

    private String call(RequestBuilder request) throws Exception {
        // Decodes the body as UTF-8 so that Chinese text in responses compares correctly.
        return mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    private List<ResourceSubscribe> subscribed(Long staffId) {
        // Loads every subscription row and filters by staff in memory, so rows from other tests
        // are ignored.
        return resourceSubscribeService.list().stream().filter(t -> t.getStaffId().equals(staffId)).collect(Collectors.toList());
    }

    // Builds a login that holds only a staff info id, which is all these tests set.
    private static LoginInDTO staff(Long id) {
        OrgStaffDTO info = new OrgStaffDTO();
        info.setId(id);
        LoginInDTO staff = new LoginInDTO();
        staff.setStaffInfo(info);
        return staff;
    }

    // isSubscribe is a Long to match filterResource's comparison with 1L; the varargs become an
    // immutable children list.
    private static ResourceDTO resource(Long id, int type, Long isSubscribe, ResourceDTO... children) {
        ResourceDTO r = new ResourceDTO();
        r.setId(id);
        r.setType(type);
        r.setIsSubscribe(isSubscribe);
        r.setChildren(List.of(children));
        return r;
    }
}
