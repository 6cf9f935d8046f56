package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.AccumulateMonitorData;
import com.valdanix.xihu.basicinfo.dto.request.AccumulateMonitorDataQuery;
import com.valdanix.xihu.basicinfo.dto.request.AccumulateMonitorDataSaveDTO;
import com.valdanix.xihu.basicinfo.dto.response.AccumulateMonitorDataDTO;

import java.util.List;
import java.util.Set;

import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 *  积水监测数据表 服务类
 * </p>
 */
public interface AccumulateMonitorDataService extends IService<AccumulateMonitorData> {

    /**
     * 新增
     * @param accumulateMonitorDataSaveDTO 积水监测数据保存实体
     * @return 是否成功
     */
    Boolean save(AccumulateMonitorDataSaveDTO accumulateMonitorDataSaveDTO);

    /**
     * 更新
     * @param accumulateMonitorDataSaveDTO 积水监测数据保存实体
     * @return 是否成功
     */
    Boolean update(AccumulateMonitorDataSaveDTO accumulateMonitorDataSaveDTO);

    /**
     * 删除
     * @param ids id列表
     * @return 是否成功
     */
    Boolean delete(Set<Long> ids);

    /**
     * 分页
     * @param pageable 分页参数
     * @param query 积水监测数据分页请求参数
     * @return 积水监测数据视图
     */
    IPage<AccumulateMonitorDataDTO> page(Pageable pageable, AccumulateMonitorDataQuery query);

    /**
     * 列表
     * @param sort 排序参数
     * @param query 积水监测数据查询请求参数
     * @return 积水监测数据视图
     */
    List<AccumulateMonitorDataDTO> list(Sort sort, AccumulateMonitorDataQuery query);

    /**
     * 详情
     * @param id id
     * @return 积水监测数据视图
     */
    AccumulateMonitorDataDTO detail(Long id);

    /**
     * excel导入
     * @param file 文件
     * @return 导入条数
     */
    int importExcel(MultipartFile file);
}
