/*
 * Manages law enforcement squadron records: paging, listing, detail, create-or-update with a name
 * uniqueness check, batch delete and map-layer point edits. Pictures are stored as link rows in a
 * separate file table keyed by squadron id. saveAndModify replaces those links wholesale, and page
 * and detail resolve them into CommonFileDTO entries through getPicList and the remote file
 * service. Geometry is handled apart from the table row: updateGeoInfo posts a single-feature
 * update to the squadron layer through GeoHelper and writes nothing to the database.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.dto.Result;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnfSquFile;
import com.valdanix.xihu.basicinfo.dao.entity.LawEnforcementSquadron;
import com.valdanix.xihu.basicinfo.dao.mapper.LawEnforcementSquadronMapper;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.lawEnforcement.LawEnforcementSquadronRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.lawEnforcement.LawEnforcementSquadronDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.LawEnfSquFileService;
import com.valdanix.xihu.basicinfo.service.LawEnforcementSquadronService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 执法中队 服务实现类
 * </p>
 *
 */
@Service
public class LawEnforcementSquadronServiceImpl extends ServiceImpl<LawEnforcementSquadronMapper, LawEnforcementSquadron> implements LawEnforcementSquadronService {
    @Resource
    private LawEnforcementSquadronMapper lawEnforcementSquadronMapper;
    /**
     * Sends feature edits to the map service; in this class only updateGeoInfo uses it.
     */
    @Resource
    private GeoHelper geoHelper;
    @Resource
    private LawEnfSquFileService lawEnfSquFileService;
    /**
     * Remote file service that turns stored file ids into file records with their download
     * location; getPicList uses it.
     */
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    /**
     * Runs the mapper's name-filtered page query, then attaches pictures to each record. Each
     * record costs one file-table query and one remote call, so a page of 10 makes 10 of each.
     */
    @Override
    public Page<LawEnforcementSquadronDTO> page(String name,Long size, Long current) {
        Page<LawEnforcementSquadronDTO> page =new Page<>();
        page.setCurrent(current).setSize(size);
        Page<LawEnforcementSquadronDTO> pdto = lawEnforcementSquadronMapper.page(page,name);

        if(!CollectionUtils.isEmpty(pdto.getRecords())){
            pdto.getRecords().forEach(t->{
                t.setPicDetails(getPicList(t.getObjectid()));
            });
        }

        return pdto;
    }

    @Override
    public List<LawEnforcementSquadronDTO> findList() {
        return lawEnforcementSquadronMapper.listAll();
    }

    /**
     * Creates a squadron when objectid is null and otherwise updates that row, then replaces its
     * picture links. Only a null name is rejected; an empty string goes on to the uniqueness
     * check.
     */
    @Override
    public LawEnforcementSquadronRequestDTO saveAndModify(LawEnforcementSquadronRequestDTO requestDTO) {
        if(requestDTO.getName()==null){
            throw new UnifiedException("名称不能为空");
        }
        LawEnforcementSquadron lawEnforcementSquadron=new LawEnforcementSquadron();
        BeanUtils.copyProperties(requestDTO,lawEnforcementSquadron);

        // 校验名称是否重复
        validateNameUnique(requestDTO);

        if(requestDTO.getObjectid()==null){
            lawEnforcementSquadronMapper.insert(lawEnforcementSquadron);
            // Copies the id assigned on insert back to the request, so the returned DTO carries
            // it.
            requestDTO.setObjectid(lawEnforcementSquadron.getObjectid());
        }else{
            lawEnforcementSquadronMapper.updateById(lawEnforcementSquadron);
        }

        // Picture links are replaced rather than merged: every existing link is deleted first. A
        // request with null or empty pics leaves the squadron with no pictures, and pics [7, 9]
        // yields exactly two type-1 rows.
        List<LawEnfSquFile> files =new ArrayList<>();
        //先删除之前的图片
        lawEnfSquFileService.remove(
                new LambdaQueryWrapper<LawEnfSquFile>().eq(LawEnfSquFile::getLawEnfSquId,lawEnforcementSquadron.getObjectid())
        );
        //再重新新增的图片
        if(!CollectionUtils.isEmpty(requestDTO.getPics())){
            requestDTO.getPics().forEach(t->{
                LawEnfSquFile file =new LawEnfSquFile();
                file.setType(1);
                file.setLawEnfSquId(lawEnforcementSquadron.getObjectid());
                file.setFileId(t);
                files.add(file);
            });
            lawEnfSquFileService.saveBatch(files);
        }
        return requestDTO;
    }

    /**
     * 校验名称是否重复
     * @param requestDTO 请求DTO
     */
    private void validateNameUnique(LawEnforcementSquadronRequestDTO requestDTO) {
        // Both branches run the same name lookup. On edit, a match is allowed only when it is the
        // row being edited, so saving a squadron under its unchanged name passes while taking
        // another row's name throws.
        if (requestDTO.getObjectid() == null) {
            // 新增操作，检查名称是否已存在
            LawEnforcementSquadron existingSquadron = lawEnforcementSquadronMapper.selectOne(
                    new LambdaQueryWrapper<LawEnforcementSquadron>()
                            .eq(LawEnforcementSquadron::getName, requestDTO.getName())
            );
            if (existingSquadron != null) {
                throw new UnifiedException("名称已存在");
            }
        } else {
            // 编辑操作，检查名称是否被其他记录使用
            LawEnforcementSquadron existingSquadron = lawEnforcementSquadronMapper.selectOne(
                    new LambdaQueryWrapper<LawEnforcementSquadron>()
                            .eq(LawEnforcementSquadron::getName, requestDTO.getName())
            );
            if (existingSquadron != null && !existingSquadron.getObjectid().equals(requestDTO.getObjectid())) {
                throw new UnifiedException("名称已存在");
            }
        }
    }

    /**
     * Pushes one point-feature update to the squadron layer and does nothing when geo is null. The
     * caller's attributes map is modified by adding OBJECTID, which identifies the feature to
     * update.
     */
    @Override
    public void updateGeoInfo(GeoModel<GeoSinPoint> geo,Map<String,Object> attributes){
        if(geo!=null){
            GeoFeature<SinPointSpatial> t=null;
            SinPointSpatial s=new SinPointSpatial();
            // Without geometry the feature is still sent, carrying a point whose coordinates and
            // spatial reference are unset.
            if(geo.getGeometry()!=null){
                s.setY(geo.getGeometry().getY());
                s.setX(geo.getGeometry().getX());
                SpatialReference spatialReference=new SpatialReference();
                spatialReference.setWkid(geo.getGeometry().getWkid());
                s.setSpatialReference(spatialReference);
            }
            attributes.put("OBJECTID",geo.getObjectId());
            GeoEdits[]  geoEditsList = new GeoEdits[1];
            GeoEdits geo1 =new GeoEdits();
            geo1.setId(ArcgisLayerIndexEnum.LAW_ENFORCEMENT_SQUADRON.getIndex().longValue());
            geoEditsList[0]=geo1;
            //修改
            GeoFeature[] variableGeofeatures =new GeoFeature[1];
            t=new GeoFeature<SinPointSpatial>();
            s.setSpatialReference(s.getSpatialReference());
            t.setGeometry(s);
            t.setAttributes(attributes);
            variableGeofeatures[0]=t;
            geo1.setUpdates(variableGeofeatures);
            this.geoHelper.edit(geoEditsList);
        }
    }

    /**
     * 详情
     * @param objectId 主键id
     * @return 返回应该数据
     */
    @Override
    public LawEnforcementSquadronDTO detail(Long objectId) {
        if (objectId == null) {
            throw new UnifiedException("请输入id");
        }
        // An unknown id is not an error: the DTO stays empty and the picture lookup runs with its
        // null id.
        LawEnforcementSquadron lawEnforcementSquadron = lawEnforcementSquadronMapper.selectById(objectId);

        LawEnforcementSquadronDTO t=new LawEnforcementSquadronDTO();
        if(lawEnforcementSquadron!=null){
            BeanUtils.copyProperties(lawEnforcementSquadron,t);
        }
        t.setPicDetails(getPicList(t.getObjectid()));
        return t;
    }

    /**
     * 批量删除执法中队
     * @param objectIds 执法中队id列表
     * @return 是否删除成功
     */
    @Override
    public Boolean deleteBatches(String[] objectIds) {
        // An empty array is rejected. Each entry must parse as a Long, so a value like "abc"
        // throws NumberFormatException before anything is deleted.
        if (objectIds.length < 1) {
            throw new UnifiedException("请选择需要删除的内容");
        }

        List<Long> ids = Arrays.asList(objectIds).stream().map(f -> Long.valueOf(f)).collect(Collectors.toList());

        int i = lawEnforcementSquadronMapper.deleteBatchIds(ids);
        // True when at least one row was removed; ids that match nothing give false rather than an
        // error.
        return i > 0;
    }

    /**
     * 图片集获取
     * @param lawEnfSquId 执法中队id
     * @return 图片文件列表
     */
    private List<CommonFileDTO> getPicList(Long lawEnfSquId){
        List<CommonFileDTO> commonFileDTOS =new ArrayList<>();

        List<LawEnfSquFile> files =lawEnfSquFileService.list(new LambdaQueryWrapper<LawEnfSquFile>().eq(LawEnfSquFile::getLawEnfSquId,lawEnfSquId));
        if(!CollectionUtils.isEmpty(files)){
            // Link rows with a null file id are dropped before the remote call.
            Result<List<FileRecordDto>> fileR=fileRecordFeignClient.details(files.stream().filter(t->t.getFileId()!=null).map(t->t.getFileId()).collect(Collectors.toList()));
            // A failed or empty remote result gives an empty list rather than an error. The output
            // order follows the remote result, not the link rows.
            if(Result.isSuccess(fileR)&& !CollectionUtils.isEmpty(fileR.getRet())){
                fileR.getRet().forEach(t->{
                    CommonFileDTO commonFileDTO=new CommonFileDTO();
                    commonFileDTO.setFileId(t.getId());
                    commonFileDTO.setFileName(t.getFileName());
                    commonFileDTO.setFileSize(t.getFileSize());
                    // The picture URL is the master URL with the fid appended directly, with no
                    // separator added.
                    commonFileDTO.setPicurl(t.getSeaWeedfsMasterUrl()+t.getFid());
                    commonFileDTO.setSuffix(t.getSuffix());
                    commonFileDTOS.add(commonFileDTO);
                });
            }
        }
        return commonFileDTOS;
    }
}
