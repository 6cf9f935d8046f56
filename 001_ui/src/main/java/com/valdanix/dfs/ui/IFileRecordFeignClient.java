package com.valdanix.dfs.ui;

import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.api.PageDto;
import com.valdanix.dto.Result;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件目录处理接口 <br>
 *
 */
@FeignClient(name = "dfs" , fallback = FileRecordFallCallback.class)
public interface IFileRecordFeignClient {

	/**
	 * 创建目录 <br>
	 * 
	 * @param userId      用户ID <br>
	 * @param curPath     文件上传到此目录下 <br>
	 * @param description 文本描述 <br>
	 */
	@PostMapping("/dfs/file/directory")
	public Result<String> createDirectory(
			@RequestParam(name="userId" , required=false) String userId,
			@RequestParam(name = "curPath") String curPath,
			@RequestParam(name = "description" , required=false) String description);

	/**
	 * 上传达分布式文件系统 <br>
	 * 
	 * @param userId         用户ID <br>
	 * @param curPath        文件上传到此目录下 <br>
	 * @param multipartFile  上传文件 <br>
	 * @param description    文本描述 <br>
	 */
	@PostMapping("/dfs/file/upload")
	public Result<FileRecordDto> upload(
			@RequestParam(name="userId" , required=false)  String userId,
			@RequestParam(name = "curPath") String curPath,
			@RequestParam(name = "multipartFile") MultipartFile multipartFile,
			@RequestParam(name = "description", required = false) String description);

	/**
	 * 分布式系统仅仅保存记录 <br>
	 * 
	 * @param userId      用户ID <br>
	 * @param fid         文件上传成功后的fid <br>
	 * @param curPath     文件上传到此目录下 <br>
	 * @param filename    上传文件名字 <br>
	 * @param filesize    文件大小 <br>
	 * @param description 文本描述 <br>
	 */
	@PostMapping("/dfs/file/save")
	public Result<FileRecordDto> save(@RequestParam(name="userId" , required=false) String userId,
			@RequestParam(name = "fid") String fid ,
			@RequestParam(name = "curPath") String curPath,
			@RequestParam(name = "filename") String filename,
			@RequestParam(name = "filesize") Long filesize,
			@RequestParam(name = "description" ,required=false) String description);

	/**
	 * 用户文件名字更新 <br>
	 * 
	 * @param id          文件ID <br>
	 * @param userId      用户id <br>
	 * @param curPath     当前路径 <br>
	 * @param filename    文件名称 <br>
	 * @param description 文本描述 <br>
	 */
	@PostMapping("/dfs/file/update")
	public Result<Object> update(@RequestParam(name = "id") String id,
			@RequestParam(name="userId" , required=false) String userId,
			@RequestParam(name = "curPath") String curPath,
			@RequestParam(name = "filename") String filename,
			@RequestParam(name = "description" ,required=false) String description);

	/**
	 * 逻辑删除 <br>
	 * 
	 * @param ids <br>
	 */
	@DeleteMapping("/dfs/file/logicaldelete")
	public Result<Object> logicalDelete(@RequestBody List<String> ids);

	/**
	 * 物理删除 <br>
	 * 
	 * @param ids <br>
	 */
	@DeleteMapping("/dfs/file/physicaldelete")
	public Result<String> physicalDelete(@RequestBody List<String> ids);

	/**
	 * 文件详细信息 <br>
	 * 
	 * @param id 文件id <br>
	 */
	@GetMapping("/dfs/file/detail")
	public Result<FileRecordDto> detail(@RequestParam(name = "id") String id);

	/**
	 * 查询fid的详细信息 <br>
	 * 
	 * @param ids <br>
	 */
	@PostMapping("/dfs/file/details")
	public Result<List<FileRecordDto>> details(@RequestBody List<String> ids);

	/**
	 * 查询当前页面下所有文件和目录 <br>
	 * 
	 * @param userId    用户ID <br>
	 * @param superPath 查询此文件夹下的所有内容 <br>
	 * @param fileName  查询文件名字 <br>
	 * @param suffix    查询后缀 <br>
	 */
	@GetMapping("/dfs/file/list")
	public Result<List<FileRecordDto>> list(
			@RequestParam(name="userId" , required=false) String userId,
			@RequestParam(name = "superPath" , required=false) String superPath,
			@RequestParam(name = "fileName" , required=false) String fileName ,
			@RequestParam(name = "suffix" , required=false) String suffix);

	/**
	 * 查询当前页面下所有文件和目录 <br>
	 * 
	 * @param userId   用户ID <br>
	 * @param curPath  查询此文件夹下的所有内容 <br>
	 * @param fileName 查询文件名字 <br>
	 * @param suffix   查询后缀 <br>
	 * @param page     页码记录 <br>
	 * @param size     每页数量 <br>
	 * @param sort     排序表达式 <br>
	 */
	@GetMapping("/dfs/file/page")
	public Result<PageDto<FileRecordDto>> page(
			@RequestParam(name="userId" , required=false) String userId,
			@RequestParam(name = "curPath" , required=false) String curPath,
			@RequestParam(name = "fileName" , required=false) String fileName ,
			@RequestParam(name = "suffix" , required=false) String suffix ,
			@RequestParam(name = "page" , required=false) int page,
			@RequestParam(name = "size" , required=false) int size,
			@RequestParam(name = "sort" , required=false) String sort);

}
