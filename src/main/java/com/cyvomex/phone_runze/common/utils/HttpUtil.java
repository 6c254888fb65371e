/*
 * Sends GET and POST requests through xUtils HttpUtils and turns JSON replies into CodeWrapper
 * objects. Each HttpInfo carries its HttpUtils, its callback and the handler of its last request;
 * sending cancels a handler still held, stores the new one and, when the context is a BaseHelper,
 * hands the HttpInfo to it. The dataSwitch methods parse a reply into a CodeWrapper and then
 * replace its data with an object or an ArrayList of the given class, decrypting it first when
 * isDec is true. setRequestParams serializes a BaseRawInfo with Gson into a JSON body, and md5
 * turns a digest of a string into lowercase hex.
 */
package com.cyvomex.phone_runze.common.utils;

import android.content.Context;

import com.cyjh.util.DesUtil;
import com.google.gson.Gson;
import com.beltato.core.basecontent.helper.BaseHelper;
import com.beltato.core.basecontent.helper.HttpInfo;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.cyvomex.phone_runze.common.model.BaseRawInfo;
import com.cyvomex.phone_runze.common.model.CodeWrapper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.apache.http.entity.StringEntity;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.JavaType;

public class HttpUtil {
	
   private static void httpByGet(Context context,HttpInfo httpInfo,String url){
		
	   	// Empties the class-wide HttpUtils cache before each request.
	   	HttpUtils.sHttpCache.clear();
    	// A handler still held here belongs to an earlier request sent with this HttpInfo, which
    	// is cancelled before the new one goes out; the cache expiry on this HttpUtils is then set
    	// to 10*1000 milliseconds, ten seconds.
    	if (httpInfo.getmHttpHandler() != null) {
    		
    		httpInfo.getmHttpHandler().cancel();
    		httpInfo.setmHttpHandler(null);
    		
    		httpInfo.getmHttpUtils().configCurrentHttpCacheExpiry(10*1000);
    	}
		// The new handler replaces the old one, so the next call with this HttpInfo can cancel
		// this request in turn.
		HttpHandler handler = httpInfo.getmHttpUtils().send(HttpRequest.HttpMethod.GET,url, httpInfo.getmRequestCallBack());
    	httpInfo.setmHttpHandler(handler);
    	// only a screen that keeps its requests can cancel them when it closes; others (login, settings) run them unmanaged
    	if (context instanceof BaseHelper) {
    		((BaseHelper) context).addHttp(httpInfo);
    	}
    }
	
    /**
     * Same cancel-and-replace steps as httpByGet, but the request is a POST carrying
     * requestParams.
     */
    public static void httpByPost(Context context,HttpInfo httpInfo,RequestParams requestParams,String url){
		
	   	 HttpUtils.sHttpCache.clear();
	    	if (httpInfo.getmHttpHandler() != null) {
	    		
	    		httpInfo.getmHttpHandler().cancel();
	    		httpInfo.setmHttpHandler(null);
	    		
	    		httpInfo.getmHttpUtils().configCurrentHttpCacheExpiry(10*1000);
	    	}
			HttpHandler handler = httpInfo.getmHttpUtils().send(HttpRequest.HttpMethod.POST,url,requestParams,httpInfo.getmRequestCallBack());
	    	httpInfo.setmHttpHandler(handler);
	    	if (context instanceof BaseHelper) {
	    		((BaseHelper) context).addHttp(httpInfo);
	    	}
	 }
    
    @SuppressWarnings("unchecked")
	public static CodeWrapper dataSwitch(String data,Class<?> cls){
    	if(data==null||data.equals("")){
    		return null;
    	}else{
    		ObjectMapper mapper = new ObjectMapper();
    		CodeWrapper codeWrapper=null;
			try {
			  codeWrapper = mapper.readValue(data.getBytes(), CodeWrapper.class);
			  // An empty JSON object in data arrives as an empty LinkedHashMap and is set to null
			  // before conversion.
			  if(codeWrapper.getData() instanceof LinkedHashMap){
				 if(((LinkedHashMap)codeWrapper.getData()).size()==0){
					 codeWrapper.setData(null);
				 }
			  }
			  // The setting changes only after the wrapper has been read, so it affects only the
			  // mapping of data to cls, where extra fields are then ignored.
			  mapper.getDeserializationConfig().set(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			  // With isDec the data is taken as Base64 DES ciphertext, decrypted and parsed as
			  // JSON into cls; otherwise the already parsed data is converted to cls directly.
			  if(codeWrapper.isDec()) {
				  codeWrapper.setData(mapper.readValue(DESUtil.decode(codeWrapper.getData().toString()).getBytes(), cls));
			  }else {
				  codeWrapper.setData(mapper.convertValue(codeWrapper.getData(), cls));   //原始数据
			  }
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		  return codeWrapper;
    	}
    }

    @SuppressWarnings("unchecked")
	public static CodeWrapper dataSwitchList(String data,Class<?> cls){
    	
    	if(data==null||data.equals("")){
			return null;
		}else{
			ObjectMapper mapper = new ObjectMapper();
	    	CodeWrapper codeWrapper=null;
			try {
			  codeWrapper = mapper.readValue(data.getBytes(), CodeWrapper.class);
			  mapper.getDeserializationConfig().set(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			  // For data holding a JSON array of two objects, the result is an ArrayList holding
			  // two instances of cls.
			  JavaType javaType = mapper.getTypeFactory().constructParametricType(ArrayList.class, cls);
			  if(codeWrapper.isDec()) {
				  codeWrapper.setData(mapper.readValue(DESUtil.decode(codeWrapper.getData().toString()).getBytes(), javaType));
			  }else {
				  codeWrapper.setData(mapper.convertValue(codeWrapper.getData(), javaType));
			  }
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		  return codeWrapper;
    	  }
    }

	/**
	 * Same as dataSwitchList except that encrypted data is decrypted with DesUtil from
	 * com.cyjh.util instead of this package's DESUtil.
	 */
	public static CodeWrapper dataSwitchList2(String data,Class<?> cls){
		if(data==null||data.equals("")){
			return null;
		}else {
			ObjectMapper mapper = new ObjectMapper();
			CodeWrapper codeWrapper=null;
			try{
				codeWrapper = mapper.readValue(data.getBytes(), CodeWrapper.class);
				mapper.getDeserializationConfig().set(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
				JavaType javaType = mapper.getTypeFactory().constructParametricType(ArrayList.class, cls);
				if(codeWrapper.isDec()) {
					codeWrapper.setData(mapper.readValue(DesUtil.decode(codeWrapper.getData().toString()).getBytes(), javaType));
				}else {
					codeWrapper.setData(mapper.convertValue(codeWrapper.getData(), javaType));
				}
			}catch (JsonParseException e){
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return codeWrapper;
		}
	}
	
	
    /**
     * A null or empty url returns at once: nothing is sent, the callback is not called and
     * httpInfo keeps its old handler.
     */
    public static void getData(Context context,String url,HttpInfo httpInfo){
		if(url==null||url.equals("")){
			return;
		}else{
			httpByGet(context,httpInfo,url);
		}
	}
    
    /**
     * Same empty-url check as getData before posting params.
     */
    public static void postData(Context context,String url,HttpInfo httpInfo,final RequestParams params){
		if(url==null||url.equals("")){
			return;
		}else{
			httpByPost(context,httpInfo,params,url);	
		}
	}
    
    
    /**
     * The whole BaseRawInfo, header and request together, becomes a UTF-8 JSON body with a JSON
     * Content-type header; if the encoding is rejected, the params come back with neither body nor
     * header.
     */
    public static RequestParams setRequestParams(BaseRawInfo baseRawInfo){
		RequestParams params = new RequestParams();
		try {
			  String contents = new Gson().toJson(baseRawInfo);
			  StringEntity entity = new StringEntity(contents,"utf-8");
			  params.setBodyEntity(entity);
			  params.setHeader("Content-type", "application/json");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return params;	
	}

    /**
     * A lowercase table, so the hex output of md5 is lowercase.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 对字符串做摘要(小写字母+数字)
     *
     * @param s 传入要加密的字符串
     * @return 摘要的十六进制字符串
     */
    public static String md5(String s) {
        try {
            // getBytes uses the platform default charset, so the digest is of those bytes.
            byte[] btInput = s.getBytes();
            // 获得摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得密文
            byte[] md = mdInst.digest();
            // 把密文转换成十六进制的字符串形式
            int j = md.length;
            // Each digest byte becomes two hex characters, high half first: for 0x3A, 0x3A >>> 4 &
            // 0xf is 3 and 0x3A & 0xf is 10, giving "3a". The & 0xf also drops the sign bits a
            // negative byte gains when widened to int, so 0xF0 gives "f0".
            char[] str = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
