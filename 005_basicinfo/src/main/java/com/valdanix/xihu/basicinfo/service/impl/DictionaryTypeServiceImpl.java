/*
 * Saves dictionary types together with their dictionary entries, pages through types, and deletes
 * a type along with its entries. save first validates the submitted entries, then checks that the
 * type code is free. It then updates or inserts the type, sorts each entry into insert, update or
 * delete lists, applies those writes, and reads the entries back by type code. The mapper fields
 * and dictionaryService all write the dictionary tables within the caller's transaction.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.DictionaryType;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryTypeMapper;
import com.valdanix.xihu.basicinfo.dto.request.DictionaryTypeDTO;
import com.valdanix.xihu.basicinfo.dto.request.DictionaryTypeSearchDTO;
import com.valdanix.xihu.basicinfo.dto.response.DictionaryDTO;
import com.valdanix.xihu.basicinfo.service.DictionaryService;
import com.valdanix.xihu.basicinfo.service.DictionaryTypeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
  * 服务实现类
 * </p>
 */
@Service
public class DictionaryTypeServiceImpl extends ServiceImpl<DictionaryTypeMapper, DictionaryType> implements DictionaryTypeService {

    /**
     * Refers to the same mapper bean as the inherited baseMapper.
     */
    @Resource
    private DictionaryTypeMapper dictionaryTypeMapper;

    @Resource
    private DictionaryMapper dictionaryMapper;

    /**
     * Used for batch insert and batch update of entries, while dictionaryMapper handles reads and
     * deletes.
     */
    @Resource
    private DictionaryService dictionaryService;

    /**
     * Runs in one transaction, so a failure in any entry write also rolls back the type row.
     */
    @Override
    @Transactional
    public DictionaryTypeDTO save(DictionaryTypeDTO dictionaryTypeDTO) {
        // Holds the stored type with the submitted code, or null. It decides below whether the
        // code clashes.
        DictionaryType type = dictionaryTypeMapper.selectOne(new LambdaQueryWrapper<DictionaryType>()
                .eq(DictionaryType::getCode, dictionaryTypeDTO.getCode()));
        List<Dictionary> insert = new ArrayList<>();
        List<Dictionary> update = new ArrayList<>();
        List<Long> deleteIds = new ArrayList<>();
        // 1 . validate Dic*
        this.validateDictionary(dictionaryTypeDTO.getDictionarys());

        // 2. validateCode
        this.validateDictionaryCode(dictionaryTypeDTO.getDictionarys());

        // 3 . update
        if (dictionaryTypeDTO.getId() != null){
            //更新字典表
            if(type != null && !type.getId().equals(dictionaryTypeDTO.getId()) ){
                // A stored type with the same code but a different id means the code is taken. The
                // same id means the edited type keeps its own code.
                throw new UnifiedException("字典类型编码重复");
            } else {
                DictionaryType dictionaryType = new DictionaryType();
                BeanUtils.copyProperties(dictionaryTypeDTO,dictionaryType);
                dictionaryTypeMapper.updateById(dictionaryType);

                // 更新字典子表
                List<Dictionary> dictionaries = dictionaryMapper.selectList(new LambdaQueryWrapper<Dictionary>().eq(Dictionary::getDicTypeId,dictionaryType.getId()));
                // deleteIds starts as every stored entry id of this type, and each submitted entry
                // with an id is removed from it. Entries left out of the request are therefore
                // deleted. For example, stored ids 1, 2 and 3 with submitted ids 1 and 3 plus one
                // new entry leave deleteIds [2] and one insert.
                if(!CollectionUtils.isEmpty(dictionaries)){
                    deleteIds.addAll(dictionaries.stream().map(t->t.getId()).collect(Collectors.toList()));
                }
                if(!CollectionUtils.isEmpty(dictionaryTypeDTO.getDictionarys())){

                    dictionaryTypeDTO.getDictionarys().forEach(t->{
                        if(t.getId() != null){
                            Dictionary d = new Dictionary();
                            BeanUtils.copyProperties(t,d);
                            d.setDicTypeId(dictionaryType.getId());
                            update.add(d);
                            // The argument is a Long object, so remove(Object) removes by value,
                            // not by index.
                            deleteIds.remove(t.getId());
                        } else {
                            Dictionary d = new Dictionary();
                            BeanUtils.copyProperties(t,d);
                            d.setDicTypeId(dictionaryType.getId());
                            insert.add(d);
                        }
                    });
                }
            }
        } else {
            if(type != null) {
                throw new UnifiedException("字典类型编码重复");
            } else {
                DictionaryType dictionaryType = new DictionaryType();
                BeanUtils.copyProperties(dictionaryTypeDTO,dictionaryType);
                // Each new entry needs the id that insert fills back into dictionaryType, which it
                // uses as its dicTypeId.
                dictionaryTypeMapper.insert(dictionaryType);

                if(!CollectionUtils.isEmpty(dictionaryTypeDTO.getDictionarys())){
                    dictionaryTypeDTO.getDictionarys().forEach(t->{
                        Dictionary d = new Dictionary();
                        BeanUtils.copyProperties(t,d);
                        d.setDicTypeId(dictionaryType.getId());
                        insert.add(d);
                    });
                }
            }
        }
        // Each batch runs only when it has rows, and the batches run in the order insert, update,
        // delete.
        if(!CollectionUtils.isEmpty(insert)){
            dictionaryService.saveBatch(insert);
        }
        if(!CollectionUtils.isEmpty(update)){
            dictionaryService.updateBatchById(update);
        }
        if(!CollectionUtils.isEmpty(deleteIds)){
            dictionaryMapper.deleteBatchIds(deleteIds);
        }
        // 返回
        List<Dictionary> dl = dictionaryMapper.selectByDicTypeCode(dictionaryTypeDTO.getCode());
        List<DictionaryDTO> dtos = new ArrayList<>();
        if(!CollectionUtils.isEmpty(dl)){
            dl.forEach(t->{
                DictionaryDTO d = new DictionaryDTO();
                BeanUtils.copyProperties(t,d);
                dtos.add(d);
            });
        }
        dictionaryTypeDTO.setDictionarys(dtos);
        return dictionaryTypeDTO;
    }

    /**
     * Throws on the first entry that repeats a value, name or code, tested in that order. For
     * example, entries (value 1, name A) and (value 1, name B) fail on value. HashSet accepts
     * null, so two entries with null codes also clash.
     */
    private void validateDictionary(List<DictionaryDTO> dictionaries) {
        if(!CollectionUtils.isEmpty(dictionaries)) {
            Set<Integer> values = new HashSet<>();
            Set<String> names = new HashSet<>();
            Set<String> codes = new HashSet<>();
            dictionaries.forEach(t -> {
                if (values.contains(t.getValue())) {
                    throw new UnifiedException("字典存在重复的value值");
                } else {
                    values.add(t.getValue());
                    if (names.contains(t.getName())) {
                        throw new UnifiedException("字典存在重复的name");
                    } else {
                        names.add(t.getName());
                        if (codes.contains(t.getCode())) {
                            throw new UnifiedException("字典存在重复的code");
                        } else {
                            codes.add(t.getCode());
                        }
                    }
                }
            });
        }
    }

    /**
     * A new entry (null id) may not use any stored code. A submitted entry with an id may keep a
     * code only when the stored row with that code has the same id.
     */
    private void validateDictionaryCode(List<DictionaryDTO> dictionaries) {
        List<String> codes = new ArrayList<>();
        if(!CollectionUtils.isEmpty(dictionaries)) {
            dictionaries.forEach(t -> codes.add(t.getCode()));
            List<Dictionary> exist = dictionaryMapper.selectList(new LambdaQueryWrapper<Dictionary>().in(Dictionary::getCode, codes));
            Map<String, Long> existMap = new HashMap<>();
            if(!CollectionUtils.isEmpty(exist)){
                // Collectors.toMap throws IllegalStateException if two stored rows share a code.
                existMap.putAll(exist.stream().collect(Collectors.toMap(Dictionary::getCode, t -> t.getId())));
            }
            dictionaries.forEach(t -> {
                Long existId =  existMap.get(t.getCode());
                // && binds tighter than ||, so this reads as: the entry has an id and the stored
                // id differs, or the entry has no id and the code exists.
                if(t.getId()!=null&&existId != null&&!existId.equals(t.getId())||t.getId()==null&&existId != null){
                    throw new UnifiedException("存在重复的字典code");
                }
            });
        }
    }

    /**
     * Removes the type row and every entry with its dicTypeId in one transaction. It returns true
     * even when no type had that id.
     */
    @Override
    @Transactional
    public Boolean delete(Long id) {
        // 删除字典类型记录
        dictionaryTypeMapper.deleteById(id);
        // 删除关联的字典
        dictionaryMapper.delete(new LambdaQueryWrapper<Dictionary>().eq(Dictionary::getDicTypeId,id));
        return true;
    }

    @Override
    public Page<DictionaryTypeDTO> page(DictionaryTypeSearchDTO searchDTO) {
        Page<DictionaryTypeDTO> page = new Page<>();
        // Sets the page size and the current page number from the request, then passes the page
        // together with the search filters to the custom mapper query, which returns the page.
        return dictionaryTypeMapper.page(page.setSize(searchDTO.getSize()).setCurrent(searchDTO.getCurrent()),searchDTO);
    }
}
