/*
 * Feeds JSON bodies through the package's own GsonConverterFactory and checks how it handles code
 * 40101 depending on the login saved under "KEY_LOGIN_INFO": with none saved it throws
 * TokenNotExistException, and with one saved it throws TokenInvalidException. Other codes are
 * parsed into ResponseEntity<List<String>>, and the body's declared charset is honoured.
 */
package com.evvovik.strategy.libmvp.converter;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.netlayer.api.ResponseEntity;
import com.evvovik.strategy.libmvp.exception.TokenInvalidException;
import com.evvovik.strategy.libmvp.exception.TokenNotExistException;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import static org.junit.Assert.assertEquals;

/** The response converter's token check: 40101 with and without a saved login, and a normal body. */
@RunWith(RobolectricTestRunner.class)
public class TokenConverterTest {
    @SuppressWarnings("unchecked")
    private Object convert(String json) throws Exception {
        return convert("application/json", json);
    }

    /**
     * GsonConverterFactory is not imported, so it resolves to the class in this converter package,
     * not Retrofit's. A new converter is built on each call, with a null Retrofit.
     */
    private Object convert(String type, String json) throws Exception {
        Converter<ResponseBody, ?> c = GsonConverterFactory.create().responseBodyConverter(
                new TypeToken<ResponseEntity<List<String>>>() {}.getType(), new Annotation[0], null);
        // ResponseBody.create encodes the string in the media type's charset, so with GBK the
        // bytes are GBK and the converter must decode them with the declared charset to get the
        // text back.
        return c.convert(ResponseBody.create(MediaType.parse(type), json));
    }

    @Test(expected = TokenNotExistException.class)
    public void invalidTokenWithoutSavedLoginMeansNoToken() throws Exception {
        AppUserPreferenceUtil.putObject("KEY_LOGIN_INFO", "");
        convert("{\"code\":40101,\"msg\":\"expired\"}");
    }

    @Test(expected = TokenInvalidException.class)
    public void invalidTokenWithSavedLoginAsksForRenewal() throws Exception {
        AppUserPreferenceUtil.putObject("KEY_LOGIN_INFO", "{\"mobile\":\"13800000000\",\"loginFlag\":0}");
        // Here the code is sent as the string "40101", while the previous test sends it as a
        // number, so both forms must be treated as the same code.
        convert("{\"code\":\"40101\",\"msg\":\"expired\"}");
    }

    @Test
    public void otherCodesAreReadIntoTheDeclaredType() throws Exception {
        AppUserPreferenceUtil.putObject("KEY_LOGIN_INFO", "");
        ResponseEntity<List<String>> e = (ResponseEntity<List<String>>) convert("{\"code\":0,\"data\":[\"a\",\"b\"]}");
        assertEquals(2, e.getData().size());
    }

    @Test
    public void aBodyInTheDeclaredCharsetKeepsItsText() throws Exception {
        AppUserPreferenceUtil.putObject("KEY_LOGIN_INFO", "");
        ResponseEntity<List<String>> e = (ResponseEntity<List<String>>) convert("application/json; charset=GBK", "{\"code\":0,\"data\":[\"贵州茅台\"]}");
        assertEquals("贵州茅台", e.getData().get(0));
    }
}
