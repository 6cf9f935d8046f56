/*
 * One row of the account list. Only the five fields marked @Excel become columns when the list is
 * exported with easypoi, so the ids, the disable fields and the password flag stay out of the
 * sheet.
 */
package com.valdanix.xihu.permissioncenter.api.dto;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 账号列表行，导出时为一行用户信息
 */
@Data
public class StaffAccountPageDTO {
    /**
     * 账号id
     */
    private Long id;
    /**
     * 人员id
     */
    private Long staffId;
    @Excel(name = "帐号", width = 20)
    private String account;
    @Excel(name = "昵称", width = 20)
    private String nickName;
    /**
     * 角色名称，逗号分隔
     */
    @Excel(name = "角色", width = 30)
    private String roles;
    /**
     * The format pattern prints the time with seconds, and createTime uses the same pattern so
     * both time columns read alike.
     */
    @Excel(name = "最后登录时间", width = 25, format = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime lastLoginTime;
    /**
     * 是否禁用 1-禁用
     */
    private Integer isDisable;
    /**
     * 禁用结束时间
     */
    private LocalDateTime disableEndTime;
    /**
     * 是否已修改初始密码 1-已修改
     */
    private Integer isModifyPassword;
    @Excel(name = "创建时间", width = 25, format = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime createTime;
}
