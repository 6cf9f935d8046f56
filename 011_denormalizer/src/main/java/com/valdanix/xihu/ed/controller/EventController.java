/*
 * Turns each HTTP request into one ENode command aimed at the event whose id it carries, and sends
 * every command through execute, which blocks until the resulting domain events are handled. add
 * is the only method that mints the event id; the other endpoints take it from the request body,
 * and the two distribute endpoints first stamp fresh snowflake ids on the info. The reply is the
 * event id on success, or a failure Result carrying a timeout text, the async error message or the
 * command's failure result.
 */
package com.valdanix.xihu.ed.controller;

import cn.hutool.core.util.IdUtil;
import com.qianzhui.enode.commanding.CommandResult;
import com.qianzhui.enode.commanding.CommandReturnType;
import com.qianzhui.enode.commanding.CommandStatus;
import com.qianzhui.enode.commanding.ICommand;
import com.qianzhui.enode.commanding.ICommandService;
import com.qianzhui.enode.common.io.AsyncTaskResult;
import com.qianzhui.enode.common.io.AsyncTaskStatus;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ed.api.dto.request.EventAddRequest;
import com.valdanix.xihu.ed.api.rpc.EventApi;
import com.valdanix.xihu.ed.commands.CommandCenterCloseEventCommand;
import com.valdanix.xihu.ed.commands.CommandCenterConfirmEventCommand;
import com.valdanix.xihu.ed.commands.CommandCenterDisEventCommand;
import com.valdanix.xihu.ed.commands.CommandCenterFinishEventCommand;
import com.valdanix.xihu.ed.commands.CreateEventCommand;
import com.valdanix.xihu.ed.commands.CreatorConfirmEventCommand;
import com.valdanix.xihu.ed.commands.CreatorReturnEventCommand;
import com.valdanix.xihu.ed.commands.CuringOrgHandleCommand;
import com.valdanix.xihu.ed.commands.CuringOrgReplyCommand;
import com.valdanix.xihu.ed.commands.DepartmentConfirmCommand;
import com.valdanix.xihu.ed.commands.DepartmentDisEventCommand;
import com.valdanix.xihu.ed.commands.DepartmentFinishEventCommand;
import com.valdanix.xihu.ed.commands.DepartmentHandleCommand;
import com.valdanix.xihu.ed.commands.DepartmentReturnCommand;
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

import java.time.LocalDateTime;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Sends the event commands to EventCommandHandler: feign/event/add creates an event, the event/*
 * endpoints move it through its states. Each answers once the denormalizer has written the change;
 * a command the EventDomain refuses answers Result.fail with its message.
 */
@RestController
public class EventController implements EventApi {

    /**
     * ENode's command service, produced by ENodeBeanConfig.commandService and shared by every
     * endpoint.
     */
    @Resource
    private ICommandService commandService;

    @Override
    public Result<Long> add(String token, @Valid EventAddRequest req) {
        // This snowflake id is both the aggregate id and the value returned, so the client learns
        // the new event's id only from a successful Result.
        Long id = IdUtil.getSnowflakeNextId();
        EventAddInfo eventAddInfo = new EventAddInfo();
        // Spring's copyProperties matches properties by name; EventAddInfo fields with no
        // counterpart in the request keep their defaults unless the lines below set them.
        BeanUtils.copyProperties(req, eventAddInfo);
        // The creation time comes from this server's clock in its default zone, and it overwrites
        // any createTime copied above.
        eventAddInfo.setCreateTime(LocalDateTime.now());
        // Each getSnowflakeNextId call returns a new value, so the event id, the situation id and
        // the creator situation id differ from one another.
        eventAddInfo.setEventSituationId(IdUtil.getSnowflakeNextId());
        eventAddInfo.setCreatorEventSituationId(IdUtil.getSnowflakeNextId());
        // EventDomain reads the create type in later steps: an event added here goes through the
        // command center (1) unless the caller says otherwise.
        if (eventAddInfo.getCreateType() == null) {
            eventAddInfo.setCreateType(1);
        }
        // Answers with the id minted above, not with any id taken from the request.
        return execute(new CreateEventCommand(id, eventAddInfo), id);
    }

    @PostMapping("event/commandCenterDistribute")
    public Result<Long> commandCenterDistribute(@RequestBody CommandCenterDisEventInfo info) {
        // The situation id is minted on the server and overwrites any value the client sent; the
        // body's eventId becomes the aggregate id.
        info.setSituationId(IdUtil.getSnowflakeNextId());
        return execute(new CommandCenterDisEventCommand(info.getEventId(), info), info.getEventId());
    }

    @PostMapping("event/departmentDistribute")
    public Result<Long> departmentDistribute(@RequestBody DepartmentDisEventInfo info) {
        // Department distribution needs two fresh ids, one for the situation and one for the
        // acting staff's situation; the command-center variant sets only the first.
        info.setSituationId(IdUtil.getSnowflakeNextId());
        info.setActionStaffSituationId(IdUtil.getSnowflakeNextId());
        return execute(new DepartmentDisEventCommand(info.getEventId(), info), info.getEventId());
    }

    @PostMapping("event/departmentHandle")
    public Result<Long> departmentHandle(@RequestBody DepartmentHandleEventInfo info) {
        // Unlike the two distribute endpoints, this and the remaining endpoints pass the body
        // through unchanged, so any ids they need must come from the client.
        return execute(new DepartmentHandleCommand(info.getEventId(), info), info.getEventId());
    }

    @PostMapping("event/departmentReturn")
    public Result<Long> departmentReturn(@RequestBody DepartmentReturnEventInfo info) {
        return execute(new DepartmentReturnCommand(info.getEventId(), info), info.getEventId());
    }

    @PostMapping("event/departmentConfirm")
    public Result<Long> departmentConfirm(@RequestBody DepartmentConfirmEventInfo info) {
        return execute(new DepartmentConfirmCommand(info.getEventId(), info), info.getEventId());
    }

    @PostMapping("event/curingOrgHandle")
    public Result<Long> curingOrgHandle(@RequestBody CuringOrgHandleEventInfo info) {
        return execute(new CuringOrgHandleCommand(info.getEventId(), info), info.getEventId());
    }

    @PostMapping("event/curingOrgReply")
    public Result<Long> curingOrgReply(@RequestBody CuringOrgReplyEventInfo info) {
        return execute(new CuringOrgReplyCommand(info.getEventId(), info), info.getEventId());
    }

    @PostMapping("event/commandCenterClose")
    public Result<Long> commandCenterClose(@RequestBody CommandCenterCloseEventInfo info) {
        return execute(new CommandCenterCloseEventCommand(info.getEventId(), info), info.getEventId());
    }

    @PostMapping("event/commandCenterFinish")
    public Result<Long> commandCenterFinish(@RequestBody CommandCenterFinishEventInfo info) {
        return execute(new CommandCenterFinishEventCommand(info.getEventId(), info), info.getEventId());
    }

    @PostMapping("event/departmentFinish")
    public Result<Long> departmentFinish(@RequestBody DepartmentFinishEventInfo info) {
        return execute(new DepartmentFinishEventCommand(info.getEventId(), info), info.getEventId());
    }

    @PostMapping("event/commandCenterConfirm")
    public Result<Long> commandCenterConfirm(@RequestBody CommandCenterConfirmEventInfo info) {
        return execute(new CommandCenterConfirmEventCommand(info.getEventId(), info), info.getEventId());
    }

    @PostMapping("event/creatorConfirm")
    public Result<Long> creatorConfirm(@RequestBody CreatorConfirmEventInfo info) {
        return execute(new CreatorConfirmEventCommand(info.getEventId(), info), info.getEventId());
    }

    @PostMapping("event/creatorReturn")
    public Result<Long> creatorReturn(@RequestBody CreatorReturnEventInfo info) {
        return execute(new CreatorReturnEventCommand(info.getEventId(), info), info.getEventId());
    }

    /**
     * Waits at most 20 s for the command and its projection, as epms's ENodeCommandHelper does.
     */
    private Result<Long> execute(ICommand command, Long eventId) {
        AsyncTaskResult<CommandResult> result;
        try {
            // CommandReturnType.EventHandled makes the future complete only after the produced
            // domain events are processed, so a success means the change has already been written.
            result = commandService.executeAsync(command, CommandReturnType.EventHandled).get(20, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            // A timed-out get does not cancel the command, so it may still be applied after this
            // failure is returned.
            return Result.fail("服务器处理超时");
        }
        // A status other than Success means sending or waiting failed inside ENode, so the message
        // comes from the async result rather than the command.
        if (result.getStatus() != AsyncTaskStatus.Success) {
            return Result.fail(result.getErrorMessage());
        }
        // Only Failed counts as an error here; any other command status falls through to success.
        if (result.getData().getStatus() == CommandStatus.Failed) {
            return Result.fail(result.getData().getResult());
        }
        // Echoes the id the command was built with rather than anything from the command result.
        return Result.success(eventId);
    }
}
