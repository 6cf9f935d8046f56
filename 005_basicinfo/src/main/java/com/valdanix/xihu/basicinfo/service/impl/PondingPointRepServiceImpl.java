/*
 * Handles disposal replies for a ponding point: saving a draft (isSubmitted 0), submitting a final
 * reply (isSubmitted 1), and reading back a point's replies. save and submit run the same checks
 * in the same order. The point must exist, must not be claimed by another org and must have status
 * 3. An edited reply must belong to this point and to the caller and must still be a draft.
 * Curing-org staff may only act for their own org, and a dispatch order must name the org. Both
 * then write the reply, set the point's isRep to 1 and replace the reply's file links. Only submit
 * claims the point for the org, may move it to status 4, and deletes the point's drafts.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Org;
import com.valdanix.xihu.basicinfo.dao.entity.PondingOrder;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPoint;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointRep;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPointRepFile;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PondingOrderMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PondingPointRepMapper;
import com.valdanix.xihu.basicinfo.dto.common.LoginInDTO;
import com.valdanix.xihu.basicinfo.dto.request.pondingPoint.PondingPointRepSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingPointRepDTO;
import com.valdanix.xihu.basicinfo.dto.response.pondingPoint.PondingPointRepDetailDTO;
import com.valdanix.xihu.basicinfo.enums.OrgTypeValueEnum;
import com.valdanix.xihu.basicinfo.service.PondingPointRepFileService;
import com.valdanix.xihu.basicinfo.service.PondingPointRepService;
import com.valdanix.xihu.basicinfo.service.PondingPointService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 积水点处置记录 服务实现类
 * </p>
 *
 */
@Service
public class PondingPointRepServiceImpl extends ServiceImpl<PondingPointRepMapper, PondingPointRep> implements PondingPointRepService {

    private static final Logger log = LoggerFactory.getLogger(PondingPointRepServiceImpl.class);

    /**
     * Reads the ponding point and writes back its status, isRep flag and claiming curing org.
     */
    @Resource
    private PondingPointService pondingPointService;

    /**
     * Owns the link rows between a reply and its uploaded files, and fills file details into reply
     * DTOs.
     */
    @Resource
    private PondingPointRepFileService pondingPointRepFileService;

    /**
     * Used only to look up org names for the reply DTOs returned by the query.
     */
    @Resource
    private OrgMapper orgMapper;

    /**
     * Dispatch orders; a reply is allowed only for an org that has an order for the point.
     */
    @Resource
    private PondingOrderMapper pondingOrderMapper;

    /**
     * Saves a draft reply: a new one when req.getId() is null, otherwise it overwrites the
     * caller's own unsubmitted reply. The point's status and claiming org are left untouched.
     */
    @Override
    @Transactional
    public Boolean save(PondingPointRepSaveRequest req, LoginInDTO loginInDTO) {
        PondingPoint pondingPoint = pondingPointService.getById(req.getPondingPointId());
        if (pondingPoint == null) {
            throw new UnifiedException("积水点不存在");
        }
        //已经被其他单位处理了，也不能做了。
        if (pondingPoint.getCuringOrgId() != null && !pondingPoint.getCuringOrgId().equals(req.getCuringOrgId())){
            throw new UnifiedException("该积水点已经被其他单位处理！");
        }
        // Only status 3 accepts replies. submit sets status 4 when a reply reports the point
        // eliminated, so after that neither save nor submit is accepted.
        if (!pondingPoint.getStatus().equals(3)) {
            throw new UnifiedException("积水点状态不正确，不能进行回复");
        }
        PondingPointRep pondingPointRep = null;
        if (req.getId() != null) {
            pondingPointRep = this.baseMapper.selectById(req.getId());
            if (pondingPointRep == null) {
                throw new UnifiedException("相关的回复不存在！");
            }
            // A reply that exists but belongs to another point or another staff member gets the
            // same error as a missing one.
            if (!Objects.equals(pondingPointRep.getPondingPointId(), req.getPondingPointId())
                    || !Objects.equals(pondingPointRep.getReplyStaffId(), loginInDTO.getStaffInfo().getId())) {
                throw new UnifiedException("相关的回复不存在！");
            }
            // Once a reply is submitted it is frozen; only drafts can be edited.
            if (pondingPointRep.getIsSubmitted().equals(1)){
                throw new UnifiedException("已经提交的回复，不能进行保存");
            }
        } else {
            pondingPointRep = new PondingPointRep();
        }
        // Curing-org staff are pinned to their own org and marked reply type 1. Other staff get
        // type 2 and may name any org that passes the dispatch check below.
        if (loginInDTO.getStaffInfo().getOrgType().equals(OrgTypeValueEnum.CURING.getValue())) {
            if (!loginInDTO.getStaffInfo().getOrgId().equals(req.getCuringOrgId())) {
                throw new UnifiedException("养护单位人员不能更换处置单位");
            }
            pondingPointRep.setReplyStaffType(1);
        } else {
            pondingPointRep.setReplyStaffType(2);
        }
        // All dispatch orders for this point. If there are none, the request ends with the
        // "dispatch first" error.
        List<PondingOrder> pondingOrders = pondingOrderMapper.selectList(new LambdaQueryWrapper<PondingOrder>()
                .eq(PondingOrder::getPondingId, req.getPondingPointId()));
        //只有已派单的单位才能对该积水点进行处置
        if (!CollectionUtils.isEmpty(pondingOrders)) {
            // Checks the requested org against the orgs of the dispatch orders. Example: with
            // orders for orgs 7 and 9, a request for org 9 passes and org 8 throws.
            List<Long> collect = pondingOrders.stream().map(PondingOrder::getCuringOrgId).collect(Collectors.toList());
            if (collect.contains(req.getCuringOrgId())) {
                pondingPointRep.setIsEliminated(req.getIsEliminated());
                pondingPointRep.setIsSubmitted(0);
                pondingPointRep.setPondingPointId(req.getPondingPointId());
                // The length check comes after some setters but before any database write, so an
                // over-long reply leaves nothing saved. Example: 101 characters throws, 100
                // passes.
                if (req.getReplyContent().length() > 100) {
                    throw new UnifiedException("回复字数超过100个字");
                }
                pondingPointRep.setReplyContent(req.getReplyContent());
                pondingPointRep.setReplyStaffId(loginInDTO.getStaffInfo().getId());
                // When the request gives no reply time, the current server time is used.
                pondingPointRep.setReplyTime(req.getReplyTime() != null ? req.getReplyTime() : LocalDateTime.now());
                pondingPointRep.setCommander(req.getCommander());
                pondingPointRep.setContactPhone(req.getContactPhone());
                pondingPointRep.setCuringOrgId(req.getCuringOrgId());
                // saveOrUpdate inserts when the id is null and updates otherwise. After an insert
                // MyBatis-Plus fills the generated id into the entity, and repId below relies on
                // that.
                boolean f = this.saveOrUpdate(pondingPointRep);
                // A draft only flags the point as having a reply; status and claiming org change
                // only on submit.
                pondingPoint.setIsRep(1);
                pondingPointService.updateById(pondingPoint);
                //保存中间表
                Long repId = pondingPointRep.getId();
                // File links are replaced as a whole: old rows are removed first, then the
                // request's list is inserted. An empty or null list therefore leaves the reply
                // with no files.
                pondingPointRepFileService.remove(new LambdaQueryWrapper<PondingPointRepFile>().eq(PondingPointRepFile::getPondingPointRepId, repId));
                if (!CollectionUtils.isEmpty(req.getRepFileIds())) {
                    List<PondingPointRepFile> files = new ArrayList<>();
                    req.getRepFileIds().forEach(t -> {
                        PondingPointRepFile repFile = new PondingPointRepFile();
                        repFile.setPondingPointRepId(repId);
                        repFile.setFileId(t);
                        files.add(repFile);
                    });
                    pondingPointRepFileService.saveBatch(files);
                }
                // Returns the saveOrUpdate result, unlike submit, which returns true.
                return f;
            }else{
                throw new UnifiedException("该单位无法进行处置！");
            }
        }else{
            throw new UnifiedException("请先进行派单再处置！");
        }
    }

    /**
     * Submits a final reply, either fresh or by finishing the caller's draft. The checks match
     * save; the writes to the point and the draft cleanup follow.
     */
    @Override
    @Transactional
    public Boolean submit(PondingPointRepSaveRequest req, LoginInDTO loginInDTO) {
        PondingPoint pondingPoint = pondingPointService.getById(req.getPondingPointId());
        if (pondingPoint == null) {
            throw new UnifiedException("积水点不存在");
        }
        //已经被其他单位处理了，也不能做了。
        if (pondingPoint.getCuringOrgId() != null && !pondingPoint.getCuringOrgId().equals(req.getCuringOrgId())){
            throw new UnifiedException("该积水点已经被其他单位处理！");
        }
        if (!pondingPoint.getStatus().equals(3)) {
            throw new UnifiedException("积水点状态不正确，不能进行回复");
        }
        PondingPointRep pondingPointRep = null;
        if (req.getId() != null) {
            pondingPointRep = this.baseMapper.selectById(req.getId());
            if (pondingPointRep == null) {
                throw new UnifiedException("相关的回复不存在！");
            }
            if (!Objects.equals(pondingPointRep.getPondingPointId(), req.getPondingPointId())
                    || !Objects.equals(pondingPointRep.getReplyStaffId(), loginInDTO.getStaffInfo().getId())) {
                throw new UnifiedException("相关的回复不存在！");
            }
            // A submitted reply cannot be submitted again, so each reply is submitted at most
            // once.
            if (pondingPointRep.getIsSubmitted().equals(1)){
                throw new UnifiedException("已经提交的回复，不能重复提交");
            }
        } else {
            pondingPointRep = new PondingPointRep();
        }
        if (loginInDTO.getStaffInfo().getOrgType().equals(OrgTypeValueEnum.CURING.getValue())) {
            if (!loginInDTO.getStaffInfo().getOrgId().equals(req.getCuringOrgId())) {
                throw new UnifiedException("养护单位人员不能更换处置单位");
            }
            pondingPointRep.setReplyStaffType(1);
        } else {
            pondingPointRep.setReplyStaffType(2);
        }

        List<PondingOrder> pondingOrders = pondingOrderMapper.selectList(new LambdaQueryWrapper<PondingOrder>()
                .eq(PondingOrder::getPondingId, req.getPondingPointId()));
        //只有已派单的单位才能对该积水点进行处置
        if (!CollectionUtils.isEmpty(pondingOrders)) {
            List<Long> collect = pondingOrders.stream().map(PondingOrder::getCuringOrgId).collect(Collectors.toList());
            if (collect.contains(req.getCuringOrgId())) {
                pondingPointRep.setIsEliminated(req.getIsEliminated());
                // Marks the reply final, which makes the isSubmitted 0 delete below skip it.
                pondingPointRep.setIsSubmitted(1);
                pondingPointRep.setPondingPointId(req.getPondingPointId());
                if (req.getReplyContent().length() > 100) {
                    throw new UnifiedException("回复字数超过100个字");
                }
                pondingPointRep.setReplyContent(req.getReplyContent());
                pondingPointRep.setReplyStaffId(loginInDTO.getStaffInfo().getId());
                pondingPointRep.setReplyTime(req.getReplyTime() != null ? req.getReplyTime() : LocalDateTime.now());
                pondingPointRep.setCommander(req.getCommander());
                pondingPointRep.setContactPhone(req.getContactPhone());
                pondingPointRep.setCuringOrgId(req.getCuringOrgId());
                // The reply is saved before the draft delete runs. Otherwise a draft being
                // submitted under its own id would be deleted before its update. The delete then
                // removes every unsubmitted reply on this point, including drafts written by other
                // staff.
                this.saveOrUpdate(pondingPointRep);
                //删除该积水点未提交的回复
                this.baseMapper.delete(new LambdaQueryWrapper<PondingPointRep>().eq(PondingPointRep::getPondingPointId,req.getPondingPointId())
                        .eq(PondingPointRep::getIsSubmitted,0));
                // The first org to submit claims the point. A later request naming a different org
                // then fails the claim check at the top of save and submit.
                if (pondingPoint.getCuringOrgId() == null) {
                    pondingPoint.setCuringOrgId(req.getCuringOrgId());
                }
                // Only isEliminated equal to 1 closes the point to status 4. Any other value keeps
                // it at 3, so further replies stay possible.
                if (req.getIsEliminated().equals(1)) {
                    pondingPoint.setStatus(4);
                }
                pondingPoint.setIsRep(1);
                pondingPointService.updateById(pondingPoint);
                //保存中间表
                Long repId = pondingPointRep.getId();
                pondingPointRepFileService.remove(new LambdaQueryWrapper<PondingPointRepFile>().eq(PondingPointRepFile::getPondingPointRepId, repId));
                if (!CollectionUtils.isEmpty(req.getRepFileIds())) {
                    List<PondingPointRepFile> files = new ArrayList<>();
                    req.getRepFileIds().forEach(t -> {
                        PondingPointRepFile repFile = new PondingPointRepFile();
                        repFile.setPondingPointRepId(repId);
                        repFile.setFileId(t);
                        files.add(repFile);
                    });
                    pondingPointRepFileService.saveBatch(files);
                }
                // Always returns true once it gets here; failures surface as UnifiedException.
                return true;
            }else{
                throw new UnifiedException("该单位无法进行处置！");
            }
        }else{
            throw new UnifiedException("请先进行派单再处置！");
        }
    }

    /**
     * Builds the reply view of one point: every submitted reply with org names and files, plus the
     * caller's own draft, if any.
     */
    @Override
    public PondingPointRepDetailDTO queryByPondingPointId(Long pondingPointId,LoginInDTO loginInDTO) {
        PondingPointRepDetailDTO pondingPointRepDetailDTO = new PondingPointRepDetailDTO();
        //已提交的回复
        List<PondingPointRepDTO> submit = new ArrayList<>();
        // The list is attached before it is filled, so the later addAll shows through the DTO's
        // reference.
        pondingPointRepDetailDTO.setSubmittedReplyList(submit);

        PondingPoint pondingPoint = pondingPointService.getById(pondingPointId);
        if (pondingPoint == null) {
            throw new UnifiedException("积水点不存在");
        }
        // Submitted replies are fetched with null as the staff id; drafts are fetched with the
        // caller's staff id.
        submit.addAll(this.baseMapper.listByPondingPointIdAndIsSubmitted(pondingPointId, 1,null));
        List<PondingPointRepDTO> unsubmits = this.baseMapper.listByPondingPointIdAndIsSubmitted(pondingPointId, 0, loginInDTO.getStaffInfo().getId());
        if (!CollectionUtils.isEmpty(unsubmits)) {
            // Only the first draft returned is shown, even if the mapper returns several.
            PondingPointRepDTO repDTO = unsubmits.get(0);
            pondingPointRepDetailDTO.setUnsubmittedReply(repDTO);
            if (repDTO.getCuringOrgId() != null) {
                Org org1 = orgMapper.selectById(repDTO.getCuringOrgId());
                // A draft whose org row no longer exists gets an empty org name, not null.
                repDTO.setCuringOrgName(org1 != null ? org1.getName() : "");
            }
        }
        //每个回复挂上回复文件列表
        if (!CollectionUtils.isEmpty(submit)) {
            pondingPointRepFileService.addRepFileInfos(submit);
            // The ids may repeat when several replies name the same org, and the IN query below is
            // built from this list as is.
            List<Long> collect = submit.stream().map(PondingPointRepDTO::getCuringOrgId).collect(Collectors.toList());
            Map<Long, Org> orgMap = new HashMap<>();
            if(!CollectionUtils.isEmpty(collect)){
                List<Org> orgs = orgMapper.selectList(new LambdaQueryWrapper<Org>().in(Org::getId, collect));
                if(!CollectionUtils.isEmpty(orgs)){
                    // The merge function keeps the first Org when an id appears twice, so toMap
                    // does not throw on duplicate keys.
                    orgMap = orgs.stream().collect(Collectors.toMap(Org::getId,t->t,(t1,t2)->t1));
                }
            }
            for (PondingPointRepDTO repDTO : submit) {
                // Replies whose org was not found get an empty name.
                repDTO.setCuringOrgName(orgMap.get(repDTO.getCuringOrgId()) != null ? orgMap.get(repDTO.getCuringOrgId()).getName() :"");
            }
        }

        if (pondingPointRepDetailDTO.getUnsubmittedReply() != null) {
            // The draft gets its files attached last, on its own, apart from the submitted list.
            pondingPointRepFileService.addRepFileInfo(pondingPointRepDetailDTO.getUnsubmittedReply());
        }
        return pondingPointRepDetailDTO;
    }

}
