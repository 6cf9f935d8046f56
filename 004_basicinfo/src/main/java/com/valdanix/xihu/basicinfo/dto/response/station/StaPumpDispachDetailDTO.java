/*
 * Holds one pump dispatch detail: content, river and station id-to-name maps, a station id and
 * pictures; Lombok @Data generates getters, setters, equals, hashCode and toString.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class StaPumpDispachDetailDTO {

    /**
     * Own identifier, a field separate from stationId.
     */
    private Long id;
    /**
     * 调度内容
     */
    private String dispachContent;

    /**
     * 河道 id:名称
     */
    private Map<Long,String> rivers;

    /**
     * 泵站 id:名称
     */
    private Map<Long,String> stations;

    /**
     * 泵站 id
     */
    private Long stationId;

    /**
     * 图片
     */
    private List<PicSpacePage> pics;
}
