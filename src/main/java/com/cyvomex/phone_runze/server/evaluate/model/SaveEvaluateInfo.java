/*
 * Bean for one question with an int no and score, title and answer strings, and an answerList of
 * AnswerInfo options. The chosen answer is a plain string; nothing checks that it matches any
 * entry in answerList.
 */
package com.cyvomex.phone_runze.server.evaluate.model;

import java.io.Serializable;
import java.util.List;

public class SaveEvaluateInfo implements Serializable {
    private int no;
    private String title;
    private String answer;
    /**
     * score reads 0 when unset, the same as a real zero score.
     */
    private int score;
    private List<AnswerInfo> answerList;

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<AnswerInfo> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerInfo> answerList) {
        this.answerList = answerList;
    }
}
