/*
 * Mutable holder for one media file's attributes, all kept in public fields with no validation.
 * toString prints all ten fields in declaration order, showing unset objects as null and an unset
 * width or height as 0.
 */
package com.example;

import java.math.BigInteger;

public final class MediaFile {

    public String value;
    public String id;
    public String delivery;
    public String type;
    public BigInteger bitrate;
    public int width;
    public int height;
    public Boolean scalable;
    public Boolean maintainAspectRatio;
    public String apiFramework;

    @Override
    public final String toString() {
        return (("MediaFile [value=" + value)
                + ", id=" + id
                + ", delivery=" + delivery
                + ", type=" + type
                + ", bitrate=" + bitrate
                + ", width=" + width
                + ", height=" + height
                + ", scalable=" + scalable
                + ", maintainAspectRatio=" + maintainAspectRatio
                + ", apiFramework=" + apiFramework) + "]";
    }

}
