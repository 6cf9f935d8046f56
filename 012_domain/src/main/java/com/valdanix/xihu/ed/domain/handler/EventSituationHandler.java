/*
 * Applies workflow actions to an in-memory tree of event situation nodes and returns the row-level
 * changes those actions imply. The tree has three levels: the root passed in, its type-2 children
 * (department level in the code's own comments), and their type-3 children (curing-org level).
 * Each static method handles one action. It changes statuses on the tree in place, adds any nodes
 * it creates to their parent's children list, and returns a new list of EventSituationSaveInfo
 * records for the caller to persist. A record with a createTime describes a newly created node; a
 * record without one reuses an existing node's id. Lookups that find no match throw
 * UnifiedException carrying the code's own error message.
 */
package com.valdanix.xihu.ed.domain.handler;

import com.valdanix.xihu.ed.api.enums.EventStatusEnum;
import com.valdanix.xihu.ed.common.UnifiedException;
import com.valdanix.xihu.ed.domain.model.CommandCenterCloseEventInfo;
import com.valdanix.xihu.ed.domain.model.CommandCenterDisEventInfo;
import com.valdanix.xihu.ed.domain.model.CuringOrgHandleEventInfo;
import com.valdanix.xihu.ed.domain.model.CuringOrgReplyEventInfo;
import com.valdanix.xihu.ed.domain.model.DepartmentConfirmEventInfo;
import com.valdanix.xihu.ed.domain.model.DepartmentDisEventInfo;
import com.valdanix.xihu.ed.domain.model.DepartmentHandleEventInfo;
import com.valdanix.xihu.ed.domain.model.DepartmentReturnEventInfo;
import com.valdanix.xihu.ed.domain.model.EventSituationInfo;
import com.valdanix.xihu.ed.domain.model.EventSituationSaveInfo;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

/**
 * Holds only static methods and no fields, so calls do not share state through this class. Every
 * method writes to the EventSituationInfo objects it is given, without synchronization. The caller
 * has to pass a tree whose children lists are already loaded, because every lookup walks
 * getChildren() and nothing else.
 */
public class EventSituationHandler {
    /**
     * Dispatches the root to one type-2 child identified by eventInfo.getStaffId(). The root is
     * marked DISTRIBUTED in memory. The child is created or reset to WAIT_HANDLE. The returned
     * list holds exactly one record, the child's, with a fresh overdue window.
     */
    public static List<EventSituationSaveInfo> handleCommnadCenterDis(EventSituationInfo eventSituationInfo, CommandCenterDisEventInfo eventInfo){
        LocalDateTime now = LocalDateTime.now();
        List<EventSituationSaveInfo> eventSituationSaveInfos = new ArrayList<>();

        //调整指挥中心事件态势
        eventSituationInfo.setEventStatus(EventStatusEnum.DISTRIBUTED.getIndex());
        eventSituationInfo.setEventNewestStatus(EventStatusEnum.DISTRIBUTED.getIndex());

        // A null children list is replaced by a new list that is also attached to the root. This
        // way a child appended further down becomes part of the tree, and later calls on the same
        // tree see it.
        List<EventSituationInfo> childrenEventSituationInfos = eventSituationInfo.getChildren();
        if(childrenEventSituationInfos == null){
            childrenEventSituationInfos = new ArrayList<>();
            eventSituationInfo.setChildren(childrenEventSituationInfos);
        }

        Map<Long, EventSituationInfo> staffSituationMap = new HashMap<>();
        if(!CollectionUtils.isEmpty(childrenEventSituationInfos)){
           // Children are keyed by staffId, so each staff can hold at most one child under the
           // root. If two children share a staffId, Collectors.toMap throws IllegalStateException
           // before any record is built.
           staffSituationMap.putAll(childrenEventSituationInfos.stream().collect(Collectors.toMap(EventSituationInfo::getStaffId, t -> t )));
        }
        Long staffId = eventInfo.getStaffId();
        Long during = eventInfo.getDuring();
        Long situationId = eventInfo.getSituationId();
        // A null result means this staff has no child under the root yet, and the method takes the
        // creation path further down.
        EventSituationInfo child = staffSituationMap.get(staffId);

        // 保存事件态势信息
        EventSituationSaveInfo childSave = new EventSituationSaveInfo();
        // Type 2 is the middle level of the tree. Across this class, type 1 marks the root record
        // and type 3 marks a child of a type-2 node.
        childSave.setType(2);
        childSave.setEventStatus(EventStatusEnum.WAIT_HANDLE.getIndex());
        childSave.setEventNewestStatus(EventStatusEnum.WAIT_HANDLE.getIndex());
        childSave.setIsCompleted(0);
        childSave.setTimeStatus(1);
        childSave.setIsClosed(0);
        // The overdue deadline is now plus during minutes. during is auto-unboxed here, so a null
        // duration throws NullPointerException.
        childSave.setOverdueTime(now.plusMinutes(during));
        // The notice time falls at 80% of the window, cut down to whole minutes by longValue().
        // For example, during 60 gives 48 minutes and during 7 gives 5.6, which becomes 5 minutes.
        childSave.setNoticeTime(now.plusMinutes(new BigDecimal(during).multiply(new BigDecimal(0.8)).longValue()));
        childSave.setUpdateTime(LocalDateTime.now());
        // The record's parent is the root's id, which links the saved child to the root.
        childSave.setParentEventId(eventSituationInfo.getId());
        childSave.setEventId(eventInfo.getEventId());
        childSave.setDepId(eventInfo.getDepId());
        childSave.setOrgId(eventInfo.getOrgId());
        childSave.setStaffId(staffId);

        // The record goes into the result list before its id is set. The setId calls below change
        // this same object, so the list entry still ends up with the right id.
        eventSituationSaveInfos.add(childSave);

        // 适配指挥中心事件态势实例数据
        if(child !=null){
            child.setEventNewestStatus(EventStatusEnum.WAIT_HANDLE.getIndex());
            child.setEventStatus(EventStatusEnum.WAIT_HANDLE.getIndex());
            childSave.setId(child.getId()); 
        }else{
            // New child: its id comes from eventInfo.getSituationId(), so the id has to be
            // assigned before this call. The node is appended to the root's children so the tree
            // matches the returned record.
            child = new EventSituationInfo();
            child.setEventNewestStatus(EventStatusEnum.WAIT_HANDLE.getIndex());
            child.setEventStatus(EventStatusEnum.WAIT_HANDLE.getIndex());
            child.setParentEventId(eventSituationInfo.getId());
            child.setDepId(eventInfo.getDepId());
            child.setOrgId(eventInfo.getOrgId());
            child.setStaffId(eventInfo.getStaffId());
            child.setId(situationId);
            child.setType(2);
            childrenEventSituationInfos.add(child);

            childSave.setId(situationId);
            // Only records for newly created nodes get a createTime. This is the one difference,
            // besides the id source, between the two paths.
            childSave.setCreateTime(now);
        }

        return eventSituationSaveInfos;
    }

    /**
     * Dispatches work to a type-3 node. When the root already has children, the acting staff's
     * existing type-2 node gets a type-3 child and becomes DISTRIBUTED. When the root has no
     * children and createType is 2, the method builds the whole chain: the root record, a new
     * type-2 node for the acting staff, and the type-3 node. It throws UnifiedException in every
     * other case.
     */
    public static List<EventSituationSaveInfo> handleDepartmentDis(EventSituationInfo eventSituationInfo, DepartmentDisEventInfo eventInfo, Integer createType){
        LocalDateTime now = LocalDateTime.now();
        List<EventSituationSaveInfo> eventSituationSaveInfos = new ArrayList<>();

        //获取部门信息
        List<EventSituationInfo> departmentSituations = eventSituationInfo.getChildren();

        // This branch needs at least one child under the root. A null or empty list goes to the
        // branches further down.
        if(!CollectionUtils.isEmpty(departmentSituations)){
            //查找对应部门的事件态势信息
            EventSituationInfo departmentSituation = null;
            // The loop takes the first type-2 child whose staffId equals the acting staff's id. If
            // a child's type or staffId is null, this line throws NullPointerException.
            for(EventSituationInfo t : departmentSituations){
                if(t.getType().equals(2) && t.getStaffId().equals(eventInfo.getActionStaffId())){
                    departmentSituation = t;
                    break;
                }
            }
            // No tree node has been changed before this check, so throwing here leaves the tree
            // untouched.
            if(departmentSituation == null){
                throw new UnifiedException("数据错误");
            }

            List<EventSituationInfo> curingSituations = departmentSituation.getChildren();
            Map<Long, EventSituationInfo> curingSituationStaffMap = new HashMap<>();
            // A null list is replaced and attached so the appended type-3 node stays in the tree.
            // An empty but non-null list simply gives an empty map. Duplicate staffIds among the
            // type-3 children make toMap throw IllegalStateException.
            if(curingSituations == null){
                curingSituations = new ArrayList<>();
                departmentSituation.setChildren(curingSituations);
            }else{
                curingSituationStaffMap.putAll(curingSituations.stream().collect(Collectors.toMap(EventSituationInfo::getStaffId, t -> t )));
            }
            Long staffId = eventInfo.getStaffId();
            Long situationId = eventInfo.getSituationId();
            Long during = eventInfo.getDuring();
            // The type-3 node is looked up by the target staff id, which is a different field from
            // the actionStaffId used above to find the department node.
            EventSituationInfo curingSituation = curingSituationStaffMap.get(staffId);
            
            // 保存事件态势信息
            EventSituationSaveInfo curingSave = new EventSituationSaveInfo();
            // The type-3 record uses the same deadline and 80% notice arithmetic as
            // handleCommnadCenterDis. Its parent is the department node's id, not the root's.
            curingSave.setType(3);
            curingSave.setEventStatus(EventStatusEnum.WAIT_HANDLE.getIndex());
            curingSave.setEventNewestStatus(EventStatusEnum.WAIT_HANDLE.getIndex());
            curingSave.setIsCompleted(0);
            curingSave.setTimeStatus(1);
            curingSave.setOverdueTime(now.plusMinutes(during));
            curingSave.setNoticeTime(now.plusMinutes(new BigDecimal(during).multiply(new BigDecimal(0.8)).longValue()));
            curingSave.setUpdateTime(LocalDateTime.now());
            curingSave.setParentEventId(departmentSituation.getId());
            curingSave.setIsClosed(0);
            curingSave.setEventId(eventInfo.getEventId());
            curingSave.setOrgId(eventInfo.getOrgId());
            curingSave.setDepId(eventInfo.getDepId());
            curingSave.setStaffId(eventInfo.getStaffId());
            // This type-3 record comes first in the returned list, followed by the department
            // record.
            eventSituationSaveInfos.add(curingSave);
            
            // 适配部门事件态势实例数据
            if(curingSituation == null){
                curingSituation = new EventSituationInfo();
                curingSituations.add(curingSituation);

                curingSituation.setId(situationId);
                curingSituation.setType(3);
                curingSituation.setOrgId(eventInfo.getOrgId());
                curingSituation.setParentEventId(departmentSituation.getId());
                curingSituation.setEventNewestStatus(EventStatusEnum.WAIT_HANDLE.getIndex());
                curingSituation.setEventStatus(EventStatusEnum.WAIT_HANDLE.getIndex());
                curingSituation.setStaffId(eventInfo.getStaffId());
                curingSituation.setDepId(eventInfo.getDepId());


                curingSave.setCreateTime(LocalDateTime.now());
                curingSave.setId(situationId);
            }else{
                curingSituation.setEventNewestStatus(EventStatusEnum.WAIT_HANDLE.getIndex());
                curingSituation.setEventStatus(EventStatusEnum.WAIT_HANDLE.getIndex());
                curingSave.setId(curingSituation.getId());
            }


            // 调整部门事件态势数据
            EventSituationSaveInfo departmentSave = new EventSituationSaveInfo();

            departmentSave.setType(2);
            departmentSave.setId(departmentSituation.getId());
            departmentSave.setIsCompleted(1);
            departmentSave.setEventNewestStatus(EventStatusEnum.DISTRIBUTED.getIndex());
            departmentSave.setEventStatus(EventStatusEnum.DISTRIBUTED.getIndex());
            departmentSave.setUpdateTime(LocalDateTime.now());

            eventSituationSaveInfos.add(departmentSave);
            // The in-memory department node is updated after its record is built. The record holds
            // constants and no values copied from the node, so the order does not change the
            // outcome.
            departmentSituation.setEventStatus(EventStatusEnum.DISTRIBUTED.getIndex());
            departmentSituation.setEventNewestStatus(EventStatusEnum.DISTRIBUTED.getIndex());

        }else if( createType.equals(2)  && CollectionUtils.isEmpty(departmentSituations)){
            // The root moves straight to DISTRIBUTED, because in this path no type-2 node existed
            // beforehand to distribute from.
            eventSituationInfo.setEventStatus(EventStatusEnum.DISTRIBUTED.getIndex());
            eventSituationInfo.setEventNewestStatus(EventStatusEnum.DISTRIBUTED.getIndex());

            // 调整指挥中心事件态势数据
            EventSituationSaveInfo commandCenterSave = new EventSituationSaveInfo();
            // The root record is the first entry in this path's result. It is followed by the
            // department record and then the type-3 record.
            commandCenterSave.setId(eventSituationInfo.getId());
            commandCenterSave.setType(1);
            commandCenterSave.setEventStatus(EventStatusEnum.DISTRIBUTED.getIndex());
            commandCenterSave.setEventNewestStatus(EventStatusEnum.DISTRIBUTED.getIndex());
            commandCenterSave.setIsCompleted(1);
            commandCenterSave.setTimeStatus(1);
            commandCenterSave.setIsClosed(0);
            // Overdue and notice times for the root and department records both equal now, so
            // these records get no waiting window. Only the type-3 record below gets the
            // during-based deadline.
            commandCenterSave.setOverdueTime(now);
            commandCenterSave.setNoticeTime(now);
            commandCenterSave.setUpdateTime(now);
            // The root record copies its parent, department, org and staff fields from the root
            // node itself, not from eventInfo.
            commandCenterSave.setParentEventId(eventSituationInfo.getParentEventId());
            commandCenterSave.setEventId(eventInfo.getEventId());
            commandCenterSave.setDepId(eventSituationInfo.getDepId());
            commandCenterSave.setOrgId(eventSituationInfo.getOrgId());
            commandCenterSave.setStaffId(eventSituationInfo.getStaffId());

            eventSituationSaveInfos.add(commandCenterSave);

            // 获取部门所有事件态势信息
            Map<Long, EventSituationInfo> depEventSituationMap = new HashMap<>();
            // A fresh list is attached to the root when it has no children, so the department node
            // appended below becomes part of the tree.
            if(!CollectionUtils.isEmpty(departmentSituations)){
                depEventSituationMap.putAll(departmentSituations.stream().collect(Collectors.toMap(EventSituationInfo::getStaffId, t -> t )));
            }else{
                departmentSituations = new ArrayList<>();
                eventSituationInfo.setChildren(departmentSituations);
            }

            // 保存或者适配部门态势数据
            EventSituationSaveInfo depSave = new EventSituationSaveInfo();
            depSave.setType(2);
            depSave.setEventStatus(EventStatusEnum.DISTRIBUTED.getIndex());
            depSave.setEventNewestStatus(EventStatusEnum.DISTRIBUTED.getIndex());
            depSave.setIsCompleted(1);
            depSave.setTimeStatus(1);
            depSave.setIsClosed(0);
            depSave.setOverdueTime(now);
            depSave.setNoticeTime(now);
            depSave.setUpdateTime(now);
            depSave.setParentEventId(eventSituationInfo.getId());
            depSave.setEventId(eventInfo.getEventId());
            // The department record's dep, org and staff ids come from the actionStaff fields of
            // eventInfo. The type-3 record further down uses the plain depId, orgId and staffId
            // fields.
            depSave.setDepId(eventInfo.getActionStaffDepId());
            depSave.setOrgId(eventInfo.getActionStaffOrgId());
            depSave.setStaffId(eventInfo.getActionStaffId());
            eventSituationSaveInfos.add(depSave);
            // The department node is looked up by actionStaffId. When it is missing, a node is
            // created with actionStaffSituationId as its id, and its record gets a createTime.
            EventSituationInfo depEventSituation = depEventSituationMap.get(eventInfo.getActionStaffId());
            if(depEventSituation == null){
                depEventSituation = new EventSituationInfo();
                departmentSituations.add(depEventSituation);
                depEventSituation.setParentEventId(eventSituationInfo.getId());
                depEventSituation.setDepId(eventInfo.getActionStaffDepId());
                depEventSituation.setOrgId(eventInfo.getActionStaffOrgId());
                depEventSituation.setStaffId(eventInfo.getActionStaffId());
                depEventSituation.setId(eventInfo.getActionStaffSituationId());
                depEventSituation.setType(2);


                depSave.setCreateTime(now);
                depSave.setId(eventInfo.getActionStaffSituationId());
            }else{
                depSave.setId(depEventSituation.getId());
            }
            // The statuses are set after both paths so that a new node and an existing node both
            // end up DISTRIBUTED.
            depEventSituation.setEventNewestStatus(EventStatusEnum.DISTRIBUTED.getIndex());
            depEventSituation.setEventStatus(EventStatusEnum.DISTRIBUTED.getIndex());

            // 保存或者适配治理单位数据
            Long during = eventInfo.getDuring();
            Long situationId = eventInfo.getSituationId();
            List<EventSituationInfo> curingOrgSituations = depEventSituation.getChildren();
            Map<Long, EventSituationInfo> curingEventSituationMap = new HashMap<>();
            // A department node created just above has no children, so it gets a new list here.
            // Its type-3 node will therefore always be new in that case.
            if(!CollectionUtils.isEmpty(curingOrgSituations)){
                curingEventSituationMap.putAll(curingOrgSituations.stream().collect(Collectors.toMap(EventSituationInfo::getStaffId, t -> t )));
            }else{
                curingOrgSituations = new ArrayList<>();
                depEventSituation.setChildren(curingOrgSituations);
            }

            EventSituationSaveInfo curingSave = new EventSituationSaveInfo();
            curingSave.setType(3);
            curingSave.setEventStatus(EventStatusEnum.WAIT_HANDLE.getIndex());
            curingSave.setEventNewestStatus(EventStatusEnum.WAIT_HANDLE.getIndex());
            curingSave.setIsCompleted(0);
            curingSave.setTimeStatus(1);
            // The window arithmetic matches the first branch. For example, during 30 gives overdue
            // at now plus 30 minutes and notice at now plus 24.
            curingSave.setOverdueTime(now.plusMinutes(during));
            curingSave.setNoticeTime(now.plusMinutes(new BigDecimal(during).multiply(new BigDecimal(0.8)).longValue()));
            curingSave.setUpdateTime(LocalDateTime.now());
            curingSave.setParentEventId(depEventSituation.getId());
            curingSave.setIsClosed(0);
            curingSave.setEventId(eventInfo.getEventId());
            curingSave.setOrgId(eventInfo.getOrgId());
            curingSave.setDepId(eventInfo.getDepId());
            curingSave.setStaffId(eventInfo.getStaffId());


            eventSituationSaveInfos.add(curingSave);
            EventSituationInfo curingSituation = curingEventSituationMap.get(eventInfo.getStaffId());
            if(curingSituation == null){
                curingSituation = new EventSituationInfo();
                curingOrgSituations.add(curingSituation);
                curingSituation.setId(situationId);
                curingSituation.setType(3);
                curingSituation.setOrgId(eventInfo.getOrgId());
                curingSituation.setParentEventId(depEventSituation.getId());
                curingSituation.setStaffId(eventInfo.getStaffId());
                curingSituation.setDepId(eventInfo.getDepId());

                curingSave.setCreateTime(LocalDateTime.now());
                curingSave.setId(situationId);
            }else{
                curingSave.setId(curingSituation.getId());
            }
            // The status is set after both paths, so a reused type-3 node is reset to WAIT_HANDLE
            // just like a new one.
            curingSituation.setEventNewestStatus(EventStatusEnum.WAIT_HANDLE.getIndex());
            curingSituation.setEventStatus(EventStatusEnum.WAIT_HANDLE.getIndex());
        }else{
            // The root has no children and createType is not 2. Nothing has been changed at this
            // point, so the tree stays as it was.
            throw new UnifiedException("数据错误");
        }
        return eventSituationSaveInfos;
    }

    /**
     * Records that one department finished handling. The matching type-2 node and every one of its
     * type-3 children become HANDLED. The root's latest status becomes HANDLED, and the root's
     * main status becomes WAIT_CONFIRM once every type-2 child has finished. Records are returned
     * in this order: the type-3 children, the department, then the root.
     */
    public static List<EventSituationSaveInfo> handleDepartmentHandle(EventSituationInfo eventSituationInfo, DepartmentHandleEventInfo eventInfo){
        List<EventSituationSaveInfo> eventSituationSaveInfos = new ArrayList<>();
        List<EventSituationInfo> departmentSituations = eventSituationInfo.getChildren();
        if(!CollectionUtils.isEmpty(departmentSituations)){
            //获取部门事件态势信息
            EventSituationInfo departmentSituation = null;
            for(EventSituationInfo t : departmentSituations){
                // The match needs type 2 and both depId and staffId to equal the event's values.
                // handleDepartmentReturn and handleDepartmentConfirm match on staffId only.
                if(t.getType().equals(2) && t.getDepId().equals(eventInfo.getDepId()) && t.getStaffId().equals(eventInfo.getStaffId())){
                    departmentSituation = t;
                    break;
                }
            }
            // Nothing has been changed before this throw, so a failed lookup leaves the tree
            // untouched.
            if(departmentSituation == null){
                throw new UnifiedException("数据错误");
            }

            // 修改部门和治理单位的事件态势数据
            List<EventSituationInfo> curingSituations = departmentSituation.getChildren();
            if(!CollectionUtils.isEmpty(curingSituations)){
                // Every type-3 child is marked HANDLED, whatever its own previous status, and each
                // one adds its own record with isCompleted set to 1.
                curingSituations.forEach((t)-> {
                    t.setEventStatus(EventStatusEnum.HANDLED.getIndex());
                    t.setEventNewestStatus(EventStatusEnum.HANDLED.getIndex());

                    EventSituationSaveInfo curingSituationSave = new EventSituationSaveInfo();
                    curingSituationSave.setId(t.getId());
                    curingSituationSave.setIsCompleted(1);
                    curingSituationSave.setEventNewestStatus(EventStatusEnum.HANDLED.getIndex());
                    curingSituationSave.setEventStatus(EventStatusEnum.HANDLED.getIndex());
                    curingSituationSave.setUpdateTime(LocalDateTime.now());
                    eventSituationSaveInfos.add(curingSituationSave);
                });
            }
            departmentSituation.setEventStatus(EventStatusEnum.HANDLED.getIndex());
            departmentSituation.setEventNewestStatus(EventStatusEnum.HANDLED.getIndex());
            EventSituationSaveInfo departmentSituationSave = new EventSituationSaveInfo();
            departmentSituationSave.setId(departmentSituation.getId());
            departmentSituationSave.setIsCompleted(1);
            departmentSituationSave.setEventNewestStatus(EventStatusEnum.HANDLED.getIndex());
            departmentSituationSave.setEventStatus(EventStatusEnum.HANDLED.getIndex());
            departmentSituationSave.setUpdateTime(LocalDateTime.now());

            eventSituationSaveInfos.add(departmentSituationSave);
            // The root's latest status always records this action. The root's main status only
            // moves when the aggregate check below succeeds.
            eventSituationInfo.setEventNewestStatus(EventStatusEnum.HANDLED.getIndex());
            
            // 判断其他部门的情况从而决定是否设置成待签核
            boolean allDepartmentHandle = true;
            // Every child of the root is checked, not only type-2 ones. A child counts as finished
            // when its status is HANDLED, RETURN or CONFIRMED. For example, with A now HANDLED, B
            // RETURN and C DISTRIBUTED, the result is false and the root's main status stays as it
            // was. A null status throws NullPointerException.
            for(EventSituationInfo t : departmentSituations){
                if(!t.getEventStatus().equals(EventStatusEnum.HANDLED.getIndex()) && !t.getEventStatus().equals(EventStatusEnum.RETURN.getIndex()) && !t.getEventStatus().equals(EventStatusEnum.CONFIRMED.getIndex())){
                    allDepartmentHandle = false;
                    break;
                }
            }
            if(allDepartmentHandle){
                eventSituationInfo.setEventStatus(EventStatusEnum.WAIT_CONFIRM.getIndex());
            }

            // The root record copies the root's current statuses. It therefore carries
            // WAIT_CONFIRM when every department has finished, and the previous main status
            // otherwise.
            EventSituationSaveInfo commandCenterSituationSave = new EventSituationSaveInfo();
            commandCenterSituationSave.setId(eventSituationInfo.getId());
            commandCenterSituationSave.setIsCompleted(1);
            commandCenterSituationSave.setType(eventSituationInfo.getType());
            commandCenterSituationSave.setEventNewestStatus(eventSituationInfo.getEventNewestStatus());
            commandCenterSituationSave.setEventStatus(eventSituationInfo.getEventStatus());
            commandCenterSituationSave.setUpdateTime(LocalDateTime.now());
            eventSituationSaveInfos.add(commandCenterSituationSave);
        }else{
            throw new UnifiedException("数据错误");
        }
        return eventSituationSaveInfos;
    }


    /**
     * Records that one department returned the event. The type-2 node matched by staffId and all
     * of its type-3 children become RETURN. The root's latest status becomes RETURN, and its main
     * status becomes WAIT_CONFIRM if every department has now finished.
     */
    public static List<EventSituationSaveInfo> handleDepartmentReturn(EventSituationInfo eventSituationInfo, DepartmentReturnEventInfo eventInfo){
        List<EventSituationSaveInfo> eventSituationSaveInfos = new ArrayList<>();
        List<EventSituationInfo> departmentSituations = eventSituationInfo.getChildren();
        if(!CollectionUtils.isEmpty(departmentSituations)){
            EventSituationInfo departmentSituation = null;
            for(EventSituationInfo t : departmentSituations){
                // Only type and staffId are compared here. Under this rule, the first type-2 child
                // belonging to the staff is the one that gets returned.
                if(t.getType().equals(2) && t.getStaffId().equals(eventInfo.getStaffId())){
                    departmentSituation = t;
                    break;
                }
            }
            if(departmentSituation == null){
                throw new UnifiedException("数据错误");
            }

            List<EventSituationInfo> curingSituations = departmentSituation.getChildren();
            if(!CollectionUtils.isEmpty(curingSituations)){
                // Each type-3 child is forced to RETURN and adds a record with isCompleted set to
                // 1, even if it had already been HANDLED.
                curingSituations.forEach((t)-> {
                    t.setEventStatus(EventStatusEnum.RETURN.getIndex());
                    t.setEventNewestStatus(EventStatusEnum.RETURN.getIndex());

                    EventSituationSaveInfo curingSituationSave = new EventSituationSaveInfo();
                    curingSituationSave.setId(t.getId());
                    curingSituationSave.setIsCompleted(1);
                    curingSituationSave.setEventNewestStatus(EventStatusEnum.RETURN.getIndex());
                    curingSituationSave.setEventStatus(EventStatusEnum.RETURN.getIndex());
                    curingSituationSave.setUpdateTime(LocalDateTime.now());
                    eventSituationSaveInfos.add(curingSituationSave);
                });
            }
            departmentSituation.setEventStatus(EventStatusEnum.RETURN.getIndex());
            departmentSituation.setEventNewestStatus(EventStatusEnum.RETURN.getIndex());
            EventSituationSaveInfo departmentSituationSave = new EventSituationSaveInfo();
            departmentSituationSave.setId(departmentSituation.getId());
            departmentSituationSave.setIsCompleted(1);
            departmentSituationSave.setEventNewestStatus(EventStatusEnum.RETURN.getIndex());
            departmentSituationSave.setEventStatus(EventStatusEnum.RETURN.getIndex());
            departmentSituationSave.setUpdateTime(LocalDateTime.now());

            eventSituationSaveInfos.add(departmentSituationSave);
            // RETURN becomes the root's latest status no matter what the aggregate check below
            // decides.
            eventSituationInfo.setEventNewestStatus(EventStatusEnum.RETURN.getIndex());

             // 判断其他部门的情况从而决定是否设置成待签核
             boolean allDepartmentHandle = true;
             // RETURN counts as finished in this check. So when the department that returns is the
             // last one still open, its return moves the root to WAIT_CONFIRM.
             for(EventSituationInfo t : departmentSituations){
                 if(!t.getEventStatus().equals(EventStatusEnum.HANDLED.getIndex()) && !t.getEventStatus().equals(EventStatusEnum.RETURN.getIndex()) && !t.getEventStatus().equals(EventStatusEnum.CONFIRMED.getIndex())){
                     allDepartmentHandle = false;
                     break;
                 }
             }
             if(allDepartmentHandle){
                 eventSituationInfo.setEventStatus(EventStatusEnum.WAIT_CONFIRM.getIndex());
             }
 
             EventSituationSaveInfo commandCenterSituationSave = new EventSituationSaveInfo();
             commandCenterSituationSave.setId(eventSituationInfo.getId());
             commandCenterSituationSave.setIsCompleted(1);
             commandCenterSituationSave.setType(eventSituationInfo.getType());
             commandCenterSituationSave.setEventNewestStatus(eventSituationInfo.getEventNewestStatus());
             commandCenterSituationSave.setEventStatus(eventSituationInfo.getEventStatus());
             commandCenterSituationSave.setUpdateTime(LocalDateTime.now());
             eventSituationSaveInfos.add(commandCenterSituationSave);

        }else{
            throw new UnifiedException("数据错误");
        }

        return eventSituationSaveInfos;
    }

    /**
     * Records that one department confirmed. Only the matched type-2 node changes, becoming
     * CONFIRMED; its type-3 children keep their statuses. The root's latest status becomes
     * CONFIRMED, and the same all-finished check may move its main status to WAIT_CONFIRM.
     */
    public static List<EventSituationSaveInfo> handleDepartmentConfirm(EventSituationInfo eventSituationInfo, DepartmentConfirmEventInfo eventInfo){
        List<EventSituationSaveInfo> eventSituationSaveInfos = new ArrayList<>();
        List<EventSituationInfo> departmentSituations = eventSituationInfo.getChildren();
        if(!CollectionUtils.isEmpty(departmentSituations)){
            EventSituationInfo departmentSituation = null;
            for(EventSituationInfo t : departmentSituations){
                if(t.getType().equals(2) && t.getStaffId().equals(eventInfo.getStaffId())){
                    departmentSituation = t;
                    break;
                }
            }
            if(departmentSituation == null){
                throw new UnifiedException("数据错误");
            }

            departmentSituation.setEventStatus(EventStatusEnum.CONFIRMED.getIndex());
            departmentSituation.setEventNewestStatus(EventStatusEnum.CONFIRMED.getIndex());
            EventSituationSaveInfo departmentSituationSave = new EventSituationSaveInfo();
            departmentSituationSave.setId(departmentSituation.getId());
            // This method sets confirmCompleted instead of isCompleted, so the department record
            // leaves the completion flag unset.
            departmentSituationSave.setConfirmCompleted(1);
            departmentSituationSave.setEventNewestStatus(departmentSituation.getEventNewestStatus());
            departmentSituationSave.setEventStatus(departmentSituation.getEventStatus());
            departmentSituationSave.setUpdateTime(LocalDateTime.now());
            eventSituationSaveInfos.add(departmentSituationSave);

            // The root's latest status becomes CONFIRMED before the check. The check itself only
            // reads the children's main statuses.
            eventSituationInfo.setEventNewestStatus(EventStatusEnum.CONFIRMED.getIndex());

            // 判断其他部门的情况从而决定是否设置成待签核
            boolean allDepartmentHandle = true;
            for(EventSituationInfo t : departmentSituations){
                if(!t.getEventStatus().equals(EventStatusEnum.HANDLED.getIndex()) && !t.getEventStatus().equals(EventStatusEnum.RETURN.getIndex()) && !t.getEventStatus().equals(EventStatusEnum.CONFIRMED.getIndex())){
                    allDepartmentHandle = false;
                    break;
                }
            }
            if(allDepartmentHandle){
                eventSituationInfo.setEventStatus(EventStatusEnum.WAIT_CONFIRM.getIndex());
            }

            // Unlike the handle and return methods, this root record carries no type and no
            // isCompleted. It holds only the id, the two statuses and the update time.
            EventSituationSaveInfo commandCenterSituationSave = new EventSituationSaveInfo();
            commandCenterSituationSave.setId(eventSituationInfo.getId());
            commandCenterSituationSave.setEventNewestStatus(eventSituationInfo.getEventNewestStatus());
            commandCenterSituationSave.setEventStatus(eventSituationInfo.getEventStatus());
            commandCenterSituationSave.setUpdateTime(LocalDateTime.now());
            eventSituationSaveInfos.add(commandCenterSituationSave);
        }else{
            throw new UnifiedException("数据错误");
        }

        return eventSituationSaveInfos;
    }


    /**
     * Records that one type-3 node handled the event. The node is found by orgId and staffId
     * anywhere under the root and becomes HANDLED. Once all of its siblings are HANDLED or RETURN,
     * its parent department moves to WAIT_CONFIRM if createType is 1, and to WAIT_FINISH
     * otherwise. The root is left alone. Two records are returned: the type-3 node's, then its
     * department's.
     */
    public static List<EventSituationSaveInfo> handleCuringOrgHandle(EventSituationInfo eventSituationInfo, CuringOrgHandleEventInfo eventInfo, Integer createType){
        List<EventSituationSaveInfo> eventSituationSaveInfos = new ArrayList<>();
        List<EventSituationInfo> departmentSituations = eventSituationInfo.getChildren();
        EventSituationInfo departmentSituation = null;
        EventSituationInfo curingOrgSituation = null;
        if(!CollectionUtils.isEmpty(departmentSituations)){
            // The inner break only leaves the loop over type-3 nodes. The check after it stops the
            // outer loop at the first department that holds a match. Departments with null or
            // empty children lists are skipped.
            for(EventSituationInfo depItem : departmentSituations ){
                List<EventSituationInfo> curingOrgItems = depItem.getChildren();
                if(!CollectionUtils.isEmpty(curingOrgItems)){
                    for(EventSituationInfo curingOrgItem : curingOrgItems ){
                        // The match compares orgId and staffId, not type. A null orgId or staffId
                        // on a node throws NullPointerException.
                        if(curingOrgItem.getOrgId().equals(eventInfo.getOrgId()) && curingOrgItem.getStaffId().equals(eventInfo.getStaffId())){
                            curingOrgSituation = curingOrgItem;
                            break;
                        }
                    }
                    if(curingOrgSituation != null){
                        departmentSituation = depItem;
                        break;
                    }
                }
            }
            // The two variables are always set together, so this condition simply asks whether a
            // match was found. When none was found, nothing has been changed.
            if(departmentSituation != null && curingOrgSituation != null){
                curingOrgSituation.setEventStatus(EventStatusEnum.HANDLED.getIndex());
                curingOrgSituation.setEventNewestStatus(EventStatusEnum.HANDLED.getIndex());

                EventSituationSaveInfo curingSituationSave = new EventSituationSaveInfo();

                curingSituationSave.setId(curingOrgSituation.getId());
                curingSituationSave.setIsCompleted(1);
                curingSituationSave.setEventNewestStatus(EventStatusEnum.HANDLED.getIndex());
                curingSituationSave.setEventStatus(EventStatusEnum.HANDLED.getIndex());
                curingSituationSave.setUpdateTime(LocalDateTime.now());

                eventSituationSaveInfos.add(curingSituationSave);

                // Siblings count as finished only when they are HANDLED or RETURN. CONFIRMED does
                // not count here, unlike in the root-level check used by the department methods.
                boolean allDepartmentChildHandled = true;
                // This children list cannot be null, because the match was just found inside it.
                for(EventSituationInfo t : departmentSituation.getChildren()){
                    if(!t.getEventStatus().equals(EventStatusEnum.HANDLED.getIndex()) && !t.getEventStatus().equals(EventStatusEnum.RETURN.getIndex())){
                        allDepartmentChildHandled = false;
                        break;
                    }
                }
                if(allDepartmentChildHandled){
                    // createType is read only once all siblings have finished. A null value throws
                    // NullPointerException at that point. For example, with two siblings both
                    // HANDLED and createType 1, the department becomes WAIT_CONFIRM; with
                    // createType 2, it becomes WAIT_FINISH.
                    if(createType.equals(1)){
                        departmentSituation.setEventNewestStatus(EventStatusEnum.WAIT_CONFIRM.getIndex());
                        departmentSituation.setEventStatus(EventStatusEnum.WAIT_CONFIRM.getIndex());
                    }else{
                        departmentSituation.setEventNewestStatus(EventStatusEnum.WAIT_FINISH.getIndex());
                        departmentSituation.setEventStatus(EventStatusEnum.WAIT_FINISH.getIndex());
                    }

                }
                // The department record is always emitted. While siblings are still open, it
                // simply repeats the department's unchanged statuses with isCompleted set to 1.
                EventSituationSaveInfo departmentSituationSave = new EventSituationSaveInfo();
                departmentSituationSave.setId(departmentSituation.getId());
                departmentSituationSave.setIsCompleted(1);
                departmentSituationSave.setEventNewestStatus(departmentSituation.getEventNewestStatus());
                departmentSituationSave.setEventStatus(departmentSituation.getEventStatus());
                departmentSituationSave.setUpdateTime(LocalDateTime.now());
                eventSituationSaveInfos.add(departmentSituationSave);
            }else{
                throw new UnifiedException("数据错误");
            }

        }else{
            throw new UnifiedException("数据错误");
        }

        return eventSituationSaveInfos;
    }


    /**
     * Records that one type-3 node replied. It uses the same lookup, sibling check and createType
     * rule as handleCuringOrgHandle, but the matched node becomes RETURN instead of HANDLED.
     */
    public static List<EventSituationSaveInfo> handleCuringOrgReply(EventSituationInfo eventSituationInfo, CuringOrgReplyEventInfo eventInfo, Integer createType){
        List<EventSituationSaveInfo> eventSituationSaveInfos = new ArrayList<>();
        List<EventSituationInfo> departmentSituations = eventSituationInfo.getChildren();
        EventSituationInfo departmentSituation = null;
        EventSituationInfo curingOrgSituation = null;
        if(!CollectionUtils.isEmpty(departmentSituations)){
            for(EventSituationInfo depItem : departmentSituations ){
                List<EventSituationInfo> curingOrgItems = depItem.getChildren();
                if(!CollectionUtils.isEmpty(curingOrgItems)){
                    for(EventSituationInfo curingOrgItem : curingOrgItems ){
                        if(curingOrgItem.getOrgId().equals(eventInfo.getOrgId()) && curingOrgItem.getStaffId().equals(eventInfo.getStaffId())){
                            curingOrgSituation = curingOrgItem;
                            break;
                        }
                    }
                    if(curingOrgSituation != null){
                        departmentSituation = depItem;
                        break;
                    }
                }
            }
            if(departmentSituation != null && curingOrgSituation != null){
                // RETURN also counts as finished in the sibling check below. So a reply from the
                // last open sibling can move the department to WAIT_CONFIRM or WAIT_FINISH.
                curingOrgSituation.setEventStatus(EventStatusEnum.RETURN.getIndex());
                curingOrgSituation.setEventNewestStatus(EventStatusEnum.RETURN.getIndex());

                EventSituationSaveInfo curingSituationSave = new EventSituationSaveInfo();

                curingSituationSave.setId(curingOrgSituation.getId());
                curingSituationSave.setIsCompleted(1);
                curingSituationSave.setEventNewestStatus(EventStatusEnum.RETURN.getIndex());
                curingSituationSave.setEventStatus(EventStatusEnum.RETURN.getIndex());
                curingSituationSave.setUpdateTime(LocalDateTime.now());

                eventSituationSaveInfos.add(curingSituationSave);

                // The finished test is the same as in handleCuringOrgHandle: only HANDLED and
                // RETURN count, and CONFIRMED does not.
                boolean allDepartmentChildHandled = true;
                for(EventSituationInfo t : departmentSituation.getChildren()){
                    if(!t.getEventStatus().equals(EventStatusEnum.HANDLED.getIndex()) && !t.getEventStatus().equals(EventStatusEnum.RETURN.getIndex())){
                        allDepartmentChildHandled = false;
                        break;
                    }
                }
                if(allDepartmentChildHandled){
                    if(createType.equals(1)){
                        departmentSituation.setEventNewestStatus(EventStatusEnum.WAIT_CONFIRM.getIndex());
                        departmentSituation.setEventStatus(EventStatusEnum.WAIT_CONFIRM.getIndex());
                    }else{
                        departmentSituation.setEventNewestStatus(EventStatusEnum.WAIT_FINISH.getIndex());
                        departmentSituation.setEventStatus(EventStatusEnum.WAIT_FINISH.getIndex());
                    }

                }

                EventSituationSaveInfo departmentSituationSave = new EventSituationSaveInfo();
                departmentSituationSave.setId(departmentSituation.getId());
                departmentSituationSave.setIsCompleted(1);
                departmentSituationSave.setEventNewestStatus(departmentSituation.getEventNewestStatus());
                departmentSituationSave.setEventStatus(departmentSituation.getEventStatus());
                departmentSituationSave.setUpdateTime(LocalDateTime.now());
                eventSituationSaveInfos.add(departmentSituationSave);
            }else{
                throw new UnifiedException("数据错误");
            }

        }else{
            throw new UnifiedException("数据错误");
        }

        return eventSituationSaveInfos;
    }

    /**
     * Closes the whole tree. The root, every department and every type-3 node become CLOSE
     * whatever their previous state, and each one adds a record with isCompleted set to 1. The
     * root record comes first; after it, each department's type-3 records are followed by that
     * department's own record.
     */
    public static List<EventSituationSaveInfo> commandCenterClose(EventSituationInfo eventSituationInfo, CommandCenterCloseEventInfo eventInfo){
        List<EventSituationSaveInfo> eventSituationSaveInfos = new ArrayList<>();

        eventSituationInfo.setEventStatus(EventStatusEnum.CLOSE.getIndex());
        eventSituationInfo.setEventNewestStatus(EventStatusEnum.CLOSE.getIndex());

        EventSituationSaveInfo commandCenterSituationSave = new EventSituationSaveInfo();
        commandCenterSituationSave.setId(eventSituationInfo.getId());
        commandCenterSituationSave.setIsCompleted(1);
        commandCenterSituationSave.setEventNewestStatus(eventSituationInfo.getEventNewestStatus());
        commandCenterSituationSave.setEventStatus(eventSituationInfo.getEventStatus());
        commandCenterSituationSave.setUpdateTime(LocalDateTime.now());
        eventSituationSaveInfos.add(commandCenterSituationSave);

        // A root with a null or empty children list returns only the root's record.
        List<EventSituationInfo> departmentSituations = eventSituationInfo.getChildren();
        if(!CollectionUtils.isEmpty(departmentSituations)){
            for(EventSituationInfo depItem : departmentSituations){
                List<EventSituationInfo> curingOrgItems = depItem.getChildren();
                if(!CollectionUtils.isEmpty(curingOrgItems)){
                    for(EventSituationInfo curingOrgItem : curingOrgItems ){
                        curingOrgItem.setEventStatus(EventStatusEnum.CLOSE.getIndex());
                        curingOrgItem.setEventNewestStatus(EventStatusEnum.CLOSE.getIndex());

                        EventSituationSaveInfo curingSituationSave = new EventSituationSaveInfo();

                        curingSituationSave.setId(curingOrgItem.getId());
                        curingSituationSave.setIsCompleted(1);
                        // The record copies the node's status after it was set on the line above,
                        // so its value is always CLOSE.
                        curingSituationSave.setEventNewestStatus( curingOrgItem.getEventNewestStatus());
                        curingSituationSave.setEventStatus(curingOrgItem.getEventStatus());
                        curingSituationSave.setUpdateTime(LocalDateTime.now());

                        eventSituationSaveInfos.add(curingSituationSave);
                    }
                }
                depItem.setEventNewestStatus(EventStatusEnum.CLOSE.getIndex());
                depItem.setEventStatus(EventStatusEnum.CLOSE.getIndex());

                EventSituationSaveInfo departmentSituationSave = new EventSituationSaveInfo();
                departmentSituationSave.setId(depItem.getId());
                departmentSituationSave.setIsCompleted(1);
                departmentSituationSave.setEventNewestStatus(depItem.getEventNewestStatus());
                departmentSituationSave.setEventStatus(depItem.getEventStatus());
                departmentSituationSave.setUpdateTime(LocalDateTime.now());
                eventSituationSaveInfos.add(departmentSituationSave);
            }
        }

        return eventSituationSaveInfos;
    }

    /**
     * Finishes the tree from the root. The root becomes FINISHED. A creator node in WAIT_CONFIRM
     * becomes ADDED. Type-3 nodes still in WAIT_HANDLE become FINISHED. Departments in WAIT_HANDLE
     * become FINISHED, and departments in WAIT_CONFIRM go back to DISTRIBUTED. Nodes in any other
     * status keep it and produce no record.
     */
    public static List<EventSituationSaveInfo> commandCenterFinish(EventSituationInfo eventSituationInfo, EventSituationInfo creatorEventSituationInfo){
        List<EventSituationSaveInfo> eventSituationSaveInfos = new ArrayList<>();

        eventSituationInfo.setEventStatus(EventStatusEnum.FINISHED.getIndex());
        eventSituationInfo.setEventNewestStatus(EventStatusEnum.FINISHED.getIndex());

        EventSituationSaveInfo commandCenterSituationSave = new EventSituationSaveInfo();
        commandCenterSituationSave.setId(eventSituationInfo.getId());
        commandCenterSituationSave.setIsCompleted(1);
        commandCenterSituationSave.setEventNewestStatus(eventSituationInfo.getEventNewestStatus());
        commandCenterSituationSave.setEventStatus(eventSituationInfo.getEventStatus());
        commandCenterSituationSave.setUpdateTime(LocalDateTime.now());
        eventSituationSaveInfos.add(commandCenterSituationSave);

        // The creator node is optional. It is changed only when it is non-null and its main status
        // is WAIT_CONFIRM; otherwise no creator record is added.
        if(creatorEventSituationInfo != null && creatorEventSituationInfo.getEventStatus().equals(EventStatusEnum.WAIT_CONFIRM.getIndex())){
            creatorEventSituationInfo.setEventStatus(EventStatusEnum.ADDED.getIndex());
            creatorEventSituationInfo.setEventNewestStatus(EventStatusEnum.ADDED.getIndex());

            EventSituationSaveInfo creatorSituationSave = new EventSituationSaveInfo();
            creatorSituationSave.setId(creatorEventSituationInfo.getId());
            creatorSituationSave.setIsCompleted(1);
            creatorSituationSave.setEventNewestStatus(creatorEventSituationInfo.getEventNewestStatus());
            creatorSituationSave.setEventStatus(creatorEventSituationInfo.getEventStatus());
            creatorSituationSave.setUpdateTime(LocalDateTime.now());
            eventSituationSaveInfos.add(creatorSituationSave);
        }

        List<EventSituationInfo> departmentSituations = eventSituationInfo.getChildren();
        if(!CollectionUtils.isEmpty(departmentSituations)){
            for(EventSituationInfo depItem : departmentSituations){
                List<EventSituationInfo> curingOrgItems = depItem.getChildren();
                if(!CollectionUtils.isEmpty(curingOrgItems)){
                    for(EventSituationInfo curingOrgItem : curingOrgItems ){
                        // Only nodes still waiting are closed out. A type-3 node that is HANDLED
                        // or RETURN keeps its status and produces no record.
                        if(curingOrgItem.getEventStatus().equals(EventStatusEnum.WAIT_HANDLE.getIndex())){
                            curingOrgItem.setEventStatus(EventStatusEnum.FINISHED.getIndex());
                            curingOrgItem.setEventNewestStatus(EventStatusEnum.FINISHED.getIndex());

                            EventSituationSaveInfo curingSituationSave = new EventSituationSaveInfo();

                            curingSituationSave.setId(curingOrgItem.getId());
                            curingSituationSave.setIsCompleted(1);
                            curingSituationSave.setEventNewestStatus( curingOrgItem.getEventNewestStatus());
                            curingSituationSave.setEventStatus(curingOrgItem.getEventStatus());
                            curingSituationSave.setUpdateTime(LocalDateTime.now());

                            eventSituationSaveInfos.add(curingSituationSave);
                        }

                    }
                }
                // This is a per-department decision. For example, a department in WAIT_HANDLE
                // becomes FINISHED, one in WAIT_CONFIRM becomes DISTRIBUTED, and one in
                // WAIT_FINISH is left untouched by this method.
                if(depItem.getEventStatus().equals(EventStatusEnum.WAIT_HANDLE.getIndex())){
                    depItem.setEventNewestStatus(EventStatusEnum.FINISHED.getIndex());
                    depItem.setEventStatus(EventStatusEnum.FINISHED.getIndex());

                    EventSituationSaveInfo departmentSituationSave = new EventSituationSaveInfo();
                    departmentSituationSave.setId(depItem.getId());
                    departmentSituationSave.setIsCompleted(1);
                    departmentSituationSave.setEventNewestStatus(depItem.getEventNewestStatus());
                    departmentSituationSave.setEventStatus(depItem.getEventStatus());
                    departmentSituationSave.setUpdateTime(LocalDateTime.now());
                    eventSituationSaveInfos.add(departmentSituationSave);
                }else if(depItem.getEventStatus().equals(EventStatusEnum.WAIT_CONFIRM.getIndex())){
                    depItem.setEventNewestStatus(EventStatusEnum.DISTRIBUTED.getIndex());
                    depItem.setEventStatus(EventStatusEnum.DISTRIBUTED.getIndex());

                    EventSituationSaveInfo departmentSituationSave = new EventSituationSaveInfo();
                    departmentSituationSave.setId(depItem.getId());
                    departmentSituationSave.setIsCompleted(1);
                    departmentSituationSave.setEventNewestStatus(depItem.getEventNewestStatus());
                    departmentSituationSave.setEventStatus(depItem.getEventStatus());
                    departmentSituationSave.setUpdateTime(LocalDateTime.now());
                    eventSituationSaveInfos.add(departmentSituationSave);
                }

            }
        }

        return eventSituationSaveInfos;
    }

    /**
     * Works the same way as commandCenterFinish, with one extra rule: a department in WAIT_FINISH
     * also becomes FINISHED. That is the status handleCuringOrgHandle and handleCuringOrgReply set
     * when createType is not 1.
     */
    public static List<EventSituationSaveInfo> departmentFinish(EventSituationInfo eventSituationInfo, EventSituationInfo creatorEventSituationInfo){
        List<EventSituationSaveInfo> eventSituationSaveInfos = new ArrayList<>();

        eventSituationInfo.setEventStatus(EventStatusEnum.FINISHED.getIndex());
        eventSituationInfo.setEventNewestStatus(EventStatusEnum.FINISHED.getIndex());

        EventSituationSaveInfo commandCenterSituationSave = new EventSituationSaveInfo();
        commandCenterSituationSave.setId(eventSituationInfo.getId());
        commandCenterSituationSave.setIsCompleted(1);
        commandCenterSituationSave.setEventNewestStatus(eventSituationInfo.getEventNewestStatus());
        commandCenterSituationSave.setEventStatus(eventSituationInfo.getEventStatus());
        commandCenterSituationSave.setUpdateTime(LocalDateTime.now());
        eventSituationSaveInfos.add(commandCenterSituationSave);

        // The creator rule is the same as in commandCenterFinish: only a non-null creator in
        // WAIT_CONFIRM becomes ADDED.
        if(creatorEventSituationInfo != null && creatorEventSituationInfo.getEventStatus().equals(EventStatusEnum.WAIT_CONFIRM.getIndex())){
            creatorEventSituationInfo.setEventStatus(EventStatusEnum.ADDED.getIndex());
            creatorEventSituationInfo.setEventNewestStatus(EventStatusEnum.ADDED.getIndex());

            EventSituationSaveInfo creatorSituationSave = new EventSituationSaveInfo();
            creatorSituationSave.setId(creatorEventSituationInfo.getId());
            creatorSituationSave.setIsCompleted(1);
            creatorSituationSave.setEventNewestStatus(creatorEventSituationInfo.getEventNewestStatus());
            creatorSituationSave.setEventStatus(creatorEventSituationInfo.getEventStatus());
            creatorSituationSave.setUpdateTime(LocalDateTime.now());
            eventSituationSaveInfos.add(creatorSituationSave);
        }

        List<EventSituationInfo> departmentSituations = eventSituationInfo.getChildren();
        if(!CollectionUtils.isEmpty(departmentSituations)){
            for(EventSituationInfo depItem : departmentSituations){
                List<EventSituationInfo> curingOrgItems = depItem.getChildren();
                if(!CollectionUtils.isEmpty(curingOrgItems)){
                    for(EventSituationInfo curingOrgItem : curingOrgItems ){
                        // Only type-3 nodes in WAIT_HANDLE are finished. All others keep their
                        // status and produce no record.
                        if(curingOrgItem.getEventStatus().equals(EventStatusEnum.WAIT_HANDLE.getIndex())){
                            curingOrgItem.setEventStatus(EventStatusEnum.FINISHED.getIndex());
                            curingOrgItem.setEventNewestStatus(EventStatusEnum.FINISHED.getIndex());

                            EventSituationSaveInfo curingSituationSave = new EventSituationSaveInfo();

                            curingSituationSave.setId(curingOrgItem.getId());
                            curingSituationSave.setIsCompleted(1);
                            curingSituationSave.setEventNewestStatus( curingOrgItem.getEventNewestStatus());
                            curingSituationSave.setEventStatus(curingOrgItem.getEventStatus());
                            curingSituationSave.setUpdateTime(LocalDateTime.now());

                            eventSituationSaveInfos.add(curingSituationSave);
                        }
                    }
                }
                // The department checks run in this order: WAIT_HANDLE, then WAIT_CONFIRM, then
                // WAIT_FINISH. A department in any other status produces no record.
                if(depItem.getEventStatus().equals(EventStatusEnum.WAIT_HANDLE.getIndex())){
                    depItem.setEventNewestStatus(EventStatusEnum.FINISHED.getIndex());
                    depItem.setEventStatus(EventStatusEnum.FINISHED.getIndex());

                    EventSituationSaveInfo departmentSituationSave = new EventSituationSaveInfo();
                    departmentSituationSave.setId(depItem.getId());
                    departmentSituationSave.setIsCompleted(1);
                    departmentSituationSave.setEventNewestStatus(depItem.getEventNewestStatus());
                    departmentSituationSave.setEventStatus(depItem.getEventStatus());
                    departmentSituationSave.setUpdateTime(LocalDateTime.now());
                    eventSituationSaveInfos.add(departmentSituationSave);
                }else if(depItem.getEventStatus().equals(EventStatusEnum.WAIT_CONFIRM.getIndex())){
                    depItem.setEventNewestStatus(EventStatusEnum.DISTRIBUTED.getIndex());
                    depItem.setEventStatus(EventStatusEnum.DISTRIBUTED.getIndex());

                    EventSituationSaveInfo departmentSituationSave = new EventSituationSaveInfo();
                    departmentSituationSave.setId(depItem.getId());
                    departmentSituationSave.setIsCompleted(1);
                    departmentSituationSave.setEventNewestStatus(depItem.getEventNewestStatus());
                    departmentSituationSave.setEventStatus(depItem.getEventStatus());
                    departmentSituationSave.setUpdateTime(LocalDateTime.now());
                    eventSituationSaveInfos.add(departmentSituationSave);
                }else if(depItem.getEventStatus().equals(EventStatusEnum.WAIT_FINISH.getIndex())){
                    depItem.setEventNewestStatus(EventStatusEnum.FINISHED.getIndex());
                    depItem.setEventStatus(EventStatusEnum.FINISHED.getIndex());

                    EventSituationSaveInfo departmentSituationSave = new EventSituationSaveInfo();
                    departmentSituationSave.setId(depItem.getId());
                    departmentSituationSave.setIsCompleted(1);
                    departmentSituationSave.setEventNewestStatus(depItem.getEventNewestStatus());
                    departmentSituationSave.setEventStatus(depItem.getEventStatus());
                    departmentSituationSave.setUpdateTime(LocalDateTime.now());
                    eventSituationSaveInfos.add(departmentSituationSave);
                }

            }
        }

        return eventSituationSaveInfos;
    }

    /**
     * Confirms at the root. The root becomes CONFIRMED with confirmCompleted set to 1, and the
     * creator node is moved to WAIT_CONFIRM with confirmCompleted set to 0. The creator is used
     * without a null check, so a null one throws NullPointerException after the root has already
     * been changed.
     */
    public static List<EventSituationSaveInfo> commandCenterConfirm(EventSituationInfo eventSituationInfo, EventSituationInfo creatorEventSituationInfo){
        List<EventSituationSaveInfo> eventSituationSaveInfos = new ArrayList<>();

        eventSituationInfo.setEventStatus(EventStatusEnum.CONFIRMED.getIndex());
        eventSituationInfo.setEventNewestStatus(EventStatusEnum.CONFIRMED.getIndex());

        EventSituationSaveInfo commandCenterSituationSave = new EventSituationSaveInfo();
        commandCenterSituationSave.setId(eventSituationInfo.getId());
        commandCenterSituationSave.setConfirmCompleted(1);
        commandCenterSituationSave.setEventNewestStatus(eventSituationInfo.getEventNewestStatus());
        commandCenterSituationSave.setEventStatus(eventSituationInfo.getEventStatus());
        commandCenterSituationSave.setUpdateTime(LocalDateTime.now());
        eventSituationSaveInfos.add(commandCenterSituationSave);

        creatorEventSituationInfo.setEventStatus(EventStatusEnum.WAIT_CONFIRM.getIndex());
        creatorEventSituationInfo.setEventNewestStatus(EventStatusEnum.WAIT_CONFIRM.getIndex());

        EventSituationSaveInfo creatorSituationSave = new EventSituationSaveInfo();
        creatorSituationSave.setId(creatorEventSituationInfo.getId());
        // Setting confirmCompleted to 0 marks the creator's confirmation as still pending, which
        // matches the WAIT_CONFIRM status set just above.
        creatorSituationSave.setConfirmCompleted(0);
        creatorSituationSave.setEventNewestStatus(creatorEventSituationInfo.getEventNewestStatus());
        creatorSituationSave.setEventStatus(creatorEventSituationInfo.getEventStatus());
        creatorSituationSave.setUpdateTime(LocalDateTime.now());
        eventSituationSaveInfos.add(creatorSituationSave);

        return eventSituationSaveInfos;
    }
    /**
     * Completes the creator's confirmation. The root becomes FINISHED and the creator becomes
     * CONFIRMED, both with confirmCompleted set to 1. The creator has to be non-null because it is
     * used without a check.
     */
    public static List<EventSituationSaveInfo> creatorConfirm(EventSituationInfo eventSituationInfo, EventSituationInfo creatorEventSituationInfo){
        List<EventSituationSaveInfo> eventSituationSaveInfos = new ArrayList<>();

        eventSituationInfo.setEventStatus(EventStatusEnum.FINISHED.getIndex());
        eventSituationInfo.setEventNewestStatus(EventStatusEnum.FINISHED.getIndex());

        EventSituationSaveInfo commandCenterSituationSave = new EventSituationSaveInfo();
        commandCenterSituationSave.setId(eventSituationInfo.getId());
        commandCenterSituationSave.setConfirmCompleted(1);
        commandCenterSituationSave.setEventNewestStatus(eventSituationInfo.getEventNewestStatus());
        commandCenterSituationSave.setEventStatus(eventSituationInfo.getEventStatus());
        commandCenterSituationSave.setUpdateTime(LocalDateTime.now());
        eventSituationSaveInfos.add(commandCenterSituationSave);

        // The creator ends up CONFIRMED while the root ends up FINISHED, so the two nodes finish
        // in different statuses.
        creatorEventSituationInfo.setEventStatus(EventStatusEnum.CONFIRMED.getIndex());
        creatorEventSituationInfo.setEventNewestStatus(EventStatusEnum.CONFIRMED.getIndex());

        EventSituationSaveInfo creatorSituationSave = new EventSituationSaveInfo();
        creatorSituationSave.setId(creatorEventSituationInfo.getId());
        creatorSituationSave.setConfirmCompleted(1);
        creatorSituationSave.setEventNewestStatus(creatorEventSituationInfo.getEventNewestStatus());
        creatorSituationSave.setEventStatus(creatorEventSituationInfo.getEventStatus());
        creatorSituationSave.setUpdateTime(LocalDateTime.now());
        eventSituationSaveInfos.add(creatorSituationSave);

        return eventSituationSaveInfos;
    }

    /**
     * Handles the creator sending the event back. The root and the creator both become RETURN with
     * confirmCompleted set to 1. A null creator throws NullPointerException after the root has
     * already been changed.
     */
    public static List<EventSituationSaveInfo> creatorReturn(EventSituationInfo eventSituationInfo, EventSituationInfo creatorEventSituationInfo){
        List<EventSituationSaveInfo> eventSituationSaveInfos = new ArrayList<>();

        eventSituationInfo.setEventStatus(EventStatusEnum.RETURN.getIndex());
        eventSituationInfo.setEventNewestStatus(EventStatusEnum.RETURN.getIndex());

        EventSituationSaveInfo commandCenterSituationSave = new EventSituationSaveInfo();
        commandCenterSituationSave.setId(eventSituationInfo.getId());
        commandCenterSituationSave.setConfirmCompleted(1);
        commandCenterSituationSave.setEventNewestStatus(eventSituationInfo.getEventNewestStatus());
        commandCenterSituationSave.setEventStatus(eventSituationInfo.getEventStatus());
        commandCenterSituationSave.setUpdateTime(LocalDateTime.now());
        eventSituationSaveInfos.add(commandCenterSituationSave);


        // Unlike commandCenterFinish and departmentFinish, this method does not touch the root's
        // department and type-3 children.
        creatorEventSituationInfo.setEventStatus(EventStatusEnum.RETURN.getIndex());
        creatorEventSituationInfo.setEventNewestStatus(EventStatusEnum.RETURN.getIndex());

        EventSituationSaveInfo creatorSituationSave = new EventSituationSaveInfo();
        creatorSituationSave.setId(creatorEventSituationInfo.getId());
        creatorSituationSave.setConfirmCompleted(1);
        creatorSituationSave.setEventNewestStatus(creatorEventSituationInfo.getEventNewestStatus());
        creatorSituationSave.setEventStatus(creatorEventSituationInfo.getEventStatus());
        creatorSituationSave.setUpdateTime(LocalDateTime.now());
        eventSituationSaveInfos.add(creatorSituationSave);

        return eventSituationSaveInfos;
    }
}
