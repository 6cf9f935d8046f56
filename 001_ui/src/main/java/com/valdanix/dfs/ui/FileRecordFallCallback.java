package com.valdanix.dfs.ui;

import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.api.PageDto;
import com.valdanix.dto.Result;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * 当远程服务不可用的时候回调 <br>
 */
@Component
public class FileRecordFallCallback extends AbstractClientCallback
		implements IFileRecordFeignClient {

	/**
	 * 创建目录 <br>
	 * 
	 * @param userId      用户ID <br>
	 * @param curPath     文件上传到此目录下 <br>
	 * @param description 文本描述 <br>
	 */
	@Override
	public Result<String> createDirectory(String userId, String curPath, String description) {
		// Feign calls this class when the dfs service fails. Every method returns the same
		// inherited callbackResult and ignores its arguments.
		return callbackResult;
	}

	/**
	 * 上传达分布式文件系统 <br>
	 * 
	 * @param userId         用户ID <br>
	 * @param curPath        文件上传到此目录下 <br>
	 * @param multipartFile  上传文件 <br>
	 * @param description    文本描述 <br>
	 */
	@Override
	public Result<FileRecordDto> upload(String userId, String curPath, MultipartFile multipartFile,
			String description) {
		// The upload fallback never reads the multipart file, so the file is not stored and no
		// record exists afterwards.
		return callbackResult;
	}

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
	@Override
	public Result<FileRecordDto> save(String userId, String fid, String curPath,
			String filename, Long filesize, String description) {
		// No record is saved for this fid, even when the file behind it was already uploaded.
		return callbackResult;
	}

	/**
	 * 文件名字更改 <br>
	 * 
	 * @param id          文件ID <br>
	 * @param userId      用户id <br>
	 * @param curPath     当前路径 <br>
	 * @param filename    文件名称 <br>
	 * @param description 文本描述 <br>
	 */
	@Override
	public Result<Object> update(String id, String userId, String curPath,
			String filename, String description) {
		return callbackResult;
	}

	/**
	 * 逻辑删除 <br>
	 * 
	 * @param ids <br>
	 */
	@Override
	public Result<Object> logicalDelete(List<String> ids) {
		// Logical delete likewise leaves every id untouched.
		return callbackResult;
	}

	/**
	 * 物理删除 <br>
	 * 
	 * @param ids <br>
	 */
	@Override
	public Result<String> physicalDelete(List<String> ids) {
		// Physical delete falls back without removing anything, so callers must not take a return
		// from here to mean the ids are gone.
		return callbackResult;
	}

	/**
	 * 详细信息<br>
	 * 
	 * @param id
	 * @return <br>
	 */
	@Override
	public Result<FileRecordDto> detail(String id) {
		return callbackResult;
	}

	/**
	 * 查询当前页面下所有文件和目录 <br>
	 * 
	 * @param userId      用户ID <br>
	 * @param superPath   查询此文件夹下的所有内容 <br>
	 * @param fileName    查询文件名字 <br>
	 * @param suffix      查询后缀
	 * @return <br>
	 */
	@Override
	public Result<List<FileRecordDto>> list(String userId, String superPath,
			String fileName, String suffix) {
		return callbackResult;
	}

	/**
	 * 查询当前页面下所有文件和目录 <br>
	 * 
	 * @param userId      用户ID <br>
	 * @param curPath     查询此文件夹下的所有内容 <br>
	 * @param fileName    查询文件名字 <br>
	 * @param suffix      查询后缀 <br>
	 * @param page        页码 <br>
	 * @param size        每页大小 <br>
	 * @param sort        排序字符串 <br>
	 */
	@Override
	public Result<PageDto<FileRecordDto>> page(String userId, String curPath,
			String fileName, String suffix, int page, int size, String sort) {
		// Page, size and sort are ignored here.
		return callbackResult;
	}

	/**
	 * 查询fid的详细信息 <br>
	 * 
	 * @param ids <br>
	 */
	@Override
	public Result<List<FileRecordDto>> details(List<String> ids) {
		return callbackResult;
	}

}
