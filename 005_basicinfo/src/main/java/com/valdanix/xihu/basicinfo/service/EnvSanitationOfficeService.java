package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.EnvSanitationOffice;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.envSanOffice.EnvSanOfficePageRequest;
import com.valdanix.xihu.basicinfo.dto.request.envSanOffice.EnvSanOfficeSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.envSanOffice.EnvSanOfficeDTO;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;

/**
 * <p>
 * envSan_office 服务类
 * </p>
 *
 */
public interface EnvSanitationOfficeService extends IService<EnvSanitationOffice> {

    /**
     * 保存
     *
     * @param request
     * @return
     */
    Long save(EnvSanOfficeSaveRequest request);

    /**
     * 分页
     *
     * @param request
     * @return
     */
    Page<EnvSanOfficeDTO> page(EnvSanOfficePageRequest request);

    /**
     * 列表
     *
     * @return
     */
    List<EnvSanOfficeDTO> listAll();

    /**
     * 批量删除
     *
     * @param request
     * @return
     */
    Boolean batchDelete(@RequestBody BatchDeleteRequest request);

    /**
     * 详情
     *
     * @param id
     * @return
     */
    EnvSanOfficeDTO detail(Long id);
}
