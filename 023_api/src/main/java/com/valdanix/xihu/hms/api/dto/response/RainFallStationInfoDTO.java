/*
 * Response object that pairs, for six rainfall grades from light rain to extraordinary rainstorm,
 * a station count with the matching station positions.
 */
package com.valdanix.xihu.hms.api.dto.response;

import java.util.List;

import lombok.Data;

/**
 * Nothing here keeps each count in step with its list, so callers set both. Any field may be left
 * null; Lombok only generates accessors, equals, hashCode and toString.
 */
@Data
public class RainFallStationInfoDTO {

    /**
     * 雨量站小雨米以上数量
     */
    private Integer xy;

    /**
     * 雨量站中雨米以上数量
     */
    private Integer zy;

    /**
     * 雨量站大雨米以上数量
     */
    private Integer dy;

    /**
     * 雨量站暴雨米以上数量
     */
    private Integer by;

    /**
     * 雨量站大暴雨米以上数量
     */
    private Integer dby;

    /**
     * 雨量站特大暴雨米以上数量
     */
    private Integer tdby;

    /**
     * 雨量站小雨查询出来的站点信息
     */
    private List<HydrologyStationPositionDTO>  xyList;

    /**
     * 雨量站中雨雨量站查询出来的站点信息
     */
    private List<HydrologyStationPositionDTO>  zyList;

    /**
     * 雨量站大雨查询出来的站点信息
     */
    private List<HydrologyStationPositionDTO>  dyList;

    /**
     * 雨量站暴雨查询出来的站点信息
     */
    private List<HydrologyStationPositionDTO>  byList;

    /**
     * 雨量站大暴雨查询出来的站点信息
     */
    private List<HydrologyStationPositionDTO>  dbyList;

    /**
     * 雨量站特大暴雨查询出来的站点信息
     */
    private List<HydrologyStationPositionDTO>  tdbyList;


}
