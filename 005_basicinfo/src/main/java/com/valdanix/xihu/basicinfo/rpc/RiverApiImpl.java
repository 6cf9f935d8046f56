/*
 * Exposes GET endpoints under feign/river for reading river records. The curing-organisation
 * lookup and the batch id lookup go through RiverService, with ids copied into RiverDTO by
 * BeanUtils. The filter endpoint reads the whole table through RiverMapper and filters by name in
 * memory. Empty or missing input gives an empty list rather than null.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.valdanix.xihu.basicinfo.api.RiverApi;
import com.valdanix.xihu.basicinfo.dao.entity.River;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverMapper;
import com.valdanix.xihu.basicinfo.dto.response.CuringRiverDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverBasicInfo;
import com.valdanix.xihu.basicinfo.dto.response.RiverDTO;
import com.valdanix.xihu.basicinfo.service.RiverService;
import com.valdanix.xihu.common.api.Result;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("feign/river")
@Api(tags = "河道基础信息-内部")
@Slf4j
public class RiverApiImpl implements RiverApi {
    
    @Resource
    private RiverService riverService;

    @Resource
    private RiverMapper riverMapper;

    /**
     * The service result, a list of CuringRiverDTO, is returned without further mapping.
     */
    @GetMapping("listByCuringOrgId")
    public Result<List<CuringRiverDTO>> listByCuringOrgId(@RequestParam("curingOrgId") Long curingOrgId){
        return  Result.success(riverService.listByCuringOrgId(curingOrgId));
    }

    /**
     * Ids with no row are dropped, and nothing here reorders the rows to follow riverIds. A null
     * or empty array skips the query.
     */
    @GetMapping("listByIds")
    @Override
    public Result<List<RiverDTO>> listByIds(@RequestParam("riverIds") Long[] riverIds) {
        List<RiverDTO> riverDTOS = new ArrayList<>();
        if (riverIds != null && riverIds.length > 0) {
            List<Long> l = Arrays.asList(riverIds);
            Collection<River> riverList = riverService.listByIds(l);
            if (!CollectionUtils.isEmpty(riverList)){
                riverList.forEach(t ->{
                    RiverDTO riverDTO = new RiverDTO();
                    BeanUtils.copyProperties(t,riverDTO);
                    riverDTOS.add(riverDTO);
                });
            }
        }
        return Result.success(riverDTOS);
    }

    /**
     * Lists rivers whose name is set and does not mark them as imported placeholders.
     */
    @GetMapping("filter")
    public Result<List<RiverBasicInfo>> filter() {
        // A null wrapper means selectList adds no condition, so the whole river table is loaded
        // into memory before filtering.
        List<River> rivers = riverMapper.selectList(null);
        List<RiverBasicInfo> retList = new ArrayList<>();
        if (rivers != null && !CollectionUtils.isEmpty(rivers)) {
            // Rows with a null name, or a name starting with the fixed prefix, are removed. For
            // example, names "North Canal", null and the prefix followed by "1" leave only "North
            // Canal".
            List<River> filterList = rivers.stream().filter(f -> (f.getName() != null && !f.getName().startsWith("导入河道"))).collect(Collectors.toList());
            // The kept rows are copied into RiverBasicInfo in the order the table query returned
            // them.
            filterList.forEach(c -> {
                RiverBasicInfo info = new RiverBasicInfo();
                BeanUtils.copyProperties(c, info);
                retList.add(info);
            });
        }
        return Result.success(retList);
    }


}
