/*
 * Holds the details of one report as a flat set of fields for an API response, with Lombok
 * generating the accessors, equals, hashCode and toString. Several identifiers sit next to a
 * matching name field, such as riverId with riverName and creatorOrgId with creatorOrgName.
 */
package com.valdanix.xihu.pmms.api.dto.response.specialCuring;

import java.time.LocalDateTime;

import lombok.Data;

@Data
public class SpecialCuringReportDetailResponse {
    /**
     * Every field uses a wrapper type, so a value that is never set stays null rather than zero,
     * and equals compares all of them.
     */
    private Long id;

    private Long riverId;

    private String riverName;

    /**
     * The numeric state is stored next to stateName, and nothing here keeps the two consistent, so
     * the code that fills this object must set both.
     */
    private Integer state;

    private String stateName;


    private LocalDateTime createTime;

    private Long auditorId;

    /**
     * Even with the capital first letter, Lombok generates getAuditorName and setAuditorName.
     */
    private String AuditorName;

    private LocalDateTime auditTime;

    private String reason;

    private Long creatorId;

    private String creatorName;

    private Long creatorOrgId;

    private String creatorOrgName;

    /**
     * Counts here use Long, while measured amounts further down, such as cleanConstructionWaste,
     * use Double.
     */
    private Long patrolStaffNum ;

    private Long maintenanceStaffNum ;

    private Long cleanShipNum ;

    private Double cleanConstructionWaste ;

    private Double cleanPrivateGrowVeg ;

    private Double curingPlant ;

    private Double curingClean ;

    private Double colorBlockAdjustment ;

    private Long curingBikeSharing ;

    private Long gardenRoadWashNum ;

    private Long fruitBoxWashNum ;

    private Long seatWashNum ;

    private Long pavilionWashNum ;

    private Long curingRainPipeline ;

    private Long cleanSnails ;

    private Long cleanFlower ;

    private Double cleanGolden ;

    private Double cleanDeadFish ;

    private Double cleanBlueGreenAlgae ;

    private Double cleanDuckweed ;

    private Long dredgeUnderPipeNetword ;

    private Double salvageRiverGarbage ;

    private Double cleanRiverBankGarbage ;

    private Double repairPipeNetword ;

    private Long repairRiverRetainingWall ;

    private Long repairHydrophilicPlatform ;

    private Double repairDamagedRailings ;

    private Long repairDamagedLangting ;

    private Double repairBargeRidge ;

    private Double recoveryGreen ;

    private Long cleanDeadEnd ;

    private Double findReseedGreen ;

    private Long findElectricShockFish ;

    private Long findNetFish ;

    private Long captureFishCage ;

    private Long findWaterQualityChange ;

    private Long findWaterQualtitySmell ;

    private Long findOverflow ;

    private Long checkRefuseClassification ;

    private Long restrainBreakingRules ;

    private Long indProSafInspection ;

    /**
     * From here on, the counts use Integer, so setAccidentNum takes an Integer, not a Long.
     */
    private Integer accidentNum ;

    private Integer deathNum ;

    private Integer injuredNum ;

    private Double directEconomicLoss ;

    private Double waterSupply ;

    private Double waterDistribution ;

    private Integer rectifyProblems ;

    private Integer guidanceUnit ;

    private Integer standardDisinfect ;

    private Integer clearHabitat ;

    private Integer clearStagnantWater ;

    private Integer trainingNum ;

    private Integer educationNum ;

    private Integer educationPeopleNum ;

    private Integer disinfectTeamNum ;

    private Integer disinfectPeopleNum ;
    private Long taskId ;
    /**
     * canAudit is an Integer rather than a Boolean, so the code that fills it decides which values
     * it allows.
     */
    private Integer canAudit;
    private Integer persuadeLevelNum;
    private Integer pavilionKill;
    private Integer manageHouseKill;
    private Integer shipKill;
    private Integer garbagePointKill;


}
