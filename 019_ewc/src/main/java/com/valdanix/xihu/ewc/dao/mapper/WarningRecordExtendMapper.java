/*
 * Adds two reads to the stock WarningRecordExtend CRUD, both keyed by a warning subject id and
 * returning WarningRecordExtendRes views instead of entities. One returns every extend row of the
 * subject's records; the other returns only the newest row per parameter.
 */
package com.valdanix.xihu.ewc.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.ewc.api.dto.WarningRecordExtendRes;
import com.valdanix.xihu.ewc.dao.entity.WarningRecordExtend;
import java.util.List;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface WarningRecordExtendMapper extends BaseMapper<WarningRecordExtend> {

    /**
     * 预警主体下所有记录的扩展属性
     */
    List<WarningRecordExtendRes> findList(@Param("infoId") Long infoId);

    /**
     * 预警主体下每个参数最新的扩展属性
     */
    List<WarningRecordExtendRes> findListMax(@Param("infoId") Long infoId);
}
