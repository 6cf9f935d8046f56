/*
 * Manages a river's picture pool. page lists one river's RiverPicSpace rows with optional filters,
 * then enriches each row with file details from the remote file service and with category and type
 * names from the category table. The batch methods add, update and delete rows. isUsed marks a
 * picture as linked elsewhere: batchAdd starts rows unused and unedited, batchUpdate sets isEdited
 * once both type and category are given, and batchDelete refuses any used row.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPicCategory;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPicSpace;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverPicCategoryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverPicSpaceMapper;
import com.valdanix.xihu.basicinfo.dto.request.RiverPicSpacePageRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverPicSpacePage;
import com.valdanix.xihu.basicinfo.service.RiverPicSpaceService;
import com.valdanix.xihu.common.api.Result;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
* <p>
    * 服务实现类
    * </p>
*/
@Service
public class RiverPicSpaceServiceImpl extends ServiceImpl<RiverPicSpaceMapper, RiverPicSpace> implements RiverPicSpaceService {
    @Resource
    private RiverPicSpaceMapper riverPicSpaceMapper;

    /**
     * Remote file-record client: page fetches file details by id through it, and batchDelete asks
     * it to logically delete the files behind removed rows.
     */
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    @Resource
    private RiverPicCategoryMapper riverPicCategoryMapper;

    @Override
    public Result<IPage<RiverPicSpacePage>> page(RiverPicSpacePageRequest request) {
        // riverId is the one required filter. Every other request field narrows the query only
        // when non-null, so a request carrying just riverId lists all of that river's pictures.
        if (null == request.getRiverId()) {
            return Result.fail("河道id不能为空");
        }
        LambdaQueryWrapper<RiverPicSpace> query = new LambdaQueryWrapper<>();
        if (null != request.getIsUsed()) {
            query.eq(RiverPicSpace::getIsUsed, request.getIsUsed());
        }
        if (null != request.getCategory()) {
            query.eq(RiverPicSpace::getCategory, request.getCategory());
        }
        if (null != request.getType()) {
            query.eq(RiverPicSpace::getType, request.getType());
        }
        if (null != request.getIsEdited()) {
            query.eq(RiverPicSpace::getIsEdited, request.getIsEdited());
        }
        query.eq(RiverPicSpace::getRiverId, request.getRiverId());
        Page<RiverPicSpace> page = new Page<>();
        // Paging comes straight from the request. Sort columns are limited to plain identifiers,
        // and the requested sort order is echoed back on the result page.
        page.setCurrent(request.getCurrent())
                .setSize(request.getSize())
                .setAsc(safeColumns(request.getAscs()))
                .setDesc(safeColumns(request.getDescs()));
        IPage<RiverPicSpace> result = riverPicSpaceMapper.selectPage(page, query);

        // Loads every category row, not only the roots, because both a picture's category and its
        // type are resolved through this one id-to-name map; for example, category 3 and type 12
        // are both looked up here.
        List<RiverPicCategory> categories = riverPicCategoryMapper.selectList(new LambdaQueryWrapper<>());
        Map<Integer, String> categoryMap = categories.stream().collect(Collectors.toMap(RiverPicCategory::getId, RiverPicCategory::getName));

        // Gathers the file id stored in each record's pic field so all file details come from one
        // remote call.
        List<String> fileIds = result.getRecords()
                .stream()
                .map(RiverPicSpace::getPic)
                .collect(Collectors.toList());

        com.valdanix.dto.Result<List<FileRecordDto>> fileResult = fileRecordFeignClient.details(fileIds);
        Map<String, FileRecordDto> fileRecordMap = new HashMap<>();
        // The file service's records are used only when it reports rc 0. Otherwise the map stays
        // empty and every record is returned without file name, suffix, size or URL.
        if (0 == fileResult.getRc()) {
            List<FileRecordDto> fileRecordDtos = fileResult.getRet();
            fileRecordMap = fileRecordDtos.stream()
                    .collect(Collectors.toMap(FileRecordDto::getId, e -> e));
        }
        Page<RiverPicSpacePage> pageResult = new Page<>();
        // The response page takes its current page, size and total from the entity page, so
        // callers see the same paging numbers as the query.
        pageResult.setCurrent(result.getCurrent())
                .setSize(result.getSize())
                .setTotal(result.getTotal())
                .setAsc(request.getAscs())
                .setDesc(request.getDescs());
        List<RiverPicSpacePage> records = new ArrayList<>(result.getRecords().size());
        for (RiverPicSpace entity : result.getRecords()) {
            RiverPicSpacePage record = new RiverPicSpacePage();
            BeanUtils.copyProperties(entity, record);
            // Records whose file id was not returned by the file service keep only the copied
            // entity fields.
            FileRecordDto dto = fileRecordMap.get(entity.getPic());
            if (null != dto) {
                record.setFileName(dto.getFileName());
                record.setSuffix(dto.getSuffix());
                record.setFileSize(dto.getFileSize());
                // The URL joins the file's master address and its fid with a slash; a master
                // address M and fid F give M/F.
                record.setPicurl(dto.getSeaWeedfsMasterUrl() + "/" + dto.getFid());
            }
            // An id that is missing from the map, including a null category or type, leaves the
            // name null.
            record.setCategoryName(categoryMap.get(entity.getCategory()));
            record.setTypeName(categoryMap.get(entity.getType()));
            records.add(record);
        }
        pageResult.setRecords(records);
        return Result.success(pageResult);
    }

    /**
     * Sort columns are limited to plain identifiers, since they go into the ORDER BY clause as
     * text. StaWatGateInfoServiceImpl's page uses it too.
     */
    static String[] safeColumns(String... columns) {
        // A null array stays null, so the page gets no sort columns for that direction.
        if (null == columns) {
            return null;
        }
        // Keeps only entries made of letters, digits, underscore or dot. For example,
        // {"create_time", "id desc", "t.name"} becomes {"create_time", "t.name"}, because the
        // space in "id desc" fails the pattern.
        return Arrays.stream(columns)
                .filter(c -> null != c && c.matches("[A-Za-z0-9_.]+"))
                .toArray(String[]::new);
    }

    @Override
    public Result batchAdd(List<RiverPicSpace> entities) {
        if (null == entities || entities.isEmpty()) {
            return Result.fail("无效的内容");
        }
        // correct is true when at least one entity lacks riverId or has a blank pic. The whole
        // batch is then rejected before anything is saved.
        boolean correct = entities.stream()
                .anyMatch(e -> null == e.getRiverId()
                        || StringUtils.isBlank(e.getPic()));
        if (correct) {
            return Result.fail("必填字段为空");
        }

        // New rows always start unused and unedited, overriding whatever the caller sent.
        entities.forEach(t -> {
            t.setIsUsed(0);
            t.setIsEdited(0);
        });

        this.saveBatch(entities);

        return Result.success();
    }

    @Override
    public Result batchUpdate(List<RiverPicSpace> entities) {
        if (null == entities || entities.isEmpty()) {
            return Result.fail("无效的内容");
        }

        // Besides riverId and pic, each entity needs its id, because rows are updated by primary
        // key.
        boolean correct = entities.stream().anyMatch(e ->
                null == e.getId()
                        || null == e.getRiverId()
                        || StringUtils.isBlank(e.getPic())
        );
        if (correct) {
            return Result.fail("必填字段为空");
        }

        entities.forEach(t -> {
            // isEdited becomes 1 only when both type and category are present; otherwise the
            // caller's isEdited value is kept.
            if (t.getType() != null && t.getCategory() != null) {
                t.setIsEdited(1);
            }
        });
        this.updateBatchById(entities);

        return Result.success();
    }

    @Override
    public Result batchDelete(List<Long> ids) {
        if (null == ids || ids.isEmpty()) {
            return Result.fail("无效的内容");
        }

        // Ids that have no row are absent from entities and add no file id.
        List<RiverPicSpace> entities = riverPicSpaceMapper.selectBatchIds(ids);
        List<String> fileIds = new ArrayList<>(ids.size());
        for (RiverPicSpace entity : entities) {
            // A single used picture ends the call before anything is deleted, so no row in the
            // batch is removed.
            if (null != entity.getIsUsed() && 1 == entity.getIsUsed()) {
                return Result.fail("图片已使用: " + entity.getId());
            }
            fileIds.add(entity.getPic());
        }

        // The rows are deleted before the file service is asked to logically delete their files.
        riverPicSpaceMapper.deleteBatchIds(ids);

        fileRecordFeignClient.logicalDelete(fileIds);

        return Result.success();
    }

}
