package com.zxy.studentapp.business.db.bean;

/**
 * One offline file in the study log sent to the server; Gson writes the field names as they stand.
 */
public class UpDlBean {
    private String memberId;
    private String businessType;
    private String businessId;
    private String fileName;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
