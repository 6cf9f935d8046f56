package com.valdanix.xihu.basicinfo;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Locale;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * The started service answers a list request from its database: a saved advice comes back in the page.
 */
class AdviceListTest extends BasicinfoTestBase {

    @Test
    void savedAdviceIsListed() throws Exception {
        mockMvc.perform(post("/advice/save").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"adviceContent\":\"河岸有垃圾\",\"entityId\":7,\"entityName\":\"西溪河\"}"))
                .andExpect(jsonPath("$.data").value(true));
        mockMvc.perform(get("/advice/page").param("current", "1").param("size", "10"))
                .andExpect(jsonPath("$.data.records[0].adviceContent").value("河岸有垃圾"))
                .andExpect(jsonPath("$.data.records[0].entityName").value("西溪河"));
        // the date range: start in Spring's default short style, end as the ISO text the query compares
        LocalDate today = LocalDate.now();
        mockMvc.perform(get("/advice/page").param("current", "1").param("size", "10")
                        .param("start", today.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).withLocale(Locale.ENGLISH)))
                        .param("end", today.toString()))
                .andExpect(jsonPath("$.data.records[0].adviceContent").value("河岸有垃圾"));
    }
}
