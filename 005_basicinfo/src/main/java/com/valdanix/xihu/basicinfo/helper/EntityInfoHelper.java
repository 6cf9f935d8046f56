/*
 * A thin front for EntityInfoService that rejects null ids and turns EntityTypeCodeEnum values
 * into their string codes before each call.
 */
package com.valdanix.xihu.basicinfo.helper;

import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.enums.EntityTypeCodeEnum;
import com.valdanix.xihu.basicinfo.service.EntityInfoService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class EntityInfoHelper {

    @Resource
    private EntityInfoService entityInfoService;

    /**
     * Returns whatever the service's save returns for this id, name and type code.
     */
    public Long save(Long id,String name, EntityTypeCodeEnum codeEnum){
        if(id == null){
            throw new UnifiedException("id\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }
        return entityInfoService.save(id, name, codeEnum.getCode());
    }

    /**
     * With a single enum argument, Java picks this overload over the varargs one.
     */
    public void delete(Long id, EntityTypeCodeEnum codeEnum){
        if(id == null){
            throw new UnifiedException("id\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }
        entityInfoService.delete(id, codeEnum.getCode());
    }

    public void delete(Long id, EntityTypeCodeEnum... codeEnum){
        if(id == null){
            throw new UnifiedException("id\u4e0d\u80fd\u4e3a\u7a7a\uff01");
        }
        // A null array returns silently; an empty one still reaches the service as an empty code
        // array.
        if(codeEnum == null){
            return;
        }
        String[] entityTypeCode = new String[codeEnum.length];
        for(int i =0;i< codeEnum.length; i++){
            entityTypeCode[i] = codeEnum[i].getCode();
        }
        entityInfoService.delete(id, entityTypeCode);
    }

    /**
     * Unlike the other methods, this one passes ids through without a null check.
     */
    public void batchDelete(List<Long> ids, EntityTypeCodeEnum codeEnum){
        entityInfoService.batchDelete(ids, codeEnum.getCode());
    }
}
