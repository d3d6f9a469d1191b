package net;

import app.activity.ServiceConfig;

/**
 * The backend's base URL, ending with '/'; MerchantApi and ApiService append their paths to it.
 */
public class RetrofitUtils {
    public static String API_URL = ServiceConfig.apiUrl;
}
