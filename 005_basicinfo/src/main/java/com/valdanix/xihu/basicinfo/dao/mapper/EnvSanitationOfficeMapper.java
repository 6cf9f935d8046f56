package com.valdanix.xihu.basicinfo.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.dao.entity.EnvSanitationOffice;
import com.valdanix.xihu.basicinfo.dto.request.envSanOffice.EnvSanOfficePageRequest;
import com.valdanix.xihu.basicinfo.dto.response.envSanOffice.EnvSanOfficeDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 环保环卫办公室信息表 Mapper 接口
 * </p>
 *
 */
public interface EnvSanitationOfficeMapper extends BaseMapper<EnvSanitationOffice> {

    /**
     * 分页查询
     */
    Page<EnvSanOfficeDTO> page(Page page,@Param("req") EnvSanOfficePageRequest req);

    /**
     * 列表查询
     */
    List<EnvSanOfficeDTO> listAll();

}
