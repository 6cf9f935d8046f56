/*
 * Declares a file-record service's HTTP contract as Spring MVC mappings on one interface:
 * directory creation, upload, saving metadata, update, two kinds of delete, detail lookup, listing
 * and paging. Every call returns a Result wrapper, so callers check success before reading the
 * payload, and parentId is optional wherever it appears.
 */
package com.valdanix.xihu.basicinfo.rpc;

import com.valdanix.dto.Result;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.api.PageDto;
import org.springframework.data.domain.Pageable;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

public interface FileRecordRpc {

  /**
   * Creates an empty directory; name is required, while parentId and remark may be left out.
   */
  @PostMapping(value = "/directory")
  @ApiOperation(value = "创建空目录")
  Result<String> createDirectory(@RequestParam(required = false) String parentId,
                                 @RequestParam String name,
                                 @RequestParam(required = false) String remark);

  /**
   * Sends the file content as multipart data alongside the record fields and returns the resulting
   * record.
   */
  @PostMapping(value = "/upload")
  @ApiOperation(value = "文件上传")
  Result<FileRecordDto> upload(@RequestParam(required = false) String parentId,
                                          @RequestParam String name,
                                          @RequestParam MultipartFile file,
                               @RequestParam(required = false) String remark);

  /**
   * Records a file whose bytes were already uploaded straight to the storage backend, so only its
   * fileKey and a fileSize passed as text are sent, not the content.
   */
  @PostMapping(value = "/save")
  @ApiOperation(value = "文件直接通过SeaWeedfs相关接口上传后保存文件信息")
  Result<FileRecordDto> save(@RequestParam(required = false) String parentId,
                             @RequestParam String name,
                             @RequestParam String fileKey,
                             @RequestParam String fileSize,
                             @RequestParam(required = false) String remark);

  /**
   * Updates the record chosen by id; callers must send name and fileKey, while parentId and remark
   * stay optional.
   */
  @PostMapping(value = "/update")
  @ApiOperation(value = "更新文件记录信息")
  Result<Object> update(@RequestParam String id,
                        @RequestParam(required = false) String parentId,
                        @RequestParam String name,
                        @RequestParam String fileKey,
                        @RequestParam(required = false) String remark);

  /**
   * Marks the listed ids as deleted but keeps both the records and the stored files; the ids
   * travel as a request body on a DELETE request.
   */
  @DeleteMapping(value = "/logicaldelete")
  @ApiOperation(value = "逻辑删除，不实际删除记录和文件")
  Result<Object> logicalDelete(@RequestBody List<String> ids);


  /**
   * Unlike logicalDelete, removes the records and their stored files.
   */
  @DeleteMapping(value = "/physicaldelete")
  @ApiOperation(value = "物理删除，实际删除记录和文件")
  Result<String> physicalDelete(@RequestBody List<String> ids);

  @GetMapping(value = "/detail")
  @ApiOperation(value = "获取文件详情")
  Result<FileRecordDto> detail(@RequestParam String id);


  /**
   * Returns the subdirectories and files under parentId without paging; every filter is optional.
   */
  @GetMapping(value = "/list")
  @ApiOperation(value = "列表查询上级目录下的子目录和文件")
  Result<List<FileRecordDto>> list(@RequestParam(required = false) String parentId,
                                                        @RequestParam(required = false) String name,
                                                        @RequestParam(required = false) String fileType,
                                                        @RequestParam(required = false) String remark);



  /**
   * Unlike list, returns only files, fuzzy-matched within the current directory, one page at a
   * time as pageable describes.
   */
  @GetMapping(value = "/page")
  @ApiOperation(value = "分页查询，模糊匹配当前目录，只查询文件")
  Result<PageDto<FileRecordDto>> page(@RequestParam(required = false) String parentId,
                                                            @RequestParam(required = false) String name,
                                                            @RequestParam(required = false) String fileType,
                                                            @RequestParam(required = false) String remark,
                                                            Pageable pageable);
}
