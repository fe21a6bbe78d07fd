/*
 * Holds descriptive facts about one device and the user id it belongs to, as plain fields with
 * getters and setters; unlike the request classes, it has no getTask.
 */
package com.nortavex.yazdTakhfif.beans.Request.parts;

public class Device {

    private int userId;
    private String model;
    private String alias;
    private String netProvider;
    private String client;
    /**
     * build is an int and appVersion a String, the same types Assist returns for the version code
     * and the version name.
     */
    private int build;
    private String appVersion;
    /**
     * Null until set; this class neither reads the identifier nor checks its form.
     */
    private String imei;
    /**
     * Height comes before width here, the reverse of the order in Assist.Dimension; both stay 0
     * until set.
     */
    private int dispHeight;
    private int dispWidth;

    public Device() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getNetProvider() {
        return netProvider;
    }

    public void setNetProvider(String netProvider) {
        this.netProvider = netProvider;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public int getBuild() {
        return build;
    }

    public void setBuild(int build) {
        this.build = build;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getDispHeight() {
        return dispHeight;
    }

    public void setDispHeight(int dispHeight) {
        this.dispHeight = dispHeight;
    }

    public int getDispWidth() {
        return dispWidth;
    }

    public void setDispWidth(int dispWidth) {
        this.dispWidth = dispWidth;
    }
}
