/*
 * Service contract for Dictionary records: generic MyBatis-Plus CRUD plus a lookup that returns
 * DTOs for a dictionary type code string.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dto.response.DictionaryDTO;

import java.util.List;

public interface DictionaryService extends IService<Dictionary> {

    List<DictionaryDTO> listByDicTypeCode(String dicTypeCode);
}
