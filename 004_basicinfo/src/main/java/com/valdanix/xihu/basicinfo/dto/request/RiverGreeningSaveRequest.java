package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;

import java.util.List;

import lombok.Data;

/**
 * 河道绿化保存请求参数类
 */
@Data
public class RiverGreeningSaveRequest {
    /**Id*/
    private Long id;
    /**河道ID*/
    private Long riverId;
    /**园路长度*/
    private Double gardenRoadLength;
    /**园路宽度*/
    private Double gardenRoadWidth;
    /**园路面积*/
    private Double gardenRoadArea;
    /**管理房*/
    private Long manageHouse;
    /**公共厕所*/
    private Long jointToilets;
    /**游船码头*/
    private Long riverPort;
    /**亲水平台*/
    private Long hydrophilicPlatform;
    /**雕塑小品*/
    private Long sculpture;
    /**粥棚*/
    private Long porridge;
    /**座椅*/
    private Long chair;
    /**休闲器械*/
    private Long leisureApparatus;
    /**贝壳*/
    private Long shellCase;
    /**停泊船坞*/
    private Long shipDocking;
    /**园路照片*/
    private List<String> gardenPics;
    /**公共厕所照片*/
    private List<String> jointToiletsPics;
    /**管理房照片*/
    private List<String> manageHousePics;
    /**游船码头照片*/
    private List<String> riverPortPics;
    /**亲水平台照片*/
    private List<String> hydrophilicPlatformPics;
    /**雕塑小品照片*/
    private List<String> sculpturePics;
    /**粥棚照片*/
    private List<String> porridgePics;
    /**座椅照片*/
    private List<String> chairPics;
    /**休闲器械照片*/
    private List<String> leisureApparatusPics;
    /**贝壳照片*/
    private List<String> shellCasePics;
    /**停泊船坞照片*/
    private List<String> shipDockingPics;
    /**园路线集合*/
    private List<GeoLine> gardenGeometry;
    /**公共厕所*/
    private List<GeoSinPoint> jointToiletsGeometry;
    /**管理房*/
    private List<GeoSinPoint> manageHouseGeometry;
    /**游船码头*/
    private List<GeoSinPoint> riverPortGeometry;
    /**亲水平台*/
    private List<GeoSinPoint> hydrophilicPlatformGeometry;
    /**雕塑小品*/
    private List<GeoSinPoint> sculptureGeometry;
    /**粥棚*/
    private List<GeoSinPoint> porridgeGeometry;
    /**座椅*/
    private List<GeoSinPoint> chairGeometry;
    /**休闲器械*/
    private List<GeoSinPoint> leisureApparatusGeometry;
    /**贝壳*/
    private List<GeoSinPoint> shellCaseGeometry;
    /**停泊船坞*/
    private List<GeoSinPoint> shipDockingGeometry;

}
