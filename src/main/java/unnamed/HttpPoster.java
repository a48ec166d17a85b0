/*
 * Posts a byte array to a URL and returns the response body as one string. Any failure, including
 * a malformed URL, yields "", and a non-200 status yields a small JSON text holding the code.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class HttpPoster {

    /** 强制使用tls */
    private static boolean forceTls = false;


    /**
     * 发送Post请求
     *
     * @param url 请求地址
     * @param body 请求数据
     * @return 响应数据
     */
    public static String post(String url, byte[] body) {

        // If parsing fails this stays null, and the null pointer error it then causes inside
        // doPost is caught there, so the result is "".
        URL serverUrl = null;

        try {
            serverUrl = new URL(url);
        } catch (Throwable ex) {
            // pass
        }

        return doPost(serverUrl, body, "application/octet-stream");
    }

    /**
     * 执行post请求
     *
     * @param url 请求地址
     * @param body 请求报文
     * @param contentType 内容类型
     * @return 响应数据
     */
    private static String doPost(URL url, byte[] body, String contentType) {

        String responseString = "";

        try {

            URLConnection urlConnection;
            String requestProtocol = url.getProtocol().toLowerCase();

            if ("https".equals(requestProtocol) && forceTls) {

                // Replaces the process-wide default HTTPS socket factory, not only this
                // connection's, and the request skips any proxy.
                SSLContext tlsSslContext = SSLContext.getInstance("TLS");
                HttpsURLConnection.setDefaultSSLSocketFactory(tlsSslContext.getSocketFactory());

                urlConnection = url.openConnection(Proxy.NO_PROXY);
            } else {
                urlConnection = url.openConnection();
            }

            HttpURLConnection connection = (HttpURLConnection) urlConnection;

            connection.setRequestProperty("Content-Type", contentType);
            // The connection must open within 10 s, and each read must wait no longer than 5 s.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");

            OutputStream outputStream = connection.getOutputStream();

            outputStream.write(body);
            outputStream.flush();

            int responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                // For example, a 404 status returns {"code":404} without reading the body.
                return String.format("{\"code\":%d}", responseCode);
            }

            InputStream inputStream = connection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            StringBuilder stringBuilder = new StringBuilder();

            String currentLine;

            while ((currentLine = bufferedReader.readLine()) != null) {
                // Lines are joined without separators, so any line breaks in the body are lost.
                stringBuilder.append(currentLine);
            }

            inputStream.close();
            outputStream.close();

            responseString = stringBuilder.toString();

        } catch (Throwable ex) {
            // pass
        }

        return responseString;
    }
}
