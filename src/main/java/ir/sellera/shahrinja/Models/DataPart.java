/*
 * Pairs a file name with its bytes for upload. A static reader turns a content Uri into a byte
 * array through the context's ContentResolver.
 */
package ir.sellera.shahrinja.Models;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import unnamed.RequestModel;

public class DataPart implements RequestModel {
    private String fileName;
    private byte[] content;
    private String type;

    /**
     * Reads the stream in 4 KB chunks into a growing buffer until read returns -1, so content of
     * any length is collected; a 10 KB file takes three reads that return data. On IOException the
     * stack trace is printed and an empty array is returned, so an empty result can mean either an
     * empty file or a failed read.
     */
    public static byte[] getByteArrayFromUri(Context context, Uri uri) {
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024 * 4];
            while (true) {
                int len = inputStream.read(buffer);
                if (len == -1) {
                    break;
                }
                byteBuffer.write(buffer, 0, len);
            }
            byte[] byteArray = byteBuffer.toByteArray();
            byteBuffer.close();
            inputStream.close();
            return byteArray;
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    public DataPart() {
    }

    public DataPart(String name, byte[] data) {
        this.fileName = name;
        this.content = data;
    }

    public byte[] getContent() {
        return content;
    }

    public String getFileName() {
        return fileName;
    }

    public String getInfoForShare() {
        return "";
    }

    public String getType() {
        return this.type;
    }

    @Override
    public Map<String, String> toMapString() {
        return null;
    }

    public Map<String, DataPart> toMapDataPart() {
        return null;
    }
}
