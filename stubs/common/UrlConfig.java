/* Stand-in for the Tencent face-verification SDK's service addresses (not served): the addresses only label the requests; the request stand-ins answer without a network. */
package common;

import http.HttpRequest;

public final class UrlConfig {
    private static final HttpRequest CLIENT = new HttpRequest();

    private UrlConfig() {
    }

    public static HttpRequest getHttpClient() {
        return CLIENT;
    }

    public static String getHost() {
        return "https://kyc1.qcloud.com";
    }

    public static String getLoginPath(boolean encrypted) {
        return encrypted ? "/api/server/willLogin/enc" : "/api/server/willLogin";
    }

    public static String getUploadVideoPath() {
        return "/api/server/uploadWillVideo";
    }

    public static String getWillResultPath(boolean encrypted) {
        return encrypted ? "/api/server/getWillResult/enc" : "/api/server/getWillResult";
    }
}
