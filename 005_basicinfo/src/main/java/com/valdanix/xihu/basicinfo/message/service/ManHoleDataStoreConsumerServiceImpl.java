/*
 * Consumes manhole water-level messages from the xihuconsumer binding and turns each reading into
 * warning state. For each service entry with an IMEI, it finds the monitored manhole, marks it
 * online, loads its base threshold from the warning parameters, converts the reading using well
 * depth and surface height, and picks a level from the enabled warning configs. When a level is
 * reached, it updates or creates the warning info, saves a record and its extension in that order,
 * and flags the manhole as warning. When no level is reached, it relieves any open warning and
 * clears the flag.
 */
package com.valdanix.xihu.basicinfo.message.service;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.dts.common.dto.ManHoleInnerData;
import com.valdanix.dts.common.dto.ManHoleInnerService;
import com.valdanix.dts.common.dto.ManHoleWaterLevelDTO;
import com.valdanix.dts.common.dto.MessageDataDTO;
import com.valdanix.xihu.basicinfo.common.util.DoubleUtils;
import com.valdanix.xihu.basicinfo.dao.entity.ManHole;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleWatDevice;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleWatDeviceMapper;
import com.valdanix.xihu.basicinfo.enums.MhWarningParamCodeEnum;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningConfigListRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningPageRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningParamDTO;
import com.valdanix.xihu.ewc.api.dto.WarningInfoDTO;
import com.valdanix.xihu.ewc.api.dto.WarningInfoRequest;
import com.valdanix.xihu.ewc.api.dto.WarningRecordDTO;
import com.valdanix.xihu.ewc.api.dto.WarningRecordExtendDTO;
import com.valdanix.xihu.ewc.api.enums.WarningEntityTypeEnum;
import com.valdanix.xihu.ewc.api.enums.WarningMsgLevelEnum;
import com.valdanix.xihu.ewc.api.enums.WarningTypeEnum;
import com.valdanix.xihu.ewc.api.rpc.DataWarningApi;
import com.valdanix.xihu.ewc.api.rpc.DataWarningConfigApi;
import com.valdanix.xihu.ewc.api.rpc.WarningInfoApi;
import com.valdanix.xihu.ewc.api.rpc.WarningRecordApi;
import com.valdanix.xihu.ewc.api.rpc.WarningRecordExtendApi;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.cloud.stream.annotation.StreamListener;
import org.springframework.messaging.handler.annotation.Payload;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 窨井数据接受保存
 * </p>
 *
 */
@Component
public class ManHoleDataStoreConsumerServiceImpl {

    private static final Logger log = LoggerFactory.getLogger(ManHoleDataStoreConsumerServiceImpl.class);
    @Resource
    private WarningRecordApi warningRecordApi;
    @Resource
    private WarningInfoApi warningInfoApi;
    @Resource
    private DataWarningApi dataWarningApi;
    @Resource
    private ManHoleMapper manHoleMapper;
    @Resource
    private ManHoleWatDeviceMapper manHoleWatDeviceMapper;
    @Resource
    private DataWarningConfigApi dataWarningConfigApi;

    @Resource
    private WarningRecordExtendApi warningRecordExtendApi;



    /**
     * Only messages on xihuconsumer whose flag header equals manhole_water_level are delivered to
     * this method.
     */
    @StreamListener(value = "xihuconsumer", condition = "headers['flag']=='manhole_water_level'")
    public void manHoleConsume(@Payload MessageDataDTO message) {
        log.info("窨井数据消费开始...");
        if (message == null) {
            log.error("接受消息为空！");
            return;
        }
        // The payload carries a JSON string that fastjson parses and maps onto
        // ManHoleWaterLevelDTO; malformed JSON throws before any service entry is handled.
        JSONObject jsonData = JSONObject.parseObject(message.getJsonData());
        ManHoleWaterLevelDTO manHoleWaterLevelDTO = jsonData.toJavaObject(ManHoleWaterLevelDTO.class);
        log.info(manHoleWaterLevelDTO.toString());
        // A message with no service entries ends here without touching any manhole.
        if (CollectionUtils.isEmpty(manHoleWaterLevelDTO.getServices())) {
            return;
        }
        List<ManHoleInnerService> serviceList = manHoleWaterLevelDTO.getServices();
        for (ManHoleInnerService s : serviceList) {
            ManHoleInnerData data = s.getData();
            // Entries without an IMEI cannot be matched to a manhole and are skipped.
            if (data.getImei() == null) {
                continue;
            }
            //窨井或冒溢
            ManHole manHole = manHoleMapper.selectOne(new LambdaQueryWrapper<ManHole>()
                    .in(ManHole::getTypeCode, 3, 4)//监控冒溢,监控窨井,
                    .eq(ManHole::getImei, data.getImei()).eq(ManHole::getIsMonitor, 1));
            // When no manhole of type code 3 or 4 with isMonitor 1 carries this IMEI, the entry is
            // ignored; selectOne expects at most one such row and MyBatis-Plus throws when several
            // match.
            if (null != manHole) {
                // The manhole is marked online before any warning check, so this update persists
                // even when a later step skips the entry.
                manHole.setIsOnline(1);
                manHoleMapper.updateById(manHole);
                // The device row may be absent; it is only used when converting the water level
                // below.
                ManHoleWatDevice manHoleWatDevice = manHoleWatDeviceMapper.selectOne(new LambdaQueryWrapper<ManHoleWatDevice>()
                        .eq(ManHoleWatDevice::getManHoleId, manHole.getObjectid1()));

                //查询窨井预警参数配置
                DataWarningPageRequest req = new DataWarningPageRequest();
                // objectid1 is turned into a Long through its string form for the page request.
                req.setEntityId(Long.valueOf(manHole.getObjectid1().toString()));
                req.setEntityType(WarningEntityTypeEnum.MAN_HOLE.getType());

                // The call is treated as failed when its code is 0 or it has no data, and an empty
                // page also skips the entry.
                Result<Page<DataWarningDTO>> d = dataWarningApi.page(req);
                // This continue skips only the current service, so later services in it are
                // still handled.
                if (d.getCode()==0 || d.getData() == null) {
                    log.error("获取数据预警失败！");
                    continue;
                }
                if (CollectionUtils.isEmpty(d.getData().getRecords())){
                    continue;
                }
                // Only the first record of the page is consulted for the threshold parameters.
                DataWarningDTO dataWarningDTO = d.getData().getRecords().get(0);
                if (null == dataWarningDTO || CollectionUtils.isEmpty(dataWarningDTO.getParams())){
                    continue;
                }
                //从窨井基础档案中获取水位预警阈值，默认存储在对应的预警参数上限值中
                Double warnLevel = null ;
                // Every parameter is scanned; if several carry the MH_WARNING code, the last one's
                // upper value becomes the base threshold.
                for (DataWarningParamDTO k:dataWarningDTO.getParams()) {
                    if (k != null && k.getParamCode()!= null && k.getParamCode().equals(MhWarningParamCodeEnum.MH_WARNING.getCode())){
                       warnLevel= k.getUpperValue();
                    }
                }
                // Without a base threshold no level can be computed, so the entry is skipped and
                // any open warning is left as it is.
                if (warnLevel == null) {
                    log.info("imei=" + data.getImei() + "的窨井，没有配置预警阈值");
                    continue;
                }

                // Asks for the latest warning info of this manhole with status 1; its level, id
                // and real value drive the wording, trend and relief below.
                WarningInfoRequest wReq = new WarningInfoRequest();
                wReq.setEntityId(manHole.getObjectid1());
                wReq.setEntityType(WarningEntityTypeEnum.MAN_HOLE.getType());
                wReq.setStatus(1);
                //取最新的预警信息
                Result<WarningInfoDTO> infoRes = warningInfoApi.lastestInfo(wReq);
                WarningInfoDTO info = null;
                // Starting at Double.MAX_VALUE makes the first config's threshold the lowest seen
                // on the first pass.
                Double lowestWarningVal=Double.MAX_VALUE;
                // A null response or null data leaves info null, so a new warning info is created
                // if a level is reached.
                if (infoRes!=null&&infoRes.getData()!=null){
                    info = infoRes.getData();
                }
                DataWarningConfigDTO config = null;
                Double convertedLevel=null;
                //获取预警配置，判断预警类型
                DataWarningConfigListRequest dReq = new DataWarningConfigListRequest();
                List<Long> ids = new ArrayList<>();
                ids.add(manHole.getObjectid1());
                dReq.setEntityIds(ids);
                dReq.setEnable(1);
                dReq.setEntityType(WarningEntityTypeEnum.MAN_HOLE.getType());
                Result<List<DataWarningConfigDTO>> listRes = dataWarningConfigApi.list(dReq);
                List<DataWarningConfigDTO> list = null;
                if (listRes!=null && CollUtil.isNotEmpty(listRes.getData())){
                    // Configs are sorted by msgLevel ascending, so the loop walks from the lowest
                    // level upward.
                    list =listRes.getData().stream().sorted(Comparator.comparing(DataWarningConfigDTO::getMsgLevel)).collect(Collectors.toList());
                    for (int i = 0; i < list.size(); i++) {
                        // convertedLevel is recomputed on each pass from the same inputs, so it
                        // has one value for every config; a null waterLevel leaves it null, no
                        // config is chosen, and the else branch below runs.
                        DataWarningConfigDTO dataWarningConfigDTO = list.get(i);
                        //值类型转换
                        if(data.getWaterLevel()!=null){
                            // Without the device's well depth or the surface height, the raw
                            // reading passed through DoubleUtils.fixNumber with 2 is used as the
                            // level.
                            if (manHoleWatDevice == null || manHoleWatDevice.getWellDepth() == null || manHole.getSurfH() == null){
                                convertedLevel = DoubleUtils.fixNumber(data.getWaterLevel(), 2);
                            }else{
                                // Example: surfH 10.0, wellDepth 3.0 and waterLevel 1.25 give 10.0
                                // - 3.0 + 1.25 = 8.25 before fixNumber.
                                Double waterLevel= DoubleUtils.fixNumber(data.getWaterLevel(), 2);
                                Double surfH=manHole.getSurfH();
                                Double wellDepth=manHoleWatDevice.getWellDepth();
                                //设备距离地面 = 设备自身高度 - 水位高度
                                //冒溢高度 = 井口地面高度 - 设备距离地面
                                convertedLevel= DoubleUtils.fixNumber(surfH-wellDepth+waterLevel,2);
                            }
                        }

                        // Each config's paramValue is an offset added to the base threshold; a
                        // paramValue that is not numeric throws NumberFormatException.
                        Double configWarnVal=Double.parseDouble(dataWarningConfigDTO.getParamValue())+warnLevel;
                        //记录最低阈值
                        if(lowestWarningVal>configWarnVal){
                            lowestWarningVal=configWarnVal;
                        }

                        //第一个预警级别是最低级别--提醒消息
                        //当预警值超过最低的预警值时，判断级别
                        if(convertedLevel!=null&&convertedLevel>lowestWarningVal){
                            //比第一个小，则前一个级别的阈值
                            if(convertedLevel<configWarnVal){
                                // Example: base 1.0 with offsets 0.2, 0.5 and 0.8 gives thresholds
                                // 1.2, 1.5 and 1.8; a level of 1.6 first falls below a threshold
                                // at i=2, so the config at i=1 is chosen. i is never 0 here,
                                // because at i=0 the lowest threshold equals configWarnVal and the
                                // level cannot be both above and below it.
                                config=list.get(i-1);
                                break;
                            }
                            //倒数第一个
                            else if(i==list.size()-1){
                                // A level at or above the last threshold selects the highest
                                // config, e.g. 1.9 in the example above; with a single config, any
                                // level above its threshold selects it, while a level at or below
                                // the lowest threshold leaves config null.
                                config=list.get(i);
                            }
                        }
                    }
                }

                // A chosen config means the reading is in warning; the else branch handles the
                // relief of an open warning.
                if (null!= config){
                    // warningValue is the threshold of the chosen level, e.g. 1.0 + 0.5 = 1.5 in
                    // the example above.
                    Double warningValue = warnLevel+Double.valueOf(config.getParamValue());
                    //保存预警信息，确定预警类型，存储预警记录
                    StringBuffer content=new StringBuffer();
                    // The content starts with a tag for the msgLevel; a level outside the three
                    // enum values gets no tag.
                    if(config.getMsgLevel().equals(WarningMsgLevelEnum.REMIND.getLevel())){
                        content.append("[提醒消息]");
                    }else if(config.getMsgLevel().equals(WarningMsgLevelEnum.PREPARE.getLevel())){
                        content.append("[准备消息]");
                    }else if(config.getMsgLevel().equals(WarningMsgLevelEnum.IMMEDIATELY.getLevel())){
                        content.append("[紧急消息]");
                    }
                    // This timestamp is the processing time, while the record's time below comes
                    // from the device's eventTime.
                    content.append(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                    content.append(",");
                    content.append("超预警阈值"+config.getParamValue()+"!");

                    if(info==null){
                        content.append(",出现预警。");
                    }

                    // With a previous info, the text notes a downgrade or an escalation by
                    // comparing msgLevel values; an unchanged level adds no wording.
                    if(info!=null){
                        if(info.getMsgLevel()>config.getMsgLevel()){
                            content.append("预警等级下降为"+WarningMsgLevelEnum.getNameByType(config.getMsgLevel())+"。");
                        }else if(info.getMsgLevel()<config.getMsgLevel()){
                            content.append("预警等级升级为"+WarningMsgLevelEnum.getNameByType(config.getMsgLevel())+"。");
                        }
                    }
                    WarningRecordDTO save = new WarningRecordDTO();
                    save.setMsgLevel(config.getMsgLevel());
                    save.setContent(content.toString());
                    save.setEntityId(manHole.getObjectid1());
                    save.setEntityName(manHole.getManHoleName());
                    save.setEntityType(WarningEntityTypeEnum.MAN_HOLE.getType());
                    save.setEntityTypeName("窨井");
                    save.setRealValue(convertedLevel);
                    save.setValue(warningValue);
                    // eventTime must match yyyy-MM-dd HH:mm:ss; otherwise parsing throws and the
                    // rest of the message is not processed.
                    save.setTime(LocalDateTime.parse(data.getEventTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                    save.setWarningType(WarningTypeEnum.THRESHOLD.getType());
                    log.info("prepare warningRecordApi.save:"+save.toString());
                    // The info is saved before the record so that the record can carry infoId: an
                    // existing info keeps its own id, and a new one takes the id returned by save.
                    if(info!=null){
                        save.setInfoId(info.getId());
                        // The trend compares the previous and the new real value: 1 for rising, -1
                        // for falling, and 0 when equal by string form; a newly created info gets
                        // 2 instead.
                        if(info.getRealValue()<save.getRealValue()){
                            info.setRealValueTrend(1);
                        }else if(info.getRealValue()>save.getRealValue()){
                            info.setRealValueTrend(-1);
                        }else if(info.getRealValue().toString().equals(save.getRealValue().toString())){
                            info.setRealValueTrend(0);
                        }
                        info.setContent(save.getContent());
                        info.setMsgLevel(save.getMsgLevel());
                        info.setValue(warningValue);
                        info.setRealValue(save.getRealValue());
                        info.setLastTime(LocalDateTime.now());
                        warningInfoApi.save(info);
                    }else{
                        info=new WarningInfoDTO();
                        // BeanUtils copies the properties with matching names from the record;
                        // status 1, the start time taken from the event time, and trend 2 are then
                        // set on top.
                        BeanUtils.copyProperties(save,info);
                        info.setStatus(1);
                        info.setStartTime(save.getTime());
                        info.setRealValueTrend(2);
                        info.setLastTime(LocalDateTime.now());
                        Result<Long> res = warningInfoApi.save(info);
                        if(res!=null&&res.getData()!=null){
                            save.setInfoId(res.getData());
                        }
                    }
                    // The record id returned here links the extension row saved next.
                    Result<Long> result = warningRecordApi.save(save);
                    log.info(result.toString());

                    //预警记录扩展字段
                    WarningRecordExtendDTO extendDTO = new WarningRecordExtendDTO();
                    //水位对应的code
                    extendDTO.setParamCode(MhWarningParamCodeEnum.MH_WATER_LEVEL.getCode());
                    extendDTO.setParamName(MhWarningParamCodeEnum.MH_WATER_LEVEL.getName());
                    extendDTO.setRecordId(result.getData());
                    extendDTO.setRealValue(save.getRealValue());
                    // info has been assigned in both branches above, so this reads the trend set
                    // there.
                    extendDTO.setRealValueTrend(info.getRealValueTrend());
                    Result<Long> res = warningRecordExtendApi.save(extendDTO);
                    log.info("预警记录扩展字段保存："+res.toString());

                    // A fresh entity holding only the id and two flags is used so that, under
                    // MyBatis-Plus's default null-skipping update, other columns stay unchanged.
                    ManHole manHole1= new ManHole();
                    manHole1.setObjectid1(manHole.getObjectid1());
                    manHole1.setIsWarning(1);
                    manHole1.setIsOnline(1);
                    manHoleMapper.updateById(manHole1);
                }else{
                    // With no level reached, an open warning info is relieved and the manhole's
                    // warning flag is cleared; without an open info, nothing further happens for
                    // this entry.
                    if(info!=null){
                        //解除预警
                        Result<Boolean>  res = warningInfoApi.relieveWarn(info.getId());
                        log.info("窨井："+manHole.getMapNo()+",解除预警："+res.toString());
                        ManHole manHole1= new ManHole();
                        manHole1.setObjectid1(manHole.getObjectid1());
                        manHole1.setIsWarning(0);
                        manHole1.setIsOnline(1);
                        manHoleMapper.updateById(manHole1);
                    }

                }
            }
        }
    }
}
