/*
 * Checks the stock query and the two pie statistics over warehouses tied to three stubbed
 * divisions. The stocks 9000, 800, 70 and 6 sit in different digit places, so each sum shows which
 * rows went into it. An empty warehouse in a third division shows how an empty group appears.
 */
package com.valdanix.xihu.mwms;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.Mockito.when;

import com.valdanix.xihu.basicinfo.dto.response.division.DivisionDetailDTO;
import com.valdanix.xihu.common.api.Result;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;

class QueryAndStatisticsJobsTest extends JobTestBase {

    static DivisionDetailDTO division(long id, String name) {
        DivisionDetailDTO division = new DivisionDetailDTO();
        division.setObjectid(id);
        division.setName(name);
        return division;
    }

    @Test
    void stockIsQueriedPerWarehouseAndSummedPerMaterialAndPerDivision() throws Exception {
        when(divisionFeignClient.listByLevel(1)).thenReturn(Result.success(List.of(division(901, "统计街道一"),
                division(902, "统计街道二"), division(903, "统计街道三"))));
        long east = warehouse("统计东仓", 1000, 901L);
        long west = warehouse("统计西仓", 1000, 901L);
        long north = warehouse("统计北仓", 1000, 902L);
        material(east, "ST-1", "统计帐篷", 9000);
        material(west, "ST-2", "统计帐篷", 800);
        material(west, "ST-3", "统计水泵", 70);
        material(north, "ST-4", "统计水泵", 6);
        warehouse("统计空仓", 10, 903L);

        String page = get("queryAndStatistics/page?name=统计&size=2");
        // Five rows match: the four materials and the empty warehouse. Only two of them fit on the
        // page.
        assertThat((Integer) read(page, "$.data.total")).isEqualTo(5);
        assertThat((List<String>) read(get("queryAndStatistics/page?materialName=统计水泵&divisionId=901"), "$.data.records[*].name"))
                .containsExactly("统计西仓");
        assertThat(new HSSFWorkbook(new ByteArrayInputStream(download("queryAndStatistics/export?name=统计")))
                .getSheetAt(0).getRow(2).getCell(2).getStringCellValue()).isEqualTo("统计帐篷");

        String materials = get("queryAndStatistics/materialPie");
        // The tents in two warehouses sum to 9000 + 800 = 9800.
        assertThat((List<Integer>) read(materials, "$.data.list[?(@.materialName == '统计帐篷')].percentage")).containsOnly(9800);
        assertThat((List<Object>) read(materials, "$.data.list")).hasSizeLessThanOrEqualTo(5);
        // a name held in two warehouses is one entry
        assertThat((List<String>) read(materials, "$.data.list[*].materialName")).doesNotHaveDuplicates();

        String divisions = get("queryAndStatistics/divisionPie");
        assertThat((Integer) read(divisions, "$.data.total")).isEqualTo(9876);
        // Division 901 has 9000 + 800 + 70 = 9870, 902 has 6, and 903 holds only the empty
        // warehouse, giving 0; the total is 9876.
        assertThat((List<Integer>) read(divisions, "$.data.list[*].percentage")).containsExactly(9870, 6, 0);
        String pumps = get("queryAndStatistics/divisionPie?materialName=统计水泵");
        assertThat((Integer) read(pumps, "$.data.total")).isEqualTo(76);
        // With the pump filter the result is 70 in 901, 6 in 902 and none in 903.
        assertThat((List<Integer>) read(pumps, "$.data.list[*].percentage")).containsExactly(70, 6, 0);

        post("material/saveAndModify", "{\"warehouseId\":" + north + ",\"code\":\"ST-5\",\"capacity\":5}");
        // ST-5 has no name, so its 5 does not reach the pump total of 76.
        assertThat((Integer) read(get("queryAndStatistics/divisionPie?materialName=统计水泵"), "$.data.total")).isEqualTo(76);
        when(divisionFeignClient.listByLevel(1)).thenReturn(Result.success(List.of()));
        // When the client returns no divisions, the list is empty.
        assertThat(get("queryAndStatistics/divisionPie")).contains("\"list\":[]");
    }
}
