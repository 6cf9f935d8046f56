/*
 * Serves river-chief records: paged queries enriched with picture details, an Excel export built
 * from a template, save-or-update with picture linking, and a list for one river. Pictures are
 * tied to each record through a PicPathUtil path built from the river id and the chief's objectid.
 * getAll, export and addOrUpdate all build that same path, so pictures saved by addOrUpdate appear
 * in queries and exports. export and getAllByRiverId call getAll with a page size equal to a row
 * count, so every match comes back in one page.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.afterturn.easypoi.entity.ImageEntity;
import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.util.FileUtils;
import com.valdanix.xihu.basicinfo.dao.entity.RiverChief;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverChiefMapper;
import com.valdanix.xihu.basicinfo.dto.request.riverchief.RiverChiefDTO;
import com.valdanix.xihu.basicinfo.dto.response.PicSpacePage;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.RiverChiefService;
import com.valdanix.xihu.common.api.Result;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 河长 服务实现类
 * </p>
 */
@Service
public class RiverChiefServiceImpl extends ServiceImpl<RiverChiefMapper, RiverChief> implements RiverChiefService {

    @Resource
    private PicSpaceService picSpaceService;

    @Resource
    private RiverChiefMapper riverChiefMapper;

    @Override
    public Result getAll(Long current, Long size, Integer districtId, String riverName, Long riverId) {
        // The mapper applies the filters; each returned record then gets its picture details from
        // picSpaceService.convert on its own path.
        IPage<RiverChiefDTO> dtOfIPage = riverChiefMapper.getAll(new Page(current, size), districtId, riverName, riverId);
        if(CollUtil.isNotEmpty(dtOfIPage.getRecords())) {
            dtOfIPage.getRecords().forEach(a ->{
                String path = new PicPathUtil().path("river").table(a.getRiverId()).path("riverChief").table(a.getObjectid()).finish();
                a.setPicDetails(picSpaceService.convert(path));
            });
        }
        return  Result.success(dtOfIPage);
    }

    @Override
    public Workbook export(Integer districtId, String riverName) throws IOException {
        // A null wrapper counts every row in the table, so the filtered query below fits in a
        // single page.
        Integer count = riverChiefMapper.selectCount(null);
        Result<IPage<RiverChiefDTO>> pageResult = getAll(1L, count.longValue(), districtId, riverName,null);
        List<RiverChiefDTO> chiefDTOS = pageResult.getData().getRecords();
        TemplateExportParams params = new TemplateExportParams("templates/riverchief.xlsx",true);
        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        List<File> files = new ArrayList<>();
        Workbook book;
        // The finally block deletes the downloaded image files even when template filling throws.
        try {

        if(CollUtil.isNotEmpty(chiefDTOS)){
            for ( int i = 0; i<chiefDTOS.size(); i++){
                RiverChiefDTO dto = chiefDTOS.get(i);
                Map<String, Object> map1 = new HashMap<>();
//                序号
                map1.put("xuhao", (i + 1) + "");
//                河道名称
                map1.put("riverName", dto.getRiverName() != null ? dto.getRiverName() : "/");
//                起至点
                if (dto.getRiverStartPoint() != null && dto.getRiverEndPoint() != null) {
                    map1.put("startEnd", dto.getRiverStartPoint() + "--" + dto.getRiverEndPoint());
                }else {
                    map1.put("startEnd", "/");
                }
//                河长  xxx职务  xxx职务
                if (dto.getCityChiefName() != null && dto.getCityChiefDuty() != null && dto.getCityDeputyChiefName() != null && dto.getCityDeputyChiefDuty() != null) {
                    map1.put("cityChiefName", dto.getCityChiefName() + "" + dto.getCityChiefDuty() + "" + dto.getCityDeputyChiefName() + "" + dto.getCityDeputyChiefDuty());
                }else {
                    map1.put("cityChiefName", "/");
                }
//                河长  xxx职务
                if (dto.getAreaChiefName() != null && dto.getAreaChiefDuty() != null) {
                    map1.put("areaChiefName", dto.getAreaChiefName() + "" + dto.getAreaChiefDuty());
                }else {
                    map1.put("areaChiefName", "/");
                }
//                河长  xxx职务  xxx电话
                if (dto.getTownChiefName() != null && dto.getTownChiefDuty() != null && dto.getTownChiefPhone() != null) {
                    map1.put("townChiefName", dto.getTownChiefName() + "" + dto.getTownChiefDuty() + "" + dto.getTownChiefPhone());
                }else {
                    map1.put("townChiefName", "/");
                }
//                河长  xxx职务  xxx电话
                if (dto.getVillageChiefName() != null && dto.getVillageChiefDuty() != null && dto.getVillageChiefPhone() != null) {
                    // Like the town column, the village column needs name, duty and phone all
                    // present.
                    map1.put("villageChiefName", dto.getVillageChiefName() + dto.getVillageChiefDuty() + "" + dto.getVillageChiefPhone());
                }else {
                    map1.put("villageChiefName", "/");
                }
//                巡河员  xxx电话
                if (dto.getRiverPollicePeople() != null && dto.getRiverPollicePeoplePhone() != null) {
                    map1.put("riverPollicePeople", dto.getRiverPollicePeople() + dto.getRiverPollicePeoplePhone());
                }else {
                    map1.put("riverPollicePeople", "/");
                }
//                监督电话
                map1.put("supervisoryPhone", dto.getSupervisoryPhone() != null ? dto.getSupervisoryPhone() : "/");

                // Only the first picture is used. It is downloaded to a local file because the
                // image entity is given the local path, not the remote url.
                List<PicSpacePage> picDetails = dto.getPicDetails();
                if(CollUtil.isNotEmpty(picDetails)) {
                    // For example, picurl ".../a" with suffix "JPG" gives ".../a.jpg".
                    String url = picDetails.get(0).getPicurl() + "." + picDetails.get(0).getSuffix().toLowerCase();
                    File file = FileUtils.downloadUrlToFile(url);
                    String url1 = file.getPath();
                    files.add(file);
                    ImageEntity image = new ImageEntity();
                    if (StrUtil.isNotBlank(url)) {
                        image.setHeight(2000);
                        image.setWidth(2000);
                        image.setUrl(url1);
                    }
                    map1.put("image", image);
                }
                list.add(map1);
            }
        }
        // The template reads the row list under the key "i".
        map.put("i", list);
        book = ExcelExportUtil.exportExcel(params,map);
        } finally {
        if(CollUtil.isNotEmpty(files)){
            files.forEach(a -> {
                if (a.exists()) a.delete();
            });
        }
        }
        return book;
    }

    @Override
    public RiverChief addOrUpdate(RiverChiefDTO request) {
        RiverChief riverChief = new RiverChief();
        // The request's matching properties are copied onto a new entity; saveOrUpdate then
        // decides between insert and update.
        BeanUtils.copyProperties(request, riverChief);
        this.saveOrUpdate(riverChief);
        String path = new PicPathUtil().path("river").table(riverChief.getRiverId()).path("riverChief").table(riverChief.getObjectid()).finish();
        // Links the request's pictures under the same path that getAll reads, so the pictures show
        // up in later queries.
        picSpaceService.relateOne(path,request.getPics());
        return riverChief;
    }

    @Override
    public Result getAllByRiverId(Long riverId) {
        // Counts only this river's rows and uses that as the page size. getAll is passed null
        // district and name, so only the river id filters.
        Integer count = riverChiefMapper.selectCount(new LambdaQueryWrapper<RiverChief>().eq(RiverChief :: getRiverId, riverId));
        IPage<RiverChiefDTO> page = (IPage<RiverChiefDTO>) getAll(1L, count.longValue(), null, null, riverId).getData();
        return Result.success(page.getRecords());
    }
}
