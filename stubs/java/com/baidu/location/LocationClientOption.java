// Stand-in for Baidu Location SDK's LocationClientOption (com.baidu.location): the settings of a
// LocationClient. The scan span is the interval between fixes; GPS chooses the GPS provider.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public boolean mIsNeedDeviceDirect;
    private String coorType = "gcj02";
    private boolean openGps;
    private boolean needPoiRegion;
    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private int scanSpan;

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public boolean isOpenGps() {
        return openGps;
    }

    public boolean isNeedPoiRegion() {
        return needPoiRegion;
    }

    public void setNeedPoiRegion(boolean needPoiRegion) {
        this.needPoiRegion = needPoiRegion;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }
}
