/*
 * Serves barge records. It lists a river's barges with names taken from two dictionary types and
 * with picture data, and it saves a barge after checking its code is unique and reading start and
 * end points from a drawn polyline. It also sends line geometry to the GIS barge layer and deletes
 * barges in batches. listByRiverId and saveAndModify build the same picture path from the river id
 * and the objectid, so pictures attached on save are the ones counted and listed later.
 * saveAndModify must insert before it attaches pictures, because that path needs the generated
 * objectid.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.MillierConvertionUtil;
import com.valdanix.xihu.basicinfo.dao.entity.Barge;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.mapper.BargeMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.request.BargeReqDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.response.BargeResDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.ArcgisAttrUtil;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.PolylineSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.BargeService;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class BargeServiceImpl extends ServiceImpl<BargeMapper, Barge> implements BargeService {

    @Resource
    private BargeMapper bargeMapper;
    @Resource
    private PicSpaceService picSpaceService;
    @Resource
    private DictionaryMapper dictionaryMapper;
    @Resource
    private GeoHelper geoHelper;

    /**
     * Returns one DTO per barge of the given river, or an empty list when none match. Both
     * dictionaries are read once per call, but pictures are queried twice for every barge.
     */
    @Override
    public List<BargeResDTO> listByRiverId(Long riverId) {
        List<Barge> barges = bargeMapper.selectList(new LambdaQueryWrapper<Barge>().eq(Barge::getRiverId, riverId));
        List<BargeResDTO> retList = new ArrayList<>();

        // These two dictionary types give the display names for category and form. Each map is
        // keyed by the dictionary value, and Collectors.toMap throws IllegalStateException if two
        // entries share a value.
        List<Dictionary> categoryList = dictionaryMapper.selectByDicTypeCode("DTRB0012");
        List<Dictionary> formList = dictionaryMapper.selectByDicTypeCode("DTRB0013");
        // Left null when a dictionary type has no entries, so the name lookups below are skipped
        // and those names stay unset.
        Map<Integer, String> cateMap = null;
        Map<Integer, String> formMap = null;
        if (!CollectionUtils.isEmpty(categoryList)) {
             cateMap = categoryList.stream().collect(Collectors.toMap(i -> i.getValue(), j -> j.getName()));
        }
        if (!CollectionUtils.isEmpty(formList)) {
             formMap = formList.stream().collect(Collectors.toMap(i -> i.getValue(), j -> j.getName()));
        }

        if (!CollectionUtils.isEmpty(barges)) {
            for (Barge barge : barges) {
                BargeResDTO dto = new BargeResDTO();
                BeanUtils.copyProperties(barge, dto);
                // 0 maps to 否, any other non-null value maps to 是, and null leaves the name unset.
                if (barge.getIsUse() != null) {
                    if (barge.getIsUse() == 0) {
                        dto.setIsUseName("否");
                    } else {
                        dto.setIsUseName("是");
                    }
                }

                // A code with no dictionary entry leaves the name unset instead of failing, e.g.
                // category 9 when only 1 and 2 exist.
                if (barge.getCategory() != null && cateMap != null && cateMap.containsKey(barge.getCategory())) {
                    dto.setCategoryName(cateMap.get(barge.getCategory()));
                }

                if (barge.getForm() != null && formMap != null && formMap.containsKey(barge.getForm())) {
                    dto.setFormName(formMap.get(barge.getForm()));
                }

                // 查图片
                String path = new PicPathUtil().path("river").table(dto.getRiverId())
                        .path("riverFacility").abst().path("barge").table(dto.getObjectid()).finish();
                // The count and the URL list come from two separate calls on the same path.
                int c = picSpaceService.countByLike(path);
                dto.setPicCount(c);
                List<PicSpacePage> list = picSpaceService.convert(path);
                if (!CollectionUtils.isEmpty(list)) {
                    dto.setPicList(list.stream().map(x -> x.getPicurl()).collect(Collectors.toList()));
                }
                retList.add(dto);
            }
        }
        return retList;
    }

    /**
     * Checks the code, converts the line's end points, then inserts or updates by objectid and
     * finally attaches pictures. It returns the same DTO, which carries the new objectid after an
     * insert.
     */
    @Override
    public BargeReqDTO saveAndModify(BargeReqDTO reqDTO) {
        Barge barge = new Barge();
        BeanUtils.copyProperties(reqDTO, barge);
        // The property copy runs first, but nothing is written before these checks, so a missing
        // or duplicate code fails with no database change.
        if (reqDTO.getCode() == null) {
            throw new UnifiedException("编号不能为空");
        }
        boolean bln = validateCode(reqDTO.getCode(),reqDTO.getObjectid());
        if(!bln){
            throw new UnifiedException("驳坎编号重复！");
        }

        //转换起止点坐标
        if (reqDTO.getGeometryLine() != null) {
            // When the wrapper is present but its geometry is null, the coordinate fields keep
            // whatever the property copy put there, because only the branches below set them.
            if (reqDTO.getGeometryLine().getGeometry() != null) {
                GeoLine line = reqDTO.getGeometryLine().getGeometry();
                double[][][] paths = line.getPaths();
                // Only the first path is read; its first and last points become start and end.
                if (paths != null && paths.length > 0 && paths[0].length > 1) {
                    // Example: for [[x1,y1],[x2,y2],[x3,y3]] the middle point (x2,y2) plays no
                    // part.
                    double[] start = paths[0][0];
                    double[] end = paths[0][paths[0].length - 1];
                    if (Double.toString(start[0]) != null && Double.toString(start[1]) != null) {
                        // Each point is converted by MillierConvertionUtil and stored as strings.
                        // If the call returns fewer than two values, those fields stay unset.
                        double[] doubles = MillierConvertionUtil.millierConvertion(start[0], start[1]);
                        if (doubles.length > 1) {
                            barge.setStartCoordinateX(String.valueOf(doubles[0]));
                            barge.setStartCoordinateY(String.valueOf(doubles[1]));
                        }
                    }

                    if (Double.toString(end[0]) != null && Double.toString(end[1]) != null) {
                        double[] doubles = MillierConvertionUtil.millierConvertion(end[0], end[1]);
                        if (doubles.length > 1) {
                            barge.setEndCoordinateX(String.valueOf(doubles[0]));
                            barge.setEndCoordinateY(String.valueOf(doubles[1]));
                        }
                    }
                } else {
                    // A missing path, or a path with fewer than two points, sets all four
                    // coordinates to empty strings.
                    barge.setStartCoordinateX("");
                    barge.setStartCoordinateY("");
                    barge.setEndCoordinateX("");
                    barge.setEndCoordinateY("");
                }

            }
        } else {
            // A request with no line at all also blanks the four coordinates.
            barge.setStartCoordinateX("");
            barge.setStartCoordinateY("");
            barge.setEndCoordinateX("");
            barge.setEndCoordinateY("");
        }

        // The insert fills the generated objectid into the entity. Copying it back to the DTO lets
        // both the picture path below and the caller use it.
        if (barge.getObjectid() == null) {
            bargeMapper.insert(barge);
            reqDTO.setObjectid(barge.getObjectid());
        } else {
            bargeMapper.updateById(barge);
        }
        // 图片写入
        if (reqDTO.getPics() != null) {
            // Pictures are attached only when pics is non-null. The path has the same shape as the
            // one read in listByRiverId.
            String path = new PicPathUtil().path("river").table(reqDTO.getRiverId())
                    .path("riverFacility").abst().path("barge").table(reqDTO.getObjectid()).finish();
            picSpaceService.relateOne(path, reqDTO.getPics());
        }

        return reqDTO;
    }

    //判定驳岸编码是否重复
    private boolean validateCode(String code,Long id) {
        // Returns true when the code is free for this record. With an id, a row holding the code
        // passes only if it is that same record: code A1 on objectid 5 passes when saving id 5 and
        // fails when it sits on objectid 7. Without an id, any existing row with the code fails.
        int i = 0;
        if(id!=null){
            Barge barge = bargeMapper.selectOne(new LambdaQueryWrapper<Barge>().eq(Barge::getCode, code));
            if(barge!=null&&!barge.getObjectid().equals(id)){
                i=1;
            }
        }else{
            i = bargeMapper.selectCount(new LambdaQueryWrapper<Barge>().eq(Barge::getCode, code));
        }
        return i<=0 ? true : false;
    }

    /**
     * Sends one feature edit to the barge layer: an update when a barge row with that objectid
     * exists, otherwise an add. The caller's map m is changed and becomes the feature's
     * attributes.
     */
    @Override
    public void updateGeoLine(GeoModel<GeoLine> geo, Map<String, Object> m) {
        PolylineSpatial s = new PolylineSpatial();
        // With no geometry, the spatial object goes out with neither paths nor a spatial
        // reference. Null paths become an empty array.
        if (geo.getGeometry() != null) {
            if (geo.getGeometry().getPaths() != null) {
                s.setPaths(geo.getGeometry().getPaths());
            } else {
                double[][][] ds = {};
                s.setPaths(ds);
            }
            SpatialReference spatialReference = new SpatialReference();
            spatialReference.setWkid(geo.getGeometry().getWkid());
            s.setSpatialReference(spatialReference);
        }
        // The feature holds m itself, so keys put into m after setAttributes below still reach the
        // edit.
        m.put("OBJECTID", geo.getObjectId());

        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits e = new GeoEdits();
        // The edit targets the barge layer by its index in ArcgisLayerIndexEnum.
        e.setId(ArcgisLayerIndexEnum.BARGE.getIndex().longValue());
        geoEdits[0] = e;

        GeoFeature[] t = new GeoFeature[1];
        GeoFeature<PolylineSpatial> r = new GeoFeature<>();
        r.setGeometry(s);
        r.setAttributes(m);
        t[0] = r;

        Barge barge = bargeMapper.selectOne(new LambdaQueryWrapper<Barge>().eq(Barge::getObjectid, geo.getObjectId()));
        // Only one of updates or adds is set on the edit, depending on whether the row exists.
        if (barge != null) {
            m.put("OBJECTID", barge.getObjectid());
            e.setUpdates(t);
        } else {
            barge = new Barge();
            barge.setObjectid(geo.getObjectId());
            ArcgisAttrUtil.copyProperties(barge, m);
            // New features also get IS_DELETED 0 and CREATE_TIME as epoch milliseconds.
            m.put("IS_DELETED", 0);
            m.put("CREATE_TIME", LocalDateTime.now().plusHours(8).toInstant(ZoneOffset.of("+8")).toEpochMilli());
            e.setAdds(t);
        }
        geoHelper.edit(geoEdits);
    }

	/**
	 * Returns true only when every id was deleted. If three ids are given and one no longer
	 * exists, 2 rows are deleted, so the result is false.
	 */
	@Override
	public Boolean deleteBatches(BatchDeleteRequest request) {
		int i = baseMapper.deleteBatchIds(request.getIds());
		return i == request.getIds().size();
	}
}
