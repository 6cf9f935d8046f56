/*
 * Integration tests that drive the basicinfo controllers through MockMvc, using the mockMvc
 * instance and mocked feign APIs such as weatherEarlyWarningApi that BasicinfoTestBase provides.
 * Each test creates its own rows, marked with a Q24 code or name and with entity ids from 9001 to
 * 9005, and filters queries by those marks so other tests' rows do not change the counts it
 * asserts. Requests go through json(), which adds a token header, or straight through mockMvc, and
 * id() pulls generated keys out of responses for later calls. Where no endpoint creates a row, a
 * test inserts it with a mapper. The roster tests first store a TOKEN:q24 entry in Redis that
 * matches the token header json() sends.
 */
package com.valdanix.xihu.basicinfo;

import static org.hamcrest.Matchers.endsWith;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.jayway.jsonpath.JsonPath;
import com.valdanix.xihu.basicinfo.dao.entity.ShantangReservoir;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningCat;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningInfo;
import com.valdanix.xihu.basicinfo.dao.entity.WeatherWarningLevel;
import com.valdanix.xihu.basicinfo.dao.mapper.ShantangReservoirMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.WeatherWarningCatMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.WeatherWarningInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.WeatherWarningLevelMapper;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.WeatherEarlyWarningDTO;
import java.io.ByteArrayInputStream;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import javax.annotation.Resource;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Pictures, files, notes, feedback; video, vehicles, electric fence; flood defence, weather, duty rosters:
 * one test a job family, each on records of its own.
 */
class FilesVideoFloodJobsTest extends BasicinfoTestBase {

    /**
     * Mappers insert rows that the tested endpoints only read; after insert MyBatis-Plus fills the
     * generated id into the entity, and later requests use it.
     */
    @Resource
    private ShantangReservoirMapper shantangReservoirMapper;
    @Resource
    private WeatherWarningCatMapper weatherWarningCatMapper;
    @Resource
    private WeatherWarningLevelMapper weatherWarningLevelMapper;
    @Resource
    private WeatherWarningInfoMapper weatherWarningInfoMapper;
    /**
     * Used only to seed the TOKEN:q24 login entry that matches the token value json() puts on
     * every request.
     */
    @Resource
    private RedisTemplate redisTemplate;

    private ResultActions json(MockHttpServletRequestBuilder request, String body) throws Exception {
        return mockMvc.perform(request.header("token", "q24").contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * JsonPath returns an Integer or a Long depending on the size of the number, so the value is
     * read as Number and widened with longValue().
     */
    private long id(ResultActions result, String path) throws Exception {
        return ((Number) JsonPath.read(result.andReturn().getResponse().getContentAsString(), path)).longValue();
    }

    @Test
    void previewUrlPicksTheHostByScheme() throws Exception {
        // The expected preview path ends with the Base64 text of the URL's bytes, so a change in
        // how the controller encodes the URL breaks this match.
        String url = "https://files.example/a.pdf";
        mockMvc.perform(get("/file/onlinePreview").param("url", url))
                .andExpect(jsonPath("$.data", endsWith("/tmp/basicinfo-preview/" + Base64.getEncoder().encodeToString(url.getBytes()))));
        // A string that is not a URL makes the controller throw; MockMvc rethrows unhandled
        // exceptions from perform, so assertThrows sees it instead of an error status.
        assertThrows(Exception.class, () -> mockMvc.perform(get("/file/onlinePreview").param("url", "not a url")));
    }

    @Test
    void noticesAndReportedProblems() throws Exception {
        // A notice needs only its creator to be saved; the generated id comes back under
        // $.data.id.
        long notice = id(json(post("/notice/saveAndModify"), "{\"creator\":3}"), "$.data.id");
        mockMvc.perform(get("/notice/detail").param("id", "" + notice)).andExpect(jsonPath("$.code").value(1));
        mockMvc.perform(get("/notice/listObjects").param("entityType", "1")).andExpect(jsonPath("$.code").value(1));
        // The problem is tied to entity 9001 of type 2, and the lookup below must find it by that
        // same pair.
        long problem = id(json(post("/presenProblem/save"), "{\"entityId\":9001,\"entityType\":2}"), "$.data.id");
        mockMvc.perform(get("/presenProblem/getOneByEntityId").param("entityId", "9001").param("entityType", "2"))
                .andExpect(jsonPath("$.data[0].id").value(problem));
        // The JsonPath filter picks this problem out of a page of up to 50, and the test expects
        // entity type 2 to be named 闸泵站.
        mockMvc.perform(get("/presenProblem/page").param("current", "1").param("size", "50"))
                .andExpect(jsonPath("$.data.records[?(@.id == " + problem + ")].entityTypeName").value("闸泵站"));
        // An unknown id makes the detail call throw rather than return an empty body.
        assertThrows(Exception.class, () -> mockMvc.perform(get("/presenProblem/detail").param("id", "999999")));
    }

    @Test
    void panoramasAndPublicity() throws Exception {
        // The coordinates are sent as one "longitude,latitude" string; the save splits it, so the
        // response shows longitude 120.1.
        String pano = "{\"type\":\"RIVER\",\"entityId\":9002,\"url\":\"u\",\"longitudeAndlatitude\":\"120.1,30.2\"}";
        long panorama = id(json(post("/panorama/saveAndModify"), pano).andExpect(jsonPath("$.data.longitude").value("120.1")), "$.data.id");
        // Saving the same type and entity again is refused in the response message, not by an
        // exception.
        json(post("/panorama/saveAndModify"), pano).andExpect(jsonPath("$.message").value("已绑定全景图"));
        // A panorama without a type is refused with its own message.
        json(post("/panorama/saveAndModify"), "{\"entityId\":9002}").andExpect(jsonPath("$.message").value("类型不能为空"));
        mockMvc.perform(get("/panorama/findOneByEntityId").param("type", "RIVER").param("entityId", "9002"))
                .andExpect(jsonPath("$.data.longitudeAndlatitude").value("120.1,30.2"));
        // After the batch delete the lookup by type and entity finds nothing, so data.id is
        // absent.
        json(post("/panorama/batchDelete"), "{\"ids\":[" + panorama + "]}").andExpect(jsonPath("$.data").value(true));
        mockMvc.perform(get("/panorama/findOneByEntityId").param("type", "RIVER").param("entityId", "9002"))
                .andExpect(jsonPath("$.data.id").doesNotExist());
        // Publicity is keyed by entityId and entityType; the detail endpoint takes the type under
        // the parameter name type.
        json(post("/publicity/saveAndModify"), "{\"entityId\":9002,\"entityType\":1,\"entityName\":\"Q24河\",\"description\":\"d\"}");
        mockMvc.perform(get("/publicity/detail").param("entityId", "9002").param("type", "1"))
                .andExpect(jsonPath("$.data.entityName").value("Q24河"));
    }

    @Test
    void pictureCategoriesAndSpaces() throws Exception {
        // This save returns the new id itself in $.data, not inside an object.
        long root = id(json(post("/picCategory/saveAndModify"), "{\"code\":\"Q24R\",\"name\":\"根\",\"mylevel\":1,\"type\":\"ABSTRACT\"}"), "$.data");
        // A TABLE category names a real table and its fields; the NO_SUCH one below is refused
        // with code 0, so only this child is stored.
        json(post("/picCategory/saveAndModify"), "{\"code\":\"Q24T\",\"name\":\"河\",\"mylevel\":2,\"parentId\":" + root
                + ",\"type\":\"TABLE\",\"tableName\":\"BASIC_RIVER\",\"associatedFieldName\":\"OBJECTID\",\"idFieldName\":\"OBJECTID\"}");
        json(post("/picCategory/saveAndModify"), "{\"code\":\"Q24X\",\"name\":\"x\",\"mylevel\":2,\"parentId\":" + root
                + ",\"type\":\"TABLE\",\"tableName\":\"NO_SUCH\",\"associatedFieldName\":\"A\",\"idFieldName\":\"B\"}").andExpect(jsonPath("$.code").value(0));
        // The tree from root code Q24R has Q24T as its first child, the only child that was
        // stored.
        mockMvc.perform(get("/picCategory/puretree").param("code", "Q24R")).andExpect(jsonPath("$.data[0].children[0].code").value("Q24T"));
        mockMvc.perform(get("/picCategory/list").param("parentId", "" + root)).andExpect(jsonPath("$.data", hasSize(1)));
        // The path is a request parameter and the body is the list of file ids to relate to it.
        json(post("/picSpace/relateOne").param("path", "Q24R/Q24T::5"), "[\"q24pic\"]");
        // The stored path gains a trailing slash: Q24R/Q24T::5 is returned as Q24R/Q24T::5/.
        mockMvc.perform(get("/picSpace/findByFileId").param("fileId", "q24pic")).andExpect(jsonPath("$.data[0].path").value("Q24R/Q24T::5/"));
        // Removing by file id returns the number of relations removed, here 1.
        json(post("/picSpace/removeByFileId"), "[\"q24pic\"]").andExpect(jsonPath("$.data").value(1));
        // A category with no level and no parent is accepted.
        json(post("/picCategory/saveAndModify"), "{\"code\":\"Q24R0\",\"name\":\"十\",\"type\":\"ABSTRACT\"}").andExpect(jsonPath("$.code").value(1));
        // Resaving the root under its own id with its unchanged code is accepted, so the code
        // check does not count the record itself.
        json(post("/picCategory/saveAndModify"), "{\"id\":" + root + ",\"code\":\"Q24R\",\"name\":\"根二\",\"type\":\"ABSTRACT\"}")
                .andExpect(jsonPath("$.code").value(1));
    }

    @Test
    void videosAreBoundPagedAndReleased() throws Exception {
        // The first video is bound to river entity 9003 when created; the second starts unbound
        // and is bound below.
        long first = id(json(post("/video/addOrUpdate"), "{\"name\":\"Q24视频一\",\"code\":\"Q24C1\",\"isUse\":1,\"entityType\":\"RIVER\",\"entityId\":9003}"), "$.data.objectid");
        long second = id(json(post("/video/addOrUpdate"), "{\"name\":\"Q24视频二\",\"code\":\"Q24C2\",\"isUse\":1}"), "$.data.objectid");
        json(post("/video/bind"), "{\"bindIds\":[" + second + "],\"entityId\":9004,\"entityType\":\"SHANTANG_RESERVOIR\"}").andExpect(jsonPath("$.data").value(true));
        // Empty bindIds and no entityType fail request validation with 400.
        json(post("/video/bind"), "{\"bindIds\":[],\"entityId\":9004}").andExpect(status().isBadRequest());
        // With name Q24 and type RIVER only the first video matches, since the second is bound to
        // SHANTANG_RESERVOIR, so the total is 1.
        mockMvc.perform(get("/video/page").param("name", "Q24").param("entityType", "RIVER").param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.records[0].objectid").value(first)).andExpect(jsonPath("$.data.total").value(1));
        // The id passed here is entity id 9004, not a video id, and it releases the video bound to
        // that entity.
        mockMvc.perform(get("/video/relieveSubordinate").param("id", "9004")).andExpect(jsonPath("$.data").value(true));
        mockMvc.perform(get("/video/pageVideo").param("name", "Q24视频二").param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.records[0].entityId").doesNotExist());
    }

    @Test
    void vehiclesAndElectricFences() throws Exception {
        // Both vehicles share type 9 and differ in online state, so listByType returns two and the
        // name filter returns one.
        json(post("/vehicleLocation/save"), "{\"code\":\"Q24V1\",\"name\":\"Q24船\",\"onlineState\":1,\"vehicleType\":\"9\"}");
        json(post("/vehicleLocation/save"), "{\"code\":\"Q24V2\",\"name\":\"Q24车\",\"onlineState\":0,\"vehicleType\":\"9\"}");
        mockMvc.perform(get("/vehicleLocation/page").param("name", "Q24船").param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.total").value(1));
        mockMvc.perform(get("/vehicleLocation/listByType").param("vehicleType", "9")).andExpect(jsonPath("$.data", hasSize(2)));
        // The export response bytes are parsed as a workbook and its first sheet is read.
        Sheet sheet = WorkbookFactory.create(new ByteArrayInputStream(mockMvc.perform(get("/vehicleLocation/export").param("name", "Q24船"))
                .andReturn().getResponse().getContentAsByteArray())).getSheetAt(0);
        // Row 1 holds the column headers and row 2 the first data row, with the name in column 1.
        assertEquals("名称", sheet.getRow(1).getCell(1).getStringCellValue());
        assertEquals("Q24船", sheet.getRow(2).getCell(1).getStringCellValue());
        json(post("/electricFence/saveAndModify"), "{\"code\":\"Q24F\",\"name\":\"Q24围栏\",\"orderIndex\":1}");
        // This page endpoint takes the page number as page, not current.
        mockMvc.perform(get("/electricFence/page").param("name", "Q24围").param("page", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.records[0].code").value("Q24F"));
        // For fence 1 at this time the test expects an empty city list.
        mockMvc.perform(get("/electricFence/listCityAndProvince").param("electricFenceId", "1").param("dateTime", "2024-05-01 00:00:00"))
                .andExpect(jsonPath("$.data.cities", hasSize(0)));
    }

    @Test
    void communityChargesAndFloodKeyPoints() throws Exception {
        // Three charges of types 1, 2 and 1 for community 9005 are saved in one call.
        json(post("/communityCharge/addOrUpdate"), "[{\"chargeName\":\"甲\",\"chargeType\":1,\"communityId\":9005},"
                + "{\"chargeName\":\"乙\",\"chargeType\":2,\"communityId\":9005},{\"chargeName\":\"丙\",\"chargeType\":1,\"communityId\":9005}]");
        // The charges come back grouped by type: group 0 holds the two type-1 charges and group 1
        // holds 乙, whose chargeId is read for the update.
        long charge = id(mockMvc.perform(get("/communityCharge/getCommunityCharge").param("communityId", "9005"))
                .andExpect(jsonPath("$.data", hasSize(2))).andExpect(jsonPath("$.data[0].communityChargeDTOS", hasSize(2))),
                "$.data[1].communityChargeDTOS[0].chargeId");
        // Sending chargeId updates that charge in place, renaming 乙 to 丁.
        json(post("/communityCharge/addOrUpdate"), "[{\"chargeId\":" + charge + ",\"chargeName\":\"丁\",\"chargeType\":2,\"communityId\":9005}]");
        // Group 1 still has one entry, so the update replaced the charge and did not add another.
        mockMvc.perform(get("/communityCharge/getCommunityCharge").param("communityId", "9005"))
                .andExpect(jsonPath("$.data[1].communityChargeDTOS", hasSize(1))).andExpect(jsonPath("$.data[1].communityChargeDTOS[0].chargeName").value("丁"));
        // A community with no description is answered with code 0.
        mockMvc.perform(get("/communityCharge/getCommunityDescription").param("communityId", "9005")).andExpect(jsonPath("$.code").value(0));
        // Key points are saved in the order B, A; the query below returns A first, so it sorts by
        // keyPoint.
        json(post("/floodControlKeyPoint/addOrUpdate"), "[{\"keyPoint\":\"B\",\"name\":\"一\",\"communityId\":9005},{\"keyPoint\":\"A\",\"name\":\"二\",\"communityId\":9005}]");
        mockMvc.perform(get("/floodControlKeyPoint/getFloodControlKeyPoint").param("communityId", "9005"))
                .andExpect(jsonPath("$.data[0].keyPoint").value("A")).andExpect(jsonPath("$.data", hasSize(2)));
    }

    @Test
    void pondsAndReservoirs() throws Exception {
        // Pond rows are inserted through the mapper; bigType and isDeleted are set because the
        // queries filter on them.
        ShantangReservoir pond = new ShantangReservoir();
        pond.setProjectName("Q24山塘");
        pond.setBigType(1);
        pond.setIsDeleted(0);
        shantangReservoirMapper.insert(pond);
        // The manage info for the pond supplies the unit names that getAll shows as manageUnit and
        // dutyUnit.
        json(post("/manageInfo/saveAndModify"), "{\"type\":\"SHANTANG_RESERVOIR\",\"entityId\":" + pond.getObjectid()
                + ",\"mainOrgName\":\"Q24管理站\",\"dutyOrgName\":\"Q24责任单位\"}");
        mockMvc.perform(get("/shantangReservoir/getAll").param("bigType", "1").param("projectName", "Q24").param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.records[0].objectid").value(pond.getObjectid()))
                .andExpect(jsonPath("$.data.records[0].manageUnit").value("Q24管理站")).andExpect(jsonPath("$.data.records[0].dutyUnit").value("Q24责任单位"));
        // Filtering by bigType 2 excludes the type-1 pond.
        mockMvc.perform(get("/shantangReservoir/listAll").param("bigType", "2").param("projectName", "Q24")).andExpect(jsonPath("$.data", hasSize(0)));
        assertThrows(Exception.class, () -> mockMvc.perform(get("/shantangReservoir/getDetail").param("id", "999999")));
    }

    @Test
    void weatherWarningsFromTheFeedBecomeCurrentWarnings() throws Exception {
        // The warning level code must equal the code on the feed entries below.
        WeatherWarningCat cat = new WeatherWarningCat();
        cat.setName("暴雨");
        weatherWarningCatMapper.insert(cat);
        WeatherWarningLevel level = new WeatherWarningLevel();
        level.setCategoryId(cat.getId());
        level.setCode("Q24-RAIN");
        weatherWarningLevelMapper.insert(level);
        // Both feed entries share one code: a Hangzhou warning at 08:00 and a Ningbo warning at
        // 09:00.
        WeatherEarlyWarningDTO hz = new WeatherEarlyWarningDTO();
        hz.setCode("Q24-RAIN");
        hz.setTitle("杭州市暴雨预警");
        hz.setLtime(LocalDateTime.of(2030, 1, 1, 8, 0));
        WeatherEarlyWarningDTO other = new WeatherEarlyWarningDTO();
        other.setCode("Q24-RAIN");
        other.setTitle("宁波市暴雨预警");
        other.setLtime(LocalDateTime.of(2030, 1, 1, 9, 0));
        // List.of gives an immutable list, so the entries are copied into an ArrayList before
        // being returned from the stub.
        when(weatherEarlyWarningApi.getAll()).thenReturn(Result.success(new ArrayList<>(List.of(hz, other))));
        mockMvc.perform(get("/weatherWarningRecord/doJob")).andExpect(jsonPath("$.code").value(1));
        // The job runs a second time on the same feed before the result is checked.
        mockMvc.perform(get("/weatherWarningRecord/doJob"));
        // After both runs the warning with code Q24-RAIN carries the Hangzhou title, not the later
        // Ningbo one.
        mockMvc.perform(get("/weatherWarningRecord/getTop10")).andExpect(jsonPath("$.data[?(@.code == 'Q24-RAIN')].title").value("杭州市暴雨预警"));
    }

    @Test
    void aWarningRelievedInTheSameFeedEndsRelievedFromItsPublishTime() throws Exception {
        WeatherWarningCat cat = new WeatherWarningCat();
        cat.setName("大风");
        weatherWarningCatMapper.insert(cat);
        WeatherWarningLevel level = new WeatherWarningLevel();
        level.setCategoryId(cat.getId());
        level.setCode("Q24-WIND");
        weatherWarningLevelMapper.insert(level);
        // The feed holds the warning published at 08:00 and, in the same batch, a relief entry
        // published at 10:00 with an unTime of 12:00.
        WeatherEarlyWarningDTO issued = new WeatherEarlyWarningDTO();
        issued.setCode("Q24-WIND");
        issued.setTitle("杭州市大风预警");
        issued.setLtime(LocalDateTime.of(2030, 1, 2, 8, 0));
        WeatherEarlyWarningDTO relieved = new WeatherEarlyWarningDTO();
        relieved.setCode("Q24-WIND");
        relieved.setTitle("杭州市大风预警解除");
        relieved.setLtime(LocalDateTime.of(2030, 1, 2, 10, 0));
        relieved.setUnTime(LocalDateTime.of(2030, 1, 2, 12, 0));
        when(weatherEarlyWarningApi.getAll()).thenReturn(Result.success(new ArrayList<>(List.of(issued, relieved))));
        mockMvc.perform(get("/weatherWarningRecord/doJob")).andExpect(jsonPath("$.code").value(1));
        List<WeatherWarningInfo> infos = weatherWarningInfoMapper.selectList(
                new LambdaQueryWrapper<WeatherWarningInfo>().eq(WeatherWarningInfo::getCategoryId, cat.getId()));
        // Both entries end up in one info record for the category.
        assertEquals(1, infos.size());
        assertEquals(2, infos.get(0).getStatus());
        // The duration runs from the 08:00 publish time to the 12:00 relief time: 4 hours, or 240
        // minutes.
        assertEquals(240L, infos.get(0).getDuring());
    }

    @Test
    void dutyRostersAreSavedByTheLoggedInStaff() throws Exception {
        // The entry is stored under TOKEN: plus the token header value, with the staff info the
        // roster save reads.
        redisTemplate.opsForValue().set("TOKEN:q24", "{\"staffInfo\":{\"id\":24}}");
        // workTime is sent in ISO form, while the list query below takes space-separated times.
        json(post("/workArrangement/save"), "{\"workTime\":\"2030-02-01T08:00:00\",\"remark\":\"Q24\","
                + "\"workStaffs\":[{\"workStaffId\":1,\"workStaffName\":\"甲\",\"duty\":\"带班\"}]}").andExpect(jsonPath("$.data").value(true));
        mockMvc.perform(get("/workArrangement/list").param("startTime", "2030-02-01 00:00:00").param("endTime", "2030-02-01 23:59:59"))
                .andExpect(jsonPath("$.data[0].workStaffs[0].workStaffName").value("甲"));
        // Saving under an id that does not exist makes the request throw.
        assertThrows(Exception.class, () -> json(post("/workArrangement/save"), "{\"id\":999999,\"workStaffs\":[]}"));
    }

    @Test
    void copiedRostersReplaceTheDaysTheyLandOn() throws Exception {
        redisTemplate.opsForValue().set("TOKEN:q24", "{\"staffInfo\":{\"id\":24}}");
        // One roster is saved on each of two days, 甲 on 1 March and 乙 on 2 March.
        for (String[] day : new String[][] {{"2030-03-01", "甲"}, {"2030-03-02", "乙"}}) {
            json(post("/workArrangement/save"), "{\"workTime\":\"" + day[0] + "T08:00:00\",\"workStaffs\":[{\"workStaffId\":1,"
                    + "\"workStaffName\":\"" + day[1] + "\",\"duty\":\"带班\"}]}");
        }
        // The source day is given in space form and the target range in ISO form; start and end
        // are the same, so only 2 March is targeted.
        json(post("/workArrangement/copy"), "{\"workTime\":\"2030-03-01 08:00:00\",\"startTime\":\"2030-03-02T08:00:00\","
                + "\"endTime\":\"2030-03-02T08:00:00\"}").andExpect(jsonPath("$.data").value(true));
        // 2 March holds exactly one roster, now with 甲, so the copy replaced 乙 instead of adding a
        // second roster.
        mockMvc.perform(get("/workArrangement/list").param("startTime", "2030-03-02 00:00:00").param("endTime", "2030-03-02 23:59:59"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].workStaffs[0].workStaffName").value("甲"));
    }
}
