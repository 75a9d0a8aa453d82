/*
 * Holds the detail record of one live session or course as a plain serializable data holder. The
 * outer class keeps scalar fields such as ids, URLs, subject, start time and course figures. It
 * points to nested static classes for the current user, the global user, extended display
 * settings, the publisher, the publishing organization, lecturers and audience items, plus a
 * separate ShareConfig. No method computes anything: each getter returns the stored field and each
 * setter replaces it, so values are exactly what the caller or a mapper put in. Unset references
 * stay null and unset primitives stay at 0 or false, so callers must null-check nested beans and
 * lists before reading them.
 */
package com.pelvador.uilibs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no explicit serialVersionUID, the runtime derives one from this class's members. Adding,
 * removing or retyping a field therefore changes that id, and instances serialized before the
 * change then fail to load.
 */
public class PelvadorDetailInfo implements Serializable {


    private String id;
    private String pelvadorAccessUrl;
    /**
     * Kept as a String here, while PelvadorExtendInfoBean holds webCastId as an int. Matching the
     * two needs a conversion, for example String.valueOf(100755) to compare with "100755".
     */
    private String webCastId;
    private String subject;
    private String desc;
    /**
     * Primitive long, so an unset start time reads as 0 and cannot be told apart from a real 0.
     * This class does not fix the time unit.
     */
    private long startTime;
    /**
     * Null until setCurrentUserInfo is called; the getter returns this same instance, so edits
     * made through it change this record.
     */
    private CurrentUserInfo currentUserInfo;
    /**
     * Holds the per-session display settings; null when the source carried none, so check it
     * before reading liveMode or any watermark field.
     */
    private PelvadorExtendInfoBean pelvadorExtendInfo;
    private GlobalCurrentUserInfo globalCurrentUserInfo;
    private boolean needMobilePublish; // true:支持移动端摄像头开启
    /**
     * Primitive int, so a missing score reads as 0, the same as a real score of 0.
     */
    private int avgScore;
    private ReleaseUserBean releaseUser;
    /**
     * 单点登录跳转H5接口
     */
    private String collectUrl; // 此地址内部进行跳转到vhallAccessUrl
    //后台地址
    private String backEndUrl;
    /**
     * Null, not empty, until setLecturers is called. The getter hands back this same list
     * instance, so additions or removals made through it are seen by this object. Any list stored
     * here must itself be serializable for the record to serialize.
     */
    private List<LecturersBean> lecturers;
    /**
     * Same rules as lecturers: null until set, shared by reference through the getter, and the
     * list and its elements must be serializable.
     */
    private List<AudienceItemsBean> audienceItems;
    /**
     * The explicit false matches the Java default. Because the field name starts with "is", bean
     * tools expose the property as thisLiveLecture through isThisLiveLecture/setThisLiveLecture,
     * while field-based tools see the name isThisLiveLecture.
     */
    private boolean isThisLiveLecture = false; //当前是否为直播场次
    private String appID;
    // 课程地址  检测用户后台修改课程信息
    private String viewUrl;
    private ReleaseOrg releaseOrg;
    private String masterClassId;
    /**
     * estimateDuration, courseHour and credit are all Strings, so numeric use needs parsing.
     * Parsing fails on null, empty or non-numeric text, for example Integer.parseInt("") throws
     * NumberFormatException.
     */
    private String estimateDuration;
    private String courseHour;
    private String credit;
    /**
     * Same naming split as isThisLiveLecture: the bean property is openShare, via
     * isOpenShare/setOpenShare, while the field name is isOpenShare. Defaults to false.
     */
    private boolean isOpenShare;
    private String lecturerDesc;
    //ShareConfig  分享相关配置，都不为空
    private ShareConfig shareConfig;
    //Boolean  精简页面是否开启 默认否
    private boolean simplifyConfig;

    /**
     * Returns false unless setSimplifyConfig(true) was called, because a primitive boolean field
     * starts as false.
     */
    public boolean isSimplifyConfig() {
        return simplifyConfig;
    }

    public void setSimplifyConfig(boolean simplifyConfig) {
        this.simplifyConfig = simplifyConfig;
    }

    /**
     * May return null if no share settings were set; read ShareConfig's Integer fields with a null
     * check before unboxing.
     */
    public ShareConfig getShareConfig() {
        return shareConfig;
    }

    public void setShareConfig(ShareConfig shareConfig) {
        this.shareConfig = shareConfig;
    }

    /**
     * Writes the isOpenShare field; the parameter name drops the "is" prefix, following bean
     * property naming.
     */
    public void setOpenShare(boolean openShare) {
        isOpenShare = openShare;
    }

    public boolean isOpenShare() {
        return isOpenShare;
    }

    public void setLecturerDesc(String lecturerDesc) {
        this.lecturerDesc = lecturerDesc;
    }

    public void setEstimateDuration(String estimateDuration) {
        this.estimateDuration = estimateDuration;
    }

    public void setCourseHour(String courseHour) {
        this.courseHour = courseHour;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getLecturerDesc() {
        return lecturerDesc;
    }

    public String getEstimateDuration() {
        return estimateDuration;
    }

    public String getCourseHour() {
        return courseHour;
    }

    public String getCredit() {
        return credit;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public String getMasterClassId() {
        return masterClassId;
    }

    public void setMasterClassId(String masterClassId) {
        this.masterClassId = masterClassId;
    }

    public int getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(int avgScore) {
        this.avgScore = avgScore;
    }

    public ReleaseOrg getReleaseOrg() {
        return releaseOrg;
    }

    public void setReleaseOrg(ReleaseOrg releaseOrg) {
        this.releaseOrg = releaseOrg;
    }

    public GlobalCurrentUserInfo getGlobalCurrentUserInfo() {
        return globalCurrentUserInfo;
    }

    public void setGlobalCurrentUserInfo(GlobalCurrentUserInfo globalCurrentUserInfo) {
        this.globalCurrentUserInfo = globalCurrentUserInfo;
    }

    public String getBackEndUrl() {
        return backEndUrl;
    }

    public void setBackEndUrl(String backEndUrl) {
        this.backEndUrl = backEndUrl;
    }

    /**
     * Returns 0 when no start time was set, so callers comparing against a clock should treat 0 as
     * unset.
     */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isThisLiveLecture() {
        return isThisLiveLecture;
    }

    public void setThisLiveLecture(boolean thisLiveLecture) {
        isThisLiveLecture = thisLiveLecture;
    }

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public String getPelvadorAccessUrl() {
        return pelvadorAccessUrl;
    }

    public void setPelvadorAccessUrl(String pelvadorAccessUrl) {
        this.pelvadorAccessUrl = pelvadorAccessUrl;
    }

    public String getCollectUrl() {
        return collectUrl;
    }

    public void setCollectUrl(String collectUrl) {
        this.collectUrl = collectUrl;
    }

    public boolean isNeedMobilePublish() {
        return needMobilePublish;
    }

    public void setNeedMobilePublish(boolean needMobilePublish) {
        this.needMobilePublish = needMobilePublish;
    }

    public CurrentUserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public void setCurrentUserInfo(CurrentUserInfo currentUserInfo) {
        this.currentUserInfo = currentUserInfo;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ReleaseUserBean getReleaseUser() {
        return releaseUser;
    }

    public void setReleaseUser(ReleaseUserBean releaseUser) {
        this.releaseUser = releaseUser;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public PelvadorExtendInfoBean getPelvadorExtendInfo() {
        return pelvadorExtendInfo;
    }

    public void setPelvadorExtendInfo(PelvadorExtendInfoBean pelvadorExtendInfo) {
        this.pelvadorExtendInfo = pelvadorExtendInfo;
    }

    public String getWebCastId() {
        return webCastId;
    }

    public void setWebCastId(String webCastId) {
        this.webCastId = webCastId;
    }

    /**
     * Returns the stored list itself, or null if none was set, never an empty default.
     */
    public List<AudienceItemsBean> getAudienceItems() {
        return audienceItems;
    }

    public void setAudienceItems(List<AudienceItemsBean> audienceItems) {
        this.audienceItems = audienceItems;
    }

    public List<LecturersBean> getLecturers() {
        return lecturers;
    }

    public void setLecturers(List<LecturersBean> lecturers) {
        this.lecturers = lecturers;
    }

    /**
     * Holds the current user's login details exactly as set by the caller. Accessor names copy the
     * field spelling, including the leading underscores and the upper-case PASSWORD_TYPE, so
     * renaming a field means renaming its accessors to match.
     */
    public static class CurrentUserInfo implements  Serializable {

        private String _uname;
        private String _upwd;
        private String _companyname;
        private String PASSWORD_TYPE;
        private boolean displayDynamic;
        private String userid;
        private String terminal;
        private String system;
        /**
         * Primitive int, so an absent client id reads as 0.
         */
        private int client_id;

        public String get_uname() {
            return _uname;
        }

        public void set_uname(String _uname) {
            this._uname = _uname;
        }

        public String get_upwd() {
            return _upwd;
        }

        public void set_upwd(String _upwd) {
            this._upwd = _upwd;
        }

        public String get_companyname() {
            return _companyname;
        }

        public void set_companyname(String _companyname) {
            this._companyname = _companyname;
        }

        public String getPASSWORD_TYPE() {
            return PASSWORD_TYPE;
        }

        public void setPASSWORD_TYPE(String PASSWORD_TYPE) {
            this.PASSWORD_TYPE = PASSWORD_TYPE;
        }

        public boolean isDisplayDynamic() {
            return displayDynamic;
        }

        public void setDisplayDynamic(boolean displayDynamic) {
            this.displayDynamic = displayDynamic;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getTerminal() {
            return terminal;
        }

        public void setTerminal(String terminal) {
            this.terminal = terminal;
        }

        public String getSystem() {
            return system;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public int getClient_id() {
            return client_id;
        }

        public void setClient_id(int client_id) {
            this.client_id = client_id;
        }
    }

    /**
     * Identity and avatar data for the current user, serializable so it can travel with the
     * enclosing record.
     */
    public static class GlobalCurrentUserInfo implements Serializable{

        private String id;
        private String fullName;
        private String name;
        private String headPortraitPath;
        private String headPortrait;
        /**
         * Primitive int; an absent value reads as 0.
         */
        private int initSetting;

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        /**
         * The field is a String, but this getter declares Object. Callers need a cast or
         * toString() to use the value as text, while the setter still accepts only a String.
         */
        public Object getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getHeadPortraitPath() {
            return headPortraitPath;
        }

        public void setHeadPortraitPath(String headPortraitPath) {
            this.headPortraitPath = headPortraitPath;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getInitSetting() {
            return initSetting;
        }

        public void setInitSetting(int initSetting) {
            this.initSetting = initSetting;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Extended display settings for one session; the comment below shows a sample of each key with
     * its type. Every numeric setting is a primitive int, so a key absent from the source reads as
     * 0. createTime is declared Object and may hold null, as in the sample.
     */
    public static class PelvadorExtendInfoBean implements Serializable{
        /**
         * id : 9bff1701647d4e5eb8ed5ecfb5bfdcd5
         * position : 2
         * text : ---不可以
         * webCastId : 100755
         * imgAlpha : 50
         * alpha : 50
         * imgPosition : 1
         * size : 16
         * color : #ffffff
         * interval : 5
         * scrollingOpen : 0
         * watermarkPath : null
         * textType : 1
         * watermarkOpen : 1
         * speed : 5
         * watermarkId :
         * createTime : null
         * liveMode : 1
         */

        private String id;
        private int position;
        private String text;
        /**
         * An int here, unlike the String webCastId on the outer class; convert one side before
         * comparing them.
         */
        private int webCastId;
        private int imgAlpha;
        private int alpha;
        private int imgPosition;
        private int size;
        /**
         * Kept as raw text, such as "#ffffff" in the sample, so turning it into a color value is
         * left to the caller.
         */
        private String color;
        private int interval;
        private int scrollingOpen;
        /**
         * May be null, as in the sample above, so check it before loading a watermark image.
         */
        private String watermarkPath;
        private int textType;
        private int watermarkOpen;
        private int speed;
        private String watermarkId;
        /**
         * Declared Object, so callers must check the runtime type before casting; any value stored
         * must be serializable.
         */
        private Object createTime;
        private int liveMode;    //直播活动类型(1.两界面（默认） 2. 三界面类型（切换版）)
        public int getLiveMode() {
            return liveMode;
        }

        public void setLiveMode(int liveMode) {
            this.liveMode = liveMode;
        }

        public int getAlpha() {
            return alpha;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getImgAlpha() {
            return imgAlpha;
        }

        public void setImgAlpha(int imgAlpha) {
            this.imgAlpha = imgAlpha;
        }

        public int getImgPosition() {
            return imgPosition;
        }

        public void setImgPosition(int imgPosition) {
            this.imgPosition = imgPosition;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getScrollingOpen() {
            return scrollingOpen;
        }

        public void setScrollingOpen(int scrollingOpen) {
            this.scrollingOpen = scrollingOpen;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getTextType() {
            return textType;
        }

        public void setTextType(int textType) {
            this.textType = textType;
        }

        public String getWatermarkId() {
            return watermarkId;
        }

        public void setWatermarkId(String watermarkId) {
            this.watermarkId = watermarkId;
        }

        public int getWatermarkOpen() {
            return watermarkOpen;
        }

        public void setWatermarkOpen(int watermarkOpen) {
            this.watermarkOpen = watermarkOpen;
        }

        public String getWatermarkPath() {
            return watermarkPath;
        }

        public void setWatermarkPath(String watermarkPath) {
            this.watermarkPath = watermarkPath;
        }

        public int getWebCastId() {
            return webCastId;
        }

        public void setWebCastId(int webCastId) {
            this.webCastId = webCastId;
        }
    }

    /**
     * 发布者信息---客户信息
     */
    public static class ReleaseUserBean implements Serializable{

        private String id;
        private String fullName;
        private String name;

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Carries only an id and a name. It has the same shape as ReleaseOrg but is a separate type,
     * so instances of one cannot be passed where the other is expected.
     */
    public static class OrganizationBean implements Serializable{

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Ten of the thirteen fields are declared Object; only joinId, joinName and joinType have
     * fixed types. Readers must check each Object value's runtime type before casting, and every
     * stored value must itself be serializable for the enclosing record to serialize.
     */
    public static class AudienceItemsBean implements Serializable{

        private Object id;
        private String joinId;
        private Object uri;
        private String joinName;
        private Object childFind;
        private Object member;
        private Object organizationId;
        private Object memberId;
        private Object organizationName;
        /**
         * Primitive int, so an absent join type reads as 0.
         */
        private int joinType;
        private Object createTime;
        private Object grantItems;
        private Object referenceCount;

        public Object getChildFind() {
            return childFind;
        }

        public void setChildFind(Object childFind) {
            this.childFind = childFind;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getGrantItems() {
            return grantItems;
        }

        public void setGrantItems(Object grantItems) {
            this.grantItems = grantItems;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public String getJoinId() {
            return joinId;
        }

        public void setJoinId(String joinId) {
            this.joinId = joinId;
        }

        public String getJoinName() {
            return joinName;
        }

        public void setJoinName(String joinName) {
            this.joinName = joinName;
        }

        public int getJoinType() {
            return joinType;
        }

        public void setJoinType(int joinType) {
            this.joinType = joinType;
        }

        public Object getMember() {
            return member;
        }

        public void setMember(Object member) {
            this.member = member;
        }

        public Object getMemberId() {
            return memberId;
        }

        public void setMemberId(Object memberId) {
            this.memberId = memberId;
        }

        public Object getOrganizationId() {
            return organizationId;
        }

        public void setOrganizationId(Object organizationId) {
            this.organizationId = organizationId;
        }

        public Object getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(Object organizationName) {
            this.organizationName = organizationName;
        }

        public Object getReferenceCount() {
            return referenceCount;
        }

        public void setReferenceCount(Object referenceCount) {
            this.referenceCount = referenceCount;
        }

        public Object getUri() {
            return uri;
        }

        public void setUri(Object uri) {
            this.uri = uri;
        }
    }

    /**
     * Publishing organization as an id and a name, both Strings per the sample below; null on the
     * outer class until setReleaseOrg is called.
     */
    public static class ReleaseOrg implements Serializable {
        /**
         * id : 1
         * name : 测试
         */

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One lecturer entry in the outer lecturers list. createTime is a long here, unlike the Object
     * createTime in other nested beans.
     */
    public static class LecturersBean implements Serializable{

        private String id;
        private String lecturerName;
        /**
         * A plain int; nothing in this class sorts lecturers by it, so any ordering is up to the
         * caller.
         */
        private int sequence;
        private int lecturerType;
        private long createTime;
        private String majorPositionName;
        private String headPortraitPath;
        private String memberId;
        /**
         * Declared Object, like organizationId in AudienceItemsBean, so its runtime type must be
         * checked before use.
         */
        private Object organization;
        /**
         * Null until set; MemberBean implements Serializable so that serializing a lecturer also
         * writes out this member.
         */
        private MemberBean member;
        private String newLiveId;
        private String lecturerId;
        /**
         * Declared Object rather than a number type, so a count must be checked and converted
         * before arithmetic.
         */
        private Object newLiveCount;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getHeadPortraitPath() {
            return headPortraitPath;
        }

        public void setHeadPortraitPath(String headPortraitPath) {
            this.headPortraitPath = headPortraitPath;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLecturerId() {
            return lecturerId;
        }

        public void setLecturerId(String lecturerId) {
            this.lecturerId = lecturerId;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public int getLecturerType() {
            return lecturerType;
        }

        public void setLecturerType(int lecturerType) {
            this.lecturerType = lecturerType;
        }

        public String getMajorPositionName() {
            return majorPositionName;
        }

        public void setMajorPositionName(String majorPositionName) {
            this.majorPositionName = majorPositionName;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public Object getNewLiveCount() {
            return newLiveCount;
        }

        public void setNewLiveCount(Object newLiveCount) {
            this.newLiveCount = newLiveCount;
        }

        public String getNewLiveId() {
            return newLiveId;
        }

        public void setNewLiveId(String newLiveId) {
            this.newLiveId = newLiveId;
        }

        public Object getOrganization() {
            return organization;
        }

        public void setOrganization(Object organization) {
            this.organization = organization;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        /**
         * Nested inside LecturersBean, so outside code refers to it as LecturersBean.MemberBean.
         */
        public static class MemberBean implements Serializable{

            private String name;
            private String fullName;

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
