/*
 * Serves river document records: the paged and per-river queries read rows through
 * RiverDocumentMapper, then fill display fields from dictionary entries looked up by type code,
 * from staff records, and from file metadata fetched with IFileRecordFeignClient. A file URL is
 * always built as master URL, "/", fid, ".", and the lowercased suffix. Saving inserts or rewrites
 * a document row and keeps the river-file links (RiverFileService, RiverFileMapper) and the
 * picture-space usage flag in step with the document's file id. Removal deletes only the document
 * row.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.dfs.api.FileRecordDto;
import com.valdanix.dfs.ui.IFileRecordFeignClient;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.Division;
import com.valdanix.xihu.basicinfo.dao.entity.OrgStaff;
import com.valdanix.xihu.basicinfo.dao.entity.RiverDocument;
import com.valdanix.xihu.basicinfo.dao.entity.RiverFile;
import com.valdanix.xihu.basicinfo.dao.entity.RiverPicSpace;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.DivisionMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgStaffMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverDocumentMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverFileMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.RiverPicSpaceMapper;
import com.valdanix.xihu.basicinfo.dto.request.RiverDocumentRequest;
import com.valdanix.xihu.basicinfo.dto.response.RiverDocumentDTO;
import com.valdanix.xihu.basicinfo.dto.response.RiverDocumentPage;
import com.valdanix.xihu.basicinfo.service.RiverDocumentService;
import com.valdanix.xihu.basicinfo.service.RiverFileService;
import com.valdanix.xihu.basicinfo.service.helper.MethodHelper;
import com.valdanix.xihu.common.api.Result;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class RiverDocumentServiceImpl extends ServiceImpl<RiverDocumentMapper, RiverDocument> implements RiverDocumentService {
	@Resource
	private RiverDocumentMapper riverDocumentMapper;
	@Resource
	private DictionaryMapper dictionaryMapper;
	@Resource
	private OrgStaffMapper orgStaffMapper;
	@Resource
	private RiverFileService riverFileService;
	@Resource
	private RiverFileMapper riverFileMapper;
	@Resource
	private IFileRecordFeignClient fileRecordFeignClient;
	@Resource
	private RiverPicSpaceMapper riverPicSpaceMapper;

    @Resource
    private MethodHelper methodHelper;

    @Resource
	private DivisionMapper divisionMapper;


	@Override
	public Result<Page<RiverDocumentDTO>> findAllByPage(RiverDocumentRequest riverDocumentRequest) {
		Page<RiverDocumentDTO> page=new Page<>();
		page.setCurrent(riverDocumentRequest.getCurrent());
		page.setSize(riverDocumentRequest.getSize());
		Page<RiverDocumentDTO> riverDocumentDTOPage = riverDocumentMapper.selectAllByPage(page, riverDocumentRequest);
		if (riverDocumentDTOPage == null || CollectionUtils.isEmpty(riverDocumentDTOPage.getRecords()))
			return Result.success(riverDocumentDTOPage);
		List<RiverDocumentDTO> records = riverDocumentDTOPage.getRecords();
		if (CollUtil.isNotEmpty(records)){
			// All file ids of the page go to the client in one batch call. The map is filled only
			// when rc is 0. Otherwise it stays empty and no record gets a file name or URL.
			// Collectors.toMap throws if the client returns two records with the same id.
			List<String> fileIds = records.stream().map(e -> e.getFileId()).collect(Collectors.toList());
			Map<String, FileRecordDto> fileRecordMap = new HashMap<>();
			if (CollUtil.isNotEmpty(fileIds)){
			    com.valdanix.dto.Result<List<FileRecordDto>> fileResults = fileRecordFeignClient.details(fileIds);
			    if (fileResults.getRc() == 0){
					List<FileRecordDto> fileRecordDtos = fileResults.getRet();
					fileRecordMap = fileRecordDtos.stream().collect(Collectors.toMap(FileRecordDto::getId,e->e));
				}
			}
			for (RiverDocumentDTO riverDocumentDTO : records) {
				if (fileRecordMap.containsKey(riverDocumentDTO.getFileId())){
					FileRecordDto fileDto = fileRecordMap.get(riverDocumentDTO.getFileId());
					riverDocumentDTO.setFileName(fileDto.getFileName());
					// For example, master URL M, fid F and suffix "PDF" give "M/F.pdf".
					riverDocumentDTO.setFileUrl(fileDto.getSeaWeedfsMasterUrl()+"/"+fileDto.getFid()+"."+fileDto.getSuffix().toLowerCase());
				}
				// The DTRB0004 entries are queried again for each record and keyed by their value.
				// A repeated value makes toMap throw, and an empty result leaves the map null,
				// which the null-safe check below allows.
				List<Dictionary> dis = dictionaryMapper.selectByDicTypeCode("DTRB0004");
				Map<Integer, Dictionary> map = null;
				if (!CollectionUtils.isEmpty(dis)) {
					map = dis.stream().collect(Collectors.toMap(Dictionary::getValue, st -> st));
				}
				String divisionIds = riverDocumentDTO.getDivisionId();
				if (!StringUtils.isEmpty(divisionIds)) {
					// The division field is a comma-separated id list with blank parts dropped, so
					// "12,,15" gives [12, 15]. Only the first id, 12, is looked up. A non-numeric
					// part makes Long.valueOf throw NumberFormatException.
					List<Long> divisionList = Arrays.asList(divisionIds.split(",")).stream().filter(e -> StrUtil.isNotBlank(e)).map(e -> Long.valueOf(e)).collect(Collectors.toList());
					Long divisionId1 = divisionList.isEmpty() ? null : divisionList.get(0);
					Division division = divisionId1 == null ? null : divisionMapper.selectById(divisionId1);
					if (division != null) {
						// The district name is set only when the division has an area id and the
						// DTRB0004 entry with that value has a non-null name. Otherwise the field
						// keeps whatever the mapper returned.
						if (division.getAreaId() != null && !CollectionUtils.isEmpty(map) && map.get(division.getAreaId()) != null && map.get(division.getAreaId()).getName() != null) {
							riverDocumentDTO.setDistrictName(map.get(division.getAreaId()).getName());
						}
					}
				}
				List<Dictionary> dtrd0001 = dictionaryMapper.selectByDicTypeCode("DTRD0001");
				// The first DTRD0001 entry whose value equals the classification id becomes its
				// name. If nothing matches, the name is left unset. intValue drops the high bits
				// of a Long outside the int range.
				if (riverDocumentDTO.getFileClassifyId() != null) {
					for (Dictionary dictionary : dtrd0001) {
						if (dictionary.getValue().equals(riverDocumentDTO.getFileClassifyId().intValue())) {
							riverDocumentDTO.setFileClassifyName(dictionary.getName());
							break;
						}
					}
				}
				List<Long> staffIds = records.stream().filter(e -> e.getCreateId() != null).map(e -> e.getCreateId()).collect(Collectors.toList());
				Map<Long, OrgStaff> staffMap = methodHelper.getOrgStaffMap(staffIds);
				records.forEach(a -> {
					if (null != a.getCreateId() && staffMap.containsKey(a.getCreateId())) {
						a.setCreateName(staffMap.get(a.getCreateId()).getName());
					}
				});
				riverDocumentDTO.setCreateName("admin");
			}
		}
		return Result.success(riverDocumentDTOPage);
	}

	@Override
	public Result<List<RiverDocumentDTO>> findListByRiverId(Long riverId) {
		if (riverId==null){
			return Result.fail("无效id");
		}
		List<RiverDocumentDTO> riverDocuments = riverDocumentMapper.selectListByRiverId(riverId);
		if (riverDocuments!=null && riverDocuments.size()>0){
			for (RiverDocumentDTO riverDocumentDTO : riverDocuments) {
				List<Dictionary> dtrd0001 = dictionaryMapper.selectByDicTypeCode("DTRD0001");
				if (riverDocumentDTO.getFileClassifyId() != null) {
					for (Dictionary dictionary : dtrd0001) {
						if (dictionary.getValue().equals(riverDocumentDTO.getFileClassifyId().intValue())) {
							riverDocumentDTO.setFileClassifyName(dictionary.getName());
							break;
						}
					}
				}
				if (riverDocumentDTO.getCreateId()!=null){
					OrgStaff orgStaff = orgStaffMapper.selectById(riverDocumentDTO.getCreateId());
					if (orgStaff!=null){
						riverDocumentDTO.setCreateName(orgStaff.getName());
					}
				}
				if (riverDocumentDTO.getFileId()!=null){
					// Each document with a file id costs one remote call. On a non-zero rc, the
					// URL, name and suffix keep the mapper's values. The suffix is lowercased both
					// in the URL and in the suffix field.
					com.valdanix.dto.Result<FileRecordDto> fileResult = fileRecordFeignClient.detail(riverDocumentDTO.getFileId());
					if (fileResult.getRc() == 0){
						FileRecordDto ret = fileResult.getRet();
						riverDocumentDTO.setFileUrl(ret.getSeaWeedfsMasterUrl()+"/"+ret.getFid()+"."+ret.getSuffix().toLowerCase());
							riverDocumentDTO.setFileName(ret.getFileName());
						riverDocumentDTO.setSuffix(ret.getSuffix().toLowerCase());
					}
					riverDocumentDTO.setCreateName("admin");
				}
			}
			return Result.success(riverDocuments);

		}
		return Result.fail("该河道下不存在图标信息");
	}

	@Override
	public Result<RiverDocumentDTO> findOneById(Long id) {
		if (id==null){
			return Result.fail("无效id");
		}
		RiverDocument riverDocument=riverDocumentMapper.selectById(id);
		if (riverDocument==null){
			return Result.fail("该条记录不存在");
		}
		RiverDocumentDTO riverDocumentDTO = new RiverDocumentDTO();
		BeanUtils.copyProperties(riverDocument,riverDocumentDTO);
		riverDocumentDTO.setCreateName("admin");
		return Result.success(riverDocumentDTO);
	}

	@Override
	@Transactional
	public Result saveAndModify(RiverDocumentDTO riverDocumentDTO) {
		Long id = riverDocumentDTO.getId();
		RiverDocument riverDocument=new RiverDocument();
		BeanUtils.copyProperties(riverDocumentDTO,riverDocument);
		if (id==null){
			riverDocumentMapper.insert(riverDocument);
			riverDocumentDTO.setId(riverDocument.getId());
			riverDocumentDTO.setCreateName("admin");
			if (riverDocumentDTO.getFileId()!=null){
				List<String> list=new ArrayList<>();
				list.add(riverDocumentDTO.getFileId());
				riverFileService.save(riverDocumentDTO.getRiverId(),list);
			}
			return Result.success(riverDocumentDTO);
		}else{
			// The update path needs the stored row to compare its file id with the incoming one. A
			// missing row ends with a failure result.
			RiverDocument riverDocument2 = riverDocumentMapper.selectById(riverDocumentDTO.getId());
			if (riverDocument2==null){
				return Result.fail("该条记录不存在");
			}
			// When the stored row had no file, a non-blank new file id is linked. The code then
			// falls through to the final updateById, so the row keeps its id.
			if (riverDocument2.getFileId()==null){
				List<String> list=new ArrayList<>();
				if (StrUtil.isNotBlank(riverDocumentDTO.getFileId())){
					list.add(riverDocumentDTO.getFileId());
					riverFileService.save(riverDocumentDTO.getRiverId(),list);
				}
			}else {
				// When both ids are present, the old file is unlinked, its picture space is marked
				// unused (isUsed 0), and the new file is linked. This happens only when no
				// document row already references the new file id.
				if (riverDocumentDTO.getFileId() !=null && riverDocument2.getFileId() !=null) {
					RiverDocument riverDocument3 = riverDocumentMapper.selectOne(new LambdaQueryWrapper<RiverDocument>().eq(RiverDocument::getFileId, riverDocumentDTO.getFileId()));
					if (riverDocument3==null){
						riverFileMapper.delete(new LambdaQueryWrapper<RiverFile>().eq(RiverFile::getFileId,riverDocument2.getFileId()));
						RiverPicSpace picSpace=new RiverPicSpace();
						picSpace.setIsUsed(0);
						riverPicSpaceMapper.update(picSpace,
								new LambdaQueryWrapper<RiverPicSpace>().eq(RiverPicSpace::getPic,riverDocument2.getFileId()));
						List<String> list=new ArrayList<>();
						list.add(riverDocumentDTO.getFileId());
						riverFileService.save(riverDocumentDTO.getRiverId(),list);
					}
				}else {
					// When the incoming file id is null, the old file's links are removed and its
					// picture space is freed, but nothing new is linked.
					riverFileMapper.delete(new LambdaQueryWrapper<RiverFile>().eq(RiverFile::getFileId,riverDocument2.getFileId()));
					RiverPicSpace picSpace=new RiverPicSpace();
					picSpace.setIsUsed(0);
					riverPicSpaceMapper.update(picSpace,
							new LambdaQueryWrapper<RiverPicSpace>().eq(RiverPicSpace::getPic,riverDocument2.getFileId()));
				}
				// When the stored record had a file, the row is deleted and inserted again with
				// its id cleared, so it gets a new id from the insert, which the answer carries.
				riverDocumentMapper.deleteById(riverDocument.getId());
				riverDocument.setId(null);
				riverDocumentMapper.insert(riverDocument);
				riverDocumentDTO.setId(riverDocument.getId());
			}
		}
		// This is reached only on the update path, because the insert branch returns earlier. It
		// writes the copied DTO fields over the row with the current id: the original row, or the
		// re-inserted one.
		riverDocumentMapper.updateById(riverDocument);
		riverDocumentDTO.setCreateName("admin");
		return Result.success(riverDocumentDTO);
	}

	@Override
	public Result remove(Long id) {
		if (id==null){
			return Result.fail("无效id");
		}
		riverDocumentMapper.deleteById(id);
		return Result.success(id);
	}

	@Override
	public List<RiverDocumentPage> list(RiverDocumentRequest riverDocumentRequest){
		List<RiverDocumentPage> list = riverDocumentMapper.list(riverDocumentRequest);
		for (RiverDocumentPage riverDocumentPage : list) {
			List<Dictionary> dtrb0004 = dictionaryMapper.selectByDicTypeCode("DTRB0004");
			if (riverDocumentPage.getDistrictId() != null) {
				for (Dictionary dictionary : dtrb0004) {
					if (dictionary.getValue().equals(riverDocumentPage.getDistrictId().intValue())) {
						riverDocumentPage.setDistrictName(dictionary.getName());
						break;
					}
				}
			}
			List<Dictionary> dtrd0001 = dictionaryMapper.selectByDicTypeCode("DTRD0001");
			if (riverDocumentPage.getFileClassifyId() != null) {
				for (Dictionary dictionary : dtrd0001) {
					if (dictionary.getValue().equals(riverDocumentPage.getFileClassifyId().intValue())) {
						riverDocumentPage.setFileClassifyName(dictionary.getName());
						break;
					}
				}
			}
			riverDocumentPage.setCreateName("admin");
		}
		return list;
	}
}
