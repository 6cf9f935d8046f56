/*
 * Builds the read-only views of a river-network permit dashboard. Permit projects come from the
 * local mappers and are enriched with river, organisation, division and file data fetched through
 * the Feign clients, then returned wrapped in `Result`. Each public method stands alone: it
 * queries rows, turns the remote lists it needs into id-keyed maps, and copies matching fields
 * into response DTOs. Several methods treat a project as still open when its closing time is null,
 * and several split a project's comma-separated river-id text into `Long` ids. The class keeps no
 * state between calls beyond its injected clients.
 */
package com.valdanix.xihu.epms.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.basicinfo.api.DivisionFeignClient;
import com.valdanix.xihu.basicinfo.api.OrgFeignClient;
import com.valdanix.xihu.basicinfo.api.RiverFeignClient;
import com.valdanix.xihu.basicinfo.dto.response.OrgDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverBasicInfo;
import com.valdanix.xihu.basicinfo.dto.response.division.DivisionDetailDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.NameValueDTO;
import com.valdanix.xihu.epms.api.dto.request.steeleasybridge.SteelEasyBridgeDTO;
import com.valdanix.xihu.epms.api.dto.response.LicProjectFileDTO;
import com.valdanix.xihu.epms.api.dto.response.rivernet.AreaOverviewDTO;
import com.valdanix.xihu.epms.api.dto.response.rivernet.BillDTO;
import com.valdanix.xihu.epms.api.dto.response.rivernet.RiverNetLicProjectDTO;
import com.valdanix.xihu.epms.api.dto.response.rivernet.RiverNetProjectDetailDTO;
import com.valdanix.xihu.epms.dao.entity.LicContactlist;
import com.valdanix.xihu.epms.dao.entity.LicInspection;
import com.valdanix.xihu.epms.dao.entity.LicProject;
import com.valdanix.xihu.epms.dao.entity.LicProjectFile;
import com.valdanix.xihu.epms.dao.entity.SteelEasyBridge;
import com.valdanix.xihu.epms.dao.entity.SupervisoryOrderPic;
import com.valdanix.xihu.epms.dao.mapper.CofferdamMapper;
import com.valdanix.xihu.epms.dao.mapper.LicContactlistMapper;
import com.valdanix.xihu.epms.dao.mapper.LicInspectionMapper;
import com.valdanix.xihu.epms.dao.mapper.LicProjectFileMapper;
import com.valdanix.xihu.epms.dao.mapper.LicProjectMapper;
import com.valdanix.xihu.epms.dao.mapper.SteelEasyBridgeMapper;
import com.valdanix.xihu.epms.dao.mapper.SupervisoryOrderPicMapper;
import com.valdanix.xihu.epms.enums.ProjectStatusEnum;
import com.valdanix.xihu.epms.service.RiverNetProjectService;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 河网项目服务实现。
 */
@Service
public class RiverNetProjectServiceImpl implements RiverNetProjectService {
    /**
     * Source of the permit projects that every statistic and list in this class starts from.
     */
    @Resource
    private LicProjectMapper licProjectMapper;
    @Resource
    private RiverFeignClient riverFeignClient;
    @Resource
    private OrgFeignClient orgFeignClient;
    @Resource
    private SteelEasyBridgeMapper steelEasyBridgeMapper;
    @Resource
    private CofferdamMapper cofferdamMapper;
    @Resource
    private LicInspectionMapper licInspectionMapper;
    @Resource
    private LicContactlistMapper licContactlistMapper;
    @Resource
    private LicProjectFileMapper licProjectFileMapper;
    /**
     * Resolves stored file ids into file records; its `Result` type reports success through
     * `getRc() == 0` and carries data in `getRet()`.
     */
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;
    @Resource
    private SupervisoryOrderPicMapper supervisoryOrderPicMapper;
    /**
     * Used only by `areaOverview`, which asks it for level-1 divisions.
     */
    @Resource
    private DivisionFeignClient divisionFeignClient;


    /**
     * 根据时间段查询当年或者往年项目清单（项目的开始时间段和结束时间段）
     * @param startTime
     * @param endTime
     * @param type
     * @return
     */
    @Override
    public   Result projectList(LocalDateTime startTime, LocalDateTime endTime,Integer type){
        // Type 1 keeps open projects whose licence start lies between the two times. Type 2 keeps
        // closed projects that started at or after `startTime` and closed by `endTime`. Any other
        // value applies no time filter at all. A null `type` throws on unboxing.
        LambdaQueryWrapper<LicProject> wrapper = new LambdaQueryWrapper<>();
        if(type==1){
            wrapper.between(LicProject::getLicenseStartTime,startTime,endTime)
                    .isNull(LicProject::getClosingTime);
        }else if(type==2){
            wrapper.ge(LicProject::getLicenseStartTime,startTime)
                    .isNotNull(LicProject::getClosingTime)
                    .le(LicProject::getClosingTime,endTime);
        }
        wrapper.orderByDesc(LicProject::getCreateTime);
        List<LicProject> projects = licProjectMapper.selectList(wrapper);
        List<RiverNetLicProjectDTO> dtos = new ArrayList<>();
        if(CollUtil.isNotEmpty(projects)){
            // River and organisation lists are fetched once per call, and only when there are
            // projects. `Collectors.toMap` throws `IllegalStateException` if the remote list
            // repeats an id.
            Result<List<RiverBasicInfo>> riverResults = riverFeignClient.list();
            Map<Long, String> riverMap = new HashMap<>();
            if(null!=riverResults.getData()){
                riverMap = riverResults.getData().stream().collect(Collectors.toMap(RiverBasicInfo::getObjectId, RiverBasicInfo::getName));
            }
            Result<List<OrgDTO>> orgResults = orgFeignClient.listByType(null);
            Map<Long, String> orgMap = new HashMap<>();
            if(null!=orgResults.getData()){
                orgMap = orgResults.getData().stream().collect(Collectors.toMap(OrgDTO::getId, OrgDTO::getName));
            }
            for (LicProject a:projects) {
                RiverNetLicProjectDTO b = new RiverNetLicProjectDTO();
                b.setObjectid(a.getObjectid());
                b.setProjectName(a.getName());
                b.setRiverIds(a.getRiverId());
                b.setOrgId(a.getManageOrgId());
                // The org name stays unset when the project has no managing org or the org list
                // lacks its id.
                if(CollUtil.isNotEmpty(orgMap)&&null!=a.getManageOrgId()){
                    if(orgMap.containsKey(a.getManageOrgId())){
                        b.setOrgName(orgMap.get(a.getManageOrgId()));
                    }
                }
                if(StrUtil.isNotBlank(a.getRiverId())){
                    // Blank segments are dropped, so "12,,34" gives [12, 34]. A non-numeric
                    // segment makes `Long.valueOf` throw `NumberFormatException`.
                    List<Long> ids = Arrays.asList(a.getRiverId().split(",")).stream().filter(e-> StrUtil.isNotBlank(e)).map(e -> Long.valueOf(e)).collect(Collectors.toList());
                    StringBuffer riverName = new StringBuffer();
                    for (Long c:ids) {
                        if(riverMap.containsKey(c)){
                            riverName.append( riverMap.get(c) + ",");
                        }
                    }
                    // Only ids found in `riverMap` contribute names, and each is followed by a
                    // comma. The trailing comma is removed, so "A,B," becomes "A,B". When nothing
                    // matched, `riverNames` stays unset.
                    if(StrUtil.isNotBlank(riverName)){
                        riverName.deleteCharAt(riverName.length() - 1);
                        b.setRiverNames(riverName.toString());
                    }
                }
                dtos.add(b);
            }
        }
        return Result.success(dtos);
    }

    /**
     * 基础信息的统计
     *
     * @return
     */
    @Override
    public Result basicStatistic(){
        // Counts only open projects. The river count below is derived from the same list.
        List<LicProject> projectList = licProjectMapper.selectList(new LambdaQueryWrapper<LicProject>().isNull(LicProject::getClosingTime));
        NameValueDTO dto = new NameValueDTO(null, "许可项目", String.valueOf(projectList.size()));
        NameValueDTO dto1 = new NameValueDTO(null, "涉及河道", "0");
        NameValueDTO dto2 = new NameValueDTO(null, "钢便桥", "0");
        NameValueDTO dto3 = new NameValueDTO(null, "围堰", "0");
        if(CollUtil.isNotEmpty(projectList)){
            // A set counts each river once across projects: rivers "1,2" and "2,3" give 3.
            Set<Long> ids = new HashSet<>();
            for (LicProject a:projectList) {
                if(StrUtil.isNotBlank(a.getRiverId())){
                    List<Long> riverIds = Arrays.asList(a.getRiverId().split(",")).stream().filter(e-> StrUtil.isNotBlank(e)).map(e -> Long.valueOf(e)).collect(Collectors.toList());
                    ids.addAll(riverIds);
                }

            }
            dto1.setValue(String.valueOf(ids.size()));
        }
        // `selectCount(null)` applies no condition, so bridges and cofferdams are counted
        // regardless of whether their project is open.
        Integer bridgeCount = steelEasyBridgeMapper.selectCount(null);
        dto2.setValue(String.valueOf(bridgeCount));
        Integer cofferdamCount = cofferdamMapper.selectCount(null);
        dto3.setValue(String.valueOf(cofferdamCount));
        List<NameValueDTO> res = new ArrayList<>();
        res.add(dto);
        res.add(dto1);
        res.add(dto2);
        res.add(dto3);
        return Result.success(res);
    }

    /**
     * 许可审批的信息
     *
     * @return
     */
    @Override
    public Result approveInfo(){

        //在办业务 剔除了已结束的
        List<LicProject> projectList = licProjectMapper.selectList(new LambdaQueryWrapper<LicProject>().isNull(LicProject::getClosingTime));
        //已审批的
        List<LicProject> approveOver = projectList.stream().filter(e -> e.getProjectStatus().equals(ProjectStatusEnum.APPROVED)||
                e.getProjectStatus().equals(ProjectStatusEnum.SUPERVISION_ISSUED)||
                e.getProjectStatus().equals(ProjectStatusEnum.SCENE)||
                e.getProjectStatus().equals(ProjectStatusEnum.INSPECTION)||
                e.getProjectStatus().equals(ProjectStatusEnum.FINISHED)).collect(Collectors.toList());
        //未审批的
        List<LicProject> approveNot = projectList.stream().filter(e -> e.getProjectStatus().equals(ProjectStatusEnum.UNAPPROVED)).collect(Collectors.toList());

        //超期的
        List<LicProject> overTime = projectList.stream().filter(e -> Integer.valueOf(1).equals(e.getOverdueStatus())).collect(Collectors.toList());


        // Statuses are compared with `equals` on the enum getter, so an open project with a null
        // status would throw in the filters above. Statuses other than the five approved ones and
        // UNAPPROVED fall into neither bucket. The overdue share is measured separately, so the
        // three values need not add up to 100.
        List<NameValueDTO> res = new ArrayList<>();
        NameValueDTO dto = new NameValueDTO(null, "已审批", "0");
        NameValueDTO dto1 = new NameValueDTO(null, "未审批", "0");
        NameValueDTO dto2 = new NameValueDTO(null, "超期", "0");
        if(CollUtil.isNotEmpty(projectList)){
            Integer total = projectList.size();
            // Adding 0.0 forces floating-point division; without it 3*100/8 would truncate to 37.
            // With it, 3 approved of 8 open gives 37.5, rounded to two decimals. All three values
            // stay "0" when there are no open projects.
            dto.setValue(NumberUtil.roundStr(approveOver.size()*100/(total+0.0),2));
            dto1.setValue(NumberUtil.roundStr(approveNot.size()*100/(total+0.0),2));
            dto2.setValue(NumberUtil.roundStr(overTime.size()*100/(total+0.0),2));
        }
        res.add(dto);
        res.add(dto1);
        res.add(dto2);
        return Result.success(res);
    }

    /**
     * 流域概览,区域的统计  type=1,2
     *
     * @return
     */
    @Override
    public Result areaOverview(Integer type){
        AreaOverviewDTO ao = new AreaOverviewDTO();
        //在办业务 剔除了已结束的
        List<LicProject> projectList = licProjectMapper.selectList(new LambdaQueryWrapper<LicProject>().isNull(LicProject::getClosingTime));
        //查区块
        Result<List<DivisionDetailDTO>> result = divisionFeignClient.listByLevel(1);
        // The area count is the number of level-1 divisions returned. A null payload counts as 0.
        List<DivisionDetailDTO> detailDTOS = null != result.getData() ? result.getData() : new ArrayList<>();
        ao.setAreaCount(detailDTOS.size());
        Result<List<RiverBasicInfo>> riverResults = riverFeignClient.list();
        List<RiverBasicInfo> infos = null != riverResults.getData() ? riverResults.getData() : new ArrayList<>();
        // Type 1 counts approved open projects per division and type 2 counts unapproved ones. Any
        // other type leaves `infos` unset.
        if(type==1){
            List<LicProject> approveOver = projectList.stream().filter(e -> e.getProjectStatus().equals(ProjectStatusEnum.APPROVED)||
                    e.getProjectStatus().equals(ProjectStatusEnum.SUPERVISION_ISSUED)||
                    e.getProjectStatus().equals(ProjectStatusEnum.SCENE)||
                    e.getProjectStatus().equals(ProjectStatusEnum.INSPECTION)||
                    e.getProjectStatus().equals(ProjectStatusEnum.FINISHED)).collect(Collectors.toList());
            //与行政区块 关联关系  许可项目
            ao.setInfos(getDivisionProject(approveOver,infos,detailDTOS));
        }else if(type==2){
            // Uses the same UNAPPROVED filter as `approveInfo`.
            List<LicProject> approveNot = projectList.stream().filter(e -> e.getProjectStatus().equals(ProjectStatusEnum.UNAPPROVED)).collect(Collectors.toList());
            ao.setInfos(getDivisionProject(approveNot,infos,detailDTOS));
        }
        return Result.success(ao);
    }

    /**
     * Counts projects per division by chaining project → river → division, and returns one entry
     * per division in the order given. Each project is counted once.
     */
    public List<NameValueDTO> getDivisionProject( List<LicProject> list, List<RiverBasicInfo> rivers,List<DivisionDetailDTO> divisions){
        List<NameValueDTO> dtoList = new ArrayList<>();
        // Rivers without a division id are skipped. The id is turned into text and later split on
        // commas, so a comma-separated value maps one river to several divisions.
        Map<Long, String> riverDivisionMap = rivers.stream().filter(e -> null != e.getDivisionId()).collect(Collectors.toMap(e -> e.getObjectId(),e->e.getDivisionId().toString()));
        Map<Long, String> idNameMap = divisions.stream().collect(Collectors.toMap(e -> e.getObjectid(),e->e.getName()));

        if(CollUtil.isNotEmpty(list)){
            for (LicProject a:list) {
                if(StrUtil.isNotBlank(a.getRiverId())){
                    // Only a river field holding a single number parses. A value such as "12,34"
                    // fails `isLong`, yields null, and misses the map, so that project is not
                    // counted.
                    Long riverId = NumberUtil.isLong(a.getRiverId()) ? Long.valueOf(a.getRiverId()) : null;
                    if(riverDivisionMap.containsKey(riverId)){
                        String did = riverDivisionMap.get(riverId);
                        List<Long> divisionIds = Arrays.asList(did.split(",")).stream().filter(e -> StrUtil.isNotBlank(e)).map(e -> Long.valueOf(e)).collect(Collectors.toList());
                        if(CollUtil.isNotEmpty(divisionIds)){
                            for (Long divisionId:divisionIds) {
                                    if (idNameMap.containsKey(divisionId)) {
                                        NameValueDTO dto = new NameValueDTO();
                                        dto.setId(a.getObjectid());
                                        // `Long.valueOf` cannot fail here, because `isLong`
                                        // already accepted the same text.
                                        dto.setId2(Long.valueOf(a.getRiverId()));
                                        dto.setId3(divisionId);
                                        dto.setName(idNameMap.get(divisionId));
                                        dtoList.add(dto);
                                    }
                            }
                        }
                    }
                }
            }
        }
        //去重
        List<NameValueDTO> collect = dtoList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(c -> c.getId()))), ArrayList::new));
        // The `TreeSet` above compares only `getId`, the project id. It keeps the first entry per
        // project, so a project whose river lies in two divisions counts only in the first
        // division listed.
        List<NameValueDTO> dtoList1 = new ArrayList<>();
        //按照区域 分组
        if(CollUtil.isNotEmpty(divisions)){
            // Counts are grouped by division name. Divisions that share a name would therefore
            // report the same combined count.
            Map<String, List<NameValueDTO>> nameValueMap = collect.stream().collect(Collectors.groupingBy(e -> e.getName()));
            // Every division gets an entry, "0" when no project matched. If `divisions` is empty
            // the result is empty, even when projects matched.
            divisions.forEach(a->{
                NameValueDTO dto1 = new NameValueDTO();
                dto1.setName(a.getName());
                dto1.setValue("0");
                if(nameValueMap.containsKey(a.getName())){
                    dto1.setValue(String.valueOf(nameValueMap.get(a.getName()).size()));
                }
                dtoList1.add(dto1);
            });

        }
        return dtoList1;
    }

    /**
     * 项目明细
     *
     * @return
     */
    @Override
    public Result projectDetail(Long id){
        // A missing id returns an empty DTO rather than an error.
        LicProject project = licProjectMapper.selectById(id);
        RiverNetProjectDetailDTO dto = new RiverNetProjectDetailDTO();
        if(null==project){
            return Result.success(dto);
        }
        // `BeanUtils.copyProperties` copies same-named, type-compatible properties. The licence
        // period string is then written into `licenseEndTime`.
        BeanUtils.copyProperties(project,dto);
        if(null!=project.getLicenseStartTime()&&null!=project.getLicenseEndTime()){
            DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            // Both dates are formatted as yyyy-MM-dd and joined by "--". This only happens when
            // start and end are both present.
            dto.setLicenseEndTime(df.format(project.getLicenseStartTime())+"--"+df.format(project.getLicenseEndTime()));
        }
        // The org name, overdue text and finish status are filled only inside this branch, that
        // is, when the project has river ids.
        if(StrUtil.isNotBlank(project.getRiverId())) {
            List<Long> ids = Arrays.asList(project.getRiverId().split(",")).stream().filter(e -> StrUtil.isNotBlank(e)).map(e -> Long.valueOf(e)).collect(Collectors.toList());
            Result<List<RiverBasicInfo>> riverResults = riverFeignClient.list();
            Map<Long, String> riverMap = null != riverResults.getData() ? riverResults.getData().stream().collect(Collectors.toMap(RiverBasicInfo::getObjectId, RiverBasicInfo::getName)) : new HashMap<>();
            StringBuffer riverName = new StringBuffer();
            ids.forEach(c -> {
                if (riverMap.containsKey(c)) {
                    riverName.append(riverMap.get(c) + ",");
                }
            });
            if (StrUtil.isNotBlank(riverName)) {
                riverName.deleteCharAt(riverName.length() - 1);
                dto.setRiverNames(riverName.toString());
            }
            if(null!=project.getManageOrgId()){
                // The org is looked up by id with a single remote call, rather than loading the
                // full org list as `projectList` does.
                Result<OrgDTO> oneByOrgId = orgFeignClient.findOneByOrgId(project.getManageOrgId());
                if(null!=oneByOrgId.getData()){
                    dto.setManageOrgName(oneByOrgId.getData().getName());
                }
            }
            if(null!=project.getOverdueStatus()){
                // Overdue status 0 maps to not overdue and 1 to overdue. Any other value leaves
                // the text null.
                if(project.getOverdueStatus().equals(0)){
                    dto.setOverdueStatusStr("未超期");
                }else if(project.getOverdueStatus().equals(1)){
                    dto.setOverdueStatusStr("已超期");
                }
            }
            if(null!=project.getFinishStatus()){
                // The enum's description is exposed instead of the enum itself.
                dto.setFinishStatus(project.getFinishStatus().getDescription());
            }
        }
        return Result.success(dto);
    }

    /**
     * 单据列表
     *
     * @return
     */
    @Override
    public Result billList(Long id,Integer type){
        // Type 1 lists inspection records timed by inspect time, and type 2 lists contact sheets
        // timed by report time. Any other type returns an empty list. Rows keep the mapper's
        // order, because no sort is applied.
        List<BillDTO> dtos = new ArrayList<>();
        //检查单
        if(type==1){
            List<LicInspection> licInspections = licInspectionMapper.selectList(new LambdaQueryWrapper<LicInspection>().eq(LicInspection::getProjectId, id));
            if(CollUtil.isNotEmpty(licInspections)){
                licInspections.forEach(a->{
                    BillDTO billDTO = new BillDTO();
                    billDTO.setId(a.getId());
                    billDTO.setName("检查单");
                    billDTO.setTime(a.getInspectTime());
                    dtos.add(billDTO);
                });
            }

        }else if(type==2){
            List<LicContactlist> contactlists = licContactlistMapper.selectList(new LambdaQueryWrapper<LicContactlist>().eq(LicContactlist::getProjectId, id));
            if(CollUtil.isNotEmpty(contactlists)){
                contactlists.forEach(a->{
                    BillDTO billDTO = new BillDTO();
                    billDTO.setId(a.getId());
                    billDTO.setName("联系单");
                    billDTO.setTime(a.getReportTime());
                    dtos.add(billDTO);
                });
            }
        }
        return Result.success(dtos);
    }

    /**
     * 图片列表
     *
     * @param id
     * @return
     */
    @Override
    public Result picList(Long id){
        // Pictures come from two sources, project files and then supervisory-order pictures,
        // appended in that order to one list.
        List<LicProjectFile> list = licProjectFileMapper.selectList(new LambdaQueryWrapper<LicProjectFile>().eq(LicProjectFile::getProjectId, id));
        // A null `fileid` would go to the remote call as is.
        List<String> fileids = list.parallelStream().map(LicProjectFile::getFileid).collect(Collectors.toList());
        List<LicProjectFileDTO> dtos = new ArrayList<>();
        if(CollUtil.isNotEmpty(fileids)) {
            com.valdanix.dto.Result<List<FileRecordDto>> fileResult = fileRecordFeignClient.details(fileids);
            // A non-zero `rc` drops this source silently, and the second source is still queried.
            if (0 == fileResult.getRc()) {
                List<FileRecordDto> fileRecordDtos = fileResult.getRet();
                fileRecordDtos.forEach(a -> {
                    // Only suffixes jpeg, png and gif in all-lowercase or all-uppercase pass.
                    // Mixed case, or any other spelling, is skipped. A null suffix would throw.
                    if (a.getSuffix().equals("jpeg") || a.getSuffix().equals("JPEG") || a.getSuffix().equals("PNG") || a.getSuffix().equals("png") || a.getSuffix().equals("GIF") || a.getSuffix().equals("gif")) {
                        LicProjectFileDTO dto = new LicProjectFileDTO();
                        dto.setProjectId(id);
                        dto.setFileid(a.getId());
                        // The URL is the file server's master URL, "/", the fid, "." and the
                        // lower-cased suffix. For example, fid F with suffix PNG gives
                        // masterUrl/F.png.
                        dto.setPicurl(a.getSeaWeedfsMasterUrl() + "/" + a.getFid() + "." + a.getSuffix().toLowerCase());
                        dtos.add(dto);
                    }

                });
            }
        }
        // Only supervisory-order pictures of type 0 for this project are included.
        List<SupervisoryOrderPic> supervisoryOrderPics = supervisoryOrderPicMapper.selectList(new LambdaQueryWrapper<SupervisoryOrderPic>().eq(SupervisoryOrderPic::getProjectId, id)
                .eq(SupervisoryOrderPic::getType, 0));
        List<String> picIds = supervisoryOrderPics.stream().map(s -> s.getPicId()).collect(Collectors.toList());
        if(CollUtil.isNotEmpty(picIds)){
            com.valdanix.dto.Result<List<FileRecordDto>> details = fileRecordFeignClient.details(picIds);
            if(0==details.getRc()){
                List<FileRecordDto> ret = details.getRet();
                // Unlike the project files above, these records are not filtered by suffix.
                ret.forEach(a->{
                    LicProjectFileDTO dto = new LicProjectFileDTO();
                    dto.setProjectId(id);
                    dto.setFileid(a.getId());
                    dto.setPicurl(a.getSeaWeedfsMasterUrl() + "/" + a.getFid() + "." + a.getSuffix().toLowerCase());
                    dtos.add(dto);
                });
            }
        }
        return Result.success(dtos);
    }

    /**
     * 钢便桥信息
     *
     * @param id
     * @return
     */
    @Override
    public Result easyBridge(Long id){
        // A missing bridge returns an empty DTO. `SteelEasyBridgeDTO` is reused as the response
        // type.
        SteelEasyBridgeDTO b = new SteelEasyBridgeDTO();
        SteelEasyBridge easyBridge = steelEasyBridgeMapper.selectById(id);
        if(null==easyBridge){
            return Result.success(b);
        }
        BeanUtils.copyProperties(easyBridge,b);
        // The project name is added only when the bridge references a project that still exists.
        if(null!=easyBridge.getProjectId()){
            LicProject licProject = licProjectMapper.selectById(easyBridge.getProjectId());
            if(null!=licProject){
                b.setProjectName(licProject.getName());
            }
        }
        return Result.success(b);
    }
}
