/*
 * Dictionary entry with an Integer value, name, code and id.
 */
package com.valdanix.xihu.basicinfo.dto.response;

import lombok.Data;

@Data
public class DictionaryDTO {

    private Integer value;

    private String name;

    private String code;

    private Long id;

}
