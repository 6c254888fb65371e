/*
 * Bean of no, answer and score, with the same names and types as in SaveEvaluateInfo. The
 * three-argument constructor sets them in that order; the no-argument one leaves no and score at 0
 * and answer null.
 */
package com.cyvomex.phone_runze.server.evaluate.model;

import java.io.Serializable;

public class SelectedAnswerInfo implements Serializable {
    private int no;
    private String answer;
    private int score;

    public SelectedAnswerInfo() {
    }

    public SelectedAnswerInfo(int no, String answer, int score) {
        this.no = no;
        this.answer = answer;
        this.score = score;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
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
}
