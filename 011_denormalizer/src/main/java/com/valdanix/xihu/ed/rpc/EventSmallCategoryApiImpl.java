/*
 * Serves one read endpoint that returns every row of SERV_EVENT_SMALL_CATEGORY as
 * EventSmallCategoryDTO, mapped by column name, with no filter or paging.
 */
package com.valdanix.xihu.ed.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.ed.api.dto.response.EventSmallCategoryDTO;
import com.valdanix.xihu.ed.api.rpc.EventSmallCategoryApi;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.RestController;

/**
 * 事件小类: the categories (SERV_EVENT.CATEGORY_ID) with their 大类.
 */
@RestController
public class EventSmallCategoryApiImpl implements EventSmallCategoryApi {

    @Resource
    private JdbcTemplate jdbcTemplate;

    @Override
    public Result<List<EventSmallCategoryDTO>> list() {
        // Ordering by ID gives callers a stable sequence, for example categories 1 then 2.
        return Result.success(jdbcTemplate.query("SELECT ID, \"NAME\", CATEGORY FROM SERV_EVENT_SMALL_CATEGORY ORDER BY ID",
                new BeanPropertyRowMapper<>(EventSmallCategoryDTO.class)));
    }
}
