/*
 * Manages problem records attached to an entity, identified by an entity id and an entity type,
 * together with the pictures and videos linked to each record. Records live in one table, and
 * their file links live in a relation table whose type column is 1 for pictures and 2 for videos.
 * The insert path writes the record first, then uses its generated id to write the link rows. The
 * read paths copy each record into a response DTO, label its entity type, and ask the remote file
 * record client to turn stored file ids into file details with a full URL.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.dto.Result;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.PresenProblem;
import com.valdanix.xihu.basicinfo.dao.entity.PresenProblemFile;
import com.valdanix.xihu.basicinfo.dao.mapper.PresenProblemFileMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.PresenProblemMapper;
import com.valdanix.xihu.basicinfo.dto.request.BatchDeleteRequest;
import com.valdanix.xihu.basicinfo.dto.request.PresentProblemSearDTO;
import com.valdanix.xihu.basicinfo.dto.request.like.PresenProblemReqDTO;
import com.valdanix.xihu.basicinfo.dto.response.FileDTO;
import com.valdanix.xihu.basicinfo.dto.response.VideoFileDTO;
import com.valdanix.xihu.basicinfo.dto.response.like.PresenProblemResDTO;
import com.valdanix.xihu.basicinfo.service.PresenProblemFileService;
import com.valdanix.xihu.basicinfo.service.PresenProblemService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 河道或者渠化情况列表 服务实现类
 * </p>
 *
 */
@Service
public class PresenProblemServiceImpl extends ServiceImpl<PresenProblemMapper, PresenProblem> implements PresenProblemService {
    /**
     * Mapper for the problem table, used for the entity query, inserts, lookups by id, the custom
     * page query and batch deletes.
     */
    @Resource
    private PresenProblemMapper presenProblemMapper;
    @Resource
    private PresenProblemFileService presenProblemFileService;
    /**
     * Mapper for the relation table; each read method queries it twice per record, once with type
     * 1 and once with type 2.
     */
    @Resource
    private PresenProblemFileMapper presenProblemFileMapper;
    /**
     * Remote client that resolves file ids to file records; a null Result or an empty getRet
     * leaves the DTO's file list unset.
     */
    @Resource
    private IFileRecordFeignClient fileRecordFeignClient;
    /**
     * Returns each problem for the given entity id and type with its pictures and videos resolved,
     * or an empty list when none match. Each record costs two relation queries and up to two
     * remote calls.
     */
    @Override
    public List<PresenProblemResDTO> listByEntityId(Long entityId, Integer entityType) {
        List<PresenProblem> presenProblemList = presenProblemMapper.selectList(new LambdaQueryWrapper<PresenProblem>()
                .eq(PresenProblem::getEntityId, entityId).eq(PresenProblem::getEntityType, entityType));
        List<PresenProblemResDTO> retList =new ArrayList<>();
        for(PresenProblem p:presenProblemList){
            PresenProblemResDTO dto=new PresenProblemResDTO();
            // Copies same-named properties, so id and entityType are available before the label
            // and file lists are added.
            BeanUtils.copyProperties(p,dto);
            // Type 1 is labelled "河道", any other non-null value such as 2 gets "闸泵站", and a null
            // type leaves the name unset.
            if(dto.getEntityType()!=null){
                if(dto.getEntityType()==1){
                    dto.setEntityTypeName("河道");
                }else {
                    dto.setEntityTypeName("闸泵站");
                }
            }
            List<PresenProblemFile> presenProblemFiles=  presenProblemFileMapper.selectList(new LambdaQueryWrapper<PresenProblemFile>().eq(PresenProblemFile::getProblemId,dto.getId()).eq(PresenProblemFile::getType,1));
            if(!CollectionUtils.isEmpty(presenProblemFiles)){
                // Link rows with a null file id are dropped, so a record whose links all lack ids
                // sends an empty list to the client.
                List<String>fileIds= presenProblemFiles.stream().filter(f->f.getFileId()!=null).map(PresenProblemFile::getFileId).collect(Collectors.toList());
                // One remote call resolves every picture id of this record; results are mapped in
                // the order the client returns them, not matched back to the link rows.
                Result<List<FileRecordDto>> details = fileRecordFeignClient.details(fileIds);
                if(details!=null&& !CollectionUtils.isEmpty(details.getRet())){
                    List<FileDTO> fileList=new ArrayList<>();
                    for(FileRecordDto d:details.getRet()){
                        FileDTO fileDTO =new FileDTO();
                        fileDTO.setFid(d.getFid());
                        fileDTO.setCurPath(d.getCurPath());
                        fileDTO.setFileName(d.getFileName());
                        fileDTO.setFileSize(d.getFileSize());
                        // The URL is the master URL followed directly by the fid with no separator
                        // added, so "base/" and "7,abc" give "base/7,abc".
                        fileDTO.setSeaWeedfsMasterUrl(d.getSeaWeedfsMasterUrl()+d.getFid());
                        fileList.add(fileDTO);
                     }
                    // Only set when the client returned records; otherwise the DTO keeps its
                    // default.
                    dto.setPicList(fileList);
                }

            }
            // Same lookup as for pictures but with type 2; results go into VideoFileDTO objects,
            // which get no current path here.
            List<PresenProblemFile> presenProblemVideos=  presenProblemFileMapper.selectList(new LambdaQueryWrapper<PresenProblemFile>().eq(PresenProblemFile::getProblemId,dto.getId()).eq(PresenProblemFile::getType,2));
            if(!CollectionUtils.isEmpty(presenProblemVideos)){
                List<String>fileIds= presenProblemVideos.stream().filter(f->f.getFileId()!=null).map(PresenProblemFile::getFileId).collect(Collectors.toList());
                Result<List<FileRecordDto>> details = fileRecordFeignClient.details(fileIds);
                if(details!=null && !CollectionUtils.isEmpty(details.getRet())){
                    List<VideoFileDTO> fileList=new ArrayList<>();
                    for(FileRecordDto d:details.getRet()){
                        VideoFileDTO fileDTO =new VideoFileDTO();
                        fileDTO.setVideoFid(d.getFid());
                        fileDTO.setVideoFileName(d.getFileName());
                        fileDTO.setVideoFileSize(d.getFileSize());
                        fileDTO.setVideoFullUrl(d.getSeaWeedfsMasterUrl()+d.getFid());
                        fileList.add(fileDTO);
                    }
                    dto.setVideoList(fileList);
                }

            }
            retList.add(dto);
        }
        return retList;
    }

    /**
     * Saves a new problem and its file links in one transaction, so a runtime exception while
     * saving links also rolls back the record insert. Returns the same request object with its id
     * filled in.
     */
    @Override
    @Transactional
    public PresenProblemReqDTO insert(PresenProblemReqDTO reqDTO) {
        //保存问题记录
        PresenProblem presenProblem =new PresenProblem();
        BeanUtils.copyProperties(reqDTO,presenProblem);
        presenProblemMapper.insert(presenProblem);
        // Writing the generated id back lets the caller see the new key; the delete below and
        // every link row then use this id.
        reqDTO.setId(presenProblem.getId());

        //工单跟照片关系表
        presenProblemFileMapper.delete(new LambdaQueryWrapper<PresenProblemFile>().eq(PresenProblemFile::getProblemId,reqDTO.getId()));
        // Pictures and videos are gathered into one list so a single saveBatch writes both kinds.
        List<PresenProblemFile> retList=new ArrayList<>();
        //图片
        if(!CollectionUtils.isEmpty(reqDTO.getPicList())){
            // Each picture id in the request becomes one link row with type 1; a repeated id
            // produces repeated rows.
            List<PresenProblemFile> picList =new ArrayList<>();
            reqDTO.getPicList().forEach(p->{
                PresenProblemFile file = new PresenProblemFile();
                file .setFileId(p);
                file.setProblemId(presenProblem.getId());
                file.setType(1);
                picList.add(file);
            });
            retList.addAll(picList);
        }

        //视频
        if(!CollectionUtils.isEmpty(reqDTO.getVideoList())){
            List<PresenProblemFile> videoList =new ArrayList<>();
            // Videos get type 2, the value the read methods use to tell them apart from pictures.
            reqDTO.getVideoList().forEach(p->{
                PresenProblemFile file = new PresenProblemFile();
                file.setFileId(p);
                file.setProblemId(presenProblem.getId());
                file.setType(2);
                videoList.add(file);
            });
            retList.addAll(videoList);
        }
        // Skips the batch save when the request has neither pictures nor videos.
        if(!CollectionUtils.isEmpty(retList)){
            presenProblemFileService.saveBatch(retList);
        }

        return reqDTO;
    }

    /**
     * Loads one problem with its pictures and videos; when no row has this id it throws
     * UnifiedException with "无该条记录", so callers never receive null.
     */
    @Override
    public PresenProblemResDTO detail(Long id) {
        PresenProblem presenProblem = presenProblemMapper.selectById(id);
        PresenProblemResDTO presenProblemResDTO =new PresenProblemResDTO();
        if(presenProblem==null){
            throw new UnifiedException("无该条记录");
        }
        // The rest repeats the per-record work of listByEntityId, using the loaded entity's type
        // and id.
        BeanUtils.copyProperties(presenProblem,presenProblemResDTO);
        if(presenProblem.getEntityType()!=null){
            if(presenProblem.getEntityType()==1){
                presenProblemResDTO.setEntityTypeName("河道");
            }else {
                presenProblemResDTO.setEntityTypeName("闸泵站");
            }
        }
        List<PresenProblemFile> presenProblemFiles=  presenProblemFileMapper.selectList(new LambdaQueryWrapper<PresenProblemFile>().eq(PresenProblemFile::getProblemId,presenProblem.getId()).eq(PresenProblemFile::getType,1));
        if(!CollectionUtils.isEmpty(presenProblemFiles)){
            List<String>fileIds= presenProblemFiles.stream().filter(f->f.getFileId()!=null).map(PresenProblemFile::getFileId).collect(Collectors.toList());
            Result<List<FileRecordDto>> details = fileRecordFeignClient.details(fileIds);
            if(details!=null&& !CollectionUtils.isEmpty(details.getRet())){
                List<FileDTO> fileList=new ArrayList<>();
                for(FileRecordDto d:details.getRet()){
                    FileDTO fileDTO =new FileDTO();
                    fileDTO.setFid(d.getFid());
                    fileDTO.setCurPath(d.getCurPath());
                    fileDTO.setFileName(d.getFileName());
                    fileDTO.setFileSize(d.getFileSize());
                    fileDTO.setSeaWeedfsMasterUrl(d.getSeaWeedfsMasterUrl()+d.getFid());
                    fileList.add(fileDTO);
                }
                presenProblemResDTO.setPicList(fileList);
            }

        }
        List<PresenProblemFile> presenProblemVideos=  presenProblemFileMapper.selectList(new LambdaQueryWrapper<PresenProblemFile>().eq(PresenProblemFile::getProblemId,presenProblem.getId()).eq(PresenProblemFile::getType,2));
        if(!CollectionUtils.isEmpty(presenProblemVideos)){
            List<String>fileIds= presenProblemVideos.stream().filter(f->f.getFileId()!=null).map(PresenProblemFile::getFileId).collect(Collectors.toList());
            Result<List<FileRecordDto>> details = fileRecordFeignClient.details(fileIds);
            if(details!=null && !CollectionUtils.isEmpty(details.getRet())){
                List<VideoFileDTO> fileList=new ArrayList<>();
                for(FileRecordDto d:details.getRet()){
                    VideoFileDTO fileDTO =new VideoFileDTO();
                    fileDTO.setVideoFid(d.getFid());
                    fileDTO.setVideoFileName(d.getFileName());
                    fileDTO.setVideoFileSize(d.getFileSize());
                    fileDTO.setVideoFullUrl(d.getSeaWeedfsMasterUrl()+d.getFid());
                    fileList.add(fileDTO);
                }
                presenProblemResDTO.setVideoList(fileList);
            }

        }
        return presenProblemResDTO;
    }

    /**
     * Fetches one page using the current page number and size from the search object, then fills
     * labels and file lists on each record in place; the filtering itself is done by the mapper's
     * page query.
     */
    @Override
    public Page<PresenProblemResDTO> page(PresentProblemSearDTO searDTO) {
                Page<PresenProblemResDTO> page = new Page<>();
        Page<PresenProblemResDTO> page1 = page.setCurrent(searDTO.getCurrent()).setSize(searDTO.getSize());
        Page<PresenProblemResDTO> page2 = presenProblemMapper.page(page1, searDTO);
         // A null or empty page is returned as is, skipping all file lookups.
         if(page2==null|| CollectionUtils.isEmpty(page2.getRecords())){
           return page2;
         }
        for(PresenProblemResDTO p:page2.getRecords()){
            if(p.getEntityType()!=null){
               p.setEntityTypeName(p.getEntityType()==1? "河道":"闸泵站");
            }
            // Per record, two relation queries and up to two remote calls, so a page of 20 records
            // can make up to 40 remote calls.
            List<PresenProblemFile> presenProblemFiles=  presenProblemFileMapper.selectList(new LambdaQueryWrapper<PresenProblemFile>().eq(PresenProblemFile::getProblemId,p.getId()).eq(PresenProblemFile::getType,1));
            if(!CollectionUtils.isEmpty(presenProblemFiles)){
                List<String>fileIds= presenProblemFiles.stream().filter(f->f.getFileId()!=null).map(PresenProblemFile::getFileId).collect(Collectors.toList());
                Result<List<FileRecordDto>> details = fileRecordFeignClient.details(fileIds);
                if(details!=null&& !CollectionUtils.isEmpty(details.getRet())){
                    List<FileDTO> fileList=new ArrayList<>();
                    for(FileRecordDto d:details.getRet()){
                        FileDTO fileDTO =new FileDTO();
                        fileDTO.setFid(d.getFid());
                        fileDTO.setCurPath(d.getCurPath());
                        fileDTO.setFileName(d.getFileName());
                        fileDTO.setFileSize(d.getFileSize());
                        fileDTO.setSeaWeedfsMasterUrl(d.getSeaWeedfsMasterUrl()+d.getFid());
                        fileList.add(fileDTO);
                    }
                    p.setPicList(fileList);
                }

            }
            List<PresenProblemFile> presenProblemVideos=  presenProblemFileMapper.selectList(new LambdaQueryWrapper<PresenProblemFile>().eq(PresenProblemFile::getProblemId,p.getId()).eq(PresenProblemFile::getType,2));
            if(!CollectionUtils.isEmpty(presenProblemVideos)){
                List<String>fileIds= presenProblemVideos.stream().filter(f->f.getFileId()!=null).map(PresenProblemFile::getFileId).collect(Collectors.toList());
                Result<List<FileRecordDto>> details = fileRecordFeignClient.details(fileIds);
                if(details!=null && !CollectionUtils.isEmpty(details.getRet())){
                    List<VideoFileDTO> videoFileDTOS=new ArrayList<>();
                    // Unlike listByEntityId and detail, this path also copies the file record's id
                    // and suffix into each video DTO.
                    for(FileRecordDto video:details.getRet()){
                        VideoFileDTO videoFileDTO =new VideoFileDTO();
                        videoFileDTO.setVideoId(video.getId());
                        videoFileDTO.setVideoSuffix(video.getSuffix());
                        videoFileDTO.setVideoFileSize(video.getFileSize());
                        videoFileDTO.setVideoFileName(video.getFileName());
                        videoFileDTO.setVideoFid(video.getFid());
                        videoFileDTO.setVideoFullUrl(video.getSeaWeedfsMasterUrl()+video.getFid());
                        videoFileDTOS.add(videoFileDTO);
                    }
                    p.setVideoList(videoFileDTOS);
                }

            }
        }
        // Returns the mapper's page object, now carrying the enriched records.
        return page2;
    }

    /**
     * Deletes the listed problem ids and reports true only when the deleted row count equals the
     * list size.
     */
    @Override
    public Boolean deleteBatches(BatchDeleteRequest request) {
        int i = presenProblemMapper.deleteBatchIds(request.getIds());
        // Ids that no longer exist or appear twice lower the count: ids [5, 5] delete one row and
        // return false.
        return i == request.getIds().size();
    }
}
