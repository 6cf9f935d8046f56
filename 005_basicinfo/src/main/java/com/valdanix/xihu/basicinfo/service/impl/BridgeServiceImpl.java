/*
 * Serves bridge records: paged and full listings with the span-type name filled from one
 * dictionary type, a detail view with picture metadata fetched from the file service, saves that
 * replace a bridge's file links, batch deletes, and point geometry updates to the GIS bridge
 * layer. Pictures are kept as BridgeFile rows holding file ids. saveAndModify rewrites those rows,
 * and getPicList resolves them through the file record client into names, sizes and URLs. The
 * dictionary map is rebuilt on each call that needs it.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.dto.Result;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Bridge;
import com.valdanix.xihu.basicinfo.dao.entity.BridgeFile;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.mapper.BridgeMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dto.CommonFileDTO;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.response.BridgeDTO;
import com.valdanix.xihu.basicinfo.dto.response.BridgePageDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.BridgeFileService;
import com.valdanix.xihu.basicinfo.service.BridgeService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class BridgeServiceImpl extends ServiceImpl<BridgeMapper, Bridge> implements BridgeService {

    private static final Logger log = LoggerFactory.getLogger(BridgeServiceImpl.class);

    @Resource
    private BridgeMapper bridgeMapper;
    @Resource
    private GeoHelper geoHelper;
    @Resource
    private DictionaryMapper dictionaryMapper;
    @Resource
    private BridgeFileService bridgeFileService;
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    /**
     * Leaves paging and the name filter to the mapper, then fills span-type names on the returned
     * records. The dictionary is read only when the page has records.
     */
    @Override
    public Page<BridgePageDTO> page(String name, Long page, Long size) {

        Page<BridgePageDTO> page1 = bridgeMapper.page(new Page().setCurrent(page).setSize(size), name);
        if (page1 != null && !CollectionUtils.isEmpty(page1.getRecords())) {
            List<Dictionary> dictionaries = dictionaryMapper.selectByDicTypeCode("DTRB0007");
            Map<Integer, Dictionary> dictionaryMap = null;
            if (!CollectionUtils.isEmpty(dictionaries)) {
                 // Entries with null values are dropped before keying, and duplicate values would
                 // make Collectors.toMap throw IllegalStateException.
                 dictionaryMap = dictionaries.stream().filter(f-> f.getValue() != null).collect(Collectors.toMap(Dictionary::getValue, Function.identity()));
            }

            for (BridgePageDTO b : page1.getRecords()) {
                // Records whose span type is null or missing from the dictionary keep a null name.
                if (dictionaryMap != null && b.getSpanType() != null && dictionaryMap.containsKey(b.getSpanType())) {
                    Dictionary dictionary = dictionaryMap.get(b.getSpanType());
                    b.setSpanTypeName(dictionary.getName());
                }
            }

        }


        return page1;
    }

    /**
     * Applies the same span-type naming as page, but to all bridges the mapper returns, without
     * paging.
     */
    @Override
    public List<BridgeDTO> findList() {
        List<BridgeDTO> list = bridgeMapper.findList();
        if (!CollectionUtils.isEmpty(list)) {
            List<Dictionary> dictionaries = dictionaryMapper.selectByDicTypeCode("DTRB0007");
            Map<Integer, Dictionary> dictionaryMap = null;
            if (!CollectionUtils.isEmpty(dictionaries)) {
                dictionaryMap = dictionaries.stream().filter(f -> f.getValue() != null).collect(Collectors.toMap(Dictionary::getValue, Function.identity()));
            }

            for (BridgeDTO b : list) {
                if (dictionaryMap != null && b.getSpanType() != null && dictionaryMap.containsKey(b.getSpanType())) {
                    Dictionary dictionary = dictionaryMap.get(b.getSpanType());
                    b.setSpanTypeName(dictionary.getName());
                }
            }
        }
        return list;
    }

    @Override
    public BridgeDTO detail(Long objectId) {
        // A null id is rejected, but an id with no matching row returns an empty DTO rather than
        // an error.
        if (objectId == null) {
            throw new UnifiedException("请输入objectId");
        }
        Bridge bridge = bridgeMapper.selectById(objectId);
        BridgeDTO bridgeDTO = new BridgeDTO();
        if (bridge != null) {
            BeanUtils.copyProperties(bridge, bridgeDTO);

            List<Dictionary> dictionaries = dictionaryMapper.selectByDicTypeCode("DTRB0007");
            Map<Integer, Dictionary> dictionaryMap = null;
            if (!CollectionUtils.isEmpty(dictionaries)) {
                 dictionaryMap = dictionaries.stream().filter(f-> f.getValue() != null).collect(Collectors.toMap(Dictionary::getValue, Function.identity()));
            }

            if (dictionaryMap != null && bridge.getSpanType() != null && dictionaryMap.containsKey(bridge.getSpanType())) {
                Dictionary dictionary = dictionaryMap.get(bridge.getSpanType());
                bridgeDTO.setSpanTypeName(dictionary.getName());
            }

            // Picture details are looked up in the link table by the bridge's objectid.
            bridgeDTO.setPicDetails(getPicList(bridge.getObjectid()));
        }

        return bridgeDTO;
    }

    /**
     * Inserts when objectid is null, otherwise updates, then replaces the picture links. The
     * returned DTO carries the generated objectid after an insert.
     */
    @Override
    public BridgeDTO saveAndModify(BridgeDTO bridgeDTO) {
        Bridge bridge = new Bridge();
        BeanUtils.copyProperties(bridgeDTO, bridge);
        if (bridgeDTO.getObjectid() == null) {
            bridgeMapper.insert(bridge);
            bridgeDTO.setObjectid(bridge.getObjectid());
        } else {
            bridgeMapper.updateById(bridge);
        }

        List<BridgeFile> files = new ArrayList<>();
        // All existing links for the bridge are deleted first, so an empty or null pics list
        // leaves the bridge with no pictures. This step must follow the insert, which supplies the
        // objectid.
        bridgeFileService.remove(new LambdaQueryWrapper<BridgeFile>()
                .eq(BridgeFile::getBridgeId, bridge.getObjectid()));
        if (!CollectionUtils.isEmpty(bridgeDTO.getPics())) {
            bridgeDTO.getPics().forEach(t-> {
                BridgeFile file = new BridgeFile();
                // Each link row is stored with type 1, and all rows are inserted in one batch.
                file.setType(1);
                file.setFileId(t);
                file.setBridgeId(bridge.getObjectid());
                files.add(file);
            });
            bridgeFileService.saveBatch(files);
        }
        return bridgeDTO;
    }

	/**
	 * Returns true only when the deleted row count equals the number of ids given.
	 */
	@Override
	public Boolean deleteBatches(List<Long> ids) {
        int i = bridgeMapper.deleteBatchIds(ids);
        return i == ids.size();
	}

    @Override
    public void exportTemplate(HttpServletResponse response) {

    }

    /**
     * Always sends an update, never an add, to the bridge layer. A null model sends nothing, and a
     * null geometry sends a point without coordinates. The caller's map m receives OBJECTID and
     * becomes the attributes.
     */
    @Override
    public void updateGeoInfo(GeoModel<GeoSinPoint> geoModel, Map<String, Object> m) {
        if (geoModel != null) {
            SinPointSpatial s = new SinPointSpatial();
            if (geoModel.getGeometry() != null) {
                s.setY(geoModel.getGeometry().getY());
                s.setX(geoModel.getGeometry().getX());
                SpatialReference spatialReference = new SpatialReference();
                spatialReference.setWkid(geoModel.getGeometry().getWkid());
                s.setSpatialReference(spatialReference);
            }
            m.put("OBJECTID", geoModel.getObjectId());

            GeoEdits[] geoEdits = new GeoEdits[1];
            GeoEdits e = new GeoEdits();
            e.setId(ArcgisLayerIndexEnum.BRIDGE.getIndex().longValue());
            geoEdits[0] = e;

            GeoFeature[] t = new GeoFeature[1];
            GeoFeature<SinPointSpatial> r = new GeoFeature<>();
            s.setSpatialReference(s.getSpatialReference());
            r.setGeometry(s);
            r.setAttributes(m);
            t[0] = r;

            e.setUpdates(t);
            geoHelper.edit(geoEdits);
        }
    }

    /**
     * Returns an empty list when the bridge has no links, or when the file service call fails or
     * returns nothing. Links with null file ids are left out of the request.
     */
    private List<CommonFileDTO>  getPicList(Long bridgeId) {
        List<CommonFileDTO> commonFileDTOS = new ArrayList<>();
        List<BridgeFile> files = bridgeFileService.list(new LambdaQueryWrapper<BridgeFile>()
                .eq(BridgeFile::getBridgeId, bridgeId));

        if (!CollectionUtils.isEmpty(files)) {
            Result<List<FileRecordDto>> fileR = fileRecordFeignClient.details(files.stream().filter(t-> t.getFileId()!= null)
                    .map(t-> t.getFileId()).collect(Collectors.toList()));
            if (Result.isSuccess(fileR) && !CollectionUtils.isEmpty(fileR.getRet())) {
                fileR.getRet().forEach(t-> {
                    CommonFileDTO commonFileDTO = new CommonFileDTO();
                    commonFileDTO.setFileId(t.getId());
                    commonFileDTO.setFileName(t.getFileName());
                    commonFileDTO.setFileSize(t.getFileSize());
                    // The picture URL is the storage master URL joined directly to the file's fid.
                    commonFileDTO.setPicurl(t.getSeaWeedfsMasterUrl() + t.getFid());
                    commonFileDTO.setSuffix(t.getSuffix());
                    commonFileDTOS.add(commonFileDTO);
                });
            }

        }

        return commonFileDTOS;
    }
}
