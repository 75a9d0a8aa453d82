/*
 * Extracts a zip file into a directory, taking the charset for entry names from ExchangeUtil's
 * detection so non-ASCII names decode on API 24 and later. Entries stream one by one into files
 * under outPathString, and a name containing "../" stops the extraction early.
 */
package com.alritec.commonlib.utils;

import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

//包含中文汉字的zip压缩文件，进行解压缩的工具类
public class ZipUtil {
    /*
    * Java解压中文文件名乱码
    * zipFileName--待解压缩文件，outPathString--文件解压后的储存目录
    *
    */
    public static void UnZipFolder(File zipFileName, String outPathString) throws Exception {
        ZipInputStream inZip;
        InputStream inputStream = new FileInputStream(zipFileName);
        ExchangeUtil exchangeUtil = new ExchangeUtil();

        // detectEncoding returns an index into ExchangeUtil.javaname, and that entry must be a
        // name Charset.forName accepts.
        String code = ExchangeUtil.javaname[exchangeUtil.detectEncoding(zipFileName)];
        System.out.println("filecode ---- " + code);
        // The ZipInputStream constructor that takes a Charset exists only from API 24; older
        // releases use the default UTF-8 name decoding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            inZip = new ZipInputStream(inputStream, Charset.forName(code));
        } else {
            inZip = new ZipInputStream(inputStream);
        }
        ZipEntry zipEntry;
        String szName = "";

        File outDir = new File(outPathString);
        if (!outDir.exists()) {
            // mkdir creates only the last level, so the parent of outPathString must already
            // exist.
            outDir.mkdir();
        }
        try {
        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();

            // Returning here leaves the entries already written on disk and skips the rest; the
            // finally block still closes the stream.
            if (szName.contains("../")) {
                return;
            }
            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                szName = szName.substring(0, szName.length() - 1);
                File folder = new File(outPathString + File.separator + szName);
                folder.mkdirs();
            } else {
                System.out.println("tag ----- " + outPathString + File.separator + szName);
                File file = new File(outPathString + File.separator + szName);
                //文件不存在时先创建其父目录
                if (!file.exists()) {
                    System.out.println("tag ----- Create the file:" + outPathString + File.separator + szName);
                    file.getParentFile().mkdirs();
                    //创建文件
                    file.createNewFile();
                }
                //创建文件输出流
                FileOutputStream fos = new FileOutputStream(file);
                int len;
                byte[] buffer = new byte[2048];
                //读取压缩包中流，写入到文件中
                try {
                    while ((len = inZip.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        fos.flush();
                    }
                } finally {
                    fos.close();
                }
            }
        }
        } finally {
            // Closing inZip also closes the FileInputStream it wraps.
            inZip.close();
        }
    }
}
