package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.AccumulateArchives;
import com.valdanix.xihu.basicinfo.dto.request.AccumulateArchivesQuery;
import com.valdanix.xihu.basicinfo.dto.request.AccumulateArchivesSaveDTO;
import com.valdanix.xihu.basicinfo.dto.response.AccumulateArchivesDTO;

import java.util.Set;

import org.springframework.data.domain.Pageable;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 积水档案 服务类
 * </p>
 */
public interface AccumulateArchivesService extends IService<AccumulateArchives> {

    /**
     * 新增
     * @param accumulateArchivesSaveDTO 积水档案保存实体
     * @return 是否成功
     */
    Boolean save(AccumulateArchivesSaveDTO accumulateArchivesSaveDTO);

    /**
     * 更新
     * @param AccumulateArchivesSaveDTO 积水档案保存实体
     * @return 是否成功
     */
    Boolean update(AccumulateArchivesSaveDTO AccumulateArchivesSaveDTO);

    /**
     * 删除
     * @param ids id列表
     * @return 是否成功
     */
    Boolean delete(Set<Long> ids);

    /**
     * 分页
     * @param pageable 分页参数
     * @param query 积水档案查询参数
     * @return 积水档案分页信息
     */
    IPage<AccumulateArchivesDTO> page(Pageable pageable, AccumulateArchivesQuery query);

    /**
     * 详情
     * @param id id
     * @return 积水档案信息
     */
    AccumulateArchivesDTO detail(Long id);

    /**
     * 导入
     * @param file 文件
     * @return 导入条数
     */
    int importExcel(MultipartFile file);
}
