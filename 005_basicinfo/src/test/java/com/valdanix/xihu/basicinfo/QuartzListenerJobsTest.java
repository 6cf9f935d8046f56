/*
 * Runs basicinfo's scheduled jobs, stream listeners and curing-plan sender inside the Spring
 * context and checks the rows they leave behind. runJob takes a JobDetail bean by name, builds a
 * mocked JobExecutionContext that carries the real scheduler and that detail's JobDataMap,
 * autowires a new MyDetailQuartzJobBean and executes it. The job tests seed rows through the
 * mappers, stub remote APIs from the base class such as dataStoreApi, run one job and read the
 * rows back. The listener tests send messages to XIHU_DTS_DATA and DATA_INFO_UPDATE through the
 * test binder's InputDestination. The curing test reads XIHU_CURING_PLAN from OutputDestination.
 * The duty tests call WorkArrangeMessageJob.send directly and verify the DingTalk work notice.
 */
package com.valdanix.xihu.basicinfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.config.MyDetailQuartzJobBean;
import com.valdanix.xihu.basicinfo.dao.entity.CuringInfo;
import com.valdanix.xihu.basicinfo.dao.entity.DataInfo;
import com.valdanix.xihu.basicinfo.dao.entity.HydrologyStation;
import com.valdanix.xihu.basicinfo.dao.entity.ManHole;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleData;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleDay;
import com.valdanix.xihu.basicinfo.dao.entity.PondingOrder;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPoint;
import com.valdanix.xihu.basicinfo.dao.mapper.CuringInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.DataInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleDataMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleDayMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PondingOrderMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PondingPointMapper;
import com.valdanix.xihu.basicinfo.dao.entity.WaterQualityStation;
import com.valdanix.xihu.basicinfo.dao.mapper.WaterQualityStationMapper;
import com.valdanix.xihu.basicinfo.dto.rpc.FluxData;
import com.valdanix.xihu.basicinfo.dto.rpc.WaterQualityData;
import com.valdanix.xihu.basicinfo.common.enums.FactorEnum;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.basicinfo.dao.entity.OrgStaff;
import com.valdanix.xihu.basicinfo.dao.entity.VehicleLocation;
import com.valdanix.xihu.basicinfo.dao.mapper.VehicleLocationMapper;
import com.valdanix.xihu.basicinfo.dao.entity.WorkArrStaff;
import com.valdanix.xihu.basicinfo.dao.entity.WorkArrangeConfig;
import com.valdanix.xihu.basicinfo.dao.entity.WorkArrangement;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgStaffMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.WorkArrStaffMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.WorkArrangementMapper;
import com.valdanix.xihu.basicinfo.job.WorkArrangeMessageJob;
import com.valdanix.xihu.thirdpart.api.dto.NoticeTextDTO;
import java.time.format.DateTimeFormatter;
import org.mockito.ArgumentCaptor;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.annotation.Resource;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.junit.jupiter.api.Test;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.Scheduler;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.stream.binder.test.InputDestination;
import org.springframework.cloud.stream.binder.test.OutputDestination;
import org.springframework.context.ApplicationContext;
import org.springframework.messaging.Message;
import org.springframework.messaging.support.MessageBuilder;

/**
 * The Quartz jobs as QuartzConfig joins them (each JobDetail run through MyDetailQuartzJobBean), the push jobs'
 * manual trigger, the xihuconsumer and inputDataInfoUpdate listeners and the outputCuringPlan sender (test binder).
 */
class QuartzListenerJobsTest extends BasicinfoTestBase {

    /**
     * Supplies the JobDetail beans and the bean factory used to autowire each job bean.
     */
    @Autowired
    private ApplicationContext context;
    /**
     * Returned by the mocked job context as its scheduler.
     */
    @Autowired
    private Scheduler scheduler;
    /**
     * The assertions made right after each send rely on the listener having finished with the
     * message by the time send returns.
     */
    @Autowired
    private InputDestination input;
    /**
     * receive waits up to a timeout and returns null if nothing arrives.
     */
    @Autowired
    private OutputDestination output;
    @Resource
    private ManHoleMapper manHoleMapper;
    @Resource
    private ManHoleDataMapper manHoleDataMapper;
    @Resource
    private ManHoleDayMapper manHoleDayMapper;
    @Resource
    private PondingPointMapper pondingPointMapper;
    @Resource
    private PondingOrderMapper pondingOrderMapper;
    @Resource
    private HydrologyStationMapper hydrologyStationMapper;
    @Resource
    private DataInfoMapper dataInfoMapper;
    @Resource
    private CuringInfoMapper curingInfoMapper;
    @Resource
    private WaterQualityStationMapper waterQualityStationMapper;

    @Resource
    private VehicleLocationMapper vehicleLocationMapper;
    @Resource
    private OrgStaffMapper orgStaffMapper;
    @Resource
    private WorkArrangementMapper workArrangementMapper;
    @Resource
    private WorkArrStaffMapper workArrStaffMapper;
    /**
     * Called directly, with a chosen time and config, rather than through Quartz.
     */
    @Resource
    private WorkArrangeMessageJob workArrangeMessageJob;

    /** Runs one JobDetail of QuartzConfig the way the scheduler does. */
    private void runJob(String jobDetailName) throws Exception {
        // Fetched by bean name, which is also the key in getBeansOfType.
        JobDetail detail = context.getBean(jobDetailName, JobDetail.class);
        JobExecutionContext jobContext = mock(JobExecutionContext.class);
        when(jobContext.getScheduler()).thenReturn(scheduler);
        // The detail's own JobDataMap is the only job data the bean sees, as the merged map.
        when(jobContext.getMergedJobDataMap()).thenReturn(detail.getJobDataMap());
        // Created outside Spring, so autowireBean must inject its dependencies before execute.
        MyDetailQuartzJobBean job = new MyDetailQuartzJobBean();
        context.getAutowireCapableBeanFactory().autowireBean(job);
        // Any exception from the job reaches the caller; everyQuartzJobRunsItsBeanMethod catches
        // only JobExecutionException.
        job.execute(jobContext);
    }

    @Test
    void everyQuartzJobRunsItsBeanMethod() throws Exception {
        Map<String, JobDetail> details = context.getBeansOfType(JobDetail.class);
        // The number of JobDetail beans is pinned, so adding or removing a job means changing this
        // count.
        assertEquals(28, details.size());
        // Both APIs return successful empty lists, so the jobs that call them have a result to
        // work on.
        when(weatherEarlyWarningApi.getAll()).thenReturn(Result.success(List.of()));
        when(riverListApi.synchronize()).thenReturn(Result.success(List.of()));
        List<String> failed = new ArrayList<>();
        // Every job runs even after an earlier one fails. Each failure is kept with its root
        // cause, so the one assertion lists them all. Exceptions other than JobExecutionException
        // end the test at once.
        for (String name : details.keySet()) {
            try {
                runJob(name);
            } catch (JobExecutionException e) {
                failed.add(name + ": " + ExceptionUtils.getRootCause(e));
            }
        }
        assertEquals(List.of(), failed);
    }

    @Test
    void manHoleJobsTakeTheDataStoreReadingAndAverageTheDay() throws Exception {
        ManHole hole = new ManHole();
        hole.setMapNo("MH-1");
        hole.setTypeCode(3.0);
        hole.setIsMonitor(1);
        hole.setImei("IMEI-1");
        manHoleMapper.insert(hole);
        // Fully qualified because the entity ManHoleData is imported under the same simple name.
        com.valdanix.xihu.basicinfo.dto.rpc.ManHoleData reading = new com.valdanix.xihu.basicinfo.dto.rpc.ManHoleData();
        reading.setImei("IMEI-1");
        // The reading "1.234" is expected to be stored as 1.23, rounded to two decimal places.
        reading.setWaterLevel("1.234");
        reading.setEventTime(LocalDateTime.now());
        when(dataStoreApi.manHoleRealData("IMEI-1")).thenReturn(Result.success(reading));
        runJob("manHoleJobDetail");
        // insert fills in objectid1, which is used here as the key.
        ManHole saved = manHoleMapper.selectById(hole.getObjectid1());
        assertEquals(1.23, saved.getRealTimeValue());
        // A fresh reading marks the hole online, as 1.
        assertEquals(1, saved.getIsOnline());

        // Two readings, 1.0 and 2.0, at ten o'clock yesterday; the day job is expected to store
        // their mean, (1.0 + 2.0) / 2 = 1.5.
        LocalDateTime yesterday = LocalDate.now().minusDays(1).atTime(10, 0);
        for (String level : new String[]{"1.0", "2.0"}) {
            ManHoleData data = new ManHoleData();
            data.setImei("IMEI-1");
            data.setConvertedLevel(Double.valueOf(level));
            data.setEventTime(yesterday);
            manHoleDataMapper.insert(data);
        }
        runJob("manHoleDayJobDetail");
        // selectOne expects exactly one day row for IMEI-1.
        ManHoleDay day = manHoleDayMapper.selectOne(new LambdaQueryWrapper<ManHoleDay>().eq(ManHoleDay::getManHoleImei, "IMEI-1"));
        assertEquals(1.5, day.getAvgValue());
    }

    @Test
    void anUnreadableManHoleLevelLeavesTheOtherHolesRefreshed() throws Exception {
        for (String imei : new String[]{"IMEI-2", "IMEI-3"}) {
            ManHole hole = new ManHole();
            hole.setMapNo("MH-" + imei);
            hole.setTypeCode(3.0);
            hole.setIsMonitor(1);
            hole.setImei(imei);
            manHoleMapper.insert(hole);
            com.valdanix.xihu.basicinfo.dto.rpc.ManHoleData reading = new com.valdanix.xihu.basicinfo.dto.rpc.ManHoleData();
            reading.setImei(imei);
            // IMEI-2 gets an empty level that cannot be parsed, and IMEI-3 gets 0.5.
            reading.setWaterLevel("IMEI-2".equals(imei) ? "" : "0.5");
            reading.setEventTime(LocalDateTime.now());
            when(dataStoreApi.manHoleRealData(imei)).thenReturn(Result.success(reading));
        }
        // runJob must not throw. IMEI-3 still being updated shows that a bad reading on one hole
        // does not stop the rest.
        runJob("manHoleJobDetail");
        ManHole good = manHoleMapper.selectOne(new LambdaQueryWrapper<ManHole>().eq(ManHole::getImei, "IMEI-3"));
        assertEquals(0.5, good.getRealTimeValue());
    }

    @Test
    void fluxStationTakesItsFirstReadingAsHistoryMax() throws Exception {
        HydrologyStation station = new HydrologyStation();
        station.setCode("FX9");
        // The station is typed as a flux station, and its device code is the key the data store is
        // stubbed on.
        station.setMonitorType("流量");
        station.setMonitorDeviceCode("FX9");
        hydrologyStationMapper.insert(station);
        FluxData reading = new FluxData();
        reading.setReceivedTime(LocalDateTime.now());
        reading.setRealTimeFlux(3.2);
        when(dataStoreApi.fluxDataRealData("FX9")).thenReturn(Result.success(reading));
        runJob("fluxJobDetail");
        // The station had no history maximum, so the first reading, 3.2, becomes it.
        assertEquals(3.2, hydrologyStationMapper.selectById(station.getId()).getHistoryMax());
    }

    @Test
    void waterQualityGradeSixForMoreThanTwoDaysRaisesTheSixLevelAlarm() throws Exception {
        WaterQualityStation station = new WaterQualityStation();
        station.setDeviceCode("WQ9");
        // The station is already at grade 6, with the alarm off and the grade-6 period starting 49
        // hours ago, just past 48.
        station.setSynthesizeDecide(6L);
        station.setSixLevelAlarm(false);
        station.setSixLevelStartTime(LocalDateTime.now().minusHours(49));
        waterQualityStationMapper.insert(station);
        WaterQualityData reading = new WaterQualityData();
        // The reading's nd "5" is looked up as 5.0 against the ND factor standard, which is
        // stubbed to grade 6, so the station stays at grade 6.
        reading.setNd("5");
        reading.setTimeStamp(LocalDateTime.now());
        when(dataStoreApi.waterQualityRealData("WQ9")).thenReturn(Result.success(reading));
        when(factorStandardApi.getFactorStandard(5.0, FactorEnum.ND.getType())).thenReturn(Result.success(6L));
        runJob("waterQualityJobDetail");
        // Grade 6 held for more than two days switches the six-level alarm on.
        assertTrue(waterQualityStationMapper.selectById(station.getId()).getSixLevelAlarm());
    }

    @Test
    void pondingOrderAndVehicleJobsMarkStaleRecords() throws Exception {
        PondingPoint point = new PondingPoint();
        point.setName("文三路积水点");
        pondingPointMapper.insert(point);
        PondingOrder order = new PondingOrder();
        order.setPondingId(point.getObjectid());
        // The order's disposal time is an hour in the past, so the job marks its ponding point
        // overdue with 1.
        order.setDisposalTime(LocalDateTime.now().minusHours(1));
        pondingOrderMapper.insert(order);
        runJob("pondingOrderJobDetail");
        assertEquals(1, pondingPointMapper.selectById(point.getObjectid()).getIsOverdue());

        VehicleLocation boat = new VehicleLocation();
        boat.setCode("V-1");
        // Only the code and online state 1 are set; after the vehicle job the online state is
        // expected to be 0.
        boat.setOnlineState(1);
        vehicleLocationMapper.insert(boat);
        runJob("vehicleJobDetail");
        assertEquals(0, vehicleLocationMapper.selectById(boat.getId()).getOnlineState());
    }

    @Test
    void pushJobsRunOnDemand() throws Exception {
        // Both endpoints run the push jobs on request and answer true.
        mockMvc.perform(get("/pushData/pushData")).andExpect(jsonPath("$.data").value(true));
        mockMvc.perform(get("/pushData/pushHourData")).andExpect(jsonPath("$.data").value(true));
    }

    @Test
    void dutyReminderNoticesTodaysStaff() {
        OrgStaff staff = new OrgStaff();
        staff.setName("张三");
        staff.setContractPhone("13800000001");
        orgStaffMapper.insert(staff);
        WorkArrangement arrangement = new WorkArrangement();
        // Today's arrangement, at midnight, links staff member 张三 to the duty through a
        // WorkArrStaff row.
        arrangement.setWorkTime(LocalDate.now().atStartOfDay());
        workArrangementMapper.insert(arrangement);
        WorkArrStaff onDuty = new WorkArrStaff();
        onDuty.setWorkArrangementId(arrangement.getId());
        onDuty.setWorkStaffId(staff.getId());
        workArrStaffMapper.insert(onDuty);
        WorkArrangeConfig config = new WorkArrangeConfig();
        config.setRemindType(1);
        config.setTemplate("{name}，{date}请值班");
        // send is given a moment ten seconds ahead, the HH:mm:ss format and the time "08:00", with
        // remind type 1.
        workArrangeMessageJob.send(LocalDateTime.now().plusSeconds(10), DateTimeFormatter.ofPattern("HH:mm:ss"), config, "08:00");
        ArgumentCaptor<NoticeTextDTO> notice = ArgumentCaptor.forClass(NoticeTextDTO.class);
        // verify without a count requires exactly one notice, for the one staff member on duty.
        verify(dingTalkApi).sendMessageToWorkNotice(notice.capture());
        assertEquals(List.of("13800000001"), notice.getValue().getPhones());
        // The {name} placeholder in the template is filled with the staff name.
        assertTrue(notice.getValue().getMsg().startsWith("张三，"));
    }

    @Test
    void oneFailedDutyNoticeStillNoticesTheOtherStaff() {
        WorkArrangement arrangement = new WorkArrangement();
        // Tomorrow's arrangement is paired with remind type 2, and two staff members are on duty.
        arrangement.setWorkTime(LocalDate.now().plusDays(1).atStartOfDay());
        workArrangementMapper.insert(arrangement);
        for (String phone : new String[]{"13800000002", "13800000003"}) {
            OrgStaff staff = new OrgStaff();
            staff.setName("李四");
            staff.setContractPhone(phone);
            orgStaffMapper.insert(staff);
            WorkArrStaff onDuty = new WorkArrStaff();
            onDuty.setWorkArrangementId(arrangement.getId());
            onDuty.setWorkStaffId(staff.getId());
            workArrStaffMapper.insert(onDuty);
        }
        WorkArrangeConfig config = new WorkArrangeConfig();
        config.setRemindType(2);
        config.setTemplate("{name}，{date}请值班");
        // The first notice throws and the next one succeeds.
        when(dingTalkApi.sendMessageToWorkNotice(any())).thenThrow(new RuntimeException("钉钉不可用")).thenReturn(Result.success(true));
        workArrangeMessageJob.send(LocalDateTime.now().plusSeconds(10), DateTimeFormatter.ofPattern("HH:mm:ss"), config, "08:00");
        // Two attempts and no exception out of send show that the failure was caught and the
        // second staff member was still sent a notice.
        verify(dingTalkApi, times(2)).sendMessageToWorkNotice(any());
    }

    private static Message<String> dtsMessage(String flag, String jsonData) {
        // Wraps jsonData, which callers pass as an already escaped JSON string, in the envelope
        // the listener reads; the flag header selects how the message is handled.
        return MessageBuilder.withPayload("{\"code\":\"c\",\"type\":1,\"jsonData\":" + jsonData + "}")
                .setHeader("flag", flag).build();
    }

    @Test
    void waterLevelMessagesCreateThenUpdateTheStation() {
        // The same STCD is sent twice, an hour apart and with Z 2.5 and then 2.75. The first
        // message creates the station and the second updates it.
        input.send(dtsMessage("water_level_real",
                "\"{\\\"STCD\\\":\\\"WL9\\\",\\\"STNM\\\":\\\"古荡\\\",\\\"TM\\\":\\\"2026-01-01 08:00:00\\\",\\\"Z\\\":2.5}\""), "XIHU_DTS_DATA");
        input.send(dtsMessage("water_level_real",
                "\"{\\\"STCD\\\":\\\"WL9\\\",\\\"STNM\\\":\\\"古荡\\\",\\\"TM\\\":\\\"2026-01-01 09:00:00\\\",\\\"Z\\\":2.75}\""), "XIHU_DTS_DATA");
        HydrologyStation station = hydrologyStationMapper.selectOne(new LambdaQueryWrapper<HydrologyStation>()
                .eq(HydrologyStation::getCode, "WL9"));
        // The listener sets the monitor type 水位 for water-level messages.
        assertEquals("水位", station.getMonitorType());
        assertEquals(2.75, station.getRealValue());
        // The value time is taken from the second message's TM.
        assertEquals(LocalDateTime.of(2026, 1, 1, 9, 0), station.getRealValueTime());
    }

    @Test
    void rainMessagesCreateThenUpdateTheStation() {
        // Only the first rain message carries the X/Y coordinates.
        input.send(dtsMessage("rain_real", "\"{\\\"STCD\\\":\\\"RN9\\\",\\\"STNM\\\":\\\"留下\\\",\\\"TM\\\":\\\"2026-01-01 08:00:00\\\","
                + "\\\"DRP\\\":1.0,\\\"X\\\":120.1,\\\"Y\\\":30.2}\""), "XIHU_DTS_DATA");
        // no warning config for the station (ewc answers nothing): the reading is stored all the same
        input.send(dtsMessage("rain_real",
                "\"{\\\"STCD\\\":\\\"RN9\\\",\\\"STNM\\\":\\\"留下\\\",\\\"TM\\\":\\\"2026-01-01 09:00:00\\\",\\\"DRP\\\":8.0}\""), "XIHU_DTS_DATA");
        HydrologyStation station = hydrologyStationMapper.selectOne(new LambdaQueryWrapper<HydrologyStation>()
                .eq(HydrologyStation::getCode, "RN9"));
        assertEquals(8.0, station.getRealValue());
        assertEquals(2, station.getOneHour());
        // The longitude is stored as the string "120.1" and survives the second message, which has
        // no coordinates.
        assertEquals("120.1", station.getMonitorLongitude());
    }

    @Test
    void dataInfoUpdateMessageSetsTheDataTime() {
        DataInfo info = new DataInfo();
        info.setCode("DI-1");
        dataInfoMapper.insert(info);
        // The message matches the row by code and sets the ISO local date-time it carries.
        input.send(MessageBuilder.withPayload("{\"code\":\"DI-1\",\"dataUpdateTime\":\"2026-01-02T03:04:05\"}").build(),
                "DATA_INFO_UPDATE");
        assertEquals(LocalDateTime.of(2026, 1, 2, 3, 4, 5), dataInfoMapper.selectById(info.getId()).getDataUpdateTime());
    }

    @Test
    void riverCuringPlanIsSentOnOutputCuringPlan() throws Exception {
        CuringInfo curing = new CuringInfo();
        curing.setEntityId(42L);
        curing.setOrgId(7L);
        curingInfoMapper.insert(curing);
        // Generating a river plan for the curing row also publishes a message.
        mockMvc.perform(get("/curingInfo/generatePlan").param("id", curing.getId().toString()).param("type", "RIVER"))
                .andExpect(jsonPath("$.code").value(1));
        // Waits up to 2000 ms and gets null if nothing was sent, which assertNotNull turns into a
        // failure.
        Message<byte[]> sent = output.receive(2000, "XIHU_CURING_PLAN");
        assertNotNull(sent);
        // The payload carries the entity id 42.
        assertTrue(new String(sent.getPayload()).contains("42"));
        // isPlan is set to 1 once the plan has been generated.
        assertEquals(1, curingInfoMapper.selectById(curing.getId()).getIsPlan());
    }
}
