package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.AssayResult;
import com.valdanix.xihu.basicinfo.dto.request.AssayResultPageReq;
import com.valdanix.xihu.basicinfo.dto.request.AssayResultSaveReq;
import com.valdanix.xihu.basicinfo.dto.response.AssayResultDetailRes;
import com.valdanix.xihu.basicinfo.dto.response.AssayResultPageRes;

import java.util.Set;

import org.springframework.data.domain.Pageable;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 化验结果 服务类
 * </p>
 */
public interface AssayResultService extends IService<AssayResult> {

    /**
     * 新增
     * @param assayResultSaveReq 化验结果保存实体
     * @return 是否成功
     */
    Boolean save(AssayResultSaveReq assayResultSaveReq);

    /**
     * 更新
     * @param assayResultSaveReq 化验结果保存实体
     * @return 是否成功
     */
    Boolean update(AssayResultSaveReq assayResultSaveReq);
    /**
     * 删除
     * @param ids id列表
     * @return 是否成功
     */
    Boolean delete(Set<Long> ids);

    /**
     * 分页
     * @param pageable 分页参数
     * @param assayResultPageReq 化验结果分页请求参数
     * @return 化验结果分页视图
     */
    IPage<AssayResultPageRes> page(Pageable pageable, AssayResultPageReq assayResultPageReq);

    /**
     * app端分页
     * @param pageable 分页参数
     * @param assayResultPageReq 化验结果分页请求参数
     * @return 化验结果分页视图
     */
    IPage<AssayResultPageRes> appPage(Pageable pageable, AssayResultPageReq assayResultPageReq);

    /**
     * 详情
     * @param id id
     * @return 化验结果详情视图
     */
    AssayResultDetailRes detail(Long id);

    /**
     * excel导入
     * @param file 文件
     * @return 导入条数
     */
    int importExcel(MultipartFile file);
}
