/*
 * Declares the cofferdam service on top of MyBatis-Plus IService<Cofferdam>, which already
 * provides generic CRUD. The added methods cover a cofferdam's lifecycle (save returning its id,
 * detail, delete, demolition), its queries (paged list, paged history, existing list, export rows)
 * and its statistics by count and by situation. They also cover a geometry update and a
 * picture-updated-state refresh, which has no parameters and no return value.
 */
package com.valdanix.xihu.epms.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.epms.api.dto.GeoModel;
import com.valdanix.xihu.epms.api.dto.GeoSinPoint;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamExportRequest;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamListRequest;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamNumStatisticRequest;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamPageRequest;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamSaveRequest;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamExportDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamListDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamNumStatisticDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamPageDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamStiStatisticDTO;
import com.valdanix.xihu.epms.dao.entity.Cofferdam;

import java.util.List;
import java.util.Map;

/**
 * save is declared here with a CofferdamSaveRequest parameter and a Long return, so it overloads
 * rather than overrides the inherited IService save(entity); a caller that passes a Cofferdam
 * entity reaches the generic save instead.
 */
public interface CofferdamService extends IService<Cofferdam> {

    /**
     * Takes a geometry model of single points plus a string-keyed construction map whose expected
     * keys the signature does not fix, so callers and the implementation must agree on them.
     */
    void updateGeo(GeoModel<GeoSinPoint> model, Map<String, Object> construction);

    /**
     * 新增/编辑围堰
     *
     * @param cofferdamSaveRequest
     * @return
     */
    Long save(CofferdamSaveRequest cofferdamSaveRequest);

    /**
     * 围堰详情
     *
     * @param id 主键id
     * @return
     */
    CofferdamDTO detail(Long id);

    /**
     * 删除
     *
     * @param id
     * @return
     */
    Boolean delete(Long id);

    /**
     * 拆除
     *
     * @param id
     * @return
     */
    Boolean demolition(Long id);

    /**
     * 分页查询
     *
     * @param request
     * @return
     */
    Page<CofferdamPageDTO> page(CofferdamPageRequest request);

    /**
     * 围堰列表数据
     *
     * @return
     */
    List<CofferdamListDTO> existList(CofferdamListRequest request);

    /**
     * 围堰存在数据统计导出
     *
     * @param request
     */
    List<CofferdamExportDTO> export(CofferdamExportRequest request);

    /**
     * 拆除上传历史列表
     *
     * @param request
     * @return
     */
    Page<CofferdamPageDTO> history(CofferdamPageRequest request);

    /**
     * 数量统计
     *
     * @return
     */
    CofferdamNumStatisticDTO numStatistic(CofferdamNumStatisticRequest request);

    /**
     * 情况统计
     *
     * @return
     */
    CofferdamStiStatisticDTO situationStatistic(CofferdamExportRequest request);

    /**
     * 月度改造-围堰-图片更新状态
     */
    void updatePicUpdatedState();
}
