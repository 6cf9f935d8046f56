/*
 * Keeps one pump engineering record per station, with a responsible staff member and two picture
 * groups, working bridge and management house. save rejects a new record when the station already
 * has one, writes the row, fills in the staff name and contact phone from OrgStaffMapper, and
 * links the pictures. detail reads the row by station id and loads the same staff fields and
 * picture groups. Picture paths combine the station id and the record id, so save and detail must
 * build them from the same segments.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.dao.entity.OrgStaff;
import com.valdanix.xihu.basicinfo.dao.entity.StaPumpEngineering;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgStaffMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.StaPumpEngineeringMapper;
import com.valdanix.xihu.basicinfo.dto.request.station.StaPumpEngineeringSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.station.StaPumpEngineeringDetailDTO;
import com.valdanix.xihu.basicinfo.helper.PicPathUtil;
import com.valdanix.xihu.basicinfo.service.PicSpaceService;
import com.valdanix.xihu.basicinfo.service.StaPumpEngineeringService;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class StaPumpEngineeringServiceImpl extends ServiceImpl<StaPumpEngineeringMapper, StaPumpEngineering> implements StaPumpEngineeringService {

    @Resource
    private StaPumpEngineeringMapper staPumpEngineeringMapper;
    @Resource
    private OrgStaffMapper orgStaffMapper;
    @Resource
    private PicSpaceService picSpaceService;

    @Override
    public StaPumpEngineeringDetailDTO save(StaPumpEngineeringSaveRequest request) {
        StaPumpEngineeringDetailDTO staPumpEngineeringDetailDTO = new StaPumpEngineeringDetailDTO();
        //校验值是否存在
        StaPumpEngineering staPumpEngineeringTemp = staPumpEngineeringMapper.selectOne(new LambdaQueryWrapper<StaPumpEngineering>()
                .eq(StaPumpEngineering::getStationId, request.getStationId()));
        // The check only blocks inserts: a request with an id goes to updateById whether or not
        // the row found here has that id.
        if(request.getId() == null && staPumpEngineeringTemp != null){
            throw new UnifiedException("该泵站存在工程信息!不能新增！");
        }
        //保存
        StaPumpEngineering staPumpEngineering = new StaPumpEngineering();
        BeanUtils.copyProperties(request,staPumpEngineering);
        if (request.getId() == null){
            staPumpEngineeringMapper.insert(staPumpEngineering);
        }else{
            staPumpEngineeringMapper.updateById(staPumpEngineering);
        }
        //返回值赋值及查询关联信息
        BeanUtils.copyProperties(staPumpEngineering,staPumpEngineeringDetailDTO);
        // Staff name and contact phone are filled only when a staff id is set and that staff row
        // exists; otherwise they stay null.
        if (staPumpEngineeringDetailDTO.getOrgStaffId() != null){
            OrgStaff orgStaff = orgStaffMapper.selectById(request.getOrgStaffId());
            if (orgStaff != null){
                staPumpEngineeringDetailDTO.setOrgStaffContract(orgStaff.getContractPhone());
                staPumpEngineeringDetailDTO.setOrgStaffName(orgStaff.getName());
            }
        }
        //存图片
        if (request.getWorkingBridgePics() != null){
            // Built after the write because the path includes the record id, which for a new row
            // comes from the insert; a null list skips relinking for that group.
            String path = new PicPathUtil().path("pump").table(staPumpEngineering.getStationId()).path("pumpEngineering").table(staPumpEngineering.getId()).path("pumpWorkingBridge").field().finish();
            picSpaceService.relateOne(path, request.getWorkingBridgePics());
        }
        if (request.getManageHousePics() != null){
            String path = new PicPathUtil().path("pump").table(staPumpEngineering.getStationId()).path("pumpEngineering").table(staPumpEngineering.getId()).path("pumpManageHouse").field().finish();
            picSpaceService.relateOne(path, request.getManageHousePics());
        }
        return staPumpEngineeringDetailDTO;
    }

    @Override
    public StaPumpEngineeringDetailDTO detail(Long stationId) {
        StaPumpEngineeringDetailDTO detailDTO = new StaPumpEngineeringDetailDTO();
        //根据stationId查询
        StaPumpEngineering s = staPumpEngineeringMapper.selectOne(new LambdaQueryWrapper<StaPumpEngineering>()
                .eq(StaPumpEngineering::getStationId, stationId));
        // No row for the station yields an empty DTO, not null.
        if (s != null){
            BeanUtils.copyProperties(s,detailDTO);
            //查询负责人信息
            if (detailDTO.getOrgStaffId() != null){
                OrgStaff orgStaff = orgStaffMapper.selectById(detailDTO.getOrgStaffId());
                if (orgStaff != null){
                    detailDTO.setOrgStaffContract(orgStaff.getContractPhone());
                    detailDTO.setOrgStaffName(orgStaff.getName());
                }
            }
            //取图片
            String workingBridgePath = new PicPathUtil().path("pump").table(stationId).path("pumpEngineering").table(s.getId()).path("pumpWorkingBridge").field().finish();
            detailDTO.setWorkingBridgePics(picSpaceService.convert(workingBridgePath));
            String manageHousePath = new PicPathUtil().path("pump").table(stationId).path("pumpEngineering").table(s.getId()).path("pumpManageHouse").field().finish();
            detailDTO.setManageHousePics(picSpaceService.convert(manageHousePath));
        }
        return detailDTO;
    }
}
