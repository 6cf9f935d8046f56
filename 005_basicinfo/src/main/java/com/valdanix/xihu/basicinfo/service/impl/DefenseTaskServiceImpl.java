/*
 * Manages defense tasks and their links to PondingPoint rows. create refuses to start when a task
 * is still in progress or when a stored task spans the new start time; it then binds the requested
 * unbound points to the new task. The list methods load tasks through a custom mapper query and
 * set each task's pondingNum by grouping all points by their defense task id, and listByTime first
 * trims the tasks around a reference time. relieve, discard and delete each load the task by id
 * and throw UnifiedException when it is missing; relieve and discard also change the bound points
 * inside the same transaction as the task update.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.DefenseTask;
import com.valdanix.xihu.basicinfo.dao.entity.PondingPoint;
import com.valdanix.xihu.basicinfo.dao.mapper.DefenseTaskMapper;
import com.valdanix.xihu.basicinfo.dto.request.defenseTask.DefenseTaskCreateRequest;
import com.valdanix.xihu.basicinfo.dto.request.defenseTask.DefenseTaskListRequest;
import com.valdanix.xihu.basicinfo.dto.response.defenseTask.DefenseTaskDTO;
import com.valdanix.xihu.basicinfo.service.DefenseTaskService;
import com.valdanix.xihu.basicinfo.service.PondingPointService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 *  服务实现类
 * </p>
 */
@Service
public class DefenseTaskServiceImpl extends ServiceImpl<DefenseTaskMapper, DefenseTask> implements DefenseTaskService {

    /**
     * Used for every read and write of PondingPoint rows in this class.
     */
    @Resource
    private PondingPointService pondingPointService;

    /**
     * Runs as one transaction, so a failure while binding points also rolls back the inserted
     * task.
     */
    @Override
    @Transactional
    public Long create(DefenseTaskCreateRequest request) {
        // 先校验当前是否还有正在进行中的任务
        List<DefenseTask> currentTasks = baseMapper.selectList(new LambdaQueryWrapper<DefenseTask>()
                .eq(DefenseTask::getStatus,1)
                .eq(DefenseTask::getIsDiscard, 0));
        // A task counts as in progress when its status is 1 and it is not discarded. Any such task
        // blocks creation.
        if(!CollectionUtils.isEmpty(currentTasks)){
            throw new UnifiedException("请先解除当前存在正在进行中的防御任务！");
        }
        // 防止时间重合
        List<DefenseTask> tasks = baseMapper.selectList(new LambdaQueryWrapper<DefenseTask>()
                .lt(DefenseTask::getStartTime, request.getStartTime())
                .gt(DefenseTask::getRelieveTime, request.getStartTime()));
        // The overlap test only looks at the new start time: a stored task that starts before it
        // and is relieved after it blocks creation. For example, a task running from 08:00 to
        // 12:00 rejects a new start at 10:00. A stored task with no relieve time fails the gt
        // comparison in SQL and never matches.
        if(!CollectionUtils.isEmpty(tasks)){
            throw new UnifiedException("有时间重合的防御任务！");
        }

        // 创建防御任务
        DefenseTask defenseTask = new DefenseTask();
        // A new task starts active (status 1) and not discarded, and its updateId is the creator.
        defenseTask.setCreateId(request.getCreateId());
        defenseTask.setIsDiscard(0);
        defenseTask.setLevelValue(request.getLevelValue());
        defenseTask.setName(request.getName());
        defenseTask.setStartTime(request.getStartTime());
        defenseTask.setStatus(1);
        defenseTask.setUpdateId(request.getCreateId());
        // The point binding below and the return value both read the id that insert fills back
        // into defenseTask.
        baseMapper.insert(defenseTask);
        //关联积点池对象
        if(!CollectionUtils.isEmpty(request.getPondingPointIds())){
            // 更新尚未绑定防御任务的积点池
            List<PondingPoint> pondingPoints = pondingPointService.list(new LambdaQueryWrapper<PondingPoint>()
                    .in(PondingPoint::getObjectid, request.getPondingPointIds())
                    .isNull(PondingPoint::getDefenseTaskId));
            // Only requested points not yet bound to any task are bound. Ids that are unknown or
            // already bound elsewhere are skipped without an error, and the return value does not
            // report how many points were linked.
            if(!CollectionUtils.isEmpty(pondingPoints)){
                pondingPoints.forEach(t->{
                    t.setDefenseTaskId(defenseTask.getId());
                    t.setDefenseTaskStatus(1);
                });
                // These points were loaded from the table and carry ids, so saveOrUpdateBatch
                // updates them rather than inserting new rows.
                pondingPointService.saveOrUpdateBatch(pondingPoints);
            }
        }
        return defenseTask.getId();
    }

    /**
     * Counts bound points in memory: every point is loaded, points without a task id are dropped,
     * and the rest are grouped by task id. For example, points bound to tasks 5, 5 and 7 give 5→2
     * and 7→1, so task 5 gets pondingNum 2 and a task with no entry gets 0.
     */
    @Override
    public List<DefenseTaskDTO> list(DefenseTaskListRequest request) {
        List<DefenseTaskDTO> defenseTaskDTOList = baseMapper.listObjects(request);
        if(CollectionUtils.isEmpty(defenseTaskDTOList)){
            return defenseTaskDTOList;
        }
        List<PondingPoint> pondingPointList = pondingPointService.list();
        // When no points exist at all, every task gets pondingNum 0.
        if(CollectionUtils.isEmpty(pondingPointList)){
            pondingPointList = new ArrayList<>();
        }
        // 以存在defense_task_ID的积点池为条件
        Map<Long,List<PondingPoint>> pondingPointMap = pondingPointList.stream().filter(f -> f.getDefenseTaskId() != null)
                .collect(Collectors.groupingBy(PondingPoint::getDefenseTaskId));
        for(DefenseTaskDTO defenseTaskDTO: defenseTaskDTOList){
            // A missing key means that no point references this task.
            if(pondingPointMap == null || !pondingPointMap.containsKey(defenseTaskDTO.getId())){
                defenseTaskDTO.setPondingNum(0);
            }else{
                int size = pondingPointMap.get(defenseTaskDTO.getId()).size();
                defenseTaskDTO.setPondingNum(size);
            }
        }
        return defenseTaskDTOList;
    }

    /**
     * When taskTime is set, keeps at most three tasks from each side of it. Which three are kept
     * depends on the order that listObjects returns. Without a taskTime, every task from the query
     * is returned and counted.
     */
    @Override
    public List<DefenseTaskDTO> listByTime(DefenseTaskListRequest request) {
        List<DefenseTaskDTO> defenseTaskDTOList = baseMapper.listObjects(request);
        if(CollectionUtils.isEmpty(defenseTaskDTOList)){
            return defenseTaskDTOList;
        }
        List<PondingPoint> pondingPointList = pondingPointService.list();
        if(CollectionUtils.isEmpty(pondingPointList)){
            pondingPointList = new ArrayList<>();
        }
        List<DefenseTaskDTO> collect = new ArrayList<>();
        if(request.getTaskTime() != null){
            List<DefenseTaskDTO> collect1 = new ArrayList<>();
            List<DefenseTaskDTO> collect2 = new ArrayList<>();
            for(DefenseTaskDTO defenseTaskDTO:defenseTaskDTOList) {
                // A task starting exactly at taskTime goes into collect2. startTime must be
                // non-null here, because isAfter on null throws a NullPointerException.
                if (defenseTaskDTO.getStartTime().isAfter(request.getTaskTime())) {
                    collect1.add(defenseTaskDTO);
                } else {
                    collect2.add(defenseTaskDTO);
                }
            }
            // For example, if collect1 holds 5 tasks, subList(2, 5) keeps the entries at indexes 2
            // to 4.
            if(collect1.size() <= 3){
                collect.addAll(collect1);
            }else {
                // 获取集合中后3个元素(最近的三个未进行的任务)
                collect.addAll(collect1.subList(collect1.size()-3, collect1.size()));
            }
            if(collect2.size() <= 3){
                collect.addAll(collect2);
            }else {
                // 获取集合中前3个元素(最近的三个已开始的任务)
                collect.addAll(collect2.subList(0, 3));
            }

            // The trimmed list replaces the full one, so pondingNum is computed only for the kept
            // tasks, at most six.
            defenseTaskDTOList = collect;
        }

        // 以存在defense_task_ID的积点池为条件
        Map<Long, List<PondingPoint>> pondingPointMap = pondingPointList.stream().filter(f -> f.getDefenseTaskId() != null)
                .collect(Collectors.groupingBy(PondingPoint::getDefenseTaskId));
        for(DefenseTaskDTO defenseTaskDTO: defenseTaskDTOList){
            if(pondingPointMap == null || !pondingPointMap.containsKey(defenseTaskDTO.getId())){
                defenseTaskDTO.setPondingNum(0);
            }else{
                int size = pondingPointMap.get(defenseTaskDTO.getId()).size();
                defenseTaskDTO.setPondingNum(size);
            }
        }

        return defenseTaskDTOList;
    }

    /**
     * Unlike the list methods, counts bound points with a database count filtered on this task id
     * instead of loading every point.
     */
    @Override
    public DefenseTaskDTO detail(Long id) {
        DefenseTaskDTO defenseTaskDTO = baseMapper.detail(id);
        if(defenseTaskDTO == null ){
            throw new UnifiedException("不存在该防御任务！");
        }
        // 返回防御任务中绑定的积点池个数
        int count = pondingPointService.count(new LambdaQueryWrapper<PondingPoint>().eq(PondingPoint::getDefenseTaskId, id));
        defenseTaskDTO.setPondingNum(count);
        return defenseTaskDTO;
    }

    @Override
    @Transactional
    public Boolean relieve(Long id, Long staffId, LocalDateTime relieveTime) {
        DefenseTask defenseTask = baseMapper.selectById(id);
        if(defenseTask == null){
            throw new UnifiedException("不存在该防御任务！");
        }
        // Status 2 marks a relieved task. A second relieve throws instead of overwriting the
        // earlier relieve time.
        if(defenseTask.getStatus().equals(2)){
            throw new UnifiedException("改防御任务已经被解除！");
        }
        defenseTask.setStatus(2);
        // 未传递时默认为当前时间
        if(relieveTime == null){
            defenseTask.setRelieveTime(LocalDateTime.now());
        }else{
            defenseTask.setRelieveTime(relieveTime);
        }
        defenseTask.setUpdateTime(LocalDateTime.now());
        defenseTask.setUpdateId(staffId);
        // flag reflects only the task update; the point updates below do not change the returned
        // value.
        int flag = baseMapper.updateById(defenseTask);
        // 将绑定的积点池状态更新成已解除
        List<PondingPoint> pondingPoints = pondingPointService.list(new LambdaQueryWrapper<PondingPoint>()
                .eq(PondingPoint::getDefenseTaskId, id));
        // The points keep their defenseTaskId; only their status is set to 4 and their update time
        // refreshed.
        if(!CollectionUtils.isEmpty(pondingPoints)){
            pondingPoints.forEach(t->{
                t.setStatus(4);
                t.setUpdateTime(LocalDateTime.now());
            });
            pondingPointService.saveOrUpdateBatch(pondingPoints);
        }
        return flag>0;
    }

    @Override
    @Transactional
    public Boolean discard(Long id,Long staffId) {
        DefenseTask defenseTask = baseMapper.selectById(id);
        if(defenseTask == null){
            throw new UnifiedException("不存在该防御任务！");
        }
        // isDiscard 1 marks a discarded task, so discarding the same task twice throws.
        if(defenseTask.getIsDiscard().equals(1)){
            throw new UnifiedException("该防御任务已经被废除！");
        }
        defenseTask.setIsDiscard(1);
        defenseTask.setUpdateTime(LocalDateTime.now());
        defenseTask.setUpdateId(staffId);
        // cancelRelateDefenseTask is called inside this method's transaction, so a failure there
        // also rolls back the discard flag.
        int flag = baseMapper.updateById(defenseTask);
        // 将与积点池之间的关联关系切断
        pondingPointService.cancelRelateDefenseTask(id);
        return flag > 0;
    }

    @Override
    @Transactional
    public Boolean delete(Long id,Long staffId) {
        DefenseTask defenseTask = baseMapper.selectById(id);
        if(defenseTask == null){
            throw new UnifiedException("不存在该防御任务！");
        }
        // updateById writes the staff id and time before deleteById runs. The returned flag comes
        // from that update, not from the delete, and bound points are left unchanged.
        defenseTask.setUpdateId(staffId);
        defenseTask.setUpdateTime(LocalDateTime.now());
        int flag = baseMapper.updateById(defenseTask);
        baseMapper.deleteById(id);
        return flag > 0;
    }
}
