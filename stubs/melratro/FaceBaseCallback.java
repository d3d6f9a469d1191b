/* Stand-in for the Tencent face-verification SDK's face-page callback (not served): the texts the will fragment shows on the page around it. */
package melratro;

public interface FaceBaseCallback {
    void setTipVisibility(int visibility);

    void showTip(String tip);

    void showPrompt(String prompt);
}
