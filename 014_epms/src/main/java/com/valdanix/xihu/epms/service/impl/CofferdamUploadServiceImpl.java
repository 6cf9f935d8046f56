/*
 * Handles cofferdam reports of two kinds: proposing a new cofferdam and asking to demolish an
 * existing one. Both save methods store the report as an UNSUBMITTED draft or as TO_AUDIT, refuse
 * edits once it has left the draft state, and replace its pictures through
 * CofferdamUploadPicService. audit marks a report ADOPTED or REFUSED. On adoption it inserts a new
 * Cofferdam or marks the target as demolished, then copies the report's pictures into the
 * cofferdam's own picture table. detail and page read reports and fill in staff names, river
 * names, pictures and, for demolitions, the target cofferdam's fields, batching their remote
 * lookups.
 */
package com.valdanix.xihu.epms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.api.OrgStaffApi;
import com.valdanix.xihu.basicinfo.api.RiverApi;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.FileDTO;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamUploadAddRequest;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamUploadDemolitionRequest;
import com.valdanix.xihu.epms.api.dto.request.cofferdam.CofferdamUploadPageRequest;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamPageDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamUploadDTO;
import com.valdanix.xihu.epms.api.dto.response.cofferdam.CofferdamUploadPageDTO;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.dao.entity.Cofferdam;
import com.valdanix.xihu.epms.dao.entity.CofferdamPic;
import com.valdanix.xihu.epms.dao.entity.CofferdamUpload;
import com.valdanix.xihu.epms.dao.entity.CofferdamUploadPic;
import com.valdanix.xihu.epms.dao.mapper.CofferdamMapper;
import com.valdanix.xihu.epms.dao.mapper.CofferdamUploadMapper;
import com.valdanix.xihu.epms.enums.CofferdamDemolitionStatusEnum;
import com.valdanix.xihu.epms.enums.CofferdamStateEnum;
import com.valdanix.xihu.epms.enums.CofferdamUploadStateEnum;
import com.valdanix.xihu.epms.enums.CofferdamUploadTypeEnum;
import com.valdanix.xihu.epms.service.CofferdamPicService;
import com.valdanix.xihu.epms.service.CofferdamUploadPicService;
import com.valdanix.xihu.epms.service.CofferdamUploadService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class CofferdamUploadServiceImpl extends ServiceImpl<CofferdamUploadMapper, CofferdamUpload> implements CofferdamUploadService {

    @Resource
    private CofferdamUploadMapper cofferdamUploadMapper;

    @Resource
    private CofferdamMapper cofferdamMapper;

    /**
     * Remote staff directory used only to turn creator and updater ids into names.
     */
    @Resource
    private OrgStaffApi orgStaffApi;

    @Resource
    private CofferdamUploadPicService cofferdamUploadPicService;

    /**
     * Target of the picture copy made when a report is adopted.
     */
    @Resource
    private CofferdamPicService cofferdamPicService;

    /**
     * Remote river lookup used by detail and page to fill riverName.
     */
    @Resource
    private RiverApi riverApi;

    @Override
    @Transactional
    public Long addSave(CofferdamUploadAddRequest req) {
        CofferdamUpload cofferdamUpload;
        if (req.getId() != null) {
            cofferdamUpload = cofferdamUploadMapper.selectById(req.getId());
            // Only drafts can be edited; a report already sent for audit or already audited raises
            // UnifiedException.
            if (!cofferdamUpload.getState().equals(CofferdamUploadStateEnum.UNSUBMITTED.getIndex())) {
                throw new UnifiedException("上报已提交，不能进行修改～");
            }
        } else {
            cofferdamUpload = new CofferdamUpload();
            cofferdamUpload.setType(CofferdamUploadTypeEnum.NEW.getIndex());
            cofferdamUpload.setCreateId(req.getStaffId());
        }
        // Request fields overwrite matching entity fields on both paths, so the state chosen below
        // is set after the copy and cannot be taken from the request.
        BeanUtils.copyProperties(req, cofferdamUpload);
        cofferdamUpload.setUpdateId(req.getStaffId());
        // submit sends the report straight to TO_AUDIT; otherwise it stays an editable draft.
        if (req.isSubmit()) {
            cofferdamUpload.setState(CofferdamUploadStateEnum.TO_AUDIT.getIndex());
        } else {
            cofferdamUpload.setState(CofferdamUploadStateEnum.UNSUBMITTED.getIndex());
        }
        // The choice follows the id after the copy, so a new report is inserted and MyBatis-Plus
        // fills in its generated id before the pictures are saved.
        if (cofferdamUpload.getId() != null) {
            cofferdamUploadMapper.updateById(cofferdamUpload);
        } else {
            cofferdamUploadMapper.insert(cofferdamUpload);
        }
        // Pictures are replaced after the row exists because they need its id; new-cofferdam
        // pictures carry an empty remark.
        cofferdamUploadPicService.saveUploadPic(cofferdamUpload.getId(), req.getPics(), "");
        return cofferdamUpload.getId();
    }

    @Override
    @Transactional
    public Long demolitionSave(CofferdamUploadDemolitionRequest req) {
        CofferdamUpload cofferdamUpload;
        if (req.getId() != null) {
            cofferdamUpload = cofferdamUploadMapper.selectById(req.getId());
            if (!cofferdamUpload.getState().equals(CofferdamUploadStateEnum.UNSUBMITTED.getIndex())) {
                throw new UnifiedException("上报已提交，不能进行修改～");
            }
        } else {
            cofferdamUpload = new CofferdamUpload();
            cofferdamUpload.setType(CofferdamUploadTypeEnum.DEMOLITION.getIndex());
            cofferdamUpload.setCreateId(req.getStaffId());
            cofferdamUpload.setCofferdamId(req.getCofferdamId());
        }
        cofferdamUpload.setUpdateId(req.getStaffId());
        if (req.isSubmit()) {
            cofferdamUpload.setState(CofferdamUploadStateEnum.TO_AUDIT.getIndex());
        } else {
            cofferdamUpload.setState(CofferdamUploadStateEnum.UNSUBMITTED.getIndex());
        }
        if (cofferdamUpload.getId() != null) {
            cofferdamUploadMapper.updateById(cofferdamUpload);
        } else {
            // The report is written before the cofferdam checks. UnifiedException is unchecked,
            // since no method declares it, so a failing check rolls this write back under
            // @Transactional.
            cofferdamUploadMapper.insert(cofferdamUpload);

        }
        Cofferdam cofferdam = cofferdamMapper.selectById(cofferdamUpload.getCofferdamId());
        if (cofferdam == null) {
            throw new UnifiedException("该拆除的围堰不存在～");
        }
        // A cofferdam already APPLIED or DEMOLISHED cannot get another demolition request.
        if (cofferdam.getDemolitionStatus().equals(CofferdamDemolitionStatusEnum.APPLIED.getIndex())) {
            throw new UnifiedException("该围堰已申请拆过，请不要重复申请～");
        }
        if (cofferdam.getDemolitionStatus().equals(CofferdamDemolitionStatusEnum.DEMOLISHED.getIndex())) {
            throw new UnifiedException("该围堰已经被拆除～");
        }
        // Marks the cofferdam as having a demolition registration; its demolitionStatus itself
        // only changes when audit adopts the report.
        cofferdam.setIsRegistDemolition(1);
        cofferdamMapper.updateById(cofferdam);
        // The request remark is stored on every picture row, which audit later copies to the
        // cofferdam pictures.
        cofferdamUploadPicService.saveUploadPic(cofferdamUpload.getId(), req.getPics(), req.getRemark());
        return cofferdamUpload.getId();
    }

    @Override
    public CofferdamUploadDTO detail(Long id) {
        CofferdamUploadDTO dto = new CofferdamUploadDTO();
        CofferdamUpload cofferdamUpload = cofferdamUploadMapper.selectById(id);
        if (cofferdamUpload == null) {
            throw new UnifiedException("围堰上报不存在～");
        }
        // Types are compared as literal 1 and 2, the new and demolition kinds in this service. A
        // report of any other type gets no fields copied but still gets pictures and names.
        if (cofferdamUpload.getType().intValue() == 1) {
            BeanUtils.copyProperties(cofferdamUpload, dto);
        } else if (cofferdamUpload.getType().intValue() == 2) {
            BeanUtils.copyProperties(cofferdamUpload, dto);
            Cofferdam cofferdam = cofferdamMapper.selectById(cofferdamUpload.getCofferdamId());
            if (cofferdam != null) {
                // The cofferdam fields overlay the report copy, but the excluded names keep the
                // report's own id, type, timestamps and state in the DTO.
                BeanUtils.copyProperties(cofferdam, dto, "id", "type", "createTime", "updateTime", "state");
            }
        }
        dto.setPics(cofferdamUploadPicService.listByUploadId(id));
        // Creator and updater are resolved in one remote call; a missing staff record just leaves
        // the name unset.
        Map<Long, OrgStaffDTO> orgStaffDTOMap = getStaffMap(cofferdamUpload);
        if (cofferdamUpload.getCreateId() != null) {
            OrgStaffDTO tmp = orgStaffDTOMap.get(cofferdamUpload.getCreateId());
            if (tmp != null) {
                dto.setCreateName(tmp.getName());
            }
        }
        if (cofferdamUpload.getUpdateId() != null) {
            OrgStaffDTO tmp = orgStaffDTOMap.get(cofferdamUpload.getUpdateId());
            if (tmp != null) {
                dto.setUpdateName(tmp.getName());
            }
        }

        // The river API takes an array, so the single riverId is wrapped, and the name is taken
        // from the first returned element.
        Long[] rivers = new Long[1];
        rivers[0] = dto.getRiverId();
        Result<List<RiverDTO>> riverResult = riverApi.listByIds(rivers);
        if (riverResult != null && !CollectionUtils.isEmpty(riverResult.getData())) {
            dto.setRiverName(riverResult.getData().get(0).getName());
        }
        return dto;
    }

    /**
     * Collects the distinct non-null creator and updater ids; for example createId 7 and updateId
     * 7 give [7]. It returns an empty map when there are no ids or the call fails or returns
     * nothing.
     */
    private Map<Long, OrgStaffDTO> getStaffMap(CofferdamUpload cofferdamUpload) {
        Map<Long, OrgStaffDTO> orgStaffDTOMap = new HashMap<>(16);
        List<Long> staffIds = new ArrayList<>();
        if (cofferdamUpload.getCreateId() != null) {
            staffIds.add(cofferdamUpload.getCreateId());
        }
        if (cofferdamUpload.getUpdateId() != null) {
            if (!staffIds.contains(cofferdamUpload.getUpdateId())) {
                staffIds.add(cofferdamUpload.getUpdateId());
            }
        }
        if (!CollectionUtils.isEmpty(staffIds)) {
            Long[] staffs = new Long[staffIds.size()];
            staffIds.toArray(staffs);
            Result<List<OrgStaffDTO>> listResult = orgStaffApi.listByIds(staffs);
            if (listResult != null && !CollectionUtils.isEmpty(listResult.getData())) {
                // toMap requires distinct staff ids in the response and throws
                // IllegalStateException on a duplicate.
                orgStaffDTOMap.putAll(listResult.getData().stream().collect(Collectors.toMap(OrgStaffDTO::getId, t -> t)));
            }
        }
        return orgStaffDTOMap;
    }

    @Override
    public Page<CofferdamUploadPageDTO> page(CofferdamUploadPageRequest req) {
        Page<CofferdamUploadPageDTO> rs = new Page<>(req.getCurrent(), req.getSize());
        List<CofferdamUploadPageDTO> dtos = new ArrayList<>();
        rs.setRecords(dtos);
        rs.setCurrent(req.getCurrent());
        rs.setSize(req.getSize());
        LambdaQueryWrapper<CofferdamUpload> queryWrapper = new LambdaQueryWrapper<>();
        // Every filter is optional and they are combined with AND; staffId filters on the creator.
        if (req.getType() != null) {
            queryWrapper.eq(CofferdamUpload::getType, req.getType());
        }
        if (req.getStaffId() != null) {
            queryWrapper.eq(CofferdamUpload::getCreateId, req.getStaffId());
        }
        if (req.getRiverId() != null) {
            queryWrapper.eq(CofferdamUpload::getRiverId, req.getRiverId());
        }
        if (req.getState() != null) {
            queryWrapper.eq(CofferdamUpload::getState, req.getState());
        }
        queryWrapper.orderByDesc(CofferdamUpload::getCreateTime);
        List<Long> uploadIds = new ArrayList<>();
        List<Long> demolitionCofferdamIds = new ArrayList<>();
        List<Long> riverIds = new ArrayList<>();
        // Queries through a separate Page object, and rs gets only the total copied, so rs keeps a
        // total of 0 when the page is empty.
        IPage<CofferdamUpload> page = cofferdamUploadMapper.selectPage(new Page<>(req.getCurrent(), req.getSize()), queryWrapper);
        if (page != null && !CollectionUtils.isEmpty(page.getRecords())) {
            rs.setTotal(page.getTotal());
            page.getRecords().forEach(t -> {
                CofferdamUploadPageDTO dto = new CofferdamUploadPageDTO();
                BeanUtils.copyProperties(t, dto);
                dto.setStateName(CofferdamUploadStateEnum.getNameByIndex(dto.getState()));
                dto.setTypeName(CofferdamUploadTypeEnum.getNameByIndex(dto.getType()));
                dtos.add(dto);
                uploadIds.add(t.getId());
                // River ids are collected without duplicates for the single batched lookup;
                // demolition reports also record their target cofferdam id.
                if (!riverIds.contains(t.getRiverId())) {
                    riverIds.add(t.getRiverId());
                }
                if (dto.getType().equals(CofferdamUploadTypeEnum.DEMOLITION.getIndex())) {
                    demolitionCofferdamIds.add(dto.getCofferdamId());
                }
            });
        }
        if (!CollectionUtils.isEmpty(riverIds)) {
            Map<Long, RiverDTO> riverDTOMap = new HashMap<>(16);
            Long[] rivers = new Long[riverIds.size()];
            riverIds.toArray(rivers);
            Result<List<RiverDTO>> riverResult = riverApi.listByIds(rivers);
            if (riverResult != null && !CollectionUtils.isEmpty(riverResult.getData())) {
                // Rivers are keyed by objectId, which is matched against the report's riverId; an
                // unmatched river shows an empty name.
                riverDTOMap.putAll(riverResult.getData().stream().collect(Collectors.toMap(RiverDTO::getObjectId, t -> t)));
            }
            if (!CollectionUtils.isEmpty(dtos)) {
                dtos.forEach(t -> {
                    RiverDTO riverDTO = riverDTOMap.get(t.getRiverId());
                    t.setRiverName(riverDTO != null ? riverDTO.getName() : "");
                });
            }
        }
        Map<Long, List<FileDTO>> picsMap = cofferdamUploadPicService.mapByUploadIds(uploadIds);
        // Reports without pictures get null here, because mapByUploadIds adds no key for them.
        dtos.forEach(t -> t.setPics(picsMap.get(t.getId())));
        if (!CollectionUtils.isEmpty(demolitionCofferdamIds)) {
            Map<Long, CofferdamPageDTO> cofferdamMap = new HashMap<>(16);
            List<CofferdamPageDTO> cofferdams = cofferdamMapper.listByIds(demolitionCofferdamIds);
            if (!CollectionUtils.isEmpty(cofferdams)) {
                // Cofferdams are keyed by objectid, which must match the cofferdamId stored on
                // demolition reports.
                cofferdamMap.putAll(cofferdams.stream().collect(Collectors.toMap(CofferdamPageDTO::getObjectid, t -> t)));
            }
            dtos.forEach(t -> {
                if (t.getType().equals(CofferdamUploadTypeEnum.DEMOLITION.getIndex())) {
                    CofferdamPageDTO tmp = cofferdamMap.get(t.getCofferdamId());
                    if (tmp != null) {
                        // Cofferdam details are copied onto demolition rows only, keeping the
                        // report's own state and timestamps.
                        BeanUtils.copyProperties(tmp, t, "state", "createTime", "updateTime");
                    }
                }
            });
        }
        return rs;
    }

    @Override
    @Transactional
    public Long audit(Boolean adopted, CofferdamUpload cofferdamUpload) {
        Long cofferdamId = 0L;
        if (adopted) {
            cofferdamUpload.setState(CofferdamUploadStateEnum.ADOPTED.getIndex());
        } else {
            cofferdamUpload.setState(CofferdamUploadStateEnum.REFUSED.getIndex());
        }
        // The report's new state is written on both outcomes; a refusal touches nothing else.
        cofferdamUploadMapper.updateById(cofferdamUpload);
        if (adopted) {
            Cofferdam cofferdam = null;
            if (cofferdamUpload.getType().equals(CofferdamUploadTypeEnum.NEW.getIndex())) {
                cofferdam = new Cofferdam();
                // The new cofferdam takes its matching fields from the report. The auditor becomes
                // its creator and updater, and it starts unaudited and not demolished.
                BeanUtils.copyProperties(cofferdamUpload, cofferdam);
                cofferdam.setCreateId(cofferdamUpload.getAuditId());
                cofferdam.setState(CofferdamStateEnum.NOT_AUDITED.getIndex());
                cofferdam.setUpdateId(cofferdamUpload.getAuditId());
                cofferdam.setDemolitionStatus(CofferdamDemolitionStatusEnum.NOT_DEMOLISHED.getIndex());
                cofferdam.setPicUpdated(1);
                // The insert is expected to fill objectid, which the picture rows and the return
                // value read below.
                cofferdamMapper.insert(cofferdam);
            } else if (cofferdamUpload.getType().equals(CofferdamUploadTypeEnum.DEMOLITION.getIndex())) {
                cofferdam = cofferdamMapper.selectById(cofferdamUpload.getCofferdamId());
                if (cofferdam == null) {
                    throw new UnifiedException("围堰不存在");
                }
                // Adopting a demolition is what finally moves the cofferdam to DEMOLISHED, with
                // the current time.
                cofferdam.setDemolitionStatus(CofferdamDemolitionStatusEnum.DEMOLISHED.getIndex());
                cofferdam.setDemolitionTime(LocalDateTime.now());
                cofferdamMapper.updateById(cofferdam);
            }
            // The report's picture rows are copied with their upload time and remark onto the
            // cofferdam. For example, a report with 2 pictures adds 2 CofferdamPic rows under the
            // cofferdam's objectid.
            List<CofferdamUploadPic> pics = cofferdamUploadPicService.listPicsByUploadId(cofferdamUpload.getId());
            List<CofferdamPic> cPics = new ArrayList<>();
            if (!CollectionUtils.isEmpty(pics)) {
                for (CofferdamUploadPic t : pics) {
                    CofferdamPic cofferdamPic = new CofferdamPic();
                    cofferdamPic.setCofferdamId(cofferdam.getObjectid());
                    cofferdamPic.setPicId(t.getPicId());
                    cofferdamPic.setUploadTime(t.getUploadTime());
                    cofferdamPic.setRemark(t.getRemark());
                    cPics.add(cofferdamPic);
                }
                cofferdamPicService.saveBatch(cPics);
            }
            cofferdamId = cofferdam.getObjectid();
        }
        return cofferdamId;
    }
}
