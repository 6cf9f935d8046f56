/*
 * Builds the supervisory order view for a licensed project and manages its sealed document and
 * Word export data. findSupByProjId starts from the project record and overlays the project's
 * supervisory order. It then fills in organisation and staff names, the sealed document's file
 * details and the order's pictures through several remote clients. uploadSealDocument and
 * deleteSealDocument only change the order's sealDocuId column. word calls findSupByProjId and
 * flattens the result into a placeholder map, downloading each picture's bytes for embedding, so
 * it relies on the fields and picture URLs that method produces.
 */
package com.valdanix.xihu.epms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.basicinfo.api.OrgFeignClient;
import com.valdanix.xihu.basicinfo.api.OrgStaffFeignClient;
import com.valdanix.xihu.basicinfo.api.RiverCuringClient;
import com.valdanix.xihu.basicinfo.dto.request.OrgStaffListRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverCuringDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.response.LicProjectDTO;
import com.valdanix.xihu.epms.api.dto.response.SupervisoryOrderDTO;
import com.valdanix.xihu.epms.api.dto.response.SupervisoryOrderFileDetail;
import com.valdanix.xihu.epms.api.dto.response.SupervisoryOrderPicDTO;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.common.util.DateUtils;
import com.valdanix.xihu.epms.common.util.WordDocxUtils;
import com.valdanix.xihu.epms.dao.entity.SupervisoryOrder;
import com.valdanix.xihu.epms.dao.entity.SupervisoryOrderPic;
import com.valdanix.xihu.epms.dao.mapper.SupervisoryOrderMapper;
import com.valdanix.xihu.epms.dao.mapper.SupervisoryOrderPicMapper;
import com.valdanix.xihu.epms.service.LicProjectService;
import com.valdanix.xihu.epms.service.SupervisoryOrderService;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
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
import org.springframework.util.StringUtils;

@Service
public class SupervisoryOrderServiceImpl extends ServiceImpl<SupervisoryOrderMapper, SupervisoryOrder> implements SupervisoryOrderService {

    /**
     * Base URL that word uses to download pictures. The file id is appended to it directly, so the
     * value has to end with whatever separator the store's URLs need.
     */
    @Value("${dfs.url}")
    private String dfsUrlPrefix;

    @Resource
    private SupervisoryOrderMapper supervisoryOrderMapper;

    @Resource
    private SupervisoryOrderPicMapper supervisoryOrderPicMapper;

    @Resource
    private LicProjectService licProjectService;

    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    @Resource
    private RiverCuringClient riverCuringClient;

    @Resource
    private OrgStaffFeignClient orgStaffFeignClient;

    @Resource
    private OrgFeignClient orgFeignClient;

    @Override
    public SupervisoryOrderDTO findSupByProjId(Long projectId) {
        SupervisoryOrderDTO supervisoryOrderDTO = new SupervisoryOrderDTO();
        //查询项目
        Result<LicProjectDTO> one = licProjectService.findOne(projectId);
        LicProjectDTO licProjectDTO = one.getData();
        // A project is required; without one the lookup stops with an exception instead of
        // returning a partial DTO.
        if (licProjectDTO == null) {
            throw new UnifiedException("项目详情为空");
        }
        // Project fields are copied first, so same-named fields of the supervisory order, copied
        // later, take precedence. licenceTime joins the start and end values with a hyphen in
        // their toString form.
        BeanUtils.copyProperties(licProjectDTO, supervisoryOrderDTO);
        supervisoryOrderDTO.setLicenseStartTime(licProjectDTO.getLicenseStartTime());
        supervisoryOrderDTO.setLicenseEndTime(licProjectDTO.getLicenseEndTime());
        supervisoryOrderDTO.setLicenceTime(licProjectDTO.getLicenseStartTime() + "-" + licProjectDTO.getLicenseEndTime());


        //查询监管单
        SupervisoryOrder supervisoryOrder = supervisoryOrderMapper.selectOne(new LambdaQueryWrapper<SupervisoryOrder>()
                .eq(SupervisoryOrder::getProjectId, projectId));
        // selectOne expects at most one order per project. A project with no order yet returns
        // only the project data, with no file detail or picture list.
        if (supervisoryOrder == null) {
            return supervisoryOrderDTO;
        }
        // BeanUtils.copyProperties skips properties whose types are not assignable. The entity's
        // Long id therefore does not reach the DTO's String id and is set by hand below.
        BeanUtils.copyProperties(supervisoryOrder, supervisoryOrderDTO);
        //id以String返回
        supervisoryOrderDTO.setId(String.valueOf(supervisoryOrder.getId()));

        //设置养护监管单位名字
        if (supervisoryOrder.getCuringOrgId() != null) {
            // The curing organisation is looked up only when its id is set; a result with no data
            // leaves the name null.
            Result<OrgDTO> orgResult = orgFeignClient.findOneByOrgId(supervisoryOrder.getCuringOrgId());
            if (orgResult.getData() != null) {
                supervisoryOrderDTO.setCuringOrgName(orgResult.getData().getName());
            }
        }

        // 添加负责人姓名
        Result<List<OrgStaffDTO>> listResult = orgStaffFeignClient.list(new OrgStaffListRequest());

        // Both maps start empty, so later lookups give null names and phones when the staff list
        // call returns no data.
        Map<Long, String> staffMap = new HashMap<>();
        Map<Long, String> staffContactMap = new HashMap<>();

        if (null != listResult.getData()) {
            // The whole staff list is fetched with an empty request and indexed by staff id. The
            // management and curing updater names are then resolved from it.
            staffMap = listResult.getData().parallelStream().collect(Collectors.toMap(OrgStaffDTO::getId, OrgStaffDTO::getName));
            staffContactMap = listResult.getData().parallelStream().collect(Collectors.toMap(OrgStaffDTO::getId, OrgStaffDTO::getContractPhone));

            // 管养
            supervisoryOrderDTO.setManageUpdateName(staffMap.get(supervisoryOrderDTO.getManageUpdateId()));
            // 养护
            supervisoryOrderDTO.setCuringUpdateName(staffMap.get(supervisoryOrderDTO.getCuringUpdateId()));
        }


        //养护监管负责人
        if (supervisoryOrder.getDailySupervisorId() != null) {
            // The river curing client is only used to check that the daily supervisor record
            // exists. The name and phone come from the staff maps built above, keyed by the same
            // id.
            Result<RiverCuringDTO> orgResult = riverCuringClient.findOneByOrgId(supervisoryOrder.getDailySupervisorId());
            if (orgResult.getData() != null) {
                supervisoryOrderDTO.setDailySupervisorName(staffMap.get(supervisoryOrderDTO.getDailySupervisorId()));
                supervisoryOrderDTO.setDailySupervisorPhone(staffContactMap.get(supervisoryOrderDTO.getDailySupervisorId()));
            }
        }

        //监管意见文件
        SupervisoryOrderFileDetail supervisoryOrderFileDetail = new SupervisoryOrderFileDetail();
        if (supervisoryOrder.getSealDocuId() != null) {
            com.valdanix.dto.Result<FileRecordDto> detail = fileRecordFeignClient.detail(supervisoryOrder.getSealDocuId());
            // The file service signals success with rc 0; only then are its fields copied, with
            // both times formatted as yyyy-MM-dd HH:mm:ss.
            if (0 == detail.getRc()) {
                FileRecordDto ret = detail.getRet();
                supervisoryOrderFileDetail.setFileid(ret.getFid());
                supervisoryOrderFileDetail.setFileName(ret.getFileName());
                supervisoryOrderFileDetail.setFileSize(ret.getFileSize());
                supervisoryOrderFileDetail.setSuffix(ret.getSuffix());
                supervisoryOrderFileDetail.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(ret.getCreateTime()));
                supervisoryOrderFileDetail.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(ret.getLastUpdateTime()));
                // The picture URL is the store master URL, a slash and the file id; word later
                // keeps only the part after the last slash.
                supervisoryOrderFileDetail.setPicurl(ret.getSeaWeedfsMasterUrl() + "/" + ret.getFid());//添加图片路径
            }
        }


        // The file detail is always attached. It stays empty when no sealed document is set or the
        // file lookup did not return rc 0.
        supervisoryOrderDTO.setSupervisoryOrderFileDetail(supervisoryOrderFileDetail);


        //监管照片
        List<SupervisoryOrderPic> supervisoryOrderPics = supervisoryOrderPicMapper.selectList(new LambdaQueryWrapper<SupervisoryOrderPic>()
                .eq(SupervisoryOrderPic::getProjectId, projectId).eq(SupervisoryOrderPic::getSupervisoryOrderId, supervisoryOrder.getId()));


        // All picture ids of this order are resolved in one batch call. The results are indexed by
        // record id, which is the value each picture row stores in picId.
        List<String> picIds = supervisoryOrderPics.stream().map(s -> s.getPicId()).collect(Collectors.toList());
        com.valdanix.dto.Result<List<FileRecordDto>> details = fileRecordFeignClient.details(picIds);
        Map<String, FileRecordDto> picsMap = new HashMap<>();
        if (0 == details.getRc()) {
            List<FileRecordDto> ret = details.getRet();
            picsMap = ret.stream().collect(Collectors.toMap(FileRecordDto::getId, e -> e));
        }

        List<SupervisoryOrderPicDTO> picDetailsList = new ArrayList<>();
        // Every picture row yields a DTO even when its file record was not found. Such entries
        // have no picurl or suffix, and word skips them.
        for (SupervisoryOrderPic supervisoryOrderPic : supervisoryOrderPics) {
            SupervisoryOrderPicDTO supervisoryOrderPicDTO = new SupervisoryOrderPicDTO();
            BeanUtils.copyProperties(supervisoryOrderPic, supervisoryOrderPicDTO);
            if (supervisoryOrderPic.getPicId() != null) {
                FileRecordDto fileRecordDto = picsMap.get(supervisoryOrderPic.getPicId());
                if (fileRecordDto != null) {
                    supervisoryOrderPicDTO.setPicurl(fileRecordDto.getSeaWeedfsMasterUrl() + "/" + fileRecordDto.getFid());//添加图片路径
                    supervisoryOrderPicDTO.setSuffix(fileRecordDto.getSuffix());
                }
            }
            picDetailsList.add(supervisoryOrderPicDTO);
        }

        supervisoryOrderDTO.setPicIdDetails(picDetailsList);

        return supervisoryOrderDTO;
    }


    @Override
    public Boolean uploadSealDocument(Long projectId, Long id, String sealDocuId) {
        if (projectId == null || id == null) {
            throw new UnifiedException("项目id或者监管单id不能为空");
        }
        if (sealDocuId == null) {
            throw new UnifiedException("盖章文件id不能为空");
        }
        // The entity carries only sealDocuId, so under MyBatis-Plus's default null-skipping field
        // strategy the update sets just that column.
        SupervisoryOrder supervisoryOrder = new SupervisoryOrder();
        supervisoryOrder.setSealDocuId(sealDocuId);
        // The update matches id and project together, so an order id that belongs to another
        // project changes nothing and the method returns false.
        int update = supervisoryOrderMapper.update(supervisoryOrder, new LambdaQueryWrapper<SupervisoryOrder>()
                .eq(SupervisoryOrder::getId, id)
                .eq(SupervisoryOrder::getProjectId, projectId));
        return update > 0;
    }

    @Override
    public Boolean deleteSealDocument(Long id) {
        if (id == null) {
            throw new UnifiedException("项目id或者监管单id不能为空");
        }

        // Unlike upload, clearing is keyed by order id alone and throws when no such order exists.
        SupervisoryOrder supervisoryOrder = supervisoryOrderMapper.selectById(id);
        if (supervisoryOrder == null) {
            throw new UnifiedException("记录为空");
        }

        // An empty string is written instead of null, because updateById under the default field
        // strategy leaves null fields out of the update.
        supervisoryOrder.setSealDocuId("");

        int update = supervisoryOrderMapper.updateById(supervisoryOrder);
        return update > 0;
    }


    @Override
    public Map<String, Object> word(Long projectId) {
        SupervisoryOrderDTO dto = this.findSupByProjId(projectId);
        if (dto == null) {
            throw new UnifiedException("监管单不存在");
        }
        // word文件数据
        Map<String, Object> result = new HashMap<>();
        // The year is added only when the management update time exists; in that case month, day
        // and inspection are put as null.
        if (dto.getManageUpdateTime() != null) {
            Date issueDate = DateUtils.localDate2Date(dto.getManageUpdateTime());
            int currentYear = DateUtils.getCurrentYear(issueDate);
            result.put("supervisoryTimeYear", String.valueOf(currentYear));
        }
        result.put("supervisoryTimeMonth", dto.getManageUpdateTime() == null ? null : dto.getManageUpdateTime().getMonthValue());
        result.put("supervisoryTimeDay", dto.getManageUpdateTime() == null  ? null : dto.getManageUpdateTime().getDayOfMonth());
        result.put("name", dto.getName());
        result.put("counterpart", dto.getCounterpart());
        result.put("contacts", dto.getContacts());
        result.put("contactInfo", dto.getContactInfo());
        result.put("riverName", dto.getRiverName());

        result.put("location", dto.getLocation());
        // Dates are written as year.month.day without zero padding, so month 3 and day 5 appear as
        // .3.5.
        result.put("applicationTime", dto.getApplicationTime().getYear() + "." + dto.getApplicationTime().getMonthValue() + "." + dto.getApplicationTime().getDayOfMonth());
        result.put("completeTime", dto.getCompleteTime().getYear() + "." + dto.getCompleteTime().getMonthValue() + "." + dto.getCompleteTime().getDayOfMonth());
        result.put("licenceCode", dto.getLicenceCode());
        result.put("licenceTimeBegin", dto.getLicenseStartTime().getYear() + "." + dto.getLicenseStartTime().getMonthValue() + "." + dto.getLicenseStartTime().getDayOfMonth());
        result.put("licenceTimeEnd", dto.getLicenseEndTime().getYear() + "." + dto.getLicenseEndTime().getMonthValue() + "." + dto.getLicenseEndTime().getDayOfMonth());
        result.put("reviewOpinions", dto.getReviewOpinions());
        result.put("inspection", dto.getManageUpdateTime() == null ? null : dto.getManageUpdateTime().getYear() + "." + dto.getManageUpdateTime().getMonthValue() + "." + dto.getManageUpdateTime().getDayOfMonth());
        result.put("curingOrgName", dto.getCuringOrgName());
        result.put("dailySupervisorName", dto.getDailySupervisorName());
        result.put("dailySupervisorPhone", dto.getDailySupervisorPhone());

        // 附件图片
        List<Map<String, Object>> picList = new ArrayList<>();
        // Picture names are numbered from image20 by list position. A picture skipped for lacking
        // a URL or failing to download leaves a gap in the numbering, and index carries the same
        // number.
        for (int i = 0; null != dto.getPicIdDetails() && !dto.getPicIdDetails().isEmpty() && i < dto.getPicIdDetails().size(); i++) {
            SupervisoryOrderPicDTO file = dto.getPicIdDetails().get(i);
            int preIndex = 20 + i;
            if (!StringUtils.isEmpty(file.getPicurl())) {
                // Only the last path segment of picurl is kept as the file id and appended to
                // dfsUrlPrefix; for example, picurl "master/abc" gives dfsUrlPrefix + "abc".
                String[] pa = file.getPicurl().split("/");
                String fid = pa[pa.length - 1];
                String picUrl = dfsUrlPrefix + fid;
                byte[] b = WordDocxUtils.downloadPic(picUrl);
                if (b != null) {
                    Map<String, Object> picMap = new HashMap<>();
                    if (!StringUtils.isEmpty(file.getSuffix())) {
                        // The suffix is lower-cased for the image name, so a PNG at position 0
                        // becomes image20.png; a picture without a suffix falls back to jpeg.
                        picMap.put("name", "image" + (preIndex) + "." + file.getSuffix().toLowerCase());
                    } else {
                        picMap.put("name", "image" + (preIndex) + "." + "jpeg");
                    }
                    // The downloaded bytes are wrapped in a fresh stream per picture for the Word
                    // document to read.
                    picMap.put("code", new ByteArrayInputStream(b));
                    picMap.put("index", (preIndex));
                    picList.add(picMap);
                }
            }
        }
        result.put("picList",picList);
        return result;
    }
}
