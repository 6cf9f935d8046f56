/*
 * Gives LicProjFinalReportPic entities the inherited MyBatis-Plus CRUD methods and declares no
 * custom queries.
 */
package com.valdanix.xihu.epms.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.valdanix.xihu.epms.dao.entity.LicProjFinalReportPic;

public interface LicProjFinalReportPicMapper extends BaseMapper<LicProjFinalReportPic> {

}
