/*
 * Serves the internal feign/manHole endpoints that other services call for manhole data, and wraps
 * each answer in Result.success. The listing methods build a MyBatis-Plus LambdaQueryWrapper, load
 * ManHole or ManHoleDay rows and copy each row into a DTO with Hutool BeanUtil. The sensor-data
 * endpoints pass straight through to ManHoleDataMapper. selectManHolesWarn and manHoleLine also
 * call the remote DataWarningApi and use the upper value of the parameter coded MH_WARNING as the
 * warning threshold. manHoleLine further joins a pipeline record to compute a height from the
 * surface height and the start depth.
 */
package com.valdanix.xihu.basicinfo.rpc;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.basicinfo.api.ManHoleApi;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.DoubleUtils;
import com.valdanix.xihu.basicinfo.dao.entity.ManHole;
import com.valdanix.xihu.basicinfo.dao.entity.ManHoleDay;
import com.valdanix.xihu.basicinfo.dao.mapper.EntityInfoMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.HydrologyStationMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleDataMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleDayMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.ManHoleMapper;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleDTO;
import com.valdanix.xihu.basicinfo.dto.manhole.ManHoleDayDTO;
import com.valdanix.xihu.basicinfo.dto.pipeline.PipelineDTO;
import com.valdanix.xihu.basicinfo.dto.response.ManHoleDataDTO;
import com.valdanix.xihu.basicinfo.dto.response.ManHoleWarningDTO;
import com.valdanix.xihu.basicinfo.dto.rpc.ManHoleLineDTO;
import com.valdanix.xihu.basicinfo.enums.MhWarningParamCodeEnum;
import com.valdanix.xihu.basicinfo.service.EntityRelationService;
import com.valdanix.xihu.basicinfo.service.ManHoleService;
import com.valdanix.xihu.basicinfo.service.ManHoleWatDeviceService;
import com.valdanix.xihu.basicinfo.service.impl.PipelineServiceImpl;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ewc.api.dto.DataWarningDTO;
import com.valdanix.xihu.ewc.api.dto.DataWarningListRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningPageRequest;
import com.valdanix.xihu.ewc.api.dto.DataWarningParamDTO;
import com.valdanix.xihu.ewc.api.enums.WarningEntityTypeEnum;
import com.valdanix.xihu.ewc.api.rpc.DataWarningApi;

import io.swagger.annotations.Api;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("feign/manHole")
@Api(tags = "窨井-内部")
public class ManHoleApiImpl implements ManHoleApi {
    private static final Logger log = LoggerFactory.getLogger(ManHoleApiImpl.class);
    @Resource
    private ManHoleService manHoleService;
    @Resource
    private ManHoleMapper manHoleMapper;
    @Resource
    private DataWarningApi dataWarningApi;
    @Resource
    private ManHoleDayMapper manHoleDayMapper;
    @Resource
    private ManHoleDataMapper manHoleDataMapper;
    @Resource
    private PipelineServiceImpl pipelineService;
    @Resource
    private ManHoleWatDeviceService manHoleWatDeviceService;
    @Resource
    private EntityRelationService entityRelationService;
    @Resource
    private EntityInfoMapper entityInfoMapper;
    @Resource
    private HydrologyStationMapper hydrologyStationMapper;

    @Override
    @GetMapping("selectById")
    public Result<ManHoleDTO> selectById(@RequestParam("id") Long id) {
        // Delegates the whole lookup to ManHoleService.detail and wraps its result as success
        // without checking it.
        return Result.success(manHoleService.detail(id));
    }

    @Override
    @GetMapping("selectListByTime")
    public Result<List<ManHoleDTO>> selectListByTime(@RequestParam("sTime") String sTime, @RequestParam("eTime") String eTime) {
        // Empty strings pass this check but then fail in LocalDateTime.parse.
        if (sTime == null || eTime == null) {
            throw new UnifiedException("开始时间和结束时间不能为空");
        }
        LambdaQueryWrapper<ManHole> queryWrapper = new LambdaQueryWrapper<>();
        // Both bounds are parsed as ISO-8601 local date-times with a 'T' between date and time, so
        // any other shape throws DateTimeParseException. ge and le make both ends of the window
        // inclusive.
        queryWrapper.ge(ManHole::getRealTime, LocalDateTime.parse(sTime));
        queryWrapper.le(ManHole::getRealTime, LocalDateTime.parse(eTime));
        // This is the monitored-device filter shared with selectManHoles and manHoleLine: type
        // code 3 or 4, a non-null imei and isMonitor equal to 1, all ANDed together.
        queryWrapper.in(ManHole::getTypeCode, 3, 4);
        queryWrapper.isNotNull(ManHole::getImei);
        queryWrapper.eq(ManHole::getIsMonitor, 1);
        List<ManHole> manHoles = manHoleMapper.selectList(queryWrapper);

        List<ManHoleDTO> retList = new ArrayList<>();
        // When no rows match, the caller gets an empty list rather than null.
        if (!CollectionUtils.isEmpty(manHoles)) {
            manHoles.forEach(m -> {
                ManHoleDTO manHoleDTO = new ManHoleDTO();
                BeanUtil.copyProperties(m, manHoleDTO);
                retList.add(manHoleDTO);
            });
        }
        return Result.success(retList);
    }

    @Override
    @GetMapping("selectManHoles")
    public Result<List<ManHoleDTO>> selectManHoles() {
        LambdaQueryWrapper<ManHole> queryWrapper = new LambdaQueryWrapper<>();
        // Uses the same filter as selectListByTime without the time window, so every monitored
        // manhole comes back.
        queryWrapper.in(ManHole::getTypeCode, 3, 4);
        queryWrapper.isNotNull(ManHole::getImei);
        queryWrapper.eq(ManHole::getIsMonitor, 1);
        List<ManHole> manHoles = manHoleMapper.selectList(queryWrapper);

        List<ManHoleDTO> retList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(manHoles)) {
            manHoles.forEach(m -> {
                ManHoleDTO manHoleDTO = new ManHoleDTO();
                BeanUtil.copyProperties(m, manHoleDTO);
                retList.add(manHoleDTO);
            });
        }
        return Result.success(retList);
    }

    @Override
    @GetMapping("selectManHolesWarn")
    public Result<List<ManHoleWarningDTO>> selectManHolesWarn() {
        // Rows arrive from the custom mapper query already as ManHoleWarningDTO, and the
        // thresholds found below are written into them in place.
        List<ManHoleWarningDTO> manHoleWarningDTOList = manHoleMapper.selectLists();
        if (!CollectionUtils.isEmpty(manHoleWarningDTOList)) {
            // The objectids of all rows, nulls included, go out in one list request for MAN_HOLE
            // warnings.
            List<Long> ids = manHoleWarningDTOList.stream().map(m -> m.getObjectid()).collect(Collectors.toList());
            DataWarningListRequest request = new DataWarningListRequest();
            request.setEntityIds(ids);
            request.setEntityType(WarningEntityTypeEnum.MAN_HOLE.getType());
            Result<List<DataWarningDTO>> warningList = dataWarningApi.list(request);
            // A null Result or empty data leaves the rows exactly as selectLists returned them.
            if (warningList != null && !CollectionUtils.isEmpty(warningList.getData())) {
                // Entries without an entityId are dropped. Two configs with the same entityId make
                // Collectors.toMap throw IllegalStateException.
                Map<Long, DataWarningDTO> warningDTOMap = warningList.getData().stream()
                        .filter(f -> f.getEntityId() != null)
                        .collect(Collectors.toMap(DataWarningDTO::getEntityId, Function.identity()));
                for(ManHoleWarningDTO d : manHoleWarningDTOList){
                    if(warningDTOMap.containsKey(d.getObjectid())) {
                        DataWarningDTO dataWarningDTO = warningDTOMap.get(d.getObjectid());
                        if (!CollectionUtils.isEmpty(dataWarningDTO.getParams())) {
                            List<DataWarningParamDTO> params = dataWarningDTO.getParams();
                            // When several params carry the MH_WARNING code, the last one's upper
                            // value wins. Rows with no match keep the threshold selectLists gave
                            // them.
                            for (DataWarningParamDTO p : params) {
                                if (p != null && p.getParamCode() != null && p.getParamCode().equals(MhWarningParamCodeEnum.MH_WARNING.getCode())) {
                                    d.setWarningThreshold(p.getUpperValue());
                                }
                            }
                        }
                    }
                }
            }
        }

        return Result.success(manHoleWarningDTOList);
    }

    @Override
    @GetMapping("selectManHoleDay")
    public Result<List<ManHoleDayDTO>> selectManHoleDay(@RequestParam("sTime") String sTime, @RequestParam("eTime") String eTime) {
        if (sTime == null || eTime == null) {
            throw new UnifiedException("开始时间和结束时间不能为空");
        }
        LambdaQueryWrapper<ManHoleDay> queryWrapper = new LambdaQueryWrapper<>();
        // Applies an inclusive window on stcTime, parsed the same ISO way as in selectListByTime.
        // There is no other filter, so all daily rows in range are returned.
        queryWrapper.ge(ManHoleDay::getStcTime, LocalDateTime.parse(sTime));
        queryWrapper.le(ManHoleDay::getStcTime, LocalDateTime.parse(eTime));
        List<ManHoleDay> manHoleDays = manHoleDayMapper.selectList(queryWrapper);

        List<ManHoleDayDTO> retList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(manHoleDays)) {
            manHoleDays.forEach(m -> {
                ManHoleDayDTO manHoleDayDTO = new ManHoleDayDTO();
                BeanUtil.copyProperties(m, manHoleDayDTO);
                retList.add(manHoleDayDTO);
            });
        }
        return Result.success(retList);
    }

    @Override
    @GetMapping("selectManHoleUpToDate")
    public Result<ManHoleDataDTO> selectManHoleUpToDate(@RequestParam("imei") String imei) {
        // The mapper's answer for this imei is wrapped as success without any checks.
        return Result.success(manHoleDataMapper.selectManHoleUpToDate(imei));
    }
    @Override
    @GetMapping("selectManHoleSecond")
    public Result<List<ManHoleDataDTO>> selectManHoleSecond() {
        // The first row of selectManHoleFirst is the reference. Its eventTime minus one day,
        // formatted as yyyy-MM-dd HH:mm:ss, becomes the argument to selectManHoleSecond, so an
        // eventTime of 10:30:00 yields 10:30:00 on the previous day. If the first query returns
        // nothing, an empty list is sent.
        List<ManHoleDataDTO> manHoleDataDTOS=manHoleDataMapper.selectManHoleFirst();
        List<ManHoleDataDTO> manHoleDataDTOS1=new ArrayList<>();
        if(!CollectionUtils.isEmpty(manHoleDataDTOS)){
            ManHoleDataDTO manHoleDataDTO=manHoleDataDTOS.get(0);
            LocalDateTime localDateTime=manHoleDataDTO.getEventTime().minusDays(1);
            manHoleDataDTOS1=manHoleDataMapper.selectManHoleSecond(localDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        }
        return Result.success(manHoleDataDTOS1);
    }
    @Override
    @GetMapping("selectManHoleUpToDateByTime")
    public Result<ManHoleDataDTO> selectManHoleUpToDateByTime(@RequestParam("imei") String imei,@RequestParam("time") String time) {
        // time is handed on as the raw string without parsing, so its format is whatever the
        // mapper query expects.
        return Result.success(manHoleDataMapper.selectManHoleUpToDateByTime(imei,time));
    }
    @Override
    @GetMapping("updateWarnState")
    public Result<Boolean> updateWarnState(@RequestParam("id") Long id) {
        // A fresh entity holding only the id and isWarning=0 is used, so under MyBatis-Plus's
        // default not-null field strategy updateById writes just the isWarning column.
        ManHole manHole =new ManHole();
        manHole.setObjectid1(id);
        manHole.setIsWarning(0);
        int i=manHoleMapper.updateById(manHole);
        // Returns true when at least one row changed. An unknown id gives false, not an error.
        return Result.success(i>0);
    }

    /**
     * 查找窨井管线关联信息、 根据 imei 唯一确定
     */
    @GetMapping("manHoleLine")
    public Result<ManHoleLineDTO> manHoleLine(@RequestParam("imei") final String imei) {

        final ManHoleLineDTO manHoleLineDTO = new ManHoleLineDTO();

        // selectOne applies the same monitored filter as selectManHoles. MyBatis-Plus throws if
        // more than one row matches, so the imei must be unique among monitored manholes.
        final ManHole manHole = manHoleMapper.selectOne(new LambdaQueryWrapper<ManHole>()
                .eq(ManHole::getImei, imei)
                .eq(ManHole::getIsMonitor, 1)
                .in(ManHole::getTypeCode, 3, 4));

        if (manHole == null) {
            throw new UnifiedException("该窨井不存在");
        }

        // Stays null when no warning configuration supplies an MH_WARNING parameter.
        Double warnLevel = null;
        DataWarningPageRequest req = new DataWarningPageRequest();
        // objectid1 is converted through its string form into the Long entity id of the warning
        // request.
        req.setEntityId(Long.valueOf(manHole.getObjectid1().toString()));
        req.setEntityType(WarningEntityTypeEnum.MAN_HOLE.getType());
        final Result<Page<DataWarningDTO>> d = dataWarningApi.page(req);
        if (d.getCode() != 0 && d.getData() != null && !CollectionUtils.isEmpty(d.getData().getRecords())) {
            // Only the first record of the returned page is inspected, and within it the last
            // MH_WARNING param wins.
            DataWarningDTO dataWarningDTO = d.getData().getRecords().get(0);
            if (dataWarningDTO != null && !CollectionUtils.isEmpty(dataWarningDTO.getParams())) {
                for (final DataWarningParamDTO k : dataWarningDTO.getParams()) {
                    if (k != null && k.getParamCode() != null && k.getParamCode().equals(MhWarningParamCodeEnum.MH_WARNING.getCode())) {
                        warnLevel = k.getUpperValue();
                    }
                }
            }
        }

        manHoleLineDTO.setWarningValue(warnLevel);

        /**
         * 过管信息关联窨井和管线、 再获取到水位计深度
         */
        final Double surfH = manHole.getSurfH();
        // The pipeline is looked up by the manhole's objectid1, and its start depth is read as the
        // water-level-meter depth.
        final PipelineDTO pipelineDTO = pipelineService.detailByManHoleId(manHole.getObjectid1());
        // 水位计深度
        final Double startDeep = pipelineDTO.getStartDeep();

        // biaoHigh is set only when both values exist; otherwise it stays unset on the DTO. For
        // surfH 5.30 and startDeep 1.25 the difference is about 4.05, which is passed to
        // DoubleUtils.fixNumber with 2 as its second argument.
        if (startDeep != null && surfH != null) {
            double biaoHigh = DoubleUtils.fixNumber(surfH - startDeep, 2);
            manHoleLineDTO.setBiaoHigh(biaoHigh);
        }

        return Result.success(manHoleLineDTO);
    }
}
