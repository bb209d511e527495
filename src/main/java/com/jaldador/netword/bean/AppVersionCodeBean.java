package com.jaldador.netword.bean;

/**
 * Latest published app version. code is compared with the installed version code; version,
 * summary and download feed the update dialog.
 */
public class AppVersionCodeBean {


    /**
     * Compared as a number with the installed version code, unlike version, which is only shown.
     */
    private int code;
    private String version;
    private String summary;
    private String download;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }
}
