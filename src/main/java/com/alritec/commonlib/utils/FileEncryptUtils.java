/*
 * Scrambles downloaded media and document files in place with a reversible XOR and hides them by
 * stripping the extension, then restores them on demand. encryptOption maps a path into the
 * download directory via getSDFilePath, XORs the file (every byte for .mp3, the first 56 bytes
 * otherwise) and renames it to the extensionless name. decryptOption reverses that by renaming
 * back with the extension from TYPE_ARRAY and XORing again, since XOR with the same mask undoes
 * itself. lastDecryFile remembers the last restored path for clearDecryptionFile, and loading
 * holds the single progress popup shown during whole-file .mp3 passes.
 */
package com.alritec.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alritec.commonlib.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class FileEncryptUtils {
    /**
     * Its first eight characters are the XOR mask for bytes 0 to 7 in both XOR passes, and its
     * byte length is the header size added or stripped by the header methods and by codeOption.
     */
    private static final String PWD_DES_KEY = "12312123";
    /**
     * Empty until decryptOption succeeds; it is then overwritten with each restored path and never
     * reset.
     */
    private static String lastDecryFile = "";
    /**
     * Only read and replaced inside runOnUiThread lambdas, so every access happens on the main
     * thread.
     */
    private static PopupWindow loading = null;
    /**
     * 异或操作
     */
    private static void xorOption(String filePathName) throws IOException {
        String desKey = PWD_DES_KEY;
        RandomAccessFile raf = null;
        long length = 0;
        raf = new RandomAccessFile(filePathName, "rw");
        try {
        length = raf.length();
        int digit = 56;
        // Only the first 56 bytes are changed; shorter files are processed whole, so a 20-byte
        // file maps just 20 bytes and a zero-length file maps nothing.
        if (length < 56) digit = (int)length;
        FileChannel channel = raf.getChannel();
        MappedByteBuffer buffer =  channel.map(FileChannel.MapMode.READ_WRITE, 0, digit);
        for (int i = 0; i < digit; i++) {
            byte tmp = buffer.get(i);
            // Bytes 0 to 7 are XORed with key characters and later bytes with their own index, so
            // running the same method twice on a file restores it.
            if (i <= 7) buffer.put(i, (byte) (tmp ^ desKey.charAt(i))); //前八位取异或
            else buffer.put(i, (byte) (tmp ^ i));  //多位数取下标
        }
        // force writes the mapped changes to the file before the channel and file are closed.
        buffer.force();
        buffer.clear();
        channel.close();
        } finally {
            raf.close();
        }
    }

    //mp3文件全文件异或
    private static void xorAllOption(String filePathName) throws IOException {
        String desKey = PWD_DES_KEY;
        RandomAccessFile raf = null;
        long length = 0;
        raf = new RandomAccessFile(filePathName, "rw");
        try {
        length = raf.length();
        FileChannel channel = raf.getChannel();
        MappedByteBuffer buffer =  channel.map(FileChannel.MapMode.READ_WRITE, 0, length);
        for (int i = 0; i < length; i++) {
            byte tmp = buffer.get(i);
            // The index is truncated to its low 8 bits by the byte cast, so byte 300 is XORed with
            // 44; decryption relies on getting the same value for the same position.
            if (i <= 7) buffer.put(i, (byte) (tmp ^ desKey.charAt(i))); //前八位取异或
            else buffer.put(i, (byte) (tmp ^ i));  //多位数取下标
        }
        buffer.force();
        buffer.clear();
        channel.close();
        } finally {
            raf.close();
        }
    }

    private static final String SUFFIX = ".encry";
    //解密
    private static void decryptByDecHeader(String filePathName) {
        // Output is built in a sibling file with "temp" appended, then swapped in under the
        // original name.
        String tempPathName = filePathName + "temp";
        //内存映射加快效率
        try {
            // read the file
            RandomAccessFile inFile = new RandomAccessFile(filePathName, "r");
            FileChannel inChannel = inFile.getChannel();
            // The mapping starts after the header, so its length is the file size minus the key's
            // byte length; a file shorter than the header gives a negative size and throws.
            MappedByteBuffer buffer = inChannel.map(FileChannel.MapMode.READ_ONLY,
                    PWD_DES_KEY.getBytes().length, inChannel.size() - PWD_DES_KEY.getBytes().length);
            //write the file
            RandomAccessFile outputFile = new RandomAccessFile(tempPathName, "rw");
            outputFile.setLength(inChannel.size() - PWD_DES_KEY.getBytes().length);
            FileChannel outChannel = outputFile.getChannel();
            MappedByteBuffer output = outChannel.map(FileChannel.MapMode.READ_WRITE, 0, inChannel.size() - PWD_DES_KEY.getBytes().length);
            output.position(0);
            output.put(buffer);
            output.force();
            buffer.clear();
            output.clear();
            inChannel.close();
            outChannel.close();
            inFile.close();
            outputFile.close();
            File encryFile = new File(filePathName);
            // Deleting first lets the temp file be renamed onto the original name, so callers keep
            // the same path.
            encryFile.delete();
            File oldDecryFile = new File(filePathName);
            File tempFile = new File(tempPathName);
            tempFile.renameTo(oldDecryFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void encryptByAddHeader(String filePathName) {
        String tempPathName = filePathName + "temp";
        //内存映射加快效率
        try {
            // read the file
            RandomAccessFile inFile = new RandomAccessFile(filePathName, "r");
            FileChannel inChannel = inFile.getChannel();
            MappedByteBuffer buffer = inChannel.map(FileChannel.MapMode.READ_ONLY,
                    0, inChannel.size());
            //write the file
            RandomAccessFile outputFile = new RandomAccessFile(tempPathName, "rw");
            // The output is one header longer than the input: the key bytes are written at offset
            // 0, then the whole input follows.
            outputFile.setLength(inChannel.size() + PWD_DES_KEY.getBytes().length);
            FileChannel outChannel = outputFile.getChannel();
            MappedByteBuffer output = outChannel.map(FileChannel.MapMode.READ_WRITE, 0, inChannel.size() + PWD_DES_KEY.getBytes().length);
            output.position(0);
            output.put(PWD_DES_KEY.getBytes());
            output.put(buffer);
            output.force();
            buffer.clear();
            output.clear();
            inChannel.close();
            outChannel.close();
            inFile.close();
            outputFile.close();
            File oldEncryFile = new File(filePathName);
            oldEncryFile.delete();
            File newEncryFile = new File(filePathName);
            File tempFile = new File(tempPathName);
            tempFile.renameTo(newEncryFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * 手动在文件末尾加减密钥字节
     * @param isEncode true:加密，false：解密
     */
    private static void codeOption(String filePathName, boolean isEncode) {
        String desKey = PWD_DES_KEY;
        long length = 0;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(filePathName, "rw");
            byte[] encryptStrByte = desKey.getBytes();
            // Encoding appends the key bytes at the end and decoding truncates them, e.g. a
            // 100-byte file grows to 108 and shrinks back to 100.
            if (isEncode) {
                length = raf.length();
                raf.setLength(raf.length() + encryptStrByte.length);
                // do encode 1:seek position to last
                raf.seek(length);
                raf.write(encryptStrByte, 0, encryptStrByte.length);
            } else {
                // do decode 1：truncate extra string to real length
                length = raf.length() - encryptStrByte.length;
                raf.setLength(length);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (raf != null)
                    raf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    //文件重命名
    private static String renameEncryptFile(String oldFilePathName) {
        // Drops the extension, so "d/f.mp4" becomes "d/f"; names judged -2 are returned unchanged
        // and the rename is onto itself.
        String newFilePathName = getFilePathName(oldFilePathName);
        File newFilePath = new File(newFilePathName);
        File oldFilePath = new File(oldFilePathName);
        oldFilePath.renameTo(newFilePath);
        return newFilePathName;
    }
    //文件重命名
    private static String renameDecryptFile(String oldFilePathName,String newFileType) {
        // newFileType must include the dot, as the TYPE_ARRAY entries do.
        String newFilePathName = getFilePathName(oldFilePathName)+newFileType;
        File newFilePath = new File(newFilePathName);
        File oldFilePath = new File(oldFilePathName);
        oldFilePath.renameTo(newFilePath);
        return newFilePathName;
    }

    //加密
    public static void encryptOption(Context context, String filePathName) {
        LogUtils.d("加密文件"+filePathName);
        // Any input path is reduced to its last two segments under the download directory, so
        // absolute paths and URLs resolve to the same local file.
        filePathName = getSDFilePath(context, filePathName);
        int type = judgeType(filePathName);
        // -1 marks an extension of 1 to 10 characters that is not one of the four handled types;
        // such files are left alone.
        if(type == -1) return;
        String encrFileName = getFilePathName(filePathName);
        File encrFile = new File(encrFileName);
        // If the extensionless copy already exists the file counts as scrambled and is not XORed a
        // second time.
        if (encrFile.exists()) return;
        File  oldFile = new File(filePathName);
        if (!oldFile.exists()) return;
        if (judgeType(filePathName) == -2) return;
        try {
            // .mp3 files are XORed completely, all other handled types only at the start.
            if (judgeType(filePathName) == MP3_FILE) {
                xorAllOption(filePathName);
            } else {
                xorOption(filePathName);
            }
            renameEncryptFile(filePathName);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //----type
    public static final int MP4_FILE = 0;
    public static final int MP3_FILE = 1;
    public static final int PDF_FILE = 2;
    public static final int EPUB_FILE = 3;
    private static final int REVERSE_LENGTH = 56;
    private static final String[] TYPE_ARRAY = new String[]{".mp4",".mp3",".pdf",".epub"};
    //解密
    public static String decryptOption(Context context, String filePathName,int type) {
        filePathName = getSDFilePath(context, filePathName);
        // 如果自己或者未解密原文件 则返回文件
        if (new File(filePathName).exists()) return filePathName;
        String encryFileName = getFilePathName(filePathName);
        // 如果没加密直接处理下载的文件
        if (!new File(encryFileName).exists()) return encryFileName;
        String decryFileName = encryFileName;
        try {
            // A type of -1 or -2 indexes outside TYPE_ARRAY; the exception is caught below and the
            // extensionless name is returned.
            decryFileName  = renameDecryptFile(encryFileName,TYPE_ARRAY[type]);
            if (judgeType(decryFileName) == MP3_FILE) {
                // The mask is shown only around the whole-file .mp3 pass, and the catch block
                // dismisses it too if that pass fails.
                showMask(context);
                xorAllOption(decryFileName);
                clearMask(context);
            } else {
                xorOption(decryFileName);
            }
            lastDecryFile = decryFileName;
            return decryFileName;
        } catch (Exception e) {
            e.printStackTrace();
            clearMask(context);
        }
        return decryFileName;
    }

    public static int judgeType(String filePath){
        // The suffix runs from the last dot to the end including the dot, or is empty when there
        // is no dot; a dot in a folder name counts, so "a.b/c" gives ".b/c".
        String postfix = filePath.lastIndexOf(".") < 0 ? "" : filePath.substring(filePath.lastIndexOf("."),filePath.length());
        if (TYPE_ARRAY[MP4_FILE].equalsIgnoreCase(postfix)) {
            return MP4_FILE;
        } else if (TYPE_ARRAY[MP3_FILE].equalsIgnoreCase(postfix)) {
            return MP3_FILE;
        } else if (TYPE_ARRAY[PDF_FILE].equalsIgnoreCase(postfix)) {
            return PDF_FILE;
        } else if (TYPE_ARRAY[EPUB_FILE].equalsIgnoreCase(postfix)) {
            return EPUB_FILE;
        } else {
            // Empty suffixes and those over 10 characters fall through to -2, e.g. "file" gives -2
            // and "x.txt" gives -1.
            if (!(postfix.length()>10||postfix.length()==0)) return -1;
        }
        return -2;
    }

    /**
     * 判断加密文件是否存在，存在则先解密
     */
    public static boolean isExistEncryptFile(Context context, String downloadFilePathName) {
        // The type is judged on the raw argument before it is mapped into the download directory.
        if (judgeType(downloadFilePathName) == -1) return false;
        downloadFilePathName = getSDFilePath(context, downloadFilePathName);
        String decryFilePathName = getFilePathName(downloadFilePathName);
        if (new File(decryFilePathName).exists()) {
            decryptOption(context,downloadFilePathName,judgeType(downloadFilePathName));
            return true;
        }
        return false;
    }


    public static String handlerUrl(Context context, String url){
        if(TextUtils.isEmpty(url)) return "";
        // Remote URLs pass through; anything else is resolved and restored locally with the type
        // taken from its extension.
        if(url.trim().startsWith("http")){
            return url;
        }
        return decryptOption(context,url,judgeType(url));
    }

    /**
     * 返回必要的加密可以还原的文件路径名
     */
    private static String getFilePathName(String path) {
        // Strips everything from the last dot, so "a/b.mp3" gives "a/b"; -2 paths have no usable
        // extension and are returned whole.
        if(judgeType(path)==-2)return path;
        return path.substring(0,path.lastIndexOf("."));
    }

    private static String getSDFilePath(Context context, String filePath) {
        return PhoneUtils.getDownloadPath(context) + File.separator + getUrlName(filePath);
    }
    //针对下载2把文件改成的目录
    public static String getUrlName(String url) {
        try {
            // "x/y/z.mp4" gives "y" + separator + "z.mp4"; with fewer than two segments the index
            // fails and "" is returned.
            String[] pathDirs = url.split("/");
            return pathDirs[pathDirs.length - 2] + File.separator + pathDirs[pathDirs.length - 1];// 最后2个目录作为子目录和文件名
        } catch (Exception e) {
            return "";
        }
    }

    public static void encryptThread(Context context) {
        // Scans only files one folder level below the download directory on the pool thread;
        // encryptOption skips unhandled types and files already scrambled.
        ZXYThreadPools.getInstance().submit(() -> {
            File file = new File(PhoneUtils.getDownloadPath(context));
            if (!file.exists()){
                return;
            }
            File[] childs = file.listFiles();
            for (File childFile: childs) {
                if (childFile.isDirectory()) {
                    File[] sonChilds = childFile.listFiles();
                    for (int k=0;k<sonChilds.length;k++) {
                        String downloadFilePathName = sonChilds[k].getAbsolutePath();
                        encryptOption(context,downloadFilePathName);
                    }
                }
            }

        });
    }

    public static void uploadDownloadInfo(Context context,UploadCallback uploadCallback){
        try {
            SharedPreferences sp = context.getSharedPreferences("student_app_config", Context.MODE_PRIVATE);
            // The flag is saved before the callback runs, so uploadCb fires at most once per
            // stored preference, and the flag is set even when the download directory is missing.
            boolean isUpload = sp.getBoolean("downloadupload", false);
            if(isUpload){
                return;
            }
            File file = new File(PhoneUtils.getDownloadPath(context));
            SharedPreferences.Editor editor;
            editor = sp.edit();
            editor.putBoolean("downloadupload",true);
            editor.commit();
            if(!isUpload&&file.exists()) uploadCallback.uploadCb();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface UploadCallback{
        void uploadCb();
    }

    /**
     * Same one-level scan as encryptThread, but on the calling thread.
     */
    public static void encryptThreadSync(Context context) {
        File file = new File(PhoneUtils.getDownloadPath(context));
        if (!file.exists()){
            return;
        }
        File[] childs = file.listFiles();
        for (File childFile: childs) {
            if (childFile.isDirectory()) {
                File[] sonChilds = childFile.listFiles();
                for (int k=0;k<sonChilds.length;k++) {
                    String downloadFilePathName = sonChilds[k].getAbsolutePath();
                    encryptOption(context,downloadFilePathName);
                }
            }
        }
    }

    public static void clearDecryptionFile(Context context){
        // Re-scrambles the last restored file; encryptOption returns early if its extensionless
        // copy already exists.
        if(!TextUtils.isEmpty(lastDecryFile))
            encryptOption(context,lastDecryFile);
    }


    public static void showMask(Context context){
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(() -> {
                if(loading!=null) loading.dismiss();
                loading = null;
                View layout = LayoutInflater.from(context).inflate(R.layout.mp3_trans_loading_layout, null);
                String loadStr = LightCache.getInstance(context).get("zxy.202428");
                if(!TextUtils.isEmpty(loadStr))((TextView)(layout.findViewById(R.id.mp3_ffmpeg_trans_tv))).setText(loadStr);
                loading = new PopupWindow(layout,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                loading.setOutsideTouchable(true);
                loading.setTouchable(true);
                loading.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            });
        }
    }

    public static void clearMask(Context context){
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(() -> {
                if(loading!=null) loading.dismiss();
                loading = null;
            });
        }
    }
}
