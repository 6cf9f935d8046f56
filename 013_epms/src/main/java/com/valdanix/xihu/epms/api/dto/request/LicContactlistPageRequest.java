/*
 * Page query filters for contact-list records, inheriting size, current and the sort arrays from
 * SearchBase; each filter field is a boxed or object type, so it stays null unless set.
 */
package com.valdanix.xihu.epms.api.dto.request;

import com.valdanix.xihu.epms.api.SearchBase;

import java.time.LocalDate;

import lombok.Data;

@Data
public class LicContactlistPageRequest extends SearchBase {

    /**
     *项目
     */
    private Long projectId;

    /**
     *排查项目名称
     */
    private String projectName;

    /**
     *上报时间
     */
    private LocalDate reportTime;

    /**
     *问题上报人
     */
    private Long problemIssuerId;

    /**
     *回复状态
     */
    private Integer replyStatus;


}
