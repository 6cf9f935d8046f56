/*
 * Serves organisation unit records: paged and plain lists labelled with type names from the
 * ORG_UNIT dictionary, create, update and delete with name and department checks, and trees that
 * nest departments and staff beneath units. Tree builders share one pipeline: units become type-1
 * nodes, addOrgDepartment and addDepartmentTree hang departments beneath them as type-2 nodes,
 * updateOrgTreeDTOType relabels childless departments as type 3, addStaff appends type-4 staff
 * nodes, and removeLastDepart can prune empty leaves. That order matters, because addStaff and
 * removeLastDepart both read the type codes set by the earlier steps. Updates carrying a geometry
 * go through updateGeo to the geo service rather than to the unit table.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.constants.RoleCodeConsts;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.Org;
import com.valdanix.xihu.basicinfo.dao.entity.OrgDepartment;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgDepStaffMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgDepartmentMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgStaffMapper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.OrgPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgDepStaffDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgPage;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffPage;
import com.valdanix.xihu.basicinfo.dto.response.OrgTreeDTO;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.enums.OrgTypeEnum;
import com.valdanix.xihu.basicinfo.enums.OrgTypeValueEnum;
import com.valdanix.xihu.basicinfo.helper.ArcgisAttrUtil;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.OrgService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.permissioncenter.api.dto.StaffRoleDTO;
import com.valdanix.xihu.permissioncenter.api.rpc.RoleApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @Description 单位信息service实现类
 **/
@Service
public class OrgServiceImpl extends ServiceImpl<OrgMapper, Org> implements OrgService {

    /**
     * Mappers for units, dictionary entries, departments, department staff and unit staff; every
     * method reads fresh through them on each call.
     */
    @Resource
    private OrgMapper orgMapper;
    @Resource
    private DictionaryMapper dictionaryMapper;
    @Resource
    private OrgDepartmentMapper orgDepartmentMapper;
    /**
     * Client that updateGeo uses to push feature edits to the geo layer.
     */
    @Resource
    private GeoHelper geoHelper;
    @Resource
    private OrgDepStaffMapper orgDepStaffMapper;
    @Resource
    private OrgStaffMapper orgStaffMapper;

    /**
     * Remote permission-centre client; getHandlerRoleTree asks it which staff hold the handler
     * role.
     */
    @Resource
    private RoleApi roleApi;

    /**
     * Returns one page of units ordered by orderField ascending, larger ids first among equal
     * order values, each copied into an OrgPage with its dictionary type name. For current 2 and
     * size 10 the query covers rows 11 to 20, and the result reuses page1's current, size and
     * total.
     */
    @Override
    public Page<OrgPage> page(OrgPageRequest request) {
        Page<OrgPage> result = new Page<>();

        List<OrgPage> orgPages = new ArrayList<>();
        result.setRecords(orgPages);

        // selectPage fills page1's records and total in place, so its return value is not needed.
        Page<Org> page1 = new Page<>(request.getCurrent(), request.getSize());

        if (request.getType() != null) {
            orgMapper.selectPage(page1,
                    new LambdaQueryWrapper<Org>().eq(Org::getType, request.getType())
                            .orderByAsc(Org::getOrderField)
                            .orderByDesc(Org::getId));
        } else {
            orgMapper.selectPage(page1,
                    new LambdaQueryWrapper<Org>()
                            .orderByAsc(Org::getOrderField)
                            .orderByDesc(Org::getId));
        }


        result.setCurrent(page1.getCurrent());
        result.setSize(page1.getSize());
        result.setTotal(page1.getTotal());

        // ORG_UNIT dictionary values key the lookup; they must be unique, because Collectors.toMap
        // throws on a duplicate key.
        List<Dictionary> ds = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.ORG_UNIT.getCode());
        Map<Integer, Dictionary> m = ds.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        if (!CollectionUtils.isEmpty(page1.getRecords())) {
            page1.getRecords().forEach(t -> {
                        OrgPage orgPage = new OrgPage();
                        BeanUtils.copyProperties(t, orgPage);
                        // A unit whose type has no dictionary entry keeps a null typeName instead
                        // of failing.
                        Dictionary d = m.get(t.getType());
                        if (d != null) {
                            orgPage.setTypeName(d.getName());
                        }
                        orgPages.add(orgPage);
                    }
            );

        }

        return result;
    }

    /**
     * Same mapping as page, but over every matching unit and sorted only by orderField, so units
     * with equal order values come back in no fixed order.
     */
    @Override
    public List<OrgPage> list(OrgPageRequest request) {
        List<OrgPage> pages = new ArrayList<>();
        List<Org> l;
        if (request.getType() != null) {
            l = orgMapper.selectList(new LambdaQueryWrapper<Org>().eq(Org::getType, request.getType())
                    .orderByAsc(Org::getOrderField));
        } else {
            l = orgMapper.selectList(new LambdaQueryWrapper<Org>().orderByAsc(Org::getOrderField));
        }

        List<Dictionary> ds = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.ORG_UNIT.getCode());
        Map<Integer, Dictionary> m = ds.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        if (!CollectionUtils.isEmpty(l)) {
            l.forEach(t -> {
                OrgPage orgPage = new OrgPage();
                BeanUtils.copyProperties(t, orgPage);
                Dictionary d = m.get(t.getType());
                if (d != null) {
                    orgPage.setTypeName(d.getName());
                }
                pages.add(orgPage);
            });
        }
        return pages;
    }

    /**
     * Builds the unit and department tree without staff. A non-empty code is looked up as a
     * dictionary code and its value filters units by type; an unknown code, like an empty one,
     * applies no filter and returns every unit.
     */
    @Override
    public List<OrgTreeDTO> getTree(String code) {
        LambdaQueryWrapper<Org> orgQuery = new LambdaQueryWrapper<>();
        if (!StringUtils.isEmpty(code)) {
            Dictionary dictionary = dictionaryMapper.selectOne(new LambdaQueryWrapper<Dictionary>().eq(Dictionary::getCode, code));
            if (dictionary != null) {
                orgQuery.eq(Org::getType, dictionary.getValue());
            }
        }
        orgQuery.orderByAsc(Org::getOrderField);
        List<OrgTreeDTO> rs = new ArrayList<>();
        List<Org> orgs = orgMapper.selectList(orgQuery);

        List<OrgDepartment> orgDepartments = orgDepartmentMapper.selectList(new LambdaQueryWrapper<>());
        Map<Long, List<OrgDepartment>> depMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(orgDepartments)) {
            // Only departments whose isDeleted is exactly 0 enter the map, so a null flag also
            // excludes a row. Grouping by orgId means each unit later scans only its own
            // departments.
            depMap.putAll(orgDepartments.stream().filter(t -> t.getIsDeleted() != null && t.getIsDeleted().equals(0)).collect(Collectors.groupingBy(OrgDepartment::getOrgId)));
        }

        if (!CollectionUtils.isEmpty(orgs)) {
            orgs.forEach(t -> {
                OrgTreeDTO orgTreeDTO = new OrgTreeDTO();
                // Type 1 marks a unit node; addDepartmentTree checks it to pick root departments.
                orgTreeDTO.setType(1);
                orgTreeDTO.setId(t.getId());
                orgTreeDTO.setName(t.getName());
                addOrgDepartment(orgTreeDTO, depMap);
                rs.add(orgTreeDTO);
            });
        }
        // Relabelling runs only after every branch is built, because whether a department has
        // children is known only then.
        updateOrgTreeDTOType(rs);
        return rs;
    }

    /**
     * A unit with no departments gets an empty child list, so later passes never meet a null list
     * on a unit node.
     */
    private void addOrgDepartment(OrgTreeDTO orgTreeDTO, Map<Long, List<OrgDepartment>> depMap) {
        List<OrgDepartment> departments = depMap.get(orgTreeDTO.getId());
        if (!CollectionUtils.isEmpty(departments)) {
            addDepartmentTree(orgTreeDTO, departments);
        } else {
            orgTreeDTO.setChild(new ArrayList<>());
        }
    }

    /**
     * Recursively attaches departments from the unit's own list: under a unit (type 1) those with
     * parentId 0, under a department (type 2) those whose parentId equals its id. Each call
     * rescans the whole list, so children keep list order. Example: departments 10 (parent 0) and
     * 11 (parent 10) give unit, then 10, then 11.
     */
    private void addDepartmentTree(OrgTreeDTO orgTreeDTO, List<OrgDepartment> departments) {
        List<OrgTreeDTO> child = new ArrayList<>();
        // The list is set before the loop, so every department node ends up with a child list,
        // possibly empty.
        orgTreeDTO.setChild(child);
        for (int i = 0; i < departments.size(); i++) {
            OrgDepartment orgDepartment = departments.get(i);
            if ((orgTreeDTO.getType() == 1 && orgDepartment.getParentId() == 0) || (orgDepartment.getParentId().equals(orgTreeDTO.getId()) && orgTreeDTO.getType() == 2)) {
                OrgTreeDTO item = new OrgTreeDTO();
                item.setName(orgDepartment.getName());
                item.setId(orgDepartment.getId());
                item.setType(2);
                child.add(item);
                addDepartmentTree(item, departments);
            }
        }
    }

    /**
     * Walks the tree depth-first and turns each type-2 node with an empty child list into type 3,
     * marking leaf departments; in the example above 11 becomes type 3 while 10 stays type 2. Unit
     * nodes keep type 1.
     */
    private void updateOrgTreeDTOType(List<OrgTreeDTO> orgTreeDTOS) {
        orgTreeDTOS.forEach(t -> {
            if (t.getType() == 2 && CollectionUtils.isEmpty(t.getChild())) {
                t.setType(3);
            }
            if (!CollectionUtils.isEmpty(t.getChild())) {
                updateOrgTreeDTOType(t.getChild());
            }
        });
    }

    /**
     * Builds the tree for one unit type with getTreeByType, then attaches staff of that type,
     * grouped by department id.
     */
    @Override
    public List<OrgTreeDTO> getTreeWithStaff(Integer orgType) {
        List<OrgTreeDTO> rs = getTreeByType(orgType);

        List<OrgDepStaffDTO> orgDepStaffs = orgDepStaffMapper.getDepStaffList(null, orgType);
        Map<Long, List<OrgDepStaffDTO>> depStaffMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(orgDepStaffs)) {
            depStaffMap.putAll(orgDepStaffs.stream().collect(Collectors.groupingBy(OrgDepStaffDTO::getDepartmentId)));
        }
        addStaff(rs, depStaffMap);

        return rs;
    }

    /**
     * Attaches staff beneath department nodes (types 2 and 3) and only descends through unit
     * nodes. A department's sub-departments are handled first, then its staff are appended after
     * them as type-4 nodes, so the new staff nodes are never revisited. Departments keep their
     * type, so a type-3 leaf that gains staff stays type 3; removeLastDepart relies on this.
     */
    private void addStaff(List<OrgTreeDTO> l, Map<Long, List<OrgDepStaffDTO>> map) {
        if (!CollectionUtils.isEmpty(l)) {
            l.forEach(t -> {
                if (t.getType() == 2 || t.getType() == 3) {
                    addStaff(t.getChild(), map);
                    List<OrgDepStaffDTO> staffDTOS = map.get(t.getId());
                    if (!CollectionUtils.isEmpty(staffDTOS)) {
                        List<OrgTreeDTO> temps = new ArrayList<>();
                        staffDTOS.forEach(k -> {
                            OrgTreeDTO orgTreeDTO = new OrgTreeDTO();
                            // Staff nodes are leaves; the isEmpty checks in later passes accept
                            // their null child list.
                            orgTreeDTO.setChild(null);
                            orgTreeDTO.setType(4);
                            orgTreeDTO.setId(k.getStaffId());
                            orgTreeDTO.setName(k.getStaffName());
                            orgTreeDTO.setContactPhone(k.getContactPhone());
                            temps.add(orgTreeDTO);
                        });

                        // Appending to the existing list keeps sub-departments ahead of staff.
                        if (t.getChild() != null) {
                            t.getChild().addAll(temps);
                        } else {
                            t.setChild(temps);
                        }
                    }
                } else {
                    addStaff(t.getChild(), map);
                }
            });
        }
    }

    // 通过单位类型获取orgTree
    public List<OrgTreeDTO> getTreeByType(Integer type) {
        // Unlike getTree, the type filter is always applied and department rows are grouped
        // whatever their isDeleted flag.
        List<OrgTreeDTO> rs = new ArrayList<>();
        List<Org> orgs = orgMapper.selectList(new LambdaQueryWrapper<Org>().eq(Org::getType, type)
                .orderByAsc(Org::getOrderField));
        List<OrgDepartment> orgDepartments = orgDepartmentMapper.selectList(new LambdaQueryWrapper<>());
        Map<Long, List<OrgDepartment>> depMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(orgDepartments)) {
            depMap.putAll(orgDepartments.stream().collect(Collectors.groupingBy(OrgDepartment::getOrgId)));
        }
        if (!CollectionUtils.isEmpty(orgs)) {
            orgs.forEach(t -> {
                OrgTreeDTO orgTreeDTO = new OrgTreeDTO();
                orgTreeDTO.setType(1);
                orgTreeDTO.setId(t.getId());
                orgTreeDTO.setName(t.getName());
                addOrgDepartment(orgTreeDTO, depMap);
                rs.add(orgTreeDTO);
            });
        }
        updateOrgTreeDTOType(rs);
        return rs;
    }

    @Override
    public Boolean delete(Long id) {
        // Refuses deletion while any department row still references the unit; otherwise returns
        // true when a row was removed and false when the id matched nothing.
        int count = orgDepartmentMapper.selectCount(new LambdaQueryWrapper<OrgDepartment>().eq(OrgDepartment::getOrgId, id));
        if (count > 0) {
            throw new UnifiedException("单位下存在部门无法删除！");
        }
        int i = orgMapper.deleteById(id);
        return i > 0;
    }

    @Override
    public Boolean batchDelete(List<Long> ids) {
        // One count covers all ids, so if any listed unit has a department, none are deleted. The
        // result is true when at least one row was removed.
        int count = orgDepartmentMapper.selectCount(new LambdaQueryWrapper<OrgDepartment>().in(OrgDepartment::getOrgId, ids));
        if (count > 0) {
            throw new UnifiedException("部分单位下存在部门无法删除！");
        }
        int i = orgMapper.deleteBatchIds(ids);
        return i > 0;
    }

    @Override
    public OrgDTO add(OrgSaveRequest request) {
        OrgDTO orgDTO = new OrgDTO();
        // Names must be unique: any existing unit with the same name blocks the insert.
        int count = orgMapper.selectCount(new LambdaQueryWrapper<Org>().eq(Org::getName, request.getName()));
        if (count > 0) {
            throw new UnifiedException("新增单位失败,已存在的单位！");
        }
        Org org = new Org();
        BeanUtils.copyProperties(request, org);
        int f = orgMapper.insert(org);
        if (f <= 0) {
            throw new UnifiedException("新增单位失败");
        }
        // The DTO is copied from the entity after insert, so it reflects whatever the insert wrote
        // back into org.
        BeanUtils.copyProperties(org, orgDTO);
        return orgDTO;
    }

    @Override
    public OrgDTO update(OrgSaveRequest request) {
        OrgDTO orgDTO = new OrgDTO();
        // Add keeps names unique, so selectOne finds at most one match; a match with the request's
        // own id is allowed, so a unit can be saved under its current name.
        Org existing = orgMapper.selectOne(new LambdaQueryWrapper<Org>().eq(Org::getName, request.getName()));
        if (existing != null && !request.getId().equals(existing.getId())) { // 已存在同名但id不同的单位时不允许修改
            throw new UnifiedException("修改单位信息失败,已存在相同的单位！");
        }
        Org org = new Org();
        BeanUtils.copyProperties(request, org);
        // Nulling createTime keeps the stored creation time, since updateById skips null fields
        // under the default MyBatis-Plus update strategy.
        org.setCreateTime(null);
        // Empty strings, unlike nulls, are written, so these three fields are cleared whether the
        // request sends them empty or leaves them out.
        if (org.getLegalPerson() == null) {
            org.setLegalPerson("");
        }
        if (org.getContractName() == null) {
            org.setContractName("");
        }
        if (org.getContractPhone() == null) {
            org.setContractPhone("");
        }
        // With a geometry, the attributes go to the geo layer through updateGeo and
        // orgMapper.updateById is not called; without one, only the unit row is updated.
        if (request.getGeometry() != null) {
            Map<String, Object> m = new HashMap<>();
            ArcgisAttrUtil.copyProperties(org, m);
            GeoModel<GeoSinPoint> geometry = request.getGeometry();
            // The feature is addressed by the unit id, which updateGeo writes as OBJECTID.
            geometry.setObjectId(request.getId());
            // Coordinates are added under upper-case attribute names alongside those
            // ArcgisAttrUtil copied.
            m.put("LATITUDE", org.getLatitude());
            m.put("LONGITUDE", org.getLongitude());
            this.updateGeo(request.getGeometry(), m);
        } else {
            this.orgMapper.updateById(org);
        }
        BeanUtils.copyProperties(org, orgDTO);
        return orgDTO;
    }

    /**
     * A null type returns every unit; results are not sorted, and each is labelled with its
     * dictionary type name.
     */
    @Override
    public List<OrgDTO> listByType(Integer type) {
        List<OrgDTO> orgDTOS = new ArrayList<>();
        List<Org> orgs;
        if (type != null) {
            orgs = orgMapper.selectList(new LambdaQueryWrapper<Org>()
                    .eq(Org::getType, type));
        } else {
            orgs = orgMapper.selectList(new LambdaQueryWrapper<>());
        }
        List<Dictionary> ds = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.ORG_UNIT.getCode());
        Map<Integer, Dictionary> m = ds.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        if (!CollectionUtils.isEmpty(orgs)) {
            orgs.forEach(t -> {
                OrgDTO orgDTO = new OrgDTO();
                BeanUtils.copyProperties(t, orgDTO);
                Dictionary d = m.get(t.getType());
                if (d != null) {
                    orgDTO.setTypeName(d.getName());
                }
                orgDTOS.add(orgDTO);
            });
        }
        return orgDTOS;
    }

    /**
     * Units are selected by code in the mapper's listByCode query; only the type-name labelling
     * happens here.
     */
    @Override
    public List<OrgDTO> listByCode(String code) {
        List<OrgDTO> orgDTOS = new ArrayList<>();
        List<Org> orgs = orgMapper.listByCode(code);
        List<Dictionary> ds = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.ORG_UNIT.getCode());
        Map<Integer, Dictionary> m = ds.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t));
        if (!CollectionUtils.isEmpty(orgs)) {
            orgs.forEach(t -> {
                OrgDTO orgDTO = new OrgDTO();
                BeanUtils.copyProperties(t, orgDTO);
                Dictionary d = m.get(t.getType());
                if (d != null) {
                    orgDTO.setTypeName(d.getName());
                }
                orgDTOS.add(orgDTO);
            });
        }
        return orgDTOS;
    }

    /**
     * Wraps one point feature in a single edit set for the ORG layer index and sends it to
     * geoHelper.edit. The caller's attribute map is changed in place by adding OBJECTID. If the
     * model has no geometry, the point is sent with no coordinates or spatial reference.
     */
    @Override
    public void updateGeo(GeoModel<GeoSinPoint> geo, Map<String, Object> m) {
        SinPointSpatial s = new SinPointSpatial();
        if (geo.getGeometry() != null) {
            s.setY(geo.getGeometry().getY());
            s.setX(geo.getGeometry().getX());
            SpatialReference spatialReference = new SpatialReference();
            // The wkid is passed through as given, so x and y stay in the caller's coordinate
            // system.
            spatialReference.setWkid(geo.getGeometry().getWkid());
            s.setSpatialReference(spatialReference);
        }
        m.put("OBJECTID", geo.getObjectId());
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdits1 = new GeoEdits();
        geoEdits1.setId(ArcgisLayerIndexEnum.ORG.getIndex().longValue());
        geoEdits[0] = geoEdits1;
        GeoFeature[] t = new GeoFeature[1];
        GeoFeature<SinPointSpatial> r = new GeoFeature<>();
        s.setSpatialReference(s.getSpatialReference());
        r.setGeometry(s);
        r.setAttributes(m);
        t[0] = r;
        geoEdits1.setUpdates(t);
        geoHelper.edit(geoEdits);
    }

    /**
     * Returns an empty DTO, not null, when no unit has the id.
     */
    @Override
    public OrgDTO findOneByOrgId(Long orgId) {
        Org org = orgMapper.selectById(orgId);
        OrgDTO orgDTO = new OrgDTO();
        if (org != null) {
            BeanUtils.copyProperties(org, orgDTO);
        }
        return orgDTO;
    }

    @Override
    public List<OrgStaffPage> findListByOrgId(Long orgId) {
        // A null id is rejected before it reaches the mapper.
        if (orgId == null) {
            throw new UnifiedException("请输入单位id");
        }
        return orgStaffMapper.findListByOrgId(orgId);
    }

    /**
     * For the MANAGE unit type the tree spans every unit of any type and all departments' staff;
     * any other type delegates to getTreeWithStaff and covers only units of that type. A null type
     * is rejected.
     */
    @Override
    public List<OrgTreeDTO> getOrgDepStaffTree(Integer orgType) {
        if (orgType == null) {
            throw new UnifiedException("该用户无单位类型");
        }
        List<OrgTreeDTO> rs = new ArrayList<>();
        if (orgType.equals(OrgTypeValueEnum.MANAGE.getValue())) {
            List<Org> orgs = orgMapper.selectList(new LambdaQueryWrapper<Org>()
                    .orderByAsc(Org::getOrderField));
            List<OrgDepartment> orgDepartments = orgDepartmentMapper.selectList(new LambdaQueryWrapper<>());
            Map<Long, List<OrgDepartment>> depMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(orgDepartments)) {
                depMap.putAll(orgDepartments.stream().collect(Collectors.groupingBy(OrgDepartment::getOrgId)));
            }
            for (Org o : orgs) {
                OrgTreeDTO dto = new OrgTreeDTO();
                dto.setType(1);
                dto.setId(o.getId());
                dto.setName(o.getName());
                addOrgDepartment(dto, depMap);
                rs.add(dto);
            }
            updateOrgTreeDTOType(rs);
            // With both filters null, staff from all units are fetched and grouped by department.
            List<OrgDepStaffDTO> orgDepStaffs = orgDepStaffMapper.getDepStaffList(null, null);
            Map<Long, List<OrgDepStaffDTO>> depStaffMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(orgDepStaffs)) {
                depStaffMap.putAll(orgDepStaffs.stream().collect(Collectors.groupingBy(OrgDepStaffDTO::getDepartmentId)));
            }
            addStaff(rs, depStaffMap);
            return rs;
        } else {
            rs = getTreeWithStaff(orgType);
        }
        return rs;
    }

    /**
     * Chooses one of three trees: the curing-type tree with staff when curingCode equals the
     * CURING code and no unit id is given; one unit's tree with its managing-type staff when only
     * managerOrgId is given; the full MANAGE tree when both are empty. Any other combination, such
     * as both given, returns an empty list. Each result is then pruned by removeLastDepart.
     */
    @Override
    public List<OrgTreeDTO> getDepartOrCuringOrgOrAll(Long managerOrgId, String curingCode) {
        List<OrgTreeDTO> rs = new ArrayList<>();
        // 传养护类型编码时查询养护单位的人员树
        if (curingCode != null && OrgTypeEnum.CURING.getCode().equals(curingCode) && managerOrgId == null) {
            rs = getTreeWithStaff(OrgTypeValueEnum.CURING.getValue());
        } else if (managerOrgId != null && StringUtils.isEmpty(curingCode)) {
            // 查询管理单位信息
            Org org = orgMapper.selectById(managerOrgId);
            List<OrgDepartment> orgDepartments = orgDepartmentMapper.selectList(new LambdaQueryWrapper<>());
            Map<Long, List<OrgDepartment>> depMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(orgDepartments)) {
                depMap.putAll(orgDepartments.stream().collect(Collectors.groupingBy(OrgDepartment::getOrgId)));
            }
            // An unknown managerOrgId leaves rs empty, so the staff fetched below have nothing to
            // attach to.
            if (org != null) {
                OrgTreeDTO orgTreeDTO = new OrgTreeDTO();
                orgTreeDTO.setType(1);
                orgTreeDTO.setId(org.getId());
                orgTreeDTO.setName(org.getName());
                addOrgDepartment(orgTreeDTO, depMap);
                rs.add(orgTreeDTO);
            }
            updateOrgTreeDTOType(rs);
            // 该单位下各部门的人员
            List<OrgDepStaffDTO> orgDepStaffs = orgDepStaffMapper.getDepStaffList(managerOrgId, OrgTypeValueEnum.MANAGE.getValue());
            Map<Long, List<OrgDepStaffDTO>> depStaffMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(orgDepStaffs)) {
                depStaffMap.putAll(orgDepStaffs.stream().collect(Collectors.groupingBy(OrgDepStaffDTO::getDepartmentId)));
            }
            addStaff(rs, depStaffMap);
        } else if (StringUtils.isEmpty(managerOrgId) && StringUtils.isEmpty(curingCode)) {
            // Reached when managerOrgId is null, since StringUtils.isEmpty on a Long is true only
            // for null, and curingCode is null or empty.
            rs = getOrgDepStaffTree(OrgTypeValueEnum.MANAGE.getValue());
        }
        // Pruning runs on every branch, including an empty list.
        removeLastDepart(rs);
        return rs;
    }

    /**
     * Removes type-3 departments with no children, meaning leaf departments that received no
     * staff, and recurses into other nodes that have children. Each node is checked before its
     * children, so a type-2 department whose sub-departments are all removed stays with an empty
     * list. Example: unit, 10, 11 with no staff in 11 leaves unit and 10. The list is edited in
     * place and also returned.
     */
    private List<OrgTreeDTO> removeLastDepart(List<OrgTreeDTO> rs) {
        Iterator<OrgTreeDTO> iterator = rs.iterator();
        while (iterator.hasNext()) {
            OrgTreeDTO orgTreeDTO = iterator.next();
            if (orgTreeDTO.getType() == 3 && CollectionUtils.isEmpty(orgTreeDTO.getChild())) {
                iterator.remove();
            } else if (orgTreeDTO.getType() != 3 && !CollectionUtils.isEmpty(orgTreeDTO.getChild())) {
                removeLastDepart(orgTreeDTO.getChild());
            }
        }
        return rs;
    }

    @Override
    public List<OrgStaffDTO> findStaffsByDepId(Long depId) {
        return orgStaffMapper.findStaffsByDepId(depId);
    }

    /**
     * Builds the all-units tree and attaches only staff that the permission centre reports as
     * holding the handler role. If the role call returns null or no data, the map stays empty and
     * the tree holds only units and departments. Departments without handlers are not pruned here.
     */
    @Override
    public List<OrgTreeDTO> getHandlerRoleTree() {
        List<OrgTreeDTO> rs = new ArrayList<>();
        List<Org> orgs = orgMapper.selectList(new LambdaQueryWrapper<Org>()
                .orderByAsc(Org::getOrderField));
        List<OrgDepartment> orgDepartments = orgDepartmentMapper.selectList(new LambdaQueryWrapper<>());
        Map<Long, List<OrgDepartment>> depMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(orgDepartments)) {
            depMap.putAll(orgDepartments.stream().collect(Collectors.groupingBy(OrgDepartment::getOrgId)));
        }
        for (Org o : orgs) {
            OrgTreeDTO dto = new OrgTreeDTO();
            dto.setType(1);
            dto.setId(o.getId());
            dto.setName(o.getName());
            addOrgDepartment(dto, depMap);
            rs.add(dto);
        }
        updateOrgTreeDTOType(rs);
        // 调用权限中心接口获取处置人角色的staff_id
        Result<List<StaffRoleDTO>> orgDepStaffR = roleApi.listByRoleCode(RoleCodeConsts.HANDLER_ROLE);
        // 具有处置人角色的人员id列表
        List<Long> handlerRoleStaffIds = new ArrayList<>();
        if (orgDepStaffR != null && !CollectionUtils.isEmpty(orgDepStaffR.getData())) {
            handlerRoleStaffIds.addAll(orgDepStaffR.getData().stream().map(t -> t.getStaffId()).collect(Collectors.toList()));
        }

        List<OrgDepStaffDTO> orgDepStaffs = orgDepStaffMapper.getDepStaffList(null, null);
        Map<Long, List<OrgDepStaffDTO>> depStaffMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(orgDepStaffs) && !CollectionUtils.isEmpty(handlerRoleStaffIds)) {
            // Only staff whose id is in the handler list are kept; a staff member with rows in
            // several departments is attached under each of them.
            depStaffMap.putAll(orgDepStaffs.stream().filter(t -> handlerRoleStaffIds.contains(t.getStaffId())).collect(Collectors.groupingBy(OrgDepStaffDTO::getDepartmentId)));
        }
        addStaff(rs, depStaffMap);
        return rs;
    }
}
