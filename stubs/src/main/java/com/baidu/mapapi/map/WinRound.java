/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from this app's calls. It draws
 * nothing; it keeps what the app hands it so that the app runs and tests can look.
 */
package com.baidu.mapapi.map;

/**
 * The map's window in pixels.
 */
public final class WinRound {
    public int left;
    public int right;
    public int top;
    public int bottom;
}
