/*
 * Drives the ewc HTTP endpoints end to end through MockMvc in a full Spring Boot context. Every
 * remote basicinfo and message client is replaced by a Mockito bean, and the stream binder is
 * switched to the in-memory test binder so channel messages can be injected. All tests share one
 * context and database, so each test uses its own entity ids, 11 to 18, to keep its rows apart.
 * The get, post and status helpers return response bodies or status codes. The record helper posts
 * one timestamped warning record and can also add its trend extension.
 */
package com.valdanix.xihu.ewc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.jayway.jsonpath.JsonPath;
import com.valdanix.xihu.basicinfo.api.CommonRealationApi;
import com.valdanix.xihu.basicinfo.api.HydrologyStationApi;
import com.valdanix.xihu.basicinfo.api.ManHoleApi;
import com.valdanix.xihu.basicinfo.api.RiverFeignClient;
import com.valdanix.xihu.basicinfo.api.VideoApi;
import com.valdanix.xihu.basicinfo.api.WaterQualityFeignClient;
import com.valdanix.xihu.basicinfo.dto.request.video.VideoDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.message.api.dto.MessageBatchDTO;
import com.valdanix.xihu.message.api.rpc.MessageApi;

import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.cloud.stream.binder.test.InputDestination;
import org.springframework.cloud.stream.binder.test.TestChannelBinderConfiguration;
import org.springframework.context.annotation.Import;
import org.springframework.http.MediaType;
import org.springframework.messaging.support.MessageBuilder;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.web.util.NestedServletException;

/**
 * The ewc jobs through the real controllers, services, mappers and H2; basicinfo and message clients mocked, the
 * video-alarm channel on the test binder.
 */
@SpringBootTest(properties = {"eureka.client.enabled=false", "spring.cloud.stream.default-binder=integration"})
@AutoConfigureMockMvc
@Import(TestChannelBinderConfiguration.class)
class EwcJobsTest {

    @Resource
    private MockMvc mvc;
    // Sends raw messages into binder destinations by name, as the video test does for the alarm
    // topic.
    @Resource
    private InputDestination input;
    // Replaces the Feign bean; any call not stubbed with when(...) returns a Mockito default such
    // as null.
    @MockBean
    private VideoApi videoApi;
    @MockBean
    private HydrologyStationApi hydrologyStationApi;
    @MockBean
    private WaterQualityFeignClient waterQualityFeignClient;
    @MockBean
    private ManHoleApi manHoleApi;
    @MockBean
    private RiverFeignClient riverFeignClient;
    @MockBean
    private CommonRealationApi commonRealationApi;
    // Captured in the publishing and SMS tests to check the batches handed to it.
    @MockBean
    private MessageApi messageApi;

    @Test
    void dataWarningConfigKeepsOneEnabledConfigPerLevel() throws Exception {
        // Level 1 starts with one enabled config, 0.5; the batch adds a disabled 0.6 at level 1
        // and an enabled 0.9 at level 2.
        post("/feign/dataWarningConfig/add", "{\"entityId\":11,\"entityType\":5,\"paramValue\":\"0.5\",\"msgLevel\":1,\"enable\":1}");
        post("/feign/dataWarningConfig/batchSave", "{\"saves\":[{\"entityId\":11,\"entityType\":5,\"paramValue\":\"0.6\",\"msgLevel\":1,\"enable\":0},"
                + "{\"entityId\":11,\"entityType\":5,\"paramValue\":\"0.9\",\"msgLevel\":2,\"enable\":1}]}");
        // The level-1 list yields the id of 0.5 and then the id of 0.6, so ids.get(1) is the
        // disabled 0.6 config.
        List<Integer> ids = JsonPath.read(post("/feign/dataWarningConfig/list", "{\"entityIds\":[11],\"msgLevel\":1}"), "$.data[*].id");
        // Activating 0.6 must switch off 0.5 at the same level, which the enabled list and the
        // detail of ids.get(0) then confirm; level 2 keeps 0.9.
        post("/feign/dataWarningConfig/activate", "{\"id\":" + ids.get(1) + ",\"entityId\":11,\"entityType\":5,\"msgLevel\":1}");

        String enabled = post("/feign/dataWarningConfig/list", "{\"entityIds\":[11],\"enable\":1}");
        assertThat((List<String>) JsonPath.read(enabled, "$.data[*].paramValue")).containsExactly("0.6", "0.9");
        assertThat(get("/feign/dataWarningConfig/detail?id=" + ids.get(0))).contains("\"enable\":0");
        // After deleting 0.5, level 1 holds only 0.6, so the page total is 1.
        post("/feign/dataWarningConfig/batchDelete", "{\"ids\":[" + ids.get(0) + "]}");
        assertThat((Integer) JsonPath.read(post("/feign/dataWarningConfig/page", "{\"entityId\":11,\"entityType\":5,\"msgLevel\":1}"), "$.data.total")).isEqualTo(1);
        // A missing entityId fails validation and yields 400 rather than an exception.
        assertThat(status("/feign/dataWarningConfig/add", "{\"entityType\":5,\"msgLevel\":1}")).isEqualTo(400);
    }

    @Test
    void dataWarningSaveReplacesItsParams() throws Exception {
        // The first save returns the new id, and the second save with that id sends one param with
        // upper value 1.1.
        String id = JsonPath.read(post("/feign/dataWarning/save", "{\"entityId\":12,\"entityType\":5,\"num\":1,\"params\":[{\"paramCode\":\"MH000001\",\"upperValue\":0.9}]}"), "$.data").toString();
        post("/feign/dataWarning/save", "{\"id\":" + id + ",\"entityId\":12,\"entityType\":5,\"num\":1,\"params\":[{\"paramCode\":\"MH000001\",\"upperValue\":1.1}]}");
        // Only 1.1 remains, showing that the params are replaced rather than appended.
        assertThat((List<Double>) JsonPath.read(post("/feign/dataWarning/list", "{\"entityIds\":[12]}"), "$.data[0].params[*].upperValue")).containsExactly(1.1);
        assertThat(get("/feign/dataWarning/delete?id=" + id)).contains("\"data\":true");
        // Once the row is deleted, detail throws; MockMvc rethrows the error wrapped in
        // NestedServletException, whose cause carries the service message.
        assertThat(assertThrows(NestedServletException.class, () -> get("/feign/dataWarning/detail?id=" + id)).getCause()).hasMessage("数据不存在～");
    }

    @Test
    void recordsArePublishedToTheOpenPublishConfigsOfTheirLevel() throws Exception {
        // Level 2 publishes by types 1 and 2 to staff 7 and 8; level 3 publishes by type 2 to
        // staff 9.
        post("/feign/warningPublish/save", "{\"entityId\":13,\"entityType\":2,\"publishTypes\":\"1,2\",\"receiveStaffIds\":\"7,8\",\"isOpen\":1,\"msgLevel\":2}");
        post("/feign/warningPublish/save", "{\"entityId\":13,\"entityType\":2,\"publishTypes\":\"2\",\"receiveStaffIds\":\"9\",\"isOpen\":1,\"msgLevel\":3}");
        // Only the level-2 config includes publish type 1, so the page total is 1.
        assertThat((Integer) JsonPath.read(post("/feign/warningPublish/page", "{\"entityId\":13,\"publishType\":1}"), "$.data.total")).isEqualTo(1);
        assertThat((List<?>) JsonPath.read(post("/feign/warningPublish/list", "{\"entityIds\":[13],\"isOpen\":1}"), "$.data")).hasSize(2);

        // A level-2 record should reach only the level-2 config, giving one batch per publish
        // type.
        post("/feign/warningRecord/save", "{\"entityId\":13,\"entityType\":2,\"msgLevel\":2,\"content\":\"L13 over\",\"time\":\"2026-01-01T08:00:00\"}");
        ArgumentCaptor<MessageBatchDTO> sent = ArgumentCaptor.forClass(MessageBatchDTO.class);
        // timeout waits up to three seconds, so sending may finish after the request returns;
        // exactly two calls are expected.
        verify(messageApi, timeout(3000).times(2)).sendBatch(sent.capture());
        assertThat(sent.getAllValues()).extracting(MessageBatchDTO::getSendType).containsExactly(1, 2);
        // getValue is the last capture, the type-2 batch, which targets staff 7 and 8 and not
        // staff 9 from level 3.
        assertThat(sent.getValue().getUserIds()).containsExactly(7L, 8L);
        assertThat(sent.getValue().getContent()).isEqualTo("L13 over");
    }

    @Test
    void warningInfoSaveUpdatesTheOpenSubjectAndRelieveClosesIt() throws Exception {
        // Opens a subject for entity 14 with a tiny threshold value and a realValue of 1.234567.
        String id = JsonPath.read(post("/feign/warningInfo/save", "{\"entityId\":14,\"entityType\":1,\"status\":1,\"value\":0.000000000001,\"realValue\":1.234567}"), "$.data").toString();
        // Saving again for the same open subject without an id returns the same id, so the subject
        // is updated, not duplicated.
        assertThat(JsonPath.read(post("/feign/warningInfo/save", "{\"entityId\":14,\"entityType\":1,\"status\":1,\"realValue\":2.5}"), "$.data").toString()).isEqualTo(id);
        String info = get("/feign/warningInfo/detail?id=" + id);
        // The tiny value reads back as 0.0, realValue is the latest 2.5, and msgLevel is 1
        // although neither save sent one.
        assertThat(info).contains("\"value\":0.0", "\"realValue\":2.5", "\"msgLevel\":1");
        assertThat(get("/feign/warningInfo/addEvent?warningInfoId=" + id + "&eventId=5")).contains("true");
        // The first relieve succeeds, and a second relieve on the now relieved subject throws.
        assertThat(get("/warningInfo/relieveWarn?id=" + id)).contains("true");
        assertThat(assertThrows(NestedServletException.class, () -> get("/warningInfo/relieveWarn?id=" + id)).getCause()).hasMessage("状态已解除");
        // The list shows the relieved status 0 and the event linked by addEvent.
        assertThat(post("/feign/warningInfo/list", "{\"entityId\":14}")).contains("\"status\":0", "\"existEvent\":1");
    }

    @Test
    void stationDetailGivesThresholdsTrendFilteredRecordsAndOverValue() throws Exception {
        // Station 15 has a configured value of 3.2 and enabled thresholds of 3.0 at level 1 and
        // 3.5 at level 2; the 4.0 at level 3 is disabled.
        post("/feign/dataWarning/save", "{\"entityId\":15,\"entityType\":2,\"params\":[{\"paramCode\":\"WL000002\",\"upperValue\":3.2}]}");
        post("/feign/dataWarningConfig/batchSave", "{\"saves\":[{\"entityId\":15,\"entityType\":2,\"paramValue\":\"3.0\",\"msgLevel\":1,\"enable\":1},"
                + "{\"entityId\":15,\"entityType\":2,\"paramValue\":\"3.5\",\"msgLevel\":2,\"enable\":1},{\"entityId\":15,\"entityType\":2,\"paramValue\":\"4.0\",\"msgLevel\":3,\"enable\":0}]}");
        String infoId = JsonPath.read(post("/feign/warningInfo/save", "{\"entityId\":15,\"entityType\":2,\"status\":1,\"value\":3.2,\"realValue\":3.8,\"realValueTrend\":1}"), "$.data").toString();
        // oldest first (trend, level): (2,1) kept, (1,1) dropped, (1,2) kept at the level change
        long r1 = record(infoId, 15, 2, 1, "08", 3.3, 2);
        record(infoId, 15, 2, 1, "09", 3.6, 1);
        // r3 is the only level-2 record and carries the maximum, 3.8.
        long r3 = record(infoId, 15, 2, 2, "10", 3.8, 1);

        String d = get("/warningInfo/detail?stationId=15&stationType=2");
        assertThat((Double) JsonPath.read(d, "$.data.remindValue")).isEqualTo(3.0);
        assertThat((Double) JsonPath.read(d, "$.data.prepareValue")).isEqualTo(3.5);
        // Level 3 is disabled, so its threshold is absent.
        assertThat((Object) JsonPath.read(d, "$.data.immediateValue")).isNull();
        assertThat((Double) JsonPath.read(d, "$.data.configValue")).isEqualTo(3.2);
        assertThat((Double) JsonPath.read(d, "$.data.maxValue")).isEqualTo(3.8);
        // The maximum 3.8 minus the configured 3.2 gives 0.6.
        assertThat((Double) JsonPath.read(d, "$.data.overWarnValue")).isEqualTo(0.6);
        // All three records count as data points, including the one left out of the groups.
        assertThat((Integer) JsonPath.read(d, "$.data.dataInfoNum")).isEqualTo(3);
        // The kept records fall in one group labelled level 2 and are listed newest first: r3,
        // then r1.
        assertThat((List<Integer>) JsonPath.read(d, "$.data.warningRecordGroupList[*].level")).containsExactly(2);
        assertThat((List<Integer>) JsonPath.read(d, "$.data.warningRecordGroupList[0].warningRecordList[*].id")).containsExactly((int) r3, (int) r1);

        // The 07:00 to 09:30 window covers only the 08 and 09 records.
        assertThat((List<?>) JsonPath.read(get("/warningInfo/trendChart?stationId=15&stationType=2&start=2026-01-01 07:00:00&end=2026-01-01 09:30:00"), "$.data")).hasSize(2);
        // A range of about a month exceeds the seven-day limit.
        assertThat(assertThrows(NestedServletException.class, () -> get("/warningInfo/trendChart?stationId=15&stationType=2&start=2025-12-01 07:00:00&end=2026-01-01 09:30:00"))
                .getCause()).hasMessage("查询时间范围不能超过七天");
    }

    @Test
    void openSubjectListTakesALevelSubjectWithoutRecordsYet() throws Exception {
        // An open subject with no records yet still appears in the list for its station type.
        post("/feign/warningInfo/save", "{\"entityId\":18,\"entityType\":2,\"status\":1,\"realValue\":3.1}");
        assertThat((List<Integer>) JsonPath.read(get("/warningInfo/findList?stationType=2"), "$.data[*].entityId")).contains(18);
    }

    @Test
    void otherStationTypesGroupRecordsByRunsOfLevel() throws Exception {
        // Rain station 16 gets records at levels 1, 1, 2 and 3 from 08 to 11, with values 1.0 to
        // 4.0 and no trend extensions.
        String infoId = JsonPath.read(post("/feign/warningInfo/save", "{\"entityId\":16,\"entityType\":1,\"status\":1}"), "$.data").toString();
        record(infoId, 16, 1, 1, "08", 1.0, null);
        record(infoId, 16, 1, 1, "09", 2.0, null);
        record(infoId, 16, 1, 2, "10", 3.0, null);
        record(infoId, 16, 1, 3, "11", 4.0, null);
        String d = get("/warningInfo/detail?stationId=16&stationType=1");
        // Runs of equal level become groups, newest first: 3, then 2, then the two level-1 records
        // as one group.
        assertThat((List<Integer>) JsonPath.read(d, "$.data.warningRecordGroupList[*].level")).containsExactly(3, 2, 1);
        // Within a group the records are newest first, so 2.0 comes before 1.0.
        assertThat((List<Double>) JsonPath.read(d, "$.data.warningRecordGroupList[2].warningRecordList[*].realValue")).containsExactly(2.0, 1.0);

        // Both totals count all four records, whatever the page size.
        assertThat((Integer) JsonPath.read(post("/feign/warningRecord/page", "{\"entityIdList\":[16],\"size\":2}"), "$.data.total")).isEqualTo(4);
        assertThat((Integer) JsonPath.read(post("/warningRecord/pageByInfoId", "{\"infoId\":" + infoId + ",\"size\":3}"), "$.data.total")).isEqualTo(4);
        // The latest record is 4.0, and no extension rows were saved, so extendList is null.
        assertThat(get("/feign/warningRecord/lastDataByInfoId?infoId=" + infoId)).contains("\"realValue\":4.0", "\"extendList\":null");
        // The 09 and 10 records sit exactly on the bounds and both count, giving 2.
        assertThat(get("/feign/warningRecord/findNumByTime?infoId=" + infoId + "&start=2026-01-01 09:00:00&end=2026-01-01 10:00:00")).contains("\"data\":2");
        String top = get("/warningRecord/listTop10?entityType=1&entityId=16");
        // Newest and largest come first; here those two orders agree.
        assertThat((List<Double>) JsonPath.read(top, "$.data[*].realValue")).containsExactly(4.0, 3.0, 2.0, 1.0);
        String grouped = get("/warningRecord/findList?entityId=16&startTime=2026-01-01 07:00:00&endTime=2026-01-01 12:00:00");
        // One group holds all four records inside the window.
        assertThat((List<Integer>) JsonPath.read(grouped, "$.data[*].msgCount")).containsExactly(4);
        // A two-day window exceeds the one-day limit.
        assertThat(assertThrows(NestedServletException.class, () -> get("/warningRecord/findList?startTime=2026-01-01 00:00:00&endTime=2026-01-03 00:00:00"))
                .getCause()).hasMessage("日期时间不能超过1天");
        assertThat(get("/warningRecord/warnInfoNum")).contains("\"warnRainNum\":1");
        // riverFeignClient is not stubbed here, and the count comes back as 0.0.
        assertThat(get("/feign/warningRecord/getCountByRiverId?objectId=1&riverId=1")).contains("\"data\":0.0");
        // recordId 999 has no extension rows, so the list is empty.
        assertThat(post("/feign/warningRecordExtend/list", "{\"paramName\":\"水位\",\"recordId\":999}")).contains("\"data\":[]");
    }

    @Test
    void videoAlarmsOpenAndEndVideoWarningsByHttpAndChannel() throws Exception {
        VideoDTO video = new VideoDTO();
        video.setObjectid(17L);
        video.setName("V17");
        // Camera cam17 resolves to video 17 named V17, and the warn-state update reports success.
        when(videoApi.findByCameraId("cam17")).thenReturn(Result.success(video));
        when(videoApi.modifyWarnStateById(any())).thenReturn(Result.success(true));

        // finish "0" opens event e1 at 08:00 with kind 9 and one picture.
        post("/videoAlarm/push", "{\"event_id\":\"e1\",\"camera_id\":\"cam17\",\"timestamp\":\"2026-01-01 08:00:00\",\"kind\":9,\"picture\":\"http://p/1.jpg\",\"finish\":\"0\"}");
        String current = get("/warningInfo/listCurrentVideoWarningByEntityId?entityId=17");
        // Kind 9 is shown by its name from WarningTypeAIKindEnum, and the alarm is reported as
        // ongoing.
        assertThat(current).contains("\"kindName\":\"河道漂浮物\"", "\"event_id\":\"e1\"", "\"pics\":[\"http://p/1.jpg\"]", "持续中");

        // finish "1" for the same event_id at 09:30 ends e1.
        post("/videoAlarm/push", "{\"event_id\":\"e1\",\"camera_id\":\"cam17\",\"timestamp\":\"2026-01-01 09:30:00\",\"kind\":9,\"finish\":\"1\"}");
        String history = get("/warningInfo/pageHisVideoWarningByEntityId?entityId=17");
        // 08:00 to 09:30 is 90 minutes, shown as 1.5 hours.
        assertThat(history).contains("已结束", "\"duration\":\"1.5小时\"");

        // Event e2 arrives on the channel instead of over HTTP, with no timestamp or finish flag.
        input.send(MessageBuilder.withPayload("{\"event_id\":\"e2\",\"camera_id\":\"cam17\",\"kind\":1}".getBytes(StandardCharsets.UTF_8)).build(), "zsb-video-alarm-topic");
        String page = get("/warningInfo/pageByWarningVideo?videoName=V17&finishNum=1");
        // Filtered by video name and finishNum=1, only e2 is listed, not the ended e1.
        assertThat((List<String>) JsonPath.read(page, "$.data.records[*].event_id")).containsExactly("e2");
        // A push without event_id fails inside the handler; status maps the rethrown exception to
        // 500.
        assertThat(status("/videoAlarm/push", "{\"camera_id\":\"cam17\"}")).isEqualTo(500);
    }

    @Test
    void sendMessageSendsAnSms() throws Exception {
        // Sends one SMS request to staff 3.
        post("/warningInfo/sendMessage", "{\"content\":\"注意\",\"staffIds\":[3]}");
        ArgumentCaptor<MessageBatchDTO> sent = ArgumentCaptor.forClass(MessageBatchDTO.class);
        // verify without a timeout expects exactly one call, made before the request returns.
        verify(messageApi).sendBatch(sent.capture());
        assertThat(sent.getValue().getSendType()).isEqualTo(2);
    }

    // Posts a record whose time and createTime share the given hour on a fixed day; when trend is
    // non-null it also saves one extension row carrying that trend. Returns the new record id,
    // which JsonPath reads as an Integer.
    private long record(String infoId, long entityId, int entityType, int level, String hour, double value, Integer trend) throws Exception {
        String time = "\"2026-01-01T" + hour + ":00:00\"";
        Integer id = JsonPath.read(post("/feign/warningRecord/save", "{\"infoId\":" + infoId + ",\"entityId\":" + entityId + ",\"entityType\":" + entityType
                + ",\"msgLevel\":" + level + ",\"realValue\":" + value + ",\"time\":" + time + ",\"createTime\":" + time + "}"), "$.data");
        if (trend != null) {
            post("/feign/warningRecordExtend/save", "{\"recordId\":" + id + ",\"paramCode\":\"WL000001\",\"paramName\":\"水位\",\"realValueTrend\":" + trend + "}");
        }
        return id;
    }

    private String get(String url) throws Exception {
        // Decodes the body as UTF-8 so Chinese text compares correctly; exceptions thrown by
        // handlers propagate wrapped in NestedServletException.
        return mvc.perform(MockMvcRequestBuilders.get(url)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    private String post(String url, String json) throws Exception {
        // Sets the JSON content type so the body binds to the handler's request object.
        return mvc.perform(MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON).content(json)).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
    }

    private int status(String url, String json) throws Exception {
        // Handler exceptions that escape MockMvc leave no response status, so they are reported as
        // 500.
        try {
            return mvc.perform(MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON).content(json)).andReturn().getResponse().getStatus();
        } catch (NestedServletException e) {
            return 500;
        }
    }
}
