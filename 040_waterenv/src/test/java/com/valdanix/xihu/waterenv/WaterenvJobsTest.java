/*
 * Runs end-to-end checks of the waterenv service inside a Spring Boot context. Requests go through
 * MockMvc, except downloads, which go through the running server with TestRestTemplate. The
 * database is read and changed directly with JdbcTemplate, and messages are fed in and read back
 * on the test binder destinations. Scheduled jobs run by calling their methods directly, through
 * reflection for the private ones, and their results are then read back through the endpoints. The
 * mocked remote clients are stubbed per test with Mockito and their calls captured. Several tests
 * write rows to the shared database and leave them there, so the tests share that state.
 */
package com.valdanix.xihu.waterenv;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.jayway.jsonpath.JsonPath;
import com.valdanix.xihu.basicinfo.api.DictionaryFeignClient;
import com.valdanix.xihu.basicinfo.api.RiverFractureSurfaceFeignClient;
import com.valdanix.xihu.basicinfo.dto.response.DictionaryDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.DataWarningDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningParamDTO;
import com.valdanix.xihu.ewc.api.dto.WarningRecordDTO;
import com.valdanix.xihu.ewc.api.rpc.DataWarningApi;
import com.valdanix.xihu.ewc.api.rpc.WarningRecordApi;
import com.valdanix.xihu.waterenv.task.FractureSurfaceMonthJob;
import com.valdanix.xihu.waterenv.task.waterQualityDayJob;
import com.valdanix.xihu.waterenv.task.waterQualityHourJob;
import com.valdanix.xihu.waterenv.task.waterQualityMonthJob;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.cloud.stream.binder.test.InputDestination;
import org.springframework.cloud.stream.binder.test.OutputDestination;
import org.springframework.cloud.stream.binder.test.TestChannelBinderConfiguration;
import org.springframework.context.annotation.Import;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.messaging.support.MessageBuilder;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The waterenv jobs through the real controllers, services, mappers and H2 (reference data of data.sql plus
 * test-data.sql: sections 201/202 with October and November data, stations 301/302 with readings of the last hour and
 * of yesterday); the channels on the test binder; the Feign clients of basicinfo and ewc mocked.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {"eureka.client.enabled=false", "spring.cloud.stream.default-binder=integration",
        "spring.sql.init.data-locations=classpath:data.sql,classpath:test-data.sql"})
@AutoConfigureMockMvc
@Import(TestChannelBinderConfiguration.class)
class WaterenvJobsTest {

    // Millisecond time values passed as time, startTime or endTime parameters and matched against
    // the TIME and MONITOR_TIME_LONG columns. The assertions rely on OCT and NOV selecting the
    // months that hold seeded section data.
    static final long OCT = 1790784000000L;
    static final long NOV = 1793462400000L;
    // Target month for the import test. It is kept apart from the seeded months so the imported
    // rows and their month statistics can be counted alone.
    static final long DEC_2025 = 1764518400000L;
    // Lower bound of a yearly statistics run, paired with an explicit end value where
    // statisticYearData is called.
    static final long YEAR_2026 = 1767196800000L;
    static final long DEC = 1796054400000L;
    static final long YEAR_2024 = 1704038400000L;

    @Resource
    private MockMvc mvc;
    @Resource
    private TestRestTemplate http;
    @Resource
    private JdbcTemplate jdbc;
    @Resource
    private InputDestination input;
    @Resource
    private OutputDestination output;
    @Resource
    private FractureSurfaceMonthJob fractureSurfaceMonthJob;
    @Resource
    private waterQualityHourJob hourJob;
    @Resource
    private waterQualityDayJob dayJob;
    @Resource
    private waterQualityMonthJob monthJob;
    // These mocks replace the remote clients in the context, and an unstubbed call returns
    // Mockito's default, null for object results. Each test stubs only the calls its endpoints
    // make.
    @MockBean
    private DictionaryFeignClient dictionaryFeignClient;
    @MockBean
    private RiverFractureSurfaceFeignClient riverFractureSurfaceFeignClient;
    @MockBean
    private DataWarningApi dataWarningApi;
    @MockBean
    private WarningRecordApi warningRecordApi;

    @Test
    void factorStandardsGradeValuesAtTheirLimits() throws Exception {
        // 氨氮 (6, smaller is better): 0.5 is still class Ⅱ, 0.8 class Ⅲ, above 2.0 worse than Ⅴ
        assertThat(grade(0.5, 6)).isEqualTo(2);
        // 0.8 is above the class Ⅱ limit of 0.5 and at most 1.0, so it lands in class Ⅲ. A limit
        // value itself still belongs to the better class.
        assertThat(grade(0.8, 6)).isEqualTo(3);
        assertThat(grade(2.5, 6)).isEqualTo(6);
        // 溶解氧 (4, larger is better): 6 is still class Ⅱ, 5.5 class Ⅲ, below 2 worse than Ⅴ
        assertThat(grade(6, 4)).isEqualTo(2);
        // For 溶解氧 the limits run downward: 5.5 is below 6 but at least 5, so it is class Ⅲ.
        assertThat(grade(5.5, 4)).isEqualTo(3);
        assertThat(grade(1.5, 4)).isEqualTo(6);
        // pH: 6 to 9 class Ⅰ, outside worse than Ⅴ
        assertThat(grade(9, 1)).isEqualTo(1);
        assertThat(grade(9.5, 1)).isEqualTo(6);
        // The standard list holds each factor's five class limits as strings, in order from class
        // Ⅰ to Ⅴ. This is the order that the grades above are measured against.
        String list = get("/factor/getStandardList");
        assertThat((List<String>) JsonPath.read(list, "$.data[?(@.factor.objectid==4)].standardValues[*].value"))
                .containsExactly("7.5", "6", "5", "3", "2");
        assertThat((List<String>) JsonPath.read(list, "$.data[?(@.factor.objectid==6)].standardValues[*].value"))
                .containsExactly("0.15", "0.5", "1.0", "1.5", "2.0");
    }

    @Test
    void sectionsAreListedExportedDeletedAndShown() throws Exception {
        // riverId 102 narrows the page to the one section on that river.
        String page = get("/fractureSurface/getFractureSurface?riverId=102");
        assertThat((List<String>) JsonPath.read(page, "$.data.records[*].surfaceName")).containsExactly("西溪闸");
        assertThat((String) JsonPath.read(page, "$.data.records[0].townName")).isEqualTo("三墩镇");
        assertThat(download("/fractureSurface/export")).isGreaterThan(0);
        // Adds a throwaway section so deletion can be checked without touching 201 and 202. Delete
        // only sets IS_DELETED to 1, and the row stays in the table.
        jdbc.update("INSERT INTO RIVER_FRACTURE_SURFACE (OBJECTID, NAME, CODE, RIVER_ID, AREA_ID, IS_DELETED) VALUES (299, '临时', 'S299', 101, 11, 0)");
        post("/fractureSurface/delete", "[299]");
        assertThat(jdbc.queryForObject("SELECT IS_DELETED FROM RIVER_FRACTURE_SURFACE WHERE OBJECTID = 299", Integer.class)).isEqualTo(1);

        // type=2 lists the sections with their cod values as strings. type=1 lists the stations
        // instead, here narrowed to one by a name fragment.
        String manual = get("/fractureSurface/monitor?type=2");
        assertThat((List<String>) JsonPath.read(manual, "$.data[*].siteCode")).containsExactly("S201", "S202");
        assertThat((List<String>) JsonPath.read(manual, "$.data[*].cod")).containsExactly("3.5", "7.0");
        assertThat((List<String>) JsonPath.read(get("/fractureSurface/monitor?type=1&name=西溪"), "$.data[*].siteCode")).containsExactly("WQ302");
        // timeType=2 returns each section's latest combined class: 2 for section 201 and 6, worse
        // than Ⅴ, for section 202.
        assertThat((List<Integer>) JsonPath.read(get("/fractureSurface/lastData?timeType=2"), "$.data[*].synthesizeDecide")).containsExactly(2, 6);
        assertThat((List<Integer>) JsonPath.read(get("/feign/waterQualityReport/lastData"), "$.data[*].fractureSurfaceId")).containsExactly(201, 202);
        assertThat((List<Integer>) JsonPath.read(get("/fractureSurface/listById?objectid=201&time=2026-11-01 00:00:00"), "$.data[*].objectid")).containsExactly(3);
        // An empty code makes the handler fail, and MockMvc rethrows the failure instead of
        // returning an error body.
        assertThrows(Exception.class, () -> get("/fractureSurface/hisView?code="));
    }

    @Test
    void pullDownsListTownsRiversAndSections() throws Exception {
        assertThat((List<String>) JsonPath.read(get("/pullDown/getTown"), "$.data[*].name")).containsExactly("西湖区");
        assertThat((List<Integer>) JsonPath.read(get("/pullDown/getRiver"), "$.data[*].id")).containsExactly(101, 102);
        // Only these two names are required, so other sections in the table, such as ones added by
        // other tests, do not break the check.
        assertThat((List<String>) JsonPath.read(get("/pullDown/getSurface"), "$.data[*].name")).contains("塘河桥", "西溪闸");
    }

    @Test
    void stationsAreListedGradedAndGetWarningLimits() throws Exception {
        assertThat((List<String>) JsonPath.read(get("/waterQualityStation/list?ids=302"), "$.data[*].siteCode")).containsExactly("WQ302");
        DictionaryDTO district = new DictionaryDTO();
        district.setValue(3);
        district.setName("转塘");
        // This dictionary entry, value 3 named 转塘, is what the station page shows as districtName.
        when(dictionaryFeignClient.listByDicTypeCode(anyString())).thenReturn(Result.success(Collections.singletonList(district)));
        when(riverFractureSurfaceFeignClient.findALLlist2()).thenReturn(Result.success(Collections.emptyList()));
        // latest readings: river 101 worst factor class Ⅲ (溶解氧 5.8 and others), river 102 class Ⅴ (氨氮 1.6, 总磷 0.35)
        String rivers = get("/waterQualityStation/riverWaterQuality");
        assertThat((List<Integer>) JsonPath.read(rivers, "$.data[*].waterLevel")).containsExactly(3, 5);

        // A warning rule for station 301 that sets only a pH upper limit, 8.5, under parameter
        // code WQ000001. list feeds the page's limit columns, and detail(9) answers lookups of
        // that rule by id.
        DataWarningParamDTO ph = new DataWarningParamDTO();
        ph.setParamCode("WQ000001");
        ph.setUpperValue(8.5);
        DataWarningDTO warning = new DataWarningDTO();
        warning.setId(9L);
        warning.setEntityId(301L);
        warning.setParams(Collections.singletonList(ph));
        when(dataWarningApi.list(any())).thenReturn(Result.success(Collections.singletonList(warning)));
        when(dataWarningApi.detail(9L)).thenReturn(Result.success(warning));
        String page = get("/waterQualityStation/page?siteName=塘河");
        assertThat((List<Double>) JsonPath.read(page, "$.data.records[*].phUpper")).containsExactly(8.5);
        assertThat((List<String>) JsonPath.read(page, "$.data.records[*].districtName")).containsExactly("转塘");
        assertThat((String) JsonPath.read(get("/waterQualityStation/detail?objectId=301"), "$.data.belongRiverIdName")).isEqualTo("余杭塘河");

        when(dataWarningApi.save(any())).thenReturn(Result.success(9L));
        // The change goes back through save. The captured DTO keeps id 9, so the existing rule is
        // updated rather than a new one created, and its params carry the new limits 8.8 and 1.5.
        assertThat(post("/waterQualityStation/modify", "{\"objectid\":301,\"phUpper\":8.8,\"ndUpper\":1.5}")).contains("\"data\":true");
        ArgumentCaptor<DataWarningDTO> saved = ArgumentCaptor.forClass(DataWarningDTO.class);
        verify(dataWarningApi).save(saved.capture());
        assertThat(saved.getValue().getId()).isEqualTo(9L);
        assertThat(saved.getValue().getParams()).extracting(DataWarningParamDTO::getUpperValue).contains(8.8, 1.5);
        // Without objectid the modify request fails instead of saving.
        assertThrows(Exception.class, () -> post("/waterQualityStation/modify", "{\"phUpper\":8.8}"));

        // Yesterday at midnight, the day that station 302's seeded readings fall on. The pH comes
        // back as the string 8.0.
        String day = LocalDate.now().minusDays(1) + " 00:00:00";
        assertThat((List<String>) JsonPath.read(get("/waterQualityData/detail?id=302&time=" + day), "$.data[*].ph")).containsExactly("8.0");
    }

    @Test
    void monthlyReportIsListedAnnotatedAndExported() throws Exception {
        String month = get("/monitorReport/getM?time=" + NOV);
        // Categories come back as Roman-numeral text, Ⅱ for section 201 and 劣Ⅴ for section 202,
        // not as class numbers.
        assertThat((List<String>) JsonPath.read(month, "$.data.records[*].waterQualityCategory")).containsExactly("Ⅱ", "劣Ⅴ");
        assertThat(post("/monitorReport/updateMonthMemo", "{\"id\":4,\"memo\":\"复测\"}")).contains("\"data\":true");
        assertThat(jdbc.queryForObject("SELECT MEMO FROM FRACTURE_SURFACE_DATA WHERE OBJECTID = 4", String.class)).isEqualTo("复测");
        // A missing id returns a body that carries the validation message instead of throwing.
        assertThat(post("/monitorReport/updateMonthMemo", "{\"memo\":\"复测\"}")).contains("id不能为空");
        assertThat(download("/monitorReport/exportM?time=" + NOV)).isGreaterThan(0);

        String data = get("/waterQualityReport/getData?time=" + NOV);
        assertThat((List<String>) JsonPath.read(data, "$.data.records[*].synthesizeDecideStr")).containsExactly("Ⅱ", "劣Ⅴ");
        // Without time the endpoint answers with a message rather than an exception.
        assertThat(get("/waterQualityReport/getData")).contains("时间选择不能为空");
        // The range from OCT to NOV for section 202 returns one record per month, with classes 5
        // and then 6.
        assertThat((List<Integer>) JsonPath.read(get("/waterQualityReport/getSurfaceData?startTime=" + OCT + "&endTime=" + NOV + "&surfaceId=202"),
                "$.data[*].synthesizeDecide")).containsExactly(5, 6);
        assertThat((List<String>) JsonPath.read(get("/yuhang/getData?time=" + NOV), "$.data[*].juntion")).containsExactly("是");
        // type=1 marks section 202 as a boundary section. The next statement sets it back so later
        // tests see the seeded value again.
        assertThat(get("/yuhang/updateJuntion?type=1&id=202")).contains("修改成功");
        assertThat(jdbc.queryForObject("SELECT IS_JUNTION FROM RIVER_FRACTURE_SURFACE WHERE OBJECTID = 202", Integer.class)).isEqualTo(1);
        jdbc.update("UPDATE RIVER_FRACTURE_SURFACE SET IS_JUNTION = 0 WHERE OBJECTID = 202");
    }

    @Test
    void sectionJobsBuildMonthAndYearStatistics() throws Exception {
        // The month job must run before the statistics are read, because the endpoint reports the
        // month row the job stores. That row counts two sections, one of them in class Ⅱ.
        fractureSurfaceMonthJob.statisticFractureSurfaceMonthData(NOV);
        String month = get("/monitorStatis/getMonthData?time=" + NOV);
        assertThat((Integer) JsonPath.read(month, "$.data.surfaceTotal")).isEqualTo(2);
        assertThat((Integer) JsonPath.read(month, "$.data.twoCount")).isEqualTo(1);
        assertThat(download("/monitorStatis/export?time=" + NOV)).isGreaterThan(0);
        // December has no section data yet: its shares and their changes read "-"
        fractureSurfaceMonthJob.statisticFractureSurfaceMonthData(DEC);
        assertThat((String) JsonPath.read(get("/monitorStatis/getMonthData?time=" + DEC), "$.data.twoThanLastMonthRate")).isEqualTo("-");
        // Removes the DEC row so its empty statistics do not leak into later tests that ask for
        // the latest month.
        jdbc.update("DELETE FROM FRACTURE_SURFACE_MONTH WHERE TIME = ?", DEC);

        // yearly means: 201 溶解氧 7.05 Ⅱ, 氨氮 0.6 Ⅲ, 高锰酸盐 4.0 Ⅱ, 总磷 0.115 Ⅲ -> Ⅲ; 202 氨氮 2.15 -> 劣Ⅴ
        fractureSurfaceMonthJob.statisticYearData(YEAR_2026, 1798732799999L);
        String year = get("/monitorReport/getYWaterContrast?time=" + NOV);
        assertThat((List<String>) JsonPath.read(year, "$.data.records[*].synthesizeDecide")).containsExactly("Ⅲ", "劣Ⅴ");
        assertThat((List<String>) JsonPath.read(year, "$.data.records[*].nh3Decide")).containsExactly("Ⅲ", "劣Ⅴ");
        assertThat(download("/monitorReport/exportYWaterContrast?time=" + NOV)).isGreaterThan(0);
        String collect = get("/yearcollect/getData?time=" + NOV + "&surfaceId=201");
        assertThat((List<String>) JsonPath.read(collect, "$.data.records[0].surfaceInfoDTOS[*].synthesizeDecideStr")).contains("Ⅱ", "Ⅲ");
        assertThat(download("/yearcollect/export?time=" + NOV)).isGreaterThan(0);

        // 2024: section 201 measured once, without 溶解氧: its class comes from the measured factors, 溶解氧 stays blank
        jdbc.update("INSERT INTO FRACTURE_SURFACE_DATA (OBJECTID, MONITOR_TIME, MONITOR_TIME_LONG, MONITOR_TIME_TYPE, NH3, NH3_DECIDE, PERMANGANATE,"
                + " PERMANGANATE_DECIDE, ZL, ZL_DECIDE, SYNTHESIZE_DECIDE, IS_DELETED, FRACTURE_SURFACE_ID, FRACTURE_SURFACE_CODE)"
                + " VALUES (50, '2024-06', 1717171200000, 2, 0.4, 2, 3.5, 2, 0.08, 2, 2, 0, 201, 'S201')");
        fractureSurfaceMonthJob.statisticYearData(YEAR_2024, 1735660799999L);
        Map<String, Object> year2024 = jdbc.queryForMap("SELECT RJY, SYNTHESIZE_DECIDE FROM FRACTURE_SURFACE_DATA WHERE MONITOR_TIME_TYPE = 3 AND MONITOR_TIME_LONG = ?", YEAR_2024);
        // The value is cast through Number so the check does not depend on the Java type returned
        // for the column.
        assertThat(((Number) year2024.get("SYNTHESIZE_DECIDE")).intValue()).isEqualTo(2);
        assertThat(year2024.get("RJY")).isNull();
        String collect2024 = get("/yearcollect/getData?time=1717171200000&surfaceId=201");
        // The entry at index 12 must show class Ⅱ with a null rjy, matching the stored yearly
        // record.
        assertThat((String) JsonPath.read(collect2024, "$.data.records[0].surfaceInfoDTOS[12].synthesizeDecideStr")).isEqualTo("Ⅱ");
        assertThat((Object) JsonPath.read(collect2024, "$.data.records[0].surfaceInfoDTOS[12].rjy")).isNull();
    }

    @Test
    void statisticsCountSectionsByClassAndRankRivers() throws Exception {
        // Runs the month job for NOV here as well, so the class counts below do not depend on
        // which test ran first.
        fractureSurfaceMonthJob.statisticFractureSurfaceMonthData(NOV);
        String situation = get("/waterQualityStatistic/situation?date=2026-11-01");
        // numList has six slots, one per class from Ⅰ to 劣Ⅴ. Here one section is in Ⅱ and one is
        // in the sixth slot.
        assertThat((List<Integer>) JsonPath.read(situation, "$.data.divisionList[0].numList")).containsExactly(0, 1, 0, 0, 0, 1);
        String assess = get("/waterQualityStatistic/assess?date=2026-11-01");
        assertThat((Integer) JsonPath.read(assess, "$.data.total")).isEqualTo(2);
        assertThat((Integer) JsonPath.read(assess, "$.data.sixCount")).isEqualTo(1);
        assertThat((List<String>) JsonPath.read(get("/waterQualityStatistic/riverRank?date=2026-11-01"), "$.data[*].riverName"))
                .contains("余杭塘河", "西溪河");
        // NOV stays the latest month because DEC_2025 is smaller than NOV, so the import test's
        // month row does not count. The larger DEC row is deleted in the section jobs test.
        assertThat((Long) ((Number) JsonPath.read(get("/waterQualityStatistic/getLastestTime"), "$.data")).longValue()).isEqualTo(NOV);
    }

    @Test
    void hourDayAndMonthJobsAverageReadingsForAnalysis() throws Exception {
        // stcHour is private, so it is called through reflection. Its stored hour rows for station
        // 301, factor type 1 (pH), give a mean of 7.2 from a total of 14.4, which means two
        // readings.
        ReflectionTestUtils.invokeMethod(hourJob, "stcHour");
        LocalDateTime hour = LocalDateTime.now().withMinute(0).withSecond(0).withNano(0);
        Map<String, Object> ph = jdbc.queryForMap("SELECT AVG_VALUE, TOTAL_VALUE FROM STC_WATER_QUALITY_HOUR WHERE WQ_STA_ID = 301 AND FACTOR_TYPE = 1");
        assertThat(((Number) ph.get("AVG_VALUE")).doubleValue()).isEqualTo(7.2);
        assertThat(((Number) ph.get("TOTAL_VALUE")).doubleValue()).isEqualTo(14.4);
        assertThat((List<Double>) JsonPath.read(get("/waterQualityAnalysis/singleFactorTrendDay?stationList=301&factorType=1&startTime="
                + hour.toLocalDate() + " 00:00:00"), "$.data[0].dataList[*].value")).contains(7.2);

        // station 301 sent 浊度 "-" (no value) yesterday: it is skipped, and every station still gets its day (and month) rows
        jdbc.update("INSERT INTO WATER_QUALITY_DATA (SITE_ID, PH, ZD, DATE_TIMESTAMP) VALUES (301, '7.0', '-', DATEADD('HOUR', -12, CAST(CURRENT_DATE AS TIMESTAMP)))");
        ReflectionTestUtils.invokeMethod(dayJob, "stcDaily");
        LocalDate yesterday = LocalDate.now().minusDays(1);
        assertThat(jdbc.queryForObject("SELECT AVG_VALUE FROM STC_WATER_QUALITY_DAY WHERE WQ_STA_ID = 302 AND FACTOR_TYPE = 8", Double.class)).isEqualTo(0.35);
        // The POST bodies take ISO date-times with a T and cover yesterday from 00:00 to 23:00.
        // The GET export parameters write the same bounds with a space instead.
        String range = "\"startTime\":\"" + yesterday + "T00:00:00\",\"endTime\":\"" + yesterday + "T23:00:00\"";
        assertThat((List<Double>) JsonPath.read(post("/waterQualityAnalysis/singleStationTrend", "{\"stationId\":302," + range
                + ",\"factorType\":[1,8]}"), "$.data[*].dataList[*].value")).contains(8.0, 0.35);
        assertThat((List<Double>) JsonPath.read(post("/waterQualityAnalysis/singleFactorTrend", "{\"stationList\":[302]," + range
                + ",\"factorType\":1}"), "$.data[0].dataList[*].value")).contains(8.0);
        assertThat(download("/waterQualityAnalysis/singleStationTrendExport?stationId=302&factorType=1&startTime=" + yesterday
                + " 00:00:00&endTime=" + yesterday + " 23:00:00")).isGreaterThan(0);
        // two factors: each column holds its own factor's day mean
        assertThat(sheetRow("/waterQualityAnalysis/singleStationTrendExport?stationId=302&factorType=1,8&startTime=" + yesterday
                + " 00:00:00&endTime=" + yesterday + " 23:00:00", 2)).contains("8.0", "0.35");
        // two stations: each column holds its own station's day mean
        assertThat(sheetRow("/waterQualityAnalysis/singleFactorTrendExport?stationList=301,302&factorType=1&startTime=" + yesterday
                + " 00:00:00&endTime=" + yesterday + " 23:00:00", 2)).contains("7.0", "8.0");
        // type 1 compares months: comparativeYear takes the yyyy-MM prefix of yesterday's date.
        // type 2 further down takes a bare year.
        String sameRing = post("/waterQualityAnalysis/sameRing", "{\"type\":1,\"comparativeYear\":[\"" + yesterday.toString().substring(0, 7)
                + "\"],\"factorType\":1,\"stationId\":302}");
        assertThat((List<Double>) JsonPath.read(sameRing, "$.data[0].dataList[*].value")).contains(8.0);
        // Without stationId the comparison request fails.
        assertThrows(Exception.class, () -> post("/waterQualityAnalysis/sameRing", "{\"type\":1,\"comparativeYear\":[\"2026-11\"],\"factorType\":1}"));
        assertThat((List<Integer>) JsonPath.read(get("/waterQualityAnalysis/treeStationsByRiverId"), "$.data[*].belongRiverId")).containsExactly(101, 102);

        ReflectionTestUtils.invokeMethod(monthJob, "stcMonthly");
        String yearRing = post("/waterQualityAnalysis/sameRing", "{\"type\":2,\"comparativeYear\":[\"" + yesterday.getYear()
                + "\"],\"factorType\":1,\"stationId\":302}");
        // After the month job, the yearly comparison must show the value 8.0 exactly once among
        // its points.
        assertThat((List<Double>) JsonPath.read(yearRing, "$.data[0].dataList[*].value")).containsOnlyOnce(8.0);
    }

    @Test
    void associationsAreConfiguredAndDeleted() throws Exception {
        // One association ties section 201 to water level 5, and the other ties station 302 to
        // rainfall 7.
        post("/waterQualityAnalysis/associationConfigurationSaveAndModify", "{\"assoName\":\"塘河\",\"fractureId\":201,\"waterLevelId\":5}");
        post("/waterQualityAnalysis/associationConfigurationSaveAndModify", "{\"assoName\":\"西溪\",\"waterQualityId\":302,\"rainFallId\":7}");
        // An association that names both a section and a station is rejected.
        assertThrows(Exception.class, () -> post("/waterQualityAnalysis/associationConfigurationSaveAndModify",
                "{\"assoName\":\"两者\",\"fractureId\":201,\"waterQualityId\":302,\"flowId\":3}"));
        String page = get("/waterQualityAnalysis/associationConfigurationPage?assoName=西溪");
        assertThat((List<String>) JsonPath.read(page, "$.data.records[*].waterQualityName")).containsExactly("西溪站");
        // The ids are read back from the list so the deletes target exactly the two rows just
        // saved. This only works when no associations existed before.
        List<Integer> ids = JsonPath.read(get("/waterQualityAnalysis/associationConfigurationList"), "$.data[*].id");
        assertThat(ids).hasSize(2);
        assertThat(get("/waterQualityAnalysis/associationConfigurationDeleteOne?id=" + ids.get(0))).contains("\"data\":true");
        assertThat(post("/waterQualityAnalysis/associationConfigurationDeleteBatches", "[" + ids.get(1) + "]")).contains("\"data\":true");
        assertThat((List<?>) JsonPath.read(get("/waterQualityAnalysis/associationConfigurationList"), "$.data")).isEmpty();
        // The export still returns a non-empty Excel file after every row has been deleted.
        assertThat(download("/waterQualityAnalysis/associationConfigurationPageExport")).isGreaterThan(0);
    }

    @Test
    void importedReportIsGradedSavedAnnouncedAndCounted() throws Exception {
        assertThat(download("/waterQualityReport/exportTemplate")).isGreaterThan(0);
        // The month comes from the path, and the file is an in-memory XLS built by report and row.
        MvcResult result = mvc.perform(MockMvcRequestBuilders.multipart("/waterQualityReport/import/" + DEC_2025)
                .file(new MockMultipartFile("file", "report.xls", "application/vnd.ms-excel",
                        report(row("S201", "8.0", "0.3", "0.03"), row("S202", "2.5", "1.2", "0.25"))))).andReturn();
        assertThat(result.getResponse().getContentAsString(StandardCharsets.UTF_8)).contains("上传成功");
        // S201: 溶解氧 8.0 Ⅰ, 氨氮 0.3 Ⅱ, 高锰酸盐 3.0 Ⅱ, 总磷 0.03 Ⅱ -> Ⅱ; S202: 溶解氧 2.5 Ⅴ -> Ⅴ
        assertThat(jdbc.queryForList("SELECT SYNTHESIZE_DECIDE FROM FRACTURE_SURFACE_DATA WHERE MONITOR_TIME_LONG = ? ORDER BY FRACTURE_SURFACE_ID",
                Long.class, DEC_2025)).containsExactly(2L, 5L);
        // The import announces itself on WATER_QUALITY_REPORT, and the payload must contain the
        // year text.
        assertThat(new String(output.receive(5000, "WATER_QUALITY_REPORT").getPayload(), StandardCharsets.UTF_8)).contains("2025");
        // The month row appears asynchronously, so the test polls up to 50 times at 100 ms
        // intervals, about five seconds, before it asserts the totals.
        for (int i = 0; i < 50 && jdbc.queryForObject("SELECT COUNT(*) FROM FRACTURE_SURFACE_MONTH WHERE TIME = ?", Integer.class, DEC_2025) == 0; i++) {
            Thread.sleep(100);
        }
        assertThat(jdbc.queryForObject("SELECT SURFACE_TOTAL FROM FRACTURE_SURFACE_MONTH WHERE TIME = ?", Integer.class, DEC_2025)).isEqualTo(2);

        // A code that matches no section makes the import fail with a message that names the code.
        MvcResult unknown = mvc.perform(MockMvcRequestBuilders.multipart("/waterQualityReport/import/" + DEC_2025)
                .file(new MockMultipartFile("file", "report.xls", "application/vnd.ms-excel", report(row("S999", "8.0", "0.3", "0.03"))))).andReturn();
        assertThat(unknown.getResponse().getContentAsString(StandardCharsets.UTF_8)).contains("编号为S999的断面不存在");
    }

    @Test
    void realTimeReadingsOverTheLimitRaiseWarnings() {
        DataWarningParamDTO ph = new DataWarningParamDTO();
        ph.setParamCode("WQ000001");
        ph.setUpperValue(8.5);
        ph.setLowerValue(6.5);
        DataWarningDTO warning = new DataWarningDTO();
        warning.setParams(Collections.singletonList(ph));
        // The rule page returns one rule whose pH range runs from 6.5 to 8.5.
        when(dataWarningApi.page(any())).thenReturn(Result.success(new Page<DataWarningDTO>().setRecords(Collections.singletonList(warning))));
        when(warningRecordApi.save(any())).thenReturn(Result.success(1L));

        // pH 9.1 is above the 8.5 upper limit, so a warning record is saved for entity 301 with
        // real value 9.1 and limit 8.5.
        send("water_quality_real", "{\"siteId\":\"WQ301\",\"timeStamp\":\"2026-12-01 10:00:00\",\"PH\":\"9.1\",\"COD\":\"4\"}");
        ArgumentCaptor<WarningRecordDTO> saved = ArgumentCaptor.forClass(WarningRecordDTO.class);
        verify(warningRecordApi, timeout(5000)).save(saved.capture());
        assertThat(saved.getValue().getEntityId()).isEqualTo(301L);
        assertThat(saved.getValue().getRealValue()).isEqualTo(9.1);
        assertThat(saved.getValue().getValue()).isEqualTo(8.5);

        // The water_level_real message is not treated as a quality reading, so its 9.9 raises
        // nothing, and pH 7.0 is inside the range. times(1) within one second checks that the
        // count stays at the first warning.
        send("water_level_real", "{\"siteId\":\"WQ302\",\"timeStamp\":\"2026-12-01 10:00:00\",\"PH\":\"9.9\"}");
        send("water_quality_real", "{\"siteId\":\"WQ302\",\"timeStamp\":\"2026-12-01 10:00:00\",\"PH\":\"7.0\"}");
        verify(warningRecordApi, timeout(1000).times(1)).save(any());
    }

    // Wraps the reading as a JSON string under jsonData and sends it to DATA_STORE. The flag
    // header decides how the service treats the reading.
    private void send(String flag, String reading) {
        JSONObject message = new JSONObject();
        message.put("jsonData", reading);
        input.send(MessageBuilder.withPayload(message.toJSONString().getBytes(StandardCharsets.UTF_8)).setHeader("flag", flag).build(), "DATA_STORE");
    }

    // Builds one twenty-cell import row: cell 1 is the code, 11 溶解氧, 13 氨氮, 15 高锰酸盐 fixed at 3.0
    // and 17 总磷. The other cells are fixed fillers.
    private static List<String> row(String code, String rjy, String nh3, String zl) {
        return Arrays.asList("1", code, "", "", "", "2025-12-05", "7.2", "40", "正常", "12", "110", rjy, "", nh3, "", "3.0", "", zl, "", "");
    }

    // Writes a one-sheet XLS with the header cell 序号 in row 0 and each given row from row 1 on.
    // Every cell is written as text, numbers included.
    private static byte[] report(List<String>... rows) throws Exception {
        try (HSSFWorkbook workbook = new HSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            workbook.createSheet().createRow(0).createCell(0).setCellValue("序号");
            for (int r = 0; r < rows.length; r++) {
                HSSFRow row = workbook.getSheetAt(0).createRow(r + 1);
                for (int c = 0; c < rows[r].size(); c++) {
                    row.createCell(c).setCellValue(rows[r].get(c));
                }
            }
            workbook.write(out);
            return out.toByteArray();
        }
    }

    // Downloads through the server and returns one row of the first sheet, with each cell
    // formatted as Excel would display it.
    private List<String> sheetRow(String url, int row) throws Exception {
        try (HSSFWorkbook workbook = new HSSFWorkbook(new ByteArrayInputStream(http.getForObject(url, byte[].class)))) {
            List<String> cells = new ArrayList<>();
            workbook.getSheetAt(0).getRow(row).forEach(cell -> cells.add(new DataFormatter().formatCellValue(cell)));
            return cells;
        }
    }

    // Asks the server to grade a value under one factor and returns the integer class found in
    // data.
    private int grade(double value, long factorId) throws Exception {
        return JsonPath.read(get("/factor/getFactorStandard?value=" + value + "&factorId=" + factorId), "$.data");
    }

    /** Through the running server, as the client sees the download. */
    private int download(String url) {
        ResponseEntity<byte[]> response = http.getForEntity(url, byte[].class);
        // The content type must start with the Excel type. The returned byte count lets callers
        // require a non-empty file.
        assertThat(response.getHeaders().getContentType().toString()).startsWith("application/vnd.ms-excel");
        return response.getBody().length;
    }

    private String get(String url) throws Exception {
        return perform(MockMvcRequestBuilders.get(url));
    }

    private String post(String url, String body) throws Exception {
        return perform(MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    // Decodes the body as UTF-8 explicitly, because the responses hold Chinese text. The body is
    // returned whatever the status, and unhandled exceptions surface as thrown exceptions.
    private String perform(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }
}
