/*
 * Exercises roles, the menu tree and the grants between them end to end. Roles are saved, renamed,
 * related to staff and deleted. The menu file is loaded into a tree, extended, granted to a role
 * and read back through a logged-in token. JsonPath filters pick records by code rather than by
 * position, and the ids each step returns feed the requests of the next.
 */
package com.valdanix.xihu.permissioncenter;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import org.junit.jupiter.api.Test;

class RoleResourceJobsTest extends JobTestBase {

    @Test
    void rolesAreSavedListedDeletedAndServedToOtherServices() throws Exception {
        // No type is sent for patrol, and listAll later reports it as type 2, so 2 is what a save
        // without a type stores.
        Integer patrol = read(post("role/save", "", "{\"code\":\"patrol\",\"name\":\"巡查员\"}"), "$.data.id");
        Integer handler = read(post("role/save", "", "{\"code\":\"handler\",\"name\":\"处置人\",\"type\":1}"), "$.data.id");
        // Saving with an existing id updates in place: handler keeps its id but takes the new name
        // and the type 2.
        assertThat(post("role/save", "", "{\"id\":" + handler + ",\"code\":\"handler\",\"name\":\"处置员\",\"type\":2}")).contains("处置员");
        assertThat((List<String>) read(get("role/listAll", ""), "$.data[*].code")).contains("admin", "patrol", "handler");
        assertThat((List<Integer>) read(get("role/listAll", ""), "$.data[?(@.code == 'patrol')].type")).containsExactly(2);
        // An id that does not exist is refused with 角色不存在！ instead of being inserted.
        assertThat(error(() -> post("role/save", "", "{\"id\":9999,\"name\":\"x\"}"))).isEqualTo("角色不存在！");

        post("staffRole/relate", "", "{\"staffId\":301,\"roleIds\":[" + patrol + "," + handler + "]}");
        post("staffRole/relate", "", "{\"staffId\":302,\"roleIds\":[" + patrol + "]}");
        // Relating staff 301 again replaces both of its roles with handler alone, while staff 302
        // keeps patrol. That is why patrol's holders come back as only 302.
        post("staffRole/relate", "", "{\"staffId\":301,\"roleIds\":[" + handler + "]}");
        assertThat((List<Integer>) read(get("staffRole/listByStaffId?staffId=301", ""), "$.data[*].roleId")).containsExactly(handler);
        assertThat((List<Integer>) read(get("feign/role/listByRoleCode?roleCode=patrol", ""), "$.data[*].staffId")).containsExactly(302);
        assertThat(get("feign/role/findByRoleCode?roleCode=handler", "")).contains("处置员");
        assertThat(get("feign/role/listByRoleStaffId?staffId=302", "")).contains("\"roleCode\":\"patrol\"");
        assertThat((List<String>) read(get("feign/role/listAll?name=巡查", ""), "$.data[*].code")).containsExactly("patrol");

        // Role id 1 is the super administrator already present in the database and cannot be
        // deleted. patrol can still be deleted after the save below switches it to type 1.
        assertThat(error(() -> get("role/delete/1", ""))).isEqualTo("超级管理员不能删除！");
        get("role/delete/" + handler, "");
        assertThat(get("role/listAll", "")).doesNotContain("handler");
        post("role/save", "", "{\"id\":" + patrol + ",\"code\":\"patrol\",\"name\":\"巡查员\",\"type\":1}");
        assertThat(get("role/delete/" + patrol, "")).contains("\"data\":true");
    }

    @Test
    void menuFileLoadsIntoATreeThatIsEditedAndGrantedToRoles() throws Exception {
        // A code of 1 marks a successful load. The tree then holds top-level menus whose children
        // are type 2, with type 3 operations further down.
        assertThat(get("role/loadResourse", "")).contains("\"code\":1");
        String tree = get("resource/tree", "");
        Integer system = ((List<Integer>) read(tree, "$.data[?(@.code == 'system')].id")).get(0);
        assertThat((List<Integer>) read(tree, "$.data[?(@.code == 'system')].children[*].type")).containsOnly(2);
        // $.. searches every depth, so the add operation is found wherever it sits. Its parentPath
        // must begin with /0/ followed by the system menu's id.
        assertThat((List<Integer>) read(tree, "$..[?(@.code == 'system-account-add')].type")).containsExactly(3);
        assertThat((List<String>) read(tree, "$..[?(@.code == 'system-account-add')].parentPath")).first().asString()
                .startsWith("/0/" + system + "/");

        // resource/save returns the new id directly in data, and parentId 0 makes a top-level
        // node.
        Integer flood = read(post("resource/save", "", "{\"code\":\"flood\",\"name\":\"防汛\",\"parentId\":0,\"type\":1}"), "$.data");
        Integer duty = read(post("resource/save", "", "{\"code\":\"flood-duty\",\"name\":\"值班\",\"parentId\":" + flood + ",\"type\":2,\"orderIndex\":1}"), "$.data");
        assertThat(error(() -> post("resource/save", "", "{\"code\":\"x\",\"parentId\":99999}"))).isEqualTo("相关联的父节点不存在！");
        // A child's parentPath is its parent's path with the parent id appended. For a top-level
        // parent with id 12 it is /0/12/.
        assertThat((List<String>) read(get("resource/children?id=" + flood, ""), "$.data[*].parentPath")).containsExactly("/0/" + flood + "/");
        // A node that still has children cannot be deleted. duty, the leaf, is removed at the end
        // of the test.
        assertThat(error(() -> post("resource/batchDelete", "", "{\"ids\":[" + flood + "]}"))).isEqualTo("存在子菜单，请先删除子菜单！");

        Integer role = read(post("role/save", "", "{\"code\":\"duty\",\"name\":\"值班员\"}"), "$.data.id");
        post("roleResource/relate", "", "{\"roleId\":" + role + ",\"resourceIds\":[" + system + "," + flood + "]}");
        // The second relate replaces the first grant, so system drops out and only flood and
        // flood-duty remain.
        post("roleResource/relate", "", "{\"roleId\":" + role + ",\"resourceIds\":[" + flood + "," + duty + "]}");
        assertThat((List<String>) read(get("roleResource/getByRoleId?roleId=" + role, ""), "$.data..code")).containsExactly("flood", "flood-duty");
        assertThat(error(() -> get("roleResource/getByRoleId?roleId=99999", ""))).isEqualTo("角色不存在！");

        createAccount(311, "duty", "pw-duty");
        post("staffRole/relate", "", "{\"staffId\":311,\"roleIds\":[" + role + "]}");
        // getFull resolves the token header to the logged-in staff member and returns that
        // member's roles and granted resources. An unknown token yields data null rather than an
        // error.
        String full = get("roleResource/getFull", login("duty", "pw-duty", 1));
        assertThat((List<String>) read(full, "$.data.roles[*].code")).containsExactly("duty");
        assertThat((List<String>) read(full, "$.data.resourcs..code")).containsExactly("flood", "flood-duty");
        assertThat(get("roleResource/getFull", "no-such-token")).contains("\"data\":null");
        // No relate call grants anything to role 1, yet its holder's resources include both the
        // loaded system menu and the new flood nodes.
        post("staffRole/relate", "", "{\"staffId\":312,\"roleIds\":[1]}");
        assertThat((List<String>) read(get("feign/roleResource/getAllByStaffId?staffId=312", ""), "$.data.resourcs..code"))
                .contains("system", "system-account-add", "flood", "flood-duty");

        // Deleting the leaf removes it from the tree, so flood-duty no longer appears.
        post("resource/batchDelete", "", "{\"ids\":[" + duty + "]}");
        assertThat(get("resource/tree", "")).doesNotContain("flood-duty");
    }
}
