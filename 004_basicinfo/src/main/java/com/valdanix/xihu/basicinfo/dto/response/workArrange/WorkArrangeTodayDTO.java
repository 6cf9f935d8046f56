package com.valdanix.xihu.basicinfo.dto.response.workArrange;

import lombok.Data;

@Data
public class WorkArrangeTodayDTO {

    private Long workStaffId;//职工id

    private String workStaffName;//职工名称

    private String duty;//职务

    private Integer sex;//性别

    private String  sexName;//性别名称

    private Integer age;//年龄

    private String  position;//岗位

    private String contractPhone;//联系电话

    private String depName;//部门名称


}
