package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.GeoLine;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoMulPoint;

import javax.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

/**
 * 保存河道基础设施信息
 */
@Data
public class RiverFacilitiesInfoSaveRequest {
    /**
     * 数据id
     */
    private Long id;
    /**
     * 河道id
     */
    @NotNull(message = "河道id不能为空！")
    private Long riverId;
    /**
     * 岸线长度-岸线总长
     */
    private Double bargeLengthTotal;
    /**
     * 岸线长度-硬质化长度
     */
    private Double bargeLengthHard;
    /**
     * 岸线长度-自然岸线
     */
    private Double bargeLengthNature;
    /**
     * 岸线-硬质化面积
     */
    private Double bankAreaHardening;
    /**
     * 岸线形态
     */
    private String bargeForm;
    /**
     * 岸线-绿地面积
     */
    private Double bankAreaGreenSpace;
    /**
     * 慢行系统长度
     */
    private Double slowRoadLength;
    /**
     * 慢行系统宽度
     */
    private Double slowRoadWidth;
    /**
     * 慢行系统面积
     */
    private Double slowRoadArea;
    /**
     * 慢行系统桥梁总数
     */
    private Long slowRoadBridgeCulvert;
    /**
     * 栏杆总数
     */
    private Long railing;
    /**
     * 跌水个数
     */
    private Long draft;
    /**
     * 其他防护措施
     */
    private String otherProtectionService;
    /**
     * 慢行系统桥梁图片
     */
    private List<String> slowRoadBridgeCulvertPics;

    /**
     * 栏杆图片id
     */
    private List<String> railingPics;

    /**
     * 跌水图片id
     */
    private List<String> draftPics;

    /**
     * 其他防护图片id
     */
    private List<String> otherProtectionServicePics;

    /**
     * 栏杆位置
     */
    private GeoModel<GeoLine> railingGeometry;

    /**
     * 跌水位置
     */
    private GeoModel<GeoMulPoint> draftGeometry;

    /**
     * 其他防护位置
     */
    private GeoModel<GeoMulPoint> otherProtectionServiceGeometry;

    /**
     * 慢行系统桥梁位置
     */
    private GeoModel<GeoMulPoint> slowRoadBridgeCulvertGeometry;

    /**
     * 排序字段
     */
    private Long orderField;
}
