/*
 * Holds the data for saving a discharge port abnormality. Bean Validation makes the river,
 * discharge port, time, duration, overflow, seriousness, water feel, treatment and source fields
 * required, limits duration to 0 to 100, and caps text lengths.
 */
package com.valdanix.xihu.pmms.api.dto.request;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class DischargePortAbnormalSaveRequest implements Serializable {

    /**
     * Fixes the serialization version, so a change to this class's fields does not alter the
     * stream identifier.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    @NotNull(message = "必须选择河道")
    private Long riverId;

    private Long publishPersonnelId;

    @NotNull(message = "必须选择排口")
    private Long dischargeId;

    @NotNull(message = "发现时间必填")
    private LocalDateTime discoverTime;

    @NotNull(message = "持续时间必填")
    @Min(value = 0,message = "持续时间取值范围：0~100")
    @Max(value = 100,message = "持续时间取值范围：0~100")
    private Double duration;

    @NotNull(message = "溢流时间必须选择")
    private Integer overflowTime;

    @NotNull(message = "是否严重必须选择")
    private Integer isSerious;

    @NotBlank(message = "水体感觉必须填写")
    @Size(min=1,max=50,message = "水体感觉不超过50字")
    private String waterFeel;

    @NotBlank(message = "处置情况必填")
    @Size(max = 200,message = "处置情况不超过200字")
    private String treatment;

    private Long updateById;

    @NotNull(message = "来源类型必填")
    private Integer fromType;

    private String patrolNo;

    private String lng;

    private String lat;

    private String address;

    private List<String> picIds;

    private List<VideoFileReqDTO> videoIds;
}
