/*
 * Static file, network and hashing helpers for hot web packages. download probes the length with
 * OkHttp, then requests the body through HttpURLConnection with a Range header when the length is
 * known. It resumes or rewrites through RandomAccessFile and compares the file's MD5 with a
 * decrypted expected value. It then unzips into a folder named like the zip without its extension
 * and deletes the zip. Text readers join lines without separators, and most errors are printed and
 * turned into null, 0 or partial results.
 */
package com.alritec.commonlib.utils.hoturl;

import android.text.TextUtils;
import android.util.Log;

import com.alritec.commonlib.http.HttpUtils;
import com.alritec.commonlib.utils.AESUtils;
import com.alritec.commonlib.utils.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class IOUtils {

    /**
     * Used with lastIndexOf, which matches it literally, not as a regex.
     */
    private final static String SPLIT = ".";

    /**
     * Returns 0 when no partial file exists, so the download starts from the beginning.
     */
    protected static long getFileLength(String getZipPath) {
        File file = new File(getZipPath);
        if (file.exists()) {
            return file.length();
        }
        return 0;
    }




    /**
     * path is an extraction folder, and a remaining "<path>.zip" marks an extraction that never
     * finished.
     */
    protected static boolean isUnZipStatus(String path) {
        File file = new File(path+".zip");
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Returns null when the file is missing, and partial text when reading fails midway.
     */
    protected static String readContentFromFile(String path) {
        File file = new File(path);
        String result = null;
        try {
            result = readFileContentFromStream(new FileReader(file));
        } catch (FileNotFoundException e) {
        }
        return result;

    }

    /**
     * Any exception gives null, including an error status that makes getInputStream throw.
     */
    protected static String readContentFromNet(String domain) {
        String result;
        try {
            URL url = new URL(HttpUtils.vertifyUrl(domain));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(
                    "GET");
            connection.setDoInput(true);
            InputStream inputStream = connection.getInputStream();
            result = readFileContentFromStream(new InputStreamReader(inputStream));
        } catch (Exception e) {
            return null;
        }
        return result;
    }

    /**
     * Returns the text read before an IOException. The reader is closed on both the normal and the
     * error path.
     */
    protected static String readFileContentFromStream(Reader fileReader) {
        StringBuffer stringBuffer = new StringBuffer();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(fileReader);
            String tempString;
            while ((tempString = bufferedReader.readLine()) != null) {
                stringBuffer.append(tempString);
            }
            bufferedReader.close();
            return stringBuffer.toString();
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return stringBuffer.toString();
    }

    /**
     * 断点续传下载, 校验MD5后解压
     *
     * @param finalUrl       下载地址
     * @param finalStart     开始位置
     * @param finalLocalPath 本地zip路径
     * @param hotMd5         加密后的MD5
     * @return 0 下载失败, 1 校验或解压失败, 2 成功
     */
    protected static Integer download(String finalUrl, long finalStart, String finalLocalPath,String hotMd5) {

        HttpURLConnection urlConnection = null;
        RandomAccessFile randomAccessFile = null;
        // Probed with a separate GET whose body is closed at once. The result is 0 on failure and
        // may be -1 when the server sends no length.
        long contentLength = getContentLength(finalUrl);
        int status = 0;
        Log.e("weburlmanager","开始下载"+finalLocalPath+" --- "+contentLength);
        try {
            URL url = new URL(finalUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);
            long starPos=finalStart;
            // The offset is kept only within 0 to contentLength - 1. Example: a 500-byte partial
            // file of a 2000-byte package resumes at 500. A 2000-byte file, or an unknown length
            // of 0 or -1, restarts at 0.
            if (!(finalStart>=0&&finalStart<contentLength)) {
                starPos=0;
            }
            if (contentLength > 0) {
                urlConnection.setRequestProperty("Range", "bytes=" + starPos + "-"
                        + contentLength);// 请求服务器下载部分的文件
            }

            // 随机访问文件
            randomAccessFile = new RandomAccessFile(finalLocalPath, "rw");

            // 206 means the server honoured the Range, so writing continues at the offset. Any
            // other status truncates the file and writes it from the start.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
                randomAccessFile.seek(starPos);
            } else {
                randomAccessFile.setLength(0);
            }
            InputStream is = urlConnection.getInputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                randomAccessFile.write(buffer, 0, len);
            }
            // 下载完成, 之后的失败属于校验或解压失败
            status = 1;


            File file = new File(finalLocalPath);
            String downLoadFileMD5 = getFileMD5(file);
            AESUtils aesUtils = new AESUtils();
            // The expected MD5 arrives encrypted and is compared case-insensitively after
            // trimming. A mismatch deletes the zip, so the next attempt starts from 0.
            String normalMd5=aesUtils.decryptData(hotMd5);
            if (TextUtils.isEmpty(downLoadFileMD5) || TextUtils.isEmpty(normalMd5)
                    || !downLoadFileMD5.equalsIgnoreCase(normalMd5.trim())) {
                file.delete();
                return status;
            }
            Log.d("weburlmanager","开始解压"+StrUtils.mkdirPath(finalLocalPath.substring(0,finalLocalPath.lastIndexOf(SPLIT))));
            // The target is the zip path with everything from its last dot removed, for example
            // ".../123.zip" becomes ".../123".
            Util.unZip(file,StrUtils.mkdirPath(finalLocalPath.substring(0,finalLocalPath.lastIndexOf(SPLIT))));
            // Deleting the zip after extraction is what isUnZipStatus relies on to see the
            // extraction as complete.
            file.delete();
            status=2;

        } catch (Exception e) {
            // status keeps its value at the time of the exception: 0 if the transfer did not
            // finish, 1 if it failed after the transfer.
            if (e instanceof FileNotFoundException) {
                Log.d("weburlmanager","失败-"+status+"-"+"文件没找到"+"-"+finalUrl);
            }else {
                Log.d("weburlmanager","失败-"+status+"-"+e.getMessage());
            }
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            try {
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.d("weburlmanager","下载解压结束");
        return status;

    }



    /**
     * Replaces the file's content with the string's bytes in the platform default charset. Errors
     * are printed and swallowed.
     */
    public static void writeConfig(String hotConfig, String result) {
        File file = new File(hotConfig);
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(result.getBytes());
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hashes the path string's bytes followed by at most the first 128 bytes of the file. Example:
     * a 50-byte file adds 50 bytes, and a 1000-byte file adds 128. The hex output from BigInteger
     * drops leading zeros, so it can be shorter than 32 characters. An IOException is rethrown as
     * a RuntimeException.
     */
    public static String getFileMd5(String id) {
        byte[] bytes=id.getBytes();
        File file = new File(id);
        long fileLength = file.length();
        int sampleSize=128;
        int length = (int) (fileLength <=sampleSize?file.length():sampleSize);
        MappedByteBuffer in = null;
        byte[] temp=new byte[length];
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            in = raf.getChannel().map(
                    FileChannel.MapMode.READ_ONLY, 0, length);
            for (int i = 0; i < length; i++) {
                temp[i]=in.get();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        byte[] now = new byte[bytes.length + length];
        System.arraycopy(bytes,0,now,0,bytes.length);
        System.arraycopy(temp,0,now,bytes.length, temp.length);
        MessageDigest messagedigest = null;
        try {
            messagedigest = MessageDigest.getInstance("md5");


        } catch (NoSuchAlgorithmException e) {

            throw new RuntimeException(e);

        }
        byte[] result = messagedigest.digest(now);
        return new BigInteger(1, result).toString(16);
    }

    /**
     * Full-content MD5, read in 1 KB chunks. Returns null when the argument is not a regular file
     * or reading fails.
     */
    public static String getFileMD5(File file) {
        if (!file.isFile()){
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in=null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bytesToHexString(digest.digest());
    }

    /**
     * Each byte is masked to 0–255 and padded to two digits, for example 0x0A becomes "0a", so an
     * MD5 digest gives 32 characters. Null or empty input returns null.
     */
    public static String bytesToHexString(byte[] src){
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * Returns 0 when the response is unsuccessful or the call throws an IOException.
     */
    private static long getContentLength(String downloadUrl) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(downloadUrl).build();
        try {
            Response execute = client.newCall(request).execute();
            if (execute != null&&execute.isSuccessful()) {
                long contentLength = execute.body().contentLength();
                execute.body().close();
                return contentLength;
            }
            if (execute != null && execute.body() != null) {
                execute.body().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

}
