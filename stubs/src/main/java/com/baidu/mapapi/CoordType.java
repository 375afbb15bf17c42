/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from this app's calls. It draws
 * nothing; it keeps what the app hands it so that the app runs and tests can look.
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
