/*
 * Drives stock movements through the in-out endpoint and checks both the material stock and the
 * warehouse capacity after each batch. The first test takes one material through an in, an out and
 * a return with loss, then reads the history and the exported sheet. The second sends batches that
 * each contain an invalid entry and shows that none of them touches stock or history.
 */
package com.valdanix.xihu.mwms;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;

class InOutBackJobsTest extends JobTestBase {

    /**
     * Builds one movement as JSON; a null loss is written as the JSON literal null.
     */
    String move(long warehouse, long material, int type, long num, Long loss) {
        return "{\"warehouseId\":" + warehouse + ",\"materialId\":" + material + ",\"eventType\":" + type
                + ",\"eventTypeNum\":" + num + ",\"eventTypeLossNum\":" + loss + ",\"inAndOutPerson\":\"张三\"}";
    }

    /**
     * Joins the first material's stock and the warehouse capacity as "material/warehouse", e.g.
     * "15/55".
     */
    String stock(long warehouse) throws Exception {
        return read(get("material/listOne?warehouseId=" + warehouse), "$.data[0].capacity") + "/"
                + read(get("warehouse/detail?id=" + warehouse), "$.data.capacity");
    }

    @Test
    void stockInOutAndReturnMinusLossMoveMaterialAndWarehouseAndAreListedAndExported() throws Exception {
        long warehouse = warehouse("出入库仓", 50, null);
        long sandbag = material(warehouse, "IO-1", "沙袋", 10);
        post("inOutBack/inWareHouse", "[" + move(warehouse, sandbag, 1, 5, null) + "]");
        assertThat(stock(warehouse)).isEqualTo("15/55");
        post("inOutBack/inWareHouse", "[" + move(warehouse, sandbag, 2, 3, null) + "," + move(warehouse, sandbag, 3, 3, 1L) + "]");
        // Taking out 3 moves the stock from 15 to 12. The return brings back 3 minus 1 lost, which
        // gives 14, and the warehouse follows from 55 to 54.
        assertThat(stock(warehouse)).isEqualTo("14/54");

        String history = get("inOutBack/history?id=" + warehouse);
        assertThat((List<Integer>) read(history, "$.data[*].eventType")).containsExactly(1, 2, 3);
        assertThat((List<Integer>) read(history, "$.data[*].eventTypeNum")).containsExactly(5, 3, 3);
        Sheet sheet = new HSSFWorkbook(new ByteArrayInputStream(download("inOutBack/exort?id=" + warehouse))).getSheetAt(0);
        // Row 4 holds the third record, because data starts below a title row and a header row;
        // cell 3 holds the type name rather than the number.
        assertThat(sheet.getRow(4).getCell(0).getStringCellValue()).isEqualTo("3");
        assertThat(sheet.getRow(4).getCell(3).getStringCellValue()).isEqualTo("回库");
    }

    @Test
    void aBatchWithAnInvalidEntryChangesNothing() throws Exception {
        long warehouse = warehouse("校验仓", 20, null);
        long sandbag = material(warehouse, "IO-2", "沙袋", 10);
        // The first entry would pass on its own, but 11 out of a stock of 10 fails the whole
        // batch.
        assertThat(error(() -> post("inOutBack/inWareHouse", "[" + move(warehouse, sandbag, 2, 4, null) + ","
                + move(warehouse, sandbag, 2, 11, null) + "]"))).isEqualTo("领取数量不能超过物资容量");
        assertThat(error(() -> post("inOutBack/inWareHouse", "[" + move(warehouse, sandbag, 1, 21, null) + "]")))
                .isEqualTo("入库数量不能大于仓库容量");
        assertThat(error(() -> post("inOutBack/inWareHouse", "[" + move(warehouse, 999999, 1, 1, null) + "]")))
                .isEqualTo("请输入有效物资id");
        assertThat(error(() -> post("inOutBack/inWareHouse", "[" + move(999999, sandbag, 1, 1, null) + "]")))
                .isEqualTo("无该仓库信息");
        assertThat(error(() -> post("inOutBack/inWareHouse", "[{\"warehouseId\":" + warehouse + ",\"materialId\":" + sandbag + "}]")))
                .isEqualTo("请输入类型");
        assertThat(error(() -> post("inOutBack/inWareHouse", "[]"))).isEqualTo("请输入数据");
        // After all six refused requests, both the stock and the history are unchanged.
        assertThat(stock(warehouse)).isEqualTo("10/20");
        assertThat(get("inOutBack/history?id=" + warehouse)).contains("\"data\":[]");
    }
}
