package com.valdanix.xihu.epms.api.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A named value for statistics; id, id2 and id3 carry the keys it was counted from.
 */
@Data
@NoArgsConstructor
public class NameValueDTO {
    private Long id;
    private Long id2;
    private Long id3;
    private String name;
    private String value;

    public NameValueDTO(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public NameValueDTO(Long id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }
}
