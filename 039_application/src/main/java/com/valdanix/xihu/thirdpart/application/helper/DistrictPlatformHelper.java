/*
 * Calls a district platform over plain HttpURLConnection. Each request is a form-encoded POST, and
 * the JSON reply is parsed with fastjson. getRequestSecret sends appKey, requestTime and an MD5
 * signature made by sign. getResult sends the caller's parameters and then turns the reply's data
 * field into an instance of the given class. Both methods replace a non-200 status with a small
 * JSON body holding msg and code. Both log and swallow every exception and then return null, with
 * close run in finally to free the reader and connection.
 */
package com.valdanix.xihu.thirdpart.application.helper;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformEventResult;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformReTokenByKeyDTO;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformResult;
import com.valdanix.xihu.thirdpart.api.dto.districtPlatform.DistrictPlatformVideoUrlResult;
import com.valdanix.xihu.thirdpart.application.utils.MD5Utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class DistrictPlatformHelper {

	/**
	 * Returns null when anything throws, such as a bad URL, a connect timeout or an unparsable
	 * reply, so callers must check for null.
	 */
	public static DistrictPlatformResult<DistrictPlatformReTokenByKeyDTO> getRequestSecret(String url, String appKey, String appSecret) {
		DistrictPlatformResult<DistrictPlatformReTokenByKeyDTO> requestSecret = null;
		HttpURLConnection connection = null;
		BufferedReader bf = null;
		try {
			/**
			 * sign = md5(appkey + appsecret + requestTime)
			 */

			String requestTime = "" + System.currentTimeMillis();
			// requestTime is current milliseconds as decimal text; the same string is both sent
			// and signed, so the platform can recompute the signature.
			String sign = sign(appKey, appSecret, requestTime);
			Map<String, String> map = new HashMap();
			map.put("requestTime", requestTime);
			map.put("sign", sign);
			map.put("appKey", appKey);
			URL requestUrl = new URL(url);
			// 打开连接 并强转
			connection = (HttpURLConnection) requestUrl.openConnection();

			connection.setDoOutput(true);// 设置是否写入参数
			connection.setDoInput(true); // 设置是否读取参数
			connection.setRequestMethod("POST");
			connection.setUseCaches(false);
			// The connect attempt gives up after 1000 ms, which lands in the catch and yields
			// null.
			connection.setConnectTimeout(1000);
			connection.setInstanceFollowRedirects(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			connection.connect();
			// 写入参数信息
			DataOutputStream dataout = new DataOutputStream(connection.getOutputStream());
			// 拼接需要的参数
			String paramStr = "";
			if (null != map) {
				// Each pair is written as key=encoded value followed by "&", so {appKey=k} becomes
				// "appKey=k&"; HashMap iteration order is unspecified, so field order varies.
				for (Object key : map.keySet()) {
					String value = map.get(key);
					paramStr += key + "=" + URLEncoder.encode(value, "utf-8") + "&";

				}
			}
			// writeBytes keeps only the low byte of each char; URLEncoder output is ASCII, and so
			// are the fixed key names here.
			dataout.writeBytes(paramStr);
			dataout.flush();
			dataout.close();

			log.info("" + connection.getResponseCode());
			StringBuilder sb = new StringBuilder();
			// Reply lines are joined with no separator, which is harmless for JSON.
			if (HttpURLConnection.HTTP_OK == connection.getResponseCode()) {
                bf = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));
				String line;
				while (null != (line = bf.readLine())) {
					sb.append(line);
				}
			} else {
				// A non-200 status becomes JSON such as {"msg": "访问失败！","code":"500"}, so parsing
				// still yields a result whose code holds the HTTP status.
				sb.append("{\"msg\": \"访问失败！\",\"code\":\"" + (connection.getResponseCode()) + "\"}");
			}
			if (null != bf) {
				bf.close();
			}
			connection.disconnect();
			requestSecret = JSON.parseObject(sb.toString(),
					new TypeReference<DistrictPlatformResult<DistrictPlatformReTokenByKeyDTO>>() {
					});
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		} finally {
			close(bf, connection);
		}

		return requestSecret;
	}

	/**
	 * Values of paramMap must be Strings, since a non-String value throws ClassCastException
	 * (caught, giving null); null values are left out of the body entirely.
	 */
	public static <T> DistrictPlatformEventResult<T> getResult(String urlStr, Map paramMap, Class<T> clazz) {
		DistrictPlatformEventResult<T> requestSecret = null;
		HttpURLConnection connection = null;
		BufferedReader bf = null;
		try {
			URL requestUrl = new URL(urlStr);
			connection = (HttpURLConnection) requestUrl.openConnection();
			connection.setDoOutput(true);// 设置是否写入参数
			connection.setDoInput(true); // 设置是否读取参数
			connection.setRequestMethod("POST");
			connection.setUseCaches(false);
			connection.setInstanceFollowRedirects(true);
			connection.setConnectTimeout(1000);

			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			connection.connect();
			// 写入参数信息
			DataOutputStream dataout = new DataOutputStream(connection.getOutputStream());
			// 拼接需要的参数
			String paramStr = "";
			if (null != paramMap) {
				for (Object key : paramMap.keySet()) {
					// Keys are written as they are, and only values are URL-encoded.
					String value = (String) paramMap.get(key);
					if (null != value) {
						paramStr += key + "=" + URLEncoder.encode(value, "utf-8") + "&";
					}


				}
			}
			dataout.writeBytes(paramStr);
			dataout.flush();
			dataout.close();

			log.info("" + connection.getResponseCode());
			StringBuilder sb = new StringBuilder();
			if (HttpURLConnection.HTTP_OK == connection.getResponseCode()) {
                bf = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));
				String line;
				while (null != (line = bf.readLine())) {
					sb.append(line);
				}

			} else {
				sb.append("{\"msg\": \"访问失败！\",\"code\":\"" + (connection.getResponseCode()) + "\"}");
			}
			if (null != bf) {
				bf.close();
			}
			connection.disconnect();
			log.info("getResult|sb"+sb.toString());
			requestSecret = JSON.parseObject(sb.toString(),
					new TypeReference<DistrictPlatformEventResult<T>>() {
					});
			// T is erased at runtime, so fastjson leaves data as a raw JSON value; this step
			// converts it into clazz.
			if(null!=requestSecret.getData()) {
				if(requestSecret.getData() instanceof String){
					// A data field that arrives as JSON text, such as "{\"url\":\"x\"}", is first
					// parsed into a map, then copied into clazz like an object-valued data field.
					requestSecret.setData( BeanUtil.mapToBean((Map)JSON.parse(requestSecret.getData().toString()),clazz,true));
				}else {
					requestSecret.setData( BeanUtil.mapToBean((Map)requestSecret.getData(),clazz,true));
				}
			}
			log.info("getResult"+requestSecret);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		} finally {
			close(bf, connection);
		}

		return requestSecret;
	}


	public static <T> DistrictPlatformEventResult<T> getResult(StringBuffer sb, Class<T> clazz) {
		DistrictPlatformEventResult<T> requestSecret = null;
		try {
			String s = "{\"data\":\"{\\\"code\\\":\\\"0\\\",\\\"msg\\\":\\\"success\\\",\\\"data\\\":{\\\"url\\\":\\\"http:\\/\\/10.18.254.199:83\\/openUrl\\/w20vryg\\/live.m3u8\\\"}}\"}";
			requestSecret = JSON.parseObject(s,
					new TypeReference<DistrictPlatformEventResult<T>>() {
					});


			log.info(requestSecret.getData().toString());

			log.info("getResult"+requestSecret);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}

		return requestSecret;
	}


	/**
	 * MD5 of appKey, secret and requestTime joined with no separator, so "k", "s", "1" is hashed
	 * as "ks1"; the output format is whatever MD5Utils produces.
	 */
	public static String sign(String appKey, String secret, String requestTime) {

		String signStr = appKey + secret + requestTime;
		return MD5Utils.encoderByMd5(signStr);
	}

	public static void main(String[] args) {

		getResult (new StringBuffer(), DistrictPlatformVideoUrlResult.class);

	}

	/** Closes the reply reader and the connection of a request, whether or not it failed. */
	private static void close(BufferedReader bf, HttpURLConnection connection) {
		// Errors closing the reader are only logged, so the disconnect below still runs.
		if (null != bf) {
			try {
				bf.close();
			} catch (Exception e) {
				log.error(e.getMessage(), e);
			}
		}
		if (null != connection) {
			connection.disconnect();
		}
	}
}
