/* Stand-in for the Tencent face-verification SDK's login listener (not served). */
package facelistener;

import faceresult.FaceError;

public interface FaceLoginListener {
    void onLoginSuccess();

    void onLoginFailed(FaceError error);
}
