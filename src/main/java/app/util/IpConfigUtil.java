package app.util;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * 设备 IP 获取方式
 */
public class IpConfigUtil {

    /** 可以在本机读到 IP */
    public static final int MODE_LOCAL = 1;

    /** 本机读不到 IP，需由调用方获取公网 IP */
    public static final int MODE_PUBLIC = 2;

    /**
     * IP 获取方式：本机有非回环 IPv4 地址时为 1，否则为 2
     */
    public static int getIpMode(Context context) {
        return getConfiguredIp(context).isEmpty() ? MODE_PUBLIC : MODE_LOCAL;
    }

    /**
     * 本机 IPv4 地址（第一个已启用、非回环、非链路本地的地址）；没有时返回 ""
     */
    public static String getConfiguredIp(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return "";
            }
            for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()
                            && !address.isLinkLocalAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | RuntimeException e) {
            LogUtils.logDebug("读取本机IP失败：" + e);
        }
        return "";
    }

    /** 同 {@link #getConfiguredIp(Context)} */
    public static String getCachedIp(Context context) {
        return getConfiguredIp(context);
    }
}
