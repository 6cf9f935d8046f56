/*
 * Maintains picture categories as a tree of up to five levels and builds two tree views of them.
 * puretree links categories by parentId. businesstree also expands TABLE categories into nodes for
 * the ids found in a named database table for one associated id. It then gives every node a
 * slash-separated path, prefixed with a path built from the code's ancestors. saveAndModify checks
 * code uniqueness by prefix, derives the level from the parent and upper-cases the table settings
 * before writing. Roots in both trees are sorted by creation time, with null times last.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.dao.entity.PicCategory;
import com.valdanix.xihu.basicinfo.dao.mapper.PicCategoryMapper;
import com.valdanix.xihu.basicinfo.dto.pic.BusinessTreeNode;
import com.valdanix.xihu.basicinfo.dto.pic.PureTreeNode;
import com.valdanix.xihu.basicinfo.dto.request.PicCategoryPageRequest;
import com.valdanix.xihu.basicinfo.dto.response.PicCategoryDTO;
import com.valdanix.xihu.basicinfo.enums.MountLocationEnum;
import com.valdanix.xihu.basicinfo.enums.PicCategoryTypeEnum;
import com.valdanix.xihu.basicinfo.service.PicCategoryService;
import com.valdanix.xihu.common.api.Result;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class PicCategoryServiceImpl extends ServiceImpl<PicCategoryMapper, PicCategory> implements PicCategoryService {
	@Resource
	private PicCategoryMapper picCategoryMapper;

	@Override
	public Result<List<PureTreeNode>> puretree(String code) {
		List<PicCategory> list = null;
		// A blank code lists every category whose isDeleted is 0; otherwise the mapper's subtree
		// for that code is used.
		if(StringUtils.isBlank(code)) {
			list = picCategoryMapper.selectList(new LambdaQueryWrapper<PicCategory>()
					.eq(PicCategory::getIsDeleted, 0));
		}else {
			list = picCategoryMapper.findAllSubs(code);
		}
		if(null == list || list.isEmpty()) {
			return Result.fail("没有相关记录");
		}
		// Collectors.toMap throws IllegalStateException if two rows share an id.
		Map<Long, PureTreeNode> treeMap = list.parallelStream().collect(Collectors.toMap(PicCategory::getId, m -> {
			return new PureTreeNode(m.getId(), m.getName(), m.getParentId(), m.getCreateTime(), m.getCode());
		}));
		List<PureTreeNode> root = new LinkedList<>();
		// A node becomes a root when its parentId is null or its parent is not in the list, so the
		// top of a subtree query ends up as a root. Children are attached in HashMap iteration
		// order and are not sorted.
		for(PureTreeNode node : treeMap.values()) {
			if(null == node.getParentId()) {
				root.add(node);
				continue;
			}
			if(null == treeMap.get(node.getParentId())) {
				root.add(node);
				continue;
			}
			treeMap.get(node.getParentId()).add(node);
		}
		// Null creation times sort after set ones, so roots created at 10:00, at null and at 09:00
		// come out as 09:00, 10:00, null.
		root.sort(new Comparator<PureTreeNode>() {
			@Override
			public int compare(PureTreeNode o1, PureTreeNode o2) {
				if(null == o1.getCreateTime())
					return null == o2.getCreateTime() ? 0 : 1;
				if(null == o2.getCreateTime())
					return -1;
				if(o1.getCreateTime().isBefore(o2.getCreateTime())) {
					return -1;
				}else if(o1.getCreateTime().isAfter(o2.getCreateTime())) {
					return 1;
				}else {
					return 0;
				}
			}
		});
		return Result.success(root);
	}
	
	@Override
	public Result<List<BusinessTreeNode>> businesstree(String code, Long associatedId) {
		List<PicCategory> list = picCategoryMapper.findAllSubs(code);
		if(null == list || list.isEmpty()) {
			return Result.fail("没有相关记录");
		}
		
		List<PicCategory> parents = picCategoryMapper.findAllParents(code);
		// Ancestor segments are computed once and seeded into every root's path below.
		String pathPrefix = pathPrefix(parents, associatedId);
		
		Map<Long, BusinessTreeNode> treeMap = new HashMap<>();
		for(PicCategory category : list) {
			BusinessTreeNode node = new BusinessTreeNode(category.getId(), category.getName(), category.getParentId(), category.getCreateTime(), category.getCode());
			node.setPath(category.getCode());
			if(PicCategoryTypeEnum.TABLE.equals(category.getType())) {
				// Reads the ids of rows in the category's configured table that match
				// associatedId, using the category's ordering and condition.
				List<Long> ids = picCategoryMapper.findIds(category.getTableName(), category.getAssociatedFieldName(), associatedId, category.getIdFieldName(), category.getOrderFieldName(), category.getOrderAsc(), category.getQueryCondition());
				if(ids.isEmpty()) {
					treeMap.put(category.getId(), node);
				}else if(ids.size() == 1){
					// With one id and CURRENT, the id is attached to the node itself, so code
					// "room" and id 7 give the path "room::7".
					if(MountLocationEnum.CURRENT.equals(category.getMountLocation())) {
						node.setEntityId(ids.get(0));
						node.setPath(node.getPath() + "::" + node.getEntityId());
						treeMap.put(category.getId(), node);
					}
					// With one id and SUBORDINATE, a single child named name + "1" holds the id.
					// Its ignoreSlash makes setPath glue "::7" onto the parent, giving "room::7/".
					// Any other mount location leaves the node out of treeMap, so it does not
					// appear in the result.
					if(MountLocationEnum.SUBORDINATE.equals(category.getMountLocation())) {
						BusinessTreeNode sub = new BusinessTreeNode(category.getCode() + ids.get(0), category.getName() + 1, node.getKey());
						sub.setEntityId(ids.get(0));
						sub.setIgnoreSlash(true);
						sub.setPath("::" + sub.getEntityId());
						node.add(sub);
						treeMap.put(category.getId(), node);
					}
				}else {
					// With several ids, one child per id is added whatever the mount location,
					// numbered from 1: ids [4, 9] give names name1 and name2 and keys code4 and
					// code9.
					for(int i = 0; i < ids.size(); i++) {
						Long entityId = ids.get(i);
						BusinessTreeNode sub = new BusinessTreeNode(category.getCode() + entityId, category.getName() + (i + 1), node.getKey());
						sub.setEntityId(entityId);
						sub.setIgnoreSlash(true);
						sub.setPath("::" + sub.getEntityId());
						node.add(sub);
					}
					treeMap.put(category.getId(), node);
				}
			}else {
				treeMap.put(category.getId(), node);
			}
		}
		List<BusinessTreeNode> root = new LinkedList<>();
		for(BusinessTreeNode node : treeMap.values()) {
			if(null == node.getParentId()) {
				root.add(node);
				continue;
			}
			if(null == treeMap.get(node.getParentId())) {
				root.add(node);
				continue;
			}
			treeMap.get(node.getParentId()).add(node);
		}
		for(BusinessTreeNode r : root) {
			// Each root gets its own stack, seeded with the ancestor prefix.
			Stack<String> parentPath = new Stack<>();
			parentPath.add(pathPrefix);
			setPath(r, parentPath);
		}
		root.sort(new Comparator<BusinessTreeNode>() {
			@Override
			public int compare(BusinessTreeNode o1, BusinessTreeNode o2) {
				if(null == o1.getCreateTime())
					return null == o2.getCreateTime() ? 0 : 1;
				if(null == o2.getCreateTime())
					return -1;
				if(o1.getCreateTime().isBefore(o2.getCreateTime())) {
					return -1;
				}else if(o1.getCreateTime().isAfter(o2.getCreateTime())) {
					return 1;
				}else {
					return 0;
				}
			}
		});
		return Result.success(root);
	}
	
	/**
	 * The last element of parents is skipped, and a list of one or none yields "". Each other
	 * ancestor adds "code/", or "code::id/" when it is TABLE. For example [site (TABLE, id 3),
	 * area, last] gives "site::3/area/". A TABLE ancestor with zero or several ids throws, because
	 * the segment cannot be chosen.
	 */
	private String pathPrefix(List<PicCategory> parents, Long associatedId) {
		if(null != parents && !parents.isEmpty()) {
			if(1 != parents.size()) {
				StringBuilder builder = new StringBuilder();
				for(int i = 0; i < parents.size(); i++) {
					if(i == parents.size() - 1)
						continue;
					PicCategory parent = parents.get(i);
					builder.append(parent.getCode());
					if(PicCategoryTypeEnum.TABLE.equals(parent.getType())) {
						List<Long> ids = picCategoryMapper.findIds(parent.getTableName(), parent.getAssociatedFieldName(), associatedId, parent.getIdFieldName(), parent.getOrderFieldName(), parent.getOrderAsc(), parent.getQueryCondition());
						if(1 != ids.size()) {
							throw new UnsupportedOperationException("当前Code对应的上级有多个候选，无法确定");
						}else {
							builder.append("::").append(ids.get(0));
						}
					}
					builder.append("/");
				}
				return builder.toString();
			}
		}
		return "";
	}
	
	/**
	 * The full path is the concatenation of every stack entry plus the node's own segment.
	 * ignoreSlash drops one trailing "/" so that an "::id" segment attaches directly to its
	 * parent.
	 */
	private void setPath(BusinessTreeNode node, Stack<String> parentPath) {
		StringBuilder builder = new StringBuilder();
		for(String path : parentPath) {
			builder.append(path);
		}
		if(node.isIgnoreSlash()) {
			if(builder.lastIndexOf("/") == builder.length() - 1) {
				builder.deleteCharAt(builder.length() - 1);
			}
		}
		parentPath.add(node.getPath() + "/");
		builder.append(node.getPath());
		// Entity nodes and leaves end with "/": under a category "a" that has children, "a" stays
		// "a" while its leaf "b" becomes "a/b/".
		if((null != node.getEntityId())
				|| (null == node.getChildren() || node.getChildren().isEmpty())) {
			builder.append("/");
		}
		node.setPath(builder.toString());
		if(null != node.getChildren() && !node.getChildren().isEmpty()) {
			for(BusinessTreeNode child : node.getChildren()) {
				setPath(child, parentPath);
			}
		}
		parentPath.pop();
	}
	@Override
	public Result<List<PicCategoryDTO>> list(Long parentId, String code, String name, Integer mylevel, PicCategoryTypeEnum type) {
		List<PicCategoryDTO> list = picCategoryMapper.list(parentId, code, name, mylevel, type);
		return Result.success(list);
	}
	

	@Override
	public Result<IPage<PicCategoryDTO>> page(PicCategoryPageRequest request) {
		Page<PicCategoryDTO> page = new Page<>();
		// Paging and the ascending and descending sort columns all come from the request.
		page.setCurrent(request.getCurrent()).setSize(request.getSize()).setAsc(request.getAscs()).setDesc(request.getDescs());
		IPage<PicCategoryDTO> result = picCategoryMapper.page(page, request);
		return Result.success(result);
	}

	@Override
	public Result<PicCategory> findOneById(Long id) {
		PicCategory entity = picCategoryMapper.selectById(id);
		return Result.success(entity);
	}

	@Override
	public Result<Long> saveAndModify(PicCategoryDTO dto) {
		if(StringUtils.isBlank(dto.getCode())) {
			return Result.fail("编码不能为空");
		}
		if(StringUtils.isBlank(dto.getName())) {
			return Result.fail("名称不能为空");
		}
		if(null == dto.getType()) {
			return Result.fail("类型不能为空");
		}
		// Codes containing "::" or "/" are rejected because businesstree uses both as path
		// separators.
		if(!(dto.getCode().contains("::") || dto.getCode().contains("/"))) {
			
		}else {
			return Result.fail("非法的编码");
		}
		// likeRight matches codes starting with the given one, so "room" finds both "room" and
		// "room2".
		List<PicCategory> exists = picCategoryMapper.selectList(new LambdaQueryWrapper<PicCategory>()
				.likeRight(PicCategory::getCode, dto.getCode()));
		// a record that keeps its code is checked for that code only, not for the longer codes beside it
		if(exists.stream().anyMatch(e -> e.getId().equals(dto.getId()) && e.getCode().equals(dto.getCode())))
			exists.removeIf(e -> !e.getCode().equals(dto.getCode()));
		// More than one remaining match fails and reports the first. A new "room" fails while
		// "room2" exists.
		if(1 < exists.size())
			return Result.fail("编码相似：" + exists.get(0).getCode());
		// Exactly one match passes only when it is the record being edited.
		if(!exists.isEmpty()) {
			PicCategory exist = exists.get(0);
			if(null != exist) {
				if(dto.getId() == null || !exist.getId().equals(dto.getId())) {
					return Result.fail("编码重复或相似：" + exist.getCode());
				}
			}
		}
		// A null or 0 parentId means top level (1). Otherwise the level is the parent's plus one:
		// a level-4 parent gives 5, and a level-5 parent gives 6, which is refused.
		dto.setMylevel(1);
		if(null != dto.getParentId()) {
			if(0L != dto.getParentId()) {
				PicCategory parent = picCategoryMapper.selectById(dto.getParentId());
				if(null == parent) {
					return Result.fail("无效的上级ID");
				}
				int parentLevel = parent.getMylevel();
				int myLevel = parentLevel + 1;
				if(5 >= myLevel) {
					dto.setMylevel(myLevel);
				}else {
					return Result.fail("当前元素级别超过5");
				}
			}
		}
		if(PicCategoryTypeEnum.TABLE.equals(dto.getType())) {
			if(StringUtils.isBlank(dto.getTableName())) {
				return Result.fail("无效的表名");
			}
			if(StringUtils.isBlank(dto.getAssociatedFieldName())) {
				return Result.fail("无效的关联字段名");
			}
			if(StringUtils.isBlank(dto.getIdFieldName())) {
				return Result.fail("无效的ID字段名");
			}
			// The table check uses the name as entered, and the three names are upper-cased only
			// after it succeeds.
			Integer tables = picCategoryMapper.hasTable(dto.getTableName());
			if(null == tables || 0 == tables) {
				return Result.fail("当前类型为TABLE的记录在数据库中没有对应的表: " + dto.getTableName().toUpperCase());
			}
			dto.setTableName(dto.getTableName().toUpperCase());
			dto.setAssociatedFieldName(dto.getAssociatedFieldName().toUpperCase());
			dto.setIdFieldName(dto.getIdFieldName().toUpperCase());
			// A TABLE category without a mount location gets SUBORDINATE, so a single id becomes a
			// child node in businesstree.
			if(null == dto.getMountLocation())
				dto.setMountLocation(MountLocationEnum.SUBORDINATE);
		}
		PicCategory entity = new PicCategory();
		BeanUtils.copyProperties(dto, entity);
		// Returns the generated id on insert and the given id on update.
		if(null == dto.getId()) {
			picCategoryMapper.insert(entity);
			return Result.success(entity.getId());
		}else {
			picCategoryMapper.updateById(entity);
			return Result.success(entity.getId());
		}
	}

	@Override
	public Result remove(Long id) {
		// Only this row is deleted. Categories naming it as parent stay, and in puretree's full
		// listing they have no parent in the map, so they appear as roots.
		picCategoryMapper.deleteById(id);
		return Result.success();
	}

}
