/*
 * Reads and writes notice records, adding a display name for the notice's entity type on every
 * read. listObjects and detail fetch DTOs through mapper queries and label each one with
 * getEntityTypeName. saveAndModify inserts or updates depending on whether an id is given, and
 * deleteBatches removes rows by an id list.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.Notice;
import com.valdanix.xihu.basicinfo.dao.mapper.NoticeMapper;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.NoticeReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.NoticeDTO;
import com.valdanix.xihu.basicinfo.enums.NoticeTypeEnum;
import com.valdanix.xihu.basicinfo.service.NoticeService;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 通知表 服务实现类
 * </p>
 *
 */
@Service
public class NoticeServiceImpl extends ServiceImpl<NoticeMapper, Notice> implements NoticeService {

    @Override
    public List<NoticeDTO> listObjects(Integer entityType, Long entityId) {
        // Both filters go to the mapper exactly as given, including null.
        List<NoticeDTO> noticeDTOS = baseMapper.listObjects(entityType, entityId);
        if (!CollectionUtils.isEmpty(noticeDTOS)) {
            for (NoticeDTO noticeDTO : noticeDTOS) {
                noticeDTO.setEntityTypeName(getEntityTypeName(noticeDTO));
            }
        }
        return noticeDTOS;
    }

    @Override
    public NoticeDTO detail(Long id) {
        NoticeDTO noticeDTO = baseMapper.detail(id);
        if (noticeDTO != null) {
            noticeDTO.setEntityTypeName(getEntityTypeName(noticeDTO));
        }
        return noticeDTO;
    }

    /**
     * Compares the DTO's entity type with each NoticeTypeEnum type in turn and returns the
     * matching label; a null type, or one matching none of the six, returns null.
     */
    public String getEntityTypeName(NoticeDTO noticeDTO) {

        if (noticeDTO.getEntityType() != null) {
            if (NoticeTypeEnum.WATER_QUALITY.getType().equals(noticeDTO.getEntityType())) {
                return "水质";
            } else if (NoticeTypeEnum.WATER_LEVEL.getType().equals(noticeDTO.getEntityType())) {
                return "水位";
            } else if (NoticeTypeEnum.RAIN.getType().equals(noticeDTO.getEntityType())) {
                return "雨量";
            } else if (NoticeTypeEnum.FLUX.getType().equals(noticeDTO.getEntityType())) {
                return "流量";
            } else if (NoticeTypeEnum.DEFENSE.getType().equals(noticeDTO.getEntityType())) {
                return "防御任务";
            } else if (NoticeTypeEnum.PONDING_POINT.getType().equals(noticeDTO.getEntityType())) {
                return "积水点";
            }
        }
        return null;
    }

    @Override
    public NoticeReqDTO saveAndModify(NoticeReqDTO reqDTO) {
        Notice notice = new Notice();
        BeanUtils.copyProperties(reqDTO, notice);
        // The default time is set only on the entity, so the returned request still holds a null
        // record time.
        if (reqDTO.getRecordTime() == null) {
            notice.setRecordTime(LocalDateTime.now());
        }
        if (reqDTO.getId() == null) {
            baseMapper.insert(notice);
            // Copying the generated id back lets the caller see the id of the new row.
            reqDTO.setId(notice.getId());
        } else {
            baseMapper.updateById(notice);
        }
        return reqDTO;
    }

    @Override
    public Boolean deleteBatches(BatchDeleteRequest request) {
        int i = baseMapper.deleteBatchIds(request.getIds());
        // True only when every id matched a deleted row, so one missing id makes the result false.
        return i == request.getIds().size();
    }
}
