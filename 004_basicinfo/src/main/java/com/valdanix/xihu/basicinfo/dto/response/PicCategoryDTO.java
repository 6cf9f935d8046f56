/*
 * Picture category node with code, name, PicCategoryTypeEnum type, mylevel and parentId, plus
 * query settings: table name, associated, id and order field names, a Boolean orderAsc, a
 * condition string and a MountLocationEnum.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import com.valdanix.xihu.basicinfo.enums.MountLocationEnum;
import com.valdanix.xihu.basicinfo.enums.PicCategoryTypeEnum;

import lombok.Data;

@Data
public class PicCategoryDTO {

    private String code;

    private String name;

    private PicCategoryTypeEnum type;

    private Long id;

    private Integer mylevel;

    private Long parentId;

    private String tableName;

    private String associatedFieldName;

    private String idFieldName;

    private MountLocationEnum mountLocation;

    private String orderFieldName;

    private Boolean orderAsc;

    private String queryCondition;

}
