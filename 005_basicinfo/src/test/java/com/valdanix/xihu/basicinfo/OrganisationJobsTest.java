/*
 * Drives the basicinfo HTTP endpoints through MockMvc inside the Spring context that
 * BasicinfoTestBase sets up, and checks what comes back. Most requests go through call, which
 * sends a fixed token header and requires response code 1, and through id, which reads the new
 * row's id so later requests can refer to it. orgWithStaff builds an organisation, a department, a
 * sub-department and one staff member, and several tests reuse it. Each test passes its own
 * organisation name and phone, because adding a second staff member with a phone already in use is
 * expected to throw. The login test stubs the DingTalk, role and account APIs, then checks the
 * token both in Redis and through StaffHelper.
 */
package com.valdanix.xihu.basicinfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDetail;
import com.valdanix.xihu.basicinfo.helper.StaffHelper;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.permissioncenter.api.dto.RoleDTO;
import com.valdanix.xihu.permissioncenter.api.dto.RoleResourceDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountDTO;
import com.valdanix.xihu.thirdpart.api.dto.DingtalkUserGetResponse;
import java.time.LocalDateTime;
import java.util.Collections;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Organisation, departments and staff; login through DingTalk into Redis; per-user follows, favourites and
 * subscriptions read the logged-in staff from that token.
 */
class OrganisationJobsTest extends BasicinfoTestBase {

    /**
     * Reads back the OrgStaffDetail that login stores under the returned token.
     */
    @Autowired
    private RedisTemplate<Object, Object> redisTemplate;
    /**
     * Writes BASIC_RESOURCE rows directly, so that resource ids 501 and 502 resolve to a name and
     * URL in the follow and collection lists.
     */
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Stubs deleteAccount to succeed for any staff id before every test, so any flow that reaches
     * it gets a success Result rather than the mock's default.
     */
    @BeforeEach
    void accounts() {
        when(staffAccountApi.deleteAccount(anyLong())).thenReturn(Result.success(true));
    }

    /**
     * Sets a JSON body only when one is given, since GET requests pass null. It always sends token
     * "t" and fails the test at once if $.code is not 1, and it returns the raw response body.
     */
    private String call(MockHttpServletRequestBuilder request, String body) throws Exception {
        if (body != null) {
            request.contentType(MediaType.APPLICATION_JSON).content(body);
        }
        return mockMvc.perform(request.header("token", "t")).andExpect(jsonPath("$.code").value(1))
                .andReturn().getResponse().getContentAsString();
    }

    /**
     * Returns $.data.id as JsonPath parses it; the login test compares it to intValue() results,
     * so small ids come back as Integer.
     */
    private Object id(String json) {
        return JsonPath.read(json, "$.data.id");
    }

    /** Org, department under it, sub-department, staff: the page with isAll takes the sub-department's staff. */
    private Object[] orgWithStaff(String name, String phone) throws Exception {
        // Type 1 here is what the login test later reads back from getOrgType.
        Object org = id(call(post("/org/add"), "{\"name\":\"" + name + "\",\"type\":1}"));
        // A parentId of 0 makes a top-level department.
        Object dep = id(call(post("/orgDepartment/add"), "{\"orgId\":" + org + ",\"name\":\"科\",\"parentId\":0}"));
        // The staff member is placed in this sub-department, not in dep, so queries on dep show
        // whether sub-department staff are included.
        Object sub = id(call(post("/orgDepartment/add"), "{\"orgId\":" + org + ",\"name\":\"组\",\"parentId\":" + dep + "}"));
        // Returns the ids in the order org, dep, sub, staff. The identityType "1" is resolved
        // through dictionary DTOO0003 when the dictionary is saved first.
        Object staff = id(call(post("/orgStaff/add"), "{\"name\":\"李四\",\"contractPhone\":\"" + phone + "\",\"depId\":" + sub + ",\"sex\":2,\"identityType\":\"1\"}"));
        return new Object[] {org, dep, sub, staff};
    }

    @Test
    void organisationDepartmentsAndStaff() throws Exception {
        // Saves the dictionary entry with value 1 that makes identityTypeName come out as 河长
        // below.
        call(post("/dictionaryType/save"), "{\"code\":\"DTOO0003\",\"dictionarys\":[{\"code\":\"DTOO0003A\",\"name\":\"河长\",\"value\":1}]}");
        Object[] ids = orgWithStaff("组织测试单位", "13900000001");
        // The query is made on the parent department with isAll=true, yet it finds the staff
        // member of the sub-department, and depName is the sub-department's name.
        mockMvc.perform(get("/orgStaff/page").param("orgId", "" + ids[0]).param("depId", "" + ids[1]).param("isAll", "true"))
                .andExpect(jsonPath("$.data.records[0].id").value(ids[3])).andExpect(jsonPath("$.data.records[0].name").value("李四"))
                .andExpect(jsonPath("$.data.records[0].depName").value("组"))
                .andExpect(jsonPath("$.data.records[0].identityTypeName").value("河长"));
        // Unlike the page with isAll, the list for the parent department returns nothing, because
        // the staff member sits one level below it.
        mockMvc.perform(get("/orgStaff/list").param("depId", "" + ids[1]))
                .andExpect(jsonPath("$.data.length()").value(0));
        mockMvc.perform(get("/orgStaff/detail").param("id", "" + ids[3]))
                .andExpect(jsonPath("$.data.orgId").value(ids[0])).andExpect(jsonPath("$.data.depName").value("组"));
        // Filtering by parentDepId returns the sub-department with its organisation and parent
        // names filled in.
        mockMvc.perform(get("/orgDepartment/list").param("orgId", "" + ids[0]).param("parentDepId", "" + ids[1]))
                .andExpect(jsonPath("$.data[0].name").value("组")).andExpect(jsonPath("$.data[0].orgName").value("组织测试单位"))
                .andExpect(jsonPath("$.data[0].id").value(ids[2])).andExpect(jsonPath("$.data[0].parentName").value("科"));
        mockMvc.perform(get("/org/findStaffsByDepId").param("depId", "" + ids[2]))
                .andExpect(jsonPath("$.data[0].contractPhone").value("13900000001"));
        // A second staff member with the same phone makes perform throw instead of returning a
        // non-1 code, so call cannot be used here.
        assertThrows(Exception.class, () -> mockMvc.perform(post("/orgStaff/add").contentType(MediaType.APPLICATION_JSON)
                .content("{\"name\":\"重名\",\"contractPhone\":\"13900000001\",\"depId\":" + ids[2] + "}")));
    }

    @Test
    void movedDepartmentTakesItsSubDepartmentsAlong() throws Exception {
        Object[] ids = orgWithStaff("部门移动单位", "13900000003");
        // Creates a second top-level department to move dep under.
        Object office = id(call(post("/orgDepartment/add"), "{\"orgId\":" + ids[0] + ",\"name\":\"处\",\"parentId\":0}"));
        // Re-parents dep under office; the page below shows the sub-department and its staff
        // moving along with it.
        call(put("/orgDepartment/update"), "{\"id\":" + ids[1] + ",\"orgId\":" + ids[0] + ",\"name\":\"科\",\"parentId\":" + office + "}");
        // the staff of the sub-department is now under the office too
        mockMvc.perform(get("/orgStaff/page").param("orgId", "" + ids[0]).param("depId", "" + office).param("isAll", "true"))
                .andExpect(jsonPath("$.data.records[0].id").value(ids[3]));
        // Puts office under sub, which is now office's own descendant (office → dep → sub), and
        // expects the update to throw.
        assertThrows(Exception.class, () -> mockMvc.perform(put("/orgDepartment/update").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + office + ",\"orgId\":" + ids[0] + ",\"name\":\"处\",\"parentId\":" + ids[2] + "}")));
    }

    @Test
    void townsArePagedWithWhatTheyWereSavedWith() throws Exception {
        // Saves a town with no id.
        call(post("/division/townSaveAndModify"), "{\"townName\":\"Q29街道\",\"principal\":\"陈七\",\"telephone\":\"0571-8888\","
                + "\"officeLocation\":\"留下路1号\",\"color\":\"#ff0000\",\"population\":12000}");
        // A size of 100 and a filter on townName pick this town out of any other towns; the filter
        // must match exactly one record for value() to compare it.
        mockMvc.perform(get("/division/townStreetPage").param("current", "1").param("size", "100"))
                .andExpect(jsonPath("$.data.records[?(@.townName == 'Q29街道')].principal").value("陈七"))
                .andExpect(jsonPath("$.data.records[?(@.townName == 'Q29街道')].officeLocation").value("留下路1号"));
    }

    @Test
    void dingTalkLoginLeavesTheStaffInRedis() throws Exception {
        Object[] ids = orgWithStaff("登录测试单位", "13900000002");
        // The mobile equals the staff phone created above, which links code1 to that staff member.
        DingtalkUserGetResponse user = new DingtalkUserGetResponse();
        user.setMobile("13900000002");
        when(dingTalkApi.getUserDetail("code1")).thenReturn(Result.success(user));
        RoleDTO role = new RoleDTO();
        role.setCode("patrol");
        RoleResourceDTO roles = new RoleResourceDTO();
        roles.setRoles(Collections.singletonList(role));
        // Any staff id gets the single role patrol.
        when(roleResourceApi.getAllByStaffId(anyLong())).thenReturn(Result.success(roles));
        StaffAccountDTO account = new StaffAccountDTO();
        account.setStaffId(((Number) ids[3]).longValue());
        account.setAccount("lisi");
        account.setTokenValidTime(LocalDateTime.now());
        // Stubbed only for this staff id with a second argument of 2; other arguments get the
        // mock's default.
        when(staffAccountApi.getTokenByStaffId(((Number) ids[3]).longValue(), 2)).thenReturn(Result.success(account));

        // Login with code1 returns the token in $.data.token.
        String token = JsonPath.read(call(get("/login/getTokenByDingTalkCode").param("code", "code1"), null), "$.data.token");
        // The Redis value under the token is the staff detail, and its id matches the staff
        // created above.
        assertEquals(ids[3], ((Number) ((OrgStaffDetail) redisTemplate.opsForValue().get(token)).getId()).intValue());
        // StaffHelper.getStaff rebuilds the full login record from the token; its org type, role
        // and account come from the stubs and the org above.
        LoginInDTO staff = StaffHelper.getStaff(token);
        assertEquals(ids[3], staff.getStaffInfo().getId().intValue());
        assertEquals(1, staff.getStaffInfo().getOrgType());
        assertEquals("patrol", staff.getRoleResources().getRoles().get(0).getCode());
        assertEquals("lisi", staff.getStaffAccount().getAccount());

        // A failed DingTalk lookup makes the login request throw.
        when(dingTalkApi.getUserDetail("nobody")).thenReturn(Result.fail("用户不存在"));
        assertThrows(Exception.class, () -> mockMvc.perform(get("/login/getTokenByDingTalkCode").param("code", "nobody")));
        // An unknown token makes getStaff throw.
        assertThrows(Exception.class, () -> StaffHelper.getStaff("no-such-token"));

        // follows, favourites and subscriptions of the logged-in staff; the resources are permission's menu rows
        jdbcTemplate.update("INSERT INTO BASIC_RESOURCE (ID, NAME, URL) VALUES (501, '河道', '/river'), (502, '排口', '/port')");
        // The same body is sent twice, so the second add is a duplicate.
        String follow = "{\"resourceId\":501,\"tabIndex\":\"1\",\"tabIndexShow\":\"基础\"}";
        // These requests carry the real login token, so the entries belong to that staff member.
        mockMvc.perform(post("/resourceAttention/add").header("token", token).contentType(MediaType.APPLICATION_JSON).content(follow))
                .andExpect(jsonPath("$.data").value(true));
        // Following the same resource and tab a second time throws.
        assertThrows(Exception.class, () -> mockMvc.perform(post("/resourceAttention/add").header("token", token)
                .contentType(MediaType.APPLICATION_JSON).content(follow)));
        // fullShow joins the resource name and tabIndexShow with a hyphen: 河道 and 基础 give 河道-基础.
        mockMvc.perform(get("/resourceAttention/list").header("token", token))
                .andExpect(jsonPath("$.data[0].fullShow").value("河道-基础")).andExpect(jsonPath("$.data[0].resourceId").value(501))
                .andExpect(jsonPath("$.data[0].tabIndex").value("1"));
        // Collects resource 502 on tab 2 with a search criterion.
        mockMvc.perform(post("/resourceCollection/add").header("token", token).contentType(MediaType.APPLICATION_JSON)
                .content("{\"resourceId\":502,\"tabIndex\":\"2\",\"searchCriteria\":\"x\"}")).andExpect(jsonPath("$.data").value(true));
        // The name and URL come from the BASIC_RESOURCE row 502 inserted above.
        mockMvc.perform(get("/resourceCollection/list").header("token", token))
                .andExpect(jsonPath("$.data[0].resourceName").value("排口")).andExpect(jsonPath("$.data[0].url").value("/port"));
        // Returns the collected tab indexes for resource 502, here just "2".
        mockMvc.perform(get("/resourceCollection/listByResourceIdAndTabIndex").header("token", token)
                .param("resourceId", "502").param("tabIndex", "2")).andExpect(jsonPath("$.data[0]").value("2"));
        // Resource 601 has no BASIC_RESOURCE row, yet subscribing still returns true.
        mockMvc.perform(post("/resourceSubscribe/subscribe").header("token", token).contentType(MediaType.APPLICATION_JSON)
                .content("{\"resourceIds\":[601]}")).andExpect(jsonPath("$.data").value(true));
        // The first cancel removes the subscription and returns true.
        mockMvc.perform(post("/resourceSubscribe/cancel").header("token", token).contentType(MediaType.APPLICATION_JSON)
                .content("{\"resourceId\":601}")).andExpect(jsonPath("$.data").value(true));
        // A second cancel finds nothing to remove and returns false.
        mockMvc.perform(post("/resourceSubscribe/cancel").header("token", token).contentType(MediaType.APPLICATION_JSON)
                .content("{\"resourceId\":601}")).andExpect(jsonPath("$.data").value(false));
    }
}
