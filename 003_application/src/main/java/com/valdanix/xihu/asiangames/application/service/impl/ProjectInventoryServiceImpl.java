/*
 * Manages a hierarchy of project inventory entries, each linked to contact rows and to icon and
 * picture files held in a file service. Reads query through MyBatis-Plus and copy entity fields
 * onto DTOs with BeanUtils. They then add contacts grouped by inventory id and resolve file ids
 * through PictureHelper and FileRecordDtoConverter. Saving writes the entry and replaces its
 * contacts in one transaction. Deleting is refused while any project still points at the entries.
 * The tree view is built in memory from a single query that has no conditions.
 */
package com.valdanix.xihu.asiangames.application.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.xihu.asiangames.application.converter.FileRecordDtoConverter;
import com.valdanix.xihu.asiangames.application.dao.entity.AsianProject;
import com.valdanix.xihu.asiangames.application.dao.entity.ProjectInvContacts;
import com.valdanix.xihu.asiangames.application.dao.entity.ProjectInventory;
import com.valdanix.xihu.asiangames.application.dao.mapper.AsianProjectMapper;
import com.valdanix.xihu.asiangames.application.dao.mapper.ProjectInvContactsMapper;
import com.valdanix.xihu.asiangames.application.dao.mapper.ProjectInventoryMapper;
import com.valdanix.xihu.asiangames.application.helper.PictureHelper;
import com.valdanix.xihu.asiangames.application.service.ProjectInventoryService;
import com.valdanix.xihu.asiangames.common.UnifiedException;
import com.valdanix.xihu.asiangames.dto.request.ProjectInvContactsSaveReq;
import com.valdanix.xihu.asiangames.dto.request.ProjectInventoryReq;
import com.valdanix.xihu.asiangames.dto.request.ProjectInventorySaveReq;
import com.valdanix.xihu.asiangames.dto.response.ProjectInvContactsDTO;
import com.valdanix.xihu.asiangames.dto.response.ProjectInventoryDTO;
import com.valdanix.xihu.asiangames.dto.response.ProjectInventoryFileDTO;
import com.valdanix.xihu.asiangames.dto.response.ProjectInventoryTreeDTO;
import com.valdanix.xihu.asiangames.enums.InvContactsTypeEnum;
import com.valdanix.xihu.basicinfo.dto.response.FileDTO;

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
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Extends ServiceImpl, so page, save(entity), updateById, getOne and list used below are the
 * inherited MyBatis-Plus methods working on the inventory table.
 */
@Service
public class ProjectInventoryServiceImpl extends ServiceImpl<ProjectInventoryMapper, ProjectInventory> implements ProjectInventoryService {

    @Resource
    private ProjectInventoryMapper projectInventoryMapper;
    @Resource
    private ProjectInvContactsMapper projectInvContactsMapper;
    @Resource
    private AsianProjectMapper asianProjectMapper;
    /**
     * Resolves stored file ids to file records; it is called once per row that has an icon, so
     * page and listByParentId make one lookup for each such row.
     */
    @Resource
    private PictureHelper pictureHelper;

    /**
     * Builds the whole tree from one query: rows with a null or zero parent id become level 1
     * roots, and getRecursion attaches their descendants. An empty table gives an empty list.
     */
    @Override
    public List<ProjectInventoryTreeDTO> tree() {
        List<ProjectInventoryTreeDTO> dto = new ArrayList<>();
        List<ProjectInventory> list = projectInventoryMapper.selectList(new LambdaQueryWrapper<>());
        if (!CollectionUtils.isEmpty(list)) {
            list.forEach(t -> {
                if (t.getParentId() == null || t.getParentId() == 0) {
                    ProjectInventoryTreeDTO d = new ProjectInventoryTreeDTO();
                    BeanUtils.copyProperties(t, d);
                    d.setLevel(1);
                    d.setChild(new ArrayList<>());
                    getRecursion(d, list);
                    dto.add(d);
                }
            });
        }
        return dto;
    }

    /**
     * Pages the direct children of req.getParentId(), leaving out rows marked deleted, and fills
     * each one with its contacts and icon. The inherited page call fills records and total on
     * data. res copies current and size from the request and total from data, and keeps its
     * default records when the page is empty.
     */
    @Override
    public Page<ProjectInventoryDTO> page(ProjectInventoryReq req) {
        Page<ProjectInventory> data = new Page<>();
        data.setCurrent(req.getCurrent());
        data.setSize(req.getSize());
        // 构造返回对象
        Page<ProjectInventoryDTO> res = new Page<>();
        res.setCurrent(req.getCurrent());
        res.setSize(req.getSize());

        LambdaQueryWrapper<ProjectInventory> lambdaQueryWrapper = new LambdaQueryWrapper<ProjectInventory>().eq(ProjectInventory::getIsDeleted, 0)
                .eq(ProjectInventory::getParentId, req.getParentId());
        page(data, lambdaQueryWrapper);

        if (data.getRecords() != null && !data.getRecords().isEmpty()) {
            List<Long> ids = data.getRecords().stream().map(ProjectInventory::getId).collect(Collectors.toList());
            // A single query loads the contacts for every row on the page. Its ascending order by
            // type carries into each group, because groupingBy keeps encounter order.
            List<ProjectInvContacts> projectInvContacts = projectInvContactsMapper.selectList(new LambdaQueryWrapper<ProjectInvContacts>()
                    .in(ProjectInvContacts::getInventoryId, ids).orderByAsc(ProjectInvContacts::getType));
            Map<Long, List<ProjectInvContacts>> map = new HashMap<>(ids.size());
            if (!CollectionUtils.isEmpty(projectInvContacts)) {
                map.putAll(projectInvContacts.stream().collect(Collectors.groupingBy(ProjectInvContacts::getInventoryId)));
            }
            res.setRecords(data.getRecords().stream().map(x -> {
                ProjectInventoryDTO dto = new ProjectInventoryDTO();
                BeanUtils.copyProperties(x, dto);
                // Rows with no contacts leave contactsDTOS unset rather than set to an empty list.
                List<ProjectInvContacts> contactsList = map.get(dto.getId());
                if (!CollectionUtils.isEmpty(contactsList)) {
                    List<ProjectInvContactsDTO> contactsDTOS = new ArrayList<>();
                    dto.setContactsDTOS(contactsDTOS);
                    for (ProjectInvContacts projectInvContact : contactsList) {
                        ProjectInvContactsDTO contactsDTO = new ProjectInvContactsDTO();
                        contactsDTOS.add(contactsDTO);
                        BeanUtils.copyProperties(projectInvContact, contactsDTO);
                        // typeName is looked up from the contact's type code through
                        // InvContactsTypeEnum.
                        contactsDTO.setTypeName(InvContactsTypeEnum.getDescByCode(contactsDTO.getType()));
                    }
                }
                // 项目logo
                if (x.getIcon() != null) {
                    // icon holds a single file id; only the first resolved record is used.
                    List<FileRecordDto> fileRecordDtos = pictureHelper.getByIds(Arrays.asList(x.getIcon()));
                    List<FileDTO> dtos = FileRecordDtoConverter.convertToFileDTOList(fileRecordDtos);
                    if (!CollectionUtils.isEmpty(dtos)) {
                        FileDTO fileDTO = dtos.get(0);
                        ProjectInventoryFileDTO projectFileDTO = new ProjectInventoryFileDTO();
                        BeanUtils.copyProperties(fileDTO, projectFileDTO);
                        dto.setIcon(projectFileDTO);
                    }
                }
                return dto;
            }).collect(Collectors.toList()));
        }
        res.setTotal(data.getTotal());
        return res;
    }

    @Override
    @Transactional
    public ProjectInventorySaveReq save(ProjectInventorySaveReq request) {
        ProjectInventory projectInventory = new ProjectInventory();
        BeanUtils.copyProperties(request, projectInventory);
        boolean b = false;
        if (request.getId() != null) {
            b = updateById(projectInventory);
            projectInvContactsMapper.delete(new LambdaUpdateWrapper<ProjectInvContacts>()
                    .eq(ProjectInvContacts::getInventoryId, request.getId()));
        } else {
            // The argument is a ProjectInventory, so this resolves to the inherited ServiceImpl
            // save(entity), not to this method. That call fills the generated id on
            // projectInventory, and the next line copies it back into the request.
            b = save(projectInventory);
            request.setId(projectInventory.getId());
        }

        if (!CollectionUtils.isEmpty(request.getContactsList())) {
            for (ProjectInvContactsSaveReq contactsSaveReq : request.getContactsList()) {
                ProjectInvContacts projectInvContacts = new ProjectInvContacts();
                BeanUtils.copyProperties(contactsSaveReq, projectInvContacts);
                // Any inventoryId sent with a contact is overwritten, so the contact points at the
                // entry just saved.
                projectInvContacts.setInventoryId(projectInventory.getId());
                projectInvContactsMapper.insert(projectInvContacts);
            }
        }
        return request;
    }

    /**
     * Returns an empty DTO, not null, when the id does not exist or the row is marked deleted.
     * Otherwise it adds the contacts ordered by type, the icon and the picture list.
     */
    @Override
    public ProjectInventoryDTO detail(Long id) {
        ProjectInventoryDTO detail = new ProjectInventoryDTO();
        ProjectInventory one = getOne(new LambdaQueryWrapper<ProjectInventory>()
                .eq(ProjectInventory::getIsDeleted, 0).eq(ProjectInventory::getId, id));
        if (one == null) {
            return detail;
        }
        BeanUtils.copyProperties(one, detail);
        // 项目关联联系人
        List<ProjectInvContacts> projectInvContacts = projectInvContactsMapper.selectList(new LambdaQueryWrapper<ProjectInvContacts>()
                .eq(ProjectInvContacts::getInventoryId, detail.getId()).orderByAsc(ProjectInvContacts::getType));
        if (!CollectionUtils.isEmpty(projectInvContacts)) {
            List<ProjectInvContactsDTO> contactsDTOS = new ArrayList<>();
            detail.setContactsDTOS(contactsDTOS);
            for (ProjectInvContacts projectInvContact : projectInvContacts) {
                ProjectInvContactsDTO contactsDTO = new ProjectInvContactsDTO();
                contactsDTOS.add(contactsDTO);
                BeanUtils.copyProperties(projectInvContact, contactsDTO);
                contactsDTO.setTypeName(InvContactsTypeEnum.getDescByCode(contactsDTO.getType()));
            }
        }
        // 项目logo
        if (one.getIcon() != null) {
            List<FileRecordDto> fileRecordDtos = pictureHelper.getByIds(Arrays.asList(one.getIcon()));
            List<FileDTO> dtos = FileRecordDtoConverter.convertToFileDTOList(fileRecordDtos);
            if (!CollectionUtils.isEmpty(dtos)) {
                FileDTO fileDTO = dtos.get(0);
                ProjectInventoryFileDTO projectFileDTO = new ProjectInventoryFileDTO();
                BeanUtils.copyProperties(fileDTO, projectFileDTO);
                detail.setIcon(projectFileDTO);
            }
        }
        if (StringUtils.isNotEmpty(one.getPic())) {
            // 项目图片信息
            List<FileRecordDto> fileRecordDtos = pictureHelper.getByIds(Arrays.asList(one.getPic().split(",")));
            List<FileDTO> dtos = FileRecordDtoConverter.convertToFileDTOList(fileRecordDtos);
            List<ProjectInventoryFileDTO> fileDTOS = new ArrayList<>();
            if (!CollectionUtils.isEmpty(dtos)) {
                dtos.forEach(t -> {
                    ProjectInventoryFileDTO projectFileDTO = new ProjectInventoryFileDTO();
                    BeanUtils.copyProperties(t, projectFileDTO);
                    fileDTOS.add(projectFileDTO);
                });
            }
            // picList is set, possibly empty, whenever pic is non-empty, and is left unset
            // otherwise.
            detail.setPicList(fileDTOS);
        }

        return detail;
    }

    /**
     * Collects the ids of the direct children of the given ids, then appends the given ids. For
     * example, ids [3] with child 7 gives the check list [7, 3]. If any project's inventoryId is
     * in that list it throws UnifiedException. Otherwise it deletes the rows whose id is in ids
     * and returns true when at least one row was removed.
     */
    @Override
    @Transactional
    public Boolean del(List<Long> ids) {
        List<ProjectInventory> list = list(new LambdaQueryWrapper<ProjectInventory>()
                .in(ProjectInventory::getParentId, ids));
        List<Long> idList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(ids)) {
            idList = list.stream().map(ProjectInventory::getId).collect(Collectors.toList());
            idList.addAll(ids);
            List<AsianProject> asianProjects = asianProjectMapper.selectList(new LambdaQueryWrapper<AsianProject>()
                    .in(AsianProject::getInventoryId, idList));
            if (!CollectionUtils.isEmpty(asianProjects)) {
                throw new UnifiedException("含有关联项目，无法删除");
            }
        }

        return baseMapper.delete(new LambdaQueryWrapper<ProjectInventory>()
                .in(ProjectInventory::getId, ids)) > 0;
    }

    /**
     * Returns the direct children of parentId as DTOs with their icon resolved but no contacts, or
     * an empty list when there are none.
     */
    @Override
    public List<ProjectInventoryDTO> listByParentId(Long parentId) {
        List<ProjectInventory> list = list(new LambdaQueryWrapper<ProjectInventory>()
                .eq(ProjectInventory::getParentId, parentId));
        List<ProjectInventoryDTO> dtoList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)){
            for (ProjectInventory x : list) {
                ProjectInventoryDTO dto = new ProjectInventoryDTO();
                BeanUtils.copyProperties(x, dto);
                // 项目logo
                if (x.getIcon() != null) {
                    List<FileRecordDto> fileRecordDtos = pictureHelper.getByIds(Arrays.asList(x.getIcon()));
                    List<FileDTO> dtos = FileRecordDtoConverter.convertToFileDTOList(fileRecordDtos);
                    if (!CollectionUtils.isEmpty(dtos)) {
                        FileDTO fileDTO = dtos.get(0);
                        ProjectInventoryFileDTO projectFileDTO = new ProjectInventoryFileDTO();
                        BeanUtils.copyProperties(fileDTO, projectFileDTO);
                        dto.setIcon(projectFileDTO);
                    }
                }
                dtoList.add(dto);
            }
        }
        return dtoList;
    }

    /**
     * Works depth-first. For each row whose parentId equals d's id, it creates a node one level
     * deeper, fills that node's own children first, then appends it, so siblings keep the order of
     * the source list. Each call scans the whole list. Example: root 1 at level 1, row 5 with
     * parentId 1 at level 2, row 9 with parentId 5 at level 3.
     */
    private void getRecursion(ProjectInventoryTreeDTO d, List<ProjectInventory> l) {
        List<ProjectInventoryTreeDTO> child = d.getChild();
        l.forEach(t -> {
            if (t.getParentId() != null && t.getParentId().equals(d.getId())) {
                ProjectInventoryTreeDTO dt = new ProjectInventoryTreeDTO();
                BeanUtils.copyProperties(t, dt);
                dt.setLevel(d.getLevel() + 1);
                dt.setChild(new ArrayList<>());
                getRecursion(dt, l);
                child.add(dt);
            }
        });
    }
}
