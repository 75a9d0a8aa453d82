/*
 * Holds the media-picker settings that MediaController.parseDetail reads from the JavaScript
 * arguments. It is then passed unchanged to the business controller and the dispatcher it builds.
 * Its flags decide which business class and which dispatcher handle a request, and its URLs,
 * limits and options travel on to the dispatcher. Any field whose key is absent keeps the
 * optJSONObject default: false, 0 or empty string. pathJoin and videoMaxSize are the exceptions
 * and default to -1.
 */
package com.zxy.studentapp.business.media.bean;

public class DispatcherDetailBean {
    /**
     * When true, BaseBusinessController.dispatchBusiness sends "-2" to JavaScript before it builds
     * any dispatcher.
     */
    private boolean screenSwitch;
    private String picUrl;
    private String fileUrl;
    private String videoUrl;
    private boolean allowsEditing;
    private boolean keepRecordVideo;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public boolean isUseCloudFile() {
        return useCloudFile;
    }

    public void setUseCloudFile(boolean useCloudFile) {
        this.useCloudFile = useCloudFile;
    }
    private String companyId;
    private boolean useCloudFile;

    public String getTakePicOption() {
        return takePicOption;
    }

    public void setTakePicOption(String takePicOption) {
        this.takePicOption = takePicOption;
    }

    public String getRecordVideoOption() {
        return recordVideoOption;
    }

    public void setRecordVideoOption(String recordVideoOption) {
        this.recordVideoOption = recordVideoOption;
    }

    /**
     * parseDetail fills this from the photo entry's recordVideoOption key.
     */
    private String takePicOption;//相机拍照是否保存到相册
    private String recordVideoOption;//相机录像是否保存到相册

    public String getKeyfileUrl() {
        return keyfileUrl;
    }

    public void setKeyfileUrl(String keyfileUrl) {
        this.keyfileUrl = keyfileUrl;
    }

    /**
     * Set from the keyurl key by both video and file entries, so whichever of those entries comes
     * later in the arguments wins.
     */
    private String keyfileUrl;//文件key

    public long getVideoMaxSize() {
        return videoMaxSize;
    }

    public void setVideoMaxSize(long videoMaxSize) {
        this.videoMaxSize = videoMaxSize;
    }

    /**
     * -1 when the video entry has no videoMaxSize key, and 0 when no video entry was given at all.
     */
    private long videoMaxSize;

    public void setPathJoin(int pathJoin) {
        this.pathJoin = pathJoin;
    }

    public int getPathJoin() {
        return pathJoin;
    }

    /**
     * Written by both photo and video entries with a default of -1, so the last such entry decides
     * the value.
     */
    private int pathJoin;

    public boolean isAllowsEditing() {
        return allowsEditing;
    }

    public void setAllowsEditing(boolean allowsEditing) {
        this.allowsEditing = allowsEditing;
    }

    public void setImgSizeLimit(int imgSizeLimit) {
        this.imgSizeLimit = imgSizeLimit;
    }

    public int getImgSizeLimit() {
        return imgSizeLimit;
    }

    /**
     * 0 when the photo entry omits imgSizeLimit.
     */
    private int imgSizeLimit;



    public String getLocalIndexPath() {
        return localIndexPath;
    }

    public void setLocalIndexPath(String localIndexPath) {
        this.localIndexPath = localIndexPath;
    }

    /**
     * chooseVideoCover refuses to continue unless this is non-empty and names an existing file.
     */
    private String localIndexPath;//下标路径

    public boolean isKeepRecordVideo() {
        return keepRecordVideo;
    }

    public void setKeepRecordVideo(boolean keepRecordVideo) {
        this.keepRecordVideo = keepRecordVideo;
    }

    public boolean isVideoNeedProgress() {
        return videoNeedProgress;
    }

    public void setVideoNeedProgress(boolean videoNeedProgress) {
        this.videoNeedProgress = videoNeedProgress;
    }

    private boolean videoNeedProgress;//视频进度
    /**
     * Copied from the video entry's isLong key.
     */
    private boolean isLongVideo;

    public boolean isOnlyAlbumVideo() {
        return onlyAlbumVideo;
    }

    public void setOnlyAlbumVideo(boolean onlyAlbumVideo) {
        this.onlyAlbumVideo = onlyAlbumVideo;
    }

    /**
     * Picks OnlyVideoBusiness over PictureAndVideoBusiness, and OnlyVideoAlbumDistpatcher for
     * business code 32 ahead of every other choice.
     */
    private boolean onlyAlbumVideo;

    public boolean isFrontPictureCamera() {
        return frontPictureCamera;
    }

    public void setFrontPictureCamera(boolean frontPictureCamera) {
        this.frontPictureCamera = frontPictureCamera;
    }

    private boolean frontPictureCamera;
    /**
     * Both this flag and needVideo are true exactly when the video entry's num is non-zero. For
     * example, num 2 gives true and a missing num gives false. openShortVideo forces this one to
     * true.
     */
    private boolean withShortVideo;
    /**
     * For business 32, when onlyAlbumVideo is false, true selects TakePictureDispatcher and false
     * selects OnlyPicAlbumDispatcher.
     */
    private boolean needVideo;

    public boolean isLongVideo() {
        return isLongVideo;
    }

    public void setLongVideo(boolean longVideo) {
        isLongVideo = longVideo;
    }

    private int picNum;
    /**
     * Same string as videoUrl. A non-empty value makes uiConsumer choose one of the video business
     * classes.
     */
    private String uploadVideo;
    /**
     * When true and no file or video entry applies, uiConsumer chooses OnlyCameraBusiness.
     */
    private boolean byCamera;
    /**
     * Set only by a file entry, and checked first by uiConsumer, so it overrides every other
     * choice.
     */
    private boolean withFile;

    public boolean isWithShortVideo() {
        return withShortVideo;
    }

    public void setWithShortVideo(boolean withShortVideo) {
        this.withShortVideo = withShortVideo;
    }

    public boolean isScreenSwitch() {
        return screenSwitch;
    }

    public void setScreenSwitch(boolean screenSwitch) {
        this.screenSwitch = screenSwitch;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getUploadVideo() {
        return uploadVideo;
    }

    public void setUploadVideo(String uploadVideo) {
        this.uploadVideo = uploadVideo;
    }

    public boolean isByCamera() {
        return byCamera;
    }

    public void setByCamera(boolean byCamera) {
        this.byCamera = byCamera;
    }

    public boolean isWithFile() {
        return withFile;
    }

    public void setWithFile(boolean withFile) {
        this.withFile = withFile;
    }

    public boolean isNeedVideo() {
        return needVideo;
    }

    public void setNeedVideo(boolean needVideo) {
        this.needVideo = needVideo;
    }

    public int getPicNum() {
        return picNum;
    }

    public void setPicNum(int picNum) {
        this.picNum = picNum;
    }
}
