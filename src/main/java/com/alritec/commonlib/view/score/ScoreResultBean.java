package com.alritec.commonlib.view.score;

/** The stored score answered by getScoreUrl/id, on the 0 to 10 scale. */
public class ScoreResultBean {

    private float score;

    public float getScore() {
        return score;
    }
}
