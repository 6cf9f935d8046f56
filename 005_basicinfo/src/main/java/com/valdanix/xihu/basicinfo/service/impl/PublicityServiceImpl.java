/*
 * Reads and writes publicity records and the pictures attached to them. detail loads a publicity
 * row by id and type, then splits its file rows into one panorama and a list of regular pictures,
 * whose metadata comes from the remote file record client. saveAndModify upserts the main row
 * keyed on entity id and entity type, then replaces every file row for it, all in one transaction.
 * detailByEntityId does not read publicity rows at all: it builds the view from river, sluice gate
 * or pump station data and overlays organisation names and contact phones from curing and
 * management records.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.CuringInfo;
import com.valdanix.xihu.basicinfo.dao.entity.ManageInfo;
import com.valdanix.xihu.basicinfo.dao.entity.Org;
import com.valdanix.xihu.basicinfo.dao.entity.Publicity;
import com.valdanix.xihu.basicinfo.dao.entity.PublicityFile;
import com.valdanix.xihu.basicinfo.dao.mapper.CuringInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManageInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PublicityFileMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PublicityMapper;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.request.publicity.PublicityReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.dto.response.RiverDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverMultipleDTO;
import com.valdanix.xihu.basicinfo.dto.response.StaWatGateInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.publicity.PublicityResDTO;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpInfoDetailDTO;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.service.PublicityFileService;
import com.valdanix.xihu.basicinfo.service.PublicityService;
import com.valdanix.xihu.basicinfo.service.RiverService;
import com.valdanix.xihu.basicinfo.service.StaPumpInfoService;
import com.valdanix.xihu.basicinfo.service.StaWatGateInfoService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Package: com.valdanix.xihu.basicinfo.service.impl
 * @ClassName: PublicityServiceImpl.java
 * @Description: 宣传科普实现类
 */
@Service
public class PublicityServiceImpl extends ServiceImpl<PublicityMapper, Publicity> implements PublicityService {

    @Resource
    private PublicityMapper publicityMapper;

    /**
     * Used for list, remove and saveBatch on file rows; the mapper below is used for the plain
     * selectList.
     */
    @Resource
    private PublicityFileService publicityFileService;

    @Resource
    private PublicityFileMapper publicityFileMapper;

    @Resource
    private RiverService riverService;

    /**
     * Remote client that convertedFile calls to turn stored file ids into size, name, suffix and a
     * URL.
     */
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    /**
     * Supplies the gate data for the type 2 branch of detailByEntityId.
     */
    @Resource
    private StaWatGateInfoService staWatGateInfo;

    @Resource
    private StaPumpInfoService staPumpInfoService;

    /**
     * The org, curing and management mappers together resolve which organisation currently cares
     * for or manages an entity, and its contact phone.
     */
    @Resource
    private OrgMapper orgMapper;

    @Resource
    private CuringInfoMapper curingInfoMapper;

    @Resource
    private ManageInfoMapper manageInfoMapper;

    /**
     * Returns a new empty DTO rather than null when no row matches id and type, so callers always
     * receive an object.
     */
    @Override
    public PublicityResDTO detail(Long id, Integer type) {
        PublicityResDTO dto = publicityMapper.detail(id, type);
        if (dto == null) {
            return new PublicityResDTO();
        }
        //查询图片
        List<PublicityFile> list = publicityFileService.list(new LambdaQueryWrapper<PublicityFile>().eq(PublicityFile::getPublicityId, dto.getId()));
        // File rows carry a type where 2 is a panorama and 1 is a regular picture; rows with a
        // null or any other type are ignored.
        if (!CollectionUtils.isEmpty(list)) {
            //全景图
            List<String> panoramaList = list.stream().filter(f -> f.getType() != null && f.getType().intValue() == 2).map(PublicityFile::getFileId).collect(Collectors.toList());
            // Only the first panorama id is kept, so if two type 2 rows exist the result depends
            // on the order the query returned them.
            if (!CollectionUtils.isEmpty(panoramaList)) {
                dto.setPanorama(panoramaList.get(0));
            }
            //其他图
            List<String> picList = list.stream().filter(f -> f.getType() != null && f.getType().intValue() == 1).map(PublicityFile::getFileId).collect(Collectors.toList());
            // Regular pictures are passed as bare ids to convertedFile, which fetches their
            // metadata in one remote call.
            dto.setPicList(convertedFile(picList));
        }
        return dto;
    }

    /**
     * Skips the remote call for a null or empty list, and returns an empty list, never null, when
     * the response or its ret is null or empty; the output order and count follow the remote
     * response.
     */
    private List<CommonFileDTO> convertedFile(List<String> fileList) {
        List<CommonFileDTO> retList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(fileList)) {
            com.valdanix.dto.Result<List<FileRecordDto>> details = fileRecordFeignClient.details(fileList);
            if (details != null && !CollectionUtils.isEmpty(details.getRet())) {
                details.getRet().stream().forEach(d -> {
                    CommonFileDTO commonFileDTO = new CommonFileDTO();
                    commonFileDTO.setFileId(d.getId());
                    commonFileDTO.setFileSize(d.getFileSize());
                    commonFileDTO.setFileName(d.getFileName());
                    commonFileDTO.setSuffix(d.getSuffix());
                    // The URL is the master URL joined directly to the fid with no separator added
                    // here, so any separator has to come from the stored master URL value.
                    commonFileDTO.setPicurl(d.getSeaWeedfsMasterUrl() + d.getFid());
                    retList.add(commonFileDTO);
                });
            }
        }
        return retList;
    }


    /**
     * Both the publicity row and its file rows change inside one transaction, so under Spring's
     * default rules a runtime exception in any step rolls back the main row update too.
     */
    @Override
    @Transactional
    public PublicityReqDTO saveAndModify(PublicityReqDTO reqDTO) {
        // Entity id and type are the lookup key for the upsert, so both must be present.
        if (reqDTO.getEntityId() == null || reqDTO.getEntityType() == null) {
            throw new UnifiedException("主体id和主体类型不能为空");
        }
        // A null description passes; anything over 200 Java string characters is rejected.
        if (reqDTO.getDescription() != null && reqDTO.getDescription().length() > 200) {
            throw new UnifiedException("描述字数超过200个");
        }
        //先更新主表信息
        Publicity publicity = new Publicity();
        BeanUtils.copyProperties(reqDTO, publicity);
        // selectOne is used because at most one publicity row is expected per entity id and type;
        // MyBatis-Plus throws if the query matches more than one.
        Publicity publicity1 = publicityMapper.selectOne(new LambdaQueryWrapper<Publicity>().eq(Publicity::getEntityId, reqDTO.getEntityId()).eq(Publicity::getEntityType, reqDTO.getEntityType()));
        if (publicity1 == null) {
            // The insert writes the generated key back into publicity, and that key is copied to
            // the request so the file rows below can reference it.
            publicityMapper.insert(publicity);
            reqDTO.setId(publicity.getId());
        } else {
            reqDTO.setId(publicity1.getId());
            // Updating by the existing row's id keeps one row per entity instead of inserting a
            // second one.
            publicity.setId(publicity1.getId());
            publicityMapper.updateById(publicity);
        }
        //再更新图片信息
        List<PublicityFile> existFileList = publicityFileMapper.selectList(new LambdaQueryWrapper<PublicityFile>().eq(PublicityFile::getPublicityId, reqDTO.getId()));
        // All existing file rows are deleted before the new set is inserted, so the request's
        // lists are a full replacement: an empty picList with a blank panorama leaves the
        // publicity with no files.
        if (!CollectionUtils.isEmpty(existFileList)) {
            publicityFileService.remove(new LambdaQueryWrapper<PublicityFile>().eq(PublicityFile::getPublicityId, reqDTO.getId()));
        }
        List<PublicityFile> fileList = new ArrayList<>();
        // Each picture id becomes its own type 1 row; a repeated id in the list is stored as
        // separate rows.
        if (!CollectionUtils.isEmpty(reqDTO.getPicList())) {
            for (String pic : reqDTO.getPicList()) {
                PublicityFile publicityFile = new PublicityFile();
                publicityFile.setFileId(pic);
                publicityFile.setType(1);
                publicityFile.setPublicityId(reqDTO.getId());
                fileList.add(publicityFile);
            }
        }
        // A single type 2 row is stored only when the panorama is not blank, matching detail's
        // choice of one panorama.
        if (StrUtil.isNotBlank(reqDTO.getPanorama())) {
            PublicityFile publicityFile = new PublicityFile();
            publicityFile.setFileId(reqDTO.getPanorama());
            publicityFile.setType(2);
            publicityFile.setPublicityId(reqDTO.getId());
            fileList.add(publicityFile);
        }
        publicityFileService.saveBatch(fileList);
        // Returns the request with its id set to the stored publicity id, whether it was inserted
        // or updated.
        return reqDTO;
    }

    /**
     * Type 1 means a river, 2 a sluice gate, and any other value a pump station; each branch fills
     * the same DTO fields from that entity's own service.
     */
    @Override
    public PublicityResDTO detailByEntityId(Long entityId, Integer type) {
        PublicityResDTO dto = new PublicityResDTO();
        if (type == 1) {
            //河道
            RiverMultipleDTO riverMultiple = riverService.getRiverMultiple(entityId);
            dto.setEntityName(riverMultiple.getRiverName());
            dto.setAddress(riverMultiple.getBeginEndPoint());
            // These org names from the river data are defaults; the curing and management lookups
            // below overwrite them, and add contacts, only when they find an org.
            dto.setCuringOrgName(riverMultiple.getCuringOrgName());
            dto.setManageOrgName(riverMultiple.getMainOrgName());
            dto.setEntityType(1);
            dto.setFunctionName(riverMultiple.getFunctionName());
            dto.setPanorama(riverMultiple.getPanoramaPicUrl());
            LocalDateTime now = LocalDateTime.now();
            // A curing record counts only while the current time lies strictly between its start
            // and end dates, so one starting at exactly this instant is excluded; of several
            // matches, the first returned is used.
            List<CuringInfo> riverCurings = curingInfoMapper.selectList(new LambdaQueryWrapper<CuringInfo>().eq(CuringInfo::getType, BusinessTypeEnum.RIVER).eq(CuringInfo::getEntityId, entityId).lt(CuringInfo::getStartDate, now).gt(CuringInfo::getEndDate, now));
            if (!CollectionUtils.isEmpty(riverCurings)) {
                CuringInfo curing = riverCurings.get(0);
                if (curing.getOrgId() != null) {
                    Org org = orgMapper.selectById(curing.getOrgId());
                    if (org != null) {
                        dto.setCuringOrgName(org.getName());
                        dto.setCuringOrgContact(org.getContractPhone());
                    }
                }
            }
            // selectOne expects at most one management record for the entity id and business type.
            ManageInfo manageInfo = manageInfoMapper.selectOne(new LambdaQueryWrapper<ManageInfo>().eq(ManageInfo::getEntityId, entityId).eq(ManageInfo::getType, BusinessTypeEnum.RIVER));
            if (manageInfo != null && manageInfo.getMainOrgId() != null) {
                Org org = orgMapper.selectById(manageInfo.getMainOrgId());
                if (org != null) {
                    dto.setManageOrgName(org.getName());
                    dto.setManageOrgContact(org.getContractPhone());
                }
            }
            // River pictures are copied field by field into the common file shape; if the river
            // has none, picList stays unset instead of becoming an empty list.
            if (!CollectionUtils.isEmpty(riverMultiple.getRiverFileDTOS())) {
                List<CommonFileDTO> fileList = new ArrayList<>();
                riverMultiple.getRiverFileDTOS().stream().forEach(r -> {
                    CommonFileDTO commonFileDTO = new CommonFileDTO();
                    commonFileDTO.setPicurl(r.getPicurl());
                    commonFileDTO.setSuffix(r.getSuffix());
                    commonFileDTO.setFileId(r.getFileId());
                    commonFileDTO.setFileSize(r.getFileSize());
                    commonFileDTO.setFileName(r.getFileName());
                    fileList.add(commonFileDTO);
                });
                dto.setPicList(fileList);
            }
            // The description comes from the river's remark through a second service call and is
            // set only when both the result and its data are present.
            com.valdanix.xihu.common.api.Result<RiverDTO> oneById = riverService.findOneById(entityId);
            if (oneById != null && oneById.getData() != null) {
                dto.setDescription(oneById.getData().getRemark());
            }
        } else if (type == 2) {
            //闸站
            com.valdanix.xihu.common.api.Result<StaWatGateInfoDTO> byId = staWatGateInfo.findById(entityId);
            // When the gate lookup yields no data, the DTO is returned empty, because the curing
            // and management lookups also sit inside this check.
            if (byId != null && byId.getData() != null) {
                StaWatGateInfoDTO data = byId.getData();
                dto.setEntityName(data.getName());
                dto.setAddress(data.getSpecificLocation());
                dto.setEntityType(2);
                dto.setFunctionName(data.getGateFunctionName());
                dto.setPanorama(data.getPanoramaUrl());
                dto.setDescription(data.getRemark());
                dto.setPicList(transfer(data.getPicDtos()));
                LocalDateTime now = LocalDateTime.now();
                // Sluice gates and pump stations share the SLUICE_PUMP_STATION business type for
                // curing and management records, so both branches query with it.
                List<CuringInfo> riverCurings = curingInfoMapper.selectList(new LambdaQueryWrapper<CuringInfo>().eq(CuringInfo::getType, BusinessTypeEnum.SLUICE_PUMP_STATION).eq(CuringInfo::getEntityId, entityId).lt(CuringInfo::getStartDate, now).gt(CuringInfo::getEndDate, now));
                if (!CollectionUtils.isEmpty(riverCurings)) {
                    CuringInfo curing = riverCurings.get(0);
                    if (curing.getOrgId() != null) {
                        Org org = orgMapper.selectById(curing.getOrgId());
                        if (org != null) {
                            dto.setCuringOrgName(org.getName());
                            dto.setCuringOrgContact(org.getContractPhone());
                        }
                    }
                }
                ManageInfo manageInfo = manageInfoMapper.selectOne(new LambdaQueryWrapper<ManageInfo>().eq(ManageInfo::getEntityId, entityId).eq(ManageInfo::getType, BusinessTypeEnum.SLUICE_PUMP_STATION));
                if (manageInfo != null && manageInfo.getMainOrgId() != null) {
                    Org org = orgMapper.selectById(manageInfo.getMainOrgId());
                    if (org != null) {
                        dto.setManageOrgName(org.getName());
                        dto.setManageOrgContact(org.getContractPhone());
                    }
                }
            }
        } else {
            //泵站
            StaPumpInfoDetailDTO detailDTO = staPumpInfoService.detail(entityId);
            dto.setEntityName(detailDTO.getName());
            dto.setAddress(detailDTO.getPumpLocation());
            dto.setEntityType(2);
            dto.setFunctionName(detailDTO.getPumpFunctionName());
            dto.setPanorama(detailDTO.getPanoramaUrl());
            dto.setDescription(detailDTO.getRemark());
            dto.setPicList(transfer(detailDTO.getPics()));
            LocalDateTime now = LocalDateTime.now();
            // Same time-window rule as the river branch: only a curing record active right now
            // sets the curing org and contact.
            List<CuringInfo> riverCurings = curingInfoMapper.selectList(new LambdaQueryWrapper<CuringInfo>().eq(CuringInfo::getType, BusinessTypeEnum.SLUICE_PUMP_STATION).eq(CuringInfo::getEntityId, entityId).lt(CuringInfo::getStartDate, now).gt(CuringInfo::getEndDate, now));
            if (!CollectionUtils.isEmpty(riverCurings)) {
                CuringInfo curing = riverCurings.get(0);
                if (curing.getOrgId() != null) {
                    Org org = orgMapper.selectById(curing.getOrgId());
                    if (org != null) {
                        dto.setCuringOrgName(org.getName());
                        dto.setCuringOrgContact(org.getContractPhone());
                    }
                }
            }
            // The management org, when found, replaces nothing set earlier in this branch, since
            // the pump data itself supplies no org names.
            ManageInfo manageInfo = manageInfoMapper.selectOne(new LambdaQueryWrapper<ManageInfo>().eq(ManageInfo::getEntityId, entityId).eq(ManageInfo::getType, BusinessTypeEnum.SLUICE_PUMP_STATION));
            if (manageInfo != null && manageInfo.getMainOrgId() != null) {
                Org org = orgMapper.selectById(manageInfo.getMainOrgId());
                if (org != null) {
                    dto.setManageOrgName(org.getName());
                    dto.setManageOrgContact(org.getContractPhone());
                }
            }
        }
        return dto;
    }

    /**
     * Maps picture page entries to the common file shape, taking the file id from the pic field;
     * null or empty input yields an empty list, so picList is never null in the gate and pump
     * branches.
     */
    private List<CommonFileDTO> transfer(List<PicSpacePage> list) {
        List<CommonFileDTO> fileList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            list.stream().forEach(r -> {
                CommonFileDTO commonFileDTO = new CommonFileDTO();
                commonFileDTO.setPicurl(r.getPicurl());
                commonFileDTO.setSuffix(r.getSuffix());
                commonFileDTO.setFileId(r.getPic());
                commonFileDTO.setFileSize(r.getFileSize());
                commonFileDTO.setFileName(r.getFileName());
                fileList.add(commonFileDTO);
            });
        }
        return fileList;
    }
}
