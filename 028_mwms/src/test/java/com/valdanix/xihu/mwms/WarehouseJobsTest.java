/*
 * Drives the warehouse endpoints end to end against the real application, with the map service
 * replaced by a MockRestServiceServer bound to the shared RestTemplate. A save that carries a
 * point must post one applyEdits request to it. A reply whose update result reports success false
 * turns the save into the error 更新数据失败. One test walks warehouses through save, rename, detail,
 * paging, listing, spreadsheet import and export, then deletion one at a time and in batches.
 * Another checks the lookup by ids that other services call.
 */
package com.valdanix.xihu.mwms;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

import java.io.ByteArrayInputStream;

class WarehouseJobsTest extends JobTestBase {

    @Autowired
    RestTemplate restTemplate;

    @Autowired
    JdbcTemplate jdbcTemplate;

    @Value("${arcgis.url}")
    String arcgisUrl;

    @Test
    void warehousesAreSavedWithTheirPointListedImportedExportedAndDeleted() throws Exception {
        // Binding swaps the RestTemplate's request factory, so it must happen before the save. Any
        // map request the expectations do not cover then fails at once, and verify() fails if the
        // expected applyEdits call never arrived.
        MockRestServiceServer arcgis = MockRestServiceServer.bindTo(restTemplate).build();
        // The request body is checked for the encoded id 44 and the x value 120.1 taken from the
        // posted point.
        arcgis.expect(requestTo(arcgisUrl + "applyEdits"))
                .andExpect(content().string(Matchers.allOf(Matchers.containsString("%22id%22%3A44"),
                        Matchers.containsString("%22x%22%3A120.1"))))
                .andRespond(withSuccess("[]", MediaType.APPLICATION_JSON));
        // The save reply's $.data.objectid is kept as this warehouse's id for the material and
        // delete steps further down.
        long first = id(post("warehouse/saveAndModify", "{\"name\":\"仓库甲\",\"address\":\"西溪路1号\",\"capacity\":100,"
                + "\"geometry\":{\"geometry\":{\"wkid\":4326,\"x\":120.1,\"y\":30.2}}}"), "$.data.objectid");
        arcgis.verify();
        long second = warehouse("仓库乙", 200, null);
        // Posting with an existing objectid updates that row. The capacity is not sent, and the
        // detail check shows the stored 200 is kept.
        post("warehouse/saveAndModify", "{\"objectid\":" + second + ",\"name\":\"仓库乙改\"}");
        assertThat(get("warehouse/detail?id=" + second)).contains("仓库乙改", "\"capacity\":200");
        assertThat((List<String>) read(get("warehouse/page?name=仓库乙"), "$.data.records[*].name")).containsExactly("仓库乙改");
        assertThat(get("warehouse/listALl")).contains("仓库甲", "仓库乙改");

        // The import resolves the 所属镇街名称 column by division name, so a BASIC_DIVISION row named
        // 北山街道 with id 801 must exist first. The page query with divisionId=801 then finds the
        // imported warehouse together with its divisionName.
        jdbcTemplate.update("INSERT INTO BASIC_DIVISION (OBJECTID, NAME) VALUES (?, ?)", 801, "北山街道");
        String[] headers = {"仓库名称", "地址", "类型", "负责人", "联系方式", "物资容量", "所属镇街名称"};
        assertThat(upload("warehouse/importData", sheet(headers, new Object[]{"仓库丙", "北山路", "防汛", "赵", "138", 30, "北山街道"})))
                .contains("\"data\":true");
        assertThat(get("warehouse/page?divisionId=801")).contains("仓库丙", "\"divisionName\":\"北山街道\"");
        // Bytes that are not a workbook make the import end with the message 数据导入失败～.
        assertThat(error(() -> upload("warehouse/importData", "not a workbook".getBytes()))).isEqualTo("数据导入失败～");

        // In both sheets the header row is row 1. The export has 仓库名称 in column 1, the template in
        // column 0.
        HSSFWorkbook export = new HSSFWorkbook(new ByteArrayInputStream(download("warehouse/export?name=仓库")));
        assertThat(export.getSheetAt(0).getRow(1).getCell(1).getStringCellValue()).isEqualTo("仓库名称");
        HSSFWorkbook template = new HSSFWorkbook(new ByteArrayInputStream(download("warehouse/exportTemplate")));
        assertThat(template.getSheetAt(0).getRow(1).getCell(0).getStringCellValue()).isEqualTo("仓库名称");

        // A material is put in the first warehouse so that deleting the warehouse can be seen to
        // clear its materials: listOne for that id comes back empty.
        material(first, "W-1", "沙袋", 5);
        assertThat(get("warehouse/deleteOne?id=" + first)).contains("\"data\":true");
        assertThat(get("material/listOne?warehouseId=" + first)).contains("\"data\":[]");
        // An empty ids value is refused with 请至少选择一条删除数据 instead of deleting nothing silently.
        assertThat(error(() -> get("warehouse/deleteBatches?ids="))).isEqualTo("请至少选择一条删除数据");
        assertThat(get("warehouse/deleteBatches?ids=" + second)).contains("\"data\":true");
        // A warehouse that holds no materials deletes as well.
        assertThat(get("warehouse/deleteOne?id=" + warehouse("空仓库", 10, null))).contains("\"data\":true");
        assertThat(get("warehouse/listALl")).doesNotContain("仓库甲", "仓库乙改");
    }

    @Test
    void aWarehousePointTheMapServiceRejectsIsNotReportedAsSaved() throws Exception {
        MockRestServiceServer arcgis = MockRestServiceServer.bindTo(restTemplate).build();
        // The mocked reply holds a single updateResults entry with success false. The save must
        // then fail with 更新数据失败 rather than be answered as saved.
        arcgis.expect(requestTo(arcgisUrl + "applyEdits")).andRespond(withSuccess("[{\"id\":44,\"addResults\":[],"
                + "\"updateResults\":[{\"objectId\":1,\"success\":false}],\"deleteResults\":[]}]", MediaType.APPLICATION_JSON));
        assertThat(error(() -> post("warehouse/saveAndModify", "{\"name\":\"仓库丁\",\"capacity\":10,"
                + "\"geometry\":{\"geometry\":{\"wkid\":4326,\"x\":120.3,\"y\":30.4}}}"))).isEqualTo("更新数据失败");
        arcgis.verify();
    }

    @Test
    void otherServicesGetWarehousesByIds() throws Exception {
        // Three warehouses exist but only two ids are asked for, so the third must be left out. An
        // empty ids value yields an empty list, not an error.
        long one = warehouse("远程一", 10, null);
        long two = warehouse("远程二", 20, null);
        warehouse("远程三", 30, null);
        assertThat((List<String>) read(get("feign/warehouse/list?ids=" + one + "," + two), "$.data[*].name"))
                .containsExactlyInAnyOrder("远程一", "远程二");
        assertThat(get("feign/warehouse/list?ids=")).contains("\"data\":[]");
    }
}
