/*
 * Manages form records through the MyBatis-Plus base mapper. It creates and updates forms with
 * uniqueness checks on code and name, deletes them in bulk, queries them by filters with or
 * without paging, and loads one form as a FormDTO. Each read turns Form entities into DTOs by
 * copying matching properties. The two single-form reads, detail and getByCode, also turn the
 * category number into a display name using the form category entries from the dictionary service.
 * Validation failures throw UnifiedException instead of returning false.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Form;
import com.valdanix.xihu.basicinfo.dao.mapper.FormMapper;
import com.valdanix.xihu.basicinfo.dto.form.FormDTO;
import com.valdanix.xihu.basicinfo.dto.form.FormPageDTO;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.form.FormAddRequest;
import com.valdanix.xihu.basicinfo.dto.request.form.FormListRequest;
import com.valdanix.xihu.basicinfo.dto.request.form.FormPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.form.FormUpdateRequest;
import com.valdanix.xihu.basicinfo.dto.response.DictionaryDTO;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.enums.FormStatusConstants;
import com.valdanix.xihu.basicinfo.service.DictionaryService;
import com.valdanix.xihu.basicinfo.service.FormService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class FormServiceImpl extends ServiceImpl<FormMapper, Form> implements FormService {

    /**
     * Supplies the form category dictionary used to fill categoryName in detail and getByCode.
     */
    @Resource
    private DictionaryService dictionaryService;

    @Override
    public Boolean add(FormAddRequest req) {
        // Code is checked before name, so a request that clashes on both reports the code
        // conflict.
        Form form = baseMapper.selectOne(new LambdaQueryWrapper<Form>().eq(Form::getCode,req.getCode()));
        if(form!=null){
            throw  new UnifiedException("存在编码相同的表单");
        }
        form = baseMapper.selectOne(new LambdaQueryWrapper<Form>().eq(Form::getName,req.getName()));
        if(form!=null){
            throw  new UnifiedException("存在名称相同的表单");
        }
        form = new Form();
        BeanUtils.copyProperties(req,form);
        // New forms always start at version 1, whatever the request carried.
        form.setVersion(1l);//版本号默认1
        baseMapper.insert(form);
        // Relies on insert writing the generated key back into the entity, so a stored row yields
        // a positive id and true.
        return form.getId()>0;
    }

    @Override
    public Boolean update(FormUpdateRequest req) {
        Form form = baseMapper.selectById(req.getId());
        if(form==null){
            throw new UnifiedException("表单不存在！");
        }
        // Uniqueness is checked only when the name is supplied and actually changes; the id
        // comparison lets the form keep a value it already owns.
        if(req.getName()!=null && !req.getName().equals(form.getName())){
            Form updateForm = baseMapper.selectOne(new LambdaQueryWrapper<Form>().eq(Form::getName,req.getName()));
            if(updateForm!=null && !updateForm.getId().equals(form.getId())){
                throw new UnifiedException("存在名称相同的表单");
            }
        }
        if(req.getCode()!=null && !req.getCode().equals(form.getCode())){
            Form updateForm = baseMapper.selectOne(new LambdaQueryWrapper<Form>().eq(Form::getCode,req.getCode()));
            if(updateForm!=null && !updateForm.getId().equals(form.getId())){
                throw new UnifiedException("存在编码相同的表单");
            }
        }
        // Spring's copyProperties copies every property the request shares with Form onto the
        // loaded entity, null values included.
        BeanUtils.copyProperties(req,form);
        // Set after the copy so the request cannot supply its own update time.
        form.setUpdateTime(LocalDateTime.now());
        baseMapper.updateById(form);
        return form.getId()>0;
    }

    @Override
    public Boolean batchDelete(BatchDeleteRequest request){
        // Returns true when at least one of the ids was removed, even if others matched no row.
        int deleted = baseMapper.deleteBatchIds(request.getIds());
        return deleted>0;
    }

    @Override
    public Page<FormPageDTO> page(FormPageRequest req) {
        // selectPage fills this page object in place with the total and the current records.
        Page<Form> page = new Page(req.getCurrent(),req.getSize());
        LambdaQueryWrapper<Form> queryWrapper = new LambdaQueryWrapper<Form>();
        // StringUtils.isEmpty treats both null and "" as absent, so an empty name adds no filter.
        if(!StringUtils.isEmpty(req.getName())){
            queryWrapper.like(Form::getName,req.getName());
        }

        if(!StringUtils.isEmpty(req.getCode())){
            queryWrapper.eq(Form::getCode,req.getCode());
        }

        if(req.getCategory()!=null){
            queryWrapper.eq(Form::getCategory,req.getCategory());
        }

        if(req.getStatus()!=null){
            queryWrapper.eq(Form::getStatus,req.getStatus());
        }

        if(req.getType()!=null){
            queryWrapper.eq(Form::getType,req.getType());
        }
        if(req.getKeyword() !=null) {
            // Wrapped in and(...) so the OR stays inside parentheses: the query reads as the other
            // filters AND (name LIKE keyword OR code LIKE keyword), and the OR cannot bypass the
            // earlier filters.
            queryWrapper.and(t -> t.like(Form::getName, req.getKeyword()).or().like(Form::getCode, req.getKeyword()));
        }
        baseMapper.selectPage(page,queryWrapper);
        // The result page repeats the paging numbers but carries FormPageDTO records instead of
        // entities.
        Page<FormPageDTO> rsPage = new Page<>();
        rsPage.setTotal(page.getTotal());
        rsPage.setCurrent(page.getCurrent());
        rsPage.setSize(page.getSize());
        List<FormPageDTO> dtoList = new ArrayList<>();
        // The list is attached before it is filled; because the page holds this same list object,
        // the additions below appear in the returned page.
        rsPage.setRecords(dtoList);
        if(!CollectionUtils.isEmpty(page.getRecords())){
            page.getRecords().forEach(t->{
                FormPageDTO dto = new FormPageDTO();
                BeanUtils.copyProperties(t,dto);
                dtoList.add(dto);
            });
        }
        return rsPage;
    }

    @Override
    public List<FormPageDTO> list(FormListRequest req) {
        // Uses the same filters as page except name and keyword, with no paging; an unmatched
        // query returns an empty list, not null.
        List<FormPageDTO> rs = new ArrayList<>();

        LambdaQueryWrapper<Form> queryWrapper = new LambdaQueryWrapper<Form>();
        if(!StringUtils.isEmpty(req.getCode())){
            queryWrapper.eq(Form::getCode,req.getCode());
        }

        if(req.getCategory()!=null){
            queryWrapper.eq(Form::getCategory,req.getCategory());
        }

        if(req.getStatus()!=null){
            queryWrapper.eq(Form::getStatus,req.getStatus());
        }

        if(req.getType()!=null){
            queryWrapper.eq(Form::getType,req.getType());
        }

        List<Form> forms = baseMapper.selectList(queryWrapper);

        if(!CollectionUtils.isEmpty(forms)){
            forms.forEach(t->{
                FormPageDTO dto = new FormPageDTO();
                BeanUtils.copyProperties(t,dto);
                rs.add(dto);
            });
        }
        return rs;
    }

    @Override
    public FormDTO detail(Long id) {
        Form form = baseMapper.selectById(id);
        // Unlike getByCode, a missing id throws instead of returning null.
        if(form==null){
            throw new UnifiedException("表单不存在！");
        }
        FormDTO formDTO = new FormDTO();
        BeanUtils.copyProperties(form,formDTO);

        List<DictionaryDTO> dictionaryDTOS = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.FORM_CATEGORY.getCode());
        Map<Integer,DictionaryDTO> dictionaryDTOMap = new HashMap<>();
        if(!CollectionUtils.isEmpty(dictionaryDTOS)){
            // Keyed by dictionary value; Collectors.toMap throws IllegalStateException if two
            // entries share a value.
            dictionaryDTOMap = dictionaryDTOS.stream().collect(Collectors.toMap(DictionaryDTO::getValue,t->t));
        }

        // Example: a form with category 3 takes the name of the dictionary entry whose value is 3;
        // with no such entry, or a null category, categoryName stays unset.
        DictionaryDTO dictionaryDTO = dictionaryDTOMap.get(formDTO.getCategory());
        if(dictionaryDTO!=null){
            formDTO.setCategoryName(dictionaryDTO.getName());
        }

        return formDTO;
    }

    @Override
    public FormDTO getByCode(String code) {
        FormDTO formDTO = null;
        // Only forms whose status equals FormStatusConstants.OPEN are found; otherwise the method
        // returns null instead of throwing.
        Form form = baseMapper.selectOne(new LambdaQueryWrapper<Form>().eq(Form::getCode,code).eq(Form::getStatus, FormStatusConstants.OPEN));
        if(form!=null){
            formDTO = new FormDTO();
            BeanUtils.copyProperties(form,formDTO);

            List<DictionaryDTO> dictionaryDTOS = dictionaryService.listByDicTypeCode(DictionaryTypeEnum.FORM_CATEGORY.getCode());
            Map<Integer,DictionaryDTO> dictionaryDTOMap = new HashMap<>();
            if(!CollectionUtils.isEmpty(dictionaryDTOS)){
                dictionaryDTOMap = dictionaryDTOS.stream().collect(Collectors.toMap(DictionaryDTO::getValue,t->t));
            }

            DictionaryDTO dictionaryDTO = dictionaryDTOMap.get(formDTO.getCategory());
            if(dictionaryDTO!=null){
                formDTO.setCategoryName(dictionaryDTO.getName());
            }
        }

        return formDTO;
    }
}
