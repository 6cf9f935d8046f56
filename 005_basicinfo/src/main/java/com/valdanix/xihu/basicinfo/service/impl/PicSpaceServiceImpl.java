/*
 * Stores and queries links between picture file ids and category paths, with one PicSpace row per
 * picture and path. A path is a "/"-joined list of segments, each a category code optionally
 * followed by "::" and a record id. getPath spreads a path over the five FIRST_PATH to FIFTH_PATH
 * suffix columns, and getFieldName picks the column a query filters on from the level of the first
 * segment's category. list, page and convert take picture ids from the mapper and add name,
 * suffix, size and URL from IFileRecordFeignClient.details. The relate methods compare requests
 * with stored rows and write inserts and deletes inside one transaction, while findByFileId
 * rebuilds a readable name chain for each path a picture is linked to.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.basicinfo.dao.entity.PicCategory;
import com.valdanix.xihu.basicinfo.dao.entity.PicSpace;
import com.valdanix.xihu.basicinfo.dao.mapper.PicCategoryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PicSpaceMapper;
import com.valdanix.xihu.basicinfo.dto.pic.PicRelation;
import com.valdanix.xihu.basicinfo.dto.request.PicSpacePageRequest;
import com.valdanix.xihu.basicinfo.dto.request.PicSpaceRelateRequest;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.enums.MountLocationEnum;
import com.valdanix.xihu.basicinfo.enums.PicCategoryTypeEnum;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.common.api.Result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PicSpaceServiceImpl extends ServiceImpl<PicSpaceMapper, PicSpace> implements PicSpaceService {

    @Resource
    private PicSpaceMapper picSpaceMapper;
    @Resource
    private PicCategoryMapper picCategoryMapper;
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    @Override
    public Result<List<PicSpacePage>> list(String path,Integer allocated) {
        // A blank path filters on FIRST_PATH; otherwise the level of the first segment's category
        // chooses the column, see getFieldName.
        String fieldName = getFieldName(path);
        List<String> pics = picSpaceMapper.list(path,fieldName,allocated);
        List<PicSpacePage> results = new ArrayList<>(pics.size());
        if (pics.isEmpty()) {
            return Result.success(results);
        }
        // Only the ids the mapper returned are sent to the file service; a non-zero rc leaves the
        // map empty, so every entry then carries only its pic id.
        com.valdanix.dto.Result<List<FileRecordDto>> fileResult = fileRecordFeignClient.details(pics);
        Map<String, FileRecordDto> fileRecordMap = new HashMap<>();
        if (0 == fileResult.getRc()) {
            List<FileRecordDto> fileRecordDtos = fileResult.getRet();
            // toMap has no merge function, so two records with the same id in the reply throw
            // IllegalStateException.
            fileRecordMap = fileRecordDtos.stream().collect(Collectors.toMap(FileRecordDto::getId, e -> e));
        }
        for (String pic : pics) {
            PicSpacePage dto = new PicSpacePage();
            dto.setPic(pic);
            FileRecordDto fileDto = fileRecordMap.get(pic);
            // Pictures the file service did not describe are still returned with only pic set;
            // convert leaves them out instead.
            if (fileDto == null) {
                results.add(dto);
                continue;
            }
            dto.setFileName(fileDto.getFileName());
            dto.setSuffix(fileDto.getSuffix());
            dto.setFileSize(fileDto.getFileSize());
            // The picture URL is the master URL and the fid joined by a single "/".
            dto.setPicurl(fileDto.getSeaWeedfsMasterUrl() + "/" + fileDto.getFid());
            results.add(dto);
        }
        return Result.success(results);
    }

    /**
     * Only the code before "::" in the first segment is used, and its category's level 1 to 5
     * picks FIRST_PATH to FIFTH_PATH; for "R::7/P" with R at level 2 the result is SECOND_PATH. A
     * blank path gives FIRST_PATH without a lookup, while an unknown code or a level outside 1 to
     * 5 throws IllegalArgumentException.
     */
    private String getFieldName(String path) {
        String fieldName = "FIRST_PATH";
        if (StringUtils.isBlank(path)) {
            return fieldName;
        }
        String[] paths = path.split("/");
        String firstPath = paths[0];
        String[] eles = firstPath.split("::");
        String code = eles[0];
        PicCategory category = picCategoryMapper.selectOne(new LambdaQueryWrapper<PicCategory>()
                .eq(PicCategory::getCode, code));
        if (null == category) {
            throw new IllegalArgumentException("未找到" + code + "对应的图片类别");
        }
        switch (category.getMylevel()) {
            case 1:
                fieldName = "FIRST_PATH";
                break;
            case 2:
                fieldName = "SECOND_PATH";
                break;
            case 3:
                fieldName = "THIRD_PATH";
                break;
            case 4:
                fieldName = "FORTH_PATH";
                break;
            case 5:
                fieldName = "FIFTH_PATH";
                break;
            default:
                throw new IllegalArgumentException("找到的" + code + "对应的图片类别的级别不合法" + category.getMylevel());
        }
        return fieldName;
    }

    @Override
    public Result<IPage<PicSpacePage>> page(PicSpacePageRequest request) {
        String fieldName = getFieldName(request.getPath());
        // The request's paging and sort fields are copied into a fresh Page that the mapper fills
        // with picture ids.
        Page<String> page = new Page<>();
        page.setCurrent(request.getCurrent())
                .setSize(request.getSize())
                .setAsc(request.getAscs())
                .setDesc(request.getDescs());
        IPage<String> raw = picSpaceMapper.page(page, fieldName, request);
        List<String> pics = raw.getRecords();
        List<PicSpacePage> records = new ArrayList<>(pics.size());
        IPage<PicSpacePage> result = new Page<>();
        result.setCurrent(raw.getCurrent())
                .setSize(raw.getSize())
                .setPages(raw.getPages())
                .setTotal(raw.getTotal());
        // The records list is attached before it is filled; the loop below adds to this same list,
        // so the returned page holds every entry even though it is never set again.
        result.setRecords(records);
        if (pics.isEmpty()) {
            return Result.success(result);
        }
        // Same enrichment as list: a failed call leaves only pic ids, and unknown ids keep an
        // entry with only pic set.
        com.valdanix.dto.Result<List<FileRecordDto>> fileResult = fileRecordFeignClient.details(pics);
        Map<String, FileRecordDto> fileRecordMap = new HashMap<>();
        if (0 == fileResult.getRc()) {
            List<FileRecordDto> fileRecordDtos = fileResult.getRet();
            fileRecordMap = fileRecordDtos.stream().collect(Collectors.toMap(FileRecordDto::getId, e -> e));
        }
        for (String pic : pics) {
            PicSpacePage dto = new PicSpacePage();
            dto.setPic(pic);
            FileRecordDto fileDto = fileRecordMap.get(pic);
            if (fileDto == null) {
                records.add(dto);
                continue;
            }
            dto.setFileName(fileDto.getFileName());
            dto.setSuffix(fileDto.getSuffix());
            dto.setFileSize(fileDto.getFileSize());
            dto.setPicurl(fileDto.getSeaWeedfsMasterUrl() + "/" + fileDto.getFid());
            records.add(dto);
        }
        return Result.success(result);
    }

    /**
     * Links every picture to every path in the request and skips pairs already stored. All checks,
     * including the level-1 code check on each path, run before any write, so a failed check
     * returns with nothing saved or deleted.
     */
    @Override
    @Transactional
    public Result relateBatch(PicSpaceRelateRequest dto) {
        //参数校验
        if (null == dto.getPaths() || dto.getPaths().isEmpty()) {
            return Result.fail("绑定路径不能为空");
        }
        if (null == dto.getPics() || dto.getPics().isEmpty()) {
            return Result.fail("图片不能为空");
        }
        //查询一级类别数据
        List<PicCategory> firstlevels = picCategoryMapper.selectList(new LambdaQueryWrapper<PicCategory>()
                .eq(PicCategory::getMylevel, 1));
        if (firstlevels.isEmpty()) {
            return Result.fail("类别表为空");
        }
        // Level-1 categories keyed by code; a path is accepted only when its first segment's code
        // is one of these keys, and duplicate codes would make toMap throw IllegalStateException.
        Map<String, PicCategory> categoryMap = firstlevels.parallelStream()
                .collect(Collectors.toMap(PicCategory::getCode, e -> e));
        //查询已经绑定的数据
        List<PicSpace> exists = picSpaceMapper.selectList(new LambdaQueryWrapper<PicSpace>()
                .in(PicSpace::getPic, dto.getPics())
                .in(PicSpace::getFirstPath, dto.getPaths()));
        // Keyed by FIRST_PATH plus pic with no separator, and two stored rows with the same pair
        // would make toMap throw. The lookup below builds its key from the raw request path, so a
        // pair counts as stored only when the request path is written exactly as the stored
        // FIRST_PATH.
        Map<String, PicSpace> existMap = exists.parallelStream()
                .collect(Collectors.toMap(e -> e.getFirstPath() + e.getPic(), e -> e));
        //要保存的图片关系
        List<PicSpace> inserts = new ArrayList<>();
        //要删除的图片关系
        Set<String> deletePaths = new HashSet<>();
        Set<String> deletePics = new HashSet<>();
        //遍历路径
        for (String path : dto.getPaths()) {
            //路径分割
            String[] paths = path.split("/");
            // Only the first segment is checked here; for "R::7/P/Q" first is "R::7" and code is
            // "R".
            String first = paths[0];
            //编码与关联ID分割
            String[] parts = first.split("::");
            //获取类别
            String code = parts[0];
            //判断路径是否以一级类别开头
            if (!categoryMap.containsKey(code)) {
                return Result.fail("路径" + path + "没有以一级路径开头");
            }
            //判断是不是根节点
            boolean root = (1 == paths.length);
            //遍历图片
            for (String pic : dto.getPics()) {
                String key = path + pic;
                //判断图片是否已经绑定了此路径
                if (existMap.containsKey(key)) {
                    continue;
                }
                //不是根节点，需要删除原有的关系
                if (!root) {
                    // Linking a picture below a first segment removes its link to the bare
                    // segment, the row whose FIRST_PATH is for example "R::7/". Segments and
                    // pictures go into separate sets, so the delete covers every combination of
                    // the collected segments and pictures.
                    deletePaths.add(first + "/");
                    deletePics.add(pic);
                }
                //等待保存的记录
                PicSpace entity = new PicSpace();
                // getPath fills the five columns with ever shorter suffixes of the path; see its
                // trace.
                entity.setFirstPath(getPath(paths, 1));
                entity.setSecondPath(getPath(paths, 2));
                entity.setThirdPath(getPath(paths, 3));
                entity.setForthPath(getPath(paths, 4));
                entity.setFifthPath(getPath(paths, 5));
                entity.setPic(pic);
                // allocated is 0 for a one-segment path and 1 for any deeper path.
                entity.setAllocated(root ? 0 : 1);
                inserts.add(entity);
            }
        }
        //保存关系
        saveBatch(inserts);
        //删除关系
        if (!deletePaths.isEmpty()) {
            // Runs after saveBatch and matches FIRST_PATH exactly against the first segments with a
            // trailing "/".
            picSpaceMapper.delete(new LambdaQueryWrapper<PicSpace>()
                    .in(PicSpace::getFirstPath, deletePaths)
                    .in(PicSpace::getPic, deletePics));
        }
        return Result.success();
    }

    /**
     * Returns the segments from position level onward, counted from 1, each followed by "/", by
     * counting level down past the leading segments before appending. For ["R::7","P","Q"], level
     * 1 gives "R::7/P/Q/", level 2 "P/Q/", level 3 "Q/", and level 4 or 5 an empty string.
     */
    private String getPath(String[] paths, int level) {
        level--;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < paths.length; i++) {
            if (level > 0) {
                level--;
                continue;
            }
            builder.append(paths[i]).append("/");
        }
        return builder.toString();
    }

    @Override
    @Transactional
    public Result<Integer> removeByFileId(List<String> fileIds) {
        if (null == fileIds || fileIds.isEmpty()) {
            return Result.fail("参数无效");
        }
        // Removes every row of the given pictures whatever their path; the returned number is the
        // mapper's deleted row count.
        Integer num = picSpaceMapper.delete(new LambdaQueryWrapper<PicSpace>().in(PicSpace::getPic, fileIds));
        return Result.success(num);
    }

    @Override
    @Transactional
    public Result<Integer> removeById(List<Long> ids) {
        if (null == ids || ids.isEmpty()) {
            return Result.fail("参数无效");
        }
        // Deletes by PicSpace primary key; the count comes from deleteBatchIds.
        return Result.success(picSpaceMapper.deleteBatchIds(ids));
    }

    @Override
    @Transactional
    public Result<Integer> removeByPath(String path) {
        if (StringUtils.isBlank(path)) {
            return Result.fail("无效的路径");
        }
        // likeRight is a prefix match on FIRST_PATH, so the path and every path beneath it are
        // removed, and "R::7" also matches rows under "R::70".
        return Result.success(picSpaceMapper.delete(new LambdaQueryWrapper<PicSpace>()
                .likeRight(PicSpace::getFirstPath, path)));
    }

    /**
     * Builds one PicRelation per stored row of the picture, describing its path as category names
     * joined by "-". A blank FIRST_PATH, a segment with more than one "::" or an unknown code
     * fails the whole call. repeatMap counts per code across all rows, so numbering for a repeated
     * table category keeps rising from one relation to the next.
     */
    @Override
    public Result<List<PicRelation>> findByFileId(String fileId) {
        //查询一个图片对应的关系列表
        List<PicSpace> entities = picSpaceMapper.selectList(new LambdaQueryWrapper<PicSpace>()
                .eq(PicSpace::getPic, fileId));
        if (null == entities || entities.isEmpty()) {
            return Result.fail("没有对应的记录");
        }
        //查询所有类别列表
        List<PicCategory> categories = picCategoryMapper.selectList(null);
        Map<String, PicCategory> categoryMap = categories.parallelStream()
                .collect(Collectors.toMap(PicCategory::getCode, e -> e));
        Map<String, Integer> repeatMap = new HashMap<>();
        List<PicRelation> description = new ArrayList<>(entities.size());
        //遍历图片关系列表，拼装一条一条的关系
        for (PicSpace entity : entities) {
            String firstpath = entity.getFirstPath();
            if (StringUtils.isBlank(firstpath)) {
                return Result.fail("一级路径为空");
            }
            StringBuilder builder = new StringBuilder();
            // Stored paths end with "/", and String.split drops the trailing empty string, so
            // "R::7/P/" yields ["R::7","P"].
            String[] paths = firstpath.split("/");
            //非根节点关联id
            String[] firstPart = paths[0].split("::");
            Long associatedId = null;
            if (firstPart.length == 2) {
                // The id after "::" in the first segment is the associated record; a non-numeric
                // id throws NumberFormatException.
                associatedId = Long.valueOf(firstPart[1]);
            }
            int last = paths.length - 1;
            //遍历节点，拼接路径
            for (int i = 0; i < paths.length; i++) {
                String path = paths[i];
                String[] parts = path.split("::");
                if (parts.length > 2) {
                    return Result.fail("路径" + firstpath + "不合法");
                }
                String code = parts[0];
                PicCategory category = categoryMap.get(code);
                if (null == category) {
                    return Result.fail("未找到" + code + "对应的类别");
                }
                // Every segment adds its category name; a SUBORDINATE table category in the last
                // position then adds its name a second time with a number.
                builder.append("-").append(category.getName());
                //对动态表的最后一级进行特殊处理
                if (PicCategoryTypeEnum.TABLE.equals(category.getType())
                        && i == last
                        && MountLocationEnum.SUBORDINATE.equals(category.getMountLocation())) {
                    if (null != associatedId && parts.length == 2) {
                        //代表根节点为动态表中的记录或最后一节为动态表中的记录
                        Long id = Long.valueOf(parts[1]);
                        // The mapper gets the category's table, field, order and condition
                        // settings plus associatedId; the position of this segment's id in the
                        // returned list, counted from 1, becomes the number.
                        List<Long> ids = picCategoryMapper.findIds(category.getTableName(),
                                category.getAssociatedFieldName(),
                                associatedId,
                                category.getIdFieldName(),
                                category.getOrderFieldName(),
                                category.getOrderAsc(),
                                category.getQueryCondition());
                        //数据库中没有关联的记录
                        if (ids.isEmpty()) {
                            // With no records the number comes from repeatMap instead, starting at
                            // 1 the first time this code is seen.
                            int num = 1;
                            if (repeatMap.containsKey(code)) {
                                num = repeatMap.get(code) + 1;
                            }
                            builder.append("-").append(category.getName() + num);
                            repeatMap.put(code, num);
                        }
                        if (ids.size() > 0) {
                            boolean append = false;
                            for (int k = 0; k < ids.size(); k++) {
                                //拼接子路径与关联数据的关系
                                if (id.equals(ids.get(k))) {
                                    // For ids [5, 9, 12] and segment id 9 the name gets "2".
                                    builder.append("-").append(category.getName() + (k + 1));
                                    append = true;
                                    break;
                                }
                            }
                            if (!append) {
                                // An id missing from the list falls back to "1".
                                builder.append("-").append(category.getName() + "1");
                            }
                        }
                    } else {
                        //指向动态表中的某一个表，需要根据次数进行累加的
                        int num = 1;
                        if (repeatMap.containsKey(code)) {
                            num = repeatMap.get(code) + 1;
                        }
                        builder.append("-").append(category.getName() + num);
                        repeatMap.put(code, num);
                    }
                }
            }
            // Removes the leading "-", so "-Road-Pump-Pump1" becomes "Road-Pump-Pump1".
            builder.deleteCharAt(0);
            String[] codes = firstpath.split("/");
            String lastCode = codes[codes.length - 1];
            String[] parts = lastCode.split("::");
            PicRelation relation = new PicRelation();
            // The key depends on the last segment: a plain code uses the category id; a code with
            // "::id" uses code plus id, such as "P4", for SUBORDINATE mounts and the category id
            // for CURRENT mounts.
            if (parts.length == 1) {
                PicCategory category =  categoryMap.get(parts[0]);
                relation.setKey(category.getId());
                relation.setPath(firstpath);
                relation.setDescription(builder.toString());
            } else {
                PicCategory category =  categoryMap.get(parts[0]);
                if (MountLocationEnum.SUBORDINATE.equals(category.getMountLocation())) {
                    relation.setKey(category.getCode() + parts[1]);
                    relation.setPath(firstpath);
                    relation.setDescription(builder.toString());
                }
                if (MountLocationEnum.CURRENT.equals(category.getMountLocation())) {
                    relation.setKey(category.getId());
                    relation.setPath(firstpath);
                    relation.setDescription(builder.toString());
                }
            }
            description.add(relation);
        }
        return Result.success(description);
    }

    /**
     * Makes the given pictures the full set linked to one path: new pictures are inserted and
     * stored ones not in the list are deleted, within one transaction. Stored rows are matched by
     * FIRST_PATH equal to path, while new rows get getPath's form with a trailing "/", so callers
     * pass the stored form to match existing rows.
     */
    @Override
    @Transactional
    public Result relateOne(String path, List<String> pics) {
        //判断路径是否为空
        if (StringUtils.isBlank(path)) {
            return Result.fail("无效的路径");
        }
        //判断新的图片列表是否为空
        List<String> picNotNull = new ArrayList<>();
        if (!CollectionUtils.isEmpty(pics)){
            // Null entries are dropped before comparing, so a list holding only nulls is handled
            // like an empty one.
            picNotNull.addAll(pics.stream().filter(t->t!=null).collect(Collectors.toList()));
        }
        if (null == picNotNull || picNotNull.isEmpty()) {
            //解除原有的绑定
            picSpaceMapper.delete(new LambdaQueryWrapper<PicSpace>().eq(PicSpace::getFirstPath, path));
            return Result.success();
        }
        //路径分割
        String[] paths = path.split("/");
        //判断是不是根节点
        boolean root = (1 == paths.length);
        //查询老的记录
        List<PicSpace> exists = picSpaceMapper.selectList(new LambdaQueryWrapper<PicSpace>()
                .eq(PicSpace::getFirstPath, path));

        // When several stored rows share a picture the first is kept, so only that row can be
        // picked for deletion below.
        Map<String, PicSpace> existMap = exists.parallelStream()
                .collect(Collectors.toMap(PicSpace::getPic, e -> e, (t1, t2) -> t1));
        // Pics in the list but not stored are inserted. Duplicates within the list are
        // collapsed, so each pic becomes one row. Stored pics missing from the list are deleted.
        Set<String> existPics = existMap.keySet();
        //要关联的图片
        List<PicSpace> inserts = picNotNull.stream().filter(e -> !existPics.contains(e)).distinct().map(e -> {
            PicSpace entity = new PicSpace();
            entity.setFirstPath(getPath(paths, 1));
            entity.setSecondPath(getPath(paths, 2));
            entity.setThirdPath(getPath(paths, 3));
            entity.setForthPath(getPath(paths, 4));
            entity.setFifthPath(getPath(paths, 5));
            entity.setPic(e);
            entity.setAllocated(root ? 0 : 1);
            return entity;
        }).collect(Collectors.toList());

        //要删除的记录ID
        List<Long> deletes = existPics.stream().filter(e -> !picNotNull.contains(e)).map(e -> existMap.get(e).getId()).collect(Collectors.toList());
        // Inserts are written before the deletes of stored pictures absent from the new list,
        // which go by primary key.
        if (!inserts.isEmpty()) {
            saveBatch(inserts);
        }
        if (!deletes.isEmpty()) {
            picSpaceMapper.deleteBatchIds(deletes);
        }
        return Result.success();
    }

    /**
     * Makes the given paths the full set linked to one picture: paths not yet stored are inserted
     * and stored paths outside the set are deleted by id, within one transaction.
     */
    @Override
    @Transactional
    public Result relatePic(String pic, Set<String> paths) {
        //参数验证
        if (StringUtils.isBlank(pic)) {
            return Result.fail("无效的图片ID");
        }
        if (null == paths || paths.isEmpty()) {
            return Result.fail("无效的路径");
        }
        //取当前图片已经关联的记录
        List<PicSpace> pics = picSpaceMapper.selectList(new LambdaQueryWrapper<PicSpace>()
                .eq(PicSpace::getPic, pic));
        // On two stored rows with the same FIRST_PATH for this picture, the first is kept.
        Map<String, PicSpace> existMap = pics.parallelStream().collect(Collectors.toMap(PicSpace::getFirstPath, e -> e, (t1, t2) -> t1));
        Set<String> existPaths = existMap.keySet();
        //需要新增的记录
        List<PicSpace> inserts = paths.stream().filter(e -> !existPaths.contains(e)).map(e -> {
            // e equals no stored FIRST_PATH, trailing "/" included; it is split on its own, so
            // root flag and columns are computed per path.
            String[] es = e.split("/");
            boolean root = (1 == es.length);
            PicSpace entity = new PicSpace();
            entity.setFirstPath(getPath(es, 1));
            entity.setSecondPath(getPath(es, 2));
            entity.setThirdPath(getPath(es, 3));
            entity.setForthPath(getPath(es, 4));
            entity.setFifthPath(getPath(es, 5));
            entity.setPic(pic);
            entity.setAllocated(root ? 0 : 1);
            return entity;
        }).collect(Collectors.toList());
        //需要删除的记录
        List<Long> deletes = existPaths.stream().filter(e -> !paths.contains(e)).map(e -> existMap.get(e).getId()).collect(Collectors.toList());
        if (!inserts.isEmpty()) {
            saveBatch(inserts);
        }
        if (!deletes.isEmpty()) {
            picSpaceMapper.deleteBatchIds(deletes);
        }
        return Result.success();
    }

    /**
     * Returns the described pictures linked exactly at path; unlike list and page, pictures the
     * file service does not describe are left out, so a failed call yields an empty list.
     */
    @Override
    public List<PicSpacePage> convert(String path) {
        List<PicSpacePage> pics = new ArrayList<>();
        if (StringUtils.isBlank(path)) {
            return pics;
        }
        List<PicSpace> picSpaces = picSpaceMapper.selectList(new LambdaQueryWrapper<PicSpace>()
                .eq(PicSpace::getFirstPath, path));
        if (null == picSpaces || picSpaces.isEmpty()) {
            return pics;
        }
        // Picture ids keep the mapper's row order, since collect on an ordered parallel stream
        // keeps encounter order.
        List<String> picIds = picSpaces.parallelStream().map(PicSpace::getPic).collect(Collectors.toList());
        com.valdanix.dto.Result<List<FileRecordDto>> fileResult = fileRecordFeignClient.details(picIds);
        Map<String, FileRecordDto> fileRecordMap = new HashMap<>();
        if (0 == fileResult.getRc()) {
            List<FileRecordDto> fileRecordDtos = fileResult.getRet();
            fileRecordMap = fileRecordDtos.stream().collect(Collectors.toMap(FileRecordDto::getId, e -> e));
        }
        for (String pic : picIds) {
            PicSpacePage dto = new PicSpacePage();
            dto.setPic(pic);
            FileRecordDto fileDto = fileRecordMap.get(pic);
            if (fileDto != null) {
                dto.setFileName(fileDto.getFileName());
                dto.setSuffix(fileDto.getSuffix());
                dto.setFileSize(fileDto.getFileSize());
                dto.setPicurl(fileDto.getSeaWeedfsMasterUrl() + "/" + fileDto.getFid());
                pics.add(dto);
            }
        }
        return pics;
    }

    /**
     * Counts rows whose FIRST_PATH starts with path, the same prefix match as removeByPath; a null
     * count becomes 0.
     */
    @Override
    public int countByLike(String path) {
        Integer count = picSpaceMapper.selectCount(new LambdaQueryWrapper<PicSpace>()
                .likeRight(PicSpace::getFirstPath, path));
        return null == count ? 0 : count;
    }
}
