/*
 * Pairs a text value, tile, with a selection flag. getTile returns "" when the text is null, and
 * isChoose starts out false.
 */
package com.yz.data.bean;

public class ScreenBean {
    private String tile;
    private boolean isChoose;

    public String getTile() {
        return tile == null ? "" : tile;
    }

    public void setTile(String tile) {
        this.tile = tile;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
