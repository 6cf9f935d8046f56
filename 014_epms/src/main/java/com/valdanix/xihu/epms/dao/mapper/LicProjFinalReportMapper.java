/*
 * Gives LicProjFinalReport entities the inherited MyBatis-Plus CRUD methods, with no custom
 * queries.
 */
package com.valdanix.xihu.epms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.epms.dao.entity.LicProjFinalReport;

public interface LicProjFinalReportMapper extends BaseMapper<LicProjFinalReport> {

}
