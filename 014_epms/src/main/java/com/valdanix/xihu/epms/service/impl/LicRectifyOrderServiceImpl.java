/*
 * Serves rectification orders: paged and full listing, detail views, draft and submitted saves of
 * the order and of its reply, deletion, and a flat field map for filling a document template. Each
 * read fetches the whole staff list through OrgStaffFeignClient once per call and builds an
 * id-to-name map to turn stored staff ids into names. The detail views also turn stored file ids
 * into file details through IFileRecordFeignClient. Problem items are tied to an order by its id
 * and are read and written through LicRectifyProblemListService, which returns them grouped by
 * category. The save methods write fixed state and rectifyStatus values, so the status label the
 * reads produce depends on which save method last ran.
 */
package com.valdanix.xihu.epms.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.basicinfo.api.OrgStaffFeignClient;
import com.valdanix.xihu.basicinfo.dto.request.OrgStaffListRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.epms.api.dto.request.LicRectifyOrderRequest;
import com.valdanix.xihu.epms.api.dto.response.LicProjectDTO;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyFileDetail;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyOrderAskDTO;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyOrderDTO;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyOrderReplyDTO;
import com.valdanix.xihu.epms.api.dto.response.LicRectifyProblemListDTO;
import com.valdanix.xihu.epms.common.exceptions.UnifiedException;
import com.valdanix.xihu.epms.dao.entity.LicRectifyOrder;
import com.valdanix.xihu.epms.dao.entity.LicRectifyProblemList;
import com.valdanix.xihu.epms.dao.mapper.LicRectifyOrderMapper;
import com.valdanix.xihu.epms.service.LicProjectService;
import com.valdanix.xihu.epms.service.LicRectifyOrderService;
import com.valdanix.xihu.epms.service.LicRectifyProblemListService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 审批-涉河建设项目整改单 服务实现类
 * </p>
 */
@Service
public class LicRectifyOrderServiceImpl extends ServiceImpl<LicRectifyOrderMapper, LicRectifyOrder> implements LicRectifyOrderService {
    /**
     * Whitelist for sort column names: letters, digits, underscore and dot only. "create_time" and
     * "t.code" match, while "code desc" or anything with a space, quote, comma or parenthesis does
     * not.
     */
    private static final Pattern ORDER_COLUMN_PATTERN = Pattern.compile("^[A-Za-z0-9_.]+$");

    /**
     * Mapper for the order table; it holds the custom pageAll and list queries used by the listing
     * methods.
     */
    @Resource
    private LicRectifyOrderMapper licRectifyOrderMapper;
    /**
     * Remote staff directory; its list result is the only source of names and contact phones in
     * this class.
     */
    @Resource
    private OrgStaffFeignClient orgStaffFeignClient;
    /**
     * Remote file store client; detail(id) returns a result whose rc of 0 is treated as success.
     */
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;
    /**
     * Owns the problem items of an order: save writes them for an order id, listAll groups them by
     * category and unresolved collects the text of open items.
     */
    @Resource
    private LicRectifyProblemListService licRectifyProblemListService;
    /**
     * Used only by word() to read the counterpart of the order's project.
     */
    @Resource
    private LicProjectService licProjectService;

    /**
     * 分页查询整改单
     *
     * @param licRectifyOrderRequest
     * @return
     */
    @Override
    public Page<LicRectifyOrderDTO> page(LicRectifyOrderRequest licRectifyOrderRequest) {
        // Works on a copy so the filter changes below never touch the caller's request object;
        // paging and sort values are still read from the original.
        LicRectifyOrderRequest licRectifyOrderRequest1 = new LicRectifyOrderRequest();
        BeanUtils.copyProperties(licRectifyOrderRequest, licRectifyOrderRequest1);

        // When a first inspector is given, the copy carries the same id in its second-inspector
        // field as well.
        if (licRectifyOrderRequest.getInspectorFirst() != null) {
            licRectifyOrderRequest1.setInspectorSecond(licRectifyOrderRequest.getInspectorFirst());
        }
        // Turns a single report date into begin and end strings for the query copy, using
        // start-of-day and end-of-day time text.
        if (licRectifyOrderRequest.getCopyReportDate() != null) {
            licRectifyOrderRequest1.setBegin(licRectifyOrderRequest.getCopyReportDate().toString() + "" + "00:00:00");
            licRectifyOrderRequest1.setEnd(licRectifyOrderRequest.getCopyReportDate().toString() + "" + "23:59:59");
        }
        if (licRectifyOrderRequest.getProjectId() != null) {
            licRectifyOrderRequest1.setProjectId(licRectifyOrderRequest.getProjectId());

        }

        // Sort names are checked before they reach the Page, because setAsc and setDesc pass them
        // on as column names for the ORDER BY clause; an invalid name throws before any query
        // runs.
        checkOrderColumns(licRectifyOrderRequest.getAscs());
        checkOrderColumns(licRectifyOrderRequest.getDescs());
        Page<LicRectifyOrder> page = new Page<>();
        page.setCurrent(licRectifyOrderRequest.getCurrent())
                .setSize(licRectifyOrderRequest.getSize())
                .setAsc(licRectifyOrderRequest.getAscs())
                .setDesc(licRectifyOrderRequest.getDescs());

        // The mapper fills the page with DTO rows and total count using the filter copy; the loop
        // below rewrites each row with display names.
        Page<LicRectifyOrderDTO> licRectifyOrderIPage = licRectifyOrderMapper.pageAll(page, licRectifyOrderRequest1);
        // A single call with an empty request fetches the whole staff list; names are then looked
        // up locally for every row.
        Result<List<OrgStaffDTO>> listResult = orgStaffFeignClient.list(new OrgStaffListRequest());
        Map<Long, String> staffMap = new HashMap<>();
        // With no data the map stays empty, so every name lookup below yields null instead of
        // failing.
        if (null != listResult.getData()) {
            // Collectors.toMap throws IllegalStateException if two staff share an id and
            // NullPointerException if a name is null, so either case fails the whole request.
            staffMap = listResult.getData().parallelStream().collect(Collectors.toMap(OrgStaffDTO::getId, OrgStaffDTO::getName));
        }
        List<LicRectifyOrderDTO> arrayList = new ArrayList<>();
        for (LicRectifyOrderDTO t : licRectifyOrderIPage.getRecords()) {
            LicRectifyOrderDTO dto = new LicRectifyOrderDTO();
            BeanUtils.copyProperties(t, dto);
            Integer state = t.getState();
            // Status label: null gives "否", 1 gives "未回复" (not replied), and any other value such
            // as 0 gives "已回复" (replied); 0 is the value submitReply writes.
            String statusName = null == state ? "否" : (1 == state ? "未回复" : "已回复");
            dto.setStateName(statusName);
            dto.setOperatorName(staffMap.get(t.getOperatorId()));
            //获取检查人name
            if (t.getInspectorFirst() != null) {

                if (t.getInspectorSecond() != null) {
                    dto.setInspectorName(staffMap.get(t.getInspectorFirst()) + "," + staffMap.get(t.getInspectorSecond()));
                } else {
                    dto.setInspectorName(staffMap.get(t.getInspectorFirst()));
                }
            } else if (t.getInspectorSecond() != null) {
                dto.setInspectorName(staffMap.get(t.getInspectorSecond()));
            } else {
                dto.setInspectorName("");
            }
            arrayList.add(dto);
        }
        // Builds a fresh page so the rewritten records go out with the same current page, size and
        // total the mapper reported.
        Page<LicRectifyOrderDTO> returnPage = new Page<LicRectifyOrderDTO>();
        returnPage.setCurrent(licRectifyOrderIPage.getCurrent())
                .setSize(licRectifyOrderIPage.getSize())
                .setRecords(arrayList)
                .setTotal(licRectifyOrderIPage.getTotal());
        return returnPage;
    }

    /**
     * 导出整改单
     *
     * @param licRectifyOrderRequest
     * @return
     */
    @Override
    public List<LicRectifyOrderDTO> export(LicRectifyOrderRequest licRectifyOrderRequest) {
        // Same filter copy as page(), but without the date range, the sort check or paging: the
        // mapper's list query returns all matching rows.
        LicRectifyOrderRequest licRectifyOrderRequest1 = new LicRectifyOrderRequest();
        BeanUtils.copyProperties(licRectifyOrderRequest, licRectifyOrderRequest1);
        if (licRectifyOrderRequest.getInspectorFirst() != null) {
            licRectifyOrderRequest1.setInspectorSecond(licRectifyOrderRequest.getInspectorFirst());
        }

        List<LicRectifyOrderDTO> licRectifyOrderIPage = licRectifyOrderMapper.list(licRectifyOrderRequest1);

        // Same id-to-name map as in page(); duplicate ids or null names make toMap throw.
        Result<List<OrgStaffDTO>> listResult = orgStaffFeignClient.list(new OrgStaffListRequest());
        Map<Long, String> staffMap = new HashMap<>();
        if (null != listResult.getData()) {
            staffMap = listResult.getData().parallelStream().collect(Collectors.toMap(OrgStaffDTO::getId, OrgStaffDTO::getName));
        }


        List<LicRectifyOrderDTO> dtos = new ArrayList<LicRectifyOrderDTO>();
        for (LicRectifyOrderDTO st : licRectifyOrderIPage) {
            LicRectifyOrderDTO dto = new LicRectifyOrderDTO();

            Integer state = st.getState();
            // Same status label rule as page(): null, 1, or any other value.
            String stateName = null == state ? "否" : (1 == state ? "未回复" : "已回复");
            dto.setStateName(stateName);
            dto.setOperatorName(staffMap.get(st.getOperatorId()));


            // Same inspector joining as page(), except that with no inspector at all the name is
            // left unset rather than set to an empty string.
            if (st.getInspectorFirst() != null) {
                if (st.getInspectorSecond() != null) {
                    dto.setInspectorName(staffMap.get(st.getInspectorFirst()) + "," + staffMap.get(st.getInspectorSecond()));
                } else {
                    dto.setInspectorName(staffMap.get(st.getInspectorFirst()));
                }
            } else if (st.getInspectorSecond() != null) {
                dto.setInspectorName(staffMap.get(st.getInspectorSecond()));
            }


            // Copies every same-named readable property of the row onto the DTO; this runs after
            // the names above were set.
            BeanUtils.copyProperties(st, dto);
            dtos.add(dto);
        }


        return dtos;
    }

    /**
     * 删除整改单
     *
     * @param ids
     * @return
     */
    @Override
    public Boolean removeByIds(List<Long> ids) {

        // Deletes all given ids in one statement; the result is true when at least one row was
        // removed, so ids that do not exist just lower the count.
        int i = licRectifyOrderMapper.deleteBatchIds(ids);
        return i > 0;
    }

    @Override

    public LicRectifyOrderDTO findALl(Long id) {
        // Rejects a missing id and an unknown id with a UnifiedException, so callers such as
        // word() always get a filled DTO back.
        if (id == null) {
            throw new UnifiedException("id不能为空");
        }
        LicRectifyOrder licRectifyOrder = licRectifyOrderMapper.selectById(id);
        if (licRectifyOrder == null) {
            throw new UnifiedException("不存在该条记录");
        }
        LicRectifyOrderDTO dto = new LicRectifyOrderDTO();
        BeanUtils.copyProperties(licRectifyOrder, dto);
        // Builds two maps from one staff fetch: id to name and id to contact phone; toMap throws
        // if an id repeats or a name or phone is null.
        Result<List<OrgStaffDTO>> staffResult = orgStaffFeignClient.list(new OrgStaffListRequest());
        Map<Long, String> staffMap = new HashMap<>();
        Map<Long, String> staffPhoneMap = new HashMap<>();
        if (staffResult.getData() != null) {
            staffMap = staffResult.getData().parallelStream().collect(Collectors.toMap(OrgStaffDTO::getId, OrgStaffDTO::getName));
            staffPhoneMap = staffResult.getData().parallelStream().collect(Collectors.toMap(OrgStaffDTO::getId, OrgStaffDTO::getContractPhone));
        }
        dto.setInspectorFirstName(staffMap.get(licRectifyOrder.getInspectorFirst()));
        dto.setInspectorSecondName(staffMap.get(licRectifyOrder.getInspectorSecond()));
        // The contact phone shown is the phone of the second inspector.
        dto.setContactPhone(staffPhoneMap.get(licRectifyOrder.getInspectorSecond()));
        Integer state = licRectifyOrder.getState();
        String statusName = null == state ? "否" : (1 == state ? "未回复" : "已回复");
        dto.setStateName(statusName);
        dto.setOperatorName(staffMap.get(licRectifyOrder.getOperatorId()));

        // The seal document detail object is always set on the DTO; it stays empty when the order
        // has no seal document id or when the file service returns a non-zero rc.
        LicRectifyFileDetail licRectifyFileDetail = new LicRectifyFileDetail();
        if (licRectifyOrder.getSealDocuId() != null) {
            com.valdanix.dto.Result<FileRecordDto> detail = fileRecordFeignClient.detail(licRectifyOrder.getSealDocuId());
            if (0 == detail.getRc()) {
                FileRecordDto ret = detail.getRet();
                licRectifyFileDetail.setFileid(ret.getFid());
                licRectifyFileDetail.setFileName(ret.getFileName());
                licRectifyFileDetail.setFileSize(ret.getFileSize());
                licRectifyFileDetail.setSuffix(ret.getSuffix());
                // Picture URL is the file service master URL, a slash, then the file id; a master
                // URL U and file id F give "U/F".
                licRectifyFileDetail.setPicurl(ret.getSeaWeedfsMasterUrl() + "/" + ret.getFid());
                licRectifyFileDetail.setCreateTime(ret.getCreateTime().toString());
                licRectifyFileDetail.setUpdateTime(ret.getLastUpdateTime().toString());
            }
        }
        dto.setLicRectifyFileDetail(licRectifyFileDetail);
        // Same lookup for the review seal document, stored in a separate detail object so the two
        // files never overwrite each other.
        LicRectifyFileDetail reviewLicRectifyFileDetail = new LicRectifyFileDetail();
        if (licRectifyOrder.getReviewSealDocuId() != null) {
            com.valdanix.dto.Result<FileRecordDto> detail = fileRecordFeignClient.detail(licRectifyOrder.getReviewSealDocuId());
            if (0 == detail.getRc()) {
                FileRecordDto ret = detail.getRet();
                reviewLicRectifyFileDetail.setFileid(ret.getFid());
                reviewLicRectifyFileDetail.setFileName(ret.getFileName());
                reviewLicRectifyFileDetail.setFileSize(ret.getFileSize());
                reviewLicRectifyFileDetail.setSuffix(ret.getSuffix());
                reviewLicRectifyFileDetail.setPicurl(ret.getSeaWeedfsMasterUrl() + "/" + ret.getFid());
                reviewLicRectifyFileDetail.setCreateTime(ret.getCreateTime().toString());
                reviewLicRectifyFileDetail.setUpdateTime(ret.getLastUpdateTime().toString());
            }
        }
        dto.setReviewlicRectifyFileDetail(reviewLicRectifyFileDetail);


        // Attaches the order's problem items grouped by category, as keyed by
        // LicRectifyProblemListService.listAll.
        Map<String, Object> map = licRectifyProblemListService.listAll(id);
        dto.setMap(map);


        return dto;
    }

    @Override
    public LicRectifyOrderAskDTO findOneAsk(Long id) {
        // Same id and existence checks as findALl, so an unknown id throws instead of returning
        // null.
        if (id == null) {
            throw new UnifiedException("id不能为空");
        }
        LicRectifyOrder licRectifyOrder = licRectifyOrderMapper.selectById(id);
        if (licRectifyOrder == null) {
            throw new UnifiedException("整改单下不存在该条记录");
        }
        LicRectifyOrderAskDTO licRectifyOrderAskDTO = new LicRectifyOrderAskDTO();
        BeanUtils.copyProperties(licRectifyOrder, licRectifyOrderAskDTO);
        // One staff fetch gives both the name and phone maps; the same duplicate and null rules
        // for toMap apply.
        Result<List<OrgStaffDTO>> staffResult = orgStaffFeignClient.list(new OrgStaffListRequest());
        Map<Long, String> staffMap = new HashMap<>();
        Map<Long, String> staffPhoneMap = new HashMap<>();
        if (staffResult.getData() != null) {
            staffMap = staffResult.getData().parallelStream().collect(Collectors.toMap(OrgStaffDTO::getId, OrgStaffDTO::getName));
            staffPhoneMap = staffResult.getData().parallelStream().collect(Collectors.toMap(OrgStaffDTO::getId, OrgStaffDTO::getContractPhone));
        }
        licRectifyOrderAskDTO.setInspectorFirstName(staffMap.get(licRectifyOrder.getInspectorFirst()));
        licRectifyOrderAskDTO.setInspectorSecondName(staffMap.get(licRectifyOrder.getInspectorSecond()));
        licRectifyOrderAskDTO.setContactPhone(staffPhoneMap.get(licRectifyOrder.getInspectorSecond()));
        Integer state = licRectifyOrder.getState();
        String statusName = null == state ? "否" : (1 == state ? "未回复" : "已回复");
        licRectifyOrderAskDTO.setStateName(statusName);
        // Unlike findALl, this view also resolves the issuer id to a name.
        licRectifyOrderAskDTO.setIssuerName(staffMap.get(licRectifyOrder.getIssuer()));
        licRectifyOrderAskDTO.setOperatorName(staffMap.get(licRectifyOrder.getOperatorId()));

        // Only the original seal document is loaded here; the review document belongs to the reply
        // view.
        LicRectifyFileDetail licRectifyFileDetail = new LicRectifyFileDetail();
        if (licRectifyOrder.getSealDocuId() != null) {
            com.valdanix.dto.Result<FileRecordDto> detail = fileRecordFeignClient.detail(licRectifyOrder.getSealDocuId());
            if (0 == detail.getRc()) {
                FileRecordDto ret = detail.getRet();
                licRectifyFileDetail.setFileid(ret.getFid());
                licRectifyFileDetail.setFileName(ret.getFileName());
                licRectifyFileDetail.setFileSize(ret.getFileSize());
                licRectifyFileDetail.setSuffix(ret.getSuffix());
                licRectifyFileDetail.setPicurl(ret.getSeaWeedfsMasterUrl() + "/" + ret.getFid());
                licRectifyFileDetail.setCreateTime(ret.getCreateTime().toString());
                licRectifyFileDetail.setUpdateTime(ret.getLastUpdateTime().toString());
            }
        }
        licRectifyOrderAskDTO.setLicRectifyFileDetail(licRectifyFileDetail);


        // Problem items are attached so the ask view shows the order with its full problem list.
        Map<String, Object> map = licRectifyProblemListService.listAll(id);
        licRectifyOrderAskDTO.setMap(map);
        return licRectifyOrderAskDTO;
    }

    @Override
    public LicRectifyOrderReplyDTO findOneReply(Long id) {
        if (id == null) {
            throw new UnifiedException("id不能为空");
        }
        LicRectifyOrder licRectifyOrder = licRectifyOrderMapper.selectById(id);
        if (licRectifyOrder == null) {
            throw new UnifiedException("整改单下不存在该条记录");
        }
        // Reply view: copies the stored order, then adds only the reviewer name and the review
        // seal document.
        LicRectifyOrderReplyDTO licRectifyOrderReplyDTO = new LicRectifyOrderReplyDTO();
        BeanUtils.copyProperties(licRectifyOrder, licRectifyOrderReplyDTO);
        // Only names are needed here, so no phone map is built.
        Result<List<OrgStaffDTO>> staffResult = orgStaffFeignClient.list(new OrgStaffListRequest());
        Map<Long, String> staffMap = new HashMap<>();
        if (null != staffResult.getData()) {
            staffMap = staffResult.getData().parallelStream().collect(Collectors.toMap(OrgStaffDTO::getId, OrgStaffDTO::getName));
        }
        licRectifyOrderReplyDTO.setReviewerName(staffMap.get(licRectifyOrder.getReviewer()));
        //复核回复
        LicRectifyFileDetail reviewLicRectifyFileDetail = new LicRectifyFileDetail();
        if (licRectifyOrder.getReviewSealDocuId() != null) {

            com.valdanix.dto.Result<FileRecordDto> detail = fileRecordFeignClient.detail(licRectifyOrder.getReviewSealDocuId());
            if (0 == detail.getRc()) {
                FileRecordDto ret = detail.getRet();
                reviewLicRectifyFileDetail.setFileid(ret.getFid());
                reviewLicRectifyFileDetail.setFileName(ret.getFileName());
                reviewLicRectifyFileDetail.setFileSize(ret.getFileSize());
                reviewLicRectifyFileDetail.setSuffix(ret.getSuffix());
                reviewLicRectifyFileDetail.setPicurl(ret.getSeaWeedfsMasterUrl() + "/" + ret.getFid());
                reviewLicRectifyFileDetail.setCreateTime(ret.getCreateTime().toString());
                reviewLicRectifyFileDetail.setUpdateTime(ret.getLastUpdateTime().toString());
            }
        }
        licRectifyOrderReplyDTO.setReviewLicRectifyFileDetail(reviewLicRectifyFileDetail);
        return licRectifyOrderReplyDTO;
    }

    /**
     * Order write and problem list save share one transaction, so a runtime exception while saving
     * problems rolls back the order insert or update.
     */
    @Transactional
    @Override
    public LicRectifyOrderAskDTO saveAsk(LicRectifyOrderAskDTO dto) {
        // Checks the order code is not used by another order before anything is written.
        validateCode(dto.getId(), dto.getCode());
        LicRectifyOrder entity = new LicRectifyOrder();
        BeanUtils.copyProperties(dto, entity);
        // Draft save: state 1 (labelled not replied) and rectifyStatus 1; the operator id is set
        // to 1.
        entity.setState(1);
        entity.setRectifyStatus(1);
        entity.setOperatorId(1L);
        // A DTO without id creates a new order; with an id it updates that row.
        if (null == entity.getId()) {
            licRectifyOrderMapper.insert(entity);
        } else {
            licRectifyOrderMapper.updateById(entity);
        }
        if (dto.getProblems() != null) {
            // Uses entity.getId(), which after insert holds the id MyBatis-Plus filled in, so new
            // problems attach to the new order; the saved problems replace those in the returned
            // DTO.
            List<LicRectifyProblemListDTO> save = licRectifyProblemListService.save(entity.getId(), dto.getProblems());
            dto.setProblems(save);
        }
        // Returns the caller's DTO with the id set, so a client can send later saves as updates.
        dto.setId(entity.getId());

        return dto;
    }

    @Transactional
    @Override
    public LicRectifyOrderAskDTO submitAsk(LicRectifyOrderAskDTO dto) {

        // Submit writes the same way as saveAsk but with rectifyStatus 0 and no code check; the
        // problems returned by save are not put back on the DTO.
        LicRectifyOrder entity = new LicRectifyOrder();
        BeanUtils.copyProperties(dto, entity);
        entity.setState(1);
        entity.setRectifyStatus(0);
        entity.setOperatorId(1L);
        if (null == entity.getId()) {
            licRectifyOrderMapper.insert(entity);
        } else {
            licRectifyOrderMapper.updateById(entity);
        }
        if (dto.getProblems() != null) {
            licRectifyProblemListService.save(entity.getId(), dto.getProblems());
        }
        dto.setId(entity.getId());
        return dto;
    }

    @Override
    @Transactional
    public LicRectifyOrderReplyDTO saveReply(LicRectifyOrderReplyDTO dto) {
        // Reply saves only update an existing order: a missing id or an id with no row throws
        // before any write.
        if (dto.getId() == null) {
            throw new UnifiedException("id不能为空");
        }
        LicRectifyOrder licRectifyOrder = licRectifyOrderMapper.selectById(dto.getId());
        if (licRectifyOrder == null) {
            throw new UnifiedException("不存在该条记录");
        }

        // A fresh entity is built from the reply DTO, so only the reply's fields and its id carry
        // values into updateById.
        LicRectifyOrder entity = new LicRectifyOrder();
        BeanUtils.copyProperties(dto, entity);
        // Draft reply keeps state 1, so the order is still labelled not replied.
        entity.setState(1);
        entity.setRectifyStatus(0);
        licRectifyOrderMapper.updateById(entity);
        // The result is copied from the entity just written, not read back from the database.
        LicRectifyOrderReplyDTO licRectifyOrderReplyDTO = new LicRectifyOrderReplyDTO();
        BeanUtils.copyProperties(entity, licRectifyOrderReplyDTO);
        return licRectifyOrderReplyDTO;
    }

    @Override
    @Transactional
    public LicRectifyOrderReplyDTO submitReply(LicRectifyOrderReplyDTO dto) {
        if (dto.getId() == null) {
            throw new UnifiedException("id不能为空");
        }
        // Same existence check as saveReply; unknown ids throw.
        LicRectifyOrder licRectifyOrder = licRectifyOrderMapper.selectById(dto.getId());
        if (licRectifyOrder == null) {
            throw new UnifiedException("不存在该条记录");
        }
        LicRectifyOrder entity = new LicRectifyOrder();
        BeanUtils.copyProperties(dto, entity);
        // Submitting the reply sets state 0, which the reads label as replied.
        entity.setState(0);
        entity.setRectifyStatus(0);
        licRectifyOrderMapper.updateById(entity);
        LicRectifyOrderReplyDTO licRectifyOrderReplyDTO = new LicRectifyOrderReplyDTO();
        BeanUtils.copyProperties(entity, licRectifyOrderReplyDTO);
        return licRectifyOrderReplyDTO;
    }

    @Override
    public Map<String, Object> word(Long id) {
        if (id == null) {
            throw new UnifiedException("id不能为空");
        }
        // Reuses the full detail view for names, phone and problem items; findALl already throws
        // for an unknown id.
        LicRectifyOrderDTO dto = findALl(id);
        if (dto == null) {
            throw new UnifiedException("不存在整改单");
        }
        Map<String, Object> wordMap = new HashMap<>();
        // Keys in this map are template placeholder names; every key is put even when its value is
        // null.
        wordMap.put("code", dto.getCode());

        // The recipient comes from the project's counterpart and is left out of the map when there
        // is no project id or no project data.
        if (dto.getProjectId() != null) {
            Result<LicProjectDTO> one = licProjectService.findOne(dto.getProjectId());
            if (one.getData() != null) {
                wordMap.put("person", one.getData().getCounterpart());
            }
        }

        // Date parts are split out for the template; the year goes in as a String while month,
        // day, hour and minute go in as numbers, and all are null when the date is absent.
        wordMap.put("rectifyTimeYear", dto.getCopyReportDate() == null ? null : String.valueOf(dto.getCopyReportDate().getYear()));//整改时间年月日时分
        wordMap.put("rectifyTimeMonth", dto.getCopyReportDate() == null ? null : dto.getCopyReportDate().getMonthValue());
        wordMap.put("rectifyTimeDay", dto.getCopyReportDate() == null ? null : dto.getCopyReportDate().getDayOfMonth());
        wordMap.put("rectifyTimeHour", dto.getCopyReportDate() == null ? null : dto.getCopyReportDate().getHour());
        wordMap.put("rectifyTimeMin", dto.getCopyReportDate() == null ? null : dto.getCopyReportDate().getMinute());
        wordMap.put("location", dto.getLocation());//整改地点
        wordMap.put("action", dto.getAction());//督办行动
        // Required completion date gets only year, month and day parts.
        wordMap.put("rectifyRequireTimeYear", dto.getRectificationDate() == null ? null : String.valueOf(dto.getRectificationDate().getYear()));//整改要求完成年月日
        wordMap.put("rectifyRequireTimeMonth", dto.getRectificationDate() == null ? null : dto.getRectificationDate().getMonthValue());
        wordMap.put("rectifyRequireTimeDay", dto.getRectificationDate() == null ? null : dto.getRectificationDate().getDayOfMonth());
        wordMap.put("rectificationRequire", dto.getRectificationRequire());//整改要求
        wordMap.put("inspectorFirstName", dto.getInspectorFirstName());//检查人员
        wordMap.put("certificationNumFirst", dto.getCertificationNumFirst());//证号
        wordMap.put("inspectorSecondName", dto.getInspectorSecondName());
        wordMap.put("certificationNumSecond", dto.getCertificationNumSecond());
        wordMap.put("contactPhone", dto.getContactPhone());//联系电话
        wordMap.put("beInspectedReceiverName", dto.getBeInspectedReceiver());//签收人
        wordMap.put("receiverPosition", dto.getReceiverPosition());//职务
        wordMap.put("receiverPhone", dto.getReceiverPhone());//联系电话
        // Review date parts follow the same null rule as the other dates.
        wordMap.put("reviewRectifyTimeYear", dto.getReviewDate() == null ? null : String.valueOf(dto.getReviewDate().getYear()));//复核整改完成时间年月日
        wordMap.put("reviewRectifyTimeMonth", dto.getReviewDate() == null ? null : dto.getReviewDate().getMonthValue());
        wordMap.put("reviewRectifyTimeDay", dto.getReviewDate() == null ? null : dto.getReviewDate().getDayOfMonth());
        wordMap.put("reviewLocation", dto.getReviewLocation());//复核地点
        // Unresolved items are joined with no separator; an empty list writes "无" (none) instead.
        List<StringBuilder> unresolvedList = licRectifyProblemListService.unresolved(id);
        StringBuilder unresolved = new StringBuilder();
        for (StringBuilder s : unresolvedList) {
            unresolved.append(s);
        }
        if (unresolvedList != null && unresolvedList.size() > 0) {
            wordMap.put("unresolved", unresolved);//遗留问题
        } else {
            wordMap.put("unresolved", "无");//遗留问题
        }

        wordMap.put("reviewerName", dto.getReviewerName());//复核人员


        // Loads the problems grouped by category name; each list below is read by its exact
        // Chinese category key.
        Map<String, Object> map = licRectifyProblemListService.listAll(id);
        List<LicRectifyProblemList> wy = (List<LicRectifyProblemList>) map.get("围堰");
        List<LicRectifyProblemList> gbq = (List<LicRectifyProblemList>) map.get("钢便桥");
        List<LicRectifyProblemList> dlg = (List<LicRectifyProblemList>) map.get("导流管/渠");
        List<LicRectifyProblemList> sjk = (List<LicRectifyProblemList>) map.get("深基坑/高堆土");
        List<LicRectifyProblemList> sgxz = (List<LicRectifyProblemList>) map.get("施工现状");
        List<LicRectifyProblemList> wmsg = (List<LicRectifyProblemList>) map.get("文明施工");
        List<LicRectifyProblemList> hdhf = (List<LicRectifyProblemList>) map.get("河道恢复");

        //围堰
        List<String> wyList = new ArrayList<>();
        // Fixed option labels for the cofferdam section, in template order; index i maps to the
        // i-th placeholder key below.
        wyList.add(0, "未审批/备案");
        wyList.add(1, "尺寸不对");
        wyList.add(2, "工艺不对");
        wyList.add(3, "类型不对");
        wyList.add(4, "其它");

        String one = null;
        // Each block below scans one category for an item whose detailProblem equals one label.
        // The key gets that label when found and "0" when not: if the list holds an item with
        // "尺寸不对", "wyse" is "尺寸不对" and the other cofferdam keys that have no matching item are
        // "0".
        for (int i = 0; i < wy.size(); i++) {
            if (wyList.get(0).equals(wy.get(i).getDetailProblem())) {
                one = "未审批/备案";
                break;
            }
        }
        wordMap.put("wyfi", one != null ? one : "0");

        String tow = null;
        for (int i = 0; i < wy.size(); i++) {
            if (wyList.get(1).equals(wy.get(i).getDetailProblem())) {
                tow = "尺寸不对";
                break;
            }
        }
        wordMap.put("wyse", tow != null ? tow : "0");

        String th = null;
        for (int i = 0; i < wy.size(); i++) {
            if (wyList.get(2).equals(wy.get(i).getDetailProblem())) {
                th = "工艺不对";
                break;
            }
        }
        wordMap.put("wyth", th != null ? th : "0");

        String fo = null;
        for (int i = 0; i < wy.size(); i++) {
            if (wyList.get(3).equals(wy.get(i).getDetailProblem())) {
                fo = "类型不对";
                break;
            }
        }
        wordMap.put("wyfo", fo != null ? fo : "0");

        String fiv = null;
        for (int i = 0; i < wy.size(); i++) {
            if (wyList.get(4).equals(wy.get(i).getDetailProblem())) {
                fiv = "其它";
                break;
            }
        }
        wordMap.put("wyfiv", fiv != null ? fiv : "0");


        //钢便桥
        List<String> gbqList = new ArrayList<>();
        // Steel temporary bridge labels; keys gbq1 to gbq4 follow this order.
        gbqList.add(0, "未审批/备案");
        gbqList.add(1, "尺寸不对");
        gbqList.add(2, "工艺不对");
        gbqList.add(3, "其它");

        // Same match-or-"0" rule as the cofferdam keys, applied to the steel bridge items.
        String oneGbq = null;
        for (int i = 0; i < gbq.size(); i++) {
            if (gbqList.get(0).equals(gbq.get(i).getDetailProblem())) {
                oneGbq = "未审批/备案";
                break;
            }
        }
        wordMap.put("gbq1", oneGbq != null ? oneGbq : "0");

        String touGbq = null;
        for (int i = 0; i < gbq.size(); i++) {
            if (gbqList.get(1).equals(gbq.get(i).getDetailProblem())) {
                touGbq = "尺寸不对";
                break;
            }
        }
        wordMap.put("gbq2", touGbq != null ? touGbq : "0");

        String thGbq = null;
        for (int i = 0; i < gbq.size(); i++) {
            if (gbqList.get(2).equals(gbq.get(i).getDetailProblem())) {
                thGbq = "工艺不对";
                break;
            }
        }
        wordMap.put("gbq3", thGbq != null ? thGbq : "0");

        String fGbq = null;
        for (int i = 0; i < gbq.size(); i++) {
            if (gbqList.get(3).equals(gbq.get(i).getDetailProblem())) {
                fGbq = "其它";
                break;
            }
        }
        wordMap.put("gbq4", fGbq != null ? fGbq : "0");

        //导流管/渠
        List<String> dlgList = new ArrayList<>();
        // Diversion pipe or channel labels; keys dlg1 to dlg4 follow this order.
        dlgList.add(0, "未审批/备案");
        dlgList.add(1, "管径/宽度不够");
        dlgList.add(2, "底标高不符合施工方案");
        dlgList.add(3, "其它");

        // Each dlg key gets its label only when some diversion item's detailProblem matches it
        // exactly.
        String dlgOne = null;
        for (int i = 0; i < dlg.size(); i++) {
            if (dlgList.get(0).equals(dlg.get(i).getDetailProblem())) {
                dlgOne = "未审批/备案";
                break;
            }
        }
        wordMap.put("dlg1", dlgOne != null ? dlgOne : "0");

        String dlgTow = null;
        for (int i = 0; i < dlg.size(); i++) {
            if (dlgList.get(1).equals(dlg.get(i).getDetailProblem())) {
                dlgTow = "管径/宽度不够";
                break;
            }
        }
        wordMap.put("dlg2", dlgTow != null ? dlgTow : "0");

        String dlgTh = null;
        for (int i = 0; i < dlg.size(); i++) {
            if (dlgList.get(2).equals(dlg.get(i).getDetailProblem())) {
                dlgTh = "底标高不符合施工方案";
                break;
            }
        }
        wordMap.put("dlg3", dlgTh != null ? dlgTh : "0");

        String dlgFo = null;
        for (int i = 0; i < dlg.size(); i++) {
            if (dlgList.get(3).equals(dlg.get(i).getDetailProblem())) {
                dlgFo = "其它";
                break;
            }
        }
        wordMap.put("dlg4", dlgFo != null ? dlgFo : "0");

        //深基坑/高堆土
        List<String> sjkList = new ArrayList<>();
        // Deep pit or high soil pile labels; only two options, written to sjk1 and sjk2.
        sjkList.add(0, "未备案");
        sjkList.add(1, "其它");

        // Matching is exact string equality, so a detailProblem with extra spaces or other wording
        // leaves the key at "0".
        String sjkOne = null;
        for (int i = 0; i < sjk.size(); i++) {
            if (sjkList.get(0).equals(sjk.get(i).getDetailProblem())) {
                sjkOne = "未备案";
                break;
            }
        }
        wordMap.put("sjk1", sjkOne != null ? sjkOne : "0");

        String sjkTow = null;
        for (int i = 0; i < sjk.size(); i++) {
            if (sjkList.get(1).equals(sjk.get(i).getDetailProblem())) {
                sjkTow = "其它";
                break;
            }
        }
        wordMap.put("sjk2", sjkTow != null ? sjkTow : "0");

        //施工现状
        List<String> sgxzList = new ArrayList<>();
        // Construction status labels; keys sgxz1 to sgxz7 follow this order.
        sgxzList.add(0, "施工内容与施工方案不相一致");
        sgxzList.add(1, "施工进展与施工方案不相一致");
        sgxzList.add(2, "施工突发情况致河道水质变差");
        sgxzList.add(3, "施工致河道驳岸出现裂缝、垮塌");
        sgxzList.add(4, "防汛工作与防汛应急预案不相一致");
        sgxzList.add(5, "未按要求限期拆除围堰等阻水物");
        sgxzList.add(6, "其它");

        // Each sgxz key is set by the first matching item; later duplicates of the same label
        // change nothing.
        String sgxzOne = null;
        for (int i = 0; i < sgxz.size(); i++) {
            if (sgxzList.get(0).equals(sgxz.get(i).getDetailProblem())) {
                sgxzOne = "施工内容与施工方案不相一致";
                break;
            }
        }
        wordMap.put("sgxz1", sgxzOne != null ? sgxzOne : "0");

        String sgxzTow = null;
        for (int i = 0; i < sgxz.size(); i++) {
            if (sgxzList.get(1).equals(sgxz.get(i).getDetailProblem())) {
                sgxzTow = "施工进展与施工方案不相一致";
                break;
            }
        }
        wordMap.put("sgxz2", sgxzTow != null ? sgxzTow : "0");

        String sgxzTh = null;
        for (int i = 0; i < sgxz.size(); i++) {
            if (sgxzList.get(2).equals(sgxz.get(i).getDetailProblem())) {
                sgxzTh = "施工突发情况致河道水质变差";
                break;
            }
        }
        wordMap.put("sgxz3", sgxzTh != null ? sgxzTh : "0");

        String sgxzFo = null;
        for (int i = 0; i < sgxz.size(); i++) {
            if (sgxzList.get(3).equals(sgxz.get(i).getDetailProblem())) {
                sgxzFo = "施工致河道驳岸出现裂缝、垮塌";
                break;
            }
        }
        wordMap.put("sgxz4", sgxzFo != null ? sgxzFo : "0");

        String sgxzFi = null;
        for (int i = 0; i < sgxz.size(); i++) {
            if (sgxzList.get(4).equals(sgxz.get(i).getDetailProblem())) {
                sgxzFi = "防汛工作与防汛应急预案不相一致";
                break;
            }
        }
        wordMap.put("sgxz5", sgxzFi != null ? sgxzFi : "0");

        String sgxzSis = null;
        for (int i = 0; i < sgxz.size(); i++) {
            if (sgxzList.get(5).equals(sgxz.get(i).getDetailProblem())) {
                sgxzSis = "未按要求限期拆除围堰等阻水物";
                break;
            }
        }
        wordMap.put("sgxz6", sgxzSis != null ? sgxzSis : "0");

        String sgxzSev = null;
        for (int i = 0; i < sgxz.size(); i++) {
            if (sgxzList.get(6).equals(sgxz.get(i).getDetailProblem())) {
                sgxzSev = "其它";
                break;
            }
        }
        wordMap.put("sgxz7", sgxzSev != null ? sgxzSev : "0");

        //文明施工
        List<String> wmsgList = new ArrayList<>();
        // Civilized construction labels; keys wmsg1 to wmsg7 follow this order.
        wmsgList.add(0, "施工范围未设安全标语等标识标牌");
        wmsgList.add(1, "施工范围未设施工围挡");
        wmsgList.add(2, "存在/疑似存在偷排水现象");
        wmsgList.add(3, "建筑垃圾、土方等落入河道");
        wmsgList.add(4, "河面不洁");
        wmsgList.add(5, "施工范围有高堆土");
        wmsgList.add(6, "其它");

        // Same match-or-"0" rule for the civilized construction items.
        String wmsgOne = null;
        for (int i = 0; i < wmsg.size(); i++) {
            if (wmsgList.get(0).equals(wmsg.get(i).getDetailProblem())) {
                wmsgOne = "施工范围未设安全标语等标识标牌";
                break;
            }
        }
        wordMap.put("wmsg1", wmsgOne != null ? wmsgOne : "0");

        String wmsgTow = null;
        for (int i = 0; i < wmsg.size(); i++) {
            if (wmsgList.get(1).equals(wmsg.get(i).getDetailProblem())) {
                wmsgTow = "施工范围未设施工围挡";
                break;
            }
        }
        wordMap.put("wmsg2", wmsgTow != null ? wmsgTow : "0");

        String wmsgTh = null;
        for (int i = 0; i < wmsg.size(); i++) {
            if (wmsgList.get(2).equals(wmsg.get(i).getDetailProblem())) {
                wmsgTh = "存在/疑似存在偷排水现象";
                break;
            }
        }
        wordMap.put("wmsg3", wmsgTh != null ? wmsgTh : "0");

        String wmsgFo = null;
        for (int i = 0; i < wmsg.size(); i++) {
            if (wmsgList.get(3).equals(wmsg.get(i).getDetailProblem())) {
                wmsgFo = "建筑垃圾、土方等落入河道";
                break;
            }
        }
        wordMap.put("wmsg4", wmsgFo != null ? wmsgFo : "0");

        String wmsgFi = null;
        for (int i = 0; i < wmsg.size(); i++) {
            if (wmsgList.get(4).equals(wmsg.get(i).getDetailProblem())) {
                wmsgFi = "河面不洁";
                break;
            }
        }
        wordMap.put("wmsg5", wmsgFi != null ? wmsgFi : "0");

        String wmsgSis = null;
        for (int i = 0; i < wmsg.size(); i++) {
            if (wmsgList.get(5).equals(wmsg.get(i).getDetailProblem())) {
                wmsgSis = "施工范围有高堆土";
                break;
            }
        }
        wordMap.put("wmsg6", wmsgSis != null ? wmsgSis : "0");

        String wmsgSev = null;
        for (int i = 0; i < wmsg.size(); i++) {
            if (wmsgList.get(6).equals(wmsg.get(i).getDetailProblem())) {
                wmsgSev = "其它";
                break;
            }
        }
        wordMap.put("wmsg7", wmsgSev != null ? wmsgSev : "0");

        //河道恢复
        List<String> hdhfList = new ArrayList<>();
        // River restoration labels; keys hdhf1 to hdhf9 follow this order.
        hdhfList.add(0, "审批/备案有效期届满未拆除围堰/钢便桥");
        hdhfList.add(1, "审批/备案有效期届满原河道未恢复原断面通水");
        hdhfList.add(2, "未清淤到位");
        hdhfList.add(3, "驳岸未恢复到位");
        hdhfList.add(4, "河道护栏未新建到位");
        hdhfList.add(5, "曝气设施未恢复到位");
        hdhfList.add(6, "浮岛、沉水植物未恢复到位");
        hdhfList.add(7, "施工现场遗留建筑垃圾等未及时清理");
        hdhfList.add(8, "其它");

        // Same match-or-"0" rule for the river restoration items; the last key, hdhf9, covers "其它"
        // (other).
        String hdhfOne = null;
        for (int i = 0; i < hdhf.size(); i++) {
            if (hdhfList.get(0).equals(hdhf.get(i).getDetailProblem())) {
                hdhfOne = "审批/备案有效期届满未拆除围堰/钢便桥";
                break;
            }
        }
        wordMap.put("hdhf1", hdhfOne != null ? hdhfOne : "0");

        String hdhfTow = null;
        for (int i = 0; i < hdhf.size(); i++) {
            if (hdhfList.get(1).equals(hdhf.get(i).getDetailProblem())) {
                hdhfTow = "审批/备案有效期届满原河道未恢复原断面通水";
                break;
            }
        }
        wordMap.put("hdhf2", hdhfTow != null ? hdhfTow : "0");

        String hdhfTh = null;
        for (int i = 0; i < hdhf.size(); i++) {
            if (hdhfList.get(2).equals(hdhf.get(i).getDetailProblem())) {
                hdhfTh = "未清淤到位";
                break;
            }
        }
        wordMap.put("hdhf3", hdhfTh != null ? hdhfTh : "0");

        String hdhfFo = null;
        for (int i = 0; i < hdhf.size(); i++) {
            if (hdhfList.get(3).equals(hdhf.get(i).getDetailProblem())) {
                hdhfFo = "驳岸未恢复到位";
                break;
            }
        }
        wordMap.put("hdhf4", hdhfFo != null ? hdhfFo : "0");

        String hdhfFi = null;
        for (int i = 0; i < hdhf.size(); i++) {
            if (hdhfList.get(4).equals(hdhf.get(i).getDetailProblem())) {
                hdhfFi = "河道护栏未新建到位";
                break;
            }
        }
        wordMap.put("hdhf5", hdhfFi != null ? hdhfFi : "0");

        String hdhfSis = null;
        for (int i = 0; i < hdhf.size(); i++) {
            if (hdhfList.get(5).equals(hdhf.get(i).getDetailProblem())) {
                hdhfSis = "曝气设施未恢复到位";
                break;
            }
        }
        wordMap.put("hdhf6", hdhfSis != null ? hdhfSis : "0");

        String hdhfSev = null;
        for (int i = 0; i < hdhf.size(); i++) {
            if (hdhfList.get(6).equals(hdhf.get(i).getDetailProblem())) {
                hdhfSev = "浮岛、沉水植物未恢复到位";
                break;
            }
        }
        wordMap.put("hdhf7", hdhfSev != null ? hdhfSev : "0");

        String hdhfEi = null;
        for (int i = 0; i < hdhf.size(); i++) {
            if (hdhfList.get(7).equals(hdhf.get(i).getDetailProblem())) {
                hdhfEi = "施工现场遗留建筑垃圾等未及时清理";
                break;
            }
        }
        wordMap.put("hdhf8", hdhfEi != null ? hdhfEi : "0");

        String hdhfNi = null;
        for (int i = 0; i < hdhf.size(); i++) {
            if (hdhfList.get(8).equals(hdhf.get(i).getDetailProblem())) {
                hdhfNi = "其它";
                break;
            }
        }
        wordMap.put("hdhf9", hdhfNi != null ? hdhfNi : "0");


        // Every checkbox key is present in the result, holding either its label or "0".
        return wordMap;

    }

    /**
     * Accepts a null array and skips null entries; each non-null name is trimmed before the
     * pattern check, and the first invalid one throws "排序字段不合法".
     */
    private void checkOrderColumns(String... columns) {
        if (columns == null) {
            return;
        }
        for (String column : columns) {
            if (column != null && !ORDER_COLUMN_PATTERN.matcher(column.trim()).matches()) {
                throw new UnifiedException("排序字段不合法");
            }
        }
    }

    /**
     * Enforces unique order codes; a null code skips both checks. For a new order (id null), any
     * existing row with the code throws. For an update, the code may exist only on the same row:
     * with id 5, a row 5 holding the code passes and a row 7 holding it throws.
     */
    private void validateCode(Long id, String code) {

        if (id == null && code != null) {
            LicRectifyOrder licRectifyOrder = licRectifyOrderMapper.selectOne(new LambdaQueryWrapper<LicRectifyOrder>().eq(LicRectifyOrder::getCode, code));
            if (licRectifyOrder != null) {
                throw new UnifiedException("整改单编号已存在");
            }
        }
        if (code != null) {
            LicRectifyOrder licRectifyOrder = licRectifyOrderMapper.selectOne(new LambdaQueryWrapper<LicRectifyOrder>().eq(LicRectifyOrder::getCode, code));
            if (licRectifyOrder != null && !licRectifyOrder.getId().equals(id)) {
                throw new UnifiedException("整改单编号已存在");
            }
        }

    }


}
