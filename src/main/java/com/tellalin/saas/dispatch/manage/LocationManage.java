/*
 * Starts and stops Baidu location lookups. initLocation configures and starts a LocationClient.
 * Its listener turns each result into an onLocation call, or into an error toast followed by
 * onError. GPS and network fixes also update latitude and longitude, which are reset to null at
 * the start of each run, so a failed run leaves them null. A scanSpan of 0 means one fix: the
 * listener stops the client after the first result. onStop stops the current client if it is
 * running.
 */
package com.tellalin.saas.dispatch.manage;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.orhanobut.logger.Logger;
import com.yz.utils.ToastHelper;

public class LocationManage {

    private LocationClient mLocationClient = null;
    private Context mContext;
    /**
     * Package-visible copies of the last GPS or network fix. They are null until such a fix
     * arrives in the current run.
     */
    Double latitude;
    Double longitude;

    public LocationManage(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Each call stops any earlier client, then creates and starts a new one. mLocationClient keeps
     * only the newest one, so onStop stops only that client.
     */
    public void initLocation(int scanSpan, LocationListener locationListener) {
        latitude = null;
        longitude = null;
        onStop();
        //声明LocationClient类
        mLocationClient = new LocationClient(mContext);
        //注册监听函数
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // For a single-fix request, the client is stopped on the first callback, before
                // the result is handled, whether it succeeded or failed.
                if (scanSpan == 0) {
                    mLocationClient.stop();
                }
                // Only GPS and network fixes count as success. Every other location type goes to
                // the failure branch.
                switch (bdLocation.getLocType()) {
                    case BDLocation.TypeGpsLocation:
                    case BDLocation.TypeNetWorkLocation:
                        latitude = bdLocation.getLatitude();
                        longitude = bdLocation.getLongitude();
                        Logger.i(bdLocation.getAddrStr() + ":" + longitude + latitude);
                        if (locationListener != null) {
                            locationListener.onLocation(bdLocation);
                        }
                        break;
                    default: // 定位失败
                        // Known failure types get their own toast text and any other type gets a
                        // generic one. Whichever toast is shown, onError follows it.
                        switch (bdLocation.getLocType()) {
                            case BDLocation.TypeOffLineLocationFail:
                                ToastHelper.showShortToast("定位失败，请您检查您的网络状态");
                                break;
                            case 167:
                                ToastHelper.showShortToast("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                                break;
                            case BDLocation.TypeCriteriaException:
                                ToastHelper.showShortToast("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                                break;
                            case BDLocation.TypeNetWorkException:
                                ToastHelper.showShortToast("定位失败，请确认当前测试手机网络是否通畅，尝试重新请求定位");
                                break;
                            default:
                                ToastHelper.showShortToast("定位失败");
                                break;
                        }
                        if (locationListener != null) {
                            locationListener.onError();
                        }
                        break;
                }
            }
        });
        // Every option below is set before setLocOption and start, so the client starts with the
        // full configuration.
        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("BD09ll");
        Logger.i("===定位间隔====" + scanSpan);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(scanSpan);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(false);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(false);
        //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);
        //可选
        //如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //可选，设置是否开启可以模拟GPS 默认是关闭
        option.setEnableSimulateGps(false);
        //可选，高精度定位模式—获取地址需使用这样方法做此处判断，位置才会有地址
        option.setIsNeedAddress(true);
        //可选，高精度定位模式时，获取到的位置信息里面有位置描述信息，需要设置该参数为true
        // NeedAddress（boolean true）设置为false，不过该信息就不显示，但是影响GPS包体的位置解析
        option.setIsNeedLocationDescribe(true);
        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        mLocationClient.setLocOption(option);
        //调用LocationClient的start()方法，便可发起定位请求
        mLocationClient.start();
    }

    /**
     * Does nothing when no client exists yet or the client is already stopped.
     */
    public void onStop() {
        //stop定位
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }

    /**
     * onLocation receives each GPS or network fix. onError is called after each failure toast.
     */
    public interface LocationListener {
        void onLocation(BDLocation location);
        void onError();
    }
}
