/*
 * Downloads a URL's body as one string, decoded as UTF-8 unless another encoding is given.
 */
package com.ixdetix.Bus.cn.manage;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpApi {
	public static String getUrlContent(String urlString) {
		return getUrlContent(urlString, "utf-8");
	}

	public static String getUrlContent(String urlString, String encoding) {
		StringBuffer result = new StringBuffer();
		UtilsLog.e(urlString);
		HttpURLConnection conn = null;
		try {
			URL url = new URL(urlString);
			conn = (HttpURLConnection) url.openConnection();
			// 重定向
			HttpURLConnection.setFollowRedirects(true);
			conn.connect();
			InputStream inputStream = conn.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					inputStream, encoding));
			String strRead = null;
		
			// readLine strips line terminators, so the lines are joined with no separator.
			while ((strRead = reader.readLine()) != null) {
				result.append(strRead);
			}
			inputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null) conn.disconnect();
		}
		return result.toString();
	}
}
