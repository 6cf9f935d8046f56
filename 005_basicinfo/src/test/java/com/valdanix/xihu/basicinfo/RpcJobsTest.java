/*
 * Checks the feign-prefixed endpoints on the shared context of BasicinfoTestBase, inserting rows
 * through mappers and reading them back with MockMvc.
 */
package com.valdanix.xihu.basicinfo;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.valdanix.xihu.basicinfo.dao.entity.ManHoleData;
import com.valdanix.xihu.basicinfo.dao.entity.MicroWater;
import com.valdanix.xihu.basicinfo.dao.entity.Road;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleDataMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.MicroWaterMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RoadMapper;
import java.time.LocalDateTime;
import javax.annotation.Resource;
import org.junit.jupiter.api.Test;

/**
 * The feign/... endpoints answer on the paths their 004 Feign clients call (RoadApi, MicroWaterApi, ManHoleApi).
 */
class RpcJobsTest extends BasicinfoTestBase {

    @Resource
    private RoadMapper roadMapper;
    @Resource
    private MicroWaterMapper microWaterMapper;
    @Resource
    private ManHoleDataMapper manHoleDataMapper;

    @Test
    void roadAndMicroWaterAnswerOnTheirClientPaths() throws Exception {
        // The road is inserted directly, and its generated id is the key for the detail lookup.
        Road road = new Road();
        road.setName("文三路");
        roadMapper.insert(road);
        mockMvc.perform(get("/feign/road/detail").param("id", road.getId().toString()))
                .andExpect(jsonPath("$.data.name").value("文三路"));
        MicroWater water = new MicroWater();
        water.setName("古荡小池");
        microWaterMapper.insert(water);
        // listAll returns all micro waters, so the filter only checks that this one is present.
        mockMvc.perform(get("/feign/microWater/listAll")).andExpect(jsonPath("$.data[?(@.name=='古荡小池')]").exists());
    }

    @Test
    void manHoleRpcReadsTheNewestReadings() throws Exception {
        // Two readings for one IMEI, one hour apart (8:00 and 9:00).
        for (int hour : new int[]{8, 9}) {
            ManHoleData data = new ManHoleData();
            data.setImei("RPC-IMEI");
            data.setEventTime(LocalDateTime.of(2030, 1, 1, hour, 0));
            manHoleDataMapper.insert(data);
        }
        // UpToDate returns the later of the two readings.
        mockMvc.perform(get("/feign/manHole/selectManHoleUpToDate").param("imei", "RPC-IMEI"))
                .andExpect(jsonPath("$.data.eventTime").value("2030-01-01T09:00:00"));
        // ByTime returns the latest reading not after the given time: of 8:00 and 9:00 with 8:30
        // given, it is 8:00.
        mockMvc.perform(get("/feign/manHole/selectManHoleUpToDateByTime").param("imei", "RPC-IMEI").param("time", "2030-01-01 08:30:00"))
                .andExpect(jsonPath("$.data.eventTime").value("2030-01-01T08:00:00"));
        // selectManHoleSecond takes no parameter; the test expects two entries.
        mockMvc.perform(get("/feign/manHole/selectManHoleSecond")).andExpect(jsonPath("$.data.length()").value(2));
    }
}
