/*
 * Request data for a process search, adding category, publish-state and keyword filters to the
 * inherited SearchBase fields, with Lombok generating accessors.
 */
package com.valdanix.xihu.basicinfo.dto.request.process;

import com.valdanix.xihu.basicinfo.SearchBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("流程搜索请求")
public class ProcessSearchRequest extends SearchBase {

    /**
     * Boxed types let each filter stay null when a request leaves it out.
     */
    @ApiModelProperty("流程分类 1.事件流程 2.巡查流程")
    private Long category;

    @ApiModelProperty("发布状态 1.已发布 2.未发布 3.修改未发布")
    private Integer publishState;

    @ApiModelProperty("关键字 流程名称/流程编码")
    private String keyword;
}
