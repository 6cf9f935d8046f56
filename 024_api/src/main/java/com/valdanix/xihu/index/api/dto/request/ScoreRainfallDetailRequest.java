/*
 * Criteria for a rainfall-score detail lookup: a station name, a calendar date and two date-time
 * fields, on top of SearchBase. No method relates the date to sTime and eTime or fills one from
 * another, so callers set each field they need. equals, hashCode and toString cover these four
 * declared fields only, not the inherited ones.
 */
package com.valdanix.xihu.index.api.dto.request;

import com.valdanix.xihu.index.api.SearchBase;

import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * <p>
 * 降雨强度得分详情请求类
 * </p>
 *
 */
public class ScoreRainfallDetailRequest extends SearchBase {


    /**
     * 监测站点名称
     */
    @ApiModelProperty(value = "监测站点名称")
    private String stationName;

    /**
     * 日期 当天的日期
     */
    @ApiModelProperty(value = "日期：格式yyyy-MM-dd")
    private LocalDate date;

    /**
     * sTime and eTime are plain LocalDateTime values with no annotation, and nothing here checks
     * their order.
     */
    private LocalDateTime sTime;
    private LocalDateTime eTime;


    public String getStationName() {
        return stationName;
    }

    public LocalDate getDate() {
        return date;
    }

    public LocalDateTime getSTime() {
        return sTime;
    }

    public LocalDateTime getETime() {
        return eTime;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public void setSTime(LocalDateTime sTime) {
        this.sTime = sTime;
    }

    public void setETime(LocalDateTime eTime) {
        this.eTime = eTime;
    }

    /**
     * Only the four declared fields are compared; inherited SearchBase state is ignored because
     * super.equals is never called.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ScoreRainfallDetailRequest)) return false;
        final ScoreRainfallDetailRequest other = (ScoreRainfallDetailRequest) o;
        if (!other.canEqual(this)) return false;
        final Object this$stationName = this.getStationName();
        final Object other$stationName = other.getStationName();
        if (this$stationName == null ? other$stationName != null : !this$stationName.equals(other$stationName))
            return false;
        // LocalDate equality needs the same year, month and day; it does not look at sTime or
        // eTime.
        final Object this$date = this.getDate();
        final Object other$date = other.getDate();
        if (this$date == null ? other$date != null : !this$date.equals(other$date)) return false;
        final Object this$sTime = this.getSTime();
        final Object other$sTime = other.getSTime();
        if (this$sTime == null ? other$sTime != null : !this$sTime.equals(other$sTime)) return false;
        final Object this$eTime = this.getETime();
        final Object other$eTime = other.getETime();
        if (this$eTime == null ? other$eTime != null : !this$eTime.equals(other$eTime)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof ScoreRainfallDetailRequest;
    }

    @Override
    public int hashCode() {
        // Example: with all four fields null, the result goes 1, 102, 6061, 357642, 21100921,
        // adding 43 at each step.
        final int PRIME = 59;
        int result = 1;
        final Object $stationName = this.getStationName();
        result = result * PRIME + ($stationName == null ? 43 : $stationName.hashCode());
        final Object $date = this.getDate();
        result = result * PRIME + ($date == null ? 43 : $date.hashCode());
        final Object $sTime = this.getSTime();
        result = result * PRIME + ($sTime == null ? 43 : $sTime.hashCode());
        final Object $eTime = this.getETime();
        result = result * PRIME + ($eTime == null ? 43 : $eTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Only the four declared fields are printed; inherited state does not appear.
        return "ScoreRainfallDetailRequest(stationName=" + this.getStationName() + ", date=" + this.getDate() + ", sTime=" + this.getSTime() + ", eTime=" + this.getETime() + ")";
    }
}
