package com.alritec.commonlib.view.score;

/** The answer to a submitted score: the new average. */
public class SubmitScoreBean {

    private int avgScore;

    public int getAvgScore() {
        return avgScore;
    }
}
