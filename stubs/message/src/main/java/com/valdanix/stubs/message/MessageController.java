/*
 * Stand-in for the message service's endpoints (027_api MessageApi, paths feign/message/*): sent
 * messages are kept in memory, one per recipient (or one per department), and paged back newest first.
 */
package com.valdanix.stubs.message;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.message.api.dto.MessageBatchDTO;
import com.valdanix.xihu.message.api.dto.MessageDTO;
import com.valdanix.xihu.message.api.dto.MessageDepDTO;
import com.valdanix.xihu.message.api.dto.MessagePageRequest;
import com.valdanix.xihu.message.api.dto.base.BaseMessageDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

import javax.validation.Valid;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

@RestController
@RequestMapping("feign/message")
public class MessageController {

    /** A kept message: the sent fields, its recipient user or department, and an id. */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class StoredMessage extends MessageDTO {
        private Long id;
        private Long depId;
    }

    private final List<StoredMessage> messages = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong();

    @PostMapping("send")
    public Result<Boolean> send(@RequestBody @Valid MessageDTO message) {
        keep(message, message.getUserId(), null);
        return Result.success(true);
    }

    @PostMapping("sendBatch")
    public Result<Boolean> sendBatch(@RequestBody @Valid MessageBatchDTO messages) {
        if (messages.getUserIds() == null || messages.getUserIds().isEmpty()) {
            return Result.fail("收件人不能为空");
        }
        messages.getUserIds().forEach(userId -> keep(messages, userId, null));
        return Result.success(true);
    }

    @PostMapping("sendDep")
    public Result<Boolean> sendDep(@RequestBody @Valid MessageDepDTO messages) {
        if (messages.getDepId() == null) {
            return Result.fail("部门不能为空");
        }
        keep(messages, null, messages.getDepId());
        return Result.success(true);
    }

    /** Feign sends the unannotated request object as a body, which turns its GET into a POST. */
    @RequestMapping(value = "page", method = {RequestMethod.GET, RequestMethod.POST})
    public synchronized Result<Page<MessageDTO>> page(@RequestBody(required = false) MessagePageRequest body,
                                                      MessagePageRequest query) {
        MessagePageRequest request = body != null ? body : query;
        List<MessageDTO> found = messages.stream()
                .filter(m -> request.getUserId() == null || request.getUserId().equals(m.getUserId()))
                .filter(m -> request.getSendType() == null || request.getSendType().equals(m.getSendType()))
                .filter(m -> request.getSendChannel() == null || request.getSendChannel().equals(m.getSendChannel()))
                .filter(m -> request.getMsgLevel() == null || request.getMsgLevel().equals(m.getMsgLevel()))
                .sorted(Comparator.comparing(StoredMessage::getId).reversed())
                .collect(Collectors.toList());
        Page<MessageDTO> page = new Page<>(request.getCurrent(), request.getSize(), found.size());
        page.setRecords(found.stream().skip(Math.max(request.getCurrent() - 1, 0) * request.getSize())
                .limit(request.getSize()).collect(Collectors.toList()));
        return Result.success(page);
    }

    private synchronized void keep(BaseMessageDTO sent, Long userId, Long depId) {
        StoredMessage message = new StoredMessage();
        BeanUtils.copyProperties(sent, message);
        message.setId(ids.incrementAndGet());
        message.setUserId(userId);
        message.setDepId(depId);
        message.setSendTime(Objects.requireNonNullElseGet(sent.getSendTime(), LocalDateTime::now));
        messages.add(message);
    }
}
