/*
 * Carries one network request's outcome: the raw response or exception, its parsed data, code and
 * desc, and the callback.
 */
package com.bx.adsdk.bean;

import com.bx.adsdk.RequestCallback;

public class ResponsBean {
    //网络请求异常
    public Exception mException;
    //网络请求得到的结果
    public String responsStr;

    //DATA中的数据Json
    public String data;
    //DATA中的数据code
    public String code;
    //DATA中的数据desc
    public String desc;

    public RequestCallback mCallback;
}
