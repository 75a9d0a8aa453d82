/*
 * Sends one multipart/form-data POST with text fields and at most one local file, and returns the
 * server's response body as a string. The constructor normalizes the URL and stores the map.
 * upload() writes every non-null entry as a text part, streams the entry keyed "file" as a file
 * part while reporting progress, writes the end boundary and reads the reply. interrupt() sets a
 * flag that a running upload() checks between file chunks, and upload() clears it when it returns.
 */
package com.zxy.studentapp.business.media.uploader;

import android.text.TextUtils;

import com.alritec.commonlib.GlobalConstants;
import com.zxy.studentapp.business.media.impl.UploadConWrapper;
import com.zxy.studentapp.business.media.impl.UploadProgressImpl;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class HttpConWrapper implements UploadConWrapper {

    private String contentType;
    private HashMap<String, String> textMap;
    private HashMap<String, String> fileMap;
    private String urlStr;
    private AtomicBoolean interrupt = new AtomicBoolean(false);

    /**
     * An empty or null URL makes the constructor return early with every field null; upload() then
     * fails creating the URL, catches the exception and returns "".
     */
    public HttpConWrapper(String urlStr, HashMap<String, String> pFileMap, String contentType) {
        if (TextUtils.isEmpty(urlStr))
            return;
        String encodeStr = urlStr.replace("//", "/");
        encodeStr = encodeStr.replace(":/", "://");
        this.urlStr = encodeStr;
        this.contentType = contentType;
        // Both fields reference the same map, so the "file" entry is written as a text part and
        // also streamed as the file part.
        textMap = pFileMap;
        fileMap = pFileMap;
    }

    @Override
    public String upload(UploadProgressImpl pProgressImpl) {
        System.currentTimeMillis();
        String res = "";
        HttpURLConnection conn = null;
        // The same string is used in the Content-Type header and for every delimiter in the body,
        // and the two must match for the parts to be split.
        String boundary = "---------------------------";
        String BOUNDARY = "---------------------------";// boundary就是request头和上传文件内容的分隔符
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            // Chunk length 0 selects the default chunk size, so the body is streamed rather than
            // buffered and the progress callbacks track bytes handed to the connection.
            conn.setChunkedStreamingMode(0);
            conn.setUseCaches(false);
            conn.setAllowUserInteraction(false);

            conn.setRequestMethod("POST");
            conn.setRequestProperty("Authorization", GlobalConstants.token);
            conn.setRequestProperty("Version", GlobalConstants.h5Version);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("User-Agent", System.getProperty("http.agent"));
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

            if (!TextUtils.isEmpty(GlobalConstants.muCompanyNameHeader)) {
                conn.setRequestProperty("muCompanyNameHeader", GlobalConstants.muCompanyNameHeader);
            }
            // 获取HttpURLConnection输出流
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            if (textMap != null) {
                StringBuffer strBuf = new StringBuffer();
                Iterator iter = textMap.entrySet().iterator();

                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    String pKey = (String) entry.getKey();
                    String pVal = (String) entry.getValue();
                    if (pVal == null)
                        continue;
                    // Each part opens with CRLF, "--", the boundary and CRLF; that leading CRLF
                    // also ends the previous value, which is why values are appended with no
                    // trailing newline.
                    strBuf.append("\r\n").append("--").append(boundary).append("\r\n");
                    strBuf.append("Content-Disposition: form-data; name=\"" + pKey + "\"\r\n\r\n");
                    strBuf.append(pVal);

                }
                dos.write(strBuf.toString().getBytes());
            }
            if (fileMap != null) {
                // 上传本地文件
                Map.Entry<String, String> entry = null;
                // Entry is reset to null after each non-matching key, so it stays null when no
                // "file" key exists and no file part is written.
                Iterator<Map.Entry<String, String>> iterator = fileMap.entrySet().iterator();//获取key
                while (iterator.hasNext()) {
                    entry = iterator.next();
                    if ("file".equals(entry.getKey())) {
                        break;
                    }
                    entry = null;
                }

                if (entry != null) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // 上传文件
                    File file = new File(value);
                    // The file length in bytes is the total passed with every progress callback.
                    long fileTotalSize = file.length();
                    long fileReadedSize = 0;

                    String filename = file.getName();
                    StringBuffer fileBuffer = new StringBuffer();
                    fileBuffer.append("\r\n").append("--").append(boundary).append("\r\n");
                    fileBuffer.append("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + filename + "\"\r\n");
                    fileBuffer.append("Content-Type:" + contentType + "\r\n\r\n");
                    dos.write(fileBuffer.toString().getBytes());

                    // 文件正文部分
                    // 把文件已流文件的方式 推入到url中
                    DataInputStream in = new DataInputStream(new FileInputStream(file));
                    try {
                    int bytes = 0;
                    // The file is read in 1 MiB chunks, and the flag is checked after each read
                    // and before that chunk is written.
                    byte[] bufferOut = new byte[1 * 1024 * 1024];//1M
                    while ((bytes = in.read(bufferOut)) != -1) {
                        if (interrupt.get()) {
                            // Leaving through this exception skips the end boundary and the
                            // response, so "" is returned after finally disconnects.
                            throw new InterruptedException();
                        }
                        dos.write(bufferOut, 0, bytes);
                        fileReadedSize += bytes;
                        // When each read fills the buffer, a 2.5 MiB file reports 1 MiB, 2 MiB and
                        // 2.5 MiB against a 2.5 MiB total.
                        dos.flush();
                        if (pProgressImpl != null)
                            pProgressImpl.progressCallback(fileReadedSize, fileTotalSize);
                    }
                    } finally {
                        in.close();
                    }
                }
            }
            // 在内容最后加入--boundary--，
            // 加入这个结尾才能让服务器知道什么时候结束。
            byte[] end_data = ("\r\n--" + boundary + "--\r\n").getBytes();// 定义最后数据分隔线
            dos.write(end_data);
            dos.flush();
            dos.close();
            // 请求结束
            // 定义BufferedReader输入流来读取URL的响应
            StringBuffer response = new StringBuffer();
            // Reading the input stream completes the request. A status of 400 or above throws here
            // and ends in the generic catch, so "" is returned.
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                response.append(line);
                response.append("\n");
            }
            res = response.toString();
            reader.close();
        } catch (InterruptedException pE) {
            System.out.println("中断上传");
        } catch (Exception e) {
            System.out.println("发送POST请求出错。" + urlStr);
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
                conn = null;
            }
        }
        System.currentTimeMillis();
        // The flag is cleared only here, so an interrupt() made while no upload runs stays set and
        // stops the next upload at its first chunk.
        interrupt.set(false);
        return res;
    }

    @Override
    public void interrupt() {
        interrupt.set(true);
    }
}
