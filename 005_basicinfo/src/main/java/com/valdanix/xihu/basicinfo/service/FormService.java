/*
 * Service contract for Form records, extending MyBatis-Plus IService with add, update, batch
 * delete, paged and unpaged listing, and single-form reads by id or by code string.
 */
package com.valdanix.xihu.basicinfo.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.valdanix.xihu.basicinfo.dao.entity.Form;
import com.valdanix.xihu.basicinfo.dto.form.FormDTO;
import com.valdanix.xihu.basicinfo.dto.form.FormPageDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.form.FormAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.form.FormListRequest;
import com.valdanix.xihu.basicinfo.dto.request.form.FormPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.form.FormUpdateRequest;

import java.util.List;

public interface FormService extends IService<Form> {

    /**
     * add and update report only a Boolean, unlike detail and getByCode which return FormDTO, so
     * callers needing the stored form must read it back.
     */
    Boolean add(FormAddRequest request);

    Boolean update(FormUpdateRequest request);

    Boolean batchDelete(BatchDeleteRequest request);

    Page<FormPageDTO> page(FormPageRequest request);

    /**
     * Returns the same FormPageDTO items as page, but as a full List filtered by a separate
     * FormListRequest.
     */
    List<FormPageDTO> list(FormListRequest request);

    FormDTO detail(Long id);

    FormDTO getByCode(String formCode);
}
