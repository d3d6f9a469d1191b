/* Stand-in for the Baidu face-liveness SDK's image holder (com.baidu.idl.face.platform.model, not served): one captured face picture as base64 JPEG text. */
package com.baidu.idl.face.platform.model;

public class ImageInfo {
    private final String base64;

    public ImageInfo(String base64) {
        this.base64 = base64;
    }

    /** The picture as a JPEG file's bytes in base64 (no line breaks). */
    public String getBase64() {
        return base64;
    }
}
