/*
 * Serves two event list queries built on the shared NEW_EVENT select. Each one appends optional
 * filters together with their bind values, orders by creation time newest first, and then sets
 * every row's stateName from EventStatusEnum, because that name is not a column. listByTime
 * filters by a creation-time window and list by a set of statuses. Both can narrow by entity type
 * through appendEntityType.
 */
package com.valdanix.xihu.ed.rpc;

import cn.hutool.core.date.DateUtil;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ed.api.dto.response.NewEventDetailDTO;
import com.valdanix.xihu.ed.api.dto.response.NewEventListDTO;
import com.valdanix.xihu.ed.api.enums.EventStatusEnum;
import com.valdanix.xihu.ed.api.rpc.NewEventApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.RestController;

/**
 * Reads the events that EventDenormalizer wrote, with their small category; the entity type is
 * SERV_EVENT.BELONG_OBJ_TYPE and the entity RELATE_OBJ_ID. Times are yyyy-MM-dd HH:mm:ss.
 */
@RestController
public class NewEventApiImpl implements NewEventApi {

    /**
     * Column aliases match the DTO property names for BeanPropertyRowMapper, for example STATE to
     * state. The LEFT JOIN keeps events that have no category row, giving them a null category
     * name. The closing WHERE 1 = 1 lets callers append AND clauses.
     */
    private static final String NEW_EVENT = "SELECT e.OBJECTID, e.CODE, e.\"NAME\", e.STATUS AS STATE,"
            + " e.CATEGORY_ID AS SMALL_CATEGORY, c.\"NAME\" AS SMALL_CATEGORY_NAME, c.CATEGORY,"
            + " e.BELONG_OBJ_TYPE AS ENTITY_TYPE_ID, e.RELATE_OBJ_ID AS ENTITY_ID, e.CREATE_ID AS CREATOR_ID,"
            + " e.CREATE_NAME AS CREATOR_NAME, e.CREATE_PHONE AS CREATOR_PHONE, e.CREATE_TIME, e.EVENT_TIME AS HAPPEN_TIME,"
            + " e.POSITION AS HAPPEN_ADDRESS, e.DISCRIPTION AS DESCRIPTION"
            + " FROM SERV_EVENT e LEFT JOIN SERV_EVENT_SMALL_CATEGORY c ON c.ID = e.CATEGORY_ID WHERE 1 = 1";

    @Resource
    private JdbcTemplate jdbcTemplate;

    @Override
    public Result<List<NewEventDetailDTO>> listByTime(String startTime, String endTime, Long entityTypeId) {
        StringBuilder sql = new StringBuilder(NEW_EVENT);
        List<Object> args = new ArrayList<>();
        // Both bounds are inclusive, and each is skipped when blank or null, so giving neither
        // returns every event.
        if (StringUtils.isNotBlank(startTime)) {
            sql.append(" AND e.CREATE_TIME >= ?");
            args.add(DateUtil.parseLocalDateTime(startTime));
        }
        if (StringUtils.isNotBlank(endTime)) {
            sql.append(" AND e.CREATE_TIME <= ?");
            args.add(DateUtil.parseLocalDateTime(endTime));
        }
        appendEntityType(sql, args, entityTypeId);
        List<NewEventDetailDTO> events = jdbcTemplate.query(sql.append(" ORDER BY e.CREATE_TIME DESC").toString(),
                new BeanPropertyRowMapper<>(NewEventDetailDTO.class), args.toArray());
        // A null or unknown state leaves stateName null.
        events.forEach(t -> t.setStateName(stateName(t.getState())));
        return Result.success(events);
    }

    @Override
    public Result<List<NewEventListDTO>> list(Integer[] stateStr, Long entityTypeId) {
        StringBuilder sql = new StringBuilder(NEW_EVENT);
        List<Object> args = new ArrayList<>();
        if (stateStr != null && stateStr.length > 0) {
            // One placeholder per array element: {1, 7} appends AND e.STATUS IN (?, ?) and binds 1
            // then 7. A null or empty array adds no status filter.
            sql.append(" AND e.STATUS IN (").append(String.join(", ", Collections.nCopies(stateStr.length, "?"))).append(")");
            args.addAll(Arrays.asList(stateStr));
        }
        appendEntityType(sql, args, entityTypeId);
        List<NewEventListDTO> events = jdbcTemplate.query(sql.append(" ORDER BY e.CREATE_TIME DESC").toString(),
                new BeanPropertyRowMapper<>(NewEventListDTO.class), args.toArray());
        events.forEach(t -> t.setStateName(stateName(t.getState())));
        return Result.success(events);
    }

    private static void appendEntityType(StringBuilder sql, List<Object> args, Long entityTypeId) {
        if (entityTypeId != null) {
            sql.append(" AND e.BELONG_OBJ_TYPE = ?");
            // Bound as decimal text, so entity type 7 is compared as "7".
            args.add(String.valueOf(entityTypeId));
        }
    }

    private static String stateName(Integer state) {
        // Scans the enum values in order and takes the first whose index equals state; no match
        // gives null.
        return Arrays.stream(EventStatusEnum.values()).filter(t -> t.getIndex().equals(state)).map(EventStatusEnum::getName).findFirst().orElse(null);
    }
}
