/*
 * Gives the job tests one way to call each kind of endpoint. post, get and upload go through
 * MockMvc and return the body as text. download fetches raw bytes over HTTP. read and id pick
 * values out of the JSON with JsonPath. The warehouse and material helpers create rows through the
 * save endpoints and return their new ids, which later calls pass back.
 */
package com.valdanix.xihu.mwms;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jayway.jsonpath.JsonPath;
import com.valdanix.xihu.basicinfo.api.DictionaryFeignClient;
import com.valdanix.xihu.basicinfo.api.DivisionFeignClient;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Requests through the real controllers, services, mappers and H2; basicinfo's Feign clients are mocked.
 * Files are downloaded from the running server: the export controllers write the file, then return a Result that
 * cannot be written as a spreadsheet (logged after the file is sent).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "eureka.client.enabled=false")
@AutoConfigureMockMvc
abstract class JobTestBase {

    @Autowired
    MockMvc mvc;

    @Autowired
    TestRestTemplate rest;

    /**
     * Each test stubs only what it needs; unstubbed methods of a Mockito mock return null for
     * object results.
     */
    @MockBean
    DictionaryFeignClient dictionaryFeignClient;

    @MockBean
    DivisionFeignClient divisionFeignClient;

    String post(String url, String json) throws Exception {
        return call(MockMvcRequestBuilders.post("/" + url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    String get(String url) throws Exception {
        return call(MockMvcRequestBuilders.get("/" + url));
    }

    String upload(String url, byte[] file) throws Exception {
        return call(MockMvcRequestBuilders.multipart("/" + url).file(new MockMultipartFile("file", "f.xls", null, file)));
    }

    /**
     * Returns the body bytes as sent, without any decoding, so POI can parse the workbook.
     */
    byte[] download(String url) throws Exception {
        return rest.getForObject("/" + url, byte[].class);
    }

    String call(RequestBuilder request) throws Exception {
        // UTF-8 is used when the response names no charset, so Chinese names and messages decode
        // correctly.
        return mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    /** The message of the UnifiedException a request ends with. */
    String error(Executable request) {
        // MockMvc rethrows the controller's exception wrapped in another, so the message is taken
        // from getCause. A request that throws nothing fails the test.
        return assertThrows(Exception.class, request).getCause().getMessage();
    }

    static <T> T read(String json, String path) {
        return JsonPath.read(json, path);
    }

    long id(String json, String path) {
        // JsonPath returns an Integer or a Long depending on the size of the value, so the value
        // is read through Number.
        return ((Number) read(json, path)).longValue();
    }

    /** An .xls as the import templates are: a title row, a header row, then the rows (numbers as numeric cells). */
    static byte[] sheet(String[] headers, Object[]... rows) throws Exception {
        // Builds the .xls in memory and returns its bytes; try-with-resources closes both the
        // workbook and the stream.
        try (HSSFWorkbook workbook = new HSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("title");
            Row head = sheet.createRow(1);
            for (int i = 0; i < headers.length; i++) {
                head.createCell(i).setCellValue(headers[i]);
            }
            for (int r = 0; r < rows.length; r++) {
                // Data rows start at sheet row 2, below the title row and the header row.
                Row row = sheet.createRow(r + 2);
                for (int i = 0; i < rows[r].length; i++) {
                    // A number becomes a numeric cell, e.g. 10 is stored as 10.0; a null value
                    // leaves the cell out.
                    if (rows[r][i] instanceof Number) {
                        row.createCell(i).setCellValue(((Number) rows[r][i]).doubleValue());
                    } else if (rows[r][i] != null) {
                        row.createCell(i).setCellValue(rows[r][i].toString());
                    }
                }
            }
            workbook.write(out);
            return out.toByteArray();
        }
    }

    /**
     * A null divisionId is written as the JSON literal null; the method returns the objectid of
     * the saved warehouse.
     */
    long warehouse(String name, long capacity, Long divisionId) throws Exception {
        return id(post("warehouse/saveAndModify", "{\"name\":\"" + name + "\",\"capacity\":" + capacity
                + ",\"divisionId\":" + divisionId + "}"), "$.data.objectid");
    }

    /**
     * Every material is created as type 1 with the given stock; the method returns its new id.
     */
    long material(long warehouseId, String code, String name, long capacity) throws Exception {
        return id(post("material/saveAndModify", "{\"warehouseId\":" + warehouseId + ",\"code\":\"" + code
                + "\",\"name\":\"" + name + "\",\"type\":1,\"capacity\":" + capacity + "}"), "$.data.id");
    }
}
