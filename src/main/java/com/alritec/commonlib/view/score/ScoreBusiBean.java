package com.alritec.commonlib.view.score;

/**
 * The page's rating arguments (share Constants.scoreArgs): where to read and send the score, the
 * business id, the type (0 PUT to postScoreUrl/id, 1 and 2 form POST to postScoreUrl) and the
 * business type sent with types 1 and 2.
 */
public class ScoreBusiBean {

    private String getScoreUrl;
    private String postScoreUrl;
    private String id;
    private int type;
    private String businessType;

    public String getGetScoreUrl() {
        return getScoreUrl;
    }

    public String getPostScoreUrl() {
        return postScoreUrl;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getBusinessType() {
        return businessType;
    }
}
