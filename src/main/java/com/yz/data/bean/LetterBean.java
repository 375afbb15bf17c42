/*
 * Pairs an index letter with a selection flag that starts false; getLetter returns "" when the
 * letter is unset.
 */
package com.yz.data.bean;

public class LetterBean {
    private String letter;
    private boolean isChoose;

    public String getLetter() {
        return letter == null ? "" : letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
