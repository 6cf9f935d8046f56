/*
 * Boots the whole application with Eureka off and drives events over HTTP through MockMvc. It then
 * checks the stored numbers in SERV_EVENT and SERV_EVENT_SITUATION through JdbcTemplate, and the
 * JSON of the read endpoints. add creates an event and returns its id, step posts one workflow
 * action and asserts its result code (1 accepted, 0 refused), and the two status helpers each read
 * one stored value. Each count check uses its own object id, 9001 or 9003.
 */
package com.valdanix.xihu.ed;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import javax.annotation.Resource;
import javax.servlet.RequestDispatcher;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Events go from the controllers through ENode (stand-in), EventCommandHandler, EventDomain and
 * EventDenormalizer into H2, and are read back through the feign endpoints.
 */
@SpringBootTest(properties = "eureka.client.enabled=false")
@AutoConfigureMockMvc
class EventFlowTest {

    @Resource
    private MockMvc mockMvc;
    @Resource
    private JdbcTemplate jdbcTemplate;

    private long add(String json) throws Exception {
        // The create endpoint lives under /feign and is sent a token header, while workflow steps
        // go to /event without one.
        String body = mockMvc.perform(post("/feign/event/add").header("token", "t").contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(jsonPath("$.code").value(1)).andReturn().getResponse().getContentAsString();
        // Cast to Number because JsonPath yields Integer for small ids and Long for large ones;
        // longValue covers both.
        return ((Number) JsonPath.read(body, "$.data")).longValue();
    }

    private void step(String action, int code, String json) throws Exception {
        mockMvc.perform(post("/event/" + action).contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(jsonPath("$.code").value(code));
    }

    private int eventStatus(long id) {
        // queryForObject requires exactly one row, so an unknown id fails the test with an
        // exception instead of returning a value.
        return jdbcTemplate.queryForObject("SELECT STATUS FROM SERV_EVENT WHERE OBJECTID = ?", Integer.class, id);
    }

    private int situationStatus(long id, int type) {
        // Fails the same way when an event has no situation row of that type, or more than one.
        return jdbcTemplate.queryForObject("SELECT EVENT_STATUS FROM SERV_EVENT_SITUATION WHERE EVENT_ID = ? AND TYPE = ?", Integer.class, id, type);
    }

    /**
     * Walks one river event down the chain (command center, department, curing org) and back up
     * through each confirmation, including one creator return, until the event is finished.
     */
    @Test
    void commandCenterFlowHandlesReturnsConfirmsAndFinishes() throws Exception {
        long id = add("{\"name\":\"漂浮物\",\"categoryId\":1,\"createId\":101,\"belongToRiver\":9001}");
        step("commandCenterDistribute", 1, "{\"eventId\":" + id + ",\"staffId\":201,\"depId\":21,\"orgId\":1,\"during\":60,\"globleDuring\":120}");
        step("departmentDistribute", 1, "{\"eventId\":" + id + ",\"actionStaffId\":201,\"staffId\":301,\"depId\":31,\"orgId\":3,\"during\":30}");
        step("curingOrgHandle", 1, "{\"eventId\":" + id + ",\"orgId\":3,\"staffId\":301}");
        assertEquals(10, situationStatus(id, 2)); // department WAIT_CONFIRM
        // Mid-flow the event is uncompleted, so river 9001 counts one.
        mockMvc.perform(get("/feign/event/findUnCompletedEventNum").param("objectId", "9001").param("type", "1")).andExpect(jsonPath("$.data").value(1));
        step("departmentHandle", 1, "{\"eventId\":" + id + ",\"depId\":21,\"staffId\":201}");
        assertEquals(10, situationStatus(id, 1)); // root WAIT_CONFIRM
        step("commandCenterConfirm", 1, "{\"eventId\":" + id + "}");
        // The creator returns the confirmed event, so the command center must confirm again before
        // the creator can accept it.
        step("creatorReturn", 1, "{\"eventId\":" + id + "}");
        assertEquals(3, situationStatus(id, 4)); // creator RETURN
        step("commandCenterConfirm", 1, "{\"eventId\":" + id + "}");
        step("creatorConfirm", 1, "{\"eventId\":" + id + "}");
        // Creator confirmation finishes the event itself, not only the creator's situation row.
        assertEquals(7, eventStatus(id));
        assertEquals(12, situationStatus(id, 4)); // creator CONFIRMED
        assertEquals(7, situationStatus(id, 1)); // root FINISHED
        // Finished events are left out of the count, so river 9001 drops to zero.
        mockMvc.perform(get("/feign/event/findUnCompletedEventNum").param("objectId", "9001").param("type", "1")).andExpect(jsonPath("$.data").value(0));
    }

    /**
     * Covers three ways an event ends: closed after a department return, finished after a
     * department confirm, and finished by a department that received the event directly.
     */
    @Test
    void returnedEventIsClosedAndOthersFinish() throws Exception {
        // A facility id makes this a type 2 event.
        long closed = add("{\"name\":\"闸门故障\",\"categoryId\":2,\"createId\":102,\"facilityId\":9002}");
        step("commandCenterDistribute", 1, "{\"eventId\":" + closed + ",\"staffId\":202,\"depId\":22,\"orgId\":1,\"during\":60,\"globleDuring\":120}");
        step("departmentReturn", 1, "{\"eventId\":" + closed + ",\"depId\":22,\"staffId\":202}");
        step("commandCenterClose", 1, "{\"eventId\":" + closed + "}");
        assertEquals(8, eventStatus(closed));

        // No river or facility id is given for this one.
        long confirmed = add("{\"name\":\"护栏损坏\",\"categoryId\":2,\"createId\":102}");
        step("commandCenterDistribute", 1, "{\"eventId\":" + confirmed + ",\"staffId\":204,\"depId\":24,\"orgId\":1,\"during\":60,\"globleDuring\":120}");
        step("departmentConfirm", 1, "{\"eventId\":" + confirmed + ",\"depId\":24,\"staffId\":204}");
        step("commandCenterFinish", 1, "{\"eventId\":" + confirmed + "}");
        assertEquals(7, eventStatus(confirmed));

        // With createType 2, the department dispatch is accepted without a command-center step,
        // unlike in the refusal test.
        long direct = add("{\"name\":\"科室直派\",\"categoryId\":1,\"createId\":103,\"createType\":2}");
        step("departmentDistribute", 1, "{\"eventId\":" + direct + ",\"actionStaffId\":203,\"actionStaffDepId\":23,\"staffId\":303,\"depId\":33,\"orgId\":3,\"during\":30}");
        // The curing org replies instead of handling, which leaves the department waiting to
        // finish.
        step("curingOrgReply", 1, "{\"eventId\":" + direct + ",\"orgId\":3,\"staffId\":303}");
        assertEquals(11, situationStatus(direct, 2)); // department WAIT_FINISH
        step("departmentFinish", 1, "{\"eventId\":" + direct + "}");
        assertEquals(7, eventStatus(direct));
    }

    /**
     * Each refused step expects code 0, and the event must keep the state its one accepted step
     * gave it.
     */
    @Test
    void transitionsFromTheWrongStateAreRefused() throws Exception {
        long id = add("{\"name\":\"未下派\",\"categoryId\":1,\"createId\":105}");
        // Before the command center dispatches, department actions are refused.
        step("departmentHandle", 0, "{\"eventId\":" + id + ",\"depId\":21,\"staffId\":201}");
        step("departmentDistribute", 0, "{\"eventId\":" + id + ",\"actionStaffId\":201,\"staffId\":301,\"depId\":31,\"orgId\":3,\"during\":30}");
        step("commandCenterDistribute", 1, "{\"eventId\":" + id + ",\"staffId\":201,\"depId\":21,\"orgId\":1,\"during\":60,\"globleDuring\":120}");
        // The event has reached a department but not yet a curing org, so the curing org cannot
        // act on it.
        step("curingOrgHandle", 0, "{\"eventId\":" + id + ",\"orgId\":3,\"staffId\":301}");
        // A return carrying staff 999 is refused as well.
        step("departmentReturn", 0, "{\"eventId\":" + id + ",\"depId\":21,\"staffId\":999}");
        // A close request for event id 1 is refused.
        step("commandCenterClose", 0, "{\"eventId\":1}");
        assertEquals(13, eventStatus(id)); // HANDLING, as the one accepted dispatch left it
        // A create request without a name fails validation with 400; its resolved exception is
        // kept so it can be replayed on /error.
        Exception noName = mockMvc.perform(post("/feign/event/add").header("token", "t").contentType(MediaType.APPLICATION_JSON)
                .content("{\"categoryId\":1,\"createId\":1}")).andExpect(status().isBadRequest()).andReturn().getResolvedException();
        // the container forwards the 400 to /error, which shows the field message under server.error
        mockMvc.perform(get("/error").requestAttr(RequestDispatcher.ERROR_STATUS_CODE, 400).requestAttr(RequestDispatcher.ERROR_EXCEPTION, noName))
                .andExpect(jsonPath("$.errors[0].defaultMessage").value("事件名称不能为空！"));
    }

    /**
     * Creates one facility event tagged with entity type 7 and reads it back through every query
     * endpoint.
     */
    @Test
    void queriesReadWhatTheDenormalizerWrote() throws Exception {
        long id = add("{\"name\":\"泵站漏水\",\"categoryId\":2,\"createId\":106,\"facilityId\":9003,\"belongObjType\":\"7\",\"relateObjId\":9003}");
        mockMvc.perform(get("/feign/event/list")).andExpect(jsonPath("$.data[*].id", hasItem(id)));
        mockMvc.perform(get("/feign/event/listAll")).andExpect(jsonPath("$.data[*].id", hasItem(id)));
        // An early updateTime selects the first type 2, status 1 event updated after it, and
        // OBJECT_ID comes from the facility id.
        mockMvc.perform(get("/feign/event/findOneByUpdateTime").param("type", "2").param("status", "1").param("updateTime", "2000-01-01 00:00:00"))
                .andExpect(jsonPath("$.data.objectId").value(9003));
        // The new event is uncompleted, so facility 9003 counts one.
        mockMvc.perform(get("/feign/event/findUnCompletedEventNum").param("objectId", "9003").param("type", "2")).andExpect(jsonPath("$.data").value(1));
        // contains requires exactly categories 1 and 2, in ID order.
        mockMvc.perform(get("/feign/eventSmallCategory/list")).andExpect(jsonPath("$.data[*].id", contains(1, 2)));
        // The newest event with status 1 and entity type 7 is this one; its category name comes
        // from the join and its state name from the enum.
        mockMvc.perform(get("/feign/newEvent/list").param("stateStr", "1").param("entityTypeId", "7"))
                .andExpect(jsonPath("$.data[0].objectid").value(id)).andExpect(jsonPath("$.data[0].smallCategoryName").value("设施损坏"))
                .andExpect(jsonPath("$.data[0].stateName").value("已上报"));
        // Only the start bound is applied, and entityId is read from RELATE_OBJ_ID, which is 9003
        // here.
        mockMvc.perform(get("/feign/newEvent/listByTime").param("startTime", "2000-01-01 00:00:00").param("entityTypeId", "7"))
                .andExpect(jsonPath("$.data[0].entityId").value(9003));
    }
}
