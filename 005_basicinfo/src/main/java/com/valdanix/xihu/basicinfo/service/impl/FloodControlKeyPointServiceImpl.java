/*
 * Manages a community's flood-control key points and the pictures attached to it. Key-point rows
 * are loaded per community, grouped by key point and returned sorted. An Excel import replaces all
 * of a community's rows inside one transaction, and a template export writes the matching two-row
 * header. Picture records are kept in the community-file table and are combined with file details
 * that the file-record Feign client fetches by file id.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.dto.Result;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.ExportExcelUtils;
import com.valdanix.xihu.basicinfo.common.util.file.ExcelUtil;
import com.valdanix.xihu.basicinfo.dao.entity.CommunityFile;
import com.valdanix.xihu.basicinfo.dao.entity.FloodControlKeyPoint;
import com.valdanix.xihu.basicinfo.dao.mapper.CommunityFileMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.FloodControlKeyPointMapper;
import com.valdanix.xihu.basicinfo.dto.CommunityFileDTO;
import com.valdanix.xihu.basicinfo.dto.CommunityFileReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.FloodControlKeyDTO;
import com.valdanix.xihu.basicinfo.dto.response.FloodControlKeyPointDTO;
import com.valdanix.xihu.basicinfo.service.FloodControlKeyPointService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.springframework.beans.BeanUtils;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 防汛重点 Service接口实现
 */
@Service
public class FloodControlKeyPointServiceImpl extends ServiceImpl<FloodControlKeyPointMapper, FloodControlKeyPoint> implements FloodControlKeyPointService {

    @Resource
    private FloodControlKeyPointMapper floodControlKeyPointMapper;
    @Resource
    RedisTemplate redisTemplate;

    @Resource
    private CommunityFileMapper communityFileMapper;
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;

    @Override
    public List<FloodControlKeyPointDTO> getFloodControlKeyPoint(Long communityId) {
        List<FloodControlKeyPointDTO> returnList = new ArrayList<>();
        List<FloodControlKeyPoint> floodControlKeyPoints1 = floodControlKeyPointMapper.getFloodControlKeyPoint(communityId);
        if (!CollectionUtils.isEmpty(floodControlKeyPoints1)) {

            List<FloodControlKeyDTO> floodControlKeyPoints=new ArrayList<>();
            floodControlKeyPoints1.forEach(t->{
                FloodControlKeyDTO floodControlKeyDTO = new FloodControlKeyDTO();
                BeanUtils.copyProperties(t,floodControlKeyDTO);
                floodControlKeyPoints.add(floodControlKeyDTO);
            });
            // Every row needs a non-null key point, because groupingBy rejects null keys with a
            // NullPointerException.
            Map<String, List<FloodControlKeyDTO>> collect =
                    floodControlKeyPoints.stream().
                            collect(Collectors.groupingBy(FloodControlKeyDTO::getKeyPoint));

            List<FloodControlKeyPointDTO> floodControlKeyPointDTOS = Lists.newArrayList();

            collect.forEach((keyPoint, list) -> {
                FloodControlKeyPointDTO floodControlKeyPointDTO = new FloodControlKeyPointDTO();
                floodControlKeyPointDTO.setKeyPoint(keyPoint);
                floodControlKeyPointDTO.setFloodControlKeyPoints(list);
                floodControlKeyPointDTOS.add(floodControlKeyPointDTO);
            });
            // The groups come out of a HashMap in no fixed order, so sorting by key point in
            // String natural order gives a stable order for callers.
            return !CollectionUtils.isEmpty(floodControlKeyPointDTOS)?
                    floodControlKeyPointDTOS.stream()
                            .sorted(Comparator.comparing(FloodControlKeyPointDTO::getKeyPoint))
                            .collect(Collectors.toList()):floodControlKeyPointDTOS;
        }
        return returnList;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean importFloodControlInfo(MultipartFile file ,Long communityId) {
        // The delete runs first, but the transaction rolls back on any exception. A failed parse
        // therefore brings back the community's earlier rows instead of leaving it empty.
        floodControlKeyPointMapper.deleteFloodControlKeyPoint(communityId);
        InputStream inputStream = null;
        List<FloodControlKeyPoint> floodControlKeyPoints= Lists.newArrayList();
        try {
            inputStream = file.getInputStream();
            // The nested try keeps parse errors separate from stream-open errors, so the two
            // failures report different messages.
            try {
                floodControlKeyPoints= ExcelUtil.getInputList(inputStream, FloodControlKeyPoint.class, 1, 1);
            } catch (Exception e) {
                e.printStackTrace();
                throw new UnifiedException("excel解析失败");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new UnifiedException("excel上传失败");
        }

        // Fills blank key-point cells down from the row above, as merged cells in the sheet yield
        // a value only on their first row. For example, rows A, null, null, B become A, A, A, B. A
        // blank first row gets the empty string.
        String keyPoint="";
        for (FloodControlKeyPoint floodControlKeyPoint : floodControlKeyPoints) {
            if(floodControlKeyPoint.getKeyPoint()!=null){
                keyPoint = floodControlKeyPoint.getKeyPoint();
            }else {
                floodControlKeyPoint.setKeyPoint(keyPoint);
            }
            floodControlKeyPoint.setCommunityId(communityId);
        }
        return saveBatch(floodControlKeyPoints);
    }

    @Override
    public void exportTemplate(HttpServletResponse response) {
        // These two header rows match the merges in addMergedRegions: "防御重点" spans both rows in
        // column 0, and "基本情况" spans columns 1–4 above the four detail headings.
        List<List<String>> datas=new ArrayList<>();
        datas.add(Arrays.asList("防御重点","基本情况","","",""));
        datas.add(Arrays.asList("防御重点","名称","影响对象","责任人","手机号码"));


        try {
            //获取输出流
            OutputStream outputStream = response.getOutputStream();
            ExportExcelUtils exportExcelUtils=new ExportExcelUtils();
            HSSFWorkbook workbook = new HSSFWorkbook();
            exportExcelUtils.exportExcel(workbook, 0, "sheet0",null,datas,outputStream);
            // The merges must be added before workbook.write, or they won't appear in the
            // downloaded file.
            addMergedRegions(workbook,datas.size()-1);

            // 添加 HttpHeader 信息
            String fileName = "防汛防台防御重点.xls";
            // Headers are set before any workbook bytes are written, because the response can't
            // take headers once it is committed. Spaces are removed because URLEncoder would turn
            // them into '+'.
            response.setHeader("Content-disposition", "attachment;filename=" +
                    URLEncoder.encode(fileName.replaceAll(" ",""), "UTF-8"));
            response.setContentType("application/vnd.ms-excel");

            workbook.write(outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new UnifiedException("模板导出失败");
        }
    }


    /**
     * Applies the same two merges to every sheet: row 0 across columns 1–4, and column 0 across
     * rows 0–1.
     */
    private  void addMergedRegions(HSSFWorkbook workbook,Integer size) {
        for (int i = 0; i < workbook.getNumberOfSheets(); i++) {
            HSSFSheet sheet = workbook.getSheetAt(i);
            sheet.addMergedRegion(new CellRangeAddress(0, 0, 1, 4));
            sheet.addMergedRegion(new CellRangeAddress(0, 1, 0, 0));
        }
    }

    @Override
    public List<CommunityFileDTO> getFloodControlKeyPointPicList(Long communityId) {
        List<CommunityFileDTO> retList= new ArrayList<>();
        if(communityId==null) throw new UnifiedException("请输入有效社区id");
        List<CommunityFile> communityFiles = communityFileMapper.selectList(Wrappers
                .<CommunityFile>lambdaQuery().eq(CommunityFile::getCommunityId, communityId));
        if(CollectionUtils.isEmpty(communityFiles)) return retList;
        // The merge function keeps the first record when two records share a file id; without it,
        // toMap would throw an IllegalStateException. Records without a file id are skipped, both
        // here and in the id list below.
        Map<String, CommunityFile> fileIdMap = communityFiles.stream().filter(f1->f1.getFileId()!=null).collect(Collectors.toMap(CommunityFile::getFileId, t -> t, (t1, t2) -> t1));
        List<String> fileIdList = communityFiles.stream().filter(f->f.getFileId()!=null).map(CommunityFile::getFileId).collect(Collectors.toList());
        // A single remote call fetches details for all ids. A null result or an empty result
        // yields an empty list.
        Result<List<FileRecordDto>> details = fileRecordFeignClient.details(fileIdList);
        if (details==null || CollectionUtils.isEmpty(details.getRet())) return retList;
        List<FileRecordDto> ret = details.getRet();
        for (FileRecordDto f : ret) {
            // Only files found both locally and in the remote response are returned, in the order
            // of the remote response.
            if(fileIdMap!=null && fileIdMap.containsKey(f.getId())){
                CommunityFileDTO communityFileDTO = new CommunityFileDTO();
                communityFileDTO.setCommunityId(fileIdMap.get(f.getId()).getCommunityId());
                communityFileDTO.setRemark(fileIdMap.get(f.getId()).getRemark());
                communityFileDTO.setFileId(f.getId());
                communityFileDTO.setFileName(f.getFileName());
                communityFileDTO.setFileSize(f.getFileSize());
                communityFileDTO.setSuffix(f.getSuffix());
                // The picture URL is the master URL joined directly to the fid.
                communityFileDTO.setPiCurl(f.getSeaWeedfsMasterUrl()+f.getFid());
                communityFileDTO.setId(fileIdMap.get(f.getId()).getId());
                retList.add(communityFileDTO);
            }
        }
        return retList;
    }

    @Override
    public CommunityFileReqDTO saveAndModifyFloodControlKeyPointPic(CommunityFileReqDTO reqDTO) {
        CommunityFile communityFile = new CommunityFile();
        BeanUtils.copyProperties(reqDTO, communityFile);
        // A null id means insert. MyBatis-Plus writes the generated id back into the entity, and
        // that id is copied to the request so the caller can update the record later.
        if (reqDTO.getId() == null) {
            communityFileMapper.insert(communityFile);
            reqDTO.setId(communityFile.getId());
        } else {
            communityFileMapper.updateById(communityFile);
        }
        return reqDTO;
    }

    @Override
    public Boolean deleteFloodControlKeyPointPic(Long id) {
        if(id==null) throw new UnifiedException("请输入有效id");
        CommunityFile communityFile = communityFileMapper.selectById(id);
        // The existence check turns a missing record into a specific error instead of a silent
        // false.
        if (communityFile == null) throw new UnifiedException("无效数据");
        int i = communityFileMapper.deleteById(id);
        // Returns true when at least one row was deleted.
        return i > 0;
    }
}
