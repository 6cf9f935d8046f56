/*
 * Pulls river cross-section data from the remote LineListApi and maps each returned DTO onto a
 * local entity of the same shape with BeanUtil.copyProperties. There are three independent entry
 * points. execute fetches the section list and maps it. lineDepthExecute and pointExecute fetch
 * depths and points for a caller-supplied list and hand the mapped entities to their service's
 * synchronize method. Each method wraps its whole body, so any remote or mapping failure is logged
 * and rethrown as a UnifiedException with a fixed message.
 */
package com.valdanix.xihu.basicinfo.job;

import cn.hutool.core.bean.BeanUtil;

import com.google.common.collect.Lists;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.ras.LineDepth;
import com.valdanix.xihu.basicinfo.dao.entity.ras.LineList;
import com.valdanix.xihu.basicinfo.dao.entity.ras.PointList;
import com.valdanix.xihu.basicinfo.service.LineDepthService;
import com.valdanix.xihu.basicinfo.service.LineListBindService;
import com.valdanix.xihu.basicinfo.service.PointListService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.acs.LineDepthDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.LineListDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.PointListDTO;
import com.valdanix.xihu.thirdpart.api.rpc.LineListApi;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @Description 调用河流断面同步接口
 */
@Component("lineListSynchronizeJob")
public class LineListSynchronizeJob {
    private static final Logger log = LoggerFactory.getLogger(LineListSynchronizeJob.class);

    /**
     * Remote client behind all three methods.
     */
    @Resource
    private LineListApi lineListApi;

    @Resource
    private LineListBindService lineListBindService;

    @Resource
    private LineDepthService lineDepthService;

    @Resource
    private PointListService pointListService;

    public void execute() {
        log.info("lineListSynchronizeJob:start");

        try {
            // A null Result or null data list throws inside the try and surfaces as
            // UnifiedException; the original exception is kept only in the log.
            Result<List<LineListDTO>> result = lineListApi.synchronize();
            List<LineListDTO> data = result.getData();
            List<LineList> lineLists = Lists.newArrayList();
            data.forEach(d -> {
                LineList l = new LineList();
                // Properties are copied by matching names, so a DTO field with no same-named
                // entity property is dropped.
                BeanUtil.copyProperties(d, l);
                lineLists.add(l);
            });
        } catch (Exception e) {
            log.info(e.getMessage(), e);
            throw new UnifiedException("获取河流断面数据失败！");
        }

        log.info("lineListSynchronizeJob:end");
    }

    public void lineDepthExecute(List<String> collect) {
        log.info("lineDepthExecute:start");
        try {
            // The collect list is forwarded unchanged to the remote call.
            Result<List<LineDepthDTO>> listResult = lineListApi.lineDepthSynchronize(collect);
            List<LineDepthDTO> data = listResult.getData();
            List<LineDepth> lineDepths = Lists.newArrayList();
            data.forEach(d -> {
                LineDepth l = new LineDepth();
                BeanUtil.copyProperties(d, l);
                lineDepths.add(l);
            });
            // The service is called only after every DTO has been mapped, so a mapping failure
            // sends nothing to it.
            lineDepthService.lineDepthSynchronize(lineDepths);
        } catch (Exception e) {
            log.info(e.getMessage(), e);
            throw new UnifiedException("获取河流断面数据失败！");
        }
        log.info("lineDepthExecute:end");
    }

    public void pointExecute(List<String> collect) {
        log.info("pointExecute:start");
        try {
            Result<List<PointListDTO>> result = lineListApi.pointSynchronize(collect);
            // The raw Result is logged before its data is read, so a failing sync still leaves the
            // response in the log.
            log.info(result.toString());
            List<PointListDTO> data = result.getData();
            List<PointList> pointLists = Lists.newArrayList();
            data.forEach(p -> {
                PointList l = new PointList();
                BeanUtil.copyProperties(p, l);
                pointLists.add(l);
            });
            pointListService.pointSynchronize(pointLists);
        } catch (Exception e) {
            log.info(e.getMessage(), e);
            // Same wrapping as the other methods, with a message specific to points.
            throw new UnifiedException("获取河流断面点数据失败！");
        }
        log.info("pointExecute:end");
    }


}
