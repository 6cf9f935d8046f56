/*
 * Drives dictionary, form, process, curing, management, entity-relation, app-version and
 * reference-list endpoints through MockMvc, sending every JSON request with token t. Uniqueness is
 * checked by repeating a save, which surfaces as a thrown exception. The process test runs against
 * Flowable client stubs keyed on that token, and the relation test seeds its entities through the
 * mapper.
 */
package com.valdanix.xihu.basicinfo;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.valdanix.xihu.basicinfo.dao.entity.EntityInfo;
import com.valdanix.xihu.basicinfo.dao.mapper.EntityInfoMapper;
import com.valdanix.xihu.basicinfo.dto.process.ModelDTO;
import com.valdanix.xihu.basicinfo.dto.response.process.ProcessUserTaskActivityDTO;
import com.valdanix.xihu.common.api.Result;
import java.util.Collections;
import java.util.Date;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Dictionaries, forms, the workflow process, curing and management info, entity relations, app versions. */
class EntitiesJobsTest extends BasicinfoTestBase {

    /**
     * Inserts the two entities the relation test binds, and fills in their ids.
     */
    @Autowired
    private EntityInfoMapper entityInfoMapper;

    /**
     * Adds the token header t, which the Flowable stubs match with eq.
     */
    private ResultActions json(MockHttpServletRequestBuilder request, String body) throws Exception {
        return mockMvc.perform(request.header("token", "t").contentType(MediaType.APPLICATION_JSON).content(body));
    }

    @Test
    void dictionaryTypesAndValues() throws Exception {
        // One dictionary type holding two values, posted twice: once to create it and once to show
        // its code is unique.
        String type = "{\"code\":\"TEST0001\",\"dictionarys\":[{\"code\":\"T_A\",\"name\":\"甲\",\"value\":1},{\"code\":\"T_B\",\"name\":\"乙\",\"value\":2}]}";
        json(post("/dictionaryType/save"), type).andExpect(jsonPath("$.code").value(1));
        // Index 1 holds the second value sent.
        mockMvc.perform(get("/dictionary/listByDicTypeCode").param("code", "TEST0001"))
                .andExpect(jsonPath("$.data[1].name").value("乙"));
        // A JsonPath filter picks TEST0001 out of a page shared with other types.
        mockMvc.perform(get("/dictionaryType/page").param("current", "1").param("size", "100"))
                .andExpect(jsonPath("$.data.records[?(@.code=='TEST0001')].dictionarys[0].code").value("T_A"));
        assertThrows(Exception.class, () -> json(post("/dictionaryType/save"), type));
    }

    @Test
    void formsByCode() throws Exception {
        String form = "{\"code\":\"FT1\",\"name\":\"巡查表\",\"category\":1,\"status\":1,\"type\":1,\"version\":1}";
        json(post("/form/add"), form).andExpect(jsonPath("$.data").value(true));
        mockMvc.perform(get("/form/getByCode").param("code", "FT1")).andExpect(jsonPath("$.data.name").value("巡查表"));
        // A second form with code FT1 is refused.
        assertThrows(Exception.class, () -> json(post("/form/add"), form));
    }

    @Test
    void processModelPublishAndUserTasks() throws Exception {
        // The stubbed insert returns model m1, and deploy returns process_p1:1:d1, the definition
        // id the list and task lookups then use.
        ModelDTO model = new ModelDTO();
        model.setId("m1");
        model.setLastUpdated(new Date());
        when(flowableApi.insert(any(), eq("t"))).thenReturn(Result.success(model));
        when(flowableApi.deploy(any(), eq("t"))).thenReturn(Result.success("process_p1:1:d1"));
        ProcessUserTaskActivityDTO task = new ProcessUserTaskActivityDTO();
        task.setActivityName("审核");
        // The task lookup is stubbed only for that definition id and token, so any other arguments
        // get Mockito's default null.
        when(flowableApi.getUserTaskActivityByProcessDefineId("process_p1:1:d1", "t")).thenReturn(Result.success(Collections.singletonList(task)));

        String req = "{\"name\":\"巡查流程\",\"code\":\"p1\",\"category\":1}";
        // The new process id is kept as Object and only concatenated into later URLs, so whether
        // it is Integer or Long does not matter.
        Object id = JsonPath.read(json(post("/process/add"), req).andReturn().getResponse().getContentAsString(), "$.data");
        // Adding the same code p1 again is refused.
        assertThrows(Exception.class, () -> json(post("/process/add"), req));
        json(put("/process/publish/" + id), "").andExpect(jsonPath("$.data").value(true));
        // After publishing, the list shows the definition id that the deploy stub returned.
        mockMvc.perform(get("/process/list").param("keyword", "巡查"))
                .andExpect(jsonPath("$.data[0].processDefineId").value("process_p1:1:d1"));
        // The task list for the process comes from the stubbed lookup, which answers only to token
        // t.
        mockMvc.perform(get("/process/listUserTaskActivity").header("token", "t").param("processId", "" + id))
                .andExpect(jsonPath("$.data[0].activityName").value("审核"));
    }

    @Test
    void curingAndManagementInfo() throws Exception {
        // A RIVER record for entity 9001 whose date range spans the present.
        json(post("/curingInfo/saveAndModify"), "{\"type\":\"RIVER\",\"entityId\":9001,\"orgId\":1,\"startDate\":\"2020-01-01T00:00:00\","
                + "\"endDate\":\"2099-01-01T00:00:00\",\"manager\":\"赵\"}").andExpect(jsonPath("$.code").value(1));
        // The lookup returns a list, hence data[0].
        mockMvc.perform(get("/curingInfo/findOneByEntityId").param("type", "RIVER").param("entityId", "9001"))
                .andExpect(jsonPath("$.data[0].manager").value("赵"));
        // Without a type the save fails as a Result with code 0 rather than as an exception.
        json(post("/curingInfo/saveAndModify"), "{\"entityId\":9001}").andExpect(jsonPath("$.code").value(0));
        json(post("/manageInfo/saveAndModify"), "{\"type\":\"ROAD\",\"entityId\":9002,\"contractName\":\"周\"}")
                .andExpect(jsonPath("$.code").value(1));
        // Management info comes back as a single object, not a list.
        mockMvc.perform(get("/manageInfo/findOneByEntityId").param("type", "ROAD").param("entityId", "9002"))
                .andExpect(jsonPath("$.data.contractName").value("周"));
    }

    @Test
    void entityRelationsBindOnce() throws Exception {
        // Two entities of type 8 with relation ids 9100 and 9101 and names 路0 and 路1; their
        // generated ids are kept for the bind.
        Long[] ids = new Long[2];
        for (int i = 0; i < 2; i++) {
            EntityInfo info = new EntityInfo();
            info.setEntityTypeId(8L);
            info.setRelationId(9100L + i);
            info.setRelationName("路" + i);
            entityInfoMapper.insert(info);
            ids[i] = info.getId();
        }
        String bind = "{\"currentEntityId\":" + ids[0] + ",\"relationEntityId\":" + ids[1] + "}";
        json(post("/entityRelation/bind"), bind).andExpect(jsonPath("$.data").value(true));
        // Binding the same pair twice throws.
        assertThrows(Exception.class, () -> json(post("/entityRelation/bind"), bind));
        // The listed relation names the second entity and gives C1000008 as the code for type 8.
        mockMvc.perform(get("/entityRelation/list").param("currentEntityId", "" + ids[0]))
                .andExpect(jsonPath("$.data[0].relationEntityName").value("路1"))
                .andExpect(jsonPath("$.data[0].relationEntityTypeCode").value("C1000008"));
    }

    @Test
    void newestOpenAppVersion() throws Exception {
        // Two versions of type 7: 1.0 opened in the past, and 2.0 opens far in the future.
        json(post("/applicationManage/createNewVersion"), "{\"versionNo\":\"1.0\",\"type\":7,\"fileId\":\"f1\",\"openTime\":\"2020-01-01T00:00:00\"}");
        json(post("/applicationManage/createNewVersion"), "{\"versionNo\":\"2.0\",\"type\":7,\"fileId\":\"f2\",\"openTime\":\"2099-01-01T00:00:00\"}");
        // newest returns 1.0, so a version whose openTime has not yet come is skipped even though
        // it was created later.
        mockMvc.perform(get("/applicationManage/newest").param("type", "7")).andExpect(jsonPath("$.data.versionNo").value("1.0"));
    }

    @Test
    void manufacturersRelationsAndReferenceLists() throws Exception {
        // The save answers with the stored manufacturer.
        json(post("/manufacturer/save"), "{\"name\":\"西湖泵业\"}").andExpect(jsonPath("$.data.name").value("西湖泵业"));
        mockMvc.perform(get("/manufacturer/list")).andExpect(jsonPath("$.data[?(@.name=='西湖泵业')]").exists());
        // Links RIVER 9300 to monitor stations 1 and 2, then deletes the link to 2.
        json(post("/commonRelation/save"), "{\"entityType\":\"RIVER\",\"entityId\":9300,\"relationType\":\"MONITOR_STATION\",\"relationIds\":[1,2]}")
                .andExpect(jsonPath("$.data").value(true));
        json(post("/commonRelation/delete"), "{\"entityType\":\"RIVER\",\"entityId\":9300,\"relationType\":\"MONITOR_STATION\",\"relationId\":2,\"deleteType\":1}")
                .andExpect(jsonPath("$.data").value(true));
        // The code C1000008 resolves to the type named 道路.
        mockMvc.perform(get("/entityType/list").param("codes", "C1000008")).andExpect(jsonPath("$.data[0].name").value("道路"));
        // Only the success code is checked for the two drop-down lists.
        mockMvc.perform(get("/pullDown/getShantangType")).andExpect(jsonPath("$.code").value(1));
        mockMvc.perform(get("/pullDown/getRiverChiefType")).andExpect(jsonPath("$.code").value(1));
    }
}
