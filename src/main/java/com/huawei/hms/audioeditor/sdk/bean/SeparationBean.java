/*
 * Serializable model for one separated audio track: its instrument id, input and output paths,
 * file key, description, selection flag and extraction status. Status uses the four constants
 * below and starts at STATUS_UN_EXTRACT. Equality and hashing depend only on instrument, so two
 * beans with the same instrument but different paths or status are equal and collapse to one entry
 * in a hash set.
 */
package com.huawei.hms.audioeditor.sdk.bean;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import model.BaseModel;

public class SeparationBean extends BaseModel implements Serializable {
    /**
     * setStatus does not check its argument against these codes, so any int can be stored.
     */
    public static final int STATUS_EXTRACT_FAIL = 3;
    public static final int STATUS_EXTRACT_ING = 1;
    public static final int STATUS_EXTRACT_SUCCESS = 2;
    public static final int STATUS_UN_EXTRACT = 0;

    /**
     * Fixed so that Java serialization checks stream compatibility against this value rather than
     * one computed from the class shape.
     */
    private static final long serialVersionUID = 2529988574554085312L;

    private String desc;

    private String fileKey;

    private String inAudioPath;

    /**
     * Gson maps the JSON key "id" onto this field.
     */
    @SerializedName("id")
    private String instrument;

    private boolean isChecked;

    private String outAudioPath;

    private int status = STATUS_UN_EXTRACT;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means an instance of a subclass is never equal to a plain
        // SeparationBean.
        if (o == null || SeparationBean.class != o.getClass()) {
            return false;
        }
        return Objects.equals(this.instrument, ((SeparationBean) o).instrument);
    }

    public String getDesc() {
        return this.desc;
    }

    public String getFileKey() {
        return this.fileKey;
    }

    public String getInAudioPath() {
        return this.inAudioPath;
    }

    public String getInstrument() {
        return this.instrument;
    }

    public String getOutAudioPath() {
        return this.outAudioPath;
    }

    public int getStatus() {
        return this.status;
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, so equal beans hash alike; a null instrument also
        // hashes without error.
        return Objects.hash(this.instrument);
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setInAudioPath(String inAudioPath) {
        this.inAudioPath = inAudioPath;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public void setOutAudioPath(String outAudioPath) {
        this.outAudioPath = outAudioPath;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "DivideBean{" + "fileKey='" + this.fileKey + '\'' + ", instrument='" + this.instrument + '\''
                + ", outAudioPath='" + this.outAudioPath + '\'' + ", inAudioPath='" + this.inAudioPath + '\''
                + ", desc='" + this.desc + '\'' + ", isChecked=" + this.isChecked + ", status=" + this.status + '}';
    }
}
