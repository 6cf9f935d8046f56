/*
 * Checks whether each sluice or pump station with a data code is online, and notifies river
 * managers about offline ones. updateStationIsOnline first marks each loaded station offline, then
 * sets it online only if its latest real-time record is less than 30 minutes old, and saves all
 * stations in one batch. Then, for each offline station tied to a river, it sends a reminder to
 * the contact of the river's managing unit. The save and the messaging both read the same
 * in-memory isOnline values.
 */
package com.valdanix.xihu.basicinfo.job;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.api.DataStoreApi;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Station;
import com.valdanix.xihu.basicinfo.dao.mapper.StationMapper;
import com.valdanix.xihu.basicinfo.dto.response.GatePumpRealDataDTO;
import com.valdanix.xihu.basicinfo.dto.response.ManageInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.StationDataDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.service.ManageInfoService;
import com.valdanix.xihu.basicinfo.service.StationService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.message.api.dto.MessageDTO;
import com.valdanix.xihu.message.api.enums.MessageLevelEnum;
import com.valdanix.xihu.message.api.rpc.MessageApi;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 闸泵站定时器
 */
@Component("stationJob")
public class StationJob {

    private static final Logger log = LoggerFactory.getLogger(StationJob.class);


    @Resource
    private DataStoreApi dataStoreApi;
    @Resource
    private StationMapper stationMapper;

    @Resource
    private StationService stationService;

    @Resource
    private ManageInfoService manageInfoService;

    @Resource
    private MessageApi messageApi;

    /**
     * 定时器-校验闸泵站是否在线
     */
    public void updateStationIsOnline() {
        log.info("更新闸泵站是否在线定时器启动");
        // The query excludes null data codes but not empty ones. Empty codes are caught by the
        // StringUtils check below, and those stations stay offline.
        List<Station> stations = stationMapper.selectList(new LambdaQueryWrapper<Station>()
                .isNotNull(Station::getDataCode));

        if (!CollectionUtils.isEmpty(stations)) {

            stations.forEach(s -> {
                try {
                    // Offline is the default. Every path that does not reach the freshness test,
                    // including a caught UnifiedException, leaves the station offline.
                    s.setIsOnline(0);
                    if (!StringUtils.isEmpty(s.getDataCode())) {
                        Result<List<GatePumpRealDataDTO>> listResult = dataStoreApi.realData(s.getDataCode());
                        if (listResult != null && !CollectionUtils.isEmpty(listResult.getData())) {
                            // Only the first record in the result is checked, and its station data
                            // time decides the status.
                            GatePumpRealDataDTO gatePumpRealDataDTO = listResult.getData().get(0);
                            StationDataDTO stationDataDTO = gatePumpRealDataDTO.getStationDataDTO();
                            if (stationDataDTO != null && stationDataDTO.getTime() != null) {
                                // toMinutes truncates, so a record 29 min 59 s old gives minutes =
                                // 29 and counts as online, while one 30 minutes old counts as
                                // offline. A record time in the future gives a negative duration
                                // and also counts as online.
                                Duration between = Duration.between(stationDataDTO.getTime(), LocalDateTime.now());
                                long minutes = between.toMinutes();
                                if (minutes >= 30) {
                                    s.setIsOnline(0);
                                } else {

                                    s.setIsOnline(1);
                                }
                            } else {
                                s.setIsOnline(0);
                            }
                        } else {
                            s.setIsOnline(0);
                        }
                    }

                } catch (UnifiedException e) {
                    log.error(e.getMessage(), e);
                }

            });

            // All loaded stations are saved, including offline ones and those whose check threw.
            stationService.saveOrUpdateBatch(stations);


            //如果为离线 发送消息通知
            stations.forEach(t -> {
                //如果离线且所属河道不为空
                if (t.getIsOnline().equals(0) && t.getRiverId() != null) {

                    // Only offline stations with a river id get here, and the managing unit is
                    // always looked up as a river. A station is messaged again on every run while
                    // it stays offline.
                    StringBuffer content = new StringBuffer();

                    content.append(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));

                    content.append(",");

                    content.append("自动化闸泵站：");

                    content.append(t.getName());

                    content.append("无法接收到信息！");


                    //管理单位
                    Result<ManageInfoDTO> manageInfoDTOResult;

                    manageInfoDTOResult = manageInfoService.findOneByEntityId(BusinessTypeEnum.RIVER, t.getRiverId());


                    // Nothing is sent without a managing unit and its contract id. There is no try
                    // block, so a failing lookup or send ends the run after the save.
                    if (manageInfoDTOResult != null && manageInfoDTOResult.getData() != null && manageInfoDTOResult.getData().getContractId() != null) {

                        MessageDTO messageDTO = new MessageDTO();

                        messageDTO.setSendTime(LocalDateTime.now());

                        messageDTO.setUserId(manageInfoDTOResult.getData().getContractId());

                        messageDTO.setMsgLevel(MessageLevelEnum.REMIND.getType());

                        messageDTO.setContent(content.toString());

                        messageApi.send(messageDTO);
                    }
                }
            });
        }
        log.info("更新闸泵站是否在线定时器结束");
    }


}
