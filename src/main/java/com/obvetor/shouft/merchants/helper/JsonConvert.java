package com.obvetor.shouft.merchants.helper;

import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 将返回的 JSON 解析为泛型类型：以匿名子类 new JsonConvert&lt;X&gt;(){} 创建，X 从父类的类型参数读取。
 */
public class JsonConvert<T> implements Converter<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return Convert.fromJson(body.charStream(), type);
    }
}
