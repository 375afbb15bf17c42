/*
 * Plain stand-in for the Baidu location SDK (com.baidu.location), written from this app's calls.
 * There is no device: start() answers once with a network fix at the place given by the Java system
 * property dispatch.location as "latitude,longitude,address", by default a fixed place in Shenzhen.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
