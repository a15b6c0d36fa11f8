/*
 * Turns a Retrofit response body into the target type, after first checking it for the 40101 token
 * code. The body is read into a string, logged and parsed as ResponseEntity. On 40101, the stored
 * login info decides which token exception is thrown. Otherwise the string is read again through
 * the type adapter and the body is closed.
 */
package com.evvovik.strategy.libmvp.converter;

import android.text.TextUtils;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.android.stock.util.Logger;
import com.evvovik.strategy.libmvp.exception.TokenInvalidException;
import com.evvovik.strategy.libmvp.exception.TokenNotExistException;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, Object> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
	    this.gson = gson;
	    this.adapter = adapter;
	}

    @Override public T convert(ResponseBody value) throws IOException {
	    // string() consumes the body, so the rest of the method works from this copy rather than
	    // the stream.
	    String response = value.string();
        Logger.d(GsonResponseBodyConverter.class.getName(), response);
        ResponseEntity tokenEntity = gson.fromJson(response, ResponseEntity.class);
        // 40101：token失效，根据是否保存过登录信息区分不存在与已失效
        if(tokenEntity != null && tokenEntity.getCode() == 40101) {
            String loginJson = AppUserPreferenceUtil.getObject("KEY_LOGIN_INFO", String.class);
            if (TextUtils.isEmpty(loginJson)) {
                value.close();
                throw new TokenNotExistException();
            } else {
                value.close();
                throw new TokenInvalidException();
            }
        }
	    MediaType mediaType = value.contentType();
	    // The string is re-encoded with the charset named in Content-Type, or
	    // GsonRequestBodyConverter.UTF_8 when there is none, and decoded with that same charset.
	    Charset charset = mediaType != null ? mediaType.charset(GsonRequestBodyConverter.UTF_8) : GsonRequestBodyConverter.UTF_8;
	    ByteArrayInputStream bais = new ByteArrayInputStream(response.getBytes(charset));
	    InputStreamReader isr = new InputStreamReader(bais, charset);
	    JsonReader jsonReader = gson.newJsonReader(isr);
	    // The finally closes the body whether or not the adapter throws.
	    try {
	      return adapter.read(jsonReader);
        } finally {
	      value.close();
	    }
	}
}
