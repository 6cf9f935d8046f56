package com.valdanix.xihu.epms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamExportRequest;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamListRequest;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamPageRequest;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamExportDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamListDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamPageDTO;
import com.valdanix.xihu.epms.dao.entity.Cofferdam;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 围堰监测结果信息 Mapper
 */
public interface CofferdamMapper extends BaseMapper<Cofferdam> {
    /** 详情 */
    CofferdamDTO detail(@Param("id") Long id);

    /** 监测结果page */
    Page<CofferdamPageDTO> page(Page page , @Param("req") CofferdamPageRequest req  );

    /** 导出 */
    List<CofferdamExportDTO> exportList(@Param("req") CofferdamExportRequest req);

    /** 历史事件page */
    Page<CofferdamPageDTO> historyPage(Page page , @Param("req") CofferdamPageRequest req  );

    /** 对比列表 */
    List<CofferdamListDTO> existList(@Param("req") CofferdamListRequest req);

    /** 根据id列表查询 */
    List<CofferdamPageDTO> listByIds(@Param("ids") List<Long> ids);
}
