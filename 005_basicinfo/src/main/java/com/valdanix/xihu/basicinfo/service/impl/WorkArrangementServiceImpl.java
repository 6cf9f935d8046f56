/*
 * Manages duty schedules. Each WorkArrangement row is one day's schedule, keyed by its workTime,
 * and its on-duty people are separate WorkArrStaff rows that point back through workArrangementId.
 * Saving, copying and deleting touch both tables: staff rows are removed by arrangement id
 * together with their schedules, and new staff rows are inserted only after the arrangement insert
 * has produced an id. list and today read both tables back and join them in memory; today also
 * fills in each person's details from OrgStaffService and the sex dictionary. The alert
 * configuration methods delegate to WorkArrangeConfigService and treat the first listed row as the
 * active setting.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.TimeUtils;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.WorkArrStaff;
import com.valdanix.xihu.basicinfo.dao.entity.WorkArrangeConfig;
import com.valdanix.xihu.basicinfo.dao.entity.WorkArrangement;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.WorkArrangementMapper;
import com.valdanix.xihu.basicinfo.dto.request.workArrange.WorkArrStaffInfoDTO;
import com.valdanix.xihu.basicinfo.dto.request.workArrange.WorkArrangeDeleteDTO;
import com.valdanix.xihu.basicinfo.dto.request.workArrange.WorkArrangementCopyNewRequest;
import com.valdanix.xihu.basicinfo.dto.request.workArrange.WorkArrangementCopyRequest;
import com.valdanix.xihu.basicinfo.dto.request.workArrange.WorkArrangementListRequest;
import com.valdanix.xihu.basicinfo.dto.request.workArrange.WorkArrangementSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDetail;
import com.valdanix.xihu.basicinfo.dto.response.workArrange.WorkArrangeDTO;
import com.valdanix.xihu.basicinfo.dto.response.workArrange.WorkArrangeTodayDTO;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.service.OrgStaffService;
import com.valdanix.xihu.basicinfo.service.WorkArrStaffService;
import com.valdanix.xihu.basicinfo.service.WorkArrangeConfigService;
import com.valdanix.xihu.basicinfo.service.WorkArrangementService;
import com.valdanix.xihu.basicinfo.utils.BusinessHelper;
import com.valdanix.xihu.common.api.Result;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class WorkArrangementServiceImpl extends ServiceImpl<WorkArrangementMapper, WorkArrangement> implements WorkArrangementService {

    /**
     * Holds the per-schedule staff rows linked through workArrangementId, which every write method
     * here updates along with the schedules.
     */
    @Resource
    private WorkArrStaffService workArrStaffService;
    @Resource
    private OrgStaffService orgStaffService;
    @Resource
    private DictionaryMapper dictionaryMapper;
    @Resource
    private WorkArrangeConfigService workArrangeConfigService;

    /**
     * Updates when the request has an id and inserts otherwise. In both cases the staff list is
     * rebuilt from the request, so the request's list fully replaces the old one: a schedule with
     * staff A and B saved with only C ends with one staff row for C.
     */
    @Override
    @Transactional
    public Boolean save(WorkArrangementSaveRequest req) {
        WorkArrangement workArrangement = null;
        if (req.getId() != null) {
            workArrangement = baseMapper.selectById(req.getId());
            if (workArrangement == null) {
                throw new UnifiedException("排班不存在！");
            }
            // Spring BeanUtils copies every matching request property, null values included, onto
            // the loaded entity before updateById.
            BeanUtils.copyProperties(req, workArrangement);
            baseMapper.updateById(workArrangement);
            //删除排班的值班人员
            workArrStaffService.remove(Wrappers.<WorkArrStaff>lambdaQuery().eq(WorkArrStaff::getWorkArrangementId, workArrangement.getId()));

        } else {
            workArrangement = new WorkArrangement();
            BeanUtils.copyProperties(req, workArrangement);
            // The staff rows below read workArrangement.getId() after this insert, so they depend
            // on the id being filled in on the entity.
            baseMapper.insert(workArrangement);
        }
        List<WorkArrStaff> staffs = new ArrayList<>();
        // Any exception while building the rows, such as a null staff list in the request, is
        // reported as a UnifiedException with a staff-info message; the arrangement write above
        // belongs to the same transaction.
        try {
            for (WorkArrStaffInfoDTO info : req.getWorkStaffs()) {
                WorkArrStaff workArrStaff = new WorkArrStaff();
                workArrStaff.setWorkArrangementId(workArrangement.getId());
                workArrStaff.setWorkStaffId(info.getWorkStaffId());
                workArrStaff.setWorkStaffName(info.getWorkStaffName());
                workArrStaff.setDuty(info.getDuty());
                staffs.add(workArrStaff);
            }
        } catch (Exception e) {
            throw new UnifiedException("值班人员信息错误");
        }
        // An empty staff list is accepted and leaves the schedule with no staff rows.
        if (!CollectionUtils.isEmpty(staffs)) {
            workArrStaffService.saveBatch(staffs);
        }

        return true;
    }

    /**
     * Copies the schedule whose workTime equals req.getWorkTime, together with its staff, onto
     * every day of the requested range. It fails when that source schedule or its staff list is
     * missing, so an empty source is never copied.
     */
    @Override
    @Transactional
    public Boolean copy(WorkArrangementCopyRequest req) {
        // The match is exact on the timestamp, so the request must carry the same time of day as
        // the stored row.
        WorkArrangement workArrangement = baseMapper.selectOne(Wrappers.<WorkArrangement>lambdaQuery().eq(WorkArrangement::getWorkTime, req.getWorkTime()));
        if (workArrangement == null) {
            throw new UnifiedException("未查到相关排班");
        }
        List<WorkArrStaff> workArrStaffs = workArrStaffService.list(Wrappers.<WorkArrStaff>lambdaQuery().eq(WorkArrStaff::getWorkArrangementId, workArrangement.getId()));
        if (CollectionUtils.isEmpty(workArrStaffs)) {
            throw new UnifiedException("未查询到排班的相关人员信息！");
        }
        List<WorkArrangement> workArrangements = new ArrayList<>();
        List<WorkArrStaff> staffs = new ArrayList<>();
        // One arrangement is created per day from startTime to endTime inclusive, keeping
        // startTime's time of day. From the 1st 00:00 to the 3rd 00:00 this makes 3 days. Existing
        // arrangements on those days are replaced.
        for (LocalDateTime i = req.getStartTime(); i.isBefore(req.getEndTime()) || i.isEqual(req.getEndTime()); i = i.plusDays(1)) {
            WorkArrangement workArrangement1 = new WorkArrangement();
            // The creator id is used as both create and update id on each new row.
            workArrangement1.setCreateId(req.getCreateId());
            workArrangement1.setUpdateId(req.getCreateId());
            workArrangement1.setRemark(workArrangement.getRemark());
            // Only remark and workStaffIds come from the source row; the staff rows themselves are
            // copied separately below.
            workArrangement1.setWorkStaffIds(workArrangement.getWorkStaffIds());
            workArrangement1.setWorkTime(i);
            workArrangements.add(workArrangement1);
        }
        if (CollUtil.isNotEmpty(workArrangements)) {
            List<LocalDateTime> copyTimes = workArrangements.stream().map(WorkArrangement::getWorkTime).collect(Collectors.toList());
            // A stored schedule whose workTime equals one of the new days is replaced: its staff
            // rows are deleted, then the schedule rows, then the new ones are inserted. Matching
            // is exact, so a stored schedule at another time on the same day is kept.
            List<WorkArrangement> existing = this.list(Wrappers.<WorkArrangement>lambdaQuery().in(WorkArrangement::getWorkTime, copyTimes));
            if (CollUtil.isNotEmpty(existing)) {
                List<Long> eids = existing.stream().map(e -> e.getId()).collect(Collectors.toList());
                workArrStaffService.remove(new LambdaQueryWrapper<WorkArrStaff>().in(WorkArrStaff::getWorkArrangementId, eids));
                this.removeByIds(eids);
            }
        }
        // The staff loop below reads t.getId() from these entities, so it must run after this
        // batch insert.
        this.saveBatch(workArrangements);

        // Every target day receives a copy of every source staff row, so 3 days with 4 source
        // staff produce 12 rows.
        workArrangements.forEach((t) -> {
            workArrStaffs.forEach((k) -> {
                WorkArrStaff workArrStaff = new WorkArrStaff();
                workArrStaff.setWorkStaffId(k.getWorkStaffId());
                workArrStaff.setWorkArrangementId(t.getId());
                workArrStaff.setDuty(k.getDuty());
                workArrStaff.setWorkStaffName(k.getWorkStaffName());
                staffs.add(workArrStaff);
            });
        });
        workArrStaffService.saveBatch(staffs);
        return true;
    }

    /**
     * Returns schedules with workTime between startTime and endTime, both inclusive, each with its
     * staff. Staff for all schedules come from one IN query grouped by arrangement id, so the
     * query count does not grow with the number of days. When no schedules are found, the staff
     * query is skipped and an empty list is returned.
     */
    @Override
    public List<WorkArrangeDTO> list(WorkArrangementListRequest req) {

        List<WorkArrangeDTO> rs = new ArrayList<>();
        List<WorkArrangement> workArrangements = baseMapper.selectList(new LambdaQueryWrapper<WorkArrangement>()
                .ge(WorkArrangement::getWorkTime, req.getStartTime())
                .le(WorkArrangement::getWorkTime, req.getEndTime()));
        List<Long> arrangementIds = new ArrayList<>();
        if (!CollectionUtils.isEmpty(workArrangements)) {
            arrangementIds.addAll(workArrangements.stream().map(t -> t.getId()).collect(Collectors.toList()));
            List<WorkArrStaff> workArrStaffs = workArrStaffService.list(Wrappers.<WorkArrStaff>lambdaQuery().in(WorkArrStaff::getWorkArrangementId, arrangementIds));
            //根据排班id进行数据分割
            Map<Long, List<WorkArrStaff>> arrangeStaffMap = new HashMap<>();
            arrangeStaffMap.putAll(workArrStaffs.stream().collect(Collectors.groupingBy(WorkArrStaff::getWorkArrangementId)));
            workArrangements.forEach((t) -> {
                WorkArrangeDTO dto = new WorkArrangeDTO();
                BeanUtils.copyProperties(t, dto);
                List<WorkArrStaffInfoDTO> workStaffs = new ArrayList<>();
                dto.setWorkStaffs(workStaffs);
                // A schedule with no staff rows has no map entry, so it keeps an empty workStaffs
                // list rather than null.
                List<WorkArrStaff> staffs = arrangeStaffMap.get(t.getId());
                if (null != staffs) {
                    staffs.forEach((k) -> {
                        WorkArrStaffInfoDTO staffInfoDTO = new WorkArrStaffInfoDTO();
                        staffInfoDTO.setDuty(k.getDuty());
                        staffInfoDTO.setWorkStaffId(k.getWorkStaffId());
                        staffInfoDTO.setWorkStaffName(k.getWorkStaffName());
                        workStaffs.add(staffInfoDTO);
                    });
                }
                rs.add(dto);
            });

        }


        return rs;
    }

    /**
     * Looks up the schedule stored at today's 00:00 and returns one DTO per staff row, with
     * personal details from OrgStaffService. A missing schedule or an empty staff list gives an
     * empty result.
     */
    @Override
    public List<WorkArrangeTodayDTO> today() {
        LocalDateTime today = LocalDateTime.of(LocalDate.now(), LocalTime.MIN);
        List<WorkArrangeTodayDTO> todayDTOS = new ArrayList<>();
        //获取所有的性别字典
        List<Dictionary> d = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.SEX_TYPE.getCode());
        Map<Integer, Dictionary> m = new HashMap<>();
        // Keys the sex dictionary by value so that a staff member's sex code can be turned into
        // its display name. Two entries with the same value would make toMap throw
        // IllegalStateException.
        m.putAll(d.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t)));
        // Only a schedule stored exactly at midnight matches; a row at any other time of today is
        // not found.
        WorkArrangement workArrangement = baseMapper.selectOne(Wrappers.<WorkArrangement>lambdaQuery().eq(WorkArrangement::getWorkTime, today));
        if (workArrangement == null) {
            return todayDTOS;
        }
        List<WorkArrStaff> workArrStaffs = workArrStaffService.list(Wrappers.<WorkArrStaff>lambdaQuery().eq(WorkArrStaff::getWorkArrangementId, workArrangement.getId()));
        if (!CollectionUtils.isEmpty(workArrStaffs)) {
            workArrStaffs.forEach((t) -> {
                WorkArrangeTodayDTO dto = new WorkArrangeTodayDTO();
                dto.setWorkStaffId(t.getWorkStaffId());
                dto.setDuty(t.getDuty());
                // One detail call is made per staff member. When it returns null, the DTO keeps
                // only the staff id and duty.
                OrgStaffDetail orgStaff = orgStaffService.detail(t.getWorkStaffId());
                if (orgStaff != null) {
                    dto.setAge(orgStaff.getAge());
                    dto.setWorkStaffName(orgStaff.getName());
                    dto.setContractPhone(orgStaff.getContractPhone());
                    dto.setPosition(orgStaff.getPosition());
                    dto.setSex(orgStaff.getSex());
                    dto.setDepName(orgStaff.getDepName());
                    if (orgStaff.getSex() != null) {
                        // sexName stays null when the code is not in the dictionary.
                        Dictionary dictionary = m.get(orgStaff.getSex());
                        if (dictionary != null) {
                            dto.setSexName(dictionary.getName());
                        }
                    }
                }
                todayDTOS.add(dto);
            });
        }
        return todayDTOS;
    }

    /**
     * Copies a reference period (workStartTime to workEndTime) onto a target period (copyStartTime
     * to copyEndTime) day by day, repeating the reference pattern when the target is longer. All
     * reference schedules and staff are loaded into memory before the target period is cleared, so
     * an overlapping target still receives the original reference data.
     */
    @Override
    @Transactional
    public Boolean copyNew(WorkArrangementCopyNewRequest req) {
        // End times are moved to the last instant of their day so that BETWEEN includes schedules
        // at any time on the final day. A null end means a single day.
        if (null != req.getCopyEndTime()) {
            req.setCopyEndTime(LocalDateTime.of(req.getCopyEndTime().toLocalDate(), LocalTime.MAX));
        }
        if (null != req.getWorkEndTime()) {
            req.setWorkEndTime(LocalDateTime.of(req.getWorkEndTime().toLocalDate(), LocalTime.MAX));
        }
        List<WorkArrangement> arrangements = new ArrayList<>();
        LambdaUpdateWrapper<WorkArrangement> wrapper = new LambdaUpdateWrapper<>();
        // With no workStartTime the wrapper has no condition, and every stored schedule becomes
        // reference data.
        if (null != req.getWorkStartTime()) {
            if (null != req.getWorkEndTime()) {
                wrapper.between(WorkArrangement::getWorkTime, req.getWorkStartTime(), req.getWorkEndTime());
            } else {
                wrapper.eq(WorkArrangement::getWorkTime, req.getWorkStartTime());
            }
        }
        arrangements = this.list(wrapper);
        //查询参考周源的排班
        if (CollUtil.isNotEmpty(arrangements)) {
            //1.处理参考排班key,时间戳毫秒
            Map<LocalDateTime, WorkArrangement> menMap = arrangements.stream().collect(Collectors.toMap(e -> e.getWorkTime(), Function.identity()));
            // times holds the reference period's day keys in milliseconds, in the order used to
            // line the reference up by calendar day.
            List<Long> times = new ArrayList<>();
            if (null != req.getWorkEndTime()) {
                times = TimeUtils.getTimes(BusinessHelper.getMillionTimeByLocal(req.getWorkStartTime()), BusinessHelper.getMillionTimeByLocal(req.getWorkEndTime()), TimeUtils.TimeEnum.DAY);
            } else {
                times.add(BusinessHelper.getMillionTimeByLocal(req.getWorkStartTime()));
            }
            //2.参考排班人存在的map
            List<Long> aids = arrangements.stream().map(e -> e.getId()).collect(Collectors.toList());
            Map<Long, List<WorkArrStaff>> staffMap = workArrStaffService.list(new LambdaQueryWrapper<WorkArrStaff>().in(WorkArrStaff::getWorkArrangementId, aids)).stream()
                    .collect(Collectors.groupingBy(e -> e.getWorkArrangementId()));
            //3.参考排班周源map
            Map<Long, WorkArrangement> arrMap = new HashMap<>();
            arrangements.forEach(a -> {
                // Uses the same millisecond form as times, so a reference schedule is found only
                // when its stored workTime converts to exactly one of those keys.
                WorkArrangement arrangement = arrMap.put(BusinessHelper.getMillionTimeByLocal(a.getWorkTime()), a);
            });
            //4.参考排班按照@Param times 排序返回 排班集合
            List<WorkArrangement> arrangements1 = new ArrayList<>();
            // A reference day with no stored schedule gets an empty placeholder. This keeps its
            // position, and the matching target day is created without staff.
            for (Long a : times) {
                if (arrMap.containsKey(a)) {
                    arrangements1.add(arrMap.get(a));
                } else {
                    arrangements1.add(new WorkArrangement());
                }
            }
            //5.需要拷贝的时间
            List<Long> times2 = new ArrayList<>();
            if (null != req.getCopyEndTime()) {
                times2 = TimeUtils.getTimes(BusinessHelper.getMillionTimeByLocal(req.getCopyStartTime()), BusinessHelper.getMillionTimeByLocal(req.getCopyEndTime()), TimeUtils.TimeEnum.DAY);
            } else {
                times2.add(BusinessHelper.getMillionTimeByLocal(req.getCopyStartTime()));
            }
            List<WorkArrangement> arrangements2 = new ArrayList<>();
            //6.排班集合循环生成拷贝的排班集合
            if (times2.size() > times.size()) {
                int count = times2.size() / times.size();
                int yu = times2.size() % times.size();
                for (int i = 0; i < count; i++) {
                    arrangements2.addAll(arrangements1);
                }
                if (yu > 0) {
                    arrangements2.addAll(arrangements1.subList(0, yu));
                }
            } else {
                arrangements2.addAll(arrangements1.subList(0, times2.size()));
            }
            //7.要拷贝的人员信息map

            Map<LocalDateTime, List<WorkArrStaff>> resMap = new HashMap<>();
            List<WorkArrangement> arrangements3 = new ArrayList<>();

            // Position i of times2 pairs with position i of arrangements2, so each target day
            // takes the reference day at the same offset in the cycle.
            for (int i = 0; i < times2.size(); i++) {
                Long tk = times2.get(i);
                LocalDateTime tkl = BusinessHelper.getTimestampOfDateTime(tk);
                WorkArrangement arrangement1 = arrangements2.get(i);
                WorkArrangement arrangement = new WorkArrangement();
                // Copies all reference fields, then overrides the day, the creator and the id, so
                // the entity is inserted as a new row.
                BeanUtils.copyProperties(arrangement1, arrangement);
                WorkArrangement arra = null;
                if (null != arrangement1.getWorkTime()) {
                    // Placeholders have no workTime, so they find no reference and are given an
                    // empty staff list.
                    arra = menMap.get(arrangement1.getWorkTime());
                }
                arrangement.setWorkTime(BusinessHelper.getTimestampOfDateTime(tk));
                arrangement.setCreateId(req.getCreateId());
                arrangement.setId(null);
                arrangements3.add(arrangement);
                if (null != arra && staffMap.containsKey(arra.getId())) {
                    List<WorkArrStaff> staffs = staffMap.get(arra.getId());
                    // Clears the link on the loaded staff objects. They are copied again at save
                    // time, where the new arrangement id is set.
                    staffs.forEach(a -> a.setWorkArrangementId(null));
                    resMap.put(tkl, staffs);
                } else {
                    resMap.put(tkl, new ArrayList<>());
                }
            }

            // map3 and resMap share the same target-day keys, which the save loop below relies on.
            Map<LocalDateTime, WorkArrangement> map3 = arrangements3.stream().collect(Collectors.toMap(e -> e.getWorkTime(), Function.identity()));

            List<WorkArrangement> arrangements4 = new ArrayList<>();
            if (null != req.getCopyEndTime()) {
                arrangements4 = this.list(Wrappers.<WorkArrangement>lambdaQuery().between(WorkArrangement::getWorkTime, req.getCopyStartTime(), req.getCopyEndTime()));
            } else {
                arrangements4 = this.list(Wrappers.<WorkArrangement>lambdaQuery().eq(WorkArrangement::getWorkTime, req.getCopyStartTime()));
            }
            //删除要拷贝的排班
            if (CollUtil.isNotEmpty(arrangements4)) {
                // Existing schedules in the target period and their staff rows are deleted before
                // the new rows are saved, so the new rows are not caught by this delete.
                List<Long> fids = arrangements4.stream().map(e -> e.getId()).collect(Collectors.toList());
                workArrStaffService.remove(new LambdaQueryWrapper<WorkArrStaff>().in(WorkArrStaff::getWorkArrangementId, fids));
                this.removeByIds(fids);
            }

            //存生成的排班
            for (LocalDateTime a : resMap.keySet()) {
                if (map3.containsKey(a)) {
                    WorkArrangement w = map3.get(a);
                    // The id was set to null, so saveOrUpdate inserts, and w's new id is then used
                    // for the staff rows.
                    this.saveOrUpdate(w);
                    List<WorkArrStaff> staffs = resMap.get(a);
                    if (CollUtil.isNotEmpty(staffs)) {
                        List<WorkArrStaff> staffs1 = new ArrayList<>();
                        // Each save builds fresh staff objects with a null id, so a reference day
                        // used for several target days yields separate staff rows each time.
                        for (WorkArrStaff staff: staffs){
                            WorkArrStaff staff1 = new WorkArrStaff();
                            BeanUtils.copyProperties(staff,staff1);
                            staff1.setId(null);
                            staff1.setWorkArrangementId(w.getId());
                            staffs1.add(staff1);
                        }
                        workArrStaffService.saveOrUpdateBatch(staffs1);
                    }
                }

            }
            return true;
        }
        // Reached when the reference query returned nothing; nothing has been written at this
        // point.
        throw new UnifiedException("参考排班为空");
    }

    /**
     * saveOrUpdate updates the config when it carries an existing id and inserts it otherwise.
     */
    @Override
    public Boolean updateWarn(WorkArrangeConfig config) {
        workArrangeConfigService.saveOrUpdate(config);
        return true;

    }

    /**
     * Only the first listed config row is returned and any others are ignored. An empty table
     * gives a failure result.
     */
    @Override
    public Result getWarn() {
        List<WorkArrangeConfig> configs = workArrangeConfigService.list();
        if (CollUtil.isNotEmpty(configs)) {
            return Result.success(configs.get(0));
        }
        return Result.fail("没有配置");
    }

    /**
     * Deletes schedules and their staff from workStartTime to the end of workEndTime's day. When
     * either bound is null, nothing is deleted, yet a success result is still returned.
     */
    @Override
    public Result deleteWarn(WorkArrangeDeleteDTO deleteDTO) {
        //删除排班 和人
        if (null != deleteDTO.getWorkStartTime() && null != deleteDTO.getWorkEndTime()) {
            deleteDTO.setWorkEndTime(LocalDateTime.of(deleteDTO.getWorkEndTime().toLocalDate(), LocalTime.MAX));
            List<WorkArrangement> arrangements4 = this.list(Wrappers.<WorkArrangement>lambdaQuery().between(WorkArrangement::getWorkTime, deleteDTO.getWorkStartTime(), deleteDTO.getWorkEndTime()));
            //删除时间段内的排班
            if (CollUtil.isNotEmpty(arrangements4)) {
                List<Long> fids = arrangements4.stream().map(e -> e.getId()).collect(Collectors.toList());
                // Staff rows are removed before the schedules they point to.
                workArrStaffService.remove(new LambdaQueryWrapper<WorkArrStaff>().in(WorkArrStaff::getWorkArrangementId, fids));
                this.removeByIds(fids);
            }
        }
        return Result.success("成功");
    }
}
