/*
 * Runs one reported event as an event-sourced aggregate that moves a work item between the roles
 * named in its methods: command centre, department, curing org and creator. Each command method
 * logs its input and asks EventSituationHandler for the situation records its step produces from
 * the current state. It splits those records into inserts and updates by whether createTime is
 * set, then passes them with a target status to applyEvent. The three state fields change only
 * inside the handle overloads, one per event type, which copy state out of their event. A command
 * therefore relies on handle(EventCreated) having run first, since the fields start null.
 */
package com.valdanix.xihu.ed.domain;

import com.qianzhui.enode.domain.AggregateRoot;
import com.valdanix.xihu.ed.api.enums.EventStatusEnum;
import com.valdanix.xihu.ed.domain.event.EventCommandCenterClosed;
import com.valdanix.xihu.ed.domain.event.EventCommandCenterConfirmed;
import com.valdanix.xihu.ed.domain.event.EventCommandCenterDis;
import com.valdanix.xihu.ed.domain.event.EventCommandCenterFinished;
import com.valdanix.xihu.ed.domain.event.EventCreated;
import com.valdanix.xihu.ed.domain.event.EventCreatorConfirmed;
import com.valdanix.xihu.ed.domain.event.EventCreatorReturned;
import com.valdanix.xihu.ed.domain.event.EventCuringOrgHandle;
import com.valdanix.xihu.ed.domain.event.EventCuringOrgReply;
import com.valdanix.xihu.ed.domain.event.EventDepartmentConfirm;
import com.valdanix.xihu.ed.domain.event.EventDepartmentDis;
import com.valdanix.xihu.ed.domain.event.EventDepartmentDisDiresctly;
import com.valdanix.xihu.ed.domain.event.EventDepartmentFinished;
import com.valdanix.xihu.ed.domain.event.EventDepartmentHandle;
import com.valdanix.xihu.ed.domain.event.EventDepartmentReturn;
import com.valdanix.xihu.ed.domain.handler.EventSituationHandler;
import com.valdanix.xihu.ed.domain.model.CommandCenterCloseEventInfo;
import com.valdanix.xihu.ed.domain.model.CommandCenterConfirmEventInfo;
import com.valdanix.xihu.ed.domain.model.CommandCenterDisEventInfo;
import com.valdanix.xihu.ed.domain.model.CommandCenterFinishEventInfo;
import com.valdanix.xihu.ed.domain.model.CreatorConfirmEventInfo;
import com.valdanix.xihu.ed.domain.model.CreatorReturnEventInfo;
import com.valdanix.xihu.ed.domain.model.CuringOrgHandleEventInfo;
import com.valdanix.xihu.ed.domain.model.CuringOrgReplyEventInfo;
import com.valdanix.xihu.ed.domain.model.DepartmentConfirmEventInfo;
import com.valdanix.xihu.ed.domain.model.DepartmentDisEventInfo;
import com.valdanix.xihu.ed.domain.model.DepartmentFinishEventInfo;
import com.valdanix.xihu.ed.domain.model.DepartmentHandleEventInfo;
import com.valdanix.xihu.ed.domain.model.DepartmentReturnEventInfo;
import com.valdanix.xihu.ed.domain.model.EventAddInfo;
import com.valdanix.xihu.ed.domain.model.EventSituationInfo;
import com.valdanix.xihu.ed.domain.model.EventSituationSaveInfo;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

/**
 * Aggregate keyed by a Long id; the id comes from the base constructor call, and all other state
 * is set from events in the handle overloads.
 */
public class EventDomain extends AggregateRoot<Long> {


    private static Logger logger = LoggerFactory.getLogger(EventDomain.class);

    /**
     * Current main situation record. Every command method reads it and every handle overload
     * replaces it; it stays null until handle(EventCreated) runs.
     */
    private EventSituationInfo eventSituationInfo;
    /**
     * Situation record tied to the creator, built from the type 4 record at creation. Only the
     * finish, confirm and return steps read it, and only their handlers replace it.
     */
    private EventSituationInfo creatorSituationInfo;
    /**
     * Creation type copied from EventAddInfo. departmentDistribute and both curing-org steps pass
     * it to the handler, and the value 2 lets a distribution without children still emit an event.
     */
    private Integer createType;


    /**
     * Leaves every field null, so a command called before any state is set would fail;
     * departmentDistribute, for one, dereferences eventSituationInfo and createType directly.
     */
    public EventDomain(){

    }

    /**
     * Starts a new event by preparing two situation records: a type 1 record waiting for handling
     * and a type 4 creator record in the ADDED state. Both use the aggregate id as eventId and
     * parentEventId, start open (isClosed 0) with timeStatus 1, and take their ids from the add
     * info, so those ids must be assigned before this call. No field is set here; the state comes
     * from handle(EventCreated).
     */
    public EventDomain(Long id, EventAddInfo eventAddInfo){

        // Java requires the base constructor first, and it fixes the aggregate id reused by both
        // records below.
        super(id);
        // Mutates the caller's object, so the ADDED status travels inside EventCreated and is also
        // visible to the caller afterwards.
        eventAddInfo.setStatus(EventStatusEnum.ADDED.getIndex());
        EventSituationSaveInfo eventSituationSaveInfo = new EventSituationSaveInfo();
        // Both records get a non-null createTime; in the later insert/update split, a non-null
        // createTime is what marks a record as new.
        eventSituationSaveInfo.setCreateTime(LocalDateTime.now());
        eventSituationSaveInfo.setType(1);
        // The main record starts at WAIT_HANDLE in both eventStatus and eventNewestStatus, while
        // the add info itself is ADDED.
        eventSituationSaveInfo.setEventStatus(EventStatusEnum.WAIT_HANDLE.getIndex());
        eventSituationSaveInfo.setEventId(id);
        eventSituationSaveInfo.setEventNewestStatus(EventStatusEnum.WAIT_HANDLE.getIndex());
        eventSituationSaveInfo.setIsClosed(0);
        eventSituationSaveInfo.setParentEventId(id);
        // Each now() call is separate, so updateTime can be slightly later than createTime.
        eventSituationSaveInfo.setUpdateTime(LocalDateTime.now());
        eventSituationSaveInfo.setTimeStatus(1);
        eventSituationSaveInfo.setId(eventAddInfo.getEventSituationId());
        EventSituationSaveInfo creatorEventSituationSaveInfo = new EventSituationSaveInfo();
        creatorEventSituationSaveInfo.setCreateTime(LocalDateTime.now());
        creatorEventSituationSaveInfo.setType(4);
        // The creator record starts at ADDED in both status fields, unlike the main record.
        creatorEventSituationSaveInfo.setEventStatus(EventStatusEnum.ADDED.getIndex());
        creatorEventSituationSaveInfo.setEventId(id);
        creatorEventSituationSaveInfo.setEventNewestStatus(EventStatusEnum.ADDED.getIndex());
        creatorEventSituationSaveInfo.setIsClosed(0);
        creatorEventSituationSaveInfo.setParentEventId(id);
        creatorEventSituationSaveInfo.setUpdateTime(LocalDateTime.now());
        creatorEventSituationSaveInfo.setTimeStatus(1);
        creatorEventSituationSaveInfo.setId(eventAddInfo.getCreatorEventSituationId());
        logger.info("准备发送事件消息");
        // The event carries the add info and both records; handle(EventCreated) builds the
        // aggregate's state from them.
        applyEvent(new EventCreated(eventAddInfo,eventSituationSaveInfo,creatorEventSituationSaveInfo));
    }

    /**
     * 指挥中心下派
     * @param eventInfo
     */
    public void commandCenterDistribute(CommandCenterDisEventInfo eventInfo){
        // The input is logged through toString before any work, so a null eventInfo throws here.
        logger.info("start commandCenterDistribute"+eventInfo.toString());
        // The handler works from the current main record and the command input; the returned list
        // holds every record to persist for this step.
        List<EventSituationSaveInfo> situationSaveInfoList = EventSituationHandler.handleCommnadCenterDis(eventSituationInfo,eventInfo);
        List<EventSituationSaveInfo> inserts = new ArrayList<>();
        List<EventSituationSaveInfo> updates = new ArrayList<>();
        // Records with createTime set go to inserts and the rest go to updates; an empty list
        // yields an event with two empty lists. Every command below repeats the same split.
        situationSaveInfoList.forEach(t->{
            if(t.getCreateTime() != null) inserts.add(t);
            else updates.add(t);
        });
        // The deadline is now plus getGlobleDuring minutes: at 10:00 with 30 it is 10:30. The
        // current eventSituationInfo object goes into the event, and handle(EventCommandCenterDis)
        // assigns it back.
        applyEvent(new EventCommandCenterDis(EventStatusEnum.HANDLING.getIndex(),inserts,updates,eventSituationInfo, LocalDateTime.now().plusMinutes(eventInfo.getGlobleDuring())));
        logger.info("end commandCenterDistribute"+eventInfo.toString());
    }

    /**
     * 科室下派
     * @param eventInfo
     */
    public void departmentDistribute(DepartmentDisEventInfo eventInfo){
        logger.info("start departmentDistribute"+eventInfo.toString());
        // Evaluated before the handler runs, so the choice of event depends on the children
        // present on entry; a null list and an empty list both count as none.
        boolean flag =! CollectionUtils.isEmpty(eventSituationInfo.getChildren());
        // Unlike the command-centre step, this call also hands createType to the handler.
        List<EventSituationSaveInfo> situationSaveInfoList = EventSituationHandler.handleDepartmentDis(eventSituationInfo,eventInfo,createType);
        List<EventSituationSaveInfo> inserts = new ArrayList<>();
        List<EventSituationSaveInfo> updates = new ArrayList<>();
        situationSaveInfoList.forEach(t->{
            if(t.getCreateTime() != null) inserts.add(t);
            else updates.add(t);
        });
        // There are three outcomes. Children present gives EventDepartmentDis. No children with
        // createType 2 gives EventDepartmentDisDiresctly. Otherwise no event is applied and the
        // computed records go nowhere. With no children, createType must be non-null because
        // equals is called on it.
        if(flag)
            applyEvent(new EventDepartmentDis(EventStatusEnum.HANDLING.getIndex(),inserts,updates,eventSituationInfo));
        else if (createType.equals(2))
            applyEvent(new EventDepartmentDisDiresctly(EventStatusEnum.HANDLING.getIndex(),inserts,updates,eventSituationInfo));
        logger.info("end departmentDistribute"+eventInfo.toString());
    }

    /**
     * 科室处置
     * @param eventInfo
     */
    public void departmentHandle(DepartmentHandleEventInfo eventInfo){
        logger.info("start departmentHandle"+eventInfo.toString());
        // The returned records are split and sent with status HANDLING, like the other in-progress
        // steps.
        List<EventSituationSaveInfo> situationSaveInfoList = EventSituationHandler.handleDepartmentHandle(eventSituationInfo,eventInfo);
        List<EventSituationSaveInfo> inserts = new ArrayList<>();
        List<EventSituationSaveInfo> updates = new ArrayList<>();
        situationSaveInfoList.forEach(t->{
            if(t.getCreateTime() != null) inserts.add(t);
            else updates.add(t);
        });
        applyEvent(new EventDepartmentHandle(EventStatusEnum.HANDLING.getIndex(),inserts,updates,eventSituationInfo));
        logger.info("end departmentHandle"+eventInfo.toString());
    }

    /**
     * 科室退回
     * @param eventInfo
     */
    public void departmentReturn(DepartmentReturnEventInfo eventInfo){
        logger.info("start departmentReturn"+eventInfo.toString());
        List<EventSituationSaveInfo> situationSaveInfoList = EventSituationHandler.handleDepartmentReturn(eventSituationInfo,eventInfo);
        List<EventSituationSaveInfo> inserts = new ArrayList<>();
        List<EventSituationSaveInfo> updates = new ArrayList<>();
        situationSaveInfoList.forEach(t->{
            if(t.getCreateTime() != null) inserts.add(t);
            else updates.add(t);
        });
        // A return also sends HANDLING, so only the event type, not the status, tells a return
        // apart from a handling step.
        applyEvent(new EventDepartmentReturn(EventStatusEnum.HANDLING.getIndex(),inserts,updates,eventSituationInfo));
        logger.info("end departmentReturn"+eventInfo.toString());
    }

    /**
     * 科室确认
     * @param eventInfo
     */
    public void departmentConfirm(DepartmentConfirmEventInfo eventInfo){
        logger.info("start departmentConfirm"+eventInfo.toString());
        List<EventSituationSaveInfo> situationSaveInfoList = EventSituationHandler.handleDepartmentConfirm(eventSituationInfo,eventInfo);
        List<EventSituationSaveInfo> inserts = new ArrayList<>();
        List<EventSituationSaveInfo> updates = new ArrayList<>();
        situationSaveInfoList.forEach(t->{
            if(t.getCreateTime() != null) inserts.add(t);
            else updates.add(t);
        });
        // Confirmation keeps the status at HANDLING as well.
        applyEvent(new EventDepartmentConfirm(EventStatusEnum.HANDLING.getIndex(),inserts,updates,eventSituationInfo));
        logger.info("end departmentConfirm"+eventInfo.toString());
    }

    /**
     * 养护单位处置
     * @param eventInfo
     */
    public void curingOrgHandle(CuringOrgHandleEventInfo eventInfo){
        logger.info("start curingOrgHandle"+eventInfo.toString());
        // createType is passed to the handler here, as in departmentDistribute and curingOrgReply.
        List<EventSituationSaveInfo> situationSaveInfoList = EventSituationHandler.handleCuringOrgHandle(eventSituationInfo,eventInfo,createType);
        List<EventSituationSaveInfo> inserts = new ArrayList<>();
        List<EventSituationSaveInfo> updates = new ArrayList<>();
        situationSaveInfoList.forEach(t->{
            if(t.getCreateTime() != null) inserts.add(t);
            else updates.add(t);
        });
        applyEvent(new EventCuringOrgHandle(EventStatusEnum.HANDLING.getIndex(),inserts,updates,eventSituationInfo));
        logger.info("end curingOrgHandle"+eventInfo.toString());
    }


    /**
     * 养护单位回复
     * @param eventInfo
     */
    public void curingOrgReply(CuringOrgReplyEventInfo eventInfo){
        logger.info("start curingOrgReply"+eventInfo.toString());
        // Same shape as curingOrgHandle, with createType again reaching the handler.
        List<EventSituationSaveInfo> situationSaveInfoList = EventSituationHandler.handleCuringOrgReply(eventSituationInfo,eventInfo,createType);
        List<EventSituationSaveInfo> inserts = new ArrayList<>();
        List<EventSituationSaveInfo> updates = new ArrayList<>();
        situationSaveInfoList.forEach(t->{
            if(t.getCreateTime() != null) inserts.add(t);
            else updates.add(t);
        });
        applyEvent(new EventCuringOrgReply(EventStatusEnum.HANDLING.getIndex(),inserts,updates,eventSituationInfo));
        logger.info("end curingOrgReply"+eventInfo.toString());
    }

    /**
     * 指挥中心关闭
     * @param eventInfo
     */
    public void commandCenterClose(CommandCenterCloseEventInfo eventInfo){
        logger.info("start commandCenterClose"+eventInfo.toString());
        // The close step gives the handler the command input.
        List<EventSituationSaveInfo> situationSaveInfoList = EventSituationHandler.commandCenterClose(eventSituationInfo,eventInfo);
        List<EventSituationSaveInfo> inserts = new ArrayList<>();
        List<EventSituationSaveInfo> updates = new ArrayList<>();
        situationSaveInfoList.forEach(t->{
            if(t.getCreateTime() != null) inserts.add(t);
            else updates.add(t);
        });
        // Of all the commands here, only this one sends status CLOSE.
        applyEvent(new EventCommandCenterClosed(EventStatusEnum.CLOSE.getIndex(),inserts,updates,eventSituationInfo));
        logger.info("end commandCenterClose"+eventInfo.toString());
    }

    /**
     * 指挥中心结案
     * @param eventInfo
     */
    public void commandCenterFinish(CommandCenterFinishEventInfo eventInfo){
        logger.info("start commandCenterFinish"+eventInfo.toString());
        // The finish steps pass the creator record in place of the command input, so the handler
        // sees both situation records.
        List<EventSituationSaveInfo> situationSaveInfoList = EventSituationHandler.commandCenterFinish(eventSituationInfo,creatorSituationInfo);
        List<EventSituationSaveInfo> inserts = new ArrayList<>();
        List<EventSituationSaveInfo> updates = new ArrayList<>();
        situationSaveInfoList.forEach(t->{
            if(t.getCreateTime() != null) inserts.add(t);
            else updates.add(t);
        });
        // Status FINISHED; both records go into the event, so handle(EventCommandCenterFinished)
        // replaces both fields.
        applyEvent(new EventCommandCenterFinished(EventStatusEnum.FINISHED.getIndex(),inserts,updates,eventSituationInfo,creatorSituationInfo));
        logger.info("end commandCenterFinish"+eventInfo.toString());
    }

    /**
     * 科室结案
     * @param eventInfo
     */
    public void departmentFinish(DepartmentFinishEventInfo eventInfo){
        logger.info("start departmentFinish"+eventInfo.toString());
        // Takes the same inputs and status as commandCenterFinish; only the handler method and the
        // event type differ.
        List<EventSituationSaveInfo> situationSaveInfoList = EventSituationHandler.departmentFinish(eventSituationInfo,creatorSituationInfo);
        List<EventSituationSaveInfo> inserts = new ArrayList<>();
        List<EventSituationSaveInfo> updates = new ArrayList<>();
        situationSaveInfoList.forEach(t->{
            if(t.getCreateTime() != null) inserts.add(t);
            else updates.add(t);
        });
        applyEvent(new EventDepartmentFinished(EventStatusEnum.FINISHED.getIndex(),inserts,updates,eventSituationInfo,creatorSituationInfo));
        logger.info("end departmentFinish"+eventInfo.toString());
    }

    /**
     * 指挥中心确认
     * @param eventInfo
     */
    public void commandCenterConfirm(CommandCenterConfirmEventInfo eventInfo){
        logger.info("start commandCenterConfirm"+eventInfo.toString());
        // Uses both records like the finish steps but sends HANDLING rather than FINISHED.
        List<EventSituationSaveInfo> situationSaveInfoList = EventSituationHandler.commandCenterConfirm(eventSituationInfo,creatorSituationInfo);
        List<EventSituationSaveInfo> inserts = new ArrayList<>();
        List<EventSituationSaveInfo> updates = new ArrayList<>();
        situationSaveInfoList.forEach(t->{
            if(t.getCreateTime() != null) inserts.add(t);
            else updates.add(t);
        });
        applyEvent(new EventCommandCenterConfirmed(EventStatusEnum.HANDLING.getIndex(),inserts,updates,eventSituationInfo,creatorSituationInfo));
        logger.info("end commandCenterConfirm"+eventInfo.toString());
    }

    /**
     * 发起人确认
     * @param eventInfo
     */
    public void creatorConfirm(CreatorConfirmEventInfo eventInfo){
        logger.info("start creatorConfirm"+eventInfo.toString());
        List<EventSituationSaveInfo> situationSaveInfoList = EventSituationHandler.creatorConfirm(eventSituationInfo,creatorSituationInfo);
        List<EventSituationSaveInfo> inserts = new ArrayList<>();
        List<EventSituationSaveInfo> updates = new ArrayList<>();
        situationSaveInfoList.forEach(t->{
            if(t.getCreateTime() != null) inserts.add(t);
            else updates.add(t);
        });
        // Creator confirmation sends FINISHED, while creatorReturn below sends HANDLING with the
        // same kind of inputs.
        applyEvent(new EventCreatorConfirmed(EventStatusEnum.FINISHED.getIndex(),inserts,updates,eventSituationInfo,creatorSituationInfo));
        logger.info("end creatorConfirm"+eventInfo.toString());
    }

    /**
     * 事件发起人退回
     * @param eventInfo
     */
    public void creatorReturn(CreatorReturnEventInfo eventInfo){
        logger.info("start creatorReturn"+eventInfo.toString());
        List<EventSituationSaveInfo> situationSaveInfoList = EventSituationHandler.creatorReturn(eventSituationInfo,creatorSituationInfo);
        List<EventSituationSaveInfo> inserts = new ArrayList<>();
        List<EventSituationSaveInfo> updates = new ArrayList<>();
        situationSaveInfoList.forEach(t->{
            if(t.getCreateTime() != null) inserts.add(t);
            else updates.add(t);
        });
        // Both records are carried, so handle(EventCreatorReturned) replaces the creator record as
        // well as the main one.
        applyEvent(new EventCreatorReturned(EventStatusEnum.HANDLING.getIndex(),inserts,updates,eventSituationInfo,creatorSituationInfo));
        logger.info("end creatorReturn"+eventInfo.toString());
    }
    /**
     * Builds the initial state from the creation event. Fresh objects for both records are filled
     * by BeanUtils.copyProperties, which copies same-named properties from the save infos.
     * parentEventId is then set again from the event's aggregate root id. createType is read from
     * the event's add info.
     */
    protected void handle(EventCreated event){
        logger.info("事件消息：创建事件完成！");
        eventSituationInfo = new EventSituationInfo();
        creatorSituationInfo = new EventSituationInfo();
        BeanUtils.copyProperties(event.getEventSituationSaveInfo(),eventSituationInfo);
        BeanUtils.copyProperties(event.getCreatorEventSituationSaveInfo(),creatorSituationInfo);
        eventSituationInfo.setParentEventId((event.aggregateRootId()));
        creatorSituationInfo.setParentEventId((event.aggregateRootId()));
        createType = event.getEventAddInfo().getCreateType();
    }



    /**
     * Replaces the main record with the one carried by the event and leaves creatorSituationInfo
     * as it was. The single-record handlers below work the same way.
     */
    protected void handle(EventCommandCenterDis event){
        logger.info("start 指挥中心下派");
        eventSituationInfo = event.getEventSituationInfo();
        logger.info(eventSituationInfo.toString());
        logger.info("end 指挥中心下派");
    }

    /**
     * Both department distribution handlers set state identically; only the event type they accept
     * differs.
     */
    protected void handle(EventDepartmentDis event){
        logger.info("start 城管局科室下派");
        eventSituationInfo = event.getEventSituationInfo();
        logger.info(eventSituationInfo.toString());
        logger.info("end 城管局科室下派");
    }

    protected void handle(EventDepartmentDisDiresctly event){
        logger.info("start 城管局科室下派");
        eventSituationInfo = event.getEventSituationInfo();
        logger.info(eventSituationInfo.toString());
        logger.info("end 城管局科室下派");
    }

    protected void handle(EventDepartmentHandle event){
        logger.info("start 城管局科室处置");
        eventSituationInfo = event.getEventSituationInfo();
        logger.info(eventSituationInfo.toString());
        logger.info("end 城管局科室处置");
    }

    protected void handle(EventDepartmentReturn event){
        logger.info("start 城管局科室退回");
        eventSituationInfo = event.getEventSituationInfo();
        logger.info(eventSituationInfo.toString());
        logger.info("end 城管局科室退回");
    }


    protected void handle(EventDepartmentConfirm event){
        logger.info("start 城管局科室确认");
        eventSituationInfo = event.getEventSituationInfo();
        logger.info(eventSituationInfo.toString());
        logger.info("end 城管局科室确认");
    }

    protected void handle(EventCuringOrgHandle event){
        logger.info("start 养护单位处置");
        eventSituationInfo = event.getEventSituationInfo();
        logger.info(eventSituationInfo.toString());
        logger.info("end 养护单位处置");
    }

    protected void handle(EventCuringOrgReply event){
        logger.info("start 养护单位回复");
        eventSituationInfo = event.getEventSituationInfo();
        logger.info(eventSituationInfo.toString());
        logger.info("end 养护单位回复");
    }

    /**
     * Closing changes only the main record here; the CLOSE status travels in the event and is not
     * stored in any field.
     */
    protected void handle(EventCommandCenterClosed event){
        logger.info("start 指挥中心关闭");
        eventSituationInfo = event.getEventSituationInfo();
        logger.info(eventSituationInfo.toString());
        logger.info("end 指挥中心关闭");
    }

    /**
     * Finish, confirm and return events also carry the creator record, so this handler and the
     * four after it replace both fields.
     */
    protected void handle(EventCommandCenterFinished event){
        logger.info("start 指挥中心结案");
        eventSituationInfo = event.getEventSituationInfo();
        creatorSituationInfo = event.getCreatorSituationInfo();
        logger.info(eventSituationInfo.toString());
        logger.info("end 指挥中心结案");
    }

    protected void handle(EventDepartmentFinished event){
        logger.info("start 科室结案");
        eventSituationInfo = event.getEventSituationInfo();
        creatorSituationInfo = event.getCreatorSituationInfo();
        logger.info(eventSituationInfo.toString());
        logger.info("end 科室结案");
    }

    protected void handle(EventCommandCenterConfirmed event){
        logger.info("start 指挥中心确认");
        eventSituationInfo = event.getEventSituationInfo();
        creatorSituationInfo = event.getCreatorSituationInfo();
        logger.info(eventSituationInfo.toString());
        logger.info("end 指挥中心确认");
    }

    /**
     * Creator confirmation ends with both fields taken from the event, matching the FINISHED
     * status it was sent with.
     */
    protected void handle(EventCreatorConfirmed event){
        logger.info("start 发起人确认");
        eventSituationInfo = event.getEventSituationInfo();
        creatorSituationInfo = event.getCreatorSituationInfo();
        logger.info(eventSituationInfo.toString());
        logger.info("end 发起人确认");
    }

    protected void handle(EventCreatorReturned event){
        logger.info("start 发起人退回");
        eventSituationInfo = event.getEventSituationInfo();
        creatorSituationInfo = event.getCreatorSituationInfo();
        logger.info(eventSituationInfo.toString());
        logger.info("end 发起人退回");
    }

}
