/*
 * Manages department rows through MyBatis-Plus mappers, keeping on each row an ancestor path such
 * as "/0/5/12/" that lists every ancestor id. Deletes are refused while staff links or child
 * departments exist. Add and update check that the name is unique within its org and that the code
 * is unique (via validateCode), then build the path from the parent's path. An update that carries
 * geometry is sent to the map layer through updateGeo instead of updateById, and any update that
 * moves a department rewrites the paths of all its descendants.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.OrgDepStaff;
import com.valdanix.xihu.basicinfo.dao.entity.OrgDepartment;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgDepStaffMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgDepartmentMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgStaffMapper;
import com.valdanix.xihu.basicinfo.dto.GeoModel;
import com.valdanix.xihu.basicinfo.dto.GeoSinPoint;
import com.valdanix.xihu.basicinfo.dto.request.OrgDepListRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgDepPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgDepSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgDepDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgDepPage;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffPage;
import com.valdanix.xihu.basicinfo.enums.ArcgisLayerIndexEnum;
import com.valdanix.xihu.basicinfo.helper.ArcgisAttrUtil;
import com.valdanix.xihu.basicinfo.helper.GeoHelper;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoEdits;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.GeoFeature;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SinPointSpatial;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.SpatialReference;
import com.valdanix.xihu.basicinfo.service.OrgDepartmentService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 部门信息表 服务实现类
 * </p>
 */
@Service
public class OrgDepartmentServiceImpl extends ServiceImpl<OrgDepartmentMapper, OrgDepartment> implements OrgDepartmentService {

    @Resource
    private OrgDepartmentMapper orgDepartmentMapper;

    @Resource
    private OrgDepStaffMapper orgDepStaffMapper;

    @Resource
    private GeoHelper geoHelper;

    @Resource
    private OrgStaffMapper orgStaffMapper;

    @Override
    public Page<OrgDepPage> page(OrgDepPageRequest request) {
        // The mapper query receives this Page object, so its records end up in it, and the same
        // object is returned.
        Page<OrgDepPage> page = new Page<>(request.getCurrent(),request.getSize());
        orgDepartmentMapper.page(page,request);
        return page;
    }

    @Override
    public Boolean delete(Long id) {
        OrgDepartment orgDepartment = orgDepartmentMapper.selectById(id);
        if (orgDepartment == null) {
            throw new UnifiedException("删除部门失败，不存在该部门");
        }

        // Staff belong to a department through OrgDepStaff link rows, so a single link is enough
        // to block the delete.
        int count = orgDepStaffMapper.selectCount(new LambdaQueryWrapper<OrgDepStaff>().eq(OrgDepStaff::getDepartmentId, id));
        if (count > 0 ) {
            throw new UnifiedException("删除部门失败，该部门下存在员工！");
        }

        // Only direct children are counted (rows whose parentId is this id); deeper descendants
        // always have a direct child above them.
        int depCount = orgDepartmentMapper.selectCount(new LambdaQueryWrapper<OrgDepartment>().eq(OrgDepartment::getParentId, id));
        if (depCount > 0 ) {
            throw new UnifiedException("删除部门失败，该部门下存在子部门！");
        }

        int f = orgDepartmentMapper.deleteById(id);
        // True when at least one row was removed.
        return f > 0 ;
    }

    @Override
    public Boolean batchDelete(List<Long> ids) {
        List<OrgDepartment> orgDepartmentList = orgDepartmentMapper.selectBatchIds(ids);
        // The size comparison also rejects duplicate ids: [3, 3] loads one row, so 2 != 1 and the
        // call fails even though department 3 exists.
        if (CollectionUtils.isEmpty(orgDepartmentList) || ids.size() != orgDepartmentList.size()) {
            throw new UnifiedException("删除部门失败，删除列表中部分部门不存在！");
        }

        // One combined count over all ids: a staff link to any listed department aborts the whole
        // batch.
        int count = orgDepStaffMapper.selectCount(new LambdaQueryWrapper<OrgDepStaff>().in(OrgDepStaff::getDepartmentId, ids));
        if (count > 0 ) {
            throw new UnifiedException("批量删除部门失败，部门下存在员工！");
        }

        // Children are not excluded even when they are in the same batch, so deleting 5 together
        // with its child 12 still fails here.
        int depCount = orgDepartmentMapper.selectCount(new LambdaQueryWrapper<OrgDepartment>().in(OrgDepartment::getParentId, ids));
        if (depCount > 0 ) {
            throw new UnifiedException("删除部门失败，删除部门中有些部门存在子部门！");
        }

        int f = orgDepartmentMapper.deleteBatchIds(ids);
        return f > 0 ;
    }

    @Override
    public OrgDepDTO add(OrgDepSaveRequest request) {
        // Name uniqueness is scoped to the org, so two orgs may each have a department with the
        // same name.
        int count = orgDepartmentMapper.selectCount(new LambdaQueryWrapper<OrgDepartment>().eq(OrgDepartment::getOrgId, request.getOrgId())
                .eq( OrgDepartment::getName,request.getName()));
        if (count > 0 ) {
            throw new UnifiedException("部门名称重复！");
        }
        OrgDepartment orgDepartment = new OrgDepartment();
        BeanUtils.copyProperties(request,orgDepartment);
        if (request.getCode() != null) {
            // When the request carries an id, a row with that same id and code does not count as a
            // duplicate.
            boolean b = validateCode(request.getCode(), request.getId());
            if (!b) {
                throw new UnifiedException("编号重复");
            }
        }
        // getParentId() is unboxed for the comparison, so a null parentId throws
        // NullPointerException; 0 marks a top-level department.
        if (orgDepartment.getParentId() == 0) {
           orgDepartment.setParentIdPath("/0/");
        } else {
            OrgDepartment parent = orgDepartmentMapper.selectById(orgDepartment.getParentId());
            if (parent == null) {
                throw new UnifiedException("父部门不存在");
            }
            // Path is the parent's path plus the parent's id, e.g. parent 5 with path "/0/" gives
            // "/0/5/".
            orgDepartment.setParentIdPath(parent.getParentIdPath() + parent.getId() + "/");
        }
        int i = orgDepartmentMapper.insert(orgDepartment);
        if (i <= 0 ) {
            throw new UnifiedException("新增部门失败");
        }
        OrgDepDTO orgDepDTO = new OrgDepDTO();
        BeanUtils.copyProperties(orgDepartment,orgDepDTO);
        return orgDepDTO;
    }

    @Override
    public OrgDepDTO update(OrgDepSaveRequest request) {
        OrgDepartment currentDep = orgDepartmentMapper.selectById(request.getId());
        if (currentDep == null) {
            throw new UnifiedException("部门不存在！");
        }
        // Changing the org is allowed only for departments without children; a null orgId in the
        // request throws here.
        if (!request.getOrgId().equals(currentDep.getOrgId())) {
            int countChildDep = orgDepartmentMapper.selectCount(new LambdaQueryWrapper<OrgDepartment>().eq(OrgDepartment::getParentId, request.getId()));
            if (countChildDep > 0 ) {
                throw new UnifiedException("此部门存在子部门，不能改变其所在单位！");
            }
        }
        if (request.getCode() != null) {
            boolean b = validateCode(request.getCode(), request.getId());
            if (!b) {
                throw new UnifiedException("编号重复");
            }
        }
        OrgDepartment nameDep = orgDepartmentMapper.selectOne(new LambdaQueryWrapper<OrgDepartment>().eq(OrgDepartment::getOrgId, request.getOrgId()).eq(OrgDepartment::getName, request.getName()));
        // A department with the same name in the target org is acceptable only if it is this
        // department itself.
        if (nameDep != null && !nameDep.getId().equals(request.getId())) {
            throw new UnifiedException("部门名称重复！");
        }
        OrgDepartment orgDepartment = new OrgDepartment();
        BeanUtils.copyProperties(request,orgDepartment);
        if (orgDepartment.getParentId() == 0) {
            orgDepartment.setParentIdPath("/0/");
        } else {
            OrgDepartment parent = orgDepartmentMapper.selectById(orgDepartment.getParentId());
            if (parent == null) {
                throw new UnifiedException("父部门不存在");
            }
            // Prevents cycles: department 5 cannot take 12 as parent when 12's path "/0/5/"
            // contains "/5/", nor take itself.
            if (parent.getId().equals(request.getId()) || (parent.getParentIdPath() != null
                    && parent.getParentIdPath().contains("/" + request.getId() + "/"))) {
                throw new UnifiedException("父部门不能是本部门或其子部门");
            }
            orgDepartment.setParentIdPath(parent.getParentIdPath() + parent.getId() + "/");
        }
        // With geometry, the attributes (including latitude and longitude) go to the map layer
        // keyed by the department id, and updateById is not called in this branch.
        if (request.getGeometry() != null) {
            Map<String,Object> m = new HashMap<>();
            ArcgisAttrUtil.copyProperties(orgDepartment,m);
            GeoModel<GeoSinPoint> geometry = request.getGeometry();
            geometry.setObjectId(request.getId());
            m.put("LATITUDE",orgDepartment.getLatitude());
            m.put("LONGITUDE",orgDepartment.getLongitude());
            updateGeo(request.getGeometry(),m);
        } else {
            int i = orgDepartmentMapper.updateById(orgDepartment);
            if (i <= 0 ) {
                throw new UnifiedException("更新部门失败");
            }
        }
        // Descendants carry this department's path as their prefix, so rewrite it for them too.
        String oldPrefix = currentDep.getParentIdPath() + currentDep.getId() + "/";
        String newPrefix = orgDepartment.getParentIdPath() + currentDep.getId() + "/";
        if (!oldPrefix.equals(newPrefix)) {
            // likeRight matches paths that begin with oldPrefix, which covers descendants at every
            // depth, not only direct children.
            List<OrgDepartment> children = orgDepartmentMapper.selectList(new LambdaQueryWrapper<OrgDepartment>().likeRight(OrgDepartment::getParentIdPath, oldPrefix));
            for (OrgDepartment child : children) {
                // Swaps only the leading segment: moving 12 from "/0/5/" to "/0/7/" turns the
                // child path "/0/5/12/30/" into "/0/7/12/30/".
                child.setParentIdPath(newPrefix + child.getParentIdPath().substring(oldPrefix.length()));
                orgDepartmentMapper.updateById(child);
            }
        }
        OrgDepDTO orgDepDTO = new OrgDepDTO();
        BeanUtils.copyProperties(orgDepartment,orgDepDTO);
        return orgDepDTO;
    }

    /**
     * Returns false when another department already uses the code; with a non-null id, a match on
     * that same id still passes, while a null id treats any match as a conflict.
     */
    private boolean validateCode(String code,Long id) {
        Boolean flag = true;
        if (id != null ) {
            OrgDepartment orgDepartment = orgDepartmentMapper.selectOne(new LambdaQueryWrapper<OrgDepartment>().eq(OrgDepartment::getCode, code));
            if (orgDepartment != null && !orgDepartment.getId().equals(id)) {
                flag = false;
            }
        } else {
            OrgDepartment orgDepartment = orgDepartmentMapper.selectOne(new LambdaQueryWrapper<OrgDepartment>().eq(OrgDepartment::getCode, code));
            if (orgDepartment != null ) {
                flag = false;
            }
        }
        return flag;
    }

    @Override
    public List<OrgDepPage> list(OrgDepListRequest request) {
        // Filtering is done entirely by the mapper query.
        return orgDepartmentMapper.list(request);
    }

    @Override
    public void updateGeo(GeoModel<GeoSinPoint> geo, Map<String,Object> m) {
        SinPointSpatial s = new SinPointSpatial();
        if (geo.getGeometry() != null) {
            s.setY(geo.getGeometry().getY());
            s.setX(geo.getGeometry().getX());
            SpatialReference spatialReference = new SpatialReference();
            spatialReference.setWkid(geo.getGeometry().getWkid());
            s.setSpatialReference(spatialReference);
        }
        m.put("OBJECTID",geo.getObjectId());
        GeoEdits[] geoEdits = new GeoEdits[1];
        GeoEdits geoEdits1 = new GeoEdits();
        // The layer id comes from the DEPARTMENT enum entry, which selects which layer the edit
        // targets.
        geoEdits1.setId(ArcgisLayerIndexEnum.DEPARTMENT.getIndex().longValue());
        geoEdits[0] = geoEdits1;
        GeoFeature[] t = new GeoFeature[1];
        GeoFeature<SinPointSpatial> r = new GeoFeature<>();
        s.setSpatialReference(s.getSpatialReference());
        r.setGeometry(s);
        r.setAttributes(m);
        t[0] = r;
        geoEdits1.setUpdates(t);
        // Only one GeoEdits entry, holding one updated feature, is sent per call.
        geoHelper.edit(geoEdits );
    }

    @Override
    public List<OrgStaffPage> listById(Long objectId) {
        // Rejects a missing id before the query; the staff list itself comes from the staff
        // mapper.
        if(objectId == null){
            throw new UnifiedException("请输入objectId");
        }
        return orgStaffMapper.listById(objectId);
    }

    @Override
    public List<OrgDepPage> findByCode(String code) {
        // Missing and unknown codes raise different messages; the code is first resolved to an id,
        // which findById then uses.
        if (code == null){
            throw new UnifiedException("请输入code");
        }
        OrgDepartment orgDepartment = orgDepartmentMapper.selectOne(new LambdaQueryWrapper<OrgDepartment>().eq(OrgDepartment::getCode, code));
        if(orgDepartment == null){
            throw new UnifiedException("请输入正确code");
        }
        return orgDepartmentMapper.findById(orgDepartment.getId());
    }

    @Override
    public List<OrgDepPage> findByName(String name) {
        // The name is passed to the mapper as is, with no null check.
        return orgDepartmentMapper.findByName(name);
    }
}
