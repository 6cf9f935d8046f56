/*
 * Plain mutable data holder with no logic; Lombok supplies accessors, equals, hashCode and
 * toString over every field, including the picture list.
 */
package com.valdanix.xihu.basicinfo.dto.response.station;

import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;

import java.util.List;

import lombok.Data;

@Data
public class StaPumpOtherFacDetailDTO {
    /**
     * Numeric fields use boxed types, so each can be null when left unset.
     */
    private Long id;

    private Double pumManCurArea;

    private String wall;

    private Double staGreArea;

    private Double staWalkwayArea;

    private String bridgeMode;

    private String bridgeSpan;

    private String monVideoModel;

    private Long monVidNum;

    private String monWatLevelModel;

    private Long monWatLevelNum;

    private String sluStaMonSysMod;

    private Integer netBandWidth;

    private String netBandWidthName;

    private String sandSinkSize;

    private Long sandSinkChaNum;

    private String pharosModel;

    private Long pharosNum;

    private Long stationId;

    /**
     * Has no initializer, so it stays null until set; equals and hashCode take its elements into
     * account.
     */
    private List<PicSpacePage> pics;
}
