/*
 * Sends this app's remote API calls and returns each result through the caller's HttpInfo rather
 * than a return value. Most methods put the current session id into the URL query. GET calls go
 * straight to HttpUtil.getData. POST calls first build a BaseRawInfo envelope: addHeader, then the
 * payload object via setRequest. HttpUtil.setRequestParams turns the envelope into RequestParams
 * for HttpUtil.postData. Every method catches any Exception thrown while building or sending and
 * only prints its stack trace, so the caller gets neither an exception nor a result for that
 * request.
 */
package com.cyvomex.phone_runze.common.http;

import android.graphics.Bitmap;

import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.http.RequestParams;
import com.cyvomex.phone_runze.common.constants.HttpConstants;
import com.cyvomex.phone_runze.setting.model.ImageInfo;
import com.cyjh.util.BitmapUtil;
import com.cyvomex.phone_runze.attestat.model.PersonInfo;
import com.cyvomex.phone_runze.common.app.Global;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.setting.model.ImageInfo;
import com.cyjh.util.BitmapUtil;
import com.cyvomex.phone_runze.common.utils.HttpUtil;
import com.cyvomex.phone_runze.index.view.archives.been.PostDeviceControlParma;
import com.cyvomex.phone_runze.index.view.archives.been.PostDeviceParma;
import com.cyvomex.phone_runze.index.view.archives.been.PostParma;
import com.cyvomex.phone_runze.index.view.archives.been.PostParmas;
import com.cyvomex.phone_runze.setting.model.SignOutInfo;

/**
 * 具体调用HTTP接口的方法封装
 * 中转API的调用
 * 
 */
public class HttpMethods {

    /**
     * Returns the single shared instance. It is created the first time SingletonHolder is loaded,
     * which happens on the first call here. JVM class initialization makes sure it is constructed
     * once, even with concurrent callers.
     */
    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder class for lazy creation: it is not initialized until getInstance reads INSTANCE.
     */
    private static class SingletonHolder {
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    /**
     * 退出登录
     *
     * @param httpInfo
     */

    public void signOut(HttpInfo httpInfo) {
        SignOutInfo signOutInfo = new SignOutInfo();
        // Unlike most calls here, sign-out carries the session id in the JSON body, not in the
        // query string.
        signOutInfo.setSessionId(Constants.getSessionId());
        try {
            BaseRawInfo request = new BaseRawInfo();
            // The header is filled in before the payload is attached, the same envelope order used
            // by every POST in this class.
            request.addHeader();
            request.setRequest(signOutInfo);
            RequestParams requestParams = HttpUtil.setRequestParams(request);
            // The posted URL has no sessionId query parameter; the server gets the session only
            // from the body built above.
            HttpUtil.postData(Global.getApplication(), "https://api.cloudplatform.example/sign_out", httpInfo, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取消息类型
     *
     * @param httpInfo
     */
    public void getMessageType(HttpInfo httpInfo) {
        // The session id is appended to the URL as-is, with no URL encoding.
        String url = "https://api.cloudplatform.example/getMessageType?sessionId=" + Constants.getSessionId();

        try {
            HttpUtil.getData(Global.getApplication(),
                    url, httpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取消息列表
     *
     * @param httpInfo
     * @param messageType
     * @param limit
     * @param skip
     */

    public void getMessageData(HttpInfo httpInfo, int messageType, int limit, int skip) {
        // Paging is passed in the query. For example messageType 2, limit 20, skip 40 produces
        // "...&messageType=2&limit=20&skip=40", meaning up to 20 messages starting after the first
        // 40.
        String url = "https://api.cloudplatform.example/getMessageData?sessionId=" + Constants.getSessionId() + "&messageType=" + messageType + "&limit=" + limit + "&skip=" + skip;
        try {
            HttpUtil.getData(Global.getApplication(), url, httpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设备接口--公司列表
     *
     * @param httpInfo
     * @param search
     * @param skip
     * @param limit
     */

    public void getDeviceList(HttpInfo httpInfo, String search, int skip, int limit) {
        String url;
        try {
            // The session id goes in the query, while the search text and paging go in the POST
            // body.
            url = "https://api.cloudplatform.example/getDeviceCompanyInfo?sessionId=" + Constants.getSessionId();
            BaseRawInfo request = new BaseRawInfo();
            request.addHeader();
            PostDeviceParma info = new PostDeviceParma();
            // The search text is sent as the company name filter, passed through unchanged even
            // when null or empty.
            info.setCompany_name(search);
            info.setSkip(skip);
            info.setLimit(limit);
            request.setRequest(info);
            RequestParams requestParams = HttpUtil.setRequestParams(request);
            HttpUtil.postData(Global.getApplication(),
                    url, httpInfo, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设备控制
     *
     * @param httpInfo
     */

    public void postDeviceControl(HttpInfo httpInfo, int com_id, int dev_id, int company_number, long device_number, int deviceid, String name, float value, String fc, String depositAddress) {
        String url;

        try {
            // Builds a control command. Each argument is copied into one field of
            // PostDeviceControlParma.
            url = "https://api.cloudplatform.example/setDeviceControl?sessionId=" + Constants.getSessionId();
            BaseRawInfo request = new BaseRawInfo();
            request.addHeader();
            PostDeviceControlParma contral = new PostDeviceControlParma();
            contral.setCompany_id(com_id);
            contral.setDevice_id(dev_id);
            contral.setCompany_number(company_number);
            contral.setDevice_number(device_number);
            // The deviceid argument becomes the device template id, while dev_id above becomes the
            // device id.
            contral.setDevice_template_id(deviceid);
            contral.setName(name);
            contral.setValue(value);
            contral.setFc(fc);
            contral.setDepositAddress(depositAddress);
            request.setRequest(contral);
            RequestParams requestParams = HttpUtil.setRequestParams(request);
            HttpUtil.postData(Global.getApplication(), url, httpInfo, requestParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设备列表
     *
     * @param httpInfo
     * @param company_id
     * @param limit
     * @param skip
     */
    public void getDeviceDetailNew(HttpInfo httpInfo, int company_id, int limit, int skip) {

        try {
            // The argument order is limit then skip, and the query follows that order, e.g.
            // company_id=5, limit=10, skip=0 gives "&company_id=5&limit=10&skip=0".
            String url = "https://api.cloudplatform.example/getDeviceCompanyDeviceInfo?sessionId=" + Constants.getSessionId()
                    + "&company_id=" + company_id + "&limit=" + limit + "&skip=" + skip;
            HttpUtil.getData(Global.getApplication(), url, httpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设备详情
     *
     * @param httpInfo
     * @param device_id
     */
    public void getDeviceDetail(HttpInfo httpInfo, String device_id) {

        try {
            // device_id is a String and is placed before sessionId without encoding.
            String url = "https://api.cloudplatform.example/getDeviceInfoDetail?device_id=" + device_id + "&sessionId=" + Constants.getSessionId();
            HttpUtil.getData(Global.getApplication(), url, httpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 报警列表
     *
     * @param httpInfo
     * @param state
     * @param skip
     * @param limit
     */
    public void getAlarmDetail(HttpInfo httpInfo, int state, int skip, int limit) {

        try {
            // ver is always sent as 2. With state 1, skip 0, limit 10 the query ends
            // "&ver=2&state=1&skip=0&limit=10".
            String url = "https://api.cloudplatform.example/getAlarm?&sessionId=" + Constants.getSessionId()
                    + "&ver=2&state=" + state + "&skip=" + skip
                    + "&limit=" + limit;
            HttpUtil.getData(Global.getApplication(), url, httpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 运营中心
     *
     * @param httpInfo
     */
    public void getOperationInfo(HttpInfo httpInfo) {
        String url;
        try {
            url = "https://api.cloudplatform.example/getOperationStatistics?sessionId=" + Constants.getSessionId();
            HttpUtil.getData(Global.getApplication(),
                    url, httpInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 工程图基础
     *
     * @param httpInfo
     * @param search
     * @param skip
     * @param limit
     */

    public void getProjectDrawing(HttpInfo httpInfo, String search, int skip, int limit) {
        String url;

        try {
            // Drawings search: the search text goes into PostParma's name field along with the
            // paging values.
            url = "https://api.cloudplatform.example/getProjectDrawings?sessionId=" + Constants.getSessionId();
            BaseRawInfo baseRawInfo = new BaseRawInfo();
            baseRawInfo.addHeader();
            PostParma postparma = new PostParma();
            postparma.setSeachName(search);
            postparma.setSkip(skip);
            postparma.setLimit(limit);
            baseRawInfo.setRequest(postparma);
            RequestParams requestParams = HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(Global.getApplication(), url, httpInfo, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 应急平台
     *
     * @param httpInfo
     * @param search
     * @param id
     * @param skip
     * @param limit
     */
    public void getEmergencyReport(HttpInfo httpInfo, String search, int id, int skip, int limit) {
        String url;
        try {
            url = "https://api.cloudplatform.example/getEmergencyReport?sessionId=" + Constants.getSessionId();
            BaseRawInfo baseRawInfo = new BaseRawInfo();
            baseRawInfo.addHeader();
            // Uses PostParmas, whose body carries a company-name search and a state. The id
            // argument fills the state field.
            PostParmas postparmas = new PostParmas();
            postparmas.setSeach_company_name(search);
            postparmas.setState(id);
            postparmas.setSkip(skip);
            postparmas.setLimit(limit);
            baseRawInfo.setRequest(postparmas);
            RequestParams requestParams = HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(Global.getApplication(), url, httpInfo, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 巡检数据
     *
     * @param httpInfo
     * @param search
     * @param id
     * @param skip
     * @param limit
     */
    public void getPatrolReport(HttpInfo httpInfo, String search, int id, int skip, int limit) {
        String url;
        try {
            url = "https://api.cloudplatform.example/getInspectionReport?sessionId=" + Constants.getSessionId();
            BaseRawInfo baseRawInfo = new BaseRawInfo();
            baseRawInfo.addHeader();
            // Same body layout as getEmergencyReport; only the endpoint differs.
            PostParmas postparmas = new PostParmas();
            postparmas.setSeach_company_name(search);
            postparmas.setState(id);
            postparmas.setSkip(skip);
            postparmas.setLimit(limit);
            baseRawInfo.setRequest(postparmas);
            RequestParams requestParams = HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(Global.getApplication(), url, httpInfo, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 维保文件
     *
     * @param httpInfo
     * @param search
     * @param id
     * @param skip
     * @param limit
     */
    public void getMaintainInfo(HttpInfo httpInfo, String search, int id, int skip, int limit) {
        String url;
        try {
            url = "https://api.cloudplatform.example/getMaintenanceFile?sessionId=" + Constants.getSessionId();
            BaseRawInfo baseRawInfo = new BaseRawInfo();
            baseRawInfo.addHeader();
            // Body is PostParma with paging and search text only.
            PostParma postparma = new PostParma();
            postparma.setSkip(skip);
            postparma.setLimit(limit);
            postparma.setSeachName(search);
            baseRawInfo.setRequest(postparma);
            RequestParams requestParams = HttpUtil.setRequestParams(baseRawInfo);
            HttpUtil.postData(Global.getApplication(), url, httpInfo, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 工程图详情
     *
     * @param httpInfo
     * @param id
     */

    public void getDrawingDetail(HttpInfo httpInfo, int id) {

        try {
            // The only call in this class with no session id; only the numeric fileId is sent.
            String url = "https://api.cloudplatform.example/getDrawingDetail?&fileId=" + id;
            HttpUtil.getData(Global.getApplication(), url, httpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 个人中心
     *
     * @param httpInfo
     */
    public void getPersonInfo(HttpInfo httpInfo) {
        try {
            String url = "https://api.cloudplatform.example/getPersonInfo?sessionId=" + Constants.getSessionId();
            HttpUtil.getData(Global.getApplication(), url, httpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 项目信息
     *
     * @param httpInfo
     */
    public void getProjectInfo(HttpInfo httpInfo) {
        try {
            String url = "https://api.cloudplatform.example/getProjectInfo?sessionId=" + Constants.getSessionId();
            HttpUtil.getData(Global.getApplication(), url, httpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * 修改个人信息
     * @param httpInfo
     * @param info
     */
    public void postPersonInfo(HttpInfo httpInfo,PersonInfo info){
        // The URL is built outside the try, and the caller's PersonInfo is posted directly as the
        // payload.
        String url = "https://api.cloudplatform.example/modifyPersonInfo?sessionId=" + Constants.getSessionId();
        try {
            BaseRawInfo rawInfo = new BaseRawInfo();
            rawInfo.addHeader();
            rawInfo.setRequest(info);
            RequestParams requestParams = HttpUtil.setRequestParams(rawInfo);
            HttpUtil.postData(Global.getApplication(), url, httpInfo, requestParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads an image. BitmapUtil.convertIconToString turns the bitmap into a string for the JSON
     * body. The file name comes from type, e.g. "PNG" gives "image.png". It posts to
     * HttpConstants.API_IMAGE_UPLOAD_URL with no session id in the URL. A null type throws inside
     * the try, so the exception is only printed and nothing is sent.
     */
    public void uploadfile(HttpInfo httpInfo, Bitmap bitmap, String type) {
        try {
            BaseRawInfo<ImageInfo> rawInfo = new BaseRawInfo<>();
            rawInfo.addHeader();
            ImageInfo info = new ImageInfo();
            info.setFile(BitmapUtil.convertIconToString(bitmap));
            info.setFilename("image." + type.toLowerCase());
            rawInfo.setRequest(info);
            RequestParams requestParams = HttpUtil.setRequestParams(rawInfo);
            HttpUtil.postData(Global.getApplication(), HttpConstants.API_IMAGE_UPLOAD_URL, httpInfo, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
