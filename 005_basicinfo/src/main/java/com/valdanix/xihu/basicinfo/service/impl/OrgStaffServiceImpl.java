/*
 * Manages staff archive records, their department link rows and, through the remote
 * StaffAccountApi, their login accounts. Reads (page, list, listByIds and the detail lookups)
 * fetch rows from the mapper and then fill sexName and identityTypeName from the SEX_TYPE and
 * STAFF_IDENTITY dictionaries, each keyed by dictionary value. Writes run in one transaction. The
 * staff row and its OrgDepStaff link row change first, and the account call comes last. A null
 * result or code 0 throws UnifiedException, which is unchecked, so the database changes roll back.
 * The haveAccount column mirrors the request's generateAccount flag, and update compares the
 * stored flag with the new one to decide whether to create or delete an account.
 */
package com.valdanix.xihu.basicinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.basicinfo.common.exceptions.UnifiedException;
import com.valdanix.xihu.basicinfo.common.util.MD5Util;
import com.valdanix.xihu.basicinfo.dao.entity.Dictionary;
import com.valdanix.xihu.basicinfo.dao.entity.OrgDepStaff;
import com.valdanix.xihu.basicinfo.dao.entity.OrgStaff;
import com.valdanix.xihu.basicinfo.dao.mapper.DictionaryMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgDepStaffMapper;
import com.valdanix.xihu.basicinfo.dao.mapper.OrgStaffMapper;
import com.valdanix.xihu.basicinfo.dto.request.OrgStaffListRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgStaffPageRequest;
import com.valdanix.xihu.basicinfo.dto.request.OrgStaffSaveRequest;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDTO;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffDetail;
import com.valdanix.xihu.basicinfo.dto.response.OrgStaffPage;
import com.valdanix.xihu.basicinfo.enums.DictionaryTypeEnum;
import com.valdanix.xihu.basicinfo.service.OrgStaffService;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountCreateDTO;
import com.valdanix.xihu.permissioncenter.api.rpc.StaffAccountApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 人员档案表 服务实现类
 * </p>
 */
@Service
public class OrgStaffServiceImpl extends ServiceImpl<OrgStaffMapper, OrgStaff> implements OrgStaffService {

    /**
     * Has the same mapper type as the inherited baseMapper, which listAll uses instead.
     */
    @Resource
    private OrgStaffMapper orgStaffMapper;
    @Resource
    private OrgDepStaffMapper orgDepStaffMapper;
    @Resource
    private DictionaryMapper dictionaryMapper;
    /**
     * Remote account service: every call in this class treats a null Result or a code of 0 as
     * failure and throws.
     */
    @Resource
    private StaffAccountApi staffAccountApi;
    /**
     * Plain text that accountHandler hashes with MD5Util into 32 lowercase hex characters before
     * sending it as a new account's password.
     */
    private static String DEFAULT_PASSWORD = "DEFAULT_PASSWORD_PLACEHOLDER";

    @Override
    public Page<OrgStaffPage> page(OrgStaffPageRequest request) {
        // Paging values come straight from the request. The custom mapper query fills this page
        // object's records in place, so its return value is not kept.
        Page<OrgStaffPage> page = new Page<>(request.getCurrent(), request.getSize());
        orgStaffMapper.page(page, request);

        // Collectors.toMap throws IllegalStateException if two entries of one dictionary type
        // share a value, so values must be unique within SEX_TYPE and within STAFF_IDENTITY.
        List<Dictionary> d = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.SEX_TYPE.getCode());
        Map<Integer, Dictionary> m = new HashMap<>();
        m.putAll(d.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t)));

        List<Dictionary> d1 = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.STAFF_IDENTITY.getCode());
        Map<Integer, Dictionary> m1 = new HashMap<>();
        m1.putAll(d1.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t)));
        // Null codes, and codes with no dictionary entry, leave the name unset rather than
        // failing. For example, sex 3 with entries only for 1 and 2 keeps sexName null.
        if (!CollectionUtils.isEmpty(page.getRecords())) {
            page.getRecords().forEach(t -> {
                if (t.getSex() != null) {
                    Dictionary dictionary = m.get(t.getSex());
                    if (dictionary != null) {
                        t.setSexName(dictionary.getName());
                    }
                }
                if (t.getIdentityType() != null) {
                    Dictionary dictionary = m1.get(t.getIdentityType());
                    if (dictionary != null) {
                        t.setIdentityTypeName(dictionary.getName());
                    }
                }
            });
        }
        return page;
    }

    @Override
    @Transactional
    public Boolean delete(Long id) {
        // The result reflects only the staff row. Link rows are deleted and the account call is
        // made even when no staff row matched and f is 0.
        int f = orgStaffMapper.deleteById(id);
        orgDepStaffMapper.delete(new LambdaQueryWrapper<OrgDepStaff>().eq(OrgDepStaff::getStaffId, id));
        // Runs after both deletes, so a failed deregistration throws and the transaction undoes
        // them.
        Result<Boolean> r = staffAccountApi.deleteAccount(id);
        if (r == null || r.getCode() == 0) {
            throw new UnifiedException("注销帐号失败！");
        }
        return f > 0;
    }

    @Override
    @Transactional
    public Boolean batchDelete(List<Long> ids) {
        // Returns true if at least one of the ids matched a staff row, not only when all of them
        // did.
        int f = orgStaffMapper.deleteBatchIds(ids);
        orgDepStaffMapper.delete(new LambdaQueryWrapper<OrgDepStaff>().in(OrgDepStaff::getStaffId, ids));
        // Accounts are deregistered one at a time. The first failure stops the loop and rolls back
        // both batch deletes.
        ids.forEach(t -> {
            Result<Boolean> r = staffAccountApi.deleteAccount(t);
            if (r == null || r.getCode() == 0) {
                throw new UnifiedException("注销帐号失败！");
            }
        });
        return f > 0;
    }

    @Override
    @Transactional
    public OrgStaffDTO add(OrgStaffSaveRequest request) {
        // The contact phone serves as the uniqueness key for staff and later becomes the account
        // name, so any existing row with the same phone blocks the insert.
        int count = orgStaffMapper.selectCount(new LambdaQueryWrapper<OrgStaff>().eq(OrgStaff::getContractPhone, request.getContractPhone()));
        if (count > 0) {
            throw new UnifiedException("该用户已存在！");
        }
        OrgStaff orgStaff = new OrgStaff();
        BeanUtils.copyProperties(request, orgStaff);
        // haveAccount is stored as 1 or 0 to match the request flag, and update reads it back as
        // the previous state.
        if (request.isGenerateAccount()) {
            orgStaff.setHaveAccount(1);
        } else {
            orgStaff.setHaveAccount(0);
        }
        orgStaffMapper.insert(orgStaff);
        // MyBatis-Plus writes the generated key back into orgStaff on insert. A null id means no
        // key came back, and both the link row and the account below need it.
        if (orgStaff.getId() == null) {
            throw new UnifiedException("新增用户失败！");
        }
        // Each staff member gets one department link row. Update later reads it with selectOne by
        // staffId.
        OrgDepStaff orgDepStaff = new OrgDepStaff();
        orgDepStaff.setDepartmentId(request.getDepId());
        orgDepStaff.setStaffId(orgStaff.getId());
        int f = orgDepStaffMapper.insert(orgDepStaff);
        if (f <= 0) {
            throw new UnifiedException("新增用户失败！");
        }
        OrgStaffDTO orgStaffDTO = new OrgStaffDTO();
        // The DTO is built before the account call. If that call throws, the transaction rolls
        // back and nothing is returned.
        BeanUtils.copyProperties(orgStaff, orgStaffDTO);
        accountHandler(request.isGenerateAccount(), orgStaff);
        return orgStaffDTO;
    }

    /**
     * Creates an account when the flag is true and otherwise deletes the staff member's account.
     * add calls it every time, so adding with the flag false still sends a delete for the new id.
     */
    private void accountHandler(Boolean isGenerateAccount, OrgStaff orgStaff) {
        if (isGenerateAccount) {
            StaffAccountCreateDTO dto = new StaffAccountCreateDTO();
            // The login name is the contact phone, which is why add and update keep phones unique
            // among staff rows.
            dto.setAccount(orgStaff.getContractPhone());
            dto.setPassword(MD5Util.md5Encrypt32Lower(DEFAULT_PASSWORD));
            // A new account gets an empty nickname.
            dto.setNickName("");
            dto.setStaffId(orgStaff.getId());
            Result<Boolean> r = staffAccountApi.createAccount(dto);
            if (r == null || r.getCode() == 0) {
                throw new UnifiedException("创建帐号失败！");
            }
        } else {
            Result<Boolean> r = staffAccountApi.deleteAccount(orgStaff.getId());
            if (r == null || r.getCode() == 0) {
                throw new UnifiedException("注销帐号失败！");
            }
        }
    }

    @Override
    @Transactional
    public OrgStaffDTO update(OrgStaffSaveRequest request) {
        // A missing staff row is rejected before any validation or write.
        OrgStaff orgStaff = orgStaffMapper.selectById(request.getId());
        if (orgStaff == null) {
            throw new UnifiedException("该用户不存在！");
        }

        // The stored flag must be read before copyProperties overwrites orgStaff, since the
        // account decision at the end needs the old value. A null haveAccount counts as no
        // account.
        boolean preHaveAccount = false;
        if (orgStaff.getHaveAccount() != null && orgStaff.getHaveAccount() == 1) {
            preHaveAccount = true;
        }

        // The count includes this staff member's own row, so the check fails only when the phone
        // is taken and differs from the current one. With current phone A, a request with A passes
        // with count 1, while a request with B that another row already uses throws.
        int count = orgStaffMapper.selectCount(new LambdaQueryWrapper<OrgStaff>().eq(OrgStaff::getContractPhone, request.getContractPhone()));
        if (count > 0 && !request.getContractPhone().equals(orgStaff.getContractPhone())) {
            throw new UnifiedException("该用户已存在！");
        }
        // Checked before any write, so a staff member without a link row fails with nothing
        // changed.
        OrgDepStaff orgDepStaff = orgDepStaffMapper.selectOne(new LambdaQueryWrapper<OrgDepStaff>().eq(OrgDepStaff::getStaffId, orgStaff.getId()));
        if (orgDepStaff == null) {
            throw new UnifiedException("该用户不存在部门信息！");
        }
        BeanUtils.copyProperties(request, orgStaff);
        if (request.isGenerateAccount()) {
            orgStaff.setHaveAccount(1);
        } else {
            orgStaff.setHaveAccount(0);
        }
        int f1 = orgStaffMapper.updateById(orgStaff);
        if (f1 <= 0) {
            throw new UnifiedException("更新用户失败！");
        }
        // The link row is rewritten only when the department actually changes, so an unchanged
        // department costs no extra update.
        if (!orgDepStaff.getDepartmentId().equals(request.getDepId())) {
            orgDepStaff.setDepartmentId(request.getDepId());
            int f = orgDepStaffMapper.updateById(orgDepStaff);
            if (f <= 0) {
                throw new UnifiedException("修改用户信息失败！");
            }
        }
        // Account calls happen only when the flag changes. Stored 1 with request false deletes the
        // account, stored 0 with request true creates one, and equal flags make no remote call.
        if (request.isGenerateAccount() != preHaveAccount) {
            accountHandler(request.isGenerateAccount(), orgStaff);
        }
        OrgStaffDTO orgStaffDTO = new OrgStaffDTO();
        BeanUtils.copyProperties(orgStaff, orgStaffDTO);
        return orgStaffDTO;
    }

    @Override
    public List<OrgStaffDTO> list(OrgStaffListRequest request) {
        // Same dictionary enrichment as page, applied to the mapper's plain list result.
        List<OrgStaffDTO> list = orgStaffMapper.list(request);
        List<Dictionary> d = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.SEX_TYPE.getCode());
        Map<Integer, Dictionary> m = new HashMap<>();
        m.putAll(d.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t)));

        List<Dictionary> d1 = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.STAFF_IDENTITY.getCode());
        Map<Integer, Dictionary> m1 = new HashMap<>();
        m1.putAll(d1.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t)));
        if (!CollectionUtils.isEmpty(list)) {
            list.forEach(t -> {
                if (t.getSex() != null) {
                    Dictionary dictionary = m.get(t.getSex());
                    if (dictionary != null) {
                        t.setSexName(dictionary.getName());
                    }
                }
                if (t.getIdentityType() != null) {
                    Dictionary dictionary = m1.get(t.getIdentityType());
                    if (dictionary != null) {
                        t.setIdentityTypeName(dictionary.getName());
                    }
                }
            });
        }
        return list;
    }

    @Override
    public List<OrgStaffDTO> listAll(String name, String contractPhone) {
        // Returns mapper rows as they are, without the sex and identity names the other list
        // methods fill in.
        return baseMapper.listAll(name, contractPhone);
    }

    @Override
    public OrgStaffDetail detail(Long id) {
        // A missing row throws instead of returning null. detailByContractPhone and getByThirdId
        // follow the same pattern with a different lookup key.
        OrgStaffDetail detail = orgStaffMapper.detail(id);
        if (detail == null) {
            throw new UnifiedException("该员工不存在！");
        }

        //性别
        List<Dictionary> d = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.SEX_TYPE.getCode());
        Map<Integer, Dictionary> m = new HashMap<>();
        m.putAll(d.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t)));
        // The lookup happens only for a non-null code. An unmatched code leaves sexName as the
        // mapper returned it.
        if (detail.getSex() != null) {
            Dictionary dictionary = m.get(detail.getSex());
            if (dictionary != null) {
                detail.setSexName(dictionary.getName());
            }
        }
        //人员身份
        List<Dictionary> d1 = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.STAFF_IDENTITY.getCode());
        Map<Integer, Dictionary> m1 = new HashMap<>();
        m1.putAll(d1.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t)));
        if (detail.getIdentityType() != null) {
            Dictionary dictionary = m1.get(detail.getIdentityType());
            if (dictionary != null) {
                detail.setIdentityTypeName(dictionary.getName());
            }
        }
        return detail;
    }

    @Override
    public OrgStaffDetail detailByContractPhone(String mobile) {
        // Looks the staff member up by mobile number, then applies the same dictionary naming as
        // detail.
        OrgStaffDetail detail = orgStaffMapper.detailByMobile(mobile);
        if (detail == null) {
            throw new UnifiedException("该员工不存在！");
        }

        //性别
        List<Dictionary> d = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.SEX_TYPE.getCode());
        Map<Integer, Dictionary> m = new HashMap<>();
        m.putAll(d.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t)));
        if (detail.getSex() != null) {
            Dictionary dictionary = m.get(detail.getSex());
            if (dictionary != null) {
                detail.setSexName(dictionary.getName());
            }
        }
        //人员身份
        List<Dictionary> d1 = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.STAFF_IDENTITY.getCode());
        Map<Integer, Dictionary> m1 = new HashMap<>();
        m1.putAll(d1.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t)));
        if (detail.getIdentityType() != null) {
            Dictionary dictionary = m1.get(detail.getIdentityType());
            if (dictionary != null) {
                detail.setIdentityTypeName(dictionary.getName());
            }
        }
        return detail;
    }

    @Override
    public List<OrgStaffDTO> listByIds(Long[] staffIds) {
        // A null array becomes an empty list, so the mapper always receives a non-null list.
        List<Long> staffIdList = new ArrayList<>();
        if (staffIds != null) {
            for (Long t : staffIds) {
                staffIdList.add(t);
            }
        }
        List<OrgStaffDTO> list = orgStaffMapper.listByIds(staffIdList);
        List<Dictionary> d = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.SEX_TYPE.getCode());
        Map<Integer, Dictionary> m = new HashMap<>();
        m.putAll(d.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t)));

        List<Dictionary> d1 = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.STAFF_IDENTITY.getCode());
        Map<Integer, Dictionary> m1 = new HashMap<>();
        m1.putAll(d1.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t)));
        if (!CollectionUtils.isEmpty(list)) {
            list.forEach(t -> {
                if (t.getSex() != null) {
                    Dictionary dictionary = m.get(t.getSex());
                    if (dictionary != null) {
                        t.setSexName(dictionary.getName());
                    }
                }
                if (t.getIdentityType() != null) {
                    Dictionary dictionary = m1.get(t.getIdentityType());
                    if (dictionary != null) {
                        t.setIdentityTypeName(dictionary.getName());
                    }
                }
            });
        }
        return list;
    }

    @Override
    public OrgStaffDetail getByThirdId(String thirdId) {
        // Looks the staff member up by the external third-party id. Not-found handling and naming
        // are the same as in detail.
        OrgStaffDetail detail = orgStaffMapper.detailByThirdId(thirdId);
        if (detail == null) {
            throw new UnifiedException("该员工不存在！");
        }

        //性别
        List<Dictionary> d = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.SEX_TYPE.getCode());
        Map<Integer, Dictionary> m = new HashMap<>();
        m.putAll(d.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t)));
        if (detail.getSex() != null) {
            Dictionary dictionary = m.get(detail.getSex());
            if (dictionary != null) {
                detail.setSexName(dictionary.getName());
            }
        }
        //人员身份
        List<Dictionary> d1 = dictionaryMapper.selectByDicTypeCode(DictionaryTypeEnum.STAFF_IDENTITY.getCode());
        Map<Integer, Dictionary> m1 = new HashMap<>();
        m1.putAll(d1.stream().collect(Collectors.toMap(Dictionary::getValue, t -> t)));
        if (detail.getIdentityType() != null) {
            Dictionary dictionary = m1.get(detail.getIdentityType());
            if (dictionary != null) {
                detail.setIdentityTypeName(dictionary.getName());
            }
        }
        return detail;
    }
}
