/*
 * Static helpers classify files by the text after the last dot in the path and turn that class
 * into icon resources and upload content types. They also format size and modification time and
 * test for large files. parseType feeds getFileImg and, through the path overload, getUploadType.
 */
package com.zxy.studentapp.business.media.ui.filechooser.fileuploader;

import com.zxy.studentapp.R;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.bean.BaseFileInfo;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.bean.DocFileType;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

    /**
     * Directories win over any extension; matching ignores case, only xlsx maps to EXECEL, and
     * anything unmatched, such as mp3, gives UNKNOW.
     */
    public static DocFileType parseType(File file) {
        String ext = parseExt(file);
        if (file.isDirectory()) {
            return DocFileType.DIRECTORY;
        }
        if ("xlsx".equalsIgnoreCase(ext)) {
            return DocFileType.EXECEL;
        }
        if ("ppt".equalsIgnoreCase(ext) || "pptx".equalsIgnoreCase(ext)) {
            return DocFileType.PPT;
        }
        if ("doc".equalsIgnoreCase(ext) || "docx".equalsIgnoreCase(ext)) {
            return DocFileType.WORD;
        }
        if ("txt".equalsIgnoreCase(ext)) {
            return DocFileType.TXT;
        }
        if ("pdf".equalsIgnoreCase(ext)) {
            return DocFileType.PDF;
        }
        if ("epub".equalsIgnoreCase(ext)) {
            return DocFileType.EPUB;
        }
        if ("mp4".equalsIgnoreCase(ext)) {
            return DocFileType.MP4;
        }
        if ("png".equalsIgnoreCase(ext) || "jpg".equalsIgnoreCase(ext) || "jpeg".equalsIgnoreCase(ext)) {
            return DocFileType.PIC;
        }
        return DocFileType.UNKNOW;
    }

    /**
     * Accepts the document extensions that parseType recognizes and leaves out mp4 and pictures;
     * ext must not be null, since a method is called on it.
     */
    public static boolean parseContainType(String ext) {
        return ext.equalsIgnoreCase("pdf") || ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx")
                || ext.equalsIgnoreCase("xlsx") || ext.equalsIgnoreCase("ppt") || ext.equalsIgnoreCase("pptx")
                || ext.equalsIgnoreCase("epub") || ext.equalsIgnoreCase("txt");
    }


    /**
     * Works on the whole absolute path: for /a/b.PDF it returns PDF, and with no dot lastIndexOf
     * gives -1, so the full path comes back.
     */
    public static String parseExt(File file) {
        String path = file.getAbsolutePath();
        return path.substring(path.lastIndexOf(".") + 1);
    }

    public static String parseTime(File file) {
        long time = file.lastModified();
        // Formats in the device's default time zone; a missing file has lastModified 0, so it
        // shows the epoch.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = simpleDateFormat.format(new Date(time));
        return str;
    }

    public static String transSize(File file) {
        try {
            long bytes = file.length();
            String unit[] = {"B", "KB", "MB", "GB", "TB"};
            double mod = 1024.0;
            // 单位下标 = log1024(字节数)
            int i = bytes > 0 ? (int) Math.floor(Math.log(bytes) / Math.log(mod)) : 0;
            // Example: 1536 bytes gives i = floor(log 1536 / log 1024) = 1 and value 1.5, so
            // "1.50KB"; 0 bytes gives "0.00B". Sizes of 1024^5 bytes or more index past TB, and
            // the catch turns that into an empty string.
            double value = bytes / Math.pow(mod, i);
            return String.format("%.2f", value) + unit[i];
        } catch (Exception e) {
        }
        return "";
    }

    public static boolean isLargeFile(String path) {
        File file = new File(path);
        boolean isLarge = false;
        // The limit is 100 * 1024 * 1024 = 104857600 bytes and must be strictly exceeded; a
        // missing path has length 0, so it is never large.
        if (file.length() > 100 * 1024 * 1024) {
            isLarge = true;
        }
        return isLarge;
    }

    /**
     * MP4, PIC, DIRECTORY and UNKNOW all fall to the generic unknown-file icon.
     */
    public static int getFileImg(BaseFileInfo baseFileInfo) {
        int id = 0;
        if (baseFileInfo.getDocFileType() == DocFileType.TXT) {
            id = R.drawable.txt_pic;
        } else if (baseFileInfo.getDocFileType() == DocFileType.PDF) {
            id = R.drawable.pdf_pic;
        } else if (baseFileInfo.getDocFileType() == DocFileType.WORD) {
            id = R.drawable.word_pic;
        } else if (baseFileInfo.getDocFileType() == DocFileType.EPUB) {
            id = R.drawable.epub_pic;
        } else if (baseFileInfo.getDocFileType() == DocFileType.EXECEL) {
            id = R.drawable.excel_pic;
        } else if (baseFileInfo.getDocFileType() == DocFileType.PPT) {
            id = R.drawable.ppt_pic;
        } else {
            id = R.drawable.icon_weizhiwenjian;
        }
        return id;
    }

    /**
     * Every PIC file, png included, is sent as image/jpeg; DIRECTORY and UNKNOW get an empty
     * string.
     */
    public static String getUploadType(DocFileType docFileType) {
        String con_type = "";
        if (docFileType == DocFileType.TXT) {
            con_type = "text/plain";
        } else if (docFileType == DocFileType.PDF) {
            con_type = "application/pdf";
        } else if (docFileType == DocFileType.WORD) {
            con_type = "application/wps-writer";
        } else if (docFileType == DocFileType.EPUB) {
            con_type = "application/epub+zip";
        } else if (docFileType == DocFileType.EXECEL) {
            con_type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        }else if (docFileType == DocFileType.MP4) {
            con_type = "video/mp4";
        }else if (docFileType == DocFileType.PIC) {
            con_type = "image/jpeg";
        }else if (docFileType == DocFileType.PPT) {
            con_type = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
        }
        return con_type;
    }

    public static String getUploadType(String path) {
        return getUploadType(parseType(new File(path)));
    }

}
