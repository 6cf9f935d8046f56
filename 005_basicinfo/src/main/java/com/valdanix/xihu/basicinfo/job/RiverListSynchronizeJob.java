/*
 * Pulls the full river list from RiverListApi, copies each DTO into a local RiverList entity, and
 * passes the whole list to RiverListBindService.synchronize in one call. Any exception along the
 * way, including one from a null result or null data, is logged and rethrown as UnifiedException,
 * so the end log line appears only on success.
 */
package com.valdanix.xihu.basicinfo.job;

import cn.hutool.core.bean.BeanUtil;

import com.google.common.collect.Lists;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.ras.RiverList;
import com.valdanix.xihu.basicinfo.service.RiverListBindService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.acs.RiverListDTO;
import com.valdanix.xihu.thirdpart.api.rpc.RiverListApi;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("riverListSynchronizeJob")
public class RiverListSynchronizeJob {

    private static final Logger log = LoggerFactory.getLogger(RiverListSynchronizeJob.class);


    @Resource
    private RiverListApi riverListApi;

    @Resource
    private RiverListBindService riverListBindService;

    /**
     * 定时任务-同步河道数据
     */
    public void execute() {

        log.info("riverListSynchronizeJob:start");

        try {
            //获取河流数据
            Result<List<RiverListDTO>> result = riverListApi.synchronize();
            List<RiverListDTO> data = result.getData();
            List<RiverList> riverLists = Lists.newArrayList();
            //转为本地对象
            data.forEach(d -> {
                RiverList r = new RiverList();
                // Hutool copies properties whose names match. A field that the DTO and the entity
                // name differently stays unset on the entity.
                BeanUtil.copyProperties(d, r);
                riverLists.add(r);
            });

            //同步数据
            riverListBindService.synchronize(riverLists);

        } catch (Exception e) {
            log.info(e.getMessage(), e);
            throw new UnifiedException("获取河流数据失败！");
        }


        log.info("riverListSynchronizeJob:end");

    }


}
