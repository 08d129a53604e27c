/* Stand-in for the XUpdate library (not served here): what an update offers. */
package com.xuexiang.xupdate.entity;

public class UpdateEntity {
    public boolean hasUpdate, force;
    public String versionName, updateContent, downloadUrl;
    public long size;

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
        return this;
    }

    public UpdateEntity setForce(boolean force) {
        this.force = force;
        return this;
    }

    /**
     * The stub drops its argument here and in setVersionCode below; XUpdate's UpdateEntity keeps
     * both values.
     */
    public UpdateEntity setIsIgnorable(boolean ignorable) {
        return this;
    }

    public UpdateEntity setVersionCode(int versionCode) {
        return this;
    }

    public UpdateEntity setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    /** Size in KB. */
    public UpdateEntity setSize(long size) {
        this.size = size;
        return this;
    }
}
