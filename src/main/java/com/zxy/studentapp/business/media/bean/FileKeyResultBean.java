package com.zxy.studentapp.business.media.bean;

/**
 * The server's answer to a fileKey lookup: attachments (any JSON, kept as Gson reads it) are set when it already
 * stores the file, and null or missing when it does not.
 */
public class FileKeyResultBean {
    private Object attachments;

    public Object getAttachments() {
        return attachments;
    }
}
