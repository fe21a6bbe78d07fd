/*
 * Round-trips Persian JSON through GZFactory, then unpacks the packed form by hand with the JDK to
 * pin the wire format, and finally checks the empty, null and unreadable cases.
 */
package com.nortavex.yazdTakhfif.restful.webutiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.InflaterInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class GZFactoryTest {

    @Test
    public void persianTextRoundTripsInTheServersFormat() throws Exception {
        String text = "{\"message\":\"کد بازیابی رمز عبور برای شما ارسال شد ۱۲۳\"}";
        String packed = GZFactory.compressPackage(text);
        assertEquals(text, GZFactory.decompressPackage(packed));
        // what the server does with it: MIME Base64, zlib inflate, UTF-8
        byte[] raw = new InflaterInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(packed))).readAllBytes();
        assertEquals(text, new String(raw, StandardCharsets.UTF_8));

        // Empty text packs to empty text, null unpacks to empty text, and a string that does not
        // unpack gives null rather than throwing.
        assertEquals("", GZFactory.compressPackage(""));
        assertEquals("", GZFactory.decompressPackage(null));
        assertNull(GZFactory.decompressPackage("bm90IHpsaWI="));
    }
}
