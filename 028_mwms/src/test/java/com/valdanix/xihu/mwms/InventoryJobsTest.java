/*
 * Exercises the stocktaking endpoints. Records are saved with a book count and an actual count,
 * paged with the difference as text, imported from a sheet, exported, and deleted one at a time
 * and in a batch. Each step is read back through the page endpoint, filtered by warehouse and
 * material name.
 */
package com.valdanix.xihu.mwms;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;

class InventoryJobsTest extends JobTestBase {

    /**
     * Posts one stocktaking with both counts; the response carries the new record's id at
     * $.data.id.
     */
    String check(long warehouse, long material, long capacity, long actual) throws Exception {
        return post("inventory/saveAndModify", "{\"wareHouseId\":" + warehouse + ",\"materialId\":" + material
                + ",\"capacity\":" + capacity + ",\"actualNum\":" + actual + ",\"checkPerson\":\"周九\"}");
    }

    @Test
    void stocktakingsAreSavedPagedWithTheirMismatchImportedExportedAndDeleted() throws Exception {
        long warehouse = warehouse("盘点仓", 100, null);
        long sandbag = material(warehouse, "IV-1", "盘点沙袋", 10);
        long more = id(check(warehouse, sandbag, 10, 12), "$.data.id");
        long less = id(check(warehouse, sandbag, 10, 7), "$.data.id");
        assertThat(error(() -> post("inventory/saveAndModify", "{\"materialId\":" + sandbag + "}"))).isEqualTo("请输入仓库id");

        String page = get("inventory/page?name=盘点仓&materialName=盘点沙袋");
        // A book count of 10 against 12 counted reads 多2件, and against 7 it reads 缺少3件; the later
        // record comes first.
        assertThat((List<String>) read(page, "$.data.records[*].unNum")).containsExactly("缺少3件", "多2件");
        assertThat((List<String>) read(page, "$.data.records[*].name")).containsOnly("盘点仓");

        String[] headers = {"仓库名称", "物资名称", "库存数量", "盘点人", "实际数量", "盘点时间", "备注"};
        upload("inventory/importData", sheet(headers, new Object[]{"盘点仓", "盘点沙袋", 10, "孙八", 10, "2024/05/01", "齐"}));
        // The imported date 2024/05/01 is found by a time range on that day, and equal counts give
        // 缺少0件.
        assertThat(get("inventory/page?name=盘点仓&checkTimeStart=2024-05-01 00:00:00&checkTimeEnd=2024-05-01 23:59:59"))
                .contains("\"wareHouseId\":" + warehouse, "\"checkPerson\":\"孙八\"", "\"unNum\":\"缺少0件\"");
        assertThat(new HSSFWorkbook(new ByteArrayInputStream(download("inventory/export?name=盘点仓")))
                .getSheetAt(0).getRow(4).getCell(0).getStringCellValue()).isEqualTo("3");
        assertThat(new HSSFWorkbook(new ByteArrayInputStream(download("inventory/exportTemplate")))
                .getSheetAt(0).getRow(1).getCell(0).getStringCellValue()).isEqualTo("仓库名称");

        assertThat(get("inventory/deleteOne?id=" + more)).contains("\"data\":true");
        get("inventory/deleteBatches?ids=" + less);
        // Of the three records, only the imported one is left.
        assertThat((List<Object>) read(get("inventory/page?name=盘点仓"), "$.data.records")).hasSize(1);
    }
}
