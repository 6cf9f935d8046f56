/*
 * Tests account login, token lifetime, the lockout after failed logins, password changes and
 * administrator-only account management through the real stack. Redis holds token sessions, and H2
 * rows are edited with JdbcTemplate to move times into the past. A login reuses its token until
 * the token is invalidated, and invalidation is then seen by validateAccount, refreshToken and the
 * next login. The disable job is checked as a registered scheduled task and then run directly
 * through updateDisableState, so the test never waits for its trigger.
 */
package com.valdanix.xihu.permissioncenter;

import static org.assertj.core.api.Assertions.assertThat;

import com.valdanix.xihu.permissioncenter.job.StaffAccountDisableJob;

import java.util.List;

import org.apache.commons.codec.digest.Md5Crypt;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.scheduling.config.ScheduledTaskHolder;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class StaffAccountJobsTest extends JobTestBase {

    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    RedisTemplate<Object, Object> redisTemplate;
    @Autowired
    StaffAccountDisableJob disableJob;
    @Autowired
    ScheduledTaskHolder scheduler;

    @Test
    void loginReusesTokenUntilLogoutExpiresIt() throws Exception {
        createAccount(201, "zhang", "pw-zhang");
        createAccount(202, "li", "pw-li");
        // A second account with a name already in use is refused, even for a new staff id.
        assertThat(error(() -> createAccount(203, "zhang", "x"))).isEqualTo("已存在该人员的帐号信息");
        // An unknown account name gives the NO_USER prompt.
        assertThat(error(() -> login("nobody", "x", 1))).isEqualTo("用户不存在");

        String token = login("zhang", "pw-zhang", 1);
        // Logging in again with the same app type returns the same token while it is still valid.
        // Another account gets a token of its own.
        assertThat(login("zhang", "pw-zhang", 1)).isEqualTo(token);
        assertThat(login("li", "pw-li", 1)).isNotEqualTo(token);
        // The token can also be fetched by staff id and app type, and refreshToken echoes it back
        // for the same pair.
        String byStaffId = get("feign/staffAccount/getTokenByStaffId?staffId=201&appType=1", "");
        assertThat((String) read(byStaffId, "$.data.token")).isEqualTo(token);
        assertThat(post("feign/staffAccount/refreshToken", "", "{\"staffId\":201,\"appType\":1}")).contains(token);
        assertThat(error(() -> post("feign/staffAccount/refreshToken", "", "{\"staffId\":201,\"appType\":7}")))
                .isEqualTo("不存在token信息");

        String validate = "{\"token\":\"" + token + "\"}";
        assertThat(post("feign/staffAccount/validateAccount", "", validate)).contains("\"data\":true");
        // invalidateToken ends the token: validateAccount then answers false, and refreshToken
        // refuses it with a relogin prompt.
        assertThat(post("feign/staffAccount/invalidateToken", "", "{\"staffId\":201,\"appType\":1}")).contains("\"data\":true");
        assertThat(post("feign/staffAccount/validateAccount", "", validate)).contains("\"data\":false");
        assertThat(error(() -> post("feign/staffAccount/refreshToken", "", "{\"staffId\":201,\"appType\":1}")))
                .isEqualTo("token已失效，请重新登录");
        // an expired token (or one expiring within ten minutes) is replaced at the next login
        assertThat(login("zhang", "pw-zhang", 1)).isNotEqualTo(token);
    }

    @Test
    void fiveWrongPasswordsLockTheAccountUntilTheJobLiftsIt() throws Exception {
        createAccount(211, "sun", "pw-sun");
        createAccount(212, "zhou", "pw-zhou");
        String wrong = "{\"account\":\"sun\",\"password\":\"bad\",\"appType\":1}";
        // The first wrong password gives the plain prompt, and the second reports 3 chances left.
        // Two more failures follow, and the fifth locks the account.
        assertThat(error(() -> post("feign/staffAccount/getToken", "", wrong))).isEqualTo("用户名或密码错误");
        assertThat(error(() -> post("feign/staffAccount/getToken", "", wrong))).isEqualTo("登录失败，您还有3次机会");
        error(() -> post("feign/staffAccount/getToken", "", wrong));
        error(() -> post("feign/staffAccount/getToken", "", wrong));
        assertThat(error(() -> post("feign/staffAccount/getToken", "", wrong))).isEqualTo("登录失败，您的账号已经被禁用");
        // Even the right password is refused while the account is locked. Just after locking, the
        // prompt counts down from 23 hours.
        assertThat(error(() -> login("sun", "pw-sun", 1))).startsWith("用户账号已被禁用，请23小时");
        // Staff 212 collects two failures, which stays below the lock threshold.
        error(() -> login("zhou", "bad", 1));
        error(() -> login("zhou", "bad", 1));

        // The job must be registered with the scheduler; it is then called directly.
        assertThat(scheduler.getScheduledTasks()).anyMatch(t -> t.toString().endsWith("StaffAccountDisableJob.updateDisableState"));
        // Run while staff 211's lock is still in force, the job leaves the account locked.
        disableJob.updateDisableState();
        assertThat(error(() -> login("sun", "pw-sun", 1))).startsWith("用户账号已被禁用");
        // Staff 211's lock end is moved a minute into the past and staff 212's last failure two
        // hours back, giving the job one lock and one failure count to clear.
        jdbc.update("UPDATE BASIC_STAFF_ACCOUNT SET DISABLE_END_TIME = DATEADD('MINUTE', -1, LOCALTIMESTAMP) WHERE ACCOUNT = 'sun'");
        jdbc.update("UPDATE BASIC_STAFF_ACCOUNT SET LAST_LOGIN_FAILURE_TIME = DATEADD('HOUR', -2, LOCALTIMESTAMP) WHERE ACCOUNT = 'zhou'");
        disableJob.updateDisableState();
        // Once the job lifts the expired lock, the right password logs in again.
        assertThat(login("sun", "pw-sun", 1)).isNotBlank();
        // zhou's two old failures are forgotten: the next failure is the first again
        assertThat(error(() -> login("zhou", "bad", 1))).isEqualTo("用户名或密码错误");
    }

    @Test
    void passwordChangeChecksTheOldPasswordAndEndsEveryLogin() throws Exception {
        createAccount(221, "wu", "pw-wu");
        // new passwords are stored as SHA-512-crypt; a stored MD5-crypt hash still logs in and can be changed
        String sql = "SELECT %s FROM BASIC_STAFF_ACCOUNT WHERE STAFF_ID = 221";
        // The stored hash is replaced by an MD5-crypt one built from the row's own SALT column
        // behind the $1$ prefix, and the login below must still accept it.
        assertThat(jdbc.queryForObject(String.format(sql, "PASSWORD"), String.class)).startsWith("$6$");
        jdbc.update("UPDATE BASIC_STAFF_ACCOUNT SET PASSWORD = ? WHERE STAFF_ID = 221",
                Md5Crypt.md5Crypt("pw-wu".getBytes(), "$1$" + jdbc.queryForObject(String.format(sql, "SALT"), String.class)));
        String token = login("wu", "pw-wu", 1);
        // Writing a session for staff 221 under the TOKEN: key makes it possible to check that a
        // successful change removes that key.
        redisTemplate.opsForValue().set("TOKEN:" + token, "{\"staffAccount\":{\"staffId\":221}}");
        String modify = "{\"staffId\":221,\"oldPassword\":\"%s\",\"newPassword\":\"%s\"}";
        // With a token that has no session the change does not happen, and the reply carries
        // 修改密码失败 instead of an exception.
        assertThat(post("staffAccount/modifyPassword", "unknown", String.format(modify, "pw-wu", "new"))).contains("修改密码失败");
        assertThat(error(() -> post("staffAccount/modifyPassword", token, String.format(modify, "bad", "new"))))
                .isEqualTo("用户名或密码错误");
        // A new password equal to the current one is refused.
        assertThat(error(() -> post("staffAccount/modifyPassword", token, String.format(modify, "pw-wu", "pw-wu"))))
                .isEqualTo("修改的密码不能和上次密码相同！");
        // A successful change deletes the token's Redis key and makes the old password fail.
        assertThat(post("staffAccount/modifyPassword", token, String.format(modify, "pw-wu", "pw-wu-2"))).contains("\"data\":true");
        assertThat(redisTemplate.hasKey("TOKEN:" + token)).isFalse();
        assertThat(error(() -> login("wu", "pw-wu", 1))).isEqualTo("用户名或密码错误");

        // modifyPasswordDirect needs no old password, and the feign updateAccount sets one as
        // well. The password set last is the one that logs in.
        assertThat(post("staffAccount/modifyPasswordDirect", login("wu", "pw-wu-2", 1), "{\"staffId\":221,\"newPassword\":\"pw-wu-3\"}")).contains("\"data\":true");
        assertThat(post("feign/staffAccount/updateAccount", "", "{\"staffId\":221,\"password\":\"pw-wu-4\"}")).contains("\"data\":true");
        assertThat(login("wu", "pw-wu-4", 1)).isNotBlank();
    }

    @Test
    void onlyTheSuperAdministratorManagesAccounts() throws Exception {
        createAccount(231, "boss", "pw-boss");
        createAccount(232, "qian", "pw-qian");
        // Role 1 makes staff 231 the super administrator, while staff 232 has no role.
        post("staffRole/relate", "", "{\"staffId\":231,\"roleIds\":[1]}");
        String admin = login("boss", "pw-boss", 1);
        String plain = login("qian", "pw-qian", 1);

        // Creating accounts works with the administrator's token and is refused for the ordinary
        // one.
        assertThat(post("staffAccount/create", admin, "{\"staffId\":233,\"account\":\"feng\"}")).contains("\"data\":true");
        assertThat(error(() -> post("staffAccount/create", plain, "{\"staffId\":234,\"account\":\"chen\"}")))
                .isEqualTo("只有超级管理员才能创建用户！");
        // Each page record lists its account's role names, here 超级管理员.
        String page = get("staffAccount/page?account=boss", admin);
        assertThat((List<String>) read(page, "$.data.records[*].roles")).containsExactly("超级管理员");
        // The export is read as raw bytes. It must come with the Excel content type that
        // ExcelHelper sets and a body larger than 1000 bytes.
        MockHttpServletResponse export = mvc.perform(MockMvcRequestBuilders.get("/staffAccount/export?account=feng")
                .header("token", admin)).andReturn().getResponse();
        assertThat(export.getContentType()).isEqualTo("application/vnd.ms-excel");
        assertThat(export.getContentAsByteArray()).hasSizeGreaterThan(1000);

        // Staff 232 is locked for five more hours. The login with the default password after the
        // reset shows that the reset lifts the lock as well.
        jdbc.update("UPDATE BASIC_STAFF_ACCOUNT SET IS_DISABLE = 1, DISABLE_END_TIME = DATEADD('HOUR', 5, LOCALTIMESTAMP) WHERE STAFF_ID = 232");
        assertThat(post("staffAccount/resetPasswrod", admin, "{\"staffId\":232}")).contains("\"data\":true");
        assertThat(error(() -> post("staffAccount/resetPasswrod", plain, "{\"staffId\":232}"))).isEqualTo("只有超级管理员才能重制用户密码！");
        String qian = login("qian", "bfe8e7896de1330f3ad006cefde438b8", 1); // md5 of the default password
        // modifyPasswordAdmin still checks the old password. An ordinary token is refused both
        // there and by modifyPasswordDirect.
        assertThat(error(() -> post("staffAccount/modifyPasswordAdmin", admin,
                "{\"staffId\":232,\"oldPassword\":\"bad\",\"newPassword\":\"pw-q\"}"))).isEqualTo("旧密码不正确！");
        assertThat(error(() -> post("staffAccount/modifyPasswordAdmin", qian,
                "{\"staffId\":231,\"oldPassword\":\"pw-boss\",\"newPassword\":\"pw-q\"}"))).isEqualTo("只有超级管理员才能修改用户密码！");
        assertThat(error(() -> post("staffAccount/modifyPasswordDirect", qian,
                "{\"staffId\":231,\"newPassword\":\"pw-q\"}"))).isEqualTo("只有超级管理员才能修改用户密码！");
        // An ordinary user changing another staff member's password through modifyPassword gets
        // 修改密码失败 in the reply.
        assertThat(post("staffAccount/modifyPassword", qian,
                "{\"staffId\":231,\"oldPassword\":\"bfe8e7896de1330f3ad006cefde438b8\",\"newPassword\":\"pw-q\"}")).contains("修改密码失败");

        // batchDelete takes account row ids, so the id is looked up by staff id. The feign
        // deleteAccount deletes by staff id instead.
        Long id = jdbc.queryForObject("SELECT ID FROM BASIC_STAFF_ACCOUNT WHERE STAFF_ID = 233", Long.class);
        assertThat(post("staffAccount/batchDelete", admin, "{\"ids\":[" + id + "]}")).contains("\"code\":1");
        assertThat(get("feign/staffAccount/deleteAccount?staffId=232", "")).contains("\"data\":true");
        // Neither deleted account is listed any more, while staff 231 is still returned as a
        // holder of role 1.
        assertThat(get("staffAccount/page?size=50", admin)).doesNotContain("feng").doesNotContain("qian");
        assertThat(get("feign/staffAccount/getStaffListByRoleId?roleId=1", "")).contains("\"id\":231");
    }
}
