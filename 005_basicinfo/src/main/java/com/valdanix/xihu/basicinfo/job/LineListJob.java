/*
 * Pulls surveyed river data batch by batch from a remote service and stores whatever is not
 * already in the local tables. updateLineList runs the river sync and then listBatch, which
 * returns only batches absent from the batch table and inserts them straight away. For each such
 * batch it walks the collects from listCollect. For each collect, listCollectBaseLine matches or
 * creates the cross-sections, listCollectHigh and listCollectBed add elevation and river-bed
 * points per section, and listLineDepth attaches depths to the sections by line order. Sections
 * must be synced before depths, since depth rows take their lineId from the section rows returned.
 */
package com.valdanix.xihu.basicinfo.job;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.valdanix.xihu.basicinfo.dao.entity.ras.BatchList;
import com.valdanix.xihu.basicinfo.dao.entity.ras.LineDepth;
import com.valdanix.xihu.basicinfo.dao.entity.ras.LineList;
import com.valdanix.xihu.basicinfo.dao.entity.ras.LineListData;
import com.valdanix.xihu.basicinfo.dao.entity.ras.PointList;
import com.valdanix.xihu.basicinfo.dao.entity.ras.RiverListData;
import com.valdanix.xihu.basicinfo.dao.mapper.ras.BatchListMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ras.LineDepthMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ras.LineListDataMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ras.LineListMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ras.PointListMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ras.RiverListDataMapper;
import com.valdanix.xihu.basicinfo.dto.request.ras.LineBindRequestDTO;
import com.valdanix.xihu.basicinfo.dto.request.ras.LineWarningConfigParamDTO;
import com.valdanix.xihu.basicinfo.dto.response.ras.LineListDTO;
import com.valdanix.xihu.basicinfo.enums.LineWarningParamCodeEnum;
import com.valdanix.xihu.basicinfo.service.LineListBindService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigListRequest;
import com.valdanix.xihu.ewc.api.enums.WarningMsgLevelEnum;
import com.valdanix.xihu.ewc.api.rpc.DataWarningConfigApi;
import com.valdanix.xihu.thirdpart.api.dto.acs.BatchListDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.CollectBaseLineDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.CollectHighDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.CollectListDTO;
import com.valdanix.xihu.thirdpart.api.dto.acs.LineDepthDTO;
import com.valdanix.xihu.thirdpart.api.rpc.BatchListApi;
import com.valdanix.xihu.thirdpart.api.rpc.LineListApi;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.gavaghan.geodesy.Ellipsoid;
import org.gavaghan.geodesy.GeodeticCalculator;
import org.gavaghan.geodesy.GeodeticCurve;
import org.gavaghan.geodesy.GlobalCoordinates;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 河道断面数据同步任务
 */
@Component("lineListJob")
public class LineListJob {

    private static final Logger log = LoggerFactory.getLogger(LineListJob.class);

    /**
     * Executed first in updateLineList, before the batch list is read.
     */
    @Resource
    private RiverListSynchronizeJob riverListSynchronizeJob;

    @Resource
    private LineListBindService lineListBindService;

    /**
     * Used only by listLineDepth to fetch depth data.
     */
    @Resource
    private LineListApi lineListApi;

    /**
     * Source of batches, collects, section baselines and both kinds of point lines.
     */
    @Resource
    private BatchListApi batchListApi;

    @Resource
    private PointListMapper pointListMapper;

    @Resource
    private LineListMapper lineListMapper;

    /**
     * Queried only when listCollectBaseLine creates a new section, to see whether it already has a
     * warning config.
     */
    @Resource
    private DataWarningConfigApi dataWarningConfigApi;

    @Resource
    private LineDepthMapper lineDepthMapper;

    /**
     * The stored batch rows record which batches have been taken on: listBatch skips ids already
     * present, and updateLineList deletes them again on failure.
     */
    @Resource
    private BatchListMapper batchListMapper;

    @Resource
    private RiverListDataMapper riverListDataMapper;

    @Resource
    private LineListDataMapper lineListDataMapper;

    /**
     * 同步批次、方案、断面、高程点及河深数据
     */
    public void updateLineList() {
        log.info("updateLineList:start");
        riverListSynchronizeJob.execute();
        // listBatch has already inserted these batches into the batch table before any of their
        // detail is synced, which is why the catch block below must remove them again.
        List<BatchListDTO> batchListDTOS =listBatch();
        // An index loop rather than for-each, so the catch block knows from which batch on to
        // delete.
        for(int i = 0; i < batchListDTOS.size(); i++) {
            try {
                List<CollectListDTO> collectListDTOS = listCollect(batchListDTOS.get(i).getBatchId());
                for(CollectListDTO collectListDTO:collectListDTOS) {
                    //先同步断面 然后 同步高程线/河底线 最后挂载河深
                    List<LineListData> lineListDataList=listCollectBaseLine(collectListDTO.getRiverId(),collectListDTO.getYearMonth(),collectListDTO.getBatchId(),collectListDTO.getId());
                    for(LineListData lineListData:lineListDataList) {
                        // Sections from the same collect share riversId, batchId and collectId, so
                        // these calls repeat the same remote query; the point-order checks inside
                        // keep already stored orders from being inserted again.
                        listCollectHigh(lineListData.getRiversId(),lineListData.getYearMonth(),lineListData.getBatchId(),lineListData.getCollectId());
                        listCollectBed(lineListData.getRiversId(),lineListData.getYearMonth(),lineListData.getBatchId(),lineListData.getCollectId());
                    }
                    // Receives every section of this collect, stored or new, so depths can be
                    // linked to their lineId.
                    listLineDepth(collectListDTO.getRiverId(),collectListDTO.getYearMonth(),lineListDataList);
                }
            } catch (RuntimeException e) {
                // Batches not fully synced are removed again so that the next run picks them up.
                for (int j = i; j < batchListDTOS.size(); j++) {
                    batchListMapper.delete(new LambdaQueryWrapper<BatchList>().eq(BatchList::getBatchListId, batchListDTOS.get(j).getId()));
                }
                // Rethrown after the cleanup so the caller still sees the failure and no later
                // batch is attempted.
                throw e;
            }
        }
        log.info("updateLineList:end");
    }

    /**
     * listBatch  矢量化批次数据
     */
    private List<BatchListDTO> listBatch(){
        log.info("listBatch:start");
        // An empty wrapper applies no condition, so every stored batch is loaded.
        List<BatchList> batchLists =  batchListMapper.selectList(new LambdaQueryWrapper());
        Map<Long, BatchList> batchListMap = new HashMap<>(batchLists.size());
        if (!CollectionUtils.isEmpty(batchLists)) {
            // Collectors.toMap throws IllegalStateException if two stored rows share a
            // batchListId.
            batchListMap = batchLists.stream().collect(Collectors.toMap(BatchList::getBatchListId, Function.identity()));
        }

        List<BatchListDTO> batchListDTOS = new ArrayList<>();
        Result<List<BatchListDTO>> listResult = batchListApi.listBatch();
        // A null result, null data or an empty list yields an empty return, and updateLineList
        // then syncs nothing.
        if(listResult!=null&&listResult.getData()!=null&&listResult.getData().size()>0){
            for(BatchListDTO batchListDTO:listResult.getData()){
                BatchList batchList = batchListMap.get(batchListDTO.getId());
                // Only batches not yet stored are returned and inserted, so each remote batch is
                // processed by at most one successful run.
                if (batchList == null) {
                    batchListDTOS.add(batchListDTO);
                    batchList =new BatchList();
                    BeanUtil.copyProperties(batchListDTO,batchList);
                    batchList.setBatchListId(batchListDTO.getId());
                    batchList.setDescription(batchListDTO.getDesc());
                    // The remote id has been copied into batchListId, and id is cleared so it is
                    // not used as the row's primary key.
                    batchList.setId(null);
                    batchListMapper.insert(batchList);
                }
            }
            if (!CollectionUtils.isEmpty(batchListDTOS)) {
                // Year ascending, then month descending within a year: (2022,3), (2021,5),
                // (2022,11) becomes (2021,5), (2022,11), (2022,3). A null year or month makes the
                // comparator throw.
                batchListDTOS = batchListDTOS.stream().sorted(Comparator.comparing(BatchListDTO::getYear).thenComparing(BatchListDTO::getMonth, Comparator.reverseOrder())).collect(Collectors.toList());
            }
        }
        log.info("listBatch:end");
        return batchListDTOS;
    }

    /**
     * listCollect  矢量化方案数据
     */
    private List<CollectListDTO> listCollect(String batchId) {
        log.info("listCollect:start");
        // Rivers already stored for this batch, keyed by riverId below; a duplicate riverId makes
        // toMap throw.
        List<RiverListData> riverListDataList = riverListDataMapper.selectList(new LambdaQueryWrapper<RiverListData>().eq(RiverListData::getBatchId, batchId));
        Map<Long, RiverListData> riverListDataMap = new HashMap<>(riverListDataList.size());
        if (!CollectionUtils.isEmpty(riverListDataList)) {
            riverListDataMap = riverListDataList.stream().collect(Collectors.toMap(RiverListData::getRiverId, Function.identity()));
        }
        List<CollectListDTO> collectListDTOS = new ArrayList<>();
        Result<List<CollectListDTO>> listResult = batchListApi.listCollect(batchId);
        if (listResult != null && listResult.getData() != null && listResult.getData().size() > 0) {
            for (CollectListDTO collectListDTO : listResult.getData()) {
                RiverListData riverListData = riverListDataMap.get(collectListDTO.getRiverId());
                // A river row is inserted only when missing, but the collect is added to the
                // result either way, so its sections are still synced.
                if (riverListData == null) {
                    riverListData =new RiverListData();
                    BeanUtil.copyProperties(collectListDTO,riverListData);
                    riverListDataMapper.insert(riverListData);
                }
                collectListDTOS.add(collectListDTO);
            }
        }
        log.info("listCollect:end");
        return collectListDTOS;
    }

    /**
     * listCollectBaseLine  矢量化河道范围纬度数据
     */
    private List<LineListData> listCollectBaseLine(Long riverId,String yearMonth,String batchId, Long collectId){
        log.info("listCollectBaseLine:start");
        // yearMonth values are parsed as yyyyMM with "01" appended, e.g. "202303" becomes
        // 20230301; any other shape throws DateTimeParseException.
        DateTimeFormatter df=DateTimeFormatter.ofPattern("yyyyMMdd");
        // Loaded once per call and used for proximity matching; sections inserted later in this
        // call are not added to it, so they are not matched against.
        List<LineList> lineLists =lineListMapper.selectList(new LambdaQueryWrapper<LineList>().eq(LineList::getRiversId,riverId));//拿已有的
        List<LineListData> lineListDataList1=new ArrayList<>();
        Result<List<CollectBaseLineDTO>> listResult = batchListApi.listCollectBaseLine(batchId,collectId);
        if(listResult!=null&&listResult.getData()!=null&&listResult.getData().size()>0){
            for(CollectBaseLineDTO collectBaseLineDTO:listResult.getData()){
                // Reuses a data row already stored for this batch, collect and remote id. Only a
                // freshly built row takes the collect's yearMonth; a stored one keeps its own.
                LineListData lineListData = lineListDataMapper.selectOne(new LambdaQueryWrapper<LineListData>().eq(LineListData::getBatchId, batchId).eq(LineListData::getCollectId, collectId).eq(LineListData::getId, collectBaseLineDTO.getId()));
                if (lineListData == null) {
                    lineListData =new LineListData();
                    BeanUtil.copyProperties(collectBaseLineDTO,lineListData);
                    lineListData.setYearMonth(yearMonth);
                }
                // Start coordinates are strings parsed as latitude then longitude; a null or
                // non-numeric value throws, which aborts the batch in updateLineList.
                GlobalCoordinates source = new GlobalCoordinates(Double.parseDouble(lineListData.getStartGpsLat()), Double.parseDouble(lineListData.getStartGpsLng()));
                boolean flag=true;
                Long objectId=null;
                // There is no break: every stored section within 10 m is checked and possibly
                // updated, and objectId ends up as the last match.
                for(LineList lineList:lineLists) {
                    GlobalCoordinates target = new GlobalCoordinates(Double.parseDouble(lineList.getStartGpsLat()), Double.parseDouble(lineList.getStartGpsLng()));
                    double meter = getDistanceMeter(source, target, Ellipsoid.WGS84);
                    // Proximity is judged only by the start point, using the ellipsoidal distance
                    // in metres.
                    if(meter<=10){//10米 意味着这个点之前就有了  直接改
                        LocalDate localDate1 = LocalDate.parse(lineList.getYearMonth()+"01", df);
                        LocalDate localDate2 = LocalDate.parse(lineListData.getYearMonth()+"01", df);
                        long id = lineList.getObjectId();
                        lineList.setObjectId(id);
                        // The stored section is overwritten only when its month is strictly
                        // earlier; e.g. stored 202201 and incoming 202303 updates it, while an
                        // equal or older month leaves it as is but still links it.
                        if(localDate1.isBefore(localDate2)) {//数据新
                            lineList.setYearMonth(lineListData.getYearMonth());
                            lineList.setCreateDate(lineListData.getCreateDate());
                            lineList.setLineOrder(lineListData.getLineOrder());
                            lineList.setLineName(lineListData.getLineName());
                            lineList.setStartX(lineListData.getStartX());
                            lineList.setStartY(lineListData.getStartY());
                            lineList.setEndX(lineListData.getEndX());
                            lineList.setEndY(lineListData.getEndY());
                            lineList.setStartGpsLat(lineListData.getStartGpsLat());
                            lineList.setStartGpsLng(lineListData.getStartGpsLng());
                            lineList.setEndGpsLat(lineListData.getEndGpsLat());
                            lineList.setEndGpsLng(lineListData.getEndGpsLng());
                            lineListMapper.updateById(lineList);
                        }
                        objectId=lineList.getObjectId();
                        flag=false;
                    }
                }
                // Reached only when no stored section lies within 10 m of the start point.
                if(flag){//10米内没有已有断面 新建断面并补充默认预警配置
                    LineList lineList =new LineList();
                    BeanUtil.copyProperties(lineListData,lineList);
                    lineList.setYearMonth(yearMonth);
                    lineListMapper.insert(lineList);
                    // Depends on the insert writing the generated key back into objectId, which is
                    // then used for linking and for the warning config.
                    objectId=lineList.getObjectId();
                    // 查询预警配置列表
                    DataWarningConfigListRequest request = new DataWarningConfigListRequest();
                    List<Long> ids = new ArrayList<>();
                    ids.add(lineList.getObjectId());
                    request.setEntityIds(ids);
                    // The same entity type value is used for this query and for the default config
                    // created below.
                    request.setEntityType(8);
                    Result<List<DataWarningConfigDTO>> warningIdList = dataWarningConfigApi.list(request);
                    // A null Result is treated like an empty list, so the default config is added
                    // in both cases.
                    if (warningIdList == null || CollectionUtils.isEmpty(warningIdList.getData())) {
                        LineWarningConfigParamDTO paramDTO = new LineWarningConfigParamDTO();
                        paramDTO.setEntityId(lineList.getObjectId());
                        paramDTO.setType(8);
                        paramDTO.setWarningMsgLevel(WarningMsgLevelEnum.REMIND.getLevel());
                        paramDTO.setParamCode(LineWarningParamCodeEnum.LB_WARNING.getCode());
                        paramDTO.setParamCodeName(LineWarningParamCodeEnum.LB_WARNING.getName());
                        paramDTO.setValue(0.5);
                        paramDTO.setEnable(1);
                        lineListBindService.addWarningConfig(paramDTO);
                    }
                }
                // Only rows without an objectId are inserted, and lineId links the data row to the
                // matched or newly created section.
                if (lineListData.getObjectId() == null) {
                    lineListData.setLineId(objectId);
                    lineListDataMapper.insert(lineListData);
                }
                // Every remote section is returned, whether new or already stored, so points and
                // depths are processed for all of them.
                lineListDataList1.add(lineListData);
            }
        }
        log.info("listCollectBaseLine:end");
        return lineListDataList1;
    }

    /**
     * listCollectHigh  矢量化高高线点数据
     */
    private List<PointList> listCollectHigh(Long riversId, String yearMonth,String batchId, Long collectId){
        log.info("listCollectHigh:start");
        // Type 1 marks elevation points; only points for this river, batch and collect count as
        // existing.
        List<PointList> pointLists = pointListMapper.selectList(new LambdaQueryWrapper<PointList>().eq(PointList::getType, 1).eq(PointList::getRiversId, riversId).eq(PointList::getBatchId, batchId).eq(PointList::getCollectId, collectId));
        Map<Long, List<PointList>> pointListMap = new HashMap<>(pointLists.size());
        if (!CollectionUtils.isEmpty(pointLists)) {
            // Grouped by pointOrder across all lines of the response, and not updated after
            // inserts, so several lines in one response can each insert the same orders.
            pointListMap = pointLists.stream().collect(Collectors.groupingBy(PointList::getPointOrder));
        }
        List<PointList> pointListList=new ArrayList<>();
        Result<List<CollectHighDTO>> listResult = batchListApi.listCollectHigh(batchId,collectId);
        if(listResult!=null&&listResult.getData()!=null&&listResult.getData().size()>0){
            for(CollectHighDTO collectHighDTO:listResult.getData()){
                // Two parallel comma-separated lists; element i becomes the point with order i+1,
                // e.g. "1.2,3.4" with "0.1,0.2" gives orders 1 and 2. A null string throws.
                String[] pointLongList = collectHighDTO.getPointLongList().split(",");
                String[] depthEndList = collectHighDTO.getDepthEndList().split(",");
                // A line whose two lists differ in length is skipped entirely.
                if(pointLongList.length==depthEndList.length) {
                    for(int i =0;i<pointLongList.length;i++) {
                        // The map keys are Long, so the key must be i + 1L; an int key would box
                        // to Integer and never match.
                        if (pointListMap.get(i + 1L) == null || pointListMap.get(i + 1L).size() <= 0 || pointListMap.get(i + 1L).get(0) == null) {
                            PointList pointList=new PointList();
                            BeanUtil.copyProperties(collectHighDTO,pointList);
                            pointList.setPointLong(pointLongList[i]);
                            pointList.setDepthEnd(depthEndList[i]);
                            pointList.setType(1);
                            pointList.setYearMonth(yearMonth);
                            pointList.setPointOrder(i + 1L);
                            pointListMapper.insert(pointList);
                            pointListList.add(pointList);
                        }
                    }
                }
            }
        }
        log.info("listCollectHigh:end");
        return pointListList;
    }

    /**
     * listCollectBed  矢量化河底线点数据
     */
    private List<PointList> listCollectBed(Long riversId, String yearMonth,String batchId, Long collectId){
        log.info("listCollectBed:start");
        // Same logic as listCollectHigh, but with type 2 for river-bed points and the
        // listCollectBed remote call; changes to one should be mirrored in the other.
        List<PointList> pointLists = pointListMapper.selectList(new LambdaQueryWrapper<PointList>().eq(PointList::getType, 2).eq(PointList::getRiversId, riversId).eq(PointList::getBatchId, batchId).eq(PointList::getCollectId, collectId));
        Map<Long, List<PointList>> pointListMap = new HashMap<>(pointLists.size());
        if (!CollectionUtils.isEmpty(pointLists)) {
            pointListMap = pointLists.stream().collect(Collectors.groupingBy(PointList::getPointOrder));
        }
        List<PointList> pointListList=new ArrayList<>();
        Result<List<CollectHighDTO>> listResult = batchListApi.listCollectBed(batchId,collectId);
        if(listResult!=null&&listResult.getData()!=null&&listResult.getData().size()>0){
            for(CollectHighDTO collectHighDTO:listResult.getData()){
                String[] pointLongList = collectHighDTO.getPointLongList().split(",");
                String[] depthEndList = collectHighDTO.getDepthEndList().split(",");
                if(pointLongList.length==depthEndList.length) {
                    for(int i =0;i<pointLongList.length;i++) {
                        if (pointListMap.get(i + 1L) == null || pointListMap.get(i + 1L).size() <= 0 || pointListMap.get(i + 1L).get(0) == null) {
                            PointList pointList=new PointList();
                            BeanUtil.copyProperties(collectHighDTO,pointList);
                            pointList.setPointLong(pointLongList[i]);
                            pointList.setDepthEnd(depthEndList[i]);
                            pointList.setType(2);
                            pointList.setYearMonth(yearMonth);
                            pointList.setPointOrder(i + 1L);
                            pointListMapper.insert(pointList);
                            pointListList.add(pointList);
                        }
                    }
                }
            }
        }
        log.info("listCollectBed:end");
        return pointListList;
    }

    /**
     * listLineDepth  河道具体河深数据
     */
    private void listLineDepth(Long riverId, String yearMonth,List<LineListData> lineListDataList){
        log.info("listLineDepth:start");
        // Keyed by lineOrder only; if two sections share an order, the later one replaces the
        // earlier.
        Map<Long ,LineListData> lineListDataMap=new HashMap<>();
        for (LineListData lineListData:lineListDataList) {
            lineListDataMap.put(lineListData.getLineOrder(),lineListData);
        }
        // Keys take the form riversId&lineOrder, e.g. river 12 with order 3 gives "12&3", the same
        // form getRiverListString builds.
        List<String> strings = lineListDataList.stream().map(t -> t.getRiversId() + "&" + t.getLineOrder()).collect(Collectors.toList());
        Result<List<LineDepthDTO>> listResult = lineListApi.lineDepthSynchronizeByTime(strings,yearMonth,riverId);
        if(listResult!=null&&listResult.getData()!=null&&listResult.getData().size()>0){
            for(LineDepthDTO lineDepthDTO:listResult.getData()){
                // Depths are matched back to sections by line order alone.
                LineListData lineListData = lineListDataMap.get(lineDepthDTO.getLineOrder());
                LineDepth lineDepth = null;
                // With a matched section, an existing depth is found by month, river, lineId and
                // order. Order 0 without a section is looked up by remote id. Any other unmatched
                // order gets no lookup and is always inserted.
                if (lineListData != null) {
                    lineDepth = lineDepthMapper.selectOne(new LambdaQueryWrapper<LineDepth>().eq(LineDepth::getYearMonth,yearMonth).eq(LineDepth::getRiversId,riverId).eq(LineDepth::getLineId,lineListData.getLineId()).eq(LineDepth::getLineOrder,lineDepthDTO.getLineOrder()));
                } else if (lineDepthDTO.getLineOrder().equals(0L)) {
                    lineDepth = lineDepthMapper.selectOne(new LambdaQueryWrapper<LineDepth>().eq(LineDepth::getYearMonth,yearMonth).eq(LineDepth::getRiversId,riverId).eq(LineDepth::getId,lineDepthDTO.getId()).eq(LineDepth::getLineOrder,lineDepthDTO.getLineOrder()));
                }
                // Only newly inserted depths reach the warning check, so reruns do not raise the
                // same warning again.
                if (lineDepth == null) {
                    lineDepth =new LineDepth();
                    BeanUtil.copyProperties(lineDepthDTO,lineDepth);
                    if (lineListData != null) {
                        lineDepth.setLineId(lineListData.getLineId());
                    }
                    lineDepthMapper.insert(lineDepth);
                    //河深预警
                    if (lineDepth.getLineId() != null) {
                        LineList lineList = lineListMapper.selectById(lineDepth.getLineId());
                        // The check runs only when the depth's month equals the section's current
                        // month, so depths from older surveys raise no warning.
                        if (lineList.getYearMonth().equals(lineDepth.getYearMonth())) {
                            lineListBindService.checkWarning(lineDepth);
                        }
                    }
                }
            }
        }
        log.info("listLineDepth:end");
    }


    /**
     * 获取两个经纬度之间的距离（米）
     *
     * @param gpsFrom
     * @param gpsTo
     * @param ellipsoid 椭球体类型
     * @return 距离：单位为米
     */
    private double getDistanceMeter(GlobalCoordinates gpsFrom, GlobalCoordinates gpsTo, Ellipsoid ellipsoid) {
        //创建GeodeticCalculator，调用计算方法，传入坐标系、经纬度用于计算距离
        GeodeticCurve geoCurve = new GeodeticCalculator().calculateGeodeticCurve(ellipsoid, gpsFrom, gpsTo);
        // Solves the geodesic between the two points on the given ellipsoid; with WGS84, as passed
        // by listCollectBaseLine, the result is in metres.
        return geoCurve.getEllipsoidalDistance();
    }

    /**
     * Builds the same riversId&lineOrder keys as listLineDepth from one export page; size 9999999
     * on page 1 is meant to cover every bound section.
     */
    private List<String> getRiverListString() {
        LineBindRequestDTO dto =new LineBindRequestDTO();
        dto.setCurrent(1);
        dto.setSize(9999999);
        List<LineListDTO> export = lineListBindService.export(dto);
        return export.stream().map(t -> t.getRiversId() + "&" + t.getLineOrder()).collect(Collectors.toList());
    }
}
