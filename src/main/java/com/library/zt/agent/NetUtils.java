/*
 * Reads the device's network state and a local IP address. Both status checks go through
 * activeNetwork, which turns a null context or a missing connectivity service into null, so
 * callers see "not connected" instead of an exception. getIpAddress does not use its context: it
 * walks the network interfaces directly and does not depend on which network is active.
 */
package com.library.zt.agent;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 网络状态：是否联网、网络类型与本机 IP
 */
public class NetUtils {

    /**
     * Only static helpers, so there are no instances.
     */
    private NetUtils() {
    }

    /**
     * Returns null for a null context or an unavailable service, and otherwise returns the
     * system's active network info, which is itself null with no network.
     */
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * 0 表示无网络，-1 表示 WIFI（或有线），其余为移动网络代数（2、3、4、5）
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that is present but not connected counts as none, giving 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any type other than TYPE_MOBILE gives -1, so ethernet falls here as well as Wi-Fi.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return -1;
        }
        // The mobile subtype picks the generation: the 2G technologies listed give 2, LTE and
        // IWLAN give 4, NR gives 5, and every other subtype falls to 3, including UMTS and unknown
        // values.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            default:
                return 3;
        }
    }

    /**
     * 本机第一个非回环 IPv4 地址，没有时为空
     */
    public static String getIpAddress(Context context) {
        // Any exception in the walk is printed and the method returns null.
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces may return null when the device has no interfaces, so the loop
            // checks for it.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // Loopback and IPv6 addresses are skipped. The first match in enumeration
                    // order wins, so with several interfaces up the result depends on their order.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no address matched or after an exception.
        return null;
    }
}
