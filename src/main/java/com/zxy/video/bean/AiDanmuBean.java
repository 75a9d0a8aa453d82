package com.zxy.video.bean;

/**
 * An AI question danmaku from updateQuestionBarrageInfo: its text, how many asked it, when, its
 * id, and whether it is highlighted.
 */
public class AiDanmuBean {
    private String content;
    private int num;
    private String askTime;
    private String id;
    private boolean isHighlight;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getAskTime() {
        return askTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isHighlight() {
        return isHighlight;
    }

    public void setHighlight(boolean highlight) {
        isHighlight = highlight;
    }
}
