/*
 * Handles create, update, delete, detail, paged queries and Excel import for assay result records,
 * building on MyBatis-Plus's ServiceImpl, whose baseMapper and page method work on the AssayResult
 * table. save and update stamp the data source as 2, while importExcel leaves that field as copied
 * from the spreadsheet row. Read methods copy each entity into a response object and then turn its
 * sample point id into a name through SamplingPointMapper. page and appPage apply the same filters
 * but differ in sort column, and only page loads staff names through OrgStaffService.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.file.ExcelUtil;
import com.valdanix.xihu.basicinfo.dao.entity.AssayResult;
import com.valdanix.xihu.basicinfo.dao.entity.OrgStaff;
import com.valdanix.xihu.basicinfo.dao.entity.SamplingPoint;
import com.valdanix.xihu.basicinfo.dao.mapper.AssayResultMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.SamplingPointMapper;
import com.valdanix.xihu.basicinfo.dto.request.AssayResultPageReq;
import com.valdanix.xihu.basicinfo.dto.request.AssayResultSaveReq;
import com.valdanix.xihu.basicinfo.dto.response.AssayResultDetailRes;
import com.valdanix.xihu.basicinfo.dto.response.AssayResultPageRes;
import com.valdanix.xihu.basicinfo.dto.vo.AssayResultImportVo;
import com.valdanix.xihu.basicinfo.service.AssayResultService;
import com.valdanix.xihu.basicinfo.service.OrgStaffService;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

@Service
public class AssayResultServiceImpl extends ServiceImpl<AssayResultMapper, AssayResult> implements AssayResultService {

    private static final Logger log = LoggerFactory.getLogger(
            AssayResultServiceImpl.class);

    /**
     * Resolves sample points by id for detail and paging, and by name during import.
     */
    @Resource
    private SamplingPointMapper samplingPointMapper;

    /**
     * Consulted only by page, which loads the full staff list to map ids to names.
     */
    @Resource
    private OrgStaffService orgStaffService;
    @Override
    public Boolean save(AssayResultSaveReq req) {
        AssayResult assayResult = new AssayResult();
        // Copies every same-named property from the request; the data source is set afterwards, so
        // any value the request carried is replaced by 2.
        BeanUtils.copyProperties(req, assayResult);
        // 新增
        assayResult.setDataSource(2);
        int insert = baseMapper.insert(assayResult);
        // True when the insert reported at least one affected row.
        return insert > 0;
    }

    @Override
    public Boolean update(AssayResultSaveReq req) {
        AssayResult assayResult = baseMapper.selectById(req.getId());
        // An unknown id raises UnifiedException instead of returning false.
        if(assayResult==null){
            throw new UnifiedException("数据为空");
        }
        // Spring's copyProperties copies null request values too, onto the entity just loaded from
        // the database.
        BeanUtils.copyProperties(req, assayResult);
        assayResult.setDataSource(2);
        int insert = baseMapper.updateById(assayResult);
        return insert > 0;
    }

    @Override
    public Boolean delete(Set<Long> ids) {
        int i = baseMapper.deleteBatchIds(ids);
        // True only if every id was deleted; for ids {1, 2, 3} where 3 does not exist, 2 rows are
        // removed but the method returns false.
        return ids.size() == i;
    }

    @Override
    public AssayResultDetailRes detail(Long id) {
        AssayResultDetailRes res = new AssayResultDetailRes();
        // 根据id查询
        AssayResult assayResult = baseMapper.selectById(id);
        if(assayResult==null){
            throw new UnifiedException("数据为空");
        }
        BeanUtils.copyProperties(assayResult, res);
        // Looks the sample point up by the record's id; if nothing comes back, a second query adds
        // the condition that the deleted flag is true.
        SamplingPoint samplingPoint = samplingPointMapper.selectOne(new LambdaQueryWrapper<SamplingPoint>()
                .eq(SamplingPoint::getId, assayResult.getSamplePointId()));
        if(samplingPoint==null){
            samplingPoint = samplingPointMapper.selectOne(new LambdaQueryWrapper<SamplingPoint>()
                    .eq(SamplingPoint::getId, assayResult.getSamplePointId())
                    .eq(SamplingPoint::getDeleted,true)
            );
        }
        // When neither lookup finds a point, the sample point name stays unset rather than
        // failing.
        if(samplingPoint!=null){
            res.setSamplePointName(samplingPoint.getName());
        }
        Map<String, String> userMap = new HashMap<>(16);


        // Each name is filled only when its id is non-empty and the map holds that id; otherwise
        // the name field keeps whatever copyProperties left.
        if(!StringUtils.isEmpty(res.getAssayUserId())&&!userMap.isEmpty()&&userMap.containsKey(res.getAssayUserId())){
            res.setAssayUserName(userMap.get(res.getAssayUserId()));
        }
        if(!StringUtils.isEmpty(res.getSampleUserId())&&!userMap.isEmpty()&&userMap.containsKey(res.getSampleUserId())){
            res.setSampleUserName(userMap.get(res.getSampleUserId()));
        }
        if(!StringUtils.isEmpty(res.getCreatorId())&&!userMap.isEmpty()&&userMap.containsKey(res.getCreatorId())){
            res.setCreatorName(userMap.get(res.getCreatorId()));
        }
        return res;
    }

    @Override
    public IPage<AssayResultPageRes> page(Pageable pageable, AssayResultPageReq req) {
        // The returned page keeps the caller's zero-based page number, while the query page below
        // adds one because MyBatis-Plus pages start at 1; Pageable page 0 fetches query page 1.
        IPage<AssayResultPageRes> resultData = new Page(
                pageable.getPageNumber(), pageable.getPageSize());
        List<AssayResultPageRes> dataList = new ArrayList<>();
        Page<AssayResult> page = new Page(pageable.getPageNumber() + 1, pageable.getPageSize());

        QueryWrapper<AssayResult> queryWrapper = new QueryWrapper<>();
        Map<Long, String> userMap = new HashMap<>(16);
        // Conditions added through separate lambda() calls land on the same wrapper and are
        // combined with AND.
        if(Objects.nonNull(req.getDataSource())){
            queryWrapper.lambda().eq(AssayResult::getDataSource, req.getDataSource());
        }

        // 负责人名称查询
        List<OrgStaff> list = orgStaffService.list();
        if(CollUtil.isNotEmpty(list)){
            // Maps each staff id to its name for the three name lookups per record.
            userMap.putAll(list.stream().collect(Collectors.toMap(OrgStaff::getId,OrgStaff::getName)));
        }


        // Each condition is applied only when its request value is non-null, and the bounds are
        // inclusive; the create-time bounds filter on sampleTime, and results are newest sample
        // first.
        queryWrapper.lambda()
                .eq(req.getSamplePointId() != null, AssayResult::getSamplePointId, req.getSamplePointId())
                .ge(req.getStartAssayTime() != null, AssayResult::getAssayTime, req.getStartAssayTime())
                .le(req.getEndAssayTime() != null, AssayResult::getAssayTime, req.getEndAssayTime())
                .ge(Objects.nonNull(req.getStartCreateTime()), AssayResult::getSampleTime, req.getStartCreateTime())
                .le(Objects.nonNull(req.getEndCreateTime()), AssayResult::getSampleTime, req.getEndCreateTime())
                .orderByDesc(AssayResult::getSampleTime);
        // Runs the count and the page query, filling the page's records and total.
        page(page, queryWrapper);
        // Skipping this block on an empty page also avoids issuing an IN query with no ids.
        if (CollectionUtil.isNotEmpty(page.getRecords())) {
            Map<Long, SamplingPoint> samplingPointMap = new HashMap<>(16);
            // Collects distinct point ids so all names come from one IN query instead of one query
            // per record.
            Set<Long> samplePointIds = page.getRecords().stream().map(AssayResult::getSamplePointId).collect(Collectors.toSet());
            List<SamplingPoint> samplingPoints = samplingPointMapper.selectList(new LambdaQueryWrapper<SamplingPoint>().in(SamplingPoint::getId, samplePointIds));
            if(CollectionUtil.isNotEmpty(samplingPoints)){
                samplingPointMap.putAll(samplingPoints.stream().collect(Collectors.toMap(SamplingPoint::getId, Function.identity())));
            }
            page.getRecords().forEach(i -> {
                AssayResultPageRes res = new AssayResultPageRes();
                BeanUtils.copyProperties(i, res);

                if(!StringUtils.isEmpty(res.getAssayUserId())&&!userMap.isEmpty()&&userMap.containsKey(res.getAssayUserId())){
                    res.setAssayUserName(userMap.get(res.getAssayUserId()));
                }
                if(!StringUtils.isEmpty(res.getSampleUserId())&&!userMap.isEmpty()&&userMap.containsKey(res.getSampleUserId())){
                    res.setSampleUserName(userMap.get(res.getSampleUserId()));
                }
                if(!StringUtils.isEmpty(res.getCreatorId())&&!userMap.isEmpty()&&userMap.containsKey(res.getCreatorId())){
                    res.setCreatorName(userMap.get(res.getCreatorId()));
                }
                // Records whose point is absent from the map keep a null sample point name.
                SamplingPoint samplingPoint = samplingPointMap.get(res.getSamplePointId());
                if(samplingPoint != null){
                    res.setSamplePointName(samplingPoint.getName());
                }
                dataList.add(res);
            });
        }
        resultData.setRecords(dataList);
        // The total comes from the query page, so it counts all matching rows, not just this page.
        resultData.setTotal(page.getTotal());
        return resultData;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int importExcel(MultipartFile file) {
        // Stays 0 unless a non-empty sheet is parsed and saved in full.
        int b=0;
        try {
            InputStream inputStream = file.getInputStream();
            List<AssayResultImportVo> vos = ExcelUtil.getInputList(inputStream,AssayResultImportVo.class,1,1);
            if(vos!=null&&vos.isEmpty()==false){

                Map<String, SamplingPoint> samplingPointMap = new HashMap<>(16);
                // Loads every sampling point and keys it by name; two points sharing a name make
                // toMap throw IllegalStateException, which surfaces as the generic import failure.
                List<SamplingPoint> samplingPoints = samplingPointMapper.selectList(null);
                if(CollectionUtil.isNotEmpty(samplingPoints)){
                    samplingPointMap.putAll(samplingPoints.stream().collect(Collectors.toMap(SamplingPoint::getName, Function.identity())));
                }
                List<AssayResult> data = new ArrayList<>();
                // Every row is validated and converted before anything is written, so one bad row
                // aborts the import with no rows saved; messages number rows from 1, e.g. the
                // third parsed row reports 第3行.
                for (int i = 0; i < vos.size(); i++) {
                    //非空判断
                    if(StringUtils.isEmpty(vos.get(i).getSamplePointName())){
                        throw new UnifiedException("第"+(i+1)+"行河道清淤断面是必填项，不可为空，请修改后重新导入。");
                    }
                    //转换数据
                    AssayResult info = new AssayResult();
                    BeanUtils.copyProperties(vos.get(i), info);
                    // The sheet's point name must match an existing point's name exactly; the
                    // matched point's id replaces the name.
                    SamplingPoint r = samplingPointMap.get(vos.get(i).getSamplePointName());
                    if(r == null){
                        throw new UnifiedException("第"+(i+1)+"行河道名称不符合要求，请修改后重新导入。");
                    }
                    info.setSamplePointId(r.getId());
                    data.add(info);
                }
                // saveOrUpdateBatch chooses insert or update per entity by its id; on success the
                // count reported is the number of parsed rows.
                if(!data.isEmpty()&& saveOrUpdateBatch(data)){
                    b = vos.size();
                }
            }
        } catch (UnifiedException e) {
            // Rethrows validation errors with their row-specific message kept, which also rolls
            // back the transaction.
            throw new UnifiedException(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            // Any other failure, such as an unreadable file, is printed and replaced with a
            // generic message; rollbackFor covers it as well.
            throw new UnifiedException("导入失败");
        }
        return b;
    }

    /**
     * Same filters and paging conversion as page, but sorted by createTime descending and without
     * loading staff names.
     */
    @Override
    public IPage<AssayResultPageRes> appPage(Pageable pageable, AssayResultPageReq req) {
        IPage<AssayResultPageRes> resultData = new Page(
                pageable.getPageNumber(), pageable.getPageSize());
        List<AssayResultPageRes> dataList = new ArrayList<>();
        // Starts empty and is never filled here, so the name checks below find no entries.
        Map<String, String> userMap = new HashMap<>(16);


        // Zero-based Pageable number plus one gives MyBatis-Plus's one-based page; the result
        // object keeps the original number.
        Page<AssayResult> page = new Page(pageable.getPageNumber() + 1, pageable.getPageSize());

        QueryWrapper<AssayResult> queryWrapper = new QueryWrapper<>();
        if(Objects.nonNull(req.getDataSource())){
            queryWrapper.lambda().eq(AssayResult::getDataSource, req.getDataSource());
        }

        queryWrapper.lambda()
                .eq(req.getSamplePointId() != null, AssayResult::getSamplePointId, req.getSamplePointId())
                .ge(req.getStartAssayTime() != null, AssayResult::getAssayTime, req.getStartAssayTime())
                .le(req.getEndAssayTime() != null, AssayResult::getAssayTime, req.getEndAssayTime())
                .ge(Objects.nonNull(req.getStartCreateTime()), AssayResult::getSampleTime, req.getStartCreateTime())
                .le(Objects.nonNull(req.getEndCreateTime()), AssayResult::getSampleTime, req.getEndCreateTime())
                .orderByDesc(AssayResult::getCreateTime);
        page(page, queryWrapper);
        if (CollectionUtil.isNotEmpty(page.getRecords())) {
            Map<Long, SamplingPoint> samplingPointMap = new HashMap<>(16);
            Set<Long> samplePointIds = page.getRecords().stream().map(AssayResult::getSamplePointId).collect(Collectors.toSet());
            // One IN query resolves all distinct point ids on this page; points not found leave
            // the name null.
            List<SamplingPoint> samplingPoints = samplingPointMapper.selectList(new LambdaQueryWrapper<SamplingPoint>().in(SamplingPoint::getId, samplePointIds));
            if(CollectionUtil.isNotEmpty(samplingPoints)){
                samplingPointMap.putAll(samplingPoints.stream().collect(Collectors.toMap(SamplingPoint::getId, Function.identity())));
            }
            page.getRecords().forEach(i -> {
                AssayResultPageRes res = new AssayResultPageRes();
                BeanUtils.copyProperties(i, res);

                if(!StringUtils.isEmpty(res.getAssayUserId())&&!userMap.isEmpty()&&userMap.containsKey(res.getAssayUserId())){
                    res.setAssayUserName(userMap.get(res.getAssayUserId()));
                }
                if(!StringUtils.isEmpty(res.getSampleUserId())&&!userMap.isEmpty()&&userMap.containsKey(res.getSampleUserId())){
                    res.setSampleUserName(userMap.get(res.getSampleUserId()));
                }
                if(!StringUtils.isEmpty(res.getCreatorId())&&!userMap.isEmpty()&&userMap.containsKey(res.getCreatorId())){
                    res.setCreatorName(userMap.get(res.getCreatorId()));
                }
                SamplingPoint samplingPoint = samplingPointMap.get(res.getSamplePointId());
                if(samplingPoint != null){
                    res.setSamplePointName(samplingPoint.getName());
                }
                dataList.add(res);
            });
        }
        resultData.setRecords(dataList);
        // Total reflects every matching row, not only the records on this page.
        resultData.setTotal(page.getTotal());

        return resultData;

    }


}
