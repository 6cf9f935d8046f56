/*
 * Stand-in for pmms's monthly patrol plans (PatPlanFeignClient: GET /feign/patPlan/listByMonth).
 * The plans it holds are read once from the JSON array of PatPlanDTO named by the setting
 * pmms.plans-file (none when unset); listByMonth returns those whose month (mdate) is the month
 * of the given date.
 */
package com.valdanix.stubs.pmms;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.pmms.api.dto.response.PatPlanDTO;

import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PatPlanController {

    private final List<PatPlanDTO> plans;

    public PatPlanController(ObjectMapper objectMapper, @Value("${pmms.plans-file:}") String plansFile) throws IOException {
        plans = plansFile.isEmpty() ? new ArrayList<>()
                : objectMapper.readValue(new File(plansFile), new TypeReference<List<PatPlanDTO>>() { });
    }

    @GetMapping("/feign/patPlan/listByMonth")
    public Result<List<PatPlanDTO>> listByMonth(@RequestParam @DateTimeFormat(iso = DateTimeFormat.ISO.DATE) LocalDate time) {
        YearMonth month = YearMonth.from(time);
        return Result.success(plans.stream().filter(p -> p.getMdate() != null && YearMonth.from(p.getMdate()).equals(month))
                .collect(Collectors.toList()));
    }
}
