/*
 * Stores publish configurations and sends warning messages from them. Save, paging, listing and
 * lookup are thin wrappers over the inherited MyBatis-Plus methods, with optional filters.
 * publishWarning reads the open configurations for one entity, type and level and parses their
 * comma-separated staff ids. It then sends one batch through the remote MessageApi for each
 * publish type a configuration lists. No transaction covers the sends, so batches sent before a
 * failure stay sent.
 */
package com.valdanix.xihu.ewc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.ewc.api.dto.WarningPublishDTO;
import com.valdanix.xihu.ewc.api.dto.WarningPublishListRequest;
import com.valdanix.xihu.ewc.api.dto.WarningPublishPageRequest;
import com.valdanix.xihu.ewc.common.UnifiedException;
import com.valdanix.xihu.ewc.dao.entity.WarningPublish;
import com.valdanix.xihu.ewc.dao.mapper.WarningPublishMapper;
import com.valdanix.xihu.ewc.service.WarningPublishService;
import com.valdanix.xihu.message.api.dto.MessageBatchDTO;
import com.valdanix.xihu.message.api.enums.MessageSendTypeEnum;
import com.valdanix.xihu.message.api.rpc.MessageApi;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 预警发布配置：publishTypes 为逗号分隔的发布类型（2 短信，其余为站内消息），receiveStaffIds 为逗号分隔的接收人员id
 */
@Service
public class WarningPublishServiceImpl extends ServiceImpl<WarningPublishMapper, WarningPublish> implements WarningPublishService {

    private static final Logger log = LoggerFactory.getLogger(WarningPublishServiceImpl.class);

    /**
     * Remote message service; each sendBatch call sends one message to every user id in the batch.
     */
    @Resource
    private MessageApi messageApi;

    @Override
    public Long save(WarningPublishDTO req) {
        WarningPublish publish = new WarningPublish();
        BeanUtils.copyProperties(req, publish);
        // A DTO with an id updates that row and one without an id inserts; the id is read back
        // afterwards.
        this.saveOrUpdate(publish);
        return publish.getId();
    }

    @Override
    public Page<WarningPublishDTO> page(WarningPublishPageRequest req) {
        // publishTypes is matched with LIKE, which is a substring test: a publishType of 2 matches
        // "1,2" and would also match "12".
        Page<WarningPublish> page = this.page(new Page<>(req.getCurrent(), req.getSize()), new LambdaQueryWrapper<WarningPublish>()
                .eq(req.getEntityId() != null, WarningPublish::getEntityId, req.getEntityId())
                .eq(req.getEntityType() != null, WarningPublish::getEntityType, req.getEntityType())
                .eq(req.getWarningType() != null, WarningPublish::getWarningType, req.getWarningType())
                .like(req.getPublishType() != null, WarningPublish::getPublishTypes, req.getPublishType())
                .eq(req.getIsOpen() != null, WarningPublish::getIsOpen, req.getIsOpen())
                .eq(req.getMsgLevel() != null, WarningPublish::getMsgLevel, req.getMsgLevel())
                .orderByDesc(WarningPublish::getId));
        // The page is rebuilt for the DTO type, keeping current, size and total.
        Page<WarningPublishDTO> dtoPage = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        dtoPage.setRecords(page.getRecords().stream().map(this::toDTO).collect(Collectors.toList()));
        return dtoPage;
    }

    @Override
    public Boolean delete(Long id) {
        return this.removeById(id);
    }

    @Override
    public WarningPublishDTO detail(Long id) {
        WarningPublish publish = this.getById(id);
        if (publish == null) {
            throw new UnifiedException("数据不存在～");
        }
        return toDTO(publish);
    }

    @Override
    public List<WarningPublishDTO> list(WarningPublishListRequest req) {
        // When entityId and entityIds are both set, both conditions apply, so only that single id
        // comes back, and only if it is in the list.
        return this.list(new LambdaQueryWrapper<WarningPublish>()
                .eq(req.getEntityId() != null, WarningPublish::getEntityId, req.getEntityId())
                .in(req.getEntityIds() != null && !req.getEntityIds().isEmpty(), WarningPublish::getEntityId, req.getEntityIds())
                .eq(req.getEntityType() != null, WarningPublish::getEntityType, req.getEntityType())
                .eq(req.getWarningType() != null, WarningPublish::getWarningType, req.getWarningType())
                .like(req.getPublishType() != null, WarningPublish::getPublishTypes, req.getPublishType())
                .eq(req.getIsOpen() != null, WarningPublish::getIsOpen, req.getIsOpen())
                .eq(req.getMsgLevel() != null, WarningPublish::getMsgLevel, req.getMsgLevel())
                .orderByDesc(WarningPublish::getId)).stream().map(this::toDTO).collect(Collectors.toList());
    }

    @Override
    public void publishWarning(Long entityId, Integer entityType, Integer msgLevel, String content) {
        // Uses only open configurations for this exact entity, type and level; warningType is not
        // part of the match.
        List<WarningPublish> publishes = this.list(new LambdaQueryWrapper<WarningPublish>()
                .eq(WarningPublish::getEntityId, entityId).eq(WarningPublish::getEntityType, entityType)
                .eq(WarningPublish::getMsgLevel, msgLevel).eq(WarningPublish::getIsOpen, 1));
        for (WarningPublish p : publishes) {
            // A configuration with no types or no recipients is skipped instead of sending to
            // nobody.
            if (StringUtils.isBlank(p.getPublishTypes()) || StringUtils.isBlank(p.getReceiveStaffIds())) {
                continue;
            }
            // Blank pieces are dropped and the rest trimmed, so "3, 7,,9" gives [3, 7, 9]. A
            // non-numeric piece throws NumberFormatException and stops every remaining send.
            List<Long> staffIds = Arrays.stream(p.getReceiveStaffIds().split(",")).filter(StringUtils::isNotBlank)
                    .map(s -> Long.valueOf(s.trim())).collect(Collectors.toList());
            for (String type : p.getPublishTypes().split(",")) {
                // Only "2" maps to SMS; any other value, an empty piece included, becomes an inner
                // message. Example: "1,2" sends two batches to the same users, one inner and one
                // SMS.
                Integer sendType = "2".equals(type.trim()) ? MessageSendTypeEnum.SMS.getType() : MessageSendTypeEnum.INNER.getType();
                MessageBatchDTO messageBatchDTO = new MessageBatchDTO();
                messageBatchDTO.setContent(content);
                // The send time is taken for each batch at the moment it is built.
                messageBatchDTO.setSendTime(LocalDateTime.now());
                messageBatchDTO.setMsgLevel(msgLevel);
                messageBatchDTO.setSendType(sendType);
                messageBatchDTO.setUserIds(staffIds);
                log.info("publishWarning:messageApi.sendBatch:" + messageBatchDTO);
                // The result is not checked. An exception here ends both loops, and batches sent
                // earlier stay sent.
                messageApi.sendBatch(messageBatchDTO);
            }
        }
    }

    private WarningPublishDTO toDTO(WarningPublish publish) {
        WarningPublishDTO dto = new WarningPublishDTO();
        BeanUtils.copyProperties(publish, dto);
        return dto;
    }
}
