/*
 * Asks a remote service at the configured arcgis.fraSurDataSplit address to split surface data
 * from the first day of the current month through today. updateDistribution builds a GET query
 * with f=pjson, startTime and endTime, then sends it with RestTemplate inside a retryer from
 * RetryerUtil. Status 200 counts as success. A failure that escapes the retryer is logged and is
 * not passed on to the caller.
 */
package com.valdanix.xihu.basicinfo.job;

import com.github.rholder.retry.RetryException;
import com.github.rholder.retry.Retryer;
import com.valdanix.xihu.basicinfo.common.util.RetryerUtil;
import com.valdanix.xihu.basicinfo.rpc.dto.geo.JobResult;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component("fractureSurfaceJob")
public class FractureSurfaceJob {
    private static final Logger log = LoggerFactory.getLogger(FractureSurfaceJob.class);

    @Value("${arcgis.fraSurDataSplit}")
    private String fraSurDataSplit;

    @Resource
    private RestTemplate restTemplate;

    public void updateDistribution() {
        log.info("updateDistribution:starting");
        // The callable returns false on a non-200 status and true on 200. How those results and
        // any thrown exception turn into retries is set by RetryerUtil.
        Retryer<Boolean> retryer = RetryerUtil.getRetryer(false, 10, TimeUnit.MILLISECONDS, 3);
        try{
            LocalDate current = LocalDate.now();//当天
            // On the first of the month, start and end are the same date.
            LocalDate zero = LocalDate.now().with(TemporalAdjusters.firstDayOfMonth());//本月第一天

            String currentDateStr = current.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            String zeroDateStr = zero.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));

            retryer.call(() -> {
                //链接url
                StringBuilder fullUrl = new StringBuilder(fraSurDataSplit);
                fullUrl.append("?");
                fullUrl.append("f").append("=").append("pjson").append("&");
                fullUrl.append("startTime").append("=").append(zeroDateStr).append("&");
                fullUrl.append("endTime").append("=").append(currentDateStr).append("&");
                // Cuts the trailing '&', giving base?f=pjson&startTime=<first
                // day>&endTime=<today>.
                String queryUrl = fullUrl.substring(0, fullUrl.length() - 1);
                log.error(queryUrl);
                //划分面的接口请求
                ResponseEntity<JobResult> r = restTemplate.getForEntity(queryUrl, JobResult.class);
                // Any status other than 200 returns false without reading the body.
                if (r.getStatusCodeValue() != 200) {
                    return false;
                }else {
                    log.info(r.getBody().toString());
                    log.info("updateDistribution:successed");
                    return true;
                }
            });
        }catch (ExecutionException|RetryException e) {
            log.error(e.getMessage(), e);
        }

    }
}
