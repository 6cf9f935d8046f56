/*
 * Builds, saves and exports the final report of a licensing project. findOneByProjectId loads the
 * single report row for a project, adds fields from the project service, resolves the process
 * content through a dictionary, and attaches the file named by sealDocuId and the report pictures
 * with file-record details. detailMap turns that result into a map for document filling, splitting
 * dates into year, month and day and downloading each picture into a stream. saveAndModify inserts
 * or updates the report row, allowing one report per project, and then syncs its pictures through
 * the picture service.
 */
package com.valdanix.xihu.epms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.basicinfo.api.DictionaryFeignClient;
import com.valdanix.xihu.basicinfo.dto.response.DictionaryDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.request.LicProjFinalReportPicDTO;
import com.valdanix.xihu.epms.api.dto.response.LicProjFinalReportDTO;
import com.valdanix.xihu.epms.api.dto.response.LicProjFinalReportFileDTO;
import com.valdanix.xihu.epms.api.dto.response.LicProjFinalReportFileDetail;
import com.valdanix.xihu.epms.api.dto.response.LicProjectDTO;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.common.util.DateUtils;
import com.valdanix.xihu.epms.common.util.WordDocxUtils;
import com.valdanix.xihu.epms.dao.entity.LicProjFinalReport;
import com.valdanix.xihu.epms.dao.entity.LicProjFinalReportPic;
import com.valdanix.xihu.epms.dao.mapper.LicProjFinalReportMapper;
import com.valdanix.xihu.epms.dao.mapper.LicProjFinalReportPicMapper;
import com.valdanix.xihu.epms.service.LicProjFinalReportPicService;
import com.valdanix.xihu.epms.service.LicProjFinalReportService;
import com.valdanix.xihu.epms.service.LicProjectService;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class LicProjFinalReportServiceImpl extends ServiceImpl<LicProjFinalReportMapper, LicProjFinalReport>
        implements LicProjFinalReportService {

    /**
     * Base address that a picture fid is appended to when detailMap downloads picture bytes.
     */
    @Value("${dfs.url}")
    private String dfsUrlPrefix;

    @Resource
    private LicProjFinalReportMapper licProjFinalReportMapper;

    @Resource
    private LicProjectService licProjectService;

    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    @Resource
    private LicProjFinalReportPicMapper licProjFinalReportPicMapper;

    @Resource
    private DictionaryFeignClient dictionaryFeignClient;

    @Resource
    private LicProjFinalReportPicService licProjFinalReportPicService;

    @Override
    public LicProjFinalReportDTO findOneByProjectId(Long projectId) {
        LicProjFinalReportDTO licProjFinalReportDTO = new LicProjFinalReportDTO();
        // Three cases raise UnifiedException: a null project id, no report row for the project,
        // and a project lookup that returns no data.
        if(projectId == null){
            throw new UnifiedException("项目id不能为空");
        }
        // selectOne expects at most one report per project; saveAndModify refuses to insert a
        // second one.
        LicProjFinalReport licProjFinalReport = licProjFinalReportMapper.selectOne(new LambdaQueryWrapper<LicProjFinalReport>()
                .eq(LicProjFinalReport::getProjectId, projectId));
        if(licProjFinalReport == null){
            throw new UnifiedException("该项目无结案报告");
        }
        BeanUtils.copyProperties(licProjFinalReport,licProjFinalReportDTO);

        Result<LicProjectDTO> one = licProjectService.findOne(projectId);
        LicProjectDTO licProjectDTO = one.getData();
        if(one.getData() == null){
            throw new UnifiedException("该项目无详情");
        }
        // Project fields are mapped onto report fields with different names, for example name to
        // adminLicense and completeTime to issueDate.
        licProjFinalReportDTO.setAdminLicense(licProjectDTO.getName());
        licProjFinalReportDTO.setLegalRepresentative(licProjectDTO.getLegalPerson());
        licProjFinalReportDTO.setPhone(licProjectDTO.getLegalContactInfo());
        licProjFinalReportDTO.setAddress(licProjectDTO.getLocation());
        licProjFinalReportDTO.setAdminLicenseDocuNum(licProjectDTO.getLicenceCode());
        licProjFinalReportDTO.setIssueDate(licProjectDTO.getCompleteTime());
        licProjFinalReportDTO.setFinishStatus(licProjectDTO.getFinishStatus());
        licProjFinalReportDTO.setProjectStatus(licProjectDTO.getProjectStatus());

        if (licProjFinalReportDTO.getProcessConent() != null) {
            // processConent holds a dictionary value as text; it is parsed to an Integer and
            // looked up among the entries of this type code to fill processConentName. A
            // non-numeric value makes Integer.valueOf throw NumberFormatException, and an unknown
            // value leaves the name null.
            Result<List<DictionaryDTO>> result = dictionaryFeignClient.listByDicTypeCode("DTLF0001");
            List<DictionaryDTO> data = result.getData();
            if(!CollectionUtils.isEmpty(data)){
                // Collectors.toMap throws IllegalStateException if two entries of the type share a
                // value.
                Map<Integer, DictionaryDTO> collect = data.stream().collect(Collectors.toMap(DictionaryDTO::getValue, t -> t));
                Integer i = Integer.valueOf(licProjFinalReportDTO.getProcessConent());
                if(collect.get(i)!=null){
                    licProjFinalReportDTO.setProcessConentName(collect.get(i).getName());
                }
            }
        }
        licProjFinalReportDTO.setAgentIssueDate(licProjFinalReport.getAgentIssueDate());
        LicProjFinalReportFileDetail licProjFinalReportFileDetail=new LicProjFinalReportFileDetail();
        // The file-detail object is set on the DTO even when sealDocuId is null or the lookup
        // fails, so it is never null but may be empty.
        if(licProjFinalReport.getSealDocuId()!=null){
            com.valdanix.dto.Result<FileRecordDto> detail = fileRecordFeignClient.detail(licProjFinalReport.getSealDocuId());
            if (0 == detail.getRc()) {
                FileRecordDto ret = detail.getRet();
                // fileid here takes the storage fid, not the record id.
                licProjFinalReportFileDetail.setFileid(ret.getFid());
                licProjFinalReportFileDetail.setFileName(ret.getFileName());
                licProjFinalReportFileDetail.setFileSize(ret.getFileSize());
                licProjFinalReportFileDetail.setSuffix(ret.getSuffix());
                licProjFinalReportFileDetail.setPicurl(ret.getSeaWeedfsMasterUrl() + "/" + ret.getFid());
                // SimpleDateFormat renders both times with pattern yyyy-MM-dd HH:mm:ss in the JVM
                // default time zone.
                licProjFinalReportFileDetail.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(ret.getCreateTime()));
                licProjFinalReportFileDetail.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(ret.getLastUpdateTime()));
            }
        }
        licProjFinalReportDTO.setLicProjFinalReportFileDetail(licProjFinalReportFileDetail);

        // Pictures are matched on both the project id and the id of the report just loaded.
        List<LicProjFinalReportPic> licProjFinalReportPics = licProjFinalReportPicMapper.selectList(new LambdaQueryWrapper<LicProjFinalReportPic>()
                .eq(LicProjFinalReportPic::getProjectId, projectId)
                .eq(LicProjFinalReportPic::getFinalReportId,licProjFinalReportDTO.getId()));
        List<String> picIds = licProjFinalReportPics.stream().map(s->s.getPicId()).collect(Collectors.toList());
        // rc 0 fills the map keyed by record id; any other code leaves every picture without URL
        // or suffix.
        com.valdanix.dto.Result<List<FileRecordDto>> details = fileRecordFeignClient.details(picIds);
        Map<String, FileRecordDto> picsMap = new HashMap<>();
        if(0 == details.getRc()){
            List<FileRecordDto> ret = details.getRet();
            picsMap = ret.stream().collect(Collectors.toMap(FileRecordDto::getId, e -> e));
        }
        List<LicProjFinalReportPicDTO> picDetailsList = new ArrayList<>();
        for (LicProjFinalReportPic licProjFinalReportPic : licProjFinalReportPics) {
            LicProjFinalReportPicDTO licProjFinalReportPicDTO=new LicProjFinalReportPicDTO();
            BeanUtils.copyProperties(licProjFinalReportPic,licProjFinalReportPicDTO);
            FileRecordDto fileRecordDto = picsMap.get(licProjFinalReportPic.getPicId());
            // Only picurl and suffix come from the file record; picture name and size are not
            // filled here.
            if (null != fileRecordDto) {
                licProjFinalReportPicDTO.setPicurl(fileRecordDto.getSeaWeedfsMasterUrl() + "/" + fileRecordDto.getFid());
                licProjFinalReportPicDTO.setSuffix(fileRecordDto.getSuffix());
            }
            picDetailsList.add(licProjFinalReportPicDTO);
        }
        licProjFinalReportDTO.setPicIdDetails(picDetailsList);
        return licProjFinalReportDTO;
    }

    @Override
    public Map<String,Object> detailMap(Long projectId) {
        // findOneByProjectId already throws when no report exists; this check also rejects a
        // loaded report that has no id.
        LicProjFinalReportDTO licProjFinalReportDTO = findOneByProjectId(projectId);
        if(licProjFinalReportDTO.getId()==null){
            throw new UnifiedException("结案报告不存在");
        }
        LicProjFinalReportFileDTO licProjFinalReportFileDTO=new LicProjFinalReportFileDTO();
        BeanUtils.copyProperties(licProjFinalReportDTO,licProjFinalReportFileDTO);
        // The document gets the dictionary name of the process content in place of its stored
        // code.
        licProjFinalReportFileDTO.setProcessConent(licProjFinalReportDTO.getProcessConentName());
        if(licProjFinalReportDTO.getIssueDate()!=null){
            // DateUtils splits each date into year, month and day, and each part is turned into a
            // string so the template receives three separate fields.
            java.util.Date issueDate = DateUtils.localDate2Date(licProjFinalReportDTO.getIssueDate());
            licProjFinalReportFileDTO.setIssueDateYear(DateUtils.getCurrentYear(issueDate)+"");
            licProjFinalReportFileDTO.setIssueDateMonth(DateUtils.getCurrentMonth(issueDate)+"");
            licProjFinalReportFileDTO.setIssueDateDay(DateUtils.getCurrentDay(issueDate)+"");
        }
        if(licProjFinalReportDTO.getAgentIssueDate()!=null){
            java.util.Date agentIssueDate = DateUtils.localDate2Date(licProjFinalReportDTO.getAgentIssueDate());
            licProjFinalReportFileDTO.setAgentIssueDateYear(DateUtils.getCurrentYear(agentIssueDate)+"");
            licProjFinalReportFileDTO.setAgentIssueDateMonth(DateUtils.getCurrentMonth(agentIssueDate)+"");
            licProjFinalReportFileDTO.setAgentIssueDateDay(DateUtils.getCurrentDay(agentIssueDate)+"");
        }
        Map<String, Object> m = new HashMap<>();
        List<Map<String, Object>> picList = new ArrayList<>();
        // "data" holds the fill values, and "picList" holds one map per downloaded picture with
        // keys name, code and index.
        m.put("data", licProjFinalReportFileDTO);
        m.put("picList",picList);
        // 图片在文档中的起始序号
        int pre = 20;
        if(!CollectionUtils.isEmpty(licProjFinalReportDTO.getPicIdDetails())){
            for (int i = 0; i < licProjFinalReportDTO.getPicIdDetails().size(); i++) {
                // The index follows the picture's position, so a picture skipped for a null URL or
                // a failed download leaves a gap: with three pictures where the second fails, the
                // indexes are 20 and 22.
                int preIndex = pre + i;
                LicProjFinalReportPicDTO t = licProjFinalReportDTO.getPicIdDetails().get(i);
                if (t.getPicurl() != null) {
                    // The fid is the text after the last slash of picurl; it is appended to
                    // dfsUrlPrefix with no separator added, so the configured prefix must end
                    // exactly where the fid belongs.
                    String[] pa = t.getPicurl().split("/");
                    String fid = pa[pa.length - 1];
                    String picUrl = dfsUrlPrefix + fid;
                    byte[] b = WordDocxUtils.downloadPic(picUrl);
                    if (b != null) {
                        Map<String, Object> picMap = new HashMap<>();
                        if (!StringUtils.isEmpty(t.getSuffix())) {
                            // The suffix is lowercased, so a third picture with suffix PNG is
                            // named image22.png; with no suffix the name falls back to a .jpeg
                            // extension.
                            picMap.put("name", "image" + preIndex + "." + t.getSuffix().toLowerCase());
                        } else {
                            picMap.put("name", "image" + preIndex + ".jpeg");
                        }
                        // Each picture's bytes are wrapped in a new stream of their own.
                        picMap.put("code", new ByteArrayInputStream(b));
                        picMap.put("index", preIndex);
                        picList.add(picMap);
                    }
                }
            }
        }
        return m;
    }

    @Override
    public LicProjFinalReportDTO saveAndModify(LicProjFinalReportDTO dto) {
        LicProjFinalReport licProjFinalReport=new LicProjFinalReport();
        BeanUtils.copyProperties(dto,licProjFinalReport);
        // agentIssueDate is overwritten with the current time on every save, whatever the DTO
        // carried.
        licProjFinalReport.setAgentIssueDate(LocalDateTime.now());
        // No id means insert. A project that already has a report is rejected; with a null
        // projectId the check is skipped and the row is inserted anyway.
        if (licProjFinalReport.getId() == null) {
            if(dto.getProjectId() != null){
                LicProjFinalReport licProjFinalReport1 = licProjFinalReportMapper.selectOne(new LambdaQueryWrapper<LicProjFinalReport>()
                        .eq(LicProjFinalReport::getProjectId, dto.getProjectId()));
                if(licProjFinalReport1!=null){
                    throw new UnifiedException("该项目已经存在结案报告");
                }
            }
            // MyBatis-Plus writes the generated id back into the entity, and the picture sync
            // below relies on it.
            licProjFinalReportMapper.insert(licProjFinalReport);
        } else {
            licProjFinalReportMapper.updateById(licProjFinalReport);
        }

        // Pictures are synced only for a non-empty id list; a null or empty list leaves stored
        // pictures as they are.
        if(!CollectionUtils.isEmpty(dto.getPicIds())){
            // 同步保存图片
            licProjFinalReportPicService.saveAndModify(dto.getProjectId(),licProjFinalReport.getId(),dto.getPicIds());
        }
        // Copies the stored values back, so the caller gets the new id and the updated
        // agentIssueDate.
        BeanUtils.copyProperties(licProjFinalReport,dto);
        return dto;
    }
}
