/*
 * Lists fifteen remote-sensing map layers, each pairing a layer code with a Chinese display name
 * set by the constructor; getters read these values and setters overwrite them.
 */
package com.valdanix.xihu.remotesense.api.enums;

public enum RemoteSenseLayerEnum {
    XIHU_SHUIXI("DDRL0001","西湖水系分布"),
    XIHU_ZHABA("DDRL0002", "西湖闸坝"),
    XIXI_SHUIYUMJ("DDRL0003", "西溪湿地水面面积"),
    XIHU_QTJ_TUDI("DDRL0004", "西湖钱塘江两岸土地利用"),
    QTJ_ANXIAN("DDRL0005", "钱塘江岸线"),
    SHUIHULU("DDRL0006", "水葫芦"),
    SHUIMIAN_LAJI("DDRL0007", "水面垃圾"),
    FUPING("DDRL0008", "浮萍"),
    ZHIBEI("DDRL0009", "林地园地草地分布"),
    HEAN_WEJIAN("DDRL0010", "河岸违建"),
    SHUIYUMJ_BI("DDRL0011", "流域水面面积比"),
    YELVSU("DDRL0012", "叶绿素a浓度"),
    XUANFUWU("DDRL0013", "悬浮物浓度"),
    TOUMINGDU("DDRL0014", "透明度"),
    HEICHOUSHUITI("DDRL0015", "黑臭水体");


    /**
     * Codes run from DDRL0001 to DDRL0015 in declaration order.
     */
    private String code;
    private String name;

    RemoteSenseLayerEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Each enum constant is a single shared instance, so this change is seen everywhere the
     * constant is used.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    /**
     * Like setCode, this changes the name for every user of the constant.
     */
    public void setName(String name) {
        this.name = name;
    }
}
