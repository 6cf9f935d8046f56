/*
 * Holds one weather warning as read from the warning source. Getters cover every field; the three
 * time fields take Lombok setters, while the five text fields take hand-written setters that
 * accept any Object. With no equals or hashCode generated, two instances compare by identity.
 */
package com.valdanix.xihu.thirdpart.api.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.time.LocalDateTime;

/**
 * 气象预警。文字项由预警源的原始值(Object)写入，存为其文本。
 */
@Getter
@ToString
public class WeatherEarlyWarningDTO {

    @ApiModelProperty("预警编码")
    private String code;
    @Setter
    @ApiModelProperty("发布时间")
    private LocalDateTime date;
    @ApiModelProperty("防御指南")
    private String defence;
    @Setter
    @ApiModelProperty("发布时间")
    private LocalDateTime ltime;
    @ApiModelProperty("发布单位")
    private String subscriber;
    @ApiModelProperty("内容")
    private String text;
    @ApiModelProperty("标题")
    private String title;
    @Setter
    @ApiModelProperty("解除时间")
    private LocalDateTime unTime;

    /**
     * Accepts any raw value and stores its toString(), so an Integer 3 becomes "3"; null stays
     * null instead of turning into the text "null".
     */
    public void setCode(Object code) {
        this.code = code == null ? null : code.toString();
    }

    public void setDefence(Object defence) {
        this.defence = defence == null ? null : defence.toString();
    }

    public void setSubscriber(Object subscriber) {
        this.subscriber = subscriber == null ? null : subscriber.toString();
    }

    public void setText(Object text) {
        this.text = text == null ? null : text.toString();
    }

    public void setTitle(Object title) {
        this.title = title == null ? null : title.toString();
    }
}
