/*
 * Holds a chooser row's values, set and read through getters and setters. Nothing here is derived
 * or checked, and ext can be set but not read back.
 */
package com.zxy.studentapp.business.media.ui.filechooser.fileuploader.bean;

/**
 * One row of the file chooser: a file or a folder, where it was found, and whether it is chosen.
 */
public class BaseFileInfo {
    /**
     * The origin tag that goes with the row, for example "QQ" or "WeChat" from the app loaders.
     */
    private String belongto;
    private DocFileType docFileType;
    private String ext;
    private String name;
    /**
     * time and size are kept as text, so they compare as strings rather than as numbers.
     */
    private String time;
    private String size;
    /**
     * Set for folders. Such a row still carries a docFileType of its own.
     */
    private boolean directory;
    private boolean largeFile;
    private String path;
    /**
     * The only field that changes while the list is shown; it holds the user's selection.
     */
    private boolean checked;

    public String getBelongto() {
        return belongto;
    }

    public void setBelongto(String belongto) {
        this.belongto = belongto;
    }

    public DocFileType getDocFileType() {
        return docFileType;
    }

    public void setDocFileType(DocFileType docFileType) {
        this.docFileType = docFileType;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public boolean isDirectory() {
        return directory;
    }

    public void setDirectory(boolean directory) {
        this.directory = directory;
    }

    public boolean isLargeFile() {
        return largeFile;
    }

    public void setLargeFile(boolean largeFile) {
        this.largeFile = largeFile;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
