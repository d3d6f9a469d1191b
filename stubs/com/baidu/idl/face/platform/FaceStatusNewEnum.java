/* Stand-in for the Baidu face-liveness SDK's status enum (com.baidu.idl.face.platform, not served): the two statuses the app tells apart when a check ends. */
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    /** The check passed; the face images come with it. */
    OK,
    /** The actions were not done within the configured detection time. */
    DetectRemindCodeTimeout
}
