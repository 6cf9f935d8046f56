/*
 * Takes materials through paging, editing, import, export and deletion across two warehouses, with
 * the dictionary client stubbed to name type 1. It checks that filters stay within one warehouse
 * and that stock cannot be edited directly. It also checks that an import updates an existing code
 * in place and adds a new one, and that deletes act only on materials of the given warehouse.
 */
package com.valdanix.xihu.mwms;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.Mockito.when;

import com.valdanix.xihu.basicinfo.dto.response.DictionaryDTO;
import com.valdanix.xihu.common.api.Result;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;

class MaterialJobsTest extends JobTestBase {

    @Test
    void materialsOfAWarehouseArePagedWithTypeNamesKeepTheirStockAndAreImportedByCode() throws Exception {
        DictionaryDTO consumable = new DictionaryDTO();
        consumable.setValue(1);
        consumable.setName("消费品");
        // Only value 1 has a name, so only consumables get a typeName.
        when(dictionaryFeignClient.listByDicTypeCode("DTWA0001")).thenReturn(Result.success(List.of(consumable)));
        long warehouse = warehouse("物资库", 100, null);
        long other = warehouse("别的库", 100, null);
        long sandbag = material(warehouse, "MT-1", "沙袋", 10);
        long shovel = material(warehouse, "MT-2", "铁锹", 4);
        long raincoat = material(other, "MT-3", "雨衣", 8);

        String page = get("material/page?warehouseId=" + warehouse + "&name=沙");
        // The name filter 沙 matches only 沙袋; 铁锹 and the other warehouse's 雨衣 are left out.
        assertThat((List<String>) read(page, "$.data.records[*].typeName")).containsExactly("消费品");
        assertThat(error(() -> get("material/page"))).isEqualTo("仓库id不能空");
        assertThat(error(() -> post("material/saveAndModify", "{\"id\":" + sandbag + ",\"warehouseId\":" + warehouse
                + ",\"capacity\":11}"))).isEqualTo("库存数量不能修改");
        // Sending the same stock of 10 again is accepted while the name changes.
        post("material/saveAndModify", "{\"id\":" + sandbag + ",\"warehouseId\":" + warehouse + ",\"name\":\"大沙袋\",\"capacity\":10}");
        assertThat((List<String>) read(get("material/listOne?warehouseId=" + warehouse), "$.data[*].name"))
                .containsExactlyInAnyOrder("大沙袋", "铁锹");

        String[] headers = {"仓库id", "物资编号", "物资名称", "物资类型", "库存数量"};
        upload("material/importData", sheet(headers, new Object[]{warehouse, "MT-2", "铁锹", "非消费品", 6},
                new Object[]{other, "MT-4", "救生衣", "消费品", 3}));
        // MT-2 keeps its id and takes type 2 and stock 6 from the sheet; MT-4 is added under the
        // other warehouse.
        assertThat(get("material/listOne?warehouseId=" + warehouse)).contains("\"id\":" + shovel + ",", "\"type\":2,", "\"capacity\":6");
        assertThat(get("material/listOne?warehouseId=" + other)).contains("救生衣");
        assertThat(new HSSFWorkbook(new ByteArrayInputStream(download("material/export?warehouseId=" + warehouse)))
                .getSheetAt(0).getRow(2).getCell(0).getStringCellValue()).isEqualTo("1");
        assertThat(new HSSFWorkbook(new ByteArrayInputStream(download("material/exportTemplate")))
                .getSheetAt(0).getRow(1).getCell(1).getStringCellValue()).isEqualTo("物资编号");

        // 雨衣 belongs to the other warehouse, so this delete reports false.
        assertThat(get("material/deleteOne?id=" + raincoat + "&warehouseId=" + warehouse)).contains("\"data\":false");
        assertThat(get("material/deleteBatches?ids=" + sandbag + "," + shovel + "&warehouseId=" + warehouse)).contains("\"data\":true");
        assertThat(get("material/listOne?warehouseId=" + warehouse)).contains("\"data\":[]");
        assertThat(get("material/listALl")).contains("雨衣");
    }
}
