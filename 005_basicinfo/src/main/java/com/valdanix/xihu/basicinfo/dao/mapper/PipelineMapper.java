/*
 * Pipeline mapper with aggregate queries: total length by type, connections by mapno, and lengths
 * grouped under one LineStatisticsQuery as name/value pairs. @Mapper marks it for annotation-based
 * MyBatis registration.
 */
package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.basicinfo.dao.entity.Pipeline;
import com.valdanix.xihu.basicinfo.dto.NameValueDTO;
import com.valdanix.xihu.basicinfo.dto.pipeline.LineStatisticsQuery;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipeLineConnectDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 管线（管网） Mapper 接口
 * </p>
 */
@Mapper
public interface PipelineMapper extends BaseMapper<Pipeline> {

    /**
     * The return is a boxed Double, so it can be null when the query yields no value, and callers
     * must check it before unboxing.
     */
    Double countLength(@Param("type") String type);

    List<PipeLineConnectDTO> findConnectList(@Param("mapno") String mapno);

    List<NameValueDTO> lengthGroupTypeInfo(@Param("query") LineStatisticsQuery query);

    List<NameValueDTO> lengthGroupMaterial(@Param("query") LineStatisticsQuery query);
}
