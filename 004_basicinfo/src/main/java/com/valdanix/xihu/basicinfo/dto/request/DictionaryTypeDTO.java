/*
 * Holds one dictionary type's code and id together with its DictionaryDTO entries.
 */
package com.valdanix.xihu.basicinfo.dto.request;

import com.valdanix.xihu.basicinfo.dto.response.DictionaryDTO;

import java.util.List;

import lombok.Data;

@Data
public class DictionaryTypeDTO {

    private String code;

    private List<DictionaryDTO> dictionarys;

    private Long id;

}
