/*
 * Runs the statistic jobs, controllers and message listeners against seeded H2 data and checks the
 * rows, JSON and sheets they produce. Before each test every table the checks read is emptied, six
 * stations of three monitor types are inserted, and yesterday's readings for R1, W1 and F1 are
 * added; only tests that call lastHour also get last-hour readings. Requests go through call,
 * which keeps a body only when it reports code 1, so an expected empty string means the request
 * was refused or failed. The warning API is stubbed to fail by default, so a test that needs
 * warning settings restubs it.
 */
package com.valdanix.xihu.hms;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.jayway.jsonpath.JsonPath;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.DataWarningDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningParamDTO;
import com.valdanix.xihu.ewc.api.rpc.DataWarningApi;
import com.valdanix.xihu.ewc.api.rpc.DataWarningConfigApi;
import com.valdanix.xihu.ewc.api.rpc.WarningInfoApi;
import com.valdanix.xihu.ewc.api.rpc.WarningRecordApi;
import com.valdanix.xihu.hms.api.dto.request.FluxDataRequestDTO;
import com.valdanix.xihu.hms.api.dto.request.RainFallRequestDTO;
import com.valdanix.xihu.hms.api.enums.HydWarningParamCodeEnum;
import com.valdanix.xihu.hms.controller.FluxDataController;
import com.valdanix.xihu.hms.controller.RainFallDataController;
import com.valdanix.xihu.hms.job.FluxDayStatisticJob;
import com.valdanix.xihu.hms.job.FluxHalfHourStatisticJob;
import com.valdanix.xihu.hms.job.FluxHourStatisticJob;
import com.valdanix.xihu.hms.job.FluxMonthStatisticJob;
import com.valdanix.xihu.hms.job.RainFallAllHourStatisticJob;
import com.valdanix.xihu.hms.job.RainFallDayStatisticJob;
import com.valdanix.xihu.hms.job.RainFallMonthStatisticJob;
import com.valdanix.xihu.hms.job.WaterLevelDayStatisticJob;
import com.valdanix.xihu.hms.job.WaterLevelMonthStatisticJob;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.cloud.stream.binder.test.InputDestination;
import org.springframework.cloud.stream.binder.test.OutputDestination;
import org.springframework.cloud.stream.binder.test.TestChannelBinderConfiguration;
import org.springframework.context.annotation.Import;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.messaging.Message;
import org.springframework.messaging.support.MessageBuilder;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

/**
 * The hms jobs through the real controllers, services, mappers and H2; the Quartz job beans' methods called
 * directly; the listeners on the test binder. Two rain, two level and two flow stations hold readings of yesterday
 * and of the last hour.
 */
@SpringBootTest(properties = {"eureka.client.enabled=false", "spring.cloud.stream.default-binder=integration",
        "spring.quartz.auto-startup=false"})
@AutoConfigureMockMvc
@Import(TestChannelBinderConfiguration.class)
class HmsJobsTest {

    // Yesterday's midnight; the day jobs write their rows with this STC_TIME, which stc queries
    // by.
    private static final LocalDateTime YESTERDAY = LocalDateTime.of(LocalDate.now().minusDays(1), LocalTime.MIN);
    // Ten past the previous hour, so the reading lies inside the last full hour; at 14:37 this is
    // 13:10 and the hour row is 13:00. It is always at least 50 minutes old, so the half-hour job
    // never counts it.
    private static final LocalDateTime LAST_HOUR = LocalDateTime.now().minusHours(1).withMinute(10).withSecond(0).withNano(0);

    @Resource
    private MockMvc mvc;
    @Resource
    private JdbcTemplate jdbc;
    @Resource
    private InputDestination input;
    @Resource
    private OutputDestination output;
    @Resource
    private RainFallDataController rainFallDataController;
    @Resource
    private FluxDataController fluxDataController;
    @Resource
    private RainFallDayStatisticJob rainFallDayJob;
    @Resource
    private RainFallMonthStatisticJob rainFallMonthJob;
    @Resource
    private RainFallAllHourStatisticJob rainFallAllHourJob;
    @Resource
    private WaterLevelDayStatisticJob waterLevelDayJob;
    @Resource
    private WaterLevelMonthStatisticJob waterLevelMonthJob;
    @Resource
    private FluxHourStatisticJob fluxHourJob;
    @Resource
    private FluxHalfHourStatisticJob fluxHalfHourJob;
    @Resource
    private FluxDayStatisticJob fluxDayJob;
    @Resource
    private FluxMonthStatisticJob fluxMonthJob;
    // The four ewc clients are mocked so no other service is contacted; dataWarningApi and
    // warningRecordApi get per-test stubs.
    @MockBean
    private DataWarningApi dataWarningApi;
    @MockBean
    private DataWarningConfigApi dataWarningConfigApi;
    @MockBean
    private WarningInfoApi warningInfoApi;
    @MockBean
    private WarningRecordApi warningRecordApi;

    // The Spring context and H2 database are shared between tests, so deleting first keeps each
    // test's counts independent.
    @BeforeEach
    void stations() {
        for (String t : List.of("BASIC_HYDROLOGY_STATION", "SERV_RAIN_FALL_DATA", "SERV_WATER_LEVEL_DATA", "SERV_FLUX_DATA",
                "STC_RAIN_FALL_DAY", "STC_RAIN_FALL_MONTH", "STC_RAIN_FALL_ALL_HOUR", "STC_WATER_LEVEL_DAY", "STC_WATER_LEVEL_MONTH", "STC_FLUX_HOUR", "STC_FLUX_DAY")) {
            jdbc.update("DELETE FROM " + t);
        }
        // Each entry is ID, code and monitor type: IDs 1 and 2 are rain, 3 and 4 level, 5 and 6
        // flow, which is why statistic rows come in those ID pairs.
        String[][] stations = {{"1", "R1", "雨量"}, {"2", "R2", "雨量"}, {"3", "W1", "水位"}, {"4", "W2", "水位"}, {"5", "F1", "流量"}, {"6", "F2", "流量"}};
        for (String[] s : stations) {
            // Code and device code are the same text; every station starts with warning level 3.0,
            // offline and not deleted, and the listener test checks the switch to online.
            jdbc.update("INSERT INTO BASIC_HYDROLOGY_STATION (ID, NAME, CODE, MONITOR_DEVICE_CODE, MONITOR_TYPE, WARNING_LEVEL, IS_ONLINE, IS_DELETED) "
                    + "VALUES (?, ?, ?, ?, ?, 3.0, 0, 0)", Long.valueOf(s[0]), "站" + s[1], s[1], s[1], s[2]);
        }
        // R1 gets 1.0 and 2.0 and R2 nothing, so the rain day rows are 1:3.0:1.5 and 2:null:null.
        reading("SERV_RAIN_FALL_DATA", 1, "R1", 1.0, YESTERDAY.plusHours(10));
        reading("SERV_RAIN_FALL_DATA", 2, "R1", 2.0, YESTERDAY.plusHours(11));
        // W1's two readings sum to 6.4 and average 3.2.
        reading("SERV_WATER_LEVEL_DATA", 1, "W1", 3.0, YESTERDAY.plusHours(10));
        reading("SERV_WATER_LEVEL_DATA", 2, "W1", 3.4, YESTERDAY.plusHours(11));
        // Real-time 10 and 20 average 15; reported 100 and 200 sum to 300. Both times lie inside
        // yesterday's 08:00-to-08:00 flow day.
        flux(1, "F1", 10.0, 100.0, YESTERDAY.plusHours(10));
        flux(2, "F1", 20.0, 200.0, YESTERDAY.plusHours(11));
        // Without warning settings the listener test expects no notice, so this default keeps
        // other tests from expecting one.
        when(dataWarningApi.page(any())).thenReturn(Result.fail());
    }

    @Test
    void realTimePagesShowEachStationsNewestReadingAndHistoryAllOfThem() throws Exception {
        lastHour();
        // R1's newest is the last hour's 2.0 and R2's is 0.5; rain values come back as two-decimal
        // strings.
        String rain = call(post("/rainFallData/realTimePage").contentType(MediaType.APPLICATION_JSON).content("{}"));
        assertThat((List<String>) JsonPath.read(rain, "$.data.records[*].value")).containsExactly("2.00", "0.50");
        // R1's history holds both of yesterday's readings and the last hour's, three in all.
        String history = call(post("/rainFallData/historyPage").contentType(MediaType.APPLICATION_JSON).content("{\"siteCode\":\"R1\"}"));
        assertThat((Integer) JsonPath.read(history, "$.data.total")).isEqualTo(3);
        // Filtered to W1, only its newest of yesterday, 3.4, comes back; the last hour added a
        // reading for W2 only.
        String level = call(post("/waterLevelData/realTimePage").contentType(MediaType.APPLICATION_JSON).content("{\"siteName\":\"W1\"}"));
        assertThat((List<String>) JsonPath.read(level, "$.data.records[*].value")).containsExactly("3.40");
        // Flow values stay numbers: F1's newest real-time flux is 12.0, and F2, with no readings,
        // is absent.
        String flux = call(post("/fluxData/realTimePage").contentType(MediaType.APPLICATION_JSON).content("{}"));
        assertThat((List<Double>) JsonPath.read(flux, "$.data.records[*].value")).containsExactly(12.0);
        // type=1 selects the two level stations.
        assertThat((List<String>) JsonPath.read(call(get("/waterLevelData/stationList?type=1")), "$.data[*].code")).containsExactly("W1", "W2");
    }

    /** The exports return a Result after the workbook, so they are called on the controllers as the servlet would. */
    @Test
    void readingExportsWriteTheDayOfTheReading() throws Exception {
        // Rain real-time and history, then flow real-time and history; the exports write into
        // these responses directly.
        List<MockHttpServletResponse> exports = List.of(new MockHttpServletResponse(), new MockHttpServletResponse(),
                new MockHttpServletResponse(), new MockHttpServletResponse());
        rainFallDataController.realTimeExport(exports.get(0), new RainFallRequestDTO());
        rainFallDataController.historyExport(exports.get(1), new RainFallRequestDTO());
        fluxDataController.realTimeExport(exports.get(2), new FluxDataRequestDTO());
        fluxDataController.historyExport(exports.get(3), new FluxDataRequestDTO());
        // Row 1 is searched for the time header's column, and row 2, the first data row, must show
        // only yesterday's date with no time part.
        for (MockHttpServletResponse export : exports) {
            Sheet sheet = WorkbookFactory.create(new ByteArrayInputStream(export.getContentAsByteArray())).getSheetAt(0);
            int column = 0;
            while (!"监测时间".equals(sheet.getRow(1).getCell(column).getStringCellValue())) {
                column++;
            }
            assertThat(sheet.getRow(2).getCell(column).getStringCellValue()).isEqualTo(YESTERDAY.toLocalDate().toString());
        }
    }

    @Test
    void stationPagesByTypeAndRefuseAMissingType() throws Exception {
        // type=3 selects the two flow stations.
        String page = call(get("/hydrologyStation/page?type=3"));
        assertThat((List<String>) JsonPath.read(page, "$.data.records[*].code")).containsExactly("F1", "F2");
        // Without type the request is refused or fails, so call gives empty.
        assertThat(call(get("/hydrologyStation/page"))).isEmpty();
    }

    @Test
    void rpcEndpointsAnswerOtherServices() throws Exception {
        // The RPC answer carries the newest W1 level as text 3.4, not the two-decimal 3.40 of the
        // real-time page.
        assertThat((String) JsonPath.read(call(get("/feign/waterLevelData/newest?code=W1")), "$.data.value")).isEqualTo("3.4");
        assertThat((List<String>) JsonPath.read(call(get("/feign/rainfallStation/findListByType")), "$.data[*].code")).containsExactly("R1", "R2");
        String real = call(get("/feign/hydrology/findListReal"));
        // All six stations come back, whatever their type.
        assertThat((List<String>) JsonPath.read(real, "$.data[*].code")).hasSize(6);
    }

    @Test
    void dayJobsSumAndAverageYesterdaysReadings() {
        // The three day jobs are run directly; Quartz auto-start is off, so nothing runs them on a
        // schedule.
        rainFallDayJob.generateData();
        waterLevelDayJob.generateDataDaily();
        fluxDayJob.generateData();
        // a rain or level station without readings gets an empty row, a flow station zeros
        assertThat(stc("STC_RAIN_FALL_DAY", YESTERDAY)).containsExactly("1:3.0:1.5", "2:null:null");
        // W1: 3.0 + 3.4 = 6.4, average 3.2; W2 had no readings yesterday.
        assertThat(stc("STC_WATER_LEVEL_DAY", YESTERDAY)).containsExactly("3:6.4:3.2", "4:null:null");
        // the flow day runs from 08:00 to 08:00
        assertThat(stc("STC_FLUX_DAY", YESTERDAY)).containsExactly("5:300.0:15.0", "6:0.0:0.0");
        // a rerun replaces the day's rows
        rainFallDayJob.generateData();
        assertThat(stc("STC_RAIN_FALL_DAY", YESTERDAY)).hasSize(2);
    }

    @Test
    void flowDayJobWarnsAStationWithoutBelongTypeAndKeepsTheDay() {
        // An FD_WARNING parameter with lower value 400 against F1's day total of 300 drives the
        // job into its warning path.
        DataWarningParamDTO param = new DataWarningParamDTO();
        param.setParamCode(HydWarningParamCodeEnum.FD_WARNING.getCode());
        param.setLowerValue(400.0);
        DataWarningDTO warning = new DataWarningDTO();
        warning.setParams(List.of(param));
        when(dataWarningApi.page(any())).thenReturn(Result.success(new Page<DataWarningDTO>().setRecords(List.of(warning))));
        // The record save succeeds with ID 1, so the job can go on to write its day rows.
        when(warningRecordApi.save(any())).thenReturn(Result.success(1L));
        fluxDayJob.generateData();
        // The day rows match the plain day-job run: warning handling doesn't change the
        // statistics.
        assertThat(stc("STC_FLUX_DAY", YESTERDAY)).containsExactly("5:300.0:15.0", "6:0.0:0.0");
        // verify without a count requires exactly one save call.
        org.mockito.Mockito.verify(warningRecordApi).save(any());
    }

    @Test
    void hourAndMonthJobsComputeTheirWindows() {
        lastHour();
        // Hour statistics are keyed by the start of the hour.
        LocalDateTime hour = LAST_HOUR.withMinute(0);
        rainFallAllHourJob.generateData();
        // every station that has readings weighs the same: (2.0 + 0.5) / 2
        assertThat(jdbc.queryForList("SELECT AVG_VALUE FROM STC_RAIN_FALL_ALL_HOUR WHERE STC_TIME = ?", Double.class, hour)).containsExactly(1.25);
        // F1's only last-hour reading gives reported 120 as TOTAL_VALUE and TEMP 15.0 from the
        // temperature flux() stores.
        fluxHourJob.generateData();
        assertThat(jdbc.queryForList("SELECT HYD_STA_ID || ':' || TOTAL_VALUE || ':' || TEMP FROM STC_FLUX_HOUR WHERE STC_TIME = ?", String.class, hour))
                .containsExactly("5:120.0:15.0");
        // the half hour sums the reported flux of the last 30 minutes
        flux(4, "F2", 8.0, 80.0, LocalDateTime.now().minusMinutes(2));
        // Both readings fall within the last 30 minutes: 80 + 90 = 170 for F2, with F1's older
        // readings outside the window.
        flux(5, "F2", 9.0, 90.0, LocalDateTime.now().minusMinutes(1));
        fluxHalfHourJob.fluxHalfHourStatistic();
        assertThat(jdbc.queryForList("SELECT HYD_STA_ID || ':' || TOTAL_VALUE FROM STC_FLUX_HALF_HOUR", String.class)).containsExactly("6:170.0");
        // The first instant of the current month, the STC_TIME the month jobs use.
        LocalDateTime month = LocalDateTime.of(LocalDate.now().withDayOfMonth(1), LocalTime.MIN);
        rainFallMonthJob.generateData();
        waterLevelMonthJob.generateDataMonthly();
        fluxMonthJob.generateData();
        // On the first of a month yesterday belongs to the previous month and these totals
        // wouldn't hold, so the checks run only when both seeded times fall in this month.
        if (!YESTERDAY.isBefore(month) && !LAST_HOUR.isBefore(month)) {
            // R1: 1.0 + 2.0 + 2.0 = 5.0 over three readings, average 1.67 after rounding; R2 only
            // 0.5.
            assertThat(stc("STC_RAIN_FALL_MONTH", month)).containsExactly("1:5.0:1.67", "2:0.5:0.5");
            // W1 keeps yesterday's 6.4 and 3.2; W2 has only the last hour's 2.5.
            assertThat(stc("STC_WATER_LEVEL_MONTH", month)).containsExactly("3:6.4:3.2", "4:2.5:2.5");
        }
    }

    @Test
    void reportsReadTheReadingsAndStatistics() throws Exception {
        String day = YESTERDAY.toLocalDate().toString();
        // R1's daily report lists its slots; only those filled by the 1.0 and 2.0 readings are
        // non-null.
        String report = call(get("/rainFallStatistic/reportDaily?staCodeList=R1&yearMonthDay=" + day));
        assertThat((List<Double>) JsonPath.read(report, "$.data[0].dataList[?(@.value != null)].value")).containsExactly(1.0, 2.0);
        // The year report reads the day statistics, so the day job runs first; R1's day average
        // 1.5 is its only non-null value.
        rainFallDayJob.generateData();
        String year = call(get("/rainFallStatistic/yearReportDay?staIdList=1,2&year=" + YESTERDAY.getYear()));
        assertThat((List<Double>) JsonPath.read(year, "$.data[0].dataList[?(@.value != null)].value")).containsExactly(1.5);
        // days without statistics leave empty cells in the export
        assertThat(mvc.perform(get("/rainFallStatistic/yearReportDayExport?staIdList=1,2&year=" + YESTERDAY.getYear()))
                .andReturn().getResponse().getContentType()).isEqualTo("application/vnd.ms-excel");
        // Without yearMonthDay the daily report is refused or fails, so call gives empty.
        assertThat(call(get("/rainFallStatistic/reportDaily?staCodeList=R1"))).isEmpty();
        String level = call(get("/waterLevelStatistic/reportDaily?staCodeList=W1&yearMonthDay=" + day));
        assertThat((List<Double>) JsonPath.read(level, "$.data[0].dataList[?(@.value != null)].value")).containsExactly(3.0, 3.4);
        assertThat(call(get("/fluxDataStatistic/reportDaily?staCodeList=F1&yearMonthDay=" + day))).contains("\"code\":\"F1\"");
        // Comparing station 3 by level for yesterday yields an entry with its ID.
        assertThat(call(get("/constrastStatistic/multiStation?staIdList=3&monitorType=水位&timeType=1&time=" + day + " 00:00:00"))).contains("\"id\":3");
        // The display index answer contains a bigIndex field.
        assertThat(call(get("/display/changshuiIndex"))).contains("\"bigIndex\"");
    }

    @Test
    void flowReportsTakeAnHourWithoutAverageACodeOfAnotherTypeAndAStationListedTwice() throws Exception {
        String day = YESTERDAY.toLocalDate().toString();
        // An hour row with NULL AVG_VALUE at 10:00 yesterday; the flow daily report must still
        // answer for F1.
        jdbc.update("INSERT INTO STC_FLUX_HOUR (ID, HYD_STA_ID, AVG_VALUE, STC_TIME) VALUES (1, 5, NULL, ?)", YESTERDAY.plusHours(10));
        assertThat(call(get("/fluxDataStatistic/reportDaily?staCodeList=F1&yearMonthDay=" + day))).contains("\"code\":\"F1\"");
        // A rain code on the flow report gives an empty data list rather than a refusal.
        assertThat(call(get("/fluxDataStatistic/reportDaily?staCodeList=R1&yearMonthDay=" + day))).contains("\"data\":[]");
        // F1 listed twice yields two entries in the monthly report.
        String month = call(get("/fluxDataStatistic/reportMonthly?staCodeList=F1,F1&yearMonthDay=" + day.substring(0, 7)));
        assertThat((List<String>) JsonPath.read(month, "$.data[*].code")).containsExactly("F1", "F1");
    }

    @Test
    void levelReportsSkipReadingsOfAnUnknownCodeAndTakeAStationListedTwice() throws Exception {
        // W9 has a reading but no station row.
        reading("SERV_WATER_LEVEL_DATA", 6, "W9", 1.0, YESTERDAY.plusHours(10));
        String daily = call(get("/waterLevelStatistic/reportDaily?staCodeList=W1,W9&yearMonthDay=" + YESTERDAY.toLocalDate()));
        // Only W1's two values come back; W9's reading is dropped.
        assertThat((List<Double>) JsonPath.read(daily, "$.data[*].dataList[*].value")).containsExactly(3.0, 3.4);
        waterLevelDayJob.generateDataDaily();
        // Station 3 listed twice yields two entries after the day job has filled the statistics.
        String month = call(get("/waterLevelStatistic/reportMonthly?staIdList=3,3&yearMonthDay=" + YESTERDAY.toLocalDate().toString().substring(0, 7)));
        assertThat((List<Integer>) JsonPath.read(month, "$.data[*].id")).containsExactly(3, 3);
    }

    @Test
    void rainDayStatisticSkipsAReadingWithoutValue() throws Exception {
        // A null-value reading at 12:00 yesterday must be skipped, leaving hour24 at 1.0 + 2.0 =
        // 3.0.
        jdbc.update("INSERT INTO SERV_RAIN_FALL_DATA (ID, SITE_CODE, VALUE, DATE_TIMESTAMP) VALUES (9, 'R1', NULL, ?)", YESTERDAY.plusHours(12));
        String day = call(get("/rainFallData/rainStationDayStatistic").param("id", "1").param("time", YESTERDAY.toLocalDate() + " 00:00:00"));
        assertThat((Double) JsonPath.read(day, "$.data.hour24")).isEqualTo(3.0);
    }

    @Test
    void flowHistoryDayFromAStartWithFractionalSecondsKeepsTheMidnightReading() throws Exception {
        // An F2 reading exactly at yesterday's midnight.
        flux(4, "F2", 5.0, 50.0, YESTERDAY);
        // YESTERDAY.plusHours(9) prints as yesterday's T09:00, so appending :00.5 gives a start of
        // 09:00:00.5; the test expects F2's midnight reading to be listed anyway.
        String history = call(post("/fluxData/historyPage").contentType(MediaType.APPLICATION_JSON)
                .content("{\"dateTimestampStart\":\"" + YESTERDAY.plusHours(9) + ":00.5\"}"));
        assertThat((List<String>) JsonPath.read(history, "$.data.records[*].siteCode")).containsExactly("F1", "F1", "F2");
    }

    @Test
    void rainYearExportComparisonAndRealListTakeARepeatedStationAnotherTypeAndAReadingWithoutValue() throws Exception {
        rainFallDayJob.generateData();
        // Station 1 listed twice still yields an Excel response.
        assertThat(mvc.perform(get("/rainFallStatistic/yearReportDayExport?staIdList=1,1&year=" + YESTERDAY.getYear()))
                .andReturn().getResponse().getContentType()).isEqualTo("application/vnd.ms-excel");
        // Station 5 is a flow station, so a level comparison for it gives an empty data list.
        assertThat(call(get("/constrastStatistic/multiStation?staIdList=5&monitorType=水位&timeType=1&time=" + YESTERDAY.toLocalDate() + " 00:00:00"))).contains("\"data\":[]");
        // A W2 level reading with NULL value in the last hour; the real-time list must still hold
        // all six stations.
        jdbc.update("INSERT INTO SERV_WATER_LEVEL_DATA (ID, SITE_CODE, VALUE, DATE_TIMESTAMP) VALUES (9, 'W2', NULL, ?)", LAST_HOUR);
        assertThat((List<String>) JsonPath.read(call(get("/feign/hydrology/findListReal")), "$.data[*].code")).hasSize(6);
    }

    /** a day runs from 08:00 to 08:00: the 02:00 slot of the day before yesterday is yesterday's 02:00 */
    @Test
    void singleStationDayExportGivesEachDayItsOwnColumnAndItsHoursAfterMidnight() throws Exception {
        // W1 at 02:00 yesterday falls in the 08:00-to-08:00 day that starts the day before
        // yesterday, so it shows in that day's column.
        reading("SERV_WATER_LEVEL_DATA", 5, "W1", 2.8, YESTERDAY.plusHours(2));
        LocalDate before = YESTERDAY.toLocalDate().minusDays(1);
        // Two days are requested, the earlier first, and each gets its own column after the time
        // column.
        byte[] export = mvc.perform(get("/constrastStatistic/singleStationExport?staId=3&monitorType=水位&timeType=1&times=" + before + "," + YESTERDAY.toLocalDate()))
                .andReturn().getResponse().getContentAsByteArray();
        Sheet sheet = WorkbookFactory.create(new ByteArrayInputStream(export)).getSheetAt(0);
        org.apache.poi.ss.usermodel.DataFormatter cells = new org.apache.poi.ss.usermodel.DataFormatter();
        Map<String, List<String>> rows = new java.util.HashMap<>();
        // Rows from 2 on are keyed by the time text in column 0; columns 1 and 2 hold the two
        // days' values.
        for (int r = 2; r <= sheet.getLastRowNum(); r++) {
            rows.put(cells.formatCellValue(sheet.getRow(r).getCell(0)),
                    List.of(cells.formatCellValue(sheet.getRow(r).getCell(1)), cells.formatCellValue(sheet.getRow(r).getCell(2))));
        }
        // 02:00 shows 2.8 for the earlier day and nothing for yesterday.
        assertThat(rows.get("02:00:00")).containsExactly("2.8", "");
        // 10:00 shows W1's 3.0 only under yesterday.
        assertThat(rows.get("10:00:00")).containsExactly("", "3.0");
    }

    @Test
    void warningConfigHandsTheThresholdsToEwcAndNeedsThemAll() throws Exception {
        when(dataWarningApi.save(any())).thenReturn(Result.success(9L));
        // %s lets the same body be sent without and then with fiftyThreshold.
        String save = "{\"hydId\":3,\"hydType\":2,\"securityThreshold\":4.0,\"warningThreshold\":3.0,\"dangerThreshold\":5.0%s}";
        // Without fiftyThreshold the save is refused, so call gives empty.
        assertThat(call(post("/dataEarlyWarning/save").contentType(MediaType.APPLICATION_JSON).content(String.format(save, "")))).isEmpty();
        assertThat(call(post("/dataEarlyWarning/save").contentType(MediaType.APPLICATION_JSON).content(String.format(save, ",\"fiftyThreshold\":6.0"))))
                .contains("\"data\":9");
        org.mockito.ArgumentCaptor<DataWarningDTO> saved = org.mockito.ArgumentCaptor.forClass(DataWarningDTO.class);
        // Exactly one save reaches ewc, so the refused request never called it.
        org.mockito.Mockito.verify(dataWarningApi).save(saved.capture());
        // The thresholds travel as lower values in the order security, warning, danger, fifty.
        assertThat(saved.getValue().getParams()).extracting(DataWarningParamDTO::getLowerValue).containsExactly(4.0, 3.0, 5.0, 6.0);
    }

    @Test
    void levelReadingMarksTheStationOnlineAndEveryReadingNoticesTheUpdate() {
        DataWarningParamDTO param = new DataWarningParamDTO();
        param.setParamCode(HydWarningParamCodeEnum.WL_WARNING.getCode());
        // A WL_WARNING parameter with upper value 3.0, below the 3.5 the message carries.
        param.setUpperValue(3.0);
        DataWarningDTO warning = new DataWarningDTO();
        warning.setParams(List.of(param));
        when(dataWarningApi.page(any())).thenReturn(Result.success(new Page<DataWarningDTO>().setRecords(List.of(warning))));
        // A level message for W1 marks station ID 3 online.
        receive("water_level_real", "{\"STCD\":\"W1\",\"TM\":\"2024-05-01T08:00:00\",\"Z\":3.5}");
        assertThat(jdbc.queryForObject("SELECT IS_ONLINE FROM BASIC_HYDROLOGY_STATION WHERE ID = 3", Integer.class)).isEqualTo(1);
        // Each message type sends its own notice code on DATA_INFO_UPDATE; a blocked receive would
        // fail in notice().
        assertThat(notice()).contains("D000008");
        receive("rain_real", "{\"STCD\":\"R1\"}");
        assertThat(notice()).contains("D000009");
        receive("flux_real", "{\"code\":\"F1\"}");
        assertThat(notice()).contains("D000010");
        // no warning settings: the station is still marked, no notice follows
        when(dataWarningApi.page(any())).thenReturn(Result.fail());
        // W2's message has no TM; the station is still marked online.
        receive("water_level_real", "{\"STCD\":\"W2\",\"Z\":2.0}");
        assertThat(jdbc.queryForObject("SELECT IS_ONLINE FROM BASIC_HYDROLOGY_STATION WHERE ID = 4", Integer.class)).isEqualTo(1);
        // Nothing arrives within 500 ms, so no notice was sent.
        assertThat(output.receive(500, "DATA_INFO_UPDATE")).isNull();
    }

    /** readings of the last hour: a day job run just after midnight would count them as yesterday's */
    private void lastHour() {
        // IDs 3 and up keep clear of the seeded readings 1 and 2.
        reading("SERV_RAIN_FALL_DATA", 3, "R1", 2.0, LAST_HOUR);
        reading("SERV_RAIN_FALL_DATA", 4, "R2", 0.5, LAST_HOUR);
        reading("SERV_WATER_LEVEL_DATA", 3, "W2", 2.5, LAST_HOUR);
        // F1 at the last hour: real-time 12 and reported 120.
        flux(3, "F1", 12.0, 120.0, LAST_HOUR);
    }

    private void receive(String flag, String json) {
        // The listener reads the reading as a JSON string under jsonData.
        String body = JSON.toJSONString(Map.of("jsonData", json));
        // The flag header selects which reading type the DATA_STORE listener handles.
        Message<byte[]> message = MessageBuilder.withPayload(body.getBytes(StandardCharsets.UTF_8)).setHeader("flag", flag)
                .setHeader("contentType", "application/json").build();
        input.send(message, "DATA_STORE");
    }

    private String notice() {
        // Waits up to two seconds; if nothing arrives, receive returns null and getPayload throws,
        // failing the test.
        return new String(output.receive(2000, "DATA_INFO_UPDATE").getPayload(), StandardCharsets.UTF_8);
    }

    private List<String> stc(String table, LocalDateTime time) {
        // Rows are ordered by station ID and rendered as id:total:average.
        return jdbc.queryForList("SELECT HYD_STA_ID, TOTAL_VALUE, AVG_VALUE FROM " + table + " WHERE STC_TIME = ? ORDER BY HYD_STA_ID", time)
                .stream().map(r -> r.get("HYD_STA_ID") + ":" + number(r.get("TOTAL_VALUE")) + ":" + number(r.get("AVG_VALUE"))).collect(java.util.stream.Collectors.toList());
    }

    private static String number(Object value) {
        // Numbers print as doubles, so an integer 3 shows as 3.0; null columns show as null.
        return value == null ? "null" : String.valueOf(((Number) value).doubleValue());
    }

    /** the body of a successful answer; empty when the code refused the request */
    private String call(RequestBuilder request) throws Exception {
        try {
            String body = mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
            // A body counts as success only if it contains "code":1; any exception from the
            // request also gives empty.
            return body.contains("\"code\":1") ? body : "";
        } catch (Exception e) {
            return "";
        }
    }

    private void reading(String table, long id, String code, double value, LocalDateTime time) {
        jdbc.update("INSERT INTO " + table + " (ID, SITE_CODE, VALUE, DATE_TIMESTAMP) VALUES (?, ?, ?, ?)", id, code, value, time);
    }

    private void flux(long id, String code, double realTime, double report, LocalDateTime time) {
        // Flow speed, water level and temperature are fixed; the 15.0 temperature is what
        // STC_FLUX_HOUR's TEMP later shows.
        jdbc.update("INSERT INTO SERV_FLUX_DATA (ID, SITE_CODE, REAL_TIME_FLUX, REPORT_TIME_FLUX, FLOW_SPEED, WATER_LEVEL, TEMPERATURE, RECEIVED_TIME) "
                + "VALUES (?, ?, ?, ?, 1.0, 2.0, 15.0, ?)", id, code, realTime, report, time);
    }
}
