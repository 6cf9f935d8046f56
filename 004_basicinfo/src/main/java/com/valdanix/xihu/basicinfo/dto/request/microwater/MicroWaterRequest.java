/*
 * Holds the fields of one small water body; bean validation rejects only a blank name or a missing
 * division id, and any other field may be null. Lombok @Data generates the accessors.
 */
package com.valdanix.xihu.basicinfo.dto.request.microwater;

import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class MicroWaterRequest {
    private Long objectid;

    @NotEmpty(message = "小微水体名称不能为空")
    private String name;

    // 所属镇街
    @NotNull(message = "所属镇街不能为空")
    private Long divisionId;

    private String startName;
    private String startLonLat;
    private String endName;
    private String endLonLat;
    private String lengthArea;
    private Double waterLevel;

    private String remark;
    // 照片
    private List<String> pics;

    /**
     * Line-shaped geometry, typed by GeoLine, kept apart from the point geometry below.
     */
    private GeoModel<GeoLine> geometryLine;

    /**
     * Point geometry, typed by GeoSinPoint.
     */
    private GeoModel<GeoSinPoint> geometry;

    private Long orderField;

}
