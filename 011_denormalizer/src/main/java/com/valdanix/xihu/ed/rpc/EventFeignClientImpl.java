/*
 * Answers the event feign endpoints by running SQL through the injected JdbcTemplate and mapping
 * columns to EventIndex by name. Three methods wrap the shared EVENT_INDEX derived table and
 * filter or order on its aliases. findUnCompletedEventNum counts on SERV_EVENT directly. Every
 * result, an empty list or a null match included, is wrapped in Result.success.
 */
package com.valdanix.xihu.ed.rpc;

import cn.hutool.core.date.DateUtil;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ed.api.dto.response.EventIndex;
import com.valdanix.xihu.ed.api.enums.EventStatusEnum;
import com.valdanix.xihu.ed.api.rpc.EventFeignClient;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.RestController;

/**
 * Reads the events that EventDenormalizer wrote. An event belongs to its sluice or pump station
 * (分户 type 2, FACILITY_ID) when it has one, else to its river (type 1, BELONG_TO_RIVER); its update
 * time is the latest of its situation records. Finished and closed events are completed.
 */
@RestController
public class EventFeignClientImpl implements EventFeignClient {

    /**
     * Wrapped as derived table t so the computed aliases OBJECT_ID, TYPE and UPDATE_TIME can be
     * used in the WHERE and ORDER BY clauses the methods append. An event with no situation row
     * gets a null UPDATE_TIME, which no UPDATE_TIME > ? comparison matches.
     */
    private static final String EVENT_INDEX = "SELECT * FROM (SELECT e.OBJECTID AS ID, e.\"NAME\","
            + " CASE WHEN e.FACILITY_ID IS NULL THEN e.BELONG_TO_RIVER ELSE e.FACILITY_ID END AS OBJECT_ID,"
            + " CASE WHEN e.FACILITY_ID IS NULL THEN 1 ELSE 2 END AS TYPE, e.STATUS,"
            + " (SELECT MAX(s.UPDATE_TIME) FROM SERV_EVENT_SITUATION s WHERE s.EVENT_ID = e.OBJECTID) AS UPDATE_TIME"
            + " FROM SERV_EVENT e) t";

    @Resource
    private JdbcTemplate jdbcTemplate;

    @Override
    public Result<List<EventIndex>> list() {
        // The two completed status indexes are bound as parameters rather than written into the
        // SQL text.
        return Result.success(jdbcTemplate.query(EVENT_INDEX + " WHERE STATUS NOT IN (?, ?) ORDER BY UPDATE_TIME DESC",
                new BeanPropertyRowMapper<>(EventIndex.class), EventStatusEnum.FINISHED.getIndex(), EventStatusEnum.CLOSE.getIndex()));
    }

    @Override
    public Result<List<EventIndex>> listAll() {
        return Result.success(jdbcTemplate.query(EVENT_INDEX + " ORDER BY UPDATE_TIME DESC", new BeanPropertyRowMapper<>(EventIndex.class)));
    }

    @Override
    public Result<EventIndex> findOneByUpdateTime(Integer type, Integer status, String updateTime) {
        // WHERE 1 = 1 lets each optional filter start with AND. Example: type 2, status 1 and no
        // time give ... WHERE 1 = 1 AND TYPE = ? AND STATUS = ? ORDER BY UPDATE_TIME DESC, with
        // args [2, 1].
        StringBuilder sql = new StringBuilder(EVENT_INDEX).append(" WHERE 1 = 1");
        // Arguments are added in the same order as their placeholders; moving one without the
        // other binds a value to the wrong column.
        List<Object> args = new ArrayList<>();
        if (type != null) {
            sql.append(" AND TYPE = ?");
            args.add(type);
        }
        if (status != null) {
            sql.append(" AND STATUS = ?");
            args.add(status);
        }
        // Without a time the newest event, with one the first updated after it (yyyy-MM-dd HH:mm:ss).
        if (StringUtils.isNotBlank(updateTime)) {
            sql.append(" AND UPDATE_TIME > ? ORDER BY UPDATE_TIME");
            // Parsed to a LocalDateTime so the bound value is compared as a timestamp.
            args.add(DateUtil.parseLocalDateTime(updateTime));
        } else {
            sql.append(" ORDER BY UPDATE_TIME DESC");
        }
        // Every matching row is fetched and only the first is kept.
        List<EventIndex> events = jdbcTemplate.query(sql.toString(), new BeanPropertyRowMapper<>(EventIndex.class), args.toArray());
        // No match gives a success result whose data is null.
        return Result.success(events.isEmpty() ? null : events.get(0));
    }

    @Override
    public Result<Long> findUnCompletedEventNum(Long objectId, Integer type) {
        // Type 1 counts by river; any other value, null included, counts by facility. Only these
        // two literals ever reach the SQL text.
        String column = Integer.valueOf(1).equals(type) ? "BELONG_TO_RIVER" : "FACILITY_ID";
        // COUNT(*) always returns one row, so the result is 0 rather than null when nothing
        // matches.
        return Result.success(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM SERV_EVENT WHERE " + column + " = ? AND STATUS NOT IN (?, ?)",
                Long.class, objectId, EventStatusEnum.FINISHED.getIndex(), EventStatusEnum.CLOSE.getIndex()));
    }
}
