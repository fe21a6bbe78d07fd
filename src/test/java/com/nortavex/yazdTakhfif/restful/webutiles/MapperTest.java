/*
 * Checks Mapper's two ways of reading a compressed JSON package: into a ResponseTemplate whose
 * result is typed as LoginResponse, and straight into a bean. Fields the beans lack, at the top
 * level and inside result, are skipped rather than failing the read, and input that does not
 * unpack gives null.
 */
package com.nortavex.yazdTakhfif.restful.webutiles;

import com.nortavex.yazdTakhfif.beans.Response.LoginResponse;
import com.nortavex.yazdTakhfif.restful.templates.ResponseTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MapperTest {

    @Test
    public void theTemplatesResultHasTheGivenTypeAndUnknownFieldsAreIgnored() throws Exception {
        String json = "{\"status\":1,\"message\":\"ورود\",\"extra\":[1],"
                + "\"result\":{\"userId\":7,\"userName\":\"reza\",\"salt\":\"s1\",\"avatar\":{\"x\":1}}}";
        // Passing LoginResponse besides the template class makes result a LoginResponse, which the
        // cast below relies on.
        ResponseTemplate<?> template = (ResponseTemplate<?>) Mapper.createDecompressedJsonBeanUsingTemplate(
                GZFactory.compressPackage(json), ResponseTemplate.class, LoginResponse.class);
        assertEquals(1, template.getStatus());
        assertEquals("ورود", template.getMessage());
        LoginResponse result = (LoginResponse) template.getResult();
        assertEquals(7, result.getUserId());
        assertEquals("reza", result.getUserName());
        assertEquals("s1", result.getSalt());

        LoginResponse plain = Mapper.createDecompressedJsonBean(GZFactory.compressPackage(
                "{\"userId\":3,\"unknown\":true}"), LoginResponse.class);
        assertEquals(3, plain.getUserId());
        // Text that is no package gives null instead of an exception.
        assertNull(Mapper.createDecompressedJsonBean("garbage", LoginResponse.class));
    }
}
