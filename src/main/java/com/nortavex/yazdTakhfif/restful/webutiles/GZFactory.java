/*
 * Converts between UTF-8 strings and Base64-encoded zlib deflate data, between bitmaps and Base64
 * text, and writes Base64 text to an app-private file. compressPackage and decompressPackage are
 * inverses. Both return an empty string for null or empty input and null after a logged failure.
 * For example, decompressPackage(compressPackage("abc")) gives back "abc".
 */
package com.nortavex.yazdTakhfif.restful.webutiles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class GZFactory {


    public static String compressPackage(String data) {
        String retStr = null;
        if(data == null || data.equals("")) return "";
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        DeflaterOutputStream deflater;
        try {
            deflater = new DeflaterOutputStream(compressed);
            deflater.write(data.getBytes("UTF-8"));
            // close() finishes the deflate stream; reading compressed before it would give
            // truncated output.
            deflater.close();
            // Base64.DEFAULT inserts line breaks into long output, which decoding with DEFAULT
            // accepts.
            retStr = Base64.encodeToString(compressed.toByteArray() , Base64.DEFAULT);

        }catch (UnsupportedEncodingException ex) {
            Log.i("GZFACTORY CMP ERR:","Unsupport Unicode exception");
            ex.printStackTrace();
        }catch (IOException ex) {
            Log.i("GZFACTORY CMP ERR:","IOException");
            ex.printStackTrace();
        }
        return retStr;


    }

    public static String decompressPackage(String data) {
        String retStr = null;
        if(data == null || data.equals("")) return "";
        byte[] strSrc;
        try{
            // Malformed Base64 throws IllegalArgumentException, which is caught here and answered
            // with null.
            strSrc = Base64.decode(data, Base64.DEFAULT);

        }catch(Exception ex)
        {
            System.err.print(ex.getMessage());
            return retStr;
        }

        // Input is decoded as UTF-8, the charset used when compressing.
        ByteArrayInputStream inPutStream = new ByteArrayInputStream(strSrc);
        InflaterInputStream inflater = new InflaterInputStream(inPutStream);
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        int byt ;

        try {
            // Reads one byte at a time until end of stream. A corrupt deflate stream throws
            // ZipException, a subclass of IOException, so it also ends in null.
            while((byt = inflater.read()) != -1)
                output.write(byt);
            inflater.close();

            retStr = new String(output.toByteArray(),"UTF-8");

        }
        catch(IOException ex)
        {
            Log.i("GZFACTORY DCMP ERR:","IOException");
            ex.printStackTrace();
        }

        return retStr;
    }

    /**
     * NO_WRAP gives a single-line string; quality is passed to Bitmap.compress and ignored by
     * lossless formats such as PNG.
     */
    public static final String bitmapToBase64(Bitmap bitmap , Bitmap.CompressFormat compressFormat , int quality ){
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(compressFormat, quality, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String encoded = Base64.encodeToString(byteArray, Base64.NO_WRAP );
        return encoded ;
    }

    public static final Bitmap base64ToBitmap(String base64Pic){

        byte[] decodedByte = Base64.decode(base64Pic, Base64.NO_WRAP);
       // Returns null when the decoded bytes aren't an image BitmapFactory can read.
       return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    /**
     * MODE_PRIVATE overwrites any existing file; a failure is only logged, and the file is closed
     * either way.
     */
    public  static void writeBase64ToInternalFile(Context mContext , String fileName , String base64String ){
        // The writer uses the platform default charset, which is UTF-8 on Android; Base64 text is
        // ASCII, so it is stored byte for byte.
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(mContext.openFileOutput(fileName, Context.MODE_PRIVATE))) {
            outputStreamWriter.write(base64String);
        }
        catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

}
