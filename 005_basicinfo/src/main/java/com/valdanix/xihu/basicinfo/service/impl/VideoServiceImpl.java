/*
 * Manages camera records: paged and filtered listings with display labels, create and update with
 * a unique code, binding cameras to water-management entities, and two syncs that pull cameras
 * from a Hikvision source and from a district platform into the video table. The listing methods
 * read Video rows and load the whole river, station, micro-water and reservoir tables into id maps
 * to fill in entity names. Alarm views add the newest open video alarm from the warning service.
 * Saved or changed cameras are mirrored into the entity-info table through entityInfoHelper, and
 * their points are pushed to the map layer through geoHelper. The district sync runs on the task
 * executor, guarded by a Redis status key and a distributed lock, and both are reset when it ends.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.api.HikvisionVideoApi;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.CommonRelation;
import com.valdanix.xihu.basicinfo.dao.entity.EntityInfo;
import com.valdanix.xihu.basicinfo.dao.entity.EntityType;
import com.valdanix.xihu.basicinfo.dao.entity.MicroWater;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dao.entity.ShantangReservoir;
import com.valdanix.xihu.basicinfo.dao.entity.Station;
import com.valdanix.xihu.basicinfo.dao.entity.Video;
import com.valdanix.xihu.basicinfo.dao.mapper.MicroWaterMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ShantangReservoirMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StationMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.VideoMapper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.VideoBindDTO;
import com.valdanix.xihu.basicinfo.dto.request.entity.EntityRelationListRequest;
import com.valdanix.xihu.basicinfo.dto.request.video.VideoDTO;
import com.valdanix.xihu.basicinfo.dto.request.video.VideoRequestDTO;
import com.valdanix.xihu.basicinfo.dto.response.entity.EntityInfoDTO;
import com.valdanix.xihu.basicinfo.dto.response.entity.EntityRelationInfoDTO;
import com.valdanix.xihu.basicinfo.dto.rpc.CameraResouceRequest;
import com.valdanix.xihu.basicinfo.dto.rpc.CameraResource;
import com.valdanix.xihu.basicinfo.dto.rpc.HikPage;
import com.valdanix.xihu.basicinfo.dto.rpc.HikResponse;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.enums.BusinessTypeEnum;
import com.valdanix.xihu.basicinfo.enums.CameraPixelEnum;
import com.valdanix.xihu.basicinfo.enums.CameraTypeEnum;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.enums.VideoBelongTypeEnum;
import com.valdanix.xihu.basicinfo.enums.VideoTypeEnum;
import com.valdanix.xihu.basicinfo.helper.EntityInfoHelper;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.service.CommonRelationService;
import com.valdanix.xihu.basicinfo.service.EntityInfoService;
import com.valdanix.xihu.basicinfo.service.EntityRelationService;
import com.valdanix.xihu.basicinfo.service.EntityTypeService;
import com.valdanix.xihu.basicinfo.service.VideoService;
import com.valdanix.xihu.basicinfo.utils.DistributedLock;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.WarningInfoDTO;
import com.valdanix.xihu.ewc.api.dto.WarningInfoListRequest;
import com.valdanix.xihu.ewc.api.enums.WarningEntityTypeEnum;
import com.valdanix.xihu.ewc.api.enums.WarningTypeAIKindEnum;
import com.valdanix.xihu.ewc.api.rpc.WarningInfoApi;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformControlRequest;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformNewResult;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformPreviewResult;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformVideoListNewDTO;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformVideoUrlInfo;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.PreviewURL;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.PreviewUrlRequest;
import com.valdanix.xihu.thirdpart.api.rpc.DistrictPlatformVideoApi;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Spring service on top of MyBatis-Plus ServiceImpl, so this.save, update, list and
 * saveOrUpdateBatch work on the Video table through VideoMapper, the same table baseMapper and
 * videoMapper reach.
 */
@Service
public class VideoServiceImpl extends ServiceImpl<VideoMapper, Video> implements VideoService {
  private static final Logger log = LoggerFactory.getLogger(VideoServiceImpl.class);
  @Resource
  private VideoMapper videoMapper;
  @Resource
  private RiverMapper riverMapper;
  @Resource
  private StationMapper stationMapper;
  @Resource
  private MicroWaterMapper microWaterMapper;
  @Resource
  private ShantangReservoirMapper shantangReservoirMapper;
  @Resource
  private CommonRelationService commonRelationService;
  @Resource
  private EntityInfoHelper entityInfoHelper;
  @Resource
  private EntityRelationService entityRelationService;
  @Resource
  private EntityInfoService entityInfoService;
  @Resource
  private EntityTypeService entityTypeService;
  @Resource
  private HikvisionVideoApi hikvisionVideoApi;
  @Resource
  private GeoHelper geoHelper;
  @Resource
  private WarningInfoApi warningInfoApi;
  @Resource
  private DistrictPlatformVideoApi districtPlatformVideoApi;
  /**
   * Stores the status flag of the district sync job under the key the caller passes in: 1 means
   * idle, 0 means a run is in progress.
   */
  @Resource
  private RedisTemplate redisTemplate;
  /**
   * Runs the body of synchronizeDistrictPlatform in the background, so that method returns before
   * the sync has finished.
   */
  @Resource(name = "taskExecutor")
  private Executor executor;
  /**
   * Active Spring profile; the values "dev" and "prd" change how the district platform control and
   * preview calls behave.
   */
  @Value("${spring.profiles.active}")
  private String profile;
  /**
   * Saves and updates single district-platform rows during synchronizeDistrictPlatform; its
   * UnifiedException is caught per row there.
   */
  @Resource
  private VideoUpdateService videoUpdateService;

  /**
   * Returns one page of cameras through videoMapper.page, with readable labels for entity type,
   * camera type, pixel class, online state and enabled state added to each row.
   */
  @Override
  public Result<IPage<VideoDTO>> pageVideo(VideoRequestDTO requestDTO) {
    // The result page is typed for VideoDTO while the mapper fills a Video page, so the rows are
    // converted below and the paging numbers are copied across at the end.
    IPage<VideoDTO> page = new Page<>();
    page.setCurrent(requestDTO.getCurrent()).setSize(requestDTO.getSize());
    IPage<Video> videoIPage = videoMapper.page(page, requestDTO);
    List<VideoDTO> dtos = new ArrayList<>();
    // Every call loads all rows of these four tables. Collectors.toMap throws
    // IllegalStateException if two rows share an objectid, and NullPointerException if the map
    // value is null.
    Map<Long, River> riverMap = riverMapper.selectList(null).stream().collect(Collectors.toMap(River::getObjectId, Function.identity()));
    Map<Long, Station> pumpMap = stationMapper.selectList(null).stream().collect(Collectors.toMap(Station::getObjectid, Function.identity()));
    Map<Long, MicroWater> microMap = microWaterMapper.selectList(null).stream().collect(Collectors.toMap(MicroWater::getObjectid, Function.identity()));
    Map<Long, ShantangReservoir> shanMap = shantangReservoirMapper.selectList(null).stream().collect(Collectors.toMap(ShantangReservoir::getObjectid, Function.identity()));

    if (CollUtil.isNotEmpty(videoIPage.getRecords())) {
      videoIPage.getRecords().forEach(video -> {
        VideoDTO dto = new VideoDTO();
        BeanUtils.copyProperties(video, dto);
        // The entity type decides which of the four maps gives the name. A type that matches none
        // of the four branches leaves both the entity type label and the entity name unset.
        if (video.getEntityType() != null && video.getEntityType().equals(BusinessTypeEnum.RIVER)) {
          dto.setEntityTypeName("河道");
          // The containsKey guard leaves entityName null when the bound entity id is missing from
          // its table, for example after that entity has been deleted.
          if (riverMap.containsKey(video.getEntityId())) {
            dto.setEntityName(riverMap.get(video.getEntityId()).getName());
          }
        } else if (video.getEntityType() != null && video.getEntityType().equals(BusinessTypeEnum.SLUICE_PUMP_STATION)) {
          dto.setEntityTypeName("闸泵站");
          if (pumpMap.containsKey(video.getEntityId())) {
            dto.setEntityName(pumpMap.get(video.getEntityId()).getName());
          }
        } else if (video.getEntityType() != null && video.getEntityType().equals(BusinessTypeEnum.SHANTANG_RESERVOIR)) {
          dto.setEntityTypeName("山塘水库");
          if (shanMap.containsKey(video.getEntityId())) {
            dto.setEntityName(shanMap.get(video.getEntityId()).getProjectName());
          }
        } else if (video.getEntityType() != null && video.getEntityType().equals(BusinessTypeEnum.MICRO_WATRE)) {
          dto.setEntityTypeName("小微水体");
          if (microMap.containsKey(video.getEntityId())) {
            dto.setEntityName(microMap.get(video.getEntityId()).getName());
          }
        }
        // Labels are only set when the numeric code matches one of the four CameraTypeEnum
        // constants; any other code leaves cameraTypeName null.
        if (dto.getCameraType() != null) {
          if (CameraTypeEnum.QIANG.getNum().equals(dto.getCameraType())) {
            dto.setCameraTypeName(CameraTypeEnum.QIANG.getName());
          } else if (CameraTypeEnum.BAN.getNum().equals(dto.getCameraType())) {
            dto.setCameraTypeName(CameraTypeEnum.BAN.getName());
          } else if (CameraTypeEnum.KUAI.getNum().equals(dto.getCameraType())) {
            dto.setCameraTypeName(CameraTypeEnum.KUAI.getName());
          } else if (CameraTypeEnum.YUN.getNum().equals(dto.getCameraType())) {
            dto.setCameraTypeName(CameraTypeEnum.YUN.getName());
          }
        }
        // Maps the pixel code to one of four CameraPixelEnum names in the same way; an unknown
        // code leaves pixelName unset.
        if (dto.getPixel() != null) {
          if (CameraPixelEnum.NORMAL.getNum().equals(dto.getPixel())) {
            dto.setPixelName(CameraPixelEnum.NORMAL.getName());
          } else if (CameraPixelEnum.ONE.getNum().equals(dto.getPixel())) {
            dto.setPixelName(CameraPixelEnum.ONE.getName());
          } else if (CameraPixelEnum.TWO.getNum().equals(dto.getPixel())) {
            dto.setPixelName(CameraPixelEnum.TWO.getName());
          } else if (CameraPixelEnum.THREE.getNum().equals(dto.getPixel())) {
            dto.setPixelName(CameraPixelEnum.THREE.getName());
          }
        }
        // Only the value 1 counts as online; 0 or any other non-null value gets the offline label,
        // and null gets no label.
        if (dto.getIsOnline() != null) {
          if (dto.getIsOnline() == 1) {
            dto.setIsOnlineName("在线");
          } else {
            dto.setIsOnlineName("离线");
          }
        }
        // The same rule applies to isUse: 1 gets the enabled label, any other non-null value gets
        // the disabled label.
        if (dto.getIsUse() != null) {
          if (dto.getIsUse() == 1) {
            dto.setIsUseName("启用");
          } else {
            dto.setIsUseName("禁用");
          }
        }
        dtos.add(dto);
      });
    }

    // Current, size, total and pages are copied from the mapper's page, so callers see the numbers
    // the query actually used and not the ones the request asked for.
    page.setRecords(dtos);
    page.setPages(videoIPage.getPages());
    page.setSize(videoIPage.getSize());
    page.setTotal(videoIPage.getTotal());
    page.setCurrent(videoIPage.getCurrent());
    return Result.success(page);
  }

  /**
   * Creates or updates one camera. The code is required and must be unique. After saving, the
   * stored row is mirrored into entity info under the MONITOR_STA_VIDEO type.
   */
  @Override
  public Video addOrUpdate(VideoDTO dto) {
    if (StrUtil.isEmpty(dto.getCode())) {
      throw new UnifiedException("编码不能为空");
    }
    // An empty alias falls back to the name, so a row saved here always has an alias whenever it
    // has a name.
    if (StrUtil.isEmpty(dto.getAliasName())) {
      dto.setAliasName(dto.getName());
    }
    List<Video> videos = videoMapper.selectList(new LambdaQueryWrapper<Video>().eq(Video::getCode, dto.getCode()));
    // For an update, only the first row with this code is checked. A match on a different objectid
    // is a duplicate; a match on the row's own id is the record being edited and is allowed.
    if (null != (dto.getObjectid())) {
      if (!CollectionUtils.isEmpty(videos)) {
        Video video = videos.get(0);
        if (!video.getObjectid().equals(dto.getObjectid()) && video.getCode().equals(dto.getCode())) {
          throw new UnifiedException("该编码已存在");
        }
      }
    } else if (null == (dto.getObjectid()) && !CollectionUtils.isEmpty(videos)) {
      throw new UnifiedException("该编码已存在");
    }
    Video video = new Video();
    BeanUtils.copyProperties(dto, video);
    // saveOrUpdate inserts when objectid is null and otherwise updates by id. The row is then read
    // back so the entity-info mirror uses the stored name.
    this.saveOrUpdate(video);
    Video video1 = baseMapper.selectById(video.getObjectid());
    if (video1 != null) {
      entityInfoHelper.save(video1.getObjectid(), video1.getName(), EntityTypeCodeEnum.MONITOR_STA_VIDEO);
    }
    return video;
  }

  /**
   * Lists the enabled cameras (isUse 1, isBin 1) bound directly to one entity through entityType
   * and entityId, newest first. Each gets the entity type label and name, but not the camera or
   * pixel labels that pageVideo adds.
   */
  @Override
  public Result<List<VideoDTO>> listById(Long id, BusinessTypeEnum entityType) {
    // The entity type is compared as its enum name string, because toString is called on
    // BusinessTypeEnum; this matches the value bind stores through its request.
    List<Video> videos =
        videoMapper.selectList(new LambdaQueryWrapper<Video>().eq(Video::getEntityType, entityType.toString())
            .eq(Video::getEntityId, id).eq(Video::getIsUse, 1).eq(Video::getIsBin, 1).orderByDesc(Video::getCreateTime));
    List<VideoDTO> dtos = new ArrayList<>();
    Map<Long, River> riverMap = riverMapper.selectList(null).stream().collect(Collectors.toMap(River::getObjectId, Function.identity()));
    Map<Long, Station> pumpMap = stationMapper.selectList(null).stream().collect(Collectors.toMap(Station::getObjectid, Function.identity()));
    Map<Long, MicroWater> microMap = microWaterMapper.selectList(null).stream().collect(Collectors.toMap(MicroWater::getObjectid, Function.identity()));
    Map<Long, ShantangReservoir> shanMap = shantangReservoirMapper.selectList(null).stream().collect(Collectors.toMap(ShantangReservoir::getObjectid, Function.identity()));

    if (CollUtil.isNotEmpty(videos)) {
      videos.forEach(video -> {
        VideoDTO dto = new VideoDTO();
        BeanUtils.copyProperties(video, dto);
        if (video.getEntityType() != null && video.getEntityType().equals(BusinessTypeEnum.RIVER)) {
          dto.setEntityTypeName("河道");
          if (riverMap.containsKey(video.getEntityId())) {
            dto.setEntityName(riverMap.get(video.getEntityId()).getName());
          }
        } else if (video.getEntityType() != null && video.getEntityType().equals(BusinessTypeEnum.SLUICE_PUMP_STATION)) {
          dto.setEntityTypeName("闸泵站");
          if (pumpMap.containsKey(video.getEntityId())) {
            dto.setEntityName(pumpMap.get(video.getEntityId()).getName());
          }
        } else if (video.getEntityType() != null && video.getEntityType().equals(BusinessTypeEnum.SHANTANG_RESERVOIR)) {
          dto.setEntityTypeName("山塘水库");
          if (shanMap.containsKey(video.getEntityId())) {
            dto.setEntityName(shanMap.get(video.getEntityId()).getProjectName());
          }
        } else if (video.getEntityType() != null && video.getEntityType().equals(BusinessTypeEnum.MICRO_WATRE)) {
          dto.setEntityTypeName("小微水体");
          if (microMap.containsKey(video.getEntityId())) {
            dto.setEntityName(microMap.get(video.getEntityId()).getName());
          }
        }
        dtos.add(dto);
      });
    }

    return Result.success(dtos);
  }

  /**
   * Lists all enabled cameras, optionally for one entity type, with the latest open alarm text
   * added. When orderByWarnState is 1, the list is reordered as online and alarming, then online
   * without alarm, then offline.
   */
  @Override
  public List<VideoDTO> listAll(BusinessTypeEnum entityType, Integer orderByWarnState) {
    LambdaQueryWrapper<Video> wrapper = new LambdaQueryWrapper<>();
    wrapper.eq(Video::getIsUse, 1);
    wrapper.eq(Video::getIsBin, 1);
    if (entityType != null) {
      // Newest-first ordering is only added together with the type filter; with entityType null
      // the database order is used.
      wrapper.eq(Video::getEntityType, entityType.toString()).orderByDesc(Video::getCreateTime);
    }
    List<Video> videos = videoMapper.selectList(wrapper);

    // The list is synchronized because the parallel forEach below adds to it from several threads.
    // Insertion order is therefore not the query order.
    List<VideoDTO> dtos = Collections.synchronizedList(new ArrayList<>());
    Map<Long, River> riverMap = riverMapper.selectList(null).stream().collect(Collectors.toMap(River::getObjectId, Function.identity()));
    Map<Long, Station> pumpMap = stationMapper.selectList(null).stream().collect(Collectors.toMap(Station::getObjectid, Function.identity()));
    Map<Long, MicroWater> microMap = microWaterMapper.selectList(null).stream().collect(Collectors.toMap(MicroWater::getObjectid, Function.identity()));
    Map<Long, ShantangReservoir> shanMap = shantangReservoirMapper.selectList(null).stream().collect(Collectors.toMap(ShantangReservoir::getObjectid, Function.identity()));

    if (CollUtil.isNotEmpty(videos)) {
      // Only cameras whose warnState is 1 are sent to the warning service, so it is only asked
      // about cameras the table already marks as alarming.
      List<Long> ids = videos.stream().filter(f -> f.getObjectid() != null && f.getWarnState() != null && f.getWarnState().equals(1))
              .map(Video::getObjectid).collect(Collectors.toList());
      WarningInfoListRequest warningInfoListRequest = new WarningInfoListRequest();
      warningInfoListRequest.setEntityIdList(ids);
      List<Integer> entityTypes = new ArrayList<>();
      entityTypes.add(WarningEntityTypeEnum.VIDEO_ALARM.getType());
      warningInfoListRequest.setEntityType(entityTypes);
      // Status 1 and entity type VIDEO_ALARM narrow the query to open video alarms. The exact
      // meaning of these codes lives in the warning service enums.
      warningInfoListRequest.setStatus(1);
      Result<List<WarningInfoDTO>> warningInfoDTOList = warningInfoApi.list(warningInfoListRequest);
      Map<Long, List<WarningInfoDTO>> warningInfoDTOMap = new HashMap<>();
      if (warningInfoDTOList != null && !CollectionUtils.isEmpty(warningInfoDTOList.getData())) {
        // Groups alarms by their entity id, which for video alarms is the camera objectid. Alarms
        // with a null entity id are dropped because groupingBy cannot take a null key.
        warningInfoDTOMap.putAll(warningInfoDTOList.getData().stream().filter(f -> f.getEntityId() != null).collect(Collectors.groupingBy(WarningInfoDTO::getEntityId)));
      }

      // Runs the conversion in parallel. Only the thread handling a camera touches that camera's
      // alarm list, so the in-place sort does not race unless two videos share an objectid.
      videos.stream().parallel().forEach(video -> {
        VideoDTO dto = new VideoDTO();
        BeanUtils.copyProperties(video, dto);
        if (video.getEntityType() != null && video.getEntityType().equals(BusinessTypeEnum.RIVER)) {
          dto.setEntityTypeName("河道");
          if (riverMap.containsKey(video.getEntityId())) {
            dto.setEntityName(riverMap.get(video.getEntityId()).getName());
          }
        } else if (video.getEntityType() != null && video.getEntityType().equals(BusinessTypeEnum.SLUICE_PUMP_STATION)) {
          dto.setEntityTypeName("闸泵站");
          if (pumpMap.containsKey(video.getEntityId())) {
            dto.setEntityName(pumpMap.get(video.getEntityId()).getName());
          }
        } else if (video.getEntityType() != null && video.getEntityType().equals(BusinessTypeEnum.SHANTANG_RESERVOIR)) {
          dto.setEntityTypeName("山塘水库");
          if (shanMap.containsKey(video.getEntityId())) {
            dto.setEntityName(shanMap.get(video.getEntityId()).getProjectName());
          }
        } else if (video.getEntityType() != null && video.getEntityType().equals(BusinessTypeEnum.MICRO_WATRE)) {
          dto.setEntityTypeName("小微水体");
          if (microMap.containsKey(video.getEntityId())) {
            dto.setEntityName(microMap.get(video.getEntityId()).getName());
          }
        }
        List<WarningInfoDTO> warningInfoDTOS = warningInfoDTOMap.get(video.getObjectid());
        // Both conditions must hold: the camera is marked alarming and the warning service
        // returned alarms for it. A camera with warnState 1 but no open alarm keeps null alarm
        // text.
        if ((video.getWarnState() != null && video.getWarnState().equals(1)) && !CollectionUtils.isEmpty(warningInfoDTOS)) {
          // Sorts newest start time first, so index 0 is the latest alarm. A null startTime makes
          // this comparator throw NullPointerException.
          warningInfoDTOS.sort(Comparator.comparing(WarningInfoDTO::getStartTime).reversed());
          dto.setWarnContent(warningInfoDTOS.get(0).getContent());
          if (warningInfoDTOS.get(0).getWarningType() != null) {
            // The warning type code becomes a name through WarningTypeAIKindEnum; the text comes
            // from the same latest alarm.
            dto.setWarningTypeName(WarningTypeAIKindEnum.getNameByType(warningInfoDTOS.get(0).getWarningType()));
          }
        }
        dtos.add(dto);
      });
    }
    //在线且告警的排最前，其次在线无告警的，离线的排最后
    if (orderByWarnState != null && orderByWarnState.equals(1)) {
      // The three buckets are joined in order. Example: online with warnState 1 goes to list1,
      // online with warnState 0 or null goes through list4 into list3, and isOnline 0 or null goes
      // to list2 whatever its warnState.
      List<VideoDTO> returnList = new ArrayList<>();
      List<VideoDTO> list1 = dtos.stream().filter(e -> null != e && null != e.getIsOnline() && e.getIsOnline() == 1 && null != e.getWarnState() && e.getWarnState() == 1).collect(Collectors.toList());
      // list4 only holds cameras with no alarm (warnState null or 0) and feeds list3. A row that
      // is online with a warnState other than 0, 1 or null falls into no bucket and is left out of
      // the result.
      List<VideoDTO> list4 = dtos.stream().filter(e -> null != e && (null == e.getWarnState() || e.getWarnState() == 0)).collect(Collectors.toList());
      List<VideoDTO> list2 = dtos.stream().filter(e -> null != e && (null == e.getIsOnline() || e.getIsOnline() == 0)).collect(Collectors.toList());
      List<VideoDTO> list3 = list4.stream().filter(e -> null != e.getIsOnline() && e.getIsOnline() == 1).collect(Collectors.toList());
      returnList.addAll(list1);
      returnList.addAll(list3);
      returnList.addAll(list2);
      return returnList;
    } else {
      // Without the reorder flag the list comes back in the order the parallel stream filled it
      // in.
      return dtos;
    }
  }

  /**
   * Pages cameras by a name filter and an optional entity type, with entity names and latest open
   * alarm text added as in listAll. No reordering is done here.
   */
  @Override
  public Page<VideoDTO> page(BusinessTypeEnum entityType, Integer orderByWarnState,
                             String name, Integer current, Integer size) {
    Page<VideoDTO> videoDTOPage = new Page<>();
    IPage<VideoDTO> page = new Page<>();
    page.setCurrent(current).setSize(size);
    // A null entity type is sent to the mapper as an empty string; selectPageByName decides how an
    // empty type is treated.
    IPage<Video> videos = videoMapper.selectPageByName(page, name, entityType == null ? "" : entityType.toString());

    List<VideoDTO> dtos = Collections.synchronizedList(new ArrayList<>());
    Map<Long, River> riverMap = riverMapper.selectList(null).stream().collect(Collectors.toMap(River::getObjectId, Function.identity()));
    Map<Long, Station> pumpMap = stationMapper.selectList(null).stream().collect(Collectors.toMap(Station::getObjectid, Function.identity()));
    Map<Long, MicroWater> microMap = microWaterMapper.selectList(null).stream().collect(Collectors.toMap(MicroWater::getObjectid, Function.identity()));
    Map<Long, ShantangReservoir> shanMap = shantangReservoirMapper.selectList(null).stream().collect(Collectors.toMap(ShantangReservoir::getObjectid, Function.identity()));

    if (CollUtil.isNotEmpty(videos.getRecords())) {
      List<Long> ids = videos.getRecords().stream().filter(f -> f.getObjectid() != null && f.getWarnState() != null && f.getWarnState().equals(1))
              .map(Video::getObjectid).collect(Collectors.toList());
      WarningInfoListRequest warningInfoListRequest = new WarningInfoListRequest();
      warningInfoListRequest.setEntityIdList(ids);
      List<Integer> entityTypes = new ArrayList<>();
      entityTypes.add(WarningEntityTypeEnum.VIDEO_ALARM.getType());
      warningInfoListRequest.setEntityType(entityTypes);
      warningInfoListRequest.setStatus(1);
      Result<List<WarningInfoDTO>> warningInfoDTOList = warningInfoApi.list(warningInfoListRequest);
      Map<Long, List<WarningInfoDTO>> warningInfoDTOMap = new HashMap<>();
      if (warningInfoDTOList != null && !CollectionUtils.isEmpty(warningInfoDTOList.getData())) {
        warningInfoDTOMap.putAll(warningInfoDTOList.getData().stream().filter(f -> f.getEntityId() != null).collect(Collectors.groupingBy(WarningInfoDTO::getEntityId)));
      }

      // The parallel stream is first collected into a List, which keeps encounter order, and
      // List.forEach then runs in one thread, so the rows stay in page order.
      videos.getRecords().stream().parallel().collect(Collectors.toList()).forEach(video -> {
        VideoDTO dto = new VideoDTO();
        BeanUtils.copyProperties(video, dto);
        if (video.getEntityType() != null && video.getEntityType().equals(BusinessTypeEnum.RIVER)) {
          dto.setEntityTypeName("河道");
          if (riverMap.containsKey(video.getEntityId())) {
            dto.setEntityName(riverMap.get(video.getEntityId()).getName());
          }
        } else if (video.getEntityType() != null && video.getEntityType().equals(BusinessTypeEnum.SLUICE_PUMP_STATION)) {
          dto.setEntityTypeName("闸泵站");
          if (pumpMap.containsKey(video.getEntityId())) {
            dto.setEntityName(pumpMap.get(video.getEntityId()).getName());
          }
        } else if (video.getEntityType() != null && video.getEntityType().equals(BusinessTypeEnum.SHANTANG_RESERVOIR)) {
          dto.setEntityTypeName("山塘水库");
          if (shanMap.containsKey(video.getEntityId())) {
            dto.setEntityName(shanMap.get(video.getEntityId()).getProjectName());
          }
        } else if (video.getEntityType() != null && video.getEntityType().equals(BusinessTypeEnum.MICRO_WATRE)) {
          dto.setEntityTypeName("小微水体");
          if (microMap.containsKey(video.getEntityId())) {
            dto.setEntityName(microMap.get(video.getEntityId()).getName());
          }
        }
        List<WarningInfoDTO> warningInfoDTOS = warningInfoDTOMap.get(video.getObjectid());
        if ((video.getWarnState() != null && video.getWarnState().equals(1)) && !CollectionUtils.isEmpty(warningInfoDTOS)) {
          warningInfoDTOS.sort(Comparator.comparing(WarningInfoDTO::getStartTime).reversed());
          dto.setWarnContent(warningInfoDTOS.get(0).getContent());
          if (warningInfoDTOS.get(0).getWarningType() != null) {
            dto.setWarningTypeName(WarningTypeAIKindEnum.getNameByType(warningInfoDTOS.get(0).getWarningType()));
          }
        }
        dtos.add(dto);
      });
    }
    // Only records, total, current and size are copied into the returned page; the pages field is
    // not set here.
    videoDTOPage.setRecords(dtos);
    videoDTOPage.setTotal(videos.getTotal());
    videoDTOPage.setCurrent(videos.getCurrent());
    videoDTOPage.setSize(videos.getSize());
    return videoDTOPage;
  }

  /**
   * Returns every camera matching the name and type filters for export, numbered from 1 in the
   * xuhao field.
   */
  @Override
  public List<VideoDTO> export(String name, BusinessTypeEnum entityType) {
    LambdaQueryWrapper<Video> wrapper = new LambdaQueryWrapper<>();
    if (StrUtil.isNotBlank(name)) {
      wrapper.like(Video::getName, name);
    }
    if (null != entityType) {
      wrapper.eq(Video::getEntityType, entityType);
    }
    // The count is taken first so the following page request can use it as the page size and get
    // all matching rows on one page.
    Integer count = videoMapper.selectCount(wrapper);

    VideoRequestDTO requestDTO = new VideoRequestDTO();
    requestDTO.setCurrent(1L);
    // Example: 37 matching rows give current 1 and size 37. The mapper's page query applies its
    // own filtering on name and entity type from the request.
    requestDTO.setSize((long) count);
    requestDTO.setName(name);
    requestDTO.setEntityType(entityType);
    Page<VideoDTO> page1 = new Page<>();
    page1.setSize(requestDTO.getSize()).setCurrent(requestDTO.getCurrent());
    IPage<Video> page2 = videoMapper.page(page1, requestDTO);
    List<VideoDTO> dtos1 = new ArrayList<>();
    if (page2 != null && !CollectionUtils.isEmpty(page2.getRecords())) {
      page2.getRecords().forEach(p -> {
        VideoDTO videoDTO = new VideoDTO();
        BeanUtils.copyProperties(p, videoDTO);
        dtos1.add(videoDTO);
      });
    }
    if (CollUtil.isNotEmpty(dtos1)) {
      for (int i = 0; i < dtos1.size(); i++) {
        VideoDTO dto = dtos1.get(i);
        // The serial number is the 1-based position in the returned list, so the first exported
        // row gets 1.
        dto.setXuhao(i + 1);
      }
    }
    return dtos1;
  }

  /**
   * Binds several cameras to one entity by writing the request's entity id and type onto each
   * listed objectid in one batch update by id.
   */
  @Override
  public Boolean bind(VideoBindDTO req) {
    List<Video> videos = new ArrayList<>();
    req.getBindIds().forEach(t -> {
      // Each Video carries only objectid, entityId and entityType, so the batch update is built
      // from those three fields alone.
      Video video = new Video();
      videos.add(video);
      video.setObjectid(t);
      video.setEntityId(req.getEntityId());
      video.setEntityType(req.getEntityType());
    });
    // Returns the batch result from updateBatchById. An empty bindIds list sends an empty batch.
    return this.updateBatchById(videos);
  }

  /**
   * Lists every camera with no entityId, whatever its isUse or isBin state.
   */
  @Override
  public List<VideoDTO> unBindList() {
    List<VideoDTO> videoDTOS = new ArrayList<>();
    List<Video> videos = baseMapper.selectList(new LambdaQueryWrapper<Video>().isNull(Video::getEntityId));
    if (!CollectionUtils.isEmpty(videos)) {
      videos.forEach(t -> {
        VideoDTO dto = new VideoDTO();
        videoDTOS.add(dto);
        BeanUtils.copyProperties(t, dto);
      });
    }
    return videoDTOS;
  }

  /**
   * Lists enabled cameras linked to an entity through CommonRelation rows whose relation type is
   * VIDEO, where relationId holds the camera objectid.
   */
  @Override
  public List<VideoDTO> relationList(BusinessTypeEnum entityType, String entityId) {
    List<VideoDTO> dtos = new ArrayList<>();
    List<CommonRelation> commonRelations = commonRelationService.list(new LambdaQueryWrapper<CommonRelation>()
        .eq(CommonRelation::getEntityType, entityType).eq(CommonRelation::getEntityId, entityId)
        .eq(CommonRelation::getRelationType, BusinessTypeEnum.VIDEO.toString()));
    // The null check only guards the list call's return. With no relations the in() query below is
    // skipped, because an empty IN list would not be valid SQL.
    List<Long> videoIds = commonRelations != null ? commonRelations.stream().map(t -> t.getRelationId()).collect(Collectors.toList()) : new ArrayList<>();
    if (!CollectionUtils.isEmpty(videoIds)) {
      List<Video> videos = baseMapper.selectList(new LambdaQueryWrapper<Video>().in(Video::getObjectid, videoIds)
      .eq(Video::getIsUse, 1));
      if (!CollectionUtils.isEmpty(videos)) {
        videos.forEach(t -> {
          VideoDTO dto = new VideoDTO();
          BeanUtils.copyProperties(t, dto);
          dtos.add(dto);
        });
      }
    }
    return dtos;
  }

  /**
   * Resolves cameras linked in the generic entity-relation model. The caller's (type code,
   * relation id) pair gives an entity-info row. Its relations to the video entity type give
   * related entity-info ids, and their relationId values are the camera objectids.
   */
  @Override
  public List<VideoDTO> entityRelationList(String entityTypeCode, Long relationId) {
    List<VideoDTO> rs = new ArrayList<>();
    EntityInfoDTO entityInfoDTO = entityInfoService.selectByEntityTypeCodeAndRelationId(entityTypeCode, relationId);
    if (entityInfoDTO == null) {
      // A missing source entity is an error instead of an empty list, so callers can tell "no such
      // entity" apart from "no linked cameras".
      throw new UnifiedException("主体不存在！");
    }
    // The video entity type row must exist; if getOne returns null, the getId call below throws
    // NullPointerException.
    EntityType entityType = entityTypeService.getOne(new LambdaQueryWrapper<EntityType>().eq(EntityType::getCode, EntityTypeCodeEnum.MONITOR_STA_VIDEO.getCode()));
    EntityRelationListRequest req = new EntityRelationListRequest();
    req.setCurrentEntityId(entityInfoDTO.getId());
    req.setRelationEntityTypeId(entityType.getId());
    List<EntityRelationInfoDTO> relationInfoDTOS = entityRelationService.listAll(req);
    if (!CollectionUtils.isEmpty(relationInfoDTOS)) {
      List<Long> relationEntityIds = relationInfoDTOS.stream().map(t -> t.getRelationEntityId()).collect(Collectors.toList());
      List<EntityInfo> entityInfos = entityInfoService.list(new LambdaQueryWrapper<EntityInfo>().in(EntityInfo::getId, relationEntityIds));
      if (!CollectionUtils.isEmpty(entityInfos)) {
        // An entity-info row's relationId is the objectid of the business record it mirrors, the
        // same id entityInfoHelper.save receives elsewhere in this class.
        List<Long> relationIds = entityInfos.stream().map(t -> t.getRelationId()).collect(Collectors.toList());
        List<Video> videos = baseMapper.selectList(new LambdaQueryWrapper<Video>().in(Video::getObjectid, relationIds)
        .eq(Video::getIsUse, 1));
        if (!CollectionUtils.isEmpty(videos)) {
          videos.forEach(t -> {
            VideoDTO dto = new VideoDTO();
            BeanUtils.copyProperties(t, dto);
            rs.add(dto);
          });
        }
      }
    }

    return rs;
  }

  /**
   * 默认启用
   */
  @Override
  public List<VideoDTO> listBindByObjectId(Long objectId, BusinessTypeEnum entityType) {
    // Directly bound cameras come first with bindType 1, followed by cameras linked through
    // CommonRelation with bindType 2. A camera linked both ways appears twice.
    List<VideoDTO> retList = new ArrayList<>();
    Result<List<VideoDTO>> listResult = this.listById(objectId, entityType);
    if (listResult != null && !CollectionUtils.isEmpty(listResult.getData())) {
      List<VideoDTO> data = listResult.getData();
      data.forEach(d -> d.setBindType(1));
      retList.addAll(data);
    }
    // relationList matches entityId as a string, so the numeric objectId is converted before the
    // call.
    List<VideoDTO> videoDTOS = this.relationList(entityType, String.valueOf(objectId));
    if (!CollectionUtils.isEmpty(videoDTOS)) {
      videoDTOS.forEach(videoDTO -> videoDTO.setBindType(2));
    }
    retList.addAll(videoDTOS);
    return retList;
  }

  /**
   * Delegates to the mapper with the station id and returns its result as is.
   */
  @Override
  public Boolean relieveSubordinate(Long stationId) {
    return videoMapper.relieveSubordinate(stationId);
  }

  /**
   * Mirrors every Video row into entity info under MONITOR_STA_VIDEO, including disabled and
   * binned ones, one helper call per row.
   */
  @Override
  public void synAllDataToEntity() {
    List<Video> videos = baseMapper.selectList(null);
    if (!CollectionUtils.isEmpty(videos)) {
      videos.forEach(t -> {
        entityInfoHelper.save(t.getObjectid(), t.getName(), EntityTypeCodeEnum.MONITOR_STA_VIDEO);
      });
    }
  }

  /**
   * Syncs cameras from the Hikvision source into rows whose belong type is SELF_PLATFORM. Remote
   * cameras that match a local code are updated, new codes are inserted, and unmatched local rows
   * are binned. Coordinates are then pushed to the map layer and every row's updateTime is
   * refreshed.
   */
  @Override
  public Boolean synchronize() {
    CameraResouceRequest cameraResouceRequest = new CameraResouceRequest();
    // Only page 1 is requested, with page size 100 and tree code "0"; no further pages are
    // fetched, so the sync sees at most what this one response holds.
    cameraResouceRequest.setPageNo(1);
    cameraResouceRequest.setPageSize(100);
    cameraResouceRequest.setTreeCode("0");
    HikResponse<HikPage<CameraResource>> cameraResources = this.hikvisionVideoApi.getCameraResources(cameraResouceRequest);
    // An empty or failed response throws before any local change, so a failed fetch never bins the
    // existing rows.
    if (cameraResources == null || cameraResources.getData() == null || CollectionUtils.isEmpty(cameraResources.getData().getList())) {
      throw new UnifiedException("获取海康视频数据为空");
    }
    List<CameraResource> cameraResourceList = cameraResources.getData().getList();
    log.info("海康对接的数据个数======" + cameraResourceList.size());
    log.info("海康对接的数据======" + JSON.toJSONString(cameraResourceList));
    // Remote cameras are keyed by index code. A null code is skipped, and for a duplicate code the
    // first one wins, because of the (t1, t2) -> t1 merge.
    Map<String, CameraResource> cameraResourceMap = cameraResourceList.stream().filter(f -> f.getCameraIndexCode() != null).collect(Collectors.toMap(CameraResource::getCameraIndexCode, t -> t, (t1, t2) -> t1));
    List<Video> videos = videoMapper.selectList(new LambdaQueryWrapper<Video>().eq(Video::getBelongType, VideoBelongTypeEnum.SELF_PLATFORM.getType()));
    if (CollectionUtils.isEmpty(videos)) {
      videos = new ArrayList<>();
    }
    // videoMap keeps the first local row per code. If two local rows share a code, only the kept
    // one is taken off isBinList in the loop below, and the other stays there to be binned.
    Map<String, Video> videoMap = videos.stream().filter(f -> f.getCode() != null).collect(Collectors.toMap(Video::getCode, t -> t, (t1, t2) -> t1));
    log.info("系统中已有数据个数======" + videos.size());
    log.info("系统中已有数据======" + videos.toString());
    // isBinList starts as all local rows and cameraResourceInsertList as all remote cameras. The
    // next two loops remove matches from each, leaving local-only rows to bin and remote-only
    // cameras to insert.
    List<Video> isBinList = new ArrayList<>();
    isBinList.addAll(videos);
    List<Video> insertList = new ArrayList<>();
    List<CameraResource> cameraResourceInsertList = new ArrayList<>();
    cameraResourceInsertList.addAll(cameraResourceList);
    List<Video> updateList = new ArrayList<>();
    List<CameraResource> cmaeraResourceUpdateList = new ArrayList<>();
    for (int i = 0; i < cameraResourceList.size(); i++) {
      // A remote camera whose code exists locally is taken off the bin candidates and queued for
      // update; a remote camera with no code never matches.
      if (videoMap.containsKey(cameraResourceList.get(i).getCameraIndexCode())) {
        isBinList.remove(videoMap.get(cameraResourceList.get(i).getCameraIndexCode()));
        cmaeraResourceUpdateList.add(cameraResourceList.get(i));
      }
    }
    for (int i = 0; i < videos.size(); i++) {
      if (cameraResourceMap.containsKey(videos.get(i).getCode())) {
        // List.remove drops the remote entry that is in cameraResourceMap. For a duplicate remote
        // code only the first one is removed, and the later duplicate stays in the insert list.
        cameraResourceInsertList.remove(cameraResourceMap.get(videos.get(i).getCode()));
      }
    }

    // flag is overwritten by every later write, so the method returns only the outcome of the
    // final saveOrUpdateBatch.
    boolean flag = true;
    //更新
    if (!CollectionUtils.isEmpty(cmaeraResourceUpdateList)) {
      for (CameraResource cr : cmaeraResourceUpdateList) {
        Video v = new Video();
        v.setCode(cr.getCameraIndexCode());
        // Integer.valueOf and Double.valueOf throw NumberFormatException on non-numeric status or
        // altitude text; that ends the whole sync, because nothing here catches it.
        v.setIsOnline(cr.getStatus() != null ? Integer.valueOf(cr.getStatus()) : null);
        v.setAltitude(!StringUtils.isEmpty(cr.getAltitude()) ? Double.valueOf(cr.getAltitude()) : null);
        v.setCameraAddress(cr.getInstallPlace());
        v.setCameraType(cr.getCameraType());
        v.setLatitude(cr.getLatitude());
        v.setLongitude(cr.getLongitude());
        v.setName(cr.getCameraName());
        v.setBelongType(VideoBelongTypeEnum.SELF_PLATFORM.getType());
        v.setPixel(cr.getPixel());
        // isBin 1 puts an updated camera back in service even if an earlier sync binned it, while
        // isUse is left as the stored value.
        v.setIsBin(1);
        updateList.add(v);
        // The update matches by code, not by objectid, so every local row with this code receives
        // the remote values.
        flag = this.update(v, new LambdaQueryWrapper<Video>().eq(Video::getCode, v.getCode()));
        Video video = videoMap.get(cr.getCameraIndexCode());
        if (video != null) {
          // The entity-info mirror is keyed by the local objectid but takes the new remote name,
          // so renamed cameras show up there too.
          entityInfoHelper.save(video.getObjectid(), v.getName(), EntityTypeCodeEnum.MONITOR_STA_VIDEO);
        }
      }
      log.info("更新内容个数======" + updateList.size());
    } else {
      log.info("更新内容个数====0");
    }
    //新增
    if (!CollectionUtils.isEmpty(cameraResourceInsertList)) {
      for (CameraResource cr : cameraResourceInsertList) {
        Video v = new Video();
        v.setCode(cr.getCameraIndexCode());
        v.setIsOnline(cr.getStatus() != null ? Integer.valueOf(cr.getStatus()) : null);
        // New rows get altitude 0 when the remote one is empty, while updates leave it null; new
        // rows also start enabled with alias equal to the name and order field 1.
        v.setAltitude(!StringUtils.isEmpty(cr.getAltitude()) ? Double.valueOf(cr.getAltitude()) : 0);
        v.setCameraAddress(cr.getInstallPlace());
        v.setCameraType(cr.getCameraType());
        v.setLatitude(cr.getLatitude());
        v.setLongitude(cr.getLongitude());
        v.setName(cr.getCameraName());
        v.setPixel(cr.getPixel());
        //启用
        v.setIsUse(1);
        v.setAliasName(cr.getCameraName());
        v.setOrderField(1L);
        v.setIsBin(1);
        v.setBelongType(VideoBelongTypeEnum.SELF_PLATFORM.getType());
        insertList.add(v);
      }
      log.info("新增内容个数======" + insertList.size());
      // saveBatch must fill in the generated objectid on each entity, because the entity-info
      // mirror below and updateGeoList both read it from these same objects.
      flag = this.saveBatch(insertList);
      if (!CollectionUtils.isEmpty(insertList)) {
        for (Video video : insertList) {
          entityInfoHelper.save(video.getObjectid(), video.getName(), EntityTypeCodeEnum.MONITOR_STA_VIDEO);
        }
      }
    } else {
      log.info("新增内容个数======0");
    }
    //剩下的都放入垃圾箱
    if (!CollectionUtils.isEmpty(isBinList)) {
      log.info("垃圾箱中内容个数======" + isBinList.size());
      for (Video bin : isBinList) {
        // Binning disables the row (isUse 0) and marks it binned (isBin 2); the row itself stays
        // in the table.
        bin.setIsUse(0);
        bin.setIsBin(2);
      }
      flag = this.updateBatchById(isBinList);
      //删除关联的资源
      if (!CollectionUtils.isEmpty(isBinList)) {
        List<Long> ids = isBinList.stream().map(Video::getObjectid).collect(Collectors.toList());
        // Removes the entity-info mirrors of the binned cameras by their objectids.
        entityInfoService.batchDelete(ids, EntityTypeCodeEnum.MONITOR_STA_VIDEO.getCode());
      }
    } else {
      log.info("垃圾箱中内容个数======0");
    }

    //对更新的内容经纬度和几何数据进行更新
    List<Video> updateGeoList = new ArrayList<>();
    // Walks the remote cameras that have both coordinates and a local row. It writes the
    // coordinates onto the cached local objects, which are then only used to build geometry for
    // the map layer.
    for (String s : cameraResourceMap.keySet()) {
      CameraResource resource = cameraResourceMap.get(s);
      String relon = resource.getLongitude();
      String relat = resource.getLatitude();
      if (StrUtil.isNotEmpty(relon) && StrUtil.isNotEmpty(relat) && videoMap.containsKey(s)) {
        Video video = videoMap.get(s);
        video.setLongitude(relon);
        video.setLatitude(relat);
        updateGeoList.add(video);
      }
    }
    if (CollUtil.isNotEmpty(updateGeoList)) {
      log.info("对需要更新的视频进行地理信息更新开始。。。。。");
      log.info("需要更新的视频列表" + JSONObject.toJSONString(updateGeoList));
      updateGeoList(updateGeoList);
      log.info("对需要更新的视频进行地理信息更新结束。。。。。");
    }
    // Newly inserted rows get their map points too, using the coordinates taken from the remote
    // record.
    if (CollUtil.isNotEmpty(insertList)) {
      updateGeoList(insertList);
    }
    // Rereads the whole table, not only SELF_PLATFORM rows, and saves every row with updateTime
    // set to now; the result of this last batch becomes the return value.
    List<Video> list = this.list();
    for (Video v : list) {
      v.setUpdateTime(LocalDateTime.now());
    }
    flag = this.saveOrUpdateBatch(list);
    return flag;
  }

  /**
   * Pushes each camera's point to the VIDEO map layer. Longitude is x and latitude is y in WKID
   * 4326, which is WGS 84. Each camera's failure is logged and skipped, so one bad row does not
   * stop the rest.
   */
  public void updateGeoList(List<Video> updateGeoList) {
    for (Video video : updateGeoList) {
      try {
        GeoModel<GeoSinPoint> geoModel = new GeoModel<>();
        geoModel.setObjectId(video.getObjectid());
        GeoSinPoint point = new GeoSinPoint();
        point.setWkid(4326);
        // Empty coordinates give a null x or y. Text that is not a number throws
        // NumberFormatException, which the catch logs.
        point.setX(!StringUtils.isEmpty(video.getLongitude()) ? Double.valueOf(video.getLongitude()) : null);
        point.setY(!StringUtils.isEmpty(video.getLatitude()) ? Double.valueOf(video.getLatitude()) : null);
        geoModel.setGeometry(point);
        // objectid is unboxed for the comparison, so a null objectid throws here and is caught
        // like any other failure. For this one id the full geometry model is logged.
        if (video.getObjectid() == 1025) {
          log.info("打印八字桥的地理信息" + JSONObject.toJSONString(geoModel));
        }
        geoHelper.updateGeoInfo(geoModel, new HashMap<>(), ArcgisLayerIndexEnum.VIDEO.getIndex());
      } catch (Exception e) {
        log.error(e.getMessage(), e);
      }
    }
  }

  /**
   * Pushes one camera's point the same way as updateGeoList, returning true only when
   * updateGeoInfo did not throw.
   */
  public boolean updateGeo(Video video) {
    boolean flag = false;
    try {
      GeoModel<GeoSinPoint> geoModel = new GeoModel<>();
      geoModel.setObjectId(video.getObjectid());
      GeoSinPoint point = new GeoSinPoint();
      point.setWkid(4326);
      point.setX(!StringUtils.isEmpty(video.getLongitude()) ? Double.valueOf(video.getLongitude()) : null);
      point.setY(!StringUtils.isEmpty(video.getLatitude()) ? Double.valueOf(video.getLatitude()) : null);
      geoModel.setGeometry(point);
      if (video.getObjectid() == 1025) {
        log.info("打印八字桥的地理信息" + JSONObject.toJSONString(geoModel));
      }
      geoHelper.updateGeoInfo(geoModel, new HashMap<>(), ArcgisLayerIndexEnum.VIDEO.getIndex());
      flag = true;
    } catch (Exception e) {
      log.error(e.getMessage(), e);
    }
    return flag;
  }

  /**
   * Starts a background sync of district-platform cameras and returns at once, without waiting for
   * the result. The Redis value under the given key acts as a run flag: it is set to 0 while a run
   * holds the lock and back to 1 in the finally block.
   */
  @Override
  public Boolean synchronizeDistrictPlatform(String synchronizeDistrictPlatformJob) {
    boolean flag = true;
    Object jobStatus = redisTemplate.opsForValue().get(synchronizeDistrictPlatformJob);
    //空值默认为1
    if (jobStatus == null) {
      redisTemplate.opsForValue().set(synchronizeDistrictPlatformJob, 1);
      jobStatus = redisTemplate.opsForValue().get(synchronizeDistrictPlatformJob);
    }
    // The cast needs the stored value to be an Integer. At status 1 the caller must win the lock,
    // held for 100 in DistributedLock's units, before setting status 0; a caller that loses
    // returns false without syncing.
    if ((int) jobStatus == 1) {
      boolean flag2 = DistributedLock.getLock(synchronizeDistrictPlatformJob, "1", 100);
      if (!flag2) {
        DistributedLock.releaseLock(synchronizeDistrictPlatformJob, "1");
        return false;
      }
      redisTemplate.opsForValue().set(synchronizeDistrictPlatformJob, 0);
    } else if ((int) jobStatus == 0) {
      return false;
    }

    // Everything below runs on the task executor. Its failures are only logged, because the method
    // has already returned true.
    executor.execute(() -> {
      try {
        // This one timestamp is written as relationTime on every row the run updates or inserts;
        // the "relative delete" step uses it to find rows this run did not touch.
        LocalDateTime now = LocalDateTime.now();

        int size = 100;
        Result<DistrictPlatformNewResult> districtPlatformNewResultResult = districtPlatformVideoApi.deviceList(1, size);
        if (districtPlatformNewResultResult == null || districtPlatformNewResultResult.getData() == null
            || districtPlatformNewResultResult.getData().getPayload() == null
            || CollectionUtils.isEmpty(districtPlatformNewResultResult.getData().getPayload().getData())) {
          throw  new UnifiedException("获取视频失败！");
        }
        // The first response gives the total count. Example: total 250 with size 100 gives 250 %
        // 100 = 50 > 0, so totalPage = 2 + 1 = 3. Page 1 is then fetched again in the loop.
        int total = districtPlatformNewResultResult.getData().getPayload().getTotal();
        int totalPage = total % size > 0 ? total / size + 1 : total / size;
        List<String> codeList = new ArrayList<>();
        boolean allPagesRead = true;
        for (int page=1;page<=totalPage;page++) {
          Result<DistrictPlatformNewResult> deviceList = districtPlatformVideoApi.deviceList(page, size);
          // One retry per page. If the retry also fails, the page is still read below: a null part
          // ends the whole run in the outer catch, an empty list adds nothing and stops any binning.
          if (deviceList == null || deviceList.getData() == null || deviceList.getData().getPayload() == null
                  || CollectionUtils.isEmpty(deviceList.getData().getPayload().getData())) {
            deviceList = districtPlatformVideoApi.deviceList(page, size);
            if (deviceList == null || deviceList.getData() == null || deviceList.getData().getPayload() == null
                    || CollectionUtils.isEmpty(deviceList.getData().getPayload().getData())) {
              log.error("第"+page+"页获取视频失败！");
              allPagesRead = false;
            }
          }
          // With a missing part in the response this line throws NullPointerException and the
          // outer catch ends the run; the lock and status are still reset in finally.
          List<DistrictPlatformVideoListNewDTO> cameraResourceList = deviceList.getData().getPayload().getData();
          log.info("区平台对接的数据个数======" + cameraResourceList.size());
          log.error("共"+totalPage+"页,现"+page+"页");
          // Every device number seen across all pages is collected here; afterwards it decides
          // which local district rows are still present remotely.
          codeList.addAll(cameraResourceList.stream().filter(f -> f.getDevice_no() != null).map(DistrictPlatformVideoListNewDTO::getDevice_no).collect(Collectors.toList()));
          // Local district rows are reloaded on every page, so cameras inserted from an earlier
          // page are matched as updates if they show up again on a later page.
          List<Video> videos = videoMapper.selectList(new LambdaQueryWrapper<Video>().eq(Video::getBelongType, VideoBelongTypeEnum.DISTRICT_PLATFORM.getType()));
          Map<String, Video> videoMap = new HashMap<>();
          if (!CollectionUtils.isEmpty(videos)) {
            videoMap.putAll(videos.stream().filter(f -> f.getCode() != null).collect(Collectors.toMap(Video::getCode, t -> t, (t1, t2) -> t1)));
          }
          log.info("系统中已有数据个数======" + videos.size());
          List<Video> insertList = new ArrayList<>();
          List<DistrictPlatformVideoListNewDTO> cameraResourceInsertList = new ArrayList<>();
          List<Video> updateList = new ArrayList<>();
          List<DistrictPlatformVideoListNewDTO> cmaeraResourceUpdateList = new ArrayList<>();
          for (int i=0;i<cameraResourceList.size(); i++) {
            // Each remote device goes to exactly one list: update when its number is a known local
            // code, insert otherwise.
            if (videoMap.containsKey(cameraResourceList.get(i).getDevice_no())) {
              cmaeraResourceUpdateList.add(cameraResourceList.get(i));
            } else {
              cameraResourceInsertList.add(cameraResourceList.get(i));
            }
          }

          //更新
          if (!CollectionUtils.isEmpty(cmaeraResourceUpdateList)) {
            for (DistrictPlatformVideoListNewDTO cr : cmaeraResourceUpdateList) {
              Video v = new Video();
              v.setCode(cr.getDevice_no());
              // Only the status text "1" counts as online; null or any other value stores 0.
              if (cr.getDevice_status() != null && cr.getDevice_status().equals("1")) {
                v.setIsOnline(1);
              } else {
                v.setIsOnline(0);
              }
              v.setLatitude(cr.getLat());
              v.setLongitude(cr.getLng());
              v.setName(cr.getName());
              v.setBelongType(VideoBelongTypeEnum.DISTRICT_PLATFORM.getType());
              v.setIsBin(1);
              if (StringUtils.hasText(cr.getDevice_type_name())) {
                // The remote type name is turned into a camera type code through VideoTypeEnum;
                // rows without a type name keep their current type.
                v.setCameraType(VideoTypeEnum.getValue(cr.getDevice_type_name()));
              }
              v.setUpdateTime(LocalDateTime.now());
              v.setRelationTime(now);

              Video video = videoMap.get(v.getCode());
              if (video != null) {
                try {
                  // The update carries the local objectid. videoUpdateService handles each row,
                  // and a UnifiedException skips only that row, leaving its relationTime
                  // unchanged.
                  v.setObjectid(video.getObjectid());
                  videoUpdateService.updateVideo(v, video);
                  updateList.add(v);
                } catch (UnifiedException e) {
                  log.error(e.getMessage(), e);
                }
              }
            }
            log.info("更新内容个数======" + updateList.size());
          } else {
            log.info("更新内容个数====0");
          }
          //新增
          if (!CollectionUtils.isEmpty(cameraResourceInsertList)) {
            for (DistrictPlatformVideoListNewDTO cr : cameraResourceInsertList) {
              Video v = new Video();
              v.setCode(cr.getDevice_no());
              if (cr.getDevice_status() != null && cr.getDevice_status().equals("1")) {
                v.setIsOnline(1);
              } else {
                v.setIsOnline(0);
              }
              v.setLatitude(cr.getLat());
              v.setLongitude(cr.getLng());
              v.setName(cr.getName());
              //启用
              v.setIsUse(1);
              v.setAliasName(cr.getName());
              v.setOrderField(1L);
              v.setIsBin(1);
              // Inserted rows get the run timestamp as well, so the delete step after the page
              // loop does not treat them as stale.
              v.setRelationTime(now);
              if (StringUtils.hasText(cr.getDevice_type_name())) {
                v.setCameraType(VideoTypeEnum.getValue(cr.getDevice_type_name()));
              }
              v.setBelongType(VideoBelongTypeEnum.DISTRICT_PLATFORM.getType());
              insertList.add(v);
            }
            log.info("新增内容个数======" + insertList.size());
            if (!CollectionUtils.isEmpty(insertList)) {
              for (Video video : insertList) {
                try {
                  // Each new row is saved on its own, so a UnifiedException loses only that camera
                  // and the remaining ones are still inserted.
                  videoUpdateService.saveVideo(video);
                } catch (UnifiedException e) {
                  log.error(e.getMessage(), e);
                }
              }
            }
          } else {
            log.info("新增内容个数======0");
          }
        }
        //相对删除
        List<Video> videoList = videoMapper.selectList(new LambdaQueryWrapper<Video>().ne(Video::getRelationTime, now)
            .eq(Video::getIsBin, 1)
            .eq(Video::getBelongType, VideoBelongTypeEnum.DISTRICT_PLATFORM.getType()));
        List<Video> isBinList = new ArrayList<>();
        // With no device codes collected, or with a page that stayed empty, nothing is binned;
        // without this guard an empty remote result would send every candidate to the bin.
        if (allPagesRead && !CollectionUtils.isEmpty(codeList)) {
          for (Video video : videoList) {
            // codeList.contains is a linear search, so this check costs candidates × collected
            // codes.
            if (!codeList.contains(video.getCode())) {
              isBinList.add(video);
            }
          }
        }
        //剩下的都放入垃圾箱
        if (!CollectionUtils.isEmpty(isBinList)) {
          log.info("垃圾箱中内容个数======" + isBinList.size());
          for (Video bin : isBinList) {
            // Binned district rows are disabled and marked isBin 2 in one batch update by id, the
            // same way as in synchronize.
            bin.setIsUse(0);
            bin.setIsBin(2);
          }
          this.updateBatchById(isBinList);
          //删除关联的资源
          if (!CollectionUtils.isEmpty(isBinList)) {
            List<Long> ids = isBinList.stream().map(Video::getObjectid).collect(Collectors.toList());
            // Entity-info mirrors are deleted in chunks of 100 ids. Example: 250 ids give pageNum
            // 3, with slices 0–100, 100–200 and 200–250 taken by startPage.
            int pageNum = ids.size() % size > 0 ? ids.size() / size + 1 : ids.size() / size;
            for (int i=1;i<=pageNum;i++) {
              List<Long> idList = startPage(ids, i, size);
              entityInfoService.batchDelete(idList, EntityTypeCodeEnum.MONITOR_STA_VIDEO.getCode());
            }
          }
        } else {
          log.info("垃圾箱中内容个数======0");
        }
      } catch (Exception e) {
        log.error(e.getMessage(), e);
      } finally {
        // Runs whether the sync succeeded or not: it frees the lock and sets the status back to 1
        // so the next call can start a new run.
        DistributedLock.releaseLock(synchronizeDistrictPlatformJob, "1");
        redisTemplate.opsForValue().set(synchronizeDistrictPlatformJob, 1);
      }
    });

    return flag;
  }
  /**
   * Returns the pageNum-th slice, counted from 1, of at most pageSize items, as a subList view
   * backed by the input list. A null or empty list gives null.
   */
  public static List startPage(List list, Integer pageNum, Integer pageSize){
    if(list == null){
      return null;
    }
    if (list.size() == 0) {
      return null;
    }
    Integer count = list.size(); //记录总数
    Integer pageCount = 0; //页数
    // pageCount is the ceiling of count / pageSize. Example: count 250, pageSize 100 gives 250 /
    // 100 + 1 = 3.
    if(count % pageSize == 0){
      pageCount = count / pageSize;
    }else{
      pageCount = count / pageSize + 1;
    }
    int fromIndex = 0; //开始索引
    int toIndex = 0; //结束索引
    // Pages before the last end at fromIndex + pageSize; the last page ends at count. Example:
    // page 2 of 3 gives 100–200, and page 3 gives 200–250.
    if(pageNum.intValue() != pageCount.intValue()){
      fromIndex = (pageNum - 1) * pageSize;
      toIndex = fromIndex + pageSize;
    }else{
      fromIndex = (pageNum - 1) * pageSize;
      toIndex = count;
    }
    // pageNum must lie between 1 and pageCount. A larger value makes fromIndex exceed the list
    // size and subList throws IndexOutOfBoundsException.
    return list.subList(fromIndex,toIndex);
  }

  /**
   * Asks the district platform for one camera's stream URL by index code, protocol and type, and
   * throws when the response or its data is missing.
   */
  @Override
  public String getDistrictPlatformUrl(String cameraIndexCode, String protocol, String type) {
    Result<DistrictPlatformVideoUrlInfo> urlInfoResult = districtPlatformVideoApi.findVideoOne(cameraIndexCode, protocol, type);
    if (urlInfoResult == null || urlInfoResult.getData() == null) {
      throw new UnifiedException("获取视频失败！");
    }
    return urlInfoResult.getData().getUrl();
  }

  /**
   * Sends a pan-tilt control request to the district platform, except under the dev profile, where
   * no call is made and the failure text comes back.
   */
  @Override
  public String districtPlatformControlling(DistrictPlatformControlRequest request) {
    if (!profile.equals("dev")) {
      Result<DistrictPlatformNewResult> controlling = districtPlatformVideoApi.controlling(request);
      if (controlling == null || controlling.getData() == null) {
        throw new UnifiedException("云台控制失败！");
      }
      String code = controlling.getData().getCode();
      // Success is read only from the response code string "200". A null code makes equals throw
      // NullPointerException.
      return code.equals("200") ? "操作成功":"操作失败";
    } else {
      return "操作失败";
    }
  }

  /**
   * Gets a camera's preview stream URL and, under the dev or prd profile, rewrites its host and
   * port with replaceDomainAndPort so clients reach the stream through a configured endpoint.
   */
  @Override
  public PreviewURL districtPlatformPreviewurl(PreviewUrlRequest request) {
    Result<DistrictPlatformPreviewResult> previewurl = districtPlatformVideoApi.previewurl(request);
    if (previewurl == null || previewurl.getData() == null || previewurl.getData().getPayload() == null) {
      throw new UnifiedException("获取监控点预览取流URL失败！");
    }
    if (profile.equals("dev")) {
      String url = previewurl.getData().getPayload().getUrl();
      String newUrl=replaceDomainAndPort("203.0.113.18","20005",url);
      previewurl.getData().getPayload().setUrl(newUrl);
    } else if (profile.equals("prd")) {
      String url = previewurl.getData().getPayload().getUrl();
      String newUrl=replaceDomainAndPort("video-gateway.example","1443/dpvideo",url);
      // String.replace changes every occurrence of the text "http" in the rewritten URL to
      // "https", which is how the prd URL gets its https scheme.
      String replace = newUrl.replace("http", "https");
      previewurl.getData().getPayload().setUrl(replace);
    }
    // Under any profile other than dev or prd the payload is returned with the platform's URL
    // unchanged.
    return previewurl.getData().getPayload();
  }

  public static String replaceDomainAndPort(String domain, String port, String url) {
    String url_bak = "";
    // A URL without "//" skips the rebuild, and an empty string is returned.
    if (url.indexOf("//") != -1) {
      String[] splitTemp = url.split("//");
      url_bak = splitTemp[0] + "//";
      // A null port writes only the domain; a port given with a path suffix, as the prd call does,
      // is added as is after the colon.
      if (port != null) {
        url_bak += domain + ":" + port;
      } else {
        url_bak += domain;
      }
      // Only the part after the first "//" is used. The old host and port are its first "/"
      // segment and are dropped, and the remaining segments are joined again with "/".
      if (splitTemp.length >= 1 && splitTemp[1].indexOf("/") != -1) {
        String[] urlTemp2 = splitTemp[1].split("/");
        if (urlTemp2.length > 1) {
          // String.split drops trailing empty strings, so a trailing slash or an empty last
          // segment is not carried into the rebuilt URL.
          for (int i = 1; i < urlTemp2.length; i++) {
            url_bak = url_bak + "/" + urlTemp2[i];
          }
        }
      }
    }
    return url_bak;
  }
}
