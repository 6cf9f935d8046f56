/*
 * Consumes data-time update messages from the inputDataInfoUpdate binding. It finds the DataInfo
 * whose code matches the message and records the new data update time on it. It then collects the
 * resources linked to that DataInfo and marks every subscription on those resources with visit
 * state 2 and the same update time. A message whose code matches no DataInfo changes nothing.
 */
package com.valdanix.xihu.basicinfo.message;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.dao.entity.DataInfo;
import com.valdanix.xihu.basicinfo.dao.entity.DataResource;
import com.valdanix.xihu.basicinfo.dao.entity.ResourceSubscribe;
import com.valdanix.xihu.basicinfo.message.dto.DataInfoUpdateDTO;
import com.valdanix.xihu.basicinfo.service.DataInfoService;
import com.valdanix.xihu.basicinfo.service.DataResourceService;
import com.valdanix.xihu.basicinfo.service.ResourceSubscribeService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.stream.annotation.EnableBinding;
import org.springframework.cloud.stream.annotation.StreamListener;
import org.springframework.messaging.handler.annotation.Payload;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 执行数据更新时间消息消费
 * </p>
 */
@EnableBinding(DataInfoUpdateInputHandler.class)
public class DataUpdateConfig {

    private static final Logger log = LoggerFactory.getLogger(DataUpdateConfig.class);

    @Resource
    private DataInfoService dataInfoService;

    @Resource
    private DataResourceService dataResourceService;

    @Resource
    private ResourceSubscribeService resourceSubscribeService;

    @StreamListener("inputDataInfoUpdate")
    public void dataInfoUpdateInput(@Payload DataInfoUpdateDTO dataInfoUpdateDTO) {
        log.info("dataInfoUpdate msg arrive !!!" + dataInfoUpdateDTO);
        if (dataInfoUpdateDTO == null) {
            log.error("接受消息为空！");
            return;
        }

        // getOne expects at most one DataInfo per code; under MyBatis-Plus defaults, several
        // matching rows make it throw instead of picking one.
        DataInfo dataInfo = dataInfoService.getOne(new LambdaQueryWrapper<DataInfo>().eq(DataInfo::getCode, dataInfoUpdateDTO.getCode()));
        if (dataInfo != null) {
            //更新数据时间
            dataInfoService.updateDataTime(dataInfoUpdateDTO.getCode(), dataInfoUpdateDTO.getDataUpdateTime());

            // DataResource rows map this data id to resource ids; a data item linked to no
            // resource leaves resourceIds empty and ends the handling.
            List<DataResource> dataResourceList = dataResourceService.list(new LambdaQueryWrapper<DataResource>()
                    .eq(DataResource::getDataId, dataInfo.getId()));

            List<Long> resourceIds = new ArrayList<>();
            if (!CollectionUtils.isEmpty(dataResourceList)) {
                resourceIds.addAll(dataResourceList.stream().map(t -> t.getResourceId()).collect(Collectors.toList()));
            }
            // The subscription update runs only when at least one resource id exists, so no IN
            // clause is built from an empty list.
            if (!CollectionUtils.isEmpty(resourceIds)) {
                // Only the fields set on this entity are written, for all subscriptions whose
                // resource id is in the list; MyBatis-Plus skips null fields by default.
                ResourceSubscribe resourceSubscribe = new ResourceSubscribe();
                //资源访问更新 已更新
                resourceSubscribe.setResourceVisitState(2);
                resourceSubscribe.setDataUpdateTime(dataInfoUpdateDTO.getDataUpdateTime());
                resourceSubscribeService.update(resourceSubscribe, new LambdaQueryWrapper<ResourceSubscribe>()
                        .in(ResourceSubscribe::getResourceId, resourceIds));
            }
        }
    }
}
