/*
 * Fetches the current weather warnings from a configured JSON url and maps each entry into a
 * WeatherEarlyWarningDTO. The reply is read as a raw list of maps, one per warning. Text fields
 * default to empty strings, and time fields are parsed with the pattern yyyy-MM-dd HH:mm:ss or
 * left null when absent.
 */
package com.valdanix.xihu.thirdpart.application.rpc;

import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.WeatherEarlyWarningDTO;
import com.valdanix.xihu.thirdpart.api.exceptions.UnifiedException;
import com.valdanix.xihu.thirdpart.api.rpc.WeatherEarlyWarningApi;

import javax.annotation.Resource;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

@Slf4j
@RestController
@RequestMapping("feign/weatherEarlyWarning")
public class WeatherEarlyWarningApiImpl implements WeatherEarlyWarningApi {

    @Resource(name = "restTemplate")
    private RestTemplate restTemplate;

    /**
     * Falls back to a built-in address when the property is not set.
     */
    @Value("${weatherEarlyWarning.url:http://www.hzqx.com/hztq/data/warn/qxyj.json}")
    private String url;

    @GetMapping("getAll")
    public Result<List<WeatherEarlyWarningDTO>> getAll() {
        // Errors thrown by getForEntity itself happen before the try block, so they propagate
        // without being converted.
        ResponseEntity<List> responseEntity = restTemplate.getForEntity(url,
                List.class);
        if (responseEntity != null) {
            try {
                @SuppressWarnings(value = "unchecked")
                List<Map<String, Object>> weatherResult = responseEntity.getBody();
                List<WeatherEarlyWarningDTO> dtos = new ArrayList<>();
                // A null or empty body gives an empty list, not an error.
                if (!CollectionUtils.isEmpty(weatherResult)) {
                    weatherResult.forEach(t -> {
                        WeatherEarlyWarningDTO dto = new WeatherEarlyWarningDTO();
                        dto.setCode(t.get("code") != null ? t.get("code") : "");
                        // Keys are read exactly as the service spells them, including the
                        // capitalised Ltime and UnTime. A time that does not match the pattern,
                        // such as one missing seconds, throws and the whole call fails.
                        dto.setDate(t.get("date") != null ?
                                LocalDateTime.parse((String) t.get("date"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) :
                                null);
                        dto.setDefence(t.get("defence") != null ? t.get("defence") : "");
                        dto.setLtime(t.get("Ltime") != null ?
                                LocalDateTime.parse(((String) t.get("Ltime")), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) :
                                null);
                        dto.setSubscriber(t.get("subscriber") != null ? t.get("subscriber") : "");
                        dto.setText(t.get("text") != null ? t.get("text") : "");
                        dto.setTitle(t.get("title") != null ? t.get("title") : "");
                        dto.setUnTime(t.get("UnTime") != null ?
                                LocalDateTime.parse(((String) t.get("UnTime")), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) :
                                null);
                        dtos.add(dto);
                    });
                }
                return Result.success(dtos);
            } catch (Exception e) {
                throw new UnifiedException("调用获取气象数据接口失败！");
            }
        }
        // Reached only when the response entity is null.
        throw new UnifiedException("调用获取气象数据接口失败！");
    }
}
