/*
 * Holds the pump and motor details to be saved for one station, with Lombok's @Data generating the
 * accessors, equals, hashCode and toString. The Bean Validation annotations take effect only when
 * the object is passed to a validator.
 */
package com.valdanix.xihu.basicinfo.dto.request.station;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
public class StaPumpWatPumpSaveDTO {
    private Long id;

    @NotNull(message = "站点id不能null")
    private Long stationId;/*站点Id*/

    @NotEmpty(message = "名称不能为空！")
    private String  name;/*水泵名称*/

    @NotEmpty(message = "水泵型号不能为空！")
    private String pumpModel;/*水泵型号*/

    @NotNull(message = "水泵类型不能为空！")
    private Integer	pumpType;/*水泵类型*/

    private String	tubeDiameter;/*管径*/

    private Integer	waterPumpNum;/*机组台数*/

    private Double flowTotal;/*流量(m³/h)*/

    private String	operationPattern;/*运行方式*/

    private Double singleFlow;/*单机流量*/

    private Double designLift;/*设计扬程*/

    private Double	lift;/*工作扬程*/

    private Double	speed;/*转速(r/min)*/

    private Double	power;/*功率(KW)*/

    private Long	manufacturer;/*制造商（字典）*/

    private Double	liftMax;/*最高扬程*/

    private Double	liftMin;/*最低扬程*/

    private String	eleMacModel;/*电机型号*/

    private Double	eleMacPower;/*电机功率*/

    private Double	eleMacCurrent;/*工作电流*/

    private Double	eleMacSpeed;/*电机转速*/

    private String	eleMacFlapDoorSize;/*平板闸门尺寸*/

    private Long	eleMacMan;/*电机制造商(字典)*/

    private List<String> waterPumpPics;/*水泵图片*/

    private List<String> machinePics;/*电机图片*/

    private Long dataCode;/*数据描述编码*/

}
