package com.valdanix.xihu.pmms.api.dto.response;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <p>
 * 巡河
 * </p>
 *
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class PatRecordPageDTO {

    /**
     * 主键ID
     */
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * 河道编号
     */
    private Long riverId;

    /**
     * 河道名称
     */
    private String riverName;

    /**
     * 保洁单位编号
     */
    private Long orgId;

    /**
     * 保洁单位名称
     */
    private String orgName;

    /**
     * 巡河员工ID
     */
    private Long staffId;

    /**
     * 巡河员工名称
     */
    private String staffName;

    /**
     * 巡河日期
     */
    private String pDate;

    /**
     * 开始时间
     */
    private String startTime;

    /**
     * 结束时间
     */
    private String endTime;

    /**
     * 巡河里程(KM)
     */
    private String mileage;

    /**
     * 巡河时长
     */
    private String timeTotal;

    /**
     * 问题事件数量
     */
    private Integer eventNum;

    /**
     * 记录是否有效
     */
    private Integer isValid;

    /**
     * 包含事件类型
     */
    private List<Integer> types;

    /**
     * 联系人
     */
    private String contact;

    /**
     * 主动上报事件数量
     */
    private Integer zczjNum;

    /**
     * 问题事件集合
     */
    private List<PatEventListDTO> eventList;

    /**
     * 主动上报事件集合
     */
    private List<PatEventListDTO> zczjList;

}
