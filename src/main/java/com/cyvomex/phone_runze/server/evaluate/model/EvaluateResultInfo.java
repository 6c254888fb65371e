/*
 * Serializable record of one evaluation result: the current and previous scores, a previous sum
 * score, a percentage, a date-time string and the advice entries shown by EvaluateResultAdapter.
 * Accessors only store and return values, with no checks or derived fields.
 */
package com.cyvomex.phone_runze.server.evaluate.model;

import java.io.Serializable;
import java.util.List;

public class EvaluateResultInfo implements Serializable{

    private int lastTimeScore;
    /**
     * Items use the same EvaluateAdviceInfo type that EvaluateResultAdapter binds, so this list
     * can feed that adapter directly.
     */
    private List<EvaluateAdviceInfo> question;
    /**
     * Kept as plain text; nothing here parses or formats it.
     */
    private String dateTime;
    private int score;
    private int lastTimeSumScore;

    /**
     * Whole-number int, so any fraction is lost before it is stored.
     */
    private int percentage;

    public int getLastTimeScore() {
        return lastTimeScore;
    }

    public void setLastTimeScore(int lastTimeScore) {
        this.lastTimeScore = lastTimeScore;
    }

    public List<EvaluateAdviceInfo> getQuestion() {
        return question;
    }

    public void setQuestion(List<EvaluateAdviceInfo> question) {
        this.question = question;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getLastTimeSumScore() {
        return lastTimeSumScore;
    }

    public void setLastTimeSumScore(int lastTimeSumScore) {
        this.lastTimeSumScore = lastTimeSumScore;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }
}
