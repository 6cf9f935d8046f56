/*
 * Looks up the weather for one day from a configured weather service and returns the first entry
 * of its result. The endpoint builds a query string from the configured url, sends it through the
 * shared RestTemplate bean, and unwraps the JSON reply in two steps: first the outer object, then
 * its result field as a list.
 */
package com.valdanix.xihu.thirdpart.application.rpc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.valdanix.xihu.common.api.Result;
import com.valdanix.xihu.thirdpart.api.dto.WeatherByTimeDTO;
import com.valdanix.xihu.thirdpart.api.exceptions.UnifiedException;
import com.valdanix.xihu.thirdpart.api.rpc.WeatherConditionApi;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

@RestController
@RequestMapping("feign/weatherCondition")
public class WeatherConditionApiImpl implements WeatherConditionApi {

    @Resource(name = "restTemplate")
    private RestTemplate restTemplate;

    @Value("${weatherByDate.url}")
    private String weatherByDateUrl;

    @Override
    @GetMapping("history")
    public Result<WeatherByTimeDTO> history(@RequestParam String time) {
        // Only the first ten characters of time are used as the date, so time must have at least
        // ten characters or substring throws. The date, appkey, sign and format parameters are
        // joined with '&' directly onto the configured url.
        String url = weatherByDateUrl+ "&date=" + time.substring(0, 10) + "&appkey=YOUR_APP_KEY&sign=YOUR_SIGN" +
                "&format=json";
        ResponseEntity<String> exchange = null;
        try {
             // Any failure of the call, not only a timeout, is reported as the same
             // UnifiedException.
             exchange = restTemplate.exchange(url, HttpMethod.GET, null, String.class);
        }catch (Exception e){
            throw new UnifiedException("天气预报接口超时");
        }

        String body = exchange.getBody();
        WeatherByTimeDTO weatherByTimeDTO = new WeatherByTimeDTO();
        if(body != null){
            // The body must parse to a JSON object for this cast to hold.
            JSONObject w = (JSONObject) JSON.parse(body);
            String result = w.getString("result");
            if(!StringUtils.isEmpty(result)){
                List<WeatherByTimeDTO> forecastList = JSON.parseObject(result,new TypeReference<List<WeatherByTimeDTO>>(){});
                if (!CollectionUtils.isEmpty(forecastList)) {
                    // Only the first forecast is kept. With no body, no result, or an empty list,
                    // an empty DTO is returned instead of an error.
                    weatherByTimeDTO = forecastList.get(0);
                }
            }
        }
        return Result.success(weatherByTimeDTO);
    }
}
