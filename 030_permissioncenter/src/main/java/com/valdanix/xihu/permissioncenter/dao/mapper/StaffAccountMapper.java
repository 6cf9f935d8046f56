/*
 * MyBatis-Plus mapper for StaffAccount rows. Beyond BaseMapper's CRUD, it declares paged and
 * unpaged queries whose request is bound as "req", and two bulk updates that
 * StaffAccountDisableJob runs.
 */
package com.valdanix.xihu.permissioncenter.dao.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountPageDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountPageRequest;
import com.valdanix.xihu.permissioncenter.dao.entity.StaffAccount;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 人员账户表 Mapper 接口
 * </p>
 *
 */
public interface StaffAccountMapper extends BaseMapper<StaffAccount> {

    /**
     * The Page argument carries the paging settings, and its type is returned filled with results.
     */
    Page<StaffAccountPageDTO> page(Page page, @Param("req") StaffAccountPageRequest req);

    List<StaffAccountPageDTO> list(@Param("req") StaffAccountPageRequest req);

    int updateDisableAccount();

    /**
     * The job passes historyTime as one hour before the current time.
     */
    int updateAccountLoginFailureNumByTime(@Param("historyTime") LocalDateTime historyTime);
}
