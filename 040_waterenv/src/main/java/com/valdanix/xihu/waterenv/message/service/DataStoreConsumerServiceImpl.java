/*
 * Consumes real-time water quality messages from the inputDataStore channel and turns out-of-range
 * readings into warning records. The listener parses the message's JSON payload and finds the
 * station whose site code matches the reading's site id. It then asks the warning configuration
 * service for that station's threshold settings and uses the first configuration returned. That
 * configuration's parameter list fills a lower and an upper bound for each measured quantity. Each
 * reading present in the message is compared with its bounds in a fixed order, and every breach is
 * saved as its own record through the warning record service, so one message can yield several
 * records.
 */
package com.valdanix.xihu.waterenv.message.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.dts.common.dto.MessageDataDTO;
import com.valdanix.dts.common.dto.WaterQualityDataDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.DataWarningDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningPageRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningParamDTO;
import com.valdanix.xihu.ewc.api.dto.WarningRecordDTO;
import com.valdanix.xihu.ewc.api.enums.WarningTypeEnum;
import com.valdanix.xihu.ewc.api.rpc.DataWarningApi;
import com.valdanix.xihu.ewc.api.rpc.WarningRecordApi;
import com.valdanix.xihu.waterenv.api.dto.enums.WqWarningParamCodeEnum;
import com.valdanix.xihu.waterenv.dao.entity.WaterQualityStation;
import com.valdanix.xihu.waterenv.dao.mapper.WaterQualityStationMapper;
import com.valdanix.xihu.waterenv.message.handler.InputDataStoreHandler;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cloud.stream.annotation.StreamListener;
import org.springframework.messaging.handler.annotation.Payload;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 数据存储消息消费者(水质实时数据)
 *
 */
@Component
public class DataStoreConsumerServiceImpl {

    private static final Logger log = LoggerFactory.getLogger(DataStoreConsumerServiceImpl.class);

    /**
     * Remote service that stores each threshold breach; the Result it returns is only logged,
     * never checked.
     */
    @Resource
    private WarningRecordApi warningRecordApi;

    /**
     * Remote service queried for the station's warning configuration, which carries the
     * per-parameter bounds.
     */
    @Resource
    private DataWarningApi dataWarningApi;

    /**
     * Resolves the station entity from the site id carried in the reading.
     */
    @Resource
    private WaterQualityStationMapper waterQualityStationMapper;

    /**
     * 消费水质实时数据, 超出阈值时保存预警记录
     *
     */
    @StreamListener(value = InputDataStoreHandler.INPUT_DATA_STORE,condition ="headers['flag']=='water_quality_real'")
    public void waterQualityConsume(@Payload MessageDataDTO message) {
        // The listener condition routes here only messages whose 'flag' header equals
        // water_quality_real. A null payload is logged and dropped before any parsing.
        if (message == null) {
            log.error("\u63a5\u53d7\u6d88\u606f\u4e3a\u7a7a\uff01");
            return;
        }
        // The payload holds the reading as a JSON string. It is parsed and bound to the water
        // quality DTO, whose string fields are converted to numbers later, one per check.
        JSONObject jsonData = JSONObject.parseObject(message.getJsonData());
        WaterQualityDataDTO data = jsonData.toJavaObject(WaterQualityDataDTO.class);
        // Matches the station's site code against the reading's site id. If no station matches,
        // the method ends without logging or saving anything.
        WaterQualityStation waterQualityStation = waterQualityStationMapper.selectOne(new LambdaQueryWrapper<WaterQualityStation>()
                .eq(WaterQualityStation::getSiteCode, data.getSiteId()));
        if (waterQualityStation != null) {
            // Asks for this station's warning configurations under entity type 4, the same type
            // later written to each saved record.
            DataWarningPageRequest req = new DataWarningPageRequest();
            req.setEntityId(waterQualityStation.getObjectid());
            req.setEntityType(4);
            Result<Page<DataWarningDTO>> d = dataWarningApi.page(req);
            // A response code of 0, or missing page data, counts as a failed lookup: it is logged
            // and the reading is dropped without any comparison.
            if (d.getCode() == 0 || d.getData() == null) {
                log.error("\u83b7\u53d6\u6570\u636e\u9884\u8b66\u5931\u8d25\uff01");
                return;
            }
            // An empty page means the station has no configured thresholds, so no check runs.
            if (!CollectionUtils.isEmpty(d.getData().getRecords())) {
                // Only the first configuration on the page is used; any others are ignored.
                DataWarningDTO dataWarningDTO = d.getData().getRecords().get(0);
                // Every bound starts at plus or minus Double.MAX_VALUE, so a quantity with no
                // matching parameter never breaches: no finite reading is above MAX_VALUE or below
                // -MAX_VALUE.
                Double upperPh = Double.MAX_VALUE;
                Double lowerPh = -Double.MAX_VALUE;
                Double upperDdl = Double.MAX_VALUE;
                Double lowerDdl = -Double.MAX_VALUE;
                Double upperCod = Double.MAX_VALUE;
                Double lowerCod = -Double.MAX_VALUE;
                Double upperTem = Double.MAX_VALUE;
                Double lowerTem = -Double.MAX_VALUE;
                Double upperNd = Double.MAX_VALUE;
                Double lowerNd = -Double.MAX_VALUE;
                Double upperZd = Double.MAX_VALUE;
                Double lowerZd = -Double.MAX_VALUE;
                Double upperRjy = Double.MAX_VALUE;
                Double lowerRjy = -Double.MAX_VALUE;
                // When the configuration has no parameters, the whole comparison block is skipped.
                if (!CollectionUtils.isEmpty(dataWarningDTO.getParams())) {
                    //设置阈值范围
                    for (DataWarningParamDTO k : dataWarningDTO.getParams()) {
                        // Each parameter overwrites the bounds of the quantity whose code it
                        // matches. If two parameters share a code, the later one in the list wins,
                        // and codes that match none of the seven quantities are ignored.
                        if (k.getParamCode().equals(WqWarningParamCodeEnum.WQ_PH.getCode())) {
                            lowerPh = k.getLowerValue();
                            upperPh = k.getUpperValue();
                        }
                        if (k.getParamCode().equals(WqWarningParamCodeEnum.WQ_DDL.getCode())) {
                            lowerDdl = k.getLowerValue();
                            upperDdl = k.getUpperValue();
                        }
                        if (k.getParamCode().equals(WqWarningParamCodeEnum.WQ_COD.getCode())) {
                            lowerCod = k.getLowerValue();
                            upperCod = k.getUpperValue();
                        }
                        if (k.getParamCode().equals(WqWarningParamCodeEnum.WQ_TEM.getCode())) {
                            lowerTem = k.getLowerValue();
                            upperTem = k.getUpperValue();
                        }
                        if (k.getParamCode().equals(WqWarningParamCodeEnum.WQ_ND.getCode())) {
                            lowerNd = k.getLowerValue();
                            upperNd = k.getUpperValue();
                        }
                        if (k.getParamCode().equals(WqWarningParamCodeEnum.WQ_ZD.getCode())) {
                            lowerZd = k.getLowerValue();
                            upperZd = k.getUpperValue();
                        }
                        if (k.getParamCode().equals(WqWarningParamCodeEnum.WQ_RJY.getCode())) {
                            lowerRjy= k.getLowerValue();
                            upperRjy = k.getUpperValue();
                        }
                    }
                    //逐项与阈值比对
                    String warningInfo = null;
                    // warningInfo and threshold are shared by all seven checks. Each check after
                    // pH resets them first, so a breach found for one quantity is not reported
                    // again for the next.
                    Double threshold = null;
                    //超过阈值
                    if (data.getPH() != null) {
                        // Comparisons are strict. With bounds 6.0 and 8.5, a pH of 8.5 raises
                        // nothing, 9.2 selects the upper-limit text with threshold 8.5, and 5.1
                        // selects the lower-limit text with threshold 6.0. A non-numeric reading
                        // throws NumberFormatException, which leaves the method and skips every
                        // later check.
                        if (Double.parseDouble(data.getPH()) > upperPh) {
                            warningInfo = "\u8d85\u8fc7PH\u4e0a\u9650!";
                            threshold = upperPh;
                        } else if (Double.parseDouble(data.getPH()) < lowerPh) {
                            warningInfo = "\u4f4e\u4e8ePH\u4e0b\u9650!";
                            threshold = lowerPh;
                        }
                        // The record content begins with the current processing time, followed by
                        // the station name and the warning text. The record's own time field comes
                        // from the reading's timestamp instead.
                        if (warningInfo != null) {
                            StringBuffer content = new StringBuffer();
                            content.append(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                            content.append(",");
                            content.append("\u6c34\u8d28\u7ad9\uff1a");
                            content.append(waterQualityStation.getSiteName());
                            content.append(warningInfo);
                            WarningRecordDTO save = new WarningRecordDTO();
                            save.setContent(content.toString());
                            save.setEntityId(waterQualityStation.getObjectid());
                            save.setEntityName(waterQualityStation.getSiteName());
                            save.setEntityType(4);//水质
                            save.setEntityTypeName("\u6c34\u8d28");
                            // realValue holds the measured number and value holds the bound that
                            // was crossed; in the pH example above these are 9.2 and 8.5.
                            save.setRealValue(Double.parseDouble(data.getPH()));
                            save.setValue(threshold);
                            // The reading's timestamp must match yyyy-MM-dd HH:mm:ss exactly, or
                            // parsing throws and the remaining checks do not run. Records already
                            // saved for earlier quantities stay saved.
                            save.setTime(LocalDateTime.parse(data.getTimeStamp(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                            save.setWarningType(WarningTypeEnum.THRESHOLD.getType());
                            // The save result is only written to the log, so a failed save does
                            // not stop the checks that follow.
                            Result<Long> result = warningRecordApi.save(save);
                            log.info(result.toString());
                        }
                    }
                    // DDL is checked next, independently of pH, so both can produce a record for
                    // the same message.
                    if (data.getDDL() != null) {
                        warningInfo = null;
                        threshold = null;
                        //超过阈值
                        if (Double.parseDouble(data.getDDL()) > upperDdl) {
                            warningInfo = "\u8d85\u8fc7\u5bfc\u7535\u7387\u4e0a\u9650!";
                            threshold = upperDdl;
                        } else if  (Double.parseDouble(data.getDDL()) < lowerDdl) {
                            // The lower bound is tested only when the upper bound was not
                            // exceeded. With a lower bound of 100, a DDL reading of 50 selects the
                            // lower-limit text with threshold 100.
                            warningInfo = "\u4f4e\u4e8e\u5bfc\u7535\u7387\u4e0b\u9650!";
                            threshold = lowerDdl;
                        }
                        if (warningInfo != null) {
                            StringBuffer content = new StringBuffer();
                            content.append(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                            content.append(",");
                            content.append("\u6c34\u8d28\u7ad9\uff1a");
                            content.append(waterQualityStation.getSiteName());
                            content.append(warningInfo);
                            WarningRecordDTO save = new WarningRecordDTO();
                            save.setContent(content.toString());
                            save.setEntityId(waterQualityStation.getObjectid());
                            save.setEntityName(waterQualityStation.getSiteName());
                            save.setEntityType(4);//水质
                            save.setEntityTypeName("\u6c34\u8d28");
                            save.setRealValue(Double.parseDouble(data.getDDL()));
                            save.setValue(threshold);
                            save.setTime(LocalDateTime.parse(data.getTimeStamp(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                            save.setWarningType(WarningTypeEnum.THRESHOLD.getType());
                            Result<Long> result = warningRecordApi.save(save);
                            log.info(result.toString());
                        }
                    }
                    // The checks run in the fixed order pH, DDL, Temp, COD, ND, ZD, RJY, which
                    // differs from the order in which the bounds were filled. Each block follows
                    // the same steps as the pH block.
                    if (data.getTemp() != null) {
                        warningInfo = null;
                        threshold = null;
                        if (Double.parseDouble(data.getTemp()) > upperTem) {
                            warningInfo = "\u8d85\u8fc7\u6e29\u5ea6\u4e0a\u9650!";
                            threshold = upperTem;
                        } else if (Double.parseDouble(data.getTemp()) < lowerTem) {
                            warningInfo = "\u4f4e\u4e8e\u6e29\u5ea6\u4e0b\u9650!";
                            threshold = lowerTem;
                        }
                        if (warningInfo != null) {
                            StringBuffer content = new StringBuffer();
                            content.append(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                            content.append(",");
                            content.append("\u6c34\u8d28\u7ad9\uff1a");
                            content.append(waterQualityStation.getSiteName());
                            content.append(warningInfo);
                            WarningRecordDTO save = new WarningRecordDTO();
                            save.setContent(content.toString());
                            save.setEntityId(waterQualityStation.getObjectid());
                            save.setEntityName(waterQualityStation.getSiteName());
                            save.setEntityType(4);//水质
                            save.setEntityTypeName("\u6c34\u8d28");
                            save.setRealValue(Double.parseDouble(data.getTemp()));
                            save.setValue(threshold);
                            save.setTime(LocalDateTime.parse(data.getTimeStamp(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                            save.setWarningType(WarningTypeEnum.THRESHOLD.getType());
                            Result<Long> result = warningRecordApi.save(save);
                            log.info(result.toString());
                        }
                    }
                    // COD uses the same strict comparison, so a value equal to either bound counts
                    // as in range.
                    if (data.getCOD() != null) {
                        warningInfo = null;
                        threshold = null;
                        if (Double.parseDouble(data.getCOD()) > upperCod) {
                            warningInfo = "\u8d85\u8fc7COD\u4e0a\u9650!";
                            threshold = upperCod;
                        } else if (Double.parseDouble(data.getCOD()) < lowerCod) {
                            warningInfo = "\u4f4e\u4e8eCOD\u4e0b\u9650!";
                            threshold = lowerCod;
                        }
                        if (warningInfo != null) {
                            StringBuffer content = new StringBuffer();
                            content.append(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                            content.append(",");
                            content.append("\u6c34\u8d28\u7ad9\uff1a");
                            content.append(waterQualityStation.getSiteName());
                            content.append(warningInfo);
                            WarningRecordDTO save = new WarningRecordDTO();
                            save.setContent(content.toString());
                            save.setEntityId(waterQualityStation.getObjectid());
                            save.setEntityName(waterQualityStation.getSiteName());
                            save.setEntityType(4);//水质
                            save.setEntityTypeName("\u6c34\u8d28");
                            save.setRealValue(Double.parseDouble(data.getCOD()));
                            save.setValue(threshold);
                            save.setTime(LocalDateTime.parse(data.getTimeStamp(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                            save.setWarningType(WarningTypeEnum.THRESHOLD.getType());
                            Result<Long> result = warningRecordApi.save(save);
                            log.info(result.toString());
                        }
                    }
                    // An ND reading that is absent from the message (null) is skipped without
                    // touching the shared variables.
                    if (data.getND() != null) {
                        warningInfo = null;
                        threshold = null;
                        if (Double.parseDouble(data.getND()) > upperNd) {
                            warningInfo = "\u8d85\u8fc7\u6c28\u6c2e\u4e0a\u9650!";
                            threshold = upperNd;
                        } else if (Double.parseDouble(data.getND()) < lowerNd) {
                            warningInfo = "\u4f4e\u4e8e\u6c28\u6c2e\u4e0b\u9650!";
                            threshold = lowerNd;
                        }
                        if (warningInfo != null) {
                            StringBuffer content = new StringBuffer();
                            content.append(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                            content.append(",");
                            content.append("\u6c34\u8d28\u7ad9\uff1a");
                            content.append(waterQualityStation.getSiteName());
                            content.append(warningInfo);
                            WarningRecordDTO save = new WarningRecordDTO();
                            save.setContent(content.toString());
                            save.setEntityId(waterQualityStation.getObjectid());
                            save.setEntityName(waterQualityStation.getSiteName());
                            save.setEntityType(4);//水质
                            save.setEntityTypeName("\u6c34\u8d28");
                            save.setRealValue(Double.parseDouble(data.getND()));
                            save.setValue(threshold);
                            save.setTime(LocalDateTime.parse(data.getTimeStamp(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                            save.setWarningType(WarningTypeEnum.THRESHOLD.getType());
                            Result<Long> result = warningRecordApi.save(save);
                            log.info(result.toString());
                        }
                    }
                    // ZD follows the same pattern. Each breach is a separate call to the record
                    // service, so a message that breaches all seven quantities produces seven
                    // records.
                    if (data.getZD() != null) {
                        warningInfo = null;
                        threshold = null;
                        if (Double.parseDouble(data.getZD()) > upperZd) {
                            warningInfo = "\u8d85\u8fc7\u6d4a\u5ea6\u4e0a\u9650!";
                            threshold = upperZd;
                        } else if (Double.parseDouble(data.getZD()) < lowerZd) {
                            warningInfo = "\u4f4e\u4e8e\u6d4a\u5ea6\u4e0b\u9650!";
                            threshold = lowerZd;
                        }
                        if (warningInfo != null) {
                            StringBuffer content = new StringBuffer();
                            content.append(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                            content.append(",");
                            content.append("\u6c34\u8d28\u7ad9\uff1a");
                            content.append(waterQualityStation.getSiteName());
                            content.append(warningInfo);
                            WarningRecordDTO save = new WarningRecordDTO();
                            save.setContent(content.toString());
                            save.setEntityId(waterQualityStation.getObjectid());
                            save.setEntityName(waterQualityStation.getSiteName());
                            save.setEntityType(4);//水质
                            save.setEntityTypeName("\u6c34\u8d28");
                            save.setRealValue(Double.parseDouble(data.getZD()));
                            save.setValue(threshold);
                            save.setTime(LocalDateTime.parse(data.getTimeStamp(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                            save.setWarningType(WarningTypeEnum.THRESHOLD.getType());
                            Result<Long> result = warningRecordApi.save(save);
                            log.info(result.toString());
                        }
                    }
                    // RJY is the last check. The method returns nothing, so problems show only as
                    // exceptions or in the log.
                    if (data.getRJY() != null) {
                        warningInfo = null;
                        threshold = null;
                        if (Double.parseDouble(data.getRJY()) > upperRjy) {
                            warningInfo = "\u8d85\u8fc7\u6eb6\u89e3\u6c27\u4e0a\u9650!";
                            threshold = upperRjy;
                        } else if (Double.parseDouble(data.getRJY()) < lowerRjy) {
                            warningInfo = "\u4f4e\u4e8e\u6eb6\u89e3\u6c27\u4e0b\u9650!";
                            threshold = lowerRjy;
                        }
                        if (warningInfo != null) {
                            StringBuffer content = new StringBuffer();
                            content.append(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                            content.append(",");
                            content.append("\u6c34\u8d28\u7ad9\uff1a");
                            content.append(waterQualityStation.getSiteName());
                            content.append(warningInfo);
                            WarningRecordDTO save = new WarningRecordDTO();
                            save.setContent(content.toString());
                            save.setEntityId(waterQualityStation.getObjectid());
                            save.setEntityName(waterQualityStation.getSiteName());
                            save.setEntityType(4);//水质
                            save.setEntityTypeName("\u6c34\u8d28");
                            save.setRealValue(Double.parseDouble(data.getRJY()));
                            save.setValue(threshold);
                            save.setTime(LocalDateTime.parse(data.getTimeStamp(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                            save.setWarningType(WarningTypeEnum.THRESHOLD.getType());
                            Result<Long> result = warningRecordApi.save(save);
                            log.info(result.toString());
                        }
                    }
                }
            }
        }
    }

}
