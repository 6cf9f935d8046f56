/*
 * Manages staff login accounts and their per-app session tokens, using database tables through
 * MyBatis-Plus mappers. getToken checks the crypt-hashed password, counts failures and may lock
 * the account, then getValidToken reuses or issues the token row for that staff id and app type.
 * validateAccount, refreshToken and invalidateToken later find that row by token string, or by
 * staff id and app type. Passwords are stored as SHA-512 crypt hashes, with the random salt kept
 * in its own column so updateAccount can hash with it again. Paging and listing add role names by
 * joining the role and staff-role tables in memory.
 */
package com.valdanix.xihu.permissioncenter.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountCreateDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountGetTokenDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountInvalidateTokenDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountPageDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountPageRequest;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountRefreshTokenDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountUpdateDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffAccountValidateDTO;
import com.valdanix.xihu.permissioncenter.api.dto.StaffRoleDTO;
import com.valdanix.xihu.permissioncenter.common.UnifiedException;
import com.valdanix.xihu.permissioncenter.common.enums.ExceptionEnum;
import com.valdanix.xihu.permissioncenter.common.util.MD5Util;
import com.valdanix.xihu.permissioncenter.dao.entity.Role;
import com.valdanix.xihu.permissioncenter.dao.entity.StaffAccount;
import com.valdanix.xihu.permissioncenter.dao.entity.StaffAccountToken;
import com.valdanix.xihu.permissioncenter.dao.entity.StaffRole;
import com.valdanix.xihu.permissioncenter.dao.mapper.RoleMapper;
import com.valdanix.xihu.permissioncenter.dao.mapper.StaffAccountMapper;
import com.valdanix.xihu.permissioncenter.dao.mapper.StaffAccountTokenMapper;
import com.valdanix.xihu.permissioncenter.dao.mapper.StaffRoleMapper;
import com.valdanix.xihu.permissioncenter.service.StaffAccountService;
import com.valdanix.xihu.permissioncenter.service.StaffAccountTokenService;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.codec.digest.Crypt;
import org.apache.commons.codec.digest.Md5Crypt;
import org.apache.commons.codec.digest.Sha2Crypt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;


@Service
public class StaffAccountServiceImpl
  extends ServiceImpl<StaffAccountMapper, StaffAccount>
  implements StaffAccountService
{
  private static final Logger log = LoggerFactory.getLogger(StaffAccountServiceImpl.class);
  /**
   * Alphabet for random(): 36 lowercase letters and digits, with each character picked uniformly.
   */
  private static String chars = "abcdefghijklmnopqrstuvwxyz1234567890";
  /**
   * One shared SecureRandom serves every salt and every token suffix.
   */
  private static Random random = new SecureRandom();
  @Resource
  private StaffAccountTokenMapper staffAccountTokenMapper;
  @Resource
  private StaffRoleMapper staffRoleMapper;
  @Resource
  private RoleMapper roleMapper;
  @Resource
  private StaffAccountTokenService staffAccountTokenService;
  @Resource
  private RedisTemplate<String, String> redisTemplate;
  /**
   * How many hours an account stays disabled once the failure count reaches LOGIN_NUM.
   */
  private static long LOGIN_FAILURE_DISABLE_TIME_HOUR = 24;
  /**
   * Failed-login count that disables the account; also the base for the remaining-attempts
   * message.
   */
  private static int LOGIN_NUM = 5;
  /**
   * updateAccount hashes this value with the account's own salt and rejects a new password whose
   * hash matches it.
   */
  private static String DEFAULT_PASSWORD = "DEFAULT_PASSWORD_PLACEHOLDER";

  /**
   * Returns true only if a row with this token exists and its valid time is not before now; when
   * several rows match, the first one decides. A valid time equal to now still counts as valid.
   */
  @Override
  public Boolean validateAccount(StaffAccountValidateDTO dto)
  {
    List<StaffAccountToken> tokens = this.staffAccountTokenMapper.selectList((Wrapper)new LambdaQueryWrapper<StaffAccountToken>().eq(StaffAccountToken::getToken, dto.getToken()));
    if (CollectionUtils.isEmpty(tokens)) {
      return Boolean.valueOf(false);
    }
    LocalDateTime tokenValidTime = tokens.get(0).getTokenValidTime();
    if (tokenValidTime.isBefore(LocalDateTime.now())) {
      return Boolean.valueOf(false);
    }
    return Boolean.valueOf(true);
  }

  /**
   * Resolves token to staff id to account, then checks the password. A missing token or account
   * returns false, but a wrong password throws INVALID_LOGIN. The token's valid time is not read
   * here.
   */
  @Override
  public Boolean validateAccount(String token, String password)
  {
    List<StaffAccountToken> tokens = this.staffAccountTokenMapper.selectList((Wrapper)new LambdaQueryWrapper<StaffAccountToken>().eq(StaffAccountToken::getToken,token));
    if (CollectionUtils.isEmpty(tokens)) {
      return Boolean.valueOf(false);
    }
    Long staffId = tokens.get(0).getStaffId();
    StaffAccount staffAccount = this.baseMapper.selectOne((Wrapper)new LambdaQueryWrapper<StaffAccount>().eq(StaffAccount::getStaffId, staffId));
    if (staffAccount == null) {
      return Boolean.valueOf(false);
    }
    // Passing the stored hash as the salt lets commons-codec read its "$6$salt" prefix, so a
    // correct password reproduces the stored string exactly.
    String passwordIn = Crypt.crypt(password.getBytes(), staffAccount.getPassword());
    if (!passwordIn.equals(staffAccount.getPassword())) {
      throw new UnifiedException(ExceptionEnum.INVALID_LOGIN);
    }
    return Boolean.valueOf(true);
  }

  /**
   * noRollbackFor keeps the failure-count update from being rolled back when a UnifiedException is
   * thrown.
   */
  @Override
  @Transactional(noRollbackFor = {UnifiedException.class})
  public StaffAccountDTO getToken(StaffAccountGetTokenDTO dto)
  {
    StaffAccount staffAccount = this.baseMapper.selectOne((Wrapper)new LambdaQueryWrapper<StaffAccount>().eq(StaffAccount::getAccount,dto.getAccount()));
    if (staffAccount == null) {
      throw new UnifiedException(ExceptionEnum.NO_USER);
    }
    // Disabled accounts are refused before any password check. The message gives whole hours left,
    // or minutes when under an hour: 5400 s gives 1 hour, and 3000 s gives 0 hours, so it reports
    // 50 minutes.
    if (staffAccount.getIsDisable().equals(Integer.valueOf(1))) {
      Duration duration = Duration.between(LocalDateTime.now(), staffAccount.getDisableEndTime());
      Integer durationH = Integer.valueOf((int)duration.getSeconds() / 3600);
      if (durationH.intValue() > 0) {
        throw new UnifiedException("用户账号已被禁用，请" + durationH + "小时之后再试");
      }
      Integer durationM = Integer.valueOf((int)duration.getSeconds() / 60);
      throw new UnifiedException("用户账号已被禁用，请" + durationM + "分钟之后再试");
    }
    String passwordIn = Crypt.crypt(dto.getPassword().getBytes(), staffAccount.getPassword());
    if (!passwordIn.equals(staffAccount.getPassword())) {
      // Failure path, traced: count 0→1 throws the generic INVALID_LOGIN; 1→2 reports 5−2=3
      // chances left; 4→5 sets isDisable and a 24-hour end time, leaving 0 chances, so the
      // "disabled" message is thrown.
      staffAccount.setLastLoginFailureTime(LocalDateTime.now());
      staffAccount.setLoginFailureNum(Integer.valueOf(staffAccount.getLoginFailureNum().intValue() + 1));
      if (staffAccount.getLoginFailureNum().intValue() >= LOGIN_NUM) {
        staffAccount.setIsDisable(Integer.valueOf(1));
        staffAccount.setDisableEndTime(LocalDateTime.now().plusHours(LOGIN_FAILURE_DISABLE_TIME_HOUR));
      }
      // The row is saved before any exception is thrown, so the new count and the lock persist for
      // the next attempt.
      this.baseMapper.updateById(staffAccount);
      if (staffAccount.getLoginFailureNum().intValue() < 2) {
        throw new UnifiedException(ExceptionEnum.INVALID_LOGIN);
      }
      Integer tryLoginNum = Integer.valueOf(LOGIN_NUM - staffAccount.getLoginFailureNum().intValue());
      if (tryLoginNum.intValue() > 0) {
        throw new UnifiedException("登录失败，您还有" + tryLoginNum + "次机会");
      }
      throw new UnifiedException("登录失败，您的账号已经被禁用");
    }
    // A successful login resets the failure count to zero.
    staffAccount.setLoginFailureNum(Integer.valueOf(0));
    
    this.baseMapper.updateById(staffAccount);
    return getValidToken(staffAccount, dto.getAppType());
  }

  /**
   * Issues a token for a staff id with no password check; callers must have authenticated already.
   */
  @Override
  public StaffAccountDTO getTokenByStaffId(Long staffId, Integer appType)
  {
    StaffAccount staffAccount = this.baseMapper.selectOne((Wrapper)new LambdaQueryWrapper<StaffAccount>().eq(StaffAccount::getStaffId,staffId));
    if (staffAccount == null) {
      throw new UnifiedException(ExceptionEnum.NO_USER);
    }
    return getValidToken(staffAccount, appType);
  }

  /**
   * Keeps one token row per staff id and app type. lastLoginTime is copied into the result before
   * it is overwritten below, so callers see the previous login time.
   */
  private StaffAccountDTO getValidToken(StaffAccount staffAccount,  Integer appType) {
    StaffAccountDTO rs = new StaffAccountDTO();
    rs.setLastLoginTime(staffAccount.getLastLoginTime());
    rs.setAppType(appType);
    String token;
    LocalDateTime tokenValidTime;
    List<StaffAccountToken> tokens = this.staffAccountTokenMapper.selectList((Wrapper)new LambdaQueryWrapper<StaffAccountToken>().eq(StaffAccountToken::getAppType, appType)
      .eq(StaffAccountToken::getStaffId,staffAccount.getStaffId()));
    if (!CollectionUtils.isEmpty(tokens)) {
      String tokenOld = tokens.get(0).getToken();
      LocalDateTime tokenValidTimeOld = tokens.get(0).getTokenValidTime();
      Duration duration = Duration.between(LocalDateTime.now(), tokenValidTimeOld);
      // Reuse the existing token unless it has expired or expires within ten minutes
      if (!tokenValidTimeOld.isAfter(LocalDateTime.now()) || duration.toMinutes() <= 10L) {
        // Rotation overwrites the same row. The old token string then matches nothing, so
        // validateAccount returns false for it. Example: a token with 9 minutes left is replaced
        // by a fresh one valid for one day.
        StaffAccountToken staffAccountToken = tokens.get(0);
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime endTime = now.plusDays(1L);
        token = generateToken();
        tokenValidTime = endTime;
        staffAccountToken.setTokenValidTime(tokenValidTime);
        staffAccountToken.setToken(token);
        this.staffAccountTokenMapper.updateById(staffAccountToken);
      } else {
        token = tokenOld;
        tokenValidTime = tokenValidTimeOld;
      }
    } else {
      // First login for this app type creates the row, linked to the account's id and staff id.
      StaffAccountToken staffAccountToken = new StaffAccountToken();
      LocalDateTime now = LocalDateTime.now();
      LocalDateTime endTime = now.plusDays(1L);
      token = generateToken();

      staffAccountToken.setAccountId(staffAccount.getId());
      staffAccountToken.setAppType(appType);
      staffAccountToken.setStaffId(staffAccount.getStaffId());
      staffAccountToken.setToken(token);
      staffAccountToken.setTokenValidTime(endTime);
      this.staffAccountTokenMapper.insert(staffAccountToken);
      tokenValidTime = endTime;
    }

    // Stamps this login after the previous time has been captured in rs.
    staffAccount.setLastLoginTime(LocalDateTime.now());
    this.baseMapper.updateById(staffAccount);
    rs.setAccount(staffAccount.getAccount());
    rs.setNickName(staffAccount.getNickName());
    rs.setStaffId(staffAccount.getStaffId());
    rs.setToken(token);
    rs.setTokenValidTime(tokenValidTime);
    rs.setIsModifyPassword(staffAccount.getIsModifyPassword());
    return rs;
  }

  /**
   * Expires the first token row for the staff id and app type by moving its valid time to now;
   * validateAccount then fails, because any later now is after it. An already-expired row is still
   * written, so the method returns true for it. It returns false only when no row exists or
   * nothing was updated.
   */
  @Override
  public Boolean invalidateToken(StaffAccountInvalidateTokenDTO dto)
  {
    StaffAccount staffAccount = this.baseMapper.selectOne((Wrapper)new LambdaQueryWrapper<StaffAccount>().eq(StaffAccount::getStaffId,dto.getStaffId()));
    if (staffAccount == null) {
      throw new UnifiedException(ExceptionEnum.NO_USER);
    }


    List<StaffAccountToken> tokens = this.staffAccountTokenMapper.selectList((Wrapper)new LambdaQueryWrapper<StaffAccountToken>().eq(StaffAccountToken::getAppType, dto.getAppType())
      .eq(StaffAccountToken::getStaffId,staffAccount.getStaffId()));
    if (!CollectionUtils.isEmpty(tokens)) {
      StaffAccountToken staffAccountToken = tokens.get(0);
      if (staffAccountToken.getTokenValidTime().isAfter(LocalDateTime.now())) {
        staffAccountToken.setTokenValidTime(LocalDateTime.now());
      }
      
      int f = this.staffAccountTokenMapper.updateById(staffAccountToken);
      return Boolean.valueOf(f > 0);
    }
    return Boolean.valueOf(false);
  }

  /**
   * Pushes the existing token's expiry to one day from now, keeping the same token string. An
   * expired token or a missing row throws instead, forcing a fresh login.
   */
  @Override
  public StaffAccountDTO refreshToken(StaffAccountRefreshTokenDTO dto)
  {
    StaffAccountDTO rs = new StaffAccountDTO();
    StaffAccount staffAccount = this.baseMapper.selectOne((Wrapper)new LambdaQueryWrapper<StaffAccount>().eq(StaffAccount::getStaffId,dto.getStaffId()));
    if (staffAccount == null) {
      throw new UnifiedException(ExceptionEnum.NO_USER);
    }

    List<StaffAccountToken> tokens = this.staffAccountTokenMapper.selectList((Wrapper)new LambdaQueryWrapper<StaffAccountToken>().eq(StaffAccountToken::getAppType, dto.getAppType())
      .eq(StaffAccountToken::getStaffId,staffAccount.getStaffId()));
    if (!CollectionUtils.isEmpty(tokens)) {
      StaffAccountToken staffAccountToken = tokens.get(0);
      if (!staffAccountToken.getTokenValidTime().isAfter(LocalDateTime.now())) {
        throw new UnifiedException("token已失效，请重新登录");
      }
      String token = staffAccountToken.getToken();
      LocalDateTime now = LocalDateTime.now();
      LocalDateTime endTime = now.plusDays(1L);
      rs.setAccount(staffAccount.getAccount());
      rs.setNickName(staffAccount.getNickName());
      rs.setStaffId(staffAccount.getStaffId());
      rs.setToken(token);
      rs.setTokenValidTime(endTime);
      rs.setAppType(dto.getAppType());
      staffAccountToken.setToken(token);
      staffAccountToken.setTokenValidTime(endTime);
      this.staffAccountTokenMapper.updateById(staffAccountToken);
      return rs;
    }
    throw new UnifiedException("不存在token信息");
  }

  /**
   * Expires each token row for the staff id and removes its "TOKEN:" key from Redis, then deletes
   * the account rows. invalidateToken looks the account up again, so if staff tokens exist while
   * no account row does, it throws NO_USER before anything is deleted. Staff-role rows are left in
   * place.
   */
  @Override
  public Boolean deleteAccount(Long staffId)
  {
    List<StaffAccountToken> staffTokens = this.staffAccountTokenService.getBaseMapper().selectList((Wrapper)new LambdaQueryWrapper<StaffAccountToken>().eq(StaffAccountToken::getStaffId,staffId));
    if (!CollectionUtils.isEmpty(staffTokens)) {
      staffTokens.forEach(t -> {
        StaffAccountInvalidateTokenDTO dto = new StaffAccountInvalidateTokenDTO();
        dto.setStaffId(staffId);
        dto.setAppType(t.getAppType());
        invalidateToken(dto);
        this.redisTemplate.delete("TOKEN:" + t.getToken());
      });
    }
    int f = this.baseMapper.delete((Wrapper)new LambdaQueryWrapper<StaffAccount>().eq(StaffAccount::getStaffId,staffId));
    return Boolean.valueOf(f > 0);
  }

  /**
   * Rejects an account name that already exists, then stores the SHA-512 crypt hash.
   * isModifyPassword 0 marks that the password has not yet been changed.
   */
  @Override
  public Boolean createAccount(StaffAccountCreateDTO dto)
  {
    StaffAccount staffAccount = this.baseMapper.selectOne((Wrapper)new LambdaQueryWrapper<StaffAccount>().eq(StaffAccount::getAccount,dto.getAccount()));
    if (staffAccount != null) {
      throw new UnifiedException("已存在该人员的帐号信息");
    }

    String salt = random();
    // "$6$" selects SHA-512 crypt. Only the bare 8-character salt is saved in the salt column;
    // updateAccount adds the prefix back.
    String saltFull = "$6$" + salt;
    String password = Sha2Crypt.sha512Crypt(dto.getPassword().getBytes(), saltFull);
    StaffAccount account = new StaffAccount();
    account.setAccount(dto.getAccount());
    account.setNickName(dto.getNickName());
    account.setPassword(password);
    account.setSalt(salt);
    account.setStaffId(dto.getStaffId());
    account.setIsModifyPassword(Integer.valueOf(0));
    int f = this.baseMapper.insert(account);
    return Boolean.valueOf(f > 0);
  }

  /**
   * Finds the account by staff id and hashes the new password with its stored salt. Because the
   * salt is the same, the new hash can be compared directly with the default password's hash. A
   * match with the current password or with the default is rejected; otherwise the password and
   * nickname are saved and isModifyPassword is set to 1.
   */
  @Override
  public Boolean updateAccount(StaffAccountUpdateDTO dto)
  {
    StaffAccount staffAccount = this.baseMapper.selectOne((Wrapper)new LambdaQueryWrapper<StaffAccount>().eq(StaffAccount::getStaffId,dto.getStaffId()));
    if (staffAccount == null) {
      throw new UnifiedException("不存在该人员的帐号信息");
    }
    String salt = "$6$" + staffAccount.getSalt();
    String password = Sha2Crypt.sha512Crypt(dto.getPassword().getBytes(), salt);
    String originPassword = Sha2Crypt.sha512Crypt(DEFAULT_PASSWORD.getBytes(), salt);
    // The current-password check uses the stored hash as the salt, like the login checks, so it
    // holds even if the stored hash's salt differs from the salt column.
    if (Crypt.crypt(dto.getPassword().getBytes(), staffAccount.getPassword()).equals(staffAccount.getPassword())) {
      throw new UnifiedException("修改的密码不能和上次密码相同！");
    }
    if (password.equals(originPassword)) {
      throw new UnifiedException("修改的密码不能和初始密码相同！");
    }
    staffAccount.setIsModifyPassword(Integer.valueOf(1));
    staffAccount.setNickName(dto.getNickName());
    staffAccount.setPassword(password);
    int f = this.baseMapper.updateById(staffAccount);
    return Boolean.valueOf(f > 0);
  }

  /**
   * Builds 8 characters from the 36-character alphabet, giving 36^8 ≈ 2.8 × 10^12 possible
   * strings.
   */
  private String random() {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < 8; i++) {
      sb.append(chars.charAt(random.nextInt(chars.length())));
    }
    return sb.toString();
  }

  /**
   * Concatenates the current millisecond time with 8 random characters and MD5-hashes the result.
   * The 16-byte digest encodes to 24 standard Base64 characters ending in "==", and these may
   * include '+' and '/'.
   */
  public String generateToken() {
    String token = System.currentTimeMillis() + random();
    String tokenMd5 = "";
    try {
      MessageDigest md = MessageDigest.getInstance("md5");
      byte[] md5 = md.digest(token.getBytes());

      tokenMd5 = java.util.Base64.getEncoder().encodeToString(md5);
    } catch (NoSuchAlgorithmException e) {
      log.error(e.getLocalizedMessage(), e);
      throw new UnifiedException("token生成失败");
    }
    return tokenMd5;
  }

  /**
   * The mapper's page query fills the page's records. Role names are then attached by reading
   * every role, the staff-role rows for the page's staff ids, and grouping them by staff id.
   */
  @Override
  public Page<StaffAccountPageDTO> pageAccount(StaffAccountPageRequest req) {
    Page<StaffAccountPageDTO> page = new Page(req.getCurrent(), req.getSize());
    this.baseMapper.page(page, req);
    List<Long> staffIds = new ArrayList<>();
    if (!CollectionUtils.isEmpty(page.getRecords())) {
      page.getRecords().forEach(t -> staffIds.add(t.getStaffId()));
      if (!CollectionUtils.isEmpty(staffIds)) {
        List<Role> roles = this.roleMapper.selectList(null);
        Map<Long, String> roleMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(roles)) {
          // Collectors.toMap throws IllegalStateException if two roles share an id.
          roleMap.putAll((Map<? extends Long, ? extends String>)roles.stream().collect(Collectors.toMap(Role::getId, t -> t.getName())));
        }
        List<StaffRole> staffRoles = this.staffRoleMapper.selectList((Wrapper)new LambdaQueryWrapper<StaffRole>().in(StaffRole::getStaffId,staffIds));
        Map<Long, String> staffRoleMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(staffRoles)) {
          staffRoles.stream().collect(Collectors.groupingBy(StaffRole::getStaffId)).forEach((k, v) -> {
              StringBuffer sb = new StringBuffer();
              v.forEach(p -> {
                  // Role ids with no matching role are skipped. Example: roles 1→"admin" and
                  // 2→"ops", with staff rows 1, 2 and 9, give "admin,ops".
                  String name = roleMap.get(p.getRoleId());
                  if (name != null) {
                    sb.append(name);
                    sb.append(",");
                  }
                });
              // Drops the trailing comma. A staff member whose role ids all miss gets "", while
              // one with no staff-role rows gets null at the assignment below.
              staffRoleMap.put(k, (sb.length() > 0) ? sb.substring(0, sb.length() - 1) : "");
            });
        }
        page.getRecords().forEach(t -> t.setRoles(staffRoleMap.get(t.getStaffId())));
      }
    }
    return page;
  }

  /**
   * Same role-name join as pageAccount, applied to the mapper's unpaged list.
   */
  @Override
  public List<StaffAccountPageDTO> listAccount(StaffAccountPageRequest req) {
    List<StaffAccountPageDTO> list = this.baseMapper.list(req);
    List<Long> staffIds = new ArrayList<>();
    if (!CollectionUtils.isEmpty(list)) {
      list.forEach(t -> staffIds.add(t.getStaffId()));
      if (!CollectionUtils.isEmpty(staffIds)) {
        List<Role> roles = this.roleMapper.selectList(null);
        Map<Long, String> roleMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(roles)) {
          roleMap.putAll((Map<? extends Long, ? extends String>)roles.stream().collect(Collectors.toMap(Role::getId, t -> t.getName())));
        }
        List<StaffRole> staffRoles = this.staffRoleMapper.selectList((Wrapper)new LambdaQueryWrapper<StaffRole>().in(StaffRole::getStaffId,staffIds));
        Map<Long, String> staffRoleMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(staffRoles)) {
          staffRoles.stream().collect(Collectors.groupingBy(StaffRole::getStaffId)).forEach((k, v) -> {
              StringBuffer sb = new StringBuffer();
              v.forEach(p -> {
                  String name = roleMap.get(p.getRoleId());
                  if (name != null) {
                    sb.append(name);
                    sb.append(",");
                  }
                });
              staffRoleMap.put(k, (sb.length() > 0) ? sb.substring(0, sb.length() - 1) : "");
            });
        }
        list.forEach(t -> t.setRoles(staffRoleMap.get(t.getStaffId())));
      }
    }
    return list;
  }

  /**
   * Returns the staff who hold the given role and whose last login falls within today, from local
   * midnight up to the next midnight, using server time. Each DTO carries only the staff id, and a
   * staff id appears once per matching staff-role row.
   */
  @Override
  public List<StaffRoleDTO> getStaffListByRoleId(Long roleId) {
    List<StaffRoleDTO> staffRoleDTOS = new ArrayList<>();
    LocalDateTime day=LocalDateTime.of(LocalDate.now(), LocalTime.MIN);
    List<StaffAccount> list =baseMapper.selectList(new LambdaQueryWrapper<StaffAccount>()
            .ge(StaffAccount::getLastLoginTime,day)
            .lt(StaffAccount::getLastLoginTime,day.plusDays(1))
    );
    List<Long> staffIds = new ArrayList<>();
    if (!CollectionUtils.isEmpty(list)) {
      list.forEach(t -> staffIds.add(t.getStaffId()));
      if (!CollectionUtils.isEmpty(staffIds)) {
        List<StaffRole> staffRoles = this.staffRoleMapper.selectList((Wrapper)new LambdaQueryWrapper<StaffRole>().in(StaffRole::getStaffId,staffIds).eq(StaffRole::getRoleId,roleId));
        if (!CollectionUtils.isEmpty(staffRoles)) {
          staffRoles.forEach(t->{
            StaffRoleDTO staffRoleDTO = new StaffRoleDTO();
            staffRoleDTO.setId(t.getStaffId());
            staffRoleDTOS.add(staffRoleDTO);
          });
        }
      }
    }
    return staffRoleDTOS;
  }

  /**
   * Standalone entry point: prints the 32-character lowercase MD5 hex of a literal, then its
   * MD5-crypt hash under a fixed "$1$" salt.
   */
  public static void main(String[] args) throws NoSuchAlgorithmException {
    new StaffAccountServiceImpl();
    String md5password = MD5Util.md5Encrypt32Lower("PASSWORD_PLACEHOLDER");
    System.out.println(md5password);
    String password = Md5Crypt.md5Crypt(md5password.getBytes(), "$1$bpfdvg6p");
    System.out.println(password);
  }
}
